/*
 * Draws a meadow stage: drawBackground fills a pale base colour and stacks three wavy hill shapes
 * from back to front, and drawForeground draws twelve grass tufts and then six flowering stems,
 * all moving with elapsed time. Both entry points return early on a null canvas or frame or a
 * non-positive width or height. Every helper shares the inherited fillPaint, strokePaint and path,
 * so each sets shader, style, alpha and colour before drawing, and drawBlade restores alpha and
 * shader afterwards.
 */
package com.renriren.draw.stage;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Meadow stage with rolling hills, grass tufts and flowers on swaying stems.
 */
public final class GrassScene extends BaseStage {
    /** Stage name. */
    public static final String SCENE_NAME = "grass";

    /**
     * Per-blade settings read by index in drawBlades: base x as a width fraction, stem height and
     * head radius in unscaled units, and head colour; the loop length comes from
     * BLADE_X_FRACTIONS, so the other three arrays need at least as many entries.
     */
    private static final float[] BLADE_X_FRACTIONS = {0.060F, 0.140F, 0.240F, 0.770F, 0.870F, 0.950F};
    private static final float[] BLADE_HEIGHTS = {42F, 31F, 49F, 37F, 47F, 33F};
    private static final float[] BLADE_WIDTHS = {5.2F, 4.5F, 5.8F, 4.7F, 5.5F, 4.4F};
    private static final int[] BLADE_COLORS = {0xFFFFD55C, 0xFFFF91B8, 0xFFFFFFFF, 0xFFFFA667, 0xFFB99AEC, 0xFFFF7F9F};
    /**
     * Tuft base positions as width fractions; the gap between 0.35 and 0.65 leaves the middle of
     * the ground bare.
     */
    private static final float[] TUFT_X_FRACTIONS = {0.025F, 0.075F, 0.120F, 0.180F, 0.270F, 0.350F, 0.650F,
            0.730F, 0.810F, 0.870F, 0.925F, 0.975F};

