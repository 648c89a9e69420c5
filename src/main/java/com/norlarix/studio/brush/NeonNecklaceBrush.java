/*
 * Draws a neon stroke as a chain of separate dots. drawCurve fits a curve through three touch
 * points, then places a blurred colored circle and a small white core at each fitted point that
 * lies outside dotRadius of the last dot drawn. lastPoint3 carries that last dot across calls, so
 * spacing continues from one segment to the next. updatePaint picks the next color and glow width,
 * then calls setupPaint, which sets dotRadius and both paints; until setupPaint runs, dotRadius is
 * zero and every fitted point gets a dot.
 */
package com.norlarix.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import com.norlarix.color.PaletteStyle;
import com.norlarix.studio.curve.CurveFitter;
import path.PathPoint;

public class NeonNecklaceBrush extends NeonBrush {
	private String brushName = "NeonNecklaceBrush";
	private Path strokePath2 = new Path();
	private Path dotPath = new Path();
	PointF segmentStart = new PointF();
	PointF segmentMid = new PointF();
	PointF segmentEnd = new PointF();
	PointF lastPoint3 = new PointF();
	PointF savedLastPoint = new PointF();
	RectF bounds = new RectF();
	Rect dirtyRect2 = new Rect();
	/**
	 * Minimum spacing between dots, set equal to size. With size 5, a point 4 away from the last
	 * dot is skipped (25 > 16), while a point 5 or 6 away is drawn because the comparison is
	 * strict.
	 */
	private float dotRadius;

	public NeonNecklaceBrush(int styleNumber) {
		super(styleNumber);
		this.type = 129;

		positionY = 10;
		positionX = 4;
		size = 5;
		smooth = false;

		// Starting at the origin means fitted points within dotRadius of (0,0) are skipped until a
		// dot is placed elsewhere.
		lastPoint3.x = 0;
		lastPoint3.y = 0;
	}

	/**
	 * Compares squared distances, so no square root is needed.
	 */
	private boolean isInsideDot(PointF p) {
		float dx = (lastPoint3.x - p.x);
		float dy = (lastPoint3.y - p.y);
		return (dotRadius * dotRadius > (dx * dx) + (dy * dy));
	}

	@Override
	public void setupPaint() {
		dotRadius = this.size;

		// / glow layer
		glowPaint.setAntiAlias(true);
		glowPaint.setStyle(Paint.Style.STROKE);
		glowPaint.setStrokeCap(Paint.Cap.ROUND);
		glowPaint.setStrokeJoin(Paint.Join.ROUND);
		glowPaint.setColor(color);
		glowPaint.setStrokeWidth(glowWidth);
		// Blur grows with size; size 5 gives a radius of 8.
		blurRadius = this.size + 3;
		blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
		glowPaint.setMaskFilter(blurFilter);

		// / white layer
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(this.size);
		paint.setAlpha(200);
	}

	protected Rect computeDirtyRect(Path path, float radius) {
		path.computeBounds(bounds, false);
		// pad the bounds by the given radius
		float additional = radius;
		float right = bounds.right + additional;
		float top = bounds.top - additional;
		float bottom = bounds.bottom + additional;
		// Only left and top are clamped to zero; the int casts truncate toward zero.
		dirtyRect2.set(Math.max((int) (bounds.left - additional), 0), Math.max((int) (top), 0), (int) right,
				(int) bottom);

		return dirtyRect2;
	}

	@Override
	public Rect drawCurve(Canvas canvas, PathPoint startPoint, PathPoint controlPoint, PathPoint endPoint) {
		// line stroker gets called periodically with three sequential touch
		// events.
		// convert these three points to a curve and place neon models along the
		// curve.
		segmentStart.set(startPoint.x, startPoint.y);
		segmentMid.set(controlPoint.x, controlPoint.y);
		segmentEnd.set(endPoint.x, endPoint.y);

		if (tool == null) {
			Log.e(brushName, "no quad tool ");
			tool = new CurveFitter();
		}
		tool.setTolerance(20);
		tool.fit(segmentStart, segmentMid, segmentEnd);
		int pointCount = tool.getPointCount();
		PointF[] points = tool.getPoints();

		dirtyRectTotal.setEmpty();

		// Saved so that each symmetry pass can replay the same spacing decisions from the same
		// starting dot.
		savedLastPoint.set(lastPoint3);
		for (int i = 0; i < pointCount; i++) {
			// create the line object
			int x = (int) points[i].x;
			int y = (int) points[i].y;

			if (!isInsideDot(points[i])) {
				// draw the point
				lastPoint3.set(points[i]);
				strokePath2.reset();
				strokePath2.moveTo(x, y);
				// A half-pixel line with a round cap and stroke width size renders as the white
				// dot core.
				strokePath2.lineTo(x + 0.5f, y + 0.5f);
				dotPath.reset();
				dotPath.addCircle(points[i].x, points[i].y, this.size / 2, Path.Direction.CCW);

				for (int x2 = 0; x2 < passes; x2++) {
					canvas.drawPath(dotPath, glowPaint);
				}

				canvas.drawPath(strokePath2, paint);

				// Padding covers the stroke, the blur and a margin; size 5 with blur 8 pads by 23.
				dirtyRectTotal.union(computeDirtyRect(strokePath2, this.size + blurRadius + 10));
			}
		}

		if (symmetryMode != 1) {
			// draw symmetry dots
			for (Matrix matrix : symmetryMatrices) {
				canvas.save();
				canvas.concat(matrix);
				// reset last point
				lastPoint3.set(savedLastPoint);

				for (int n = 0; n < pointCount; n++) {
					// create the line object
					int x = (int) points[n].x;
					int y = (int) points[n].y;
					if (!isInsideDot(points[n])) {
						// draw the point
						lastPoint3.set(points[n]);
						strokePath2.reset();
						strokePath2.moveTo(x, y);
						strokePath2.lineTo(x + 0.5f, y + 0.5f);
						dotPath.reset();
						dotPath.addCircle(points[n].x, points[n].y, this.size / 2, Path.Direction.CCW);

						for (int x2 = 0; x2 < passes; x2++) {
							canvas.drawPath(dotPath, glowPaint);
						}

						canvas.drawPath(strokePath2, paint);
					}
				}

				canvas.restore();
			}

			// Mirrored dots are not added dot by dot, so the dirty area is widened once here after
			// all matrices.
			updateDirtyRect();
		}

		return dirtyRectTotal;
	}

	@Override
	public void updatePaint() {
		resetSize();

		// change color for next stroke
		if (useSource && colorSource != null) {
			this.color = colorSource.nextRandom();
		}

		if (colorSource == null) {
			// Each branch yields size * 1.2 + 1, which is 7 for size 5.
			glowWidth = size * 1.2f + 1;
		} else if (colorSource.getStyle() == PaletteStyle.BRIGHT_COLOR) {
			glowWidth = size * 1.2f + 1;
		} else {
			glowWidth = size * 1.2f + 1;
		}

		// passes becomes 1 whenever a color source exists; otherwise it keeps its current value.
		if (colorSource != null) {
			if (colorSource.getStyle() == PaletteStyle.BRIGHT_COLOR) {
				passes = 1;
			} else {
				passes = 1;
			}
		}

		setupPaint();
	}
}
