/*
 * Strokes with a butt-capped line as wide as size and a translucent colour. Each updatePaint
 * re-rolls the size, may take a colour from the colour source, and nudges alpha by up to 10 within
 * 40 to 80 before reapplying the paint; stroke parameters carry only alpha.
 */
package com.norlarix.studio.brush;

import android.graphics.Paint;
import com.norlarix.color.RandomColorPicker;
import java.util.Random;

public class WatercolorBrush extends Brush {
    private String tag = "WatercolorBrush";
    protected Random jitterRandom = new Random();
    private int minAlpha = 40;
    private int maxAlpha = 80;

    public WatercolorBrush(int mode) {
        this.positionY = 40.0f;
        this.positionX = 4.0f;
        this.size = 15.0f;
        this.alpha = 80;
        this.isDotted = true;
        this.type = 55;
        this.smoothed = false;
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.size);
        setFlags(mode);
        this.autoRotate = false;
    }

    @Override
    public void preparePaint() {
    }

    @Override
    public void setupPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.size);
        this.paint.setColor(this.color);
        this.paint.setAlpha(this.alpha);
    }

    @Override
    public float[] getStrokeParams() {
        return new float[]{(float) this.alpha};
    }

    @Override
    public void setParams(float[] params) {
        // Expects at least one entry, the alpha.
        this.alpha = (int) params[0];
        setupPaint();
    }

    protected int jitterAlpha(int alpha, Random r) {
        // nextInt(21)-10 gives -10 to 10, and the result is then clamped: alpha 80 plus 7 stays
        // 80, alpha 45 minus 10 becomes 40.
        return Math.min(Math.max((r.nextInt(21) - 10) + alpha, this.minAlpha), this.maxAlpha);
    }

    protected int pickColor(Random r) {
        RandomColorPicker randomColorPicker = this.colorSource;
        if (randomColorPicker != null) {
            return randomColorPicker.nextRandom();
        }
        return -65536;
    }

    @Override
    public void updatePaint() {
        resetSize();
        if (this.useSource) {
            this.color = pickColor(this.jitterRandom);
        }
        // The jitter starts from the current alpha, so alpha wanders within the range over
        // successive calls.
        this.alpha = jitterAlpha(this.alpha, this.jitterRandom);
        setupPaint();
    }
}
