/*
 * Tests each job of the program through Main as a user would, using the harness's taps, drags and
 * bare frames. Each test checks the outcome in the Togglables statics, in the content's public
 * fields, and through reflection in the tab renderer. The mocks for sound and browser show what
 * the program asked of them.
 */
package mt.aps.bham.diffractionX;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Color;

import mt.aps.bham.diffractionX.loader.Assets;
import mt.aps.bham.diffractionX.manager.AnimationManager;
import mt.aps.bham.diffractionX.manager.Beam;
import mt.aps.bham.diffractionX.manager.ButtonManager;
import mt.aps.bham.diffractionX.manager.Slider;

/** One test for each job of the program, driven through Main as a user would. */
class JobsTest extends SimulationHarness {

    /** The overlay shows, and a tap that would turn the beams only dismisses it. */
    private void assertTheOverlaySwallowsATapInTheAngleRegion() {
        // The tap at (168, 700) lies in the angle region, so the unchanged beam angle shows that
        // the overlay took the tap.
        assertTrue(Togglables.afterSplashWait);
        float angle = content.beamManager.inBeam.beamAngle;
        tap(168, 700);
        assertFalse(Togglables.afterSplashWait);
        assertEquals(angle, content.beamManager.inBeam.beamAngle);
    }

    @Test
    void startShowsTheSplashWhileLoadingThenTheSimulationUnderTheGestureOverlay() throws Exception {
        // One render right after create still shows the splash, because the simulation screen is
        // null and loading is unfinished.
        Togglables.afterSplashWait = true;
        main = new Main();
        main.create();
        main.render();
        assertNull(get(main, "simulationScreen"));
        assertTrue(Assets.manager.getProgress() < 1);

        // load resets afterSplashWait to true, so the rebuilt program shows the overlay again.
        load();
        assertEquals(1, Assets.manager.getProgress());
        assertTheOverlaySwallowsATapInTheAngleRegion();
    }

    @Test
    void touchInTheAngleRegionTurnsBothBeamsAndSwitchesTheSnapOff() {
        // The outgoing beam mirrors the incoming one. The incoming displacement expected is the
        // spacing times sin 45°, that is 150 × 0.7071 ≈ 106.07.
        tap(TAB1);
        tap(SNAP);
        drag(368, 400);
        assertEquals(45, content.beamManager.inBeam.beamAngle, 1e-4);
        assertEquals(-45, content.beamManager.outBeam.beamAngle, 1e-4);
        assertEquals(150 * Math.sin(Math.toRadians(45)), content.layerManager.incomingDisplacement, 1e-3);
        assertFalse(Togglables.showConstructive);
        assertFalse(content.buttonManager.tab1Buttons[2].isOn);
    }

    @Test
    void explanationTabShowsWhetherBraggsLawHolds() throws Exception {
        // At (168, 700) the glancing angle gives sin θ = 0.8, so n = 2 × 150 × 0.8 / 80 = 3, an
        // integer shown in green.
        tap(TAB1);
        assertTrue(Togglables.showTab1);
        drag(168, 700);
        frame();
        assertEquals(3.0f, shownN());
        assertEquals(Color.GREEN, get(tabRenderer(), "nColour"));
        assertEquals("(n is an integer)", get(tabRenderer(), "nStatus"));
        // Directly above the impact point the beam angle is 0, so sin θ = 1 and n = 300 / 80 =
        // 3.75, which is not an integer and is shown in red.
        drag(468, 700);
        frame();
        assertEquals(3.75f, shownN());
        assertEquals(Color.RED, get(tabRenderer(), "nColour"));
        tap(TAB1_OPENED);
        assertFalse(Togglables.showTab1);
    }

    @Test
    void labelsButtonTogglesTheVariables() {
        tap(TAB1);
        // The labels start on after load, so the first tap turns them off.
        tap(LABELS);
        assertFalse(Togglables.showVariables);
        assertFalse(content.buttonManager.tab1Buttons[0].isOn);
        tap(LABELS);
        assertTrue(Togglables.showVariables);
        assertTrue(content.buttonManager.tab1Buttons[0].isOn);
    }

