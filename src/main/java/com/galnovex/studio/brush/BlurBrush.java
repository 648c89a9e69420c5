/*
 * Draws soft strokes by giving the shared paint a round-capped stroke and a normal blur mask whose
 * radius is half the brush size. onPrepare and onInit build the same paint state, but onPrepare
 * first runs prepare and, when usesTilt is set and a color source exists, takes a new color for
 * the stroke. drawPathSafe draws a given path and widens the dirty area enough to cover the blur
 * spread.
 */
package com.galnovex.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

 /**
  * Soft stroke brush using a blur mask filter.
  */
public class BlurBrush extends Brush {

    public BlurBrush() {
        this.type = 80;

        this.setFlags(6);
        this.spacingY = 60;
        this.spacingX = 4;
        this.size = 20;
        this.isFirst =true;
        this.antiAlias=false;
    }



    private MaskFilter blurFilter;

    @Override
    public void onPrepare() {
        prepare();
        if (usesTilt) {
            if (colorSource != null) {
                this.color = colorSource.nextBandColor();
            }
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(this.color);
        // The stroke is a sixth of size but never thinner than 1: size 20 gives about 3.33px, and
        // the blur radius below is 10.
        paint.setStrokeWidth(Math.max(1.0f, size / 6.0f));
        blurFilter = new BlurMaskFilter(size / 2, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurFilter);
    }

    @Override
    public void onInit() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(this.color);
        paint.setStrokeWidth(Math.max(1.0f, size / 6.0f));
        blurFilter = new BlurMaskFilter(size / 2, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurFilter);


    }


    @Override
    public float[] getValues() {

        return null;
    }

    @Override
    public void setValues(float[] c) {
        // not implemented
    }
    @Override
    public Rect drawPathSafe(Canvas canvas, Path path) {
        try {
            canvas.drawPath(path, this.paint);
            // The padding covers the blur halo: size 20 gives 5 + 10 = 15px added around the path
            // bounds.
            float padding = 5+(this.size/2);
            updateDirtyRectWithWidth(path, padding);
            return dirty;
        } catch (NullPointerException e) {
            return null;
        }
    }

}
