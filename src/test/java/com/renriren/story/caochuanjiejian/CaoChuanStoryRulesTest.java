/*
 * Plays the straw-boat story engine from start to ending in one test, calling its input methods
 * directly and advancing time with update in 0.05-second steps. The host accepts every line at
 * once and ignores saving, effects and music, so stage changes come only from the engine's own
 * timers and the calls made here. run steps until the wanted stage appears or time runs out, then
 * asserts the stage, so a stage that arrives late fails at that point.
 */
package com.renriren.story.caochuanjiejian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The straw boats from colouring to the ending: both sides fill with arrows only across the turn. */
public class CaoChuanStoryRulesTest {
    private static CaoChuanStoryEngine engine() {
        return new CaoChuanStoryEngine(new CaoChuanStoryEngine.EngineHost() {
            @Override public boolean offerLine(CaoChuanCopy.Line line) { return true; }
            @Override public void saveProgress() { }
            @Override public void playFx(CaoChuanStoryEngine.Fx effect) { }
            @Override public void playMusic(CaoChuanStoryEngine.Music music) { }
            @Override public void dismissLine(CaoChuanCopy.Line line) { }
        });
    }

    @Test
    public void theFleetBorrowsArrowsOnBothSidesAndBringsThemHome() {
        CaoChuanStoryEngine e = engine();
        e.reenterStage();
        // A complete call before any painting leaves the stage at COLORING; the call after region
        // 2 is painted moves the story on.
        e.complete();
        assertEquals(CaoChuanStoryEngine.Stage.COLORING, e.stage);
        e.selectColor(7);
        e.paintRegion(2);
        // Region 2 takes the value of palette entry 7, which was selected just before.
        assertEquals(CaoChuanCopy.COLOR_VALUES[7], e.progress.colors[2]);
        e.complete();
        e.tapAwaken();
        // The fan waits for the order to be laid out.
        e.waveFan();
        assertFalse(e.fanWaved);
        e.placePaper();
        e.waveFan();
        // Once the fan has been waved, the engine reaches PREPARE_STRAW on its own within two
        // seconds.
        run(e, CaoChuanStoryEngine.Stage.PREPARE_STRAW, 2f);
        e.update(0.05f);
        e.placeStraw(0);
        e.placeStraw(1);
        run(e, CaoChuanStoryEngine.Stage.CONNECT_BOATS, 2f);
        e.paddle();
        e.paddle();
        run(e, CaoChuanStoryEngine.Stage.FOG_JOURNEY, 5f);
        e.update(0.05f);
        e.setSailing(true);
        run(e, CaoChuanStoryEngine.Stage.DRUM_FIRST, 20f);

        drumRound(e);
        // The first round fills only the near side, 36 arrows over three beats, and the far side
        // stays at 0 until the boat has turned.
        assertEquals(36, e.progress.nearArrows);
        assertEquals(0, e.progress.farArrows);
        run(e, CaoChuanStoryEngine.Stage.TURN_BOAT, 2f);
        e.update(0.05f);
        e.markTurning();
        // After a 90-degree turn the stage is still TURN_BOAT a second later; only after a further
        // 200-degree turn does it reach DRUM_SECOND.
        e.turnBoat(90f);
        e.markTurnFinished();
        run(e, CaoChuanStoryEngine.Stage.TURN_BOAT, 1f);
        e.markTurning();
        e.turnBoat(200f);
        e.markTurnFinished();
        run(e, CaoChuanStoryEngine.Stage.DRUM_SECOND, 1f);
        drumRound(e);
        // The second round brings the far side to 42.
        assertEquals(42, e.progress.farArrows);
        run(e, CaoChuanStoryEngine.Stage.RETURN, 2f);
        e.setSailing(true);
        run(e, CaoChuanStoryEngine.Stage.COLLECT_ARROWS, 20f);
        // Three bundles are collected before the story can reach COMPLETE.
        for (int bundle = 0; bundle < 3; bundle++) e.collectBundle();
        run(e, CaoChuanStoryEngine.Stage.COMPLETE, 2f);
        // The finished story counts one completed run.
        assertEquals(1, e.completedRuns);
    }

    /** Three drum beats, each waiting for its arrows to land; a beat while they fly does nothing. */
    private static void drumRound(CaoChuanStoryEngine e) {
        // Each beat steps one frame and then drums, which must launch arrows. A second drum while
        // those arrows are pending must leave the burst total unchanged.
        for (int beat = 0; beat < 3; beat++) {
            e.update(0.05f);
            e.updateDrum();
            assertTrue(e.arrows.hasPending());
            int bursts = e.progress.nearBursts + e.progress.farBursts;
            e.updateDrum();
            assertEquals(bursts, e.progress.nearBursts + e.progress.farBursts);
            // Waits at most 60 steps, three seconds, for the arrows to land before the next beat.
            for (int i = 0; i < 60 && e.arrows.hasPending(); i++) e.update(0.05f);
        }
    }

    private static void run(CaoChuanStoryEngine e, CaoChuanStoryEngine.Stage until, float seconds) {
        for (float t = 0f; t < seconds && e.stage != until; t += 0.05f) e.update(0.05f);
        assertEquals(until, e.stage);
    }
}
