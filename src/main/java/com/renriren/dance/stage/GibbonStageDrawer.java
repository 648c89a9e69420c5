/*
 * Paints an animated rainforest backdrop and an oval tree-platform stage through the StageRenderer
 * callbacks. drawBackground stacks its layers from sky to floating particles, with each later
 * layer painted over the earlier ones. drawStageBase works out a center and draws the platform,
 * whose width pulses with the motion amplitude. Every helper shares a few Paint objects, one RectF
 * and one Path, so each sets the style, color and shader it needs rather than relying on earlier
 * state. Sways, pulses and particles follow the caller's seconds argument, while clouds, mist and
 * falling leaves follow a wall clock started on first use.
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
 * 长臂猿 · 雨林舞台
 *
 * 画面结构：
 * - 顶部雨林穹顶 + 晨雾
 * - 左右高大乔木与垂落藤蔓
 * - 远处青绿山谷轮廓
 * - 树身前的枝条、叶片下落与萤火
 * - 椭圆形长臂猿树木平台
 */
public class GibbonStageDrawer implements StageRenderer {

    /**
     * Rates in cycles per unit of time, read through slowAngle, loopProgress or pingPongProgress;
     * for example 0.38 gives one full vine sway every 1 / 0.38 ≈ 2.63 seconds, and CLOUD_SPEED
     * gives one full back-and-forth cloud pass every 50 seconds.
     */
    private static final float VINE_SWAY_SPEED = 0.38f;
    private static final float CANOPY_SWAY_SPEED = 0.24f;
    /**
     * A falling leaf crosses its whole path in 1 / 0.055 ≈ 18.2 seconds before wrapping back to
     * the top.
     */
    private static final float LEAF_FALL_SPEED = 0.055f;
    private static final float FIREFLY_SPEED = 0.30f;
    private static final float LIGHT_DOT_SPEED = 0.36f;
    private static final float STAGE_SPARKLE_SPEED = 0.50f;
    private static final float CLOUD_SPEED = 0.020f;
    private static final float MIST_SPEED = 0.018f;

