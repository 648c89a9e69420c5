/*
 * Paints an animated woodland scene of sky, sun, clouds, two oak layers, side branches, ground,
 * leaves, acorns, berries, grass and drifting feathers, plus a wooden perch platform drawn on top
 * of it. drawBackground fills the whole canvas back to front, and drawStageBase draws the perch
 * centred on a point built from the layout, the centre and the offsets. Every helper reuses the
 * same Paint fields, the one RectF and the one Path, and sets style, colour or shader before each
 * use. Most motion is driven by the seconds argument, but clouds and drifting feathers use
 * wall-clock time counted from the first frame that needs it.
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
 * 动物主题舞台：蓝鸟 Bluejay。
 * 风格：蓝调晨空 + 橡树森林 + 橡果展示台 + 蓝色羽毛微光。
 */
public class BluejayStageDrawer implements StageRenderer {

    /**
     * One Paint per layer, so a style, stroke or shader left on one layer's paint does not reach
     * another layer.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint branchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint featherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint berryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint acornPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle shared by every helper; each draw call sets it just before use, so no
     * value is kept between helpers.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch path shared by branches, leaves, ground and feathers; each user resets it, so a path
     * must be drawn before the next helper that rebuilds it is called.
     */
    private final Path path = new Path();

    /**
     * Bottom leaves drawn before any are skipped by the central clear zone, so fewer than 16
     * appear.
     */
    private static final int BOTTOM_LEAF_COUNT = 16;
    private static final int GRASS_BLADE_COUNT = 24;
    private static final int FEATHER_DOT_COUNT = 14;

    /**
     * Sway and twinkle rates in cycles per second, fed to slowAngle; for example 0.24 gives one
     * full sway every 1 / 0.24 ≈ 4.2 s.
     */
    private static final float LEAF_SWAY_SPEED = 0.24f;
    private static final float TREE_SWAY_SPEED = 0.15f;
    /**
     * Ping-pong rate per second for the clouds: one trip out and back takes 1 / 0.018 ≈ 55.6 s.
     */
    private static final float CLOUD_SPEED = 0.018f;
    /**
     * Each feather dot rises through its loop once every 1 / 0.13 ≈ 7.7 s.
     */
    private static final float FEATHER_FLOAT_SPEED = 0.13f;
    private static final float BERRY_TWINKLE_SPEED = 0.18f;

    /**
     * Wall-clock start of the scene; zero or less means not yet set, and sceneSeconds fills it in
     * on first use.
     */
    private long sceneStartTimeMs = 0L;

    // ── 私有辅助方法 ──────────────────────────
    private static float loopProgress(float animPhase, float cyclesPerSecond) {
        // Returns the fractional part of phase × rate, in [0, 1). Example: phase 10, rate 0.24
        // gives 2.4, then 0.4. Floor rather than a cast keeps negative values in range: -0.3
        // becomes 0.7.
        float cycles = animPhase * cyclesPerSecond;
        return cycles - (float) Math.floor(cycles);
    }

