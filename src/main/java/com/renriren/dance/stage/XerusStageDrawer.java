/*
 * Draws a savanna backdrop and a glowing elliptical stage platform for the StageRenderer
 * interface. drawBackground paints its layers back to front: sky, clouds, hills, earth, trees,
 * ground detail and then floating particles, so each later layer covers the earlier ones.
 * Gradients that depend on view size are rebuilt by ensureShaders only when width or height
 * changes. Background animation runs on an uptime clock that starts at the first background draw,
 * while drawStageBase pulses from the caller's seconds. All helpers share the same Paint, Path and
 * RectF objects, so each one sets the style, color and shader it needs before drawing.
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

/**
 * 黄地松鼠风格舞台：热带草原、地洞、金合欢。
 */
public final class XerusStageDrawer implements StageRenderer {

    /**
     * 2π as a float, so sin(seconds * TAU) completes one cycle per second.
     */
    private static final float TAU = 6.2831855f;
    /**
     * Sky colors from top to bottom, paired by index with SKY_STOPS; both arrays must keep the
     * same length for LinearGradient to accept them.
     */
    private static final int[] SKY_COLORS = new int[]{
            0xFF7FC2E6,
            0xFFB4D8DA,
            0xFFF1E3B6,
            0xFFF5D39A,
            0xFFD7BE89
    };
    private static final float[] SKY_STOPS = new float[]{0f, 0.31f, 0.57f, 0.8f, 1f};
    /**
     * Soil colors paired with SOIL_STOPS; they span only from 56% of the height down to the bottom
     * edge (see ensureShaders).
     */
    private static final int[] SOIL_COLORS = new int[]{
            0xFFD9B270,
            0xFFC99358,
            0xFFB87D4A,
            0xFF986143
    };
    private static final float[] SOIL_STOPS = new float[]{0f, 0.38f, 0.77f, 1f};

    /**
     * These paints are reused on every frame, and helpers overwrite their style, color, stroke
     * width and shader before each use.
     */
    private final Paint skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint landPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry that is reset or re-set before every shape, so no objects are allocated
     * while drawing.
     */
    private final Path path = new Path();
    private final RectF oval = new RectF();
    /**
     * Defined on a unit circle at the origin; drawStageBase scales the canvas so that radius 1
     * becomes the stage's half-width and half-height, so this shader never needs rebuilding.
     */
    private final RadialGradient stageGlow = new RadialGradient(
            0f,
            0f,
            1f,
            new int[]{0x90FFF6C9, 0x6AF3D59A, 0x319EAD68, 0x00D0B379},
            new float[]{0f, 0.35f, 0.73f, 1f},
            RadialGradient.TileMode.CLAMP
    );

    /**
     * Built by ensureShaders for the current size and null until the first drawBackground call
     * with a positive size.
     */
    private LinearGradient skyGradient;
    private LinearGradient groundGradient;
    private RadialGradient sunGlow;

