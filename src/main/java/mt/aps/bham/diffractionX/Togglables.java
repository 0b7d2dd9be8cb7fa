/*
 * Static on/off flags held as global state; the controller reads them to gate input handling and
 * flips them as the tab, help and gesture buttons are pressed.
 */
package mt.aps.bham.diffractionX;

public class Togglables {

    public static boolean afterSplashWait = true;
    public static boolean showVariables = true;
    public static boolean showMiddleLayer = false;
    public static boolean showMovable = false;
    public static boolean showUnitCell = false;
    public static boolean showLayersBelow = false;
    public static boolean showExtraAtoms = false;
    /**
     * The controller lets each tab open only while the other is closed.
     */
    public static boolean showTab1 = false;
    public static boolean showTab2 = false;
    public static boolean showConstructive = false;
    public static boolean showHelp = false;
    public static boolean enableSound = true;
    public static boolean enableGestures = true;
}
