package mt.aps.bham.diffractionX;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import mt.aps.bham.diffractionX.controller.SimulationController;
import mt.aps.bham.diffractionX.loader.Assets;
import mt.aps.bham.diffractionX.simulation.Simulation;
import mt.aps.bham.diffractionX.simulation.SimulationContent;

/**
 * Runs the program as Main joins it, with no display and no sound card: the headless backend
 * gives Gdx.app and Gdx.files, a stand-in GL lets SpriteBatch and ShapeRenderer build, and
 * stand-ins for the screen, input, browser and sound record what the program asks of them.
 */
public abstract class SimulationHarness {

    /** Heights given to glScissor, in the order the beams were masked. */
    protected static final List<Integer> scissorHeights = new ArrayList<>();
    protected static final Touches input = new Touches();

    protected Main main;
    protected Simulation simulation;
    protected SimulationContent content;
    protected SimulationController controller;
    protected Sound tapSound;
    protected Net net;

    static {
        new HeadlessApplication(new ApplicationAdapter() {});
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        Answer<Void> succeed = call -> {
            ((IntBuffer) call.getArgument(2)).put(0, 1);
            return null;
        };
        doAnswer(succeed).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(succeed).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        doAnswer(call -> scissorHeights.add(call.getArgument(1))).when(gl).glScissor(anyInt(), anyInt(), anyInt(), anyInt());
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
        when(graphics.getWidth()).thenReturn(Values.ORTH_SCREEN_WIDTH);
        when(graphics.getHeight()).thenReturn(Values.ORTH_SCREEN_HEIGHT);
        when(graphics.getDeltaTime()).thenReturn(Values.ANIMATION_SPEED);
        Gdx.graphics = graphics;
        Gdx.input = input;
    }

    /** Starts the program afresh and dismisses the gesture overlay with a first tap. */
    @BeforeEach
    void startProgram() throws Exception {
        load();
        tap(1000, 700);
    }

    /** Resets the program's statics, then runs Main from create until the Simulation is built. */
    protected void load() throws Exception {
        Togglables.afterSplashWait = true;
        Togglables.showVariables = true;
        Togglables.showMiddleLayer = false;
        Togglables.showMovable = false;
        Togglables.showUnitCell = false;
        Togglables.showLayersBelow = false;
        Togglables.showExtraAtoms = false;
        Togglables.showTab1 = false;
        Togglables.showTab2 = false;
        Togglables.showConstructive = false;
        Togglables.showHelp = false;
        clearAssets();
        tapSound = mock(Sound.class);
        Audio audio = mock(Audio.class);
        when(audio.newSound(any())).thenReturn(tapSound);
        Gdx.audio = audio;
        net = mock(Net.class);
        Gdx.net = net;
        input.release();

        main = new Main();
        main.create();
        while (get(main, "simulationScreen") == null) {
            main.render();
        }
        simulation = get(main, "simulationScreen");
        content = get(simulation, "content");
        controller = get(simulation, "controller");
    }

    /** Empties the statics of Assets, as a fresh start finds them. */
    protected static void clearAssets() throws IllegalAccessException {
        for (Field field : Assets.class.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                field.set(null, null);
            }
        }
    }

    /** One frame in which the first pointer comes down at world (x, y). */
    protected void tap(int x, int y) {
        input.press(true, x, y);
        main.render();
        input.release();
    }

    /** World points inside the tabs, the buttons of the opened tabs and the corner buttons. */
    protected static final int[] TAB1 = {1240, 600}, TAB1_OPENED = {610, 600}, TAB2 = {1240, 350}, TAB2_OPENED = {610, 350};
    protected static final int[] LABELS = {689, 249}, UNIT_CELL = {689, 156}, SNAP = {689, 63};
    protected static final int[] MIDDLE = {689, 528}, MOVABLE = {689, 249};
    protected static final int[] HELP = {1186, 48}, GESTURE = {1101, 48}, WIKI = {997, 594};

    protected void tap(int[] point) {
        tap(point[0], point[1]);
    }

    protected Object tabRenderer() throws ReflectiveOperationException {
        return get(get(simulation, "renderer"), "tabRenderer");
    }

    protected float shownN() throws ReflectiveOperationException {
        return get(tabRenderer(), "n");
    }

    /** One frame with the pointers held at world (x1, y1, x2, y2, ...), none of them new. */
    protected void drag(int... xy) {
        input.press(false, xy);
        main.render();
        input.release();
    }

    protected void frame() {
        main.render();
    }

    @SuppressWarnings("unchecked")
    protected static <T> T get(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Pointers in world units, handed on as screen coordinates (y down). */
    protected static class Touches extends MockInput {
        private int[] xy = {};
        private boolean justTouched;

        void press(boolean isNew, int... worldXY) {
            justTouched = isNew;
            xy = worldXY.clone();
            for (int i = 1; i < xy.length; i += 2) {
                xy[i] = Values.ORTH_SCREEN_HEIGHT - xy[i];
            }
        }

        void release() {
            press(false);
        }

        @Override
        public boolean isTouched() {
            return isTouched(0);
        }

        @Override
        public boolean isTouched(int pointer) {
            return 2 * pointer < xy.length;
        }

        @Override
        public boolean justTouched() {
            return justTouched;
        }

        @Override
        public int getX() {
            return getX(0);
        }

        @Override
        public int getY() {
            return getY(0);
        }

        @Override
        public int getX(int pointer) {
            return xy[2 * pointer];
        }

        @Override
        public int getY(int pointer) {
            return xy[2 * pointer + 1];
        }
    }
}
