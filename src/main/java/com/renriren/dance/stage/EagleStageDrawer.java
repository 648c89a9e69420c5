/*
 * Renders a sky-themed dance stage onto an Android Canvas through the StageRenderer interface.
 * drawBackground paints layers from back to front: gradient sky, sun, cloud bands, mountains,
 * eagle silhouettes, wind strokes, feathers and cliffs. drawStageBase then draws a pulsing nest
 * platform at a shifted center. All helpers share a few Paint objects plus one scratch RectF and
 * Path, so each helper resets the path and sets shader, style and color before drawing. Two clocks
 * drive motion: the caller's seconds value for sun glow, wing flaps, wind and sparkles, and
 * wall-clock time since the first sceneSeconds call for clouds, flight paths and feathers.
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
 * 老鹰舞台：云海、雪峰、鹰巢和飞羽构成的天空主题。
 */
public class EagleStageDrawer implements StageRenderer {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mountainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cliffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * decorPaint is shared by the wind lines, feathers, twigs and sparkles, so each of them sets
     * style, cap, width and color before drawing.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eaglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by every helper; each drawing resets or re-sets it, so its contents
     * are only valid until the next helper call.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the wall-clock scene timer has not started; sceneSeconds latches the start on
     * first use, and nothing in this class clears it afterwards.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Speeds are cycles per time unit fed to loopProgress or pingPongProgress; 0.022 gives one
     * full cloud sway every 1/0.022 ≈ 45.5 s.
     */
    private static final float CLOUD_SPEED = 0.022f;
    private static final float WIND_SPEED = 0.34f;
    /**
     * One eagle crossing takes 1/0.018 ≈ 55.6 s of scene time; feathers repeat every 1/0.055 ≈
     * 18.2 s.
     */
    private static final float EAGLE_FLY_SPEED = 0.018f;
    private static final float FEATHER_SPEED = 0.055f;
    private static final float SUN_GLOW_SPEED = 0.28f;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // A zero or negative size skips all layers rather than building gradients over an empty
        // area.
        if (width <= 0 || height <= 0) return;
        // Order matters: each layer overdraws the earlier ones, so the cliffs drawn last cover the
        // bases of the mountains and any feathers behind them.
        drawSky(canvas, width, height);
        drawSunrise(canvas, width, height, scale, seconds);
        drawCloudSea(canvas, width, height, scale, seconds);
        drawDistantMountains(canvas, width, height, scale, seconds);
        drawFlyingEagles(canvas, width, height, scale, seconds);
        drawWindLines(canvas, width, height, scale, seconds);
        drawFloatingFeathers(canvas, width, height, scale, seconds);
        drawForegroundCliffs(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // A missing layout or pulse draws no stage at all.
        if (layout == null || pulse == null) return;
        // The shake and trip offsets move the whole nest. layout.stageOffsetY lowers it by 1.3 px per
        // unit.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY * 1.3f;
        // The caller's scale is used as the density for every nest dimension.
        drawEagleNestStage(canvas, pulse, cx, cy, scale, seconds);
    }

