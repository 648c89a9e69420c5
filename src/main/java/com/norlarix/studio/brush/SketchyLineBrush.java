package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.norlarix.studio.curve.CurveFitter;

import java.util.ArrayList;

import path.PathPoint;

/**
 * An extended version of the path brush that adds connecting lines to previous
 * points, resulting in a strand like effect.
 *
 */
public class SketchyLineBrush extends SketchyBrush {

	/** Maximum number of points to track for connecting lines */
	public int historySize = 80; 
	private String logTag6 = "SketchyLineBrush";
	
	/** A smoothed version of the point stream */
	private PointF smoothedPoint = new PointF();
	/** The last point storred */
	private PointF lastInput = new PointF();
	/** Midpoint between smoothedPoint and lastInput */
	private PointF midPoint = new PointF();
	
	/** Array containing history of points for connectors */
	private ArrayList pointHistory = new ArrayList();
	
	/** The horizontal distance between curve points (tool use) */
	private float sampleSpacing = 12f;
	
	
	/**
	 * Constructor
	 */
	public SketchyLineBrush() {
		configure(1);
		pointIndex = 0;
		type = 272;
		alpha = 60;
		alphaMax = 70;
	}

	/**
	 * Set paint style values.
	 */
	public void setupPaint() {
	 	super.setupPaint();
	
	}

	/**
	 * Call super draw to build the curve segment or point
	 */
	protected void drawSegment(Canvas canvas, float x, float y) {
		
		super.drawSegment(canvas, x, y);
			
	}
	
	/**
	 * Renders the connecting lines to nearby history points
	 * @param canvas The canvas instance to draw onto
	 * @param index The current point index
	 */
	protected void drawHistoryLines(Canvas canvas, int index) {
		// Only pairs closer than 100*scale are joined. Distances are compared squared, so the
		// limit is squared too.
		float m = (100) * scale;
		float limit = m * m;
		
		while (index > 0) {
			PointF pF;
			// index counts back from the end of the history to the newest point being joined. At
			// position 0 there is nothing earlier to connect, so the loop stops.
			int first = pointHistory.size() - index;
			if (first == 0) break;
			first = first - historySize;
			float x1 = ((PointF)pointHistory.get(pointHistory.size() - index)).x;
			float y1 = ((PointF)pointHistory.get(pointHistory.size() - index)).y;
			// Connectors use a third of the brush alpha: 60 gives 20.
			paint.setAlpha(alpha / 3);
			
			if (first < 0) {
				first = 0;
			}
			for (int i = first; i <= (pointHistory.size() - index); i++) {
				pF = (PointF)pointHistory.get(i);
				float x2 = pF.x;
				float y2 = pF.y;
				float dist = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
				float rnd = random.nextFloat();
				// closer points are connected more often
				if ((dist < limit) && (rnd > (dist / limit)))
				{
					// Each connector is trimmed by 30% at both ends, so only the middle 40% is
					// drawn.
					float dx = (x2 - x1) * 0.3f; 
					float dy = (y2 - y1) * 0.3f;
					strokePath.reset();
					x2 = x2 - dx;
					y2 = y2 - dy;

					strokePath.moveTo((x1 + dx), (y1 + dy));
					strokePath.lineTo(x2, y2);
					canvas.drawPath(strokePath, paint);
					unionBounds(strokePath);
				}
			}
			index--;
		}
	}
		
	/**
	 * Create the curved line based on a smoothed line of points.
	 */
	public Rect drawPoint(Canvas canvas, float x, float y) {
		PointF midPoint2 = midPoint;
		midPoint2.x = (lastInput.x + x) / 2f;
		midPoint2.y = (lastInput.y + y) / 2f;
		int numPoints = 0;
		PathPoint pathPoint;
		
		if (tool == null) {
			Log.e(logTag6, "no quad tool ");
			tool = new CurveFitter();
			
		}
		tool.setTolerance(sampleSpacing * scale);
		// The curve runs from the previous midpoint through the last input to the new midpoint, so
		// consecutive curves join at midpoints.
		tool.fit(smoothedPoint, lastInput, midPoint);
		numPoints = tool.getPointCount();
		PointF[] pts = tool.getPoints();
		// The last fitted point is not stored; the next fit begins at this midpoint.
		for(int i = 0; i < (numPoints - 1); i++)
		{
			PointF pF = pts[i];
			pointHistory.add(new PointF(pF.x, pF.y));
		}
		drawHistoryLines(canvas, numPoints - 1);
		if (pointHistory.size() > historySize) {
			pointHistory.subList(0, pointHistory.size() - historySize).clear();
		}
		pathPoint = lastPoint;
		pathPoint.x = x;
		pathPoint.y = y;
		smoothedPoint.set(midPoint);
		lastInput.set(x, y);
		
		return dirtyRectTotal;
	}
	
	/**
	 * Updates the paint through the base brush
	 */
	public void updatePaint() {
		super.updatePaint();
	}
	
	/**
	 * Initializes the brush
	 */
	public void startStroke(float x, float y) {
		// Seeding both smoothing points with the start position makes the first fit begin at the
		// touch point.
		lastPoint.x = x;
		lastPoint.y = y;
		smoothedPoint.set(x, y);;
		lastInput.set(x, y);;
	}
}
