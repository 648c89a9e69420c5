/*
 * Checks the well story engine's gestures by jumping to a stage with setStage and calling the
 * input methods with raw coordinates. The shared listener finishes every line at once and ignores
 * saving, colour picks and sound, so stage changes come from the engine's timers and these calls.
 * run steps for a fixed time without checking the stage.
 */
package com.renriren.story.jingdizhiwa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The well's rules: the frog swims only in the water and climbs out after a good swim; the
 * turtle is helped only by a drag to the left; the sky is looked at only by dragging upward.
 */
public class JingDiStoryEngineTest {
    /** A listener whose lines end at once. */
    private static final JingDiStoryEngine.EngineListener LISTENER = new JingDiStoryEngine.EngineListener() {
        @Override public void onSaveRequested() { }
        @Override public boolean isLineFinished(JingDiCopy.Line line) { return true; }
        @Override public void onColorPicked(String name) { }
        @Override public void onLine(JingDiCopy.Line line) { }
        @Override public void onCue(JingDiStoryEngine.Cue cue) { }
        @Override public void onMusic(JingDiStoryEngine.Music music) { }
    };

    private static void run(JingDiStoryEngine engine, float seconds) {
        for (float t = 0f; t < seconds; t += 0.05f) engine.update(0.05f);
    }

    @Test
    public void theFrogSwimsInTheWaterUntilItClimbsOutAndTheTurtleIsPulledLeft() {
        JingDiStoryEngine engine = new JingDiStoryEngine(LISTENER);
        engine.setStage(JingDiStoryEngine.Stage.WELL_SWIM);
        engine.swimTo(140f, 300f);
        // A swim toward y 300 leaves the frog's y at 600 rather than 300.
        assertEquals(600f, engine.frog.posY, 0f);
        engine.swimTo(200f, 640f);
        // A move to (200, 640) does not yet make the frog jump, while the move to (320, 700) does.
        assertFalse(engine.swimJumped);
        engine.swimTo(320f, 700f);
        assertTrue(engine.swimJumped);
        run(engine, 1f);
        assertEquals(JingDiStoryEngine.Stage.WELL_HOLE, engine.stage);

        // A tap at (90, 433) during WELL_HOLE leads to PROUD within a second.
        engine.tapAt(90f, 433f);
        run(engine, 1f);
        assertEquals(JingDiStoryEngine.Stage.PROUD, engine.stage);

        engine.setStage(JingDiStoryEngine.Stage.TURTLE_TRY);
        // A pull to x 400 keeps TURTLE_TRY, while a pull to x 235 reaches LOOK_SKY within 1.5
        // seconds.
        engine.pullTurtle(400f);
        run(engine, 0.5f);
        assertEquals(JingDiStoryEngine.Stage.TURTLE_TRY, engine.stage);
        engine.pullTurtle(235f);
        run(engine, 1.5f);
        assertEquals(JingDiStoryEngine.Stage.LOOK_SKY, engine.stage);

        // A drag of +100 followed by one of -100 leaves LOOK_SKY in place; a second -100 drag
        // moves to DREAM_START.
        engine.dragSky(100f);
        engine.dragSky(-100f);
        run(engine, 0.1f);
        assertEquals(JingDiStoryEngine.Stage.LOOK_SKY, engine.stage);
        engine.dragSky(-100f);
        run(engine, 0.1f);
        assertEquals(JingDiStoryEngine.Stage.DREAM_START, engine.stage);
    }
}
