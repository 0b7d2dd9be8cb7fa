/*
 * Loads the program's textures, tap sound and font skins in two phases. createManager builds the
 * shared AssetManager, queueLoading queues every image and the sound on it, and isFinished is
 * polled each frame to advance loading. Once it reports done, generateFont reads four skins
 * straight from files and generateImages copies each loaded asset out of the manager into a static
 * field for the rest of the program to read.
 */
package mt.aps.bham.diffractionX.loader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * This class is responsible for loading and managing all of the required assets, such as textures and font, into
 * memory.
 */

public class Assets {

    /**
     * Owns every texture and the sound queued in queueLoading; the fields filled by generateImages
     * only point at its objects, so releasing the manager releases them all.
     */
    public static AssetManager manager;

    /**
     * Skins are read straight from internal files rather than through the manager, so
     * manager.dispose does not free them and each needs its own dispose, which Main does only once
     * loading has finished.
     */
    public static Skin font40;
    public static Skin font36;
    public static Skin font32;
    public static Skin font28;

    /**
     * Each texture field stays null until generateImages runs after loading completes.
     */
    public static Texture overlayDistanceImage;
    public static Texture overlayDistanceLabelImage;
    public static Texture overlayLambdaImage;
    public static Texture overlayThetaImage;
    public static Texture explanationTab1;
    public static Texture explanationTab1ClosedButton;
    public static Texture explanationTab1OpenedButton;
    public static Texture settingsTab2;
    public static Texture settingsTab2ClosedButton;
    public static Texture settingsTab2OpenedButton;
    public static Texture movableArrow;
    public static Texture movableAngleArrow;
    public static Texture braggsLawLabel;
    public static Texture atomTexture;
    public static Texture onTexture;
    public static Texture offTexture;
    public static Texture disabledTexture;
    public static Texture helpTexture;
    public static Texture helpDialogTexture;
    public static Texture wikiTexture;
    public static Texture gestureTexture;
    public static Texture gestureImage;
    public static Sound tapSound;


    /**
     * Gives the image path of each texture to be accessed and used by Libgdx's asset manager.
     */
    public static void queueLoading(){
        // Registers the manager for managed textures so it can reload them if the GL context is
        // lost; manager must already exist, so createManager has to run first or the load calls
        // below throw a NullPointerException.
        Texture.setAssetManager(manager);
        // These calls only queue paths and nothing is read until update runs. Each path string is
        // also the key generateImages passes to get, so a renamed file must change both places.
        manager.load("img/angleArrow.png", Texture.class);
        manager.load("img/atom*.png", Texture.class);
        manager.load("img/braggsLawLabel.png", Texture.class);
        manager.load("img/doublearrow.png", Texture.class);
        manager.load("img/gestures.png", Texture.class);
        manager.load("img/gestureButton.png", Texture.class);
        manager.load("img/helpButton.png", Texture.class);
        manager.load("img/helpDialog.png", Texture.class);
        manager.load("img/onButton.png", Texture.class);
        manager.load("img/offButton.png", Texture.class);
        manager.load("img/offButtonDisabled.png", Texture.class);
        manager.load("img/overlay_d_1.png", Texture.class);
        manager.load("img/overlay_d_2.png", Texture.class);
        manager.load("img/overlay_lambda.png", Texture.class);
        manager.load("img/overlay_theta.png", Texture.class);
        manager.load("img/tab1.png", Texture.class);
        manager.load("img/tab1Closed.png", Texture.class);
        manager.load("img/tab1Opened.png", Texture.class);
        manager.load("img/tab2.png", Texture.class);
        manager.load("img/tab2Closed.png", Texture.class);
        manager.load("img/tab2Opened.png", Texture.class);
        manager.load("img/wikiLogo*.png", Texture.class);
        manager.load("audio/tap.mp3", Sound.class);
    }

    /**
     * Each update call loads part of the queue and returns true only once every queued asset is
     * ready; Main polls this once per frame while the splash shows, so loading advances only as
     * frames are rendered.
     */
    public static boolean isFinished(){
        return manager.update();
    }

