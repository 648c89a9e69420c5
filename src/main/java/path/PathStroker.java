/*
 * Collects the points of one brush stroke and drives a Brush for each. startStroke must come
 * first: it prepares the paint, snapshots a BrushState and records the first point. addPoint and
 * extendStroke draw and append later points, and strokeToPath redraws the list as one smoothed
 * Path. Each point keeps the brush parameters current when it was added. endStroke detaches the
 * engine, so setEngine must precede the next stroke.
 */
package path;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.norlarix.studio.brush.Brush;
import com.norlarix.studio.brush.BrushState;

import java.util.ArrayList;

/**
 * Records the points of one stroke and forwards them to the brush engine. The bounds field grows
 * with every drawn point until endStroke.
 */
public class PathStroker {
    public ArrayList<PathPoint> points = new ArrayList<PathPoint>();
    public BrushState state;
    private String tag = "Stroker";

    private Brush engine = null;

    /**
     * Nothing writes to this rectangle, so it stays empty and serves as the empty result returned
     * by strokeToPath and drawPoint.
     */
    private Rect cachedBounds = new Rect();

    public Rect bounds = new Rect(); // cumulative

    // Draws all recorded points as one smoothed path through the midpoints
    public Rect strokeToPath(Canvas c, Brush engine) {
        // With zero or one point there is no segment to draw.
        if (points.size() <= 1) {
            return cachedBounds;
        }
        Path path = new Path();
        PathPoint prev = new PathPoint();
        PathPoint pp = new PathPoint();
        PathPoint np = new PathPoint();
        PathPoint cp = points.get(0);

        prev.copyFrom(cp);
        pp.copyFrom(cp);

        path.moveTo(cp.x, cp.y);
        int i = 1;
        // Each interior point becomes a control point, and each curve ends at the midpoint between
        // that point and the one before it. For (0,0),(10,0),(20,10) this gives quadTo(0,0, 5,0),
        // then after the loop quadTo(10,0, 20,10) to the last point.
        for (i = 1; i < points.size() - 1; i++) {
            cp = points.get(i);

            np.x = ((pp.x + cp.x) / 2);
            np.y = ((pp.y + cp.y) / 2);

            path.quadTo(pp.x, pp.y, np.x, np.y);
            prev.copyFrom(np);
            pp.copyFrom(cp);
        }
        cp = points.get(i);
        path.quadTo(pp.x, pp.y, cp.x, cp.y);

        // Uses the engine argument, not the field, with the parameters saved on the last point.
        engine.setParams(cp.values);
        engine.setupPaint();
        return engine.drawPath(c, path);
    }

    public Rect drawPoint(Canvas c, PathPoint pp) {
        try {
            engine.quadTo(pp.x, pp.y);
            return cachedBounds;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        bounds.setEmpty();
        return bounds;
    }

    public Rect addPoint(Canvas c, PathPoint pp, boolean dirty) {
        float x = pp.x;
        float y = pp.y;
        // When dirty, the parameters stored on the point are restored; otherwise the paint is
        // prepared by the brush.
        if (dirty) {
            engine.setParams(pp.values);
        } else {
            try {
                engine.preparePaint();
            } catch (NullPointerException e) {
                e.printStackTrace();
                bounds.setEmpty();
                return bounds;
                
            } catch (Error e) {
            	e.printStackTrace();
                bounds.setEmpty();
                return bounds;
            }
        }

        Rect r = engine.drawPoint(c, x, y);
        // A null rectangle from the brush means the point is neither recorded nor added to bounds.
        if (r == null) {
            return null;
        }
        bounds.union(r);

        pp.values = engine.getStrokeParams();
        // The caller's object itself is stored, so it must not be reused for the next point.
        points.add(pp);

        return r;
    }

    public Brush getEngine() {
        return engine;
    }

    public void setEngine(Brush engine) {
        this.engine = engine;
    }

    public void startStroke(PathPoint pp, boolean dirty) {
        float x = pp.x;
        float y = pp.y;
        if (dirty) {
            engine.setupPaint();
        } else {
            engine.updatePaint();
        }
        // getBrushType reads this snapshot, so it needs a prior startStroke.
        state = new BrushState(engine);

        engine.startStroke(x, y);
        pp.values = engine.getStrokeParams();
        points.add(pp);
    }

    public int getBrushType() {
        return state.type;
    }

    public Rect extendStroke(Canvas c, PathPoint pp, boolean dirty) {
        float x = pp.x;
        float y = pp.y;
        if (dirty) {
            engine.setParams(pp.values);
        } else {
            try {
                engine.preparePaint();
            } catch (NullPointerException e) {
                e.printStackTrace();
                bounds.setEmpty();
                return bounds;
                
            } catch (Error e) {
            	e.printStackTrace();
                bounds.setEmpty();
                return bounds;
            }
        }
        
        Rect r = engine.drawEmpty(c, x, y);
        if (r == null) {
            return null;
        }
        bounds.union(r);

        pp.values = engine.getStrokeParams();
        points.add(pp);

        return r;
    }

    public void endStroke() {
        if (engine != null) {
            engine.onReset();
            // The points list is not cleared here.
            engine = null;
        }
        bounds.setEmpty();
    }
}
