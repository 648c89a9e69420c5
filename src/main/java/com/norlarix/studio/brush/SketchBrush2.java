/*
 * Strokes lines whose width jitters each time preparePaint runs, and whose alpha setupPaint forces
 * to 160. Stroke parameters carry size and colour so that setParams can restore them and rebuild
 * the paint.
 */
package com.norlarix.studio.brush;

import android.graphics.Paint;
import com.norlarix.color.RandomColorPicker;
import java.util.Random;

public class SketchBrush2 extends Brush {
    private String tag = "SketchBrush";
    private Random widthRandom = new Random();

    public SketchBrush2() {
        init(1);
    }

    private void init(int mode) {
        this.type = 64;
        setFlags(mode);
        this.positionY = 7.0f;
        this.positionX = 0.5f;
        this.size = 1.5f;
        this.color = -16777216;
        this.smoothed = false;
        this.alpha = 255;
        this.mode = 2;
        this.autoRotate = false;
    }

    @Override
    public void preparePaint() {
        this.paint.setAlpha(this.alpha);
        // The jitter is written back to size, so the width drifts across calls instead of varying
        // around a fixed value.
        jitterWidth(this.paint);
    }

    @Override
    public void setupPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        // Alpha is always reset to 160 here, replacing earlier values.
        this.alpha = 160;
        this.paint.setColor(this.color);
        this.paint.setAlpha(this.alpha);
        this.paint.setStrokeWidth(this.size);
    }

    @Override
    public float[] getStrokeParams() {
        return new float[]{this.size, (float) this.color};
    }

    public void jitterWidth(Paint p) {
        this.size = jitter(this.size);
        p.setStrokeWidth(this.size);
    }

    protected float jitter(float v) {
        // nextInt(5)-2 gives -2 to 2, times 0.4 gives -0.8 to 0.8; size 1.5 can become 0.7 to 2.3
        // before adjustSize.
        return adjustSize((((float) (this.widthRandom.nextInt(5) - 2)) * 0.4f) + v);
    }

    public void refreshPaint() {
        setupPaint();
    }

    @Override
    public void setParams(float[] params) {
        // Expects at least two entries: size, then the colour as a float.
        this.size = params[0];
        this.color = (int) params[1];
        refreshPaint();
    }

    @Override
    public void updatePaint() {
        // Size is reset and the colour chosen before setupPaint applies both.
        resetSize();
        if (this.useSource) {
            RandomColorPicker randomColorPicker = this.colorSource;
            if (randomColorPicker != null) {
                this.color = randomColorPicker.nextRandom();
            }
        }
        setupPaint();
    }

    public SketchBrush2(int mode) {
        // Same defaults as the no-argument form, but the flags come from mode.
        init(mode);
    }
}
