/*
 * Uses the same 40-point ribbon motion as its parent, but each point draws with its own paint. A
 * new set of paints is created on every touch, each with a random color from the color picker and
 * a 1 px stroke.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jallalin.imaging.ColorBrightness;
import com.jallalin.imaging.RandomColorPicker;

/**
 *  collection of particles that follow
 *  constructed on touch
 *  run loop each frame and paint a line to each point
 *  move those points on a drag function for ribbon
 *  simulation
 */

/**
 *  following touches
 */
public class RibbonRainbowBrush extends RibbonBrush2 {

	private String brushName2 = "Ribbon Rainbow Brush";
	/**
	 * Matches points by index, so both arrays must hold 40 entries before drawRibbon runs.
	 */
	protected Paint paints[];

	public RibbonRainbowBrush() {
		configure(1);
		lookBack  = 0;
		trailing  = true;
	}

	private void styleRainbowPaint(Paint paint) {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);

		// The alpha is captured when the paints are built. A later alpha change does not reach
		// these paints until the next touch.
		paint.setAlpha(alpha);
		paint.setStrokeWidth(1);

		if (colorPicker == null) {
			// The picker is created only when none is set, and later touches reuse it.
			colorPicker =  new RandomColorPicker(30, ColorBrightness.DARK_COLOR);
		}
		paint.setColor(colorPicker.randomColor());
	}

	@Override
	public void onTouch(float x, float y) {
		super.onTouch(x, y);
		// The parent resets the points first, then fresh paints are built, so a new stroke gets
		// new colors.
		initPaints();
	}

	@Override
	protected void configure(int mode) {
		super.configure(mode);
		type                = 267;
	}

	@Override
	protected Rect drawRibbon(Canvas canvas, float touchX, float touchY) {

		if (isSettled(touchX, touchY)) return null;

		for (int i = 0; i < 40; i++) {
			path.reset();
			path.moveTo(points[i].x, points[i].y);

			points[i].prevX = (points[i].prevX + (points[i].x - touchX)*points[i].drag)*points[i].decay;
			points[i].x    -= points[i].prevX;
			points[i].prevY = (points[i].prevY + (points[i].y - touchY)*points[i].drag)*points[i].decay;
			points[i].y    -= points[i].prevY;
			path.lineTo(points[i].x, points[i].y);
			// Each segment uses the paint at its own index rather than the shared paint.
			canvas.drawPath(path, paints[i]);
			finishPath(path);
		}
		return dirtyRect;
	}


	protected void initPaints() {
		paints = new Paint[40];
		for (int i = 0; i < 40; i++) {
			Paint paint = new Paint();
			styleRainbowPaint(paint);
			paints[i] = paint;
		}
	}

}
