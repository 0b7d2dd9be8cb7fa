package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.graphics.Texture;

import mt.aps.bham.diffractionX.loader.Assets;

/**
 * A class that generates a button. Giving it the relevant parameters in
 * the construction.
 * 
 */
public class Button {
	
	public boolean isOn = false;
	public boolean isActive = true;
	public float xLeftBoundary;
	public float xRightBoundary;
	public float yUpBoundary;
	public float yDownBoundary;
	public float xPosition;
	public float yPosition;
	public int id;
	public Texture currentTexture;
	public float xPositionTexture;
	public float yPositionTexture;
	/**
	 * Read from Assets when each Button is built, so Assets must be loaded before any Button is
	 * created.
	 */
	private Texture onTexture = Assets.onTexture;
	private Texture offTexture = Assets.offTexture;
	private Texture disabledTexture = Assets.disabledTexture;
	public static int textureWidth = 64;

	//Constructor
	public Button(float xPosition, float yPosition, int id, Boolean on){
	
		// A null Boolean throws NullPointerException on unboxing.
		if (on){
			currentTexture = onTexture;
		} else {
			currentTexture = offTexture;
		}
		this.isOn = on;
		this.id = id;
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		// The texture is drawn two widths left of xPosition, and the hit box spans one width from
		// there. With a 64-wide texture at 785, it spans 657 to 721.
		this.xPositionTexture = xPosition - currentTexture.getWidth()*2;
		this.yPositionTexture = yPosition;
		this.xLeftBoundary = xPositionTexture;
		this.xRightBoundary = xPositionTexture + currentTexture.getWidth();
		this.yUpBoundary = yPositionTexture + currentTexture.getHeight();
		this.yDownBoundary = yPositionTexture;
	}
	
	//Constructor
	public Button(float x, float y, float width, float height){
		// This form sets only the hit box: no texture and id 0, so handlePress matches no case.
		this.xLeftBoundary = x;
		this.xRightBoundary = x + width;
		this.yUpBoundary = y + height;
		this.yDownBoundary = y;
	}
	
	//Method to disable buttons greys out the button - and becomes inactive
	//This usually depends on when other buttons are pressed 
	public void setDisabled(Boolean disable){
		
		// Disabling also clears isOn; re-enabling always shows the off texture.
		if (disable) {
			currentTexture = disabledTexture;
			isActive = false;
			isOn = false;
		} else {
			currentTexture = offTexture;
			isActive = true;
		}
		
	}

	//Method to change the button texture depending on the boolean
	public void pressed(){
		// Presses on an inactive button change nothing.
		if (isActive){
		
			if (isOn) {
				currentTexture = offTexture;
				isOn = false;
			} else {
				currentTexture = onTexture;
				isOn = true;
			}
			
		}
	}
}
