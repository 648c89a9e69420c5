/*
 * Draws a robed cartoon figure onto a Canvas in a local frame where negative y runs upward from
 * the ground line, with one uniform scale applied by the caller. Each public method fixes a
 * headwear style (0, 1 or 2), a color set and wave and animation flags, then hands off to
 * drawFigure. drawFigure paints back to front: ground shadow, hair strands, robe, tassels, head
 * and face, then headwear. Elapsed time drives body sway, tassel swing and eye blinks, and the x
 * position doubles as a phase seed so figures drawn at different places move out of step. Every
 * method that changes the canvas matrix pairs save with restore, so the caller's transform is
 * unchanged afterward.
 */
package com.renriren.story.maosuizijian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Reusable cartoon character drawing. Coordinates are centered on the feet
 * and may be scaled by callers.
 */
final class CharacterDrawer {

    /**
     * Skin and head-hair colors shared by every variant, unlike the robe palette passed per call.
     */
    private static final int SKIN = 0xFFFFD8B1;
    private static final int SKIN_SHADE = 0xFFE8B08A;
    private static final int HAIR = 0xFF50414B;

    private CharacterDrawer() {
    }

    /**
     * Headwear style 0 with a fixed palette and no sway; wave only raises the tassels.
     */
    static void drawFigureStill(Canvas canvas, Paint paint, float x, float groundY,
                                float scale, float elapsed, boolean wave) {
        drawFigure(canvas, paint, x, groundY, scale, elapsed, 0, -7362381,
                -10649452, -3365271, wave, false);
    }

    /**
     * Same palette as drawFigureStill but with body sway, and the tassels never wave.
     */
    static void drawFigureAnimated(Canvas canvas, Paint paint, float x, float groundY,
                                   float scale, float elapsed) {
        drawFigure(canvas, paint, x, groundY, scale, elapsed, 0, -7362381,
                -10649452, -3365271, false, true);
    }

    static void drawFigureWithHairA(Canvas canvas, Paint paint, float x, float groundY,
                                    float scale, float elapsed, int colorVariant,
                                    boolean animated) {
        int[] bodyColors = {-7229796, -4873543, -4088707, -7952460};
        int[] trimColors = {-9792897, -7703141, -7244712, -10450533};
        // floorMod keeps the index in 0..3 even for negative variants: -1 maps to 3, and 5 maps to
        // 1.
        int index = Math.floorMod(colorVariant, bodyColors.length);
        // Style 2 draws a plain band in the head-hair color, no cap or ears, and keeps tassels
        // down even if wave were passed.
        drawFigure(canvas, paint, x, groundY, scale, elapsed, 2,
                bodyColors[index], trimColors[index], -3887229, false, animated);
    }

    static void drawFigureWithHairB(Canvas canvas, Paint paint, float x, float groundY,
                                    float scale, float elapsed, boolean wave) {
        // Style 1 gets the wider band with a raised triangle, two studs and the ear pair.
        drawFigure(canvas, paint, x, groundY, scale, elapsed, 1,
            -6462604, -9355428, -1392252, wave, false);
    }