    private static float pingPongProgress(float value) {
        // Triangle wave over one unit: the fraction p climbs 0 to 1 in the first half and falls
        // back in the second. Example: 1.8 gives p = 0.8, then 2 − 1.6 = 0.4.
        float p = value - (float) Math.floor(value);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    private float sceneSeconds() {
        // The first call stores the current time, so that call returns 0. Later calls return
        // seconds since then, which makes cloud and feather motion independent of the seconds
        // argument.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float animPhase, float speed) {
        // Maps loop progress to radians in [0, 2π). Example: phase 5 at 0.15 gives 0.75, then
        // 1.5π, whose sine is −1.
        return loopProgress(animPhase, speed) * (float) Math.PI * 2f;
    }

    // ── 主入口 ────────────────────────────────
    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY, float scale, float seconds) {
        // An empty or missing canvas draws nothing and leaves all state untouched, including the
        // scene start time.
        if (canvas == null || width <= 0 || height <= 0) return;

        // Painter's order: each layer covers the ones before it, so moving a call changes what
        // hides what. The scale goes to every helper's size factor and seconds to its phase.
        drawBlueMorningSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale);
        drawFarOakForest(canvas, width, height, scale, seconds);
        drawSideOakBranches(canvas, width, height, scale, seconds);
        drawSoftWoodlandGround(canvas, width, height, scale);
        drawBlueFeatherLights(canvas, width, height, scale);
        drawBottomLeavesAndAcorns(canvas, width, height, scale, seconds);
        drawSmallBerries(canvas, width, height, scale, seconds);
        drawForegroundGrass(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout l, StagePulse p,
                              float centerX, float centerY, float offsetX,
                              float offsetY, float shiftX, float scale,
                              float seconds) {
        // Without layout or pulse data the stage is skipped entirely.
        if (canvas == null || l == null || p == null) return;

        // Stage centre: 90% of the layout's stage offset is added to the vertically offset centre.
        // Example: stageOffsetY 40, centerY 300, offsetY 10 gives 36 + 310 = 346.
        float CENTER_Y = l.stageOffsetY * 0.9f + (centerY + offsetY);
        float CENTER_X = centerX + offsetX + shiftX;

        // Ranges from 1 to 1 + kickPulse. The absolute sine peaks twice per unit of seconds.
        float breathPulse = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * p.amplitude;

        // Glow first so the perch covers its middle; feathers, leaves and acorns come last so they
        // sit on the wood.
        drawBluejayStageGlow(canvas, CENTER_X, CENTER_Y, scale,    breathPulse);
        drawBranchPerchStage(canvas, CENTER_X, CENTER_Y, scale, seconds, breathPulse);
        drawStageBlueFeathers(canvas, CENTER_X, CENTER_Y, scale,   seconds);
        drawStageTinyLeavesAndAcorns(canvas, CENTER_X, CENTER_Y, scale, seconds);
    }

