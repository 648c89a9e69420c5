/*
 * Paints an animated evening meadow behind the dancers and a glowing oval stage under them on an
 * Android Canvas. drawBackground stacks sky, clouds, stars, moon, hills, ground, leaves, flowers
 * and fireflies from back to front, while drawStageBase draws three pulsing ovals at the stage
 * point and then grass tufts and firefly dots on top. All helpers reuse the same Paint, Path and
 * RectF fields, so each helper sets style, color and shader before drawing, and calls must not
 * overlap. Most motion is driven by the seconds argument through slowAngle and loopProgress, but
 * cloud and firefly drift use wall-clock time that sceneSeconds starts on its first call.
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
 * Stateless apart from the reused drawing objects and the lazily set scene start time, so one
 * instance can serve every frame.
 */
public class CricketsStageDrawer implements StageRenderer {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by stars, leaves, flowers, grass blades, fireflies, stage grass and stage dots;
     * stroke width and cap persist between users, so each user sets what it needs.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Rebuilt for every hill, ground and leaf shape; each user calls reset first so shapes do not
     * accumulate.
     */
    private final Path path = new Path();
    /**
     * Holds the bounds of whichever oval or cloud base is being drawn next; overwritten before
     * each use.
     */
    private final RectF rect = new RectF();

    /**
     * Zero means the scene clock has not started; sceneSeconds replaces it with the current
     * wall-clock time on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * CLOUD_SPEED scales wall-clock seconds in pingPongProgress, so one left-right-left trip takes
     * 1 / 0.02 = 50 seconds. The other speeds scale the seconds phase in slowAngle; STAR_SPEED
     * 0.42 gives one twinkle cycle every 1 / 0.42 ≈ 2.38 seconds.
     */
    private static final float CLOUD_SPEED = 0.02f;
    private static final float STAR_SPEED = 0.42f;
    private static final float LEAF_SWAY_SPEED = 0.28f;
    private static final float GRASS_SPEED = 0.34f;
    private static final float FIREFLY_SPEED = 0.24f;

