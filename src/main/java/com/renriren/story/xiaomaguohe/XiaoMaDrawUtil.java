/*
 * Static helpers that forward to AnimalPaths: drawArc draws a dial with two fixed trailing
 * arguments, false and 0F, and computeIndex returns the result of AnimalPaths.hitTest for a point.
 */
package com.renriren.story.xiaomaguohe;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class XiaoMaDrawUtil {
    private XiaoMaDrawUtil() {
    }

    public static void drawArc(Canvas canvas,
                               Paint paint,
                               float centerX,
                               float centerY,
                               float radius,
                               int[] colors,
                               float startAngle,
                               float sweepAngle,
                               float strokeWidth,
                               float alpha) {
        // The caller has no control over the false flag and the 0F value passed here.
        AnimalPaths.drawDial(canvas, paint, centerX, centerY, radius, colors,
                startAngle, sweepAngle, strokeWidth, false, alpha, 0F);
    }

    public static int computeIndex(float x, float y) {
        return AnimalPaths.hitTest(x, y);
    }
}
