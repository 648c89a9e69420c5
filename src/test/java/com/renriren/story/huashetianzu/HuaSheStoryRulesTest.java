/*
 * Plays the snake story engine through one round with a listener that finishes every line at once.
 * The engine's path tracker supplies the snake's points, and the test draws by reading each one
 * with getPoint and passing it to drag in index order, as a finger tracing from the tip would. run
 * steps update by 0.05 seconds until the wanted stage appears and fails if it has not arrived in
 * time.
 */
package com.renriren.story.huashetianzu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The snake story from colouring to its ending: drawing from the tip, erasing the feet in order. */
public class HuaSheStoryRulesTest {
    private static HuaSheStoryEngine engine() {
        return new HuaSheStoryEngine(new HuaSheStoryEngine.EngineListener() {
            @Override public void saveProgress() { }
            @Override public void showText(String text) { }
            @Override public void showLine(HuaSheCopy.Line line) { }
            @Override public void playMusic(HuaSheStoryEngine.Music music) { }
            @Override public boolean isLineFinished(HuaSheCopy.Line line) { return true; }
            @Override public void playCue(HuaSheStoryEngine.Cue cue) { }
        });
    }

    @Test
    public void theChildDrawsTheSnakeFromItsTipAndErasesTheFeetInOrderToTheEnding() {
        HuaSheStoryEngine e = engine();
        e.reenterStage();
        e.selectColor(3);
        e.paintSlot(2);
        // Slot 2 takes the palette entry selected just before.
        assertEquals(HuaSheStoryEngine.PALETTE[3], e.slotColors[2]);
        e.startStory();
        run(e, HuaSheStoryEngine.Stage.DRAW_SNAKE, 20f);
        // The feet are already full once the story reaches DRAW_SNAKE.
        assertTrue(e.footEraser.isFeetFull());

        TigerPathTracker.Point2 far = e.snakePath.getPoint(60);
        // A stroke cannot start at point 60 but can at point 0, the tip.
        assertFalse(e.tryStartStroke(far.x, far.y));
        TigerPathTracker.Point2 tip = e.snakePath.getPoint(0);
        assertTrue(e.tryStartStroke(tip.x, tip.y));
        // Drags through points 1 to POINT_COUNT - 1 in order, after which the path is marked
        // finished.
        for (int i = 1; i < TigerPathTracker.POINT_COUNT; i++) {
            TigerPathTracker.Point2 p = e.snakePath.getPoint(i);
            e.drag(p.x, p.y);
        }
        assertTrue(e.snakePath.finished);
        run(e, HuaSheStoryEngine.Stage.ERASE_FEET, 20f);

        // Only the next foot in order can go.
        e.eraseAt(2);
        // Erasing foot 2 out of turn leaves the erased progress at exactly 0.
        assertEquals(0f, e.footEraser.erasedProgress, 0f);
        // Erasing feet 0 to 3 in order fills the erased progress.
        for (int foot = 0; foot < 4; foot++) e.eraseAt(foot);
        assertTrue(e.footEraser.isErasedFull());
        run(e, HuaSheStoryEngine.Stage.END, 10f);
        assertEquals(HuaSheStoryEngine.Stage.END, e.stage);
    }

    private static void run(HuaSheStoryEngine e, HuaSheStoryEngine.Stage until, float seconds) {
        for (float t = 0f; t < seconds && e.stage != until; t += 0.05f) e.update(0.05f);
        assertEquals(until, e.stage);
    }
}
