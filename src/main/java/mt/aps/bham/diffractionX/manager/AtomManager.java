package mt.aps.bham.diffractionX.manager;

import com.badlogic.gdx.graphics.Texture;

import mt.aps.bham.diffractionX.Values;

/**
 * Controls the physical properties of all atoms and layers required to be drawn.
 * Contains the integers required to draw every atom correctly with the scaling specified.
 */
public class AtomManager {
	
	//Values for the specific atom image selected. 32x32 image.
	public Texture texture;	
	/**
	 * Half of atomWidth (16 for 32). It is set only once in the constructor, so a later change to
	 * atomWidth does not update it.
	 */
	public float textureYAdjustment;
	public float atomWidth = 32f;
	
	//Number and initial distance between atoms.
	public int numberOfAtoms;
	/**
	 * Set by updatePositions using integer division, e.g. a distance of 150 gives 8 atoms spaced
	 * 156 apart. A distance of 0 or above 1250 makes a divisor zero and throws
	 * ArithmeticException.
	 */
	public int atomSpacing;
	public float offset = 30;
	
	//Constructor
	public AtomManager(){
		textureYAdjustment = atomWidth/2;
	}
	
	/**
	 * Only the lattice distance between atoms has a slider which therefore affects the layer.
	 * This method updates all the layer values when ever the lattice distance is changed.
	 * @param orthLatticeDistance original value of the lattice distance in orthographic coordinates.
	 */
	public void updatePositions(int orthLatticeDistance){		
		//Calculate the number of atoms for the canvasWidth, rounding down to a whole integer value.
		numberOfAtoms = Values.ORTH_SCREEN_WIDTH/orthLatticeDistance ;
		
		//Calculates the intial distance between each atom in a layer
		atomSpacing = Values.ORTH_SCREEN_WIDTH/numberOfAtoms;
	}	
}
