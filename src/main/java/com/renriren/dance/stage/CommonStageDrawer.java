/*
 * Paints an animated scenery backdrop and an oval dance platform in one of seven fixed looks,
 * chosen once from a style string. drawBackground and drawStageBase each branch on that style to a
 * per-look routine, and those routines share helpers for gradients, clouds, sun, ground and small
 * decorations. Motion comes from two clocks: the seconds value the caller passes in, turned into
 * angles by slowAngle, and a wall-clock timer that sceneSeconds starts on first use. Every helper
 * reuses the same few Paint objects, one RectF and one Path, so colors and styles are set right
 * before the draws that need them, and each shader is cleared right after its draw.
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

import java.util.Locale;

/**
 * Besides the scratch drawing objects, the only field that carries over from frame to frame is the
 * start of the scene clock, so one instance can be called repeatedly with new sizes and times.
 */
public class CommonStageDrawer implements StageRenderer {

    /**
     * The constructor compares the trimmed, lower-cased argument with these keys, so an argument
     * such as " Ocean " selects the ocean look.
     */
    public static final String STYLE_STARRY = "starry";
    public static final String STYLE_OCEAN = "ocean";
    public static final String STYLE_CANDY = "candy";
    public static final String STYLE_DESERT = "desert";
    public static final String STYLE_FOREST = "forest";
    public static final String STYLE_SNOW = "snow";
    public static final String STYLE_MEADOW = "meadow";

    /**
     * Speeds used with slowAngle or the phase value are cycles per unit of the caller's seconds
     * argument. CLOUD_SPEED, CANDY_CLOUD_SPEED, SNOW_FLAKE_SPEED and FOREST_LEAF_SPEED multiply
     * wall-clock seconds from sceneSeconds instead, and SNOW_WIND_SPEED is used as radians per
     * wall-clock second.
     */
    private static final float CLOUD_SPEED = 0.025f;
    private static final float OCEAN_WAVE_SPEED = 0.42f;
    private static final float OCEAN_BUBBLE_SPEED = 0.30f;
    private static final float SHOOTING_STAR_SPEED = 0.32f;
    private static final float STAR_SPEED = 0.46f;
    private static final float CANDY_CLOUD_SPEED = 0.018f;
    private static final float CANDY_DOT_SPEED = 0.32f;
    private static final float SNOW_FLAKE_SPEED = 0.055f;
    private static final float SNOW_WIND_SPEED = 0.18f;
    private static final float FLOWER_SPEED = 0.42f;
    private static final float GRASS_SPEED = 0.38f;
    private static final float FOREST_LEAF_SPEED = 0.18f;
    private static final float FOREST_FIREFLY_SPEED = 0.26f;
    private static final float SEAWEED_SPEED = 0.36f;

    /**
     * After construction this always holds one of the seven STYLE_ keys and never changes, so
     * every later branch on it is one of those seven.
     */
    private final String style;
    /**
     * Scratch paints shared by all helpers; a color or style set by one helper stays on the paint
     * after it returns, which is why each helper sets what it needs first.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry that each helper overwrites with set() or reset() before use; no value in
     * it survives from one draw to the next.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the wall-clock scene timer has not started yet; sceneSeconds stamps it on its
     * first call.
     */
    private long sceneStartTimeMs = 0L;


    public CommonStageDrawer(String style) {
        // A null argument becomes the empty string, which matches no key and so falls through to
        // the meadow look.
        String normalized = style == null ? "" : style.trim().toLowerCase(Locale.US);
        if (STYLE_STARRY.equals(normalized)
                || STYLE_OCEAN.equals(normalized)
                || STYLE_CANDY.equals(normalized)
                || STYLE_DESERT.equals(normalized)
                || STYLE_FOREST.equals(normalized)
                || STYLE_SNOW.equals(normalized)
                || STYLE_MEADOW.equals(normalized)) {
            this.style = normalized;
        } else {
            // Any unrecognised text, for example "rainbow" or "", lands here, so style is never
            // left unset.
            this.style = STYLE_MEADOW;
        }
    }

