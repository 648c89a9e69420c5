/*
 * Draws a neon line as blurred glow passes in the brush color under a thinner white core.
 * updatePaint resets the size, may draw a random color, and sets the glow width and pass count
 * from the palette; setupPaint then rebuilds both paints. drawPath repeats the glow passes and the
 * core for each symmetry matrix and returns the grown dirty rectangle. Glow width and pass count
 * are the stroke parameters that are saved and restored.
 */
package com.norlarix.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.norlarix.color.PaletteStyle;

/**
 * Neon brush: draws blurred glow passes and then a white core over them.
 */
public class NeonBrush extends Brush {

    /**
     * Blurred paint for the glow passes.
     */
    protected Paint glowPaint;
    protected float blurRadius;
    protected float glowWidth;
    protected MaskFilter blurFilter;

    private String label = "NeonBrush";

    /**
     * Creates no glowPaint; only the flags constructor does, and drawPath returns null while it is
     * unset.
     */
    public NeonBrush() {
    }

    public NeonBrush(int flags) {
        super();
        this.type = 53;
        this.setFlags(flags);
        this.positionY = 14;
        this.positionX = 1;
        this.size = 5;
        // Two glow passes, until updatePaint finds a color source.
        this.passCount = 2;
        this.glowPaint = new Paint();

        this.enabled = true;
        this.clipped = false;
    }

    @Override
    public void setupPaint() {

        final Paint glowPaint = this.glowPaint;
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(color);
        glowPaint.setStrokeWidth(glowWidth);

        // Blur grows with size: size 5 gives a radius of 15.
        blurRadius = size + 10;
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(blurFilter);

        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        // The core is always opaque white, whatever the brush color.
        this.paint.setColor(0xFFFFFFFF);
        this.paint.setStrokeWidth(size);
    }

    @Override
    public float[] getStrokeParams() {
        return new float[]{glowWidth, passCount};
    }

    @Override
    public Rect drawPath(Canvas canvas, Path path) {

        try {
            // Each pass draws the same blurred path again, deepening the glow.
            for (int i = 0; i < passCount; ++i) {
                canvas.drawPath(path, glowPaint);
            }
        } catch (NullPointerException ex) {
            return null;
        }

        canvas.drawPath(path, paint);

        // Pads the bounds by the width, the blur and 10 more: size 5 with radius 15 gives 30.
        updateBoundsWithWidth(path, size + blurRadius + 10);

        if (symmetryMode != 1) {
            for (Matrix matrix : symmetryMatrices) {
                canvas.save();
                canvas.concat(matrix);
                for (int i3 = 0; i3 < passCount; ++i3) {
                    canvas.drawPath(path, glowPaint);
                }
                canvas.drawPath(path, paint);
                canvas.restore();
            }
            updateDirtyRect();
        }

        return dirtyRectTotal;
    }

    @Override
    public void setParams(float[] params) {
        this.glowWidth = params[0];
        // The pass count travels as a float and is truncated back to an int.
        this.passCount = (int) params[1];
        setupPaint();
    }

    @Override
    public void updatePaint() {
        // Adjust brush parameters
        resetSize();
        if (this.randomColor && this.colorSource != null) {
            this.color = colorSource.nextRandom();
        }
        // Bright palettes get a wider glow.
        if (this.colorSource == null) {
            this.glowWidth = (this.size * 1.8f) + 6;
        } else if (this.colorSource.getStyle() == PaletteStyle.BRIGHT_COLOR) {
            this.glowWidth = (this.size * 1.8f) + 15;
        } else {
            this.glowWidth = (this.size * 1.8f) + 6;
        }
        // With a color source, the pass count becomes 1; without one, it keeps its earlier value.
        if (this.colorSource != null) {
            if (this.colorSource.getStyle() == PaletteStyle.BRIGHT_COLOR) {
                this.passCount = 1;
            } else {
                this.passCount = 1;
            }
        }
        this.setupPaint();
    }

}
