/*
 * Reuses CircleBrush's circle, whose diameter is the segment between the two points, but fills it
 * instead of stroking it. setup gives it its own size code, width 1 and a starting alpha of 25.
 * prepare and applyState set the FILL style after calling the parent, so that style is the last
 * one the paint receives.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class FilledCircleBrush extends CircleBrush {
    protected void setup(int mode) {
        size = 0x10c;
        setMode(mode);
        width = 1.0f;
        scale = 1.0f;
        spacing = 1f;
        color = 0xff000000;
        randomized = false;
        alpha = 25;
        paramCount = 2;
        seed = System.currentTimeMillis();
    }

    protected void drawAt(Canvas canvas, float srcX, float srcY) {
        path.reset();

        float deltaX = position.x - srcX;
        float deltaY = position.y - srcY;

        float width = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

        path.addCircle(
                (position.x + srcX) / 2,
                (position.y + srcY) / 2,
                width / 2,
                Path.Direction.CCW
        );
        canvas.drawPath(path, paint);
        finishPath(path);
    }

    @Override
    public void prepare() {
        // Must come after super, so that the style set below overrides any style the parent leaves
        // on the paint.
        super.prepare();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void applyState() {
        super.applyState();
        paint.setStyle(Paint.Style.FILL);
    }

    public FilledCircleBrush() {
        setup(1);
    }
}
