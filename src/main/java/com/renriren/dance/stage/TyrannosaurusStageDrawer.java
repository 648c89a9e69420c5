/*
 * Paints a volcanic prehistoric backdrop and a pulsing lava rock stage onto an Android Canvas.
 * drawBackground stacks thirteen layers from back to front, sky first and sparks last, so each
 * later layer paints over the earlier ones. drawStageBase places the stage from the layout and
 * offsets, then sizes it by a beat taken from the pulse amplitude. Every step shares one set of
 * Paint objects plus a single scratch Path and RectF, so each step sets the paint state it needs
 * and resets the path before building a shape. Most motion is driven by the seconds argument
 * through slowAngle, while smoke, ash and sparks run on a wall clock that starts on first use.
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
 * Apart from reusable paint objects, the only state kept between frames is the wall-clock origin.
 * The scale argument reaches every helper as intensity and multiplies nearly all pixel sizes.
 */
public class TyrannosaurusStageDrawer implements StageRenderer {

    /**
     * Each speed counts loop cycles per second once it is multiplied by a time in seconds. For
     * example, 0.48 repeats every 1 / 0.48 ≈ 2.08 s. STAGE_CRACK_SPEED drives both the stage lava
     * cracks and the stage sparks, so the two pulse in step.
     */
    private static final float STAGE_CRACK_SPEED = 0.48f;
    /**
     * ASH_SPEED and SMOKE_SPEED are applied to the wall-clock seconds from sceneSeconds, giving
     * about 13.3 s per ash fall and 9.1 s per smoke rise.
     */
    private static final float ASH_SPEED = 0.075f;
    private static final float SMOKE_SPEED = 0.11f;
    /**
     * LAVA_SPEED is shared by the crater glow, the volcano lava stream and the lava river, at
     * about 3.33 s per cycle.
     */
    private static final float LAVA_SPEED = 0.30f;
    /**
     * FIRE_SPARK_SPEED also runs on the wall clock, at 6.25 s per rise. FERN_SWAY_SPEED uses the
     * seconds argument, at about 2.94 s per sway.
     */
    private static final float FIRE_SPARK_SPEED = 0.16f;
    private static final float FERN_SWAY_SPEED = 0.34f;

