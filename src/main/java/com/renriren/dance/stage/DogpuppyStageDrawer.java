/*
 * Paints a cartoon dog-yard backdrop and a glowing oval stage onto an Android Canvas, with
 * positions taken as fractions of the view's width and height and sizes multiplied by a
 * caller-supplied scale. drawBackground stacks sky, sun, clouds, hills, fence, ground, kennel,
 * ball, bone, paw marks, grass and flowers from back to front, so each later shape covers the
 * earlier ones. drawStageBase draws pulsing stage ovals and their small decorations around a
 * center computed from the layout. Most motion comes from the caller's seconds value passed
 * through sine, triangle or fractional-part helpers, but the drifting clouds and rising paw marks
 * follow a wall clock that starts on first use. Every shape shares a set of reused Paint objects
 * plus one RectF and one Path, so each helper sets the style, color or shader it needs before it
 * draws.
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
 * Apart from the scene clock, it keeps no state between frames; everything else is recomputed on
 * each call from the arguments.
 */
public class DogpuppyStageDrawer implements StageRenderer {

    /**
     * One Paint per scene element, created once and reconfigured on every draw; a helper that
     * switches a paint to STROKE or gives it a shader sets it back to FILL or clears the shader
     * before returning.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fencePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint kennelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry reused by every shape: each drawing step calls rect.set or path.reset just
     * before drawing, so neither keeps a value across helper calls.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Wall-clock start of the scene in milliseconds; 0 means not started, and sceneSeconds fills
     * it in on its first call.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Multipliers applied to a time value; for example, CLOUD_SPEED 0.024 makes one full
     * left-right-left cloud sweep take 1 / 0.024, about 41.7 seconds.
     */
    private static final float CLOUD_SPEED = 0.024f;
    private static final float GRASS_SPEED = 0.38f;
    private static final float BALL_BOUNCE_SPEED = 0.72f;
    private static final float TAIL_FLAG_SPEED = 0.36f;
    private static final float PAW_FLOAT_SPEED = 0.25f;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // Draws nothing for a missing canvas or an empty view, since every position below is a
        // fraction of width and height.
        if (canvas == null || width <= 0 || height <= 0) return;

        // Order matters: each layer paints over the previous one, so the sky must come first and
        // the flowers last.
        drawPuppyYardSky(canvas, width, height, scale, seconds);
        // Clouds read their time from sceneSeconds rather than seconds, so they drift at
        // wall-clock pace whatever value the caller passes.
        drawSoftClouds(canvas, width, height, scale);
        drawDistantYardHills(canvas, width, height);
        drawCuteBackFence(canvas, width, height, scale);
        drawPuppyGrassGround(canvas, width, height, scale, seconds);

        // Props are placed by fractions of the view size and drawn smaller than scale; the bone
        // gets a fixed -10 degree tilt instead of an animation.
        drawDogHouse(canvas, width * 0.16f, height * 0.66f, scale * 0.82f, seconds);
        drawToyBall(canvas, width * 0.84f, height * 0.78f, scale * 0.72f, seconds);
        drawBigBone(canvas, width * 0.73f, height * 0.68f, scale * 0.62f, -10f);

        // Like the clouds, the floating paw marks use the shared scene clock, while the trail,
        // grass and flowers below pulse with seconds.
        drawFloatingPawMarks(canvas, width, height, scale);
        drawGroundPawTrail(canvas, width, height, scale, seconds);
        drawSmallGrassTufts(canvas, width, height, scale, seconds);
        drawTinyFlowers(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) return;

