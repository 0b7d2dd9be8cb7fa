/*
 * Tests checkIfInBounds by calling it directly, and tests the button rules by tapping world points
 * through Main. The mocked tap sound from the harness counts each click.
 */
package mt.aps.bham.diffractionX;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import mt.aps.bham.diffractionX.loader.Assets;
import mt.aps.bham.diffractionX.manager.ButtonManager;

/** The touch rules of SimulationController and the button rules of ButtonManager. */
class ControllerRulesTest extends SimulationHarness {

    @Test
    void boundsAreExclusiveAndOnlyAPressClicks() {
        // Each point lies exactly on one edge of the box from x 10 to 50 and y 20 to 40, with its
        // other coordinate inside, so none of them may count as inside.
        float[][] edges = {{10, 30}, {50, 30}, {30, 20}, {30, 40}};
        for (float[] edge : edges) {
            controller.touchPos.set(edge[0], edge[1], 0);
            assertFalse(controller.checkIfInBounds(20, 40, 10, 50, true));
        }
        // A point one unit inside the corner counts as inside. Only the call that passes true
        // plays the sound at volume 0.1.
        controller.touchPos.set(11, 39, 0);
        assertTrue(controller.checkIfInBounds(20, 40, 10, 50, false));
        verify(tapSound, never()).play(0.1f);
        assertTrue(controller.checkIfInBounds(20, 40, 10, 50, true));
        verify(tapSound).play(0.1f);
    }

    @Test
    void aPinchBetweenTheTwoBandsChangesNothing() {
        // The two pointers at y 345 sit between the spacing pinch band lower down and the
        // wavelength pinch band higher up, so both stay at their defaults.
        drag(100, 345, 600, 345);
        assertEquals(150, content.layerManager.orthLatticeDistance);
        assertEquals(80, content.beamManager.waveLength);
    }

    @Test
    void gestureButtonIsIgnoredWhileATabIsOpenYetStillClicks() {
        // Both the tab tap and the gesture tap click, yet the overlay stays off while the tab is
        // open.
        tap(TAB1);
        tap(GESTURE);
        assertFalse(Togglables.afterSplashWait);
        verify(tapSound, times(2)).play(0.1f);
    }

    @Test
    void wikiButtonIsIgnoredWhileHelpIsClosed() {
        // Opening the article depends on the help dialog showing.
        tap(WIKI);
        verify(net, never()).openURI(any());
    }

    /**
     * The middle layer and the movable layer exclude each other, and the button state follows the
     * flag.
     */
    @Test
    void middleLayerIsClearedByTheMovableLayer() {
        ButtonManager buttons = content.buttonManager;
        tap(TAB2);
        tap(MIDDLE);
        tap(MOVABLE);
        assertTrue(Togglables.showMovable);
        assertFalse(Togglables.showMiddleLayer);
        assertFalse(buttons.tab2Buttons[0].isOn);
    }

    /**
     * Switching the movable layer on also clears the unit cell and the snap. While it shows, their
     * buttons keep the disabled texture and ignore taps.
     */
    @Test
    void movableLayerClearsTheUnitCellAndTheSnapAndIgnoresTheirButtons() {
        ButtonManager buttons = content.buttonManager;
        tap(TAB1);
        tap(UNIT_CELL);
        tap(SNAP);
        tap(TAB1_OPENED);
        tap(TAB2);
        tap(MOVABLE);
        assertFalse(Togglables.showUnitCell);
        assertFalse(buttons.tab1Buttons[1].isOn);
        assertFalse(Togglables.showConstructive);
        tap(TAB2_OPENED);
        tap(TAB1);
        tap(UNIT_CELL);
        tap(SNAP);
        assertFalse(Togglables.showUnitCell);
        assertFalse(buttons.tab1Buttons[1].isOn);
        assertEquals(Assets.disabledTexture, buttons.tab1Buttons[1].currentTexture);
        assertFalse(Togglables.showConstructive);
    }


    @Test
    void sliderSwitchesTheSnapOff() {
        tap(TAB1);
        tap(SNAP);
        drag(937, 310);
        assertFalse(Togglables.showConstructive);
        assertFalse(content.buttonManager.tab1Buttons[2].isOn);
    }
}
