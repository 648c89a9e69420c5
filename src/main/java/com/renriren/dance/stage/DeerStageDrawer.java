/*
 * Paints an animated morning meadow. drawBackground layers, from back to front, a sky gradient, a
 * sun glow and disc, drifting clouds, two hill bands, four swaying trees, a gradient ground, grass
 * tufts, flowers, two butterflies and rising light dots. drawStageBase paints three stacked
 * translucent ovals, then flowers and grass blades, around a stage center. One RectF, one Path and
 * seven Paints are reused by every helper, so each helper sets the style, color or shader it needs
 * before drawing. Motion uses two clocks: the caller's seconds for sways and pulses, and
 * sceneSeconds, measured from the first call, for clouds, butterfly paths and light dots.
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
 * Keeps only reusable drawing objects and the lazily set scene start time, so one instance keeps
 * cloud, butterfly and light-dot motion continuous from frame to frame.
 */
public class DeerStageDrawer implements StageRenderer {

    /**
     * Speeds are multipliers on seconds. Through loopProgress, 0.26 gives one leaf cycle per about
     * 3.85 s and 0.34 one grass cycle per about 2.94 s. Clouds use 0.024 with pingPongProgress, so
     * a full left-right-left trip takes about 41.7 s.
     */
    private static final float CLOUD_SPEED = 0.024f;
    private static final float LEAF_SWAY_SPEED = 0.26f;
    private static final float GRASS_SPEED = 0.34f;
    private static final float BUTTERFLY_SPEED = 0.28f;
    private static final float LIGHT_DOT_SPEED = 0.20f;

    /**
     * Paints are shared across helpers. A shader set on a paint stays active until it is set back
     * to null, and it then overrides the paint's color.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch objects that helpers overwrite on every use, so neither may be kept across calls.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene clock has not started yet. sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY, float scale, float seconds) {

        // Returns before any drawing when there is no canvas or the size is empty.
        if (canvas == null || width <= 0 || height <= 0) return;

        // Order is back to front. The sky fills the whole rect, so it must come first, and each
        // later layer paints over the earlier ones.
        drawMorningSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawFarForestHills(canvas, width, height, scale);
        drawSmallForest(canvas, width, height, scale, seconds);
        drawGrassGround(canvas, width, height, scale, seconds);
        drawGrassTufts(canvas, width, height, scale, seconds);
        drawWildFlowers(canvas, width, height, scale, seconds);
        drawButterflies(canvas, width, height, scale, seconds);
        drawMorningLightDots(canvas, width, height, scale);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {

        // Both objects are read below, so the stage is skipped entirely when either is missing.
        if (layout == null || pulse == null) return;

        float cx = centerX + offsetX + shiftX;
        // Example: stageOffsetY 40, centerY 500 and offsetY 0 give stageY = 50 + 500 = 550.
        float stageY = layout.stageOffsetY * 1.25f + (centerY + offsetY);
        // pp runs from 1 up to 1 + pulse.amplitude and peaks twice per unit of seconds. Only the oval
        // widths scale with it; the heights stay fixed.
        float pp = Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude + 1f;

        // 中央草地舞台
        stagePaint.setStyle(Paint.Style.FILL);
        // The gradient radius, 285*scale*pp, exceeds the oval's 260*scale*pp half-width, so the oval is
        // cut off slightly before the gradient turns fully transparent.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx,
                stageY,
                285f * scale * pp,
                0xCCFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 260f * scale * pp, stageY - 48f * scale, cx + 260f * scale * pp, stageY + 48f * scale);
        canvas.drawOval(rect, stagePaint);
        // Clears the glow shader so the two solid ovals below draw with their set colors. setColor
        // also replaces the alpha that was set above.
        stagePaint.setShader(null);

        // The two smaller ovals, 215 and 142 half-widths, stack on the glow so the middle of the
        // stage looks brighter and greener.
        stagePaint.setColor(0x665CBF5A);
        rect.set(cx - 215f * scale * pp, stageY - 31f * scale, cx + 215f * scale * pp, stageY + 31f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55FFF59D);
        rect.set(cx - 142f * scale * pp, stageY - 19f * scale, cx + 142f * scale * pp, stageY + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        // Drawn after the ovals so flowers and blades sit on top of the stage.
        drawStageFlowers(canvas, cx, stageY, scale, seconds);
        drawStageGrassLines(canvas, cx, stageY, scale, seconds);
    }

    /* ======================= 背景细节 ======================= */