    /**
     * Draws one stem from (baseX, baseY) to a tip moved sideways by swayDirection and vertically
     * by swayAmount, two leaves part way up, and a head of five petal circles around the tip with
     * a centre and a highlight; index only offsets the petal rotation.
     */
    private void drawBlade(Canvas canvas,
                           StageFrame frame,
                           float baseX,
                           float baseY,
                           float height,
                           float headRadius,
                           float swayDirection,
                           float swayAmount,
                           int color,
                           int index) {
        // A positive swayAmount lowers the tip because y grows downward: with baseY 500, height 42
        // and swayAmount 0.8 the tip sits at y 458.8.
        float tipX = baseX + swayDirection;
        float tipY = baseY - height + swayAmount;

        // The shared strokePaint may still hold a shader, alpha, cap or width from another helper,
        // so every attribute used here is set explicitly.
        strokePaint.setShader(null);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setAlpha(0xFF);
        strokePaint.setStrokeWidth(scaled(frame, 1.9F));
        strokePaint.setColor(0xFF5E9748);
        path.reset();
        path.moveTo(baseX, baseY);
        // The control point at 0.28 of the sway and 0.52 of the height makes the stem bow
        // gradually toward the tip rather than run straight.
        path.quadTo(baseX + swayDirection * 0.28F, baseY - height * 0.52F, tipX, tipY);
        canvas.drawPath(path, strokePaint);

        // Left leaf at 0.42 of the stem height and right leaf at 0.62; their inner ends follow the
        // stem with 0.14 and 0.34 of the sway, but their outer points use fixed scaled offsets
        // from baseX, so leaves stretch slightly as the stem sways.
        float leafBaseY = baseY - height * 0.42F;
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(0xFF);
        fillPaint.setColor(0xFF77A953);
        path.reset();
        path.moveTo(baseX + swayDirection * 0.14F, leafBaseY);
        path.quadTo(baseX - scaled(frame, 10F), leafBaseY - scaled(frame, 7F),
                baseX - scaled(frame, 12F), leafBaseY + scaled(frame, 1F));
        path.quadTo(baseX - scaled(frame, 5F), leafBaseY + scaled(frame, 5F),
                baseX + swayDirection * 0.14F, leafBaseY);
        path.close();
        canvas.drawPath(path, fillPaint);

        float rightLeafBaseY = baseY - height * 0.62F;
        path.reset();
        path.moveTo(baseX + swayDirection * 0.34F, rightLeafBaseY);
        path.quadTo(baseX + scaled(frame, 10F), rightLeafBaseY - scaled(frame, 6F),
                baseX + scaled(frame, 12F), rightLeafBaseY + scaled(frame, 2F));
        path.quadTo(baseX + scaled(frame, 5F), rightLeafBaseY + scaled(frame, 5F),
                baseX + swayDirection * 0.34F, rightLeafBaseY);
        path.close();
        canvas.drawPath(path, fillPaint);

        fillPaint.setColor(color);
        // The petal rotation depends on tip position and index: tipX 100 and index 2 give 0.1 +
        // 1.46 = 1.56, and the rotation is a tenth of its sine, so heads turn a little as the tip
        // moves.
        float sparkleOffset = 0.001F * tipX + index * 0.73F;
        float sparkleAngle = sine(sparkleOffset) * 0.10F;
        float circleRadius = headRadius * 0.82F;
        float innerRadius = headRadius * 0.64F;
        for (int point = 0; point < 5; point++) {
            // Petal centres lie 0.82 head radius from the tip with radius 0.64, so adjacent
            // centres about 0.96 head radius apart overlap into one flower shape.
            float angle = (float) (point * Math.PI * 2.0 / 5.0) + sparkleAngle;
            canvas.drawCircle(tipX + cosine(angle) * circleRadius,
                    tipY + sine(angle) * circleRadius,
                    innerRadius,
                    fillPaint);
        }
        fillPaint.setColor(0xFFFFC94C);
        canvas.drawCircle(tipX, tipY, headRadius * 0.56F, fillPaint);
        fillPaint.setColor(0x99FFFFFF);
        canvas.drawCircle(tipX - headRadius * 0.18F, tipY - headRadius * 0.18F, headRadius * 0.14F, fillPaint);

        // The highlight colour left fillPaint at 0x99 alpha; restoring full alpha and clearing
        // both shaders keeps that from carrying into later drawing on the shared paints.
        fillPaint.setAlpha(0xFF);
        fillPaint.setShader(null);
        strokePaint.setAlpha(0xFF);
        strokePaint.setShader(null);
    }

    private void drawBlades(Canvas canvas, StageFrame frame, float width, float height, float seconds) {
        // Ground sits one scaled unit below the frame bottom so stem bases meet the edge without a
        // visible end.
        float groundY = height + scaled(frame, 1F);
        for (int i = 0; i < BLADE_X_FRACTIONS.length; i++) {
            float baseX = width * BLADE_X_FRACTIONS[i];
            float bladeHeight = scaled(frame, BLADE_HEIGHTS[i]);
            float headRadius = scaled(frame, BLADE_WIDTHS[i]);
            // Each blade gets its own speed (0.92 plus 0.035 per index) and phase (1.07 per
            // index): at 2 seconds blade 0 has phase 1.84 and blade 1 has 1.91 + 1.07 = 2.98, so
            // they sway out of step.
            float phase = seconds * (0.92F + i * 0.035F) + i * 1.07F;
            float swayDirection = sine(phase) * scaled(frame, 4.2F);
            // The vertical bob uses its own frequency of 1.45 so it does not line up with the
            // sideways sway.
            float swayAmount = sine(seconds * 1.45F + i * 0.73F) * scaled(frame, 0.8F);
            drawBlade(canvas, frame, baseX, groundY, bladeHeight, headRadius, swayDirection, swayAmount,
                    BLADE_COLORS[i], i);
        }
    }

