/*
 * Paints a polar scene and an animated stage base for it. drawBackground lays down layers from
 * back to front: a gradient sky with a glow, a wavering aurora band, drifting clouds, distant ice
 * peaks, a snowfield, shining ice blocks, falling snow and foreground drifts. Each later layer
 * covers the earlier ones. drawStageBase then draws a pulsing elliptical platform with cracks and
 * spinning crystals at the stage center. The aurora, the ice shine and the stage motion follow the
 * seconds argument, while clouds and snow follow wall-clock time counted from the first frame that
 * draws them. All methods share the paints, one RectF and one Path, so each step sets its own
 * style, color, shader and geometry before it draws.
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
 * 北极熊主题 StageDrawer。
 *
 * - 天空：冰蓝渐变 + 淡雪光。
 * - 极光光带。
 * - 背景里往返移动的柔光云。
 * - 地面：冰面 + 雪面。
 * - 冰块、雪堆、雪花。
 */
public class BearStageDrawer implements StageRenderer {

    /**
     * When passed to slowAngle or loopProgress these speeds are cycles per second: 0.16 gives one
     * aurora sway every 6.25 s, and 0.38 gives one ice shine cycle about every 2.6 s.
     */
    private static final float AURORA_SPEED = 0.16f;
    /**
     * Used directly as radians per second inside a sine, so the wind sway repeats about every 28.6
     * s (2π / 0.22).
     */
    private static final float SNOW_WIND_SPEED = 0.22f;
    private static final float SNOW_SPEED = 0.13f;
    /**
     * Fed into pingPongProgress, so one full out-and-back trip of a cloud takes about 55.6 s (1 /
     * 0.018).
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float ICE_SHINE_SPEED = 0.38f;

    /**
     * These paints are shared between methods, so each method sets the style and color it needs
     * and clears any shader it set once its shape is drawn.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint snowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint icePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry shared by every drawing step; each step calls rect.set or path.reset before
     * building its shape, so no shape carries over from one step into the next.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene clock has not started; sceneSeconds fills it in on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas,
                               int width,
                               int height,
                               float offsetX,
                               float offsetY,
                               float scale,
                               float seconds) {
        // A null canvas or an empty size draws nothing, because every layer below sizes its shapes
        // from width and height.
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }

        // The call order is the painter's order: sky and aurora first, then clouds, then
        // mountains, so each later layer hides what lies behind it.
        drawPolarSky(canvas, width, height, scale, seconds);
        drawAuroraLight(canvas, width, height, scale, seconds);

        drawSoftClouds(canvas, width, height, scale, seconds);

        drawFarIceMountains(canvas, width, height, scale);

        // The ground's top edge sits at 0.62 of height, the same line as the mountain bases, so it
        // hides their lower edges and the lower half of the haze oval drawn with them.
        drawSnowGround(canvas, width, height, scale);
        drawIceBlocks(canvas, width, height, scale, seconds);
        // Snow is drawn after the ice blocks so flakes fall in front of them, and before the
        // drifts so the drifts cover flakes near the bottom edge.
        drawHeavySnow(canvas, width, height, scale, seconds);
        drawForegroundSnowDrifts(canvas, width, height, scale);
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
        if (layout == null || pulse == null) {
            return;
        }

        // The horizontal center adds all three shifts; the vertical center pushes the layout's
        // stage offset 10% further.
        float cx = centerX + offsetX + shiftX;
        float cy = layout.stageOffsetY * 1.10f + (centerY + offsetY);

        // abs(sin(2π·seconds)) peaks twice each second. For example, an amplitude of 0.1 at
        // seconds 0.25 gives 1.1 and widens the ovals by 10%. Only the horizontal radii use
        // pulseScale; the heights stay fixed, so the platform stretches sideways.
        float pulseScale = 1f + pulse.amplitude
                * (float) Math.abs(Math.sin(seconds * Math.PI * 2.0));

        stagePaint.setStyle(Paint.Style.FILL);
        // Full alpha is restored first because the paint still carries the 0xAA alpha of the last
        // flat oval from the previous frame, and paint alpha would dim the gradient.
        stagePaint.setAlpha(255);
        // The gradient radius of 285 is larger than the 260 half-width, so the oval's left and
        // right tips fade almost to nothing, while its top and bottom, only 48 from the center,
        // stay bright.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                285f * scale * pulseScale,
                0xD0FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));

        rect.set(
                cx - 260f * scale * pulseScale,
                cy - 48f * scale,
                cx + 260f * scale * pulseScale,
                cy + 48f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // The shader must be cleared before setColor, or the gradient would keep painting the
        // inner ovals.
        stagePaint.setShader(null);
        stagePaint.setColor(0x77B3E5FC);
        rect.set(
                cx - 215f * scale * pulseScale,
                cy - 31f * scale,
                cx + 215f * scale * pulseScale,
                cy + 31f * scale
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0xAAFFFFFF);
        rect.set(
                cx - 140f * scale * pulseScale,
                cy - 18f * scale,
                cx + 140f * scale * pulseScale,
                cy + 18f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // The decorations use the same center, so they follow the stage offset but ignore
        // pulseScale.
        drawStageIceCracks(canvas, cx, cy, scale, seconds);
        drawStageSnowCrystals(canvas, cx, cy, scale, seconds);
    }

    // ============================================================
    // 动画辅助工具
    // ============================================================

    private float sceneSeconds() {
        // The first call latches the start time, and later calls return the seconds elapsed since
        // then; 2500 ms later this gives 2.5.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float loopProgress(float sceneDownSeconds, float speed) {
        // Returns the fractional part, in [0,1). floor keeps negative inputs in range too: 10 s at
        // speed 0.16 gives 1.6, which becomes 0.6, and -0.3 becomes 0.7.
        float value = sceneDownSeconds * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * 0 -> 1 -> 0 的往返动画。
     */
    private static float pingPongProgress(float progress) {
        // Wraps to [0,1), rises to 1 at 0.5, then falls back: 0.25 gives 0.5, 0.75 gives 0.5, and
        // 1.3 gives 0.6.
        float p = progress - (float) Math.floor(progress);
        if (p <= 0.5f) {
            return p * 2f;
        }
        return 2f - p * 2f;
    }

