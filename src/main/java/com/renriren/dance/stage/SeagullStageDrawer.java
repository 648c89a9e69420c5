/*
 * Draws an animated seaside scene in two passes for a StageRenderer caller. drawBackground paints
 * full-screen layers back to front, placing them by fractions of width and height and sizing them
 * by the scale argument, used as a density factor. drawStageBase paints a rocky platform and small
 * props around a center point built from the layout and offsets. Both passes share the clock in
 * sceneSeconds and one set of mutable Paint, Path and RectF objects, so each helper sets the paint
 * state it needs and finishes drawing a path before calling the next helper. Gradients depend on
 * pixel size and are rebuilt by ensureShaders when the view size changes.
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
 * Stage renderer for the seagull dance scene.
 *
 * <p>The background is a coastal sea with sky, sun, clouds, distant islands, a lighthouse,
 * a sailboat, a buoy, jumping fish, side cliffs, foam, sparkles, seagulls and a floating feather.
 * The stage base is a rocky cliff platform with sea glow, ripples, wave splashes, shells,
 * a feather and a small crab.
 *
 * <p>All motion is driven by wall-clock time measured from the first draw call.
 * Cached {@link Path}, {@link RectF} and {@link Paint} objects are reused for all drawing.
 */
public class SeagullStageDrawer implements StageRenderer {

    /**
     * Fraction of the view height where sky meets sea; for a 1920 px tall view the horizon sits at
     * about 825.6 px. ensureShaders, drawBackground and drawLighthouseBeam each derive the horizon
     * from it, so they stay aligned.
     */
    private static final float HORIZON_RATIO = 0.43f;
    /**
     * Turns a beat progress value into a full sine period, so |sin(TWO_PI * p)| peaks at p = 0.25
     * and 0.75 and is zero at whole and half values.
     */
    private static final float TWO_PI = (float) (Math.PI * 2.0);

    /**
     * Paints are grouped by role and shared across helpers. They keep whatever color, style,
     * stroke and shader the last helper set, so every helper sets the properties it relies on
     * before drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint objectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused on every frame to avoid allocating during drawing. Any helper may
     * reset them, so a caller must draw a path or rect before passing control to another helper.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final Path secondPath = new Path();

    /**
     * Gradients built in absolute pixel coordinates for the current view size; they are valid only
     * while cachedWidth and cachedHeight match the size being drawn.
     */
    private Shader skyShader;
    private Shader seaShader;
    private Shader foregroundSeaShader;
    private Shader sunGlowShader;
    private Shader leftCliffShader;
    private Shader rightCliffShader;

    /**
     * -1 never equals a positive size, so the first drawBackground call with a real size always
     * builds the shaders.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;

    // Wall-clock animation base. Elapsed time is measured from the first draw call.
    private long sceneStartTimeNs = 0L;

    /**
     * Paints the background layers for one frame; all motion uses the scene clock from
     * sceneSeconds rather than the seconds argument.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY, float scale,
                               float seconds) {
        // Rejecting a null canvas or an empty size also keeps ensureShaders from building
        // gradients for a zero or negative size.
        if (canvas == null || width <= 0 || height <= 0) return;
        // Must run before the drawing helpers, because several of them install the cached shaders
        // on their paints.
        ensureShaders(width, height);

        // Seconds since the scene started.
        float t = sceneSeconds();
        // Computed the same way as in ensureShaders, so the flat layers line up with the gradient
        // bands.
        float horizon = height * HORIZON_RATIO;

        // Layers are painted in order with later ones covering earlier ones: sky and sun first,
        // then distant objects, then cliffs and the near sea, with the near seagulls and the
        // floating feather on top.
        drawSkyAndSea(canvas, width, height, horizon);
        drawSunAndReflection(canvas, width, height, horizon, scale, t);
        drawMovingClouds(canvas, width, height, scale, t);
        drawDistantIslands(canvas, width, height, horizon, scale);
        drawLighthouse(canvas, width, height, horizon, scale, t);
        drawLighthouseBeam(canvas, width, height, scale, t);
        drawBackSeaWaves(canvas, width, height, horizon, scale, t);
        drawDistantSeagullFlock(canvas, width, height, scale, t);
        drawMovingSailboat(canvas, width, height, scale, t);
        drawFloatingBuoy(canvas, width, height, scale, t);
        drawJumpingFish(canvas, width, height, scale, t);
        // Cliffs come before the foreground sea so the translucent near-sea band and its foam wash
        // over the cliff bases.
        drawSideCliffs(canvas, width, height, scale);
        drawForegroundSea(canvas, width, height, scale, t);
        drawSeaSparkles(canvas, width, height, scale, t);
        drawNearFlyingSeagulls(canvas, width, height, scale, t);
        drawFloatingFeather(canvas, width, height, scale, t);
    }

    /**
     * Paints the platform pass; the glow width follows the beat through seconds and
     * pulse.amplitude, while ripples, highlights and props move on the scene clock t.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX,
                              float offsetY, float shiftX,
                              float scale, float seconds) {
        // Any missing argument skips the whole pass; none of the stage helpers check for null
        // themselves.
        if (canvas == null || layout == null || pulse == null) return;

        // offsetX and shiftX shift the stage horizontally, and offsetY shifts it vertically.
        // Every stage-base element is placed relative to this cx, cy pair.
        float cx = centerX + offsetX + shiftX;
        // layout.stageOffsetY moves the whole platform vertically on top of the caller's center
        // and offset.
        float cy = layout.stageOffsetY + (centerY + offsetY);
        // Shares the start time with drawBackground, so whichever pass draws first starts the
        // clock for both.
        float t = sceneSeconds();
        // With amplitude 1, seconds 0.25 gives glow 1.4. Progress 0, 0.5 and 1 give 1. The glow
        // widens only the horizontal extents of the glow and platform shapes; their heights stay
        // fixed.
        float glow = 1f + Math.abs((float) Math.sin(TWO_PI * seconds)) * pulse.amplitude * 0.40f;

        // Glow is drawn first so the ripples, rock and props paint over it; the crab comes last
        // and sits on top of the rock.
        drawStageSeaGlow(canvas, cx, cy, scale, glow);
        drawStageWaterRipples(canvas, cx, cy, scale, seconds, t);
        drawCliffPlatform(canvas, cx, cy, scale, glow);
        drawCliffHighlights(canvas, cx, cy, scale, t);
        drawCliffDetails(canvas, cx, cy, scale);
        drawStageWaveSplashes(canvas, cx, cy, scale, seconds, t);
        drawStageShells(canvas, cx, cy, scale, t);
        drawStageFeather(canvas, cx, cy, scale, t);
        drawTinyCrab(canvas, cx, cy, scale, t);
    }
    //Seconds elapsed since the first draw call (monotonic wall-clock).
    private float sceneSeconds() {
        // A start time of zero marks the clock as not yet started; the first call from either pass
        // records System.nanoTime and reports 0.
        if (sceneStartTimeNs == 0L) {
             //First call: start the clock at {@code t = 0}.
            sceneStartTimeNs = System.nanoTime();
            return 0f;
        }
        // Elapsed nanoseconds divided by one billion; 1_500_000_000 ns since the first call gives
        // 1.5 s.
        return (System.nanoTime() - sceneStartTimeNs) / 1_000_000_000f;
    }

    /**
     * Rebuilds all six gradients together, so the null checks on the sky and sea shaders cover the
     * others as well.
     */
    private void ensureShaders(int width, int height) {
        // Returns early only when the size is unchanged and shaders exist; any resize rebuilds
        // every gradient for the new pixel positions.
        if (cachedWidth == width && cachedHeight == height &&
                skyShader != null && seaShader != null) return;
        cachedWidth = width;
        cachedHeight = height;
        float horizon = height * HORIZON_RATIO;

        // Vertical gradient from the top edge to the horizon; the stop at 0.62 keeps the lower sky
        // blend near the horizon.
        skyShader = new LinearGradient(0f, 0f, 0f, horizon,
                new int[]{0xff66ccf5, 0xffa8e8fa, 0xffeafbff},
                new float[]{0f, 0.62f, 1f}, Shader.TileMode.CLAMP);

        // Covers horizon to bottom edge; CLAMP repeats the end colors if a rect reaches past these
        // bounds.
        seaShader = new LinearGradient(0f, horizon, 0f, height,
                new int[]{0xff58cae3, 0xff168cbf, 0xff075e91},
                new float[]{0f, 0.54f, 1f}, Shader.TileMode.CLAMP);

        // Starts at 69% of the height while drawForegroundSea fills from 72%, so the rect's top
        // edge begins just past the transparent first stop and fades in.
        foregroundSeaShader = new LinearGradient(0f, height * 0.69f, 0f, height,
                new int[]{0x0054d5e7, 0x443d9ec5, 0x77206291},
                new float[]{0f, 0.53f, 1f}, Shader.TileMode.CLAMP);

        // Center and radius match the sun position and glow circle in drawSunAndReflection;
        // changing one without the other would clip or offset the glow.
        sunGlowShader = new RadialGradient(width * 0.74f, height * 0.15f,
                Math.min(width, height) * 0.32f,
                new int[]{0xaafff4ac, 0x44fff6c1, 0x00ffffff},
                new float[]{0f, 0.46f, 1f}, Shader.TileMode.CLAMP);

        // Diagonal gradients run from each cliff's upper inner edge toward its lower outer region,
        // giving the two cliffs shading in mirrored directions.
        leftCliffShader = new LinearGradient(0f, height * 0.63f, width * 0.23f, height,
                new int[]{0xff82999e, 0xff587077, 0xff324a56},
                null, Shader.TileMode.CLAMP);

        rightCliffShader = new LinearGradient(width, height * 0.64f, width * 0.78f, height,
                new int[]{0xff8da2a5, 0xff5a7178, 0xff304751},
                null, Shader.TileMode.CLAMP);
    }