    /**
     * Leaves, branches, fireflies, dots and sparkles all share decorPaint, so each of those
     * helpers sets style, stroke and color before drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint vinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mistPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by every helper; its contents are only valid until the next helper
     * resets or sets it.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene clock has not started; sceneSeconds sets it lazily.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A zero or negative size draws nothing at all.
        if (width <= 0 || height <= 0) {
            return;
        }

        // Order is the depth order: each call paints over the ones before it, so moving a call
        // changes what sits in front.
        drawRainforestSky(canvas, width, height);
        drawMorningSun(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawDistantMountains(canvas, width, height, scale, seconds);
        drawMistLayers(canvas, width, height, scale, seconds);
        drawBackCanopy(canvas, width, height, scale, seconds);
        drawTallTrees(canvas, width, height, scale, seconds);
        drawHangingVines(canvas, width, height, scale, seconds);
        drawForestFloor(canvas, width, height, scale, seconds);
        drawFrontBranches(canvas, width, height, scale, seconds);
        drawSwingBranches(canvas, width, height, scale, seconds);
        drawFallingLeaves(canvas, width, height, scale, seconds);
        drawFireflies(canvas, width, height, scale, seconds);
        drawFloatingLightDots(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout backdrop, StagePulse motion, float baseX, float baseY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Both objects are needed, because the stage offset comes from backdrop and the pulse
        // amplitude from motion.
        if (backdrop == null || motion == null) {
            return;
        }

        // Horizontal position adds shiftX, while the vertical position adds the backdrop's offsetY
        // instead.
        float centerX = baseX + offsetX + shiftX;
        float centerY = baseY + offsetY + backdrop.stageOffsetY;
        drawGibbonTreeStage(canvas, motion, centerX, centerY, scale, seconds);
    }

    /**
     * A vertical four-stop gradient fills the whole canvas, then a soft white radial glow lightens
     * the upper left.
     */
    private void drawRainforestSky(Canvas canvas, int width, int height) {
        int c0 = 0xFFB9F8D0;
        int c1 = 0xFF81D99A;
        int c2 = 0xFF3F9A55;
        int c3 = 0xFF1B5E20;

        // Stops fall at 0, 36%, 72% and 100% of the height, and CLAMP holds the end colors beyond
        // them.
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, height,
                new int[]{c0, c1, c2, c3},
                new float[]{0f, 0.36f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(gradient);
        canvas.drawRect(0, 0, width, height, bgPaint);
        // The shader is cleared because a Paint with a shader ignores its plain color, and the
        // helpers that follow rely on setColor.
        bgPaint.setShader(null);

        // The radius scales with the shorter side so the glow keeps its proportion in portrait and
        // landscape; for 1080 × 1920 it is 1080 × 0.72 = 777.6.
        RadialGradient mist = new RadialGradient(
                width * 0.22f,
                height * 0.15f,
                Math.min(width, height) * 0.72f,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );

        bgPaint.setShader(mist);
        canvas.drawCircle(width * 0.22f, height * 0.15f, Math.min(width, height) * 0.72f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawMorningSun(Canvas canvas, int width, int height, float scale, float time) {
        // Goes from 0 to 1 and back once per second of time, so the sun breathes quickly compared
        // with the sway layers.
        float pulse = 0.5f + 0.5f * (float) Math.sin(time * Math.PI * 2f);
        float cx = width * 0.18f;
        float cy = height * 0.13f;
        // At scale 1 the radius ranges from 32 to 32 × 1.035 = 33.12.
        float radius = 32f * scale * (1f + pulse * 0.035f);

        // Two translucent halos at 2.10 and 1.46 times the radius, an opaque disc, and a small
        // highlight shifted up and left by 0.28 of the radius.
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFF59D);
        canvas.drawCircle(cx, cy, radius * 2.10f, sunPaint);
        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(cx, cy, radius * 1.46f, sunPaint);
        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, radius, sunPaint);
        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(cx - radius * 0.28f, cy - radius * 0.28f, radius * 0.33f, sunPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height, float scale, float time) {
        // Cloud drift reads wall-clock scene seconds, not the time argument.
        float seconds = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);

        drawOneMovingCloud(canvas, width, height * 0.17f, 0.88f * scale, seconds, CLOUD_SPEED, 0.08f, 0x88FFFFFF);
        // A slower speed and a different phase keep the two clouds from moving together.
        drawOneMovingCloud(canvas, width, height * 0.25f, 0.62f * scale, seconds, 0.0164f, 0.58f, 0x66FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float scale, float seconds, float speed, float phase, int color) {
        // With scale 1 and width 1080, startX is 88 and stopX is 992, so a progress of 0.5 places
        // the cloud at x = 540.
        float travel = 160f * scale;
        float startX = travel * 0.55f;
        // On narrow screens the cloud stays at its start position instead of moving backwards
        float stopX = Math.max(startX, width - travel * 0.55f);
        // The phase is added before the triangle wave, which shifts where along its sweep the
        // cloud starts.
        float progress = pingPongProgress(seconds * speed + phase);
        float x = startX + (stopX - startX) * progress;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    /**
     * Builds a cloud from four overlapping circles over a rounded base bar, then adds a faint
     * highlight puff.
     */
    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // The incoming color is kept so it can be restored after the highlight puff changes it.
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 5f * scale, 29f * scale, cloudPaint);
        canvas.drawCircle(x + 22f * scale, y + 4f * scale, 23f * scale, cloudPaint);
        canvas.drawCircle(x + 48f * scale, y + 10f * scale, 16f * scale, cloudPaint);
        rect.set(x - 60f * scale, y + 5f * scale, x + 64f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 22f * scale, 22f * scale, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 24f * scale, y - 13f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    private void drawDistantMountains(Canvas canvas, int width, int height, float scale, float time) {
        // Both peaks sit on a shared base at 63% of the height; vertices beyond 0 and width hide
        // the triangle corners off-screen.
        float base = height * 0.63f;
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x55458A48);
        path.reset();
        path.moveTo(-width * 0.08f, base);
        path.lineTo(width * 0.22f, height * 0.34f);
        path.lineTo(width * 0.54f, base);
        path.close();
        canvas.drawPath(path, hillPaint);

        hillPaint.setColor(0x44407643);
        path.reset();
        path.moveTo(width * 0.26f, base);
        path.lineTo(width * 0.62f, height * 0.30f);
        path.lineTo(width * 1.08f, base);
        path.close();
        canvas.drawPath(path, hillPaint);

        // A pale triangle hanging from the right peak's apex (0.62w, 0.30h) forms its light cap.
        hillPaint.setColor(0x2FFFFFFF);
        path.reset();
        path.moveTo(width * 0.62f, height * 0.30f);
        path.lineTo(width * 0.52f, height * 0.45f);
        path.lineTo(width * 0.71f, height * 0.44f);
        path.close();
        canvas.drawPath(path, hillPaint);

        // Two wide translucent ovals soften where the peaks meet the valley.
        hillPaint.setColor(0x334E9B4C);
        rect.set(-width * 0.18f, height * 0.48f, width * 0.62f, height * 0.76f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x2A356B39);
        rect.set(width * 0.36f, height * 0.50f, width * 1.18f, height * 0.78f);
        canvas.drawOval(rect, hillPaint);
    }

    private void drawMistLayers(Canvas canvas, int width, int height, float scale, float time) {
        // Mist drift also uses wall-clock scene seconds rather than the time argument.
        float seconds = sceneSeconds();
        mistPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 4; i++) {
            // Each band is offset by 0.23 on the triangle wave, so the four bands sit at different
            // points of their sweep.
            float progress = pingPongProgress(seconds * MIST_SPEED + i * 0.23f);
            // The band center travels from -0.16 to 1.16 of the width, past both screen edges.
            float x = -width * 0.16f + width * 1.32f * progress;
            // Band rows sit at 38%, 45.2%, 52.4% and 59.6% of the height, and lower bands are
            // wider (span 0.72 up to 1.20 times scale).
            float y = height * (0.38f + i * 0.072f);
            float span = (0.72f + i * 0.16f) * scale;
            mistPaint.setColor(i % 2 == 0 ? 0x30FFFFFF : 0x22FFFFFF);
            // A long flat oval plus a shorter, taller one offset upward gives each band an uneven
            // top.
            rect.set(x - 136f * span, y - 17f * span, x + 136f * span, y + 17f * span);
            canvas.drawOval(rect, mistPaint);
            rect.set(x - 64f * span, y - 28f * span, x + 88f * span, y + 12f * span);
            canvas.drawOval(rect, mistPaint);
        }
    }

    private void drawBackCanopy(Canvas canvas, int width, int height, float scale, float time) {
        // Swing of ±4 × scale; the outer blobs use the full amount and the inner ones use
        // opposite, smaller fractions, so neighbors do not move in lockstep.
        float sway = (float) Math.sin(slowAngle(time, CANOPY_SWAY_SPEED)) * 4f * scale;
        drawCanopyBlob(canvas, width * 0.06f + sway, height * 0.34f, 1.02f * scale, 0x884CAF50);
        drawCanopyBlob(canvas, width * 0.22f - sway * 0.5f, height * 0.29f, 0.86f * scale, 0x8858A65C);
        drawCanopyBlob(canvas, width * 0.76f + sway * 0.4f, height * 0.31f, 0.94f * scale, 0x883F8F45);
        drawCanopyBlob(canvas, width * 0.96f - sway, height * 0.35f, 1.10f * scale, 0x884CAF50);
    }

    /**
     * Four overlapping circles plus a faint upper-left highlight; the same shape also serves as
     * the crown of each tall tree.
     */
    private void drawCanopyBlob(Canvas canvas, float cx, float cy, float scale, int color) {
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(color);
        canvas.drawCircle(cx, cy, 48f * scale, treePaint);
        canvas.drawCircle(cx - 38f * scale, cy + 20f * scale, 36f * scale, treePaint);
        canvas.drawCircle(cx + 38f * scale, cy + 20f * scale, 38f * scale, treePaint);
        canvas.drawCircle(cx + 6f * scale, cy - 34f * scale, 34f * scale, treePaint);
        treePaint.setColor(0x1FFFFFFF);
        canvas.drawCircle(cx - 18f * scale, cy - 22f * scale, 14f * scale, treePaint);
    }

    private void drawCanopyLeaves(Canvas canvas, int width, int height, float scale, float time) {
        int[] colors = new int[]{
                0x774CAF50,
                0x778BC34A,
                0x7766BB6A,
                0x7755A85A
        };

        for (int i = 0; i < 28; i++) {
            float x = width * ((i * 37 % 100) / 100f);
            float y = height * ((i * 23 % 32) / 100f + 0.06f);
            int colorIndex = i % 4;
            drawOneLeaf(canvas, x, y, scale * (colorIndex * 0.07f + 0.46f), i * 29f % 180f, colors[colorIndex]);
        }
    }

    private void drawTallTrees(Canvas canvas, int width, int height, float scale, float time) {
        // Uses the vine sway rate, so trees, vines and branches lean together.
        float sway = (float) Math.sin(slowAngle(time, VINE_SWAY_SPEED)) * 4f * scale;

        // Alternating signs on sway make adjacent trees lean in opposite directions.
        drawOneTallTree(canvas, width * 0.07f, height * 0.92f, 1.16f * scale, 0xCC5D4037, sway);
        drawOneTallTree(canvas, width * 0.24f, height * 0.91f, 0.86f * scale, 0xAA6D4C41, -sway * 0.55f);
        drawOneTallTree(canvas, width * 0.78f, height * 0.92f, 0.92f * scale, 0xAA5D4037, sway * 0.65f);
        drawOneTallTree(canvas, width * 0.94f, height * 0.94f, 1.20f * scale, 0xCC4E342E, -sway);
    }

    /**
     * The trunk is a closed shape of two quadratic curves from the base up to a tip 260 × scale
     * high and back down. The tip moves with the full sway while the lower control point moves
     * only 0.2 of it, so the lean shows mostly near the top.
     */
    private void drawOneTallTree(Canvas canvas, float x, float bottomY, float scale, int trunkColor, float sway) {
        float height = 260f * scale;
        float width = 18f * scale;

        treePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(x - 16f * scale, bottomY);
        path.quadTo(x - 12f * scale + sway * 0.2f, bottomY - 140f * scale, x - 4f * scale + sway, bottomY - height);
        path.quadTo(x + 16f * scale + sway, bottomY - 140f * scale, x + width, bottomY);
        path.close();

        // A diagonal gradient runs from the tip's upper left to the base's lower right.
        LinearGradient woodGradient = new LinearGradient(
                x - width,
                bottomY - height,
                x + width,
                bottomY,
                0xFF8D6E63,
                trunkColor,
                Shader.TileMode.CLAMP
        );
        // Resets alpha because treePaint keeps the translucent alpha of the last setColor, and a
        // Paint's alpha also fades its shader.
        treePaint.setAlpha(255);
        treePaint.setShader(woodGradient);
        canvas.drawPath(path, treePaint);
        treePaint.setShader(null);

        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        treePaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        treePaint.setColor(0x665D4037);
        // Five bark marks at 42, 84, 126, 168 and 210 × scale above the base, each tilting a
        // little with the sway.
        for (int i = 0; i < 5; i++) {
            float y = bottomY - (42f + i * 42f) * scale;
            canvas.drawLine(x - 6f * scale, y, x + 6f * scale + sway * 0.18f, y - 10f * scale, treePaint);
        }

        // The crown sits at 258 × scale, just below the 260 × scale trunk tip, so the tip is
        // hidden inside it.
        drawCanopyBlob(canvas, x + sway, bottomY - 258f * scale, scale * 0.82f, 0xCC2E7D32);
    }

    private void drawForestFloor(Canvas canvas, int width, int height, float scale, float time) {
        // The ground starts at 68% of the height. The two cubic curves below give it a wavy edge
        // that rises up to about 3.5% of the height above that line and sags up to 3.8% below it.
        float groundTop = height * 0.68f;
        LinearGradient groundGradient = new LinearGradient(
                0,
                groundTop,
                0,
                height,
                new int[]{0xFF6FC46F, 0xFF3F9A55, 0xFF1B5E20},
                new float[]{0f, 0.50f, 1f},
                Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);
        // Opaque alpha is restored before the shader is applied, for the same reason as on the
        // trunk.
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundGradient);
        path.reset();
        path.moveTo(0, groundTop);
        path.cubicTo(width * 0.20f, groundTop - height * 0.035f, width * 0.38f, groundTop + height * 0.032f, width * 0.56f, groundTop + height * 0.004f);
        path.cubicTo(width * 0.74f, groundTop - height * 0.026f, width * 0.88f, groundTop + height * 0.038f, width, groundTop - height * 0.008f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // Translucent ovals over the gradient make lighter and darker patches, and some of them
        // run past the canvas edges.
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(0x3355D66B);
        rect.set(width * 0.16f, height * 0.76f, width * 0.86f, height * 0.98f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x221B5E20);
        rect.set(-width * 0.10f, height * 0.80f, width * 0.42f, height * 1.02f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x222E7D32);
        rect.set(width * 0.58f, height * 0.78f, width * 1.12f, height * 1.02f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawHangingVines(Canvas canvas, int width, int height, float scale, float time) {
        // Vines swing ±12 × scale, three times the tree sway, with the same rate and phase.
        float sway = (float) Math.sin(slowAngle(time, VINE_SWAY_SPEED)) * 12f * scale;
        // Each vine gets its own phase, which moves its leaflets along its length.
        drawOneVine(canvas, width * 0.18f, height * 0.16f, height * 0.56f, scale, sway, 0.0f);
        drawOneVine(canvas, width * 0.34f, height * 0.11f, height * 0.49f, scale * 0.82f, -sway * 0.7f, 0.2f);
        drawOneVine(canvas, width * 0.62f, height * 0.12f, height * 0.52f, scale * 0.9f, sway * 0.8f, 0.4f);
        drawOneVine(canvas, width * 0.84f, height * 0.15f, height * 0.58f, scale, -sway, 0.6f);
    }

    /**
     * The control points are pushed right, then left, which bends the vine into an S; its free end
     * shifts by only 0.18 of the sway.
     */
    private void drawOneVine(Canvas canvas, float x, float startY, float endY, float scale, float sway, float phase) {
        vinePaint.setStyle(Paint.Style.STROKE);
        vinePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke widths have pixel floors (2 here and 1 for leaflets), so the vine stays visible
        // at small scales.
        vinePaint.setStrokeWidth(Math.max(2f, 4.2f * scale));
        vinePaint.setColor(0xAA2E7D32);

        path.reset();
        path.moveTo(x, startY);
        path.cubicTo(
                x + sway * 0.45f,
                startY + (endY - startY) * 0.28f,
                x - sway * 0.32f,
                startY + (endY - startY) * 0.68f,
                x + sway * 0.18f,
                endY
        );
        canvas.drawPath(path, vinePaint);

        vinePaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        vinePaint.setColor(0xAA8BC34A);
        // Leaflets sit at 24%, 41%, 58% and 75% of the vine length. Their x follows a sine of that
        // fraction plus the phase, which only roughly tracks the curve, and they point right and
        // left in turn.
        for (int i = 0; i < 4; i++) {
            float t = 0.24f + i * 0.17f;
            float y = startY + (endY - startY) * t;
            float leafX = x + (float) Math.sin(t * Math.PI * 2f + phase) * sway;
            canvas.drawLine(leafX, y, leafX + (i % 2 == 0 ? 14f : -14f) * scale, y - 10f * scale, vinePaint);
        }
    }

    private void drawFrontBranches(Canvas canvas, int width, int height, float scale, float time) {
        float sway = (float) Math.sin(slowAngle(time, VINE_SWAY_SPEED)) * 4f * scale;
        // Each branch starts just beyond a screen edge and reaches toward the center; the inner
        // tips bob in opposite directions.
        drawOneBranch(canvas, -width * 0.04f, height * 0.55f, width * 0.34f, height * 0.47f + sway, scale * 1.0f);
        drawOneBranch(canvas, width * 1.04f, height * 0.53f, width * 0.66f, height * 0.46f - sway, scale * 1.0f);
    }

    private void drawOneBranch(Canvas canvas, float x1, float y1, float x2, float y2, float scale) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(5f, 12f * scale));
        decorPaint.setColor(0xAA5D4037);

        path.reset();
        path.moveTo(x1, y1);
        // The control point sits midway across and 28 × scale above the higher end, so the branch
        // always arches upward.
        path.quadTo((x1 + x2) * 0.5f, Math.min(y1, y2) - 28f * scale, x2, y2);
        canvas.drawPath(path, decorPaint);

        // A thinner, lighter stroke then adds a short twig that rises 24 × scale.
        decorPaint.setStrokeWidth(Math.max(2f, 3.0f * scale));
        decorPaint.setColor(0x995D4037);
        path.reset();
        path.moveTo((x1 + x2) * 0.62f, (y1 + y2) * 0.50f);
        path.lineTo((x1 + x2) * 0.68f, (y1 + y2) * 0.50f - 24f * scale);
        canvas.drawPath(path, decorPaint);
    }

    private void drawSwingBranches(Canvas canvas, int width, int height, float scale, float time) {
        // The middle branch's two control points move in opposite directions with the sway, so it
        // ripples rather than shifts.
        float sway = (float) Math.sin(slowAngle(time, VINE_SWAY_SPEED)) * 5f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(3f, 6f * scale));
        decorPaint.setColor(0xAA5D4037);

        path.reset();
        path.moveTo(width * 0.18f, height * 0.43f);
        path.cubicTo(width * 0.34f, height * 0.38f + sway, width * 0.52f, height * 0.43f - sway, width * 0.72f, height * 0.37f);
        canvas.drawPath(path, decorPaint);

        decorPaint.setStrokeWidth(Math.max(2f, 3f * scale));
        decorPaint.setColor(0xAA8BC34A);
        // The first two leaves take the same sway offsets as the nearby control points, so they
        // ride along with the branch.
        drawOneLeaf(canvas, width * 0.33f, height * 0.39f + sway, 0.55f * scale, -46f, 0xCC8BC34A);
        drawOneLeaf(canvas, width * 0.50f, height * 0.40f - sway, 0.48f * scale, 38f, 0xCC66BB6A);
        drawOneLeaf(canvas, width * 0.67f, height * 0.36f, 0.50f * scale, -22f, 0xCC8BC34A);
    }

