/*
 * Paints an animated pond scene as a dance stage. drawBackground stacks, in order, a sky, a pond,
 * lotus leaves, reeds and sparkles, and drawStageBase adds a glowing oval platform that pulses,
 * with ripples on top. The three Paints, the RectF and the Path are shared by every helper, so
 * each helper sets the style and colour it needs, and most put decorPaint back to FILL before
 * returning. Each animation takes the sine of phase × 2π, so a change of 1 in the phase or seconds
 * value gives one full cycle.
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

public class FrogStageDrawer implements StageRenderer {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch objects that each helper overwrites, so their contents mean nothing once the next
     * helper runs.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    private void drawLotusLeaves(Canvas canvas, int w, int h, float unit, float animationPhase) {
        // Bob of at most 3 × unit. At phase 0.25, sin(π/2) = 1, so the first leaf sits 3 × unit
        // lower and the second leaf, which subtracts the offset, sits 3 × unit higher.
        float floatOffset = (float) Math.sin(animationPhase * Math.PI * 2) * 3f * unit;

        drawOneLotusLeaf(canvas, w * 0.18f, h * 0.72f + floatOffset, 0.95f * unit, -12f);
        drawOneLotusLeaf(canvas, w * 0.78f, h * 0.68f - floatOffset, 0.72f * unit, 10f);
        drawOneLotusLeaf(canvas, w * 0.58f, h * 0.83f + floatOffset * 0.5f, 0.62f * unit, 4f);
    }

    private void drawOneLotusLeaf(Canvas canvas, float cx, float cy, float s, float angle) {
        canvas.save();
        // Rotates about the leaf centre. The restore at the end undoes this so that later layers
        // are drawn upright.
        canvas.rotate(angle, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA43A047);
        // Pad 116·s wide and 60·s tall, centred on (cx, cy) before rotation.
        rect.set(cx - 58f * s, cy - 30f * s, cx + 58f * s, cy + 30f * s);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x664CAF50);
        path.reset();
        // Lighter triangular wedge that runs from the centre toward the upper right.
        path.moveTo(cx, cy);
        path.lineTo(cx + 46f * s, cy - 18f * s);
        path.lineTo(cx + 18f * s, cy + 3f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(1.8f * s);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x5581C784);
        canvas.drawLine(cx, cy, cx - 42f * s, cy - 12f * s, decorPaint);
        canvas.drawLine(cx, cy, cx - 38f * s, cy + 14f * s, decorPaint);
        canvas.drawLine(cx, cy, cx + 28f * s, cy + 14f * s, decorPaint);
        // Paint settings are not part of the canvas save state, so FILL is restored by hand here.
        decorPaint.setStyle(Paint.Style.FILL);

        canvas.restore();
    }

    /**
     * Expects decorPaint to be a stroke in the stem colour, as drawReeds sets it. The last two
     * lines put that style back, so the next stem draws the same way; stroke width and cap are
     * left untouched.
     */
    private void drawOneReed(Canvas canvas, float x, float bottomY, float s, float swayOffset) {
        float topX = x + swayOffset;
        // Stem 80·s tall, whose top moves sideways by swayOffset.
        canvas.drawLine(x, bottomY, topX, bottomY - 80f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA8D6E63);
        // Cattail head 12·s wide, spanning 68·s to 100·s above the base, so it covers the stem tip
        // at 80·s.
        rect.set(topX - 6f * s, bottomY - 100f * s, topX + 6f * s, bottomY - 68f * s);
        canvas.drawRoundRect(rect, 6f * s, 6f * s, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setColor(0x774E8D42);
    }

    private void drawPond(Canvas canvas, int w, int h, float unit, float animationPhase) {
        // The water surface starts at 55% of the height.
        float waterTop = h * 0.55f;
        LinearGradient g = new LinearGradient(
                0,
                waterTop,
                0,
                h,
                0xFF80DEEA,
                0xFF26A69A,
                Shader.TileMode.CLAMP
        );
        // Full alpha, because only the colour's alpha still applies once a shader is set, and the
        // streaks below leave this paint at alpha 0x55.
        pondPaint.setAlpha(255);
        pondPaint.setShader(g);

        path.reset();
        path.moveTo(0, waterTop);
        // Two cubic curves form a wavy top edge and meet back at waterTop at 62% of the width.
        path.cubicTo(w * 0.20f, waterTop - h * 0.035f, w * 0.42f, waterTop + h * 0.025f, w * 0.62f, waterTop);
        path.cubicTo(w * 0.80f, waterTop - h * 0.02f, w * 0.94f, waterTop + h * 0.035f, w, waterTop);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, pondPaint);
        // Cleared so the streaks use the plain translucent white instead of the gradient.
        pondPaint.setShader(null);

        float waveShift = (float) Math.sin(animationPhase * Math.PI * 2) * 3f * unit;
        pondPaint.setStyle(Paint.Style.STROKE);
        pondPaint.setStrokeCap(Paint.Cap.ROUND);
        pondPaint.setStrokeWidth(2f * unit);
        pondPaint.setColor(0x55FFFFFF);
        for (int i = 0; i < 5; i++) {
            // Rows run from waterTop + 0.09h to waterTop + 0.35h (that is, 0.90h). Even rows add
            // waveShift and odd rows subtract it, so neighbouring streaks drift in opposite
            // directions.
            float y = waterTop + h * (0.09f + i * 0.065f) + (i % 2 == 0 ? waveShift : -waveShift);
            canvas.drawLine(w * 0.10f, y, w * 0.34f, y + 3f * unit, pondPaint);
            canvas.drawLine(w * 0.48f, y + 8f * unit, w * 0.72f, y + 4f * unit, pondPaint);
        }
        // The next frame fills the pond path without setting a style, so FILL must be restored
        // here.
        pondPaint.setStyle(Paint.Style.FILL);
    }

    private void drawReeds(Canvas canvas, int w, int h, float unit, float animationPhase) {
        float bottomY = h * 0.60f;
        float sway = (float) Math.sin(animationPhase * Math.PI * 2) * 3f * unit;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(3f * unit);
        decorPaint.setColor(0x774E8D42);

        // Bases fall between 0.69h and 0.74h, and the sway sign alternates so neighbouring reeds
        // lean apart.
        drawOneReed(canvas, w * 0.06f, bottomY + h * 0.12f, unit, sway);
        drawOneReed(canvas, w * 0.10f, bottomY + h * 0.09f, unit * 0.88f, -sway);
        drawOneReed(canvas, w * 0.92f, bottomY + h * 0.10f, unit * 0.92f, sway);
        drawOneReed(canvas, w * 0.96f, bottomY + h * 0.14f, unit * 0.80f, -sway);

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSky(Canvas canvas, int w, int h) {
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                0,
                h,
                new int[]{0xFFB9F6CA, 0xFFB2EBF2, 0xFF80CBC4},
                new float[]{0f, 0.52f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setShader(gradient);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawStageRipples(Canvas canvas, float cx, float cy, float unit, float animationPhase) {
        // The absolute sine keeps expand between 1 and 1.18 and doubles its frequency. Phase 0.25
        // or 0.75 gives 1.18, and phase 0 or 0.5 gives 1.
        float expand = 1f + Math.abs((float) Math.sin(animationPhase * Math.PI * 2)) * 0.18f;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.0f * unit);

        decorPaint.setColor(0x66FFFFFF);
        // Only the horizontal radius grows, so the ripples widen without getting taller.
        rect.set(cx - 110f * unit * expand, cy - 18f * unit, cx + 110f * unit * expand, cy + 18f * unit);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x44FFFFFF);
        rect.set(cx - 160f * unit * expand, cy - 28f * unit, cx + 160f * unit * expand, cy + 28f * unit);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawWaterSparkles(Canvas canvas, int w, int h, float unit, float animationPhase) {
        // Alpha ranges over 30–80. Phase 0 gives 30 + 50 × 0.5 = 55, phase 0.25 gives 80, and
        // phase 0.75 gives 30.
        int alpha = (int) (30 + 50 * ((float) Math.sin(animationPhase * Math.PI * 2) * 0.5f + 0.5f));
        decorPaint.setStyle(Paint.Style.FILL);
        // Shifts the alpha into the top byte of the ARGB colour over opaque-white RGB.
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(w * 0.28f, h * 0.66f, 3f * unit, decorPaint);
        canvas.drawCircle(w * 0.38f, h * 0.78f, 2.5f * unit, decorPaint);
        canvas.drawCircle(w * 0.70f, h * 0.74f, 3f * unit, decorPaint);
        canvas.drawCircle(w * 0.84f, h * 0.82f, 2.4f * unit, decorPaint);
    }

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // Order matters, since each layer paints over the previous one and the sky covers the
        // whole canvas.
        drawSky(canvas, w, h);
        drawPond(canvas, w, h, scale, seconds);
        drawLotusLeaves(canvas, w, h, scale, seconds);
        drawReeds(canvas, w, h, scale, seconds);
        drawWaterSparkles(canvas, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Without a layout nothing is drawn, because the base's vertical position depends on
        // layout.stageOffsetY.
        if (layout == null) {
            return;
        }

        float cx = centerX + offsetX + shiftX;
        // Only 70% of the layout's vertical offset is applied to the base.
        float cy = centerY + offsetY + layout.stageOffsetY * 0.70f;

        // 使用 StagePulse 的幅度做轻微脉动
        float pulseScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2)) * pulse.amplitude;

        // Reset because the inner oval below sets alpha 0x55 on this same paint, which would
        // otherwise dim the glow on the next frame.
        stagePaint.setAlpha(255);
        // The glow fades to transparent at 260 units, just beyond the oval's 240-unit half-width,
        // so the sides blur out while the short vertical extent stays bright.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                260f * scale * pulseScale,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // As with the ripples, only the width pulses. For example, amplitude 0.1 at seconds 0.25
        // gives a half-width of 264 × scale.
        rect.set(
                cx - 240f * scale * pulseScale,
                cy - 42f * scale,
                cx + 240f * scale * pulseScale,
                cy + 42f * scale
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setColor(0x5537C978);
        rect.set(
                cx - 200f * scale * pulseScale,
                cy - 28f * scale,
                cx + 200f * scale * pulseScale,
                cy + 28f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // Ripples are drawn last so they sit over both ovals.
        drawStageRipples(canvas, cx, cy, scale, seconds);
    }
}
