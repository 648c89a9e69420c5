/*
 * Draws the inherited pattern shape with a random offset and rotation at each placement.
 * applyTransform moves to the point, nudges it by 0 to 9 pixels on each axis, and rotates it by 0
 * to 24 degrees before concatenating onto the canvas.
 */
package com.jallalin.studio.brush;

import android.graphics.Canvas;

import com.jallalin.studio.pattern.PatternManager;

public class JitterBrush extends AnimalShape {

    protected void applyTransform(Canvas canvas, int x, int y) {
        matrix.setTranslate(x, y);
        if (jitterPosition)
        {
            int dx = random.nextInt(10);
            int dy = random.nextInt(10);
            matrix.postTranslate(dx, dy);
        }
        if (jitterRotation)
        {
            int degrees = random.nextInt(25);
            matrix.preRotate(degrees);
        }
        canvas.concat(matrix);
    }

    public void prepare() {
        saveState();
        // The offset step is a quarter of spacing above 70 and a fifth otherwise; spacing 80 gives
        // 20, and spacing 50 gives 10.
        if (spacing > 70)
            offsetStep = (int)(spacing / 4);
        else offsetStep = (int)( spacing / 5);
        if (useRandomColor)
            color = chooseColor();
        applyState();
    }

    public JitterBrush(int mode, PatternManager patternManager) {
        super(mode, patternManager);
        jitterPosition = true;
        jitterRotation = true;
    }
}
