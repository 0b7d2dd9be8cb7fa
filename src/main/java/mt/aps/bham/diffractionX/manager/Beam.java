package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Beam class to store all of the beam properties relating to a specific beam.
 * Beam creation is done by the BeamManager class.
 */
public class Beam {

	//TextureRegions to store the current animation frames for the beam.
	public TextureRegion currentBlackFrame;		
	public TextureRegion currentWhiteFrame;
	
	/**
	 * In degrees from the surface normal; the outgoing beam holds the negated incoming angle.
	 */
	public float beamAngle;
	
	//X Scale factors for each beam specifically.
	public float scaleFactorX;

	/**
	 * Constructor to update the animations contained within the beam.
	 * 
	 * @param currentBlackFrame TextureRegion containing the bottom half of the beam e.g Incoming beam.
	 * @param currentWhiteFrame TextureRegion containing the top half of the beam.
	 * @param beamAngle Angle of the beam with respect to the normal to the surface.
	 * @param scaleFactor X scale factor of the beam.
	 */
	public Beam(TextureRegion currentBlackFrame, TextureRegion currentWhiteFrame, float beamAngle, float scaleFactor){
		// The frames passed in are null until AnimationManager.updateFrames has run at least once.
		this.currentBlackFrame = currentBlackFrame;
		this.currentWhiteFrame = currentWhiteFrame;
		this.beamAngle = beamAngle;
		this.scaleFactorX = scaleFactor;
	}
	
	/**
	 * Selects the next frame for the incoming beam.
	 * @param animationManager Current Animation Manager.
	 */
	public void updateInFrames(AnimationManager animationManager){
		// Copies references to the shared current frames, so AnimationManager.updateFrames must
		// run first in the same tick, or the previous frame is shown.
		currentBlackFrame = animationManager.blackInCurrentFrame;
		currentWhiteFrame = animationManager.whiteInCurrentFrame;
	}
	
	/**
	 * Selects the next frame for the outgoing beam.
	 * @param animationManager Current Animation Manager.
	 */
	public void updateOutFrames(AnimationManager animationManager){
		// The outgoing beam uses the reflected sheets, so a beam built with incoming frames
		// switches on its first update.
		currentBlackFrame = animationManager.blackOutCurrentFrame;
		currentWhiteFrame = animationManager.whiteOutCurrentFrame;
	}
	
}