    private void drawFallingLeaves(Canvas canvas, int width, int height, float scale, float time) {
        // Leaf fall reads wall-clock scene seconds rather than the time argument.
        float seconds = sceneSeconds();
        int[] colors = new int[]{
                0xAA66BB6A,
                0xAA8BC34A,
                0xAA4CAF50,
                0x99FFB74D
        };

        for (int i = 0; i < 30; i++) {
            // Each leaf's cycle is offset by i × 0.057 and wraps with % 1, so a leaf that reaches
            // the bottom comes back at the top.
            float fall = (seconds * LEAF_FALL_SPEED + i * 0.057f) % 1f;
            float driftSeed = i * 31;
            // The base x comes from (i × 31) % 100; for example i = 1 gives 31% and i = 4 gives
            // 24%. A sideways sway of ±30 × scale completes one cycle per fall.
            float x = width * ((driftSeed % 100) / 100f)
                    + (float) Math.sin(fall * Math.PI * 2f + i) * 30f * scale;
            // Falling spans from 5% to 83% of the height.
            float y = height * (0.78f * fall + 0.05f);
            int colorIndex = i % colors.length;
            float leafScale = (0.40f + colorIndex * 0.08f) * scale;
            // Each leaf spins 260 degrees over one fall, starting from an angle of i × 17.
            float angle = i * 17f + fall * 260f;

            int color = colors[colorIndex];
            // The leaf fades to 75% of its base alpha by the bottom; for example base alpha 170 at
            // fall 0.8 gives 170 × 0.8 = 136, held within 45..170.
            int alpha = clampInt((int) (((color >>> 24) & 0xFF) * (1f - fall * 0.25f)), 45, 170);
            color = (alpha << 24) | (color & 0x00FFFFFF);

            drawOneLeaf(canvas, x, y, leafScale, angle, color);
        }
    }

