/*
 * Draws a wild-boar dance scene on an Android Canvas in two passes: drawBackground fills the whole
 * canvas with sky, clouds, tree shadows, bushes, muddy ground, roots, leaves, acorns, dust and
 * grass, and drawStageBase draws a mud platform with glow, hoof prints and small decorations
 * around a given centre. Both passes are chains of private helpers that share the Paint fields,
 * one RectF and one Path, and each helper sets the style, color or shader it needs before drawing.
 * Most motion comes from the seconds argument through sine waves and slowAngle cycles. Clouds and
 * dust instead follow a wall clock that starts on the first sceneSeconds call. The widths of the
 * stage glow and the mud ovals follow the pulse amplitude.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

/**
 * 野猪舞台渲染器
 * - 软森林风格背景
 * - 底部登台位置为泥地舞台
 * - 底部增加落叶、橡果、泥土、草叶和脚印装饰
 * - 节奏强弱影响登台光晕与舞台宽度
 */
public class BoarStageDrawer implements StageRenderer {

    /**
     * Each scene layer has its own Paint, but decorPaint is shared by foreground grass, dust dots,
     * stage grass and hoof prints. Those users leave it in FILL style or set their style first.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rootPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint acornPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry is reused by every helper, so each caller sets or resets it right before
     * drawing and must not expect it to keep a shape between calls.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the wall clock has not started yet. sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * These counts fix how many leaves, dust dots and low grass blades are laid out. Positions
     * come from index arithmetic, so changing a count moves every item.
     */
    private static final int LEAF_COUNT = 18;
    private static final int DUST_DOT_COUNT = 12;
    private static final int LOW_GRASS_COUNT = 26;
    /**
     * Speeds are cycles per second once multiplied by a time value. For example, 0.20 in slowAngle
     * gives one full sway every 5 seconds, and 0.018 moves a cloud through one back-and-forth in
     * about 55.6 seconds.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float LEAF_SWAY_SPEED = 0.17f;
    private static final float DUST_SPEED = 0.12f;
    private static final float BUSH_SWAY_SPEED = 0.20f;

    /**
     * Every background helper receives seconds in the parameter it calls heartbeatEnergy, except
     * the clouds and dust dots, which read sceneSeconds instead.
     */
    @Override
    public void drawBackground(
            Canvas canvas,
            int width,
            int height,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {
        // A null canvas or a non-positive size draws nothing, which also keeps the gradients and
        // divisions by width from working on empty bounds.
        if (canvas == null || width <= 0 || height <= 0) return;
        // Layer order matters because each helper paints over the one before it. The sky fills the
        // whole canvas, so it must come first, and the grass must stay last to sit in front. The
        // helpers receive scale in the parameter they call stageScale, so background sizes
        // follow scale.
        drawSoftWoodlandSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale);
        drawFarWoodland(canvas, width, height, scale, seconds);
        drawLowBushes(canvas, width, height, scale, seconds);
        drawMuddyForestGround(canvas, width, height, scale);
        drawSideRoots(canvas, width, height, scale, seconds);
        drawLeavesAndAcorns(canvas, width, height, scale, seconds);
        drawMudDustDots(canvas, width, height, scale);
        drawForegroundGrass(canvas, width, height, scale, seconds);
    }

    /**
     * Draws the mud platform centred at centerX plus offsetX plus shiftX, and at centerY plus
     * shakeOffsetY plus 85% of layout.stageOffsetY.
     */
    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float shakeOffsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Nothing is drawn without a canvas, a layout or a pulse, because the layout gives the
        // vertical offset and the pulse gives the amplitude.
        if (canvas == null || layout == null || pulse == null) return;

        float offsetY = layout.stageOffsetY * 0.85f;
        float baseCx = centerX + offsetX;
        float baseCy = (centerY + shakeOffsetY) + offsetY;

        // pulseEnergy runs from 1 to 1 + stretchAmount. The term |sin(2π·seconds)| peaks
        // at seconds 0.25 and 0.75 and is 0 at whole and half values. For example, seconds 0.25 with
        // stretchAmount 0.1 gives 1.1, so the glow and the mud ovals grow 10% wider.
        float pulseEnergy = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;
        // shiftX moves only the stage decorations, after the base centre has been combined with
        // offsetX.
        float cx = baseCx + shiftX;
        float cy = baseCy;

