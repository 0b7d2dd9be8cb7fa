package mt.aps.bham.diffractionX;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts {@link Main} in a desktop window of the orthographic world's size.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("diffractionX");
        config.setWindowedMode(Values.ORTH_SCREEN_WIDTH, Values.ORTH_SCREEN_HEIGHT);
        new Lwjgl3Application(new Main(), config);
    }
}
