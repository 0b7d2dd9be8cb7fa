package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * This class holds Skin objects of several sizes to help with creating font objects to display in the app.
 */
public class FontManager {

	private Skin[] font;
	
	//Constructor
	public FontManager (Skin fontXLarge, Skin fontLarge, Skin fontMedium, Skin fontSmall) {		
		// Index 0 is small and 3 is extra large; any size outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		font = new Skin[4];
		font[3] = fontXLarge;
		font[2] = fontLarge;
		font[1] = fontMedium;
		font[0] = fontSmall;
	}
	
	/**
	 * Creates a label with the respective parameters in the relevant font size
	 * @param textString Text string to display
	 * @param x x-position (external orthographic coordinates)
	 * @param y y-position (external orthographic coordinates)
	 * @param colour the color value wanted
	 * @param size respective font size
	 * @return a formatted label of text
	 */
	public Label createLabel(String textString, float x, float y, Color colour, int size){
	
		// Uses the skin's default label style.
		Label text = new Label(textString, font[size]);
		
		text.setPosition(x, y);
		
		text.setColor(colour);
		
		return text;
		
	}

	/**
	 * Creates a label with the respective parameters in the relevant font size and fixed width, 
	 * used for wrapping text
	 * @param textString Text string to display
	 * @param x x-position (external orthographic coordinates)
	 * @param y y-position (external orthographic coordinates)
	 * @param colour the color value wanted
	 * @param size respective font size
	 * @param width the width of the label in orthographic coordinates
	 * @return a formatted label of text
	 */
	public Label createLabel(String textString, float x, float y, Color colour, int size, float width){
		
		Label label = createLabel(textString, x, y, colour, size);
		
		// Wrapping uses the width, so the width is set here on top of the position.
		label.setWidth(width);
		
		label.setWrap(true);
		
		return label;
		
	}
	
}
