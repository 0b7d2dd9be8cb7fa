package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.graphics.Texture;

/**
 * Class that stores all constant textures used.
 */
public class ImageManager {
	
	//Overlay Textures
	public Texture overlayDistanceImage;
	/**
	 * All fields are null until assigned by the code that fills this holder.
	 */
	public Texture overlayDistanceLabelImage;
	public Texture overlayLambdaImage;
	public Texture overlayThetaImage;
	public Texture overlayBraggLawImage;
	
	//Explanation Tab
	public Texture explanationTab1;
	/**
	 * ButtonManager reads the widths of the tab button textures when built, so they must be
	 * assigned first.
	 */
	public Texture explanationTab1ClosedButton;
	public Texture explanationTab1OpenedButton;
	
	//Settings Tab
	public Texture settingsTab2;
	public Texture settingsTab2ClosedButton;
	public Texture settingsTab2OpenedButton;
	
	//Moveable Layer Arrows
	public Texture movableArrow;
	public Texture movableAngleArrow;
	
	public Texture braggsLawLabel;
	
	//Help, Wiki and Gesture Textures
	public Texture helpButton;
	/**
	 * helpButton's width and height are also read by ButtonManager at construction.
	 */
	public Texture helpDialog;
	public Texture wikiButton;
	public Texture gestureButton;
}
