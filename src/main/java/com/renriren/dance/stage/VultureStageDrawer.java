/*
 * Paints an animated alpine backdrop of sky, sun rays, mountains, cloud sea, cliffs, plants and
 * drifting specks, plus a glowing elliptical stage base, onto an Android Canvas. drawBackground
 * builds size-dependent gradients when needed, reads the drawer's own elapsed clock and calls the
 * layer helpers back to front, so each later layer covers the earlier ones. drawStageBase works on
 * its own, placing every shape around a center built from its offsets and scaled by s, with the
 * pulse widening the glow and outer arc. All helpers share the paints, one Path and one RectF, so
 * each shape resets the path and sets the style and color it needs. Helpers that stroke with
 * linePaint set it back to FILL when done.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

public final class VultureStageDrawer implements StageRenderer {
    /**
     * One full turn in radians, so sin(TAU * seconds) completes one cycle per second of input.
     */
    private static final float TAU = (float) (Math.PI * 2.0);

    /**
     * Paired index by index with SKY_STOPS, so both arrays must keep the same length, and the
     * stops must rise from 0 to 1; LinearGradient rejects mismatched lengths.
     */
    private static final int[] SKY_COLORS = new int[]{
            0xFF315F98, 0xFF6D9FCB, 0xFFA9CEE3, 0xFFDDEAF0, 0xFFE9EFF1, 0xFFBDCDD9
    };
    private static final float[] SKY_STOPS = new float[]{
            0.00f, 0.23f, 0.44f, 0.64f, 0.85f, 1.00f
    };
    /**
     * The first mist color has zero alpha, so the fog band fades in from fully transparent at its
     * top edge.
     */
    private static final int[] MIST_COLORS = new int[]{
            0x00EAF6FF, 0x66E1F0F7, 0xB5E7F2F8, 0xB2D3E6F0
    };
    private static final float[] MIST_STOPS = new float[]{0.00f, 0.22f, 0.63f, 1.00f};

    /**
     * Paints are reused on every frame and keep their last style, color and shader, which is why
     * each drawing step sets these before use.
     */
    private final Paint skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared scratch geometry: every shape starts with path.reset() or oval.set(), so no outline
     * carries over between shapes.
     */
    private final Path path = new Path();
    private final RectF oval = new RectF();

    /**
     * These depend on the view's pixel size, stay null until the first drawBackground call, and
     * are rebuilt by ensureShaders when the size changes.
     */
    private LinearGradient skyGradient;
    private LinearGradient fogGradient;
    private LinearGradient cliffGradient;
    private RadialGradient sunGlow;

    /**
     * Centered on the origin with radius 1, so it never depends on view size; drawStageGlow
     * stretches it with a canvas transform instead of rebuilding it.
     */
    private final RadialGradient stageHalo = new RadialGradient(
            0f,
            0f,
            1f,
            new int[]{0x9AFFFFFF, 0x64F0F8FF, 0x2296D1F3, 0x00D8F5FF},
            new float[]{0.00f, 0.35f, 0.73f, 1.00f},
            Shader.TileMode.CLAMP
    );

    /**
     * Set to -1 so the first real size never matches and ensureShaders always builds the gradients
     * on the first frame.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;
    /**
     * Negative until the first elapsedSeconds call, which takes that moment as time zero.
     */
    private long startMillis = -1L;

    /**
     * The animation clock comes from elapsedSeconds, not the seconds argument, and the shapes use
     * only width, height and that clock.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A zero or negative size returns before any shader is built, so the gradient fields
        // remain untouched.
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }
        // Must run before drawAlpineSky, which installs skyGradient and sunGlow on skyPaint.
        ensureShaders(width, height);
        float time = elapsedSeconds();
        // Detail sizes scale with the shorter side against a 720 pixel reference: 1080 by 1920
        // gives 1080/720 = 1.5, while 200 by 300 gives 0.28, which is raised to the floor of 0.32.
        float unit = Math.max(0.32f, Math.min(width, height) / 720f);

        // Painter's order: distant layers first, then the cloud sea, cliffs and their detail, with
        // the moving specks drawn last so they sit on top.
        drawAlpineSky(canvas, width, height);
        drawHighAltitudeSunlight(canvas, width, height, time);
        drawFarMountainRanges(canvas, width, height);
        drawRollingCloudSea(canvas, width, height, time);
        drawDistantCliffShadows(canvas, width, height);
        drawMainCliffs(canvas, width, height);
        drawCliffStrata(canvas, width, height, unit);
        drawHighlandPlants(canvas, width, height, unit, time);
        drawWindTrails(canvas, width, height, unit, time);
        drawFloatingDown(canvas, width, height, unit, time);
        drawAerialGlints(canvas, width, height, unit, time);
    }

    /**
     * Builds the base from two arcs and six ovals laid over a radial glow, all measured in units
     * of s from the center (cx, cy).
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) {
            return;
        }
        // Keeps the base visible for tiny or negative scales: a scale of 0.05 is drawn as 0.16.
        float s = Math.max(0.16f, scale);
        float cx = centerX + offsetX + shiftX;
        // The stage offset from the layout is stretched by 1.10 before it moves the center down.
        float cy = centerY + offsetY + layout.stageOffsetY * 1.10f;
        // The intensity is clamped to [0, 0.16], so pulseScale stays in [1, 1.16]. A negative
        // intensity gives no pulse. The peak comes at seconds 0.25 and 0.75, and seconds 0 gives 1.
        float pulseScale = 1f + clamp(pulse.amplitude, 0f, 0.16f) * (float) Math.abs(Math.sin(TAU * seconds));

        // The glow sits 34s below the center; pulseScale widens only its horizontal radius, so a
        // pulse stretches it sideways while the 65s height stays fixed.
        drawStageGlow(canvas, cx, cy + 34f * s, 247f * s * pulseScale, 65f * s);

        // The outer arc's two end points move outward with pulseScale, but its control points do
        // not, so the arc lengthens while keeping its dip.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(0.85f, 2.1f * s));
        linePaint.setColor(0x70FFFFFF);
        path.reset();
        path.moveTo(cx - 206f * s * pulseScale, cy + 32f * s);
        path.cubicTo(cx - 105f * s, cy + 61f * s, cx + 114f * s, cy + 60f * s, cx + 207f * s * pulseScale, cy + 29f * s);
        canvas.drawPath(path, linePaint);

        // The inner arc ignores the pulse and stays at a fixed size under the outer one.
        linePaint.setStrokeWidth(Math.max(0.65f, 1.1f * s));
        linePaint.setColor(0x5796DFFB);
        path.reset();
        path.moveTo(cx - 147f * s, cy + 49f * s);
        path.cubicTo(cx - 63f * s, cy + 69f * s, cx + 78f * s, cy + 68f * s, cx + 157f * s, cy + 48f * s);
        canvas.drawPath(path, linePaint);

        // Leaves linePaint in FILL, as every other stroking helper does on exit.
        linePaint.setStyle(Paint.Style.FILL);
        cloudPaint.setStyle(Paint.Style.FILL);
        // Indexes 0 to 2 go left and 3 to 5 go right, at 135, 167 and 199 times s from center; (i
        // % 3) % 2 lowers only the middle one of each side, giving y offsets of 49, 58 and 49
        // times s.
        for (int i = 0; i < 6; i++) {
            float side = i < 3 ? -1f : 1f;
            float px = cx + side * (135f + (i % 3) * 32f) * s;
            float py = cy + (49f + (i % 3) % 2 * 9f) * s;
            cloudPaint.setColor((i % 2 == 0) ? 0x5BEAF8FF : 0x49FFFFFF);
            oval.set(px - 49f * s, py - 11f * s, px + 49f * s, py + 11f * s);
            canvas.drawOval(oval, cloudPaint);
        }
    }

    /**
     * The gradient fills the whole view, then the sun glow is painted over the top 68 percent
     * only.
     */
    private void drawAlpineSky(Canvas canvas, int width, int height) {
        skyPaint.setShader(skyGradient);
        skyPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0f, 0f, width, height, skyPaint);
        skyPaint.setShader(sunGlow);
        canvas.drawRect(0f, 0f, width, height * 0.68f, skyPaint);
        // Clearing the shader keeps later setColor calls on skyPaint from being overridden by a
        // gradient.
        skyPaint.setShader(null);
    }

    /**
     * Four translucent wedges hang from the top edge, each 0.024 of the width wide at the top and
     * widening toward 0.66 of the height.
     */
    private void drawHighAltitudeSunlight(Canvas canvas, int width, int height, float time) {
        // All beams share one sideways lean at their bottom, swinging within 0.018 of the width
        // over about 63 seconds.
        float wind = (float) Math.sin(time * 0.10f) * width * 0.018f;
        lightPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            // Beams start at 0.51, 0.615, 0.72 and 0.825 of the width and spread 0.09 to 0.141 of
            // the width to each side at their base.
            float sx = width * (0.51f + i * 0.105f);
            float spread = width * (0.090f + i * 0.017f);
            float slant = wind;
            path.reset();
            path.moveTo(sx - width * 0.012f, 0f);
            path.lineTo(sx + width * 0.012f, 0f);
            path.lineTo(sx + spread + slant, height * 0.66f);
            path.lineTo(sx - spread + slant, height * 0.66f);
            path.close();
            lightPaint.setColor((i % 2 == 0) ? 0x15FFFDF2 : 0x0CFFF9DE);
            canvas.drawPath(path, lightPaint);
        }
    }

    /**
     * The first range is drawn first, so the second, lower and more opaque range partly covers it.
     */
    private void drawFarMountainRanges(Canvas canvas, int width, int height) {
        drawMountain(canvas, width, height, 0.66f, 0x537C99AE, new float[]{
                0.00f, 0.56f, 0.12f, 0.48f, 0.24f, 0.59f, 0.39f, 0.47f,
                0.55f, 0.61f, 0.69f, 0.52f, 0.85f, 0.60f, 1.00f, 0.49f
        });
        drawMountain(canvas, width, height, 0.70f, 0x667B91A4, new float[]{
                0.00f, 0.62f, 0.15f, 0.50f, 0.30f, 0.62f, 0.49f, 0.54f,
                0.63f, 0.64f, 0.80f, 0.49f, 1.00f, 0.64f
        });
        // A pale translucent patch with a vertex on the first range's peak at (0.12, 0.48).
        rockPaint.setStyle(Paint.Style.FILL);
        rockPaint.setColor(0x69F6FAFF);
        path.reset();
        path.moveTo(width * 0.060f, height * 0.55f);
        path.lineTo(width * 0.120f, height * 0.48f);
        path.lineTo(width * 0.140f, height * 0.51f);
        path.lineTo(width * 0.170f, height * 0.51f);
        path.lineTo(width * 0.120f, height * 0.48f);
        path.close();
        canvas.drawPath(path, rockPaint);
    }

    /**
     * Left and right silhouettes each run a curve from the top edge down to a base point and close
     * along the bottom of the view; the main cliffs drawn later cover most of them.
     */
    private void drawDistantCliffShadows(Canvas canvas, int width, int height) {
        rockPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0f, height * 0.48f);
        path.cubicTo(width * 0.14f, height * 0.45f, width * 0.11f, height * 0.59f, width * 0.18f, height * 0.67f);
        path.lineTo(width * 0.08f, height);
        path.lineTo(0f, height);
        path.close();
        rockPaint.setColor(0x6460798B);
        canvas.drawPath(path, rockPaint);

        path.reset();
        path.moveTo(width, height * 0.45f);
        path.cubicTo(width * 0.86f, height * 0.43f, width * 0.90f, height * 0.63f, width * 0.80f, height * 0.71f);
        path.lineTo(width * 0.91f, height);
        path.lineTo(width, height);
        path.close();
        rockPaint.setColor(0x56576F84);
        canvas.drawPath(path, rockPaint);
    }

    /**
     * Fog gradient, then three wavy banks, then three rows of soft ovals, each layer lightening
     * the lower half further.
     */
    private void drawRollingCloudSea(Canvas canvas, int width, int height, float time) {
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setAlpha(255);
        // The gradient starts at 0.48 of the height while the rect starts at 0.47; CLAMP fills
        // that strip with the first, fully transparent color.
        cloudPaint.setShader(fogGradient);
        canvas.drawRect(0f, height * 0.47f, width, height, cloudPaint);
        cloudPaint.setShader(null);
        // The banks move at different rates, and the middle one moves the opposite way, so their
        // edges never line up.
        drawCloudBank(canvas, width, height, 0.64f, 0.025f, 0xB9EAF4F9, time * 0.045f);
        drawCloudBank(canvas, width, height, 0.75f, 0.036f, 0xD5EFF6FA, -time * 0.028f);
        drawCloudBank(canvas, width, height, 0.87f, 0.027f, 0xB5D7E8F0, time * 0.019f);
        // Rows sit at 0.64, 0.745 and 0.85 of the height, and each row's ovals grow a little
        // taller going down.
        for (int i = 0; i < 3; i++) {
            float y = height * (0.64f + i * 0.105f);
            for (int j = 0; j < 8; j++) {
                // (j + 0.32) / 7.5 spaces eight centers from about 0.043 to 0.976 of the width;
                // the sine adds a drift of at most 0.008 of the width, phased per oval.
                float x = width * ((j + 0.32f) / 7.5f) + (float) Math.sin(time * 0.065f + j * 1.17f + i * 0.68f) * width * 0.008f;
                float rx = width * (0.100f + (j % 3) * 0.018f);
                float ry = height * (0.017f + i * 0.006f);
                cloudPaint.setColor((i == 0) ? 0x4CFFFFFF : (i == 1) ? 0x67F5FAFF : 0x46E5F4FD);
                oval.set(x - rx, y - ry, x + rx, y + ry);
                canvas.drawOval(oval, cloudPaint);
            }
        }
    }

    /**
     * Both cliff outlines close along the bottom of the view and share cliffGradient, so they
     * shade darker from the top edge toward the lower left.
     */
    private void drawMainCliffs(Canvas canvas, int width, int height) {
        rockPaint.setStyle(Paint.Style.FILL);
        // Full alpha is set first because a paint's alpha still scales a shader's output.
        rockPaint.setAlpha(255);
        rockPaint.setShader(cliffGradient);
        path.reset();
        path.moveTo(0f, height * 0.380f);
        path.lineTo(width * 0.090f, height * 0.415f);
        path.lineTo(width * 0.200f, height * 0.413f);
        path.lineTo(width * 0.235f, height * 0.452f);
        path.lineTo(width * 0.180f, height * 0.487f);
        path.lineTo(width * 0.145f, height * 0.545f);
        path.lineTo(width * 0.200f, height * 0.592f);
        path.lineTo(width * 0.153f, height * 0.690f);
        path.lineTo(width * 0.195f, height * 0.742f);
        path.lineTo(width * 0.130f, height);
        path.lineTo(0f, height);
        path.close();
        canvas.drawPath(path, rockPaint);

        path.reset();
        path.moveTo(width, height * 0.310f);
        path.lineTo(width * 0.925f, height * 0.355f);
        path.lineTo(width * 0.840f, height * 0.355f);
        path.lineTo(width * 0.816f, height * 0.397f);
        path.lineTo(width * 0.863f, height * 0.458f);
        path.lineTo(width * 0.813f, height * 0.510f);
        path.lineTo(width * 0.865f, height * 0.612f);
        path.lineTo(width * 0.805f, height * 0.713f);
        path.lineTo(width * 0.883f, height);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, rockPaint);
        // The shader must be cleared here, or the solid colors set by fillRockFacet and
        // drawCliffTopLedge would be ignored.
        rockPaint.setShader(null);

        // Facets and ledges go after the cliff bodies so their translucent fills tint the rock
        // rather than being covered.
        fillRockFacet(canvas, width, height, true);
        fillRockFacet(canvas, width, height, false);
        drawCliffTopLedge(canvas, width, height);
    }

    /**
     * Each ledge follows the first vertices of its cliff outline, then returns a little lower,
     * forming a light band along the cliff top.
     */
    private void drawCliffTopLedge(Canvas canvas, int width, int height) {
        rockPaint.setColor(0xFFA2ABA3);
        rockPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0f, height * 0.380f);
        path.lineTo(width * 0.090f, height * 0.414f);
        path.lineTo(width * 0.200f, height * 0.413f);
        path.lineTo(width * 0.235f, height * 0.452f);
        path.lineTo(width * 0.199f, height * 0.442f);
        path.lineTo(width * 0.085f, height * 0.442f);
        path.lineTo(0f, height * 0.41f);
        path.close();
        canvas.drawPath(path, rockPaint);

        rockPaint.setColor(0xFFA6ADA5);
        path.reset();
        path.moveTo(width, height * 0.310f);
        path.lineTo(width * 0.925f, height * 0.355f);
        path.lineTo(width * 0.840f, height * 0.355f);
        path.lineTo(width * 0.816f, height * 0.397f);
        path.lineTo(width * 0.856f, height * 0.383f);
        path.lineTo(width * 0.931f, height * 0.385f);
        path.lineTo(width, height * 0.339f);
        path.close();
        canvas.drawPath(path, rockPaint);
    }

    /**
     * Twenty small white dots in fixed spots, each wobbling a few units and fading in and out on
     * its own phase.
     */
    private void drawAerialGlints(Canvas canvas, int width, int height, float unit, float time) {
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 20; i++) {
            // Stepping i by a fixed fraction and keeping frac spreads the dots across the width
            // without a random source, so they land in the same spots every frame.
            float seedX = frac(i * 0.6180339f + 0.137f);
            float seedY = frac(i * 0.382f + 0.283f);
            float x = width * seedX + (float) Math.sin(time * 0.21f + i * 1.0f) * 5.2f * unit;
            float y = height * (0.07f + seedY * 0.72f) + (float) Math.cos(time * 0.16f + i * 0.7f) * 3.5f * unit;
            // Twinkle stays between 0.4 and 1, giving alpha values from 58 to 100 before the
            // clamp.
            float twinkle = 0.4f + 0.6f * (0.5f + 0.5f * (float) Math.sin(time * 0.85f + i * 0.83f));
            int alpha = clampInt(Math.round(30 + 70 * twinkle), 0, 130);
            decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
            canvas.drawCircle(x, y, Math.max(0.55f, unit * (0.85f + (i % 3) * 0.35f)), decorPaint);
        }
    }

    /**
     * Coordinates are x, y pairs given as fractions of width and height; the outline starts and
     * ends on the base line, so the range fills down to it.
     */
    private void drawMountain(Canvas canvas, int width, int height, float baseRatio, int color, float[] coordinates) {
        path.reset();
        path.moveTo(0f, height * baseRatio);
        // The i + 1 bound skips a trailing unpaired value; an empty array draws only the flat base
        // line, which has no area.
        for (int i = 0; i + 1 < coordinates.length; i += 2) {
            path.lineTo(width * coordinates[i], height * coordinates[i + 1]);
        }
        path.lineTo(width, height * baseRatio);
        path.close();
        rockPaint.setStyle(Paint.Style.FILL);
        rockPaint.setColor(color);
        canvas.drawPath(path, rockPaint);
    }

    /**
     * Draws a translucent polygon inside one cliff, reusing part of that cliff's outline; it
     * assumes rockPaint has no shader, as drawMainCliffs leaves it.
     */
    private void fillRockFacet(Canvas canvas, int width, int height, boolean leftSide) {
        path.reset();
        if (leftSide) {
            path.moveTo(width * 0.090f, height * 0.415f);
            path.lineTo(width * 0.235f, height * 0.452f);
            path.lineTo(width * 0.180f, height * 0.487f);
            path.lineTo(width * 0.145f, height * 0.545f);
            path.lineTo(width * 0.200f, height * 0.592f);
            path.lineTo(width * 0.153f, height * 0.690f);
            path.lineTo(width * 0.110f, height * 0.760f);
            path.lineTo(width * 0.115f, height * 0.480f);
        } else {
            path.moveTo(width * 0.925f, height * 0.355f);
            path.lineTo(width * 0.816f, height * 0.397f);
            path.lineTo(width * 0.863f, height * 0.458f);
            path.lineTo(width * 0.813f, height * 0.510f);
            path.lineTo(width * 0.865f, height * 0.612f);
            path.lineTo(width * 0.805f, height * 0.713f);
            path.lineTo(width * 0.914f, height * 0.790f);
            path.lineTo(width * 0.910f, height * 0.460f);
        }
        path.close();
        rockPaint.setColor(leftSide ? 0x5168A3B2 : 0x547F9BA8);
        canvas.drawPath(path, rockPaint);
    }

    /**
     * Six curved strokes per cliff, from 0.47 to 0.86 of the height, each spanning 0.09 of the
     * width.
     */
    private void drawCliffStrata(Canvas canvas, int width, int height, float unit) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(0.8f, 1.4f * unit));
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 6; i++) {
                // Starts alternate between two offsets from the view edge, and direction mirrors
                // the curve so that both sides bend in toward the center.
                float startX = side == 0 ? width * (0.025f + (i % 2) * 0.029f) : width * (0.975f - (i % 2) * 0.027f);
                float y = height * (0.47f + i * 0.078f);
                float direction = side == 0 ? 1f : -1f;
                path.reset();
                path.moveTo(startX, y);
                path.cubicTo(
                        startX + width * 0.040f * direction,
                        y - height * 0.013f,
                        startX + width * 0.035f * direction,
                        y + height * 0.031f,
                        startX + width * 0.090f * direction,
                        y + height * 0.018f
                );
                linePaint.setColor((i % 2 == 0) ? 0x468EA6AC : 0x3250647B);
                canvas.drawPath(path, linePaint);
            }
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Tufts sit just below each cliff-top ledge, with the left row lower than the right to match
     * the higher right cliff.
     */
    private void drawHighlandPlants(Canvas canvas, int width, int height, float unit, float time) {
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 4; i++) {
                float x = side == 0 ? width * (0.047f + i * 0.042f) : width * (0.955f - i * 0.034f);
                float y = side == 0 ? height * (0.417f + i * 0.002f) : height * (0.361f + i * 0.004f);
                // Seeds 0 to 3 on the left and 6 to 9 on the right give every tuft its own sway
                // phase.
                drawGrassTuft(canvas, x, y, unit * (1.0f + (i % 2) * 0.15f), time, i + side * 6);
            }
        }
        drawDwarfPine(canvas, width * 0.064f, height * 0.401f, unit * 0.96f, time * 0.15f);
        drawDwarfPine(canvas, width * 0.949f, height * 0.342f, unit * 0.83f, time * 0.13f);
    }

    /**
     * Five blades fan out from one root point, each a quadratic curve whose tip sways.
     */
    private void drawGrassTuft(Canvas canvas, float x, float y, float unit, float time, int seed) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(0.8f, 2.2f * unit));
        for (int i = 0; i < 5; i++) {
            // Tip offsets run -10.6, -5.3, 0, 5.3 and 10.6 times unit; heights cycle 14, 19, 24
            // times unit, with each sway at most 3.5 unit.
            float end = (i - 2f) * 5.3f * unit;
            float height = (14f + (i % 3) * 5f) * unit;
            float sway = (float) Math.sin(time * 0.75f + seed + i * 0.60f) * 3.5f * unit;
            path.reset();
            path.moveTo(x, y);
            path.quadTo(x + end * 0.50f, y - height * 0.65f, x + end + sway, y - height);
            linePaint.setColor((i % 2 == 0) ? 0xB47D9882 : 0xC5AAB092);
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A curved trunk 30 unit tall topped by four stacked flat ovals.
     */
    private void drawDwarfPine(Canvas canvas, float x, float y, float unit, float sway) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(0.9f, 2.9f * unit));
        linePaint.setColor(0xC578817A);
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + 7f * unit + sway * unit, y - 15f * unit, x + 3f * unit, y - 30f * unit);
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < 4; i++) {
            // Ovals rise from 18 to 33 unit above the base while their half-widths shrink from 13
            // to 7 unit, tapering the crown.
            float py = y - (18f + i * 5f) * unit;
            float radius = (13f - i * 2f) * unit;
            // decorPaint's style is not set here; this class only ever sets it to FILL, which is
            // also a new Paint's default.
            decorPaint.setColor((i % 2 == 0) ? 0xB96B8C83 : 0xB7809C8B);
            oval.set(x + sway * unit - radius, py - 5f * unit, x + sway * unit + radius, py + 5f * unit);
            canvas.drawOval(oval, decorPaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Fills from the bottom edge up to a wavy crest built from three cubic curves; heightRatio
     * sets how far the crests rise above the base line.
     */
    private void drawCloudBank(Canvas canvas, int width, int height, float bankRatio, float heightRatio, int color, float shift) {
        // sin(shift) bobs the base line up and down by up to 0.012 of the height.
        float y = height * bankRatio + (float) Math.sin(shift) * height * 0.012f;
        path.reset();
        path.moveTo(0f, height);
        path.lineTo(0f, y);
        path.cubicTo(width * 0.16f, y - height * heightRatio, width * 0.25f, y + height * 0.022f, width * 0.38f, y - height * heightRatio * 0.57f);
        path.cubicTo(width * 0.55f, y - height * heightRatio * 1.10f, width * 0.71f, y + height * 0.009f, width * 0.82f, y - height * heightRatio * 0.73f);
        path.cubicTo(width * 0.90f, y - height * heightRatio, width * 0.96f, y + height * 0.007f, width, y - height * 0.010f);
        path.lineTo(width, height);
        path.close();
        cloudPaint.setColor(color);
        canvas.drawPath(path, cloudPaint);
    }

    /**
     * Six leaf-like specks cross the upper part of the view, wrapping around when they reach the
     * far side.
     */
    private void drawFloatingDown(Canvas canvas, int width, int height, float unit, float time) {
        for (int i = 0; i < 6; i++) {
            // frac keeps loop in [0, 1); at a rate of 0.010 times (1 + 0.12i) per second, speck 0
            // takes 100 seconds per crossing.
            float loop = frac(0.070f + i * 0.163f + time * 0.010f * (1f + i * 0.12f));
            // Even specks travel left to right from -0.03 to 0.99 of the width, odd ones right to
            // left from 1.03 to 0.01, so each enters from just off screen.
            float startX = i % 2 == 0 ? -0.03f + loop * 1.02f : 1.03f - loop * 1.02f;
            float x = width * startX;
            float y = height * (0.090f + (i % 4) * 0.150f) + (float) Math.sin(time * 0.5f + i * 1.4f) * height * 0.011f;
            float size = (5.8f + (i % 3) * 2.3f) * unit;
            path.reset();
            path.moveTo(x - size, y + size * 0.45f);
            path.quadTo(x - size * 0.20f, y - size * 0.85f, x + size, y - size * 0.33f);
            path.quadTo(x + size * 0.08f, y + size * 0.52f, x - size, y + size * 0.45f);
            path.close();
            decorPaint.setStyle(Paint.Style.FILL);
            decorPaint.setColor((i % 2 == 0) ? 0x66F7FEFF : 0x4EEAF5FD);
            canvas.drawPath(path, decorPaint);

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(Math.max(0.65f, 0.9f * unit));
            linePaint.setColor(0x56FFFFFF);
            canvas.drawLine(x - size * 0.90f, y + size * 0.40f, x + size * 0.85f, y - size * 0.28f, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Five streaks alternate between starting near the left edge and at 0.70 of the width, from
     * 0.19 to 0.61 of the height.
     */
    private void drawWindTrails(Canvas canvas, int width, int height, float unit, float time) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 5; i++) {
            float start = (i % 2 == 0) ? 0.02f : 0.70f;
            float y = height * (0.190f + i * 0.105f);
            float shift = (float) Math.sin(time * 0.260f + i * 1.13f) * width * 0.026f;
            // Spans cycle 0.18, 0.225 and 0.27 of the width; odd streaks use a width of 2.35 unit
            // instead of 1.35.
            float span = width * (0.180f + (i % 3) * 0.045f);
            path.reset();
            path.moveTo(width * start + shift, y);
            path.cubicTo(width * start + span * 0.38f + shift, y - height * 0.025f, width * start + span * 0.70f + shift, y + height * 0.021f, width * start + span + shift, y - height * 0.008f);
            linePaint.setColor((i % 2 == 0) ? 0x4CF6FDFF : 0x35EDF8FF);
            linePaint.setStrokeWidth(Math.max(0.7f, (1.35f + (i % 2)) * unit));
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A zero or negative radius returns before the transform, which would otherwise collapse the
     * canvas scale.
     */
    private void drawStageGlow(Canvas canvas, float cx, float cy, float rx, float ry) {
        if (rx <= 0f || ry <= 0f) {
            return;
        }
        // The halo shader is a unit circle; scaling stretches it into an ellipse.
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(rx, ry);
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setShader(stageHalo);
        canvas.drawCircle(0f, 0f, 1f, stagePaint);
        stagePaint.setShader(null);
        // Undoes the translate and scale so the drawing that follows uses the caller's transform;
        // save and restore must stay paired.
        canvas.restore();
    }

    /**
     * Only a size change rebuilds the gradients, because their coordinates are absolute pixels
     * taken from width and height.
     */
    private void ensureShaders(int width, int height) {
        if (cachedWidth == width && cachedHeight == height) {
            return;
        }
        cachedWidth = width;
        cachedHeight = height;
        // Each gradient's endpoints are fractions of the current size, so the shading stretches
        // with the view.
        skyGradient = new LinearGradient(0f, 0f, 0f, height, SKY_COLORS, SKY_STOPS, Shader.TileMode.CLAMP);
        fogGradient = new LinearGradient(0f, height * 0.48f, 0f, height, MIST_COLORS, MIST_STOPS, Shader.TileMode.CLAMP);
        cliffGradient = new LinearGradient(0f, height * 0.40f, width * 0.22f, height, new int[]{
                0xFF8798A3, 0xFF657C8E, 0xFF485F74
        }, new float[]{0f, 0.53f, 1f}, Shader.TileMode.CLAMP);
        sunGlow = new RadialGradient(
                width * 0.74f,
                height * 0.15f,
                Math.max(width * 0.46f, height * 0.28f),
                new int[]{0xB2FFF6D7, 0x4AF7F6E8, 0x00FFFFFF},
                new float[]{0.00f, 0.43f, 1.00f},
                Shader.TileMode.CLAMP
        );
    }

    /**
     * The first call fixes the origin, so the first frame sees time 0; uptimeMillis does not
     * advance during deep sleep.
     */
    private float elapsedSeconds() {
        long now = SystemClock.uptimeMillis();
        if (startMillis < 0L) {
            startMillis = now;
        }
        return (now - startMillis) * 0.001f;
    }

    /**
     * With min above max this returns min.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Negative input wraps upward: -0.25 gives 0.75.
     */
    private static float frac(float value) {
        return value - (float) Math.floor(value);
    }
}
