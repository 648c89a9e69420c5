/*
 * Static painters for scene parts, each drawn around a given point with DrawHelpers on the
 * caller's shared Paint. Painter's order matters, because each shape covers the ones drawn before
 * it. drawHead layers a shadow, whiskers, a clipped and textured head shape, ringed bands,
 * optional drawEar pieces, a muzzle and tooth marks. drawBow and drawEar define their shapes
 * around the origin and place them with save, translate, rotate and restore. drawBadge raises a
 * flag up a pole according to a ratio and waves it over time. Numeric constants and small offset
 * helpers are also provided.
 */
package com.renriren.story.maosuizijian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

final class ScenePainter {
    static final float WIDE_SPAN = 4084f;
    static final float NARROW_SPAN = 567f;
    static final float WIDE_OFFSET = 4296f;
    static final float NARROW_OFFSET = 589f;
    static final float TALL_SPAN = 4650f;
    static final float SHORT_SPAN = 672f;
    static final float[] WIDE_STEPS = {3798f, 3854f, 3910f};
    static final float[] NARROW_STEPS = {579f, 588f, 573f};

    private ScenePainter() {
    }

    /**
     * accessories needs at least three entries. Indexes 0, 1 and 2 each switch one drawEar call
     * on, at the left, middle and right.
     */
    static void drawHead(Canvas canvas, Paint paint, float centerX, float centerY, boolean[] accessories) {
        float horizontalRadius = 72f;
        // The translucent shadow oval is drawn first so every later shape covers it.
        DrawHelpers.fillOval(canvas, paint, centerX - horizontalRadius, centerY + 47f, centerX + horizontalRadius, centerY + 65f, 0x2D63402C);

        int whiskerGold = 0xFF927044;
        int whiskerSilver = 0xFFE2BE87;
        // Each side draws a thick gold curve and then a thin light curve on top. The right pair
        // mirrors the left pair's x offsets.
        DrawHelpers.drawCurve(canvas, paint, whiskerGold, 8f, centerX - 69f, centerY + 13f, centerX - 96f, centerY - 25f, centerX - 63f, centerY - 31f);
        DrawHelpers.drawCurve(canvas, paint, whiskerSilver, 3f, centerX - horizontalRadius, centerY + 7f, centerX - 94f, centerY - 19f, centerX - 64f, centerY - 27f);
        DrawHelpers.drawCurve(canvas, paint, whiskerGold, 8f, centerX + 69f, centerY + 13f, centerX + 96f, centerY - 25f, centerX + 63f, centerY - 31f);
        DrawHelpers.drawCurve(canvas, paint, whiskerSilver, 3f, centerX + horizontalRadius, centerY + 7f, centerX + 94f, centerY - 19f, centerX + 64f, centerY - 27f);

        // The outline runs in four parts: a cubic down the left side, a quad across the bottom, a
        // cubic up the right side, and a quad back across the top that dips to about centerY + 13.
        Path headPath = new Path();
        headPath.moveTo(centerX - 70f, centerY + 2f);
        headPath.cubicTo(centerX - 66f, centerY + 30f, centerX - 57f, centerY + 58f, centerX - 42f, centerY + 62f);
        headPath.quadTo(centerX, centerY + 74f, centerX + 42f, centerY + 62f);
        headPath.cubicTo(centerX + 57f, centerY + 58f, centerX + 66f, centerY + 30f, centerX + 70f, centerY + 2f);
        headPath.quadTo(centerX, centerY + 25f, centerX - 70f, centerY + 2f);
        headPath.close();
        DrawHelpers.setupFill(paint, 0xFFCC9E65);
        canvas.drawPath(headPath, paint);

        // save comes before clipPath so the restore below removes the clip. Without it, every
        // later part of the head would also be cut to this outline.
        canvas.save();
        canvas.clipPath(headPath);
        // Seven bands are placed at centerY + 14 + row * 8.3, so row 6 sits at about centerY +
        // 63.8, and their colours alternate by row parity. Each band spans ±77, wider than the
        // head, and the clip trims it.
        for (int row = 0; row < 7; row++) {
            float y = centerY + 14f + row * 8.3f;
            float arc = 3.8f;
            int color = row % 2 == 0 ? 0xFF9C724B : 0xFFE2B57D;
            DrawHelpers.drawCurve(canvas, paint, color, arc, centerX - 77f, y, centerX, y + 10f, centerX + 77f, y);
            DrawHelpers.drawCurve(canvas, paint, 0x64FFF0C3, 1.3f, centerX - 77f, y - 3f, centerX, y + 7f, centerX + 77f, y - 3f);
        }
        // Nineteen stripe positions from -9 to 9, spaced 12.5 apart, cover ±112.5 around the
        // centre. Each draws two crossing diagonals, which together form a lattice inside the
        // clip.
        for (int stripe = -9; stripe <= 9; stripe++) {
            float x = centerX + stripe * 12.5f;
            DrawHelpers.drawStrokeLine(canvas, paint, x - 19f, centerY + 9f, x + 17f, centerY + 75f, 0x99916B47, 2.7f);
            DrawHelpers.drawStrokeLine(canvas, paint, x + 18f, centerY + 9f, x - 17f, centerY + 75f, 0x88E8C18B, 2.3f);
        }
        canvas.restore();

        DrawHelpers.drawCurve(canvas, paint, 0xFF976D46, 3.2f, centerX - 43f, centerY + 61f, centerX, centerY + 77f, centerX + 43f, centerY + 61f);

        // Three ovals with half-widths 73, 65 and 58 are drawn from largest to smallest, so each
        // leaves a visible ring of the one beneath.
        float templeWidth = 73f;
        DrawHelpers.fillOval(canvas, paint, centerX - templeWidth, centerY - 20f, centerX + templeWidth, centerY + 23f, 0xFF8D673F);
        DrawHelpers.fillOval(canvas, paint, centerX - 65f, centerY - 15f, centerX + 65f, centerY + 15f, 0xFFE4BE87);
        DrawHelpers.fillOval(canvas, paint, centerX - 58f, centerY - 10f, centerX + 58f, centerY + 10f, 0xFF67513B);
        DrawHelpers.drawCurve(canvas, paint, 0xFFFFE1AB, 4f, centerX - 63f, centerY - 9f, centerX, centerY - 30f, centerX + 63f, centerY - 9f);

        // For earSide 0, 1 and 2, the x offset is -29, 0 and +29 and the rotation is -10, 1 and 8
        // degrees. Only the middle one is raised by a further 13.
        for (int earSide = 0; earSide < 3; earSide++) {
            if (accessories[earSide]) {
                float earX = centerX + (earSide - 1) * 29;
                float earY = centerY - 12f - (earSide == 1 ? 13 : 0);
                float earSize = 42f;
                float rotation = earSide == 0 ? -10f : (earSide == 2 ? 8f : 1f);
                drawEar(canvas, paint, earX, earY, earSize, rotation);
            }
        }

        // The muzzle is the band between a top curve from ±73 at centerY + 2 and a bottom curve
        // from ±70 at centerY + 17. The two short lineTo and close edges join them at the sides.
        Path muzzle = new Path();
        muzzle.moveTo(centerX - 73f, centerY + 2f);
        muzzle.quadTo(centerX, centerY + 31f, centerX + 73f, centerY + 2f);
        muzzle.lineTo(centerX + 70f, centerY + 17f);
        muzzle.quadTo(centerX, centerY + 49f, centerX - 70f, centerY + 17f);
        muzzle.close();
        DrawHelpers.setupFill(paint, 0xFFD8A66C);
        canvas.drawPath(muzzle, paint);
        DrawHelpers.drawCurve(canvas, paint, 0xFF8B633E, 4.4f, centerX - 72f, centerY + 3f, centerX, centerY + 32f, centerX + 72f, centerY + 3f);
        DrawHelpers.drawCurve(canvas, paint, 0xFFF6D49E, 2.3f, centerX - 70f, centerY + 13f, centerX, centerY + 44f, centerX + 70f, centerY + 13f);

        for (int toothOffset = -6; toothOffset <= 6; toothOffset++) {
            float toothCenterX = centerX + toothOffset * 10f;
            // Marks sit lowest in the middle. Offset 0 gives toothTopY = centerY + 29, and offset
            // ±6 gives centerY + 24 + 5/7, about centerY + 24.7. Thirteen marks are drawn 10
            // apart.
            float toothTopY = centerY + 24f + (1f - Math.abs(toothOffset) / 7f) * 5f;
            DrawHelpers.drawStrokeLine(canvas, paint, toothCenterX - 3f, toothTopY - 5f, toothCenterX + 3f, toothTopY + 7f, 0x668C633D, 1.8f);
        }
    }

