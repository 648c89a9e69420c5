/*
 * Draws an animated dog-park backdrop and a grassy oval stage for a dancer through the
 * StageRenderer callbacks. drawBackground paints in layers from back to front: sky, sun, clouds,
 * trees, ground, dog house, fence, toys, bones, flowers and sparkles, so each later layer covers
 * the ones before it. drawStageBase then draws the stage ovals, paw prints and grass blades around
 * a point taken from the layout. Most motion is a sine of the seconds argument with a one-second
 * period, while cloud drift uses wall-clock time counted from the first cloud draw. The helpers
 * share a few Paint objects, one RectF and one Path, so each helper sets the style, colour and
 * shader it needs before drawing.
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

public class DogStageDrawer implements StageRenderer {
    /**
     * One paint per scene area. decorPaint is shared by most small helpers, so its style and
     * colour are whatever the last helper left behind.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangle that every helper overwrites before use; it carries no value from one draw
     * call to the next.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch path that is reset before each shape is built.
     */
    private final Path path = new Path();
    /**
     * Zero means the cloud clock has not started yet; sceneSeconds() sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * The call order is the paint order. For example, drawGrassGround runs after drawFarTrees, so
     * the ground covers the tree trunks that extend a little below the horizon.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        drawSoftParkSky(canvas, width, height);
        drawSun(canvas, width, height, scale, seconds);
        drawLoopClouds(canvas, width, height, scale, seconds);
        drawFarTrees(canvas, width, height, scale, seconds);
        drawGrassGround(canvas, width, height, scale, seconds);
        drawDogHouse(canvas, width, height, scale, seconds);
        drawFence(canvas, width, height, scale);
        drawDogToys(canvas, width, height, scale, seconds);
        drawBones(canvas, width, height, scale, seconds);
        drawSmallFlowers(canvas, width, height, scale, seconds);
        drawFloatingSparkles(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse env, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // A null layout draws no stage at all, because baseY cannot be derived without it.
        if (layout == null) {
            return;
        }
        // The stage sits below the centre by 1.1 times the layout offset. For example,
        // stageOffsetY 100, centerY 500 and offsetY 0 give baseY 110 + 500 = 610.
        float baseY = layout.stageOffsetY * 1.10f + (centerY + offsetY);
        // glow is 1 at rest and reaches 1 + env.amplitude twice per seconds cycle, because of abs(sin).
        // It widens only the horizontal extent of the stage ovals.
        float glow = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2)) * env.amplitude;
        // centerX is the horizontal centre here. The offsetX and shiftX offsets move the
        // whole stage sideways with the dancer.
        float baseX = centerX + offsetX + shiftX;
        // The ovals are drawn first so that the paw prints and grass blades sit on top of them.
        drawSoftGrassStage(canvas, baseX, baseY, scale, glow);
        drawDogPawPrints(canvas, baseX, baseY, scale, seconds);
        drawStageGrassBlades(canvas, baseX, baseY, scale, seconds);
    }
    private void drawSoftParkSky(Canvas canvas, int width, int height) {
        // Vertical gradient over the full height with four stops: pale blue at the top, then
        // cream, then two greens toward the bottom. It is rebuilt on each call so that it always
        // matches the current height.
        bgPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                height,
                new int[]{0xFFE3F8FF, 0xFFFFF8D8, 0xFFDDF7D7, 0xFFC8F0B8},
                new float[]{0f, 0.36f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Clearing the shader leaves bgPaint plain between calls.
        bgPaint.setShader(null);
    }

    private void drawSun(Canvas canvas, int width, int height, float scaleFactor, float t) {
        float cx = width * 0.80f;
        float cy = height * 0.16f;
        // The halo radius swells by up to 3.5 percent once per second. At t = 0.25 the factor is
        // 1.035, so with scale 1 the radius is 155.25.
        float pulse = 1f + 0.035f * (float) Math.sin(t * Math.PI * 2);

        // Restoring full alpha matters because the rays below set the colour to 0x66FFFFFF.
        // Without this, the next frame's gradient halo would be drawn at that reduced alpha.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(
                cx,
                cy,
                150f * scaleFactor * pulse,
                new int[]{0xAAFFFFFF, 0x88FFE082, 0x00FFE082},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        ));
        // The circle's radius equals the gradient radius, so the halo fades to fully transparent
        // exactly at its edge.
        canvas.drawCircle(cx, cy, 150f * scaleFactor * pulse, sunPaint);
        sunPaint.setShader(null);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xDDFFF59D);
        canvas.drawCircle(cx, cy, 35f * scaleFactor, sunPaint);

        sunPaint.setStyle(Paint.Style.STROKE);
        sunPaint.setStrokeCap(Paint.Cap.ROUND);
        sunPaint.setStrokeWidth(2.2f * scaleFactor);
        sunPaint.setColor(0x66FFFFFF);
        // Nine rays at 40-degree steps, each running from radius 47 to 65 (scaled), just outside
        // the core of radius 35.
        for (int i = 0; i < 9; i++) {
            float angle = (float) (Math.PI * 2f * i / 9f);
            float r1 = 47f * scaleFactor;
            float r2 = 65f * scaleFactor;
            canvas.drawLine(
                    cx + (float) Math.cos(angle) * r1,
                    cy + (float) Math.sin(angle) * r1,
                    cx + (float) Math.cos(angle) * r2,
                    cy + (float) Math.sin(angle) * r2,
                    sunPaint
            );
        }
        // Leaves sunPaint in fill style for the next frame's core circle.
        sunPaint.setStyle(Paint.Style.FILL);
    }

    private void drawLoopClouds(Canvas canvas, int width, int height, float scaleFactor, float t) {
        // An empty or negative canvas size skips the clouds entirely, so no positions are computed
        // from a zero width.
        if (width <= 0 || height <= 0) return;
        cloudPaint.setStyle(Paint.Style.FILL);
        // All three clouds read one shared clock value, so they stay in step within a frame.
        float sceneSeconds = sceneSeconds();
        // Each cloud has its own speed and starting phase. For example, the second cloud's offset
        // 0.38 puts its ping-pong progress at 0.76 when the clock reads zero.
        drawOneMovingDogCloud(canvas, width, height * 0.18f, 0.95f * scaleFactor, sceneSeconds, DOG_CLOUD_SPEED, 0f, 0xAAFFFFFF);
        drawOneMovingDogCloud(canvas, width, height * 0.115f, 0.68f * scaleFactor, sceneSeconds, DOG_CLOUD_SPEED * 0.76f, 0.38f, 0x88FFFFFF);
        drawOneMovingDogCloud(canvas, width, height * 0.285f, 0.56f * scaleFactor, sceneSeconds, DOG_CLOUD_SPEED * 1.12f, 0.72f, 0x66FFFFFF);
    }

    /**
     * Wall-clock seconds since the first call. The first call itself returns 0, and the result
     * does not depend on the seconds argument passed to the draw methods.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private void drawFarTrees(Canvas canvas, int width, int height, float scaleFactor, float t) {
        float baseY = height * 0.58f;
        // The sway is at most 2 units times scale. The middle tree moves against the others at 60
        // percent of that amount.
        float sway = (float) Math.sin(t * Math.PI * 2) * 2f * scaleFactor;
        drawOneTree(canvas, width * 0.08f, baseY + 8f * scaleFactor, 0.78f * scaleFactor, sway);
        drawOneTree(canvas, width * 0.28f, baseY + 2f * scaleFactor, 0.62f * scaleFactor, -sway * 0.6f);
        drawOneTree(canvas, width * 0.92f, baseY + 12f * scaleFactor, 0.72f * scaleFactor, sway * 0.8f);
    }

    /**
     * The whole house, with its shadow and sign, bobs 1 unit (scaled) once per second. The
     * translate is wrapped in save/restore so that the layers drawn later are not shifted.
     */
    private void drawDogHouse(Canvas canvas, int width, int height, float scaleFactor, float t) {
        float baseX = width * 0.18f;
        float baseY = height * 0.59f;
        float bob = (float) Math.sin(t * Math.PI * 2) * 1f * scaleFactor;

        canvas.save();
        canvas.translate(0, bob);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x22000000);
        // Soft shadow oval under the house, wider on the right to match the sign that hangs there.
        rect.set(baseX - 75f * scaleFactor, baseY + 58f * scaleFactor, baseX + 128f * scaleFactor, baseY + 84f * scaleFactor);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0xDDFBE7C6);
        rect.set(baseX - 68f * scaleFactor, baseY - 38f * scaleFactor, baseX + 96f * scaleFactor, baseY + 70f * scaleFactor);
        canvas.drawRoundRect(rect, 22f * scaleFactor, 22f * scaleFactor, decorPaint);

        // Roof triangle: its apex sits at baseX + 14 and it overhangs the body by 20 units on each
        // side (all scaled).
        path.reset();
        path.moveTo(baseX - 88f * scaleFactor, baseY - 28f * scaleFactor);
        path.lineTo(baseX + 14f * scaleFactor, baseY - 106f * scaleFactor);
        path.lineTo(baseX + 116f * scaleFactor, baseY - 28f * scaleFactor);
        path.close();
        decorPaint.setColor(0xDDE57373);
        canvas.drawPath(path, decorPaint);

        // Translucent inner triangle that acts as a highlight on the roof.
        decorPaint.setColor(0x44FFFFFF);
        path.reset();
        path.moveTo(baseX - 48f * scaleFactor, baseY - 34f * scaleFactor);
        path.lineTo(baseX + 14f * scaleFactor, baseY - 82f * scaleFactor);
        path.lineTo(baseX + 76f * scaleFactor, baseY - 34f * scaleFactor);
        path.close();
        canvas.drawPath(path, decorPaint);

        // Dark rounded door, 60 wide, running from just below the name plate to the floor of the
        // house.
        decorPaint.setColor(0xAA6D4C41);
        rect.set(baseX - 12f * scaleFactor, baseY - 2f * scaleFactor, baseX + 48f * scaleFactor, baseY + 70f * scaleFactor);
        canvas.drawRoundRect(rect, 28f * scaleFactor, 28f * scaleFactor, decorPaint);

        // Name plate that spans y from baseY - 26 to baseY - 2. The text below is centred on it,
        // and its baseline is at baseY - 9.
        decorPaint.setColor(0xCCFFF8E1);
        rect.set(baseX - 20f * scaleFactor, baseY - 26f * scaleFactor, baseX + 58f * scaleFactor, baseY - 2f * scaleFactor);
        canvas.drawRoundRect(rect, 10f * scaleFactor, 10f * scaleFactor, decorPaint);

        decorPaint.setColor(0xAA8D6E63);
        decorPaint.setTextAlign(Paint.Align.CENTER);
        decorPaint.setTextSize(13f * scaleFactor);
        canvas.drawText("DOG", baseX + 19f * scaleFactor, baseY - 9f * scaleFactor, decorPaint);

        drawSmallBoneSign(canvas, baseX + 70f * scaleFactor, baseY + 10f * scaleFactor, 0.72f * scaleFactor);
        canvas.restore();
    }

    private void drawGrassGround(Canvas canvas, int width, int height, float scaleFactor, float t) {
        // The horizon at 58 percent of the height matches the tree base and the dog-house base, so
        // both stand on the ground line.
        float horizon = height * 0.58f;

        groundPaint.setShader(new LinearGradient(
                0,
                horizon,
                0,
                height,
                new int[]{0xFFC8F7B4, 0xFF8DD982, 0xFF55B765},
                new float[]{0f, 0.56f, 1f},
                Shader.TileMode.CLAMP
        ));

        // Two cubic curves make a gently wavy top edge. The edge ends 0.4 percent of the height
        // below the horizon at the right, then the path closes along the bottom of the canvas.
        path.reset();
        path.moveTo(0, horizon);
        path.cubicTo(width * 0.18f, horizon - height * 0.022f, width * 0.36f, horizon + height * 0.022f, width * 0.56f, horizon);
        path.cubicTo(width * 0.74f, horizon - height * 0.020f, width * 0.90f, horizon + height * 0.030f, width, horizon + height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // A white fade from 0x55 alpha down to transparent over 22 percent of the height brightens
        // the grass near the horizon.
        groundPaint.setShader(new LinearGradient(
                0,
                horizon,
                0,
                horizon + height * 0.22f,
                0x55FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, horizon, width, horizon + height * 0.22f, groundPaint);
        groundPaint.setShader(null);
    }

    /**
     * The fence occupies the right part of the scene, starting at 36 percent of the width, so it
     * stays clear of the dog house on the left.
     */
    private void drawFence(Canvas canvas, int width, int height, float scaleFactor) {
        float fenceY = height * 0.61f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(4f * scaleFactor);
        decorPaint.setColor(0x66A1887F);

        // Both rails rise toward the right, by 9 and 10 units (scaled) respectively.
        canvas.drawLine(width * 0.36f, fenceY, width * 0.95f, fenceY - 9f * scaleFactor, decorPaint);
        canvas.drawLine(width * 0.36f, fenceY + 28f * scaleFactor, width * 0.95f, fenceY + 18f * scaleFactor, decorPaint);

        decorPaint.setStrokeWidth(6f * scaleFactor);
        // Six posts, from 40 percent of the width to 40 + 5 × 9.5 = 87.5 percent.
        for (int i = 0; i < 6; i++) {
            float x = width * (0.40f + i * 0.095f);
            canvas.drawLine(x, fenceY - 22f * scaleFactor, x, fenceY + 48f * scaleFactor, decorPaint);
        }

        // Returns decorPaint to fill style, which most other helpers assume.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageGrassBlades(Canvas canvas, float cx, float baseY, float scaleFactor, float t) {
        // Blades bend up to 3.2 units (scaled) each way once per second.
        float sway = (float) Math.sin(t * Math.PI * 2) * 3.2f * scaleFactor;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * scaleFactor);
        decorPaint.setColor(0x774CAF50);

        // Twelve blades run from cx - 220 to cx + 220 (for i = 11: -220 + 440), spaced 40 apart.
        // Their heights cycle through 18, 23 and 28 (scaled), and neighbouring blades lean
        // opposite ways.
        for (int i = 0; i < 12; i++) {
            float x = cx - 220f * scaleFactor + i * 40f * scaleFactor;
            float height = (18f + (i % 3) * 5f) * scaleFactor;
            float wave = i % 2 == 0 ? sway : -sway;
            canvas.drawLine(x, baseY + 39f * scaleFactor, x + wave, baseY + 39f * scaleFactor - height, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawDogPawPrints(Canvas canvas, float cx, float baseY, float scaleFactor, float t) {
        // The paw opacity factor runs from 0.48 to 0.83, peaking twice per second.
        float alpha = 0.48f + 0.35f * Math.abs((float) Math.sin(t * Math.PI * 2));
        // Scaling by 88 gives an alpha byte from 42 to 73 (0.48 × 88 = 42.24 and 0.83 × 88 =
        // 73.04), which is combined with a fixed brown RGB.
        int color = ((int) (alpha * 88f) << 24) | 0x6D4C41;

        // Two mirrored pairs: the outer paws are tilted ±13 degrees at about ±141, and the inner,
        // smaller paws are tilted ±8 degrees at about ±59, lower on the stage.
        drawOneDogPaw(canvas, cx - 142f * scaleFactor, baseY + 25f * scaleFactor, 0.72f * scaleFactor, -13f, color);
        drawOneDogPaw(canvas, cx + 140f * scaleFactor, baseY + 23f * scaleFactor, 0.72f * scaleFactor, 13f, color);
        drawOneDogPaw(canvas, cx - 58f * scaleFactor, baseY + 39f * scaleFactor, 0.56f * scaleFactor, 8f, color);
        drawOneDogPaw(canvas, cx + 60f * scaleFactor, baseY + 39f * scaleFactor, 0.56f * scaleFactor, -8f, color);
    }

    private void drawSmallFlowers(Canvas canvas, int width, int height, float scaleFactor, float t) {
        // The outer two flowers move the same way and the middle one moves against them.
        float sway = (float) Math.sin(t * Math.PI * 2) * 2f * scaleFactor;
        drawOneFlower(canvas, width * 0.12f, height * 0.83f + sway, 0.58f * scaleFactor, 0xFFFFF176);
        drawOneFlower(canvas, width * 0.48f, height * 0.79f - sway, 0.50f * scaleFactor, 0xFFFFCC80);
        drawOneFlower(canvas, width * 0.74f, height * 0.88f + sway * 0.6f, 0.52f * scaleFactor, 0xFFFFAB91);
    }

    private void drawDogToys(Canvas canvas, int width, int height, float scaleFactor, float t) {
        float bounce = (float) Math.sin(t * Math.PI * 2);
        // The ball's angle t × 360 turns it once per second. The frisbee tilts between -15 and -5
        // degrees, against the ball's bounce.
        drawBall(canvas, width * 0.82f, height * 0.78f + bounce * 2f * scaleFactor, 0.82f * scaleFactor, t * 360f);
        drawFrisbee(canvas, width * 0.64f, height * 0.84f - bounce * 1.5f * scaleFactor, 0.72f * scaleFactor, -10f + bounce * 5f);
    }

    private void drawBones(Canvas canvas, int width, int height, float scaleFactor, float t) {
        // The two bones bob in opposite directions, the second at 70 percent of the first's
        // amount.
        float bob = (float) Math.sin(t * Math.PI * 2) * 1.6f * scaleFactor;
        drawOneBone(canvas, width * 0.33f, height * 0.82f + bob, 0.76f * scaleFactor, -12f);
        drawOneBone(canvas, width * 0.91f, height * 0.88f - bob * 0.7f, 0.56f * scaleFactor, 14f);
    }

    private void drawFloatingSparkles(Canvas canvas, int width, int height, float scaleFactor, float t) {
        // Phase shifts of 1.4 and 2.2 radians keep the three sparkles from brightening together.
        // Each value stays between 0 and 1.
        float a = 0.5f + 0.5f * (float) Math.sin(t * Math.PI * 2);
        float b = 0.5f + 0.5f * (float) Math.sin(t * Math.PI * 2 + 1.4f);
        float c = 0.5f + 0.5f * (float) Math.sin(t * Math.PI * 2 + 2.2f);

        drawSparkle(canvas, width * 0.26f, height * 0.34f, scaleFactor, a);
        drawSparkle(canvas, width * 0.56f, height * 0.30f, scaleFactor, b);
        drawSparkle(canvas, width * 0.84f, height * 0.43f, scaleFactor, c);
    }

    /**
     * Only the canopy circles take the sway offset; the trunk stays fixed, so the crown appears to
     * lean.
     */
    private void drawOneTree(Canvas canvas, float cx, float baseY, float scaleFactor, float sway) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x668D6E63);
        rect.set(cx - 8f * scaleFactor, baseY - 72f * scaleFactor, cx + 8f * scaleFactor, baseY);
        canvas.drawRoundRect(rect, 6f * scaleFactor, 6f * scaleFactor, decorPaint);

        decorPaint.setColor(0x6681C784);
        canvas.drawCircle(cx + sway, baseY - 78f * scaleFactor, 34f * scaleFactor, decorPaint);
        canvas.drawCircle(cx - 22f * scaleFactor + sway, baseY - 58f * scaleFactor, 26f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 24f * scaleFactor + sway, baseY - 55f * scaleFactor, 28f * scaleFactor, decorPaint);
    }

    /**
     * Four overlapping circles on a rounded base form a cloud shape in the given colour.
     */
    private void drawOneCloud(Canvas canvas, float cx, float cy, float scaleFactor, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        canvas.drawCircle(cx - 38f * scaleFactor, cy + 9f * scaleFactor, 24f * scaleFactor, decorPaint);
        canvas.drawCircle(cx - 10f * scaleFactor, cy - 5f * scaleFactor, 32f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 25f * scaleFactor, cy + 7f * scaleFactor, 27f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 54f * scaleFactor, cy + 14f * scaleFactor, 18f * scaleFactor, decorPaint);
        rect.set(cx - 62f * scaleFactor, cy + 2f * scaleFactor, cx + 72f * scaleFactor, cy + 32f * scaleFactor);
        canvas.drawRoundRect(rect, 18f * scaleFactor, 18f * scaleFactor, decorPaint);
    }

    /**
     * The cloud centre travels between 0.55 cloud-widths from each edge. With width 1080 and scale
     * 1: cloudWidth is 168, startX 92.4, endX 987.6, and progress 0.5 puts the centre at 540.
     */
    private void drawOneMovingDogCloud(Canvas canvas, int width, float cy, float scaleFactor, float sceneSeconds, float speed, float offset, int color) {
        float cloudWidth = 168f * scaleFactor;
        float startX = cloudWidth * 0.55f;
        // On a canvas narrower than 1.1 cloud-widths, Math.max makes endX equal startX, so the
        // cloud stays still instead of moving off the edge.
        float endX = Math.max(startX, width - cloudWidth * 0.55f);
        float progress = pingPongProgress(sceneSeconds * speed + offset);
        float cx = startX + (endX - startX) * progress;
        // The colour is passed through cloudPaint, because drawOneDogCloud reads it back from
        // there.
        cloudPaint.setColor(color);
        drawOneDogCloud(canvas, cx, cy, scaleFactor);
    }

    private void drawOneDogCloud(Canvas canvas, float cx, float cy, float scaleFactor) {
        // Saves the caller's colour so that it can be restored after the highlight, which uses a
        // different colour.
        int color = cloudPaint.getColor();
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(color);

        canvas.drawCircle(cx - 42f * scaleFactor, cy + 9f * scaleFactor, 22f * scaleFactor, cloudPaint);
        canvas.drawCircle(cx - 15f * scaleFactor, cy - 5f * scaleFactor, 30f * scaleFactor, cloudPaint);
        canvas.drawCircle(cx + 22f * scaleFactor, cy + 5f * scaleFactor, 24f * scaleFactor, cloudPaint);
        canvas.drawCircle(cx + 51f * scaleFactor, cy + 12f * scaleFactor, 17f * scaleFactor, cloudPaint);
        rect.set(cx - 63f * scaleFactor, cy + 5f * scaleFactor, cx + 70f * scaleFactor, cy + 30f * scaleFactor);
        canvas.drawRoundRect(rect, 20f * scaleFactor, 20f * scaleFactor, cloudPaint);

        // Small faint highlight on the upper left of the cloud.
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 25f * scaleFactor, cy - 13f * scaleFactor, 10f * scaleFactor, cloudPaint);
        cloudPaint.setColor(color);
    }

    // Maps the fractional part of value to 0..1..0 so motion goes back and forth.
    private static float pingPongProgress(float value) {
        // Subtracting the floor also works for negative input: -0.25 gives 0.75 and then 0.5.
        // Positive examples: 0.3 gives 0.6, and 0.8 gives 0.4.
        float x = value - (float) Math.floor(value);
        return x <= 0.5f ? x * 2f : 2f - x * 2f;
    }

    /**
     * Rotates around (cx, cy), the point between the pad and the toes. The pad oval hangs below it
     * and four toe circles sit above, in an arch.
     */
    private void drawOneDogPaw(Canvas canvas, float cx, float cy, float scaleFactor, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        rect.set(cx - 9f * scaleFactor, cy, cx + 9f * scaleFactor, cy + 17f * scaleFactor);
        canvas.drawOval(rect, decorPaint);
        canvas.drawCircle(cx - 13f * scaleFactor, cy - 4f * scaleFactor, 4.6f * scaleFactor, decorPaint);
        canvas.drawCircle(cx - 4.5f * scaleFactor, cy - 10f * scaleFactor, 4.9f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 4.5f * scaleFactor, cy - 10f * scaleFactor, 4.9f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 13f * scaleFactor, cy - 4f * scaleFactor, 4.6f * scaleFactor, decorPaint);
        canvas.restore();
    }

    private void drawSoftGrassStage(Canvas canvas, float cx, float cy, float scaleFactor, float glow) {
        // Full alpha must be restored because the inner oval below sets a colour with 0x66 alpha,
        // which would otherwise dim the next frame's gradient.
        stagePaint.setAlpha(255);
        // The gradient radius of 315 (scaled) is larger than the oval's horizontal half-width of
        // 288, so the oval's edge is not fully transparent. Vertically the oval reaches only 58,
        // so it shows just the bright centre of the gradient. Glow widens both the gradient and
        // the oval together: with glow 1.5, the half-width is 432 (scaled).
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                315f * scaleFactor * glow,
                new int[]{0xCCFFFFFF, 0x6681C784, 0x004CAF50},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 288f * scaleFactor * glow, cy - 58f * scaleFactor, cx + 288f * scaleFactor * glow, cy + 58f * scaleFactor);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Solid inner oval: 232 by 35 at rest, also widened by glow.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x6681C784);
        rect.set(cx - 232f * scaleFactor * glow, cy - 35f * scaleFactor, cx + 232f * scaleFactor * glow, cy + 35f * scaleFactor);
        canvas.drawOval(rect, stagePaint);
    }

    private void drawSparkle(Canvas canvas, float cx, float cy, float scaleFactor, float alpha) {
        decorPaint.setStyle(Paint.Style.FILL);
        // The alpha byte ranges from 45 to 140 and the radius from 2.4 to 3.75 (scaled), so a
        // brighter sparkle is also larger.
        decorPaint.setColor(((int) (45f + alpha * 95f) << 24) | 0xFFFFFF);
        canvas.drawCircle(cx, cy, 3f * scaleFactor * (0.8f + alpha * 0.45f), decorPaint);
    }

    /**
     * Bone shape built from four end circles and a rounded bar, drawn flat on the dog-house wall.
     */
    private void drawSmallBoneSign(Canvas canvas, float cx, float cy, float scaleFactor) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCFFFDE7);
        canvas.drawCircle(cx - 17f * scaleFactor, cy - 7f * scaleFactor, 7f * scaleFactor, decorPaint);
        canvas.drawCircle(cx - 17f * scaleFactor, cy + 7f * scaleFactor, 7f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 17f * scaleFactor, cy - 7f * scaleFactor, 7f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 17f * scaleFactor, cy + 7f * scaleFactor, 7f * scaleFactor, decorPaint);
        rect.set(cx - 19f * scaleFactor, cy - 8f * scaleFactor, cx + 19f * scaleFactor, cy + 8f * scaleFactor);
        canvas.drawRoundRect(rect, 8f * scaleFactor, 8f * scaleFactor, decorPaint);
    }

    /**
     * The bone is rotated about its centre, so its ends are placed at ±31 along the tilted axis.
     */
    private void drawOneBone(Canvas canvas, float cx, float cy, float scaleFactor, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx - 31f * scaleFactor, cy - 10f * scaleFactor, 10f * scaleFactor, decorPaint);
        canvas.drawCircle(cx - 31f * scaleFactor, cy + 10f * scaleFactor, 10f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 31f * scaleFactor, cy - 10f * scaleFactor, 10f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 31f * scaleFactor, cy + 10f * scaleFactor, 10f * scaleFactor, decorPaint);
        rect.set(cx - 34f * scaleFactor, cy - 11f * scaleFactor, cx + 34f * scaleFactor, cy + 11f * scaleFactor);
        canvas.drawRoundRect(rect, 11f * scaleFactor, 11f * scaleFactor, decorPaint);
        // Faint groove along the middle of the bone.
        decorPaint.setColor(0x33A1887F);
        rect.set(cx - 20f * scaleFactor, cy - 4f * scaleFactor, cx + 20f * scaleFactor, cy + 4f * scaleFactor);
        canvas.drawRoundRect(rect, 4f * scaleFactor, 4f * scaleFactor, decorPaint);
        canvas.restore();
    }

    /**
     * The stem is drawn first, downward from the centre, so that the petals and the centre dot
     * cover its top.
     */
    private void drawOneFlower(Canvas canvas, float cx, float cy, float scaleFactor, int petalColor) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x884CAF50);
        canvas.drawRect(cx - 1f * scaleFactor, cy, cx + 1f * scaleFactor, cy + 22f * scaleFactor, decorPaint);
        decorPaint.setColor(petalColor);
        canvas.drawCircle(cx - 6f * scaleFactor, cy, 4f * scaleFactor, decorPaint);
        canvas.drawCircle(cx + 6f * scaleFactor, cy, 4f * scaleFactor, decorPaint);
        canvas.drawCircle(cx, cy - 6f * scaleFactor, 4f * scaleFactor, decorPaint);
        canvas.drawCircle(cx, cy + 6f * scaleFactor, 4f * scaleFactor, decorPaint);
        decorPaint.setColor(0xFFFFF8E1);
        canvas.drawCircle(cx, cy, 3f * scaleFactor, decorPaint);
    }

    /**
     * The shadow is drawn inside the rotation, so its (3, 5) offset turns with the ball and
     * circles around it once per second.
     */
    private void drawBall(Canvas canvas, float cx, float cy, float scaleFactor, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x22000000);
        canvas.drawCircle(cx + 3f * scaleFactor, cy + 5f * scaleFactor, 28f * scaleFactor, decorPaint);
        decorPaint.setColor(0xFFFFCC80);
        canvas.drawCircle(cx, cy, 26f * scaleFactor, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(3f * scaleFactor);
        decorPaint.setColor(0xAAFFFFFF);
        // A flat oval and a vertical line form seams that make the turning of the ball visible.
        rect.set(cx - 22f * scaleFactor, cy - 10f * scaleFactor, cx + 22f * scaleFactor, cy + 10f * scaleFactor);
        canvas.drawOval(rect, decorPaint);
        canvas.drawLine(cx, cy - 25f * scaleFactor, cx, cy + 25f * scaleFactor, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * Layers a shadow oval, the blue disc and a lighter inner ring, all tilted together by the
     * angle.
     */
    private void drawFrisbee(Canvas canvas, float cx, float cy, float scaleFactor, float angle) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x22000000);
        rect.set(cx - 43f * scaleFactor, cy - 8f * scaleFactor, cx + 43f * scaleFactor, cy + 16f * scaleFactor);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0xFF90CAF9);
        rect.set(cx - 42f * scaleFactor, cy - 14f * scaleFactor, cx + 42f * scaleFactor, cy + 14f * scaleFactor);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x99FFFFFF);
        rect.set(cx - 25f * scaleFactor, cy - 7f * scaleFactor, cx + 25f * scaleFactor, cy + 7f * scaleFactor);
        canvas.drawOval(rect, decorPaint);
        canvas.restore();
    }

    /**
     * Ping-pong cycles per second: 0.018 gives about 55.6 seconds for one trip across and back.
     * The other two clouds use 0.76 and 1.12 times this rate, which is about 73 and 49.6 seconds.
     */
    private static final float DOG_CLOUD_SPEED = 0.018f;
}
