/*
 * Stroke brush with round caps and a shadow flag. Its size can jitter at the start of each stroke
 * when speed is in use. onPrepare may take a band colour and then rebuilds the paint. The saved
 * values hold only the width.
 */
package com.galnovex.studio.brush;

import android.graphics.Paint;

import java.util.Random;

public class LineBrush extends Brush {

    private String tag = "LineBrush";
    private Random random7;

    public LineBrush() {
        random7 = new Random();
        super.flags = random7.nextInt(256);//init the line brush
        spacingY = 25.0f;
        spacingX = 1.0f;
        size = 5.0f;
        strokeScale = 1.5f;
        hasFill = true;
        hasShadow=true;
        type = 81;
        super.setFlags(6);
        isFirst = false;
        usesTilt = true;
        state = 1; // state holds only the width
    }

    private float jitter(float val, Random random)
    {
        // Adds one of -1.2, -0.6, 0, 0.6 or 1.2 before adjustSize, so size 5 becomes something
        // from 3.8 to 6.2.
        return adjustSize(val + 0.6f * (random.nextInt(5) - 2));
    }
    @Override
    public void onPrepare() {
        prepare();
        if(usesTilt) {
            if(colorSource!=null) color = colorSource.nextBandColor();
        }
        onInit();
    }

    @Override
    public void onBegin(){
        // Runs at the start of each stroke, but the size changes only when speed is in use.
        jitterPaint(paint, random7);
    }
    @Override
    public void onInit() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setColor(color);
    }
    @Override
    public float[] getValues() {
        // The layout is a single entry holding the size; setValues reads the same index, so its
        // array needs at least one element.
        return new float[]{size};
    }

    @Override

    public void setValues(float[] values) {
        size = values[0];
        refreshPaint();
    }
    /**
     * When speed is used, randomly modifies the size and refreshes the paint.
     */
    public void jitterPaint(Paint paint, Random random) {
        if(usesSpeed) {
            size = jitter(size, random);
            // onInit writes the new size back as the stroke width.
            onInit();
        }
    }
    public void refreshPaint() {
        onInit();// refresh paint
    }

}
