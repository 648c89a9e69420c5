/*
 * Animates a piece on the grid. The shift methods update row and column at once, and onAction then
 * eases posX or posY to the target over 300 ms (150 ms in mode 2), snaps to the grid and calls
 * levelStage.finishMove. Once start() runs, a FadeEffect drives alpha, and onRender shrinks and
 * centers the icon as alpha falls. The state, bonus and bonusType fields choose the bitmaps to
 * draw. Positions are in unscaled pixels and are multiplied by scale for the screen.
 */
package com.renriren.box.objets;

import android.graphics.Paint;
import android.os.SystemClock;

import com.renriren.box.GameState;
import com.renriren.box.stages.levelStage;
import com.renriren.engine.GameObject;
import com.renriren.engine.Graphics;
import com.renriren.engine.MathUtils;

public class MovingPiece extends GameObject {
	/**
	 * fromX and startY hold where a move begins, and toX and toY hold its target.
	 */
	private int pieceType, startY, toY, toX, fromX;
	private boolean moving = false;
	public boolean selected = false;
	public float scale;
	public int screenX, screenY;
	/**
	 * posX and posY are the logical position. displayX and displayY copy them on every tick unless
	 * the piece is selected.
	 */
	public int posX, displayX, posY, displayY;
	private int state = -1;
	int column, row;
	private int alpha = 255;
	private boolean started = false;
	public int variant = -1;
	public boolean bonus = false;
	public int bonusType = -1;
	public boolean isBonus = false;

	IconSprite overlay;
	public FrameAnimation animation;
	public int layer2 = GameState.yFactor;

	FadeEffect fade;
	/**
	 * This is 255 / alpha in integer math, used as the divisor of the drawn size: alpha 255 gives
	 * 1, 100 gives 2 and 50 gives 5.
	 */
	int scaleFactor;
	float drawX;
	float drawY;
	float drawHeight;
	float drawWidth;

	/**
	 * 1 moves right and 2 moves left, both along X; 3 moves up and 4 moves down, both along Y.
	 */
	int moveKind;
	float progress = 0;
	long animStart;

	public MovingPiece(int col, int row, int x, int y, int type) {
		this.column = col;
		this.row = row;

		// In mode 2 the piece is placed with no animation. Otherwise a move from x to x is
		// started, which ends 300 ms later with a finishMove call and a grid snap.
		if (GameState.gameMode == 2) {
			posX = x;
			posY = y;
			displayX = x;
			displayY = y;
			toX = x;
			toY = y;
		} else {
			posX = x;
			posY = y;
			displayX = x;
			displayY = y;
			toX = x;
			fromX = x;
			toY = y;
			fromX = x;
			progress = 0;
			animStart = SystemClock.elapsedRealtime();
			moving = true;
			moveKind = 1;
		}
		this.pieceType = type;
		this.toX = x;
		this.toY = y;
		this.state = -1;
		// The integer division runs before the cast. For example, displayWidth 725 over 8 columns
		// gives 90, and 90 over cellWidth 60 gives a scale of 1.5.
		scale = (float) (GameState.displayWidth / levelStage.cellSpecs[0].length)
				/ GameState.cellWidth;

		overlay = new IconSprite();
		animation = new FrameAnimation(1, posX, posY);
	}

	public MovingPiece(int col, int row, int x, int y, int type, int state) {
		this.pieceType = type;
		this.column = col;
		this.row = row;
		this.state = state;

		if (GameState.gameMode == 2) {
			posX = x;
			posY = y;
			displayX = x;
			displayY = y;
			toX = x;
			toY = y;
		} else {
			posX = x;
			posY = y;
			displayY = y;
			displayX = x;
			toX = x;
			fromX = x;
			toY = y;
			fromX = x;
			progress = 0;
			// animStart is set one second ahead, so progress stays negative for that second and
			// this move only completes after 1300 ms.
			animStart = SystemClock.elapsedRealtime() + 1000;
			moving = true;
			moveKind = 1;
		}

		this.scale = ((float) (GameState.displayWidth / levelStage.cellSpecs[0].length))
				/ GameState.cellWidth;

		this.overlay = new IconSprite();
		this.animation = new FrameAnimation(1, posX, posY);
	}

