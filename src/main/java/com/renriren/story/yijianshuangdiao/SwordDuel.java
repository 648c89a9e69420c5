/*
 * Holds the state of a two-target slash game over three levels. tryHitTarget moves phase 0 to 1
 * and then 1 to 2 when taps land near each target in turn. tryStartRound then sets finished once
 * callers have raised swipeProgress enough. registerSwipe advances the slash along y = originY +
 * (x - originX) * slope and tests each target as the slash end crosses it, against tolerances that
 * animateTolerance eases towards the level's values.
 */
package com.renriren.story.yijianshuangdiao;

public final class SwordDuel {
    public static final int LEVEL_COUNT = 3;
    private static final float TARGET_X1 = 1917f;
    private static final float TARGET_Y1 = 411f;
    private static final float TARGET_X2 = 1990f;
    private static final float TARGET_Y2 = 395f;

    /**
     * Per-level tolerances in scene units for the first and second target shrink as the level
     * rises. setLevel clamps level so it always indexes these arrays.
     */
    private static final float[] LEVEL_SCALE_A = {13.5f, 9.5f, 6.5f};
    private static final float[] LEVEL_SCALE_B = {9.5f, 6.8f, 4.5f};

    public int level;
    public int phase;
    public float originX = 1774f;
    public float originY = 443f;
    public float slope = -0.120f;
    public float swipeProgress;
    public float slashProgress;
    public int hitFlags;
    public boolean finished;
    public boolean hitFirst;
    public boolean hitSecond;
    /**
     * resetSwipe captures this slope, and adjustSlope offsets from it, so a drag is measured from
     * its own start.
     */
    private float baseSlope = -0.120f;
    private float tolerance1 = LEVEL_SCALE_A[0];
    private float tolerance2 = LEVEL_SCALE_B[0];
    /**
     * Once set, this is never below TARGET_X2 + 82 = 2072, so the eased overrun in getSwipeEndX is
     * never negative.
     */
    private float bottomLimit = 2072f;

    public static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public void resetLevel() {
        level = 0;
        tolerance1 = LEVEL_SCALE_A[0];
        tolerance2 = LEVEL_SCALE_B[0];
        setLevel(0);
    }

    public void setLevel(int nextLevel) {
        level = Math.max(0, Math.min(LEVEL_COUNT - 1, nextLevel));
        phase = 0;
        clearRound();
        if (level == 1) {
            slope = -0.340f;
        } else if (level == 2) {
            slope = -0.090f;
        } else {
            slope = -0.120f;
        }
    }

    public void setOrigin(float x, float y) {
        originX = x;
        originY = y;
    }

    public void setBottomLimit(float endY) {
        if (Float.isNaN(endY) || Float.isInfinite(endY)) return;
        // For example, endY 2000 gives max(2072, 2100) = 2100.
        bottomLimit = Math.max(TARGET_X2 + 82f, endY + 100f);
    }

    public float getTargetX1() {
        return TARGET_X1;
    }

    public float getTargetY1() {
        return TARGET_Y1;
    }

    public float getTargetX2() {
        return TARGET_X2;
    }

    public float getTargetY2() {
        return TARGET_Y2;
    }

    public float getTolerance1() {
        return tolerance1;
    }

    public float getTolerance2() {
        return tolerance2;
    }

    public float getSlopeDegrees() {
        return (float) Math.toDegrees(Math.atan(slope));
    }

    public float yAtX(float x) {
        return originY + (x - originX) * slope;
    }

    public boolean tryHitTarget(float x, float y) {
        if (phase == 0 && Math.hypot(x - TARGET_X1, y - TARGET_Y1) <= 54d) {
            phase = 1;
            return true;
        }
        if (phase == 1 && Math.hypot(x - TARGET_X2, y - TARGET_Y2) <= 38d) {
            phase = 2;
            return true;
        }
        return false;
    }

    public void resetSwipe() {
        baseSlope = slope;
        swipeProgress = 0f;
    }