    private static void drawFigure(Canvas canvas, Paint paint, float x, float groundY,
                                   float scale, float elapsed, int headwear,
                                   int robeColor, int hairColor, int gold,
                                   boolean wave, boolean animated) {
        // Outer save pairs with the final restore; the inner save further down pairs with the one
        // just before it.
        canvas.save();
        canvas.translate(x, groundY);
        canvas.scale(scale, scale);

        // Adding x * 0.03 to the phase shifts the sway of figures standing at different x
        // positions.
        float sway = animated ? DrawHelpers.sinOf(elapsed * 8f + x * 0.03f) : 0f;
        // The shadow is drawn before the inner bob translate, so it stays on the ground while the
        // body lifts.
        DrawHelpers.fillOval(canvas, paint, -34f, 0f, 34f, 11f, 0x275C493C);

        canvas.save();
        // The lift is three times the absolute sway, so the body rises on both halves of each sway
        // cycle and sits at rest when not animated.
        canvas.translate(0f, animated ? -Math.abs(sway) * 3f : 0f);
        drawHairStrand(canvas, paint, -15f, sway);
        // The two strands get opposite sway so they swing in mirror image.
        drawHairStrand(canvas, paint, 15f, -sway);

        Path robe = new Path();
        robe.moveTo(-32f, -167f);
        robe.cubicTo(-44f, -116f, -44f, -69f, -47f, -38f);
        robe.quadTo(0f, -21f, 48f, -38f);
        robe.cubicTo(41f, -83f, 43f, -132f, 30f, -166f);
        robe.close();
        DrawHelpers.setupFill(paint, robeColor);
        canvas.drawPath(robe, paint);

        // The hairColor parameter fills these two collar polygons and the tassels; the head hair
        // itself always uses HAIR.
        DrawHelpers.drawPolygon(canvas, paint, hairColor,
                -32f, -166f, 0f, -140f, -1f, -132f, -16f, -146f);
        DrawHelpers.drawPolygon(canvas, paint, hairColor,
                31f, -166f, 0f, -140f, 1f, -132f, 17f, -146f);
        DrawHelpers.fillRoundRect(canvas, paint, -40f, -91f, 40f, -78f, 5f, gold);
        // Tassels swing wide only when waving and the headwear is not style 2.
        drawTassel(canvas, paint, -1, hairColor, wave && headwear != 2, elapsed);
        drawTassel(canvas, paint, 1, hairColor, wave && headwear != 2, elapsed);

        // Order matters: neck, face, ear shading, hair oval, then a second face oval over the
        // hair, which leaves only a fringe of hair showing, then the top bun.
        DrawHelpers.fillRoundRect(canvas, paint, -10f, -189f, 10f, -161f, 8f, SKIN_SHADE);
        DrawHelpers.fillOval(canvas, paint, -44f, -260f, 44f, -171f, SKIN);
        DrawHelpers.fillOval(canvas, paint, -45f, -220f, -36f, -201f, SKIN_SHADE);
        DrawHelpers.fillOval(canvas, paint, 36f, -220f, 45f, -201f, SKIN_SHADE);
        DrawHelpers.fillOval(canvas, paint, -46f, -270f, 46f, -223f, HAIR);
        DrawHelpers.fillOval(canvas, paint, -40f, -255f, 39f, -198f, SKIN);
        DrawHelpers.fillOval(canvas, paint, -20f, -294f, 20f, -261f, HAIR);
        // Style 1 gets a wider, taller band; style 0 and style 2 share the narrower size but
        // differ in color, with style 2 reusing HAIR.
        DrawHelpers.fillRoundRect(canvas, paint, headwear == 1 ? -30f : -22f, headwear == 1 ? -292f : -286f,
                headwear == 1 ? 30f : 22f, -273f, 7f,
                headwear == 1 ? 0xFFE5B977 : (headwear == 0 ? 0xFF6E8E9A : HAIR));
        if (headwear == 1) {
            DrawHelpers.drawPolygon(canvas, paint, 0xFFF2CB80, -33f, -290f, 0f, -308f, 33f, -290f);
            DrawHelpers.fillDot(canvas, paint, -19f, -289f, 3f, 0xFFFFE3A1);
            DrawHelpers.fillDot(canvas, paint, 19f, -289f, 3f, 0xFFFFE3A1);
        }
        DrawHelpers.drawCurve(canvas, paint, HAIR, 2.8f,
                -30f, -253f, -18f, -263f, -5f, -256f);
        DrawHelpers.drawCurve(canvas, paint, HAIR, 2.8f,
                5f, -256f, 18f, -263f, 30f, -253f);
        drawBlinkingEye(canvas, paint, -18f, -238f, elapsed, x);
        // The second eye's seed is x + 1.3, so its blink starts 0.026 time units after the first.
        drawBlinkingEye(canvas, paint, 18f, -238f, elapsed, x + 1.3f);
        DrawHelpers.fillOval(canvas, paint, -3f, -222f, 3f, -208f, 0xFFDE9C7B);
        DrawHelpers.drawCurve(canvas, paint, 0xFF8D5F58, 2.4f,
                -12f, -201f, 0f, -194f, 12f, -201f);
        // Style 2 adds nothing here.
        if (headwear == 0) {
            drawCapHat(canvas, paint);
        } else if (headwear == 1) {
            drawEarPair(canvas, paint);

        }
        canvas.restore();
        canvas.restore();
    }

