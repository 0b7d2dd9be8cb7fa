/*
 * Draws the crystal as rows of atom sprites: two fixed rows a lattice spacing apart, and
 * optionally two middle rows, a movable pair with a marker arrow, and unit-cell atoms. Each part
 * is controlled by a toggle flag. Positions come from the layer manager's orthographic spacing and
 * heights. It only issues draw calls, so the caller must already have begun the batch.
 */
package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.manager.AtomManager;
import mt.aps.bham.diffractionX.manager.ImageManager;
import mt.aps.bham.diffractionX.manager.LayerManager;

public class AtomRenderer {

	private SpriteBatch batch;

	private LayerManager layerManager;
	private AtomManager atomManager;
	private ImageManager imageManager;

	public AtomRenderer(SpriteBatch batch, LayerManager layerManager, AtomManager atomManager,
			ImageManager imageManager) {
		this.batch = batch;
		this.layerManager = layerManager;
		this.atomManager = atomManager;
		this.imageManager = imageManager;
	}

	public void display() {
		drawAtoms(Values.TOP_LAYER_HEIGHT_ORTH, 0);
		drawAtoms(Values.TOP_LAYER_HEIGHT_ORTH - layerManager.orthLatticeDistance, 0);

		if (Togglables.showMiddleLayer) {
			// Middle rows sit half a spacing below each fixed row and are shifted half a spacing
			// right. With spacing 100, they are at heights top-50 and top-150 and start at x 50.
			drawAtoms(Values.TOP_LAYER_HEIGHT_ORTH - layerManager.orthLatticeDistance / 2, layerManager.orthLatticeDistance / 2);
			drawAtoms(Values.TOP_LAYER_HEIGHT_ORTH - 3 * layerManager.orthLatticeDistance / 2, layerManager.orthLatticeDistance / 2);

			if (Togglables.showUnitCell) {
				// Integer division truncates these fractions. With spacing 101, 3*101/4 gives 75.
				batch.draw(atomManager.texture, 3 * layerManager.orthLatticeDistance / 4 + atomManager.offset,
						Values.TOP_LAYER_HEIGHT_ORTH - layerManager.orthLatticeDistance / 4 - atomManager.textureYAdjustment,
						atomManager.atomWidth, atomManager.atomWidth);
				batch.draw(atomManager.texture, 9 * layerManager.orthLatticeDistance / 8 + atomManager.offset,
						Values.TOP_LAYER_HEIGHT_ORTH - 3 * layerManager.orthLatticeDistance / 8 - atomManager.textureYAdjustment,
						atomManager.atomWidth, atomManager.atomWidth);
				batch.draw(atomManager.texture, layerManager.orthLatticeDistance / 8 + atomManager.offset,
						Values.TOP_LAYER_HEIGHT_ORTH - 3 * layerManager.orthLatticeDistance / 8 - atomManager.textureYAdjustment,
						atomManager.atomWidth, atomManager.atomWidth);
			}
		}
		if (Togglables.showMovable) {
			drawAtoms(layerManager.orthMoveableLayerHeight, layerManager.orthLatticeDistance / 2);
			drawAtoms(layerManager.orthMoveableLayerHeight - layerManager.orthLatticeDistance,
					layerManager.orthLatticeDistance / 2);

			// The extra rows fill the top row's half-offset sites and the unshifted sites one
			// spacing below the movable layer while those layers overlap.
			if (Togglables.showExtraAtoms) {
				drawAtoms(Values.TOP_LAYER_HEIGHT_ORTH, layerManager.orthLatticeDistance / 2);
				drawAtoms(layerManager.orthMoveableLayerHeight - layerManager.orthLatticeDistance, 0);
			}

			// The arrow is placed two arrow-widths from the left and is vertically centred on the
			// movable layer.
			batch.draw(imageManager.movableArrow, imageManager.movableArrow.getWidth() * 2,
					layerManager.orthMoveableLayerHeight - imageManager.movableArrow.getHeight() / 2);
		}
		if (Togglables.showUnitCell) {
			batch.draw(atomManager.texture, layerManager.orthLatticeDistance / 4 + atomManager.offset,
					Values.TOP_LAYER_HEIGHT_ORTH + layerManager.orthLatticeDistance / 4 - atomManager.textureYAdjustment, atomManager.atomWidth,
					atomManager.atomWidth);
			batch.draw(atomManager.texture, 5 * layerManager.orthLatticeDistance / 4 + atomManager.offset,
					Values.TOP_LAYER_HEIGHT_ORTH + layerManager.orthLatticeDistance / 4 - atomManager.textureYAdjustment, atomManager.atomWidth,
					atomManager.atomWidth);
			batch.draw(atomManager.texture, layerManager.orthLatticeDistance / 4 + atomManager.offset,
					Values.TOP_LAYER_HEIGHT_ORTH - 3 * layerManager.orthLatticeDistance / 4 - atomManager.textureYAdjustment, atomManager.atomWidth,
					atomManager.atomWidth);
			batch.draw(atomManager.texture, 5 * layerManager.orthLatticeDistance / 4 + atomManager.offset,
					Values.TOP_LAYER_HEIGHT_ORTH - 3 * layerManager.orthLatticeDistance / 4 - atomManager.textureYAdjustment, atomManager.atomWidth,
					atomManager.atomWidth);
		}
	}

	public void drawAtoms(int height, int offset) {
		// Atom i is placed at i times the spacing plus both offsets. For example, with spacing 100
		// and offset 50, the atoms sit at 50, 150, 250 and so on. These are drawn at a fixed 32 by
		// 32, while the unit-cell atoms use atomWidth.
		for (int i = 0; i < atomManager.numberOfAtoms; i++) {
			batch.draw(atomManager.texture, i * layerManager.orthLatticeDistance + offset + atomManager.offset, height
					- atomManager.textureYAdjustment, 32, 32);
		}
	}
}
