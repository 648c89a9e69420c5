package com.jalreto.game.engine;

import android.graphics.Paint;

/**
 * AnimatedCounter is a small helper class that animates an integer value
 * incrementally. It accumulates a "pending delta" and advances the displayed
 * value toward it in steps of 100, 10 or 1 per call to {@link #animateStep()},
 * so the value rolls up visibly.
 *
 * The text returned by {@link #toString()} carries an optional prefix and
 * suffix and is measured with the counter's paint, if one is set.
 */
public class AnimatedCounter {

    private int displayValue;
    private int pendingDelta;
    private String prefix;
    private String suffix;
    private String cachedText;
    private int lastValue;
    private float textWidth;
    private int position;
    private Paint paint;

    /**
     * Creates a counter with an optional prefix label (e.g. "Score: ").
     */
    public AnimatedCounter(String prefix) {
        this(prefix, null);
    }

    /**
     * Creates a counter with optional prefix and suffix labels.
     */
    public AnimatedCounter(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    // ─── Delta accumulation ───────────────────────────────────────────────────

    /**
     * Adds a delta to the pending animation queue.
     * The display value will roll toward (displayValue + pendingDelta)
     * in subsequent {@link #animateStep()} calls.
     *
     * @param delta amount to add (can be negative)
     */
    public void addPending(int delta) {
        pendingDelta += delta;
    }

    // ─── Animation ────────────────────────────────────────────────────────────

    /**
     * Advances the animation by one step, rolling displayValue toward
     * displayValue + pendingDelta:
     * - |pending| > 100 → step by 100
     * - |pending| > 10  → step by 10
     * - else            → step by 1
     */
    public void animateStep() {
        // Nothing to animate; the display value is already at its target.
        if (pendingDelta == 0) return;

        int absValue = Math.abs(pendingDelta);

        // Thresholds are strict. Example: pending 250 takes 2 steps of 100, then 4 of 10, then 10
        // of 1, for 16 calls in all.
        if (absValue > 100) {
            // Steps move toward zero in either sign, so pending never overshoots past zero.
            if (pendingDelta > 0) {
                displayValue += 100;
                pendingDelta -= 100;
            } else {
                displayValue -= 100;
                pendingDelta += 100;
            }
        } else if (absValue > 10) {
            if (pendingDelta > 0) {
                displayValue += 10;
                pendingDelta -= 10;
            } else {
                displayValue -= 10;
                pendingDelta += 10;
            }
        } else {
            if (pendingDelta > 0) {
                displayValue += 1;
                pendingDelta--;
            } else {
                displayValue -= 1;
                pendingDelta++;
            }
        }
    }

    /**
     * Instantly commits all pending delta to the displayed value.
     */
    public void commitPending() {
        // Jumps straight to the target and skips the remaining roll-up.
        displayValue += pendingDelta;
        pendingDelta = 0;
    }

    // ─── Accessors ───────────────────────────────────────────────────────────

    public int getDisplayValue() { return displayValue; }
    /**
     * Leaves pendingDelta untouched, so later steps continue from the new value.
     */
    public void setDisplayValue(int value) { this.displayValue = value; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public Paint getPaint() { return paint; }
    public void setPaint(Paint paint) { this.paint = paint; }

    public String getPrefix() { return prefix; }
    public void setPrefix(String prefix) { this.prefix = prefix; }

    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }

    public float getTextWidth() { return textWidth; }

    // ─── Rendering ───────────────────────────────────────────────────────────

    /**
     * Returns the current display text (prefix + displayValue + suffix).
     * Result is cached; recomputed only when displayValue changes.
     */
    @Override
    public String toString() {
        // Only a change of displayValue rebuilds the text; prefix, suffix and paint changes take
        // effect at the next value change. The null check forces the first build while the value
        // is still 0.
        if (displayValue != lastValue || cachedText == null) {
            lastValue = displayValue;
            if (prefix != null && suffix != null) {
                cachedText = prefix + String.valueOf(displayValue) + suffix;
            } else if (prefix != null) {
                cachedText = prefix + String.valueOf(displayValue);
            } else if (suffix != null) {
                cachedText = String.valueOf(displayValue) + suffix;
            } else {
                cachedText = String.valueOf(displayValue);
            }
            // textWidth is refreshed only here, so getTextWidth is current only after toString.
            // Without a paint it is 0.
            textWidth = (paint != null) ? paint.measureText(cachedText) : 0.0f;
        }
        return cachedText;
    }
}
