/*
 * Paints a layered figure, a nameplate, a frame, a pole and fading ripple rings onto an Android
 * Canvas. The static helpers all share one Paint supplied by the caller. Every colour change goes
 * through applyFillPaint or applyStrokePaint, which reset the Paint first, so no style carries
 * over from one shape to the next. Routines that move the canvas wrap their work in save and
 * restore, while drawRipples and the fill helpers draw in the caller's current coordinates. The
 * figure is defined in a local space centred on its origin, which drawFigure translates to (cx,
 * cy) and scales; regionAt classifies points in that same space.
 */
package com.renriren.story.yanerdaoling;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

final class ShapeDrawer {

    /**
     * Closed polygons in the figure's local space, built once when the class loads; drawFigure
     * fills and strokes entries 1 to 8 over the body.
     */
    private static final Path[] outlinePaths = new Path[9];

    static {
        outlinePaths[0] = buildPath(new float[]{
                -78, -83, -85, -25, -101, 86, -106, 100, 0, 118,
                106, 100, 101, 86, 85, -25, 78, -83
        }, true);
        outlinePaths[1] = buildPath(new float[]{-57, -120, -48, -142, 48, -142, 57, -120, 45, -108, -45, -108}, true);
        outlinePaths[2] = buildPath(new float[]{-77, -82, -103, 40, -76, 40, -62, -82}, true);
        outlinePaths[3] = buildPath(new float[]{77, -82, 103, 40, 76, 40, 62, -82}, true);
        outlinePaths[4] = buildPath(new float[]{-100, 83, -111, 101, -91, 122, 0, 131, 91, 122, 111, 101, 100, 83, 0, 99}, true);
        outlinePaths[5] = buildPath(new float[]{-65, -89, -60, -103, 60, -103, 65, -89, 60, -71, -60, -71}, true);
        outlinePaths[6] = buildPath(new float[]{-72, -25, -67, -43, 67, -43, 72, -25, 69, -7, -69, -7}, true);
        outlinePaths[7] = buildPath(new float[]{-85, 37, -91, 53, 91, 53, 85, 37, 78, 22, -78, 22}, true);
        outlinePaths[8] = buildPath(new float[]{-22, -138, -24, -154, -9, -165, 9, -165, 24, -154, 22, -138}, true);
    }

    /**
     * Tests the y bands first and in this order, then the x sides, so overlapping bands resolve to
     * the earlier test: y = -120 returns 1 before the y < -70 band is reached. Example: (-80, 0)
     * misses every y band (0 is not below -6) and returns 2 from x < -65, while (0, -20) returns
     * 6.
     */
    static int regionAt(float x, float y) {
        if (y < -130) return 8;
        if (y < -105) return 1;
        if (y > 83) return 4;
        if (y < -70) return 5;
        if (y < -6 && y > -43) return 6;
        if (y > 22 && y < 53) return 7;
        if (x < -65) return 2;
        if (x > 65) return 3;
        return 0;
    }

    static void drawFigure(Canvas canvas, Paint paint, float cx, float cy, float scale, int[] palette,
                           float attract, float elapsed, float reducedMotion) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        // Damped wobble exp(-2.1t)·sin(39t) that decays over the first 2.6 s and is then held at
        // zero; reducedMotion scales it, so 0 keeps the figure still. At t = 0.04 it is about
        // 0.919 × sin(1.56) ≈ 0.92.
        float sway = elapsed < 2.6f ? (float) (Math.exp(-elapsed * 2.1) * Math.sin(elapsed * 39f)) * reducedMotion : 0f;
        // Rotates by sway·0.95 degrees about (0, -148), above the body outline, so the lower part
        // swings the most.
        canvas.rotate(sway * 0.95f, 0, -148);

