/*
 * Paints an animated seaside scene onto an Android Canvas in two passes: drawBackground fills the
 * whole view with sky, sea and drifting decorations, and drawStageBase draws a rock platform with
 * water effects around a given stage center. Slow ambient motion in both passes comes from
 * sceneSeconds, a clock that starts on first use, while beat effects in drawStageBase follow the
 * seconds argument and pulse.amplitude. Every helper draws with the same few Paint, RectF and Path
 * fields, so each one sets the style, color, shader and stroke it needs, and calls on one instance
 * must not overlap across threads. The gradient shaders are built by ensureShaders, which
 * drawBackground calls before any helper that uses them; drawStageBase uses none of them.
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
 * Hand-drawn Canvas stage scene.
 *
 * Base 图是直接画在 Canvas 上的基础图，例如岩礁、海水、泡沫等。
 */
public class SealionStageDrawer implements StageRenderer {

    // Animation time anchor.
    private long sceneStartTimeNs;

    /**
     * Fraction of the canvas height where the sky meets the sea; for a 1000 px tall canvas the
     * horizon sits at y = 420. ensureShaders uses the same ratio, so the sky and sea gradients end
     * and start on the painted horizon.
     */
    private static final float HORIZON_RATIO = 0.42f;

    /**
     * Paints are shared by several helpers, and color, alpha, style, shader and stroke settings
     * persist between calls and between frames, so a helper must never rely on the state left by
     * another.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foamPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint objectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry reused by every helper instead of allocating new objects each frame; each
     * shape resets or re-sets it before building.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final Path secondPath = new Path();

    /**
     * The -1 sizes cannot match a real canvas, so the first ensureShaders call always builds the
     * shaders.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;

    // Shaders are cached per canvas size.
    private android.graphics.Shader skyShader;
    /**
     * These gradients are built in canvas pixel coordinates, so they line up with the drawn shapes
     * only for the size they were built at; ensureShaders rebuilds them on a size change.
     */
    private android.graphics.Shader seaShader;
    private android.graphics.Shader foregroundWaterShader;
    private android.graphics.Shader sunGlowShader;
    private android.graphics.Shader leftRockShader;
    private android.graphics.Shader rightRockShader;

    /**
     * Float value of 2π: sin(TWO_PI * s) runs one full cycle per unit of s, so Math.abs of it
     * peaks twice per unit, at s = 0.25 and s = 0.75, and is zero at 0 and 0.5.
     */
    private static final float TWO_PI = 6.2831855f;

    /**
     * Draws the background layers back to front, so each later call paints over the earlier ones;
     * the sky and sea first cover the whole canvas, and the near seagulls come last, on top of
     * everything.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A zero or negative size returns before ensureShaders, so no gradient is ever built over
        // an empty range.
        if (canvas == null || width <= 0 || height <= 0) return;
        ensureShaders(width, height);
        // Ambient motion uses the internal clock, not the seconds argument; the very first call
        // returns 0, so every animation starts from its phase at time zero.
        float t = sceneSeconds();
        float horizon = height * HORIZON_RATIO;

        // 背景底图：天空、海面、太阳、云、岛屿、远海海浪、岩礁和前景水波。
        drawSkyAndSea(canvas, width, height, horizon);
        // The sun sits over the sky but under the clouds, islands and birds that follow.
        drawSunAndReflection(canvas, width, height, horizon, scale, t);
        drawMovingClouds(canvas, width, height, scale, t);
        drawDistantIslands(canvas, width, height, horizon, scale);
        drawDistantBirdFlock(canvas, width, height, scale, t);
        drawBackSeaWaves(canvas, width, height, horizon, scale, t);
        drawFloatingBuoys(canvas, width, height, scale, t);
        drawFloatingBottle(canvas, width, height, scale, t);
        drawSideCoastRocks(canvas, width, height, scale);
        // Foreground water comes after the side rocks, so its translucent gradient and wave fill
        // tint the lower part of the rocks.
        drawForegroundWater(canvas, width, height, scale, t);
        drawSeaSparkles(canvas, width, height, scale, t);
        drawNearSeagulls(canvas, width, height, scale, t);
    }

    /**
     * Draws the stage layers around the point (cx, cy), from the glow under the water up to the
     * crab and the ball that sit on the rock.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Any null argument skips the whole stage; unlike drawBackground there is no size check,
        // because nothing here depends on the canvas size.
        if (canvas == null || layout == null || pulse == null) return;
        // The horizontal center adds the offset and the extra shift to centerX.
        float cx = centerX + offsetX + shiftX;
        // Stage coordinates are relative to layout.stageOffsetY, so the base is shifted by it. The
        // horizontal position uses centerX directly.
        float cy = layout.stageOffsetY + (centerY + offsetY);
        // Ambient motion uses the shared scene clock, while the beat effects below use the seconds
        // argument.
        float t = sceneSeconds();
        // beatWave lies in [0, 1]; with seconds = 0.25 it is 1, so stretch = 1 + pulse.amplitude,
        // for example 1.1 when amplitude is 0.1, and it falls back to 1 at seconds = 0.5.
        float beatWave = Math.abs(sin(TWO_PI * seconds));
        // stretch widens only horizontal extents (glow ovals, platform ends, top oval); heights
        // stay fixed.
        float stretch = 1f + beatWave * pulse.amplitude;

        // 舞台底图：水光、水波、岩石平台、水花、小螃蟹和小球都是 base layer。
        drawStageWaterGlow(canvas, cx, cy, scale, stretch);
        // Ripples are drawn under the platform, so only their outer parts show around the rock.
        drawStageWaterRipples(canvas, cx, cy, scale, seconds, t);
        drawRockPlatform(canvas, cx, cy, scale, stretch);
        drawWetRockHighlights(canvas, cx, cy, scale, t);
        drawRockDetails(canvas, cx, cy, scale);
        drawStageSplashes(canvas, cx, cy, scale, seconds, t);
        drawTinyCrab(canvas, cx, cy, scale, t);
        drawPerformanceBall(canvas, cx, cy, scale, seconds, t);
    }

    /**
     * Fills the sky band and the sea band with their cached gradients, then lays two white bands
     * over the horizon.
     */
    private void drawSkyAndSea(Canvas canvas, int width, int height, float horizon) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(skyShader);
        // The sky runs 2 px past the horizon and overlaps the sea rect, so no background gap shows
        // along the join.
        canvas.drawRect(0f, 0f, width, horizon + 2f, bgPaint);
        // Clearing the shader lets later setColor calls on this paint draw solid colors instead of
        // the gradient.
        bgPaint.setShader(null);

