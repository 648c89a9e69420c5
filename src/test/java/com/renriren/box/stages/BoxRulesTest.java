/*
 * Checks the push-box level's rules one at a time on hand-built 5 x 5 boards. Each test first
 * starts the game through BoxGameTest.startGame. load then writes the static levelStage fields
 * directly (cell specs, flags and mode) and rebuilds the board. move plays a single step through
 * the solution player, and settle advances the shadow clock and calls the stage's update. Gravity,
 * matching and the win check are called directly. Because all this state is static, load resets
 * every flag these tests touch before each board, and the engine is destroyed after each test.
 */
package com.renriren.box.stages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renriren.box.BoxApplication;
import com.renriren.box.BoxGameTest;
import com.renriren.box.GameState;
import com.renriren.box.objets.MovingPiece;
import com.renriren.engine.Graphics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Moves, gravity, matches and the win rule of the push-box level, on small boards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxRulesTest {

    /**
     * The running play stage, taken from BoxApplication.playStage after the game has started.
     */
    private levelStage stage;

    @Before
    public void setUp() {
        BoxGameTest.startGame();
        // The cast assumes the started game's play stage is a levelStage.
        stage = (levelStage) BoxApplication.playStage;
    }

    @After
    public void closeGame() {
        Graphics.destroyEngine();
    }

    /** A challenge board from bottom-row specs (column 0 first); the rows above are empty. */
    private static void load(int[][] bottom, int[][] above) {
        // Challenge mode at pack index 1 and level index 5, so a win check writes
        // GameState.levelProgress[1][5].
        GameState.packMode = false;
        GameState.gameMode = 1;
        GameState.worldIndex = 1;
        GameState.levelIndex = 5;
        // specs[row][col] holds a cell's spec or null, with row 4 at the bottom: bottom[c] goes to
        // specs[4][c] and above[c] to specs[3][c]. A spec's first entry is the piece type, as the
        // swap test reads from cellSpecs[4][1][0].
        int[][][] specs = new int[5][5][];
        specs[4] = bottom;
        if (above != null) {
            specs[3] = above;
        }
        levelStage.cellSpecs = specs;
        // These fields are static and keep their values from startGame or an earlier load, so
        // every intro, end and dialog flag is cleared before each board.
        levelStage.introLevelA = levelStage.introLevelB = levelStage.introLevelC = false;
        levelStage.lost = levelStage.levelWon = levelStage.packComplete = levelStage.pauseShown = false;
        levelStage.announcing = levelStage.solved = false;
        levelStage.mode = levelStage.State.CHALLENGE;
        // buildBoard creates the MovingPiece objects in levelStage.board from cellSpecs, so the
        // specs must be set before it runs.
        levelStage.buildBoard();
        // Leaves no animation counted as running, hints on and the plan at its first step, which
        // is the state move expects.
        levelStage.animatingCount = 0;
        levelStage.hintsRunning = true;
        levelStage.planIndex = 0;
    }

    /** Steps the level with its own update call, 50 ms of game clock at a time, until 600 ms have passed. */
    private void settle() {
        // Twelve steps of 50 ms give 600 ms of game clock; the clock is advanced before each
        // onAction call so that the stage sees time pass.
        for (int i = 0; i < 12; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            stage.onAction();
        }
    }

    /** Plays one move through the solution player: {col, row from the bottom, toCol, toRow}. */
    private static void move(int... step) {
        // A one-step plan: playPlanStep plays the step at planIndex, so planIndex must be 0 and
        // animatingCount 0 before each move, as the tests reset them.
        levelStage.levelPlan = new int[][] { step };
        levelStage.hintsRunning = true;
        levelStage.playPlanStep();
        levelStage.hintsRunning = false;
    }

    @Test
    public void aPieceSlidesIntoAnEmptyCellOrSwapsWithItsNeighbour() {
        // Bottom row holds a 1 in column 0 and a 2 in column 2; moving into the empty column 1
        // shifts the piece and clears both its old cell and its spec.
        load(new int[][] { { 1 }, null, { 2 }, null, null }, null);
        MovingPiece piece = levelStage.board[4][0];
        move(0, 0, 1, 0);
        assertSame(piece, levelStage.board[4][1]);
        assertNull(levelStage.board[4][0]);
        assertNull(levelStage.cellSpecs[4][0]);
        assertEquals(1, levelStage.moveCount);

        // Reset before the next move, in the same way load set them up for the first.
        levelStage.animatingCount = 0;
        levelStage.planIndex = 0;
        move(1, 0, 2, 0);                       // pushes into the 2: they swap
        assertSame(piece, levelStage.board[4][2]);
        // After the swap, the 2 sits in column 1 both on the board and in cellSpecs.
        assertEquals(2, levelStage.board[4][1].getType());
        assertEquals(2, levelStage.cellSpecs[4][1][0]);
        assertEquals(2, levelStage.moveCount);
    }

    @Test
    public void piecesThatMayNotMoveSidewaysStay() {
        // kind 2 moves only up and down
        load(new int[][] { { 1, 2 }, null, null, null, null }, null);
        MovingPiece piece = levelStage.board[4][0];
        // The spec's second entry is 2, so the sideways move is refused and moveCount stays 0.
        move(0, 0, 1, 0);
        assertSame(piece, levelStage.board[4][0]);
        assertEquals(0, levelStage.moveCount);

        // a kind 5 neighbour is never swapped
        load(new int[][] { { 1 }, { 2, 5 }, null, null, null }, null);
        // The 1 may move sideways, but its neighbour's spec has second entry 5, so the swap is
        // refused.
        move(0, 0, 1, 0);
        assertEquals(1, levelStage.board[4][0].getType());
        assertEquals(0, levelStage.moveCount);
    }

    @Test
    public void gravityDropsSinglesButHoldsAPairWithOneHalfSupported() {
        // Column 0 has a single 1 in row 3 over an empty floor, and column 1 has a 3 on the floor.
        // Columns 2 and 3 in row 3 hold a pair of specs {2, 4, 7}, with a 4 below column 3 only.
        load(new int[][] { null, { 3 }, null, { 4 }, null }, new int[][] { { 1 }, null, { 2, 4, 7 }, { 2, 4, 7 }, null });
        levelStage.cellSpecs[1][1] = new int[] { 5 };
        // cellSpecs was edited after load, so the board is rebuilt to include the piece at row 1.
        levelStage.buildBoard();
        MovingPiece single = levelStage.board[3][0];
        MovingPiece high = levelStage.board[1][1];
        MovingPiece leader = levelStage.board[3][2];
        // A single applyGravity call drops the lone piece to row 4 and the high piece from row 1
        // to row 3, so a piece can fall more than one row per call.
        levelStage.applyGravity();
        assertSame(single, levelStage.board[4][0]);   // to the floor
        assertSame(high, levelStage.board[3][1]);     // onto the piece below it
        assertNull(levelStage.board[1][1]);
        assertSame(leader, levelStage.board[3][2]);   // the pair's right half rests on the 4
        assertNull(levelStage.board[4][2]);
    }

    @Test
    public void aPairFallsFromTheSecondLowestRowToTheFloor() {
        // A pair in row 3 with an empty floor under both halves falls one row, and both halves
        // move together.
        load(new int[][] { null, null, null, null, null }, new int[][] { { 2, 4, 7 }, { 2, 4, 7 }, null, null, null });
        MovingPiece leader = levelStage.board[3][0];
        MovingPiece partner = levelStage.board[3][1];
        levelStage.applyGravity();
        assertSame(leader, levelStage.board[4][0]);
        assertSame(partner, levelStage.board[4][1]);
    }

    @Test
    public void aPairSwipedUpSwapsWithTheOnePieceAboveIt() {
        // nothing above: the pair stays
        load(new int[][] { { 2, 4, 7 }, { 2, 4, 7 }, null, null, null }, null);
        // toRow 1 means one row up; with nothing above, the pair stays put and no move is counted.
        move(0, 0, 0, 1);
        assertNotNull(levelStage.board[4][0]);
        assertEquals(0, levelStage.moveCount);

        load(new int[][] { { 2, 4, 7 }, { 2, 4, 7 }, null, null, null }, new int[][] { null, { 1 }, null, null, null });
        MovingPiece leader = levelStage.board[4][0];
        MovingPiece above = levelStage.board[3][1];
        // With a 1 above the pair's right half only, the leader rises to row 3 and that 1 takes
        // row 4 column 1, leaving row 4 column 0 empty.
        move(0, 0, 0, 1);
        assertSame(leader, levelStage.board[3][0]);
        assertSame(above, levelStage.board[4][1]);
        assertNull(levelStage.board[4][0]);
        assertEquals(1, levelStage.moveCount);
    }

    @Test
    public void threeInARowClearAndTwoDoNot() {
        load(new int[][] { { 1 }, { 1 }, { 2 }, { 2 }, null }, null);
        // findMatches marks cleared pieces by starting them; runs of two 1s and two 2s start none.
        stage.findMatches();
        for (MovingPiece piece : levelStage.board[4]) {
            assertFalse(piece != null && piece.isStarted());
        }
        load(new int[][] { { 1 }, { 1 }, { 1 }, { 2 }, null }, null);
        stage.findMatches();
        // Three 1s in columns 0 to 2 start clearing, while the 2 beside them does not.
        assertTrue(levelStage.board[4][0].isStarted());
        assertTrue(levelStage.board[4][2].isStarted());
        assertFalse(levelStage.board[4][3].isStarted());
    }

    @Test
    public void anEmptiedBoardWinsWithAStarOnlyWithinThePlannedMoves() {
        load(new int[][] { null, null, null, null, null }, null);
        levelStage.moveBudget = 1;
        levelStage.moveCount = 1;
        GameState.levelProgress[1][5] = 0;
        // An empty board with moveCount equal to moveBudget wins and stores 2 for level [1][5].
        assertTrue(stage.checkWin());
        assertEquals(2, GameState.levelProgress[1][5]);

        load(new int[][] { null, null, null, null, null }, null);
        GameState.levelProgress[1][6] = 0;
        GameState.levelIndex = 6;
        levelStage.moveBudget = 1;
        levelStage.moveCount = 3;
        // levelIndex is set to 6 after load, so this win writes levelProgress[1][6]; 3 moves
        // against a budget of 1 still win, but store only 1.
        assertTrue(stage.checkWin());
        assertEquals(1, GameState.levelProgress[1][6]);

        load(new int[][] { { 1 }, null, null, null, null }, null);
        // Any piece left on the board means no win.
        assertFalse(stage.checkWin());
    }

    @Test
    public void runningOutOfMovesFailsTheLevel() {
        // three of each colour, no line of three
        load(new int[][] { { 1 }, { 2 }, { 1 }, { 2 }, { 1 } }, new int[][] { { 2 }, null, null, null, null });
        levelStage.moveBudget = 1;
        // With a budget of 1, the first move stays within it; the second brings moveCount to 2,
        // and settle then marks the level lost.
        move(0, 0, 1, 0);
        settle();
        assertFalse(levelStage.lost);            // one move is within the plan
        levelStage.animatingCount = 0;
        levelStage.planIndex = 0;
        // Swaps the two pieces back, so no line of three forms and only the budget decides the
        // loss.
        move(1, 0, 0, 0);
        settle();
        assertEquals(2, levelStage.moveCount);
        assertTrue(levelStage.lost);
        // orphanMarked stays false, because the loss comes from running out of moves, not from a
        // colour being short.
        assertFalse(GameState.orphanMarked);
    }

    @Test
    public void aColourLeftWithFewerThanThreePiecesFailsAtOnce() {
        // Two 1s, two 2s and one 3 leave every colour with fewer than three pieces, so settle
        // marks the level lost with no move made and sets orphanMarked.
        load(new int[][] { { 1 }, { 2 }, { 1 }, { 2 }, { 3 } }, null);
        levelStage.moveBudget = 3;
        settle();
        assertEquals(0, levelStage.moveCount);
        assertTrue(levelStage.lost);
        assertTrue(GameState.orphanMarked);
    }
}
