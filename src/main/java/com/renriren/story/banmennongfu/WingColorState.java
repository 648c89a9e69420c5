/*
 * Holds the nine wing colors with a bitmask of painted slots and the selected index, plus the
 * flap, tilt and sway values that animateWings recomputes every frame. reset clears the wing flags
 * and animation but keeps the colors and the mask.
 */
package com.renriren.story.banmennongfu;

public final class WingColorState {
    public static final int COLOR_COUNT = 9;
    public static final int[] DEFAULT_COLORS = {-1722517, -7510, -607118, -6212, -7612951, -5912847, -7221856, -342929, -1595448};
    /**
     * Cloning keeps edits from changing the shared DEFAULT_COLORS array.
     */
    public final int[] colors = DEFAULT_COLORS.clone();
    public int paintedMask = 0;
    public int selected = 0;
    public float swayX = 0f, swayY = 0f, flap = 0f, tilt = 0f, phase = 0f;
    public boolean leftWing = false;
    public boolean rightWing = false;

    public void setColor(int index, int color) {
        // An out-of-range index is ignored and leaves the mask unchanged.
        if (index < 0 || index >= COLOR_COUNT) return;
        colors[index] = color;
        paintedMask |= 1 << index;
    }

    public boolean hasAnyColor() {
        return paintedMask != 0;
    }

    public void reset() {
        leftWing = rightWing = false;
        swayX = swayY = flap = tilt = phase = 0f;
    }

    public void animateWings(float dt, float globalTime, float viewProgress, float time, float amount, float manualBoost) {
        // Raising the clamped sine to the 29th power gives a brief spike near each peak. With a
        // period of 2π/0.75, that is one spike about every 8.4 s.
        flap = (float) Math.pow(Math.max(0.0, Math.sin(globalTime * 0.75f)), 29.0);
        tilt = (float) Math.sin(globalTime * 1.13f) * 0.045f;

        // A positive manualBoost takes priority over amount, and phase advances only while it
        // drives the sway.
        float drive = manualBoost;
        if (drive > 0f) {
            phase += dt;
            swayX = (float) Math.sin(phase * 8.6f) * 0.72f * drive;
            swayY = (float) Math.sin(phase * 8.6f - (1f - viewProgress) * 1.6f) * 0.72f * drive;
        } else if (amount > 0f) {
            float sway = time * 2.2f;
            swayX = (float) Math.sin(sway) * 0.68f * amount;
            swayY = (float) Math.sin(sway - (1f - viewProgress) * 1.25f) * 0.68f * amount;
        } else {
            swayX = swayY = 0f;
        }
        // Sway stays zero for any wing that is not attached.
        if (!leftWing) swayX = 0f;
        if (!rightWing) swayY = 0f;
    }
}
