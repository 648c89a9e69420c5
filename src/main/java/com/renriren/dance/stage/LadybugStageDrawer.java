/*
 * Paints an animated meadow scene on an Android Canvas. drawBackground fills the whole view with
 * sky, sun, clouds, hills, flowers, grass and small flying or crawling insects. drawStageBase
 * draws a pulsing leaf platform with dew, petals, grass and bugs around a given centre point. Both
 * entry points call a fixed list of private helpers from back to front. Every helper reuses the
 * same Paint, RectF and Path fields and sets style and colour before drawing, so two overlapping
 * calls would overwrite each other's settings. Motion comes from sceneSeconds, a wall-clock timer
 * started on the first frame, and ensureShaders builds the gradient shaders once per view size.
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
 * Implements both StageRenderer callbacks. Its only state is the cached shaders with the size they
 * were built for, the scene start time, and scratch drawing objects shared by all helpers.
 */
public class LadybugStageDrawer implements StageRenderer {

    private static final float TWO_PI = (float) (Math.PI * 2);
    /**
     * The horizon sits at 46% of the view height; ensureShaders and drawBackground both derive it
     * from this ratio, so the sky gradient ends where the meadow starts. Example: height 2000
     * gives a horizon at y 920.
     */
    private static final float HORIZON_RATIO = 0.46f;

    /**
     * Each paint serves a group of shapes, not a single helper; helpers set style, colour, stroke
     * and shader on entry because the previous user may have left different values.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint meadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint insectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pollenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch objects reused by every shape; each helper calls set or reset before building its
     * geometry, so nothing survives from one shape to the next.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final Path secondPath = new Path();

    /**
     * Built by ensureShaders for the cached size and reused every frame.
     */
    private Shader skyShader;
    private Shader meadowShader;
    private Shader foregroundShader;
    private Shader sunGlowShader;