	public MovingPiece(int c, int r, int x, int y, int type, int state,
			boolean bonus, int bonusType, int value) {
		this.column = c;
		this.row = r;

		if (GameState.gameMode == 2) {
			posX = x;
			posY = y;
			displayX = x;
			displayY = y;
			toX = x;
			toY = y;
		} else {
			posX = x;
			posY = y;
			displayX = x;
			displayY = y;
			toX = x;
			fromX = x;
			toY = y;
			fromX = x;
			progress = 0;
			animStart = SystemClock.elapsedRealtime();
			moving = true;
			moveKind = 1;
		}

		this.pieceType = type;
		// State 4 together with isBonus sends onRender into the bonus drawing branch.
		this.state = 4;
		this.isBonus = true;
		this.bonus = bonus;
		this.variant = value;
		this.bonusType = bonusType;
		this.scale = ((float) (GameState.displayWidth / levelStage.cellSpecs[0].length))
				/ GameState.cellWidth;

		this.overlay = new IconSprite();
		this.animation = new FrameAnimation(1, posX, posY);
	}

	/**
	 * The fade is created at the current screen position. Setting started makes onAction take
	 * alpha from the fade instead of running moves.
	 */
	public void start() {
		this.started = true;
		this.stateStart = SystemClock.elapsedRealtime();
		this.fade = new FadeEffect(screenX, screenY);
	}

	public int getAlpha() {
		return alpha;
	}

	public int getColumn() {
		return column;
	}

	public int getType() {
		return pieceType;
	}

	public int getState() {
		return state;
	}

