/*
 * Keeps one shared Paint in a static field. initPaint replaces it with a new Paint of the given
 * color, setColor and getColor act on it, drawPaint passes it to the engine, and clearPaint drops
 * it.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;

public final class PaintHolder {
    /**
     * Null until initPaint and after clearPaint; getColor, setColor and drawPaint need initPaint
     * first.
     */
    private static Paint paint;

    public static int getColor() {
        return paint.getColor();
    }

    public static void releasePaint() {
    }

    public static void initPaint(int color) {
        paint = new Paint();
        paint.setColor(color);
    }

    public static void drawPaint() {
        GameEngine.drawWithPaint(paint);
    }

    public static void clearPaint() {
        paint = null;
    }

    public static void setColor(int argb) {
        paint.setColor(argb);
    }
}
