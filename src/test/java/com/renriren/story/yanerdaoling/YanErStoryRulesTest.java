/*
 * Checks the bell story engine in two ways: GameStateStore must write an engine's painting, bell
 * and ear state and load it into a fresh engine, and the garden stage must end only after its
 * rings have played out and the animals have walked home. The listener ignores callbacks and
 * reports every line done. Robolectric supplies the application the store is built with.
 */
package com.renriren.story.yanerdaoling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bell story's saved state and its garden ending. */
@RunWith(RobolectricTestRunner.class)
public class YanErStoryRulesTest {
    private static YanErStoryEngine engine() {
        return new YanErStoryEngine(new YanErStoryEngine.EngineListener() {
            @Override public void onStateChanged() { }
            @Override public void onColorSelected(int colorIndex) { }
            @Override public void onLineShown(YanErCopy.Line line) { }
            @Override public boolean isLineDone(YanErCopy.Line line) { return true; }
            @Override public void playMusic(YanErStoryEngine.Music music) { }
            @Override public void playCue(YanErStoryEngine.Cue cue) { }
        });
    }

    @Test
    public void aSavedExperimentComesBackWithItsColoursAndSteps() {
        YanErStoryEngine first = engine();
        // Colour 3 painted on cell 4 must come back as PALETTE[3] in canvasColors[4] and as bit 4
        // of paintedMask, which is 16.
        first.selectColor(3);
        first.paintCell(4);
        first.setStage(YanErStoryEngine.Stage.EXPERIMENT);
        // The single ring at 0.9 gives bellCount 1 and firstBellHeard, and toggleEars covers the
        // ears; one 0.05 s update runs before saving, and the reloaded coverAmount and
        // lastBellTime must match within 0.0001.
        first.ringBell(0.9f, false);
        first.toggleEars();
        first.update(0.05f);
        new GameStateStore(RuntimeEnvironment.getApplication()).saveImmediately(first);

        YanErStoryEngine second = engine();
        // A separate store instance loads the state, and loadState must report success.
        assertTrue(new GameStateStore(RuntimeEnvironment.getApplication()).loadState(second));
        assertEquals(YanErStoryEngine.Stage.EXPERIMENT, second.stage);
        assertEquals(YanErStoryEngine.PALETTE[3], second.canvasColors[4]);
        assertEquals(1 << 4, second.paintedMask);
        assertEquals(3, second.selectedColor);
        assertEquals(1, second.bellCount);
        assertTrue(second.firstBellHeard);
        assertTrue(second.earsCovered);
        assertFalse(second.secondBellHeard);
        assertEquals(first.coverAmount, second.coverAmount, 0.0001f);
        assertEquals(first.lastBellTime, second.lastBellTime, 0.0001f);
    }

    @Test
    public void theGardenEndsOnlyAfterSixRingsAndTheAnimalsComingHome() {
        YanErStoryEngine e = engine();
        e.setStage(YanErStoryEngine.Stage.GARDEN);
        // Six full-strength rings, each followed by half a second, keep every animal away from
        // home throughout.
        for (int ring = 0; ring < 6; ring++) {
            assertTrue(e.ringBell(1f, false));
            run(e, 0.5f);
            assertFalse(e.garden.allHome());
        }
        // After six rings, gardenBellMask holds 15, with its low four bits set.
        assertEquals(15, e.gardenBellMask);
        // The last strong ring keeps them away for 3.9 s; the stage still waits for its 22 s.
        run(e, 2f);
        assertEquals(YanErStoryEngine.Stage.GARDEN, e.stage);
        // Two seconds later the puppy is still past x 630 and the frog short of x 240.
        assertTrue(e.garden.puppy.x > 630f);
        assertTrue(e.garden.frog.x < 240f);
        // 30 s covers the stage's remaining time; the puppy stops at exactly 630 and the stage
        // reaches END.
        run(e, 30f);
        assertTrue(e.garden.allHome());
        assertEquals(630f, e.garden.puppy.x, 0.01f);
        assertEquals(YanErStoryEngine.Stage.END, e.stage);
    }

    /**
     * Stops as soon as the stage leaves GARDEN, so the long run ends once the garden finishes and
     * no update runs in END or any earlier stage.
     */
    private static void run(YanErStoryEngine e, float seconds) {
        for (float t = 0f; t < seconds; t += 0.05f) {
            if (e.stage != YanErStoryEngine.Stage.GARDEN) return;
            e.update(0.05f);
        }
    }
}
