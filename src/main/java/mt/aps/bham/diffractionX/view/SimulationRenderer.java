package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.loader.Assets;
import mt.aps.bham.diffractionX.simulation.SimulationContent;

/**
 * Main simulation renderer, draws all the simulation components.
 *
 */
public class SimulationRenderer extends Renderer {
	
	/** Simulation Contents. */
	private SimulationContent content;
	private BeamRenderer beamRenderer;
	private LayerRenderer layerRenderer;
	private AtomRenderer atomRenderer;
	private UnitCellRenderer unitCellRenderer;
	private TabRenderer tabRenderer;
	private VariableRenderer variableRenderer;
	private HelpRenderer helpRenderer;
				
	/** Constructor. */
	public SimulationRenderer(SimulationContent content) {
		super();
		this.content = content;
	}

	/** Create all the assets. */
	public void loadAssets(){
		// Runs before any renderer is built, because every renderer below receives its managers
		// from content.
		content.init();
		beamRenderer = new BeamRenderer(batch, content.beamManager, content.layerManager);
		layerRenderer = new LayerRenderer(shapeRenderer, content.layerManager);
		atomRenderer = new AtomRenderer(batch, content.layerManager, content.atomManager, content.imageManager);
		unitCellRenderer = new UnitCellRenderer(shapeRenderer, content.layerManager, content.atomManager);
		tabRenderer = new TabRenderer(batch, shapeRenderer, content.imageManager, content.buttonManager, content.sliderManager, content.layerManager, content.beamManager, content.fontManager);
		variableRenderer = new VariableRenderer(batch, shapeRenderer, content.imageManager, content.layerManager, content.beamManager);
		helpRenderer = new HelpRenderer(batch, content.imageManager, content.buttonManager, content.fontManager);
	}
		

	/**
	 * Method called once per frame.
	 * Displays all elements.
	 */
	public void display() {
		
		// Renders with the Sprite Batch (all images and text).
		batch.begin();
		// The batch is ended before the shape renderer begins. In libGDX, a SpriteBatch and a
		// ShapeRenderer must not both be between begin and end at once.
		beamRenderer.display();
		batch.draw(content.imageManager.movableAngleArrow, 0, 622, 128, 128);
		batch.end();
		
		// Renders with the Shape Renderer (Rectangles, circles, etc).
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		layerRenderer.display();
		if(Togglables.showUnitCell) {
			unitCellRenderer.display();
		}
		shapeRenderer.end();

		// Render atoms and tabs with sprite batch
		batch.begin();
		atomRenderer.display();
		// TabRenderer may end and restart this batch mid-draw to draw sliders. It always leaves
		// the batch begun, so this end still pairs with the begin above.
		tabRenderer.display();
		batch.end();
		
		if(Togglables.showVariables){
			// VariableRenderer opens and closes its own batch and shape renderer, so it must be
			// called outside any begin/end pair.
			variableRenderer.display();
		}

		helpRenderer.display();
		
		// Snap to constructive interference when enabled
		if (Togglables.showConstructive) {
			// Runs after the frame is drawn, so the snapped angle first appears on the next frame.
			tabRenderer.setToConstructive();
		}
		if(Togglables.afterSplashWait){
			// Drawn last so the full-screen image covers everything else.
			batch.begin();
			batch.draw(Assets.gestureImage, 0, 0, Values.ORTH_SCREEN_WIDTH, Values.ORTH_SCREEN_HEIGHT);
			batch.end();
		}
	}
	
	
	/**
	 * Unprojects the camera for correct input handling.
	 * @param vec3D - the 3D input.
	 */
	public void unprojectCamera(Vector3 vec3D){
		// Changes vec3D in place, turning screen coordinates into this camera's world coordinates.
		camera.unproject(vec3D);
	}
}
