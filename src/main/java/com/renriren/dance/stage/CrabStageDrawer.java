/*
 * Paints an animated beach scene and a crescent tide-pool stage onto an Android Canvas through the
 * StageRenderer interface. drawBackground layers sky, sun, clouds, far sea, waves, sand, palm
 * shadows, shells, bubbles, foam, sand dots and a vignette from back to front. drawStageBase draws
 * the stage stack around a floor point taken from the layout and the current jump offset. All
 * helpers share the instance's paints plus one RectF and one Path as scratch, so each sets the
 * state it needs before drawing and clears any shader it set afterwards. Sun, palms and shells
 * follow the caller's seconds value, while clouds, waves, bubbles and foam follow a wall clock
 * that starts on the first frame.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StageRenderer;

/**
 * 海滩螃蟹舞台绘制器。
 */
public class CrabStageDrawer implements StageRenderer {

    /** 海浪线条数量 */
    private static final int   WAVE_LINE_COUNT = 9;
    /** 气泡数量 */
    private static final int   BUBBLE_COUNT    = 18;
    /** 沙粒数量 */
    private static final int   SAND_DOT_COUNT  = 24;
    /** 浅水螃蟹舞台圆环数量 */
    private static final int   TIDE_RING_COUNT = 4;
    /** 浅水螃蟹浪花数量 */
    private static final int   FOAM_DOT_COUNT  = 16;
    /**
     * Speeds are cycles per second of scene time. At 0.22 a wave line drifts and fades over about
     * 4.5 s, and at 0.16 a bubble rises and fades over 6.25 s.
     */
    private static final float WAVE_SPEED      = 0.22f;
    private static final float BUBBLE_SPEED    = 0.16f;
    /** 浅水螃蟹动态元素速度 */
    private static final float TIDE_RING_SPEED  = 0.48f;
    /**
     * At 0.18 each foam dot fades out and snaps back to full about every 5.6 s.
     */
    private static final float FOAM_SPEED       = 0.18f;
    /**
     * One unit of cloud clock is a full trip there and back, so at 0.012 the front cloud needs
     * about 83 s for the round trip.
     */
    private static final float CLOUD_SPEED     = 0.012f;
    /**
     * Feeds slowAngle, so the palm sway repeats every 1 / 0.16 = 6.25 s.
     */
    private static final float PALM_SWAY_SPEED = 0.16f;

    /**
     * Paints are reused on every frame. Helpers reset style, color or shader before drawing,
     * because a previous helper may have left the paint in STROKE or with a different color.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint palmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 浅水螃蟹浪花画笔 */
    private final Paint foamPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry shared by every helper. Each helper sets or resets it before use, so its
     * contents never carry over from one helper to the next.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the scene clock has not started yet. sceneSeconds fills it in on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Fills the lower screen from 64% of the height down with a vertical sand gradient. The wavy
     * top edge overlaps the bottom of the far sea, which ends near 72%.
     */
    private void drawBeachSand(Canvas canvas, int width, int height, float scale) {
        float seaAreaTop = height * 0.64f;
        sandPaint.setStyle(Paint.Style.FILL);
        sandPaint.setAlpha(255);
        // The gradient spans only the sand band, so its colour stops track the shoreline rather
        // than the full screen height.
        sandPaint.setShader(new LinearGradient(0, seaAreaTop, 0, height,
                new int[]{0xFFFFE0A0, 0xFFFFCF7A, 0xFFE8B45F, 0xFFD89A4B},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP));

        path.reset();
        path.moveTo(0, seaAreaTop);
        // Two cubic segments meet at 56% of the width, each dipping about 1.8% above and 3% below
        // seaAreaTop, to make a gentle shoreline wave.
        path.cubicTo(width * 0.20f, seaAreaTop - height * 0.018f,
                width * 0.38f, seaAreaTop + height * 0.030f,
                width * 0.56f, seaAreaTop + height * 0.004f);
        path.cubicTo(width * 0.72f, seaAreaTop - height * 0.018f,
                width * 0.88f, seaAreaTop + height * 0.030f,
                width, seaAreaTop - height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, sandPaint);
        // The shader is cleared before the flat-colour ovals. A paint with a shader ignores its
        // colour, so the highlights would otherwise repeat the gradient.
        sandPaint.setShader(null);

        // Two translucent ovals hang past the screen edges (-12% and 112% of the width) to lighten
        // patches of wet sand without hard borders.
        sandPaint.setColor(0x28FFFFFF);
        rect.set(-width * 0.12f, seaAreaTop + height * 0.12f,
                width * 0.44f, seaAreaTop + height * 0.30f);
        canvas.drawOval(rect, sandPaint);
        sandPaint.setColor(0x2294E7DC);
        rect.set(width * 0.45f, seaAreaTop + height * 0.08f,
                width * 1.12f, seaAreaTop + height * 0.28f);
        canvas.drawOval(rect, sandPaint);
    }

