/*
 * Draws the same spring-driven ribbon as RibbonBrush, but each of the 40 trailing points strokes
 * with its own paint, so the lines differ in color. start lets the parent reset the points and
 * then builds the 40 paints; drawRibbon indexes both arrays with the same index. If no color
 * source is set, initPaint creates a random picker once and gives each paint the next band color.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.galnovex.graphics.ColorMode;
import com.galnovex.graphics.RandomColorPicker;

 /**
  * Ribbon trail brush effect
  */
public class RainbowRibbonBrush extends RibbonBrush {
    /**
     * One paint per ribbon point, matched by index; null until start runs.
     */
    protected Paint paints[];
    private String brushName3="Ribbon Rainbow Brush";

    public RainbowRibbonBrush(){
        configure(1);
        count=0;
        isErasing=true;
    }


    private void initPaint(Paint paint){
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setAlpha(alpha);
        paint.setStrokeWidth(1);
        // The picker is created only on first use, so later strokes keep drawing colors from the
        // same source.
        if (null==colorSource) {
            colorSource = new RandomColorPicker(30,ColorMode.DARK_COLOR);
        }
        paint.setColor(colorSource.nextBandColor());
    }




    @Override
    protected void configure(int flags) {
        super.configure(flags);
        this.type = 267;
    }


    @Override
    protected Rect drawRibbon(Canvas canvas, float x, float y) {
        if (isNearAll(x, y)) return null;


        for (int i = 0; i < 40; ++i) {
            path.reset();
            path.moveTo(ribbonPoints[i].x, ribbonPoints[i].y);
            ribbonPoints[i].velX = (ribbonPoints[i].velX + ((ribbonPoints[i].x - x) * ribbonPoints[i]
                    .drag)) * ribbonPoints[i].smooth;
            ribbonPoints[i].velY = (ribbonPoints[i].velY + ((ribbonPoints[i].y - y) * ribbonPoints[i]
                    .drag)) * ribbonPoints[i].smooth;
            ribbonPoints[i].x -= ribbonPoints[i].velX;
            ribbonPoints[i].y -= ribbonPoints[i].velY;
            path.lineTo(ribbonPoints[i].x, ribbonPoints[i].y);
            // These per-point paints keep the alpha set when start ran; the setAlpha in
            // RibbonBrush.draw touches only the shared paint.
            canvas.drawPath(path, paints[i]);
            unionDirtyRect(path);
        }
        return dirty;
    }




    protected void initPaints(){
        paints = new Paint[40];
        // 创建 40 个对象
        // 数组里的元素都有一个 Paint 对象
        for (int i = 0; i < 40; ++i) {
            Paint paint = new Paint();
            initPaint(paint);
            paints[i]=paint;

        }
    }



    @Override
    public void start(float x, float y) {
        super.start(x,y);
        // The paints are rebuilt after the points are reset, so every stroke gets fresh colors.
        initPaints();

    }
}
