/*
 * Paints strokes through an emboss mask filter so they look raised. prepare saves the brush state,
 * takes a random colour from colorPicker when useRandomColor is set, and then calls applyState,
 * which rebuilds the filter and the paint. drawPath draws the path once, plus once under each
 * mirror transform, and returns the grown dirty bounds, or null if drawing throws a
 * NullPointerException.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;

public class EmbossBrush extends BaseBrush {

    @Override
    public float[] getParams() {
        return null;
    }

    @Override
    public void setParams(float[] params) {}

    private MaskFilter embossFilter;
    private float embossRadius;
    private String tag = "EmbossBrush";

    public EmbossBrush() {
        size = 0x60;
        setMode(0x6);
        width = 35.0f;
        scale = 6.0f;
        spacing = 100.0f;

        randomized = true;
        useShader = false;
    }


    public void prepare() {
        saveState();
        if (useRandomColor)
        {
            if (colorPicker != null)
                color = colorPicker.randomColor();
            else Log.e(tag, "no random color picker");
        }
        applyState();
    }

    public void applyState() {
        float ambient = 0.3f;
        float specular = 6f;
        // The emboss radius grows with spacing but never falls below 1; spacing 100 gives about
        // 33.3, and spacing 2 gives 1.
        embossRadius = Math.max(1.0f, spacing / 3.0f);

        float[] fs = new float[]{
                1.0f, 1.0f, 1.0f
        };
        // The light comes from direction (1,1,1) with ambient 0.3 and specular 6, and the filter
        // is rebuilt on every applyState so a new spacing takes effect.
        embossFilter = new EmbossMaskFilter(fs, ambient, specular, embossRadius);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(100);
        paint.setMaskFilter(embossFilter);
    }

    public Rect drawPath(Canvas canvas, Path path) {
        // a NullPointerException while drawing yields null
        try {
            canvas.drawPath(path, paint);
            // The bounds are grown by spacing plus the emboss radius plus 5, so the filtered edge
            // falls inside the dirty rect.
            expandBounds(path, spacing + embossRadius + 5);
            if (mirrorCount != 1) {
                for (Matrix m : transforms) {
                    canvas.save();
                    canvas.concat(m);
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }
                restoreState();
            }
            return dirtyBounds;
        }
        catch (NullPointerException e)
        {
            return null;
        }
    }
}