    /**
     * Each paint is reused on every frame and changed by several steps, so a step must set the
     * style, color and shader it relies on instead of assuming what the previous step left behind.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint volcanoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint smokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lavaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint plantPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint footprintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * rect and path are scratch objects used by almost every helper. Each user sets or resets them
     * right before drawing, so a shape built earlier never survives into the next call.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the wall clock has not started yet. sceneSeconds replaces it with the current
     * time on first use.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // Drawing is skipped entirely when the view has no area, before any gradient is built over
        // a zero-length span.
        if (width <= 0 || height <= 0) {
            return;
        }

        // Order matters, because each call paints over the ones before it. The ground covers the
        // feet of the mountains and volcanoes, the lava river covers the lower ground, and ash and
        // sparks land on top of everything.
        drawPrehistoricSky(canvas, width, height, scale, seconds);
        drawAncientSun(canvas, width, height, scale, seconds);
        drawDistantMountains(canvas, width, height, scale, seconds);
        drawVolcanoes(canvas, width, height, scale, seconds);
        drawVolcanoSmoke(canvas, width, height, scale, seconds);
        drawDinoCloudDust(canvas, width, height, scale, seconds);
        drawPrehistoricGround(canvas, width, height, scale, seconds);
        drawLavaRiver(canvas, width, height, scale, seconds);
        drawFernPlants(canvas, width, height, scale, seconds);
        drawBonesAndFossils(canvas, width, height, scale, seconds);
        drawTyrannosaurusFootprints(canvas, width, height, scale, seconds);
        drawFallingAsh(canvas, width, height, scale, seconds);
        drawFireSparks(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        // Either missing argument ends the call without drawing; pulse is needed for its
        // amplitude.
        if (layout == null || pulse == null) {
            return;
        }

        // The horizontal position adds both offsetX and shiftX to the center. Example: centerX
        // 540, offsetX 10 and shiftX -20 give cx 530.
        float cx = centerX + offsetX + shiftX;
        // The floor offset is exaggerated by 1.30, and shiftX has no vertical counterpart.
        float cy = centerY + offsetY + layout.stageOffsetY * 1.30f;

        // scale and seconds arrive in drawRexRockStage as intensity and time.
        drawRexRockStage(canvas, pulse, cx, cy, scale, seconds);
    }

    private void drawPrehistoricSky(Canvas canvas, int width, int height, float intensity, float time) {
        // A new gradient is built on every frame from the current height, so the sky always spans
        // the full view. Stops at 34% and 72% keep the darker bands in the upper part.
        LinearGradient skyGradient = new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{0xFF4A1E33, 0xFF933A30, 0xFFFF8A3D, 0xFFFFC56B},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setShader(skyGradient);
        bgPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, bgPaint);

        // The shader is cleared after each fill because the same paint is reused. While a shader
        // is set, the paint's color no longer decides the fill.
        bgPaint.setShader(null);

        // The glow is centered where drawAncientSun later places the disc, 78% across and 16%
        // down. Its radius follows the shorter side of the view.
        RadialGradient sunGlow = new RadialGradient(
                width * 0.78f,
                height * 0.16f,
                Math.min(width, height) * 0.58f,
                0x66FFD54F,
                0x00FF7043,
                Shader.TileMode.CLAMP
        );

        bgPaint.setShader(sunGlow);
        canvas.drawCircle(width * 0.78f, height * 0.16f, Math.min(width, height) * 0.58f, bgPaint);

        bgPaint.setShader(null);

        // A faint warm haze sits on the left. Its edge color is fully transparent, so it fades out
        // without a visible rim.
        RadialGradient warmHaze = new RadialGradient(
                width * 0.18f,
                height * 0.44f,
                Math.min(width, height) * 0.62f,
                0x44933A30,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );

        bgPaint.setShader(warmHaze);
        canvas.drawCircle(width * 0.18f, height * 0.44f, Math.min(width, height) * 0.62f, bgPaint);

        bgPaint.setShader(null);
    }

    private void drawAncientSun(Canvas canvas, int width, int height, float intensity, float time) {
        // pulse runs from 0 to 1 once per second of time. The radius grows by at most 3.5%: at
        // intensity 1 it moves between 42 and about 43.5 px.
        float pulse = 0.5f + 0.5f * (float) Math.sin(time * Math.PI * 2.0);
        float cx = width * 0.78f;
        float cy = height * 0.16f;
        float radius = 42f * intensity * (1f + pulse * 0.035f);

        sunPaint.setStyle(Paint.Style.FILL);
        // Three concentric fills go from a wide faint halo to the opaque disc, so the largest has
        // to be drawn first. The last small white circle is shifted up and left as a highlight.
        sunPaint.setColor(0x33FF7043);
        canvas.drawCircle(cx, cy, radius * 2.45f, sunPaint);

        sunPaint.setColor(0x55FFB74D);
        canvas.drawCircle(cx, cy, radius * 1.72f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, radius, sunPaint);

        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - radius * 0.28f, cy - radius * 0.26f, radius * 0.30f, sunPaint);
    }

    private void drawDistantMountains(Canvas canvas, int width, int height, float intensity, float time) {
        // All three peaks share a base line at 62% of the height, close to where the ground drawn
        // later begins.
        float baseY = height * 0.62f;

        groundPaint.setStyle(Paint.Style.FILL);

        groundPaint.setColor(0x665D4037);
        path.reset();
        // The outer peaks start at -10% and end at 112% of the width, so their slopes run off the
        // screen edges instead of stopping short.
        path.moveTo(-width * 0.10f, baseY);
        path.lineTo(width * 0.12f, height * 0.36f);
        path.lineTo(width * 0.34f, baseY);
        path.close();
        canvas.drawPath(path, groundPaint);

        groundPaint.setColor(0x884E342E);
        path.reset();
        path.moveTo(width * 0.18f, baseY);
        path.lineTo(width * 0.44f, height * 0.30f);
        path.lineTo(width * 0.72f, baseY);
        path.close();
        canvas.drawPath(path, groundPaint);

        groundPaint.setColor(0x7744332D);
        path.reset();
        path.moveTo(width * 0.56f, baseY);
        path.lineTo(width * 0.84f, height * 0.34f);
        path.lineTo(width * 1.12f, baseY);
        path.close();
        canvas.drawPath(path, groundPaint);

        // The translucent white triangle reuses the middle peak's apex at 44% and 30% and spreads
        // downward as a highlight below its tip.
        groundPaint.setColor(0x22FFFFFF);
        path.reset();
        path.moveTo(width * 0.44f, height * 0.30f);
        path.lineTo(width * 0.36f, height * 0.44f);
        path.lineTo(width * 0.50f, height * 0.43f);
        path.close();
        canvas.drawPath(path, groundPaint);
    }

    private void drawVolcanoes(Canvas canvas, int width, int height, float intensity, float time) {
        // The two volcano centers and top heights match the two smoke columns in drawVolcanoSmoke.
        // Changing one pair without the other separates the smoke from the craters.
        drawOneVolcano(
                canvas,
                width * 0.20f,
                height * 0.61f,
                width * 0.20f,
                height * 0.33f,
                intensity,
                time,
                0xFF4E342E
        );

        // The second cone is narrower and scaled to 86%. Its time is shifted by 0.24 s, so its
        // glow and lava sway are out of step with the first cone.
        drawOneVolcano(
                canvas,
                width * 0.69f,
                height * 0.63f,
                width * 0.18f,
                height * 0.40f,
                intensity * 0.86f,
                time + 0.24f,
                0xFF5D4037
        );
    }

    /**
     * Draws a cone, a crater, a glowing lava pool, a lava stream down the slope and a highlight,
     * in that order. topY is the summit and baseY the foot, and the crater offsets below topY grow
     * with intensity.
     */
    private void drawOneVolcano(Canvas canvas, float cx, float baseY, float halfWidth, float topY, float intensity, float time, int coneColor) {
        volcanoPaint.setStyle(Paint.Style.FILL);

        LinearGradient coneGradient = new LinearGradient(
                cx,
                topY,
                cx,
                baseY,
                0xFF6D4C41,
                coneColor,
                Shader.TileMode.CLAMP
        );
        // Alpha is reset to full before the gradient is set. Paint alpha still scales shader
        // output, and the highlight step of the previous call leaves a translucent color on this
        // paint.
        volcanoPaint.setAlpha(255);
        volcanoPaint.setShader(coneGradient);

        path.reset();
        path.moveTo(cx - halfWidth, baseY);
        // The sides meet the rim 22*intensity below topY, and the quadratic curve rounds the
        // summit between them.
        path.lineTo(cx - halfWidth * 0.25f, topY + 22f * intensity);
        path.quadTo(cx, topY, cx + halfWidth * 0.25f, topY + 22f * intensity);
        path.lineTo(cx + halfWidth, baseY);
        path.close();

        canvas.drawPath(path, volcanoPaint);

        volcanoPaint.setShader(null);
        volcanoPaint.setColor(0xFF3E2723);
        rect.set(
                cx - halfWidth * 0.28f,
                topY + 10f * intensity,
                cx + halfWidth * 0.28f,
                topY + 31f * intensity
        );
        canvas.drawOval(rect, volcanoPaint);

        // glow spans 0.30 to 1.00. At the sine's zero, glow is 0.65, so alpha is 150 + 58.5, which
        // truncates to 208. The full range of 177 to 240 stays within clampInt's 130 to 240.
        float glow = 0.65f + 0.35f * (float) Math.sin(slowAngle(time, LAVA_SPEED));

        int glowAlpha = clampInt((int) (150 + glow * 90), 130, 240);
        // The alpha is shifted into the top byte and combined with an RGB value. The same pattern
        // builds every computed translucent color below.
        volcanoPaint.setColor((glowAlpha << 24) | 0xFF6D00);

        rect.set(
                cx - halfWidth * 0.20f,
                topY + 15f * intensity,
                cx + halfWidth * 0.20f,
                topY + 26f * intensity
        );
        canvas.drawOval(rect, volcanoPaint);

        lavaPaint.setStyle(Paint.Style.STROKE);
        lavaPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width has a floor of 2 px, so the stream stays visible when intensity is small.
        lavaPaint.setStrokeWidth(Math.max(2f, 5f * intensity));
        lavaPaint.setColor(0xCCFF6D00);

        // Only the second control point sways. The start at the crater and the end near the base
        // stay fixed while the middle of the stream bends.
        float lavaSway = (float) Math.sin(slowAngle(time, LAVA_SPEED)) * 6f * intensity;

        path.reset();
        path.moveTo(cx, topY + 28f * intensity);
        path.cubicTo(
                cx - 18f * intensity,
                topY + 78f * intensity,
                cx + 20f * intensity + lavaSway,
                topY + 126f * intensity,
                cx + 2f * intensity,
                baseY - 18f * intensity
        );
        canvas.drawPath(path, lavaPaint);

        // The same path is stroked again, thinner and in yellow, over the orange stroke to give
        // the stream a bright core. The thick stroke must come first.
        lavaPaint.setStrokeWidth(Math.max(1f, 2.2f * intensity));
        lavaPaint.setColor(0xDDFFD54F);
        canvas.drawPath(path, lavaPaint);

        volcanoPaint.setStyle(Paint.Style.FILL);
        volcanoPaint.setColor(0x22FFFFFF);

        path.reset();
        path.moveTo(cx - halfWidth * 0.30f, topY + 42f * intensity);
        path.lineTo(cx - halfWidth * 0.08f, topY + 28f * intensity);
        path.lineTo(cx - halfWidth * 0.18f, baseY - 30f * intensity);
        path.close();
        canvas.drawPath(path, volcanoPaint);
    }

