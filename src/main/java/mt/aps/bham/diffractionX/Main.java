package mt.aps.bham.diffractionX;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import mt.aps.bham.diffractionX.loader.Assets;
import mt.aps.bham.diffractionX.simulation.Simulation;
import mt.aps.bham.diffractionX.splash.Splash;

/**
 * This is the main class to the LibGDX application, which holds both the {@link Splash}
 * and {@link Simulation} screens.
 * <p>
 * It is also responsible for managing resources, through loading and disposing assets. Also
 * facilitated is the initial loading of the simulation content.
 */
public class Main extends ApplicationAdapter {

    /**
     * Stays false until the asset queue has drained and the Simulation has been built. render
     * picks the screen from this flag.
     */
    private boolean assetsLoaded;

    private Splash splashScreen;
    private Simulation simulationScreen;

    /**
     * Initializes the splash screen object, and begins loading of assets
     */
    @Override
    public void create() {

        assetsLoaded = false;
        splashScreen = new Splash();

        Assets.createManager();
        Assets.queueLoading();
    }

    /**
     * Refreshes the screen, and checks the loading status of assets. If they are not loaded,
     * then the animated splash will display, otherwise the {@link Simulation} screen is shown
     */
    @Override
    public void render() {
        Gdx.gl.glClearColor(0.188f, 0.188f, 0.188f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (!assetsLoaded) {
            splashScreen.display();
            // isFinished advances the asset manager by one step, so loading only progresses while
            // this is polled each frame.
            if (Assets.isFinished()) {
                // Fonts and images are pulled only after the manager reports done, and the
                // Simulation is built only after these statics are filled.
                Assets.generateFont();
                Assets.generateImages();
                simulationScreen = new Simulation();
                simulationScreen.loadAssets();
                assetsLoaded = true;
            }
        //Once the assets have been loaded, display initial content
        } else {
            simulationScreen.display();
        }
    }

    /**
     * Responsible for disposing of assets: the manager releases the textures and the tap sound it
     * has loaded, even while the splash shows, and the fonts are released once loading is done.
     */
    @Override
    public void dispose() {
        Assets.manager.dispose();
        if (assetsLoaded) {
            Assets.font40.dispose();
            Assets.font36.dispose();
            Assets.font32.dispose();
            Assets.font28.dispose();
        }
    }
}
