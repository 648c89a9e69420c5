/*
 * Paints layers of an outdoor scene from fixed shapes: a sky with a pulsing sun, drifting clouds,
 * two hill bands and birds; a ground band with mounds, tents, ring-topped props and striped
 * blocks; and small insects, plants, posts and poles placed by the caller. All methods draw at
 * once with one shared Paint and one shared Path. Motion comes from sine waves or from time
 * wrapped with modulo, and items along the x axis are skipped when they fall outside a window
 * around camX.
 */
package com.renriren.story.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class RanchRenderer
{
    /**
     * setFillColor does not reset stroke width or cap, so those carry over until a method sets
     * them again.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private void setFillColor(int color)
    {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private void drawDot(Canvas canvas, int color, float x, float y, float radius)
    {
        setFillColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    /**
     * Returns to fill style afterwards so a later drawPath fills by default; width and round cap
     * stay set.
     */
    private void drawThickLine(Canvas canvas, int color, float width, float x1, float y1, float x2, float y2) {
        setFillColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawEllipse(Canvas canvas, int color, float cx, float cy, float rx, float ry) {
        setFillColor(color);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    private void drawRoundedRect(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) {
        setFillColor(color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    void drawClouds(Canvas canvas, float height, float time, float width, float camX)
    {
        // The band runs from 70% of the height to 100 past the bottom edge and lies under
        // everything else here.
        drawRoundedRect(canvas, 0xFF81C481, 0, height * 0.70f, width, height + 100, 1);
        // Width 1080 gives 3 + 2 = 5 mounds at x = 70, 420, 770, 1120 and 1470.
        int cloudCount = (int) (width / 360f) + 2;
        for (int i = 0; i < cloudCount; i++) {
            float baseX = i * 350f + 70f;
            // Mounds more than 470 left or 780 right of camX are not drawn.
            if (baseX < camX - 470f || baseX > camX + 780f) continue;
            boolean alt = (i & 1) == 0;
            int light = alt ? 0xFF91D28C : 0xFFA9D991;
            int shad = alt ? 0xFF7DBC79 : 0xFF85C681;
            drawEllipse(canvas, light, baseX, height * 0.76f, 230, 94);
            drawEllipse(canvas, shad, baseX + 125f, height * 0.82f, 140, 62);
            // Four tufts 100 apart, starting 165 left of the mound centre, each two short strokes
            // under a dot of alternating color.
            for (int idx = 0; idx < 4; idx++) {
                float x = baseX - 165f + idx * 100f;
                float y = height * 0.68f;
                drawThickLine(canvas, 0xFF5FA772, 2, x, y, x - 3f, y - 11f);
                drawThickLine(canvas, 0xFF71B97C, 2, x, y, x + 5f, y - 7f);
                drawDot(canvas, (idx & 1) == 0 ? 0xFFFFE3AD : 0xFFFFC7D4, x - 2f, y - 12f, 3.5f);
            }
        }
    }

    void drawLandscape(Canvas canvas, float height, float time, float width, float camX, boolean enhanced)
    {
        for (int i = 0; i < 4; i++) {
            float x = 380f + i * 565f;
            // Slots at 380, 945, 1510 and 2075; a slot is skipped outside the camX window or
            // within 130 of the right edge.
            if (x < camX - 230f || x > camX + 640f || x > width - 130f) continue;

            // Slots 1 and 3 get tents, 0 and 2 get drawBalloon with the slot index as its phase
            // offset.
            if (i == 1 || i == 3) {
                drawTent(canvas, x, height * 0.71f, time, enhanced);
            } else {
                drawBalloon(canvas, x, height * 0.72f, time, i);
            }
        }

        for (int i = 0; i < 7; i++) {
            float x = 260f + i * 325f;
            if (x < camX - 100f || x > camX + 570f || x > width - 90f) continue;

            float y = height * 0.70f;

            // Each block: translucent shadow, rounded body, two stacked ellipses at its right end
            // and three slanted stripes 8 apart.
            drawEllipse(canvas, 0x338F9A62, x, y + 19, 56, 10);
            drawRoundedRect(canvas, 0xFFE8BE79, x - 28, y - 19, x + 30, y + 20, 11);
            drawEllipse(canvas, 0xFFFFD99A, x + 29, y, 19, 19);
            drawEllipse(canvas, 0xFFF1CB84, x + 31, y, 12, 14);

            for (int j = 0; j < 3; j++) {
                float stripeX = x - 16f + j * 8;
                drawThickLine(canvas, 0xFFCA9C64, 2, stripeX, y - 15f, stripeX + 3f, y + 15f);
            }
        }
    }

    private void drawBalloon(Canvas canvas, float x, float y, float time, int idx)
    {
        drawEllipse(canvas, 0x447A9F61, x, y + 9, 83, 15);
        drawThickLine(canvas, 0xFF9D754F, 21, x, y + 12, x, y - 117);
        drawThickLine(canvas, 0xFFAD865C, 9, x, y - 86, x - 39, y - 119);
        drawThickLine(canvas, 0xFFAD865C, 8, x, y - 74, x + 32, y - 104);

        for (int i = 0; i < 7; i++) {
            // 0.8975979 is 2π/7, spacing seven circles of radius 42 evenly on an ellipse with
            // radii 52 and 31, centred 145 above y.
            float angle = i * 0.8975979f;
            float bx = x + (float) Math.cos(angle) * 52;
            float by = y - 145 + (float) Math.sin(angle) * 31;
            int color = (i % 2 == 0) ? 0xFF7EBF7B : 0xFF90CB82;
            drawDot(canvas, color, bx, by, 42);
        }

        drawDot(canvas, 0xFFA9D88C, x, y - 163, 46);

        for (int i = 0; i < 6; i++) {
            float dx = x - 58 + (i % 3) * 52;
            float dy = y - 170 + (i / 3) * 42;
            // Adding idx and i to the phase keeps each small ellipse's 1.4-pixel bob out of step
            // with its neighbours and with the other slot.
            float dz = (float) Math.sin((time * 1.3) + idx + i) * 1.4f;
            drawEllipse(canvas, 0xFFFFD497, dx, dy + dz, 6.8f, 7.6f);
            drawEllipse(canvas, 0xFFFFF1D7, dx - 2, dy - 3, 2, 2);
        }
    }

    /**
     * Shadow, nested walls, two nested triangles above, an opening with a centre line and knob,
     * and a panel with a glow and a V mark; enhanced makes the glow brighter and larger (radius 29
     * instead of 18) and adds a dot bobbing 1.5 pixels.
     */
    private void drawTent(Canvas canvas, float x, float y, float time, boolean enhanced)
    {
        drawEllipse(canvas, 0x40836A4A, x, y + 15, 115, 18);
        drawRoundedRect(canvas, 0xFFD4A171, x - 87, y - 123, x + 89, y + 12, 10);
        drawRoundedRect(canvas, 0xFFF3D0A0, x - 76, y - 114, x + 78, y + 10, 7);

        // The shared Path must be reset before each outline, or the next triangle would be added
        // onto the last one.
        this.path.reset();
        this.path.moveTo(x - 105, y - 121);
        this.path.lineTo(x, y - 211);
        this.path.lineTo(x + 105, y - 121);
        this.path.close();
        setFillColor(0xFFA96F57);
        canvas.drawPath(path, paint);

        this.path.reset();
        this.path.moveTo(x - 92, y - 124);
        this.path.lineTo(x, y - 200);
        this.path.lineTo(x + 92, y - 124);
        this.path.close();
        setFillColor(0xFFE3A178);
        canvas.drawPath(path, paint);

        drawRoundedRect(canvas, 0xFFB47C56, x - 39, y - 90, x + 40, y + 10, 11);
        drawRoundedRect(canvas, 0xFF6C815F, x - 27, y - 77, x + 28, y + 9, 7);
        drawThickLine(canvas, 0xFFE8C89D, 4, x, y - 76, x, y + 7);
        drawDot(canvas, 0xFFFFE4A5, x + 11, y - 38, 4);
        drawRoundedRect(canvas, 0xFFFFEAC7, x - 19, y - 154, x + 20, y - 132, 8);

        int bulb = enhanced ? 0x80FFE8A7 : 0x30FFFFFF;
        drawDot(canvas, bulb, x, y - 143, enhanced ? 29 : 18);

        drawThickLine(canvas, 0xFFAE9B68, 3, x - 11, y - 147, x, y - 136);
        drawThickLine(canvas, 0xFFAE9B68, 3, x, y - 136, x + 11, y - 147);

        if (enhanced) {
            float starY = y - 149;
            float bobble = (float) Math.sin(time * 2) * 1.5f;
            drawDot(canvas, 0xFFFFE6A5, x, starY + bobble, 4);
        }
    }

    void drawWaves(Canvas canvas, float height, float time)
    {
        float sunX = 334;
        float sunY = height * 0.17f;
        // The outer halo radius swings between 87 and 93.
        float sunRad = 90 + (float) Math.sin(time * 0.7f) * 3;
        drawDot(canvas, 0x24FFF2AF, sunX, sunY, sunRad);
        drawDot(canvas, 0x52FFF5B7, sunX, sunY, 65);
        drawDot(canvas, 0xFFFFE9A5, sunX, sunY, 44);

        drawDot(canvas, 0x88FFFFED, sunX - 13, sunY - 14 + 0f, 12);

        for (int i = 0; i < 5; i++) {
            // Clouds drift right at 1.7 or 2.7 per time unit and wrap into -100 to 550 while time
            // is not negative; e.g. i=1, time=100: 151+270=421, minus 100 gives 321.
            float cx = (i * 151f + (i % 2 + 1.7f) * time) % 650 - 100;

            float cy = height * (0.160f + (i % 3) * 0.066f);

            int cloudCol1 = 0x7CFFFFFF;
            int cloudCol2 = 0x92FFFFFF;
            int cloudCol3 = 0x8BFFFFFF;

            drawEllipse(canvas, cloudCol1, cx, cy, 43, 17);
            drawEllipse(canvas, cloudCol2, cx + 18, cy - 11, 31, 22);
            drawEllipse(canvas, cloudCol3, cx - 14, cy - 7, 26, 17);
        }

        // Hill bands span x 0 to 420 and close to flat bottoms at 73% and 77% of the height; the
        // second is drawn over the first.
        this.path.reset();
        this.path.moveTo(0, height * 0.65f);
        this.path.cubicTo(68, height * 0.49f, 121, height * 0.60f, 193, height * 0.53f);
        this.path.cubicTo(273, height * 0.45f, 335, height * 0.60f, 420, height * 0.51f);
        this.path.lineTo(420, height * 0.73f);
        this.path.lineTo(0, height * 0.73f);
        this.path.close();
        setFillColor(0x6681B9A0);
        canvas.drawPath(path, paint);

        this.path.reset();
        this.path.moveTo(0, height * 0.71f);
        this.path.cubicTo(85, height * 0.60f, 152, height * 0.71f, 224, height * 0.62f);
        this.path.cubicTo(300, height * 0.56f, 368, height * 0.70f, 420, height * 0.63f);
        this.path.lineTo(420, height * 0.77f);
        this.path.lineTo(0, height * 0.77f);
        this.path.close();
        setFillColor(0x668CC998);
        canvas.drawPath(path, paint);

        for (int i = 0; i < 7; i++) {
            // Birds wrap every 480 into -30 to 450, moving 1.6 per time unit.
            float birdX = (i * 79f + 24 + 1.6f * time) % 480 - 30;
            float birdY = height * (0.460f + (i % 3) * 0.035f);

            drawThickLine(canvas, 0x647A97A4, 1.7f, birdX - 9, birdY, birdX, birdY + 4);
            drawThickLine(canvas, 0x647A97A4, 1.7f, birdX, birdY + 4, birdX + 9, birdY);
        }
    }

    void drawInsect(Canvas canvas, int kind, float x, float y, float size, float time)
    {
        // Shapes are drawn for a size of 53, so size 106 doubles them; the hover is applied before
        // scaling, so it stays within 2.6 canvas pixels.
        float scale = size / 53f;
        canvas.save();
        float hover = (float) Math.sin(2.15f * time + kind) * 2.6f;
        canvas.translate(x, y + hover);
        canvas.scale(scale, scale);

        // Even kinds stroke one open curve three times at widths 22, 16 and 4 to give nested
        // bands, add four side dots, then a translucent glow whose radius pulses between 46 and
        // 50.
        if ((kind & 1) == 0) {
            path.reset();
            path.moveTo(-24, -30);
            path.cubicTo(-35, -10, -28, 29, 0, 30);
            path.cubicTo(28, 29, 35, -10, 24, -30);
            setFillColor(0xFF916C51);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(22);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawPath(path, paint);

            paint.setColor(0xFFFFE1A0);
            paint.setStrokeWidth(16);
            canvas.drawPath(path, paint);

            paint.setColor(0xFFFFF3C3);
            paint.setStrokeWidth(4);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);

            for (int side = -1; side <= 1; side += 2) {
                float legX = side * 23;
                drawDot(canvas, 0xFFC69264, legX, -20, 3);
                drawDot(canvas, 0xFFC69264, legX, 0, 3);
            }

            float dotR = 48 + (float) Math.sin(time * 1.6) * 2;
            drawDot(canvas, 0x70FFF9D5, 0, 0, dotR);

        } else {
            // Odd kinds: shadow, a closed body of four cubics, two highlights, a stem and a
            // two-curve leaf with a vein line.
            drawEllipse(canvas, 0x8EE5A86F, 0, 35, 32, 8);
            path.reset();
            path.moveTo(0, -25);
            path.cubicTo(-14, -44, -33, -30, -32, -9);
            path.cubicTo(-35, 18, -23, 35, 0, 37);
            path.cubicTo(23, 35, 35, 18, 32, -9);
            path.cubicTo(33, -30, 14, -44, 0, -25);
            path.close();
            setFillColor(0xFFD79D43);
            canvas.drawPath(path, paint);

            drawEllipse(canvas, 0xFFFFD47B, -3, -3, 29, 36);
            drawEllipse(canvas, 0xFFFFE9A9, -12, -13, 9, 15);

            drawThickLine(canvas, 0xFF8A7044, 5, 0, -27, 5, -43);
            path.reset();
            path.moveTo(4, -39);
            path.quadTo(24, -59, 32, -42);
            path.quadTo(17, -26, 4, -39);
            path.close();
            setFillColor(0xFF76B47A);
            canvas.drawPath(path, paint);

            drawThickLine(canvas, 0xFFEAF5C6, 1.8f, 7, -39, 26, -43);
        }
        canvas.restore();
    }

    void drawFlowers(Canvas canvas, float x, float y, float time, int idx)
    {
        // The check on 7 comes first, so idx 35 draws posts and rails even though it is also a
        // multiple of 5.
        int t = idx % 7;

        if (t == 0) {
            for (int m = 0; m < 3; m++) {
                float px = x - 37 + m * 37;
                drawThickLine(canvas, 0xFFC49E73, 8, px, y + 9, px, y - 42);
                drawEllipse(canvas, 0xFFE7C394, px, y - 43, 6, 5);
            }
            drawThickLine(canvas, 0xFFD8B489, 6, x - 39, y - 27, x + 43, y - 27);
            drawThickLine(canvas, 0xFFEBD0A3, 5, x - 39, y - 9, x + 43, y - 9);
            return;
        }

        if (idx % 5 == 0) {
            drawThickLine(canvas, 0xFF629B69, 2.5f, x, y + 9, x, y - 15);
            for (int m = 0; m < 5; m++) {
                // Five dots 72 degrees apart on a small ellipse; time*0.13 turns the ring slowly.
                float a = (float) (m * Math.PI * 2 / 5 + time * 0.130f);
                float px = x + (float) Math.cos(a) * 7;
                float py = y - 17 + (float) Math.sin(a) * 6;
                drawDot(canvas, 0xFFFFD0D9, px, py, 5);
            }
            drawDot(canvas, 0xFFFFE6A7, x, y - 17, 4);
            return;
        }

        // Any other idx draws two blades; multiples of 3 add a dot bobbing 1.6 pixels.
        drawThickLine(canvas, 0xFF5DA270, 2.2f, x, y + 8, x - 5, y - 2);
        drawThickLine(canvas, 0xFF7DB875, 2, x, y + 8, x + 7, y - 7);
        if (idx % 3 == 0) {
            drawDot(canvas, 0xFFFFE9A4, x + 4, y - 10 + (float) Math.sin(time * 1.6 + idx) * 1.6f, 2.8f);
        }
    }

    void drawHouse(Canvas canvas, float cx, float foot, float time, int variant)
    {
        // Java's % keeps the sign, so a negative odd variant gives -1 and takes the second branch
        // like an odd one.
        int v = variant % 2;
        // Base is 130 below foot for v == 0, otherwise 148; the shadow sits 12 below it.
        float base = foot + (v == 0 ? 130f : 148f);

        drawEllipse(canvas, 0x54769B67, cx, base + 12, 43, 8);

        if (v == 0) {
            drawRoundedRect(canvas, 0xFFB58D68, cx - 24f, foot + 29f, cx + 24f, base + 10f, 7f);
            drawRoundedRect(canvas, 0xFFE4B889, cx - 20f, foot + 30f, cx + 20f, foot + 49f, 6f);
            return;
        }

        drawThickLine(canvas, 0xFF967153, 10f, cx, base + 12f, cx, foot + 24f);
        drawThickLine(canvas, 0xFF9B7655, 5f, cx, foot + 61f, cx + 27f, foot + 28f);
        drawEllipse(canvas, 0xFF8DCB83, cx - 11f, foot + 34f, 21f, 10f);
        drawEllipse(canvas, 0xFFA4D98D, cx + 18f, foot + 25f, 23f, 11f);
    }
}
