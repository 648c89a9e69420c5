/*
 * Takes the crow story engine from failed drinking to a full jar, checking that only objects that
 * sink raise the water. The host ignores every callback and reports each line spoken, so time
 * alone moves the story on. dropObject tries an object from the crow's position toward a target
 * point, placePebble drops one pebble into a pile slot, and after each call the test reads stage,
 * failCount, water and exploration state.
 */
package com.renriren.story.wuyaheshui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The jar's rule: only what sinks raises the water. Drinking fails twice, the big stone does not
 * fit, the leaf floats, and the pebbles bring the water up to the mouth before the crow can drink.
 */
public class CrowStoryEngineTest {
    /** A host whose lines end at once. */
    private static final CrowStoryEngine.Host HOST = new CrowStoryEngine.Host() {
        @Override public void saveProgress() { }
        @Override public void showColorName(String name) { }
        @Override public void showLine(CrowCopy.Line line) { }
        @Override public boolean isLineSpoken(CrowCopy.Line line) { return true; }
        @Override public void playCue(CrowStoryEngine.Cue cue) { }
        @Override public void playMusic(CrowStoryEngine.Music music) { }
    };

    private static void run(CrowStoryEngine engine, float seconds) {
        for (float t = 0f; t < seconds; t += 0.05f) engine.update(0.05f);
    }

    @Test
    public void onlySinkingPebblesRaiseTheWaterToTheMouth() {
        CrowStoryEngine engine = new CrowStoryEngine(HOST);
        engine.setStage(CrowStoryEngine.Stage.TRY_DRINK);
        // One failed try is not enough: escalateToIdea keeps the drinking stage until failCount
        // reads 2, reached here after three retries.
        engine.retryDrink();
        engine.escalateToIdea();
        assertEquals(CrowStoryEngine.Stage.TRY_DRINK, engine.stage);
        engine.retryDrink();
        engine.retryDrink();
        assertEquals(2, engine.failCount);
        engine.escalateToIdea();
        assertEquals(CrowStoryEngine.Stage.IDEA, engine.stage);

        float start = engine.water.volume;
        // The big stone is refused and the exploration plays its return animation; one second lets
        // it finish before the next drop.
        assertFalse(engine.dropObject(CrowStoryEngine.ObjectChoice.BIG_STONE, 1760f, 355f, 1500f, 600f));
        assertEquals(ExplorationRuntime.Animation.BIG_RETURN, engine.exploration.animation);
        run(engine, 1f);
        // The leaf is accepted but floats, so once it settles the volume is unchanged within 0.01
        // and a second leaf is refused.
        assertTrue(engine.dropObject(CrowStoryEngine.ObjectChoice.LEAF, 1760f, 355f, 1600f, 600f));
        run(engine, 1.2f);
        assertFalse(engine.dropObject(CrowStoryEngine.ObjectChoice.LEAF, 1760f, 355f, 1600f, 600f));
        assertEquals(start, engine.water.volume, 0.01f);
        assertEquals(CrowStoryEngine.Stage.IDEA, engine.stage);

        // A sinking pebble raises the volume and moves the story into the pebble stage.
        assertTrue(engine.dropObject(CrowStoryEngine.ObjectChoice.PEBBLE, 1760f, 355f, 1700f, 600f));
        run(engine, 1.2f);
        assertTrue(engine.water.volume > start);
        assertEquals(CrowStoryEngine.Stage.PEBBLES, engine.stage);

        // One pebble per slot of PebblePile.RADIUS_COUNT fills the jar; before each one the jar is
        // not full and startDrink leaves the stage at PEBBLES.
        for (int slot = 0; slot < PebblePile.RADIUS_COUNT; slot++) {
            assertFalse(engine.water.isFull());
            engine.startDrink();
            assertEquals(CrowStoryEngine.Stage.PEBBLES, engine.stage);
            assertTrue(engine.placePebble(slot, 1760f, 355f));
            // One pebble at a time: the next waits until this one has landed.
            assertFalse(engine.placePebble(slot, 1760f, 355f));
            // 1.2 s lets the pebble land so the next slot accepts a placement.
            run(engine, 1.2f);
        }
        assertTrue(engine.water.isFull());
        assertEquals(CrowStoryEngine.Stage.READY, engine.stage);
        // Drinking succeeds only once the jar is full and the stage reads READY.
        engine.startDrink();
        assertEquals(CrowStoryEngine.Stage.DRINK, engine.stage);
    }
}