    /**
     * Fills sky and sea, then adds a thin bright line at the horizon and a faint haze band just
     * below it.
     */
    private void drawSkyAndSea(Canvas canvas, int width, int height, float horizon) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(skyShader);
        // The sky rect ends 2 px below the horizon so it overlaps the sea rect and no gap shows
        // between them.
        canvas.drawRect(0, 0, width, horizon + 2f, bgPaint);
        // The shader must be removed after use; otherwise later setColor calls on this paint would
        // still draw the gradient.
        bgPaint.setShader(null);

        seaPaint.setStyle(Paint.Style.FILL);
        // Paint alpha also scales shader output, and this paint may still hold a low alpha from
        // the horizon haze on the previous frame.
        seaPaint.setAlpha(255);
        seaPaint.setShader(seaShader);
        canvas.drawRect(0, horizon, width, height, seaPaint);
        seaPaint.setShader(null);

        // Band from 1.5 px above to 2.5 px below the horizon, drawn over the sea gradient.
        seaPaint.setColor(0x66ffffff);
        canvas.drawRect(0, horizon - 1.5f, width, horizon + 2.5f, seaPaint);
        seaPaint.setColor(0x22ffffff);
        // Haze band depth is 10% of the view height, so on a 1920 px view it spans about 192 px
        // below the horizon line.
        canvas.drawRect(0, horizon + 3f, width, horizon + height * 0.10f, seaPaint);
    }

    /**
     * Draws the sun glow, the sun disk with a small highlight, and seven shimmering reflection
     * streaks on the water below.
     */
    private void drawSunAndReflection(Canvas canvas, int width, int height, float horizon,
                                      float density, float t) {
        float sunX = width * 0.74f;
        float sunY = height * 0.15f;
        // Oscillates between 0.92 and 1.00 about once every 10.8 s, so the disk radius breathes by
        // up to 8%.
        float sunPulse = 0.96f + (float) Math.sin(t * 0.58f) * 0.04f;
        float radius = Math.min(width, height) * 0.073f * sunPulse;

        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setAlpha(255);
        lightPaint.setShader(sunGlowShader);
        // Same radius as the sunGlowShader; for a 1080 x 1920 view the circle covers 345.6 px
        // around the sun.
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.32f, lightPaint);
        lightPaint.setShader(null);

        lightPaint.setColor(0xffffefa0);
        canvas.drawCircle(sunX, sunY, radius, lightPaint);
        lightPaint.setColor(0xaaffffff);
        canvas.drawCircle(sunX - radius * 0.28f, sunY - radius * 0.31f, radius * 0.24f, lightPaint);

        // Streaks step 21 density units downward and 8 units wider each time, from horizon + 14 to
        // horizon + 140 and half-widths 12 to 60.
        for (int i = 0; i < 7; i++) {
            // Each streak has its own phase offset, so neighbors sway out of step by up to 6
            // density units sideways.
            float shimmer = (float) Math.sin(t * 0.92f + i * 0.71f) * 6f;
            float y = horizon + (14f + i * 21f) * density;
            float width2 = (12f + i * 8f) * density;
            float offset = shimmer * density;
            // Alpha steps from 54 for the top streak down to 24 for the seventh, so lower streaks
            // fade.
            int alpha = clampInt(54 - i * 5, 18, 54);
            // The alpha is shifted into the top byte and OR-ed with an opaque-free color, giving a
            // translucent ARGB value.
            lightPaint.setColor((alpha << 24) | 0x00fff3a8);
            rect.set(sunX - width2 + offset, y - 1.6f * density,
                    sunX + width2 + offset, y + 1.6f * density);
            canvas.drawOval(rect, lightPaint);
        }
    }

    /**
     * Three clouds drift right at different speeds and sizes, each bobbing slightly on its own
     * sine phase.
     */
    private void drawMovingClouds(Canvas canvas, int width, int height,
                                  float density, float t) {
        // wrap keeps each cloud inside a range 130 density units past both edges; with width 1080
        // and density 1 the range is -130 to 1210, so x = 1300 wraps to -40 and the cloud reenters
        // from the left offscreen.
        drawCloud(canvas, wrap(width * 0.06f + t * width * 0.009f, -130f * density, width + 130f * density),
                height * 0.14f + (float) Math.sin(t * 0.35f) * 3.5f * density,
                0.78f * density, 0xc0ffffff);
        drawCloud(canvas, wrap(width * 0.46f + t * width * 0.006f, -130f * density, width + 130f * density),
                height * 0.26f + (float) Math.sin(t * 0.30f + 1.7f) * 2.8f * density,
                0.52f * density, 0x96ffffff);
        drawCloud(canvas, wrap(width * 0.85f + t * width * 0.0075f, -130f * density, width + 130f * density),
                height * 0.08f + (float) Math.sin(t * 0.28f + 3.2f) * 2.2f * density,
                0.43f * density, 0x78ffffff);
    }

    /**
     * Paints a soft offset shadow first, then the body from a rounded rect and three circles, then
     * a small highlight, all scaled around (x, y).
     */
    private void drawCloud(Canvas canvas, float x, float y, float scale, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x176b9aa8);
        rect.set(x - 45f * scale, y + 5f * scale, x + 50f * scale, y + 21f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(color);
        rect.set(x - 47f * scale, y - 7f * scale, x + 52f * scale, y + 18f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, decorPaint);
        canvas.drawCircle(x - 24f * scale, y - 7f * scale, 19f * scale, decorPaint);
        canvas.drawCircle(x, y - 17f * scale, 25f * scale, decorPaint);
        canvas.drawCircle(x + 29f * scale, y - 6f * scale, 18f * scale, decorPaint);
        decorPaint.setColor(0x44ffffff);
        canvas.drawCircle(x - 7f * scale, y - 22f * scale, 6f * scale, decorPaint);
    }

    /**
     * Draws two island silhouettes resting on the horizon, at the left and right edges, then a
     * thin foam arc along each base.
     */
    private void drawDistantIslands(Canvas canvas, int width, int height, float horizon,
                                    float density) {
        decorPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, horizon + 7f * density);
        path.lineTo(width * 0.06f, horizon - 13f * density);
        path.lineTo(width * 0.12f, horizon - 31f * density);
        path.lineTo(width * 0.18f, horizon - 19f * density);
        path.lineTo(width * 0.25f, horizon + 6f * density);
        path.close();
        decorPaint.setColor(0xaa58747a);
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(width * 0.75f, horizon + 5f * density);
        path.lineTo(width * 0.83f, horizon - 16f * density);
        path.lineTo(width * 0.90f, horizon - 9f * density);
        path.lineTo(width, horizon - 22f * density);
        path.lineTo(width, horizon + 7f * density);
        path.close();
        decorPaint.setColor(0x775a7479);
        canvas.drawPath(path, decorPaint);

        // Foam arcs are strokes; the style is set back to FILL at the end so later filled use of
        // this paint works.
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 1.8f * density));
        foamPaint.setColor(0x66ffffff);
        path.reset();
        path.moveTo(0, horizon + 5f * density);
        path.quadTo(width * 0.12f, horizon, width * 0.27f, horizon + 6f * density);
        canvas.drawPath(path, foamPaint);
        path.reset();
        path.moveTo(width * 0.74f, horizon + 4f * density);
        path.quadTo(width * 0.87f, horizon, width, horizon + 5f * density);
        canvas.drawPath(path, foamPaint);
        foamPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a small island, the tower, its band, gallery, lantern, roof and a pulsing lamp, all
     * measured upward from baseY near the horizon.
     */
    private void drawLighthouse(Canvas canvas, int width, int height, float horizon,
                                float density, float t) {
        // Lighthouse parts use 0.58 of the density; drawLighthouseBeam uses the same factor and x
        // so the beam stays attached to the tower.
        float scale = 0.58f * density;
        float x = width * 0.16f;
        float baseY = horizon + 4f * density;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xaa4f686e);
        path.reset();
        path.moveTo(x - 42f * scale, baseY);
        path.lineTo(x - 17f * scale, baseY - 18f * scale);
        path.lineTo(x + 31f * scale, baseY - 9f * scale);
        path.lineTo(x + 48f * scale, baseY);
        path.close();
        canvas.drawPath(path, decorPaint);

        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0xfff4f0df);
        path.reset();
        path.moveTo(x - 12f * scale, baseY - 12f * scale);
        path.lineTo(x - 7f * scale, baseY - 92f * scale);
        path.lineTo(x + 8f * scale, baseY - 92f * scale);
        path.lineTo(x + 14f * scale, baseY - 12f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);
        objectPaint.setColor(0xffe45b52);
        rect.set(x - 9f * scale, baseY - 63f * scale, x + 10f * scale, baseY - 48f * scale);
        canvas.drawRect(rect, objectPaint);
        objectPaint.setColor(0xff4d6067);
        rect.set(x - 12f * scale, baseY - 97f * scale, x + 13f * scale, baseY - 88f * scale);
        canvas.drawRoundRect(rect, 2f * scale, 2f * scale, objectPaint);
        objectPaint.setColor(0xffffe36e);
        rect.set(x - 7f * scale, baseY - 106f * scale, x + 8f * scale, baseY - 94f * scale);
        canvas.drawRoundRect(rect, 2f * scale, 2f * scale, objectPaint);
        objectPaint.setColor(0xffe65b52);
        path.reset();
        path.moveTo(x - 12f * scale, baseY - 106f * scale);
        path.lineTo(x, baseY - 120f * scale);
        path.lineTo(x + 13f * scale, baseY - 106f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);

        // Lamp alpha cycles from 80 to 200 about every 3.8 s; the clamp bounds 70 and 200 are not
        // crossed by this formula.
        int alpha = clampInt((int) (80 + 120 * (0.5f + 0.5f * (float) Math.sin(t * 1.65f))), 70, 200);
        lightPaint.setColor((alpha << 24) | 0x00fff6a5);
        canvas.drawCircle(x, baseY - 100f * scale, 4f * scale, lightPaint);
    }

    /**
     * Sweeps two translucent triangles around a pivot near the lamp, the longer one forward and a
     * shorter one backward.
     */
    private void drawLighthouseBeam(Canvas canvas, int width, int height,
                                    float density, float t) {
        float scale = 0.58f * density;
        float x = width * 0.16f;
        // Uses the horizon ratio directly; with density d this is horizon - 55.68 d, close to the
        // lamp at horizon - 54 d drawn by drawLighthouse.
        float y = height * HORIZON_RATIO - scale * 96f;
        // Saving the canvas and restoring to that count keeps the rotation from affecting every
        // layer drawn after the beam.
        int save = canvas.save();
        // Turns 18 degrees per second, one full sweep every 20 s.
        canvas.rotate(t * 18f, x, y);
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(0x24fff7c5);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + width * 0.62f, y - height * 0.08f);
        path.lineTo(x + width * 0.62f, y + height * 0.08f);
        path.close();
        canvas.drawPath(path, lightPaint);
        lightPaint.setColor(0x12ffffff);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - width * 0.40f, y - height * 0.05f);
        path.lineTo(x - width * 0.40f, y + height * 0.05f);
        path.close();
        canvas.drawPath(path, lightPaint);
        canvas.restoreToCount(save);
    }

    /**
     * Draws six wavy stroked lines across the far sea, each with its own speed and amplitude.
     */
    private void drawBackSeaWaves(Canvas canvas, int width, int height, float horizon,
                                  float density, float t) {
        seaPaint.setStyle(Paint.Style.STROKE);
        seaPaint.setStrokeCap(Paint.Cap.ROUND);
        seaPaint.setStrokeJoin(Paint.Join.ROUND);
        seaPaint.setStrokeWidth(Math.max(1f, 2f * density));
        for (int i = 0; i < 6; i++) {
            // Rows start 5.2% of the height below the horizon and step 6.4%; the sixth sits near
            // 80% of the height.
            float y = horizon + height * (0.052f + i * 0.064f);
            // Amplitude grows from 4 to 6.25 density units and speed from 0.8 to 1.025 rad/s down
            // the rows, so lower waves swing wider and faster.
            float wave = (float) Math.sin(i * 0.76f + t * (0.8f + i * 0.045f))
                    * (4f + i * 0.45f) * density;
            // The first three rows use one color and the last three another.
            seaPaint.setColor(i < 3 ? 0x55ffffff : 0x386ddceb);
            path.reset();
            // Lines start 6% left of and end 6% right of the view, so the rounded caps stay
            // offscreen.
            path.moveTo(-width * 0.06f, y + wave);
            path.quadTo(width * 0.11f, y - 7f * density - wave, width * 0.28f, y + wave);
            path.quadTo(width * 0.45f, y + 8f * density + wave, width * 0.62f, y - 0.4f * wave);
            path.quadTo(width * 0.80f, y - 8f * density - wave, width * 1.06f, y + wave);
            canvas.drawPath(path, seaPaint);
        }
        // Leaves seaPaint filling again for later helpers that only set a color.
        seaPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Seven small birds in three altitude rows cross the sky at slightly different speeds and flap
     * rates.
     */
    private void drawDistantSeagullFlock(Canvas canvas, int width, int height,
                                         float density, float t) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.35f * density));
        linePaint.setColor(0x88536a72);
        for (int i = 0; i < 7; i++) {
            // Start positions are spaced 15% of the width apart; speed rises by 0.08% of the width
            // per second for each bird, and wrap gives 35 density units of margin.
            float x = wrap(width * (0.02f + i * 0.15f) + t * width * (0.010f + i * 0.0008f),
                    -35f * density, width + 35f * density);
            // i % 3 picks a row at 18%, 22.3% or 26.6% of the height, plus a bob of up to 4
            // density units.
            float y = height * (0.18f + (i % 3) * 0.043f) + (float) Math.sin(1.23f * i + t * 0.68f) * 4f * density;
            float flap = (float) Math.sin(i * 0.8f + t * (3.8f + i * 0.20f));
            // Even birds use size 0.27 and odd birds 0.33 of the density.
            drawBirdSilhouette(canvas, x, y, (0.27f + (i % 2) * 0.06f) * density, flap);
        }
    }

    /**
     * Three larger seagulls glide right at different speeds, heights and flap rates.
     */
    private void drawNearFlyingSeagulls(Canvas canvas, int width, int height,
                                        float density, float t) {
        // The first gull starts 100 density units left of the view and enters from offscreen.
        drawDetailedSeagull(canvas, wrap(-100f * density + t * width * 0.027f,
                        -100f * density, width + 100f * density),
                height * 0.24f + (float) Math.sin(t * 0.80f) * 10f * density,
                0.76f * density, (float) Math.sin(t * 5.5f), 1f);
        drawDetailedSeagull(canvas, wrap(width * 0.45f + t * width * 0.020f, -100f * density, width + 100f * density),
                height * 0.33f + (float) Math.sin(1.7f + t * 0.70f) * 7f * density,
                0.56f * density, (float) Math.sin(1.1f + t * 4.9f), 1f);
        drawDetailedSeagull(canvas, wrap(width * 0.78f + t * width * 0.023f, -100f * density, width + 100f * density),
                height * 0.14f + (float) Math.sin(3.0f + t * 0.75f) * 6f * density,
                0.46f * density, (float) Math.sin(2.2f + t * 5.8f), 1f);
    }

    /**
     * Draws only the two wing curves with linePaint as the caller left it, so the caller must set
     * stroke style, width and color first.
     */
    private void drawBirdSilhouette(Canvas canvas, float x, float y, float size, float flap) {
        path.reset();
        path.moveTo(x, y);
        // flap in [-1, 1] lifts or lowers the wing's control point by up to 4.5 size units; flap 1
        // raises the wing apex to y - 11.5 size.
        path.quadTo(x - 8f * size, y - 7f * size - flap * 4.5f * size, x - 17f * size, y - 2f * size);
        // A second moveTo starts the right wing as its own open curve from the same body point.
        path.moveTo(x, y);
        path.quadTo(x + 8f * size, y - 7f * size - flap * 4.5f * size, x + 17f * size, y - 2f * size);
        canvas.drawPath(path, linePaint);
    }

    /**
     * Draws stroked wings, then an oval body, a head circle and a triangular beak; side 1 puts
     * head and beak on the right and -1 would mirror them.
     */
    private void drawDetailedSeagull(Canvas canvas, float x, float y, float size,
                                     float flap, float side) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2.1f * size));
        linePaint.setColor(0xdd52686f);
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x - 11f * size, y - 11f * size - flap * 10f * size, x - 27f * size, y - 3f * size);
        path.moveTo(x, y);
        path.quadTo(x + 11f * size, y - 11f * size - flap * 10f * size, x + 27f * size, y - 3f * size);
        canvas.drawPath(path, linePaint);

        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0xffe8f3f4);
        rect.set(x - 7f * size, y - 4f * size, x + 9f * size, y + 6f * size);
        canvas.drawOval(rect, objectPaint);
        objectPaint.setColor(0xff536970);
        canvas.drawCircle(x + 7f * side * size, y - 1f * size, 3.2f * size, objectPaint);
        objectPaint.setColor(0xffffc65a);
        path.reset();
        path.moveTo(x + 9f * side * size, y - 1f * size);
        path.lineTo(x + 15f * side * size, y + 1f * size);
        path.lineTo(x + 9f * side * size, y + 2f * size);
        path.close();
        canvas.drawPath(path, objectPaint);
    }

    /**
     * Draws a hull, mast and two sails that drift right, bob and rock together around the boat's
     * reference point.
     */
    private void drawMovingSailboat(Canvas canvas, int width, int height,
                                    float density, float t) {
        float scale = 0.62f * density;
        // The wrap margin is 80 scale units, more than the hull's 30 unit half-length, so the boat
        // disappears fully before reappearing.
        float x = wrap(width * 0.36f + t * width * 0.007f, -80f * scale, width + 80f * scale);
        float y = height * 0.59f + (float) Math.sin(1.02f * t) * 4f * scale;
        // Rocks by at most 2.4 degrees; the shadow is inside the rotation, so it tilts with the
        // boat.
        float tilt = (float) Math.sin(0.78f * t) * 2.4f;
        int save = canvas.save();
        canvas.rotate(tilt, x, y);
        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0x55334f5c);
        rect.set(x - 35f * scale, y + 10f * scale, x + 35f * scale, y + 17f * scale);
        canvas.drawOval(rect, objectPaint);
        objectPaint.setColor(0xff8a563b);
        path.reset();
        path.moveTo(x - 30f * scale, y + 2f * scale);
        path.lineTo(x + 30f * scale, y + 2f * scale);
        path.lineTo(x + 19f * scale, y + 15f * scale);
        path.lineTo(x - 20f * scale, y + 15f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        linePaint.setColor(0xff4f4b43);
        canvas.drawLine(x, y + 2f * scale, x, y - 48f * scale, linePaint);
        objectPaint.setColor(0xfff7f1de);
        path.reset();
        path.moveTo(x - 2f * scale, y - 44f * scale);
        path.lineTo(x - 2f * scale, y - 2f * scale);
        path.lineTo(x - 30f * scale, y - 6f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);
        objectPaint.setColor(0xffe95e57);
        path.reset();
        path.moveTo(x + 3f * scale, y - 39f * scale);
        path.lineTo(x + 3f * scale, y - 3f * scale);
        path.lineTo(x + 25f * scale, y - 6f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);
        canvas.restoreToCount(save);
    }

    /**
     * Draws a bobbing buoy with a shadow, a banded body, a pole and a light on top.
     */
    private void drawFloatingBuoy(Canvas canvas, int width, int height,
                                  float density, float t) {
        float scale = 0.56f * density;
        float x = width * 0.84f;
        float y = height * 0.62f + (float) Math.sin(1.12f * t) * 4f * scale;
        float tilt = (float) Math.sin(0.82f * t) * 4f;
        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0x44526772);
        // The shadow is drawn before the rotation so it stays level while the buoy tilts up to 4
        // degrees.
        rect.set(x - 18f * scale, y + 13f * scale, x + 18f * scale, y + 21f * scale);
        canvas.drawOval(rect, objectPaint);
        int save = canvas.save();
        canvas.rotate(tilt, x, y);
        objectPaint.setColor(0xffff6b5f);
        rect.set(x - 11f * scale, y - 19f * scale, x + 11f * scale, y + 18f * scale);
        canvas.drawOval(rect, objectPaint);
        objectPaint.setColor(0xffffffff);
        rect.set(x - 10f * scale, y - 1f * scale, x + 10f * scale, y + 7f * scale);
        canvas.drawRect(rect, objectPaint);
        objectPaint.setColor(0xff53666d);
        rect.set(x - 1.5f * scale, y - 31f * scale, x + 1.5f * scale, y - 16f * scale);
        canvas.drawRoundRect(rect, 1.2f * scale, 1.2f * scale, objectPaint);
        objectPaint.setColor(0xffffd85a);
        canvas.drawCircle(x, y - 33f * scale, 4f * scale, objectPaint);
        canvas.restoreToCount(save);
    }

    /**
     * Two fish leap on separate cycles, the second smaller, offset in phase and travelling in the
     * opposite direction.
     */
    private void drawJumpingFish(Canvas canvas, int width, int height,
                                 float density, float t) {
        // fract(t * 0.20) repeats every 5 s; the second fish repeats every 6.25 s, starting 46% of
        // the way into its cycle.
        drawOneJumpingFish(canvas, width * 0.33f, height * 0.67f, 0.58f * density,
                fract(t * 0.20f), 1f);
        drawOneJumpingFish(canvas, width * 0.68f, height * 0.72f, 0.43f * density,
                fract(0.46f + t * 0.16f), -1f);
    }

    /**
     * Draws one leap along an arc above (baseX, baseY), rotating the fish to follow it, and a foam
     * ring at the water point.
     */
    private void drawOneJumpingFish(Canvas canvas, float baseX, float baseY,
                                    float scale, float phase, float side) {
        // The fish is only above water for the middle part of its cycle.
        if (phase < 0.18f || phase > 0.82f) return;
        // Maps the visible phase 0.18 to 0.82 onto local 0 to 1; phase 0.50 gives local 0.5.
        float local = (phase - 0.18f) / 0.64f;
        float arc = sin((float) Math.PI * local);
        // At local 0.5 the fish is at baseX, 55 scale units above baseY and unrotated; at local 0
        // it is 27.5 units behind along side and tilted -35 degrees times side.
        float x = baseX + side * (local - 0.5f) * 55f * scale;
        float y = baseY - arc * 55f * scale;
        int save = canvas.save();
        canvas.rotate(side * (local - 0.5f) * 70f, x, y);
        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0xff64c7d4);
        rect.set(x - 14f * scale, y - 7f * scale, x + 14f * scale, y + 7f * scale);
        canvas.drawOval(rect, objectPaint);
        path.reset();
        path.moveTo(x - 13f * scale, y);
        path.lineTo(x - 23f * scale, y - 8f * scale);
        path.lineTo(x - 23f * scale, y + 8f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);
        objectPaint.setColor(0xffffffff);
        canvas.drawCircle(x + 8f * scale, y - 2f * scale, 1.8f * scale, objectPaint);
        objectPaint.setColor(0xff263e45);
        canvas.drawCircle(x + 8.4f * scale, y - 2f * scale, 0.8f * scale, objectPaint);
        // The rotation is undone before the foam ring, so the ring stays a level oval at the water
        // line.
        canvas.restoreToCount(save);
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        foamPaint.setColor(0x77ffffff);
        rect.set(baseX - 15f * scale, baseY - 3f * scale, baseX + 15f * scale, baseY + 5f * scale);
        canvas.drawOval(rect, foamPaint);
        foamPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Fills a left and a right cliff with their cached gradients, adds a translucent band on the
     * left cliff, then strokes one crack line on each.
     */
    private void drawSideCliffs(Canvas canvas, int width, int height, float density) {
        rockPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, height);
        path.lineTo(0, height * 0.70f);
        path.cubicTo(width * 0.05f, height * 0.65f, width * 0.09f, height * 0.69f,
                width * 0.13f, height * 0.65f);
        path.cubicTo(width * 0.17f, height * 0.62f, width * 0.21f, height * 0.72f,
                width * 0.24f, height);
        path.close();
        // Restores full alpha so the gradient is not faded by an alpha left over from a previous
        // color.
        rockPaint.setAlpha(255);
        rockPaint.setShader(leftCliffShader);
        canvas.drawPath(path, rockPaint);
        rockPaint.setShader(null);
        rockPaint.setColor(0x335fe2df);
        // A separate path holds the band between the two curves, drawn with a plain translucent
        // color after the shader is cleared.
        secondPath.reset();
        secondPath.moveTo(0, height * 0.72f);
        secondPath.cubicTo(width * 0.07f, height * 0.67f, width * 0.14f, height * 0.67f,
                width * 0.21f, height * 0.77f);
        secondPath.lineTo(width * 0.20f, height * 0.82f);
        secondPath.cubicTo(width * 0.13f, height * 0.74f, width * 0.06f, height * 0.73f,
                0, height * 0.78f);
        secondPath.close();
        canvas.drawPath(secondPath, rockPaint);

        path.reset();
        path.moveTo(width, height);
        path.lineTo(width, height * 0.68f);
        path.cubicTo(width * 0.95f, height * 0.64f, width * 0.91f, height * 0.68f,
                width * 0.88f, height * 0.70f);
        path.cubicTo(width * 0.83f, height * 0.69f, width * 0.80f, height * 0.77f,
                width * 0.79f, height);
        path.close();
        rockPaint.setAlpha(255);
        rockPaint.setShader(rightCliffShader);
        canvas.drawPath(path, rockPaint);
        rockPaint.setShader(null);

        // Crack lines are open polylines at 9% and 91% of the width, from 74-75% down to 90% of
        // the height.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2f * density));
        linePaint.setColor(0x55404f56);
        path.reset();
        path.moveTo(width * 0.09f, height * 0.75f);
        path.lineTo(width * 0.12f, height * 0.82f);
        path.lineTo(width * 0.10f, height * 0.90f);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width * 0.91f, height * 0.74f);
        path.lineTo(width * 0.88f, height * 0.82f);
        path.lineTo(width * 0.91f, height * 0.90f);
        canvas.drawPath(path, linePaint);
    }

    /**
     * Fills the near sea with its gradient, overlays a translucent wavy body, strokes a foam crest
     * along it, then adds three drifting foam lines lower down.
     */
    private void drawForegroundSea(Canvas canvas, int width, int height,
                                   float density, float t) {
        float seaTop = height * 0.72f;
        seaPaint.setStyle(Paint.Style.FILL);
        seaPaint.setAlpha(255);
        seaPaint.setShader(foregroundSeaShader);
        canvas.drawRect(0, seaTop, width, height, seaPaint);
        seaPaint.setShader(null);

        // One wave value drives both the fill and the crest, so the foam edge moves with the water
        // beneath it.
        float wave = (float) Math.sin(t * 0.92f) * 7f * density;
        seaPaint.setColor(0x334ec3d9);
        path.reset();
        path.moveTo(0, seaTop + 25f * density);
        path.cubicTo(width * 0.18f, seaTop - 6f * density + wave, width * 0.35f,
                seaTop + 40f * density - wave, width * 0.53f, seaTop + 12f * density);
        path.cubicTo(width * 0.70f, seaTop - 13f * density - wave, width * 0.86f,
                seaTop + 40f * density + wave, width, seaTop + 16f * density);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, seaPaint);

        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeJoin(Paint.Join.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 2.7f * density));
        foamPaint.setColor(0x88ffffff);
        path.reset();
        // The crest follows the fill's top edge about 1 density unit higher and runs 4% past each
        // side so its caps stay offscreen.
        path.moveTo(-width * 0.04f, seaTop + 24f * density);
        path.cubicTo(width * 0.17f, seaTop - 7f * density + wave, width * 0.35f,
                seaTop + 39f * density - wave, width * 0.53f, seaTop + 11f * density);
        path.cubicTo(width * 0.70f, seaTop - 12f * density - wave, width * 0.87f,
                seaTop + 39f * density + wave, width * 1.04f, seaTop + 15f * density);
        canvas.drawPath(path, foamPaint);
        foamPaint.setStrokeWidth(Math.max(1f, 1.7f * density));
        foamPaint.setColor(0x55ffffff);
        // Foam lines sit at 82%, 87.5% and 93% of the height, each drifting up to 5 density units
        // on its own phase.
        for (int i = 0; i < 3; i++) {
            float y = height * (0.82f + i * 0.055f);
            float drift = 5f * density * (float) Math.sin(1.3f * i + t * (1f + i * 0.08f));
            path.reset();
            path.moveTo(0, y + drift);
            path.quadTo(width * 0.25f, y - 7f * density, width * 0.5f, y + drift);
            path.quadTo(width * 0.74f, y + 7f * density, width, y - drift);
            canvas.drawPath(path, foamPaint);
        }
        foamPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Eight cross-shaped sparkles twinkle at fixed scattered spots on the sea.
     */
    private void drawSeaSparkles(Canvas canvas, int width, int height,
                                 float density, float t) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.5f * density));
        for (int i = 0; i < 8; i++) {
            // Alpha runs from 30 to 108 on a per-sparkle phase; the clamp range 28 to 110 is wider
            // than that.
            int alpha = clampInt((int) (30 + 78 * (0.5f + 0.5f * (float) Math.sin(1.14f * i + t * 1.3f))), 28, 110);
            int color = (alpha << 24) | 0x00ffffff;
            linePaint.setColor(color);
            // (i * 17) % 82 scatters x; i = 0 to 7 gives 10, 27, 44, 61, 78, 13, 30 and 47% of the
            // width.
            float x = width * (0.10f + (i * 17 % 82) / 100f);
            // (i * 13) % 38 scatters y between 49% and 86% of the height; i = 0 to 3 give 49, 62,
            // 75 and 50%.
            float y = height * (0.49f + (i * 13 % 38) / 100f);
            float size = (4f + (i % 3) * 1.6f) * density;
            canvas.drawLine(x - size, y, x + size, y, linePaint);
            // The vertical arm is 0.38 of the horizontal one, so each sparkle is a flattened
            // cross.
            canvas.drawLine(x, y - size * 0.38f, x, y + size * 0.38f, linePaint);
        }
    }

    /**
     * A feather sinks slowly from 10% to 80% of the height while swaying sideways and spinning,
     * then restarts at the top.
     */
    private void drawFloatingFeather(Canvas canvas, int width, int height,
                                     float density, float t) {
        float scale = 0.50f * density;
        // fract(t * 0.055) repeats about every 18.2 s, and the feather turns 28 degrees per
        // second.
        float phase = fract(t * 0.055f);
        float x = width * 0.55f + (float) Math.sin(t * 0.85f) * 45f * density;
        float y = height * (0.10f + phase * 0.70f);
        drawFeather(canvas, x, y, scale, 28f * t, 0xaaffffff, 0x995c6b70);
    }

    /**
     * Three nested translucent ovals, widest first, so the brighter narrow ones sit in the middle;
     * pulse widens them but their heights are fixed.
     */
    private void drawStageSeaGlow(Canvas canvas, float cx, float cy, float density,
                                  float pulse) {
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(0x2254d5e5);
        rect.set(cx - 270f * density * pulse, cy - 46f * density,
                cx + 270f * density * pulse, cy + 72f * density);
        canvas.drawOval(rect, lightPaint);
        lightPaint.setColor(0x3379e9ef);
        rect.set(cx - 225f * density * pulse, cy - 35f * density,
                cx + 225f * density * pulse, cy + 55f * density);
        canvas.drawOval(rect, lightPaint);
        lightPaint.setColor(0x44ffffff);
        rect.set(cx - 165f * density * pulse, cy - 23f * density,
                cx + 165f * density * pulse, cy + 38f * density);
        canvas.drawOval(rect, lightPaint);
    }

    /**
     * Strokes two ripple rings around the platform and two wavy foam lines below its center.
     */
    private void drawStageWaterRipples(Canvas canvas, float cx, float cy, float density,
                                       float progress, float t) {
        // Widens the rings by up to 10% on the beat; progress 0.25 gives 1.10.
        float pulse = 1f + Math.abs((float) Math.sin(TWO_PI * progress)) * 0.10f;
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeJoin(Paint.Join.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 2.3f * density));
        foamPaint.setColor(0x88ffffff);
        rect.set(cx - 218f * density * pulse, cy - 29f * density,
                cx + 218f * density * pulse, cy + 45f * density);
        canvas.drawOval(rect, foamPaint);
        foamPaint.setColor(0x557ce9f1);
        rect.set(cx - 263f * density * pulse, cy - 42f * density,
                cx + 263f * density * pulse, cy + 62f * density);
        canvas.drawOval(rect, foamPaint);

        foamPaint.setStrokeWidth(Math.max(1f, 1.8f * density));
        foamPaint.setColor(0x66ffffff);
        // Lines sit 20 and 38 density units below cy and wave up to 5 units in opposite directions
        // on each half.
        for (int i = 0; i < 2; i++) {
            float y = cy + (20f + i * 18f) * density;
            float wave = 5f * density * (float) Math.sin(t * 1.14f + i * 1.4f);
            path.reset();
            path.moveTo(cx - 177f * density, y);
            path.quadTo(cx - 84f * density, y + wave, cx, y);
            path.quadTo(cx + 90f * density, y - wave, cx + 183f * density, y);
            canvas.drawPath(path, foamPaint);
        }
        foamPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a foam splash curve and two droplets at each side of the platform, rising with the
     * beat and a slow swell.
     */
    private void drawStageWaveSplashes(Canvas canvas, float cx, float cy, float density,
                                       float progress, float t) {
        // Combines 60% beat and 40% swell, so splash stays in 0 to 1; progress 0.25 with a swell
        // peak gives 1.0.
        float splash = Math.abs((float) Math.sin(TWO_PI * progress)) * 0.60f
                + (0.5f + 0.5f * (float) Math.sin(t * 1.53f)) * 0.40f;
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeJoin(Paint.Join.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 2.2f * density));
        foamPaint.setColor(0x99ffffff);
        path.reset();
        path.moveTo(cx - 174f * density, cy + 32f * density);
        // At splash 0 the left control point is at cy + 11 d and the tip at cy - 3 d; at splash 1
        // they rise to cy and cy - 8 d.
        path.quadTo(cx - 201f * density, cy + (11f - 11f * splash) * density,
                cx - 189f * density, cy - (3f + 5f * splash) * density);
        path.quadTo(cx - 169f * density, cy + 8f * density, cx - 157f * density, cy + 27f * density);
        canvas.drawPath(path, foamPaint);
        path.reset();
        path.moveTo(cx + 174f * density, cy + 31f * density);
        path.quadTo(cx + 203f * density, cy + (10f - 9f * splash) * density,
                cx + 189f * density, cy - (2f + 6f * splash) * density);
        path.quadTo(cx + 170f * density, cy + 9f * density, cx + 158f * density, cy + 26f * density);
        canvas.drawPath(path, foamPaint);
        foamPaint.setStyle(Paint.Style.FILL);
        foamPaint.setColor(0xaaffffff);
        // Droplets are filled circles that rise up to 7 density units as splash grows.
        canvas.drawCircle(cx - 196f * density, cy + (1f - 7f * splash) * density, 3.2f * density, foamPaint);
        canvas.drawCircle(cx - 182f * density, cy - (8f + 5f * splash) * density, 2.4f * density, foamPaint);
        canvas.drawCircle(cx + 197f * density, cy + (1f - 6f * splash) * density, 3.0f * density, foamPaint);
        canvas.drawCircle(cx + 184f * density, cy - (7f + 5f * splash) * density, 2.2f * density, foamPaint);
    }

    /**
     * Builds the platform from a shadow oval, a closed rock outline, a lighter top oval, a shaded
     * patch on the right and a highlight on the left.
     */
    private void drawCliffPlatform(Canvas canvas, float cx, float cy, float density,
                                   float pulse) {
        // Only the outer left and right bounds widen with the pulse; inner control points use cx
        // directly, so a strong pulse stretches the side curves.
        float left = cx - 188f * density * pulse;
        float right = cx + 190f * density * pulse;
        float top = cy - 35f * density;
        float bottom = cy + 58f * density;
        rockPaint.setStyle(Paint.Style.FILL);
        // The shadow oval sits from 21 to 70 density units below cy, under the rock body drawn
        // next.
        rockPaint.setColor(0x55304755);
        rect.set(cx - 180f * density * pulse, cy + 21f * density,
                cx + 180f * density * pulse, cy + 70f * density);
        canvas.drawOval(rect, rockPaint);
        // Starts and ends at left + 12 d, cy + 10 d, tracing the top edge left to right and the
        // bottom edge back, then closing the shape.
        path.reset();
        path.moveTo(left + 12f * density, cy + 10f * density);
        path.cubicTo(left, cy - 7f * density, left + 35f * density, top + 4f * density,
                left + 75f * density, top + 3f * density);
        path.cubicTo(cx - 70f * density, top - 8f * density, cx - 25f * density, top + 3f * density,
                cx + 8f * density, top - 4f * density);
        path.cubicTo(cx + 58f * density, top - 12f * density, cx + 117f * density, top + 1f * density,
                right - 45f * density, top + 5f * density);
        path.cubicTo(right - 10f * density, top + 9f * density,
                right + 5f * density, cy + 2f * density,
                right - 9f * density, cy + 24f * density);
        path.cubicTo(right - 35f * density, bottom - 2f * density,
                cx + 78f * density, bottom + 3f * density,
                cx + 35f * density, bottom);
        path.cubicTo(cx - 22f * density, bottom + 8f * density,
                left + 36f * density, bottom, left + 12f * density, cy + 10f * density);
        path.close();
        rockPaint.setColor(0xff718990);
        canvas.drawPath(path, rockPaint);
        // The top surface oval overlaps the outline's upper half, so the rock reads as a flat top
        // with a darker rim.
        rockPaint.setColor(0xff98aeb0);
        rect.set(cx - 148f * density * pulse, cy - 28f * density,
                cx + 150f * density * pulse, cy + 9f * density);
        canvas.drawOval(rect, rockPaint);
        // A translucent shade on the right side and a highlight on the left are drawn over the
        // rock.
        rockPaint.setColor(0x33405660);
        path.reset();
        path.moveTo(cx + 110f * density, cy - 16f * density);
        path.quadTo(cx + 183f * density, cy, cx + 163f * density, cy + 37f * density);
        path.quadTo(cx + 115f * density, cy + 49f * density, cx + 86f * density, cy + 34f * density);
        path.close();
        canvas.drawPath(path, rockPaint);
        rockPaint.setColor(0x33ffffff);
        path.reset();
        path.moveTo(cx - 156f * density, cy - 1f * density);
        path.quadTo(cx - 112f * density, cy - 24f * density, cx - 62f * density, cy - 22f * density);
        path.quadTo(cx - 94f * density, cy, cx - 147f * density, cy + 13f * density);
        path.close();
        canvas.drawPath(path, rockPaint);
    }

    /**
     * Two highlight strokes along the top edge brighten and dim together; alpha runs from 38 to
     * 92, inside the clamp bounds 34 to 94.
     */
    private void drawCliffHighlights(Canvas canvas, float cx, float cy, float density,
                                     float t) {
        int alpha = clampInt((int) (38 + 54 * (0.5f + 0.5f * (float) Math.sin(t * 1.03f))),
                34, 94);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2.1f * density));
        linePaint.setColor((alpha << 24) | 0x00ffffff);
        path.reset();
        path.moveTo(cx - 118f * density, cy - 20f * density);
        path.quadTo(cx - 75f * density, cy - 31f * density, cx - 27f * density, cy - 24f * density);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(cx + 31f * density, cy - 26f * density);
        path.quadTo(cx + 75f * density, cy - 30f * density, cx + 111f * density, cy - 18f * density);
        canvas.drawPath(path, linePaint);
    }

    /**
     * Strokes two crack lines, then scatters nine small pebble ovals over the rock face.
     */
    private void drawCliffDetails(Canvas canvas, float cx, float cy, float density) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.7f * density));
        linePaint.setColor(0x55435861);
        path.reset();
        path.moveTo(cx - 103f * density, cy + 7f * density);
        path.lineTo(cx - 82f * density, cy + 18f * density);
        path.lineTo(cx - 91f * density, cy + 34f * density);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(cx + 57f * density, cy + 3f * density);
        path.lineTo(cx + 42f * density, cy + 17f * density);
        path.lineTo(cx + 54f * density, cy + 31f * density);
        canvas.drawPath(path, linePaint);

        rockPaint.setStyle(Paint.Style.FILL);
        // (i * 43) % 268 spreads pebbles from -134 to 133 density units across cx, and (i * 19) %
        // 31 places them 3 to 33 units below cy; even and odd pebbles use two colors.
        for (int i = 0; i < 9; i++) {
            float rx = cx + (-134f + ((i * 43) % 268)) * density;
            float ry = cy + (3f + ((i * 19) % 31)) * density;
            float rw = (3f + (i % 3) * 1.4f) * density;
            float rh = (1.8f + (i % 2)) * density;
            rockPaint.setColor((i % 2 == 0) ? 0x33445d65 : 0x335e7b82);
            rect.set(rx - rw, ry - rh, rx + rw, ry + rh);
            canvas.drawOval(rect, rockPaint);
        }
    }

    /**
     * Two shells rest near the platform's ends, each tilted and bobbing up to about 1.5 density
     * units on its own phase.
     */
    private void drawStageShells(Canvas canvas, float cx, float cy, float density, float t) {
        drawShell(canvas, cx - 147f * density, cy - 6f * density + (float) Math.sin(t * 0.82f) * 1.5f * density,
                0.58f * density, -14f, 0xffffc8a8);
        drawShell(canvas, cx + 139f * density, cy - 4f * density + (float) Math.sin(1.8f + t * 0.76f) * 1.3f * density,
                0.50f * density, 11f, 0xffe9d6b2);
    }

    /**
     * A feather lies near the right edge of the platform, bobbing by 2 density units and rocking
     * between 13 and 25 degrees.
     */
    private void drawStageFeather(Canvas canvas, float cx, float cy, float density, float t) {
        drawFeather(canvas, cx + 170f * density, cy - 10f * density + (float) Math.sin(t * 0.75f) * 2f * density,
                0.62f * density, 19f + (float) Math.sin(t * 0.88f) * 6f, 0xddf2f3ee, 0xaa69777a);
    }

    /**
     * Draws a fan-shaped shell rotated by angle degrees around (x, y), with ridge lines over the
     * fill.
     */
    private void drawShell(Canvas canvas, float x, float y, float scale, float angle, int color) {
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(color);
        path.reset();
        path.moveTo(x - 14f * scale, y + 7f * scale);
        path.quadTo(x - 12f * scale, y - 12f * scale, x, y - 16f * scale);
        path.quadTo(x + 12f * scale, y - 12f * scale, x + 14f * scale, y + 7f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.1f * scale));
        linePaint.setColor(0x557f6658);
        // Five ridges run from one apex point to base points 5 scale units apart, spreading to 10
        // units on each side.
        for (int i = -2; i <= 2; i++) {
            canvas.drawLine(x, y - 13f * scale, x + i * 5f * scale, y + 5f * scale, linePaint);
        }
        canvas.restoreToCount(save);
    }

    /**
     * Draws a crab that scuttles sideways near the left of the platform with its legs stepping in
     * alternation.
     */
    private void drawTinyCrab(Canvas canvas, float cx, float cy, float density, float t) {
        float scale = density * 0.58f;
        // Moves up to 14 scale units each way around cx - 137 d, one cycle about every 9 s.
        float x = cx - 137f * density + (float) Math.sin(t * 0.70f) * 14f * scale;
        float y = cy + 9f * density;
        float walk = (float) Math.sin(t * 6.4f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        linePaint.setColor(0xffbf5c49);
        // Three leg pairs; middle legs swing opposite to the outer ones, and each right leg moves
        // opposite to its left partner, up to 2.5 scale units.
        for (int i = 0; i < 3; i++) {
            float baseY = y + (-2f + i * 4f) * scale;
            float legWalk = walk * (i % 2 == 0 ? 1f : -1f) * 2.5f * scale;
            canvas.drawLine(x - 7f * scale, baseY, x - 14f * scale, baseY + 5f * scale + legWalk, linePaint);
            canvas.drawLine(x + 7f * scale, baseY, x + 14f * scale, baseY + 5f * scale - legWalk, linePaint);
        }
        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0xffff755b);
        rect.set(x - 9f * scale, y - 6f * scale, x + 9f * scale, y + 6f * scale);
        canvas.drawOval(rect, objectPaint);
        objectPaint.setColor(0xffff886d);
        canvas.drawCircle(x - 11f * scale, y - 5f * scale, 4f * scale, objectPaint);
        canvas.drawCircle(x + 11f * scale, y - 5f * scale, 4f * scale, objectPaint);
        linePaint.setColor(0xffb64a3a);
        linePaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        canvas.drawLine(x - 9f * scale, y - 7f * scale, x - 14f * scale, y - 12f * scale, linePaint);
        canvas.drawLine(x + 9f * scale, y - 7f * scale, x + 14f * scale, y - 12f * scale, linePaint);
        objectPaint.setColor(0xff25393e);
        canvas.drawCircle(x - 3f * scale, y - 2f * scale, 1.3f * scale, objectPaint);
        canvas.drawCircle(x + 3f * scale, y - 2f * scale, 1.3f * scale, objectPaint);
    }

    /**
     * Draws a feather rotated by angle degrees around (x, y): a stroked quill, a filled vane and a
     * faint inner highlight, then restores the canvas.
     */
    private void drawFeather(Canvas canvas, float x, float y, float size, float angle,
                             int fillColor, int strokeColor) {
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.7f * size));
        linePaint.setColor(strokeColor);
        path.reset();
        // The quill runs from 24 size units below the pivot to 31 above, and the vane shares its
        // top point.
        path.moveTo(x, y + 24f * size);
        path.quadTo(x + 2f * size, y, x - 5f * size, y - 31f * size);
        canvas.drawPath(path, linePaint);
        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(fillColor);
        path.reset();
        path.moveTo(x - 2f * size, y + 15f * size);
        path.quadTo(x - 19f * size, y + 2f * size, x - 5f * size, y - 31f * size);
        path.quadTo(x + 15f * size, y - 6f * size, x - 2f * size, y + 15f * size);
        path.close();
        canvas.drawPath(path, objectPaint);
        objectPaint.setColor(0x44ffffff);
        path.reset();
        path.moveTo(x - 3f * size, y + 6f * size);
        path.quadTo(x - 10f * size, y - 7f * size, x - 5f * size, y - 23f * size);
        path.quadTo(x + 2f * size, y - 7f * size, x - 3f * size, y + 6f * size);
        path.close();
        canvas.drawPath(path, objectPaint);
        canvas.restoreToCount(save);
    }

    /**
     * Returns the fractional part in [0, 1) for finite input; 2.3 gives 0.3 and -0.25 gives 0.75,
     * because floor rounds toward negative infinity.
     */
    private static float fract(float value) {
        return value - (float) Math.floor(value);
    }

    /**
     * Bounds an alpha or other integer to [min, max]; the callers pass min below max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    // Wraps value into [min, max); returns min when the range is empty.
    private static float wrap(float value, float min, float max) {
        float span = max - min;
        if (span <= 0f) return min;
        // Java's % keeps the sign of the dividend, so negative remainders are shifted up by one
        // span; value -200 in [-130, 1210] gives -70 + 1340 = 1270, then -130 + 1270 = 1140.
        float result = (value - min) % span;
        return min + (result < 0f ? result + span : result);
    }

    /**
     * Float form of Math.sin, used for the fish arc.
     */
    private static float sin(float value) {
        return (float) Math.sin(value);
    }

}