    static void drawBadge(Canvas canvas, Paint paint, float x, float y, float goldRatio, float time) {
        DrawHelpers.fillOval(canvas, paint, x - 25f, y - 7f, x + 25f, y + 6f, 0x357D6450);
        DrawHelpers.fillRoundRect(canvas, paint, x - 12f, y - 11f, x + 12f, y, 4f, 0xFF9D7657);
        DrawHelpers.drawStrokeLine(canvas, paint, x, y - 11f, x, y - 252f, 0xFF806249, 8f);
        DrawHelpers.fillDot(canvas, paint, x, y - 255f, 10f, 0xFFEBC985);

        // progress is goldRatio passed through MaoSuiStoryEngine.clamp with bounds 0 and 1.
        float progress = MaoSuiStoryEngine.clamp(goldRatio, 0f, 1f);
        // With progress 0 the flag top is at y - 25. With progress 1 it is at y - 234, and with
        // 0.5 it is at y - 129.5. In every case it stays below the pole tip at y - 252.
        float topY = y - 25f - progress * 209f;
        // The wave, at most ±7, is added only to the two outer points. The edge at x + 5 stays
        // fixed on the pole.
        float flagWave = DrawHelpers.sinOf(time * 2.2f) * 7f;
        DrawHelpers.drawPolygon(canvas, paint, 0xFFA96063, x + 5f, topY - 6f, x + 125f + flagWave, topY + 10f, x + 112f + flagWave, topY + 61f, x + 5f, topY + 43f);
        DrawHelpers.drawPolygon(canvas, paint, 0xFFCE8B73, x + 10f, topY + 0f, x + 118f + flagWave, topY + 12f, x + 103f + flagWave, topY + 51f, x + 10f, topY + 38f);
        // The label follows only a quarter of the wave so it stays inside the inner flag shape.
        DrawHelpers.drawTextAt(canvas, paint, "\u4f7f", x + 54f + flagWave * 0.25f, topY + 32f, 29f, 0xFFFFE6AA);
        DrawHelpers.drawStrokeLine(canvas, paint, x + 5f, topY + 2f, x + 5f, topY + 41f, 0xFFE2BE88, 3f);
    }

