/*
 * Paints a layered savanna scene behind a dance stage and, separately, a grass-patch stage base
 * with zebra-stripe light, both through the StageRenderer calls. Each public method runs its
 * private layer helpers in a fixed back-to-front order, so every later layer paints over the
 * earlier ones. All helpers share the Paint fields, one RectF and one Path, so each helper sets
 * the style, colour or shader it needs and overwrites the scratch shapes before drawing; calls
 * must therefore not overlap. Most motion follows the seconds argument, but clouds and floating
 * dust follow a private wall-clock counter that starts on the first background draw.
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
 * 斑马 / 稀树草原舞台。
 */
public class ZebraStageDrawer implements StageRenderer {
    /**
     * Loop counts for dust specks, foreground blades, light stripes, distant zebras and stage
     * sparkles; the dark stripe loop has its own count of 6 and the heat-wave loop 7.
     */
    private static final int DUST_COUNT = 18;
    private static final int GRASS_COUNT = 36;
    private static final int STRIPE_COUNT = 7;
    private static final int HERD_COUNT = 5;
    private static final int SPARK_COUNT = 14;
    /**
     * Speeds scale a time value into cycles, so one cycle lasts 1/speed units: dust rises once
     * every 1/0.11 ≈ 9.1 s of scene time, and the grass sway repeats every 1/0.24 ≈ 4.17 units of
     * seconds.
     */
    private static final float DUST_SPEED = 0.11f;
    private static final float GRASS_SWAY_SPEED = 0.24f;
    /**
     * One full left-right-left cloud sweep takes 1/0.012 ≈ 83.3 s of scene time.
     */
    private static final float CLOUD_SPEED = 0.012f;
    private static final float SPARK_SPEED = 0.14f;
    private static final float HEAT_WAVE_SPEED = 0.16f;

    /**
     * Some Paints serve several helpers: bgPaint the sky and vignette, grassPaint the grassland,
     * foreground and stage blades, decorPaint the heat waves, stage dust and sparkles. A helper
     * that leaves a shader or STROKE style behind would change how the next user draws, which is
     * why shaders are cleared and styles reset after use.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trunkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dustPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint herdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stripePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch shapes rebuilt by each draw call; no helper keeps them across a call to another
     * helper, because the next one resets them.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene clock has not started; sceneSeconds latches the first wall-clock
     * reading here.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Draws the full-frame background in ten passes from sky to vignette, reading only the canvas,
     * size, scale and seconds.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // Returning here also leaves the scene clock unstarted, since no cloud or dust pass runs.
        if (canvas == null || width <= 0 || height <= 0) return;
        drawSavannaSky(canvas, width, height, scale, seconds);
        drawWarmClouds(canvas, width, height, scale);
        drawFarSavannaHills(canvas, width, height, scale);
        drawFarZebraHerd(canvas, width, height, scale, seconds);
        drawAcaciaTrees(canvas, width, height, scale, seconds);
        drawGoldenGrassland(canvas, width, height, scale);
        drawHeatWaveLines(canvas, width, height, scale, seconds);
        drawFloatingDust(canvas, width, height, scale);
        drawForegroundGrass(canvas, width, height, scale, seconds);
        // Drawn last so its dark rim shades every layer, including the foreground grass.
        drawWarmVignette(canvas, width, height);
    }

    /**
     * Draws the stage base around a point built from centerY, offsetY and the layout offset,
     * scaled on the beat by the pulse amplitude; it does nothing when canvas, layout or pulse is
     * null.
     */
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
        if (canvas == null || layout == null || pulse == null) return;

