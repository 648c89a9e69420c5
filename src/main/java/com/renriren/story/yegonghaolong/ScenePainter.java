/*
 * Static drawing helpers paint a storybook scene onto an Android Canvas: sky gradients, hills and
 * drifting white bush clusters, a village wall with roof, posts, door and window, props such as a
 * sign board with a stake, a filling tank, a lantern and a cart, and a swaying character figure.
 * Before every shape, each method sets the caller's Paint through applyFillPaint or
 * applyStrokePaint, so the Paint's earlier colour, style, width and shader never carry over. Every
 * method that builds a path reuses the one static Path and resets it first, so calls must not run
 * at the same time. Progress inputs such as alpha, level, burn, filled and lift pass through
 * YeGongStoryEngine.smoothStep before they shape anything. The flower content is delegated to
 * FishPainter.drawWaving with PALETTE.
 */
package com.renriren.story.yegonghaolong;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * Holds only static members and keeps no per-call state except the shared Path.
 */
public final class ScenePainter {

    private static final float REFERENCE_WIDTH = 170f;

    /**
     * Divides the growth term in computeLevel, so every 91 units of growth add 1.0 to that term.
     */
    private static final float LEVEL_DIVISOR = 91f;

    /**
     * Subtracted together with 16 from the growth term in computeLevel before it is divided.
     */
    private static final float STEP_SIZE = 10f;

    /**
     * Top colour of the vertical sky gradient that both drawVillageScene and drawWindowFrame
     * stretch from y 0 to the scene height, so a point at a given y gets the same colour in both.
     */
    private static final int SKY_BLUE = 0xFFBCE0EF;

    /**
     * Bottom colour of that shared sky gradient.
     */
    private static final int SKY_CREAM = 0xFFFFF0D7;

    /**
     * One Path reused by every method that draws a path. Each user resets it before building, and
     * drawCharacterLifted rebuilds it many times in sequence, so no caller may keep it across
     * calls.
     */
    private static final Path SHARED_PATH = new Path();

    /**
     * Ten colours handed unchanged to FishPainter.drawWaving by drawFlower and drawTankGauge. How
     * they are used is decided in that method.
     */
    private static final int[] PALETTE = {
            0xFFAB8051,
            0xFFD0AA72,
            0xFFCBA275,
            0xFFB88458,
            0xFFC49A65,
            0xFFEBCA8C,
            0xFF956C45,
            0xFFAC8057,
            0xFFCFA877,
            0xFF976B4C
    };

    /**
     * Blocks instances.
     */
    private ScenePainter() {
    }

    /**
     * The one route by which every progress value here (bush alpha, tank level, lantern burn, cart
     * fill, lift fraction) is eased before use.
     */
    private static float easedFraction(float p) {
        return YeGongStoryEngine.smoothStep(p);
    }

    /**
     * Draws five overlapping white ovals around (centerX, top). Every offset and radius scales
     * with radius except the fixed 5 and 7 pixel drops of the two lower ovals.
     */
    public static void drawFadingBushes(
            Canvas canvas,
            Paint paint,
            float centerX,
            float top,
            float radius,
            float alpha
    ) {
        // The eased alpha is scaled to at most 225, truncated, and shifted into the alpha byte
        // over white RGB. For example, an eased 1 gives 0xE1FFFFFF, and an eased 0.5 gives 112.5,
        // truncated to 112.
        int color = (int) (easedFraction(alpha) * 225f) << 24 | 0x00FFFFFF;
        // With radius 24 this lower-left oval is centred at centerX minus 14.4, 19.2 wide on each
        // side of the centre and 8.64 high.
        drawEllipse(canvas, paint, centerX - radius * 0.6f, top + 5f, radius * 0.8f, radius * 0.36f, color);
        drawEllipse(canvas, paint, centerX + radius * 0.3f, top + 7f, radius * 0.9f, radius * 0.41f, color);
        drawEllipse(canvas, paint, centerX, top - radius * 0.16f, radius * 0.66f, radius * 0.55f, color);
        drawEllipse(canvas, paint, centerX + radius * 0.65f, top - radius * 0.08f, radius * 0.49f, radius * 0.42f, color);
        drawEllipse(canvas, paint, centerX - radius * 0.65f, top - radius * 0.08f, radius * 0.48f, radius * 0.4f, color);
    }

