/*
 * Fill-style brush set up from caller flags, with zero size and spacing and red as its default
 * color. When usesTilt is set, onPrepare takes a new color from the color source, or logs an error
 * if there is none. It then calls onInit, which applies round joins, fill style, color and alpha
 * to the paint.
 */
package com.galnovex.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

public class ShapeBrush extends Brush {
    private String brushName="ShapeBrush";

    public ShapeBrush(int flags){
        type = 51;
        setFlags(flags);
        this.spacingY = 0;
        this.spacingX = 0;
        this.size = 0;
        this.hasFill=true;
        this.isFirst=true;
        this.color=Color.RED;
    }

    @Override
    public void onPrepare() {
        if (usesTilt) {
            if (colorSource != null) {
                this.color = colorSource.nextBandColor();
            } else {
                Log.e(brushName, "no random color picker");
            }
        }
        onInit();
    }



    @Override
    public void onInit() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.color);
        // Alpha is applied after setColor because setColor also replaces the paint's alpha with
        // the color's own.
        paint.setAlpha(alpha);

    }




    @Override
    public float[] getValues() {
        return null;
    }

    @Override
    public void setValues(float[] c) {

    }


}
