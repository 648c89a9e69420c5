package com.jallalin.studio.stroke;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;

import java.util.ArrayList;

import com.jallalin.studio.brush.BaseBrush;
import com.jallalin.studio.brush.BrushSnapshot;

/**
 * Stroke that can be drawn on a paint canvas.
 */
public class Stroker {
	public BrushSnapshot state;
	/**
	 * Points that make up the stroke.
	 */
	public ArrayList<StrokePoint> points = new ArrayList<StrokePoint>();
	/**
	 * Bounding rectangle of stroke.
	 */
	public Rect bounds = new Rect();
	private String tag = "Stroker";
	private BaseBrush brush = null;
	private Rect dirtyRect = new Rect();

	public Stroker() {
	}

	/**
	 * Draw all points as one smoothed path through the midpoints of
	 * consecutive points.
	 */
	public Rect drawAllPoints(Canvas canvas, BaseBrush brush) {
		if (brush.size >= 512) {
			Log.e(tag, "strokeAllPoints for pattern brush");
		}
		
		// Fewer than two points give no segment, so the stored dirty rectangle is returned without
		// touching the brush.
		if (points.size() <= 1) {
			return dirtyRect;
		}

		Path path = new Path();
		StrokePoint lastMid = new StrokePoint();
		StrokePoint prev = new StrokePoint();
		StrokePoint target = new StrokePoint();
		StrokePoint current = points.get(0);
		lastMid.copyFrom(current);
		prev.copyFrom(current);
		path.moveTo(current.x, current.y);

		// Each interior point is a control point for a curve ending at the midpoint of it and the
		// previous point. For points (0,0), (10,0), (20,10), the loop adds quadTo(0,0, 5,0).
		int i = 1;
		while (i < points.size() - 1) {
			current = points.get(i);
			target.x = (prev.x + current.x) / 2;
			target.y = (prev.y + current.y) / 2;
			path.quadTo(prev.x, prev.y, target.x, target.y);
			lastMid.copyFrom(target);
			prev.copyFrom(current);
			++i;
		}
		// The loop leaves i at the last index, so the final curve ends exactly on the last point.
		// In the example that is quadTo(10,0, 20,10).
		current = points.get(i);
		path.quadTo(prev.x, prev.y, current.x, current.y);
		// The brush takes the last point's recorded values before the path is drawn.
		brush.applyValues(current.values);
		brush.resume();
		return brush.drawPath(canvas, path);
	}

	/**
	 * Return state type of stroke.
	 * @return brush type of the brush state
	 */
	public int getStateType() {
		// Returns the snapshot's brush type, so state must already be set by beginStroke or a file read.
		return state.type;
	}

	/**
	 * Releases the brush and clears bounds but keeps the recorded points.
	 */
	public void endStroke() {
		if (brush != null) {
			brush.release();
			brush = null;
		}
		bounds.setEmpty();
	}

	/**
	 * Draw a variant of a stroke point and add the point to the stroke.
	 * @param canvas
	 *            Canvas to draw on
	 * @param p
	 *            Point to draw
	 * @param restore
	 *            Apply the point's stored brush values instead of preparing the brush
	 * @return Dirty rectangle affected by drawing operation, or null if nothing was drawn.
	 */
	public Rect strokePointVariant(Canvas canvas, StrokePoint p, boolean restore) {
		float x = p.x, y = p.y;

		// On replay the stored values drive the brush. Otherwise prepare runs, and a failure there
		// returns the emptied bounds field without recording the point.
		if (restore) {
			brush.applyValues(p.values);
		} else {
			try {
				brush.prepare();
			} catch (NullPointerException e1) {
				e1.printStackTrace();
				bounds.setEmpty();
				return bounds;
			} catch (Error e) {
				e.printStackTrace();
				bounds.setEmpty();
				return bounds;				
			}
		}
		// Draw
		Rect dirtyRect = brush.drawPointVariant(canvas, x, y);

		// When nothing was drawn, the point is not recorded and bounds stay unchanged.
		if (dirtyRect == null) {
			return null;
		}

		bounds.union(dirtyRect);

		// Values are captured after drawing, so replaying with restore reproduces this brush
		// state.
		p.values = brush.getValues();
		points.add(p);

		return dirtyRect;
	}
	
	/**
	 * Only moves the brush. The returned rectangle is the field, which nothing here updates.
	 */
	public Rect drawPoint(Canvas canvas, StrokePoint p) {
		try {
			brush.moveTo(p.x, p.y);
		} catch (NullPointerException e1) {
			e1.printStackTrace();
			bounds.setEmpty();
			return bounds;
		}
		
		return dirtyRect;
	}

	/**
	 * Stroke point.  Restore brush properties if need be.
	 * @param canvas
	 *            Canvas to draw on
	 * @param p
	 *            Point to draw
	 * @param restore
	 *            Apply the point's stored brush values instead of preparing the brush
	 * @return Dirty rectangle affected by drawing operation, or null if nothing was drawn.
	 */
	public Rect strokePoint(Canvas canvas, StrokePoint p, boolean restore) {
		float x = p.x, y = p.y;

		if (restore) {
			brush.applyValues(p.values);
		} else {
			try {
				brush.prepare();
			} catch (NullPointerException e1) {
				e1.printStackTrace();
				bounds.setEmpty();
				return bounds;
			} catch (Error e) {
				e.printStackTrace();
				bounds.setEmpty();
				return bounds;				
			}
		}

		// Draw
		Rect dirtyRect = brush.drawStroke(canvas, x, y);
		if (dirtyRect == null) {
			return null;
		}
		bounds.union(dirtyRect);

		p.values = brush.getValues();
		points.add(p);

		return dirtyRect;
	}

	public BaseBrush getBrush() {
		return brush;
	}

	public void setBrush(BaseBrush b) {
		brush = b;
	}

	/**
	 * The snapshot is taken after begin or resume, so it holds the brush settings the stroke
	 * starts with. The first point is recorded like any other.
	 */
	public void beginStroke(StrokePoint p, boolean restore) {
		float x = p.x, y = p.y;

		// Prepare for first stroke segment
		if (restore) {
			brush.resume();
		} else {
			brush.begin();
		}
		state = new BrushSnapshot(brush);
		brush.startAt(x, y);
		p.values = brush.getValues();
		points.add(p);
	}
}
