package mt.aps.bham.diffractionX.manager;

import mt.aps.bham.diffractionX.Togglables;
import mt.aps.bham.diffractionX.Values;

/**
 * Class to store and update all layer specific variables.
 * This can be initialised from any class that requires access to storing layer position/details.
 */
public class LayerManager {
	
	private BeamManager beamManager;
	
	public int orthLatticeDistance;
	public int latticeDistance;
	public int topLayerHeight; 						//Bottom edge of the highest layer (In screen units - pixels).
	public int orthMoveableLayerHeight;
	public int moveableLayerHeight;

	public float incomingDisplacement;
	public float incomingUpperMovableDisplacement;
	public float incomingLowerMovableDisplacement;
	public float incomingUpperMiddleDisplacement;
	public float incomingLowerMiddleDisplacement;
	
	public float outgoingDisplacement;
	public float outgoingUpperMovableDisplacement;
	public float outgoingLowerMovableDisplacement;
	public float outgoingUpperMiddleDisplacement;
	public float outgoingLowerMiddleDisplacement;
	
	
	public LayerManager(BeamManager beamManager){	
		
		this.beamManager = beamManager;
		
		//Set default layer variables
		this.orthLatticeDistance = 150;
		// Multiplies before dividing in integers, e.g. with a screen height of 1500, 150 becomes
		// 300.
		this.latticeDistance = convertFromOrth(orthLatticeDistance);
		this.topLayerHeight = convertFromOrth(Values.TOP_LAYER_HEIGHT_ORTH);
		// The movable layer starts half a lattice distance below the top layer at 300: 300 - 75 =
		// 225.
		this.orthMoveableLayerHeight = Values.TOP_LAYER_HEIGHT_ORTH-orthLatticeDistance/2;
		this.moveableLayerHeight = convertFromOrth(orthMoveableLayerHeight);
		// 1.5 * 150 / 50 = 4.5. updateLatticeSpacing does not rescale the beam.
		beamManager.updateBeamWidth(calcBeamOutWidthMultiplier());
		
		// Reads beamManager.inBeam, so the BeamManager must already hold its beams.
		this.updateDisplacements();
		
	}

	/**
	 * Sets the position of the lowest layer depending on the orthographic lattice distance.
	 * @param newSpacing the lattice spacing in orthographic coordinate
	 */
	public void updateLatticeSpacing(int newSpacing){
		
		//Only update the lattice spacing if it is less than 300nm.
		if(newSpacing < 300){
			// Only an upper bound is checked; values of 300 or more are dropped without notice.
			this.orthLatticeDistance = newSpacing;
			this.latticeDistance = convertFromOrth(orthLatticeDistance);
			this.updateDisplacements();
			
			//If you want to show a movable layer and the layer is moved into an illegal position then the layer is moved.
			if((Togglables.showMovable) && (Values.TOP_LAYER_HEIGHT_ORTH - orthLatticeDistance > orthMoveableLayerHeight)){
				updateMovableLayerHeight(Values.TOP_LAYER_HEIGHT_ORTH - orthLatticeDistance);
			}
		}
	}

	/**
	 * Sets the movableLayerHeight to the provided height in orthographic coordinates
	 * and recalculates the movable displacements.
	 * @param newHeight New layer height in orthographic co-ordinates.
	 */
	public void updateMovableLayerHeight(float newHeight){
	
		// Rounded to a whole orthographic unit.
		orthMoveableLayerHeight = Math.round(newHeight);
		moveableLayerHeight = convertFromOrth(orthMoveableLayerHeight);
		
		// Only the movable displacements are recalculated here.
		this.calcMovableDisplacement();
	}
	
	
	/**
	 * Updates all of the displacement variables.
	 */
	public void updateDisplacements(){
		// All three read the incoming beam angle, so call this again after
		// BeamManager.updateAngle.
		this.calcDisplacement();
		this.calcMovableDisplacement();
		this.calcMiddleDisplacement();
	}
	
	/**
	 * Calculates the incoming and outgoing displacement 
	 * for the bottom most layer of atoms.
	 */
	public void calcDisplacement(){
		incomingDisplacement = calcIncomingDisplacement(orthLatticeDistance);
		outgoingDisplacement = calcOutGoingDisplacement(incomingDisplacement);
	}
	
	/**
	 * Calculates the incoming and outgoing displacement for all middle layers of atoms.
	 */
	public void calcMiddleDisplacement(){
		// Integer division, e.g. a distance of 151 gives 75 and 226.
		incomingUpperMiddleDisplacement = calcIncomingDisplacement(orthLatticeDistance/2);
		outgoingUpperMiddleDisplacement = calcOutGoingDisplacement(incomingUpperMiddleDisplacement);
		
		incomingLowerMiddleDisplacement = calcIncomingDisplacement(3*orthLatticeDistance/2);
		outgoingLowerMiddleDisplacement = calcOutGoingDisplacement(incomingLowerMiddleDisplacement);
	}
	
	/**
	 * Calculates the incoming and outgoing displacement for moveable layers of atoms.
	 */
	public void calcMovableDisplacement(){
		// The distance below the top layer; the lower movable layer is one lattice distance
		// further down.
		incomingUpperMovableDisplacement = calcIncomingDisplacement(Values.TOP_LAYER_HEIGHT_ORTH-orthMoveableLayerHeight);
		outgoingUpperMovableDisplacement = calcOutGoingDisplacement(incomingUpperMovableDisplacement);

		incomingLowerMovableDisplacement = calcIncomingDisplacement(Values.TOP_LAYER_HEIGHT_ORTH-orthMoveableLayerHeight + orthLatticeDistance);
		outgoingLowerMovableDisplacement = calcOutGoingDisplacement(incomingLowerMovableDisplacement);

	}
	
	/**
	 * Calculates the incoming displacement given the length along the y-axis from the mirror for any specific layer.
	 * @param distance (in orthographic coordinates ) from the mirror to the layer.
	 * @return the incoming displacement.
	 */
	public float calcIncomingDisplacement(float distance){
		// sin(90 - angle) equals cos(angle): 0 degrees keeps the full distance, and 60 degrees
		// halves it.
		return (float) (Math.sin(Math.toRadians(90-beamManager.inBeam.beamAngle))*distance);
	}
	
	/**
	 * Calculates the outgoing displacement given the incoming displacement.
	 * @param incomingDisplacement The wave pulses incoming displacement.
	 * @return the outgoing displacement.
	 */
	public float calcOutGoingDisplacement(float incomingDisplacement){
		// Gives a value in (0, waveLength] for non-negative input; an exact multiple gives
		// waveLength, not 0. For example, 80 - 200 % 80 = 40.
		return (beamManager.waveLength - (incomingDisplacement % beamManager.waveLength));
	}
	
	/**
	 * Calculates the scaling for the outgoing beam
	 * @return the X scale factor of the outgoing beam.
	 */
	public float calcBeamOutWidthMultiplier(){
		// 150 gives 4.5 and 64 gives 1.92.
		return ((float)(1.5 * orthLatticeDistance)/Values.RAY_WIDTH);
	}
	
	/**
	 * Converts an orthographic height into screen height units.
	 * @param value Orthopgraphic value.
	 * @return The screen unit value.
	 */
	public int convertFromOrth(int value){
		return Values.SCREEN_HEIGHT * value/Values.ORTH_SCREEN_HEIGHT;
	}
	
}
