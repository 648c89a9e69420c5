package fennelor.kidspaint.chess.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import fennelor.kidspaint.R;
import fennelor.kidspaint.start.AppRunner;

/** Chinese chess: the screen the game menu's 象棋 tile opens, and the rules its board keeps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChessGameTest {
    private static final int G = GameBoardView.GENERAL, A = GameBoardView.ADVISOR, E = GameBoardView.ELEPHANT,
            H = GameBoardView.HORSE, R_ = GameBoardView.CHARIOT, C = GameBoardView.CANNON, S = GameBoardView.SOLDIER;

    private static int at(int row, int col) {
        return row * GameBoardView.COLS + col;
    }

    /** A board holding only the given pieces ({row, col, piece} each); red to move. */
    private static GameBoardView position(int[]... pieces) {
        GameBoardView view = new GameBoardView(org.robolectric.RuntimeEnvironment.getApplication());
        for (int[] row : view.board) Arrays.fill(row, 0);
        for (int[] p : pieces) view.board[p[0]][p[1]] = p[2];
        return view;
    }

    @Test
    public void movesTakeTurnsCaptureAndAreTakenBack() throws Exception {
        AppRunner runner = new AppRunner();
        Activity activity = runner.start("fennelor.kidspaint.chess.MainActivity", Collections.emptyList(), 500);
        GameBoardView board = activity.findViewById(R.id.game_board);

        board.onPointTapped(0, 1);                 // black horse: not black's turn
        board.onPointTapped(2, 1);
        assertEquals(-H, board.board[0][1]);
        board.onPointTapped(7, 1);                 // red cannon to the centre file
        board.onPointTapped(7, 4);
        assertEquals(C, board.board[7][4]);
        assertFalse(board.isRedTurn());
        board.onPointTapped(0, 1);                 // black horse out
        board.onPointTapped(2, 2);
        board.onPointTapped(7, 4);                 // cannon jumps the soldier and takes the one behind
        board.onPointTapped(3, 4);
        assertEquals(C, board.board[3][4]);
        runner.screenshot(new File("target/start/chess.png"));

        activity.findViewById(R.id.retractImg).performClick();
        assertEquals(-S, board.board[3][4]);
        assertEquals(C, board.board[7][4]);
        assertTrue(board.isRedTurn());
        activity.findViewById(R.id.restartImg).performClick();
        assertEquals(C, board.board[7][1]);
        activity.findViewById(R.id.exitImg).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void piecesMoveByTheirOwnPatterns() {
        GameBoardView v = position(new int[]{9, 4, G}, new int[]{0, 3, -G},
                new int[]{9, 1, H}, new int[]{8, 1, S},            // horse leg blocked upwards
                new int[]{5, 2, E}, new int[]{7, 0, C}, new int[]{7, 5, -S}, new int[]{7, 8, -R_},
                new int[]{4, 6, S}, new int[]{6, 8, S});
        List<Integer> horse = v.legalMoves(9, 1);
        assertFalse(horse.contains(at(7, 0)));
        assertFalse(horse.contains(at(7, 2)));
        assertTrue(horse.contains(at(8, 3)));
        assertFalse(v.legalMoves(5, 2).contains(at(3, 0)));  // elephant stays on its side of the river
        assertTrue(v.legalMoves(5, 2).contains(at(7, 4)));
        List<Integer> cannon = v.legalMoves(7, 0);
        assertFalse(cannon.contains(at(7, 5)));              // nothing to jump: no capture
        assertTrue(cannon.contains(at(7, 8)));               // jumps the soldier onto the chariot
        assertTrue(cannon.contains(at(7, 4)));
        assertTrue(v.legalMoves(4, 6).contains(at(4, 5)));   // over the river: sideways too
        assertFalse(v.legalMoves(6, 8).contains(at(6, 7)));  // before it: forward only
        assertFalse(v.legalMoves(4, 6).contains(at(5, 6)));  // never back
    }

    @Test
    public void theGeneralMayNotBeLeftInCheckNorFaceTheOther() {
        GameBoardView v = position(new int[]{9, 4, G}, new int[]{0, 4, -G}, new int[]{5, 4, A},
                new int[]{8, 3, A}, new int[]{4, 0, -R_});
        assertTrue(v.legalMoves(9, 4).contains(at(9, 3)));
        v.board[5][4] = 0;
        v.board[7][4] = H;                                     // the horse alone screens the generals
        assertTrue(v.legalMoves(7, 4).isEmpty());
        assertFalse(v.legalMoves(8, 3).contains(at(7, 4)));   // advisor stays in the palace lines
        v.board[9][0] = -R_;                                   // a chariot checks along the back row
        assertTrue(v.inCheck(true));
        assertFalse(v.legalMoves(8, 3).contains(at(7, 2)));   // out of the palace
    }

    @Test
    public void aSideWithNoLegalMoveLoses() {
        GameBoardView v = position(new int[]{9, 4, G}, new int[]{0, 3, -G},
                new int[]{1, 0, R_}, new int[]{5, 8, R_});
        v.onPointTapped(5, 8);
        v.onPointTapped(0, 8);                               // check along row 0; row 1 and the open file are covered
        assertEquals(1, v.getWinner());
        v.onPointTapped(0, 3);                               // the game is over: nothing moves
        v.onPointTapped(1, 3);
        assertEquals(-G, v.board[0][3]);
        v.retract();
        assertEquals(0, v.getWinner());
        assertTrue(v.isRedTurn());
    }
}
