/*
 * Ribbon brush made of 40 follower points that all start at the touch-down position. On each
 * frame, every point moves toward the current touch with a damped velocity update, and a segment
 * from its old to its new position is drawn. Drawing stops once every point is within 2 px of the
 * touch on both axes.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 *  collection of particles that follow
 *  constructed on touch
 *  run loop each frame and paint a line to each point
 *  move those points on a drag function for ribbon
 *  simulation
 */


/**
 *
 *  following touches
 *
 */
public class RibbonBrush2 extends BaseBrush2 {

	private String brushName    = "Ribbon Brush";
	/**
	 * Allocated only by initPoints from onTouch, so onTouch must run before any frame is drawn.
	 */
	protected RibbonPoint points[];

	public RibbonBrush2() {
		configure(1);
		lookBack  = 0;
		trailing  = true;
	}

	protected boolean isSettled(float touchX, float touchY) {
		for (int i = 0; i < 40; i++) {
			// Uses a 2 px tolerance on each axis. A single point outside it keeps the ribbon
			// moving.
			if (Math.abs(points[i].x - touchX) > 2f || Math.abs(points[i].y - touchY) > 2f) return false;
		}
		return true;
	}

	@Override
	public void onTouch(float x, float y) {
		lastPoint.x     = x;
		lastPoint.y     = y;
		initPoints(x, y);
	}

	@Override
	public void prepare() {
		saveState();
		super.prepare();
	}

	@Override
	protected void configure(int mode) {
		super.configure(mode);
		type                = 266;
		size			    = 4f;
		minWidth	        = 1.0f;
		width			    = 1f;
	}

	@Override
	public Rect drawFrame(Canvas canvas, float touchX, float touchY) {
		// dirtyRect is emptied before drawing so that it starts fresh for this frame's segments.
		// The method returns null once the ribbon has settled.
		paint.setAlpha(alpha);
		dirtyRect.setEmpty();
		Rect r = drawRibbon(canvas, touchX, touchY);
		return r;
	}


	protected Rect drawRibbon(Canvas canvas, float touchX, float touchY) {

		if (isSettled(touchX, touchY)) return null;

		for (int i = 0; i < 40; i++) {
			path.reset();
			path.moveTo(points[i].x, points[i].y);

			// The velocity becomes (v + (x - touch) * drag) * decay, and the position moves by it.
			// Example: x=100, touch=0, v=0, drag 0.1, decay 0.7 gives v=7 and x=93. The next frame
			// gives v=(7+9.3)*0.7=11.41 and x=81.59, so the point speeds up toward the touch while
			// decay damps it.
			points[i].prevX = (points[i].prevX + (points[i].x - touchX)*points[i].drag)*points[i].decay;
			points[i].x    -= points[i].prevX;
			points[i].prevY = (points[i].prevY + (points[i].y - touchY)*points[i].drag)*points[i].decay;
			points[i].y    -= points[i].prevY;
			path.lineTo(points[i].x, points[i].y);

			canvas.drawPath(path, paint);
			finishPath(path);
		}
		return dirtyRect;
	}

	protected void initPoints(float touchX, float touchY) {
		points = new RibbonPoint[40];
		for (int i = 0; i < 40; i++) {
			points[i] = new RibbonPoint(this);
			points[i].prevX = 0;
			points[i].prevY = 0;
			points[i].x = touchX;
			points[i].y = touchY;
			points[i].drag  = 0.1f;
			// Decay falls in [0.6, 0.8). Because it differs per point, the points follow at
			// different speeds and spread into a ribbon.
			points[i].decay =  0.6f + 0.2f* random.nextFloat();
		}
	}

}
