package com.renriren.sports.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.data.DataStore;
import app.data.RecordItem;

import com.renriren.engine.Graphics;
import com.renriren.engine.SceneManager2;
import com.renriren.sports.SportsGameTest;
import com.renriren.sports.engine.Enums;
import com.renriren.sports.engine.items.Bubble;

import fennelor.kidspaint.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The bubble rules: bursts and chains, a level's touches, and clearing a level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageGameRulesTest {

    private static int[][] empty() {
        int[][] grid = new int[StageGame.ROWS][StageGame.COLUMNS];
        for (int[] row : grid) {
            java.util.Arrays.fill(row, -1);
        }
        return grid;
    }

    @Test
    public void aBurstGrowsTheFirstBubbleEachWayAndBigOnesBurstInTurn() {
        int[][] grid = empty();
        grid[0][0] = 3;     // tapped
        grid[0][3] = 3;     // right, past two empty cells: bursts in turn
        grid[0][5] = 0;     // right of that one: grows
        grid[4][0] = 1;     // below: grows
        grid[4][3] = 2;     // not in line with (0,0); below (0,3): grows
        StageGame.tap(grid, 0, 0);
        assertEquals(-1, grid[0][0]);
        assertEquals(-1, grid[0][3]);
        assertEquals(1, grid[0][5]);
        assertEquals(2, grid[4][0]);
        assertEquals(3, grid[4][3]);

        int[][] small = empty();
        small[2][2] = 1;
        StageGame.tap(small, 2, 2);
        assertEquals("a tap on a small bubble only grows it", 2, small[2][2]);
    }

    @Test
    public void aLevelGrantsTheTouchesOfAWayToClearIt() {
        int[][] row = empty();
        row[1][0] = 3;
        row[1][1] = 3;
        row[1][2] = 3;
        assertEquals("one tap sets off the chain", 1, StageGame.tapsFor(row));
        int[][] apart = empty();
        apart[0][0] = 0;
        apart[6][5] = 2;
        assertEquals(4 + 2, StageGame.tapsFor(apart));
        for (int level = 0; level < 10; level++) {
            int[][] grid = StageGame.levelGrid(3, level);
            int taps = StageGame.tapsFor(grid);
            int naive = 0;
            for (int[] r : grid) for (int s : r) if (s >= 0) naive += 4 - s;
            assertTrue(taps > 0 && taps <= naive);
        }
    }

    private static AppRunner playLevel(int pack, int level) {
        AppRunner runner = SportsGameTest.startGame();
        StageGame.setGameMode(Enums.enumGameMode.puzzle, pack);
        StageGame.setLevel(level, 0);
        Graphics.changeStage(5);
        runner.run(2000);
        assertEquals(5, SceneManager2.getCurrentIndex());
        return runner;
    }

    private static List<Bubble> bubbles() {
        List<Bubble> list = new ArrayList<>();
        for (int i = 0; i < StageGame.itemPool.count; i++) {
            if (StageGame.itemPool.items[i].visible) {
                list.add(StageGame.itemPool.items[i]);
            }
        }
        return list;
    }

    @Test
    public void clearingALevelUnlocksTheNextAndNextLevelPlaysIt() throws Exception {
        AppRunner runner = playLevel(2, 0);
        int touches = 0;
        while (!bubbles().isEmpty() && touches < 40) {
            for (int w = 0; w < 30 && !StageGame.canTap() && !StageGame.finished; w++) {
                runner.run(200);      // bursts still flying
            }
            if (StageGame.finished) {
                break;
            }
            Bubble pick = null;
            for (Bubble b : bubbles()) {
                if (pick == null || b.state.ordinal() > pick.state.ordinal()) {
                    pick = b;
                }
            }
            SportsGameTest.touch(runner, pick.x, pick.y);
            runner.run(800);
            touches++;
        }
        runner.run(3000);
        assertTrue(bubbles().isEmpty());
        assertTrue(StageGame.finished);
        assertTrue(StageGame.remainingTaps >= 0);
        runner.screenshot(new File("target/start/sports-level-clear.png"));
        List<RecordItem> levels = DataStore.getInstance(runner.current()).getRecords(2, true);
        assertTrue("level 2 of the pack is unlocked", levels.get(1).flagged);
        assertTrue(levels.get(0).level > 0);

        SportsGameTest.touch(runner, 158, 364);     // 下一关
        runner.run(2000);
        assertEquals(1, StageGame.sideLabelOne);
        assertFalse(StageGame.finished);
        assertEquals(StageGame.levelTaps, StageGame.remainingTaps);
    }
}
