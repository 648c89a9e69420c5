/*
 * Paints a black space backdrop with a fixed star field and, while the frame is active, periodic
 * shooting stars. A static initializer fills parallel per-star arrays once from a seeded linear
 * congruential sequence, so drawStarField places the same stars on every frame at fractions of the
 * current width and height. drawShootingStars maps elapsed time onto four staggered cycles. For
 * each cycle that is currently showing, drawShootingStar rebuilds the path from a seed of streak
 * index and cycle number, and drawStreakTrail adds the tail. All drawing goes through the
 * inherited fillPaint, which resetPaint returns to a plain white fill at the end.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class SpaceStage extends BaseStage {

    public static final String NAME = "space";

    /**
     * Each of the five parallel arrays below holds one entry per star, and index i in every array
     * describes the same star.
     */
    private static final int STAR_COUNT = 110;
    private static final int ARC_COUNT = 4;
    private static final int TRAIL_SEGMENTS = 8;

    private static final float[] starXFactors = new float[STAR_COUNT];
    private static final float[] starYFactors = new float[STAR_COUNT];
    private static final float[] starSizes = new float[STAR_COUNT];
    private static final int[] starAlphas = new int[STAR_COUNT];
    private static final boolean[] sparkleFlags = new boolean[STAR_COUNT];

    /**
     * These arrays are indexed by streak, 0 to ARC_COUNT - 1. streakLengths is how many seconds a
     * streak stays visible, streakPeriods is how often it repeats, and streakOffsets shifts its
     * cycle so the four streaks rarely coincide. For example, streak 0 shows for 1.1 s out of
     * every 7.4 s.
     */
    private static final float[] streakLengths = { 1.1f, 1.3f, 1.18f, 1.42f };
    private static final float[] streakPeriods = { 7.4f, 10.1f, 13.7f, 17.3f };
    private static final float[] streakOffsets = { 0.3f, 3.8f, 6.6f, 11.1f };

    // Star positions, sizes and alphas come from a fixed seed so the field is the same every frame.
    static {
        long seed = 1369945033L;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star takes four draws in a fixed order, so reordering them or changing the seed
            // would move every star.
            seed = nextSeed(seed);
            float xUnit = seedToUnitFloat(seed);
            seed = nextSeed(seed);
            float yUnit = seedToUnitFloat(seed);
            seed = nextSeed(seed);
            float sizeUnit = seedToUnitFloat(seed);
            seed = nextSeed(seed);
            float alphaUnit = seedToUnitFloat(seed);

            // Maps a unit value into 0.018..0.982 of the dimension, which keeps stars just off the
            // edges.
            starXFactors[i] = 0.018f + xUnit * 0.964f;
            starYFactors[i] = 0.018f + yUnit * 0.964f;
            // Sizes fall into three bands: a unit value of 0.5 gives 0.925, 0.8 gives 1.39 and
            // 0.97 gives about 1.96, so most stars are small and about 7% are large.
            if (sizeUnit < 0.68f) {
                starSizes[i] = 0.55f + sizeUnit * 0.75f;
            } else if (sizeUnit < 0.93f) {
                starSizes[i] = 1.15f + (sizeUnit - 0.68f) * 2.0f;
            } else {
                starSizes[i] = 1.75f + (sizeUnit - 0.93f) * 5.2f;
            }
            // Alpha spans 95 to 255, so a unit value of 0.5 gives 95 + 80 = 175.
            starAlphas[i] = 95 + Math.round(alphaUnit * 160.0f);
            // Only stars in the top size band get a sparkle cross, because sizeUnit above 0.94
            // means a size above about 1.80.
            sparkleFlags[i] = sizeUnit > 0.94f;
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        // Nothing is drawn, not even the black fill, when the canvas or frame is missing or the
        // frame has zero size.
        if (canvas == null || frame == null) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }

        canvas.drawColor(Color.BLACK);
        drawStarField(canvas, frame, width, height);
        // The star field is drawn even when the frame is inactive; only the moving streaks depend
        // on isActive.
        if (frame.isActive()) {
            drawShootingStars(canvas, frame, width, height, elapsedSeconds(frame));
        }
        // The helpers leave fillPaint with stroke widths and colours changed, so this restores it
        // for whatever draws with it next.
        resetPaint();
    }

    private void drawStarField(Canvas canvas, StageFrame frame, float width, float height) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < STAR_COUNT; i++) {
            float x = width * starXFactors[i];
            float y = height * starYFactors[i];
            float size = scaled(frame, starSizes[i]);
            int alpha = starAlphas[i];
            int base = 0xffffff;
            // Stars at indices 1, 5 and 9 of every block of 13 get one of three tinted bases
            // instead of plain white.
            switch (i % 13) {
                case 1:
                    base = 0xddebff;
                    break;
                case 5:
                    base = 0xfff2d5;
                    break;
                case 9:
                    base = 0xccdfff;
                    break;
                default:
                    break;
            }
            // The alpha goes into the top byte of an ARGB int; 255 << 24 sets the sign bit, which
            // still encodes a fully opaque colour.
            fillPaint.setColor(base | (alpha << 24));
            canvas.drawCircle(x, y, size, fillPaint);

            if (sparkleFlags[i]) {
                drawSparkle(canvas, frame, x, y, size, alpha);
            }
        }
    }

    private void drawSparkle(Canvas canvas, StageFrame frame, float centerX, float centerY, float size, int alpha) {
        // The vertical arm is 3.3 times the star radius but never shorter than scaled(frame,
        // 3.8f), and the horizontal arm is 48% of it.
        float length = Math.max(size * 3.3f, scaled(frame, 3.8f));
        float crossLength = length * 0.48f;
        // Sparkle opacity is about a third of the star's opacity, capped at 95, so a star alpha of
        // 255 gives 87.
        int sparkleAlpha = Math.min(95, Math.round(alpha * 0.34f));
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(Math.max(scaled(frame, 0.42f), size * 0.28f));
        fillPaint.setColor(sparkleAlpha << 24 | 0xffffff);
        canvas.drawLine(centerX, centerY - length, centerX, centerY + length, fillPaint);
        canvas.drawLine(centerX - crossLength, centerY, centerX + crossLength, centerY, fillPaint);
        // drawStarField sets FILL only once before its loop, so switching back here keeps the
        // following star circles filled rather than outlined.
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private void drawShootingStars(Canvas canvas, StageFrame frame, float width, float height, float timeSeconds) {
        for (int streakIndex = 0; streakIndex < ARC_COUNT; streakIndex++) {
            float period = streakPeriods[streakIndex];
            float duration = streakLengths[streakIndex];
            // Trace for streak 0 at 7.5 s: shifted is 7.8, group is 1, inPeriod is 0.4 and
            // progress is 0.4 / 1.1 ≈ 0.36.
            float shifted = timeSeconds + streakOffsets[streakIndex];
            // A negative elapsed time that is not covered by the offset shows nothing.
            if (shifted < 0.0f) {
                continue;
            }
            int group = (int) Math.floor(shifted / period);
            float inPeriod = shifted - group * period;
            // Past the first duration seconds of its period, the streak is hidden until the next
            // cycle.
            if (inPeriod < 0.0f || inPeriod > duration) {
                continue;
            }
            float progress = clamp01(inPeriod / duration);
            drawShootingStar(canvas, frame, width, height, streakIndex, group, progress);
        }
    }

    private void drawShootingStar(Canvas canvas, StageFrame frame, float width, float height, int streakIndex, int group, float progress) {
        // Seeding from the streak index and cycle number gives each appearance its own start,
        // direction and distances. These values stay identical on every frame within that cycle,
        // so the head follows one steady line.
        long seed = mixSeed(streakIndex, group);
        seed = nextSeed(seed);
        float startUnitX = seedToUnitFloat(seed);
        seed = nextSeed(seed);
        float startUnitY = seedToUnitFloat(seed);
        // The start falls within 6%–94% of the width and the upper 5%–55% of the height.
        float startX = width * (0.06f + startUnitX * 0.88f);
        float startY = height * (0.05f + startUnitY * 0.50f);

        seed = nextSeed(seed);
        float directionUnit = seedToUnitFloat(seed);
        float baseDx;
        float baseDy;
        // The four direction templates are chosen with 38%, 32%, 16% and 14% chance; every one has
        // a positive dy, so streaks always head downward, either left or right.
        if (directionUnit < 0.38f) {
            baseDx = 0.90f;
            baseDy = 0.44f;
        } else if (directionUnit < 0.70f) {
            baseDx = -0.88f;
            baseDy = 0.48f;
        } else if (directionUnit < 0.86f) {
            baseDx = 0.97f;
            baseDy = 0.24f;
        } else {
            baseDx = -0.96f;
            baseDy = 0.27f;
        }
        seed = nextSeed(seed);
        // The dy is jittered by up to ±0.09 before normalising, so afterwards the direction is a
        // unit vector and distance is measured directly in pixels.
        baseDy += (seedToUnitFloat(seed) - 0.5f) * 0.18f;
        float length = (float) Math.sqrt(baseDx * baseDx + baseDy * baseDy);
        if (length <= 0.0001f) {
            return;
        }
        baseDx /= length;
        baseDy /= length;

        seed = nextSeed(seed);
        // Total travel is 30%–54% of the smaller side, and the smoothstep easing makes the head
        // start and stop gently.
        float distance = Math.min(width, height) * (0.30f + seedToUnitFloat(seed) * 0.24f);
        float eased = smoothstep(progress);
        float x = startX + baseDx * distance * eased;
        float y = startY + baseDy * distance * eased;
        // The head fades in over the first 12% of progress and out over the last 22%, so progress
        // 0.36 gives full alpha and 0.9 gives 0.1 / 0.22 ≈ 0.45.
        float alpha = Math.min(clamp01(progress / 0.12f), clamp01((1.0f - progress) / 0.22f));
        if (alpha <= 0.01f) {
            return;
        }

        seed = nextSeed(seed);
        // The tail spans 8.5%–16% of the smaller side behind the head.
        float trailLength = Math.min(width, height) * (0.085f + seedToUnitFloat(seed) * 0.075f);
        drawStreakTrail(canvas, frame, x, y, baseDx, baseDy, trailLength, alpha);
        // The head is drawn after the trail so it covers the tail's first segment: a white core,
        // then a larger halo at 18% of the head alpha.
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(toAlpha(alpha) << 24 | 0xffffff);
        canvas.drawCircle(x, y, scaled(frame, 1.55f), fillPaint);
        fillPaint.setColor(toAlpha(alpha * 0.18f) << 24 | 0xb9dfff);
        canvas.drawCircle(x, y, scaled(frame, 3.0f), fillPaint);
    }

    private void drawStreakTrail(Canvas canvas, StageFrame frame, float x, float y, float dirX, float dirY, float length, float alpha) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        float previousX = x;
        float previousY = y;
        for (int i = 0; i < TRAIL_SEGMENTS; i++) {
            // Segment i runs from where the previous segment ended back to (i + 1) / 8 of the tail
            // length, so the pieces join into one continuous line.
            float start = i / (float) TRAIL_SEGMENTS;
            float end = (i + 1.0f) / (float) TRAIL_SEGMENTS;
            float pointX = x - dirX * length * end;
            float pointY = y - dirY * length * end;
            // Opacity falls off quadratically along the tail: segment 0 gets 0.84 of the head
            // alpha and segment 4 gets 0.25 × 0.84 = 0.21.
            float segmentAlpha = alpha * ((1.0f - start) * (1.0f - start)) * 0.84f;
            // Before scaling, the width tapers from 1.65 at the head to 0.6875 at the last
            // segment.
            fillPaint.setStrokeWidth(scaled(frame, Math.max(0.42f, 1.65f - start * 1.10f)));
            fillPaint.setColor(toAlpha(segmentAlpha) << 24 | 0xd5e9ff);
            canvas.drawLine(previousX, previousY, pointX, pointY, fillPaint);
            previousX = pointX;
            previousY = pointY;
        }
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private static float smoothstep(float value) {
        float clamped = clamp01(value);
        // Computes 3t² − 2t³ on the clamped input, so 0.25 becomes 0.156 and 0.5 stays 0.5.
        return clamped * clamped * (3.0f - 2.0f * clamped);
    }

    private static int toAlpha(float value) {
        // Clamps to 0..1 first, so any input maps to a valid alpha byte, for example 0.5 to 128.
        return Math.max(0, Math.min(255, Math.round(clamp01(value) * 255.0f)));
    }

    private static float clamp01(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    private void resetPaint() {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setAlpha(255);
        fillPaint.setColor(Color.WHITE);
    }

    private static long mixSeed(int streakIndex, int group) {
        // Combines the streak index and cycle number with XOR of long products, so different
        // streaks and cycles start from different seeds.
        return (0x6a09e667L ^ (streakIndex * 2654435769L)) ^ (group * 2246822507L);
    }

    // Linear congruential step for deterministic pseudo-random values.
    private static long nextSeed(long seed) {
        // The multiplication wraps on overflow as Java long arithmetic defines, so the sequence
        // stays deterministic.
        return seed * 1664525L + 1013904223L;
    }

    private static float seedToUnitFloat(long seed) {
        // Takes the 24 bits above the lowest 8 and divides them by 2^24 − 1, giving a float from 0
        // to 1 inclusive.
        return ((seed >>> 8) & 0xffffffL) / 16777215.0f;
    }
}
