/*
 * Paints an animated theatre stage scene behind and in front of other content, in two passes.
 * drawBackground layers the scene from back to front: backdrop and side wings, screen, swaying
 * drapes, floor, proscenium frame, curtains and pulsing light rows. drawForeground then adds the
 * footlight valance and two swinging lamps over whatever is drawn between the passes. Positions
 * are fractions of the frame's width and height, and stroke widths and radii go through
 * scaled(frame, …). Each pass resets the shared inherited paints before and after drawing, and
 * gradients are cached per frame size until release().
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public final class TheaterBackdrop extends BaseStage {
    public static final String THEME_NAME = "theater";

    /**
     * Eleven top lights spaced 0.083 apart, starting at x = 0.085, end at 0.085 + 10 × 0.083 =
     * 0.915, matching the screen's left and right edges.
     */
    private static final int TOP_LIGHT_COUNT = 11;
    /**
     * Each side light has a left and a right copy, stepping down by 0.105 from y = 0.205 to 0.205
     * + 5 × 0.105 = 0.73.
     */
    private static final int SIDE_LIGHT_COUNT = 6;
    /**
     * Nine valance lights step 0.08 apart from x = 0.18 to 0.18 + 8 × 0.08 = 0.82.
     */
    private static final int VALANCE_LIGHT_COUNT = 9;

    /**
     * The three gradients use absolute pixel coordinates, so they are valid only for cachedWidth
     * by cachedHeight and are rebuilt when either changes.
     */
    private LinearGradient backdropGradient;
    private LinearGradient curtainGradient;
    private LinearGradient floorGradient;

    private int cachedWidth;
    private int cachedHeight;

    @Override
    public String getName() {
        return THEME_NAME;
    }

    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        // A null canvas or frame, or a zero or negative size, skips drawing entirely; this also
        // keeps gradients from being built for an empty area.
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        float seconds = elapsedSeconds(frame);
        // Must run before the draw steps, because drawWings, drawScreen and drawFloor use these
        // gradients as shaders.
        updateGradients(frame.getWidth(), frame.getHeight());
        // The paint fields are shared and carry state from earlier drawing, so they are reset
        // before the first layer. Resetting again at the end keeps a leftover shader or alpha from
        // leaking into other users of the paints.
        resetPaints();
        drawWings(canvas, frame, width, height);
        drawScreen(canvas, frame, width, height);
        drawDrapes(canvas, width, height, seconds);
        drawFloor(canvas, frame, width, height);
        drawFrame(canvas, frame, width, height);
        drawCurtains(canvas, frame, width, height);
        drawLightRows(canvas, frame, width, height, seconds);
        resetPaints();
    }

    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        float seconds = elapsedSeconds(frame);
        resetPaints();
        drawValance(canvas, frame, width, height, seconds);
        drawLampPair(canvas, frame, width, height, seconds);
        resetPaints();
    }

    private void updateGradients(int width, int height) {
        // Only backdropGradient is null-checked because all three gradients are always created
        // together. release() nulls them all, which forces a rebuild on the next frame.
        if (backdropGradient == null || cachedWidth != width || cachedHeight != height) {
            cachedWidth = width;
            cachedHeight = height;
            backdropGradient = new LinearGradient(
                    0f,
                    0f,
                    0f,
                    height,
                    0xFF34203F,
                    0xFF120D1F,
                    Shader.TileMode.CLAMP
            );
            curtainGradient = new LinearGradient(
                    0f,
                    height * 0.12f,
                    0f,
                    height * 0.76f,
                    0xFF33466E,
                    0xFF151C37,
                    Shader.TileMode.CLAMP
            );
            floorGradient = new LinearGradient(
                    0f,
                    height * 0.73f,
                    0f,
                    height,
                    0xFFB8784D,
                    0xFF6C3A2D,
                    Shader.TileMode.CLAMP
            );
        }
    }

    private void resetPaints() {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
        // setColor also sets alpha, so the alpha is reapplied explicitly after it. drawLight
        // leaves alpha at 255 for the same reason.
        fillPaint.setAlpha(255);
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setAlpha(255);
    }

    private void drawWings(Canvas canvas, StageFrame frame, float width, float height) {
        fillPaint.setShader(backdropGradient);
        fillPaint.setStyle(Paint.Style.FILL);
        // With a shader set, an opaque white colour lets the gradient show unmodulated.
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAlpha(255);
        canvas.drawRect(0f, 0f, width, height, fillPaint);
        // The shader must be cleared before the wing fills; otherwise they would be painted with
        // the backdrop gradient instead of the flat colour.
        fillPaint.setShader(null);
        fillPaint.setColor(0xFF482438);
        path.reset();
        path.moveTo(0f, height * 0.23f);
        path.lineTo(width * 0.095f, height * 0.28f);
        path.lineTo(width * 0.095f, height * 0.48f);
        path.quadTo(width * 0.045f, height * 0.45f, 0f, height * 0.43f);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        // The right wing mirrors the left one: each x becomes width minus the left side's x, for
        // example 0.095 becomes 0.905.
        path.moveTo(width, height * 0.23f);
        path.lineTo(width * 0.905f, height * 0.28f);
        path.lineTo(width * 0.905f, height * 0.48f);
        path.quadTo(width * 0.955f, height * 0.45f, width, height * 0.43f);
        path.close();
        canvas.drawPath(path, fillPaint);
        strokePaint.setColor(0xAADEA85C);
        strokePaint.setStrokeWidth(scaled(frame, 2f));
        canvas.drawLine(0f, height * 0.43f, width * 0.095f, height * 0.48f, strokePaint);
        canvas.drawLine(width, height * 0.43f, width * 0.905f, height * 0.48f, strokePaint);
    }

    private void drawScreen(Canvas canvas, StageFrame frame, float width, float height) {
        float left = width * 0.085f;
        float top = height * 0.105f;
        float right = width * 0.915f;
        float bottom = height * 0.79f;
        fillPaint.setShader(curtainGradient);
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAlpha(255);
        canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                scaled(frame, 8f),
                scaled(frame, 8f),
                fillPaint
        );
        fillPaint.setShader(null);
        strokePaint.setColor(0x173E5A87);
        strokePaint.setStrokeWidth(scaled(frame, 1f));
        // Nine vertical seams divide the screen into ten equal panels; indices 0 and 10 are
        // skipped because those lines would lie on the screen's edges.
        for (int index = 1; index < 10; index++) {
            float x = left + (right - left) * index / 10f;
            canvas.drawLine(x, top, x, bottom, strokePaint);
        }
        fillPaint.setColor(0x44202A4A);
        // A translucent oval across the screen's lower edge reads as a shadow on the floor, which
        // is drawn later and covers its bottom part.
        bounds.set(width * 0.25f, height * 0.67f, width * 0.75f, height * 0.80f);
        canvas.drawOval(bounds, fillPaint);
    }

    private void drawDrapes(Canvas canvas, float width, float height, float seconds) {
        // Each drape's hem centre swings 0.105 of the width around its rest point, 0.43 or 0.57.
        // The different rates (0.43 and 0.37) and the 2.1 phase offset keep the two drapes out of
        // step.
        float leftSwing = width * (0.43f + sine(seconds * 0.43f) * 0.105f);
        float rightSwing = width * (0.57f + sine(seconds * 0.37f + 2.1f) * 0.105f);
        drawDrape(canvas, width * 0.255f, height * 0.115f, leftSwing, height * 0.73f, width * 0.11f, 0x28FFE7A2);
        drawDrape(canvas, width * 0.745f, height * 0.115f, rightSwing, height * 0.73f, width * 0.11f, 0x246FD7FF);
    }

    /**
     * Draws a tapering translucent beam from a narrow top (±0.08 × depth) to a wide bottom
     * (±depth), with a hem curving 0.2 × depth below bottomY. An oval of the same width softens
     * the bottom end.
     */
    private void drawDrape(Canvas canvas, float topX, float topY, float bottomX, float bottomY, float depth, int color) {
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        path.reset();
        path.moveTo(topX - depth * 0.08f, topY);
        path.lineTo(bottomX - depth, bottomY);
        path.quadTo(
                bottomX,
                bottomY + depth * 0.2f,
                bottomX + depth,
                bottomY
        );
        path.lineTo(topX + depth * 0.08f, topY);
        path.close();
        canvas.drawPath(path, fillPaint);
        bounds.set(bottomX - depth, bottomY - depth * 0.20f, bottomX + depth, bottomY + depth * 0.20f);
        canvas.drawOval(bounds, fillPaint);
    }

    private void drawFloor(Canvas canvas, StageFrame frame, float width, float height) {
        float floorTop = height * 0.735f;
        fillPaint.setShader(floorGradient);
        fillPaint.setColor(0xFFFFFFFF);
        fillPaint.setAlpha(255);
        canvas.drawRect(width * 0.075f, floorTop, width * 0.925f, height, fillPaint);
        fillPaint.setShader(null);
        strokePaint.setColor(0x55492A24);
        strokePaint.setStrokeWidth(scaled(frame, 1f));
        // Eleven boards fan out for perspective: each index offsets the top by 0.055 and the
        // bottom by 0.095 of the width from the centre. At index 2, for example, the board runs
        // from x = 0.61 to x = 0.69.
        for (int index = -5; index <= 5; index++) {
            float topX = width * (0.5f + index * 0.055f);
            float bottomX = width * (0.5f + index * 0.095f);
            canvas.drawLine(topX, floorTop, bottomX, height, strokePaint);
        }
        canvas.drawLine(width * 0.075f, height * 0.845f, width * 0.925f, height * 0.845f, strokePaint);
        canvas.drawLine(width * 0.075f, height * 0.925f, width * 0.925f, height * 0.925f, strokePaint);
    }

    private void drawFrame(Canvas canvas, StageFrame frame, float width, float height) {
        fillPaint.setColor(0xFFB9793F);
        // The left pillar's right edge is written as 0.035 + 0.055 = 0.09, mirroring the right
        // pillar, which spans 0.910 to 0.965.
        canvas.drawRoundRect(width * 0.035f, height * 0.075f, width * 0.035f + width * 0.055f, height * 0.89f, scaled(frame, 6f), scaled(frame, 6f), fillPaint);
        canvas.drawRoundRect(width * 0.910f, height * 0.075f, width * 0.965f, height * 0.89f, scaled(frame, 6f), scaled(frame, 6f), fillPaint);
        fillPaint.setColor(0xFFFFD77B);
        // Gold inlay strips sit inside each pillar, at 0.049 to 0.062 on the left and 0.938 to
        // 0.951 on the right.
        canvas.drawRoundRect(width * 0.049f, height * 0.075f, width * 0.062f, height * 0.89f, scaled(frame, 3f), scaled(frame, 3f), fillPaint);
        canvas.drawRoundRect(width * 0.938f, height * 0.075f, width * 0.951f, height * 0.89f, scaled(frame, 3f), scaled(frame, 3f), fillPaint);
        fillPaint.setColor(0xFFC58A48);
        canvas.drawRoundRect(width * 0.035f, height * 0.035f, width * 0.965f, height * 0.155f, scaled(frame, 10f), scaled(frame, 10f), fillPaint);
        fillPaint.setColor(0xFF6F263A);
        canvas.drawRoundRect(width * 0.072f, height * 0.067f, width * 0.928f, height * 0.132f, scaled(frame, 8f), scaled(frame, 8f), fillPaint);
        strokePaint.setColor(0x99FFE1A0);
        strokePaint.setStrokeWidth(scaled(frame, 1.4f));
        canvas.drawLine(width * 0.075f, height * 0.145f, width * 0.925f, height * 0.145f, strokePaint);
    }

    private void drawCurtains(Canvas canvas, StageFrame frame, float width, float height) {
        // The height where each curtain is gathered. The gold tiebacks are drawn here, and
        // drawLampPair hangs its lamps from just below, at 0.565 on the same x positions 0.125 and
        // 0.875.
        float topY = height * 0.555f;
        fillPaint.setColor(0xFF8D2842);
        path.reset();
        path.moveTo(width * 0.075f, height * 0.13f);
        path.lineTo(width * 0.225f, height * 0.13f);
        // Each side curtain is built from two cubics: the first narrows from the rail down to the
        // tieback, and the second flares out again to the hem at 0.815.
        path.cubicTo(width * 0.195f, height * 0.29f, width * 0.160f, height * 0.45f, width * 0.125f, topY);
        path.cubicTo(width * 0.145f, height * 0.67f, width * 0.205f, height * 0.74f, width * 0.170f, height * 0.815f);
        path.lineTo(width * 0.075f, height * 0.815f);
        path.close();
        canvas.drawPath(path, fillPaint);
        path.reset();
        path.moveTo(width * 0.925f, height * 0.13f);
        path.lineTo(width * 0.775f, height * 0.13f);
        path.cubicTo(width * 0.805f, height * 0.29f, width * 0.840f, height * 0.45f, width * 0.875f, topY);
        path.cubicTo(width * 0.855f, height * 0.67f, width * 0.795f, height * 0.74f, width * 0.830f, height * 0.815f);
        path.lineTo(width * 0.925f, height * 0.815f);
        path.close();
        canvas.drawPath(path, fillPaint);
        strokePaint.setColor(0x88D55B6E);
        strokePaint.setStrokeWidth(scaled(frame, 2.1f));
        path.reset();
        path.moveTo(width * 0.185f, height * 0.15f);
        path.cubicTo(width * 0.175f, height * 0.31f, width * 0.135f, height * 0.48f, width * 0.125f, topY);
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.moveTo(width * 0.815f, height * 0.15f);
        path.cubicTo(width * 0.825f, height * 0.31f, width * 0.865f, height * 0.48f, width * 0.875f, topY);
        canvas.drawPath(path, strokePaint);
        fillPaint.setColor(0xFFA8324C);
        canvas.drawRect(width * 0.075f, height * 0.13f, width * 0.925f, height * 0.205f, fillPaint);
        // Eight scallop ovals, each 0.10625 of the width, exactly cover 0.075 to 0.925 (0.075 + 8
        // × 0.10625). Even-indexed scallops hang 0.014 lower, which gives an alternating edge.
        for (int index = 0; index < 8; index++) {
            float left = width * (0.075f + index * 0.106250f);
            float right = left + width * 0.106250f;
            float bottom = height * (0.235f + (index % 2 == 0 ? 0.014f : 0f));
            bounds.set(left, height * 0.17f, right, bottom);
            canvas.drawOval(bounds, fillPaint);
        }
        fillPaint.setColor(0xFFFFC968);
        canvas.drawCircle(width * 0.125f, topY, scaled(frame, 5.5f), fillPaint);
        canvas.drawCircle(width * 0.875f, topY, scaled(frame, 5.5f), fillPaint);
    }

    private void drawLightRows(Canvas canvas, StageFrame frame, float width, float height, float seconds) {
        float radius = scaled(frame, 3.1f);
        for (int index = 0; index < TOP_LIGHT_COUNT; index++) {
            // Neighbouring top lights are 0.58 apart in phase, so the pulse travels along the row
            // instead of every light blinking together.
            float glow = 0.5f + 0.5f * sine(seconds * 1.65f + index * 0.58f);
            drawLight(canvas, width * (0.085f + index * 0.083f), height * 0.096f, radius, glow);
        }
        for (int index = 0; index < SIDE_LIGHT_COUNT; index++) {
            float phase = seconds * 1.35f + index * 0.71f;
            float left = 0.5f + 0.5f * sine(phase);
            // The right-hand light in each pair runs 1.4 ahead in phase of the left, so the two
            // sides do not pulse in unison.
            float right = 0.5f + 0.5f * sine(phase + 1.4f);
            float y = height * (0.205f + index * 0.105f);
            drawLight(canvas, width * 0.055f, y, radius * 0.9f, left);
            drawLight(canvas, width * 0.945f, y, radius * 0.9f, right);
        }
    }

    private void drawValance(Canvas canvas, StageFrame frame, float width, float height, float seconds) {
        float y = height * 0.962f;
        fillPaint.setColor(0xCC3B2028);
        canvas.drawRoundRect(width * 0.12f, y - scaled(frame, 7f), width * 0.88f, height, scaled(frame, 6f), scaled(frame, 6f), fillPaint);
        float radius = scaled(frame, 3.6f);
        for (int index = 0; index < VALANCE_LIGHT_COUNT; index++) {
            // The phase here subtracts index × 0.52, whereas the top row adds, so the valance
            // pulse travels the opposite way.
            float glow = 0.5f + 0.5f * sine(seconds * 1.85f - index * 0.52f);
            drawLight(canvas, width * (0.18f + index * 0.08f), y, radius, glow);
        }
    }

    private void drawLight(Canvas canvas, float x, float y, float radius, float glow) {
        fillPaint.setColor(0xFFFFC95B);
        // For glow from 0 to 1, the halo alpha runs from 26 to 74 and its radius from 2 to 2.4
        // times the base radius. The core alpha runs from 170 to 245 and its radius from 0.88 to
        // 1.0 times the base.
        fillPaint.setAlpha(Math.round(48f * glow) + 26);
        canvas.drawCircle(x, y, radius * (2f + 0.4f * glow), fillPaint);
        fillPaint.setColor(0xFFFFE4A0);
        fillPaint.setAlpha(Math.round(75f * glow) + 170);
        canvas.drawCircle(x, y, radius * (0.88f + 0.12f * glow), fillPaint);
        // Restores full opacity so the next flat fill is not drawn translucent.
        fillPaint.setAlpha(255);
    }

    private void drawLampPair(Canvas canvas, StageFrame frame, float width, float height, float seconds) {
        float anchorY = height * 0.565f;
        float length = scaled(frame, 22f);
        // One shared offset, applied with opposite signs to the two lamps, makes them swing as
        // mirror images of each other.
        float swing = sine(seconds * 0.92f) * scaled(frame, 3.2f);
        strokePaint.setColor(0xDDF4BE58);
        strokePaint.setStrokeWidth(scaled(frame, 2f));
        canvas.drawLine(width * 0.125f, anchorY, width * 0.125f + swing, anchorY + length, strokePaint);
        canvas.drawLine(width * 0.875f, anchorY, width * 0.875f - swing, anchorY + length, strokePaint);
        fillPaint.setColor(0xFFF0B64E);
        // Each lamp shade is an oval 8 scaled units wide, centred on the end of its cord, spanning
        // from 2 above to 8 below that point.
        bounds.set(width * 0.125f + swing - scaled(frame, 4f), anchorY + length - scaled(frame, 2f), width * 0.125f + swing + scaled(frame, 4f), anchorY + length + scaled(frame, 8f));
        canvas.drawOval(bounds, fillPaint);
        bounds.set(width * 0.875f - swing - scaled(frame, 4f), anchorY + length - scaled(frame, 2f), width * 0.875f - swing + scaled(frame, 4f), anchorY + length + scaled(frame, 8f));
        canvas.drawOval(bounds, fillPaint);
    }

    @Override
    public void release() {
        // Dropping the gradients and zeroing the cached size makes the next drawBackground rebuild
        // them before any base-class cleanup runs.
        backdropGradient = null;
        curtainGradient = null;
        floorGradient = null;
        cachedWidth = 0;
        cachedHeight = 0;
        super.release();
    }
}
