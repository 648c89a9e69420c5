package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import path.PathPoint;

/**
 * A sketch brush that draws quadratic segments through the midpoints of
 * successive touch points.
 */
public class SketchLineBrush extends SketchyBrush {
	/**
	 * Name used as the log tag.
	 */
	private String brushName = "Sketch Line Brush";
	private PathPoint startPoint2 = new PathPoint();
	private PathPoint controlPoint2 = new PathPoint();
	private PathPoint endPoint = new PathPoint();

	public SketchLineBrush() {
		super();

		this.configure(1);
	}

	@Override
	public void preparePaint() {
		paint.setAlpha(alpha);
		applyJitter(paint);
	}

	@Override
	public void setupPaint() {
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setStrokeWidth(size);
		random.setSeed(seed);
	}

	@Override
	public float[] getStrokeParams() {
		float[] params = new float[1];
		params[0] = size;
		return params;
	}

	@Override
	protected void drawSegment(Canvas canvas, float x, float y) {
		strokePath.reset();

		strokePath.moveTo(startPoint2.x, startPoint2.y);
		// draw quad to mid point
		strokePath.quadTo(controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);

		canvas.drawPath(strokePath, paint);
		this.updateBounds(strokePath);
	}

	@Override
	protected void configure(int styleNumber) {
		type = 265;
		setFlags(styleNumber);

		positionY = 3;

		positionX = 1;

		size = 1;

		color = Color.BLACK;
		smooth = false;

		alpha = 200;
		paramCount = 1;
	}

	public void applyJitter(Paint paint) {
		// in this case, we jitter width.

		// randomize width.
		float newSize = jitterWidth(size);
		// The jittered width replaces size, so each call moves on from the last jittered width and
		// the width wanders across strokes.
		size = newSize;
		paint.setStrokeWidth(newSize);
	}

	protected float jitterWidth(float originalWidth) {
		// jitter width by up to 0.8 in either direction
		float randSize = (random.nextInt(5) - 2) * 0.4f;

		// nextInt(5) - 2 is -2..2, so the offset is one of -0.8, -0.4, 0, 0.4 or 0.8 before
		// adjustSize.
		return adjustSize(originalWidth + randSize);
	}

	/**
	 * Draws a quadratic segment ending at the midpoint between the previous
	 * point and the new one.
	 */
	@Override
	public Rect drawPoint(Canvas canvas, float x, float y) {

		// moving average filter between the endpoint of prev quad and new
		// control point.
		endPoint.x = (x + controlPoint2.x) / 2;
		endPoint.y = (y + controlPoint2.y) / 2;

		// drawSegment reads startPoint2 and controlPoint2 before they advance below. Each segment
		// runs from the previous midpoint to the new one, bending toward the previous touch. With
		// previous touch (0,0) and new touch (10,0), it ends at (5,0).
		drawSegment(canvas, x, y);

		lastPoint.x = x;
		lastPoint.y = y;

		// swap intermediate coordinates
		startPoint2.copyFrom(endPoint);
		controlPoint2.set(x, y);

		return dirtyRectTotal;
	}

	@Override
	public void setParams(float[] params) {
		size = params[0];
		paint.setStrokeWidth(size);
	}

	@Override
	public void updatePaint() {
		if (useSource) {
			// allocates new color to start with
			if (colorSource != null) {
				color = colorSource.nextRandom();
			} else {
				Log.e(brushName, "no random color picker");
			}
		}

		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setStrokeWidth(size);
		random.setSeed(seed);
	}

	@Override
	public void startStroke(float x, float y) {
		lastPoint.x = x;
		lastPoint.y = y;
		// Start and control both sit on the first touch, so the first segment is a straight line
		// from it halfway to the second touch.
		startPoint2.set(x, y);
		controlPoint2.set(x, y);
	}

}