    private static float slowAngle(float sceneDownSeconds, float speed) {
        // Gives an angle in [0, 2π) that makes one full turn every 1/speed seconds.
        return loopProgress(sceneDownSeconds, speed) * (float) Math.PI * 2f;
    }

    private float animalSkyScale(int width) {
        float scale = width / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }

    // ============================================================
    // 天空 / 极光
    // ============================================================

    private void drawPolarSky(Canvas canvas,
                              int width,
                              int height,
                              float s,
                              float sceneDownSeconds) {
        // Three stops: ice blue at the top, pale blue at 56% of height and white at the bottom.
        // The gradient is rebuilt each frame from the current height.
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{
                        0xFFB9E9FF,
                        0xFFE8F8FF,
                        0xFFFFFFFF
                },
                new float[]{
                        0f,
                        0.56f,
                        1f
                },
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(gradient);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // 左上角淡雪光。
        bgPaint.setShader(new RadialGradient(
                width * 0.22f,
                height * 0.14f,
                Math.min(width, height) * 0.54f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // The circle's radius equals the gradient radius, so the glow fades to fully transparent
        // exactly at its edge and shows no hard rim.
        canvas.drawCircle(
                width * 0.22f,
                height * 0.14f,
                Math.min(width, height) * 0.54f,
                bgPaint
        );
        bgPaint.setShader(null);
    }

    private void drawAuroraLight(Canvas canvas,
                                 int width,
                                 int height,
                                 float s,
                                 float sceneDownSeconds) {
        // drift swings between -16·s and +16·s pixels over each aurora cycle.
        float drift = (float) Math.sin(slowAngle(sceneDownSeconds, AURORA_SPEED)) * 16f * s;

        decorPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0, height * 0.23f);
        // Along the top edge the control points move by +drift and -drift in opposite directions,
        // so the crest bends like a wave. The later curves do not use drift and stay fixed.
        path.cubicTo(
                width * 0.22f,
                height * 0.14f + drift,
                width * 0.42f,
                height * 0.30f - drift,
                width * 0.66f,
                height * 0.20f + drift * 0.4f
        );
        path.cubicTo(
                width * 0.82f,
                height * 0.14f,
                width * 0.92f,
                height * 0.22f,
                width,
                height * 0.16f
        );
        // The path drops down the right edge and comes back along the lower edge to the left side,
        // closing a band that spans roughly 0.16 to 0.36 of height.
        path.lineTo(width, height * 0.25f);
        path.cubicTo(
                width * 0.78f,
                height * 0.34f,
                width * 0.54f,
                height * 0.25f,
                width * 0.34f,
                height * 0.33f
        );
        path.cubicTo(
                width * 0.18f,
                height * 0.40f,
                width * 0.08f,
                height * 0.30f,
                0,
                height * 0.36f
        );
        path.close();

        // Alpha is reset because the color left on the paint would scale the gradient. The
        // gradient runs from faint teal at alpha 0x33 at 0.14 of height to transparent at 0.38, so
        // the band fades downward.
        decorPaint.setAlpha(255);
        decorPaint.setShader(new LinearGradient(
                0,
                height * 0.14f,
                0,
                height * 0.38f,
                0x335CE1E6,
                0x0064FFDA,
                Shader.TileMode.CLAMP
        ));
        canvas.drawPath(path, decorPaint);
        decorPaint.setShader(null);
    }

    // ============================================================
    // 云
    // ============================================================

    private void drawSoftClouds(Canvas canvas,
                                int width,
                                int height,
                                float s,
                                float sceneDownSeconds) {
        cloudPaint.setStyle(Paint.Style.FILL);

        // The clouds take their time from sceneSeconds, the wall clock, not from the
        // sceneDownSeconds argument.
        float t = sceneSeconds();

        // Each cloud gets its own height fraction, size, speed, phase offset and translucent
        // white. The offsets 0.04, 0.42 and 0.76 start the three clouds at different points of
        // their sweeps.
        drawOneMovingCloud(canvas, width, height * 0.15f, 0.95f * s, t, CLOUD_SPEED, 0.04f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.25f, 0.72f * s, t, CLOUD_SPEED * 0.82f, 0.42f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.10f, 0.56f * s, t, CLOUD_SPEED * 1.10f, 0.76f, 0x77FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas,
                                    int width,
                                    float y,
                                    float scale,
                                    float sceneDownSeconds,
                                    float speed,
                                    float offset,
                                    int color) {
        // For example, width 720 and scale 0.95 give a margin of 152, startX 83.6 and endX 636.4.
        // The clamp below stops the cloud at startX when the view is too narrow for any sweep.
        float margin = 160f * scale;
        float startX = margin * 0.55f;
        float endX = width - startX;
        if (endX < startX) endX = startX;

        // t sweeps 0 → 1 → 0. With speed 0.018 and offset 0.04, t is 0.08 at 0 s.
        float t = pingPongProgress(sceneDownSeconds * speed + offset);
        float x = startX + (endX - startX) * t;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float cx, float cy, float s) {
        // The caller chooses the color; it is read once here so the highlight can be derived from
        // it and the color restored afterwards.
        int color = cloudPaint.getColor();

        cloudPaint.setColor(color);
        // Four overlapping puffs and the rounded base below them form the cloud body.
        canvas.drawCircle(cx - 38f * s, cy + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(cx - 14f * s, cy - 4f * s, 28f * s, cloudPaint);
        canvas.drawCircle(cx + 20f * s, cy + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(cx + 46f * s, cy + 10f * s, 16f * s, cloudPaint);

        rect.set(
                cx - 58f * s,
                cy + 5f * s,
                cx + 64f * s,
                cy + 28f * s
        );
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);

        // Keeping the low 24 bits and OR-ing in 0x22FFFFFF always gives white at alpha 0x22,
        // whatever the caller's RGB. This faint highlight sits on the top-left puff.
        cloudPaint.setColor((color & 0x00FFFFFF) | 0x22FFFFFF);
        canvas.drawCircle(cx - 22f * s, cy - 12f * s, 10f * s, cloudPaint);

        // Restores the caller's color, so the paint leaves this method in the state it had on
        // entry.
        cloudPaint.setColor(color);
    }

    // ============================================================
    // 冰山、地面、冰块
    // ============================================================

    private void drawFarIceMountains(Canvas canvas,
                                     int width,
                                     int height,
                                     float s) {
        icePaint.setStyle(Paint.Style.FILL);

        // This base line at 0.62 of height matches the horizon that drawSnowGround uses.
        float baseY = height * 0.62f;

        icePaint.setColor(0x88B3E5FC);
        path.reset();
        // The left slope starts at -0.08 of width and the right one ends at 1.06, so both run off
        // the edges. The two triangles overlap between 0.34 and 0.46 of width.
        path.moveTo(-width * 0.08f, baseY);
        path.lineTo(width * 0.18f, height * 0.35f);
        path.lineTo(width * 0.46f, baseY);
        path.close();
        canvas.drawPath(path, icePaint);

        // Each snow cap shares its apex with its peak and reaches about halfway down the slope.
        icePaint.setColor(0xCCFFFFFF);
        path.reset();
        path.moveTo(width * 0.18f, height * 0.35f);
        path.lineTo(width * 0.10f, height * 0.48f);
        path.lineTo(width * 0.25f, height * 0.47f);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0x99A7D8F5);
        path.reset();
        path.moveTo(width * 0.34f, baseY);
        path.lineTo(width * 0.64f, height * 0.30f);
        path.lineTo(width * 1.06f, baseY);
        path.close();
        canvas.drawPath(path, icePaint);

        icePaint.setColor(0xDDFFFFFF);
        path.reset();
        path.moveTo(width * 0.64f, height * 0.30f);
        path.lineTo(width * 0.52f, height * 0.47f);
        path.lineTo(width * 0.73f, height * 0.45f);
        path.close();
        canvas.drawPath(path, icePaint);

        // A translucent haze oval straddles the base line; the ground drawn next covers its lower
        // half.
        icePaint.setColor(0x66D7F3FF);
        rect.set(width * 0.20f, height * 0.52f, width * 0.82f, height * 0.72f);
        canvas.drawOval(rect, icePaint);
    }

    private void drawSnowGround(Canvas canvas, int width, int height, float s) {
        float horizonY = height * 0.62f;

        LinearGradient gradient = new LinearGradient(
                0,
                horizonY,
                0,
                height,
                0xFFFFFFFF,
                0xFFE4F5FF,
                Shader.TileMode.CLAMP
        );

        icePaint.setStyle(Paint.Style.FILL);
        // Alpha is reset because icePaint still holds the translucent haze color, which would
        // otherwise dim the gradient.
        icePaint.setAlpha(255);
        icePaint.setShader(gradient);

        path.reset();
        path.moveTo(0, horizonY);
        // The top edge waves by about ±3% of height and returns to the horizon at both side edges.
        path.cubicTo(
                width * 0.20f,
                horizonY - height * 0.032f,
                width * 0.42f,
                horizonY + height * 0.030f,
                width * 0.62f,
                horizonY - height * 0.006f
        );
        path.cubicTo(
                width * 0.78f,
                horizonY - height * 0.034f,
                width * 0.91f,
                horizonY + height * 0.032f,
                width,
                horizonY
        );
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, icePaint);

        // The shader is cleared so the shadow ovals below use flat colors.
        icePaint.setShader(null);

        // 雪坡阴影。
        icePaint.setColor(0x55B3E5FC);
        // The shadow ovals extend past the side edges, so only their curved tops show on the
        // snowfield.
        rect.set(
                -width * 0.14f,
                height * 0.76f,
                width * 0.58f,
                height * 0.98f
        );
        canvas.drawOval(rect, icePaint);

        icePaint.setColor(0x66FFFFFF);
        rect.set(
                width * 0.36f,
                height * 0.72f,
                width * 1.12f,
                height * 0.92f
        );
        canvas.drawOval(rect, icePaint);
    }

    private void drawIceBlocks(Canvas canvas,
                               int width,
                               int height,
                               float s,
                               float sceneDownSeconds) {
        // shine ranges from 0.1 to 1.0. All three blocks share the same phase, so they glint
        // together.
        float shine = 0.55f + 0.45f * (float) Math.sin(
                slowAngle(sceneDownSeconds, ICE_SHINE_SPEED)
        );

        // The arguments are center, size, tilt in degrees, tint and shine.
        drawOneIceBlock(canvas, width * 0.13f, height * 0.82f, 0.90f * s, -8f, 0x99D7F3FF, shine);
        drawOneIceBlock(canvas, width * 0.84f, height * 0.80f, 0.76f * s, 7f, 0x88B3E5FC, shine);
        drawOneIceBlock(canvas, width * 0.66f, height * 0.91f, 0.55f * s, 3f, 0x77FFFFFF, shine);
    }

    private void drawOneIceBlock(Canvas canvas,
                                 float cx,
                                 float cy,
                                 float s,
                                 float angle,
                                 int color,
                                 float shine) {
        // The tilt rotates around the block's own center; restore undoes it so later layers are
        // not tilted.
        canvas.save();
        canvas.rotate(angle, cx, cy);

        icePaint.setStyle(Paint.Style.FILL);
        icePaint.setColor(color);

        path.reset();
        // The quadrilateral is about 92·s wide at the bottom and 58·s wide at the top, so it
        // narrows upward.
        path.moveTo(cx - 44f * s, cy + 18f * s);
        path.lineTo(cx - 28f * s, cy - 24f * s);
        path.lineTo(cx + 30f * s, cy - 30f * s);
        path.lineTo(cx + 48f * s, cy + 14f * s);
        path.close();
        canvas.drawPath(path, icePaint);

        // shine 1.0 gives alpha 150 and shine 0.1 gives 78, both inside the 70–150 clamp. The
        // shift binds tighter than OR, so this puts the alpha byte over pure white.
        icePaint.setColor(clampInt((int) (shine * 80f + 70f), 70, 150) << 24 | 0x00FFFFFF);
        canvas.drawCircle(cx - 14f * s, cy - 10f * s, 7f * s, icePaint);

        canvas.restore();
    }

    // ============================================================
    // 雪
    // ============================================================

    private void drawHeavySnow(Canvas canvas,
                               int width,
                               int height,
                               float s,
                               float sceneDownSeconds) {
        // Each flake's position is computed every frame from its index and the time, so no
        // per-flake state is stored.
        int count = 42;
        float t = sceneSeconds();
        float wind = (float) Math.sin(t * SNOW_WIND_SPEED) * 22f * s;

        snowPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < count; i++) {
            // The layer, 0 to 4, sets both the fall speed and the opacity.
            int layer = i % 5;

            // The integer modulo happens before the division; for i=3, 111 % 100 = 11, giving 0.11
            // of width. Because 37 and 100 share no factor, indices 0 to 41 land on different
            // hundredths.
            float baseX = (i * 37) % 100 / 100f * width;
            float xSpeed = 0.35f + 0.18f * (i % 4);
            // xSpeed ranges from 0.35 to 0.89, so flakes respond unevenly to the wind. A sine
            // wobble of ±8·s, phased by i, is added on top.
            float x = baseX + wind * xSpeed + (float) Math.sin(t * 0.9f + i) * 8f * s;

            // The % 1f keeps the value in [0,1). Layer 0 advances about 0.081 per second (about
            // 12.4 s per fall) and layer 4 about 0.122 (about 8.2 s). The i·0.073 term staggers
            // the starting heights.
            float baseY = (i * 0.073f + 0.13f * t * (0.62f + layer * 0.08f)) % 1f;
            // Maps the value to -0.10 to 1.02 of height, so flakes enter above the top and leave
            // below the bottom before they wrap.
            float y = baseY * 1.12f * height - height * 0.10f;

            // A flake more than 20·s past either edge is moved by one width plus 40·s to the other
            // side.
            if (x < -20f * s) x += width + 40f * s;
            if (x > width + 20f * s) x -= width + 40f * s;

            // The radius ranges from 1.8·s to 4.35·s.
            float size = (1.8f + (i % 4) * 0.85f) * s;

            // The alphas are 100, 126, 152, 178 and 204, all inside the clamp.
            int alpha = clampInt(100 + layer * 26, 95, 220);
            snowPaint.setColor(alpha << 24 | 0x00FFFFFF);

            canvas.drawCircle(x, y, size, snowPaint);

            // Flakes 0, 7, 14, 21, 28 and 35 also get a cross of two strokes reaching 1.8 times
            // the radius. The style is switched back to FILL so the next circle is filled.
            if (i % 7 == 0) {
                snowPaint.setStyle(Paint.Style.STROKE);
                snowPaint.setStrokeCap(Paint.Cap.ROUND);
                snowPaint.setStrokeWidth(Math.max(1f, 1.1f * s));
                snowPaint.setColor(alpha << 24 | 0x00FFFFFF);
                canvas.drawLine(
                        x - size * 1.8f,
                        y,
                        x + size * 1.8f,
                        y,
                        snowPaint
                );
                canvas.drawLine(
                        x,
                        y - size * 1.8f,
                        x,
                        y + size * 1.8f,
                        snowPaint
                );
                snowPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    private void drawForegroundSnowDrifts(Canvas canvas,
                                          int width,
                                          int height,
                                          float s) {
        decorPaint.setStyle(Paint.Style.FILL);

        // Both drifts extend below the bottom edge and past the sides, and they overlap between
        // 0.44 and 0.52 of width.
        decorPaint.setColor(0x88FFFFFF);
        rect.set(
                -width * 0.18f,
                height * 0.88f,
                width * 0.52f,
                height * 1.06f
        );
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x77E1F5FF);
        rect.set(
                width * 0.44f,
                height * 0.86f,
                width * 1.18f,
                height * 1.06f
        );
        canvas.drawOval(rect, decorPaint);
    }

    // ============================================================
    // 舞台底座装饰
    // ============================================================

    private void drawStageIceCracks(Canvas canvas,
                                    float cx,
                                    float cy,
                                    float s,
                                    float sceneDownSeconds) {
        // bob swings ±2·s pixels at the ice shine speed, timed by the stage's seconds.
        float bob = (float) Math.sin(slowAngle(sceneDownSeconds, ICE_SHINE_SPEED)) * 2f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * s));
        decorPaint.setColor(0x66B3E5FC);

        path.reset();
        // The left crack's middle vertex moves by +bob and the right one's by -bob, so the two
        // cracks flex in opposite directions.
        path.moveTo(cx - 110f * s, cy + 6f * s);
        path.lineTo(cx - 68f * s, cy + 1f * s + bob);
        path.lineTo(cx - 36f * s, cy + 10f * s);
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(cx + 42f * s, cy - 4f * s);
        path.lineTo(cx + 82f * s, cy + 5f * s - bob);
        path.lineTo(cx + 120f * s, cy - 2f * s);
        canvas.drawPath(path, decorPaint);

        // Switches decorPaint back to FILL after the stroked cracks.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageSnowCrystals(Canvas canvas,
                                       float cx,
                                       float cy,
                                       float s,
                                       float sceneDownSeconds) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * s));
        decorPaint.setColor(0xAAFFFFFF);

        // The phase offsets 0.2 and 0.4 turn the crystals 36° and 72° apart from the first.
        drawOneSnowCrystal(canvas, cx - 90f * s, cy - 8f * s, 6.5f * s, sceneDownSeconds);
        drawOneSnowCrystal(canvas, cx + 86f * s, cy - 4f * s, 5.8f * s, sceneDownSeconds + 0.2f);
        drawOneSnowCrystal(canvas, cx + 12f * s, cy + 14f * s, 4.8f * s, sceneDownSeconds + 0.4f);

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneSnowCrystal(Canvas canvas,
                                    float cx,
                                    float cy,
                                    float r,
                                    float phase) {
        canvas.save();
        // phase·180 spins each crystal 180° for every second of its phase.
        canvas.rotate(phase * 180f, cx, cy);

        // The rotations add up to 60°, 120° and 180°. The last one lies on the unrotated axis, so
        // three diameters 60° apart make six arms.
        for (int i = 0; i < 3; i++) {
            canvas.rotate(60f, cx, cy);
            canvas.drawLine(cx - r, cy, cx + r, cy, decorPaint);
        }

        // restore removes all four rotations at once.
        canvas.restore();
    }

    /**
     * Returns min below the range, max above it, and the value itself otherwise.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
