/*
 * Strokes paths with a round-capped line softened by a blur mask whose radius grows with size, and
 * widens the dirty bounds to cover the blur. updatePaint re-rolls the size and may take a colour
 * from the colour source before rebuilding the same paint that setupPaint builds.
 */
package com.norlarix.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import com.norlarix.color.RandomColorPicker;

public class BlurBrush extends Brush {
    private MaskFilter blurFilter;

    public BlurBrush() {
        this.type = 80;
        setFlags(6);
        this.positionY = 60.0f;
        this.positionX = 4.0f;
        this.size = 20.0f;
        this.smoothed = true;
        this.autoRotate = false;
    }

    @Override
    public void setupPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setColor(this.color);
        // Width is a sixth of size but never under 1: size 20 gives about 3.33, size 4 gives 1.
        this.paint.setStrokeWidth(Math.max(1.0f, this.size / 6.0f));
        this.blurFilter = new BlurMaskFilter(this.size / 2.0f, BlurMaskFilter.Blur.NORMAL);
        this.paint.setMaskFilter(this.blurFilter);
    }

    @Override
    public float[] getStrokeParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {
    }

    @Override
    public Rect drawPath(Canvas canvas, Path path) {
        try {
            canvas.drawPath(path, this.paint);
            // Pads the bounds by the blur radius plus 5, so size 20 adds 15 pixels around the path
            // and the soft edge falls inside the dirty rect.
            updateBoundsWithWidth(path, (this.size / 2.0f) + 5.0f);
            return this.dirtyRectTotal;
        } catch (NullPointerException e) {
            // Any NullPointerException while drawing yields null instead of a dirty rect.
            return null;
        }
    }

    @Override
    public void updatePaint() {
        // Size is reset first so the width and blur radius below use the new size.
        resetSize();
        if (this.useSource) {
            RandomColorPicker randomColorPicker = this.colorSource;
            if (randomColorPicker != null) {
                this.color = randomColorPicker.nextRandom();
            }
        }
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(Math.max(1.0f, this.size / 6.0f));
        this.blurFilter = new BlurMaskFilter(this.size / 2.0f, BlurMaskFilter.Blur.NORMAL);
        this.paint.setMaskFilter(this.blurFilter);
    }
}
