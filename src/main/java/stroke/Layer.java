package stroke;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.galnovex.studio.brush.Brush;
import com.galnovex.studio.brush.BrushState;

import java.util.ArrayList;

/**
 * One stroke of the galnovex engine: its points, the brush settings it started with and the area it
 * covers. While live it drives its brush; a replay builds a fresh brush from the settings.
 */
public class Layer {
    public BrushState settings;
    public ArrayList<Point2> points = new ArrayList<>();
    public Rect bounds = new Rect();
    private Brush brush;
    private final Rect dirty = new Rect();

    public Brush getBrush() {
        return brush;
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public int getBrushType() {
        return settings.type;
    }

    /**
     * Starts the stroke at p. A restored stroke only sets its paint up again; a new one also runs
     * the brush's stroke-start hook. The settings are taken after that, then p is recorded.
     */
    public void begin(Point2 p, boolean restore) {
        brush.onInit();
        if (!restore) {
            brush.onBegin();
        }
        settings = new BrushState(brush);
        brush.beginStroke(p.x, p.y);
        p.values = brush.getValues();
        points.add(p);
    }

    /** Draws the segment to p and records p; null when the brush drew nothing. */
    public Rect continueTo(Canvas canvas, Point2 p, boolean restore) {
        if (!restore) {
            brush.onPrepare();
        }
        return record(brush.drawTo(canvas, p.x, p.y), p);
    }

    /** Draws the closing segment, which ends on p itself. */
    public Rect finishAt(Canvas canvas, Point2 p, boolean restore) {
        if (!restore) {
            brush.onPrepare();
        }
        return record(brush.drawPoint(canvas, p.x, p.y), p);
    }

    private Rect record(Rect drawn, Point2 p) {
        if (drawn == null) {
            return null;
        }
        bounds.union(drawn);
        p.values = brush.getValues();
        points.add(p);
        return drawn;
    }

    /** Moves the brush along without drawing; nothing is recorded. */
    public Rect drawSimple(Canvas canvas, Point2 p) {
        brush.moveTo(p.x, p.y);
        dirty.setEmpty();
        return dirty;
    }

    /** Draws the whole stroke as one path through the midpoints of its points. */
    public Rect drawAll(Canvas canvas, Brush brush) {
        if (points.size() <= 1) {
            dirty.setEmpty();
            return dirty;
        }
        Path path = new Path();
        Point2 prev = points.get(0);
        path.moveTo(prev.x, prev.y);
        int i = 1;
        for (; i < points.size() - 1; i++) {
            Point2 p = points.get(i);
            path.quadTo(prev.x, prev.y, (prev.x + p.x) / 2, (prev.y + p.y) / 2);
            prev = p;
        }
        Point2 last = points.get(i);
        path.quadTo(prev.x, prev.y, last.x, last.y);
        brush.setValues(last.values);
        brush.onInit();
        return brush.drawPathSafe(canvas, path);
    }

    /** Ends the stroke: drops the brush and the bounds; points and settings stay for replays. */
    public void finish() {
        brush = null;
        bounds.setEmpty();
    }
}
