/*
 * Draws an animated night-forest backdrop and a glowing branch stage through the StageRenderer
 * callbacks. drawBackground paints full-screen layers back to front (sky, moon, stars, clouds,
 * hills, two tree rows, side branches, fireflies, grass), so each layer covers the ones before it.
 * drawStageBase then adds a glow, a branch, leaves and sparkles around a centre point taken from
 * the layout and offsets. Moon, branches, grass and stage pieces move with the seconds argument,
 * while stars, clouds and fireflies use sceneSeconds, a wall-clock timer that starts on their
 * first frame. The drawing helpers share the paints, one RectF and one Path as scratch state, so
 * two draws must not run at once.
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

import java.util.Random;

public class OwlStageDrawer implements StageRenderer {

    /**
     * Sizes the per-star and per-firefly arrays below; the draw loops run over these counts.
     */
    private static final int STAR_COUNT = 52;
    private static final int FIREFLY_COUNT = 16;

    /**
     * Rates are in cycles per second of scene time: stars twinkle about every 6 s before their
     * per-star factor, and CLOUD_SPEED moves a cloud across one full loop every 125 s.
     */
    private static final float STAR_TWINKLE_SPEED = 0.16f;
    private static final float FIREFLY_SPEED = 0.1f;
    private static final float CLOUD_SPEED = 0.008f;
    /**
     * At 0.15 the shared sway of branches, grass and stage leaves repeats every 1 / 0.15 ≈ 6.67 s.
     */
    private static final float LEAF_SWAY_SPEED = 0.15f;

    /**
     * Paints are reused every frame; each helper sets the style, colour, stroke or shader it needs
     * before drawing, and most put the style back to FILL afterwards.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint forestPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint branchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fireflyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch objects shared by all helpers; every helper resets the path or sets the rect before
     * use, so nothing carries over between shapes.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Star positions are fractions of the view width and height, so the same sky stretches to any
     * size; filled once by initStars.
     */
    private final float[] starX = new float[STAR_COUNT];
    private final float[] starY = new float[STAR_COUNT];
    private final float[] starRadius = new float[STAR_COUNT];
    private final float[] starPhase = new float[STAR_COUNT];
    private final int[] starAlpha = new int[STAR_COUNT];

    /**
     * Firefly home positions, also as fractions of the view, with phase in 0..1 cycles and radius
     * in unscaled pixels.
     */
    private final float[] fireflyX = new float[FIREFLY_COUNT];
    private final float[] fireflyY = new float[FIREFLY_COUNT];
    private final float[] fireflyPhase = new float[FIREFLY_COUNT];
    private final float[] fireflyRadius = new float[FIREFLY_COUNT];

    /**
     * Zero until the first sceneSeconds call sets it.
     */
    private long sceneStartTimeMs;

    /**
     * Fills the star and firefly arrays before any frame can be drawn.
     */
    public OwlStageDrawer() {
        initStars();
        initFireflies();
    }

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A zero-sized view has nothing to draw and would give degenerate gradients.
        if (canvas == null || width <= 0 || height <= 0) return;

        // The order is the depth order; moving a call changes which layer hides which.
        drawNightSky(canvas, width, height);
        drawMoon(canvas, width, height, seconds);
        drawStars(canvas, width, height);
        drawMovingNightClouds(canvas, width, height);
        drawFarHills(canvas, width, height);
        drawFarForest(canvas, width, height);
        drawSideBranches(canvas, width, height, seconds);
        drawFireflies(canvas, width, height);
        drawForegroundGrass(canvas, width, height, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) return;

        // The stage base line sits below the centre by the layout's stage offset, stretched by
        // 1.30 so it lands lower than the offset alone would put it.
        float horizonY = centerY + offsetY + layout.stageOffsetY * 1.30f;
        // abs(sin) peaks twice per unit of seconds, so the glow grows from 1 to 1 + amplitude
        // and back twice per cycle.
        float gentlePulse = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;
        // Horizontal centre of every stage piece, including shiftX so the whole stage slides with
        // the dancer.
        float cx = centerX + offsetX + shiftX;

        // Glow first so the branch, leaves and sparkles sit on top of it.
        drawStageMoonGlow(canvas, cx, horizonY, scale, gentlePulse);
        drawStageBranch(canvas, cx, horizonY, scale, seconds);
        drawStageLeaves(canvas, cx, horizonY, scale, seconds);
        drawStageSparkles(canvas, cx, horizonY, scale, seconds);
    }

    private void drawNightSky(Canvas canvas, int width, int height) {
        bgPaint.setStyle(Paint.Style.FILL);
        // Vertical gradient from the top edge to the bottom edge, with five colour stops at the
        // given fractions of the height.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{
                        0xFF071126,
                        0xFF101D3D,
                        0xFF20345A,
                        0xFF304568,
                        0xFF263A55
                },
                new float[]{0f, 0.25f, 0.54f, 0.78f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Cleared at once so the later solid mist pass is not shaded by this gradient.
        bgPaint.setShader(null);

        float mistY = height * 0.53f;
        // The mist radius follows the larger side, e.g. a 1080 × 1920 view gives 1920 × 0.55 =
        // 1056 px.
        float mistR = Math.max(width, height) * 0.55f;
        bgPaint.setShader(new RadialGradient(
                width * 0.5f,
                mistY,
                mistR,
                new int[]{0x243F6394, 0x12334E75, 0x00152943},
                new float[]{0f, 0.52f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(width * 0.5f, mistY, mistR, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * The parameter receives the seconds value from drawBackground.
     */
    private void drawMoon(Canvas canvas, int width, int height, float tipsPulse) {
        float scale = sceneScale(height);
        float cx = width * 0.79f;
        float cy = height * 0.15f;
        // The radius breathes by at most 1.2%: with scale 1, r runs from 34 to 34.41 px twice per
        // second.
        float r = 34f * scale * (1f + Math.abs((float) Math.sin(tipsPulse * Math.PI * 2)) * 0.012f);

        moonPaint.setStyle(Paint.Style.FILL);
        moonPaint.setColor(0xFFFFFFFF);
        // The halo gradient radius equals the drawn circle radius, 3.8 r, so the gradient fades
        // out exactly at the circle's edge.
        moonPaint.setShader(new RadialGradient(
                cx,
                cy,
                r * 3.8f,
                new int[]{0x70FFF7D8, 0x2AFFF2CE, 0x0CBCD7FF, 0x00BCD7FF},
                new float[]{0f, 0.30f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(cx, cy, r * 3.8f, moonPaint);
        // Removing the shader lets the following setColor calls draw plain discs.
        moonPaint.setShader(null);

        moonPaint.setColor(0xFFFFF2C7);
        canvas.drawCircle(cx, cy, r, moonPaint);

        // A smaller translucent disc shifted up and left lightens one side of the moon.
        moonPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx - r * 0.19f, cy - r * 0.21f, r * 0.72f, moonPaint);

        // Three small translucent spots drawn over the disc, each sized and placed in units of r
        // so they scale with it.
        moonPaint.setColor(0x18A68F71);
        canvas.drawCircle(cx - r * 0.25f, cy + r * 0.12f, r * 0.16f, moonPaint);
        canvas.drawCircle(cx + r * 0.23f, cy - r * 0.18f, r * 0.11f, moonPaint);
        canvas.drawCircle(cx + r * 0.18f, cy + r * 0.28f, r * 0.20f, moonPaint);
    }

    private void drawStars(Canvas canvas, int width, int height) {
        float time = sceneSeconds();
        float scale = sceneScale(height);

        starPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < starX.length; i++) {
            // Multiplier cycles over 0.70, 0.81, 0.92, 1.03, 1.14 by index, so neighbouring stars
            // twinkle at different rates.
            float speedFactor = 0.7f + (i % 5) * 0.11f;
            // twinkle spans 0.48 to 1.0; at sin = 0 it is 0.74.
            float twinkle = 0.48f + 0.52f * (0.5f + 0.5f * (float) Math.sin((time * STAR_TWINKLE_SPEED * speedFactor + starPhase[i]) * (float) Math.PI * 2f));
            // With starAlpha between 65 and 189 the product stays near the clamp bounds, which
            // keep the result inside 24..210.
            int alpha = clampInt((int) (starAlpha[i] * twinkle), 24, 210);
            // Tints are 24-bit RGB with no alpha byte; index checks run in order, so a star such
            // as 35 that is a multiple of both 7 and 5 takes the first tint.
            int color = i % 7 == 0 ? 0xFFEAB0 : (i % 5 == 0 ? 0xC7DEFF : 0xFFFFFF);

            // The alpha is shifted into the top byte and ORed with the tint to form the ARGB
            // colour.
            starPaint.setColor((alpha << 24) | color);
            float sx = starX[i] * width;
            float sy = starY[i] * height;
            // Size follows brightness, from 0.964 to 1.12 times the base radius.
            float r = starRadius[i] * scale * (0.82f + twinkle * 0.30f);
            canvas.drawCircle(sx, sy, r, starPaint);

            // Stars 0, 11, 22, 33 and 44 also get a cross of two lines, each arm 3.2 times the
            // star radius.
            if (i % 11 == 0) {
                starPaint.setStyle(Paint.Style.STROKE);
                starPaint.setStrokeCap(Paint.Cap.ROUND);
                starPaint.setStrokeWidth(Math.max(0.7f, 0.90f * scale));
                starPaint.setColor(((clampInt((int) (alpha * 0.55f), 18, 110)) << 24) | color);
                float arm = r * 3.2f;
                canvas.drawLine(sx - arm, sy, sx + arm, sy, starPaint);
                canvas.drawLine(sx, sy - arm, sx, sy + arm, starPaint);
                // Back to FILL so the next star's disc is filled, not outlined.
                starPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    private void drawMovingNightClouds(Canvas canvas, int width, int height) {
        float time = sceneSeconds();
        float scale = sceneScale(height);

        // Two clouds at different heights, sizes and speeds; the offsets 0.12 and 0.58 start them
        // at different points of their loop.
        drawOneMovingCloud(canvas, width, height * 0.20f, scale * 0.84f, time, CLOUD_SPEED, 0.12f, 0x243F5275);
        drawOneMovingCloud(canvas, width, height * 0.31f, scale * 0.63f, time, CLOUD_SPEED * 0.72f, 0.58f, 0x1E7788A8);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float scale, float time, float speed, float offset, int color) {
        // The margin exceeds the cloud's half-width (about 64 × scale), so it is fully hidden at
        // both ends of its path before wrapping.
        float margin = 160f * scale;
        float loop = width + margin * 2f;
        // The cloud travels from fully off-screen left to fully off-screen right, then wraps.
        float x = -margin + loopProgress(time * speed + offset, 1f) * loop;
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(color);
        drawCloud(canvas, x, y, scale);
    }

    private void drawCloud(Canvas canvas, float x, float y, float scale) {
        // The caller's colour is kept and restored after the highlight, so the paint leaves with
        // the colour it came in with.
        int oldColor = cloudPaint.getColor();
        canvas.drawCircle(x - 43f * scale, y + 7f * scale, 19f * scale, cloudPaint);
        canvas.drawCircle(x - 16f * scale, y - 5f * scale, 27f * scale, cloudPaint);
        canvas.drawCircle(x + 18f * scale, y + 1f * scale, 23f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 9f * scale, 16f * scale, cloudPaint);
        // A rounded bar under the circles flattens the bottom of the cloud.
        rect.set(x - 61f * scale, y + 5f * scale, x + 64f * scale, y + 26f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, cloudPaint);

        cloudPaint.setColor(0x10FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(oldColor);
    }

    private void drawFarHills(Canvas canvas, int width, int height) {
        // Two hill silhouettes; the second starts 0.05 of the height lower, so it sits in front of
        // the first.
        float baseY = height * 0.62f;
        forestPaint.setStyle(Paint.Style.FILL);
        forestPaint.setColor(0x553F5D78);
        path.reset();
        path.moveTo(0, baseY);
        path.cubicTo(width * 0.12f, baseY - height * 0.11f, width * 0.25f, baseY - height * 0.08f, width * 0.38f, baseY);
        path.cubicTo(width * 0.52f, baseY - height * 0.14f, width * 0.68f, baseY - height * 0.10f, width * 0.80f, baseY - height * 0.01f);
        path.cubicTo(width * 0.88f, baseY - height * 0.08f, width * 0.96f, baseY - height * 0.06f, width, baseY);
        // Closing down to the bottom corners fills everything beneath the curve.
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, forestPaint);

        forestPaint.setColor(0x66314858);
        path.reset();
        path.moveTo(0, baseY + height * 0.05f);
        path.cubicTo(width * 0.16f, baseY - height * 0.02f, width * 0.29f, baseY + height * 0.02f, width * 0.42f, baseY + height * 0.06f);
        path.cubicTo(width * 0.58f, baseY - height * 0.04f, width * 0.77f, baseY + height * 0.01f, width, baseY + height * 0.05f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, forestPaint);
    }

    private void drawFarForest(Canvas canvas, int width, int height) {
        float scale = sceneScale(height);
        float treeLineY = height * 0.66f;
        float closeLineY = height * 0.73f;

        // Fifteen trees spaced evenly from -0.02 to 1.02 of the width, so the row runs past both
        // edges; size cycles over four steps by index.
        for (int i = 0; i < 15; i++) {
            float x = -width * 0.02f + width * 1.04f * i / 14f;
            float treeScale = (0.54f + (i % 4) * 0.055f) * scale;
            drawPineTree(canvas, x, treeLineY, treeScale, 0x6631485B);
        }

        // Twelve larger trees on a lower line, drawn after the far row so they cover it.
        for (int i = 0; i < 12; i++) {
            float x = -width * 0.03f + width * 1.06f * i / 11f;
            // distance is 0 at the centre and about 1 at the edges, e.g. i = 0 lies at -0.03 w and
            // gives 1.06; Math.max keeps the divisor at least 1.
            float distance = Math.abs(x - width * 0.5f) / Math.max(1f, width * 0.5f);
            // The distance factor runs from 0.72 at the centre to about 1.0 at the edges, so trees
            // near the middle are smaller and leave room for the stage.
            float treeScale = (0.66f + (i % 3) * 0.07f) * scale * (0.72f + distance * 0.28f);
            drawPineTree(canvas, x, closeLineY, treeScale, 0x8A213A48);
        }
    }

    private void drawPineTree(Canvas canvas, float x, float baseY, float scale, int color) {
        forestPaint.setStyle(Paint.Style.FILL);
        forestPaint.setColor(0x5530242B);
        // The trunk is drawn first so the three foliage layers cover most of it.
        rect.set(x - 3f * scale, baseY - 42f * scale, x + 3f * scale, baseY);
        canvas.drawRoundRect(rect, 2f * scale, 2f * scale, forestPaint);

        forestPaint.setColor(color);
        // Layers widen going down and overlap; the lowest one ends 12 × scale below baseY (-35 +
        // 47).
        drawPineLayer(canvas, x, baseY - 78f * scale, 24f * scale, 37f * scale);
        drawPineLayer(canvas, x, baseY - 58f * scale, 31f * scale, 43f * scale);
        drawPineLayer(canvas, x, baseY - 35f * scale, 39f * scale, 47f * scale);
    }

    /**
     * Fills one triangle with whatever colour the caller last set on forestPaint.
     */
    private void drawPineLayer(Canvas canvas, float x, float top, float halfWidth, float height) {
        path.reset();
        path.moveTo(x, top);
        path.lineTo(x - halfWidth, top + height);
        path.lineTo(x + halfWidth, top + height);
        path.close();
        canvas.drawPath(path, forestPaint);
    }

    private void drawSideBranches(Canvas canvas, int width, int height, float tipsPulse) {
        float scale = sceneScale(height);
        // Both sides share one swing value; the right branch gets its negative, so they move as
        // mirror images.
        float swing = (float) Math.sin(slowAngle(tipsPulse, LEAF_SWAY_SPEED)) * 3f * scale;
        drawLeftBranch(canvas, width, height, scale, swing);
        drawRightBranch(canvas, width, height, scale, -swing);
    }

    private void drawLeftBranch(Canvas canvas, int width, int height, float scale, float swing) {
        float y = height * 0.45f;
        branchPaint.setStyle(Paint.Style.STROKE);
        branchPaint.setStrokeCap(Paint.Cap.ROUND);
        branchPaint.setStrokeJoin(Paint.Join.ROUND);
        path.reset();
        path.moveTo(-24f * scale, y - 18f * scale);
        // The main limb starts just left of the screen and curves down toward the middle.
        path.cubicTo(width * 0.06f, y - 11f * scale, width * 0.13f, y + 12f * scale, width * 0.27f, y + 30f * scale);
        // The limb is stroked twice along the same path, a wide dark pass and a thin lighter pass
        // on top; Math.max sets a minimum pixel width.
        branchPaint.setStrokeWidth(Math.max(8f, 20f * scale));
        branchPaint.setColor(0xBB3C2D32);
        canvas.drawPath(path, branchPaint);
        branchPaint.setStrokeWidth(Math.max(2f, 4f * scale));
        branchPaint.setColor(0x445E4D4C);
        canvas.drawPath(path, branchPaint);
        branchPaint.setStrokeWidth(Math.max(3f, 7f * scale));
        branchPaint.setColor(0x993C2D32);
        // Two twigs rise from the limb, and only their tips take the swing offset, so the bases
        // stay attached.
        path.reset();
        path.moveTo(width * 0.12f, y + 2f * scale);
        path.quadTo(width * 0.12f, y - 36f * scale, width * 0.18f, y - 51f * scale + swing);
        canvas.drawPath(path, branchPaint);

        path.reset();
        path.moveTo(width * 0.19f, y + 19f * scale);
        path.quadTo(width * 0.22f, y - 5f * scale, width * 0.25f, y - 13f * scale + swing);
        canvas.drawPath(path, branchPaint);

        // Leaf clusters use the same swing-shifted y as the twig tips, so they move with them.
        drawLeafCluster(canvas, width * 0.17f, y - 51f * scale + swing, scale * 0.92f, -18f);
        drawLeafCluster(canvas, width * 0.25f, y - 13f * scale + swing, scale * 0.72f, 18f);
    }

    private void drawRightBranch(Canvas canvas, int width, int height, float scale, float swing) {
        float y = height * 0.47f;
        branchPaint.setStyle(Paint.Style.STROKE);
        branchPaint.setStrokeCap(Paint.Cap.ROUND);
        branchPaint.setStrokeJoin(Paint.Join.ROUND);
        path.reset();
        // Mirrors the left branch: each x is the left value reflected across the width, and the
        // leaf angles swap sign.
        path.moveTo(width + 24f * scale, y - 15f * scale);
        path.cubicTo(width * 0.94f, y - 8f * scale, width * 0.87f, y + 13f * scale, width * 0.73f, y + 32f * scale);
        branchPaint.setStrokeWidth(Math.max(8f, 20f * scale));
        branchPaint.setColor(0xBB3C2D32);
        canvas.drawPath(path, branchPaint);
        branchPaint.setStrokeWidth(Math.max(2f, 4f * scale));
        branchPaint.setColor(0x445E4D4C);
        canvas.drawPath(path, branchPaint);
        branchPaint.setStrokeWidth(Math.max(3f, 7f * scale));
        branchPaint.setColor(0x993C2D32);
        path.reset();
        path.moveTo(width * 0.88f, y + 3f * scale);
        path.quadTo(width * 0.88f, y - 35f * scale, width * 0.82f, y - 50f * scale + swing);
        canvas.drawPath(path, branchPaint);

        path.reset();
        path.moveTo(width * 0.80f, y + 21f * scale);
        path.quadTo(width * 0.77f, y - 3f * scale, width * 0.74f, y - 11f * scale + swing);
        canvas.drawPath(path, branchPaint);

        drawLeafCluster(canvas, width * 0.82f, y - 50f * scale + swing, scale * 0.92f, 18f);
        drawLeafCluster(canvas, width * 0.74f, y - 11f * scale + swing, scale * 0.72f, -18f);
    }

    private void drawFireflies(Canvas canvas, int width, int height) {
        float time = sceneSeconds();
        float scale = sceneScale(height);
        fireflyPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < FIREFLY_COUNT; i++) {
            // Speed multiplier cycles over 0.76, 0.88, 1.00, 1.12, so fireflies drift out of step.
            float speed = 0.76f + (i % 4) * 0.12f;
            float raw = time * FIREFLY_SPEED * speed + fireflyPhase[i];
            float a = raw * (float) Math.PI * 2f;
            // Each firefly wanders around its home point, up to 11 × scale px sideways and 8 ×
            // scale px vertically; the index terms shift each path's phase.
            float x = width * fireflyX[i] + (float) Math.sin(a * 0.74f + i) * 11f * scale;
            float y = height * fireflyY[i] + (float) Math.cos(a * 0.56f + i * 0.7f) * 8f * scale;
            // pulse spans 0.28 to 1.0, and the three alpha clamps set each layer's floor and
            // ceiling.
            float pulse = 0.28f + 0.72f * (0.5f + 0.5f * (float) Math.sin(a * 1.8f));
            int glowAlpha = clampInt((int) (46f * pulse), 8, 46);
            int coreAlpha = clampInt((int) (100f * pulse), 18, 100);
            int dotAlpha = clampInt((int) (220f * pulse), 55, 220);
            float r = fireflyRadius[i] * scale;

            // Three circles of shrinking radius and rising alpha draw the glow, core and bright
            // dot.
            fireflyPaint.setColor((glowAlpha << 24) | 0xFFE36E);
            canvas.drawCircle(x, y, r * 3.5f, fireflyPaint);
            fireflyPaint.setColor((coreAlpha << 24) | 0xFFF09A);
            canvas.drawCircle(x, y, r * 1.9f, fireflyPaint);
            fireflyPaint.setColor((dotAlpha << 24) | 0xFFF8C6);
            canvas.drawCircle(x, y, r * 0.75f, fireflyPaint);
        }
    }

    private void drawForegroundGrass(Canvas canvas, int width, int height, float tipsPulse) {
        float scale = sceneScale(height);
        // Grass uses the same slow cycle as the branches with a 2.2 × scale amplitude.
        float sway = (float) Math.sin(slowAngle(tipsPulse, LEAF_SWAY_SPEED)) * 2.2f * scale;
        // Two clumps at each side edge with alternating sway signs, so neighbouring clumps lean
        // opposite ways.
        drawGrassGroup(canvas, width * 0.05f, height, scale * 0.95f, sway);
        drawGrassGroup(canvas, width * 0.16f, height, scale * 0.72f, -sway);
        drawGrassGroup(canvas, width * 0.84f, height, scale * 0.74f, sway);
        drawGrassGroup(canvas, width * 0.95f, height, scale * 0.96f, -sway);
    }

    private void drawGrassGroup(Canvas canvas, float baseX, float bottomY, float scale, float sway) {
        grassPaint.setStyle(Paint.Style.STROKE);
        grassPaint.setStrokeCap(Paint.Cap.ROUND);
        grassPaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        grassPaint.setColor(0x88516D59);

        for (int i = 0; i < 7; i++) {
            // Seven blades fan out from -24 to +24 × scale around baseX.
            float spread = (i - 3f) * 8f * scale;
            // Lengths cycle over 30, 39, 48, 57 px before scaling.
            float length = (30f + (i % 4) * 9f) * scale;
            // Lean grows with the index, from 0.55 to 1.03 times the sway, so the clump does not
            // move as one block.
            float leanX = (0.55f + i * 0.08f) * sway;
            path.reset();
            path.moveTo(baseX + spread, bottomY);
            // The control point takes 35% of the lean at 52% of the height, so the blade bends
            // more toward its tip.
            path.quadTo(baseX + spread + leanX * 0.35f, bottomY - length * 0.52f, baseX + spread + leanX, bottomY - length);
            canvas.drawPath(path, grassPaint);
        }

        // Back to FILL, which the paint was not set to before this call.
        grassPaint.setStyle(Paint.Style.FILL);
    }

    private void drawLeafCluster(Canvas canvas, float x, float y, float scale, float angle) {
        // Three leaves fan out 26 degrees apart around the given angle, the middle one raised and
        // slightly larger.
        drawLeaf(canvas, x - 12f * scale, y, scale, angle - 26f, 0x996A8A67);
        drawLeaf(canvas, x, y - 5f * scale, scale * 1.05f, angle, 0xAA789878);
        drawLeaf(canvas, x + 12f * scale, y + 2f * scale, scale * 0.92f, angle + 26f, 0x88638665);
    }

    private void drawLeaf(Canvas canvas, float cx, float cy, float scale, float angle, int color) {
        // The translate and rotate apply only to this leaf; restore puts the canvas back for the
        // next caller.
        canvas.save();
        canvas.translate(cx, cy);
        // Canvas.rotate takes degrees, matching the angle values the callers pass.
        canvas.rotate(angle);
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);
        // The leaf is a 20 × 9 oval centred on the origin, crossed by a 14 px midrib line, both in
        // unscaled units.
        rect.set(-10f * scale, -4.5f * scale, 10f * scale, 4.5f * scale);
        canvas.drawOval(rect, leafPaint);
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeWidth(Math.max(0.7f, 1f * scale));
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setColor(0x33FFFFFF);
        canvas.drawLine(-7f * scale, 0, 7f * scale, 0, leafPaint);
        leafPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawStageMoonGlow(Canvas canvas, float cx, float groundY, float scale, float pulse) {
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0xFFFFFFFF);
        // Gradient radius 285 × scale × pulse exceeds the oval half-width of 255 × scale × pulse,
        // so the oval's side edges reach about 89% of the gradient.
        stagePaint.setShader(new RadialGradient(
                cx,
                groundY,
                285f * scale * pulse,
                new int[]{0xAAFFF8DF, 0x554D75A8, 0x16405D83, 0x00405D83},
                new float[]{0f, 0.29f, 0.66f, 1f},
                Shader.TileMode.CLAMP
        ));
        // Only the width follows the pulse; the height stays fixed at 55 above and 58 below the
        // ground line.
        rect.set(cx - 255f * scale * pulse, groundY - 55f * scale, cx + 255f * scale * pulse, groundY + 58f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // A second plain oval, also widened by pulse, strengthens the middle of the glow.
        stagePaint.setColor(0x354E7196);
        rect.set(cx - 205f * scale * pulse, groundY - 31f * scale, cx + 205f * scale * pulse, groundY + 34f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x20FFFFFF);
        // The innermost oval ignores pulse, so its size stays fixed.
        rect.set(cx - 132f * scale, groundY - 20f * scale, cx + 132f * scale, groundY + 20f * scale);
        canvas.drawOval(rect, stagePaint);
    }

    private void drawStageBranch(Canvas canvas, float cx, float groundY, float scale, float tipsPulse) {
        // Twig sway completes one cycle per second of the seconds argument, with 1.5 × scale
        // amplitude.
        float sway = (float) Math.sin(tipsPulse * Math.PI * 2f) * 1.5f * scale;
        float trunkY = groundY + 18f * scale;

        // The limb spans 218 × scale each side of cx in two cubic segments that meet at the
        // centre.
        path.reset();
        path.moveTo(cx - 218f * scale, trunkY + 4f * scale);
        path.cubicTo(cx - 116f * scale, trunkY - 5f * scale, cx - 52f * scale, trunkY + 4f * scale, cx, trunkY);
        path.cubicTo(cx + 56f * scale, trunkY - 3f * scale, cx + 126f * scale, trunkY + 7f * scale, cx + 218f * scale, trunkY + 2f * scale);

        branchPaint.setStyle(Paint.Style.STROKE);
        branchPaint.setStrokeCap(Paint.Cap.ROUND);
        branchPaint.setStrokeJoin(Paint.Join.ROUND);
        // The same path is stroked three times: a wide dark outline, a narrower body on top, and a
        // thin highlight.
        branchPaint.setStrokeWidth(Math.max(8f, 28f * scale));
        branchPaint.setColor(0xAA241D25);
        canvas.drawPath(path, branchPaint);

        branchPaint.setStrokeWidth(Math.max(7f, 21f * scale));
        branchPaint.setColor(0xDD543A35);
        canvas.drawPath(path, branchPaint);

        branchPaint.setStrokeWidth(Math.max(1.2f, 3.4f * scale));
        branchPaint.setColor(0x55E2B47E);
        // Translating the canvas draws the highlight 4 × scale px above the body without
        // rebuilding the path; save/restore undoes the shift.
        canvas.save();
        canvas.translate(0, -4f * scale);
        canvas.drawPath(path, branchPaint);
        canvas.restore();

        branchPaint.setStrokeWidth(Math.max(0.9f, 1.6f * scale));
        branchPaint.setColor(0x447A5648);
        // Three short grain lines along the limb; the outer two tilt by plus and minus sway.
        canvas.drawLine(cx - 118f * scale, trunkY - 2f * scale, cx - 82f * scale, trunkY + 2f * scale + sway, branchPaint);
        canvas.drawLine(cx - 32f * scale, trunkY + 3f * scale, cx + 9f * scale, trunkY - 1f * scale, branchPaint);
        canvas.drawLine(cx + 72f * scale, trunkY + 1f * scale, cx + 112f * scale, trunkY + 5f * scale - sway, branchPaint);

        // Leaves branchPaint filled for the next user.
        branchPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageLeaves(Canvas canvas, float cx, float groundY, float scale, float tipsPulse) {
        // Stage leaves share the slow sway cycle used by the side branches and grass.
        float sway = (float) Math.sin(slowAngle(tipsPulse, LEAF_SWAY_SPEED)) * 2f * scale;
        float y = groundY + 24f * scale;

        // Two leaves at each end of the limb, mirrored about cx; the outer ones move with the full
        // sway, the inner ones with 40% of it.
        drawLeaf(canvas, cx - 196f * scale, y - 10f * scale + sway, scale * 0.72f, -36f, 0xAA708E6E);
        drawLeaf(canvas, cx - 177f * scale, y + sway * 0.4f, scale * 0.58f, 22f, 0x997B9977);
        drawLeaf(canvas, cx + 177f * scale, y - sway * 0.4f, scale * 0.58f, -22f, 0x997B9977);
        drawLeaf(canvas, cx + 196f * scale, y - 10f * scale - sway, scale * 0.72f, 36f, 0xAA708E6E);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float groundY, float scale, float tipsPulse) {
        // breathing runs 0..1 once per second and only enlarges the dots slightly, by up to 0.25 ×
        // scale px.
        float breathing = 0.5f + 0.5f * (float) Math.sin(tipsPulse * Math.PI * 2f);
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 8; i++) {
            // Each sparkle orbits an ellipse at its own rate, 0.14 + 0.015 × i revolutions per
            // second, starting i × 0.85 rad further along.
            float angle = tipsPulse * (float) Math.PI * 2f * (0.14f + i * 0.015f) + i * 0.85f;
            float radiusX = (135f + (i % 3) * 18f) * scale;
            // Horizontal radii cycle over 135, 153, 171 and vertical over 35, 43, before scaling,
            // so the sparkles lie on flat, nested rings.
            float radiusY = (35f + (i % 2) * 8f) * scale;
            float x = cx + (float) Math.cos(angle) * radiusX;
            float y = groundY - 18f * scale + (float) Math.sin(angle) * radiusY;
            // The raw value spans 34 to 109 and the clamp caps it at 105.
            int alpha = clampInt((int) (34 + 75 * (0.5f + 0.5f * (float) Math.sin(angle * 2f))), 24, 105);
            int color;
            // These colours carry zero alpha, so ORing the shifted alpha below gives the full ARGB
            // value.
            if ((i % 3) == 0) color = 0x00FFE28A;
            else if ((i % 3) == 1) color = 0x00C7DDFF;
            else color = 0x00FFFFFF;

            decorPaint.setColor((alpha << 24) | color);
            canvas.drawCircle(x, y, (1.5f + (i % 3) * 0.45f + breathing * 0.25f) * scale, decorPaint);
        }
    }

    private void initStars() {
        // A fixed seed gives the same star layout in every instance and on every run.
        Random random = new Random(20260804L);
        for (int i = 0; i < STAR_COUNT; i++) {
            // x stays within 0.025..0.975 and y within 0.025..0.555, keeping stars off the edges
            // and in the upper half; nextInt(125) gives alpha 65..189.
            starX[i] = 0.025f + random.nextFloat() * 0.95f;
            starY[i] = 0.025f + random.nextFloat() * 0.53f;
            starRadius[i] = 0.65f + random.nextFloat() * 1.25f;
            starPhase[i] = random.nextFloat();
            starAlpha[i] = 65 + random.nextInt(125);
        }
    }

    private void initFireflies() {
        // Fixed seed, so the fireflies always start in the same places.
        Random random = new Random(20260805L);
        for (int i = 0; i < FIREFLY_COUNT; i++) {
            // Even indices land in a left band (0.045..0.285 of the width) and odd ones in a right
            // band (0.715..0.955), leaving the middle for the stage.
            if (i % 2 == 0) fireflyX[i] = 0.045f + random.nextFloat() * 0.24f;
            else fireflyX[i] = 0.715f + random.nextFloat() * 0.24f;
            fireflyY[i] = 0.34f + random.nextFloat() * 0.53f;
            fireflyPhase[i] = random.nextFloat();
            fireflyRadius[i] = 1.5f + random.nextFloat() * 1.5f;
        }
    }

    private float sceneSeconds() {
        // The timer starts on the first call, so the first frame that needs it reads zero.
        if (sceneStartTimeMs <= 0) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private float sceneScale(int height) {
        // 720 px tall gives scale 1.0; a 1080 px view gives 1.5, capped to 1.38; a 400 px view
        // gives 0.56, raised to 0.70.
        return clampFloat(height / 720f, 0.70f, 1.38f);
    }

    private static float loopProgress(float value, float unit) {
        float scaled = value * unit;
        // Keeps only the fractional part, always in 0..1 even for negatives: 2.3 gives 0.3 and
        // -0.25 gives 0.75.
        return scaled - (float) Math.floor(scaled);
    }

    private static float slowAngle(float raw, float speed) {
        // Turns time into an angle that wraps each cycle, e.g. raw 10 at speed 0.15 gives progress
        // 0.5, which is π.
        return loopProgress(raw, speed) * (float) Math.PI * 2f;
    }

    /**
     * Checks min first, so if min exceeded max any value below min would return min.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private static float clampFloat(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
