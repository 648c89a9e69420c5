/*
 * Paints a farmyard backdrop and a dirt stage onto an Android Canvas through the two StageRenderer
 * callbacks. drawBackground stacks sky, clouds, hills, fence, ground, path, props, dust and grass
 * by calling private painters in a fixed order. drawStageBase works out a stage centre from the
 * layout and the pulse, then draws the stage ovals and the small props around them. The painters
 * share the Paint fields, one RectF and one Path, and overwrite them before each use, so two draws
 * must not run at the same time on one instance. Most motion follows the seconds argument, but
 * clouds and background dust follow a wall-clock timer that starts on their first draw.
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
 * Holds no scene data beyond paints, scratch geometry and one start time, so each frame is rebuilt
 * entirely from the arguments and the clock.
 */
public class DonkeyStageDrawer implements StageRenderer {

    /**
     * Number of background dust dots; each index also picks the dot's fixed position and its phase
     * in drawDustDots.
     */
    private static final int DUST_COUNT = 14;
    /**
     * Number of foreground grass blades, spread evenly across the width at (i + 0.35) /
     * GRASS_COUNT of w.
     */
    private static final int GRASS_COUNT = 26;
    /**
     * Cycles per second of the first cloud's ping-pong: 1 / 0.018 ≈ 55.6 s for a full trip across
     * and back.
     */
    private static final float CLOUD_SPEED = 0.018f;
    /**
     * Wind cycles per second for the grass, so one sway lasts 1 / 0.32 = 3.125 s.
     */
    private static final float GRASS_SPEED = 0.32f;
    /**
     * Rise cycles per second for background dust, so each dot restarts every 6.25 s.
     */
    private static final float DUST_SPEED = 0.16f;
    /**
     * Sway cycles per second for the hay stacks, about 4.55 s per swing.
     */
    private static final float HAY_SWAY_SPEED = 0.22f;
    /**
     * Glow cycles per second for the stage sparkles, about 2.38 s per cycle.
     */
    private static final float SPARKLE_SPEED = 0.42f;

    /**
     * The paints below are mutable state shared across methods; style, colour, alpha and shader
     * carry over to later calls, so each painter sets what it needs before drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fencePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint woodPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint carrotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dustPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle, overwritten by every shape before it is drawn; never read after a draw.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch path; each user calls reset() first so old contours are not drawn again.
     */
    private final Path path = new Path();

