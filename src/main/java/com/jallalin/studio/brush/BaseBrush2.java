/*
 * Base of the sketchy brushes: drawStroke replaces BaseBrush's midpoint curve with a fixed series
 * of hooks, all empty here except clearBounds and drawAt. Subclasses draw by overriding the hooks
 * they need and calling finishPath, or its aliases, so their marks reach dirtyRect. begin fills
 * history from strokes or strokeList and reseeds sampler from seed before BaseBrush.begin, so the
 * same seed draws the same random marks again.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.jallalin.studio.stroke.Stroker;

import java.util.ArrayList;
import java.util.Random;

/**
 * Base of the sketchy brushes. Each point runs the hooks in turn (clearBounds, drawAt, drawHatch,
 * drawFur, drawTrail, drawCircleBetween) with the anchor still at the previous point, then moves
 * the anchor. Fur and trail brushes read the earlier strokes through history.
 */
public abstract class BaseBrush2 extends BaseBrush {

    /**
     * Only 0 makes drawAt draw a line; the default 1 leaves it to the other hooks.
     */
    public int strokeMode = 1;
    public int lookBack;
    public int trailLength;
    public boolean trailing;
    public ArrayList<Stroker> history = new ArrayList<Stroker>();

    public BaseBrush2() {
        super();
    }

    /**
     * No tunable parameters: getParams gives null and setParams ignores its input.
     */
    @Override
    public float[] getParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {
    }

    /**
     * This and the next three setters all go to setMode, so passing 6 turns on random colours.
     */
    protected void setStyle(int id) {
        setMode(id);
    }

    protected void configure(int mode) {
        setMode(mode);
    }

    protected void setup(int mode) {
        setMode(mode);
    }

    protected void setTrailType(int trailType) {
        setMode(trailType);
    }

    protected void seedRandom(Random random) {
        random.setSeed(seed);
    }

    @Override
    public void begin() {
        // strokes is copied, so adding to it later does not change this stroke's history;
        // strokeList is used as it is, the same list.
        if (strokes != null) {
            history = new ArrayList<Stroker>(strokes);
        } else if (strokeList != null) {
            history = strokeList;
        }
        // Seeding before super.begin keeps the random sequence the same whatever prepare does.
        seedRandom(sampler);
        super.begin();
    }

    @Override
    public Rect drawStroke(Canvas canvas, float x, float y) {
        dirtyRect.setEmpty();
        clearBounds(canvas, x, y);
        drawAt(canvas, x, y);
        drawHatch(canvas, x, y);
        drawFur(canvas, x, y);
        drawTrail(canvas, x, y);
        drawCircleBetween(canvas, x, y);
        // Unlike BaseBrush, the anchor moves to the input point itself rather than a midpoint.
        anchor.set(x, y);
        position.set(x, y);
        lastPoint.set(x, y);
        return dirtyRect;
    }

    protected void clearBounds(Canvas canvas, float x, float y) {
        dirtyBounds.setEmpty();
    }

    /** A straight line from the anchor to (x, y) when strokeMode is 0. */
    protected void drawAt(Canvas canvas, float x, float y) {
        if (strokeMode == 0) {
            path.reset();
            path.moveTo(anchor.x, anchor.y);
            path.lineTo(x, y);
            canvas.drawPath(path, paint);
            finishPath(path);
        }
    }

    protected void drawHatch(Canvas canvas, float x, float y) {
    }

    protected void drawFur(Canvas canvas, float x, float y) {
    }

    protected void drawTrail(Canvas canvas, float x, float y) {
    }

    protected void drawCircleBetween(Canvas canvas, float x, float y) {
    }

    /**
     * This and the two below only grow dirtyRect by the path's bounds and stroke width.
     */
    protected void recordPath(Path path) {
        finishPath(path);
    }

    protected void markPath(Path path) {
        finishPath(path);
    }

    protected void clearPath(Path path) {
        finishPath(path);
    }
}
