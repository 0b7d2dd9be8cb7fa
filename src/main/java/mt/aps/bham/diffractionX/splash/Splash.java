/*
 * Clears the screen to dark grey each frame and delegates all splash drawing to its renderer.
 */
package mt.aps.bham.diffractionX.splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import mt.aps.bham.diffractionX.view.SplashRenderer;

public class Splash {

	private SplashRenderer renderer;

	public Splash() {

		renderer = new SplashRenderer();
	}

	public void display() {
		Gdx.gl.glClearColor(0.188f, 0.188f, 0.188f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		renderer.display();
	}

}
