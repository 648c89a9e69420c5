/*
 * Paints an animated savanna scene and a lion-themed grass platform onto an Android Canvas through
 * the two StageRenderer calls. drawBackground fills the whole surface back to front: first sky,
 * sun, ridges, trees and ground, then moving overlays. drawStageBase works out a centre point from
 * the layout and offsets, and draws glow, platform, paw prints, grass and gold dust around it.
 * Most motion is a sine of the seconds argument, but heat sparks and drifting leaves read elapsed
 * wall-clock time from sceneSeconds. All helpers share per-layer Paints plus one scratch Path and
 * RectF, and set the style, color or shader they need before drawing.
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
 * 狮子舞场景绘制器。
 */
public class LionStageDrawer implements StageRenderer {

    /**
     * One Paint per layer group keeps each layer's style, color, alpha and shader apart.
     * decorPaint is shared by birds, grass, leaves, sparks, paws and dust, so each of those
     * helpers sets its own style and color before drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mountainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch RectF and Path shared by all helpers. Each user sets the rect or resets the path
     * before building its shape, which works only because helpers run one at a time.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Counts for the looped decorations. Each index also feeds pseudo01 directly, so changing a
     * count adds or drops items without moving the others.
     */
    private static final int HEAT_SPARK_COUNT = 14;
    private static final int DRIFT_GRASS_COUNT = 10;
    private static final int FAR_BIRD_COUNT = 4;
    /**
     * GRASS_WAVE_SPEED scales the seconds argument, so the grass sway repeats every 1 / 0.42 ≈
     * 2.38 units. The other two speeds scale wall-clock seconds from sceneSeconds.
     */
    private static final float GRASS_WAVE_SPEED = 0.42f;
    private static final float HEAT_SPARK_SPEED = 0.38f;
    private static final float DRIFT_GRASS_SPEED = 0.045f;

    /**
     * Wall-clock start of the scene in milliseconds. A value of 0 means not yet started, and
     * sceneSeconds stamps it on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Order is painter's order: each call covers parts of the ones before it, so moving a call
     * changes what shows through.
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
        // Every layer sizes itself from fractions of width and height, so an empty or negative
        // surface returns before any gradient is built.
        if (width <= 0 || height <= 0) return;

        drawSavannaSky(canvas, width, height);
        drawBigSun(canvas, width, height, scale, seconds);
        drawFarMountains(canvas, width, height, scale);
        drawAcaciaTrees(canvas, width, height, scale, seconds);
        drawSavannaGround(canvas, width, height, scale, seconds);

        // 动态内容：热浪、鸟、金色光点、飘动草叶、前景草。
        drawHeatWaves(canvas, width, height, scale, seconds);
        drawFarBirds(canvas, width, height, scale, seconds);
        drawGoldenHeatSparks(canvas, width, height, scale);
        drawDriftingGrass(canvas, width, height, scale);
        drawForegroundGrass(canvas, width, height, scale, seconds);
    }

    /**
     * Every stage helper draws around the same (cx, cy), with scale multiplying all offsets and
     * radii. Only seconds and motion.amplitude animate it.
     */
    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse motion,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Both objects feed cy and pulse, so without them nothing is drawn.
        if (layout == null || motion == null) return;

        // 站台中心点由外层传入的各偏移量相加得出。
        float cy = layout.stageOffsetY + (centerY + offsetY);
        // The abs makes the pulse peak twice per seconds cycle, at 0.25 and 0.75. It ranges from 1
        // to 1 + pulseStrength.
        float pulse = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * motion.amplitude;
        // Adding shiftX moves the stage with the scroll, while cy takes the layout's vertical
        // offset.
        float cx = centerX + offsetX + shiftX;