    /**
     * Same normalisation and meadow fallback as the constructor.
     */
    public static CommonStageDrawer create(String style) {
        return new CommonStageDrawer(style);
    }

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // A zero or negative size draws nothing. In the branches below, scale reaches each helper
        // as k, the multiplier on every fixed pixel size, and seconds becomes the phase value that
        // drives the phase-based motion.
        if (w <= 0 || h <= 0) return;
        if (STYLE_STARRY.equals(style)) {
            drawStarryBackground(canvas, w, h, scale, seconds);
            return;
        }
        if (STYLE_OCEAN.equals(style)) {
            drawOceanBackground(canvas, w, h, scale, seconds);
            return;
        }
        if (STYLE_CANDY.equals(style)) {
            drawCandyBackground(canvas, w, h, scale, seconds);
            return;
        }
        if (STYLE_DESERT.equals(style)) {
            drawDesertBackground(canvas, w, h, scale, seconds);
            return;
        }
        if (STYLE_FOREST.equals(style)) {
            drawForestBackground(canvas, w, h, scale, seconds);
            return;
        }
        if (STYLE_SNOW.equals(style)) {
            drawSnowBackground(canvas, w, h, scale, seconds);
            return;
        }
        // Meadow is both the meadow branch and the fallback; because the constructor limits style
        // to seven keys, reaching this line means style is meadow.
        drawMeadowBackground(canvas, w, h, scale, seconds);
    }

    /**
     * Draws nothing when layout or pulse is null, since drawOvalStage reads pulse's amplitude. The
     * platform center is shifted right by offsetX + shiftX and down by offsetY + 1.2 ×
     * baseOffset. scale becomes the scale of every platform dimension.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (layout == null || pulse == null) return;

        // Example: centerX 540, offsetX 10, shiftX -20 give 530; with centerY 900, offsetY 0 and
        // stageOffsetY 50 the platform sits at y 960.
        float platformCenterX = centerX + offsetX + shiftX;
        float platformCenterY = centerY + offsetY + layout.stageOffsetY * 1.2f;
        float platformScale = scale;

        // Same branch order as drawBackground, so a given instance pairs each backdrop with its
        // matching platform.
        if (STYLE_STARRY.equals(style)) {
            drawStarryStageBase(canvas, pulse, platformCenterX, platformCenterY, platformScale, seconds);
            return;
        }
        if (STYLE_OCEAN.equals(style)) {
            drawOceanStageBase(canvas, pulse, platformCenterX, platformCenterY, platformScale, seconds);
            return;
        }
        if (STYLE_CANDY.equals(style)) {
            drawCandyStageBase(canvas, pulse, platformCenterX, platformCenterY, platformScale, seconds);
            return;
        }
        if (STYLE_DESERT.equals(style)) {
            drawDesertStageBase(canvas, pulse, platformCenterX, platformCenterY, platformScale, seconds);
            return;
        }
        if (STYLE_FOREST.equals(style)) {
            drawForestStageBase(canvas, pulse, platformCenterX, platformCenterY, platformScale, seconds);
            return;
        }
        if (STYLE_SNOW.equals(style)) {
            drawSnowStageBase(canvas, pulse, platformCenterX, platformCenterY, platformScale, seconds);
            return;
        }
        drawMeadowStageBase(canvas, pulse, platformCenterX, platformCenterY, platformScale, seconds);
    }

    /**
     * Draw order is back to front: sky gradient, soft glow, sun, clouds, two translucent hills,
     * ground, grass, flowers. Moving a call changes what covers what.
     */
    private void drawMeadowBackground(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawGradientRect(canvas, w, h, 0xFFBDEBFF, 0xFFFFF7D6);
        drawSoftLight(canvas, w * 0.20f, h * 0.15f, Math.min(w, h) * 0.56f, 0x88FFFFFF);
        drawSun(canvas, w * 0.18f, h * 0.14f, 34f * k, phaseFrac);
        drawClouds(canvas, w, h, k, phaseFrac);

        float hillY = h * 0.70f;
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x668DDC75);
        // The first hill starts at -0.2w, so its rounded left end is off screen and only a gentle
        // slope shows.
        rect.set(-w * 0.20f, hillY - h * 0.16f, w * 0.68f, hillY + h * 0.18f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x5577D36A);
        rect.set(w * 0.30f, hillY - h * 0.13f, w * 1.18f, hillY + h * 0.18f);
        canvas.drawOval(rect, hillPaint);

        // The ground starts at 0.64h and covers the lower halves of both hills, whose ovals reach
        // down to 0.88h, so only their tops remain visible.
        drawWaveGround(canvas, w, h, h * 0.64f, 0xFF9BE76A, 0xFF3FBA53);
        drawGrassBlades(canvas, w, h, k, phaseFrac);
        drawSmallFlowers(canvas, w, h, k, phaseFrac);
    }

    private void drawMeadowStageBase(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac) {
        // The four colors are, in order, the platform glow, the outer ring, the inner ring and the
        // two small dots.
        drawOvalStage(canvas, pulse, cx, cy, k, phaseFrac, 0xB8FFFFFF, 0x552EBD59, 0x40FFF59D, 0x44FFFFFF);
        drawStageSparkles(canvas, cx, cy, k, phaseFrac, 0x44FFFFFF, 0x444CAF50);
    }

    private void drawOceanBackground(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawGradientRect(canvas, w, h, 0xFF7AD9FF, 0xFF0C7EC2);
        drawSoftLight(canvas, w * 0.22f, h * 0.12f, Math.min(w, h) * 0.50f, 0x88FFFFFF);
        drawSun(canvas, w * 0.18f, h * 0.15f, 30f * k, phaseFrac);
        // Clouds are drawn at 0.82 of the normal size so they stay small above the sea line.
        drawClouds(canvas, w, h, k * 0.82f, phaseFrac);

        float seaTop = h * 0.56f;
        // The sea is shaded from a lighter translucent blue at its top edge down to deep blue at
        // the bottom of the view.
        Shader shader = new LinearGradient(0, seaTop, 0, h, 0xAA4FC3FF, 0xFF006DAD, Shader.TileMode.CLAMP);
        groundPaint.setShader(shader);
        path.reset();
        path.moveTo(0, seaTop);
        // The wave offset swings between -8k and +8k; at an angle of π/2 it is 8k, lowering the
        // first curve's control point by 8k and raising the second curve's control point by 8k.
        float wave = (float) Math.sin(slowAngle(phaseFrac, OCEAN_WAVE_SPEED)) * 8f * k;
        path.cubicTo(w * 0.18f, seaTop + wave, w * 0.34f, seaTop - 18f * k, w * 0.52f, seaTop + wave * 0.4f);
        path.cubicTo(w * 0.72f, seaTop + 16f * k, w * 0.86f, seaTop - wave, w, seaTop + 3f * k);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // Bubbles are drawn before the seaweed, so the stalks cover any bubble they cross.
        drawOceanBubbles(canvas, w, h, k, phaseFrac);
        drawSeaweed(canvas, w, h, k, phaseFrac);
    }

    private void drawOceanStageBase(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac) {
        drawOvalStage(canvas, pulse, cx, cy, k, phaseFrac, 0x80FFFFFF, 0x6639BFEF, 0x665CE1E6, 0x66FFFFFF);
        drawWaveLinesOnStage(canvas, cx, cy, k, phaseFrac);
    }

    private void drawStarryBackground(Canvas canvas, int w, int h, float k, float phaseFrac) {
        // The top color here must match the crescent cut-out color in drawMoon, or the bite of the
        // moon shows as a visible disc.
        drawGradientRect(canvas, w, h, 0xFF101D42, 0xFF2D1B53);
        drawSoftLight(canvas, w * 0.72f, h * 0.18f, Math.min(w, h) * 0.45f, 0x335C6CFF);
        drawMoon(canvas, w, h, k, phaseFrac);
        drawStars(canvas, w, h, k, phaseFrac);
        drawShootingStar(canvas, w, h, k, phaseFrac);

        // Ground starts at 0.68h, and its curves rise at most 0.04h above that line before the
        // path closes along the bottom corners.
        float groundY = h * 0.68f;
        Shader shader = new LinearGradient(0, groundY, 0, h, 0xFF27345F, 0xFF111A36, Shader.TileMode.CLAMP);
        groundPaint.setShader(shader);
        path.reset();
        path.moveTo(0, groundY);
        path.cubicTo(w * 0.20f, groundY - h * 0.04f, w * 0.42f, groundY + h * 0.035f, w * 0.62f, groundY);
        path.cubicTo(w * 0.78f, groundY - h * 0.025f, w * 0.92f, groundY + h * 0.030f, w, groundY - h * 0.012f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        drawGlowMushrooms(canvas, w, h, k, phaseFrac);
    }

    private void drawStarryStageBase(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac) {
        drawOvalStage(canvas, pulse, cx, cy, k, phaseFrac, 0x665C6CFF, 0x5529B6F6, 0x667C4DFF, 0x88FFFFFF);
        drawStageSparkles(canvas, cx, cy, k, phaseFrac, 0xAAFFFFFF, 0x665C6CFF);
    }

    private void drawCandyBackground(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawGradientRect(canvas, w, h, 0xFFFFD6EF, 0xFFFFF4B8);
        drawSoftLight(canvas, w * 0.78f, h * 0.16f, Math.min(w, h) * 0.52f, 0x88FFFFFF);
        // Dots are drawn before the clouds, so clouds pass over them.
        drawCandyDots(canvas, w, h, k, phaseFrac);
        drawCandyClouds(canvas, w, h, k, phaseFrac);

        float hillY = h * 0.64f;
        drawWaveGround(canvas, w, h, hillY, 0xFFFFB7DC, 0xFFFF80AB);
        drawLollipops(canvas, w, h, k, phaseFrac);
    }

    private void drawCandyStageBase(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac) {
        drawOvalStage(canvas, pulse, cx, cy, k, phaseFrac, 0xAAFFFFFF, 0x66FF80AB, 0x66FFF176, 0x88FFFFFF);
        drawCandyStageDots(canvas, cx, cy, k, phaseFrac);
    }

    private void drawDesertBackground(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawGradientRect(canvas, w, h, 0xFFFFD27D, 0xFFFFF1B8);
        drawSun(canvas, w * 0.80f, h * 0.16f, 38f * k, phaseFrac);
        float duneY = h * 0.62f;
        // Dunes use a solid fill; the two ovals that follow add a translucent shadow on the left
        // and a pale highlight on the right.
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(0xFFFFC266);
        path.reset();
        path.moveTo(0, duneY);
        path.cubicTo(w * 0.24f, duneY - h * 0.08f, w * 0.42f, duneY + h * 0.05f, w * 0.64f, duneY - h * 0.02f);
        path.cubicTo(w * 0.82f, duneY - h * 0.08f, w * 0.94f, duneY + h * 0.04f, w, duneY);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setColor(0x44B56A18);
        rect.set(-w * 0.14f, h * 0.73f, w * 0.55f, h * 0.95f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.42f, h * 0.69f, w * 1.12f, h * 0.88f);
        canvas.drawOval(rect, groundPaint);

        // The second cactus adds 0.30 to the phase; inside slowAngle at 0.36 cycles that is a
        // shift of 0.108 of a sway cycle, so the two cacti sway slightly out of step.
        drawCactus(canvas, w * 0.16f, h * 0.70f, k * 0.86f, phaseFrac);
        drawCactus(canvas, w * 0.84f, h * 0.74f, k * 0.62f, phaseFrac + 0.30f);
        drawSandSparkles(canvas, w, h, k, phaseFrac);
    }

    private void drawDesertStageBase(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac) {
        drawOvalStage(canvas, pulse, cx, cy, k, phaseFrac, 0x99FFFFFF, 0x66FFB74D, 0x55FFF176, 0x77FFFFFF);
        drawStageSparkles(canvas, cx, cy, k, phaseFrac, 0x66FFFFFF, 0x55B56A18);
    }

    private void drawForestBackground(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawGradientRect(canvas, w, h, 0xFFB7F3C7, 0xFF4FAE63);
        drawSoftLight(canvas, w * 0.22f, h * 0.13f, Math.min(w, h) * 0.50f, 0x99FFFFFF);
        drawSun(canvas, w * 0.20f, h * 0.13f, 30f * k, phaseFrac);
        // Hills sit at 0.46h, higher than in the meadow, so they stay visible behind the trees.
        float hillY = h * 0.46f;
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x664E9B4C);
        rect.set(-w * 0.18f, hillY - h * 0.10f, w * 0.58f, hillY + h * 0.22f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x55428145);
        rect.set(w * 0.34f, hillY - h * 0.08f, w * 1.12f, hillY + h * 0.22f);
        canvas.drawOval(rect, hillPaint);

        // Trees are drawn before the ground at 0.66h, so the ground covers their lower trunks.
        drawForestTrees(canvas, w, h, k, phaseFrac);
        drawWaveGround(canvas, w, h, h * 0.66f, 0xFF68C565, 0xFF2E7D32);
        drawForestLeaves(canvas, w, h, k, phaseFrac);
        drawForestFireflies(canvas, w, h, k, phaseFrac);
        // Grass comes last and is drawn over the falling leaves and fireflies.
        drawGrassBlades(canvas, w, h, k, phaseFrac);
    }

    private void drawForestStageBase(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac) {
        drawOvalStage(canvas, pulse, cx, cy, k, phaseFrac, 0x88FFFFFF, 0x6655A85A, 0x6679D66B, 0x66FFFFFF);
        drawStageSparkles(canvas, cx, cy, k, phaseFrac, 0x88FFF59D, 0x55356B39);
    }

    private void drawSnowBackground(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawGradientRect(canvas, w, h, 0xFFE2F5FF, 0xFFFFFFFF);
        drawSoftLight(canvas, w * 0.25f, h * 0.12f, Math.min(w, h) * 0.52f, 0xAAFFFFFF);
        drawSun(canvas, w * 0.18f, h * 0.14f, 28f * k, phaseFrac);
        drawClouds(canvas, w, h, k * 0.70f, phaseFrac);
        // Mountains are drawn before the ground, whose top at 0.66h matches the mountain base
        // line.
        drawSnowMountains(canvas, w, h, k, phaseFrac);
        drawWaveGround(canvas, w, h, h * 0.66f, 0xFFFFFFFF, 0xFFE4F5FF);

        // Two translucent ovals over the ground act as a blue drift shadow and a white highlight.
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(0x66B3E5FF);
        rect.set(-w * 0.12f, h * 0.77f, w * 0.56f, h * 0.94f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x55FFFFFF);
        rect.set(w * 0.40f, h * 0.72f, w * 1.12f, h * 0.90f);
        canvas.drawOval(rect, groundPaint);
        drawSnowflakes(canvas, w, h, k, phaseFrac);
    }

    private void drawSnowStageBase(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac) {
        drawOvalStage(canvas, pulse, cx, cy, k, phaseFrac, 0xCCFFFFFF, 0x66B3E5FC, 0x88FFFFFF, 0xAAE1F5FF);
        drawSnowStageCrystals(canvas, cx, cy, k, phaseFrac);
    }

    private void drawClouds(Canvas canvas, int w, int h, float k, float phaseFrac) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // Cloud drift follows the wall clock rather than the phase value, so it keeps a steady
        // pace whatever seconds the caller passes.
        float t = sceneSeconds();
        // At CLOUD_SPEED 0.025 one full left-right-left trip takes 40 seconds; the 0.00, 0.36 and
        // 0.72 phases start the three clouds at different points of the trip.
        drawOneMovingCloud(canvas, w, h * 0.16f, 1.05f * k, t, CLOUD_SPEED, 0.00f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.25f, 0.78f * k, t, 0.0195f, 0.36f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.10f, 0.58f * k, t, 0.028f, 0.72f, 0x77FFFFFF);
    }

    private void drawCandyClouds(Canvas canvas, int w, int h, float k, float phaseFrac) {
        cloudPaint.setStyle(Paint.Style.FILL);
        float t = sceneSeconds();
        // drawOneBouncingCloud sets no color, so the color for each candy cloud has to be set on
        // cloudPaint before the call.
        cloudPaint.setColor(0x88FFFFFF);
        drawOneBouncingCloud(canvas, w, h * 0.19f, 0.78f * k, t, CANDY_CLOUD_SPEED, 0.18f);
        cloudPaint.setColor(0x66FFFFFF);
        drawOneBouncingCloud(canvas, w, h * 0.26f, 0.60f * k, t, 0.01476f, 0.70f);
    }

    private void drawOneMovingCloud(Canvas canvas, int w, float y, float scale, float t, float speed, float phase, int color) {
        // The cloud's center stays inside the view: with scale 1.05 the margin is 160 × 1.05 ×
        // 0.55 = 92.4, so on a 1080-wide view x runs from 92.4 to 987.6, reaching 540 when
        // pingPongProgress returns 0.5.
        float startX = 160f * scale * 0.55f;
        float endX = w - 160f * scale * 0.55f;
        // On a view narrower than twice the margin the range collapses and the cloud stays fixed
        // at startX.
        if (endX < startX) endX = startX;
        float x = startX + (endX - startX) * pingPongProgress(t * speed + phase);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneBouncingCloud(Canvas canvas, int w, float y, float scale, float t, float speed, float phase) {
        float startX = 160f * scale * 0.55f;
        float endX = w - 160f * scale * 0.55f;
        if (endX < startX) endX = startX;
        float x = startX + (endX - startX) * pingPongProgress(t * speed + phase);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // The caller's color is kept in old so the small highlight can switch colors and the
        // caller's color is put back afterward.
        int old = cloudPaint.getColor();
        cloudPaint.setColor(old);
        // Four overlapping circles form the puffs, and the rounded rectangle below them gives the
        // cloud a flat base.
        canvas.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(x - 14f * scale, y - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(x + 46f * scale, y + 10f * scale, 16f * scale, cloudPaint);
        rect.set(x - 58f * scale, y + 5f * scale, x + 64f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);
        // Restoring the color lets the next drawOneBouncingCloud or drawOneMovingCloud call reuse
        // cloudPaint without resetting it.
        cloudPaint.setColor(old);
    }

    private void drawSun(Canvas canvas, float cx, float cy, float r, float phaseFrac) {
        // Taking the absolute value of the sine gives two swells per unit of phase; the radius
        // grows by at most 3.5%, so 34 becomes at most 35.19.
        float wave = (float) Math.abs(Math.sin(phaseFrac * Math.PI * 2)) * 0.035f;
        r = r * (1f + wave);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFD54F);
        // Two translucent halos at 1.95 and 1.42 times the radius are drawn before the solid disc
        // so the disc covers their centers.
        canvas.drawCircle(cx, cy, r * 1.95f, sunPaint);
        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(cx, cy, r * 1.42f, sunPaint);
        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, r, sunPaint);
        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - r * 0.28f, cy - r * 0.28f, r * 0.34f, sunPaint);
    }

    private void drawMoon(Canvas canvas, int w, int h, float k, float phaseFrac) {
        float wave = (float) Math.sin(phaseFrac * Math.PI * 2) * 0.025f;
        float cx = w * 0.78f;
        float cy = h * 0.16f;
        // The absolute value keeps the moon from shrinking; its radius only grows, by up to 2.5%.
        float r = 34f * k * (1f + Math.abs(wave));
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx, cy, r * 1.9f, sunPaint);
        sunPaint.setColor(0xFFFFF7C2);
        canvas.drawCircle(cx, cy, r, sunPaint);
        // The crescent is made by painting an offset disc in the starry sky's top color over the
        // moon, not by clipping.
        sunPaint.setColor(0xFF101D42);
        canvas.drawCircle(cx + r * 0.36f, cy - r * 0.18f, r * 0.86f, sunPaint);
    }

    private void drawSoftLight(Canvas canvas, float cx, float cy, float radius, int color) {
        // The gradient fades to fully transparent at the same radius as the circle, so the glow
        // has no visible rim.
        Shader shader = new RadialGradient(cx, cy, radius, color, 0x00FFFFFF, Shader.TileMode.CLAMP);
        bgPaint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawGradientRect(Canvas canvas, int w, int h, int top, int bottom) {
        // The gradient runs from y 0 to y h, top color to bottom color; CLAMP repeats the end
        // colors outside that range.
        Shader shader = new LinearGradient(0, 0, 0, h, top, bottom, Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(shader);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawWaveGround(Canvas canvas, int w, int h, float y, int topColor, int bottomColor) {
        // The gradient starts at y, but the curves rise up to 0.035h above it; CLAMP paints those
        // raised parts in the top color.
        Shader shader = new LinearGradient(0, y, 0, h, topColor, bottomColor, Shader.TileMode.CLAMP);
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setShader(shader);
        path.reset();
        path.moveTo(0, y);
        // The two cubic segments meet at 0.54w and end back at height y on the right edge, so the
        // ground is level at both sides of the view.
        path.cubicTo(w * 0.22f, y - h * 0.035f, w * 0.36f, y + h * 0.035f, w * 0.54f, y + h * 0.005f);
        path.cubicTo(w * 0.72f, y - h * 0.025f, w * 0.86f, y + h * 0.040f, w, y);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);
    }

    private void drawSmallFlowers(Canvas canvas, int w, int h, float k, float phaseFrac) {
        float baseY = h * 0.78f;
        // sway stays between 0.76 and 1.0, and only the first flower uses it; the other two keep
        // fixed sizes.
        float sway = (float) Math.sin(slowAngle(phaseFrac, FLOWER_SPEED)) * 0.12f + 0.88f;
        drawOneFlower(canvas, w * 0.16f, baseY, k * sway, 0xFFFF80AB);
        drawOneFlower(canvas, w * 0.82f, baseY + h * 0.04f, k * 0.88f, 0xFFFFF176);
        drawOneFlower(canvas, w * 0.64f, baseY + h * 0.08f, k * 0.72f, 0xFF80DEEA);
    }

    private void drawOneFlower(Canvas canvas, float x, float y, float k, int color) {
        // The stem is a stroke, and the style then switches to fill for the petals and the center.
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(2.2f * k);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x884CAF50);
        canvas.drawLine(x, y + 12f * k, x, y, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        // Each petal is offset from the center by its own radius, so the four petals meet at the
        // center, where the yellow dot covers the joins.
        float petal = 4.6f * k;
        canvas.drawCircle(x - petal, y, petal, decorPaint);
        canvas.drawCircle(x + petal, y, petal, decorPaint);
        canvas.drawCircle(x, y - petal, petal, decorPaint);
        canvas.drawCircle(x, y + petal, petal, decorPaint);
        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(x, y, 3.2f * k, decorPaint);
    }

    private void drawGrassBlades(Canvas canvas, int w, int h, float k, float phaseFrac) {
        float y = h * 0.66f;
        float wind = (float) Math.sin(slowAngle(phaseFrac, GRASS_SPEED)) * 1.4f * k;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * k));
        decorPaint.setColor(0x552D8F36);
        // Blade i sits at w × (i + 0.45) / 24; blade 0 on a 480-wide view is at x 9.
        for (int i = 0; i < 24; i++) {
            float x = w * (i + 0.45f) / 24f;
            // Lengths cycle 10, 14, 18, 22 times k with i % 4.
            float len = (10f + (i % 4) * 4f) * k;
            // Each blade leans by -3k, 0 or +3k from i % 3, plus 45% of the shared wind sway.
            float lean = wind * 0.45f + (i % 3 - 1) * 3f * k;
            // Bases step down by 0.055h per row over five rows from i % 5, running from 0.70h to
            // 0.92h, and each blade rises by len from its base.
            canvas.drawLine(x, y + h * 0.04f + (i % 5) * h * 0.055f, x + lean, y + h * 0.04f + (i % 5) * h * 0.055f - len, decorPaint);
        }
    }

    private void drawStars(Canvas canvas, int w, int h, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 42; i++) {
            // Star 1 is at x 0.37 and y 0.53; y is always below 0.56, and after the 0.04h offset
            // stars fill roughly the top 60% of the view.
            float x = (i * 37 % 100) / 100f;
            float y = (i * 53 % 56) / 100f;
            // The i × 0.7 radian offset keeps neighbouring stars from twinkling together; twinkle
            // ranges from 0.1 to 1.0.
            float twinkle = 0.55f + 0.45f * (float) Math.sin(slowAngle(phaseFrac, STAR_SPEED) + i * 0.7f);
            // Alpha then ranges from 85 to 225; the clamp holds it at 225 or below.
            int alpha = clampInt((int) (70 + twinkle * 155), 60, 225);
            // Shifting alpha into the top byte and OR-ing white gives a white of that opacity;
            // alpha 200 gives 0xC8FFFFFF.
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            float size = (1.2f + (i % 3) * 0.7f) * k;
            canvas.drawCircle(x * w, h * 0.04f + y * h, size, decorPaint);
        }
    }

    private void drawShootingStar(Canvas canvas, int w, int h, float k, float phaseFrac) {
        // At phase 0, t is 0.18; each unit of phase advances t by 0.32, so the cycle repeats every
        // 3.125 units.
        float t = (phaseFrac * SHOOTING_STAR_SPEED + 0.18f) % 1f;
        // The star shows only while t is at most 0.26, about 26% of each cycle or roughly 0.81
        // units of phase, and nothing is drawn otherwise.
        if (t > 0.26f) return;
        float p = t / 0.26f;
        // Over its flight the head moves from (0.16w, 0.18h) to (0.86w, 0.36h); at t 0.18, p is
        // 0.69 and x is about 0.645w.
        float x = w * (0.16f + 0.70f * p);
        float y = h * (0.18f + 0.18f * p);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1.2f, 2.6f * k));
        decorPaint.setColor(0xCCFFFFFF);
        // The tail points up and to the left of the head, back along the path it came from.
        canvas.drawLine(x, y, x - 48f * k, y - 18f * k, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, y, 3.2f * k, decorPaint);
    }

    private void drawGlowMushrooms(Canvas canvas, int w, int h, float k, float phaseFrac) {
        // glow ranges from 0.24 to 1.0, and both mushrooms pulse in step.
        float glow = 0.62f + 0.38f * (float) Math.sin(slowAngle(phaseFrac, 0.40f));
        drawOneGlowMushroom(canvas, w * 0.14f, h * 0.79f, k * 0.80f, glow, 0xFF7C4DFF);
        drawOneGlowMushroom(canvas, w * 0.86f, h * 0.76f, k * 0.62f, glow, 0xFF29B6F6);
    }

    private void drawOneGlowMushroom(Canvas canvas, float x, float y, float k, float glow, int glowColor) {
        decorPaint.setStyle(Paint.Style.FILL);
        // With glow in that range alpha runs from 64 to 110; the halo keeps only the RGB part of
        // glowColor.
        int alpha = clampInt((int) (50 + glow * 60), 40, 130);
        decorPaint.setColor((alpha << 24) | (glowColor & 0x00FFFFFF));
        canvas.drawCircle(x, y - 10f * k, 18f * k, decorPaint);
        decorPaint.setColor(0xFFDFD2FF);
        rect.set(x - 5f * k, y - 10f * k, x + 5f * k, y + 14f * k);
        canvas.drawRoundRect(rect, 4f * k, 4f * k, decorPaint);
        decorPaint.setColor(glowColor);
        rect.set(x - 18f * k, y - 24f * k, x + 18f * k, y - 2f * k);
        // Sweeping 180 degrees from 180 degrees with the center included fills the upper half of
        // the oval, giving a dome cap over the stem.
        canvas.drawArc(rect, 180f, 180f, true, decorPaint);
    }

    private void drawCactus(Canvas canvas, float x, float y, float k, float phaseFrac) {
        // Only the top of the main trunk sways, by up to ±1.6k; the arms and flowers stay fixed.
        float wind = (float) Math.sin(slowAngle(phaseFrac, 0.36f)) * 1.6f * k;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(9f * k);
        decorPaint.setColor(0xAA2E7D32);
        canvas.drawLine(x, y + 42f * k, x + wind, y - 28f * k, decorPaint);
        decorPaint.setStrokeWidth(6f * k);
        canvas.drawLine(x - 2f * k, y - 2f * k, x - 20f * k, y - 10f * k, decorPaint);
        canvas.drawLine(x - 20f * k, y - 10f * k, x - 20f * k, y - 24f * k, decorPaint);
        canvas.drawLine(x + 2f * k, y - 14f * k, x + 20f * k, y - 22f * k, decorPaint);
        canvas.drawLine(x + 20f * k, y - 22f * k, x + 20f * k, y - 34f * k, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFFFF80AB);
        canvas.drawCircle(x - 20f * k, y - 26f * k, 4f * k, decorPaint);
        canvas.drawCircle(x + 20f * k, y - 36f * k, 3.5f * k, decorPaint);
    }

    private void drawSandSparkles(Canvas canvas, int w, int h, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.FILL);
        // The shared alpha runs from about 55 to 100 as the sine moves, inside the 40 to 110
        // clamp.
        int alpha = clampInt((int) (42 + 58 * (0.62f + 0.38f * (float) Math.sin(slowAngle(phaseFrac, 0.42f)))), 40, 110);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        for (int i = 0; i < 20; i++) {
            // Sparkles are spread across the width and placed in the sand band from 0.68h to about
            // 0.95h.
            float x = ((i * 41) % 100) / 100f * w;
            float y = h * 0.68f + (((i * 19) % 28) / 100f) * h;
            canvas.drawCircle(x, y, (1.5f + i % 3) * k, decorPaint);
        }
    }

    private void drawForestTrees(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawOneTree(canvas, w * 0.08f, h * 0.62f, k * 0.95f, 0xFF2E7D32);
        drawOneTree(canvas, w * 0.22f, h * 0.58f, k * 0.78f, 0xFF388E3C);
        drawOneTree(canvas, w * 0.78f, h * 0.59f, k * 0.82f, 0xFF2E7D32);
        drawOneTree(canvas, w * 0.93f, h * 0.64f, k * 1.05f, 0xFF1B5E20);
    }

    private void drawOneTree(Canvas canvas, float x, float y, float k, int leafColor) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA6D4C41);
        // The trunk runs from 72k above the base point to 18k below it, and the three canopy
        // circles overlap its top.
        rect.set(x - 8f * k, y - 72f * k, x + 8f * k, y + 18f * k);
        canvas.drawRoundRect(rect, 6f * k, 6f * k, decorPaint);
        decorPaint.setColor(leafColor);
        canvas.drawCircle(x, y - 92f * k, 42f * k, decorPaint);
        canvas.drawCircle(x - 30f * k, y - 68f * k, 32f * k, decorPaint);
        canvas.drawCircle(x + 30f * k, y - 70f * k, 34f * k, decorPaint);
        decorPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 18f * k, y - 104f * k, 12f * k, decorPaint);
    }

    private void drawForestLeaves(Canvas canvas, int w, int h, float k, float phaseFrac) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        // Leaf i takes color i % 4.
        int[] colors = new int[]{0x664CAF50, 0x668BC34A, 0x66FFB74D, 0x6655A85A};
        for (int i = 0; i < 14; i++) {
            // Each leaf's progress p is offset by i × 0.087, and at FOREST_LEAF_SPEED one fall
            // takes about 5.6 seconds.
            float p = (t * FOREST_LEAF_SPEED + i * 0.087f) % 1f;
            // The fixed column (i × 29) % 100 percent of the width gets a sideways swing of up to
            // ±18k over each fall.
            float x = w * (((i * 29) % 100) / 100f) + (float) Math.sin(p * Math.PI * 2) * 18f * k;
            // Leaves fall from 0.12h to 0.60h and then jump back to the top when p wraps.
            float y = h * (0.12f + p * 0.48f);
            float s = (3.5f + i % 3 * 1.5f) * k;
            decorPaint.setColor(colors[i % colors.length]);
            // save and restore keep the rotation for this leaf from tilting later draws.
            canvas.save();
            canvas.rotate(p * 360f, x, y);
            rect.set(x - s * 1.8f, y - s, x + s * 1.8f, y + s);
            canvas.drawOval(rect, decorPaint);
            canvas.restore();
        }
    }

    private void drawForestFireflies(Canvas canvas, int w, int h, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.FILL);
        float t = slowAngle(phaseFrac, FOREST_FIREFLY_SPEED);
        for (int i = 0; i < 10; i++) {
            // Fireflies start between 0.12w and 0.89w and between 0.36h and 0.63h, then drift up
            // to ±12k sideways and ±8k vertically.
            float x = w * (0.12f + ((i * 17) % 78) / 100f) + (float) Math.sin(i * 1.7f + t) * 12f * k;
            float y = h * (0.36f + ((i * 23) % 28) / 100f) + (float) Math.cos(t * 0.8f + i * 1.1f) * 8f * k;
            // pulse runs from 0 to 1; alpha goes from 65 to 185, capped at 180, and the radius
            // from 3k to 5k.
            float pulse = 0.5f + 0.5f * (float) Math.sin(t * 1.4f + i);
            int alpha = clampInt((int) (65 + pulse * 120), 55, 180);
            decorPaint.setColor((alpha << 24) | 0xFFF59D);
            canvas.drawCircle(x, y, (3f + pulse * 2f) * k, decorPaint);
        }
    }

    private void drawSnowMountains(Canvas canvas, int w, int h, float k, float phaseFrac) {
        float baseY = h * 0.66f;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x88B3E5FC);
        path.reset();
        // The left mountain's base starts off screen at -0.1w so its left slope is cut off by the
        // edge.
        path.moveTo(-w * 0.10f, baseY);
        path.lineTo(w * 0.18f, h * 0.36f);
        path.lineTo(w * 0.46f, baseY);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setColor(0xAAFFFFFF);
        path.reset();
        // Each snow cap is a smaller triangle sharing its mountain's peak, drawn after the
        // mountain so it sits on top.
        path.moveTo(w * 0.18f, h * 0.36f);
        path.lineTo(w * 0.10f, h * 0.47f);
        path.lineTo(w * 0.24f, h * 0.48f);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setColor(0x99A7D8F5);
        path.reset();
        path.moveTo(w * 0.30f, baseY);
        path.lineTo(w * 0.62f, h * 0.31f);
        path.lineTo(w * 0.98f, baseY);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setColor(0xBBFFFFFF);
        path.reset();
        path.moveTo(w * 0.62f, h * 0.31f);
        path.lineTo(w * 0.52f, h * 0.46f);
        path.lineTo(w * 0.70f, h * 0.45f);
        path.close();
        canvas.drawPath(path, decorPaint);
    }

    private void drawSnowflakes(Canvas canvas, int w, int h, float k, float phaseFrac) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 30; i++) {
            // Each flake keeps a fixed column and swings up to ±18k sideways at 0.18 radians per
            // second, with the +i term varying the phase per flake.
            float x = w * (((i * 37) % 100) / 100f) + (float) Math.sin(t * SNOW_WIND_SPEED + i) * 18f * k;
            // The falling position wraps every 1 / 0.055, about 18 seconds, and maps onto -0.08h
            // to h, so flakes appear just above the top and vanish at the bottom.
            float y = ((t * SNOW_FLAKE_SPEED + i * 0.071f) % 1f) * h * 1.08f - h * 0.08f;
            float r = (1.7f + (i % 4) * 0.8f) * k;
            // Alpha steps 90, 114, 138, 162, 186 with i % 5, always inside the clamp.
            int alpha = clampInt(90 + (i % 5) * 24, 80, 210);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, decorPaint);
            // Every fifth flake also gets a cross of two strokes 1.8 times its radius, and the
            // style is switched back to fill for the next flake.
            if (i % 5 == 0) {
                decorPaint.setStyle(Paint.Style.STROKE);
                decorPaint.setStrokeWidth(Math.max(1f, 1.1f * k));
                decorPaint.setColor((alpha << 24) | 0xFFFFFF);
                canvas.drawLine(x - r * 1.8f, y, x + r * 1.8f, y, decorPaint);
                canvas.drawLine(x, y - r * 1.8f, x, y + r * 1.8f, decorPaint);
                decorPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    /**
     * Relies on the caller's stroke settings on decorPaint. Rotating by 60 degrees before each of
     * the three lines draws them 60 degrees apart, giving six arms, and the whole star turns by
     * 360 degrees per unit of phase.
     */
    private void drawOneSnowCrystal(Canvas canvas, float x, float y, float r, float phaseFrac) {
        canvas.save();
        canvas.rotate(phaseFrac * 360f, x, y);
        for (int i = 0; i < 3; i++) {
            canvas.rotate(60f, x, y);
            canvas.drawLine(x - r, y, x + r, y, decorPaint);
        }
        canvas.restore();
    }

    private void drawSnowStageCrystals(Canvas canvas, float cx, float cy, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * k));
        decorPaint.setColor(0x99FFFFFF);
        drawOneSnowCrystal(canvas, cx - 88f * k, cy - 9f * k, 7f * k, phaseFrac);
        // The +0.2 and +0.4 phase offsets turn these crystals 72 and 144 degrees further than the
        // first.
        drawOneSnowCrystal(canvas, cx + 82f * k, cy - 3f * k, 6f * k, phaseFrac + 0.2f);
        drawOneSnowCrystal(canvas, cx + 4f * k, cy + 13f * k, 5f * k, phaseFrac + 0.4f);
    }

    private void drawCandyDots(Canvas canvas, int w, int h, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.FILL);
        int[] colors = new int[]{0x66FF80AB, 0x66FFF176, 0x665CE1E6, 0x66CE93D8, 0x66FFB74D};
        for (int i = 0; i < 26; i++) {
            float x = w * (((i * 31) % 100) / 100f);
            // Dots are placed between 0.08h and about 0.55h, above the candy ground at 0.64h.
            float y = h * (0.08f + ((i * 47) % 48) / 100f);
            // wave runs from 0.68 to 1.0, and the + i term makes each dot pulse on its own timing.
            float wave = (float) Math.sin(slowAngle(phaseFrac, CANDY_DOT_SPEED) + i) * 0.16f + 0.84f;
            float r = (4f + (i % 4) * 3f) * k * wave;
            decorPaint.setColor(colors[i % colors.length]);
            canvas.drawCircle(x, y, r, decorPaint);
        }
    }

    private void drawLollipops(Canvas canvas, int w, int h, float k, float phaseFrac) {
        drawOneLollipop(canvas, w * 0.13f, h * 0.78f, k * 0.82f, 0xFFFF80AB, phaseFrac);
        // The +0.25 phase is multiplied by 0.38 inside slowAngle, so the second lollipop lags by
        // 0.095 of a sway cycle, not a quarter.
        drawOneLollipop(canvas, w * 0.88f, h * 0.76f, k * 0.62f, 0xFF5CE1E6, phaseFrac + 0.25f);
    }

    private void drawOneLollipop(Canvas canvas, float x, float y, float k, int candyColor, float phaseFrac) {
        // The sway is in degrees, at most ±2.6, and turns the whole lollipop around the top of its
        // stick.
        float sway = (float) Math.sin(slowAngle(phaseFrac, 0.38f)) * 2.6f;
        // save and restore keep the tilt from carrying over to later draws.
        canvas.save();
        canvas.rotate(sway, x, y);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(3f * k);
        decorPaint.setColor(0x99FFFFFF);
        canvas.drawLine(x, y + 42f * k, x, y, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(candyColor);
        canvas.drawCircle(x, y - 2f * k, 18f * k, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(4f * k);
        decorPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(x, y - 2f * k, 10f * k, decorPaint);
        canvas.restore();
    }

    private void drawCandyStageDots(Canvas canvas, float cx, float cy, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.FILL);
        // pulse runs from 0.4 to 1.0 and resizes only the first dot; the other two keep fixed
        // sizes.
        float pulse = 0.7f + 0.3f * (float) Math.sin(phaseFrac * Math.PI * 2);
        decorPaint.setColor(0x88FFFFFF);
        canvas.drawCircle(cx - 80f * k, cy - 8f * k, 4f * k * pulse, decorPaint);
        canvas.drawCircle(cx + 64f * k, cy + 4f * k, 3.5f * k, decorPaint);
        decorPaint.setColor(0x66FF80AB);
        canvas.drawCircle(cx + 8f * k, cy - 12f * k, 4f * k, decorPaint);
    }

    private void drawWaveLinesOnStage(Canvas canvas, float cx, float cy, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.2f * k));
        decorPaint.setColor(0x66FFFFFF);
        // The same OCEAN_WAVE_SPEED as the sea surface, so the stage ripples keep step with the
        // sea waves.
        float wave = (float) Math.sin(slowAngle(phaseFrac, OCEAN_WAVE_SPEED)) * 3.5f * k;
        for (int i = 0; i < 3; i++) {
            // The three lines sit at cy - 8k, cy + 2k and cy + 12k; each is two quadratic halves
            // whose control points move in opposite directions.
            float y = cy - 8f * k + i * 10f * k;
            path.reset();
            path.moveTo(cx - 92f * k, y);
            path.quadTo(cx - 38f * k, y + wave, cx + 5f * k, y);
            path.quadTo(cx + 42f * k, y - wave, cx + 92f * k, y);
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawSeaweed(Canvas canvas, int w, int h, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 4f * k));
        decorPaint.setColor(0x8852D273);
        float wave = (float) Math.sin(slowAngle(phaseFrac, SEAWEED_SPEED)) * 5f * k;
        for (int i = 0; i < 7; i++) {
            // The seven stalks are spaced 0.14w apart from 0.08w to 0.92w and grow up from 0.96h.
            float x = w * (0.08f + i * 0.14f);
            float y = h * 0.96f;
            float height = (36f + (i % 3) * 14f) * k;
            path.reset();
            path.moveTo(x, y);
            // Even stalks bend right and odd ones left by 8k at mid-height, on top of the shared
            // wave; the tip moves against the wave at 40% of its size.
            path.quadTo(x + wave + (i % 2 == 0 ? 8f * k : -8f * k), y - height * 0.52f, x - wave * 0.4f, y - height);
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawOceanBubbles(Canvas canvas, int w, int h, float k, float phaseFrac) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * k));
        // Bubble motion follows the wall clock; at 0.054 cycles per second one rise takes about
        // 18.5 seconds.
        float t = loopProgress(sceneSeconds(), 0.054000005f);
        for (int i = 0; i < 16; i++) {
            // Offsets of i × 0.071 spread the 16 bubbles over most of the cycle so they do not
            // rise together.
            float p = (t + i * 0.071f) % 1f;
            float x = w * (((i * 23) % 100) / 100f);
            // Bubbles rise from 0.95h to 0.65h and then restart at the bottom.
            float y = h * (0.95f - p * 0.30f);
            float r = (3f + (i % 4) * 2f) * k;
            // Alpha fades from 140 to 70 as a bubble rises, so bubbles grow fainter near the top
            // of their path.
            int alpha = clampInt((int) (70 + (1f - p) * 70), 45, 140);
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, decorPaint);
        }
    }

    // Layered oval platform whose width pulses with the phase.
    private void drawOvalStage(Canvas canvas, StagePulse pulse, float cx, float cy, float k, float phaseFrac,
                               int glowColor, int outerColor, int innerColor, int dotColor) {
        // grow is at least 1 and at most 1 + amplitude; with amplitude 0.1 at phase 0.25 it is
        // 1.1, widening the outer ring's half-width from 205k to 225.5k.
        float grow = Math.abs((float) Math.sin(phaseFrac * Math.PI * 2)) * pulse.amplitude + 1f;
        stagePaint.setStyle(Paint.Style.FILL);
        // The glow gradient's radius of 270k × grow reaches a little past the glow oval's
        // half-width of 245k × grow, so the oval's edge is nearly transparent.
        Shader shader = new RadialGradient(cx, cy, 270f * k * grow, glowColor, 0x00FFFFFF, Shader.TileMode.CLAMP);
        stagePaint.setShader(shader);
        // Only widths use grow; the heights of 46k, 30k and 18k stay fixed, so the platform
        // stretches sideways only.
        rect.set(cx - 245f * k * grow, cy - 46f * k, cx + 245f * k * grow, cy + 46f * k);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setColor(outerColor);
        rect.set(cx - 205f * k * grow, cy - 30f * k, cx + 205f * k * grow, cy + 30f * k);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(innerColor);
        rect.set(cx - 128f * k * grow, cy - 18f * k, cx + 128f * k * grow, cy + 18f * k);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(dotColor);
        // The two dots are not scaled by grow and stay at fixed offsets from the center.
        canvas.drawCircle(cx - 90f * k, cy - 8f * k, 3.5f * k, stagePaint);
        canvas.drawCircle(cx + 76f * k, cy - 3f * k, 3f * k, stagePaint);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float k, float phaseFrac, int sparkColor, int lineColor) {
        // pulse runs from 0.24 to 1.0 at 0.46 cycles per unit of phase.
        float pulse = 0.62f + 0.38f * (float) Math.sin(slowAngle(phaseFrac, 0.46f));
        decorPaint.setStyle(Paint.Style.FILL);
        // The spark keeps its RGB and scales its own alpha by pulse: 0xAA (170) gives 41 to 170,
        // while 0x44 (68) falls to 16 at the low point and is raised to 25 by the clamp.
        int alpha = clampInt((int) (((sparkColor >>> 24) & 0xFF) * pulse), 25, 220);
        decorPaint.setColor((alpha << 24) | (sparkColor & 0x00FFFFFF));
        canvas.drawCircle(cx - 105f * k, cy - 10f * k, 4f * k, decorPaint);
        canvas.drawCircle(cx + 88f * k, cy - 4f * k, 3.5f * k, decorPaint);
        canvas.drawCircle(cx + 18f * k, cy + 13f * k, 3f * k, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * k));
        decorPaint.setColor(lineColor);
        // Two short slanted ticks mark the left and right ends of the platform.
        canvas.drawLine(cx - 150f * k, cy + 18f * k, cx - 142f * k, cy + 2f * k, decorPaint);
        canvas.drawLine(cx + 142f * k, cy + 18f * k, cx + 151f * k, cy + 4f * k, decorPaint);
    }

    private static float loopProgress(float seconds, float cyclesPerSecond) {
        // Returns the fractional part of seconds × cyclesPerSecond, always in [0, 1); 10 seconds
        // at 0.054 gives 0.54, and 30 seconds gives 1.62, which returns 0.62.
        float p = seconds * cyclesPerSecond;
        return p - (float) Math.floor(p);
    }

    // Maps the fractional part of the value to 0..1..0.
    private static float pingPongProgress(float value) {
        float v = value - (float) Math.floor(value);
        // Examples: 1.3 gives 0.3 and returns 0.6; 1.75 gives 0.75 and returns 0.5. Because floor
        // is used, -0.2 gives 0.8 and returns 0.4.
        return v <= 0.5f ? v * 2f : 2f - v * 2f;
    }

    private static float slowAngle(float phaseFrac, float cyclesPerCycle) {
        // Converts the fractional cycle into radians in [0, 2π); phase 1 at 0.46 cycles gives 0.46
        // × 2π ≈ 2.89.
        return loopProgress(phaseFrac, cyclesPerCycle) * (float) Math.PI * 2f;
    }

    private float sceneSeconds() {
        // The start time is stamped on the first call from any helper, so all wall-clock
        // animations count from that one shared moment.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static int clampInt(int value, int min, int max) {
        // Values below min return min and values above max return max; for example, clampInt(230,
        // 60, 225) returns 225.
        return value < min ? min : (value > max ? max : value);
    }
}