    @Test
    void unitCellButtonTogglesTheCube() {
        tap(TAB1);
        tap(UNIT_CELL);
        assertTrue(Togglables.showUnitCell);
        assertTrue(content.buttonManager.tab1Buttons[1].isOn);
        tap(UNIT_CELL);
        assertFalse(Togglables.showUnitCell);
    }

    @Test
    void snapButtonSetsTheAngleToTheNearestIntegerN() throws Exception {
        tap(TAB1);
        tap(SNAP);
        assertTrue(Togglables.showConstructive);
        // n was 2.6 at the start angle, so it snaps to 3: sin(theta) = 3 x 80 / (2 x 150).
        float theta = (float) Math.toDegrees(Math.asin(0.8));
        // θ = asin 0.8 ≈ 53.13°, so the incoming beam angle is 90 - θ ≈ 36.87 and the outgoing
        // angle is its negative.
        assertEquals(90 - theta, content.beamManager.inBeam.beamAngle, 1e-3);
        assertEquals(theta - 90, content.beamManager.outBeam.beamAngle, 1e-3);
        frame();
        assertEquals(3.0f, shownN());
    }

    @Test
    void latticeSpacingSliderSetsTheSpacing() {
        // A drag to 833 is 104 units from the left boundary, so the change is 62 and the spacing
        // is 50 + 62 = 112. The scale factor is then 1.5 × 112 / 50 = 3.36, and the atom count is
        // 1250 / 112 = 11 by integer division.
        tap(TAB1);
        Slider slider = content.sliderManager.latticeDistanceSlider;
        drag(833, 434);
        assertEquals(833, slider.dongleXPos, 1e-3);
        assertEquals(50 + 62, content.layerManager.orthLatticeDistance);
        assertEquals(1.5f * 112 / 50, content.beamManager.outBeam.scaleFactorX, 1e-5);
        assertEquals(1250 / 112, content.atomManager.numberOfAtoms);
    }

    @Test
    void wavelengthSliderSetsTheWavelength() {
        tap(TAB1);
        // Halfway along a 416 track gives 60 + 90 = 150. The beam height is 4800, the origin is
        // 150 × 16 - 150 = 2250, and the y position is 300 - 2250 = -1950.
        drag(937, 310);
        assertEquals(150, content.beamManager.waveLength);
        assertEquals(150 * 32, content.beamManager.beamHeight);
        assertEquals(150 * 16 - 150, content.beamManager.yOrigin);
        assertEquals(300 - (150 * 16 - 150), content.beamManager.yPosition);
    }

    @Test
    void settingsTabOpensAloneAndCloses() {
        // While tab 2 is open, a tap on tab 1 does not open it, so only one tab shows at a time.
        tap(TAB2);
        assertTrue(Togglables.showTab2);
        tap(TAB1);
        assertFalse(Togglables.showTab1);
        tap(TAB2_OPENED);
        assertFalse(Togglables.showTab2);
    }

    @Test
    void middleLayerButtonReplacesTheMovableLayer() {
        // With the middle layer in place of the movable one, the unit cell and snap buttons become
        // active again.
        ButtonManager buttons = content.buttonManager;
        tap(TAB2);
        tap(MOVABLE);
        tap(MIDDLE);
        assertTrue(Togglables.showMiddleLayer);
        assertTrue(buttons.tab2Buttons[0].isOn);
        assertFalse(Togglables.showMovable);
        assertFalse(buttons.tab2Buttons[1].isOn);
        assertTrue(buttons.tab1Buttons[1].isActive);
        assertTrue(buttons.tab1Buttons[2].isActive);
    }

    @Test
    void movableLayerFollowsTheDragAndShowsExtraAtomsNearTheLowerLayer() {
        ButtonManager buttons = content.buttonManager;
        // Showing the movable layer makes the unit cell and snap buttons inactive.
        tap(TAB2);
        tap(MOVABLE);
        assertTrue(Togglables.showMovable);
        assertFalse(buttons.tab1Buttons[1].isActive);
        assertFalse(buttons.tab1Buttons[2].isActive);
        // At 200 the layer is 50 above the lower layer at 150, so no extra atoms show. At 152 it
        // is within 5 of that layer, and they appear.
        drag(50, 200);
        assertEquals(200, content.layerManager.orthMoveableLayerHeight);
        assertFalse(Togglables.showExtraAtoms);
        drag(50, 152);
        assertEquals(152, content.layerManager.orthMoveableLayerHeight);
        assertTrue(Togglables.showExtraAtoms);
    }