        seaPaint.setStyle(Paint.Style.FILL);
        // Paint alpha scales a shader's output, and seaPaint may still carry a partly transparent
        // color from an earlier frame, so full alpha is set before the gradient is drawn.
        seaPaint.setAlpha(255);
        seaPaint.setShader(seaShader);
        canvas.drawRect(0f, horizon, width, height, seaPaint);
        seaPaint.setShader(null);

        // Bright horizon glint and a slightly brighter inner wave band.
        seaPaint.setColor(0x66FFFFFF);
        // A 4 px bright line centered on the horizon.
        canvas.drawRect(0f, horizon - 1.5f, width, horizon + 2.5f, seaPaint);
        seaPaint.setColor(0x22FFFFFF);
        // A faint band just under the horizon; with height 1000 and horizon 420 it spans y = 423
        // to 520.
        canvas.drawRect(0f, horizon + 3f, width, horizon + height * 0.10f, seaPaint);
    }

    private void drawSunAndReflection(Canvas canvas, int width, int height, float horizon, float scale, float t) {
        // pulse swings between 0.92 and 1.0, so the sun breathes slowly in size.
        float pulse = 0.96f + 0.04f * sin(t * 0.72f);
        float sunX = width * 0.76f;
        float sunY = height * 0.14f;
        // Sun radius is 7.4% of the shorter side; on a 1080 x 1920 canvas that is about 79.9 px at
        // full pulse and 73.5 px at the low point.
        float sunR = Math.min(width, height) * 0.074f * pulse;

        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setAlpha(255);
        lightPaint.setShader(sunGlowShader);
        // The glow circle uses the same center and 0.30 radius as sunGlowShader, so the gradient
        // fades to fully transparent right at the circle edge.
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.30f, lightPaint);
        lightPaint.setShader(null);
        lightPaint.setColor(0xFFFFF3A1);
        canvas.drawCircle(sunX, sunY, sunR, lightPaint);
        lightPaint.setColor(0xAAFFFFFF);
        // An off-center highlight up and to the left of the sun's center.
        canvas.drawCircle(sunX - sunR * 0.28f, sunY - sunR * 0.31f, sunR * 0.25f, lightPaint);

        // Shimmering sea reflection under the sun.
        float shimmer = sin(t * 1.1f);
        lightPaint.setColor(0x3AFFF5AE);
        // Seven reflection streaks stacked down from the horizon every 22 scale units and widening
        // by 8 per row: row 0 sits 14 units down with half-width 12, row 6 sits 146 units down
        // with half-width 60; even and odd rows shift vertically in opposite directions.
        for (int i = 0; i < 7; i++) {
            float yy = horizon + (14f + i * 22f) * scale;
            float xx = sunX + sin(t * 0.9f + i * 0.72f) * 6f * scale;
            float ww = (12f + i * 8f) * scale;
            float hh = 1.7f * scale;
            float yShift = shimmer * (i % 2 == 0 ? 1.5f : -1.5f) * scale;
            rect.set(xx - ww, yy - hh + yShift, xx + ww, yy + hh + yShift);
            canvas.drawOval(rect, lightPaint);
        }
    }

    /**
     * Builds one cloud around (x, y): a shade oval below, then a rounded body and three puffs in
     * the base color, then a small highlight; every offset is multiplied by scale, so the cloud
     * grows and shrinks as one piece.
     */
    private void drawCloud(Canvas canvas, float x, float y, float scale, int baseColor, int shadeColor) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(shadeColor);
        rect.set(x - 44f * scale, y + 4f * scale, x + 50f * scale, y + 22f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(baseColor);
        rect.set(x - 47f * scale, y - 8f * scale, x + 53f * scale, y + 19f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, decorPaint);
        canvas.drawCircle(x - 25f * scale, y - 7f * scale, 20f * scale, decorPaint);
        canvas.drawCircle(x + 1f * scale, y - 18f * scale, 27f * scale, decorPaint);
        canvas.drawCircle(x + 30f * scale, y - 6f * scale, 19f * scale, decorPaint);

        // Small highlight on the cloud.
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(x - 7f * scale, y - 25f * scale, 7f * scale, decorPaint);
    }

    private void drawMovingClouds(Canvas canvas, int width, int height, float scale, float t) {
        // Three clouds drifting at different speeds.
        float w = width;
        float margin = 120f * scale;
        // wrap keeps each cloud inside a range that reaches margin past both edges, so it leaves
        // the screen completely before reappearing on the other side; with w = 1000 cloud one
        // moves 10 px per second.
        float x1 = wrap(w * 0.08f + t * (w * 0.010f), -margin, w + margin);
        float x2 = wrap(w * 0.48f + t * (w * 0.0065f), -margin, w + margin);
        float x3 = wrap(w * 0.82f + t * (w * 0.008f), -margin, w + margin);
        // The three clouds get smaller and more transparent in turn, and each bobs a few pixels on
        // its own sine phase.
        drawCloud(canvas, x1, height * 0.13f + sin(t * 0.42f) * 4f * scale, scale * 0.88f, 0xC8FFFFFF, 0x226CB9CF);
        drawCloud(canvas, x2, height * 0.23f + sin(t * 0.34f + 1.7f) * 3f * scale, scale * 0.60f, 0xA8FFFFFF, 0x1C6CB9CF);
        drawCloud(canvas, x3, height * 0.30f + sin(t * 0.38f + 3.1f) * 2.5f * scale, scale * 0.46f, 0x80FFFFFF, 0x176CB9CF);
    }

    /**
     * The island outlines use width fractions for x and scale-based heights above the horizon for
     * y, so they stay seated on the horizon at any canvas size.
     */
    private void drawDistantIslands(Canvas canvas, int width, int height, float horizon, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0f, horizon + 6f * scale);
        path.lineTo(width * 0.05f, horizon - 11f * scale);
        path.lineTo(width * 0.10f, horizon - 28f * scale);
        path.lineTo(width * 0.15f, horizon - 19f * scale);
        path.lineTo(width * 0.21f, horizon - 37f * scale);
        path.lineTo(width * 0.28f, horizon + 6f * scale);
        path.close();
        decorPaint.setColor(0xCC4D7077);
        canvas.drawPath(path, decorPaint);

        // A rounded hill in a green tint over the left island, closed along the horizon line.
        secondPath.reset();
        secondPath.moveTo(width * 0.04f, horizon - 8f * scale);
        secondPath.quadTo(width * 0.13f, horizon - 42f * scale, width * 0.22f, horizon - 18f * scale);
        secondPath.lineTo(width * 0.26f, horizon);
        secondPath.lineTo(width * 0.04f, horizon);
        secondPath.close();
        decorPaint.setColor(0xAA4B8B72);
        canvas.drawPath(secondPath, decorPaint);

        // The right island runs to the canvas edge, closing down to just below the horizon.
        path.reset();
        path.moveTo(width * 0.76f, horizon + 5f * scale);
        path.lineTo(width * 0.82f, horizon - 13f * scale);
        path.lineTo(width * 0.87f, horizon - 24f * scale);
        path.lineTo(width * 0.92f, horizon - 9f * scale);
        path.lineTo(width, horizon - 17f * scale);
        path.lineTo(width, horizon + 7f * scale);
        path.close();
        decorPaint.setColor(0x88557379);
        canvas.drawPath(path, decorPaint);

        // Foam line between islands and sea.
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke widths in this class never drop below 1 px, so thin lines stay visible at small
        // scales.
        foamPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        foamPaint.setColor(0x66FFFFFF);
        path.reset();
        path.moveTo(0f, horizon + 4f * scale);
        // Two foam arcs trace the base of each island just under the horizon.
        path.quadTo(width * 0.13f, horizon - 1f * scale, width * 0.29f, horizon + 6f * scale);
        canvas.drawPath(path, foamPaint);
        path.reset();
        path.moveTo(width * 0.76f, horizon + 4f * scale);
        path.quadTo(width * 0.89f, horizon - 1f * scale, width, horizon + 4f * scale);
        canvas.drawPath(path, foamPaint);
        // The stroke helpers in this class put their paint back to fill style when done.
        foamPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Six animated wave strokes between the horizon and the foreground; row i sits at horizon +
     * height * (0.052 + 0.064 i), so with height 1000 row 0 is at 472 and row 5 at 792; amplitude
     * grows by 0.5 scale units per row.
     */
    private void drawBackSeaWaves(Canvas canvas, int width, int height, float horizon, float scale, float t) {
        seaPaint.setStyle(Paint.Style.STROKE);
        seaPaint.setStrokeCap(Paint.Cap.ROUND);
        seaPaint.setStrokeJoin(Paint.Join.ROUND);
        seaPaint.setStrokeWidth(Math.max(1f, 2.0f * scale));

        for (int i = 0; i < 6; i++) {
            float y = horizon + height * (0.052f + i * 0.064f);
            float amp = (4.0f + i * 0.5f) * scale;
            float wave = sin(t * (0.82f + i * 0.035f) + i * 0.77f) * amp;
            // The variable holds a full ARGB color: the first three rows are translucent white,
            // the farther ones a translucent cyan.
            int alpha = i < 3 ? 0x55FFFFFF : 0x386DDCEA;
            seaPaint.setColor(alpha);
            path.reset();
            // The path starts 6% left of the canvas and ends 6% past the right edge, so the
            // rounded ends stay off screen.
            path.moveTo(-width * 0.06f, y + wave);
            path.quadTo(width * 0.11f, y - 7f * scale - wave, width * 0.28f, y + wave);
            path.quadTo(width * 0.45f, y + 8f * scale + wave, width * 0.62f, y - wave * 0.4f);
            path.quadTo(width * 0.80f, y - 8f * scale - wave, width * 1.06f, y + wave);
            canvas.drawPath(path, seaPaint);
        }
        seaPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFloatingBottle(Canvas canvas, int width, int height, float scale, float t) {
        // The bottle drifts left, since time is subtracted, and wraps inside a range that extends
        // 45 scaled units past each edge; with width 1000 and scale 1 that is -30.6 to 1030.6,
        // starting at 680 and moving 6.5 px per second.
        float travel = wrap(width * 0.68f - t * (width * 0.0065f), -45f * scale * 0.68f, width + 45f * scale * 0.68f);
        float s = scale * 0.68f;
        float y = height * 0.670f + sin(t * 1.18f + 0.7f) * 4.0f * s;
        // Tilt swings between -23 and -9 degrees around a base tilt of -16.
        float angle = -16f + sin(t * 0.82f + 1.1f) * 7f;

        // A tiny floating bottle that drifts, bobs and tilts.
        objectPaint.setStyle(Paint.Style.FILL);
        // The shadow is drawn before the rotation, so it stays level on the water.
        objectPaint.setColor(0x44536F79);
        rect.set(travel - 24f * s, y + 7f * s, travel + 27f * s, y + 13f * s);
        canvas.drawOval(rect, objectPaint);

        // Rotating around (travel, y) and restoring to the saved count limits the tilt to the
        // bottle parts drawn in between.
        int save = canvas.save();
        canvas.rotate(angle, travel, y);
        // Body, neck and two end pieces, then a label with two line marks and a white glint
        // stroke.
        objectPaint.setColor(0xB8B7F0E5);
        rect.set(travel - 15f * s, y - 8f * s, travel + 18f * s, y + 10f * s);
        canvas.drawRoundRect(rect, 7f * s, 7f * s, objectPaint);
        objectPaint.setColor(0xC5C6F6EA);
        rect.set(travel + 12f * s, y - 5f * s, travel + 30f * s, y + 4f * s);
        canvas.drawRoundRect(rect, 3.5f * s, 3.5f * s, objectPaint);
        objectPaint.setColor(0xAA8AC9C1);
        rect.set(travel + 27f * s, y - 6f * s, travel + 34f * s, y + 5f * s);
        canvas.drawRoundRect(rect, 2f * s, 2f * s, objectPaint);
        objectPaint.setColor(0xFFD09357);
        rect.set(travel + 30f * s, y - 5f * s, travel + 36f * s, y + 4f * s);
        canvas.drawRoundRect(rect, 1.5f * s, 1.5f * s, objectPaint);
        objectPaint.setColor(0xFFEBCB8B);
        rect.set(travel - 8f * s, y - 2f * s, travel + 10f * s, y + 5f * s);
        canvas.drawRoundRect(rect, 2f * s, 2f * s, objectPaint);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(Math.max(1f, 0.9f * s));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0x997A6244);
        canvas.drawLine(travel - 5f * s, y, travel + 7f * s, y, linePaint);
        canvas.drawLine(travel - 5f * s, y + 2.6f * s, travel + 4f * s, y + 2.6f * s, linePaint);
        objectPaint.setStyle(Paint.Style.STROKE);
        objectPaint.setStrokeCap(Paint.Cap.ROUND);
        objectPaint.setStrokeWidth(Math.max(1f, 1.5f * s));
        objectPaint.setColor(0xAAFFFFFF);
        canvas.drawLine(travel - 10f * s, y - 5f * s, travel - 5f * s, y + 4f * s, objectPaint);
        // The fill style is put back before restore, since restoring the canvas does not touch
        // Paint state.
        objectPaint.setStyle(Paint.Style.FILL);
        canvas.restoreToCount(save);

        // The foam ring is drawn after the restore, so it stays flat around the bottle.
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        foamPaint.setColor(0x66FFFFFF);
        rect.set(travel - 33f * s, y + 7f * s, travel + 35f * s, y + 17f * s);
        canvas.drawOval(rect, foamPaint);
        foamPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFloatingBuoys(Canvas canvas, int width, int height, float scale, float t) {
        // The left buoy bobs 4 scale units and rocks up to 3.2 degrees; the right one uses other
        // rates and phase offsets so the two never move in step.
        float bob1 = sin(t * 1.15f) * 4.0f * scale;
        float rot1 = sin(t * 0.82f) * 3.2f;
        drawOneBuoy(canvas, width * 0.14f, height * 0.570f + bob1, scale * 0.78f, rot1, 0xFFFF715F, 0xFFFFF8E8);

        float bob2 = sin(t * 1.05f + 1.7f) * 3.2f * scale;
        float rot2 = sin(t * 0.75f + 1.1f) * 2.8f;
        drawOneBuoy(canvas, width * 0.87f, height * 0.610f + bob2, scale * 0.62f, rot2, 0xFFFFC857, 0xFFFFFFFF);
    }

    /**
     * Draws a buoy centered at (x, y): the mooring line and the water shadow stay upright, and
     * then the shell, band, pole, top ball and glint are rotated by angle around (x, y).
     */
    private void drawOneBuoy(Canvas canvas, float x, float y, float scale, float angle, int shellColor, int topColor) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x55738D96);
        path.reset();
        path.moveTo(x, y + 18f * scale);
        // The line hangs from just under the shell to 72 scale units below center, with a slight
        // bend.
        path.quadTo(x - 4f * scale, y + 49f * scale, x + 5f * scale, y + 72f * scale);
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x44536D77);
        rect.set(x - 19f * scale, y + 15f * scale, x + 19f * scale, y + 23f * scale);
        canvas.drawOval(rect, decorPaint);

        int save = canvas.save();
        // Rotation pivots on the shell center, so the bob moves the whole buoy while the tilt only
        // rocks it.
        canvas.rotate(angle, x, y);
        decorPaint.setColor(shellColor);
        rect.set(x - 12f * scale, y - 18f * scale, x + 12f * scale, y + 20f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(topColor);
        rect.set(x - 11f * scale, y - 1f * scale, x + 11f * scale, y + 8f * scale);
        canvas.drawRect(rect, decorPaint);
        decorPaint.setColor(0xFF52646C);
        rect.set(x - 1.6f * scale, y - 31f * scale, x + 1.6f * scale, y - 15f * scale);
        canvas.drawRoundRect(rect, 1.5f * scale, 1.5f * scale, decorPaint);
        decorPaint.setColor(shellColor);
        canvas.drawCircle(x, y - 33f * scale, 4f * scale, decorPaint);
        decorPaint.setColor(0x99FFFFFF);
        canvas.drawCircle(x - 4f * scale, y - 10f * scale, 2.6f * scale, decorPaint);
        canvas.restoreToCount(save);
    }

    /**
     * Five small birds spread across the sky; each one flies a bit faster than the one before,
     * uses one of three heights by i % 3, and one of two sizes by i % 2.
     */
    private void drawDistantBirdFlock(Canvas canvas, int width, int height, float scale, float t) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.45f * scale));
        linePaint.setColor(0x77506A73);
        for (int i = 0; i < 5; i++) {
            float speed = width * (0.009f + i * 0.0013f);
            // Start positions run from 6% to 82% of the width in 19% steps, and each bird wraps 35
            // scale units past the edges.
            float x = wrap(width * (0.06f + i * 0.19f) + t * speed, -35f * scale, width + 35f * scale);
            float y = height * (0.17f + (i % 3) * 0.045f) + sin(t * 0.7f + i * 1.37f) * 5f * scale;
            // Each bird flaps at its own rate, from 3.5 to 4.5 radians per second.
            float flap = sin(t * (3.5f + i * 0.25f) + i);
            drawFlyingBirdSilhouette(canvas, x, y, scale * (0.3f + (i % 2) * 0.07f), flap, linePaint);
        }
    }

    /**
     * Draws two wing curves from the same point; the second moveTo starts a new contour, so the
     * wings don't join at their tips, and flap in [-1, 1] lifts or lowers the wing control points
     * by up to 5 scale units.
     */
    private void drawFlyingBirdSilhouette(Canvas canvas, float x, float y, float scale, float flap, Paint paint) {
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x - 8f * scale, y - 7f * scale - flap * 5f * scale, x - 17f * scale, y - 2f * scale);
        path.moveTo(x, y);
        path.quadTo(x + 8f * scale, y - 7f * scale - flap * 5f * scale, x + 17f * scale, y - 2f * scale);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a rock mass at each lower corner with its gradient, a translucent highlight band on
     * each, crack strokes, and a foam line along each waterline.
     */
    private void drawSideCoastRocks(Canvas canvas, int width, int height, float scale) {
        rockPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0f, height);
        path.lineTo(0f, height * 0.70f);
        path.cubicTo(width * 0.04f, height * 0.66f, width * 0.07f, height * 0.70f, width * 0.10f, height * 0.66f);
        path.cubicTo(width * 0.14f, height * 0.62f, width * 0.18f, height * 0.70f, width * 0.21f, height * 0.77f);
        path.lineTo(width * 0.18f, height);
        path.close();
        // Alpha goes back to full before the shader is set, since the last setColor on this paint
        // left a translucent alpha that would otherwise fade the gradient.
        rockPaint.setAlpha(255);
        rockPaint.setShader(leftRockShader);
        canvas.drawPath(path, rockPaint);
        rockPaint.setShader(null);

        // With the shader cleared, this color fills a translucent highlight band across the rock
        // top.
        rockPaint.setColor(0x335FE2DF);
        secondPath.reset();
        secondPath.moveTo(0f, height * 0.72f);
        secondPath.cubicTo(width * 0.06f, height * 0.67f, width * 0.13f, height * 0.67f, width * 0.19f, height * 0.76f);
        secondPath.lineTo(width * 0.17f, height * 0.80f);
        secondPath.cubicTo(width * 0.11f, height * 0.73f, width * 0.05f, height * 0.73f, 0f, height * 0.77f);
        secondPath.close();
        canvas.drawPath(secondPath, rockPaint);

        path.reset();
        path.moveTo(width, height);
        path.lineTo(width, height * 0.67f);
        path.cubicTo(width * 0.94f, height * 0.63f, width * 0.91f, height * 0.67f, width * 0.88f, height * 0.69f);
        path.cubicTo(width * 0.84f, height * 0.68f, width * 0.80f, height * 0.76f, width * 0.79f, height);
        path.close();
        rockPaint.setAlpha(255);
        rockPaint.setShader(rightRockShader);
        canvas.drawPath(path, rockPaint);
        rockPaint.setShader(null);

        rockPaint.setColor(0x334FE0DE);
        secondPath.reset();
        secondPath.moveTo(width, height * 0.70f);
        secondPath.cubicTo(width * 0.94f, height * 0.66f, width * 0.87f, height * 0.70f, width * 0.82f, height * 0.77f);
        secondPath.lineTo(width * 0.81f, height * 0.82f);
        secondPath.cubicTo(width * 0.88f, height * 0.73f, width * 0.94f, height * 0.72f, width, height * 0.76f);
        secondPath.close();
        canvas.drawPath(secondPath, rockPaint);

        // Crack lines drawn in the rock face, one on each side.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2.0f * scale));
        linePaint.setColor(0x55404F56);
        path.reset();
        path.moveTo(width * 0.08f, height * 0.75f);
        path.lineTo(width * 0.11f, height * 0.82f);
        path.lineTo(width * 0.09f, height * 0.89f);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(width * 0.91f, height * 0.73f);
        path.lineTo(width * 0.88f, height * 0.82f);
        path.lineTo(width * 0.91f, height * 0.90f);
        canvas.drawPath(path, linePaint);

        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 2.5f * scale));
        foamPaint.setColor(0x88FFFFFF);
        path.reset();
        path.moveTo(0f, height * 0.76f);
        path.quadTo(width * 0.09f, height * 0.73f, width * 0.20f, height * 0.79f);
        canvas.drawPath(path, foamPaint);
        path.reset();
        path.moveTo(width * 0.80f, height * 0.79f);
        path.quadTo(width * 0.89f, height * 0.73f, width, height * 0.76f);
        canvas.drawPath(path, foamPaint);
        foamPaint.setStyle(Paint.Style.FILL);
    }

    private void drawForegroundWater(Canvas canvas, int width, int height, float scale, float t) {
        // The water starts at 73% of the height, 10% of the way into foregroundWaterShader, which
        // runs from 70% down to the bottom.
        float waterTop = height * 0.730f;
        seaPaint.setStyle(Paint.Style.FILL);
        seaPaint.setAlpha(255);
        seaPaint.setShader(foregroundWaterShader);
        canvas.drawRect(0f, waterTop, width, height, seaPaint);
        seaPaint.setShader(null);

        // Foreground waves: a few curves offset by time.
        float amp = 7f * scale;
        // shift lies within ±7 scale units; it is added to some control points and subtracted from
        // others, so the crests rise where the troughs fall and the surface rocks back and forth.
        float shift = sin(t * 0.92f) * amp;
        seaPaint.setColor(0x334EC3D9);
        path.reset();
        path.moveTo(0f, waterTop + 25f * scale);
        path.cubicTo(width * 0.18f, waterTop - 6f * scale + shift, width * 0.35f, waterTop + 40f * scale - shift, width * 0.53f, waterTop + 12f * scale);
        path.cubicTo(width * 0.70f, waterTop - 13f * scale - shift, width * 0.86f, waterTop + 40f * scale + shift, width, waterTop + 16f * scale);
        // Closing the path along the bottom edge turns the wavy top line into a filled body of
        // water.
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        canvas.drawPath(path, seaPaint);

        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeJoin(Paint.Join.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 2.7f * scale));
        foamPaint.setColor(0x88FFFFFF);
        path.reset();
        // The foam stroke follows the fill's top edge about one unit higher, and reaches 4% past
        // both sides so its caps stay off screen.
        path.moveTo(-width * 0.04f, waterTop + 24f * scale);
        path.cubicTo(width * 0.17f, waterTop - 7f * scale + shift, width * 0.35f, waterTop + 39f * scale - shift, width * 0.53f, waterTop + 11f * scale);
        path.cubicTo(width * 0.70f, waterTop - 12f * scale - shift, width * 0.87f, waterTop + 39f * scale + shift, width * 1.04f, waterTop + 15f * scale);
        canvas.drawPath(path, foamPaint);
        foamPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        foamPaint.setColor(0x55FFFFFF);
        // Three thinner foam lines at 82%, 87.5% and 93% of the height, each with its own wave
        // phase.
        for (int i = 0; i < 3; i++) {
            float y = height * (0.82f + i * 0.055f);
            float localAmp = 5f * scale;
            float waveShift = sin(t * (1f + i * 0.08f) + i * 1.3f) * localAmp;
            path.reset();
            path.moveTo(0f, y + waveShift);
            path.quadTo(width * 0.25f, y - 7f * scale, width * 0.50f, y + waveShift);
            path.quadTo(width * 0.74f, y + 7f * scale, width, y - waveShift);
            canvas.drawPath(path, foamPaint);
        }
        foamPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Seven twinkling cross-shaped sparkles; positions come from fixed modular steps, for example
     * i = 1 gives (31%, 62%) of the canvas and i = 5 gives (22%, 52%), so they look scattered yet
     * stay in place every frame.
     */
    private void drawSeaSparkles(Canvas canvas, int width, int height, float scale, float t) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        for (int i = 0; i < 7; i++) {
            float px = width * (0.14f + ((i * 17) % 77) / 100f);
            float py = height * (0.49f + ((i * 13) % 31) / 100f);
            // The sine term spans 0 to 1, so the raw alpha spans 35 to 107, within the 30 to 110
            // clamp bounds.
            int alpha = clampInt((int) (35f + 72f * (0.5f + 0.5f * sin(t * 1.3f + i * 1.17f))), 30, 110);
            // Shifting the alpha into the top byte and ORing in 0xFFFFFF gives white at that
            // opacity.
            linePaint.setColor(alpha << 24 | 0xFFFFFF);
            float size = (4f + (i % 3) * 2f) * scale;
            canvas.drawLine(px - size, py, px + size, py, linePaint);
            // The vertical arm is 0.38 times the horizontal one, giving a flat glint shape.
            canvas.drawLine(px, py - size * 0.38f, px, py + size * 0.38f, linePaint);
        }
    }

    /**
     * Draws the stage rock: a shadow oval, then the outline path, a lighter top oval, a dark patch
     * on the right and a light patch on the left; stretch widens the shadow, the top oval and the
     * outer ends, but not the inner control points.
     */
    private void drawRockPlatform(Canvas canvas, float x, float y, float scale, float stretch) {
        float leftX = x - 184f * scale * stretch;
        float rightX = x + 184f * scale * stretch;
        float topY = y - 39f * scale;
        // The rock runs from 39 scale units above the center to 59 below it.
        float bottomY = y + 59f * scale;

        rockPaint.setStyle(Paint.Style.FILL);
        rockPaint.setColor(0x55304755);
        rect.set(x - 174f * scale * stretch, y + 18f * scale, x + 174f * scale * stretch, y + 70f * scale);
        canvas.drawOval(rect, rockPaint);

        path.reset();
        path.moveTo(leftX + 16f * scale, y + 15f * scale);
        // Six cubic segments run clockwise from the left end, across the top and down the right
        // end, and back along the bottom to the start.
        path.cubicTo(leftX + 2f * scale, y - 7f * scale, leftX + 30f * scale, topY + 9f * scale, leftX + 63f * scale, topY + 5f * scale);
        path.cubicTo(x - 89f * scale, topY - 8f * scale, x - 33f * scale, topY + 3f * scale, x, topY - 4f * scale);
        path.cubicTo(x + 47f * scale, topY - 11f * scale, x + 105f * scale, topY + 3f * scale, rightX - 53f * scale, topY + 8f * scale);
        path.cubicTo(rightX - 18f * scale, topY + 9f * scale, rightX + 2f * scale, y - 1f * scale, rightX - 10f * scale, y + 24f * scale);
        path.cubicTo(rightX - 24f * scale, bottomY - 4f * scale, x + 77f * scale, bottomY + 4f * scale, x + 38f * scale, bottomY);
        path.cubicTo(x - 14f * scale, bottomY + 9f * scale, leftX + 38f * scale, bottomY - 1f * scale, leftX + 16f * scale, y + 15f * scale);
        path.close();
        rockPaint.setColor(0xFF718990);
        canvas.drawPath(path, rockPaint);

        rockPaint.setColor(0xFF94ACAF);
        rect.set(x - 145f * scale * stretch, y - 31f * scale, x + 145f * scale * stretch, y + 10f * scale);
        canvas.drawOval(rect, rockPaint);
        rockPaint.setColor(0x33405660);
        path.reset();
        path.moveTo(x + 112f * scale, y - 19f * scale);
        path.quadTo(x + 181f * scale, y - 2f * scale, x + 164f * scale, y + 35f * scale);
        path.quadTo(x + 116f * scale, y + 49f * scale, x + 92f * scale, y + 36f * scale);
        path.close();
        canvas.drawPath(path, rockPaint);
        rockPaint.setColor(0x33FFFFFF);
        path.reset();
        path.moveTo(x - 157f * scale, y - 2f * scale);
        path.quadTo(x - 119f * scale, y - 27f * scale, x - 67f * scale, y - 26f * scale);
        path.quadTo(x - 96f * scale, y - 1f * scale, x - 149f * scale, y + 14f * scale);
        path.close();
        canvas.drawPath(path, rockPaint);
    }

    private void drawWetRockHighlights(Canvas canvas, float x, float y, float scale, float t) {
        float flash = 0.5f + 0.5f * sin(t * 1.05f);
        // flash lies in [0, 1], so the alpha runs from 38 to 94, inside the clamp bounds.
        int alpha = clampInt((int) (38f + 56f * flash), 35, 96);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2.1f * scale));
        linePaint.setColor(alpha << 24 | 0xFFFFFF);
        path.reset();
        path.moveTo(x - 118f * scale, y - 21f * scale);
        path.quadTo(x - 73f * scale, y - 33f * scale, x - 25f * scale, y - 25f * scale);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(x + 31f * scale, y - 28f * scale);
        path.quadTo(x + 76f * scale, y - 31f * scale, x + 109f * scale, y - 19f * scale);
        canvas.drawPath(path, linePaint);
    }

    /**
     * Draws two crack strokes and eight small pebbles on the rock face.
     */
    private void drawRockDetails(Canvas canvas, float x, float y, float scale) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        linePaint.setColor(0x55435861);
        path.reset();
        path.moveTo(x - 102f * scale, y + 9f * scale);
        path.lineTo(x - 81f * scale, y + 19f * scale);
        path.lineTo(x - 90f * scale, y + 34f * scale);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(x + 58f * scale, y + 4f * scale);
        path.lineTo(x + 41f * scale, y + 18f * scale);
        path.lineTo(x + 53f * scale, y + 31f * scale);
        canvas.drawPath(path, linePaint);

        rockPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 8; i++) {
            // Pebble x offsets come from (41 i mod 250) - 128, giving -128, -87, -46, -5, 36, 77,
            // 118 and -91 scale units for i = 0 to 7; y offsets run from 4 to 30 units below
            // center.
            float px = x + ((i * 41) % 250 - 128) * scale;
            float py = y + (4f + (i * 17) % 31) * scale;
            float w = (3.8f + (i % 3) * 1.8f) * scale;
            float h = (2.2f + (i % 2) * 1.2f) * scale;
            // The pebble color cycles through three translucent tones by i % 3.
            rockPaint.setColor(i % 3 == 0 ? 0x33445D65 : (i % 3 == 1 ? 0x335E7B82 : 0x336F9295));
            rect.set(px - w, py - h, px + w, py + h);
            canvas.drawOval(rect, rockPaint);
        }
    }

    private void drawStageSplashes(Canvas canvas, float x, float y, float scale, float beatProgress, float t) {
        // beatEnergy weighs the beat at 0.65 and a slow wobble at 0.35, so it stays within [0, 1];
        // at beatProgress 0.25 with the wobble at its peak it reaches 1.0, lifting the left splash
        // tip by 4 more scale units.
        float beatEnergy = (Math.abs(sin(TWO_PI * beatProgress)) * 0.65f) + (0.35f * (0.5f + 0.5f * sin(t * 1.55f)));
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeJoin(Paint.Join.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        foamPaint.setColor(0x99FFFFFF);
        path.reset();
        path.moveTo(x - 171f * scale, y + 31f * scale);
        // Each splash is a two-curve hook at the platform's end whose top rises as beatEnergy
        // grows.
        path.quadTo(x - 198f * scale, y + (11f - beatEnergy * 10f) * scale, x - 187f * scale, y - (3f + beatEnergy * 4f) * scale);
        path.quadTo(x - 168f * scale, y + 8f * scale, x - 157f * scale, y + 26f * scale);
        canvas.drawPath(path, foamPaint);
        path.reset();
        path.moveTo(x + 171f * scale, y + 29f * scale);
        path.quadTo(x + 201f * scale, y + (10f - beatEnergy * 8f) * scale, x + 187f * scale, y - (2f + beatEnergy * 5f) * scale);
        path.quadTo(x + 169f * scale, y + 9f * scale, x + 157f * scale, y + 25f * scale);
        canvas.drawPath(path, foamPaint);
        foamPaint.setStyle(Paint.Style.FILL);
        foamPaint.setColor(0xAAFFFFFF);
        // Four droplets near the splash tips also rise with beatEnergy, by up to 7 scale units.
        canvas.drawCircle(x - 194f * scale, y + (1f - beatEnergy * 7f) * scale, 3.2f * scale, foamPaint);
        canvas.drawCircle(x - 181f * scale, y - (8f + beatEnergy * 5f) * scale, 2.4f * scale, foamPaint);
        canvas.drawCircle(x + 195f * scale, y + (1f - beatEnergy * 6f) * scale, 3.0f * scale, foamPaint);
        canvas.drawCircle(x + 183f * scale, y - (7f + beatEnergy * 5f) * scale, 2.2f * scale, foamPaint);
    }

    /**
     * Three nested translucent ovals, each smaller and brighter, give a glow around the stage;
     * stretch widens them on the beat.
     */
    private void drawStageWaterGlow(Canvas canvas, float x, float y, float scale, float stretch) {
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setColor(0x335FE9EE);
        rect.set(x - 268f * scale * stretch, y - 47f * scale, x + 268f * scale * stretch, y + 72f * scale);
        canvas.drawOval(rect, lightPaint);
        lightPaint.setColor(0x4489F2F2);
        rect.set(x - 220f * scale * stretch, y - 35f * scale, x + 220f * scale * stretch, y + 57f * scale);
        canvas.drawOval(rect, lightPaint);
        lightPaint.setColor(0x55FFFFFF);
        rect.set(x - 165f * scale * stretch, y - 22f * scale, x + 165f * scale * stretch, y + 38f * scale);
        canvas.drawOval(rect, lightPaint);
    }

    private void drawStageWaterRipples(Canvas canvas, float x, float y, float scale, float beatProgress, float t) {
        // pulse runs from 1.0 to 1.10 with the beat; the inner ripple half-width then goes from
        // 215 to 236.5 scale units.
        float pulse = 1f + Math.abs(sin(TWO_PI * beatProgress)) * 0.10f;
        foamPaint.setStyle(Paint.Style.STROKE);
        foamPaint.setStrokeCap(Paint.Cap.ROUND);
        foamPaint.setStrokeJoin(Paint.Join.ROUND);
        foamPaint.setStrokeWidth(Math.max(1f, 2.3f * scale));
        foamPaint.setColor(0x88FFFFFF);
        rect.set(x - 215f * scale * pulse, y - 29f * scale, x + 215f * scale * pulse, y + 45f * scale);
        canvas.drawOval(rect, foamPaint);
        foamPaint.setColor(0x557CE9F1);
        rect.set(x - 260f * scale * pulse, y - 42f * scale, x + 260f * scale * pulse, y + 61f * scale);
        canvas.drawOval(rect, foamPaint);
        foamPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        foamPaint.setColor(0x66FFFFFF);
        // Two wavy lines just below the center, at 20 and 38 scale units, with control points
        // moving in opposite directions.
        for (int i = 0; i < 2; i++) {
            float yy = y + (20f + i * 18f) * scale;
            float amp = 5f * scale;
            float shift = sin(t * 1.15f + i * 1.4f) * amp;
            path.reset();
            path.moveTo(x - 175f * scale, yy);
            path.quadTo(x - 82f * scale, yy + shift, x, yy);
            path.quadTo(x + 89f * scale, yy - shift, x + 181f * scale, yy);
            canvas.drawPath(path, foamPaint);
        }
        foamPaint.setStyle(Paint.Style.FILL);
    }

    private void drawTinyCrab(Canvas canvas, float x, float y, float scale, float t) {
        // The crab uses 62% of the stage scale for its own size.
        float s = scale * 0.62f;
        // The crab sits left of center on the rock and sways sideways by ±13 crab units, about ±8
        // stage units.
        float crabX = x - 136f * scale + sin(t * 0.72f) * 13f * s;
        float crabY = y + 8f * scale;
        // At 6.2 radians per second the legs swing about once a second, much faster than the crab
        // drifts.
        float walk = sin(t * 6.2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.8f * s));
        linePaint.setColor(0xFFCC654E);
        for (int i = 0; i < 3; i++) {
            float fy = crabY + (-2f + i * 4f) * s;
            // Neighbouring legs swing in opposite directions, and each right leg mirrors the left
            // one.
            float swing = (i % 2 == 0 ? walk : -walk) * 2.5f * s;
            canvas.drawLine(crabX - 7f * s, fy, crabX - 14f * s, fy + 5f * s + swing, linePaint);
            canvas.drawLine(crabX + 7f * s, fy, crabX + 14f * s, fy + 5f * s - swing, linePaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFFFF795D);
        rect.set(crabX - 9f * s, crabY - 6f * s, crabX + 9f * s, crabY + 6f * s);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0xFFFF896D);
        canvas.drawCircle(crabX - 11f * s, crabY - 5f * s, 4f * s, decorPaint);
        canvas.drawCircle(crabX + 11f * s, crabY - 5f * s, 4f * s, decorPaint);
        // Short stalks from body to claws, drawn after the body and claws so they stay visible.
        linePaint.setColor(0xFFB74C3C);
        linePaint.setStrokeWidth(Math.max(1f, 1.5f * s));
        canvas.drawLine(crabX - 9f * s, crabY - 7f * s, crabX - 14f * s, crabY - 12f * s, linePaint);
        canvas.drawLine(crabX + 9f * s, crabY - 7f * s, crabX + 14f * s, crabY - 12f * s, linePaint);
        decorPaint.setColor(0xFF24383E);
        canvas.drawCircle(crabX - 3f * s, crabY - 2f * s, 1.4f * s, decorPaint);
        canvas.drawCircle(crabX + 3f * s, crabY - 2f * s, 1.4f * s, decorPaint);
    }

    /**
     * Draws a beach ball right of center that hops with the beat by up to 5 scale units and turns
     * 18 degrees per second of scene time.
     */
    private void drawPerformanceBall(Canvas canvas, float x, float y, float scale, float beatProgress, float t) {
        float jump = Math.abs(sin(TWO_PI * beatProgress));
        float bx = x + 148f * scale;
        float by = y - (31f + jump * 5f) * scale;
        float radius = 19f * scale;

        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0x44304755);
        // The shadow stays at the rock surface and doesn't follow the hop.
        rect.set(bx - radius * 0.9f, y - 7f * scale, bx + radius * 0.9f, y + 2f * scale);
        canvas.drawOval(rect, objectPaint);

        int save = canvas.save();
        // Rotation pivots on the ball center, so the colored quarters spin in place.
        canvas.rotate(t * 18f, bx, by);
        rect.set(bx - radius, by - radius, bx + radius, by + radius);
        objectPaint.setColor(0xFFFF6B6B);
        // Canvas angles start at 3 o'clock and run clockwise, so -90 starts the first quarter at
        // 12 o'clock; the four 90-degree wedges fill the whole circle.
        canvas.drawArc(rect, -90f, 90f, true, objectPaint);
        objectPaint.setColor(0xFFFFCF56);
        canvas.drawArc(rect, 0f, 90f, true, objectPaint);
        objectPaint.setColor(0xFF4DB8E8);
        canvas.drawArc(rect, 90f, 90f, true, objectPaint);
        objectPaint.setColor(0xFF70D6A4);
        canvas.drawArc(rect, 180f, 90f, true, objectPaint);
        objectPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(bx, by, radius * 0.20f, objectPaint);
        objectPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(bx - radius * 0.34f, by - radius * 0.38f, radius * 0.19f, objectPaint);
        objectPaint.setStyle(Paint.Style.STROKE);
        objectPaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        objectPaint.setColor(0x5550646A);
        canvas.drawCircle(bx, by, radius, objectPaint);
        objectPaint.setStyle(Paint.Style.FILL);
        canvas.restoreToCount(save);
    }

    private void drawNearSeagulls(Canvas canvas, int width, int height, float scale, float t) {
        float margin = 100f * scale;
        // The first gull starts at -margin, right at the left edge of its wrap range, so it enters
        // from off screen; at width 1000 it moves 28 px per second.
        float x1 = wrap(-margin + t * (width * 0.028f), -margin, width + margin);
        float x2 = wrap(width * 0.43f + t * (width * 0.020f), -margin, width + margin);
        float x3 = wrap(width * 0.76f + t * (width * 0.024f), -margin, width + margin);
        // All three calls pass direction 1, so each head and beak point right, the way the gulls
        // move.
        drawOneSeagull(canvas, x1, height * 0.230f + sin(t * 0.82f) * 10f * scale, scale * 0.78f, sin(t * 5.4f), 1f);
        drawOneSeagull(canvas, x2, height * 0.310f + sin(t * 0.70f + 1.8f) * 7f * scale, scale * 0.58f, sin(t * 4.8f + 1.2f), 1f);
        drawOneSeagull(canvas, x3, height * 0.160f + sin(t * 0.76f + 3.0f) * 6f * scale, scale * 0.48f, sin(t * 5.7f + 2.4f), 1f);
    }

    /**
     * Draws a gull: stroked wings like drawFlyingBirdSilhouette but larger and with a bigger flap
     * lift, then a body oval, a head and a beak; direction multiplies only the head and beak
     * offsets.
     */
    private void drawOneSeagull(Canvas canvas, float x, float y, float scale, float flap, float direction) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2.1f * scale));
        linePaint.setColor(0xDD51666E);
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x - 11f * scale, y - 11f * scale - flap * 10f * scale, x - 27f * scale, y - 3f * scale);
        path.moveTo(x, y);
        path.quadTo(x + 11f * scale, y - 11f * scale - flap * 10f * scale, x + 27f * scale, y - 3f * scale);
        canvas.drawPath(path, linePaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFFE8F3F4);
        rect.set(x - 7f * scale, y - 4f * scale, x + 9f * scale, y + 6f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0xFF556A72);
        canvas.drawCircle(x + direction * 7f * scale, y - 1f * scale, 3.2f * scale, decorPaint);
        decorPaint.setColor(0xFFFFC45A);
        path.reset();
        path.moveTo(x + direction * 9f * scale, y - 1f * scale);
        path.lineTo(x + direction * 15f * scale, y + 1f * scale);
        path.lineTo(x + direction * 9f * scale, y + 2f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);
    }

    private void ensureShaders(int width, int height) {
        // All six shaders are assigned together on each rebuild, so a matching size with sky and
        // sea shaders present means the set for this size exists.
        if (cachedWidth == width && cachedHeight == height && skyShader != null && seaShader != null) return;
        cachedWidth = width;
        cachedHeight = height;
        float horizon = height * HORIZON_RATIO;

        // The sky gradient runs from y = 0 to the horizon; CLAMP holds the end colors beyond that
        // span, which covers the 2 px overlap past the horizon.
        skyShader = new LinearGradient(0f, 0f, 0f, horizon, new int[]{
                0xFF69D4FF,
                0xFFA4E8FF,
                0xFFEAFBFF
        }, new float[]{0f, 0.58f, 1f}, android.graphics.Shader.TileMode.CLAMP);

        seaShader = new LinearGradient(0f, horizon, 0f, height, new int[]{
                0xFF55CDE9,
                0xFF168FC2,
                0xFF075F91
        }, new float[]{0f, 0.52f, 1f}, android.graphics.Shader.TileMode.CLAMP);

        foregroundWaterShader = new LinearGradient(0f, height * 0.70f, 0f, height, new int[]{
                0x2259DAE9,
                0x44348BB5,
                0x66205E8C
        }, new float[]{0f, 0.56f, 1f}, android.graphics.Shader.TileMode.CLAMP);

        // The center and radius match sunX, sunY and the glow circle in drawSunAndReflection.
        sunGlowShader = new RadialGradient(width * 0.76f, height * 0.14f, Math.min(width, height) * 0.30f, new int[]{
                0x99FFF5B0,
                0x44FFF7C5,
                0x00FFFFFF
        }, new float[]{0f, 0.44f, 1f}, android.graphics.Shader.TileMode.CLAMP);

        // With null positions the three colors are spread evenly along the diagonal from the upper
        // left of the left rock to its lower right.
        leftRockShader = new LinearGradient(0f, height * 0.63f, width * 0.20f, height, new int[]{
                0xFF829DA2,
                0xFF58737A,
                0xFF324B57
        }, null, android.graphics.Shader.TileMode.CLAMP);
        // The right rock gradient runs diagonally right to left, mirroring the left one.
        rightRockShader = new LinearGradient(width, height * 0.63f, width * 0.78f, height, new int[]{
                0xFF8BA2A5,
                0xFF587078,
                0xFF304752
        }, null, android.graphics.Shader.TileMode.CLAMP);
    }

    /**
     * Returns seconds since the first call; zero marks the clock as unstarted, and both drawing
     * passes share it, so they animate on the same timeline.
     */
    private float sceneSeconds() {
        if (sceneStartTimeNs == 0L) {
            sceneStartTimeNs = System.nanoTime();
            return 0f;
        }
        // Nanoseconds to seconds: 2,500,000,000 ns gives 2.5.
        return (System.nanoTime() - sceneStartTimeNs) / 1_000_000_000f;
    }

    /**
     * Returns value limited to [min, max], given min is not greater than max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Maps value into [min, max) by wrapping modulo the range: with min -120 and max 1120, 1300
     * gives 60, and -200 gives 1040.
     */
    private static float wrap(float value, float min, float max) {
        float range = max - min;
        // A zero or negative range returns min, which avoids the NaN that % by zero gives for
        // floats.
        if (range <= 0f) return min;
        float v = (value - min) % range;
        // Java % keeps the sign of the dividend, so a negative remainder is moved up by one range
        // to land inside [0, range).
        if (v < 0f) v += range;
        return min + v;
    }

    /**
     * Float wrapper for Math.sin, so the drawing code can stay in float math.
     */
    private static float sin(float value) {
        return (float) Math.sin(value);
    }
}