    private void drawMorningSky(Canvas canvas, int width, int height,
                                float k, float t) {

        // Vertical gradient over the full height: sky blue at the top, warm cream at 54 % and pale
        // green at the bottom.
        LinearGradient sky = new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{0xFFBDEBFF, 0xFFFFF2C7, 0xFFDDF7C4},
                new float[]{0f, 0.54f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(255);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // 清晨暖阳
        float sunX = width * 0.18f;
        float sunY = height * 0.15f;

        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.58f,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.58f, bgPaint);
        // Must be cleared before the setColor calls below, or the glow shader would paint the sun
        // disc and highlight instead of their colors.
        bgPaint.setShader(null);

        float pulse = (float) Math.sin(t * Math.PI * 2.0);
        // The disc grows by at most 2.5 %. Example: height 1440 gives animalSkyScale 1.35, so the
        // radius runs from 45.9 px to about 47.05 px.
        float radius = animalSkyScale(height) * 34f * (Math.abs(pulse) * 0.025f + 1f);

        bgPaint.setColor(0xFFFFD66B);
        canvas.drawCircle(sunX, sunY, radius, bgPaint);

        bgPaint.setColor(0x66FFFFFF);
        // A small pale circle offset toward the upper left acts as a highlight on the disc.
        canvas.drawCircle(sunX - radius * 0.28f, sunY - radius * 0.28f, radius * 0.34f, bgPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height,
                                float k, float t) {

        // Clouds use sceneSeconds rather than t, so their drift does not depend on the seconds
        // value the caller passes.
        float globalTime = sceneSeconds();

        cloudPaint.setStyle(Paint.Style.FILL);

        drawOneMovingCloud(
                canvas,
                width,
                height * 0.16f,
                k * 1.00f,
                globalTime,
                CLOUD_SPEED,
                0.02f,
                0xAAFFFFFF
        );

        // The second and third clouds move at 0.78 and 1.12 times CLOUD_SPEED. Their different
        // phases, sizes and alphas keep the three clouds from lining up.
        drawOneMovingCloud(
                canvas,
                width,
                height * 0.25f,
                k * 0.74f,
                globalTime,
                0.01872f,
                0.38f,
                0x88FFFFFF
        );

        drawOneMovingCloud(
                canvas,
                width,
                height * 0.10f,
                k * 0.56f,
                globalTime,
                0.02688f,
                0.72f,
                0x77FFFFFF
        );
    }

    private void drawOneMovingCloud(Canvas canvas,
                                    int width,
                                    float y,
                                    float scale,
                                    float globalTime,
                                    float speed,
                                    float phase,
                                    int color) {

        // 云的视觉宽度，只用于计算左右边界，不影响绘制。
        float cloudVisualWidth = 160f * scale * 0.55f;

        // If the canvas is narrower than twice the visual width, rightX collapses to the left
        // bound and the cloud stays still. Example at scale 1: the visual width is 88, so width
        // 1080 allows x from 88 to 992, while width 150 gives maxX 62 and pins x at 88.
        float maxX = width - cloudVisualWidth;
        float rightX = maxX < cloudVisualWidth ? cloudVisualWidth : maxX;

        // 在左右边界之间来回飘动。
        float x = cloudVisualWidth
                + (rightX - cloudVisualWidth) * pingPongProgress(globalTime * speed + phase);

        // drawOneCloud reads this color back as its base color.
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // Saves the caller's color so it can be restored after the highlight below changes it.
        int baseColor = cloudPaint.getColor();

        cloudPaint.setColor(baseColor);
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 16f * scale, cloudPaint);

        rect.set(
                x - 58f * scale,
                y + 5f * scale,
                x + 64f * scale,
                y + 28f * scale
        );
        // A rounded bar under the four circles gives the cloud a flat, soft bottom.
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);

