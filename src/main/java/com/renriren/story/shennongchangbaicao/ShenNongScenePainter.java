/*
 * Static drawing routines paint a storybook scene onto an Android Canvas: a sky that can follow a
 * day cycle, hills and ground, trees and bushes, herbs that grow in stages, seed baskets, rain,
 * villagers, the bearded hero and a pavilion. Every routine draws with one caller-supplied Paint.
 * The fill and stroke helpers reset that Paint before each shape, so no colour, style or shader
 * carries over from one shape to the next. Most routines wrap their work in canvas save, translate
 * and scale calls and end with restore, so each shape is written in local units around its own
 * origin. Motion comes from sine waves of animationTime, and stage changes come from 0..1 progress
 * values shaped by ShenNongStoryEngine.smoothStep and clamp01.
 */
package com.renriren.story.shennongchangbaicao;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Holds only static members. The private constructor below means the class is never instantiated.
 */
public final class ShenNongScenePainter {
    /**
     * Full turn in radians as a float. drawBlossom uses it to space five petals 72 degrees apart.
     */
    static final float TWO_PI = (float) (Math.PI * 2.0);

    /**
     * Eleven ascending positions, paired index by index with the eleven entries of SKY_TOP_COLORS
     * and SKY_BOTTOM_COLORS. sampleGradient reads colours[i] and colours[i + 1] for the segment
     * between stop i and stop i + 1, so the three arrays must keep equal lengths and the stops
     * must stay in ascending order.
     */
    private static final float[] GRADIENT_STOPS = {
            0.00f, 0.12f, 0.24f, 0.35f, 0.43f, 0.54f, 0.64f, 0.76f, 0.87f, 0.96f, 1.00f
    };

    /**
     * The first entry and the last two entries are equal, so the colour at progress 0 is the same
     * as at progress 1 and stays fixed from 0.96 onward. The value also matches baseColor's
     * default result.
     */
    private static final int[] SKY_TOP_COLORS = {
            -5382677, -4990753, -8085582, -7889742, -5784632,
            -2847845, -13481085, -14337689, -6779729, -5382677, -5382677
    };
    /**
     * Like the top table, it starts and ends on the same value, and that value is accentColor's
     * default result.
     */
    private static final int[] SKY_BOTTOM_COLORS = {
            -6482, -1056590, -4207664, -3746350, -1517638,
            -18564, -9010775, -11113320, -13912, -6482, -6482
    };

    /**
     * Five entries, one per style 0..4 (Math.abs(variant % 5)). seedColor and the seed drawn by
     * drawHerbPlant take their colour from this table.
     */
    private static final int[] LEAF_COLORS = {
            -1652634, -3559581, -3097745, -1524110, -6654367
    };
    /**
     * Stem stroke colour per style. drawSproutTrayAnimated indexes it directly with bit numbers
     * 0..4.
     */
    private static final int[] STEM_COLORS = {
            -10185138, -9527467, -9003957, -9857193, -12153513
    };
    /**
     * Leaf fill colour per style. A darkened copy of the same entry draws each leaf's midrib.
     */
    private static final int[] FILL_COLORS = {
            -8078502, -6568341, -5651613, -9127545, -10572427
    };
    /**
     * Colour of the flower or pod at the tip of a sprig, per style.
     */
    private static final int[] HERB_COLORS = {
            -796517, -2184603, -1721768, -866194, -8406668
    };

    /**
     * Blocks instantiation.
     */
    private ShenNongScenePainter() {
    }

    /**
     * Delegates to the engine so that every easing in this class uses the same curve.
     */
    private static float smoothStep(float value) {
        return ShenNongStoryEngine.smoothStep(value);
    }

    /**
     * Maps value linearly so that start gives 0 and end gives 1, then eases the result with
     * smoothStep. For example, start 0.56, end 0.65 and value 0.605 give a ratio of 0.5 before
     * easing. start and end must differ, because equal bounds divide by zero and yield infinity or
     * NaN.
     */
    private static float progressBetween(float start, float end, float value) {
        return ShenNongStoryEngine.smoothStep((value - start) / (end - start));
    }

    /**
     * Progress 0 returns from and progress 1 returns to. Values outside 0..1 extrapolate, because
     * nothing clamps them here.
     */
    static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    /**
     * Float form of Math.sin taking radians. Callers feed it animationTime times a rate plus a
     * per-item offset, so items sway out of step.
     */
    static float sine(float value) {
        return (float) Math.sin(value);
    }

    /**
     * Scales the colour's existing alpha instead of replacing it. An alpha of 255 with factor 0.5
     * gives 127, and a colour whose alpha is already 0 stays invisible. The unsigned shift keeps
     * the sign bit from spreading into the alpha value.
     */
    private static int withAlpha(int color, float alpha) {
        int a = (int) (((color >>> 24) & 0xff) * ShenNongStoryEngine.clamp01(alpha));
        return (color & 0x00ffffff) | (a << 24);
    }

    /**
     * Mixes each of the four channels linearly with t clamped to 0..1, then truncates with an int
     * cast. For example, a red of 200 blended with 100 at t = 0.25 gives 200 × 0.75 + 100 × 0.25 =
     * 175. Each channel stays within 0..255, so the shifted channels never overlap when they are
     * OR-ed back together.
     */
    static int blendColors(int a, int b, float t) {
        float k = ShenNongStoryEngine.clamp01(t);
        float inverse = 1f - k;
        int r = (int) (((a >> 16) & 0xff) * inverse + ((b >> 16) & 0xff) * k);
        int g = (int) (((a >> 8) & 0xff) * inverse + ((b >> 8) & 0xff) * k);
        int c = (int) ((a & 0xff) * inverse + (b & 0xff) * k);
        int al = (int) (((a >>> 24) & 0xff) * inverse + ((b >>> 24) & 0xff) * k);
        return (al << 24) | (r << 16) | (g << 8) | c;
    }

