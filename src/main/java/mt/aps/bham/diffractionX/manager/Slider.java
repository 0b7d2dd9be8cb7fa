package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.graphics.Texture;

/**
 * A horizontal slider with a dongle whose position scales a value.
 */
public class Slider {
	
	public float yPosition;
	public float width;
	public float height;
	public float value;
	public float dongleXPos;
	public float dongleRadius;
	public float xRightBoundary;
	public float xLeftBoundary;
	public Texture label;
	private float percentage;
	
	//Constructor
	public Slider(float x, float y, float width, float height, float value){
		// The track starts 104 right of x.
		this.xLeftBoundary = x + 104;
		this.xRightBoundary = xLeftBoundary + width;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		// The dongle always starts at the centre, whatever value is given.
		this.dongleXPos = (xLeftBoundary + xRightBoundary)/2;
		this.dongleRadius = 10;
		this.value = value;
	}
	
	/**
	 * Scales  a value by the position of the dongle on relative to the slider
	 * @param value the value that is to be affected by the scale
	 * @return the multiplication of the scale and the value, i.e the new value
	 */
	public int calcChange(int value){
				
		// 0 at the left end and 1 at the right; the product is truncated, e.g. a quarter of 300
		// gives 75.
		this.percentage = ((dongleXPos - xLeftBoundary)/(xRightBoundary - xLeftBoundary));
			
		return (int) (value * percentage);
		
	}
	
	/**
	 * Updates the dongles position given a new value
	 * Scales the new value to a percentage of the graph and therefore the dongle pos.
	 * @param size the value for the new dongle pos
	 * @param old the original value before the update of size
	 */
	public void updateDongle(float size, float old){
		// No clamping: size above old places the dongle past the right end, and old of zero gives
		// infinity or NaN.
		this.percentage = (size/old);
		dongleXPos = (this.xRightBoundary - this.xLeftBoundary) * percentage + this.xLeftBoundary;
	}
}