        // Restores the base color so cloudPaint leaves this method with the color it arrived with.
        cloudPaint.setColor(baseColor);
    }

    /**
     * Two wavy hill bands. The rear one spans 40–73 % of the height and the front one 52–80 %. The
     * ground drawn later from about 62 % hides their lower parts.
     */
    private void drawFarForestHills(Canvas canvas, int width, int height, float k) {

        hillPaint.setStyle(Paint.Style.FILL);

        // The shared path must be reset, or the new outline would be appended to whatever shape it
        // last held.
        path.reset();
        path.moveTo(0, height * 0.55f);
        path.cubicTo(
                width * 0.18f, height * 0.43f,
                width * 0.34f, height * 0.54f,
                width * 0.52f, height * 0.42f
        );
        path.cubicTo(
                width * 0.70f, height * 0.32f,
                width * 0.84f, height * 0.52f,
                width, height * 0.40f
        );
        path.lineTo(width, height * 0.73f);
        path.lineTo(0, height * 0.73f);
        path.close();

        hillPaint.setColor(0x665CA86A);
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(0, height * 0.64f);
        path.cubicTo(
                width * 0.20f, height * 0.54f,
                width * 0.36f, height * 0.66f,
                width * 0.54f, height * 0.53f
        );
        path.cubicTo(
                width * 0.72f, height * 0.42f,
                width * 0.86f, height * 0.64f,
                width, height * 0.52f
        );
        path.lineTo(width, height * 0.80f);
        path.lineTo(0, height * 0.80f);
        path.close();

        hillPaint.setColor(0x7755A85A);
        canvas.drawPath(path, hillPaint);
    }

    private void drawSmallForest(Canvas canvas, int width, int height,
                                 float k, float t) {

        // forestTime runs through [0, 2π), so sway swings ±2.4·k px. Neighbouring trees get
        // opposite signs, so they lean in opposite directions.
        float forestTime = slowAngle(t, LEAF_SWAY_SPEED);
        float sway = (float) Math.sin(forestTime) * 2.4f * k;

        drawOneRoundTree(
                canvas,
                width * 0.08f,
                height * 0.66f,
                k * 0.92f,
                sway,
                0xAA4CAF50
        );

        drawOneRoundTree(
                canvas,
                width * 0.20f,
                height * 0.63f,
                k * 0.72f,
                -sway,
                0x9942A85A
        );

        drawOneRoundTree(
                canvas,
                width * 0.80f,
                height * 0.64f,
                k * 0.78f,
                sway,
                0xAA388E3C
        );

        drawOneRoundTree(
                canvas,
                width * 0.93f,
                height * 0.68f,
                k * 1.0f,
                -sway,
                0x994CAF50
        );
    }

    /**
     * The trunk runs from 62·scale above baseY to 18·scale below it. Three leaf circles shift by
     * 0.3, 1 and 0.4 of sway, so the top crown moves most.
     */
    private void drawOneRoundTree(Canvas canvas,
                                  float cx,
                                  float baseY,
                                  float scale,
                                  float sway,
                                  int leafColor) {

        treePaint.setStyle(Paint.Style.FILL);

        // 树干
        treePaint.setColor(0x996D4C41);
        rect.set(
                cx - 7f * scale,
                baseY - 62f * scale,
                cx + 7f * scale,
                baseY + 18f * scale
        );
        canvas.drawRoundRect(rect, 6f * scale, 6f * scale, treePaint);

        treePaint.setColor(leafColor);
        canvas.drawCircle(
                cx - 24f * scale + sway * 0.3f,
                baseY - 76f * scale,
                30f * scale,
                treePaint
        );
        canvas.drawCircle(
                cx + sway,
                baseY - 96f * scale,
                40f * scale,
                treePaint
        );
        canvas.drawCircle(
                cx + 30f * scale + sway * 0.4f,
                baseY - 70f * scale,
                30f * scale,
                treePaint
        );

        // Faint white circle high on the crown as a highlight. It moves with the full sway.
        treePaint.setColor(0x22FFFFFF);
        canvas.drawCircle(
                cx - 10f * scale + sway,
                baseY - 108f * scale,
                12f * scale,
                treePaint
        );
    }

    private void drawGrassGround(Canvas canvas, int width, int height,
                                 float k, float t) {

        // The ground starts at 62 % of the height, and its wavy top edge bends up and down by
        // about 3.6 % of the height.
        float groundTop = height * 0.62f;

        LinearGradient ground = new LinearGradient(
                0,
                groundTop,
                0,
                height,
                0xFF9BE76A,
                0xFF43B85C,
                Shader.TileMode.CLAMP
        );

        grassPaint.setStyle(Paint.Style.FILL);
        grassPaint.setAlpha(255);
        // The shader is cleared after the fill, because the setColor calls for the two overlay
        // ovals would otherwise have no effect.
        grassPaint.setShader(ground);

        path.reset();
        path.moveTo(0, groundTop);
        path.cubicTo(
                width * 0.20f,
                groundTop - height * 0.034f,
                width * 0.42f,
                groundTop + height * 0.036f,
                width * 0.62f,
                groundTop - height * 0.006f
        );
        path.cubicTo(
                width * 0.78f,
                groundTop - height * 0.034f,
                width * 0.91f,
                groundTop + height * 0.034f,
                width,
                groundTop
        );
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, grassPaint);

        grassPaint.setShader(null);

        grassPaint.setColor(0x33FFFFFF);
        // The overlay ovals reach past the left and right edges (−12 % and 112 % of the width), so
        // only their curved inner sides show as soft light and shade patches.
        rect.set(
                -width * 0.12f,
                height * 0.72f,
                width * 0.58f,
                height * 0.94f
        );
        canvas.drawOval(rect, grassPaint);

        grassPaint.setColor(0x2255A85A);
        rect.set(
                width * 0.38f,
                height * 0.78f,
                width * 1.12f,
                height * 1.00f
        );
        canvas.drawOval(rect, grassPaint);
    }

    private void drawGrassTufts(Canvas canvas, int width, int height,
                                float k, float t) {

        float grassTime = slowAngle(t, GRASS_SPEED);
        float wind = (float) Math.sin(grassTime) * 2.2f * k;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // Floors the stroke at 1 px so tufts stay visible at small scales.
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * k));

        int count = 20;

        for (int i = 0; i < count; i++) {
            // Positions come from modular arithmetic, so they are identical every frame and tufts
            // never jump. Example i = 3: x = (51 % 94)/100 + 0.03 = 0.54 of the width, y = (39 %
            // 24)/100 + 0.72 = 0.87 of the height, h = (12 + 3·5)·k = 27·k.
            float x = width * ((i * 17) % 94 / 100f + 0.03f);
            float y = height * ((i * 13) % 24 / 100f + 0.72f);
            float h = (12f + (i % 4) * 5f) * k;

            decorPaint.setColor(i % 2 == 0 ? 0x664CAF50 : 0x5542A85A);

            // Even tufts lean with the wind and odd ones against it, which gives the blades a
            // crossed, rustling look.
            canvas.drawLine(
                    x,
                    y,
                    x + (i % 2 == 0 ? wind : -wind),
                    y - h,
                    decorPaint
            );
        }

        // Leaves decorPaint in FILL style for the fill-based helpers that follow.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawWildFlowers(Canvas canvas, int width, int height,
                                 float k, float t) {

        // One full sway per unit of seconds, faster than the slowAngle-based motion of trees and
        // grass.
        double flowerTime = t * Math.PI * 2.0;
        float flowerSway = (float) Math.sin(flowerTime) * 2.0f * k;

        drawOneFlower(canvas, width * 0.14f, height * 0.80f, k * 0.76f, flowerSway, 0xFFFF8AB3);
        drawOneFlower(canvas, width * 0.30f, height * 0.86f, k * 0.62f, -flowerSway, 0xFFFFD54F);
        drawOneFlower(canvas, width * 0.68f, height * 0.82f, k * 0.70f, flowerSway * 0.7f, 0xFF81D4FA);
        drawOneFlower(canvas, width * 0.84f, height * 0.88f, k * 0.58f, -flowerSway * 0.6f, 0xFFFFAB91);
    }

    /**
     * Shared by background and stage flowers. A stem runs from 15·scale below the head to the
     * head, which is shifted by sway. Then four petals and a center are drawn.
     */
    private void drawOneFlower(Canvas canvas,
                               float x,
                               float y,
                               float scale,
                               float sway,
                               int color) {

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.4f * scale);
        decorPaint.setColor(0x884CAF50);

        canvas.drawLine(
                x,
                y + 15f * scale,
                x + sway,
                y,
                decorPaint
        );

        float r = 3.8f * scale;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        // Four petals of radius r are centered r away from the head to the left, right, above and
        // below, so adjacent petals just touch.
        canvas.drawCircle(x + sway - r, y, r, decorPaint);
        canvas.drawCircle(x + sway + r, y, r, decorPaint);
        canvas.drawCircle(x + sway, y - r, r, decorPaint);
        canvas.drawCircle(x + sway, y + r, r, decorPaint);

        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(x + sway, y, 2.5f * scale, decorPaint);
    }

    private void drawButterflies(Canvas canvas, int width, int height,
                                 float k, float t) {

        float globalTime = sceneSeconds();
        float butterflyTime = slowAngle(t, BUTTERFLY_SPEED);
        // wingPulse ranges 0.1–1.0. Tripling the angle gives three flaps per butterfly cycle,
        // about every 1.19 s.
        float wingPulse = (float) Math.sin(butterflyTime * 3f) * 0.45f + 0.55f;

        // Each butterfly drifts ±10·k px sideways and ±6·k px vertically on sceneSeconds. The
        // second uses other frequencies and offsets so the two move out of step.
        drawOneButterfly(
                canvas,
                width * 0.24f + (float) Math.sin(globalTime * 0.8f) * 10f * k,
                height * 0.38f + (float) Math.cos(globalTime * 0.7f) * 6f * k,
                k * 0.78f,
                wingPulse,
                0xFFFFD54F
        );

        drawOneButterfly(
                canvas,
                width * 0.72f + (float) Math.sin(globalTime * 0.65f + 1.2f) * 9f * k,
                height * 0.45f + (float) Math.cos(globalTime * 0.72f + 0.8f) * 6f * k,
                k * 0.62f,
                wingPulse,
                0xFFFF8AB3
        );
    }

    private void drawOneButterfly(Canvas canvas,
                                  float x,
                                  float y,
                                  float scale,
                                  float wingPulse,
                                  int wingColor) {

        decorPaint.setStyle(Paint.Style.FILL);

        // Keeps the wing RGB but forces alpha to 0x96, so every wing is equally translucent
        // whatever alpha wingColor had.
        decorPaint.setColor((wingColor & 0x00FFFFFF) | 0x96000000);

        // Wing width runs from 6.2·scale (wingPulse 0.1) to 8·scale (wingPulse 1.0), which mimics
        // flapping.
        float wingW = 8f * scale * (0.75f + wingPulse * 0.25f);
        float wingH = 10f * scale;

        // Each wing starts 2·scale from the center, leaving a gap for the body dot.
        rect.set(x - wingW - 2f * scale, y - wingH, x - 2f * scale, y + wingH);
        canvas.drawOval(rect, decorPaint);

        rect.set(x + 2f * scale, y - wingH, x + wingW + 2f * scale, y + wingH);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0xAA6D4C41);
        canvas.drawCircle(x, y, 2f * scale, decorPaint);
    }

    private void drawMorningLightDots(Canvas canvas, int width, int height,
                                      float k) {

        float totalTime = sceneSeconds();

        decorPaint.setStyle(Paint.Style.FILL);

        int count = 10;

        for (int i = 0; i < count; i++) {
            // Each dot's phase cycles 0→1 every 5 s and is staggered by 0.087 per index, so the
            // dots do not rise and fade together.
            float phase = (totalTime * LIGHT_DOT_SPEED + i * 0.087f) % 1f;

            // Example: i = 4 gives (92 % 82)/100 + 0.10 = 0.20 of the width, plus a sideways
            // wobble of ±9·k px.
            float x = width * ((i * 23) % 82 / 100f + 0.10f)
                    + (float) Math.sin(totalTime * 0.55f + i) * 9f * k;

            float y = height * ((i * 19) % 34 / 100f + 0.34f)
                    - 10f * phase * k;

            // Alpha fades from 90 at phase 0 toward a floor of 20. At phase 0.9 the raw value 9 is
            // clamped to 20, so dots never fully vanish.
            int alpha = clampInt((int) ((1f - phase) * 90f), 20, 90);

            // alpha is at most 90, so shifting it into the top byte cannot spill and leaves the
            // yellow RGB unchanged.
            decorPaint.setColor((alpha << 24) | 0x00FFF59D);

            canvas.drawCircle(x, y, (2f + (i % 3) * 0.8f) * k, decorPaint);
        }
    }

    private void drawStageFlowers(Canvas canvas,
                                  float cx,
                                  float cy,
                                  float k,
                                  float t) {

        // Stage flowers sway ±1.8·k px once per unit of seconds, in opposite directions.
        float float01 = (float) Math.sin(t * Math.PI * 2.0) * 1.8f * k;

        drawOneFlower(canvas, cx - 150f * k, cy + 10f * k, k * 0.55f, float01, 0xFFFFD54F);
        drawOneFlower(canvas, cx + 148f * k, cy + 12f * k, k * 0.50f, -float01, 0xFFFF8AB3);
    }

    private void drawStageGrassLines(Canvas canvas,
                                     float cx,
                                     float cy,
                                     float k,
                                     float t) {

        float grass = (float) Math.sin(slowAngle(t, GRASS_SPEED)) * 2f * k;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * k));
        decorPaint.setColor(0x774CAF50);

        // Three short blades at the stage rim. Their tips shift by ±grass while their roots stay
        // fixed.
        canvas.drawLine(cx - 174f * k, cy + 18f * k, cx - 162f * k + grass, cy + 1f * k, decorPaint);
        canvas.drawLine(cx + 164f * k, cy + 18f * k, cx + 176f * k - grass, cy + 4f * k, decorPaint);
        canvas.drawLine(cx - 120f * k, cy + 17f * k, cx - 128f * k - grass, cy + 4f * k, decorPaint);

        // Restores FILL because decorPaint is shared with the fill-based helpers.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /* ======================= 纯数学工具 ======================= */

    private float sceneSeconds() {
        // The clock starts on the first call, which therefore returns 0.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float t, float speed) {
        // Maps time to an angle in [0, 2π) that completes one turn every 1/speed seconds.
        return loopProgress(t, speed) * (float) Math.PI * 2f;
    }

    private static float loopProgress(float t, float speed) {
        float value = t * speed;
        // Fractional part in [0, 1), also for negative input: −0.25 gives 0.75.
        return value - (float) Math.floor(value);
    }

    /**
     * 来回进度（0 → 1 → 0）。
     * 用于云朵左右飘动。
     */
    private static float pingPongProgress(float value) {
        // Example: 0.25 → 0.5, 0.5 → 1, 0.75 → 0.5. The output is a triangle wave in [0, 1].
        float v = value - (float) Math.floor(value);

        if (v <= 0.5f) {
            return v * 2f;
        }

        return 2f - v * 2f;
    }

    private float animalSkyScale(int height) {
        // Scales against a 720 px reference height, clamped to 0.72–1.35. Height 400 gives 0.72,
        // 720 gives 1.0 and 1920 gives 1.35.
        float scale = height / 720f;
        if (scale < 0.72f) {
            scale = 0.72f;
        }
        return scale > 1.35f ? 1.35f : scale;
    }

    private static int clampInt(int value, int min, int max) {
        // Bounds are inclusive. The caller passes min ≤ max.
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