    @Test
    void helpButtonTogglesTheDialogAndAnyOtherTapClosesIt() {
        // The tap at (300, 100) hits no button, yet it still closes the dialog.
        tap(HELP);
        assertTrue(Togglables.showHelp);
        tap(HELP);
        assertFalse(Togglables.showHelp);
        tap(HELP);
        tap(300, 100);
        assertFalse(Togglables.showHelp);
    }

    @Test
    void wikiButtonOpensTheArticleWhileHelpShows() {
        tap(HELP);
        tap(WIKI);
        verify(net).openURI(Values.wikiLink);
    }

    @Test
    void gestureButtonShowsTheOverlayAgainUntilTheNextTap() {
        // After this tap the overlay is back, and the shared helper checks that the next tap only
        // dismisses it.
        tap(GESTURE);
        assertTheOverlaySwallowsATapInTheAngleRegion();
    }

    @Test
    void pinchSetsSpacingBelowAndWavelengthAboveAndMovesTheSliders() {
        // Each pinch first switches the snap off. Pointers 260 apart at y 100 set the spacing to
        // 130, and the spacing dongle sits at 130 / 300 of the track.
        tap(TAB1);
        tap(SNAP);
        drag(100, 100, 360, 100);
        assertFalse(content.buttonManager.tab1Buttons[2].isOn);
        assertEquals(130, content.layerManager.orthLatticeDistance);
        Slider lattice = content.sliderManager.latticeDistanceSlider;
        assertEquals(lattice.xLeftBoundary + 416 * 130 / 300f, lattice.dongleXPos, 1e-3);
        tap(SNAP);
        // Pointers 500 apart at y 600 set the wavelength to 100, and the wavelength dongle sits at
        // (100 - 60) / 180 of the track.
        drag(100, 600, 600, 600);
        assertFalse(content.buttonManager.tab1Buttons[2].isOn);
        assertEquals(100, content.beamManager.waveLength);
        Slider wavelength = content.sliderManager.wavelengthSlider;
        assertEquals(wavelength.xLeftBoundary + 416 * 40 / 180f, wavelength.dongleXPos, 1e-3);
    }

    @Test
    void buttonHitsPlayTheTapSound() {
        // A tap that hits no button makes no sound, while a button tap plays the sound once.
        tap(300, 100);
        verify(tapSound, never()).play(0.1f);
        tap(HELP);
        verify(tapSound).play(0.1f);
    }

    @Test
    void beamsAnimateAndEachOutgoingBeamIsClippedAboveItsLayer() {
        // The black incoming animation has 32 key frames. The harness's frame time equals their
        // duration, so each frame moves on one key frame.
        AnimationManager animation = content.animationManager;
        assertEquals(32, animation.blackInAnimation.getKeyFrames().length);
        assertEquals(Values.ANIMATION_SPEED, animation.blackInAnimation.getFrameDuration());
        for (int i = 0; i < 5; i++) {
            frame();
        }
        Beam in = content.beamManager.inBeam;
        Object before = in.currentBlackFrame;
        // Only the scissor calls of the next frame are recorded, so the list holds one frame's
        // masks.
        scissorHeights.clear();
        frame();
        assertNotSame(before, in.currentBlackFrame);
        // The outgoing beam shares the animation manager's current frame instead of holding one of
        // its own.
        assertSame(animation.blackOutCurrentFrame, content.beamManager.outBeam.currentBlackFrame);
        // Black then white: each outgoing beam above the top layer (300) and above the lower (150).
        assertEquals(List.of(300, 150, 300, 150), scissorHeights);
    }

    @Test
    void closingTheWindowReleasesTheTapSound() throws Exception {
        // The tap sound is released on dispose.
        main.dispose();
        verify(tapSound).dispose();
        // Closing while the splash still shows ends without a fault too.
        clearAssets();
        // Assets were cleared, so this program stops after one render, while the splash is still
        // loading, and its dispose must not throw.
        main = new Main();
        main.create();
        main.render();
        main.dispose();
    }
}