        Path body = new Path();
        body.moveTo(-72, -119);
        body.cubicTo(-94, -92, -92, -17, -106, 96);
        body.cubicTo(-115, 119, -54, 124, 0, 126);
        body.cubicTo(54, 124, 115, 119, 106, 96);
        body.cubicTo(92, -17, 94, -92, 72, -119);
        body.close();
        // palette is read at indices 0 to 8, so it must hold at least nine colours; index 0
        // colours the curved body path.
        applyFillPaint(paint, palette[0]);
        canvas.drawPath(body, paint);
        for (int i = 1; i < outlinePaths.length; i++) {
            applyFillPaint(paint, palette[i]);
            canvas.drawPath(outlinePaths[i], paint);
        }
        applyFillPaint(paint, 0x234FF5E8);
        canvas.drawOval(-72, -111, -52, 78, paint);
        // Outlines are stroked only after every fill, so no later fill covers an edge.
        applyStrokePaint(paint, 0xFF705A50, 4.2f);
        canvas.drawPath(body, paint);
        for (int i = 1; i < outlinePaths.length; i++) {
            applyStrokePaint(paint, 0xAE77685A, 2.0f);
            canvas.drawPath(outlinePaths[i], paint);
        }
        for (int side = -1; side <= 1; side += 2) {
            for (int j = 0; j < 3; j++) {
                // Three strokes per side at x = ±24, ±41 and ±58, mirrored by side.
                float x = side * (24 + j * 17);
                Path feather = new Path();
                feather.moveTo(x, -26);
                feather.cubicTo(x + side * 10, -36, x + side * 12, -15, x, -14);
                applyStrokePaint(paint, 0xBFEAD7A0, 2.5f);
                canvas.drawPath(feather, paint);
            }
        }
        // Seven dots per row, x from -72 to 72 in steps of 24, in two rows.
        for (int i = -3; i <= 3; i++) {
            float x = i * 24;
            fillOval(canvas, paint, x - 4, -99, x + 4, -91, 0xCCF3DD9E);
            fillOval(canvas, paint, x - 4, 43, x + 4, 51, 0x99FFE3A1);
        }

        // attract repeats every 4.75 units; Java's % keeps the sign, so a negative attract gives a
        // negative carol and no singing.
        float carol = attract % 4.75f;
        // Half-sine pulse from 0 to 1 and back while carol is between 0.08 and 0.30, peaking at
        // 0.19: (0.19 - 0.08) / 0.22 = 0.5 and sin(0.5π) = 1.
        float singing = carol > 0.08f && carol < 0.30f ? (float) Math.sin(((carol - 0.08f) / 0.22f) * Math.PI) : 0f;
        for (int side = -1; side <= 1; side += 2) {
            float ear = side * 33;
            fillOval(canvas, paint, ear - 17, -61, ear + 17, -26, 0xFFFFE8D0);
            fillOval(canvas, paint, ear - 10, -55, ear + 11, -29, 0xFF8C5F49);
            fillOval(canvas, paint, ear - 5, -54, ear + 7, -34, 0xFF322F39);
            fillOval(canvas, paint, ear - 5, -52, ear - 0.5f, -46, 0xFFFDF7E7);
            if (singing > 0) {
                // The oval grows downward from y = -61 as singing rises, and its bottom reaches
                // -28 at full strength.
                fillOval(canvas, paint, ear - 17, -61, ear + 17, -61 + singing * 33, 0xFFD8B58F);
            }

            Path mouth = new Path();
            // The mouth's end points sit at y = -59 at rest and -43 at full singing, while its
            // control point moves from -67 to -37.
            float y1 = -43 - (1 - singing) * 16;
            mouth.moveTo(ear - 17, y1);
            mouth.quadTo(ear, -67 + singing * 30, ear + 17, y1);
            applyStrokePaint(paint, 0xFF73574E, 2.8f);
            canvas.drawPath(mouth, paint);

            float cheek = side * 65;
            fillOval(canvas, paint, cheek - 8, -13, cheek + 8, -6, 0x6DEDA39A);
        }

