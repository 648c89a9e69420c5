/*
 * Holds mutable per-part transform values (offset, rotation, scale, opacity, pivot) and burst
 * parameters that BurstRenderer reads. translate and rotate add, scale and fade multiply, while
 * setBurst overwrites every burst value and sets the active flag. The reset methods differ in
 * scope: resetBurst touches only burst values, reset also clears transforms and the pivot flag but
 * keeps pivot coordinates, and resetAll clears everything.
 */
package com.renriren.draw.animation;

/**
 * 单个绘图部位的变换与环绕爆炸状态：平移、缩放、旋转、透明度、枢轴，
 * 以及爆炸参数（strength/phaseScale/spin/rayCount/rayLength）。
 */
public final class BurstState {

    private float offsetX;
    private float offsetY;
    private float rotation;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float opacity = 1f;
    private boolean pivoted;
    private boolean active;
    private float pivotX;
    private float pivotY;
    private float strength;
    private float phaseScale = 1f;
    private float spin;
    /**
     * Defaults 12 and 0.72 match BurstRenderer's fallback count and give its rayLength multiplier
     * of about 0.95.
     */
    private int rayCount = 12;
    private float rayLength = 0.72f;

    public BurstState() {
        // reset leaves the pivot coordinates alone, so they start at the field default of zero.
        reset();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** 只清爆炸参数（active/strength/phaseScale/spin/rayCount/rayLength 回默认），不动枢轴与其他变换。 */
    public void resetBurst() {
        active = false;
        strength = 0f;
        phaseScale = 1f;
        spin = 0f;
        rayCount = 12;
        rayLength = 0.72f;
    }

    /** 清除全部变换与爆炸参数，回到初始状态。 */
    public void resetAll() {
        offsetX = 0f;
        offsetY = 0f;
        rotation = 0f;
        scaleX = 1f;
        scaleY = 1f;
        opacity = 1f;
        pivoted = false;
        pivotX = 0f;
        pivotY = 0f;
        resetBurst();
    }

    public float getOpacity() {
        return opacity;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getStrength() {
        return strength;
    }

    public int getRayCount() {
        return rayCount;
    }

    public float getRayLength() {
        return rayLength;
    }

    public float getSpin() {
        return spin;
    }

    public float getPhaseScale() {
        return phaseScale;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public boolean isPivoted() {
        return pivoted;
    }

    public boolean isActive() {
        // setBurst with strength 0 sets active yet still reports inactive, because strength must
        // exceed 0.001.
        return active && strength > 0.001f;
    }

    /** 透明度按 alpha（截断到 [0,1]）连乘衰减。 */
    public void fade(float alpha) {
        // Example: opacity 0.8 and fade(0.5) gives 0.4; values above 1 are treated as 1, so fade
        // can never raise opacity.
        opacity = clamp(opacity * clamp(alpha, 0f, 1f), 0f, 1f);
    }

    /** 等比缩放。 */
    public void scale(float factor) {
        scale(factor, factor);
    }

    /** 按轴累乘缩放。 */
    public void scale(float factorX, float factorY) {
        // Multiplicative: scale(2) twice yields 4, and a factor of 0 stays at 0 until a reset.
        scaleX *= factorX;
        scaleY *= factorY;
    }

    /** 重置变换与爆炸参数；枢轴标记清除，枢轴坐标保留。 */
    public void reset() {
        offsetX = 0f;
        offsetY = 0f;
        scaleX = 1f;
        scaleY = 1f;
        rotation = 0f;
        opacity = 1f;
        pivoted = false;
        active = false;
        strength = 0f;
        phaseScale = 1f;
        spin = 0f;
        rayCount = 12;
        rayLength = 0.72f;
    }

    /** 累加旋转角。 */
    public void rotate(float delta) {
        rotation += delta;
    }

    /** 设枢轴。 */
    public void setPivot(float x, float y) {
        pivoted = true;
        pivotX = x;
        pivotY = y;
    }

    /** 设爆炸参数并激活。 */
    public void setBurst(float strength, float phaseScale, float spin, int rayCount, float rayLength) {
        active = true;
        // strength is clamped to 0..1 and phaseScale floored at 0.1; BurstRenderer clamps
        // phaseScale further to 0.88..1.18.
        this.strength = clamp(strength, 0f, 1f);
        this.phaseScale = Math.max(0.1f, phaseScale);
        // spin is stored as given and used by BurstRenderer as degrees for canvas rotation.
        this.spin = spin;
        // Floor of 4 rays here; BurstRenderer raises anything below 8 to 8.
        this.rayCount = Math.max(4, rayCount);
        this.rayLength = Math.max(0f, rayLength);
    }

    /** 累加平移。 */
    public void translate(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
    }
}
