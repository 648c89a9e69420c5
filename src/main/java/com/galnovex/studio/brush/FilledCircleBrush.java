/*
 * Fills the circle spanned by the anchor and current point instead of stroking it, by setting the
 * paint style to FILL after the inherited onPrepare and onInit.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class FilledCircleBrush extends CircleBrush {

    public FilledCircleBrush() {
        init(1);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onInit() {
        super.onInit();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void drawCircle(Canvas canvas, float x, float y) {
        float dx;
        float dy;

        circlePath.reset();
        dx = anchor.x - x;
        dy = anchor.y - y;

        circlePath.addCircle((anchor.x + x) / 2, (anchor.y + y) / 2, (float) Math.sqrt(dx * dx + dy * dy) / 2, Path.Direction.CCW);

        canvas.drawPath(circlePath, paint);
        // Dirty is still padded by the paint's stroke width, although a fill has no stroke.
        updateDirtyRect(circlePath);
    }

    @Override
    protected void init(int flags) {
        type = 268;
        setFlags(flags);

        spacingY = 1;
        spacingX = 1;
        size = 1;
        color = Color.BLACK;
        isFirst = false;
        alpha = 25;
        state = 2;
        startTime = System.currentTimeMillis();

    }
}