    private static void drawBlinkingEye(Canvas canvas, Paint paint, float x, float y,
                                        float elapsed, float seed) {
        float blinkCycle = 5.4f;
        float offset = seed * 0.02f;
        // The eye is closed during the last 0.17 of each 5.4-unit cycle. With elapsed 10.7 and
        // seed 0, 10.7 % 5.4 = 5.3 > 5.23, so a line is drawn instead of the open eye.
        boolean blinking = ((elapsed + offset) % blinkCycle) > 5.23f;
        if (blinking) {
            DrawHelpers.drawStrokeLine(canvas, paint, x - 9f, y, x + 9f, y, 0xFF57484B, 2.8f);
            return;
        }

        // The open eye is layered as white, iris, pupil, highlight, then the lid curve on top.
        DrawHelpers.fillOval(canvas, paint, x - 10f, y - 9f, x + 10f, y + 8f, 0xFFFFFBF1);
        DrawHelpers.fillDot(canvas, paint, x + 0.7f, y + 0.7f, 6.2f, 0xFF765746);
        DrawHelpers.fillDot(canvas, paint, x + 1.3f, y + 1f, 3.6f, 0xFF342F37);
        DrawHelpers.fillDot(canvas, paint, x - 2f, y - 3f, 1.7f, 0xFFFFFFFF);
        DrawHelpers.drawCurve(canvas, paint, 0xFF554850, 2.4f,
                x - 10f, y - 2f, x, y - 10f, x + 10f, y - 2f);
    }

    private static void drawCapHat(Canvas canvas, Paint paint) {
        // The outer edge runs from (-35,-225) down to (0,-160) and back up to (35,-225). The inner
        // edge returns through (0,-184), leaving the face between them uncovered.
        Path cap = new Path();
        cap.moveTo(-35f, -225f);
        cap.cubicTo(-42f, -216f, -43f, -205f, -41f, -193f);
        cap.cubicTo(-41f, -185f, -37f, -177f, -29f, -172f);
        cap.cubicTo(-25f, -166f, -19f, -165f, -15f, -165f);
        cap.cubicTo(-12f, -159f, -5f, -158f, 0f, -160f);
        cap.cubicTo(5f, -158f, 12f, -159f, 15f, -165f);
        cap.cubicTo(19f, -165f, 25f, -166f, 29f, -172f);
        cap.cubicTo(37f, -177f, 41f, -185f, 41f, -193f);
        cap.cubicTo(43f, -205f, 42f, -216f, 35f, -225f);
        cap.cubicTo(33f, -214f, 31f, -204f, 26f, -195f);
        cap.cubicTo(21f, -188f, 13f, -185f, 0f, -184f);
        cap.cubicTo(-13f, -185f, -21f, -188f, -26f, -195f);
        cap.cubicTo(-31f, -204f, -33f, -214f, -35f, -225f);
        cap.close();
        DrawHelpers.setupFill(paint, 0xFF62514C);
        canvas.drawPath(cap, paint);
        DrawHelpers.drawCurve(canvas, paint, 0xFF514540, 5.5f, -36f, -227f, -40f, -211f, -36f, -201f);
        DrawHelpers.drawCurve(canvas, paint, 0xFF514540, 5.5f, 36f, -227f, 40f, -211f, 36f, -201f);

        // A narrow shape mirrored around x = 0, spanning x -26..26 and lying between the nose and
        // the mouth curve.
        Path visor = new Path();
        visor.moveTo(-2f, -204f);
        visor.cubicTo(-11f, -211f, -20f, -208f, -26f, -201f);
        visor.cubicTo(-18f, -201f, -9f, -198f, -2f, -201f);
        visor.quadTo(0f, -199f, 2f, -201f);
        visor.cubicTo(9f, -198f, 18f, -201f, 26f, -201f);
        visor.cubicTo(20f, -208f, 11f, -211f, 2f, -204f);
        visor.quadTo(0f, -203f, -2f, -204f);
        visor.close();
        DrawHelpers.setupFill(paint, 0xFF514540);
        canvas.drawPath(visor, paint);
        // Thin lighter strokes trace the inner contours of the shape drawn above.
        DrawHelpers.drawCurve(canvas, paint, 0xFF8A7262, 1.8f,
                -34f, -208f, -34f, -190f, -25f, -178f);
        DrawHelpers.drawCurve(canvas, paint, 0xFF8A7262, 1.8f,
                34f, -208f, 34f, -190f, 25f, -178f);
        DrawHelpers.drawCurve(canvas, paint, 0xFF8A7262, 1.8f,
                -18f, -175f, -10f, -169f, -5f, -169f);
        DrawHelpers.drawCurve(canvas, paint, 0xFF8A7262, 1.8f,
                18f, -175f, 10f, -169f, 5f, -169f);
        DrawHelpers.drawCurve(canvas, paint, 0xFF8A7262, 1.5f,
                -17f, -201f, -11f, -205f, -6f, -203f);
        DrawHelpers.drawCurve(canvas, paint, 0xFF8A7262, 1.5f,
                17f, -201f, 11f, -205f, 6f, -203f);

    }

