package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.manager.BeamManager;
import mt.aps.bham.diffractionX.manager.Button;
import mt.aps.bham.diffractionX.manager.ButtonManager;
import mt.aps.bham.diffractionX.manager.FontManager;
import mt.aps.bham.diffractionX.manager.ImageManager;
import mt.aps.bham.diffractionX.manager.LayerManager;
import mt.aps.bham.diffractionX.manager.Slider;
import mt.aps.bham.diffractionX.manager.SliderManager;

/**
 * The tab class.
 * This renders the two 'tabs' containing information and buttons.
 *
 */
public class TabRenderer {
	
	
	/** Pass-in variables */
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private ImageManager imageManager;
	private ButtonManager buttonManager;
	private SliderManager sliderManager;
	private LayerManager layerManager;
	private BeamManager beamManager;
	private FontManager fontManager;
	
	/** The indentation from the side of the tabs. */
	public float textIndent = 120;
	
	/** Current button to be used during draw phase. */
	private Button button;
	
	/** String and colour for the n label. */
	private String nStatus = "";
	private Color nColour = Color.WHITE;
	
	/**
	 * Constructor which passes in managers.
	 * @param batch
	 * @param shapeRenderer
	 * @param imageManager
	 * @param buttonManager
	 * @param sliderManager
	 * @param layerManager
	 * @param beamManager
	 * @param fontManager
	 */
	public TabRenderer(SpriteBatch batch, ShapeRenderer shapeRenderer, ImageManager imageManager, ButtonManager buttonManager, SliderManager sliderManager, LayerManager layerManager, BeamManager beamManager, FontManager fontManager){
		this.batch = batch;
		this.shapeRenderer = shapeRenderer;
		this.imageManager = imageManager;
		this.buttonManager = buttonManager;
		this.sliderManager = sliderManager;
		this.layerManager = layerManager;
		this.beamManager = beamManager;
		this.fontManager = fontManager;
		// Initial, unrounded order value. A zero wavelength gives Infinity or NaN in float
		// division.
		n = (2*layerManager.incomingDisplacement)/beamManager.waveLength;
		
	}
	
	/**
	 * Holds the most recent order value. setToConstructive reads it, so it keeps its last value
	 * whenever isBraggsLawSatisfied is skipped (tab closed or movable layer active).
	 */
	private float n;
	
	/** Overall display method to render the tabs to screen */
	public void display(){
		drawBraggTab();
		drawLayerTab();
	}
	
	/** 
	 * Draw the explanation tab. 
	 * Called once per frame.
	 */
	public void drawBraggTab() {
		// Draw the tab if true
		if (Togglables.showTab1) {
			batch.draw(imageManager.explanationTab1, Values.X_COORD_UI, 0, Values.X_COORD_UI, Values.ORTH_SCREEN_HEIGHT);
			batch.draw(imageManager.explanationTab1OpenedButton, Values.X_COORD_UI-imageManager.explanationTab1OpenedButton.getWidth(), 0, imageManager.explanationTab1OpenedButton.getWidth(), Values.ORTH_SCREEN_HEIGHT);
			// The label is drawn at half size, and shifting by a quarter of the full width centres
			// it on x = 937.
			batch.draw(imageManager.braggsLawLabel, 937-imageManager.braggsLawLabel.getWidth()/4, 656, imageManager.braggsLawLabel.getWidth()/2, imageManager.braggsLawLabel.getHeight()/2);
			isBraggsLawSatisfied();
			drawBraggsTabText();
			// Draw buttons
			drawButtons(buttonManager.tab1Buttons);
			// Draw slider labels
			fontManager.createLabel(Values.alterLatticeSpacingString, Values.X_COORD_UI+textIndent, sliderManager.latticeDistanceSlider.yPosition+31, Color.WHITE, 1).draw(batch, 1f);
			fontManager.createLabel(Values.alterWavelengthString, Values.X_COORD_UI+textIndent, sliderManager.wavelengthSlider.yPosition+31, Color.WHITE, 1).draw(batch, 1f);
			// Draw sliders in
			drawSlider(sliderManager.latticeDistanceSlider);
			drawSlider(sliderManager.wavelengthSlider);
		} 
		// Draw the closed button if the other tab isn't active.
		else if (!Togglables.showTab2) {
			batch.draw(imageManager.explanationTab1ClosedButton, Values.ORTH_SCREEN_WIDTH-imageManager.explanationTab1ClosedButton.getWidth(), 0, imageManager.explanationTab1ClosedButton.getWidth(), Values.ORTH_SCREEN_HEIGHT);
		}
	}
	
