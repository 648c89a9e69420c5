/*
 * Paints a wintry night backdrop and an oval snowy stage for a dance scene, using only Canvas
 * primitives, gradients and paths. drawBackground and drawStageBase are the two entry points, and
 * each calls its helpers back to front so later layers cover earlier ones. Background sizes come
 * from a height-based scale and positions from fractions of the canvas size, while the stage is
 * laid out in the caller's scale around a computed centre. Two clocks drive motion: the seconds
 * argument phases the sway, pulse and stretch, and a private wall clock started on first use
 * drives twinkle, smoke and snowfall. Every helper draws with one shared set of Paint objects and
 * a scratch Path and RectF, so the call order matters.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

/**
 * Holds no scene data beyond its paints, the scratch geometry and the start time of its own clock.
 */
public class PeppaStageDrawer implements StageRenderer {

    /**
     * Bulbs are spread over half an ellipse with t = i / (count - 1), so the first and last bulbs
     * sit exactly on its two ends.
     */
    private static final int STAGE_LIGHT_COUNT = 14;
    /**
     * drawTreeLights divides by the literal 17, so t reaches 1 on the last bulb only while this
     * stays 18.
     */
    private static final int TREE_LIGHT_COUNT = 18;
    /**
     * Each index divisible by seven is drawn as a six-armed flake; with 46 that is indices 0, 7,
     * ..., 42, seven flakes in all.
     */
    private static final int SNOW_COUNT = 46;
    private static final int SMOKE_COUNT = 6;
    /**
     * Not every index is painted: positions that land in the clear zone behind the stage are
     * skipped, for example i = 1.
     */
    private static final int SMALL_STAR_COUNT = 24;

    /**
     * Radians per second of wall-clock time; |sin| repeats every pi / 0.52, about 6.0 s, so each
     * star twinkles on that cycle.
     */
    private static final float STAR_SPEED = 0.52f;
    /**
     * |sin| repeats every pi / 0.9, about 3.5 s. The tree lights and the stage lights read this
     * constant; the top string uses its own 0.90f literal.
     */
    private static final float LIGHT_SPEED = 0.90f;
    /**
     * Fraction of the fall covered per second before the per-flake factor of 0.72 to 1.12, so one
     * fall takes about 12.8 to 19.8 s.
     */
    private static final float SNOW_SPEED = 0.070f;
    /**
     * A puff rises through its full path in 1 / 0.075, about 13.3 s, then wraps to the bottom.
     */
    private static final float SMOKE_SPEED = 0.075f;

    /**
     * Paints are created once with anti-aliasing and re-set on every draw. linePaint, hillPaint,
     * stagePaint, shadowPaint and decorPaint serve several helpers, so a helper either sets each
     * property it needs or relies on the helper that ran just before it.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint snowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint housePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint smokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint giftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint snowmanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle shared by all helpers; a helper must finish every draw that uses it before
     * calling another helper that calls rect.set.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch path shared by all helpers; each builder resets it first, so a caller must draw its
     * path before invoking any helper that builds another.
     */
    private final Path path = new Path();

