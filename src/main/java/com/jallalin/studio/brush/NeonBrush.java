/*
 * Draws a glowing line: a wide, blurred glowPaint stroke in the brush colour is painted repeats
 * times beneath a narrower white core. prepare saves state, may take a random colour, and sets
 * glowWidth from spacing, wider when the picker reports a bright colour. It then calls applyState
 * to rebuild both paints. drawPath repeats the glow and the core under every mirror transform, and
 * getParams and setParams exchange glowWidth and repeats.
 */
package com.jallalin.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.jallalin.imaging.ColorBrightness;

public class NeonBrush extends BaseBrush {

    protected Paint glowPaint;
    protected float glowWidth;
    protected float blurRadius;
    protected MaskFilter blurFilter;
    private String tag = "NeonBrush";

    public float[] getParams() {
        return new float[]{glowWidth, repeats};
    }

    /**
     * Leaves glowPaint unset; only the mode constructor creates it.
     */
    public NeonBrush() {
    }

    public NeonBrush(int mode) {
        size = 0x35;
        setMode(mode);
        width = 14.0f;
        scale = 1.0f;
        spacing = 5f;
        repeats = 2;
        glowPaint = new Paint();
        randomized = true;
        useShader = false;
    }

    public Rect drawPath(Canvas canvas, Path path) {
        // Only the glow passes are guarded; if they throw a NullPointerException, nothing more is
        // drawn and null is returned instead of the bounds.
        try {
            for (int i = 0; i < repeats; i++)
                canvas.drawPath(path, glowPaint);
        }
        catch (NullPointerException e)
        {
            return null;
        }
        canvas.drawPath(path, paint);
        // The dirty bounds cover the core width plus the blur radius plus a 10-pixel margin.
        expandBounds(path, spacing + blurRadius + 10);
        if (mirrorCount != 1) {
            for (Matrix m : transforms) {
                canvas.save();
                canvas.concat(m);
                for (int i = 0; i < repeats; i++)
                    canvas.drawPath(path, glowPaint);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
            restoreState();
        }
        return dirtyBounds;
    }

    public void prepare()
    {
        saveState();
        if (useRandomColor)
        {
            if (colorPicker != null) {
                color = colorPicker.randomColor();
            }
        }
        if (colorPicker == null)
            glowWidth = spacing * 1.8f + 6;
        else
        {
            if (colorPicker.getBrightness() == ColorBrightness.BRIGHT_COLOR)
            {
                glowWidth = spacing * 1.8f + 15;
            }
            else glowWidth = spacing * 1.8f + 6;
        }
        if (colorPicker != null)
        {
            if (colorPicker.getBrightness() == ColorBrightness.BRIGHT_COLOR)
            {
                repeats = 1;
            }
            else repeats = 1;
        }
        applyState();
    }

    public void applyState()
    {
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(color);
        glowPaint.setStrokeWidth(glowWidth);

        // The blur grows with spacing; spacing 5 gives a radius of 15.
        blurRadius = spacing + 10;
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(blurFilter);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The core is always opaque white, so the brush colour shows only in the glow.
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(spacing);
    }

    public void setParams(float[] params) {
        glowWidth = params[0];
        // The repeat count arrives as a float and is truncated, so 2.9 becomes 2.
        repeats = (int)params[1];
        applyState();
    }
}
