/*
 * Drives the firefly story's engine directly, with callbacks that do nothing, through its three
 * gates. Catching fireflies moves EXPLORE to GATHER, filling the bag lets the lamp move GATHER to
 * READING, and reading pages moves READING to TIME_PASSING. Between actions the run helper ticks
 * update, so any timed change of stage has time to happen before each assertion.
 */
package com.renriren.story.nangyingyedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Seven fireflies bring the bag, only a full bag lights the pages, and three pages end the night. */
@RunWith(RobolectricTestRunner.class)
public class NangYingStoryRulesTest {
    private static NangYingStoryEngine engine() {
        // Every callback does nothing and isLineDone answers true for every line, so only the
        // test's own calls and update ticks move the engine.
        return new NangYingStoryEngine(new NangYingStoryEngine.StoryCallbacks() {
            @Override public void flush() { }
            @Override public void showText(String text) { }
            @Override public void spawnEffect(float x, float y) { }
            @Override public void showLine(NangYingCopy.Line line) { }
            @Override public boolean isLineDone(NangYingCopy.Line line) { return true; }
            @Override public void playMusic(NangYingStoryEngine.Music music) { }
            @Override public void playCue(NangYingStoryEngine.Cue cue) { }
        });
    }

    @Test
    public void theFirefliesFillTheBagThatLightsThePages() {
        NangYingStoryEngine e = engine();
        e.setStage(NangYingStoryEngine.Stage.EXPLORE);
        for (int i = 0; i < 6; i++) e.catchFirefly(i, 0.5f, 0.5f);
        // A firefly already found counts once.
        e.catchFirefly(5, 0.5f, 0.5f);
        // Only six distinct ids (0 to 5) have been caught, so two seconds of ticks leave the stage
        // at EXPLORE; id 9 below is the seventh distinct one.
        run(e, 2f);
        assertEquals(NangYingStoryEngine.Stage.EXPLORE, e.stage);
        e.catchFirefly(9, 0.5f, 0.5f);
        run(e, 4f);
        assertEquals(NangYingStoryEngine.Stage.GATHER, e.stage);

        // Seven bag items (0 to 6) still leave the lamp off; only after the eighth does turnOnLamp
        // switch to READING.
        for (int item = 0; item < 7; item++) e.addFireflyToBag(item);
        e.turnOnLamp();
        assertFalse(e.lampOn);
        e.addFireflyToBag(7);
        e.turnOnLamp();
        assertEquals(NangYingStoryEngine.Stage.READING, e.stage);

        e.readPage(0);
        e.readPage(1);
        run(e, 2f);
        assertEquals(NangYingStoryEngine.Stage.READING, e.stage);
        e.readPage(2);
        run(e, 2f);
        assertEquals(NangYingStoryEngine.Stage.TIME_PASSING, e.stage);
    }

    private static void run(NangYingStoryEngine e, float seconds) {
        // Ticks in 0.05 s steps; because the float sum drifts, the number of steps is about
        // seconds / 0.05, for example roughly 40 for 2 s.
        for (float t = 0f; t < seconds; t += 0.05f) e.update(0.05f, 400f);
    }
}
