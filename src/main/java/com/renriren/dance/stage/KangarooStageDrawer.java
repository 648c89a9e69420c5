/*
 * Paints an animated landscape backdrop and an oval stage platform through the two StageRenderer
 * entry points. drawBackground stacks sky, clouds, hills, trees, ground, grass, flowers and dust
 * from back to front, so each later layer covers earlier ones. drawStageBase draws pulsing ovals
 * with small dust and grass accents around a centre built from its offsets. Most motion comes from
 * the seconds argument, but clouds and dust run on a wall clock whose start is kept in
 * sceneStartTimeMs. The paints, rect and path are reused across helpers and frames, so each helper
 * sets its own style, colour, shader and geometry before drawing.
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

public class KangarooStageDrawer implements StageRenderer {
    /**
     * Rates in cycles per second. CLOUD_SPEED 0.023 gives one full back-and-forth trip in about
     * 43.5 s, and TREE_SWAY_SPEED 0.22 gives a sway period of about 4.5 s.
     */
    private static final float CLOUD_SPEED = 0.023f;
    private static final float TREE_SWAY_SPEED = 0.22f;
    private static final float GRASS_SPEED = 0.36f;
    private static final float DUST_SPEED = 0.18f;

    /**
     * bgPaint keeps its last colour between frames, and that colour's alpha also tints shaders, so
     * drawSky resets alpha before drawing with a gradient.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry shared by every helper; each helper resets or sets it before use and none
     * keeps it across a call to another helper.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the wall clock has not started yet; sceneSeconds sets it on first use.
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
        // The background ignores offsetX and offsetY; scale reaches every layer as its parallax
        // factor.
        if (canvas == null || w <= 0 || h <= 0) {
            return;
        }
        drawSky(canvas, w, h, scale, seconds);
        drawSoftClouds(canvas, w, h, scale, seconds);
        drawFarRedHills(canvas, w, h, scale);
        drawEucalyptusTrees(canvas, w, h, scale, seconds);
        // The ground is painted after the trees, so it covers whatever part of the trunks lies
        // below its curved top edge.
        drawRedGround(canvas, w, h, scale);
        drawGrassTufts(canvas, w, h, scale, seconds);
        drawWildFlowers(canvas, w, h, scale, seconds);
        drawFloatingDust(canvas, w, h, scale, seconds);
    }

    private void drawSky(Canvas canvas, int w, int h, float parallax, float time) {
        LinearGradient sky = new LinearGradient(
                0f,
                0f,
                0f,
                h,
                new int[]{0xFFFFC98A, 0xFFFFE7B8, 0xFFFFF4D2},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        // The previous frame ends with bgPaint at alpha 0x66, which would otherwise dim the sky
        // gradient and the glow drawn next.
        bgPaint.setAlpha(255);
        bgPaint.setShader(sky);
        canvas.drawRect(0f, 0f, w, h, bgPaint);
        bgPaint.setShader(null);

        float sunX = w * 0.78f;
        float sunY = h * 0.16f;
        // Ranges from 1 to 1.025; the absolute sine repeats every 0.5 s of time.
        float sunPulse = 1f + Math.abs((float) Math.sin(time * Math.PI * 2.0)) * 0.025f;
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.max(w, h) * 0.26f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // Soft glow whose radius follows the larger screen side, fading from translucent white to
        // fully clear at its rim.
        canvas.drawCircle(sunX, sunY, Math.max(w, h) * 0.26f, bgPaint);
        bgPaint.setShader(null);

        bgPaint.setColor(0xFFFFD15E);
        // Disc radius follows screen height through animalSkyScale, e.g. h = 1080 clamps to 1.35
        // and gives 51.3 at rest; a small highlight sits up and left of centre.
        canvas.drawCircle(sunX, sunY, 38f * animalSkyScale(h) * sunPulse, bgPaint);
        bgPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(sunX - 11f * animalSkyScale(h), sunY - 11f * animalSkyScale(h), 11f * animalSkyScale(h), bgPaint);
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float parallax, float time) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // Clouds follow wall-clock time since the first sceneSeconds call, not the seconds
        // argument, so they keep drifting even if that argument stops.
        float sceneSeconds = sceneSeconds();
        drawOneMovingCloud(canvas, w, h * 0.16f, parallax * 0.95f, sceneSeconds, CLOUD_SPEED, 0.04f, 0x99FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.25f, parallax * 0.7f, sceneSeconds, CLOUD_SPEED * 0.82f, 0.42f, 0x77FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.11f, parallax * 0.56f, sceneSeconds, CLOUD_SPEED * 1.1f, 0.76f, 0x66FFFFFF);
    }

    private void drawFarRedHills(Canvas canvas, int w, int h, float parallax) {
        hillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // Two translucent hill bands, the farther one first; both shapes depend only on w and h,
        // ending flat at 0.72h and 0.79h.
        path.moveTo(0f, h * 0.55f);
        path.cubicTo(w * 0.18f, h * 0.42f, w * 0.34f, h * 0.54f, w * 0.52f, h * 0.40f);
        path.cubicTo(w * 0.70f, h * 0.28f, w * 0.84f, h * 0.51f, w, h * 0.39f);
        path.lineTo(w, h * 0.72f);
        path.lineTo(0f, h * 0.72f);
        path.close();
        hillPaint.setColor(0x55C86A3A);
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(0f, h * 0.64f);
        path.cubicTo(w * 0.20f, h * 0.55f, w * 0.36f, h * 0.66f, w * 0.54f, h * 0.53f);
        path.cubicTo(w * 0.70f, h * 0.43f, w * 0.86f, h * 0.63f, w, h * 0.52f);
        path.lineTo(w, h * 0.79f);
        path.lineTo(0f, h * 0.79f);
        path.close();
        hillPaint.setColor(0x665C9E52);
        canvas.drawPath(path, hillPaint);
    }

    private void drawEucalyptusTrees(Canvas canvas, int w, int h, float parallax, float time) {
        // Sway in pixels, up to 2.5 times parallax, from the fractional cycle of time at
        // TREE_SWAY_SPEED.
        float sway = (float) Math.sin(slowAngle(time, TREE_SWAY_SPEED)) * 2.5f * parallax;
        drawOneEucalyptusTree(canvas, w * 0.08f, h * 0.65f, parallax * 0.95f, sway, true);
        // The right tree gets the opposite sway and mirrored offsets, so the two trees move
        // against each other.
        drawOneEucalyptusTree(canvas, w * 0.92f, h * 0.67f, parallax * 0.82f, -sway, false);
    }

    private void drawOneEucalyptusTree(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float sway,
            boolean leanRight
    ) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(10f * scale);
        decorPaint.setColor(0x886D4C41);
        path.reset();
        // The trunk runs from below y up to y - 112·scale; the control point sets the lean and
        // only the top moves with sway.
        path.moveTo(x, y + 34f * scale);
        path.quadTo(
                x + (leanRight ? 18f : -18f) * scale,
                y - 38f * scale,
                x + sway,
                y - 112f * scale
        );
        canvas.drawPath(path, decorPaint);

        decorPaint.setStrokeWidth(5f * scale);
        decorPaint.setColor(0x77705A45);
        // Branch roots follow part of the sway (0.4 and 0.6), so they stay near the bent trunk
        // while their tips stay fixed.
        canvas.drawLine(x + sway * 0.4f, y - 58f * scale, x + (leanRight ? -34f : 34f) * scale, y - 88f * scale, decorPaint);
        canvas.drawLine(x + sway * 0.6f, y - 82f * scale, x + (leanRight ? 38f : -38f) * scale, y - 118f * scale, decorPaint);

        // Canopy circles are fixed; only the trunk and branch roots move.
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x665D8F72);
        canvas.drawCircle(x - 24f * scale, y - 116f * scale, 30f * scale, decorPaint);
        canvas.drawCircle(x + 12f * scale, y - 128f * scale, 38f * scale, decorPaint);
        canvas.drawCircle(x + 40f * scale, y - 98f * scale, 27f * scale, decorPaint);
        decorPaint.setColor(0x553FAE7B);
        canvas.drawCircle(x - 6f * scale, y - 140f * scale, 14f * scale, decorPaint);
        canvas.drawCircle(x + 30f * scale, y - 112f * scale, 11f * scale, decorPaint);
    }

    private void drawGrassTufts(Canvas canvas, int w, int h, float parallax, float time) {
        float sway = (float) Math.sin(slowAngle(time, GRASS_SPEED)) * 2.2f * parallax;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // Keeps strokes at least 1.2 px wide on small parallax values.
        decorPaint.setStrokeWidth(Math.max(1.2f, 2.2f * parallax));
        for (int i = 0; i < 14; i++) {
            // Positions come from modular steps rather than randomness, so they are the same every
            // frame; e.g. i = 3 gives x = 0.55w, y = 0.89h and tuftScale 1.02·parallax.
            float x = w * (0.04f + (i * 17 % 92) / 100f);
            float y = h * (0.72f + (i * 13 % 22) / 100f);
            float tuftScale = parallax * (0.72f + (i % 4) * 0.10f);
            decorPaint.setColor(i % 2 == 0 ? 0x774F8A3B : 0x66719B3A);
            // Even and odd tufts swap colour and sway direction.
            drawOneGrassTuft(canvas, x, y, tuftScale, sway * (i % 2 == 0 ? 1f : -1f));
        }
        // Restores fill style for the helpers drawn after this one.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneGrassTuft(Canvas canvas, float x, float y, float scale, float sway) {
        // Three blades share one root; the outer blades take the full sway and the middle one 0.4
        // of it, unscaled by the tuft size.
        canvas.drawLine(x, y, x - 10f * scale + sway, y - 24f * scale, decorPaint);
        canvas.drawLine(x, y, x + 0.4f * sway, y - 30f * scale, decorPaint);
        canvas.drawLine(x, y, x + 10f * scale + sway, y - 22f * scale, decorPaint);
    }

    private void drawWildFlowers(Canvas canvas, int w, int h, float parallax, float time) {
        // A full sine cycle per second of time, much faster than the grass and tree sway.
        float sway = (float) Math.sin(time * Math.PI * 2.0) * 2f * parallax;
        drawOneWildFlower(canvas, w * 0.18f, h * 0.79f, parallax * 0.82f, sway, 0xFFFFD54F);
        drawOneWildFlower(canvas, w * 0.78f, h * 0.82f, parallax * 0.72f, -sway, 0xFFFFAB91);
        drawOneWildFlower(canvas, w * 0.56f, h * 0.88f, parallax * 0.58f, sway * 0.5f, 0xFFFFF176);
    }

    private void drawOneWildFlower(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float sway,
            int petalColor
    ) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * scale);
        decorPaint.setColor(0x774F8A3B);
        // The stem rises from y + 16·scale to the flower head, which is shifted by sway.
        canvas.drawLine(x, y + 16f * scale, x + sway, y, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(petalColor);
        float petal = 3.8f * scale;
        // Four petals sit one petal radius from the head in each direction, so each one touches
        // the centre point; the centre disc is drawn last, on top of them.
        canvas.drawCircle(x + sway - petal, y, petal, decorPaint);
        canvas.drawCircle(x + sway + petal, y, petal, decorPaint);
        canvas.drawCircle(x + sway, y - petal, petal, decorPaint);
        canvas.drawCircle(x + sway, y + petal, petal, decorPaint);
        decorPaint.setColor(0xFFC65A2E);
        canvas.drawCircle(x + sway, y, 2.5f * scale, decorPaint);
    }

    private void drawFloatingDust(Canvas canvas, int w, int h, float parallax, float time) {
        float sceneSeconds = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 12; i++) {
            // Each mote's phase runs from 0 up to 1 and wraps every 1/0.18 ≈ 5.6 s, offset per
            // index so the motes do not rise in step.
            float phase = (sceneSeconds * DUST_SPEED + i * 0.093f) % 1f;
            float x = w * (0.08f + (i * 23 % 84) / 100f)
                    + (float) Math.sin(sceneSeconds * 0.55f + i) * 10f * parallax;
            // Motes rise by up to 18·parallax as their phase grows, then jump back down when it
            // wraps.
            float y = h * (0.70f + (i * 19 % 20) / 100f) - phase * 18f * parallax;
            // Alpha fades from 80 to 0 over one rise, e.g. phase 0.25 gives 60, so the colour
            // becomes 0x3CFFD27A.
            int alpha = clampInt((int) (80 * (1f - phase)), 0, 80);
            decorPaint.setColor((alpha << 24) | 0x00FFD27A);
            canvas.drawCircle(x, y, (1.8f + (i % 3) * 0.8f) * parallax, decorPaint);
        }
    }

    private void drawRedGround(Canvas canvas, int w, int h, float parallax) {
        float horizon = h * 0.62f;
        LinearGradient ground = new LinearGradient(
                0f,
                horizon,
                0f,
                h,
                0xFFE6A15F,
                0xFFC65A2E,
                Shader.TileMode.CLAMP
        );
        groundPaint.setStyle(Paint.Style.FILL);
        // The previous frame leaves groundPaint at alpha 0x33, which would otherwise dim the
        // ground gradient.
        groundPaint.setAlpha(255);
        groundPaint.setShader(ground);
        path.reset();
        path.moveTo(0f, horizon);
        // Wavy top edge that moves about 3% of h above and below the 0.62h horizon; the gradient
        // runs from that horizon to the bottom.
        path.cubicTo(w * 0.20f, horizon - h * 0.03f, w * 0.42f, horizon + h * 0.03f, w * 0.62f, horizon - h * 0.006f);
        path.cubicTo(w * 0.80f, horizon - h * 0.04f, w * 0.92f, horizon + h * 0.03f, w, horizon - h * 0.012f);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        groundPaint.setColor(0x33FFFFFF);
        // The light and dark patches reach past both screen sides (−0.12w and 1.12w), so their
        // ends are cut off.
        rect.set(-w * 0.12f, h * 0.73f, w * 0.54f, h * 0.94f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x33A34221);
        rect.set(w * 0.42f, h * 0.76f, w * 1.12f, h * 0.98f);
        canvas.drawOval(rect, groundPaint);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float sceneCenterX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Returns without drawing if layout or pulse is null; canvas is not checked here.
        if (layout == null || pulse == null) {
            return;
        }
        float centerX = sceneCenterX + offsetX + shiftX;
        // The stage offset counts 1.25 times toward the base height; the pulse factor k changes
        // only widths.
        float baseY = centerY + offsetY + layout.stageOffsetY * 1.25f;
        // k pulses between 1 and 1 + scaleAmplitude, and only the horizontal radii use it. For
        // example, an amplitude of 0.04 widens the outer oval from 260 to 270.4 at scale 1.
        float k = 1f + pulse.amplitude * (float) Math.abs(Math.sin(seconds * Math.PI * 2.0));

        stagePaint.setStyle(Paint.Style.FILL);
        // Clears the alpha left by the previous frame's last oval colour so the glow is drawn at
        // full strength.
        stagePaint.setAlpha(255);
        // The glow radius of 290 is wider than the 260 half-width of the oval, so the gradient is
        // still partly visible at the oval's ends.
        stagePaint.setShader(new RadialGradient(
                centerX,
                baseY,
                290f * scale * k,
                0xB8FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        rect.set(centerX - 260f * scale * k, baseY - 48f * scale, centerX + 260f * scale * k, baseY + 48f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setColor(0x66D66A2A);
        // Smaller inner ovals keep fixed heights of 31 and 19 while their widths pulse with k.
        rect.set(centerX - 215f * scale * k, baseY - 31f * scale, centerX + 215f * scale * k, baseY + 31f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x55FFD27A);
        rect.set(centerX - 142f * scale * k, baseY - 19f * scale, centerX + 142f * scale * k, baseY + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        // The dust and grass accents come after the ovals so they sit on top of them.
        drawStageJumpDust(canvas, centerX, baseY, scale, seconds);
        drawStageGrassLines(canvas, centerX, baseY, scale, seconds);
    }

    private void drawStageJumpDust(Canvas canvas, float centerX, float baseY, float parallax, float time) {
        float pulse = (float) Math.sin(time * Math.PI * 2.0);
        // spread pushes the two outer motes out by up to 18%; lift moves them up and down in
        // opposite directions; the third mote stays still.
        float spread = 1f + Math.abs(pulse) * 0.18f;
        float lift = pulse * 2f * parallax;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x66FFD27A);
        canvas.drawCircle(centerX - 138f * parallax * spread, baseY - 10f * parallax + lift, 5f * parallax, decorPaint);
        canvas.drawCircle(centerX + 136f * parallax * spread, baseY - 8f * parallax - lift, 4.5f * parallax, decorPaint);
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(centerX + 86f * parallax, baseY + 15f * parallax, 3.8f * parallax, decorPaint);
    }

    private void drawStageGrassLines(Canvas canvas, float centerX, float baseY, float parallax, float time) {
        float sway = (float) Math.sin(slowAngle(time, GRASS_SPEED)) * 2f * parallax;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * parallax));
        decorPaint.setColor(0x664F8A3B);
        // One blade at each end of the stage, leaning in opposite directions.
        canvas.drawLine(centerX - 168f * parallax, baseY + 18f * parallax, centerX - 160f * parallax + sway, baseY + 2f * parallax, decorPaint);
        canvas.drawLine(centerX + 164f * parallax, baseY + 18f * parallax, centerX + 174f * parallax - sway, baseY + 4f * parallax, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int w,
            float y,
            float parallax,
            float sceneSeconds,
            float speed,
            float phase,
            int color
    ) {
        float cloudWidth = 160f * parallax;
        float minX = cloudWidth * 0.55f;
        // When the screen is narrower than two margins, maxX equals minX and the cloud stays still
        // at minX.
        float maxX = Math.max(minX, w - minX);
        // Example: parallax 0.95 on w = 1000 gives minX 83.6 and maxX 916.4; at time 0, phase 0.04
        // gives progress 0.08 and x ≈ 150.2.
        float progress = pingPongProgress(sceneSeconds * speed + phase);
        float x = minX + (maxX - minX) * progress;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, parallax);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float parallax) {
        // Saves the body colour because the highlight changes it, then puts it back at the end.
        int saved = cloudPaint.getColor();
        cloudPaint.setColor(saved);
        canvas.drawCircle(x - 38f * parallax, y + 8f * parallax, 20f * parallax, cloudPaint);
        canvas.drawCircle(x - 14f * parallax, y - 4f * parallax, 28f * parallax, cloudPaint);
        canvas.drawCircle(x + 20f * parallax, y + 4f * parallax, 22f * parallax, cloudPaint);
        canvas.drawCircle(x + 46f * parallax, y + 10f * parallax, 16f * parallax, cloudPaint);
        rect.set(x - 58f * parallax, y + 5f * parallax, x + 64f * parallax, y + 28f * parallax);
        canvas.drawRoundRect(rect, 20f * parallax, 20f * parallax, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * parallax, y - 12f * parallax, 10f * parallax, cloudPaint);
        cloudPaint.setColor(saved);
    }

    private static float loopProgress(float seconds, float speed) {
        float value = seconds * speed;
        // Fractional part through floor, so negative inputs still land in 0..1; e.g. −0.25 gives
        // 0.75.
        return value - (float) Math.floor(value);
    }

    private float sceneSeconds() {
        // The first call stores the current time and returns 0; later calls, including both calls
        // made in the same frame, measure from that same start.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    // Maps the fractional part to 0..1..0 so the value moves back and forth.
    private static float pingPongProgress(float seconds) {
        float value = seconds - (float) Math.floor(seconds);
        // Example: 0.3 gives 0.6, 0.5 gives 1, 0.8 gives 0.4, and whole numbers give 0.
        return value <= 0.5f ? value * 2f : 2f - value * 2f;
    }

    private static float slowAngle(float seconds, float cyclesPerSecond) {
        // Converts the fractional cycle into radians from 0 up to 2π.
        return loopProgress(seconds, cyclesPerSecond) * (float) (Math.PI * 2.0);
    }

    private float animalSkyScale(int h) {
        // Height relative to 720, clamped to 0.72..1.35; e.g. h = 360 gives 0.72 and h = 900 gives
        // 1.25.
        float scale = h / 720f;
        if (scale < 0.72f) {
            scale = 0.72f;
        }
        return scale > 1.35f ? 1.35f : scale;
    }

    /**
     * Returns min or max when value falls outside them, otherwise value unchanged.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
