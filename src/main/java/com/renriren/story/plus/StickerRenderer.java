/*
 * Draws one of six animated vector stickers onto a Canvas, in local units that stay mostly within
 * about 45 of the origin. drawVariant moves the origin to the target point and scales so that 42
 * local units equal the requested size. It then hands off to one drawing routine per variant. Each
 * routine rebuilds the shared path and restyles the shared paint before every shape. The animation
 * value feeds sines that sway, blink or pulse parts of the shape. The path, the paint and both
 * gradients are created once per renderer and reused by every call.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

final class StickerRenderer {
    /**
     * Variant ids accepted by drawVariant; any value outside 0..5 draws nothing.
     */
    static final int VARIANT_0 = 0;
    static final int VARIANT_1 = 1;
    static final int VARIANT_2 = 2;
    static final int VARIANT_3 = 3;
    static final int VARIANT_4 = 4;
    static final int VARIANT_5 = 5;

    private static final float PI = 3.1415927F;

    /**
     * Reused by every shape. setFillColor resets it before each shape, so no shader, stroke style
     * or width carries over from the shape before.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path shared by all shapes. Each shape resets it first, and strokePath draws whatever
     * the path holds at that moment.
     */
    private final Path path = new Path();
    /**
     * Built once in local units around the origin, so it moves and scales with the canvas
     * transform of the shape that uses it.
     */
    private final RadialGradient radialGradient = new RadialGradient(-5.0F, -11.0F, 22.0F, new int[] { -1, -657923, -3290138 }, null, Shader.TileMode.CLAMP);
    private final LinearGradient linearGradient = new LinearGradient(-18.0F, -35.0F, 26.0F, 27.0F, new int[] { -403256, -1003608, -3701347 }, null, Shader.TileMode.CLAMP);

    /**
     * The size is a length, not a scale factor: sizeDp 84 gives a scale of 84 / 42 = 2, so a local
     * radius of 43 spans 86 units. save and restore keep the translate and scale out of the
     * caller's canvas.
     */
    void drawVariant(Canvas canvas, int variant, float cx, float cy, float sizeDp, float energY) {
        if (variant >= 0 && variant <= 5) {
            canvas.save();
            canvas.translate(cx, cy);
            float scale = sizeDp / 42.0F;
            canvas.scale(scale, scale);
            switch (variant) {
                case 0:
                    drawHead(canvas, energY);
                    break;
                case 1:
                    drawStar(canvas, energY);
                    break;
                case 2:
                    drawBlob(canvas, energY);
                    break;
                case 3:
                    drawBody(canvas, energY);
                    break;
                case 4:
                    drawSparkle(canvas, energY);
                    break;
                case 5:
                    drawBloom(canvas, energY);
                    break;
                default:
                    break;
            }
            canvas.restore();
        }
    }

    private void drawHead(Canvas canvas, float energy) {
        float t = energy * 0.42F;
        // With t mod 2π = 0.65 the sine is 0, so the input is (0 + 0.18) × 2.2 = 0.396, and
        // smoothstep maps that to about 0.35. The result stays in 0..1. It sets how far the lid
        // rotates and also gates the eye glow below.
        float blink = smoothstep((sine(t % (PI * 2) - 0.65F) + 0.18F) * 2.2F);
        drawOval(canvas, 1065578120, -40.0F, 27.0F, 40.0F, 36.0F);
        path.reset();
        path.moveTo(-37.0F, 1.0F);
        path.cubicTo(-41.0F, 10.0F, -34.0F, 26.0F, -22.0F, 28.0F);
        path.quadTo(-11.0F, 33.0F, 0.0F, 29.0F);
        path.quadTo(11.0F, 33.0F, 23.0F, 27.0F);
        path.cubicTo(35.0F, 23.0F, 41.0F, 9.0F, 36.0F, 1.0F);
        path.close();
        setFillColor(-5604449);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-31.0F, 2.0F);
        path.quadTo(0.0F, 11.0F, 31.0F, 2.0F);
        path.quadTo(24.0F, 26.0F, 1.0F, 24.0F);
        path.quadTo(-24.0F, 27.0F, -31.0F, 2.0F);
        path.close();
        setFillColor(-6699);
        canvas.drawPath(path, paint);
        // The glow appears only once blink passes 0.17. At blink 0.35, (0.35 − 0.17) / 0.52 ≈ 0.35
        // of a peak alpha of 62 ± 16. That peak is at most 78, so the alpha fits the top byte
        // before being combined with the fixed RGB.
        if (blink > 0.17F) {
            int eyeAlpha = Math.max(0, (int) (clamp01((blink - 0.17F) / 0.52F) * (62.0F + sine(energy * 3.7F) * 16.0F)));
            int eyeFill = eyeAlpha << 24 | 0xfff4be;
            drawDot(canvas, eyeFill, 0.0F, -1.0F, 35.0F);
            setFillColor(-1514253);
            // The shader is set after setFillColor because that call resets the paint. It is
            // cleared right after so later shapes draw in flat colour.
            paint.setShader(radialGradient);
            canvas.drawCircle(0.0F, -2.0F, 15.0F, paint);
            paint.setShader(null);
            drawOval(canvas, -352321537, -8.0F, -12.0F, 0.0F, -4.0F);
            drawDot(canvas, -1532118823, 7.0F, 5.0F, 2.3F);

            for (int i = 0; i < 4; ++i) {
                // Four diamonds a quarter turn apart orbit on an ellipse with radii 27 and 20
                // about (0, −3).
                float orbit = energy * 0.52F + i * PI * 0.5F;
                drawDiamond(canvas, cosine(orbit) * 27.0F, sine(orbit) * 20.0F + -3.0F, 2.2F, -1375733295);
            }
        }

        // Translate, rotate, then translate back pivots the lid about (−32, 4), where the dot
        // after restore is drawn. At blink 1 the lid turns 57 degrees counter-clockwise on screen.
        canvas.save();
        canvas.translate(-32.0F, 4.0F);
        canvas.rotate(blink * -57.0F);
        canvas.translate(32.0F, -4.0F);
        path.reset();
        path.moveTo(-36.0F, 5.0F);
        path.cubicTo(-43.0F, -9.0F, -31.0F, -33.0F, -16.0F, -37.0F);
        path.quadTo(-4.0F, -46.0F, 10.0F, -37.0F);
        path.cubicTo(27.0F, -32.0F, 43.0F, -14.0F, 36.0F, 5.0F);
        path.quadTo(0.0F, 11.0F, -36.0F, 5.0F);
        path.close();
        setFillColor(-4618834);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-31.0F, -2.0F);
        path.cubicTo(-24.0F, -25.0F, -8.0F, -34.0F, 10.0F, -29.0F);
        path.quadTo(28.0F, -20.0F, 31.0F, -5.0F);
        path.quadTo(-1.0F, -17.0F, -31.0F, -2.0F);
        path.close();
        setFillColor(-604460);
        canvas.drawPath(path, paint);

        // Seven lines fan out from (0, 1). For i = 3 the end is (30, 3 × 1.5 − 19) = (30, −14.5),
        // so the outer lines end lower than the centre line's end at (0, −19).
        for (int i = -3; i <= 3; ++i) {
            drawStrokeLine(canvas, -1442840577, 1.8F, 0.0F, 1.0F, i * 10.0F, Math.abs(i) * 1.5F + -19.0F);
        }

        canvas.restore();
        drawDot(canvas, -7478, -32.0F, 4.0F, 3.7F);
    }

    private void drawStar(Canvas canvas, float energy) {
        canvas.save();
        // The whole star, shadow oval included, rocks up to 8 degrees either way.
        canvas.rotate(sine(energy * 1.2F) * 8.0F);
        drawOval(canvas, 1033071980, -34.0F, 28.0F, 35.0F, 37.0F);
        path.reset();

        for (int point = 0; point < 5; ++point) {
            // −1.5707964 is −π/2, so point 0 is straight up, and the points are 72 degrees apart.
            float angle = point * 2 * PI / 5.0F + -1.5707964F;
            // 0.62831855 is π/5, half the point spacing, so each arm ends at radius 12 midway
            // toward the next point. The next pass's lineTo then joins that end to the next arm's
            // start at radius 19.
            float leftCtl = angle + 0.62831855F;
            float rightCtl = angle + 0.25F;
            float leftPoint = angle - 0.25F;
            float outerX = cosine(angle) * 43.0F;
            float outerY = sine(angle) * 43.0F;
            float midX = cosine(leftPoint) * 19.0F;
            float midY = sine(leftPoint) * 19.0F;

            // Only the first arm starts a contour; later arms extend it, so close() yields one
            // filled outline.
            if (point == 0) {
                path.moveTo(midX, midY);
            } else {
                path.lineTo(midX, midY);
            }

            path.cubicTo(cosine(angle - 0.12F) * 32.0F, sine(angle - 0.12F) * 32.0F,
                    outerX - cosine(angle) * 4.0F, outerY - sine(angle) * 4.0F, outerX, outerY);
            path.cubicTo(cosine(angle + 0.12F) * 35.0F, sine(angle + 0.12F) * 35.0F,
                    cosine(rightCtl) * 22.0F, sine(rightCtl) * 22.0F, cosine(leftCtl) * 12.0F, sine(leftCtl) * 12.0F);
        }

        path.close();
        setFillColor(-2455682);
        canvas.drawPath(path, paint);
        // The same path, not reset, is filled again smaller and shifted up-left as a lighter inner
        // layer.
        canvas.save();
        canvas.translate(-1.0F, -2.0F);
        canvas.scale(0.88F, 0.87F);
        setFillColor(-676707);
        canvas.drawPath(path, paint);
        canvas.restore();
        drawDot(canvas, -275022, -2.0F, -3.0F, 15.0F);
        drawDot(canvas, -607587, -1.0F, -4.0F, 10.0F);

        for (int k = 0; k < 5; ++k) {
            float angle = k * 2 * PI / 5.0F + -1.5707964F;

            // Each arm gets four dots at distances 19.5, 25, 30.5 and 36, in alternating colours.
            // The same wiggle is added to x and y, so each dot drifts on a diagonal rather than
            // along its arm.
            for (int n = 1; n <= 4; ++n) {
                float distance = 14.0F + n * 5.5F;
                float wiggle = sine(energy * 0.7F + k + n) * 0.8F;
                drawDot(canvas, n % 2 == 0 ? -2520190 : -10560,
                        cosine(angle) * distance + wiggle,
                        sine(angle) * distance + wiggle, 1.15F + n * 0.12F);
            }
        }

        // Steps of 2.31 radians scatter nine dots around an 11 by 10 ellipse instead of placing
        // them in angular order.
        for (int i = 0; i < 9; ++i) {
            float phase = i * 2.31F;
            drawDot(canvas, -1459625783, cosine(phase) * 11.0F, sine(phase) * 10.0F, 1.3F);
        }

        canvas.restore();
    }

    private void drawBlob(Canvas canvas, float energy) {
        canvas.save();
        // The tilt swings between −13 and −1 degrees, while the translate bobs the blob by up to
        // 1.5 units.
        canvas.rotate(sine(energy * 1.1F) * 6.0F + -7.0F);
        canvas.translate(0.0F, sine(energy * 1.8F) * 1.5F);
        drawOval(canvas, 897936748, -36.0F, 30.0F, 35.0F, 38.0F);
        path.reset();
        path.moveTo(-10.0F, -44.0F);
        path.cubicTo(-6.0F, -48.0F, 0.0F, -49.0F, 5.0F, -44.0F);
        path.cubicTo(9.0F, -37.0F, 10.0F, -30.0F, 13.0F, -23.0F);
        path.cubicTo(17.0F, -15.0F, 24.0F, -8.0F, 27.0F, 3.0F);
        path.cubicTo(34.0F, 17.0F, 21.0F, 32.0F, 5.0F, 32.0F);
        path.cubicTo(-18.0F, 33.0F, -30.0F, 20.0F, -28.0F, 3.0F);
        path.cubicTo(-25.0F, -9.0F, -14.0F, -14.0F, -11.0F, -28.0F);
        path.close();
        setFillColor(-3567732);
        canvas.drawPath(path, paint);
        setFillColor(-13899);
        // The gradient replaces the flat colour as the fill of a copy scaled to 88% by 93% and
        // raised one unit, so a rim of the base colour stays visible.
        paint.setShader(linearGradient);
        canvas.save();
        canvas.translate(0.0F, -1.0F);
        canvas.scale(0.88F, 0.93F);
        canvas.drawPath(path, paint);
        canvas.restore();
        paint.setShader(null);

        // Four curved strokes step 8.5 units down from y = −34, each a little wider than the last.
        for (int i = 0; i < 4; ++i) {
            float y = -34.0F + i * 8.5F;
            path.reset();
            path.moveTo(-12.0F + i * 1.1F, y);
            path.quadTo(3 + i, y + 8.0F, 12.0F + i * 1.8F, y + 1.0F);
            strokePath(canvas, -1347128701, 1.8F);
        }

        for (int j = 0; j < 6; ++j) {
            float x = -20.0F + j * 7.6F;
            // This is integer arithmetic: even j starts at y = −2 and odd j at 0, which staggers
            // the six lines.
            drawStrokeLine(canvas, 1677719522, 1.2F, x, -2 + (j % 2) * 2, x + 3.0F, 19.0F);
        }

        path.reset();
        path.moveTo(-28.0F, 3.0F);
        path.cubicTo(-31.0F, 12.0F, -24.0F, 28.0F, -13.0F, 31.0F);
        path.quadTo(0.0F, 35.0F, 11.0F, 29.0F);
        path.quadTo(4.0F, 22.0F, -10.0F, 15.0F);
        path.quadTo(-18.0F, 9.0F, -28.0F, 3.0F);
        path.close();
        setFillColor(-665912);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-24.0F, 9.0F);
        path.quadTo(-20.0F, 29.0F, -7.0F, 29.0F);
        path.quadTo(2.0F, 28.0F, 5.0F, 26.0F);
        path.quadTo(-11.0F, 17.0F, -24.0F, 9.0F);
        path.close();
        setFillColor(-5610366);
        canvas.drawPath(path, paint);
        drawOval(canvas, -1207959553, -6.0F, -39.0F, 1.0F, -34.0F);
        canvas.restore();
    }

    private void drawBody(Canvas canvas, float energy) {
        // No canvas transform is applied here; only the flag below moves with the animation value.
        drawOval(canvas, 1267956825, -40.0F, 31.0F, 42.0F, 39.0F);
        path.reset();
        path.moveTo(-40.0F, 30.0F);
        path.quadTo(-37.0F, 17.0F, -28.0F, 18.0F);
        path.lineTo(28.0F, 18.0F);
        path.quadTo(38.0F, 19.0F, 42.0F, 32.0F);
        path.close();
        setFillColor(-2247296);
        canvas.drawPath(path, paint);
        drawRoundRect(canvas, -3563665, -27.0F, -14.0F, 27.0F, 29.0F, 3.0F);
        drawRoundRect(canvas, -996461, -26.0F, -15.0F, 25.0F, 26.0F, 3.0F);

        // Three columns are centred at x = −27, 0 and 27, each topped by three small rounded
        // blocks.
        for (int i = -1; i <= 1; ++i) {
            float x = i * 27;
            drawRoundRect(canvas, -3828376, x - 10.0F, -15.0F, x + 11.0F, 25.0F, 2.0F);
            drawRoundRect(canvas, -732259, x - 11.0F, -24.0F, x + 9.0F, 22.0F, 2.0F);

            for (int j = 0; j < 3; ++j) {
                drawRoundRect(canvas, -5957, x - 11.0F + j * 7, -31.0F, x - 6.0F + j * 7, -22.0F, 1.7F);
            }

            drawStrokeLine(canvas, 2046820351, 1.8F, x - 6.0F, -17.0F, x - 6.0F, 11.0F);
        }

        path.reset();
        path.moveTo(-9.0F, 29.0F);
        path.lineTo(-9.0F, 13.0F);
        path.quadTo(-8.0F, 4.0F, 0.0F, 4.0F);
        path.quadTo(9.0F, 4.0F, 9.0F, 13.0F);
        path.lineTo(9.0F, 29.0F);
        path.close();
        setFillColor(-5801640);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(-6.0F, 28.0F);
        path.lineTo(-6.0F, 13.0F);
        path.quadTo(-5.0F, 9.0F, 0.0F, 9.0F);
        path.quadTo(6.0F, 9.0F, 6.0F, 13.0F);
        path.lineTo(6.0F, 28.0F);
        path.close();
        setFillColor(-3765407);
        canvas.drawPath(path, paint);
        drawStrokeLine(canvas, -6785428, 2.5F, 0.0F, -30.0F, 0.0F, -50.0F);
        // Only the curve's control point moves, by up to 3.5 units, so the flag's edge ripples
        // while its corners stay fixed.
        float flap = sine(energy * 2.1F) * 3.5F;
        path.reset();
        path.moveTo(1.0F, -49.0F);
        path.quadTo(10.0F, -46.0F + flap, 20.0F, -46.0F);
        path.lineTo(1.0F, -38.0F);
        path.close();
        setFillColor(-1334614);
        canvas.drawPath(path, paint);

        // i × 19 mod 78 spreads 24 dots from −39 to 38 in a scattered order. For example, i = 1
        // gives −20 and i = 5 gives 95 mod 78 − 39 = −22. Dots with i mod 3 = 0 sit at y = 28 and
        // take the first colour; the rest sit at y 30 or 32.
        for (int i = 0; i < 24; ++i) {
            float starX = i * 19 % 78 - 39;
            float starY = 28.0F + (i % 3) * 2.0F;
            drawDot(canvas, i % 3 == 0 ? -137798 : -4548499, starX, starY, 1.0F);
        }

        drawDiamond(canvas, 26.0F, -27.0F, 2.8F, -889196330);
    }

    private void drawBloom(Canvas canvas, float energy) {
        drawOval(canvas, 1164876951, -41.0F, 30.0F, 40.0F, 39.0F);
        path.reset();
        path.moveTo(-36.0F, 29.0F);
        path.quadTo(-30.0F, 19.0F, -17.0F, 23.0F);
        path.quadTo(2.0F, 11.0F, 19.0F, 24.0F);
        path.quadTo(31.0F, 17.0F, 37.0F, 30.0F);
        path.close();
        setFillColor(-4343136);
        canvas.drawPath(path, paint);
        // The two groups sway out of step through different rates and a 1.1 phase offset. The last
        // two leaves get a sway of 0 and stay still.
        float sway1 = sine(energy * 0.9F) * 2.5F;
        float sway2 = sine(energy * 0.85F + 1.1F) * 2.7F;
        drawLeaf(canvas, -12.0F, 26.0F, -26.0F, -24.0F, 9.0F, -679245, sway1);
        drawLeaf(canvas, -14.0F, 6.0F, -37.0F, -8.0F, 6.0F, -679245, sway1);
        drawLeaf(canvas, -12.0F, 1.0F, -8.0F, -41.0F, 7.5F, -17976, sway1);
        drawLeaf(canvas, 5.0F, 27.0F, 18.0F, -29.0F, 10.0F, -8140347, sway2);
        drawLeaf(canvas, 13.0F, 5.0F, 33.0F, -13.0F, 6.0F, -6955315, sway2);
        drawLeaf(canvas, 11.0F, 4.0F, 2.0F, -24.0F, 7.0F, -8010301, sway2);
        drawLeaf(canvas, -3.0F, 27.0F, -4.0F, -9.0F, 8.0F, -15729, 0.0F);
        drawLeaf(canvas, -4.0F, -1.0F, 5.0F, -18.0F, 4.5F, -15729, 0.0F);

        // For i = 4: x = −28 + 76 mod 62 = −14 and y = −15 + 52 mod 40 = −3.
        for (int i = 0; i < 8; ++i) {
            float x = -28.0F + (i * 19) % 62;
            float y = -15.0F + (i * 13) % 40;
            drawDot(canvas, -2063599921, x, y, 1.3F);
        }

        drawDiamond(canvas, 33.0F, -35.0F, 4.0F, -671092541);
    }

    /**
     * The base stays fixed. Sway moves the tip fully, the second control point by 60% and the
     * first by 20%, so the stem bends mostly near its end. The tip dot has radius 0.56 × width,
     * for example 5.6 for width 10, so it is slightly wider than the stroke.
     */
    private void drawLeaf(Canvas canvas, float x1, float y1, float x2, float y2, float width, int fill, float sway) {
        path.reset();
        path.moveTo(x1, y1);
        float midX = x1 + (x2 - x1) * 0.2F + sway * 0.2F;
        float midY = y1 + (y2 - y1) * 0.4F;
        float ctlX = x2 + sway * 0.6F;
        path.cubicTo(midX, midY, ctlX, y2 + 9.0F, x2 + sway, y2);
        strokePath(canvas, fill, width);
        drawDot(canvas, -470341, x2 + sway, y2, width * 0.56F);
    }

    private void drawSparkle(Canvas canvas, float energy) {
        drawOval(canvas, 863935130, -38.0F, 27.0F, 39.0F, 37.0F);
        drawPetal(canvas, -16.0F, 0.0F, 34.0F, -14.0F, -8795458, energy);
        drawPetal(canvas, 16.0F, -4.0F, 37.0F, 19.0F, -7557916, energy);
        // The diamond's size pulses between 4 and 6.
        drawDiamond(canvas, -12.0F, -8.0F, 5.0F + sine(energy * 2.2F), -872415233);
        drawDiamond(canvas, 22.0F, -16.0F, 3.7F, -1392510759);

        for (int i = 0; i < 3; ++i) {
            drawDot(canvas, -1560281089, -27.0F + i * 25, 30.0F, 2.0F);
        }
    }

    /**
     * The shape scales with width horizontally only; its height is fixed at roughly −27 to 25.
     * Using tx in the sine's phase puts the two petals out of step.
     */
    private void drawPetal(Canvas canvas, float tx, float ty, float width, float rot, int color, float energy) {
        canvas.save();
        canvas.translate(tx, ty);
        canvas.rotate(rot + sine(energy * 0.7F + tx) * 3.0F);
        path.reset();
        path.moveTo(-width * 0.54F, -18.0F);
        path.quadTo(0.0F, -27.0F, width * 0.47F, -22.0F);
        path.quadTo(width * 0.72F, -11.0F, width * 0.54F, 9.0F);
        path.quadTo(width * 0.22F, 25.0F, -width * 0.36F, 22.0F);
        path.quadTo(-width * 0.72F, 11.0F, -width * 0.54F, -18.0F);
        path.close();
        setFillColor(color);
        canvas.drawPath(path, paint);
        // Strokes the same filled path again as an outline before the path is replaced by the
        // highlight curve.
        strokePath(canvas, -1175912449, 2.5F);
        path.reset();
        path.moveTo(-width * 0.42F, -9.0F);
        path.quadTo(-width * 0.25F, -19.0F, 4.0F, -18.0F);
        strokePath(canvas, -1073741825, 2.5F);
        drawOval(canvas, 1929379839, -width * 0.22F, 5.0F, width * 0.11F, 15.0F);
        canvas.restore();
    }

    private void drawDot(Canvas canvas, int fill, float cx, float cy, float radius) {
        setFillColor(fill);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void drawOval(Canvas canvas, int fill, float left, float top, float right, float bottom) {
        setFillColor(fill);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    private void drawRoundRect(Canvas canvas, int fill, float left, float top, float right, float bottom, float radius) {
        setFillColor(fill);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Each side bends through a control point 0.14 × size from the centre, so the sides bow
     * inward. With size 4 the first control point is at (cx + 0.56, cy − 0.56).
     */
    private void drawDiamond(Canvas canvas, float cx, float cy, float size, int fill) {
        path.reset();
        path.moveTo(cx, cy - size);
        path.quadTo(cx + size * 0.14F, cy - size * 0.14F, cx + size, cy);
        path.quadTo(cx + size * 0.14F, cy + size * 0.14F, cx, cy + size);
        path.quadTo(cx - size * 0.14F, cy + size * 0.14F, cx - size, cy);
        path.quadTo(cx - size * 0.14F, cy - size * 0.14F, cx, cy - size);
        path.close();
        setFillColor(fill);
        canvas.drawPath(path, paint);
    }

    /**
     * setFillColor runs first because it resets the paint; the stroke settings are then applied on
     * top. The next shape's setFillColor sets the style back to FILL.
     */
    private void drawStrokeLine(Canvas canvas, int fill, float width, float x1, float y1, float x2, float y2) {
        setFillColor(fill);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void strokePath(Canvas canvas, int fill, float width) {
        setFillColor(fill);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }

    private void setFillColor(int color) {
        // Clears any shader, stroke style or width left by the previous shape; anti-aliasing is
        // then set again after the reset.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private static float clamp01(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }

    /**
     * Computes 3x² − 2x³ on the clamped value: 0 maps to 0, 0.5 to 0.5 and 1 to 1, and the curve
     * is flat at both ends.
     */
    private static float smoothstep(float value) {
        float clamped = clamp01(value);
        return clamped * clamped * (3.0F - clamped * 2.0F);
    }

    private static float sine(float radians) {
        return (float) Math.sin(radians);
    }

    private static float cosine(float radians) {
        return (float) Math.cos(radians);
    }
}