    /**
     * reset clears any shader, stroke width, text alignment or typeface left by an earlier call.
     * That is why one Paint can be shared by every helper without state leaking between shapes.
     */
    static void setFillPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * Starts from the full reset in setFillPaint, then switches to stroke. Round caps and joins
     * make line ends and path corners rounded rather than square.
     */
    static void applyStroke(Paint paint, int color, float width) {
        setFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Takes flat x, y pairs, moves to the first pair, draws lines through the rest and closes the
     * path back to the start. The array needs an even length of at least two: an odd length such
     * as 3 reads points[3] and throws ArrayIndexOutOfBoundsException.
     */
    static Path createPolygon(float... points) {
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.close();
        return path;
    }

    /**
     * Builds a new Path on every call, so nothing is cached between frames.
     */
    static void fillPolygon(Canvas canvas, Paint paint, int color, float... points) {
        setFillPaint(paint, color);
        canvas.drawPath(createPolygon(points), paint);
    }

    static void fillCircle(Canvas canvas, Paint paint, float x, float y, float radius, int color) {
        setFillPaint(paint, color);
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Takes a centre and two radii and turns them into the bounding box that Canvas.drawOval
     * expects.
     */
    static void fillOval(Canvas canvas, Paint paint, float x, float y, float rx, float ry, int color) {
        setFillPaint(paint, color);
        canvas.drawOval(x - rx, y - ry, x + rx, y + ry, paint);
    }

    static void fillRoundRect(
            Canvas canvas,
            Paint paint,
            float left,
            float top,
            float right,
            float bottom,
            float radius,
            int color
    ) {
        setFillPaint(paint, color);
        // Uses the same corner radius on both axes. Passing 0 gives square corners, as the ground
        // strip in drawSkyGradient does.
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    static void drawStrokeLine(
            Canvas canvas,
            Paint paint,
            float x1,
            float y1,
            float x2,
            float y2,
            int color,
            float width
    ) {
        applyStroke(paint, color, width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Because of Align.CENTER, x is the horizontal centre of the text, and y is the baseline, not
     * the top. The typeface is created again on every call.
     */
    static void drawCenteredText(
            Canvas canvas,
            Paint paint,
            String text,
            float x,
            float y,
            float size,
            int color
    ) {
        setFillPaint(paint, color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * timeOfDay values 1 and 3 share one accent colour, and every other value, including
     * out-of-range ones, falls back to the other.
     */
    private static int accentColor(int timeOfDay) {
        return timeOfDay == 1 || timeOfDay == 3 ? -3086152 : -6482;
    }

    /**
     * Uses the same split as accentColor: 1 and 3 select one colour and any other value selects
     * the default.
     */
    private static int baseColor(int timeOfDay) {
        return timeOfDay == 1 || timeOfDay == 3 ? -5643578 : -5382677;
    }

    /**
     * Clamps progress, walks the stops until it finds the first segment whose end is at or above
     * it, then blends that segment's two colours by the eased local position. For example,
     * progress 0.30 lands in segment 0.24..0.35 (i = 2) with a local ratio of 0.06 / 0.11 ≈ 0.545
     * before easing. The final return covers a progress that no stop reached.
     */
    private static int sampleGradient(int[] colors, float progress) {
        float clamped = ShenNongStoryEngine.clamp01(progress);
        for (int i = 0; i < GRADIENT_STOPS.length - 1; i++) {
            float end = GRADIENT_STOPS[i + 1];
            if (clamped <= end) {
                return blendColors(
                        colors[i],
                        colors[i + 1],
                        progressBetween(GRADIENT_STOPS[i], end, clamped)
                );
            }
        }
        return colors[colors.length - 1];
    }

    /**
     * Blends two fixed starting colours toward the time-of-day base and accent by phaseProgress.
     * It then draws the sky without the day cycle, with a fixed sun and drifting white clouds. The
     * blended base colour becomes the top of the gradient and the blended accent becomes the
     * bottom.
     */
    static void drawSkyPanel(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float animationTime,
            int timeOfDay,
            float phaseProgress
    ) {
        int baseline = baseColor(timeOfDay);
        int goldenSpot = accentColor(timeOfDay);
        drawPlainSky(
                canvas,
                paint,
                width,
                height,
                animationTime,
                blendColors(-5248527, baseline, phaseProgress),
                blendColors(-5958, goldenSpot, phaseProgress)
        );
    }

    /**
     * Passes -1 as the fixed progress, so the blended time-of-day colours are painted as they are.
     */
    static void drawSkyTransition(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float animationTime,
            int fromTimeOfDay,
            int toTimeOfDay,
            float transitionProgress
    ) {
        drawSkyBlend(
                canvas,
                paint,
                width,
                height,
                animationTime,
                fromTimeOfDay,
                toTimeOfDay,
                transitionProgress,
                -1f
        );
    }

    /**
     * Eases transitionProgress, then blends the base and accent colours of both times of day by
     * the same amount. When fixedGradientProgress is zero or more, drawSkyGradient discards these
     * blended colours and samples the day-cycle tables instead.
     */
    static void drawSkyBlend(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float animationTime,
            int fromTimeOfDay,
            int toTimeOfDay,
            float transitionProgress,
            float fixedGradientProgress
    ) {
        float t = ShenNongStoryEngine.smoothStep(transitionProgress);
        int baseline = blendColors(baseColor(fromTimeOfDay), baseColor(toTimeOfDay), t);
        int goldenSpot = blendColors(accentColor(fromTimeOfDay), accentColor(toTimeOfDay), t);
        drawSkyGradient(
                canvas,
                paint,
                width,
                height,
                animationTime,
                baseline,
                goldenSpot,
                fixedGradientProgress
        );
    }

    /**
     * A negative fixed progress selects the branch that keeps the given colours, paints a fixed
     * sun and draws plain cloud puffs.
     */
    private static void drawPlainSky(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float animationTime,
            int topColor,
            int bottomColor
    ) {
        drawSkyGradient(canvas, paint, width, height, animationTime, topColor, bottomColor, -1f);
    }

    // A negative fixedGradientProgress keeps the given colours; otherwise the day cycle
    // picks the sky colours, sun, moon, stars and clouds.
    private static void drawSkyGradient(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float animationTime,
            int topColor,
            int bottomColor,
            float fixedGradientProgress
    ) {
        // Zero counts as progress mode, so progress 0 already uses the tables, which give the
        // start-of-cycle colours.
        boolean progressMode = fixedGradientProgress >= 0f;
        float progress = progressMode ? ShenNongStoryEngine.clamp01(fixedGradientProgress) : 0f;
        if (progressMode) {
            // Both parameters are overwritten, so in this mode the caller's colours have no
            // effect.
            topColor = sampleGradient(SKY_TOP_COLORS, progress);
            bottomColor = sampleGradient(SKY_BOTTOM_COLORS, progress);
        }

        // The colour set here is covered by the shader. A vertical gradient runs from y 0 to
        // height, and CLAMP repeats the end colours beyond that range.
        setFillPaint(paint, topColor);
        paint.setShader(new LinearGradient(
                0, 0, 0, height, topColor, bottomColor, Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, paint);
        // Clears the shader so the next shapes do not paint with the gradient.
        paint.setShader(null);

        if (progressMode) {
            // The night factor is the product of two ramps. The first reaches its full ratio
            // between 0.56 and 0.65, the second between 0.79 and 0.90, and it is inverted, so
            // night rises and then falls again. Stars, the moon, night-tinted clouds and part of
            // the fog tint all depend on it.
            float nightAmount = progressBetween(0.56f, 0.65f, progress)
                    * (1f - progressBetween(0.79f, 0.90f, progress));
            // Positions for the 24 stars come from fixed modular arithmetic, so they stay in the
            // same place every frame. For example, star 0 sits at x = 31/239 of the width and y ≈
            // 0.134 of the height. y always falls between 7.5% and about 46% of the height.
            // Twinkle swings from 0.58 to 1.0, and stars 0, 5, 10, 15 and 20 are drawn larger.
            for (int i = 0; i < 24; i++) {
                float x = ((i * 67 + 31) % 239) * width / 239f;
                float y = height * (((i * 53 + 17) % 113) / 113f * 0.39f + 0.075f);
                float twinkle = sine(animationTime * 1.7f + i * 2.3f) * 0.21f + 0.79f;
                fillCircle(canvas, paint, x, y, i % 5 == 0 ? 2.3f : 1.15f, withAlpha(-462372, twinkle * nightAmount));
            }

            // Three sun phases: a morning sun that fades between ratio points 0.12 and 0.26, a
            // midday bump rising over 0.40..0.48 and falling over 0.57..0.63, and an evening rise
            // over 0.80..0.97. The sun's strength is the largest of the three.
            float dayAmount = 1f - progressBetween(0.12f, 0.26f, progress);
            float noonAmount = progressBetween(0.40f, 0.48f, progress)
                    * (1f - progressBetween(0.57f, 0.63f, progress));
            float sunsetAmount = progressBetween(0.80f, 0.97f, progress);
            float sunAmount = Math.max(dayAmount, Math.max(noonAmount, sunsetAmount));
            if (sunAmount > 0.01f) {
                float sunX;
                float sunY;
                // Whichever phase is strongest places the sun, and ties go to morning first, then
                // midday. The morning sun is at 81% of the width and an absolute y of 122 px that
                // does not scale with height.
                if (dayAmount >= noonAmount && dayAmount >= sunsetAmount) {
                    sunX = width * 0.81f;
                    sunY = 122f;
                } else if (noonAmount >= sunsetAmount) {
                    // During midday the sun drifts from 79% to 88% of the width and sinks from 26%
                    // to 44% of the height, each motion on its own window.
                    float movement = progressBetween(0.44f, 0.56f, progress);
                    sunX = (movement * 0.09f + 0.79f) * width;
                    sunY = (progressBetween(0.44f, 0.58f, progress) * 0.18f + 0.26f) * height;
                } else {
                    // In the evening the sun moves from the lower left (18% of width, 45% of
                    // height) toward the morning position (81% of width, y 122). The end of the
                    // cycle therefore hands over to where the next cycle's morning sun sits.
                    float movement = progressBetween(0.82f, 1.00f, progress);
                    sunX = lerp(width * 0.18f, width * 0.81f, movement);
                    sunY = lerp(height * 0.45f, 122f, movement);
                }
                // A larger outer disc under a smaller inner one, both faded by the same sun
                // strength.
                fillCircle(canvas, paint, sunX, sunY, 37f, withAlpha(1426060989, sunAmount));
                fillCircle(canvas, paint, sunX, sunY, 26f, withAlpha(-72547, sunAmount));
            }

            if (nightAmount > 0.01f) {
                // The moon travels from 28% to 55% of the width while the window 0.61..0.83 runs.
                // y follows a sine arch, rising up to 5% of the height above its 17% baseline
                // halfway through.
                float moonX = width * (progressBetween(0.61f, 0.83f, progress) * 0.27f + 0.28f);
                float moonY = height * (0.17f - sine(progressBetween(0.61f, 0.83f, progress) * 3.1415925f) * 0.05f);
                fillCircle(canvas, paint, moonX, moonY, 24f, withAlpha(-1184526, nightAmount));
                // Overdraws an offset disc in the current top-of-sky colour to cut the full disc
                // into a crescent. It matches only the top colour of the gradient, not the blended
                // colour at that height.
                fillCircle(canvas, paint, moonX + 9f, moonY - 6f, 21f, withAlpha(sampleGradient(SKY_TOP_COLORS, progress), nightAmount));
                fillCircle(canvas, paint, moonX - 12f, moonY - 7f, 3f, withAlpha(-1848387866, nightAmount));
            }

            // Fog rises over 0.13..0.23 and clears over 0.35..0.44.
            float fogAmount = progressBetween(0.13f, 0.23f, progress)
                    * (1f - progressBetween(0.35f, 0.44f, progress));
            // Fog sets the cloud tint when present. Otherwise night tints the clouds at 47%
            // strength.
            float foggedPuffAmount = fogAmount > 0.001f ? fogAmount : nightAmount * 0.47f;
            int cloudTint = blendColors(-1, -9073244, foggedPuffAmount);
            // Each cloud drifts right at 5.4 or 7.2 px per time unit, depending on whether i is
            // even or odd. Its position wraps modulo width + 300 and is shifted by -120, so clouds
            // enter from beyond the left edge and leave beyond the right. The rows sit at y 137,
            // 193 and 249 px, and the scale alternates between 0.72 and 0.91.
            for (int i = 0; i < 5; i++) {
                float x = (i * 187 + ((i % 2) + 3) * animationTime * 1.8f)
                        % (width + 300f) - 120f;
                float y = 137f + (i % 3) * 56f;
                float scale = 0.72f + (i % 2) * 0.19f;
                // Plain puffs appear only when both fog and night are practically zero. Otherwise
                // every cloud becomes a tinted cluster at full opacity.
                if (fogAmount < 0.001f && nightAmount < 0.001f) {
                    drawCloudPuff(canvas, paint, x, y, scale);
                } else {
                    drawCloudCluster(canvas, paint, x, y, scale, cloudTint, 1f);
                }
            }

            // Three fog banks at 19%, 52% and 85% of the width sway ±13 px and fade in at up to
            // 77% of the fog amount.
            if (fogAmount > 0.01f) {
                for (int i = 0; i < 3; i++) {
                    float x = width * (0.19f + i * 0.33f) + sine(animationTime * 0.37f + i) * 13f;
                    float y = height * (0.18f + (i % 2) * 0.055f);
                    drawCloudCluster(canvas, paint, x, y, 1.25f, -9139811, fogAmount * 0.77f);
                }
            }
        } else {
            // Without the day cycle, the sun sits at the morning position with its undimmed
            // colours, and the clouds drift exactly as in the progress branch.
            fillCircle(canvas, paint, width * 0.81f, 122f, 37f, 1426060989);
            fillCircle(canvas, paint, width * 0.81f, 122f, 26f, -72547);
            for (int i = 0; i < 5; i++) {
                float x = (i * 187 + ((i % 2) + 3) * animationTime * 1.8f)
                        % (width + 300f) - 120f;
                float y = 137f + (i % 3) * 56f;
                float scale = 0.72f + (i % 2) * 0.19f;
                drawCloudPuff(canvas, paint, x, y, scale);
            }
        }

        // Six background hills at absolute x positions -30, 134, 298, 462, 626 and 790 px (80 + i
        // × 164 - 110). These positions do not scale with the width. Odd hills sit 24 px lower and
        // use the second colour.
        for (int i = 0; i < 6; i++) {
            float x = 80f + (i * 164 - 110);
            float y = height * 0.61f + (i % 2) * 24f;
            fillOval(canvas, paint, x, y + 4f, 184f, 103f, (i % 2 == 0) ? -7158365 : -6369616);
        }
        // A broad mound is drawn first, then a flat ground strip covers everything from 78% of the
        // height down to the bottom edge.
        fillOval(canvas, paint, width * 0.38f, height * 0.81f, width * 0.95f, height * 0.23f, -4794731);
        fillRoundRect(canvas, paint, 0, height * 0.78f, width, height, 0f, -6437251);

        // Blade x wraps modulo the width, and Math.max(1f, width) avoids a zero modulus. The y
        // spread uses an int modulus kept at 30 or more, so a short canvas cannot make it 0 and
        // throw ArithmeticException. Each blade tip sways ±2 px.
        for (int i = 0; i < 36; i++) {
            float x = (i * 73 + 17) % Math.max(1f, width);
            float y = height * 0.80f + 12f + ((i * 41) % Math.max(30, (int) (height * 0.20f - 20f)));
            drawStrokeLine(
                    canvas,
                    paint,
                    x,
                    y,
                    x - 2f + sine(animationTime * 1.4f + i) * 2f,
                    y - 6f,
                    -8540568,
                    1.6f
            );
        }

        // A veil darkens the lower 42% of the scene (from 58% of the height down) during night, on
        // windows a little different from the star fade.
        if (progressMode) {
            float nightVeil = progressBetween(0.58f, 0.69f, progress)
                    * (1f - progressBetween(0.79f, 0.93f, progress));
            if (nightVeil > 0.001f) {
                setFillPaint(paint, withAlpha(-1894307244, nightVeil));
                canvas.drawRect(0, height * 0.58f, width, height, paint);
            }
        }
    }

    static void drawMountainRidge(Canvas canvas, Paint paint, float width, float height, float offset, int peakMask) {
        fillOval(canvas, paint, width * 0.56f, height * 0.815f, width * 0.39f, 87f, -4814235);
        fillOval(canvas, paint, width * 0.56f, height * 0.804f, width * 0.36f, 70f, -3563399);
        for (int i = 0; i < 3; i++) {
            float y = height * 0.775f + i * 26f;
            int color = (peakMask & (1 << i)) != 0 ? -6588580 : 1442840575;
            drawStrokeLine(
                    canvas,
                    paint,
                    width * 0.25f,
                    y,
                    width * 0.89f,
                    y + 5f,
                    color,
                    (peakMask & (1 << i)) != 0 ? 8f : 3f
            );
        }
    }

    /**
     * Three bushes of different sizes stand at 9%, 58% and 91% of the width, with animationTime as
     * their sway seed. Six blossoms are spread from 12% to 87% of the width, alternating 14 px
     * lower.
     */
    static void drawHillRange(Canvas canvas, Paint paint, float width, float height, float animationTime) {
        float y = height * 0.765f;
        drawBush(canvas, paint, width * 0.09f, y, 145f, animationTime);
        drawBush(canvas, paint, width * 0.58f, y, 186f, animationTime);
        drawBush(canvas, paint, width * 0.91f, height * 0.770f, 163f, animationTime);
        for (int i = 0; i < 6; i++) {
            float x = width * (0.12f + i * 0.15f);
            float petalY = height * 0.820f + (i % 2) * 14f;
            drawBlossom(canvas, paint, x, petalY, animationTime, i);
        }
    }

    /**
     * width sets every size: the trunk rises 0.65 × width above y and the canopy ovals sit about
     * 0.78 to 0.87 × width up. Adding x to each sine phase makes bushes at different positions
     * sway out of step.
     */
    static void drawBush(Canvas canvas, Paint paint, float x, float y, float width, float seed) {
        fillRoundRect(canvas, paint, x - 11f, y - width * 0.65f, x + 14f, y, 7f, -7507114);
        fillOval(canvas, paint, x + sine(seed * 0.75f + x) * 3f, y - width * 0.78f, width * 0.36f, width * 0.31f, -9392775);
        fillOval(canvas, paint, x - 16f + sine(seed * 0.70f + x) * 2f, y - width * 0.87f, width * 0.31f, width * 0.27f, -7354742);
        fillOval(canvas, paint, x + 18f + sine(seed * 0.80f + x) * 2f, y - width * 0.86f, width * 0.28f, width * 0.25f, -8339839);
        for (int i = 0; i < 4; i++) {
            fillCircle(canvas, paint, x - 26f + i * 15f, y - width * 0.86f + (i % 2) * 8f, 3f, -7266);
        }
    }

    /**
     * The stem tip sways ±2 px, and the petal ring follows the same sway so the flower stays on
     * its stem. Five petals sit 6 units from the centre, 72 degrees apart. Even variants use one
     * petal colour and odd variants the other, and the variant also shifts the sway phase.
     */
    static void drawBlossom(Canvas canvas, Paint paint, float x, float y, float animationTime, int variant) {
        float phase = animationTime * 1.2f + variant;
        drawStrokeLine(canvas, paint, x, y + 3f, x + sine(phase) * 2f, y - 16f, -10249642, 2.4f);
        float centerX = x + sine(phase) * 2f;
        for (int i = 0; i < 5; i++) {
            double angle = i * TWO_PI / 5f;
            fillCircle(canvas, paint, centerX + (float) Math.cos(angle) * 6f, y - 18f + (float) Math.sin(angle) * 6f, 4.2f,
                    variant % 2 == 0 ? -268560 : -5452);
        }
        fillCircle(canvas, paint, centerX, y - 18f, 3.3f, -866969);
    }

    /**
     * The right side adds π to the phase, so the two sides swing opposite each other. reach is
     * ±actionAmount, and raise only lifts while the sine is positive, by up to 7 × actionAmount.
     * With actionAmount 0, both segments hang straight down from shoulderY through (originX, -17)
     * to (originX, -2). left also flips the end oval 5 units outward.
     */
    private static void drawArm(
            Canvas canvas,
            Paint paint,
            float originX,
            float shoulderY,
            float sway,
            float actionAmount,
            boolean left
    ) {
        float phase = sway + (left ? 0f : (float) Math.PI);
        float reach = sine(phase) * actionAmount;
        float raise = Math.max(0f, sine(phase)) * actionAmount * 7f;
        float jointX = originX + 6f * reach;
        float jointY = -17f - 0.3f * raise;
        float wristX = originX + reach * 12.5f;
        float wristY = -2f - raise;
        drawStrokeLine(canvas, paint, originX, shoulderY, jointX, jointY, -9414318, 17.5f);
        fillCircle(canvas, paint, jointX, jointY, 8f, -8953766);
        drawStrokeLine(canvas, paint, jointX, jointY, wristX, wristY, -9019561, 15.5f);
        float endX = wristX + (left ? -5f : 5f);
        fillOval(canvas, paint, endX, wristY + 2.5f, 17.5f, 8.6f, -10137270);
        fillOval(canvas, paint, endX - 3f, wristY + 0.8f, 11.3f, 4.0f, -8296353);
        float lineY = wristY + 7.8f;
        drawStrokeLine(canvas, paint, endX - 12f, lineY, endX + 11f, lineY, -11056829, 2f);
    }

    /**
     * Draws a two-segment limb from point 1 through point 2 to point 3. Each segment is a wider
     * stroke in a darkened copy of the colour (23% blend), covered by a narrower stroke in the
     * colour itself raised 1 unit, so a shaded edge shows below. Round discs hide the joint seams,
     * and a short lighter stroke marks the end.
     */
    private static void drawStemPair(
            Canvas canvas,
            Paint paint,
            float x1,
            float y1,
            float x2,
            float y2,
            float x3,
            float y3,
            int color
    ) {
        int shadow = blendColors(color, -10925240, 0.23f);
        drawStrokeLine(canvas, paint, x1, y1, x2, y2, shadow, 25f);
        drawStrokeLine(canvas, paint, x1, y1 - 1f, x2, y2 - 1f, color, 21f);
        drawStrokeLine(canvas, paint, x2, y2, x3, y3, shadow, 21f);
        drawStrokeLine(canvas, paint, x2, y2 - 1f, x3, y3 - 1f, color, 17f);
        fillCircle(canvas, paint, x1, y1, 12.2f, color);
        fillCircle(canvas, paint, x2, y2, 10.8f, color);
        drawStrokeLine(canvas, paint, x3 - 5f, y3 - 4f, x3 + 5f, y3 - 1f, blendColors(color, 0xffffffff, 0.24f), 2f);
    }

    /**
     * Drawn in local units around the origin, then translated and scaled. save and restore keep
     * the transform from reaching later shapes.
     */
    static void drawCloudPuff(Canvas canvas, Paint paint, float x, float y, float scale) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, 0f, 9f, 66f, 18f, -537133061);
        fillCircle(canvas, paint, -32f, 0f, 23f, -369098753);
        fillCircle(canvas, paint, -2f, -11f, 32f, -167772161);
        fillCircle(canvas, paint, 31f, 0f, 23f, -251658241);
        canvas.restore();
    }

    /**
     * Uses the same geometry as drawCloudPuff, but each part's colour is mixed 35–55% toward tint
     * and its alpha is scaled by alphaScale. At or below 0.005 it returns before save, so nothing
     * is drawn and the canvas state is untouched.
     */
    private static void drawCloudCluster(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            float scale,
            int tint,
            float alphaScale
    ) {
        if (alphaScale <= 0.005f) {
            return;
        }
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, 0f, 9f, 66f, 18f, withAlpha(blendColors(-537133061, tint, 0.35f), alphaScale));
        fillCircle(canvas, paint, -32f, 0f, 23f, withAlpha(blendColors(-369098753, tint, 0.50f), alphaScale));
        fillCircle(canvas, paint, -2f, -11f, 32f, withAlpha(blendColors(-167772161, tint, 0.55f), alphaScale));
        fillCircle(canvas, paint, 31f, 0f, 23f, withAlpha(blendColors(-251658241, tint, 0.45f), alphaScale));
        canvas.restore();
    }

    /**
     * The tree is drawn with its base at the origin and rotated about a point 76 units above the
     * base by up to ±0.88 degrees. Math.abs(variant % 5) also handles negative variants: -7 % 5 is
     * -2, which gives style 2. Each style draws different foliage on the same 89-unit trunk.
     */
    static void drawLeafyTree(
            Canvas canvas,
            Paint paint,
            float x,
            float baseY,
            int variant,
            float animationTime
    ) {
        float sway = sine(animationTime * 0.92f + variant) * 2.2f;
        canvas.save();
        canvas.translate(x, baseY);
        canvas.rotate(sway * 0.4f, 0f, -76f);

        int style = Math.abs(variant % 5);
        int mainLeaf = new int[]{-9523591, -9066093, -7161751, -10439281, -8017811}[style];
        drawStrokeLine(canvas, paint, 0f, 0f, 0f, -89f, -11104931, 3.3f);
        // Style 0 has four branches alternating left and right every 17 units, each ending in
        // three round lobes, and five fruit dots forming a shallow arch at the top.
        if (style == 0) {
            for (int i = 0; i < 4; i++) {
                float y = -20f - i * 17f;
                float side = ((i % 2) == 0) ? -1f : 1f;
                drawStrokeLine(canvas, paint, 0f, y + 5f, side * 17f, y, -11170207, 1.8f);
                for (int lobe = -1; lobe <= 1; lobe++) {
                    fillCircle(canvas, paint, side * 17f + lobe * 5f, y + (lobe == 0 ? -5f : 0f), 6.8f, mainLeaf);
                }
            }
            for (int i = 0; i < 5; i++) {
                float fruitX = (i - 2) * 4f;
                fillCircle(canvas, paint, fruitX, -94f + Math.abs(i - 2) * 3f, 3.3f, -668452);
            }
        } else if (style == 1) {
            for (int i = 0; i < 5; i++) {
                float y = -17f - i * 14f;
                float side = ((i % 2) == 0) ? -1f : 1f;
                Path leaf = new Path();
                leaf.moveTo(0f, y + 2f);
                leaf.quadTo(side * 24f, y - 15f, side * 33f, y - 9f);
                leaf.quadTo(side * 12f, y + 9f, 0f, y + 2f);
                setFillPaint(paint, mainLeaf);
                canvas.drawPath(leaf, paint);
                drawStrokeLine(canvas, paint, 0f, y + 2f, side * 33f, y - 9f, -11761295, 1f);
            }
            fillOval(canvas, paint, 0f, -94f, 6f, 12f, -1450592);
        } else if (style == 2) {
            for (int i = 0; i < 4; i++) {
                float y = -23f - i * 20f;
                float side = ((i % 2) == 0) ? -1f : 1f;
                drawStrokeLine(canvas, paint, 0f, y + 5f, side * 18f, y, -10449836, 2f);
                for (int point = -2; point <= 2; point++) {
                    float needleX = side * 18f + (float) Math.sin(point * 0.55f) * 10f;
                    float needleY = y - 9f - (float) Math.cos(point * 0.55f) * 5f;
                    fillOval(canvas, paint, needleX, needleY, 4.4f, 9.2f, mainLeaf);
                }
            }
            fillCircle(canvas, paint, 0f, -92f, 6f, -599420);
        } else if (style == 3) {
            for (int i = 0; i < 4; i++) {
                float y = -18f - i * 17f;
                float side = ((i % 2) == 0) ? -1f : 1f;
                float x1 = side * 16f;
                drawStrokeLine(canvas, paint, 0f, y + 5f, x1, y, -11367051, 2f);
                Path petal = new Path();
                petal.moveTo(x1, y + 12f);
                petal.cubicTo(x1 - side * 22f, y, x1 - side * 10f, y - 13f, x1, y - 7f);
                petal.cubicTo(x1 + side * 9f, y - 14f, x1 + side * 17f, y - 3f, x1, y + 12f);
                setFillPaint(paint, mainLeaf);
                canvas.drawPath(petal, paint);
            }
            for (int i = -1; i <= 1; i++) {
                // Java's remainder keeps the sign, so -1 % 2 is -1. The three fruits therefore sit
                // at y -98, -95 and -92 from left to right.
                fillCircle(canvas, paint, i * 8f, -95f + (i % 2) * 3f, 5f, -1129258);
            }
        } else {
            for (int i = 0; i < 8; i++) {
                float y = -12f - i * 10f;
                float width = 24f * (1f - i * 0.075f);
                for (int side = -1; side <= 1; side += 2) {
                    drawStrokeLine(canvas, paint, 0f, y, side * width, y - 12f, -10839183, 1.8f);
                    for (int tier = 0; tier < 3; tier++) {
                        fillOval(canvas, paint, side * (8f + tier * 6f), y - 5f - tier * 3f, 5.7f, 3.9f, mainLeaf);
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * pulse runs from 0 to 1. The ring's stroke grows from 3 to 4 and its radius by up to 6, and a
     * softer disc at 70% of the radius fills the centre.
     */
    static void drawGlow(Canvas canvas, Paint paint, float x, float y, float animationTime, float radius) {
        float pulse = 0.5f + 0.5f * sine(animationTime * 4.3f);
        applyStroke(paint, 1442834849, 3f + pulse);
        canvas.drawCircle(x, y, radius + pulse * 6f, paint);
        fillCircle(canvas, paint, x, y, radius * 0.70f, 671082400);
    }

    /**
     * Below a progress of 0.001 nothing is drawn. The translate puts the plant base at the pivot,
     * so the vertical scale by progress grows the plant upward from the ground, while the width
     * only goes from 66% to 100%. With rooted, the plant is drawn at its final stage and only
     * squashed by the scale. Otherwise the growth stage follows progress.
     */
    static void drawPlantScaled(
            Canvas canvas,
            Paint paint,
            float x,
            float baseY,
            float progress,
            int variant,
            float animationTime,
            boolean rooted
    ) {
        if (progress < 0.001f) {
            return;
        }
        canvas.save();
        canvas.translate(x, baseY);
        canvas.scale(0.66f + 0.34f * progress, progress);
        drawHerbPlant(canvas, paint, 0f, 0f, rooted ? 1f : ShenNongStoryEngine.clamp01(progress), variant, animationTime);
        canvas.restore();
    }

    // Stage 0..1 turns a seed into a stem, then leaves, then the sprig on top.
    static void drawHerbPlant(
            Canvas canvas,
            Paint paint,
            float x,
            float baseY,
            float stage,
            int variant,
            float animationTime
    ) {
        // The stage is clamped, so values outside 0..1 draw the seed or the grown plant.
        float clampedStage = ShenNongStoryEngine.clamp01(stage);
        int style = Math.abs(variant % 5);
        canvas.save();
        canvas.translate(x, baseY);

        // The stem's ratio runs from 0 at stage 0.08 to 1 at stage 0.83 (0.08 + 0.75).
        float stemGrowth = smoothStep((clampedStage - 0.08f) / 0.75f);
        // Full stem heights per style are 114, 128, 109, 133 and 118 units, scaled by the stem's
        // growth.
        float height = (style == 0 ? 114f : style == 1 ? 128f : style == 2 ? 109f : style == 3 ? 133f : 118f) * stemGrowth;
        // Sway amplitude uses the raw variant, not the style. Variant 2 gives 2.6 + 0.7 = 3.3
        // units. Multiplying by the growth keeps a fresh sprout nearly still.
        float topX = sine(animationTime * 0.95f + variant * 1.27f) * (2.6f + variant * 0.35f) * stemGrowth;
        float topY = -height;
        if (stemGrowth > 0.001f) {
            Path stem = new Path();
            stem.moveTo(0f, -2f);
            // Control points at 32% and 72% of the height give a gentle S-curve that ends at the
            // swaying tip.
            stem.cubicTo(-5f * stemGrowth, topY * 0.32f, 4f * stemGrowth + topX, topY * 0.72f, topX, topY);
            // The stroke widens from 3.3 to 5.4 as the stem grows.
            applyStroke(paint, STEM_COLORS[style], 3.3f + stemGrowth * 2.1f);
            canvas.drawPath(stem, paint);

            // Style 4 has four leaves, style 1 six, and the others five.
            int leafCount = style == 4 ? 4 : (style == 1 ? 6 : 5);
            for (int i = 0; i < leafCount; i++) {
                // Each leaf starts 0.102 of the stage after the previous one and takes 0.16 to
                // reach its full ratio. For example, leaf 2 starts at stage 0.394 and is full at
                // 0.554. Leaves that have not started are skipped.
                float leafGrowth = smoothStep((clampedStage - (0.19f + i * 0.102f)) / 0.16f);
                if (leafGrowth < 0.001f) {
                    continue;
                }
                // The attach point is a fraction of the straight line from the base to the tip.
                // Style 0's leaf 4 sits at 0.19 + 4 × 0.136 = 0.734, and style 1 uses the smaller
                // step so its six leaves fit.
                float amount = 0.19f + i * (style == 1 ? 0.118f : 0.136f);
                float stemX = topX * amount;
                float stemY = topY * amount;
                float side = ((i % 2) == 0) ? -1f : 1f;
                // Base leaf length per style, with odd leaves 4 units longer.
                float length = (style == 1 ? 21f : style == 4 ? 17f : style == 3 ? 19f : 16f)
                        + (i % 2) * 4f;
                float width = style == 4 ? 7f : style == 1 ? 4.8f : style == 2 ? 10f : 7f;

                // Two cubic curves go out to the tip and back to the attach point. The tip lies
                // length × leafGrowth from the stem, so a leaf lengthens as it grows, and width ×
                // leafGrowth sets how far the upper and lower edges bulge.
                Path leaf = new Path();
                leaf.moveTo(stemX, stemY + 2f);
                leaf.cubicTo(
                        stemX + side * length * 0.38f,
                        stemY - width * leafGrowth,
                        stemX + side * length * leafGrowth - side * 2f,
                        stemY - leafGrowth * 4f,
                        stemX + side * length * leafGrowth,
                        stemY - (style == 1 ? 9f : 3f) * leafGrowth
                );
                leaf.cubicTo(
                        stemX + side * length * 0.53f,
                        stemY + width * leafGrowth,
                        stemX + side * 3f,
                        stemY + width * 0.60f * leafGrowth,
                        stemX,
                        stemY + 2f
                );
                setFillPaint(paint, FILL_COLORS[style]);
                canvas.drawPath(leaf, paint);
                // The midrib runs from the stem to the same tip point, in the leaf colour darkened
                // by a 36% blend.
                drawStrokeLine(
                        canvas,
                        paint,
                        stemX,
                        stemY + 1f,
                        stemX + side * length * leafGrowth,
                        stemY - (style == 1 ? 9f : 3f) * leafGrowth,
                        blendColors(FILL_COLORS[style], -12161208, 0.36f),
                        1.1f
                );
            }

            // The sprig on top appears over the last part of the stage, from 0.77 to 1.00. It sits
            // at the swaying tip and is drawn only once a stem exists.
            float budStage = smoothStep((clampedStage - 0.77f) / 0.23f);
            if (budStage > 0.001f) {
                drawHerbSprig(canvas, paint, topX, topY, style, budStage);
            }
        }

        // The seed fades out as the stem rises, with its ratio running from stage 0.23 to 0.60.
        // Its alpha byte is replaced with 255 × fruitStage rather than scaled.
        float fruitStage = 1f - smoothStep((clampedStage - 0.23f) / 0.37f);
        if (fruitStage > 0.001f) {
            // Between stages 0.10 and 0.28 the seed shifts up to 3 units left and a crack line
            // appears, showing it opening.
            float open = smoothStep((clampedStage - 0.10f) / 0.18f);
            int seedColor = (LEAF_COLORS[style] & 0x00ffffff) | ((int) (255 * fruitStage) << 24);
            canvas.save();
            canvas.translate(-open * 3f, 0f);
            fillOval(canvas, paint, 0f, -7f, 10f, 13f, seedColor);
            if (open > 0.01f) {
                Path pod = new Path();
                pod.moveTo(3f, -17f);
                pod.lineTo(0f, -8f);
                pod.lineTo(4f, -2f);
                // The crack's alpha is 190 × fruitStage in the high byte, OR-ed with a fixed RGB
                // value.
                applyStroke(paint, (int) (190 * fruitStage) << 24 | 0x836452, 1.5f);
                canvas.drawPath(pod, paint);
            }
            canvas.restore();
        }
        // The soil mound is drawn at every stage, last, so it covers the bottom of the stem and
        // the seed.
        fillOval(canvas, paint, 0f, 3f, 13f, 4f, -4550550);
        canvas.restore();
    }

    /**
     * The amount is clamped, and a non-positive amount draws nothing. The scale runs from 0.30 to
     * 1.0, so the sprig starts small rather than from a point. The style comes from
     * Math.abs(variant % 5) and selects one of five sprig shapes.
     */
    static void drawHerbSprig(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            int variant,
            float amount
    ) {
        float appear = ShenNongStoryEngine.clamp01(amount);
        if (appear <= 0f) {
            return;
        }
        canvas.save();
        canvas.translate(x, y);
        float scale = 0.30f + appear * 0.70f;
        canvas.scale(scale, scale);
        int style = Math.abs(variant % 5);
        int blossom = HERB_COLORS[style];
        // Style 0 is a curved stem with eight blooms stepping up it and alternating 6 units right
        // and 5 units left.
        if (style == 0) {
            Path stem = new Path();
            stem.moveTo(0f, 1f);
            stem.cubicTo(2f, -12f, 9f, -29f, 22f, -36f);
            applyStroke(paint, -8349098, 2.6f);
            canvas.drawPath(stem, paint);
            for (int i = 0; i < 8; i++) {
                float bloomX = 4f + i * 2.4f;
                float bloomY = -10f - i * 3.3f;
                fillOval(canvas, paint, bloomX + (i % 2 == 0 ? 6f : -5f), bloomY, 3.6f, 5.7f, blossom);
                drawStrokeLine(canvas, paint, bloomX - 1f, bloomY - 3f, bloomX + 2f, bloomY - 3f, -5334170, 1f);
            }
        } else if (style == 1) {
            drawStrokeLine(canvas, paint, 0f, 0f, 0f, -30f, -7890089, 2.4f);
            for (int i = 0; i < 8; i++) {
                float y1 = -10f - i * 3.5f;
                float side = (i % 2 == 0) ? -1f : 1f;
                float branchX = side * (7f + (i % 3) * 2.8f);
                drawStrokeLine(canvas, paint, 0f, y1, branchX, y1 - 4.5f, -6518187, 1.6f);
                fillOval(canvas, paint, branchX, y1 - 5f, 3.8f, 5.2f, (i % 3 == 0) ? -1523323 : blossom);
            }
        } else if (style == 2) {
            fillOval(canvas, paint, 0f, -19f, 10.5f, 21f, blossom);
            for (int i = 0; i < 20; i++) {
                float px = (i % 4 - 1.5f) * 5f;
                float py = -36f + (i / 4) * 8f;
                fillCircle(canvas, paint, px, py, 2.6f, (i % 2 == 0) ? -534650 : -3497915);
            }
        } else if (style == 3) {
            drawStrokeLine(canvas, paint, 0f, 1f, 0f, -43f, -7430318, 2.4f);
            for (int i = 0; i < 7; i++) {
                float cx = -4.7f;
                float cy = -7f - i * 5.9f;
                fillOval(canvas, paint, cx, cy, 4f, 4.7f, blossom);
                fillOval(canvas, paint, 4.7f, cy - 2.7f, 4f, 4.7f, -664950);
                drawStrokeLine(canvas, paint, -5.5f, cy, -10f, cy - 12f, -1853073, 1.15f);
                drawStrokeLine(canvas, paint, 5.5f, cy - 2.7f, 10f, cy - 15f, -1853073, 1.15f);
            }
        } else {
            drawStrokeLine(canvas, paint, 0f, 2f, 0f, -28f, -10578593, 3f);
            for (int i = 0; i < 5; i++) {
                float y1 = -9f - i * 6.6f;
                float side = (i % 2 == 0) ? -1f : 1f;
                drawStrokeLine(canvas, paint, 0f, y1, side * 12f, y1 + 1f, -9461928, 2f);
                canvas.save();
                canvas.translate(side * 13f, y1 + 2f);
                canvas.rotate(side * 19f);
                fillOval(canvas, paint, 0f, 0f, 5.8f, 10.5f, (i % 2 == 0) ? blossom : -6698376);
                for (int dot = -1; dot <= 1; dot++) {
                    fillCircle(canvas, paint, 0f, dot * 5f, 2.1f, -1546655331);
                }
                canvas.restore();
            }
        }
        canvas.restore();
    }

    /**
     * The basket base is drawn first and the tray frame last, so the frame's front covers the
     * bottom of each sprout. Bit i of revealMask shows sprout i at x offset -28 + 14i. Its y is
     * lifted by ((i + 1) % 3) × 3, which gives 3, 6, 0, 3 and 6 units for i = 0 to 4. Each sprout
     * is drawn at 45% size with a full sprig.
     */
    static void drawSproutTrayAnimated(
            Canvas canvas,
            Paint paint,
            float centerX,
            float centerY,
            int revealMask,
            float animationTime
    ) {
        drawBasketBase(canvas, paint, centerX, centerY);
        for (int i = 0; i < 5; i++) {
            if ((revealMask & (1 << i)) != 0) {
                float y = centerY - 13f - ((i + 1) % 3) * 3f;
                canvas.save();
                canvas.translate(centerX - 28f + i * 14f, y);
                canvas.scale(0.45f, 0.45f);
                drawStrokeLine(canvas, paint, 0f, 17f, 0f, -5f, STEM_COLORS[i], 3f);
                fillOval(canvas, paint, (i % 2 == 0) ? -6f : 6f, 5f, 8f, 4f, FILL_COLORS[i]);
                drawHerbSprig(canvas, paint, 0f, -6f, i, 1f);
                canvas.restore();
            }
        }
        drawTrayFrame(canvas, paint, centerX, centerY);
    }

    /**
     * The seed bobs ±2.3 units twice per time unit, with the variant offsetting the phase. Its
     * colour comes from seedColor.
     */
    static void drawSeed(Canvas canvas, Paint paint, float x, float y, int variant, float animationTime, float scale) {
        canvas.save();
        canvas.translate(x, sine(2f * animationTime + variant) * 2.3f + y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, 0f, 0f, 15f, 19f, seedColor(variant));
        fillOval(canvas, paint, -4f, -6f, 6f, 9f, 1442838214);
        drawStrokeLine(canvas, paint, -6f, -13f, 5f, 11f, 1436382802, 1.6f);
        canvas.restore();
    }

    /**
     * Like the sprout tray, the base and frame sandwich the seeds. The expression i * 3 % 2 * 7
     * evaluates left to right as ((i × 3) % 2) × 7, which lifts odd seeds by 7 units and leaves
     * even seeds in place.
     */
    static void drawSeedBasket(Canvas canvas, Paint paint, float centerX, float centerY, int seedMask, float animationTime) {
        drawBasketBase(canvas, paint, centerX, centerY);
        for (int i = 0; i < 5; i++) {
            if ((seedMask & (1 << i)) != 0) {
                drawSeed(canvas, paint, centerX - 28f + i * 14f, centerY - 13f - i * 3 % 2 * 7, i, animationTime, 0.45f);
            }
        }
        drawTrayFrame(canvas, paint, centerX, centerY);
    }

    // Shows one more seed in the basket for every fifth of the progress.
    static void drawSeedBasketFill(Canvas canvas, Paint paint, float centerX, float centerY, float progress) {
        // (1 << n) - 1 sets the lowest n bits, so seeds 0..n-1 show. For example, progress 0.5
        // gives n = (int) 2.6 = 2 and a mask of 3. Progress 1.0 gives n = 5 and a mask of 31 with
        // all seeds. Time 0 keeps the seeds at a fixed offset instead of bobbing.
        drawSeedBasket(canvas, paint, centerX, centerY,
                (1 << (int) (ShenNongStoryEngine.clamp01(progress) * 5f + 0.1f)) - 1, 0f);
    }

    /**
     * Math.abs maps negative variants onto the table: -3 % 5 is -3, which gives index 3.
     */
    static int seedColor(int variant) {
        return LEAF_COLORS[Math.abs(variant % 5)];
    }

    /**
     * Draws the shadow, then the body. The handle is an open arc starting at 200 degrees and
     * sweeping 140 degrees through the top, because Android measures angles clockwise with y
     * pointing down. useCenter false strokes only the curve.
     */
    private static void drawBasketBase(Canvas canvas, Paint paint, float x, float y) {
        fillOval(canvas, paint, x, y + 23f, 47f, 10f, 1097488199);
        fillRoundRect(canvas, paint, x - 41f, y - 20f, x + 41f, y + 25f, 10f, -2644620);
        applyStroke(paint, -5999536, 5f);
        canvas.drawArc(x - 38f, y - 47f, x + 38f, y + 21f, 200f, 140f, false, paint);
    }

    /**
     * The front panel has six horizontal slats 6 units apart, six vertical posts 13 units apart
     * and a rim bar across the top. Drawing it after the contents puts it in front of them.
     */
    private static void drawTrayFrame(Canvas canvas, Paint paint, float x, float y) {
        fillRoundRect(canvas, paint, x - 41f, y - 8f, x + 41f, y + 26f, 9f, -4487075);
        for (int i = 0; i < 6; i++) {
            drawStrokeLine(canvas, paint, x - 38f, y - 4f + i * 6f, x + 38f, y - 4f + i * 6f, -1721980, 2.3f);
        }
        for (int i = 0; i < 6; i++) {
            float postX = x - 33f + i * 13f;
            drawStrokeLine(canvas, paint, postX, y - 8f, postX, y + 25f, -6524594, 1.9f);
        }
        fillRoundRect(canvas, paint, x - 41f, y - 19f, x + 41f, y - 12f, 5f, -6984885);
    }

    /**
     * A negative storyProgress skips rain entirely. Otherwise rain fades in over 0.19..0.27 and
     * out over 0.35..0.45.
     */
    static void drawRainAndMotes(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float animationTime,
            float storyProgress
    ) {
        if (storyProgress < 0f) {
            return;
        }
        float rainAmount = progressBetween(0.19f, 0.27f, storyProgress)
                * (1f - progressBetween(0.35f, 0.45f, storyProgress));
        if (rainAmount > 0.002f) {
            // The stroke paint is set once and reused through canvas.drawLine for all 57 drops, so
            // no per-drop reset happens.
            applyStroke(paint, withAlpha(-1512509702, rainAmount), 1.8f);
            for (int i = 0; i < 57; i++) {
                // * and % share precedence, so animationTime × 33 is wrapped first, added to the
                // drop's base offset, then wrapped again to width + 110 and shifted 22 px left.
                float x = (i * 79f + 19f + animationTime * 33f % (width + 110f))
                        % (width + 110f) - 22f;
                // Fall speed depends on i % 4 (73, 87, 101 or 115 px per time unit), and drops
                // wrap within the top 77% of the height.
                float y = (i * 43f + 13f + animationTime * (73f + (i % 4) * 14f))
                        % (height * 0.77f);
                canvas.drawLine(x, y, x - 6f, y + 17f, paint);
            }

            // Ten splash ripples run from 24% to about 86% of the width on two rows. phase is the
            // fractional part of a scaled time, so each ripple widens from 2.5 to 10.5 units and
            // fades to zero, then restarts.
            for (int i = 0; i < 10; i++) {
                float phase = (animationTime * 0.72f + i * 0.27f) % 1f;
                float x = width * (0.24f + i * 0.069f);
                float y = height * (0.794f + (i % 2) * 0.024f);
                fillOval(canvas, paint, x, y, 2.5f + phase * 8f, 1.3f, withAlpha(-1964771856, (1f - phase) * rainAmount));
            }
        }
    }

    /**
     * Uses a light action of 0.25.
     */
    static void drawCharacterDefault(
            Canvas canvas,
            Paint paint,
            float feetX,
            float feetY,
            float height,
            float animationTime,
            int variant
    ) {
        drawCharacter(canvas, paint, feetX, feetY, height, animationTime, variant, 0.25f);
    }

    /**
     * A positive actionAmount drives action (bobbing, the raised right arm, an open mouth above
     * 0.6). A negative one drives calmness (lowered brows, a closed smile). Both are clamped, so
     * at most one is non-zero. The figure is written in local units with the feet at the origin
     * and the head near -190, then scaled by height. variant is expected in 0..2, because the hair
     * branches below index accents with it directly.
     */
    static void drawCharacter(
            Canvas canvas,
            Paint paint,
            float feetX,
            float feetY,
            float height,
            float animationTime,
            int variant,
            float actionAmount
    ) {
        float action = ShenNongStoryEngine.clamp01(actionAmount);
        float calmness = ShenNongStoryEngine.clamp01(-actionAmount);
        float idle = animationTime * 1.2f + variant * 2f;
        float breathe = sine(idle) * 1.5f;
        float bob = sine(animationTime * 3.2f + variant) * action * 2.5f;

        canvas.save();
        // bob is in local units, so multiplying by height keeps the lift proportional to the drawn
        // size.
        canvas.translate(feetX, feetY - bob * height);
        canvas.scale(height, height);

        fillOval(canvas, paint, 0f, bob + 6f, 42f, 9f, 882273614);

        int[] robes = {-7753056, -1790858, -5595188};
        int[] accents = {-9349558, -2039856, -9021880};
        int skin = (variant == 1) ? -1062752 : -733014;

        // The two lower arms hang from shoulders at ±18 units and sway up to ±3 × action.
        for (int i = -1; i <= 1; i += 2) {
            float shoulderX = i * 18f;
            float reach = sine(animationTime * 2.5f + variant + i) * action * 3f;
            float wristX = shoulderX + reach;
            drawStrokeLine(canvas, paint, shoulderX, -37f, wristX, -1f, -7572122, 12f);
            fillOval(canvas, paint, wristX, -1f, 12.5f, 6.5f, -8886437);
        }

        fillPolygon(canvas, paint, robes[variant % 3], -30f, -116f, 30f, -116f, 41f, -32f, -41f, -32f);
        drawStrokeLine(canvas, paint, -29f, -116f, 30f, -116f, blendColors(robes[variant % 3], -1, 0.30f), 3f);

        // armLift is 0 at action 0 and otherwise swings from -2 × action to 22 × action. The left
        // arm stays fixed while the right elbow and hand follow the lift: a lift of 10 puts the
        // elbow at (45.2, -80.8) and the hand at (52.6, -78).
        float armLift = action * (sine(animationTime * 3.7f + variant) * 12f + 10f);
        drawStrokeLine(canvas, paint, -33f, -104f, -49f, -72f, robes[variant % 3], 18f);
        drawStrokeLine(canvas, paint, -48f, -74f, -53f, -62f, skin, 11f);
        float elbowX = 0.22f * armLift + 43f;
        float elbowY = -78f - 0.28f * armLift;
        drawStrokeLine(canvas, paint, 33f, -104f, elbowX, elbowY, robes[variant % 3], 18f);
        float handX = 0.46f * armLift + 48f;
        float handY = -68f - armLift;
        drawStrokeLine(canvas, paint, elbowX, elbowY, handX, handY, skin, 11f);
        fillOval(canvas, paint, handX, handY, 7f, 8f, skin);

        canvas.save();
        // The head group tilts about a point near the chin by up to ±1.5 degrees with breathing.
        // The nested save lets the head rotate without affecting the body drawn before it.
        canvas.rotate(breathe, 0f, -145f);
        fillRoundRect(canvas, paint, -9f, -116f, 9f, -110f, 4f, skin);
        fillOval(canvas, paint, -33f, -145f, 8f, 12f, skin);
        fillOval(canvas, paint, 33f, -145f, 8f, 12f, skin);
        fillCircle(canvas, paint, 0f, -150f, 37f, skin);

        if (variant == 0) {
            Path hair = new Path();
            hair.moveTo(-34f, -160f);
            hair.cubicTo(-34f, -185f, -17f, -191f, 2f, -188f);
            hair.cubicTo(22f, -190f, 34f, -177f, 35f, -157f);
            hair.quadTo(14f, -176f, -5f, -170f);
            hair.quadTo(-20f, -177f, -34f, -160f);
            setFillPaint(paint, accents[variant]);
            canvas.drawPath(hair, paint);
            fillOval(canvas, paint, 35f, -137f, 8f, 27f, accents[variant]);
            fillCircle(canvas, paint, 35f, -108f, 7f, -3634584);
        } else if (variant == 1) {
            fillOval(canvas, paint, 0f, -178f, 37f, 15f, accents[variant]);
            for (int i = 0; i < 5; i++) {
                // Integer arithmetic: x steps -25, -12, 1, 14, 27, and odd circles sit 5 units
                // higher.
                fillCircle(canvas, paint, i * 13 - 25, -180 - i % 2 * 5, 10f, accents[variant]);
            }
            fillOval(canvas, paint, 0f, -117f, 18f, 8f, -1120808);
        } else {
            fillOval(canvas, paint, 0f, -178f, 36f, 14f, accents[variant]);
            fillOval(canvas, paint, -28f, -164f, 10f, 21f, accents[variant]);
            Path decoration = new Path();
            decoration.moveTo(-25f, -175f);
            decoration.quadTo(0f, -189f, 23f, -174f);
            applyStroke(paint, -10270658, 4f);
            canvas.drawPath(decoration, paint);
        }

        // Blinks repeat every 5.1 time units. The eyes drop to 15% open between phases 4.89 and
        // 5.08, and the variant offset of 0.93 keeps villagers from blinking together.
        float blinkPhase = (animationTime + variant * 0.93f) % 5.1f;
        float eyeOpen = (blinkPhase > 4.89f && blinkPhase < 5.08f) ? 0.15f : 1f;
        for (int side = -1; side <= 1; side += 2) {
            float eyeX = side * 13f;
            fillOval(canvas, paint, eyeX, -152.5f, 8.8f, 10.3f * eyeOpen, -1293);
            // Closed eyes draw as a line instead of the pupil and highlight.
            if (eyeOpen > 0.25f) {
                fillOval(canvas, paint, eyeX + side * 0.5f, -151.5f, 5f, 6.8f * eyeOpen, -9216168);
                fillCircle(canvas, paint, eyeX + side * 0.4f, -151.5f, 2.65f, -13749192);
                fillCircle(canvas, paint, eyeX - 2f, -155.9f, 2.2f, -1);
            } else {
                drawStrokeLine(canvas, paint, eyeX - 6f, -152.5f, eyeX + 6f, -152.5f, -10400445, 2f);
            }
            Path brow = new Path();
            // Calmness moves the inner end down and the outer end up by 3 units each. Action lifts
            // the middle of the arch by up to 2.
            float browOffset = calmness * 3f;
            brow.moveTo(eyeX - 9f, browOffset + -167f);
            brow.quadTo(eyeX, -172f - action * 2f, 9f + eyeX, -167f - browOffset);
            // The brow colour is chosen by comparing the accent value, so only the accent used by
            // variant 1 gets the first brow colour.
            applyStroke(paint, (accents[variant] == -2039856) ? -6583940 : -9153204, 2.7f);
            canvas.drawPath(brow, paint);
        }

        fillOval(canvas, paint, -27f, -138f, 6f, 4f, 1121291911);
        fillOval(canvas, paint, 27f, -138f, 6f, 4f, 1121291911);
        fillOval(canvas, paint, 0f, -140f, 4.5f, 3f, -2711414);
        Path mouth = new Path();
        mouth.moveTo(-10f, -130f);
        // Action above 0.6 is checked first, so an active figure never gets the calm mouth.
        // Otherwise a neutral mouth moves slightly with time.
        if (action > 0.6f) {
            mouth.quadTo(0f, -114f, 10f, -130f);
        } else if (calmness > 0.25f) {
            mouth.quadTo(0f, -135f - calmness * 4f, 10f, -130f);
        } else {
            mouth.quadTo(0f, sine(animationTime * 2f + variant) * 1.5f + -124f, 10f, -130f);
        }
        applyStroke(paint, -5149594, 2.9f);
        canvas.drawPath(mouth, paint);

        canvas.restore();
        // The two restores match the outer save and the head save above.
        canvas.restore();
    }

    /**
     * Any walkPhase further than 0.0001 from zero turns walking fully on, and exactly zero stands
     * still. bob = (1 - cos 2φ) × 2.3 peaks twice per stride: φ = π/2 gives cos π = -1 and a lift
     * of 4.6 units. palette is indexed from 0 to 6, so it needs at least seven colours.
     */
    static void drawShenNong(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            float scale,
            int[] palette,
            float animationTime,
            float walkPhase,
            float mood
    ) {
        float walking;
        if (Math.abs(walkPhase) < 0.0001f) {
            walking = 0f;
        } else {
            walking = 1f;
        }
        float stride = walking * sine(walkPhase);
        float breath = sine(1.45f * animationTime) * 1.2f;
        float bob = (1f - (float) Math.cos(walkPhase * 2f)) * walking * 2.3f;
        canvas.save();
        canvas.translate(x, y - bob * scale);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, 0f, bob + 7f, 61f, 11f, 896625236);
        // The two drawArm calls share walkPhase, and the second is offset by π inside drawArm, so
        // they swing opposite.
        drawArm(canvas, paint, -22f, -36f, walkPhase, walking, true);
        drawArm(canvas, paint, 22f, -36f, walkPhase, walking, false);
        fillPolygon(canvas, paint, palette[4], -42f, -92f, 42f, -92f, 53f, -29f, -53f, -29f);
        drawStrokeLine(canvas, paint, -49f, -31f, 49f, -31f, blendColors(palette[4], -11055799, 0.27f), 2.3f);
        // Breathing raises the shoulders slightly. stride shifts the elbows and hands sideways
        // with each step.
        float shoulderY = 0.18f * breath - 88f;
        float lift = stride * 2.2f;
        float leftElbowX = -55f - lift;
        float elbowBreath = 0.5f * breath;
        float leftElbowY = elbowBreath - 75f;
        float leftHandX = 5f * stride - 71f;
        float leftHandY = 0.65f * breath - 62f;
        float staffBreath = breath * 0.3f;
        float rightHandX = lift + 69f;
        float rightHandY = elbowBreath - 64f;
        float staffX = rightHandX + 3f;
        float staffTopX = staffX - 1.5f;
        // The staff is drawn before the right limb so the hand and sleeve cover it. Its top bobs
        // with 30% of the breathing.
        drawStrokeLine(canvas, paint, staffTopX, staffBreath - 191f, staffX + 2.2f, -5f, -7444407, 7.2f);
        drawStrokeLine(canvas, paint, staffX - 3f, staffBreath - 189f, staffX + 1f, -9f, -4813731, 2f);
        fillCircle(canvas, paint, staffTopX, staffBreath - 194f, 8.5f, -7357583);
        fillOval(canvas, paint, staffX - 4f, staffBreath - 198f, 3f, 4.5f, -5316454);
        // Right and left limbs both use drawStemPair with palette[2]. The right hand ends at the
        // staff.
        drawStemPair(canvas, paint, 35f, shoulderY, 1.7f * stride + 54f, staffBreath - 78f, rightHandX, rightHandY, palette[2]);
        drawStemPair(canvas, paint, -35f, shoulderY, leftElbowX, leftElbowY, leftHandX, leftHandY, palette[2]);
        float chestBreath = breath * 0.14f;
        // The torso layers go chest panel, highlight and shade lines, belt with buckle, collar
        // polygon, then neck. Each later shape covers the earlier ones.
        fillRoundRect(canvas, paint, -40f, chestBreath - 99f, 40f, chestBreath - 34f, 16f, palette[0]);
        drawStrokeLine(canvas, paint, -26f, -82f, -24f, -51f, blendColors(palette[0], -1, 0.2f), 3f);
        drawStrokeLine(canvas, paint, 25f, -83f, 25f, -55f, blendColors(palette[0], -10727355, 0.12f), 2f);
        fillRoundRect(canvas, paint, -43f, -55f, 43f, -41f, 8f, palette[3]);
        fillOval(canvas, paint, 0f, -48f, 7f, 5f, blendColors(palette[3], -7518, 0.35f));
        fillPolygon(canvas, paint, palette[1], -22f, -102f, 22f, -102f, 5f, -78f, 0f, -84f, -5f, -78f);
        fillRoundRect(canvas, paint, -11f, -130f, 11f, -99f, 7f, -996704);
        // The hands are drawn after the sleeves so they sit on top.
        fillOval(canvas, paint, leftHandX, leftHandY + 2f, 10.5f, 11.7f, -931683);
        fillOval(canvas, paint, rightHandX, rightHandY + 2f, 10.5f, 11.7f, -931683);
        fillCircle(canvas, paint, leftHandX - 3f, leftHandY - 1f, 2.3f, 1442840575);
        fillOval(canvas, paint, staffX - 2.5f, rightHandY - 1.5f, 4f, 5.8f, -468297);
        // The tilt is in degrees: an idle sway of ±1.6, plus 0.8 per unit of mood, plus a little
        // per stride. Face and hat are drawn inside this rotation so they tilt with the head.
        float headTilt = sine(1.18f * animationTime) * 1.6f + 0.8f * mood + stride * 0.35f;
        canvas.save();
        canvas.rotate(headTilt, 0f, -144f);
        fillOval(canvas, paint, -36f, -150f, 10f, 17f, -1591150);
        fillOval(canvas, paint, 36f, -150f, 10f, 17f, -1591150);
        fillCircle(canvas, paint, 0f, -153f, 51f, -930907);
        Path hairline = new Path();
        hairline.moveTo(-45f, -173f);
        hairline.cubicTo(-36f, -202f, -17f, -208f, 0f, -204f);
        hairline.cubicTo(15f, -208f, 36f, -200f, 45f, -173f);
        applyStroke(paint, -8032935, 4f);
        canvas.drawPath(hairline, paint);
        fillOval(canvas, paint, -36f, -137f, 9.5f, 5.5f, 1440190087);
        fillOval(canvas, paint, 36f, -137f, 9.5f, 5.5f, 1440190087);
        drawShenNongFace(canvas, paint, animationTime, mood);
        drawHat(canvas, paint, palette[5], palette[6], animationTime);
        canvas.restore();
        canvas.restore();
    }

    // Positive mood smiles, negative mood frowns.
    private static void drawShenNongFace(Canvas canvas, Paint paint, float animationTime, float mood) {
        // Positive mood becomes happiness and negative mood becomes worry, each clamped to 0..1,
        // so at most one is non-zero.
        float happiness = ShenNongStoryEngine.clamp01(Math.max(0f, mood));
        float worry = ShenNongStoryEngine.clamp01(-mood);
        // Blinks repeat every 5.3 time units. Between phases 5.0 and 5.28, eyeOpen follows |cos|
        // from 1 down to 0.12 and back: phase 5.14 gives cos(π/2) = 0 and so 0.12.
        float blinkPhase = animationTime % 5.3f;
        float eyeOpen = blinkPhase > 5f && blinkPhase < 5.28f
                ? Math.abs((float) Math.cos((blinkPhase - 5f) / 0.28f * 3.1415927f)) * 0.88f + 0.12f : 1f;
        int[] sides = {-1, 1};
        for (int i = 0; i < 2; i++) {
            float side = sides[i];
            float eyeX = side * 18.5f;
            fillOval(canvas, paint, eyeX, -153.8f, 10.8f, eyeOpen * 12f, -198157);
            // Pupils show while eyeOpen is above 0.2, which means |cos| above about 0.09. Near the
            // middle of a blink, a line replaces them.
            if (eyeOpen > 0.2f) {
                fillOval(canvas, paint, eyeX + side * 0.7f, -153.3f, 6.5f, eyeOpen * 8f, -9597037);
                fillOval(canvas, paint, eyeX + side * 0.8f, -153.2f, 3.5f, eyeOpen * 5.2f, -14074556);
                fillCircle(canvas, paint, eyeX - 2.4f, -153.8f - eyeOpen * 4f, 2.8f, -1);
                fillCircle(canvas, paint, eyeX + 3f, -153.3f, 1.3f, -536870913);
            } else {
                drawStrokeLine(canvas, paint, eyeX - 8f, -153.8f, eyeX + 8f, -153.8f, -10530744, 2f);
            }
            // Happiness lifts the brows by up to 0.8 units. Worry drops the inner end by up to 2.5
            // and tilts the curve by up to 3.
            float browY = -168.7f - 0.8f * happiness;
            Path brow = new Path();
            brow.moveTo(eyeX - 10.6f, 2f + browY + worry * 2.5f);
            float browTilt = 3f * worry;
            brow.cubicTo(eyeX - 7.2f, browY - 4.5f + browTilt, eyeX + 4f, browY - 7.2f - browTilt, eyeX + 10.7f,
                    browY + 0.3f - browTilt);
            applyStroke(paint, -9874618, 3.4f);
            canvas.drawPath(brow, paint);
        }
        fillOval(canvas, paint, 0f, -139f, 5.7f, 4f, -4488335);
        fillCircle(canvas, paint, -1.3f, -140.2f, 1.8f, -1996495156);
        Path leftMoustache = new Path();
        leftMoustache.moveTo(-2f, -126f);
        leftMoustache.cubicTo(-10f, -132f, -16f, -129f, -22f, -124f);
        Path rightMoustache = new Path();
        rightMoustache.moveTo(2f, -126f);
        rightMoustache.cubicTo(10f, -132f, 16f, -129f, 22f, -124f);
        applyStroke(paint, -7048100, 3.5f);
        canvas.drawPath(leftMoustache, paint);
        canvas.drawPath(rightMoustache, paint);
        Path beard = new Path();
        beard.moveTo(-30f, -119f);
        beard.cubicTo(-27f, -111f, -23f, -108f, -16f, -107f);
        beard.cubicTo(-9f, -105f, -9f, -98f, 0f, -98f);
        beard.cubicTo(9f, -98f, 9f, -105f, 16f, -107f);
        beard.cubicTo(23f, -108f, 27f, -111f, 30f, -119f);
        applyStroke(paint, -5273236, 4.8f);
        canvas.drawPath(beard, paint);
        // Worry is tested first: above 0.3 the mouth arches upward into a frown, and above 0.65 a
        // small open mouth is added. A grin needs happiness above 0.75. Moods from -0.3 to 0.75
        // get the gentle smile.
        if (worry > 0.3f) {
            Path mouth = new Path();
            mouth.moveTo(-8f, -119f);
            mouth.quadTo(0f, -124f - 3f * worry, 8f, -119f);
            applyStroke(paint, -5870494, 2.5f);
            canvas.drawPath(mouth, paint);
            if (worry > 0.65f) {
                fillOval(canvas, paint, 0f, -117f, 2.8f, 3.7f, -5149848);
            }
        } else if (happiness > 0.75f) {
            Path mouth = new Path();
            mouth.moveTo(-10f, -122f);
            mouth.quadTo(0f, -115f, 10f, -122f);
            mouth.quadTo(0f, -109f, -10f, -122f);
            setFillPaint(paint, -1667703);
            canvas.drawPath(mouth, paint);
            Path lip = new Path();
            lip.moveTo(-10f, -122f);
            lip.quadTo(0f, -114f, 10f, -122f);
            applyStroke(paint, -6004906, 2.4f);
            canvas.drawPath(lip, paint);
        } else {
            Path mouth = new Path();
            mouth.moveTo(-9f, -121.5f);
            mouth.cubicTo(-5f, -117f, 5f, -117f, 9f, -121.5f);
            applyStroke(paint, -5870494, 2.4f);
            canvas.drawPath(mouth, paint);
        }
    }

    /**
     * The crown is filled, then outlined in a darkened copy of its colour. A highlight and a band
     * follow. The brim is a closed path of four cubics, filled and outlined the same way.
     */
    private static void drawHat(Canvas canvas, Paint paint, int crownColor, int brimColor, float animationTime) {
        Path crown = new Path();
        crown.moveTo(-36f, -188f);
        crown.cubicTo(-36f, -202f, -29f, -219f, -16f, -222f);
        crown.quadTo(0f, -228f, 16f, -222f);
        crown.cubicTo(30f, -219f, 36f, -201f, 36f, -188f);
        crown.close();
        setFillPaint(paint, crownColor);
        canvas.drawPath(crown, paint);
        applyStroke(paint, blendColors(crownColor, -10466499, 0.3f), 2.2f);
        canvas.drawPath(crown, paint);
        Path crownShine = new Path();
        crownShine.moveTo(-24f, -203f);
        crownShine.cubicTo(-19f, -217f, -8f, -223f, 0f, -223f);
        applyStroke(paint, blendColors(crownColor, -1, 0.32f), 2.8f);
        canvas.drawPath(crownShine, paint);
        fillRoundRect(canvas, paint, -34f, -194f, 34f, -187f, 3f, blendColors(crownColor, -9151929, 0.43f));
        Path brim = new Path();
        brim.moveTo(-68f, -185f);
        brim.cubicTo(-49f, -193f, -24f, -190f, 0f, -189f);
        brim.cubicTo(24f, -190f, 49f, -193f, 68f, -185f);
        brim.cubicTo(57f, -176f, 26f, -178f, 0f, -176f);
        brim.cubicTo(-26f, -178f, -57f, -176f, -68f, -185f);
        brim.close();
        setFillPaint(paint, brimColor);
        canvas.drawPath(brim, paint);
        applyStroke(paint, blendColors(brimColor, -10071741, 0.33f), 2.4f);
        canvas.drawPath(brim, paint);
        Path brimShine = new Path();
        brimShine.moveTo(-53f, -183.3f);
        brimShine.cubicTo(-22f, -183f, 22f, -183f, 53f, -183.3f);
        applyStroke(paint, blendColors(brimColor, -1, 0.29f), 2f);
        canvas.drawPath(brimShine, paint);
        canvas.save();
        // The pivot equals the ornament oval's centre, so it turns in place at about -25 degrees,
        // rocking ±2.
        canvas.rotate(sine(0.75f * animationTime) * 2f + -25f, 27f, -193f);
        fillOval(canvas, paint, 27f, -193f, 9f, 4.4f, -7690386);
        drawStrokeLine(canvas, paint, 21f, -193f, 33f, -193f, -11504049, 1f);
        canvas.restore();
    }

    /**
     * Uses a harvest action of 0.20.
     */
    static void drawLandscapeDefault(Canvas canvas, Paint paint, float width, float height, float animationTime) {
        drawLandscape(canvas, paint, width, height, animationTime, 0.20f);
    }

    /**
     * The pavilion is drawn first, so the villagers and blossoms appear in front of it. Three
     * villagers at 52%, 62.5% and 73% of the width take variants 0..2 and start 0.21 time units
     * apart, so they move out of step. harvestAmount becomes their actionAmount.
     */
    static void drawLandscape(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float animationTime,
            float harvestAmount
    ) {
        drawPavilion(canvas, paint, width * 0.79f, height * 0.765f, animationTime);
        for (int i = 0; i < 3; i++) {
            float x = width * (0.52f + i * 0.105f);
            drawCharacter(canvas, paint, x, height * 0.760f, 0.46f, animationTime + i * 0.21f, i, harvestAmount);
        }

        for (int i = 0; i < 5; i++) {
            float x = width * (0.08f + i * 0.14f);
            float petalY = height * 0.830f + (i % 2) * 12f;
            drawBlossom(canvas, paint, x, petalY, animationTime, i);
        }
    }

    /**
     * listen swings the ear width between 0.67 and 0.95 of its base using |sine| at rate 7. active
     * offsets the phase. The left and right halves use different colours, with a centre line
     * between them.
     */
    static void drawEarPair(Canvas canvas, Paint paint, float x, float y, float animationTime, int active) {
        float listen = 0.67f + 0.28f * Math.abs(sine(animationTime * 7f + active));
        fillOval(canvas, paint, x - 7f, y, 10f * listen, 14f, -5719331);
        fillOval(canvas, paint, x + 7f, y, 10f * listen, 14f, -933415);
        fillOval(canvas, paint, x - 5f, y + 8f, 6f * listen, 8f, -7768);
        fillOval(canvas, paint, x + 5f, y + 8f, 6f * listen, 8f, -598352);
        drawStrokeLine(canvas, paint, x, y - 4f, x, y + 15f, -9148838, 2f);
    }

    /**
     * Every coordinate is relative to baseX and floorY. Parts are drawn back to front: shadow,
     * back floor band, side wall, main wall with its marks, posts and beam, door frame and
     * shutters, window lattice, lower roof, main roof, ridge highlight, eave line, tiles, fringe,
     * ridge cap and grass tufts.
     */
    static void drawPavilion(Canvas canvas, Paint paint, float baseX, float floorY, float animationTime) {
        fillOval(canvas, paint, baseX - 7f, floorY + 1f, 87f, 10f, 913395510);
        Path back = new Path();
        back.moveTo(baseX - 85f, floorY - 19f);
        back.quadTo(baseX - 13f, floorY - 26f, baseX + 64f, floorY - 18f);
        back.lineTo(baseX + 66f, floorY - 9f);
        back.quadTo(baseX - 10f, floorY - 13f, baseX - 85f, floorY - 9f);
        back.close();
        setFillPaint(paint, -3560840);
        canvas.drawPath(back, paint);
        drawStrokeLine(canvas, paint, baseX - 80f, floorY - 15f, baseX + 61f, floorY - 15f, 1923645780, 2f);

        Path side = new Path();
        side.moveTo(baseX + 49f, floorY - 113f);
        side.lineTo(baseX + 62f, floorY - 106f);
        side.lineTo(baseX + 62f, floorY - 19f);
        side.lineTo(baseX + 49f, floorY - 18f);
        side.close();
        setFillPaint(paint, -3364487);
        canvas.drawPath(side, paint);

        Path sideRoof = new Path();
        sideRoof.moveTo(baseX - 79f, floorY - 20f);
        sideRoof.lineTo(baseX - 79f, floorY - 106f);
        sideRoof.quadTo(baseX - 76f, floorY - 118f, baseX - 61f, floorY - 119f);
        sideRoof.lineTo(baseX + 43f, floorY - 119f);
        sideRoof.quadTo(baseX + 52f, floorY - 117f, baseX + 52f, floorY - 109f);
        sideRoof.lineTo(baseX + 51f, floorY - 19f);
        sideRoof.quadTo(baseX - 14f, floorY - 16f, baseX - 79f, floorY - 20f);
        sideRoof.close();
        setFillPaint(paint, -1718124);
        canvas.drawPath(sideRoof, paint);
        drawStrokeLine(canvas, paint, baseX - 66f, floorY - 61f, baseX - 57f, floorY - 64f, 1571455061, 1.5f);
        drawStrokeLine(canvas, paint, baseX - 51f, floorY - 44f, baseX - 42f, floorY - 42f, 1320717664, 1.2f);
        drawStrokeLine(canvas, paint, baseX + 22f, floorY - 37f, baseX + 36f, floorY - 39f, 1471120986, 1.3f);
        drawStrokeLine(canvas, paint, baseX + 8f, floorY - 102f, baseX + 20f, floorY - 101f, 1219791970, 1.1f);

        fillRoundRect(canvas, paint, baseX - 77f, floorY - 117f, baseX - 70f, floorY - 18f, 2f, -5604011);
        fillRoundRect(canvas, paint, baseX + 45f, floorY - 117f, baseX + 51f, floorY - 18f, 2f, -5406634);
        drawStrokeLine(canvas, paint, baseX - 70f, floorY - 111f, baseX + 45f, floorY - 111f, -4549271, 5f);
        for (int i = 0; i < 4; i++) {
            float y = floorY - 53f + i * 8f;
            drawStrokeLine(canvas, paint, baseX - 69f, y, baseX - 51f, y - 1f, 1318548559, 1.2f);
        }

        // The door frame is a rounded arch from two quadratic curves. The shutters inside repeat
        // the shape, inset by about 4 units.
        Path frame = new Path();
        frame.moveTo(baseX - 40f, floorY - 18f);
        frame.lineTo(baseX - 40f, floorY - 79f);
        frame.quadTo(baseX - 39f, floorY - 91f, baseX - 25f, floorY - 94f);
        frame.quadTo(baseX - 9f, floorY - 91f, baseX - 9f, floorY - 79f);
        frame.lineTo(baseX - 9f, floorY - 18f);
        frame.close();
        setFillPaint(paint, -9152961);
        canvas.drawPath(frame, paint);

        Path shutters = new Path();
        shutters.moveTo(baseX - 36f, floorY - 19f);
        shutters.lineTo(baseX - 36f, floorY - 78f);
        shutters.quadTo(baseX - 33f, floorY - 87f, baseX - 23f, floorY - 89f);
        shutters.quadTo(baseX - 14f, floorY - 85f, baseX - 13f, floorY - 77f);
        shutters.lineTo(baseX - 13f, floorY - 19f);
        shutters.close();
        setFillPaint(paint, -4616351);
        canvas.drawPath(shutters, paint);
        for (int i = 0; i < 6; i++) {
            float x = baseX - 33f + i * 3.6f;
            drawStrokeLine(canvas, paint, x, floorY - 21f, x - 1.5f, floorY - 76f - (i % 3) * 2, -2055315393, 1.5f);
        }
        drawStrokeLine(canvas, paint, baseX - 35f, floorY - 55f, baseX - 13f, floorY - 54f, -1249154747, 2.7f);
        drawStrokeLine(canvas, paint, baseX - 36f, floorY - 32f, baseX - 13f, floorY - 31f, -1518181564, 2.5f);

        fillRoundRect(canvas, paint, baseX - 44f, floorY - 21f, baseX - 7f, floorY - 15f, 2f, -2903164);
        fillRoundRect(canvas, paint, baseX + 12f, floorY - 89f, baseX + 40f, floorY - 53f, 4f, -6918066);
        fillRoundRect(canvas, paint, baseX + 16f, floorY - 85f, baseX + 36f, floorY - 57f, 2f, -9476016);
        for (int i = 0; i < 3; i++) {
            float x = baseX + 19f + i * 7f;
            drawStrokeLine(canvas, paint, x, floorY - 84f, x, floorY - 57f, -4746656, 2.4f);
        }
        drawStrokeLine(canvas, paint, baseX + 16f, floorY - 72f, baseX + 36f, floorY - 72f, -4746656, 2.3f);
        fillRoundRect(canvas, paint, baseX + 9f, floorY - 54f, baseX + 43f, floorY - 48f, 2f, -4813730);

        // Five points form the lower roof gable. Its apex sits 13 units left of baseX, the same
        // offset the tile curve below uses.
        fillPolygon(
                canvas,
                paint,
                -6787769,
                baseX - 91f, floorY - 112f,
                baseX - 13f, floorY - 179f,
                baseX + 75f, floorY - 112f,
                baseX + 72f, floorY - 99f,
                baseX - 87f, floorY - 99f
        );
        drawStrokeLine(canvas, paint, baseX - 83f, floorY - 108f, baseX + 67f, floorY - 108f, -7708610, 6f);

        // The main roof curves up to a rounded peak near baseX - 12 and back down, with upturned
        // eaves at both ends.
        Path mainRoof = new Path();
        mainRoof.moveTo(baseX - 96f, floorY - 115f);
        mainRoof.cubicTo(baseX - 76f, floorY - 138f, baseX - 39f, floorY - 172f, baseX - 19f, floorY - 183f);
        mainRoof.quadTo(baseX - 12f, floorY - 190f, baseX - 4f, floorY - 184f);
        mainRoof.cubicTo(baseX + 21f, floorY - 170f, baseX + 58f, floorY - 139f, baseX + 77f, floorY - 113f);
        mainRoof.quadTo(baseX + 82f, floorY - 106f, baseX + 74f, floorY - 102f);
        mainRoof.lineTo(baseX + 63f, floorY - 107f);
        mainRoof.quadTo(baseX - 15f, floorY - 101f, baseX - 87f, floorY - 108f);
        mainRoof.quadTo(baseX - 101f, floorY - 105f, baseX - 96f, floorY - 115f);
        mainRoof.close();
        setFillPaint(paint, -4355771);
        canvas.drawPath(mainRoof, paint);

        Path ridge = new Path();
        ridge.moveTo(baseX - 92f, floorY - 117f);
        ridge.cubicTo(baseX - 65f, floorY - 145f, baseX - 37f, floorY - 171f, baseX - 17f, floorY - 181f);
        ridge.quadTo(baseX - 12f, floorY - 185f, baseX - 5f, floorY - 180f);
        ridge.cubicTo(baseX + 19f, floorY - 168f, baseX + 49f, floorY - 142f, baseX + 71f, floorY - 118f);
        ridge.quadTo(baseX + 25f, floorY - 128f, baseX - 12f, floorY - 132f);
        ridge.quadTo(baseX - 51f, floorY - 125f, baseX - 92f, floorY - 117f);
        ridge.close();
        setFillPaint(paint, -1589390);
        canvas.drawPath(ridge, paint);

        Path roofEdge = new Path();
        roofEdge.moveTo(baseX - 85f, floorY - 112f);
        roofEdge.quadTo(baseX - 12f, floorY - 124f, baseX + 68f, floorY - 111f);
        applyStroke(paint, -5539773, 3f);
        canvas.drawPath(roofEdge, paint);

        // Thirty-one tile strokes run from offset -82 to 68 in steps of 5. curve grows with
        // distance from the apex at -13, so tiles start lower toward the eaves: offset -82 gives
        // 69 × 0.72 ≈ 49.7, so a start at floorY - 125.3. Math.min keeps each tile end from going
        // past floorY - 113, and each tile slants away from the apex.
        for (int i = 0; i < 31; i++) {
            float offset = -82f + i * 5f;
            float curve = Math.abs(offset + 13f) * 0.72f;
            float y1 = curve + (floorY - 180f) + 5f;
            float length = (i % 4) * 3f + 7f;
            int tile = (i % 3 == 0) ? -1074143583 : ((i % 3 == 1) ? -1665168045 : -1476398917);
            drawStrokeLine(canvas, paint, baseX + offset, y1, baseX + offset + (offset < -13f ? -3.5f : 3.5f), Math.min(floorY - 113f, length + y1), tile, 1.6f);
        }
        // Twenty-eight fringe strands hang 5.7 units apart along the eave. Each sways ±1.2 with
        // its own phase, and its length depends on i % 4.
        for (int i = 0; i < 28; i++) {
            float x = baseX - 89f + i * 5.7f;
            float y = floorY - 108f + (i % 3) * 1.6f;
            drawStrokeLine(canvas, paint, x, y, sine(animationTime * 0.6f + i * 1.37f) * 1.2f + x - 1.2f, y + 6f + (i % 4) * 1.2f, (i % 3 == 0) ? -3698870 : -2314133, 1.5f);
        }

        drawStrokeLine(canvas, paint, baseX - 23f, floorY - 181f, baseX - 6f, floorY - 183f, -5342397, 2.5f);
        drawStrokeLine(canvas, paint, baseX - 20f, floorY - 184f, baseX - 10f, floorY - 188f, -10103, 2.1f);
        // Five grass tufts 36 units apart sit along the pavilion's base. Each has two blades
        // leaning opposite ways.
        for (int i = 0; i < 5; i++) {
            float x = baseX - 86f + i * 36f;
            float y = floorY - 10f + (i % 2) * 2f;
            drawStrokeLine(canvas, paint, x, y, x - 3f, y - 9f, -9989029, 1.6f);
            drawStrokeLine(canvas, paint, x, y, x + 4f, y - 7f, -8608661, 1.5f);
        }
    }
}