    /**
     * Backdrop painted back to front: flat fill, vertical gradient, three wavy ridges, then nine
     * drifting bush clusters. Time only moves the bushes.
     */
    public static void drawMountainScene(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float time
    ) {
        applyFillPaint(paint, 0xFFE0F4FA);
        canvas.drawRect(0f, 0f, width, height, paint);

        // A clamped gradient from top to bottom of the view. The shader is cleared right after so
        // the hills below do not inherit it.
        paint.setShader(new LinearGradient(0f, 0f, 0f, height, 0xFFC2EBFA, 0xFFFFF3DF, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);

        // Ridges start lower with each layer, with bases at 0.66, 0.765 and 0.87 of height. Later
        // layers are drawn over earlier ones, so the lowest ridge sits in front.
        int[] layerColors = {0xFFB1DBCF, 0xFF9FC4B9, 0xFF7AAE9F};
        for (int layer = 0; layer < 3; layer++) {
            float bottom = height * (0.66f + layer * 0.105f);
            Path path = SHARED_PATH;
            path.reset();
            path.moveTo(0f, height);
            path.lineTo(0f, bottom);
            // Twenty-one points span the full width, both edges included. The ridge sums two waves
            // whose phase shifts per layer, so at most 30 px above or below the base. At x 0 on
            // layer 0 the height is bottom minus 9, because sin 0 is 0 and cos 0 is 1.
            for (int step = 0; step <= 20; step++) {
                float x = width * step / 20f;
                float ratio = x / width;
                float y = bottom
                        - (float) Math.sin(ratio * 7f + layer * 1.8f) * 21f
                        - (float) Math.cos(ratio * 13f + layer) * 9f;
                path.lineTo(x, y);
            }
            // Dropping to the bottom corner and closing makes the fill cover everything under the
            // ridge line.
            path.lineTo(width, height);
            path.close();
            applyFillPaint(paint, layerColors[layer]);
            canvas.drawPath(path, paint);
        }

        // Even bushes drift one way at 0.005 per time unit and odd ones the other at 0.004. The
        // fraction is taken mod 1.3 and shifted by -0.15. Bush 2 at time 0 sits at 0.534 - 0.15 =
        // 0.384 of the width.
        for (int bush = 0; bush < 9; bush++) {
            float x = (bush * 0.267f
                    + (bush % 2 == 0 ? time * 0.005f : -time * 0.004f)) % 1.3f - 0.15f;
            // bush % 5 picks one of five rows from 0.15 to 0.63 of height, and each bush bobs 8 px
            // on its own phase.
            float y = height * (0.15f + (bush % 5) * 0.12f)
                    + (float) Math.sin(time * 0.32 + bush) * 8f;
            // Radius is 24, 34 or 44, chosen by bush % 3.
            float radius = 24f + (bush % 3) * 10f;
            drawFadingBushes(canvas, paint, x * width, y, radius, 1f);
        }
    }

    /**
     * Static interior scene drawn back to front, so each later part overlaps the earlier ones:
     * sky, distant hill strip, wall, roof, posts, window, door, floor. Time is passed in but
     * unused here.
     */
    public static void drawVillageScene(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float time
    ) {
        applyFillPaint(paint, 0xFFDCF1F5);
        canvas.drawRect(0f, 0f, width, height, paint);

        paint.setShader(new LinearGradient(0f, 0f, 0f, height, SKY_BLUE, SKY_CREAM, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);

        // Hill strip whose top follows sin(step * 0.9) around 0.40 of height and whose bottom is
        // flat at 0.62, hidden lower down by the wall drawn next.
        Path path = SHARED_PATH;
        path.reset();
        path.moveTo(0f, height * 0.43f);
        for (int step = 0; step <= 12; step++) {
            float x = width * step / 12f;
            float y = height * (0.40f - (float) Math.sin(step * 0.9f) * 0.065f);
            path.lineTo(x, y);
        }
        path.lineTo(width, height * 0.62f);
        path.lineTo(0f, height * 0.62f);
        path.close();
        applyFillPaint(paint, 0xFFA3C9B6);
        canvas.drawPath(path, paint);

        applyFillPaint(paint, 0xFFE8CEAC);
        // The wall runs 8 px past both edges so its rounded corners fall outside the view.
        canvas.drawRoundRect(-8f, height * 0.31f, width + 8f, height * 0.83f, 8f, 8f, paint);
        applyStrokePaint(paint, 0xFFD3B593, 2f);
        // Six horizontal lines from 0.36 to 0.685 of height, 0.065 apart.
        for (int band = 0; band < 6; band++) {
            float y = height * (0.36f + band * 0.065f);
            canvas.drawLine(0f, y, width, y, paint);
        }

        // Roof band between two curves. The top runs from 0.30 of height and bends toward 0.16,
        // and the bottom edge runs at 0.355 toward 0.244. It extends 20 px left and 25 px right of
        // the view.
        path.reset();
        path.moveTo(-20f, height * 0.30f);
        path.quadTo(width * 0.5f, height * 0.16f, width + 25f, height * 0.30f);
        path.lineTo(width + 25f, height * 0.355f);
        path.quadTo(width * 0.5f, height * 0.244f, -20f, height * 0.355f);
        path.close();
        applyFillPaint(paint, 0xFF576B78);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0xFF8EA1A9, 2.4f);
        // Eighteen strokes with ratio thatch / 17, so the first lands on x 0 and the last on the
        // right edge. Their tops follow a sine arch 0.055 of height taller in the middle, and each
        // stroke runs 4 px left over 25 px down.
        for (int thatch = 0; thatch < 18; thatch++) {
            float ratio = thatch / 17f;
            float x = width * ratio;
            float y = height * (0.292f - (float) Math.sin(ratio * Math.PI) * 0.055f);
            canvas.drawLine(x, y, x - 4f, y + 25f, paint);
        }

        // Each post is drawn as a dark body, a narrow lighter stripe left of centre, and a wider
        // cap near its top.
        float[] posts = {width * 0.11f, width * 0.90f};
        for (float post : posts) {
            applyFillPaint(paint, 0xFF875D50);
            canvas.drawRoundRect(post - 11f, height * 0.32f, post + 11f, height * 0.87f, 5f, 5f, paint);
            applyFillPaint(paint, 0xFFBD8761);
            canvas.drawRoundRect(post - 7f, height * 0.32f, post - 2f, height * 0.87f, 3f, 3f, paint);
            applyFillPaint(paint, 0xFF4C525D);
            canvas.drawRoundRect(post - 16f, height * 0.33f, post + 16f, height * 0.355f, 3f, 3f, paint);
        }

        // This centre (0.69, 0.47) and size (0.30 × 0.23) match the numbers hard-coded in
        // drawWindowGrid, so that grid lines up with this frame.
        drawWindowFrame(canvas, paint, width * 0.69f, height * 0.47f, width * 0.30f, height * 0.23f, height);
        // Door outer frame, then a darker inner panel inset from it, then a lintel strip across
        // its top.
        applyFillPaint(paint, 0xFF715A4D);
        canvas.drawRoundRect(
                width * 0.19f,
                height * 0.42f,
                width * 0.39f,
                height * 0.80f,
                5f,
                5f,
                paint
        );
        applyFillPaint(paint, 0xFF3F4D54);
        canvas.drawRoundRect(width * 0.206f, height * 0.441f, width * 0.373f, height * 0.80f, 3f, 3f, paint);
        applyFillPaint(paint, 0xFFB78F6C);
        canvas.drawRoundRect(width * 0.2f, height * 0.42f, width * 0.389f, height * 0.451f, 3f, 3f, paint);

        // Floor band from 0.82 of height down. Each of three rows gets seven slanted ticks, and
        // odd rows are shifted half a cell. In row 1, tick d sits at width * (d + 0.5) / 7.
        applyFillPaint(paint, 0xFFD7C4A7);
        canvas.drawRect(0f, height * 0.82f, width, height, paint);
        for (int element = 0; element < 3; element++) {
            applyStrokePaint(paint, 0xFFB5A38B, 1.4f);
            float y = height * (0.87f + element * 0.045f);
            canvas.drawLine(0f, y, width, y, paint);
            for (int divider = 0; divider < 7; divider++) {
                float x = width * (divider + element % 2 * 0.5f) / 7f;
                canvas.drawLine(x, y, x + 4f, y + height * 0.04f, paint);
            }
        }
    }

    /**
     * Two splayed legs, a board, a lighter strip and a dark oval, then a stake whose placement
     * depends on grown.
     */
    public static void drawSignBoard(
            Canvas canvas,
            Paint paint,
            float width,
            float height,
            float time,
            boolean grown
    ) {
        float cx = width * 0.5f;
        float boardY = height * 0.72f;
        applyStrokePaint(paint, 0xFF7C5549, 9f);
        canvas.drawLine(cx - 76f, boardY, cx - 68f, boardY + 78f, paint);
        canvas.drawLine(cx + 78f, boardY, cx + 69f, boardY + 78f, paint);

        applyFillPaint(paint, 0xFFAD7656);
        canvas.drawRoundRect(cx - 99f, boardY - 16f, cx + 100f, boardY + 8f, 5f, 5f, paint);
        applyFillPaint(paint, 0xFFF9E9C5);
        canvas.drawRoundRect(cx - 66f, boardY - 21f, cx + 58f, boardY - 5f, 3f, 3f, paint);
        drawEllipse(canvas, paint, cx + 68f, boardY - 18f, 15f, 5f, 0xFF49433E);

        // When grown, the stake runs 39 px right and 10 down, about 40.3 long and nearly
        // horizontal. Otherwise it runs 8 right and 35 down, about 35.9 long and nearly upright.
        if (grown) {
            drawStakeBetween(canvas, paint, cx - 19f, boardY - 20f, cx + 20f, boardY - 10f);
        } else {
            drawStakeBetween(canvas, paint, cx + 16f, boardY - 52f, cx + 24f, boardY - 17f);
        }
    }

    /**
     * Shifts x by 112 * scale before delegating, for example 17.36 px at scale 0.155. The other
     * drawWaving arguments are fixed.
     */
    public static void drawFlower(Canvas canvas, Paint paint, float x, float y, float scale) {
        FishPainter.drawWaving(canvas, paint, x + 112f * scale, y, scale, PALETTE, 2, 0f, 0f, 1f, null, 0);
    }

    /**
     * Turns a centre and radii into the oval's bounding box. Setting fill style first means a
     * stroke style left by an earlier call does not apply.
     */
    private static void drawEllipse(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float rx,
            float ry,
            int color
    ) {
        applyFillPaint(paint, color);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    /**
     * Resets the shader, style, width and anti-aliasing every time, so a gradient such as the one
     * set in the sky code cannot leak into later shapes. Cap and join are left as they were, and
     * those only affect strokes.
     */
    private static void applyFillPaint(Paint paint, int color) {
        paint.setShader(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
    }

    /**
     * The pulse moves between 0 and 1 with sin(time * 3.1). The outer ring grows by up to 7 px and
     * the inner ring, at 0.72 of radius, by up to 4.
     */
    public static void drawGlowOrb(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            float time,
            float radius
    ) {
        float pulse = (float) Math.sin(time * 3.1f) * 0.5f + 0.5f;
        applyStrokePaint(paint, 0x99FFE5A4, 3.5f);
        canvas.drawCircle(x, y, radius + pulse * 7f, paint);
        applyStrokePaint(paint, 0x66FFFFFF, 2f);
        canvas.drawCircle(x, y, radius * 0.72f + pulse * 4f, paint);
    }

    /**
     * Draws a stake shape built along local y 0 to 38, fitted so its start is at (x1, y1) and its
     * tip at (x2, y2). Only the length is stretched, so the width stays about 8.4 px.
     */
    private static void drawStakeBetween(
            Canvas canvas,
            Paint paint,
            float x1,
            float y1,
            float x2,
            float y2
    ) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float distance = (float) Math.hypot(dx, dy);
        // Returns before save(), so no save is left unmatched, and avoids a near-zero scale for
        // points closer than 1 px.
        if (distance < 1f) {
            return;
        }
        canvas.save();
        canvas.translate(x1, y1);
        // atan2 gives the direction of the segment. Subtracting 90 degrees turns local +y, where
        // the shape points, onto that direction.
        canvas.rotate((float) Math.toDegrees(Math.atan2(dy, dx)) - 90f);
        // Scaling y by distance / 38 makes the local tip at y 38 land exactly on the end point. A
        // 35.9 px distance gives a factor of about 0.945.
        canvas.scale(1f, distance / 38f);

        Path path = SHARED_PATH;
        path.reset();
        // Shaft from y 2 to 27, filled, outlined, then given a thin translucent highlight line on
        // its left side.
        path.moveTo(-3.3f, 2f);
        path.quadTo(-4f, 12f, -3.5f, 27f);
        path.lineTo(3.5f, 27f);
        path.quadTo(4f, 12f, 3.3f, 2f);
        path.close();
        applyFillPaint(paint, 0xFFA96C3D);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0xFF77503A, 1.1f);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0x88FCE0AF, 1.1f);
        canvas.drawLine(-1.4f, 3f, -1.4f, 25f, paint);

        // A collar over y 0 to 4 and a band over 25 to 29.4 cover the shaft's ends.
        applyFillPaint(paint, 0xFFCCAA6A);
        canvas.drawRoundRect(-3.8f, 0f, 3.8f, 4f, 2f, 2f, paint);
        applyFillPaint(paint, 0xFFB98B4D);
        canvas.drawRoundRect(-4.2f, 25f, 4.2f, 29.4f, 1.4f, 1.4f, paint);
        applyStrokePaint(paint, 0xFF87603B, 0.75f);
        canvas.drawLine(-3f, 28.3f, 3f, 28.3f, paint);

        // Tip from y 29 to the point at (0, 38), which the transform maps onto (x2, y2).
        path.reset();
        path.moveTo(-4f, 29f);
        path.cubicTo(-4.7f, 31f, -2.3f, 35.4f, 0f, 38f);
        path.cubicTo(2.2f, 35.2f, 4.8f, 31f, 4f, 29f);
        path.close();
        applyFillPaint(paint, 0xFF3F3936);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0xFF675952, 0.6f);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0x668C7A6C, 0.65f);
        canvas.drawLine(-1.1f, 30f, -0.3f, 36f, paint);
        // Matches the save() above, undoing the translate, rotate and scale.
        canvas.restore();
    }

    /**
     * Draws the empty tank first and adds content and a rising marker only when level is positive.
     * Level is eased before use.
     */
    public static void drawTankGauge(
            Canvas canvas,
            Paint paint,
            float cx,
            float tankBottom,
            float tankHeight,
            float level
    ) {
        float tankTop = tankBottom - tankHeight;
        applyFillPaint(paint, 0xFFB8A487);
        canvas.drawRoundRect(
                cx - 38f,
                tankTop - 7f,
                cx + 38f,
                tankBottom + 4f,
                7f,
                7f,
                paint
        );

        applyFillPaint(paint, 0xFFE3D5B8);
        canvas.drawRoundRect(
                cx - 34f,
                tankTop,
                cx + 34f,
                tankBottom,
                8f,
                8f,
                paint
        );
        applyFillPaint(paint, 0x55FFF5DC);
        canvas.drawRoundRect(cx - 28f, tankTop + 7f, cx - 23f, tankBottom - 6f, 4f, 4f, paint);
        applyStrokePaint(paint, 0xFFA98F75, 2f);
        canvas.drawLine(cx + 28f, tankTop + 6f, cx + 28f, tankBottom - 4f, paint);

        applyFillPaint(paint, 0xFFB9A588);
        canvas.drawRoundRect(cx - 42f, tankTop - 12f, cx + 42f, tankTop + 5f, 4f, 4f, paint);
        applyFillPaint(paint, 0xFFD7C4A7);
        canvas.drawRoundRect(cx - 44f, tankBottom - 8f, cx + 44f, tankBottom + 5f, 4f, 4f, paint);

        if (level > 0f) {
            float eased = easedFraction(level);
            // The fill line moves from the base top (tankBottom - 8) up to the lid bottom (tankTop
            // + 5) as eased goes 0 to 1. With tankBottom 300 and tankHeight 200 it runs from 292
            // to 105, and eased 0.5 gives 198.5.
            float fillTop = tankBottom - 8f - (tankBottom - 8f - (tankTop + 5f)) * eased;
            canvas.save();
            // The clip shows content only between the fill line and the base, so a rising fillTop
            // reveals more of it.
            canvas.clipRect(cx - 38f, fillTop, cx + 38f, tankBottom - 8f);
            // Content is anchored 28% down from the tank top and turned -90 degrees before
            // drawWaving draws it at the origin.
            canvas.translate(cx, tankTop + tankHeight * 0.28f);
            canvas.rotate(-90f);
            // Size factor taken from tank height, clamped to 0.2–0.49. Height 200 gives 170 / 366
            // ≈ 0.465, height 100 gives 0.191, which is raised to 0.2, and 0.49 is reached from
            // height 209.34.
            float segments = Math.min(0.49f, (tankHeight - 30f) / 366f);
            segments = Math.max(0.2f, segments);
            FishPainter.drawWaving(
                    canvas,
                    paint,
                    0f,
                    0f,
                    segments,
                    PALETTE,
                    2,
                    0f,
                    0f,
                    1f,
                    null,
                    0
            );
            canvas.restore();

            // The marker climbs (tankHeight - 34) * eased from tankBottom - 12. In the example
            // above at eased 0.5 it reaches 300 - 12 - 83 = 205.
            float handleY = tankBottom - 12f - (tankHeight - 34f) * eased;
            applyStrokePaint(paint, 0xBBF4D389, 3.8f);
            canvas.drawLine(cx + 30f, tankBottom - 13f, cx + 30f, handleY, paint);
            drawEllipse(canvas, paint, cx + 30f, handleY, 4f, 4f, 0xFFE9BF76);
        }
    }

    /**
     * Burn 0 skips the glowing contents, leaving only the lantern body.
     */
    public static void drawLanternIdle(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float scale
    ) {
        drawLantern(canvas, paint, cx, cy, scale, 0f);
    }

    /**
     * Shadow, body, highlights, rim and opening, then, only for positive burn, a faded flower
     * inside.
     */
    public static void drawLantern(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float scale,
            float burn
    ) {
        drawEllipse(canvas, paint, cx, cy + 29f, 47f, 10f, 0x55000000);

        Path path = SHARED_PATH;
        path.reset();
        path.moveTo(cx - 32f, cy - 35f);
        path.cubicTo(cx - 48f, cy + 10f, cx - 25f, cy + 32f, cx, cy + 33f);
        path.cubicTo(cx + 28f, cy + 32f, 46f + cx, cy + 9f, cx + 33f, cy - 35f);
        path.close();
        applyFillPaint(paint, 0xFFB9855B);
        canvas.drawPath(path, paint);

        applyFillPaint(paint, 0x55FFF0D0);
        canvas.drawRoundRect(
                cx - 22f,
                cy - 22f,
                cx - 17f,
                cy + 16f,
                5f,
                5f,
                paint
        );
        drawEllipse(canvas, paint, cx, cy - 7f, 3.2f, 16f, 0x33FFF2CE);

        applyStrokePaint(paint, 0xFF986847, 2.3f);
        canvas.drawLine(cx - 29f, cy + 14f, cx + 29f, cy + 14f, paint);
        drawEllipse(canvas, paint, cx, cy - 33f, 33f, 11f, 0xFFD4A77A);
        drawEllipse(canvas, paint, cx, cy - 34f, 26f, 7f, 0xFF73503E);

        // Nested saves: the clip save, then a layer whose alpha is round(eased burn * 255), then a
        // transform save. restoreToCount(layer) removes both the transform save and the layer,
        // then restore() drops the clip. The layer fades the whole flower as one image, so
        // overlapping parts do not build up their own alpha.
        if (burn > 0f) {
            canvas.save();
            canvas.clipRect(cx - 34f, cy - 29f, cx + 34f, cy + 19f);
            int layer = canvas.saveLayerAlpha(
                    cx - 36f,
                    cy - 31f,
                    cx + 36f,
                    cy + 24f,
                    Math.round(easedFraction(burn) * 255f),
                    Canvas.ALL_SAVE_FLAG
            );
            canvas.save();
            canvas.translate(cx, cy + 1f);
            // Narrows the flower to 93% width and draws it at scale 0.155, offset by 1 px below
            // the centre.
            canvas.scale(0.93f, 1f);
            drawFlower(canvas, paint, 0f, 0f, 0.155f);
            canvas.restore();
            canvas.restoreToCount(layer);
            canvas.restore();
        }
    }

    /**
     * Same cart at scale 1.
     */
    public static void drawCartIdle(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float filled
    ) {
        drawCart(canvas, paint, cx, cy, filled, 1f);
    }

    /**
     * The eased fill widens the box from 30 px when empty to 170 px when full, so fill 0.5 eased
     * gives 100. Everything is drawn about (cx, cy) at the given scale.
     */
    public static void drawCart(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float filled,
            float scale
    ) {
        float fill = easedFraction(filled);
        float boxWidth = 30f + fill * 140f;
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);

        applyFillPaint(paint, 0xFFEED6AB);
        canvas.drawRoundRect(
                -boxWidth * 0.5f,
                -24f,
                boxWidth * 0.5f,
                24f,
                4f,
                4f,
                paint
        );
        applyStrokePaint(paint, 0xFFBD9364, 3f);
        canvas.drawRoundRect(-boxWidth * 0.5f, -24f, boxWidth * 0.5f, 24f, 4f, 4f, paint);

        // Posts 12 px wide and 60 tall, centred on each box edge, so they move outward as the box
        // widens.
        applyFillPaint(paint, 0xFF8B573C);
        canvas.drawRoundRect(-boxWidth * 0.5f - 6f, -30f, -boxWidth * 0.5f + 6f, 30f, 5f, 5f, paint);
        canvas.drawRoundRect(boxWidth * 0.5f - 6f, -30f, boxWidth * 0.5f + 6f, 30f, 5f, 5f, paint);
        // Contents appear only once the eased fill passes 0.35. They are clipped 7 px inside each
        // post edge.
        if (fill > 0.35f) {
            canvas.save();
            canvas.clipRect(-boxWidth * 0.5f + 7f, -23f, boxWidth * 0.5f - 7f, 23f);
            // Net scale is fill * 0.36 * 0.8717949 ≈ fill * 0.314, so about 0.314 when full.
            float flowerScale = fill * 0.36f;
            flowerScale *= 0.8717949f;
            drawFlower(canvas, paint, 0f, 0f, flowerScale);
            canvas.restore();
        }
        canvas.restore();
    }

    /**
     * Takes the smaller of a ramp capped at 1 and a growth term floored at 0.1, so the result
     * never exceeds 1. Steps 0 gives min(0, 0.1) = 0. Steps 100 gives min(0.255, 0.1) = 0.1. Steps
     * 200 gives a growth of about 16, divided by 91 ≈ 0.176, and min(0.51, 0.176) = 0.176. Steps
     * 600 gives min(1, 1.099) = 1.
     */
    public static float computeLevel(float steps) {
        float fenceStep = Math.min(1f, 0.255f * steps / 100f);
        float fenceGrowth = steps * 0.20999998f - 16f - STEP_SIZE;
        float grown = Math.max(0.1f, fenceGrowth / LEVEL_DIVISOR);
        return Math.min(fenceStep, grown);
    }

    public static float scaleWidth(float width) {
        return width * 0.69f;
    }

    public static float computeHeight(float height) {
        return height * 0.585f + 33f;
    }

    /**
     * Adds up to 30 px from the level. Steps 200 adds about 5.3 + 6 to height * 0.585.
     */
    public static float computeOffset(float steps, float height) {
        return height * 0.585f + computeLevel(steps) * 30f + 6f;
    }

    /**
     * Eight dots 45 degrees apart turn 0.25 radians per time unit. Each dot's distance swings
     * between 22 and 38 on its own phase.
     */
    public static void drawOrbitDots(Canvas canvas, Paint paint, float cx, float cy, float time) {
        for (int index = 0; index < 8; index++) {
            float radius = 30f + (float) Math.sin(time * 2f + index) * 8f;
            float angle = (float) (Math.PI * index / 4.0 + time * 0.25f);
            drawEllipse(
                    canvas,
                    paint,
                    cx + (float) Math.cos(angle) * radius,
                    cy + (float) Math.sin(angle) * radius,
                    2.5f,
                    2.5f,
                    0xFFFAE8A8
            );
        }
    }

    /**
     * Built on applyFillPaint, so the shader is also cleared. Round caps and joins soften line
     * ends and corners.
     */
    private static void applyStrokePaint(Paint paint, int color, float width) {
        applyFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Wooden surround padded 6 px beyond the nominal size, and a sky pane inset 8 px from it, then
     * a centre bar and two cross bars.
     */
    private static void drawWindowFrame(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float width,
            float height,
            float sceneHeight
    ) {
        applyFillPaint(paint, 0xFF875D50);
        canvas.drawRoundRect(
                cx - width * 0.5f - 6f,
                cy - height * 0.5f - 6f,
                cx + width * 0.5f + 6f,
                cy + height * 0.5f + 6f,
                7f,
                7f,
                paint
        );
        applyFillPaint(paint, 0xFFFFFFFF);
        // The gradient spans the whole scene height, not the pane, so the pane shows the same
        // colours as the backdrop at the same heights.
        paint.setShader(new LinearGradient(
                0f,
                0f,
                0f,
                sceneHeight,
                SKY_BLUE,
                SKY_CREAM,
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(
                cx - width * 0.5f + 8f,
                cy - height * 0.5f + 8f,
                cx + width * 0.5f - 8f,
                cy + height * 0.5f - 8f,
                paint
        );
        paint.setShader(null);
        applyStrokePaint(paint, 0xFF704A3E, 5.2f);
        canvas.drawLine(
                cx,
                cy - height * 0.5f,
                cx,
                cy + height * 0.5f,
                paint
        );
        // Cross bars at one third and two thirds of the frame height.
        for (int divider = 1; divider < 3; divider++) {
            float y = cy - height * 0.5f + height * divider / 3f;
            canvas.drawLine(
                    cx - width * 0.5f,
                    y,
                    cx + width * 0.5f,
                    y,
                    paint
            );
        }
    }

    /**
     * Repeats drawVillageScene's window centre and size, outlining that window and its bars with
     * its own strokes, without fill.
     */
    public static void drawWindowGrid(
            Canvas canvas,
            Paint paint,
            float width,
            float height
    ) {
        float cx = width * 0.69f;
        float cy = height * 0.47f;
        float frameWidth = width * 0.30f;
        float frameHeight = height * 0.23f;
        applyStrokePaint(paint, 0xFF734A3E, 6f);
        canvas.drawRoundRect(
                cx - frameWidth * 0.5f,
                cy - frameHeight * 0.5f,
                cx + frameWidth * 0.5f,
                cy + frameHeight * 0.5f,
                4f,
                4f,
                paint
        );
        applyStrokePaint(paint, 0xFFAA7855, 2.2f);
        canvas.drawLine(
                cx,
                cy - frameHeight * 0.5f,
                cx,
                cy + frameHeight * 0.5f,
                paint
        );
        applyStrokePaint(paint, 0xFFAA7855, 2.2f);
        for (int divider = 1; divider < 3; divider++) {
            float y = cy - frameHeight * 0.5f + frameHeight * divider / 3f;
            canvas.drawLine(
                    cx - frameWidth * 0.5f,
                    y,
                    cx + frameWidth * 0.5f,
                    y,
                    paint
            );
        }
    }

    /**
     * The same figure standing on the ground, with lift 0.
     */
    public static void drawCharacter(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float scale,
            float swing,
            int dance,
            float bounce
    ) {
        drawCharacterLifted(canvas, paint, cx, cy, scale, swing, dance, bounce, 0f);
    }

    /**
     * The figure is drawn about its feet at (cx, cy), with local y running up to about -202 at the
     * top of the head, then scaled about that point.
     */
    public static void drawCharacterLifted(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float scale,
            float swing,
            int dance,
            float bounce,
            float lift
    ) {
        // The shadow appears only when lift exceeds 1. Its half-width goes from 27 toward 21 as
        // the eased lift / 42 rises to 1.
        if (lift > 1f) {
            float liftFraction = lift / 42f;
            drawEllipse(canvas, paint, cx, cy + 2f, (1f - easedFraction(liftFraction)) * 6f + 21f, 4.8f, 0x447A6356);
        }
        // step drives the sideways sway of the legs and hem. The bob uses swing * 18, twice that
        // rate, so the body rises twice per sway cycle, by 0 to 2.2 * bounce.
        float step = swing * 9f;
        float sway = (float) Math.sin(step) * bounce;
        float verticalBob = (1f - (float) Math.cos(swing * 18f)) * bounce * 1.1f;
        canvas.save();
        // Only the figure is raised by bob and lift. The shadow, drawn before this in unshifted
        // coordinates at cy + 2, stays put.
        canvas.translate(cx, cy - verticalBob - lift);
        canvas.scale(scale, scale);

        applyStrokePaint(paint, 0xFF424B58, 9f);
        // Leg ends and feet shift by ±8 * sway in opposite directions.
        canvas.drawLine(-10f, -12f, -14f + sway * 8f, 4f, paint);
        canvas.drawLine(10f, -12f, 14f - sway * 8f, 4f, paint);
        drawEllipse(canvas, paint, -15f + sway * 8f, 4f, 13f, 5f, 0xFF41454D);
        drawEllipse(canvas, paint, 15f - sway * 8f, 4f, 13f, 5f, 0xFF41454D);

        // Robe outline, whose hem corners move ±2 * sway, then two lighter fold lines.
        Path path = SHARED_PATH;
        path.reset();
        path.moveTo(-24f, -107f);
        path.cubicTo(-32f, -81f, -28f, -43f, -44f - sway * 2f, -8f);
        path.quadTo(-2f, -2f, 0f, -6f);
        path.quadTo(24f, -1f, 45f + sway * 2f, -8f);
        path.cubicTo(29f, -43f, 31f, -87f, 23f, -107f);
        path.close();
        applyFillPaint(paint, 0xFF397F90);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0xFF315E70, 2.4f);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0xFF77B3AA, 2.4f);
        canvas.drawLine(-4f, -81f, -18f, -20f, paint);
        canvas.drawLine(5f, -83f, 16f, -19f, paint);

        // Left open and only stroked, so it reads as a line across the neckline.
        path.reset();
        path.moveTo(-14f, -107f);
        path.quadTo(0f, -89f, 7f, -86f);
        path.quadTo(17f, -100f, 18f, -107f);
        applyStrokePaint(paint, 0xFFF1D5AC, 5f);
        canvas.drawPath(path, paint);

        // A strip across the robe with a small oval at its centre.
        applyFillPaint(paint, 0xFF27667B);
        canvas.drawRoundRect(-24f, -56f, 24f, -48f, 4f, 4f, paint);
        drawEllipse(canvas, paint, 0f, -52f, 4.8f, 5.2f, 0xFFE2BC72);

        // Both hands move by the same walk amount, mirrored. While lifted, up to 14 px more is
        // added, reached at lift ≈ 45.2, which draws both hands toward the centre line.
        float walk = (float) Math.sin(step) * bounce * 7f;
        if (lift > 1f) {
            walk += Math.min(14f, 0.31f * lift);
        }
        path.reset();
        path.moveTo(-21f, -103f);
        path.cubicTo(-33f, -97f, -36f + walk, -80f, -43f + walk, -65f);
        path.quadTo(-41f + walk, -54f, -29f + walk, -57f);
        path.quadTo(-25f, -78f, -17f, -92f);
        path.close();
        applyFillPaint(paint, 0xFF347787);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0xFF315E70, 2f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(21f, -103f);
        path.cubicTo(34f, -96f, 37f - walk, -80f, 44f - walk, -65f);
        path.quadTo(42f - walk, -55f, 30f - walk, -58f);
        path.quadTo(25f, -78f, 17f, -92f);
        path.close();
        applyFillPaint(paint, 0xFF347787);
        canvas.drawPath(path, paint);
        applyStrokePaint(paint, 0xFF315E70, 2f);
        canvas.drawPath(path, paint);
        drawEllipse(canvas, paint, -37f + walk, -62f, 6f, 5f, 0xFFF1C6A5);
        drawEllipse(canvas, paint, 37f - walk, -62f, 6f, 5f, 0xFFF1C6A5);

        // Neck, then a dark oval behind the face so it shows as a rim, then the face and ears on
        // top.
        applyFillPaint(paint, 0xFFE8B98F);
        canvas.drawRoundRect(-11f, -122f, 11f, -99f, 6f, 6f, paint);
        drawEllipse(canvas, paint, 0f, -155f, 30.5f, 36f, 0xFF342D36);
        drawEllipse(canvas, paint, 0f, -150f, 27.5f, 33f, 0xFFF1C59F);
        drawEllipse(canvas, paint, -27f, -149f, 5f, 9f, 0xFFE5B18F);
        drawEllipse(canvas, paint, 27f, -149f, 5f, 9f, 0xFFE5B18F);
        // Dark shape over the top of the head, then two thin side locks. Each path is closed and
        // filled.
        path.reset();
        path.moveTo(-27f, -155f);
        path.cubicTo(-31f, -186f, -15f, -186f, -8f, -185f);
        path.cubicTo(3f, -198f, 25f, -185f, 28f, -158f);
        path.quadTo(19f, -176f, 4f, -173f);
        path.cubicTo(-6f, -179f, -19f, -170f, -27f, -155f);
        path.close();
        applyFillPaint(paint, 0xFF322B33);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-26f, -161f);
        path.quadTo(-20f, -144f, -21f, -135f);
        path.quadTo(-29f, -144f, -26f, -161f);
        path.close();
        applyFillPaint(paint, 0xFF322B33);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(27f, -161f);
        path.quadTo(21f, -145f, 22f, -135f);
        path.quadTo(29f, -145f, 27f, -161f);
        path.close();
        applyFillPaint(paint, 0xFF322B33);
        canvas.drawPath(path, paint);
        // Oval above the head, followed by small bars and a line with a round end at the very top.
        drawEllipse(canvas, paint, 1f, -195f, 14f, 10f, 0xFF343139);

        applyFillPaint(paint, 0xFF334653);
        canvas.drawRoundRect(-17f, -202f, 17f, -192f, 4f, 4f, paint);
        applyFillPaint(paint, 0xFFBC9869);
        canvas.drawRoundRect(-14f, -200f, 14f, -197f, 1f, 1f, paint);
        applyStrokePaint(paint, 0xFFDCC48E, 2.5f);
        canvas.drawLine(-21f, -194f, 20f, -194f, paint);
        drawEllipse(canvas, paint, 21f, -194f, 3.5f, 3.5f, 0xFFDCC48E);

        // Any positive dance raises the brows and shifts the pupils right by 1.4 px. A negative
        // dance leaves cheer at 0 but, like a positive one, turns off blinking and draws the open
        // mouth.
        float cheer = dance > 0 ? 1f : 0f;
        // Occasional blink while idle.
        float blink = dance == 0 && Math.sin(swing * 1.63f) > 0.988f ? 0.13f : 1f;
        // Brows: when cheering, the control points lift by 6 px and the inner ends by 2.
        applyStrokePaint(paint, 0xFF54403A, 2.6f);
        path.reset();
        path.moveTo(-20f, -167f);
        path.quadTo(-12f, -171f - 6f * cheer, -4f, -167f - cheer * 2f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(5f, -167f - cheer * 2f);
        path.quadTo(13f, -171f - 6f * cheer, 21f, -167f);
        canvas.drawPath(path, paint);

        // Blink scales the eye height to 0.13, about 1.05 px. Pupils and highlights are then
        // skipped, since they only draw when blink exceeds 0.3.
        drawEllipse(canvas, paint, -12f, -152f, 7.6f, 8.1f * blink, 0xFFFCF9F2);
        drawEllipse(canvas, paint, 12f, -152f, 7.6f, 8.1f * blink, 0xFFFCF9F2);
        if (blink > 0.3f) {
            drawEllipse(canvas, paint, -11f + cheer * 1.4f, -151f, 3.6f, 5.4f, 0xFF503C36);
            drawEllipse(canvas, paint, 12f + cheer * 1.4f, -151f, 3.6f, 5.4f, 0xFF503C36);
            // -1 as an int is 0xFFFFFFFF, opaque white, for the eye highlights.
            drawEllipse(canvas, paint, -12f, -154f, 1.4f, 2f, -1);
            drawEllipse(canvas, paint, 11f, -154f, 1.4f, 2f, -1);
        }

        // Nose, then two cheek ovals with low alpha.
        drawEllipse(canvas, paint, 0f, -141f, 3.2f, 4.7f, 0xFFE4AD8B);
        drawEllipse(canvas, paint, -20f, -139f, 5f, 3f, 0x22D77F77);
        drawEllipse(canvas, paint, 20f, -139f, 5f, 3f, 0x22D77F77);
        // Idle gets a closed arc from 7 to 171 degrees, which in Canvas's clockwise-from-right
        // angles is the lower curve of the oval. Dancing gets two stacked ovals instead.
        if (dance == 0) {
            applyStrokePaint(paint, 0xFF875249, 2.6f);
            canvas.drawArc(-11f, -137f, 11f, -126f, 7f, 164f, false, paint);
        } else {
            drawEllipse(canvas, paint, 0f, -128f, 6.4f, 8.2f, 0xFF965451);
            drawEllipse(canvas, paint, 0f, -130f, 3.1f, 3f, 0xFFCE8B80);
        }

        // Two short curves spreading outward from just below the nose.
        applyStrokePaint(paint, 0xFF655048, 2f);
        path.reset();
        path.moveTo(-3f, -136f);
        path.quadTo(-10f, -133f, -14f, -134f);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(3f, -136f);
        path.quadTo(10f, -133f, 14f, -134f);
        canvas.drawPath(path, paint);
        // Matches the save() after the shadow, undoing the lift and scale.
        canvas.restore();
    }
}