    /**
     * The sun sits at 78% / 16% of the screen. Its radius is 34 px times animalSkyScale, and it
     * swells by at most 1.8% as |sin| peaks twice per unit of time.
     */
    private void drawBeachSun(Canvas canvas, int width, int height, float scale, float time) {
        float centerX = width * 0.78f;
        float centerY = height * 0.16f;
        float pulse = (float) Math.sin(time * Math.PI * 2);
        // Example: height 1080 gives 1.5, clamped to 1.35, so the base radius is 45.9 px and the
        // largest radius is about 46.7 px.
        float sunRadius = animalSkyScale(height) * 34f * (1f + Math.abs(pulse) * 0.018f);

        sunPaint.setStyle(Paint.Style.FILL);
        // Paint alpha multiplies shader output, so alpha is forced to 255 and the gradient's own
        // alpha values stay unchanged.
        sunPaint.setAlpha(255);
        // The glow circle's radius matches the gradient radius, so it fades fully to transparent
        // exactly at the circle's edge.
        sunPaint.setShader(new RadialGradient(centerX, centerY,
                Math.min(width, height) * 0.55f,
                new int[]{0x88FFFFFF, 0x66FFE8A8, 0x22FFB74D, 0x00FFB74D},
                new float[]{0f, 0.30f, 0.68f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawCircle(centerX, centerY, Math.min(width, height) * 0.55f, sunPaint);
        sunPaint.setShader(null);

        // The sun is drawn as three layers: a halo at 1.55 times the radius, the disc, and a small
        // highlight offset up and left by 30% of the radius.
        sunPaint.setColor(0x88FFF2B8);
        canvas.drawCircle(centerX, centerY, sunRadius * 1.55f, sunPaint);
        sunPaint.setColor(0xDDFFE09A);
        canvas.drawCircle(centerX, centerY, sunRadius, sunPaint);
        sunPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(centerX - sunRadius * 0.30f,
                centerY - sunRadius * 0.30f,
                sunRadius * 0.32f,
                sunPaint);
    }

    /**
     * Draws the sand-rimmed pool that forms the stage floor. Horizontal extents are multiplied by
     * pulse, and the whole shape bobs vertically by up to 0.7 * scale as breathing follows
     * sin(2πt).
     */
    private void drawCrescentSandPoolStage(Canvas canvas,
                                           float centerX,
                                           float centerY,
                                           float scale,
                                           float time,
                                           float pulse) {
        float breathing = (float) Math.sin(time * Math.PI * 2) * 0.70f * scale;
        float y = centerY + breathing;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x22000000);
        // The drop shadow sits 36 to 78 scaled px below the floor line and is slightly wider (252)
        // than the rim (238).
        rect.set(centerX - 252f * scale * pulse,
                y + 36f * scale,
                centerX + 252f * scale * pulse,
                y + 78f * scale);
        canvas.drawOval(rect, stagePaint);

        path.reset();
        // The outline runs from the left tip over two humps to the right tip and back along a
        // lower curve. The middle notch at centerX + 6 is not scaled by pulse, so it stays put
        // while the rim widens.
        path.moveTo(centerX - 238f * scale * pulse, y + 5f * scale);
        path.cubicTo(centerX - 176f * scale * pulse, y - 34f * scale,
                centerX - 62f * scale * pulse, y - 44f * scale,
                centerX + 6f * scale, y - 27f * scale);
        path.cubicTo(centerX + 84f * scale * pulse, y - 44f * scale,
                centerX + 188f * scale * pulse, y - 30f * scale,
                centerX + 238f * scale * pulse, y + 5f * scale);
        path.cubicTo(centerX + 184f * scale * pulse, y + 60f * scale,
                centerX - 184f * scale * pulse, y + 62f * scale,
                centerX - 238f * scale * pulse, y + 5f * scale);
        path.close();
        stagePaint.setColor(0xE0E5B66A);
        canvas.drawPath(path, stagePaint);

        // The rim fill left the paint at alpha 0xE0. Resetting to 255 keeps that alpha from
        // dimming the water gradient.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new LinearGradient(centerX, y - 22f * scale,
                centerX, y + 26f * scale,
                new int[]{0xAAFFFFFF, 0xAA8CE6DF, 0x7765C8C8, 0x33FFFFFF},
                new float[]{0f, 0.36f, 0.75f, 1f},
                Shader.TileMode.CLAMP));
        // The water oval (±145) sits inside the rim (±238). A wider, flatter white oval (±178) is
        // drawn over it as a glossy sheen.
        rect.set(centerX - 145f * scale * pulse,
                y - 20f * scale,
                centerX + 145f * scale * pulse,
                y + 28f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setColor(0x66FFFFFF);
        rect.set(centerX - 178f * scale * pulse,
                y - 8f * scale,
                centerX + 178f * scale * pulse,
                y + 26f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width never drops below 1 px, so the crack lines stay visible at small scales.
        // This max(1, k * scale) pattern repeats throughout the file.
        stagePaint.setStrokeWidth(Math.max(1f, 1.9f * scale));
        stagePaint.setColor(0x667A4A12);
        // The two crack lines are offset by scale only, not pulse, so they stay fixed while the
        // rim widens around them.
        canvas.drawLine(centerX - 118f * scale, y - 5f * scale,
                centerX - 154f * scale, y + 20f * scale,
                stagePaint);
        canvas.drawLine(centerX + 86f * scale, y - 8f * scale,
                centerX + 126f * scale, y + 16f * scale,
                stagePaint);
        // Restores FILL so the next stage helper that uses stagePaint gets a fill paint.
        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws the distant sea as a band from 48% to 72% of the height. The gradient fades to nearly
     * transparent at the bottom, where the sand is drawn over it.
     */
    private void drawFarSea(Canvas canvas, int width, int height, float scale, float time) {
        float seaTop = height * 0.48f;
        float seaBottom = height * 0.72f;
        seaPaint.setStyle(Paint.Style.FILL);
        seaPaint.setAlpha(255);
        seaPaint.setShader(new LinearGradient(0, seaTop, 0, seaBottom,
                new int[]{0x6642C8D8, 0x8850D6D4, 0x6696E7DC, 0x22FFFFFF},
                new float[]{0f, 0.38f, 0.74f, 1.0f},
                Shader.TileMode.CLAMP));

        path.reset();
        path.moveTo(0, seaTop + height * 0.012f);
        path.cubicTo(width * 0.18f, seaTop - height * 0.018f,
                width * 0.36f, seaTop + height * 0.026f,
                width * 0.55f, seaTop + height * 0.004f);
        path.cubicTo(width * 0.74f, seaTop - height * 0.018f,
                width * 0.88f, seaTop + height * 0.025f,
                width, seaTop);
        path.lineTo(width, seaBottom);
        // The bottom-left corner sits 1.5% of the height lower than the right, tilting the sea's
        // lower edge slightly.
        path.lineTo(0, seaBottom + height * 0.015f);
        path.close();
        canvas.drawPath(path, seaPaint);
        seaPaint.setShader(null);

        // A translucent oval across the upper sea gives a soft reflected shine.
        seaPaint.setColor(0x33FFFFFF);
        rect.set(width * 0.18f, seaTop + height * 0.035f,
                width * 0.86f, seaTop + height * 0.13f);
        canvas.drawOval(rect, seaPaint);
    }

    /**
     * Draws BUBBLE_COUNT ring bubbles at fixed scattered spots. Each rises up to 18 scaled px and
     * fades over one cycle, then jumps back. The i * 0.077 phase step keeps the bubbles out of
     * sync.
     */
    private void drawFloatingBubbles(Canvas canvas, int width, int height, float scale) {
        float time = sceneSeconds();
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.2f * scale));

        for (int i = 0; i < BUBBLE_COUNT; i++) {
            // sceneSeconds is never negative, so % 1 yields a phase in [0, 1).
            float local = (time * BUBBLE_SPEED + i * 0.077f) % 1f;
            // (i * 29) % 84 spreads the bubbles over 8% to 91% of the width. For i = 3 it gives 3,
            // so x = 11% of the width plus a sine wobble of up to 8 scaled px.
            float x = width * (0.08f + ((i * 29) % 84) / 100f)
                    + (float) Math.sin(time * 0.42f + i) * 8f * scale;
            // For i = 3, (51 % 36) = 15 puts the bubble's base at 63% of the height.
            float y = height * (0.48f + ((i * 17) % 36) / 100f)
                    - local * 18f * scale;
            // Alpha falls from 92 toward 0 over the cycle and is held at a floor of 18, so a
            // bubble never disappears completely before it resets.
            int alpha = clampInt((int) ((1f - local) * 92f), 18, 92);
            // Bubbles in the central 34% to 66% band below half height are capped at alpha 48.
            if (x > width * 0.34f && x < width * 0.66f && y > height * 0.50f) {
                alpha = Math.min(alpha, 48);
            }
            // The clamped alpha (at most 100) goes in the top byte over white RGB.
            bubblePaint.setColor((alpha << 24) | 0x00FFFFFF);
            // The radius cycles through 3, 4.6, 6.2 and 7.8 scaled px as i % 4 goes 0 to 3.
            float radius = (3f + (i % 4) * 1.6f) * scale;
            canvas.drawCircle(x, y, radius, bubblePaint);
            // The highlight dot needs FILL. The style is switched back to STROKE before the next
            // ring.
            bubblePaint.setStyle(Paint.Style.FILL);
            bubblePaint.setColor((Math.min(alpha, 42) << 24) | 0x00FFFFFF);
            canvas.drawCircle(x - radius * 0.32f, y - radius * 0.32f,
                    Math.max(1f, radius * 0.22f),
                    bubblePaint);
            bubblePaint.setStyle(Paint.Style.STROKE);
        }
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Foam dots stay in fixed positions along the shore (69% to 80% of the height). Only their
     * alpha animates, fading from 95 to a floor of 20 each cycle.
     */
    private void drawForegroundFoam(Canvas canvas, int width, int height, float scale) {
        float time = sceneSeconds();
        foamPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < FOAM_DOT_COUNT; i++) {
            float x = width * (0.08f + ((i * 31) % 86) / 100f);
            float y = height * (0.69f + ((i * 13) % 12) / 100f);
            float local = (time * FOAM_SPEED + i * 0.091f) % 1f;
            int alpha = clampInt((int) ((1f - local) * 95f), 20, 95);
            // Dots in the central 36% to 64% band are capped at alpha 42.
            if (x > width * 0.36f && x < width * 0.64f) {
                alpha = Math.min(alpha, 42);
            }
            foamPaint.setColor((alpha << 24) | 0x00FFFFFF);
            canvas.drawCircle(x, y, (2.6f + (i % 3) * 1.3f) * scale, foamPaint);
        }
    }

    /**
     * Builds a puffy cloud from four overlapping circles and a rounded base bar in the paint's
     * current colour, then adds a faint highlight. The original colour is restored so the caller's
     * colour choice carries over.
     */
    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 19f * scale, cloudPaint);
        canvas.drawCircle(x - 12f * scale, y - 3f * scale, 27f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 15f * scale, cloudPaint);

