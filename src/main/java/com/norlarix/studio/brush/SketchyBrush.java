package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;
import path.PathPoint;
import path.PathStroker;

import java.util.ArrayList;

/**
 * A sketch brush that draws a line to each new point and connects it with
 * short web lines to nearby points of recent sketch strokes.
 */
public class SketchyBrush extends Brush {
	private String logTag = "SketchyBrush";
	protected PathPoint lastPoint = new PathPoint();
	protected int blurRadius = 0;
	protected Path strokePath = new Path();

	public SketchyBrush() {
		super();

		this.configure(1);

		this.historyDepth = 15;
	}

	@Override
	public void preparePaint() {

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
		// Reseeding makes web line choices repeat for the same seed.
		random.setSeed(seed);
	}

	@Override
	public float[] getStrokeParams() {
		// Has no stroke parameters; paramCount is 0.
		return null;
	}

	protected void drawSegment(Canvas canvas, float x, float y) {

		strokePath.reset();

		strokePath.moveTo(lastPoint.x, lastPoint.y);
		strokePath.lineTo(x, y);
		
		canvas.drawPath(strokePath, paint);

		this.updateBounds(strokePath);
	}

	protected void configure(int styleNumber) {
		type = 256;
		setFlags(styleNumber);

		positionY = 8;

		positionX = 1;

		size = 1;

		color = Color.BLACK;
		smooth = false;
		paramCount = 0;

		alpha = 70;

		alphaMax = 150;

		// Time-based seed, so each configured brush differs.
		seed = System.currentTimeMillis();
	}

	protected void drawWebLines(Canvas canvas, float x, float y) {
		// use historyDepth to determine how many historical points to test for
		// each new point.
		int strokeCount = strokes.size() - 1;
		int firstStroke = strokeCount - historyDepth;
		if (firstStroke < 0) {
			firstStroke = 0;
		}

		// iterate strokes in reverse
		for (int strokeIndex = strokeCount; strokeIndex >= firstStroke; strokeIndex--) {
			// stop at the first stroke that is not a sketch stroke.
			PathStroker currentStroke = strokes.get(strokeIndex);
			// Only the unbroken run of recent sketch strokes is searched.
			if (currentStroke.getBrushType() != 256) {
				break;
			}

			// iterate all points
			ArrayList<PathPoint> points = currentStroke.points;
			int totalPoints = points.size();
			for (int n = 0; n < totalPoints; n++) {
				// Drawn for every point, even distant ones, so the random sequence does not depend
				// on which points are near.
				float baseRand = random.nextFloat();

				PathPoint oldPoint = points.get(n);

				// compute distance from current point.
				float dx = (oldPoint.x - x);
				float dy = (oldPoint.y - y);

				// Squared distance. A point at squared distance 1000 (about 32 px) connects half
				// the time. At 2000 or more (about 45 px) it never connects, since baseRand is
				// below 1.
				float compareDist = (dx * dx + dy * dy);

				// close points connect more often than far ones.
				if (compareDist < 4000 && baseRand > compareDist / 2000) {
					// pull the line back from both ends.
					float ratio = 0.3f;
					// Both ends are pulled in by 30%, leaving the middle 40%. With dx 10, the line
					// runs from x + 3 to x + 7.
					float smudgeX = (dx * ratio);
					float smudgeY = (dy * ratio);
					float endX = oldPoint.x - smudgeX;
					float endY = oldPoint.y - smudgeY;

					// create path and draw line segment
					strokePath.reset();
					strokePath.moveTo(smudgeX + x, smudgeY + y);
					strokePath.lineTo(endX, endY);
					canvas.drawPath(strokePath, paint);
					unionBounds(strokePath);
				}
			}
		}
	}

	public float distanceToLast(float x, float y) {
		float dX = (x - lastPoint.x);
		float dY = (y - lastPoint.y);
		return (float) Math.sqrt((dX * dX) + (dY * dY));
	}

	/**
	 * Draws a line from the last point to the new one, then the web lines.
	 */
	@Override
	public Rect drawPoint(Canvas canvas, float x, float y) {
		// Must run before lastPoint is updated, since it draws from lastPoint.
		drawSegment(canvas, x, y);

		drawWebLines(canvas, x, y);
		// update last point
		lastPoint.x = x;
		lastPoint.y = y;

		return dirtyRectTotal;
	}

	@Override
	public void setParams(float[] params) {
		// no params;
	}

	@Override
	public Rect drawEmpty(Canvas c, float x, float y) {
		// based on initial point, don't draw.
		return new Rect();
	}

	@Override
	public void updatePaint() {
		resetSize();

		if (useSource) {
			// allocates new color to start with
			if (colorSource != null) {
				color = colorSource.nextRandom();
			} else {
				Log.e(logTag, "no random color picker");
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
		this.lastPoint.x = x;
		this.lastPoint.y = y;
	}

}
