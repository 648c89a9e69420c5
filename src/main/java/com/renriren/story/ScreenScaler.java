/*
 * Converts screen pixels into a 420x780 design space: setScreenSize picks one uniform scale and
 * widens the design extent along the looser axis, and toDesignX/toDesignY map touch pixels back
 * using that scale.
 */
package com.renriren.story;

/** Fits the 420x780 design space to the screen size. */
public final class ScreenScaler {
    public static final float DESIGN_WIDTH = 420f;
    public static final float DESIGN_HEIGHT = 780f;

    public float scaledWidth = DESIGN_WIDTH;
    public float scaledHeight = DESIGN_HEIGHT;

    private float offsetX;
    private float offsetY;
    private float scale = 1f;

    public float getScaledWidth() { return scaledWidth; }
    public float getScaledHeight() { return scaledHeight; }
    public float getOffsetX() { return offsetX; }
    public float getOffsetY() { return offsetY; }
    public float getScale() { return scale; }

    public void setScreenSize(int width, int height) {
        if (width <= 0 || height <= 0) return;
        // The tighter axis sets the scale. For 1080x1920, min(2.571, 2.462) = 2.462, so the design
        // space becomes about 438.75x780. The 0.01 floor keeps the divisions below finite.
        scale = Math.max(0.01f, Math.min(width / DESIGN_WIDTH, height / DESIGN_HEIGHT));
        scaledWidth = width / scale;
        scaledHeight = height / scale;
        offsetX = (width - scaledWidth * scale) / 2f;
        offsetY = (height - scaledHeight * scale) / 2f;
    }

    public float toDesignX(float px) { return (px - offsetX) / scale; }
    public float toDesignY(float py) { return (py - offsetY) / scale; }
}