	public int getRow() {
		return row;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * This returns false until start() has created the fade.
	 */
	public boolean isFinished() {
		if (fade != null)
			return fade.finished;
		else
			return false;
	}

	/**
	 * The target comes from the logical posY, while the animation starts from the displayed Y so a
	 * move still in progress continues smoothly.
	 */
	public void shiftDown() {
		this.toX = this.posX;
		this.toY = this.posY + GameState.rowHeight;
		this.posY = this.displayY;
		this.startY = this.displayY;
		moving = true;

		moveKind = 4;
		progress = 0;
		this.row++;
		animStart = SystemClock.elapsedRealtime();
	}

	/**
	 * Example: moveBy 2 with rowHeight 90 gives toY = posY + 180.
	 */
	public void shiftDownBy(int moveBy) {
		this.toX = this.posX;
		this.toY = this.posY + moveBy * GameState.rowHeight;
		this.posY = this.displayY;
		this.startY = this.displayY;
		moving = true;

		moveKind = 4;
		progress = 0;
		this.row += moveBy;
		animStart = SystemClock.elapsedRealtime();
	}

	/**
	 * Column width is cellWidth in unscaled pixels.
	 */
	public void shiftLeft() {
		this.toY = this.posY;
		this.toX = this.posX - GameState.cellWidth;
		this.posX = this.displayX;
		this.fromX = this.displayX;
		moving = true;

		moveKind = 2;
		progress = 0;

		// The column changes immediately, so the grid index is already at the destination while
		// posX is still easing toward it.
		this.column--;
		animStart = SystemClock.elapsedRealtime();
	}

	/**
	 * For example, moveBy 3 with cellWidth 60 gives toX = posX - 180 and lowers the column by 3.
	 */
	public void shiftLeftBy(int moveBy) {
		this.toY = this.posY;
		this.toX = this.posX - moveBy * GameState.cellWidth;
		this.posX = this.displayX;
		this.fromX = this.displayX;
		moving = true;

		moveKind = 2;
		progress = 0;

		this.column -= moveBy;
		animStart = SystemClock.elapsedRealtime();
	}

	public void shiftRight() {
		this.toY = this.posY;
		this.toX = this.posX + GameState.cellWidth;
		this.posX = this.displayX;
		this.fromX = this.displayX;
		moving = true;

		moveKind = 1;
		progress = 0;

		this.column++;
		animStart = SystemClock.elapsedRealtime();
	}

	public void shiftRightBy(int moveBy) {
		this.toY = this.posY;
		this.toX = this.posX + moveBy * GameState.cellWidth;
		this.posX = this.displayX;
		this.fromX = this.displayX;
		moving = true;

		moveKind = 1;
		progress = 0;

		this.column += moveBy;
		animStart = SystemClock.elapsedRealtime();
	}

	public void shiftUp() {
		this.toX = this.posX;
		this.toY = this.posY - GameState.rowHeight;
		this.posY = this.displayY;
		this.startY = this.displayY;
		moving = true;

		moveKind = 3;
		progress = 0;
		this.row--;
		animStart = SystemClock.elapsedRealtime();
	}

	public void shiftUpBy(int moveBy) {
		this.toX = this.posX;
		this.toY = this.posY - moveBy * GameState.rowHeight;
		this.posY = this.displayY;
		this.startY = this.displayY;
		moving = true;

		moveKind = 3;
		progress = 0;
		this.row -= moveBy;
		animStart = SystemClock.elapsedRealtime();
	}

	/**
	 * Setting the overlay X from displayX keeps the overlay aligned with where the piece is drawn,
	 * even while it is selected.
	 */
	public void drawAlpha() {
		if (alpha == 0)
			scaleFactor = 0;
		else
			try {
				scaleFactor = 255 / alpha;
			} catch (Exception e) {
				scaleFactor = 0;
			}
		overlay.setSelected((int) (this.displayX * scale));

		if (started) {
			overlay.drawScaledAlpha(alpha, scaleFactor);
		} else {
			overlay.drawClipped(alpha);
		}
	}

	public void drawFaded() {
		if (alpha == 0)
			scaleFactor = 0;
		else
			scaleFactor = 255 / alpha;
		// The overlay's Y is one row below the piece's top. For example, posY 180, rowHeight 90
		// and scale 1.5 give 405.
		overlay.setSelected((int) (this.displayX * scale));

		if (started) {
			overlay.drawPulse(
					(float) (posY * scale + GameState.rowHeight * scale),
					alpha, scaleFactor);
		} else {
			overlay.drawEnlarged((float) (posY * scale + GameState.rowHeight
					* scale));
		}
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setPosition(int row, int col) {
		this.column = col;
		this.row = row;
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	/**
	 * Unlike shiftDownBy, this version starts from posY rather than displayY and leaves posY as it
	 * is.
	 */
	public void shiftDownRows(int rows) {
		this.toX = this.posX;
		this.toY = this.posY + rows * GameState.rowHeight;
		this.startY = this.posY;
		moving = true;

		moveKind = 4;
		progress = 0;
		this.row += rows;
		animStart = SystemClock.elapsedRealtime();
	}

	public void animateToNext() {
		// Whichever branch runs, the base Y is (row + 1) * rowHeight * scale. When the bonus
		// condition holds, board[row - 1] is read, so row must be at least 1.
		if (isBonus && !bonus && bonusType == 1)
			if (levelStage.board[row - 1][column] != null)
				overlay.setBaseY((int) ((row + 1) * GameState.rowHeight * scale));
			else
				overlay.setBaseY((int) ((row + 1) * GameState.rowHeight * scale));
		else
			overlay.setBaseY((int) ((row + 1) * GameState.rowHeight * scale));
	}

	long stateStart;

	@Override
	public void onAction() {

		if (animation.playing)
			animation.onAction();

		if (fade != null) {
			fade.onAction();
		}

		// While the piece is selected, displayX and displayY keep the values set from outside
		// instead of following the logical position.
		if (!selected) {
			displayX = posX;
			displayY = posY;
		}

		long now = SystemClock.elapsedRealtime();

		// started requires fade to be set, which start() does. A fade progress of 0.5 gives alpha
		// 127, and values past 1 are clamped to 0.
		if (started) {

			alpha = (int) (255 - (fade.progress * 255));
			if (alpha < 0)
				alpha = 0;

		} else {

			if (moving) {

				float animTime = GameState.gameMode == 2 ? 150f
						: 300f;

				// For example, 75 ms into a 150 ms move gives progress 0.5.
				progress = (now - animStart) / animTime;
				if (progress < 1f) {

					switch (moveKind) {
					case 1:
						posX = (int) MathUtils.lerpEaseIn(fromX, toX, progress);
						break;
					case 2:
						posX = (int) MathUtils.lerpEaseIn(fromX, toX, progress);
						break;
					case 3:
						posY = (int) MathUtils
								.lerpEaseIn(startY, toY, progress);
						break;
					case 4:
						posY = (int) MathUtils
								.lerpEaseIn(startY, toY, progress);
						break;
					}

				} else {

					// finishMove is called once per completed move, right before the position
					// snaps to the grid.
					progress = 0;
					moving = false;
					layer2 = GameState.yFactor;

					levelStage.finishMove();

					switch (moveKind) {
					case 1:
						posX = column * GameState.cellWidth;
						break;
					case 2:
						posX = column * GameState.cellWidth;
						break;
					case 3:
						posY = (int) (row * GameState.rowHeight);
						break;
					case 4:
						posY = (int) (row * GameState.rowHeight);
						break;
					}

					// Copying the snapped position into the display and start fields means the
					// next shift begins from the settled spot.
					displayX = posX;
					displayY = posY;
					fromX = displayX;
					startY = displayY;

				}
			} else {

				// When the piece is idle, its position is recomputed from row and column on every
				// tick.
				posX = column * GameState.cellWidth;
				posY = row * GameState.rowHeight;

			}

		}

		screenX = (int) (posX * scale);
		screenY = (int) (posY * scale);
	}

	@Override
	public void onRender() {

		// drawX and drawY hold the drawn position, drawWidth and drawHeight the drawn size.
		screenX = (int) (displayX * scale);

		// At alpha 100, scaleFactor is 2, so a cell of 60 at scale 1.5 is drawn 45 wide. A bonus
		// in state 4 uses panelWidth for its height.
		if (alpha == 0) {
			drawWidth = 0;
			drawHeight = 0;
			scaleFactor = 0;
		} else {
			scaleFactor = 255 / alpha;

			if (state == 4 && bonus) {
				drawWidth = GameState.cellWidth * scale / scaleFactor;
				drawHeight = GameState.panelWidth * scale / scaleFactor;
			} else {
				drawWidth = GameState.cellWidth * scale / scaleFactor;
				drawHeight = GameState.cellHeight * scale / scaleFactor;
			}
		}

		// Before start the icon is drawn from the cell's top-left. After start it is centered: (90
		// - 45) / 2 = 22.5 pixels in.
		if (!started) {

			drawX = screenX;
			drawY = screenY;

		} else {

			if (state == 4 && bonus) {
				drawX = screenX
						+ ((GameState.cellWidth * scale) - drawWidth) / 2;
				drawY = screenY
						+ ((GameState.panelWidth * scale) - drawHeight) / 2;

			} else {
				drawX = screenX
						+ ((GameState.cellWidth * scale) - drawWidth) / 2;
				drawY = screenY
						+ ((GameState.cellHeight * scale) - drawHeight) / 2;
			}
		}

		// A selected piece uses screenX from displayX and screenY from the last onAction, with no
		// boardOffsetY added.
		if (selected) {
			final Paint paint = new Paint();
			paint.setAntiAlias(true);
			int overlayBitmapId;
			if (state != 4) {
				if (state != 5) {
					Graphics.drawBitmap(GameState.iconBitmaps[pieceType],
							(int) drawX, (int) drawY, (int) drawWidth,
							(int) drawHeight, paint);
					drawFrame(paint);
					// The frame is drawn before the overlay. States other than 1, 2 and 3 return
					// after the frame with no overlay.
					switch (state) {
					case 1: {
						overlayBitmapId = 30;
						break;
					}
					case 2: {
						overlayBitmapId = 31;
						break;
					}
					case 3: {
						overlayBitmapId = 29;
						break;
					}
					default: {
						return;
					}
					}
					Graphics.drawBitmap(Graphics.getBitmap(overlayBitmapId), (int) drawX,
							(int) drawY, (int) drawWidth, (int) drawHeight, paint);

				} else {
					// State 5 draws iconBitmaps[0] at the full scaled cell size, ignoring the fade
					// sizing.
					Graphics.drawBitmap(GameState.iconBitmaps[0], screenX, screenY,
							(int) (GameState.cellWidth * scale),
							(int) (GameState.cellHeight * scale), paint);
				}
			} else {
				if (bonus) {
					switch (bonusType) {
					case 1: {
						// Bonus type 1 uses the icon 12 entries past pieceType and is drawn with
						// the fade sizing.
						Graphics.drawBitmap(GameState.iconBitmaps[pieceType + 12],
								(int) drawX, (int) drawY, (int) drawWidth,
								(int) drawHeight, paint);
						drawFrame(paint);
						break;
					}
					case 2: {
						// Bonus type 2 is drawn two cells wide. Its frame is offset by half the
						// icon width minus half the background width, both in bitmap pixels.
						Graphics.drawBitmap(
								GameState.iconBitmaps[pieceType + 6],
								screenX,
								screenY,
								(int) (GameState.cellWidth * 2 * scale),
								(int) (GameState.cellHeight * scale), paint);
						animation
								.drawFrame(
										screenX
												+ GameState.iconBitmaps[pieceType + 6]
														.getWidth() / 2
												- GameState.backgroundBitmap
														.getWidth() / 2,
										screenY,
										(int) (GameState.backgroundBitmap
												.getWidth() * scale),
										(int) (GameState.backgroundBitmap
												.getHeight() * scale), paint);
						break;
					}
					default: {
						return;
					}
					}
				} else
					return;
			}
		} else {
			final Paint paint = new Paint();
			paint.setAntiAlias(true);
			// An unselected piece recomputes its screen position from the logical position and
			// adds levelStage.boardOffsetY.
			screenX = (int) (posX * scale);
			screenY = (int) (posY * scale + levelStage.boardOffsetY);

			if (!started) {

				drawX = screenX;
				drawY = screenY;

			} else {

				if (state == 4 && bonus) {
					drawX = screenX
							+ ((GameState.cellWidth * scale) - drawWidth) / 2;
					drawY = screenY
							+ ((GameState.panelWidth * scale) - drawHeight) / 2;

				} else {
					drawX = screenX
							+ ((GameState.cellWidth * scale) - drawWidth) / 2;
					drawY = screenY
							+ ((GameState.cellHeight * scale) - drawHeight) / 2;
				}
			}
			int overlayBitmapId;
			if (state != 4) {
				if (state != 5) {
					Graphics.drawBitmap(GameState.iconBitmaps[pieceType],
							(int) drawX, (int) drawY, (int) drawWidth,
							(int) drawHeight, paint);
					drawFrame(paint);

					switch (state) {
					case 1: {
						overlayBitmapId = 30;
						break;
					}
					case 2: {
						overlayBitmapId = 31;
						break;
					}
					case 3: {
						overlayBitmapId = 29;
						break;
					}
					default: {
						return;
					}
					}
					Graphics.drawBitmap(Graphics.getBitmap(overlayBitmapId), (int) drawX,
							(int) drawY, (int) drawWidth, (int) drawHeight, paint);

				} else {
					Graphics.drawBitmap(GameState.iconBitmaps[0], screenX, screenY,
							(int) (GameState.cellWidth * scale),
							(int) (GameState.cellHeight * scale), paint);
				}
			} else {
				if (bonus) {
					switch (bonusType) {
					case 1: {
						Graphics.drawBitmap(GameState.iconBitmaps[pieceType + 12],
								(int) drawX, (int) drawY, (int) drawWidth,
								(int) drawHeight, paint);
						drawFrame(paint);
						break;
					}
					case 2: {
						Graphics.drawBitmap(
								GameState.iconBitmaps[pieceType + 6],
								screenX,
								screenY,
								(int) (GameState.cellWidth * 2 * scale),
								(int) (GameState.cellHeight * scale), paint);
						animation
								.drawFrame(
										screenX
												+ GameState.iconBitmaps[pieceType + 6]
														.getWidth() / 2
												- GameState.backgroundBitmap
														.getWidth() / 2,
										screenY,
										(int) (GameState.backgroundBitmap
												.getWidth() * scale),
										(int) (GameState.backgroundBitmap
												.getHeight() * scale), paint);
						break;
					}
					default: {
						return;
					}
					}
				} else
					return;
			}
		}
	}

	// The frame is sized as the background scaled by scale / scaleFactor; a scaleFactor of 0
	// draws none.
	private void drawFrame(Paint paint) {
		// Skipping the draw here avoids dividing by a scaleFactor of 0 when alpha is 0.
		if (scaleFactor != 0)
			animation.drawFrame((int) drawX, (int) drawY,
					(int) (GameState.backgroundBitmap.getWidth() * scale / scaleFactor),
					(int) (GameState.backgroundBitmap.getHeight() * scale / scaleFactor), paint);
	}
}
