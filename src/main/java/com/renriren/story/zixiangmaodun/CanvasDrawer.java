/*
 * Static drawing helpers render a cartoon scene on an Android Canvas: a shield character whose
 * nine regions are coloured from a caller array, plus a spear, a hatched disc, coins, shaded
 * balls, several figures and a full backdrop. Every primitive helper begins with resetPaint, so
 * one shared Paint is reconfigured per shape and no helper relies on settings left by another.
 * Composite drawings save the canvas, translate and scale into a local frame, draw in fixed local
 * units, then restore, so callers pass only a position and scale. A time argument drives
 * sine-based bobbing, blinking and swaying. hitTestRegion maps a point in the shield's local units
 * to the same region numbers that index drawCharacter's colour array.
 */
package com.renriren.story.zixiangmaodun;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Apart from the three gradients below, the class keeps no state; the caller's Paint holds
 * whatever the last helper set.
 */
final class CanvasDrawer {
    /**
     * Diagonal sheen laid over the clipped shield in drawCharacter; its endpoints span the
     * shield's local box, and with null positions the three colours are spread evenly.
     */
    private static final LinearGradient linearGradient;
    /**
     * Unit-radius halo used by drawCoin for style 0; drawCoin scales the canvas to the halo size,
     * so one shader serves every coin size.
     */
    private static final RadialGradient radialGradientWarm;
    /**
     * The matching unit-radius halo used by drawCoin for any non-zero style.
     */
    private static final RadialGradient radialGradientCool;

    static {
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        linearGradient = new LinearGradient(-85f, -83f, 85f, 86f,
                new int[]{1761607679, 184549375, 1141709878}, null, mode);
        radialGradientWarm = new RadialGradient(0f, 0f, 1f,
                new int[]{2080356051, 1006607820, 234869989, 16770288},
                new float[]{0f, 0.5f, 0.77f, 1f}, mode);
        radialGradientCool = new RadialGradient(0f, 0f, 1f,
                new int[]{2074409471, 1218704624, 349830655, 15532031},
                new float[]{0f, 0.48f, 0.8f, 1f}, mode);
    }

    /**
     * Holds only static helpers; the private constructor stops instances being made from outside.
     */
    private CanvasDrawer() { }

    /**
     * Filled rounded rectangle with equal x and y corner radii; resetting the paint first drops
     * any stroke or shader set earlier.
     */
    static void drawRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        resetPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Draws the shield character centred on (x, y) in shieldPath's local units times scale;
     * phaseColors needs at least nine entries, and slots 0 to 8 match the region numbers
     * hitTestRegion returns. The blinking flag gates the whole face: when false, no brows, eyes,
     * nose, mouth or cheeks are drawn.
     */
    static void drawCharacter(Canvas canvas, Paint paint, float x, float y, float scale, int[] phaseColors, float time, boolean blinking, float excitement) {
        canvas.save();
        // The bob is applied before the scale, so sin(time * 1.2) * 1.8 moves the figure at most
        // 1.8 pixels whatever the scale.
        canvas.translate(x, y + (float) Math.sin(time * 1.2f) * 1.8f);
        // Sway of at most 1.35 degrees plus 3.5 degrees per unit of excitement; at excitement 1
        // the tilt ranges from 2.15 to 4.85 degrees.
        canvas.rotate((float) Math.sin(time * 0.73f) * 1.35f + excitement * 3.5f);
        canvas.scale(scale, scale);
        drawOval(canvas, paint, -63, 106, 63, 119, 761412401);
        // One Path is built per call and reused for the drop shadow, the fill, the clip and the
        // three outlines.
        Path shield = shieldPath();

        canvas.save();
        // An offset copy painted before the real shield leaves only its left and lower edges
        // visible as a drop shadow; the nested save/restore keeps the offset from reaching later
        // steps.
        canvas.translate(-5, 4);
        resetPaint(paint, -9745609);
        canvas.drawPath(shield, paint);
        canvas.restore();

        resetPaint(paint, -5537196);
        canvas.drawPath(shield, paint);
        canvas.save();
        // Until the restore below, fills are cut to the shield outline, which is why the region
        // rectangles can overshoot its edges.
        canvas.clipPath(shield);
        // Region fills are layered: slot 0 covers everything, slots 1 and 2 the side panels, and
        // slots 3 and 4 then overwrite the top and bottom bands, so draw order decides the colour
        // where rectangles overlap.
        drawRectFill(canvas, paint, -80, -104, 80, 110, phaseColors[0]);
        drawRectFill(canvas, paint, -76, -74, -13, 67, phaseColors[1]);
        drawRectFill(canvas, paint, 13, -74, 76, 67, phaseColors[2]);
        drawRectFill(canvas, paint, -80, -110, 80, -76, phaseColors[3]);
        drawRectFill(canvas, paint, -80, 66, 80, 118, phaseColors[4]);
        // With a shader attached the paint's alpha still scales the result, so the colour is reset
        // to opaque before the sheen is set.
        resetPaint(paint, 0xffffffff);
        paint.setShader(linearGradient);
        canvas.drawRect(-82, -107, 82, 112, paint);
        paint.setShader(null);

        setStrokeStyle(paint, 1560281087, 3);
        // Two mirrored highlight strokes; the same Path is reset and rebuilt with x negated rather
        // than allocating a second one.
        Path oldShine = new Path();
        oldShine.moveTo(-49, -56); oldShine.cubicTo(-68, -26, -30, -18, -37, 8); oldShine.cubicTo(-46, 23, -57, 6, -45, 0);
        canvas.drawPath(oldShine, paint);
        oldShine.reset(); oldShine.moveTo(49, -56); oldShine.cubicTo(68, -26, 30, -18, 37, 8); oldShine.cubicTo(46, 23, 57, 6, 45, 0);
        canvas.drawPath(oldShine, paint);
        // The central boss is four stacked discs, largest first, so each smaller one leaves a ring
        // of the one beneath; the last uses slot 5, matching region 5 in hitTestRegion.
        drawDot(canvas, paint, 2, 4, 39, 861485877);
        drawDot(canvas, paint, 0, 1, 36, -2378121);
        drawDot(canvas, paint, 0, 1, 33, -467021);
        drawDot(canvas, paint, 0, 1, 30, phaseColors[5]);
        setStrokeStyle(paint, -1493174821, 2.1f);
        // Android measures arc angles clockwise from the positive x axis, so starting at 190 and
        // sweeping 140 degrees draws across the top of the boss.
        canvas.drawArc(-30, -29, 30, 31, 190, 140, false, paint);
        if (blinking) {
            // The eye is shut while the cycle lies strictly between 3.71 and 3.86, so 0.15 s of
            // every 4.45 s; at time 2.05 the cycle is 3.75 and this frame blinks. Java's float
            // remainder keeps the sign, so times below -1.7 give a negative cycle and never blink.
            float cycle = (time + 1.7f) % 4.45f;
            boolean blinkFrame = cycle > 3.71f && cycle < 3.86f;
            // Half-height of the eye white: 7.3 gives an eye 14.6 units tall, while 1.1 collapses
            // it to 2.2 units behind the closed-lid line.
            float lidHeight = blinkFrame ? 1.1f : 7.3f;
            // side takes only -1 and 1, placing the two eyes at x = -10 and x = 10.
            for (int side = -1; side <= 1; side += 2) {
                float cx = side * 10f;
                Path brow = new Path();
                // Excitement raises the brow: the ends lift 1.5 per unit and the control point 3,
                // so at excitement 1 the control point moves from -27 to -30.
                float arch = 1.5f * excitement;
                brow.moveTo(cx - 5, -23 - arch);
                brow.quadTo(cx, -27 - excitement * 3f, cx + 5, -22 - arch);
                setStrokeStyle(paint, -9416084, 1.8f);
                canvas.drawPath(brow, paint);
                drawOval(canvas, paint, cx - 7, -11 - lidHeight, cx + 7, lidHeight + -11, -66314);
                if (blinkFrame) drawLine(canvas, paint, cx - 6, -11, cx + 6, -11, -9415830, 2f);
                else {
                    // Pupils shift 1.4 units left whenever excitement exceeds 0.05; otherwise they
                    // drift by up to 0.7 either way.
                    float look = (excitement > 0.05f ? -1.4f : (float) Math.sin(time * 0.58f) * 0.7f);
                    drawDot(canvas, paint, cx + look, -11, 4.35f, -11385761);
                    drawDot(canvas, paint, cx + look + 0.8f, -11.6f, 2.6f, -13488829);
                    drawDot(canvas, paint, cx + look - 1.3f, -13.5f, 1.25f, 0xffffffff);
                }
            }
            drawOval(canvas, paint, -3, -5, 3, -1, -672752242);
            // Above 0.22 excitement the mouth is an open oval with a smaller inner oval; at or
            // below it, a smile curve whose control point bobs 0.6 units around y 17.
            if (excitement > 0.22f) {
                drawOval(canvas, paint, -7, 3, 7, 14, -6726284);
                drawOval(canvas, paint, -4, 9, 4, 12, -21320);
            } else {
                Path mouth = new Path();
                mouth.moveTo(-9, 7); mouth.quadTo(0, (float) Math.sin(time * 2.0f) * 0.6f + 17, 9, 7);
                setStrokeStyle(paint, -8957589, 2.6f);
                canvas.drawPath(mouth, paint);
            }
            drawOval(canvas, paint, -26, 2, -16, 9, 1728029352);
            drawOval(canvas, paint, 16, 2, 26, 9, 1728029352);
        }
        // Slots 6 and 7 fill the two side ovals, which hitTestRegion approximates by the band 17
        // to 55 with |x| beyond 26.
        drawOval(canvas, paint, -57, 22, -31, 48, phaseColors[6]);
        drawOval(canvas, paint, 31, 22, 57, 48, phaseColors[7]);
        drawDot(canvas, paint, -43, 34, 7, 1442840575);
        drawDot(canvas, paint, 43, 34, 7, 1442840575);
        drawLine(canvas, paint, -47, 61, 47, 61, 2013265919, 3);
        // Ending the clip before the outlines lets each stroke straddle the shield edge instead of
        // showing only its inner half.
        canvas.restore();
        // Three outlines are drawn wide to narrow on the same path, so each leaves a border of the
        // one beneath; the middle one uses slot 8, the rim region.
        setStrokeStyle(paint, -7708353, 8.5f); canvas.drawPath(shield, paint);
        setStrokeStyle(paint, phaseColors[8], 4.6f); canvas.drawPath(shield, paint);
        setStrokeStyle(paint, -1426066477, 1.8f); canvas.drawPath(shield, paint);
        // Ten studs 36 degrees apart on an ellipse 61 wide and 75 tall; sin gives x and cos gives
        // y, so stud 0 sits at (0, 75) near the bottom tip.
        for (int i = 0; i < 10; i++) {
            double angle = i * Math.PI * 2.0 / 10.0;
            float fx = (float) Math.sin(angle) * 61, fy = (float) Math.cos(angle) * 75;
            drawDot(canvas, paint, fx, fy, 2.4f, -369101870);
            drawDot(canvas, paint, fx - 0.6f, fy - 0.9f, 0.85f, 0xffffffff);
        }
        // Matches the save at the top, undoing the bob, sway and scale for the caller.
        canvas.restore();
    }

