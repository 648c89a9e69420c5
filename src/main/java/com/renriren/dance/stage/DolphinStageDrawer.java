/*
 * Paints an animated seaside scene on an Android Canvas. drawBackground fills the whole canvas,
 * back to front, with sky and sun, drifting clouds, a horizon band, two tilted show rings, water,
 * wave lines, splash arcs, rising bubbles, coral, shells and starfish. drawStageBase paints a
 * pulsing water disc with ripples, splashes, bubbles and two shells around a computed stage
 * centre. Most motion comes from the seconds argument, but clouds and rising bubbles read their
 * own wall-clock timer, which starts on first use. Helpers share one RectF, one Path and a set of
 * Paints, and each helper resets whatever paint state it relies on.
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
 * Implements the StageRenderer callbacks; besides reused drawing objects, its only state is the
 * lazily started scene timer.
 */
public class DolphinStageDrawer implements StageRenderer {

    /**
     * Speeds are cycles per second fed to slowAngle, so RING_SWAY_SPEED 0.20 gives one full sway
     * every 5 s.
     */
    private static final float RING_SWAY_SPEED = 0.20f;
    /**
     * Used as a pingPong rate on wall-clock time: 0.020 means the cloud goes across and back once
     * every 50 s.
     */
    private static final float CLOUD_SPEED = 0.020f;
    private static final float WAVE_SPEED = 0.460f;
    private static final float SPARKLE_SPEED = 0.500f;
    private static final float CORAL_SWAY_SPEED = 0.320f;
    /**
     * drawFloatingBubbles scales this by 0.12, so each bubble rises once about every 32 s.
     */
    private static final float BUBBLE_SPEED = 0.260f;