    /**
     * The -1 sentinels force the first ensureShaders call to build, since w and h are always
     * positive by the time it runs.
     */
    private int cachedW = -1;
    private int cachedH = -1;
    /**
     * A negative value means the scene clock has not started; sceneMillis latches the first uptime
     * it reads.
     */
    private long sceneStartMs = -1L;

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY,
                               float zoom, float seconds) {
        // A null canvas or an empty size skips all drawing and leaves the cached shaders and the
        // scene clock untouched.
        if (canvas == null || w <= 0 || h <= 0) {
            return;
        }
        ensureShaders(w, h);
        // Animation time is the time since the first background draw, not the seconds argument.
        float time = sceneSeconds();
        // Shorter side divided by 720, floored at 0.35; for example, 1080x1920 gives 1.5, and
        // 200x300 gives 0.278, which is raised to 0.35.
        float scale = Math.max(0.35f, Math.min(w, h) / 720f);

        drawWarmSky(canvas, w, h);
        drawDistantClouds(canvas, w, h, time);
        drawSavannaHills(canvas, w, h);
        drawDryEarth(canvas, w, h);
        // Each tree uses the smaller of two per-axis factors, so it follows the tighter dimension;
        // at 1080x1920 the first tree gets min(1.458, 2.592) = 1.458. Side 0 and side 1 mirror the
        // trunk lean and give the sway a different phase.
        drawAcacia(canvas, w * 0.105f, h * 0.606f,
                Math.min(w * 0.00135f, h * 0.00135f), 0, time);
        drawAcacia(canvas, w * 0.900f, h * 0.600f,
                Math.min(w * 0.00123f, h * 0.00127f), 1, time);
        drawFarAcacia(canvas, w * 0.380f, h * 0.560f, scale * 0.42f);
        // Burrows, grass, pebbles, seeds and shimmers come after the earth and trees so they paint
        // on top of them.
        drawGroundBands(canvas, w, h);
        drawSquirrelBurrows(canvas, w, h, scale);
        drawEdgeGrasses(canvas, w, h, scale, time);
        drawGroundPebbles(canvas, w, h, scale);
        drawFloatingSeeds(canvas, w, h, scale, time);
        drawHeatShimmers(canvas, w, h, scale, time);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) {
            return;
        }
        // Floors the scale at 0.16 so a tiny scale still leaves a visible stage.
        float s = Math.max(0.16f, scale);
        float x = centerX + offsetX + shiftX;
        float y = centerY + offsetY + layout.stageOffsetY * 1.1f;
        // The stage widens by at most 14%, because intensity is clamped to [0, 0.14] before being
        // scaled by |sin(seconds·2π)|. For example, seconds 0.25 with intensity 0.5 gives lift 0.14
        // and stageScale 1.14. Intensity at or below 0 gives no lift.
        float lift = Math.abs((float) Math.sin(seconds * TAU)) * clamp(pulse.amplitude, 0f, 0.14f);
        float stageScale = 1f + lift;

        // Under this non-uniform scale, the unit circle becomes an ellipse 490·s·stageScale wide
        // and 114·s tall, centered 30·s below y, and the glow stretches with it; restore returns
        // to plain coordinates before the rim is drawn.
        canvas.save();
        canvas.translate(x, y + 30f * s);
        canvas.scale(245f * s * stageScale, 57f * s);
        stagePaint.setStyle(Paint.Style.FILL);
        // With a shader set, the paint's alpha still multiplies the output, so opaque white leaves
        // the gradient's own alpha in control.
        stagePaint.setColor(0xFFFFFFFF);
        stagePaint.setShader(stageGlow);
        canvas.drawCircle(0f, 0f, 1f, stagePaint);
        // Clears the shader so the rim and dots below are drawn in plain colors.
        stagePaint.setShader(null);
        canvas.restore();

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeWidth(Math.max(0.75f, 1.65f * s));
        stagePaint.setColor(0x6BFFF4C5);
        // The rim widens with the pulse but keeps a fixed height, running from y + 18·s to y +
        // 53·s.
        oval.set(x - 176f * s * stageScale, y + 18f * s,
                x + 176f * s * stageScale, y + 53f * s);
        canvas.drawOval(oval, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);
        // Dots 0 to 3 go on the left (side -1) and dots 4 to 7 on the right; col moves each dot
        // outward by 17·s, and col % 3 sends col 3 back to the first row. For example, i = 5 gives
        // px = x + 186·s and py = y + 39·s.
        for (int i = 0; i < 8; i++) {
            float side = i < 4 ? -1f : 1f;
            float col = i % 4;
            float px = x + side * (169f + col * 17f) * s;
            float py = y + (32f + col % 3 * 7f) * s;
            stagePaint.setColor(i % 2 == 0 ? 0x7DFFF0CC : 0x8AD3A276);
            oval.set(px - 4f * s, py - 2.3f * s, px + 4f * s, py + 2.3f * s);
            canvas.drawOval(oval, stagePaint);
        }
    }

    /**
     * Returns early when the size matches the last build, so frames at an unchanged size reuse the
     * gradients.
     */
    private void ensureShaders(int w, int h) {
        if (cachedW == w && cachedH == h) {
            return;
        }
        cachedW = w;
        cachedH = h;
        skyGradient = new LinearGradient(
                0f, 0f, 0f, h,
                SKY_COLORS, SKY_STOPS, Shader.TileMode.CLAMP);
        // The earth's top edge lies near 0.7·h, about a third of the way into this gradient's
        // span, so the topmost soil already starts blending toward the second color.
        groundGradient = new LinearGradient(
                0f, h * 0.56f, 0f, h,
                SOIL_COLORS, SOIL_STOPS, Shader.TileMode.CLAMP);
        // The radius is the larger of 0.54·w and 0.41·h; at 1080x1920 that is max(583.2, 787.2) =
        // 787.2.
        sunGlow = new RadialGradient(
                w * 0.73f,
                h * 0.18f,
                Math.max(w * 0.54f, h * 0.41f),
                new int[]{0x9AFFF1C6, 0x40FFE8B9, 0x00FFEBC2},
                new float[]{0f, 0.45f, 1f},
                Shader.TileMode.CLAMP);
    }

    /**
     * Paints the full sky gradient, then the sun glow over the top 70%, then two translucent discs
     * at the glow's center, with radii of 4.6% and 6.8% of the shorter side.
     */
    private void drawWarmSky(Canvas canvas, int w, int h) {
        skyPaint.setStyle(Paint.Style.FILL);
        skyPaint.setColor(0xFFFFFFFF);
        skyPaint.setShader(skyGradient);
        canvas.drawRect(0f, 0f, w, h, skyPaint);
        skyPaint.setShader(sunGlow);
        canvas.drawRect(0f, 0f, w, h * 0.70f, skyPaint);
        // The shader must be cleared here, or the discs would be filled with sunGlow instead of
        // their colors.
        skyPaint.setShader(null);
        skyPaint.setColor(0x69FFF8DD);
        canvas.drawCircle(w * 0.73f, h * 0.18f, Math.min(w, h) * 0.046f, skyPaint);
        skyPaint.setColor(0x24FFFFFF);
        canvas.drawCircle(w * 0.73f, h * 0.18f, Math.min(w, h) * 0.068f, skyPaint);
    }

    /**
     * Five clouds spaced 0.207·w apart starting at 0.07·w, each drifting ±1.3% of the width with a
     * period of about 78.5 s (2π/0.08). Each cloud is a flat oval plus a smaller raised oval, and
     * i % 3 picks one of three rows.
     */
    private void drawDistantClouds(Canvas canvas, int w, int h, float time) {
        detailPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 5; i++) {
            float x = w * (0.070f + i * 0.207f)
                    + (float) Math.sin(time * 0.08f + i * 1.06f) * w * 0.013f;
            float y = h * (0.160f + (i % 3) * 0.071f);
            float rw = w * (0.065f + (i % 2) * 0.019f);
            float rh = h * 0.015f;
            detailPaint.setColor(i % 2 == 0 ? 0x57FFFFFF : 0x3AF9F6E9);
            oval.set(x - rw, y - rh, x + rw, y + rh);
            canvas.drawOval(oval, detailPaint);
            oval.set(x - rw * 0.5f, y - rh * 1.8f, x + rw * 0.34f, y + rh * 0.36f);
            canvas.drawOval(oval, detailPaint);
        }
    }

    /**
     * Three hill silhouettes from back to front, each lower and more opaque than the last; every
     * path closes along the bottom edge so its fill reaches h.
     */
    private void drawSavannaHills(Canvas canvas, int w, int h) {
        landPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0f, h * 0.510f);
        path.cubicTo(w * 0.18f, h * 0.470f, w * 0.25f, h * 0.550f, w * 0.47f, h * 0.515f);
        path.cubicTo(w * 0.69f, h * 0.490f, w * 0.84f, h * 0.530f, w, h * 0.500f);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        landPaint.setColor(0x83B8C391);
        canvas.drawPath(path, landPaint);

        path.reset();
        path.moveTo(0f, h * 0.580f);
        path.cubicTo(w * 0.25f, h * 0.540f, w * 0.43f, h * 0.640f, w * 0.63f, h * 0.580f);
        path.cubicTo(w * 0.81f, h * 0.550f, w * 0.94f, h * 0.600f, w, h * 0.560f);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        landPaint.setColor(0xB29AAF74);
        canvas.drawPath(path, landPaint);

        path.reset();
        path.moveTo(0f, h * 0.620f);
        path.cubicTo(w * 0.22f, h * 0.585f, w * 0.41f, h * 0.650f, w * 0.61f, h * 0.620f);
        path.cubicTo(w * 0.83f, h * 0.570f, w * 0.94f, h * 0.630f, w, h * 0.610f);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        landPaint.setColor(0xB9CFAA6A);
        canvas.drawPath(path, landPaint);
    }

    /**
     * Fills the earth with groundGradient, then clears the shader before drawing a translucent
     * worn patch that rises from the bottom between 0.28·w and 0.75·w and narrows to 0.47–0.58·w
     * near 0.72·h; close() joins the end at (0.75·w, h) back to the start at (0.28·w, h).
     */
    private void drawDryEarth(Canvas canvas, int w, int h) {
        landPaint.setStyle(Paint.Style.FILL);
        landPaint.setColor(0xFFFFFFFF);
        landPaint.setShader(groundGradient);
        path.reset();
        path.moveTo(0f, h * 0.705f);
        path.cubicTo(w * 0.19f, h * 0.678f, w * 0.39f, h * 0.731f, w * 0.57f, h * 0.702f);
        path.cubicTo(w * 0.77f, h * 0.674f, w * 0.93f, h * 0.704f, w, h * 0.682f);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        canvas.drawPath(path, landPaint);
        landPaint.setShader(null);
        path.reset();
        path.moveTo(w * 0.28f, h);
        path.cubicTo(w * 0.38f, h * 0.87f, w * 0.47f, h * 0.83f, w * 0.47f, h * 0.72f);
        path.cubicTo(w * 0.51f, h * 0.712f, w * 0.54f, h * 0.712f, w * 0.58f, h * 0.72f);
        path.cubicTo(w * 0.56f, h * 0.85f, w * 0.67f, h * 0.91f, w * 0.75f, h);
        path.close();
        landPaint.setColor(0x3FC16C48);
        canvas.drawPath(path, landPaint);
    }

    /**
     * Draws a translucent band, then nine short arcs 0.101·w apart starting at 0.1·w, staggered
     * over three rows; linePaint goes back to FILL at the end, as the other stroke helpers do.
     */
    private void drawGroundBands(Canvas canvas, int w, int h) {
        landPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0f, h * 0.810f);
        path.cubicTo(w * 0.17f, h * 0.775f, w * 0.23f, h * 0.830f, w * 0.32f, h * 0.810f);
        path.cubicTo(w * 0.60f, h * 0.780f, w * 0.78f, h * 0.830f, w, h * 0.790f);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        landPaint.setColor(0x2679A263);
        canvas.drawPath(path, landPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(0.7f, w * 0.0012f));
        linePaint.setColor(0x587D6947);
        for (int i = 0; i < 9; i++) {
            float x = w * (0.100f + i * 0.101f);
            float y = h * (0.840f + (i % 3) * 0.018f);
            path.reset();
            path.moveTo(x, y);
            path.quadTo(x + w * 0.012f, y - h * 0.003f, x + w * 0.025f, y);
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawSquirrelBurrows(Canvas canvas, int w, int h, float scale) {
        // The left burrow is larger than the right; both scale with the shared background scale.
        drawBurrow(canvas, w * 0.125f, h * 0.830f, 43f * scale, 21f * scale);
        drawBurrow(canvas, w * 0.910f, h * 0.865f, 35f * scale, 17f * scale);
    }

    /**
     * Stacks four ovals: an outer mound 1.35·rx wide, the dark hole with half-size rx by ry, an
     * inner shade, and a light strip along the top rim.
     */
    private void drawBurrow(Canvas canvas, float x, float y, float rx, float ry) {
        landPaint.setStyle(Paint.Style.FILL);
        landPaint.setColor(0xAA996340);
        oval.set(x - rx * 1.35f, y - ry * 0.70f, x + rx * 1.35f, y + ry * 1.22f);
        canvas.drawOval(oval, landPaint);
        landPaint.setColor(0xFF6B503D);
        oval.set(x - rx, y - ry * 0.45f, x + rx, y + ry * 0.84f);
        canvas.drawOval(oval, landPaint);
        landPaint.setColor(0x69744B33);
        oval.set(x - rx * 0.71f, y - ry * 0.22f, x + rx * 0.78f, y + ry * 0.59f);
        canvas.drawOval(oval, landPaint);
        landPaint.setColor(0x99DEB47B);
        oval.set(x - rx * 1.18f, y - ry * 0.72f, x + rx * 1.18f, y - ry * 0.38f);
        canvas.drawOval(oval, landPaint);
    }

    private void drawAcacia(Canvas canvas, float x, float y, float scale, int side, float time) {
        // Floors s at 0.15. The crown sits 153·s above the base; side 0 offsets it 14·s right and
        // any other side 10·s left.
        float s = Math.max(0.15f, scale);
        float crownY = y - 153f * s;
        float crownX = x + (side == 0 ? 14f : -10f) * s;
        // Sway reaches 2.4·s with a period of about 17.5 s. It moves the trunk top, the branch
        // tips and the foliage, while the branch roots stay put, so the crown bends rather than
        // sliding.
        float sway = (float) Math.sin(time * 0.36f + side * 1.4f) * s * 2.4f;

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 15f * s));
        linePaint.setColor(0xFF806347);
        path.reset();
        path.moveTo(x, y);
        path.cubicTo(x + (side == 0 ? 11f : -9f) * s, y - 57f * s,
                crownX - 6f * s, crownY + 51f * s, crownX + sway, crownY + 9f * s);
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeWidth(Math.max(0.8f, 5.5f * s));
        linePaint.setColor(0xFF8F7654);
        // Five branches with i from -2 to 2 fan out symmetrically, with tips 37·s apart.
        for (int i = -2; i <= 2; i++) {
            path.reset();
            path.moveTo(crownX, crownY + 41f * s);
            path.quadTo(crownX + i * 17f * s, crownY + 18f * s,
                    crownX + i * 37f * s + sway, crownY + 6f * s);
            canvas.drawPath(path, linePaint);
        }

        linePaint.setStyle(Paint.Style.FILL);
        leafPaint.setStyle(Paint.Style.FILL);
        // Seven foliage ovals 29·s apart, centered on i = 3 and alternating 5·s up and 3·s down; i
        // % 3 cycles their size.
        for (int i = 0; i < 7; i++) {
            float lx = crownX + (i - 3) * 29f * s + sway;
            float ly = crownY + (i % 2 == 0 ? -5f : 3f) * s;
            float w = (39f + i % 3 * 4f) * s;
            float h = (20f + i % 3 * 2f) * s;
            leafPaint.setColor(i % 2 == 0 ? 0xFF69815A : 0xFF84935D);
            oval.set(lx - w, ly - h, lx + w, ly + h);
            canvas.drawOval(oval, leafPaint);
        }

        // Five translucent highlight ovals sit 13·s above the crown, on top of the foliage.
        for (int i = 0; i < 5; i++) {
            float fx = crownX + (i - 2f) * 37f * s + sway;
            float fy = crownY - 13f * s + (i % 2) * 5f * s;
            leafPaint.setColor(0x618EAA6A);
            oval.set(fx - 25f * s, fy - 7f * s, fx + 25f * s, fy + 7f * s);
            canvas.drawOval(oval, leafPaint);
        }
    }

    /**
     * Takes no time argument, so this distant tree never sways; it is a single trunk line and one
     * canopy oval.
     */
    private void drawFarAcacia(Canvas canvas, float x, float y, float scale) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0x7283936D);
        linePaint.setStrokeWidth(Math.max(0.8f, 3.0f * scale));
        canvas.drawLine(x, y, x + 4f * scale, y - 37f * scale, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(0x7D829E72);
        oval.set(x - 43f * scale, y - 47f * scale, x + 49f * scale, y - 28f * scale);
        canvas.drawOval(oval, leafPaint);
    }

    private void drawEdgeGrasses(Canvas canvas, int w, int h, float scale, float time) {
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 8; i++) {
                // Side 0 tufts step rightward from 0.018·w, and side 1 tufts step leftward from
                // 0.982·w, 0.045·w apart.
                float x = w * (side == 0 ? 0.018f + i * 0.045f : 0.982f - i * 0.045f);
                // For i = 0 to 7, i*7 % 9 gives 0, 7, 5, 3, 1, 8, 6, 4, eight distinct rows
                // between 0.82·h and 0.98·h; the seed i + side*8 gives each of the 16 tufts its
                // own phase.
                float y = h * (0.820f + (i * 7 % 9) * 0.020f);
                drawGrassTuft(canvas, x, y,
                        scale * (0.72f + (i % 4) * 0.12f), time, i + side * 8);
            }
        }
        for (int i = 0; i < 10; i++) {
            // Computes (0.35 + i)/10, so i = 0 gives 0.035·w and i = 9 gives 0.935·w, a row of
            // small tufts along the horizon; seeds 37 to 46 keep their phases apart from the edge
            // tufts.
            float x = w * (0.35f + i) / 10f;
            float y = h * (0.677f + (i % 3) * 0.014f);
            drawGrassTuft(canvas, x, y, scale * 0.30f, time, 37 + i);
        }
    }

    /**
     * Five blades lean from -20·scale to +20·scale, with lengths cycling through 21, 33 and 45
     * times scale. The wave moves the tip fully and the second control point by 32%, while the
     * base stays fixed; even-numbered blades get a seed head at the tip.
     */
    private void drawGrassTuft(Canvas canvas, float x, float y, float scale,
                               float time, int seed) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 5; i++) {
            float blade = (21f + i % 3 * 12f) * scale;
            float lean = (i - 2f) * 10f * scale;
            float wave = (float) Math.sin(time * 0.65f + seed * 0.63f + i * 0.44f) * scale * 4.6f;
            linePaint.setColor(i % 2 == 0 ? 0xAF9E9B5B : 0xB1B79E67);
            linePaint.setStrokeWidth(Math.max(0.68f, 2.2f * scale));
            path.reset();
            path.moveTo(x, y);
            path.cubicTo(x + lean * 0.18f, y - blade * 0.48f,
                    x + lean * 0.69f + wave * 0.32f, y - blade * 0.91f,
                    x + lean + wave, y - blade);
            canvas.drawPath(path, linePaint);
            if (i % 2 == 0) {
                detailPaint.setStyle(Paint.Style.FILL);
                detailPaint.setColor(0xBDE8CF91);
                oval.set(x + lean + wave - 2.8f * scale, y - blade - 5f * scale,
                        x + lean + wave + 2.8f * scale, y - blade + 2f * scale);
                canvas.drawOval(oval, detailPaint);
            }
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    private void drawGroundPebbles(Canvas canvas, int w, int h, float scale) {
        detailPaint.setStyle(Paint.Style.FILL);
        // Golden-ratio steps of the index spread the 54 pebbles evenly without randomness, so they
        // land in the same places every frame, with gy between 0.76 and 0.995.
        for (int i = 0; i < 54; i++) {
            float gx = fract(i * 0.6180339f + 0.093f);
            float gy = 0.760f + fract(i * 0.4370f + 0.327f) * 0.235f;
            float x = gx * w;
            float y = gy * h;
            // Skips pebbles in the middle band (0.28–0.72 of the width) above 0.88·h. For example,
            // i = 1 gives gx = 0.711 and gy = 0.760 + 0.764·0.235 ≈ 0.9395, which is below the
            // cut-off, so it is drawn.
            if (gx > 0.28f && gx < 0.72f && y < h * 0.88f) {
                continue;
            }
            // The radius cycles through 1.1, 1.83, 2.56 and 3.29 times scale, and each oval is
            // 2.6r wide and 1.04r tall.
            float r = (1.1f + (i % 4) * 0.73f) * scale;
            detailPaint.setColor(i % 3 == 0 ? 0x77FFE2AE
                    : i % 3 == 1 ? 0x8D8A7458 : 0x71D2A077);
            oval.set(x - r * 1.3f, y - r * 0.52f, x + r * 1.3f, y + r * 0.52f);
            canvas.drawOval(oval, detailPaint);
        }
    }

    private void drawFloatingSeeds(Canvas canvas, int w, int h, float scale, float time) {
        detailPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 15; i++) {
            float base = fract(i * 0.6180339f + 0.17f);
            float y = 0.11f + fract(i * 0.382f + 0.21f) * 0.67f;
            // Seed positions are fixed by index, and each seed drifts ±9·scale horizontally and
            // ±8·scale vertically on separate slow waves.
            float x = w * base + (float) Math.sin(time * 0.16f + i * 1.1f) * 9f * scale;
            y = h * y + (float) Math.cos(time * 0.28f + i * 0.82f) * 8f * scale;
            // Alpha ranges from 49 to 86, well inside the clamp, and is shifted into the top byte
            // over the RGB; for example, sin = 0 gives (int) 67.5 = 67.
            int alpha = (int) (49 + 37 * (0.5d + 0.5d * Math.sin(time * 0.55f + i)));
            detailPaint.setColor((clampInt(alpha, 0, 115) << 24) | 0xFFF0BC);
            canvas.drawCircle(x, y, Math.max(0.48f, (0.9f + (i % 3) * 0.42f) * scale), detailPaint);
        }
    }

    /**
     * Four shimmer strokes alternate between 0.04·w and 0.76·w, in rows 0.044·h apart starting at
     * 0.6·h; the right-hand strokes are 0.044·w longer, and all drift ±0.8% of the width.
     */
    private void drawHeatShimmers(Canvas canvas, int w, int h, float scale, float time) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 4; i++) {
            float left = i % 2 == 0 ? 0.040f : 0.760f;
            float x = w * left;
            float y = h * (0.600f + i * 0.044f);
            float wave = (float) Math.sin(time * 0.31f + i * 0.8f) * w * 0.008f;
            float length = w * (0.150f + (i % 2) * 0.044f);
            path.reset();
            path.moveTo(x + wave, y);
            path.cubicTo(x + wave + length * 0.28f, y - h * 0.009f,
                    x + wave + length * 0.72f, y + h * 0.010f, x + wave + length, y - h * 0.003f);
            linePaint.setColor(i % 2 == 0 ? 0x36FFF1CA : 0x2FFFF9E4);
            linePaint.setStrokeWidth(Math.max(0.7f, 1.25f * scale));
            canvas.drawPath(path, linePaint);
        }
        linePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Uses floor, so negative input also maps into [0, 1); for example, fract(-0.25) = 0.75.
     */
    private static float fract(float value) {
        return value - (float) Math.floor(value);
    }

    /**
     * The first call latches the start time and returns 0; uptimeMillis is monotonic, so changes
     * to the wall clock do not disturb the animation.
     */
    private long sceneMillis() {
        long now = SystemClock.uptimeMillis();
        if (sceneStartMs < 0L) {
            sceneStartMs = now;
        }
        return now - sceneStartMs;
    }

    private float sceneSeconds() {
        return sceneMillis() * 0.001f;
    }

    /**
     * For example, clamp(0.5, 0, 0.14) returns 0.14 and clamp(-1, 0, 0.14) returns 0.
     */
    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    private static int clampInt(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
