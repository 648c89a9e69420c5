/*
 * Draws an animated polar scene for a dance stage renderer in two passes. drawBackground paints
 * full-screen layers from back to front: sky, aurora, moon, clouds, icebergs, cave, sea, floes,
 * fish, footprints, snow and sparkles. drawStageBase paints a pulsing ice platform with its own
 * cracks, fish, crystals and sparkles at the layout's stage position. Most motion comes from the
 * seconds argument through slowAngle, with one full cycle every 1/speed seconds. Clouds, under-ice
 * fish and snow instead use sceneSeconds, a wall-clock timer started on first use. One Path and
 * one RectF are shared by every helper, so each helper resets or sets them before building a
 * shape.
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
 * Polar stage renderer.
 */
public class PenquinStageDrawer implements StageRenderer {

    /**
     * Cycles per second for the timed effects. slowAngle completes one turn every 1/speed seconds,
     * so 0.20 gives a 5-second aurora sway and 0.052 gives a snow fall of about 19.2 seconds.
     */
    private static final float AURORA_SPEED = 0.20f;
    private static final float CLOUD_SPEED = 0.012f;
    private static final float FISH_SPEED = 0.18f;
    private static final float ICE_WAVE_SPEED = 0.34f;
    private static final float PENGUIN_SHADOW_SPEED = 0.22f;
    private static final float SNOW_SPEED = 0.052f;
    private static final float SNOW_WIND_SPEED = 0.18f;
    private static final float SPARKLE_SPEED = 0.46f;