    /**
     * Paint style, shader and colour persist between calls and frames, so every helper sets the
     * state it needs before drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coralPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by every helper; its contents are only valid until the next helper
     * overwrites them.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the timer has not started; sceneSeconds fills it in on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(
            Canvas canvas,
            int w,
            int h,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {
        // A zero or negative size would make the gradients and fractions below meaningless, so
        // nothing is drawn.
        if (canvas == null || w <= 0 || h <= 0) return;

        // Call order is paint order: each later helper covers what the earlier ones drew.
        drawSunnySeaSky(canvas, w, h, scale, seconds);
        // Clouds take no seconds argument; they move on the wall-clock time from sceneSeconds.
        drawSoftClouds(canvas, w, h, scale);

        drawFarSeaHorizon(canvas, w, h, scale, seconds);
        drawDolphinShowRing(canvas, w, h, scale, seconds);
        drawOceanWater(canvas, w, h, scale, seconds);
        drawBackWaves(canvas, w, h, scale, seconds);
        drawJumpSplashMarks(canvas, w, h, scale, seconds);

        // Bubbles also use wall-clock time; they are drawn before coral and shells, so those cover
        // them.
        drawFloatingBubbles(canvas, w, h, scale);

        drawCoralReef(canvas, w, h, scale, seconds);
        drawShellsAndStarfish(canvas, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout sl,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // The layout's stageOffsetY and the pulse amplitude are read below, so both must be
        // present.
        if (canvas == null || sl == null || pulse == null) return;

        // Horizontal centre stacks shiftX on top of the caller's centre and offset.
        final float cx = centerX + offsetX + shiftX;
        // The vertical position starts at sl.stageOffsetY and adds centerY and offsetY.
        final float cy = sl.stageOffsetY + (centerY + offsetY);

        // pk pulses between 1 and 1 + pulse.amplitude. Because |sin| is used, it peaks twice per unit of
        // seconds. Example: seconds = 0.25 gives sin = 1 and pk = 1 + k; seconds = 0.5 gives pk = 1.
        final float pk = 1f + Math.abs((float) Math.sin(2.0 * Math.PI * seconds)) * pulse.amplitude;

        // pk is passed only to the glow and ripple discs, where it widens the ovals but never
        // changes their height.
        drawWaterStageGlow(canvas, cx, cy, scale, pk);
        drawWaterRippleStage(canvas, cx, cy, scale, seconds, pk);
        drawStageSplash(canvas, cx, cy, scale, seconds);
        drawStageTinyBubbles(canvas, cx, cy, scale, seconds);

        // Drawn last so the shells sit on top of the ripples and splashes.
        drawStageSeaStars(canvas, cx, cy, scale, seconds);
    }

    // -------------------- 背景（晴朗海洋天空） --------------------

    private void drawSunnySeaSky(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        bgPaint.setStyle(Paint.Style.FILL);

        // Vertical gradient across the full height with colour stops at 34% and 62% of the way
        // down.
        bgPaint.setShader(new LinearGradient(
                0F,
                0F,
                0F,
                h,
                new int[]{
                        0xFFDDF8FF,
                        0xFFA8ECFF,
                        0xFF7AD9FF,
                        0xFF36AEEA
                },
                new float[]{
                        0F,
                        0.34F,
                        0.62F,
                        1F
                },
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, w, h, bgPaint);
        // Clears the shader so bgPaint does not carry the sky gradient into the next fill.
        bgPaint.setShader(null);

        float sunX = w * 0.20f;
        float sunY = h * 0.13f;

        // Soft halo whose radius is 58% of the shorter side, fading to full transparency at its
        // rim.
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(w, h) * 0.58f,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(w, h) * 0.58f, bgPaint);
        bgPaint.setShader(null);

        // Radius follows height relative to 720 px, clamped: h = 720 gives 31 px, h = 1440 gives
        // 2.0, clamped to 1.35, so 41.85 px.
        float sunR = 31f * clamp(h / 720f, 0.72f, 1.35f);
        // Breathes by up to 2.5%, peaking twice per unit of t because of the absolute sine.
        sunR *= 1f + Math.abs((float) Math.sin(2.0 * Math.PI * t)) * 0.025f;

        sunPaint.setStyle(Paint.Style.FILL);

        // Rings go from largest and most translucent to the opaque core, so each smaller disc
        // lands on top; a small highlight is then offset up and left.
        sunPaint.setColor(0x44FFE082);
        canvas.drawCircle(sunX, sunY, sunR * 1.95f, sunPaint);

        sunPaint.setColor(0x66FFF176);
        canvas.drawCircle(sunX, sunY, sunR * 1.42f, sunPaint);

        sunPaint.setColor(0xFFFFD95A);
        canvas.drawCircle(sunX, sunY, sunR, sunPaint);

        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(sunX - sunR * 0.28f, sunY - sunR * 0.28f, sunR * 0.34f, sunPaint);
    }

    private void drawSoftClouds(
            Canvas canvas,
            int w,
            int h,
            float S
    ) {
        float time = sceneSeconds();

        cloudPaint.setStyle(Paint.Style.FILL);

        // Upper cloud sits at 18% of height, scaled to 0.76 S, and starts 0.06 into its cycle.
        drawOneMovingCloud(
                canvas,
                w,
                h * 0.18f,
                S * 0.76f,
                time,
                CLOUD_SPEED,
                0.06f,
                0xAAFFFFFF
        );

        // Lower, smaller cloud moves slower (one round trip per 62.5 s) and starts at phase 0.55,
        // which pingPong maps to 0.9, so it begins near the right edge heading left.
        drawOneMovingCloud(
                canvas,
                w,
                h * 0.27f,
                S * 0.58f,
                time,
                0.016f,
                0.55f,
                0x88FFFFFF
        );
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int w,
            float y,
            float S,
            float time,
            float speed,
            float offset,
            int color
    ) {
        // The cloud is treated as 160 S wide, and its centre keeps 0.55 of that width from each
        // edge; with S = 1 and w = 1080, x runs from 88 to 992.
        float width = 160f * S;
        float startX = width * 0.55f;
        // On a canvas narrower than about 1.1 cloud widths, max makes endX equal startX, and the
        // cloud parks at startX.
        float endX = Math.max(startX, w - width * 0.55f);

        // Example: time 10 s for the first cloud gives 10 × 0.02 + 0.06 = 0.26, pingPong 0.52,
        // just past the middle of the travel.
        float x = startX + (endX - startX) * pingPongProgress(time * speed + offset);

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, S);
    }

    private void drawOneCloud(
            Canvas canvas,
            float x,
            float y,
            float S
    ) {
        // The highlight below switches colour, so the caller's colour is saved and put back at the
        // end.
        int oldColor = cloudPaint.getColor();

        // Four overlapping puffs plus a rounded base bar form the cloud body.
        canvas.drawCircle(x - 38f * S, y + 8f * S, 20f * S, cloudPaint);
        canvas.drawCircle(x - 14f * S, y - 4f * S, 28f * S, cloudPaint);
        canvas.drawCircle(x + 20f * S, y + 4f * S, 22f * S, cloudPaint);
        canvas.drawCircle(x + 46f * S, y + 10f * S, 16f * S, cloudPaint);

        rect.set(x - 58f * S, y + 5f * S, x + 64f * S, y + 28f * S);
        canvas.drawRoundRect(rect, 20f * S, 20f * S, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * S, y - 12f * S, 10f * S, cloudPaint);

        cloudPaint.setColor(oldColor);
    }

    // -------------------- 远海与海豚舞池 --------------------

    private void drawFarSeaHorizon(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        // The band runs from a wavy line at 49% of height down to a straight edge at 58%.
        float horizonY = h * 0.49f;
        // Rate is 0.46 × 0.42 = 0.1932 cycles per second, about 5.2 s per swell, with an amplitude
        // of ±4 S.
        float wave = (float) Math.sin(slowAngle(t, WAVE_SPEED * 0.42f)) * 4f * S;

        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(0x4466D9FF);

        path.reset();
        path.moveTo(0f, horizonY);
        // The wave term enters with opposite signs across the two curves, so the halves rock
        // against each other.
        path.cubicTo(
                w * 0.20f,
                horizonY - 8f * S + wave,
                w * 0.36f,
                horizonY + 8f * S,
                w * 0.54f,
                horizonY + wave * 0.25f
        );
        path.cubicTo(
                w * 0.72f,
                horizonY - 8f * S,
                w * 0.86f,
                horizonY + 7f * S - wave,
                w,
                horizonY
        );
        path.lineTo(w, h * 0.58f);
        path.lineTo(0f, h * 0.58f);
        path.close();

        canvas.drawPath(path, wavePaint);

        // Two thin highlight streaks lie just under the horizon; stroke width never drops below 1
        // px.
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 1.4f * S));
        wavePaint.setColor(0x66FFFFFF);

        canvas.drawLine(
                w * 0.08f,
                horizonY + 8f * S,
                w * 0.32f,
                horizonY + 6f * S,
                wavePaint
        );

        canvas.drawLine(
                w * 0.58f,
                horizonY + 7f * S,
                w * 0.88f,
                horizonY + 5f * S,
                wavePaint
        );

        // Returns wavePaint to FILL after its stroke work.
        wavePaint.setStyle(Paint.Style.FILL);
    }

    private void drawDolphinShowRing(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        // ±3 S bob over a 5 s cycle; the two rings get opposite signs, so one rises while the
        // other falls.
        float swing = (float) Math.sin(slowAngle(t, RING_SWAY_SPEED)) * 3.0f * S;

        drawOneShowRing(canvas, w * 0.22f, h * 0.45f + swing, S * 0.78f, -8f);
        drawOneShowRing(canvas, w * 0.80f, h * 0.43f - swing, S * 0.62f, 9f);
    }

    private void drawOneShowRing(
            Canvas canvas,
            float cx,
            float cy,
            float S,
            float rot
    ) {
        // The rotation is undone by restore, so the tilt applies only to this ring.
        canvas.save();
        canvas.rotate(rot, cx, cy);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        // The outer band is at least 2 px thick, however small S gets.
        ringPaint.setStrokeWidth(Math.max(2f, 7f * S));

        ringPaint.setColor(0xAAFFF176);
        // Outer oval is 84 S by 108 S; the thinner inner oval is 72 S by 96 S.
        rect.set(cx - 42f * S, cy - 54f * S, cx + 42f * S, cy + 54f * S);
        canvas.drawOval(rect, ringPaint);

        ringPaint.setStrokeWidth(Math.max(1f, 2.2f * S));
        ringPaint.setColor(0xCCFFFFFF);
        rect.set(cx - 36f * S, cy - 48f * S, cx + 36f * S, cy + 48f * S);
        canvas.drawOval(rect, ringPaint);

        // Two small dots on opposite sides of the ring, drawn within the same rotated frame.
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(0x66FF80AB);
        canvas.drawCircle(cx - 31f * S, cy - 32f * S, 5f * S, ringPaint);

        ringPaint.setColor(0x665CE1E6);
        canvas.drawCircle(cx + 28f * S, cy + 32f * S, 5f * S, ringPaint);

        canvas.restore();
    }

    // -------------------- 海水 --------------------

    private void drawOceanWater(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        // Water top at 54% of height overlaps the horizon band, which ends at 58%, so the water
        // covers the band's lower part.
        float waterTop = h * 0.54f;
        // ±8 S swell on a cycle of 1 / 0.46, about 2.17 s.
        float wave = (float) Math.sin(slowAngle(t, WAVE_SPEED)) * 8f * S;

        waterPaint.setStyle(Paint.Style.FILL);
        // Paint alpha scales shader output, and the sheen colours set at the end of this method
        // leave a low alpha, so alpha is forced back to opaque before the gradient.
        waterPaint.setAlpha(255);
        // The gradient starts at waterTop; where the curve rises above it (up to 18 S), CLAMP
        // repeats the first colour.
        waterPaint.setShader(new LinearGradient(
                0f,
                waterTop,
                0f,
                h,
                new int[]{
                        0xAA5CD9FF,
                        0xFF0C9BD8,
                        0xFF006DAD,
                        0xFF004E84
                },
                new float[]{
                        0f,
                        0.34f,
                        0.72f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0f, waterTop);
        path.cubicTo(
                w * 0.18f,
                waterTop + wave,
                w * 0.34f,
                waterTop - 18f * S,
                w * 0.52f,
                waterTop + wave * 0.45f
        );
        path.cubicTo(
                w * 0.72f,
                waterTop + 15f * S,
                w * 0.86f,
                waterTop - wave,
                w,
                waterTop + 3f * S
        );
        // Closes the shape along the bottom corners, so everything below the wavy edge is filled.
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();

        canvas.drawPath(path, waterPaint);
        // Must be cleared before the sheen ovals, or they would be painted with the gradient
        // instead of their own colour.
        waterPaint.setShader(null);

        waterPaint.setColor(0x22FFFFFF);
        // Both sheen ovals extend past the side edges (−12% and 112% of width), so only parts of
        // them show.
        rect.set(-w * 0.12f, h * 0.68f, w * 0.52f, h * 0.86f);
        canvas.drawOval(rect, waterPaint);

        waterPaint.setColor(0x1E80DEEA);
        rect.set(w * 0.38f, h * 0.64f, w * 1.12f, h * 0.84f);
        canvas.drawOval(rect, waterPaint);
    }

    private void drawBackWaves(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 2f * S));
        wavePaint.setColor(0x66FFFFFF);

        // Four strokes spaced 34 S apart starting at 61% of height; with h = 1000 and S = 1 they
        // sit at 610, 644, 678 and 712.
        float baseY = h * 0.61f;
        float sway = (float) Math.sin(slowAngle(t, WAVE_SPEED)) * 5f * S;

        for (int i = 0; i < 4; i++) {
            float y = baseY + i * 34f * S;
            // Neighbouring lines take opposite sway signs, so they ripple in counter-phase.
            float dir = i % 2 == 0 ? sway : -sway;

            path.reset();
            // Each line spans 8% to 92% of the width in three quadratic humps; the middle hump's
            // sign is flipped to make a zigzag.
            path.moveTo(w * 0.08f, y);
            path.quadTo(
                    w * 0.22f,
                    y + dir,
                    w * 0.36f,
                    y
            );
            path.quadTo(
                    w * 0.50f,
                    y - dir,
                    w * 0.64f,
                    y
            );
            path.quadTo(
                    w * 0.78f,
                    y + dir,
                    w * 0.92f,
                    y
            );

            canvas.drawPath(path, wavePaint);
        }

        wavePaint.setStyle(Paint.Style.FILL);
    }

    private void drawJumpSplashMarks(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        // pulse swings between 0.4 and 1.0 once per unit of t.
        float pulse = 0.7f + 0.3f * (float) Math.sin(2.0 * Math.PI * t);

        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 2.2f * S));
        wavePaint.setColor(0x88FFFFFF);

        // The centre splash scales between 0.912 S and 0.968 S with the pulse; the two side
        // splashes keep a fixed size and tilt by ±10°.
        drawOneSplashArc(canvas, w * 0.50f, h * 0.56f, S * (0.88f + pulse * 0.08f), 0f);
        drawOneSplashArc(canvas, w * 0.36f, h * 0.62f, S * 0.52f, -10f);
        drawOneSplashArc(canvas, w * 0.66f, h * 0.63f, S * 0.50f, 10f);

        wavePaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneSplashArc(
            Canvas canvas,
            float cx,
            float cy,
            float S,
            float rot
    ) {
        canvas.save();
        canvas.rotate(rot, cx, cy);

        // Android arc angles run clockwise from 3 o'clock, so 200° through 340° is the top of the
        // oval; useCenter false leaves an open curve.
        rect.set(cx - 78f * S, cy - 26f * S, cx + 78f * S, cy + 42f * S);
        canvas.drawArc(rect, 200f, 140f, false, wavePaint);

        // Two short flicks rise outward from both ends of the arc.
        canvas.drawLine(
                cx - 52f * S,
                cy + 12f * S,
                cx - 66f * S,
                cy - 8f * S,
                wavePaint
        );

        canvas.drawLine(
                cx + 52f * S,
                cy + 12f * S,
                cx + 66f * S,
                cy - 8f * S,
                wavePaint
        );

        canvas.restore();
    }

    // -------------------- 海豚闪泡与珊瑚礁 --------------------

    private void drawFloatingBubbles(
            Canvas canvas,
            int w,
            int h,
            float S
    ) {
        float time = sceneSeconds();

        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.4f * S));

        for (int i = 0; i < 24; i++) {
            // Rises at 0.26 × 0.12 = 0.0312 of the path per second; i × 0.071 staggers the 24
            // bubbles along the climb.
            float progress = (time * BUBBLE_SPEED * 0.12f + i * 0.071f) % 1f;

            // Scatters bubbles across the width: i = 1 gives 0.29, i = 2 gives 0.58, i = 4 gives
            // 116 % 100, so 0.16.
            float baseX = (i * 29 % 100) / 100f * w;
            // ±8 S side-to-side drift whose phase differs per bubble through + i.
            float driftX = (float) Math.sin(time * 0.5f + i) * 8f * S;
            float x = baseX + driftX;

            // y climbs from 98% to 56% of height as progress goes from 0 to 1, then wraps to the
            // bottom.
            float y = h * (0.98f - progress * 0.42f);

            // Keep the central stage area free of bubbles
            if (x > w * 0.34f && x < w * 0.66f && y > h * 0.48f && y < h * 0.74f) {
                // A bubble is hidden only while its current position lies inside the box; it shows
                // again once it drifts or rises out.
                continue;
            }

            // Radii cycle through 2.8, 4.6, 6.4 and 8.2 times S.
            float r = (2.8f + (i % 4) * 1.8f) * S;
            // Fades as it rises: progress 0 gives alpha 134 and progress near 1 gives about 58.
            int a = clampInt((int) ((1f - progress) * 76f + 58f), 42, 135);

            // White with alpha a in the top byte.
            bubblePaint.setColor((a << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, bubblePaint);

            // Indices 0, 5, 10, 15 and 20 get a filled glint; the style goes back to STROKE
            // because later iterations draw outlines.
            if (i % 5 == 0) {
                bubblePaint.setStyle(Paint.Style.FILL);
                bubblePaint.setColor((a << 24) | 0xFFFFFF);
                canvas.drawCircle(x - r * 0.32f, y - r * 0.32f, Math.max(1f, r * 0.22f), bubblePaint);
                bubblePaint.setStyle(Paint.Style.STROKE);
            }
        }

        // Leaves bubblePaint in FILL after the loop.
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    private void drawCoralReef(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        // ±3.2 S sway on a 1 / 0.32 = 3.125 s cycle.
        float coralSway =
                (float) Math.sin(slowAngle(t, CORAL_SWAY_SPEED)) * 3.2f * S;

        // The two larger corals sway opposite each other; the two smaller ones sway at 60% in the
        // reverse direction of their side's larger coral.
        drawOneCoral(canvas, w * 0.11f, h * 0.88f, S * 0.72f, 0xFFFF8A80, coralSway);
        drawOneCoral(canvas, w * 0.90f, h * 0.87f, S * 0.64f, 0xFFFFB74D, -coralSway);
        drawOneCoral(canvas, w * 0.22f, h * 0.93f, S * 0.50f, 0xFFCE93D8, -coralSway * 0.6f);
        drawOneCoral(canvas, w * 0.80f, h * 0.94f, S * 0.48f, 0xFF80DEEA, coralSway * 0.6f);
    }

    private void drawOneCoral(
            Canvas canvas,
            float x,
            float bottomY,
            float S,
            int c,
            float bend
    ) {
        coralPaint.setStyle(Paint.Style.STROKE);
        coralPaint.setStrokeCap(Paint.Cap.ROUND);
        coralPaint.setStrokeWidth(Math.max(2f, 5f * S));
        coralPaint.setColor(c);

        path.reset();
        path.moveTo(x, bottomY);
        // Stem is 58 S tall; the full bend applies at the upper control point, and the tip sits at
        // 0.4 × bend.
        path.cubicTo(
                x + bend * 0.2f,
                bottomY - 22f * S,
                x + bend,
                bottomY - 38f * S,
                x + bend * 0.4f,
                bottomY - 58f * S
        );

        canvas.drawPath(path, coralPaint);

        // Branches start near points on the curved stem; the two upper tips add the bend, so they
        // sway with it.
        canvas.drawLine(
                x + bend * 0.2f,
                bottomY - 28f * S,
                x + bend - 18f * S,
                bottomY - 42f * S,
                coralPaint
        );

        canvas.drawLine(
                x + bend * 0.3f,
                bottomY - 36f * S,
                x + bend + 19f * S,
                bottomY - 50f * S,
                coralPaint
        );

        // This low twig's tip omits the bend, so only its base moves.
        canvas.drawLine(
                x + bend * 0.2f,
                bottomY - 17f * S,
                x + 13f * S,
                bottomY - 27f * S,
                coralPaint
        );

        // A faint dot near the tip, tracking the tip's bend.
        coralPaint.setStyle(Paint.Style.FILL);
        coralPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(
                x + bend * 0.4f - 6f * S,
                bottomY - 48f * S,
                3f * S,
                coralPaint
        );
    }

    private void drawShellsAndStarfish(
            Canvas canvas,
            int w,
            int h,
            float S,
            float t
    ) {
        // Shells keep a fixed tilt and do not animate.
        drawOneShell(canvas, w * 0.18f, h * 0.82f, S * 0.56f, -8f);
        drawOneShell(canvas, w * 0.86f, h * 0.80f, S * 0.46f, 12f);

        // The second starfish uses t + 0.2, which is 0.06 of a cycle ahead at speed 0.30, so the
        // two do not rock in step.
        drawOneStarfish(canvas, w * 0.70f, h * 0.88f, S * 0.48f, t);
        drawOneStarfish(canvas, w * 0.31f, h * 0.91f, S * 0.36f, t + 0.20f);
    }

    private void drawOneShell(
            Canvas canvas,
            float x,
            float y,
            float S,
            float rot
    ) {
        canvas.save();
        canvas.rotate(rot, x, y);

        shellPaint.setStyle(Paint.Style.FILL);
        shellPaint.setColor(0xFFEAD7FF);

        // Sweeping 180° from 180° with useCenter true fills the upper half of the ellipse as a
        // wedge.
        rect.set(x - 20f * S, y - 13f * S, x + 20f * S, y + 17f * S);
        canvas.drawArc(rect, 180f, 180f, true, shellPaint);

        shellPaint.setStyle(Paint.Style.STROKE);
        shellPaint.setStrokeCap(Paint.Cap.ROUND);
        shellPaint.setStrokeWidth(Math.max(1f, 1.4f * S));
        shellPaint.setColor(0x99FFFFFF);

        // Three ribs fan upward from a point just below the hinge.
        canvas.drawLine(x, y + 2f * S, x, y - 11f * S, shellPaint);
        canvas.drawLine(x, y + 2f * S, x - 10f * S, y - 8f * S, shellPaint);
        canvas.drawLine(x, y + 2f * S, x + 10f * S, y - 8f * S, shellPaint);

        // Resets to FILL before restoring the canvas, so later shellPaint users start from a
        // filled style.
        shellPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawOneStarfish(
            Canvas canvas,
            float x,
            float y,
            float S,
            float t
    ) {
        // Rocks ±8° on a 1 / 0.30, about 3.33 s, cycle.
        float rot = (float) Math.sin(slowAngle(t, 0.30f)) * 8f;

        canvas.save();
        canvas.rotate(rot, x, y);

        shellPaint.setStyle(Paint.Style.FILL);
        shellPaint.setColor(0xFFFFB74D);

        path.reset();

        for (int i = 0; i < 10; i++) {
            // Starts at −π/2, which points up because screen y grows downward, and steps 36° for
            // 10 vertices around the circle.
            double angle = -Math.PI / 2.0 + i * Math.PI / 5.0;
            float radius;

            // Even vertices are arm tips at 17 S; odd ones are the notches between arms at 7 S,
            // which gives five arms.
            if (i % 2 == 0) {
                radius = 17f * S;
            } else {
                radius = 7f * S;
            }

            float px = x + (float) Math.cos(angle) * radius;
            float py = y + (float) Math.sin(angle) * radius;

            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }

        // Closing joins the last notch back to the top tip.
        path.close();
        canvas.drawPath(path, shellPaint);

        shellPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(x - 3f * S, y - 2f * S, 2f * S, shellPaint);
        canvas.drawCircle(x + 4f * S, y + 2f * S, 1.8f * S, shellPaint);

        canvas.restore();
    }

    // -------------------- 舞台（光波舞池） --------------------

    private void drawWaterStageGlow(
            Canvas canvas,
            float cx,
            float cy,
            float S,
            float pk
    ) {
        stagePaint.setStyle(Paint.Style.FILL);
        // The ripple ovals leave stagePaint with a translucent colour, and paint alpha would dim
        // the gradient on the next frame, so it is reset to opaque first.
        stagePaint.setAlpha(255);
        // The oval clips this circular gradient: its side ends reach about 92% of the radius (275
        // / 300), while its top and bottom stay within 54 S, near the bright centre.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                300f * S * pk,
                new int[]{
                        0xDDFFFFFF,
                        0x887AE8FF,
                        0x5539BFEF,
                        0x0000B8D4
                },
                new float[]{
                        0f,
                        0.36f,
                        0.66f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        // Only the width follows pk: with pk 1.2 and S 1, the half-width is 330 px and the
        // half-height stays 54 px.
        rect.set(
                cx - 275f * S * pk,
                cy - 54f * S,
                cx + 275f * S * pk,
                cy + 54f * S
        );

        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    private void drawWaterRippleStage(
            Canvas canvas,
            float cx,
            float cy,
            float S,
            float t,
            float pk
    ) {
        // Same ±4 S, 2.17 s swell rate as the open-water waves.
        float wave = (float) Math.sin(slowAngle(t, WAVE_SPEED)) * 4f * S;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x885CE1E6);
        // Outer disc is 450 S × pk wide and 72 S tall; the inner one is 310 S × pk by 44 S.
        rect.set(
                cx - 225f * S * pk,
                cy - 36f * S,
                cx + 225f * S * pk,
                cy + 36f * S
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x6680DEEA);
        rect.set(
                cx - 155f * S * pk,
                cy - 22f * S,
                cx + 155f * S * pk,
                cy + 22f * S
        );
        canvas.drawOval(rect, stagePaint);

        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 2.1f * S));
        wavePaint.setColor(0x99FFFFFF);

        // Three wavy lines at cy − 12 S, cy and cy + 12 S, each spanning ±112 S, a span that
        // ignores pk.
        for (int i = 0; i < 3; i++) {
            float y = cy - 12f * S + i * 12f * S;

            path.reset();
            path.moveTo(cx - 112f * S, y);
            path.quadTo(
                    cx - 56f * S,
                    y + wave,
                    cx,
                    y
            );
            path.quadTo(
                    cx + 56f * S,
                    y - wave,
                    cx + 112f * S,
                    y
            );

            canvas.drawPath(path, wavePaint);
        }

        wavePaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageSplash(
            Canvas canvas,
            float cx,
            float cy,
            float S,
            float t
    ) {
        // pulse ranges from 0.4 to 1.0, one cycle per unit of t.
        float pulse = 0.7f + 0.3f * (float) Math.sin(2.0 * Math.PI * t);

        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 2f * S));
        wavePaint.setColor(0xAAFFFFFF);

        // A mirrored pair at ±126 S with dir −1 for left and 1 for right, plus a smaller
        // left-leaning spray near the centre.
        drawSmallSplashLine(canvas, cx - 126f * S, cy + 10f * S, S, -1f, pulse);
        drawSmallSplashLine(canvas, cx + 126f * S, cy + 10f * S, S, 1f, pulse);
        drawSmallSplashLine(canvas, cx - 34f * S, cy + 20f * S, S * 0.72f, -1f, pulse);

        wavePaint.setStyle(Paint.Style.FILL);
    }

    private void drawSmallSplashLine(
            Canvas canvas,
            float startX,
            float startY,
            float S,
            float dir,
            float pulse
    ) {
        // The longer stroke rises 14 + 4 × pulse, so 15.6 S to 18 S; the shorter one beside it
        // rises 9.2 S to 11 S.
        canvas.drawLine(
                startX,
                startY,
                startX + dir * 12f * S,
                startY - (14f + pulse * 4f) * S,
                wavePaint
        );

        canvas.drawLine(
                startX + dir * 9f * S,
                startY + 2f * S,
                startX + dir * 23f * S,
                startY - (8f + pulse * 3f) * S,
                wavePaint
        );
    }

    private void drawStageTinyBubbles(
            Canvas canvas,
            float cx,
            float cy,
            float S,
            float t
    ) {
        // pulse ranges from 0.36 to 1.0 on a 2 s cycle.
        float pulse = 0.68f + 0.32f * (float) Math.sin(slowAngle(t, SPARKLE_SPEED));
        // Alpha runs from 105 (80 + 0.36 × 70, truncated) up to 150, inside the clamp limits.
        int a = clampInt((int) (80f + pulse * 70f), 70, 150);

        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.2f * S));
        // All three rings share this alpha, so they twinkle together.
        bubblePaint.setColor((a << 24) | 0xFFFFFF);

        canvas.drawCircle(cx - 82f * S, cy - 10f * S, 4.2f * S, bubblePaint);
        canvas.drawCircle(cx + 72f * S, cy - 4f * S, 3.8f * S, bubblePaint);
        canvas.drawCircle(cx + 10f * S, cy + 15f * S, 3f * S, bubblePaint);

        bubblePaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageSeaStars(
            Canvas canvas,
            float cx,
            float cy,
            float S,
            float t
    ) {
        // Two small shells mirrored at ±160 S from the centre, tilted in opposite directions.
        drawOneStageShell(canvas, cx - 160f * S, cy + 18f * S, S * 0.30f, -10f);
        drawOneStageShell(canvas, cx + 160f * S, cy + 17f * S, S * 0.28f, 12f);
    }

    private void drawOneStageShell(
            Canvas canvas,
            float x,
            float y,
            float S,
            float rot
    ) {
        canvas.save();
        canvas.rotate(rot, x, y);

        shellPaint.setStyle(Paint.Style.FILL);
        // Same half-ellipse and rib layout as drawOneShell, but smaller and translucent.
        shellPaint.setColor(0xBBFFFFFF);

        rect.set(x - 18f * S, y - 11f * S, x + 18f * S, y + 15f * S);
        canvas.drawArc(rect, 180f, 180f, true, shellPaint);

        shellPaint.setStyle(Paint.Style.STROKE);
        shellPaint.setStrokeCap(Paint.Cap.ROUND);
        shellPaint.setStrokeWidth(Math.max(1f, 1.2f * S));
        shellPaint.setColor(0x88BDEBFF);

        canvas.drawLine(x, y + 1f * S, x, y - 8f * S, shellPaint);
        canvas.drawLine(x, y + 1f * S, x - 8f * S, y - 6f * S, shellPaint);
        canvas.drawLine(x, y + 1f * S, x + 8f * S, y - 6f * S, shellPaint);

        shellPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    // -------------------- 工具 --------------------

    private static float loopProgress(float t, float speed) {
        // Fractional part of t × speed, always in [0, 1); floor also wraps negatives, so −0.25
        // becomes 0.75.
        float value = t * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Triangle wave over each unit: 0.25 maps to 0.5, 0.5 to 1, 0.75 to 0.5, and whole numbers to
     * 0.
     */
    private static float pingPongProgress(float value) {
        float x = value - (float) Math.floor(value);

        if (x <= 0.5f) {
            return x * 2f;
        }

        return 2f - x * 2f;
    }

    private static float slowAngle(float t, float speed) {
        // Converts the cycle fraction to radians: t = 1.25 at speed 0.2 gives 0.25, so π / 2.
        return loopProgress(t, speed) * (float) Math.PI * 2f;
    }

    /**
     * The first call records the start and returns 0; later calls return elapsed wall-clock
     * seconds, so a change to the system clock shifts cloud and bubble positions.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Limits v to [min, max], testing min first.
     */
    private static float clamp(float v, float min, float max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }

    private static int clampInt(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }
}