    private void drawSky(Canvas canvas, int width, int height) {
        // Vertical gradient from deep blue at the top to pale cream at the bottom, with stops at
        // 42% and 74% of the height; it is rebuilt every frame from the current height.
        LinearGradient sky = new LinearGradient(
                0, 0, 0, height,
                new int[]{0xFF3F6FAE, 0xFF78B7E8, 0xFFFFD79A, 0xFFFFF0C2},
                new float[]{0f, 0.42f, 0.74f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawSunrise(Canvas canvas, int width, int height, float density, float animTime) {
        // pulse runs from 0 to 1 over one glow cycle of 1/0.28 ≈ 3.6 time units.
        float pulse = 0.5f + 0.5f * (float) Math.sin(slowAngle(animTime, SUN_GLOW_SPEED));
        float cx = width * 0.76f;
        float cy = height * 0.20f;
        // The disc grows by at most 3.5%: at density 1 the radius swings from 42 px to 43.47 px.
        float sunR = (1f + pulse * 0.035f) * (42f * density);

        RadialGradient halo = new RadialGradient(
                cx, cy, Math.min(width, height) * 0.54f,
                0x88FFE082, 0x00FFE082, Shader.TileMode.CLAMP);
        // The previous frame ended with a 0x77 alpha color; resetting alpha to full keeps that
        // leftover alpha from dimming the halo shader.
        sunPaint.setAlpha(255);
        sunPaint.setShader(halo);
        sunPaint.setStyle(Paint.Style.FILL);
        // The disc radius equals the gradient radius, so the halo fades to fully transparent
        // exactly at its edge.
        canvas.drawCircle(cx, cy, Math.min(width, height) * 0.54f, sunPaint);
        sunPaint.setShader(null);

        // Concentric discs go from a wide faint glow down to the solid core, then a small white
        // highlight offset up and left.
        sunPaint.setColor(0x55FFF8E1);
        canvas.drawCircle(cx, cy, sunR * 2.15f, sunPaint);
        sunPaint.setColor(0x88FFE082);
        canvas.drawCircle(cx, cy, sunR * 1.48f, sunPaint);
        sunPaint.setColor(0xFFFFC247);
        canvas.drawCircle(cx, cy, sunR, sunPaint);
        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(cx - sunR * 0.28f, cy - sunR * 0.30f, sunR * 0.30f, sunPaint);
    }

    private void drawCloudSea(Canvas canvas, int width, int height, float density, float animTime) {
        // Cloud motion uses wall-clock scene time, not animTime.
        float t = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);

        float bandY = height * 0.43f;
        // The three bands get lower, larger, slower and more opaque toward the viewer; their
        // phases 0.08, 0.46 and 0.72 keep them from swaying in step.
        drawCloudBand(canvas, width, bandY, density * 1.08f, t, CLOUD_SPEED, 0.08f, 0x88FFFFFF);
        drawCloudBand(canvas, width, height * 0.57f, density * 1.35f, t, CLOUD_SPEED * 0.72f, 0.46f, 0xBBFFFFFF);
        drawCloudBand(canvas, width, height * 0.68f, density * 1.58f, t, CLOUD_SPEED * 0.50f, 0.72f, 0xDDFFFFFF);

        LinearGradient seaFade = new LinearGradient(0, height * 0.58f, 0, height * 0.82f, 0x00FFFFFF, 0xAAFFFFFF, Shader.TileMode.CLAMP);
        // Alpha is reset because the last band left a 0xDD color alpha, which would otherwise
        // scale the fade shader.
        cloudPaint.setAlpha(255);
        cloudPaint.setShader(seaFade);
        rect.set(0, height * 0.55f, width, height * 0.82f);
        canvas.drawRect(rect, cloudPaint);
        cloudPaint.setShader(null);
    }

    private void drawCloudBand(Canvas canvas, int width, float y, float density, float t, float speed, float phase, int color) {
        cloudPaint.setColor(color);
        // The triangle wave makes the band drift back and forth instead of wrapping around.
        float progress = pingPongProgress(t * speed + phase);
        // The offset spans ±0.5 × 160 × 0.38 = ±30.4 times the band density around the resting
        // position.
        float xOffset = (progress - 0.5f) * 160f * density * 0.38f;
        float spacing = width * 0.34f;
        // Six clouds from i = -1 to 4 at 0.34 of the width apart cover -0.34w to 1.36w, so both
        // edges stay filled while the band sways.
        for (int i = -1; i <= 4; i++) {
            float cx = i * spacing + xOffset;
            // In Java, -1 % 2 is -1, so i = -1 counts as odd and is lowered by 14 density units
            // along with 1 and 3.
            float cy = y + (i % 2 == 0 ? 0f : 14f * density);
            // Because -1 % 3 is -1, the size factors for i = -1..4 are 0.74, 0.82, 0.90, 0.98,
            // 0.82 and 0.90.
            float scale = density * (0.82f + (i % 3) * 0.08f);
            drawOneCloud(canvas, cx, cy, scale);
        }
    }

    private void drawOneCloud(Canvas canvas, float cx, float cy, float scale) {
        // The band color is saved because the highlight overwrites it; restoring it lets the next
        // cloud in the loop use the band color again.
        int oldColor = cloudPaint.getColor();
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(oldColor);
        canvas.drawCircle(cx - 46f * scale, cy + 10f * scale, 24f * scale, cloudPaint);
        canvas.drawCircle(cx - 16f * scale, cy - 8f * scale, 34f * scale, cloudPaint);
        canvas.drawCircle(cx + 24f * scale, cy + 3f * scale, 30f * scale, cloudPaint);
        canvas.drawCircle(cx + 62f * scale, cy + 15f * scale, 22f * scale, cloudPaint);
        rect.set(cx - 74f * scale, cy + 2f * scale, cx + 88f * scale, cy + 34f * scale);
        canvas.drawRoundRect(rect, 28f * scale, 28f * scale, cloudPaint);
        cloudPaint.setColor(0x26FFFFFF);
        canvas.drawCircle(cx - 22f * scale, cy - 18f * scale, 10f * scale, cloudPaint);
        cloudPaint.setColor(oldColor);
    }

    private void drawDistantMountains(Canvas canvas, int width, int height, float density, float animTime) {
        // Valleys sit at 66% of the height, and the three peaks rise to 45%, 38% and 42%.
        float baseY = height * 0.66f;
        mountainPaint.setStyle(Paint.Style.FILL);
        mountainPaint.setColor(0x665D7FA8);

        path.reset();
        // The outline starts at -0.10w and ends at 1.12w so the outer slopes run past both screen
        // edges.
        path.moveTo(-width * 0.10f, baseY);
        path.lineTo(width * 0.10f, height * 0.45f);
        path.lineTo(width * 0.24f, baseY);
        path.lineTo(width * 0.42f, height * 0.38f);
        path.lineTo(width * 0.64f, baseY);
        path.lineTo(width * 0.84f, height * 0.42f);
        path.lineTo(width * 1.12f, baseY);
        path.lineTo(width * 1.12f, height);
        path.lineTo(-width * 0.10f, height);
        path.close();
        canvas.drawPath(path, mountainPaint);

        mountainPaint.setColor(0xA8FFFFFF);
        // Each cap's apex sits exactly on a peak vertex; the tallest peak gets the largest cap,
        // all filled in translucent white.
        drawSnowCap(canvas, width * 0.42f, height * 0.38f, 44f * density, 88f * density);
        drawSnowCap(canvas, width * 0.84f, height * 0.42f, 34f * density, 72f * density);
        drawSnowCap(canvas, width * 0.10f, height * 0.45f, 28f * density, 62f * density);

        LinearGradient nearMountain = new LinearGradient(0, height * 0.48f, 0, height, 0x88B48B62, 0x55704D38, Shader.TileMode.CLAMP);
        // Alpha is reset after the 0xA8 snow color so the near-range gradient is not dimmed.
        mountainPaint.setAlpha(255);
        mountainPaint.setShader(nearMountain);
        path.reset();
        path.moveTo(-width * 0.14f, height * 0.72f);
        path.lineTo(width * 0.16f, height * 0.54f);
        path.lineTo(width * 0.32f, height * 0.72f);
        path.lineTo(width * 0.55f, height * 0.50f);
        path.lineTo(width * 0.78f, height * 0.72f);
        path.lineTo(width * 1.04f, height * 0.56f);
        path.lineTo(width * 1.18f, height * 0.72f);
        path.lineTo(width * 1.18f, height);
        path.lineTo(-width * 0.14f, height);
        path.close();
        canvas.drawPath(path, mountainPaint);
        mountainPaint.setShader(null);
    }

    /**
     * The cap's lower edge is jagged: the base corners sit at the full height and two inner points
     * at 68% and 78% of it.
     */
    private void drawSnowCap(Canvas canvas, float x, float y, float widthDp, float heightDp) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - widthDp * 0.56f, y + heightDp);
        path.lineTo(x - widthDp * 0.12f, y + heightDp * 0.68f);
        path.lineTo(x + widthDp * 0.12f, y + heightDp * 0.78f);
        path.lineTo(x + widthDp * 0.58f, y + heightDp);
        path.close();
        canvas.drawPath(path, mountainPaint);
    }