        // layout.stageOffsetY is weighted by 1.2, and offsetY is added straight into the
        // vertical pixel position, so any change to that value moves the stage up or down.
        float stageY = layout.stageOffsetY * 1.2f + (centerY + offsetY);
        // abs(sin) peaks twice per unit of seconds, so the scale runs from 1 up to 1 +
        // beatScaleAmount. At seconds 0.25 it is 1 + amount, and at 0.5 it is back to 1.
        float beatScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;
        // offsetX and shiftX are added as horizontal pixel offsets, so every stage
        // element drawn below shifts with them.
        float cx = centerX + offsetX + shiftX;
        // The glow goes down first and the sparkles last, so the patch, stripes, blades and dust
        // sit inside the glow in that order.
        drawSavannaStageGlow(canvas, cx, stageY, scale, beatScale);
        drawGrassPatchStage(canvas, cx, stageY, scale, seconds, beatScale);
        drawZebraStripeLight(canvas, cx, stageY, scale, seconds, beatScale);
        drawStageGrass(canvas, cx, stageY, scale, seconds);
        drawStageDustDots(canvas, cx, stageY, scale, seconds);
        drawStageGoldenSparkles(canvas, cx, stageY, scale, seconds);
    }

    /**
     * Returns the fractional part of animPhase * speed, in [0, 1); floor rather than an int cast
     * keeps negatives in range, for example 2.3 * 0.5 = 1.15 gives 0.15 and -0.25 gives 0.75.
     */
    private static float loopProgress(float animPhase, float speed) {
        float value = animPhase * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Turns any value into a triangle wave: the fractional part rises 0 to 1 over its first half
     * and falls back over the second, so 0.25 and 0.75 both give 0.5 and 0.9 gives 0.2.
     */
    private static float pingPongProgress(float progressAny) {
        float p = progressAny - (float) Math.floor(progressAny);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    /**
     * Seconds since the first call, read from the system clock, so clouds and dust move
     * independently of the seconds passed to the draw calls.
     */
    private float sceneSeconds() {
        long now = System.currentTimeMillis();
        // Epoch milliseconds are positive, so the zero test marks only the unset state.
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = now;
        return (now - sceneStartTimeMs) / 1000f;
    }

    /**
     * Maps the loop progress to radians in [0, 2π), so a sine of it repeats every 1/speed units;
     * at speed 0.16, animPhase 3.125 gives progress 0.5 and angle π.
     */
    private static float slowAngle(float animPhase, float speed) {
        return loopProgress(animPhase, speed) * (float) (Math.PI * 2f);
    }

    /**
     * Fills the frame with a five-stop vertical gradient from warm gold to green at the bottom,
     * adds a soft white glow, then draws the sun on top.
     */
    private void drawSavannaSky(Canvas canvas, int width, int height, float assetScale, float animPhase) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{0xFFFFC46B, 0xFFFFD98A, 0xFFE8B968, 0xFFC9984B, 0xFF8CA85A},
                new float[]{0f, 0.30f, 0.56f, 0.76f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Cleared before the glow installs its own shader, so no pass draws with a stale gradient.
        bgPaint.setShader(null);

        // Warm glow over the sky.
        float cx = width * 0.52f;
        float cy = height * 0.38f;
        // The radius is 72% of the shorter side, 777.6 px on a 1080 by 1920 frame; the circle uses
        // the same radius, so the gradient reaches full transparency at its rim.
        bgPaint.setShader(new RadialGradient(
                cx, cy, Math.min(width, height) * 0.72f,
                0x55FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(cx, cy, Math.min(width, height) * 0.72f, bgPaint);
        bgPaint.setShader(null);

        drawSavannaSun(canvas, width, height, assetScale, animPhase);
    }

    /**
     * Places the sun at a fixed 22% across and 18% down, with a core radius that grows by up to
     * 1.8% twice per unit of animPhase.
     */
    private void drawSavannaSun(Canvas canvas, int width, int height, float assetScale, float animPhase) {
        float cx = width * 0.22f;
        float cy = height * 0.18f;
        float pulse = (float) Math.sin(animPhase * Math.PI * 2f);
        // Example: height 1440 gives a sky scale of 2, clamped to 1.35, so the radius is 56.7 px
        // at rest and about 57.7 px at a pulse peak.
        float radius = 42f * animalSkyScale(height) * (1f + Math.abs(pulse) * 0.018f);

        sunPaint.setStyle(Paint.Style.FILL);
        // Full alpha matters because the paint's alpha also modulates the shader.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(
                cx, cy, Math.min(width, height) * 0.58f,
                new int[]{0x88FFFFFF, 0x66FFE8A8, 0x22FFB74D, 0x00FFB74D},
                new float[]{0f, 0.28f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(cx, cy, Math.min(width, height) * 0.58f, sunPaint);
        sunPaint.setShader(null);

        // Halo, core and highlight are plain colours; each setColor also sets the alpha, so the
        // halo at 1.55 times the radius stays translucent under the brighter core.
        sunPaint.setColor(0x88FFF0B8);
        canvas.drawCircle(cx, cy, radius * 1.55f, sunPaint);
        sunPaint.setColor(0xDDFFE09A);
        canvas.drawCircle(cx, cy, radius, sunPaint);
        sunPaint.setColor(0x55FFFFFF);
        // The highlight sits up and left of centre at 0.32 of the radius.
        canvas.drawCircle(cx - radius * 0.30f, cy - radius * 0.32f, radius * 0.32f, sunPaint);
    }

    /**
     * Two clouds at 18% and 29% height run on the scene clock with different speeds and start
     * offsets, so they never move in step.
     */
    private void drawWarmClouds(Canvas canvas, int width, int height, float assetScale) {
        float s = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        drawOneMovingCloud(canvas, width, height * 0.18f, 0.82f * assetScale, s, CLOUD_SPEED, 0.18f, 0x66FFFFFF);
        // This speed is 0.72 times CLOUD_SPEED, giving a full sweep of about 115.7 s.
        drawOneMovingCloud(canvas, width, height * 0.29f, 0.62f * assetScale, s, 0.008640001f, 0.56f, 0x44FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float scale, float s, float speed, float offset, int color) {
        float margin = 160f * scale * 0.45f;
        // If the frame is narrower than two margins, right is replaced by margin and the cloud
        // stays at x = margin; for width 1080 and scale 1, margin is 72, right 1008, and progress
        // 0.5 puts the cloud at 540.
        float right = width - margin;
        // Keeps the cloud bouncing between the left and right margins.
        float x = margin + ((right < margin ? margin : right) - margin) * pingPongProgress(s * speed + offset);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    /**
     * Builds the cloud from four overlapping circles on a rounded base spanning x - 58 to x + 64
     * scale units, then a faint highlight; the caller's colour is saved in c and restored so it
     * survives the highlight.
     */
    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        int c = cloudPaint.getColor();
        cloudPaint.setColor(c);
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 19f * scale, cloudPaint);
        canvas.drawCircle(x - 12f * scale, y - 3f * scale, 27f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 15f * scale, cloudPaint);
        rect.set(x - 58f * scale, y + 5f * scale, x + 64f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 20f * scale, y - 11f * scale, 9f * scale, cloudPaint);
        cloudPaint.setColor(c);
    }

    /**
     * Three ovals centred on a horizon at 61% height; the first two reach past both edges of the
     * frame, and the grassland drawn later covers their lower halves below about 66%.
     */
    private void drawFarSavannaHills(Canvas canvas, int width, int height, float scale) {
        float horizon = height * 0.61f;
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x44A87438);
        rect.set(-width * 0.20f, horizon - height * 0.10f, width * 0.58f, horizon + height * 0.15f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x3C7E9650);
        rect.set(width * 0.34f, horizon - height * 0.09f, width * 1.18f, horizon + height * 0.16f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x26FFFFFF);
        rect.set(width * 0.15f, horizon - height * 0.045f, width * 0.76f, horizon + height * 0.035f);
        canvas.drawOval(rect, hillPaint);
    }

    /**
     * Five zebras spaced 15% of the width apart, from 18% to 78%; even and odd ones bob in
     * opposite directions, i % 3 lowers some by 4 or 8 scale units and enlarges them, and the last
     * two face the other way.
     */
    private void drawFarZebraHerd(Canvas canvas, int width, int height, float scale, float animPhase) {
        herdPaint.setStyle(Paint.Style.FILL);
        float horizon = height * 0.61f;
        float bob = (float) Math.sin(animPhase * Math.PI * 2f) * 1.5f * scale;
        for (int i = 0; i < HERD_COUNT; i++) {
            // Example: i = 4 gives x at 78% of the width, a drop of 4 * scale, size 0.40 * scale,
            // the lighter fill and a mirrored shape.
            float x = width * (0.18f + i * 0.15f);
            float y = horizon + (i % 2 == 0 ? bob : -bob) + (i % 3) * 4f * scale;
            float s = scale * (0.34f + (i % 3) * 0.06f);
            drawTinyZebra(canvas, x, y, s, i % 2 == 0 ? 0x6656412B : 0x554A3A28, i >= 3);
        }
    }

    /**
     * Draws in coordinates local to (x, y): the translate and optional horizontal flip are undone
     * by restore, so later passes are unaffected.
     */
    private void drawTinyZebra(Canvas canvas, float x, float y, float scale, int fill, boolean mirrored) {
        herdPaint.setColor(fill);
        canvas.save();
        canvas.translate(x, y);
        if (mirrored) canvas.scale(-1f, 1f);

        // body
        rect.set(-30f * scale, -18f * scale, 24f * scale, 10f * scale);
        canvas.drawOval(rect, herdPaint);
        // head
        path.reset();
        path.moveTo(20f * scale, -13f * scale);
        path.quadTo(34f * scale, -28f * scale, 48f * scale, -19f * scale);
        path.quadTo(40f * scale, -7f * scale, 23f * scale, -4f * scale);
        path.close();
        canvas.drawPath(path, herdPaint);
        // tail
        path.reset();
        path.moveTo(-28f * scale, -9f * scale);
        path.quadTo(-48f * scale, -22f * scale, -60f * scale, -10f * scale);
        canvas.drawPath(path, herdPaint);
        // legs
        rect.set(-18f * scale, 6f * scale, -13f * scale, 30f * scale);
        canvas.drawRoundRect(rect, 2f * scale, 2f * scale, herdPaint);
        rect.set(8f * scale, 6f * scale, 13f * scale, 30f * scale);
        canvas.drawRoundRect(rect, 2f * scale, 2f * scale, herdPaint);

        // Stroke width has a 1 px floor, so at size 0.34 the computed 0.408 becomes 1.0 and the
        // stripes stay visible.
        herdPaint.setStyle(Paint.Style.STROKE);
        herdPaint.setStrokeCap(Paint.Cap.ROUND);
        herdPaint.setStrokeWidth(Math.max(1.0f, 1.2f * scale));
        herdPaint.setColor(0x44FFFFFF);
        canvas.drawLine(-16f * scale, -15f * scale, -21f * scale, 4f * scale, herdPaint);
        canvas.drawLine(-1f * scale, -18f * scale, -5f * scale, 7f * scale, herdPaint);
        canvas.drawLine(12f * scale, -14f * scale, 8f * scale, 5f * scale, herdPaint);
        // Style is not part of the canvas save state, so it is reset by hand before the next zebra
        // fills its body.
        herdPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawAcaciaTrees(Canvas canvas, int width, int height, float scale, float animPhase) {
        // Sways once every 1/0.16 = 6.25 units of animPhase by up to 1.8 * scale; the right tree
        // gets the opposite sign so the two lean against each other.
        float sway = (float) Math.sin(slowAngle(animPhase, 0.16f)) * 1.8f * scale;
        drawAcaciaTree(canvas, width * 0.10f, height * 0.70f, 0.92f * scale, sway, true);
        drawAcaciaTree(canvas, width * 0.88f, height * 0.72f, 0.84f * scale, -sway, false);
    }

    /**
     * The trunk is a curve 112 scale units tall whose tip moves by the full sway and whose control
     * point moves by 70% of it; branches and canopy hang from that tip, so the whole crown moves
     * with it.
     */
    private void drawAcaciaTree(Canvas canvas, float x, float y, float scale, float sway, boolean mirrored) {
        trunkPaint.setStyle(Paint.Style.STROKE);
        trunkPaint.setStrokeCap(Paint.Cap.ROUND);
        // The 2 px and 1 px floors keep the trunk and branches visible on small scales.
        trunkPaint.setStrokeWidth(Math.max(2.0f, 5.0f * scale));
        trunkPaint.setColor(0x88704A2A);
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + sway * 0.70f, y - 56f * scale, x + sway, y - 112f * scale);
        canvas.drawPath(path, trunkPaint);

        trunkPaint.setStrokeWidth(Math.max(1.0f, 2.6f * scale));
        float branchX = x + sway;
        float branchY = y - 112f * scale;
        canvas.drawLine(branchX, branchY, branchX - 38f * scale, branchY - 18f * scale, trunkPaint);
        canvas.drawLine(branchX, branchY, branchX + 44f * scale, branchY - 14f * scale, trunkPaint);
        canvas.drawLine(branchX + 8f * scale, branchY + 6f * scale, branchX + 56f * scale, branchY + 3f * scale, trunkPaint);

        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(0x886E8A3F);
        rect.set(branchX - 78f * scale, branchY - 42f * scale, branchX + 86f * scale, branchY + 4f * scale);
        canvas.drawOval(rect, treePaint);
        treePaint.setColor(0x667B964B);
        rect.set(branchX - 54f * scale, branchY - 54f * scale, branchX + 58f * scale, branchY - 6f * scale);
        canvas.drawOval(rect, treePaint);
        treePaint.setColor(0x22FFFFFF);
        rect.set(branchX - 48f * scale, branchY - 45f * scale, branchX + 28f * scale, branchY - 25f * scale);
        canvas.drawOval(rect, treePaint);
    }

    /**
     * Fills from 66% height down with a four-stop gradient, bounded above by two cubic curves that
     * dip and rise by a few percent of the height to form a rolling horizon.
     */
    private void drawGoldenGrassland(Canvas canvas, int width, int height, float scale) {
        float horizon = height * 0.66f;
        grassPaint.setStyle(Paint.Style.FILL);
        // Full alpha matters because grassPaint carries translucent colours from other passes and
        // its alpha scales the shader.
        grassPaint.setAlpha(255);
        grassPaint.setShader(new LinearGradient(
                0, horizon, 0, height,
                new int[]{0xFFD9B25A, 0xFFC69B42, 0xFF9BA34F, 0xFF6F8A43},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));
        path.reset();
        path.moveTo(0, horizon);
        path.cubicTo(width * 0.18f, horizon - height * 0.025f, width * 0.36f, horizon + height * 0.030f, width * 0.54f, horizon);
        path.cubicTo(width * 0.72f, horizon - height * 0.022f, width * 0.88f, horizon + height * 0.032f, width, horizon - height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, grassPaint);
        // Cleared so the patch ovals below draw in their own translucent colours.
        grassPaint.setShader(null);

        // Subtle patches make the grassland less flat.
        grassPaint.setColor(0x24FFFFFF);
        rect.set(-width * 0.14f, horizon + height * 0.10f, width * 0.46f, horizon + height * 0.30f);
        canvas.drawOval(rect, grassPaint);
        grassPaint.setColor(0x1AFFE0A0);
        rect.set(width * 0.42f, horizon + height * 0.08f, width * 1.12f, horizon + height * 0.28f);
        canvas.drawOval(rect, grassPaint);
        grassPaint.setColor(0x1A5CAF54);
        rect.set(width * 0.10f, horizon + height * 0.28f, width * 0.92f, horizon + height * 0.52f);
        canvas.drawOval(rect, grassPaint);
    }

    /**
     * Draws up to seven shimmer strokes from 55% height, 13 scale units apart, each 20% of the
     * width long, with alternate strokes bending opposite ways.
     */
    private void drawHeatWaveLines(Canvas canvas, int width, int height, float scale, float animPhase) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        decorPaint.setColor(0x28FFFFFF);
        float start = height * 0.55f;
        float wobble = (float) Math.sin(slowAngle(animPhase, HEAT_WAVE_SPEED)) * 4f * scale;
        for (int i = 0; i < 7; i++) {
            float y = start + i * 13f * scale;
            float x1 = width * (0.18f + i * 0.06f);
            float x2 = x1 + width * 0.20f;
            // Keeps the centre clear for the stage; for example i = 4 starts at 42% of the width
            // and is skipped.
            if (x1 > width * 0.36f && x1 < width * 0.64f) continue;
            path.reset();
            path.moveTo(x1, y);
            path.quadTo((x1 + x2) * 0.5f, y + (i % 2 == 0 ? wobble : -wobble), x2, y);
            canvas.drawPath(path, decorPaint);
        }
    }

    /**
     * Each speck drifts sideways on a sine, rises up to 10 scale units per cycle and fades as it
     * rises, with its alpha held between 16 and 76.
     */
    private void drawFloatingDust(Canvas canvas, int width, int height, float scale) {
        float s = sceneSeconds();
        dustPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < DUST_COUNT; i++) {
            float phase = (s * DUST_SPEED + i * 0.071f) % 1f;
            // Example: i = 5 gives 145 % 84 = 61, so a base x at 69% of the width, and 85 % 36 =
            // 13, so a base y at 63% of the height.
            float x = width * (0.08f + (i * 29 % 84) / 100f) + (float) Math.sin(s * 0.34f + i) * 7f * scale;
            float y = height * (0.50f + (i * 17 % 36) / 100f) - phase * 10f * scale;
            int a = (int) (76 * (1f - phase));
            a = clampInt(a, 16, 76);
            // Specks over the stage area in the lower half are capped at alpha 42 so they stay
            // faint behind the dancer.
            if (x > width * 0.34f && x < width * 0.66f && y > height * 0.50f) a = Math.min(a, 42);
            // The alpha never exceeds 76, so shifting it into the top byte cannot spill into the
            // colour.
            dustPaint.setColor((a << 24) | 0x00FFE0A0);
            canvas.drawCircle(x, y, (2.2f + (i % 3) * 0.9f) * scale, dustPaint);
        }
    }

    /**
     * Draws 36 blade slots rising from 96% height, skipping the middle third; heights cycle
     * through 18 to 42 scale units and each blade adds a -4, 0 or +4 lean to the shared sway.
     */
    private void drawForegroundGrass(Canvas canvas, int width, int height, float scale, float animPhase) {
        float base = height * 0.96f;
        float sway = (float) Math.sin(slowAngle(animPhase, GRASS_SWAY_SPEED)) * 2.5f * scale;
        grassPaint.setStyle(Paint.Style.STROKE);
        grassPaint.setStrokeCap(Paint.Cap.ROUND);
        grassPaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        grassPaint.setColor(0x775C7E36);
        for (int i = 0; i < GRASS_COUNT; i++) {
            // Example: i = 0 sits at 1% of the width with height 18 * scale and a left lean of 4 *
            // scale.
            float x = width * (i + 0.36f) / GRASS_COUNT;
            if (x > width * 0.34f && x < width * 0.66f) continue;
            float h = (18f + (i % 5) * 6f) * scale;
            float lean = sway * 0.45f + ((i % 3) - 1) * 4f * scale;
            canvas.drawLine(x, base, x + lean, base - h, grassPaint);
        }
        grassPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Clear up to 55% of a radius of 74% of the longer side, then darkening to 0x55 black; CLAMP
     * extends the rim colour, so the corners beyond the radius stay dark.
     */
    private void drawWarmVignette(Canvas canvas, int width, int height) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new RadialGradient(
                width * 0.5f, height * 0.44f, Math.max(width, height) * 0.74f,
                new int[]{0x00000000, 0x00000000, 0x22000000, 0x55000000},
                new float[]{0f, 0.55f, 0.82f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * The gradient radius and the oval's width both grow with beatScale, but the oval is only 122
     * scale units tall, so the round gradient shows as a flattened band.
     */
    private void drawSavannaStageGlow(Canvas canvas, float cx, float cy, float scale, float beatScale) {
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx, cy, 305f * scale * beatScale,
                new int[]{0xE6FFFFFF, 0x88FFE0A0, 0x44BCA85C, 0x00BCA85C},
                new float[]{0f, 0.34f, 0.66f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 285f * scale * beatScale, cy - 58f * scale, cx + 285f * scale * beatScale, cy + 64f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    /**
     * The patch bobs by up to 0.7 scale units; its shadow, three-curve outline, lighter layer and
     * highlight widen with beatScale, while their heights, the outline's top point and the two
     * dark strokes keep fixed offsets.
     */
    private void drawGrassPatchStage(Canvas canvas, float cx, float cy, float scale, float animPhase, float beatScale) {
        float bob = (float) Math.sin(animPhase * Math.PI * 2f) * 0.7f * scale;
        float y = cy + bob;

        // Flat savanna grass patch with a soft shadow below.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x24000000);
        rect.set(cx - 252f * scale * beatScale, y + 36f * scale, cx + 252f * scale * beatScale, y + 78f * scale);
        canvas.drawOval(rect, stagePaint);

        path.reset();
        path.moveTo(cx - 238f * scale * beatScale, y + 6f * scale);
        path.cubicTo(cx - 178f * scale * beatScale, y - 34f * scale, cx - 62f * scale * beatScale, y - 44f * scale, cx + 6f * scale, y - 27f * scale);
        path.cubicTo(cx + 84f * scale * beatScale, y - 44f * scale, cx + 188f * scale * beatScale, y - 30f * scale, cx + 238f * scale * beatScale, y + 6f * scale);
        path.cubicTo(cx + 184f * scale * beatScale, y + 60f * scale, cx - 184f * scale * beatScale, y + 62f * scale, cx - 238f * scale * beatScale, y + 6f * scale);
        path.close();
        stagePaint.setColor(0xE0A88942);
        canvas.drawPath(path, stagePaint);

        // Lighter ground grass layer.
        path.reset();
        path.moveTo(cx - 188f * scale * beatScale, y - 1f * scale);
        path.cubicTo(cx - 114f * scale * beatScale, y - 25f * scale, cx + 76f * scale * beatScale, y - 28f * scale, cx + 188f * scale * beatScale, y - 1f * scale);
        path.lineTo(cx + 168f * scale * beatScale, y + 18f * scale);
        path.cubicTo(cx + 58f * scale * beatScale, y + 6f * scale, cx - 74f * scale * beatScale, y + 6f * scale, cx - 168f * scale * beatScale, y + 18f * scale);
        path.close();
        stagePaint.setColor(0x66FFE8A0);
        canvas.drawPath(path, stagePaint);

        // Soft highlight in the middle.
        stagePaint.setColor(0x4A8DA74A);
        rect.set(cx - 132f * scale * beatScale, y - 12f * scale, cx + 132f * scale * beatScale, y + 22f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 1.9f * scale));
        stagePaint.setColor(0x775A4A26);
        canvas.drawLine(cx - 118f * scale, y - 4f * scale, cx - 154f * scale, y + 20f * scale, stagePaint);
        canvas.drawLine(cx + 86f * scale, y - 8f * scale, cx + 126f * scale, y + 16f * scale, stagePaint);
        // Reset to FILL so the next pass that fills with stagePaint does not get outlines.
        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rotates the canvas 10 degrees counter-clockwise about the patch centre so every stripe
     * leans, then draws seven flickering light stripes and six fixed dark ones; restore undoes the
     * rotation.
     */
    private void drawZebraStripeLight(Canvas canvas, float cx, float cy, float scale, float animPhase, float beatScale) {
        stripePaint.setStyle(Paint.Style.FILL);
        float bob = (float) Math.sin(animPhase * Math.PI * 2f) * 0.7f * scale;
        float y = cy + bob;
        canvas.save();
        rect.set(cx - 178f * scale * beatScale, y - 28f * scale, cx + 178f * scale * beatScale, y + 34f * scale);
        canvas.rotate(-10f, cx, y);
        for (int i = 0; i < STRIPE_COUNT; i++) {
            float x = cx - 150f * scale + i * 50f * scale;
            // Adding i offsets each stripe's flicker; the raw alpha runs 0.14 to 0.70, so after
            // scaling by 95 and clamping the value lies between 28 and 66, and i = 0 at phase 0
            // gives 39.
            float alpha = 0.42f + (float) Math.sin(i + animPhase * Math.PI * 2f) * 0.28f;
            int a = clampInt((int) (alpha * 95f), 28, 95);
            stripePaint.setColor((a << 24) | 0x00FFFFFF);
            path.reset();
            path.moveTo(x - 12f * scale, y - 28f * scale);
            path.lineTo(x + 16f * scale, y - 28f * scale);
            path.lineTo(x + 38f * scale, y + 34f * scale);
            path.lineTo(x + 8f * scale, y + 34f * scale);
            path.close();
            canvas.drawPath(path, stripePaint);
        }

        // Faint dark stripes between the light ones.
        for (int i = 0; i < 6; i++) {
            float x = cx - 126f * scale + i * 52f * scale;
            stripePaint.setColor(0x22000000);
            path.reset();
            path.moveTo(x - 10f * scale, y - 24f * scale);
            path.lineTo(x + 8f * scale, y - 24f * scale);
            path.lineTo(x + 28f * scale, y + 28f * scale);
            path.lineTo(x + 8f * scale, y + 28f * scale);
            path.close();
            canvas.drawPath(path, stripePaint);
        }
        canvas.restore();
    }

    /**
     * Four blades sit 30 scale units below the stage centre at 170 and 196 scale units each side;
     * neighbouring blades sway opposite ways, and they do not bob with the patch.
     */
    private void drawStageGrass(Canvas canvas, float cx, float cy, float scale, float animPhase) {
        float phase = (float) Math.sin(slowAngle(animPhase, GRASS_SWAY_SPEED)) * 1.8f * scale;
        float y0 = cy + 30f * scale;
        grassPaint.setStyle(Paint.Style.STROKE);
        grassPaint.setStrokeCap(Paint.Cap.ROUND);
        grassPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        grassPaint.setColor(0x77709037);
        drawStageGrassBlade(canvas, cx - 196f * scale, y0, 0.78f * scale, phase);
        drawStageGrassBlade(canvas, cx - 170f * scale, y0 + scale, 0.58f * scale, -phase);
        drawStageGrassBlade(canvas, cx + 170f * scale, y0 + scale, 0.58f * scale, phase);
        drawStageGrassBlade(canvas, cx + 196f * scale, y0, 0.78f * scale, -phase);
        grassPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The control point moves by the full sway and the tip by 62% of it, so each blade bends and
     * then partly straightens along its 34-unit height.
     */
    private void drawStageGrassBlade(Canvas canvas, float x, float y, float scale, float sway) {
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + sway, y - 15f * scale, x + sway * 0.62f, y - 34f * scale);
        canvas.drawPath(path, grassPaint);
    }

    private void drawStageDustDots(Canvas canvas, float cx, float cy, float scale, float animPhase) {
        decorPaint.setStyle(Paint.Style.FILL);
        float bob = (float) Math.sin(animPhase * Math.PI * 2f);
        // The computed alpha lies in 48 to 78, brightest twice per unit of animPhase.
        int dustA = clampInt((int) (48 + Math.abs(bob) * 30), 40, 78);
        decorPaint.setColor((dustA << 24) | 0x00745A2F);
        rect.set(cx - 146f * scale, cy + 18f * scale, cx - 126f * scale, cy + 28f * scale);
        canvas.drawOval(rect, decorPaint);
        rect.set(cx + 128f * scale, cy + 17f * scale, cx + 152f * scale, cy + 28f * scale);
        canvas.drawOval(rect, decorPaint);
        rect.set(cx - 34f * scale, cy + 28f * scale, cx - 14f * scale, cy + 37f * scale);
        canvas.drawOval(rect, decorPaint);

        // Two small light specks.
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx - 84f * scale, cy - 8f * scale, 3.1f * scale, decorPaint);
        canvas.drawCircle(cx + 76f * scale, cy - 4f * scale, 2.9f * scale, decorPaint);
    }

    /**
     * Each sparkle rises 8 scale units per cycle, starting at a staggered phase, and fades in and
     * out; any that falls within 70 scale units of the centre is skipped.
     */
    private void drawStageGoldenSparkles(Canvas canvas, float cx, float cy, float scale, float animPhase) {
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < SPARK_COUNT; i++) {
            float p = loopProgress(animPhase * SPARK_SPEED + i * 0.083f, 1f);
            // Example: i = 2 gives 74, so x is cx - 106 * scale and drawn, while i = 5 gives 185,
            // so x is cx + 5 * scale and skipped.
            float x = cx - 180f * scale + (i * 37 % 360) * scale;
            float y = cy - 36f * scale + (i * 19 % 70) * scale - p * 8f * scale;
            if (x > cx - 70f * scale && x < cx + 70f * scale) continue;
            // The alpha goes from 0.35 at the cycle ends to 1 midway, so the final value runs from
            // 31 to 90.
            double alpha = 0.35f + Math.sin(p * Math.PI) * 0.65f;
            int a = clampInt((int) (alpha * 90.0), 18, 90);
            decorPaint.setColor((a << 24) | 0x00FFE8A0);
            canvas.drawCircle(x, y, (1.4f + (i % 3) * 0.6f) * scale, decorPaint);
        }
    }

    /**
     * Height over 720, clamped to 0.72 to 1.35: 480 gives 0.72, 864 gives 1.2 and 1080 gives 1.35.
     */
    private float animalSkyScale(int height) {
        float s = height / 720f;
        if (s < 0.72f) s = 0.72f;
        if (s > 1.35f) s = 1.35f;
        return s;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
