/*
 * Shows a painting on a SurfaceView and turns touches into painting actions. viewMatrix maps
 * painting coordinates to the screen and inverseMatrix maps touches back;
 * setPaintingDefaultScaleMatrix fills both from defaultMatrix and must be called, together with
 * setPainting, before input arrives. In edit mode 1, touches feed beginStroke, moveStroke and
 * endStroke, and each returned region is repainted through redraw. In edit mode 6, an eye-dropper
 * cursor samples the pixel under it, and drawOverlay repaints only the old and new cursor area.
 * redraw and drawOverlay both lock the surface while synchronized on holder; in edit modes 3 and
 * 4, redraw also draws a panel with a brush-size slider and a miniature view.
 */
package com.galnovex.studio.paintorcore.paintor;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galnovex.studio.render.PaintEngine;

import fennelor.kidspaint.business.melnevel.xpaint.XPaintActivity;

public class PaintView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Set by moveCursor from the painting pixel under the cursor centre; it fills the cursor ring
	 * and becomes the brush color when the eye dropper is released.
	 */
	protected int pickedColor;

	/**
	 * Painting coordinates of the last accepted stroke point; isWithinTolerance updates them only
	 * when a move exceeds the tolerance.
	 */
	protected float lastTouchX, lastTouchY;
	/**
	 * Reused buffer for getLocationOnScreen, used to turn raw screen coordinates into view-local
	 * ones.
	 */
	int screenLocation[] = new int[2];
	RectF paintingBounds = new RectF();
	public float scale = 1f;
	/**
	 * Static, so setTouchTolerance changes it for every PaintView instance at once.
	 */
	protected static float touchTolerance = 2;

	float infoBarX, infoBarY;
	float margin, rowHeight;

	float infoWidth, infoHeight;
	float sliderY, sliderThickness, sliderLength, sliderTrackWidth, thumbSize;
	float panelWidth, titleX, titleY;
	float zoomX, zoomY, zoomScale;
	/**
	 * Scratch pair for matrix mapping, shared by handleTouch and moveCursor.
	 */
	float tmpPoints[] = new float[2];
	/**
	 * Receives the corrections from clampToBounds; redraw uses only the returned flag, not these
	 * offsets.
	 */
	float boundsOffset[] = new float[2];

	protected float pinchStartSpacing;
	public Handler handler;

	/*
	 * minimum and maximum values of brush slider
	 */
	protected static int sliderMax = 70, sliderMin = 10;

	protected Context context;
	protected XPaintActivity activity;

	protected PaintEngine painting;
	protected long lastTouchTime;
	protected PointF touchPoint = new PointF(), pinchMidPoint = new PointF();

	Rect dirtyRect = new Rect();
	RectF dirtyRectF = new RectF(), paintingRect = new RectF();

	/**
	 * Grows each side outward by the given amount, so a 10x10 rect inflated by 2 becomes 14x14.
	 */
	private void inflateRect(Rect r, int pixels) {
		r.left -= pixels;
		r.right += pixels;
		r.top -= pixels;
		r.bottom += pixels;
	}

	/**
	 * Drops any pan or zoom by returning viewMatrix to defaultMatrix, then recomputes the inverse
	 * so touch mapping matches what is drawn.
	 */
	protected void updateInverseMatrix() {
		viewMatrix.set(defaultMatrix);
		viewMatrix.invert(inverseMatrix);
	}

	/**
	 * Each part is drawn twice: first a blurred dark-gray pass as a shadow, then a sharp pass on
	 * top. The ring path holds two circles, and with EVEN_ODD fill only the band between
	 * innerRadius and outerRadius is painted in pickedColor. All sizes are multiplied by scale.
	 */
	protected void drawCursor(Canvas g) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth * scale);
		p.setStyle(Style.STROKE);
		p.setColor(Color.DKGRAY);
		p.setMaskFilter(blurFilter);
		g.drawLine(centerX - crosshairLength * scale, centerY, centerX + crosshairLength * scale, centerY, p);
		g.drawLine(centerX, centerY - crosshairLength * scale, centerX, centerY + crosshairLength * scale, p);
		p.setMaskFilter(null);

		p.setColor(Color.WHITE);
		g.drawLine(centerX - crosshairLength * scale, centerY, centerX + crosshairLength * scale, centerY, p);
		g.drawLine(centerX, centerY - crosshairLength * scale, centerX, centerY + crosshairLength * scale, p);

		Path path = new Path();
		path.addCircle(centerX, centerY, outerRadius * scale, Path.Direction.CW);
		path.addCircle(centerX, centerY, innerRadius * scale, Path.Direction.CW);

		p.setStyle(Style.STROKE);
		p.setStrokeWidth(ringStrokeWidth * scale);
		p.setColor(Color.DKGRAY);
		p.setMaskFilter(blurFilter);
		g.drawPath(path, p);
		p.setColor(Color.GRAY);
		p.setMaskFilter(null);
		g.drawPath(path, p);

		p.setStyle(Style.FILL);
		p.setStrokeWidth(ringStrokeWidth * scale);
		p.setColor(pickedColor);
		path.setFillType(Path.FillType.EVEN_ODD);
		g.drawPath(path, p);
	}

	/**
	 * Needs at least two pointers in the event; the result is the average of pointers 0 and 1.
	 */
	protected void computeMidpoint(PointF point, MotionEvent evt) {
		point.set((evt.getX(0) + evt.getX(1)) / 2, (evt.getY(0) + evt.getY(1)) / 2);
	}

	/**
	 * paintingRegion is in painting coordinates, and null means a full-surface repaint. With a
	 * non-identity matrix the region is mapped to the screen, and the Rect passed in is then grown
	 * by 2 in place, so the caller's Rect is changed.
	 */
	public void redraw(Rect paintingRegion, boolean eraseBackground) {
		// drawOverlay locks the same holder, so the two never hold the surface canvas at once.
		synchronized (holder) {
			try {
				if (painting.getBaseBitmap() == null) {
					return;
				}

				if (paintingRegion != null && paintingRegion.isEmpty()) {
					return;
				}
				Canvas g = null;

				if (paintingRegion != null) {
					try {
						if (viewMatrix.isIdentity()) {
							dirtyRect.set(paintingRegion);
						} else {
							dirtyRectF.set(paintingRegion);
							viewMatrix.mapRect(dirtyRectF);
							// The int cast truncates and +1 pulls the left and top edges inward.
							// For example, a mapped left of 10.6 becomes 11 and a right of 50.9
							// becomes 50.
							dirtyRect.left = (int) dirtyRectF.left + 1;
							dirtyRect.right = (int) dirtyRectF.right;
							dirtyRect.top = (int) dirtyRectF.top + 1;
							dirtyRect.bottom = (int) dirtyRectF.bottom;

							inflateRect(paintingRegion, 2);
						}

						g = holder.lockCanvas(dirtyRect);
						g.save();

						// Limits drawing to the locked area, so drawContent cannot touch pixels
						// outside it.
						g.clipRect(dirtyRect);

						g.setMatrix(viewMatrix);

						if (eraseBackground) {
							painting.discardCurrentStroke(g);
						} else {
							painting.drawContent(g, paintingRegion, false);
						}
						g.restore();
					} catch (Exception e) {
						e.printStackTrace();
						if (g != null) {
							try {
								holder.unlockCanvasAndPost(g);
							} catch (Exception ignore) {

								ignore.printStackTrace();
							}
						}
					}

					catch (Error e) {
						e.printStackTrace();
						if (g != null) {
							try {
								holder.unlockCanvasAndPost(g);
							} catch (Exception ignore) {

								ignore.printStackTrace();
							}
						}
					} catch (Throwable e) {
						if (g != null) {
							try {
								holder.unlockCanvasAndPost(g);
							} catch (Exception ignore) {

								ignore.printStackTrace();
							}
						}
					}

				} else {
					g = holder.lockCanvas();
					g.save();
					// When the canvas size differs from the view, the surface is cleared to black
					// first so the margins outside the painting are not left with old pixels;
					// otherwise it is cleared only when clampToBounds finds a gap at an edge.
					if (painting.canvasWidth != getWidth() || painting.canvasHeight != getHeight()) {
						g.drawARGB(255, 0, 0, 0); // remove margin outside canvas
					} else {
						if (clampToBounds(viewMatrix, boundsOffset)) {
							g.drawARGB(255, 0, 0, 0);
						}
					}
					// Set after the black fill, so the fill covers the whole surface in screen
					// coordinates.
					g.setMatrix(viewMatrix);

					if (eraseBackground) {
						painting.discardCurrentStroke(g);
					} else {
						painting.drawContent(g, null, false);
					}
					g.restore();
				}

				// viewport overlay in edit modes 4 and 3
				if (activity.editMode == 4 || activity.editMode == 3) {
					drawInfoBar(g);
				}
				if (g != null)
					try {
						holder.unlockCanvasAndPost(g);
					} catch (Exception e) {
						e.printStackTrace();
					}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Maps the whole view rectangle back into painting coordinates through a freshly inverted
	 * viewMatrix, giving the part of the painting on screen.
	 */
	protected void getVisibleBounds(RectF visibleRect) {
		visibleRect.set(new RectF(0, 0, getWidth(), getHeight()));

		Matrix invertMatrix = new Matrix();
		viewMatrix.invert(invertMatrix);
		invertMatrix.mapRect(visibleRect);
	}

	protected void log(String string, String string2) {

	}

	/**
	 * Maps in place and relies on inverseMatrix being current, which holds after
	 * setPaintingDefaultScaleMatrix or updateInverseMatrix.
	 */
	protected void mapToPainting(float[] touchPoints) {

		inverseMatrix.mapPoints(touchPoints);
	}

	/**
	 * With tolerance 2 and a last point of (100,100), a move to (101,102) is ignored, while
	 * (103,100) is accepted and becomes the new last point. Small steps are measured against the
	 * last accepted point, not the previous event.
	 */
	protected boolean isWithinTolerance(float x, float y) {
		float dx = Math.abs(x - lastTouchX);
		float dy = Math.abs(y - lastTouchY);
		if (dx <= touchTolerance && dy <= touchTolerance) {
			return true;
		}
		lastTouchX = x;
		lastTouchY = y;
		return false;
	}

	/**
	 * Maps the canvas rectangle through matrix and writes a correction into ret[0] when a side
	 * edge leaves a gap inside the view, and into ret[1] when the top or bottom compares against 0
	 * or canvasHeight. A later check on the same axis overwrites an earlier one, and entries with
	 * no gap are left untouched. For example, a mapped left edge of 30 gives ret[0] = -30.
	 */
	protected boolean clampToBounds(Matrix matrix, float[] ret) {
		paintingRect.set(0, 0, painting.canvasWidth, painting.canvasHeight);

		matrix.mapRect(paintingBounds, paintingRect);
		boolean changed = false;
		if (paintingBounds.left > 0) {
			ret[0] = 0 - paintingBounds.left;
			changed = true;
		}
		if (paintingBounds.right < getWidth()) {
			ret[0] = getWidth() - paintingBounds.right;
			changed = true;
		}
		if (paintingBounds.top > paintingRect.top) {
			ret[1] = paintingRect.top - paintingBounds.top;
			changed = true;
		}
		if (paintingBounds.bottom < paintingRect.bottom) {
			ret[1] = paintingRect.bottom - paintingBounds.bottom;
			changed = true;
		}
		return changed;
	}

	protected Matrix scratchMatrix1 = new Matrix();
	protected Matrix scratchMatrix2 = new Matrix();

	protected int penSize;
	protected final int brushMinSize = 10, brushMaxSize = 20;
	protected int brushSizeStep = 10;
	/**
	 * moveCursor draws the cursor cursorOffset * scale pixels above the touch point, and
	 * refreshCursor adds this back to recover the touch y.
	 */
	protected int cursorOffset = 70;

	protected Matrix defaultMatrix = new Matrix(), viewMatrix = new Matrix(), inverseMatrix = new Matrix();

	/**
	 * While a movie plays, only ACTION_DOWN has an effect, toggling pause; while a task is
	 * pending, every event is swallowed. Otherwise raw coordinates minus the view's screen
	 * location give view coordinates. The method always returns true, so the view keeps receiving
	 * the rest of the gesture.
	 */
	public boolean handleTouch(MotionEvent evt) {
		float x, y;

		int action = evt.getAction() & MotionEvent.ACTION_MASK;

		if (activity.isMoviePlaying()) {
			if (action == MotionEvent.ACTION_DOWN) {
				activity.togglePause();
			}
		} else if (activity.hasPendingTask()) {
			return true; // ignore touches while task is pending
		} else {
			int touchPointX = (int) evt.getRawX();
			int touchPointY = (int) evt.getRawY();
			getLocationOnScreen(screenLocation);
			x = touchPointX - screenLocation[0];
			y = touchPointY - screenLocation[1];
			// edit mode 1: drawing
			if (activity.editMode == 1) {
				tmpPoints[0] = x;
				tmpPoints[1] = y;

				// Mode 1 works in painting coordinates, truncated to ints before reaching the
				// engine.
				mapToPainting(tmpPoints);
				int touchX = (int) tmpPoints[0];
				int touchY = (int) tmpPoints[1];

				switch (evt.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: {
					lastTouchTime = System.currentTimeMillis();
					log("touch", "DRAW, single touch down");
					// Seeding the last point here makes the first MOVE compare against the
					// stroke's start point.
					lastTouchX = touchX;
					lastTouchY = touchY;

					Rect updateRegion = painting.beginStroke(touchX, touchY);
					activity.onStrokeFinished();

					int pointerId = evt.getPointerId(0);
					if (!updateRegion.isEmpty()) {
						redraw(updateRegion, false);
					}
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					// Moves within the tolerance are dropped and never reach moveStroke.
					if (isWithinTolerance(touchX, touchY)) {
						break;
					}

					Rect updateRegion = painting.moveStroke(touchX, touchY);
					
					redraw(updateRegion, false);
					break;
				}
				case MotionEvent.ACTION_UP: {
					log("touch", "DRAW, single touch up");

					Rect updateRegion = painting.endStroke(touchX, touchY);
					redraw(updateRegion, false);
					break;
				}
				// Only logs; a second finger neither starts a zoom nor ends the stroke.
				case MotionEvent.ACTION_POINTER_DOWN: {
					log("touch", "DRAW->ZOOM, multi touch down");
					break;
				}
				}
			} else if (activity.editMode == 6) {
				// edit mode 6: eye dropper
				switch (evt.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					log("touch", "EYE DROPPER, single touch down");
					break;

				// Passes view coordinates, because moveCursor applies the offset and the inverse
				// mapping itself; DOWN does nothing, so the cursor stays put until the first move.
				case MotionEvent.ACTION_MOVE:
					moveCursor(x, y);
					drawOverlay();
					break;

				case MotionEvent.ACTION_UP:
					// After the color is applied, message 254 is posted with a 250 ms delay; the
					// handler decides what that message does.
					activity.enableEyeDropper(false);
					activity.setBrushColor(pickedColor);
					handler.sendEmptyMessageDelayed(254, 250);
					break;
				default:
					break;
				}

			}
		}
		return true;
	}

	/**
	 * Distance between the first two pointers, squared in double precision; offsets of 3 and 4
	 * give 5.
	 */
	protected float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt((double) x * x + (double) y * y);
	}

	protected Rect brushRect = new Rect(), dirtyRegion = new Rect(), tmpRect = new Rect();
	/**
	 * Cursor centre in view coordinates; surfaceCreated replaces these start values with the
	 * view's centre.
	 */
	protected int centerX = 160, centerY = 300;

	/**
	 * brushRect is a square with half-side (outerRadius + ringGap) * scale, which is 75 px at
	 * scale 1. dirtyRegion is the new square joined with the previous one held in tmpRect, so
	 * drawOverlay also repaints where the old cursor was. The sampled pixel is the cursor centre
	 * mapped into painting coordinates.
	 */
	protected void moveCursor(float x, float y) {
		centerX = (int) x;
		centerY = (int) (y - cursorOffset * scale);
		brushRect.left = (int) (centerX - (outerRadius + ringGap) * scale);
		brushRect.right = (int) (centerX + (outerRadius + ringGap) * scale);
		brushRect.top = (int) (centerY - (outerRadius + ringGap) * scale);
		brushRect.bottom = (int) (centerY + (outerRadius + ringGap) * scale);

		dirtyRegion.set(brushRect);
		dirtyRegion.union(tmpRect);
		tmpRect.set(brushRect);

		tmpPoints[0] = centerX;
		tmpPoints[1] = centerY;

		inverseMatrix.mapPoints(tmpPoints);
		pickedColor = painting.getPixelColor((int) tmpPoints[0], (int) tmpPoints[1]);
	}

	public PaintView(Context context) {
		this(context, null);
	}

	protected String logTag = "PaintView";

	/*
	 * for showing current brush size
	 */
	protected int sliderValue = 10;

	/**
	 * The layout is recomputed from scale on every call. The miniature draws the base bitmap
	 * through painting.viewMatrix rather than this view's matrix, then outlines the visible bounds
	 * in translucent red on top.
	 */
	protected void drawInfoBar(Canvas graphics) {
		setInfoBarLayout(scale);

		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setARGB(120, 0, 0, 0);

		graphics.save();
		graphics.translate(infoBarX, infoBarY);
		RectF menuRect = new RectF(0, 0, infoWidth, infoHeight);
		graphics.drawRoundRect(menuRect, 5, 5, p);
		graphics.restore();
		{
			p.setARGB(220, 250, 250, 250);
			// -- brush size
			graphics.save();
			graphics.translate(infoBarX, infoBarY);
			graphics.translate(margin, sliderY);
			RectF hscrollRect = new RectF(0, 0, (sliderTrackWidth - margin), sliderThickness);
			graphics.drawRoundRect(hscrollRect, sliderThickness / 3, sliderThickness / 3, p);
			/*
			 * slider thumb drawable
			 */
			final Path path = new Path();
			path.moveTo(0, 0);

			path.lineTo(-thumbSize / 2, thumbSize);
			path.lineTo(thumbSize / 2, thumbSize);
			path.close();
			int xOffset = sliderValue - sliderMin;
			int xRange = sliderMax - sliderMin;
			graphics.translate(xOffset * 1f / xRange * sliderLength, sliderThickness);
			p.setStyle(Style.FILL);

			graphics.drawPath(path, p);
			graphics.restore();
		}

		// -- zoom view
		graphics.save();
		final int width = getWidth();
		final int height = getHeight();
		graphics.translate(zoomX, zoomY);
		graphics.scale(zoomScale, zoomScale);

		p.setARGB(120, 80, 80, 80);
		// A darker frame extending 40 units beyond the view on each side, shrunk by zoomScale
		// along with the rest of the miniature.
		graphics.drawRect(-40, -40, width + 40, height + 40, p);
		p.setARGB(180, 200, 200, 200);
		graphics.drawRect(0, 0, width, height, p);

		graphics.save();
		graphics.concat(painting.viewMatrix);
		graphics.drawBitmap(painting.getBaseBitmap(), 0, 0, null);
		painting.onRender(graphics);
		RectF visibleRect = new RectF();
		getVisibleBounds(visibleRect);
		p.setARGB(180, 255, 100, 100);
		graphics.drawRect(visibleRect, p);
		graphics.restore();

		graphics.restore();
	}

	protected boolean isTouchEnabled() {
		return true;
	}

	/**
	 * In a layout editor the default drawing is used; otherwise the whole surface is repainted.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (isInEditMode()) {
			super.onDraw(canvas);
		} else {
			redraw(null, false);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		
	}

	/**
	 * Exceptions and errors from touch handling are printed and swallowed, and the event is still
	 * reported as consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			if (isTouchEnabled()) {
				return handleTouch(event);
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
		return true;
	}

	protected float zoomOffsetX = 0, zoomOffsetY = 0;
	protected float panOffsetX, panOffsetY;
	protected Matrix scratchMatrix3 = new Matrix();

	/**
	 * 10 equals sliderMin, so the thumb returns to the start of the track. Nothing is redrawn
	 * here.
	 */
	public void resetView() {
		sliderValue = 10;
		panOffsetX = panOffsetY = 0;
		updateInverseMatrix();
	}

	int crosshairLength = 10, ringGap = 5, ringStrokeWidth = 2;

	/**
	 * moveCursor subtracts cursorOffset * scale from y, so adding it here keeps the cursor in
	 * place while pickedColor is sampled again.
	 */
	public void refreshCursor() {
		try {

			moveCursor(centerX, centerY + cursorOffset * scale);
			drawOverlay();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	int strokeWidth = 3;
	int outerRadius = 70, innerRadius = 50;
	protected MaskFilter blurFilter = new BlurMaskFilter(3, Blur.NORMAL);
	int outlineColor = Color.BLACK;

	/**
	 * Only in eye-dropper mode and with a bitmap. The locked screen area is mapped back through
	 * inverseMatrix and rounded outward, so every partly covered painting pixel is redrawn before
	 * the cursor is drawn on top in screen coordinates.
	 */
	protected void drawOverlay() {
		synchronized (holder) {
			if (painting.getBaseBitmap() == null || activity.editMode != 6) {
				return;
			}
			try {
				Canvas g = holder.lockCanvas(dirtyRegion);
				g.save();
				g.clipRect(dirtyRegion);
				g.setMatrix(viewMatrix);
				dirtyRectF.set(dirtyRegion);
				inverseMatrix.mapRect(dirtyRectF);
				Rect paintingRegion = new Rect();
				dirtyRectF.roundOut(paintingRegion);
				painting.drawContent(g, paintingRegion, false);
				g.restore();
				drawCursor(g);
				holder.unlockCanvasAndPost(g);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Example: width 1080 and scale 2 give panelWidth 720 - 20 = 700, infoWidth 660,
	 * sliderTrackWidth 640 and sliderLength 620. zoomScale is about 0.167, which puts the
	 * miniature's right edge 50 * zoomScale, about 8 px, from the view's right edge.
	 */
	protected void setInfoBarLayout(float scale) {
		if (activity.isRestored) {
			infoBarX = 20 * scale;
			infoBarY = 20 * scale;
		} else {
			infoBarX = 20 * scale;
			infoBarY = 20 * scale;
		}
		panelWidth = getWidth() * 2 / 3 - 10 * scale;
		infoWidth = panelWidth - infoBarX;
		titleX = 0;
		titleY = 0;
		infoHeight = 30 * scale;
		rowHeight = 30 * scale;
		margin = 10 * scale;
		sliderY = infoHeight / 3;
		sliderThickness = 6 * scale;
		sliderTrackWidth = infoWidth - margin;
		sliderLength = sliderTrackWidth - margin;
		thumbSize = 10 * scale;

		zoomScale = .3f / 1.8f;
		zoomY = infoBarY;
		zoomX = getWidth() * (1 - zoomScale) - 50 * zoomScale;
	}

	/**
	 * redraw, handleTouch and drawOverlay dereference painting without a null check, so call this
	 * before they run.
	 */
	public void setPainting(PaintEngine newPainting) {
		painting = newPainting;
	}

	/**
	 * Sets both the default and the current matrix, so updateInverseMatrix later returns to this
	 * one.
	 */
	public void setPaintingDefaultScaleMatrix(Matrix matrix) {
		defaultMatrix.set(matrix);
		viewMatrix.set(matrix);
		viewMatrix.invert(inverseMatrix);
	}

	public void setTouchTolerance(float tolerance) {
		touchTolerance = tolerance;
	}

	/**
	 * Also serves as the lock object for redraw and drawOverlay.
	 */
	public SurfaceHolder holder;

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		redraw(null, false);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		final int w = getWidth(), h = getHeight();
		centerX = w / 2;
		centerY = h / 2;
		redraw(null, false);

	}

	/**
	 * Leaving the surface ends movie playback; any failure is only printed.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			activity.exitMoviePlay();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The context must be an XPaintActivity, or the cast throws. In a layout editor this returns
	 * before holder is set, which onDraw's edit-mode branch never needs.
	 */
	public PaintView(Context _context, AttributeSet attrs) {
		super(_context, attrs);
		if (isInEditMode()) {
			return;
		}
		holder = getHolder();
		holder.addCallback(this);
		context = _context;
		activity = (XPaintActivity) _context;

		setFocusable(true);
	}

}
