package mt.aps.bham.diffractionX;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Color;

/** The n that the explanation tab shows, and the snap to constructive interference. */
class BraggsLawRulesTest extends SimulationHarness {

    private void openTab1WithTheMiddleLayer() {
        tap(TAB2);
        tap(MIDDLE);
        tap(TAB2_OPENED);
        tap(TAB1);
    }

    @Test
    void middleLayerAsksForAnEvenN() throws Exception {
        openTab1WithTheMiddleLayer();
        drag(168, 700);
        assertEquals(3.0f, shownN());
        assertEquals(Color.RED, get(tabRenderer(), "nColour"));
        assertEquals("(n is not an even integer)", get(tabRenderer(), "nStatus"));
        content.layerManager.updateLatticeSpacing(200);
        frame();
        assertEquals(4.0f, shownN());
        assertEquals(Color.GREEN, get(tabRenderer(), "nColour"));
        assertEquals("(n is an even integer)", get(tabRenderer(), "nStatus"));
    }

    @Test
    void snapWithTheMiddleLayerGoesToTheNearestEvenN() throws Exception {
        openTab1WithTheMiddleLayer();
        tap(SNAP);
        // n was 2.6, so it snaps to 2: sin(theta) = 2 x 80 / (2 x 150).
        assertEquals(90 - Math.toDegrees(Math.asin(160 / 300.0)), content.beamManager.inBeam.beamAngle, 1e-3);
        frame();
        assertEquals(2.0f, shownN());
        // Taking the middle layer away switches the snap off with its button.
        tap(TAB1_OPENED);
        tap(TAB2);
        tap(MIDDLE);
        assertFalse(Togglables.showConstructive);
    }

    @Test
    void snapBacksOffWhereAsinWouldExceedOne() {
        tap(TAB1);
        drag(468, 700);
        // n is 3.75 and would round to 4, but 4 x 80 > 2 x 150, so it snaps to 3.
        tap(SNAP);
        assertEquals(90 - Math.toDegrees(Math.asin(0.8)), content.beamManager.inBeam.beamAngle, 1e-3);
        // With the middle layer, n = 3 would round to 4, so it backs off to the even 2.
        tap(TAB1_OPENED);
        openTab1WithTheMiddleLayer();
        drag(168, 700);
        tap(SNAP);
        assertEquals(90 - Math.toDegrees(Math.asin(160 / 300.0)), content.beamManager.inBeam.beamAngle, 1e-3);
    }
}
