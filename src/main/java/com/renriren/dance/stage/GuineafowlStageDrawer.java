/*
 * Draws a savanna backdrop and a pulsing oval dance stage onto an Android Canvas through the
 * StageRenderer callbacks. drawBackground paints its layers back to front, from sky to seeds, so
 * each later layer overdraws the earlier ones. drawStageBase works out the stage center and hands
 * off to a layered stage drawer, which ends with dots, grass and sparkles. Most motion is a sine
 * of slowAngle over the seconds argument, but clouds and feathers run on a wall clock that starts
 * on first use. The paints, one RectF and one Path are fields that every helper reuses, so each
 * helper sets style, color and shader before drawing, and calls must not overlap.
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

public class GuineafowlStageDrawer implements StageRenderer {

    /**
     * Each speed multiplies time before its fractional part is taken, so a speed s repeats every
     * 1/s units; for example CLOUD_SPEED 0.02 gives one full left-right-left cloud trip every 50
     * seconds.
     */
    private static final float CLOUD_SPEED = 0.02f;
    private static final float FEATHER_FLOAT_SPEED = 0.052f;
    private static final float GRASS_SWAY_SPEED = 0.34f;
    private static final float STAGE_SPARKLE_SPEED = 0.52f;
    private static final float DOT_TWINKLE_SPEED = 0.46f;
    private static final float HEAT_WAVE_SPEED = 0.18f;

    /**
     * There is one paint per layer kind, but decorPaint is shared by heat waves, branches, grass,
     * seeds, feathers, mounds and stage decorations, so each of them sets its own style and color
     * first.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These scratch shapes are shared by every helper; each use calls set or reset first, so no
     * geometry carries over between layers.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    // 记录背景动画起点，云朵和羽毛的漂移由此计时。
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A zero size would make the sky glow radius min(width, height) * 0.70 zero, which
        // RadialGradient rejects.
        if (width <= 0 || height <= 0) return;

        // The order is the depth order. The ground comes after the trees, so it covers any part of
        // a trunk below its top edge.
        drawSavannaSky(canvas, width, height);
        drawWarmSun(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawHeatWaveLight(canvas, width, height, scale, seconds);
        drawDistantHills(canvas, width, height, scale, seconds);
        drawAcaciaTrees(canvas, width, height, scale, seconds);
        drawSavannaGround(canvas, width, height, scale, seconds);
        drawTallGrass(canvas, width, height, scale, seconds);
        drawTermiteMounds(canvas, width, height, scale, seconds);
        drawPearlFeatherDots(canvas, width, height, scale, seconds);
        drawFloatingFeathers(canvas, width, height, scale, seconds);
        drawSeedsAndPebbles(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout stageLayout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // With a null layout or pulse nothing is drawn, because both are read below.
        if (stageLayout == null || pulse == null) return;

        // For example, centerX 540, offsetX 10 and shiftX -20 give cx 530. Vertically the layout's
        // stageOffsetY counts 1.2 times.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + stageLayout.stageOffsetY * 1.2f;

        // scale is the stage's scale. It must stay above zero, because RadialGradient
        // rejects a radius of zero or less and the glow radius is 315 * scale * pulseScale.
        drawGuineafowlDotStage(canvas, pulse, cx, cy, scale, seconds);
    }

    private void drawSavannaSky(Canvas canvas, int width, int height) {
        // Vertical gradient from a pale top to a dark brown bottom, with stops at 0, 36%, 70% and
        // 100% of the height.
        Shader shader = new LinearGradient(
                0, 0, 0, height,
                new int[]{0xFFFFDAB0, 0xFFFFB86B, 0xFFF4A03F, 0xFF9D6B2F},
                new float[]{0f, 0.36f, 0.70f, 1f},
                Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(shader);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // A white glow that fades to fully transparent at its own radius, so the circle drawn with
        // it leaves no hard edge.
        Shader sunGlow = new RadialGradient(width * 0.25f, height * 0.16f, Math.min(width, height) * 0.70f,
                0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        bgPaint.setShader(sunGlow);
        canvas.drawCircle(width * 0.25f, height * 0.16f, Math.min(width, height) * 0.70f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawWarmSun(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        // breath goes from 0 to 0.035 once per unit of beatProgress, so the sun radius swings
        // between 38 and about 39.3 times intensityT.
        float breath = ((float) Math.sin(beatProgress * Math.PI * 2) * 0.5f + 0.5f) * 0.035f;
        float cx = width * 0.20f;
        float cy = height * 0.15f;
        float radius = 38f * intensityT * (1f + breath);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFFFFF);
        // Three discs, largest and faintest first, so the opaque core lands on top of the two
        // halos.
        canvas.drawCircle(cx, cy, radius * 2.28f, sunPaint);

        sunPaint.setColor(0x55FFF59D);
        canvas.drawCircle(cx, cy, radius * 1.58f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, radius, sunPaint);

        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(cx - radius * 0.30f, cy - radius * 0.28f, radius * 0.34f, sunPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        // Clouds ignore beatProgress and drift on the wall clock from sceneSeconds, so they move
        // even if the caller's seconds stop advancing.
        float seconds = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        // The second cloud is smaller, moves at 0.78 of the speed and starts at phase 0.56, so the
        // two never travel in step.
        drawOneMovingCloud(canvas, width, height * 0.18f, 0.76f * intensityT, seconds, CLOUD_SPEED, 0.08f, 0x77FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.27f, 0.58f * intensityT, seconds, CLOUD_SPEED * 0.78f, 0.56f, 0x55FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float baseY, float scale, float seconds, float speed, float phase, int color) {
        // The margin grows with cloud size so the cloud body stays on screen at both ends of its
        // path. At scale 0.76 it is 150 * 0.76 * 0.55 = 62.7, giving a path from 62.7 to 1017.3 on
        // a 1080 wide view.
        float spawnMargin = 150f * scale * 0.55f;
        float leftX = spawnMargin;
        float rightX = (float) width - spawnMargin;
        // On a view narrower than twice the margin the path collapses to one point, and the cloud
        // stays still instead of running backwards.
        if (rightX < leftX) rightX = leftX;
        float progress = pingPongProgress(seconds * speed + phase);
        float x = leftX + (rightX - leftX) * progress;
        float y = baseY;
        cloudPaint.setColor(color);
        // drawOneCloud reads the color set just above, so that color must be set first.
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        int c = cloudPaint.getColor();
        cloudPaint.setColor(c);
        canvas.drawCircle(x - 36f * scale, y + 8f * scale, 18f * scale, cloudPaint);
        canvas.drawCircle(x - 12f * scale, y - 4f * scale, 26f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 4f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(x + 44f * scale, y + 10f * scale, 15f * scale, cloudPaint);
        rect.set(x - 56f * scale, y + 6f * scale, x + 60f * scale, y + 27f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        // A faint highlight near the top left. The next line puts back the color read at entry so
        // the paint ends where it started.
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 20f * scale, y - 12f * scale, 9f * scale, cloudPaint);
        cloudPaint.setColor(c);
    }

    private void drawHeatWaveLight(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        // wave swings between -5 and 5 times intensityT and bends all five shimmer lines together.
        float wave = (float) Math.sin(slowAngle(beatProgress, HEAT_WAVE_SPEED)) * 5f * intensityT;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * intensityT));
        decorPaint.setColor(0x22FFFFFF);
        // Line i sits at 36% plus 4.5% per step of the height, so the lines cover 36% to 54%; each
        // starts 3% further right and ends 2% further left than the one above, so they narrow
        // downward.
        for (int i = 0; i < 5; i++) {
            float y = height * (0.36f + i * 0.045f);
            path.reset();
            path.moveTo(width * (0.10f + i * 0.03f), y);
            path.cubicTo(width * 0.32f, y + wave, width * 0.56f, y - wave, width * (0.90f - i * 0.02f), y + wave * 0.35f);
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawDistantHills(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        // The ridge is centered on the same 64% height where drawSavannaGround begins, so the
        // ground covers most of it and only its peaks show.
        float horizon = height * 0.64f;
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x33B56A18);
        // Two broad translucent ovals that run past the left and right edges give the rounded far
        // hills.
        rect.set(-width * 0.18f, height * 0.48f, width * 0.58f, height * 0.75f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x33916A2F);
        rect.set(width * 0.34f, height * 0.50f, width * 1.16f, height * 0.76f);
        canvas.drawOval(rect, hillPaint);
        hillPaint.setColor(0x22795C2B);
        // The ridge is two cubic curves from x 0 to x width, closed down to 72% of the height.
        path.reset();
        path.moveTo(0, horizon);
        path.cubicTo(width * 0.20f, horizon - height * 0.045f, width * 0.40f, horizon + height * 0.026f, width * 0.60f, horizon - height * 0.006f);
        path.cubicTo(width * 0.78f, horizon - height * 0.035f, width * 0.92f, horizon + height * 0.020f, width, horizon - height * 0.010f);
        path.lineTo(width, height * 0.72f);
        path.lineTo(0, height * 0.72f);
        path.close();
        canvas.drawPath(path, hillPaint);
    }

    private void drawAcaciaTrees(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        // All trees share one sway; the second tree mirrors it at 0.8 strength, so the left and
        // right trees lean in opposite directions.
        float sway = (float) Math.sin(slowAngle(beatProgress, GRASS_SWAY_SPEED)) * 2f * intensityT;
        drawOneAcaciaTree(canvas, width * 0.12f, height * 0.66f, 0.82f * intensityT, sway);
        drawOneAcaciaTree(canvas, width * 0.84f, height * 0.68f, 0.72f * intensityT, -sway * 0.8f);
        // Smaller and higher than the other two, this tree reads as further away.
        drawOneAcaciaTree(canvas, width * 0.62f, height * 0.59f, 0.46f * intensityT, sway * 0.6f);
    }

    private void drawOneAcaciaTree(Canvas canvas, float x, float baseY, float scale, float sway) {
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(0xAA6D4C41);
        path.reset();
        // Only the upper points shift by sway, so the base of each trunk stays fixed while the top
        // leans. The trunk is 18 * scale wide at the base and comes to a point 112 * scale up.
        path.moveTo(x - 8f * scale, baseY);
        path.quadTo(x - 5f * scale + sway, baseY - 58f * scale, x + 4f * scale + sway, baseY - 112f * scale);
        path.quadTo(x + 14f * scale + sway, baseY - 58f * scale, x + 10f * scale, baseY);
        path.close();
        canvas.drawPath(path, treePaint);

        treePaint.setColor(0x996B4F1D);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 4f * scale));
        decorPaint.setColor(0x995D4037);
        // Two branches fork left and right from high on the trunk toward the canopy ovals drawn
        // next.
        canvas.drawLine(x + 3f * scale + sway, baseY - 92f * scale, x - 42f * scale + sway, baseY - 122f * scale, decorPaint);
        canvas.drawLine(x + 4f * scale + sway, baseY - 98f * scale, x + 48f * scale + sway, baseY - 126f * scale, decorPaint);

        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(0xAA567D2C);
        // Two canopy ovals, the wide flat one first and the narrower raised one on top, then a
        // faint white oval on the left as a highlight.
        rect.set(x - 78f * scale + sway, baseY - 158f * scale, x + 78f * scale + sway, baseY - 104f * scale);
        canvas.drawOval(rect, treePaint);
        treePaint.setColor(0x884B6F27);
        rect.set(x - 48f * scale + sway, baseY - 174f * scale, x + 48f * scale + sway, baseY - 120f * scale);
        canvas.drawOval(rect, treePaint);
        treePaint.setColor(0x22FFFFFF);
        rect.set(x - 42f * scale + sway, baseY - 158f * scale, x - 2f * scale + sway, baseY - 132f * scale);
        canvas.drawOval(rect, treePaint);
    }

    private void drawSavannaGround(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        float groundTop = height * 0.64f;
        // The gradient runs from groundTop to the bottom of the view, matching the filled path
        // below.
        Shader shader = new LinearGradient(0, groundTop, 0, height,
                new int[]{0xFFFFCA6A, 0xFFE29C3F, 0xFF8D6E3B},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP);
        groundPaint.setStyle(Paint.Style.FILL);
        // Paint alpha scales shader output. The translucent colors set later in this method would
        // otherwise leave the gradient faint on the next frame.
        groundPaint.setAlpha(255);
        groundPaint.setShader(shader);
        path.reset();
        path.moveTo(0, groundTop);
        // Two cubic curves give the ground a wavy top edge around 64% of the height before the
        // path closes along the bottom.
        path.cubicTo(width * 0.18f, groundTop - height * 0.030f, width * 0.36f, groundTop + height * 0.034f, width * 0.55f, groundTop + height * 0.004f);
        path.cubicTo(width * 0.74f, groundTop - height * 0.026f, width * 0.88f, groundTop + height * 0.040f, width, groundTop - height * 0.008f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setColor(0x22FFFFFF);
        // Three translucent ovals over the ground; two run past the edges to shade the corners.
        rect.set(width * 0.14f, height * 0.73f, width * 0.86f, height * 0.94f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x22A65F1C);
        rect.set(-width * 0.18f, height * 0.80f, width * 0.46f, height * 1.04f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x22795C2B);
        rect.set(width * 0.58f, height * 0.78f, width * 1.18f, height * 1.04f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawTallGrass(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        float sway = (float) Math.sin(slowAngle(beatProgress, GRASS_SWAY_SPEED)) * 3f * intensityT;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 34; i++) {
            // 34 blades spaced evenly across the width, each offset 0.35 of a slot from its slot's
            // left edge.
            float x = width * (i + 0.35f) / 34;
            // i * 13 % 22 scatters the blade bases from 72% to 93% of the height; for example i =
            // 3 gives 39 % 22 = 17, so 89%.
            float y = height * (0.72f + (i * 13 % 22) / 100f);
            // Heights cycle over 16, 21, 26, 31 and 36 times intensityT.
            float h = (16f + (i % 5) * 5f) * intensityT;
            // i % 3 - 1 gives a fixed lean of -4, 0 or 4 times intensityT. On top of that the
            // shared sway adds 0.45 to 0.69 of its value, set by i % 4, so neighbors don't move as
            // one.
            float bend = (float) (i % 3 - 1) * 4f * intensityT + sway * (0.45f + (i % 4) * 0.08f);
            int color = (i % 3 == 0) ? 0x88795C2B : ((i % 3 == 1) ? 0x88A1883A : 0x778BC34A);
            decorPaint.setStrokeWidth(Math.max(1f, (1.4f + (i % 3) * 0.4f) * intensityT));
            decorPaint.setColor(color);
            canvas.drawLine(x, y, x + bend, y - h, decorPaint);
        }
    }

    private void drawSeedsAndPebbles(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 32; i++) {
            // i * 41 % 100 spreads the 32 dots across the width without a visible pattern; for
            // example i = 3 gives 23, so 23% of the width.
            float x = width * ((i * 41 % 100) / 100f);
            // Heights land between 73% and 96% of the view, below the ground's top edge.
            float y = height * (0.73f + (i * 23 % 24) / 100f);
            float size = (1.4f + (i % 3) * 0.65f) * intensityT;
            if (i % 4 == 0) decorPaint.setColor(0x996D4C41);
            else if (i % 4 == 1) decorPaint.setColor(0x99FFF59D);
            else if (i % 4 == 2) decorPaint.setColor(0x88FFFFFF);
            else decorPaint.setColor(0x88A1887F);
            // Every third item is an oval 1.6 times wider than tall (a seed), and the rest are
            // circles (pebbles).
            if (i % 3 == 0) {
                rect.set(x - size * 1.6f, y - size, x + size * 1.6f, y + size);
                canvas.drawOval(rect, decorPaint);
            } else {
                canvas.drawCircle(x, y, size, decorPaint);
            }
        }
    }

    private void drawFloatingFeathers(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        float seconds = sceneSeconds();
        // Indexed with i % 4, so the four colors repeat three times over the 12 feathers.
        int[] colors = new int[]{0xAA2D314F, 0xAA39416D, 0x99415A77, 0x88FFFFFF};
        for (int i = 0; i < 12; i++) {
            // Each feather repeats its fall every 1 / 0.052, about 19.2 seconds. The offsets of i
            // * 0.083 space the 12 feathers almost evenly over that cycle.
            float time = (seconds * FEATHER_FLOAT_SPEED + i * 0.083f) % 1f;
            // Each feather has a fixed column from i * 29 % 100 and sways up to 24 * intensityT to
            // each side; adding i to the angle puts the feathers out of phase.
            float x = width * ((i * 29 % 100) / 100f) + (float) Math.sin(time * Math.PI * 2 + i) * 24f * intensityT;
            // y falls from 16% to 74% of the height over one cycle, then jumps back to the top.
            float y = height * (0.16f + time * 0.58f);
            float rot = time * 220f + i * 31f;
            drawOneSmallFeather(canvas, x, y, intensityT * (0.48f + (i % 4) * 0.08f), rot, colors[i % colors.length]);
        }
    }

    private void drawOneSmallFeather(Canvas canvas, float cx, float cy, float scale, float rotation, int color) {
        // The rotation is about the feather center and is undone by restore at the end, so it
        // never reaches later layers.
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        path.reset();
        path.moveTo(cx, cy - 18f * scale);
        path.quadTo(cx - 10f * scale, cy - 4f * scale, cx - 3f * scale, cy + 18f * scale);
        path.quadTo(cx + 12f * scale, cy + 3f * scale, cx, cy - 18f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        decorPaint.setColor(0x77FFFFFF);
        canvas.drawLine(cx, cy - 14f * scale, cx, cy + 14f * scale, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(cx - 2f * scale, cy - 4f * scale, 1.6f * scale, decorPaint);
        canvas.drawCircle(cx + 3f * scale, cy + 4f * scale, 1.5f * scale, decorPaint);
        canvas.restore();
    }

    private void drawTermiteMounds(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        drawOneTermiteMound(canvas, width * 0.20f, height * 0.78f, intensityT * 0.78f);
        drawOneTermiteMound(canvas, width * 0.79f, height * 0.80f, intensityT * 0.62f);
    }

    private void drawOneTermiteMound(Canvas canvas, float x, float baseY, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        // Paint alpha scales the gradient, and decorPaint's last color may be translucent, so
        // alpha goes back to 255 before the shader is set.
        Shader shader = new LinearGradient(x, baseY - 48f * scale, x, baseY + 18f * scale, 0xCCB66A2D, 0xAA6D4C41, Shader.TileMode.CLAMP);
        decorPaint.setAlpha(255);
        decorPaint.setShader(shader);
        path.reset();
        path.moveTo(x - 26f * scale, baseY + 16f * scale);
        path.quadTo(x - 18f * scale, baseY - 22f * scale, x - 5f * scale, baseY - 48f * scale);
        path.quadTo(x + 12f * scale, baseY - 18f * scale, x + 26f * scale, baseY + 16f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);
        // The shader must be cleared before the spots, or they would be filled with the mound
        // gradient instead of their colors.
        decorPaint.setShader(null);
        decorPaint.setColor(0x33FFFFFF);
        canvas.drawCircle(x - 8f * scale, baseY - 18f * scale, 5f * scale, decorPaint);
        decorPaint.setColor(0x446D4C41);
        canvas.drawCircle(x + 8f * scale, baseY - 5f * scale, 3f * scale, decorPaint);
    }

    private void drawPearlFeatherDots(Canvas canvas, int width, int height, float intensityT, float beatProgress) {
        // twinkle moves between 0.24 and 1.0 and dims every dot in both loops together.
        float twinkle = 0.62f + (float) Math.sin(slowAngle(beatProgress, DOT_TWINKLE_SPEED)) * 0.38f;
        dotPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 46; i++) {
            // 46 dots spread across the width by i * 37 % 100 and across 10% to 59% of the height
            // by i * 53 % 50.
            float x = width * ((i * 37 % 100) / 100f);
            float y = height * ((i * 53 % 50) / 100f + 0.10f);
            if (y > height * 0.60f) y = height * 0.60f - (i % 7) * height * 0.018f;
            // Adding i * 0.013 to beatProgress shifts each dot's phase, so the sizes pulse in a
            // ripple rather than all at once.
            float pulse = 0.72f + (float) Math.sin(slowAngle((float) i * 0.013f + beatProgress, DOT_TWINKLE_SPEED)) * 0.28f;
            float radius = (1.8f + (i % 4) * 0.85f) * intensityT * pulse;
            // For i = 4 the base alpha is 90, so a twinkle of 1.0 gives 90 and a twinkle of 0.24
            // gives 21, which is raised to 28.
            int alpha = clampInt((int) ((42 + (i % 5) * 12) * twinkle), 28, 96);
            // Shifting the alpha into the top byte over 0x00FFFFFF gives white at that alpha;
            // alpha is at most 96, so the shift stays in range.
            dotPaint.setColor((alpha << 24) | 0x00FFFFFF);
            canvas.drawCircle(x, y, radius, dotPaint);
        }

        // A second set of 22 dots scattered over the ground band, from 66% to 87% of the height,
        // with no per-dot size pulse.
        for (int i = 0; i < 22; i++) {
            float x = width * ((i * 43 % 100) / 100f);
            float y = height * (0.66f + (i * 17 % 22) / 100f);
            float radius = (1.4f + (i % 3) * 0.7f) * intensityT;
            int alpha = clampInt((int) (52 + 70f * twinkle), 45, 122);
            dotPaint.setColor((alpha << 24) | 0x00FFFFFF);
            canvas.drawCircle(x, y, radius, dotPaint);
        }
    }

    private void drawGuineafowlDotStage(Canvas canvas, StagePulse pulse, float cx, float cy, float scale, float beatProgress) {
        // 随节拍横向放大舞台的倍数
        float pulseScale = Math.abs((float) Math.sin(beatProgress * Math.PI * 2)) * pulse.amplitude + 1f;
        // Only the horizontal radii stretch with the pulse. For example, with amplitude 0.1 and
        // beatProgress 0.25, |sin(pi/2)| = 1 gives pulseScale 1.1, so rx = 277.2 * scale while ry
        // stays 58 * scale.
        float rx = 252f * scale * pulseScale;
        float ry = 58f * scale;
        float innerRx = 210f * scale * pulseScale;
        float innerRy = 37f * scale;
        float coreRx = 142f * scale * pulseScale;
        float coreRy = 23f * scale;

        stagePaint.setStyle(Paint.Style.FILL);
        // The soft glow goes down first, and each later oval is smaller and drawn on top, giving a
        // stack of rings from the outside in.
        Shader glow = new RadialGradient(cx, cy, 315f * scale * pulseScale, 0xAAFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        stagePaint.setShader(glow);
        rect.set(cx - 310f * scale * pulseScale, cy - 82f * scale, cx + 310f * scale * pulseScale, cy + 82f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared after every layer, so the next one starts from a plain fill.
        stagePaint.setShader(null);

        Shader baseSlab = new LinearGradient(0, cy - ry, 0, cy + ry, 0xCCFFE0A3, 0x88C47A27, Shader.TileMode.CLAMP);
        stagePaint.setShader(baseSlab);
        rect.set(cx - rx, cy - ry * 0.74f, cx + rx, cy + ry * 0.74f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // A horizontal gradient that is darker at both ends and lighter in the middle, spread over
        // the band's own width.
        Shader centerBand = new LinearGradient(cx - innerRx, cy, cx + innerRx, cy,
                new int[]{0xCC252945, 0xDD3F4F78, 0xCC252945},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        stagePaint.setShader(centerBand);
        rect.set(cx - innerRx, cy - innerRy * 0.78f, cx + innerRx, cy + innerRy * 0.78f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        Shader softTop = new LinearGradient(0, cy - coreRy, 0, cy + coreRy, 0xCC7DD3E8, 0xAA2B7A8D, Shader.TileMode.CLAMP);
        stagePaint.setShader(softTop);
        rect.set(cx - coreRx, cy - coreRy * 0.82f, cx + coreRx, cy + coreRy * 0.82f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // These are drawn last so they sit on top of every stage layer; only the dots stretch with
        // pulseScale.
        drawStagePearlDots(canvas, cx, cy, scale, beatProgress, pulseScale);
        drawStageGrass(canvas, cx, cy, scale, beatProgress);
        drawStageSparkles(canvas, cx, cy, scale, beatProgress);
    }

    private void drawStagePearlDots(Canvas canvas, float cx, float cy, float scale, float beatProgress, float pulseScale) {
        float twinkle = 0.70f + (float) Math.sin(slowAngle(beatProgress, DOT_TWINKLE_SPEED)) * 0.30f;
        dotPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 28; i++) {
            // 28 dots form a 4 by 7 grid, with columns 50 units apart from -150 to 150 and rows at
            // -18, -6, 6 and 18.
            int row = i / 7;
            int col = i % 7;
            // Only the column spacing follows pulseScale, so the grid widens with the stage. The
            // jitter terms move each dot by -4 to 4 units in x and -3 to 3 in y.
            float px = cx + (-150f + col * 50f) * scale * pulseScale + ((i * 13) % 9 - 4) * scale;
            float py = cy + (-18f + row * 12f) * scale + ((i * 17) % 7 - 3) * scale;
            float radius = (2.1f + (i % 3) * 0.55f) * scale * twinkle;
            // twinkle stays between 0.4 and 1.0 here, so alpha runs from 150 to 210 and falls
            // inside the clamp.
            int alpha = clampInt((int) (110 + 100f * twinkle), 100, 220);
            dotPaint.setColor((alpha << 24) | 0x00FFFFFF);
            canvas.drawCircle(px, py, radius, dotPaint);
        }
    }

    private void drawStageGrass(Canvas canvas, float cx, float cy, float scale, float beatProgress) {
        float sway = (float) Math.sin(slowAngle(beatProgress, GRASS_SWAY_SPEED)) * 2.2f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        for (int i = 0; i < 10; i++) {
            float x = cx - 184f * scale + i * 41f * scale;
            float y = cy + 28f * scale;
            float h = (12f + (i % 3) * 4f) * scale;
            // Even blades lean left and odd blades lean right, and a third of the shared sway
            // moves them all together.
            float bend = ((i % 2 == 0) ? -4f : 4f) * scale + sway * 0.35f;
            decorPaint.setColor((i % 2 == 0) ? 0xAA8BC34A : 0xAAA1883A);
            canvas.drawLine(x, y, x + bend, y - h, decorPaint);
        }
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float beatProgress) {
        // sparkle runs from 0.16 to 1.0, so alpha runs from about 91 to 194.
        float sparkle = 0.58f + (float) Math.sin(slowAngle(beatProgress, STAGE_SPARKLE_SPEED)) * 0.42f;
        decorPaint.setStyle(Paint.Style.FILL);
        int alpha = clampInt((int) (72 + 122f * sparkle), 65, 205);
        decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
        canvas.drawCircle(cx - 110f * scale, cy - 28f * scale, 3.6f * scale, decorPaint);
        canvas.drawCircle(cx + 106f * scale, cy - 24f * scale, 3.4f * scale, decorPaint);
        canvas.drawCircle(cx + 4f * scale, cy + 19f * scale, 3f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        decorPaint.setColor(0xAAFFF59D);
        // The crosses use the stroke width, cap and color set just above.
        drawSmallStar(canvas, cx - 62f * scale, cy - 31f * scale, 5f * scale);
        drawSmallStar(canvas, cx + 62f * scale, cy - 30f * scale, 4.8f * scale);
        // decorPaint is left in FILL style, as most of its other users expect.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A plus sign made of two strokes, each 2 * radius long. It uses decorPaint's current
     * settings, so the caller must set stroke style first.
     */
    private void drawSmallStar(Canvas canvas, float cx, float cy, float radius) {
        canvas.drawLine(cx - radius, cy, cx + radius, cy, decorPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, decorPaint);
    }

    /**
     * Expects min <= max; otherwise a value below min returns min even though min is larger than
     * max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    // 取 value * speed 的小数部分，得到 0..1 的循环进度
    private static float loopProgress(float value, float speed) {
        float scaled = value * speed;
        // floor keeps the result in 0..1 even for negative input; for example -0.25 gives -0.25 +
        // 1 = 0.75.
        return scaled - (float) Math.floor(scaled);
    }

    // 0..1 往返：前半程由 0 升到 1，后半程回到 0
    private static float pingPongProgress(float value) {
        // For example, 1.3 has fraction 0.3 and returns 0.6, while 1.8 has fraction 0.8 and
        // returns 2 - 1.6 = 0.4.
        float fraction = value - (float) Math.floor(value);
        if (fraction <= 0.5f) {
            return fraction * 2f;
        }
        return 2f - fraction * 2f;
    }

    private static float slowAngle(float value, float speed) {
        // Turns the looped progress into radians. For example, value 3.0 at speed 0.46 gives 1.38,
        // fraction 0.38, about 2.39 rad.
        return loopProgress(value, speed) * 3.1415927f * 2f;
    }

    private float sceneSeconds() {
        // A start of zero or less counts as unset, so the first call records the current time and
        // returns 0, and later calls measure from that moment.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        // Elapsed wall clock milliseconds turned into seconds; changing the system clock moves
        // clouds and feathers with it.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

}
