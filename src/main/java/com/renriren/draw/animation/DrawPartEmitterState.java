/*
 * Mutable state for one part's particle emitter: the effect, the side it emits from, offsets,
 * scale, density, speed, opacity, and flags for emitting and visibility. The setters clamp or
 * default their input, so readers always see in-range values. reset() restores every field to its
 * initial value, so an instance can be reused.
 */
package com.renriren.draw.animation;

public final class DrawPartEmitterState {

    private Effect effect = Effect.NONE;

    private Direction direction = Direction.TOP;

    private float offsetX;

    private float offsetY;

    private float scale = 1f;

    /**
     * Starts at 0, unlike scale, speed and opacity, which start at 1.
     */
    private float density;

    private float speed = 1f;

    private float opacity = 1f;

    private boolean emitting;

    private boolean visible = true;

    private static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public float getOpacity() {
        return opacity;
    }

    public Direction getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public Effect getEffect() {
        return effect;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getScale() {
        return scale;
    }

    public float getDensity() {
        return density;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEmitting() {
        return emitting;
    }

    /**
     * Must set the same values as the field initializers, so that a reset instance matches a new
     * one.
     */
    public void reset() {
        effect = Effect.NONE;
        direction = Direction.TOP;
        emitting = false;
        density = 0f;
        opacity = 1f;
        speed = 1f;
        scale = 1f;
        offsetX = 0f;
        offsetY = 0f;
        visible = true;
    }

    /**
     * Clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0. setDensity clamps the same way.
     */
    public void setOpacity(float value) {
        opacity = clamp01(value);
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Null falls back to TOP, so the direction is never null; setEffect uses NONE in the same way.
     */
    public void setDirection(Direction value) {
        direction = value == null ? Direction.TOP : value;
    }

    /**
     * Floored at 0.1, so 0 or a negative value becomes 0.1. setScale applies the same floor.
     */
    public void setSpeed(float value) {
        speed = Math.max(0.1f, value);
    }

    public void setEffect(Effect value) {
        effect = value == null ? Effect.NONE : value;
    }

    public void setEmitting(boolean value) {
        emitting = value;
    }

    /**
     * Offsets are not bounded.
     */
    public void setOffsetX(float value) {
        offsetX = value;
    }

    public void setOffsetY(float value) {
        offsetY = value;
    }

    public void setDensity(float value) {
        density = clamp01(value);
    }

    public void setScale(float value) {
        scale = Math.max(0.1f, value);
    }

    public enum Direction {

        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    public enum Effect {

        NONE,
        SMOKE,
        FLAME
    }
}
