/*
 * Plays the sword story engine through one round and passes the fixed scene width W to every
 * update. The listener lets every line show at once and ignores the rest. Besides calling the
 * engine, the test writes dragMoved and netDragY directly to set the state that the lens and net
 * drags would leave.
 */
package com.renriren.story.kezhouqiujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The sword story from colouring to its ending: the mark, the wrong finds, the lens and the net. */
public class KeZhouStoryRulesTest {
    /**
     * Scene size in the engine's units. H places the sword's y, and both W and H go to the net
     * check.
     */
    private static final float W = 420f, H = 780f;

    private static KeZhouStoryEngine engine() {
        return new KeZhouStoryEngine(new KeZhouStoryEngine.StoryListener() {
            @Override public void onStageReset() { }
            @Override public void onMusicChange(KeZhouStoryEngine.Music music) { }
            @Override public boolean canShowLine(KeZhouCopy.Line line) { return true; }
            @Override public void onLinePlayed(KeZhouCopy.Line line) { }
            @Override public void onEffect(KeZhouStoryEngine.Fx effect) { }
        });
    }

    @Test
    public void theSwordIsFoundWhereItFellNotUnderTheMark() {
        KeZhouStoryEngine e = engine();
        e.begin();
        // The panel is hidden just after begin.
        assertFalse(e.isPanelVisible());
        e.paintSlot(4);
        e.pickSlot(0);
        // Painting slot 4 and then picking slot 0 puts colour value 4 into palette entry 0.
        assertEquals(KeZhouCopy.COLOR_VALUES[4], e.palette[0]);
        e.completeColoring();
        run(e, KeZhouStoryEngine.Stage.MARK, 15f);
        // The mark can be made once, and a second attempt is refused.
        assertTrue(e.canMark());
        assertFalse(e.canMark());
        run(e, KeZhouStoryEngine.Stage.WRONG_SEARCH, 15f);

        // Under the mark: the pebble first, then the shell, never the sword.
        assertFalse(e.canPlace(1));
        // canPlace(1) is refused until canPlace(0) has succeeded.
        assertTrue(e.canPlace(0));
        assertTrue(e.canPlace(1));
        run(e, KeZhouStoryEngine.Stage.SEARCH, 15f);

        // The sword's x is the figure's x minus the scroll, and its y is 5 above 78% of the
        // height: 0.78 × 780 − 5 = 603.4.
        float swordX = e.figureX - e.scroll, swordY = 0.78f * H - 5f;
        // The lens finds it only once it has been moved there.
        assertFalse(e.isInsideCircle(swordX, swordY, swordX, swordY, 67f));
        e.dragMoved = true;
        assertTrue(e.isInsideCircle(swordX + 10f, swordY, swordX, swordY, 67f));
        run(e, KeZhouStoryEngine.Stage.NET, 10f);

        // A net 200 units to the side misses, while one 20 units above the sword counts as over
        // the boat.
        assertFalse(e.isNetOverBoat(swordX + 200f, swordY, swordX, swordY, W, H));
        assertTrue(e.isNetOverBoat(swordX, swordY - 20f, swordX, swordY, W, H));
        // After the net drag is set, two seconds of updates leave nextTick above zero, and
        // releasing the net moves straight to RETURN.
        e.netDragY = 0.33f;
        for (int i = 0; i < 40; i++) e.update(0.05f, W);
        assertTrue(e.nextTick > 0);
        e.releaseNet();
        assertEquals(KeZhouStoryEngine.Stage.RETURN, e.stage);
        run(e, KeZhouStoryEngine.Stage.END, 15f);
    }

    private static void run(KeZhouStoryEngine e, KeZhouStoryEngine.Stage until, float seconds) {
        for (float t = 0f; t < seconds && e.stage != until; t += 0.05f) e.update(0.05f, W);
        assertEquals(until, e.stage);
    }
}
