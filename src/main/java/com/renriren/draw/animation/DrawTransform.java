/*
 * Holds one accumulated 2D transform: translations and rotations add up, and scales multiply.
 * Callers reset it, apply any number of operations, and read the totals through getters. Scale
 * factors are checked on each call: NaN or infinity counts as 1, and other values are limited to
 * between 0.08 and 6. isIdentity compares each component with a 0.0001 tolerance.
 */
package com.renriren.draw.animation;

public final class DrawTransform {
    private float translateX;
    private float translateY;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotation;

    private float sanitizeScale(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return 1f;
        }
        return Math.max(0.08f, Math.min(6f, value));
    }

    public void reset() {
        translateX = 0f;
        translateY = 0f;
        scaleX = 1f;
        scaleY = 1f;
        rotation = 0f;
    }

    public boolean isIdentity() {
        return Math.abs(translateX) < 0.0001f
                && Math.abs(translateY) < 0.0001f
                && Math.abs(scaleX - 1f) < 0.0001f
                && Math.abs(scaleY - 1f) < 0.0001f
                && Math.abs(rotation) < 0.0001f;
    }

    public void translate(float dx, float dy) {
        translateX += dx;
        translateY += dy;
    }

    public void scaleUniform(float scale) {
        scaleBy(scale, scale);
    }

    public void scaleBy(float sx, float sy) {
        // The limit applies to each factor, not to the running product.
        scaleX *= sanitizeScale(sx);
        scaleY *= sanitizeScale(sy);
    }

    public void rotate(float degrees) {
        rotation += degrees;
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }
}
