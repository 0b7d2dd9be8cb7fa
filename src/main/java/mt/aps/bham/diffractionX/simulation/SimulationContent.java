/*
 * Holds the state shared by input and drawing: managers for beams, layers, atoms, buttons,
 * sliders, images, fonts and animation, plus the latest touch point and two-finger gesture. Each
 * change method updates the managers in a fixed order and then resyncs related controls. The
 * constructor leaves every field null, so init must run before any other call.
 */
package mt.aps.bham.diffractionX.simulation;

import com.badlogic.gdx.math.Vector3;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.loader.Assets;
import mt.aps.bham.diffractionX.manager.AnimationManager;
import mt.aps.bham.diffractionX.manager.AtomManager;
import mt.aps.bham.diffractionX.manager.BeamManager;
import mt.aps.bham.diffractionX.manager.Button;
import mt.aps.bham.diffractionX.manager.ButtonManager;
import mt.aps.bham.diffractionX.manager.FontManager;
import mt.aps.bham.diffractionX.manager.ImageManager;
import mt.aps.bham.diffractionX.manager.LayerManager;
import mt.aps.bham.diffractionX.manager.SliderManager;

public class SimulationContent {

	public AnimationManager animationManager;
	public BeamManager beamManager;
	public LayerManager layerManager;
	public AtomManager atomManager;
	public ButtonManager buttonManager;
	public ImageManager imageManager;
	public SliderManager sliderManager;
	public FontManager fontManager;

	public Vector3 currentPos;
	public Multitouch currentMulti;

	public SimulationContent() {
	}

	/**
	 * The start point is the left edge at the orthographic screen height. It must exist before
	 * loadManagers runs, because BeamManager receives this same Vector3 object.
	 */
	public void init() {
		currentPos = new Vector3();
		currentPos.x = 0;
		currentPos.y = Values.ORTH_SCREEN_HEIGHT;

		loadManagers();
	}

	/**
	 * Order matters: images are filled before ButtonManager receives them, AnimationManager is
	 * built before BeamManager, BeamManager before LayerManager, and LayerManager before the atom
	 * positions read its lattice distance.
	 */
	public void loadManagers() {

		fontManager = new FontManager(Assets.font40, Assets.font36, Assets.font32, Assets.font28);

		atomManager = new AtomManager();
		loadAtomManager();

		imageManager = new ImageManager();
		loadImageManager();

		buttonManager = new ButtonManager(imageManager);

		sliderManager = new SliderManager();

		animationManager = new AnimationManager(Values.ANIMATION_SPEED, Values.FRAME_ROWS, Values.FRAME_COLS);

		beamManager = new BeamManager(animationManager, currentPos);

		layerManager = new LayerManager(beamManager);

		atomManager.updatePositions(layerManager.orthLatticeDistance);
		
	}

	private void loadImageManager() {
		imageManager.overlayDistanceImage = Assets.overlayDistanceImage;
		imageManager.overlayDistanceLabelImage = Assets.overlayDistanceLabelImage;
		imageManager.overlayLambdaImage = Assets.overlayLambdaImage;
		imageManager.overlayThetaImage = Assets.overlayThetaImage;
		imageManager.movableArrow = Assets.movableArrow;
		imageManager.braggsLawLabel = Assets.braggsLawLabel;
		imageManager.movableAngleArrow = Assets.movableAngleArrow;
		imageManager.explanationTab1 = Assets.explanationTab1;
		imageManager.explanationTab1ClosedButton = Assets.explanationTab1ClosedButton;
		imageManager.explanationTab1OpenedButton = Assets.explanationTab1OpenedButton;
		imageManager.settingsTab2 = Assets.settingsTab2;
		imageManager.settingsTab2ClosedButton = Assets.settingsTab2ClosedButton;
		imageManager.settingsTab2OpenedButton = Assets.settingsTab2OpenedButton;
		imageManager.helpButton = Assets.helpTexture;
		imageManager.helpDialog = Assets.helpDialogTexture;
		imageManager.wikiButton = Assets.wikiTexture;
		imageManager.gestureButton = Assets.gestureTexture;
	}

	private void loadAtomManager() {
		atomManager.texture = Assets.atomTexture;
	}

	public void updateFrames() {
		beamManager.updateFrames();
	}