        // 先画背后的光晕，再画台面、脚印、草和金粉。
        drawLionKingGlow(canvas, cx, cy, scale, pulse);
        drawLionGrassStage(canvas, cx, cy, scale, seconds, pulse);
        drawLionPawPrints(canvas, cx, cy, scale, seconds);
        drawStageGrass(canvas, cx, cy, scale, seconds);
        drawStageGoldDust(canvas, cx, cy, scale, seconds);
    }

    // =========================
    // 天空、太阳、远山
    // =========================

    /**
     * 草原天空：自上而下五段渐变，顶部为浅金色。
     */
    private void drawSavannaSky(Canvas canvas, int width, int height) {
        // Stops are fractions of the height, so the light top band reaches 26% of the way down on
        // any surface size.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{0xFFFFE2A6, 0xFFFFB25A, 0xFFE88A36, 0xFFD9A441, 0xFF8E9B45},
                new float[]{0.00f, 0.26f, 0.48f, 0.68f, 1.00f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // 一点点轻雾层，让天空和地面连接。
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{0x22FFFFFF, 0x00FFFFFF, 0x332D1A10},
                new float[]{0.00f, 0.45f, 1.00f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * The halo radius swings between 0.96 and 1.04 of 210 * scale once per seconds unit. For
     * example, phase 0.25 gives sin = 1 and a radius of 218.4 * scale, while the 42 * scale core
     * stays fixed.
     */
    private void drawBigSun(Canvas canvas, int width, int height, float scale, float phase) {
        float sunX = width * 0.72f;
        float sunY = height * 0.22f;
        float pulse = (float) Math.sin(phase * Math.PI * 2.0) * 0.04f + 1f;

        // The paint can still carry alpha 0x33 from the highlight color set further down on the
        // previous frame. Paint alpha dims a shader, so alpha is reset to full first.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(
                sunX, sunY, 210f * scale * pulse,
                new int[]{0xCCFFF8D6, 0x88FFD180, 0x00FF9800},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, 210f * scale * pulse, sunPaint);
        // Clearing the shader lets the next setColor calls take effect; while a shader is set, it
        // supplies the color.
        sunPaint.setShader(null);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xDDFFF0A8);
        canvas.drawCircle(sunX, sunY, 42f * scale, sunPaint);

        sunPaint.setColor(0x33FFFFFF);
        // Small translucent disc offset up and left of the sun centre, acting as a highlight.
        canvas.drawCircle(sunX - 13f * scale, sunY - 12f * scale, 13f * scale, sunPaint);

        // Same reset as above, since the highlight just left alpha at 0x33.
        sunPaint.setAlpha(255);
        // The gradient is horizontal, so its two y values only need to match. It peaks at 70% of
        // the width, near the sun at 72%, and lights a band from 30% to 45% of the height.
        sunPaint.setShader(new LinearGradient(
                0, height * 0.34f, width, height * 0.34f,
                new int[]{0x00FFF3C4, 0x44FFF3C4, 0x00FFF3C4},
                new float[]{0f, 0.7f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, height * 0.30f, width, height * 0.45f, sunPaint);
        sunPaint.setShader(null);
    }

    /**
     * Two ridge silhouettes: the darker one based at 55% of the height is drawn first, then the
     * lighter one at 50% over it. Both bottoms sit near 60% of the height, where the ground drawn
     * later covers them.
     */
    private void drawFarMountains(Canvas canvas, int width, int height, float scale) {
        float y = height * 0.55f;

        mountainPaint.setStyle(Paint.Style.FILL);
        mountainPaint.setColor(0x55795548);

        path.reset();
        path.moveTo(0, y);
        path.cubicTo(width * 0.10f, y - height * 0.06f, width * 0.20f, y - height * 0.12f, width * 0.34f, y - height * 0.04f);
        path.cubicTo(width * 0.50f, y - height * 0.14f, width * 0.68f, y - height * 0.08f, width * 0.80f, y - height * 0.03f);
        path.cubicTo(width * 0.88f, y - height * 0.07f, width * 0.95f, y - height * 0.05f, width, y - height * 0.02f);
        path.lineTo(width, y + height * 0.06f);
        path.lineTo(0, y + height * 0.06f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        float y2 = height * 0.5f;
        mountainPaint.setColor(0x338D6E63);
        path.reset();
        path.moveTo(0, y2 + height * 0.05f);
        path.cubicTo(width * 0.16f, y2 - height * 0.03f, width * 0.26f, y2 - height * 0.09f, width * 0.42f, y2 + height * 0.01f);
        path.cubicTo(width * 0.58f, y2 - height * 0.08f, width * 0.74f, y2 - height * 0.04f, width, y2 + height * 0.04f);
        path.lineTo(width, y2 + height * 0.10f);
        path.lineTo(0, y2 + height * 0.10f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        // 草原山脊的暖色高光。
        mountainPaint.setStyle(Paint.Style.STROKE);
        mountainPaint.setStrokeCap(Paint.Cap.ROUND);
        mountainPaint.setStrokeWidth(2.2f * scale);
        mountainPaint.setColor(0x44FFF3C4);
        // Highlight strokes run just below the front ridge's crest, about 2% to 4.5% of the height
        // under its base line.
        canvas.drawLine(width * 0.10f, y - height * 0.018f, width * 0.32f, y - height * 0.028f, mountainPaint);
        canvas.drawLine(width * 0.48f, y - height * 0.045f, width * 0.70f, y - height * 0.03f, mountainPaint);
        canvas.drawLine(width * 0.78f, y - height * 0.02f, width * 0.94f, y - height * 0.024f, mountainPaint);

        mountainPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * drift grows with phase without bound. Even birds move right at full rate and odd birds left
     * at 0.6 of it. A bird more than 40 * scale past an edge is shifted by width + 80 * scale.
     * With width 1000 and scale 1, bird 0 at phase 20 is at 180 + 1600 = 1780, past 1040, so it is
     * drawn at 700.
     */
    private void drawFarBirds(Canvas canvas, int width, int height, float scale, float phase) {
        float drift = phase * width * 0.08f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        decorPaint.setColor(0x664E342E);

        for (int i = 0; i < FAR_BIRD_COUNT; i++) {
            float x = width * (0.18f + i * 0.16f) + drift * ((i % 2 == 0) ? 1f : -0.6f);
            // i % 3 gives three heights, 20%, 23.5% and 27% of the height. Bird size grows by 0.08
            // * scale per index.
            float y = height * (0.20f + (i % 3) * 0.035f);
            float birdScale = scale * (0.55f + i * 0.08f);
            if (x > width + 40f * scale) x -= width + 80f * scale;
            if (x < -40f * scale) x += width + 80f * scale;
            drawOneFarBird(canvas, x, y, birdScale);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Each bird is a caret of two strokes meeting at (x, y - h), 20 * scale wide. It draws with
     * whatever stroke width and color the caller left on decorPaint.
     */
    private void drawOneFarBird(Canvas canvas, float x, float y, float scale) {
        float w = 10f * scale;
        float h = 5f * scale;
        canvas.drawLine(x - w, y, x, y - h, decorPaint);
        canvas.drawLine(x, y - h, x + w, y, decorPaint);
    }

    // =========================
    // 树、草、地面
    // =========================

    private void drawAcaciaTrees(Canvas canvas, int width, int height, float scale, float phase) {
        // All three trees share one sway of up to 1.8 * scale. The right tree moves the opposite
        // way at 0.8 of it, and the small middle tree, based highest at 58% of the height, moves
        // at 0.4.
        float sway = (float) Math.sin(phase * Math.PI * 2.0) * 1.8f * scale;
        drawOneAcaciaTree(canvas, width * 0.12f, height * 0.63f, 0.95f * scale, 0xAA4E342E, 0x774A6B28, sway);
        drawOneAcaciaTree(canvas, width * 0.86f, height * 0.61f, 0.82f * scale, 0x994E342E, 0x665B7E2E, -sway * 0.8f);
        drawOneAcaciaTree(canvas, width * 0.42f, height * 0.58f, 0.45f * scale, 0x664E342E, 0x445B7E2E, sway * 0.4f);
    }

    /**
     * Shapes are built upward from the base point (x, baseY). sway moves the trunk top, both
     * branch starts and the canopy, so the base stays planted while the crown leans.
     */
    private void drawOneAcaciaTree(Canvas canvas, float x, float baseY, float scale, int trunkColor, int leafColor, float sway) {
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        treePaint.setStrokeWidth(9f * scale);
        treePaint.setColor(trunkColor);

        path.reset();
        path.moveTo(x, baseY);
        path.cubicTo(x - 10f * scale, baseY - 40f * scale, x + 16f * scale, baseY - 76f * scale, x + 4f * scale + sway, baseY - 116f * scale);
        canvas.drawPath(path, treePaint);

        treePaint.setStrokeWidth(4f * scale);
        canvas.drawLine(x + 4f * scale + sway, baseY - 96f * scale, x - 45f * scale, baseY - 132f * scale, treePaint);
        canvas.drawLine(x + 5f * scale + sway, baseY - 105f * scale, x + 58f * scale, baseY - 136f * scale, treePaint);

        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(leafColor);

        // The three canopy ovals shift by sway, 0.6 * sway and -0.4 * sway, so they slide slightly
        // against each other as the tree moves. The faint light oval drawn last highlights the
        // upper left.
        rect.set(x - 88f * scale + sway, baseY - 168f * scale, x + 92f * scale + sway, baseY - 104f * scale);
        canvas.drawOval(rect, treePaint);

        rect.set(x - 58f * scale + sway * 0.6f, baseY - 188f * scale, x + 48f * scale + sway * 0.6f, baseY - 124f * scale);
        canvas.drawOval(rect, treePaint);

        rect.set(x + 8f * scale - sway * 0.4f, baseY - 178f * scale, x + 112f * scale - sway * 0.4f, baseY - 114f * scale);
        canvas.drawOval(rect, treePaint);

        treePaint.setColor(0x22FFF3C4);
        rect.set(x - 60f * scale + sway, baseY - 170f * scale, x + 32f * scale + sway, baseY - 138f * scale);
        canvas.drawOval(rect, treePaint);
    }

    /**
     * The ground edge is a curve around 60% of the height whose control points stay within 2.8% of
     * the height above or below it. The gradient runs from that line to the bottom edge.
     */
    private void drawSavannaGround(Canvas canvas, int width, int height, float scale, float phase) {
        float groundTop = height * 0.60f;

        groundPaint.setShader(new LinearGradient(
                0, groundTop, 0, height,
                new int[]{0xFFD7B957, 0xFFB99133, 0xFF8A6A25, 0xFF5D4B1C},
                new float[]{0f, 0.36f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0, groundTop);
        path.cubicTo(width * 0.18f, groundTop - height * 0.025f, width * 0.34f, groundTop + height * 0.020f, width * 0.52f, groundTop - height * 0.002f);
        path.cubicTo(width * 0.70f, groundTop - height * 0.020f, width * 0.86f, groundTop + height * 0.028f, width, groundTop + height * 0.002f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // A second pass fades a light haze from the horizon down to 26% of the height below it,
        // softening the join with the ridges.
        groundPaint.setShader(new LinearGradient(
                0, groundTop, 0, groundTop + height * 0.26f,
                0x55FFF3C4, 0x00FFF3C4, Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, groundTop, width, groundTop + height * 0.26f, groundPaint);
        groundPaint.setShader(null);
    }

    /**
     * slowAngle wraps phase * 0.42 into one turn. For phase 1 that gives 0.42 * 2π ≈ 2.64 rad and
     * sin ≈ 0.48, so wave ≈ 2.4 * scale.
     */
    private void drawForegroundGrass(Canvas canvas, int width, int height, float scale, float phase) {
        float y = height * 0.94f;
        float wave = (float) Math.sin(slowAngle(phase, GRASS_WAVE_SPEED)) * 5f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        // 前景一排草，左右交替倾斜并随风摆动。
        for (int i = 0; i < 24; i++) {
            // Blades are spaced evenly, width / 24 apart, starting 0.18 of a slot in. Heights
            // cycle through 24, 32, 40, 48 and 56 times scale by i % 5.
            float x = width * (i + 0.18f) / 24f;
            float grassH = (24f + (i % 5) * 8f) * scale;
            float side = (i % 2 == 0) ? 1f : -1f;

            decorPaint.setStrokeWidth(Math.max(1f, (1.8f + (i % 3) * 0.35f) * scale));
            decorPaint.setColor(i % 2 == 0 ? 0x88D7A743 : 0x77B88932);
            // Each tip leans a fixed 5 * scale plus 0.45 of the wave toward side, so neighbouring
            // blades lean and sway in opposite directions.
            canvas.drawLine(x, y, x + side * (scale * 5f + 0.45f * wave), y - grassH, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Driven by wall-clock time, not the seconds argument. p advances 0.045 per second and wraps
     * with floor, so each leaf crosses the band from 60% to 84% of the height in about 22 seconds,
     * then restarts at the top.
     */
    private void drawDriftingGrass(Canvas canvas, int width, int height, float scale) {
        float t = sceneSeconds();

        // 草叶在地面区域缓慢下移，循环播放。
        for (int i = 0; i < DRIFT_GRASS_COUNT; i++) {
            // Index-seeded values from 0 to 0.99 fix each leaf's column, phase offset and size.
            // For leaf 2, r1 = (2 * 37 + 11) % 100 / 100 = 0.85.
            float r1 = pseudo01(i, 37, 11);
            float r2 = pseudo01(i, 53, 19);
            float r3 = pseudo01(i, 29, 7);
            float p = t * DRIFT_GRASS_SPEED + i * 0.097f + r2 * 0.28f;
            p = p - (float) Math.floor(p);

            // The sideways sway of 18 * scale repeats about every 2π / 0.62 ≈ 10.1 seconds, and is
            // phase-shifted 1.1 rad per leaf.
            float x = width * r1 + (float) Math.sin(t * 0.62f + i * 1.1f) * 18f * scale;
            float y = height * 0.60f + height * 0.24f * p;
            // Rotation runs from -6 degrees at r3 = 0 to about 29.6 degrees at r3 = 0.99. Size
            // runs from 0.30 to about 0.55 times scale.
            float rot = (r3 - 0.5f) * 36f + 12f;
            float s = scale * (0.30f + r3 * 0.25f);

            if (y < height * 0.58f || y > height * 0.90f) continue;
            drawOneDryGrassLeaf(canvas, x, y, s, rot, 0x88FFE082);
        }
    }

    /**
     * The leaf spans 26 * s above to 22 * s below (x, y) and is rotated about that point. save and
     * restore must stay paired so the rotation does not carry into later draws.
     */
    private void drawOneDryGrassLeaf(Canvas canvas, float x, float y, float s, float rot, int color) {
        canvas.save();
        canvas.rotate(rot, x, y);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        path.reset();
        path.moveTo(x - 4f * s, y + 22f * s);
        path.cubicTo(x - 12f * s, y + 4f * s, x - 8f * s, y - 14f * s, x + 2f * s, y - 26f * s);
        path.cubicTo(x + 8f * s, y - 10f * s, x + 10f * s, y + 8f * s, x - 4f * s, y + 22f * s);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.1f * s));
        decorPaint.setColor(0x338D6E2A);
        canvas.drawLine(x, y + 16f * s, x + 2f * s, y - 18f * s, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * Five rows from 55% to 69% of the height, each with a left and a right streak. The two
     * streaks in a row move in opposite directions by up to 5 * scale, and alternate rows flip
     * that direction.
     */
    private void drawHeatWaves(Canvas canvas, int width, int height, float scale, float phase) {
        float baseY = height * 0.55f;
        float drift = (float) Math.sin(phase * Math.PI * 2.0) * 5f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * scale));

        for (int i = 0; i < 5; i++) {
            float y = baseY + i * height * 0.035f;
            float amp = drift * (i % 2 == 0 ? 1f : -1f);
            decorPaint.setColor(i % 2 == 0 ? 0x33FFF3C4 : 0x22FFFFFF);
            canvas.drawLine(width * 0.18f, y + amp, width * 0.38f, y + amp + 3f * scale, decorPaint);
            canvas.drawLine(width * 0.52f, y - amp, width * 0.80f, y - amp + 2f * scale, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Also driven by wall-clock time. Each spark has a fixed base point inside 10%–89% of the
     * width and 28%–62% of the height, and circles it on a 12 by 7 times scale path. twinkle, from
     * 0 to 1, drives alpha from 45 to 155 and radius from 2.2 to 4 times scale.
     */
    private void drawGoldenHeatSparks(Canvas canvas, int width, int height, float scale) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < HEAT_SPARK_COUNT; i++) {
            float r1 = pseudo01(i, 41, 17);
            float r2 = pseudo01(i, 31, 23);
            float x = width * (0.10f + r1 * 0.80f);
            float y = height * (0.28f + r2 * 0.34f);
            float orbit = t * HEAT_SPARK_SPEED + i * 0.82f;
            x += (float) Math.sin(orbit * 1.2f) * 12f * scale;
            y += (float) Math.cos(orbit) * 7f * scale;

            float twinkle = (float) Math.sin(orbit * 2.2f + i) * 0.5f + 0.5f;
            int a = clampInt((int) (110f * twinkle + 45f), 35, 155);
            float size = (twinkle * 1.8f + 2.2f) * scale;
            // Alpha goes into the top byte over the fixed RGB. Any a above 127 makes the int
            // negative, which is still a valid ARGB color.
            decorPaint.setColor((a << 24) | 0xFFD54F);
            canvas.drawCircle(x, y, size, decorPaint);
        }
    }

    // =========================
    // 站台和发光细节
    // =========================

    private void drawLionKingGlow(Canvas canvas, float cx, float cy, float scale, float pulse) {
        // drawLionGrassStage leaves translucent colors on stagePaint, and paint alpha would dim
        // this gradient on the next frame, so alpha is reset first.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx, cy, 340f * scale * pulse,
                new int[]{0xCCFFF3C4, 0x77FFB74D, 0x00B88932},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        ));
        // The oval is 630 wide but only 140 tall in scale units, so it shows a flat slice of the
        // round gradient. Radius and half-width both scale with pulse, so the oval ends always sit
        // at 315/340 of the radius. With amplitude 0.1 at seconds 0.25, pulse is 1.1 and the
        // radius is 374 * scale.
        rect.set(cx - 315f * scale * pulse, cy - 70f * scale, cx + 315f * scale * pulse, cy + 70f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    /**
     * wave repeats once per seconds unit. The middle and inner ovals widen by up to 6% with
     * |wave|, peaking when pulse does, while the outer gradient oval follows pulse itself.
     */
    private void drawLionGrassStage(Canvas canvas, float cx, float cy, float scale, float phase, float pulse) {
        float wave = (float) Math.sin(phase * Math.PI * 2.0);

        // 草地台面：几层椭圆叠加。
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setShader(new RadialGradient(
                cx, cy + 18f * scale, 275f * scale * pulse,
                new int[]{0xAAFFF3C4, 0x66D7A743, 0x008A6A25},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 260f * scale * pulse, cy - 42f * scale, cx + 260f * scale * pulse, cy + 58f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setColor(0x88D7A743);
        rect.set(cx - 205f * scale * (1f + Math.abs(wave) * 0.06f), cy - 22f * scale, cx + 205f * scale * (1f + Math.abs(wave) * 0.06f), cy + 42f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55FFD180);
        rect.set(cx - 135f * scale * (1f + Math.abs(wave) * 0.06f), cy - 14f * scale, cx + 135f * scale * (1f + Math.abs(wave) * 0.06f), cy + 24f * scale);
        canvas.drawOval(rect, stagePaint);

        // Dark, faint oval over the lower rim, serving as a shadow under the platform.
        stagePaint.setColor(0x335D4B1C);
        rect.set(cx - 225f * scale, cy + 28f * scale, cx + 225f * scale, cy + 62f * scale);
        canvas.drawOval(rect, stagePaint);

        // 草脊：台面上随 phase 起伏的两条描边。
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 2f * scale));
        // The first ridge's left end moves by the full waveLift and its right end by 0.4 of it, so
        // the line tilts. The second ridge moves the opposite way, by half at the left and a fifth
        // at the right.
        float waveLift = wave * 5f * scale;
        stagePaint.setColor(0x66FFF3C4);
        canvas.drawLine(cx - 170f * scale, cy + 2f * scale + waveLift, cx + 170f * scale, cy - 2f * scale + 0.4f * waveLift, stagePaint);
        stagePaint.setColor(0x44FFE082);
        canvas.drawLine(cx - 130f * scale, cy + 20f * scale - waveLift * 0.5f, cx + 145f * scale, cy + 16f * scale - waveLift * 0.2f, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);
    }

    /** 狮子脚印，透明度随 phase 轻微起伏。 */
    private void drawLionPawPrints(Canvas canvas, float cx, float cy, float scale, float phase) {
        // Alpha is |sin| * 38 + 48, between 48 and 86, placed in the top byte over a dark brown.
        // It peaks with the stage pulse at the quarter and three-quarter points of each seconds
        // unit.
        int pawColor = clampInt((int) (Math.abs((float) Math.sin(phase * Math.PI * 2.0)) * 38f + 48f), 42, 92) << 24
                | 0x4A2B1A;

        // The two side prints sit 150 * scale either side and turn outward by 12 degrees. A
        // smaller centre print sits 46 * scale below the stage centre.
        float dx = 150f * scale;
        float pawScale = scale * 0.68f;
        drawOneLionPaw(canvas, cx - dx, cy + 35f * scale, pawScale, -12f, pawColor);
        drawOneLionPaw(canvas, cx + dx, cy + 34f * scale, pawScale, 12f, pawColor);
        drawOneLionPaw(canvas, cx, cy + 46f * scale, scale * 0.50f, 0f, pawColor);
    }

    /**
     * The pad oval lies below (x, y) and the four toe circles above it, all rotated by rot degrees
     * about (x, y). The save and restore pair keeps that rotation to this paw.
     */
    private void drawOneLionPaw(
            Canvas canvas,
            float x,
            float y,
            float s,
            float rot,
            int color
    ) {
        canvas.save();
        canvas.rotate(rot, x, y);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        // 掌垫
        rect.set(x - 13f * s, y, x + 13f * s, y + 21f * s);
        canvas.drawOval(rect, decorPaint);

        // 四个趾垫
        canvas.drawCircle(x - 18f * s, y - 5f * s, 5.5f * s, decorPaint);
        canvas.drawCircle(x - 6f * s, y - 14f * s, 6f * s, decorPaint);
        canvas.drawCircle(x + 6f * s, y - 14f * s, 6f * s, decorPaint);
        canvas.drawCircle(x + 18f * s, y - 5f * s, 5.5f * s, decorPaint);
        canvas.restore();
    }

    /**
     * Sine repeats every 2π, so wrapping at floor causes no jump in sin(slowAngle) while the angle
     * stays between 0 and 2π.
     */
    private static float slowAngle(float phase, float speed) {
        return loopProgress(phase, speed) * 3.1415927f * 2f;
    }

    /**
     * Fractional part of phase * speed, in [0, 1) even for negatives: -0.3 gives -0.3 - (-1) =
     * 0.7.
     */
    private static float loopProgress(float phase, float speed) {
        float value = phase * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Gives a fixed value from 0 to 0.99 per index for non-negative inputs, so scattered items
     * keep their places every frame. Index 3 with a = 37 and b = 11 gives 122 % 100 = 22, so 0.22.
     */
    private static float pseudo01(int index, int a, int b) {
        return ((index * a + b) % 100) / 100f;
    }

    /**
     * The first caller stamps the start time and gets 0. Later calls return elapsed wall-clock
     * seconds, so anything driven by this moves with the clock rather than with the seconds
     * argument.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * 2 * halfTurn gives one bob per seconds unit, and 4 * halfTurn a twinkle twice as fast,
     * offset by i radians per dot. The seven dots run from cx - 155 to cx + 157 times scale, 52
     * apart, with odd ones 16 * scale lower. Alpha spans 45 to 120 and radius 2 to 3.8 times
     * scale.
     */
    private void drawStageGoldDust(Canvas canvas, float cx, float cy, float scale, float phase) {
        double halfTurn = phase * Math.PI;
        float wave = (float) Math.sin(2.0 * halfTurn);
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 7; i++) {
            float x = cx - 155f * scale + i * 52f * scale;
            float y = cy - 18f * scale + (i % 2) * 16f * scale;
            float twinkle = (float) Math.sin(4.0 * halfTurn + i) * 0.5f + 0.5f;
            int a = clampInt((int) (75f * twinkle + 45f), 40, 120);
            decorPaint.setColor((a << 24) | 0xFFD54F);
            canvas.drawCircle(x, y + wave * 2f * scale, (twinkle * 1.8f + 2f) * scale, decorPaint);
        }
    }

    /**
     * Same slowAngle speed as drawForegroundGrass. Fourteen blades stand 36 * scale apart from cx
     * - 230 to cx + 238 times scale, rooted 44 * scale below the centre, 18 to 36 times scale
     * tall. Unlike the foreground grass they have no fixed lean, only ±0.55 of the wave.
     */
    private void drawStageGrass(Canvas canvas, float cx, float cy, float scale, float phase) {
        float wave = (float) Math.sin(slowAngle(phase, GRASS_WAVE_SPEED)) * 4.5f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        // 站台下方的一排草丛，左右交替随风摆动。
        for (int i = 0; i < 14; i++) {
            float x = cx - 230f * scale + i * 36f * scale;
            float h = (18f + (i % 4) * 6f) * scale;
            float side = (i % 2 == 0) ? 1f : -1f;
            decorPaint.setStrokeWidth(Math.max(1f, (1.9f + (i % 3) * 0.3f) * scale));
            decorPaint.setColor((i % 2 == 0) ? 0x88D7A743 : 0x77B88932);
            float baseY = cy + 44f * scale;
            canvas.drawLine(x, baseY, x + side * wave * 0.55f, baseY - h, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Expects min ≤ max. For example, clampInt(160, 35, 155) returns 155.
     */
    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