        // The stage center combines the caller's center, offset and horizontal shift; vertically,
        // the layout's stageOffsetY is weighted by 1.25 before the offset center is added.
        float cx = centerX + offsetX + shiftX;
        float cy = layout.stageOffsetY * 1.25f + (centerY + offsetY);
        // Ranges from 1 to 1 + amplitude and peaks twice per seconds cycle because of the `abs`.
        // It widens the ovals only; their heights stay fixed.
        float pulse01 = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2)) * pulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // The gradient radius is 290 * scale * pulse01 against an oval half-width of 270, so the
        // transparent last stop lies just beyond the oval's ends. Because the oval is only 52 *
        // scale high, its top and bottom reach 52 / 290 ≈ 0.18 of the radius and stay near the
        // white center.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                290f * scale * pulse01,
                new int[]{0xDDFFFFFF, 0x88FFD27D, 0x448FE56F, 0x00FFFFFF},
                new float[]{0f, 0.34f, 0.62f, 1f},
                Shader.TileMode.CLAMP
        ));

        rect.set(cx - 270f * scale * pulse01, cy - 52f * scale, cx + 270f * scale * pulse01, cy + 52f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader must be cleared here: while a shader is set, the paint's solid color is
        // ignored, and the two inner ovals would be filled with the gradient.
        stagePaint.setShader(null);

        // setColor also replaces the alpha of 255 set above, so each inner oval takes its
        // transparency from its own color value.
        stagePaint.setColor(0x88FFE0A3);
        rect.set(cx - 225f * scale * pulse01, cy - 35f * scale, cx + 225f * scale * pulse01, cy + 35f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x668FE56F);
        rect.set(cx - 155f * scale * pulse01, cy - 21f * scale, cx + 155f * scale * pulse01, cy + 21f * scale);
        canvas.drawOval(rect, stagePaint);

        // Decorations come after the ovals so they sit on top of the glow; each one is offset from
        // the same cx and cy.
        drawStagePawMarks(canvas, cx, cy, scale, seconds);
        drawStageBones(canvas, cx, cy, scale, seconds);
        drawStageGrassLines(canvas, cx, cy, scale, seconds);
    }

    /**
     * Fills the whole view with a four-stop vertical gradient, then adds a soft white glow and a
     * layered sun in the upper left; progress only drives the sun's small pulse.
     */
    private void drawPuppyYardSky(Canvas canvas, int width, int height, float baseTextScale, float progress) {
        bgPaint.setStyle(Paint.Style.FILL);

        bgPaint.setShader(new LinearGradient(
                0f,
                0f,
                0f,
                height,
                new int[]{0xFFE3F7FF, 0xFFFFF4C7, 0xFFEAF8C8, 0xFFD3F0A1},
                new float[]{0f, 0.36f, 0.70f, 1f},
                Shader.TileMode.CLAMP
        ));

        canvas.drawRect(0f, 0f, width, height, bgPaint);
        bgPaint.setShader(null);

        float sunX = width * 0.20f;
        float sunY = height * 0.14f;
        // The sun radius follows the view height against a 720-pixel reference, limited to
        // 0.72..1.35, and pulses by at most 2.5 percent. For example, a height of 1440 gives 2.0,
        // clamped to 1.35, so 43.2 pixels before pulsing; a height of 360 gives 0.72, so 23.04.
        float sunRadius = 32f * clamp(height / 720f, 0.72f, 1.35f) * (1f + Math.abs((float) Math.sin(progress * Math.PI * 2)) * 0.025f);

        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.56f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // The circle's radius matches the gradient radius, so the glow fades to fully transparent
        // exactly at its rim.
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.56f, bgPaint);
        bgPaint.setShader(null);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x44FFD54F);
        // Three concentric discs run from wide and faint to small and solid, followed by an offset
        // white dot as a highlight; drawing order keeps the solid core above the halos.
        canvas.drawCircle(sunX, sunY, sunRadius * 1.95f, sunPaint);
        sunPaint.setColor(0x66FFE082);
        canvas.drawCircle(sunX, sunY, sunRadius * 1.42f, sunPaint);
        sunPaint.setColor(0xFFFFD65A);
        canvas.drawCircle(sunX, sunY, sunRadius, sunPaint);
        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(sunX - sunRadius * 0.28f, sunY - sunRadius * 0.28f, sunRadius * 0.34f, sunPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height, float baseTextScale) {
        // Both moving clouds share one clock; seeds 0.05 and 0.48 start them at different points
        // of the sweep, and the second moves at 78 percent of the first's speed.
        float seconds = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        drawOneMovingCloud(canvas, width, height * 0.18f, baseTextScale * 0.82f, seconds, CLOUD_SPEED, 0.05f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.27f, baseTextScale * 0.60f, seconds, CLOUD_SPEED * 0.78f, 0.48f, 0x88FFFFFF);
        // The bone-shaped cloud has a fixed position and does not move.
        drawBoneCloud(canvas, width * 0.76f, height * 0.15f, baseTextScale * 0.72f);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float scale, float seconds, float speed, float offsetSeed, int color) {
        // The cloud drifts back and forth while staying fully inside the screen.
        float startX = 160f * scale * 0.55f;
        // startX is 160 * 0.55 = 88 * scale; the cloud reaches 58 * scale left and 64 * scale
        // right of its center, which leaves a margin at both ends of the sweep.
        float endX = width - startX;
        float start = startX;
        // On a view too narrow for both margins, end is pinned to start so the cloud stays still
        // at startX instead of sweeping backward.
        float end = endX < start ? start : endX;
        float raw = pingPongProgress(seconds * speed + offsetSeed);
        // Example: width 1000 and scale 1 give start 88 and end 912; raw 0.25 puts the center at
        // 88 + 824 * 0.25 = 294.
        float x = start + (end - start) * raw;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    /**
     * Builds a cloud from four overlapping circles and a rounded base bar in cloudPaint's current
     * color, then adds a faint highlight circle.
     */
    private void drawOneCloud(Canvas canvas, float cx, float cy, float scale) {
        // The caller's color is saved because the highlight overwrites it; restoring it at the end
        // leaves the paint as the caller set it.
        int oldColor = cloudPaint.getColor();
        canvas.drawCircle(cx - 38f * scale, cy + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(cx - 14f * scale, cy - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(cx + 20f * scale, cy + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(cx + 46f * scale, cy + 10f * scale, 16f * scale, cloudPaint);
        rect.set(cx - 58f * scale, cy + 5f * scale, cx + 64f * scale, cy + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * scale, cy - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(oldColor);
    }

    /**
     * A rounded bar with a pair of circles at each end; it sets its own style and color instead of
     * relying on what the moving clouds left.
     */
    private void drawBoneCloud(Canvas canvas, float cx, float cy, float scale) {
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(0x66FFFFFF);
        rect.set(cx - 26f * scale, cy - 8f * scale, cx + 26f * scale, cy + 8f * scale);
        canvas.drawRoundRect(rect, 8f * scale, 8f * scale, cloudPaint);
        canvas.drawCircle(cx - 30f * scale, cy - 8f * scale, 10f * scale, cloudPaint);
        canvas.drawCircle(cx - 30f * scale, cy + 8f * scale, 10f * scale, cloudPaint);
        canvas.drawCircle(cx + 30f * scale, cy - 8f * scale, 10f * scale, cloudPaint);
        canvas.drawCircle(cx + 30f * scale, cy + 8f * scale, 10f * scale, cloudPaint);
    }

    /**
     * Three translucent ovals centered near 63 percent of the height; the first two overrun the
     * left and right edges, the third is a faint white highlight, and the ground painted later
     * hides their lower parts.
     */
    private void drawDistantYardHills(Canvas canvas, int width, int height) {
        float baseY = height * 0.63f;
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x55A8E58D);
        rect.set(-width * 0.20f, baseY - height * 0.12f, width * 0.62f, baseY + height * 0.18f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x4D8FDC7B);
        rect.set(width * 0.36f, baseY - height * 0.10f, width * 1.18f, baseY + height * 0.18f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x26FFFFFF);
        rect.set(width * 0.12f, baseY - height * 0.07f, width * 0.42f, baseY + height * 0.03f);
        canvas.drawOval(rect, hillPaint);
    }

    /**
     * Each side gets an upper and a lower rail, spanning 4 to 34 percent and 66 to 96 percent of
     * the width, which leaves the middle of the yard open.
     */
    private void drawCuteBackFence(Canvas canvas, int width, int height, float baseTextScale) {
        float fenceTop = height * 0.64f;
        float postHeight = 54f * baseTextScale;
        float postWidth = 9f * baseTextScale;

        fencePaint.setStyle(Paint.Style.FILL);
        fencePaint.setColor(0x77D89A55);

        rect.set(width * 0.04f, fenceTop - 34f * baseTextScale, width * 0.34f, fenceTop - 24f * baseTextScale);
        canvas.drawRoundRect(rect, 8f * baseTextScale, 8f * baseTextScale, fencePaint);

        rect.set(width * 0.66f, fenceTop - 34f * baseTextScale, width * 0.96f, fenceTop - 24f * baseTextScale);
        canvas.drawRoundRect(rect, 8f * baseTextScale, 8f * baseTextScale, fencePaint);

        fencePaint.setColor(0x66B9783A);
        rect.set(width * 0.04f, fenceTop - 10f * baseTextScale, width * 0.34f, fenceTop);
        canvas.drawRoundRect(rect, 8f * baseTextScale, 8f * baseTextScale, fencePaint);

        rect.set(width * 0.66f, fenceTop - 10f * baseTextScale, width * 0.96f, fenceTop);
        canvas.drawRoundRect(rect, 8f * baseTextScale, 8f * baseTextScale, fencePaint);

        // Posts stand at 8, 23, 77 and 92 percent of the width, two on each rail span; they are
        // drawn after the rails, so they cover them.
        drawFencePost(canvas, width * 0.08f, fenceTop, postWidth, postHeight, baseTextScale);
        drawFencePost(canvas, width * 0.23f, fenceTop, postWidth, postHeight, baseTextScale);
        drawFencePost(canvas, width * 0.77f, fenceTop, postWidth, postHeight, baseTextScale);
        drawFencePost(canvas, width * 0.92f, fenceTop, postWidth, postHeight, baseTextScale);
    }

    /**
     * The post runs from postHeight above topY to 10 * scale below it, topped with a triangle 10 *
     * scale taller. The triangle is 0.55 of postWidth on each side, against the body's 0.5, so it
     * overhangs slightly.
     */
    private void drawFencePost(Canvas canvas, float cx, float topY, float postWidth, float postHeight, float baseTextScale) {
        fencePaint.setStyle(Paint.Style.FILL);
        fencePaint.setColor(0x88D89A55);
        rect.set(cx - postWidth * 0.5f, topY - postHeight, cx + postWidth * 0.5f, topY + 10f * baseTextScale);
        canvas.drawRoundRect(rect, 5f * baseTextScale, 5f * baseTextScale, fencePaint);

        path.reset();
        path.moveTo(cx - postWidth * 0.55f, topY - postHeight);
        path.lineTo(cx, topY - postHeight - 10f * baseTextScale);
        path.lineTo(cx + postWidth * 0.55f, topY - postHeight);
        path.close();
        canvas.drawPath(path, fencePaint);
    }

    private void drawPuppyGrassGround(Canvas canvas, int width, int height, float baseTextScale, float progress) {
        // The ground's top sits at 62 percent of the height and is drawn after the hills and
        // fence, so it hides whatever they have below its curved edge.
        float groundTop = height * 0.62f;

        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setAlpha(255);
        // The gradient spans from groundTop to the bottom; parts of the wavy edge above groundTop
        // take the first color through CLAMP.
        groundPaint.setShader(new LinearGradient(
                0f,
                groundTop,
                0f,
                height,
                new int[]{0xFFB7F08A, 0xFF7DDA64, 0xFF4CAF50},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0f, groundTop);
        // The top edge is two cubic curves meeting at 56 percent of the width, giving a gentle
        // wave; the path then closes along the two bottom corners.
        path.cubicTo(width * 0.22f, groundTop - height * 0.030f, width * 0.38f, groundTop + height * 0.030f, width * 0.56f, groundTop);
        path.cubicTo(width * 0.72f, groundTop - height * 0.025f, width * 0.88f, groundTop + height * 0.035f, width, groundTop - height * 0.006f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        // Cleared before the flat highlight ovals so they use their solid colors instead of the
        // gradient.
        groundPaint.setShader(null);

        groundPaint.setColor(0x2EFFFFFF);
        rect.set(-width * 0.16f, height * 0.74f, width * 0.60f, height * 0.94f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x22FFD27D);
        rect.set(width * 0.38f, height * 0.70f, width * 1.12f, height * 0.90f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawDogHouse(Canvas canvas, float cx, float cy, float baseTextScale, float progress) {
        // The flag sways at most 2 * scale pixels either way, with one full swing per 1 / 0.36 ≈
        // 2.78 units of progress.
        float flagWave = (float) Math.sin(slowAngle(progress, TAIL_FLAG_SPEED)) * 2f * baseTextScale;

        kennelPaint.setStyle(Paint.Style.FILL);
        kennelPaint.setColor(0x225A7B4A);
        rect.set(cx - 58f * baseTextScale, cy - 6f * baseTextScale, cx + 58f * baseTextScale, cy + 12f * baseTextScale);
        canvas.drawOval(rect, kennelPaint);

        kennelPaint.setColor(0xFFEBA15C);
        rect.set(cx - 46f * baseTextScale, cy - 54f * baseTextScale, cx + 46f * baseTextScale, cy + 2f * baseTextScale);
        canvas.drawRoundRect(rect, 12f * baseTextScale, 12f * baseTextScale, kennelPaint);

        // The roof's base at cy - 50 lies below the body's top at cy - 54, so the triangle
        // overlaps the body and no gap shows.
        kennelPaint.setColor(0xFFE66C4F);
        path.reset();
        path.moveTo(cx - 58f * baseTextScale, cy - 50f * baseTextScale);
        path.lineTo(cx, cy - 96f * baseTextScale);
        path.lineTo(cx + 58f * baseTextScale, cy - 50f * baseTextScale);
        path.close();
        canvas.drawPath(path, kennelPaint);

        kennelPaint.setColor(0x33FFFFFF);
        path.reset();
        path.moveTo(cx - 33f * baseTextScale, cy - 56f * baseTextScale);
        path.lineTo(cx, cy - 82f * baseTextScale);
        path.lineTo(cx + 32f * baseTextScale, cy - 56f * baseTextScale);
        path.close();
        canvas.drawPath(path, kennelPaint);

        // The door and the sign above it are drawn after the roof so they stay visible on top.
        kennelPaint.setColor(0xAA5D4037);
        rect.set(cx - 20f * baseTextScale, cy - 36f * baseTextScale, cx + 20f * baseTextScale, cy + 3f * baseTextScale);
        canvas.drawRoundRect(rect, 18f * baseTextScale, 18f * baseTextScale, kennelPaint);

        kennelPaint.setColor(0xCCFFF4C7);
        rect.set(cx - 23f * baseTextScale, cy - 67f * baseTextScale, cx + 23f * baseTextScale, cy - 49f * baseTextScale);
        canvas.drawRoundRect(rect, 7f * baseTextScale, 7f * baseTextScale, kennelPaint);

        // Flag pole on the roof, its tip swaying with the flag.
        kennelPaint.setStyle(Paint.Style.STROKE);
        kennelPaint.setStrokeCap(Paint.Cap.ROUND);
        kennelPaint.setStrokeWidth(Math.max(1f, 2f * baseTextScale));
        kennelPaint.setColor(0x99FFFFFF);
        float poleX = cx + 34f * baseTextScale;
        float flagX = poleX + flagWave;
        float flagTopY = cy - 112f * baseTextScale;
        canvas.drawLine(poleX, cy - 88f * baseTextScale, flagX, flagTopY, kennelPaint);

        // The pole left the paint in STROKE mode, so FILL must come back before the flag triangle,
        // which hangs from the swaying tip toward the right.
        kennelPaint.setStyle(Paint.Style.FILL);
        kennelPaint.setColor(0xFFFFF176);
        path.reset();
        path.moveTo(flagX, flagTopY);
        path.lineTo(cx + 62f * baseTextScale + flagWave, cy - 104f * baseTextScale);
        path.lineTo(flagX, cy - 96f * baseTextScale);
        path.close();
        canvas.drawPath(path, kennelPaint);
        kennelPaint.setStyle(Paint.Style.FILL);
    }

    private void drawToyBall(Canvas canvas, float cx, float cy, float baseTextScale, float progress) {
        // abs makes the bounce only lift the ball, by up to 5 * scale, twice per sine cycle; the
        // shadow is set from cy, so it stays put.
        float bounce = Math.abs((float) Math.sin(slowAngle(progress, BALL_BOUNCE_SPEED))) * 5f * baseTextScale;
        float y = cy - bounce;
        float r = 23f * baseTextScale;

        ballPaint.setStyle(Paint.Style.FILL);
        ballPaint.setColor(0x225A7B4A);
        rect.set(cx - 30f * baseTextScale, cy + 16f * baseTextScale, cx + 30f * baseTextScale, cy + 27f * baseTextScale);
        canvas.drawOval(rect, ballPaint);

        ballPaint.setColor(0xFFFF7043);
        canvas.drawCircle(cx, y, r, ballPaint);

        ballPaint.setColor(0xFFFFF176);
        rect.set(cx - r, y - r, cx + r, y + r);
        // With useCenter true, arcs fill pie wedges. Android measures angles in degrees clockwise
        // from the positive x axis, so this wedge spans -40 to 50 degrees on the right, and the
        // blue one spans 120 to 190 degrees on the lower left, both in the same rect.
        canvas.drawArc(rect, -40f, 90f, true, ballPaint);

        ballPaint.setColor(0xFF64B5F6);
        canvas.drawArc(rect, 120f, 70f, true, ballPaint);

        ballPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - 7f * baseTextScale, y - 8f * baseTextScale, 5f * baseTextScale, ballPaint);
    }

    private void drawBigBone(Canvas canvas, float cx, float cy, float baseTextScale, float angle) {
        // Rotating about the bone's center tilts it in place; save and restore keep the rotation
        // from reaching later shapes.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        bonePaint.setStyle(Paint.Style.FILL);
        bonePaint.setColor(0xDDFFFFFF);
        rect.set(cx - 34f * baseTextScale, cy - 9f * baseTextScale, cx + 34f * baseTextScale, cy + 9f * baseTextScale);
        canvas.drawRoundRect(rect, 9f * baseTextScale, 9f * baseTextScale, bonePaint);
        float cap = 11f * baseTextScale;
        canvas.drawCircle(cx - 38f * baseTextScale, cy - 9f * baseTextScale, cap, bonePaint);
        canvas.drawCircle(cx - 38f * baseTextScale, cy + 9f * baseTextScale, cap, bonePaint);
        canvas.drawCircle(cx + 38f * baseTextScale, cy - 9f * baseTextScale, cap, bonePaint);
        canvas.drawCircle(cx + 38f * baseTextScale, cy + 9f * baseTextScale, cap, bonePaint);
        bonePaint.setColor(0x55FFD27D);
        canvas.drawCircle(cx - 10f * baseTextScale, cy - 2f * baseTextScale, 3.2f * baseTextScale, bonePaint);
        canvas.restore();
    }

    private void drawStageBones(Canvas canvas, float cx, float cy, float baseTextScale, float progress) {
        // The wag swings ±4 degrees once per seconds cycle; the second bone subtracts it, so the
        // two tilt in opposite directions.
        float wag = (float) Math.sin(progress * Math.PI * 2) * 4f;
        drawSmallBone(canvas, cx - 158f * baseTextScale, cy + 16f * baseTextScale, baseTextScale * 0.36f, -10f + wag);
        drawSmallBone(canvas, cx + 158f * baseTextScale, cy + 13f * baseTextScale, baseTextScale * 0.32f, 12f - wag);
    }

    /**
     * Same construction as drawBigBone without the highlight dot; the rotation is undone by
     * restore before returning.
     */
    private void drawSmallBone(Canvas canvas, float cx, float cy, float baseTextScale, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        bonePaint.setStyle(Paint.Style.FILL);
        bonePaint.setColor(0xAAFFFFFF);
        rect.set(cx - 19f * baseTextScale, cy - 5f * baseTextScale, cx + 19f * baseTextScale, cy + 5f * baseTextScale);
        canvas.drawRoundRect(rect, 5f * baseTextScale, 5f * baseTextScale, bonePaint);
        canvas.drawCircle(cx - 21f * baseTextScale, cy - 5f * baseTextScale, 6f * baseTextScale, bonePaint);
        canvas.drawCircle(cx - 21f * baseTextScale, cy + 5f * baseTextScale, 6f * baseTextScale, bonePaint);
        canvas.drawCircle(cx + 21f * baseTextScale, cy - 5f * baseTextScale, 6f * baseTextScale, bonePaint);
        canvas.drawCircle(cx + 21f * baseTextScale, cy + 5f * baseTextScale, 6f * baseTextScale, bonePaint);
        canvas.restore();
    }

    private void drawFloatingPawMarks(Canvas canvas, int width, int height, float baseTextScale) {
        float seconds = sceneSeconds();
        pawPaint.setStyle(Paint.Style.FILL);
        // There are ten marks, and each one is offset along its lane by i * 0.093 so they are
        // spread over the climb.
        for (int i = 0; i < 10; i++) {
            // lane is the fractional part, so each mark climbs from 56 to 22 percent of the height
            // and wraps back; 0.25 * 0.10 = 0.025 per second makes one climb take 40 seconds.
            float lane = (seconds * PAW_FLOAT_SPEED * 0.10f + i * 0.093f) % 1f;
            float y = height * (0.56f - lane * 0.34f);
            // Horizontal slots come from i * 19 mod 80, giving 0.10, 0.29, 0.48, 0.67, 0.86, 0.25,
            // 0.44, 0.63, 0.82 and 0.21 of the width for i from 0 to 9.
            float x = width * (0.10f + (i * 19 % 80) / 100f);
            // Skip marks that fall inside the central stage area.
            if (x > width * 0.34f && x < width * 0.66f && y > height * 0.34f) continue;
            // Adding i to the phase lets each mark wobble differently, by up to 8 * scale.
            float drift = (float) Math.sin(lane * Math.PI * 2 + i) * 8f * baseTextScale;
            // Sizes repeat in groups of three: 0.34, 0.42 and 0.50 times the base scale.
            float scale = baseTextScale * (0.34f + (i % 3) * 0.08f);
            // Alpha fades from 80 at the bottom of the lane to 28 at the top, within the 20..80
            // bounds.
            int alpha = clampInt((int) (28 + (1f - lane) * 52f), 20, 80);
            // The alpha byte goes into the top eight bits and is combined with a fixed brown RGB.
            pawPaint.setColor((alpha << 24) | 0xA86D3D);
            drawOnePaw(canvas, x + drift, y, scale, i % 2 == 0 ? -12f : 10f);
        }
    }

    /**
     * pulse runs from 0.56 to 1.0, which gives an alpha of about 69 to 86 for the four fixed trail
     * prints.
     */
    private void drawGroundPawTrail(Canvas canvas, int width, int height, float baseTextScale, float progress) {
        float pulse = 0.78f + (float) Math.sin(progress * Math.PI * 2) * 0.22f;
        int alpha = clampInt((int) (48 + pulse * 38f), 40, 90);
        pawPaint.setStyle(Paint.Style.FILL);
        pawPaint.setColor((alpha << 24) | 0x79552D);
        drawOnePaw(canvas, width * 0.30f, height * 0.78f, baseTextScale * 0.42f, -8f);
        drawOnePaw(canvas, width * 0.40f, height * 0.84f, baseTextScale * 0.36f, 10f);
        drawOnePaw(canvas, width * 0.66f, height * 0.80f, baseTextScale * 0.38f, -10f);
        drawOnePaw(canvas, width * 0.77f, height * 0.86f, baseTextScale * 0.34f, 9f);
    }

    /**
     * Draws a pad and three toes in pawPaint's current color, so every caller sets the color
     * first; restore undoes the rotation about the paw center.
     */
    private void drawOnePaw(Canvas canvas, float cx, float cy, float scale, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawCircle(cx, cy + 6f * scale, 7.5f * scale, pawPaint);
        canvas.drawCircle(cx - 8f * scale, cy - 3f * scale, 4.5f * scale, pawPaint);
        canvas.drawCircle(cx, cy - 7f * scale, 4.8f * scale, pawPaint);
        canvas.drawCircle(cx + 8f * scale, cy - 3f * scale, 4.5f * scale, pawPaint);
        canvas.restore();
    }

    private void drawTinyFlowers(Canvas canvas, int width, int height, float baseTextScale, float progress) {
        // Only the first flower uses pulse, so its size moves between 0.76 and 1.0 of its base
        // while the other two stay fixed.
        float pulse = 0.88f + (float) Math.sin(progress * Math.PI * 2) * 0.12f;
        drawOneTinyFlower(canvas, width * 0.26f, height * 0.77f, baseTextScale * 0.56f * pulse, 0xFFFFF176);
        drawOneTinyFlower(canvas, width * 0.70f, height * 0.74f, baseTextScale * 0.48f, 0xFFFFA0C4);
        drawOneTinyFlower(canvas, width * 0.90f, height * 0.82f, baseTextScale * 0.42f, 0xFF80DEEA);
    }

    /**
     * A stroked stem runs 12 * scale below the center, then four petals of radius p sit p away
     * from the center so they meet there, and an amber dot covers the middle.
     */
    private void drawOneTinyFlower(Canvas canvas, float cx, float cy, float scale, int color) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        decorPaint.setColor(0x884CAF50);
        canvas.drawLine(cx, cy + 12f * scale, cx, cy, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        float p = 4.2f * scale;
        canvas.drawCircle(cx - p, cy, p, decorPaint);
        canvas.drawCircle(cx + p, cy, p, decorPaint);
        canvas.drawCircle(cx, cy - p, p, decorPaint);
        canvas.drawCircle(cx, cy + p, p, decorPaint);
        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(cx, cy, 2.8f * scale, decorPaint);
    }

    private void drawSmallGrassTufts(Canvas canvas, int width, int height, float baseTextScale, float progress) {
        // The wind swings ±1.8 * scale, with one cycle per 1 / 0.38 ≈ 2.63 units of progress.
        float wind = (float) Math.sin(slowAngle(progress, GRASS_SPEED)) * 1.8f * baseTextScale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * baseTextScale));
        decorPaint.setColor(0x664C9C42);
        for (int i = 0; i < 28; i++) {
            // Blades are evenly spaced: blade i sits at (i + 0.35) / 28 of the width.
            float x = (i + 0.35f) * width / 28;
            // Depth ranges from 70 to 91 percent of the height through (i * 19) mod 22; for
            // example, i = 3 gives 57 mod 22 = 13, so 0.83.
            float y = height * (0.70f + ((i * 19) % 22) / 100f);
            // Keep the area right below the stage free of grass.
            if (x > width * 0.38f && x < width * 0.62f && y < height * 0.82f) continue;
            // Heights cycle in steps of 3.5 from 9 to 19.5 times scale.
            float h = (9f + (i % 4) * 3.5f) * baseTextScale;
            // (i % 3) - 1 gives a fixed lean of -1, 0 or +1 times 2.5 * scale, and only 35 percent
            // of the wind is added on top.
            float sway = ((i % 3) - 1) * 2.5f * baseTextScale + 0.35f * wind;
            canvas.drawLine(x, y, x + sway, y - h, decorPaint);
        }
        // Returns decorPaint to FILL after the strokes.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageGrassLines(Canvas canvas, float cx, float cy, float baseTextScale, float progress) {
        float wind = (float) Math.sin(progress * Math.PI * 2) * 1.2f * baseTextScale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * baseTextScale));
        decorPaint.setColor(0x6655A85A);
        // The outer blades lean opposite ways, since one adds the wind and the other subtracts it;
        // the middle blade moves half as far.
        canvas.drawLine(cx - 138f * baseTextScale, cy + 23f * baseTextScale, cx - 130f * baseTextScale + wind, cy + 8f * baseTextScale, decorPaint);
        canvas.drawLine(cx + 132f * baseTextScale, cy + 22f * baseTextScale, cx + 140f * baseTextScale - wind, cy + 7f * baseTextScale, decorPaint);
        canvas.drawLine(cx - 10f * baseTextScale, cy + 25f * baseTextScale, cx - 3f * baseTextScale + wind * 0.5f, cy + 13f * baseTextScale, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStagePawMarks(Canvas canvas, float cx, float cy, float baseTextScale, float progress) {
        // pulse runs from 0.4 to 1.0, so alpha stays between 88 and 115, within the 60..120
        // bounds.
        float pulse = 0.7f + (float) Math.sin(progress * Math.PI * 2) * 0.3f;
        int alpha = clampInt((int) (70 + pulse * 45f), 60, 120);
        pawPaint.setStyle(Paint.Style.FILL);
        pawPaint.setColor((alpha << 24) | 0xA86D3D);
        drawOnePaw(canvas, cx - 96f * baseTextScale, cy - 2f * baseTextScale, baseTextScale * 0.34f, -12f);
        drawOnePaw(canvas, cx + 95f * baseTextScale, cy + 3f * baseTextScale, baseTextScale * 0.32f, 12f);
        // The small white print in front of the center uses a fixed alpha and does not follow the
        // pulse.
        pawPaint.setColor(0x55FFFFFF);
        drawOnePaw(canvas, cx + 8f * baseTextScale, cy + 14f * baseTextScale, baseTextScale * 0.26f, 0f);
    }

    /**
     * Returns the fractional part of progress * speed in [0, 1); floor, rather than a cast, keeps
     * negative inputs in range, so -0.25 gives 0.75.
     */
    private static float loopProgress(float progress, float speed) {
        float value = progress * speed;
        return value - (float) Math.floor(value);
    }

    // Maps the fractional part of value to a triangle wave 0 -> 1 -> 0.
    private static float pingPongProgress(float value) {
        // Example: 1.3 has fraction 0.3 and gives 0.6; 1.8 has fraction 0.8 and gives 2 - 1.6 =
        // 0.4.
        float p = value - (float) Math.floor(value);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    /**
     * The first call starts the clock and returns 0; later calls return seconds elapsed since
     * then. The clouds and floating paws share this clock, which runs for the life of the object.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Maps loopProgress to radians in [0, 2π); for example, progress 2 at speed 0.36 gives 0.72,
     * which is about 4.52 radians.
     */
    private static float slowAngle(float progress, float speed) {
        return loopProgress(progress, speed) * (float) Math.PI * 2f;
    }

    /**
     * Limits value to [min, max], testing the lower bound first.
     */
    private static float clamp(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
