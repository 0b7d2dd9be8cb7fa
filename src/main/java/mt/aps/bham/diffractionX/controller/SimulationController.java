package mt.aps.bham.diffractionX.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector3;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.loader.Assets;
import mt.aps.bham.diffractionX.manager.Button;
import mt.aps.bham.diffractionX.simulation.Multitouch;
import mt.aps.bham.diffractionX.simulation.SimulationContent;

/**
 * This controller class processes user input and performs certain functions based on where the user
 * presses.
 */
public class SimulationController {

    private SimulationContent content;

    /**
     * Holds the last single touch in orthographic units. Every bounds check below reads this field
     * rather than taking coordinates as arguments.
     */
    public Vector3 touchPos;
    public Multitouch multitouch;
    public Vector3 angleTouchPos;
    /**
     * Scratch reference reused by each handler. It holds whichever button was tested last.
     */
    private Button button; //temporary button object
    private Sound tapSound;

    /**
     * Creates a simulation controller to deal with user input.
     *
     * @param content Contains all the visual elements that are used in the program,
     *                which will be updated when user input is detected.
     */
    public SimulationController(SimulationContent content) {
        this.content = content;
        this.touchPos = new Vector3();
        touchPos.x = 0;
        // Starts at (0, 750). Bounds are exclusive, so this point lies outside every region whose
        // left bound is 0 or whose top is ORTH_SCREEN_HEIGHT, and none of those fire before the
        // first real touch.
        touchPos.y = Values.ORTH_SCREEN_HEIGHT;
        this.angleTouchPos = new Vector3();
        angleTouchPos.x = 0;
        angleTouchPos.y = Values.ORTH_SCREEN_HEIGHT;
        this.multitouch = new Multitouch();
        // Captured once, so Assets.generateImages must already have run when this controller is
        // constructed.
        this.tapSound = Assets.tapSound;
    }

    //Functions that handle user touch

    /**
     * Detects touch in certain locations on the screen.
     * If the touch is within its boundaries, the corresponding function is called.
     */
    public void handleMultitouchInput() {
        // The lattice band (y in 0..340) and the wavelength band (y in 350..750) do not overlap,
        // so one position triggers at most one of them. A touch between 340 and 350 triggers
        // neither.
        handleChangeLatticeSpacing();
        handleChangeWavelength();
    }

    /**
     * Detects a single touch in certain locations on the screen for continuous input,
     * and processes it accordingly.
     * <p>
     * If the spot that is touched is within its boundaries, the corresponding function is called.
     */
    public void handleContinuousInput() {
        // The angle region is the upper band (y in 350..750) left of x = 625 - 132 = 493. It
        // overlaps the wavelength band used for two-finger input.
        handleChangeAngle();
        handleMoveLayer();
        handleSliders();
    }

    /**
     * Detects a single touch in certain locations on the screen for one-off single input, and processes
     * it accordingly.
     * <p>
     * If the spot that is touched is within its boundaries, the corresponding function is called.
     */
    public void handleSingleInput() {
        handleTabs();
        handleHelp();
    }

