/*
 * Paints an animated rainy forest scene and a leaf-shaped platform through the two StageRenderer
 * callbacks. drawBackground layers sky, sun glow, a back rain layer, bushes, wet ground,
 * mushrooms, grass, dew, fireflies and a front rain layer, with later calls covering earlier ones.
 * drawStageBase stacks the leaf, a slime trail, dew and ripples at the stage point. Most motion
 * uses the caller's seconds value as a sine phase, one full cycle per whole unit, while rain and
 * ripples run on wall-clock time counted from the first such draw. Five Paint objects plus one
 * RectF and one Path are shared scratch state that helpers reconfigure, so any property a helper
 * relies on must be set in it or in its caller.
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
 * 🐌 蜗牛舞台绘制器，只负责绘图。
 */
public class SnailStageDrawer implements StageRenderer {

    /**
     * The back layer has more streaks, and they are thinner and dimmer than the front layer's.
     */
    private static final int BACK_RAIN_COUNT = 76;
    private static final int FRONT_RAIN_COUNT = 58;
    /**
     * Base fall rate in cycles per second: a streak crosses its whole fall span once every 1 /
     * speed seconds, which is 2 s for the back layer at 0.50 and about 1.74 s for the front layer
     * at 0.575.
     */
    private static final float RAIN_SPEED = 0.50f;

    /**
     * Holds the sky gradients and the sun glow; its shader is cleared after each use because the
     * color is never set, and a leftover shader would otherwise paint the next fill.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fills the ground with a gradient, then strokes highlights; the highlight color it keeps
     * between frames is why drawWetGround resets its alpha.
     */
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint rainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch bounds that each oval, arc or rect call sets immediately before drawing; no value is
     * carried from one call to the next.
     */
    private final RectF rect = new RectF();

    /**
     * Scratch outline that is reset before each leaf or ground shape is built.
     */
    private final Path path = new Path();

    /**
     * Zero means the rain clock has not started; sceneSeconds sets it on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Back layer: base speed, no phase offset, translucent white, sway 0.82, streak length 15 to
     * 32 units, slant about 7 units, stroke 1.25 units.
     */
    private void drawBackRain(
            Canvas canvas,
            int width,
            int height,
            float unit
    ) {
        drawRainLayer(
                canvas,
                width,
                height,
                unit,
                BACK_RAIN_COUNT,
                RAIN_SPEED * 1.00f,
                0.0f,
                0x70FFFFFF,
                0.82f,
                15f,
                32f,
                7f,
                1.25f
        );
    }

    /**
     * Builds a bush from three overlapping circles plus a rectangle under them down to y + 45 *
     * unit; only the color is set here, and the caller supplies fill style.
     */
    private void drawBush(Canvas canvas, float x, float y, float unit, int color) {
        decorPaint.setColor(color);

        canvas.drawCircle(x, y, 42f * unit, decorPaint);
        canvas.drawCircle(x + 38f * unit, y - 12f * unit, 48f * unit, decorPaint);
        canvas.drawCircle(x + 82f * unit, y + 2f * unit, 38f * unit, decorPaint);

        rect.set(x - 18f * unit, y, x + 120f * unit, y + 45f * unit);
        canvas.drawRect(rect, decorPaint);
    }

    /**
     * Four fixed dew spots in the lower scene; the offset signs alternate, so neighbouring drops
     * bob in opposite directions by up to 3 units.
     */
    private void drawDewDrops(
            Canvas canvas,
            int width,
            int height,
            float unit,
            float phase
    ) {
        float offset = (float) Math.sin(phase * Math.PI * 2f) * 3f * unit;

        drawOneDew(canvas, width * 0.24f, height * 0.72f + offset, 5f * unit);
        drawOneDew(canvas, width * 0.40f, height * 0.67f - offset, 3.8f * unit);
        drawOneDew(canvas, width * 0.68f, height * 0.73f + offset * 0.5f, 4.6f * unit);
        drawOneDew(canvas, width * 0.78f, height * 0.82f - offset * 0.6f, 3.4f * unit);
    }