    /**
     * Pure offset: subtracts 39. For example, shiftLeft(NARROW_SPAN) = 528.
     */
    static float shiftLeft(float span) {
        return span - 39f;
    }

    static float baseHeight() {
        // Evaluates to 672 - 70 = 602.
        return SHORT_SPAN - 70f;
    }

    /**
     * rotation is in degrees around (centerX, centerY). The shapes are defined around the origin,
     * and restore undoes both the translate and the rotate.
     */
    static void drawBow(Canvas canvas, Paint paint, float centerX, float centerY, float rotation) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(rotation);
        DrawHelpers.fillOval(canvas, paint, -42f, 12f, 42f, 19f, 0x225F503E);
        DrawHelpers.fillRoundRect(canvas, paint, -44f, -13f, 44f, 13f, 7f, 0xFF99765A);
        DrawHelpers.fillRoundRect(canvas, paint, -40f, -11f, 40f, 10f, 5f, 0xFFE8D2A7);
        DrawHelpers.drawStrokeLine(canvas, paint, -32f, -10f, -32f, 11f, 0xFFBA926B, 4f);
        DrawHelpers.drawStrokeLine(canvas, paint, 32f, -10f, 32f, 11f, 0xFFBA926B, 4f);
        DrawHelpers.fillDot(canvas, paint, -43f, 0f, 5f, 0xFF8D6749);
        DrawHelpers.fillDot(canvas, paint, 43f, 0f, 5f, 0xFF8D6749);
        canvas.restore();
    }

    static float shiftRight(float span) {
        // Pure offset: adds 52. For example, shiftRight(NARROW_SPAN) = 619.
        return span + 52f;
    }

    static float shiftFar(float span) {
        // Pure offset: subtracts 83. For example, shiftFar(NARROW_SPAN) = 484.
        return span - 83f;
    }

    /**
     * width scales only the horizontal extents, and vertical extents stay fixed from -11 to 13.
     * rotation is in degrees, applied after moving the origin to the centre.
     */
    static void drawEar(Canvas canvas, Paint paint, float centerX, float centerY, float width, float rotation) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(rotation);
        DrawHelpers.fillOval(canvas, paint, -width * 0.52f, 7f, width * 0.52f, 13f, 0x226D5846);
        DrawHelpers.fillRoundRect(canvas, paint, -width * 0.5f, -11f, width * 0.5f, 8f, 7f, 0xFF8B6C53);
        DrawHelpers.fillRoundRect(canvas, paint, -width * 0.47f, -11f, width * 0.47f, 5f, 6f, 0xFFF4DFB0);
        DrawHelpers.fillOval(canvas, paint, -width * 0.53f, -11f, -width * 0.34f, 7f, 0xFFEAD0A1);
        DrawHelpers.fillOval(canvas, paint, width * 0.34f, -11f, width * 0.53f, 7f, 0xFFC6A17A);
        DrawHelpers.drawStrokeLine(canvas, paint, -width * 0.28f, -9f, -width * 0.28f, 6f, 0xFFA7815D, 2f);
        DrawHelpers.drawStrokeLine(canvas, paint, width * 0.28f, -9f, width * 0.28f, 6f, 0xFFA7815D, 2f);
        DrawHelpers.fillRoundRect(canvas, paint, -5f, -10f, 5f, 7f, 3f, 0xFFD58D68);
        canvas.restore();
    }
}