        rect.set(x - 58f * scale, y + 5f * scale, x + 64f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 20f * scale, y - 11f * scale, 9f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    /**
     * Moves a cloud back and forth between 72 * scale px from each edge. Example: width 1080 and
     * scale 1 give startX 72 and span 936, and progress 0.5 places the cloud at x = 540.
     */
    private void drawOneMovingCloud(Canvas canvas, int width, float centerY,
                                    float scale, float time, float speed, float offset,
                                    int color) {
        float startX = 160f * scale * 0.45f;
        float endX = width - startX;
        // The max keeps span at zero or above. On a screen narrower than 2 * startX the cloud
        // simply stays at startX.
        float span = Math.max(endX, startX) - startX;
        float progress = pingPongProgress(time * speed + offset);
        float x = startX + span * progress;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, centerY, scale);
    }

    /**
     * Draws five leaf blades fanning out from (x, y), rotated from -42° in 18° steps plus the sway
     * angle. Rotation and mirroring are undone by the matching save/restore pairs.
     */
    private void drawPalmLeafShadow(Canvas canvas, float x, float y,
                                    float scale, float sway, boolean left) {
        palmPaint.setStyle(Paint.Style.FILL);
        palmPaint.setColor(0x22766B2E);
        canvas.save();
        canvas.translate(x, y);
        // Mirroring horizontally lets the same leaf geometry point the other way for the
        // right-hand palm.
        if (!left) canvas.scale(-1f, 1f);

        for (int i = 0; i < 5; i++) {
            float rotate = -42f + i * 18f + sway;
            canvas.save();
            canvas.rotate(rotate);
            path.reset();
            path.moveTo(0, 0);
            path.cubicTo(42f * scale, -12f * scale,
                    82f * scale, -10f * scale,
                    124f * scale, 4f * scale);
            path.cubicTo(84f * scale, 18f * scale,
                    42f * scale, 16f * scale,
                    0, 0);
            path.close();
            canvas.drawPath(path, palmPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Sway is in degrees, at most ±2 * scale, repeating every 6.25 s. The right palm gets -sway so
     * the mirrored leaves move in step with the left ones on screen.
     */
    private void drawPalmShadows(Canvas canvas, int width, int height, float scale, float time) {
        float sway = (float) Math.sin(slowAngle(time, PALM_SWAY_SPEED)) * 2f * scale;
        drawPalmLeafShadow(canvas, width * 0.05f, height * 0.34f, scale * 1.0f, sway, true);
        drawPalmLeafShadow(canvas, width * 0.96f, height * 0.38f, scale * 0.9f, -sway, false);
    }

    /**
     * Draws WAVE_LINE_COUNT S-shaped strokes stacked from 52% of the height in 2.2% steps (the
     * last at 69.6%). Each one drifts right by up to 10% of the width as it fades, then resets.
     */
    private void drawRollingWaves(Canvas canvas, int width, int height, float scale, float time) {
        float sceneTime = sceneSeconds();
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 1.5f * scale));

        for (int i = 0; i < WAVE_LINE_COUNT; i++) {
            float local = (sceneTime * WAVE_SPEED + i * 0.083f) % 1f;
            float y = height * (0.52f + i * 0.022f);
            int alpha = clampInt((int) ((1f - local) * 92f), 20, 92);
            wavePaint.setColor((alpha << 24) | 0x00FFFFFF);
            // (i * 17) % 20 staggers the starting x. For i = 1 it gives 17, so the line starts at
            // 23% of the width.
            float startX = width * (0.06f + ((i * 17) % 20) / 100f);
            float waveWidth = width * 0.34f;
            path.reset();
            // Each line is two quadratic halves over 34% of the width, bulging 7 scaled px up and
            // then down, shifted right by local * 10% of the width.
            path.moveTo(startX + local * width * 0.10f, y);
            path.quadTo(startX + local * width * 0.10f + waveWidth * 0.25f,
                    y - 7f * scale,
                    startX + local * width * 0.10f + waveWidth * 0.50f,
                    y);
            path.quadTo(startX + local * width * 0.10f + waveWidth * 0.75f,
                    y + 7f * scale,
                    startX + local * width * 0.10f + waveWidth,
                    y);
            canvas.drawPath(path, wavePaint);
        }
        wavePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Static sand speckles with no animation. Dots that land in the central band (34% to 66% of
     * the width, above 86% of the height) are skipped.
     */
    private void drawSandDots(Canvas canvas, int width, int height, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x337A4A12);
        for (int i = 0; i < SAND_DOT_COUNT; i++) {
            float x = width * (0.05f + ((i * 37) % 90) / 100f);
            float y = height * (0.74f + ((i * 19) % 23) / 100f);
            if (x > width * 0.34f && x < width * 0.66f && y < height * 0.86f) {
                continue;
            }
            canvas.drawCircle(x, y, (1.2f + (i % 3) * 0.55f) * scale, decorPaint);
        }
    }

    /**
     * Paints the full-screen sky gradient from pale blue to warm orange, then a soft white radial
     * glow centred at 40% of the height, and finally the sun.
     */
    private void drawSeasideSky(Canvas canvas, int width, int height,
                                float scale, float time) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(0, 0, 0, height,
                new int[]{0xFFBFEFFF, 0xFFDFF9FF, 0xFFFFE6B8, 0xFFFFD28A, 0xFFFFC36A},
                new float[]{0f, 0.32f, 0.58f, 0.78f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // Both gradient and circle use min(width, height) * 0.76, so the glow fades out exactly at
        // the circle's rim.
        bgPaint.setShader(new RadialGradient(width * 0.50f,
                height * 0.40f,
                Math.min(width, height) * 0.76f,
                0x77FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP));
        canvas.drawCircle(width * 0.50f, height * 0.40f,
                Math.min(width, height) * 0.76f,
                bgPaint);
        bgPaint.setShader(null);
        drawBeachSun(canvas, width, height, scale, time);
    }

    /**
     * Draws a scallop shell at (x, y), rotated by rotate degrees. A darker oval offset 2 scaled px
     * down acts as a shadow, then the body and three rib lines follow.
     */
    private void drawShell(Canvas canvas, float x, float y,
                           float scale, int color, float rotate) {
        shellPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotate);
        shellPaint.setColor(0x22000000);
        // The shadow oval's top edge starts 6 scaled px lower than the body's, so the shadow peeks
        // out mainly below the shell.
        rect.set(-24f * scale, -10f * scale + 2f * scale,
                24f * scale, 18f * scale + 2f * scale);
        canvas.drawOval(rect, shellPaint);
        shellPaint.setColor(color);
        rect.set(-24f * scale, -16f * scale, 24f * scale, 20f * scale);
        canvas.drawOval(rect, shellPaint);
        shellPaint.setStyle(Paint.Style.STROKE);
        shellPaint.setStrokeCap(Paint.Cap.ROUND);
        shellPaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        shellPaint.setColor(0x66B7835A);
        canvas.drawLine(0, -14f * scale, 0, 18f * scale, shellPaint);
        canvas.drawLine(-10f * scale, -10f * scale,
                -2f * scale, 17f * scale, shellPaint);
        canvas.drawLine(10f * scale, -10f * scale, 2f * scale, 17f * scale, shellPaint);
        shellPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * The two corner shells rock by up to 1.5° and 1.2° in opposite directions. The starfish keep
     * fixed angles.
     */
    private void drawSideShellsAndStars(Canvas canvas, int width, int height,
                                        float scale, float time) {
        float sway = (float) Math.sin(time * Math.PI * 2);
        drawShell(canvas, width * 0.11f, height * 0.78f, scale * 0.82f,
                0xCCFFF0C8, -10f + sway * 1.5f);
        drawShell(canvas, width * 0.86f, height * 0.81f, scale * 0.68f,
                0xCCFFD0B8, 12f - sway * 1.2f);
        drawStarfish(canvas, width * 0.20f, height * 0.87f, scale * 0.70f,
                0xCCFF9E80, 10f);
        drawStarfish(canvas, width * 0.78f, height * 0.89f, scale * 0.60f,
                0xCCFFB36B, -8f);
    }

    /**
     * Two clouds at 18% and 29% of the height. They move at different speeds and phase offsets, so
     * they rarely line up.
     */
    private void drawSoftClouds(Canvas canvas, int width, int height, float scale) {
        float time = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        drawOneMovingCloud(canvas, width, height * 0.18f, scale * 0.82f,
                time, CLOUD_SPEED, 0.12f, 0x77FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.29f, scale * 0.62f,
                time, CLOUD_SPEED * 0.72f, 0.58f, 0x55FFFFFF);
    }

    /**
     * Three short white strokes around the stage. Their alpha runs between 58 (sin = -1) and 96
     * (sin = 1) and is 77 at sin = 0.
     */
    private void drawStageFoam(Canvas canvas, float centerX, float y,
                               float scale, float time) {
        float pulse = (float) Math.sin(time * Math.PI * 2);
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 1.6f * scale));
        int alpha = clampInt((int) (58f + (pulse * 0.5f + 0.5f) * 38f), 46, 96);
        foamPaint.setColor((alpha << 24) | 0x00FFFFFF);
        canvas.drawLine(centerX - 112f * scale, y - 12f * scale,
                centerX - 62f * scale, y - 12f * scale, foamPaint);
        canvas.drawLine(centerX + 62f * scale, y - 6f * scale,
                centerX + 116f * scale, y - 6f * scale, foamPaint);
        canvas.drawLine(centerX - 28f * scale, y + 18f * scale,
                centerX + 36f * scale, y + 18f * scale, foamPaint);
        foamPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Three small darker sand patches under the stage rim and two white glints. The patches' alpha
     * swings between 48 and 78 as |sin| peaks twice per unit of time.
     */
    private void drawStageSandSparkles(Canvas canvas, float centerX, float y,
                                       float scale, float time) {
        decorPaint.setStyle(Paint.Style.FILL);
        int alpha = clampInt((int) (48f + Math.abs((float) Math.sin(time * Math.PI * 2)) * 30f), 40, 78);
        // The alpha goes into the top byte over a brown RGB, making the patches the same colour at
        // varying strength.
        decorPaint.setColor((alpha << 24) | 0x00745A2F);
        rect.set(centerX - 146f * scale, y + 18f * scale,
                centerX - 126f * scale, y + 28f * scale);
        canvas.drawOval(rect, decorPaint);
        rect.set(centerX + 128f * scale, y + 17f * scale,
                centerX + 152f * scale, y + 28f * scale);
        canvas.drawOval(rect, decorPaint);
        rect.set(centerX - 34f * scale, y + 28f * scale,
                centerX - 14f * scale, y + 37f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(centerX - 84f * scale, y - 8f * scale, 3.1f * scale, decorPaint);
        canvas.drawCircle(centerX + 76f * scale, y - 4f * scale, 2.9f * scale, decorPaint);
    }

    /**
     * Like drawSideShellsAndStars, but placed relative to the stage centre and drawn smaller, so
     * they move with the stage.
     */
    private void drawStageShells(Canvas canvas, float centerX, float y,
                                 float scale, float time) {
        float sway = (float) Math.sin(time * Math.PI * 2);
        drawShell(canvas, centerX - 188f * scale, y + 26f * scale,
                scale * 0.46f, 0xDDFFF0C8, -10f + sway * 1.2f);
        drawShell(canvas, centerX + 184f * scale, y + 26f * scale,
                scale * 0.42f, 0xDDFFD0B8, 12f - sway * 1.2f);
        drawStarfish(canvas, centerX - 154f * scale, y + 39f * scale,
                scale * 0.42f, 0xDDFF9E80, 10f);
        drawStarfish(canvas, centerX + 148f * scale, y + 39f * scale,
                scale * 0.38f, 0xDDFFB36B, -8f);
    }

    /**
     * Builds a five-armed star from ten vertices spaced π/5 apart, starting straight up. Radii
     * alternate between 24 (tips) and 10 (notches) scaled px.
     */
    private void drawStarfish(Canvas canvas, float centerX, float centerY,
                              float scale, int color, float rotate) {
        shellPaint.setStyle(Paint.Style.FILL);
        shellPaint.setColor(color);
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(rotate);
        path.reset();
        for (int i = 0; i < 10; i++) {
            float angle = (float) (-Math.PI / 2 + i * Math.PI / 5);
            float radius = (i % 2 == 0 ? 24f : 10f) * scale;
            float x = (float) Math.cos(angle) * radius;
            float y = (float) Math.sin(angle) * radius;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        // The same path is drawn twice: first as a translucent black shadow nudged 2 scaled px
        // down, then in the fill colour on top.
        shellPaint.setColor(0x22000000);
        canvas.save();
        canvas.translate(0, 2f * scale);
        canvas.drawPath(path, shellPaint);
        canvas.restore();
        shellPaint.setColor(color);
        canvas.drawPath(path, shellPaint);
        shellPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(-5f * scale, -5f * scale, 3f * scale, shellPaint);
        canvas.drawCircle(7f * scale, 5f * scale, 2.5f * scale, shellPaint);
        canvas.restore();
    }

    /**
     * A radial glow whose gradient radius (300 * scale * pulse) is larger than the oval's
     * half-width (282) and much larger than its half-height (about 60). The oval therefore clips
     * the gradient to a flat, bright ellipse.
     */
    private void drawTidePoolGlow(Canvas canvas, float centerX, float centerY,
                                  float scale, float pulse) {
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(centerX, centerY,
                300f * scale * pulse,
                new int[]{0xE6FFFFFF, 0x8894E7DC, 0x44FFE0A0, 0x00FFE0A0},
                new float[]{0f, 0.34f, 0.66f, 1f},
                Shader.TileMode.CLAMP));
        rect.set(centerX - 282f * scale * pulse,
                centerY - 58f * scale,
                centerX + 282f * scale * pulse,
                centerY + 64f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    /**
     * Four expanding ellipses, started 0.22 of a cycle apart. Each grows from 48 x 10 to 198 x 42
     * scaled px while its alpha drops from 100 to a floor of 14. Example: local 0.5 gives radii
     * 123 x 26 and alpha 50.
     */
    private void drawTidePoolRings(Canvas canvas, float centerX, float centerY,
                                   float scale, float time) {
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < TIDE_RING_COUNT; i++) {
            float local = loopProgress(time * TIDE_RING_SPEED + i * 0.22f, 1f);
            float radiusX = (48f + local * 150f) * scale;
            float radiusY = (10f + local * 32f) * scale;
            int alpha = clampInt((int) ((1f - local) * 100f), 14, 100);
            // Later rings draw slightly thicker, 0.15 scaled px more per index.
            wavePaint.setStrokeWidth(Math.max(1f, (1.5f + i * 0.15f) * scale));
            wavePaint.setColor((alpha << 24) | 0x00FFFFFF);
            rect.set(centerX - radiusX, centerY + 4f * scale - radiusY,
                    centerX + radiusX, centerY + 4f * scale + radiusY);
            canvas.drawOval(rect, wavePaint);
        }
        wavePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Darkens the edges. The inner 55% of the radius stays fully transparent, and the shade ramps
     * to alpha 0x44 black at the rim. CLAMP keeps the far corners at that darkest value.
     */
    private void drawWarmBeachVignette(Canvas canvas, int width, int height) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new RadialGradient(width * 0.50f,
                height * 0.44f,
                Math.max(width, height) * 0.74f,
                new int[]{0x00000000, 0x00000000, 0x18000000, 0x44000000},
                new float[]{0f, 0.55f, 0.82f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Returns the fractional part of value * speed in [0, 1). It also works for negative input,
     * for example -0.25 becomes 0.75.
     */
    private static float loopProgress(float value, float speed) {
        float raw = value * speed;
        return raw - (float) Math.floor(raw);
    }

    /**
     * Turns a running clock into a 0 → 1 → 0 triangle wave. Example: clock 1.3 gives 0.3, which
     * maps to 0.6, and clock 1.75 gives 0.75, which maps to 0.5.
     */
    private static float pingPongProgress(float clock) {
        float value = clock - (float) Math.floor(clock);
        return value <= 0.5f ? value * 2f : 2f - value * 2f;
    }

    /**
     * Seconds since this drawer first asked for the time. The clock keeps running independently of
     * the seconds argument passed to drawBackground and drawStageBase.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Maps one full loop of time * speed onto 0 to 2π radians.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY,
                               float scale, float seconds) {
        // Empty or zero-sized surfaces are ignored, so no gradient is built with a zero span.
        if (canvas == null || width <= 0 || height <= 0) return;

        // Painter's order matters: each layer covers the earlier ones where they overlap. The sand
        // hides the lower sea, and the vignette drawn last darkens everything beneath it.
        drawSeasideSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale);
        drawFarSea(canvas, width, height, scale, seconds);
        drawRollingWaves(canvas, width, height, scale, seconds);
        drawBeachSand(canvas, width, height, scale);
        drawPalmShadows(canvas, width, height, scale, seconds);
        drawSideShellsAndStars(canvas, width, height, scale, seconds);
        drawFloatingBubbles(canvas, width, height, scale);
        drawForegroundFoam(canvas, width, height, scale);
        drawSandDots(canvas, width, height, scale);
        drawWarmBeachVignette(canvas, width, height);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout,
                              StagePulse config, float centerX, float centerY,
                              float offsetX, float offsetY, float shiftX,
                              float scale, float seconds) {
        if (canvas == null || layout == null || config == null) {
            return;
        }

        // Stage floor position: a layout offset stretched by 1.18, plus the anchor and the current
        // jump. cx1 moves the whole stage with offsetX and shiftX.
        float baseY = layout.stageOffsetY * 1.18f + (centerY + offsetY);
        // pulse is at least 1 when stagePulseAmount is non-negative. It widens the stage shapes
        // horizontally only, because every helper multiplies x extents by pulse and leaves y
        // extents alone. With an amount of 0.05 the stage peaks 5% wider twice per seconds unit.
        float pulse = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2))
                * config.amplitude;
        // cx1 and baseY are passed to every stage helper, so the glow, rim, rings, foam, shells
        // and sparkles all move together.
        float cx1 = centerX + offsetX + shiftX;
        // Glow first and sparkles last, so the rings and foam render over the sand rim and the
        // sparkles sit on top.
        drawTidePoolGlow(canvas, cx1, baseY, scale, pulse);
        drawCrescentSandPoolStage(canvas, cx1, baseY, scale, seconds, pulse);
        drawTidePoolRings(canvas, cx1, baseY, scale, seconds);
        drawStageFoam(canvas, cx1, baseY, scale, seconds);
        drawStageShells(canvas, cx1, baseY, scale, seconds);
        drawStageSandSparkles(canvas, cx1, baseY, scale, seconds);
    }

    /**
     * Converts screen height into a size factor relative to a 720 px reference, limited to
     * 0.72–1.35. Example: height 400 gives 0.556, raised to 0.72.
     */
    private float animalSkyScale(int height) {
        float scale = height / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }

    /**
     * Bounds a computed alpha so that rounding or a full fade never drops it below the visible
     * floor or above its cap.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
