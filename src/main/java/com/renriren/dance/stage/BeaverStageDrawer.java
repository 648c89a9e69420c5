/*
 * Draws an animated riverside backdrop and an oval stage base for a dance scene, through the
 * StageRenderer interface. drawBackground paints layers back to front, so each later layer covers
 * the earlier ones: sky and sun, clouds, far banks, the stream with its ripples, reeds, dams and
 * logs, then sparkles. drawStageBase stacks pulsing ovals at the stage point and adds ripples,
 * small logs and reeds. The paints, one RectF and one Path are scratch objects shared by every
 * helper, so drawing must happen one call at a time, and helpers reset style, shader and colour
 * before use and mostly leave paints in FILL. The seconds argument drives the sun, reeds, stage
 * ripples and log tilt, while clouds, stream ripples and sparkles use wall-clock time from
 * sceneSeconds.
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
 * 海狸舞台背景与舞台底座绘制器。
 */
public class BeaverStageDrawer implements StageRenderer {

    /**
     * Cycle rates per second of the clock each effect uses: a cloud goes there and back every
     * 1/0.018 ≈ 55.6 s, sparkles repeat every ≈ 8.3 s, stream ripples every 5 s, and reed sway
     * every ≈ 4.17 s of the seconds argument.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float BUBBLE_SPEED = 0.12f;
    private static final float WATER_SPEED = 0.20f;
    private static final float REED_SWAY_SPEED = 0.24f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bankPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint woodPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared scratch geometry: every user calls set or reset first, because the previous helper
     * left its own shape here.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the wall clock has not started yet; sceneSeconds fills it in on first use and
     * nothing resets it.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // Zero or negative sizes would give empty or inverted gradients, so nothing is drawn.
        if (canvas == null || w <= 0 || h <= 0) return;
        drawSoftRiverSky(canvas, w, h, scale, seconds);
        drawSoftClouds(canvas, w, h, scale);
        drawFarRiverBanks(canvas, w, h, scale);
        drawLightStream(canvas, w, h, scale, seconds);
        drawSideReeds(canvas, w, h, scale, seconds);
        drawSmallDamAndLogs(canvas, w, h, scale, seconds);
        drawWaterSparkles(canvas, w, h, scale);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Any null argument makes the whole stage base silently skip this frame.
        if (canvas == null || layout == null || pulse == null) return;
        float x = centerX + offsetX + shiftX;
        // The stage centre is the given centre moved by the offsets, with shiftX only horizontal
        // and layout.stageOffsetY only vertical.
        float y = layout.stageOffsetY + (centerY + offsetY);
        // Width pulse factor from 1 to 1+scaleAmount. Because of abs it peaks twice per seconds
        // cycle. Only the horizontal radii use k, so the base widens without getting taller.
        float k = Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude + 1.0f;

        // 舞台底板主体
        stagePaint.setStyle(Paint.Style.FILL);
        // The previous frame left this paint's alpha at 0x44 from the innermost oval, and a shader
        // is still modulated by paint alpha, so it is restored to full.
        stagePaint.setAlpha(255);
        // The glow radius of 285 is wider than the 262 half-width, so at the oval's side edge the
        // gradient is only about 262/285 ≈ 92% of the way to transparent.
        stagePaint.setShader(new RadialGradient(x, y, 285f * scale * k, 0xCCFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        rect.set(x - 262f * scale * k, y - 47f * scale, x + 262f * scale * k, y + 47f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared because it would otherwise override the flat colours of the two
        // inner ovals.
        stagePaint.setShader(null);

        // Two tinted inner rings, 220×31 and 145×19 at scale 1, also widen with k but keep their
        // height.
        stagePaint.setColor(0x55AEE7DF);
        rect.set(x - 220f * scale * k, y - 31f * scale, x + 220f * scale * k, y + 31f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x44D7B27A);
        rect.set(x - 145f * scale * k, y - 19f * scale, x + 145f * scale * k, y + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        drawStageWaterRipples(canvas, x, y, scale, seconds);
        drawStageTinyLogs(canvas, x, y, scale, seconds);
        drawStageTinyReeds(canvas, x, y, scale, seconds);
    }

    private void drawSoftRiverSky(Canvas canvas, int w, int h, float scale, float phase) {
        Shader sky = new LinearGradient(0, 0, 0, h,
                new int[]{0xFFE5F8FF, 0xFFFFF8E7, 0xFFEAF3D2, 0xFFDCEED7},
                new float[]{0f, 0.42f, 0.72f, 1f}, Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        // Alpha is reset because the last setColor left it at 0x99, which would fade the sky
        // gradient.
        bgPaint.setAlpha(255);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        // 夕阳/晨光
        bgPaint.setShader(new RadialGradient(w * 0.22f, h * 0.16f, Math.min(w, h) * 0.56f, 0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(w * 0.22f, h * 0.16f, Math.min(w, h) * 0.56f, bgPaint);
        bgPaint.setShader(null);

        // Sun radius is 28 px times the clamped height factor, breathing up to 1.8% larger; for h
        // = 1080 the factor 1.5 clamps to 1.35, giving 37.8 px, at most about 38.5 px.
        float pulse = animalSkyScale(h) * 28f * (1f + (float) Math.abs(Math.sin(phase * Math.PI * 2.0)) * 0.018f);
        bgPaint.setColor(0x66FFE0A3);
        // The 1.45× halo is drawn first so the brighter core sits on top of its centre.
        canvas.drawCircle(w * 0.22f, h * 0.16f, pulse * 1.45f, bgPaint);
        bgPaint.setColor(0x99FFE9B8);
        canvas.drawCircle(w * 0.22f, h * 0.16f, pulse, bgPaint);
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float scale) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // Clouds follow wall-clock time, so they keep drifting even if the seconds argument stops.
        float t = sceneSeconds();
        drawOneMovingCloud(canvas, w, h * 0.15f, scale * 0.88f, t, CLOUD_SPEED, 0.04f, 0x88FFFFFF);
        // The second cloud is smaller, 18% slower and starts at phase 0.42, so the two never move
        // in step.
        drawOneMovingCloud(canvas, w, h * 0.25f, scale * 0.66f, t, CLOUD_SPEED * 0.82f, 0.42f, 0x66FFFFFF);
    }

    private void drawFarRiverBanks(Canvas canvas, int w, int h, float scale) {
        // The bank ovals reach past x = 0 and x = w, so they read as hills cut off by the screen
        // edges.
        float bankY = h * 0.62f;
        bankPaint.setStyle(Paint.Style.FILL);

        // 左侧远山和灌木
        bankPaint.setColor(0x3F93CFA0);
        rect.set(-w * 0.20f, bankY - h * 0.13f, w * 0.58f, bankY + h * 0.15f);
        canvas.drawOval(rect, bankPaint);

        // 右侧远山和灌木
        bankPaint.setColor(0x36A6D6A5);
        rect.set(w * 0.40f, bankY - h * 0.11f, w * 1.18f, bankY + h * 0.16f);
        canvas.drawOval(rect, bankPaint);

        // 中间水面边缘
        bankPaint.setColor(0x28FFFFFF);
        rect.set(w * 0.08f, bankY - h * 0.08f, w * 0.48f, bankY + h * 0.02f);
        canvas.drawOval(rect, bankPaint);
    }

    private void drawLightStream(Canvas canvas, int w, int h, float scale, float phase) {
        // The water top at 58% of the height lies above bankY, so the stream covers the lower part
        // of the banks.
        float topY = h * 0.58f;
        waterPaint.setStyle(Paint.Style.FILL);
        // Alpha is restored because the ripple loop leaves this paint with a faint colour.
        waterPaint.setAlpha(255);
        waterPaint.setShader(new LinearGradient(0, topY, 0, h,
                new int[]{0x99D7F7F2, 0xB8BDEFEA, 0xCC9EE2DD, 0xAAE7F7E9},
                new float[]{0f, 0.34f, 0.72f, 1f}, Shader.TileMode.CLAMP));

        // The top edge is two cubic curves forming a gentle wave, and the shape is closed down
        // along the bottom corners.
        path.reset();
        path.moveTo(0, topY + h * 0.02f);
        path.cubicTo(w * 0.20f, topY - h * 0.03f, w * 0.36f, topY + h * 0.045f, w * 0.54f, topY + h * 0.01f);
        path.cubicTo(w * 0.72f, topY - h * 0.025f, w * 0.88f, topY + h * 0.042f, w, topY + h * 0.0f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // 河岸高光
        bankPaint.setColor(0x66D9C18F);
        // Sandy shore highlights are drawn after the water so they sit on it, each hanging partly
        // off one side of the screen.
        rect.set(-w * 0.18f, topY + h * 0.02f, w * 0.35f, topY + h * 0.30f);
        canvas.drawOval(rect, bankPaint);
        bankPaint.setColor(0x55D7C18B);
        rect.set(w * 0.66f, topY + h * 0.03f, w * 1.16f, topY + h * 0.31f);
        canvas.drawOval(rect, bankPaint);

        drawWaterRipples(canvas, w, h, scale, phase);
    }

    private void drawWaterRipples(Canvas canvas, int w, int h, float scale, float phase) {
        float t = sceneSeconds();
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(Math.max(1f, 1.6f * scale));
        for (int i = 0; i < 12; i++) {
            // Each ripple's phase in [0, 1) is staggered by 0.083, nearly 1/12, so the twelve are
            // spread evenly over the cycle.
            float local = (t * WATER_SPEED + i * 0.083f) % 1f;
            // Multiplying i by 29 modulo 84 scatters the x positions; i = 1 gives 0.37w, and i = 3
            // gives 87 % 84 = 3, so 0.11w, within 0.08w to 0.91w.
            float x = w * (0.08f + ((i * 29) % 84) / 100f);
            float y = h * (0.64f + ((i * 17) % 28) / 100f);
            // Alpha falls from 82 as the phase grows and stops at 22 once the phase passes about
            // 0.73, so a ripple never fully vanishes.
            int alpha = clampInt((int) (82f * (1f - local)), 22, 82);
            waterPaint.setColor((alpha << 24) | 0xFFFFFF);
            // Half-lengths of 16, 20, 24 or 28 grow from 0.8× to 1.2× while the ripple fades.
            float len = (16f + (i % 4) * 4f) * scale * (0.8f + local * 0.4f);
            canvas.drawLine(x - len, y, x + len, y, waterPaint);
        }
        // The shared paint goes back to FILL for the next user.
        waterPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSideReeds(Canvas canvas, int w, int h, float scale, float phase) {
        float angle = slowAngle(phase, REED_SWAY_SPEED);
        // Sway peaks at 2.4 px times scale and completes one sine cycle every 1/0.24 seconds of
        // phase.
        float sway = 2.4f * scale * (float) Math.sin(angle);
        drawReedGroup(canvas, w * 0.08f, h * 0.76f, scale * 0.92f, sway);
        // Opposite signs make facing groups lean in mirror image; the front pair is smaller with
        // 60% of the sway.
        drawReedGroup(canvas, w * 0.91f, h * 0.77f, scale * 0.88f, -sway);
        drawReedGroup(canvas, w * 0.18f, h * 0.86f, scale * 0.64f, -sway * 0.6f);
        drawReedGroup(canvas, w * 0.80f, h * 0.87f, scale * 0.62f, sway * 0.6f);
    }

    private void drawReedGroup(Canvas canvas, float x0, float y0, float scale, float sway) {
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        reedPaint.setColor(0x7779A95C);
        // Five stalks 9 px apart; subtracting 2 from i centres them on x0 at offsets −18 to 18.
        for (int i = 0; i < 5; i++) {
            float height = (34f + (i % 3) * 9f) * scale;
            // The sway factor rises from 0.5 to 0.82 across the stalks, so the tips do not move
            // together.
            float sx = sway * (0.5f + i * 0.08f);
            path.reset();
            path.moveTo(x0 + (i - 2) * 9f * scale, y0);
            path.quadTo(x0 + (i - 2) * 9f * scale + sx, y0 - height * 0.55f, x0 + (i - 2) * 9f * scale + sx * 1.2f, y0 - height);
            canvas.drawPath(path, reedPaint);

            // The paint switches to FILL for a 7×17 cattail head around the tip, then back to
            // stroke and stem colour for the next stalk.
            reedPaint.setStyle(Paint.Style.FILL);
            reedPaint.setColor(0x88B8875A);
            rect.set(x0 + (i - 2) * 9f * scale + sx * 1.2f - 3.5f * scale,
                    y0 - height - 8f * scale,
                    x0 + (i - 2) * 9f * scale + sx * 1.2f + 3.5f * scale,
                    y0 - height + 9f * scale);
            canvas.drawOval(rect, reedPaint);
            reedPaint.setStyle(Paint.Style.STROKE);
            reedPaint.setColor(0x7779A95C);
        }
        // Leaves the shared paint in FILL as other helpers expect.
        reedPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSmallDamAndLogs(Canvas canvas, int w, int h, float scale, float phase) {
        drawSmallDam(canvas, w * 0.18f, h * 0.88f, scale * 0.72f, -10f);
        drawSmallDam(canvas, w * 0.82f, h * 0.89f, scale * 0.66f, 11f);
        drawOneLog(canvas, w * 0.30f, h * 0.93f, scale * 0.70f, -8f);
        drawOneLog(canvas, w * 0.70f, h * 0.94f, scale * 0.66f, 9f);
    }

    private void drawSmallDam(Canvas canvas, float x, float y, float scale, float angle) {
        // The dam is drawn in local coordinates; restore keeps its rotation from leaking to later
        // drawing.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle);
        for (int i = 0; i < 4; i++) {
            // Sticks sit at −24, −8, 8 and 24 times scale, tilted alternately −18° and 18° so they
            // cross.
            drawOneStick(canvas, (i - 1.5f) * 16f * scale, 0f, scale, i % 2 == 0 ? -18f : 18f);
        }
        canvas.restore();
    }

    private void drawOneStick(Canvas canvas, float x, float y, float scale, float angle) {
        // This save nests inside the dam's transform, so the stick's tilt adds to the dam's.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle);
        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0x99B98055);
        // A 10×68 rounded bar with a thin pale strip left of centre as a highlight.
        rect.set(-5f * scale, -34f * scale, 5f * scale, 34f * scale);
        canvas.drawRoundRect(rect, 5f * scale, 5f * scale, woodPaint);
        woodPaint.setColor(0x33FFFFFF);
        rect.set(-2.4f * scale, -28f * scale, -0.8f * scale, 28f * scale);
        canvas.drawRoundRect(rect, 2f * scale, 2f * scale, woodPaint);
        canvas.restore();
    }

    /**
     * Shared by the background and the stage base; the end circles form the cut faces of the log.
     */
    private void drawOneLog(Canvas canvas, float x, float y, float scale, float angle) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(angle);
        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0x88B98055);
        rect.set(-34f * scale, -8f * scale, 34f * scale, 8f * scale);
        canvas.drawRoundRect(rect, 8f * scale, 8f * scale, woodPaint);
        woodPaint.setColor(0x66D7B27A);
        canvas.drawCircle(-34f * scale, 0f, 8f * scale, woodPaint);
        canvas.drawCircle(34f * scale, 0f, 8f * scale, woodPaint);
        // The grain line needs STROKE; the style returns to FILL before restore.
        woodPaint.setStyle(Paint.Style.STROKE);
        woodPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        woodPaint.setColor(0x44FFFFFF);
        canvas.drawLine(-22f * scale, -2f * scale, 20f * scale, -2f * scale, woodPaint);
        woodPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawWaterSparkles(Canvas canvas, int w, int h, float scale) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 10; i++) {
            // Each sparkle rises 10 px times scale over its cycle while fading from alpha 72 to a
            // floor of 18.
            float local = (t * BUBBLE_SPEED + i * 0.103f) % 1f;
            // A per-index sine phase wobbles each sparkle by up to 6 px times scale to each side.
            float x = w * (0.10f + ((i * 23) % 82) / 100f) + (float) Math.sin(t * 0.42f + i) * 6f * scale;
            float y = h * (0.60f + ((i * 17) % 33) / 100f) - local * 10f * scale;
            int alpha = clampInt((int) (72f * (1f - local)), 18, 72);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, (2f + (i % 3) * 0.65f) * scale, decorPaint);
        }
    }

    private void drawStageWaterRipples(Canvas canvas, float x, float y, float scale, float phase) {
        float wave = (float) Math.sin(phase * Math.PI * 2.0);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        // Maps the sine to 0..1, so alpha swings between 62 and 104 once per second of phase; a
        // sine of 0 gives 83.
        int alpha = clampInt((int) (62f + (wave * 0.5f + 0.5f) * 42f), 40, 104);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);

        // Three fixed strokes: one on the left, one on the right and one in front of the stage
        // centre.
        canvas.drawLine(x - 105f * scale, y - 10f * scale, x - 58f * scale, y - 10f * scale, decorPaint);
        canvas.drawLine(x + 58f * scale, y - 5f * scale, x + 112f * scale, y - 5f * scale, decorPaint);
        canvas.drawLine(x - 34f * scale, y + 16f * scale, x + 30f * scale, y + 16f * scale, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageTinyReeds(Canvas canvas, float x, float y, float scale, float phase) {
        float angle = slowAngle(phase, REED_SWAY_SPEED);
        // Uses the same sway cycle as the side reeds, with a smaller peak of 1.6 px times scale.
        float sway = 1.6f * scale * (float) Math.sin(angle);
        // Reeds sit at ±174 and ±190 from the centre and do not widen with the stage pulse.
        drawStageReedBlade(canvas, x - 190f * scale, y + 24f * scale, scale * 0.72f, sway);
        drawStageReedBlade(canvas, x - 174f * scale, y + 24f * scale, scale * 0.58f, -sway);
        drawStageReedBlade(canvas, x + 174f * scale, y + 24f * scale, scale * 0.60f, sway);
        drawStageReedBlade(canvas, x + 190f * scale, y + 24f * scale, scale * 0.70f, -sway);
    }

    private void drawStageReedBlade(Canvas canvas, float x, float y, float scale, float sway) {
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        reedPaint.setColor(0x6679A95C);
        path.reset();
        path.moveTo(x, y);
        // The tip moves only 0.7 of the sway that bends the middle.
        path.quadTo(x + sway, y - 14f * scale, x + sway * 0.7f, y - 26f * scale);
        canvas.drawPath(path, reedPaint);
        reedPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageTinyLogs(Canvas canvas, float x, float y, float scale, float phase) {
        // The tilt swings ±2° once per second of phase; the two logs get opposite signs and mirror
        // each other.
        float angle = (float) Math.sin(phase * Math.PI * 2.0) * 2.0f;
        drawOneLog(canvas, x - 160f * scale, y + 17f * scale, scale * 0.42f, -10f + angle);
        drawOneLog(canvas, x + 160f * scale, y + 18f * scale, scale * 0.40f, 11f - angle);
    }

    private void drawOneMovingCloud(Canvas canvas, int w, float y, float scale, float t, float speed, float offset, int color) {
        // 云朵在两侧留出半个云宽的边距之间来回移动
        float startX = 155f * scale * 0.48f;
        float endX = w - startX;
        // On screens narrower than twice the margin, the range collapses and the cloud stays at
        // startX.
        if (endX < startX) endX = startX;
        float x = startX + (endX - startX) * pingPongProgress(t * speed + offset);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // The caller's colour is kept so it can be restored after the highlight puff changes it.
        int c = cloudPaint.getColor();
        cloudPaint.setColor(c);
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 16f * scale, cloudPaint);
        rect.set(x - 58f * scale, y + 5f * scale, x + 64f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(c);
    }

    private float sceneSeconds() {
        // The first call records the start and returns 0; later calls return seconds elapsed since
        // then.
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }


    private float animalSkyScale(int h) {
        // The height factor is measured against 720 px and clamped; h = 400 gives 0.556, which
        // rises to 0.72.
        float scale = h / 720f;
        if (scale < 0.72f) return 0.72f;
        return scale > 1.35f ? 1.35f : scale;
    }


    /**
     * Returns the fractional part of value × speed in [0, 1); floor keeps negatives correct, so
     * −0.25 gives 0.75.
     */
    private static float loopProgress(float value, float speed) {
        float x = value * speed;
        return x - (float) Math.floor(x);
    }

    /**
     * Triangle wave over each unit: 0 gives 0, 0.25 gives 0.5, 0.5 gives 1, and 0.75 gives 0.5.
     */
    private static float pingPongProgress(float value) {
        float p = value - (float) Math.floor(value);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    /**
     * Turns the looped progress into radians from 0 up to, but not reaching, 2π.
     */
    private static float slowAngle(float value, float speed) {
        return loopProgress(value, speed) * (float) Math.PI * 2f;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
