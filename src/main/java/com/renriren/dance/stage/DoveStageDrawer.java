/*
 * Draws a daytime sky scene and a cloud-shaped stage onto an Android Canvas through the
 * StageRenderer interface. drawBackground paints the sky and sun, drifting clouds, doves, a
 * skyline, low mist and falling feathers in that order, so each layer covers the ones before it.
 * drawStageBase finds the stage centre from the layout and offsets, derives a pulsing glow factor,
 * and hands both to the glow, cloud stage, feathers, olive branches and sparkles. Every helper
 * shares the one rect, path and set of paints, so each sets style and colour before drawing, and
 * one instance must not be drawn from two threads at once. Clouds, doves and floating feathers
 * follow a wall clock started on first use, while the other motions follow the seconds argument.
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
 * 鸽子舞台绘制器。
 *
 * 背景为晴朗天空与城市轮廓，居中绘制云朵舞台，
 * 并点缀鸽群、云朵、橄榄枝、羽毛和星尘等元素。
 */
public class DoveStageDrawer implements StageRenderer {

    /**
     * Speeds are cycles per second. The sparkle twinkle repeats about every 2.38 seconds (1 /
     * 0.42), a dove takes 20 seconds to cross (1 / 0.05), and a feather takes about 33 seconds to
     * fall (1 / 0.03).
     */
    private static final float STAGE_SPARKLE_SPEED = 0.42f;
    private static final float CLOUD_SPEED = 0.016f;
    private static final float DOVE_FLY_SPEED = 0.05f;
    private static final float FEATHER_FLOAT_SPEED = 0.03f;
    private static final int FLYING_DOVE_COUNT = 7;
    private static final int FLOATING_FEATHER_COUNT = 10;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint birdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buildingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint featherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared by every helper instead of being allocated per shape; each helper sets or resets it
     * before use, so nothing carries over between shapes.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the clock has not started; sceneSeconds sets it on the first background draw.
     */
    private long sceneStartTimeMs = 0L;

    /** 绘制晴朗天空背景。 */
    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        if (canvas == null || w <= 0 || h <= 0) return;