        Path feet = new Path();
        feet.moveTo(-13, -9);
        feet.quadTo(0, 6, 13, -9);
        applyStrokePaint(paint, 0xFF855B59, 3.0f);
        canvas.drawPath(feet, paint);
        fillOval(canvas, paint, -98, 97, 98, 123, 0xFF785B4F);
        fillOval(canvas, paint, -86, 98, 86, 111, 0xFF3D464C);
        canvas.restore();
    }

    /**
     * values holds alternating x, y pairs; an odd length makes values[i + 1] run past the end and
     * throw.
     */
    private static Path buildPath(float[] values, boolean close) {
        Path path = new Path();
        path.moveTo(values[0], values[1]);
        for (int i = 2; i < values.length; i += 2) path.lineTo(values[i], values[i + 1]);
        if (close) path.close();
        return path;
    }

    static void drawNameplate(Canvas canvas, Paint paint, float cx, float cy, float width, String text,
                              float textSize) {
        canvas.save();
        canvas.translate(cx, cy);
        float left = -width * 0.5f, right = width * 0.5f;
        // Rounded layers are painted back to front, each inset from the half-width, so the plate
        // stays centred on cx.
        fillRoundRect(canvas, paint, left + 2, -25, right - 2, 34, 24, 0x55775444);
        fillRoundRect(canvas, paint, left, -34, right, 27, 27, 0xFFD67D57);
        fillRoundRect(canvas, paint, left + 3, -32, right - 3, 21, 25, 0xFFFFC678);
        fillRoundRect(canvas, paint, left + 14, -26, right - 14, -17, 6, 0x75FFF2D2);
        applyFillPaint(paint, 0xFF774930);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(23.5f);
        // Text is centred horizontally on cx, with its baseline 7 units below cy.
        canvas.drawText(text, 0, 7, paint);
        canvas.restore();
    }

    static void drawFrame(Canvas canvas, Paint paint, float cx, float cy, float alpha) {
        canvas.save();
        canvas.translate(cx, cy);
        // Only this oval fades: alpha scales a peak of 60 into the top colour byte, so alpha 0.5
        // gives 30; the other pieces stay opaque.
        fillOval(canvas, paint, -161, 155, 161, 174, ((int) (60 * alpha) << 24) | 0x006D6553);
        fillRoundRect(canvas, paint, -152, -188, -136, 164, 7, 0xFF825C45);
        fillRoundRect(canvas, paint, 136, -188, 152, 164, 7, 0xFF825C45);
        fillRoundRect(canvas, paint, -165, -195, 165, -172, 8, 0xFFAE8058);
        fillRoundRect(canvas, paint, -166, 163, 166, 177, 7, 0xFF7F684B);
        fillRoundRect(canvas, paint, -13, -175, 13, -148, 5, 0xFF6F6A57);
        canvas.restore();
    }

    static void drawPole(Canvas canvas, Paint paint, float cx, float cy, float rotation, float scale) {
        canvas.save();
        // Translate, rotate, then scale: the rotation turns about (cx, cy) in degrees, and the
        // scale also thickens the stroke widths below.
        canvas.translate(cx, cy);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        applyStrokePaint(paint, 0xFF875B42, 9);
        canvas.drawLine(0, 6, 0, 89, paint);
        applyStrokePaint(paint, 0xFFE0B986, 2);
        canvas.drawLine(-2, 12, -2, 83, paint);
        fillRoundRect(canvas, paint, -36, -6, 36, 24, 11, 0xFFBF8662);
        fillRoundRect(canvas, paint, -31, -3, 31, 14, 8, 0xFFE5B18A);
        fillOval(canvas, paint, -34, -7, -23, 25, 0xFF8A6455);
        canvas.restore();
    }

    static void drawRipples(Canvas canvas, Paint paint, float cx, float cy, float elapsed, float reducedMotion) {
        // Rings start 0.26 s apart and each lives 2.15 s; nothing is drawn once elapsed passes
        // 2.6.
        if (elapsed > 2.6f) return;
        for (int i = 0; i < 3; i++) {
            float age = elapsed - i * 0.26f;
            if (age < 0 || age > 2.15f) continue;
            // p runs from 0 to 1 over a ring's life: the radius grows from 65 to 495 while alpha
            // and width shrink. Example with elapsed 1.0 and i = 1: age 0.74, p ≈ 0.344, radius ≈
            // 213, width ≈ 2.96, and with reducedMotion 1, alpha ≈ 0.57 × 0.656 × 255 ≈ 95.
            float p = age / 2.15f;
            int alpha = (int) ((0.25f + reducedMotion * 0.32f) * (1 - p) * 255);
            applyStrokePaint(paint, (alpha << 24) | 0xE8BB67, 0.6f + 3.6f * (1 - p));
            canvas.drawCircle(cx, cy, 65 + p * 430, paint);
        }
    }

    static void fillOval(Canvas canvas, Paint paint, float l, float t, float r, float b, int color) {
        applyFillPaint(paint, color);
        canvas.drawOval(l, t, r, b, paint);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float l, float t, float r, float b, float radius, int color) {
        applyFillPaint(paint, color);
        canvas.drawRoundRect(l, t, r, b, radius, radius, paint);
    }

    static void applyFillPaint(Paint paint, int color) {
        // reset clears any stroke, text or typeface settings left by an earlier call, and every
        // helper relies on that clean start.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    static void applyStrokePaint(Paint paint, int color, float width) {
        applyFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }
}