	/**
	 * The beam angle follows the current touch point and the layer displacements are refreshed
	 * after it. The third tab-1 button is pressed again only while it is on, and showConstructive
	 * is cleared.
	 */
	public void changeAngle() {
		beamManager.updateAngle(currentPos);
		layerManager.updateDisplacements();

		if (buttonManager.tab1Buttons[2].isOn) {
			buttonManager.tab1Buttons[2].pressed();
		}

		if (Togglables.showConstructive) {
			Togglables.showConstructive = false;
		}
	}

	/**
	 * The extra atoms are shown only while the movable layer nearly meets the second fixed layer.
	 */
	public void moveLayer() {
		layerManager.updateMovableLayerHeight(currentPos.y);

		if (areAtomsOverlapping()) {
			Togglables.showExtraAtoms = true;
		} else {
			Togglables.showExtraAtoms = false;
		}
	}

	/**
	 * True when the movable layer is within 5 units of one spacing below the top layer. For
	 * example, with top 600, spacing 100 and movable 497, |600 - 100 - 497| = 3, so the result is
	 * true.
	 */
	public boolean areAtomsOverlapping() {
		return Math.abs(Values.TOP_LAYER_HEIGHT_ORTH - layerManager.orthLatticeDistance - layerManager.orthMoveableLayerHeight) < 5;
	}

	public void changeLatticeSliderValue() {
		Togglables.showConstructive = false;
		if (buttonManager.tab1Buttons[2].isOn) {
			buttonManager.tab1Buttons[2].pressed();
		}
		sliderManager.latticeDistanceSlider.dongleXPos = currentPos.x;
		// The spacing is 50 plus the slider change scaled to 250, so a change of 100 gives 150.
		// Beam width and then atom positions are recomputed from the new spacing.
		layerManager.updateLatticeSpacing(50 + sliderManager.latticeDistanceSlider.calcChange(250));
		beamManager.updateBeamWidth(layerManager.calcBeamOutWidthMultiplier());
		atomManager.updatePositions(layerManager.orthLatticeDistance);
	}

	public void changeWavelengthSliderValue() {
		Togglables.showConstructive = false;
		if (buttonManager.tab1Buttons[2].isOn) {
			buttonManager.tab1Buttons[2].pressed();
		}
		sliderManager.wavelengthSlider.dongleXPos = currentPos.x;

		// Beam height, y origin and y position are recalculated in sequence after the new
		// wavelength, and the layer displacements follow.
		beamManager.updateWavelength(Values.MIN_WAVELENGTH + sliderManager.wavelengthSlider.calcChange(Values.MAX_WAVELENGTH));
		beamManager.updateBeamHeight();
		beamManager.updateYOrigin();
		beamManager.updateYPosition();
		layerManager.updateDisplacements();
	}

	public void handlePress(Button b) {
		buttonManager.handlePress(b);
	}

	public void changeLatticeSpacing() {
		Togglables.showConstructive = false;
		if (buttonManager.tab1Buttons[2].isOn) {
			buttonManager.tab1Buttons[2].pressed();
		}
		// The cast applies before the division: a finger gap of 301.7 becomes 301, then
		// integer-halves to 150.
		layerManager.updateLatticeSpacing((int) currentMulti.getDistance() / 2);
		beamManager.updateBeamWidth(layerManager.calcBeamOutWidthMultiplier());
		atomManager.updatePositions(layerManager.orthLatticeDistance);
		sliderManager.latticeDistanceSlider.updateDongle(layerManager.orthLatticeDistance, 300);
	}

	public void changeWavelength() {
		Togglables.showConstructive = false;
		if (buttonManager.tab1Buttons[2].isOn) {
			buttonManager.tab1Buttons[2].pressed();
		}
		// A finger gap of 512.9 truncates to 512 and divides to a wavelength of 102.
		beamManager.updateWavelength((int) currentMulti.getDistance() / 5);
		beamManager.updateBeamHeight();
		beamManager.updateYOrigin();
		beamManager.updateYPosition();
		layerManager.updateDisplacements();
		// The dongle is set from the wavelength minus MIN_WAVELENGTH, the same offset the slider
		// handler adds back.
		sliderManager.wavelengthSlider.updateDongle((int) beamManager.waveLength - Values.MIN_WAVELENGTH, Values.MAX_WAVELENGTH);
	}

}
