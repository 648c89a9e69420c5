/*
 * Paints a pastel storybook scene using static Android Canvas helpers that share one
 * caller-supplied Paint. Each primitive helper resets that Paint through setFillPaint before it
 * draws, so a shader, stroke or text setting from one shape does not carry into the next.
 * drawScene layers the sky, stars, moon, hills, ground, house, trees, hedge, flowers and grass
 * from back to front, so each later fill covers the earlier ones. Most colours come from
 * blendColor between two fixed colours under one 0..1 factor, so that single float moves the whole
 * picture between two palettes. Props such as the cabinet, bench, flower, tree, drawRobotHead and
 * the badge save the canvas, translate and scale to a local origin, draw in fixed local units,
 * then restore.
 */
package com.renriren.story.nangyingyedu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Holds only static helpers, and its private constructor keeps it from being instantiated outside
 * the class.
 */
final class SceneDrawer {

    /**
     * Local x offset of each of the eight badge slots, indexed by bit number, so its length must
     * cover every index the badge loop reads (0..7).
     */
    private static final float[] offsetX = { -19F, 1F, 20F, -20F, 0F, 20F, -10F, 11F };

    /**
     * Local y offset of each badge slot, paired index by index with offsetX; drawBadgeLayers adds
     * a small sine bob on top of it.
     */
    private static final float[] offsetY = { -7F, -10F, -4F, 17F, 13F, 19F, 36F, 34F };

    /**
     * Default colour array handed to drawShaded for every badge slot except slot 0 when a custom
     * array is supplied; how its ten entries are read is decided by CharacterDrawer.
     */
    static final int[] palette = {
        -468608,
        -7616088,
        -7610935,
        -6568992,
        -75375,
        -340597,
        -76672,
        -8667480,
        -7610935,
        -6568992
    };

    private SceneDrawer() {}

    /**
     * Scales only the existing alpha byte and keeps the RGB bits. The scaled alpha is truncated
     * toward zero, so an opaque colour at 0.55 gets alpha 140, not 141.
     */
    static int withAlphaScale(int color, float factor) {
        int alpha = (int) (Color.alpha(color) * NangYingStoryEngine.clamp01(factor));
        // The alpha stays in 0..255 because clamp01 bounds the factor, so shifting it into the top
        // byte does not spill into the colour bits.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Interpolates each ARGB channel linearly and truncates it. For example, red going from 0 to
     * 255 at factor 0.5 gives 127, and factor 0 returns exactly startColor. Nearly every colour in
     * the scene goes through here with the same factor, which moves the whole palette together.
     */
    private static int blendColor(int startColor, int endColor, float factor) {
        float startAlpha;
        float endAlpha;
        factor = NangYingStoryEngine.clamp01(factor);
        startAlpha = Color.alpha(startColor);
        endAlpha = Color.alpha(endColor);
        int alpha = (int) (startAlpha + (endAlpha - startAlpha) * factor);
        float startRed = Color.red(startColor);
        float endRed = Color.red(endColor);
        int red = (int) (startRed + (endRed - startRed) * factor);
        float startGreen = Color.green(startColor);
        float endGreen = Color.green(endColor);
        int green = (int) (startGreen + (endGreen - startGreen) * factor);
        float startBlue = Color.blue(startColor);
        float endBlue = Color.blue(endColor);
        return Color.argb(
            alpha,
            red,
            green,
            (int) (startBlue + (endBlue - startBlue) * factor)
        );
    }

    /**
     * Draws at a local origin scaled by factor and blends both panel colours by frame. maskBits
     * uses its low three bits, one per section, to keep a section drawn and give it a fixed
     * colour.
     */
    static void drawCabinet(Canvas canvas, Paint paint, float x, float y, float factor, float frame, int maskBits) {
        int fil;
        Path path;
        int i;
        int i2;
        float lineX;
        int n;
        float tickY;
        // Paired with the restore at the end, so the translate and scale applied here do not leak
        // into the caller's later drawing.
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(factor, factor);
        // The shadow oval goes first so the two panels painted next sit on top of it.
        fillOval(canvas, paint, -135F, 58F, 140F, 80F, 1429486673);
        path = new Path();
        path.moveTo(-128F, -62F);
        path.quadTo(-60F, -78F, 0F, -64F);
        path.lineTo(0F, 69F);
        path.quadTo(-80F, 54F, -128F, 68F);
        path.close();
        int panelColor = blendColor(
            -5004407,
            -6482,
            frame
        );
        fillPath(
            canvas,
            paint,
            path,
            panelColor
        );
        path = new Path();
        path.moveTo(0F, -64F);
        path.quadTo(70F, -79F, 128F, -62F);
        path.lineTo(128F, 68F);
        path.quadTo(70F, 54F, 0F, 69F);
        path.close();
        panelColor = blendColor(
            -4807540,
            -5956,
            frame
        );
        fillPath(
            canvas,
            paint,
            path,
            panelColor
        );
        // A divider is stroked down the seam after both panels are filled, so neither panel covers
        // it.
        drawStrokeLine(
            canvas,
            paint,
            0F,
            -62F,
            0F,
            70F,
            -5403275,
            3F
        );
        i = 0;
        while (i < 3) {
            // Sections whose bit is set stay visible even in the dark
            if (!(frame < 0.58F) || (maskBits & (1 << i)) != 0) {
                if ((maskBits & (1 << i)) != 0) {
                    fil = -9809587;
                } else {
                    fil = blendColor(
                        -8554631,
                        -11845573,
                        frame
                    );
                }
                i2 = 0;
                while (i2 < 5) {
                    lineX = (float) (-93 + (i * 84 + i2 * 10));
                    drawStrokeLine(
                        canvas,
                        paint,
                        lineX,
                        -38F,
                        lineX,
                        30F,
                        withAlphaScale(
                            fil,
                            0.55F
                        ),
                        2.7F
                    );
                    n = 0;
                    while (n < 5) {
                        // The five ticks per line fall at y -31, -18, -5, 8 and 21, inside the
                        // line's span of -38..30.
                        tickY = (float) (-31 + n * 13);
                        drawStrokeLine(
                            canvas,
                            paint,
                            lineX - 3F,
                            tickY,
                            lineX + 3F,
                            tickY,
                            withAlphaScale(
                                fil,
                                0.55F
                            ),
                            1.4F
                        );
                        n++;
                    }
                    i2++;
                }
            }
            i++;
        }
        canvas.restore();
    }

    /**
     * Fills a circle in one colour after resetting the shared Paint to a plain anti-aliased fill.
     */
    static void drawDot(Canvas canvas, Paint paint, float x, float y, float r, int color) {
        setFillPaint(
            paint,
            color
        );
        canvas.drawCircle(
            x,
            y,
            r,
            paint
        );
    }

    /**
     * Draws the seat first, then two legs and a crossbar, all in fixed local units around (0, 0)
     * scaled uniformly by factor. The crossbar at y 38 spans from the inner edge of one leg to the
     * other.
     */
    static void drawBench(Canvas canvas, Paint paint, float x, float y, float factor) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(factor, factor);
        fillRoundRect(
            canvas,
            paint,
            -137F,
            -16F,
            137F,
            7F,
            6F,
            -4681355
        );
        fillRoundRect(
            canvas,
            paint,
            -130F,
            7F,
            -117F,
            96F,
            4F,
            -7508126
        );
        fillRoundRect(
            canvas,
            paint,
            116F,
            7F,
            129F,
            96F,
            4F,
            -7508126
        );
        drawStrokeLine(
            canvas,
            paint,
            -115F,
            38F,
            116F,
            38F,
            -5667474,
            6F
        );
        canvas.restore();
    }

