/*
 * Keeps the whole game in one 10×9 int grid. Red pieces are positive codes, black pieces are
 * negative, and 0 marks an empty point. A tap is turned into a board point, and onPointTapped
 * either selects a piece or plays a move. legalMoves filters each pattern move from pseudoMoves by
 * briefly playing it on the shared grid and asking inCheck. Every played move is pushed onto
 * history so retract can undo it. After each move, the side that must move next loses if none of
 * its pieces has a legal move.
 */
package fennelor.kidspaint.chess.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Chinese chess (象棋) for two players on one screen: red moves first, a tap selects one of the
 * side's pieces and a second tap moves it where the rules allow. A side with no legal move
 * (checkmate or stalemate) loses.
 */
public class GameBoardView extends View {
    public static final int COLS = 9;
    public static final int ROWS = 10;
    // Piece codes: positive red, negative black.
    static final int GENERAL = 1, ADVISOR = 2, ELEPHANT = 3, HORSE = 4, CHARIOT = 5, CANNON = 6, SOLDIER = 7;
    /**
     * Indexed by the absolute piece code, so index 0 holds a space and codes 1 to 7 pick the
     * names.
     */
    private static final String RED_NAMES = " 帅仕相马车炮兵";
    private static final String BLACK_NAMES = " 将士象马车炮卒";
    /**
     * Column order of both back rows. Black's copy is negated into row 0, and red's goes into row
     * 9.
     */
    private static final int[] BACK_ROW = {CHARIOT, HORSE, ELEPHANT, ADVISOR, GENERAL, ADVISOR, ELEPHANT, HORSE, CHARIOT};

