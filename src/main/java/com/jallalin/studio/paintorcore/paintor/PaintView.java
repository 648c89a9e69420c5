/*
 * Shows a coloring picture on a SurfaceView and turns touches into painting, panning, pinch zoom
 * or color sampling, depending on the current mode. Touch points are moved from screen space into
 * view space and then through inverseMatrix into picture space. Draw mode then calls the
 * painting's beginStroke, extendStroke or finishStroke, and each returned picture-space rectangle
 * is repainted through redrawRegion. Drag and zoom modes change drawMatrix, which maps picture
 * space to view space, and inverseMatrix is inverted again after each such change. Two main-looper
 * handlers run timed work: one puts the view back in draw mode 800 ms after a drag or zoom ends,
 * and one repaints every 16 ms while the touch-up flower effect is playing.
 */
package com.jallalin.studio.paintorcore.paintor;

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
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jallalin.colorbook.painting.ColorBookPainting;

/**
 * Registers itself as the holder's callback, so surface creation, size changes and destruction
 * trigger repaints and the setup or release of audio and effects.
 */
public class PaintView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Static, so setTouchTolerance changes it for every instance; a move that stays within this
	 * many pixels on both axes of the last accepted point does not extend the stroke.
	 */
	protected static float touchTolerance=2;
	/**
	 * zoomLevel stays within minZoom..maxZoom; level 10 is the fitted scale, and each step scales
	 * by newLevel/oldLevel, so level 20 shows the picture at twice the fitted size.
	 */
	protected static int maxZoom=100;
	protected static int minZoom=10;
	/**
	 * The mode values also appear as literals in handleTouch (1 = draw, 3/4/5 =
	 * zoom-drag/drag/zoom, 6 = eyedropper), so any renumbering has to change both places.
	 */
	protected static final int MODE_ZOOM_DRAG = 3;
	protected static final int MODE_DRAG = 4;
	protected static final int EYEDROPPER_TOOL = 6;
	private static final int MODE_ZOOM = 5;
	protected static final int MODE_DRAW = 1;
	public Handler uiHandler;
	protected ColorBookPainting painting;
	protected Context context;
	protected float lastTouchX;
	protected float pinchStartDistance;
	protected float lastTouchY;
	protected int fillColor;
	protected int zoomBaseStep;
	protected float dragDeltaX;
	protected float dragDeltaY;
	protected long lastTouchTime;
	/**
	 * Both the auto-return timer and its runnable use the main looper; the runnable does nothing
	 * while any finger is down, and otherwise it moves any zoom or drag mode back to draw.
	 */
	private final Handler autoModeHandler = new Handler(Looper.getMainLooper());
	private final Runnable autoBackToPaintRunnable = new Runnable() {
		@Override
		public void run() {
			if (activePointerCount != 0) return;
			int currentMode = getMode();
			if (currentMode == MODE_ZOOM_DRAG || currentMode == MODE_DRAG || currentMode == MODE_ZOOM) {
				setMode(MODE_DRAW);
			}
		}
	};
	/**
	 * Set at the start of every handleTouch call to the number of fingers still down after that
	 * event; UP and CANCEL count as zero.
	 */
	private int activePointerCount = 0;
	/**
	 * Picture-space rectangle from the last auto-fill; while hasLastFillRegion is true, a finger
	 * that stays inside it does not fill again.
	 */
	private final Rect lastFillRegionRect = new Rect();
	private boolean hasLastFillRegion = false;
	protected boolean isZoomGesture = false;
    protected boolean hasStrokeBegan = false;
	/**
	 * 拖动时自动填充触点所在区域。
	 */
	private boolean autoFillOnDrag = false;
	/**
	 * Scratch rectangle for clampToBounds, holding the picture's bounds after they are mapped to
	 * view space.
	 */
	RectF mappedBounds = new RectF();
	/**
	 * Multiplies every pixel size in the cursor and info bar and also the pinch step size, so
	 * on-screen sizes follow screen density.
	 */
	public float displayScale = 1.0f;
	float[] touchPointBuffer = new float[2];
	private float downDrawX;
	private float downDrawY;
	private float lastFillX;
	private float lastFillY;
	/**
	 * Pinch pivot in view coordinates, recorded when the second finger goes down.
	 */
	protected PointF midPoint = new PointF();
	protected PointF currentMidPoint = new PointF();
	/**
	 * dirtyRect is the view-space area locked on the surface; dirtyRectF holds the float result of
	 * mapping before it is truncated.
	 */
	Rect dirtyRect = new Rect();
	RectF dirtyRectF = new RectF();
	/**
	 * The eyedropper ring is drawn this many scaled pixels above the finger; updateDrawPosition
	 * subtracts it and redrawFrame adds it back.
	 */
	protected int cursorInnerSize = 70;
	protected int centerX = 160;
	protected int centerY = 300;
	protected Rect cursorBounds = new Rect();
	protected Rect redrawRect = new Rect();             //需要重绘的矩形区域
	protected Rect lastCursorBounds = new Rect();

	int crosshairStrokeWidth = 12;

	int crosshairLength = 10;
	int cursorPadding = 5;
	int cursorRadius = 70;
	public SurfaceHolder surfaceHolder;
	int innerRingRadius = 50;
	int ringStrokeWidth = 10;
	protected MaskFilter blurMask;
	protected String logTag = "PaintView";
	private int mode = MODE_DRAW;
	/**
	 * Current zoom step, kept within minZoom..maxZoom; 10 means the picture is fitted to the view.
	 */
	protected int zoomLevel = 10;
	protected float pivotX = 0f, pivotY = 0f;
	/**
	 * drawMatrix maps picture space to view space and inverseMatrix maps back; zoomMatrix and
	 * scratchMatrix are scratch space for building the next drawMatrix.
	 */
	protected Matrix scratchMatrix;
	protected Matrix baseMatrix;
	//原图缩放到最小时的状态
	protected Matrix defaultScaleMatrix;
	protected Matrix drawMatrix;
	protected Matrix inverseMatrix;
	protected Matrix zoomMatrix;
	protected PaintViewHost host;
	/**
	 * Saved by fitContentToCenter so that a later return to level 10 can fit the same picture size
	 * again.
	 */
	private int contentW;
	private int contentH;
	int[] screenLocation = new int[2];
	float[] mapBuffer = new float[2];
	RectF imageRect = new RectF();


	/**
	 * Time a drag or zoom last ended; a single-finger down in a zoom or drag mode more than 1200
	 * ms later starts painting, and zero means not set.
	 */
	public long preClickTime = 0;
	private final TouchUpFlowerBurstEffect touchUpFlowerEffect = new TouchUpFlowerBurstEffect();
	private final Handler effectHandler = new Handler(Looper.getMainLooper());
	private final TouchUpAudioPlayer touchUpAudioPlayer;

	/**
	 * Repaints the whole surface and then posts itself again 16 ms later while the view is
	 * attached; startEffectRefresh and stopEffectRefresh add and remove it, and any error is
	 * swallowed so the handler never crashes.
	 */
	private final Runnable effectRefreshRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				redrawRegion(null, false);
				if (!isAttachedToWindow()) return;
				effectHandler.postDelayed(this, 16);
			} catch (Throwable ignored) {
			}
		}
	};

	/**
	 * Empty hook; the touch handler calls it with a category and a message at each gesture
	 * transition.
	 */
	protected void logEvent(String eventName,String eventDetail){

	}

	/**
	 * Builds every matrix before any touch or draw can use it, and initialises the audio player,
	 * which surfaceCreated also initialises.
	 */
	public PaintView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		blurMask = new BlurMaskFilter(23f, BlurMaskFilter.Blur.NORMAL);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		baseMatrix = new Matrix();
		zoomMatrix = new Matrix();
		scratchMatrix = new Matrix();

		defaultScaleMatrix = new Matrix();
		drawMatrix = new Matrix();
		inverseMatrix = new Matrix();
		this.context = context;
		touchUpAudioPlayer = new TouchUpAudioPlayer(context);
		touchUpAudioPlayer.init();
		setFocusable(true);
	}

	/**
	 * Takes picture coordinates. It calls beginStroke and then finishStroke at the same point and
	 * repaints both returned rectangles. It returns early when the point is outside the picture,
	 * is still inside the last filled rectangle, or when beginStroke yields an empty rectangle or
	 * the same rectangle as before. A finger that moves around inside one filled area therefore
	 * calls the painting only once.
	 */
	private void autoFillAt(float x, float y) {
		if (painting == null) return;
		if (!isInsideImage(x, y)) return;
		if (hasLastFillRegion && lastFillRegionRect.contains((int) x, (int) y)) return;
		Rect fillRegion = painting.beginStroke(x, y);
		if (fillRegion == null || fillRegion.isEmpty()) return;
		if (hasLastFillRegion && sameRect(fillRegion, lastFillRegionRect)) return;
		redrawRegion(fillRegion, false);
		Rect tracifyRegion = painting.finishStroke(x, y);
		if (tracifyRegion != null && !tracifyRegion.isEmpty()) {
			redrawRegion(tracifyRegion, false);
		}
		lastFillRegionRect.set(fillRegion);
		hasLastFillRegion = true;
	}

	/**
	 * Needs at least two pointers; it gives the Euclidean distance between pointers 0 and 1 in
	 * view pixels, as a float for the pinch baseline.
	 */
	protected float pointerSpacing(MotionEvent event) {
		double dx = event.getX(0) - event.getX(1);
		double dy = event.getY(0) - event.getY(1);
		float d = (float) Math.sqrt(dx * dx + dy * dy);
		return d;
	}

	/**
	 * Returns the view to defaultScaleMatrix and not to the fitted placement that
	 * fitContentToCenter computes.
	 */
	protected void resetDrawMatrix() {
		drawMatrix.set(defaultScaleMatrix);
		drawMatrix.invert(inverseMatrix);
	}

	/**
	 * The contain-fit scale is shrunk by 2% and the picture is centred. Example: a 1080×1920 view
	 * and a 2000×2000 picture give min(0.54, 0.96)×0.98 = 0.5292, a drawn size of 1058.4, dx 10.8
	 * and dy 430.8. The size is stored before the layout check, so a call made before layout still
	 * records it for later fits.
	 */
	public void fitContentToCenter(int painW, int painH) {
		this.contentH=painH;
		this.contentW=painW;
		int cw = getWidth();
		int ch = getHeight();
		if (cw <= 0 || ch <= 0 || painW <= 0 || painH <= 0) return;
		float scale = Math.min(cw * 1f / painW, ch * 1f / painH)*0.98f;
		drawMatrix.reset();
		drawMatrix.postScale(scale, scale);
		float dx = (cw - painW * scale) / 2f;
		float dy = (ch - painH * scale) / 2f;
		drawMatrix.postTranslate(dx, dy);
		drawMatrix.invert(inverseMatrix);
		zoomLevel = 10;
		zoomBaseStep = 10;
		pivotX = cw / 2f;
		pivotY = ch / 2f;
		redrawRegion(null, false);	
		notifyScaleState();
	}

	/**
	 * Resets the zoom state and matrix but neither repaints nor notifies the host; callers must do
	 * that themselves.
	 */
	public void resetZoom(){
		zoomLevel = 10;
		dragDeltaX = 0;
		dragDeltaY = 0;
		resetDrawMatrix();
	}

	private void cancelAutoBackToPaint() {
		autoModeHandler.removeCallbacks(autoBackToPaintRunnable);
	}

	/**
	 * Adds cursorInnerSize back before calling updateDrawPosition, which subtracts it, so centerY
	 * stays the same while the sampled color and the redraw area are recomputed.
	 */
	public void redrawFrame(){
		try {
			updateDrawPosition(centerX, centerY + cursorInnerSize * displayScale);
			drawFrame();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 吸色模式下重绘光标区域并绘制十字光标
	 */
	protected void drawFrame() {
		// Uses the same lock as redrawRegion, so two paths never hold the surface canvas at once.
		// It only paints in eyedropper mode and locks only redrawRect, the union of the old and
		// new cursor bounds, so the previous ring is painted over.
		synchronized (surfaceHolder) {
			if (painting.getBaseBitmap() == null) {
				return;
			}
			if (this.getMode() == EYEDROPPER_TOOL) {
				try {
					Canvas canvas = surfaceHolder.lockCanvas(redrawRect);
					canvas.save();
					canvas.clipRect(redrawRect);
					canvas.setMatrix(drawMatrix);
					painting.renderRegion(canvas, redrawRect, false);
					canvas.restore();
					drawCrosshairCursor(canvas);	//drawMatrix被canvas.restore()清空了，需要在外部绘制十字
					surfaceHolder.unlockCanvasAndPost(canvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * True only at the fitted level 10, which fitContentToCenter and resetToOriginalScale restore.
	 */
	public boolean isAtOriginalScale() {
		return zoomLevel==10;
	}

	private double spacing(MotionEvent event) {
		double x = (double) (event.getX(0) - event.getX(1));
		double y = (double) (event.getY(0) - event.getY(1));
		return Math.sqrt(x * x + y * y);
	}


	/**是否处理触摸事件*/
	protected boolean isTouchEnabled(){
		return true;
	}

	/**
	 * Forwards to a full-surface repaint, because the picture reaches the screen only through the
	 * surface holder.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		redrawRegion(null, false);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	}

	/**
	 * Both exceptions and errors from the handler are printed and dropped; the method returns true
	 * on every path, so the view keeps receiving the rest of the gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		try {
			if (this.isTouchEnabled()) {
				return handleTouch(motionEvent);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * 保存前停止触摸特效并重绘画面
	 */
	public void pauseTouchEffectForSave() {
		// Stops the refresh loop before clearing the particles and repainting, so the next frame
		// shows no effect.
		stopEffectRefresh();
		if (touchUpFlowerEffect != null) {
			touchUpFlowerEffect.clear();
		}
		redrawRegion(null, false);
	}

	public void resetToOriginalScale() {
		fitContentToCenter(contentW,contentH);
		this.setMode(MODE_DRAW);
		notifyScaleState();
	}

	private void notifyScaleState() {
		if (this.host != null) {
			this.host.onScaleStateChanged(isAtOriginalScale());
		}
	}

	private void hideDragHint() {
		if (this.host != null) {
			this.host.onUiHint(null);
		}
	}

	private void showDragHint() {
		if (this.host != null) {
			this.host.onUiHint("可拖拽");
		}
	}

	/**
	 * Removing the pending callback first means each call restarts the full 800 ms wait.
	 */
	private void scheduleAutoBackToPaint() {
		autoModeHandler.removeCallbacks(autoBackToPaintRunnable);
		autoModeHandler.postDelayed(autoBackToPaintRunnable, 800);
	}

	public void setAutoFillOnDrag(boolean enabled) {
		this.autoFillOnDrag = enabled;
	}

	float infoBarTop;
	float infoBarLeft;
	float miniOffsetX;
	float miniOffsetY;
	float infoBarWidth;
	float infoBarHeight;
	float sliderRowHeight;
	float sliderPadLeft;
	float sliderWidth;
	float sliderTop;
	float thumbSize;
	float sliderRange;
	float thumbWidth;
	float miniScale;
	float contentTop;
	float contentLeft;
	float zoomBarWidth;

	/**
	 * Lays out the info bar from scale. Example: width 1080 and scale 2 give a left and top of 40,
	 * zoomBarWidth 700, infoBarWidth 660, height 60, sliderWidth 640, sliderRange 620 and
	 * sliderTop 20. The minimap sits at 1/6 scale with contentLeft about 891.7.
	 */
	protected void setInfoBarLayout(float scale) {
		if (this.host!=null && this.host.isInfoBarOnTop()) {
			infoBarLeft = infoBarTop = 20 * scale;
		}
		else{
			infoBarLeft = infoBarTop = 20 * scale;
		}

		zoomBarWidth =(2*this.getWidth())/3-10*scale;

		miniOffsetX = 0;
		miniOffsetY =0;

		infoBarWidth = zoomBarWidth - infoBarLeft;

		infoBarHeight = 30 * scale;


		sliderRowHeight =  infoBarHeight;

		float realdX = 10 * scale;
		sliderPadLeft = realdX;
		this.sliderWidth = infoBarWidth - realdX;
		sliderTop =  sliderRowHeight / 3;
		thumbSize = 6 * scale;
		sliderRange = sliderWidth - realdX;
		thumbWidth = realdX;

		miniScale = 0.16666667f;
		contentTop =  infoBarTop;
		contentLeft = (1f-miniScale) * getWidth() - 50 * miniScale;
	}


	/**
	 * Maps the whole view rectangle through the inverse of drawMatrix, which gives the part of the
	 * picture now on screen in picture coordinates.
	 */
	protected void computeImageBounds(RectF bounds) {
		bounds.set(new RectF(0, 0, this.getWidth(), this.getHeight()));
		Matrix reverseScratch=new Matrix();
		drawMatrix.invert(reverseScratch);
		reverseScratch.mapRect(bounds);
	}


	/**
	 * Draw mode cancels the pending auto-return and clears the hint; plain zoom and drag modes
	 * show the drag hint; zoom-drag changes neither. The host is told of every change.
	 */
	protected void setMode(int toMode) {
		this.mode = toMode;
		if (toMode == MODE_DRAW) {
			cancelAutoBackToPaint();
			hideDragHint();
		}
		if (toMode == MODE_ZOOM || toMode == MODE_DRAG) {
			showDragHint();
		}
		if (this.host != null) {
			host.setMode(toMode);
		}
	}

	public void setPainting(ColorBookPainting painting) {
		this.painting = painting;
	}


	/**
	 * Sets both the default and the current matrix, so the view jumps to the new default at once.
	 */
	public void setPaintingDefaultScaleMatrix(Matrix matrix) {
		this.defaultScaleMatrix.set(matrix);
		drawMatrix.set(matrix);
		this.drawMatrix.invert(this.inverseMatrix);
	}

	public void setPreClickTime(long preClickTime) {
		this.preClickTime = preClickTime;
	}

	protected void mapPointsToContent(float[] points){
		inverseMatrix.mapPoints(points);
	}

	public void setTouchTolerance(float touchTolerance) {
		this.touchTolerance = touchTolerance;
	}

	/**
	 * Updates the last point only when the move is outside the tolerance, so slow drift builds up.
	 * With tolerance 2 and a last point of (100,100), the point (101,102) returns true and keeps
	 * the last point, while (103,100) returns false and becomes the new last point.
	 */
	protected boolean isWithinTouchTolerance(float x, float y) {
		float dx = Math.abs(x - this.lastTouchX);
		float dy = Math.abs(y - this.lastTouchY);
		if (dx <= touchTolerance && dy <= touchTolerance) {
			return true;
		} else {
			this.lastTouchX = x;
			this.lastTouchY = y;
			return false;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		this.redrawRegion(null, false);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Puts the cursor centre in the middle of the new surface before the first repaint.
		this.centerX=this.getWidth()/2;
		this.centerY=this.getHeight()/2;
		if (touchUpAudioPlayer != null) {
			touchUpAudioPlayer.init();
		}
		this.redrawRegion(null, false);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the effect loop and frees the audio before the host is told; surfaceCreated
		// initialises the audio again if the surface comes back.
		Exception e = null;
		try {
			stopEffectRefresh();
			touchUpFlowerEffect.clear();
			if (touchUpAudioPlayer != null) {
				touchUpAudioPlayer.release();
			}
			if (host != null) {
				host.onSurfaceDestroyed();
			}
		} catch (Exception ex) {
			e = ex;
			e.printStackTrace();
		}

	}

	/**
	 * Writes into floats the translation that would bring the mapped picture edge back, and
	 * returns whether any edge needed it. A right-edge gap overwrites a left-edge value. The
	 * vertical limits are imageRect.top and imageRect.bottom, which are 0 and the picture height.
	 * Example: a mapped left of 30 gives floats[0] = -30.
	 */
	protected boolean clampToBounds(Matrix matrix, float[] floats) {
		//原图边界在画布上的映射位置
		imageRect.set(0, 0, painting.canvasWidth, painting.canvasHeight);
		matrix.mapRect(mappedBounds, imageRect);

		boolean constrained = false;
		if (mappedBounds.left > 0) {
			floats[0] = -mappedBounds.left+0;
			constrained = true;
		}
		if (mappedBounds.right < getWidth()) {
			floats[0] = getWidth() - mappedBounds.right;
			constrained = true;
		}
		if (mappedBounds.top > imageRect.top) {
			floats[1] = -mappedBounds.top + imageRect.top;
			constrained = true;
		}
		if (mappedBounds.bottom < imageRect.bottom) {
			floats[1] = -mappedBounds.bottom + imageRect.bottom;
			constrained = true;
		}
		return constrained;
	}


	/**
	 * Needs two pointers; stores the average of pointers 0 and 1 in view coordinates.
	 */
	protected void computeMidPoint(PointF out, MotionEvent event) {
		float x = (event.getX(0) + event.getX(1)) / 2F;
		float y = (event.getY(0) + event.getY(1)) / 2F;
		out.set(x, y);
	}


	/**
	 * Adds zoomDirection to the level and clamps the result to 10..100. When the clamp leaves the
	 * level unchanged, it only enters drag mode. Landing on 10 fits the picture and returns before
	 * any mode change. Otherwise it scales about the view centre by new/old, for example 20 + 5
	 * gives 25/20 = 1.25, and then enters drag mode with preClickTime stamped.
	 */
	public void zoomByMenuStep(int zoomDirection) {
		int prevZoom = this.zoomLevel;
		int candidateZoom = prevZoom + zoomDirection;
		if (candidateZoom > maxZoom) {
			candidateZoom = maxZoom;
		}
		if (candidateZoom < minZoom) {
			candidateZoom = minZoom;
		}
		if (candidateZoom == prevZoom) {
			this.preClickTime = System.currentTimeMillis();
			this.setMode(MODE_DRAG);
			return;
		}
		
		if (candidateZoom == 10) {
			fitContentToCenter(contentW,contentH);
			return;
		} else {
			float pivotX = (float) getWidth() / 2f;
			float pivotY = (float) getHeight() / 2f;
			float scaleRatio = (float) candidateZoom * 1f / ((float)prevZoom * 1f);
			zoomMatrix.set(drawMatrix);
			zoomMatrix.postScale(scaleRatio, scaleRatio, pivotX, pivotY);
			drawMatrix.set(zoomMatrix);
			zoomLevel = candidateZoom;
			
			if (candidateZoom == 10) {
				resetDrawMatrix();
			}
			drawMatrix.invert(inverseMatrix);
			redrawRegion(null, false);
		}
		preClickTime = System.currentTimeMillis();
		setMode(MODE_DRAG);

		isZoomGesture = false;
		hasStrokeBegan = false;
	}

	/**
	 * The test uses picture coordinates and is half-open, so x equal to canvasWidth is outside.
	 */
	private boolean isInsideImage(float x, float y) {
		if (painting == null) return false;
		return x >= 0f && y >= 0f && x < painting.canvasWidth && y < painting.canvasHeight;
	}

	private static boolean sameRect(Rect a, Rect b) {
		if (a == null || b == null) return false;
		return a.left == b.left
				&& a.top == b.top
				&& a.right == b.right
				&& a.bottom == b.bottom;
	}

	/**
	 * Grows the rectangle in place by padding on every side.
	 */
	private void inflateRect(Rect rect, int padding) {
		rect.left -= padding;
		rect.right += padding;
		rect.top -= padding;
		rect.bottom += padding;
	}

	/**
	 * Takes view coordinates and raises the cursor centre above the finger. The bounds form a
	 * square reaching (cursorRadius + cursorPadding) × displayScale from the centre, and the area
	 * to repaint also covers the previous bounds. The sampled color comes from the centre mapped
	 * into picture space. Example at scale 1: a touch at (300,500) gives centre (300,430) and
	 * bounds (225,355)–(375,505).
	 */
	protected void updateDrawPosition(float x, float y) {
		this.centerX = (int) x;
		this.centerY = (int) (y - cursorInnerSize * displayScale);
		this.cursorBounds.left = (int) (this.centerX - (cursorRadius + cursorPadding) * displayScale);
		this.cursorBounds.right = (int) (this.centerX + (cursorRadius + cursorPadding) * displayScale);
		this.cursorBounds.top = (int) (this.centerY - (cursorRadius + cursorPadding) * displayScale);
		this.cursorBounds.bottom = (int) (this.centerY + (cursorRadius + cursorPadding) * displayScale);
		redrawRect.set(this.cursorBounds);
		redrawRect.union(this.lastCursorBounds);
		this.lastCursorBounds.set(this.cursorBounds);
		mapBuffer[0] = this.centerX;
		mapBuffer[1] = this.centerY;
		inverseMatrix.mapPoints(mapBuffer);
		this.fillColor=painting.getPixelColor((int) mapBuffer[0], (int) mapBuffer[1]);
	}

	/**
	 * Draws in view coordinates, as the caller has already restored the canvas. Each part is drawn
	 * twice, first dark and blurred as a shadow and then sharp. The final EVEN_ODD fill colours
	 * only the ring between innerRingRadius and cursorRadius with the sampled color.
	 */
	protected void drawCrosshairCursor(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float) crosshairStrokeWidth * displayScale);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFF444444);
		paint.setMaskFilter(blurMask);
		canvas.drawLine(this.centerX - crosshairLength * displayScale, (float) this.centerY, this.centerX + crosshairLength * displayScale, (float) this.centerY, paint);
		canvas.drawLine((float) this.centerX, this.centerY - crosshairLength * displayScale, (float) this.centerX, this.centerY + crosshairLength * displayScale, paint);
		paint.setMaskFilter(null);
		paint.setColor(Color.WHITE);
		canvas.drawLine(this.centerX - crosshairLength * displayScale, (float) this.centerY, this.centerX + crosshairLength * displayScale, (float) this.centerY, paint);
		canvas.drawLine((float) this.centerX, this.centerY - crosshairLength * displayScale, (float) this.centerX, this.centerY + crosshairLength * displayScale, paint);
		Path path = new Path();
		path.addCircle((float) this.centerX, (float) this.centerY, cursorRadius * displayScale, Path.Direction.CW);
		path.addCircle((float) this.centerX, (float) this.centerY, innerRingRadius * displayScale, Path.Direction.CW);

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringStrokeWidth * displayScale);
		paint.setColor(0xFF444444);
		paint.setMaskFilter(blurMask);
		canvas.drawPath(path, paint);

		paint.setColor(0xFF888888);
		paint.setMaskFilter(null);
		canvas.drawPath(path, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(ringStrokeWidth * displayScale);
		paint.setColor(fillColor);
		path.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(path, paint);
	}


	/**
	 * Draws a translucent bar, then a slider whose triangular thumb sits at (zoomLevel −
	 * minZoom)/(maxZoom − minZoom) of sliderRange; level 55 puts it halfway. It then draws a
	 * minimap of the picture through painting.viewMatrix, with the visible area marked in red.
	 */
	protected void drawInfoBar(Canvas canvas) {
		setInfoBarLayout(displayScale);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setARGB(120, 0, 0, 0);
		canvas.save();
		canvas.translate(infoBarLeft, infoBarTop);
		RectF rect = new RectF(0, 0,infoBarWidth, infoBarHeight);
		canvas.drawRoundRect(rect, 5, 5, paint);
		canvas.restore();

		paint.setARGB(220, 250, 250, 250);
		canvas.save();
		canvas.translate(infoBarLeft, infoBarTop);
		canvas.translate(sliderPadLeft, sliderTop);
		RectF trackRect = new RectF(0, 0,sliderWidth-sliderPadLeft,thumbSize);
		canvas.drawRoundRect(trackRect, thumbSize / 3, thumbSize / 3, paint);
		Path thumb = new Path();
		thumb.moveTo(0, 0);
		thumb.lineTo(-thumbWidth / 2, thumbWidth);
		thumb.lineTo(thumbWidth / 2, thumbWidth);
		thumb.close();
		float progress = (zoomLevel - minZoom) * 1f/ (float) (maxZoom - minZoom);
		float thumbX = sliderRange * progress;
		canvas.translate(thumbX, thumbSize);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(thumb, paint);
		canvas.restore();

		canvas.save();
		int cw = getWidth();
		int ch = getHeight();
		canvas.translate(contentLeft, contentTop);
		canvas.scale(miniScale,miniScale);
		paint.setARGB(120, 80, 80, 80);
		canvas.drawRect(-40,-40,cw+40, ch+40, paint);
		paint.setARGB(180, 200, 200, 200);
		canvas.drawRect(0,0,cw, ch, paint);

		canvas.save();
		canvas.concat(this.painting.viewMatrix);

		//在最小缩放下画布位置

		canvas.drawBitmap(this.painting.getBaseBitmap(), 0, 0, null);
		painting.drawExtras(canvas);


		RectF viewBounds = new RectF();
		computeImageBounds(viewBounds);

		paint.setARGB(180, 255, 100, 100);
		canvas.drawRect(viewBounds, paint);
		canvas.restore();
	}

	public void resumeTouchEffectAfterSave() {
	}

	/**
	 * redrawRect is in picture coordinates. When drawMatrix is not the identity, the rectangle is
	 * mapped to view space and the left and top edges move in by 1 after truncation. The caller's
	 * Rect is then widened by 2 in place before the painting renders it. Example: (10,10)–(20,20)
	 * under scale 2 and translate (5,5) gives the dirty area (26,26)–(45,45).
	 */
	public void redrawRegion(Rect redrawRect, boolean simpleColor) {
		synchronized(this.surfaceHolder) {
			try {
				if (this.painting.getBaseBitmap() == null) {
					return;
				}
				Canvas canvas = null;
				// 特效播放期间整屏刷新
				if (touchUpFlowerEffect != null && touchUpFlowerEffect.hasActiveParticles()) {
					// While particles are alive, every repaint covers the whole surface, so the
					// effect overlay is redrawn with the picture under it.
					redrawRect = null;
				}
				if (redrawRect != null && redrawRect.isEmpty()) {
					return;
				}
				if (redrawRect != null) {
					try {
						if (this.drawMatrix.isIdentity()) {
							this.dirtyRect.set(redrawRect);
						} else {
							this.dirtyRectF.set(redrawRect);
							this.drawMatrix.mapRect(this.dirtyRectF);
							this.dirtyRect.left = (int) this.dirtyRectF.left + 1;
							this.dirtyRect.right = (int) this.dirtyRectF.right;
							this.dirtyRect.top = (int) this.dirtyRectF.top + 1;
							this.dirtyRect.bottom = (int) this.dirtyRectF.bottom;
							inflateRect(redrawRect, 2);
						}

						canvas = this.surfaceHolder.lockCanvas(this.dirtyRect);
						canvas.save();
						canvas.clipRect(this.dirtyRect);
						// 混合变换，包含缩放+拖动
						canvas.setMatrix(this.drawMatrix);
						if (simpleColor) {
							this.painting.renderRegion(canvas, null, false);
						} else {
							this.painting.renderRegion(canvas, redrawRect, false);
						}
						canvas.restore();

					} catch (Exception ex) {
						ex.printStackTrace();
					} catch (Error er) {
						er.printStackTrace();
					}
				} else {
					// A full repaint clears to white first, so areas outside the picture hold no
					// stale pixels after a pan.
					canvas = this.surfaceHolder.lockCanvas();
					// lockCanvas gives null while the surface is not ready; the check below
					// already expects that.
					if (canvas != null) {
					canvas.save();
					canvas.drawARGB(255, 255, 255, 255);
					canvas.setMatrix(this.drawMatrix);
					if (simpleColor) {
						this.painting.renderRegion(canvas, null, false);
					} else {
						this.painting.renderRegion(canvas, null, false);
					}
					canvas.restore();
					}
				}

				if (canvas != null) {
					// The effect is drawn only on full repaints. A partial repaint, a missing
					// effect or an effect that reports nothing drawn removes any pending refresh
					// callback.
					if (redrawRect != null || touchUpFlowerEffect == null || !touchUpFlowerEffect.draw(canvas)) {
						stopEffectRefresh();
					}

					try {
						this.surfaceHolder.unlockCanvasAndPost(canvas);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void stopEffectRefresh() {
		effectHandler.removeCallbacks(effectRefreshRunnable);
	}

	/**
	 * Removing the callback first keeps at most one refresh queued.
	 */
	private void startEffectRefresh() {
		effectHandler.removeCallbacks(effectRefreshRunnable);
		effectHandler.post(effectRefreshRunnable);
	}

	/**
	 * Takes screen coordinates and subtracts the view's screen offset before emitting, because the
	 * effect draws in view space.
	 */
	private void emitTouchUpFlower(float rawX, float rawY) {
		int[] locationOnScreen = new int[2];
		getLocationOnScreen(locationOnScreen);
		float x = rawX - (float) locationOnScreen[0];
		float y = rawY - (float) locationOnScreen[1];
		touchUpFlowerEffect.emit(x, y, 12);
		startEffectRefresh();
		if (touchUpAudioPlayer != null) {
			touchUpAudioPlayer.play();
		}
	}

	public void setHost(PaintViewHost host) {
		this.host = host;
	}

	private int getMode() {
		return mode;
	}


	/**
	 * Handles every touch event and returns true on every path. It counts fingers for the
	 * auto-return timer and, while the host shows its guide, only dismisses it on a down. It then
	 * routes the event by mode with coordinates made relative to the view, and ignores input while
	 * the host blocks touch.
	 */
	public boolean handleTouch(MotionEvent event) {
		//MotionEvent.ACTION_DOWN  0  第一根手指按下 (初始触控)
		//MotionEvent.ACTION_POINTER_DOWN 5   后续手指按下
		//MotionEvent.ACTION_UP    1   最后一根手指抬起 (结束触控)
		//MotionEvent.ACTION_POINTER_UP  6   非最后一根手指抬起
		//MotionEvent.ACTION_MOVE  2   手指移动
		//MotionEvent.ACTION_CANCEL
		//pointerCount:屏幕上所有的触控点
		//触点先减去 View 在屏幕上的偏移，再逆变换到画布坐标
		int action=event.getAction() & MotionEvent.ACTION_MASK;
		int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
		int pointerCount = event.getPointerCount();
		// getPointerCount still includes the finger being lifted on UP and POINTER_UP, so it is
		// subtracted to get the fingers that remain.
		if (maskedAction == MotionEvent.ACTION_UP || maskedAction == MotionEvent.ACTION_CANCEL){
			pointerCount = 0;
		} else if (maskedAction == MotionEvent.ACTION_POINTER_UP) {
			pointerCount = Math.max(0, pointerCount - 1);
		}
		activePointerCount = pointerCount;
		boolean eyeDropperActive = this.host != null && this.host.isGuideShowing();
		boolean blockTouch = this.host != null && this.host.isBlockingTouch();
		if (eyeDropperActive) {
			if (action == MotionEvent.ACTION_DOWN && this.host != null) {
				this.host.hideGuide();
			}
		} else if (!blockTouch) {
			int mode = this.getMode();
			int x = (int) event.getRawX();
			int y = (int) event.getRawY();
			this.getLocationOnScreen(this.screenLocation);
			x -= this.screenLocation[0];
			y -= this.screenLocation[1];
			// Draw mode works in picture coordinates, truncated to int before any painting call.
			if (mode == 1) {
				float rawX = x;
				float rawY = y;

				mapBuffer[0] = rawX;
				mapBuffer[1] = rawY;
				mapPointsToContent(mapBuffer);
				float fx = mapBuffer[0];
				float fy = mapBuffer[1];

				x = (int) fx;
				y = (int) fy;
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					// Nothing is painted on down; the stroke begins at the first move or at up, so
					// a second finger that arrives first can turn the gesture into a zoom without
					// leaving paint.
					case MotionEvent.ACTION_DOWN:
						lastTouchTime=System.currentTimeMillis();
						logEvent("touch", "DRAW, single touch down (pending)");
						isZoomGesture=false;
						hasStrokeBegan = false;
						downDrawX = x;
						downDrawY = y;
						if (autoFillOnDrag) {
							lastFillX = x;
							lastFillY = y;
							hasLastFillRegion = false;
							lastFillRegionRect.setEmpty();
						}
						this.lastTouchX = (float) x;
						this.lastTouchY = (float) y;
						if (this.host != null) {
							this.host.onDrawTouchDown(event.getRawX(), event.getRawY());
						}
						break;
					// Marks the gesture as a zoom so that later moves and the up paint nothing.
					// The mode changes only when the fingers are more than 10 px apart; it then
					// records the pinch baseline, the pivot in view coordinates and the starting
					// zoom step.
					case MotionEvent.ACTION_POINTER_DOWN:
						logEvent("touch", "DRAW -> ZOOM, multi touch down, cancel draw for this gesture");
						isZoomGesture = true;
						hasStrokeBegan = false;
						if (spacing(event) > 10f) {
							this.setMode(MODE_ZOOM_DRAG);
							pinchStartDistance = pointerSpacing(event);
							computeMidPoint(this.midPoint, event);
							pivotX = midPoint.x;
							pivotY = midPoint.y;
							zoomBaseStep = zoomLevel;
						}
						break;
					case MotionEvent.ACTION_MOVE:
						if(isZoomGesture){
							// 本次手势已进入缩放，不再涂色
							return true;
						}
						// Both branches fill, but setting hasStrokeBegan stops the up from filling
						// the same point again.
						if (autoFillOnDrag) {
							if (!hasStrokeBegan) {
								autoFillAt(x, y);
								hasStrokeBegan = true;
							} else {
								autoFillAt(x, y);
							}
							return true;
						}
						// The first move opens the stroke; later moves extend it only once they
						// leave the touch tolerance.
						if (!hasStrokeBegan) {
							Rect beginRegion = painting.beginStroke(x, y);
							hasStrokeBegan = true;
							if (!beginRegion.isEmpty()) {
								this.redrawRegion(beginRegion, false);
							}
						} else if (!isWithinTouchTolerance(x, y)) {
							Rect region = painting.extendStroke(x, y);
							this.redrawRegion(region, false);
						}
						break;
					case MotionEvent.ACTION_UP:
						if (isZoomGesture) {
							logEvent("touch", "DRAW, single touch up after zoom gesture, no paint");
							isZoomGesture = false;
							hasStrokeBegan = false;
							break;
						}
						// In auto-fill mode a tap with no movement fills at the lifted point. The
						// fill memory is then cleared so that the next gesture can refill the same
						// region.
						if (autoFillOnDrag) {
							if (!hasStrokeBegan) {
								autoFillAt(x, y);
							}
							hasStrokeBegan = false;
							hasLastFillRegion = false;
							lastFillRegionRect.setEmpty();
							emitTouchUpFlower(event.getRawX(), event.getRawY());
							break;
						}
						// A tap with no movement begins and finishes a stroke at one point, so
						// single taps still colour.
						if(!hasStrokeBegan){
							Rect beginRegion = painting.beginStroke(x,y);
							if (!beginRegion.isEmpty()) {
								this.redrawRegion(beginRegion, false);
							}
							Rect region = painting.finishStroke(x, y);
							this.redrawRegion(region, false);
						}else{
							logEvent("touch", "DRAW, single touch up (finish stroke)");
							Rect region = painting.finishStroke(x, y);
							this.redrawRegion(region, false);
						}

						emitTouchUpFlower(event.getRawX(), event.getRawY());

						hasStrokeBegan = false;
						break;

					default:
						break;
				}
			} else if (mode == 5 || mode == 4 || mode == 3) {
				// Action 0 is ACTION_DOWN. More than 1200 ms after the last drag or zoom end, the
				// down starts a stroke and returns to draw mode; otherwise it starts a drag.
				// Example: preClickTime 1000 and a down at 2300 give 1300, which paints, while a
				// down at 2000 gives 1000, which drags.
				if ((event.getAction() & MotionEvent.ACTION_MASK) == 0) {
					cancelAutoBackToPaint();
					logEvent("touch", "ZOOM_DRAG, single touch down");
					long timeNow = System.currentTimeMillis();

					if (timeNow - this.preClickTime > 1200 && this.preClickTime > 0L) {
						logEvent("touch", "ZOOM_DRAG, single touch down 111 5000");
						mapBuffer[0] = (float) x;
						mapBuffer[1] = (float) y;
						mapPointsToContent(mapBuffer);
						x = (int) mapBuffer[0];
						y = (int) mapBuffer[1];
						this.lastTouchTime = System.currentTimeMillis();

						this.lastTouchX = (float) x;
						this.lastTouchY = (float) y;
						Rect beginRegion = painting.beginStroke( x, y);
						if (this.host != null) {
							this.host.onDrawTouchDown(event.getRawX(), event.getRawY());
						}
						event.getPointerId(0);
						if (!beginRegion.isEmpty()) {
							this.redrawRegion(beginRegion, false);
						}
						setMode(1);
						this.preClickTime = 0L;
					} else {
						this.setMode(4);
						// DRAG
						this.lastTouchX = (float) x;
						this.lastTouchY = (float) y;
						event.getPointerId(0);
					}
				} else {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						// Lifting the last finger starts the 800 ms return to draw mode and stamps
						// preClickTime for the tap test.
						case MotionEvent.ACTION_UP: {
							scheduleAutoBackToPaint();
							this.preClickTime = System.currentTimeMillis();
							logEvent("touch", "ZOOM_DRAG, single touch up");
							break;
						}
						case MotionEvent.ACTION_POINTER_DOWN: {
							cancelAutoBackToPaint();
							logEvent("touch", "ZOOM_DRAG, multi touch down");
							if (spacing(event) > 10f) {
								this.setMode(MODE_ZOOM_DRAG);
								pinchStartDistance = pointerSpacing(event);
								computeMidPoint(this.midPoint, event);
								pivotX = midPoint.x;
								pivotY = midPoint.y;
								zoomBaseStep = zoomLevel;
							}
							break;
						}
						// Going from two fingers to one switches to drag. When pointer 0 lifts,
						// the other finger's position becomes the drag anchor, so the next move
						// does not jump.
						case MotionEvent.ACTION_POINTER_UP: {
							this.preClickTime = System.currentTimeMillis();
							logEvent("touch", "ZOOM_DRAG, multi touch up");
							this.setMode(MODE_DRAG);
							scheduleAutoBackToPaint();
							if (this.host != null) {
								this.host.onUiHint("已进入拖拽模式，2秒后可继续涂色");
							}
							int pointerIndex = event.getActionIndex();
							if (pointerIndex == 0) {
								//第一个手指抬起时，以第二个手指作为拖动参考点
								logEvent("touch", "ZOOM_DRAG, multi touch up 2222");
								int x2 = (int) event.getX(1);
								int y2 = (int) event.getY(1);
								this.lastTouchX = (float) x2;
								this.lastTouchY = (float) y2;
							}
							break;
						}
						case MotionEvent.ACTION_CANCEL:
							scheduleAutoBackToPaint();
							break;
						// Drag moves translate drawMatrix by the finger's change since the last
						// point. At level 10, fitContentToCenter replaces that translation, so the
						// fitted picture stays centred.
						case MotionEvent.ACTION_MOVE: {
							cancelAutoBackToPaint();
							if (this.getMode() != MODE_ZOOM_DRAG) {
								logEvent("touch", "ZOOM_DRAG, drag move 222");
								if (this.zoomLevel == 1) {
									break;
								}
								this.dragDeltaX = x - this.lastTouchX;
								this.dragDeltaY = y - this.lastTouchY;
								zoomMatrix.set(this.drawMatrix);
								zoomMatrix.postTranslate(dragDeltaX, dragDeltaY);
								this.drawMatrix.postTranslate(dragDeltaX, dragDeltaY);
								if (this.zoomLevel==10) {
									fitContentToCenter(contentW,contentH);
								} else {
									this.drawMatrix.invert(this.inverseMatrix);
									this.lastTouchX = x;
									this.lastTouchY = y;
									redrawRegion(null, false);
									notifyScaleState();
								}
							} else {
								logEvent("touch", "ZOOM_DRAG, zoom move 111");
								try {
									double distance = spacing(event);
									computeMidPoint(this.currentMidPoint, event);

									double distanceDx = distance - this.pinchStartDistance;
									// The reference distance is reset only once a step is applied
									// below, so small changes add up across events until they
									// reach a whole step.
									double distanceDy = Math.min(50 * displayScale, Math.max(-50 *displayScale, distanceDx));
									// The change in finger distance since the last step is clamped
									// to ±50*displayScale and converted at 10*displayScale per step,
									// so one move changes zoomLevel by at most ±5. Example:
									// displayScale 2 and fingers 30 px further apart gives 30/10/2
									// = 1 step, while 15 px truncates to 0 and waits for more.
									int zoomDelta = (int) (distanceDy / 10D / displayScale);
									if (zoomDelta != 0) {
										this.pinchStartDistance=(float)distance;
									}
									// The level is the base step plus whole steps. The base is
									// updated after each applied scale, so the steps chain from
									// move to move.
									this.zoomLevel = this.zoomBaseStep + zoomDelta;
								} catch (IllegalArgumentException e) {
									this.zoomLevel = this.zoomBaseStep;
								}

								// Clamping before the scale ratio is built keeps the overall scale
								// between 1× and 10× the fitted size.
								if(this.zoomLevel>maxZoom){
									this.zoomLevel=maxZoom;
								}
								if(this.zoomLevel<minZoom){
									this.zoomLevel=minZoom;
								}

								// Scales by level/base about the pinch pivot, for example base 20
								// and level 25 give 1.25. Reaching level 10 fits the picture again
								// and sets the base back to 10.
								zoomMatrix.set(this.drawMatrix);
								zoomMatrix.postScale(1f * this.zoomLevel / this.zoomBaseStep, 1f * this.zoomLevel / this.zoomBaseStep, this.pivotX, this.pivotY);
								this.drawMatrix.set(zoomMatrix);
								if (this.zoomLevel == 10) {
									fitContentToCenter(contentW,contentH);
								} else {
									this.drawMatrix.invert(this.inverseMatrix);
									this.redrawRegion(null, false);
									this.zoomBaseStep=this.zoomLevel;
									this.lastTouchX = x;
									this.lastTouchY = y;
									notifyScaleState();
								}
							}
							break;
						}
					}
				}
			} else if (mode == EYEDROPPER_TOOL) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:
						logEvent("touch", "EYE DROPPER, single touch down");
						break;
					case MotionEvent.ACTION_MOVE:
						updateDrawPosition(x, y);
						drawFrame();
						break;
					case MotionEvent.ACTION_UP:
						if (this.host != null) {
							this.host.onEyeDropperFinish(fillColor);
						}
						uiHandler.sendEmptyMessageDelayed(254, 250);
						break;
					default:
						break;
				}
			}
		}

		return true;
	}


}