    public static void createManager(){
        manager = new AssetManager();
    }

    /**
     * Four skins, each from its own json file, loaded synchronously on the calling thread; Main
     * calls this in the frame where loading finishes.
     */
    public static void generateFont(){
        font40 =  new Skin(Gdx.files.internal("skin/droid40/uiskin.json"));
        font36 =  new Skin(Gdx.files.internal("skin/droid36/uiskin.json"));
        font32 =  new Skin(Gdx.files.internal("skin/droid32/uiskin.json"));
        font28 = new Skin(Gdx.files.internal("skin/droid28/uiskin.json"));
    }

    /**
     * get throws for an asset that is not loaded, so this must follow isFinished returning true.
     * The null guards make a repeat call keep existing references instead of querying again. Some
     * fields differ from their files: movableArrow takes doublearrow.png, movableAngleArrow takes
     * angleArrow.png, gestureTexture the button image and gestureImage gestures.png.
     */
    public static void generateImages(){
        if(helpTexture == null){
            helpTexture = manager.get("img/helpButton.png", Texture.class);
        }

        if(helpDialogTexture == null){
            helpDialogTexture = manager.get("img/helpDialog.png", Texture.class);
        }

        if(onTexture == null){
            onTexture = manager.get("img/onButton.png", Texture.class);
        }

        if(offTexture == null){
            offTexture = manager.get("img/offButton.png", Texture.class);
        }

        if(disabledTexture == null){
            disabledTexture = manager.get("img/offButtonDisabled.png", Texture.class);
        }

        if(movableAngleArrow == null){
            movableAngleArrow = manager.get("img/angleArrow.png", Texture.class);
        }

        if(overlayDistanceImage == null){
            overlayDistanceImage = manager.get("img/overlay_d_1.png", Texture.class);
        }

        if(overlayDistanceLabelImage == null){
            overlayDistanceLabelImage = manager.get("img/overlay_d_2.png", Texture.class);
        }

        if(overlayLambdaImage == null){
            overlayLambdaImage = manager.get("img/overlay_lambda.png", Texture.class);
        }

        if(overlayThetaImage == null){
            overlayThetaImage = manager.get("img/overlay_theta.png", Texture.class);
        }

        if(movableArrow == null){
            movableArrow = manager.get("img/doublearrow.png", Texture.class);
        }

        if(braggsLawLabel == null){
            braggsLawLabel = manager.get("img/braggsLawLabel.png", Texture.class);
        }


        if(explanationTab1 == null){
            explanationTab1 = manager.get("img/tab1.png", Texture.class);
        }

        if(explanationTab1ClosedButton == null){
            explanationTab1ClosedButton = manager.get("img/tab1Closed.png", Texture.class);
        }

        if(explanationTab1OpenedButton == null){
            explanationTab1OpenedButton = manager.get("img/tab1Opened.png", Texture.class);
        }

        if(settingsTab2 == null){
            settingsTab2 = manager.get("img/tab2.png", Texture.class);
        }

        if(settingsTab2ClosedButton == null){
            settingsTab2ClosedButton = manager.get("img/tab2Closed.png", Texture.class);
        }

        if(settingsTab2OpenedButton == null){
            settingsTab2OpenedButton = manager.get("img/tab2Opened.png", Texture.class);
        }

        // The key must match the queued string exactly, asterisk included.
        if(atomTexture == null){
            atomTexture = manager.get("img/atom*.png", Texture.class);
        }

        if(wikiTexture == null){
            wikiTexture = manager.get("img/wikiLogo*.png", Texture.class);
        }

        if(tapSound == null){
            // tapSound is assigned only here. The controller reads it, and Main.dispose releases it
            // with the manager.
            tapSound = manager.get("audio/tap.mp3", Sound.class);
        }

        if(gestureImage == null){
            gestureImage = manager.get("img/gestures.png", Texture.class);
        }

        if(gestureTexture == null){
            gestureTexture = manager.get("img/gestureButton.png", Texture.class);
        }
    }
}
