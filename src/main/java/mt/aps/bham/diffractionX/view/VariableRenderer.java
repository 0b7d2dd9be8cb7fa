/*
 * Draws teaching overlays each frame: an angle "radar" with a theta marker, a bar spanning one
 * lattice spacing below the top layer, and a wavelength segment tilted along the outgoing beam.
 * Each method opens and closes its own batch or shape-renderer pass, so display must be called
 * while neither is active. The opp and adj fields are shared scratch values, set by showAngle and
 * then overwritten by showWaveLength.
 */
package mt.aps.bham.diffractionX.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import mt.aps.bham.diffractionX.Values;
import mt.aps.bham.diffractionX.manager.BeamManager;
import mt.aps.bham.diffractionX.manager.ImageManager;
import mt.aps.bham.diffractionX.manager.LayerManager;

/**
 * The variable renderer displays various variable information on-screen.
 *
 */
public class VariableRenderer {

	/** Pass-in variables */
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private ImageManager imageManager;
	private LayerManager layerManager;
	private BeamManager beamManager;

	/** Sight-lines' legs. */
	private float opp, adj;

	
	/** Constructs the variable renderer. */
	public VariableRenderer(SpriteBatch batch, ShapeRenderer shapeRenderer, ImageManager imageManager, LayerManager layerManager, BeamManager beamManager) {
		this.batch = batch;
		this.shapeRenderer = shapeRenderer;
		this.imageManager = imageManager;
		this.layerManager = layerManager;
		this.beamManager = beamManager;
	}
	

	/** Displays all the information once per frame. */
	public void display(){
		showAngle();
		drawLatticeDistance();
		showWaveLength();
	}
	
	/** Method to draw the lattice distance on screen. */
	public void drawLatticeDistance(){
		batch.begin();
		// The bar starts one lattice distance below the top layer and is exactly that tall, so its
		// top meets the top layer.
		batch.draw(imageManager.overlayDistanceImage, 30, Values.TOP_LAYER_HEIGHT_ORTH-layerManager.orthLatticeDistance, 32, layerManager.orthLatticeDistance);
		// Subtracting 16, half the 32-pixel icon, centres the label on the bar's vertical
		// midpoint.
		batch.draw(imageManager.overlayDistanceLabelImage, 0, Values.TOP_LAYER_HEIGHT_ORTH-(layerManager.orthLatticeDistance/2)-16, 32, 32);
		batch.end();
	}
	
	/**
	 * Length in pixels of both radar arms.
	 */
	private float lineLength = 250f;
	
	/** Draws the angle radar onto the screen.
	 * Method called once per frame. */
	public void showAngle(){
		float startX = 468;
		float startY = Values.TOP_LAYER_HEIGHT_ORTH;
		
		// Adding 90 turns the out-beam angle into the glancing angle; for a beam angle of -60 this
		// gives 30°, so opp is 125 and adj is about 216.5.
		opp = lineLength*(float)Math.sin(Math.toRadians(90+beamManager.outBeam.beamAngle));
		adj = lineLength*(float)Math.cos(Math.toRadians(90+beamManager.outBeam.beamAngle));
		// Diffracted beam lines
		shapeRenderer.setColor(Color.BLACK);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// The slanted arm rises leftwards from the start point, and the horizontal arm of equal
		// length, one pixel higher, is the reference the angle is measured from.
		shapeRenderer.rectLine(startX, startY, startX-adj, startY+opp, 7f);
		shapeRenderer.rectLine(startX, startY+1, startX-lineLength, startY+1, 7f);
		shapeRenderer.end();

		
		// Halving the glancing angle puts the theta marker on the bisector between the two arms,
		// 100 pixels from the X_ALIGNMENT point.
		double angle = Math.toRadians((90+beamManager.outBeam.beamAngle)/2);
		double dist = 100;
		float thetaX = (float) (Values.X_ALIGNMENT-dist*Math.cos(angle));
		float thetaY = (float) (Values.TOP_LAYER_HEIGHT_ORTH+dist*Math.sin(angle)-16);
		
		// Theta at half the incident angle
		batch.begin();
		batch.draw(imageManager.overlayThetaImage, thetaX, thetaY, 32, 32);
		batch.end();

	}
	
	/**
	 * Used both as the x start of the wavelength segment and as its distance below the top of the
	 * screen.
	 */
	float wavelengthIndent = 100f;
	
	/** Draws the wavelength. */
	public void showWaveLength() {
		float startY = Values.ORTH_SCREEN_HEIGHT-wavelengthIndent;

		// Legs are for half a wavelength: the black part and the white part each cover one half,
		// so together they span a full wavelength along the beam direction, descending to the
		// right.
		opp = 0.5f*beamManager.waveLength*(float)Math.sin(Math.toRadians(90+beamManager.outBeam.beamAngle));
		adj = 0.5f*beamManager.waveLength*(float)Math.cos(Math.toRadians(90+beamManager.outBeam.beamAngle));

		
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// Display lambda
		shapeRenderer.setColor(Color.BLACK);
		shapeRenderer.rectLine(wavelengthIndent, startY, wavelengthIndent+adj, startY-opp, 7f);
		// White portion 
		shapeRenderer.setColor(Color.WHITE);
		shapeRenderer.rectLine(wavelengthIndent+adj, startY-opp, wavelengthIndent+2*adj, startY-2*opp, 7f);
		shapeRenderer.end();
		
		batch.begin();
		// The lambda icon's corner sits where the black half meets the white half.
		batch.draw(imageManager.overlayLambdaImage, wavelengthIndent+adj, startY-opp, 32, 32);
		batch.end();

	}

}