    /**
     * -1 never matches a real size, so the first drawBackground call always builds the shaders.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    /**
     * Zero means the scene clock has not started; sceneSeconds replaces it with the first nanoTime
     * reading.
     */
    private long sceneStartTimeNs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY,
                               float scale, float seconds) {
        // Returns before ensureShaders, so a zero-sized view never builds gradients with a
        // degenerate span.
        if (canvas == null || width <= 0 || height <= 0) return;

        ensureShaders(width, height);
        // All animation phases use this wall-clock scene time, which starts at 0 on the first
        // frame drawn.
        final float sceneTime = sceneSeconds();
        final float horizon = height * HORIZON_RATIO;

        // Layers are painted back to front; later calls cover earlier ones. The value passed in as
        // scale reaches the helpers as their time argument and scales sizes, offsets and stroke
        // widths.
        drawSkyAndMeadow(canvas, width, height, horizon);
        drawSun(canvas, width, height, scale, sceneTime);
        drawMovingClouds(canvas, width, height, scale, sceneTime);
        drawDistantFlowerHills(canvas, width, height, horizon, scale, sceneTime);
        drawTallFlowers(canvas, width, height, scale, sceneTime);
        drawCloverField(canvas, width, height, scale, sceneTime);
        drawSwayingGrass(canvas, width, height, scale, sceneTime);
        drawFlyingButterflies(canvas, width, height, scale, sceneTime);
        drawFlyingBees(canvas, width, height, scale, sceneTime);
        drawFloatingPollen(canvas, width, height, scale, sceneTime);
        drawDewSparkles(canvas, width, height, scale, sceneTime);
        drawCrawlingAnt(canvas, width, height, scale, sceneTime);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout backdrop, StagePulse motion,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (canvas == null || backdrop == null || motion == null) return;

        // The stage centre is the caller's centre plus its offsets; only the x coordinate also
        // gets shiftX, and only y gets the layout's stageOffsetY.
        final float cy = backdrop.stageOffsetY + (centerY + offsetY);
        final float sceneTime = sceneSeconds();
        // The pulse is at least 1 and widens the stage horizontally only. Example: seconds 0.25 with
        // pulseStrength 0.5 gives 1 + 1 * 0.5 * 0.38 = 1.19.
        final float pulse = 1f + Math.abs((float) Math.sin(TWO_PI * seconds)) * motion.amplitude * 0.38f;
        final float cx = centerX + offsetX + shiftX;

        // The glow is drawn first so the leaf covers its middle, and the veins, drops, petals and
        // bugs come after the leaf so they sit on top of it.
        drawLeafStageGlow(canvas, cx, cy, scale, pulse);
        drawLeafPlatform(canvas, cx, cy, scale, pulse);
        drawLeafVeins(canvas, cx, cy, scale, pulse);
        drawStageDewDrops(canvas, cx, cy, scale, sceneTime);
        drawStageFlowerPetals(canvas, cx, cy, scale, sceneTime);
        drawStageGrassTufts(canvas, cx, cy, scale, sceneTime);
        drawTinyAphids(canvas, cx, cy, scale, sceneTime);
        drawTinyLadybugTrail(canvas, cx, cy, scale, sceneTime);
    }

    private void ensureShaders(int width, int height) {
        // Rebuilds only when the view size changes; the shaders hold absolute pixel coordinates,
        // so they would be misplaced after a resize.
        if (cachedWidth == width && cachedHeight == height && skyShader != null && meadowShader != null) return;
        cachedWidth = width;
        cachedHeight = height;

        final float horizon = height * HORIZON_RATIO;
        skyShader = new LinearGradient(
                0f, 0f, 0f, horizon,
                new int[]{0xFF7DDCFF, 0xFFC4F2FF, 0xFFF1FCFF},
                new float[]{0f, 0.62f, 1f},
                Shader.TileMode.CLAMP);

        // Starts at the horizon and ends at the bottom edge, matching the rectangle
        // drawSkyAndMeadow fills with it.
        meadowShader = new LinearGradient(
                0f, horizon, 0f, height,
                new int[]{0xFF8ED45A, 0xFF59AD43, 0xFF27804A},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP);

        // Transparent at 70% of the height and darkening toward the bottom; the rectangle drawn
        // with it starts slightly higher, at 68%, and is clamped to the first colour there.
        foregroundShader = new LinearGradient(
                0f, height * 0.70f, 0f, height,
                new int[]{0x00518F3B, 0x44518F3B, 0x88427335},
                new float[]{0f, 0.54f, 1f},
                Shader.TileMode.CLAMP);

        // Centre and radius match the sun position and glow circle in drawSun, so the gradient
        // fades out exactly at the circle's edge.
        sunGlowShader = new RadialGradient(
                width * 0.79f, height * 0.15f, Math.min(width, height) * 0.31f,
                new int[]{0xAAFFF7AE, 0x44FFF3A0, 0x00FFFFFF},
                new float[]{0f, 0.46f, 1f},
                Shader.TileMode.CLAMP);
    }

    private void drawSkyAndMeadow(Canvas canvas, int width, int height, float horizon) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(skyShader);
        // The sky runs 2 pixels past the horizon, so no gap is left where it meets the meadow
        // rectangle drawn next.
        canvas.drawRect(0f, 0f, width, horizon + 2f, bgPaint);
        // The shader is cleared after each draw so later setColor calls on the same paint draw
        // flat colour again.
        bgPaint.setShader(null);

        meadowPaint.setStyle(Paint.Style.FILL);
        // Paint alpha still scales shader output, and the translucent colour set at the end of the
        // previous frame would otherwise dim the meadow gradient.
        meadowPaint.setAlpha(255);
        meadowPaint.setShader(meadowShader);
        canvas.drawRect(0f, horizon, width, height, meadowPaint);
        meadowPaint.setShader(null);

        // A faint white band over the top 12% of the height lightens the meadow just below the
        // horizon.
        meadowPaint.setColor(0x22ffffff);
        canvas.drawRect(0f, horizon, width, horizon + height * 0.12f, meadowPaint);

        // setAlpha restores full alpha after the translucent band colour, so the foreground
        // gradient shows at its own alphas.
        meadowPaint.setAlpha(255);
        meadowPaint.setShader(foregroundShader);
        canvas.drawRect(0f, height * 0.68f, width, height, meadowPaint);
        meadowPaint.setShader(null);
    }

    private void drawSun(Canvas canvas, int width, int height, float time, float sceneTime) {
        float x = width * 0.79f;
        float y = height * 0.15f;
        // The radius breathes between 92% and 100% of 7% of the shorter side. Example: a 1080×1920
        // view gives a radius between about 69.6 and 75.6 pixels.
        float r = Math.min(width, height) * 0.070f * (0.96f + sin(sceneTime * 0.62f) * 0.04f);

        lightPaint.setStyle(Paint.Style.FILL);
        // Full alpha is restored first because the previous frame left lightPaint with a
        // translucent colour, which would fade the glow shader.
        lightPaint.setAlpha(255);
        lightPaint.setShader(sunGlowShader);
        canvas.drawCircle(x, y, Math.min(width, height) * 0.31f, lightPaint);
        lightPaint.setShader(null);

        lightPaint.setColor(0xffffee88);
        canvas.drawCircle(x, y, r, lightPaint);
        lightPaint.setColor(0xaaffffff);
        canvas.drawCircle(x - r * 0.28f, y - r * 0.31f, r * 0.24f, lightPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, time * 2f));
        // The raw value moves between 40 and 78, so the 35–80 clamp does not cut it with the
        // current constants.
        int rayAlpha = clampInt((int) (40f + 38f * (sin(sceneTime * 0.85f) * 0.5f + 0.5f)), 35, 80);
        // The alpha byte is shifted into the top 8 bits and ORed with the RGB value, so rayAlpha
        // alone sets ray opacity.
        linePaint.setColor((rayAlpha << 24) | 0xfff2a0);
        // Eight rays at 45-degree steps, each running from 1.35 to 1.75 times the sun radius,
        // leaving a gap around the disc.
        for (int i = 0; i < 8; i++) {
            float a = TWO_PI * i / 8f;
            float inner = r * 1.35f;
            float outer = r * 1.75f;
            canvas.drawLine(
                    x + cos(a) * inner, y + sin(a) * inner,
                    x + cos(a) * outer, y + sin(a) * outer,
                    linePaint);
        }
    }

    private void drawMovingClouds(Canvas canvas, int width, int height, float time, float sceneTime) {
        // Horizontal drift is a fixed fraction of the view width per second, so clouds cross a
        // wide and a narrow screen in the same time.
        float travel = sceneTime * width;
        // The wrap margins of 125 × time let a cloud move fully off one side before reappearing on
        // the other. Example: width 1000, time 1, scene time 200 s gives 70 + 1600 = 1670, and
        // wrapping into [-125, 1125) yields 420.
        float x1 = wrap(width * 0.07f + 0.008f * travel, -125f * time, width + 125f * time);
        float x2 = wrap(width * 0.49f + 0.0055f * travel, -125f * time, width + 125f * time);
        float x3 = wrap(width * 0.86f + 0.0065f * travel, -125f * time, width + 125f * time);
        // Each cloud also bobs vertically on its own slow sine; the nearer, lower clouds are
        // larger and more opaque.
        drawCloud(canvas, x1, height * 0.14f + sin(sceneTime * 0.36f) * 3.5f * time, 0.75f * time, 0xB8FFFFFF);
        drawCloud(canvas, x2, height * 0.25f + sin(sceneTime * 0.31f + 1.8f) * 2.8f * time, 0.50f * time, 0x90FFFFFF);
        drawCloud(canvas, x3, height * 0.08f + sin(sceneTime * 0.29f + 3.4f) * 2.0f * time, 0.42f * time, 0x70FFFFFF);
    }

    private void drawCloud(Canvas canvas, float cx, float cy, float size, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x166B9AA8);
        // A faint shadow oval is drawn first, offset downward, so the cloud body covers all but
        // its lower rim.
        rect.set(cx - 45f * size, cy + 5f * size, cx + 50f * size, cy + 21f * size);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(color);
        // The body is a rounded base with three overlapping circles on top, all scaled from the
        // same centre by size.
        rect.set(cx - 47f * size, cy - 7f * size, cx + 52f * size, cy + 18f * size);
        canvas.drawRoundRect(rect, 18f * size, 18f * size, decorPaint);
        canvas.drawCircle(cx - 24f * size, cy - 7f * size, 19f * size, decorPaint);
        canvas.drawCircle(cx, cy - 17f * size, 25f * size, decorPaint);
        canvas.drawCircle(cx + 29f * size, cy - 6f * size, 18f * size, decorPaint);

        // A small translucent highlight near the top of the middle puff.
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx - 7f * size, cy - 22f * size, 6f * size, decorPaint);
    }

    private void drawDistantFlowerHills(Canvas canvas, int width, int height, float horizon, float time, float sceneTime) {
        meadowPaint.setStyle(Paint.Style.FILL);

        // Two overlapping hill bands, each closed down to a flat base; the second is lower and
        // more opaque, so it reads as nearer.
        path.reset();
        path.moveTo(0f, horizon + height * 0.11f);
        path.cubicTo(width * 0.18f, horizon - height * 0.04f,
                width * 0.34f, horizon + height * 0.05f,
                width * 0.51f, horizon);
        path.cubicTo(width * 0.68f, horizon - height * 0.04f,
                width * 0.82f, horizon + height * 0.05f,
                width, horizon - height * 0.01f);
        path.lineTo(width, horizon + height * 0.14f);
        path.lineTo(0f, horizon + height * 0.14f);
        path.close();
        meadowPaint.setColor(0x8879be54);
        canvas.drawPath(path, meadowPaint);

        path.reset();
        path.moveTo(0f, horizon + height * 0.13f);
        path.cubicTo(width * 0.16f, horizon + height * 0.02f,
                width * 0.35f, horizon + height * 0.12f,
                width * 0.54f, horizon + height * 0.05f);
        path.cubicTo(width * 0.71f, horizon,
                width * 0.88f, horizon + height * 0.10f,
                width, horizon + height * 0.04f);
        path.lineTo(width, horizon + height * 0.19f);
        path.lineTo(0f, horizon + height * 0.19f);
        path.close();
        meadowPaint.setColor(0x9963a948);
        canvas.drawPath(path, meadowPaint);

        int count = 14;
        for (int i = 0; i < count; i++) {
            // Multiplying the index by a constant modulo the range scatters the dots without
            // randomness, so they keep the same places every frame. Example: i = 3 gives (93 % 93)
            // = 0, so x = 0.035 × width, and (51 % 12) = 3, so y = horizon + 0.065 × height.
            float x = width * (0.035f + ((i * 31) % 93) / 100f);
            float y = horizon + height * (0.035f + ((i * 17) % 12) / 100f);
            // Flicker ranges from 0.5 to 1.0 and is offset by the index, so neighbouring dots
            // pulse out of step.
            float flicker = 0.75f + sin(sceneTime * 0.8f + i) * 0.25f;
            float r = (2.4f + (i % 3)) * time * flicker;
            // Colour cycles through four values by index, so every fourth dot repeats a colour.
            int mod = i % 4;
            if (mod == 0) flowerPaint.setColor(0xccfff1a6);
            else if (mod == 1) flowerPaint.setColor(0xccd7a5ff);
            else if (mod == 2) flowerPaint.setColor(0xccff9bab);
            else flowerPaint.setColor(0xccffffff);
            canvas.drawCircle(x, y, r, flowerPaint);
        }
    }

    private void drawTallFlowers(Canvas canvas, int width, int height, float time, float sceneTime) {
        // Three flowers with different sizes and phase offsets; the phase keeps their sway out of
        // step.
        drawOneFlower(canvas, width * 0.12f, height * 0.80f, 0.86f * time, sceneTime, 0f, 0xffff8fab, 0xffffd34e);
        drawOneFlower(canvas, width * 0.88f, height * 0.82f, 0.76f * time, sceneTime, 1.8f, 0xffb49bff, 0xffffe269);
        drawOneFlower(canvas, width * 0.24f, height * 0.69f, 0.55f * time, sceneTime, 3.1f, 0xffffffff, 0xffffcb45);
    }

    private void drawOneFlower(Canvas canvas, float x, float y, float size, float sceneTime, float phase,
                               int petalColor, int centerColor) {
        // Sway shifts the flower head sideways by up to 8 × size; the stem, leaf stems and leaves
        // move by fractions of it, so the bend grows toward the top.
        float sway = sin(sceneTime * 0.92f + phase) * 8f * size;
        float h = 100f * size;
        float topX = x + sway;
        float topY = y - h;

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(2f, 5f * size));
        linePaint.setColor(0xff4b9847);
        path.reset();
        path.moveTo(x, y);
        // The control point uses only 35% of the sway, so the stem base stays fixed while the head
        // moves.
        path.quadTo(x + sway * 0.35f, y - h * 0.52f, topX, topY);
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeWidth(Math.max(1f, 3f * size));
        path.reset();
        // Two leaf stems branch off at 42% and 64% of the height, one to each side.
        path.moveTo(x + sway * 0.25f, y - h * 0.42f);
        path.quadTo(x - 21f * size + sway * 0.3f, y - h * 0.55f,
                x - 31f * size + sway * 0.4f, y - h * 0.46f);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(x + sway * 0.45f, y - h * 0.64f);
        path.quadTo(x + 19f * size + sway * 0.5f, y - h * 0.75f,
                x + 31f * size + sway * 0.6f, y - h * 0.65f);
        canvas.drawPath(path, linePaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xff66b65a);
        // The leaf ovals sit on the ends of the leaf stems and move by similar sway fractions so
        // they stay attached.
        rect.set(x - 35f * size + sway * 0.4f, y - h * 0.55f, x - 10f * size + sway * 0.4f, y - h * 0.41f);
        canvas.drawOval(rect, decorPaint);
        rect.set(x + 8f * size + sway * 0.55f, y - h * 0.75f, x + 34f * size + sway * 0.55f, y - h * 0.61f);
        canvas.drawOval(rect, decorPaint);

        flowerPaint.setStyle(Paint.Style.FILL);
        flowerPaint.setColor(petalColor);
        float pr = 17f * size;
        // The petal radius of 17 × size against a circle radius of 18 × size makes the six petals
        // overlap into a ring around the centre disc.
        float orbit = 18f * size;
        for (int i = 0; i < 6; i++) {
            // A small sine wobble of about 0.03 radians slowly turns the whole ring of petals back
            // and forth.
            float a = TWO_PI * i / 6f + sin(sceneTime * 0.55f + phase) * 0.03f;
            canvas.drawCircle(topX + cos(a) * orbit, topY + sin(a) * orbit, pr, flowerPaint);
        }
        flowerPaint.setColor(centerColor);
        canvas.drawCircle(topX, topY, 13f * size, flowerPaint);
        flowerPaint.setColor(0x55ffffff);
        canvas.drawCircle(topX - 4f * size, topY - 5f * size, 3.5f * size, flowerPaint);
    }

    private void drawCloverField(Canvas canvas, int width, int height, float time, float sceneTime) {
        int count = 13;
        for (int i = 0; i < count; i++) {
            // Same modular scatter as the hill flowers, placing clovers between 72% and 93% of the
            // height.
            float x = width * (0.03f + ((i * 37) % 94) / 100f);
            float y = height * (0.72f + ((i * 19) % 22) / 100f);
            // Base size steps from 0.36 to 0.57 by index modulo 4, and the bob amplitude grows
            // with it.
            float size = 0.36f + (i % 4) * 0.07f;
            float bob = sin(sceneTime * 0.95f + i * 0.61f) * 4f * size;
            // Indices 0, 5 and 10 qualify, so three of the thirteen clovers have four leaves.
            boolean fourLeaf = i % 5 == 0;
            // Both size and bob are multiplied by time here, so the bob is scaled twice: once by
            // size and once by time.
            drawOneClover(canvas, x, y, size * time, bob * time, fourLeaf);
        }
    }

    private void drawOneClover(Canvas canvas, float x, float y, float size, float bob, boolean fourLeaf) {
        // The stem length also sets how high the leaf cluster sits above the base point.
        float stemBend = 35f * size;
        float leafX = x + bob;
        float leafY = y - stemBend;

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2f * size));
        linePaint.setColor(0xaa347a3c);
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + bob * 0.35f, y - stemBend * 0.55f, leafX, leafY);
        canvas.drawPath(path, linePaint);

        decorPaint.setStyle(Paint.Style.FILL);
        // Four-leaf clovers get a brighter, more opaque green so they stand out.
        decorPaint.setColor(fourLeaf ? 0xcc53b85c : 0xbb459e50);
        float lr = 7.5f * size;
        // Leaf circles of radius 7.5 × size placed 7 × size from the tip overlap into one cluster.
        // Example: three leaves sit at -90, 30 and 150 degrees.
        float o = 7f * size;
        int leaves = fourLeaf ? 4 : 3;
        for (int i = 0; i < leaves; i++) {
            // Leaves start at the top (-90 degrees) and are spaced evenly around the stem tip
            float a = TWO_PI * i / leaves - 1.5707964f;
            canvas.drawCircle(leafX + cos(a) * o, leafY + sin(a) * o, lr, decorPaint);
        }
        // A translucent highlight sits just above and left of the cluster centre.
        decorPaint.setColor(0x445eea70);
        canvas.drawCircle(leafX - 3f * size, leafY - 4f * size, 2.5f * size, decorPaint);
    }

    private void drawSwayingGrass(Canvas canvas, int width, int height, float time, float sceneTime) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        int strands = 24;
        for (int i = 0; i < strands; i++) {
            float x = width * (0.01f + ((i * 43) % 98) / 100f);
            float y = height * (0.88f + ((i * 13) % 11) / 100f);
            // The factor 0.52 + (i % 5) × 0.08, from 0.52 to 0.84, scales height, sway and stroke
            // width together, so shorter strands are also thinner and sway less.
            float h = (28f + (i % 6) * 7f) * time * (0.52f + (i % 5) * 0.08f);
            float sway = sin(sceneTime * 1.1f + i * 0.48f) * 8f * time * (0.52f + (i % 5) * 0.08f);
            linePaint.setStrokeWidth(Math.max(1f, (0.52f + (i % 5) * 0.08f) * time * 1.9f));
            // Three greens alternate by index modulo 3; the middle one is slightly more
            // transparent.
            int color = (i % 3 == 0) ? 0xaa377f42 : ((i % 3 == 1) ? 0x99539743 : 0xaa2e7040);
            linePaint.setColor(color);
            path.reset();
            path.moveTo(x, y);
            // The control point sits at 55% of the height with 40% of the sway, so each strand
            // bends smoothly from a fixed root.
            path.quadTo(x + sway * 0.4f, y - h * 0.55f, x + sway, y - h);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawFlyingButterflies(Canvas canvas, int width, int height, float time, float sceneTime) {
        float travel = sceneTime * width;
        // Moves right at 1.7% of the width per second, wrapping with a 55 × time margin on each
        // side.
        float x1 = wrap(width * 0.14f + 0.017f * travel, -55f * time, width + 55f * time);
        float y1 = height * 0.36f + sin(sceneTime * 1.25f) * 25f * time;
        // The flap value from a fast sine stays between -1 and 1; drawButterfly uses only its
        // magnitude.
        drawButterfly(canvas, x1, y1, 0.62f * time, sin(sceneTime * 6.2f), 0xffd79bff, 0xff8c5cd6);

        // The minus sign sends this butterfly leftward; wrap handles the resulting negative values
        // and brings it back on the right edge.
        float x2 = wrap(width * 0.70f - 0.012f * travel, -55f * time, width + 55f * time);
        float y2 = height * 0.28f + sin(sceneTime * 1.05f + 2.2f) * 18f * time;
        drawButterfly(canvas, x2, y2, 0.48f * time, sin(sceneTime * 6.8f + 1.4f), 0xffff9ab5, 0xffd95375);
    }

    private void drawButterfly(Canvas canvas, float x, float y, float size, float flap, int mainColor, int accentColor) {
        // Wing width scales from 48% to 100% as the absolute flap goes from 0 to 1, and only the
        // outer edge of each wing moves, so the wings stay joined to the body.
        float wing = 0.48f + Math.abs(flap) * 0.52f;
        insectPaint.setStyle(Paint.Style.FILL);
        insectPaint.setColor(mainColor);
        rect.set(x - 23f * size * wing, y - 15f * size, x - 2f * size, y + 12f * size);
        canvas.drawOval(rect, insectPaint);
        rect.set(x + 2f * size, y - 15f * size, x + 23f * size * wing, y + 12f * size);
        canvas.drawOval(rect, insectPaint);

        insectPaint.setColor(accentColor);
        // The smaller accent wings sit lower than the main wings and are drawn over them.
        rect.set(x - 16f * size * wing, y + 5f * size, x - 2f * size, y + 19f * size);
        canvas.drawOval(rect, insectPaint);
        rect.set(x + 2f * size, y + 5f * size, x + 16f * size * wing, y + 19f * size);
        canvas.drawOval(rect, insectPaint);

        insectPaint.setColor(0xff403b43);
        rect.set(x - 2.3f * size, y - 10f * size, x + 2.3f * size, y + 14f * size);
        canvas.drawOval(rect, insectPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.2f * size));
        linePaint.setColor(0xaa403b43);
        path.reset();
        // Both antennae go into one path as two subpaths started by moveTo, so a single drawPath
        // strokes them.
        path.moveTo(x - 1f * size, y - 8f * size);
        path.quadTo(x - 6f * size, y - 17f * size, x - 10f * size, y - 19f * size);
        path.moveTo(x + 1f * size, y - 8f * size);
        path.quadTo(x + 6f * size, y - 17f * size, x + 10f * size, y - 19f * size);
        canvas.drawPath(path, linePaint);
    }

    private void drawFlyingBees(Canvas canvas, int width, int height, float time, float sceneTime) {
        float travel = sceneTime * width;
        // Bees fly faster than the butterflies, at 2.3% and 1.8% of the width per second, with a
        // 45 × time wrap margin.
        float x1 = wrap(width * 0.05f + 0.023f * travel, -45f * time, width + 45f * time);
        float y1 = height * 0.52f + sin(sceneTime * 2.1f) * 18f * time;
        drawBee(canvas, x1, y1, 0.54f * time, sin(sceneTime * 9.2f));

        float x2 = wrap(width * 0.56f + 0.018f * travel, -45f * time, width + 45f * time);
        float y2 = height * 0.39f + sin(sceneTime * 1.8f + 2f) * 14f * time;
        drawBee(canvas, x2, y2, 0.42f * time, sin(sceneTime * 9.8f + 1f));
    }

    private void drawBee(Canvas canvas, float x, float y, float size, float wing) {
        // The wing offset runs from 5 to 11 as the fast sine's magnitude changes, raising the wing
        // tops and giving a buzzing flicker.
        float wingOffset = 5f + Math.abs(wing) * 6f;
        insectPaint.setStyle(Paint.Style.FILL);
        insectPaint.setColor(0x99ffffff);
        // Wings are drawn before the body so the body covers their lower part.
        rect.set(x - 11f * size, y - wingOffset * size - 4f * size, x, y + 1f * size);
        canvas.drawOval(rect, insectPaint);
        rect.set(x, y - wingOffset * size - 4f * size, x + 11f * size, y + 1f * size);
        canvas.drawOval(rect, insectPaint);

        insectPaint.setColor(0xffffce43);
        rect.set(x - 13f * size, y - 7f * size, x + 13f * size, y + 8f * size);
        canvas.drawOval(rect, insectPaint);

        insectPaint.setColor(0xff42382b);
        // Two dark stripes are drawn over the yellow body oval, followed by the head and an eye
        // highlight.
        rect.set(x - 7f * size, y - 7f * size, x - 3f * size, y + 7f * size);
        canvas.drawRect(rect, insectPaint);
        rect.set(x + 2f * size, y - 7f * size, x + 6f * size, y + 7f * size);
        canvas.drawRect(rect, insectPaint);
        insectPaint.setColor(0xff3a332c);
        canvas.drawCircle(x + 11f * size, y, 5f * size, insectPaint);
        insectPaint.setColor(0xffffffff);
        canvas.drawCircle(x + 13f * size, y - 1f * size, 1.2f * size, insectPaint);
    }

    private void drawFloatingPollen(Canvas canvas, int width, int height, float time, float sceneTime) {
        pollenPaint.setStyle(Paint.Style.FILL);
        int count = 16;
        for (int i = 0; i < count; i++) {
            float speed = 0.035f + i * 0.0015f;
            // Each mote has its own speed and starting phase; p runs from 0 to just under 1 and
            // then jumps back. Example: i = 0 at speed 0.035 repeats about every 28.6 seconds.
            float p = fract((sceneTime * speed) + i * 0.071f);
            float x = width * (0.04f + ((i * 29) % 92) / 100f) + sin(sceneTime * 0.75f + i * 1.23f) * 15f * time;
            // As p rises the mote climbs from 92% to 20% of the height, then restarts at the
            // bottom.
            float y = height * (0.92f - p * 0.72f);
            // Alpha fades from 100, clamped to 95, at the bottom down toward 30 at the top.
            // Example: p = 0.5 gives 0.5 × 70 + 30 = 65.
            int alpha = clampInt((int) ((1f - p) * 70f + 30f), 22, 95);
            float r = (1.8f + (i % 4) * 0.8f) * time;
            // Only the low 24 bits of the colour are kept and the computed alpha goes in the top
            // byte.
            pollenPaint.setColor((alpha << 24) | 0x00fff0a0);
            canvas.drawCircle(x, y, r, pollenPaint);
        }
    }

    private void drawDewSparkles(Canvas canvas, int width, int height, float time, float sceneTime) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.4f * time));
        int count = 8;
        for (int i = 0; i < count; i++) {
            // Twinkle moves between 0 and 1, so alpha moves between 30 and 110 and stays within
            // the 28–112 clamp.
            float twinkle = 0.5f + 0.5f * sin(sceneTime * 1.35f + i * 1.17f);
            int alpha = clampInt((int) (30f + 80f * twinkle), 28, 112);
            linePaint.setColor((alpha << 24) | 0x00ffffff);
            float x = width * (0.10f + ((i * 17) % 81) / 100f);
            float y = height * (0.62f + ((i * 19) % 30) / 100f);
            float len = (3.2f + (i % 3) * 1.3f) * time;
            // Each sparkle is a cross whose vertical arm is 60% of the horizontal one.
            canvas.drawLine(x - len, y, x + len, y, linePaint);
            canvas.drawLine(x, y - len * 0.6f, x, y + len * 0.6f, linePaint);
        }
    }

    private void drawCrawlingAnt(Canvas canvas, int width, int height, float time, float sceneTime) {
        float size = time * 0.48f;
        // The ant crawls at 1% of the width per second, wrapping with margins of 25 × size so it
        // fully leaves the screen before reappearing.
        float x = wrap(sceneTime * width * 0.010f + width * 0.17f, -25f * size, width + 25f * size);
        float y = height * 0.86f + sin(sceneTime * 1.15f) * 2f * size;
        float wobble = sin(sceneTime * 7.2f);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.3f * size));
        linePaint.setColor(0xdd392d26);
        for (int i = 0; i < 3; i++) {
            float lx = x + (-6f + i * 6f) * size;
            // Even and odd legs take opposite signs of the wobble, so alternate legs move in
            // opposite directions.
            float ly = (i % 2 == 0 ? wobble : -wobble) * 2f * size;
            // Each leg point gives two lines, one down-left and one up-right, so the three points
            // form six legs.
            canvas.drawLine(lx, y, lx - 5f * size, y + 6f * size + ly, linePaint);
            canvas.drawLine(lx, y, lx + 5f * size, y - 6f * size - ly, linePaint);
        }

        insectPaint.setStyle(Paint.Style.FILL);
        insectPaint.setColor(0xff44332b);
        // Three body segments, with the largest in the middle and the head at the positive-x end,
        // where the antennae are drawn.
        canvas.drawCircle(x - 7f * size, y, 4f * size, insectPaint);
        canvas.drawCircle(x, y, 5f * size, insectPaint);
        canvas.drawCircle(x + 8f * size, y, 4.5f * size, insectPaint);

        linePaint.setStrokeWidth(Math.max(1f, 1f * size));
        path.reset();
        path.moveTo(x + 10f * size, y - 2f * size);
        path.quadTo(x + 15f * size, y - 9f * size, x + 19f * size, y - 7f * size);
        path.moveTo(x + 10f * size, y + 2f * size);
        path.quadTo(x + 15f * size, y + 9f * size, x + 19f * size, y + 7f * size);
        canvas.drawPath(path, linePaint);
    }

    private void drawLeafPlatform(Canvas canvas, float cx, float cy, float scale, float pulse) {
        // Only the horizontal radius follows the pulse; the height stays fixed, so the leaf
        // stretches sideways. Example: scale 1 and pulse 1.19 give rx ≈ 226.1 and ry = 54.
        float rx = 190f * scale * pulse;
        float ry = 54f * scale;

        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(0x4430522d);
        // A translucent shadow oval below the leaf is drawn first so the leaf covers its top.
        rect.set(cx - rx * 0.92f, cy + 15f * scale, cx + rx * 0.92f, cy + 67f * scale);
        canvas.drawOval(rect, leafPaint);

        path.reset();
        // The outline is four cubic curves that start and end at the left tip, with a dip at the
        // centre of both the top and bottom edges.
        path.moveTo(cx - rx, cy + 7f * scale);
        path.cubicTo(cx - rx * 0.68f, cy - ry * 1.08f,
                cx - rx * 0.18f, cy - ry * 0.92f,
                cx, cy - ry * 0.70f);
        path.cubicTo(cx + rx * 0.28f, cy - ry * 1.08f,
                cx + rx * 0.75f, cy - ry * 0.67f,
                cx + rx, cy + 3f * scale);
        path.cubicTo(cx + rx * 0.70f, cy + ry * 0.76f,
                cx + rx * 0.22f, cy + ry * 0.90f,
                cx, cy + ry * 0.55f);
        path.cubicTo(cx - rx * 0.32f, cy + ry * 0.95f,
                cx - rx * 0.76f, cy + ry * 0.70f,
                cx - rx, cy + 7f * scale);
        path.close();

        leafPaint.setColor(0xff55b956);
        canvas.drawPath(path, leafPaint);

        // A light translucent overlay over the left half of the leaf, closed back onto its
        // starting point.
        secondPath.reset();
        secondPath.moveTo(cx - rx * 0.88f, cy + 2f * scale);
        secondPath.cubicTo(cx - rx * 0.62f, cy - ry * 0.82f,
                cx - rx * 0.25f, cy - ry * 0.72f,
                cx - 10f * scale, cy - ry * 0.55f);
        secondPath.cubicTo(cx - rx * 0.26f, cy - ry * 0.10f,
                cx - rx * 0.58f, cy + ry * 0.34f,
                cx - rx * 0.88f, cy + 2f * scale);
        secondPath.close();
        leafPaint.setColor(0x447ee47a);
        canvas.drawPath(secondPath, leafPaint);

        secondPath.reset();
        // A darker translucent overlay over the right half, giving the leaf a shaded side.
        secondPath.moveTo(cx + 6f * scale, cy - ry * 0.54f);
        secondPath.cubicTo(cx + rx * 0.43f, cy - ry * 0.72f,
                cx + rx * 0.79f, cy - ry * 0.43f,
                cx + rx, cy + 3f * scale);
        secondPath.cubicTo(cx + rx * 0.69f, cy + ry * 0.70f,
                cx + rx * 0.30f, cy + ry * 0.72f,
                cx, cy + ry * 0.52f);
        secondPath.close();
        leafPaint.setColor(0x33417c42);
        canvas.drawPath(secondPath, leafPaint);

        leafPaint.setColor(0xff4da84d);
        path.reset();
        // A small triangle past the right edge, reaching 23 × scale beyond rx, forms the leaf tip.
        path.moveTo(cx + rx * 0.90f, cy + 1f * scale);
        path.lineTo(cx + rx + 23f * scale, cy - 7f * scale);
        path.lineTo(cx + rx * 0.96f, cy + 14f * scale);
        path.close();
        canvas.drawPath(path, leafPaint);
    }

    private void drawLeafVeins(Canvas canvas, float cx, float cy, float scale, float pulse) {
        // Uses 187 instead of the platform's 190, so the veins, which stop short of the tips, stay
        // inside the outline.
        float rx = 187f * scale * pulse;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 3f * scale));
        linePaint.setColor(0x7751974e);
        path.reset();
        path.moveTo(cx - rx * 0.88f, cy + 5f * scale);
        // The midrib runs from 88% left to 94% right of the vertical centre line, bowing slightly
        // upward.
        path.quadTo(cx - rx * 0.25f, cy - 3f * scale, cx + rx * 0.94f, cy - 4f * scale);
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeWidth(Math.max(1f, 1.6f * scale));
        linePaint.setColor(0x6651974e);
        for (int i = 0; i < 6; i++) {
            // t steps from 0.16 to 0.81, placing six side veins along the midrib. Example: t =
            // 0.16 gives vx = cx − 0.568 × rx.
            float t = 0.16f + i * 0.13f;
            float vx = cx - rx * 0.84f + rx * 1.7f * t;
            float vy = cy + 4f * scale * (1f - t);
            // Veins alternate between curving up and curving down; their length follows scale but
            // not the pulse.
            float dir = i % 2 == 0 ? -1f : 1f;
            path.reset();
            path.moveTo(vx, vy);
            path.quadTo(vx + 27f * scale, vy + dir * 17f * scale, vx + 46f * scale, vy + dir * 28f * scale);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawLeafStageGlow(Canvas canvas, float cx, float cy, float scale, float pulse) {
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(0x2255b95a);
        // Three concentric ovals, each narrower and more opaque than the last, brighten toward the
        // centre; their widths follow the pulse like the leaf.
        rect.set(cx - 255f * scale * pulse, cy - 47f * scale, cx + 255f * scale * pulse, cy + 67f * scale);
        canvas.drawOval(rect, lightPaint);

        lightPaint.setColor(0x336edd70);
        rect.set(cx - 218f * scale * pulse, cy - 36f * scale, cx + 218f * scale * pulse, cy + 54f * scale);
        canvas.drawOval(rect, lightPaint);

        lightPaint.setColor(0x44b9f59b);
        rect.set(cx - 164f * scale * pulse, cy - 24f * scale, cx + 164f * scale * pulse, cy + 38f * scale);
        canvas.drawOval(rect, lightPaint);
    }

    private void drawStageDewDrops(Canvas canvas, float cx, float cy, float scale, float sceneTime) {
        // Three drops with different sizes and phases, so their breathing is out of step.
        drawOneDewDrop(canvas, cx - 112f * scale, cy - 18f * scale, 10f * scale, sceneTime, 0.0f);
        drawOneDewDrop(canvas, cx + 92f * scale, cy - 12f * scale, 8f * scale, sceneTime, 1.8f);
        drawOneDewDrop(canvas, cx + 35f * scale, cy + 23f * scale, 6f * scale, sceneTime, 3.2f);
    }

    private void drawOneDewDrop(Canvas canvas, float x, float y, float baseSize, float sceneTime, float phase) {
        // The drop breathes between 94% and 104% of its base size.
        float size = baseSize * (0.94f + 0.10f * (0.5f + 0.5f * sin(sceneTime * 1.1f + phase)));
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(0x556dd9f5);
        canvas.drawCircle(x, y, size, lightPaint);
        lightPaint.setColor(0xaaffffff);
        canvas.drawCircle(x - size * 0.32f, y - size * 0.35f, size * 0.25f, lightPaint);
        // A stroked rim is drawn over the fill, and the paint is returned to FILL style
        // afterwards.
        lightPaint.setStyle(Paint.Style.STROKE);
        lightPaint.setStrokeWidth(Math.max(1f, size * 0.10f));
        lightPaint.setColor(0x6673ddf1);
        canvas.drawCircle(x, y, size, lightPaint);
        lightPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageFlowerPetals(Canvas canvas, float cx, float cy, float scale, float sceneTime) {
        int petalCount = 6;
        for (int i = 0; i < petalCount; i++) {
            float angle = TWO_PI * i / petalCount;
            float floatY = sin(sceneTime * 0.72f + i * 1.1f) * 4f * scale;
            // Petals lie on an ellipse with horizontal radius 190 or 207 × scale, alternating by
            // index, and vertical radius 43 × scale, and they float up and down on their own
            // phase.
            float px = cx + cos(angle) * (190f + (i % 2) * 17f) * scale;
            float py = cy + sin(angle) * 43f * scale + floatY;
            // The rotation is in degrees, as Canvas.rotate expects, and grows steadily so each
            // petal spins.
            float rot = sceneTime * 17f + i * 50f;
            int color = (i % 3 == 0) ? 0xddff98b5 : ((i % 3 == 1) ? 0xddd2a5ff : 0xddffffff);
            // Only the colour is set; flowerPaint only ever gets FILL style in this class, and
            // FILL is the Paint default.
            flowerPaint.setColor(color);
            // Saving and restoring to the returned count confines the rotation to this petal, so
            // later draws are not rotated.
            int save = canvas.save();
            canvas.rotate(rot, px, py);
            rect.set(px - 9f * scale, py - 4f * scale, px + 9f * scale, py + 4f * scale);
            canvas.drawOval(rect, flowerPaint);
            canvas.restoreToCount(save);
        }
    }

    private void drawStageGrassTufts(Canvas canvas, float cx, float cy, float scale, float sceneTime) {
        // Two tufts, one at each end of the leaf, with different sizes and phases.
        drawStageGrassTuft(canvas, cx - 182f * scale, cy + 18f * scale, 0.65f * scale, sceneTime, 0.0f);
        drawStageGrassTuft(canvas, cx + 184f * scale, cy + 13f * scale, 0.58f * scale, sceneTime, 1.7f);
    }

    private void drawStageGrassTuft(Canvas canvas, float x, float y, float size, float sceneTime, float phase) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2f * size));
        linePaint.setColor(0xaa3f9147);
        for (int i = 0; i < 5; i++) {
            float h = (25f + i * 4f) * size;
            float sway = sin(sceneTime * 1.1f + phase + i * 0.47f) * 6f * size;
            // (i − 2) centres the five blades on x, spaced 4 × size apart.
            float lx = x + (i - 2) * 4f * size;
            path.reset();
            path.moveTo(lx, y);
            path.quadTo(lx + sway * 0.4f, y - h * 0.55f, lx + sway, y - h);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawTinyLadybugTrail(Canvas canvas, float cx, float cy, float scale, float sceneTime) {
        // p repeats about every 22.2 seconds (1 / 0.045) and moves the ladybug from 165 × scale
        // left of centre to 165 × scale right of it.
        float p = fract(sceneTime * 0.045f);
        float x = cx - 165f * scale + 330f * p * scale;
        // The sine of p × π lifts the path into an arc that peaks at p = 0.5. Example: p = 0.5
        // gives x = cx, y = cy − 35 × scale and a rotation of 0 degrees.
        float y = cy - (20f + sin(p * (float) Math.PI) * 15f) * scale;
        float bug = 0.43f;
        int save = canvas.save();
        // The heading turns from -18 to +18 degrees over each pass, following the arc.
        canvas.rotate(-18f + p * 36f, x, y);
        insectPaint.setStyle(Paint.Style.FILL);
        insectPaint.setColor(0xffef4b46);
        rect.set(x - 9f * scale * bug, y - 7f * scale * bug, x + 9f * scale * bug, y + 7f * scale * bug);
        canvas.drawOval(rect, insectPaint);
        insectPaint.setColor(0xff352d2d);
        canvas.drawCircle(x + 8f * scale * bug, y, 4.5f * scale * bug, insectPaint);
        // A thin dark bar down the middle of the shell marks the wing split, with two spots on
        // each side.
        rect.set(x - 0.8f * scale * bug, y - 7f * scale * bug, x + 0.8f * scale * bug, y + 7f * scale * bug);
        canvas.drawRect(rect, insectPaint);
        canvas.drawCircle(x - 4f * scale * bug, y - 3f * scale * bug, 1.8f * scale * bug, insectPaint);
        canvas.drawCircle(x - 4f * scale * bug, y + 3f * scale * bug, 1.8f * scale * bug, insectPaint);
        canvas.drawCircle(x + 3f * scale * bug, y - 3f * scale * bug, 1.7f * scale * bug, insectPaint);
        canvas.drawCircle(x + 3f * scale * bug, y + 3f * scale * bug, 1.7f * scale * bug, insectPaint);
        canvas.restoreToCount(save);
    }

    private void drawTinyAphids(Canvas canvas, float cx, float cy, float scale, float sceneTime) {
        int count = 3;
        for (int i = 0; i < count; i++) {
            // Each aphid has a slightly different speed and starting phase, so the three stay
            // spread out along the path.
            float p = fract(sceneTime * (0.055f + i * 0.006f) + i * 0.31f);
            float x = cx - 120f * scale + 240f * p * scale;
            // Aphids arc upward by up to 12 × scale in mid-path. Example: p = 0.5 gives y = cy +
            // 16 × scale.
            float y = cy + (28f - sin(p * (float) Math.PI) * 12f) * scale;
            // The last argument is a fast sine that makes the legs twitch, in the same way as the
            // ant's wobble.
            drawOneAphid(canvas, x, y, scale * (0.42f + i * 0.04f), sin(sceneTime * 7f + i));
        }
    }

    private void drawOneAphid(Canvas canvas, float x, float y, float size, float wing) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.1f * size));
        linePaint.setColor(0xbb3e7336);
        for (int i = 0; i < 3; i++) {
            float lx = x + (-5f + i * 5f) * size;
            // Alternate legs take opposite signs, as in drawCrawlingAnt.
            float ly = (i % 2 == 0 ? wing : -wing) * 2f * size;
            canvas.drawLine(lx, y, lx - 4f * size, y + 5f * size + ly, linePaint);
            canvas.drawLine(lx, y, lx + 4f * size, y - 5f * size - ly, linePaint);
        }

        insectPaint.setStyle(Paint.Style.FILL);
        insectPaint.setColor(0xff78b94d);
        rect.set(x - 8f * size, y - 6f * size, x + 8f * size, y + 6f * size);
        canvas.drawOval(rect, insectPaint);
        insectPaint.setColor(0xff5d9e3e);
        canvas.drawCircle(x + 8f * size, y, 4f * size, insectPaint);
        insectPaint.setColor(0x66ffffff);
        canvas.drawCircle(x - 3f * size, y - 2f * size, 2f * size, insectPaint);
    }

    /**
     * Float wrappers keep the drawing math in float without casting at every call.
     */
    private static float sin(float a) {
        return (float) Math.sin(a);
    }

    private static float cos(float a) {
        return (float) Math.cos(a);
    }

    /**
     * Returns min when v is below it and otherwise the smaller of v and max; it assumes min ≤ max.
     */
    private static int clampInt(int v, int min, int max) {
        if (v < min) return min;
        return Math.min(v, max);
    }

    private float sceneSeconds() {
        // The first call latches the start time and reports 0, so the scene clock starts at the
        // first frame drawn, not when the object is built.
        if (sceneStartTimeNs == 0L) {
            sceneStartTimeNs = System.nanoTime();
            return 0f;
        }
        long delta = System.nanoTime() - sceneStartTimeNs;
        // Nanoseconds are divided by 1e9 to give seconds as a float.
        return delta / 1_000_000_000f;
    }

    private static float fract(float v) {
        // Returns the fractional part, always in [0, 1), also for negatives. Example: -0.25 gives
        // 0.75.
        return v - (float) Math.floor(v);
    }

    // Wraps v into the range [min, max); an empty range yields min
    private static float wrap(float v, float min, float max) {
        float range = max - min;
        if (range <= 0f) return min;
        // Java's % keeps the sign of the dividend, so a negative remainder is moved up by one
        // range. Example: v = -200, min = -125, max = 1125 gives r = -75, so the result is -125 +
        // 1175 = 1050.
        float r = (v - min) % range;
        return min + (r < 0f ? r + range : r);
    }
}