    /**
     * Zero means the clock has not started; sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas c, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // Draws nothing for a missing canvas or an empty surface, which also keeps the gradients
        // from getting a zero height.
        if (c == null || w <= 0 || h <= 0) return;

        // Layers are drawn back to front, and each one covers the layers before it. Fence posts
        // reach 8 × scale below h × 0.62, where drawGround starts, so the ground hides their
        // feet. Foreground grass comes last so it lies over carrots and dust.
        drawCountrySky(c, w, h, scale, seconds);
        // Clouds read their own wall-clock time instead of seconds, so they keep drifting even if
        // seconds stays fixed.
        drawSoftClouds(c, w, h, scale);
        drawFarHills(c, w, h, scale, seconds);
        drawFence(c, w, h, scale);
        drawGround(c, w, h, scale);
        drawCountryPath(c, w, h, scale);
        drawHayStacks(c, w, h, scale, seconds);
        drawWoodenBucketAndWell(c, w, h, scale, seconds);
        drawCarrots(c, w, h, scale, seconds);
        drawDustDots(c, w, h, scale);
        drawForegroundGrass(c, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(
            Canvas c,
            StageLayout stage,
            StagePulse motion,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Returns quietly if any input is missing; nothing is drawn for the stage that frame.
        if (c == null || stage == null || motion == null) return;

        // Stage height is the layout centre plus the vertical offset plus 1.45 times the layout's
        // own offset, e.g. centerY 600, offsetY 0, stageOffsetY 100 gives 745.
        float stageY = centerY + offsetY + stage.stageOffsetY * 1.45f;
        // pulse runs from 1 to 1 + pulseStrength and peaks twice per seconds unit because of
        // the absolute value. With pulseStrength 0.04 the glow radius grows from 295 to 306.8 ×
        // scale. In the stage ovals pulse widens the width only, and heights stay fixed.
        float pulse =
                1f + (float) Math.abs(Math.sin(seconds * Math.PI * 2f)) * motion.amplitude;
        // The horizontal centre adds both the offset and the extra shift; every stage part below
        // is placed relative to cx and stageY.
        float cx = centerX + offsetX + shiftX;

        // Glow goes first so the solid stage body covers its middle; props are drawn afterwards so
        // they sit on top of the stage.
        drawDirtStageGlow(c, cx, stageY, scale, pulse);
        drawDirtStage(c, cx, stageY, scale, seconds, pulse);
        drawStageHoofPrints(c, cx, stageY, scale, seconds);
        drawStageHayAndCarrot(c, cx, stageY, scale, seconds);
        drawStageDust(c, cx, stageY, scale, seconds);
    }

    private void drawCountrySky(
            Canvas c,
            int w,
            int h,
            float stageScale,
            float animatedTime
    ) {
        // The sky gradient runs top to bottom over the full height, from light blue through cream
        // to sand.
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(
                new LinearGradient(
                        0f,
                        0f,
                        0f,
                        h,
                        new int[]{
                                0xffe1f7ff,
                                0xfffff4cf,
                                0xfff3e0aa,
                                0xffe7d09a
                        },
                        new float[]{
                                0f,
                                0.40f,
                                0.70f,
                                1f
                        },
                        Shader.TileMode.CLAMP
                )
        );
        c.drawRect(0f, 0f, w, h, bgPaint);
        // The shader is cleared after every use, because a Paint with a shader ignores its plain
        // colour.
        bgPaint.setShader(null);

        float sunX = w * 0.20f;
        float sunY = h * 0.14f;

        // A soft halo around the sun fades from translucent white to fully transparent over 0.58
        // of the smaller side, e.g. 626.4 px on a 1080 × 1920 surface.
        bgPaint.setShader(
                new RadialGradient(
                        sunX,
                        sunY,
                        Math.min(w, h) * 0.58f,
                        0x99ffffff,
                        0x00ffffff,
                        Shader.TileMode.CLAMP
                )
        );
        c.drawCircle(
                sunX,
                sunY,
                Math.min(w, h) * 0.58f,
                bgPaint
        );
        bgPaint.setShader(null);

        // Sun size follows height, clamped between 0.72 and 1.35 of 31 px: h = 1440 gives 2,
        // clamped to 1.35, so 41.85 px, then breathing by up to 2.5 percent with the absolute
        // sine.
        float sunRadius =
                31f * clamp(h / 720f, 0.72f, 1.35f)
                        * (1f + Math.abs((float) Math.sin(animatedTime * Math.PI * 2f)) * 0.025f);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x44ffd54f);
        // Two translucent rings, the core disc, then a small white highlight up and to the left
        // are drawn over each other in that order.
        c.drawCircle(sunX, sunY, sunRadius * 1.95f, sunPaint);

        sunPaint.setColor(0x66ffe082);
        c.drawCircle(sunX, sunY, sunRadius * 1.42f, sunPaint);

        sunPaint.setColor(0xffffd05a);
        c.drawCircle(sunX, sunY, sunRadius, sunPaint);

        sunPaint.setColor(0x66ffffff);
        c.drawCircle(sunX - sunRadius * 0.28f, sunY - sunRadius * 0.28f, sunRadius * 0.34f, sunPaint);
    }

    private void drawSoftClouds(
            Canvas c,
            int w,
            int h,
            float stageScale
    ) {
        // Both clouds share one time value so their relative spacing holds within a frame.
        float time = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);

        drawOneMovingCloud(c, w, h * 0.18f, stageScale * 0.78f, time, CLOUD_SPEED, 0.08f, 0xaaffffff);
        // The second cloud moves at 0.82 times CLOUD_SPEED and starts at phase 0.55, so the two
        // drift apart instead of in step.
        drawOneMovingCloud(c, w, h * 0.27f, stageScale * 0.58f, time, 0.01476f, 0.55f, 0x88ffffff);
    }

    private void drawOneMovingCloud(
            Canvas c,
            int w,
            float y,
            float scale,
            float time,
            float speed,
            float phase,
            int color
    ) {
        // The cloud shapes reach 58 units left and 64 units right of x, so a margin of 88 × scale
        // keeps the whole cloud on screen: scale 0.78 gives minX 68.64 and, for w 1080, maxX
        // 1011.36.
        float minX = 160f * scale * 0.55f;
        float maxX = w - minX;
        // If the surface is narrower than two margins the range collapses to zero and the cloud
        // stays at minX; otherwise at phase 0.08 and time 0 the progress is 0.16, placing x at
        // 219.47 in the example above.
        float x = minX + ((maxX < minX ? minX : maxX) - minX) * pingPongProgress(time * speed + phase);

        cloudPaint.setColor(color);
        drawOneCloud(c, x, y, scale);
    }

    private void drawOneCloud(Canvas c, float x, float y, float scale) {
        // Keeps the caller's colour so it can be put back after the highlight puff changes the
        // paint.
        int color = cloudPaint.getColor();

        c.drawCircle(x - 38f * scale, y + 8f * scale, 20f * scale, cloudPaint);
        c.drawCircle(x - 14f * scale, y - 4f * scale, 28f * scale, cloudPaint);
        c.drawCircle(x + 20f * scale, y + 4f * scale, 22f * scale, cloudPaint);
        c.drawCircle(x + 46f * scale, y + 10f * scale, 16f * scale, cloudPaint);

        // A rounded base bar under the four puffs flattens the cloud's bottom edge.
        rect.set(
                x - 58f * scale,
                y + 5f * scale,
                x + 64f * scale,
                y + 28f * scale
        );
        c.drawRoundRect(
                rect,
                20f * scale,
                20f * scale,
                cloudPaint
        );

        cloudPaint.setColor(0x22ffffff);
        c.drawCircle(x - 22f * scale, y - 12f * scale, 10f * scale, cloudPaint);

        cloudPaint.setColor(color);
    }

    private void drawFarHills(
            Canvas c,
            int w,
            int h,
            float stageScale,
            float animatedTime
    ) {
        // Hills sit around mid-height; their lower halves reach 0.70 × h and are later covered by
        // the ground, which starts at 0.62 × h.
        float horizonY = h * 0.50f;
        hillPaint.setStyle(Paint.Style.FILL);

        hillPaint.setColor(0x5587c878);
        // The first hill starts left of the screen and the second ends right of it, so neither
        // shows a rounded outer edge.
        rect.set(
                -w * 0.18f,
                horizonY - h * 0.11f,
                w * 0.62f,
                horizonY + h * 0.20f
        );
        c.drawOval(rect, hillPaint);

        hillPaint.setColor(0x4a74b96b);
        rect.set(
                w * 0.34f,
                horizonY - h * 0.09f,
                w * 1.14f,
                horizonY + h * 0.20f
        );
        c.drawOval(rect, hillPaint);

        // A pale translucent oval over the seam lightens the middle where the hills overlap.
        hillPaint.setColor(0x30ffffff);
        rect.set(
                w * 0.18f,
                horizonY - h * 0.02f,
                w * 0.82f,
                horizonY + h * 0.12f
        );
        c.drawOval(rect, hillPaint);
    }

    private void drawFence(
            Canvas c,
            int w,
            int h,
            float stageScale
    ) {
        float fenceY = h * 0.62f;
        float postH = 70f * stageScale;
        float postW = 11f * stageScale;

        fencePaint.setStyle(Paint.Style.FILL);

        // The two rails extend 20 × scale past both edges, so their rounded ends stay off screen.
        fencePaint.setColor(0x99a4774b);
        rect.set(-20f * stageScale, fenceY - 42f * stageScale, w + 20f * stageScale, fenceY - 31f * stageScale);
        c.drawRoundRect(rect, 6f * stageScale, 6f * stageScale, fencePaint);

        rect.set(-20f * stageScale, fenceY - 12f * stageScale, w + 20f * stageScale, fenceY - 1f * stageScale);
        c.drawRoundRect(rect, 6f * stageScale, 6f * stageScale, fencePaint);

        int count = 7;

        for (int i = 0; i < count; i++) {
            // Seven posts at 0.05, 0.20, 0.35, 0.50, 0.65, 0.80 and 0.95 of the width.
            float x = w * (0.05f + 0.15f * i);

            // Only the posts at 0.35, 0.50 and 0.65 fall strictly between 0.34 and 0.66 of the
            // width, so those three are drawn fainter than the outer four.
            int alpha =
                    x > w * 0.34f && x < w * 0.66f ? 0x4c : 0x7e;

            // Alpha is shifted into the top byte and ORed with the brown RGB, e.g. 0x4c gives
            // 0x4c7a5434.
            fencePaint.setColor((alpha << 24) | 0x7a5434);

            rect.set(
                    x - postW * 0.5f,
                    fenceY - postH,
                    x + postW * 0.5f,
                    fenceY + 8f * stageScale
            );
            c.drawRoundRect(rect, 5f * stageScale, 5f * stageScale, fencePaint);

            // A triangle on each post's top makes the pointed tip, reaching 10 × scale above the
            // post rectangle.
            path.reset();
            path.moveTo(x - postW * 0.55f, fenceY - postH + 4f * stageScale);
            path.lineTo(x, fenceY - postH - 10f * stageScale);
            path.lineTo(x + postW * 0.55f, fenceY - postH + 4f * stageScale);
            path.close();
            c.drawPath(path, fencePaint);
        }

        // A faint highlight runs 2 × scale above the top rail, across only the left third.
        fencePaint.setColor(0x33ffffff);
        c.drawLine(
                w * 0.04f,
                fenceY - 44f * stageScale,
                w * 0.34f,
                fenceY - 44f * stageScale,
                fencePaint
        );
    }

    private void drawGround(
            Canvas c,
            int w,
            int h,
            float stageScale
    ) {
        float groundTop = h * 0.62f;

        groundPaint.setStyle(Paint.Style.FILL);
        // Alpha is reset to opaque because drawCountryPath leaves this paint at a translucent
        // colour from the previous frame, and the paint's alpha also dims a shader.
        groundPaint.setAlpha(255);
        groundPaint.setShader(
                new LinearGradient(
                        0f,
                        groundTop,
                        0f,
                        h,
                        new int[]{
                                0xffd7e6a4,
                                0xffc7c681,
                                0xffbda06d,
                                0xffa98658
                        },
                        new float[]{
                                0f,
                                0.35f,
                                0.7f,
                                1f
                        },
                        Shader.TileMode.CLAMP
                )
        );

        path.reset();
        // The top edge dips and rises through two cubic curves, meeting groundTop at 0.54 of the
        // width and ending 0.004 × h higher at the right edge.
        path.moveTo(0f, groundTop);
        path.cubicTo(
                w * 0.20f,
                groundTop - h * 0.03f,
                w * 0.36f,
                groundTop + h * 0.03f,
                w * 0.54f,
                groundTop
        );
        path.cubicTo(
                w * 0.72f,
                groundTop - h * 0.022f,
                w * 0.88f,
                groundTop + h * 0.036f,
                w,
                groundTop - h * 0.004f
        );
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        c.drawPath(path, groundPaint);
        // Clearing the shader is needed here, since drawCountryPath next sets a plain colour on
        // the same paint and a leftover shader would replace it.
        groundPaint.setShader(null);
    }

    private void drawCountryPath(
            Canvas c,
            int w,
            int h,
            float stageScale
    ) {
        float groundTop = h * 0.62f;

        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(0x55a97852);

        path.reset();
        // The path is 0.16 of the width wide at the ground line and spreads to 0.64 of the width
        // at the bottom, curving inward on both sides.
        path.moveTo(w * 0.42f, groundTop);
        path.cubicTo(
                w * 0.35f,
                h * 0.72f,
                w * 0.28f,
                h * 0.86f,
                w * 0.18f,
                h
        );
        path.lineTo(w * 0.82f, h);
        path.cubicTo(
                w * 0.72f,
                h * 0.86f,
                w * 0.65f,
                h * 0.72f,
                w * 0.58f,
                groundTop
        );
        path.close();
        c.drawPath(path, groundPaint);

        // A soft white oval over the lower path adds a light patch.
        groundPaint.setColor(0x28ffffff);
        rect.set(
                w * 0.25f,
                h * 0.72f,
                w * 0.75f,
                h * 0.88f
        );
        c.drawOval(rect, groundPaint);
    }

    private void drawHayStacks(
            Canvas c,
            int w,
            int h,
            float stageScale,
            float animatedTime
    ) {
        // Sway repeats every 1 / 0.22 ≈ 4.55 s and peaks at 1.2 × scale.
        float swing =
                (float) Math.sin(slowAngle(animatedTime, HAY_SWAY_SPEED))
                        * 1.2f * stageScale;

        drawOneHayStack(c, w * 0.13f, h * 0.74f, stageScale * 0.76f, swing);
        // The second stack gets the negated swing so the two lean in opposite directions.
        drawOneHayStack(c, w * 0.86f, h * 0.75f, stageScale * 0.64f, -swing);

        // Bundles use fixed tilts in degrees and do not sway.
        drawOneHayBundle(c, w * 0.25f, h * 0.84f, stageScale * 0.46f, -5f);
        drawOneHayBundle(c, w * 0.75f, h * 0.86f, stageScale * 0.42f, 7f);
    }

    private void drawOneHayStack(
            Canvas c,
            float x,
            float y,
            float scale,
            float swing
    ) {
        hayPaint.setStyle(Paint.Style.FILL);
        hayPaint.setColor(0xdddaa642);

        path.reset();
        path.moveTo(x - 48f * scale, y);
        // The swing moves only the curve control points, so the stack's base corners and top point
        // stay put while its sides bend.
        path.quadTo(
                x - 30f * scale + swing,
                y - 52f * scale,
                x,
                y - 68f * scale
        );
        path.quadTo(
                x + 32f * scale + swing,
                y - 48f * scale,
                x + 52f * scale,
                y
        );
        path.close();
        c.drawPath(path, hayPaint);

        // A darker rounded band across the base slightly overhangs the dome on both sides.
        hayPaint.setColor(0x99b57a32);
        rect.set(
                x - 50f * scale,
                y - 9f * scale,
                x + 54f * scale,
                y + 14f * scale
        );
        c.drawRoundRect(rect, 12f * scale, 12f * scale, hayPaint);

        hayPaint.setStyle(Paint.Style.STROKE);
        hayPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is floored at one pixel so straws stay visible at small scales.
        hayPaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        hayPaint.setColor(0x88fff3b0);

        // Six straws are spaced 13 × scale apart from -32 to +33 around x, with heights cycling
        // 34, 42, 50 × scale and tops leaning by half the swing.
        for (int i = 0; i < 6; i++) {
            float sx = x - 32f * scale + i * 13f * scale;
            c.drawLine(
                    sx,
                    y - 5f * scale,
                    sx + swing * 0.5f,
                    y - (34f + (i % 3) * 8f) * scale,
                    hayPaint
            );
        }

        // Style goes back to FILL because hayPaint is shared with drawOneHayBundle and the stage
        // props.
        hayPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneHayBundle(
            Canvas c,
            float cx,
            float cy,
            float scale,
            float rotate
    ) {
        // Rotation is in degrees about the bundle centre; save and restore keep it from leaking
        // into later drawing.
        c.save();
        c.rotate(rotate, cx, cy);

        hayPaint.setStyle(Paint.Style.FILL);
        hayPaint.setColor(0xccdaa642);
        rect.set(
                cx - 35f * scale,
                cy - 16f * scale,
                cx + 35f * scale,
                cy + 16f * scale
        );
        c.drawRoundRect(rect, 12f * scale, 12f * scale, hayPaint);

        // A narrow strap, 36 units tall, reaches past the 32-unit bundle at top and bottom.
        hayPaint.setColor(0x997a5434);
        rect.set(
                cx - 5f * scale,
                cy - 18f * scale,
                cx + 5f * scale,
                cy + 18f * scale
        );
        c.drawRoundRect(rect, 4f * scale, 4f * scale, hayPaint);

        hayPaint.setStyle(Paint.Style.STROKE);
        hayPaint.setStrokeCap(Paint.Cap.ROUND);
        hayPaint.setStrokeWidth(Math.max(1f, 1.1f * scale));
        hayPaint.setColor(0x88fff3b0);
        c.drawLine(cx - 26f * scale, cy - 6f * scale, cx + 26f * scale, cy - 6f * scale, hayPaint);
        c.drawLine(cx - 28f * scale, cy + 5f * scale, cx + 28f * scale, cy + 5f * scale, hayPaint);

        hayPaint.setStyle(Paint.Style.FILL);
        c.restore();
    }

    private void drawWoodenBucketAndWell(
            Canvas c,
            int w,
            int h,
            float stageScale,
            float animatedTime
    ) {
        // Bucket and well share one scale, 0.52 of the stage scale.
        float s = stageScale * 0.52f;

        drawOneBucket(c, w * 0.09f, h * 0.86f, s);
        drawSimpleWell(c, w * 0.92f, h * 0.69f, s);
    }

    private void drawOneBucket(
            Canvas c,
            float cx,
            float cy,
            float scale
    ) {
        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0xcc8d5a35);

        // The bucket is a trapezoid, 40 units wide at the rim and 30 at the bottom.
        path.reset();
        path.moveTo(cx - 20f * scale, cy - 18f * scale);
        path.lineTo(cx + 20f * scale, cy - 18f * scale);
        path.lineTo(cx + 15f * scale, cy + 20f * scale);
        path.lineTo(cx - 15f * scale, cy + 20f * scale);
        path.close();
        c.drawPath(path, woodPaint);

        woodPaint.setStyle(Paint.Style.STROKE);
        woodPaint.setStrokeCap(Paint.Cap.ROUND);
        woodPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        woodPaint.setColor(0xaa5d3a25);

        c.drawLine(cx - 8f * scale, cy - 15f * scale, cx - 7f * scale, cy + 16f * scale, woodPaint);
        c.drawLine(cx + 8f * scale, cy - 15f * scale, cx + 7f * scale, cy + 16f * scale, woodPaint);

        rect.set(
                cx - 18f * scale,
                cy - 30f * scale,
                cx + 18f * scale,
                cy - 2f * scale
        );
        // Starting at 200° and sweeping 140° covers the top of the oval, centred on 270°, which on
        // Android's y-down canvas points straight up, so the handle arches above the rim.
        c.drawArc(rect, 200f, 140f, false, woodPaint);

        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0x55ffffff);
        rect.set(
                cx - 14f * scale,
                cy - 16f * scale,
                cx + 14f * scale,
                cy - 6f * scale
        );
        c.drawOval(rect, woodPaint);
    }

    private void drawSimpleWell(
            Canvas c,
            float cx,
            float cy,
            float scale
    ) {
        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0xaa8d6e63);
        // The well is drawn base, dark opening, two posts, then the roof arch, so each part lies
        // over the previous ones.
        rect.set(
                cx - 34f * scale,
                cy - 24f * scale,
                cx + 34f * scale,
                cy + 10f * scale
        );
        c.drawRoundRect(rect, 8f * scale, 8f * scale, woodPaint);

        woodPaint.setColor(0x77795548);
        rect.set(
                cx - 27f * scale,
                cy - 17f * scale,
                cx + 27f * scale,
                cy + 5f * scale
        );
        c.drawOval(rect, woodPaint);

        woodPaint.setColor(0xaa7a5434);
        rect.set(
                cx - 34f * scale,
                cy - 58f * scale,
                cx - 25f * scale,
                cy - 18f * scale
        );
        c.drawRoundRect(rect, 4f * scale, 4f * scale, woodPaint);

        rect.set(
                cx + 25f * scale,
                cy - 58f * scale,
                cx + 34f * scale,
                cy - 18f * scale
        );
        c.drawRoundRect(rect, 4f * scale, 4f * scale, woodPaint);

        woodPaint.setStyle(Paint.Style.STROKE);
        woodPaint.setStrokeCap(Paint.Cap.ROUND);
        woodPaint.setStrokeWidth(Math.max(1f, 4f * scale));
        woodPaint.setColor(0xaa7a5434);

        path.reset();
        // The quadratic's highest point is (−58 − 2 × 82 − 58) / 4 = −70, so the roof arch peaks
        // 70 × scale above cy, 12 above the post tops.
        path.moveTo(cx - 34f * scale, cy - 58f * scale);
        path.quadTo(
                cx,
                cy - 82f * scale,
                cx + 34f * scale,
                cy - 58f * scale
        );
        c.drawPath(path, woodPaint);

        // Ends on FILL because woodPaint is left in STROKE after the arch and the next bucket
        // starts by drawing a fill.
        woodPaint.setStyle(Paint.Style.FILL);
    }

    private void drawCarrots(
            Canvas c,
            int w,
            int h,
            float stageScale,
            float animatedTime
    ) {
        // The two side carrots sit at 0.91 of the height and the middle one lower at 0.95.
        float groundY = h * 0.91f;

        drawOneCarrot(c, w * 0.17f, groundY, stageScale * 0.44f, -22f, animatedTime);
        // Time offsets of 0.2 and 0.4 s, at 0.25 cycles per second, shift the sway by 0.05 and 0.1
        // of a cycle.
        drawOneCarrot(c, w * 0.83f, groundY, stageScale * 0.40f, 18f, animatedTime + 0.2f);
        drawOneCarrot(c, w * 0.62f, h * 0.95f, stageScale * 0.32f, 8f, animatedTime + 0.4f);
    }

    private void drawOneCarrot(
            Canvas c,
            float x,
            float y,
            float scale,
            float rotate,
            float animatedTime
    ) {
        // Sway moves the carrot vertically by up to 0.9 × scale, with a full cycle every 4 s.
        float sway =
                (float) Math.sin(slowAngle(animatedTime, 0.25f)) * 0.9f * scale;

        c.save();
        // The rotation pivot follows the swayed base, so tilt and bob stay together; save and
        // restore undo both afterwards.
        c.rotate(rotate, x, y + sway);

        carrotPaint.setStyle(Paint.Style.FILL);
        carrotPaint.setColor(0xffff8a35);

        // The body is a downward triangle 16 units wide with its point 18 units below y.
        path.reset();
        path.moveTo(x - 8f * scale, y - 10f * scale + sway);
        path.lineTo(x + 8f * scale, y - 10f * scale + sway);
        path.lineTo(x, y + 18f * scale + sway);
        path.close();
        c.drawPath(path, carrotPaint);

        carrotPaint.setColor(0xff5fbf58);
        // carrotPaint is never given a stroke width, so these three leaf lines use the Paint
        // default.
        c.drawLine(x, y - 10f * scale + sway, x - 8f * scale, y - 23f * scale + sway, carrotPaint);
        c.drawLine(x, y - 10f * scale + sway, x, y - 25f * scale + sway, carrotPaint);
        c.drawLine(x, y - 10f * scale + sway, x + 8f * scale, y - 23f * scale + sway, carrotPaint);

        carrotPaint.setColor(0x44ffffff);
        c.drawCircle(x - 2.5f * scale, y - 4f * scale + sway, 2f * scale, carrotPaint);

        c.restore();
    }

    private void drawDustDots(
            Canvas c,
            int w,
            int h,
            float stageScale
    ) {
        // Dust, like the clouds, runs on the wall-clock timer rather than the animation time.
        float time = sceneSeconds();

        dustPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < DUST_COUNT; i++) {
            // Each dot's rise phase is staggered by 0.083, and the modulo wraps it back to the
            // start every 6.25 s.
            float p =
                    (time * DUST_SPEED + i * 0.083f) % 1f;

            // Positions come from the index: for i = 3, (93 % 88) / 100 gives 0.05, so x is 0.11 ×
            // w plus a ±6 × scale sine jitter.
            float x =
                    w * (0.06f + ((i * 31) % 88) / 100f)
                            + (float) Math.sin(time * 0.42f + i) * 6f * stageScale;

            // For i = 3, (57 % 32) / 100 gives 0.25, so the dot starts at 0.87 × h and rises up to
            // 10 × scale as p grows.
            float y =
                    h * (0.62f + ((i * 19) % 32) / 100f)
                            - p * 10f * stageScale;

            // Dots that land in the middle band, between 0.34 and 0.66 of the width and above 0.78
            // of the height, are skipped.
            if (x > w * 0.34f && x < w * 0.66f && y < h * 0.78f) {
                continue;
            }

            // Dots fade as they rise but never drop below alpha 14: p = 0.9 gives 5, which is
            // raised to 14.
            int alpha = clampInt((int) ((1f - p) * 58f), 14, 58);

            dustPaint.setColor((alpha << 24) | 0xa97852);
            c.drawCircle(
                    x,
                    y,
                    (1.8f + (i % 3) * 0.65f) * stageScale,
                    dustPaint
            );
        }
    }

    private void drawForegroundGrass(
            Canvas c,
            int w,
            int h,
            float stageScale,
            float animatedTime
    ) {
        // Blades are rooted between 0.72 and 0.945 of the height, stepping 0.045 × h with i % 6.
        float yBase = h * 0.68f;

        // Wind repeats every 3.125 s and peaks at 1.6 × scale; blades use 0.45 of it.
        float wind =
                (float) Math.sin(slowAngle(animatedTime, GRASS_SPEED))
                        * 1.6f * stageScale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.45f * stageScale));
        decorPaint.setColor(0x66719b4f);

        for (int i = 0; i < GRASS_COUNT; i++) {
            float x = ((i + 0.35f) * w) / GRASS_COUNT;
            float y = yBase + (i % 6) * h * 0.045f + h * 0.04f;

            // Blades in the middle band are skipped only when rooted above 0.83 of the height,
            // which holds for i % 6 of 0, 1 or 2 (0.72, 0.765, 0.81).
            if (x > w * 0.36f && x < w * 0.64f && y < h * 0.83f) {
                continue;
            }

            // Height cycles from 9 to 21 × scale with i % 5, and the tip leans −3, 0 or +3 × scale
            // by i % 3 before the wind is added.
            float height = (9f + (i % 5) * 3f) * stageScale;
            float ex = x + ((i % 3 - 1) * 3f * stageScale + wind * 0.45f);

            c.drawLine(x, y, ex, y - height, decorPaint);
        }

        // Style goes back to FILL because decorPaint is next used for filled hoof prints.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageDust(
            Canvas c,
            float cx,
            float cy,
            float stageScale,
            float animatedTime
    ) {
        // Glow swings between 0.24 and 1.0, giving alpha from 54 to 94 on the sparkles.
        float glow =
                0.62f + (float) Math.sin(slowAngle(animatedTime, SPARKLE_SPEED)) * 0.38f;
        int a = clampInt((int) (42f + glow * 52f), 38, 94);

        dustPaint.setStyle(Paint.Style.FILL);
        dustPaint.setColor((a << 24) | 0xffffff);

        c.drawCircle(
                cx - 78f * stageScale,
                cy - 9f * stageScale,
                3.4f * stageScale,
                dustPaint
        );
        c.drawCircle(
                cx + 72f * stageScale,
                cy - 4f * stageScale,
                3f * stageScale,
                dustPaint
        );
        c.drawCircle(
                cx + 8f * stageScale,
                cy + 14f * stageScale,
                2.6f * stageScale,
                dustPaint
        );

        // Two fixed brown specks near the stage ends do not animate.
        dustPaint.setColor(0x44805a35);
        c.drawCircle(cx - 150f * stageScale, cy + 20f * stageScale, 2.8f * stageScale, dustPaint);
        c.drawCircle(cx + 148f * stageScale, cy + 22f * stageScale, 2.8f * stageScale, dustPaint);
    }

    private void drawStageHayAndCarrot(
            Canvas c,
            float cx,
            float cy,
            float stageScale,
            float animatedTime
    ) {
        // A full sine cycle per seconds unit tilts the two bundles by ±2° in opposite directions
        // around −8° and +8°.
        float pulse =
                (float) Math.sin(animatedTime * Math.PI * 2f);

        drawOneHayBundle(
                c,
                cx - 178f * stageScale,
                cy + 18f * stageScale,
                stageScale * 0.25f,
                -8f + pulse * 2f
        );

        drawOneHayBundle(
                c,
                cx + 176f * stageScale,
                cy + 19f * stageScale,
                stageScale * 0.24f,
                8f - pulse * 2f
        );

        // The stage carrots reuse the background carrot painter, so they get the same slow sway at
        // a smaller scale.
        drawOneCarrot(
                c,
                cx - 105f * stageScale,
                cy + 27f * stageScale,
                stageScale * 0.25f,
                -24f,
                animatedTime
        );

        drawOneCarrot(
                c,
                cx + 106f * stageScale,
                cy + 27f * stageScale,
                stageScale * 0.23f,
                20f,
                animatedTime + 0.2f
        );
    }

    private void drawStageHoofPrints(
            Canvas c,
            float cx,
            float cy,
            float stageScale,
            float animatedTime
    ) {
        // Alpha follows the absolute sine, running from 52 up to 104 twice per seconds unit, so
        // the clamp bounds are never exceeded.
        int alpha =
                clampInt((int) (52f + Math.abs((float) Math.sin(animatedTime * Math.PI * 2f)) * 52f), 48, 104);
        // All three prints share one colour per frame, so they fade in step.
        int color = (alpha << 24) | 0x5b3a24;

        drawOneHoofPrint(
                c,
                cx - 138f * stageScale,
                cy + 18f * stageScale,
                stageScale * 0.72f,
                -12f,
                color
        );
        drawOneHoofPrint(
                c,
                cx + 134f * stageScale,
                cy + 20f * stageScale,
                stageScale * 0.70f,
                12f,
                color
        );
        drawOneHoofPrint(
                c,
                cx + 38f * stageScale,
                cy + 27f * stageScale,
                stageScale * 0.54f,
                -5f,
                color
        );
    }

    private void drawOneHoofPrint(
            Canvas c,
            float cx,
            float cy,
            float scale,
            float rotate,
            int color
    ) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        c.save();
        c.rotate(rotate, cx, cy);

        // Each print is two ovals split by a 3-unit gap, rotated together about the print centre.
        rect.set(
                cx - 11f * scale,
                cy - 13f * scale,
                cx - 1.5f * scale,
                cy + 12f * scale
        );
        c.drawOval(rect, decorPaint);

        rect.set(
                cx + 1.5f * scale,
                cy - 13f * scale,
                cx + 11f * scale,
                cy + 12f * scale
        );
        c.drawOval(rect, decorPaint);

        c.restore();
    }

    private void drawDirtStageGlow(
            Canvas c,
            float cx,
            float cy,
            float scale,
            float pulse
    ) {
        stagePaint.setStyle(Paint.Style.FILL);
        // Alpha is reset because drawDirtStage leaves stagePaint at a translucent colour from the
        // previous frame, and that alpha would dim the gradient.
        stagePaint.setAlpha(255);
        stagePaint.setShader(
                new RadialGradient(
                        cx,
                        cy,
                        295f * scale * pulse,
                        new int[]{
                                0xddffffff,
                                0x88e1c086,
                                0x44a97852,
                                0x00a97852
                        },
                        new float[]{0f, 0.38f, 0.68f, 1f},
                        Shader.TileMode.CLAMP
                )
        );

        // The oval reaches 270 of the 295-unit radius sideways, about 0.92, so its side tips are
        // almost faded out, while its top and bottom at 52 units, about 0.18, sit near the bright
        // centre.
        rect.set(
                cx - 270f * scale * pulse,
                cy - 52f * scale,
                cx + 270f * scale * pulse,
                cy + 52f * scale
        );
        c.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    private void drawDirtStage(
            Canvas c,
            float cx,
            float cy,
            float scale,
            float animatedTime,
            float pulse
    ) {
        // The bounce moves only this method's local cy; the hoof prints, props and dust drawn
        // after it keep the unbounced centre.
        float bounce =
                (float) Math.sin(animatedTime * Math.PI * 2f) * 0.6f * scale;

        cy += bounce;

        // Shadow, body, highlight and inner patch are drawn in that order, each widened by pulse
        // while their heights stay fixed.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x1f000000);
        rect.set(
                cx - 242f * scale * pulse,
                cy + 34f * scale,
                cx + 242f * scale * pulse,
                cy + 66f * scale
        );
        c.drawOval(rect, stagePaint);

        stagePaint.setColor(0xccb98558);
        rect.set(
                cx - 226f * scale * pulse,
                cy - 26f * scale,
                cx + 226f * scale * pulse,
                cy + 34f * scale
        );
        c.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55ffffff);
        rect.set(
                cx - 198f * scale * pulse,
                cy - 22f * scale,
                cx + 198f * scale * pulse,
                cy + 2f * scale
        );
        c.drawOval(rect, stagePaint);

        stagePaint.setColor(0x44ddbe75);
        rect.set(
                cx - 128f * scale * pulse,
                cy - 13f * scale,
                cx + 128f * scale * pulse,
                cy + 17f * scale
        );
        c.drawOval(rect, stagePaint);

        // Stroke width is floored at one pixel so the grooves stay visible at small scales.
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        decorPaint.setColor(0x55805a35);

        // The two groove curves are not multiplied by pulse, so they keep their length while the
        // ovals breathe.
        path.reset();
        path.moveTo(cx - 120f * scale, cy + 8f * scale);
        path.quadTo(
                cx - 54f * scale,
                cy - 8f * scale,
                cx + 10f * scale,
                cy + 8f * scale
        );
        c.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(cx + 50f * scale, cy + 9f * scale);
        path.quadTo(
                cx + 96f * scale,
                cy - 4f * scale,
                cx + 150f * scale,
                cy + 10f * scale
        );
        c.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private float sceneSeconds() {
        // The first call starts the clock at the current wall time, so that call returns 0.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        // Wall-clock milliseconds are converted to float seconds; the value keeps growing for as
        // long as the instance lives.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float time, float speed) {
        // Converts the fractional cycle into radians, e.g. time 10 and speed 0.22 give 0.2 of a
        // cycle, about 1.257 rad.
        return loopProgress(time, speed) * (float) (Math.PI * 2f);
    }

    private static float loopProgress(float time, float speed) {
        float x = time * speed;
        // Subtracting the floor keeps the result in [0, 1) for negative inputs too: −0.3 gives
        // 0.7.
        return x - (float) Math.floor(x);
    }

    // Rises from 0 to 1 over the first half of each unit, then falls back to 0.
    private static float pingPongProgress(float value) {
        // Negative input wraps the same way, e.g. −0.25 gives fraction 0.75 and a result of 0.5.
        float fraction = value - (float) Math.floor(value);
        if (fraction <= 0.5f) {
            return fraction * 2f;
        }
        return 2f - fraction * 2f;
    }

    private static float clamp(float value, float min, float max) {
        // If min is larger than max, the result is min.
        return Math.max(min, Math.min(max, value));
    }

    private static int clampInt(int value, int min, int max) {
        // Same ordering as clamp, here for colour alpha values.
        return Math.max(min, Math.min(max, value));
    }
}
