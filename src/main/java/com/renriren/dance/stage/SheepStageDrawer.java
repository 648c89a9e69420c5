/*
 * Paints a pastel pasture backdrop and a glowing oval stage base onto an Android Canvas each
 * frame. drawBackground layers sky and sun, drifting clouds, far hills, a gradient grass hill, a
 * fence, flowers and rising translucent dots back to front, so each later layer covers the earlier
 * ones. drawStageBase stacks three ovals around a centre shifted by the offsets and the layout's
 * stageOffsetY, widens them with the pulse, then adds small bobbing puffs. All helpers share a few
 * Paint objects, one RectF and one Path, so each sets its own style, colour and shader before
 * drawing. Clouds move on wall-clock time counted from their first frame, while every other motion
 * follows the seconds argument.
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

public class SheepStageDrawer implements StageRenderer {

    /**
     * The colour set on this paint per cloud is read back inside drawOneCloud, so each cloud's
     * alpha travels through this field.
     */
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ping-pong cycles per second of scene time; at 0.025 a cloud makes one full left-right-left
     * trip every 40 seconds.
     */
    private static final float CLOUD_SPEED = 0.025f;
    /**
     * Zero means not started yet; sceneSeconds stamps it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch objects overwritten by every helper, so one helper must finish with them before
     * calling another that also uses them.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    @Override
    public void drawBackground(Canvas canvas,
                               int screenW,
                               int screenH,
                               float offsetX,
                               float offsetY,
                               float scale,
                               float seconds) {
        // The sky fills the whole canvas, so it must be drawn first or it would hide every other
        // layer.
        drawSky(canvas, screenW, screenH);
        drawSoftClouds(canvas, screenW, screenH, scale, seconds);
        drawFarHills(canvas, screenW, screenH, scale);
        drawGrassHill(canvas, screenW, screenH, scale, seconds);
        drawFence(canvas, screenW, screenH, scale);
        drawFlowers(canvas, screenW, screenH, scale, seconds);
        drawFloatingWoolDots(canvas, screenW, screenH, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas,
                              StageLayout layout,
                              StagePulse pulse,
                              float centerX,
                              float centerY,
                              float offsetX,
                              float offsetY,
                              float shiftX,
                              float scale,
                              float seconds) {
        if (layout == null) {
            return;
        }

        // The vertical position also follows the layout's stage offset, amplified by 1.35.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY * 1.35f;
        // |sin| peaks twice per unit of seconds and stays between 0 and pulse.amplitude. For
        // example, phase 0.25 with amplitude 0.1 gives radiusScale 1.1. pulse is dereferenced
        // unchecked, so it must not be null.
        float breath = Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;
        float radiusScale = 1f + breath;

        // RadialGradient rejects a radius <= 0, so scale must be positive here.
        stagePaint.setAlpha(255);
        // This shader stays on stagePaint until it is cleared after the first oval; without that,
        // the two flat-colour ovals would be filled with the gradient.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                280f * scale * radiusScale,
                0xCCFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // Only the horizontal radius breathes; the height follows scale alone. With scale
        // 1 and radiusScale 1.1, the glow is 550 x 92.
        rect.set(cx - 250f * scale * radiusScale, cy - 46f * scale, cx + 250f * scale * radiusScale, cy + 46f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Each inner oval is narrower than the last; at scale 1 and radiusScale 1 their widths are
        // 410 and 290, and the alpha byte of each colour sets how see-through it is.
        stagePaint.setColor(0x664CAF50);
        rect.set(cx - 205f * scale * radiusScale, cy - 28f * scale, cx + 205f * scale * radiusScale, cy + 30f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x33FFFFFF);
        rect.set(cx - 145f * scale * radiusScale, cy - 18f * scale, cx + 145f * scale * radiusScale, cy + 18f * scale);
        canvas.drawOval(rect, stagePaint);

        // The puffs are drawn last so they sit over the ovals.
        drawStageWoolPuffs(canvas, cx, cy, scale, seconds);
    }

    private void drawSky(Canvas canvas, int w, int h) {
        // The middle colour lands 58% of the way from the top edge to h.
        LinearGradient skyShader = new LinearGradient(
                0, 0, 0, h,
                new int[]{0xFFBDEFFF, 0xFFFFF8DC, 0xFFDDF6C8},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        );
        // Full alpha keeps the shader from being dimmed by an alpha left over from an earlier
        // colour on this shared paint.
        bgPaint.setAlpha(255);
        bgPaint.setShader(skyShader);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        float sunX = w * 0.82f;
        float sunY = h * 0.15f;
        // The glow follows the longer screen side; on a 1080 x 1920 screen its radius is 422.4.
        float sunRadius = Math.max(w, h) * 0.22f;

        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                sunRadius,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, sunRadius, bgPaint);
        bgPaint.setShader(null);

        bgPaint.setColor(0xFFFFD66B);
        // The sun disc and its highlight are sized by screen height through animalSkyScale, not by
        // the scale argument.
        canvas.drawCircle(sunX, sunY, 34f * animalSkyScale(h), bgPaint);

        bgPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(sunX - 10f * animalSkyScale(h), sunY - 10f * animalSkyScale(h), 10f * animalSkyScale(h), bgPaint);
    }

    private float animalSkyScale(int h) {
        // Height relative to 720 px, clamped to [0.72, 1.35]; for example, h = 1920 gives 2.67,
        // clamped to 1.35, and h = 480 gives 0.667, raised to 0.72.
        float s = h / 720f;
        if (s < 0.72f) {
            s = 0.72f;
        }
        if (s > 1.35f) {
            s = 1.35f;
        }
        return s;
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float scale, float scenePhase) {
        cloudPaint.setStyle(Paint.Style.FILL);

        // Cloud motion uses elapsed wall-clock time; scenePhase is not used here.
        float seconds = sceneSeconds();

        // The three clouds differ in height, size, speed, phase offset and alpha, so they never
        // move in step.
        drawOneMovingCloud(
                canvas,
                w,
                h * 0.16f,
                1.05f * scale,
                seconds,
                CLOUD_SPEED,
                0.00f,
                0xAAFFFFFF
        );

        drawOneMovingCloud(
                canvas,
                w,
                h * 0.25f,
                0.78f * scale,
                seconds,
                CLOUD_SPEED * 0.78f,
                0.36f,
                0x88FFFFFF
        );

        drawOneMovingCloud(
                canvas,
                w,
                h * 0.10f,
                0.58f * scale,
                seconds,
                CLOUD_SPEED * 1.12f,
                0.72f,
                0x77FFFFFF
        );
    }

    private void drawOneMovingCloud(Canvas canvas,
                                    int w,
                                    float y,
                                    float scale,
                                    float seconds,
                                    float speed,
                                    float offset,
                                    int alpha) {
        // The cloud travels between pad and w - pad. For example, at scale 1 on a 1080-wide
        // screen, cloudW is 160, pad is 88, and x runs from 88 to 992.
        float cloudW = 160f * scale;
        float pad = cloudW * 0.55f;
        float startX = pad;
        float endX = w - pad;
        // When 2 * pad exceeds w, the range collapses and the cloud stays still at pad.
        if (endX < startX) {
            endX = startX;
        }
        // For example, 10 seconds at speed 0.025 with offset 0 gives 0.25, which maps to progress
        // 0.5, the middle of the path.
        float progress = pingPongProgress(seconds * speed + offset);
        float x = startX + (endX - startX) * progress;

        cloudPaint.setColor(alpha);
        drawOneCloud(canvas, x, y, scale);
    }

    // Triangle wave: 0 -> 1 -> 0 over each unit interval.
    private static float pingPongProgress(float value) {
        // Math.floor rounds down, so the fraction lies in [0, 1) even for negative input; for
        // example, 1.75 gives 0.75, which returns 0.5.
        float fraction = value - (float) Math.floor(value);
        if (fraction <= 0.5f) {
            return fraction * 2f;
        }
        return 2f - fraction * 2f;
    }

    private float sceneSeconds() {
        // Stamped lazily, so the first call returns 0.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // The caller's colour is kept so it can be restored once the highlight has overwritten it.
        int alpha = cloudPaint.getColor();
        cloudPaint.setColor(alpha);

        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 16f * scale, cloudPaint);

        // A rounded bar under the four circles gives the cloud a flat base.
        rect.set(x - 58f * scale, y + 5f * scale, x + 64f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);

        cloudPaint.setColor(alpha);
    }

    private void drawFarHills(Canvas canvas, int w, int h, float scale) {
        grassPaint.setStyle(Paint.Style.FILL);

        path.reset();
        // Two translucent hill bands, all positions given as fractions of the screen size; the
        // second band lies lower and is drawn over the first.
        path.moveTo(0, h * 0.56f);
        path.cubicTo(w * 0.18f, h * 0.45f, w * 0.34f, h * 0.54f, w * 0.52f, h * 0.43f);
        path.cubicTo(w * 0.70f, h * 0.34f, w * 0.84f, h * 0.52f, w, h * 0.42f);
        path.lineTo(w, h * 0.74f);
        path.lineTo(0, h * 0.74f);
        path.close();

        grassPaint.setColor(0x664FCF7A);
        canvas.drawPath(path, grassPaint);

        path.reset();
        path.moveTo(0, h * 0.64f);
        path.cubicTo(w * 0.18f, h * 0.56f, w * 0.36f, h * 0.64f, w * 0.52f, h * 0.53f);
        path.cubicTo(w * 0.70f, h * 0.42f, w * 0.84f, h * 0.62f, w, h * 0.52f);
        path.lineTo(w, h * 0.78f);
        path.lineTo(0, h * 0.78f);
        path.close();

        grassPaint.setColor(0x7742B95E);
        canvas.drawPath(path, grassPaint);
    }

    private void drawFence(Canvas canvas, int w, int h, float scale) {
        // The rails slope down slightly toward the right, because their right ends are raised by a
        // smaller share of fenceH (0.42 and 0.12 against 0.52 and 0.20).
        float y = h * 0.68f;
        float fenceH = 62f * scale;
        float postW = 9f * scale;
        // For example, on a 1080-wide screen at scale 1 this gives max(54, 154.3) = 154.3. The gap
        // must be positive, so w or scale must be above zero for the loop below to advance.
        float gap = Math.max(54f * scale, w / 7f);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(6f * scale);
        decorPaint.setColor(0xAA9A6A32);
        canvas.drawLine(0, y - fenceH * 0.52f, w, y - fenceH * 0.42f, decorPaint);
        canvas.drawLine(0, y - fenceH * 0.20f, w, y - fenceH * 0.12f, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCB77A3A);

        // Posts start left of 0 and run past w, so the fence is cut off at both screen edges.
        for (float x = -gap * 0.4f; x < w + gap; x += gap) {
            rect.set(x - postW * 0.5f, y - fenceH, x + postW * 0.5f, y);
            canvas.drawRoundRect(rect, postW, postW, decorPaint);

            path.reset();
            // A triangle on top of each post forms its pointed cap.
            path.moveTo(x - postW * 0.5f, y - fenceH + postW);
            path.lineTo(x, y - fenceH - postW * 0.9f);
            path.lineTo(x + postW * 0.5f, y - fenceH + postW);
            path.close();
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawFlowers(Canvas canvas, int w, int h, float scale, float scenePhase) {
        float baseY = h * 0.78f;
        // Neighbouring flowers get bob and -bob, so they sway in opposite directions.
        float bob = (float) Math.sin(scenePhase * Math.PI * 2f) * 2.4f * scale;

        drawOneFlower(canvas, w * 0.12f, baseY + 8f * scale, scale, bob, 0xFFFF8AB3);
        drawOneFlower(canvas, w * 0.28f, baseY - 5f * scale, scale * 0.88f, -bob, 0xFFFFD54F);
        drawOneFlower(canvas, w * 0.68f, baseY + 4f * scale, scale * 0.92f, bob, 0xFF81D4FA);
        drawOneFlower(canvas, w * 0.84f, baseY - 8f * scale, scale * 0.82f, -bob, 0xFFFFAB91);
    }

    /**
     * Sway shifts only the flower head while the stem base stays fixed, so the stem tilts.
     */
    private void drawOneFlower(Canvas canvas, float x, float y, float scale, float sway, int petalColor) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(3f * scale);
        decorPaint.setColor(0xAA3E9A45);
        canvas.drawLine(x, y + 18f * scale, x + sway, y, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(petalColor);
        canvas.drawCircle(x + sway - 5f * scale, y, 4.4f * scale, decorPaint);
        canvas.drawCircle(x + sway + 5f * scale, y, 4.4f * scale, decorPaint);
        canvas.drawCircle(x + sway, y - 5f * scale, 4.4f * scale, decorPaint);
        canvas.drawCircle(x + sway, y + 5f * scale, 4.4f * scale, decorPaint);
        decorPaint.setColor(0xFFFFF6A6);
        canvas.drawCircle(x + sway, y, 3f * scale, decorPaint);
    }

    private void drawGrassHill(Canvas canvas, int w, int h, float scale, float scenePhase) {
        float hillTop = h * 0.60f;
        // The gradient runs from hillTop to the bottom; the curve rises up to 6% of h above
        // hillTop, and that part takes the clamped first colour.
        LinearGradient shader = new LinearGradient(
                0, hillTop, 0, h,
                0xFFB8EC88,
                0xFF62BF5D,
                Shader.TileMode.CLAMP
        );
        grassPaint.setAlpha(255);
        grassPaint.setShader(shader);

        path.reset();
        path.moveTo(0, hillTop);
        path.cubicTo(w * 0.20f, hillTop - h * 0.035f, w * 0.40f, hillTop + h * 0.045f, w * 0.58f, hillTop - h * 0.010f);
        path.cubicTo(w * 0.76f, hillTop - h * 0.060f, w * 0.88f, hillTop + h * 0.030f, w, hillTop - h * 0.020f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, grassPaint);
        grassPaint.setShader(null);

        float bladeSway = (float) Math.sin(scenePhase * Math.PI * 2f) * 3f * scale;
        grassPaint.setStyle(Paint.Style.STROKE);
        grassPaint.setStrokeCap(Paint.Cap.ROUND);
        grassPaint.setStrokeWidth(2f * scale);
        grassPaint.setColor(0x554CAF50);
        // Six blades at 8%, 24%, ... 88% of the width; odd-numbered blades sit lower and sway the
        // opposite way.
        for (int i = 0; i < 6; i++) {
            float x = w * (0.08f + i * 0.16f);
            float y = h * (0.74f + (i % 2) * 0.045f);
            canvas.drawLine(x, y, x + (i % 2 == 0 ? bladeSway : -bladeSway), y - 18f * scale,
                    grassPaint);
        }

        grassPaint.setStyle(Paint.Style.FILL);
        grassPaint.setColor(0x33FFFFFF);
        // A faint white oval spans the lower hill as a highlight.
        rect.set(0, h * 0.70f, w, h * 0.93f);
        canvas.drawOval(rect, grassPaint);
    }

    private void drawFloatingWoolDots(Canvas canvas, int w, int h, float scale, float scenePhase) {
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 7; i++) {
            // Each dot rises at its own rate from its own starting offset, wrapping into 0..1 with
            // %. For example, i = 0 at scenePhase 2 gives 0.4.
            float progress = ((0.20f + i * 0.015f) * scenePhase + i * 0.137f) % 1f;
            float x = w * (0.10f + i * 0.135f) + (float) Math.sin(scenePhase * Math.PI * 2f * (0.42f + i * 0.02f) + i) * 10f * scale;
            // As progress goes from 0 to 1, y climbs from 68% to 34% of h.
            float y = h * (0.68f - progress * 0.34f);
            // Fades from 145 to 0 as the dot rises; the clamp holds alpha in [0, 145] if progress
            // falls outside 0..1. Progress 0.4 gives 87.
            int alpha = Math.max(0, Math.min(145, (int) (145f * (1f - progress))));
            // The alpha goes into the top byte, with white in the colour bytes.
            decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
            // By i % 3, the radius cycles through 4.2, 5.3 and 6.4 times scale.
            float radius = (4.2f + (i % 3) * 1.1f) * scale;
            canvas.drawCircle(x, y, radius, decorPaint);
            canvas.drawCircle(x + radius * 0.75f, y + radius * 0.15f, radius * 0.58f, decorPaint);
        }
    }

    private void drawStageWoolPuffs(Canvas canvas, float cx, float cy, float scale, float scenePhase) {
        // The bob swings 3 * scale up and down once per unit of phase; the right-top puff moves
        // against the other two.
        float bob = (float) Math.sin(scenePhase * Math.PI * 2f) * 3f * scale;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x88FFFFFF);
        canvas.drawCircle(cx - 150f * scale, cy - 24f * scale + bob, 7f * scale, decorPaint);
        canvas.drawCircle(cx + 155f * scale, cy - 20f * scale - bob, 6f * scale, decorPaint);
        canvas.drawCircle(cx + 105f * scale, cy + 20f * scale + bob * 0.5f, 5f * scale, decorPaint);
    }
}