    /**
     * The row sits at 0.58 of the height, just above the ground top at 0.60, so the ground drawn
     * later hides the bushes' lower parts.
     */
    private void drawDistantBushes(
            Canvas canvas,
            int width,
            int height,
            float unit,
            float phase
    ) {
        float y = height * 0.58f;
        float offset = (float) Math.sin(phase * Math.PI * 2f) * 2f * unit;

        decorPaint.setStyle(Paint.Style.FILL);

        drawBush(canvas, width * 0.05f, y + offset, unit * 1.1f, 0x664CAF50);
        drawBush(canvas, width * 0.28f, y - offset, unit * 0.95f, 0x6658B957);
        drawBush(canvas, width * 0.72f, y + offset * 0.6f, unit * 1.05f, 0x6650A95A);
        drawBush(canvas, width * 0.90f, y - offset * 0.5f, unit * 0.90f, 0x664CAF50);
    }

    /**
     * The alpha byte is 60 + 100 * alpha and the radius factor is 0.8 + 0.4 * alpha; for example,
     * alpha 1 gives byte 160 (0xA0) and radius 3.84 units, and alpha 0 gives 60 and 2.56 units.
     */
    private void drawFirefly(Canvas canvas, float x, float y, float unit, float alpha) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(((int) (60f + 100f * alpha) << 24) | 0x00FFF59D);
        canvas.drawCircle(x, y, 3.2f * unit * (0.8f + 0.4f * alpha), decorPaint);
    }

    /**
     * Two full-screen vertical gradients: an opaque green base, then a translucent white veil that
     * is strongest at the top.
     */
    private void drawForestSky(Canvas canvas, int width, int height) {
        bgPaint.setShader(new LinearGradient(
                0f,
                0f,
                0f,
                height,
                new int[]{
                        0xFFE4F8DE,
                        0xFFCFEFCF,
                        0xFFB8E0B8,
                        0xFF8CCB8C
                },
                new float[]{
                        0f,
                        0.40f,
                        0.72f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        bgPaint.setShader(new LinearGradient(
                0f,
                0f,
                0f,
                height,
                new int[]{
                        0x44FFFFFF,
                        0x22FFFFFF,
                        0x08FFFFFF
                },
                new float[]{
                        0f,
                        0.46f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Both layers use the same per-index seeds, so streak i has the same seedX in each; the 1.15
     * speed and the 0.37 phase offset keep the two streaks from lining up.
     */
    private void drawFrontRain(
            Canvas canvas,
            int width,
            int height,
            float unit
    ) {
        drawRainLayer(
                canvas,
                width,
                height,
                unit,
                FRONT_RAIN_COUNT,
                RAIN_SPEED * 1.15f,
                0.37f,
                0x99FFFFFF,
                1.0f,
                20f,
                42f,
                9.5f,
                1.65f
        );
    }

    /**
     * Twelve blades spaced evenly from 0.04 to 0.975 of the width; heights cycle 32, 40, 48, 56
     * units with i % 4 and widths cycle 2.2, 2.6, 3.0 units with i % 3.
     */
    private void drawGrass(
            Canvas canvas,
            int width,
            int height,
            float unit,
            float phase
    ) {
        float baseY = height * 0.88f;
        float sway = (float) Math.sin(phase * Math.PI * 2f) * 4f * unit;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 12; i++) {
            float x = width * (0.04f + 0.085f * i);
            float h = (32f + (i % 4) * 8f) * unit;
            // Even blades lean right and odd blades lean left by 10 units plus 0.35 of the sway
            // (±1.4 units), so the two sets fan in and out together.
            float swayX = (i % 2 == 0 ? 1f : -1f) * (10f * unit + sway * 0.35f);

            decorPaint.setStrokeWidth((2.2f + (i % 3) * 0.4f) * unit);
            decorPaint.setColor(i % 2 == 0 ? 0x884CAF50 : 0x8866BB6A);

            canvas.drawLine(x, baseY, x + swayX, baseY - h, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Two pale strokes bob in opposite directions with a ±3 unit wave, and two darker static
     * strokes sit lower; every y is measured from groundY.
     */
    private void drawGroundHighlights(
            Canvas canvas,
            int width,
            int height,
            float groundY,
            float unit,
            float phase
    ) {
        float wave = (float) Math.sin(phase * Math.PI * 2f) * 3f * unit;

        groundPaint.setStyle(Paint.Style.STROKE);
        groundPaint.setStrokeCap(Paint.Cap.ROUND);
        groundPaint.setStrokeWidth(2f * unit);
        groundPaint.setColor(0x44FFFFFF);

        canvas.drawLine(
                width * 0.08f,
                groundY + height * 0.12f + wave,
                width * 0.30f,
                groundY + height * 0.11f + wave,
                groundPaint
        );

        canvas.drawLine(
                width * 0.48f,
                groundY + height * 0.18f - wave,
                width * 0.76f,
                groundY + height * 0.16f - wave,
                groundPaint
        );

        groundPaint.setColor(0x33558B2F);

        canvas.drawLine(
                width * 0.12f,
                groundY + height * 0.26f,
                width * 0.42f,
                groundY + height * 0.24f,
                groundPaint
        );

        canvas.drawLine(
                width * 0.62f,
                groundY + height * 0.29f,
                width * 0.92f,
                groundY + height * 0.27f,
                groundPaint
        );

        // drawWetGround fills the next frame's ground without setting a style, so the paint must
        // be left in fill style here.
        groundPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws the glow first, then the leaf fill, then the veins, all around a point that bobs ±2
     * units; only the glow's width grows with scale, and the leaf keeps its size.
     */
    private void drawLeafStage(
            Canvas canvas,
            float centerX,
            float centerY,
            float unit,
            float phase,
            float scale
    ) {
        float offsetY = (float) Math.sin(phase * Math.PI * 2f) * 2f * unit;
        float y = centerY + offsetY;

        // 透明发光基座
        stagePaint.setAlpha(255);
        // The alpha reset just above is needed because a Paint's alpha scales its shader, and
        // earlier stage drawing leaves stagePaint with a translucent color that would fade this
        // glow.
        stagePaint.setShader(new RadialGradient(
                centerX,
                y,
                310f * unit * scale,
                new int[]{
                        0xAAFFFFFF,
                        0x554CAF50,
                        0x004CAF50
                },
                new float[]{
                        0f,
                        0.52f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        // The half-width of 285 scaled units reaches about 0.92 of the 310-unit gradient radius,
        // so the oval's ends are almost fully transparent.
        rect.set(
                centerX - 285f * unit * scale,
                y - 58f * unit,
                centerX + 285f * unit * scale,
                y + 58f * unit
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // 荷叶本体
        path.reset();
        // The outline runs from the left tip at -235 units over an upper curve to the right tip,
        // then back along a lower curve, which gives a lens-shaped leaf.
        path.moveTo(centerX - 235f * unit, y);
        path.cubicTo(
                centerX - 135f * unit, y - 78f * unit,
                centerX + 95f * unit, y - 78f * unit,
                centerX + 235f * unit, y
        );
        path.cubicTo(
                centerX + 75f * unit, y + 72f * unit,
                centerX - 120f * unit, y + 62f * unit,
                centerX - 235f * unit, y
        );
        path.close();

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0xDD66BB6A);
        canvas.drawPath(path, stagePaint);

        // A second, faint green fill over the same path deepens the leaf color.
        stagePaint.setColor(0x224CAF50);
        canvas.drawPath(path, stagePaint);

        // 荷叶叶脉
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(2.6f * unit);
        stagePaint.setColor(0x77438843);

        // A midrib spans ±190 units, and four side veins branch off it, alternating up and down.
        canvas.drawLine(
                centerX - 190f * unit,
                y,
                centerX + 190f * unit,
                y,
                stagePaint
        );

        stagePaint.setStrokeWidth(1.8f * unit);
        canvas.drawLine(centerX - 80f * unit, y, centerX - 130f * unit, y - 32f * unit, stagePaint);
        canvas.drawLine(centerX - 30f * unit, y, centerX - 70f * unit, y + 34f * unit, stagePaint);
        canvas.drawLine(centerX + 40f * unit, y, centerX + 90f * unit, y - 30f * unit, stagePaint);
        canvas.drawLine(centerX + 100f * unit, y, centerX + 145f * unit, y + 28f * unit, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The sway offsets alternate sign, so the mushrooms bob against each other by up to 1.8 units.
     */
    private void drawMushrooms(
            Canvas canvas,
            int width,
            int height,
            float unit,
            float phase
    ) {
        float sway = (float) Math.sin(phase * Math.PI * 2f) * 1.8f * unit;

        drawOneMushroom(canvas, width * 0.16f, height * 0.66f + sway, unit * 0.82f, 0xFFE57373, 0xFFFFF3E0);
        drawOneMushroom(canvas, width * 0.83f, height * 0.65f - sway, unit * 0.74f, 0xFFFFB74D, 0xFFFFF8E1);
        drawOneMushroom(canvas, width * 0.90f, height * 0.76f + sway * 0.6f, unit * 0.52f, 0xFFBA68C8, 0xFFFFF3E0);
    }

    /**
     * Three circles: a translucent white body, a bluish core at 0.72 of the radius, and a small
     * highlight up and to the left at 0.22 of the radius.
     */
    private void drawOneDew(Canvas canvas, float x, float y, float radius) {
        decorPaint.setStyle(Paint.Style.FILL);

        decorPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(x, y, radius, decorPaint);

        decorPaint.setColor(0x88E1F5FE);
        canvas.drawCircle(x, y, radius * 0.72f, decorPaint);

        decorPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(x - radius * 0.28f, y - radius * 0.30f, radius * 0.22f, decorPaint);
    }

    /**
     * The stem is a rounded rect from y - 38 to y + 8 units, drawn before the cap so that the cap
     * and its spots paint on top.
     */
    private void drawOneMushroom(
            Canvas canvas,
            float x,
            float y,
            float unit,
            int capColor,
            int stemColor
    ) {
        decorPaint.setStyle(Paint.Style.FILL);

        decorPaint.setColor(stemColor);
        rect.set(x - 10f * unit, y - 38f * unit, x + 10f * unit, y + 8f * unit);
        canvas.drawRoundRect(rect, 8f * unit, 8f * unit, decorPaint);

        decorPaint.setColor(capColor);
        rect.set(x - 42f * unit, y - 72f * unit, x + 42f * unit, y - 18f * unit);
        // A start of 180 with a sweep of 180 and useCenter true fills the upper half of the oval
        // as a dome whose flat base lies on the oval's center line at y - 45 units.
        canvas.drawArc(rect, 180f, 180f, true, decorPaint);

        decorPaint.setColor(0xCCFFFFFF);
        canvas.drawCircle(x - 18f * unit, y - 45f * unit, 5f * unit, decorPaint);
        canvas.drawCircle(x + 4f * unit, y - 58f * unit, 4.5f * unit, decorPaint);
        canvas.drawCircle(x + 21f * unit, y - 39f * unit, 4f * unit, decorPaint);
    }

    private void drawOnePrettyRainDrop(
            Canvas canvas,
            float x,
            float y,
            float width,
            float length,
            float rotateDegree,
            int color
    ) {
        canvas.save();
        canvas.rotate(rotateDegree, x, y);

        rainPaint.setStyle(Paint.Style.FILL);

        rainPaint.setColor(color);
        rect.set(
                x - width,
                y - length * 0.5f,
                x + width,
                y + length * 0.5f
        );

        canvas.drawOval(rect, rainPaint);

        int highlightAlpha = clampInt((int) (((color >>> 24) & 0xFF) * 0.72f), 0, 150);
        rainPaint.setColor((highlightAlpha << 24) | 0x00FFFFFF);

        canvas.drawCircle(
                x - width * 0.32f,
                y - length * 0.22f,
                Math.max(1f, width * 0.36f),
                rainPaint
        );

        canvas.restore();
    }

    private void drawRainDropLayer(
            Canvas canvas,
            int width,
            int height,
            float unit,
            int count,
            float speed,
            float offset,
            float sizeScale,
            int color,
            float swayScale
    ) {
        if (count <= 0) {
            return;
        }

        float t = sceneSeconds();

        rainPaint.setStyle(Paint.Style.FILL);

        for (int index = 0; index < count; index++) {
            float seedX = pseudo01(index, 37, 11);
            float seedY = pseudo01(index, 53, 19);
            float seedSize = pseudo01(index, 29, 7);
            float seedAngle = pseudo01(index, 43, 23);

            float progress = t * speed
                    + offset
                    + index * 0.071f
                    + seedY * 0.33f;

            progress = progress - (float) Math.floor(progress);

            float top = height * -0.12f;
            float fallHeight = height * 1.18f;

            float y = top + progress * fallHeight;

            float swayPhase = t * 0.55f + index * 0.83f;
            float sway = (float) Math.sin(swayPhase)
                    * (8f + seedAngle * 10f)
                    * unit
                    * swayScale;

            float x = width * seedX + sway;

            float angle = -14f + seedAngle * 28f;

            float dropW = (2.4f + seedSize * 2.6f) * unit * sizeScale;
            float dropH = (7.5f + seedSize * 7.0f) * unit * sizeScale;

            float alphaRatio = 0.62f + pseudo01(index, 61, 5) * 0.38f;
            int alpha = clampInt((int) (((color >>> 24) & 0xFF) * alphaRatio), 0, 180);
            int finalColor = (alpha << 24) | (color & 0x00FFFFFF);

            if (x < -40f * unit || x > width + 40f * unit) {
                continue;
            }

            if (y < -50f * unit || y > height + 50f * unit) {
                continue;
            }

            drawOnePrettyRainDrop(
                    canvas,
                    x,
                    y,
                    dropW,
                    dropH,
                    angle,
                    finalColor
            );
        }
    }

    /**
     * Each streak's position comes from fixed pseudo-random seeds for its index plus the elapsed
     * scene time, so the pattern repeats exactly; all streaks in one call share the stroke width,
     * which is at least 1 pixel.
     */
    private void drawRainLayer(
            Canvas canvas,
            int width,
            int height,
            float unit,
            int count,
            float speed,
            float offset,
            int color,
            float swayScale,
            float lengthMin,
            float lengthMax,
            float slopeScale,
            float thickness
    ) {
        if (count <= 0) {
            return;
        }

        float t = sceneSeconds();

        rainPaint.setStyle(Paint.Style.STROKE);
        rainPaint.setStrokeCap(Paint.Cap.ROUND);
        rainPaint.setStrokeWidth(Math.max(1f, thickness * unit));

        for (int index = 0; index < count; index++) {
            float seedX = pseudo01(index, 37, 11);
            float seedY = pseudo01(index, 53, 19);
            float seedSize = pseudo01(index, 29, 7);
            float seedAngle = pseudo01(index, 43, 23);

            // Each index adds 0.067 of a cycle and each seedY adds up to 0.28, which staggers the
            // streaks so they do not fall in rows.
            float progress = t * speed
                    + offset
                    + index * 0.067f
                    + seedY * 0.28f;

            // Keeps only the fractional part of progress, giving a value in 0 to 1 that wraps back
            // to the top, because t never goes below zero.
            progress = progress - (float) Math.floor(progress);

            // The fall runs from -0.18 to 1.12 of the height, so streaks appear and vanish off
            // screen; with a height of 1000, y spans -180 to 1120.
            float fallHeight = height * 1.30f;
            float top = height * -0.18f;
            float y = top + progress * fallHeight;

            float swayPhase = t * 0.38f + index * 0.71f;
            float sway = (float) Math.sin(swayPhase) * 3.0f * unit * swayScale;

            float x = width * seedX + sway;

            float len = lengthMin + (lengthMax - lengthMin) * seedSize;
            len *= unit;

            // The slant is slopeScale ± 2 units by seedAngle; the line runs from (x, y) to (x -
            // slant, y + len), so the streaks lean left as they fall.
            float slant = slopeScale + (seedAngle - 0.5f) * 4.0f;
            slant *= unit;

            // The alpha scales the color's alpha by 0.78 to 0.99; the back layer's 112 gives 87 to
            // 110 and the front layer's 153 gives 119 to 151, both below the 210 cap.
            float alphaRatio = 0.78f + 0.22f * pseudo01(index, 61, 5);
            int alpha = clampInt((int) (((color >>> 24) & 0xFF) * alphaRatio), 0, 210);
            int finalColor = (alpha << 24) | (color & 0x00FFFFFF);

            rainPaint.setColor(finalColor);

            // Culls streaks beyond the margins: at t = 0, index 0 has seedY 0.19 and progress
            // 0.0532, which gives y of about -111 for a height of 1000 and a unit of 1; that is
            // past -60, so the streak is skipped.
            if (x < -50f * unit || x > width + 50f * unit) {
                continue;
            }

            if (y < -60f * unit || y > height + 60f * unit) {
                continue;
            }

            canvas.drawLine(
                    x,
                    y,
                    x - slant,
                    y + len,
                    rainPaint
            );
        }
    }

    /**
     * The trail sits below the stage point and slides sideways ±8 units; the lower highlight moves
     * against it at 0.4 of that amount.
     */
    private void drawSlimeTrail(Canvas canvas, float centerX, float centerY, float unit, float phase) {
        float wave = (float) Math.sin(phase * Math.PI * 2f) * 8f * unit;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x66E1F5FE);

        rect.set(
                centerX - 170f * unit + wave,
                centerY + 18f * unit,
                centerX + 170f * unit + wave,
                centerY + 42f * unit
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(2f * unit);
        stagePaint.setColor(0x88FFFFFF);

        canvas.drawLine(
                centerX - 135f * unit + wave,
                centerY + 28f * unit,
                centerX + 135f * unit + wave,
                centerY + 25f * unit,
                stagePaint
        );

        stagePaint.setColor(0x55FFFFFF);
        canvas.drawLine(
                centerX - 95f * unit - wave * 0.4f,
                centerY + 37f * unit,
                centerX + 105f * unit - wave * 0.4f,
                centerY + 35f * unit,
                stagePaint
        );

        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The gradient radius equals the circle radius, so the glow fades to fully transparent at the
     * rim; the pulse swells both by ±3.5%.
     */
    private void drawSoftSunLight(Canvas canvas, int width, int height, float unit, float phase) {
        float pulse = 1f + 0.035f * (float) Math.sin(phase * Math.PI * 2f);

        bgPaint.setShader(new RadialGradient(
                width * 0.28f,
                height * 0.18f,
                230f * unit * pulse,
                new int[]{
                        0x88FFFFFF,
                        0x44FFF9C4,
                        0x00FFF9C4
                },
                new float[]{
                        0f,
                        0.44f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawCircle(
                width * 0.28f,
                height * 0.18f,
                230f * unit * pulse,
                bgPaint
        );

        bgPaint.setShader(null);
    }

    /**
     * Three dew drops sit on the leaf relative to the stage point and drift ±2 units in
     * alternating directions.
     */
    private void drawStageDew(Canvas canvas, float centerX, float centerY, float unit, float phase) {
        float drift = (float) Math.sin(phase * Math.PI * 2f) * 2f * unit;

        drawOneDew(canvas, centerX - 185f * unit, centerY - 12f * unit + drift, 4.4f * unit);
        drawOneDew(canvas, centerX + 170f * unit, centerY + 5f * unit - drift, 3.8f * unit);
        drawOneDew(canvas, centerX + 95f * unit, centerY - 24f * unit + drift * 0.5f, 3.2f * unit);
    }

    /**
     * The second glow is shifted by 1.6 radians, so the two firefly pairs do not brighten
     * together; the 0.8 factor keeps the other two dimmer.
     */
    private void drawTinyFireflies(
            Canvas canvas,
            int width,
            int height,
            float unit,
            float phase
    ) {
        float glow = 0.5f + 0.5f * (float) Math.sin(phase * Math.PI * 2.0);
        float shiftedGlow = 0.5f + 0.5f * (float) Math.sin(phase * Math.PI * 2.0 + 1.6f);

        drawFirefly(canvas, width * 0.18f, height * 0.32f, unit, glow);
        drawFirefly(canvas, width * 0.72f, height * 0.30f, unit, shiftedGlow);
        drawFirefly(canvas, width * 0.86f, height * 0.42f, unit, glow * 0.8f);
        drawFirefly(canvas, width * 0.38f, height * 0.46f, unit, shiftedGlow * 0.8f);
    }

    /**
     * The timing comes from the rain clock rather than the phase; each ripple repeats about every
     * 0.95 s, with starts staggered by 0.143 of a cycle.
     */
    private void drawTinyRainRipples(Canvas canvas, float centerX, float centerY, float unit) {
        float t = sceneSeconds();

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 1.15f * unit));

        for (int i = 0; i < 9; i++) {
            float seed = i * 0.143f;
            float local = t * 1.05f + seed;
            local = local - (float) Math.floor(local);

            // The ripple fades as it grows; for example, at t = 0, i = 2 gives local 0.286, alpha
            // 58 and radii of 6.22 by 2.24 units.
            int alpha = (int) (82 * (1f - local));
            alpha = clampInt(alpha, 0, 82);

            if (alpha <= 0) {
                continue;
            }

            stagePaint.setColor((alpha << 24) | 0x00E1F5FE);

            // Nine ripples step 45 units apart from -180 to +180 across the leaf, and their rows
            // drop by 0, 7 or 14 units as i % 3.
            float x = centerX - 180f * unit + 45f * unit * i;
            float y = centerY + 16f * unit + (i % 3) * 7f * unit;

            // 涟漪随进度扩大
            float radiusX = (3.5f + 9.5f * local) * unit;
            float radiusY = (1.3f + 3.3f * local) * unit;

            rect.set(
                    x - radiusX,
                    y - radiusY,
                    x + radiusX,
                    y + radiusY
            );

            canvas.drawOval(rect, stagePaint);
        }

        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The ground starts at 0.60 of the height with a wavy top edge; its gradient spans from that
     * line to the bottom, and the highlights are then drawn over it.
     */
    private void drawWetGround(
            Canvas canvas,
            int width,
            int height,
            float unit,
            float phase
    ) {
        float groundTop = height * 0.60f;

        // The paint's alpha scales the gradient, and the highlights from the previous frame leave
        // the color at alpha 0x33, so it must be reset to opaque first.
        groundPaint.setAlpha(255);
        groundPaint.setShader(new LinearGradient(
                0f,
                groundTop,
                0f,
                height,
                new int[]{
                        0xFF9CCC65,
                        0xFF66BB6A,
                        0xFF388E3C
                },
                new float[]{
                        0f,
                        0.48f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        path.reset();
        // Two cubic curves make the uneven top edge from x = 0 to the full width, and the path
        // then closes along the bottom corners.
        path.moveTo(0f, groundTop);
        path.cubicTo(
                width * 0.22f,
                groundTop - height * 0.025f,
                width * 0.45f,
                groundTop + height * 0.018f,
                width * 0.66f,
                groundTop - height * 0.004f
        );
        path.cubicTo(
                width * 0.82f,
                groundTop - height * 0.020f,
                width * 0.94f,
                groundTop + height * 0.028f,
                width,
                groundTop + height * 0.006f
        );
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        drawGroundHighlights(canvas, width, height, groundTop, unit, phase);
    }

    // 由序号得到固定的 0~1 伪随机值
    private static float pseudo01(int index, int a, int b) {
        // For example, index 3 with a = 37 and b = 11 gives 122 % 100 = 22, which is 0.22; the
        // results lie from 0 to 0.99 in steps of 0.01 for non-negative input.
        return ((index * a + b) % 100) / 100f;
    }

    /**
     * The first call starts the clock and returns 0; later calls return the wall-clock seconds
     * since then.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * The scale is passed to the helpers as their size unit, and seconds is passed as their
     * animation phase.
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
        // Skips a zero or negative size because the gradients and positions are built from width
        // and height.
        if (width <= 0 || height <= 0) {
            return;
        }

        // The order sets the depth: back rain falls behind the bushes and ground, which hide its
        // lower part, while front rain is drawn last over everything.
        drawForestSky(canvas, width, height);
        drawSoftSunLight(canvas, width, height, scale, seconds);
        drawBackRain(canvas, width, height, scale);
        drawDistantBushes(canvas, width, height, scale, seconds);
        drawWetGround(canvas, width, height, scale, seconds);
        drawMushrooms(canvas, width, height, scale, seconds);
        drawGrass(canvas, width, height, scale, seconds);
        drawDewDrops(canvas, width, height, scale, seconds);
        drawTinyFireflies(canvas, width, height, scale, seconds);
        drawFrontRain(canvas, width, height, scale);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Both are read below, stageOffsetY from layout and amplitude from pulse, so the stage is
        // skipped when either is missing.
        if (layout == null || pulse == null) {
            return;
        }

        // The stage point combines the center, the view offsets and the horizontal shift, with the
        // layout's own vertical offset added.
        float x = centerX + offsetX + shiftX;
        float y = centerY + offsetY + layout.stageOffsetY;

        // The abs of the sine makes the pulse peak twice per seconds cycle, and it never drops below
        // 1. Example: amplitude 0.1 at seconds 0.25 gives 1.1. Zero amplitude gives a steady 1.
        float finalScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;

        // The leaf goes first so that the trail, dew and ripples paint over it.
        drawLeafStage(canvas, x, y, scale, seconds, finalScale);
        drawSlimeTrail(canvas, x, y, scale, seconds);
        drawStageDew(canvas, x, y, scale, seconds);
        drawTinyRainRipples(canvas, x, y, scale);
    }

    /**
     * Used to cap color alpha values; min is tested first, so input below min returns min.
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
