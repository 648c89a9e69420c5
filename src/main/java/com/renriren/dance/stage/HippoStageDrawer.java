/*
 * Paints an animated pond scene behind a dance stage, plus a pulsing glow and ripple rings for the
 * stage base. drawBackground stacks the sky, water, mud, grass and bubble layers in back-to-front
 * order. drawStageBase places the glow from the layout and pulse. Motion comes from
 * sin(seconds·2π), which completes one full cycle per second. The paints, the rect and the path
 * are reused on every call, so each helper sets whatever it needs before drawing.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

public class HippoStageDrawer implements StageRenderer {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch bounds shared by drawStageBase, drawMud and drawStageRipples; each draw sets all
     * four edges first, so no value carries over from a previous call.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // Layers paint in order over one another: the sky fills the whole canvas, so it must come
        // first. The ripples, grass sway and bubbles take their phase from seconds.
        drawSky(canvas, w, h);
        drawWater(canvas, w, h, scale, seconds);
        drawMud(canvas, w, h, scale);
        drawGrass(canvas, w, h, scale, seconds);
        drawBubbles(canvas, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        // A null layout draws no stage at all; when layout is present, pulse must be non-null
        // because its amplitude is read below.
        if (layout == null) return;
        float cx = centerX + offsetX + shiftX;
        // For example, stageOffsetY 100, centerY 500 and offsetY 0 give topY = 120 + 500 = 620.
        float topY = layout.stageOffsetY * 1.2f + (centerY + offsetY);
        // Horizontal stretch of the stage glow, beating with the phase
        float beat = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2)) * pulse.amplitude;

        // The abs() gives two beats per second. With amplitude 0.2 at seconds 0.25, beat is 1.2
        // and rx becomes 336·scale, while ry does not change.
        float rx = 280 * scale * beat;
        float ry = 50 * scale;
        // Alpha is reset here because setColor below leaves alpha 0x55 on this paint, and on the
        // next frame that alpha would dim the gradient glow.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(cx, topY, 310 * scale * beat, 0xAAFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        rect.set(cx - rx, topY - ry, cx + rx, topY + ry);
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared because it would otherwise override the solid color set for the
        // tinted oval.
        stagePaint.setShader(null);

        stagePaint.setColor(0x5538BFD0);
        rect.set(cx - 230 * scale * beat, topY - 32 * scale, cx + 230 * scale * beat, topY + 32 * scale);
        canvas.drawOval(rect, stagePaint);

        drawStageRipples(canvas, cx, topY, scale, seconds);
    }

    private void drawSky(Canvas canvas, int w, int h) {
        // The gradient is rebuilt each call from h, so it follows any change in canvas height.
        bgPaint.setShader(new LinearGradient(0, 0, 0, h,
                new int[]{0xFFB2EBF2, 0xFFD7F5E8, 0xFFC8E6C9},
                new float[]{0f, 0.56f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawWater(Canvas canvas, int w, int h, float d, float t) {
        float startY = h * 0.58f;
        waterPaint.setAlpha(255);
        waterPaint.setShader(new LinearGradient(0, startY, 0, h, 0xFF80DEEA, 0xFF4DB6AC, Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(0, startY);
        // Two cubics make a wavy shoreline that swings a few percent of h above and below startY
        // and rejoins it at 0.6w and at w.
        path.cubicTo(w * 0.22f, startY - h * 0.035f, w * 0.4f, startY + h * 0.03f, w * 0.6f, startY);
        path.cubicTo(w * 0.78f, startY - h * 0.025f, w * 0.92f, startY + h * 0.035f, w, startY);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // The ripple offset ranges over ±3·d pixels. Even lines add it and odd lines subtract it,
        // so neighbouring lines move in opposite directions.
        float ripple = (float) Math.sin(t * Math.PI * 2) * 3f * d;
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(2f * d);
        waterPaint.setColor(0x66FFFFFF);
        for (int i = 0; i < 4; i++) {
            // For example, at i = 2 the base y is startY + 0.23h before the ripple is applied.
            float y = startY + h * (0.08f + i * 0.075f) + (i % 2 == 0 ? ripple : -ripple);
            canvas.drawLine(w * 0.12f, y, w * 0.38f, y + 2f * d, waterPaint);
            canvas.drawLine(w * 0.52f, y + 7f * d, w * 0.78f, y + 3f * d, waterPaint);
        }
        // FILL is restored because the water body fill above never sets a style, and it would
        // otherwise be stroked on the next frame.
        waterPaint.setStyle(Paint.Style.FILL);
    }

    private void drawMud(Canvas canvas, int w, int h, float d) {
        mudPaint.setStyle(Paint.Style.FILL);
        mudPaint.setColor(0x668D6E63);
        rect.set(w * 0.06f, h * 0.74f, w * 0.36f, h * 0.84f);
        canvas.drawOval(rect, mudPaint);
        rect.set(w * 0.66f, h * 0.73f, w * 0.94f, h * 0.83f);
        canvas.drawOval(rect, mudPaint);
        mudPaint.setColor(0x338D6E63);
        rect.set(w * 0.30f, h * 0.84f, w * 0.72f, h * 0.92f);
        canvas.drawOval(rect, mudPaint);
    }

    private void drawGrass(Canvas canvas, int w, int h, float d, float t) {
        float top = h * 0.62f;
        float sway = (float) Math.sin(t * Math.PI * 2) * 1.8f * d;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width is kept at 1px or more, so very small scales still show the blades.
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * d));
        decorPaint.setColor(0x664CAF50);
        for (int i = 0; i < 22; i++) {
            // Blades sit in 22 equal slots, offset 0.4 of a slot; at i = 0, x is about 0.018w.
            float x = w * (i + 0.4f) / 22f;
            float y = top + (i % 5) * h * 0.045f;
            float bladeH = (12 + (i % 4) * 3) * d;
            // Every blade shares the same sway, plus a fixed tilt of −3, 0 or +3·d chosen by i %
            // 3.
            float lean = sway * 0.35f + ((i % 3) - 1) * 3f * d;
            canvas.drawLine(x, y, x + lean, y - bladeH, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawBubbles(Canvas canvas, int w, int h, float d, float t) {
        // The bubbles bob by up to ±4·d. Alternate bubbles take opposite signs or smaller factors,
        // so they drift out of step.
        float y = (float) Math.sin(t * Math.PI * 2) * 4f * d;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(w * 0.16f, h * 0.52f + y, 5f * d, decorPaint);
        canvas.drawCircle(w * 0.22f, h * 0.48f - y, 3.5f * d, decorPaint);
        canvas.drawCircle(w * 0.8f, h * 0.50f + y * 0.6f, 4.5f * d, decorPaint);
        canvas.drawCircle(w * 0.86f, h * 0.45f - y * 0.8f, 3.2f * d, decorPaint);
    }

    private void drawStageRipples(Canvas canvas, float cx, float topY, float d, float t) {
        // The pulse runs from 1 to 1.16 in the same phase as the beat in drawStageBase, so the
        // rings widen together with the glow.
        float pulse = 1f + Math.abs((float) Math.sin(t * Math.PI * 2)) * 0.16f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2f * d);
        decorPaint.setColor(0x66FFFFFF);
        rect.set(cx - 120 * d * pulse, topY - 18 * d, cx + 120 * d * pulse, topY + 18 * d);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x44FFFFFF);
        rect.set(cx - 175 * d * pulse, topY - 30 * d, cx + 175 * d * pulse, topY + 30 * d);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }
}