    /**
     * Calls reset() before anything else, which clears any shader, stroke width, typeface or text
     * alignment left by an earlier call. That is why every helper can rely on a plain fill state.
     */
    static void setFillPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * Hands its arguments unchanged to CharacterDrawer.drawCharacter. The badge calls it with
     * simplified set to true.
     */
    static void drawShaded(Canvas canvas, Paint paint, float width, float height, float factor, int[] array, float time, float alpha, boolean simplified) {
        CharacterDrawer.drawCharacter(
            canvas,
            paint,
            width,
            height,
            factor,
            array,
            time,
            alpha,
            simplified
        );
    }

    /**
     * The stem tip, petals and centre all shift by the same sway, so the head moves as one piece
     * while the stem base stays at the origin.
     */
    static void drawFlower(Canvas canvas, Paint paint, float x, float y, float scale, float time, float factor) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // sway stays within ±3 local units and repeats every 2π/1.2 ≈ 5.24 time units.
        float sway = (float) Math.sin(1.2F * time) * 3F;
        drawStrokeLine(
            canvas,
            paint,
            0F,
            0F,
            sway,
            -25F,
            blendColor(
                -12870795,
                -9725041,
                factor
            ),
            3.2F
        );
        fillOval(canvas, paint, -16F, -14F, -2F, -6F, -10831733);
        fillOval(canvas, paint, 4F, -17F, 17F, -9F, -10176877);
        // Five petals sit 72 degrees apart on a circle of radius 11 around (sway, -29). With
        // radius 9 each they overlap into a ring, and the centre dot drawn afterwards covers the
        // middle.
        for (int i = 0; i < 5; i++) {
            double angle = (float) (i * Math.PI * 2.0 / 5.0);
            drawDot(
                canvas,
                paint,
                (float) Math.cos(angle) * 11F + sway,
                (float) Math.sin(angle) * 11F + -29F,
                9F,
                blendColor(
                    -19272,
                    -4610862,
                    factor
                )
            );
        }
        drawDot(
            canvas,
            paint,
            sway,
            -29F,
            7F,
            -7009
        );
        canvas.restore();
    }

    /**
     * Places the house with x values taken as fractions of width and y values as fixed offsets
     * from 49% of height. Changing the aspect ratio therefore stretches it sideways but not
     * vertically. Shapes are drawn in order: shadow, wall, planks, base band, roof, window, door,
     * glow, steps. Each one relies on the shapes drawn before it sitting underneath.
     */
    private static void drawHouseFacade(Canvas canvas, Paint paint, float width, float height, float frame, float step) {
        int i;
        float houseLeft = width * 0.1F;
        float houseTop = height * 0.49F;
        float shadowRight = width * 0.77F;
        // The shadow runs 10 units left of the wall and ends lower (houseTop + 177 versus wall
        // bottom + 18), so it shows below and beside the wall.
        fillRoundRect(
            canvas,
            paint,
            houseLeft - 10F,
            houseTop + 147F,
            shadowRight,
            houseTop + 177F,
            10F,
            (int) -1436393884
        );
        int mainColor = blendColor(
            -334666,
            -5197144,
            frame
        );
        float wallRight = width * 0.74F;
        float wallBottom = houseTop + 159F;
        fillRect(
            canvas,
            paint,
            houseLeft,
            houseTop,
            wallRight,
            wallBottom,
            mainColor
        );
        i = 0;
        // Five vertical lines spaced 0.135·width apart, starting at houseLeft, land at 0.1, 0.235,
        // 0.37, 0.505 and 0.64 of width, all inside the wall that ends at 0.74.
        while (i < 5) {
            float plankX = houseLeft + (float) i * width * 0.135F;
            drawStrokeLine(
                canvas,
                paint,
                plankX,
                houseTop + 12F,
                plankX,
                houseTop + 158F,
                blendColor(
                    -2705521,
                    -8356477,
                    frame
                ),
                3F
            );
            i++;
        }
        // The base band is filled after the planks, so it covers their lower part from houseTop +
        // 122 down.
        fillRect(
            canvas,
            paint,
            houseLeft,
            houseTop + 122F,
            wallRight,
            houseTop + 155F,
            blendColor(
                -1258602,
                -6645620,
                frame
            )
        );
        // The roof outline runs from left of the wall up to the ridge, down past the right edge,
        // curves back and then retraces inward 30 units lower. The closed shape is a thick
        // inverted-V band rather than a solid triangle.
        Path roof = new Path();
        roof.moveTo(
            houseLeft - 40F,
            houseTop + 10F
        );
        float ridgeX = width * 0.42F;
        roof.lineTo(
            ridgeX,
            houseTop - 75F
        );
        roof.lineTo(
            width * 0.82F,
            houseTop + 9F
        );
        roof.quadTo(
            width * 0.83F,
            houseTop + 21F,
            shadowRight,
            houseTop + 18F
        );
        roof.lineTo(
            width * 0.41F,
            houseTop - 45F
        );
        roof.lineTo(
            houseLeft - 21F,
            houseTop + 20F
        );
        roof.close();
        int roofColor = blendColor(
            -7702662,
            -10787717,
            frame
        );
        fillPath(
            canvas,
            paint,
            roof,
            roofColor
        );
        drawStrokeLine(
            canvas,
            paint,
            ridgeX,
            houseTop - 68F,
            ridgeX,
            houseTop - 48F,
            (int) -1142175828,
            4F
        );
        // The outer window frame goes down first and the inset pane at 0.226..0.395 width on top
        // of it, leaving a frame border of about 0.026 of width on the left.
        fillRoundRect(
            canvas,
            paint,
            width * 0.2F,
            houseTop + 65F,
            ridgeX,
            houseTop + 151F,
            7F,
            blendColor(
                -10269876,
                -11450289,
                frame
            )
        );
        fillRoundRect(
            canvas,
            paint,
            width * 0.226F,
            houseTop + 77F,
            width * 0.395F,
            houseTop + 135F,
            4F,
            blendColor(
                -9593697,
                -13019025,
                frame
            )
        );
        float windowCenterX = width * 0.31F;
        // Two crossing strokes split the pane: a vertical one at 0.31 of width and a horizontal
        // one at houseTop + 109.
        drawStrokeLine(
            canvas,
            paint,
            windowCenterX,
            houseTop + 76F,
            windowCenterX,
            houseTop + 136F,
            -5920605,
            5F
        );
        float windowBarY = houseTop + 109F;
        drawStrokeLine(
            canvas,
            paint,
            width * 0.22F,
            windowBarY,
            width * 0.4F,
            windowBarY,
            -5920605,
            4F
        );
        int doorColor = blendColor(
            -6587804,
            -11841691,
            frame
        );
        float doorTop = houseTop + 58F;
        fillRoundRect(
            canvas,
            paint,
            width * 0.5F,
            doorTop,
            width * 0.675F,
            houseTop + 154F,
            3F,
            doorColor
        );
        float doorCenterX = width * 0.6F;
        float doorBottom = houseTop + 153F;
        drawStrokeLine(
            canvas,
            paint,
            doorCenterX,
            doorTop,
            doorCenterX,
            doorBottom,
            -4875645,
            4F
        );
        i = 0;
        // Three bars across the door at houseTop + 80, 102 and 124.
        while (i < 3) {
            float barY = houseTop + 80F + (float) (i * 22);
            drawStrokeLine(
                canvas,
                paint,
                width * 0.515F,
                barY,
                width * 0.66F,
                barY,
                -4875645,
                3F
            );
            ++i;
        }
        // The glow oval starts at the door bottom and is drawn before the steps, so the steps
        // overlap it.
        fillOval(
            canvas,
            paint,
            width * 0.44F,
            doorBottom,
            width * 0.78F,
            houseTop + 185F,
            withAlphaScale(
                -4873055,
                0.64F
            )
        );
        i = 0;
        // Each step moves 0.04·width right and 17 units down. Step 0 spans 0.47..0.56 of width,
        // and step 4 spans 0.63..0.72 at houseTop + 232.
        while (i < 5) {
            float stepOffset = (float) i * 0.04F;
            float stepY = (float) (i * 17);
            fillRoundRect(
                canvas,
                paint,
                width * (0.47F + stepOffset),
                houseTop + 164F + stepY,
                width * (stepOffset + 0.56F),
                houseTop + 173F + stepY,
                5F,
                blendColor(
                    -1715290,
                    -10129286,
                    frame
                )
            );
            i++;
        }
    }

    /**
     * Linear interpolation with the factor first passed through clamp01; for example start 10, end
     * 20, factor 0.25 gives 12.5.
     */
    static float lerpFloat(float start, float end, float factor) {
        factor = NangYingStoryEngine.clamp01(factor);
        return start + (end - start) * factor;
    }

    /**
     * Strokes one straight segment. setStrokePaint gives it round caps, so each end extends by
     * half the width.
     */
    static void drawStrokeLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, int color, float width) {
        setStrokePaint(
            paint,
            color,
            width
        );
        canvas.drawLine(
            x1,
            y1,
            x2,
            y2,
            paint
        );
    }

    // Deterministic pseudo-random value in [0, 1) derived from the two inputs
    static float randomHash(int a, int b) {
        // The int multiply-adds wrap modulo 2^32, which mixes a and b without overflow checks. The
        // xor with b >>> 16 folds the high bits into the low ones. The mask then clears the sign
        // bit so the division below cannot go negative. Identical (a, b) pairs always give the
        // same value, which keeps stars in place from frame to frame.
        b = a ^ (b * 1103515245 + 12345);
        b = b * 1664525 + 1013904223;
        b = (b ^ (b >>> 16)) & 0x7FFFFFFF;
        return (float) b / 2.1474836E9F;
    }

    /**
     * Fills the axis-aligned oval inscribed in the given rectangle.
     */
    static void fillOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setFillPaint(
            paint,
            color
        );
        canvas.drawOval(
            left,
            top,
            right,
            bottom,
            paint
        );
    }

    /**
     * Fills a path with the Paint reset to a solid colour. A Path built without an explicit fill
     * type uses Android's default winding rule, so overlapping sub-shapes stay filled.
     */
    static void fillPath(Canvas canvas, Paint paint, Path path, int color) {
        setFillPaint(
            paint,
            color
        );
        canvas.drawPath(
            path,
            paint
        );
    }

    /**
     * Draws a darker outer oval 13 units wider on each side and a lighter inner oval, then five
     * arcs and eight stems with buds on top. Only factor changes the two oval colours; the arcs,
     * stems and buds use fixed colours.
     */
    private static void drawHedge(Canvas canvas, Paint paint, float x, float y, float width, float height, float factor, float step) {
        int i;
        float right = x + width;
        float bottom = y + height;
        fillOval(
            canvas,
            paint,
            x - 13F,
            y - 8F,
            right + 13F,
            bottom + 9F,
            blendColor(
                -4467282,
                -11043720,
                factor
            )
        );
        fillOval(
            canvas,
            paint,
            x,
            y,
            right,
            bottom,
            blendColor(
                -8864296,
                -14068359,
                factor
            )
        );
        i = 0;
        // arcX falls at 0.14, 0.31, 0.48, 0.65 and 0.82 of the width. i % 3 cycles arcY through
        // 0.29, 0.47 and 0.65 of the height, so the fourth and fifth arcs repeat the first two
        // rows.
        while (i < 5) {
            float arcX = x + width * ((float) i * 0.17F + 0.14F);
            float arcY = y + height * ((float) (i % 3) * 0.18F + 0.29F);
            setStrokePaint(
                paint,
                withAlphaScale(
                    -2164244,
                    0.45F
                ),
                1.9F
            );
            // Sweeping from 0 to 180 degrees in Android's clockwise angle system traces the lower
            // half of the 38 by 8 oval. useCenter false gives an open curve instead of a wedge.
            canvas.drawArc(
                arcX - 19F,
                arcY - 3F,
                arcX + 19F,
                arcY + 5F,
                0F,
                180F,
                false,
                paint
            );
            i++;
        }
        i = 0;
        // Even-numbered stems start 8 units below the top, and odd ones at 76% of the height.
        // Their tips rise another 0, 6 or 12 units with i % 3, and each bud oval sits near the
        // tip.
        while (i < 8) {
            float stemX = x + width * ((float) i * 0.12F + 0.09F);
            float stemY = y + (i % 2 == 0 ? 8F : height * 0.76F);
            drawStrokeLine(
                canvas,
                paint,
                stemX,
                stemY + 10F,
                stemX + 3F,
                stemY - 27F - (float) ((i % 3) * 6),
                -7689342,
                3F
            );
            fillOval(
                canvas,
                paint,
                stemX - 4F,
                stemY - 33F,
                stemX + 9F,
                stemY - 13F,
                -4870514
            );
            ++i;
        }
    }

    static void fillRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setFillPaint(
            paint,
            color
        );
        canvas.drawRect(
            left,
            top,
            right,
            bottom,
            paint
        );
    }

    /**
     * Uses one radius for both corner axes, so corners are circular.
     */
    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        setFillPaint(
            paint,
            color
        );
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            radius,
            radius,
            paint
        );
    }

    /**
     * In local units scaled by scale: a shadow, two legs, feet, a body coloured by lit, then head,
     * eyes, brows and mouth on top. Because later shapes cover earlier ones, the head parts must
     * come after the body.
     */
    static void drawRobotHead(Canvas canvas, Paint paint, float x, float y, float scale, float phase, boolean closing, boolean lit) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, -43F, -5F, 48F, 9F, 1429224530);
        fillRoundRect(canvas, paint, -28F, -40F, -7F, 0F, 8F, -12166540);
        fillRoundRect(canvas, paint, 9F, -40F, 28F, 0F, 8F, -12166540);
        fillOval(canvas, paint, -36F, -5F, -2F, 6F, -11184277);
        fillOval(canvas, paint, 1F, -5F, 36F, 6F, -11184277);
        int color = lit ? -11700077 : -4335417;
        Path path = new Path();
        path.moveTo(-28F, -127F);
        path.quadTo(0F, -143F, 28F, -127F);
        path.lineTo(36F, -29F);
        path.quadTo(0F, -18F, -36F, -29F);
        path.close();
        fillPath(
            canvas,
            paint,
            path,
            color
        );
        drawStrokeLine(
            canvas,
            paint,
            0F,
            -121F,
            -3F,
            -39F,
            (int) -1436316776,
            4F
        );
        drawStrokeLine(
            canvas,
            paint,
            -30F,
            -52F,
            33F,
            -52F,
            -5010318,
            6F
        );
        fillOval(canvas, paint, -39F, -122F, -12F, -72F, -5846590);
        fillOval(canvas, paint, 13F, -122F, 39F, -72F, -5846590);
        drawDot(
            canvas,
            paint,
            -23F,
            -82F,
            9F,
            -10318
        );
        drawDot(
            canvas,
            paint,
            23F,
            -82F,
            9F,
            -10318
        );
        fillRoundRect(canvas, paint, -13F, -146F, 13F, -121F, 7F, -10318);
        fillOval(canvas, paint, -34F, -208F, 34F, -136F, -8774);
        fillOval(canvas, paint, -33F, -209F, 33F, -183F, -11712676);
        fillRoundRect(canvas, paint, -9F, -234F, 9F, -201F, 8F, -12499363);
        fillOval(canvas, paint, -14F, -237F, 14F, -226F, -10985094);
        // Eyes close briefly near the end of every 5.1 time units
        float blinkPhase = (phase + 0.45F) % 5.1F;
        // For blinkPhase in (4.88, 5.1) the openness is 9 times the distance from 4.99, floored at
        // 0.12. For example 4.95 gives 0.36, and at 4.99 it bottoms out at 0.12. A negative phase
        // makes the Java remainder negative, so the eyes then stay fully open.
        float eyeOpen = blinkPhase > 4.88F ? Math.max(
            0.12F,
            Math.abs(blinkPhase - 4.99F) * 9F
        ) : 1F;
        // Both pupils drift sideways together by up to ±1.1 units.
        float lookOffset = (float) Math.sin(0.73F * phase) * 1.1F;
        for (int i = -1; i <= 1; i += 2) {
            float eyeX = (float) i * 13F;
            // Above 0.2 openness the eye oval is 10·eyeOpen units tall. At or below that, which
            // happens only within about 0.022 of 4.99, a flat line replaces the eye.
            if (eyeOpen > 0.2F) {
                fillOval(canvas, paint, eyeX - 8F, -172F, eyeX + 8F, -172F + 10F * eyeOpen, -777);
                float pupilX = eyeX + lookOffset;
                drawDot(
                    canvas,
                    paint,
                    pupilX,
                    -168F + eyeOpen * 2F,
                    3.7F,
                    -11320486
                );
                // The white highlight is offset up and left of the pupil and drawn after it, so it
                // stays visible.
                drawDot(
                    canvas,
                    paint,
                    pupilX - 1.1F,
                    -169F + eyeOpen * 2F,
                    1.4F,
                    -1
                );
            } else {
                drawStrokeLine(
                    canvas,
                    paint,
                    eyeX - 6F,
                    -168F,
                    eyeX + 6F,
                    -168F,
                    -9215894,
                    1.7F
                );
            }
            // Brows are drawn after the eye in both branches, so they show whether the eye is open
            // or closed.
            drawStrokeLine(
                canvas,
                paint,
                eyeX - 8F,
                -181F,
                eyeX + 5F,
                -182F + (float) Math.sin(phase * 0.6F) * 0.6F,
                -9020831,
                1.8F
            );
        }
        Path path2 = new Path();
        path2.moveTo(-5F, -153F);
        // The mouth's control point moves between y -148 and -146, so the curve flexes by only
        // about one unit either way.
        path2.quadTo(0F, -147F + (float) Math.sin(1.2F * phase), 6F, -153F);
        setStrokePaint(
            paint,
            -5675919,
            1.8F
        );
        canvas.drawPath(
            path2,
            paint
        );
        canvas.restore();
    }

    /**
     * Passes a null colour array, so drawBadgeTinted gives a count of 0 and no slot figures are
     * drawn, only the glow, outline and trim.
     */
    static void drawBadge(Canvas canvas, Paint paint, float x, float y, float scale, float glow, float time) {
        drawBadgeTinted(
            canvas,
            paint,
            x,
            y,
            scale,
            glow,
            time,
            null
        );
    }

    /**
     * Turns the array into a slot count: 0 when it is null and 8 when it is present.
     */
    static void drawBadgeTinted(Canvas canvas, Paint paint, float x, float y, float scale, float glow, float frame, int[] array) {
        drawBadgeMasked(
            canvas,
            paint,
            x,
            y,
            scale,
            glow,
            frame,
            array,
            (array == null ? 0 : 8)
        );
    }

    /**
     * Converts a slot count into a low-bit mask. The count is first clamped to 0..8, so 3 becomes
     * binary 111 (7), 8 becomes 255 and negative counts become 0. The clamp also keeps the shift
     * from reaching 32, where Java would wrap it.
     */
    static void drawBadgeMasked(Canvas canvas, Paint paint, float x, float y, float scale, float glow, float time, int[] array, int maskBits) {
        drawBadgeLayers(
            canvas,
            paint,
            x,
            y,
            scale,
            glow,
            time,
            array,
            (1 << Math.max(
                0,
                Math.min(
                    8,
                    maskBits
                )
            )) - 1
        );
    }

    /**
     * maskBits is a bit set over the eight slots, and bit i turns slot i on. The whole badge bobs
     * vertically, a radial glow goes behind it, and figures are clipped to the badge outline
     * before the outline is stroked on top.
     */
    static void drawBadgeLayers(Canvas canvas, Paint paint, float x, float y, float scale, float glow, float time, int[] array, int maskBits) {
        canvas.save();
        // The bob is added before scaling, so it is multiplied by scale to stay proportional: ±2
        // local units become ±2·scale pixels.
        canvas.translate(x, y + (float) Math.sin(time * 0.9) * 2F * scale);
        canvas.scale(scale, scale);
        setFillPaint(
            paint,
            -1
        );
        // With null positions, the three stops are spaced evenly from the centre to radius 81. The
        // last stop is a positive int below 2^24, so its alpha byte is zero and the glow fades to
        // transparent at the rim.
        paint.setShader(new RadialGradient(
            0F,
            21F,
            81F,
            new int[] {
                withAlphaScale(
                    -4204,
                    0.57F * glow
                ),
                withAlphaScale(
                    -10390,
                    glow * 0.18F
                ),
                16766826
            },
            null,
            Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(
            0F,
            21F,
            81F,
            paint
        );
        // The shader has to be cleared here, or the following fills would keep painting the
        // gradient.
        paint.setShader(null);
        Path path = new Path();
        path.moveTo(-30F, -31F);
        path.quadTo(0F, -44F, 30F, -31F);
        path.cubicTo(
            36F,
            -6F,
            43F,
            36F,
            20F,
            47F
        );
        path.quadTo(0F, 57F, -20F, 47F);
        path.cubicTo(
            -44F,
            36F,
            -36F,
            -6F,
            -30F,
            -31F
        );
        path.close();
        fillPath(
            canvas,
            paint,
            path,
            -990647591
        );
        // An extra save is needed so the clip can be dropped before the outline is stroked.
        // Otherwise half of the stroke width would be cut off along the edge.
        canvas.save();
        canvas.clipPath(path);
        for (int i = 0; i < 8; i++) {
            if ((maskBits & (1 << i)) != 0) {
                float itemX = offsetX[i];
                float baseY = offsetY[i];
                float itemY = baseY + (float) Math.sin(1.2F * time + (float) i) * 1.4F;
                // Slot 0 is drawn at 0.112. The other slots cycle through 0.104, 0.109 and 0.114
                // with i % 3.
                float itemScale = i == 0 ? 0.112F : 0.104F + (float) (i % 3) * 0.005F;
                // The supplied colour array is used only for slot 0. All other slots, and slot 0
                // when array is null, use palette.
                int[] colors = i == 0 && array != null ? array : palette;
                float itemTime = time + 0.23F * (float) i;
                drawShaded(
                    canvas,
                    paint,
                    itemX,
                    itemY,
                    itemScale,
                    colors,
                    itemTime,
                    Math.max(
                        0.5F,
                        glow
                    ),
                    true
                );
                // The glow dot under each figure has alpha 0.24·glow times a pulse between 0.64
                // and 1.0, and its phase is offset per slot by i.
                drawDot(
                    canvas,
                    paint,
                    itemX,
                    itemY + 9.2F,
                    7.1F,
                    withAlphaScale(
                        -4952,
                        0.24F * glow * (0.82F + 0.18F * (float) Math.sin(time * 2F + (float) i))
                    )
                );
            }
        }
        canvas.restore();
        setStrokePaint(
            paint,
            (int) -1432712058,
            2F
        );
        canvas.drawPath(
            path,
            paint
        );
        drawStrokeLine(
            canvas,
            paint,
            -30F,
            -30F,
            30F,
            -30F,
            (int) -4349299,
            4F
        );
        drawStrokeLine(
            canvas,
            paint,
            25F,
            -29F,
            36F,
            -12F,
            (int) -4813187,
            3F
        );
        drawDot(
            canvas,
            paint,
            36F,
            -10F,
            4F,
            -10836
        );
        canvas.restore();
    }

    /**
     * Starts from the reset fill state and switches it to a round-capped, round-joined stroke of
     * the given width.
     */
    static void setStrokePaint(Paint paint, int color, float width) {
        setFillPaint(
            paint,
            color
        );
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Text is centred on x, and y is the baseline, not the top. The typeface is built again on
     * every call.
     */
    static void drawLabel(Canvas canvas, Paint paint, String text, float x, float y, int color, float size) {
        setFillPaint(
            paint,
            color
        );
        paint.setTypeface(Typeface.create(
            "sans-serif-rounded",
            Typeface.BOLD
        ));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(
            text,
            x,
            y,
            paint
        );
    }

    /**
     * Draws in local units scaled by factor: shadow, trunk and branches, then ten leaf clusters.
     * Only frame blends the trunk and leaf colours, while step moves the clusters.
     */
    private static void drawTree(Canvas canvas, Paint paint, float x, float y, float factor, float frame, float step) {
        int leafColor;
        int i;
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(factor, factor);
        fillOval(canvas, paint, -65F, -16F, 75F, 9F, withAlphaScale(
            -14796215,
            0.25F
        ));
        Path path = new Path();
        path.moveTo(-15F, 0F);
        path.cubicTo(
            -9F,
            -100F,
            -23F,
            -140F,
            -19F,
            -174F
        );
        path.lineTo(3F, -175F);
        path.cubicTo(
            4F,
            -96F,
            25F,
            -41F,
            12F,
            0F
        );
        path.close();
        int trunkColor = blendColor(
            -6389656,
            -8947846,
            frame
        );
        fillPath(
            canvas,
            paint,
            path,
            trunkColor
        );
        leafColor = blendColor(
            -7550821,
            -12747660,
            frame
        );
        drawStrokeLine(
            canvas,
            paint,
            -5F,
            -129F,
            40F,
            -192F,
            -9803411,
            11F
        );
        drawStrokeLine(
            canvas,
            paint,
            -9F,
            -133F,
            -53F,
            -192F,
            -9803411,
            10F
        );
        i = 0;
        // Each cluster turns 2.399 radians from the last on an ellipse with radii 46 by 38 centred
        // at y -185, so the ten spread around the crown without lining up. Radii cycle through 38,
        // 44 and 50 with i % 3.
        while (i < 10) {
            double angle = (float) (2.399 * i);
            float leafX = (float) Math.cos(angle) * 46F;
            float leafY = (float) Math.sin(angle) * 38F + -185F;
            // Only the main blob sways, by up to ±2 units, while its highlight dot stays put, so
            // the highlight shimmers against it.
            drawDot(
                canvas,
                paint,
                leafX + (float) Math.sin(step * 0.7 + i) * 2F,
                leafY,
                38F + (float) (i % 3 * 6),
                leafColor
            );
            drawDot(
                canvas,
                paint,
                leafX - 7F,
                leafY - 9F,
                16F,
                withAlphaScale(
                    -5581914,
                    0.3F
                )
            );
            ++i;
        }
        canvas.restore();
    }

    /**
     * Everything is drawn across three screen widths (sceneWidth) in back-to-front order. factor 0
     * selects the first colour of every blend and gives the stars and moon zero alpha. factor 1
     * selects the second colours with the stars and moon fully visible.
     */
    static void drawScene(Canvas canvas, Paint paint, float width, float height, float step, float factor) {
        int skyBottom;
        int skyTop = blendColor(
            -6759944,
            -15454366,
            factor
        );
        skyBottom = blendColor(
            -5702,
            -12295277,
            factor
        );
        setFillPaint(
            paint,
            -1
        );
        // The gradient ends at 86% of the height. CLAMP fills the rest down to the bottom with
        // skyBottom.
        paint.setShader(new LinearGradient(
            0F,
            0F,
            0F,
            height * 0.86F,
            skyTop,
            skyBottom,
            Shader.TileMode.CLAMP
        ));
        float sceneWidth = width * 3F;
        canvas.drawRect(
            0F,
            0F,
            sceneWidth,
            height,
            paint
        );
        paint.setShader(null);
        // Star positions come from randomHash with the fixed seed 874 and separate b values (3i+1
        // for x, 3i+2 for y), so they stay the same from frame to frame. y stays between 5% and
        // 44% of the height.
        for (int i2 = 0; i2 < 45; i2++) {
            float starX = sceneWidth * randomHash(
                874,
                i2 * 3 + 1
            );
            float starY = height * (randomHash(
                874,
                i2 * 3 + 2
            ) * 0.39F + 0.05F);
            // The twinkle rate cycles through 1.05, 1.3, 1.55 and 1.8 with i % 4. The value swings
            // from 0.2 to 1.0, giving alpha 0.46 to 0.9 times factor. Radii cycle 1.1, 1.55 and
            // 2.0.
            float twinkle = (float) Math.sin(((float) (i2 % 4) * 0.25F + 1.05F) * step + (float) i2 * 2.2F) * 0.4F + 0.6F;
            drawDot(
                canvas,
                paint,
                starX,
                starY,
                1.1F + (float) (i2 % 3) * 0.45F,
                withAlphaScale(
                    -24,
                    factor * (0.35F + 0.55F * twinkle)
                )
            );
        }
        float moonX = width * 0.67F;
        float moonY = height * 0.14F;
        drawDot(
            canvas,
            paint,
            moonX,
            moonY,
            33F,
            withAlphaScale(
                -2104,
                factor
            )
        );
        // A second disc the same size, shifted 6 right and 5 up, covers most of the first and
        // leaves a crescent on its lower left.
        drawDot(
            canvas,
            paint,
            moonX + 6F,
            moonY - 5F,
            33F,
            withAlphaScale(
                -14533013,
                factor
            )
        );
        Path path = new Path();
        path.moveTo(0F, height * 0.53F);
        // Thirty-one points at 0.1·width steps reach exactly 3·width. Two summed sine terms keep
        // the hill line between about 42% and 56% of the height.
        for (int j = 0; j <= 30; j++) {
            path.lineTo(width * (float) j * 0.1F, height * ((float) Math.sin(0.73F * (float) j) * 0.038F + 0.49F + (float) Math.sin((float) j * 0.21F) * 0.03F));
        }
        float groundY = height * 0.83F;
        path.lineTo(sceneWidth, groundY);
        path.lineTo(0F, groundY);
        path.close();
        fillPath(
            canvas,
            paint,
            path,
            blendColor(
                -6502502,
                -13545621,
                factor
            )
        );
        // Plain ground fill from 65% of the height down, covering the lower part of the hill
        // shape.
        fillRect(
            canvas,
            paint,
            0F,
            height * 0.65F,
            sceneWidth,
            height,
            blendColor(
                -8339836,
                -13542299,
                factor
            )
        );
        path = new Path();
        path.moveTo(0F, groundY);
        // Thirty-three points at 0.094·width steps reach about 3.008·width, slightly past
        // sceneWidth. The edge wavers between 78.8% and 81.2% of the height.
        for (int k = 0; k <= 32; k++) {
            path.lineTo((float) k * width * 0.094F, height * (0.8F + 0.012F * (float) Math.sin(0.8F * (float) k)));
        }
        path.lineTo(sceneWidth, height);
        path.lineTo(0F, height);
        path.close();
        fillPath(
            canvas,
            paint,
            path,
            blendColor(
                -10113673,
                -14460836,
                factor
            )
        );
        drawHouseFacade(
            canvas,
            paint,
            width,
            height,
            factor,
            step
        );
        int l = 0;
        while (l < 3) {
            // Trees stand at 0.95, 1.76 and 2.57 of width, and their bases alternate between 80%
            // and 83% of the height. The first tree is smaller (0.84). Each tree gets its own step
            // offset of 1.9 so their leaves do not sway in sync.
            drawTree(canvas, paint, width * (0.95F + 0.81F * (float) l), height * (0.8F + 0.03F * (float) (l % 2)), l == 0 ? 0.84F : 1.05F, factor, step + (float) l * 1.9F);
            l++;
        }
        drawHedge(
            canvas,
            paint,
            width * 1.72F,
            groundY,
            width * 0.56F,
            height * 0.12F,
            factor,
            step
        );
        int m = 0;
        // Flowers sit every 0.12·width from 0.84·width. Both branches must increment m, or the
        // loop would never end.
        while (m < 18) {
            float flowerX = width * (0.84F + (float) m * 0.12F);
            float flowerY = height * (0.82F + 0.018F * (float) (m % 3));
            // No flowers in front of the hedge
            if (flowerX > 1.52F * width && flowerX < 2.32F * width) {
                m++;
            } else {
                drawFlower(
                    canvas,
                    paint,
                    flowerX,
                    flowerY,
                    0.63F + (float) (m % 3) * 0.19F,
                    step + (float) m,
                    factor
                );
                m++;
            }
        }
        // Thirty-six grass blades every 0.055·width from 0.86·width reach about 2.79·width. Tips
        // lean -3, 0 or +3 units with n % 3 and rise 9 to 19 units with n % 6.
        for (int n = 0; n < 36; n++) {
            float bladeX = width * (0.86F + (float) n * 0.055F);
            float bladeY = height * (0.91F + 0.009F * (float) (n % 4));
            drawStrokeLine(
                canvas,
                paint,
                bladeX,
                bladeY,
                bladeX - 3F + (float) (n % 3 * 3),
                bladeY - 9F - (float) (n % 6 * 2),
                blendColor(
                    -11624601,
                    -13010569,
                    factor
                ),
                1.7F
            );
        }
    }
}