        // The sky fills the whole canvas, so it must come first. The mist is drawn after the
        // skyline so it covers the skyline's lower edge.
        drawBlueSky(canvas, w, h, scale, seconds);
        drawSoftClouds(canvas, w, h, scale);
        drawFlyingDoves(canvas, w, h, scale);
        drawCitySilhouette(canvas, w, h, scale);
        drawLowerCloudMist(canvas, w, h, scale, seconds);
        drawFloatingFeathers(canvas, w, h, scale);
    }

    /** 绘制舞台底座，包含云舞台、羽毛、橄榄枝和星尘。 */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) return;

        float stageCenterX = centerX + offsetX + shiftX;
        // The layout's vertical stage offset is enlarged by 1.3 before it is added. Only the
        // horizontal position takes shiftX.
        float stageCenterY = layout.stageOffsetY * 1.3f + (centerY + offsetY);
        // glowPower runs from 1 to 1 + amplitude and peaks twice per second, because |sin(2π·t)|
        // repeats every 0.5 s. For example, amplitude 0.1 at t = 0.25 gives 1.1. It only widens
        // the glow and the stage ovals.
        float glowPower = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude;

        // The glow goes first so the cloud stage covers its bright centre.
        drawCloudStageGlow(canvas, stageCenterX, stageCenterY, scale, glowPower);
        drawCloudStage(canvas, stageCenterX, stageCenterY, scale, seconds, glowPower);
        drawStageFeathers(canvas, stageCenterX, stageCenterY, scale, seconds);
        drawOliveBranches(canvas, stageCenterX, stageCenterY, scale, seconds);
        drawStageSparkles(canvas, stageCenterX, stageCenterY, scale, seconds);
    }

    /** 绘制蓝天渐变与太阳。 */
    private void drawBlueSky(Canvas canvas, int w, int h, float scale, float anim) {
        bgPaint.setStyle(Paint.Style.FILL);
        // The vertical gradient runs from sky blue at the top to white at the bottom, and it is
        // rebuilt on every frame.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, h,
                new int[]{0xFF8EDCFF, 0xFFBDEEFF, 0xFFEAFBFF, 0xFFFFFFFF},
                new float[]{0f, 0.42f, 0.76f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        float sunX = w * 0.18f;
        float sunY = h * 0.14f;
        // The base radius of 30 follows the canvas height relative to 720, limited to 0.72–1.35,
        // then pulses by up to 2.5%. With h = 1440 the ratio of 2 is limited to 1.35, giving 40.5
        // before the pulse.
        float sunR = 30f * clamp(h / 720f, 0.72f, 1.35f) * (1f + Math.abs((float) Math.sin(anim * Math.PI * 2.0)) * 0.025f);

        // The wide halo spans 58% of the shorter side and fades to fully transparent at its edge.
        bgPaint.setShader(new RadialGradient(
                sunX, sunY, Math.min(w, h) * 0.58f,
                0xAAFFFFFF, 0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(w, h) * 0.58f, bgPaint);
        bgPaint.setShader(null);

        // Three concentric discs go from faint and large to solid and small, then a small
        // off-centre highlight is added.
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(sunX, sunY, sunR * 1.95f, sunPaint);
        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(sunX, sunY, sunR * 1.42f, sunPaint);
        sunPaint.setColor(0xFFFFD86B);
        canvas.drawCircle(sunX, sunY, sunR, sunPaint);
        sunPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(sunX - sunR * 0.28f, sunY - sunR * 0.28f, sunR * 0.34f, sunPaint);
    }

    private void drawCitySilhouette(Canvas canvas, int w, int h, float scale) {
        // A zigzag roofline alternates between baseY and peaks of 18–30 scaled units, and the
        // shape is filled down to 78% of the height.
        float baseY = h * 0.66f;
        buildingPaint.setStyle(Paint.Style.FILL);
        buildingPaint.setColor(0x22A9BFD0);

        path.reset();
        path.moveTo(0, baseY);
        path.lineTo(w * 0.08f, baseY - 28f * scale);
        path.lineTo(w * 0.16f, baseY);
        path.lineTo(w * 0.25f, baseY - 22f * scale);
        path.lineTo(w * 0.34f, baseY);
        path.lineTo(w * 0.43f, baseY - 30f * scale);
        path.lineTo(w * 0.52f, baseY);
        path.lineTo(w * 0.62f, baseY - 24f * scale);
        path.lineTo(w * 0.72f, baseY);
        path.lineTo(w * 0.82f, baseY - 28f * scale);
        path.lineTo(w * 0.92f, baseY);
        path.lineTo(w, baseY - 18f * scale);
        path.lineTo(w, h * 0.78f);
        path.lineTo(0, h * 0.78f);
        path.close();
        canvas.drawPath(path, buildingPaint);

        buildingPaint.setColor(0x2490A9B8);
        // The tower stands at 84% of the width, with a rounded body, a triangular roof and a light
        // round window.
        float towerX = w * 0.84f;
        rect.set(towerX - 14f * scale, baseY - 82f * scale, towerX + 14f * scale, baseY);
        canvas.drawRoundRect(rect, 5f * scale, 5f * scale, buildingPaint);
        path.reset();
        path.moveTo(towerX - 22f * scale, baseY - 82f * scale);
        path.lineTo(towerX, baseY - 108f * scale);
        path.lineTo(towerX + 22f * scale, baseY - 82f * scale);
        path.close();
        canvas.drawPath(path, buildingPaint);
        buildingPaint.setColor(0x33FFFFFF);
        canvas.drawCircle(towerX, baseY - 62f * scale, 5f * scale, buildingPaint);
    }

    /**
     * 绘制舞台中央的多层云朵舞台，整体随动画轻微浮动。
     */
    private void drawCloudStage(Canvas canvas, float cx, float cy, float scale, float anim, float glow) {
        float wave = (float) Math.sin(anim * Math.PI * 2.0);
        // The whole stage bobs by at most 0.8 scaled units.
        float topY = cy + wave * 0.8f * scale;

        stagePaint.setStyle(Paint.Style.FILL);

        // 舞台云朵底部阴影。
        stagePaint.setColor(0x1C72B7D6);
        // Only the horizontal extents are multiplied by glow, so the pulse widens the ovals
        // without making them taller. The stacked circles below ignore glow and stay fixed.
        rect.set(cx - 230f * scale * glow, topY + 34f * scale, cx + 230f * scale * glow, topY + 62f * scale);
        canvas.drawOval(rect, stagePaint);

        // 云舞台主体。
        stagePaint.setColor(0xDDFFFFFF);
        rect.set(cx - 218f * scale * glow, topY - 25f * scale, cx + 218f * scale * glow, topY + 34f * scale);
        canvas.drawOval(rect, stagePaint);

        // 顶部堆叠的云团。
        stagePaint.setColor(0xF2FFFFFF);
        canvas.drawCircle(cx - 142f * scale, topY - 8f * scale, 33f * scale, stagePaint);
        canvas.drawCircle(cx - 76f * scale, topY - 18f * scale, 42f * scale, stagePaint);
        canvas.drawCircle(cx, topY - 22f * scale, 48f * scale, stagePaint);
        canvas.drawCircle(cx + 80f * scale, topY - 17f * scale, 40f * scale, stagePaint);
        canvas.drawCircle(cx + 148f * scale, topY - 6f * scale, 31f * scale, stagePaint);

        // 云层中部的淡蓝高光。
        stagePaint.setColor(0x66CDEEFF);
        rect.set(cx - 166f * scale * glow, topY + 2f * scale, cx + 166f * scale * glow, topY + 30f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55FFFFFF);
        rect.set(cx - 132f * scale * glow, topY - 20f * scale, cx + 132f * scale * glow, topY - 3f * scale);
        canvas.drawOval(rect, stagePaint);
    }

    /** 舞台后方的柔和光晕。 */
    private void drawCloudStageGlow(Canvas canvas, float cx, float cy, float scale, float glow) {
        stagePaint.setStyle(Paint.Style.FILL);
        // A Paint's alpha multiplies its shader's output. The last colour set here in the previous
        // frame carried alpha 0x55, which would dim the glow without this reset.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx, cy, 300f * scale * glow,
                new int[]{0xEEFFFFFF, 0x99BDEEFF, 0x447FD7FF, 0x00FFFFFF},
                new float[]{0f, 0.40f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        // The oval is 540·glow wide against a gradient radius of 300·glow, so its ends reach 90%
        // of the way to the transparent edge.
        rect.set(cx - 270f * scale * glow, cy - 55f * scale, cx + 270f * scale * glow, cy + 55f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    /** 绘制舞台两侧轻轻摆动的白色羽毛。 */
    private void drawStageFeathers(Canvas canvas, float cx, float cy, float scale, float anim) {
        // The two side feathers tilt in opposite directions by up to 5°, and the small centre one
        // by up to 3°.
        float sway = (float) Math.sin(anim * Math.PI * 2.0);

        drawOneFeather(canvas, cx - 160f * scale, cy + 4f * scale, scale * 0.46f, -28f + sway * 5f, 0xCCFFFFFF);
        drawOneFeather(canvas, cx + 158f * scale, cy + 7f * scale, scale * 0.42f, 28f - sway * 5f, 0xCCFFFFFF);
        drawOneFeather(canvas, cx + 24f * scale, cy + 21f * scale, scale * 0.30f, 8f + sway * 3f, 0x99FFFFFF);
    }

    /**
     * 绘制舞台周围闪烁的星尘。
     */
    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float anim) {
        // twinkle ranges from 0.24 to 1.0, so alpha ranges from 93 (72 + 0.24·90, truncated) to
        // 162. This range stays inside the 68–170 clamp.
        float twinkle = 0.62f + (float) Math.sin(slowAngle(anim, STAGE_SPARKLE_SPEED)) * 0.38f;
        decorPaint.setStyle(Paint.Style.FILL);
        int alpha = clampInt((int) (72 + twinkle * 90), 68, 170);
        // The alpha goes into the top byte and the RGB part is white.
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 88f * scale, cy - 17f * scale, 3.8f * scale, decorPaint);
        canvas.drawCircle(cx + 82f * scale, cy - 12f * scale, 3.4f * scale, decorPaint);
        canvas.drawCircle(cx + 8f * scale, cy + 11f * scale, 3.0f * scale, decorPaint);
        decorPaint.setColor(0x668EDCFF);
        canvas.drawCircle(cx - 132f * scale, cy + 18f * scale, 3.0f * scale, decorPaint);
        canvas.drawCircle(cx + 136f * scale, cy + 20f * scale, 3.0f * scale, decorPaint);
    }

    /** 绘制靠近舞台两侧的绿色橄榄枝。 */
    private void drawOliveBranches(Canvas canvas, float cx, float cy, float scale, float anim) {
        // Swings by up to 2.4 scaled units about every 4.5 seconds (1 / 0.22). The right branch
        // receives the negated value, so the two bend as mirror images.
        float sway = (float) Math.sin(slowAngle(anim, 0.22f)) * 2.4f * scale;

        drawOneOliveBranch(canvas, cx - 104f * scale, cy + 24f * scale, scale * 0.52f, -18f, sway);
        drawOneOliveBranch(canvas, cx + 104f * scale, cy + 24f * scale, scale * 0.52f, 18f, -sway);
    }

    private void drawOneOliveBranch(Canvas canvas, float x, float y, float scale, float angle, float sway) {
        // The whole branch is rotated about its anchor; the final restore undoes this.
        canvas.save();
        canvas.rotate(angle, x, y);

        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        leafPaint.setColor(0x995FAE67);
        path.reset();
        path.moveTo(x - 40f * scale, y + 8f * scale);
        // Sway moves only the curve's control point, so the stem bends while its ends stay fixed.
        path.quadTo(x - 12f * scale + sway, y - 8f * scale, x + 42f * scale, y - 3f * scale);
        canvas.drawPath(path, leafPaint);

        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(0xAA6DBE73);
        // Five leaf pairs sit at t = 0, 0.25, …, 1 along a 56-unit span. Each is lifted by
        // sin(t·π)·10, so the middle pair (t = 0.5) sits highest, 10 units up.
        for (int i = 0; i < 5; i++) {
            float t = i / 4f;
            float lx = x - 28f * scale + t * 56f * scale;
            float ly = y + 2f * scale - (float) Math.sin(t * Math.PI) * 10f * scale;

            // Each leaf gets its own save and restore, so its ±28° turn does not build up across
            // the loop.
            canvas.save();
            canvas.rotate(-28f, lx, ly);
            rect.set(lx - 6f * scale, ly - 3.2f * scale, lx + 6f * scale, ly + 3.2f * scale);
            canvas.drawOval(rect, leafPaint);
            canvas.restore();

            canvas.save();
            canvas.rotate(28f, lx + 6f * scale, ly + 3f * scale);
            rect.set(lx, ly, lx + 12f * scale, ly + 6.4f * scale);
            canvas.drawOval(rect, leafPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    /** 绘制远处缓慢往返移动的柔和云朵。 */
    private void drawSoftClouds(Canvas canvas, int w, int h, float scale) {
        // Uses the wall clock rather than the seconds argument.
        float time = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        // The offsets 0.05, 0.48 and 0.78 start the three clouds at different points of their
        // back-and-forth path.
        drawOneMovingCloud(canvas, w, h * 0.18f, scale * 0.90f, time, CLOUD_SPEED, 0.05f, 0xCCFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.28f, scale * 0.70f, time, CLOUD_SPEED * 0.78f, 0.48f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.10f, scale * 0.54f, time, CLOUD_SPEED * 1.08f, 0.78f, 0x88FFFFFF);
    }

    /** 绘制横穿天空的鸽群，避开舞台中央区域。 */
    private void drawFlyingDoves(Canvas canvas, int w, int h, float scale) {
        float time = sceneSeconds();
        for (int i = 0; i < FLYING_DOVE_COUNT; i++) {
            // Each dove is staggered by 0.137 and wraps at 1. x runs from −0.12w to 1.12w, so a
            // dove enters and leaves off-screen.
            float progress = time * DOVE_FLY_SPEED + i * 0.137f;
            progress %= 1f;
            float x = w * (-0.12f + 1.24f * progress);
            // (i·17 % 22) gives 0, 17, 12, 7, 2, 19, 14 for i = 0..6, so the base heights spread
            // between 18% and 37% of h.
            float baseY = h * (0.18f + (i * 17 % 22) / 100f);
            float y = baseY + (float) Math.sin(time * 1.10f + i * 0.9f) * 9f * scale;
            float size = scale * (0.32f + (i % 3) * 0.08f);
            float angle = progress * 360f;

            // Doves in the middle band (36–64% of the width) and below 25% of the height are
            // skipped, so they vanish there instead of crossing the stage.
            if (x > w * 0.36f && x < w * 0.64f && y > h * 0.25f) continue;
            // Gives alphas of 88, 112, 136 or 160 depending on i % 4.
            int alpha = clampInt(88 + (i % 4) * 24, 88, 170);
            drawOneFlyingDove(canvas, x, y, size, angle, (alpha << 24) | 0xFFFFFF);
        }
    }

    /** 绘制画面下方的低处云气。 */
    private void drawLowerCloudMist(Canvas canvas, int w, int h, float scale, float anim) {
        float y = h * 0.64f;
        // The two humps drift in opposite directions by up to 7 scaled units, repeating about
        // every 5.6 seconds.
        float drift = (float) Math.sin(slowAngle(anim, 0.18f)) * 7f * scale;
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(0x66FFFFFF);

        path.reset();
        path.moveTo(0, y);
        path.cubicTo(w * 0.18f, y - 18f * scale + drift, w * 0.36f, y + 20f * scale, w * 0.54f, y);
        path.cubicTo(w * 0.72f, y - 16f * scale - drift, w * 0.88f, y + 20f * scale, w, y - 4f * scale);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, cloudPaint);

        cloudPaint.setColor(0x44D8F5FF);
        // These ovals reach past both screen edges, so no rounded end shows.
        rect.set(-w * 0.12f, h * 0.70f, w * 0.52f, h * 0.88f);
        canvas.drawOval(rect, cloudPaint);
        rect.set(w * 0.46f, h * 0.68f, w * 1.12f, h * 0.86f);
        canvas.drawOval(rect, cloudPaint);
    }

    /** 绘制缓慢飘浮的白色羽毛，避开舞台中央区域。 */
    private void drawFloatingFeathers(Canvas canvas, int w, int h, float scale) {
        float time = sceneSeconds();
        for (int i = 0; i < FLOATING_FEATHER_COUNT; i++) {
            // y falls from 18% to 80% of the height, then jumps back to the top when progress
            // wraps.
            float progress = time * FEATHER_FLOAT_SPEED + i * 0.091f;
            progress %= 1f;
            // (i·29 % 100)/100 gives 0, .29, .58, .87, .16, .45, .74, .03, .32, .61 for i = 0..9,
            // plus a sideways wobble of up to 18 scaled units.
            float x = w * ((i * 29 % 100) / 100f) + (float) Math.sin(time * 0.52f + i) * 18f * scale;
            float y = h * (0.18f + progress * 0.62f);
            float size = scale * (0.34f + (i % 3) * 0.08f);
            float angle = progress * 360f + i * 18f;

            // Feathers inside the central box around the stage are skipped.
            if (x > w * 0.34f && x < w * 0.66f && y > h * 0.38f && y < h * 0.70f) continue;
            // Alpha fades from 110 at the top (progress 0) to 50 at the bottom as the feather
            // falls.
            int alpha = clampInt((int) ((1f - progress) * 60 + 50), 30, 110);
            drawOneFeather(canvas, x, y, size, angle, (alpha << 24) | 0xFFFFFF);
        }
    }

    /** 绘制单片羽毛。 */
    private void drawOneFeather(Canvas canvas, float x, float y, float scale, float angle, int color) {
        canvas.save();
        // Rotates about the feather's centre; the restore at the end undoes this.
        canvas.rotate(angle, x, y);
        featherPaint.setStyle(Paint.Style.FILL);
        featherPaint.setColor(color);

        path.reset();
        path.moveTo(x, y - 24f * scale);
        path.quadTo(x - 16f * scale, y - 8f * scale, x - 7f * scale, y + 20f * scale);
        path.quadTo(x + 12f * scale, y + 10f * scale, x, y - 24f * scale);
        path.close();
        canvas.drawPath(path, featherPaint);

        featherPaint.setStyle(Paint.Style.STROKE);
        featherPaint.setStrokeCap(Paint.Cap.ROUND);
        featherPaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        // Keeps the feather's alpha and swaps its RGB for pale blue to draw the shaft and barbs.
        featherPaint.setColor((color >>> 24 << 24) | 0xBDEEFF);
        canvas.drawLine(x, y - 20f * scale, x - 2f * scale, y + 19f * scale, featherPaint);
        canvas.drawLine(x - 1f * scale, y - 8f * scale, x - 9f * scale, y - 2f * scale, featherPaint);
        canvas.drawLine(x - 1f * scale, y + 1f * scale, x - 8f * scale, y + 6f * scale, featherPaint);
        canvas.drawLine(x - 1f * scale, y + 8f * scale, x + 6f * scale, y + 12f * scale, featherPaint);

        // Leaves the shared paint in fill style for later calls.
        featherPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawOneMovingCloud(Canvas canvas, int w, float y, float scale, float time, float speed, float offset, int color) {
        float cloudWidth = 172f * scale;
        // The cloud's shapes span about −66 to +72 scaled units around x, so a margin of 94.6
        // units keeps it on screen. If the width is smaller than twice the margin, maxX drops to
        // minX and the cloud stays still.
        float margin = cloudWidth * 0.55f;
        float minX = margin;
        float maxX = w - margin;
        if (maxX < minX) maxX = minX;
        // For example, a phase of 0.3 maps to 0.6 going right and 0.7 maps to 0.6 coming back.
        float x = minX + (maxX - minX) * pingPongProgress(time * speed + offset);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // The caller's colour is saved because the highlight changes it, and it is restored at the
        // end.
        int color = cloudPaint.getColor();
        canvas.drawCircle(x - 44f * scale, y + 9f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(x - 16f * scale, y - 5f * scale, 31f * scale, cloudPaint);
        canvas.drawCircle(x + 22f * scale, y + 4f * scale, 25f * scale, cloudPaint);
        canvas.drawCircle(x + 52f * scale, y + 11f * scale, 18f * scale, cloudPaint);
        // 用圆角矩形补齐云朵底部。
        rect.set(x - 66f * scale, y + 5f * scale, x + 72f * scale, y + 30f * scale);
        canvas.drawRoundRect(rect, 22f * scale, 22f * scale, cloudPaint);

        cloudPaint.setColor(0x33FFFFFF);
        canvas.drawCircle(x - 25f * scale, y - 14f * scale, 11f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    private void drawOneFlyingDove(Canvas canvas, float x, float y, float scale, float angle, int color) {
        birdPaint.setStyle(Paint.Style.FILL);
        birdPaint.setColor(color);
        canvas.save();
        // progress·360 turns into a rock of at most ±2.5°.
        canvas.rotate((float) Math.sin(angle * Math.PI / 180.0) * 2.5f, x, y);

        rect.set(x - 8f * scale, y - 5f * scale, x + 10f * scale, y + 7f * scale);
        canvas.drawOval(rect, birdPaint);
        canvas.drawCircle(x + 11f * scale, y - 4f * scale, 4.6f * scale, birdPaint);

        path.reset();
        // The left wing is a closed pair of quadratic curves; the right wing below mirrors it.
        path.moveTo(x - 2f * scale, y - 2f * scale);
        path.quadTo(x - 20f * scale, y - 22f * scale, x - 34f * scale, y - 5f * scale);
        path.quadTo(x - 18f * scale, y - 8f * scale, x - 2f * scale, y + 1f * scale);
        path.close();
        canvas.drawPath(path, birdPaint);

        path.reset();
        path.moveTo(x + 2f * scale, y - 2f * scale);
        path.quadTo(x + 20f * scale, y - 21f * scale, x + 34f * scale, y - 5f * scale);
        path.quadTo(x + 18f * scale, y - 8f * scale, x + 2f * scale, y + 1f * scale);
        path.close();
        canvas.drawPath(path, birdPaint);

        // The tail reuses the dove's alpha with a pale blue-white colour.
        birdPaint.setColor((color >>> 24 << 24) | 0xEAF7FF);
        path.reset();
        path.moveTo(x - 8f * scale, y + 2f * scale);
        path.lineTo(x - 20f * scale, y - 2f * scale);
        path.lineTo(x - 18f * scale, y + 8f * scale);
        path.close();
        canvas.drawPath(path, birdPaint);

        canvas.restore();
    }

    private float sceneSeconds() {
        // The first call starts the clock and returns 0.
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Returns the fractional part in [0, 1). For example, 3.5 · 0.42 = 1.47 gives 0.47.
     */
    private static float loopProgress(float anim, float speed) {
        float value = anim * speed;
        return value - (float) Math.floor(value);
    }

    private static float pingPongProgress(float value) {
        float p = value - (float) Math.floor(value);
        // A triangle wave from 0 up to 1 and back. p = 0.25 and p = 0.75 both give 0.5.
        return p <= 0.5f ? p * 2f : (2f - p * 2f);
    }

    private static float slowAngle(float anim, float speed) {
        // Converts the looped fraction to radians in [0, 2π).
        return loopProgress(anim, speed) * (float) Math.PI * 2f;
    }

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
