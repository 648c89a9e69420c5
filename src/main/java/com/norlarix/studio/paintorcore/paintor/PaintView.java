/*
 * Turns touches on a SurfaceView into strokes on a PaintCanvas, pinch zoom and drag of the
 * display, or eye-dropper colour picks, chosen by the activity's interactionMode. Screen points
 * reach painting space through inverseMatrix, and displayMatrix maps the painting back onto the
 * surface whenever redrawPainting repaints a dirty region or the whole view. Zoom is kept as an
 * integer level and applied to displayMatrix as a ratio between successive levels. redrawPainting
 * and drawEyeDropperPreview both lock on the surface holder, so surface drawing from either is
 * serialized.
 */
package com.norlarix.studio.paintorcore.paintor;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.norlarix.studio.canvas.PaintCanvas;
import fennelor.kidspaint.business.symmetry.SymmetryActivity;

/**
 * Base drawing surface with single-finger drawing and two-finger pinch/pan zooming.
 *
 * <p>Manages a {@link SurfaceView} painting surface, eye-dropper and zoom modes, an
 * on-screen magnifier, and an info bar showing the zoom level and a mini-map. Drawing is
 * forwarded to {@link PaintCanvas}.</p>
 */
public class PaintView extends SurfaceView implements SurfaceHolder.Callback {

  /**
   * Static, so setTouchTolerance changes it for every PaintView instance.
   */
  protected static float touchTolerance = 2.0f;
  /**
   * Zoom levels are tenths of the default scale: level 10 is the default matrix and 70 shows the
   * painting at seven times that size.
   */
  protected static int maxZoomLevel = 70;
  protected static int minZoomLevel = 10;

  protected final int defaultPadding = 10;
  protected float touchY;
  float infoBarTop;
  float infoBarLeft;
  float infoBarRight;
  float infoBarOffsetX;
  float infoBarHeight;

  protected final int paddingPx = 20;
  protected float dragDx;
  float infoBarOffsetY;
  float sliderTrackHeight;
  protected float dragDy;
  float sliderLeft;
  float sliderRight;
  /**
   * Reset to currentZoom after every zoom move, so each move scales by the ratio of the new level
   * to the previous one.
   */
  protected int zoomAtGestureStart;
  float sliderTop;
  protected float pivotX;
  float sliderThickness;
  protected float pivotY;
  RectF paintingBounds = new RectF();
  float sliderTravel;
  float arrowSize;

  float overlayTop;
  float overlayLeft;
  /** Multiplier applied to the sizes of on-screen overlay elements. */
  public float displayScale = 1.0f;
  float overlayScale;
  float infoBarWidth;
  /**
   * Receives the gap-closing offsets from clampTranslation.
   */
  float[] tmpPoint = new float[2];

