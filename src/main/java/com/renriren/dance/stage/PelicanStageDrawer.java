/*
 * Paints an animated harbour scene through the StageRenderer callbacks: drawBackground layers
 * full-canvas pieces back to front (sky, sun, clouds, islands, lighthouse, sea, dock, posts, fish,
 * bubbles, shells, gulls, sparkles), and drawStageBase draws a pulsing oval platform with its own
 * small decorations at a shifted centre. Motion comes from two clocks: the seconds argument, used
 * directly or turned into an angle by slowAngle, and wall-clock elapsed time from sceneSeconds,
 * which starts on first use and drives clouds, fish schools, bubbles and gulls. Every helper draws
 * with a handful of shared Paint objects and one scratch RectF and Path, so each one sets the
 * style, colour, shader and stroke it needs before drawing, and calls must not overlap across
 * threads.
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
 * 鹈鹕码头风：清新的天空、遥远岛屿、码头、木桩、灯塔、海水泡沫和飞鸟。
 */
public class PelicanStageDrawer implements StageRenderer {
    /**
     * Rates in cycles per second: multiplied by elapsed seconds, the fractional part is loop
     * progress, so CLOUD_SPEED 0.018 gives one full out-and-back in about 55.6 s and FISH_SPEED
     * 0.22 a full screen crossing in about 4.5 s.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float FISH_SPEED = 0.22f;
    private static final float SEAGULL_SPEED = 0.20f;
    private static final float WAVE_SPEED = 0.38f;
    private static final float ROPE_SWAY_SPEED = 0.24f;
    private static final float BUBBLE_SPEED = 0.12f;
    private static final float SPARKLE_SPEED = 0.46f;

    /**
     * Paints live across frames and are shared between helpers (decorPaint alone serves islands,
     * lighthouse, palms, bucket, bubbles and sparkles), so any style, stroke width or alpha left
     * by one helper carries into the next unless reset.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint birdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by every shape; each helper calls set or reset before building its
     * shape, so nothing is meant to survive from one shape to the next.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY,
                               float scale, float seconds) {
        // A zero or negative size draws nothing, which also keeps the height-based gradients from
        // spanning zero length.
        if (width <= 0 || height <= 0) return;

        // Order is the z-order: later layers paint over earlier ones, so the sea, drawn after the
        // island and lighthouse whose bases sit at 56% height, overlaps their lower parts, and the
        // fish, shells and gulls land on top of the water.
        drawBaySky(canvas, width, height, scale, seconds);
        drawSoftSun(canvas, width, height, scale, seconds);
        drawSeaClouds(canvas, width, height, scale, seconds);
        drawDistantIsland(canvas, width, height, scale, seconds);
        drawLighthouse(canvas, width, height, scale, seconds);
        drawSeaWater(canvas, width, height, scale, seconds);
        drawHarborDock(canvas, width, height, scale, seconds);
        drawPelicanPosts(canvas, width, height, scale, seconds);
        drawFishSchools(canvas, width, height, scale, seconds);
        drawBubbles(canvas, width, height, scale, seconds);
        drawFloatingShells(canvas, width, height, scale, seconds);
        drawFlyingSeagulls(canvas, width, height, scale, seconds);
        drawWaterSparkles(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        // Either argument missing draws no stage at all.
        if (layout == null || pulse == null) return;
        // Example: centerY 800, offsetY 0 and layout.stageOffsetY 40 give cy = 800 + 52 = 852,
        // since the layout offset is amplified by 1.3.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY * 1.3f;
        drawPelicanDockStage(canvas, pulse, cx, cy, scale, seconds);
    }

    private void drawPelicanDockStage(Canvas canvas, StagePulse pulse, float cx, float cy, float scale, float time) {
        // pulseScale runs from 1 to 1 + amplitude; taking the absolute sine gives two peaks per
        // second of time, e.g. amplitude 0.05 at time 0.25 gives 1.05. Only horizontal radii use
        // it, so the stage widens without growing taller.
        float pulseScale = 1f + Math.abs((float) Math.sin(time * Math.PI * 2f)) * pulse.amplitude;
        float radiusX = 265f * scale * pulseScale;
        float radiusY = 58f * scale;
        float innerRadiusX = 218f * scale * pulseScale;
        float innerRadiusY = 38f * scale;
        float topRadiusX = 132f * scale * pulseScale;
        float topRadiusY = 22f * scale;

        stagePaint.setStyle(Paint.Style.FILL);
        // The glow gradient is circular with radius 330·scale·pulse, but the oval it fills is only
        // 82·scale high, so the top and bottom of the ellipse are cut off before the gradient has
        // faded out.
        RadialGradient glow = new RadialGradient(cx, cy, 330f * scale * pulseScale,
                0x885CE1E6,
                0x004FC3F7,
                Shader.TileMode.CLAMP);
        // Paint alpha still modulates a shader, and a previous frame left stagePaint with a
        // translucent colour, so alpha is forced back to full before drawing gradients.
        stagePaint.setAlpha(255);
        stagePaint.setShader(glow);
        rect.set(cx - 330f * scale * pulseScale, cy - 82f * scale, cx + 330f * scale * pulseScale, cy + 82f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared after each gradient fill; a shader left in place would override
        // the plain colours set further down.
        stagePaint.setShader(null);

        LinearGradient board = new LinearGradient(0, cy - radiusY, 0, cy + radiusY,
                0xFFE0A96D,
                0xFF8D6E63,
                Shader.TileMode.CLAMP);
        stagePaint.setShader(board);
        // The board ellipse is only 0.58·radiusY tall on each side while its gradient spans the
        // full ±radiusY, so only the middle band of the gradient shows.
        rect.set(cx - radiusX, cy - radiusY * 0.58f, cx + radiusX, cy + radiusY * 0.58f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        RadialGradient board2 = new RadialGradient(cx, cy, innerRadiusX,
                0xAAFFFFFF,
                0x665CE1E6,
                Shader.TileMode.CLAMP);
        stagePaint.setShader(board2);
        rect.set(cx - innerRadiusX, cy - innerRadiusY * 0.66f, cx + innerRadiusX, cy + innerRadiusY * 0.66f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x88FFD180);
        path.reset();
        // Lower highlight sliver: the cubic dips towards cy + 30·scale and the quad returns along
        // a shallower curve with its control at cy + topRadiusY, so the fill is the crescent
        // between the two downward bulges.
        path.moveTo(cx - topRadiusX, cy - 6f * scale);
        path.cubicTo(cx - 72f * scale * pulseScale, cy + 30f * scale,
                cx + 72f * scale * pulseScale, cy + 30f * scale,
                cx + topRadiusX, cy - 6f * scale);
        path.quadTo(cx, cy + topRadiusY, cx - topRadiusX, cy - 6f * scale);
        path.close();
        canvas.drawPath(path, stagePaint);

        stagePaint.setColor(0x66FFFFFF);
        rect.set(cx - 96f * scale * pulseScale, cy - 15f * scale, cx + 96f * scale * pulseScale, cy + 13f * scale);
        canvas.drawOval(rect, stagePaint);

        // Details go on after the board fills so they sit on top; the fish and shells share
        // fishPaint, shellPaint and the scratch path with the background helpers.
        drawStageWoodLines(canvas, cx, cy, scale, pulseScale);
        drawStageWaveLines(canvas, cx, cy, scale, time, pulseScale);
        drawStageFish(canvas, cx, cy, scale, time);
        drawStageShells(canvas, cx, cy, scale, time);
        drawStageSparkles(canvas, cx, cy, scale, time);
    }

    private void drawBaySky(Canvas canvas, int w, int h, float scale, float time) {
        // Three-stop vertical gradient, with the middle colour placed at 54% of the height.
        LinearGradient sky = new LinearGradient(0, 0, 0, h,
                new int[]{0xFF8FE8FF, 0xFFBFEFFF, 0xFFFFF1C9},
                new float[]{0f, 0.54f, 1f},
                Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        // Soft glow centred near the sun (sun at 0.20w, 0.15h; glow at 0.22w, 0.18h) with radius
        // 0.62·min(w, h), fading to fully transparent at its rim.
        RadialGradient warmGlow = new RadialGradient(w * 0.22f, h * 0.18f,
                Math.min(w, h) * 0.62f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP);
        bgPaint.setShader(warmGlow);
        canvas.drawCircle(w * 0.22f, h * 0.18f, Math.min(w, h) * 0.62f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawSoftSun(Canvas canvas, int w, int h, float scale, float time) {
        // pulse cycles 0..1 once per second of time, and the radius grows by at most 3.5%: at
        // scale 1 the core radius moves between 34 and about 35.2.
        float pulse = 0.5f + 0.5f * (float) Math.sin(time * Math.PI * 2f);
        float x = w * 0.20f;
        float y = h * 0.15f;
        float r = 34f * scale * (1f + pulse * 0.035f);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFD54F);
        // Halo rings at 2.1r and 1.45r are drawn before the core so the smaller, more opaque
        // circles sit over them; the last small circle is offset up and left as a highlight.
        canvas.drawCircle(x, y, r * 2.1f, sunPaint);
        sunPaint.setColor(0x66FFE082);
        canvas.drawCircle(x, y, r * 1.45f, sunPaint);
        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(x, y, r, sunPaint);
        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(x - r * 0.28f, y - r * 0.28f, r * 0.32f, sunPaint);
    }

    private void drawSeaClouds(Canvas canvas, int w, int h, float scale, float time) {
        // Clouds follow the wall-clock scene time rather than the seconds argument, so their drift
        // is independent of how the caller advances time.
        float sceneTime = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        // Each cloud gets its own height, size, rate and starting phase (0.04, 0.44, 0.78) so the
        // three never move in step.
        drawOneMovingCloud(canvas, w, h * 0.17f, scale * 0.92f, sceneTime, CLOUD_SPEED, 0.04f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.26f, scale * 0.66f, sceneTime, CLOUD_SPEED * 0.76f, 0.44f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.11f, scale * 0.52f, sceneTime, CLOUD_SPEED * 1.18f, 0.78f, 0x77FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int w, float y, float scale, float sceneTime,
                                    float baseSpeed, float phase, int color) {
        // Travel stays inside [cloudWidth, w − cloudWidth]; e.g. scale 0.92 gives cloudWidth 75.9,
        // and on a 1080-wide canvas x runs 75.9..1004.1. When w is under twice cloudWidth,
        // Math.max pins right to left and the cloud stays put.
        float cloudWidth = 150f * scale * 0.55f;
        float left = cloudWidth;
        float right = Math.max(left, w - cloudWidth);
        // Triangle-wave progress makes the cloud glide out and back instead of jumping back to the
        // left edge.
        float p = pingPongProgress(sceneTime * baseSpeed + phase);
        float x = left + (right - left) * p;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // The caller sets the cloud colour before this call; it is saved so the paint can be put
        // back after the faint highlight puff.
        int old = cloudPaint.getColor();
        cloudPaint.setColor(old);
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 19f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 4f * scale, 27f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(x + 45f * scale, y + 10f * scale, 15f * scale, cloudPaint);
        // A rounded bar under the four puffs gives the cloud a flat base.
        rect.set(x - 58f * scale, y + 6f * scale, x + 62f * scale, y + 27f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 9f * scale, cloudPaint);
        cloudPaint.setColor(old);
    }

    private void drawDistantIsland(Canvas canvas, int w, int h, float scale, float time) {
        // Horizon at 56% of height, shared with the lighthouse base.
        float horizon = h * 0.56f;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x668BC34A);
        // The island ovals run past both canvas edges (−0.10w and 1.10w), so their outer ends are
        // clipped.
        rect.set(-w * 0.10f, horizon - h * 0.055f, w * 0.40f, horizon + h * 0.07f);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x557CB342);
        rect.set(w * 0.58f, horizon - h * 0.045f, w * 1.10f, horizon + h * 0.068f);
        canvas.drawOval(rect, decorPaint);

        drawPalmTree(canvas, w * 0.12f, horizon - h * 0.01f, scale * 0.52f, time);
        // Adding 0.2 to time shifts this palm's sway phase by 0.2·0.24 = 0.048 of a cycle (about
        // 17°), so the two palms do not sway in lockstep.
        drawPalmTree(canvas, w * 0.83f, horizon - h * 0.012f, scale * 0.45f, time + 0.2f);
    }

    private void drawLighthouse(Canvas canvas, int w, int h, float scale, float time) {
        float x = w * 0.86f;
        float baseY = h * 0.56f;
        float s = scale * 0.72f;
        // 光束透明度随时间缓慢明暗变化
        float beam = (float) Math.sin(slowAngle(time, 0.18f)) * 0.45f + 0.55f;
        decorPaint.setStyle(Paint.Style.FILL);
        // beam lies in 0.10..1.0, so alpha is 27..58 after the int cast, e.g. beam 0.55 gives 42;
        // OR-ing the shifted alpha with 0xFFFFFF builds a white ARGB colour.
        decorPaint.setColor((clampInt((int) (beam * 34f + 24f), 20, 58) << 24) | 0xFFFFFF);
        path.reset();
        // The beam runs from the lamp to a fixed screen point at 0.45w (between 0.31h and 0.41h),
        // so its far end does not scale with s.
        path.moveTo(x - 8f * s, baseY - 86f * s);
        path.lineTo(w * 0.45f, h * 0.31f);
        path.lineTo(w * 0.45f, h * 0.41f);
        path.lineTo(x - 8f * s, baseY - 70f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xEEFFFFFF);
        path.reset();
        // Tower trapezoid: 32·s wide at the base, narrowing to 20·s at 78·s up.
        path.moveTo(x - 16f * s, baseY);
        path.lineTo(x - 10f * s, baseY - 78f * s);
        path.lineTo(x + 10f * s, baseY - 78f * s);
        path.lineTo(x + 16f * s, baseY);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0xCCEF5350);
        rect.set(x - 13f * s, baseY - 60f * s, x + 13f * s, baseY - 50f * s);
        canvas.drawRect(rect, decorPaint);
        rect.set(x - 15f * s, baseY - 36f * s, x + 15f * s, baseY - 27f * s);
        canvas.drawRect(rect, decorPaint);

        decorPaint.setColor(0xFFFFF59D);
        rect.set(x - 14f * s, baseY - 91f * s, x + 14f * s, baseY - 72f * s);
        canvas.drawRoundRect(rect, 4f * s, 4f * s, decorPaint);

        // The roof triangle is drawn after the lamp room so its base overlaps the lamp's top edge.
        decorPaint.setColor(0xFFEF5350);
        path.reset();
        path.moveTo(x - 19f * s, baseY - 91f * s);
        path.lineTo(x, baseY - 106f * s);
        path.lineTo(x + 19f * s, baseY - 91f * s);
        path.close();
        canvas.drawPath(path, decorPaint);
    }

    private void drawPalmTree(Canvas canvas, float x, float y, float scale, float time) {
        // Sway of ±2.4·scale with a period of about 4.17 s (1/0.24) of time, the same rate as the
        // dock rope.
        float sway = (float) Math.sin(slowAngle(time, ROPE_SWAY_SPEED)) * 2.4f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width has a floor of 2 px so the trunk stays visible at small scales.
        decorPaint.setStrokeWidth(Math.max(2f, 5f * scale));
        decorPaint.setColor(0xAA8D6E63);
        canvas.drawLine(x, y, x + sway, y - 48f * scale, decorPaint);

        decorPaint.setStrokeWidth(Math.max(1f, 3f * scale));
        decorPaint.setColor(0xAA43A047);
        float leafY = y - 48f * scale;
        // Fronds at −70, −35, 0, 35 and 70 degrees; all have positive cosine, so they fan to the
        // right from up-right to down-right (screen y grows downward).
        for (int i = 0; i < 5; i++) {
            float angle = -70f + i * 35f;
            float len = 28f * scale;
            float end_x = x + sway + (float) Math.cos(Math.toRadians(angle)) * len;
            float end_y = leafY + (float) Math.sin(Math.toRadians(angle)) * len;
            canvas.drawLine(x + sway, leafY, end_x, end_y, decorPaint);
        }
    }

    private void drawHarborDock(Canvas canvas, int w, int h, float scale, float time) {
        // Dock plank centred at 62% of height, 40·scale thick, spanning 0.02w to 0.55w.
        float dockY = h * 0.62f;
        float dockH = 40f * scale;
        dockPaint.setStyle(Paint.Style.FILL);
        LinearGradient wood = new LinearGradient(0, dockY - dockH / 2f,
                0, dockY + dockH / 2f,
                0xFFB88955,
                0xFF6D4C41,
                Shader.TileMode.CLAMP);
        // Earlier dockPaint colours carry translucent alpha, so full alpha is restored before the
        // wood gradient.
        dockPaint.setAlpha(255);
        dockPaint.setShader(wood);
        rect.set(w * 0.02f, dockY - dockH / 2f, w * 0.55f, dockY + dockH / 2f);
        canvas.drawRoundRect(rect, 10f * scale, 10f * scale, dockPaint);
        dockPaint.setShader(null);

        dockPaint.setColor(0x55432118);
        // Six slanted grain lines start at 0.05w and are spaced 0.085w apart, so the last one sits
        // at 0.475w, inside the plank.
        for (int i = 0; i < 6; i++) {
            float px = w * 0.05f + i * w * 0.085f;
            canvas.drawLine(px, dockY - dockH / 2f, px + 6f * scale, dockY + dockH / 2f, dockPaint);
        }

        // Post x positions 0.08w, 0.31w and 0.52w match the rope's anchor points in drawDockRope.
        drawWoodPost(canvas, w * 0.08f, dockY + 36f * scale, scale * 0.92f);
        drawWoodPost(canvas, w * 0.31f, dockY + 38f * scale, scale * 0.82f);
        drawWoodPost(canvas, w * 0.52f, dockY + 34f * scale, scale * 0.74f);
        drawDockRope(canvas, w, dockY, scale, time);
    }

    private void drawWoodPost(Canvas canvas, float x, float baseY, float scale) {
        dockPaint.setStyle(Paint.Style.FILL);
        dockPaint.setColor(0xFF795548);
        // Each post spans from 76·scale above baseY to 18·scale below it; the darker oval cap
        // overlaps its top and a thin translucent strip adds a highlight.
        rect.set(x - 9f * scale, baseY - 76f * scale, x + 9f * scale, baseY + 18f * scale);
        canvas.drawRoundRect(rect, 7f * scale, 7f * scale, dockPaint);
        dockPaint.setColor(0xFF5D4037);
        rect.set(x - 10f * scale, baseY - 82f * scale, x + 10f * scale, baseY - 64f * scale);
        canvas.drawOval(rect, dockPaint);
        dockPaint.setColor(0x33FFFFFF);
        rect.set(x - 5f * scale, baseY - 76f * scale, x - 1f * scale, baseY + 10f * scale);
        canvas.drawRoundRect(rect, 4f * scale, 4f * scale, dockPaint);
    }

    private void drawDockRope(Canvas canvas, int w, float dockY, float scale, float time) {
        // The rope swing uses the same rate and the same time as the first palm, so they move
        // together; the second sag subtracts the swing so the two loops move in opposite
        // directions.
        float ropeSwing = (float) Math.sin(slowAngle(time, ROPE_SWAY_SPEED)) * 4f * scale;
        dockPaint.setStyle(Paint.Style.STROKE);
        dockPaint.setStrokeCap(Paint.Cap.ROUND);
        dockPaint.setStrokeWidth(Math.max(2f, 4f * scale));
        dockPaint.setColor(0xCCF3D6A2);
        path.reset();
        path.moveTo(w * 0.08f, dockY - 20f * scale);
        path.quadTo(w * 0.19f, dockY + 6f * scale + ropeSwing, w * 0.31f, dockY - 16f * scale);
        path.quadTo(w * 0.42f, dockY + 7f * scale - ropeSwing, w * 0.52f, dockY - 14f * scale);
        canvas.drawPath(path, dockPaint);
    }

    private void drawPelicanPosts(Canvas canvas, int w, int h, float scale, float time) {
        // Right-hand posts standing in the water; the bucket at 0.91w sits above the second post.
        drawWoodPost(canvas, w * 0.73f, h * 0.70f, scale * 0.62f);
        drawWoodPost(canvas, w * 0.91f, h * 0.73f, scale * 0.78f);
        drawFishBucket(canvas, w * 0.91f, h * 0.61f, scale * 0.60f, time);
    }

    private void drawFishBucket(Canvas canvas, float x, float y, float scale, float time) {
        // Bob of ±2·scale, one cycle per second of time, shared by the bucket, its water and the
        // fish inside.
        float bob = (float) Math.sin(time * Math.PI * 2f) * 2f * scale;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCFFFFFF);
        rect.set(x - 18f * scale, y - 10f * scale + bob, x + 18f * scale, y + 16f * scale + bob);
        canvas.drawRoundRect(rect, 9f * scale, 9f * scale, decorPaint);
        decorPaint.setColor(0x884FC3F7);
        rect.set(x - 14f * scale, y - 4f * scale + bob, x + 14f * scale, y + 12f * scale + bob);
        canvas.drawRoundRect(rect, 7f * scale, 7f * scale, decorPaint);
        drawSmallFish(canvas, x - 4f * scale, y + 4f * scale + bob, scale * 0.46f, 0xFFFFB300, 0f);
    }

    private void drawSeaWater(Canvas canvas, int w, int h, float scale, float time) {
        // The sea starts at half height with a partly transparent top stop, so the horizon pieces
        // show faintly through the water's upper edge.
        float top = h * 0.50f;
        LinearGradient sea = new LinearGradient(0, top, 0, h,
                new int[]{0xAA7CEBFF, 0xFF22B8E6, 0xFF0873B5},
                new float[]{0f, 0.45f, 1f},
                Shader.TileMode.CLAMP);
        seaPaint.setStyle(Paint.Style.FILL);
        seaPaint.setShader(sea);

        // Wave amplitude ±9·scale; the wavy top edge is built from two cubics and then closed down
        // through both bottom corners.
        float wave = (float) Math.sin(slowAngle(time, WAVE_SPEED)) * 9f * scale;
        path.reset();
        path.moveTo(0, top);
        path.cubicTo(w * 0.16f, top + wave, w * 0.34f, top - 17f * scale,
                w * 0.52f, top + wave * 0.45f);
        path.cubicTo(w * 0.70f, top + 16f * scale, w * 0.86f, top - wave,
                w, top + 3f * scale);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, seaPaint);
        seaPaint.setShader(null);

        drawWaveBands(canvas, w, h, scale, time);
        drawFoamLine(canvas, w, top, scale, time);
    }

    private void drawWaveBands(Canvas canvas, int w, int h, float scale, float time) {
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        float swing = (float) Math.sin(slowAngle(time, WAVE_SPEED)) * 5f * scale;
        for (int i = 0; i < 6; i++) {
            // Six bands from 0.57h to 0.89h in steps of 0.064h; alpha steps 68, 62, 56, 50, 44,
            // 38, all inside the clamp range, so the lower bands are fainter.
            float y = h * (0.57f + i * 0.064f);
            int alpha = clampInt(68 - i * 6, 28, 70);
            wavePaint.setColor((alpha << 24) | 0xFFFFFF);
            path.reset();
            path.moveTo(w * 0.03f, y);
            path.cubicTo(w * 0.22f, y + swing, w * 0.36f, y - 8f * scale,
                    w * 0.55f, y + swing * 0.35f);
            path.cubicTo(w * 0.72f, y + 8f * scale, w * 0.86f, y - swing,
                    w * 0.98f, y + 2f * scale);
            canvas.drawPath(path, wavePaint);
        }
    }

    private void drawFoamLine(Canvas canvas, int w, float y, float scale, float time) {
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 2.8f * scale));
        wavePaint.setColor(0x99FFFFFF);
        // Same phase as the sea's top edge but a smaller amplitude (6 vs 9), so the foam tracks
        // the waterline.
        float sway = (float) Math.sin(slowAngle(time, WAVE_SPEED)) * 6f * scale;
        path.reset();
        path.moveTo(0, y + 4f * scale);
        path.cubicTo(w * 0.18f, y + sway, w * 0.34f, y - 10f * scale,
                w * 0.52f, y + sway * 0.4f);
        path.cubicTo(w * 0.72f, y + 10f * scale, w * 0.86f, y - sway,
                w, y + 3f * scale);
        canvas.drawPath(path, wavePaint);
    }

    private void drawFishSchools(Canvas canvas, int w, int h, float scale, float time) {
        float sceneTime = sceneSeconds();
        for (int i = 0; i < 10; i++) {
            // Staggering phases by 0.083 spreads the ten fish over 0.83 of the loop. x runs from
            // 0.96w at p = 0 to 0.08w as p nears 1, so fish swim left and reappear on the right
            // when p wraps.
            float p = (sceneTime * FISH_SPEED + i * 0.083f) % 1f;
            float x = w * (0.96f - p * 0.88f);
            // (i·19 % 28)/100 gives each fish a row between 0.60h and 0.87h, e.g. i = 3 gives 57 %
            // 28 = 1, so 0.61h; the sine adds a ±7·scale wiggle.
            float y = h * (0.60f + (i * 19 % 28) / 100f) + (float) Math.sin(p * Math.PI * 2f + i) * 7f * scale;
            // Size and colour both cycle with i % 3, so fish of the same colour share a size
            // (0.42, 0.52 or 0.62 times scale).
            float s = scale * (0.42f + (i % 3) * 0.10f);
            int color = i % 3 == 0 ? 0xFFFFD54F : (i % 3 == 1 ? 0xFFFF8A65 : 0xFF80DEEA);
            // The tilt grows from 0° to 18° as the fish crosses and snaps back to 0° on wrap.
            drawSmallFish(canvas, x, y, s, color, p * 18f);
        }
    }

    private void drawSmallFish(Canvas canvas, float x, float y, float scale, int color, float angleDeg) {
        // save/rotate/restore confines the rotation, about the fish's own centre, to this fish
        // only.
        canvas.save();
        canvas.rotate(angleDeg, x, y);
        fishPaint.setStyle(Paint.Style.FILL);
        fishPaint.setColor(color);
        rect.set(x - 13f * scale, y - 7f * scale, x + 13f * scale, y + 7f * scale);
        canvas.drawOval(rect, fishPaint);
        path.reset();
        // The tail triangle sits on the +x side and the eye on the −x side, so the fish faces
        // left, matching the leftward schools.
        path.moveTo(x + 12f * scale, y);
        path.lineTo(x + 24f * scale, y - 8f * scale);
        path.lineTo(x + 24f * scale, y + 8f * scale);
        path.close();
        canvas.drawPath(path, fishPaint);
        fishPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(x - 6f * scale, y - 3f * scale, 2f * scale, fishPaint);
        canvas.restore();
    }

    private void drawBubbles(Canvas canvas, int w, int h, float scale, float time) {
        float sceneTime = sceneSeconds();
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        for (int i = 0; i < 18; i++) {
            // Each bubble loops every 1/0.12 ≈ 8.3 s, rising from 0.92h to 0.56h; (i·31 % 100)/100
            // scatters the starting x values across the width.
            float p = (sceneTime * BUBBLE_SPEED + i * 0.067f) % 1f;
            float x = w * ((i * 31 % 100) / 100f) + (float) Math.sin(p * Math.PI * 2f + i) * 10f * scale;
            float y = h * (0.92f - p * 0.36f);
            float r = scale * (2.4f + (i % 4) * 1.5f);
            // Alpha fades from 126 at p = 0 to 36 near p = 1 and is capped at 115, e.g. p = 0.5
            // gives 45 + 36 = 81.
            int alpha = clampInt((int) (90 * (1f - p) + 36), 35, 115);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, decorPaint);
        }
        // decorPaint is left in fill style for whichever helper uses it next.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFloatingShells(Canvas canvas, int w, int h, float scale, float time) {
        drawShell(canvas, w * 0.16f, h * 0.86f, scale * 0.54f, -12f, 0xFFFFCCBC);
        drawShell(canvas, w * 0.70f, h * 0.90f, scale * 0.46f, 16f, 0xFFFFF3E0);
        drawStarfish(canvas, w * 0.84f, h * 0.83f, scale * 0.50f, time);
    }

    private void drawShell(Canvas canvas, float x, float y, float scale, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, x, y);
        shellPaint.setStyle(Paint.Style.FILL);
        shellPaint.setColor(color);
        rect.set(x - 18f * scale, y - 13f * scale, x + 18f * scale, y + 15f * scale);
        // A 180° sweep starting at 180° covers the upper half of the ellipse; useCenter closes it
        // into a wedge with a flat bottom edge.
        canvas.drawArc(rect, 180, 180, true, shellPaint);
        shellPaint.setStyle(Paint.Style.STROKE);
        shellPaint.setStrokeCap(Paint.Cap.ROUND);
        shellPaint.setStrokeWidth(Math.max(1f, 1.6f * scale));
        shellPaint.setColor(0x66D84315);
        // Five ridges fan from just below the centre up to x−12·scale .. x+12·scale.
        for (int i = -2; i <= 2; i++) {
            canvas.drawLine(x, y + 3f * scale, x + i * 6f * scale, y - 9f * scale, shellPaint);
        }
        // Restored to fill because shellPaint is shared with the starfish and the stage shells.
        shellPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawStarfish(Canvas canvas, float x, float y, float scale, float time) {
        canvas.save();
        // Turns 16 degrees per second of time about the starfish's centre.
        canvas.rotate(time * 16f, x, y);
        shellPaint.setStyle(Paint.Style.FILL);
        shellPaint.setColor(0xEEFF8A65);
        path.reset();
        // Ten vertices at 36° steps, starting straight up and alternating between radii 18 and 7,
        // give a five-armed star.
        for (int i = 0; i < 10; i++) {
            float angle = (float) (-Math.PI / 2f + i * Math.PI / 5f);
            float r = i % 2 == 0 ? 18f * scale : 7f * scale;
            float px = x + (float) Math.cos(angle) * r;
            float py = y + (float) Math.sin(angle) * r;
            if (i == 0) path.moveTo(px, py);
            else path.lineTo(px, py);
        }
        path.close();
        canvas.drawPath(path, shellPaint);
        shellPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(x - 4f * scale, y - 2f * scale, 2f * scale, shellPaint);
        canvas.restore();
    }

    private void drawFlyingSeagulls(Canvas canvas, int w, int h, float scale, float time) {
        float sceneTime = sceneSeconds();
        birdPaint.setStyle(Paint.Style.STROKE);
        birdPaint.setStrokeCap(Paint.Cap.ROUND);
        birdPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        birdPaint.setColor(0xAAFFFFFF);
        for (int i = 0; i < 4; i++) {
            // Gulls cross left to right from 0.06w to 0.94w every 5 s (1/0.20); phases 0.23 apart
            // keep them spread out.
            float p = (sceneTime * SEAGULL_SPEED + i * 0.23f) % 1f;
            float x = w * (0.06f + p * 0.88f);
            // (i·17 % 18)/100 gives rows at 0.20h, 0.37h, 0.36h and 0.35h for i = 0..3, plus a
            // ±6·scale bob.
            float y = h * (0.20f + (i * 17 % 18) / 100f) + (float) Math.sin(p * Math.PI * 2f + i) * 6f * scale;
            drawOneSeagull(canvas, x, y, scale * (0.58f + i * 0.08f));
        }
        birdPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneSeagull(Canvas canvas, float cx, float cy, float scale) {
        // Two upward-bulging quads meeting at the centre form the wing outline; it is stroked
        // because the caller switched birdPaint to stroke style.
        path.reset();
        path.moveTo(cx - 18f * scale, cy);
        path.quadTo(cx - 8f * scale, cy - 8f * scale, cx, cy);
        path.quadTo(cx + 8f * scale, cy - 8f * scale, cx + 18f * scale, cy);
        canvas.drawPath(path, birdPaint);
    }

    private void drawWaterSparkles(Canvas canvas, int w, int h, float scale, float time) {
        // One shared phase; each dot offsets it by 0.72 rad so neighbouring sparkles twinkle at
        // different moments.
        float shine = slowAngle(time, SPARKLE_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 26; i++) {
            // Fixed positions: (i·41 % 100)/100 spreads x over the width and y falls between 0.54h
            // and 0.89h.
            float x = w * ((i * 41 % 100) / 100f);
            float y = h * (0.54f + (i * 29 % 36) / 100f);
            float pulse = 0.55f + 0.45f * (float) Math.sin(shine + i * 0.72f);
            // pulse spans 0.10..1.0, so alpha runs about 45..132, e.g. pulse 0.55 gives 88.
            int alpha = clampInt((int) (36 + pulse * 96), 28, 132);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, scale * (1.5f + (i % 3) * 0.7f), decorPaint);
        }
    }

    private void drawStageWoodLines(Canvas canvas, float cx, float cy, float scale, float pulseScale) {
        dockPaint.setStyle(Paint.Style.STROKE);
        dockPaint.setStrokeCap(Paint.Cap.ROUND);
        dockPaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        dockPaint.setColor(0x556D4C41);
        // Five slanted plank lines spaced 62·scale·pulseScale apart, so they spread out as the
        // stage pulses wider.
        for (int i = -2; i <= 2; i++) {
            float x = cx + i * 62f * scale * pulseScale;
            canvas.drawLine(x, cy - 26f * scale, x + 10f * scale, cy + 25f * scale, dockPaint);
        }
    }

    private void drawStageWaveLines(Canvas canvas, float cx, float cy, float scale, float time, float pulseScale) {
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        wavePaint.setStrokeWidth(Math.max(1f, 2f * scale));
        wavePaint.setColor(0x88FFFFFF);
        float sway = (float) Math.sin(slowAngle(time, WAVE_SPEED)) * 3.2f * scale;
        for (int i = 0; i < 3; i++) {
            // Three lines at cy − 10, cy and cy + 10 (times scale); the left half bends with +sway
            // and the right with −sway, giving an S-shaped ripple.
            float y = cy - 10f * scale + i * 10f * scale;
            path.reset();
            path.moveTo(cx - 112f * scale * pulseScale, y);
            path.quadTo(cx - 54f * scale * pulseScale, y + sway, cx, y);
            path.quadTo(cx + 54f * scale * pulseScale, y - sway, cx + 112f * scale * pulseScale, y);
            canvas.drawPath(path, wavePaint);
        }
    }

    private void drawStageFish(Canvas canvas, float cx, float cy, float scale, float time) {
        // The two stage fish move in mirror image: one shifts right by swim while the other shifts
        // left.
        float swim = (float) Math.sin(slowAngle(time, FISH_SPEED)) * 5f * scale;
        drawSmallFish(canvas, cx - 82f * scale + swim, cy + 4f * scale, scale * 0.32f, 0xFFFFD54F, -6f);
        drawSmallFish(canvas, cx + 82f * scale - swim, cy - 2f * scale, scale * 0.30f, 0xFFFF8A65, 8f);
    }

    private void drawStageShells(Canvas canvas, float cx, float cy, float scale, float time) {
        drawShell(canvas, cx - 154f * scale, cy + 3f * scale, scale * 0.28f, -18f, 0xFFFFE0B2);
        drawShell(canvas, cx + 154f * scale, cy + 4f * scale, scale * 0.24f, 16f, 0xFFFFCCBC);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float time) {
        // shine spans 0.2..1.0, so alpha runs 94..184; e.g. shine 1 gives 184, and the second,
        // warmer set then uses 184 − 34 = 150.
        float shine = 0.6f + 0.4f * (float) Math.sin(slowAngle(time, SPARKLE_SPEED));
        decorPaint.setStyle(Paint.Style.FILL);
        int alpha = clampInt((int) (72 + shine * 112), 60, 184);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 108f * scale, cy - 16f * scale, 3.6f * scale, decorPaint);
        canvas.drawCircle(cx + 104f * scale, cy - 10f * scale, 3.2f * scale, decorPaint);
        canvas.drawCircle(cx + 10f * scale, cy + 17f * scale, 2.8f * scale, decorPaint);
        decorPaint.setColor((clampInt(alpha - 34, 45, 150) << 24) | 0xFFD54F);
        canvas.drawCircle(cx - 34f * scale, cy - 17f * scale, 2.5f * scale, decorPaint);
        canvas.drawCircle(cx + 48f * scale, cy + 13f * scale, 2.4f * scale, decorPaint);
    }

    private static float loopProgress(float raw, float speed) {
        // Taking the fraction with floor rather than % keeps the result in [0, 1) for negative
        // input too, e.g. raw·speed = −0.3 gives 0.7.
        float p = raw * speed;
        return p - (float) Math.floor(p);
    }

    private static float pingPongProgress(float raw) {
        // Triangle wave: fractions 0..0.5 map to 0..1 and 0.5..1 map back to 0, e.g. raw 1.75
        // gives 0.5.
        float p = raw - (float) Math.floor(raw);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    private static float slowAngle(float raw, float speed) {
        // Turns loop progress into an angle in [0, 2π); e.g. time 1 at speed 0.24 gives about 1.51
        // rad.
        return loopProgress(raw, speed) * (float) Math.PI * 2f;
    }

    private float sceneSeconds() {
        // A value of 0 (or less) means the clock has not started; the first call in a frame,
        // usually from the clouds, stores the current wall-clock time, and that call returns 0.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        // Elapsed milliseconds divided by 1000 as a float; being wall-clock based, a change to the
        // system time shifts every animation that uses it.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Bounds are inclusive and min is expected to be no greater than max; values inside the range
     * are returned unchanged.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /** 场景开始时间（毫秒），首次取场景秒数时记录。 */
    private long sceneStartTimeMs = 0L;
}
