/*
 * Holds immutable tuning values for the expression animation: feature switches, timings, eye
 * scales, gradient colours and amplitudes. The constructor clamps each numeric input to a floor or
 * range, so readers can rely on minimum durations and on 0–1 fractions. Two presets supply all-on
 * and all-off settings. The feature queries combine each switch with masterEnabled, so turning
 * master off disables glance, blink and talk whatever their own flags say.
 */
package com.renriren.draw.expression;

public final class ExpressionConfig {
    private final boolean masterEnabled;
    private final boolean glanceEnabled;
    private final boolean blinkEnabled;
    private final boolean talkEnabled;
    private final long idleMinMs;
    private final long idleMaxMs;
    private final long glanceDurationMs;
    private final float blinkMinScale;
    private final float lookChance;
    private final long glanceGapMs;
    private final float eyeScaleX;
    private final float eyeScaleY;
    private final int colorCenter;
    private final int colorMiddle;
    private final int colorEdge;
    private final long blinkIntervalMs;
    private final float blinkAmplitude;
    private final float celebrateAmplitude;
    private final long tapReactionMs;
    private final long celebrateMs;

    public ExpressionConfig(
            boolean masterEnabled,
            boolean glanceEnabled,
            boolean blinkEnabled,
            boolean talkEnabled,
            long idleMinMs,
            long idleMaxMs,
            long glanceDurationMs,
            float minScale,
            float lookChance,
            long glanceGapMs,
            float eyeScaleX,
            float eyeScaleY,
            int centerColor,
            int middleColor,
            int edgeColor,
            long blinkIntervalMs,
            float blinkAmplitude,
            float celebrateAmplitude,
            long tapReactionMs,
            long celebrateMs) {
        this.masterEnabled = masterEnabled;
        this.glanceEnabled = glanceEnabled;
        this.blinkEnabled = blinkEnabled;
        this.talkEnabled = talkEnabled;
        // For example, idleMin 500 and idleMax 600 both become 800, so the idle range can never be
        // inverted.
        this.idleMinMs = Math.max(800L, idleMinMs);
        this.idleMaxMs = Math.max(this.idleMinMs, idleMaxMs);
        this.glanceDurationMs = Math.max(100L, glanceDurationMs);
        // The 0.02 floor keeps the glance scale from reaching zero at its peak.
        this.blinkMinScale = clamp(minScale, 0.02f, 1f);
        this.lookChance = clamp(lookChance, 0f, 1f);
        // Floors on the glance duration and gap keep the double-glance arithmetic in
        // glanceProgress working with positive spans.
        this.glanceGapMs = Math.max(40L, glanceGapMs);
        this.eyeScaleX = clamp(eyeScaleX, 0.7f, 2.0f);
        this.eyeScaleY = clamp(eyeScaleY, 0.7f, 2.0f);
        // Colour ints are stored unclamped. ExpressionShaderCache uses them as the centre, middle
        // and edge stops of its gradient.
        this.colorCenter = centerColor;
        this.colorMiddle = middleColor;
        this.colorEdge = edgeColor;
        // The 800 ms floor, plus the controller's 3000 ms jitter, keeps blinks spaced at least 800
        // ms apart.
        this.blinkIntervalMs = Math.max(800L, blinkIntervalMs);
        this.blinkAmplitude = clamp(blinkAmplitude, 0f, 1f);
        this.celebrateAmplitude = clamp(celebrateAmplitude, 0f, 1f);
        // These floors keep reaction durations positive, so reactionProgress never divides by zero
        // for tap or celebrate.
        this.tapReactionMs = Math.max(250L, tapReactionMs);
        this.celebrateMs = Math.max(500L, celebrateMs);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * All features on: a glance every 2.6–5.2 s lasting 240 ms, doubled with an 18% chance; a
     * blink every 4.2–7.2 s.
     */
    public static ExpressionConfig enabledPreset() {
        return new ExpressionConfig(
                true,
                true,
                true,
                true,
                2600L,
                5200L,
                240L,
                0.08f,
                0.18f,
                110L,
                1.15f,
                1.12f,
                0xFF4E5963,
                0xFF111820,
                0xFF030507,
                4200L,
                0.42f,
                0.95f,
                650L,
                1800L);
    }

    /**
     * Master is off, so every is*Enabled query returns false. The other values are still clamped
     * like any other input.
     */
    public static ExpressionConfig disabledPreset() {
        return new ExpressionConfig(
                false,
                false,
                false,
                false,
                2600L,
                5200L,
                240L,
                0.08f,
                0f,
                110L,
                1.0f,
                1.0f,
                0xFF4E5963,
                0xFF111820,
                0xFF030507,
                2600L,
                0f,
                0f,
                650L,
                1800L);
    }

    public long getGlanceDurationMs() {
        return glanceDurationMs;
    }

    public long getIdleMaxMs() {
        return idleMaxMs;
    }

    public long getIdleMinMs() {
        return idleMinMs;
    }

    public float getBlinkMinScale() {
        return blinkMinScale;
    }

    public long getCelebrateMs() {
        return celebrateMs;
    }

    public float getLookChance() {
        return lookChance;
    }

    public long getGlanceGapMs() {
        return glanceGapMs;
    }

    public int getColorEdge() {
        return colorEdge;
    }

    public int getColorMiddle() {
        return colorMiddle;
    }

    public float getEyeScaleX() {
        return eyeScaleX;
    }

    public float getEyeScaleY() {
        return eyeScaleY;
    }

    public int getColorCenter() {
        return colorCenter;
    }

    public float getCelebrateAmplitude() {
        return celebrateAmplitude;
    }

    public float getBlinkAmplitude() {
        return blinkAmplitude;
    }

    public long getBlinkIntervalMs() {
        return blinkIntervalMs;
    }

    public long getTapReactionMs() {
        return tapReactionMs;
    }

    public boolean isTalkEnabled() {
        // Each feature query ANDs its switch with master.
        return masterEnabled && talkEnabled;
    }

    public boolean isMasterEnabled() {
        return masterEnabled;
    }

    public boolean isGlanceEnabled() {
        return masterEnabled && glanceEnabled;
    }

    public boolean isBlinkEnabled() {
        return masterEnabled && blinkEnabled;
    }

}
