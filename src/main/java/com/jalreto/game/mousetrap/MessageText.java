/*
 * Shows a timed multi-line banner. setMessage splits the text on carriage returns and starts an
 * 80-frame timer. drawFrame, called once per frame, draws each line filled and then outlined at x
 * 160, with rows 20 apart from y 120, and fades both paints during the last 30 frames. initPaints
 * must run before setMessage or drawFrame, because both use the paints.
 */
package com.jalreto.game.mousetrap;

import android.graphics.Paint;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TextBox;

public final class MessageText {
    private static int displayTicks = 0;
    private static String[] lines = null;
    private static Paint strokePaint;
    private static Paint textPaint;

    public static void initPaints() {
        textPaint = TextBox.createPaint(20.0f, -1, false, true, true);
        strokePaint = TextBox.createPaint(20.0f, -16777216, false, true, true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0.5f);
    }

    public static void drawFrame() {
        if (lines != null && displayTicks > 0) {
            int i;
            displayTicks--;
            // From 80 down to 31 ticks, the lines draw at the alpha set by setMessage. After that,
            // the fade fraction at 15 ticks left is (30 - 15) / 30 = 0.5.
            if (displayTicks > 30) {
                for (i = 0; i < lines.length; i++) {
                    GameEngine.drawText(lines[i], 160, (i * 20) + 120, textPaint);
                    GameEngine.drawText(lines[i], 160, (i * 20) + 120, strokePaint);
                }
            } else {
                // Fade out during the last 30 ticks
                textPaint.setAlpha((int) MathUtils.lerp(255.0f, 0.0f, ((float) (30 - displayTicks)) / 30.0f));
                strokePaint.setAlpha((int) MathUtils.lerp(255.0f, 0.0f, ((float) (30 - displayTicks)) / 30.0f));
                for (i = 0; i < lines.length; i++) {
                    GameEngine.drawText(lines[i], 160, (i * 20) + 120, textPaint);
                    GameEngine.drawText(lines[i], 160, (i * 20) + 120, strokePaint);
                }
            }
        }
    }

    public static void setMessage(String message) {
        // An empty message sets the timer to 0, so nothing is drawn. Any other text restores full
        // alpha left over from a previous fade.
        if (message.length() > 0) {
            textPaint.setAlpha(255);
            strokePaint.setAlpha(255);
            displayTicks = 80;
        } else {
            displayTicks = 0;
        }
        lines = message.split("\r");
    }
}