    private void drawTufts(Canvas canvas, StageFrame frame, float width, float height, float seconds) {
        float groundY = height + scaled(frame, 2F);
        for (int index = 0; index < TUFT_X_FRACTIONS.length; index++) {
            float centralX = width * TUFT_X_FRACTIONS[index];
            float sway = sine(seconds * 1.25F + index * 0.68F) * scaled(frame, 3.2F);
            // Height cycles through 23, 28, 33 and 38 unscaled units by index modulo 4 and colour
            // through three greens by index modulo 3, so neighbouring tufts differ.
            float topRadius = scaled(frame, 23F + (index % 4) * 5F);
            int color = index % 3 == 0 ? 0xFF699C4C : index % 3 == 1 ? 0xFF78AA53 : 0xFF5F9144;
            // Three curves per tuft: a central one and two shorter ones 4 scaled units to either
            // side whose sway is pushed further outward by about 3 scaled units.
            drawCurve(canvas, centralX, groundY, topRadius, sway, color, scaled(frame, 2.2F));
            drawCurve(canvas, centralX - scaled(frame, 4F), groundY, topRadius * 0.72F, sway - scaled(frame, 3.2F),
                    color, scaled(frame, 1.8F));
            drawCurve(canvas, centralX + scaled(frame, 4F), groundY, topRadius * 0.80F, sway + scaled(frame, 3F),
                    color, scaled(frame, 1.8F));
        }
    }

    private void drawRollingHill(Canvas canvas,
                                 float width,
                                 float height,
                                 float baseFraction,
                                 int color,
                                 float amplitude) {
        // The top edge is two cubic curves meeting at mid-width; wave is amplitude times height,
        // so at height 1000 and amplitude 0.012 control points sit 12 units around baseY and the
        // right end finishes 2.4 above it, then the shape closes along the frame bottom.
        float baseY = baseFraction * height;
        float wave = height * amplitude;
        path.reset();
        path.moveTo(0F, baseY);
        path.cubicTo(width * 0.18F, baseY - wave, width * 0.34F, baseY + wave * 0.60F,
                width * 0.50F, baseY);
        path.cubicTo(width * 0.67F, baseY - wave * 0.72F, width * 0.84F, baseY + wave * 0.48F,
                width, baseY - wave * 0.20F);
        path.lineTo(width, height);
        path.lineTo(0F, height);
        path.close();
        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(0xFF);
        fillPaint.setColor(color);
        canvas.drawPath(path, fillPaint);
    }

    /** {@inheritDoc} */
    @Override
    public void drawBackground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        if (width <= 0F || height <= 0F) {
            return;
        }

        fillPaint.setShader(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAlpha(0xFF);
        fillPaint.setColor(0xFFF5FCF2);
        canvas.drawRect(0F, 0F, width, height, fillPaint);

        // Hills go back to front, each lower on screen, so nearer hills cover the lower part of
        // those behind.
        drawRollingHill(canvas, width, height, 0.62F, 0xFFD9EEAA, 0.012F);
        drawRollingHill(canvas, width, height, 0.71F, 0xFFB9DC7B, 0.016F);
        drawRollingHill(canvas, width, height, 0.84F, 0xFF9FCB68, 0.010F);
        fillPaint.setShader(null);
        fillPaint.setAlpha(0xFF);
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return SCENE_NAME;
    }

    /** {@inheritDoc} */
    @Override
    public void drawForeground(Canvas canvas, StageFrame frame) {
        if (canvas == null || frame == null) {
            return;
        }
        float width = frame.getWidth();
        float height = frame.getHeight();
        if (width <= 0F || height <= 0F) {
            return;
        }
        float seconds = elapsedSeconds(frame);
        // Tufts are drawn first so the flowering stems appear in front of them.
        drawTufts(canvas, frame, width, height, seconds);
        drawBlades(canvas, frame, width, height, seconds);
    }
}
