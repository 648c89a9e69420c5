/*
 * Paints an animated bee-and-flower backdrop and a glowing oval stage through the two
 * StageRenderer calls, drawBackground and drawStageBase. drawBackground layers the scene back to
 * front in a fixed order: sky and sun, clouds, a honeycomb outline, a far field, the near field,
 * dense flowers, then pollen, so each later layer covers the earlier ones. The sun's breathing,
 * the honeycomb float and the flower sway follow the seconds value passed in. Clouds and pollen
 * instead read a wall-clock timer of their own, started on first use. All layers share a few Paint
 * objects plus one RectF and one Path, so every helper sets the style, colour and shader it needs
 * before drawing.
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

public class BeesStageDrawer implements StageRenderer {

    /**
     * Speeds are cycles per second fed to slowAngle, loopProgress or pingPongProgress; for
     * example, 0.10 gives one full honeycomb bob every 10 s.
     */
    private static final float HONEYCOMB_FLOAT_SPEED = 0.10f;
    private static final float FLOWER_SWAY_SPEED = 0.34f;
    private static final float CLOUD_SPEED = 0.022f;
    private static final float POLLEN_SPEED = 0.18f;

    /**
     * Paints are reused on every frame, so their state carries over between helpers. A helper must
     * set style, colour and shader itself rather than rely on what the last draw left.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry shared by several helpers; rect is set right before each drawOval or
     * drawRoundRect, and path is reset before each hexagon.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the wall-clock timer has not started yet; sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        if (canvas == null || w <= 0 || h <= 0) return;

        // The call order is the paint order. Moving a call changes which layer shows on top.
        drawHoneyFlowerSky(canvas, w, h, scale, seconds);
        drawSoftClouds(canvas, w, h, scale, seconds);
        drawLightHoneycombGlow(canvas, w, h, scale, seconds);
        drawFarBlurredFlowerField(canvas, w, h, scale, seconds);
        drawMainFlowerField(canvas, w, h, scale, seconds);
        drawDenseBottomFlowers(canvas, w, h, scale, seconds);
        drawPollenDots(canvas, w, h, scale);
    }

    private void drawHoneyFlowerSky(Canvas canvas, int w, int h, float panSuppression, float time) {
        Shader sky = new LinearGradient(
                0, 0, 0, h,
                new int[]{
                        0xFFBDEFFF,
                        0xFFFFF2BF,
                        0xFFFFE6A3,
                        0xFFFFF5D6
                },
                new float[]{0f, 0.42f, 0.70f, 1f},
                Shader.TileMode.CLAMP
        );
        // The shader must be cleared after each gradient fill, because with a shader set the
        // paint's own colour is not used for the solid sun discs drawn afterwards.
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(255);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        // The glow radius follows the shorter side. For w=1080 and h=1920 it is 0.56*1080, about
        // 605 px, and it fades to transparent at that edge.
        int minSize = Math.min(w, h);
        float sunX = w * 0.18f;
        float sunY = h * 0.15f;
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                minSize * 0.56f,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, minSize * 0.56f, bgPaint);
        bgPaint.setShader(null);

        // The sun disc scales with height instead of the glow size. At h=720 the scale is 1, so
        // the base radius is 30 px.
        float s = animalSkyScale(h);
        // The absolute value of the sine makes the sun only swell, by up to 1.8%, twice per second
        // of time.
        float breath = (float) Math.sin(time * Math.PI * 2.0);
        float sunR = 30f * s * (1.0f + Math.abs(breath) * 0.018f);

        bgPaint.setColor(0xFFFFD66B);
        canvas.drawCircle(sunX, sunY, sunR, bgPaint);

        bgPaint.setColor(0x66FFFFFF);
        // The smaller pale disc is offset up and to the left of the centre to act as a highlight.
        canvas.drawCircle(sunX - sunR * 0.30f, sunY - sunR * 0.30f, sunR * 0.34f, bgPaint);
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float panSuppression, float time) {
        cloudPaint.setStyle(Paint.Style.FILL);

        float sceneTime = sceneSeconds();

        // The three clouds use different heights, sizes, speeds and phase offsets, so they never
        // move in step.
        drawOneMovingCloud(canvas, w, h * 0.15f, panSuppression * 0.92f, sceneTime, CLOUD_SPEED, 0.04f, 0x99FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.25f, panSuppression * 0.70f, sceneTime, CLOUD_SPEED * 0.78f, 0.38f, 0x77FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.09f, panSuppression * 0.54f, sceneTime, CLOUD_SPEED * 1.12f, 0.72f, 0x66FFFFFF);
    }

    private void drawLightHoneycombGlow(Canvas canvas, int w, int h, float panSuppression, float time) {
        // This is a vertical bob of at most 4*panSuppression px, repeating every
        // 1/HONEYCOMB_FLOAT_SPEED = 10 s.
        float floatY = (float) Math.sin(slowAngle(time, HONEYCOMB_FLOAT_SPEED)) * 4f * panSuppression;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.15f * panSuppression));
        // The low alpha keeps the honeycomb a faint outline over the sky.
        decorPaint.setColor(0x20C58B00);

        float r = 14f * panSuppression;
        // Column gap 1.75r and row gap 1.52r space the pointy-top hexagons; odd rows shift by half
        // a column to interlock.
        float xGap = r * 1.75f;
        float yGap = r * 1.52f;
        float startX = w * 0.58f;
        float startY = h * 0.14f + floatY;

        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 5; x++) {
                float cx = startX + x * xGap + (y % 2) * xGap * 0.5f;
                float cy = startY + y * yGap;

                // Cells whose centre would pass the right edge minus one radius, or fall below 43%
                // of the height, are skipped. This keeps the grid in the upper-right sky on narrow
                // or short views.
                if (cx > w - r || cy > h * 0.43f) continue;
                drawHexagon(canvas, cx, cy, r);
            }
        }

        // The style is put back to FILL because drawPollenDots and drawStagePollen share
        // decorPaint.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawMainFlowerField(Canvas canvas, int w, int h, float panSuppression, float time) {
        Shader grass = new LinearGradient(
                0, h * 0.62f,
                0, h,
                new int[]{
                        0xFFFFF7A8,
                        0xFFFFD86B,
                        0xFF8FD36A,
                        0xFF4CAF50
                },
                new float[]{0f, 0.28f, 0.70f, 1f},
                Shader.TileMode.CLAMP
        );
        fieldPaint.setStyle(Paint.Style.FILL);
        fieldPaint.setAlpha(255);
        fieldPaint.setShader(grass);
        // The grass gradient starts at 62% of the height, so the ovals below are placed relative
        // to that horizon.
        canvas.drawRect(0, h * 0.62f, w, h, fieldPaint);
        fieldPaint.setShader(null);

        fieldPaint.setColor(0x33FFFFFF);
        // Each oval is a translucent tint. Some run past the view edges on purpose, so only a
        // curved part shows.
        rect.set(-w * 0.12f, h * 0.66f, w * 0.55f, h * 0.88f);
        canvas.drawOval(rect, fieldPaint);

        fieldPaint.setColor(0x2AFFC107);
        rect.set(w * 0.42f, h * 0.68f, w * 1.12f, h * 0.92f);
        canvas.drawOval(rect, fieldPaint);

        fieldPaint.setColor(0x22FF8AB3);
        rect.set(w * 0.10f, h * 0.78f, w * 0.88f, h * 1.02f);
        canvas.drawOval(rect, fieldPaint);
    }

    private void drawFarBlurredFlowerField(Canvas canvas, int w, int h, float panSuppression, float time) {
        Shader far = new LinearGradient(
                0, h * 0.54f,
                0, h * 0.70f,
                new int[]{
                        0x33FFFFFF,
                        0x44FFD54F,
                        0x33FF8AB3,
                        0x2279C56B
                },
                new float[]{0f, 0.34f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        );

        fieldPaint.setStyle(Paint.Style.FILL);
        fieldPaint.setAlpha(255);
        fieldPaint.setShader(far);
        // The far band overlaps the top of the main field, which is drawn over it next, softening
        // the horizon.
        rect.set(-w * 0.08f, h * 0.54f, w * 1.08f, h * 0.72f);
        canvas.drawOval(rect, fieldPaint);
        fieldPaint.setShader(null);

        fieldPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 18; i++) {
            // Positions come from index arithmetic instead of randomness, so the layout is the
            // same every frame. For i=5: 115 % 92 = 23 gives x = w*0.27, and 85 % 12 = 1 gives y =
            // h*0.57. The radius is (4.2 + 2*1.6) = 7.4*panSuppression, and 5 % 5 = 0 picks
            // yellow.
            float x = w * (0.04f + ((i * 23) % 92) / 100f);
            float y = h * (0.56f + ((i * 17) % 12) / 100f);
            float r = (4.2f + (i % 3) * 1.6f) * panSuppression;

            int color;
            switch (i % 5) {
                case 0:
                    color = 0x55FFD54F;
                    break;
                case 1:
                    color = 0x55FF8AB3;
                    break;
                case 2:
                    color = 0x50FFFFFF;
                    break;
                case 3:
                    color = 0x5081D4FA;
                    break;
                default:
                    color = 0x55FFFF8D;
                    break;
            }

            fieldPaint.setColor(color);
            canvas.drawCircle(x, y, r, fieldPaint);
        }
    }

    private void drawDenseBottomFlowers(Canvas canvas, int w, int h, float panSuppression, float time) {
        // One sway value is shared by all flowers. It swings ±1.8*panSuppression px with a period
        // of 1/0.34, about 2.9 s.
        float sway = (float) Math.sin(slowAngle(time, FLOWER_SWAY_SPEED)) * 1.8f * panSuppression;

        for (int i = 0; i < 26; i++) {
            // These multipliers spread 26 flowers over x from 4% to 95% of the width and y from
            // 70% to 93% of the height, again fixed per index.
            float fx = w * (0.04f + ((i * 37) % 92) / 100f);
            float fy = h * (0.70f + ((i * 29) % 24) / 100f);
            // fr is a size factor passed to drawOneFlower, not a radius. Petal radius becomes
            // 3.6*fr, so 0.44 to 0.65 gives about 1.6 to 2.3 px at panSuppression 1.
            float fr = (0.44f + (i % 4) * 0.07f) * panSuppression;
            // Even and odd indices lean opposite ways, so the field does not tilt as a single
            // block.
            float windOffset = sway * ((i % 2 == 0) ? 1f : -1f);

            int color;
            switch (i % 6) {
                case 0:
                    color = 0xFFFFD54F;
                    break;
                case 1:
                    color = 0xFFFF8AB3;
                    break;
                case 2:
                    color = 0xFFFFFFFF;
                    break;
                case 3:
                    color = 0xFFFFF176;
                    break;
                case 4:
                    color = 0xFFFFAB91;
                    break;
                default:
                    color = 0xFF81D4FA;
                    break;
            }

            drawOneFlower(canvas, fx, fy, fr, windOffset, color);
        }

        // The two big daisies sway in opposite directions and frame the lower left and lower
        // right.
        drawOneBigDaisy(canvas, w * 0.13f, h * 0.86f, 0.85f * panSuppression, sway, 0xFFFFD54F);
        drawOneBigDaisy(canvas, w * 0.88f, h * 0.84f, 0.78f * panSuppression, -sway, 0xFFFF8AB3);
    }

    private void drawOneCloud(Canvas canvas, float cx, float cy, float scale) {
        // The body is drawn in whatever colour cloudPaint already holds, set by
        // drawOneMovingCloud. That colour is restored after the fixed highlight colour.
        int oldColor = cloudPaint.getColor();
        cloudPaint.setColor(oldColor);

        canvas.drawCircle(cx - 38f * scale, cy + 8f * scale, 20f * scale, cloudPaint);
        canvas.drawCircle(cx - 14f * scale, cy - 4f * scale, 28f * scale, cloudPaint);
        canvas.drawCircle(cx + 20f * scale, cy + 4f * scale, 22f * scale, cloudPaint);
        canvas.drawCircle(cx + 46f * scale, cy + 10f * scale, 16f * scale, cloudPaint);

        // The rounded rect fills the gap under the four circles to give the cloud a flat base.
        rect.set(cx - 58f * scale, cy + 5f * scale, cx + 64f * scale, cy + 28f * scale);
        canvas.drawRoundRect(rect, 20f * scale, 20f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * scale, cy - 12f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(oldColor);
    }

    private void drawOneMovingCloud(Canvas canvas, int w, float cy, float scale, float sceneTime, float speed, float offset, int color) {
        // Clouds drift back and forth between an inset margin on each side.
        float startX = 160f * scale * 0.55f;
        // With scale 1, startX is 88 px, so on a 1080 px view the cloud travels between 88 and
        // 992. If the view is narrower than both margins, endX is clamped and the cloud stays
        // still at startX.
        float endX = w - startX;
        if (endX < startX) endX = startX;
        // pingPongProgress turns steady time into a 0→1→0 sweep. For the first cloud at sceneTime
        // 10 s: 10*0.022 + 0.04 = 0.26, which maps to 0.52, so the cloud sits just past mid-track.
        // A full round trip takes 1/0.022, about 45 s.
        float progress = pingPongProgress(sceneTime * speed + offset);
        float x = startX + (endX - startX) * progress;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, cy, scale);
    }

    private void drawStageTinyFlowers(Canvas canvas, float cx, float cy, float scale, float time) {
        // The two stage flowers lean opposite ways from a shared sway of ±1.6*scale px.
        float sway = (float) Math.sin(slowAngle(time, FLOWER_SWAY_SPEED)) * 1.6f * scale;
        drawOneFlower(canvas, cx - 150f * scale, cy + 12f * scale, 0.48f * scale, sway, 0xFFFFD54F);
        drawOneFlower(canvas, cx + 148f * scale, cy + 12f * scale, 0.45f * scale, -sway, 0xFFFF8AB3);
    }

    private void drawPollenDots(Canvas canvas, int w, int h, float panSuppression) {
        float sceneTime = sceneSeconds();

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 16; i++) {
            float seed = i * 0.071f;
            // Each dot's rise loops from 0 to 1 every 1/0.18, about 5.6 s. The seed staggers the
            // 16 dots by 0.071 each so they do not reset together.
            float rise = (sceneTime * POLLEN_SPEED + seed) % 1f;
            float x = w * (0.08f + ((i * 23) % 86) / 100f) +
                    (float) Math.sin(sceneTime * 0.55f + i) * 8f * panSuppression;
            // The dot lifts up to 14*panSuppression px as rise grows, while the sine term above
            // adds a sideways wobble of ±8*panSuppression px.
            float y = h * (0.32f + ((i * 19) % 42) / 100f) - rise * 14f * panSuppression;

            // Alpha fades as the dot rises but never drops below 22. For example, rise 0.9 gives
            // 9.5, truncated to 9, then clamped to 22.
            int alpha = clampInt((int) ((1f - rise) * 95f), 22, 95);
            // The 0–255 alpha is shifted into the top byte and combined with the opaque-free RGB
            // 0xFFD54F to build an ARGB colour.
            decorPaint.setColor((alpha << 24) | 0xFFD54F);
            canvas.drawCircle(x, y, (1.8f + (i % 3) * 0.7f) * panSuppression, decorPaint);
        }
    }

    private void drawOneBigDaisy(Canvas canvas, float cx, float cy, float scale, float sway, int petalColor) {
        flowerPaint.setStyle(Paint.Style.STROKE);
        flowerPaint.setStrokeCap(Paint.Cap.ROUND);
        flowerPaint.setStrokeWidth(3f * scale);
        flowerPaint.setColor(0x884CAF50);
        // The stem runs from a fixed base up to the swayed head, so only the head moves.
        canvas.drawLine(cx, cy + 26f * scale, cx + sway, cy, flowerPaint);

        float petalR = 7f * scale;
        float fx = cx + sway;
        float fy = cy;

        flowerPaint.setStyle(Paint.Style.FILL);
        flowerPaint.setColor(petalColor);
        // Four larger petals sit on the axes and four smaller ones on the diagonals, at 0.65 of
        // the petal radius.
        canvas.drawCircle(fx - petalR, fy, petalR * 0.86f, flowerPaint);
        canvas.drawCircle(fx + petalR, fy, petalR * 0.86f, flowerPaint);
        canvas.drawCircle(fx, fy - petalR, petalR * 0.86f, flowerPaint);
        canvas.drawCircle(fx, fy + petalR, petalR * 0.86f, flowerPaint);

        canvas.drawCircle(fx - petalR * 0.65f, fy - petalR * 0.65f, petalR * 0.72f, flowerPaint);
        canvas.drawCircle(fx + petalR * 0.65f, fy - petalR * 0.65f, petalR * 0.72f, flowerPaint);
        canvas.drawCircle(fx - petalR * 0.65f, fy + petalR * 0.65f, petalR * 0.72f, flowerPaint);
        canvas.drawCircle(fx + petalR * 0.65f, fy + petalR * 0.65f, petalR * 0.72f, flowerPaint);

        flowerPaint.setColor(0xFFFFB300);
        canvas.drawCircle(fx, fy, 4.8f * scale, flowerPaint);
    }

    private void drawOneFlower(Canvas canvas, float cx, float cy, float scale, float sway, int petalColor) {
        flowerPaint.setStyle(Paint.Style.STROKE);
        flowerPaint.setStrokeCap(Paint.Cap.ROUND);
        flowerPaint.setStrokeWidth(2.2f * scale);
        flowerPaint.setColor(0x774CAF50);
        // The stem is 14*scale long and leans toward the head offset by sway; the four petals
        // touch at the centre, which the yellow disc then covers.
        canvas.drawLine(cx, cy + 14f * scale, cx + sway, cy, flowerPaint);

        float r = 3.6f * scale;
        float fx = cx + sway;
        float fy = cy;

        flowerPaint.setStyle(Paint.Style.FILL);
        flowerPaint.setColor(petalColor);
        canvas.drawCircle(fx - r, fy, r, flowerPaint);
        canvas.drawCircle(fx + r, fy, r, flowerPaint);
        canvas.drawCircle(fx, fy - r, r, flowerPaint);
        canvas.drawCircle(fx, fy + r, r, flowerPaint);
        flowerPaint.setColor(0xFFFFB300);
        canvas.drawCircle(fx, fy, 2.4f * scale, flowerPaint);
    }

    private float animalSkyScale(int h) {
        // The factor is h/720 clamped to [0.72, 1.35]. For h=1080 it gives 1.5, clamped to 1.35;
        // for h=400 it gives 0.56, raised to 0.72.
        return Math.max(0.72f, Math.min(1.35f, h / 720f));
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse stagePulse, float lx, float ly, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || stagePulse == null) return;

        float centerX = lx + offsetX + shiftX;
        // Vertical placement adds 1.3 times the layout's stageOffsetY to ly and offsetY.
        float centerY = ly + offsetY + layout.stageOffsetY * 1.3f;

        // pulse widens the ovals only horizontally; vertical radii stay fixed. With amplitude 0.05
        // at seconds 0.25, pulse is 1.05 and the outer half-width is 255*1.05, about 268*scale.
        float pulse = 1.0f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * stagePulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // The gradient radius, 280, exceeds the oval half-width, 255, so the oval is cut off
        // before the glow fully fades.
        stagePaint.setShader(new RadialGradient(
                centerX,
                centerY,
                280f * scale * pulse,
                0xCCFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        rect.set(centerX - 255f * scale * pulse, centerY - 47f * scale,
                 centerX + 255f * scale * pulse, centerY + 47f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);
        stagePaint.setColor(0x66FFD54F);
        // The tinted ovals are nested inside the glow, shrinking from 210 to 138 half-width, and
        // are drawn after the shader is cleared so their colours apply.
        rect.set(centerX - 210f * scale * pulse, centerY - 30f * scale,
                 centerX + 210f * scale * pulse, centerY + 30f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x44FF8AB3);
        rect.set(centerX - 138f * scale * pulse, centerY - 18f * scale,
                 centerX + 138f * scale * pulse, centerY + 18f * scale);
        canvas.drawOval(rect, stagePaint);

        drawStagePollen(canvas, centerX, centerY, scale, seconds);
        drawStageTinyFlowers(canvas, centerX, centerY, scale, seconds);
    }

    private void drawStagePollen(Canvas canvas, float cx, float cy, float panSuppression, float time) {
        // The two yellow dots bob in opposite directions by ±3*panSuppression px once per second;
        // the white dot stays still.
        float drift = (float) Math.sin(time * Math.PI * 2.0) * 3f * panSuppression;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x88FFD54F);
        canvas.drawCircle(cx - 128f * panSuppression, cy - 16f * panSuppression + drift, 4.2f * panSuppression, decorPaint);
        canvas.drawCircle(cx + 122f * panSuppression, cy - 12f * panSuppression - drift, 3.8f * panSuppression, decorPaint);

        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx + 78f * panSuppression, cy + 18f * panSuppression, 3.2f * panSuppression, decorPaint);
    }

    private void drawHexagon(Canvas canvas, float cx, float cy, float r) {
        path.reset();
        for (int i = 0; i < 6; i++) {
            // Starting at 30° and stepping 60° places vertices at 90° and 270°, so each hexagon
            // points up and down, with r as the corner radius.
            double angle = Math.PI / 3.0 * i + Math.PI / 6.0;
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, decorPaint);
    }

    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        // Elapsed wall-clock seconds since the first call. It is shared by clouds and pollen and
        // ignores the seconds passed to the draw calls.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float loopProgress(float time, float speed) {
        float raw = time * speed;
        // Subtracting the floor keeps the result in [0, 1) for negative products too.
        return raw - (float) Math.floor(raw);
    }

    private static float pingPongProgress(float raw) {
        float p = raw - (float) Math.floor(raw);
        // The value rises from 0 to 1 over the first half of each unit and falls back over the
        // second. For example, 0.25 maps to 0.5, 0.5 maps to 1, and 0.75 maps to 0.5.
        return p <= 0.5f ? p * 2f : (1f - p) * 2f;
    }

    private static float slowAngle(float time, float speed) {
        // The angle runs from 0 to 2π, one cycle every 1/speed seconds.
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
