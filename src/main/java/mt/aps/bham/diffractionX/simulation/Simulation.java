/*
 * Runs one frame: clears the screen, routes touch input to the controller, advances animation
 * frames, then renders. The constructor builds a single content object and hands it to both the
 * renderer and the controller, so they share state. While the splash-wait flag is set, a new touch
 * only clears that flag and is not handled as input.
 */
package mt.aps.bham.diffractionX.simulation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.controller.SimulationController;
import mt.aps.bham.diffractionX.view.SimulationRenderer;

public class Simulation {

	private SimulationRenderer renderer;
	private SimulationContent content;

	private SimulationController controller;

	public Simulation() {
		content = new SimulationContent();
		renderer = new SimulationRenderer(content);
		controller = new SimulationController(content);
	}

	public void display() {
		Gdx.gl.glClearColor(1, 0.86f, 0.9f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (Gdx.input.isTouched()) {
			if (!Togglables.afterSplashWait) {
				controller.getTouchCoordinates(Gdx.input.getX(), Gdx.input.getY());
				renderer.unprojectCamera(content.currentPos);

				// A second finger switches to gesture handling, so the single-touch handlers do
				// not run in that frame.
				if (Gdx.input.isTouched(1)) {
					controller.getMultitouchCoordinates(Gdx.input.getX(0), Gdx.input.getY(0), Gdx.input.getX(1),
							Gdx.input.getY(1));
					controller.handleMultitouchInput();
				} else {
					controller.handleContinuousInput();
					if (Gdx.input.justTouched()) {
						controller.handleSingleInput();
					}
				}
			} else {
				if (Gdx.input.justTouched()) {
					Togglables.afterSplashWait = false;
				}
			}
		}

		content.updateFrames();
		renderer.display();
	}

	public void loadAssets() {
		renderer.loadAssets();
	}

}
