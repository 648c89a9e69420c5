/*
 * Paints a pink salt-lake sunset backdrop and a pulsing elliptical lake stage onto an Android
 * Canvas through the two StageRenderer callbacks. drawBackground stacks its layers back to front,
 * so each later helper covers what earlier ones painted, while drawStageBase works out the stage
 * centre and hands it to drawFlamingoLakeStage, which sizes the stage from the pulse amplitude.
 * Every helper draws with the same eight Paint objects, one RectF and one Path, so each helper
 * sets style, colour and shader itself before drawing and clears any shader afterwards. Animation
 * runs on two clocks: the caller's seconds value, turned into looping angles by slowAngle, and a
 * wall-clock scene time from sceneSeconds that drives the clouds, bubbles, feathers and the flying
 * flamingo.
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
 * 主题：盐湖红鹤
 * 粉色暮霭天 → 暖阳与粉云 → 远岸 → 盐湖水面 → 远处红鹤 → 芦苇 → 红鹤湖舞台。
 */
public class FlamingoStageDrawer implements StageRenderer {

    /**
     * Each speed is in cycles per second of the clock it is paired with, so WAVE_SPEED 0.42 gives
     * one full wave cycle about every 2.4 s, and CLOUD_SPEED 0.018 gives one full left-right-left
     * cloud trip about every 55.6 s.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float BUBBLE_SPEED = 0.22f;
    private static final float SPARKLE_SPEED = 0.48f;
    private static final float WAVE_SPEED = 0.42f;
    private static final float REED_SPEED = 0.3f;
    private static final float DISTANT_FLAMINGO_SPEED = 0.02f;
    private static final float FEATHER_SPEED = 0.05f;

    /**
     * The paints are shared by every helper and keep their settings between calls and between
     * frames, so each user must set style, colour, alpha and shader rather than rely on what the
     * last user left.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint reedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flamingoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A single rect and path are reused for every shape; each helper calls reset or set before
     * use, and a helper must finish with path before calling another helper that also rebuilds it.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene clock has not started yet; sceneSeconds sets it on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Layers run from sky to bubbles in painting order, and moving a call changes which layer
     * hides which, for example the water covers the lower band of the shore only because it comes
     * after it.
     */
    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // With no area, Math.min(w, h) would be zero and the radial gradients would get a zero
        // radius, which RadialGradient rejects with an exception.
        if (w <= 0 || h <= 0) return;
        drawPinkSunsetSky(canvas, w, h);
        drawSunAndGlow(canvas, w, h, scale, seconds);
        drawPinkClouds(canvas, w, h, scale, seconds);
        drawDistantShore(canvas, w, h, scale, seconds);
        drawSaltLakeWater(canvas, w, h, scale, seconds);
        drawDistantFlamingos(canvas, w, h, scale, seconds);
        drawReeds(canvas, w, h, scale, seconds);
        drawWaterSparkles(canvas, w, h, scale, seconds);
        drawWaterBubbles(canvas, w, h, scale, seconds);
    }

    /**
     * Centre plus offset plus shift gives the horizontal stage centre; the vertical centre also
     * adds the layout's stage offset.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        // Both objects are read without further checks below, so a missing one skips the stage for
        // this frame.
        if (layout == null || pulse == null) return;
        float cx = centerX + offsetX + shiftX;
        // The layout offset is scaled by 1.3, so a stageOffsetY of 20 moves this stage down 26 px.
        float cy = centerY + offsetY + layout.stageOffsetY * 1.3f;
        drawFlamingoLakeStage(canvas, pulse, cx, cy, scale, seconds);
    }

    /**
     * Four-stop vertical gradient over the full height, from pink at the top through peach at 70%
     * to pale cream at the bottom.
     */
    private void drawPinkSunsetSky(Canvas canvas, int w, int h) {
        Shader shader = new LinearGradient(
                0, 0, 0, h,
                new int[]{0xFFFF8BC7, 0xFFFFB3D6, 0xFFFFD29A, 0xFFFFF0BE},
                new float[]{0f, 0.36f, 0.70f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(shader);
        canvas.drawRect(0, 0, w, h, bgPaint);
        // The shader is cleared at once, because a shader left on a paint overrides any later
        // setColor on the same paint.
        bgPaint.setShader(null);

        // Soft white bloom centred at 68% width and 20% height, fading to fully transparent at its
        // edge so the circle leaves no visible rim.
        RadialGradient pinkGlow = new RadialGradient(
                w * 0.68f, h * 0.20f, Math.min(w, h) * 0.70f,
                0x66FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP
        );
        bgPaint.setShader(pinkGlow);
        canvas.drawCircle(w * 0.68f, h * 0.20f, Math.min(w, h) * 0.70f, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Layered sun that breathes on a 4 s cycle (speed 0.25), with a wide halo, three nested discs,
     * a highlight and a reflection streak below.
     */
    private void drawSunAndGlow(Canvas canvas, int w, int h, float uiScale, float t) {
        float pulse = 0.5f + 0.5f * (float) Math.sin(slowAngle(t, 0.25f));
        float sunCx = w * 0.74f;
        float sunCy = h * 0.20f;
        // Pulse runs 0 to 1, so the radius swings between 40 and 41.4 times uiScale.
        float sunR = 40f * uiScale * (1f + pulse * 0.035f);

        Shader sunHalo = new RadialGradient(
                sunCx, sunCy, Math.min(w, h) * 0.58f,
                0x99FFE082, 0x00FFE082, Shader.TileMode.CLAMP
        );
        sunPaint.setStyle(Paint.Style.FILL);
        // Paint alpha multiplies a shader's colours, so it is forced back to opaque before the
        // halo is drawn.
        sunPaint.setAlpha(255);
        sunPaint.setShader(sunHalo);
        canvas.drawCircle(sunCx, sunCy, Math.min(w, h) * 0.58f, sunPaint);
        sunPaint.setShader(null);

        // Discs at 2.1, 1.44 and 1.0 times the radius, drawn outward to inward, give the
        // glow-to-core layering.
        sunPaint.setColor(0x55FFF8E1);
        canvas.drawCircle(sunCx, sunCy, sunR * 2.1f, sunPaint);

        sunPaint.setColor(0x88FFD166);
        canvas.drawCircle(sunCx, sunCy, sunR * 1.44f, sunPaint);

        sunPaint.setColor(0xFFFFB74D);
        canvas.drawCircle(sunCx, sunCy, sunR, sunPaint);

        sunPaint.setColor(0x66FFFFFF);
        // Offset up and left by 0.28 of the radius, this small white disc reads as a highlight.
        canvas.drawCircle(sunCx - sunR * 0.28f, sunCy - sunR * 0.28f, sunR * 0.32f, sunPaint);

        // The streak spans 0.56h to 0.82h, just below the 0.55h waterline, and fades downward like
        // a reflection of the sun on the water.
        Shader rays = new LinearGradient(
                sunCx, h * 0.56f, sunCx, h * 0.82f,
                0x66FFD54F, 0x00FFD54F, Shader.TileMode.CLAMP
        );
        sunPaint.setAlpha(255);
        sunPaint.setShader(rays);
        rect.set(sunCx - sunR * 1.15f, h * 0.56f - sunR * 0.18f, sunCx + sunR * 1.15f, h * 0.82f);
        canvas.drawOval(rect, sunPaint);
        sunPaint.setShader(null);
    }

    /**
     * Clouds run on scene time, not the caller's seconds, so their drift keeps going no matter
     * what t the caller passes.
     */
    private void drawPinkClouds(Canvas canvas, int w, int h, float uiScale, float t) {
        float st = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        // Arguments are height fraction, size, speed, starting phase, body colour and shadow
        // colour; the different phases 0.10, 0.56 and 0.78 keep the three clouds apart.
        drawOneMovingCloud(canvas, w, h * 0.18f, uiScale * 0.88f, st, CLOUD_SPEED, 0.10f, 0x88FFFFFF, 0x44FF80AB);
        drawOneMovingCloud(canvas, w, h * 0.30f, uiScale * 0.68f, st, CLOUD_SPEED * 0.76f, 0.56f, 0x70FFFFFF, 0x33FF4081);
        drawOneMovingCloud(canvas, w, h * 0.11f, uiScale * 0.50f, st, CLOUD_SPEED * 1.1f, 0.78f, 0x55FFFFFF, 0x22FF80AB);
    }

    /**
     * The water top sits at 55% of the height, the same line the shore is drawn on.
     */
    private void drawSaltLakeWater(Canvas canvas, int w, int h, float uiScale, float t) {
        float waterTop = h * 0.55f;
        Shader water = new LinearGradient(
                0, waterTop, 0, h,
                new int[]{0xAAFFD1E8, 0xCCF8A7C8, 0xFFEBA0B9, 0xFFFFD3A4},
                new float[]{0f, 0.32f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        );
        // Style is set to FILL on every call because drawWaterWaveLines leaves this paint in
        // STROKE.
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setAlpha(255);
        waterPaint.setShader(water);
        path.reset();
        path.moveTo(0, waterTop);
        // Two cubic curves give the surface a gentle rise and fall within about 3% of the height
        // before the path closes down to the bottom corners.
        path.cubicTo(w * 0.18f, waterTop + h * 0.02f, w * 0.34f, waterTop - h * 0.018f, w * 0.52f, waterTop + h * 0.006f);
        path.cubicTo(w * 0.70f, waterTop + h * 0.03f, w * 0.86f, waterTop - h * 0.02f, w, waterTop + h * 0.006f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // Wave lines come after the fill so they sit on top of it.
        drawWaterWaveLines(canvas, w, h, uiScale, t);
    }

    /**
     * Three standing birds share one baseline at 52% height; small offsets in height and size give
     * a sense of depth.
     */
    private void drawDistantFlamingos(Canvas canvas, int w, int h, float uiScale, float t) {
        float st = sceneSeconds();
        float y = h * 0.52f;
        drawOneDistantFlamingo(canvas, w * 0.18f, y, uiScale * 0.58f, 0xAAE85C9B, t);
        // Adding 0.18 and 0.32 to t shifts each bird's bob phase so the three do not move in step.
        drawOneDistantFlamingo(canvas, w * 0.33f, y + h * 0.02f, uiScale * 0.46f, 0x88D94F91, t + 0.18f);
        drawOneDistantFlamingo(canvas, w * 0.86f, y + h * 0.01f, uiScale * 0.52f, 0x99E85C9B, t + 0.32f);

        // Progress 0 to 1 maps x from -0.12w to 1.13w, so the bird enters and leaves off-screen,
        // one pass every 50 s at speed 0.02.
        float fx = -w * 0.12f + loopProgress(st, DISTANT_FLAMINGO_SPEED) * w * 1.25f;
        // Scene time drives a vertical drift of up to 4 px times uiScale.
        float fy = h * 0.46f + (float) Math.sin(st * 0.6f) * 4f * uiScale;
        drawFlyingFlamingoSilhouette(canvas, fx, fy, uiScale * 0.44f, 0x77C74380, t);
    }

    /**
     * Four reed clusters stand at the left and right edges, leaving the middle open.
     */
    private void drawReeds(Canvas canvas, int w, int h, float uiScale, float t) {
        float baseY = h * 0.90f;
        // Sway runs from -6 to +6 times uiScale on a cycle of about 3.3 s.
        float sway = (float) Math.sin(slowAngle(t, REED_SPEED)) * 6f * uiScale;

        drawReedCluster(canvas, w * 0.08f, baseY, uiScale * 0.95f, sway);
        // Clusters alternate the sign of the sway and scale it, so neighbours lean apart instead
        // of all together.
        drawReedCluster(canvas, w * 0.18f, baseY + h * 0.02f, uiScale * 0.78f, -sway * 0.7f);
        drawReedCluster(canvas, w * 0.82f, baseY + h * 0.01f, uiScale * 0.88f, sway * 0.8f);
        drawReedCluster(canvas, w * 0.94f, baseY, uiScale * 1.08f, -sway);
    }

    /**
     * Five curved stalks with brown oval heads, spaced 9 px times s apart around cx.
     */
    private void drawReedCluster(Canvas canvas, float cx, float baseY, float s, float sway) {
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke widths never drop below 1 px, so strokes stay visible at small scales.
        reedPaint.setStrokeWidth(Math.max(1f, 2.2f * s));
        reedPaint.setColor(0xAA5D8C3A);

        for (int i = -2; i <= 2; i++) {
            float x = cx + i * 9f * s;
            // Lengths grow from left to right: 58, 65, 72, 79 and 86 times s for i from -2 to 2.
            float len = (58f + (i + 2) * 7f) * s;
            // Outer stalks sway more, with factor 0.69 at |i| = 2 against 0.45 at the centre.
            float tip = x + sway * (0.45f + Math.abs(i) * 0.12f);
            path.reset();
            path.moveTo(x, baseY);
            path.quadTo(x + sway * 0.35f, baseY - len * 0.52f, tip, baseY - len);
            canvas.drawPath(path, reedPaint);

            decorPaint.setStyle(Paint.Style.FILL);
            decorPaint.setColor(0xCCB77A42);
            // Oval 9 px wide and 24 px tall times s, centred on the stalk tip.
            rect.set(tip - 4.5f * s, baseY - len - 12f * s, tip + 4.5f * s, baseY - len + 12f * s);
            canvas.drawOval(rect, decorPaint);
        }
    }

    /**
     * Nine thin white lines across the water, each bent by the same moving sine phase offset per
     * line.
     */
    private void drawWaterWaveLines(Canvas canvas, int w, int h, float uiScale, float t) {
        float phase = slowAngle(t, WAVE_SPEED);
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(Math.max(1f, 1.7f * uiScale));

        for (int i = 0; i < 9; i++) {
            // Lines run from 0.61h to 0.93h in steps of 0.04h.
            float y = h * (0.61f + i * 0.04f);
            float wave = (float) Math.sin(i * 0.72f + phase) * 6f * uiScale;
            // Alpha climbs from 58 to 122 in steps of 8, so lower, nearer lines show brighter.
            int alpha = clampInt(58 + i * 8, 55, 130);
            // The alpha is shifted into the top byte and OR-ed with white, giving a white of that
            // opacity.
            waterPaint.setColor((alpha << 24) | 0x00FFFFFF);

            path.reset();
            path.moveTo(w * 0.06f, y);
            path.cubicTo(w * 0.20f, y + wave, w * 0.34f, y - wave, w * 0.50f, y);
            path.cubicTo(w * 0.66f, y + wave, w * 0.80f, y - wave, w * 0.95f, y);
            canvas.drawPath(path, waterPaint);
        }
    }

    /**
     * Twelve hollow rings rise from 92% to 66% of the height and then wrap back to the bottom.
     */
    private void drawWaterBubbles(Canvas canvas, int w, int h, float uiScale, float t) {
        float st = sceneSeconds();
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * uiScale));

        for (int i = 0; i < 12; i++) {
            // Lane advances 0.0264 per second (0.22 times 0.12), so a ring takes about 38 s to
            // rise; the 0.083 step spreads the twelve rings over the cycle.
            float lane = (BUBBLE_SPEED * st * 0.12f + i * 0.083f) % 1f;
            // Multiplying by 37 mod 100 scatters the columns: i = 1, 2, 3 give 37%, 74% and 11% of
            // the width.
            float x = w * (((i * 37) % 100) / 100f);
            float y = h * (0.92f - lane * 0.26f);
            // Radii repeat in fours: 3, 4.8, 6.6 and 8.4 times uiScale.
            float r = (3f + (i % 4) * 1.8f) * uiScale;
            // Rings fade as they rise, from alpha 120 at lane 0 to about 55 near the top.
            int a = (int) (55 + (1f - lane) * 65f);
            decorPaint.setColor((clampInt(a, 38, 120) << 24) | 0x00FFFFFF);
            canvas.drawCircle(x, y, r, decorPaint);
        }
        // FILL is restored so the paint does not stay in STROKE after the rings.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Twenty-four white dots on the water, each with its own twinkle phase and all scaled by a
     * shared overall twinkle.
     */
    private void drawWaterSparkles(Canvas canvas, int w, int h, float uiScale, float t) {
        float twinkle = 0.6f + 0.4f * (float) Math.sin(slowAngle(t, SPARKLE_SPEED));
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 24; i++) {
            float x = w * (((i * 41) % 100) / 100f);
            // Height is 0.60h plus (23i mod 34)%, so i = 1 gives 0.83h and i = 2 gives 0.72h.
            float y = h * (0.6f + ((i * 23) % 34) / 100f);
            float local = 0.55f + 0.45f * (float) Math.sin(slowAngle(t + i * 0.03f, SPARKLE_SPEED) + i);
            // Local brightness runs 0.1 to 1 and twinkle 0.2 to 1, so raw alpha ranges about 4 to
            // 165 before the clamp to 35..175.
            int alpha = clampInt((int) ((45 + 120 * local) * twinkle), 35, 175);
            decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
            float r = (1.5f + (i % 3) * 0.8f) * uiScale;
            canvas.drawCircle(x, y, r, decorPaint);

            // Every sixth dot (i = 0, 6, 12, 18) also gets a yellow cross at the same alpha, drawn
            // in STROKE and switched back to FILL for the next dot.
            if (i % 6 == 0) {
                decorPaint.setStyle(Paint.Style.STROKE);
                decorPaint.setStrokeCap(Paint.Cap.ROUND);
                decorPaint.setStrokeWidth(Math.max(1f, 1.2f * uiScale));
                decorPaint.setColor((alpha << 24) | 0x00FFF176);
                drawSmallStar(canvas, x, y, 5f * uiScale);
                decorPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    /**
     * Plus-shaped cross of half-length r drawn with decorPaint as it stands, so callers set it to
     * STROKE and pick the colour first.
     */
    private void drawSmallStar(Canvas canvas, float cx, float cy, float r) {
        canvas.drawLine(cx - r, cy, cx + r, cy, decorPaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, decorPaint);
    }

    /**
     * Purple-to-amber strip along the horizon; its top follows its own two curves, its bottom is
     * 0.09h below y, and the water drawn later covers that lower band.
     */
    private void drawDistantShore(Canvas canvas, int w, int h, float uiScale, float t) {
        float y = h * 0.55f;
        decorPaint.setStyle(Paint.Style.FILL);
        Shader shore = new LinearGradient(
                0, y - h * 0.08f, 0, y + h * 0.04f,
                0x66BA68C8, 0x55FFB74D, Shader.TileMode.CLAMP
        );
        // decorPaint may still carry a translucent colour from the bubbles of the last frame, and
        // that alpha would dim the gradient.
        decorPaint.setAlpha(255);
        decorPaint.setShader(shore);
        path.reset();
        path.moveTo(0, y);
        path.cubicTo(w * 0.18f, y - h * 0.035f, w * 0.36f, y + h * 0.02f, w * 0.54f, y - h * 0.012f);
        path.cubicTo(w * 0.72f, y - h * 0.046f, w * 0.88f, y + h * 0.02f, w, y - h * 0.006f);
        path.lineTo(w, y + h * 0.09f);
        path.lineTo(0, y + h * 0.09f);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setShader(null);

        // Reeds along the distant shore
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 1.3f * uiScale));
        reedPaint.setColor(0x66558B2F);
        for (int i = 0; i < 28; i++) {
            // Adding 0.4 before dividing by 28 spreads the 28 stalks evenly without one sitting
            // exactly on the left edge.
            float rx = (i + 0.4f) * w / 28f;
            float len = (10f + (i % 4) * 5f) * uiScale;
            // Lean cycles through -2, 0 and +2 times uiScale, and height cycles through 10, 15, 20
            // and 25.
            float lean = (i % 3 - 1) * 2f * uiScale;
            canvas.drawLine(rx, y + h * 0.02f, rx + lean, y - len, reedPaint);
        }
    }

    /**
     * The stage is built as glow, rim, gloss, heart, then detail layers, all centred on cx, cy.
     */
    private void drawFlamingoLakeStage(Canvas canvas, StagePulse pulse, float cx, float cy, float s, float t) {
        // The absolute sine peaks twice per second, so with amplitude 0.1 at t = 0.25 the boost is
        // 0.1 and innerPulse is 1.1.
        float hitBoost = pulse.amplitude * Math.abs((float) Math.sin(t * Math.PI * 2.0));
        float innerPulse = 1f + hitBoost;
        // Only the horizontal radius grows with the pulse: 220 becomes 242 times s at innerPulse
        // 1.1, while radiusY stays 44 times s.
        float radiusX = 220f * s * innerPulse;
        float radiusY = 44f * s;

        // The glow radius of 292 is larger than the 280-wide oval it fills, so the pink has almost
        // faded out at the oval's edge.
        RadialGradient lakeGlow = new RadialGradient(
                cx, cy, 292f * s * innerPulse,
                0xAAFF80AB, 0x00FF80AB, Shader.TileMode.CLAMP
        );
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        stagePaint.setShader(lakeGlow);
        rect.set(cx - 280f * s * innerPulse, cy - 72f * s, cx + 280f * s * innerPulse, cy + 72f * s);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        Shader lakeRim = new LinearGradient(
                0, cy - radiusY, 0, cy + radiusY,
                0xCCFFFFFF, 0x88FF80AB, Shader.TileMode.CLAMP
        );
        stagePaint.setShader(lakeRim);
        // The rim uses 0.72 of radiusY, making the lake a flat ellipse about 440 by 63 times s at
        // rest.
        rect.set(cx - radiusX, cy - radiusY * 0.72f, cx + radiusX, cy + radiusY * 0.72f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        Shader glossy = new LinearGradient(
                0, cy - radiusY * 0.55f, 0, cy + radiusY * 0.55f,
                0xAAE1F5FE, 0x99FFB3D6, Shader.TileMode.CLAMP
        );
        stagePaint.setShader(glossy);
        // The gloss is 0.72 as wide and 0.44 as tall as the full radii, sitting inside the rim.
        rect.set(cx - radiusX * 0.72f, cy - radiusY * 0.44f, cx + radiusX * 0.72f, cy + radiusY * 0.44f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // The heart gets the pulsing scale, so it swells with the beat along with the lake width.
        drawHeartGlow(canvas, cx, cy - radiusY * 0.06f, s * innerPulse, t);
        drawStageWaterLines(canvas, cx, cy, s, t);
        drawStageReedsAndLeaves(canvas, cx, cy, s, t);
        drawStageSparkles(canvas, cx, cy, s, t);
    }

    /**
     * Three white strokes at cy - 12s, cy and cy + 12s, each spanning ±104s, with opposite bends
     * on the two halves.
     */
    private void drawStageWaterLines(Canvas canvas, float cx, float cy, float s, float t) {
        float sway = (float) Math.sin(slowAngle(t, WAVE_SPEED)) * 3.8f * s;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * s));
        decorPaint.setColor(0x88FFFFFF);

        for (int i = 0; i < 3; i++) {
            float y = cy - 12f * s + i * 12f * s;
            path.reset();
            path.moveTo(cx - 104f * s, y);
            path.quadTo(cx - 48f * s, y + sway, cx, y);
            path.quadTo(cx + 48f * s, y - sway, cx + 104f * s, y);
            canvas.drawPath(path, decorPaint);
        }
    }

    /**
     * Two tilted lotus leaves sit at the stage sides, each with one reed and a brown tuft.
     */
    private void drawStageReedsAndLeaves(Canvas canvas, float cx, float cy, float s, float t) {
        float sway = (float) Math.sin(slowAngle(t, REED_SPEED)) * 3.5f * s;
        drawOneLotusLeaf(canvas, cx - 138f * s, cy + 8f * s, 0.48f * s, -14f);
        drawOneLotusLeaf(canvas, cx + 140f * s, cy + 10f * s, 0.44f * s, 16f);

        // Thin reed blades with tufts at the tips
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 2f * s));
        reedPaint.setColor(0xAA5D8C3A);
        canvas.drawLine(cx - 158f * s, cy + 15f * s, cx - 164f * s + sway, cy - 28f * s, reedPaint);
        canvas.drawLine(cx + 158f * s, cy + 15f * s, cx + 164f * s - sway, cy - 24f * s, reedPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCB77A42);
        // Tufts sit 3 px times s above the reed tips and move with the same sway.
        canvas.drawCircle(cx - 164f * s + sway, cy - 31f * s, 4f * s, decorPaint);
        canvas.drawCircle(cx + 164f * s - sway, cy - 27f * s, 4f * s, decorPaint);
    }

    /**
     * Rotation is in degrees about the leaf centre; save and restore keep the rotation from
     * reaching later draws.
     */
    private void drawOneLotusLeaf(Canvas canvas, float cx, float cy, float s, float rotation) {
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x884CAF50);
        rect.set(cx - 32f * s, cy - 14f * s, cx + 32f * s, cy + 14f * s);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x3355A85A);
        path.reset();
        // A faint wedge from the centre toward the right edge forms the leaf's notch.
        path.moveTo(cx, cy);
        path.lineTo(cx + 26f * s, cy - 4f * s);
        path.lineTo(cx + 10f * s, cy + 2f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * s));
        decorPaint.setColor(0x6655A85A);
        canvas.drawLine(cx, cy, cx - 23f * s, cy - 4f * s, decorPaint);
        canvas.drawLine(cx, cy, cx + 20f * s, cy + 5f * s, decorPaint);
        canvas.restore();
    }

    /**
     * Dark shadow disc, pink centre petal, two mirrored side petals and a yellow centre, painted
     * in that order.
     */
    private void drawOnePinkLotus(Canvas canvas, float cx, float cy, float s) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x33000000);
        canvas.drawCircle(cx, cy + 4f * s, 11f * s, decorPaint);

        decorPaint.setColor(0xFFFF80AB);
        path.reset();
        path.moveTo(cx, cy - 22f * s);
        path.cubicTo(cx - 9f * s, cy - 8f * s, cx - 8f * s, cy + 2f * s, cx, cy + 7f * s);
        path.cubicTo(cx + 8f * s, cy + 2f * s, cx + 9f * s, cy - 8f * s, cx, cy - 22f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        // The left and right petals mirror each other in x and meet the centre petal at cy + 7s.
        decorPaint.setColor(0xFFFFA6C9);
        path.reset();
        path.moveTo(cx - 14f * s, cy - 13f * s);
        path.cubicTo(cx - 22f * s, cy + 0f * s, cx - 14f * s, cy + 9f * s, cx, cy + 7f * s);
        path.cubicTo(cx - 4f * s, cy - 2f * s, cx - 5f * s, cy - 7f * s, cx - 14f * s, cy - 13f * s);
        path.close();
        canvas.drawPath(path, decorPaint);
        path.reset();
        path.moveTo(cx + 14f * s, cy - 13f * s);
        path.cubicTo(cx + 22f * s, cy + 0f * s, cx + 14f * s, cy + 9f * s, cx, cy + 7f * s);
        path.cubicTo(cx + 4f * s, cy - 2f * s, cx + 5f * s, cy - 7f * s, cx + 14f * s, cy - 13f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0xFFFFF176);
        canvas.drawCircle(cx, cy + 3f * s, 3f * s, decorPaint);
    }

    /**
     * Three white dots, two yellow crosses and one pink dot whose radius follows the twinkle.
     */
    private void drawStageSparkles(Canvas canvas, float cx, float cy, float s, float t) {
        float twinkle = 0.58f + 0.42f * (float) Math.sin(slowAngle(t, 0.52f));
        decorPaint.setStyle(Paint.Style.FILL);

        // Twinkle runs 0.16 to 1, so alpha runs about 112 to 205 and stays inside the 80..215
        // clamp.
        int a1 = clampInt((int) (95 + 110 * twinkle), 80, 215);
        decorPaint.setColor((a1 << 24) | 0x00FFFFFF);
        canvas.drawCircle(cx - 112f * s, cy - 20f * s, 4f * s, decorPaint);
        canvas.drawCircle(cx + 104f * s, cy - 14f * s, 3.6f * s, decorPaint);
        canvas.drawCircle(cx + 8f * s, cy + 16f * s, 3f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * s));
        decorPaint.setColor(0xAAFFF176);
        drawSmallStar(canvas, cx - 58f * s, cy - 25f * s, 5.5f * s);
        drawSmallStar(canvas, cx + 62f * s, cy - 23f * s, 5f * s);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x88FF80AB);
        canvas.drawCircle(cx, cy - 28f * s, 3.5f * s * twinkle, decorPaint);
    }

    /**
     * Heart shape whose scale breathes between 0.92 and 1.0 of s on a cycle of about 2.2 s.
     */
    private void drawHeartGlow(Canvas canvas, float cx, float cy, float s, float t) {
        float pulse = 0.92f + 0.08f * (float) Math.sin(slowAngle(t, 0.45f));
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x44FFFFFF);

        path.reset();
        // With r = 1 the heart's point sits 16 px below cy and its top notch 28 px above.
        float r = pulse * s;
        path.moveTo(cx, cy + r * 16f);
        path.cubicTo(cx - r * 52f, cy - r * 18f, cx - r * 36f, cy - r * 54f, cx, cy - r * 28f);
        path.cubicTo(cx + r * 36f, cy - r * 54f, cx + r * 52f, cy - r * 18f, cx, cy + r * 16f);
        path.close();
        canvas.drawPath(path, stagePaint);

        // The same path is filled again in translucent pink over the white, tinting the heart
        // instead of replacing it.
        stagePaint.setColor(0x33FF4081);
        canvas.drawPath(path, stagePaint);
    }

    /**
     * Ten feathers fall from 18% to 60% of the height and wrap back, each drifting side to side
     * and turning as it falls.
     */
    private void drawFloatingFeathers(Canvas canvas, int w, int h, float uiScale, float t) {
        float st = sceneSeconds();
        for (int i = 0; i < 10; i++) {
            // Lane advances 0.05 per scene second, so a fall takes 20 s; the 0.119 step staggers
            // the ten feathers.
            float lane = (FEATHER_SPEED * st + 0.119f * i) % 1f;
            // Column from 29i mod 100 percent of the width, plus a sideways drift of up to 24
            // times uiScale that completes one wiggle per fall.
            float x = w * (((i * 29) % 100) / 100f) + (float) Math.sin(lane * Math.PI * 2f + i) * 24f * uiScale;
            float y = h * (0.18f + lane * 0.42f);
            float length = uiScale * (0.42f + (i % 4) * 0.08f);
            float rot = i * 24f + lane * 160f;
            // Alpha drops from 128 at the top to about 83 at the bottom, then is clamped to
            // 45..128.
            int alpha = (int) (128 * (1f - lane * 0.35f));
            drawOneFeather(canvas, x, y, length, rot, (clampInt(alpha, 45, 128) << 24) | 0x00FFB3D6);
        }
    }

    /**
     * Leaf-shaped vane with a centre shaft and two barbs, rotated about its centre inside save and
     * restore.
     */
    private void drawOneFeather(Canvas canvas, float cx, float cy, float s, float rotation, int color) {
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        path.reset();
        path.moveTo(cx, cy - 24f * s);
        path.cubicTo(cx - 16f * s, cy - 10f * s, cx - 14f * s, cy + 15f * s, cx, cy + 28f * s);
        path.cubicTo(cx + 15f * s, cy + 10f * s, cx + 18f * s, cy - 12f * s, cx, cy - 24f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * s));
        decorPaint.setColor(0x99D94F91);
        canvas.drawLine(cx, cy - 20f * s, cx, cy + 26f * s, decorPaint);
        decorPaint.setColor(0x55D94F91);
        canvas.drawLine(cx, cy - 4f * s, cx - 8f * s, cy + 4f * s, decorPaint);
        canvas.drawLine(cx, cy + 5f * s, cx + 8f * s, cy + 13f * s, decorPaint);
        canvas.restore();
    }

    /**
     * Moves a cloud back and forth between two margins and draws it in cloudColor.
     */
    private void drawOneMovingCloud(Canvas canvas, int w, float y, float s, float st,
                                    float speed, float phase, int cloudColor, int shadowColor) {
        // Margin 88 times s keeps the cloud, which reaches about 60 to 67 px times s either side
        // of its centre, inside the canvas.
        float minX = 160f * s * 0.55f;
        float maxX = w - minX;
        // Narrow canvases: keep the cloud pinned at the left bound
        if (maxX < minX) maxX = minX;
        // pingPongProgress makes the cloud glide to the right and then back with no jump when the
        // phase wraps.
        float x = minX + (maxX - minX) * pingPongProgress(st * speed + phase);
        cloudPaint.setColor(cloudColor);
        drawOneCloud(canvas, x, y, s, shadowColor);
    }

    /**
     * Four puffs and a rounded base in the paint's current colour, then a shadow and a highlight
     * on top.
     */
    private void drawOneCloud(Canvas canvas, float cx, float cy, float s, int shadowColor) {
        // The caller's colour is saved and restored at the end, so the paint still holds the body
        // colour afterwards.
        int original = cloudPaint.getColor();

        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(original);
        canvas.drawCircle(cx - 40f * s, cy + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(cx - 14f * s, cy - 5f * s, 29f * s, cloudPaint);
        canvas.drawCircle(cx + 22f * s, cy + 4f * s, 23f * s, cloudPaint);
        canvas.drawCircle(cx + 50f * s, cy + 11f * s, 17f * s, cloudPaint);

        rect.set(cx - 60f * s, cy + 5f * s, cx + 66f * s, cy + 28f * s);
        canvas.drawRoundRect(rect, 22f * s, 22f * s, cloudPaint);

        cloudPaint.setColor(shadowColor);
        canvas.drawCircle(cx + 14f * s, cy + 7f * s, 18f * s, cloudPaint);
        cloudPaint.setColor(0x26FFFFFF);
        canvas.drawCircle(cx - 22f * s, cy - 14f * s, 10f * s, cloudPaint);
        cloudPaint.setColor(original);
    }

    private void drawOneDistantFlamingo(Canvas canvas, float cx, float cy, float s, int color, float t) {
        // Bob moves the body, neck and head up to 2.2 times s on a cycle of about 2.8 s; the legs
        // are drawn at fixed positions.
        float bob = (float) Math.sin(slowAngle(t, 0.36f)) * 2.2f * s;
        flamingoPaint.setStyle(Paint.Style.FILL);
        flamingoPaint.setColor(color);

        // Legs
        flamingoPaint.setStyle(Paint.Style.STROKE);
        flamingoPaint.setStrokeCap(Paint.Cap.ROUND);
        flamingoPaint.setStrokeWidth(Math.max(1f, 2.2f * s));
        canvas.drawLine(cx - 4f * s, cy + 16f * s, cx - 4f * s, cy + 46f * s, flamingoPaint);
        canvas.drawLine(cx + 5f * s, cy + 15f * s, cx + 12f * s, cy + 38f * s, flamingoPaint);

        // Body
        flamingoPaint.setStyle(Paint.Style.FILL);
        rect.set(cx - 20f * s, cy - 2f * s + bob, cx + 18f * s, cy + 22f * s + bob);
        canvas.drawOval(rect, flamingoPaint);

        // Neck
        flamingoPaint.setStyle(Paint.Style.STROKE);
        flamingoPaint.setStrokeCap(Paint.Cap.ROUND);
        flamingoPaint.setStrokeWidth(Math.max(2f, 5f * s));
        path.reset();
        path.moveTo(cx + 7f * s, cy + 2f * s + bob);
        path.cubicTo(cx + 18f * s, cy - 16f * s + bob, cx + 4f * s, cy - 30f * s + bob,
                cx + 18f * s, cy - 42f * s + bob);
        canvas.drawPath(path, flamingoPaint);

        // Head and beak
        flamingoPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + 20f * s, cy - 43f * s + bob, 6f * s, flamingoPaint);
        // The beak switches the paint to a dark colour; the next bird call sets its own colour
        // again at the start.
        flamingoPaint.setColor(0xAA3E2A2A);
        rect.set(cx + 24f * s, cy - 44f * s + bob, cx + 38f * s, cy - 38f * s + bob);
        canvas.drawOval(rect, flamingoPaint);
    }

    /**
     * Translucent silhouette of two swept wings and an outstretched neck.
     */
    private void drawFlyingFlamingoSilhouette(Canvas canvas, float cx, float cy, float s, int color, float t) {
        // Flap lifts both wing tips up to 5 times s on a cycle of about 1.2 s.
        float flap = (float) Math.sin(slowAngle(t, 0.86f)) * 5f * s;
        flamingoPaint.setStyle(Paint.Style.FILL);
        flamingoPaint.setColor(color);

        // Wings
        path.reset();
        path.moveTo(cx, cy);
        // The path runs around the left wing and then the right, meeting at cx, so the closed path
        // fills both wings as one shape.
        path.cubicTo(cx - 20f * s, cy - 10f * s - flap, cx - 52f * s, cy - 12f * s - flap, cx - 76f * s, cy - 2f * s);
        path.cubicTo(cx - 48f * s, cy + 9f * s, cx - 20f * s, cy + 7f * s, cx, cy + 2f * s);
        path.cubicTo(cx + 20f * s, cy + 7f * s, cx + 48f * s, cy + 9f * s, cx + 76f * s, cy - 2f * s);
        path.cubicTo(cx + 52f * s, cy - 12f * s - flap, cx + 20f * s, cy - 10f * s - flap, cx, cy);
        path.close();
        canvas.drawPath(path, flamingoPaint);

        // Neck
        flamingoPaint.setStyle(Paint.Style.STROKE);
        flamingoPaint.setStrokeCap(Paint.Cap.ROUND);
        flamingoPaint.setStrokeWidth(Math.max(1f, 3f * s));
        path.reset();
        path.moveTo(cx + 8f * s, cy);
        path.cubicTo(cx + 22f * s, cy - 13f * s, cx + 18f * s, cy - 24f * s, cx + 34f * s, cy - 30f * s);
        canvas.drawPath(path, flamingoPaint);
    }

    /**
     * Four leaves and two pink lotus flowers across the lower part of the screen.
     */
    private void drawLotusLeaves(Canvas canvas, int w, int h, float uiScale, float t) {
        float leafY = h * 0.78f;
        drawOneLotusLeaf(canvas, w * 0.16f, leafY, uiScale * 0.78f, -12f);
        // The second leaf and the first lotus share this scale so the flower matches its leaf.
        float lotusScale = uiScale * 0.54f;
        drawOneLotusLeaf(canvas, w * 0.38f, h * 0.84f, lotusScale, 18f);
        drawOneLotusLeaf(canvas, w * 0.70f, h * 0.80f, uiScale * 0.68f, 9f);
        drawOneLotusLeaf(canvas, w * 0.88f, h * 0.86f, uiScale * 0.52f, -18f);
        drawOnePinkLotus(canvas, w * 0.26f, h * 0.76f, lotusScale);
        drawOnePinkLotus(canvas, w * 0.76f, leafY, uiScale * 0.46f);
    }

    /**
     * Triangle wave over the fractional part: 1.3 gives 0.6 and 1.8 gives 0.4; floor keeps
     * negatives in range, so -0.25 gives 0.5.
     */
    private static float pingPongProgress(float value) {
        float p = value - (float) Math.floor(value);
        if (p <= 0.5f) return p * 2f;
        return 2f - p * 2f;
    }

    /**
     * Fractional part of value times speed, always in [0, 1): 10 s at speed 0.25 gives 0.5.
     */
    private static float loopProgress(float value, float speed) {
        float v = value * speed;
        return v - (float) Math.floor(v);
    }

    /**
     * The first call starts the clock, so scene time counts from the first frame that needs it and
     * runs on wall time, not on the seconds the caller passes.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Maps the looped progress to a full turn in radians: t = 1 at speed 0.25 gives π/2.
     */
    private static float slowAngle(float t, float speed) {
        return loopProgress(t, speed) * (float) Math.PI * 2f;
    }

    /**
     * Bounds v to the inclusive range, so values from 0 to 255 shifted left by 24 form a valid
     * alpha byte.
     */
    private static int clampInt(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }
}