	/** 
	 * Draw the settings tab.
	 * Called once per frame.
	 */
	public void drawLayerTab() {
		// Draw the tab if true
		if (Togglables.showTab2) {
			batch.draw(imageManager.settingsTab2, Values.X_COORD_UI, 0, Values.X_COORD_UI, Values.ORTH_SCREEN_HEIGHT);
			batch.draw(imageManager.settingsTab2OpenedButton, Values.X_COORD_UI-imageManager.settingsTab2OpenedButton.getWidth(), 0, imageManager.settingsTab2OpenedButton.getWidth(), Values.ORTH_SCREEN_HEIGHT);
			// Draw settings tab buttons
			drawButtons(buttonManager.tab2Buttons);
			// Draw labels
			drawLayerTabText();
		} 
		// Draw the closed button if the other tab isn't active.
		else if (!Togglables.showTab1) {
			batch.draw(imageManager.settingsTab2ClosedButton, Values.ORTH_SCREEN_WIDTH-imageManager.settingsTab2ClosedButton.getWidth(), 0, imageManager.settingsTab2ClosedButton.getWidth(), Values.ORTH_SCREEN_HEIGHT);
		}
	}
	
	/** 
	 * Draws an array of buttons.
	 * @param buttons
	 */
	public void drawButtons(Button[] buttons) {
		for (int i = 0; i < buttons.length; i++) {
			drawButton(i, buttons);
		}
	}
	
	/** 
	 * Draw a specific button.
	 * @param index
	 * @param buttons
	 */
	public void drawButton(int index, Button[] buttons) {
		// This field is overwritten on every call and only holds the button being drawn.
		button = buttons[index];
		batch.draw(button.currentTexture, button.xPositionTexture, button.yPositionTexture);
	}
	
	/**
	 * Draws the text for the explanation tab.
	 */
	public void drawBraggsTabText() {
		fontManager.createLabel(Values.variableString, Values.X_COORD_UI+textIndent, 203, Color.WHITE, 1).draw(batch, 1f); 
		fontManager.createLabel(Values.unitCellString, Values.X_COORD_UI+textIndent, 140, Color.WHITE, 1).draw(batch, 1f); 
		fontManager.createLabel(Values.goToConstructiveString, Values.X_COORD_UI+textIndent, 31, Color.WHITE, 1).draw(batch, 1f); 
	}
	
	/**
	 * Draws the text for the settings tab.
	 */
	public void drawLayerTabText() {
		fontManager.createLabel(Values.middleLayerString, Values.X_COORD_UI+textIndent, 437, Color.WHITE, 1).draw(batch, 1f); 
		fontManager.createLabel(Values.movableLayerString, Values.X_COORD_UI+textIndent, 156, Color.WHITE, 1).draw(batch, 1f); 
	

	}
	