    /**
     * The help, gesture and wiki buttons are tested in turn, and at most one acts per tap. Any
     * other tap closes the help dialog. The tap sound plays on a hit before the extra flag
     * conditions are checked, so a button that those conditions reject still clicks.
     */
    private void handleHelp() {
        button = content.buttonManager.helpButton;

        if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)) {
            Togglables.showHelp = !Togglables.showHelp;
        } else {
            button = content.buttonManager.gestureButton;
            if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)
                    && !Togglables.showTab1 && !Togglables.showTab2 && Togglables.enableGestures) {
                Togglables.afterSplashWait = true;
            } else {
                button = content.buttonManager.wikiButton;
                if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)
                        && Togglables.showHelp) {
                    Gdx.net.openURI(Values.wikiLink);
                } else {
                    Togglables.showHelp = false;
                }
            }
        }
    }

    /**
     * Each tab opens only while the other is closed, so both are never open at once. The second
     * block reads flags the first may have just changed, so a tap that closes tab 1 is then also
     * tested against tabButtons[3].
     */
    private void handleTabs() {
        if (Togglables.showTab1) {

            // Every button whose bounds contain the touch gets handlePress, so overlapping buttons
            // all fire.
            for (int i = 0; i < content.buttonManager.tab1Buttons.length; i++) {
                button = content.buttonManager.tab1Buttons[i];
                if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)) {
                    content.handlePress(button);
                }
            }

            button = content.buttonManager.tabButtons[0];
            if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)) {
                Togglables.showTab1 = false;
            }

        } else if (!Togglables.showTab2) {
            button = content.buttonManager.tabButtons[1];
            if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)) {
                Togglables.showTab1 = true;
            }
        }

        if (Togglables.showTab2) {
            for (int i = 0; i < content.buttonManager.tab2Buttons.length; i++) {
                button = content.buttonManager.tab2Buttons[i];
                if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)) {
                    content.handlePress(button);
                }
            }

            button = content.buttonManager.tabButtons[2];
            if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)) {
                Togglables.showTab2 = false;
            }

        } else if (!Togglables.showTab1) {
            button = content.buttonManager.tabButtons[3];
            if (checkIfInBounds(button.yDownBoundary, button.yUpBoundary, button.xLeftBoundary, button.xRightBoundary, true)) {
                Togglables.showTab2 = true;
            }
        }
    }

    private void handleSliders() {
        if (Togglables.showTab1) {
            // The hit band is two dongle radii either side of the track. For example, a radius of
            // 15 accepts any y within 30 of yPosition.
            if (checkIfInBounds(content.sliderManager.latticeDistanceSlider.yPosition - 2 * content.sliderManager.latticeDistanceSlider.dongleRadius,
                    content.sliderManager.latticeDistanceSlider.yPosition + 2 * content.sliderManager.latticeDistanceSlider.dongleRadius,
                    content.sliderManager.latticeDistanceSlider.xLeftBoundary, content.sliderManager.latticeDistanceSlider.xRightBoundary, false)) {
                content.changeLatticeSliderValue();
            }

            if (checkIfInBounds(content.sliderManager.wavelengthSlider.yPosition - 2 * content.sliderManager.wavelengthSlider.dongleRadius,
                    content.sliderManager.wavelengthSlider.yPosition + 2 * content.sliderManager.wavelengthSlider.dongleRadius,
                    content.sliderManager.wavelengthSlider.xLeftBoundary, content.sliderManager.wavelengthSlider.xRightBoundary, false)) {
                content.changeWavelengthSliderValue();
            }
        }
    }

    private void handleMoveLayer() {
        if (Togglables.showMovable) {
            // The band runs down from the top layer by one lattice spacing and extends four arrow
            // widths from the left edge. For example, a spacing of 100 accepts y in (200, 300).
            if (checkIfInBounds(Values.TOP_LAYER_HEIGHT_ORTH - content.layerManager.orthLatticeDistance,
                    Values.TOP_LAYER_HEIGHT_ORTH, 0, content.imageManager.movableArrow.getWidth() * 4, false)) {
                content.moveLayer();
            }
        }
    }

    private void handleChangeAngle() {
        if (checkIfInBounds(350, Values.ORTH_SCREEN_HEIGHT, 0, Values.X_COORD_UI - 132, false)) {
            angleTouchPos.set(touchPos.x, touchPos.y, 0);
            content.changeAngle();
        }
    }

    private void handleChangeLatticeSpacing() {
        if (checkIfInBounds(0, 340, 0, Values.ORTH_SCREEN_WIDTH, false)) {
            content.changeLatticeSpacing();
        }
    }

    private void handleChangeWavelength() {
        if (checkIfInBounds(350, Values.ORTH_SCREEN_HEIGHT, 0, Values.ORTH_SCREEN_WIDTH, false)) {
            content.changeWavelength();
        }
    }


    /**
     * Stores coordinates of user's touch, called through the input adapter present in each screen.
     *
     * @param x The horizontal screen coordinate of  the input.
     * @param y The vertical screen coordinate of the input.
     */
    public void getTouchCoordinates(float x, float y) {
        touchPos.set(x, y, 0);
        // This shares the same Vector3, so content.currentPos follows every later touch without
        // being reassigned.
        content.currentPos = touchPos;
    }

    /**
     * Stores the coordinates of each of the two possible user touches, called through the the input adapter present
     * in each screen.
     *
     * @param x1 The horizontal screen coordinate of the first touch input.
     * @param y1 The vertical screen coordinate of the first touch input.
     * @param x2 The horizontal screen coordinate of the second touch input.
     * @param y2 The vertical screen coordinate of the second touch input.
     */
    public void getMultitouchCoordinates(float x1, float y1, float x2, float y2) {
        // Each call makes fresh vectors, while content.currentMulti stays the same Multitouch
        // object.
        this.multitouch.touch1 = new Vector3(x1, y1, 0);
        this.multitouch.touch2 = new Vector3(x2, y2, 0);
        content.currentMulti = this.multitouch;
    }

    /**
     * Compares touch coordinates given by LibGDX input adapter with the location of an object
     * on the screen, determining if the object was touched.
     * @param yLowerBound Base of the object.
     * @param yUpperBound Height of the object.
     * @param xLowerBound Left side of the object.
     * @param xUpperBound Right side of the object.
     * @param isButtonPress On this value being false, the touch is checked to see if it is within
     *                        bounds and nothing else is done, because this indicates a continuous check.
     *                        On this value being true, the touch is checked to see if it is within
     *                        bounds and, if sound is enabled, the tap sound is played because the event
     *                        was not continuous, such as a button press.
     * @return True if the touch coordinates are within the object's boundaries.
     *         False otherwise.
     */
    public boolean checkIfInBounds(float yLowerBound, float yUpperBound, float xLowerBound, float xUpperBound, Boolean isButtonPress) {
        // Bounds are exclusive, so a touch exactly on an edge misses. A true isButtonPress marks
        // a one-off press and plays the tap sound at volume 0.1. Passing null throws on unboxing.
        if (touchPos.y > yLowerBound && touchPos.y < yUpperBound && touchPos.x > xLowerBound && touchPos.x < xUpperBound) {
            if (isButtonPress && Togglables.enableSound) {
                tapSound.play(0.1f);
            }
            return true;
        }
        return false;
    }
}
