/*
 * Paints a rabbit-themed garden scene on an Android Canvas: drawBackground fills the whole view
 * with sky, sun, clouds, hills, grass, fence, carrots, grass tufts, flowers and drifting light
 * dots, and drawStageBase adds pulsing translucent ovals, sparkles and grass blades around a stage
 * centre. Most motion comes from the caller's seconds value, passed through a sine directly or
 * through slowAngle, which wraps time into one cycle first. Clouds and light dots instead read a
 * wall clock that starts on first use. All routines share seven paints plus one RectF and one
 * Path, so each sets the style, colour or shader it needs right before drawing.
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
 * 兔子舞台插件。
 *
 * 画面方向：温柔乡 + 青草地 + 小萝卜。
 * 循环动画使用短周期时间驱动，长时间运行也不会出现 sin(t) 跳变。
 */
public class RabbitStageDrawer implements StageRenderer {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fencePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the carrots, tufts, flowers, light dots, stage sparkles and stage grass; every
     * routine that switches it to stroke sets it back to fill before returning.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry overwritten by each shape, so its contents are only valid between a
     * set/reset and the draw call that follows.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene clock has not started; sceneSeconds fills it on first call.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Cycles per time unit: 0.024 gives one cloud round trip about every 41.7 s, grass 0.32 one
     * sway per 3.125 units, flowers 0.34 about 2.94, dots 0.18 one rise per about 5.56 s.
     */
    private static final float CLOUD_SPEED = 0.024f;
    private static final float FLOWER_SWAY_SPEED = 0.34f;
    private static final float GRASS_SPEED = 0.32f;
    private static final float LIGHT_DOT_SPEED = 0.18f;

    /**
     * Layers are painted back to front, and each one covers the last, so reordering these calls
     * changes what hides what. offsetX and offsetY are not used for the background.
     */
    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // A zero-sized view draws nothing, which also keeps the gradients from getting a zero
        // height.
        if (canvas == null || w <= 0 || h <= 0) return;

        drawGardenSky(canvas, w, h, scale, seconds);
        drawSoftClouds(canvas, w, h, scale, seconds);
        drawFarHills(canvas, w, h, scale);
        drawGrassGarden(canvas, w, h, scale, seconds);
        drawBackFence(canvas, w, h, scale);
        drawCarrotPatch(canvas, w, h, scale, seconds);
        drawGrassTufts(canvas, w, h, scale, seconds);
        drawSmallFlowers(canvas, w, h, scale, seconds);
        drawSoftLightDots(canvas, w, h, scale);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout base, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (base == null || pulse == null) return;