    /**
     * Indexed [row][col]. Rows 0 to 4 are black's half and rows 5 to 9 are red's, with the river
     * between rows 4 and 5.
     */
    final int[][] board = new int[ROWS][COLS];
    /**
     * Each entry is {fromRow, fromCol, toRow, toCol, captured code}. push and poll both work at
     * the head, so the newest move is undone first.
     */
    private final Deque<int[]> history = new ArrayDeque<>();
    private boolean redTurn;
    private int winner;
    /**
     * -1 means no piece is selected. onPointTapped only moves when selRow is at least 0.
     */
    private int selRow = -1, selCol = -1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GameBoardView(Context context) {
        this(context, null);
    }

    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(120, 70, 20));
        linePaint.setStrokeWidth(2f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Called here so the board is set out before the first draw.
        restart();
    }

    /** Sets the pieces out anew; red moves first. */
    public void restart() {
        for (int[] row : board) java.util.Arrays.fill(row, 0);
        for (int c = 0; c < COLS; c++) {
            board[0][c] = -BACK_ROW[c];
            board[9][c] = BACK_ROW[c];
        }
        board[2][1] = board[2][7] = -CANNON;
        board[7][1] = board[7][7] = CANNON;
        // Soldiers go on columns 0, 2, 4, 6 and 8.
        for (int c = 0; c < COLS; c += 2) {
            board[3][c] = -SOLDIER;
            board[6][c] = SOLDIER;
        }
        history.clear();
        redTurn = true;
        winner = 0;
        selRow = selCol = -1;
        invalidate();
    }

    /** Takes back the last move (悔棋), if any. */
    public void retract() {
        int[] m = history.poll();
        if (m == null) return;
        // Moves the piece back to its origin, then puts back whatever it captured (0 if the target
        // point was empty).
        board[m[0]][m[1]] = board[m[2]][m[3]];
        board[m[2]][m[3]] = m[4];
        // Undoing one move gives the turn back, and a lost game becomes live again.
        redTurn = !redTurn;
        winner = 0;
        selRow = selCol = -1;
        invalidate();
    }

    public boolean isRedTurn() {
        return redTurn;
    }

    /** 1 when red has won, -1 when black has, 0 while the game goes on. */
    public int getWinner() {
        return winner;
    }

    /** A tap on a board point: selects a piece of the side to move, or moves the selected one there. */
    void onPointTapped(int row, int col) {
        // Taps after the game ends, or outside the grid (touch rounding can give -1 or 10), are
        // ignored.
        if (winner != 0 || row < 0 || row >= ROWS || col < 0 || col >= COLS) return;
        int piece = board[row][col];
        // Tapping any piece of the side to move selects it, even if another piece is already
        // selected.
        if (piece != 0 && (piece > 0) == redTurn) {
            selRow = row;
            selCol = col;
        } else if (selRow >= 0 && legalMoves(selRow, selCol).contains(row * COLS + col)) {
            history.push(new int[]{selRow, selCol, row, col, piece});
            board[row][col] = board[selRow][selCol];
            board[selRow][selCol] = 0;
            selRow = selCol = -1;
            redTurn = !redTurn;
            // The loser is the side now to move. For example, if black has just moved and red has
            // no move, redTurn is true and winner becomes -1.
            if (!hasLegalMove(redTurn)) winner = redTurn ? -1 : 1;
        }
        invalidate();
    }

    /** Target points (row * COLS + col) the piece at (row, col) may move to, its own general left safe. */
    List<Integer> legalMoves(int row, int col) {
        List<Integer> moves = new ArrayList<>();
        int piece = board[row][col];
        // Each candidate is played on the real grid, tested, then undone. The restore order puts
        // the mover back before the captured piece, so the grid is unchanged on return.
        for (int target : pseudoMoves(row, col)) {
            int tr = target / COLS, tc = target % COLS;
            int taken = board[tr][tc];
            board[tr][tc] = piece;
            board[row][col] = 0;
            if (!inCheck(piece > 0)) moves.add(target);
            board[row][col] = piece;
            board[tr][tc] = taken;
        }
        return moves;
    }

    private boolean hasLegalMove(boolean red) {
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                // Stops at the first piece that has any legal move.
                if (board[r][c] != 0 && (board[r][c] > 0) == red && !legalMoves(r, c).isEmpty()) return true;
            }
        }
        return false;
    }

    /** Whether the side's general is attacked, or faces the other general on an open file. */
    boolean inCheck(boolean red) {
        int gr = -1, gc = -1, or = -1, oc = -1;
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                if (board[r][c] == (red ? GENERAL : -GENERAL)) { gr = r; gc = c; }
                if (board[r][c] == (red ? -GENERAL : GENERAL)) { or = r; oc = c; }
            }
        }
        // A side whose general has been captured counts as in check.
        if (gr < 0) return true;
        // Generals on the same column with nothing between them count as check (the flying-general
        // rule).
        if (or >= 0 && oc == gc && countBetween(gr, gc, or, oc) == 0) return true;
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                // Attacks are found from the opponents' pattern moves. Their own safety is not
                // considered, because any attack on the general counts.
                if (board[r][c] != 0 && (board[r][c] > 0) != red && pseudoMoves(r, c).contains(gr * COLS + gc)) return true;
            }
        }
        return false;
    }

    private int countBetween(int r1, int c1, int r2, int c2) {
        int n = 0;
        if (r1 == r2) {
            // Only the points strictly between the two ends are counted. For a column, c1 is used,
            // since the callers pass equal columns.
            for (int c = Math.min(c1, c2) + 1; c < Math.max(c1, c2); c++) if (board[r1][c] != 0) n++;
        } else {
            for (int r = Math.min(r1, r2) + 1; r < Math.max(r1, r2); r++) if (board[r][c1] != 0) n++;
        }
        return n;
    }

    /** Moves by the piece's own pattern, ignoring checks. */
    private List<Integer> pseudoMoves(int row, int col) {
        List<Integer> out = new ArrayList<>();
        int piece = board[row][col];
        boolean red = piece > 0;
        int[][] orth = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        int[][] diag = {{1, 1}, {1, -1}, {-1, 1}, {-1, -1}};
        switch (Math.abs(piece)) {
            case GENERAL:
                // General and advisor steps must stay inside the mover's own palace.
                for (int[] d : orth) addIf(out, red, row + d[0], col + d[1], inPalace(red, row + d[0], col + d[1]));
                break;
            case ADVISOR:
                for (int[] d : diag) addIf(out, red, row + d[0], col + d[1], inPalace(red, row + d[0], col + d[1]));
                break;
            case ELEPHANT:
                for (int[] d : diag) {
                    int r = row + 2 * d[0], c = col + 2 * d[1];
                    // The elephant may not cross the river. Its move is also blocked when the
                    // diagonal midpoint (the elephant's eye) is occupied.
                    boolean ownSide = red ? r >= 5 : r <= 4;
                    addIf(out, red, r, c, ownSide && on(r, c) && board[row + d[0]][col + d[1]] == 0);
                }
                break;
            case HORSE:
                for (int[] d : orth) {
                    int lr = row + d[0], lc = col + d[1];
                    // A piece on the orthogonal step next to the horse blocks both jumps in that
                    // direction.
                    if (!on(lr, lc) || board[lr][lc] != 0) continue;
                    if (d[0] != 0) {
                        // After a vertical step, the horse lands one row further and one column to
                        // either side. For example, from (9,1), going up passes (8,1) and reaches
                        // (7,0) or (7,2).
                        addIf(out, red, lr + d[0], lc + 1, true);
                        addIf(out, red, lr + d[0], lc - 1, true);
                    } else {
                        addIf(out, red, lr + 1, lc + d[1], true);
                        addIf(out, red, lr - 1, lc + d[1], true);
                    }
                }
                break;
            case CHARIOT:
            case CANNON:
                for (int[] d : orth) {
                    boolean jumped = false;
                    // The chariot stops at the first occupied point, which it may capture if it is
                    // an enemy. The cannon moves over empty points, and after jumping one screen
                    // it may only capture the next occupied point.
                    for (int r = row + d[0], c = col + d[1]; on(r, c); r += d[0], c += d[1]) {
                        if (Math.abs(piece) == CHARIOT) {
                            addIf(out, red, r, c, true);
                            if (board[r][c] != 0) break;
                        } else if (!jumped) {
                            // Before the screen, the cannon takes only empty points.
                            if (board[r][c] == 0) out.add(r * COLS + c);
                            else jumped = true;
                        } else if (board[r][c] != 0) {
                            addIf(out, red, r, c, true);
                            break;
                        }
                    }
                }
                break;
            case SOLDIER:
                // Red advances toward row 0 and black toward row 9.
                int ahead = red ? -1 : 1;
                addIf(out, red, row + ahead, col, true);
                // A soldier gains its sideways steps only after crossing the river: red at row 4
                // or less, black at row 5 or more.
                if (red ? row <= 4 : row >= 5) {
                    addIf(out, red, row, col + 1, true);
                    addIf(out, red, row, col - 1, true);
                }
                break;
        }
        return out;
    }

    private void addIf(List<Integer> out, boolean red, int r, int c, boolean allowed) {
        // A target is kept when it is on the board and either empty or holds an enemy piece. It is
        // stored as row * COLS + col.
        if (allowed && on(r, c) && (board[r][c] == 0 || (board[r][c] > 0) != red)) out.add(r * COLS + c);
    }

    private static boolean on(int r, int c) {
        return r >= 0 && r < ROWS && c >= 0 && c < COLS;
    }

    private static boolean inPalace(boolean red, int r, int c) {
        // The palace covers columns 3 to 5, in rows 7 to 9 for red and rows 0 to 2 for black.
        return c >= 3 && c <= 5 && (red ? r >= 7 && r <= 9 : r >= 0 && r <= 2);
    }

    private float cell() {
        // The height is divided by 11 to leave a row below the board for the status text. For a
        // 900×1320 view, the cell is min(100, 120) = 100.
        return Math.min(getWidth() / (float) COLS, getHeight() / (float) (ROWS + 1));
    }

    private float x(int col) {
        // Horizontally, the grid is centred. With a 100 cell on a 900 width, x(0) is 50 and x(8)
        // is 850.
        return (getWidth() - cell() * COLS) / 2f + cell() * (col + 0.5f);
    }

    private float y(int row) {
        return cell() * (row + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float s = cell();
            // Snaps the tap to the nearest point. For example, x = 140 gives (140 - 50) / 100 =
            // 0.9, which rounds to column 1.
            int col = Math.round((event.getX() - x(0)) / s);
            int row = Math.round((event.getY() - y(0)) / s);
            onPointTapped(row, col);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = cell();
        // Before layout, the cell size is 0 and nothing is drawn.
        if (s <= 0) return;
        canvas.drawColor(Color.rgb(240, 200, 130));
        for (int r = 0; r < ROWS; r++) canvas.drawLine(x(0), y(r), x(COLS - 1), y(r), linePaint);
        for (int c = 0; c < COLS; c++) {
            boolean edge = c == 0 || c == COLS - 1;
            // The outer files run the full height. The inner ones stop at row 4 and resume at row
            // 5, leaving the river open.
            canvas.drawLine(x(c), y(0), x(c), y(edge ? 9 : 4), linePaint);
            if (!edge) canvas.drawLine(x(c), y(5), x(c), y(9), linePaint);
        }
        // These are the crossed diagonals of both palaces.
        canvas.drawLine(x(3), y(0), x(5), y(2), linePaint);
        canvas.drawLine(x(5), y(0), x(3), y(2), linePaint);
        canvas.drawLine(x(3), y(7), x(5), y(9), linePaint);
        canvas.drawLine(x(5), y(7), x(3), y(9), linePaint);
        textPaint.setTextSize(s * 0.55f);
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                int p = board[r][c];
                if (p == 0) continue;
                // The selected piece is drawn with a brighter fill.
                piecePaint.setColor(r == selRow && c == selCol ? Color.rgb(255, 240, 120) : Color.rgb(250, 235, 200));
                canvas.drawCircle(x(c), y(r), s * 0.45f, piecePaint);
                textPaint.setColor(p > 0 ? Color.rgb(200, 30, 30) : Color.BLACK);
                String name = String.valueOf((p > 0 ? RED_NAMES : BLACK_NAMES).charAt(Math.abs(p)));
                canvas.drawText(name, x(c), y(r) + s * 0.2f, textPaint);
            }
        }
        textPaint.setTextSize(s * 0.6f);
        // The status is drawn in red when red has won or red is to move, and in black otherwise.
        textPaint.setColor(winner > 0 || (winner == 0 && redTurn) ? Color.rgb(200, 30, 30) : Color.BLACK);
        String status = winner > 0 ? "红方胜" : winner < 0 ? "黑方胜" : redTurn ? "红方走" : "黑方走";
        // y(ROWS) is the extra row reserved below the grid by cell().
        canvas.drawText(status, getWidth() / 2f, y(ROWS) + s * 0.2f, textPaint);
    }
}
