/*
 * Draws the loading screen once per frame: a centred splash image and a logo through the sprite
 * batch, then a progress bar through the shape renderer. The batch pass ends before the shape pass
 * begins, since only one of the two may be drawing at a time.
 */
package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.loader.Assets;

/**
 * This class controls the splash screen while loading occurs.
 *
 */
public class SplashRenderer extends Renderer {
	
	
	private float imageSize = 750f;
	private Texture currentSplashImage = new Texture(Gdx.files.internal("splash/splash.png"));
	private Texture logo = new Texture(Gdx.files.internal("splash/birmingham.png"));
	
	
	/**
	 * Method that displays the splash screen with loading bar.
	 * Called once per frame.
	 */
	public void display(){
		float percentage = Assets.manager.getProgress();
		batch.begin();
		// Subtracting the 750 image size from the screen width and halving centres the square
		// image horizontally, with its bottom at y 0.
		batch.draw(currentSplashImage, (Values.ORTH_SCREEN_WIDTH-imageSize)/2, 0, imageSize, imageSize);
		batch.draw(logo, 52, 625, 312, 75);
		batch.end();
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.BLACK);
		shapeRenderer.rectLine(416, 187, 833, 187, 20);
		shapeRenderer.setColor(Color.GRAY);
		// The asset manager's progress runs from 0 to 1, so at progress 1 the grey fill ends a
		// third of the screen width right of x 416, drawn 18 thick inside the 20-thick black
		// track.
		shapeRenderer.rectLine(416, 187, 416+((percentage*Values.ORTH_SCREEN_WIDTH)/3), 187, 18);
		shapeRenderer.end();
	}
}