    /**
     * Height-based size factor clamped to [0.72, 1.35]. Example: 480 px gives 0.667, clamped to
     * 0.72; 1080 px gives 1.5, clamped to 1.35; 720 px gives 1.
     */
    private float animalSkyScale(int height) {
        float scale = height / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    // ── 私有绘制方法 ──────────────────────────
    private void drawBlueFeatherLights(Canvas canvas, int width, int height, float kickPulse) {
        // Timing comes from wall-clock seconds, not the frame's seconds value.
        float elapsed = sceneSeconds();

        for (int i = 0; i < FEATHER_DOT_COUNT; i++) {
            // Each dot loops from 0 to 1, staggered by 0.087 per index so the dots do not restart
            // together.
            float t = (FEATHER_FLOAT_SPEED * elapsed + 0.087f * i) % 1f;

            // The modulo spreads dots between 8% and 91% of the width. Example: i = 3 gives 87 %
            // 84 = 3, so 11%. A sine adds up to 8 px × scale of side-to-side drift.
            float x = width * (0.08f + ((i * 29) % 84) / 100f)
                    + (float) Math.sin(elapsed * 0.45f + i) * 8f * kickPulse;

            // Base height runs from 28% to 73% of the canvas. Each dot rises 12 px × scale over
            // its loop, then jumps back down.
            float y = height * (0.28f + ((i * 19) % 46) / 100f)
                    - t * 12f * kickPulse;

            // Fades as the dot rises, never below 20. Example: t = 0.9 gives 8, clamped to 20.
            int baseAlpha = clampInt((int) (82 * (1f - t)), 20, 82);

            // Dots over the middle third, below 42% of the height, are capped at 44 alpha so they
            // stay faint over the stage area.
            if (x > width * 0.34f && x < width * 0.66f && y > height * 0.42f) {
                baseAlpha = Math.min(baseAlpha, 44);
            }

            // Colour and size cycle every three dots: size factor 0.35, 0.43 or 0.51 times scale.
            // The angle ((i × 31) % 70) − 35 spans −35° to 34°.
            int typeIndex = i % 3;
            int color;

            if (typeIndex == 0) {
                color = 0x4AA3FF;
            } else if (typeIndex == 1) {
                color = 0x81D4FA;
            } else {
                color = 0xFFFFFF;
            }

            // The alpha (at most 82) is shifted into the top byte and ORed with the RGB value to
            // form ARGB.
            drawTinyFeather(canvas, x, y, kickPulse * (typeIndex * 0.08f + 0.35f),
                    ((i * 31) % 70) - 35f, (baseAlpha << 24) | color);
        }
    }

    private void drawBlueMorningSky(Canvas canvas, int width, int height,
                                    float kickPulse, float break01) {
        bgPaint.setStyle(Paint.Style.FILL);
        // Four-stop vertical gradient over the full height; the shader is cleared afterwards so
        // bgPaint carries no gradient into later uses.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{
                        0xFFDDF5FF,
                        0xFFEAF8FF,
                        0xFFFFF8E4,
                        0xFFE5F0D2
                },
                new float[]{0f, 0.36f, 0.66f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        float sunX = width * 0.20f;
        float sunY = height * 0.15f;

        // Soft halo whose radius is 58% of the shorter side, fading from translucent white to
        // transparent.
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.58f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.58f, bgPaint);
        bgPaint.setShader(null);

        // The phase here is the frame's seconds, so the sun pulses once per second by at most 1.8%
        // of its radius.
        float sway = (float) Math.sin(break01 * Math.PI * 2.0);
        // Sun size follows canvas height through animalSkyScale.
        float scale = animalSkyScale(height);

        float r = 28f * scale * (1f + Math.abs(sway) * 0.018f);

        sunPaint.setStyle(Paint.Style.FILL);

        // Outer glow at 1.55 × radius, then the core, then a small highlight shifted up and left
        // by 0.3 × radius.
        sunPaint.setColor(0x66FFE5A8);
        canvas.drawCircle(sunX, sunY, r * 1.55f, sunPaint);

        sunPaint.setColor(0xAAFFE9B8);
        canvas.drawCircle(sunX, sunY, r, sunPaint);

        sunPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(sunX - r * 0.30f, sunY - r * 0.30f, r * 0.32f, sunPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height, float kickPulse) {
        cloudPaint.setStyle(Paint.Style.FILL);

        // Two clouds share one clock. The second moves at 78% of the speed and starts 0.48 of a
        // cycle later, so they do not move in step; it is also smaller and fainter.
        float timeSeconds = sceneSeconds();
        drawOneMovingCloud(canvas, width, height * 0.15f, kickPulse * 0.82f,
                timeSeconds, CLOUD_SPEED, 0.08f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.25f, kickPulse * 0.62f,
                timeSeconds, CLOUD_SPEED * 0.78f, 0.48f, 0x66FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float size,
                                    float timeSeconds, float speed, float offset, int color) {
        // The cloud centre is kept 72 px × size from each edge. Example: width 1000, size 0.82
        // gives minX ≈ 59 and maxX ≈ 941.
        float cloudHalfWidth = 150f * size;
        float minX = cloudHalfWidth * 0.48f;
        float maxX = width - minX;
        // On a canvas too narrow for the travel range, both bounds meet and the cloud stays put.
        if (maxX < minX) maxX = minX;

        float p = pingPongProgress(timeSeconds * speed + offset);
        float x = minX + p * (maxX - minX);

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, size);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float size) {
        // The caller's colour is remembered, because the highlight below switches the colour and
        // it is restored at the end.
        int oldColor = cloudPaint.getColor();
        cloudPaint.setColor(oldColor);

        // Four overlapping puffs plus a rounded base bar form the cloud, all scaled about (x, y).
        canvas.drawCircle(x - 38f * size, y + 8f * size, 20f * size, cloudPaint);
        canvas.drawCircle(x - 14f * size, y - 4f * size, 28f * size, cloudPaint);
        canvas.drawCircle(x + 20f * size, y + 4f * size, 22f * size, cloudPaint);
        canvas.drawCircle(x + 46f * size, y + 10f * size, 16f * size, cloudPaint);

        rect.set(x - 58f * size, y + 5f * size, x + 64f * size, y + 28f * size);
        canvas.drawRoundRect(rect, 20f * size, 20f * size, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * size, y - 12f * size, 10f * size, cloudPaint);

        cloudPaint.setColor(oldColor);
    }

    private void drawFarOakForest(Canvas canvas, int width, int height,
                                  float kickPulse, float break01) {
        // One tree sway for both layers, one cycle every 1 / 0.15 ≈ 6.7 s, with amplitude 1.6 px ×
        // scale.
        float sway = (float) Math.sin(slowAngle(break01, TREE_SWAY_SPEED)) * 1.6f * kickPulse;

        treePaint.setStyle(Paint.Style.FILL);

        // Back layer: 7 trees with more alpha. Front layer: 6 smaller trees swaying the other way
        // at 70% strength.
        drawOakTreeLayer(canvas, width, height,
                height * 0.20f, height * 0.63f,
                kickPulse, sway, 0x1887B77A, 7);

        drawOakTreeLayer(canvas, width, height,
                height * 0.30f, height * 0.68f,
                0.86f * kickPulse, -sway * 0.7f, 0x147CA86F, 6);

        bgPaint.setStyle(Paint.Style.FILL);
        // White mist from 46% to 72% of the height, growing more opaque downward, lying over the
        // tree bases.
        bgPaint.setShader(new LinearGradient(
                0,
                height * 0.46f,
                0,
                height * 0.72f,
                0x00FFFFFF,
                0x36FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, height * 0.46f, width, height * 0.72f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawOakTreeLayer(Canvas canvas, int width, int height,
                                  float topY, float bottomY,
                                  float size, float sway, int color, int count) {
        treePaint.setColor(color);

        for (int i = 0; i < count; i++) {
            // Trees are spread evenly from 4% to 96% of the width; for 7 trees the step is 0.92 /
            // 6 ≈ 0.153. The max guard prevents a division by zero when count is 1.
            float x = width * (0.04f + i * (0.92f / Math.max(1, count - 1)));
            // This value is an offset, not a screen position: fractions of it (0.18 to 0.82) are
            // added to topY to place crowns and trunks.
            float y = height * (0.22f + (i % 3) * 0.035f);
            // Width factor cycles 0.8, 0.96, 1.12 so neighbouring trees differ.
            float wide = 42f * size * (0.8f + (i % 3) * 0.16f);

            // The three canopy circles shift by different fractions of the sway (0.20, 0.25,
            // −0.15), so the crown changes shape rather than sliding as a whole.
            canvas.drawCircle(x - wide * 0.42f + sway * 0.20f,
                    topY + y * 0.34f, wide * 0.74f, treePaint);
            canvas.drawCircle(x + sway * 0.25f,
                    topY + y * 0.18f, wide * 0.84f, treePaint);
            canvas.drawCircle(x + wide * 0.42f - sway * 0.15f,
                    topY + y * 0.36f, wide * 0.70f, treePaint);

            rect.set(x - wide * 0.92f,
                    topY + y * 0.35f,
                    x + wide * 0.98f,
                    topY + y * 0.82f);
            canvas.drawRoundRect(rect, wide * 0.42f, wide * 0.42f, treePaint);

            // Trunk colour is set only for the trunk, then restored so the next tree's canopy uses
            // the layer colour.
            treePaint.setColor(0x108A6A42);
            rect.set(x - wide * 0.11f,
                    topY + y * 0.62f,
                    x + wide * 0.11f,
                    bottomY);
            canvas.drawRoundRect(rect, wide * 0.12f, wide * 0.12f, treePaint);

            treePaint.setColor(color);
        }
    }

    private void drawSideOakBranches(Canvas canvas, int width, int height,
                                     float kickPulse, float break01) {
        // Branch sway repeats every 1 / 0.24 ≈ 4.2 s; the right group gets the negated value so
        // the two sides mirror each other.
        float sway = (float) Math.sin(slowAngle(break01, LEAF_SWAY_SPEED)) * 2.2f * kickPulse;

        drawOakBranchGroup(canvas, width * 0.08f, height * 0.38f,
                0.84f * kickPulse, 18f, sway, true, break01);
        drawOakBranchGroup(canvas, width * 0.92f, height * 0.40f,
                0.80f * kickPulse, -18f, -sway, false, break01);
    }

    private void drawOakBranchGroup(Canvas canvas, float x, float y,
                                    float size, float baseAngle, float sway,
                                    boolean fromLeft, float break01) {
        // All later coordinates are local to the branch base after the translate and rotate; the
        // matching restore stops this transform from reaching later layers.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(baseAngle);

        branchPaint.setStyle(Paint.Style.STROKE);
        branchPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is never below 1 px, even at small scale.
        branchPaint.setStrokeWidth(Math.max(1f, 3.0f * size));
        branchPaint.setColor(0x66A77A4D);

        path.reset();
        // The curve's control point moves with the sway so the branch bends. The right-hand
        // version flips every x sign to mirror the left.
        if (fromLeft) {
            path.moveTo(-62f * size, 42f * size);
            path.quadTo(-20f * size, 12f * size + sway, 60f * size, -8f * size);
        } else {
            path.moveTo(62f * size, 42f * size);
            path.quadTo(20f * size, 12f * size + sway, -60f * size, -8f * size);
        }
        // The branch path must be drawn here, because drawOakLeaf below resets the shared path.
        canvas.drawPath(path, branchPaint);

        branchPaint.setStrokeWidth(Math.max(1f, 1.9f * size));
        branchPaint.setColor(0x55A77A4D);

        if (fromLeft) {
            canvas.drawLine(-16f * size, 12f * size, -2f * size, -12f * size, branchPaint);
            canvas.drawLine(20f * size, 4f * size, 40f * size, -18f * size, branchPaint);
        } else {
            canvas.drawLine(16f * size, 12f * size, 2f * size, -12f * size, branchPaint);
            canvas.drawLine(-20f * size, 4f * size, -40f * size, -18f * size, branchPaint);
        }

        drawOakLeaf(canvas, -22f * size, 10f * size, 0.82f * size, -26f, 0x7794C978);
        drawOakLeaf(canvas, 8f * size, 2f * size, 0.72f * size, 22f, 0x7788B96F);
        drawOakLeaf(canvas, 36f * size, -12f * size, 0.66f * size, -16f, 0x7798CF82);

        // The acorn phase offset is in seconds, so +0.17 shifts its bob by 0.17 × 0.24 ≈ 0.04 of a
        // cycle.
        drawOneAcorn(canvas, 24f * size, 10f * size, 0.34f * size, break01);
        drawOneAcorn(canvas, -4f * size, -4f * size, 0.30f * size, break01 + 0.17f);

        canvas.restore();
    }

    private void drawOakLeaf(Canvas canvas, float x, float y,
                             float size, float angle, int color) {
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);

        // Nested save and restore: the leaf is placed in the caller's current frame, which may
        // itself be rotated.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle);

        // Four cubic curves make a lobed leaf about 20 units wide and 28 tall at size 1, from −13
        // to 15 on y.
        path.reset();
        path.moveTo(0f, -13f * size);
        path.cubicTo(-8f * size, -11f * size, -14f * size, -5f * size, -10f * size, 0f);
        path.cubicTo(-18f * size, 5f * size, -10f * size, 13f * size, 0f, 15f * size);
        path.cubicTo(10f * size, 13f * size, 18f * size, 5f * size, 10f * size, 0f);
        path.cubicTo(14f * size, -5f * size, 8f * size, -11f * size, 0f, -13f * size);
        path.close();
        canvas.drawPath(path, leafPaint);

        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.0f * size));
        leafPaint.setColor(0x44FFFFFF);
        canvas.drawLine(0f, -8f * size, 0f, 10f * size, leafPaint);

        // Style goes back to FILL so the next user of leafPaint starts from the filled state.
        leafPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawBottomLeavesAndAcorns(Canvas canvas, int width, int height,
                                           float kickPulse, float break01) {
        // All bottom leaves share one sway angle; even leaves add it and odd ones subtract it.
        float sway = (float) Math.sin(slowAngle(break01, LEAF_SWAY_SPEED)) * 2.0f * kickPulse;

        for (int i = 0; i < BOTTOM_LEAF_COUNT; i++) {
            // Leaves span 4% to 95% of the width and 73% to 95% of the height.
            float x = width * (0.04f + ((i * 37) % 92) / 100f);
            float y = height * (0.73f + ((i * 19) % 23) / 100f);

            // Leaves in the central band above 84% of the height are skipped to keep the area
            // under the stage clear. Example: i = 4 gives x 60%, y 80%, so it is skipped.
            boolean inCenter = x > width * 0.36f
                    && x < width * 0.64f
                    && y < height * 0.84f;
            if (inCenter) continue;

            // Four variants cycle, each with its own colour and size: 0.42, 0.49, 0.56, 0.63 times
            // scale.
            int colorIndex = i % 4;
            int color;
            float scale;
            if (colorIndex == 0) {
                color = 0x88B4D77A;
                scale = 0.42f;
            } else if (colorIndex == 1) {
                color = 0x88D8C27A;
                scale = 0.49f;
            } else if (colorIndex == 2) {
                color = 0x7799C878;
                scale = 0.56f;
            } else {
                color = 0x77CFAE67;
                scale = 0.63f;
            }

            drawOakLeaf(canvas, x, y, kickPulse * scale,
                    ((i * 31) % 70) - 35f + ((i % 2 == 0) ? sway : -sway),
                    color);
        }

        // Three fixed acorns, each 0.2 s further along in phase than the last.
        drawOneAcorn(canvas, width * 0.16f, height * 0.86f, kickPulse * 0.58f, break01);
        drawOneAcorn(canvas, width * 0.86f, height * 0.87f, kickPulse * 0.52f, break01 + 0.20f);
        drawOneAcorn(canvas, width * 0.27f, height * 0.93f, kickPulse * 0.42f, break01 + 0.40f);
    }

    private void drawOneAcorn(Canvas canvas, float x, float y,
                              float size, float break01) {
        // A vertical bob of at most 0.8 × size px, applied equally to body, cap and highlight so
        // the acorn moves as one piece.
        float sway = (float) Math.sin(slowAngle(break01, LEAF_SWAY_SPEED)) * 0.8f * size;

        acornPaint.setStyle(Paint.Style.FILL);
        acornPaint.setColor(0x99B47B4A);
        rect.set(x - 8f * size, y - 3f * size + sway, x + 8f * size, y + 14f * size + sway);
        // Body oval first; the cap oval is drawn over its top edge, and the highlight goes last.
        canvas.drawOval(rect, acornPaint);

        acornPaint.setColor(0xAA8A6A3F);
        rect.set(x - 10f * size, y - 9f * size + sway, x + 10f * size, y + 3f * size + sway);
        canvas.drawOval(rect, acornPaint);

        acornPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(x - 3.2f * size, y - 3f * size + sway, 2f * size, acornPaint);
    }

    private void drawSmallBerries(Canvas canvas, int width, int height,
                                  float kickPulse, float break01) {
        // Twinkle swings between 0.56 and 1.0, one cycle every 1 / 0.18 ≈ 5.6 s.
        float twinkle = 0.78f + (float) Math.sin(slowAngle(break01, BERRY_TWINKLE_SPEED)) * 0.22f;

        berryPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 8; i++) {
            float x = width * (0.08f + ((i * 31) % 84) / 100f);
            // Berries span 8% to 91% of the width and 66% to 87% of the height. Those in the
            // central band above 82% are skipped.
            float y = height * (0.66f + ((i * 19) % 22) / 100f);

            boolean inCenter = x > width * 0.36f
                    && x < width * 0.64f
                    && y < height * 0.82f;
            if (inCenter) continue;

            // Alpha runs from about 87 to 106, inside the clamp range, and is packed as the top
            // byte of the colour.
            int alpha = clampInt((int) (64 + 42 * twinkle), 58, 106);
            berryPaint.setColor((alpha << 24) | 0x3A5F9B);
            // Radius cycles 2.5, 3.05, 3.6 px times scale.
            float radius = (2.5f + (i % 3) * 0.55f) * kickPulse;
            canvas.drawCircle(x, y, radius, berryPaint);

            // Small highlight offset toward the upper left
            berryPaint.setColor(0x33FFFFFF);
            float highlight = radius * 0.35f;
            canvas.drawCircle(x - highlight, y - highlight,
                    highlight, berryPaint);
        }
    }

    private void drawSoftWoodlandGround(Canvas canvas, int width, int height, float kickPulse) {
        groundPaint.setStyle(Paint.Style.FILL);

        // The ground starts at 62% of the height, above the trunks' lower ends, and covers them.
        float baseY = height * 0.62f;

        // Alpha is reset to full before the shader is set, so an alpha left from the last frame's
        // ovals cannot dim the gradient.
        groundPaint.setAlpha(255);
        groundPaint.setShader(new LinearGradient(
                0,
                baseY,
                0,
                height,
                new int[]{0xFFE8F2C0, 0xFFD5E9A4, 0xFFB4D783, 0xFF88BD6A},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0, baseY);
        // Two cubic segments give a gentle wave along the top edge, ending 0.4% of the height
        // above baseY on the right.
        path.cubicTo(width * 0.20f, baseY - height * 0.026f,
                width * 0.36f, baseY + height * 0.028f,
                width * 0.54f, baseY);
        path.cubicTo(width * 0.72f, baseY - height * 0.024f,
                width * 0.88f, baseY + height * 0.034f,
                width, baseY - height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);

        // The gradient is removed so the translucent ovals below use their plain colours.
        groundPaint.setShader(null);

        groundPaint.setColor(0x28FFFFFF);
        // The soft highlight ovals run past the left and right edges, so only parts of them show.
        rect.set(-width * 0.16f, baseY + height * 0.12f, width * 0.56f, baseY + height * 0.34f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x22BDEBFF);
        rect.set(width * 0.34f, baseY + height * 0.10f, width * 1.10f, baseY + height * 0.31f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x1A5CAF54);
        rect.set(width * 0.05f, baseY + height * 0.28f, width * 0.92f, baseY + height * 0.52f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawForegroundGrass(Canvas canvas, int width, int height,
                                     float kickPulse, float break01) {
        // Grass rows start at 72% of the height (baseY + 4%) and step 4.6% per row over six rows,
        // to 95%.
        float baseY = height * 0.68f;
        float sway = (float) Math.sin(slowAngle(break01, LEAF_SWAY_SPEED)) * 1.6f * kickPulse;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.45f * kickPulse));
        decorPaint.setColor(0x55719B4F);

        for (int i = 0; i < GRASS_BLADE_COUNT; i++) {
            // Blades are evenly spaced, each offset 0.38 of a slot from its slot's left edge.
            float x = width * ((i + 0.38f) / GRASS_BLADE_COUNT);
            float y = baseY + height * 0.04f + (i % 6) * height * 0.046f;

            // Blades in the central band above 83% of the height are skipped. Example: i = 12 sits
            // at x ≈ 52%, row 0 (72%), so it is skipped; i = 10 sits in row 4 (90%), so it is
            // kept.
            boolean inCenter = x > width * 0.35f
                    && x < width * 0.65f
                    && y < height * 0.83f;
            if (inCenter) continue;

            // Height cycles from 10 to 22.8 px times scale; lean is −3, 0 or +3 px times scale,
            // and every blade adds the same sway.
            float bladeHeight = (10f + i % 5 * 3.2f) * kickPulse;
            float lean = ((i % 3) - 1) * 3.0f * kickPulse;
            float localSway = sway * 0.42f;

            canvas.drawLine(x, y, x + lean + localSway, y - bladeHeight, decorPaint);
        }

        // Style goes back to FILL so the next user of decorPaint starts from the filled state.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawBluejayStageGlow(Canvas canvas, float cx, float cy,
                                      float kickPulse, float breathPulse) {
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // The gradient is round but the oval is flat. At ±270 px sideways the gradient is near its
        // transparent end (270 / 292 ≈ 0.92). At the top and bottom, ±52 px, it is only about 0.18
        // of the way out, so the glow stays bright there. Only the width grows with breathPulse.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                292f * kickPulse * breathPulse,
                new int[]{0xDDFFFFFF, 0x77BDEBFF, 0x00BDEBFF},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 270f * kickPulse * breathPulse,
                cy - 52f * kickPulse,
                cx + 270f * kickPulse * breathPulse,
                cy + 52f * kickPulse);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    private void drawBranchPerchStage(Canvas canvas, float cx, float cy,
                                      float kickPulse, float break01, float breathPulse) {
        // The perch bobs up and down once per second, at most 0.9 px × scale.
        float swing = (float) Math.sin(break01 * Math.PI * 2.0) * 0.9f * kickPulse;
        float y = cy + swing;

        stagePaint.setStyle(Paint.Style.FILL);

        // Shadow oval below the plank, then the plank, a lighter top band and a bluish central
        // sheen, each layered over the last.
        stagePaint.setColor(0x1F000000);
        rect.set(cx - 242f * kickPulse * breathPulse,
                y + 34f * kickPulse,
                cx + 242f * kickPulse * breathPulse,
                y + 66f * kickPulse);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0xCCA77A4D);
        rect.set(cx - 228f * kickPulse * breathPulse,
                y - 15f * kickPulse,
                cx + 228f * kickPulse * breathPulse,
                y + 28f * kickPulse);
        canvas.drawRoundRect(rect, 22f * kickPulse, 22f * kickPulse, stagePaint);

        stagePaint.setColor(0x55FFFFFF);
        rect.set(cx - 208f * kickPulse * breathPulse,
                y - 14f * kickPulse,
                cx + 208f * kickPulse * breathPulse,
                y + 2f * kickPulse);
        canvas.drawRoundRect(rect, 12f * kickPulse, 12f * kickPulse, stagePaint);

        stagePaint.setColor(0x44BDEBFF);
        rect.set(cx - 142f * kickPulse * breathPulse,
                y - 18f * kickPulse,
                cx + 142f * kickPulse * breathPulse,
                y + 18f * kickPulse);
        canvas.drawOval(rect, stagePaint);

        // Three wood-grain strokes, whose length does not grow with breathPulse.
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 1.6f * kickPulse));
        stagePaint.setColor(0x558A5F36);
        canvas.drawLine(cx - 170f * kickPulse, y + 2f * kickPulse,
                cx - 90f * kickPulse, y - 2f * kickPulse, stagePaint);
        canvas.drawLine(cx - 40f * kickPulse, y + 6f * kickPulse,
                cx + 42f * kickPulse, y + 2f * kickPulse, stagePaint);
        canvas.drawLine(cx + 86f * kickPulse, y - 1f * kickPulse,
                cx + 170f * kickPulse, y + 4f * kickPulse, stagePaint);

