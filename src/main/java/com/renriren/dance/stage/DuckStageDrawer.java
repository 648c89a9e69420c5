/*
 * Paints an animated pond scene for a stage renderer. drawBackground layers sky, sun glow, pond
 * water with drifting lines, lotus leaves and flowers, reeds, bubbles and sparkles from back to
 * front. drawStageBase paints a glowing water patch, ripple ovals and wake lines around the stage
 * centre. Positions are fractions of the screen size and sizes are multiplied by scale. Every
 * motion comes from sin(seconds × 2π), repeating once per second, or twice per second where its
 * absolute value is taken. The helpers share four Paint objects, one RectF and one Path, so each
 * helper sets the paint state it needs and one instance should draw one frame at a time.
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

public class DuckStageDrawer implements StageRenderer {

    /**
     * bgPaint carries the sky and sun, waterPaint the pond and its lines, decorPaint all small
     * decorations, and stagePaint the stage glow. A shader stays attached only for one draw and is
     * cleared straight after, so a later solid-colour draw on the same paint is not painted with a
     * stale gradient.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch shapes shared by the helpers, so no shape objects are allocated per frame. Every
     * user calls rect.set or path.reset before drawing, so leftover contents never leak between
     * helpers.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Draws seven rows of three short, slightly slanted segments below the pond top, 5.5% of
     * screen height apart. With screenH 1000 and pondTop 540, rows fall at 605, 660, 715, 770,
     * 825, 880 and 935.
     */
    private void drawBackgroundWaterLines(Canvas canvas, int screenW, int screenH, float top, float scale, float timePhase) {
        // Amplitude is 4 × scale; at seconds 0.25 the sine is 1, so even rows sit 4 × scale lower
        // and odd rows 4 × scale higher.
        float waveMove = (float) Math.sin(timePhase * Math.PI * 2f) * 4f * scale;
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(2f * scale);

        for (int i = 0; i < 7; i++) {
            float baseY = top + screenH * (0.065f + i * 0.055f);
            // Alternate lines drift in opposite directions
            float move = (i % 2 == 0 ? 1f : -1f) * waveMove;
            waterPaint.setColor(i % 2 == 0 ? 0x55FFFFFF : 0x448EEAF2);

            canvas.drawLine(screenW * 0.06f, baseY + move, screenW * 0.28f, baseY + move + 3f * scale, waterPaint);
            canvas.drawLine(screenW * 0.42f, baseY + move + 7f * scale, screenW * 0.68f, baseY + move + 3f * scale, waterPaint);
            canvas.drawLine(screenW * 0.76f, baseY + move - 2f * scale, screenW * 0.96f, baseY + move + 2f * scale, waterPaint);
        }
        // drawPond fills the pond with this paint without setting its style, so leaving STROKE
        // here would make the next frame draw only the pond outline.
        waterPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Outlines a circle with a stroke 22% of the radius, never thinner than 1 pixel, then adds a
     * small filled highlight up and to the left. For r 4.6 the stroke is about 1.01; for r 3.2 it
     * would be 0.70 and is raised to 1.
     */
    private void drawBubble(Canvas canvas, float x, float y, float r, int color) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, r * 0.22f));
        decorPaint.setColor(color);
        canvas.drawCircle(x, y, r, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(x - r * 0.28f, y - r * 0.28f, r * 0.18f, decorPaint);
    }

    /**
     * Paired bubbles bob in opposite directions, and the right pair moves at only 60% and 40% of
     * the amplitude, so no two bubbles move in lockstep.
     */
    private void drawBubbles(Canvas canvas, int screenW, int screenH, float scale, float timePhase) {
        float move = (float) Math.sin(timePhase * Math.PI * 2f) * 5f * scale;
        decorPaint.setStyle(Paint.Style.FILL);
        drawBubble(canvas, screenW * 0.22f, screenH * 0.50f + move, 4.6f * scale, 0x55FFFFFF);
        drawBubble(canvas, screenW * 0.28f, screenH * 0.46f - move, 3.2f * scale, 0x44FFFFFF);
        drawBubble(canvas, screenW * 0.82f, screenH * 0.48f + move * 0.6f, 4.2f * scale, 0x55FFFFFF);
        drawBubble(canvas, screenW * 0.74f, screenH * 0.54f - move * 0.4f, 2.8f * scale, 0x44FFFFFF);
    }

    /**
     * The inner pair of wake lines runs from 95 to 155 × scale out from the centre and bobs 2 ×
     * scale in opposite directions. The fainter outer pair, from 145 to 210, does not move. Both
     * pairs slope down away from the centre by 5 × scale.
     */
    private void drawDuckWake(Canvas canvas, float cx, float cy, float scale, float timePhase) {
        float ripple = (float) Math.sin(timePhase * Math.PI * 2f);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * scale);
        decorPaint.setColor(0x66FFFFFF);

        canvas.drawLine(cx - 155f * scale, cy + 24f * scale + ripple * 2f * scale, cx - 95f * scale, cy + 19f * scale + ripple * 2f * scale, decorPaint);
        canvas.drawLine(cx + 95f * scale, cy + 19f * scale - ripple * 2f * scale, cx + 155f * scale, cy + 24f * scale - ripple * 2f * scale, decorPaint);

        decorPaint.setColor(0x44FFFFFF);
        canvas.drawLine(cx - 210f * scale, cy + 38f * scale, cx - 145f * scale, cy + 33f * scale, decorPaint);
        canvas.drawLine(cx + 145f * scale, cy + 33f * scale, cx + 210f * scale, cy + 38f * scale, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Each flower sits just up and right of a leaf and shares that leaf's offset (move for the
     * first pair, −move for the second), so flower and leaf drift together. Leaves are drawn first
     * so the flowers lie on top.
     */
    private void drawLotusLeaves(Canvas canvas, int screenW, int screenH, float scale, float timePhase) {
        float move = (float) Math.sin(timePhase * Math.PI * 2f) * 3.5f * scale;
        drawOneLotusLeaf(canvas, screenW * 0.18f, screenH * 0.74f + move, scale * 0.92f, -10f);
        drawOneLotusLeaf(canvas, screenW * 0.80f, screenH * 0.70f - move, scale * 0.76f, 12f);
        drawOneLotusLeaf(canvas, screenW * 0.56f, screenH * 0.84f + move * 0.5f, scale * 0.62f, 4f);
        drawOneLotusFlower(canvas, screenW * 0.23f, screenH * 0.70f + move, scale * 0.72f);
        drawOneLotusFlower(canvas, screenW * 0.84f, screenH * 0.66f - move, scale * 0.58f);
    }

    /**
     * Because canvas rotation is clockwise, the three petals fan from pointing left (−90°) through
     * up-left to up-right. The yellow dot is drawn last so it covers the petal bases.
     */
    private void drawOneLotusFlower(Canvas canvas, float cx, float cy, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCFF80AB);
        drawPetal(canvas, cx, cy, scale, -90f);
        drawPetal(canvas, cx, cy, scale, -35f);
        drawPetal(canvas, cx, cy, scale, 35f);
        decorPaint.setColor(0xFFFFF59D);
        canvas.drawCircle(cx, cy, 4f * scale, decorPaint);
    }

    /**
     * The rotation turns about the leaf centre inside save/restore, so the oval, the wedge and the
     * veins all turn together and the canvas matrix is unchanged afterwards. At scale 1 the oval
     * is 116 by 58.
     */
    private void drawOneLotusLeaf(Canvas canvas, float cx, float cy, float scale, float rotate) {
        canvas.save();
        canvas.rotate(rotate, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA43A047);
        rect.set(cx - 58f * scale, cy - 29f * scale, cx + 58f * scale, cy + 29f * scale);
        canvas.drawOval(rect, decorPaint);

        // A translucent cyan wedge from the centre toward the upper right, painted over the green
        // oval.
        decorPaint.setColor(0x664DD0E1);
        path.reset();
        path.moveTo(cx, cy);
        path.lineTo(cx + 44f * scale, cy - 20f * scale);
        path.lineTo(cx + 15f * scale, cy + 3f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(1.5f * scale);
        decorPaint.setColor(0x554CAF50);
        canvas.drawLine(cx, cy, cx - 38f * scale, cy - 11f * scale, decorPaint);
        canvas.drawLine(cx, cy, cx - 26f * scale, cy + 13f * scale, decorPaint);
        canvas.drawLine(cx, cy, cx + 34f * scale, cy + 8f * scale, decorPaint);
        canvas.restore();
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The stem rises 86 × scale from bottom, and its top moves sideways by swing. The head spans
     * 72 to 108 × scale above bottom, so it covers the last 14 × scale of the stem and follows its
     * swing.
     */
    private void drawOneReed(Canvas canvas, float x, float bottom, float scale, float swing) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(3f * scale);
        decorPaint.setColor(0x774E8D42);
        canvas.drawLine(x, bottom, x + swing, bottom - 86f * scale, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA8D6E63);
        rect.set(x + swing - 6f * scale, bottom - 108f * scale, x + swing + 6f * scale, bottom - 72f * scale);
        canvas.drawRoundRect(rect, 6f * scale, 6f * scale, decorPaint);
    }

    /**
     * Uses the caller's paint colour. The 10 × 22 oval reaches 18 × scale above the centre and
     * only 4 below, so rotating about the centre swings its long end outward.
     */
    private void drawPetal(Canvas canvas, float cx, float cy, float scale, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        rect.set(cx - 5f * scale, cy - 18f * scale, cx + 5f * scale, cy + 4f * scale);
        canvas.drawOval(rect, decorPaint);
        canvas.restore();
    }

    /**
     * The water starts at 54% of screen height. Two cubic curves make a wavy shoreline whose
     * control points sit about 3% of the height above and below it. The path then closes down the
     * right edge and along the bottom, and the gradient runs from the shoreline to the screen
     * bottom.
     */
    private void drawPond(Canvas canvas, int screenW, int screenH, float scale, float timePhase) {
        float pondTop = screenH * 0.54f;
        waterPaint.setAlpha(255);
        waterPaint.setShader(new LinearGradient(
                0f, pondTop, 0f, screenH,
                new int[]{0xFF9BE7F2, 0xFF4DD0E1, 0xFF26A69A},
                new float[]{0f, 0.52f, 1f},
                Shader.TileMode.CLAMP));
        this.path.reset();
        this.path.moveTo(0f, pondTop);
        this.path.cubicTo(screenW * 0.20f, pondTop - screenH * 0.03f,
                screenW * 0.42f, pondTop + screenH * 0.03f,
                screenW * 0.62f, pondTop);
        this.path.cubicTo(screenW * 0.78f, pondTop - screenH * 0.025f,
                screenW * 0.92f, pondTop + screenH * 0.035f,
                screenW, pondTop + screenH * 0.004f);
        this.path.lineTo(screenW, screenH);
        this.path.lineTo(0f, screenH);
        this.path.close();
        canvas.drawPath(this.path, waterPaint);
        // Clearing the shader lets drawBackgroundWaterLines draw with plain colours on the same
        // paint.
        waterPaint.setShader(null);

        drawBackgroundWaterLines(canvas, screenW, screenH, pondTop, scale, timePhase);
    }

    /**
     * Three reeds stand near each side edge. Their bottoms are 10 to 16% of the height below 0.64
     * × screenH, so they stand in the water. Neighbours swing in opposite directions or with less
     * amplitude.
     */
    private void drawReeds(Canvas canvas, int screenW, int screenH, float scale, float timePhase) {
        float bottom = screenH * 0.64f;
        float swing = (float) Math.sin(timePhase * Math.PI * 2f) * 4f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(3f * scale);
        decorPaint.setColor(0x774E8D42);

        drawOneReed(canvas, screenW * 0.055f, bottom + screenH * 0.14f, scale, swing);
        drawOneReed(canvas, screenW * 0.105f, bottom + screenH * 0.10f, scale * 0.9f, -swing);
        drawOneReed(canvas, screenW * 0.150f, bottom + screenH * 0.15f, scale * 0.74f, swing * 0.7f);

        drawOneReed(canvas, screenW * 0.915f, bottom + screenH * 0.11f, scale * 0.92f, swing);
        drawOneReed(canvas, screenW * 0.965f, bottom + screenH * 0.15f, scale * 0.82f, -swing);
        drawOneReed(canvas, screenW * 0.870f, bottom + screenH * 0.16f, scale * 0.70f, swing * 0.6f);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Covers the whole canvas first, so nothing from the previous frame shows through the later
     * layers.
     */
    private void drawSky(Canvas canvas, int screenW, int screenH) {
        bgPaint.setAlpha(255);
        bgPaint.setShader(new LinearGradient(
                0f, 0f, 0f, screenH,
                new int[]{0xFFB3E5FC, 0xFFD8F7FF, 0xFFE8FBFF},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, screenW, screenH, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawSmallWaterSparkles(Canvas canvas, int screenW, int screenH, float scale, float timePhase) {
        // Maps the sine from [-1, 1] to [0, 1]. At seconds 0 this is 0.5, giving an alpha byte of
        // 110.
        float alpha = ((float) Math.sin(timePhase * Math.PI * 2f) * 0.5f + 0.5f);
        decorPaint.setStyle(Paint.Style.FILL);
        // White with alpha pulsing between 70 and 150
        decorPaint.setColor(((int)(70 + alpha * 80)) << 24 | 0xFFFFFF);
        canvas.drawCircle(screenW * 0.38f, screenH * 0.66f, 2.5f * scale, decorPaint);
        canvas.drawCircle(screenW * 0.48f, screenH * 0.76f, 2.1f * scale, decorPaint);
        canvas.drawCircle(screenW * 0.68f, screenH * 0.62f, 2.8f * scale, decorPaint);
        canvas.drawCircle(screenW * 0.88f, screenH * 0.78f, 2.2f * scale, decorPaint);
    }

    /**
     * The inner ring widens by up to 18% with |sin|, which repeats every half second. The two
     * outer rings take their width from the stage pulse. Ring heights never change, so only the
     * horizontal radii move.
     */
    private void drawStageRipples(Canvas canvas, float cx, float cy, float scale, float timePhase, float pulse) {
        float breathe = 1f + Math.abs((float) Math.sin(timePhase * Math.PI * 2f)) * 0.18f;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.4f * scale);
        decorPaint.setColor(0x77FFFFFF);

        rect.set(cx - 132f * scale * breathe, cy - 20f * scale,
                cx + 132f * scale * breathe, cy + 20f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x55FFFFFF);
        decorPaint.setStrokeWidth(2f * scale);
        rect.set(cx - 190f * scale * pulse, cy - 31f * scale,
                cx + 190f * scale * pulse, cy + 31f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x4439C5D6);
        rect.set(cx - 250f * scale * pulse, cy - 44f * scale,
                cx + 250f * scale * pulse, cy + 44f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The glow radius of 150 × scale grows and shrinks by 4%. The radial gradient reaches full
     * transparency at its edge, so the drawn circle shows no rim.
     */
    private void drawSunLight(Canvas canvas, int screenW, int screenH, float scale, float timePhase) {
        float sunX = screenW * 0.78f;
        float sunY = screenH * 0.18f;
        float bright = 1f + (float) Math.sin(timePhase * Math.PI * 2f) * 0.04f;

        bgPaint.setAlpha(255);
        bgPaint.setShader(new RadialGradient(
                sunX, sunY, bright * (150f * scale),
                new int[]{0xAAFFFFFF, 0x66FFF59D, 0x00FFF59D},
                new float[]{0f, 0.38f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawCircle(sunX, sunY, bright * (150f * scale), bgPaint);
        bgPaint.setShader(null);
        // The solid core is only drawn after the shader is cleared, because a paint with a shader
        // ignores its own colour.
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(0xCCFFF8C8);
        canvas.drawCircle(sunX, sunY, 32f * scale, bgPaint);
    }

    /**
     * The gradient radius of 320 × scale × pulse exceeds the oval's 285 half-width, so the ends of
     * the oval fall about 89% along the gradient and fade nearly out. The oval is only 52 tall, so
     * vertically it stays near the bright centre. A flat cyan oval on top deepens the core.
     */
    private void drawWaterGlow(Canvas canvas, float cx, float cy, float scale, float pulse) {
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx, cy, 320f * scale * pulse,
                new int[]{0xAAFFFFFF, 0x6639C5D6, 0x0026A69A},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP));
        rect.set(cx - 285f * scale * pulse, cy - 52f * scale,
                cx + 285f * scale * pulse, cy + 52f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x5539C5D6);
        rect.set(cx - 230f * scale * pulse, cy - 34f * scale,
                cx + 230f * scale * pulse, cy + 34f * scale);
        canvas.drawOval(rect, stagePaint);
    }

    /**
     * Layers are painted back to front, so reordering these calls changes what covers what.
     */
    @Override
    public void drawBackground(Canvas canvas, int screenW, int screenH, float offsetX, float offsetY, float scale, float seconds) {
        drawSky(canvas, screenW, screenH);
        drawSunLight(canvas, screenW, screenH, scale, seconds);
        drawPond(canvas, screenW, screenH, scale, seconds);
        drawLotusLeaves(canvas, screenW, screenH, scale, seconds);
        drawReeds(canvas, screenW, screenH, scale, seconds);
        drawBubbles(canvas, screenW, screenH, scale, seconds);
        drawSmallWaterSparkles(canvas, screenW, screenH, scale, seconds);
    }

    /**
     * Draws nothing without a layout. The glow, ripples and wake are drawn in that order around
     * one shared centre, so they stay concentric and the lines sit on top of the glow.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout l, StagePulse p,
                              float centerX, float centerY,
                              float offsetX, float offsetY, float shiftX,
                              float scale, float seconds) {
        if (l == null) return;
        // For example, with baseOffset 20 and offsetY 0, the base sits 23 pixels below centerY.
        float y = centerY + offsetY + l.stageOffsetY * 1.15f;
        // Ranges from 1 to 1 + pulseAmplitude. With amplitude 0.1 and seconds 0.25, pulse is
        // 1.1.
        float pulse = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * p.amplitude;
        // shiftX moves only the horizontal centre; the vertical centre depends on offsetY and the
        // layout alone.
        float x = centerX + offsetX + shiftX;

        drawWaterGlow(canvas, x, y, scale, pulse);
        drawStageRipples(canvas, x, y, scale, seconds, pulse);
        drawDuckWake(canvas, x, y, scale, seconds);
    }
}
