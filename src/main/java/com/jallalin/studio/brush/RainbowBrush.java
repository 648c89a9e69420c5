/*
 * Stroke brush whose color is taken from the color picker on each prepare and redraw, with red as
 * the fallback when there is none. Its width field also takes a small random step, clamped to
 * minWidth..maxWidth. In every method shown, the paint's stroke width is set to 100 whatever the
 * width field holds. Width and color are saved through the params array, and a sweep gradient
 * shader is applied when one is set.
 */
package com.jallalin.studio.brush;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;

import java.util.Random;

public class RainbowBrush extends BaseBrush {

    private String brushName    = "RainbowBrush";
    protected SweepGradient shader;

    /**
     * When false, refresh and updatePaint force the paint fully opaque instead of using alpha.
     */
    protected boolean   alphaEnabled;
    protected float 	maxWidth		= 50.0f;

    public RainbowBrush() {

        alpha               = 255;
        size 				= 30.0f;
        minWidth 			= 1.0f;
        width   		   	= 6.0f;
        scale               = 2f;

        type                = 39;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(100.0f);
        useRandomColor  =   true;
        paramCount      = 2;

        tapered         = false;     //always constant 100
        setMode(6);

        startTime = System.currentTimeMillis();
    }

    protected float randomWidth(float w, Random random) {
        // The step is one of -0.8, -0.4, 0, 0.4 or 0.8 before clamping.
        return clampWidth(w + 0.4f * (random.nextInt(5) - 2) );
    }

    protected void seedRandom(Random random) { }

    @Override
    public float[] getParams() {
        float[] params  = new float[paramCount];
        params[0]       = width;
        // The int color travels in the float array and is cast back to int in setParams.
        params[1]       = color;
        return params;
    }

    //used when restoring paint parameters
    public void refresh() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (alphaEnabled) {
            paint.setAlpha(alpha);
        } else {
            paint.setAlpha(255);
        }
        paint.setStrokeWidth(100.0f);
        paint.setColor(color);
        if (shader != null) {
            paint.setShader(shader);
        }
    }

    protected int pickColor(Random random) {
        // With a picker, colors come from its nextColor sequence. Without one, every stroke is
        // red.
        if (colorPicker != null)
            return colorPicker.nextColor();
        return Color.RED;
    }

    @Override
    protected float clampWidth(float newWidth) {
        return Math.max(minWidth, Math.min(maxWidth, newWidth));
    }

    @Override
    public void setWidth(float newWidth) {
        // As in the other width-capped brushes, the requested width becomes both the cap and the
        // width.
        maxWidth = newWidth;
        width    = clampWidth(newWidth);
    }

    @Override
    public void setSize(float minWidth, float maxWidth) {
        // size follows the maximum, and the current width is clamped again. A width of 6 after
        // setSize(1, 4) becomes 4.
        this.size     = maxWidth;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        width         = clampWidth(width);
    }

    @Override
    public void setMode(int mode) {
        super.setMode(mode);
        // In mode 6 the cap follows size. The constructor sets size to 30 before calling
        // setMode(6), so the cap becomes 30 if the mode reads 6 after the base update.
        if (this.mode == 6) {
            this.maxWidth = size;
        }
    }

    @Override
    public void prepare() {
        saveState();
        jitter(paint, random);
    }

    @Override
    public void redraw() {
        jitter(paint, random);
    }

    public void jitter(Paint paint, Random random) {

        width = randomWidth(width, random);
        color = pickColor(this.random);
        // jitter always makes the paint opaque, unlike refresh and updatePaint, which honour
        // alphaEnabled.
        paint.setAlpha(255);
        paint.setStrokeWidth(100.0f);
        paint.setColor(color);
    }

    @Override
    public void updatePaint() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (alphaEnabled) {
            paint.setAlpha(alpha);
        } else {
            paint.setAlpha(255);
        }
        paint.setStrokeWidth(100.0f);
        paint.setColor(color);
        if (shader != null) {
            paint.setShader(shader);
        }
    }

    @Override
    public void setParams(float[] params) {
        width = params[0];
        // Expects two elements, with the color stored as a float by getParams.
        color = (int) params[1];
        refresh();
    }
}
