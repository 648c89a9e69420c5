/*
 * Walks the stone-and-jar story engine from finding the stone to the rescue, checking that each
 * step advances only when its input passes the engine's limits. The shared listener ignores every
 * callback and lets every line play at once, so progress depends only on update calls. After each
 * call the test reads the engine's stage, liftProgress, stoneHeld and jar fields directly.
 */
package com.renriren.story.simaguangzagang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The stone's rule: it must be lifted high enough to hold and thrown onto the jar; then the jar
 * cracks, breaks open and the water runs out before the friend is rescued.
 */
public class SiMaStoryEngineTest {
    /** A listener whose lines end at once. */
    private static final SiMaStoryEngine.StoryListener LISTENER = new SiMaStoryEngine.StoryListener() {
        @Override public void onLine(SiMaCopy.Line line) { }
        @Override public void onColorPicked(String colorName) { }
        @Override public void onMusic(SiMaStoryEngine.Music music) { }
        @Override public void onCue(SiMaStoryEngine.Cue cue) { }
        // Returning true keeps any step that waits for a line from holding the story back.
        @Override public boolean canPlayLine(SiMaCopy.Line line) { return true; }
        @Override public void onProgress() { }
    };

    private static void run(SiMaStoryEngine engine, float seconds) {
        // The second argument of update is false on every step; a run of 0.05f makes exactly one
        // step.
        for (float t = 0f; t < seconds; t += 0.05f) engine.update(0.05f, false);
    }

    @Test
    public void aStoneLiftedHighAndThrownOntoTheJarBreaksItAndLetsTheWaterOut() {
        SiMaStoryEngine engine = new SiMaStoryEngine(LISTENER);
        engine.setStage(SiMaStoryEngine.Stage.FIND_STONE);
        engine.findStone();
        assertEquals(SiMaStoryEngine.Stage.LIFT_STONE, engine.stage);

        // A 40-unit lift is too low: pickUpStone leaves the stage at lifting and resets
        // liftProgress to zero, while 120 is high enough to hold the stone.
        engine.liftStone(40f);
        engine.pickUpStone();
        assertEquals(SiMaStoryEngine.Stage.LIFT_STONE, engine.stage);
        assertEquals(0f, engine.liftProgress, 0f);
        engine.liftStone(120f);
        engine.pickUpStone();
        assertEquals(SiMaStoryEngine.Stage.AIM_STONE, engine.stage);
        assertTrue(engine.stoneHeld);

        // A throw aimed at (600, 300) misses the jar and the stone stays in hand for another try;
        // (1000, 490) lands on it and cracks it.
        engine.throwStone(600f, 300f);
        assertEquals(SiMaStoryEngine.Stage.AIM_STONE, engine.stage);
        assertTrue(engine.stoneHeld);
        engine.throwStone(1000f, 490f);
        assertEquals(SiMaStoryEngine.Stage.IMPACT, engine.stage);
        assertEquals(JarRuntime.Damage.CRACKED, engine.jar.damage);

        // Steps one frame at a time, capped at 100 frames, until the jar has broken and the water
        // is running out.
        for (int i = 0; i < 100 && engine.stage != SiMaStoryEngine.Stage.WATER_OUT; i++) run(engine, 0.05f);
        assertEquals(SiMaStoryEngine.Stage.WATER_OUT, engine.stage);
        assertEquals(JarRuntime.Damage.BROKEN, engine.jar.damage);
        float full = engine.jar.integrity;
        // One second of draining lowers the integrity and raises the splash, yet the rescue needs
        // another 1.3 s.
        run(engine, 1f);
        assertTrue(engine.jar.integrity < full);
        assertTrue(engine.jar.splashLevel > 0f);
        assertFalse(engine.rescued);
        run(engine, 1.3f);
        assertEquals(SiMaStoryEngine.Stage.RESCUE, engine.stage);
        assertTrue(engine.rescued);
    }
}
