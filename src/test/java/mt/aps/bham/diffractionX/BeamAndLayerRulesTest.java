/*
 * Tests the rules of BeamManager, LayerManager, Slider and SimulationContent by calling their
 * methods on the content that the harness builds for each test; only one test also taps buttons.
 * Every test starts from the fresh defaults that the asserts rely on: a lattice spacing of 150 and
 * a wavelength of 80.
 */
package mt.aps.bham.diffractionX;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Vector3;

import mt.aps.bham.diffractionX.manager.BeamManager;
import mt.aps.bham.diffractionX.manager.LayerManager;
import mt.aps.bham.diffractionX.manager.Slider;

/** The rules of the beams, layers and sliders that the jobs rest on. */
class BeamAndLayerRulesTest extends SimulationHarness {

    @Test
    void angleIsZeroAboveTheImpactPointPositiveToItsLeftNegativeToItsRight() {
        BeamManager beams = content.beamManager;
        // A point directly above x 468 gives 0, and points 100 units to either side at the same
        // height give +45 and -45, so the sign tells left from right.
        assertEquals(0, beams.calcAngle(new Vector3(468, 400, 0)), 1e-6);
        assertEquals(45, beams.calcAngle(new Vector3(368, 400, 0)), 1e-4);
        assertEquals(-45, beams.calcAngle(new Vector3(568, 400, 0)), 1e-4);
    }

    @Test
    void latticeSpacingOf300OrMoreIsDropped() {
        LayerManager layers = content.layerManager;
        // 300 is refused and the default 150 stays, while 299 is kept.
        layers.updateLatticeSpacing(300);
        assertEquals(150, layers.orthLatticeDistance);
        layers.updateLatticeSpacing(299);
        assertEquals(299, layers.orthLatticeDistance);
    }

    @Test
    void wavelengthIsKeptOnlyStrictlyBetween60And240() {
        BeamManager beams = content.beamManager;
        // Both bounds and the values outside them leave the wavelength at its default 80.
        for (int dropped : new int[] {60, 240, 20, 500}) {
            beams.updateWavelength(dropped);
            assertEquals(80, beams.waveLength);
        }
        beams.updateWavelength(61);
        assertEquals(61, beams.waveLength);
        beams.updateWavelength(239);
        assertEquals(239, beams.waveLength);
    }

    @Test
    void outgoingDisplacementOfAnExactMultipleIsAWholeWavelength() {
        LayerManager layers = content.layerManager;
        // With a wavelength of 80, 160 gives 80 rather than 0, and 200 gives the remainder 40.
        assertEquals(80, layers.calcOutGoingDisplacement(160));
        assertEquals(40, layers.calcOutGoingDisplacement(200));
    }

    @Test
    void atomsOverlapOnlyWithinFiveUnitsOfTheLowerLayer() {
        LayerManager layers = content.layerManager;
        // A spacing of 100 puts the lower layer at 300 - 100 = 200. 198 lies within 5 of it, while
        // 205 and 195 lie exactly 5 away and do not count, so the bound is strict.
        layers.updateLatticeSpacing(100);
        layers.updateMovableLayerHeight(198);
        assertTrue(content.areAtomsOverlapping());
        layers.updateMovableLayerHeight(205);
        assertFalse(content.areAtomsOverlapping());
        layers.updateMovableLayerHeight(195);
        assertFalse(content.areAtomsOverlapping());
    }

    @Test
    void narrowerSpacingLiftsTheMovableLayerOutOfTheLowerLayerOnlyWhileItShows() {
        LayerManager layers = content.layerManager;
        // The movable layer is hidden, so 160 stays below the lower layer at 200. Once it shows, a
        // spacing of 90 puts the lower layer at 210 and lifts the layer to that height.
        layers.updateMovableLayerHeight(160);
        layers.updateLatticeSpacing(100);
        assertEquals(160, layers.orthMoveableLayerHeight);
        tap(TAB2);
        tap(MOVABLE);
        layers.updateLatticeSpacing(150);
        layers.updateLatticeSpacing(90);
        assertEquals(210, layers.orthMoveableLayerHeight);
    }

    @Test
    void sliderScalesByTheDongleFractionTruncatedAndPlacesTheDongleFromAValue() {
        Slider slider = content.sliderManager.latticeDistanceSlider;
        // The track is 416 units wide. A quarter of it gives 250 × 0.25 = 62.5, truncated to 62,
        // and a value of 150 out of 300 places the dongle at 729 + 208 = 937.
        assertEquals(729, slider.xLeftBoundary);
        assertEquals(1145, slider.xRightBoundary);
        slider.dongleXPos = 729;
        assertEquals(0, slider.calcChange(250));
        slider.dongleXPos = 729 + 104;
        assertEquals(62, slider.calcChange(250));
        slider.dongleXPos = 1145;
        assertEquals(250, slider.calcChange(250));
        slider.updateDongle(150, 300);
        assertEquals(937, slider.dongleXPos);
    }
}
