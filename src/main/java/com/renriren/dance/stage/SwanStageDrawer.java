/*
 * Paints an animated lake scene for the stage: drawBackground layers sky, mountains, lake, moon
 * glow, reeds, petals and water lines from back to front, and drawStageBase draws a glowing wake,
 * ripples and a faint reflection around a computed stage center. Five Paint objects, one RectF and
 * one Path are reused by every helper, so each helper sets the style, color or shader it needs and
 * several set FILL again before returning. Motion comes from sines of the seconds value with a
 * period of one unit, and the scale factor multiplies every pixel length.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

/**
 * All helpers write into the same Paint, RectF and Path fields, so two overlapping draw calls on
 * different threads would corrupt each other's state.
 */
public class SwanStageDrawer implements StageRenderer {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared scratch rectangle, set right before each oval or round-rect draw by the petal, reed,
     * wake and reflection helpers.
     */
    private final RectF rect = new RectF();
    /**
     * Shared path, reset before use by both the mountain and lake outlines.
     */
    private final Path path = new Path();

    private void drawDreamSky(Canvas canvas, int w, int h) {
        // The gradient runs from y=0 to y=h, so color depends only on height; CLAMP keeps the end
        // colors outside that range.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, h,
                new int[]{
                        0xFFBFDFFF,
                        0xFFDFF7FF,
                        0xFFEAF8F5,
                        0xFFB7E4EA
                },
                new float[]{
                        0f, 0.38f, 0.62f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawRect(0, 0, w, h, bgPaint);
        // Clearing the shader lets any later use of bgPaint draw with its flat color.
        bgPaint.setShader(null);
    }

    private void drawFarMountains(Canvas canvas, int w, int h, float s) {
        // For h=1000 the base sits at 490 and the filled band ends at 550, below the lake top of
        // 480, so the lake drawn next covers the lower edge and leaves no gap.
        float baseY = h * 0.49f;

        decorPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0, baseY);
        // Three chained cubic segments end at 34%, 75% and full width; their control points sit
        // above baseY, which raises the ridge line.
        path.cubicTo(
                w * 0.10f, baseY - h * 0.08f,
                w * 0.20f, baseY - h * 0.15f,
                w * 0.34f, baseY - h * 0.04f
        );
        path.cubicTo(
                w * 0.48f, baseY - h * 0.18f,
                w * 0.62f, baseY - h * 0.12f,
                w * 0.75f, baseY - h * 0.05f
        );
        path.cubicTo(
                w * 0.86f, baseY - h * 0.12f,
                w * 0.94f, baseY - h * 0.08f,
                w, baseY - h * 0.03f
        );
        path.lineTo(w, baseY + h * 0.06f);
        path.lineTo(0, baseY + h * 0.06f);
        path.close();

        decorPaint.setColor(0x3385AFC1);
        canvas.drawPath(path, decorPaint);

        // 远山雾线
        decorPaint.setColor(0x33FFFFFF);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width scales with s, so the mist lines are 3px at scale 1.
        decorPaint.setStrokeWidth(3f * s);
        decorPaint.setStyle(Paint.Style.STROKE);

        canvas.drawLine(
                w * 0.12f,
                baseY - h * 0.035f,
                w * 0.28f,
                baseY - h * 0.05f,
                decorPaint
        );

        canvas.drawLine(
                w * 0.50f,
                baseY - h * 0.06f,
                w * 0.68f,
                baseY - h * 0.05f,
                decorPaint
        );

        canvas.drawLine(
                w * 0.78f,
                baseY - h * 0.035f,
                w * 0.94f,
                baseY - h * 0.04f,
                decorPaint
        );

        // decorPaint is shared, so FILL is set again for the next helper.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawLake(Canvas canvas, int w, int h, float s, float t) {
        // lakeTop is 48% of height, slightly above the mountain band's bottom, so the water
        // overlaps it.
        float lakeTop = h * 0.48f;

        // Opaque white keeps the paint's alpha at full, since paint alpha multiplies the shader's
        // output.
        waterPaint.setColor(0xFFFFFFFF);
        waterPaint.setShader(new LinearGradient(
                0, lakeTop,
                0, h,
                new int[]{
                        0xFFBDEFFF,
                        0xFF7DCDEB,
                        0xFF4DB6C6,
                        0xFF2E8FA3
                },
                new float[]{
                        0f, 0.36f, 0.72f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0, lakeTop);

        // Two cubic segments form the shoreline, with control points alternating 2 to 2.6% of
        // height above and below lakeTop, ending just above lakeTop at the right edge.
        path.cubicTo(
                w * 0.18f, lakeTop - h * 0.025f,
                w * 0.34f, lakeTop + h * 0.018f,
                w * 0.52f, lakeTop
        );

        path.cubicTo(
                w * 0.70f, lakeTop - h * 0.020f,
                w * 0.86f, lakeTop + h * 0.026f,
                w, lakeTop - h * 0.004f
        );

        // Closing down to the bottom corners makes the fill cover everything below the shoreline.
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();

        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // 水面反光，不做明显波浪
        waterPaint.setShader(new LinearGradient(
                0, lakeTop,
                0, lakeTop + h * 0.22f,
                0x66FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));

        // The rectangle starts 4*s above lakeTop, where the CLAMP mode repeats the strongest
        // highlight color, then fades to transparent over 22% of height.
        canvas.drawRect(0, lakeTop - 4f * s, w, lakeTop + h * 0.22f, waterPaint);
        waterPaint.setShader(null);
    }

    private void drawMoonGlow(Canvas canvas, int w, int h, float s, float t) {
        float x = w * 0.72f;
        float y = h * 0.20f;

        // pulse ranges 0.95 to 1.05 once per unit of t; at t=0.25 it is 1.05 and the radius is
        // 157.5*s.
        float pulse = 1f + 0.05f * (float) Math.sin(t * Math.PI * 2);
        float radius = 150f * s * pulse;

        glowPaint.setShader(new RadialGradient(
                x,
                y,
                radius,
                new int[]{
                        0xAAFFFFFF,
                        0x44FFFFFF,
                        0x00FFFFFF
                },
                new float[]{
                        0f, 0.42f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawCircle(x, y, radius, glowPaint);
        glowPaint.setShader(null);

        // 月亮实体
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(x, y, 22f * s, decorPaint);

        // 月牙阴影
        decorPaint.setColor(0x55D8F7FF);
        // A pale blue circle offset up and right is drawn over the disk after it, tinting one side
        // to suggest a crescent.
        canvas.drawCircle(x + 8f * s, y - 5f * s, 19f * s, decorPaint);
    }

    private void drawFarReeds(Canvas canvas, int w, int h, float s, float t) {
        float baseY = h * 0.56f;

        // sway is plus or minus 3*s; neighboring reeds get opposite signs so they lean apart.
        float sway = (float) Math.sin(t * Math.PI * 2) * 3f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.6f * s);
        decorPaint.setColor(0x665C8B73); // 透明一点青绿

        // 左右靠边的芦苇
        drawOneSoftReed(canvas, w * 0.05f, baseY + h * 0.06f, s * 0.92f, sway);
        drawOneSoftReed(canvas, w * 0.10f, baseY + h * 0.08f, s * 0.78f, -sway);

        drawOneSoftReed(canvas, w * 0.90f, baseY + h * 0.07f, s * 0.86f, sway);
        drawOneSoftReed(canvas, w * 0.95f, baseY + h * 0.10f, s * 0.72f, -sway);

        // FILL is set again because drawOneSoftReed leaves decorPaint in STROKE mode.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFloatingPetals(Canvas canvas, int w, int h, float s, float t) {
        // drift grows in proportion to t at 5% of width per unit, and each petal applies its own
        // factor and sign; bob stays within plus or minus 4*s.
        float drift = t * w * 0.05f;
        float bob = (float) Math.sin(t * Math.PI * 2) * 4f * s;

        drawOnePetal(canvas, w * 0.18f + drift, h * 0.66f + bob, s * 0.80f, -16f);
        drawOnePetal(canvas, w * 0.42f - drift * 0.55f, h * 0.76f - bob, s * 0.65f, 10f);
        drawOnePetal(canvas, w * 0.78f + drift * 0.35f, h * 0.69f + bob * 0.6f, s * 0.72f, 22f);
        drawOnePetal(canvas, w * 0.62f - drift * 0.25f, h * 0.88f - bob * 0.4f, s * 0.58f, -8f);
    }

    private void drawSoftWaterLines(Canvas canvas, int w, int h, float s, float t) {
        // Rows start at 58% of height and step by 5.5%, so for i=0..6 the last row sits at 91%.
        float lakeTop = h * 0.54f;
        float flow = (float) Math.sin(t * Math.PI * 2) * 4f * s;

        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(2f * s);

        for (int i = 0; i < 7; i++) {
            float y = lakeTop + h * (0.04f + i * 0.055f);
            // Even rows shift by +flow and odd rows by -flow, and they also alternate between
            // white and teal.
            float offset = flow * (i % 2 == 0 ? 1f : -1f);

            waterPaint.setColor(i % 2 == 0 ? 0x55FFFFFF : 0x338FE8F3);

            canvas.drawLine(
                    w * 0.08f,
                    y + offset,
                    w * 0.32f,
                    y + offset + 2f * s,
                    waterPaint
            );

            // The right segment uses -offset, so the two halves of one row move in opposite
            // directions.
            canvas.drawLine(
                    w * 0.48f,
                    y - offset + 7f * s,
                    w * 0.82f,
                    y - offset + 4f * s,
                    waterPaint
            );
        }

        // waterPaint is shared with drawLake's fills, so FILL is set again here.
        waterPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rotates the canvas by angle around the petal center, draws a white 24x10*s oval with a pink
     * 16x6*s core, and save/restore keeps the rotation from reaching later draws.
     */
    private void drawOnePetal(Canvas canvas, float cx, float cy, float s, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAAFFFFFF);

        rect.set(
                cx - 12f * s,
                cy - 5f * s,
                cx + 12f * s,
                cy + 5f * s
        );
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x66F8BBD0);
        rect.set(
                cx - 8f * s,
                cy - 3f * s,
                cx + 8f * s,
                cy + 3f * s
        );
        canvas.drawOval(rect, decorPaint);

        canvas.restore();
    }

    /**
     * Depends on the caller for stroke style, width and stem color; it switches to FILL for the
     * seed head, then sets STROKE and the stem color again so the next call sees the same state.
     * The head is 10*s wide, spans y-96*s to y-66*s and covers the stem top at y-76*s; its 5*s
     * corner radius rounds the ends.
     */
    private void drawOneSoftReed(Canvas canvas, float x, float y, float s, float sway) {
        float topX = x + sway;
        float topY = y - 76f * s;

        canvas.drawLine(x, y, topX, topY, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x998D7B61);

        rect.set(
                topX - 5f * s,
                y - 96f * s,
                topX + 5f * s,
                y - 66f * s
        );
        canvas.drawRoundRect(rect, 5f * s, 5f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setColor(0x665C8B73);
    }

    /**
     * The outer oval is 580*s*pulse wide and 112*s tall; the gradient radius of 310*s*pulse
     * exceeds the half-width of 290, so the side edges fall near 94% of the radius and are almost
     * transparent. Only the width follows pulse.
     */
    private void drawSwanWakeGlow(Canvas canvas, float cx, float cy, float s, float pulse) {
        stagePaint.setColor(0xFFFFFFFF);
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                310f * s * pulse,
                new int[]{
                        0xCCFFFFFF,
                        0x667EEAF2,
                        0x007EEAF2
                },
                new float[]{
                        0f,
                        0.45f,
                        1f
                },
                Shader.TileMode.CLAMP
        ));

        rect.set(
                cx - 290f * s * pulse,
                cy - 56f * s,
                cx + 290f * s * pulse,
                cy + 56f * s
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // After the shader is cleared, a flat translucent cyan oval 460*s*pulse wide is drawn over
        // the glow.
        stagePaint.setColor(0x553DD5E6);
        rect.set(
                cx - 230f * s * pulse,
                cy - 34f * s,
                cx + 230f * s * pulse,
                cy + 34f * s
        );
        canvas.drawOval(rect, stagePaint);
    }

    private void drawSwanWakeRipples(
            Canvas canvas,
            float cx,
            float cy,
            float s,
            float t,
            float pulse
    ) {
        // abs makes ripple run from 1 to 1.16 twice per unit of t: 1.16 at t=0.25 and 1 at t=0.5.
        float ripple = 1f + 0.16f * (float) Math.abs(Math.sin(t * Math.PI * 2));

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.4f * s);
        decorPaint.setColor(0x88FFFFFF);

        rect.set(
                cx - 128f * s * ripple,
                cy - 18f * s,
                cx + 128f * s * ripple,
                cy + 18f * s
        );
        canvas.drawOval(rect, decorPaint);

        decorPaint.setStrokeWidth(2f * s);
        decorPaint.setColor(0x66FFFFFF);

        rect.set(
                cx - 190f * s * ripple,
                cy - 29f * s,
                cx + 190f * s * ripple,
                cy + 29f * s
        );
        canvas.drawOval(rect, decorPaint);

        // The outermost ring follows the caller's pulse instead of ripple, so it breathes in step
        // with the glow.
        decorPaint.setColor(0x447DE8F2);
        rect.set(
                cx - 255f * s * pulse,
                cy - 42f * s,
                cx + 255f * s * pulse,
                cy + 42f * s
        );
        canvas.drawOval(rect, decorPaint);

        float phase = (float) Math.sin(t * Math.PI * 2);

        // 尾迹末端随相位上下摆动，左右相反
        float wake = phase * 8f * s;

        decorPaint.setColor(0x77FFFFFF);
        decorPaint.setStrokeWidth(2.2f * s);

        // Each trailing line runs from 50*s to 170*s out from the center; wake is added on the
        // left and subtracted on the right, so the two ends swing in opposite directions.
        canvas.drawLine(
                cx - 50f * s,
                cy + 4f * s,
                cx - 170f * s,
                cy + 20f * s + wake,
                decorPaint
        );

        canvas.drawLine(
                cx + 50f * s,
                cy + 4f * s,
                cx + 170f * s,
                cy + 20f * s - wake,
                decorPaint
        );

        // FILL is set again for later users of decorPaint.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSmallReflection(Canvas canvas, float cx, float cy, float s, float t) {
        // sin(t*4pi) completes two cycles per unit of t, so shake ranges 0.92 to 1.08 at twice the
        // rate of the other motions.
        float shake = 1f + 0.08f * (float) Math.sin(t * Math.PI * 4);

        decorPaint.setStyle(Paint.Style.FILL);

        decorPaint.setColor(0x22FFFFFF);
        // Two faint ovals sit below the center, from 18 to 42*s and from 40 to 55*s, with only
        // their width scaled by shake.
        rect.set(
                cx - 105f * s * shake,
                cy + 18f * s,
                cx + 105f * s * shake,
                cy + 42f * s
        );
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x1AFFFFFF);
        rect.set(
                cx - 70f * s * shake,
                cy + 40f * s,
                cx + 70f * s * shake,
                cy + 55f * s
        );
        canvas.drawOval(rect, decorPaint);
    }

    /**
     * Call order sets the layering, since each later draw paints over the earlier ones.
     */
    @Override
    public void drawBackground(
            Canvas canvas,
            int w,
            int h,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {
        drawDreamSky(canvas, w, h);
        drawFarMountains(canvas, w, h, scale);

        drawLake(canvas, w, h, scale, seconds);
        drawMoonGlow(canvas, w, h, scale, seconds);
        drawFarReeds(canvas, w, h, scale, seconds);
        drawFloatingPetals(canvas, w, h, scale, seconds);
        drawSoftWaterLines(canvas, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // A null layout draws nothing; pulse must be non-null because its amplitude is read.
        if (layout == null) return;

        float cy = layout.stageOffsetY + (centerY + offsetY);

        // p ranges from 1 to 1+amplitude twice per unit of seconds; with amplitude 0.1, at 0.25
        // seconds p is 1.1.
        float p = 1f + pulse.amplitude * Math.abs((float) Math.sin(seconds * Math.PI * 2));

        float cx = centerX + offsetX + shiftX;

        // The glow goes first so the ripples and the reflection remain visible on top of it.
        drawSwanWakeGlow(canvas, cx, cy, scale, p);
        drawSwanWakeRipples(canvas, cx, cy, scale, seconds, p);
        drawSmallReflection(canvas, cx, cy, scale, seconds);
    }
}
