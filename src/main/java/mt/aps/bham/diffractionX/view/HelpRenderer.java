/*
 * Draws the help overlay in its own batch pass. When help is on, it shows the dialog, its title
 * and body text, and a wiki button. The gesture button appears only when both tabs are closed and
 * gestures are enabled. The help button is always drawn, and last, so it sits above the rest.
 */
package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.manager.ButtonManager;
import mt.aps.bham.diffractionX.manager.FontManager;
import mt.aps.bham.diffractionX.manager.ImageManager;

public class HelpRenderer {

	private SpriteBatch batch;

	private ImageManager imageManager;
	private ButtonManager buttonManager;
	private FontManager fontManager;

	public HelpRenderer(SpriteBatch batch, ImageManager imageManager, ButtonManager buttonManager,
			FontManager fontManager) {
		this.batch = batch;
		this.imageManager = imageManager;
		this.buttonManager = buttonManager;
		this.fontManager = fontManager;
	}

	public void display() {
		// This renderer opens and closes the batch itself, so it must not be called while another
		// pass holds the batch open.
		batch.begin();
		if (Togglables.showHelp) {
			batch.draw(imageManager.helpDialog, 178, 107, 892, 535);
			drawHelpText();
			batch.draw(imageManager.wikiButton, buttonManager.wikiButton.xPositionTexture,
					buttonManager.wikiButton.yPositionTexture);
		}
		if ((Togglables.showTab1 == false) && (Togglables.showTab2 == false) && Togglables.enableGestures) {
			batch.draw(imageManager.gestureButton, buttonManager.gestureButton.xPositionTexture,
					buttonManager.gestureButton.yPositionTexture);
		}
		batch.draw(imageManager.helpButton, buttonManager.helpButton.xPositionTexture,
				buttonManager.helpButton.yPositionTexture);
		batch.end();
	}

	private void drawHelpText() {
		// Each label is created and drawn at once at full opacity. The body call passes an extra
		// width argument that the title call omits.
		fontManager.createLabel(Values.helpDialogTitle, 208, 567.8572f, Color.LIGHT_GRAY, 2).draw(batch, 1);

		fontManager.createLabel(Values.helpDialogContent, 208, 241.07143f, Color.WHITE, 0, 839.2857f).draw(batch, 1);
	}
}
