/*
 * Draws a ribbon of 40 short segments that trail the pointer with spring-like motion. start sets
 * the anchor and places every point at the touch position with zero velocity and a random damping
 * factor. Each draw clears the dirty rect, then drawRibbon pulls every point toward the new
 * position, strokes the step it moved and merges that step into the dirty rect. Nothing is drawn,
 * and null is returned, while all points sit within 2px of the pointer.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Rect;

 /**
  * Ribbon trail brush effect
  */
public class RibbonBrush extends BaseBrush {
    protected RibbonPoint[] ribbonPoints;
    private String brushName="Ribbon Brush";

    public RibbonBrush(){
        configure(1);
        count=0;
        isErasing=true;
    }

    @Override
    public void onPrepare() {
        prepare();
        super.onPrepare();
    }
    @Override
    protected void configure(int flags) {
        super.configure(flags);

        this.type = 266;
        this.spacingY = 4;
        this.spacingX = 1;
        this.size = 1;



    }

    protected void initPoints(float x, float y) {
        ribbonPoints = new RibbonPoint[40];
        for (int i = 0; i < 40; ++i) {
            ribbonPoints[i] = new RibbonPoint(this);
            ribbonPoints[i].velX = 0;
            ribbonPoints[i].velY = 0;
            ribbonPoints[i].x = x;
            ribbonPoints[i].y = y;
            ribbonPoints[i].drag = 0.1f;
            // smooth lies in [0.6, 0.8); points with lower values damp faster, so they lag by
            // different amounts and the ribbon fans out.
            ribbonPoints[i].smooth = 0.6f + random.nextFloat() * 0.2f;
        }
    }

    protected Rect drawRibbon(Canvas canvas, float x, float y) {
        if (isNearAll(x, y)) return null;

        for (int i = 0; i < 40; ++i) {
            path.reset();
            path.moveTo(ribbonPoints[i].x, ribbonPoints[i].y);
            // Velocity is (vel + (pos - target) * drag) * smooth: a point at 100 with target 0,
            // vel 0, drag 0.1 and smooth 0.7 gets vel 7 and moves to 93.
            ribbonPoints[i].velX = (ribbonPoints[i].velX + ((ribbonPoints[i].x - x) * ribbonPoints[i]
                    .drag)) * ribbonPoints[i].smooth;
            ribbonPoints[i].velY = (ribbonPoints[i].velY + ((ribbonPoints[i].y - y) * ribbonPoints[i]
                    .drag)) * ribbonPoints[i].smooth;
            ribbonPoints[i].x -= ribbonPoints[i].velX;
            ribbonPoints[i].y -= ribbonPoints[i].velY;
            path.lineTo(ribbonPoints[i].x, ribbonPoints[i].y);
            canvas.drawPath(path, paint);
            unionDirtyRect(path);
        }
        return dirty;
    }

    // true when every ribbon point is within 2px of the given position
    protected boolean isNearAll(float x, float y) {
        for (int i = 0; i < 40; ++i)
            if (Math.abs(ribbonPoints[i].x - x) > 2 || Math.abs(ribbonPoints[i].y - y) > 2) return false;
        return true;
    }



    @Override
    public Rect draw(Canvas canvas, float x, float y) {
        paint.setAlpha(alpha);
        // Clearing first makes the returned rect cover only this call's segments, since drawRibbon
        // only adds to it.
        dirty.setEmpty();
        return drawRibbon(canvas, x, y);
    }

    @Override
    public void start(float x, float y) {
        this.anchor.x = x;
        this.anchor.y = y;
        // initPoints has to run before draw, because drawRibbon and isNearAll index ribbonPoints
        // directly.
        initPoints(x, y);
    }
}