    private void drawFlyingEagles(Canvas canvas, int width, int height, float density, float animTime) {
        float t = sceneSeconds();
        // p runs from 0 to 1 and wraps. The first eagle's x goes from 1.08w at p = 0 to -0.14w at
        // p = 1, so it crosses right to left and enters and leaves off-screen.
        float p = loopProgress(t, EAGLE_FLY_SPEED);
        drawEagleSilhouette(canvas, width * (1.08f - p * 1.22f), height * 0.22f + 10f * (float) Math.sin(t * 0.72f) * density, 0.72f * density, 0x88372B20, animTime);
        // The second eagle goes from -0.08w to 1.08w, left to right, at 72% of the speed. Its time
        // is shifted by 16 and its flap by 0.25 so the two birds stay out of step.
        drawEagleSilhouette(canvas, width * (-0.08f + loopProgress(t + 16f, EAGLE_FLY_SPEED * 0.72f) * 1.16f), height * 0.34f + 8f * (float) Math.cos(t * 0.66f) * density, 0.46f * density, 0x66372B20, animTime + 0.25f);
    }

    private void drawEagleSilhouette(Canvas canvas, float cx, float cy, float density, int color, float animTime) {
        // Only the upper wing control points move with the flap, so the wings bend up and down
        // while the tips at ±92 stay fixed.
        float flap = (float) Math.sin(slowAngle(animTime, 0.90f)) * 5.0f * density;
        eaglePaint.setStyle(Paint.Style.FILL);
        eaglePaint.setColor(color);
        path.reset();
        path.moveTo(cx, cy);
        // The path traces the top edge of the left wing out to its tip, returns along its lower
        // edge, then does the mirror image for the right wing.
        path.cubicTo(cx - 26f * density, cy - 10f * density - flap, cx - 60f * density, cy - 13f * density - flap, cx - 92f * density, cy - 4f * density);
        path.cubicTo(cx - 60f * density, cy + 7f * density, cx - 28f * density, cy + 8f * density, cx, cy + 2f * density);
        path.cubicTo(cx + 28f * density, cy + 8f * density, cx + 60f * density, cy + 7f * density, cx + 92f * density, cy - 4f * density);
        path.cubicTo(cx + 60f * density, cy - 13f * density - flap, cx + 26f * density, cy - 10f * density - flap, cx, cy);
        path.close();
        canvas.drawPath(path, eaglePaint);
        // Body oval, a head circle on the +x side and a beak triangle pointing toward +x finish
        // the silhouette in the same color.
        canvas.drawOval(cx - 10f * density, cy - 5f * density, cx + 10f * density, cy + 12f * density, eaglePaint);
        canvas.drawCircle(cx + 8f * density, cy - 5f * density, 5.5f * density, eaglePaint);
        path.reset();
        path.moveTo(cx + 13f * density, cy - 6f * density);
        path.lineTo(cx + 23f * density, cy - 4f * density);
        path.lineTo(cx + 13f * density, cy - 1f * density);
        path.close();
        canvas.drawPath(path, eaglePaint);
    }