    public float getSwipeEndX() {
        float reachPoint = TARGET_X2 + 82f;
        // The end X runs linearly from originX and reaches 2072 at progress 1. With origin 1774 it
        // is 1997.5 at 0.75, so both targets (1917 and 1990) are crossed before easing starts.
        float normal = originX + (TARGET_X2 - originX + 82f) * slashProgress;
        if (slashProgress <= 0.75f) return normal;
        // Past 75% the slash eases (smoothstep) on towards the bottom limit.
        float t = clamp01((slashProgress - 0.75f) / 0.25f);
        float eased = t * t * (3f - 2f * t);
        return normal + (bottomLimit - reachPoint) * eased;
    }

    public float getSwipeEndY() {
        return yAtX(getSwipeEndX());
    }

    public void adjustSlope(float deltaY) {
        // Each unit of drag changes the slope by 0.0023, clamped to [-0.49, 0.12]. For example, a
        // drag of -100 from -0.12 gives -0.35.
        float next = baseSlope + deltaY * 0.0023f;
        slope = Math.max(-0.49f, Math.min(0.12f, next));
    }

    public int registerSwipe(float progress) {
        // The slash only advances after tryStartRound has set finished. Each call adds 49% of the
        // non-negative progress, capped at 1.
        if (!finished) return 0;
        float previous = getSwipeEndX();
        slashProgress = Math.min(1f, slashProgress + Math.max(0f, progress) * 0.49f);
        float current = getSwipeEndX();
        // A target is judged only on the call where the end X crosses it; a miss is not retried,
        // and a call reports at most one hit (the later one), while hitFlags records both.
        int result = 0;
        if (previous < TARGET_X1 && current >= TARGET_X1) {
            hitFirst = Math.abs(yAtX(TARGET_X1) - TARGET_Y1) <= tolerance1;
            if (hitFirst) {
                hitFlags |= 1;
                result = 1;
            }
        }
        if (previous < TARGET_X2 && current >= TARGET_X2) {
            hitSecond = Math.abs(yAtX(TARGET_X2) - TARGET_Y2) <= tolerance2;
            if (hitSecond) {
                hitFlags |= 2;
                return 2;
            }
        }
        return result;
    }

    public boolean isSecondPhase() {
        return phase == 2;
    }

    public boolean isOnTarget1() {
        // With the default origin and slope -0.12, yAtX(1917) is 425.84. That is 14.84 from 411,
        // so level 0's tolerance of 13.5 is just missed.
        return Math.abs(yAtX(getTargetX1()) - getTargetY1()) <= getTolerance1();
    }

    public boolean isOnTarget2() {
        return Math.abs(yAtX(getTargetX2()) - getTargetY2()) <= getTolerance2();
    }

    public boolean tryStartRound() {
        // Needs phase 2 and swipeProgress of at least 0.36, and succeeds once until clearRound
        // clears finished.
        if (finished || phase != 2 || swipeProgress < 0.36f) return false;
        finished = true;
        slashProgress = 0f;
        hitFlags = 0;
        hitFirst = false;
        hitSecond = false;
        return true;
    }

    public void animateTolerance(float delta) {
        // Each call closes part of the gap to the level's value, 2.6 per unit of delta and at most
        // the whole gap. For example, delta 0.1 closes 26%, and a gap under 0.02 snaps to the
        // exact value.
        float amount = Math.min(1f, Math.max(0f, delta) * 2.6f);
        tolerance1 += (LEVEL_SCALE_A[level] - tolerance1) * amount;
        tolerance2 += (LEVEL_SCALE_B[level] - tolerance2) * amount;
        if (Math.abs(tolerance1 - LEVEL_SCALE_A[level]) < 0.02f) tolerance1 = LEVEL_SCALE_A[level];
        if (Math.abs(tolerance2 - LEVEL_SCALE_B[level]) < 0.02f) tolerance2 = LEVEL_SCALE_B[level];
    }

    public void resetTolerances() {
        tolerance1 = LEVEL_SCALE_A[level];
        tolerance2 = LEVEL_SCALE_B[level];
    }

    public void clearRound() {
        swipeProgress = 0f;
        slashProgress = 0f;
        hitFlags = 0;
        finished = false;
        hitFirst = false;
        hitSecond = false;
    }

    public boolean isBothHit() {
        return hitFirst && hitSecond;
    }
}
