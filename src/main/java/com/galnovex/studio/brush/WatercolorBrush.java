/*
 * Butt-capped, translucent stroke brush whose alpha wanders between 40 and 80 from one stroke to
 * the next. onPrepare runs prepare, takes a new color when usesTilt is set (red if there is no
 * color source), jitters alpha, then calls onInit to apply width, color and alpha to the paint.
 * getValues and setValues save and restore only alpha.
 */
package com.galnovex.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class WatercolorBrush extends Brush {
    protected Random random10=new Random();
    private String brushName="WatercolorBrush";
    public WatercolorBrush(int flags){
        this.spacingY = 40;
        this.spacingX = 4;
        this.size = 15;
        this.alpha=80;
        this.hasFill=true;
        this.type = 55;
        this.isFirst=false;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        setFlags(flags);
        this.antiAlias=false;
    }

    @Override
    public void onPrepare() {
        prepare();
        if (usesTilt) {
            this.color = pickColor(random10);
        }
        // nextInt(21) - 10 adds -10..10 before clamping: 75 plus 8 gives 83, which is clamped to
        // 80. The result feeds the next stroke, so alpha drifts.
        this.alpha = jitterAlpha(alpha, random10);
        onInit();
    }


    private int minAlpha=40;
    private int maxAlpha=80;
    protected int pickColor(Random random) {
        int c=Color.RED;
        if(null!=colorSource) c=colorSource.nextBandColor();
        return c;
    }
    @Override
    public void onBegin() {
    }

    @Override
    public void onInit() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setColor(this.color);
        // Alpha is set after setColor because setColor also sets the paint's alpha.
        paint.setAlpha(alpha);
    }
    protected int jitterAlpha(int a,Random r) {
        return Math.min(Math.max(r.nextInt(21)-10 + a, minAlpha), maxAlpha) ;
    }

    /**
     * Only alpha is saved. setValues reads index 0 and reapplies the paint settings.
     */
    @Override
    public float[] getValues() {
        float c[];
        c = new float[]{this.alpha};
        return c;
    }


    @Override
    public void setValues(float[] c) {
        // A restored alpha is not clamped to 40..80 until the next onPrepare.
        this.alpha = (int) c[0];
        onInit();
    }
}
