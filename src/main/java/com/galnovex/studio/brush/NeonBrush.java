/*
 * Draws a neon line in two layers. glowPaint is a wide, blurred stroke in the brush colour, drawn
 * repeat times, and paint is a white core of the brush size drawn on top. onPrepare sets the glow
 * width and repeat count from the colour source mode, then calls onInit to rebuild both paints.
 * Symmetry matrices repeat the same glow and core order.
 */
package com.galnovex.studio.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.galnovex.graphics.ColorMode;

public class NeonBrush extends Brush {
    private String tag = "NeonBrush";
    protected Paint glowPaint;
    protected float blurRadius;
    protected MaskFilter blurFilter;
    protected float glowWidth;

    public NeonBrush(int resource) {
        type = 53;
        setFlags(resource);
        spacingY = 14.0f;
        spacingX = 1.0f;
        size = 5.0f;
        repeat = 2;
        glowPaint = new Paint();
        isFirst = true;
        antiAlias=false;
    }

    public NeonBrush() {

    }

    @Override
    public void onPrepare() {
        prepare();
        if (usesTilt) {
            if(colorSource!= null) color = colorSource.nextBandColor();
        }

        if (colorSource== null) {
            // Glow width is 6 + 1.8 × size, so size 5 gives 15; in bright mode the base becomes
            // 15, giving 24.
            glowWidth = 6.0f+size*1.8f;
        } else {
            if (colorSource.getMode() == ColorMode.BRIGHT_COLOR) {
                glowWidth =15+ size*1.8f;// wider glow for bright colors
            }else {
                glowWidth = 6.0f+size*1.8f;
            }
        }
        if (colorSource!= null) {
            // With a colour source the repeat count is set to 1 in both branches; without one, the
            // constructor's 2 stays.
            if (colorSource.getMode() == ColorMode.BRIGHT_COLOR) repeat = 1;
            else repeat = 1;
        }
        onInit();
    }

    @Override
    public void onInit() {
        // glow stroke
        glowPaint.setAntiAlias(true);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(color);
        glowPaint.setStrokeWidth(glowWidth);

        //outer glow
        blurRadius = 10.0f + size;
        // The blur radius is 10 + size, so size 5 gives 15.
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        glowPaint.setMaskFilter(blurFilter);

        // white core
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The core is white whatever the brush colour is.
        paint.setColor(0xffffffff);
        paint.setStrokeWidth(size);

    }

    @Override
    public float[] getValues(){
        // The layout is [glowWidth, repeat], which setValues reads back.
        float values[]=new float[2];
        values[0]=glowWidth;
        values[1]=repeat;
        return values;
    }

    @Override
    public Rect drawPathSafe(Canvas canvas, Path path)
    {
        // A null here returns before the core is drawn or the dirty rectangle is updated.
        try {
            for (int i=0;i<repeat;i++)
                canvas.drawPath(path, glowPaint);
        } catch (NullPointerException ex) {
            return null;
        }
        // The core goes on after the glow so the white line sits on top.
        canvas.drawPath(path, paint);

        // we have a opaque line with a potential blur (10.0f) of glow
        updateDirtyRectWithWidth(path,size+blurRadius+10.0f);

        // if we have symmetry, draw and add to the path.
        if (symmetry != 1) {
            for (Matrix m : transforms) {
                canvas.save();
                canvas.concat(m);
                for (int i=0;i<repeat;i++)
                    canvas.drawPath(path, glowPaint);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
            updateDirty();
        }

        return dirty;
    }

    @Override
    public void setValues(float values[]){
        // Reads back the getValues layout of glow width then repeat; onInit reapplies the width to
        // glowPaint.
        glowWidth=values[0];
        repeat=(int)values[1];
        onInit();
    }
}