        // The glow goes first so the mud ovals cover its bright centre, and the prints, acorns,
        // leaves and grass tufts are painted on top of the mud.
        drawBoarMudGlow(canvas, cx, cy, scale, pulseEnergy);
        drawMuddyStage(canvas, cx, cy, scale, seconds, pulseEnergy);
        drawStageHoofPrints(canvas, cx, cy, scale, seconds);
        drawStageAcornsAndLeaves(canvas, cx, cy, scale, seconds);
        drawStageGrassTufts(canvas, cx, cy, scale, seconds);
    }

    /**
     * Paints a vertical four-stop gradient over the full canvas, then a soft white halo and a
     * three-circle sun at 20% of the width and 15% of the height.
     */
    private void drawSoftWoodlandSky(Canvas canvas, int width, int height, float stageScale, float heartbeatEnergy) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{0xFFE7F8FF, 0xFFFFF7E2, 0xFFF1E6C5, 0xFFE3EBC7},
                new float[]{0f, 0.40f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        // The shader is cleared right after each gradient draw so later solid-color uses of
        // bgPaint are not tinted by it.
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        float sunX = width * 0.20f;
        float sunY = height * 0.15f;

        // The halo radius is 58% of the shorter side and fades from translucent white to fully
        // transparent at its edge.
        bgPaint.setShader(new RadialGradient(
                sunX, sunY, Math.min(width, height) * 0.58f,
                0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.58f, bgPaint);
        bgPaint.setShader(null);

        // The sun radius is 28 times animalSkyScale, grown by at most 1.8% at the peaks of |sin|.
        // At height 720 it swings between 28 and 28.5.
        float pulse = (float) Math.sin(heartbeatEnergy * Math.PI * 2f);
        float r = 28f * animalSkyScale(height) * (1f + Math.abs(pulse) * 0.018f);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x66FFE0A3);
        canvas.drawCircle(sunX, sunY, r * 1.55f, sunPaint);

        sunPaint.setColor(0xAAFFE8B8);
        canvas.drawCircle(sunX, sunY, r, sunPaint);

        sunPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(sunX - r * 0.30f, sunY - r * 0.30f, r * 0.32f, sunPaint);
    }

    /**
     * Both clouds read the same wall-clock time but move at different speeds and phases, so they
     * drift independently.
     */
    private void drawSoftClouds(Canvas canvas, int width, int height, float stageScale) {
        cloudPaint.setStyle(Paint.Style.FILL);
        float t = sceneSeconds();
        drawOneMovingCloud(canvas, width, height * 0.16f, 0.82f * stageScale, t, CLOUD_SPEED, 0.08f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.25f, 0.62f * stageScale, t, CLOUD_SPEED * 0.78f, 0.48f, 0x66FFFFFF);
    }

    /**
     * Moves one cloud between minX and maxX with a triangle wave, keeping 48% of the 150*scale
     * cloud width inside each edge.
     */
    private void drawOneMovingCloud(Canvas canvas, int width, float cy, float scale, float t, float speed, float phase, int color) {
        float cloudWidth = 150f * scale;
        float minX = cloudWidth * 0.48f;
        float maxX = width - cloudWidth * 0.48f;
        // When the canvas is narrower than 96% of the cloud width, the range collapses and the
        // cloud stays at minX.
        if (maxX < minX) maxX = minX;
        // At a progress argument of 0.08 the cloud sits 16% of the way across. At 0.5 it reaches
        // maxX, and at 1.0 it is back at minX.
        float cx = minX + (maxX - minX) * pingPongProgress(t * speed + phase);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, cx, cy, scale);
    }

    /**
     * Builds a cloud from four circles over a rounded base in the current cloudPaint color, then
     * adds a faint highlight.
     */
    private void drawOneCloud(Canvas canvas, float cx, float cy, float scale) {
        int originalColor = cloudPaint.getColor();
        cloudPaint.setColor(originalColor);

        canvas.drawCircle(cx - 38f * scale, cy + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(cx - 14f * scale, cy - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(cx + 20f * scale, cy + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(cx + 46f * scale, cy + 10f * scale, 16f * scale, cloudPaint);
        rect.set(cx - 58f * scale, cy + 5f * scale, cx + 64f * scale, cy + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * scale, cy - 12f * scale, 10f * scale, cloudPaint);
        // Restores the cloud body color after the highlight so cloudPaint ends in the color the
        // caller set.
        cloudPaint.setColor(originalColor);
    }

    /**
     * Draws two rows of translucent tree silhouettes that sway horizontally over a 5-second cycle,
     * then a white haze band between 46% and 72% of the height.
     */
    private void drawFarWoodland(Canvas canvas, int width, int height, float stageScale, float heartbeatEnergy) {
        float sway = (float) Math.sin(slowAngle(heartbeatEnergy, BUSH_SWAY_SPEED)) * 1.6f * stageScale;
        treePaint.setStyle(Paint.Style.FILL);
        drawTreeShadowLayer(canvas, width, height, height * 0.22f, height * 0.64f, stageScale, sway, 0x1887A96F, 7);
        // The back row is smaller, has one fewer tree and sways the other way at 70% strength,
        // which separates the two layers.
        drawTreeShadowLayer(canvas, width, height, height * 0.32f, height * 0.68f, stageScale * 0.86f, -sway * 0.7f, 0x147B9465, 6);

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(
                0, height * 0.46f, 0, height * 0.72f,
                0x00FFFFFF, 0x36FFFFFF, Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, height * 0.46f, width, height * 0.72f, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Spaces count trees evenly from 4% to 96% of the width. With count 7 the step is about 15.3%
     * of the width.
     */
    private void drawTreeShadowLayer(Canvas canvas, int width, int height, float baseY, float bottomY,
                                     float scale, float sway, int color, int count) {
        treePaint.setColor(color);
        for (int i = 0; i < count; i++) {
            // Math.max keeps the divisor at least 1, so count 1 places a single tree at 4% instead
            // of multiplying by an infinite step.
            float x = width * (0.04f + i * (0.92f / Math.max(1, count - 1)));
            // row cycles 0, 1, 2, so crown height goes 22%, 25.5% and 29% of the height, and bump
            // scales by 0.8, 0.96 and 1.12.
            float row = i % 3;
            // 每棵树的树冠高度随行号略有变化
            float crownHeight = height * (0.22f + row * 0.035f);
            float bump = 42f * scale * (0.8f + row * 0.16f);
            canvas.drawCircle(x - bump * 0.42f + sway * 0.2f, baseY + crownHeight * 0.34f, bump * 0.74f, treePaint);
            canvas.drawCircle(x + sway * 0.25f, baseY + crownHeight * 0.18f, bump * 0.84f, treePaint);
            canvas.drawCircle(x + bump * 0.42f - sway * 0.15f, baseY + crownHeight * 0.36f, bump * 0.70f, treePaint);
            rect.set(x - bump * 0.92f, baseY + crownHeight * 0.35f, x + bump * 0.98f, baseY + crownHeight * 0.82f);
            canvas.drawRoundRect(rect, bump * 0.42f, bump * 0.42f, treePaint);

            // The trunk runs from 62% down the crown to bottomY in a brown tint. The layer color
            // is then put back for the next tree's crown.
            treePaint.setColor(0x108A6A42);
            rect.set(x - bump * 0.11f, baseY + crownHeight * 0.62f, x + bump * 0.11f, bottomY);
            canvas.drawRoundRect(rect, bump * 0.12f, bump * 0.12f, treePaint);
            treePaint.setColor(color);
        }
    }

    /**
     * Scatters 26 short strokes as grass between 72% and 95% of the height, leaning by index and
     * by a 5-second sway.
     */
    private void drawForegroundGrass(Canvas canvas, int width, int height, float stageScale, float heartbeatEnergy) {
        float groundY = height * 0.68f;
        float sway = (float) Math.sin(slowAngle(heartbeatEnergy, BUSH_SWAY_SPEED)) * 1.7f * stageScale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.45f * stageScale));
        decorPaint.setColor(0x55719B4F);

        for (int i = 0; i < LOW_GRASS_COUNT; i++) {
            float x = (i + 0.38f) * width / LOW_GRASS_COUNT;
            // i % 6 picks one of six rows spaced 4.6% of the height apart, starting 4% below
            // groundY.
            float y = (i % 6) * height * 0.046f + groundY + height * 0.04f;
            // Blades in the middle 30% of the width and above 83% of the height are skipped, which
            // keeps the first three rows clear where the stage stands. Row 3 at 85.8% is kept.
            if (x > width * 0.35f && x < width * 0.65f && y < height * 0.83f) continue;

            float len = (10f + (i % 5) * 3.2f) * stageScale;
            // (i % 3 - 1) gives a base lean of -3, 0 or +3 times scale, and 42% of the sway is
            // added on top.
            float lean = (i % 3 - 1) * 3f * stageScale + 0.42f * sway;
            canvas.drawLine(x, y, x + lean, y - len, decorPaint);
        }

        // Returns decorPaint to FILL because the stage grass pass is the only other user that
        // expects STROKE, and it sets that itself.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Places two large bush groups near the side edges and two smaller ones further in and lower.
     * Mirrored pairs sway in opposite directions.
     */
    private void drawLowBushes(Canvas canvas, int width, int height, float stageScale, float heartbeatEnergy) {
        float sway = (float) Math.sin(slowAngle(heartbeatEnergy, BUSH_SWAY_SPEED)) * 2.1f * stageScale;
        drawOneBushGroup(canvas, width * 0.08f, height * 0.60f, 0.92f * stageScale, sway, 0x3E8BC47B);
        drawOneBushGroup(canvas, width * 0.92f, height * 0.61f, 0.88f * stageScale, -sway, 0x3A93CA84);
        drawOneBushGroup(canvas, width * 0.20f, height * 0.67f, 0.58f * stageScale, -sway * 0.55f, 0x2E8BC47B);
        drawOneBushGroup(canvas, width * 0.80f, height * 0.68f, 0.56f * stageScale, sway * 0.55f, 0x2E93CA84);
    }

    private void drawOneBushGroup(Canvas canvas, float cx, float cy, float scale, float sway, int color) {
        bushPaint.setStyle(Paint.Style.FILL);
        bushPaint.setColor(color);

        // The leftmost circle moves by +sway and the third by -sway, so the clump appears to
        // breathe rather than slide.
        canvas.drawCircle(cx - 34f * scale + sway, cy + 12f * scale, 24f * scale, bushPaint);
        canvas.drawCircle(cx - 12f * scale, cy - 2f * scale, 31f * scale, bushPaint);
        canvas.drawCircle(cx + 20f * scale - sway, cy + 8f * scale, 25f * scale, bushPaint);
        canvas.drawCircle(cx + 46f * scale, cy + 18f * scale, 18f * scale, bushPaint);

        rect.set(cx - 58f * scale, cy + 11f * scale, cx + 66f * scale, cy + 36f * scale);
        canvas.drawRoundRect(rect, 22f * scale, 22f * scale, bushPaint);

        // The highlight color stays on bushPaint until the next group call resets it at the start.
        bushPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 18f * scale, cy - 12f * scale, 10f * scale, bushPaint);
    }

    /**
     * Fills from 62% of the height to the bottom with a gradient under a wavy top edge, then lays
     * four mud and light ovals over it.
     */
    private void drawMuddyForestGround(Canvas canvas, int width, int height, float stageScale) {
        float groundTop = height * 0.62f;
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setShader(new LinearGradient(
                0, groundTop, 0, height,
                new int[]{0xFFE9E8C4, 0xFFD8CE9A, 0xFFC1B37F, 0xFFA9C081},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));

        // Two cubic curves meet at 54% of the width on groundTop, so the edge dips and rises once
        // per half before closing down to the bottom corners.
        path.reset();
        path.moveTo(0, groundTop);
        path.cubicTo(width * 0.20f, groundTop - height * 0.026f, width * 0.36f, groundTop + height * 0.028f, width * 0.54f, groundTop);
        path.cubicTo(width * 0.72f, groundTop - height * 0.024f, width * 0.88f, groundTop + height * 0.034f, width, groundTop - height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        mudPaint.setStyle(Paint.Style.FILL);
        mudPaint.setColor(0x44A97852);
        // The side mud ovals extend 10% and 12% past the canvas edges, so only their inner parts
        // show.
        rect.set(-width * 0.10f, groundTop + height * 0.15f, width * 0.46f, groundTop + height * 0.37f);
        canvas.drawOval(rect, mudPaint);

        mudPaint.setColor(0x38B8875A);
        rect.set(width * 0.52f, groundTop + height * 0.13f, width * 1.12f, groundTop + height * 0.35f);
        canvas.drawOval(rect, mudPaint);

        mudPaint.setColor(0x28FFFFFF);
        rect.set(width * 0.18f, groundTop + height * 0.07f, width * 0.82f, groundTop + height * 0.24f);
        canvas.drawOval(rect, mudPaint);

        mudPaint.setColor(0x22FFFFFF);
        rect.set(width * 0.28f, groundTop + height * 0.08f, width * 0.72f, groundTop + height * 0.26f);
        canvas.drawOval(rect, mudPaint);
    }

    /**
     * Dust dots rise 12*scale over about 8.3 seconds of wall-clock time, fade while rising, then
     * jump back and restart.
     */
    private void drawMudDustDots(Canvas canvas, int width, int height, float stageScale) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < DUST_DOT_COUNT; i++) {
            // Each dot's phase is offset by 0.091 per index, so the dots restart at different
            // times. Time is never negative, so the phase stays in [0, 1).
            float phase = (t * DUST_SPEED + i * 0.091f) % 1f;
            // (i * 29) % 84 spreads the dots from 8% to 91% of the width, and a sine adds a wobble
            // of up to 7*scale.
            float x = width * (0.08f + ((i * 29) % 84) / 100f) + (float) Math.sin(t * 0.40f + i) * 7f * stageScale;
            // (i * 19) % 34 places the dots from 55% to 88% of the height before the rise is
            // subtracted.
            float y = height * (0.55f + ((i * 19) % 34) / 100f) - phase * 12f * stageScale;
            // Alpha falls from 62 as the phase grows and never drops below 16. Phase 0.5 gives 31,
            // and phase 0.9 gives 6, which is raised to 16.
            int alpha = clampInt((int) (62 * (1f - phase)), 16, 62);
            // Dots in the central band below 48% of the height are capped at alpha 36 so they stay
            // faint behind the stage.
            if (x > width * 0.34f && x < width * 0.66f && y > height * 0.48f) alpha = Math.min(alpha, 36);
            // The alpha is shifted into the top byte and combined with the RGB value. Alpha 31
            // gives 0x1FB8875A.
            decorPaint.setColor((alpha << 24) | 0xB8875A);
            canvas.drawCircle(x, y, (1.9f + (i % 3) * 0.65f) * stageScale, decorPaint);
        }
    }

    /**
     * Draws a root cluster near each bottom corner with a sway cycle of about 5.9 seconds, leaving
     * rootPaint in FILL style afterwards.
     */
    private void drawSideRoots(Canvas canvas, int width, int height, float stageScale, float heartbeatEnergy) {
        float sway = (float) Math.sin(slowAngle(heartbeatEnergy, LEAF_SWAY_SPEED)) * 1.4f * stageScale;
        rootPaint.setStyle(Paint.Style.STROKE);
        rootPaint.setStrokeCap(Paint.Cap.ROUND);
        rootPaint.setStrokeWidth(Math.max(1f, 4f * stageScale));
        rootPaint.setColor(0x55A4774B);

        // The left cluster uses direction 1 and the right uses -1, so the right cluster is a
        // mirror image.
        drawRootGroup(canvas, width * 0.10f, height * 0.78f, 0.86f * stageScale, sway, true);
        drawRootGroup(canvas, width * 0.90f, height * 0.79f, 0.82f * stageScale, -sway, false);

        rootPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * dir flips every x offset around ox. Sway bends only the main root through its second control
     * point.
     */
    private void drawRootGroup(Canvas canvas, float ox, float oy, float scale, float sway, boolean right) {
        float dir = right ? 1f : -1f;

        path.reset();
        path.moveTo(ox - dir * 48f * scale, oy + 16f * scale);
        path.cubicTo(ox - dir * 20f * scale, oy - 2f * scale, ox + dir * 20f * scale + sway, oy + 2f * scale, ox + dir * 56f * scale, oy - 18f * scale);
        canvas.drawPath(path, rootPaint);

        // Side roots use a thinner stroke. The width is set back to the main-root value at the
        // end.
        rootPaint.setStrokeWidth(Math.max(1f, 2.4f * scale));
        path.reset();
        path.moveTo(ox - dir * 10f * scale, oy + 6f * scale);
        path.quadTo(ox + dir * 22f * scale, oy + 18f * scale, ox + dir * 44f * scale, oy + 34f * scale);
        canvas.drawPath(path, rootPaint);

        path.reset();
        path.moveTo(ox + dir * 12f * scale, oy - 2f * scale);
        path.quadTo(ox + dir * 28f * scale, oy - 16f * scale, ox + dir * 48f * scale, oy - 30f * scale);
        canvas.drawPath(path, rootPaint);
        rootPaint.setStrokeWidth(Math.max(1f, 4f * scale));
    }

    /**
     * Scatters 18 tinted, rotated leaves over the lower ground, then four acorns, each bobbing
     * with a slightly later phase.
     */
    private void drawLeavesAndAcorns(Canvas canvas, int width, int height, float stageScale, float heartbeatEnergy) {
        float sway = (float) Math.sin(slowAngle(heartbeatEnergy, LEAF_SWAY_SPEED)) * 2.0f * stageScale;
        for (int i = 0; i < LEAF_COUNT; i++) {
            // x spans 4% to 95% of the width and y spans 70% to 94% of the height. For i = 1 that
            // is 41% and 93%, which lies below the skip band and is drawn.
            float x = width * (0.04f + ((i * 37) % 92) / 100f);
            float y = height * (0.70f + ((i * 23) % 25) / 100f);
            // Leaves over the middle 30% of the width and above 84% of the height are skipped so
            // they do not crowd the stage.
            if (x > width * 0.35f && x < width * 0.65f && y < height * 0.84f) continue;
            float leafScale = stageScale * (0.42f + (i % 4) * 0.07f);
            // The base angle ranges from -35 to 34 degrees. Even and odd leaves add the sway with
            // opposite signs, using its value as degrees.
            float rot = ((i * 31) % 70) - 35f + ((i % 2 == 0) ? sway : -sway);
            int color = (i % 4 == 0) ? 0x88B4D77A : (i % 4 == 1) ? 0x88D8B56A : (i % 4 == 2) ? 0x7799C878 : 0x77CFA067;
            drawOneLeaf(canvas, x, y, leafScale, rot, color);
        }

        // An acorn offset of 0.2 seconds shifts its 0.20-speed cycle by only 0.04, so the four
        // acorns bob almost, but not quite, together.
        drawOneAcorn(canvas, width * 0.15f, height * 0.86f, stageScale * 0.60f, heartbeatEnergy);
        drawOneAcorn(canvas, width * 0.85f, height * 0.87f, stageScale * 0.54f, heartbeatEnergy + 0.2f);
        drawOneAcorn(canvas, width * 0.25f, height * 0.93f, stageScale * 0.44f, heartbeatEnergy + 0.4f);
        drawOneAcorn(canvas, width * 0.74f, height * 0.93f, stageScale * 0.42f, heartbeatEnergy + 0.6f);
    }

    /**
     * Draws a leaf shape centred on the origin after moving and rotating the canvas, then a faint
     * central vein.
     */
    private void drawOneLeaf(Canvas canvas, float cx, float cy, float scale, float rotateDegree, int color) {
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);

        // save and restore bracket the translate and rotate, so later drawing is not left rotated.
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(rotateDegree);

        path.reset();
        path.moveTo(0, -13f * scale);
        path.cubicTo(-16f * scale, -8f * scale, -16f * scale, 10f * scale, 0, 15f * scale);
        path.cubicTo(16f * scale, 10f * scale, 16f * scale, -8f * scale, 0, -13f * scale);
        path.close();
        canvas.drawPath(path, leafPaint);

        // leafPaint is switched to STROKE for the vein and back to FILL, which the next call also
        // sets itself.
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.1f * scale));
        leafPaint.setColor(0x44FFFFFF);
        canvas.drawLine(0, -8f * scale, 0, 10f * scale, leafPaint);

        leafPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * Draws an acorn as a body oval with a darker cap oval overlapping its top, bobbing vertically
     * by up to 0.8*scale.
     */
    private void drawOneAcorn(Canvas canvas, float cx, float cy, float scale, float heartbeatEnergy) {
        float sway = (float) Math.sin(slowAngle(heartbeatEnergy, BUSH_SWAY_SPEED)) * 0.8f * scale;
        acornPaint.setStyle(Paint.Style.FILL);

        acornPaint.setColor(0x99B47B4A);
        rect.set(cx - 8f * scale, cy - 3f * scale + sway, cx + 8f * scale, cy + 14f * scale + sway);
        canvas.drawOval(rect, acornPaint);

        acornPaint.setColor(0xAA8A6A3F);
        rect.set(cx - 10f * scale, cy - 9f * scale + sway, cx + 10f * scale, cy + 3f * scale + sway);
        canvas.drawOval(rect, acornPaint);

        acornPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx - 3.2f * scale, cy - 3f * scale + sway, 2f * scale, acornPaint);
    }

    /**
     * Fills a wide, flat oval with a radial fade centred on the stage. Its width, but not its
     * 104*scale height, grows with energy.
     */
    private void drawBoarMudGlow(Canvas canvas, float cx, float cy, float stageScale, float energy) {
        stagePaint.setStyle(Paint.Style.FILL);
        float glowR = 292f * stageScale * energy;
        // Paint alpha multiplies shader output, and stagePaint may still hold a translucent color
        // from drawMuddyStage, so full alpha is set before the gradient.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx, cy, glowR,
                new int[]{0xDDFFFFFF, 0x77D8C49A, 0x00D8C49A},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        ));
        // The oval's half-width of 270 is inside the 292 gradient radius, so the horizontal ends
        // still keep a little glow instead of fading to zero.
        rect.set(cx - 270f * stageScale * energy, cy - 52f * stageScale, cx + 270f * stageScale * energy, cy + 52f * stageScale);
        canvas.drawOval(rect, stagePaint);
        // Clearing the shader lets drawMuddyStage fill with plain colors.
        stagePaint.setShader(null);
    }

    /**
     * Stacks a shadow, a mud body, a light sheen and a green centre as ovals whose widths scale
     * with energy, then strokes two ridges of fixed width.
     */
    private void drawMuddyStage(Canvas canvas, float cx, float cy, float stageScale, float heartbeatEnergy, float energy) {
        // The whole platform bobs up and down by 0.8*scale once per second of seconds.
        float liftY = cy + (float) Math.sin(heartbeatEnergy * Math.PI * 2f) * 0.8f * stageScale;
        stagePaint.setStyle(Paint.Style.FILL);

        stagePaint.setColor(0x1F000000);
        // With energy 1.1 and scale 1, the shadow half-width becomes 269.5 while its 32-unit
        // height stays the same.
        rect.set(cx - 245f * stageScale * energy, liftY + 34f * stageScale, cx + 245f * stageScale * energy, liftY + 66f * stageScale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0xCCB98A5D);
        rect.set(cx - 230f * stageScale * energy, liftY - 24f * stageScale, cx + 230f * stageScale * energy, liftY + 34f * stageScale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x66FFFFFF);
        rect.set(cx - 205f * stageScale * energy, liftY - 22f * stageScale, cx + 205f * stageScale * energy, liftY + 3f * stageScale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x44A9C985);
        rect.set(cx - 148f * stageScale * energy, liftY - 15f * stageScale, cx + 148f * stageScale * energy, liftY + 18f * stageScale);
        canvas.drawOval(rect, stagePaint);

        // The ridge strokes do not use energy, so they keep their place and size while the ovals
        // widen beneath them.
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 2f * stageScale));
        stagePaint.setColor(0x55A06E45);

        path.reset();
        path.moveTo(cx - 118f * stageScale, liftY + 8f * stageScale);
        path.quadTo(cx - 48f * stageScale, liftY - 10f * stageScale, cx + 20f * stageScale, liftY + 8f * stageScale);
        canvas.drawPath(path, stagePaint);

        path.reset();
        path.moveTo(cx + 48f * stageScale, liftY + 9f * stageScale);
        path.quadTo(cx + 96f * stageScale, liftY - 4f * stageScale, cx + 150f * stageScale, liftY + 10f * stageScale);
        canvas.drawPath(path, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Places a leaf and an acorn on each side of the stage. The leaves tilt by -28 and 28 degrees
     * plus a 4-degree sway that repeats every second.
     */
    private void drawStageAcornsAndLeaves(Canvas canvas, float cx, float cy, float stageScale, float heartbeatEnergy) {
        float sway = (float) Math.sin(heartbeatEnergy * Math.PI * 2f) * 4f;
        drawOneLeaf(canvas, cx - 176f * stageScale, cy + 18f * stageScale, stageScale * 0.38f, -28f + sway, 0x8899C878);
        drawOneLeaf(canvas, cx + 176f * stageScale, cy + 18f * stageScale, stageScale * 0.36f, 28f - sway, 0x88CFA067);
        drawOneAcorn(canvas, cx - 112f * stageScale, cy + 25f * stageScale, stageScale * 0.34f, heartbeatEnergy);
        drawOneAcorn(canvas, cx + 116f * stageScale, cy + 25f * stageScale, stageScale * 0.32f, heartbeatEnergy + 0.2f);
    }

    /**
     * Draws four curved blades, two on each side of the stage at 170 and 190 times scale from the
     * centre, with neighbours leaning opposite ways.
     */
    private void drawStageGrassTufts(Canvas canvas, float cx, float cy, float stageScale, float heartbeatEnergy) {
        float sway = (float) Math.sin(slowAngle(heartbeatEnergy, BUSH_SWAY_SPEED)) * 1.8f * stageScale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.9f * stageScale));
        decorPaint.setColor(0x66719B4F);

        // The blades start 24*scale below the centre, near the lower rim of the mud body.
        float baseY = cy + 24f * stageScale;
        drawStageGrassBlade(canvas, cx - 190f * stageScale, baseY, stageScale * 0.78f, sway);
        drawStageGrassBlade(canvas, cx - 170f * stageScale, baseY, stageScale * 0.62f, -sway);
        drawStageGrassBlade(canvas, cx + 170f * stageScale, baseY, stageScale * 0.64f, sway);
        drawStageGrassBlade(canvas, cx + 190f * stageScale, baseY, stageScale * 0.78f, -sway);

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws one blade as a quadratic curve 25*scale tall. The tip bends back to 65% of the lean,
     * which gives it a hook.
     */
    private void drawStageGrassBlade(Canvas canvas, float x, float y, float scale, float lean) {
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + lean, y - 13f * scale, x + lean * 0.65f, y - 25f * scale);
        canvas.drawPath(path, decorPaint);
    }

    /**
     * All three hoof prints share one alpha that pulses twice per second of seconds, between 42 at
     * whole and half values and 80 at the quarter points.
     */
    private void drawStageHoofPrints(Canvas canvas, float cx, float cy, float stageScale, float heartbeatEnergy) {
        // The int cast truncates before the clamp to 38 to 80. |sin| of 1 gives 80, which yields
        // the color 0x505B3A24.
        int alpha = clampInt((int) (42 + 38 * Math.abs((float) Math.sin(heartbeatEnergy * Math.PI * 2f))), 38, 80);
        int color = (alpha << 24) | 0x5B3A24;
        drawOneHoofPrint(canvas, cx - 136f * stageScale, cy + 19f * stageScale, stageScale * 0.72f, -12f, color);
        drawOneHoofPrint(canvas, cx + 132f * stageScale, cy + 20f * stageScale, stageScale * 0.68f, 12f, color);
        drawOneHoofPrint(canvas, cx + 42f * stageScale, cy + 27f * stageScale, stageScale * 0.52f, -5f, color);
    }

    /**
     * Draws a cloven print as two tall ovals with a gap of 3*scale between them, rotated around
     * the print's centre.
     */
    private void drawOneHoofPrint(Canvas canvas, float cx, float cy, float scale, float rotate, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        canvas.save();
        canvas.rotate(rotate, cx, cy);
        rect.set(cx - 10f * scale, cy - 13f * scale, cx - 1.5f * scale, cy + 12f * scale);
        canvas.drawOval(rect, decorPaint);
        rect.set(cx + 1.5f * scale, cy - 13f * scale, cx + 10f * scale, cy + 12f * scale);
        canvas.drawOval(rect, decorPaint);
        canvas.restore();
    }

    /**
     * Scales the sun with canvas height relative to 720. For example, 1440 gives 2, which is
     * capped at 1.35, and 360 gives 0.5, which is raised to 0.72.
     */
    private float animalSkyScale(int height) {
        float scale = height / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }

    /**
     * Returns the fractional part of energy*speed. Subtracting floor keeps it in [0, 1) for
     * negative values too.
     */
    private static float loopProgress(float energy, float speed) {
        float value = energy * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Turns any value into a triangle wave from 0 to 1 and back to 0 with a period of 1. For
     * example, 0.25 and 0.75 both give 0.5.
     */
    private static float pingPongProgress(float energy) {
        float p = energy - (float) Math.floor(energy);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    /**
     * Maps a loopProgress value onto radians from 0 to 2π for use in Math.sin.
     */
    private static float slowAngle(float baseEnergy, float speed) {
        return loopProgress(baseEnergy, speed) * (float) Math.PI * 2f;
    }

    /**
     * Returns seconds since the first call, so the first call yields 0 and later cloud and dust
     * motion share this clock.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Limits value to the inclusive range from min to max. The caller must pass min no greater
     * than max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