  protected int baseSpacing = 10;
  /**
   * Distance, before displayScale, that the magnifier sits above the finger so the finger does not
   * cover it.
   */
  protected int magnifierOffset = 70;
  protected int centerX = 160;
  protected int centerY = 300;
  protected Rect magnifierRect = new Rect();
  /**
   * Union of the current and previous magnifier rectangles; the area the eye-dropper preview
   * repaints.
   */
  protected Rect dirtyUnion = new Rect();
  protected Rect lastMagnifierRect = new Rect();
  int crosshairStroke = 3;
  int crosshairLength = 10;
  int defaultColor = Color.BLACK;
  int magnifierPadding = 5;
  public final SurfaceHolder surfaceHolder;
  public Handler uiHandler;
  int outerRadius = 70;
  int innerRadius = 50;
  int ringStrokeWidth = 2;
  protected MaskFilter blurFilter = new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL);
  protected String logTag = "PaintView";
  protected float touchX;
  protected PaintCanvas painting;
  /**
   * Starts at 10, the default scale; handleTouch keeps it within minZoomLevel and maxZoomLevel.
   */
  protected int currentZoom = 10;

  protected Matrix savedMatrix = new Matrix();
  protected Matrix tmpMatrix = new Matrix();
  /**
   * The painting-to-screen matrix that resetZoom and zoom level 10 return to.
   */
  protected Matrix defaultMatrix = new Matrix();
  protected Matrix displayMatrix = new Matrix();
  /**
   * Kept as the inverse of displayMatrix: each change to displayMatrix is followed by invert so
   * touch mapping stays in step with what is drawn.
   */
  protected Matrix inverseMatrix = new Matrix();
  protected Matrix zoomMatrix = new Matrix();
  protected Context appContext;
  protected SymmetryActivity activity;
  int[] screenLocation = new int[2];
  float[] tmpPoints = new float[2];
  RectF paintingRect = new RectF();
  Rect dirtyRect = new Rect();
  RectF dirtyRectF = new RectF();

  /**
   * Colour last sampled by pickColorAt; shown in the ring and passed to applyPickedColor on
   * release.
   */
  protected int pickedColor;
  protected float pinchStartDistance;
  /** Time (ms) of the last single-finger down while drawing; a second finger soon after starts zooming. */
  protected long lastTouchTime;
  protected PointF midpoint = new PointF();
  protected PointF lastMidpoint = new PointF();

  public PaintView(Context context) {
    this(context, null);
  }

  public PaintView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    surfaceHolder = getHolder();
    surfaceHolder.addCallback(this);
    appContext = context;
    // The context must be a SymmetryActivity, otherwise this cast throws ClassCastException.
    activity = (SymmetryActivity) context;
    setFocusable(true);
  }

  /** Redraws the whole painting. */
  @Override
  public void onDraw(Canvas canvas) {
    redrawPainting(null, false);
  }

  protected void logTouchEvent(String tag, String message) {
  }

  /** Subclasses may override this to return {@code false} and ignore touches. */
  protected boolean acceptsTouch() {
    return true;
  }

  /** Handles touch, isolated so one failure can't crash the app. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every path returns true, so the view keeps receiving the rest of a gesture even after a
    // handling failure.
    boolean handled = true;
    try {
      return acceptsTouch() ? handleTouch(event) : handled;
    } catch (Exception e) {
      e.printStackTrace();
      return handled;
    } catch (Error e) {
      e.printStackTrace();
      return handled;
    }
  }

  /**
   * State machine for all touch interaction. Routes by the activity's current touch mode:
   * drawing (1), pinch zoom and drag (3, 4, 5) and eye dropper (6).
   */
  public boolean handleTouch(MotionEvent event) {
    final int action = event.getAction() & MotionEvent.ACTION_MASK;
    // While a popup shows, all touches are swallowed; only a down closes the popups, so that tap
    // does not draw.
    if (activity.isPopupShowing()) {
      if (action == MotionEvent.ACTION_DOWN) {
        activity.hidePopups();
      }
      return true;
    }
    if (activity.isBusy()) {
      return true;
    }

    int rawX = (int) event.getRawX();
    int rawY = (int) event.getRawY();

    getLocationOnScreen(screenLocation);

    // Raw screen coordinates minus the view's screen position give view-relative coordinates for
    // every mode.
    int x = rawX - screenLocation[0];
    int y = rawY - screenLocation[1];

    switch (activity.interactionMode) {
      case 1: { // drawing
        tmpPoints[0] = x;
        tmpPoints[1] = y;
        // Drawing works in painting coordinates, so touchX and touchY hold painting-space values
        // in this mode but screen values in the zoom modes.
        mapToPainting(tmpPoints);
        int paintX = (int) tmpPoints[0];
        int paintY = (int) tmpPoints[1];

        final int touchMode = event.getAction() & MotionEvent.ACTION_MASK;
        switch (touchMode) {
          case MotionEvent.ACTION_DOWN: {
            lastTouchTime = System.currentTimeMillis();
            logTouchEvent("touch", "DRAW, single touch down");
            touchX = paintX;
            touchY = paintY;
            // The stroke start may already change pixels, so its dirty rectangle is repainted when
            // non-empty.
            Rect dirty = painting.beginStroke(paintX, paintY);
            activity.onDrawingStarted();
            event.getPointerId(0);
            if (!dirty.isEmpty()) {
              redrawPainting(dirty, false);
            }
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            logTouchEvent("touch", "DRAW, single touch move");
            // Moves within touchTolerance of the last accepted point are dropped, which keeps tiny
            // jitters from adding stroke segments.
            if (!isWithinTouchTolerance(paintX, paintY)) {
              logTouchEvent("touch", "DRAW, single touch move xxxxxx");
              Rect dirty = painting.moveStroke(paintX, paintY);
              redrawPainting(dirty, false);
            }
            break;
          }
          case MotionEvent.ACTION_UP: {
            logTouchEvent("touch", "DRAW, single touch up");
            Rect dirty = painting.endStroke(paintX, paintY);
            redrawPainting(dirty, false);
            break;
          }
          case MotionEvent.ACTION_POINTER_DOWN: {
            logTouchEvent("touch", "DRAW->ZOOM, multi touch down");
            // A second finger shortly after the first switches from drawing to zooming.
            if (activity.moduleId != 32
                && System.currentTimeMillis() - lastTouchTime <= 1000 && activity.config.isZoomEnabled()) {
              // Zooming only starts within 1000 ms of the first finger, outside module 32 and with
              // zoom enabled; a later second finger is ignored. This repaint uses discardCurrentStroke.
              redrawPainting(null, true);
              // Mode 3 sends later events to the zoom branch; the pivot is the first two-finger
              // midpoint and stays fixed until another second finger lands.
              activity.interactionMode = 3;
              pinchStartDistance = pointerDistance(event);
              computeMidpoint(midpoint, event);
              pivotY = midpoint.y;
              pivotX = midpoint.x;
              zoomAtGestureStart = currentZoom;
              activity.onZoomStarted();
            }
            break;
          }
        }
        break;
      }

      case 3:
      case 4:
      case 5: { // zoom and drag
        final int touchMode = event.getAction() & MotionEvent.ACTION_MASK;
        switch (touchMode) {
          case MotionEvent.ACTION_DOWN: {
            logTouchEvent("touch", "ZOOM_DRAG, single touch down");
            // A new first finger in any zoom mode starts a drag, anchored at its screen position.
            activity.interactionMode = 4;
            touchX = x;
            touchY = y;
            event.getPointerId(0);
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            if (activity.interactionMode == 3) {
              logTouchEvent("touch", "ZOOM_DRAG, zoom move");
              // getX(1) throws IllegalArgumentException when only one pointer remains; the zoom
              // then stays at the level it had when the move began.
              try {
                float dx = event.getX(0) - event.getX(1);
                float dy = event.getY(0) - event.getY(1);
                float currentDistance = (float) Math.sqrt((double) (dy * dy) + dx * dx);
                computeMidpoint(lastMidpoint, event);

                // The pinch distance is re-based on each move, so diff is only the change since
                // the last move event; clamping to 50 times displayScale limits one move to 5 zoom
                // levels.
                float diff = currentDistance - pinchStartDistance;
                final float maxClamp = 50 * displayScale;
                diff = Math.max(-maxClamp, Math.min(maxClamp, diff));

                pinchStartDistance = currentDistance;
                // Example at displayScale 1 from level 10: fingers spread by 30 px give diff 30,
                // 30 / 10 = 3, so the level becomes 13; a change under 10 px truncates to 0, and
                // since pinchStartDistance was already updated that movement is not carried
                // forward.
                int newZoom = (int) ((diff / 10) / displayScale) + zoomAtGestureStart;
                currentZoom = newZoom;
              } catch (IllegalArgumentException e) {
                currentZoom = zoomAtGestureStart;
              }

              if (currentZoom > maxZoomLevel) {
                currentZoom = maxZoomLevel;
              }
              if (currentZoom < minZoomLevel) {
                currentZoom = minZoomLevel;
              }

              // Scaling by new over previous level about the pivot, e.g. 13 / 10 = 1.3, keeps the
              // cumulative scale equal to currentZoom / 10 of the default.
              zoomMatrix.set(displayMatrix);
              zoomMatrix.postScale(currentZoom * 1.0f / zoomAtGestureStart,
                  currentZoom * 1.0f / zoomAtGestureStart, pivotX, pivotY);
              displayMatrix.set(zoomMatrix);

              // Reaching level 10 replaces displayMatrix with the default, discarding any pan made
              // while zoomed.
              if (currentZoom == 10) {
                updateInverseMatrix();
              }
              displayMatrix.invert(inverseMatrix);
              redrawPainting(null, false);
              // Makes the next move's scale ratio relative to this level.
              zoomAtGestureStart = currentZoom;
              touchX = x;
              touchY = y;
            } else {
              logTouchEvent("touch", "ZOOM_DRAG, drag move");
              if (currentZoom != 1) {
                // The offset since the last drag point is added to displayMatrix and the anchor
                // moves to the current point, so each move pans only by its own delta.
                dragDx = x - touchX;
                dragDy = y - touchY;
                zoomMatrix.set(displayMatrix);
                zoomMatrix.postTranslate(dragDx, dragDy);
                displayMatrix.postTranslate(dragDx, dragDy);
                // At the default level the pan is dropped again, so the view cannot be moved away
                // from the default position.
                if (currentZoom == 10) {
                  updateInverseMatrix();
                }
                displayMatrix.invert(inverseMatrix);
                touchX = x;
                touchY = y;
                redrawPainting(null, false);
              }
            }
            break;
          }
          case MotionEvent.ACTION_UP: {
            logTouchEvent("touch", "ZOOM_DRAG, single touch up");
            break;
          }
          case MotionEvent.ACTION_POINTER_DOWN: {
            logTouchEvent("touch", "ZOOM_DRAG, multi touch down");
            activity.interactionMode = 3;
            pinchStartDistance = pointerDistance(event);
            computeMidpoint(midpoint, event);
            pivotY = midpoint.y;
            pivotX = midpoint.x;
            zoomAtGestureStart = currentZoom;
            break;
          }
          case MotionEvent.ACTION_POINTER_UP: {
            logTouchEvent("touch", "ZOOM_DRAG, multi touch up");
            activity.interactionMode = 4;
            // When the finger at index 0 lifts, the drag anchor is taken from the finger at index
            // 1 so the following drag move continues from that finger.
            if (event.getActionIndex() == 0) {
              int upX = (int) event.getX(1);
              int upY = (int) event.getY(1);
              getLocationOnScreen(screenLocation);
              upY -= screenLocation[1];
              touchX = upX - screenLocation[0];
              touchY = upY;
            }
            break;
          }
        }
        break;
      }

      case 6: { // eye dropper
        final int touchMode = event.getAction() & MotionEvent.ACTION_MASK;
        switch (touchMode) {
          case MotionEvent.ACTION_DOWN: {
            logTouchEvent("touch", "EYE DROPPER, single touch down");
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            // The magnifier follows the finger and is redrawn on each move; nothing is picked on
            // the down event.
            pickColorAt(x, y);
            drawEyeDropperPreview();
            break;
          }
          case MotionEvent.ACTION_UP: {
            activity.setSnapshotMode(false);
            activity.applyPickedColor(pickedColor, false);
            // Message 254 makes PaintHandler repaint the whole painting 250 ms later, which
            // removes the magnifier from the surface.
            uiHandler.sendEmptyMessageDelayed(254, 250);
            break;
          }
        }
        break;
      }
    }

    return true;
  }

  /** Distance between the first two pointers (pinch gesture length). */
  protected float pointerDistance(MotionEvent event) {
    float dx = event.getX(0) - event.getX(1);
    double dy = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(dy * dy + (double) dx * dx);
  }

  /** Screen-space midpoint between the first two pointers (pinch center). */
  protected void computeMidpoint(PointF pointF, MotionEvent event) {
    float midX = (event.getX(0) + event.getX(1)) / 2;
    float midY = (event.getY(0) + event.getY(1)) / 2;
    pointF.set(midX, midY);
  }

  /** Moves the magnifier above the given point and samples the painting pixel under it into {@link #pickedColor}. */
  protected void pickColorAt(float screenX, float screenY) {
    // The sample point is above the finger: at displayScale 1 a touch at (200, 400) centres the
    // magnifier at (200, 330), and its rect spans 75 px each way, (125, 255) to (275, 405).
    int targetX = (int) screenX;
    int targetY = (int) (screenY - magnifierOffset * displayScale);
    centerY = targetY;
    centerX = targetX;

    magnifierRect.left = (int) (targetX - (outerRadius + magnifierPadding) * displayScale);
    magnifierRect.right = (int) (targetX + (outerRadius + magnifierPadding) * displayScale);
    magnifierRect.top = (int) (targetY - (outerRadius + magnifierPadding) * displayScale);
    magnifierRect.bottom = (int) (targetY + (outerRadius + magnifierPadding) * displayScale);

    // Including the previous rect makes the next preview repaint the spot the old magnifier
    // covered.
    dirtyUnion.set(magnifierRect);
    dirtyUnion.union(lastMagnifierRect);
    lastMagnifierRect.set(magnifierRect);

    tmpPoints[0] = targetX;
    tmpPoints[1] = targetY;

    // The pixel is sampled at the magnifier centre, not under the finger, after mapping that
    // screen point into painting coordinates.
    inverseMatrix.mapPoints(tmpPoints);

    pickedColor = painting.getPixel((int) tmpPoints[0], (int) tmpPoints[1]);
  }

  /** Paints the center crosshair and the colour-swatch ring on top of the canvas. */
  protected void drawCrosshair(Canvas canvas) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(crosshairStroke * displayScale);
    paint.setStyle(Paint.Style.STROKE);

    paint.setColor(Color.DKGRAY);
    paint.setMaskFilter(blurFilter);
    canvas.drawLine(centerX - crosshairLength * displayScale, centerY,
        centerX + crosshairLength * displayScale, centerY, paint);
    canvas.drawLine(centerX, centerY - crosshairLength * displayScale, centerX,
        centerY + crosshairLength * displayScale, paint);

    paint.setMaskFilter(null);
    paint.setColor(Color.WHITE);
    canvas.drawLine(centerX - crosshairLength * displayScale, centerY,
        centerX + crosshairLength * displayScale, centerY, paint);
    canvas.drawLine(centerX, centerY - crosshairLength * displayScale, centerX,
        centerY + crosshairLength * displayScale, paint);

    Path path = new Path();
    path.addCircle(centerX, centerY, outerRadius * displayScale, Path.Direction.CW);
    // Two concentric circles in one path, radius 70 and 50 before scaling.
    path.addCircle(centerX, centerY, innerRadius * displayScale, Path.Direction.CW);

    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(ringStrokeWidth * displayScale);
    paint.setColor(Color.DKGRAY);
    paint.setMaskFilter(blurFilter);
    canvas.drawPath(path, paint);
    paint.setColor(Color.GRAY);
    paint.setMaskFilter(null);
    canvas.drawPath(path, paint);

    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(ringStrokeWidth * displayScale);
    paint.setColor(pickedColor);

    // With EVEN_ODD fill only the band between the two circles is filled with the picked colour,
    // leaving the centre clear.
    path.setFillType(Path.FillType.EVEN_ODD);
    canvas.drawPath(path, paint);
  }

  /**
   * Redraws the painting onto the surface.
   *
   * <p>Only the {@code dirty} region is redrawn when one is given. While zooming or dragging
   * the info bar is drawn on top.</p>
   *
   * @param dirty painting-space dirty rectangle (may be null for a full redraw)
   * @param forceRender true to render with {@link PaintCanvas#discardCurrentStroke} instead of drawing
   *     the painting
   */
  public void redrawPainting(Rect dirty, boolean forceRender) {
    // Shares the holder lock with drawEyeDropperPreview so the two never draw on the surface at
    // the same time.
    synchronized (surfaceHolder) {
      try {
        // Nothing is drawn until the painting has a base bitmap.
        if (painting.getBaseBitmap() != null) {
          if (dirty != null && dirty.isEmpty()) {
            return;
          }
          Canvas canvas = null;
          try {
            if (dirty != null) {
              // The painting-space dirty rect is mapped through displayMatrix to find the screen
              // area to lock; with an identity matrix both spaces match.
              if (!displayMatrix.isIdentity()) {
                dirtyRectF.set(dirty);
                displayMatrix.mapRect(dirtyRectF);
                dirtyRect.left = (int) dirtyRectF.left + 1;
                dirtyRect.right = (int) dirtyRectF.right;
                dirtyRect.top = (int) dirtyRectF.top + 1;
                dirtyRect.bottom = (int) dirtyRectF.bottom;
                // The caller's painting-space Rect is widened by 2 on each side, in place, before
                // drawToCanvas uses it.
                expandRect(dirty, 2);
              } else {
                dirtyRect.set(dirty);
              }
              // Locking only dirtyRect limits the surface update to that area; the clip keeps
              // drawing inside it.
              canvas = surfaceHolder.lockCanvas(dirtyRect);
              canvas.save();
              canvas.clipRect(dirtyRect);
              canvas.setMatrix(displayMatrix);
              if (forceRender) {
                painting.discardCurrentStroke(canvas);
              } else {
                painting.drawToCanvas(canvas, dirty, false);
              }
              canvas.restore();
            } else {
              canvas = surfaceHolder.lockCanvas();
              canvas.save();
              // When the painting size differs from the view or clampTranslation finds an
              // uncovered edge, the surface is filled black first so uncovered areas show black,
              // not earlier frame contents.
              if (painting.width != getWidth() || painting.height != getHeight()
                  || clampTranslation(displayMatrix, tmpPoint)) {
                canvas.drawARGB(0xff, 0, 0, 0);
              }
              canvas.setMatrix(displayMatrix);
              if (forceRender) {
                painting.discardCurrentStroke(canvas);
              } else {
                painting.drawToCanvas(canvas, null, false);
              }
              canvas.restore();
            }
            // The info bar is drawn over the painting only in pinch (3) and drag (4) modes.
            int mode = activity.interactionMode;
            switch (mode) {
              case 3:
              case 4: {
                drawInfoBar(canvas);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          } catch (Error e) {
            e.printStackTrace();
          } finally {
            // A canvas is posted only if one was locked; posting also releases the surface for the
            // next lock.
            if (null != canvas) {
              try {
                surfaceHolder.unlockCanvasAndPost(canvas);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void expandRect(Rect rect, int pad) {
    rect.left -= pad;
    rect.right += pad;
    rect.top -= pad;
    rect.bottom += pad;
  }

  /**
   * Example with tolerance 2 and anchor (100, 100): (101, 102) is within and leaves the anchor
   * alone, while (103, 100) is outside, becomes the new anchor and returns false.
   */
  protected boolean isWithinTouchTolerance(float x, float y) {
    float difX = Math.abs(x - touchX);
    float difY = Math.abs(y - touchY);
    if (difX <= touchTolerance && difY <= touchTolerance) {
      return true;
    }
    touchX = x;
    touchY = y;
    return false;
  }

  /** Maps a screen point to painting coordinates in place. */
  protected void mapToPainting(float[] point) {
    inverseMatrix.mapPoints(point);
  }

  /**
   * Checks whether the transformed painting leaves part of the view uncovered and stores the
   * offsets that would close the gaps in {@code point}.
   *
   * @return true if a gap was found (caller should refill the background)
   */
  protected boolean clampTranslation(Matrix matrix, float[] point) {
    boolean modified = false;
    // The painting's full rectangle is mapped to screen; e.g. a left edge at 20 stores point[0] =
    // -20.
    paintingRect.set(0, 0, painting.width, painting.height);
    matrix.mapRect(paintingBounds, paintingRect);
    if (paintingBounds.left > 0) {
      float dx = 0 - paintingBounds.left;
      point[0] = dx;
      modified = true;
    }
    // When both horizontal edges leave gaps the right-edge offset overwrites the left one; the
    // bottom check likewise overrides the top.
    if (paintingBounds.right < getWidth()) {
      float dx = getWidth() - paintingBounds.right;
      point[0] = dx;
      modified = true;
    }
    // Vertical edges are compared with 0 and the painting height, not the view height.
    if (paintingBounds.top > paintingRect.top) {
      float dy = -paintingBounds.top + paintingRect.top;
      point[1] = dy;
      modified = true;
    }
    if (paintingBounds.bottom < paintingRect.bottom) {
      float dy = -paintingBounds.bottom + paintingRect.bottom;
      point[1] = dy;
      modified = true;
    }
    return modified;
  }

  /** Restores the default display matrix and recomputes its inverse. */
  protected void updateInverseMatrix() {
    // Keeps inverseMatrix in step with the restored default.
    displayMatrix.set(defaultMatrix);
    displayMatrix.invert(inverseMatrix);
  }

  /** Resets pan/zoom to the default view. */
  public void resetZoom() {
    // Level 10 is the default scale, matching the matrix restored below.
    currentZoom = 10;
    dragDx = 0;
    dragDy = 0;
    updateInverseMatrix();
  }

  /** Re-samples the eye dropper at the current magnifier center and refreshes the preview. */
  public void updateEyeDropper() {
    try {
      // Adds the offset back because pickColorAt subtracts it, so the magnifier stays at the same
      // centre.
      float targetY = centerY + magnifierOffset * displayScale;
      pickColorAt(centerX, targetY);
      drawEyeDropperPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Draws the magnified color swatch + crosshair during eye-dropper mode. */
  protected void drawEyeDropperPreview() {
    synchronized (surfaceHolder) {
      if (painting.getBaseBitmap() != null) {
        // Only draws in eye-dropper mode; in other modes the call does nothing.
        if (activity.interactionMode == 6) {
          try {
            // Repaints the old and new magnifier areas from the painting, then draws the crosshair
            // and ring on top.
            Canvas canvas = surfaceHolder.lockCanvas(dirtyUnion);
            canvas.save();
            canvas.clipRect(dirtyUnion);
            canvas.setMatrix(displayMatrix);
            painting.drawToCanvas(canvas, dirtyUnion, false);
            canvas.restore();
            drawCrosshair(canvas);
            surfaceHolder.unlockCanvasAndPost(canvas);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /** Zoom slider plus a mini-map of the whole painting with a red box at the current view. */
  protected void drawInfoBar(Canvas canvas) {
    // Layout is recomputed on each draw, so it follows the current view width and displayScale.
    setInfoBarLayout(displayScale);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    paint.setARGB(120, 0, 0, 0);
    canvas.save();
    canvas.translate(infoBarLeft + infoBarOffsetX, infoBarTop + infoBarOffsetY);
    canvas.drawRoundRect(new RectF(0, 0, infoBarWidth, infoBarHeight), 5, 5, paint);
    canvas.restore();

    paint.setARGB(220, 250, 250, 250);
    canvas.save();
    canvas.translate(infoBarLeft, infoBarTop);
    canvas.translate(sliderLeft, sliderTop);
    canvas.drawRoundRect(new RectF(0, 0, sliderRight - sliderLeft, sliderThickness),
        sliderThickness / 3, sliderThickness / 3, paint);

    Path path = new Path();
    path.moveTo(0, 0);
    path.lineTo(-arrowSize / 2, arrowSize);
    path.lineTo(arrowSize / 2, arrowSize);
    path.close();
    // The arrow moves along the slider in proportion to the zoom level: with sliderTravel 670,
    // level 40 gives (40 - 10) / 60 = 0.5, so 335 px from the slider start.
    canvas.translate((currentZoom - minZoomLevel) * 1f / (maxZoomLevel - minZoomLevel)
        * sliderTravel, sliderThickness);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawPath(path , paint);
    canvas.restore();

    canvas.save();
    int canvasWidth = getWidth();
    int canvasHeight = getHeight();

    // The mini-map draws the view's area at one sixth size with a grey frame 40 units wide around
    // it.
    canvas.translate(overlayLeft, overlayTop);
    float padding = 20 * 2.0f;
    canvas.scale(overlayScale, overlayScale);

    paint.setARGB(120, 80, 80, 80);
    canvas.drawRect(-padding, -padding, canvasWidth + padding, canvasHeight + padding, paint);
    paint.setARGB(180, 200, 200, 200);
    canvas.drawRect(0, 0, canvasWidth, canvasHeight, paint);

    canvas.save();
    // Inside the painting's own transform, so the bitmap, its overlay and the red view box share
    // that coordinate space.
    canvas.concat(painting.transform);
    canvas.drawBitmap(painting.getBaseBitmap(), 0, 0, null);
    painting.onDrawOverlay(canvas);

    RectF visibleRect = new RectF();
    computeVisibleArea(visibleRect);
    paint.setARGB(180, 255, 100, 100);
    canvas.drawRect(visibleRect, paint);
    canvas.restore();
    canvas.restore();
  }

  /** The painting-space area currently visible in the view. */
  protected void computeVisibleArea(RectF rect) {
    // The view's bounds mapped back through the inverse of displayMatrix give the part of the
    // painting currently shown.
    rect.set(new RectF(0, 0, getWidth(), getHeight()));
    Matrix inverse = new Matrix();
    displayMatrix.invert(inverse);
    inverse.mapRect(rect);
  }

  /** Lays out the zoom slider and the mini-map; item sizes scale with {@code scale}. */
  protected void setInfoBarLayout(float scale) {
    if (activity.alternateLayout) {
      infoBarLeft = (defaultPadding + defaultPadding) * scale;
      infoBarTop = (defaultPadding + defaultPadding) * scale;
    } else {
      infoBarLeft = (defaultPadding + defaultPadding) * scale;
      infoBarTop = defaultPadding * 2 * scale;
    }
    // Example with view width 1080 and scale 1: left 20 and right 710 give width 690; slider from
    // 10 to 680 with travel 670.
    infoBarRight = getWidth() * 2 / 3 - defaultPadding * scale;
    infoBarOffsetX = 0;
    infoBarOffsetY = 0;
    infoBarWidth = infoBarRight - infoBarLeft;

    infoBarHeight = defaultPadding * 3 * scale;
    sliderTrackHeight = infoBarHeight;
    sliderLeft = defaultPadding * scale;
    sliderRight = infoBarWidth - defaultPadding * scale;
    sliderTop = sliderTrackHeight / 3;
    sliderThickness = 6 * scale;
    sliderTravel = sliderRight - defaultPadding * scale;
    arrowSize = defaultPadding * scale;

    overlayScale = 1.0f / 6;
    overlayTop = infoBarTop;
    // With width 1080 this places the mini-map at 900 - 8.3, about 891.7 px from the left.
    overlayLeft = getWidth() * (1 - overlayScale) - overlayScale * 50;
  }

  /** Sets the painting shown by this view. */
  public void setPainting(PaintCanvas painting) {
    this.painting = painting;
  }

  /** Sets the default painting-to-screen matrix and applies it. */
  public void setPaintingDefaultScaleMatrix(Matrix matrix) {
    defaultMatrix.set(matrix);
    // Applying the new default resets any current pan and zoom matrix, though currentZoom is left
    // unchanged.
    displayMatrix.set(matrix);
    displayMatrix.invert(inverseMatrix);
  }

  public void setTouchTolerance(float tolerance) {
    // Writes the static tolerance, affecting every instance.
    touchTolerance = tolerance;
  }

  // --- SurfaceHolder.Callback -------------------------------------------------

  /** Records the on-screen center and draws the initial frame. */
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    int width = getWidth();
    int height = getHeight();
    // The magnifier starts at the view centre.
    centerX = width / 2;
    centerY = height / 2;
    redrawPainting(null, false);
  }

  /** Tells the activity that the surface has gone away. */
  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    try {
      activity.onSurfaceDestroyed();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Redraws the painting after the surface changes. */
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    redrawPainting(null, false);
  }

  /** Size changes are ignored; drawing is driven by the surface callbacks. */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
  }
}