    private void drawWindLines(Canvas canvas, int width, int height, float density, float animTime) {
        // Here t is an angle in radians, cycling once every 1/0.34 ≈ 2.9 time units.
        float t = slowAngle(animTime, WIND_SPEED);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * density));
        for (int i = 0; i < 7; i++) {
            // Seven strokes are placed from 26% to 59% of the height in steps of 5.5%.
            float y = height * (0.26f + i * 0.055f);
            float wave = (float) Math.sin(t + i * 0.8f) * 18f * density;
            float start = width * (0.08f + (i % 3) * 0.12f) + wave;
            float end = start + width * (0.22f + (i % 2) * 0.06f);
            // Alpha rises 10 per line, from 38 for i = 0 to 98 for i = 6.
            int alpha = clampInt(38 + i * 10, 35, 105);
            // The alpha goes into the top byte over white RGB.
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            path.reset();
            path.moveTo(start, y);
            path.cubicTo(start + width * 0.06f, y - 8f * density, start + width * 0.13f, y + 8f * density, end, y);
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawFloatingFeathers(Canvas canvas, int width, int height, float density, float animTime) {
        float t = sceneSeconds();
        for (int i = 0; i < 9; i++) {
            // Each feather's cycle is offset by 0.137 so the nine feathers sit at different
            // heights at any moment.
            float progress = (t * FEATHER_SPEED + i * 0.137f) % 1f;
            // (i × 27) % 100 gives base positions 0, 27, 54, 81, 8, 35, 62, 89 and 16 percent of
            // the width, plus a sway of up to 22 density units.
            float x = width * (((i * 27) % 100) / 100f) + 22f * density * (float) Math.sin(progress * Math.PI * 2 + i);
            // A feather falls from 18% to 64% of the height, then jumps back to the top when
            // progress wraps.
            float y = height * (0.18f + progress * 0.46f);
            float scale = density * (0.45f + (i % 4) * 0.09f);
            float angle = progress * 120f + i * 28f;
            // Opacity fades as it falls, from 130 at the top to 130 × 0.55 ≈ 71 at the bottom.
            int alpha = clampInt((int) (130f * (1f - progress * 0.45f)), 45, 135);
            drawOneFeather(canvas, x, y, scale, angle, (alpha << 24) | 0xFFF3C4);
        }
    }

    private void drawOneFeather(Canvas canvas, float cx, float cy, float scale, float angle, int color) {
        // The canvas is rotated about the feather center so the shape can be built upright;
        // restore undoes the rotation so it does not pile up on later drawing.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        path.reset();
        path.moveTo(cx, cy - 24f * scale);
        path.cubicTo(cx - 18f * scale, cy - 10f * scale, cx - 14f * scale, cy + 14f * scale, cx, cy + 28f * scale);
        path.cubicTo(cx + 16f * scale, cy + 10f * scale, cx + 18f * scale, cy - 12f * scale, cx, cy - 24f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        decorPaint.setColor(0x99A86C1A);
        canvas.drawLine(cx, cy - 20f * scale, cx, cy + 27f * scale, decorPaint);
        decorPaint.setColor(0x55A86C1A);
        canvas.drawLine(cx, cy - 4f * scale, cx - 9f * scale, cy + 4f * scale, decorPaint);
        canvas.drawLine(cx, cy + 5f * scale, cx + 9f * scale, cy + 13f * scale, decorPaint);
        canvas.restore();
    }

    private void drawForegroundCliffs(Canvas canvas, int width, int height, float density, float animTime) {
        LinearGradient leftCliff = new LinearGradient(0, height * 0.60f, 0, height, 0xAA795136, 0xFF3F2B24, Shader.TileMode.CLAMP);
        // The previous frame's crack strokes left a 0x55 alpha on this paint; resetting it keeps
        // the cliff gradient at full strength.
        cliffPaint.setAlpha(255);
        cliffPaint.setShader(leftCliff);
        cliffPaint.setStyle(Paint.Style.FILL);

        path.reset();
        // The left cliff runs from off-screen at -0.10w up to its top at 0.18w, 64% height, and
        // back down at 0.35w.
        path.moveTo(-width * 0.10f, height);
        path.lineTo(width * 0.04f, height * 0.72f);
        path.lineTo(width * 0.18f, height * 0.64f);
        path.lineTo(width * 0.30f, height * 0.78f);
        path.lineTo(width * 0.35f, height);
        path.close();
        canvas.drawPath(path, cliffPaint);

        cliffPaint.setShader(null);
        LinearGradient rightCliff = new LinearGradient(0, height * 0.58f, 0, height, 0x99805A3C, 0xFF3A2721, Shader.TileMode.CLAMP);
        cliffPaint.setShader(rightCliff);
        path.reset();
        path.moveTo(width * 0.76f, height);
        path.lineTo(width * 0.82f, height * 0.72f);
        path.lineTo(width * 0.96f, height * 0.62f);
        path.lineTo(width * 1.12f, height * 0.78f);
        path.lineTo(width * 1.16f, height);
        path.close();
        canvas.drawPath(path, cliffPaint);
        cliffPaint.setShader(null);

        // Three strokes in a faint brown draw cracks over the two cliff faces.
        cliffPaint.setStyle(Paint.Style.STROKE);
        cliffPaint.setStrokeCap(Paint.Cap.ROUND);
        cliffPaint.setStrokeWidth(Math.max(1f, 2f * density));
        cliffPaint.setColor(0x558B6B4E);
        canvas.drawLine(width * 0.08f, height * 0.75f, width * 0.17f, height * 0.92f, cliffPaint);
        canvas.drawLine(width * 0.90f, height * 0.72f, width * 0.82f, height * 0.94f, cliffPaint);
        canvas.drawLine(width * 0.98f, height * 0.72f, width * 1.05f, height * 0.88f, cliffPaint);
    }

    private void drawEagleNestStage(Canvas canvas, StagePulse pulse, float cx, float cy, float density, float animTime) {
        // |sin(2π·animTime)| repeats every 0.5 time units, so the factor swings between 1 and 1 +
        // amplitude. With amplitude 0.1, at animTime 0.25 it reaches 1.1.
        float pulseFactor = 1f + Math.abs((float) Math.sin(animTime * Math.PI * 2)) * pulse.amplitude;
        // Only horizontal sizes use pulseFactor; nestHeight and the oval heights stay fixed, so
        // the nest breathes sideways.
        float nestWidth = 218f * density * pulseFactor;
        float nestHeight = 42f * density;

        stagePaint.setStyle(Paint.Style.FILL);
        // The glow radius is 280 while the oval is 270 wide and 64 tall on each side, so the oval
        // clips the radial fade into a flat pool of light.
        RadialGradient baseGlow = new RadialGradient(cx, cy, 280f * density * pulseFactor, 0x99FFD166, 0x00FFD166, Shader.TileMode.CLAMP);
        // Alpha is reset because the last highlight color left 0x55 on this paint, which would dim
        // the glow shader.
        stagePaint.setAlpha(255);
        stagePaint.setShader(baseGlow);
        rect.set(cx - 270f * density * pulseFactor, cy - 64f * density, cx + 270f * density * pulseFactor, cy + 64f * density);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        LinearGradient wood = new LinearGradient(0, cy - 38f * density, 0, cy + 94f * density, 0xFF9A6A43, 0xFF4E3529, Shader.TileMode.CLAMP);
        stagePaint.setShader(wood);
        path.reset();
        // The bowl's top rim curves across at about the nest height, then drops to bottom corners
        // at ±0.82 of the width and closes with a sagging lower curve.
        path.moveTo(cx - nestWidth, cy - 0.52f * nestHeight);
        path.cubicTo(cx - nestWidth * 0.65f, cy - 1.22f * nestHeight, cx - nestWidth * 0.25f, cy - 0.72f * nestHeight, cx, cy - 0.85f * nestHeight);
        path.cubicTo(cx + nestWidth * 0.28f, cy - 0.98f * nestHeight, cx + nestWidth * 0.70f, cy - 1.12f * nestHeight, cx + nestWidth, cy - 0.48f * nestHeight);
        path.lineTo(cx + nestWidth * 0.82f, cy + 1.18f * nestHeight);
        path.cubicTo(cx + nestWidth * 0.42f, cy + 1.64f * nestHeight, cx - nestWidth * 0.34f, cy + 1.52f * nestHeight, cx - nestWidth * 0.82f, cy + 1.08f * nestHeight);
        path.close();
        canvas.drawPath(path, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setStyle(Paint.Style.FILL);
        // A lighter oval across the top of the bowl forms its hollow; the twigs are drawn over it
        // afterwards.
        stagePaint.setColor(0xAAE0B36A);
        rect.set(cx - nestWidth * 0.82f, cy - 0.95f * nestHeight, cx + nestWidth * 0.82f, cy + 0.10f * nestHeight);
        canvas.drawOval(rect, stagePaint);
        drawNestTwigs(canvas, cx, cy, density, pulseFactor, animTime);

        stagePaint.setColor(0x55FFF4B0);
        rect.set(cx - 96f * density * pulseFactor, cy - 20f * density, cx + 96f * density * pulseFactor, cy + 18f * density);
        canvas.drawOval(rect, stagePaint);

        // Sparkles are drawn last so they sit above the twigs and the highlight.
        drawStageGoldenSparkles(canvas, cx, cy, density, animTime);
    }

    private void drawNestTwigs(Canvas canvas, float cx, float cy, float density, float pulseFactor, float animTime) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 4f * density));
        decorPaint.setColor(0xCC6D3E1F);
        float w = 148f * density * pulseFactor;
        float top = cy - 18f * density;
        for (int i = 0; i < 9; i++) {
            // ratio steps from -1 to 1 in quarters. Each twig starts on one side and ends mirrored
            // at 0.86 of that distance on the other: for i = 0 it runs from cx - w to cx + 0.86w.
            // The crossing strokes form the weave.
            float ratio = (i - 4) / 4f;
            float x1 = cx + ratio * w;
            // (i % 3 - 1) gives -1, 0, 1 in turn, a vertical jitter of 5 density units at the
            // start points.
            float y1 = top + (i % 3 - 1) * 5f * density;
            float x2 = cx - ratio * w * 0.86f;
            float y2 = top + 18f * density + (i % 2) * 7f * density;
            path.reset();
            path.moveTo(x1, y1);
            path.quadTo(cx + ratio * 18f * density, cy + 4f * density, x2, y2);
            canvas.drawPath(path, decorPaint);
        }
        decorPaint.setStrokeWidth(Math.max(1f, 2f * density));
        decorPaint.setColor(0xAA8D5A2B);
        // Two loose twigs use fixed offsets, so they do not widen with the pulse.
        canvas.drawLine(cx - 120f * density, cy + 7f * density, cx - 84f * density, cy - 14f * density, decorPaint);
        canvas.drawLine(cx + 98f * density, cy + 8f * density, cx + 136f * density, cy - 12f * density, decorPaint);
    }

    private void drawStageGoldenSparkles(Canvas canvas, float cx, float cy, float density, float animTime) {
        // a swings between 0.24 and 1.0, so the sparkle alpha 95 + 110a ranges from about 121 to
        // 205.
        float a = (float) Math.sin(slowAngle(animTime, 0.52f)) * 0.38f + 0.62f;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor((clampInt((int) (95 + a * 110), 80, 210) << 24) | 0xFFD54F);
        canvas.drawCircle(cx - 112f * density, cy - 12f * density, 4f * density, decorPaint);
        canvas.drawCircle(cx + 104f * density, cy - 7f * density, 3.6f * density, decorPaint);
        canvas.drawCircle(cx + 12f * density, cy + 14f * density, 3f * density, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * density));
        decorPaint.setColor(0x88FFF176);
        drawSmallStar(canvas, cx - 58f * density, cy - 22f * density, 6f * density);
        drawSmallStar(canvas, cx + 62f * density, cy - 19f * density, 5f * density);
    }

    /**
     * The small star is a plus sign of two crossing strokes, each 2r long.
     */
    private void drawSmallStar(Canvas canvas, float cx, float cy, float r) {
        canvas.drawLine(cx - r, cy, cx + r, cy, decorPaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, decorPaint);
    }

    /**
     * The first caller starts the clock; later calls in the same frame and in later frames all
     * measure from that same start.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Turns a time into an angle for one cycle: animTime 2 at speed 0.28 gives 0.56 of a turn,
     * about 3.52 radians.
     */
    private static float slowAngle(float animTime, float speed) {
        return loopProgress(animTime, speed) * (float) Math.PI * 2f;
    }

    /**
     * Returns the fractional part of value × speed in [0, 1). Because it uses floor, negative
     * input wraps too: -0.3 gives 0.7.
     */
    private static float loopProgress(float value, float speed) {
        float scaled = value * speed;
        return scaled - (float) Math.floor(scaled);
    }

    /**
     * Triangle wave over each unit interval: 0 maps to 0, 0.25 to 0.5, 0.5 to 1 and 0.75 back to
     * 0.5.
     */
    private static float pingPongProgress(float value) {
        float n = value - (float) Math.floor(value);
        return n <= 0.5f ? n * 2f : 2f - n * 2f;
    }

    private static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
