/*
 * Paints an animated morning farmyard on an Android Canvas in two passes. drawBackground paints
 * the full backdrop from back to front: sky, sun, clouds, hills, fence, ground, coop, nest, loose
 * shells, grain, footprints, feathers and then foreground grass. drawStageBase paints a pulsing
 * straw-nest platform at a shifted centre. Positions are fractions of the view's width and height,
 * and sizes are multiples of the caller's scale. The helpers share one RectF, one Path and a set
 * of Paints as scratch objects, so each helper sets style, color and stroke before it draws and
 * clears any shader it attaches. Most motion comes from the caller's seconds through slowAngle,
 * but cloud and feather drift run on a wall clock that starts at the first sceneSeconds call.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

public class HenchickStageDrawer implements StageRenderer {

    /**
     * Each Paint is reused across helpers and frames, so state left by one helper carries into the
     * next; decorPaint, for example, switches between FILL and STROKE many times per frame, which
     * is why helpers set style before drawing.
     */
    private final Paint bgPaint        = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fencePaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nestPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eggPaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foodPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle shared by nearly every helper; each use calls set() first, so its value
     * carries no meaning from one shape to the next.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch path; each shape starts with reset(), and a path is only reused without a reset when
     * a method deliberately strokes the outline it has just filled.
     */
    private final Path path = new Path();

    // 场景计时起点。
    private long sceneStartTimeMs = 0L;

    /**
     * Cycles per second fed to pingPongProgress: at 0.018, one full out-and-back sweep of a cloud
     * takes 1 / 0.018 ≈ 55.6 s.
     */
    private static final float CLOUD_SPEED = 0.018f;

    /**
     * Feather fall rate: progress grows by 0.045 per second, so a feather crosses its vertical
     * band in about 22.2 s before it wraps back to the top.
     */
    private static final float FEATHER_SPEED = 0.045f;
    /**
     * Cycles per second passed to slowAngle, so one sine period lasts 1 / speed seconds: grass ≈
     * 2.94 s, footprints 2.5 s, sparkles 2 s, grain ≈ 2.27 s.
     */
    private static final float GRASS_SPEED = 0.34f;
    private static final float CHICK_STEP_SPEED = 0.40f;
    private static final float STAGE_SPARKLE_SPEED = 0.50f;
    private static final float GRAIN_TWINKLE_SPEED = 0.44f;

    /**
     * Places two cracked shells on the ground at fixed fractions of the view, one left of centre
     * tilted -18° and one right of centre tilted +16°, with the right one drawn slightly smaller.
     */
    private void drawBrokenEggShells(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {

        drawOneCrackedShell(
                canvas,
                width * 0.38f,
                height * 0.79f,
                scale * 0.46f,
                -18f
        );

        drawOneCrackedShell(
                canvas,
                width * 0.64f,
                height * 0.77f,
                scale * 0.40f,
                16f
        );
    }

    private void drawChickFootprints(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {
        // sin spans -1..1, so the pulse spans 0.10..1.00 and the raw alpha (pulse × 60 + 55) spans
        // 61..115; the clamp keeps it in 45..115, which at the peak gives exactly 115.
        float footprintPulse = (float) Math.sin(slowAngle(time, CHICK_STEP_SPEED)) * 0.45f + 0.55f;
        int alpha = clampInt(
                (int) (footprintPulse * 60f + 55f),
                45,
                115
        );

        // Puts the alpha in the top byte over the brown RGB; with alpha 115 the color is
        // 0x73795548. These stroke settings are set once here and read by all four footprint
        // calls, which do not set their own paint.
        decorPaint.setColor((alpha << 24) | 0x795548);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, scale * 2.2f));

        // Four prints step across from 34% to 67% of the width, with scale shrinking from 0.72 to
        // 0.52 and tilt alternating in sign.
        drawOneChickFootprint(
                canvas,
                width * 0.34f,
                height * 0.71f,
                scale * 0.72f,
                -14f
        );

        drawOneChickFootprint(
                canvas,
                width * 0.42f,
                height * 0.75f,
                scale * 0.64f,
                9f
        );

        drawOneChickFootprint(
                canvas,
                width * 0.56f,
                height * 0.72f,
                scale * 0.58f,
                -8f
        );

        drawOneChickFootprint(
                canvas,
                width * 0.67f,
                height * 0.77f,
                scale * 0.52f,
                12f
        );
    }

    /**
     * Builds the coop around a centre at 82% of the width and a baseline at 66% of the height; all
     * offsets are in units of s (scale × 0.82), so the body is 140 s wide and the roof peak sits
     * 126 s above the baseline.
     */
    private void drawChickenCoop(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {

        // 靠右边。
        float cx = width * 0.82f;

        // 靠近地面。
        float baseY = height * 0.66f;

        // 鸡笼缩放。
        float s = scale * 0.82f;

        // 阴影。
        decorPaint.setStyle(Paint.Style.FILL);
        // The translucent shadow oval is drawn first so the coop body covers its upper part.
        decorPaint.setColor(0x338D6E63);

        rect.set(
                cx - 82f * s,
                baseY + 12f * s,
                cx + 82f * s,
                baseY + 44f * s
        );

        canvas.drawOval(rect, decorPaint);

        // 鸡笼主体。
        int coopTop = 0xFFFFCC80;
        int coopBottom = 0xFFB96F32;

        // The vertical gradient runs from 90 s above the baseline to 22 s below it, which encloses
        // the body (-72 s to +20 s), so the whole body shows the blend between the two colors.
        android.graphics.Shader coopShader = new android.graphics.LinearGradient(
                cx,
                baseY - 90f * s,
                cx,
                baseY + 22f * s,
                coopTop,
                coopBottom,
                android.graphics.Shader.TileMode.CLAMP
        );

        // Restores full alpha before attaching the shader, because the shadow step left alpha at
        // 0x33 and a paint's alpha still scales its shader; without this the body would draw
        // faint.
        decorPaint.setAlpha(255);
        decorPaint.setShader(coopShader);
        decorPaint.setStyle(Paint.Style.FILL);

        rect.set(
                cx - 70f * s,
                baseY - 72f * s,
                cx + 70f * s,
                baseY + 20f * s
        );

        canvas.drawRoundRect(rect, 14f * s, 14f * s, decorPaint);
        // Clears the shader before the color fills that follow; while a shader is attached it
        // supplies the colors, so the roof would otherwise paint with the gradient.
        decorPaint.setShader(null);

        // 屋顶。
        decorPaint.setColor(0xFFD84315);
        // The roof triangle's eaves stick out 12 s past each side of the body, and its peak is
        // centred over the door.
        path.reset();
        path.moveTo(cx - 82f * s, baseY - 70f * s);
        path.lineTo(cx, baseY - 126f * s);
        path.lineTo(cx + 82f * s, baseY - 70f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        // 屋顶高光。
        decorPaint.setColor(0x33FFFFFF);
        // The highlight triangle leans left of the peak, so the right half of the roof keeps its
        // full color.
        path.reset();
        path.moveTo(cx - 56f * s, baseY - 72f * s);
        path.lineTo(cx, baseY - 108f * s);
        path.lineTo(cx + 26f * s, baseY - 72f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        // 小鸡门洞。
        decorPaint.setColor(0xAA5D4037);
        // The door is a half-disc (sweep from 180° to 360°, which covers the upper half in screen
        // coordinates) over a rectangle that starts at the arc's centre line, baseY - 9 s, so the
        // two shapes join into one arched opening down to the body bottom.
        rect.set(
                cx - 24f * s,
                baseY - 38f * s,
                cx + 24f * s,
                baseY + 20f * s
        );
        canvas.drawArc(rect, 180f, 180f, true, decorPaint);

        rect.set(
                cx - 24f * s,
                baseY - 9f * s,
                cx + 24f * s,
                baseY + 20f * s
        );
        canvas.drawRect(rect, decorPaint);

        // 圆窗。
        decorPaint.setColor(0xAAFFF8E1);
        canvas.drawCircle(
                cx + 38f * s,
                baseY - 38f * s,
                13f * s,
                decorPaint
        );

        // Stroke width is not set in this method, so the two window bars take whatever width
        // decorPaint last carried from another helper; drawLine ignores the FILL style.
        decorPaint.setColor(0x66795548);
        canvas.drawLine(
                cx + 25f * s,
                baseY - 38f * s,
                cx + 51f * s,
                baseY - 38f * s,
                decorPaint
        );
        canvas.drawLine(
                cx + 38f * s,
                baseY - 51f * s,
                cx + 38f * s,
                baseY - 25f * s,
                decorPaint
        );
    }

    private void drawCornCob(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float angleDeg
    ) {
        // Rotation is about the cob centre and is bounded by save/restore, so callers see the
        // canvas matrix unchanged.
        canvas.save();
        canvas.rotate(angleDeg, cx, cy);

        // 玉米主体。
        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xFFFFD54F);

        // Ten kernels zig-zag ±5 units and sit 7 units apart, from cy - 28 down to cy + 35 (row 9:
        // -28 + 9 × 7). With radius 5 the cob spans 73 units before scaling.
        for (int row = 0; row < 10; row++) {
            float x = cx + (row % 2 == 0 ? -5f : 5f) * scale;
            float y = cy - 28f * scale + row * 7f * scale;
            canvas.drawCircle(x, y, 5f * scale, foodPaint);
        }

        // 玉米叶。
        foodPaint.setColor(0xFF66BB6A);

        // Each husk leaf is closed by two quadratic curves that run out from (±14, +16) toward
        // (±30, -4) and back through (±10, +38); the right leaf mirrors the left.
        path.reset();
        path.moveTo(cx - 14f * scale, cy + 16f * scale);
        path.quadTo(cx - 30f * scale, cy - 4f * scale, cx - 10f * scale, cy + 38f * scale);
        path.quadTo(cx - 2f * scale, cy + 22f * scale, cx - 14f * scale, cy + 16f * scale);
        path.close();
        canvas.drawPath(path, foodPaint);

        path.reset();
        path.moveTo(cx + 14f * scale, cy + 16f * scale);
        path.quadTo(cx + 30f * scale, cy - 4f * scale, cx + 10f * scale, cy + 38f * scale);
        path.quadTo(cx + 2f * scale, cy + 22f * scale, cx + 14f * scale, cy + 16f * scale);
        path.close();
        canvas.drawPath(path, foodPaint);

        canvas.restore();
    }

    private void drawEggNestStage(
            Canvas canvas,
            StagePulse motion,
            float cx,
            float cy,
            float scale,
            float time
    ) {

        // pulse = 1 + amplitude × |sin(2π·time)|; with amplitude 0.1 it swings between 1.0 and 1.1
        // twice per second, because |sin| repeats every half period. Only horizontal extents use
        // pulse, so the nest breathes in width while its height stays fixed.
        float pulse = 1f + motion.amplitude * Math.abs(
                (float) Math.sin(time * Math.PI * 2f)
        );

        // 外层温暖光。
        stagePaint.setStyle(Paint.Style.FILL);

        // The circular glow (radius 300) is cut by a flat oval only 70 units high; at the oval's
        // top and bottom the glow is still near full strength, and it fades out only toward the
        // sides.
        android.graphics.Shader glowShader = new android.graphics.RadialGradient(
                cx,
                cy,
                300f * scale * pulse,
                0xAAFFF59D,
                0x00FFF59D,
                android.graphics.Shader.TileMode.CLAMP
        );

        // Full alpha is restored first because the previous frame leaves stagePaint holding the
        // 0xEE-alpha rim color, which would otherwise dim both gradients.
        stagePaint.setAlpha(255);
        stagePaint.setShader(glowShader);
        rect.set(
                cx - 285f * scale * pulse,
                cy - 70f * scale,
                cx + 285f * scale * pulse,
                cy + 70f * scale
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // 草窝本体。
        android.graphics.Shader zoneShader = new android.graphics.LinearGradient(
                cx,
                cy - 44f * scale,
                cx,
                cy + 48f * scale,
                0xFFFFF176,
                0xFFFFB74D,
                android.graphics.Shader.TileMode.CLAMP
        );

        // The nest body gradient spans exactly the oval's height, from cy - 44 to cy + 48, so its
        // top is pale yellow and its bottom orange.
        stagePaint.setShader(zoneShader);
        rect.set(
                cx - 220f * scale * pulse,
                cy - 42f * scale,
                cx + 220f * scale * pulse,
                cy + 48f * scale
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // 草窝中心蛋形空洞。
        stagePaint.setColor(0x66FFFFFF);
        rect.set(
                cx - 138f * scale * pulse,
                cy - 24f * scale,
                cx + 138f * scale * pulse,
                cy + 24f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // 草窝边缘乱草。
        stagePaint.setColor(0xEEFFF8E1);
        // The rim outline zig-zags through nine points along its top edge from -132 to +132, then
        // returns along a rounded bottom through (0, +42).
        path.reset();
        path.moveTo(cx - 132f * scale * pulse, cy + 18f * scale);
        path.lineTo(cx - 104f * scale * pulse, cy - 6f * scale);
        path.lineTo(cx - 72f * scale * pulse, cy + 10f * scale);
        path.lineTo(cx - 38f * scale * pulse, cy - 12f * scale);
        path.lineTo(cx - 8f * scale * pulse, cy + 8f * scale);
        path.lineTo(cx + 24f * scale * pulse, cy - 13f * scale);
        path.lineTo(cx + 58f * scale * pulse, cy + 9f * scale);
        path.lineTo(cx + 92f * scale * pulse, cy - 5f * scale);
        path.lineTo(cx + 132f * scale * pulse, cy + 18f * scale);
        path.quadTo(cx + 88f * scale * pulse, cy + 38f * scale, cx, cy + 42f * scale);
        path.quadTo(cx - 88f * scale * pulse, cy + 38f * scale, cx - 132f * scale * pulse, cy + 18f * scale);
        path.close();
        canvas.drawPath(path, stagePaint);

        // 草窝纹理。
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, scale * 2f));
        decorPaint.setColor(0x66C9A74E);
        // Strokes the same path that was just filled, so the brown edge traces the rim exactly;
        // resetting path before this line would lose the outline.
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0xAA9E6B27);
        decorPaint.setStrokeWidth(Math.max(1f, scale * 2f));
        // Nine diagonal straws sit 42 units apart from -168 to +168, each rising to the right.
        // They ignore pulse, so they stay in place while the nest widens.
        for (int i = -4; i <= 4; i++) {
            float lx = cx + i * 42f * scale;
            canvas.drawLine(
                    lx - 22f * scale,
                    cy + 34f * scale,
                    lx + 24f * scale,
                    cy + 12f * scale,
                    decorPaint
            );
        }

        // 舞台附属动态装饰。
        drawStageFootprints(canvas, cx, cy, scale, time);
        // Grains are drawn after footprints and before sparkles, so sparkles end up on top; all
        // three receive the unpulsed scale.
        drawStageGrains(canvas, cx, cy, scale, time);
        drawStageSparkles(canvas, cx, cy, scale, time);
    }

    private void drawFarHills(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {

        // Shares the 0.62 baseline with the ground, which is drawn later and covers the lower
        // halves of these ovals.
        float baseY = height * 0.62f;

        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x668BC34A);

        // The first two hills overhang the left and right edges (-0.18 and 1.16 of the width), so
        // their rounded ends fall off-screen; the third, translucent white oval is a highlight on
        // the left hill.
        rect.set(
                -width * 0.18f,
                baseY - height * 0.15f,
                width * 0.60f,
                baseY + height * 0.18f
        );
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x557CB342);

        rect.set(
                width * 0.34f,
                baseY - height * 0.13f,
                width * 1.16f,
                baseY + height * 0.18f
        );
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x44FFFFFF);

        rect.set(
                width * 0.06f,
                baseY - height * 0.09f,
                width * 0.36f,
                baseY + height * 0.04f
        );
        canvas.drawOval(rect, hillPaint);
    }

    private void drawFloatingTinyFeathers(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {
        // Feathers run on the wall-clock scene time, not the caller's seconds.
        float sceneSeconds = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 10; i++) {
            // Each feather's fall phase is offset by 0.113 per index and wrapped into 0..1; at 10
            // s, feather 2 has 0.45 + 0.226 = 0.676, giving y = height × (0.18 + 0.676 × 0.46) ≈
            // 0.49 × height. On wrapping, a feather jumps from 0.64 back to 0.18 of the height.
            float progress = FEATHER_SPEED * sceneSeconds + i * 0.113f;
            progress %= 1f;

            // (i × 37) % 100 spreads the ten feathers across 0, 37, 74, 11, 48, 85, 22, 59, 96 and
            // 33 percent of the width.
            float baseX = width * ((i * 37) % 100 / 100f);
            float x = baseX + (float) Math.sin(sceneSeconds * 0.75f + i) * 14f * scale;
            float y = height * (0.18f + progress * 0.46f);

            // A feather turns 260° during one fall, plus a fixed 13° per index so they don't
            // rotate in step.
            float rotate = progress * 260f + i * 13f;
            float size = scale * (0.28f + (i % 3) * 0.06f);
            // The alphas come out as 42, 64, 86 and 108, all inside 40..110, so the clamp leaves
            // them unchanged.
            int alpha = clampInt(
                    (i % 4) * 22 + 42,
                    40,
                    110
            );

            drawOneFeather(
                    canvas,
                    x,
                    y,
                    size,
                    rotate,
                    (alpha << 24) | 0xFFFFFF
            );
        }
    }

    private void drawFrontGrassAndStraw(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {
        // One sway shared by all blades, ±2.2 × scale; each blade adds its own fixed lean.
        float grassSway = (float) Math.sin(slowAngle(time, GRASS_SPEED)) * 2.2f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 38; i++) {
            // 38 blades are spaced evenly, each a quarter slot in from the left of its slot; their
            // bases vary between 0.90 and 0.97 of the height, e.g. i = 1 gives 11 % 8 = 3 → 0.93.
            float baseX = width * ((i + 0.25f) / 38f);
            float baseY = height * (0.9f + ((i * 11) % 8) / 100f);

            float h = 14f + (i % 5) * 4f;
            h *= scale;

            // The lean is (i % 3 - 1) × 4, i.e. -4, 0 or +4 units, added to the shared sway, so
            // neighbouring blades don't move as one block.
            float sway = grassSway + (i % 3 - 1) * 4f * scale;

            decorPaint.setStrokeWidth(Math.max(1f, scale * (1.5f + (i % 3) * 0.4f)));

            // Every fourth blade is straw yellow and the rest green.
            if (i % 4 == 0) {
                decorPaint.setColor(0x99FBC02D);
            } else {
                decorPaint.setColor(0x8858A845);
            }

            canvas.drawLine(
                    baseX,
                    baseY,
                    baseX + sway,
                    baseY - h,
                    decorPaint
            );
        }

        decorPaint.setColor(0xAAE0A834);
        decorPaint.setStrokeWidth(Math.max(1f, scale * 2f));

        // Twelve straw sticks, each rotated about its own midpoint by an angle from -35° to +34°
        // (i × 31 % 70 spans 0..69), so a stick tilts without moving its centre.
        for (int i = 0; i < 12; i++) {
            float sx = width * ((i * 23 % 100) / 100f);
            float sy = height * (0.86f + ((i * 19) % 9) / 100f);
            float len = 18f + (i % 4) * 6f;
            len *= scale;

            float angle = -35f + (i * 31 % 70);

            canvas.save();
            canvas.rotate(angle, sx, sy);
            canvas.drawLine(sx - len, sy, sx + len, sy, decorPaint);
            canvas.restore();
        }
    }

    private void drawMilletAndCorn(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {
        // The twinkle factor spans 0.44..1.0 and scales every grain radius together.
        float grainTwinkle = (float) Math.sin(slowAngle(time, GRAIN_TWINKLE_SPEED)) * 0.28f + 0.72f;

        foodPaint.setStyle(Paint.Style.FILL);

        // 小米散点。
        for (int i = 0; i < 34; i++) {
            float x = width * ((i * 29 % 100) / 100f);
            // Grains fall between 0.70 and 0.91 of the height; their base radius is 2.1, 2.9 or
            // 3.7 before scale and twinkle.
            float y = height * (0.70f + ((i * 17) % 22) / 100f);

            float r = 2.1f + (i % 3) * 0.8f;
            r *= scale;
            r *= grainTwinkle;

            // Multiples of 5 are tested first, so i = 15 gets the deepest amber even though it is
            // also a multiple of 3.
            if (i % 5 == 0) {
                foodPaint.setColor(0xFFFFB300);
            } else if (i % 3 == 0) {
                foodPaint.setColor(0xFFFFD54F);
            } else {
                foodPaint.setColor(0xFFFFF176);
            }

            canvas.drawCircle(x, y, r, foodPaint);
        }

        // 两个玉米。
        drawCornCob(
                canvas,
                width * 0.50f,
                height * 0.84f,
                scale * 0.42f,
                -18f
        );

        drawCornCob(
                canvas,
                width * 0.72f,
                height * 0.83f,
                scale * 0.34f,
                22f
        );
    }

    private void drawMorningFarmSky(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {

        // Three-stop sky: blue at the top, cream at 56% of the height, and warm orange at the
        // bottom.
        android.graphics.Shader skyShader = new android.graphics.LinearGradient(
                0f,
                0f,
                0f,
                height,
                new int[]{
                        0xFFBFEFFF,
                        0xFFFFF7CF,
                        0xFFFFDFA0
                },
                new float[]{
                        0f,
                        0.56f,
                        1f
                },
                android.graphics.Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(skyShader);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // The light glow is centred at (0.20, 0.16) of the view, beside the sun at (0.18, 0.15).
        // Its circle uses the same radius as the gradient, so it fades to fully transparent right
        // at the circle's edge and shows no visible rim.
        android.graphics.Shader lightShader = new android.graphics.RadialGradient(
                width * 0.20f,
                height * 0.16f,
                Math.min(width, height) * 0.58f,
                0xAAFFFFFF,
                0x00FFFFFF,
                android.graphics.Shader.TileMode.CLAMP
        );

        bgPaint.setShader(lightShader);
        canvas.drawCircle(
                width * 0.20f,
                height * 0.16f,
                Math.min(width, height) * 0.58f,
                bgPaint
        );
        bgPaint.setShader(null);
    }

    // 画一个小鸡脚印。
    private void drawOneChickFootprint(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float angle
    ) {
        // Draws three toes fanning up from the heel (the centre one 12 long, the sides 9 across
        // and 8 up) plus a 5-unit heel spur. All stroke settings come from the caller's
        // decorPaint.
        canvas.save();
        canvas.rotate(angle, x, y);

        canvas.drawLine(x, y, x, y - 12f * scale, decorPaint);

        canvas.drawLine(
                x,
                y,
                x - 9f * scale,
                y - 8f * scale,
                decorPaint
        );

        canvas.drawLine(
                x,
                y,
                x + 9f * scale,
                y - 8f * scale,
                decorPaint
        );

        canvas.drawLine(x, y, x, y + 5f * scale, decorPaint);

        canvas.restore();
    }

    // 画一朵柔和的小云。
    private void drawOneCloud(
            Canvas canvas,
            float x,
            float y,
            float scale
    ) {
        // The caller chooses the color; it is saved so the highlight step can temporarily switch
        // to white and then restore it.
        int oldColor = cloudPaint.getColor();

        // 使用调用前设置好的颜色，不在这里硬编码。
        cloudPaint.setColor(oldColor);

        // Four overlapping circles form the puffy top, and the rounded rectangle beneath flattens
        // the base; the cloud spans about -56 to +62 units from x.
        canvas.drawCircle(x - 36f * scale, y + 7f * scale, 18f * scale, cloudPaint);
        canvas.drawCircle(x - 12f * scale, y - 5f * scale, 26f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 2f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(x + 45f * scale, y + 10f * scale, 15f * scale, cloudPaint);

        rect.set(
                x - 56f * scale,
                y + 5f * scale,
                x + 62f * scale,
                y + 28f * scale
        );

        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, cloudPaint);

        // 给云一点高光层次。
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 9f * scale, cloudPaint);

        // Puts back the caller's color, so cloudPaint leaves this method with the color it entered
        // with.
        cloudPaint.setColor(oldColor);
    }

    // 画一个有裂痕的蛋壳。
    private void drawOneCrackedShell(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float angle
    ) {
        // Draws a shell half with a jagged top edge of six points and a curved bottom through (0,
        // +38), first filled and then outlined with the same path.
        canvas.save();
        canvas.rotate(angle, x, y);

        eggPaint.setStyle(Paint.Style.FILL);
        eggPaint.setColor(0xF8FFF8E1);

        path.reset();
        path.moveTo(x - 36f * scale, y + 10f * scale);
        path.lineTo(x - 22f * scale, y - 4f * scale);
        path.lineTo(x - 10f * scale, y + 6f * scale);
        path.lineTo(x + 4f * scale, y - 8f * scale);
        path.lineTo(x + 20f * scale, y + 5f * scale);
        path.lineTo(x + 34f * scale, y - 6f * scale);
        path.quadTo(x + 24f * scale, y + 32f * scale, x, y + 38f * scale);
        path.quadTo(x - 24f * scale, y + 32f * scale, x - 36f * scale, y + 10f * scale);
        path.close();

        canvas.drawPath(path, eggPaint);

        // Leaves eggPaint in STROKE style; each shell method sets FILL again before its next fill.
        eggPaint.setStyle(Paint.Style.STROKE);
        eggPaint.setStrokeWidth(Math.max(1f, scale * 1.8f));
        eggPaint.setColor(0x66C9A74E);
        canvas.drawPath(path, eggPaint);

        canvas.restore();
    }

    // 画单个小蛋壳。
    private void drawOneEggShell(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float angle
    ) {
        // Draws a dome rising to a peak at cy - 42 with a jagged bottom edge, filled with a
        // white-to-cream gradient and then outlined.
        canvas.save();
        canvas.rotate(angle, cx, cy);

        eggPaint.setStyle(Paint.Style.FILL);

        android.graphics.Shader shader = new android.graphics.LinearGradient(
                cx,
                cy - 32f * scale,
                cx,
                cy + 30f * scale,
                0xFFFFFFFF,
                0xFFFFF2C4,
                android.graphics.Shader.TileMode.CLAMP
        );

        // Full alpha is needed because the earlier outline step left eggPaint at alpha 0x66, and
        // that alpha would fade the gradient.
        eggPaint.setAlpha(255);
        eggPaint.setShader(shader);

        path.reset();
        path.moveTo(cx - 34f * scale, cy + 18f * scale);
        path.quadTo(cx - 28f * scale, cy - 24f * scale, cx, cy - 42f * scale);
        path.quadTo(cx + 28f * scale, cy - 24f * scale, cx + 34f * scale, cy + 18f * scale);
        path.lineTo(cx + 20f * scale, cy + 10f * scale);
        path.lineTo(cx + 8f * scale, cy + 20f * scale);
        path.lineTo(cx - 3f * scale, cy + 9f * scale);
        path.lineTo(cx - 16f * scale, cy + 21f * scale);
        path.lineTo(cx - 27f * scale, cy + 11f * scale);
        path.close();

        canvas.drawPath(path, eggPaint);

        eggPaint.setShader(null);

        eggPaint.setStyle(Paint.Style.STROKE);
        eggPaint.setStrokeCap(Paint.Cap.ROUND);
        eggPaint.setStrokeWidth(Math.max(1f, scale * 1.6f));
        eggPaint.setColor(0x66D6B66A);
        canvas.drawPath(path, eggPaint);

        canvas.restore();
    }

    // 画一根会飘动的白色小羽毛。
    private void drawOneFeather(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float angle,
            int color
    ) {
        // Two mirrored cubic curves form a leaf shape from 18 units above y to 20 below; a faint
        // yellow vein runs down the middle.
        canvas.save();
        canvas.rotate(angle, x, y);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        path.reset();
        path.moveTo(x, y - 18f * scale);
        path.cubicTo(
                x - 13f * scale,
                y - 8f * scale,
                x - 12f * scale,
                y + 12f * scale,
                x,
                y + 20f * scale
        );
        path.cubicTo(
                x + 12f * scale,
                y + 12f * scale,
                x + 13f * scale,
                y - 8f * scale,
                x,
                y - 18f * scale
        );
        path.close();

        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, scale * 1.1f));
        decorPaint.setColor(0x66FFD54F);
        canvas.drawLine(
                x,
                y - 12f * scale,
                x,
                y + 16f * scale,
                decorPaint
        );

        canvas.restore();
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int width,
            float y,
            float scale,
            float time,
            float speed,
            float offset,
            int color
    ) {
        // Keeps a margin of 81 × scale at each side (150 × 0.54). With width 1080 and scale 0.82
        // the cloud's x travels between about 66 and 1014.
        float safeRight = width - 150f * scale * 0.54f;
        float left = 150f * scale * 0.54f;

        // 右边界不能小于左边界。
        if (safeRight < left) {
            // In views narrower than 162 × scale the range collapses to one point, and the cloud
            // stays put at the left margin.
            safeRight = left;
        }

        // pingPongProgress turns time × speed + offset into a 0→1→0 triangle wave, so the cloud
        // glides right and then back with no jump at the cycle boundary.
        float progress = pingPongProgress(time * speed + offset);
        float x = left + (safeRight - left) * progress;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawSoftClouds(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {
        // Clouds use the wall-clock scene time; the caller's time argument does not drive them.
        float sceneSeconds = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);

        // 云 1：缓慢来回，循环线性平滑。
        drawOneMovingCloud(
                canvas,
                width,
                height * 0.18f,
                scale * 0.82f,
                sceneSeconds,
                CLOUD_SPEED,
                0.05f,
                0xAAFFFFFF
        );

        // 云 2：更小、更慢地来回。
        drawOneMovingCloud(
                canvas,
                width,
                height * 0.27f,
                scale * 0.58f,
                sceneSeconds,
                CLOUD_SPEED * 0.76f,
                0.62f,
                0x88FFFFFF
        );
    }

    // 草窝周围鸡脚印。
    private void drawStageFootprints(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float time
    ) {

        // The pulse spans 0.24..1.0, giving an alpha of 86..140 after int truncation, which sits
        // inside the 60..150 clamp.
        float pulse = (float) Math.sin(slowAngle(time, CHICK_STEP_SPEED)) * 0.38f + 0.62f;
        int alpha = clampInt(
                (int) (pulse * 70f + 70f),
                60,
                150
        );

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, scale * 2.1f));
        decorPaint.setColor((alpha << 24) | 0x795548);

        drawOneChickFootprint(
                canvas,
                cx - 78f * scale,
                cy - 2f * scale,
                scale * 0.52f,
                -14f
        );

        drawOneChickFootprint(
                canvas,
                cx + 72f * scale,
                cy + 5f * scale,
                scale * 0.48f,
                14f
        );
    }

    // 舞台附属：小米闪光。
    private void drawStageGrains(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float time
    ) {

        // Twinkle spans 0.40..1.0, but only the two outer grains scale with it; the three inner
        // grains keep a fixed size.
        float twinkle = (float) Math.sin(slowAngle(time, GRAIN_TWINKLE_SPEED)) * 0.30f + 0.70f;

        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xFFFFD54F);

        canvas.drawCircle(
                cx - 118f * scale,
                cy - 12f * scale,
                3f * scale * twinkle,
                foodPaint
        );

        canvas.drawCircle(
                cx + 116f * scale,
                cy - 8f * scale,
                2.8f * scale * twinkle,
                foodPaint
        );

        canvas.drawCircle(
                cx + 18f * scale,
                cy + 23f * scale,
                2.5f * scale,
                foodPaint
        );

        foodPaint.setColor(0xFFFFF176);
        canvas.drawCircle(
                cx - 36f * scale,
                cy + 20f * scale,
                2.6f * scale,
                foodPaint
        );

        canvas.drawCircle(
                cx + 48f * scale,
                cy + 18f * scale,
                2.4f * scale,
                foodPaint
        );
    }

    // 舞台附属：白色小火花。
    private void drawStageSparkles(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float time
    ) {

        // Sparkle spans 0.20..1.0, so the white alpha spans 102..198 and reaches the clamp's upper
        // bound at the peak.
        float sparkle = (float) Math.sin(slowAngle(time, STAGE_SPARKLE_SPEED)) * 0.40f + 0.60f;
        int alpha = clampInt(
                (int) (sparkle * 120f + 78f),
                70,
                198
        );

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);

        canvas.drawCircle(
                cx - 98f * scale,
                cy - 18f * scale,
                3.4f * scale,
                decorPaint
        );

        canvas.drawCircle(
                cx + 92f * scale,
                cy - 15f * scale,
                3f * scale,
                decorPaint
        );

        canvas.drawCircle(
                cx + 4f * scale,
                cy - 26f * scale,
                2.8f * scale,
                decorPaint
        );

        // The yellow sparkles sit 35 alpha below the white ones, clamped to 45..155: at the peak,
        // 198 - 35 = 163 becomes 155.
        decorPaint.setColor(
                (clampInt(alpha - 35, 45, 155) << 24) | 0xFFD54F
        );

        canvas.drawCircle(
                cx - 54f * scale,
                cy + 7f * scale,
                2.4f * scale,
                decorPaint
        );

        canvas.drawCircle(
                cx + 58f * scale,
                cy + 9f * scale,
                2.2f * scale,
                decorPaint
        );
    }

    private void drawStrawNest(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {

        // 稻草窝在左侧。
        float cx = width * 0.20f;

        // 靠近地面。
        float cy = height * 0.73f;

        // 稻草窝缩放。
        float s = scale * 0.92f;

        // 草窝底部柔和光晕。
        nestPaint.setStyle(Paint.Style.FILL);

        // The glow radius (120 s) matches the oval's half-width, so it fades out exactly at the
        // oval's sides.
        android.graphics.Shader shadowShader = new android.graphics.RadialGradient(
                cx,
                cy,
                120f * s,
                0x77FFF59D,
                0x00FFF59D,
                android.graphics.Shader.TileMode.CLAMP
        );

        nestPaint.setAlpha(255);
        nestPaint.setShader(shadowShader);
        rect.set(
                cx - 120f * s,
                cy - 42f * s,
                cx + 120f * s,
                cy + 50f * s
        );
        canvas.drawOval(rect, nestPaint);
        nestPaint.setShader(null);

        // 稻草窝不是一个整块，而是很多交错稻草围成的圆形。
        nestPaint.setStyle(Paint.Style.STROKE);
        nestPaint.setStrokeCap(Paint.Cap.ROUND);

        // The straws wobble by at most ±2 s, on the same cycle as the foreground grass.
        float twist = (float) Math.sin(slowAngle(time, GRASS_SPEED)) * 2.0f * s;

        int strawCount = 34;

        for (int i = 0; i < strawCount; i++) {
            // 34 straws sit evenly around the ring, 2π/34 ≈ 0.185 rad apart. Each runs from an
            // inner ellipse point to a point 0.55 rad further round on a larger ellipse, so each
            // straw spans about three slots and overlaps its neighbours.
            float angle = (float) (i * Math.PI * 2.0 / strawCount);

            // Radii vary by index (rx 64, 69, 74, 79 and ry 22, 25, 28 before s), so the ring
            // looks uneven rather than a perfect ellipse.
            float rx = (64f + (i % 4) * 5f) * s;
            float ry = (22f + (i % 3) * 3f) * s;

            float sx = cx + (float) Math.cos(angle) * rx;
            float sy = cy + (float) Math.sin(angle) * ry;

            float ex = cx + (float) Math.cos(angle + 0.55f) * (rx + 14f * s);
            float ey = cy + (float) Math.sin(angle + 0.55f) * (ry + 8f * s);

            nestPaint.setStrokeWidth(Math.max(1f, s * (2.2f + (i % 3) * 0.5f)));

            if (i % 3 == 0) {
                nestPaint.setColor(0xD6FBC02D);
            } else {
                nestPaint.setColor(0xC6B9824B);
            }

            // Start and end points move in opposite directions by a quarter of the twist, at most
            // ±0.5 s, so the straws rock slightly in place.
            float offset = 0.25f * twist;

            canvas.drawLine(
                    sx,
                    sy + offset,
                    ex,
                    ey - offset,
                    nestPaint
            );
        }

        // 窝中间凹陷。
        nestPaint.setStyle(Paint.Style.FILL);
        // The hollow is drawn over the inner ends of the straws, and the eggshells go on last so
        // they sit inside it.
        nestPaint.setColor(0x66A16A2F);

        rect.set(
                cx - 58f * s,
                cy - 20f * s,
                cx + 58f * s,
                cy + 22f * s
        );
        canvas.drawOval(rect, nestPaint);

        // 蛋壳碎片。
        drawOneEggShell(
                canvas,
                cx - 18f * s,
                cy - 18f * s,
                s * 0.55f,
                -8f
        );

        drawOneEggShell(
                canvas,
                cx + 28f * s,
                cy - 14f * s,
                s * 0.46f,
                12f
        );
    }

    private void drawSun(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {
        // |sin(2π·time)| makes the sun swell by up to 3.5% twice per second; at scale 1 the radius
        // ranges from 36 to about 37.3.
        float sunPulse = (float) Math.sin(time * Math.PI * 2f);

        float cx = width * 0.18f;
        float cy = height * 0.15f;
        float r = 36f * scale * (1f + Math.abs(sunPulse) * 0.035f);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(cx, cy, r * 2.1f, sunPaint);

        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(cx, cy, r * 1.55f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, r, sunPaint);

        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(
                cx - r * 0.26f,
                cy - r * 0.30f,
                r * 0.34f,
                sunPaint
        );

        sunPaint.setStyle(Paint.Style.STROKE);
        sunPaint.setStrokeCap(Paint.Cap.ROUND);
        sunPaint.setStrokeWidth(Math.max(1f, scale * 2.2f));
        sunPaint.setColor(0x66FFD54F);

        int rayCount = 10;
        for (int i = 0; i < rayCount; i++) {
            // Ten rays sit 36° apart between 1.35 r and 1.70 r. slowAngle at 0.08 turns the whole
            // set once every 12.5 s.
            double angle = (float) (Math.PI * 2.0 * i / rayCount + slowAngle(time, 0.08f));

            float x1 = cx + (float) Math.cos(angle) * r * 1.35f;
            float y1 = cy + (float) Math.sin(angle) * r * 1.35f;
            float x2 = cx + (float) Math.cos(angle) * r * 1.70f;
            float y2 = cy + (float) Math.sin(angle) * r * 1.70f;

            canvas.drawLine(x1, y1, x2, y2, sunPaint);
        }
    }

    private void drawWarmGrassGround(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {

        // Matches the hill baseline; the fence and hills were drawn first, so this fill covers
        // whatever of them lies below its curved top.
        float groundTop = height * 0.62f;

        android.graphics.Shader groundShader = new android.graphics.LinearGradient(
                0f,
                groundTop,
                0f,
                height,
                0xFFB6E86F,
                0xFF59B94B,
                android.graphics.Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundShader);

        path.reset();
        // Two cubic curves form a rolling top edge that ends at the right side slightly above
        // groundTop (by 0.005 × height); the path then closes down to both bottom corners.
        path.moveTo(0, groundTop);

        path.cubicTo(
                width * 0.22f,
                groundTop - height * 0.035f,
                width * 0.38f,
                groundTop + height * 0.03f,
                width * 0.56f,
                groundTop
        );

        path.cubicTo(
                width * 0.72f,
                groundTop - height * 0.025f,
                width * 0.88f,
                groundTop + height * 0.035f,
                width,
                groundTop - height * 0.005f
        );

        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, groundPaint);

        // The shader must be cleared before the two flat-color overlay ovals, which overhang the
        // left and right edges respectively.
        groundPaint.setShader(null);

        groundPaint.setColor(0x33FFFFFF);
        rect.set(
                -width * 0.12f,
                height * 0.76f,
                width * 0.50f,
                height * 0.96f
        );
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x224CAF50);
        rect.set(
                width * 0.48f,
                height * 0.74f,
                width * 1.12f,
                height * 0.96f
        );
        canvas.drawOval(rect, groundPaint);
    }

    private void drawWoodFence(
            Canvas canvas,
            int width,
            int height,
            float scale,
            float time
    ) {

        // The rails sit just above the ground line at 0.62 of the height; the fence is drawn
        // before the ground, so the ground fill covers any part of the posts that reaches below
        // its curved top.
        float fenceY = height * 0.60f;
        float postH = 74f * scale;

        fencePaint.setStyle(Paint.Style.FILL);
        fencePaint.setColor(0xAA8D6E63);

        rect.set(
                0,
                fenceY - 34f * scale,
                width,
                fenceY - 22f * scale
        );
        canvas.drawRoundRect(rect, 6f * scale, 6f * scale, fencePaint);

        fencePaint.setColor(0x99805A42);
        rect.set(
                0,
                fenceY - 5f * scale,
                width,
                fenceY + 7f * scale
        );
        canvas.drawRoundRect(rect, 6f * scale, 6f * scale, fencePaint);

        // Post centres are at 0.03 + i × 0.13 of the width; the ninth lands at 1.07, past the
        // right edge.
        int postCount = 9;

        for (int i = 0; i < postCount; i++) {
            float x = width * (0.03f + i * 0.13f);

            // Each post gets its own gradient because the x coordinate changes, running from its
            // tip to 16 units below the fence line.
            android.graphics.Shader postShader = new android.graphics.LinearGradient(
                    x,
                    fenceY - postH,
                    x,
                    fenceY + 16f * scale,
                    0xFFD7A86E,
                    0xFF795548,
                    android.graphics.Shader.TileMode.CLAMP
            );

            fencePaint.setAlpha(255);
            fencePaint.setShader(postShader);

            // Each post is a pentagon with a pointed top: the peak is at x and the shoulders sit
            // 18 units lower, 13 units to each side.
            path.reset();
            path.moveTo(x, fenceY - postH);
            path.lineTo(x - 13f * scale, fenceY - postH + 18f * scale);
            path.lineTo(x - 13f * scale, fenceY + 20f * scale);
            path.lineTo(x + 13f * scale, fenceY + 20f * scale);
            path.lineTo(x + 13f * scale, fenceY - postH + 18f * scale);
            path.close();

            canvas.drawPath(path, fencePaint);

            fencePaint.setShader(null);

            // fencePaint's stroke width is never set, so this highlight line uses the Paint
            // default of zero, which Android draws as a one-pixel hairline.
            fencePaint.setColor(0x22FFFFFF);
            canvas.drawLine(
                    x - 5f * scale,
                    fenceY - postH + 26f * scale,
                    x - 5f * scale,
                    fenceY + 12f * scale,
                    fencePaint
            );
        }
    }

    /**
     * Returns the fractional part of time × speed, always in [0, 1), also for negative time thanks
     * to floor; e.g. 3.7 s × 0.34 = 1.258 → 0.258.
     */
    private static float loopProgress(float timeSeconds, float speed) {
        float value = timeSeconds * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Triangle wave over the fractional part: 0.25 → 0.5, 0.5 → 1.0, 0.75 → 0.5, and 1.0 wraps to
     * 0. A negative input such as -0.25 becomes 0.75 and yields 0.5.
     */
    private static float pingPongProgress(float timeSeconds) {
        float t = timeSeconds - (float) Math.floor(timeSeconds);
        return t <= 0.5f ? t * 2f : 2f - t * 2f;
    }

    /**
     * Lazily fixes the start on the first call, which then returns 0. Later calls measure elapsed
     * wall-clock seconds from that moment.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Maps loopProgress onto 0..2π, so sin of the result completes one full cycle every 1 / speed
     * seconds.
     */
    private static float slowAngle(float timeSeconds, float speed) {
        return loopProgress(timeSeconds, speed) * (float) (Math.PI * 2f);
    }

    /**
     * Bounds value to [min, max]; the lower bound is tested first.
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

    @Override
    public void drawBackground(
            Canvas canvas,
            int width,
            int height,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {

        // Returns before any drawing when the view has no area, so no helper ever receives a zero
        // or negative width or height.
        if (width <= 0 || height <= 0) return;

        // Painter's order: each call draws over the earlier ones, so reordering changes what is
        // hidden; the ground has to follow the hills and fence to cover their lower parts, and the
        // foreground grass has to come last.
        drawMorningFarmSky(canvas, width, height, scale, seconds);

        drawSun(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);

        drawFarHills(canvas, width, height, scale, seconds);

        drawWoodFence(canvas, width, height, scale, seconds);

        drawWarmGrassGround(canvas, width, height, scale, seconds);

        drawChickenCoop(canvas, width, height, scale, seconds);

        drawStrawNest(canvas, width, height, scale, seconds);

        // 窝外散落蛋壳。
        drawBrokenEggShells(canvas, width, height, scale, seconds);

        drawMilletAndCorn(canvas, width, height, scale, seconds);

        // 鸡脚印。
        drawChickFootprints(canvas, width, height, scale, seconds);

        // 淡淡羽毛。
        drawFloatingTinyFeathers(canvas, width, height, scale, seconds);

        // 前景草和稻草。
        drawFrontGrassAndStraw(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse motion,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {

        // layout supplies only stageOffsetY and motion only its amplitude, so a missing one skips
        // the whole stage. Example: centerY 800, offsetY 10 and stageOffsetY 20 place the nest
        // centre at 800 + 10 + 26 = 836.
        if (layout == null || motion == null) return;

        // Horizontally, the stage centre follows the jump offset plus the core shift. Vertically,
        // layout.stageOffsetY is amplified 1.3 times.
        drawEggNestStage(
                canvas,
                motion,
                centerX + offsetX + shiftX,
                centerY + offsetY + layout.stageOffsetY * 1.3f,
                scale,
                seconds
        );
    }

}