	/** Draws a slider.
	 * @param slider - the slider to be drawn
	 */
	public void drawSlider(Slider slider) {
		// Must be called while the batch is begun. It swaps to the shape renderer because both
		// cannot be active at once, and it returns with the batch begun again.
		batch.end();
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.WHITE);	
		shapeRenderer.rectLine(slider.xLeftBoundary, slider.yPosition,slider.xRightBoundary, slider.yPosition, slider.height);
		shapeRenderer.setColor(Color.WHITE);
		shapeRenderer.circle(slider.dongleXPos, slider.yPosition, slider.dongleRadius);
		shapeRenderer.end();
		batch.begin();
	}
	
	/**
	 * Displays Bragg's Law evaluation.
	 * Called once per frame.
	 */
	public void isBraggsLawSatisfied() {
			if(Togglables.showMovable){
				fontManager.createLabel("(Cannot compute Bragg's Law" +"\nwith movable layer active)", Values.X_COORD_UI+textIndent, 562, Color.WHITE, 1).draw(batch, 1f);
			} else {
			// Rounds to two decimal places.
			n = Math.round(100*((2*layerManager.incomingDisplacement)/beamManager.waveLength))/100f;
			createEquation();
			// Check if integer value (after displacement)
			nColour = Color.RED;
			if (Togglables.showMiddleLayer) {
				// With the middle layer shown, only even orders turn green: 4.0 passes, 3.0 does
				// not.
				if(n%2 == 0) {
					nColour = Color.GREEN;
					nStatus = "(n is an even integer)";
				} else {
					nStatus = "(n is not an even integer)";
				}
			} else {
				if (n % 1 == 0) {
					nColour = Color.GREEN;
					nStatus = "(n is an integer)";
				} else {
					nStatus = "(n is not an integer)";
				}
			}
				// Float concatenation always prints a decimal part, for example "n = 2.0".
				fontManager.createLabel("n = " + n, Values.X_COORD_UI+69, 531, nColour, 2).draw(batch, 1f);
				fontManager.createLabel(nStatus, Values.X_COORD_UI+69+3*textIndent/2, 531, Color.WHITE, 1).draw(batch, 1f);
		}
	}
	
	/**
	 * Draws the BraggsLaw equation.
	 */
	private void createEquation() {
		float y = 593;
		float x = 69;
		// 'n x ' 
		fontManager.createLabel("n x ", Values.X_COORD_UI+1f*x, y, Color.WHITE, 2).draw(batch, 1f);
		// Wavelength value (cyan)
		fontManager.createLabel(beamManager.waveLength+" ", Values.X_COORD_UI+1.75f*x, y, Color.CYAN, 2).draw(batch, 1f);
		// 'Å = 2 x ' 
		fontManager.createLabel("Å = 2 x ", Values.X_COORD_UI+3f*x, y, Color.WHITE, 2).draw(batch, 1f);
		// Lattice distance value (pink)
		fontManager.createLabel(layerManager.orthLatticeDistance+" ", Values.X_COORD_UI+4.75f*x, y, Color.valueOf("ff8fd0"), 2).draw(batch, 1f);
		// 'Å x sin(' (white) with incident angle (orange)
		fontManager.createLabel("Å x sin(", Values.X_COORD_UI+5.7f*x, y, Color.WHITE, 2).draw(batch, 1f);
		// Shown angle is 90 + beamAngle, rounded. A beamAngle of -60 displays as 30.
		fontManager.createLabel(Math.round(90+beamManager.outBeam.beamAngle)+" ", Values.X_COORD_UI+7.4f*x, y, Color.ORANGE, 2).draw(batch, 1f);
		// '°)' (white)
		fontManager.createLabel("°)", Values.X_COORD_UI+8.15f*x, y, Color.WHITE, 2).draw(batch, 1f);		
	}
	
	
	/**
	 * Adjust the incident angle to snap to nearest constructive interference n value.
	 */
	public void setToConstructive() {
		
		if (Togglables.showConstructive) {
			if (Togglables.showMiddleLayer) {
				// Rather than adjusting n by +/- 1, adjust by +/- 2
				n = 2*(Math.round(n/2f));
			} else {
				n = Math.round(n);
			}
		}
		// Ensure that asin will not blow up, stepping down to the next even n with the middle layer
		if (((n*beamManager.waveLength)/(2*layerManager.orthLatticeDistance))>1) {
			n -= Togglables.showMiddleLayer ? 2 : 1;
		}
		// Example: n = 1, wavelength 1, spacing 1 → asin(0.5) = 30°, so outBeam becomes -(90 - 30)
		// = -60 and the equation shows 30.
		beamManager.outBeam.beamAngle = -(90 - (float) Math.toDegrees(Math.asin((n*beamManager.waveLength)/(2*layerManager.orthLatticeDistance))));
		// Adjust incident angle as well
		beamManager.inBeam.beamAngle = -beamManager.outBeam.beamAngle;
		// Recalculate the displacement
		layerManager.calcDisplacement();
		layerManager.calcMovableDisplacement();
		layerManager.calcMiddleDisplacement();
	}
}
