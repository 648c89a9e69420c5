/*
 * Checks StageGame's static grid rules directly, with no activity. tap applies one touch to a grid
 * of bubble sizes, and tapsFor counts the touches a level grants. Grids are ROWS by COLUMNS arrays
 * in which -1 marks an empty cell and 0 to 3 are sizes; a tapped size-3 bubble bursts, while a
 * smaller one only grows.
 */
package com.renriren.sports.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bubble rules: bursts and chains, and the touches a level grants. */
@RunWith(RobolectricTestRunner.class)
public class StageGameRulesTest {

    /**
     * Every cell starts at -1, the empty value, so each test sets only the cells it needs.
     */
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
        // Trace: the tapped size-3 bubble at (0,0) bursts. Its burst reaches (0,3) across empty
        // cells, grows (4,0) from 1 to 2, and bursts (0,3) in turn, which grows (0,5) from 0 to 1
        // and (4,3) from 2 to 3.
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
        // (0,0) at size 0 needs 4 taps and (6,5) at size 2 needs 2, and no chain joins them, so
        // the total is 6.
        assertEquals(4 + 2, StageGame.tapsFor(apart));
        for (int level = 0; level < 10; level++) {
            int[][] grid = StageGame.levelGrid(3, level);
            int taps = StageGame.tapsFor(grid);
            int naive = 0;
            // The naive count taps each bubble to bursting on its own, 4 - size each. A generated
            // level may grant fewer when chains help, but never zero and never more.
            for (int[] r : grid) for (int s : r) if (s >= 0) naive += 4 - s;
            assertTrue(taps > 0 && taps <= naive);
        }
    }
}
