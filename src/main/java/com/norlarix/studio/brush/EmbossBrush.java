/*
 * Draws strokes through an emboss mask filter whose blur scales with the brush size. updatePaint
 * resets the size, may draw a random color, then calls setupPaint, which rebuilds the filter and
 * the stroke paint. drawPath draws the path once, plus once per symmetry matrix, and returns the
 * grown dirty rectangle.
 */
package com.norlarix.studio.brush;

import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;

/**
 * Draws strokes with an emboss mask filter.
 */
public class EmbossBrush extends Brush {

    private MaskFilter maskFilter;
    private float blurRadius2;

    private String tag = "EmbossBrush";

    public EmbossBrush() {

        type = 96;
        setFlags(6);

        // Default values.
        positionY = 35f;
        positionX = 6.0f;
        size = 12.0f;

        // Default state.
        enabled = true;
        clipped = false;
    }

    @Override
    public void setupPaint() {

        // A third of the size, clamped to at least 1: size 12 gives 4, and size 2 gives 1 instead
        // of 0.67.
        blurRadius2 = Math.max(1, size / 3);

        maskFilter = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.3f, 6, blurRadius2);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setMaskFilter(maskFilter);
    }

    @Override
    public float[] getStrokeParams() {
        return null;
    }

    @Override
    public Rect drawPath(Canvas canvas, Path path) {

        try {
            canvas.drawPath(path, paint);

            // Pads the bounds by the width, the blur and 5 more; at size 12 that is 12 + 4 + 5 =
            // 21.
            updateBoundsWithWidth(path, size + blurRadius2 + 5);

            // Mode 1 draws no mirrored copies; every other mode repeats the draw under each
            // symmetry matrix, restoring the canvas after each one.
            if (symmetryMode != 1) {
                for (Matrix matrix : symmetryMatrices) {
                    canvas.save();
                    canvas.concat(matrix);
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }
                updateDirtyRect();
            }
        } catch (NullPointerException ex) {
            // A null-pointer exception during drawing yields null instead of bounds.
            return null;
        }

        return dirtyRectTotal;
    }

    @Override
    public void setParams(float[] params) {
    }

    @Override
    public void updatePaint() {

        // Adjust brush parameters
        resetSize();

        // If random color is on but there is no color source, the color stays as it was and only
        // an error is logged.
        if (randomColor && colorSource != null) {
            color = colorSource.nextRandom();
        } else if (randomColor && colorSource == null) {
            Log.e(tag, "no random color picker");
        }

        setupPaint();
    }
}