    /**
     * Each Paint is reused every frame. Helpers set style, colour and shader before drawing, and
     * they clear any shader they set, so the next user starts without one.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint auroraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint icePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint snowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene timer has not started. sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A zero or negative size would make every proportional coordinate collapse, so nothing is
        // drawn.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The call order is the paint order: each layer covers the ones before it. Snow and
        // sparkles come last so they sit over the sea, floes and fish.
        drawPolarSky(canvas, width, height, scale, seconds);
        drawAurora(canvas, width, height, scale, seconds);
        drawMoon(canvas, width, height, scale, seconds);
        drawPolarClouds(canvas, width, height, scale, seconds);
        drawDistantIcebergs(canvas, width, height, scale, seconds);
        drawIceCave(canvas, width, height, scale, seconds);
        drawFrozenSea(canvas, width, height, scale, seconds);
        drawFloatingIce(canvas, width, height, scale, seconds);
        drawFishUnderIce(canvas, width, height, scale, seconds);
        drawPenguinFootprints(canvas, width, height, scale, seconds);
        drawSnowflakes(canvas, width, height, scale, seconds);
        drawIceSparkles(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // layout.stageOffsetY and pulse.amplitude are read below, so a missing layout or pulse
        // skips the stage entirely.
        if (layout == null || pulse == null) {
            return;
        }
        // The layout's vertical stage offset is scaled by 1.35 before being added to the centre
        // and pan offset. For example, centerY 600, offsetY 0 and stageOffsetY 100 put the stage
        // at y 735.
        float stageCenterY = centerY + offsetY + layout.stageOffsetY * 1.35f;
        // The horizontal centre combines the pan offset with the extra shiftX. The seconds value
        // drives the stage's pulse and animations.
        drawPenguinIceStage(canvas, pulse, centerX + offsetX + shiftX, stageCenterY, scale, seconds);
    }

    private void drawPolarSky(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // The gradient runs from the top of the view (0) to the bottom (height), so its four stops
        // fall at 0%, 34%, 70% and 100% of the height. It is rebuilt on every call, so it follows
        // any change in size.
        LinearGradient sky = new LinearGradient(0, 0, 0, height,
                new int[]{0xFF0B2246, 0xFF174B7C, 0xFF6ECDF5, 0xFFE9FAFF},
                new float[]{0, 0.34f, 0.70f, 1},
                Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // A soft radial glow fades to fully transparent at its edge. It is centred at 68% of the
        // width and 18% of the height, with a radius of 0.62 times the smaller side. The circle
        // drawn has the same radius, so the fade ends exactly at its rim.
        RadialGradient sun = new RadialGradient(width * 0.68f, height * 0.18f,
                Math.min(width, height) * 0.62f,
                0x337EEBFF, 0x00000000, Shader.TileMode.CLAMP);
        bgPaint.setShader(sun);
        canvas.drawCircle(width * 0.68f, height * 0.18f, Math.min(width, height) * 0.62f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawAurora(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // The sway goes from -42*scale to +42*scale over a 5-second cycle. At seconds = 1.25, the
        // progress is 0.25, the angle is π/2, and the swing is +42*scale.
        float swing = (float) Math.sin(slowAngle(timeSeconds, AURORA_SPEED)) * 42f * scale;
        auroraPaint.setStyle(Paint.Style.FILL);

        // Only the gradient endpoints move with the swing; the band's path stays fixed. The
        // colours therefore drift along a still shape.
        LinearGradient topAurora = new LinearGradient(
                width * 0.12f + swing, height * 0.05f,
                width * 0.82f + swing, height * 0.38f,
                new int[]{0x0080FFC8, 0x5580FFC8, 0x337C4DFF, 0x00000000},
                new float[]{0, 0.36f, 0.68f, 1},
                Shader.TileMode.CLAMP);
        auroraPaint.setShader(topAurora);
        path.reset();
        // The path starts at -8% and reaches 108% of the width, so the band's ends lie beyond both
        // screen edges. It is closed along a lower curve, which makes a filled ribbon.
        path.moveTo(-width * 0.08f, height * 0.22f);
        path.cubicTo(width * 0.16f, height * 0.02f, width * 0.34f, height * 0.26f, width * 0.55f, height * 0.10f);
        path.cubicTo(width * 0.72f, height * -0.02f, width * 0.91f, height * 0.20f, width * 1.08f, height * 0.08f);
        path.lineTo(width * 1.08f, height * 0.32f);
        path.cubicTo(width * 0.82f, height * 0.48f, width * 0.62f, height * 0.24f, width * 0.42f, height * 0.42f);
        path.cubicTo(width * 0.24f, height * 0.57f, width * 0.10f, height * 0.35f, -width * 0.08f, height * 0.46f);
        path.close();
        canvas.drawPath(path, auroraPaint);
        auroraPaint.setShader(null);

        // The second band moves the opposite way at 0.6 times the swing, so the two bands drift
        // against each other. With null positions, Android spreads the four colours evenly along
        // the gradient.
        LinearGradient midAurora = new LinearGradient(
                width * 0.26f - swing * 0.6f, height * 0.08f,
                width * 0.94f - swing * 0.6f, height * 0.34f,
                new int[]{0x00FF80AB, 0x33FF80AB, 0x225CE1E6, 0x00000000},
                null,
                Shader.TileMode.CLAMP);
        auroraPaint.setShader(midAurora);
        path.reset();
        path.moveTo(width * 0.10f, height * 0.33f);
        path.cubicTo(width * 0.28f, height * 0.16f, width * 0.46f, height * 0.36f, width * 0.66f, height * 0.20f);
        path.cubicTo(width * 0.82f, height * 0.08f, width * 0.94f, height * 0.26f, width * 1.08f, height * 0.20f);
        path.lineTo(width * 1.08f, height * 0.44f);
        path.cubicTo(width * 0.86f, height * 0.50f, width * 0.72f, height * 0.35f, width * 0.54f, height * 0.48f);
        path.cubicTo(width * 0.34f, height * 0.62f, width * 0.22f, height * 0.42f, width * 0.10f, height * 0.52f);
        path.close();
        canvas.drawPath(path, auroraPaint);
        auroraPaint.setShader(null);
    }

    private void drawMoon(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // The pulse maps sin(2πt) into the range 0..1, with a one-second period. The radius
        // therefore varies between 32*scale and 32.8*scale.
        float pulse = (float) Math.sin(timeSeconds * Math.PI * 2.0) * 0.5f + 0.5f;
        float cx = width * 0.78f;
        float cy = height * 0.15f;
        float r = 32f * scale * (1f + 0.025f * pulse);
        moonPaint.setStyle(Paint.Style.FILL);
        moonPaint.setColor(0x33FFFFFF);
        // A faint halo is drawn at twice the radius behind the disc.
        canvas.drawCircle(cx, cy, r * 2f, moonPaint);
        moonPaint.setColor(0xFFFFF9D9);
        canvas.drawCircle(cx, cy, r, moonPaint);
        // This colour is the same as the sky gradient's top stop. The offset circle covers most of
        // the disc and leaves a crescent.
        moonPaint.setColor(0xFF0B2246);
        canvas.drawCircle(cx + r * 0.36f, cy - r * 0.18f, r * 0.82f, moonPaint);
    }

    private void drawPolarClouds(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // Cloud drift uses the wall-clock scene timer, not the frame's seconds. The clouds keep
        // moving steadily even if the seconds value jumps or resets.
        float sceneS = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        drawOneMovingCloud(canvas, width, height * 0.22f, scale * 0.70f, sceneS, CLOUD_SPEED, 0.08f, 0x55FFFFFF);
        // The second cloud moves at 0.76 times the first cloud's speed and starts at phase 0.54,
        // so the two never move in lockstep.
        drawOneMovingCloud(canvas, width, height * 0.30f, scale * 0.56f, sceneS, CLOUD_SPEED * 0.76f, 0.54f, 0x44FFFFFF);
    }

    // Moves a cloud back and forth between the left and right margins.
    private void drawOneMovingCloud(Canvas canvas, int width, float y, float scale, float sceneS, float speed, float offset, int color) {
        // The margin keeps the cloud's drawn extent inside the view. For a cloud scale of 0.70,
        // the margin is 150 × 0.70 × 0.55 = 57.75.
        float margin = 150f * scale * 0.55f;
        float maxX = width - margin;
        // The cloud's x moves between the margin and width minus the margin. With width 1080 and
        // margin 57.75, pingPong 0.5 gives 57.75 + 964.5 × 0.5 ≈ 540. If the view is narrower than
        // two margins, the range is clamped to zero and the cloud stays at the margin.
        float x = margin + ((maxX < margin ? margin : maxX) - margin) * pingPongProgress(sceneS * speed + offset);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float cx, float cy, float scale) {
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);
        // Four overlapping circles and a rounded base make the cloud body, all offset from (cx,
        // cy) and scaled by scale. The caller sets the colour beforehand through cloudPaint.
        canvas.drawCircle(cx - 38f * scale, cy + 8f * scale, 18f * scale, cloudPaint);
        canvas.drawCircle(cx - 14f * scale, cy - 4f * scale, 26f * scale, cloudPaint);
        canvas.drawCircle(cx + 20f * scale, cy + 4f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(cx + 45f * scale, cy + 10f * scale, 15f * scale, cloudPaint);
        rect.set(cx - 58f * scale, cy + 5f * scale, cx + 62f * scale, cy + 27f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, cloudPaint);
        // A faint highlight is drawn, then the caller's colour is restored, so the paint's colour
        // is the same after the call as before.
        cloudPaint.setColor(0x18FFFFFF);
        canvas.drawCircle(cx - 20f * scale, cy - 12f * scale, 8f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    private void drawDistantIcebergs(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // Each iceberg's base sits at 58% of the height. That is below the sea top at 56%, so
        // drawFrozenSea, which runs later, covers the lower part of each iceberg.
        float baseY = height * 0.58f;
        icePaint.setStyle(Paint.Style.FILL);

        icePaint.setColor(0x88D9F7FF);
        path.reset();
        path.moveTo(-width * 0.08f, baseY);
        path.lineTo(width * 0.10f, height * 0.42f);
        path.lineTo(width * 0.24f, baseY);
        path.close();
        canvas.drawPath(path, icePaint);

        // Each cap triangle shares its iceberg's apex and is drawn in a lighter colour, which
        // reads as a snowy tip.
        icePaint.setColor(0xBBFFFFFF);
        path.reset();
        path.moveTo(width * 0.10f, height * 0.42f);
        path.lineTo(width * 0.05f, height * 0.50f);
        path.lineTo(width * 0.15f, height * 0.50f);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0x99C8F2FF);
        path.reset();
        path.moveTo(width * 0.25f, baseY);
        path.lineTo(width * 0.47f, height * 0.36f);
        path.lineTo(width * 0.70f, baseY);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0xDDFFFFFF);
        path.reset();
        path.moveTo(width * 0.47f, height * 0.36f);
        path.lineTo(width * 0.39f, height * 0.49f);
        path.lineTo(width * 0.55f, height * 0.49f);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0x88B9E9FF);
        path.reset();
        path.moveTo(width * 0.64f, baseY);
        path.lineTo(width * 0.84f, height * 0.40f);
        path.lineTo(width * 1.08f, baseY);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0xCCFFFFFF);
        path.reset();
        path.moveTo(width * 0.84f, height * 0.40f);
        path.lineTo(width * 0.76f, height * 0.50f);
        path.lineTo(width * 0.91f, height * 0.50f);
        path.close();
        canvas.drawPath(path, icePaint);
    }

    private void drawIceCave(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        float centerX = width * 0.13f;
        float baseY = height * 0.66f;
        float caveScale = scale * 1.05f;
        float r = 126f * caveScale;

        // The glow is drawn first, behind the arch. Its alpha is set to 255 so an alpha left on
        // the shared icePaint by an earlier helper does not fade the shader.
        RadialGradient innerGlow = new RadialGradient(centerX, baseY - 46f * caveScale, r,
                0x6680DEEA, 0x00000000, Shader.TileMode.CLAMP);
        icePaint.setAlpha(255);
        icePaint.setShader(innerGlow);
        canvas.drawCircle(centerX, baseY - 46f * caveScale, r, icePaint);
        icePaint.setShader(null);

        icePaint.setStyle(Paint.Style.FILL);
        icePaint.setColor(0xB8FFFFFF);
        // The outer arch runs from -88 to +92 and rises 128 units. The path then returns along an
        // inner arch from +58 to -58 that rises 88 units. Closing it leaves a thick ring-shaped
        // arch.
        path.reset();
        path.moveTo(centerX - 88f * caveScale, baseY);
        path.cubicTo(centerX - 78f * caveScale, baseY - 88f * caveScale,
                centerX - 42f * caveScale, baseY - 126f * caveScale,
                centerX, baseY - 128f * caveScale);
        path.cubicTo(centerX + 44f * caveScale, baseY - 126f * caveScale,
                centerX + 80f * caveScale, baseY - 86f * caveScale,
                centerX + 92f * caveScale, baseY);
        path.lineTo(centerX + 58f * caveScale, baseY);
        path.cubicTo(centerX + 50f * caveScale, baseY - 58f * caveScale,
                centerX + 28f * caveScale, baseY - 86f * caveScale,
                centerX, baseY - 88f * caveScale);
        path.cubicTo(centerX - 26f * caveScale, baseY - 86f * caveScale,
                centerX - 50f * caveScale, baseY - 58f * caveScale,
                centerX - 58f * caveScale, baseY);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0x6639BFEF);
        // The opening is filled in a separate colour. Its curve starts and ends on the inner
        // arch's base points (±58), so it sits inside the arch.
        path.reset();
        path.moveTo(centerX - 58f * caveScale, baseY);
        path.cubicTo(centerX - 46f * caveScale, baseY - 58f * caveScale,
                centerX - 24f * caveScale, baseY - 84f * caveScale,
                centerX, baseY - 86f * caveScale);
        path.cubicTo(centerX + 26f * caveScale, baseY - 84f * caveScale,
                centerX + 48f * caveScale, baseY - 58f * caveScale,
                centerX + 58f * caveScale, baseY);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0xAAE1F5FF);
        canvas.drawCircle(centerX - 64f * caveScale, baseY - 44f * caveScale, 7f * caveScale, icePaint);
        canvas.drawCircle(centerX + 66f * caveScale, baseY - 38f * caveScale, 6f * caveScale, icePaint);
        canvas.drawCircle(centerX - 28f * caveScale, baseY - 104f * caveScale, 5f * caveScale, icePaint);
    }

    private void drawFrozenSea(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // The sea starts at 56% of the height. Its gradient runs from there to the bottom, so the
        // shader stops are relative to the sea band, not to the whole view.
        float seaTop = height * 0.56f;
        LinearGradient sea = new LinearGradient(0, seaTop, 0, height,
                new int[]{0xCCB3F5FF, 0xFF64D8F5, 0xFF0C7EC2},
                new float[]{0, 0.46f, 1},
                Shader.TileMode.CLAMP);
        seaPaint.setStyle(Paint.Style.FILL);
        seaPaint.setShader(sea);
        // The wave uses the same speed as drawFloatingIce, so the sea edge and the floes rise and
        // fall together. It spans ±7*scale over about 2.94 seconds.
        float wave = (float) Math.sin(slowAngle(timeSeconds, ICE_WAVE_SPEED)) * 7f * scale;
        path.reset();
        // The top edge curves between x=0 and x=width, then closes along the bottom corners. The
        // filled area is everything below the waving edge.
        path.moveTo(0, seaTop);
        path.cubicTo(width * 0.18f, seaTop + wave, width * 0.34f, seaTop - 13f * scale,
                width * 0.52f, seaTop + wave * 0.3f);
        path.cubicTo(width * 0.72f, seaTop + 13f * scale, width * 0.86f, seaTop - wave,
                width, seaTop + 2f * scale);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, seaPaint);
        seaPaint.setShader(null);

        icePaint.setStyle(Paint.Style.FILL);
        // A lighter ice shelf is drawn over the lower sea, from about 62–71% of the height down to
        // the bottom. It is drawn before the cracks, so the cracks stay visible on top of it.
        icePaint.setColor(0xBBFFFFFF);
        path.reset();
        path.moveTo(0, height * 0.67f);
        path.cubicTo(width * 0.20f, height * 0.62f, width * 0.36f, height * 0.71f,
                width * 0.55f, height * 0.66f);
        path.cubicTo(width * 0.74f, height * 0.61f, width * 0.88f, height * 0.70f,
                width, height * 0.65f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, icePaint);

        drawIceCracks(canvas, width, height, scale, timeSeconds);
    }

    private void drawIceCracks(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width never drops below one pixel, so the cracks stay visible at small
        // scales.
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        decorPaint.setColor(0x6688CFE8);
        path.reset();
        path.moveTo(width * 0.22f, height * 0.76f);
        path.lineTo(width * 0.28f, height * 0.79f);
        path.lineTo(width * 0.25f, height * 0.83f);
        path.lineTo(width * 0.34f, height * 0.87f);
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(width * 0.62f, height * 0.73f);
        path.lineTo(width * 0.70f, height * 0.78f);
        path.lineTo(width * 0.67f, height * 0.82f);
        path.lineTo(width * 0.78f, height * 0.86f);
        canvas.drawPath(path, decorPaint);
    }

    private void drawFloatingIce(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // The three floes move by different fractions of the wave: +1, -0.6 and +0.35. They bob
        // out of step, and the middle one moves against the others.
        float wave = (float) Math.sin(slowAngle(timeSeconds, ICE_WAVE_SPEED)) * 8f * scale;
        drawIceFloe(canvas, width * 0.18f + wave, height * 0.71f, scale * 0.72f, -8f);
        drawIceFloe(canvas, width * 0.76f - wave * 0.6f, height * 0.66f, scale * 0.62f, 10f);
        drawIceFloe(canvas, width * 0.88f + wave * 0.35f, height * 0.82f, scale * 0.48f, -5f);
    }

    private void drawIceFloe(Canvas canvas, float cx, float cy, float scale, float rotateDeg) {
        // The rotation is around the floe's own centre. The gradient and outline are built in
        // rotated space, and restore puts the canvas back for later layers.
        canvas.save();
        canvas.rotate(rotateDeg, cx, cy);
        LinearGradient grad = new LinearGradient(0, cy - 22f * scale, 0, cy + 24f * scale,
                0xFFFFFFFF, 0xFFB3E5FC, Shader.TileMode.CLAMP);
        // The alpha is reset because the previous user of icePaint may have left a translucent
        // colour.
        icePaint.setStyle(Paint.Style.FILL);
        icePaint.setAlpha(255);
        icePaint.setShader(grad);
        path.reset();
        path.moveTo(cx - 66f * scale, cy);
        path.lineTo(cx - 38f * scale, cy - 20f * scale);
        path.lineTo(cx + 26f * scale, cy - 18f * scale);
        path.lineTo(cx + 68f * scale, cy - 1f * scale);
        path.lineTo(cx + 42f * scale, cy + 20f * scale);
        path.lineTo(cx - 30f * scale, cy + 22f * scale);
        path.close();
        canvas.drawPath(path, icePaint);
        icePaint.setShader(null);
        // The highlight leaves icePaint with this colour. Later users set their own colour before
        // they draw.
        icePaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx - 20f * scale, cy - 8f * scale, 8f * scale, icePaint);
        canvas.restore();
    }

    private void drawFishUnderIce(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        float sceneS = sceneSeconds();
        for (int i = 0; i < 8; i++) {
            // Each of the 8 fish is shifted by 0.11 in phase so they are spread along the path.
            // One crossing takes 1/0.18 ≈ 5.6 scene seconds. Java's % keeps the sign of its left
            // side, so the phase stays in 0..1 only while the scene time is not negative.
            float phase = (sceneS * FISH_SPEED + i * 0.11f) % 1f;
            // Phase 0 places a fish at 92% of the width and phase 1 at 8%, so the fish move from
            // right to left.
            float x = width * (0.92f - phase * 0.84f);
            // The row offset uses integer math: i*17%19 gives values 0..18, which become a
            // fraction of the height. For i=3, 51%19=13, so the base y is 0.76*height, plus a
            // ±5*scale sine bob.
            float y = height * (0.63f + i * 17 % 19 / 100f) + (float) Math.sin(phase * Math.PI * 2 + i) * 5f * scale;
            // Sizes cycle in groups of three: 0.32, 0.39 and 0.46 times scale.
            float fishScale = scale * (0.32f + (i % 3) * 0.07f);
            int colorA = i % 2 == 0 ? 0xAAFFCA28 : 0xAA80DEEA;
            drawSmallFish(canvas, x, y, fishScale, colorA, -4f);
        }
    }

    private void drawSmallFish(Canvas canvas, float cx, float cy, float scale, int color, float rotateDeg) {
        canvas.save();
        canvas.rotate(rotateDeg, cx, cy);
        fishPaint.setStyle(Paint.Style.FILL);
        fishPaint.setColor(color);
        // The body is an oval 24 by 12 units wide and tall. The tail triangle is on the right,
        // from +11 to +22, and the eye is on the left, so the fish faces left.
        rect.set(cx - 12f * scale, cy - 6f * scale, cx + 12f * scale, cy + 6f * scale);
        canvas.drawOval(rect, fishPaint);
        path.reset();
        path.moveTo(cx + 11f * scale, cy);
        path.lineTo(cx + 22f * scale, cy - 7f * scale);
        path.lineTo(cx + 22f * scale, cy + 7f * scale);
        path.close();
        canvas.drawPath(path, fishPaint);
        // Drawing the eye overwrites fishPaint's colour, so each call sets the body colour again
        // first.
        fishPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - 5f * scale, cy - 2f * scale, 1.8f * scale, fishPaint);
        canvas.restore();
    }

    private void drawPenguinFootprints(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        // The fade value runs from 0.5 to 1.0 over about 4.5 seconds. Times 48, that gives 24–48.
        // The clamp raises the low end to 25, and the upper bound 54 is never reached.
        float alpha = (float) Math.sin(slowAngle(timeSeconds, PENGUIN_SHADOW_SPEED)) * 0.25f + 0.75f;
        decorPaint.setStyle(Paint.Style.FILL);
        // The clamped value is shifted into the top byte as the alpha of an ARGB colour. The lower
        // 24 bits give a fixed RGB.
        decorPaint.setColor((clampInt((int) (alpha * 48f), 25, 54) << 24) | 0x5A7F91);
        float startX = width * 0.38f;
        float startY = height * 0.80f;
        for (int i = 0; i < 7; i++) {
            // Seven prints are spaced 28*scale apart starting at 38% of the width. Every odd print
            // is shifted 12*scale down and tilted the opposite way, which makes a left-right gait.
            float x = startX + i * 28f * scale;
            float y = startY + (i % 2 == 0 ? 0f : 12f * scale);
            canvas.save();
            canvas.rotate(i % 2 == 0 ? -12f : 12f, x, y);
            rect.set(x - 5f * scale, y - 9f * scale, x + 5f * scale, y + 9f * scale);
            canvas.drawOval(rect, decorPaint);
            canvas.drawCircle(x - 5f * scale, y - 8f * scale, 2.2f * scale, decorPaint);
            canvas.drawCircle(x, y - 10f * scale, 2.2f * scale, decorPaint);
            canvas.drawCircle(x + 5f * scale, y - 8f * scale, 2.2f * scale, decorPaint);
            canvas.restore();
        }
    }

    private void drawPenguinIceStage(Canvas canvas, StagePulse pulse, float cx, float cy, float scale, float timeSeconds) {
        // k is the horizontal stretch of the stage. It is 1 at rest and rises to 1 + amplitude
        // twice per second, because |sin| repeats every half cycle. With amplitude 0.1 at t=0.25,
        // k=1.1 and the ice half-width becomes 283.8*scale.
        float k = Math.abs((float) Math.sin(timeSeconds * Math.PI * 2.0)) * pulse.amplitude + 1f;
        float iceHalfWidth = 258f * scale * k;
        // Only the widths are multiplied by k. The heights stay fixed, so the stage pulses
        // sideways without growing taller.
        float iceHalfHeight = 58f * scale;

        RadialGradient glow = new RadialGradient(cx, cy, 330f * scale * k,
                0xAAE1F5FE, 0x005CE1E6, Shader.TileMode.CLAMP);
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        stagePaint.setShader(glow);
        // The glow's oval spans 330*scale*k on each side, matching the radial gradient's radius.
        // The gradient fades out right at the oval's horizontal edges.
        rect.set(cx - 330f * scale * k, cy - 82f * scale, cx + 330f * scale * k, cy + 82f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        LinearGradient ice = new LinearGradient(0, cy - iceHalfHeight, 0, cy + iceHalfHeight,
                0xFFFFFFFF, 0xFFB3E5FC, Shader.TileMode.CLAMP);
        stagePaint.setShader(ice);
        path.reset();
        // The ten points trace a jagged ice slab around the centre. The points are fractions of
        // the half-width and half-height, so the shape keeps its outline as k changes.
        path.moveTo(cx - iceHalfWidth, cy - 10f * scale);
        path.lineTo(cx - 0.74f * iceHalfWidth, cy - 0.8f * iceHalfHeight);
        path.lineTo(cx - 0.25f * iceHalfWidth, cy - 0.65f * iceHalfHeight);
        path.lineTo(cx + 0.1f * iceHalfWidth, cy - 0.88f * iceHalfHeight);
        path.lineTo(cx + 0.72f * iceHalfWidth, cy - 0.55f * iceHalfHeight);
        path.lineTo(cx + iceHalfWidth, cy - 6f * scale);
        path.lineTo(cx + 0.78f * iceHalfWidth, cy + 0.58f * iceHalfHeight);
        path.lineTo(cx + 0.2f * iceHalfWidth, cy + 0.76f * iceHalfHeight);
        path.lineTo(cx - 0.42f * iceHalfWidth, cy + 0.58f * iceHalfHeight);
        path.lineTo(cx - iceHalfWidth * 0.9f, cy + iceHalfHeight * 0.26f);
        path.close();
        canvas.drawPath(path, stagePaint);
        stagePaint.setShader(null);

        // The lighter inner oval and the smaller highlight oval on top both scale with k, so they
        // keep their place on the slab.
        RadialGradient hole = new RadialGradient(cx, cy, 212f * scale * k,
                0xCCFFFFFF, 0x777CEBFF, Shader.TileMode.CLAMP);
        stagePaint.setShader(hole);
        rect.set(cx - 212f * scale * k, cy - 38f * scale, cx + 212f * scale * k, cy + 38f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setColor(0x88FFFFFF);
        rect.set(cx - 130f * scale * k, cy - 22f * scale, cx + 130f * scale * k, cy + 22f * scale);
        canvas.drawOval(rect, stagePaint);

        // Decorations are drawn after the slab so they sit on its surface. Only the cracks take k,
        // so only they spread with the pulse.
        drawStageIceCracks(canvas, cx, cy, scale, k);
        drawStageFish(canvas, cx, cy, scale, timeSeconds);
        drawStageSnowCrystals(canvas, cx, cy, scale, timeSeconds);
        drawStageSparkles(canvas, cx, cy, scale, timeSeconds);
    }

    private void drawStageIceCracks(Canvas canvas, float cx, float cy, float scale, float k) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        decorPaint.setColor(0x6688CFE8);
        path.reset();
        // The x offsets are multiplied by k and the y offsets are not. This matches the slab's
        // sideways-only pulse.
        path.moveTo(cx - 130f * scale * k, cy - 4f * scale);
        path.lineTo(cx - 98f * scale * k, cy + 6f * scale);
        path.lineTo(cx - 112f * scale * k, cy + 20f * scale);
        path.lineTo(cx - 64f * scale * k, cy + 26f * scale);
        canvas.drawPath(path, decorPaint);
        path.reset();
        path.moveTo(cx + 70f * scale * k, cy - 18f * scale);
        path.lineTo(cx + 104f * scale * k, cy - 5f * scale);
        path.lineTo(cx + 90f * scale * k, cy + 10f * scale);
        path.lineTo(cx + 138f * scale * k, cy + 20f * scale);
        canvas.drawPath(path, decorPaint);
    }

    private void drawStageFish(Canvas canvas, float cx, float cy, float scale, float timeSeconds) {
        // The two fish move by the same amount in opposite directions. This is ±5*scale over about
        // 5.6 seconds of the frame's seconds.
        float swim = (float) Math.sin(slowAngle(timeSeconds, FISH_SPEED)) * 5f * scale;
        drawSmallFish(canvas, cx - 84f * scale + swim, cy + 4f * scale, scale * 0.30f, 0xCCFFCA28, -6f);
        drawSmallFish(canvas, cx + 82f * scale - swim, cy - 2f * scale, scale * 0.28f, 0xCC80DEEA, 8f);
    }

    private void drawStageSnowCrystals(Canvas canvas, float cx, float cy, float scale, float timeSeconds) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * scale));
        decorPaint.setColor(0xAAFFFFFF);
        // The later crystals start 0.35 and 0.65 of a turn ahead, so the three never line up.
        drawOneSnowCrystal(canvas, cx - 160f * scale, cy - 10f * scale, 7f * scale, timeSeconds);
        drawOneSnowCrystal(canvas, cx + 150f * scale, cy - 5f * scale, 6f * scale, timeSeconds + 0.35f);
        drawOneSnowCrystal(canvas, cx + 10f * scale, cy + 20f * scale, 5f * scale, timeSeconds + 0.65f);
    }

    private void drawOneSnowCrystal(Canvas canvas, float cx, float cy, float r, float timeSeconds) {
        canvas.save();
        // The spin is one full turn per second of timeSeconds.
        canvas.rotate(timeSeconds * 360f, cx, cy);
        for (int i = 0; i < 3; i++) {
            // Each pass adds another 60° on top of the last. The three lines therefore sit at 60°,
            // 120° and 180° from the start, which makes a six-pointed star. Save and restore keep
            // these turns from leaking to later drawing.
            canvas.rotate(60f, cx, cy);
            canvas.drawLine(cx - r, cy, cx + r, cy, decorPaint);
        }
        canvas.restore();
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float timeSeconds) {
        // The fade value varies between 0.2 and 1.0 over about 2.2 seconds.
        float alpha = 0.6f + 0.4f * (float) Math.sin(slowAngle(timeSeconds, SPARKLE_SPEED));
        decorPaint.setStyle(Paint.Style.FILL);
        // 0.2–1.0 times 110 plus 80 gives about 102–190 as an alpha byte. The clamp to 70..190
        // therefore only guards the ends.
        int sparkleAlpha = clampInt((int) (alpha * 110f + 80f), 70, 190);
        decorPaint.setColor((sparkleAlpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 108f * scale, cy - 16f * scale, 3.4f * scale, decorPaint);
        canvas.drawCircle(cx + 104f * scale, cy - 10f * scale, 3.2f * scale, decorPaint);
        canvas.drawCircle(cx + 10f * scale, cy + 17f * scale, 2.8f * scale, decorPaint);
        // The cyan dots are 32 steps fainter. Their range of 70–158 is capped at 150 by the clamp.
        decorPaint.setColor((clampInt(sparkleAlpha - 32, 50, 150) << 24) | 0x5CE1E6);
        canvas.drawCircle(cx - 34f * scale, cy - 17f * scale, 2.5f * scale, decorPaint);
        canvas.drawCircle(cx + 48f * scale, cy + 13f * scale, 2.4f * scale, decorPaint);
    }

    private void drawSnowflakes(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        float sceneS = sceneSeconds();
        snowPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 34; i++) {
            // Each of the 34 flakes is offset by 0.071 in phase. One fall takes 1/0.052 ≈ 19.2
            // scene seconds.
            float p = (sceneS * SNOW_SPEED + i * 0.071f) % 1f;
            // The column comes from i*37%100. For i=3 that is 111%100 = 11, or 11% of the width. A
            // ±18*scale sine sway, offset by i, is added on top.
            float x = width * (i * 37 % 100 / 100f) + (float) Math.sin(sceneS * SNOW_WIND_SPEED + i) * 18f * scale;
            // The fall runs from 10% above the top (p=0, y=-0.1h) to the bottom edge (p→1,
            // y→1.0h). Flakes enter from off-screen rather than appearing at y=0.
            float y = p * 1.10f * height - height * 0.10f;
            float r = (1.5f + i % 4 * 0.75f) * scale;
            // 85 + (i%5)*22 gives 85–173, which is already inside 75..205, so the clamp does not
            // change it.
            int alpha = clampInt(85 + i % 5 * 22, 75, 205);
            snowPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, snowPaint);
            // Flakes 0, 6, 12 and so on, six in total, also get a cross of strokes 3.6 times their
            // radius long. The style goes back to FILL afterwards because the next flake's circle
            // is drawn with the same paint.
            if (i % 6 == 0) {
                snowPaint.setStyle(Paint.Style.STROKE);
                snowPaint.setStrokeCap(Paint.Cap.ROUND);
                snowPaint.setStrokeWidth(Math.max(1f, 1f * scale));
                snowPaint.setColor((alpha << 24) | 0xFFFFFF);
                canvas.drawLine(x - r * 1.8f, y, x + r * 1.8f, y, snowPaint);
                canvas.drawLine(x, y - r * 1.8f, x, y + r * 1.8f, snowPaint);
                snowPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    private void drawIceSparkles(Canvas canvas, int width, int height, float scale, float timeSeconds) {
        float angle = slowAngle(timeSeconds, SPARKLE_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 26; i++) {
            // Positions are fixed; only the brightness animates. x comes from i*43%100 percent of
            // the width. y lies from 60% to 93% of the height, because i*31%34 is between 0 and
            // 33.
            float x = width * (i * 43 % 100 / 100f);
            float y = height * (i * 31 % 34 / 100f + 0.6f);
            // The sine term lies in 0.1..1.0, giving alphas of about 51–134. The clamp caps the
            // top at 132. The i*0.72 phase offset makes the sparkles twinkle at different times.
            int alpha = clampInt((int) (((float) Math.sin(i * 0.72f + angle) * 0.45f + 0.55f) * 92f + 42f), 32, 132);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, (i % 3 * 0.7f + 1.5f) * scale, decorPaint);
        }
    }

    /**
     * Bounds the value to min..max. It assumes min ≤ max; otherwise the result depends on which
     * test matches first.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Returns the fractional part of time × speed, always in [0,1), including for negative time
     * because floor rounds down. For example, 7 s at speed 0.2 gives 1.4, which returns 0.4.
     */
    private static float loopProgress(float timeSeconds, float speed) {
        float p = timeSeconds * speed;
        return p - (float) Math.floor(p);
    }

    private static float pingPongProgress(float value) {
        // The fractional part is folded into a triangle wave that goes 0→1→0 once per unit. For
        // example, 0.3 → 0.6, 0.75 → 0.5, and 1.2 → 0.4.
        float p = value - (float) Math.floor(value);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    private static float slowAngle(float timeSeconds, float speed) {
        // Converts loop progress to radians in [0, 2π). A 0.4 progress becomes about 2.51 rad.
        return loopProgress(timeSeconds, speed) * (float) Math.PI * 2f;
    }

    private float sceneSeconds() {
        // The start time is set lazily, so elapsed time counts from the first animated draw. It
        // uses wall-clock time, independent of the seconds passed to the draw methods.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        // Milliseconds are divided by 1000f for fractional seconds. The first call returns 0.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }
}