    private void drawVolcanoSmoke(Canvas canvas, int width, int height, float intensity, float time) {
        // Both columns rise from the volcano peaks. The second is smaller, and its phase is
        // shifted by 0.35 of a cycle.
        drawSmokeColumn(canvas, width * 0.20f, height * 0.33f, intensity, 0f);
        drawSmokeColumn(canvas, width * 0.69f, height * 0.40f, intensity * 0.76f, 0.35f);
    }

    private void drawSmokeColumn(Canvas canvas, float centerX, float baseY, float intensity, float offset) {
        // Uses the wall clock instead of the time argument, so the smoke advances with real
        // elapsed time.
        float elapsed = sceneSeconds();

        smokePaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 7; i++) {
            // Each of the seven puffs is 0.11 of a cycle behind the previous one, which spreads
            // them along the column. Example: elapsed 5 s, offset 0 and i 2 give (0.55 + 0.22) % 1
            // = 0.77.
            float localT = (elapsed * SMOKE_SPEED + offset + i * SMOKE_SPEED) % 1.0f;

            // Puffs climb up to 120*intensity above the peak as localT grows. The i term starts
            // each later puff a little higher, so they do not all begin at one point.
            float riseY = baseY - localT * 120f * intensity - i * 6f * intensity;
            float driftX = (float) Math.sin(localT * Math.PI * 2.0 + i) * 24f * intensity;
            // Over one cycle a puff grows from 82% to 132% of its base size, and the base size
            // grows by 3.2*intensity per index.
            float radius = (14f + i * 3.2f) * intensity * (0.82f + localT * 0.5f);

            // Opacity fades with age but has a floor of 12, so a puff is still faintly visible
            // just before it wraps back to the peak. At localT 0.5, alpha is 36.
            int alpha = clampInt((int) (72 * (1f - localT)), 12, 72);

            smokePaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(centerX + driftX, riseY, radius, smokePaint);
        }
    }

    private void drawDinoCloudDust(Canvas canvas, int width, int height, float intensity, float time) {
        // One sway value moves all three clouds: the first by the full 16*intensity, the middle
        // one in the opposite direction at half strength, and the right one at 35%. The clouds
        // therefore do not drift as a block. The period is about 5.6 s.
        float sway = (float) Math.sin(slowAngle(time, 0.18f)) * 16f * intensity;

        smokePaint.setStyle(Paint.Style.FILL);
        // The color is set once here. drawDustCloud draws with whatever smokePaint holds, so it
        // must run after this setup.
        smokePaint.setColor(0x22FFFFFF);

        drawDustCloud(canvas, width * 0.18f + sway, height * 0.48f, intensity * 0.76f);
        drawDustCloud(canvas, width * 0.46f - sway * 0.5f, height * 0.42f, intensity * 0.58f);
        drawDustCloud(canvas, width * 0.82f + sway * 0.35f, height * 0.49f, intensity * 0.62f);
    }

    /**
     * Four overlapping circles form the puffy top, and a rounded rectangle below them fills the
     * gaps and flattens the bottom. Every offset scales with intensity around cx and cy.
     */
    private void drawDustCloud(Canvas canvas, float cx, float cy, float intensity) {
        canvas.drawCircle(cx - 34f * intensity, cy + 7f * intensity, 17f * intensity, smokePaint);
        canvas.drawCircle(cx - 12f * intensity, cy - 4f * intensity, 24f * intensity, smokePaint);
        canvas.drawCircle(cx + 18f * intensity, cy + 3f * intensity, 19f * intensity, smokePaint);
        canvas.drawCircle(cx + 43f * intensity, cy + 9f * intensity, 14f * intensity, smokePaint);

        rect.set(
                cx - 50f * intensity,
                cy + 5f * intensity,
                cx + 58f * intensity,
                cy + 22f * intensity
        );
        canvas.drawRoundRect(rect, 16f * intensity, 16f * intensity, smokePaint);
    }

    private void drawPrehistoricGround(Canvas canvas, int width, int height, float intensity, float time) {
        // The ridge starts at 60% of the height. The two cubics bend it up and down by a few
        // percent and end at the right edge, and then the shape closes along the bottom.
        float ridgeY = height * 0.60f;

        LinearGradient groundGradient = new LinearGradient(
                0,
                ridgeY,
                0,
                height,
                new int[]{0xFF8D6E63, 0xFF5D4037, 0xFF2E1A14},
                new float[]{0f, 0.52f, 1f},
                Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);
        // Alpha is restored to full before the gradient is used. The mountains and rocks leave
        // translucent colors on groundPaint, and paint alpha also scales shader output.
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundGradient);

        path.reset();
        path.moveTo(0, ridgeY);
        path.cubicTo(
                width * 0.18f,
                ridgeY - height * 0.035f,
                width * 0.35f,
                ridgeY + height * 0.045f,
                width * 0.55f,
                ridgeY + height * 0.006f
        );
        path.cubicTo(
                width * 0.74f,
                ridgeY - height * 0.030f,
                width * 0.86f,
                ridgeY + height * 0.042f,
                width,
                ridgeY - height * 0.012f
        );
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, groundPaint);

        // Clearing the shader lets the plain colors below take effect for the shadow ovals and the
        // rocks.
        groundPaint.setShader(null);

        groundPaint.setColor(0x335A2E1B);
        // The shadow ovals overhang the left and right edges, so only their inner curves show on
        // screen.
        rect.set(-width * 0.16f, height * 0.72f, width * 0.50f, height * 0.96f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x22432118);
        rect.set(width * 0.46f, height * 0.70f, width * 1.12f, height * 0.93f);
        canvas.drawOval(rect, groundPaint);

        // Rocks are drawn after the ground fill so they sit on top of it.
        drawRock(canvas, width * 0.10f, height * 0.66f, intensity * 0.70f);
        drawRock(canvas, width * 0.89f, height * 0.69f, intensity * 0.58f);
        drawRock(canvas, width * 0.72f, height * 0.63f, intensity * 0.42f);
    }

    /**
     * Draws a five-sided rock with a pale facet. It overwrites groundPaint's style and color and
     * expects the shader to be cleared already, as drawPrehistoricGround does before calling it.
     */
    private void drawRock(Canvas canvas, float cx, float cy, float intensity) {
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(0x996D4C41);

        path.reset();
        path.moveTo(cx - 34f * intensity, cy + 18f * intensity);
        path.lineTo(cx - 18f * intensity, cy - 16f * intensity);
        path.lineTo(cx + 12f * intensity, cy - 22f * intensity);
        path.lineTo(cx + 34f * intensity, cy + 4f * intensity);
        path.lineTo(cx + 24f * intensity, cy + 20f * intensity);
        path.close();

        canvas.drawPath(path, groundPaint);

        groundPaint.setColor(0x22FFFFFF);
        path.reset();
        path.moveTo(cx - 16f * intensity, cy - 12f * intensity);
        path.lineTo(cx + 8f * intensity, cy - 18f * intensity);
        path.lineTo(cx - 2f * intensity, cy - 2f * intensity);
        path.close();
        canvas.drawPath(path, groundPaint);
    }

    private void drawLavaRiver(Canvas canvas, int width, int height, float intensity, float time) {
        // The river's top edge sits at 76% of the height, below the ground ridge, and it is drawn
        // over the ground.
        float lavaTopY = height * 0.76f;
        // swing is added at some control points and subtracted at others, so the surface rises in
        // one place while it falls in the next. The amplitude is 8*intensity.
        float swing = (float) Math.sin(slowAngle(time, LAVA_SPEED)) * 8f * intensity;

        LinearGradient lavaGradient = new LinearGradient(
                0,
                lavaTopY,
                0,
                height,
                new int[]{0xFFFFD54F, 0xFFFF6D00, 0xFFB71C1C},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        );

        lavaPaint.setStyle(Paint.Style.FILL);
        lavaPaint.setAlpha(255);
        lavaPaint.setShader(lavaGradient);

        path.reset();
        path.moveTo(0, lavaTopY + 18f * intensity);
        path.cubicTo(
                width * 0.18f,
                lavaTopY - 12f * intensity + swing,
                width * 0.38f,
                lavaTopY + 34f * intensity,
                width * 0.56f,
                lavaTopY + 7f * intensity - swing
        );
        path.cubicTo(
                width * 0.74f,
                lavaTopY - 20f * intensity,
                width * 0.88f,
                lavaTopY + 32f * intensity + swing,
                width,
                lavaTopY + 4f * intensity
        );
        // After the wavy top, the shape closes down the right edge and along the bottom, so the
        // fill reaches the bottom of the view.
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, lavaPaint);

        // The shader is removed so the stroked streaks use the flat pale yellow color.
        lavaPaint.setShader(null);
        lavaPaint.setStyle(Paint.Style.STROKE);
        lavaPaint.setStrokeCap(Paint.Cap.ROUND);
        lavaPaint.setStrokeWidth(Math.max(1f, 2.4f * intensity));
        lavaPaint.setColor(0xCCFFF176);

        for (int i = 0; i < 4; i++) {
            // Streaks start 24*intensity below the river top and are 24*intensity apart. Example:
            // height 1000 and intensity 1 give 784, 808, 832 and 856.
            float yy = lavaTopY + (24f + i * 24f) * intensity;
            // Even streaks follow swing and odd ones go against it, both at 45% strength, so
            // neighboring streaks ripple in opposite directions.
            float localSwing = (i % 2 == 0 ? 0.45f : -0.45f) * swing;

            path.reset();
            path.moveTo(width * 0.04f, yy);
            path.cubicTo(
                    width * 0.24f,
                    yy + localSwing,
                    width * 0.38f,
                    yy - 8f * intensity,
                    width * 0.56f,
                    yy + 0.4f * localSwing
            );
            path.cubicTo(
                    width * 0.72f,
                    yy + 8f * intensity,
                    width * 0.86f,
                    yy - localSwing,
                    width * 0.98f,
                    yy + 2f * intensity
            );
            canvas.drawPath(path, lavaPaint);
        }

        // The paint is left in FILL style, the state it had when the river fill began.
        lavaPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFernPlants(Canvas canvas, int width, int height, float intensity, float time) {
        // The mirrored ferns stand at the two outer edges, and their flip of -1 makes stems and
        // leaves lean the other way. The time offsets keep the four ferns from swaying together.
        drawFern(canvas, width * 0.08f, height * 0.75f, intensity * 0.90f, time, true);
        drawFern(canvas, width * 0.20f, height * 0.70f, intensity * 0.66f, time + 0.22f, false);
        drawFern(canvas, width * 0.82f, height * 0.73f, intensity * 0.82f, time + 0.36f, false);
        drawFern(canvas, width * 0.94f, height * 0.78f, intensity * 0.70f, time + 0.48f, true);
    }

    private void drawFern(Canvas canvas, float rootX, float rootY, float intensity, float time, boolean mirrored) {
        // The sway period is about 2.9 s with an amplitude of 5*intensity. The same value bends
        // the stem and shifts the leaves.
        float sway = (float) Math.sin(slowAngle(time, FERN_SWAY_SPEED)) * 5f * intensity;
        float flip = mirrored ? -1f : 1f;

        plantPaint.setStyle(Paint.Style.STROKE);
        plantPaint.setStrokeCap(Paint.Cap.ROUND);
        plantPaint.setStrokeWidth(Math.max(2f, 4f * intensity));
        plantPaint.setColor(0xBB2E7D32);

        path.reset();
        path.moveTo(rootX, rootY);
        // Multiplying each horizontal offset by flip mirrors the stem around rootX. The stem rises
        // 88*intensity above the root.
        path.cubicTo(
                rootX + (8f * intensity + sway) * flip,
                rootY - 28f * intensity,
                rootX + (15f * intensity + sway) * flip,
                rootY - 58f * intensity,
                rootX + (4f * intensity + sway) * flip,
                rootY - 88f * intensity
        );
        canvas.drawPath(path, plantPaint);

        plantPaint.setStyle(Paint.Style.FILL);
        plantPaint.setColor(0xAA66BB6A);

        for (int i = 0; i < 7; i++) {
            // t runs from 0 to 1 over the seven leaf pairs. Leaves climb from 18 to 80 times
            // intensity above the root and narrow from 11 to 6.8 times intensity. The sway term
            // grows with t, so upper leaves follow the sway more than lower ones.
            float t = i / 6f;
            float leafY = rootY - (18f + t * 62f) * intensity;
            float leafWidth = (11f - i * 0.7f) * intensity;
            float leafX = rootX + (4f + sway * t) * flip * intensity;

            // Each level gets two leaves tilted -42 and +42 degrees, swapped when mirrored. The
            // second leaf is 3*intensity lower and 86% as wide.
            drawFernLeaf(canvas, leafX, leafY, leafWidth, intensity, -42f * flip);
            drawFernLeaf(canvas, leafX, leafY + 3f * intensity, leafWidth * 0.86f, intensity, 42f * flip);
        }

        plantPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rotates the canvas about the leaf center, draws an oval 2w wide and 6*intensity tall, then
     * restores, so the rotation does not carry into the next draw.
     */
    private void drawFernLeaf(Canvas canvas, float cx, float cy, float w, float intensity, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        rect.set(cx - w, cy - 3f * intensity, cx + w, cy + 3f * intensity);
        canvas.drawOval(rect, plantPaint);
        canvas.restore();
    }

    private void drawBonesAndFossils(Canvas canvas, int width, int height, float intensity, float time) {
        // The two bones lean in opposite directions, and the rib fossil sits between them.
        drawBone(canvas, width * 0.28f, height * 0.80f, intensity * 0.62f, -18f);
        drawBone(canvas, width * 0.74f, height * 0.84f, intensity * 0.52f, 14f);

        drawRibFossil(canvas, width * 0.52f, height * 0.70f, intensity * 0.60f);
    }

    /**
     * Draws a bone rotated by angle degrees about its center: a round-capped shaft 64*intensity
     * long, two knobs at each end and a small highlight. The save and restore pair keeps the
     * rotation local. drawStageBones reuses it at a smaller scale.
     */
    private void drawBone(Canvas canvas, float cx, float cy, float intensity, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);

        bonePaint.setStyle(Paint.Style.STROKE);
        bonePaint.setStrokeCap(Paint.Cap.ROUND);
        // The 3 px floor keeps the shaft thick when intensity is small, as on the stage, where
        // bones are drawn at 30% to 34%.
        bonePaint.setStrokeWidth(Math.max(3f, 8f * intensity));
        bonePaint.setColor(0xCCFFF3D1);

        canvas.drawLine(cx - 32f * intensity, cy, cx + 32f * intensity, cy, bonePaint);

        bonePaint.setStyle(Paint.Style.FILL);
        bonePaint.setColor(0xDDFFF3D1);

        canvas.drawCircle(cx - 38f * intensity, cy - 6f * intensity, 8f * intensity, bonePaint);
        canvas.drawCircle(cx - 38f * intensity, cy + 6f * intensity, 8f * intensity, bonePaint);
        canvas.drawCircle(cx + 38f * intensity, cy - 6f * intensity, 8f * intensity, bonePaint);
        canvas.drawCircle(cx + 38f * intensity, cy + 6f * intensity, 8f * intensity, bonePaint);

        bonePaint.setColor(0x33FFFFFF);
        canvas.drawCircle(cx - 42f * intensity, cy - 9f * intensity, 3f * intensity, bonePaint);

        canvas.restore();
    }

    private void drawRibFossil(Canvas canvas, float cx, float cy, float intensity) {
        bonePaint.setStyle(Paint.Style.STROKE);
        bonePaint.setStrokeCap(Paint.Cap.ROUND);
        bonePaint.setStrokeWidth(Math.max(1.5f, 3f * intensity));
        bonePaint.setColor(0x88FFF3D1);

        canvas.drawLine(cx - 28f * intensity, cy, cx + 28f * intensity, cy, bonePaint);

        // Five ribs spaced 13*intensity apart span -26 to +26 around cx. Each one curves up and to
        // the right from the spine.
        for (int i = -2; i <= 2; i++) {
            float x = cx + i * 13f * intensity;

            path.reset();
            path.moveTo(x, cy);
            path.quadTo(
                    x + 5f * intensity,
                    cy - 16f * intensity,
                    x + 17f * intensity,
                    cy - 22f * intensity
            );
            canvas.drawPath(path, bonePaint);
        }
    }

    private void drawTyrannosaurusFootprints(Canvas canvas, int width, int height, float intensity, float time) {
        // Each print carries its own alpha in the color argument, and the nearer, lower prints are
        // larger and darker.
        drawFootprint(canvas, width * 0.38f, height * 0.67f, intensity * 0.70f, -10f, 0x55432118);
        drawFootprint(canvas, width * 0.62f, height * 0.73f, intensity * 0.82f, 12f, 0x66432118);
        drawFootprint(canvas, width * 0.82f, height * 0.65f, intensity * 0.55f, -16f, 0x44432118);
    }

    /**
     * Draws a heel oval and three toe claws, all turned by angle about the print's center. Each
     * claw adds its own rotation inside, and the nested save and restore pairs undo the rotations
     * in reverse order.
     */
    private void drawFootprint(Canvas canvas, float cx, float cy, float intensity, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, cx, cy);

        footprintPaint.setStyle(Paint.Style.FILL);
        footprintPaint.setColor(color);

        rect.set(
                cx - 15f * intensity,
                cy - 10f * intensity,
                cx + 15f * intensity,
                cy + 18f * intensity
        );
        canvas.drawOval(rect, footprintPaint);

        // Each claw overwrites the rect field. That is harmless because the heel oval has already
        // been drawn.
        drawClawOval(canvas, cx - 15f * intensity, cy - 20f * intensity, intensity, -22f);
        drawClawOval(canvas, cx, cy - 24f * intensity, intensity, 0f);
        drawClawOval(canvas, cx + 15f * intensity, cy - 20f * intensity, intensity, 22f);

        canvas.restore();
    }

    /**
     * Draws one claw oval, longer toward the tip, rotated about its own center. It uses the
     * footprint color set by the caller.
     */
    private void drawClawOval(Canvas canvas, float cx, float cy, float intensity, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        rect.set(
                cx - 5f * intensity,
                cy - 11f * intensity,
                cx + 5f * intensity,
                cy + 8f * intensity
        );
        canvas.drawOval(rect, footprintPaint);
        canvas.restore();
    }

    private void drawFallingAsh(Canvas canvas, int width, int height, float intensity, float time) {
        // Like the smoke, the ash runs on the wall clock from sceneSeconds.
        float elapsed = sceneSeconds();

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 32; i++) {
            // Each flake is 0.053 of a cycle behind the previous one, so the 32 flakes are spread
            // over about 1.7 cycles and wrap back to the top at different moments. One fall takes
            // about 13.3 s.
            float localT = (elapsed * ASH_SPEED + i * 0.053f) % 1.0f;

            // Multiplying the index by 37 and taking it modulo 100 scatters flakes across the
            // width. Because 37 shares no factor with 100, the 32 flakes get distinct columns.
            // Example: i 3 gives 111 % 100 = 11, so the flake sits 11% across.
            float x = width * ((i * 37 % 100) / 100f)
                    + (float) Math.sin(localT * Math.PI * 2.0 + i) * 14f * intensity;

            // Flakes fall from 4% to 76% of the height, then jump back to the top when localT
            // wraps.
            float y = height * (0.04f + localT * 0.72f);
            float radius = (1.2f + (i % 3) * 0.6f) * intensity;
            // Alpha cycles through 42, 60, 78 and 96 by index.
            int alpha = clampInt(42 + (i % 4) * 18, 36, 96);

            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, radius, decorPaint);
        }
    }

    private void drawFireSparks(Canvas canvas, int width, int height, float intensity, float time) {
        float elapsed = sceneSeconds();

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 26; i++) {
            // Each of the 26 sparks is 0.071 of a cycle behind the previous one, so their starting
            // points are staggered.
            float localT = (elapsed * FIRE_SPARK_SPEED + i * 0.071f) % 1.0f;

            // The index times 47, modulo 100, gives each spark a distinct column, since 47 shares
            // no factor with 100. The sine adds a sideways wobble of up to 18*intensity.
            float x = width * ((i * 47 % 100) / 100f)
                    + (float) Math.sin(localT * Math.PI * 2.0 + i) * 18f * intensity;

            // Sparks rise from near the bottom edge as they age
            float y = height * (0.92f - 0.34f * localT);

            // twinkle spans 0.12 to 1.00 and scales the radius, so each spark shrinks and swells
            // as it rises.
            float twinkle = 0.56f + 0.44f * (float) Math.sin(localT * Math.PI * 2.0 + i);
            float radius = (1.8f + (i % 3) * 0.9f) * intensity * twinkle;
            // Sparks fade as they rise: alpha drops from 170 at localT 0 to about 62 at the top of
            // the path.
            int alpha = clampInt((int) (62 + (1f - localT) * 108), 45, 170);

            decorPaint.setColor((alpha << 24) | 0xFFD54F);
            canvas.drawCircle(x, y, radius, decorPaint);

            // Every fourth spark, seven in all, gets a smaller orange dot just below it.
            if (i % 4 == 0) {
                decorPaint.setColor((alpha << 24) | 0xFF6D00);
                canvas.drawCircle(x, y + 2f * intensity, radius * 0.72f, decorPaint);
            }
        }
    }

    /**
     * Draws the stage as nested flat ovals, from the outer aura through the basin and crack ring
     * to the lava core, then layers cracks, bones, prints and sparks over them. Widths scale with
     * beat while heights do not, so the stage stretches sideways on each pulse.
     */
    private void drawRexRockStage(Canvas canvas, StagePulse pulse, float centerX, float centerY, float intensity, float time) {
        // The absolute sine peaks twice per second, so beat swings between 1 and 1 + amplitude
        // twice a second. Example: amplitude 0.2 at time 0.25 gives a beat of 1.2 and a basinWidth
        // of 270 * 1.2 = 324 px at intensity 1.
        float beat = Math.abs((float) Math.sin(time * Math.PI * 2.0)) * pulse.amplitude + 1f;

        float basinWidth = 270f * intensity * beat;
        float basinHeight = 64f * intensity;
        float crackWidth = 220f * intensity * beat;
        float crackHeight = 42f * intensity;
        float coreWidth = 132f * intensity * beat;
        float coreHeight = 24f * intensity;

        stagePaint.setStyle(Paint.Style.FILL);

        // The aura gradient is circular, with radius 340*intensity*beat, but it fills an oval only
        // 98*intensity tall each way, so only the middle band of the gradient shows vertically.
        RadialGradient aura = new RadialGradient(
                centerX,
                centerY,
                340f * intensity * beat,
                0xAAFF6D00,
                0x00FF6D00,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(aura);

        rect.set(
                centerX - 340f * intensity * beat,
                centerY - 98f * intensity,
                centerX + 340f * intensity * beat,
                centerY + 98f * intensity
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);

        // The basin gradient spans plus or minus basinHeight, more than the oval's 0.72 of it, so
        // only the middle of the brown ramp shows.
        LinearGradient basinGradient = new LinearGradient(
                0,
                centerY - basinHeight,
                0,
                centerY + basinHeight,
                0xFF8D6E63,
                0xFF3E2723,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(basinGradient);

        rect.set(
                centerX - basinWidth,
                centerY - basinHeight * 0.72f,
                centerX + basinWidth,
                centerY + basinHeight * 0.72f
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);
        // Clearing the shader first lets this flat color fill the crack ring.
        stagePaint.setColor(0xFF5D4037);

        rect.set(
                centerX - crackWidth,
                centerY - crackHeight * 0.74f,
                centerX + crackWidth,
                centerY + crackHeight * 0.74f
        );
        canvas.drawOval(rect, stagePaint);

        // The core gradient runs from opaque amber at the center to translucent red at its edge.
        // Its radius equals coreWidth, so the edge color is reached at the oval's left and right
        // tips.
        RadialGradient lavaCore = new RadialGradient(
                centerX,
                centerY,
                coreWidth,
                0xFFFFB74D,
                0xAAFF3D00,
                Shader.TileMode.CLAMP
        );

        stagePaint.setShader(lavaCore);

        rect.set(
                centerX - coreWidth,
                centerY - coreHeight * 0.84f,
                centerX + coreWidth,
                centerY + coreHeight * 0.84f
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);

        // The decorations follow the base ovals, so they are drawn on top. The two crack layers
        // receive beat and spread with the basin, while bones, prints and sparks keep fixed
        // offsets.
        drawStageCracks(canvas, centerX, centerY, intensity, time, beat);
        drawStageLavaCracks(canvas, centerX, centerY, intensity, time, beat);
        drawStageBones(canvas, centerX, centerY, intensity, time);
        drawStageFootMarks(canvas, centerX, centerY, intensity, time);
        drawStageSparks(canvas, centerX, centerY, intensity, time);
    }

    private void drawStageCracks(Canvas canvas, float centerX, float centerY, float intensity, float time, float beat) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.4f * intensity));
        decorPaint.setColor(0xAA2E1A14);

        // The first two cracks point outward, left with direction -1 and right with +1, and their
        // starts move with beat. The third, smaller crack sits just below the center.
        drawOneCrack(canvas, centerX - 120f * intensity * beat, centerY - 4f * intensity, intensity, -1f);
        drawOneCrack(canvas, centerX + 102f * intensity * beat, centerY + 3f * intensity, intensity, 1f);
        drawOneCrack(canvas, centerX - 12f * intensity, centerY + 12f * intensity, intensity * 0.78f, 1f);
    }

    /**
     * Strokes a three-segment zigzag 52*intensity long, mirrored by direction, plus a short branch
     * downward from its middle. It draws with decorPaint as the caller set it.
     */
    private void drawOneCrack(Canvas canvas, float startX, float startY, float intensity, float direction) {
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(startX + 18f * direction * intensity, startY - 8f * intensity);
        path.lineTo(startX + 36f * direction * intensity, startY + 2f * intensity);
        path.lineTo(startX + 52f * direction * intensity, startY - 6f * intensity);
        canvas.drawPath(path, decorPaint);

        canvas.drawLine(
                startX + 26f * direction * intensity,
                startY - 2f * intensity,
                startX + 22f * direction * intensity,
                startY + 11f * intensity,
                decorPaint
        );
    }

    private void drawStageLavaCracks(Canvas canvas, float centerX, float centerY, float intensity, float time, float beat) {
        // glow spans 0.16 to 1.00, so alpha runs from about 135 to 215, inside clampInt's 110 to
        // 220. The period is about 2.08 s.
        float glow = 0.58f + 0.42f * (float) Math.sin(slowAngle(time, STAGE_CRACK_SPEED));

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * intensity));

        int alpha = clampInt((int) (120 + glow * 95), 110, 220);
        decorPaint.setColor((alpha << 24) | 0xFFD54F);

        path.reset();
        // Both lava cracks scale their x offsets by beat so they stay over the stretched basin;
        // their y offsets do not.
        path.moveTo(centerX - 68f * intensity * beat, centerY + 4f * intensity);
        path.lineTo(centerX - 36f * intensity * beat, centerY - 4f * intensity);
        path.lineTo(centerX - 10f * intensity * beat, centerY + 6f * intensity);
        path.lineTo(centerX + 20f * intensity * beat, centerY - 2f * intensity);
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(centerX + 50f * intensity * beat, centerY + 8f * intensity);
        path.lineTo(centerX + 82f * intensity * beat, centerY - 3f * intensity);
        path.lineTo(centerX + 112f * intensity * beat, centerY + 6f * intensity);
        canvas.drawPath(path, decorPaint);
    }

    private void drawStageBones(Canvas canvas, float centerX, float centerY, float intensity, float time) {
        // The bones sit at plus or minus 170*intensity, not scaled by beat, which places them
        // inside the basin at about 63% of its half-width when beat is 1.
        drawBone(canvas, centerX - 170f * intensity, centerY - 10f * intensity, intensity * 0.34f, -12f);
        drawBone(canvas, centerX + 170f * intensity, centerY - 7f * intensity, intensity * 0.30f, 14f);
    }

    private void drawStageFootMarks(Canvas canvas, float centerX, float centerY, float intensity, float time) {
        // Both prints use the same dark color and a 34% scale, turned in opposite directions.
        drawFootprint(canvas, centerX - 74f * intensity, centerY + 7f * intensity, intensity * 0.34f, -10f, 0x553E2723);
        drawFootprint(canvas, centerX + 78f * intensity, centerY + 9f * intensity, intensity * 0.34f, 12f, 0x553E2723);
    }

    private void drawStageSparks(Canvas canvas, float centerX, float centerY, float intensity, float time) {
        // Shares its speed and phase with drawStageLavaCracks, so the sparks brighten with the
        // glowing cracks. pulse spans 0.2 to 1.0, giving alpha from 102 to 190.
        float pulse = 0.6f + 0.4f * (float) Math.sin(slowAngle(time, STAGE_CRACK_SPEED));

        decorPaint.setStyle(Paint.Style.FILL);
        int alpha = clampInt((int) (80 + pulse * 110), 70, 190);

        decorPaint.setColor((alpha << 24) | 0xFFF176);
        canvas.drawCircle(centerX - 108f * intensity, centerY - 18f * intensity, 3.8f * intensity, decorPaint);
        canvas.drawCircle(centerX + 116f * intensity, centerY - 12f * intensity, 3.2f * intensity, decorPaint);
        canvas.drawCircle(centerX + 12f * intensity, centerY + 18f * intensity, 2.8f * intensity, decorPaint);

        // The orange sparks are 35 steps fainter, within 50 to 160. At the peak alpha of 190 this
        // gives 155.
        decorPaint.setColor((clampInt(alpha - 35, 50, 160) << 24) | 0xFF6D00);
        canvas.drawCircle(centerX - 34f * intensity, centerY - 15f * intensity, 2.6f * intensity, decorPaint);
        canvas.drawCircle(centerX + 54f * intensity, centerY + 13f * intensity, 2.4f * intensity, decorPaint);
    }

    // Seconds since the first frame; the clock starts on first use
    private float sceneSeconds() {
        // Whichever of the smoke, ash or spark steps runs first sets the origin that all three
        // wall-clock effects share.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        // The millisecond difference is divided by 1000 as a float, so 2500 ms becomes 2.5 s.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Returns the fractional part of time * speed. Because floor rounds down, the result stays
     * between 0 and 1 even for negative products. Example: time 5 and speed 0.3 give 1.5, so 0.5;
     * time -1 gives -0.3 - (-1) = 0.7.
     */
    private static float loopProgress(float time, float speed) {
        float p = time * speed;
        return p - (float) Math.floor(p);
    }

    /**
     * Turns the loop position into radians, one full turn per 1 / speed seconds, for use with
     * Math.sin.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    /**
     * Both bounds are inclusive, and min is expected to be no greater than max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }
}
