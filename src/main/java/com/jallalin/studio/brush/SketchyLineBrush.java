/*
 * Smooths input into quadratic curve points with CurveFitter and keeps a rolling list of recent
 * points. For each new point it draws faint lines toward earlier points near it, chosen at random,
 * with closer points more likely. drawStroke chains curves through midpoints: each call fits from
 * the previous midpoint, through the last input point, to the new midpoint, then shifts these
 * along. setPosition seeds all three points at the start of a stroke.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.norlarix.studio.curve.CurveFitter;

import java.util.ArrayList;

public class SketchyLineBrush extends BaseBrush2 {
	public int sampleCount = 80;
	private String logTag = "SketchyLineBrush";
	private PointF previousPoint = new PointF();
	private PointF currentPoint = new PointF();
	private PointF controlPoint = new PointF();
	/**
	 * Raw list of PointF; after each drawStroke it holds at most sampleCount points.
	 */
	private ArrayList points = new ArrayList();
	private float baseWidth = 12;

	public SketchyLineBrush() {
		super();
		setStyle(1);
		strokeMode = 0;

		styleId = 272;
		alpha = 60;
		spacing = 70;
	}

	@Override
	protected void drawAt(Canvas canvas, float x, float y) {
		super.drawAt(canvas, x, y);
	}

	@Override
	public void prepare() {
		super.prepare();
	}

	@Override
	public void applyState() {
		super.applyState();
	}

	@Override
	public Rect drawStroke(Canvas canvas, float xPos, float yPos) {
		// The curve ends at the midpoint of the last input point and the new one: current (0, 0)
		// and new (10, 4) give (5, 2).
		controlPoint.x = (currentPoint.x + xPos) / 2;
		controlPoint.y = (currentPoint.y + yPos) / 2;

		if (quadTool == null) {
			Log.e(logTag, "no quad tool ");
			quadTool = new CurveFitter();
		}
		quadTool.setTolerance(baseWidth * sizeScale);
		quadTool.fit(previousPoint, currentPoint, controlPoint);
		int pointCount = quadTool.getPointCount();
		PointF[] tips = quadTool.getPoints();

		// Every fitted point except the last is added, and limit is also the number of new points
		// that drawTrail walks.
		int limit = pointCount - 1;
		for (int i = 0; i < limit; i++) {
			PointF tP = tips[i];
			points.add(new PointF(tP.x, tP.y));
		}
		drawTrail(canvas, limit);
		// The trim runs after drawing, so new points can still reach back across the full list.
		if (points.size() > sampleCount) {
			points.subList(0, points.size() - sampleCount).clear();
		}

		anchor.x = xPos;
		anchor.y = yPos;
		previousPoint.set(controlPoint);
		currentPoint.set(xPos, yPos);

		return dirtyRect;
	}

	@Override
	public void setPosition(float x, float y) {
		anchor.x = x;
		anchor.y = y;
		previousPoint.set(x, y);
		currentPoint.set(x, y);
	}

	/**
	 * Interpolate from cluster (points before this point), back to tip.
	 * */
	protected void drawTrail(Canvas canvas, int pointCount) {
		float maxRadius = 150 * sizeScale;
		float maxRadius2 = maxRadius * maxRadius;
		// Walks the new points oldest first: pointCount counts down, so A runs from size -
		// pointCount up to size - 1.
		for (; pointCount > 0; pointCount--) {
			final int A = points.size() - pointCount;

			// Index 0 has no earlier point to link to, so the trail stops there.
			if (A == 0) {
				break;
			}
			PointF Aa = (PointF) points.get(A);
			int startIndex = A - sampleCount;

			float Ax = Aa.x;
			float Ay = Aa.y;
			paint.setAlpha(alpha / 3);

			if (startIndex < 0) {
				startIndex = 0;
			}

			for (int i = startIndex; i <= A; i++) {
				PointF B = (PointF) points.get(i);
				float Bx = B.x;
				float By = B.y;

				float Dx = Bx - Ax;
				float Dy = By - Ay;
				float D = Dx * Dx + Dy * Dy;
				float jitter = sampler.nextFloat();

				// Lines go only to points within 150*sizeScale. The chance falls with squared
				// distance, so a point at half that radius (ratio 0.25) is linked about 75% of the
				// time.
				if (D < maxRadius2) {
					if ( jitter > D / maxRadius2) {
						// The line runs from 30% of the way from A toward B to 30% short of B, so
						// it covers the middle 40% of the gap.
						Dx *= 0.3f;
						Dy *= 0.3f;
						Bx = Bx - Dx;
						By = By - Dy;

						path.reset();
						path.moveTo(Ax + Dx, Ay + Dy);
						path.lineTo(Bx, By);
						canvas.drawPath(path, paint);
						finishPath(path);
					}
				}
			}
		}
	}
}
