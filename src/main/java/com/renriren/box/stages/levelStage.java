/*
 * Runs a swap-and-match puzzle board in three modes: challenge levels with a move budget, a timed
 * arcade mode where rows rise from below, and a fixed survival board. The grid is kept twice, as
 * int specs in cellSpecs and as MovingPiece objects in board, and every move, gravity step and
 * clear must update both at the same indices. Each frame onAction turns swipes into
 * moveLeft/Right/Up/Down, advances animations, and then runs applyGravity and findMatches once the
 * board is still. animatingCount and clearingCount decide which phase runs; finishMove lowers
 * animatingCount as each piece settles. onInitialize calls onEnter, which calls resetLevel, which
 * calls buildBoard.
 */
package com.renriren.box.stages;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.SystemClock;

import com.renriren.box.BoxApplication;
import com.renriren.box.DebugLog;
import com.renriren.box.GameState;
import com.renriren.box.PrefsStore;
import com.renriren.box.R;
import com.renriren.box.layouts.LevelWinLayout;
import com.renriren.box.layouts.ModeSelectLayout;
import com.renriren.box.layouts.PackCompleteLayout;
import com.renriren.box.layouts.PauseLayout;
import com.renriren.box.layouts.ResultLayout;
import com.renriren.box.objets.FrameAnimation;
import com.renriren.box.objets.MovingPiece;
import com.renriren.box.utils.DangerSound;
import com.renriren.box.utils.GameHud;
import com.renriren.box.utils.MainMenu;
import com.renriren.box.utils.PopupDialog;
import com.renriren.box.utils.TutorialOverlay;
import com.renriren.engine.FrequencyCounter;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.TextStyle;
import com.renriren.engine.TouchInput;

import java.util.Random;

import fennelor.kidspaint.business.common.ad.AdScheduler;

public class levelStage extends MyGameStage {

	/**
	 * Overlay shown when a pack is finished; resetLevel replaces it, and it takes input and draws
	 * only while packComplete is set.
	 */
	public static PackCompleteLayout packLayout;
	/**
	 * Set by addRow when any cell of row 0 holds a piece; in gameMode 2 onAction then ends the run
	 * as soon as no animation is running.
	 */
	static boolean topRowFilled;
	/**
	 * In gameMode 2, onAction adds FrequencyCounter.getCount() to this at most once per second;
	 * resetArcade sets it back to zero.
	 */
	static double accumulatedCount;
	/**
	 * Home menu, created on first need; in pack mode it takes input and draws whenever the
	 * mode-select layout is not shown.
	 */
	public static MainMenu homeMenu;
	/**
	 * HUD elapsed time recorded after each scripted move and each board build.
	 */
	static float lastElapsedMs;
	/**
	 * HUD for the current level; resetLevel creates a new one, both before and after it builds the
	 * board.
	 */
	public static GameHud hud;
	/**
	 * HUD second at which the last arcade row was added; the next row is due once the elapsed
	 * seconds are at least rowIntervalSec past it.
	 */
	static float lastAddSecond;
	public static boolean lost;
	static long lastTickMs;
	public static boolean levelWon;
	/**
	 * Set by resetLevel from GameState.gameMode: 1 gives CHALLENGE, 2 ARCADE and 3 SURVIVAL; any
	 * other value keeps the previous mode.
	 */
	static State mode;
	/**
	 * An empty cell is a null spec, so every "== EMPTY" and "!= EMPTY" test in this class is a
	 * null check.
	 */
	static final int[] EMPTY = null;
	public static ModeSelectLayout modeSelect;
	static boolean resultFlag;
	/**
	 * Pieces by [row][col], with row 0 at the top; each non-null entry matches a non-null spec at
	 * the same index of cellSpecs.
	 */
	public static MovingPiece[][] board;
	/**
	 * Set when a piece finishes moving or a cleared piece is removed; while it is set and the
	 * board is still, onAction runs a gravity and match pass instead of reading touch.
	 */
	static boolean needsRescan;
	/**
	 * The piece that the move methods act on; it is chosen by touch, by playPlanStep or by the
	 * tutorial script, and finishMove clears it once every animation has ended.
	 */
	static MovingPiece activePiece;
	/**
	 * Moves made in the current level; checkWin and the out-of-moves check compare it with
	 * moveBudget.
	 */
	public static int moveCount;
	/**
	 * Moves allowed in a challenge level; resetLevel sets it to the length of the solution plan.
	 */
	public static int moveBudget = 3;
	/**
	 * Index of the next step of levelPlan that playPlanStep will play; resetLevel sets it to 0.
	 */
	static int planIndex;
	static long startedAtMs;
	/**
	 * Vertical pixel offset of the board on screen; touch y is reduced by it before pieceAt, and
	 * pack mode uses a fixed -10 dp.
	 */
	public static int boardOffsetY;
	private static PauseLayout pauseLayout;
	static TutorialOverlay announcement;
	/**
	 * Factor from the unscaled cellWidth and rowHeight to on-screen cell size, set so the columns
	 * fill the display width.
	 */
	public static float cellScale;
	/**
	 * Plan rows count from the bottom of the board: playPlanStep turns them into board rows with
	 * length - 1 - row.
	 */
	static int[][] levelPlan; // [step] = {col, row, toCol, toRow}
	public static int boardShiftX;
	static ResultLayout resultLayout;
	static LevelWinLayout winLayout;
	static final int[] SPARE = new int[1];
	/**
	 * Each cell spec is null for an empty cell, {type} for a plain piece, {type, kind} for a
	 * special piece, or a three-value spec whose third value pairs two neighbouring cells into one
	 * piece; this starting layout is the same 5 by 5 board that survival mode loads.
	 */
	public static int[][][] cellSpecs = {
		{ EMPTY, 	 	  EMPTY, 		EMPTY, 				EMPTY, 		EMPTY },
		{ EMPTY, 		specKind1(1), 	specSingle(4), 		EMPTY, 		EMPTY },
		{ EMPTY, 		specSingle(4), 	specSingle(2), 	specSingle(4), EMPTY },
		{ EMPTY, 		specSingle(1), 	specSingle(4), 		specSingle(1),
		specKind3(2) },
		{ specSingle(4), specSingle(4), specKind2(2), specSingle(4), specSingle(4) }
	};
	/**
	 * Tutorial phase flag: true while the hand fades in before the scripted move, false once that
	 * move has been made.
	 */
	static boolean fadingIn = true;
	/**
	 * Set when an arcade row falls due while pieces are moving, clearing or selected; onAction
	 * adds the row on the first idle frame after that.
	 */
	static boolean spawnPending = false;
	/**
	 * When set during a finished pack, onAction posts message 4 once and clears the flag.
	 */
	public static boolean celebrateRequested = false;
	/**
	 * Pieces that have started clearing and have not yet been removed; while it is non-zero
	 * onAction only advances those clears.
	 */
	static int clearingCount = 0;
	/**
	 * Piece moves still running; each shift adds one and finishMove subtracts one, clamping at
	 * zero.
	 */
	public static int animatingCount = 0;
	public static boolean packComplete = false;
	static boolean introLevelA = false;
	public static boolean modeSelectShown = false;
	public static boolean pauseShown = false;
	public static boolean announcing = false;
	static boolean introLevelB = false;
	static boolean introLevelC = false;
	public static int score = 0;
	/**
	 * Set by buildBoard for the three tutorial levels; onAction shows the tutorial overlay on the
	 * first idle frame and then clears it.
	 */
	static boolean introPending = false;
	/**
	 * Start of the wait before the next plan step; 0 means no wait is running.
	 */
	private static long hintStartMs = 0L;
	/**
	 * While true, onAction plays levelPlan one step at a time through playPlanStep instead of
	 * waiting for the player.
	 */
	static boolean hintsRunning = false;
	/**
	 * Arcade seconds between speed-ups; it is always three times rowIntervalSec, so it starts at
	 * 30 for a 10 second interval.
	 */
	static int addRowEvery = 30;
	/**
	 * Arcade seconds between new rows; each speed-up lowers it by one, but not below
	 * minRowInterval.
	 */
	public static int rowIntervalSec = 10;
	/**
	 * Set by checkWin in every mode except arcade; while true onAction skips all board updates.
	 */
	static boolean solved = false;
	/** Cleared when a new arcade run or the next pack starts */
	public static boolean continueMode;

	int touchStartY;
	/**
	 * Combo size shown: 1 for four clearing pieces, 2 for five, 3 for six or more.
	 */
	int comboTier;
	/**
	 * Dashed red paint for the arcade limit line, created on first draw.
	 */
	Paint dashPaint;
	/**
	 * Text style for the combo message, created on first use and then faded and grown each frame.
	 */
	TextStyle comboStyle;
	/**
	 * Piece moved by the tutorial script; onRender points the tutorial hand at it.
	 */
	MovingPiece introPiece;
	/**
	 * Clock time at which the current tutorial fade phase began.
	 */
	float introStartMs;
	int savedX;
	int savedY;
	/**
	 * Hand position saved while the tutorial piece has not yet passed its target column; once it
	 * has, onRender offsets the hand from this point.
	 */
	int hintX;
	int hintY;
	String comboText;
	/**
	 * Clock time at which the combo text started; the text is shown for 700 ms.
	 */
	long comboStartMs;
	PopupDialog dialog;
	int touchStartX;
	/**
	 * Set by addRow and cleared once the elapsed seconds are no longer a multiple of
	 * rowIntervalSec, so a due row is added only once.
	 */
	boolean rowSpawned = false;
	/**
	 * A speed-up is due; it is applied right after the next row is added.
	 */
	boolean speedUpPending = false;
	int fadeAlpha = 0; // 0..255
	/**
	 * Holds a speed-up to one trigger per matching second and is released once the elapsed seconds
	 * leave that multiple.
	 */
	boolean speedUpLatched = false;
	/**
	 * True while the combo text is on screen; no further combo bonus is given until the 700 ms
	 * display ends.
	 */
	boolean comboShown = false;
	/**
	 * Danger tints for arcade: topRowHint is set when row 1 is occupied and bottomRowHint when
	 * only row 2 is.
	 */
	boolean topRowHint = false;
	boolean redrawRequested = false;
	float dragStartY = -1.0F;
	boolean bottomRowHint = false;
	/**
	 * False while onEnter rebuilds the level; onAction and onRender do nothing until it is true.
	 */
	boolean entered = false;
	/**
	 * Lowest row interval a speed-up may bring rowIntervalSec down to.
	 */
	int minRowInterval = 5;
	float swipeDuration = 800.0F;

	// Replays the next step of the level's solution plan.
	public static void playPlanStep() {
		// The first call reloads the level from a fresh copy of the world data, so the plan always
		// starts from the level's starting layout.
		if (!hintsRunning) {
			cellSpecs = deepCopy(GameState.getWorldLevels());
			buildBoard();
			hintsRunning = true;
		}

		int step = planIndex;
		int[][] plan = levelStage.levelPlan;
		// Reaching the end of the plan stops the replay; onAction only calls this when nothing is
		// animating or clearing.
		if (step >= plan.length) {
			hintsRunning = false;
			return;
		}
		int[] move = plan[step];
		int col2 = move[0];
		int[][][] specs = cellSpecs;
		// Converts plan rows, counted from the bottom, to board rows: on a 5-row board plan row 0
		// is board row 4.
		int row = specs.length - 1 - move[1];
		int col4 = move[2];
		int row2 = specs.length - 1 - move[3];

		// The piece to move is read from the board, not from the plan, so earlier steps must have
		// left it at that cell.
		activePiece = board[row][col2];

		// A step is played only when no piece is moving; a horizontal change is tried before a
		// vertical one, so each step must change exactly one axis.
		if (animatingCount <= 0) {
			if (col2 > col4) {
				moveLeft();
				lastElapsedMs = GameHud.getElapsedMs();
			} else if (col4 > col2) {
				moveRight();
				lastElapsedMs = GameHud.getElapsedMs();
			} else if (row > row2) {
				moveUp();
				lastElapsedMs = GameHud.getElapsedMs();
			} else if (row2 > row) {
				moveDown();
				lastElapsedMs = GameHud.getElapsedMs();
			}

			// planIndex advances after every dispatched step; the next call with planIndex at the
			// plan length then stops the replay at the top of this method.
			if (++planIndex > levelStage.levelPlan.length) {
				hintsRunning = false;
			}
		}
	}

