/*
 * Drives the rooster story engine with a host whose callbacks do nothing and whose lines always
 * count as shown, so stage changes depend only on the engine's own timers and input checks. Each
 * test forces a start stage with setStage, feeds flaps or strokes, then advances time through run
 * and reads the stage and danceCount fields directly.
 */
package com.renriren.story.rooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rooster wakes the friends only at its crow, and only long sword strokes count as moves. */
@RunWith(RobolectricTestRunner.class)
public class WenJiStoryRulesTest {
    private static WenJiStoryEngine engine() {
        return new WenJiStoryEngine(new WenJiStoryEngine.Host() {
            @Override public void saveProgress() { }
            @Override public void showColorName(String text) { }
            @Override public void showLine(WenJiCopy.Line line) { }
            @Override public void playCue(WenJiStoryEngine.Cue cue) { }
            @Override public void playMusic(WenJiStoryEngine.Music music) { }
            // Returning true lets any stage that waits for a line move on as soon as its timer
            // allows.
            @Override public boolean isLineShown(WenJiCopy.Line line) { return true; }
        });
    }

    @Test
    public void theRoosterWakesTheFriendsOnlyWhenItCrows() {
        WenJiStoryEngine e = engine();
        e.setStage(WenJiStoryEngine.Stage.NIGHT_ROOM);
        // A flap before the crow leaves the stage where it was.
        e.triggerFlap();
        assertEquals(WenJiStoryEngine.Stage.NIGHT_ROOM, e.stage);
        run(e, 3f);
        assertEquals(WenJiStoryEngine.Stage.ROOSTER_CROW, e.stage);
        e.triggerFlap();
        assertEquals(WenJiStoryEngine.Stage.WAKE, e.stage);
    }

    @Test
    public void onlyLongStrokesCountAndTheFreeDanceEndsAfterOne() {
        WenJiStoryEngine e = engine();
        e.setStage(WenJiStoryEngine.Stage.FIRST_DANCE);
        // A 60-unit stroke is too short to count as a move, so danceCount stays at zero; each
        // 200-unit stroke counts once.
        stroke(e, 60f);
        assertEquals(0, e.danceCount);
        stroke(e, 200f);
        stroke(e, 200f);
        assertEquals(2, e.danceCount);
        run(e, 1f);
        assertEquals(WenJiStoryEngine.Stage.FRIEND_JOIN, e.stage);

        e.setStage(WenJiStoryEngine.Stage.FREE_DANCE);
        // With no move yet made in the free dance it cannot finish, and a single long stroke is
        // enough.
        assertFalse(e.finishFreeDance());
        stroke(e, 200f);
        assertTrue(e.finishFreeDance());
        assertEquals(WenJiStoryEngine.Stage.GROWN, e.stage);
    }

    /**
     * Draws a flat stroke at y 420 from x 120 through its midpoint to 120 plus length; for length
     * 200 the points are 120, 220 and 320.
     */
    private static void stroke(WenJiStoryEngine e, float length) {
        e.beginStroke(120f, 420f);
        e.extendStroke(120f + length * 0.5f, 420f);
        e.extendStroke(120f + length, 420f);
        e.endStroke();
    }

    /**
     * Float steps of 0.05 accumulate with rounding, so a run may take one frame more than seconds
     * divided by 0.05.
     */
    private static void run(WenJiStoryEngine e, float seconds) {
        for (float t = 0f; t < seconds; t += 0.05f) e.update(0.05f);
    }
}
