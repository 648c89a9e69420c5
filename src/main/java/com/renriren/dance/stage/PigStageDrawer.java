/*
 * Paints a meadow scene in two passes that a caller drives through StageRenderer. drawBackground
 * layers, back to front, a pastel gradient sky, a grass hill with a wavy top, mud puddles, grass
 * blades, three flowers and floating bubbles. drawStageBase draws three nested ovals whose widths
 * pulse around a center point. Motion comes from sin(2π·seconds), so it repeats each whole unit of
 * seconds. The paints, one RectF and one Path are reused fields, so each helper sets its own
 * style, color or shader before drawing, and calls must not overlap.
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

/**
 * 小猪舞台绘制器
 * - 独立处理背景和舞台基座
 * - 绘制泥塘、小草、小花、气泡和灯光
 */
public class PigStageDrawer implements StageRenderer {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the puddles and the stage ovals; each use sets all four bounds first.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale,
            float seconds) {
        // The sky is opaque and fills the whole canvas, so it must come first; all later layers
        // draw over it.
        drawSky(canvas, width, height);
        drawGrassLand(canvas, width, height);
        drawMudPuddles(canvas, width, height, scale, seconds);
        drawGrassBlades(canvas, width, height, scale, seconds);
        drawFlowers(canvas, width, height, scale, seconds);
        drawBubbles(canvas, width, height, scale, seconds);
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
        // Nothing is drawn without a layout, since its vertical offset places the stage.
        if (layout == null) {
            return;
        }
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY;
        // This scale ranges from 1 to 1 + amplitude, peaking at seconds 0.25 and 0.75.
        float pulseScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2)) * pulse.amplitude;

        // Paint alpha also applies to the shader; the last oval leaves stagePaint at alpha 0x33
        // from the previous frame, so it is made opaque before the glow.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                310f * scale * pulseScale,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // Only the half-widths grow with the pulse; the half-heights of 50, 34 and 20 follow scale
        // alone. At amplitude 0.1 at its peak and scale 1, the outer half-width goes from 280 to
        // 308.
        rect.set(cx - 280f * scale * pulseScale, cy - 50f * scale, cx + 280f * scale * pulseScale, cy + 50f * scale);
        canvas.drawOval(rect, stagePaint);
        // Cleared so the next two ovals use flat colors.
        stagePaint.setShader(null);

        stagePaint.setColor(0x55A5D66D);
        rect.set(cx - 230f * scale * pulseScale, cy - 34f * scale, cx + 230f * scale * pulseScale, cy + 34f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x338D6E63);
        rect.set(cx - 110f * scale * pulseScale, cy - 20f * scale, cx + 110f * scale * pulseScale, cy + 20f * scale);
        canvas.drawOval(rect, stagePaint);
    }

    private void drawSky(Canvas canvas, int width, int height) {
        // bgPaint is never given a color in this class, so its alpha keeps the default opaque
        // value and needs no reset before the shader.
        bgPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{0xFFFFF3F8, 0xFFFFF8D8, 0xFFC8E6C9},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawGrassLand(Canvas canvas, int width, int height) {
        float horizon = height * 0.62f;
        // The gradient starts at the horizon, not the top, so the lighter green lands on the grass
        // edge.
        grassPaint.setShader(new LinearGradient(
                0,
                horizon,
                0,
                height,
                0xFFB9F36B,
                0xFF54B85C,
                Shader.TileMode.CLAMP
        ));
        path.reset();
        path.moveTo(0, horizon);
        // Each cubic starts and ends on the horizon, at x = 0, 0.6·width and width, with control
        // points above and below it, giving a gentle wave; the path then closes along the bottom
        // corners so it can be filled.
        path.cubicTo(width * 0.20f, horizon - height * 0.030f, width * 0.40f, horizon + height * 0.026f, width * 0.60f, horizon);
        path.cubicTo(width * 0.78f, horizon - height * 0.025f, width * 0.92f, horizon + height * 0.035f, width, horizon);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, grassPaint);
        grassPaint.setShader(null);
    }

    private void drawMudPuddles(Canvas canvas, int width, int height, float zoom, float shift) {
        // The two upper puddles move in opposite directions by up to 2·zoom; the fainter third
        // puddle below them stays still.
        float drift = (float) Math.sin(shift * Math.PI * 2) * 2f * zoom;
        mudPaint.setStyle(Paint.Style.FILL);
        mudPaint.setColor(0x668D6E63);
        rect.set(width * 0.08f, height * 0.74f + drift, width * 0.38f, height * 0.84f + drift);
        canvas.drawOval(rect, mudPaint);
        rect.set(width * 0.64f, height * 0.74f - drift, width * 0.94f, height * 0.84f - drift);
        canvas.drawOval(rect, mudPaint);

        mudPaint.setColor(0x338D6E63);
        rect.set(width * 0.32f, height * 0.86f, width * 0.70f, height * 0.94f);
        canvas.drawOval(rect, mudPaint);
    }

    private void drawGrassBlades(Canvas canvas, int width, int height, float zoom, float shift) {
        // Blades start at 66% of the height, a little below the 62% horizon, so their bases sit on
        // the grass.
        float top = height * 0.66f;
        float drift = (float) Math.sin(shift * Math.PI * 2) * 1.8f * zoom;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.5f * zoom));
        decorPaint.setColor(0x662D8F36);

        int count = 24;
        for (int i = 0; i < count; i++) {
            // x steps by width/24 from a third of a step in; i % 6 picks one of six rows 5% of the
            // height apart, so blade 5 stands at 0.66 + 0.25 = 0.91 of the height.
            float x = width * (0.34f + i) / count;
            float baseY = top + (i % 6) * height * 0.05f;
            // Heights cycle from 10 to 22 times zoom; the lean is −3, 0 or +3 times zoom from i %
            // 3, plus a shared drift of at most 0.63·zoom.
            float h = (10f + (i % 5) * 3f) * zoom;
            float sway = (i % 3 - 1) * 3f * zoom + drift * 0.35f;
            canvas.drawLine(x, baseY, x + sway, baseY - h, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFlowers(Canvas canvas, int width, int height, float zoom, float shift) {
        float baseY = height * 0.78f;
        // pulse runs from 0.76 to 1.0, and only the first flower's size uses it, so the other two
        // stay fixed.
        float pulse = 0.88f + (float) Math.sin(shift * Math.PI * 2) * 0.12f;
        drawOneFlower(canvas, width * 0.16f, baseY, 0.8f * zoom * pulse, 0xFFFF80AB);
        drawOneFlower(canvas, width * 0.78f, baseY + height * 0.04f, 0.7f * zoom, 0xFFFFF176);
        drawOneFlower(canvas, width * 0.56f, baseY + height * 0.09f, 0.62f * zoom, 0xFF80DEEA);
    }

    private void drawOneFlower(Canvas canvas, float cx, float cy, float zoom, int petalColor) {
        // The stem is stroked from 12·zoom below the center up to it, before the petals, so the
        // petals cover its top end.
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(2.2f * zoom);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x884CAF50);
        canvas.drawLine(cx, cy + 12f * zoom, cx, cy, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(petalColor);
        // Each petal's radius equals its offset, so all four touch the center, and the center
        // circle drawn last hides where they overlap.
        canvas.drawCircle(cx - 4.4f * zoom, cy, 4.4f * zoom, decorPaint);
        canvas.drawCircle(cx + 4.4f * zoom, cy, 4.4f * zoom, decorPaint);
        canvas.drawCircle(cx, cy - 4.4f * zoom, 4.4f * zoom, decorPaint);
        canvas.drawCircle(cx, cy + 4.4f * zoom, 4.4f * zoom, decorPaint);

        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(cx, cy, 3f * zoom, decorPaint);
    }

    private void drawBubbles(Canvas canvas, int width, int height, float zoom, float shift) {
        // Bubbles in each pair move in opposite ways by up to 4·zoom, with the right pair damped
        // to 0.6 and 0.8 of that.
        float drift = (float) Math.sin(shift * Math.PI * 2) * 4f * zoom;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(width * 0.20f, height * 0.48f + drift, 4.8f * zoom, decorPaint);
        canvas.drawCircle(width * 0.26f, height * 0.44f - drift, 3.4f * zoom, decorPaint);
        canvas.drawCircle(width * 0.82f, height * 0.46f + drift * 0.6f, 4.4f * zoom, decorPaint);
        canvas.drawCircle(width * 0.88f, height * 0.42f - drift * 0.8f, 3.2f * zoom, decorPaint);
    }
}