	/**
	 * Pushes every column up one row and then fills the bottom row with new random pieces that
	 * slide up into place; a piece already in row 0 ends the arcade run.
	 */
	private void addRow() {

		// Rows are walked from top to bottom so each piece moves into a cell that was emptied just
		// before; a piece in row 0 moves first, and writing row -1 throws, which the catch below
		// treats as the end of the game.
		for (int col3 = 0; col3 < cellSpecs[0].length; col3++) {

			try {
				for (int row = 0; row < cellSpecs.length; row++) {
					MovingPiece piece = board[row][col3];
					if (piece != null) {
						int above = row - 1;
						cellSpecs[above][col3] = new int[] { piece.getType() };
						board[above][col3] = board[row][col3];

						cellSpecs[row][col3] = EMPTY;
						board[row][col3] = null;
						board[above][col3].layer2 = GameState.zFactor;

						board[above][col3].shiftUp();
						animatingCount++;
					}
				}

			} catch (Exception e) {
				// a piece pushed above the top row ends the game
				if (board == null)
					DebugLog.logInfo("boxgamedroid", "lesblocssontnuldoncc'estnormalquecaforceclose");
				// Keeps the higher of the run score and the stored arcade score before the result
				// screen is built.
				if (score > GameState.arcadeScore)
					GameState.arcadeScore = score;
				resultLayout.buildLayout();

				DebugLog.logInfo("boxgame", "PUB 2");
				// Outside pack mode the result screen is marked pending; lost then stops all
				// further board updates in onAction.
				if (!GameState.packMode) {
					resultLayout.resultPending = true;
				}
				lost = true;
				return;
			}
		}

		// Each column gets a value from 0 to 59: 1, 2 and 3 each make a special piece with chance
		// 1 in 60, but at most one special piece is added per row; every other value makes a plain
		// piece of type 1 to 5.
		Random random = new Random();
		int addedKind = -1;
		boolean bigAdded = false;
		for (int col2 = 0; col2 < cellSpecs[0].length; col2++) {

			int probability = random.nextInt(60);

			if (probability == 1 && !bigAdded) {
				int type = random.nextInt(5);

				// New pieces start one row below the grid, at row cellSpecs.length, and the
				// shiftUp below slides them into the bottom row.
				board[cellSpecs.length - 1][col2] = new MovingPiece(col2,
						cellSpecs.length, columnX(col2),
						rowY(cellSpecs.length), type + 1, 2);

				cellSpecs[cellSpecs.length - 1][col2] = specKind2(type + 1);

				addedKind = 1;

				bigAdded = true;

			} else if (probability == 2 && !bigAdded) {
				int type = random.nextInt(5);

				board[cellSpecs.length - 1][col2] = new MovingPiece(col2,
						cellSpecs.length, columnX(col2),
						rowY(cellSpecs.length), type + 1, 1);
				cellSpecs[cellSpecs.length - 1][col2] = specKind1(type + 1);
				bigAdded = true;
				addedKind = 2;

			} else if (probability == 3 && !bigAdded) {
				int type = random.nextInt(5);

				board[cellSpecs.length - 1][col2] = new MovingPiece(col2,
						cellSpecs.length, columnX(col2),
						rowY(cellSpecs.length), type + 1, 3);
				cellSpecs[cellSpecs.length - 1][col2] = specKind3(type + 1);
				bigAdded = true;
				addedKind = 3;

			} else {

				int type = random.nextInt(5);

				board[cellSpecs.length - 1][col2] = new MovingPiece(col2,
						cellSpecs.length, columnX(col2),
						rowY(cellSpecs.length), type + 1);
				cellSpecs[cellSpecs.length - 1][col2] = new int[] { type + 1 };

			}

			// Every new bottom-row piece runs one move animation, so the row counts as busy until
			// finishMove has been called for each of them.
			board[cellSpecs.length - 1][col2].shiftUp();
			animatingCount++;
		}

		rowSpawned = true;

		// Checks the seven columns of the arcade grid built by resetArcade; any piece in row 0
		// marks the board as full for onAction.
		for (int col = 0; col < 7; col++) {
			if (board[0][col] != null) {
				topRowFilled = true;
			}
		}

		// Without a special piece in the new row there is nothing to announce.
		if (!bigAdded)
			return;

		// the first time each special piece kind appears, explain it
		if (addedKind == 1 && !GameState.loadedC) {
			announcement = new TutorialOverlay(1);
			announcing = true;
			GameState.loadedC = true;
			GameHud.pauseTimer();
		} else if (addedKind == 2 && !GameState.loadedA) {
			announcement = new TutorialOverlay(2);
			announcing = true;
			GameState.loadedA = true;
			GameHud.pauseTimer();
		} else if (addedKind == 3 && !GameState.loadedB) {
			announcement = new TutorialOverlay(3);
			announcing = true;
			GameState.loadedB = true;
			GameHud.pauseTimer();
		}

	}

	static int[] specSingle(int type) {
		return new int[] { type };
	}

	/**
	 * Copies the level grid down to each cell array, so moves that rewrite cellSpecs leave the
	 * source level data unchanged; null cells stay null.
	 */
	static int[][][] deepCopy(int[][][] source) {
		int[][][] copy = new int[source.length][][];
		for (int row = 0; row < source.length; row++) {
			copy[row] = new int[source[row].length][];
			for (int col = 0; col < source[row].length; col++) {
				int[] spec = source[row][col];
				if (spec != null) {
					copy[row][col] = new int[spec.length];
					for (int i = 0; i < source[row][col].length; i++) {
						copy[row][col][i] = source[row][col][i];
					}
				} else {
					copy[row][col] = null;
				}
			}
		}
		return copy;
	}

	/**
	 * Called once for each piece that finishes moving; it asks for a gravity and match pass and
	 * releases the selected piece once no moves remain.
	 */
	public static void finishMove() {
		levelStage.animatingCount--;
		levelStage.needsRescan = true;

		if (levelStage.animatingCount <= 0) {
			levelStage.activePiece = null;
		}
		// Clamping keeps extra calls from driving the count negative; a negative count would keep
		// the board stuck in the moving phase.
		if (levelStage.animatingCount < 0) {
			levelStage.animatingCount = 0;
		}
	}

	public static void resetTimer() {
		GameHud.resetTimer();
	}

	// Maps a screen point to the piece under it, undoing the challenge-mode scaling.
	public static MovingPiece pieceAt(float x, float y) {
		// Challenge mode draws the board scaled by 0.9 around the bottom centre of the play area
		// and shifted by boardShiftX, so the touch point goes through the inverse of that same
		// matrix.
		if (GameState.gameMode == 1) {
			Matrix matrix = new Matrix();
			matrix.setScale(0.9F, 0.9F, GameState.displayWidth / 2, GameState.displayHeight - GameState.panelHeight);
			matrix.preTranslate(boardShiftX, 0.0F);
			Matrix inverse = new Matrix();
			matrix.invert(inverse);
			float[] point = { x, y };
			inverse.mapPoints(point);
			x = point[0];
			y = point[1];
		}
		// Cells are cellWidth * cellScale wide and rowHeight * cellScale tall. Points outside
		// the grid return null.
		int row = (int) (y / (GameState.rowHeight * cellScale));
		int col = (int) (x / (GameState.cellWidth * cellScale));
		if (row >= 0 && col >= 0 && row < board.length && col < board[0].length) {
			return board[row][col];
		}
		return null;
	}

	// Lets every piece with an empty cell below it fall as far as it can.
	public static boolean applyGravity() {
		for (int row = board.length - 2; row >= 0; row--) {
			for (int col = 0; col < board[0].length; col++) {
				MovingPiece[] boardRow = board[row];
				MovingPiece piece = boardRow[col];
				boolean canFall;
				check: {
					if (piece != null) {
						int[][] below = cellSpecs[row + 1];
						// A horizontal two-cell piece falls only as a whole: its left half, the
						// one with bonus set, moves when both cells below it are empty.
						if (below[col] == EMPTY && piece.isBonus && piece.bonusType == 2 && piece.bonus
								&& below[col + 1] == EMPTY) {
							canFall = true;
							break check;
						}
					}
					// The right half of a horizontal piece falls on its own only when the cell to
					// its left is empty or holds a piece of another variant.
					if (piece != null && cellSpecs[row + 1][col] == EMPTY && piece.isBonus && piece.bonusType == 2
							&& !piece.bonus) {
						MovingPiece left = boardRow[col - 1];
						if (left == null || left.variant != piece.variant) {
							canFall = true;
							break check;
						}
					}
					// Any other piece falls into an empty cell below it; pieces in state 5 never
					// fall.
					canFall = piece != null && piece.bonusType != 2 && cellSpecs[row + 1][col] == EMPTY;
				}
				if ((piece == null || piece.getState() != 5) && canFall) {
					MovingPiece falling = board[row][col];
					int distance;
					// For the lower or right half of a two-cell piece the first check compares the
					// piece with itself, so this branch stops after one row and such a half drops
					// one row per pass.
					if (falling.isBonus && !falling.bonus) {
						int r = row;
						distance = 0;
						while (true) {
							int next = r + 1;
							if (next >= board.length || cellSpecs[next][col] != EMPTY) {
								break;
							}
							distance++;
							MovingPiece other = board[r][col];
							if (other != null && other.variant == board[row][col].variant) {
								break;
							}
							r = next;
						}
					} else {
						// Other pieces count the empty cells below them; a horizontal left half
						// also stops when the cell below its right neighbour is filled.
						int r = row;
						distance = 0;
						while (true) {
							int next = r + 1;
							if (next >= board.length) {
								break;
							}
							if (cellSpecs[next][col] != EMPTY) {
								break;
							}
							MovingPiece current = board[row][col];
							if (current.bonus && current.bonusType == 2) {
								if (cellSpecs[next][col + 1] != EMPTY) {
									break;
								}
							}
							distance++;
							r = next;
						}
					}
					int target = row + distance;
					// The piece lands distance rows lower, and its target spec is rewritten as a
					// plain {type}.
					cellSpecs[target][col] = new int[] { board[row][col].getType() };
					board[target][col] = board[row][col];
					board[target][col].shiftDownRows(distance);
					cellSpecs[row][col] = EMPTY;
					board[row][col] = null;
					animatingCount++;
				}
			}
		}
		return false;
	}

	static int[] specKind1(int type) {
		return new int[] { type, 1 };
	}

	static int[] specKind3(int type) {
		return new int[] { type, 3 };
	}

	/**
	 * Unscaled pixel top of a row; drawing and pieceAt apply cellScale afterwards.
	 */
	public static int rowY(int row) {
		return GameState.rowHeight * row;
	}

