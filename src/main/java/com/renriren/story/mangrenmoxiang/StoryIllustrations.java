/*
 * Draws the pieces of a storybook bedroom picture onto an Android Canvas with one caller-supplied
 * Paint: the full background scene, standing figures, plate items, clouds, signs, buttons and
 * small effects. Every public drawing method builds its shapes from a few package-level helpers.
 * Each helper resets the Paint and sets fill or stroke style before drawing, so no Paint setting
 * carries over from one shape to the next. Animation comes only from the animTime or t argument,
 * passed through sine to make things bob, sway and pulse, and nothing keeps time between calls.
 * The only shared state is the cached sky gradient, which is reused while the scene height stays
 * the same.
 */
package com.renriren.story.mangrenmoxiang;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public final class StoryIllustrations {
    /**
     * Starts at -1. getSkyGradient also checks cachedGradient for null, so the first call builds a
     * gradient whatever height is passed.
     */
    private static float cachedGradientHeight = -1f;
    /**
     * Shared by every caller in every scene; it is replaced with a new object, never changed in
     * place, when the height differs.
     */
    private static LinearGradient cachedGradient;

    /**
     * Private, so the class is used only through its static methods.
     */
    private StoryIllustrations() {
    }

    /**
     * Draws a plate with one of eight item shapes on it, centred at (cx, cy) and scaled evenly by
     * scale, in local units where the plate spans 100 by 86 before scaling. Values 0 to 6 of kind
     * each pick a shape, and any other value, negatives included, falls to the default shape. The
     * save/translate/scale steps are undone by the restore at the end, so the caller's transform
     * is left as it was.
     */
    public static void drawPlateItem(Canvas canvas, Paint paint, float cx, float cy, int kind, float animTime, float scale) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        // The shadow oval comes first, 2 units lower, and the plate face is drawn over it; later
        // draws cover earlier ones, so only a rim of shadow shows below.
        drawFilledOval(canvas, paint, 0, 2, 50, 44, 0x40A59F92);
        drawFilledOval(canvas, paint, 0, 0, 50, 43, 0xEBFFFFFF);
        applyStrokePaint(paint, 0xFFDEC9A6, 2.2f);
        canvas.drawOval(-50, -43, 50, 43, paint);
        /* The item bobs gently above the plate. */
        canvas.translate(0, sine(1.6f * animTime) * 2.2f);
        // The bob translation stays in effect for every case. Since sine is in [-1, 1], the item
        // moves at most 2.2 units up or down, repeating every 2π/1.6, about 3.93 units of
        // animTime.
        switch (kind) {
            case 0: {
                applyFillPaint(paint, 0xFFE9B4B9);
                Path shell = new Path();
                shell.moveTo(0, 15);
                shell.quadTo(-51, -22, -31, -26);
                shell.quadTo(0, -46, 31, -26);
                shell.quadTo(51, -22, 0, 15);
                shell.close();
                canvas.drawPath(shell, paint);
                // rib runs from -2 to 2, so five lines fan out from the shell's base at (0, 15) to
                // x = -28, -14, 0, 14 and 28 at the top.
                for (int rib = -2; rib <= 2; rib++) {
                    drawStrokeLine(canvas, paint, 0, 15, rib * 14, -27, 0xFFB68284, 1.5f);
                }
                break;
            }
            case 1: {
                // The same curve is stroked twice, first as a 13-unit band and then as a 4-unit
                // line on top, which leaves a lighter stripe down the middle of the band.
                applyStrokePaint(paint, 0xFF7BAEB4, 13f);
                Path curve = new Path();
                curve.moveTo(-31, 20);
                curve.cubicTo(-9, -38, 14, -25, 32, -7);
                canvas.drawPath(curve, paint);
                applyStrokePaint(paint, 0xFFE5F8F5, 4f);
                canvas.drawPath(curve, paint);
                break;
            }
            case 2:
                drawFilledRoundRect(canvas, paint, -24, -30, 24, 27, 9, 0xFFB2A4A3);
                drawFilledRoundRect(canvas, paint, -21, -28, 21, -20, 5, 0xFFDED0BB);
                break;
            case 3: {
                applyStrokePaint(paint, 0xFFBA9B80, 9f);
                Path ribbon = new Path();
                ribbon.moveTo(-30, -24);
                ribbon.cubicTo(24, -27, -29, 28, 30, 26);
                canvas.drawPath(ribbon, paint);
                break;
            }
            case 4:
                drawFilledOval(canvas, paint, 0, 5, 15, 29, 0xFFF3F1D6);
                drawStrokeLine(canvas, paint, 0, -23, 5, -35, 0xFF76A071, 4f);
                break;
            case 5:
                drawFilledOval(canvas, paint, 0, 5, 30, 23, 0xFFA3A19B);
                break;
            case 6:
                drawFilledRoundRect(canvas, paint, -32, -7, 32, 21, 4, 0xFFBD8F6D);
                drawFilledRoundRect(canvas, paint, -27, -12, 27, -5, 3, 0xFFE3C19B);
                break;
            default:
                drawFilledOval(canvas, paint, 0, 1, 26, 30, 0xFFBCA484);
                drawFilledRoundRect(canvas, paint, -23, -6, 23, 21, 7, 0xFFD5AF89);
                break;
        }
        canvas.restore();
    }

    /**
     * Draws a standing figure whose feet sit near (cx, cy) and whose top reaches about 166 units
     * higher before scaling. Parts are drawn legs first, then body, head, hair and face, so each
     * later part covers the earlier ones. index picks colours and the phase of the foot swing.
     * sleepy switches to its own palette with extra ornaments and open, blinking eyes, and
     * interest sets how far the feet swing.
     */
    public static void drawCharacter(Canvas canvas, Paint paint, float cx, float cy, float scale, int index, float animTime, boolean sleepy, float interest) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);

        // interest is clamped to [0, 1]: 1.4 becomes 1 and -0.2 becomes 0. At 0, curiosityTilt is
        // always 0, so the feet stay still.
        float curiosity = Math.max(0f, Math.min(1f, interest));
        // index * 0.9 shifts the phase so figures with different indexes don't swing in step; each
        // foot moves by curiosityTilt * 5, so at most 5 units each way.
        float curiosityTilt = sine(7f * animTime + index * 0.9f) * curiosity;
        int[] hairColors = {0xFF78A9C0, 0xFFB79271, 0xFF83B79E, 0xFFB49DC5, 0xFFD3AD75};
        // Math.abs lets negative indexes pick a colour: -3 and 3 both give 3 % 5 = 3, the fourth
        // colour, and 7 gives 2, the third. This colour fills the body path below.
        int hair = sleepy ? 0xFFBD493D : hairColors[Math.abs(index) % hairColors.length];
        int outline = sleepy ? 0xFFF7C95F : 0xFFF0CFA0;

        // The two strokes swing in opposite directions, one end by +tilt*5 and the other by
        // -tilt*5, and the foot ovals use the same offsets so they stay under the stroke ends.
        drawStrokeLine(canvas, paint, -9, -24, -9 + curiosityTilt * 5f, 0, 0xFF73564B, 7f);
        drawStrokeLine(canvas, paint, 9, -24, 9 - curiosityTilt * 5f, 0, 0xFF73564B, 7f);
        drawFilledOval(canvas, paint, -10 + curiosityTilt * 5f, 1, 10, 4, 0xFF58484B);
        drawFilledOval(canvas, paint, 10 - curiosityTilt * 5f, 1, 10, 4, 0xFF58484B);

        Path pajama = new Path();
        pajama.moveTo(-18, -91);
        pajama.quadTo(0, -99, 19, -91);
        pajama.lineTo(28, -25);
        pajama.quadTo(0, -14, -28, -25);
        pajama.close();
        applyFillPaint(paint, hair);
        canvas.drawPath(pajama, paint);
        // outline, chosen from sleepy above, is used both for this band at y -30 and for the one
        // at y -44.
        drawStrokeLine(canvas, paint, -21, -30, 21, -30, outline, 3f);

        /* Arms sway slightly with the animation time. */
        float shoulderRaise = sine(animTime * 1.5f) * 2f;
        // Both hands rise and fall together by shoulderRaise, at most 2 units, with a period of
        // 2π/1.5 in animTime.
        drawStrokeLine(canvas, paint, -16, -80, -32,
                -56 + shoulderRaise, 0xFFE9C5A3, 9f);
        drawStrokeLine(canvas, paint, 17, -80, 31,
                -53 + shoulderRaise, 0xFFE9C5A3, 9f);
        drawStrokeLine(canvas, paint, -18, -44, 19, -44, outline, 5f);

        // Sleepy-only ornaments are drawn on the body before the head, so the head oval covers
        // their upper ends.
        if (sleepy) {
            drawStrokeLine(canvas, paint, -16, -88, 0, -71, 0xFFFCE9AD, 5f);
            drawStrokeLine(canvas, paint, 16, -88, 0, -71, 0xFFFCE9AD, 5f);
            drawFilledOval(canvas, paint, 0, -48, 8, 12, 0xFFE9B35E);
            drawDot(canvas, paint, 0, -48, 3.5f, 0xFFFCEDB3);
            // side takes -1, 0 and 1, so three vertical lines are drawn at x -9, 0 and 9, and the
            // middle one crosses the oval drawn just before it.
            for (int side = -1; side <= 1; side++) {
                drawStrokeLine(canvas, paint, side * 9, -66, side * 9, -38, 0x99F8CD73, 2f);
            }
        }

        drawFilledOval(canvas, paint, 0, -108, 26, 29, 0xFFF1CFAC);

        Path hairTop = new Path();
        hairTop.moveTo(-24, -117);
        hairTop.quadTo(-22, -148, 0, -140);
        hairTop.quadTo(23, -145, 24, -116);
        hairTop.quadTo(8, -129, -2, -128);
        hairTop.quadTo(-18, -127, -24, -117);
        hairTop.close();
        // Sleepy figures use one fixed colour. Otherwise even indexes get the first colour and
        // every odd index gets the second, negative ones included, since their remainder is -1,
        // not 0.
        applyFillPaint(paint, sleepy ? 0xFF3F3845 : (index % 2 == 0 ? 0xFF69646A : 0xFF4F5362));
        canvas.drawPath(hairTop, paint);

        // The three stacked rounded rectangles are drawn after the hair so they cover it, reaching
        // up to y -166.
        if (sleepy) {
            drawFilledRoundRect(canvas, paint, -22, -145, 22, -137, 5, 0xFFE9BD54);
            drawFilledRoundRect(canvas, paint, -13, -158, 13, -140, 5, 0xFFF5D980);
            drawFilledRoundRect(canvas, paint, -8, -166, 8, -151, 3, 0xFFE7B75C);
            for (int side = -1; side <= 1; side++) {
                drawDot(canvas, paint, side * 9, -141, 3.5f, 0xFFDA7C54);
            }
        }

        drawStrokeLine(canvas, paint, -16, -116, -5, -118, 0xFF6F5349, 2f);
        drawStrokeLine(canvas, paint, 5, -118, 16, -116, 0xFF6F5349, 2f);
        if (sleepy) {
            // This is a float remainder, so the eyes are nearly shut for the last 0.22 of every
            // 5.1 units of animTime. For example, 9.99 % 5.1 = 4.89 blinks while 9.7 % 5.1 = 4.6
            // does not. A negative animTime gives a negative remainder and so never blinks.
            boolean blinking = animTime % 5.1f > 4.88f;
            // Blinking only changes the vertical radius of the eye ovals, 0.85 instead of 5.3; the
            // pupil and highlight dots after it are drawn either way.
            float eyeRadiusY = blinking ? 0.85f : 5.3f;
            drawFilledOval(canvas, paint, -9, -110, 5, eyeRadiusY, 0xFFFFFAEE);
            drawFilledOval(canvas, paint, 9, -110, 5, eyeRadiusY, 0xFFFFFAEE);
            drawDot(canvas, paint, -9, -110, 2.8f, 0xFF483940);
            drawDot(canvas, paint, 9, -110, 2.8f, 0xFF483940);
            drawDot(canvas, paint, -10, -112, 1.2f, 0xFFFFFFFF);
            drawDot(canvas, paint, 8, -112, 1.2f, 0xFFFFFFFF);
        } else {
            // Non-sleepy eyes are two arcs in one Path; the second moveTo starts a new contour, so
            // no line joins them.
            applyStrokePaint(paint, 0xFF78594F, 2.9f);
            Path eyes = new Path();
            eyes.moveTo(-15, -109); eyes.quadTo(-9, -104, -3, -109);
            eyes.moveTo(3, -109); eyes.quadTo(9, -104, 15, -109);
            canvas.drawPath(eyes, paint);
        }

        drawFilledOval(canvas, paint, 0, -101, 3.7f, 3.1f, 0xFFDBA98A);
        applyStrokePaint(paint, 0xFF9D5D5C, 2.1f);
        Path smile = new Path();
        smile.moveTo(-7, -94); smile.quadTo(0, -89, 7, -94);
        canvas.drawPath(smile, paint);

        // Restores the transform saved at the start, matching the single save.
        canvas.restore();
    }

    /**
     * Fills a circle; like every helper here, it resets the shared Paint first.
     */
    static void drawDot(Canvas canvas, Paint paint, float cx, float cy, float radius, int color) {
        applyFillPaint(paint, color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Builds a cloud from one oval and three circles in local units, placed by
     * save/translate/scale and undone by restore. color is used for all four parts, so a
     * translucent colour turns less transparent where they overlap.
     */
    public static void drawCloud(Canvas canvas, Paint paint, float x, float y, float scale, int color) {
        canvas.save(); canvas.translate(x, y); canvas.scale(scale, scale);
        drawFilledOval(canvas, paint, -27, 5, 34, 16, color);
        drawDot(canvas, paint, -22, -4, 17, color);
        drawDot(canvas, paint, 0, -12, 22, color);
        drawDot(canvas, paint, 23, -1, 18, color);
        canvas.restore();
    }

    /**
     * Paints the whole backdrop in canvas pixels, with every position a fraction of width or
     * height and no save/restore, so the caller's current transform applies unchanged. Parts are
     * drawn back to front: sky, wall bands, window, curtains, plaque, columns, ceiling and roof,
     * then floor and rug; moving a block changes what covers what. Only the clouds move with
     * animTime.
     */
    public static void drawScene(Canvas canvas, Paint paint, float width, float height, float animTime) {
        /* Storybook sky and warm bedroom. */
        canvas.drawColor(0xFF99CFEF);
        // applyFillPaint resets the Paint, so the shader has to be set after it; setting it to
        // null afterwards keeps the gradient off the next shape.
        applyFillPaint(paint, 0xFFFFFFFF);
        paint.setShader(getSkyGradient(height));
        // The rectangle reaches 0.365 of the height but the gradient ends at 0.35, so with CLAMP
        // the last strip takes the end colour; for a height of 1000, that is rows 350 to 365.
        canvas.drawRect(0, 0, width, height * 0.365f, paint);
        paint.setShader(null);
        // Three clouds sit at 0.08, 0.50 and 0.92 of the width, alternate between 0.085 and 0.123
        // of the height, and are scaled 0.39, 0.46 and 0.53. Each drifts at most 2.3 pixels
        // sideways over a period of about 44.9 units of animTime, with a phase set by its index.
        for (int cloud = 0; cloud < 3; cloud++) {
            float drift = sine(animTime * 0.14f + cloud) * 2.3f;
            drawCloud(canvas, paint, drift + (0.08f + cloud * 0.42f) * width, height * (0.085f + (cloud % 2) * 0.038f),
                    0.39f + cloud * 0.07f, 0xA8FFFFFF);
        }

        // The wall band spans 0.268 to 0.638 of the height and overlaps the sky rectangle,
        // covering its bottom; the two thinner bands after it are strips along the wall's top and
        // bottom edges.
        applyFillPaint(paint, 0xFFF8ECD9);
        canvas.drawRect(0, height * 0.268f, width, height * 0.638f, paint);
        applyFillPaint(paint, 0xFFFFF6E7);
        canvas.drawRect(0, height * 0.268f, width, height * 0.294f, paint);
        applyFillPaint(paint, 0xFFE6CFAE);
        canvas.drawRect(0, height * 0.615f, width, height * 0.644f, paint);
        drawStrokeLine(canvas, paint, 0, height * 0.292f, width, height * 0.292f, 0x77D7B992, 1.4f);
        drawStrokeLine(canvas, paint, 0, height * 0.618f, width, height * 0.618f, 0x77CDAA80, 1.4f);

        /* Mullioned window. */
        drawFilledRoundRect(canvas, paint, width * 0.117f, height * 0.245f, width * 0.883f, height * 0.620f, 5, 0xFFDDBE90);
        drawFilledRoundRect(canvas, paint, width * 0.132f, height * 0.260f, width * 0.868f, height * 0.604f, 3, 0xFFFFF0D0);
        drawFilledRoundRect(canvas, paint, width * 0.127f, height * 0.286f, width * 0.873f, height * 0.310f, 1, 0xFFB64E3E);
        drawStrokeLine(canvas, paint, width * 0.130f, height * 0.312f, width * 0.870f, height * 0.312f, 0xFFD9A35A, 2.2f);
        // Two matching grids, each 0.134 of the width by 0.213 of the height, centred
        // symmetrically at 0.235 and 0.765 of the width.
        drawWindowGrid(canvas, paint, width * 0.235f, height * 0.443f, width * 0.134f, height * 0.213f);
        drawWindowGrid(canvas, paint, width * 0.765f, height * 0.443f, width * 0.134f, height * 0.213f);

        /* Curtains in the middle. */
        drawFilledRoundRect(canvas, paint, width * 0.350f, height * 0.347f, width * 0.650f, height * 0.604f, 3, 0xFF71352F);
        drawFilledRoundRect(canvas, paint, width * 0.365f, height * 0.358f, width * 0.635f, height * 0.596f, 2, 0xFFAD4A3D);
        drawStrokeLine(canvas, paint, width * 0.500f, height * 0.361f, width * 0.500f, height * 0.596f, 0xFFE5B274, 2.5f);
        // side steps by 2, so it only takes -1 and 1, one pass per curtain half. Each half gets
        // twelve dots in 4 rows and 3 columns, plus one dot and one ring.
        for (int side = -1; side <= 1; side += 2) {
            float cx = width * (0.500f + side * 0.067f);
            for (int row = 0; row < 4; row++) {
                for (int col = -1; col <= 1; col++) {
                    drawDot(canvas, paint, cx + col * width * 0.021f, height * (0.392f + row * 0.034f), 2.1f, 0xFFE5B569);
                }
            }
            drawDot(canvas, paint, width * (0.500f + side * 0.023f), height * 0.532f, 5f, 0xFFD8A45B);
            // The ring uses canvas.drawCircle directly, so the stroke paint has to be applied
            // here. Its radius of 7 pixels does not scale with the scene size.
            applyStrokePaint(paint, 0xFFF1CF8B, 2f);
            canvas.drawCircle(width * (0.500f + side * 0.023f), height * 0.544f, 7f, paint);
        }

        /* Ornate plaque above the curtains. */
        drawFilledRoundRect(canvas, paint, width * 0.415f, height * 0.301f, width * 0.585f, height * 0.337f, 3, 0xFFA94937);
        drawFilledRoundRect(canvas, paint, width * 0.424f, height * 0.308f, width * 0.576f, height * 0.332f, 2, 0xFF326C68);
        // Three dots 0.036 of the width apart, centred on the plaque.
        for (int star = -1; star <= 1; star++) {
            drawDot(canvas, paint, width * (0.500f + star * 0.036f), height * 0.320f, 2.5f, 0xFFEEC77A);
        }

        /* Wall columns and trim. */
        for (int i = 0; i < 4; i++) {
            // Column centres are placed symmetrically, at 0.148 and 0.852 and at 0.330 and 0.670
            // of the width.
            float focal = i == 0 ? 0.148f : i == 1 ? 0.330f : i == 2 ? 0.670f : 0.852f;
            float cx = width * focal;
            // Half-width of a column, never below 6 pixels: width 300 gives 5.4, which is raised
            // to 6, while width 1000 gives 18.
            float column = Math.max(6f, width * 0.018f);
            drawFilledRoundRect(canvas, paint, cx - column, height * 0.289f, cx + column, height * 0.615f, 3, 0xFFAA4038);
            // A translucent strip on the left side of each column, from 0.6 to 0.26 half-widths
            // left of centre.
            drawFilledRoundRect(canvas, paint, cx - column * 0.6f, height * 0.301f, cx - column * 0.26f,
                    height * 0.579f, 2, 0x55F6BC80);
            drawFilledRoundRect(canvas, paint, cx - column * 1.26f, height * 0.285f, cx + column * 1.26f, height * 0.309f, 3, 0xFFD9A45D);
            drawFilledRoundRect(canvas, paint, cx - column * 1.3f, height * 0.592f, cx + column * 1.3f, height * 0.621f, 3, 0xFFC99357);
        }

        /* Ceiling trim and arched roofline. */
        drawFilledRoundRect(canvas, paint, width * 0.121f, height * 0.253f, width * 0.879f, height * 0.287f, 2, 0xFF913E37);
        // Eleven tiles with centres from 0.147 to 0.854 of the width, each 0.022 of the width
        // wide, with a short line just below each one.
        for (int tile = 0; tile < 11; tile++) {
            float cx = width * (0.147f + tile * 0.0707f);
            float halfW = width * 0.011f;
            drawFilledRoundRect(canvas, paint, cx - halfW, height * 0.255f, cx + halfW, height * 0.272f, 2, 0xFF4D8986);
            drawStrokeLine(canvas, paint, cx - halfW, height * 0.274f, cx + halfW, height * 0.274f, 0xFFD8A15D, 2f);
        }
        drawStrokeLine(canvas, paint, width * 0.121f, height * 0.285f, width * 0.879f, height * 0.285f, 0xFFDBA460, 2f);
        // Closed roof outline: the first three curves trace the upper edge from left to right and
        // the last three come back along a lower edge, so filling it gives a curved band.
        Path roof = new Path();
        roof.moveTo(width * 0.054f, height * 0.244f); roof.quadTo(width * 0.110f, height * 0.217f, width * 0.199f, height * 0.210f);
        roof.quadTo(width * 0.500f, height * 0.195f, width * 0.801f, height * 0.210f);
        roof.quadTo(width * 0.890f, height * 0.217f, width * 0.946f, height * 0.244f);
        roof.quadTo(width * 0.875f, height * 0.255f, width * 0.790f, height * 0.235f);
        roof.quadTo(width * 0.500f, height * 0.223f, width * 0.210f, height * 0.235f);
        roof.quadTo(width * 0.125f, height * 0.255f, width * 0.054f, height * 0.244f);
        roof.close();
        applyFillPaint(paint, 0xFF743732); canvas.drawPath(roof, paint);
        Path frieze = new Path();
        frieze.moveTo(width * 0.105f, height * 0.228f); frieze.quadTo(width * 0.200f, height * 0.186f, width * 0.300f, height * 0.145f);
        frieze.lineTo(width * 0.700f, height * 0.145f); frieze.quadTo(width * 0.800f, height * 0.186f, width * 0.895f, height * 0.228f);
        frieze.quadTo(width * 0.745f, height * 0.209f, width * 0.500f, height * 0.205f);
        frieze.quadTo(width * 0.255f, height * 0.209f, width * 0.105f, height * 0.228f);
        frieze.close(); applyFillPaint(paint, 0xFFDFA353); canvas.drawPath(frieze, paint);
        // wave runs from 0 to 12 inclusive, giving 13 strokes with t from 0 to 1. lobe is 1 at the
        // ends and 0 in the middle, which lowers the outer strokes and tilts each end away from
        // the centre. For t = 0, x is 0.205 of the width, and the stroke runs from 0.189 of the
        // height down to (0.1825 of the width, 0.221 of the height).
        for (int wave = 0; wave <= 12; wave++) {
            float t = wave / 12f; float x = width * (0.205f + t * 0.590f);
            float lobe = Math.abs(t - 0.5f) * 2f;
            // The stroke width follows the scene width but never drops below 1 pixel; at width
            // 300, the 0.9 is raised to 1.
            drawStrokeLine(canvas, paint, x, height * (0.149f + lobe * 0.04f),
                    x + (t - 0.5f) * width * 0.045f, height * (0.208f + lobe * 0.013f), 0x7FB87436, Math.max(1f, width * 0.003f));
        }
        Path underRoof = new Path();
        underRoof.moveTo(width * 0.065f, height * 0.235f); underRoof.quadTo(width * 0.500f, height * 0.210f, width * 0.935f, height * 0.235f);
        underRoof.lineTo(width * 0.913f, height * 0.252f); underRoof.quadTo(width * 0.500f, height * 0.229f, width * 0.087f, height * 0.252f);
        underRoof.close(); applyFillPaint(paint, 0xFF9B3F35); canvas.drawPath(underRoof, paint);
        // roofCurl is an open path and is only stroked, never filled.
        Path roofCurl = new Path();
        roofCurl.moveTo(width * 0.101f, height * 0.233f); roofCurl.quadTo(width * 0.500f, height * 0.214f, width * 0.899f, height * 0.233f);
        applyStrokePaint(paint, 0xFFEEC175, 2.2f); canvas.drawPath(roofCurl, paint);
        drawStrokeLine(canvas, paint, width * 0.294f, height * 0.145f, width * 0.706f, height * 0.145f, 0xFFA94739, 3.4f);
        // Seven beads run from 0.335 to 0.665 of the width along the top line. Then two stacked
        // dots are drawn at the centre, the smaller one last so it sits on top.
        for (int bead = -3; bead <= 3; bead++) {
            drawDot(canvas, paint, width * (0.500f + bead * 0.055f), height * 0.144f, Math.max(1.6f, width * 0.004f), 0xFFF6CA79);
        }
        drawDot(canvas, paint, width * 0.500f, height * 0.141f, Math.max(4f, width * 0.012f), 0xFFBA613A);
        drawDot(canvas, paint, width * 0.500f, height * 0.139f, Math.max(2f, width * 0.006f), 0xFFF2C675);

        /* Floor, steps and rug. */
        drawFilledRoundRect(canvas, paint, 0, height * 0.628f, width, height, 0, 0xFFE9DAC2);
        drawFilledRoundRect(canvas, paint, 0, height * 0.628f, width, height * 0.643f, 0, 0xFFD5B896);
        drawFilledRoundRect(canvas, paint, width * 0.112f, height * 0.605f, width * 0.888f, height * 0.639f, 2, 0xFFCBA97F);
        drawStrokeLine(canvas, paint, width * 0.130f, height * 0.611f, width * 0.870f, height * 0.611f, 0xAAFFF4DE, 2f);
        // Three centred planks, each 0.040 of the width wider than the one before (0.176, 0.216
        // and 0.256 of the width) and 0.013 of the height lower. Each is 0.014 tall, so it
        // slightly overlaps the next, and the middle plank, plank 1, gets the lighter colour.
        for (int plank = 0; plank < 3; plank++) {
            float top = height * (0.633f + plank * 0.013f);
            float inset = width * (0.412f - plank * 0.020f);
            drawFilledRoundRect(canvas, paint, inset, top, width - inset, top + height * 0.014f, 1,
                    plank == 1 ? 0xFFF2E4CD : 0xFFDCC6A8);
        }
        // A trapezoid whose narrow top edge at 0.671 of the height widens down to the bottom edge,
        // filled with a translucent colour.
        Path rug = new Path();
        rug.moveTo(width * 0.356f, height * 0.671f); rug.lineTo(width * 0.644f, height * 0.671f);
        rug.lineTo(width * 0.785f, height); rug.lineTo(width * 0.215f, height); rug.close();
        applyFillPaint(paint, 0x44FFF5DF); canvas.drawPath(rug, paint);
        // Four full-width lines at 0.72, 0.79, 0.86 and 0.93 of the height, drawn over the rug.
        for (int stripe = 1; stripe <= 4; stripe++) {
            float y = height * (0.650f + stripe * 0.070f);
            drawStrokeLine(canvas, paint, 0, y, width, y, 0x32B58E66, 1f);
        }
    }

    /**
     * Draws a pill-shaped button centred at (cx, cy); active picks the colour pair for both fill
     * and text. The text size, bold flag and alignment are set after applyFillPaint, because its
     * reset would clear them, and they stay on the Paint until the next helper call.
     */
    public static void drawButton(Canvas canvas, Paint paint, float cx, float cy, float width, float height,
                           String title, boolean active) {
        float left = cx - width * 0.5f;
        float right = cx + width * 0.5f;
        float top = cy - height * 0.5f;
        float bottom = cy + height * 0.5f;
        drawFilledRoundRect(canvas, paint, left, top, right, bottom, 24, active ? 0xFFF8C875 : 0xFFE1DACA);
        applyFillPaint(paint, active ? 0xFF84614A : 0xFF9B968C);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(22);
        paint.setFakeBoldText(true);
        // Centre alignment handles horizontal placement. The baseline is a fixed 8 pixels below cy
        // rather than worked out from measured text bounds, so a different text size would need a
        // different offset.
        canvas.drawText(title, cx, cy + 8, paint);
    }

    /**
     * Draws a stem from bodyCy up to a knot point, two leaves on the stem, and a ring of five dots
     * around the knot. Each unit of buoyancy lifts the knot 6 units above the base distance of 20
     * and enlarges each dot by 2. With buoyancy 1, the knot sits 26 above bodyCy and the dots have
     * radius 9.
     */
    public static void drawBalloon(Canvas canvas, Paint paint, float cx, float bodyCy, float animTime,
                            int color, float buoyancy) {
        float buoy = buoyancy;
        float knotCy = bodyCy - 20f - 6f * buoy;
        drawStrokeLine(canvas, paint, cx, bodyCy, cx, knotCy, 0xFF579B71, 3.7f);
        drawFilledOval(canvas, paint, cx - 5, knotCy + 8, 7, 3, 0xFF81BE7E);
        drawFilledOval(canvas, paint, cx + 5, knotCy + 10, 7, 3, 0xFF7AB473);
        for (int seg = 0; seg < 5; seg++) {
            // 1.2566371 is 2π/5, so the five dots sit 72 degrees apart on a circle of radius 9,
            // and the whole ring turns 0.04 radians per unit of animTime.
            double angle = seg * 1.2566371f + animTime * 0.04f;
            drawDot(canvas, paint, cx + (float) Math.cos(angle) * 9f,
                    knotCy + (float) Math.sin(angle) * 9f, 7f + buoy * 2f, color);
        }
        // The centre dot is drawn last, so it covers the inner edges of the five ring dots.
        drawDot(canvas, paint, cx, knotCy, 5, 0xFFFFDD73);
    }

    /**
     * Three short strokes from (x, y); only the first tip moves, swaying 2 pixels either way with
     * sine(t).
     */
    public static void drawSparkle(Canvas canvas, Paint paint, float x, float y, float t) {
        drawStrokeLine(canvas, paint, x, y, x - 5 + sine(t) * 2, y - 11, 0xFF83AF81, 2.4f);
        drawStrokeLine(canvas, paint, x, y, x + 2, y - 14, 0xFF81B684, 2.3f);
        drawStrokeLine(canvas, paint, x, y, x + 6, y - 9, 0xFF85B47B, 2.3f);
    }

    /**
     * radius swings 5 pixels either side of radiusBase at four times the rate of t. The filled
     * halo is always 6 pixels wider than the ring drawn over it.
     */
    public static void drawGlow(Canvas canvas, Paint paint, float x, float y, float t, float radiusBase) {
        float radius = radiusBase + sine(t * 4f) * 5f;
        drawDot(canvas, paint, x, y, radius + 6, 0x33FFD07F);
        applyStrokePaint(paint, 0xDFFFE3A0, 3.2f);
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Paint.reset clears everything set earlier, including shader, stroke settings and text size
     * and alignment. Callers have to set any such option after this call and cannot rely on it
     * from an earlier shape.
     */
    static void applyFillPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds on applyFillPaint, so stroke settings also start from a reset Paint; round caps
     * extend each line by half its width past both end points.
     */
    static void applyStrokePaint(Paint paint, int color, float strokeWidth) {
        applyFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    static void drawStrokeLine(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY,
                               int color, float width) {
        applyStrokePaint(paint, color, width);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * Takes a centre and two radii rather than bounds, so the oval spans 2rx by 2ry.
     */
    static void drawFilledOval(Canvas canvas, Paint paint, float cx, float cy, float rx, float ry, int color) {
        applyFillPaint(paint, color);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    static void drawFilledRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom,
                                    float radius, int color) {
        applyFillPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Float wrapper over Math.sin, used for all the animation; the argument is in radians.
     */
    static float sine(float value) {
        return (float) Math.sin(value);
    }

    /* Rebuilt only when the scene height changes. */
    private static LinearGradient getSkyGradient(float height) {
        // Also rebuilt when nothing is cached yet, and when the height differs by any amount, even
        // a fraction. Width plays no part, because the gradient runs straight down from y 0 to
        // 0.35 of the height.
        if (cachedGradient == null || cachedGradientHeight != height) {
            cachedGradientHeight = height;
            cachedGradient = new LinearGradient(0, 0, 0, height * 0.35f,
                    0xFF7DBBE7, 0xFFC1E5F4, Shader.TileMode.CLAMP);
        }
        return cachedGradient;
    }

    /**
     * Draws a layered rounded sign with a pointer shape on its left and the title shifted right of
     * centre. signed lowers the whole sign by 2 pixels and hides the two small dots on the right.
     * pulse maps sine into [0, 1], so the border stroke width ranges from 2 to 3.5 pixels.
     */
    public static void drawSignBanner(Canvas canvas, Paint paint, float cx, float cy, float width, float height,
                               String title, float animTime, boolean signed) {
        float centerY = cy + (signed ? 2f : 0f);
        float pulse = (sine(animTime * 2.7f) + 1f) * 0.5f;
        float left = cx - width * 0.5f;
        float right = cx + width * 0.5f;
        float top = centerY - height * 0.5f;
        float bottom = centerY + height * 0.5f;
        // Three stacked fills, drawn back to front: a translucent shadow offset by (2, 6), a base
        // shifted 3 down, and the face raised above the base, so the base shows beneath it as a
        // lower edge.
        drawFilledRoundRect(canvas, paint, left + 2, top + 6, right + 2, bottom + 6, 24, 0x5588543D);
        drawFilledRoundRect(canvas, paint, left, top + 3, right, bottom + 3, 23, 0xFFDB6C29);
        drawFilledRoundRect(canvas, paint, left + 1, top - 1, right - 1, bottom - 3, 22, 0xFFFBA43F);
        applyStrokePaint(paint, 0xFFFFD984, 2f + 1.5f * pulse);
        canvas.drawRoundRect(left + 2, top, right - 2, bottom - 2, 21, 21, paint);
        drawFilledRoundRect(canvas, paint, left + 17, top + 9, right - 18, top + 12, 2, 0x72FFFFFF);
        // The pointer sits 0.29 of the width left of centre on a translucent disc of radius 19,
        // and the triangle points right.
        float nailX = cx - width * 0.29f;
        drawDot(canvas, paint, nailX, centerY - 1, 19, 0xCCFFFFFF);
        Path nail = new Path(); nail.moveTo(nailX - 5.5f, centerY - 10);
        nail.lineTo(nailX + 8.5f, centerY - 1); nail.lineTo(nailX - 5.5f, centerY + 8); nail.close();
        applyFillPaint(paint, 0xFFE68433); canvas.drawPath(nail, paint);
        applyFillPaint(paint, 0xFF75482A);
        // Text settings have to follow every applyFillPaint, so they are set again before the
        // second text pass below.
        paint.setTextAlign(Paint.Align.CENTER); paint.setTextSize(24); paint.setFakeBoldText(true);
        float textX = cx + width * 0.08f;
        // The title is drawn first 1 pixel right and down in the darker colour, then again on top
        // in the lighter colour, which gives a drop shadow.
        canvas.drawText(title, textX + 1, centerY + 8 + 1, paint);
        applyFillPaint(paint, 0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER); paint.setTextSize(24); paint.setFakeBoldText(true);
        canvas.drawText(title, textX, centerY + 8, paint);
        if (!signed) {
            // pulse also grows this dot's radius from 2.6 to 3.6 pixels.
            drawDot(canvas, paint, cx + width * 0.395f, centerY - 15, 2.6f + pulse, 0xC9FFF6C9);
            drawDot(canvas, paint, cx + width * 0.390f, centerY + 12, 1.7f, 0xAFFFFFFF);
        }
    }

    /**
     * Draws a framed panel centred at (cx, cy): an outer frame 3 pixels larger on each side, then
     * the inner panel, then dividers. Vertical lines at 1/3 and 2/3 and horizontal lines at 1/4,
     * 1/2 and 3/4 split it into 3 by 4 cells, each line kept 3 pixels from the edges. A lighter
     * translucent line then runs down the middle, inside the centre column.
     */
    private static void drawWindowGrid(Canvas canvas, Paint paint, float cx, float cy, float width, float height) {
        float left = cx - width * 0.5f;
        float right = cx + width * 0.5f;
        float top = cy - height * 0.5f;
        float bottom = cy + height * 0.5f;
        drawFilledRoundRect(canvas, paint, left - 3, top - 3, right + 3, bottom + 3, 3, 0xFFB56F45);
        drawFilledRoundRect(canvas, paint, left, top, right, bottom, 2, 0xFF873C38);
        for (int col = 1; col < 3; col++) {
            float x = left + width * col / 3f;
            drawStrokeLine(canvas, paint, x, top + 3, x, bottom - 3, 0xFFCF9A61, 1.8f);
        }
        for (int row = 1; row < 4; row++) {
            float y = top + height * row / 4f;
            drawStrokeLine(canvas, paint, left + 3, y, right - 3, y, 0xFFC78F54, 1.8f);
        }
        drawStrokeLine(canvas, paint, left + width * 0.5f, top + 3, left + width * 0.5f, bottom - 3, 0xA8EBC68C, 1.4f);
    }

    /**
     * Two concentric ovals, an outlined inner oval, and a small highlight whose x swings 2 pixels
     * either way around cx + 10 with sine(t).
     */
    public static void drawPillow(Canvas canvas, Paint paint, float cx, float cy, float t) {
        drawFilledOval(canvas, paint, cx, cy, 39, 13, 0xFF83C3C6);
        drawFilledOval(canvas, paint, cx, cy - 2, 30, 8, 0xFFA4E3DE);
        applyStrokePaint(paint, 0x88FFFFFF, 1.9f);
        canvas.drawOval(cx - 17, cy - 5, cx + 17, cy + 5, paint);
        drawFilledOval(canvas, paint, cx + 10 + sine(t) * 2, cy - 3, 3, 2, 0xFFEBFFFE);
    }
}