        // Style goes back to FILL so the next user of stagePaint starts from the filled state.
        stagePaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageBlueFeathers(Canvas canvas, float cx, float cy,
                                       float kickPulse, float break01) {
        // Twinkle runs 0.3 to 1.0 with one cycle per second. Example: at its peak, alpha is 70 +
        // 55 = 125.
        float twinkle = 0.65f + (float) Math.sin(break01 * Math.PI * 2.0) * 0.35f;
        int alpha = clampInt((int) (70 + 55 * twinkle), 60, 125);

        // Feathers and dots use the stage centre without the perch bob, so they do not move with
        // the plank.
        drawTinyFeather(canvas, cx - 136f * kickPulse, cy - 12f * kickPulse,
                0.42f * kickPulse, -22f, (alpha << 24) | 0x4AA3FF);
        drawTinyFeather(canvas, cx + 134f * kickPulse, cy - 8f * kickPulse,
                0.38f * kickPulse, 24f, (alpha << 24) | 0x81D4FA);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 72f * kickPulse, cy + 14f * kickPulse,
                3f * kickPulse, decorPaint);
        canvas.drawCircle(cx + 62f * kickPulse, cy + 12f * kickPulse,
                2.8f * kickPulse, decorPaint);
    }

    private void drawStageTinyLeavesAndAcorns(Canvas canvas, float cx, float cy,
                                              float kickPulse, float break01) {
        // Up to ±4° of rotation, added on the left and subtracted on the right so the two leaves
        // mirror each other.
        float sway = (float) Math.sin(break01 * Math.PI * 2.0) * 4.0f;

        drawOakLeaf(canvas, cx - 176f * kickPulse, cy + 18f * kickPulse,
                0.38f * kickPulse, sway - 28f, 0x8894C978);
        drawOakLeaf(canvas, cx + 176f * kickPulse, cy + 18f * kickPulse,
                0.36f * kickPulse, 28f - sway, 0x8888B96F);

        drawOneAcorn(canvas, cx - 116f * kickPulse, cy + 25f * kickPulse,
                0.34f * kickPulse, break01);
        drawOneAcorn(canvas, cx + 118f * kickPulse, cy + 25f * kickPulse,
                0.32f * kickPulse, break01 + 0.20f);
    }

    private void drawTinyFeather(Canvas canvas, float x, float y,
                                 float size, float angle, int color) {
        featherPaint.setStyle(Paint.Style.FILL);
        featherPaint.setColor(color);

        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle);

        // Two cubic curves form a teardrop 32 units tall at size 1, from −14 to 16 on y, with a
        // pale shaft line drawn over it.
        path.reset();
        path.moveTo(0f, -14f * size);
        path.cubicTo(-9f * size, -8f * size, -8f * size, 10f * size, 0f, 16f * size);
        path.cubicTo(9f * size, 10f * size, 8f * size, -8f * size, 0f, -14f * size);
        path.close();
        canvas.drawPath(path, featherPaint);

        featherPaint.setStyle(Paint.Style.STROKE);
        featherPaint.setStrokeCap(Paint.Cap.ROUND);
        featherPaint.setStrokeWidth(Math.max(1f, 1.0f * size));
        featherPaint.setColor(0x44FFFFFF);
        canvas.drawLine(0f, -9f * size, 0f, 10f * size, featherPaint);

        // Style goes back to FILL and the canvas is restored, so the caller's transform and paint
        // state are unchanged.
        featherPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }
}
