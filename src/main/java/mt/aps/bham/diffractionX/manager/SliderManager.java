/*
 * Builds the lattice-distance and wavelength sliders, both at the UI column and stacked by
 * multiples of a 62-unit subdivision.
 */
package mt.aps.bham.diffractionX.manager;

import mt.aps.bham.diffractionX.Values;

public class SliderManager {
	
	private int sliderTabSubDivisions = 62;
	private int latticeTabPlacement = 7;
	private int wavelengthTabPlacement = 5;
	private int sliderPixelHeight = 4;
	private int sliderPixelWidth = 416;
	private int latticeMinValue = 64;
	private int wavelengthMinValue = 20;
	
	public Slider latticeDistanceSlider;
	public Slider wavelengthSlider;
	
	//Constructor
	public SliderManager(){		
		// The lattice slider sits at y = 7*62 = 434 and the wavelength slider at 5*62 = 310, each
		// with a track 416 units wide.
		this.latticeDistanceSlider = new Slider(Values.X_COORD_UI, latticeTabPlacement*sliderTabSubDivisions,
						sliderPixelWidth, sliderPixelHeight,
						latticeMinValue);
		this.wavelengthSlider = new Slider(Values.X_COORD_UI, wavelengthTabPlacement*sliderTabSubDivisions,
						sliderPixelWidth, sliderPixelHeight,
						wavelengthMinValue);
		
	}

}