	/**
	 * The board counts as cleared when no cell with a plain or special spec holds a piece of
	 * non-zero type; cells with a three-value spec or the spec {-1} are not checked, and an empty
	 * board counts as cleared.
	 */
	private boolean allPiecesDone() {
		for (int r = 0; r < cellSpecs.length; r++) {
			for (int c = 0; c < cellSpecs[0].length; c++) {
				int[] spec = cellSpecs[r][c];
				if (spec != EMPTY && (spec.length == 1 && spec[0] != -1 || spec.length == 2)) {
					MovingPiece p = board[r][c];
					if (p != null && p.getType() != 0) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * True when every cell below the given one in its column is empty, so it is always true for
	 * the bottom row.
	 */
	private boolean nothingBelow(int row, int col) {
		for (int r = row + 1; r < board.length; r++) {
			if (board[r][col] != null) {
				return false;
			}
		}
		return true;
	}

	public static int columnX(int col) {
		return GameState.cellWidth * col;
	}

	/**
	 * Builds a three-value spec; buildBoard joins two neighbouring cells into one piece when their
	 * third values are equal.
	 */
	static int[] specMarked(int type, int side) {
		return new int[] { type, 4, side };
	}

	/**
	 * Starts an arcade run: clock and score reset, and a new 8 by 7 grid whose rows 1 to 4 hold
	 * random types 1 to 5.
	 */
	private static void resetArcade() {
		startedAtMs = SystemClock.elapsedRealtime();
		accumulatedCount = 0.0;
		lastTickMs = 0L;
		score = 0;
		lastAddSecond = 0.0F;

		// Row 0 and rows 5 to 7 start empty, so the first gravity pass after buildBoard drops the
		// random rows to the bottom.
		cellSpecs = new int[8][7][];

		Random random = new Random();

		// fill rows 1 to 4 with random colours
		for (int row2 = 1; row2 < 5; row2++) {
			for (int col2 = 0; col2 < 7; col2++) {
				int type = random.nextInt(5);
				cellSpecs[row2][col2] = new int[] { type + 1 };
			}
		}
	}

	/**
	 * Rebuilds board from cellSpecs and sets the layout and the tutorial flags for the current
	 * level; it resets the move count and the board-full flag.
	 */
	public static void buildBoard() {

		topRowFilled = false;

		animatingCount = 0;

		moveCount = 0;

		// The board takes its size from cellSpecs, so every cellSpecs row must be as long as row
		// 0.
		board = new MovingPiece[cellSpecs.length][cellSpecs[0].length];

		// Build moving pieces from final pattern
		for (int row = 0; row < cellSpecs.length; row++) {
			for (int col = 0; col < cellSpecs[0].length; col++) {
				int[][] specRow = cellSpecs[row];
				int[] spec = specRow[col];
				if (spec == EMPTY) {
					board[row][col] = null;
				}
				// Normal color block
				else if (spec.length == 1) {
					board[row][col] = new MovingPiece(col, row, columnX(col),
							rowY(row), cellSpecs[row][col][0]);
					// Each created piece counts as one running move until finishMove reports it;
					// gameMode 2 clears the count again after the loop.
					animatingCount++;
				}
				// Special kind block
				else if (spec.length == 2) {
					board[row][col] = new MovingPiece(col, row, columnX(col),
							rowY(row), cellSpecs[row][col][0], cellSpecs[row][col][1]);
					animatingCount++;
				}
				// Two-cell block: the neighbour with the same mark is its other half
				else if (spec.length == 3) {
					// top
					if (row - 1 >= 0 && cellSpecs[row - 1][col] != null && cellSpecs[row - 1][col].length == 3
							&& cellSpecs[row - 1][col][2] == spec[2]) {
						board[row][col] = new MovingPiece(col, row, columnX(col),
								rowY(row), cellSpecs[row][col][0], cellSpecs[row][col][1], false, 1, cellSpecs[row][col][2]);
						animatingCount++;
					}
					// bottom
					else if (row + 1 < cellSpecs.length && cellSpecs[row + 1][col] != null
							&& cellSpecs[row + 1][col].length == 3 && cellSpecs[row + 1][col][2] == spec[2]) {
						board[row][col] = new MovingPiece(col, row, columnX(col),
								rowY(row), cellSpecs[row][col][0],
								cellSpecs[row][col][1], true, 1,
								cellSpecs[row][col][2]);
						animatingCount++;
					}
					// left
					else if (col - 1 >= 0 && specRow[col - 1] != null && specRow[col - 1].length == 3
							&& specRow[col - 1][2] == spec[2]) {
						board[row][col] = new MovingPiece(col, row, columnX(col),
								rowY(row), cellSpecs[row][col][0],
								cellSpecs[row][col][1], false, 2,
								cellSpecs[row][col][2]);
						animatingCount++;
					}
					// right
					else if (col + 1 < cellSpecs[0].length) {
						int[] right = specRow[col + 1];
						if (right != null && right.length == 3 && right[2] == spec[2]) {
							board[row][col] = new MovingPiece(col, row, columnX(col),
									rowY(row), cellSpecs[row][col][0],
									cellSpecs[row][col][1], true, 2,
									cellSpecs[row][col][2]);
							animatingCount++;
						}
					}
				}
			}
		}

		lastElapsedMs = GameHud.getElapsedMs();
		if (GameState.gameMode == 2) {
			animatingCount = 0;
		}

		if (!GameState.packMode) {
			// cellScale makes each column displayWidth / columns pixels wide on screen: 720 / 5
			// gives 144.
			cellScale = (float) (GameState.displayWidth / cellSpecs[0].length) / GameState.cellWidth;

			// Puts the bottom edge of the board at displayHeight - panelHeight.
			boardOffsetY = (int) (GameState.displayHeight
					- GameState.panelHeight - board.length
					* (GameState.rowHeight * cellScale));
		}

		if (GameState.packMode) {
			boardOffsetY = -(int) Graphics.dp(10);
		}

		// The first three levels of world 0 are tutorials; each one starts a scripted move that
		// onAction plays after the overlay closes.
		if (GameState.worldIndex == 0 && GameState.levelIndex == 0) {
			introLevelA = true;
			introPending = true;
			fadingIn = true;
		} else if (GameState.worldIndex == 0 && GameState.levelIndex == 1) {
			introLevelB = true;
			introPending = true;
			fadingIn = true;
		} else if (GameState.worldIndex == 0 && GameState.levelIndex == 2) {
			introLevelC = true;
			introPending = true;
			fadingIn = true;
		}
	}

	/**
	 * Moves the selected piece one row down by swapping it with what is there; a plain piece never
	 * moves into an empty cell below. Plain pieces in state 1 or 3, on either side of the swap,
	 * cannot move vertically, and state 5 pieces cannot be moved at all.
	 */
	private static void moveDown() {
		MovingPiece selected = activePiece;
		if (selected != null) {
			int col = selected.getColumn();
			int row = activePiece.getRow();
			MovingPiece piece = activePiece;
			if (!piece.isBonus) {
				if (piece.getState() != 1 && activePiece.getState() != 3) {
					int below = row + 1;
					if (below < cellSpecs.length && cellSpecs[below][col] != EMPTY) {
						MovingPiece other = board[below][col];
						if (other.getState() != 1 && other.getState() != 3 && other.getState() != 5) {
							cellSpecs[below][col] = new int[] { activePiece.getType() };
							board[below][col] = activePiece;
							cellSpecs[row][col] = new int[] { other.getType() };
							board[row][col] = other;
							BoxApplication.controller.playMove();
							activePiece.shiftDown();
							other.shiftUp();
							animatingCount += 2;
							moveCount++;
						}
					}
				}
			} else {
				int orientation = piece.bonusType;
				// Vertical two-cell piece: the whole pair moves down one row, and the piece under
				// the pair jumps up two rows to take the freed top cell.
				if (orientation == 1) {
					if (piece.bonus) {
						// The upper half needs the cell two rows below, because its partner fills
						// the cell directly below.
						int twoBelow = row + 2;
						if (twoBelow < cellSpecs.length) {
							int below = row + 1;
							MovingPiece partner = board[below][col];
							MovingPiece other = board[twoBelow][col];
							if (other == null || other.getState() != 5) {
								cellSpecs[below][col] = new int[] { activePiece.getType() };
								cellSpecs[twoBelow][col] = new int[] { activePiece.getType() };
								cellSpecs[row][col] = new int[] { board[twoBelow][col].getType() };
								board[below][col] = activePiece;
								board[twoBelow][col] = partner;
								board[row][col] = other;
								BoxApplication.controller.playMove();
								activePiece.shiftDown();
								partner.shiftDown();
								other.shiftUpBy(2);
								animatingCount += 3;
								moveCount++;
							}
						}
					} else {
						int below = row + 1;
						if (below < cellSpecs.length) {
							// The lower half finds its partner one row above, and the piece below
							// it moves up two rows to the cell above.
							int above = row - 1;
							MovingPiece partner = board[above][col];
							MovingPiece other = board[below][col];
							if (other == null || other.getState() != 5) {
								cellSpecs[below][col] = new int[] { activePiece.getType() };
								cellSpecs[above][col] = new int[] { other.getType() };
								board[below][col] = activePiece;
								board[row][col] = partner;
								board[above][col] = other;
								BoxApplication.controller.playMove();
								activePiece.shiftDown();
								partner.shiftDown();
								other.shiftUpBy(2);
								animatingCount += 3;
								moveCount++;
							}
						}
					}
				} else if (orientation == 2) {
					int below = row + 1;
					if (below < cellSpecs.length) {
						// The left half has its partner at col + 1; the right half uses col - 1
						// below.
						if (piece.bonus) {
							MovingPiece[] belowRow = board[below];
							MovingPiece first = belowRow[col];
							int right = col + 1;
							MovingPiece second = belowRow[right];
							MovingPiece partner = board[row][right];
							if ((first == null || first.getState() != 5) && (second == null || second.getState() != 5)) {
								cellSpecs[row][col] = cellSpecs[below][col];
								cellSpecs[row][right] = cellSpecs[below][right];
								cellSpecs[below][col] = new int[] { activePiece.getType() };
								cellSpecs[below][right] = new int[] { activePiece.getType() };
								board[below][col] = activePiece;
								board[below][right] = partner;
								board[row][col] = first;
								board[row][right] = second;
								BoxApplication.controller.playMove();
								activePiece.shiftDown();
								shiftUp(first);
								shiftUp(second);
								partner.shiftDown();
								animatingCount += 2;
								moveCount++;
							}
							return;
						}
						MovingPiece[] belowRow = board[below];
						int left = col - 1;
						MovingPiece first = belowRow[left];
						MovingPiece second = belowRow[col];
						MovingPiece partner = board[row][left];
						if ((first == null || first.getState() != 5) && (second == null || second.getState() != 5)) {
							cellSpecs[row][col] = cellSpecs[below][col];
							cellSpecs[row][left] = cellSpecs[below][left];
							cellSpecs[below][col] = new int[] { activePiece.getType() };
							cellSpecs[below][left] = new int[] { activePiece.getType() };
							board[below][col] = activePiece;
							board[below][left] = partner;
							board[row][col] = second;
							board[row][left] = first;
							BoxApplication.controller.playMove();
							activePiece.shiftDown();
							shiftUp(first);
							shiftUp(second);
							partner.shiftDown();
							animatingCount += 2;
							moveCount++;
						}
					}
				}
			}
		}
	}

	/**
	 * Moves the selected piece one column left, into an empty cell or by swapping with the
	 * neighbour; plain pieces in state 2, 3 or 5 cannot move horizontally, and neither can a
	 * neighbour in those states.
	 */
	private static void moveLeft() {
		MovingPiece selected = activePiece;
		if (selected != null) {
			int col = selected.getColumn();
			int row = activePiece.getRow();
			MovingPiece piece = activePiece;
			if (!piece.isBonus) {
				if (piece.getState() != 2 && activePiece.getState() != 3 && activePiece.getState() != 5) {
					int left = col - 1;
					if (left >= 0) {
						int[][] specRow = cellSpecs[row];
						if (specRow[left] == EMPTY) {
							specRow[left] = new int[] { activePiece.getType() };
							board[row][left] = activePiece;
							cellSpecs[row][col] = EMPTY;
							board[row][col] = null;
							BoxApplication.controller.playMove();
							activePiece.shiftLeft();
							animatingCount++;
							moveCount++;
							return;
						}
						MovingPiece other = board[row][left];
						if (other.getState() != 2 && other.getState() != 3 && other.getState() != 5) {
							cellSpecs[row][left] = new int[] { activePiece.getType() };
							board[row][left] = activePiece;
							cellSpecs[row][col] = new int[] { other.getType() };
							board[row][col] = other;
							BoxApplication.controller.playMove();
							activePiece.shiftLeft();
							other.shiftRight();
							animatingCount += 2;
							moveCount++;
						}
					}
				}
			} else {
				int orientation = piece.bonusType;
				// Vertical two-cell piece: both halves move left together, and whatever stood in
				// the two cells to the left moves right into the cells the pair leaves.
				if (orientation == 1) {
					int left = col - 1;
					if (left >= 0) {
						// The upper half finds its partner in the row below; the lower half uses
						// the row above further down.
						if (piece.bonus) {
							MovingPiece upperLeft = board[row][left];
							int below = row + 1;
							MovingPiece[] belowRow = board[below];
							MovingPiece lowerLeft = belowRow[left];
							MovingPiece partner = belowRow[col];
							if (upperLeft != null && upperLeft.getState() == 5) {
								return;
							}
							if (lowerLeft != null && lowerLeft.getState() == 5) {
								return;
							}
							if (upperLeft == null) {
								cellSpecs[row][col] = EMPTY;
							} else {
								cellSpecs[row][col] = new int[] { upperLeft.getType() };
							}
							if (lowerLeft == null) {
								cellSpecs[below][col] = EMPTY;
							} else {
								cellSpecs[below][col] = new int[] { lowerLeft.getType() };
							}
							if (partner == null) {
								upperLeft = new MovingPiece(col, below, columnX(col), rowY(below), -1);
							}
							cellSpecs[row][left] = new int[] { activePiece.getType() };
							cellSpecs[below][left] = new int[] { activePiece.getType() };
							board[row][left] = activePiece;
							board[below][left] = partner;
							board[below][col] = lowerLeft;
							board[row][col] = upperLeft;
							BoxApplication.controller.playMove();
							activePiece.shiftLeft();
							partner.shiftLeft();
							animatingCount += 2;
							if (upperLeft != null) {
								upperLeft.shiftRight();
								animatingCount++;
							}
							if (lowerLeft != null) {
								lowerLeft.shiftRight();
								animatingCount++;
							}
							moveCount++;
							return;
						}
						int above = row - 1;
						MovingPiece[] aboveRow = board[above];
						MovingPiece upperLeft = aboveRow[left];
						MovingPiece lowerLeft = board[row][left];
						MovingPiece partner = aboveRow[col];
						if (upperLeft != null && upperLeft.getState() == 5) {
							return;
						}
						if (lowerLeft != null && lowerLeft.getState() == 5) {
							return;
						}
						if (upperLeft == null) {
							cellSpecs[above][col] = EMPTY;
						} else {
							cellSpecs[above][col] = new int[] { upperLeft.getType() };
						}
						if (lowerLeft == null) {
							cellSpecs[row][col] = EMPTY;
						} else {
							cellSpecs[row][col] = new int[] { lowerLeft.getType() };
						}
						cellSpecs[row][left] = new int[] { activePiece.getType() };
						cellSpecs[above][left] = new int[] { activePiece.getType() };
						board[row][left] = activePiece;
						board[above][left] = partner;
						board[row][col] = lowerLeft;
						board[above][col] = upperLeft;
						BoxApplication.controller.playMove();
						activePiece.shiftLeft();
						partner.shiftLeft();
						animatingCount += 2;
						if (upperLeft != null) {
							upperLeft.shiftRight();
							animatingCount++;
						}
						if (lowerLeft != null) {
							lowerLeft.shiftRight();
							animatingCount++;
						}
						moveCount++;
						return;
					}
				}
				if (orientation != 2) {
					return;
				}
				// Horizontal two-cell piece: the pair slides one column left and the piece in the
				// cell it enters jumps two columns right, into the cell the pair leaves.
				boolean leader = piece.bonus;
				if (leader) {
					int left = col - 1;
					if (left >= 0) {
						MovingPiece[] boardRow = board[row];
						MovingPiece other = boardRow[left];
						int right = col + 1;
						MovingPiece partner = boardRow[right];
						if (other != null && other.getState() == 5) {
							return;
						}
						int[][] specRow = cellSpecs[row];
						// The spec of the cell the pair leaves takes the spec of the cell it
						// enters; the cell still under the right half keeps its old spec.
						specRow[right] = specRow[left];
						cellSpecs[row][left] = new int[] { activePiece.getType() };
						board[row][left] = activePiece;
						board[row][col] = partner;
						board[row][right] = other;
						BoxApplication.controller.playMove();
						activePiece.shiftLeft();
						partner.shiftLeft();
						animatingCount += 2;
						if (other != null) {
							other.shiftRightBy(2);
							animatingCount++;
						}
						moveCount++;
						return;
					}
				}
				if (!leader) {
					// The right half has its partner at col - 1, so the cell it enters on the left
					// is col - 2.
					int twoLeft = col - 2;
					if (twoLeft >= 0) {
						MovingPiece[] boardRow = board[row];
						MovingPiece other = boardRow[twoLeft];
						int left = col - 1;
						MovingPiece partner = boardRow[left];
						if (other == null || other.getState() != 5) {
							int[][] specRow = cellSpecs[row];
							specRow[col] = specRow[twoLeft];
							cellSpecs[row][twoLeft] = new int[] { activePiece.getType() };
							board[row][left] = activePiece;
							board[row][col] = other;
							board[row][twoLeft] = partner;
							BoxApplication.controller.playMove();
							activePiece.shiftLeft();
							partner.shiftLeft();
							animatingCount += 2;
							if (other != null) {
								other.shiftRightBy(2);
								animatingCount++;
							}
							moveCount++;
						}
					}
				}
			}
		}
	}

	/**
	 * Mirror of moveLeft: the selected piece moves one column right into an empty cell or swaps
	 * with its neighbour, under the same state rules.
	 */
	private static void moveRight() {
		MovingPiece selected = activePiece;
		if (selected != null) {
			int col = selected.getColumn();
			int row = activePiece.getRow();
			MovingPiece piece = activePiece;
			if (!piece.isBonus) {
				if (piece.getState() != 2 && activePiece.getState() != 3) {
					int right = col + 1;
					if (right < cellSpecs[0].length) {
						int[][] specRow = cellSpecs[row];
						if (specRow[right] == EMPTY) {
							specRow[right] = new int[] { activePiece.getType() };
							board[row][right] = activePiece;
							cellSpecs[row][col] = EMPTY;
							board[row][col] = null;
							BoxApplication.controller.playMove();
							activePiece.shiftRight();
							animatingCount++;
							moveCount++;
							return;
						}
						MovingPiece other = board[row][right];
						if (other.getState() != 2 && other.getState() != 3 && other.getState() != 5) {
							cellSpecs[row][right] = new int[] { activePiece.getType() };
							board[row][right] = activePiece;
							cellSpecs[row][col] = new int[] { other.getType() };
							board[row][col] = other;
							activePiece.shiftRight();
							BoxApplication.controller.playMove();
							other.shiftLeft();
							animatingCount += 2;
							moveCount++;
						}
					}
				}
			} else {
				int orientation = piece.bonusType;
				// Vertical two-cell piece: both halves move right together and the two pieces on
				// the right move left into the cells they leave.
				if (orientation == 1) {
					int right = col + 1;
					if (right < cellSpecs[0].length) {
						if (piece.bonus) {
							MovingPiece upperRight = board[row][right];
							int below = row + 1;
							MovingPiece[] belowRow = board[below];
							MovingPiece lowerRight = belowRow[right];
							MovingPiece partner = belowRow[col];
							if (upperRight != null && upperRight.getState() == 5) {
								return;
							}
							if (lowerRight != null && lowerRight.getState() == 5) {
								return;
							}
							if (upperRight == null) {
								cellSpecs[row][col] = EMPTY;
							} else {
								cellSpecs[row][col] = new int[] { upperRight.getType() };
							}
							if (lowerRight == null) {
								cellSpecs[below][col] = EMPTY;
							} else {
								cellSpecs[below][col] = new int[] { lowerRight.getType() };
							}
							if (partner == null) {
								upperRight = new MovingPiece(col, below, columnX(col), rowY(below), -1);
							}
							cellSpecs[row][right] = new int[] { activePiece.getType() };
							cellSpecs[below][right] = new int[] { activePiece.getType() };
							board[row][right] = activePiece;
							board[below][right] = partner;
							board[below][col] = lowerRight;
							board[row][col] = upperRight;
							activePiece.shiftRight();
							BoxApplication.controller.playMove();
							partner.shiftRight();
							animatingCount += 2;
							if (upperRight != null) {
								upperRight.shiftLeft();
								animatingCount++;
							}
							if (lowerRight != null) {
								lowerRight.shiftLeft();
								animatingCount++;
							}
							moveCount++;
							return;
						}
						int above = row - 1;
						MovingPiece[] aboveRow = board[above];
						MovingPiece upperRight = aboveRow[right];
						MovingPiece lowerRight = board[row][right];
						MovingPiece partner = aboveRow[col];
						if (upperRight != null && upperRight.getState() == 5) {
							return;
						}
						if (lowerRight != null && lowerRight.getState() == 5) {
							return;
						}
						if (upperRight == null) {
							cellSpecs[above][col] = EMPTY;
						} else {
							cellSpecs[above][col] = new int[] { upperRight.getType() };
						}
						if (lowerRight == null) {
							cellSpecs[row][col] = EMPTY;
						} else {
							cellSpecs[row][col] = new int[] { lowerRight.getType() };
						}
						cellSpecs[row][right] = new int[] { activePiece.getType() };
						cellSpecs[above][right] = new int[] { activePiece.getType() };
						board[row][right] = activePiece;
						board[above][right] = partner;
						board[row][col] = lowerRight;
						board[above][col] = upperRight;
						activePiece.shiftRight();
						BoxApplication.controller.playMove();
						partner.shiftRight();
						animatingCount += 2;
						if (upperRight != null) {
							upperRight.shiftLeft();
							animatingCount++;
						}
						if (lowerRight != null) {
							lowerRight.shiftLeft();
							animatingCount++;
						}
						moveCount++;
						return;
					}
				}
				if (orientation != 2) {
					return;
				}
				// Horizontal two-cell piece moving right: the left half needs col + 2 free of
				// state 5, and the piece found there jumps two columns left.
				boolean leader = piece.bonus;
				if (leader) {
					int twoRight = col + 2;
					if (twoRight < cellSpecs[0].length) {
						MovingPiece[] boardRow = board[row];
						MovingPiece other = boardRow[twoRight];
						int right = col + 1;
						MovingPiece partner = boardRow[right];
						if (other != null && other.getState() == 5) {
							return;
						}
						int[][] specRow = cellSpecs[row];
						specRow[col] = specRow[twoRight];
						cellSpecs[row][twoRight] = new int[] { activePiece.getType() };
						board[row][right] = activePiece;
						board[row][col] = other;
						board[row][twoRight] = partner;
						activePiece.shiftRight();
						partner.shiftRight();
						BoxApplication.controller.playMove();
						animatingCount += 2;
						if (other != null) {
							other.shiftLeftBy(2);
							animatingCount++;
						}
						moveCount++;
						return;
					}
				}
				// The right half looks one column to the right and finds its partner at col - 1.
				if (!leader) {
					int right = col + 1;
					if (right < cellSpecs[0].length) {
						MovingPiece[] boardRow = board[row];
						MovingPiece other = boardRow[right];
						int left = col - 1;
						MovingPiece partner = boardRow[left];
						if (other == null || other.getState() != 5) {
							int[][] specRow = cellSpecs[row];
							specRow[left] = specRow[right];
							cellSpecs[row][right] = new int[] { activePiece.getType() };
							board[row][right] = activePiece;
							board[row][col] = partner;
							board[row][left] = other;
							activePiece.shiftRight();
							BoxApplication.controller.playMove();
							partner.shiftRight();
							animatingCount += 2;
							if (other != null) {
								other.shiftLeftBy(2);
								animatingCount++;
							}
							moveCount++;
						}
					}
				}
			}
		}
	}

	/**
	 * Moves the selected piece one row up by swapping with the piece above; a plain piece never
	 * moves into an empty cell above, and states 1, 3 and 5 block the swap as in moveDown.
	 */
	private static void moveUp() {
		MovingPiece selected = activePiece;
		if (selected != null) {
			int col = selected.getColumn();
			int row = activePiece.getRow();
			MovingPiece piece = activePiece;
			if (!piece.isBonus) {
				if (piece.getState() != 1 && activePiece.getState() != 3) {
					int above = row - 1;
					if (above >= 0 && cellSpecs[above][col] != EMPTY) {
						MovingPiece other = board[above][col];
						if (other.getState() != 1 && other.getState() != 3 && other.getState() != 5) {
							cellSpecs[above][col] = new int[] { activePiece.getType() };
							board[above][col] = activePiece;
							cellSpecs[row][col] = new int[] { other.getType() };
							board[row][col] = other;
							BoxApplication.controller.playMove();
							activePiece.shiftUp();
							other.shiftDown();
							animatingCount += 2;
							moveCount++;
						}
					}
				}
			} else {
				int orientation = piece.bonusType;
				if (orientation == 1) {
					int above = row - 1;
					// A vertical two-cell piece moves up only when the cell above it is occupied;
					// that piece then drops two rows below the pair.
					if (above >= 0 && cellSpecs[above][col] != EMPTY) {
						boolean leader = piece.bonus;
						if (leader) {
							if (above >= 0) {
								int below = row + 1;
								MovingPiece partner = board[below][col];
								MovingPiece other = board[above][col];
								if (other.getState() != 5) {
									cellSpecs[above][col] = new int[] { activePiece.getType() };
									cellSpecs[below][col] = cellSpecs[above][col];
									board[above][col] = activePiece;
									board[row][col] = partner;
									board[below][col] = other;
									BoxApplication.controller.playMove();
									activePiece.shiftUp();
									partner.shiftUp();
									other.shiftDownBy(2);
									animatingCount += 3;
									moveCount++;
									return;
								}
							}
							return;
						}
						if (!leader) {
							// The lower half needs two free rows above its own row, because its
							// partner fills the row directly above.
							int twoAbove = row - 2;
							if (twoAbove >= 0) {
								MovingPiece partner = board[above][col];
								MovingPiece other = board[twoAbove][col];
								if (other.getState() != 5) {
									cellSpecs[above][col] = new int[] { activePiece.getType() };
									cellSpecs[twoAbove][col] = new int[] { activePiece.getType() };
									cellSpecs[row][col] = new int[] { board[twoAbove][col].getType() };
									board[above][col] = activePiece;
									board[twoAbove][col] = partner;
									board[row][col] = other;
									BoxApplication.controller.playMove();
									activePiece.shiftUp();
									partner.shiftUp();
									other.shiftDownBy(2);
									animatingCount += 3;
									moveCount++;
								}
								return;
							}
						}
						return;
					}
				}
				if (orientation != 2) {
					return;
				}
				// A horizontal pair moves up only when at least one of the two cells above it is
				// filled; those pieces each move down one row.
				if (piece.bonus) {
					int above = row - 1;
					if (above >= 0) {
						int[][] aboveSpecs = cellSpecs[above];
						if (aboveSpecs[col] != EMPTY || aboveSpecs[col + 1] != EMPTY) {
							MovingPiece[] aboveRow = board[above];
							MovingPiece first = aboveRow[col];
							int right = col + 1;
							MovingPiece second = aboveRow[right];
							MovingPiece partner = board[row][right];
							if ((first == null || first.getState() != 5) && (second == null || second.getState() != 5)) {
								cellSpecs[row][col] = cellSpecs[above][col];
								cellSpecs[row][right] = cellSpecs[above][right];
								cellSpecs[above][col] = new int[] { activePiece.getType() };
								cellSpecs[above][right] = new int[] { activePiece.getType() };
								board[above][col] = activePiece;
								board[above][right] = partner;
								board[row][col] = first;
								board[row][right] = second;
								BoxApplication.controller.playMove();
								activePiece.shiftUp();
								shiftDown(first);
								shiftDown(second);
								partner.shiftUp();
								animatingCount += 2;
								moveCount++;
							}
							return;
						}
					}
					return;
				}
				int above = row - 1;
				if (above >= 0) {
					int[][] aboveSpecs = cellSpecs[above];
					if (aboveSpecs[col] != EMPTY || aboveSpecs[col - 1] != EMPTY) {
						MovingPiece[] aboveRow = board[above];
						int left = col - 1;
						MovingPiece first = aboveRow[left];
						MovingPiece second = aboveRow[col];
						MovingPiece partner = board[row][left];
						if ((first == null || first.getState() != 5) && (second == null || second.getState() != 5)) {
							cellSpecs[row][col] = cellSpecs[above][col];
							cellSpecs[row][left] = cellSpecs[above][left];
							cellSpecs[above][col] = new int[] { activePiece.getType() };
							cellSpecs[above][left] = new int[] { activePiece.getType() };
							board[above][col] = activePiece;
							board[above][left] = partner;
							board[row][col] = second;
							board[row][left] = first;
							BoxApplication.controller.playMove();
							activePiece.shiftUp();
							shiftDown(first);
							shiftDown(second);
							partner.shiftUp();
							animatingCount += 2;
							moveCount++;
						}
					}
				}
			}
		}
	}

	/**
	 * Resets all per-level state, sets mode from GameState.gameMode, loads that mode's board and
	 * builds it; it must run before onAction or onRender read the board or the layouts.
	 */
	public static void resetLevel() {
		hud = new GameHud();
		moveCount = 0;
		resultFlag = false;
		needsRescan = false;
		animatingCount = 0;
		clearingCount = 0;
		planIndex = 0;
		hintsRunning = false;
		activePiece = null;
		lastElapsedMs = 0.0F;
		boardShiftX = 0;
		GameState.orphanMarked = false;
		lost = false;
		winLayout = new LevelWinLayout();
		resultLayout = new ResultLayout();
		packLayout = new PackCompleteLayout();
		int gameMode = GameState.gameMode;
		if (gameMode != 1) {
			if (gameMode != 2) {
				if (gameMode == 3) {
					mode = State.SURVIVAL;
				}
			} else {
				mode = State.ARCADE;
			}
		} else {
			mode = State.CHALLENGE;
		}
		// Challenge mode loads a copy of the world level and its solution plan.
		if (mode == State.CHALLENGE) {
			cellSpecs = deepCopy(GameState.getWorldLevels());
			// The plan length is the move budget. The level is lost once moveCount reaches
			// moveBudget + 1.
			moveBudget = (levelPlan = GameState.getWorldSolutions()).length;
			// In pack mode the challenge level plays its own solution behind the home menu,
			// because hintsRunning makes onAction replay the plan.
			if (GameState.packMode) {
				boardOffsetY = -(int) Graphics.dp(10);
				if (homeMenu == null) {
					homeMenu = new MainMenu();
				}
				hintsRunning = true;
			}
		} else if (mode == State.ARCADE) {
			// Arcade always leaves pack mode and starts with 10 second rows and a speed-up every
			// 30 seconds.
			GameState.packMode = false;
			resetArcade();
			hud.restartLevel();
			needsRescan = true;
			boardOffsetY = (int) (GameState.displayHeight - GameState.panelHeight
					- board.length * (GameState.rowHeight * cellScale));
			rowIntervalSec = 10;
			hud.seekTimer(10);
			spawnPending = false;
			addRowEvery = 30;
		} else if (mode == State.SURVIVAL) {
			// Survival uses the same fixed 5 by 5 board as the cellSpecs initializer.
			cellSpecs = new int[][][] {
				{ EMPTY, EMPTY, EMPTY, EMPTY, EMPTY },
				{ EMPTY, specKind1(1), specSingle(4), EMPTY, EMPTY },
				{ EMPTY, specSingle(4), specSingle(2), specSingle(4), EMPTY },
				{ EMPTY, specSingle(1), specSingle(4), specSingle(1), specKind3(2) },
				{ specSingle(4), specSingle(4), specKind2(2), specSingle(4), specSingle(4) }
			};
		}
		buildBoard();
		solved = false;
		hud = new GameHud();
		lastElapsedMs = 0.0F;
		pauseLayout = new PauseLayout();
		// cellScale and boardOffsetY are computed again after buildBoard, so they match the board
		// just built in every mode.
		cellScale = (float) (GameState.displayWidth / cellSpecs[0].length) / GameState.cellWidth;
		if (GameState.packMode) {
			boardOffsetY = -(int) Graphics.dp(10);
		} else {
			boardOffsetY = (int) (GameState.displayHeight - GameState.panelHeight
					- board.length * (GameState.rowHeight * cellScale));
		}
	}

	/**
	 * Builds the two-value spec {0, 3}: type 0 with kind 3.
	 */
	static int[] specFixed() {
		int[] spec = new int[2];
		spec[1] = 3;
		return spec;
	}

	static int[] specKind2(int type) {
		return new int[] { type, 2 };
	}

	/**
	 * Pack mode draws the stage 168 dp higher; any other mode uses no offset.
	 */
	public int getOffsetY() {
		if (GameState.packMode) {
			return (int) Graphics.dp(-168);
		}
		return 0;
	}

	// A colour left with only one or two pieces can never be matched: the level is lost.
	public void checkOrphans() {
		if (!lost) {
			int[] counts = new int[6];
			for (int row = board.length - 1; row >= 0; row--) {
				for (int col = board[0].length - 1; col >= 0; col--) {
					MovingPiece piece = board[row][col];
					if (piece != null) {
						counts[piece.getType() - 1]++;
					}
				}
			}
			for (int type = 0; type < 6; type++) {
				int count = counts[type];
				if (count == 1 || count == 2) {
					DebugLog.logInfo("boxgame", "K" + type + "  cpt " + counts[type]);
					// The scan runs from the bottom-right cell, so the marker is placed at the
					// centre of the bottom-right piece of the first short colour found.
					for (int row = board.length - 1; row >= 0; row--) {
						for (int col = board[0].length - 1; col >= 0; col--) {
							MovingPiece piece = board[row][col];
							if (piece != null && piece.getType() == type + 1) {
								GameState.orphanX = (int) (board[row][col].x + GameState.cellWidth * cellScale / 2.0F);
								GameState.orphanY = (int) (board[row][col].y + GameState.cellHeight * cellScale
										+ GameState.rowHeight * cellScale / 2.0F);
								GameState.orphanMarked = true;
								resultLayout.buildLayout();
								DebugLog.logInfo("boxgame", "PUB 4");
								if (!GameState.packMode) {
									resultLayout.resultPending = true;
								}
								lost = true;
								return;
							}
						}
					}
				}
			}
		}
	}

	// Starts clearing every line of three or more equal pieces.
	public boolean findMatches() {
		boolean found = false;
		int bigCount = 0;
		for (int row = 0; row < cellSpecs.length; row++) {
			for (int col = 0; col < cellSpecs[0].length; col++) {
				MovingPiece piece = board[row][col];
				if (piece != null) {
					if (piece.isBonus) {
						bigCount++;
					}
					// Vertical triples are cleared whatever bigCount holds.
					if (row < cellSpecs.length - 2) {
						MovingPiece second = board[row + 1][col];
						MovingPiece third = board[row + 2][col];
						if (second != null && second.getType() == piece.getType() && third != null
								&& third.getType() == piece.getType()) {
							if (second.isBonus) {
								bigCount++;
							}
							if (third.isBonus) {
								bigCount++;
							}
							if (bigCount == 1) {
								int fourth = row + 3;
								if (fourth < cellSpecs.length) {
									MovingPiece next = board[fourth][col];
									if (next != null && next.isBonus) {
										bigCount++;
									}
								}
							}
							if (!board[piece.getRow()][piece.getColumn()].isStarted()) {
								board[piece.getRow()][piece.getColumn()].start();
								BoxApplication.controller.playMatch();
								clearingCount++;
							}
							if (!board[second.getRow()][second.getColumn()].isStarted()) {
								board[second.getRow()][second.getColumn()].start();
								BoxApplication.controller.playMatch();
								clearingCount++;
							}
							if (!board[third.getRow()][third.getColumn()].isStarted()) {
								board[third.getRow()][third.getColumn()].start();
								BoxApplication.controller.playMatch();
								clearingCount++;
							}
							found = true;
						}
					}
					if (col < cellSpecs[0].length - 2) {
						// For a horizontal triple, bigCount counts the two-cell halves among the
						// three pieces and, when exactly one is found, also the piece at col + 3.
						bigCount = piece.isBonus ? 1 : 0;
						MovingPiece[] boardRow = board[row];
						MovingPiece second = boardRow[col + 1];
						MovingPiece third = boardRow[col + 2];
						if (second != null && second.getType() == piece.getType() && third != null
								&& third.getType() == piece.getType()) {
							if (second.isBonus) {
								bigCount++;
							}
							if (third.isBonus) {
								bigCount++;
							}
							if (bigCount == 1) {
								int fourth = col + 3;
								if (fourth < cellSpecs[0].length) {
									MovingPiece next = board[row][fourth];
									if (next != null && next.isBonus) {
										bigCount++;
									}
								}
							}
							// a line cutting a two-cell piece in half does not count
							boolean clear = bigCount != 1 && bigCount != 3;
							if (!board[piece.getRow()][piece.getColumn()].isStarted() && clear) {
								board[piece.getRow()][piece.getColumn()].start();
								BoxApplication.controller.playMatch();
								clearingCount++;
							}
							if (!board[second.getRow()][second.getColumn()].isStarted() && clear) {
								board[second.getRow()][second.getColumn()].start();
								BoxApplication.controller.playMatch();
								clearingCount++;
							}
							if (!board[third.getRow()][third.getColumn()].isStarted() && clear) {
								board[third.getRow()][third.getColumn()].start();
								BoxApplication.controller.playMatch();
								clearingCount++;
							}
							if (clear) {
								found = true;
							}
						}
					}
				}
			}
		}
		return found;
	}

	// Returns true once the board is cleared and records the challenge progress.
	public boolean checkWin() {
		if (!allPiecesDone()) {
			return false;
		}
		if (mode == State.CHALLENGE && !GameState.packMode) {
			int moves = moveCount;
			int limit = moveBudget;
			// Status 2 for a solve within moveBudget moves, otherwise 1 unless the status is
			// already 2. With a 3-step plan, 3 moves give 2 and 4 moves give 1.
			if (moves <= limit) {
				GameState.setLevelProgress(GameState.worldIndex, GameState.levelIndex, 2);
			} else if (moves > limit && GameState.levelProgress[GameState.worldIndex][GameState.levelIndex] != 2) {
				GameState.setLevelProgress(GameState.worldIndex, GameState.levelIndex, 1);
			}
			// For level index 99, level 0 of the next world goes from -1 to 0, and whichever
			// branch runs, bestPack ends as worldIndex + 1 and bestLevel as 1.
			if (GameState.levelIndex == 99) {
				int[][] status = GameState.levelProgress;
				int world = GameState.worldIndex;
				if (status[world + 1][0] == -1) {
					GameState.setLevelProgress(world + 1, 0, 0);
				}
				if (GameState.worldIndex + 1 >= GameState.bestPack) {
					GameState.bestPack = GameState.worldIndex + 1;
					GameState.bestLevel = 0;
				}
				GameState.bestPack = GameState.worldIndex + 1;
				GameState.bestLevel = 1;
			} else {
				// Otherwise the next level of this world goes from -1 to 0, and the best level is
				// raised only when this world is at or past bestPack.
				if (GameState.levelProgress[GameState.worldIndex][GameState.levelIndex + 1] == -1) {
					GameState.setLevelProgress(GameState.worldIndex, GameState.levelIndex + 1, 0);
				}
				if (GameState.worldIndex >= GameState.bestPack) {
					GameState.bestPack = GameState.worldIndex;
					if (GameState.levelIndex >= GameState.bestLevel) {
						GameState.bestLevel = GameState.levelIndex;
					}
				}
			}
			PrefsStore.savePreferences(Graphics.getContext());
		}
		if (mode != State.ARCADE) {
			solved = true;
		}
		return true;
	}

	/**
	 * Counts pieces whose idle animation is playing; onAction starts a new one only when this is
	 * zero.
	 */
	public int countRunningAnimations() {
		int count = 0;
		for (int row = 0; row < board.length; row++) {
			for (int col = 0; col < board[0].length; col++) {
				MovingPiece piece = board[row][col];
				if (piece != null && piece.animation.playing) {
					count++;
				}
			}
		}
		return count;
	}

	public void findMaxType(MovingPiece[][] pieces) {
		int max = 0;
		for (int row = 0; row < pieces.length; row++) {
			for (int col = 0; col < pieces[0].length; col++) {
				if (pieces[row][col].getType() > max) {
					max = pieces[row][col].getType();
				}
			}
		}
	}

	public void onEvent(int event) {
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while a HUD popup or a tutorial overlay is showing.
		if (!hud.popupActive && !announcing) {
			// In pack mode, back from the home menu goes to the quit screen and back from mode
			// select returns to the home menu.
			if (GameState.packMode) {
				boolean selecting = modeSelectShown;
				if (!selecting) {
					BoxApplication.logTag("Home/BackButton");
					BoxApplication.switchStage(BoxApplication.quitScreen);
				} else if (selecting) {
					BoxApplication.logTag("ModeJeuSelection/BackButton");
					modeSelectShown = false;
					homeMenu.layout();
				} else {
					BoxApplication.switchStage(BoxApplication.quitScreen);
				}
			} else if (!lost && !levelWon && !packComplete) {
				// The toggle and its test are one expression: entering pause posts message 1,
				// stops the HUD timer and asks AdScheduler to schedule a show; leaving pause
				// restarts the timer.
				if (pauseShown ^= true) {
					if (mode == State.CHALLENGE) {
						BoxApplication.logTag("ModeJeuChallenge/Pack/" + (GameState.worldIndex + 1) + "/Level/"
								+ (GameState.levelIndex + 1) + "/EnterPause");
					} else {
						BoxApplication.logTag("ModeJeuArcade/EnterPause");
					}
					DebugLog.logInfo("boxgame", "PUB 3");
					postMessage(1);
					GameHud.pauseTimer();
					AdScheduler.scheduleShow(Graphics.activity, false);
					return;
				}
				if (mode == State.CHALLENGE) {
					BoxApplication.logTag("ModeJeuChallenge/Pack/" + (GameState.worldIndex + 1) + "/Level/"
							+ (GameState.levelIndex + 1) + "/Pause/Resume");
				} else {
					BoxApplication.logTag("ModeJeuArcade/Pause/resume");
				}
				GameHud.resetTimer();
			} else if (mode == State.CHALLENGE) {
				if (lost) {
					// A loss with moveCount above moveBudget and any other loss are logged under
					// different event names.
					if (moveCount > moveBudget) {
						BoxApplication.logTag("ModeJeuChallenge/Echec/Pack/" + (GameState.worldIndex + 1) + "/Level/"
								+ (GameState.levelIndex + 1) + "/EchecBasique/BackButton");
					} else {
						BoxApplication.logTag("ModeJeuChallenge/Echec/Pack/" + (GameState.worldIndex + 1) + "/Level/"
								+ (GameState.levelIndex + 1) + "/EchecOrphelin/BackButton");
					}
				} else if (levelWon) {
					// A win over budget and one within budget are logged under different names,
					// matching the statuses 1 and 2 that checkWin stores.
					if (moveCount > moveBudget) {
						BoxApplication.logTag("ModeJeuChallenge/FinLevel/Pack/" + (GameState.worldIndex + 1)
								+ "/Level/" + (GameState.levelIndex + 1) + "/Moyen/BackButton");
					} else {
						BoxApplication.logTag("ModeJeuChallenge/FinLevel/Pack/" + (GameState.worldIndex + 1)
								+ "/Level/" + (GameState.levelIndex + 1) + "/Parfait/BackButton");
					}
				} else if (packComplete) {
					BoxApplication.logTag("ModeJeuChallenge/FinPack/Pack/" + (GameState.worldIndex + 1)
							+ "/BackButton");
				}
				// Every end-of-level flag is cleared before returning to the world selector, which
				// slides in from the right edge of the screen.
				levelWon = false;
				packComplete = false;
				modeSelectShown = false;
				pauseShown = false;
				WorldSelector.slideX = GameState.displayWidth;
				BoxApplication.switchStage(BoxApplication.worldSelector);
			} else {
				// Leaving an ended arcade run switches back to the pack-mode home state: world -1,
				// game mode 1, pack mode on, and onEnter rebuilds the stage before it is pushed.
				BoxApplication.logTag("ModeJeuArcade/Echec/MeilleurScore:" + GameState.arcadeScore + "/score:" + score
						+ "/BackButton");
				lost = false;
				levelWon = false;
				packComplete = false;
				modeSelectShown = false;
				pauseShown = false;
				GameState.worldIndex = -1;
				GameState.levelIndex = 0;
				GameState.gameMode = 1;
				modeSelectShown = false;
				GameState.packMode = true;
				onEnter();
				WorldSelector.slideX = GameState.displayWidth;
				BoxApplication.pushStage(BoxApplication.playStage);
			}
		}
	}

	@Override
	public void onAction() {
		if (entered) {
			// gameMode 2 samples FrequencyCounter no more than once per second.
			if (GameState.gameMode == 2 && SystemClock.elapsedRealtime() - lastTickMs > 1000L) {
				accumulatedCount += (double) FrequencyCounter.getCount();
				lastTickMs = SystemClock.elapsedRealtime();
			}
			// An arcade run ends only when the board is full and every animation has finished, so
			// the last row is seen arriving before the result screen opens.
			if (GameState.gameMode == 2 && topRowFilled && !lost && animatingCount == 0) {
				if (score > GameState.arcadeScore) {
					GameState.arcadeScore = score;
				}
				PrefsStore.savePreferences(Graphics.getContext());
				bottomRowHint = false;
				topRowHint = false;
				resultLayout.buildLayout();
				DebugLog.logInfo("boxgame", "PUB 2");
				if (!GameState.packMode) {
					resultLayout.resultPending = true;
				}
				lost = true;
			} else {
				// scripted moves of the three tutorial levels
				if (introLevelA) {
					if (animatingCount == 0 && introPending) {
						announcement = new TutorialOverlay(4);
						announcing = true;
						introPending = false;
						activePiece = introPiece = board[4][0];
					}
					// The fade-in sets fadeAlpha to elapsed / 1000 * 255, so 500 ms in gives 127;
					// values above 255 are clamped.
					if (!introPending && !announcing && fadingIn && SystemClock.elapsedRealtime() - introStartMs < 1000.0F
							&& fadeAlpha <= 255
							&& (fadeAlpha = (int) ((SystemClock.elapsedRealtime() - introStartMs) / 1000.0F * 255.0F)) > 255) {
						fadeAlpha = 255;
					}
					if (!introPending && !announcing && fadingIn && SystemClock.elapsedRealtime() - introStartMs >= 1000.0F) {
						activePiece = introPiece;
						moveRight();
						fadingIn = false;
						introStartMs = SystemClock.elapsedRealtime();
					}
					// The fade-out runs from 255 down to 0 over 500 ms; once it goes below zero
					// the tutorial flag is cleared and normal touch input takes over.
					if (introLevelA && !fadingIn && animatingCount == 0 && clearingCount == 0
							&& (fadeAlpha = (int) (255.0F - (SystemClock.elapsedRealtime() - introStartMs) / 500.0F * 255.0F)) < 0) {
						fadeAlpha = 0;
						introLevelA = false;
					}
				} else if (introLevelB) {
					if (animatingCount == 0 && introPending) {
						announcement = new TutorialOverlay(5);
						announcing = true;
						introPending = false;
						activePiece = introPiece = board[4][2];
					}
					// The piece is taken again from the board here if it was not set, since the
					// scripted move needs a piece.
					if (introPiece == null) {
						activePiece = introPiece = board[4][2];
					}
					if (!introPending && !announcing && fadingIn && SystemClock.elapsedRealtime() - introStartMs < 1000.0F
							&& fadeAlpha <= 255
							&& (fadeAlpha = (int) ((SystemClock.elapsedRealtime() - introStartMs) / 1000.0F * 255.0F)) > 255) {
						fadeAlpha = 255;
					}
					if (!introPending && !announcing && fadingIn && SystemClock.elapsedRealtime() - introStartMs >= 1000.0F) {
						MovingPiece piece = introPiece;
						if (piece != null) {
							activePiece = piece;
							moveRight();
						}
						fadingIn = false;
						introStartMs = SystemClock.elapsedRealtime();
					}
					if (introLevelB && !fadingIn && animatingCount == 0 && clearingCount == 0
							&& (fadeAlpha = (int) (255.0F - (SystemClock.elapsedRealtime() - introStartMs) / 500.0F * 255.0F)) < 0) {
						fadeAlpha = 0;
						introLevelB = false;
					}
				} else if (introLevelC) {
					if (animatingCount == 0 && introPending) {
						announcement = new TutorialOverlay(6);
						announcing = true;
						introPending = false;
						activePiece = introPiece = board[3][3];
					}
					if (!introPending && !announcing && fadingIn && SystemClock.elapsedRealtime() - introStartMs < 1000.0F
							&& fadeAlpha <= 255
							&& (fadeAlpha = (int) ((SystemClock.elapsedRealtime() - introStartMs) / 1000.0F * 255.0F)) > 255) {
						fadeAlpha = 255;
					}
					if (!introPending && !announcing && fadingIn && SystemClock.elapsedRealtime() - introStartMs >= 1000.0F) {
						activePiece = introPiece;
						moveLeft();
						fadingIn = false;
						introStartMs = SystemClock.elapsedRealtime();
					}
					if (introLevelC && !fadingIn && animatingCount == 0 && clearingCount == 0
							&& (fadeAlpha = (int) (255.0F - (SystemClock.elapsedRealtime() - introStartMs) / 500.0F * 255.0F)) < 0) {
						fadeAlpha = 0;
						introLevelC = false;
					}
				}
				// While an overlay is showing only the overlay updates; when it finishes the HUD
				// timer restarts, and on a tutorial level the fade-in clock starts.
				if (announcing) {
					announcement.onAction();
					if (announcement.finished) {
						GameHud.resetTimer();
						announcing = false;
						if (!introLevelA && !introLevelB && !introLevelC) {
							return;
						}
						introStartMs = SystemClock.elapsedRealtime();
					}
					return;
				}
				// If a menu action leaves pack mode during this frame, the rest of the frame is
				// skipped so the new mode starts from its next frame.
				if (GameState.packMode) {
					if (modeSelectShown) {
						modeSelect.onAction();
					} else {
						homeMenu.onAction();
					}
					if (!GameState.packMode) {
						return;
					}
				}
				if (levelWon) {
					winLayout.onAction();
				} else if (lost) {
					resultLayout.onAction();
				} else if (packComplete) {
					packLayout.onAction();
					if (celebrateRequested) {
						postMessage(4);
						celebrateRequested = false;
					}
				} else {
					if (redrawRequested) {
						redrawRequested = false;
					}
					if (!solved) {
						// In pack mode a cleared demo board moves on to the next level straight
						// away.
						if (GameState.packMode && checkWin()) {
							GameState.levelIndex++;
							resetLevel();
						}
						// Arcade combos depend on how many pieces are clearing at once: 4 give 100
						// points, 5 give 175 and 6 or more give 250, and only one bonus is given
						// per 700 ms display.
						if (GameState.gameMode == 2 && GameHud.elapsedMs > 500.0F) {
							int clearing = clearingCount;
							if (clearing >= 6 && !comboShown) {
								DebugLog.logInfo("boxgameCombo", "EXTRA COMBO");
								comboShown = true;
								comboStartMs = SystemClock.elapsedRealtime();
								comboTier = 3;
								score += 250;
							} else if (clearing >= 5 && !comboShown) {
								DebugLog.logInfo("boxgameCombo", "SUPER COMBO");
								comboShown = true;
								comboStartMs = SystemClock.elapsedRealtime();
								comboTier = 2;
								score += 175;
							} else if (clearing >= 4 && !comboShown) {
								DebugLog.logInfo("boxgameCombo", "COMBO");
								comboShown = true;
								comboStartMs = SystemClock.elapsedRealtime();
								comboTier = 1;
								score += 100;
							}
							if (comboShown) {
								int tier = comboTier;
								if (tier != 1) {
									if (tier != 2) {
										comboText = Graphics.getString(R.string.res_combo_excellent);
									} else {
										comboText = Graphics.getString(R.string.res_combo_great);
									}
								} else {
									comboText = Graphics.getString(R.string.res_combo_good);
								}
								if (comboStyle == null) {
									(comboStyle = new TextStyle()).setAlpha(0);
									comboStyle.setGradient(true);
									comboStyle.setColor(-16721397);
									comboStyle.setStrokeColor(-16739833);
									comboStyle.setStrokeWidth(3.0F);
									comboStyle.setShadowColor(-1);
									comboStyle.setTextSize(10.0F);
									comboStyle.setTypeface(GameState.font);
								}
								// Over 700 ms the text fades in and grows from size 10 to 110: at
								// 350 ms it has alpha 127 and size 60.
								float progress = (SystemClock.elapsedRealtime() - comboStartMs) / 700.0F;
								if (progress < 1.0F) {
									comboStyle.setAlpha((int) (255.0F * progress));
									comboStyle.setTextSize(progress * 100.0F + 10.0F);
								} else {
									comboShown = false;
								}
							}
							// warn when pieces reach rows 1 or 2
							boolean rowOneHit = false;
							boolean boardSafe = true;
							for (int row = 1; row <= 2; row++) {
								for (int col = 0; col < board[0].length; col++) {
									if (board[row][col] != null && SystemClock.elapsedRealtime() - GameHud.startTime > 1000.0F
											&& !lost) {
										if (!DangerSound.playing && !pauseShown) {
											BoxApplication.controller.playAlarm();
										}
										if (row == 1) {
											topRowHint = true;
											bottomRowHint = false;
											rowOneHit = true;
										}
										if (row == 2 && !rowOneHit) {
											bottomRowHint = true;
											topRowHint = false;
										}
										boardSafe = false;
									}
								}
							}
							// With rows 1 and 2 empty, the alarm stops and both tints are cleared.
							if (boardSafe) {
								if (DangerSound.playing) {
									BoxApplication.controller.stopAlarm();
								}
								bottomRowHint = false;
								topRowHint = false;
							}
						}
						// While paused only the pause layout updates; the board, timers and row
						// spawning wait.
						if (pauseShown) {
							pauseLayout.onAction();
						} else {
							Random random;
							// When no idle animation is playing and the board is not cleared, a
							// random occupied cell starts its idle animation about once in 60
							// frames; empty cells are skipped by drawing new random cells until
							// one holds a piece.
							if (countRunningAnimations() == 0 && !checkWin()
									&& (random = GameState.random).nextInt(60) == 1) {
								int row = random.nextInt(board.length);
								int col = random.nextInt(board[0].length);
								MovingPiece piece;
								while (true) {
									piece = board[row][col];
									if (piece != null) {
										break;
									}
									Random retry = GameState.random;
									row = retry.nextInt(board.length);
									col = retry.nextInt(board[0].length);
								}
								piece.animation.start();
							} else {
								for (int row = 0; row < board.length; row++) {
									for (int col = 0; col < board[0].length; col++) {
										MovingPiece piece = board[row][col];
										if (piece != null) {
											FrameAnimation animation = piece.animation;
											if (animation.playing) {
												animation.onAction();
											}
										}
									}
								}
							}
							// The HUD updates except when the level is won, in pack mode or on the
							// tutorial levels; an open HUD popup ends the frame.
							updateHud: {
								if (!levelWon && !GameState.packMode && !introLevelA && !introLevelB && !introLevelC) {
									if (GameState.worldIndex == 0) {
										int level = GameState.levelIndex;
										if (level == 0 || level == 1 || level == 2) {
											break updateHud;
										}
									}
									hud.updateFrame(hintsRunning);
									if (hud.popupActive) {
										return;
									}
								}
							}
							// Clearing comes first: a piece is removed once its alpha is 35 or
							// lower and its clear has finished, giving 25 points in arcade, so a
							// line of three scores 75.
							if (clearingCount != 0) {
								for (int row = 0; row < board.length; row++) {
									for (int col = 0; col < board[0].length; col++) {
										MovingPiece piece = board[row][col];
										if (piece != null && piece.isStarted()) {
											board[row][col].onAction();
											if (board[row][col].getAlpha() <= 35 && board[row][col].isFinished()) {
												cellSpecs[row][col] = EMPTY;
												board[row][col] = null;
												clearingCount--;
												if (mode == State.ARCADE) {
													score += 25;
												}
												needsRescan = true;
											}
										}
									}
								}
							} else if (animatingCount != 0) {
								for (int row = 0; row < board.length; row++) {
									for (int col = 0; col < board[0].length; col++) {
										MovingPiece piece = board[row][col];
										if (piece != null) {
											piece.onAction();
										}
									}
								}
							} else {
								if (mode != State.ARCADE && checkWin() && (mode == State.CHALLENGE || mode == State.SURVIVAL)) {
									winLayout.buildLayout();
									packLayout.buildLayout();
									DebugLog.logInfo("boxgame", "PUB 6");
									postMessage(1);
									if (!GameState.packMode) {
										winLayout.pendingFinish = true;
									}
									levelWon = true;
									AdScheduler.scheduleShow(Graphics.activity, false);
								}
								if (needsRescan) {
									// Gravity runs first; matches are looked for only when gravity
									// moved nothing and nothing is clearing, so lines are judged
									// on a settled board.
									do {
										needsRescan = applyGravity();
										while (needsRescan && animatingCount == 0 && clearingCount == 0) {
											needsRescan = applyGravity();
										}
									} while (animatingCount == 0 && clearingCount == 0 && findMatches());
								} else {
									// A new touch picks the piece under the finger, in board
									// coordinates; pieces in state 5 cannot be picked.
									if (TouchInput.down && activePiece == null) {
										MovingPiece touched = pieceAt(TouchInput.x, TouchInput.y - boardOffsetY);
										activePiece = touched;
										if (touched != null && touched.getState() == 5) {
											activePiece = null;
										}
										if (activePiece != null) {
											touchStartX = TouchInput.x;
											touchStartY = TouchInput.y;
										}
									}
									if (TouchInput.touching) {
										GameObject selected = activePiece;
										// During a drag shorter than the move threshold, the piece
										// follows the finger along whichever axis moved more; the
										// lower or right half of a pair hands the drag to its
										// upper or left half.
										if (selected != null && !introLevelA && !introLevelB && !introLevelC) {
											selected.velocityX = 0.0F;
											int dx = TouchInput.x - touchStartX;
											int dy = TouchInput.y - touchStartY;
											// short drags only preview the move
											if (Math.abs(dy) < GameState.largeHeight && Math.abs(dy) > Math.abs(dx)) {
												MovingPiece piece = activePiece;
												if (piece.isBonus && !piece.bonus) {
													int orientation = piece.bonusType;
													if (orientation == 1) {
														activePiece = board[piece.getRow() - 1][activePiece.getColumn()];
													} else if (orientation == 2) {
														activePiece = board[piece.getRow()][activePiece.getColumn() - 1];
													}
												}
												MovingPiece dragged = activePiece;
												dragged.selected = true;
												dragged.displayY = dragged.posY + dy;
												dragged.displayX = dragged.posX;
											}
											if (Math.abs(dx) < GameState.largeWidth && Math.abs(dx) > Math.abs(dy)) {
												MovingPiece piece = activePiece;
												if (piece.isBonus && !piece.bonus) {
													int orientation = piece.bonusType;
													if (orientation == 1) {
														activePiece = board[piece.getRow() - 1][activePiece.getColumn()];
													} else if (orientation == 2) {
														activePiece = board[piece.getRow()][activePiece.getColumn() - 1];
													}
												}
												MovingPiece dragged = activePiece;
												dragged.selected = true;
												dragged.displayX = dragged.posX + dx;
												dragged.displayY = dragged.posY;
											}
											// a small piece swiped against a big one moves the big one instead
											if (dx > 0 && Math.abs(dx) > GameState.largeWidth) {
												MovingPiece piece = activePiece;
												if (!piece.isBonus) {
													int right = piece.getColumn() + 1;
													if (right < board[0].length
															&& board[activePiece.getRow()][activePiece.getColumn() + 1] != null
															&& board[activePiece.getRow()][activePiece.getColumn() + 1].isBonus) {
														MovingPiece previous = activePiece;
														previous.selected = false;
														activePiece = board[previous.getRow()][activePiece.getColumn() + 1];
														moveLeft();
													} else {
														activePiece.selected = false;
														moveRight();
													}
												} else {
													activePiece.selected = false;
													moveRight();
												}
											} else if (dx < 0 && Math.abs(dx) > GameState.largeWidth) {
												MovingPiece piece = activePiece;
												if (!piece.isBonus && piece.getColumn() - 1 >= 0
														&& board[activePiece.getRow()][activePiece.getColumn() - 1] != null
														&& board[activePiece.getRow()][activePiece.getColumn() - 1].isBonus) {
													MovingPiece previous = activePiece;
													previous.selected = false;
													activePiece = board[previous.getRow()][activePiece.getColumn() - 1];
													BoxApplication.controller.playMove();
													moveRight();
												} else {
													activePiece.selected = false;
													moveLeft();
												}
											} else if (dy > 0 && Math.abs(dy) > GameState.largeHeight) {
												MovingPiece piece = activePiece;
												piece.selected = false;
												if (!piece.isBonus) {
													int below = piece.getRow() + 1;
													if (below < board.length
															&& board[activePiece.getRow() + 1][activePiece.getColumn()].isBonus) {
														MovingPiece previous = activePiece;
														previous.selected = false;
														activePiece = board[previous.getRow() + 1][activePiece.getColumn()];
														moveUp();
													} else {
														moveDown();
													}
												} else {
													moveDown();
												}
											} else if (dy < 0 && Math.abs(dy) > GameState.largeHeight) {
												MovingPiece piece = activePiece;
												piece.selected = false;
												if (!piece.isBonus && piece.getRow() - 1 >= 0
														&& board[activePiece.getRow() - 1][activePiece.getColumn()] != null
														&& board[activePiece.getRow() - 1][activePiece.getColumn()].isBonus) {
													MovingPiece previous = activePiece;
													previous.selected = false;
													activePiece = board[previous.getRow() - 1][activePiece.getColumn()];
													BoxApplication.controller.playMove();
													moveDown();
												} else {
													moveUp();
												}
											}
										}
									}
									// On release the selection is cleared, but activePiece stays
									// set while moves run, and finishMove releases it.
									if (TouchInput.released) {
										MovingPiece piece = activePiece;
										if (piece != null) {
											piece.selected = false;
										}
										if (animatingCount == 0) {
											activePiece = null;
										}
									}
								}
							}
							// Pieces with nothing below them are told to animate to their next
							// position every frame.
							for (int row = board.length - 1; row >= 0; row--) {
								for (int col = board[0].length - 1; col >= 0; col--) {
									if (board[row][col] != null && nothingBelow(row, col)) {
										if (board[row][col].y == 400) {
											DebugLog.logInfo("boxgamedroid", "BROKED IT HERE i" + row + " j" + col);
										}
										board[row][col].animateToNext();
									}
								}
							}
						}
						// In pack mode the next plan step plays as soon as the board is still.
						if (GameState.packMode && hintsRunning && animatingCount == 0 && clearingCount == 0 && !needsRescan) {
							long now = SystemClock.elapsedRealtime();
							if (hintStartMs == 0L) {
								hintStartMs = now;
							}
							if (now - hintStartMs >= 0L) {
								playPlanStep();
								lastElapsedMs = GameHud.getElapsedMs();
								hintStartMs = 0L;
							}
						}
						// When hintStartMs is 0, it is set 500 ms ahead and the step plays once
						// the clock passes it, so replay steps are spaced half a second apart
						// after the board settles.
						if (!solved && hintsRunning && animatingCount == 0 && clearingCount == 0 && !needsRescan) {
							long now = SystemClock.elapsedRealtime();
							if (hintStartMs == 0L) {
								hintStartMs = 500L + now;
							}
							if (now - hintStartMs >= 0L) {
								playPlanStep();
								lastElapsedMs = GameHud.getElapsedMs();
								hintStartMs = 0L;
							}
						}
						State current = mode;
						State challenge = State.CHALLENGE;
						// out of moves
						if ((current == challenge || mode == State.SURVIVAL) && moveCount >= moveBudget + 1
								&& animatingCount <= 0 && clearingCount <= 0 && !needsRescan && !checkWin()
								&& !hintsRunning && !lost) {
							resultLayout.buildLayout();
							DebugLog.logInfo("boxgame", "PUB 1");
							postMessage(1);
							if (!GameState.packMode) {
								resultLayout.resultPending = true;
							}
							lost = true;
							AdScheduler.scheduleShow(Graphics.activity, false);
						}
						// A row deferred while the board was busy is added on the first idle frame
						// with nothing selected.
						if (spawnPending && animatingCount == 0 && clearingCount == 0 && activePiece == null) {
							spawnPending = false;
							addRow();
							lastAddSecond = GameHud.getElapsedSeconds();
							// A speed-up lowers the interval by one second and sets addRowEvery to
							// three times the new interval: 10 becomes 9, and the next speed-up
							// comes at a multiple of 27 seconds.
							if (speedUpPending) {
								int interval = rowIntervalSec - 1;
								rowIntervalSec = interval;
								addRowEvery = interval * 3;
								hud.seekTimer(interval);
								speedUpPending = false;
							} else {
								GameHud.arcTimer.reset();
							}
						}
						State arcade = State.ARCADE;
						// A speed-up is queued when the elapsed seconds reach a multiple of
						// addRowEvery, once per such second, while rowIntervalSec is above
						// minRowInterval, so the interval stops falling at 5.
						if (mode == arcade && GameHud.getElapsedSeconds() > 1
								&& GameHud.getElapsedSeconds() % addRowEvery == 0 && !speedUpLatched && !speedUpPending
								&& rowIntervalSec > minRowInterval) {
							speedUpPending = true;
							speedUpLatched = true;
						}
						if (speedUpLatched && GameHud.getElapsedSeconds() % addRowEvery > 0) {
							speedUpLatched = false;
						}
						// A row is due once rowIntervalSec seconds have passed since the last one,
						// e.g. at second 30 after a row at 20 with a 10 second interval; if pieces
						// are busy it is deferred through spawnPending.
						if (mode == arcade && GameHud.getElapsedSeconds() > 1
								&& !(GameHud.getElapsedSeconds() - lastAddSecond < rowIntervalSec) && !rowSpawned) {
							if (animatingCount <= 0 && clearingCount <= 0 && activePiece == null) {
								addRow();
								lastAddSecond = GameHud.getElapsedSeconds();
								if (speedUpPending) {
									int interval = rowIntervalSec - 1;
									rowIntervalSec = interval;
									addRowEvery = interval * 3;
									hud.seekTimer(interval);
									speedUpPending = false;
								} else {
									GameHud.arcTimer.reset();
								}
							} else {
								spawnPending = true;
							}
						} else if (rowSpawned && GameHud.getElapsedSeconds() % rowIntervalSec > 0) {
							rowSpawned = false;
						}
						// Orphan colours are only checked in challenge levels outside pack mode,
						// on a still board.
						if (mode == challenge && !GameState.packMode && animatingCount == 0 && clearingCount == 0) {
							checkOrphans();
						}
					}
				}
			}
		}
	}

	@Override
	public void onEnter() {
		entered = false;
		bottomRowHint = false;
		topRowHint = false;
		if (GameState.packMode) {
			packComplete = false;
			introLevelA = false;
			pauseShown = false;
			announcing = false;
			introLevelB = false;
			introLevelC = false;
			lost = false;
			levelWon = false;
		}
		resetLevel();
		entered = true;
	}

	@Override
	public void onInitialize() {
		DebugLog.logInfo("boxgame", "CADEVRAITMARCHERLOL: " + modeSelectShown + ", " + GameState.packMode);
		if (homeMenu == null) {
			homeMenu = new MainMenu();
		}
		if (homeMenu != null && GameState.packMode && !modeSelectShown) {
			homeMenu.layout();
		}
		if (modeSelect == null) {
			modeSelect = new ModeSelectLayout();
		}
		if (modeSelect != null && GameState.packMode && modeSelectShown) {
			modeSelect.buildLayout();
		}
		onEnter();
		super.onInitialize();
	}

	@Override
	public void onRender() {
		if (entered) {
			MovingPiece[][] snapshot = new MovingPiece[board.length][board[0].length];
			for (int row = 0; row < snapshot.length; row++) {
				for (int col = 0; col < snapshot[0].length; col++) {
					snapshot[row][col] = board[row][col];
				}
			}
			// The HUD is hidden on end screens, while paused and on the three tutorial levels.
			boolean hideHud = levelWon || lost || pauseShown || packComplete;
			if (GameState.worldIndex == 0) {
				int level = GameState.levelIndex;
				if (level == 0 || level == 1 || level == 2) {
					hideHud = true;
				}
			}
			if (GameState.gameMode == 2 && lost) {
				resultLayout.onRender();
			}
			if (!GameState.packMode) {
				// Challenge mode uses the same 0.9 scale and shift as pieceAt, so drawn cells and
				// touched cells match.
				if (GameState.gameMode == 1) {
					Matrix matrix = new Matrix();
					matrix.setScale(0.9F, 0.9F, GameState.displayWidth / 2,
							GameState.displayHeight - GameState.panelHeight);
					matrix.preTranslate(boardShiftX, 0.0F);
					Graphics.canvas.save();
					Graphics.canvas.setMatrix(matrix);
				} else {
					// Arcade danger tint: alpha 30 when row 2 holds pieces and 60 when row 1 does.
					if (bottomRowHint) {
						Graphics.fillScreen(Color.argb(30, 255, 0, 0));
					} else if (topRowHint) {
						Graphics.fillScreen(Color.argb(60, 255, 0, 0));
					}
					if (dashPaint == null) {
						(dashPaint = new Paint()).setColor(-65536);
						dashPaint.setStrokeWidth(4.0F);
						dashPaint.setPathEffect(new DashPathEffect(new float[] { 15.0F, 15.0F }, 0.0F));
					}
					// scrolling dashed limit line under the top row
					float phase = SystemClock.elapsedRealtime() / 50.0F % 30.0F;
					Canvas canvas = Graphics.canvas;
					float lineY = boardOffsetY + GameState.rowHeight * cellScale;
					float endX = GameState.displayWidth + 5 + phase;
					float offset = boardOffsetY;
					canvas.drawLine(-30.0F + phase, lineY, endX, GameState.rowHeight * cellScale + offset, dashPaint);
				}
				// Pieces with nothing below them are drawn faded first, under the normal pass.
				for (int row = snapshot.length - 1; row >= 0; row--) {
					for (int col = snapshot[0].length - 1; col >= 0; col--) {
						if (snapshot[row][col] != null && nothingBelow(row, col)) {
							snapshot[row][col].drawFaded();
						}
					}
				}
				// From here on nothing is drawn in the band from 600 dp down to the bottom of the
				// screen.
				Graphics.canvas.clipRect(new Rect(boardShiftX, (int) Graphics.dp(600), boardShiftX + GameState.displayWidth,
						GameState.displayHeight), Region.Op.DIFFERENCE);
				for (int row = snapshot.length - 1; row >= 0; row--) {
					for (int col = snapshot[0].length - 1; col >= 0; col--) {
						MovingPiece piece = snapshot[row][col];
						if (piece != null) {
							piece.onRender();
						}
					}
				}
				if (comboShown) {
					TextStyle style = comboStyle;
					String text = this.comboText;
					style.drawText(text, GameState.displayWidth / 2 - style.measureWidth(text) / 2, GameState.displayHeight / 2);
				}
				// tutorial hand following the scripted piece
				MovingPiece piece;
				// While the tutorial piece has not passed its target column, the hand tracks the
				// piece and saves its position; after that it moves from the saved point by a
				// share of the vertical gap: with pieceY 400 and hintY 300, half is 50, so the
				// hand sits at hintY - 12 and hintX + 12.
				if (introLevelA && (piece = introPiece) != null) {
					int arrowX = (int) piece.x;
					int arrowY;
					if (arrowX >= GameState.cellWidth * cellScale) {
						int pieceY = (int) piece.y;
						int startY = this.hintY;
						int half = (pieceY - startY) / 2;
						arrowY = startY - half / 2;
						arrowX = hintX + half / 4;
					} else {
						hintX = arrowX;
						arrowY = (int) piece.y;
						this.hintY = arrowY;
					}
					Graphics.drawBitmap(Graphics.getBitmap(41), arrowX, arrowY, fadeAlpha);
				} else {
					MovingPiece pieceB;
					if (introLevelB && (pieceB = introPiece) != null) {
						int arrowX = (int) pieceB.x;
						int arrowY;
						// In the second tutorial the hand stops tracking once the piece is three
						// cells from the left.
						if (arrowX >= GameState.cellWidth * 3 * cellScale) {
							int pieceY = (int) pieceB.y;
							int startY = this.hintY;
							int half = (pieceY - startY) / 2;
							arrowY = startY - half / 2;
							arrowX = hintX + half / 4;
						} else {
							hintX = arrowX;
							arrowY = (int) pieceB.y;
							this.hintY = arrowY;
						}
						Graphics.drawBitmap(Graphics.getBitmap(41), arrowX, arrowY, fadeAlpha);
					} else if (introLevelC) {
						MovingPiece pieceC = introPiece;
						if (pieceC != null) {
							int arrowX = (int) pieceC.x;
							int arrowY;
							// The third tutorial moves left, so the hand stops tracking once the
							// piece is at most two cells from the left.
							if (arrowX <= GameState.cellWidth * 2 * cellScale) {
								int pieceY = (int) pieceC.y;
								int startY = this.hintY;
								int half = (pieceY - startY) / 2;
								arrowY = startY - half / 2;
								arrowX = hintX + half / 4;
							} else {
								hintX = arrowX;
								arrowY = (int) pieceC.y;
								this.hintY = arrowY;
							}
							Graphics.drawBitmap(Graphics.getBitmap(41), arrowX, arrowY, fadeAlpha);
						}
					}
				}
				if (GameState.gameMode == 1) {
					try {
						Graphics.canvas.restore();
					} catch (Exception e) {
					}
				}
				if (!hideHud) {
					hud.onRender();
				}
			} else {
				// pack mode: the board is drawn small behind the menu
				Matrix matrix = new Matrix();
				Matrix shift = new Matrix();
				matrix.setScale(0.75F, 0.75F, GameState.displayWidth / 2, GameState.displayHeight);
				shift.setTranslate(boardShiftX, Graphics.dp(30));
				matrix.setConcat(matrix, shift);
				Graphics.canvas.save();
				Graphics.canvas.setMatrix(matrix);
				for (int row = snapshot.length - 1; row >= 0; row--) {
					for (int col = snapshot[0].length - 1; col >= 0; col--) {
						// The bottom row, which always has nothing below it, gets an extra
						// drawAlpha pass before the normal draw.
						if (snapshot[snapshot.length - 1][col] != null && nothingBelow(snapshot.length - 1, col)) {
							snapshot[snapshot.length - 1][col].drawAlpha();
						}
					}
				}
				for (int row = snapshot.length - 1; row >= 0; row--) {
					for (int col = snapshot[0].length - 1; col >= 0; col--) {
						MovingPiece piece = snapshot[row][col];
						if (piece != null) {
							piece.onRender();
						}
					}
				}
				Graphics.canvas.restore();
				if (modeSelectShown) {
					modeSelect.onRender();
				} else {
					homeMenu.onRender();
				}
			}
			// Only one end or pause screen is drawn, in this order of priority; a tutorial overlay
			// is drawn above all of them.
			if (levelWon) {
				winLayout.onRender();
			} else if (lost) {
				resultLayout.onRender();
			} else if (packComplete) {
				packLayout.onRender();
			} else if (pauseShown) {
				pauseLayout.onRender();
			}
			if (announcing) {
				levelStage.announcement.onRender();
			}
		}
	}

	/**
	 * Game modes chosen by resetLevel from GameState.gameMode 1, 2 and 3.
	 */
	enum State {
		CHALLENGE,
		ARCADE,
		SURVIVAL
	}

	// A swapped piece moves unless its cell is empty (null); each move is one more animation.
	private static void shiftUp(MovingPiece piece) {
		if (piece != null) {
			piece.shiftUp();
			animatingCount++;
		}
	}

	private static void shiftDown(MovingPiece piece) {
		if (piece != null) {
			piece.shiftDown();
			animatingCount++;
		}
	}
}
