/*
 * Draws the incoming X-ray beam once, unmasked, then draws one outgoing beam per visible layer.
 * Each outgoing beam is scissor-clipped so it only appears above the layer it leaves. Every beam
 * is drawn first with its black frame and then with its white frame. It relies on the batch
 * already being open.
 */
package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.manager.Beam;
import mt.aps.bham.diffractionX.manager.BeamManager;
import mt.aps.bham.diffractionX.manager.LayerManager;

public class BeamRenderer {

	private SpriteBatch batch;

	private BeamManager beamManager;
	private LayerManager layerManager;

	public BeamRenderer(SpriteBatch batch, BeamManager beamManager, LayerManager layerManager) {
		this.batch = batch;
		this.beamManager = beamManager;
		this.layerManager = layerManager;
	}

	public void display() {
		drawIncomingBeams();

		// Scissoring is enabled only after the incoming beam is flushed, so the incoming beam is
		// never clipped.
		Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);

		// All black passes finish before any white pass, so white frames always land on top of
		// every black one.
		drawDefaultBeams("black");
		if (Togglables.showMiddleLayer) {
			drawMiddleBeams("black");
		}
		if (Togglables.showMovable) {
			drawMovableBeams("black");
		}
		drawDefaultBeams("white");
		if (Togglables.showMiddleLayer) {
			drawMiddleBeams("white");
		}
		if (Togglables.showMovable) {
			drawMovableBeams("white");
		}
		Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
	}

	private void drawIncomingBeams() {
		drawBeam(beamManager.inBeam, "black", 0, 0);
		drawBeam(beamManager.inBeam, "white", 0, 0);
		// Sprites are only sent to GL on flush. Flushing here puts the incoming beam out before
		// the scissor test is switched on.
		batch.flush();
	}

	public void drawBeam(Beam beam, String blackOrWhite, float yPositionAdjustment, float yOriginAdjustment) {
		// Only "black" or "white" draw anything; any other string is silently ignored.
		if (blackOrWhite.equals("black")) {
			batch.draw(beam.currentBlackFrame, Values.X_ALIGNMENT, beamManager.yPosition + yPositionAdjustment, Values.RAY_X_ORIGIN,
					beamManager.yOrigin - yOriginAdjustment, Values.RAY_WIDTH, beamManager.beamHeight, beam.scaleFactorX,
					beamManager.scaleFactorY, beam.beamAngle);
		} else if (blackOrWhite.equals("white")) {
			batch.draw(beam.currentWhiteFrame, Values.X_ALIGNMENT, beamManager.yPosition + yPositionAdjustment, Values.RAY_X_ORIGIN,
					beamManager.yOrigin - yOriginAdjustment, Values.RAY_WIDTH, beamManager.beamHeight, beam.scaleFactorX,
					beamManager.scaleFactorY, beam.beamAngle);
		}
	}

	private void drawDefaultBeams(String blackOrWhite) {
		drawMaskedBeam(beamManager.outBeam, blackOrWhite, layerManager.topLayerHeight, 0, 0);
		// The lower beam's mask uses screen-space heights, while its offsets combine the outgoing
		// displacement with the orthographic spacing.
		drawMaskedBeam(beamManager.outBeam, blackOrWhite, layerManager.topLayerHeight - layerManager.latticeDistance,
				layerManager.outgoingDisplacement - layerManager.orthLatticeDistance,
				layerManager.outgoingDisplacement);
	}

	private void drawMiddleBeams(String blackOrWhite) {
		drawMaskedBeam(beamManager.outBeam, blackOrWhite, layerManager.topLayerHeight - layerManager.latticeDistance / 2,
				layerManager.outgoingUpperMiddleDisplacement - layerManager.orthLatticeDistance / 2,
				layerManager.outgoingUpperMiddleDisplacement);
		drawMaskedBeam(beamManager.outBeam, blackOrWhite, layerManager.topLayerHeight - 3
				* layerManager.latticeDistance / 2,
				layerManager.outgoingLowerMiddleDisplacement - 3 * layerManager.orthLatticeDistance / 2,
				layerManager.outgoingLowerMiddleDisplacement);
	}

	private void drawMovableBeams(String blackOrWhite) {
		// The offset is measured from the top layer, so it grows as the movable layer moves away
		// from the top height.
		drawMaskedBeam(beamManager.outBeam, blackOrWhite, layerManager.moveableLayerHeight,
				layerManager.outgoingUpperMovableDisplacement + layerManager.orthMoveableLayerHeight - Values.TOP_LAYER_HEIGHT_ORTH,
				layerManager.outgoingUpperMovableDisplacement);
		drawMaskedBeam(beamManager.outBeam, blackOrWhite, layerManager.moveableLayerHeight
				- layerManager.latticeDistance,
				layerManager.outgoingLowerMovableDisplacement - layerManager.orthLatticeDistance
						+ layerManager.orthMoveableLayerHeight - Values.TOP_LAYER_HEIGHT_ORTH,
				layerManager.outgoingLowerMovableDisplacement);
	}

	public void drawMaskedBeam(Beam beam, String blackOrWhite, int mask, float yPositionAdjustment,
			float yOriginAdjustment) {
		createMask(mask);
		drawBeam(beam, blackOrWhite, yPositionAdjustment, yOriginAdjustment);
		// The flush must happen while this mask is still active; otherwise queued sprites would be
		// clipped by the next beam's scissor rectangle.
		batch.flush();
	}

	// Restricts drawing to the area above yPos (whole screen if yPos is negative)
	public void createMask(int yPos) {
		if (yPos < 0) {
			Gdx.gl.glScissor(0, 0, Values.SCREEN_WIDTH, Values.SCREEN_HEIGHT);
		} else {
			// The rectangle runs from yPos up by a full screen height, which covers everything
			// above yPos.
			Gdx.gl.glScissor(0, yPos, Values.SCREEN_WIDTH, Values.SCREEN_HEIGHT);
		}

	}
}