    /**
     * Closed outline symmetric about x = 0, running from the top centre (0, -102) down the left
     * side to the tip at (0, 108) and back up the right; drawCharacter and hitTestRegion both work
     * in these units.
     */
    static Path shieldPath() {
        Path path = new Path();
        path.moveTo(0, -102);
        path.cubicTo(-19, -99, -48, -99, -67, -89);
        path.cubicTo(-80, -58, -81, 16, -57, 66);
        path.quadTo(-37, 92, 0, 108);
        path.quadTo(37, 92, 57, 66);
        path.cubicTo(81, 16, 80, -58, 67, -89);
        path.cubicTo(48, -99, 19, -99, 0, -102);
        path.close();
        return path;
    }

    // Returns the index of the shield region at (x, y), or -1 outside the shield.
    static int hitTestRegion(float x, float y) {
        // The shield is approximated by the ellipse x² + y²/2 ≤ 8100 plus a y range, then the
        // tests below run in priority order and the first match wins. Points must be in
        // shieldPath's unscaled units, and drawCharacter's sway rotation isn't accounted for.
        // Examples: (0, 0) gives 5; (-40, 30) gives 6, since 2050 ≤ 8100 and it lies left of -26
        // in the band; (0, -90) gives 3; (70, 0) gives 8; (91, 0) gives -1 because 8281 > 8100.
        float inside = x * x + y * y * 0.5f;
        if (inside > 8100 || y < -106 || y > 112) return -1;
        // The boss is tested first, as a circle of radius 36 about (0, 1), so it wins over the
        // panels around it.
        if (Math.hypot(x, y - 1) < 36) return 5;
        if (y >= 17 && y <= 55 && x < -26) return 6;
        if (y >= 17 && y <= 55 && x > 26) return 7;
        if (y < -72) return 3;
        // A narrow strip above the boss, with |x| < 21 and y < -29, maps to slot 0, the background
        // that shows between the two panels.
        if (y < -29 && Math.abs(x) < 21) return 0;
        if (y > 63) return 4;
        // Points more than 64 from the centre line count as the rim, slot 8.
        if (Math.abs(x) > 64) return 8;
        if (x < 0) return 1;
        if (x > 0) return 2;
        // Only points with x exactly 0 get here, for example (0, 50) in the gap between the boss
        // and the bottom band.
        return 0;
    }

    /**
     * The spear points along +x from (x, y), rotated by tilt degrees about that point before
     * scaling; the shaft runs to 158 and the blade tip reaches 211 local units.
     */
    static void drawSpear(Canvas canvas, Paint paint, float x, float y, float scale, float time, float tilt) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(tilt);
        canvas.scale(scale, scale);
        drawOval(canvas, paint, -9, 7, 198, 16, 577591629);
        drawLine(canvas, paint, 0, 0, 158, 0, -9351620, 10f);
        drawLine(canvas, paint, 10, -3, 154, -3, -4617379, 3.4f);

        Path blade = new Path();
        // The blade's rear edge closes through a control point at (168, 0), notching it between
        // the corners at y ±12.
        blade.moveTo(155, -12); blade.quadTo(177, -13, 211, 0); blade.quadTo(177, 13, 155, 12); blade.quadTo(168, 0, 155, -12); blade.close();
        resetPaint(paint, -6374970); canvas.drawPath(blade, paint);
        drawLine(canvas, paint, 162, 0, 204, 0, -458753, 2f);