        float cx = centerX + offsetX + shiftX;
        // The stage offset is stretched by 1.3 before being added to the panned centre, so the
        // same offset places the ovals lower than it would unscaled.
        float cy = base.stageOffsetY * 1.3f + (centerY + offsetY);
        // |sin| makes two pulses per seconds unit. Only widths scale: with strength 0.1 the ovals
        // reach 1.1x width, while their heights stay fixed.
        float pulseScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(0xFF);
        // The gradient is circular but the oval is 520 by 96 units, so the oval's side tips sit at
        // 260 of 285, about 91% of the way to transparent, while its top and bottom stay bright.
        stagePaint.setShader(new RadialGradient(cx, cy, 285f * scale * pulseScale, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        rect.set(cx - 260f * scale * pulseScale, cy - 48f * scale, cx + 260f * scale * pulseScale, cy + 48f * scale);
        canvas.drawOval(rect, stagePaint);
        // setColor does not remove a shader, so without clearing it here the two smaller ovals
        // would also be painted with the white gradient.
        stagePaint.setShader(null);

        stagePaint.setColor(0x665CBF5A);
        rect.set(cx - 215f * scale * pulseScale, cy - 31f * scale, cx + 215f * scale * pulseScale, cy + 31f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55FFD27A);
        rect.set(cx - 142f * scale * pulseScale, cy - 19f * scale, cx + 142f * scale * pulseScale, cy + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        drawStageCarrotSparkles(canvas, cx, cy, scale, seconds);
        drawStageGrassLines(canvas, cx, cy, scale, seconds);
    }

    // =========================
    // 背景分层：天空、云、远山、栅栏、草地、小萝卜
    // =========================

    private void drawGardenSky(Canvas canvas, int w, int h, float s, float playTime) {
        // Blue at the top, warm cream at 56% of the height and pale green at the bottom; the
        // opaque full-view rect covers whatever was drawn before.
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, h,
                new int[]{0xFFBDEFFF, 0xFFFFF4C7, 0xFFE2F8BE},
                new float[]{0f, 0.56f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(0xFF);
        bgPaint.setShader(gradient);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        // 暖阳。
        float cx = w * 0.82f;
        float cy = h * 0.15f;
        // The halo radius follows the shorter side, 0.48 × min(w, h), so it stays round and
        // proportional in both orientations.
        bgPaint.setShader(new RadialGradient(cx, cy, Math.min(w, h) * 0.48f, 0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, Math.min(w, h) * 0.48f, bgPaint);
        bgPaint.setShader(null);

        float sunBreath = (float) Math.sin(playTime * Math.PI * 2.0);
        // Example: h = 1080 gives a sky scale of 1.35 and a radius of 43.2; the |sin| breathing
        // adds at most 2%, twice per time unit.
        float radius = 32f * animalSkyScale(h) * (1f + Math.abs(sunBreath) * 0.02f);
        bgPaint.setColor(0xFFFFD66B);
        canvas.drawCircle(cx, cy, radius, bgPaint);
        bgPaint.setColor(0x66FFFFFF);
        // A small highlight disc offset up and left by 30% of the sun radius.
        canvas.drawCircle(cx - radius * 0.30f, cy - radius * 0.30f, radius * 0.34f, bgPaint);
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float s, float playTime) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // Uses the wall clock rather than playTime, so clouds keep drifting even when the caller's
        // seconds value stops advancing.
        float t = sceneSeconds();
        drawOneMovingCloud(canvas, w, h * 0.16f, s * 0.96f, t, CLOUD_SPEED, 0.02f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.25f, s * 0.72f, t, CLOUD_SPEED * 0.78f, 0.38f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.10f, s * 0.55f, t, CLOUD_SPEED * 1.12f, 0.72f, 0x77FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int w, float cy, float s, float t, float speed, float phase, int color) {
        // With s = 1 the margin is 88, wider than the cloud's furthest reach of 64 from its
        // centre, so the whole cloud stays inside the view.
        float margin = 160f * s * 0.55f;
        float start = margin;
        float end = w - margin;
        // On a view narrower than two margins the travel range collapses and the cloud stays at
        // the left margin.
        if (end < start) end = start;
        // pingPong turns a steadily rising value into 0→1→0, and the phase values 0.02, 0.38 and
        // 0.72 keep the three clouds out of step.
        float progress = pingPongProgress(t * speed + phase);
        float cx = start + (end - start) * progress;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, cx, cy, s);
    }

    private void drawOneCloud(Canvas canvas, float cx, float cy, float s) {
        int oldColor = cloudPaint.getColor();
        cloudPaint.setColor(oldColor);
        canvas.drawCircle(cx - 38f * s, cy + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(cx - 14f * s, cy - 4f * s, 28f * s, cloudPaint);
        canvas.drawCircle(cx + 20f * s, cy + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(cx + 46f * s, cy + 10f * s, 16f * s, cloudPaint);
        rect.set(cx - 58f * s, cy + 5f * s, cx + 64f * s, cy + 28f * s);
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * s, cy - 12f * s, 10f * s, cloudPaint);
        // Puts back the caller's colour after the faint highlight so the paint leaves as it came
        // in.
        cloudPaint.setColor(oldColor);
    }

    private void drawFarHills(Canvas canvas, int w, int h, float s) {
        hillPaint.setStyle(Paint.Style.FILL);

        // Two translucent bands; the front one is lower and overlaps the back one, and the grass
        // later covers their lower parts.
        path.reset();
        path.moveTo(0, h * 0.55f);
        path.cubicTo(w * 0.18f, h * 0.44f, w * 0.34f, h * 0.54f, w * 0.52f, h * 0.43f);
        path.cubicTo(w * 0.70f, h * 0.34f, w * 0.84f, h * 0.52f, w, h * 0.42f);
        path.lineTo(w, h * 0.74f);
        path.lineTo(0, h * 0.74f);
        path.close();
        hillPaint.setColor(0x665CBF5A);
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(0, h * 0.64f);
        path.cubicTo(w * 0.20f, h * 0.55f, w * 0.36f, h * 0.66f, w * 0.54f, h * 0.53f);
        path.cubicTo(w * 0.72f, h * 0.42f, w * 0.86f, h * 0.64f, w, h * 0.52f);
        path.lineTo(w, h * 0.80f);
        path.lineTo(0, h * 0.80f);
        path.close();
        hillPaint.setColor(0x7779C56B);
        canvas.drawPath(path, hillPaint);
    }

    private void drawBackFence(Canvas canvas, int w, int h, float s) {
        float y = h * 0.66f;
        float fenceH = 58f * s;
        float post = 8f * s;
        // Example: w = 1080, s = 1 gives max(54, 154.3) = 154.3 between posts.
        float gap = Math.max(54f * s, w / 7f);

        fencePaint.setStyle(Paint.Style.STROKE);
        fencePaint.setStrokeCap(Paint.Cap.ROUND);
        fencePaint.setStrokeJoin(Paint.Join.ROUND);
        fencePaint.setStrokeWidth(5.2f * s);
        fencePaint.setColor(0x889A6A32);
        // Each rail ends slightly lower on the right, 0.44 instead of 0.52 of the fence height
        // above the base.
        canvas.drawLine(0, y - fenceH * 0.52f, w, y - fenceH * 0.44f, fencePaint);
        canvas.drawLine(0, y - fenceH * 0.20f, w, y - fenceH * 0.14f, fencePaint);

        fencePaint.setStyle(Paint.Style.FILL);
        fencePaint.setColor(0xAAB77A3A);
        // Starting 0.4 gap left of zero and running past w + gap puts partly clipped posts at both
        // edges, so the row never looks cut short.
        for (float x = -gap * 0.4f; x < w + gap; x += gap) {
            rect.set(x - post * 0.5f, y - fenceH, x + post * 0.5f, y);
            canvas.drawRoundRect(rect, post, post, fencePaint);
            path.reset();
            // A triangle on top of each post makes a pointed picket.
            path.moveTo(x - post * 0.5f, y - fenceH + post);
            path.lineTo(x, y - fenceH - post * 0.9f);
            path.lineTo(x + post * 0.5f, y - fenceH + post);
            path.close();
            canvas.drawPath(path, fencePaint);
        }
    }

    private void drawGrassGarden(Canvas canvas, int w, int h, float s, float playTime) {
        // The grass top at 0.61h lies above the fence base at 0.66h, so the fence appears planted
        // in the lawn.
        float top = h * 0.61f;
        LinearGradient gradient = new LinearGradient(
                0, top, 0, h,
                0xFFB8EC88,
                0xFF5CBF5A,
                Shader.TileMode.CLAMP
        );
        grassPaint.setStyle(Paint.Style.FILL);
        grassPaint.setAlpha(0xFF);
        grassPaint.setShader(gradient);

        path.reset();
        path.moveTo(0, top);
        // The top edge waves by about ±3.4% of h before the shape closes along the bottom of the
        // view.
        path.cubicTo(w * 0.20f, top - h * 0.032f, w * 0.42f, top + h * 0.034f, w * 0.62f, top - h * 0.006f);
        path.cubicTo(w * 0.78f, top - h * 0.034f, w * 0.91f, top + h * 0.032f, w, top);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, grassPaint);
        grassPaint.setShader(null);

        grassPaint.setColor(0x28FFFFFF);
        // These ovals run past the left and right edges so the light and shade patches have no
        // visible ends.
        rect.set(-w * 0.12f, h * 0.72f, w * 0.58f, h * 0.94f);
        canvas.drawOval(rect, grassPaint);
        grassPaint.setColor(0x2255A85A);
        rect.set(w * 0.40f, h * 0.78f, w * 1.12f, h * 1.00f);
        canvas.drawOval(rect, grassPaint);
    }

    private void drawCarrotPatch(Canvas canvas, int w, int h, float s, float playTime) {
        // One sway value drives all four carrots; alternating signs make neighbours lean apart.
        float sway = (float) Math.sin(slowAngle(playTime, GRASS_SPEED)) * 1.8f * s;

        drawOneCarrot(canvas, w * 0.14f, h * 0.82f, 0.74f * s, -12f, sway);
        drawOneCarrot(canvas, w * 0.25f, h * 0.88f, 0.58f * s, 8f, -sway);
        drawOneCarrot(canvas, w * 0.76f, h * 0.83f, 0.68f * s, 10f, sway);
        drawOneCarrot(canvas, w * 0.88f, h * 0.89f, 0.56f * s, -8f, -sway);
    }

    private void drawOneCarrot(Canvas canvas, float x, float y, float s, float angle, float sway) {
        // The rotation is in degrees about the carrot's base point, and restore undoes it so later
        // layers are not tilted.
        canvas.save();
        canvas.rotate(angle, x, y);

        // 胡萝卜身体。
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFFFF8A1C);
        path.reset();
        // An inverted triangle with a rounded top: the tip points down at y + 24s and the
        // shoulders sit at y − 18s.
        path.moveTo(x, y + 24f * s);
        path.lineTo(x - 13f * s, y - 18f * s);
        path.quadTo(x, y - 30f * s, x + 13f * s, y - 18f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * s));
        decorPaint.setColor(0x66C65A10);
        canvas.drawLine(x - 6f * s, y - 8f * s, x + 5f * s, y - 10f * s, decorPaint);
        canvas.drawLine(x - 4f * s, y + 4f * s, x + 7f * s, y + 2f * s, decorPaint);

        // 萝卜叶。
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1.2f, 2.2f * s));
        decorPaint.setColor(0xAA3E9A45);
        // Sway moves only the leaf tips, and the middle leaf moves 0.4 as far, so the bunch bends
        // rather than sliding.
        canvas.drawLine(x, y - 22f * s, x - 10f * s + sway, y - 42f * s, decorPaint);
        canvas.drawLine(x, y - 23f * s, x + 0.4f * sway, y - 47f * s, decorPaint);
        canvas.drawLine(x, y - 22f * s, x + 11f * s + sway, y - 41f * s, decorPaint);