    /**
     * Zero means the wall clock has not started; sceneSeconds sets it on first use and never moves
     * it again.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Paints the full backdrop in a fixed order: sky, moon, stars, the hanging string of lights,
     * hills, house, smoke, tree, snowman, props, snow, foreground banks, then the vignette.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float bpm, float seconds) {
        // With a zero width or height the gradient radii below would be zero, and RadialGradient
        // rejects a radius that is not positive.
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }
        // The same scale is handed to every background helper, so all fixed pixel sizes below grow
        // and shrink together with the canvas height.
        float scale = getSceneScale(height);
        drawChristmasNightSky(canvas, width, height);
        // The moon pulse and the tree, snowman and decoration sway are phased by seconds, not by
        // offsetY.
        drawMoonAndGlow(canvas, width, height, scale, seconds);
        // Stars and the top light string go in before the hills, so any that sit low are covered
        // by the hill shapes.
        drawSmallStars(canvas, width, height, scale);
        drawTopChristmasLights(canvas, width, height, scale);
        drawFarSnowHills(canvas, width, height, scale);
        drawChristmasHouse(canvas, width, height, scale);
        drawChimneySmoke(canvas, width, height, scale);
        drawLargeChristmasTree(canvas, width, height, scale, seconds);
        drawSideSnowman(canvas, width, height, scale, seconds);
        drawSideChristmasDecorations(canvas, width, height, scale, seconds);
        // Snow is painted after the scenery but before the foreground banks, so flakes near the
        // bottom pass behind the banks.
        drawFallingSnow(canvas, width, height, scale);
        drawForegroundSnowBanks(canvas, width, height, scale);
        // Drawn last so the edge darkening lies over every other layer, snow included.
        drawChristmasVignette(canvas, width, height);
    }

    /**
     * Draws the stage around a centre shifted by offsetX, offsetY and shiftX, with its width
     * breathing to the pulse amplitude. Helpers run back to front: glow, shadow, snow base,
     * carpet, garland, lights, gifts, canes, sparkles.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // A null pulse would fail on reading pulse.amplitude, and a null layout on reading
        // layout.stageOffsetY.
        if (canvas == null || layout == null || pulse == null) {
            return;
        }
        // drawY is where the stage oval is centred. All stage parts are laid out in scale
        // units around this point.
        float drawCenterX = centerX + offsetX + shiftX;
        // For example, stageOffsetY 100 with centerY + offsetY equal to 400 gives drawY = 112 +
        // 400 = 512.
        float drawY = layout.stageOffsetY * 1.12f + (centerY + offsetY);
        // Stretch ranges from 1 to 1 + pulse.amplitude. Because of the abs, it peaks twice per
        // unit of seconds, at 0.25 and 0.75.
        float endScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude;
        // endScale multiplies only horizontal half-widths in the glow, shadow, snow base and
        // carpet, so the stage widens and narrows but never changes height. With amplitude 0.1 at
        // seconds 0.25, the snow base spans 248 * 1.1 = 272.8 scale units each side.
        drawStageWarmGlow(canvas, drawCenterX, drawY, scale, endScale);
        drawStageShadow(canvas, drawCenterX, drawY, scale, endScale);
        drawSnowStageBase(canvas, drawCenterX, drawY, scale, endScale);
        // The carpet also takes seconds so it can bob half a scale unit up and down, independent
        // of the stretch.
        drawRedChristmasCarpet(canvas, drawCenterX, drawY, scale, seconds, endScale);
        drawStageGarland(canvas, drawCenterX, drawY, scale, seconds);
        drawStageChristmasLights(canvas, drawCenterX, drawY, scale);
        drawStageGiftBoxes(canvas, drawCenterX, drawY, scale, seconds);
        drawStageCandyCanes(canvas, drawCenterX, drawY, scale, seconds);
        drawStageSnowSparkles(canvas, drawCenterX, drawY, scale, seconds);
    }

    /**
     * Replaces the alpha byte of color and keeps its RGB. alpha 0.5 gives round(127.5) = 128, so
     * 0xFF5D6C with 0.5 becomes 0x80FF5D6C. Inputs outside 0..1 are clamped first.
     */
    private int applyAlpha(int color, float alpha) {
        int a = clampInt(Math.round(clamp01(alpha) * 255f), 0, 255);
        return (a << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Pins value into 0..1; NaN fails both comparisons and is returned unchanged.
     */
    private static float clamp01(float value) {
        if (value < 0f) return 0f;
        if (value > 1f) return 1f;
        return value;
    }

    /**
     * Pins value into min..max inclusive. The caller must pass min not greater than max, or the
     * min branch wins.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    // Scale relative to a 720px-high reference, clamped to a usable range.
    private float getSceneScale(int height) {
        // Example: height 720 gives 1.0, height 1080 gives 1.5 clamped to 1.38, and height 480
        // gives 0.667 raised to 0.70.
        float scale = height / 720f;
        if (scale < 0.70f) {
            scale = 0.70f;
        }
        if (scale > 1.38f) {
            scale = 1.38f;
        }
        return scale;
    }
    /**
     * Lazily starts a wall clock on the first call and returns seconds since then. Every frame
     * after that reads the same origin, so twinkle, smoke and snow keep flowing regardless of the
     * seconds argument.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Fills the whole canvas with a five-stop vertical gradient from deep blue at the top to near
     * white at the bottom, then lays a soft white haze over the middle.
     */
    private void drawChristmasNightSky(Canvas canvas, int width, int height) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(
                0f, 0f, 0f, height,
                new int[]{
                        0xFF172B59,
                        0xFF264881,
                        0xFF5079A7,
                        0xFF9CC8DF,
                        0xFFEAF6FA
                },
                new float[]{0f, 0.27f, 0.52f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Cleared so the next use of bgPaint, which sets its own shader, never inherits this one.
        bgPaint.setShader(null);

        // The haze fades from 0x66 white at its centre to transparent at 0.74 of the shorter side;
        // on 1280x720 that radius is 532.8 px, centred at 43% of the height.
        bgPaint.setShader(new RadialGradient(
                width * 0.50f,
                height * 0.43f,
                Math.min(width, height) * 0.74f,
                new int[]{0x66FFFFFF, 0x2AFFFFFF, 0x00FFFFFF},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(width * 0.50f, height * 0.43f, Math.min(width, height) * 0.74f, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Draws a large glow, the moon disc, then a small highlight. danceTime only pulses the disc
     * radius.
     */
    private void drawMoonAndGlow(Canvas canvas, int width, int height, float scale, float danceTime) {
        float moonX = width * 0.80f;
        float moonY = height * 0.14f;
        // The pulse adds at most 1.8%: at danceTime 0.25 with scale 1 the radius is 27 * 1.018,
        // about 27.5 px, and at whole seconds it is 27 px.
        float moonRadius = 27f * scale * (1f + Math.abs((float) Math.sin(danceTime * Math.PI * 2.0)) * 0.018f);

        moonPaint.setStyle(Paint.Style.FILL);
        // The previous frame leaves moonPaint at the highlight's 0x66 alpha, and a paint's alpha
        // also scales a shader, so it is reset to opaque before the glow.
        moonPaint.setAlpha(255);
        moonPaint.setShader(new RadialGradient(
                moonX,
                moonY,
                150f * scale,
                new int[]{0x99FFFCE8, 0x55FFF3C4, 0x18FFF1B5, 0x00FFFFFF},
                new float[]{0f, 0.34f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(moonX, moonY, 150f * scale, moonPaint);
        moonPaint.setShader(null);

        // setColor after the shader is cleared, so the disc is a flat pale yellow; the glow circle
        // was drawn at 150 * scale and this one at about 27 * scale.
        moonPaint.setColor(0xEEFFF8D4);
        canvas.drawCircle(moonX, moonY, moonRadius, moonPaint);

        // The highlight sits up and to the left by 28% of the radius and is 28% of its size.
        moonPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(
                moonX - moonRadius * 0.28f,
                moonY - moonRadius * 0.28f,
                moonRadius * 0.28f,
                moonPaint
        );
    }

    /**
     * Places the stars at fixed pseudo-scattered spots derived from the index and twinkles each
     * with its own phase from the wall clock.
     */
    private void drawSmallStars(Canvas canvas, int width, int height, float scale) {
        float time = sceneSeconds();

        starPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < SMALL_STAR_COUNT; i++) {
            // The modulo spreads indices over 4% to 95% of the width. i = 0 gives x 0.04w, y
            // 0.05h; i = 1 gives x 0.41w, y 0.28h, which the clear-zone test then skips.
            float x = (((i * 37) % 92) / 100f + 0.04f) * width;
            float y = (((i * 23) % 37) / 100f + 0.05f) * height;

            // Keep the area behind the stage free of stars.
            if (x > width * 0.30f && x < width * 0.70f && y > height * 0.24f) {
                continue;
            }

            // twinkle runs 0.45..1.0; the i * 0.73 phase keeps neighbouring stars out of step.
            float twinkle = 0.45f + 0.55f * (float) Math.abs(Math.sin(time * STAR_SPEED + i * 0.73f));
            // 190 * twinkle ranges about 85..190, so the 60 floor is not reached with these
            // constants.
            int alpha = clampInt((int) (190f * twinkle), 60, 190);

            starPaint.setColor((alpha << 24) | 0x00FFF7C7);

            // Four size steps cycle with i: 1.7, 2.35, 3.0 and 3.65 times scale.
            float starSize = (1.7f + (i % 4) * 0.65f) * scale;
            drawFourPointStar(canvas, x, y, starSize);
        }
    }

    /**
     * Builds an eight-point outline that alternates the four tips at distance size with inner
     * corners at 0.22 * size along the diagonals, giving a thin sparkle shape.
     */
    private void drawFourPointStar(Canvas canvas, float cx, float cy, float size) {
        path.reset();
        path.moveTo(cx, cy - size);
        path.lineTo(cx + size * 0.22f, cy - size * 0.22f);
        path.lineTo(cx + size, cy);
        path.lineTo(cx + size * 0.22f, cy + size * 0.22f);
        path.lineTo(cx, cy + size);
        path.lineTo(cx - size * 0.22f, cy + size * 0.22f);
        path.lineTo(cx - size, cy);
        path.lineTo(cx - size * 0.22f, cy - size * 0.22f);
        path.close();
        // Uses decorPaint only while starPaint has no color yet.
        canvas.drawPath(path, starPaint.getColor() == 0 ? decorPaint : starPaint);
    }

    /**
     * Draws a sagging wire across the top of the scene and hangs 18 blinking bulbs on it in five
     * repeating colours.
     */
    private void drawTopChristmasLights(Canvas canvas, int width, int height, float scale) {
        float time = sceneSeconds();

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width never drops below 1 px, so the wire stays visible at small scales.
        linePaint.setStrokeWidth(Math.max(1f, 2f * scale));
        linePaint.setColor(0xAA26374B);

        path.reset();
        // The wire starts at x = -20 and ends at width + 20, so its round caps fall off-canvas and
        // it reads as running past both edges.
        path.moveTo(-20f, height * 0.065f);
        path.cubicTo(
                width * 0.22f, height * 0.115f,
                width * 0.42f, height * 0.035f,
                width * 0.62f, height * 0.090f
        );
        path.cubicTo(
                width * 0.78f, height * 0.130f,
                width * 0.90f, height * 0.050f,
                width + 20f, height * 0.090f
        );
        canvas.drawPath(path, linePaint);

        int[] colors = new int[]{
                0xFFFF5D6C,
                0xFFFFD34E,
                0xFF54D977,
                0xFF63B8FF,
                0xFFFF85CF
        };

        // t steps 0..1 in 17 gaps, placing bulbs from 2.5% to 97.5% of the width.
        for (int i = 0; i < 18; i++) {
            float t = i / 17f;
            float x = width * (0.025f + t * 0.95f);
            // The vertical wobble is ±2% of the height and depends only on the index, so bulbs
            // hold still while only their brightness changes.
            float y = height * 0.075f + (float) Math.sin(i * 0.82f) * height * 0.020f;
            // Brightness runs 0.55..1.0, so a bulb dims but never goes fully dark.
            float brightness = 0.55f + 0.45f * (float) Math.abs(Math.sin(time * 0.90f + i * 0.56f));

            drawLightBulb(canvas, x, y, 4.5f * scale, colors[i % colors.length], brightness);
        }
    }

    /**
     * Paints, back to front, a translucent mountain range, snow caps on three of its peaks, a
     * gradient snowfield over its lower part, and two soft highlight ovals.
     */
    private void drawFarSnowHills(Canvas canvas, int width, int height, float scale) {
        float baseY = height * 0.57f;

        hillPaint.setStyle(Paint.Style.FILL);
        // The range is a zigzag polygon closed along the baseline at 57% of the height; its peaks
        // sit at 14%, 39% and 68% of the width.
        hillPaint.setColor(0x557BA4BD);

        path.reset();
        path.moveTo(0f, baseY);
        path.lineTo(width * 0.14f, height * 0.38f);
        path.lineTo(width * 0.25f, height * 0.51f);
        path.lineTo(width * 0.39f, height * 0.34f);
        path.lineTo(width * 0.52f, height * 0.52f);
        path.lineTo(width * 0.68f, height * 0.37f);
        path.lineTo(width * 0.82f, height * 0.53f);
        path.lineTo(width, height * 0.39f);
        path.lineTo(width, baseY);
        path.close();
        canvas.drawPath(path, hillPaint);

        // Each cap shares its peak vertex with the range above and has a zigzag lower edge, so it
        // looks like snow draping from the summit.
        hillPaint.setColor(0x88FFFFFF);

        path.reset();
        path.moveTo(width * 0.08f, height * 0.46f);
        path.lineTo(width * 0.14f, height * 0.38f);
        path.lineTo(width * 0.20f, height * 0.45f);
        path.lineTo(width * 0.17f, height * 0.43f);
        path.lineTo(width * 0.14f, height * 0.46f);
        path.lineTo(width * 0.11f, height * 0.43f);
        path.close();
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(width * 0.31f, height * 0.45f);
        path.lineTo(width * 0.39f, height * 0.34f);
        path.lineTo(width * 0.46f, height * 0.44f);
        path.lineTo(width * 0.42f, height * 0.41f);
        path.lineTo(width * 0.39f, height * 0.45f);
        path.lineTo(width * 0.35f, height * 0.41f);
        path.close();
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(width * 0.61f, height * 0.44f);
        path.lineTo(width * 0.68f, height * 0.37f);
        path.lineTo(width * 0.74f, height * 0.45f);
        path.lineTo(width * 0.70f, height * 0.42f);
        path.lineTo(width * 0.67f, height * 0.45f);
        path.lineTo(width * 0.65f, height * 0.42f);
        path.close();
        canvas.drawPath(path, hillPaint);

        // The caps leave hillPaint at 0x88 alpha, which would also fade the shader, so it is made
        // opaque first.
        hillPaint.setAlpha(255);
        hillPaint.setShader(new LinearGradient(
                0f,
                height * 0.49f,
                0f,
                height,
                new int[]{
                        0xFFF8FDFF,
                        0xFFE6F4F8,
                        0xFFD4E8ED,
                        0xFFC4DFE5
                },
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));

        // The snowfield starts at the same baseline point on the left and undulates across to 55%
        // of the height on the right before closing along the bottom edge.
        path.reset();
        path.moveTo(0f, baseY);
        path.cubicTo(
                width * 0.17f, height * 0.51f,
                width * 0.31f, height * 0.62f,
                width * 0.48f, height * 0.56f
        );
        path.cubicTo(
                width * 0.67f, height * 0.50f,
                width * 0.84f, height * 0.64f,
                width, height * 0.55f
        );
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        canvas.drawPath(path, hillPaint);
        // Cleared before setColor, because while a shader is set it would override the plain
        // colour used for the highlights.
        hillPaint.setShader(null);

        // Both highlight ovals extend past the canvas sides, -12% and 112% of the width, so only
        // their inner curves show.
        hillPaint.setColor(0x44FFFFFF);
        rect.set(-width * 0.12f, height * 0.56f, width * 0.48f, height * 0.79f);
        canvas.drawOval(rect, hillPaint);

        rect.set(width * 0.45f, height * 0.55f, width * 1.12f, height * 0.80f);
        canvas.drawOval(rect, hillPaint);
    }

    /**
     * Draws a wavy bank across the bottom ~15% of the canvas with a white-to-blue gradient, then
     * two faint highlight ovals on it.
     */
    private void drawForegroundSnowBanks(Canvas canvas, int width, int height, float scale) {
        hillPaint.setStyle(Paint.Style.FILL);
        // hillPaint may still carry the 0x44 alpha left by the far hills' highlights, which would
        // fade the gradient.
        hillPaint.setAlpha(255);
        hillPaint.setShader(new LinearGradient(
                0f,
                height * 0.80f,
                0f,
                height,
                new int[]{
                        0xEEFFFFFF,
                        0xFFDDEFF4,
                        0xFFBFDCE4
                },
                new float[]{0f, 0.56f, 1f},
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0f, height * 0.88f);
        path.cubicTo(
                width * 0.14f, height * 0.82f,
                width * 0.26f, height * 0.94f,
                width * 0.40f, height * 0.89f
        );
        path.cubicTo(
                width * 0.58f, height * 0.83f,
                width * 0.72f, height * 0.94f,
                width * 0.88f, height * 0.87f
        );
        // The final segment ends on the right edge at 86% of the height with its last control
        // point equal to its end, flattening the curve into the edge.
        path.cubicTo(
                width * 0.94f, height * 0.84f,
                width, height * 0.86f,
                width, height * 0.86f
        );
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        canvas.drawPath(path, hillPaint);
        hillPaint.setShader(null);

        // Highlights are only 0x44 white, so the bank gradient shows through them.
        hillPaint.setColor(0x44FFFFFF);
        rect.set(width * 0.03f, height * 0.87f, width * 0.35f, height * 0.96f);
        canvas.drawOval(rect, hillPaint);

        rect.set(width * 0.63f, height * 0.86f, width * 0.98f, height * 0.96f);
        canvas.drawOval(rect, hillPaint);
    }

    /**
     * Draws a small house at 16% width and 66% height. All shapes after the translate use
     * coordinates relative to that point, measured in scale units.
     */
    private void drawChristmasHouse(Canvas canvas, int width, int height, float scale) {
        float houseWidth = 132f * scale;
        float houseHeight = 92f * scale;
        float houseX = width * 0.16f;
        float houseY = height * 0.66f;

        // The save/restore pair keeps the translate local to the house.
        canvas.save();
        canvas.translate(houseX, houseY);

        housePaint.setStyle(Paint.Style.FILL);
        // A flat shadow oval below the walls.
        housePaint.setColor(0x22000000);
        rect.set(-houseWidth * 0.55f, houseHeight * 0.34f, houseWidth * 0.55f, houseHeight * 0.55f);
        canvas.drawOval(rect, housePaint);

        // Reset from the shadow's 0x22 alpha so the wall gradient is drawn fully opaque.
        housePaint.setAlpha(255);
        housePaint.setShader(new LinearGradient(
                0f,
                -houseHeight,
                0f,
                houseHeight * 0.48f,
                new int[]{
                        0xFFFFA8B8,
                        0xFFFF879F,
                        0xFFE96D88
                },
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        ));
        // Walls span ±0.48 of houseWidth and run from 0.46 of houseHeight above the origin to 0.43
        // below it.
        rect.set(-houseWidth * 0.48f, -houseHeight * 0.46f, houseWidth * 0.48f, houseHeight * 0.43f);
        canvas.drawRoundRect(rect, 9f * scale, 9f * scale, housePaint);
        housePaint.setShader(null);

        // The roof triangle's base at -0.40 of houseHeight overlaps the top of the walls, so no
        // gap shows between them.
        housePaint.setColor(0xFFC94B62);
        path.reset();
        path.moveTo(-houseWidth * 0.62f, -houseHeight * 0.40f);
        path.lineTo(0f, -houseHeight * 1.02f);
        path.lineTo(houseWidth * 0.62f, -houseHeight * 0.40f);
        path.close();
        canvas.drawPath(path, housePaint);

        // Snow on the roof is a closed band between the outer triangle and a smaller inner one,
        // leaving the red roof visible inside.
        housePaint.setColor(0xEEFFFFFF);
        path.reset();
        path.moveTo(-houseWidth * 0.64f, -houseHeight * 0.43f);
        path.lineTo(0f, -houseHeight * 1.06f);
        path.lineTo(houseWidth * 0.64f, -houseHeight * 0.43f);
        path.lineTo(houseWidth * 0.56f, -houseHeight * 0.37f);
        path.lineTo(0f, -houseHeight * 0.92f);
        path.lineTo(-houseWidth * 0.56f, -houseHeight * 0.37f);
        path.close();
        canvas.drawPath(path, housePaint);

        // The door's bottom edge matches the walls' bottom edge.
        housePaint.setColor(0xFFB5465C);
        rect.set(-14f * scale, -6f * scale, 16f * scale, houseHeight * 0.43f);
        canvas.drawRoundRect(rect, 6f * scale, 6f * scale, housePaint);

        housePaint.setColor(0xFFFFD75D);
        canvas.drawCircle(8f * scale, 17f * scale, 2.5f * scale, housePaint);

        // Windows sit 34 scale units either side of the door.
        drawHouseWindow(canvas, -34f * scale, -8f * scale, scale);
        drawHouseWindow(canvas, 34f * scale, -8f * scale, scale);

        // The chimney spans x 28..46, centred on 37 scale units, which is the offset
        // drawChimneySmoke adds for its puffs.
        housePaint.setColor(0xFFA74450);
        rect.set(28f * scale, -houseHeight * 0.94f, 46f * scale, -houseHeight * 0.52f);
        canvas.drawRoundRect(rect, 3f * scale, 3f * scale, housePaint);

        // The snow cap overhangs the chimney by 4 units on each side.
        housePaint.setColor(0xEEFFFFFF);
        rect.set(24f * scale, -houseHeight * 0.98f, 50f * scale, -houseHeight * 0.88f);
        canvas.drawRoundRect(rect, 4f * scale, 4f * scale, housePaint);

        // The wreath is a stroked ring on linePaint, with two filled berries drawn over it on
        // housePaint.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, 4f * scale));
        linePaint.setColor(0xFF278D55);
        canvas.drawCircle(1f * scale, 6f * scale, 8f * scale, linePaint);
        housePaint.setStyle(Paint.Style.FILL);
        housePaint.setColor(0xFFFFD74B);
        canvas.drawCircle(-4f * scale, 1f * scale, 2f * scale, housePaint);
        housePaint.setColor(0xFFFF5F66);
        canvas.drawCircle(5f * scale, 4f * scale, 2f * scale, housePaint);

        // Undoes the house translate before the next helper draws in canvas coordinates.
        canvas.restore();
    }

    /**
     * Draws one window centred on cx, cy in the caller's current coordinates, which for the house
     * are already translated.
     */
    private void drawHouseWindow(Canvas canvas, float cx, float cy, float scale) {
        housePaint.setStyle(Paint.Style.FILL);
        housePaint.setColor(0xFF68496C);
        rect.set(cx - 15f * scale, cy - 16f * scale, cx + 15f * scale, cy + 16f * scale);
        canvas.drawRoundRect(rect, 4f * scale, 4f * scale, housePaint);

        // The glow gradient's radius of 25 is larger than the 11 by 12 pane, so the pane shows
        // only its brighter centre.
        housePaint.setShader(new RadialGradient(
                cx,
                cy,
                25f * scale,
                new int[]{0xFFFFF5A3, 0xFFFFCC58, 0x88FFB13B},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 11f * scale, cy - 12f * scale, cx + 11f * scale, cy + 12f * scale);
        canvas.drawRoundRect(rect, 3f * scale, 3f * scale, housePaint);
        housePaint.setShader(null);

        // Sets linePaint to a thin stroke for the cross bars; later users of linePaint set their
        // own width.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        linePaint.setColor(0x8868496C);
        canvas.drawLine(cx, cy - 12f * scale, cx, cy + 12f * scale, linePaint);
        canvas.drawLine(cx - 11f * scale, cy, cx + 11f * scale, cy, linePaint);
    }

    /**
     * Draws six puffs that rise from the chimney, drift right, grow and fade, each offset in phase
     * so the plume is continuous.
     */
    private void drawChimneySmoke(Canvas canvas, int width, int height, float scale) {
        float time = sceneSeconds();

        // Uses the same house origin as drawChristmasHouse, 16% width and 66% height. 37 is the
        // chimney centre and 94 sits about 4 units above the chimney cap top at 0.98 * 92.
        float startX = width * 0.16f + 37f * scale;
        float startY = height * 0.66f - 94f * scale;

        smokePaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < SMOKE_COUNT; i++) {
            // Puffs are staggered by 0.17 of a cycle. progress wraps from just below 1 back to 0,
            // which restarts a puff at the chimney.
            float progress = (time * SMOKE_SPEED + i * 0.17f) % 1f;
            // The sideways sway is ±9 scale units; in addition the puff drifts up to 16 units
            // right as it rises.
            float x = startX + (float) Math.sin(time * 0.45f + i) * 9f * scale + progress * 16f * scale;
            float y = startY - progress * 92f * scale;
            // At progress 0.5 alpha is 55 and the radius is (7 + 7.5 + 0 or 3) * scale; near the
            // top, alpha bottoms out at the floor of 10.
            int alpha = clampInt((int) (110f * (1f - progress)), 10, 110);

            smokePaint.setColor((alpha << 24) | 0x00FFFFFF);
            canvas.drawCircle(
                    x,
                    y,
                    (7f + progress * 15f + (i % 2) * 3f) * scale,
                    smokePaint
            );
        }
    }

    /**
     * Draws the big tree at 84% width and 73% height, swaying ±1.2 degrees with danceTime, and
     * includes its lights, star and base gifts in the same rotation.
     */
    private void drawLargeChristmasTree(Canvas canvas, int width, int height, float scale, float danceTime) {
        float rotate = (float) Math.sin(danceTime * Math.PI * 2.0) * 1.2f;
        float centerX = width * 0.84f;
        float centerY = height * 0.73f;

        canvas.save();
        canvas.translate(centerX, centerY);
        // Translating before rotating puts the pivot at the tree base, so the top sways most.
        canvas.rotate(rotate);

        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x22000000);
        rect.set(-74f * scale, -6f * scale, 74f * scale, 20f * scale);
        canvas.drawOval(rect, shadowPaint);

        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(0xFF875536);
        rect.set(-12f * scale, -48f * scale, 12f * scale, 4f * scale);
        canvas.drawRoundRect(rect, 4f * scale, 4f * scale, treePaint);

        // Layers go from the widest at the bottom to the narrowest on top, each slightly lighter
        // green, and each later layer covers the upper part of the one below.
        drawTreeLayer(canvas, 0f, -55f * scale, 84f * scale, 94f * scale, 0xFF167F4E);
        drawTreeLayer(canvas, 0f, -112f * scale, 70f * scale, 88f * scale, 0xFF1B945A);
        drawTreeLayer(canvas, 0f, -165f * scale, 54f * scale, 76f * scale, 0xFF24A968);

        // One colour is set here for all three snow strips, since drawSnowOnTreeLayer does not set
        // a colour itself.
        treePaint.setColor(0xDDFFFFFF);
        drawSnowOnTreeLayer(canvas, -50f * scale, -82f * scale, 100f * scale, 17f * scale);
        drawSnowOnTreeLayer(canvas, -41f * scale, -136f * scale, 82f * scale, 15f * scale);
        drawSnowOnTreeLayer(canvas, -31f * scale, -185f * scale, 62f * scale, 13f * scale);

        // rotate takes degrees, so the star turns 8 degrees per unit of danceTime and keeps
        // turning.
        drawFivePointStar(canvas, 0f, -225f * scale, 18f * scale, 0xFFFFD84D, danceTime * 8f);
        // Lights are drawn after the star; the first bulb sits at -190, below the star at -225.
        drawTreeLights(canvas, scale);

        // Gifts come last so they cover the trunk foot and the shadow.
        drawGift(canvas, -49f * scale, -5f * scale, 36f * scale, 30f * scale, 0xFFFF5D70, 0xFFFFD450, -5f);
        drawGift(canvas, 12f * scale, -2f * scale, 43f * scale, 34f * scale, 0xFF56B9FF, 0xFFFFFFFF, 6f);
        drawGift(canvas, 53f * scale, 0f, 28f * scale, 25f * scale, 0xFF8F69E8, 0xFFFFD450, -3f);

        canvas.restore();
    }

    /**
     * Draws one triangular tier. width is the half-width of its base; the apex is 0.54 of the
     * height above cy and the base corners 0.46 below, with the base curved up to 0.31.
     */
    private void drawTreeLayer(Canvas canvas, float cx, float cy, float width, float height, int color) {
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(color);
        path.reset();
        path.moveTo(cx, cy - height * 0.54f);
        path.lineTo(cx - width, cy + height * 0.46f);
        path.quadTo(cx, cy + height * 0.31f, cx + width, cy + height * 0.46f);
        path.close();
        canvas.drawPath(path, treePaint);
    }

    /**
     * Builds a wavy band of snow starting at x, y, closing back along a lower curve, and fills it
     * with treePaint's current colour.
     */
    private void drawSnowOnTreeLayer(Canvas canvas, float x, float y, float width, float height) {
        path.reset();
        path.moveTo(x, y);
        path.cubicTo(x + width * 0.20f, y + height * 0.55f, x + width * 0.35f, y - height * 0.20f, x + width * 0.50f, y + height * 0.36f);
        path.cubicTo(x + width * 0.65f, y + height * 0.72f, x + width * 0.83f, y - height * 0.20f, x + width, y + height * 0.22f);
        path.lineTo(x + width, y + height * 0.60f);
        path.cubicTo(x + width * 0.74f, y + height * 0.38f, x + width * 0.26f, y + height * 0.78f, x, y + height * 0.42f);
        path.close();
        canvas.drawPath(path, treePaint);
    }

    /**
     * Scatters 18 bulbs down the tree in a cone that widens toward the base.
     */
    private void drawTreeLights(Canvas canvas, float scale) {
        float time = sceneSeconds();
        int[] colors = new int[]{
                0xFFFF5D6C,
                0xFFFFD34E,
                0xFF56DB78,
                0xFF62B9FF,
                0xFFFF87CF
        };

        for (int i = 0; i < TREE_LIGHT_COUNT; i++) {
            // The literal 17 matches TREE_LIGHT_COUNT - 1, so t goes from 0 at the top bulb to 1
            // at the lowest.
            float t = i / 17f;
            // sin(i * 1.63) alternates left and right; the reach grows from 17 to 71 scale units
            // with t, so i = 0 sits on the centre line.
            float x = (float) Math.sin(i * 1.63f) * (17f * scale + t * 54f * scale);
            // Vertical placement runs from -190 at t = 0 down to -35 scale units at t = 1.
            float y = -190f * scale + t * 155f * scale;
            float brightness = 0.48f + 0.52f * (float) Math.abs(Math.sin(time * LIGHT_SPEED + i * 0.82f));

            drawLightBulb(canvas, x, y, 4f * scale, colors[i % colors.length], brightness);
        }
    }

    /**
     * Draws a green garland rope across the front of the stage with 12 leaf pairs on it and a red
     * berry on every third pair. stageTop here receives the stage centre drawY.
     */
    private void drawStageGarland(Canvas canvas, float stageCenterX, float stageTop, float stageScale, float danceTime) {
        float swing = (float) Math.sin(danceTime * Math.PI * 2.0);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 5f * stageScale));
        linePaint.setColor(0xCC198653);

        // The rope runs from ±178 scale units at 22 below the centre down to 48 below it at the
        // middle.
        path.reset();
        path.moveTo(stageCenterX - 178f * stageScale, stageTop + 22f * stageScale);
        path.cubicTo(
                stageCenterX - 105f * stageScale, stageTop + 52f * stageScale,
                stageCenterX - 44f * stageScale, stageTop + 40f * stageScale,
                stageCenterX, stageTop + 48f * stageScale
        );
        path.cubicTo(
                stageCenterX + 48f * stageScale, stageTop + 40f * stageScale,
                stageCenterX + 108f * stageScale, stageTop + 52f * stageScale,
                stageCenterX + 178f * stageScale, stageTop + 22f * stageScale
        );
        canvas.drawPath(path, linePaint);

        decorPaint.setStyle(Paint.Style.FILL);
        // t = i / 11 spreads the leaves from -170 to +170 scale units; sin(t * pi) drops them from
        // 25 below at the ends to 49 below in the middle, following the rope.
        for (int i = 0; i < 12; i++) {
            float t = i / 11f;
            float x = stageCenterX - 170f * stageScale + t * 340f * stageScale;
            float y = stageTop + 25f * stageScale + (float) Math.sin(t * Math.PI) * 24f * stageScale;
            // The bob is at most 0.9 scale units, with three amplitudes of 0.5, 0.7 and 0.9
            // cycling by index.
            float dropY = swing * (0.5f + (i % 3) * 0.2f) * stageScale;

            decorPaint.setColor(0xFF227C4A);
            canvas.drawOval(new RectF(x - 9f * stageScale, y - 3f * stageScale + dropY, x + 3f * stageScale, y + 4f * stageScale + dropY), decorPaint);

            decorPaint.setColor(0xFF2DA963);
            canvas.drawOval(new RectF(x - 2f * stageScale, y - 4f * stageScale + dropY, x + 10f * stageScale, y + 3f * stageScale + dropY), decorPaint);

            // Berries on i = 0, 3, 6, 9 use y without dropY, so they stay put while the leaves
            // bob.
            if (i % 3 == 0) {
                decorPaint.setColor(0xFFFF5864);
                canvas.drawCircle(x, y, 3.4f * stageScale, decorPaint);
            }
        }
    }

    /**
     * Places one gift at each end of the stage, 204 scale units out; swing tilts them in opposite
     * directions by ±1 degree around their base tilts of -7 and 6.
     */
    private void drawStageGiftBoxes(Canvas canvas, float stageCenterX, float stageTop, float stageScale, float danceTime) {
        float swing = (float) Math.sin(danceTime * Math.PI * 2.0);

        drawGift(canvas, stageCenterX - 204f * stageScale, stageTop + 17f * stageScale, 38f * stageScale, 31f * stageScale, 0xFFFF5D6C, 0xFFFFD54F, -7f + swing);
        drawGift(canvas, stageCenterX + 204f * stageScale, stageTop + 18f * stageScale, 40f * stageScale, 32f * stageScale, 0xFF59BFFF, 0xFFFFFFFF, 6f - swing);
    }

    /**
     * Candy canes stand at 235 scale units either side, at about half the cane size, and lean
     * outward by 10 degrees plus or minus the swing.
     */
    private void drawStageCandyCanes(Canvas canvas, float stageCenterX, float stageTop, float stageScale, float danceTime) {
        float swing = (float) Math.sin(danceTime * Math.PI * 2.0);

        drawCandyCane(canvas, stageCenterX - 235f * stageScale, stageTop - 2f * stageScale, stageScale * 0.52f, -10f + swing);
        drawCandyCane(canvas, stageCenterX + 235f * stageScale, stageTop - 2f * stageScale, stageScale * 0.52f, 10f - swing);
    }

    /**
     * Two canes and two gifts stand in the snow left and right of the stage; the canes sway and
     * the gifts keep fixed tilts.
     */
    private void drawSideChristmasDecorations(Canvas canvas, int width, int height, float scale, float danceTime) {
        float swing = (float) Math.sin(danceTime * Math.PI * 2.0);

        // The left cane swings 1.2 times as far as the right one and in the opposite direction.
        drawCandyCane(canvas, width * 0.25f, height * 0.79f, scale * 0.82f, -8f + swing * 1.2f);
        drawCandyCane(canvas, width * 0.72f, height * 0.84f, scale * 0.68f, 11f - swing);

        // Each gift is drawn after its cane, so it stands in front of it.
        drawGift(canvas, width * 0.23f, height * 0.82f, 39f * scale, 31f * scale, 0xFFFF6575, 0xFFFFD54F, -5f);
        drawGift(canvas, width * 0.70f, height * 0.87f, 34f * scale, 27f * scale, 0xFF6FC8FF, 0xFFFFFFFF, 4f);
    }

    /**
     * Draws a snowman near the left edge at 7.5% width and 80% height, tilting ±1 degree opposite
     * to the swing with the pivot at its base.
     */
    private void drawSideSnowman(Canvas canvas, int width, int height, float scale, float danceTime) {
        float swing = (float) Math.sin(danceTime * Math.PI * 2.0);
        float cx = width * 0.075f;
        float cy = height * 0.80f;

        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(-swing * 1.0f);

        snowmanPaint.setStyle(Paint.Style.FILL);
        snowmanPaint.setColor(0x22000000);
        rect.set(-43f * scale, 5f * scale, 43f * scale, 20f * scale);
        canvas.drawOval(rect, snowmanPaint);

        snowmanPaint.setColor(0xFFF9FEFF);
        // Body circle of radius 37 and head of radius 28; the head centre at -64 makes them
        // overlap by 17 units.
        canvas.drawCircle(0f, -16f * scale, 37f * scale, snowmanPaint);
        canvas.drawCircle(0f, -64f * scale, 28f * scale, snowmanPaint);

        snowmanPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(-11f * scale, -75f * scale, 9f * scale, snowmanPaint);
        canvas.drawCircle(-14f * scale, -30f * scale, 11f * scale, snowmanPaint);

        // Eyes sit 8 units either side of the centre line, 5 units above the nose.
        snowmanPaint.setColor(0xFF313C4B);
        canvas.drawCircle(-8f * scale, -69f * scale, 3f * scale, snowmanPaint);
        canvas.drawCircle(8f * scale, -69f * scale, 3f * scale, snowmanPaint);

        // The carrot nose is a triangle pointing right, 26 units long.
        snowmanPaint.setColor(0xFFFF8A2C);
        path.reset();
        path.moveTo(0f, -61f * scale);
        path.lineTo(26f * scale, -56f * scale);
        path.lineTo(0f, -53f * scale);
        path.close();
        canvas.drawPath(path, snowmanPaint);

        snowmanPaint.setStyle(Paint.Style.STROKE);
        snowmanPaint.setStrokeCap(Paint.Cap.ROUND);
        snowmanPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        snowmanPaint.setColor(0xFF48505C);
        // Android arcs start at 3 o'clock and run clockwise, so 20 to 160 degrees is the lower
        // part of the rect and reads as a smile.
        rect.set(-10f * scale, -61f * scale, 10f * scale, -44f * scale);
        canvas.drawArc(rect, 20f, 140f, false, snowmanPaint);

        snowmanPaint.setStrokeWidth(Math.max(1f, 3f * scale));
        snowmanPaint.setColor(0xFF77543C);
        // Stick arms come out of the body at ±28 units and rise outward.
        canvas.drawLine(-28f * scale, -30f * scale, -51f * scale, -48f * scale, snowmanPaint);
        canvas.drawLine(28f * scale, -30f * scale, 50f * scale, -45f * scale, snowmanPaint);

        snowmanPaint.setStyle(Paint.Style.FILL);
        // The scarf is a band around the neck plus a tail hanging on the right.
        snowmanPaint.setColor(0xFFFF5A69);
        rect.set(-27f * scale, -48f * scale, 27f * scale, -38f * scale);
        canvas.drawRoundRect(rect, 5f * scale, 5f * scale, snowmanPaint);
        rect.set(10f * scale, -42f * scale, 21f * scale, -15f * scale);
        canvas.drawRoundRect(rect, 4f * scale, 4f * scale, snowmanPaint);

        // The hat is a band with a leaning triangle above it; the pom-pom at (8, -132) sits on the
        // triangle's tip.
        snowmanPaint.setColor(0xFFBC3447);
        rect.set(-24f * scale, -105f * scale, 24f * scale, -88f * scale);
        canvas.drawRoundRect(rect, 5f * scale, 5f * scale, snowmanPaint);
        path.reset();
        path.moveTo(-18f * scale, -101f * scale);
        path.lineTo(7f * scale, -132f * scale);
        path.lineTo(20f * scale, -99f * scale);
        path.close();
        canvas.drawPath(path, snowmanPaint);

        snowmanPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(8f * scale, -132f * scale, 7f * scale, snowmanPaint);

        // Two buttons on the body centre line, after the scarf so they are not covered.
        snowmanPaint.setColor(0xFF47515D);
        canvas.drawCircle(0f, -27f * scale, 3f * scale, snowmanPaint);
        canvas.drawCircle(0f, -12f * scale, 3f * scale, snowmanPaint);

        canvas.restore();
    }

    /**
     * Draws a warm radial glow centred 12 units above cy; the circular gradient is cut by an oval
     * 290 * endScale wide and from 74 above to 86 below the centre.
     */
    private void drawStageWarmGlow(Canvas canvas, float cx, float cy, float scale, float endScale) {
        stagePaint.setStyle(Paint.Style.FILL);
        // Reset because stagePaint ends each stage draw at the carpet highlight's 0x44 alpha,
        // which would also fade this shader.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx,
                cy - 12f * scale,
                310f * scale * endScale,
                new int[]{
                        0xCCFFFFFF,
                        0x88FFF3BB,
                        0x44FFD45E,
                        0x00FFD45E
                },
                new float[]{0f, 0.35f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 290f * scale * endScale, cy - 74f * scale, cx + 290f * scale * endScale, cy + 86f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    /**
     * A dark oval 46 units tall under the front of the stage; shadowPaint's colour is set here
     * because the tree shadow also uses it.
     */
    private void drawStageShadow(Canvas canvas, float cx, float cy, float scale, float endScale) {
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x300D2340);
        rect.set(cx - 240f * scale * endScale, cy + 38f * scale, cx + 240f * scale * endScale, cy + 84f * scale);
        canvas.drawOval(rect, shadowPaint);
    }

    /**
     * Draws the snowy oval with a white-to-blue vertical gradient, a lighter inner oval and a thin
     * blue rim on the same outline.
     */
    private void drawSnowStageBase(Canvas canvas, float cx, float stageTop, float scale, float endScale) {
        stagePaint.setStyle(Paint.Style.FILL);
        // No setAlpha here: stagePaint is still opaque from drawStageWarmGlow, which drawStageBase
        // calls just before.
        stagePaint.setShader(new LinearGradient(
                cx,
                stageTop - 52f * scale,
                cx,
                stageTop + 66f * scale,
                new int[]{
                        0xFFFFFFFF,
                        0xFFF2FAFC,
                        0xFFD5E9EE,
                        0xFFB7D5DD
                },
                new float[]{0f, 0.38f, 0.73f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 248f * scale * endScale, stageTop - 48f * scale, cx + 248f * scale * endScale, stageTop + 63f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // The inner oval is set after the shader is cleared, so this colour shows as flat
        // translucent white.
        stagePaint.setColor(0x99FFFFFF);
        rect.set(cx - 212f * scale * endScale, stageTop - 38f * scale, cx + 212f * scale * endScale, stageTop + 24f * scale);
        canvas.drawOval(rect, stagePaint);

        // The rim is set to the same rect values as the base fill so it traces that outline
        // exactly.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, 2f * scale));
        linePaint.setColor(0x6681B8C8);
        rect.set(cx - 248f * scale * endScale, stageTop - 48f * scale, cx + 248f * scale * endScale, stageTop + 63f * scale);
        canvas.drawOval(rect, linePaint);
    }

    /**
     * Draws the red carpet oval with a gold rim and a faint highlight. carpetY bobs ±0.5 scale
     * units with danceTime.
     */
    private void drawRedChristmasCarpet(Canvas canvas, float cx, float cy, float scale, float danceTime, float endScale) {
        float carpetY = cy + (float) Math.sin(danceTime * Math.PI * 2.0) * 0.5f * scale;

        stagePaint.setStyle(Paint.Style.FILL);
        // Reset because drawSnowStageBase leaves stagePaint at 0x99 alpha, which would also fade
        // this gradient.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new LinearGradient(
                cx,
                carpetY - 32f * scale,
                cx,
                carpetY + 42f * scale,
                new int[]{
                        0xFFFF7A82,
                        0xFFE84555,
                        0xFFBA2D42
                },
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        ));
        // The carpet is narrower than the snow base (155 against 248 half-width), and both widen
        // by endScale.
        rect.set(cx - 155f * scale * endScale, carpetY - 27f * scale, cx + 155f * scale * endScale, carpetY + 38f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        linePaint.setColor(0xCCFFD965);
        // Reuses rect unchanged from the carpet fill, so the gold rim outlines exactly the filled
        // oval.
        canvas.drawOval(rect, linePaint);

        stagePaint.setColor(0x44FFFFFF);
        // The highlight is not multiplied by endScale, so it stays the same width while the carpet
        // stretches.
        rect.set(cx - 108f * scale, carpetY - 17f * scale, cx + 108f * scale, carpetY + 16f * scale);
        canvas.drawOval(rect, stagePaint);
    }

    /**
     * Hangs 14 bulbs along the upper half of an ellipse, 190 by 34 scale units, centred 18 units
     * below the stage centre.
     */
    private void drawStageChristmasLights(Canvas canvas, float cx, float stageTop, float scale) {
        float time = sceneSeconds();
        int[] colors = new int[]{
                0xFFFF5A68,
                0xFFFFD34C,
                0xFF56D978,
                0xFF5AB8FF,
                0xFFFF82C8
        };

        for (int i = 0; i < STAGE_LIGHT_COUNT; i++) {
            float t = i / (float) (STAGE_LIGHT_COUNT - 1);
            // Angles run from pi to 2 pi, where sin is not positive, so the arc bulges upward. i =
            // 0 sits at cx - 190 at +18, and the middle bulbs rise to about 16 above stageTop.
            float angle = (float) (t * Math.PI + Math.PI);
            float x = cx + (float) Math.cos(angle) * 190f * scale;
            float y = stageTop + 18f * scale + (float) Math.sin(angle) * 34f * scale;
            float brightness = 0.48f + 0.52f * (float) Math.abs(Math.sin(time * LIGHT_SPEED + i * 0.78f));

            drawLightBulb(canvas, x, y, 3.8f * scale, colors[i % colors.length], brightness);
        }
    }

    private void drawStageSnowSparkles(Canvas canvas, float cx, float stageTop, float scale, float danceTime) {
        // Sparkle alpha runs from 75 at whole seconds to 155 at each quarter point, inside the
        // 60..155 clamp.
        int alpha = clampInt((int) (75f + Math.abs((float) Math.sin(danceTime * Math.PI * 2.0)) * 80f), 60, 155);

        decorPaint.setColor((alpha << 24) | 0x00FFFFFF);

        // Four sparkles: two larger ones above the stage sides and two smaller ones near the
        // front.
        drawFourPointStar(canvas, cx - 116f * scale, stageTop - 20f * scale, 5f * scale);
        drawFourPointStar(canvas, cx + 108f * scale, stageTop - 18f * scale, 4.5f * scale);
        drawFourPointStar(canvas, cx - 44f * scale, stageTop + 31f * scale, 3.5f * scale);
        drawFourPointStar(canvas, cx + 50f * scale, stageTop + 29f * scale, 3.2f * scale);
    }

    /**
     * Animates 46 flakes falling top to bottom, each with its own column, sway, speed, size and
     * opacity taken from its index.
     */
    private void drawFallingSnow(Canvas canvas, int width, int height, float scale) {
        float time = sceneSeconds();

        snowPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < SNOW_COUNT; i++) {
            // (i * 43) % 96 scatters columns over 0..0.95; i = 5 gives 215 % 96 = 23, so baseX =
            // 0.25 of the width.
            float random = (i * 43 % 96) / 100f;
            float baseX = width * (0.02f + random);
            // The sway amplitude is 8, 11, 14 or 17 scale units by i % 4, so i = 5 sways ±11.
            float x = baseX + (float) Math.sin(time * 0.52f + i * 1.27f) * (8f + (i % 4) * 3f) * scale;
            // The speed factor is 0.72 to 1.12 by i % 5, and the i * 0.071 term staggers start
            // heights so flakes do not fall in rows.
            float progress = (time * SNOW_SPEED * (0.72f + (i % 5) * 0.10f) + i * 0.071f) % 1f;
            // y runs from 20 scale units above the top to 20 below the bottom, so flakes enter and
            // leave off-canvas.
            float y = -20f * scale + progress * (height + 40f * scale);
            float snowSize = (1.5f + (i % 5) * 0.65f) * scale;

            // The four steps 92, 122, 152 and 182 already lie within the clamp range.
            int alpha = clampInt(92 + (i % 4) * 30, 92, 210);
            // Dim flakes falling in front of the stage area.
            if (x > width * 0.33f && x < width * 0.67f && y > height * 0.28f && y < height * 0.78f) {
                alpha = Math.min(alpha, 100);
            }

            snowPaint.setColor((alpha << 24) | 0x00FFFFFF);

            // Star-shaped flakes are drawn 1.75 times larger than round ones so their thin arms
            // stay visible.
            if (i % 7 == 0) {
                drawSnowflake(canvas, x, y, snowSize * 1.75f, snowPaint);
            } else {
                canvas.drawCircle(x, y, snowSize, snowPaint);
            }
        }
    }

    /**
     * Darkens the edges: transparent up to 54% of the radius, then up to 0x50 dark blue at the
     * edge. On 1280x720 the radius is 998 and a bottom corner is about 756 away, only 0.76 of it,
     * so corners get an alpha near 20, not 0x50.
     */
    private void drawChristmasVignette(Canvas canvas, int width, int height) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new RadialGradient(
                width * 0.50f,
                height * 0.44f,
                Math.max(width, height) * 0.78f,
                new int[]{0x00000000, 0x00000000, 0x180B1B32, 0x50102038},
                new float[]{0f, 0.54f, 0.80f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Draws a filled five-point star with a small drop shadow and highlight, rotated by angle
     * degrees around cx, cy.
     */
    private void drawFivePointStar(Canvas canvas, float cx, float cy, float size, int color, float angle) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);

        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices alternate between the outer radius at even indices and 0.43 of it at
            // odd ones, starting straight up at -90 degrees and stepping 36 degrees.
            float radius = i % 2 == 0 ? size : size * 0.43f;
            float theta = (float) (-Math.PI / 2.0 + i * Math.PI / 5.0);
            float px = (float) Math.cos(theta) * radius;
            float py = (float) Math.sin(theta) * radius;

            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();

        // The shadow is the same path pushed down by 12% of size inside a nested save, so the
        // offset does not carry over to the main star.
        decorPaint.setColor(0x33000000);
        canvas.save();
        canvas.translate(0f, size * 0.12f);
        canvas.drawPath(path, decorPaint);
        canvas.restore();

        decorPaint.setColor(color);
        canvas.drawPath(path, decorPaint);

        // Translucent highlight up and to the left of the centre, drawn over the star fill.
        decorPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(-size * 0.25f, -size * 0.30f, size * 0.18f, decorPaint);

        canvas.restore();
    }

    /**
     * Draws a wrapped box centred on cx, cy and tilted by angle degrees: shadow, box, wider lid,
     * crossed ribbons, two bow loops and a highlight.
     */
    private void drawGift(Canvas canvas, float cx, float cy, float width, float height, int boxColor, int ribbonColor, float angle) {
        giftPaint.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);

        // The shadow oval sits in the lower half of the box and is 10% wider than it.
        giftPaint.setColor(0x22000000);
        rect.set(-width * 0.55f, height * 0.24f, width * 0.55f, height * 0.52f);
        canvas.drawOval(rect, giftPaint);

        giftPaint.setColor(boxColor);
        rect.set(-width * 0.50f, -height * 0.38f, width * 0.50f, height * 0.42f);
        canvas.drawRoundRect(rect, Math.min(width, height) * 0.10f, Math.min(width, height) * 0.10f, giftPaint);

        // The lid is 22 levels lighter per channel: 0xFFFF5D70 becomes 0xFFFF7386, with red held
        // at 255.
        giftPaint.setColor(lightenColor(boxColor, 22));
        rect.set(-width * 0.56f, -height * 0.48f, width * 0.56f, -height * 0.24f);
        canvas.drawRoundRect(rect, Math.min(width, height) * 0.08f, Math.min(width, height) * 0.08f, giftPaint);

        giftPaint.setColor(ribbonColor);
        // The vertical ribbon spans the lid and the box; the horizontal band is set next on the
        // same paint colour.
        rect.set(-width * 0.10f, -height * 0.48f, width * 0.10f, height * 0.42f);
        canvas.drawRoundRect(rect, width * 0.05f, width * 0.05f, giftPaint);

        rect.set(-width * 0.50f, -height * 0.08f, width * 0.50f, height * 0.10f);
        canvas.drawRoundRect(rect, height * 0.05f, height * 0.05f, giftPaint);

        // Each bow loop is one cubic from the ribbon top curling out and back toward the centre;
        // close joins its end to the start to make a filled leaf.
        path.reset();
        path.moveTo(0f, -height * 0.44f);
        path.cubicTo(-width * 0.22f, -height * 0.74f, -width * 0.38f, -height * 0.55f, -width * 0.08f, -height * 0.36f);
        path.close();
        canvas.drawPath(path, giftPaint);

        path.reset();
        path.moveTo(0f, -height * 0.44f);
        path.cubicTo(width * 0.22f, -height * 0.74f, width * 0.38f, -height * 0.55f, width * 0.08f, -height * 0.36f);
        path.close();
        canvas.drawPath(path, giftPaint);

        // The highlight is a small translucent patch on the upper left of the box face.
        giftPaint.setColor(0x55FFFFFF);
        rect.set(-width * 0.40f, -height * 0.31f, -width * 0.20f, -height * 0.18f);
        canvas.drawRoundRect(rect, width * 0.04f, width * 0.04f, giftPaint);

        canvas.restore();
    }

    /**
     * Draws a candy cane at cx, cy tilted by angle degrees; scale sizes every part, and stroke
     * widths never drop below 1 px.
     */
    private void drawCandyCane(Canvas canvas, float cx, float cy, float scale, float angle) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);

        // A thick white stroke forms the shaft from 31 below to 22 above the origin, then the hook
        // curving over to x = 40.
        linePaint.setColor(0xFFFDFEFF);
        linePaint.setStrokeWidth(Math.max(1f, 12f * scale));
        path.reset();
        path.moveTo(0f, 31f * scale);
        path.lineTo(0f, -22f * scale);
        path.cubicTo(0f, -50f * scale, 40f * scale, -50f * scale, 40f * scale, -22f * scale);
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeWidth(Math.max(1f, 4f * scale));
        linePaint.setColor(0xFFE94857);
        // Red diagonal stripes are drawn over the white stroke at y = 24, 10, -4, -18 and -32
        // scale units.
        for (int i = 0; i < 5; i++) {
            float y = 24f * scale - i * 14f * scale;
            canvas.drawLine(-5f * scale, y + 4f * scale, 5f * scale, y - 4f * scale, linePaint);
        }

        // A red curve follows the inside of the hook so the stripe pattern continues around it.
        path.reset();
        path.moveTo(4f * scale, -29f * scale);
        path.cubicTo(10f * scale, -43f * scale, 24f * scale, -47f * scale, 35f * scale, -38f * scale);
        canvas.drawPath(path, linePaint);

        canvas.restore();
    }

    /**
     * Draws three strokes through the centre at 0, 60 and 120 degrees, giving six arms of length
     * size.
     */
    private void drawSnowflake(Canvas canvas, float cx, float cy, float size, Paint paint) {
        // The style and stroke width are saved and restored because snowPaint is reused for the
        // round flakes, which need FILL; the cap is changed but not restored.
        Paint.Style oldStyle = paint.getStyle();
        float oldStroke = paint.getStrokeWidth();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(Math.max(1f, size * 0.18f));

        for (int i = 0; i < 3; i++) {
            float angle = (float) (i * Math.PI / 3.0);
            float dx = (float) Math.cos(angle) * size;
            float dy = (float) Math.sin(angle) * size;
            canvas.drawLine(cx - dx, cy - dy, cx + dx, cy + dy, paint);
        }

        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldStroke);
    }

    /**
     * Adds amount to each colour channel, capping each at 255, and keeps the alpha byte as it was.
     */
    private int lightenColor(int color, int amount) {
        int a = color & 0xFF000000;
        // The & 0xFF masks remove the sign bits carried in by >> on colours with a high alpha.
        int r = Math.min(255, ((color >> 16) & 0xFF) + amount);
        int g = Math.min(255, ((color >> 8) & 0xFF) + amount);
        int b = Math.min(255, (color & 0xFF) + amount);
        return a | (r << 16) | (g << 8) | b;
    }

    /**
     * Draws one bulb: a soft halo 3.8 times its radius, a solid body whose opacity follows
     * brightness, and a white highlight.
     */
    private void drawLightBulb(Canvas canvas, float cx, float cy, float radius, int color, float brightness) {
        // Clamped so the alpha maths below stays in range whatever brightness the caller passes.
        brightness = clamp01(brightness);

        lightPaint.setStyle(Paint.Style.FILL);
        // Reset from the previous highlight's 0xAA alpha so the halo shader is not faded by it.
        lightPaint.setAlpha(255);
        // With brightness 0.5 the halo centre alpha is round(0.23 * 255) = 59, falling to
        // transparent at the halo edge.
        lightPaint.setShader(new RadialGradient(
                cx,
                cy,
                radius * 3.8f,
                new int[]{
                        applyAlpha(color, 0.46f * brightness),
                        applyAlpha(color, 0.20f * brightness),
                        applyAlpha(color, 0.00f)
                },
                new float[]{0f, 0.45f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(cx, cy, radius * 3.8f, lightPaint);
        lightPaint.setShader(null);

        // The body alpha runs 0.70..1.0; brightness 0.5 gives round(0.85 * 255) = 217.
        lightPaint.setColor(applyAlpha(color, 0.70f + 0.30f * brightness));
        canvas.drawCircle(cx, cy, radius, lightPaint);

        // A fixed translucent white highlight, up and to the left by about 30% of the radius.
        lightPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(cx - radius * 0.28f, cy - radius * 0.30f, radius * 0.30f, lightPaint);
    }
}