        drawRoundRect(canvas, paint, 150, -11, 162, 11, 3, -3955605);
        canvas.save();
        // The tassel swings up to 8 degrees either way about (154, 0), the binding's centre, at 3
        // radians per second; the inner save confines this rotation to the tassel.
        canvas.rotate((float) Math.sin(time * 3.0f) * 8f, 154, 0);
        Path fletching = new Path();
        fletching.moveTo(152, 6); fletching.quadTo(132, 20, 147, 44); fletching.quadTo(127, 28, 146, 5); fletching.close();
        resetPaint(paint, -1341578); canvas.drawPath(fletching, paint);
        canvas.restore();
        canvas.restore();
    }

    /**
     * Ten vertices alternate the full radius and 0.48 of it, stepping 36 degrees from straight up
     * (-π/2, since canvas y points down). For radius 10 at the origin, vertex 0 is (0, -10) and
     * vertex 1, at -54 degrees and 4.8 out, is near (2.82, -3.88).
     */
    static void drawStar(Canvas canvas, Paint paint, float cx, float cy, float radius, int color) {
        Path star = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = -Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : radius * 0.48f;
            float x = cx + (float) Math.cos(angle) * r, y = cy + (float) Math.sin(angle) * r;
            if (i == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
        resetPaint(paint, color);
        canvas.drawPath(star, paint);
    }

    /**
     * Two posts 65 units tall standing on cy, with a crossbar near their tops; no transform is
     * used, so sizes are fixed in canvas units.
     */
    static void drawBanner(Canvas canvas, Paint paint, float cx, float cy) {
        drawOval(canvas, paint, cx - 43, cy - 4, cx + 45, cy + 10, 646077257);
        drawRoundRect(canvas, paint, cx - 28, cy - 65, cx - 20, cy, 3, -6984108);
        drawRoundRect(canvas, paint, cx + 20, cy - 65, cx + 28, cy, 3, -6984108);
        drawRoundRect(canvas, paint, cx - 40, cy - 79, cx + 40, cy - 62, 5, -3433627);
    }

    /**
     * Because it starts from resetPaint, any shader or text setting is cleared; the fill helpers
     * call resetPaint too, so this stroke style never carries into them.
     */
    static void setStrokeStyle(Paint paint, int color, float width) {
        resetPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Disc on two sticks, centred on (cx, cy) and scaled; while attacking it shakes by up to 2.1
     * degrees about (0, 69), near its ground shadow, at 16 radians per second, and otherwise it is
     * drawn unrotated.
     */
    static void drawHatchedDisc(Canvas canvas, Paint paint, float cx, float cy, float scale, float time, boolean attacking) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        canvas.rotate(attacking ? (float) Math.sin(time * 16f) * 2.1f : 0f, 0, 69);
        drawOval(canvas, paint, -59, 65, 61, 82, 1114197311);
        // The sticks are drawn before the disc, so the disc covers their upper ends.
        drawLine(canvas, paint, -7, -20, -13, 68, -8628932, 10f);
        drawLine(canvas, paint, 10, -19, 18, 68, -6588336, 9f);
        drawLine(canvas, paint, -12, 50, 16, 52, -3563407, 4f);
        // Five ovals, each painted over the one before and mostly smaller, build a shaded rim from
        // the outside in.
        drawOval(canvas, paint, -54, -37, 57, 38, -7773636);
        drawOval(canvas, paint, -54, -38, 48, 35, -4156071);
        drawOval(canvas, paint, -49, -34, 43, 31, -1522294);
        drawOval(canvas, paint, -41, -28, 38, 26, -928352);
        drawOval(canvas, paint, -32, -22, 32, 20, -1982848);
        setStrokeStyle(paint, -2072490713, 2.2f); canvas.drawArc(-51, -36, 50, 36, -85, 170, false, paint);
        setStrokeStyle(paint, -1711282003, 1.6f); canvas.drawArc(-44, -31, 43, 29, 14, 145, false, paint);
        // hatching lines fitted to the disc outline
        for (int i = 0; i < 25; i++) {
            // 25 lines run from y = -26 to 26.8 in steps of 2.2; each half-width follows an
            // ellipse, sqrt(1 - (y/34)²) * 36, and max keeps the root defined if |y| ever passed
            // 34. At i = 0, y = -26, nx ≈ -0.765 and hw ≈ 23.2.
            float y = -26 + i * 2.2f, nx = y / 34;
            float hw = (float) Math.sqrt(Math.max(0f, 1f - nx * nx)) * 36;
            // (i * 13) % 9 - 4 shifts each line by -4 to 4 without randomness, e.g. i = 1 gives 0
            // and i = 2 gives 4, so the pattern is identical every frame.
            float xSeed = ((i * 13) % 9) - 4;
            float xStart = -hw + xSeed;
            float xEnd = hw - 4 + xSeed;
            // Ink cycles every three lines, and i % 3 also tilts each line's end by -1.4, 0 or 1.4
            // units; every fourth line is thicker.
            int ink = i % 3 == 0 ? -1677725507 : (i % 3 == 1 ? -1934063284 : -1261002136);
            drawLine(canvas, paint, xStart, y, xEnd, y + ((i % 3) - 1) * 1.4f, ink, i % 4 == 0 ? 1.7f : 1.0f);
        }
        for (int i = 0; i < 13; i++) {
            // 13 strokes at angles from -1.2 to 1.2 radians around an ellipse 44 by 29; with sin
            // for x and cos for y, angle 0 is the bottom point (0, 29), and each stroke hangs 5 to
            // 14 units down.
            double a = i * 0.2f + -1.2f;
            float x = (float) Math.sin(a) * 44, y = (float) Math.cos(a) * 29;
            drawLine(canvas, paint, x, y, x + ((i % 3) - 1) * 7, y + 5 + (i % 4) * 3, i % 2 == 0 ? -2512021 : -1194609, 1.6f);
        }
        canvas.restore();
    }

    /**
     * Returns before touching the canvas when neither the orbit cluster nor any charge is to be
     * drawn.
     */
    static void drawOrbs(Canvas canvas, Paint paint, float cx, float cy, float scale, float time, boolean showDiscOrbit, float attack) {
        if (!showDiscOrbit && attack <= 0.001f) return;
        canvas.save(); canvas.translate(cx, cy); canvas.scale(scale, scale);
        if (showDiscOrbit) {
            drawOval(canvas, paint, -10, -8, 18, 8, 1836666928);
            drawOval(canvas, paint, -4, -6, 12, 5, -6524344);
            for (int i = 0; i < 7; i++) {
                float ox = -12 + i * 4.5f;
                drawLine(canvas, paint, ox, -9 - (i % 2) * 3, ox + 3, 8 + (i % 3) * 2,
                        i % 2 == 0 ? -1456245 : -2973333, 1.6f);
            }
        }
        // charge is clamped only from below. Eight dots sit at 45-degree steps on a ring flattened
        // vertically to 0.7; the ring shrinks as charge grows, radius 14 + (1 - charge) * 24,
        // while dots grow to 1.5 + 1.8 * charge. At charge 0.5 the ring radius is 26 and each dot
        // 2.4.
        float charge = Math.max(0f, attack);
        if (charge > 0f) {
            for (int i = 0; i < 8; i++) {
                float radius = 14 + (1f - charge) * 24f;
                double angle = (float) (i * Math.PI / 4.0);
                drawDot(canvas, paint, (float) Math.cos(angle) * radius, 0.7f * ((float) Math.sin(angle) * radius),
                        1.5f + 1.8f * charge, i % 2 == 0 ? -1192299 : -663633);
            }
        }
        canvas.restore();
    }

    /**
     * Text is centred horizontally on cx, and cy is its baseline, not its middle; the typeface is
     * created on each call.
     */
    static void drawBoldText(Canvas canvas, Paint paint, String text, float cx, float cy, float size, int color) {
        resetPaint(paint, color); paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size); canvas.drawText(text, cx, cy, paint);
    }

    /**
     * Pill-shaped label 39 units tall centred on (cx, cy). color only selects a palette: 0 picks
     * one border and text pair, any other value the other. Active plates get a different fill and
     * a thicker border, 3.1 instead of 2.2.
     */
    static void drawLabelPlate(Canvas canvas, Paint paint, float cx, float cy, float width,
                               String text, int color, boolean active) {
        float left = cx - width * 0.5f, right = cx + width * 0.5f;
        int border = color == 0 ? -2782041 : -9783101;
        int label = color == 0 ? -10471607 : -14657685;
        // The shadow is shifted 1.5 right and 4 down and drawn first, so the plate hides all but
        // its lower edge.
        drawRoundRect(canvas, paint, left + 1.5f, cy - 19.5f + 4, right + 1.5f, cy + 19.5f + 4, 19f, 1180716119);
        drawRoundRect(canvas, paint, left - 1.5f, cy - 19.5f - 1.5f, right + 1.5f, cy + 19.5f + 1.5f, 21f, active ? -3361 : -131585);
        setStrokeStyle(paint, border, active ? 3.1f : 2.2f);
        canvas.drawRoundRect(left - 1, cy - 19.5f - 1, right + 1, cy + 19.5f + 1, 20, 20, paint);
        drawDot(canvas, paint, left + 13, cy, 3.3f, border);
        drawDot(canvas, paint, right - 13, cy, 3.3f, border);
        // A baseline 6.9 below cy roughly centres 19.5-size text vertically in the plate.
        drawBoldText(canvas, paint, text, cx, cy + 6.9f, 19.5f, label);
    }

    static void drawTitlePanel(Canvas canvas, Paint paint, float cx, float cy, float width,
                               String title, String subtitle, float time) {
        // Width is clamped to 210..328 before halving, so 100 gives halfW 105 and 400 gives 164;
        // the height is fixed at 78.
        float halfW = Math.min(328f, Math.max(210f, width)) * 0.5f, halfH = 39f;
        float left = cx - halfW, right = cx + halfW, top = cy - halfH, bottom = cy + halfH;
        drawRoundRect(canvas, paint, left + 2, top + 6, right + 2, bottom + 6, 21f, 1466848608);
        drawRoundRect(canvas, paint, left - 2, top - 2, right + 2, bottom + 2, 23f, -522);
        setStrokeStyle(paint, -1785474, 2.5f);
        canvas.drawRoundRect(left, top, right, bottom, 21f, 21f, paint);
        drawRoundRect(canvas, paint, left + 11, top + 8, right - 11, top + 13, 3f, 2013262028);
        drawBoldText(canvas, paint, title, cx, cy - 5, 21f, -10141622);
        drawBoldText(canvas, paint, subtitle, cx, cy + 25, 23f, -12823963);
        // sparkle runs from 0 to 1, so the corner stars' radius pulses between 5 and 5.8.
        float sparkle = 0.5f + 0.5f * (float) Math.sin(time * 2.2f);
        drawStar(canvas, paint, left + 21, cy - 4, 5f + sparkle * 0.8f, -2118045);
        drawStar(canvas, paint, right - 21, cy - 4, 5f + sparkle * 0.8f, -2118045);
    }

    static void drawHelmetFigure(Canvas canvas, Paint paint, float x, float y, float scale, float time, boolean armed) {
        drawHelmetFigureStage(canvas, paint, x, y, scale, time, armed, 0);
    }

    /**
     * Stage 1 maps to full excitement and every other stage to none.
     */
    static void drawHelmetFigureStage(Canvas canvas, Paint paint, float x, float y, float scale, float time, boolean armed, int stage) {
        drawHelmetFigureFull(canvas, paint, x, y, scale, time, armed, stage, stage == 1 ? 1f : 0f);
    }

    /**
     * Figure standing on (x, y), feet at local y 0 and head near -140; armed switches the helmet
     * and plume colour. excitement only lifts the left plume end, by 48 per unit (-57 to -105 at
     * 1), while stage changes the brows, pupil offset and mouth.
     */
    static void drawHelmetFigureFull(Canvas canvas, Paint paint, float x, float y, float scale, float time, boolean armed, int stage, float excitement) {
        canvas.save(); canvas.translate(x, y); canvas.scale(scale, scale);
        drawOval(canvas, paint, -31, -6, 31, 7, 747007320);
        drawLine(canvas, paint, -11, -36, -15, -3, -9804153, 10f);
        drawLine(canvas, paint, 11, -36, 15, -3, -9804153, 10f);
        Path helm = new Path();
        helm.moveTo(-22, -91); helm.lineTo(22, -91); helm.lineTo(30, -36);
        helm.lineTo(-30, -36); helm.close();
        resetPaint(paint, armed ? -8864335 : -2516600); canvas.drawPath(helm, paint);
        int plume = armed ? -8864335 : -2516600;
        drawLine(canvas, paint, -20, -86, -28, -57 - excitement * 48f, plume, 13f);
        drawLine(canvas, paint, 20, -86, 28, -55, plume, 13f);
        drawRoundRect(canvas, paint, -19, -139, 19, -92, 18, -932187);
        drawOval(canvas, paint, -21, -140, 21, -128, -11385510);
        float secondary = time + 0.8f;
        float blinkPeriod = 4.6f;
        // Eyes close when (time + 0.8) mod 4.6 exceeds 4.33, about 0.27 s of each 4.6 s cycle; a
        // negative time gives a negative remainder and never blinks.
        boolean blinking = secondary % blinkPeriod > 4.33f;
        for (int side = -1; side <= 1; side += 2) {
            float cx = side * 8.4f;
            Path brow = new Path();
            brow.moveTo(cx - 4f, -124f);
            brow.quadTo(cx, stage == 1 ? -131f : -129f, cx + 4f, -123f);
            setStrokeStyle(paint, -9809312, 1.7f);
            canvas.drawPath(brow, paint);
            if (blinking) drawLine(canvas, paint, cx - 4f, -114, cx + 4f, -114, -10795177, 2f);
            else {
                drawOval(canvas, paint, cx - 4.5f, -119.5f, cx + 4.5f, -109.5f, -131849);
                drawDot(canvas, paint, cx + (stage == 1 ? 1.2f : 0f), -114f, 2.7f, -11912627);
                drawDot(canvas, paint, cx - 0.5f, -115.2f, 0.85f, 0xffffffff);
            }
        }
        drawOval(canvas, paint, -2, -107, 2, -104, -1005681);
        // Stage 1 gives an open oval mouth, stage 2 a wider arc, and any other stage the small
        // default arc.
        if (stage == 1) {
            drawOval(canvas, paint, -3, -104, 3, -98, -7052684);
        } else if (stage == 2) {
            setStrokeStyle(paint, -7642000, 2.3f);
            canvas.drawArc(-8, -111, 8, -95, 8, 165, false, paint);
        } else {
            setStrokeStyle(paint, -7642000, 2f);
            canvas.drawArc(-6, -109, 6, -99, 10, 160, false, paint);
        }
        drawOval(canvas, paint, -17, -106, -10, -102, 1441833114); drawOval(canvas, paint, 10, -106, 17, -102, 1441833114);
        canvas.restore();
    }

    /**
     * Two humps stroked across 24 units, scaled about (x, y); drawBackdrop moves it to animate it.
     */
    static void drawWaveMark(Canvas canvas, Paint paint, float x, float y, float scale) {
        canvas.save(); canvas.translate(x, y); canvas.scale(scale, scale);
        setStrokeStyle(paint, -10257789, 2.5f);
        Path wave = new Path(); wave.moveTo(-12, 1); wave.quadTo(-6, -7, 0, 1);
        wave.quadTo(6, -7, 12, 1); canvas.drawPath(wave, paint); canvas.restore();
    }

    /**
     * Banner standing on (x, y): posts at x ±70, two boards, a flag filled with color, and a small
     * cloth that swings up to 4 degrees about (-48, -150).
     */
    static void drawPennant(Canvas canvas, Paint paint, float x, float y, float scale, int color, float time) {
        canvas.save(); canvas.translate(x, y); canvas.scale(scale, scale);
        drawOval(canvas, paint, -94, -8, 95, 8, 745624638);
        for (int side = -1; side <= 1; side += 2) {
            drawRoundRect(canvas, paint, side * 70 - 5, -143, side * 70 + 5, 0, 3, -6919092);
        }
        drawRoundRect(canvas, paint, -87, -93, 87, -69, 7, -2841740);
        drawRoundRect(canvas, paint, -81, -108, 81, -83, 5, -668273);
        Path flag = new Path();
        flag.moveTo(-94, -148); flag.lineTo(89, -148); flag.lineTo(95, -112);
        // Six scallops along the flag's lower edge, right to left: i = 5 curves through (73, -99)
        // to (57, -112), down to i = 0 ending at (-128, -112); close then joins back to the start
        // at (-94, -148).
        for (int i = 5; i >= 0; i--) flag.quadTo(i * 37 - 112, -99, i * 37 - 128, -112);
        flag.close();
        resetPaint(paint, color); canvas.drawPath(flag, paint);
        drawLine(canvas, paint, -96, -148, 91, -148, -5280940, 4f);
        // Five ovals at x from -66 to 62 in steps of 32, alternating two colours.
        for (int i = 0; i < 5; i++) {
            float ox = i * 32 - 66;
            drawOval(canvas, paint, ox - 9, -87, ox + 9, -75, i % 2 == 0 ? -1658505 : -2126742);
        }
        canvas.save(); canvas.rotate((float) Math.sin(time * 0.9) * 4f, -48, -150);
        Path cloth = new Path(); cloth.moveTo(-53, -154); cloth.lineTo(-35, -154); cloth.lineTo(-44, -124); cloth.close();
        resetPaint(paint, -465240); canvas.drawPath(cloth, paint); canvas.restore(); canvas.restore();
    }

    /**
     * Coin at (x, y) with a halo, body, rings and highlights; style 0 uses radialGradientWarm and
     * its colours, any other value radialGradientCool. attack enlarges the halo and outer rings
     * and isn't clamped here.
     */
    static void drawCoin(Canvas canvas, Paint paint, float x, float y, float radius, float time,
                         int style, boolean effects, boolean collected, boolean foreground, float attack) {
        canvas.save(); canvas.translate(x, y);
        // pulse runs from 0 to 1 at 2.25 radians per second and drives both the halo size and the
        // ring alpha.
        float pulse = 0.5f + 0.5f * (float) Math.sin(time * 2.25f);
        int accent = style == 0 ? -23619 : -8724519;
        // For radius 20, pulse 0.5 and attack 0 the halo radius is 19 + 20 + 2 = 41; the
        // unit-radius shared gradient is stretched to it by scaling the canvas, and the inner
        // save/restore removes that scale before the body is drawn.
        float haloRadius = 19f + radius + 4f * pulse + 9f * attack;
        canvas.save(); canvas.scale(haloRadius, haloRadius);
        resetPaint(paint, 0xffffffff); paint.setShader(style == 0 ? radialGradientWarm : radialGradientCool);
        canvas.drawCircle(0, 0, 1, paint); paint.setShader(null); canvas.restore();
        drawDot(canvas, paint, 0, 3, radius + 5, 872415231);
        drawDot(canvas, paint, 0, 0, radius, style == 0 ? -302127119 : -371065603);
        drawDot(canvas, paint, -radius * 0.05f, -radius * 0.11f, radius * 0.85f, style == 0 ? 1929373680 : 1978597375);
        setStrokeStyle(paint, style == 0 ? -2389576 : -9254445, 3.4f);
        canvas.drawCircle(0, 0, radius - 2, paint);
        // Accent RGB with the alpha byte cleared, so the rings below can OR in their own alpha.
        int a = accent & 0x00ffffff;
        // Ring alpha runs from 100 to 215 with pulse; foreground coins get a stroke of 3.4 instead
        // of 2.1.
        setStrokeStyle(paint, a | ((int) (100 + 115 * pulse) << 24), (foreground ? 1.3f : 0f) + 2.1f);
        canvas.drawCircle(0, 0, radius + 6 + 2.5f * pulse + attack * 6, paint);
        if (foreground || collected) {
            // A collected coin gets sweep 0: an alpha-170 ring 12 beyond the radius. A foreground,
            // uncollected coin at attack 0 gets sweep 0.3, so alpha 170 * 0.805 ≈ 136 and a ring
            // at radius + 15.3.
            float sweep = collected ? 0f : 0.3f + 0.7f * attack;
            setStrokeStyle(paint, a | ((int) (170 * (1f - 0.65f * sweep)) << 24), 2.5f);
            canvas.drawCircle(0, 0, radius + 12 + sweep * 11, paint);
        }
        if (effects) {
            drawDot(canvas, paint, radius * 0.6f, -radius * 0.59f, 6.7f, style == 0 ? -15662 : -6293018);
        }
        // The star is drawn after the sparkle dot at the same point, so it sits on top.
        if (effects) drawStar(canvas, paint, radius * 0.6f, -radius * 0.59f, 4.4f, 0xffffffff);
        drawOval(canvas, paint, -radius * 0.58f, -radius * 0.68f, -radius * 0.17f, -radius * 0.43f, -2130706433);
        drawDot(canvas, paint, radius * 0.37f, radius * 0.48f, 3.5f, -1476395009);
        canvas.restore();
    }

    static void drawDot(Canvas canvas, Paint paint, float cx, float cy, float radius, int color) {
        resetPaint(paint, color); canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Used by lerp and drawEyelid to keep blend factors and alpha bytes inside [0, 1].
     */
    private static float clamp01(float value) { return Math.max(0f, Math.min(1f, value)); }

    static void drawOrb(Canvas canvas, Paint paint, float cx, float cy, float radius, int color, float time) {
        drawBall(canvas, paint, cx, cy, radius, color, time, 0f, 0f);
    }

    // Shaded ball centred on (cx, cy); a positive squash widens it and flattens it vertically.
    static void drawBall(Canvas canvas, Paint paint, float cx, float cy, float radius, int color, float time, float roll, float squash) {
        // Rotation is applied before the scale, so the squash acts along the rolled axes; squash
        // below 0 counts as 0, and at squash 1 the ball is 1.22 wide by 0.82 tall.
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(roll);
        float s = Math.max(0f, squash);
        canvas.scale(1f + s * 0.22f, 1f - s * 0.18f);
        // Lighter and darker versions of color for the gradient stops; e.g. a channel of 0 blended
        // 0.55 towards 255 gives 140.
        int light = blendColor(color, 0xffffffff, 0.55f), dark = blendColor(color, -11056287, 0.35f);
        resetPaint(paint, color);
        // Centring the gradient up and left with radius 1.65r lights the upper-left side; unlike
        // the coin halos this shader is built per call because its colours and size vary.
        paint.setShader(new android.graphics.RadialGradient(
                -radius * 0.32f, -radius * 0.48f, radius * 1.65f,
                new int[]{light, color, dark}, new float[]{0f, 0.57f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(0, 0, radius, paint);
        paint.setShader(null);
        setStrokeStyle(paint, 1560281087, 1.4f);
        Path shine = new Path(); shine.moveTo(-radius * 0.7f, -radius * 0.22f);
        shine.cubicTo(-radius * 0.22f, -radius * 0.5f, radius * 0.4f, radius * 0.34f, radius * 0.7f, radius * 0.13f);
        canvas.drawPath(shine, paint);
        setStrokeStyle(paint, 1157627903, 1.3f);
        canvas.drawArc(-radius * 0.83f, -radius * 0.83f, radius * 0.83f, radius * 0.83f, 20, 118, false, paint);
        drawOval(canvas, paint, -radius * 0.57f, -radius * 0.65f, -radius * 0.26f, -radius * 0.39f, -1778384897);
        drawDot(canvas, paint, radius * 0.42f, radius * 0.48f, radius * 0.1f, blendColor(color, -10137241, 0.18f));
        canvas.restore();
    }

    /**
     * Three overlapping puffs over a flat oval, scaled about (cx, cy).
     */
    static void drawCloud(Canvas canvas, Paint paint, float cx, float cy, float scale) {
        canvas.save(); canvas.translate(cx, cy); canvas.scale(scale, scale);
        drawOval(canvas, paint, -34, -6, 40, 14, -570425345);
        drawDot(canvas, paint, -15, -12, 17, -369098753);
        drawDot(canvas, paint, 8, -19, 23, -117440513);
        drawDot(canvas, paint, 26, -10, 15, -369098753);
        canvas.restore();
    }

    /**
     * Paint.reset drops any shader, stroke width and text settings, then anti-aliasing, dithering,
     * fill style and the colour are set, so no helper depends on what an earlier one left.
     */
    static void resetPaint(Paint paint, int color) {
        paint.reset(); paint.setAntiAlias(true); paint.setDither(true); paint.setColor(color); paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws one of two builds: orientation 0 selects the shorter one, any other value the taller,
     * which differ in offsets, colours and hat. Each build has its own sway speed and phase, so
     * two figures sway out of step; interacting raises the brows, shifts the pupils and deepens
     * the mouth.
     */
    static void drawFace(Canvas canvas, Paint paint, float cx, float cy, float scale, float time, int orientation, boolean interacting) {
        boolean youth = orientation == 0;
        float phase = (youth ? 1.55f : 1.18f) * time + (youth ? 0.35f : 1.9f);
        // The tilt stays within 0.75 degrees and pivots about (0, -2), near the feet.
        float tilt = (float) Math.sin(phase) * 0.75f;
        float hatPeak = (float) Math.sin(phase + 0.6f) * 2.4f;
        canvas.save(); canvas.translate(cx, cy); canvas.scale(scale, scale); canvas.rotate(tilt, 0, -2);
        drawOval(canvas, paint, -31, -6, 31, 6, 845896779);
        int shoeColor = youth ? -9346956 : -11252105;
        int legColor = youth ? -8885125 : -9145967;
        drawLine(canvas, paint, -11, -37, -13, -5, legColor, 9.5f);
        drawLine(canvas, paint, 11, -37, 13, -5, legColor, 9.5f);
        drawOval(canvas, paint, -23, -9, -5, 3, shoeColor);
        drawOval(canvas, paint, 5, -9, 23, 3, shoeColor);
        int neckTrim = youth ? -938908 : -7369788;
        int hairColor = youth ? -11161684 : -8140635;
        Path neck = new Path();
        if (youth) {
            neck.moveTo(-22, -91); neck.quadTo(0, -98, 22, -91); neck.lineTo(27, -37); neck.quadTo(0, -32, -27, -37); neck.close();
        } else {
            neck.moveTo(-22, -101); neck.quadTo(0, -106, 22, -101); neck.cubicTo(29, -81, 32, -54, 36, -25);
            neck.quadTo(0, -17, -36, -25); neck.close();
        }
        resetPaint(paint, neckTrim); canvas.drawPath(neck, paint);
        if (!youth) {
            Path hair = new Path(); hair.moveTo(0, -99); hair.lineTo(8, -94);
            hair.quadTo(12, -59, 18, -25); hair.quadTo(3, -23, 0, -24); hair.close();
            resetPaint(paint, -8946515); canvas.drawPath(hair, paint);
            drawLine(canvas, paint, -22, -96, -32, -38, -8946515, 2f);
        } else {
            drawLine(canvas, paint, -15, -85, -10, -44, 2030037437, 2.1f);
            drawLine(canvas, paint, 14, -85, 10, -44, -1194360751, 2f);
        }
        // The two side limbs swing in opposite directions: hatPeak, up to 2.4 units, is added on
        // the left and subtracted on the right.
        float earY = (youth ? -66 : -77) + hatPeak, earOtherY = (youth ? -66 : -77) - hatPeak;
        drawLine(canvas, paint, -20, (youth ? -86 : -95), -31, earY, neckTrim, (youth ? 13 : 16));
        drawLine(canvas, paint, 20, (youth ? -86 : -95), 31, earOtherY, neckTrim, (youth ? 13 : 16));
        drawDot(canvas, paint, -31, earY, 5.6f, -669273); drawDot(canvas, paint, 31, earOtherY, 5.6f, -669273);
        Path beak = new Path(); beak.moveTo(-13, (youth ? -93 : -103)); beak.lineTo(0, (youth ? -80 : -89)); beak.lineTo(13, (youth ? -93 : -103));
        setStrokeStyle(paint, youth ? -3894 : -5667, 4.5f); canvas.drawPath(beak, paint);
        drawRoundRect(canvas, paint, -23, (youth ? -51 : -55), 23, (youth ? -44 : -47), 3, hairColor);
        if (youth) {
            drawLine(canvas, paint, 9, -44, 11, -28, -11161684, 4f); drawDot(canvas, paint, 9, -47, 3, -2230301);
        } else {
            drawLine(canvas, paint, -6, -48, -8, -25, -8140635, 3f); drawOval(canvas, paint, -6, -54, 5, -48, -7261);
        }
        drawRoundRect(canvas, paint, -20, (youth ? -140 : -154), 20, (youth ? -91 : -101), 18, -669273);
        if (youth) {
            Path hat = new Path(); hat.moveTo(-21, -128); hat.quadTo(-26, -144, -8, -147); hat.quadTo(2, -154, 16, -142);
            hat.quadTo(23, -135, 21, -127); hat.quadTo(8, -137, 2, -134); hat.quadTo(-11, -130, -21, -128); hat.close();
            resetPaint(paint, -11450278); canvas.drawPath(hat, paint);
            drawOval(canvas, paint, -9, -156, 9, -146, -11450278);
            drawRoundRect(canvas, paint, -8, -153, 8, -150, 2, -8664647);
        } else {
            Path hat = new Path(); hat.moveTo(-22, -138); hat.quadTo(-22, -164, 0, -162); hat.quadTo(23, -164, 23, -137);
            hat.quadTo(11, -149, -3, -146); hat.quadTo(-13, -143, -22, -138); hat.close();
            resetPaint(paint, -12501408); canvas.drawPath(hat, paint);
            drawDot(canvas, paint, 17, -158, 11, -12501408);
            drawOval(canvas, paint, 15, -167, 25, -162, -2308465);
        }
        float eyeY = youth ? -119 : -129;
        float blinkClock = time + (youth ? 0.6f : 2.1f);
        // Youth eyes close when (time + 0.6) mod 4.1 exceeds 3.91, for 0.19 s; the other build
        // uses (time + 2.1) mod 4.7 above 4.48, for 0.22 s.
        boolean closed = blinkClock % (youth ? 4.1f : 4.7f) > (youth ? 3.91f : 4.48f);
        for (int side = -1; side <= 1; side += 2) {
            float eyeX = side * 8.2f;
            Path brow = new Path(); brow.moveTo(eyeX - 3.8f, eyeY - 9); brow.quadTo(eyeX, eyeY - 12.8f - (interacting ? 1.2f : 0f), eyeX + 3.8f, eyeY - 9);
            setStrokeStyle(paint, -9349525, 1.65f); canvas.drawPath(brow, paint);
            if (closed) drawLine(canvas, paint, eyeX - 4, eyeY, eyeX + 4, eyeY, -10465951, 2f);
            else {
                drawOval(canvas, paint, eyeX - 4.6f, eyeY - 5, eyeX + 4.6f, eyeY + 4.7f, -775);
                drawDot(canvas, paint, eyeX + (interacting ? 0.7f : 0f), eyeY, 2.9f, -11319714);
                drawDot(canvas, paint, eyeX - 0.7f, eyeY - 1.2f, 1f, 0xffffffff);
            }
        }
        drawOval(canvas, paint, -2, eyeY + 7, 2, eyeY + 10, -939375);
        drawOval(canvas, paint, -16, eyeY + 6, -9, eyeY + 10, 1357485469);
        drawOval(canvas, paint, 9, eyeY + 6, 16, eyeY + 10, 1357485469);
        // The mouth's control point drops from 19 to 22 below eyeY while interacting, deepening
        // the curve.
        Path mouth = new Path(); mouth.moveTo(-5.5f, eyeY + 14); mouth.quadTo(0, eyeY + (interacting ? 22 : 19), 5.5f, eyeY + 14);
        setStrokeStyle(paint, -6922895, 2.1f); canvas.drawPath(mouth, paint); canvas.restore();
    }

    /**
     * Fills from a wavy top edge to the canvas bottom; yOffset is only the first control point's
     * y, so it changes how the left slope bulges while the anchor points stay at fixed fractions
     * of height.
     */
    static void drawHill(Canvas canvas, Paint paint, float width, float height, int color, float yOffset) {
        Path hill = new Path(); hill.moveTo(0, height * 0.49f); hill.cubicTo(width * 0.15f, yOffset, width * 0.3f, height * 0.51f, width * 0.47f, height * 0.43f);
        hill.cubicTo(width * 0.68f, height * 0.32f, width * 0.8f, height * 0.51f, width, height * 0.4f); hill.lineTo(width, height); hill.lineTo(0, height); hill.close();
        resetPaint(paint, color); canvas.drawPath(hill, paint);
    }

    /**
     * t is clamped first, so the result never leaves the range between a and b; a = 6.7, b = 8.8
     * and t = 0.5 give 7.75.
     */
    private static float lerp(float a, float b, float t) { return a + (b - a) * clamp01(t); }

    /**
     * With round caps each line extends half its width past both endpoints.
     */
    static void drawLine(Canvas canvas, Paint paint, float fx, float fy, float tx, float ty, int color, float width) {
        setStrokeStyle(paint, color, width); canvas.drawLine(fx, fy, tx, ty, paint);
    }

    /**
     * Paints the scene back to front, each layer covering the last: sky gradient, sun, drifting
     * clouds, two hills, ground band, houses, the lower area with its lines, pennants, sprouts and
     * the wave mark. Positions are fractions of width and height, so the layout follows the canvas
     * size; time only moves the clouds, pennant cloth and wave mark.
     */
    static void drawBackdrop(Canvas canvas, Paint paint, float width, float height, float time) {
        resetPaint(paint, 0xffffffff);
        paint.setShader(new android.graphics.LinearGradient(0, 0, 0, height, -7481866, -464434, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint); paint.setShader(null);
        drawDot(canvas, paint, width * 0.82f, height * 0.15f, 37, 1728048811); drawDot(canvas, paint, width * 0.82f, height * 0.15f, 26, -9605);
        drawCloud(canvas, paint, width * 0.22f + (float) Math.sin(time * 0.12) * 10, height * 0.14f, 1f);
        drawCloud(canvas, paint, width * 0.65f - (float) Math.sin(time * 0.1) * 7, height * 0.23f, 0.7f);
        drawHill(canvas, paint, width, height, -4924995, height * 0.36f); drawHill(canvas, paint, width, height, -7223628, height * 0.4f);
        drawRectFill(canvas, paint, 0, height * 0.54f, width, height, -665177);
        for (int i = 0; i < 5; i++) {
            // Houses sit at x = width * (0.15 + i) / 4.3, so width 430 gives 15, 115, 215, 315 and
            // 415; odd-numbered houses sit 16 lower.
            float x = width * (0.15f + i) / 4.3f, top = height * (0.44f) + (i % 2) * 16;
            drawRoundRect(canvas, paint, x - 55, top, x + 53, height * 0.6f, 7, (i % 2 == 0 ? -731480 : -597058));
            drawTriangle(canvas, paint, x, top, 111, (i % 2 == 0 ? -3768729 : -4624790));
            drawRoundRect(canvas, paint, x - 20, top + 25, x + 18, height * 0.6f, 3, -4682134);
            drawLine(canvas, paint, x, top + 25, x, height * 0.59f, -6916772, 3f);
        }
        Path stairs = new Path(); stairs.moveTo(0, height * 0.61f); stairs.lineTo(width, height * 0.61f); stairs.lineTo(width, height); stairs.lineTo(0, height); stairs.close();
        resetPaint(paint, -663614); canvas.drawPath(stairs, paint);
        for (int i = 0; i < 5; i++) {
            // Five lines from 0.65 to 0.978 of the height, 0.082 apart.
            float y = height * (0.65f + i * 0.082f); drawLine(canvas, paint, 0, y, width, y, 783981171, 2f);
        }
        for (int i = 0; i < 7; i++) {
            // Seven slanted lines start 1/7 of the width apart and lean alternately right and
            // left.
            float x = width * (0.2f + i) / 7; drawLine(canvas, paint, x, height * 0.62f, x + (i % 2 == 0 ? 35 : -27), height, 581402725, 1.5f);
        }
        drawPennant(canvas, paint, width * 0.18f, height * 0.62f, 1f, -1267841, time); drawPennant(canvas, paint, width * 0.82f, height * 0.64f, 0.91f, -7749690, time);
        for (int i = 0; i < 6; i++) {
            float x = width * (0.27f + i) / 6f, yOffset = (i % 3) * 5;
            drawLine(canvas, paint, x, height * 0.69f + yOffset, x - 2, height * 0.67f + yOffset, -8865644, 2f);
            drawDot(canvas, paint, x - 4, height * 0.665f + yOffset, 4f, -8927331);
        }
        drawWaveMark(canvas, paint, width * (0.42f + 0.045f * (float) Math.sin(time * 0.23f)), height * 0.29f + (float) Math.sin(time * 2f) * 2f, 1f);
    }

    static void drawSprite(Canvas canvas, Paint paint, float x, float y, float scale, float time, int variant) {
        // Variant 1 raises the arms fully; drawSpriteBlend passes equal from and to variants at
        // strength 1, so no cross-fade happens.
        drawSpriteBlend(canvas, paint, x, y, scale, time, variant, variant == 1 ? 1f : 0f);
    }

    static void drawSpriteBlend(Canvas canvas, Paint paint, float x, float y, float scale, float time, int variant, float blend) {
        drawMorphingFigure(canvas, paint, x, y, scale, time, variant, blend, variant, 1f, false);
    }

    // Draws the figure in toVariant's expression, faded in from fromVariant by strength;
    // blend raises the arms.
    static void drawMorphingFigure(Canvas canvas, Paint paint, float x, float y, float scale,
                                   float time, int toVariant, float blend, int fromVariant,
                                   float strength, boolean special) {
        // Strength is clamped so both eyelid alphas below stay within 0 to 1.
        float amount = clamp01(strength);
        // life bobs the torso and head by up to 0.85 units; the legs and feet take no offset, so
        // they stay planted.
        float life = (float) Math.sin(time * 1.9f) * 0.85f;
        canvas.save(); canvas.translate(x, y); canvas.scale(scale, scale);
        drawOval(canvas, paint, -46, -7, 47, 8, 914644804);
        drawLine(canvas, paint, -17, -42, -21, -3, -9608062, 13f);
        drawLine(canvas, paint, 17, -42, 21, -3, -9608062, 13f);
        drawOval(canvas, paint, -32, -9, -9, 5, -11057569); drawOval(canvas, paint, 9, -9, 32, 5, -11057569);

        Path uniform = new Path();
        uniform.moveTo(-33, -111 + life); uniform.lineTo(34, -111 + life);
        uniform.lineTo(42, -42); uniform.lineTo(-42, -42); uniform.close();
        resetPaint(paint, -9785663); canvas.drawPath(uniform, paint);
        drawLine(canvas, paint, -28, -108, -20, -42, -11756886, 2f);
        Path collar = new Path(); collar.moveTo(-17, -110 + life); collar.lineTo(0, -95 + life); collar.lineTo(17, -110 + life);
        setStrokeStyle(paint, -2231574, 3.7f); canvas.drawPath(collar, paint);
        drawLine(canvas, paint, -2, -103 + life, -2, -55, -12942179, 3.2f);
        drawRoundRect(canvas, paint, -34, -61, 34, -52, 3, -1720718);
        drawRoundRect(canvas, paint, -8, -61, 8, -52, 3, -467302);

        // Blend 0 puts the hands at y -94 and blend 1 at -134, and toVariant 3 lifts them a
        // further 7; each arm is a wide dark line under a narrower light one, giving an outline.
        float armY = -94 - 40f * blend + (toVariant == 3 ? -7f : 0f);
        drawLine(canvas, paint, -30, -104, -48, armY, -12415066, 21f);
        drawLine(canvas, paint, 30, -104, 48, armY, -12415066, 21f);
        drawLine(canvas, paint, -30, -104, -48, armY, -9785663, 17f);
        drawLine(canvas, paint, 30, -104, 48, armY, -9785663, 17f);
        drawDot(canvas, paint, -48, armY, 9.6f, -670050);
        drawDot(canvas, paint, 48, armY, 9.6f, -670050);
        drawDot(canvas, paint, -50, armY - 2.2f, 2.2f, 1728049621);
        drawDot(canvas, paint, 46, armY - 2.2f, 2.2f, 1728049621);
        drawDot(canvas, paint, -28, -142 + life, 7.6f, -1463416);
        drawDot(canvas, paint, 28, -142 + life, 7.6f, -1463416);

        drawOval(canvas, paint, -30, -176 + life, 30, -111 + life, -670050);
        drawOval(canvas, paint, -24, -156 + life, -16, -145 + life, 905966552);
        drawOval(canvas, paint, 16, -156 + life, 24, -145 + life, 905966552);
        drawOval(canvas, paint, -29, -176 + life, -23, -157 + life, -11713705);
        drawOval(canvas, paint, 23, -176 + life, 29, -157 + life, -11713705);
        drawRoundRect(canvas, paint, -20, -198 + life, 20, -166 + life, 10, -11123618);
        drawRoundRect(canvas, paint, -32, -177 + life, 32, -167 + life, 5, -11123618);
        Path chin = new Path(); chin.moveTo(-18, -173 + life); chin.quadTo(0, -183 + life, 18, -173 + life);
        setStrokeStyle(paint, -9939599, 1.6f); canvas.drawPath(chin, paint);

        float eyeY = -148 + life;
        // Blink closure follows half a sine, rising from 0 to 1 and back while the phase passes
        // 3.79 to 3.98; at phase 3.885 it is sin(π/2) = 1.
        float blinkPhase = (time + 0.35f) % 4.3f;
        float closed = blinkPhase > 3.79f && blinkPhase < 3.98f
                ? (float) Math.sin((blinkPhase - 3.79f) / 0.19f * Math.PI) : 0f;
        // Eye size, lid offset and gaze mix the two variants' table values by amount; from 0 to 2
        // at amount 0.5 gives size 7.75, lid -2.1 and gaze 1.05.
        float size = lerp(widthForExpression(fromVariant), widthForExpression(toVariant), amount);
        float lid = lerp(offsetYForExpression(fromVariant), offsetYForExpression(toVariant), amount);
        float gaze = lerp(offsetXForExpression(fromVariant), offsetXForExpression(toVariant), amount);
        if (toVariant == 2 || toVariant == 4 || toVariant == 3) {
            gaze += (float) Math.sin(time * 1.5f) * 1.05f * amount;
        }
        for (int side = -1; side <= 1; side += 2) {
            // cy only places the brow; the eye oval and pupils use eyeY, so lid and the variant 4
            // tilt move the brows alone.
            float cx = side * 11f, cy = eyeY - 13f + lid;
            if (toVariant == 4) cy += side * 1.9f * amount;
            Path brow = new Path();
            brow.moveTo(cx - 5.7f, cy + 0.8f);
            brow.quadTo(cx, cy - 4.9f - (toVariant == 2 ? 1.7f * amount : 0f), cx + 5.7f, cy + 1.1f);
            setStrokeStyle(paint, -10467750, 2.45f); canvas.drawPath(brow, paint);
            // 0.8 is the floor for the eye's half-height, so a fully closed eye of size 6.7 has
            // height 0.804, a thin oval under the closing line.
            float height = Math.max(0.8f, (1f - closed * 0.88f) * size);
            drawOval(canvas, paint, cx - 6.5f, eyeY - height, cx + 6.5f, eyeY + height, -774);
            if (closed > 0.9f) drawLine(canvas, paint, cx - 5.2f, eyeY, cx + 5.2f, eyeY, -9811113, 2.1f);
            else {
                float look = cx + gaze * 0.48f, pupil = 1f - closed * 0.7f;
                drawDot(canvas, paint, look, eyeY + 0.4f, 3.85f * pupil, -10992035);
                drawDot(canvas, paint, look - 0.7f, eyeY - 1.2f, 1.25f * pupil, 0xffffffff);
            }
        }
        float blushAlpha = lerp(alphaForExpression(fromVariant), alphaForExpression(toVariant), amount);
        // The blend is scaled to an alpha byte and ORed onto a fixed RGB; from variant 0 (0.27) to
        // 1 (0.4) at amount 0.5 gives 0.335, which rounds to alpha 85.
        int blush = Math.round(blushAlpha * 255f) << 24 | 0xf49c92;
        drawOval(canvas, paint, -24, -137 + life, -15, -131 + life, blush);
        drawOval(canvas, paint, 15, -137 + life, 24, -131 + life, blush);
        drawOval(canvas, paint, -4, -144 + life, 4, -133 + life, -1594743);
        drawOval(canvas, paint, -2.4f, -143 + life, 0.5f, -137 + life, -1660948267);
        drawOval(canvas, paint, -6.2f, -136 + life, 6.2f, -130 + life, -803947);
        drawDot(canvas, paint, -3.5f, -132 + life, 0.85f, -1701158311); drawDot(canvas, paint, 3.5f, -132 + life, 0.85f, -1701158311);

        // left half, then mirrored to the right
        Path sideburn = new Path();
        sideburn.moveTo(-1.5f, -128.7f + life); sideburn.cubicTo(-8, -132 + life, -12, -129.7f + life, -16, -125.5f + life);
        sideburn.cubicTo(-18.6f, -122 + life, -20.2f, -119.5f + life, -22.3f, -119 + life);
        sideburn.cubicTo(-18.8f, -119 + life, -16, -122.4f + life, -12.4f, -123.5f + life);
        sideburn.cubicTo(-7.3f, -124.5f + life, -4.2f, -127 + life, -1.5f, -128.7f + life); sideburn.close();
        resetPaint(paint, -10797236); canvas.drawPath(sideburn, paint);
        // Scaling x by -1 about the origin mirrors the same path onto the right side without
        // rebuilding it.
        canvas.save(); canvas.scale(-1f, 1f); canvas.drawPath(sideburn, paint); canvas.restore();
        setStrokeStyle(paint, -1467061656, 1.05f);
        Path mark = new Path(); mark.moveTo(-6.5f, -128.2f + life); mark.quadTo(-14, -126.7f + life, -18.5f, -121.4f + life); canvas.drawPath(mark, paint);
        canvas.save(); canvas.scale(-1f, 1f); canvas.drawPath(mark, paint); canvas.restore();

        // While variants differ the old and new shapes cross-fade, the old at 1 - amount and the
        // new at amount; once amount reaches 0.999, or the variants match, only the target is
        // drawn at full alpha. Only the target shape receives special.
        if (fromVariant != toVariant && !(amount >= 0.999f)) {
            drawEyelid(canvas, paint, fromVariant, life, time, false, 1f - amount);
            drawEyelid(canvas, paint, toVariant, life, time, special, amount);
        } else {
            drawEyelid(canvas, paint, toVariant, life, time, special, 1f);
        }
        // pin fades in or out with variant 3, growing the dot to radius 3.4 and alpha 168; below
        // 0.01 nothing is drawn.
        float pin = lerp(fromVariant == 3 ? 1f : 0f, toVariant == 3 ? 1f : 0f, amount);
        if (pin > 0.01f) drawDot(canvas, paint, 28 + (float) Math.sin(time * 2.8f) * 1.1f, -151 + life, 3.4f * pin, Math.round(pin * 168f) << 24 | 0x7ecbd8);
        canvas.restore();
    }

    /**
     * Gaze offsets for expressions 2 to 5; any other value, including 0 and 1, gives 0.
     */
    private static float offsetXForExpression(int expression) {
        switch (expression) { case 2: return 2.1f; case 3: return -1.5f; case 4: return 0.8f; case 5: return -1f; default: return 0f; }
    }

    /**
     * Lid offsets are added to the brow position, so negative values lift the brows.
     */
    private static float offsetYForExpression(int expression) {
        switch (expression) { case 1: return -3.3f; case 2: return -4.2f; case 3: return 3f; case 4: return 0.4f; case 5: return -1.8f; default: return 0f; }
    }

    /**
     * Expressions 1 and 5 share 0.4, 3 gets 0.52, and every other value 0.27.
     */
    private static float alphaForExpression(int expression) {
        return expression == 1 || expression == 5 ? 0.4f : (expression == 3 ? 0.52f : 0.27f);
    }

    /**
     * Half-height of the eye white per expression; any value outside 1 to 5 gets 6.7.
     */
    private static float widthForExpression(int expression) {
        switch (expression) { case 1: return 7.15f; case 2: return 8.8f; case 3: return 5.7f; case 4: return 6f; case 5: return 6.8f; default: return 6.7f; }
    }

    /**
     * Alpha is clamped to [0, 1] and scaled to 255 for the main colour and 220 for the inner one;
     * nothing is drawn for alpha at or below 0.001. Forms 1 to 5 have their own shapes, and any
     * other form uses the last curve.
     */
    private static void drawEyelid(Canvas canvas, Paint paint, int form, float dy, float time, boolean animated, float alpha) {
        int color = Math.round(clamp01(alpha) * 255) << 24 | 0x925768;
        int innerColor = Math.round(clamp01(alpha) * 220) << 24 | 0xf8b1a4;
        if (alpha <= 0.001f) return;
        if (form == 1) {
            // Animated, form 1 opens and closes between 0.1 and 2.9 at 9 radians per second;
            // otherwise it holds at 1.8.
            float open = animated ? (float) Math.sin(time * 9f) * 1.4f + 1.5f : 1.8f;
            drawOval(canvas, paint, -7.2f, -120f + dy, 7.2f, -114.2f + dy + open * 0.48f, color);
            drawOval(canvas, paint, -4f, -115.8f + dy, 4f, -114f + dy + open * 0.4f, innerColor);
        } else if (form == 2) {
            drawOval(canvas, paint, -4.1f, -119.5f + dy, 4.1f, -112.3f + dy, color);
        } else if (form == 3) {
            Path path = new Path(); path.moveTo(-7f, -115.2f + dy); path.quadTo(-2f, -117.7f + dy, 1f, -115.7f + dy);
            path.quadTo(4f, -114f + dy, 7f, -116.9f + dy); setStrokeStyle(paint, color, 2.4f); canvas.drawPath(path, paint);
        } else if (form == 4) {
            Path path = new Path(); path.moveTo(-5f, -116.7f + dy); path.quadTo(0f, -120.4f + dy, 5f, -117.1f + dy);
            setStrokeStyle(paint, color, 2.4f); canvas.drawPath(path, paint);
        } else if (form == 5) {
            Path path = new Path(); float y = -117.5f + dy; path.moveTo(-8.2f, y); path.quadTo(0f, -108f + dy, 8.2f, y);
            setStrokeStyle(paint, color, 2.7f); canvas.drawPath(path, paint);
        } else {
            Path path = new Path(); float y = -116.8f + dy; path.moveTo(-7f, y); path.quadTo(0f, -111.4f + dy, 7f, y);
            setStrokeStyle(paint, color, 2.3f); canvas.drawPath(path, paint);
        }
    }

    /**
     * Each ARGB channel is interpolated separately with amount clamped to [0, 1] and cast toward
     * zero; red going from 0 to 255 at 0.55 gives 140.
     */
    static int blendColor(int from, int to, float amount) {
        float p = Math.max(0f, Math.min(1f, amount));
        return Color.argb((int) (Color.alpha(from) + p * (Color.alpha(to) - Color.alpha(from))),
                (int) (Color.red(from) + p * (Color.red(to) - Color.red(from))),
                (int) (Color.green(from) + p * (Color.green(to) - Color.green(from))),
                (int) (Color.blue(from) + p * (Color.blue(to) - Color.blue(from))));
    }

    /**
     * a, b, c and d are the left, top, right and bottom of the oval's bounding box.
     */
    static void drawOval(Canvas canvas, Paint paint, float a, float b, float c, float d, int color) {
        resetPaint(paint, color); canvas.drawOval(a, b, c, d, paint);
    }

    static void drawRectFill(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        resetPaint(paint, color); canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Fills a four-sided roof: a base 1.24 * width wide at y and a top 0.92 * width wide 34 units
     * higher, then strokes the base; at width 111 the half-base is 68.82 and the half-top 51.06.
     */
    static void drawTriangle(Canvas canvas, Paint paint, float x, float y, float width, int color) {
        Path roof = new Path();
        float halfBase = 0.62f * width;
        float left = x - halfBase;
        roof.moveTo(left, y);
        float halfTop = width * 0.46f;
        float top = y - 34f;
        roof.lineTo(x - halfTop, top);
        roof.lineTo(halfTop + x, top);
        float right = x + halfBase;
        roof.lineTo(right, y);
        roof.close();
        resetPaint(paint, color); canvas.drawPath(roof, paint);
        drawLine(canvas, paint, left, y, right, y, -5741230, 4f);
    }
}
