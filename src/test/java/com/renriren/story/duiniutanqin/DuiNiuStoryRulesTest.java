/*
 * Tests the cow story's paint gate and its sound experiment under Robolectric. The listener counts
 * every CALF sound it is asked to play in calfCalls, so the test sees calls the engine makes on
 * its own as well as those it triggers. Every line is reported done at once. The experiment test
 * jumps straight to SOUND_EXPERIMENT and sets both the cow's origin x and its target to 540.
 */
package com.renriren.story.duiniutanqin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cow wakes only fully painted, and the sound experiment ends on the calf's call. */
@RunWith(RobolectricTestRunner.class)
public class DuiNiuStoryRulesTest {
    /**
     * A one-element array lets the anonymous listener increment the count. JUnit builds a new test
     * instance for each test, so each count starts at zero.
     */
    private final int[] calfCalls = new int[1];

    private DuiNiuStoryEngine engine() {
        return new DuiNiuStoryEngine(new DuiNiuStoryEngine.EngineListener() {
            @Override public void showLine(DuiNiuCopy.Line line) { }
            @Override public void showText(String text) { }
            @Override public void playCue(DuiNiuStoryEngine.Cue cue) { }
            @Override public void playMusic(DuiNiuStoryEngine.Music music) { }
            @Override public void playQinNote(int note) { }
            @Override public void playSound(DuiNiuStoryEngine.Sound sound) {
                if (sound == DuiNiuStoryEngine.Sound.CALF) calfCalls[0]++;
            }
            @Override public boolean isLineDone(DuiNiuCopy.Line line) { return true; }
            @Override public void onStateChanged() { }
        });
    }

    @Test
    public void theCowWakesOnlyWhenEveryPartIsPainted() {
        DuiNiuStoryEngine e = engine();
        e.selectColor(6);
        e.paint(0);
        // With one of the seven parts, 0 to 6, painted, awakening is refused.
        assertFalse(e.tryAwaken());
        for (int part = 1; part < 7; part++) e.paint(part);
        // Part 3 holds paint colour 6 after the loop has painted parts 1 to 6.
        assertEquals(DuiNiuStoryEngine.PAINT_COLORS[6], e.cow.colors[3]);
        assertTrue(e.tryAwaken());
        assertEquals(DuiNiuStoryEngine.Stage.AWAKEN, e.stage);
    }

    @Test
    public void theExperimentNeedsAllThreeSoundsAndEndsOnTheCalf() {
        DuiNiuStoryEngine e = engine();
        e.setStage(DuiNiuStoryEngine.Stage.SOUND_EXPERIMENT);
        e.cow.originX = e.cowTarget = 540f;
        // The first sound is accepted. A second is refused until the cow has reacted, which the
        // following four seconds allow.
        assertTrue(e.playSoundExperiment(DuiNiuStoryEngine.Sound.CALF));
        // A second sound waits for the cow's reaction.
        assertFalse(e.playSoundExperiment(DuiNiuStoryEngine.Sound.QIN));
        run(e, 4f);
        assertTrue(e.playSoundExperiment(DuiNiuStoryEngine.Sound.QIN));
        run(e, 2f);
        // Two seconds after QIN the stage is still SOUND_EXPERIMENT, because BUZZ has not been
        // played yet.
        assertEquals(DuiNiuStoryEngine.Stage.SOUND_EXPERIMENT, e.stage);
        assertTrue(e.playSoundExperiment(DuiNiuStoryEngine.Sound.BUZZ));
        run(e, 8f);
        // The buzz came last, so the calf calls once more before the discovery.
        assertEquals(2, calfCalls[0]);
        assertEquals(DuiNiuStoryEngine.Stage.DISCOVERY, e.stage);
    }

    private static void run(DuiNiuStoryEngine e, float seconds) {
        // Runs a fixed time with no stage check, and callers assert afterwards.
        for (float t = 0f; t < seconds; t += 0.05f) e.update(0.05f);
    }
}
