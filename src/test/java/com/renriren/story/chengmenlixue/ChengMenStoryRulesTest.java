/*
 * Walks the snowy-study story engine through one full round, calling its input methods and
 * stepping update by 0.05 seconds. The listener reports every voice line finished at once and
 * plays nothing, so progress comes only from timers and the calls made here. When the engine is
 * already in the wanted stage, run uses the whole time limit and then checks that the stage held;
 * this is how the test shows that nothing moves without input.
 */
package com.renriren.story.chengmenlixue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The snowy study from colouring to its ending: walking, waiting in order, the lesson. */
public class ChengMenStoryRulesTest {
    private static ChengMenStoryEngine engine() {
        return new ChengMenStoryEngine(new ChengMenStoryEngine.StoryEngineListener() {
            @Override public void saveProgress() { }
            @Override public boolean isVoiceFinished(ChengMenCopy.Line line) { return true; }
            @Override public void playMusic(ChengMenStoryEngine.Music music) { }
            @Override public void playVoice(ChengMenCopy.Line line) { }
            @Override public void playSfx(ChengMenStoryEngine.Fx fx) { }
        });
    }

    @Test
    public void theyWalkThroughTheSnowWaitForTheTeacherAndLearn() {
        ChengMenStoryEngine e = engine();
        e.reapplyStage();
        // Finishing before anything is painted leaves COLORING in place.
        e.finishColoring();
        assertEquals(ChengMenStoryEngine.Stage.COLORING, e.stage);
        e.selectColor(5);
        e.paint(0);
        // Region 0 takes the value of palette entry 5, which was selected just before.
        assertEquals(ChengMenCopy.COLOR_VALUES[5], e.coloring.colors[0]);
        e.finishColoring();
        run(e, ChengMenStoryEngine.Stage.JOURNEY, 5f);
        e.update(0.05f);
        // The walk goes on only while the figure is held.
        run(e, ChengMenStoryEngine.Stage.JOURNEY, 1f);
        // With no touch, the walk distance stays exactly 0 over one second in JOURNEY.
        assertEquals(0f, e.walkDistance, 0f);
        e.setTouching(true);
        // Holding the figure lets the walk reach ARRIVE within 12 seconds.
        run(e, ChengMenStoryEngine.Stage.ARRIVE, 12f);
        e.setTouching(false);
        // Waiting is refused before resting, so the stage stays ARRIVE until advanceToRest has
        // been called.
        e.advanceToWait();
        assertEquals(ChengMenStoryEngine.Stage.ARRIVE, e.stage);
        e.advanceToRest();
        e.advanceToWait();
        assertEquals(ChengMenStoryEngine.Stage.QUIET_WAIT, e.stage);

        // The lantern, the tree and the steps are looked at in this order.
        e.lightLantern(1);
        assertEquals(0, e.lanterns.observedMask);
        // Sights 0, 1 and 2 are looked at in turn, each followed by one second of updates. The
        // stage must still be QUIET_WAIT before each one, so the wait ends only after the third.
        for (int sight = 0; sight < 3; sight++) {
            assertEquals(ChengMenStoryEngine.Stage.QUIET_WAIT, e.stage);
            e.lightLantern(sight);
            for (int i = 0; i < 20; i++) e.update(0.05f);
        }
        run(e, ChengMenStoryEngine.Stage.SNOW_DEEP, 2f);
        e.shakeSnow();
        run(e, ChengMenStoryEngine.Stage.ENTER_ROOM, 8f);
        e.setTouching(true);
        run(e, ChengMenStoryEngine.Stage.LEARNING, 6f);
        e.setTouching(false);
        // Learning does not start until the book is open.
        e.triggerLearn();
        assertFalse(e.learnPlayed);
        e.openBook();
        e.triggerLearn();
        assertTrue(e.learnPlayed);
        run(e, ChengMenStoryEngine.Stage.END, 1f);
        // One round is counted once END is reached.
        assertEquals(1, e.roundCount);
    }

    /** Runs until the stage is `until` (or, if it already is, for the given time). */
    private static void run(ChengMenStoryEngine e, ChengMenStoryEngine.Stage until, float seconds) {
        boolean stay = e.stage == until;
        for (float t = 0f; t < seconds && (stay || e.stage != until); t += 0.05f) e.update(0.05f);
        assertEquals(until, e.stage);
    }
}