    /**
     * Rotates the canvas about the leaf center, draws a 10 × 36 oval and a midrib, and restores,
     * so the rotation never leaks into later drawing. decorPaint is left in STROKE style.
     */
    private void drawOneLeaf(Canvas canvas, float x, float y, float scale, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, x, y);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        rect.set(x - 5f * scale, y - 18f * scale, x + 5f * scale, y + 18f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.1f * scale));
        decorPaint.setColor(0x554E342D);
        canvas.drawLine(x, y - 13f * scale, x, y + 14f * scale, decorPaint);

        canvas.restore();
    }

    private void drawFireflies(Canvas canvas, int width, int height, float scale, float time) {
        // Fireflies use the time argument, unlike falling leaves, so they follow the caller's
        // clock.
        float angle = slowAngle(time, FIREFLY_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 14; i++) {
            // Home positions come from modular steps, so the 14 fireflies spread over 10–89% of
            // the width and 38–67% of the height without randomness.
            float x = width * (0.10f + (i * 19 % 80) / 100f);
            float y = height * (0.38f + (i * 23 % 30) / 100f);
            // Different frequencies and phases on x and y make each firefly trace a looping path
            // rather than a line.
            float wobbleX = (float) Math.sin(angle + i * 1.4f) * 14f * scale;
            float wobbleY = (float) Math.cos(angle * 0.82f + i * 1.1f) * 9f * scale;
            float twinkle = 0.5f + 0.5f * (float) Math.sin(angle * 1.6f + i);
            // Twinkle from 0 to 1 maps to alpha 60 through 175, which is then placed into the top
            // byte of the color.
            int alpha = clampInt((int) (60f + twinkle * 115f), 52, 175);
            decorPaint.setColor((alpha << 24) | 0xFFF59D);
            // The radius grows with the twinkle, from 2.8 to 5.1 × scale.
            canvas.drawCircle(x + wobbleX, y + wobbleY, (2.8f + twinkle * 2.3f) * scale, decorPaint);
        }
    }

    private void drawFloatingLightDots(Canvas canvas, int width, int height, float scale, float time) {
        float angle = slowAngle(time, LIGHT_DOT_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 18; i++) {
            // Like the fireflies, but 18 white dots higher up, spread over 6–93% of the width and
            // 24–65% of the height.
            float x = width * (0.06f + (i * 17 % 88) / 100f);
            float y = height * (0.24f + (i * 29 % 42) / 100f);
            float offsetX = (float) Math.sin(angle + i * 1.1f) * 11f * scale;
            float offsetY = (float) Math.cos(angle * 0.9f + i * 1.3f) * 7f * scale;
            float alpha = 0.5f + 0.5f * (float) Math.sin(angle * 1.4f + i);
            // Alpha ranges from 34 to 98, so these dots stay fainter than the fireflies.
            int a = clampInt((int) (34f + alpha * 64f), 30, 98);
            decorPaint.setColor((a << 24) | 0xFFFFFF);
            canvas.drawCircle(x + offsetX, y + offsetY, (2.0f + alpha * 1.8f) * scale, decorPaint);
        }
    }

    private void drawGibbonTreeStage(Canvas canvas, StagePulse motion, float cx, float cy, float scale, float time) {
        // The sine is taken as an absolute value, so the pulse peaks twice per second of time and
        // never drops below 1. With amplitude 0.05 at time 0.25 it is 1.05, which makes outerWidth
        // 270.9 × scale.
        float pulse = 1f + Math.abs((float) Math.sin(time * Math.PI * 2f)) * motion.amplitude;

        // Only the half-widths are multiplied by the pulse; the heights stay fixed, so the
        // platform stretches sideways.
        float outerWidth = 258f * scale * pulse;
        float outerHeight = 58f * scale;
        float innerWidth = 214f * scale * pulse;
        float innerHeight = 38f * scale;
        float coreWidth = 146f * scale * pulse;
        float coreHeight = 24f * scale;

        stagePaint.setStyle(Paint.Style.FILL);

        // The glow's 322 × scale radius is slightly larger than the oval's 312 × scale half-width,
        // so the glow has almost faded at the sides; vertically the 82 × scale oval cuts it off
        // much sooner.
        RadialGradient glow = new RadialGradient(
                cx,
                cy,
                322f * scale * pulse,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(glow);
        rect.set(cx - 312f * scale * pulse, cy - 82f * scale, cx + 312f * scale * pulse, cy + 82f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // The gradient spans ±outerHeight, but the oval only spans ±0.74 of that, so just the
        // middle of the color ramp shows.
        LinearGradient trunkGradient = new LinearGradient(
                0,
                cy - outerHeight,
                0,
                cy + outerHeight,
                0xAAE8F5E9,
                0x77388E3C,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(trunkGradient);
        rect.set(cx - outerWidth, cy - outerHeight * 0.74f, cx + outerWidth, cy + outerHeight * 0.74f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // A horizontal gradient that is dark at both ends and light in the middle makes the limb
        // look rounded.
        LinearGradient limbGradient = new LinearGradient(
                cx - innerWidth,
                cy,
                cx + innerWidth,
                cy,
                new int[]{0xAA5D4037, 0xDD8D6E63, 0xAA5D4037},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(limbGradient);
        rect.set(cx - innerWidth, cy - innerHeight * 0.76f, cx + innerWidth, cy + innerHeight * 0.76f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // The core is the smallest, brightest oval, and it is drawn last so it sits on top of the
        // other rings.
        LinearGradient coreGradient = new LinearGradient(
                0,
                cy - coreHeight,
                0,
                cy + coreHeight,
                0xCCB2FF59,
                0xAA4CAF50,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(coreGradient);
        rect.set(cx - coreWidth, cy - coreHeight * 0.80f, cx + coreWidth, cy + coreHeight * 0.80f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Detail is drawn over the ovals in this order, so the sparkles end up on top.
        drawStageWoodLines(canvas, cx, cy, scale, pulse);
        drawStageHangingVines(canvas, cx, cy, scale, time);
        drawStageLeaves(canvas, cx, cy, scale, time);
        drawStageSparkles(canvas, cx, cy, scale, time);
    }

    private void drawStageWoodLines(Canvas canvas, float cx, float cy, float scale, float pulse) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        decorPaint.setColor(0x775D4037);

        // Line ends move with the pulse but the inner control points do not, so the grain
        // stretches unevenly as the platform widens.
        float left = cx - 168f * scale * pulse;
        float right = cx + 168f * scale * pulse;
        for (int i = 0; i < 4; i++) {
            // Four lines spaced 9 × scale apart, starting 14 × scale above the center; even and
            // odd lines bulge in opposite directions.
            float y = cy - 14f * scale + i * 9f * scale;
            path.reset();
            path.moveTo(left, y);
            path.quadTo(cx - 45f * scale, y + (i % 2 == 0 ? 4f : -4f) * scale, cx + 20f * scale, y);
            path.quadTo(cx + 72f * scale, y - (i % 2 == 0 ? 3f : -3f) * scale, right, y);
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawStageHangingVines(Canvas canvas, float cx, float cy, float scale, float time) {
        // Same rate as the background vines, so the platform vines swing with them.
        float sway = (float) Math.sin(slowAngle(time, 0.38f)) * 4f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1.5f, 2.6f * scale));
        decorPaint.setColor(0xAA2E7D32);
        // The vine tops stay fixed while the bottoms swing in mirrored directions.
        canvas.drawLine(cx - 188f * scale, cy - 24f * scale, cx - 174f * scale + sway, cy + 30f * scale, decorPaint);
        canvas.drawLine(cx + 188f * scale, cy - 24f * scale, cx + 174f * scale - sway, cy + 30f * scale, decorPaint);
    }

    private void drawStageLeaves(Canvas canvas, float cx, float cy, float scale, float time) {
        // Spin grows by 14.4 degrees per second of time; the two upper leaves turn in opposite
        // directions while the lower pair keeps fixed angles.
        float spin = time * 360f * 0.04f;
        drawOneLeaf(canvas, cx - 150f * scale, cy - 16f * scale, 0.54f * scale, -48f + spin, 0xDD8BC34A);
        drawOneLeaf(canvas, cx + 150f * scale, cy - 14f * scale, 0.52f * scale, 46f - spin, 0xDD66BB6A);
        drawOneLeaf(canvas, cx - 54f * scale, cy + 19f * scale, 0.40f * scale, 72f, 0xBB8BC34A);
        drawOneLeaf(canvas, cx + 54f * scale, cy + 18f * scale, 0.40f * scale, -70f, 0xBB66BB6A);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float time) {
        float angle = slowAngle(time, STAGE_SPARKLE_SPEED);
        // The alpha factor ranges from 0.16 to 1.0, which gives alpha from about 103 to 202,
        // inside the 72..210 clamp.
        float alpha = 0.58f + 0.42f * (float) Math.sin(angle);
        decorPaint.setStyle(Paint.Style.FILL);
        int alphaInt = clampInt((int) (84f + alpha * 118f), 72, 210);
        decorPaint.setColor((alphaInt << 24) | 0xFFFFFF);

        canvas.drawCircle(cx - 100f * scale, cy - 22f * scale, 3.8f * scale, decorPaint);
        canvas.drawCircle(cx + 100f * scale, cy - 18f * scale, 3.5f * scale, decorPaint);
        canvas.drawCircle(cx + 6f * scale, cy + 18f * scale, 3.0f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        // The two stars are drawn as plus marks in pale yellow, with a stroke that has a 1-pixel
        // floor.
        decorPaint.setColor(0xAAFFF176);
        drawSmallStar(canvas, cx - 58f * scale, cy - 28f * scale, 5.4f * scale);
        drawSmallStar(canvas, cx + 58f * scale, cy - 26f * scale, 4.9f * scale);
        // Leaves decorPaint in FILL style after the star strokes.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Two perpendicular strokes, each 2r long, crossing at the center.
     */
    private void drawSmallStar(Canvas canvas, float cx, float cy, float r) {
        canvas.drawLine(cx - r, cy, cx + r, cy, decorPaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, decorPaint);
    }

    /**
     * The first call stamps the start time and returns 0; later calls return the seconds since
     * then. Because it reads the system wall clock, changing the device time shifts the result.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Returns the fractional part of time × speed in [0, 1); floor makes negative input wrap too,
     * so -0.25 gives 0.75.
     */
    private static float loopProgress(float time, float speed) {
        float value = time * speed;
        return value - (float) Math.floor(value);
    }

    // Maps any value to a 0 -> 1 -> 0 triangle wave with period 1
    private static float pingPongProgress(float value) {
        float local = value - (float) Math.floor(value);
        if (local <= 0.5f) {
            return local * 2f;
        }
        return 2f - local * 2f;
    }

    /**
     * Turns the cycle fraction into radians in [0, 2π) for use with sin and cos.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    /**
     * Expects min ≤ max; values below min become min and values above max become max.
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
