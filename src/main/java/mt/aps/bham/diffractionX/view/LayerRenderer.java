/*
 * Draws each visible crystal layer as a black horizontal line across the full orthographic width.
 * The line heights match those used for the atom rows. The caller must have begun the shape
 * renderer in a line-capable mode.
 */
package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.manager.LayerManager;

public class LayerRenderer {

	private ShapeRenderer shapeRenderer;
	private LayerManager layerManager;

	public LayerRenderer(ShapeRenderer shapeRenderer, LayerManager layerManager) {
		this.shapeRenderer = shapeRenderer;
		this.layerManager = layerManager;
	}

	public void display() {
		shapeRenderer.setColor(Color.BLACK);
		drawLattice(Values.TOP_LAYER_HEIGHT_ORTH);
		drawLattice(Values.TOP_LAYER_HEIGHT_ORTH - layerManager.orthLatticeDistance);
		if (Togglables.showMiddleLayer) {
			// With spacing 100, these lines are at top-50 and top-150, halfway between the fixed
			// layers and below the second one.
			drawLattice(Values.TOP_LAYER_HEIGHT_ORTH - layerManager.orthLatticeDistance / 2);
			drawLattice(Values.TOP_LAYER_HEIGHT_ORTH - 3 * layerManager.orthLatticeDistance / 2);
		}
		if (Togglables.showMovable) {
			drawLattice(layerManager.orthMoveableLayerHeight);
			drawLattice(layerManager.orthMoveableLayerHeight - layerManager.orthLatticeDistance);
		}
	}
	
	private void drawLattice(int yPos){
		shapeRenderer.line(0, yPos, Values.ORTH_SCREEN_WIDTH, yPos);
	}
}
