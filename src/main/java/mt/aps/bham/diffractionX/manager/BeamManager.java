package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

import mt.aps.bham.diffractionX.Values;

/**
 * BeamManager class to store all beam details such as the incoming (Beam) Object.
 *
 */
public class BeamManager {
	
	private AnimationManager animationManager;
	
	public Beam inBeam;
	public Beam outBeam;	
	
	public float waveLength;
	public float beamHeight;
	public float beamOrder;
	public float yOrigin;
	public float yPosition;
	
	public float scaleFactorX;
	public float scaleFactorY;
	
	/**
	 * Constructor to create the new beams and setup their required properties.
	 * @param animationManager The animation manager that contains the current animations.
	 * @param currentPos The current screen position of the mouse press.
	 */
	public BeamManager(AnimationManager animationManager, Vector3 currentPos){
		this.animationManager = animationManager;
		// The caller's position is replaced, so both beams always start at the angle for the point
		// (0, 750).
		currentPos = new Vector3();
		currentPos.x = 0;
		currentPos.y = Values.ORTH_SCREEN_HEIGHT;
		waveLength = 80;
		// Depends on waveLength, so it must follow it. With 80: height 2560, yOrigin 1280 - 80 =
		// 1200, yPosition 300 - 1200 = -900.
		beamHeight = getBeamHeight();
		yOrigin = beamHeight/2 - waveLength;
		yPosition = Values.TOP_LAYER_HEIGHT_ORTH - yOrigin;
		scaleFactorY = Values.XRAY_Y_SCALE;
		// The incoming beam's X scale stays 20; the outgoing scale of 1 is later replaced through
		// updateBeamWidth.
		inBeam = new Beam(animationManager.blackInCurrentFrame, animationManager.whiteInCurrentFrame, calcAngle(currentPos), Values.IN_BEAM_SCALE_FACTOR);
		outBeam = new Beam(animationManager.blackInCurrentFrame, animationManager.whiteInCurrentFrame, -calcAngle(currentPos), Values.XRAY_X_SCALE);
	}

	/**
	 * Updates all of the animation frames stored within the beam by calling the 
	 * AnimationManager.updateFrames() method.
	 * This method also updates the frames of the incoming and outgoing beam.
	 */
	public void updateFrames(){
		// The animation must advance before the beams copy its current frames.
		animationManager.updateFrames();
		inBeam.updateInFrames(animationManager);
		outBeam.updateOutFrames(animationManager);
	}
	
	/**
	 * Updates the angle of the incoming and outgoing beam which is dependent on the 
	 * location of the last user touch.
	 * @param currentPos The current mouse press co-ordinates
	 */
	public void updateAngle(Vector3 currentPos){
		inBeam.beamAngle = calcAngle(currentPos);
		outBeam.beamAngle = -calcAngle(currentPos);
	}
	
	/**
	 * The width of the outgoing Beam changes depending on the lattice spacing.
	 * This requires the scaling to be changed for the outgoing beam to reflect the width changes.
	 * Therefore this updates the outgoing beam scaleFactor to the provided value.
	 * @param scaleFactor the new X scale factor of the outgoing beam.
	 */
	public void updateBeamWidth(float scaleFactor){
		outBeam.scaleFactorX = scaleFactor;
	}
		
	/**
	 * If the y-position of the beams is changed then it also effects the y-origin of the
	 * beams. This sets the beam y-origin.
	 * 
	 */
	public void updateYOrigin(){
		// Reads beamHeight, so after a wavelength change call updateBeamHeight first, then this,
		// then updateYPosition.
		yOrigin = beamHeight/2 - waveLength;
		Gdx.app.log("TOUCH", "beamHeight: "+ beamHeight);
		Gdx.app.log("TOUCH", "waveLength: "+ waveLength);
		Gdx.app.log("TOUCH", "yOrigin: "+ yOrigin);

	}
	
	/**
	 * If the yOrigin of the beams are changed then it also effects beams y-position. 
	 * This sets the beams y-position.
	 */
	public void updateYPosition(){
		yPosition =	Values.TOP_LAYER_HEIGHT_ORTH - yOrigin;
	}
	
	/**
	 * Sets the wavelength of the beam(s) if it lies between 60 and 240 (exclusive).
	 * @param newWavelength the new wavelength of the beam(s).
	 */
	public void updateWavelength(int newWavelength){
		// Both bounds are exclusive, so 60 and 240 are rejected. Rejected values are dropped
		// without notice.
		if(newWavelength < 240 && newWavelength > Values.MIN_WAVELENGTH){
			waveLength = newWavelength;
		}
	}
	
	/**
	 * Updates the beam height to the correct value depending on its wavelength.
	 */
	public void updateBeamHeight(){
		beamHeight = getBeamHeight();
	}	

	/**
	 * Takes the current position of the touch and calculates the angle from the 
	 * normal of the incoming beam.
	 * Take the atan of the ratio between the horizontal offset of the current touch
	 * and the vertical difference from the lattice position to the current touch position.
	 * @param currentPos The current screen positions.
	 * @return The angle in degrees from the normal to the surface
	 */
	public float calcAngle(Vector3 currentPos){
		// The angle is zero at x = 468 (443 + 25) and measured from y = 300. For example, (568,
		// 400) gives atan(1), which is -45. At y = 300 the float ratio is infinite, giving ±90, or
		// NaN when x is also 468.
		return (float) -Math.toDegrees(Math.atan(((currentPos.x - Values.X_ALIGNMENT - Values.RAY_X_ORIGIN)/
												  (currentPos.y - Values.TOP_LAYER_HEIGHT_ORTH))));
	}
	
	/**
	 * Calculates the height of the beam in pixels.
	 * @return the beam height in pixels.
	 */
	public float getBeamHeight(){
	
		// 32 pixels per wavelength unit, e.g. 80 gives 2560.
		return  waveLength * 32f;
	}
}