    /**
     * Draws nothing for a null canvas or a non-positive size; scale is handed to every layer as
     * bodyScale.
     */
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
        // The order is the paint order: the moon covers stars behind it, the hills cover the lower
        // sky, and the ground covers the lower edge of the hills.
        if (canvas != null && width > 0 && height > 0) {
            drawEveningSky(canvas, width, height, scale, seconds);
            drawSoftClouds(canvas, width, height, scale, seconds);
            drawTinyStars(canvas, width, height, scale, seconds);
            drawMoon(canvas, width, height, scale, seconds);
            drawFarGrassHills(canvas, width, height, scale);
            drawGrassGround(canvas, width, height, scale, seconds);
            drawTallGrassLeaves(canvas, width, height, scale, seconds);
            drawSmallFlowers(canvas, width, height, scale, seconds);
            drawFireflies(canvas, width, height, scale, seconds);
        }
    }

    /**
     * The stage point is centerX + offsetX + shiftX horizontally and centerY + offsetY +
     * layout.stageOffsetY vertically.
     */
    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse stagePulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Without a layout or a pulse there is no stage offset or amplitude, so nothing is drawn.
        if (layout == null || stagePulse == null) {
            return;
        }

        float stageCenterX = centerX + offsetX + shiftX;
        float stageCenterY = layout.stageOffsetY + (centerY + offsetY);
        // The pulse peaks twice per seconds cycle because of abs(sin). Example: pulseAmount 0.1 at
        // seconds 0.25 gives 1.1, so glowRx at scale 1 is 250 * 1.1 = 275.
        float pulseScale = 1f + stagePulse.amplitude * Math.abs((float) Math.sin(seconds * Math.PI * 2.0));

        // The gradient radius is 270 while the oval reaches 250 across and 46 down, both at scale
        // 1. The sides therefore fade to near transparent at 250 / 270 ≈ 0.93 of the gradient,
        // while the top and bottom are cut off while still bright at 46 / 270 ≈ 0.17.
        float glowRadius = 270f * scale;
        float glowRx = 250f * scale * pulseScale;
        float glowRy = 46f * scale;

        // The alpha is reset because the last setColor of the previous frame leaves alpha 0x55 on
        // this paint, and the paint alpha would otherwise dim the gradient.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                stageCenterX,
                stageCenterY,
                glowRadius * pulseScale,
                0xAAFFF59D,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        rect.set(
                stageCenterX - glowRx,
                stageCenterY - glowRy,
                stageCenterX + glowRx,
                stageCenterY + glowRy
        );
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared so that the two solid ovals below use their setColor values
        // instead of the gradient.
        stagePaint.setShader(null);

        // Only the widths of the inner ovals follow pulseScale; their heights stay fixed, so the
        // pulse stretches them sideways.
        stagePaint.setColor(0x6658A84E);
        rect.set(
                stageCenterX - 208f * scale * pulseScale,
                stageCenterY - 30f * scale,
                stageCenterX + 208f * scale * pulseScale,
                stageCenterY + 30f * scale
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x5579C56B);
        rect.set(
                stageCenterX - 136f * scale * pulseScale,
                stageCenterY - 18f * scale,
                stageCenterX + 136f * scale * pulseScale,
                stageCenterY + 18f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // Tufts and dots come last so they sit over the ovals.
        drawStageGrass(canvas, stageCenterX, stageCenterY, scale, seconds);
        drawStageFireflyDots(canvas, stageCenterX, stageCenterY, scale, seconds);
    }

    private void drawEveningSky(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // Rebuilt every frame because its end point depends on height; stops at 0, 0.56 and 1 put
        // the mid blue a little below the middle.
        LinearGradient gradient = new LinearGradient(
                0f,
                0f,
                0f,
                height,
                new int[]{
                        0xFF27345F,
                        0xFF516B8F,
                        0xFFB8E1A1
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
        canvas.drawRect(0f, 0f, width, height, bgPaint);
        bgPaint.setShader(null);

        // A faint warm glow centered at 22% across and 28% down. Its radius is 0.52 of the shorter
        // side, for example 1080 x 1920 gives 561.6 px.
        float moonX = width * 0.22f;
        float moonY = height * 0.28f;

        bgPaint.setShader(new RadialGradient(
                moonX,
                moonY,
                Math.min(width, height) * 0.52f,
                0x33FFF59D,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(moonX, moonY, Math.min(width, height) * 0.52f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawSoftClouds(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        cloudPaint.setStyle(Paint.Style.FILL);

        // Cloud positions come from time since the first draw, not from the seconds argument.
        float loopTime = sceneSeconds();

        // The three clouds differ in speed and starting offset, so they drift out of step.
        drawOneMovingCloud(
                canvas,
                width,
                height * 0.18f,
                bodyScale * 0.92f,
                loopTime,
                CLOUD_SPEED,
                0.06f,
                0x66FFFFFF
        );

        drawOneMovingCloud(
                canvas,
                width,
                height * 0.28f,
                bodyScale * 0.70f,
                loopTime,
                0.0164f,
                0.42f,
                0x55FFFFFF
        );

        drawOneMovingCloud(
                canvas,
                width,
                height * 0.11f,
                bodyScale * 0.55f,
                loopTime,
                0.0224f,
                0.76f,
                0x44FFFFFF
        );
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int width,
            float cloudY,
            float scale,
            float loopTime,
            float speed,
            float offset,
            int color
    ) {
        // The margin startX is 0.55 of the cloud width, which keeps the cloud body inside the
        // screen. Example: scale 0.92 gives a cloud width of 147.2 and startX 80.96; at width
        // 1080, endX is 999.04.
        float cloudWidth = 160f * scale;
        float startX = cloudWidth * 0.55f;
        float endX = width - startX;

        // On a screen narrower than twice the margin the range collapses and the cloud stays at
        // startX.
        if (endX < startX) {
            endX = startX;
        }

        // Example for the first cloud at loopTime 0: pingPongProgress(0.06) = 0.12, so cloudX =
        // 80.96 + 918.08 * 0.12 ≈ 191.1.
        float progress = pingPongProgress(loopTime * speed + offset);
        float cloudX = startX + (endX - startX) * progress;

        cloudPaint.setColor(color);

        drawOneCloud(canvas, cloudX, cloudY, scale);
    }

    private void drawOneCloud(
            Canvas canvas,
            float cx,
            float cy,
            float scale
    ) {
        // The color comes from the caller through cloudPaint and is kept so the highlight below
        // does not leak into the next cloud.
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);

        canvas.drawCircle(cx - 38f * scale, cy + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(cx - 14f * scale, cy - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(cx + 20f * scale, cy + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(cx + 46f * scale, cy + 10f * scale, 16f * scale, cloudPaint);

        // The rounded bar from -58 to +64 joins the bottoms of the four circles into a flat cloud
        // base.
        rect.set(
                cx - 58f * scale,
                cy + 5f * scale,
                cx + 64f * scale,
                cy + 28f * scale
        );
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        // Small highlight on top, then restore the cloud color
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * scale, cy - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    private void drawTinyStars(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // The angle runs from 0 to 2π once every 1 / 0.42 seconds of phase and is shared by all
        // the stars.
        float t = slowAngle(phase, STAR_SPEED);

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 22; i++) {
            // Positions are fixed by the index. Example i = 3: nx = 111 % 100 / 100 = 0.11 and ny
            // = 159 % 34 / 100 = 0.23, placed at 0.28 of height after the 0.05 shift. Every star
            // falls between 5% and 38% of the height.
            float nx = ((i * 37) % 100) / 100f;
            float ny = ((i * 53) % 34) / 100f;

            // twinkle runs from 0.1 to 1.0, so alpha runs from 49 to 135, and the lower clamp of
            // 35 is never reached. The per-star offset i * 0.7 keeps the stars from blinking
            // together.
            float twinkle = 0.55f + 0.45f * (float) Math.sin(t + i * 0.7f);
            int alpha = clampInt((int) (40 + 95 * twinkle), 35, 135);

            // Alpha goes into the top byte over white RGB; the radius cycles through 1.0, 1.45 and
            // 1.9 times bodyScale.
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(
                    width * nx,
                    height * (ny + 0.05f),
                    (1.0f + (i % 3) * 0.45f) * bodyScale,
                    decorPaint
            );
        }
    }

    private void drawMoon(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // With abs, the moon swells twice per unit of phase, by at most 2%.
        float swing = (float) Math.sin(phase * Math.PI * 2.0);

        float moonX = width * 0.78f;
        float moonY = height * 0.15f;
        float scale = 1f + 0.02f * Math.abs(swing);
        // Example: height 1920 gives a sky scale clamped to 1.35, so the radius is 43.2 px at rest
        // and the glow radius is 129.6 px.
        float moonR = animalSkyScale(height) * 32f * scale;

        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setShader(new RadialGradient(
                moonX,
                moonY,
                moonR * 3f,
                0x66FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(moonX, moonY, moonR * 3f, glowPaint);
        glowPaint.setShader(null);

        glowPaint.setColor(0xFFFFF6C7);
        canvas.drawCircle(moonX, moonY, moonR, glowPaint);

        // Overdraw in the sky color to cut out the crescent
        glowPaint.setColor(0xFF27345F);
        // The cutout sits 0.36R to the right and 0.18R up with radius 0.86R, leaving a lit
        // crescent on the lower left; it also covers the glow behind it.
        canvas.drawCircle(
                moonX + moonR * 0.36f,
                moonY - moonR * 0.18f,
                moonR * 0.86f,
                glowPaint
        );
    }

    /**
     * Two static bands, scaled only by the screen size: each starts at the left edge, rises and
     * falls through two cubic curves to the right edge, then closes along a flat bottom line.
     */
    private void drawFarGrassHills(
            Canvas canvas,
            int width,
            int height,
            float bodyScale
    ) {
        hillPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0f, height * 0.56f);
        path.cubicTo(
                width * 0.18f,
                height * 0.46f,
                width * 0.34f,
                height * 0.55f,
                width * 0.52f,
                height * 0.44f
        );
        path.cubicTo(
                width * 0.70f,
                height * 0.34f,
                width * 0.84f,
                height * 0.52f,
                width,
                height * 0.42f
        );
        path.lineTo(width, height * 0.74f);
        path.lineTo(0f, height * 0.74f);
        path.close();

        // The far band is drawn first and is more transparent; the nearer band lies lower, with
        // its bottom at 0.79 of the height, and paints over it.
        hillPaint.setColor(0x5548854C);
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(0f, height * 0.64f);
        path.cubicTo(
                width * 0.20f,
                height * 0.56f,
                width * 0.36f,
                height * 0.66f,
                width * 0.54f,
                height * 0.54f
        );
        path.cubicTo(
                width * 0.72f,
                height * 0.44f,
                width * 0.86f,
                height * 0.64f,
                width,
                height * 0.53f
        );
        path.lineTo(width, height * 0.79f);
        path.lineTo(0f, height * 0.79f);
        path.close();

        hillPaint.setColor(0x664A7D43);
        canvas.drawPath(path, hillPaint);
    }

    private void drawGrassGround(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // The ground starts at 62% of the height and overlaps the lower part of both hill bands.
        float groundTop = height * 0.62f;

        LinearGradient gradient = new LinearGradient(
                0f,
                groundTop,
                0f,
                height,
                0xFF72B85E,
                0xFF2E7D32,
                Shader.TileMode.CLAMP
        );

        grassPaint.setStyle(Paint.Style.FILL);
        // The alpha is reset because grassPaint ends each frame with the 0x22 overlay color, whose
        // alpha would otherwise dim the gradient.
        grassPaint.setAlpha(255);
        grassPaint.setShader(gradient);

        path.reset();
        path.moveTo(0f, groundTop);
        // The two curves wave the ground edge up and down by about 3% of the height and end back
        // at groundTop on the right edge.
        path.cubicTo(
                width * 0.20f,
                groundTop - height * 0.032f,
                width * 0.42f,
                groundTop + height * 0.036f,
                width * 0.62f,
                groundTop - height * 0.006f
        );
        path.cubicTo(
                width * 0.78f,
                groundTop - height * 0.034f,
                width * 0.91f,
                groundTop + height * 0.032f,
                width,
                groundTop
        );
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        canvas.drawPath(path, grassPaint);
        grassPaint.setShader(null);

        grassPaint.setColor(0x33336B34);
        // These shading ovals run past the left and right edges on purpose; the canvas clips them
        // into soft patches.
        rect.set(
                -width * 0.14f,
                height * 0.76f,
                width * 0.58f,
                height * 0.98f
        );
        canvas.drawOval(rect, grassPaint);

        grassPaint.setColor(0x225FFF8A);
        rect.set(
                width * 0.38f,
                height * 0.72f,
                width * 1.12f,
                height * 0.92f
        );
        canvas.drawOval(rect, grassPaint);
    }

    private void drawTallGrassLeaves(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // One sway value, at most 7 * bodyScale px, drives all four leaves; the sign and factor
        // differ per leaf, so neighbors lean in opposite directions by different amounts.
        float leafSway = (float) Math.sin(slowAngle(phase, LEAF_SWAY_SPEED)) * 7f * bodyScale;

        decorPaint.setStyle(Paint.Style.FILL);

        drawOneLargeLeaf(
                canvas,
                width * 0.08f,
                height * 0.86f,
                bodyScale * 1.05f,
                leafSway,
                0xAA2E7D32
        );

        drawOneLargeLeaf(
                canvas,
                width * 0.16f,
                height * 0.90f,
                bodyScale * 0.78f,
                -leafSway * 0.7f,
                0x99438842
        );

        drawOneLargeLeaf(
                canvas,
                width * 0.90f,
                height * 0.88f,
                bodyScale * 0.95f,
                -leafSway,
                0xAA2E7D32
        );

        drawOneLargeLeaf(
                canvas,
                width * 0.78f,
                height * 0.91f,
                bodyScale * 0.74f,
                leafSway * 0.65f,
                0x88438842
        );

        // The small blades are drawn after the large leaves, over them.
        drawSmallGrassBlades(canvas, width, height, bodyScale, phase);
    }

    private void drawOneLargeLeaf(
            Canvas canvas,
            float baseX,
            float baseY,
            float scale,
            float swayX,
            int color
    ) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        path.reset();
        path.moveTo(baseX, baseY);
        // Only the upper control points and the tip, 168 * scale above the base, move with swayX,
        // so the base stays planted while the top bends.
        path.cubicTo(
                baseX - 28f * scale,
                baseY - 48f * scale,
                baseX + swayX - 14f * scale,
                baseY - 112f * scale,
                baseX + swayX,
                baseY - 168f * scale
        );
        path.cubicTo(
                baseX + swayX + 22f * scale,
                baseY - 112f * scale,
                baseX + 18f * scale,
                baseY - 46f * scale,
                baseX,
                baseY
        );
        path.close();

        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        // The vein stroke is at least 1 px wide so it stays visible at small scales.
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x44225522);
        canvas.drawLine(
                baseX,
                baseY,
                baseX + swayX,
                baseY - 150f * scale,
                decorPaint
        );

        // Returns the paint to FILL for later users; the round cap and stroke width set here
        // remain.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawSmallFlowers(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // Unlike slowAngle, this sway completes one cycle per unit of phase, with an amplitude of
        // 1.8 * bodyScale.
        float sway = (float) Math.sin(phase * Math.PI * 2.0) * 1.8f * bodyScale;

        drawOneFlower(canvas, width * 0.18f, height * 0.80f, bodyScale * 0.70f, sway, 0xFFFFD54F);
        drawOneFlower(canvas, width * 0.38f, height * 0.86f, bodyScale * 0.58f, -sway, 0xFFFFF176);
        drawOneFlower(canvas, width * 0.70f, height * 0.82f, bodyScale * 0.66f, sway * 0.7f, 0xFFFFAB91);
        drawOneFlower(canvas, width * 0.86f, height * 0.88f, bodyScale * 0.54f, -sway * 0.6f, 0xFFB2FF59);
    }

    private void drawOneFlower(
            Canvas canvas,
            float x,
            float y,
            float scale,
            float sway,
            int petalColor
    ) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * scale);
        decorPaint.setColor(0x774CAF50);

        // The stem runs from 14 * scale below the head up to the head, which is shifted sideways
        // by sway.
        canvas.drawLine(x, y + 14f * scale, x + sway, y, decorPaint);

        float petal = 3.6f * scale;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(petalColor);
        // Four petals placed one petal radius from the center overlap into a cross; a 2.4 * scale
        // center dot is drawn over them.
        canvas.drawCircle(x + sway - petal, y, petal, decorPaint);
        canvas.drawCircle(x + sway + petal, y, petal, decorPaint);
        canvas.drawCircle(x + sway, y - petal, petal, decorPaint);
        canvas.drawCircle(x + sway, y + petal, petal, decorPaint);

        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(x + sway, y, 2.4f * scale, decorPaint);
    }

    private void drawSmallGrassBlades(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // Uses the same GRASS_SPEED angle as drawStageGrass, so background blades and stage tufts
        // sway together.
        float sway = (float) Math.sin(slowAngle(phase, GRASS_SPEED)) * 2.2f * bodyScale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * bodyScale));

        for (int i = 0; i < 22; i++) {
            // Example i = 6: 102 % 94 = 8 gives x at 0.11 of the width, 78 % 25 = 3 gives y at
            // 0.73 of the height, and h = 0.84 * bodyScale, so the blade is 0.84 * 24 ≈ 20.2 px
            // long at scale 1. Blades lie between 3% and 96% across and 70% and 94% down.
            float x = width * (0.03f + (((i * 17) % 94) / 100f));
            float y = height * (0.70f + (((i * 13) % 25) / 100f));
            float h = (0.62f + 0.11f * (i % 4)) * bodyScale;

            decorPaint.setColor(i % 2 == 0 ? 0x663C8D3D : 0x554A7D43);

            // Even blades lean with sway and odd blades against it, which breaks up the uniform
            // motion.
            canvas.drawLine(
                    x,
                    y,
                    x + sway * (i % 2 == 0 ? 1f : -1f),
                    y - h * (16f + 4f * (i % 4)),
                    decorPaint
            );
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFireflies(
            Canvas canvas,
            int width,
            int height,
            float bodyScale,
            float phase
    ) {
        // Drift uses wall-clock scene time, while flicker uses the seconds phase; the two move
        // independently.
        float t = sceneSeconds();
        float flickerPhase = slowAngle(phase, FIREFLY_SPEED);

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 10; i++) {
            // Base positions lie between 10% and 91% across and 34% and 67% down. The sine and
            // cosine drift adds up to ±13 px across and ±9 px down at scale 1.
            float nx = 0.10f + (((i * 19) % 82) / 100f);
            float ny = 0.34f + (((i * 23) % 34) / 100f);

            float x = width * nx + (float) Math.sin(t * 0.72f + i * 1.6f) * 13f * bodyScale;
            float y = height * ny + (float) Math.cos(t * 0.58f + i * 1.2f) * 9f * bodyScale;

            // brightness runs from 0 to 1, so alpha runs from 60 to 190. The halo gets a third of
            // that but at least 18, for example 190 gives 63. The halo radius runs from 7 to 10
            // and the core from 2.3 to 3.9, all times bodyScale.
            float brightness = 0.5f + 0.5f * (float) Math.sin(flickerPhase * 1.4f + i);
            int alpha = clampInt((int) (60 + 130 * brightness), 50, 190);

            decorPaint.setColor((Math.max(18, alpha / 3) << 24) | 0xFFF59D);
            canvas.drawCircle(x, y, (7f + 3f * brightness) * bodyScale, decorPaint);

            decorPaint.setColor((alpha << 24) | 0xFFF59D);
            canvas.drawCircle(x, y, (2.3f + 1.6f * brightness) * bodyScale, decorPaint);
        }
    }

    private void drawStageGrass(
            Canvas canvas,
            float stageCenterX,
            float stageCenterY,
            float bodyScale,
            float phase
    ) {
        // Same formula as the background blades, so both sets of grass share one sway.
        float sway = (float) Math.sin(slowAngle(phase, GRASS_SPEED)) * 2.2f * bodyScale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * bodyScale));
        decorPaint.setColor(0x774A8F3E);

        // The four tufts sit 140 to 172 px from the stage center at scale 1. The outer pair leans
        // with sway and the inner pair against it.
        canvas.drawLine(
                stageCenterX - 168f * bodyScale,
                stageCenterY + 18f * bodyScale,
                stageCenterX - 158f * bodyScale + sway,
                stageCenterY + 1f * bodyScale,
                decorPaint
        );

        canvas.drawLine(
                stageCenterX - 140f * bodyScale,
                stageCenterY + 17f * bodyScale,
                stageCenterX - 146f * bodyScale - sway,
                stageCenterY + 4f * bodyScale,
                decorPaint
        );

        canvas.drawLine(
                stageCenterX + 144f * bodyScale,
                stageCenterY + 18f * bodyScale,
                stageCenterX + 154f * bodyScale - sway,
                stageCenterY + 2f * bodyScale,
                decorPaint
        );

        canvas.drawLine(
                stageCenterX + 172f * bodyScale,
                stageCenterY + 17f * bodyScale,
                stageCenterX + 164f * bodyScale + sway,
                stageCenterY + 5f * bodyScale,
                decorPaint
        );

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageFireflyDots(
            Canvas canvas,
            float stageCenterX,
            float stageCenterY,
            float bodyScale,
            float phase
    ) {
        // brightness stays between 0.55 and 1.0 and peaks twice per unit of phase, so alpha stays
        // between 119 and 160.
        float brightness = 0.55f + 0.45f * Math.abs((float) Math.sin(phase * Math.PI * 2.0));

        decorPaint.setStyle(Paint.Style.FILL);

        int alpha = clampInt((int) (70 + 90 * brightness), 70, 160);
        decorPaint.setColor((alpha << 24) | 0xFFF59D);

        canvas.drawCircle(
                stageCenterX - 92f * bodyScale,
                stageCenterY - 8f * bodyScale,
                3.4f * bodyScale,
                decorPaint
        );

        canvas.drawCircle(
                stageCenterX + 86f * bodyScale,
                stageCenterY - 3f * bodyScale,
                3.0f * bodyScale,
                decorPaint
        );

        // The halos are drawn after the cores at about a third of their alpha, with a minimum of
        // 25, for example 160 gives 53. They are translucent, so the cores still show through.
        decorPaint.setColor((Math.max(25, alpha / 3) << 24) | 0xFFF59D);

        canvas.drawCircle(
                stageCenterX - 92f * bodyScale,
                stageCenterY - 8f * bodyScale,
                9f * bodyScale,
                decorPaint
        );

        canvas.drawCircle(
                stageCenterX + 86f * bodyScale,
                stageCenterY - 3f * bodyScale,
                8f * bodyScale,
                decorPaint
        );
    }

    /**
     * The first call fixes the start time and returns 0; later calls return the elapsed seconds as
     * a float.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * The result is the fractional part of basePhase * speed and always lies in [0, 1), also for
     * negative input, because floor rounds down. Example: phase 5 and speed 0.42 give 2.1, which
     * becomes 0.1.
     */
    private static float loopProgress(float basePhase, float speed) {
        float value = basePhase * speed;
        return value - (float) Math.floor(value);
    }

    private static float slowAngle(float basePhase, float speed) {
        // Converts that fraction to radians; the example above gives 0.1 * 2π ≈ 0.63.
        return loopProgress(basePhase, speed) * (float) (Math.PI * 2.0);
    }

    // Maps the fractional part to 0..1..0
    private static float pingPongProgress(float value) {
        // Example: 1.3 wraps to 0.3 and returns 0.6; 1.8 wraps to 0.8 and returns 0.4.
        float wrapped = value - (float) Math.floor(value);

        if (wrapped <= 0.5f) {
            return wrapped * 2f;
        }

        return 2f - wrapped * 2f;
    }

    /**
     * Scales the moon by height relative to 720 px, limited to 0.72 through 1.35. Example: 480 px
     * gives 0.667, raised to 0.72; 1920 px gives 2.67, lowered to 1.35.
     */
    private float animalSkyScale(int height) {
        float scale = height / 720f;

        if (scale < 0.72f) {
            scale = 0.72f;
        }
        if (scale > 1.35f) {
            scale = 1.35f;
        }

        return scale;
    }

    /**
     * The lower bound is checked first, so a min above max would return min.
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
