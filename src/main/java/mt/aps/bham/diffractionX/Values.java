/*
 * Holds fixed constants used across the program: layout sizes in a 1250 by 750 orthographic
 * coordinate space, ray and wavelength limits, and the text for option labels and the help dialog.
 */
package mt.aps.bham.diffractionX;

import com.badlogic.gdx.Gdx;

/**
 * Contains numerical constants that are used throughout the program.
 */
public class Values {
    public static final int FRAME_COLS = 32;
    public static final int FRAME_ROWS = 1;
    public static final float XRAY_X_SCALE = 1f;
    public static final float XRAY_Y_SCALE = 1f;
    public static final float ANIMATION_SPEED = 0.05f;
    /**
     * The controller tests touches in this space: the wavelength pinch region spans y from 350 to
     * 750 across the full 1250 width, and the stored touch position starts at y = 750.
     */
    public static final int ORTH_SCREEN_WIDTH = 1250;
    public static final int ORTH_SCREEN_HEIGHT = 750;
    /**
     * Upper edge of the middle-layer drag band, which reaches down by the current lattice
     * distance; with a distance of 100, a drag counts only for y strictly between 200 and 300.
     */
    public static final int TOP_LAYER_HEIGHT_ORTH = 300;
    public static final int RAY_WIDTH = 50;
    public static final int MAX_WAVELENGTH = 180;
    public static final int MIN_WAVELENGTH = 60;
    public static final int RAY_X_ORIGIN = 25;
    public static final int X_ALIGNMENT = 443;
    public static final int IN_BEAM_SCALE_FACTOR = 20;
    /**
     * These three are read once, when Values is first initialised, so Values must not be touched
     * before LibGDX has created its graphics, and later resizes are not reflected; getPpcX gives
     * pixels per centimetre, truncated here by the cast.
     */
    public static final int SCREEN_HEIGHT = Gdx.graphics.getHeight();
    public static final int SCREEN_WIDTH = Gdx.graphics.getWidth();
    public static final int SCREEN_PIXELS = (int) Gdx.graphics.getPpcX();
    /**
     * Angle dragging is accepted only left of X_COORD_UI - 132, that is x strictly between 0 and
     * 493, with y strictly between 350 and 750.
     */
    public static final int X_COORD_UI = 625;
    public static final int INITIAL_DELAY = 4;

    public static final String variableString = "Label lattice spacing,\nincident angle and wavelength";
    public static final String unitCellString = "Show 3D unit cell";
    public static final String alterLatticeSpacingString = "Alter lattice spacing";
    public static final String alterWavelengthString = "Alter wavelength";
    public static final String goToConstructiveString = "Snap angle to nearest \nconstructive interference";
    public static final String middleLayerString = "Add a static layer in the \nmiddle of the two current\nlayers.\nThis affects Bragg's Law.";
    public static final String movableLayerString = "Add ability to shift height of \nmiddle layer.\nThis disables the unit cell and\nthe display of Bragg's Law.";
    public static final String layersBelowString = "Add many layers to the bottom \nof the structure, simulating\n" +
            "a more realistic multi-leveled\ncrystal structure.\n" +
            "This disables the unit cell and \nthe display of Bragg's Law.";
    public static final String helpDialogTitle = "About Bragg's Law";
    public static final String helpDialogContent = "Bragg’s law is a useful condition in crystallography.\n" +
            "When x-rays are directed at a crystal, they produce an interesting diffraction pattern. " +
            "The reflected x-rays interfere constructively and destructively after being scattered by atoms" +
            " of different lattice planes.\nReflected x-rays that remain in phase because their path lengths are" +
            " equal to an integer multiple (n) of the wavelength, will interfere constructively.\nWhen " +
            "all of the reflected x-rays interfere constructively, and the wavelength and the angle at " +
            "which the x-rays hit the lattice planes are known, the distance (d) between the layers" +
            " of the crystal can be determined.\n";

    /**
     * Opened with Gdx.net.openURI only when the wiki button is touched while the help dialog is
     * showing.
     */
    public static final String wikiLink = "https://en.wikipedia.org/wiki/Bragg%27s_law";

}
