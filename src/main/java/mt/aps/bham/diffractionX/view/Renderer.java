package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import mt.aps.bham.diffractionX.Values;

/**
 * Base of the screen renderers. The camera spans the orthographic world of
 * ORTH_SCREEN_WIDTH x ORTH_SCREEN_HEIGHT with y up, and both the batch and the shape renderer
 * draw in its units.
 */
public class Renderer {

	protected SpriteBatch batch;
	protected ShapeRenderer shapeRenderer;
	protected OrthographicCamera camera;

	public Renderer() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Values.ORTH_SCREEN_WIDTH, Values.ORTH_SCREEN_HEIGHT);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(camera.combined);
	}
}