        canvas.restore();
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawGrassTufts(Canvas canvas, int w, int h, float s, float playTime) {
        float sway = (float) Math.sin(slowAngle(playTime, GRASS_SPEED)) * 2.0f * s;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * s));

        for (int i = 0; i < 16; i++) {
            // Example: i = 3 gives (51 % 92)/100, x = 0.55w, and (39 % 23)/100, y = 0.89h; the
            // modulo spreads the 16 tufts without a random source.
            float x = w * (0.04f + ((i * 17) % 92) / 100f);
            float y = h * (0.73f + ((i * 13) % 23) / 100f);
            // Lengths cycle through 12, 16, 20 and 24, times s.
            float len = (12f + (i % 4) * 4f) * s;
            decorPaint.setColor(i % 2 == 0 ? 0x554CAF50 : 0x4466BB6A);
            // Even tufts lean with the sway and odd ones against it.
            float tail = i % 2 == 0 ? 1f : -1f;
            canvas.drawLine(x, y, x + sway * tail, y - len, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSmallFlowers(Canvas canvas, int w, int h, float s, float playTime) {
        float sway = (float) Math.sin(slowAngle(playTime, FLOWER_SWAY_SPEED)) * 1.8f * s;
        // Different multipliers, 1, −1, 0.7 and −0.6, keep the flowers from swaying in lockstep.
        drawOneFlower(canvas, w * 0.18f, h * 0.78f, 0.56f * s, sway, 0xFFFF8AB3);
        drawOneFlower(canvas, w * 0.38f, h * 0.84f, 0.52f * s, -sway, 0xFFFFD54F);
        drawOneFlower(canvas, w * 0.64f, h * 0.80f, 0.58f * s, sway * 0.7f, 0xFFFFFFFF);
        drawOneFlower(canvas, w * 0.82f, h * 0.86f, 0.50f * s, -sway * 0.6f, 0xFFFFAB91);
    }

    private void drawOneFlower(Canvas canvas, float x, float y, float s, float sway, int petalColor) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * s);
        decorPaint.setColor(0x774CAF50);
        canvas.drawLine(x, y + 14f * s, x + sway, y, decorPaint);

        // Four petals sit one radius from the head's centre, so each touches the centre and they
        // form a cross around the yellow middle.
        float r = 3.5f * s;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(petalColor);
        canvas.drawCircle(x + sway - r, y, r, decorPaint);
        canvas.drawCircle(x + sway + r, y, r, decorPaint);
        canvas.drawCircle(x + sway, y - r, r, decorPaint);
        canvas.drawCircle(x + sway, y + r, r, decorPaint);
        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(x + sway, y, 2.3f * s, decorPaint);
    }

    private void drawSoftLightDots(Canvas canvas, int w, int h, float s) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            // Each dot's own 0–1 phase, staggered by 0.091 per index; when it wraps the dot jumps
            // back down and becomes bright again.
            float local = (t * LIGHT_DOT_SPEED + i * 0.091f) % 1f;
            float x = w * (0.10f + ((i * 23) % 82) / 100f) + (float) Math.sin(t * 0.55f + i) * 8f * s;
            float y = h * (0.34f + ((i * 19) % 34) / 100f) - local * 10f * s;
            // Fades from 75 down as local rises and is floored at 18, so a dot never vanishes
            // completely.
            int alpha = clampInt((int) ((1f - local) * 75f), 18, 75);
            // The clamped alpha goes in the top byte over a fixed pale-yellow RGB.
            decorPaint.setColor((alpha << 24) | 0xFFF59D);
            canvas.drawCircle(x, y, (1.8f + (i % 3) * 0.7f) * s, decorPaint);
        }
    }

    private void drawStageCarrotSparkles(Canvas canvas, float cx, float cy, float s, float playTime) {
        // One bob per time unit; the two side sparkles move in opposite directions and the third
        // stays still.
        float floatY = (float) Math.sin(playTime * Math.PI * 2.0) * 3.0f * s;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x77FFD27A);
        canvas.drawCircle(cx - 128f * s, cy - 14f * s + floatY, 4.0f * s, decorPaint);
        canvas.drawCircle(cx + 122f * s, cy - 11f * s - floatY, 3.6f * s, decorPaint);
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx + 76f * s, cy + 17f * s, 3.0f * s, decorPaint);
    }

    private void drawStageGrassLines(Canvas canvas, float cx, float cy, float s, float playTime) {
        // Same grass cycle as the background tufts, so the stage blades sway with them.
        float sway = (float) Math.sin(slowAngle(playTime, GRASS_SPEED)) * 2.0f * s;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * s));
        decorPaint.setColor(0x774CAF50);

        canvas.drawLine(cx - 174f * s, cy + 18f * s, cx - 162f * s + sway, cy + 1f * s, decorPaint);
        canvas.drawLine(cx + 164f * s, cy + 18f * s, cx + 176f * s - sway, cy + 4f * s, decorPaint);
        canvas.drawLine(cx - 120f * s, cy + 17f * s, cx - 128f * s - sway, cy + 4f * s, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private float sceneSeconds() {
        // Started lazily, so the first call returns 0 and later calls count seconds from that
        // moment.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float loopProgress(float value, float cycles) {
        float x = value * cycles;
        // Keeps only the fractional part of value × cycles; floor also maps negatives into [0, 1),
        // e.g. −0.2 → 0.8.
        return x - (float) Math.floor(x);
    }

    private static float pingPongProgress(float value) {
        float x = value - (float) Math.floor(value);
        // Example: 1.3 → 0.3 → 0.6; 1.75 → 0.75 → 0.5; the result rises to 1 at mid-cycle and
        // falls back to 0.
        return x <= 0.5f ? x * 2f : 2f - x * 2f;
    }

    private static float slowAngle(float globalTime, float speed) {
        // Wrapping before multiplying by 2π keeps the angle within one turn, so the sine argument
        // never grows with time.
        return loopProgress(globalTime, speed) * (float) Math.PI * 2f;
    }

    private float animalSkyScale(int h) {
        // Example: h = 360 gives 0.5, raised to 0.72; h = 720 gives 1; h = 1080 gives 1.5, capped
        // at 1.35.
        float scale = h / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