    private static void drawEarPair(Canvas canvas, Paint paint) {
        // The right path repeats this one with every x negated, giving a mirrored pair.
        Path left = new Path();
        left.moveTo(-4f, -207f);
        left.cubicTo(-10f, -211f, -18f, -207f, -21f, -202f);
        left.cubicTo(-24f, -198f, -25f, -195f, -27f, -193f);
        left.cubicTo(-23f, -195f, -18f, -197f, -15f, -200f);
        left.cubicTo(-10f, -203f, -7f, -203f, -4f, -203f);
        left.close();
        DrawHelpers.setupFill(paint, 0xFF594844);
        canvas.drawPath(left, paint);

        Path right = new Path();
        right.moveTo(4f, -207f);
        right.cubicTo(10f, -211f, 18f, -207f, 21f, -202f);
        right.cubicTo(24f, -198f, 25f, -195f, 27f, -193f);
        right.cubicTo(23f, -195f, 18f, -197f, 15f, -200f);
        right.cubicTo(10f, -203f, 7f, -203f, 4f, -203f);
        right.close();
        DrawHelpers.setupFill(paint, 0xFF594844);
        canvas.drawPath(right, paint);
        DrawHelpers.drawCurve(canvas, paint, 0xFF816761, 1.1f,
                -8f, -206f, -15f, -207f, -21f, -200f);
        DrawHelpers.drawCurve(canvas, paint, 0xFF816761, 1.1f,
                8f, -206f, 15f, -207f, 21f, -200f);
    }

    private static void drawTassel(Canvas canvas, Paint paint, int direction,
                                   int trimColor, boolean wave, float elapsed) {
        canvas.save();
        // The pivot sits at (±28, -160), so rotation swings each tassel about its top.
        canvas.translate(direction * 28f, -160f);
        // The base angle is ±18 degrees when waving, or ±3 degrees otherwise, plus a ±2-degree
        // oscillation. The + direction phase term puts the left and right tassels out of step.
        float angle = direction * (wave ? 18f : 3f) +
            DrawHelpers.sinOf(elapsed * 1.4f + direction) * 2f;
        canvas.rotate(angle);

        Path tassel = new Path();
        // Multiplying every x by direction mirrors the same shape for the left side (direction =
        // -1).
        tassel.moveTo(-direction * 9f, -6f);
        tassel.quadTo(direction * 33f, 6f, direction * 42f, 40f);
        tassel.quadTo(direction * 43f, 50f, direction * 19f, 52f);
        tassel.quadTo(direction * 3f, 31f, -direction * 9f, -6f);
        tassel.close();
        DrawHelpers.setupFill(paint, trimColor);
        canvas.drawPath(tassel, paint);

        // min and max keep left below right for both sides: direction -1 gives -38..-19, and +1
        // gives 19..38.
        float knotLeft = Math.min(direction * 19f, direction * 38f);
        float knotRight = Math.max(direction * 19f, direction * 38f);
        DrawHelpers.fillRoundRect(canvas, paint, knotLeft, 47f, knotRight, 55f, 4f, 0xFFE0C79F);
        float charmX = direction * 29f;
        // The charm hangs centered at ±29, overlapping the knot bar above it.
        DrawHelpers.fillOval(canvas, paint, charmX - 7f, 52f, charmX + 7f, 65f, SKIN);
        canvas.restore();
    }


    /**
     * The top of the strand is fixed at y -62 while its lower end and foot oval shift by sway *
     * 12, so positive sway bends the strand toward +x.
     */
    private static void drawHairStrand(Canvas canvas, Paint paint, float x, float sway) {
        Path strand = new Path();
        strand.moveTo(x - 10f, -62f);
        strand.quadTo(x - 8f + sway * 6f, -24f, x + sway * 12f - 8f, -9f);
        strand.lineTo(x + sway * 12f + 16f, 4f);
        strand.lineTo(x + sway * 12f - 16f, 4f);
        strand.quadTo(x - 17f, -32f, x - 16f, -62f);
        strand.close();
        DrawHelpers.setupFill(paint, 0xFF6D6B65);
        canvas.drawPath(strand, paint);
        DrawHelpers.fillOval(canvas, paint, x - 15f + sway * 12f, -8f, x + 19f + sway * 12f, 3f, 0xFF68594F);
    }

}
