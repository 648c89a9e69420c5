/*
 * Paints an Android Canvas with a hillside scene and an oval grass-and-rock stage, each drawn as
 * layered translucent shapes. drawBackground draws the full-screen layers from back to front, so
 * each later call paints over the earlier ones. drawStageBase places the stage at a point built
 * from the layout and offsets, then stacks its layers in the same way. All helpers share seven
 * Paint objects, one RectF and one Path, so calls on one instance must not overlap. Each helper
 * that sets a shader clears it, and each that switches to STROKE sets FILL back before it returns.
 * Motion comes from the seconds value passed in as phase, except the wind leaves, which run on
 * wall-clock time since their first draw.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

/**
 * 山羊关卡：山坡远景 + 岩石草地舞台。
 */
public class GoatStageDrawer implements StageRenderer {

    /**
     * Speeds are cycles per unit of phase as used by loopProgress; at 0.36 one full grass sway
     * takes 1 / 0.36, about 2.78 units.
     */
    private static final float GRASS_WAVE_SPEED = 0.36f;
    /**
     * drawWindLeaves also multiplies this by 0.10, so one fall cycle takes 1 / 0.011, about 91
     * seconds of wall time.
     */
    private static final float WIND_LEAF_SPEED = 0.11f;
    private static final float BUTTERFLY_SPEED = 0.30f;

    /**
     * Loop counts for the far grass, butterflies and wind leaves; the foreground and stage grass
     * use their own local counts.
     */
    private static final int FAR_GRASS_COUNT = 24;
    private static final int BUTTERFLY_COUNT = 4;
    private static final int WIND_LEAF_COUNT = 12;

    /**
     * Paints are reused every frame, and their style, color and shader carry over between helpers,
     * so each helper sets what it needs before drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mountainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry shared by every helper; each use calls set or reset first, so no helper may
     * hold data in them across a call to another helper.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means no frame has asked for wall time yet; sceneSeconds fills it in on first use and
     * never resets it.
     */
    private long sceneStartTimeMs = 0L;

    // =========================================================
    // 1. 基础工具
    // =========================================================

