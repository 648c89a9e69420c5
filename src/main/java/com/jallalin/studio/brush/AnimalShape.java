/*
 * Stamp brush whose drawStroke splits the straight distance from the anchor to the new point into
 * whole steps of at least offsetStep pixels and draws one tinted stamp, centred, at the end of
 * each step. The anchor moves only when at least one stamp fits, so short moves add up until the
 * next stamp is due. Subclasses change how each stamp is placed by overriding applyTransform,
 * which runs between a save and a restore for every stamp.
 */
package com.jallalin.studio.brush;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.jallalin.studio.pattern.PatternManager;

/**
 * Stamp brush: puts the PatternManager stamp of its style, tinted with the brush colour, every
 * offsetStep pixels along the stroke. applyTransform places each stamp.
 */
public abstract class AnimalShape extends BaseBrush {

    /**
     * Reused for every stamp's bounds before they are merged into dirtyRect.
     */
    private Rect stampBounds = new Rect();

    /**
     * Spacing starts at 50, or at five times the pattern manager's spacing for this mode;
     * getParams and setParams exchange it as the only parameter.
     */
    public AnimalShape(int mode, PatternManager patternManager) {
        super();
        styleId = mode;
        patterns = patternManager;
        spacing = 50;
        if (patternManager != null) {
            spacing = patternManager.getBrushSpacing(mode) * 5;
        }
    }

    @Override
    public float[] getParams() {
        return new float[]{spacing};
    }

    @Override
    public void setParams(float[] params) {
        spacing = params[0];
    }

    protected void applyTransform(Canvas canvas, int x, int y) {
        canvas.translate(x, y);
    }

    @Override
    public Rect drawStroke(Canvas canvas, float x, float y) {
        dirtyRect.setEmpty();
        // Stamp size is the integer part of width times two, kept within 1..100: width 8.6 gives
        // 16, width 70 gives 100.
        Bitmap stamp = patterns == null ? null : patterns.renderPattern(styleId, Math.max(1, Math.min(100, (int) width * 2)), color);
        float dx = x - anchor.x;
        float dy = y - anchor.y;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        int step = Math.max(1, offsetStep);
        // With offsetStep 10 and two moves of 6 pixels, the first draws nothing; the second
        // measures 12 from the unmoved anchor, so count is 1 and one stamp lands at the new point.
        if (stamp != null && length >= step) {
            int count = (int) (length / step);
            for (int i = 1; i <= count; i++) {
                int px = (int) (anchor.x + dx * i / count);
                int py = (int) (anchor.y + dy * i / count);
                canvas.save();
                applyTransform(canvas, px, py);
                canvas.drawBitmap(stamp, -stamp.getWidth() / 2f, -stamp.getHeight() / 2f, paint);
                canvas.restore();
                // Each stamp marks a box of twice its size around its centre.
                stampBounds.set(px - stamp.getWidth(), py - stamp.getHeight(), px + stamp.getWidth(), py + stamp.getHeight());
                dirtyRect.union(stampBounds);
            }
            anchor.set(x, y);
        }
        // position and lastPoint follow every point, even when the anchor stays behind.
        position.set(x, y);
        lastPoint.set(x, y);
        return dirtyRect;
    }
}
