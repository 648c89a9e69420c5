/*
 * Pattern brush with jitter: its transform offsets by 0 to 9 pixels on each axis and turns by 0 to
 * 24 degrees, with spacing taken from size in onPrepare.
 */
package com.galnovex.studio.brush;

import android.graphics.Canvas;

import com.galnovex.studio.pattern.PatternManager;

public class JitterBrush extends PatternBrush {

    public JitterBrush(int type, PatternManager manager) {
        super(type, manager);
        jitterPosition = true;
        jitterRotation = true;
    }

    @Override
    public void onPrepare() {
        prepare();
        // Example: size 100 gives spacing 25, size 40 gives 8, and sizes below 5 truncate to 0.
        if (size > 70) {
            spacing = (int) (size / 4);
        } else {
            spacing = (int) (size / 5);
        }

        if (usesTilt) {
            color = getColor();
        }
        onInit();
    }

    @Override
    protected void applyTransform(Canvas canvas, int x, int y) {
        matrix.setTranslate(x, y);

        if (jitterPosition) {
            matrix.postTranslate(random.nextInt(10), random.nextInt(10));
        }

        if (jitterRotation) {
            // preRotate turns about the placed origin, not the canvas origin.
            matrix.preRotate(random.nextInt(25));
        }

        canvas.concat(matrix);
    }
}