    private static int clampInt(int value, int min, int max) {
        // Expects min <= max; the lower bound is tested first.
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Keeps the fractional part of phase * speed in [0, 1), e.g. phase 5 and speed 0.36 give 1.8,
     * which becomes 0.8. Flooring also wraps negative input: -0.25 becomes 0.75.
     */
    private static float loopProgress(float phase, float speed) {
        float value = phase * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Gives a fixed per-index value in hundredths from 0.00 to 0.99 for the non-negative indices
     * used here, e.g. index 2 with a 23 and b 7 gives 53, so 0.53. A negative product would give a
     * negative remainder.
     */
    private static float pseudo01(int index, int a, int b) {
        int value = (index * a + b) % 100;
        return value / 100f;
    }

    /**
     * The first call stores the current time and returns 0, so wind-leaf time counts from the
     * first frame that draws them.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Turns the looped progress into an angle in [0, 2π) for sin and cos callers.
     */
    private static float slowAngle(float phase, float speed) {
        return loopProgress(phase, speed) * (float) (Math.PI * 2.0);
    }

    // =========================================================
    // 2. 山坡背景
    // =========================================================

    private void drawMountainSky(Canvas canvas, int width, int height) {
        // Vertical gradient spanning the full height; CLAMP holds the end colors past the stops.
        bgPaint.setShader(new LinearGradient(
                0f, 0f, 0f, height,
                new int[]{0xFF86D8FF, 0xFFBDEEFF, 0xFFEAFBFF, 0xFFEAF7D5},
                new float[]{0f, 0.35f, 0.58f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Cleared so the radial shader below starts from a bare paint.
        bgPaint.setShader(null);

        // The glow fades to zero alpha at its radius of 0.55 of the shorter side, so drawing a
        // circle of the same radius leaves no hard edge.
        bgPaint.setShader(new RadialGradient(
                width * 0.18f,
                height * 0.14f,
                Math.min(width, height) * 0.55f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP));
        canvas.drawCircle(width * 0.18f, height * 0.14f,
                Math.min(width, height) * 0.55f,
                bgPaint);
        bgPaint.setShader(null);
    }

    private void drawMorningSun(Canvas canvas, int width, int height, float scale, float phase) {
        float cx = width * 0.20f;
        float cy = height * 0.16f;

        // abs(sin) keeps pulse between 1 and 1.035, peaking twice per phase unit, e.g. phase 0.25
        // gives 1.035.
        float pulse = 1f + (float) Math.abs(Math.sin(Math.PI * 2.0 * phase)) * 0.035f;
        float radius = 155f * scale * pulse;

        // Paint alpha also scales shader output, and the highlight below leaves this paint
        // translucent, so it is restored to full before the halo of the next frame.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(
                cx, cy, radius,
                new int[]{
                        0x99FFFFFF,
                        0x66FFF59D,
                        0x00FFF59D
                },
                new float[]{0f, 0.46f, 1f},
                Shader.TileMode.CLAMP));

        // Halo first, then the solid disc and highlight on top, both scaled by the same pulse.
        canvas.drawCircle(cx, cy, radius, sunPaint);
        sunPaint.setShader(null);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, 30f * scale * pulse, sunPaint);

        sunPaint.setColor(0x66FFFFFF);
        // Small highlight shifted up and left of the center by 9 * scale.
        canvas.drawCircle(cx - 9f * scale, cy - 9f * scale, 9f * scale, sunPaint);
    }

    private void drawFarMountains(Canvas canvas, int width, int height, float scale) {
        // Baseline at 59% of the height; the peaks sit higher on screen (smaller y) at 36%, 32%
        // and 42%.
        float mountainY = height * 0.59f;

        mountainPaint.setStyle(Paint.Style.FILL);

        // 远山
        mountainPaint.setColor(0x6685AFC1);
        path.reset();
        path.moveTo(0, mountainY);
        path.lineTo(width * 0.16f, height * 0.36f);
        path.lineTo(width * 0.36f, mountainY);
        path.lineTo(width * 0.56f, height * 0.32f);
        path.lineTo(width * 0.82f, mountainY);
        path.lineTo(width, height * 0.42f);
        // The range closes 8% below the baseline so its lower edge is hidden behind the foothill
        // ovals and the hill slope drawn later.
        path.lineTo(width, mountainY + height * 0.08f);
        path.lineTo(0, mountainY + height * 0.08f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        // 山顶积雪
        mountainPaint.setColor(0xAAFFFFFF);

        path.reset();
        // Each cap is a triangle whose apex is a peak point of the range above, so the caps stay
        // on the peaks when the size changes.
        path.moveTo(width * 0.16f, height * 0.36f);
        path.lineTo(width * 0.10f, height * 0.45f);
        path.lineTo(width * 0.22f, height * 0.44f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        path.reset();
        path.moveTo(width * 0.56f, height * 0.32f);
        path.lineTo(width * 0.47f, height * 0.45f);
        path.lineTo(width * 0.64f, height * 0.44f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        path.reset();
        path.moveTo(width, height * 0.42f);
        path.lineTo(width * 0.91f, height * 0.50f);
        path.lineTo(width, height * 0.49f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        // 山脚
        mountainPaint.setColor(0x5578B96B);
        // Foothill ovals reach past both screen edges (-0.15 and 1.15 of the width), so their
        // curved ends stay off screen.
        rect.set(-width * 0.15f, mountainY - height * 0.11f,
                width * 0.56f, mountainY + height * 0.16f);
        canvas.drawOval(rect, mountainPaint);

        mountainPaint.setColor(0x4467A65A);
        rect.set(width * 0.38f, mountainY - height * 0.10f,
                width * 1.15f, mountainY + height * 0.16f);
        canvas.drawOval(rect, mountainPaint);

        // 亮色线条
        mountainPaint.setStyle(Paint.Style.STROKE);
        mountainPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width never drops below 1 pixel, so the lines stay visible at small scales.
        mountainPaint.setStrokeWidth(Math.max(1f, 2.0f * scale));
        mountainPaint.setColor(0x55FFFFFF);
        canvas.drawLine(width * 0.08f, mountainY - height * 0.03f,
                width * 0.26f, mountainY - height * 0.04f, mountainPaint);
        canvas.drawLine(width * 0.48f, mountainY - height * 0.05f,
                width * 0.72f, mountainY - height * 0.035f, mountainPaint);
        canvas.drawLine(width * 0.78f, mountainY - height * 0.025f,
                width * 0.96f, mountainY - height * 0.034f, mountainPaint);

        mountainPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Three rocks at fixed fractions of the screen, each with its own size and color pair.
     */
    private void drawFarRocks(Canvas canvas, int width, int height, float scale) {
        rockPaint.setStyle(Paint.Style.FILL);

        drawOneRock(canvas, width * 0.12f, height * 0.70f, 0.74f * scale,
                0x77795548, 0x338D6E63);

        drawOneRock(canvas, width * 0.86f, height * 0.66f, 0.64f * scale,
                0x668D6E63, 0x33795548);

        drawOneRock(canvas, width * 0.70f, height * 0.78f, 0.42f * scale,
                0x558D6E63, 0x22795548);
    }

    /**
     * Draws a shadow oval under the rock, then a body closed from three cubic curves that start
     * and end at (cx - 46s, cy + 12s), then a faint highlight oval. The body spans about 46s to
     * the left of cx and 44s to its right.
     */
    private void drawOneRock(Canvas canvas, float cx, float cy, float s,
                             int color, int shadow) {
        rockPaint.setStyle(Paint.Style.FILL);

        rockPaint.setColor(shadow);
        rect.set(cx - 42f * s, cy + 14f * s, cx + 48f * s, cy + 30f * s);
        canvas.drawOval(rect, rockPaint);

        path.reset();
        path.moveTo(cx - 46f * s, cy + 12f * s);
        path.cubicTo(cx - 35f * s, cy - 18f * s, cx - 8f * s, cy - 28f * s, cx + 12f * s, cy - 18f * s);
        path.cubicTo(cx + 35f * s, cy - 26f * s, cx + 52f * s, cy - 4f * s, cx + 44f * s, cy + 16f * s);
        path.cubicTo(cx + 18f * s, cy + 28f * s, cx - 24f * s, cy + 28f * s, cx - 46f * s, cy + 12f * s);
        path.close();

        rockPaint.setColor(color);
        canvas.drawPath(path, rockPaint);

        rockPaint.setColor(0x22FFFFFF);
        rect.set(cx - 24f * s, cy - 13f * s, cx + 10f * s, cy + 2f * s);
        canvas.drawOval(rect, rockPaint);
    }

    private void drawHillSlope(Canvas canvas, int width, int height, float scale, float phase) {
        // The slope starts at 61% of the height, just under the mountain baseline at 59%.
        float top = height * 0.61f;

        groundPaint.setShader(new LinearGradient(
                0f, top, 0f, height,
                new int[]{0xFFB9E872, 0xFF82C95E, 0xFF4FA44E, 0xFF2E7D32},
                new float[]{0f, 0.36f, 0.72f, 1f},
                Shader.TileMode.CLAMP));

        path.reset();
        // The ridge rises from top + 5% at the left edge to top - 7% at the right edge, with two
        // cubic curves that give it a rolling crest.
        path.moveTo(0, top + height * 0.05f);
        path.cubicTo(width * 0.20f, top - height * 0.04f,
                width * 0.40f, top + height * 0.02f,
                width * 0.58f, top - height * 0.02f);
        path.cubicTo(width * 0.76f, top - height * 0.08f,
                width * 0.92f, top - height * 0.02f,
                width, top - height * 0.07f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // The light band fades out over the top 22% of the height while the rect is 24% tall, so
        // its last 2% is fully transparent.
        groundPaint.setShader(new LinearGradient(
                0f, top, 0f, top + height * 0.22f,
                0x55FFF9C4,
                0x00FFF9C4,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, width, top + height * 0.24f, groundPaint);
        groundPaint.setShader(null);
    }

    private void drawFarGrass(Canvas canvas, int width, int height, float scale, float phase) {
        float baseY = height * 0.66f;
        // Shared sway offset for all far blades; at most 2.4 * scale pixels, scaled down again per
        // blade.
        float wave = (float) Math.sin(slowAngle(phase, GRASS_WAVE_SPEED)) * 2.4f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < FAR_GRASS_COUNT; i++) {
            // Blades are evenly spaced with an offset of 0.35 slot, e.g. i = 0 gives 0.015 of the
            // width and i = 23 gives about 0.973.
            float x = width * (0.35f + i) / FAR_GRASS_COUNT;
            // i % 5 spreads the blades over five rows, from 68% to 86% of the height.
            float localY = baseY + height * (0.020f + (i % 5) * 0.045f);
            float h = (12f + (i % 4) * 4f) * scale;
            // Even blades lean right and odd blades lean left, so the same wave bends neighbours
            // in opposite directions.
            float side = i % 2 == 0 ? 1f : -1f;

            decorPaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
            decorPaint.setColor(i % 2 == 0 ? 0x66558B2F : 0x6667A65A);

            canvas.drawLine(
                    x,
                    localY,
                    x + side * (2.4f * scale + wave * 0.35f),
                    localY - h,
                    decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawForegroundGrass(Canvas canvas, int width, int height, float scale, float phase) {
        int count = 26;
        float baseY = height * 0.95f;
        // Same sway period as the far grass but with about twice the amplitude, which makes the
        // nearer blades move more.
        float wave = (float) Math.sin(slowAngle(phase, GRASS_WAVE_SPEED)) * 5.0f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < count; i++) {
            // Twenty-six blades on one baseline at 95% of the height, 22 to 54 scaled pixels tall.
            float x = width * (0.18f + i) / count;
            float h = (22f + (i % 5) * 8f) * scale;
            float side = i % 2 == 0 ? 1f : -1f;

            decorPaint.setStrokeWidth(Math.max(1f, (1.7f + (i % 3) * 0.35f) * scale));
            decorPaint.setColor(i % 2 == 0 ? 0x884CAF50 : 0x887CB342);

            canvas.drawLine(
                    x,
                    baseY,
                    x + side * (4f * scale + wave * 0.45f),
                    baseY - h,
                    decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawWildFlowers(Canvas canvas, int width, int height, float scale, float phase) {
        // Pulse runs from 0.76 to 1.00; only the first and third flowers use it, so the other two
        // keep a fixed size.
        float pulse = 0.88f + (float) Math.sin(Math.PI * 2.0 * phase) * 0.12f;

        drawOneWildFlower(canvas, width * 0.18f, height * 0.80f, 0.70f * scale * pulse, 0xFFFFF176);
        drawOneWildFlower(canvas, width * 0.34f, height * 0.72f, 0.52f * scale, 0xFFFF80AB);
        drawOneWildFlower(canvas, width * 0.76f, height * 0.73f, 0.62f * scale * pulse, 0xFFB2EBF2);
        drawOneWildFlower(canvas, width * 0.88f, height * 0.84f, 0.50f * scale, 0xFFFFCC80);
    }

    private void drawOneWildFlower(Canvas canvas, float cx, float cy, float s, int color) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * s));
        decorPaint.setColor(0x774CAF50);
        // The stem is drawn first so the lower petal covers its top end.
        canvas.drawLine(cx, cy + 10f * s, cx, cy - 2f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        float r = 3.8f * s;
        // Four petals of radius r, each centred r away from the middle, so all four meet at the
        // center dot.
        canvas.drawCircle(cx - r, cy, r, decorPaint);
        canvas.drawCircle(cx + r, cy, r, decorPaint);
        canvas.drawCircle(cx, cy - r, r, decorPaint);
        canvas.drawCircle(cx, cy + r, r, decorPaint);
        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(cx, cy, 2.5f * s, decorPaint);
    }

    private void drawTinyButterflies(Canvas canvas, int width, int height,
                                     float scale, float phase) {
        // One angle drives all butterflies; the index offsets inside sin and cos keep them out of
        // step with each other.
        float t = slowAngle(phase, BUTTERFLY_SPEED);

        for (int i = 0; i < BUTTERFLY_COUNT; i++) {
            // Base positions are fixed per index, e.g. i = 0 gives pseudo01 0.07, so x = (0.22 +
            // 0.07 × 0.56) = 0.259 of the width.
            float baseX = width * (0.22f + pseudo01(i, 23, 7) * 0.56f);
            float baseY = height * (0.38f + pseudo01(i, 31, 13) * 0.20f);

            float x = baseX + (float) Math.sin(t + i * 1.7f) * 16f * scale;
            float y = baseY + (float) Math.cos(t * 0.8f + i * 1.2f) * 9f * scale;

            float s = (0.50f + i * 0.06f) * scale;
            // Wings flap five times per drift cycle; the height factor runs from 0.44 to 1.00.
            float wing = 0.72f + (float) Math.sin(t * 5.0f + i) * 0.28f;

            drawOneButterfly(canvas, x, y, s, wing, i % 2 == 0 ? 0x88FFF176 : 0x88FFB74D);
        }
    }

    private void drawOneButterfly(Canvas canvas, float cx, float cy, float s,
                                  float wingScale, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        // Two wing ovals leave a 2s gap at the center for the body dot; only their height follows
        // wingScale.
        rect.set(cx - 8f * s, cy - 5f * s * wingScale, cx - 1f * s, cy + 5f * s * wingScale);
        canvas.drawOval(rect, decorPaint);

        rect.set(cx + 1f * s, cy - 5f * s * wingScale, cx + 8f * s, cy + 5f * s * wingScale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x884A2B1A);
        canvas.drawCircle(cx, cy, 1.6f * s, decorPaint);
    }

    private void drawWindLeaves(Canvas canvas, int width, int height, float scale) {
        // Uses wall-clock seconds instead of the caller's phase, so leaf motion keeps its own
        // timing.
        float t = sceneSeconds();

        for (int i = 0; i < WIND_LEAF_COUNT; i++) {
            float phase = pseudo01(i, 37, 11);
            float speedRand = pseudo01(i, 53, 19);
            float sizeRand = pseudo01(i, 29, 7);

            // p grows with time and wraps to 0, so each leaf falls and then restarts from the top.
            // The i * 0.079 and speedRand terms stagger the leaves.
            float p = loopProgress(t * WIND_LEAF_SPEED * 0.10f + i * 0.079f + speedRand * 0.18f, 1f);

            float x = width * phase + (float) Math.sin(t * 0.55f + i * 1.4f) * 20f * scale;
            // p in [0, 1) maps y to between 56% and 84% of the height.
            float y = height * (0.56f + p * 0.28f);

            if (y < height * 0.55f || y > height * 0.90f) continue;

            float s = (0.30f + sizeRand * 0.23f) * scale;
            // The tilt runs from -18 to about 23.6 degrees, e.g. i = 1 has sizeRand 0.36, which
            // gives 15.12 - 18 = -2.88 degrees and s = 0.383 * scale.
            float rotation = sizeRand * 42f - 18f;

            drawOneWindLeaf(canvas, x, y, s, rotation, 0x88C5E86C);
        }
    }

    private void drawOneWindLeaf(Canvas canvas, float cx, float cy, float s,
                                 float rotation, int color) {
        // Rotation is about the leaf center and is undone by restore at the end, so later draws
        // are not rotated.
        canvas.save();
        canvas.rotate(rotation, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        path.reset();
        // Leaf base at cy + 20s and tip at cy - 27s; the vein below runs close to this axis.
        path.moveTo(cx - 4f * s, cy + 20f * s);
        path.cubicTo(cx - 12f * s, cy + 2f * s, cx - 8f * s, cy - 16f * s, cx + 2f * s, cy - 27f * s);
        path.cubicTo(cx + 9f * s, cy - 8f * s, cx + 9f * s, cy + 8f * s, cx - 4f * s, cy + 20f * s);
        path.close();

        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.1f * s));
        decorPaint.setColor(0x33558B2F);
        canvas.drawLine(cx, cy + 14f * s, cx + 2f * s, cy - 18f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    // =========================================================
    // 3. 山羊舞台
    // =========================================================

    private void drawGoatGrassGlow(Canvas canvas, float cx, float cy, float s, float pulse) {
        // The shader radius is 300 * s * pulse, but the oval reaches only 275 across and about 57
        // up and down, so the oval crops the gradient. It is cropped most vertically, where only
        // the brighter inner part shows.
        stagePaint.setStyle(Paint.Style.FILL);

        // Resets the alpha left behind by the translucent colors of drawGoatRockGrassStage,
        // because paint alpha scales the shader output.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx, cy,
                300f * s * pulse,
                new int[]{0xBBFFFFFF, 0x668FEA6A, 0x003FBA53},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP));

        rect.set(cx - 275f * s * pulse,
                cy - 54f * s,
                cx + 275f * s * pulse,
                cy + 60f * s);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);
    }

    private void drawGoatHoofPrints(Canvas canvas, float cx, float cy, float s, float phase) {
        float pulse = Math.abs((float) Math.sin(Math.PI * 2.0 * phase));
        // abs(sin) gives 0 to 1, so alpha runs from 40 to 76, e.g. phase 0.25 gives 76. It is
        // shifted into the top byte of a fixed RGB value.
        int alpha = clampInt((int) (40 + pulse * 36), 36, 84);
        int color = (alpha << 24) | 0x3E2A14;

        float gap = 112f * s;
        float y = cy + 28f * s;

        // The outer pair sits 112s either side of the center and tilts away from it; the inner
        // pair is smaller and tilts only 4 degrees.
        drawOneHoofPrint(canvas, cx - gap, y, s * 0.62f, -12f, color);
        drawOneHoofPrint(canvas, cx + gap, cy + 26f * s, s * 0.62f, 12f, color);

        drawOneHoofPrint(canvas, cx - 20f * s, cy + 41f * s, s * 0.46f, -4f, color);
        drawOneHoofPrint(canvas, cx + 32f * s, cy + 42f * s, s * 0.46f, 4f, color);
    }

    private void drawOneHoofPrint(Canvas canvas, float cx, float cy, float s,
                                  float rotation, int color) {
        canvas.save();
        canvas.rotate(rotation, cx, cy);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1.2f, 2.8f * s));
        decorPaint.setColor(color);

        // Both arcs share one oval 20s wide and 26s tall.
        rect.set(cx - 10f * s, cy - 12f * s, cx + 10f * s, cy + 14f * s);

        // Angles run clockwise from the positive x axis, so 38 to 150 degrees traces the lower
        // curve and 210 to 322 the upper one. That leaves open gaps at the left and right.
        canvas.drawArc(rect, 38f, 112f, false, decorPaint);
        canvas.drawArc(rect, 210f, 112f, false, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawGoatRockGrassStage(Canvas canvas, float cx, float cy, float s,
                                        float phase, float pulse) {
        float wave = (float) Math.sin(Math.PI * 2.0 * phase);
        // bulge runs from 1 to 1.045, which widens only the inner light oval; the outer oval
        // follows the caller's pulse instead.
        float bulge = 1f + Math.abs(wave) * 0.045f;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x887BD85C);
        rect.set(cx - 220f * s * pulse, cy - 32f * s, cx + 220f * s * pulse, cy + 42f * s);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55FFF9C4);
        rect.set(cx - 145f * s * bulge, cy - 22f * s, cx + 145f * s * bulge, cy + 20f * s);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x556D6D5F);
        // Two fixed side ovals sit under the left and right halves of the stage and do not pulse.
        rect.set(cx - 155f * s, cy + 18f * s, cx - 34f * s, cy + 46f * s);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x44795548);
        rect.set(cx + 42f * s, cy + 15f * s, cx + 164f * s, cy + 45f * s);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 2f * s));

        // lean moves each stroke end by a different fraction of itself, so the lines tilt as well
        // as shift, within ±4.5s.
        float lean = wave * 4.5f * s;

        stagePaint.setColor(0x77FFFFFF);
        canvas.drawLine(cx - 165f * s, cy - 4f * s + lean,
                cx + 165f * s, cy - 7f * s + lean * 0.4f, stagePaint);

        stagePaint.setColor(0x5566BB6A);
        // The lower line moves against the lean, opposite to the upper line.
        canvas.drawLine(cx - 135f * s, cy + 18f * s - lean * 0.4f,
                cx + 145f * s, cy + 14f * s - lean * 0.2f, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageDust(Canvas canvas, float cx, float cy, float s, float phase) {
        float pulse = (float) Math.sin(Math.PI * 2.0 * phase);

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 7; i++) {
            // Seven dots from cx - 145s to cx + 143s, 48s apart; odd dots sit 14s lower.
            float x = cx - 145f * s + i * 48f * s;
            float y = cy - 12f * s + ((i % 2 == 0) ? 0f : 14f * s);
            // Each dot flickers twice per phase unit, offset by its index in radians; p from 0 to
            // 1 sets alpha from 36 to 98 and radius from 1.8s to 3.4s.
            float p = (float) Math.sin(Math.PI * 4.0 * phase + i) * 0.5f + 0.5f;

            int alpha = clampInt((int) (36 + p * 62), 32, 105);
            decorPaint.setColor((alpha << 24) | 0xFFF59D);
            canvas.drawCircle(x, y + pulse * 1.8f * s, (1.8f + p * 1.6f) * s, decorPaint);
        }
    }

    private void drawStageGrass(Canvas canvas, float cx, float cy, float s, float phase) {
        int count = 16;
        float wave = (float) Math.sin(slowAngle(phase, GRASS_WAVE_SPEED)) * 4.5f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < count; i++) {
            // Sixteen blades 31s apart, from cx - 230s to cx + 235s, all rooted at cy + 42s, the
            // lower edge of the outer stage oval.
            float x = cx - 230f * s + i * 31f * s;
            float h = (16f + (i % 4) * 7f) * s;
            float side = i % 2 == 0 ? 1f : -1f;

            decorPaint.setStrokeWidth(Math.max(1f, (1.8f + (i % 3) * 0.3f) * s));
            decorPaint.setColor(i % 2 == 0 ? 0x884CAF50 : 0x887CB342);

            canvas.drawLine(
                    x,
                    cy + 42f * s,
                    x + side * wave * 0.55f,
                    cy + 42f * s - h,
                    decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageSmallRocks(Canvas canvas, float cx, float cy, float s, float phase) {
        float wave = (float) Math.sin(Math.PI * 2.0 * phase) * 0.8f * s;

        rockPaint.setStyle(Paint.Style.FILL);

        // The left and right rocks bob in opposite directions by up to 0.8s; the middle rock stays
        // still.
        drawMiniRock(canvas, cx - 190f * s, cy + 32f * s + wave, s * 0.42f, 0x668D6E63);
        drawMiniRock(canvas, cx + 188f * s, cy + 30f * s - wave, s * 0.36f, 0x55795548);
        drawMiniRock(canvas, cx + 72f * s, cy + 43f * s, s * 0.28f, 0x55795548);
    }

    private void drawMiniRock(Canvas canvas, float cx, float cy, float s, int color) {
        rockPaint.setStyle(Paint.Style.FILL);
        rockPaint.setColor(color);

        path.reset();
        path.moveTo(cx - 20f * s, cy + 8f * s);
        path.cubicTo(cx - 14f * s, cy - 9f * s, cx + 4f * s, cy - 14f * s, cx + 17f * s, cy - 3f * s);
        path.cubicTo(cx + 22f * s, cy + 8f * s, cx + 8f * s, cy + 16f * s, cx - 12f * s, cy + 14f * s);
        // close adds a straight edge from (cx - 12s, cy + 14s) back to the start point to finish
        // the outline.
        path.close();

        canvas.drawPath(path, rockPaint);

        rockPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 5f * s, cy - 4f * s, 3.5f * s, rockPaint);
    }

    // =========================================================
    // 4. 对外接口
    // =========================================================

    @Override
    public void drawBackground(Canvas canvas,
                               int width, int height,
                               float offsetX, float offsetY,
                               float scale, float seconds) {
        // Non-positive sizes return before any drawing.
        if (width <= 0 || height <= 0) return;

        // Call order is the depth order from back to front: sky, sun, mountains, slope, rocks,
        // grass, flowers, leaves, butterflies, then foreground grass over all of them.
        drawMountainSky(canvas, width, height);
        // seconds is passed on as the phase for every animated layer except the wind leaves.
        drawMorningSun(canvas, width, height, scale, seconds);

        drawFarMountains(canvas, width, height, scale);
        drawHillSlope(canvas, width, height, scale, seconds);

        drawFarRocks(canvas, width, height, scale);
        drawFarGrass(canvas, width, height, scale, seconds);
        drawWildFlowers(canvas, width, height, scale, seconds);

        drawWindLeaves(canvas, width, height, scale);
        drawTinyButterflies(canvas, width, height, scale, seconds);

        drawForegroundGrass(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas,
                              StageLayout layout,
                              StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX,
                              float scale, float seconds) {
        // Both objects are read below, so a null value skips the whole stage.
        if (layout == null || pulse == null) return;

        // The floor line lies below the center by offsetY plus 1.2 times the layout's stage
        // offset, e.g. centerY 800, offsetY 10 and stageOffsetY 50 give 870.
        float floorY = centerY + offsetY + layout.stageOffsetY * 1.20f;
        // Ranges from 1 to 1 + amplitude, reaching its peak twice per seconds unit because of
        // abs(sin). It widens both the glow and the outer grass oval.
        float glowPulse = 1f + (float) Math.abs(Math.sin(Math.PI * 2.0 * seconds)) * pulse.amplitude;

        // The horizontal center adds shiftX to offsetX; the vertical center has no such shift.
        float cx = centerX + offsetX + shiftX;
        float cy = floorY;

        // The glow goes down first as the bottom layer. Hoof prints follow over the stage ovals,
        // then the rocks, grass and dust, with the dust drawn last so it shows on top.
        drawGoatGrassGlow(canvas, cx, cy, scale, glowPulse);
        drawGoatRockGrassStage(canvas, cx, cy, scale, seconds, glowPulse);
        drawGoatHoofPrints(canvas, cx, cy, scale, seconds);
        drawStageSmallRocks(canvas, cx, cy, scale, seconds);
        drawStageGrass(canvas, cx, cy, scale, seconds);
        drawStageDust(canvas, cx, cy, scale, seconds);
    }
}
