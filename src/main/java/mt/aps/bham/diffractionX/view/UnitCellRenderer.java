package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.manager.AtomManager;
import mt.aps.bham.diffractionX.manager.LayerManager;

/**
 * This class renders the unit cell onto the screen.
 *
 */
public class UnitCellRenderer {
	
	private LayerManager layerManager;
	private AtomManager atomManager;
	private ShapeRenderer shapeRenderer;
	
	
	/** Constructor setting shape renderer, layer manager and atom manager. */
	public UnitCellRenderer(ShapeRenderer shapeRenderer, LayerManager layerManager, AtomManager atomManager) {
		this.shapeRenderer = shapeRenderer;
		this.layerManager = layerManager;
		this.atomManager = atomManager;
	}
	
	
	/** Displays the unit cell onto the screen once per frame. */
	public void display() {
		drawUnitCell();
	}
	
	
	/** Draws the unit cell cube, starting from the corner of an atom. */
	public void drawUnitCell() {
		// Assumes the caller has already begun the shape renderer.
		shapeRenderer.setColor(Color.WHITE);
		// (corner x, corner y, side length)
		float x = atomManager.atomWidth/2+atomManager.offset;
		float y = Values.TOP_LAYER_HEIGHT_ORTH;
		float d = layerManager.orthLatticeDistance;
		drawCube(x,y,d);
	}
	
	
	/** Renders the cube from the given points. */
	private void drawCube(float x, float y, float d) {
		// (x,y) is the CORNER of an atom
		float x1 = x + d/4;
		float y1 = y + d/4;
		// Bottom Square
		// Top Line
		shapeRenderer.rectLine(x,y,x+d,y,4);
		// Right Line
		shapeRenderer.rectLine(x+d,y,x+d,y-d,4);
		// Bottom Line
		shapeRenderer.rectLine(x+d,y-d,x,y-d,4);
		// Left Line
		shapeRenderer.rectLine(x,y-d,x,y,4);
		
		// Connecting Lines
		shapeRenderer.rectLine(x,y,x1,y1,4);
		shapeRenderer.rectLine(x+d,y,x1+d,y1,4);
		shapeRenderer.rectLine(x,y-d,x1,y1-d,4);
		shapeRenderer.rectLine(x+d,y-d,x1+d,y1-d,4);

		// Top Square
		// Top Line
		shapeRenderer.rectLine(x1,y1,x1+d,y1,4);
		// Right Line
		shapeRenderer.rectLine(x1+d,y1,x1+d,y1-d,4);
		// Bottom Line
		shapeRenderer.rectLine(x1+d,y1-d,x1,y1-d,4);
		// Left Line
		shapeRenderer.rectLine(x1,y1-d,x1,y1,4);

	}
}
