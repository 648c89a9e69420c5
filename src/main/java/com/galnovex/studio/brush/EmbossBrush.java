/*
 * Draws embossed strokes: onPrepare runs prepare, may take a new band colour, then calls onInit.
 * onInit rebuilds a rounded stroke paint with an emboss mask filter whose blur grows with the
 * brush size. drawPathSafe draws the path once, then once more under each symmetry matrix, and
 * returns the dirty rectangle.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;

public class EmbossBrush extends Brush {
    private String tag = "EmbossBrush";

    private MaskFilter emboss;
    private float embossRadius;

    public EmbossBrush() {
        type = 96;
        setFlags(6);
        spacingY = 35.0f;
        spacingX = 6.0f;
        size = 12;
        isFirst = true;
        antiAlias=false;
    }

    @Override
    public void onPrepare() {
        prepare();
        // A colour is taken from the colour source only when tilt is in use; with no source it
        // logs an error and keeps the previous colour.
        if(usesTilt) {
            if(colorSource!=null) color = colorSource.nextBandColor();
            else Log.e(tag,"no random color picker");
        }

        onInit();
    }

    @Override
    public void onInit() {
        // Blur sigma is a third of the size, never below 1: size 12 gives 4, and size 2 gives 1.
        embossRadius = Math.max(1.0f,size/3.0f);
        // A new filter is built on every init so that the current radius takes effect.
        emboss = new EmbossMaskFilter(
                new float[] { 1.0f, 1.0f, 1.0f },  // direction of the light source
                0.3f,		// how much ambient light hits the surface, small is high contrast
                6.0f,		// contrast shading intensity
                embossRadius);	// blur sigma
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setMaskFilter(emboss);
    }
    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setValues(float[] values) {

    }

    @Override
    public Rect drawPathSafe(Canvas canvas, Path path) {
        try {
            canvas.drawPath(path, paint);
            // we have a opaque line with a potential width + embossRadius
            updateDirtyRectWithWidth(path,size+embossRadius+5.0f);

            // if we have symmetry, draw and add to the path.
            if (symmetry != 1) {
                // Each transform draws the same path again; save and restore put the canvas matrix
                // back before the next transform.
                for (Matrix m : transforms) {
                    canvas.save();
                    canvas.concat(m);
                    canvas.drawPath(path, paint);
                    canvas.restore();
                }
                updateDirty();
            }
        } catch (NullPointerException ex) {
            // A null paint, path or transform list ends the draw early and returns null instead of
            // the dirty rectangle.
            return null;
        }
        return dirty;
    }
}
