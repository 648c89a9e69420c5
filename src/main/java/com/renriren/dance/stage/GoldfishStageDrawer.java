/*
 * Paints an animated aquarium behind a dance stage and a glowing, rippling oval as the stage
 * floor, all on an Android Canvas. drawBackground layers water, light shafts, wave lines, sand,
 * seaweed, corals, pebbles, bubbles and sparkles from back to front. drawStageBase adds three
 * stacked ovals, ripples and small bubbles at the stage centre. Most motion comes from the
 * caller's seconds value, turned into sine phases through slowAngle. The rising bubbles instead
 * follow wall-clock time counted from the first frame that draws them. Six Paint objects, one
 * RectF and one Path are shared scratch state, so each helper sets the style, colour or shader it
 * needs itself.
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

public class GoldfishStageDrawer implements StageRenderer {

    /**
     * Paints persist across frames, so a helper cannot rely on the style or colour the previous
     * helper left; helpers that switch a paint to STROKE mostly set it back to FILL before
     * returning.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch shapes shared by every helper; each use starts with rect.set or path.reset, so no
     * geometry carries over from one shape to the next.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Wall-clock start of the bubble animation; zero means not started, and sceneSeconds fills it
     * in on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // Nothing is drawn for a null canvas or an empty size. The calls below run back to front,
        // so each layer covers the earlier ones: the opaque water gradient must come first and the
        // sparkles last, and the sand goes down before the seaweed and corals whose bases sit
        // inside it.
        if (canvas == null || w <= 0 || h <= 0) return;
        drawWaterBackground(canvas, w, h);
        drawTopLight(canvas, w, h, scale, seconds);
        drawBackWaterWaves(canvas, w, h, scale, seconds);
        drawAquariumSand(canvas, w, h, scale);
        drawSeaweed(canvas, w, h, scale, seconds);
        drawCorals(canvas, w, h, scale, seconds);
        drawPebbles(canvas, w, h, scale);
        drawBubbles(canvas, w, h, scale);
        drawWaterSparkles(canvas, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (layout == null || pulse == null) return;

        // The stage centre is the caller's centre moved by the view offset and the horizontal
        // shift, and the layout's stageOffsetY moves it further vertically.
        float cx = centerX + offsetX + shiftX;
        float cy = layout.stageOffsetY + (centerY + offsetY);
        // Breath runs from 1 to 1 + glowBoost and peaks twice per unit of seconds, because the sine
        // is taken as an absolute value. Only the horizontal radii scale with it.
        float breath = Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude + 1f;

        stagePaint.setStyle(Paint.Style.FILL);
        // With a shader set, the paint's colour alpha still scales the result, so opaque white
        // leaves the gradient's own alpha unchanged.
        stagePaint.setColor(0xFFFFFFFF);
        // The gradient radius is 280 scaled units, but the oval spans only 255 horizontally and 48
        // vertically. At breath 1, the left and right ends reach about 91% of the fade and look
        // soft, while the top and bottom edges cut it at about 17% and stay bright.
        stagePaint.setShader(new RadialGradient(cx, cy, 280f * scale * breath,
                0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        rect.set(cx - 255f * scale * breath, cy - 48f * scale, cx + 255f * scale * breath, cy + 48f * scale);
        canvas.drawOval(rect, stagePaint);
        // Cleared so the two solid ovals below use their plain colours instead of the gradient.
        stagePaint.setShader(null);

        // Two smaller translucent tints sit inside the glow; their heights stay fixed while their
        // widths breathe.
        stagePaint.setColor(0x5539BFEF);
        rect.set(cx - 210f * scale * breath, cy - 31f * scale, cx + 210f * scale * breath, cy + 31f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x445CE1E6);
        rect.set(cx - 138f * scale * breath, cy - 19f * scale, cx + 138f * scale * breath, cy + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        // Drawn last so the ripples and bubbles lie on top of the three ovals.
        drawStageWaterRipples(canvas, cx, cy, scale, seconds);
        drawStageTinyBubbles(canvas, cx, cy, scale, seconds);
    }

    private void drawWaterBackground(Canvas canvas, int w, int h) {
        LinearGradient shader = new LinearGradient(
                0f, 0f, 0f, h,
                new int[]{0xFF8EEBFF, 0xFF37BDE8, 0xFF0577B9},
                new float[]{0f, 0.52f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(shader);
        canvas.drawRect(0f, 0f, w, h, bgPaint);
        bgPaint.setShader(null);

        // A white glow centred 24% across and 12% down, fading over 58% of the shorter side; on a
        // 1080 by 1920 view its radius is about 626.
        bgPaint.setShader(new RadialGradient(w * 0.24f, h * 0.12f, Math.min(w, h) * 0.58f,
                0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(w * 0.24f, h * 0.12f, Math.min(w, h) * 0.58f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawTopLight(Canvas canvas, int w, int h, float k, float pulse) {
        // sway swings between -18k and +18k, repeating about every 5.6 seconds (1 / LIGHT_SPEED).
        float sway = (float) Math.sin(slowAngle(pulse, LIGHT_SPEED)) * 18f * k;
        lightPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // The top corners move by the full sway and the bottom corners by 0.4 of it, so the shaft
        // tilts about its lower end.
        path.moveTo(w * 0.10f + sway, 0f);
        path.lineTo(w * 0.34f + sway * 0.4f, h * 0.72f);
        path.lineTo(w * 0.48f + sway * 0.4f, h * 0.72f);
        path.lineTo(w * 0.25f + sway, 0f);
        path.close();
        lightPaint.setShader(new LinearGradient(0f, 0f, 0f, h * 0.72f,
                0x44FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawPath(path, lightPaint);
        lightPaint.setShader(null);

        path.reset();
        // The second shaft moves against the first, by 0.4 of the sway at the top and 0.2 at the
        // bottom, and starts fainter (0x28 against 0x44 alpha).
        path.moveTo(w * 0.62f - sway * 0.4f, 0f);
        path.lineTo(w * 0.50f - sway * 0.2f, h * 0.66f);
        path.lineTo(w * 0.64f - sway * 0.2f, h * 0.66f);
        path.lineTo(w * 0.76f - sway * 0.4f, 0f);
        path.close();
        lightPaint.setShader(new LinearGradient(0f, 0f, 0f, h * 0.66f,
                0x28FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawPath(path, lightPaint);
        lightPaint.setShader(null);
    }

    private void drawWaterSparkles(Canvas canvas, int w, int h, float k, float pulse) {
        // alpha runs from 0.1 to 1.0, which gives an alpha byte from 48 to 110 after truncation,
        // so the sparkles pulse in a cycle of about 2.1 seconds.
        float alpha = 0.55f + 0.45f * (float) Math.sin(slowAngle(pulse, 0.48f));
        decorPaint.setStyle(Paint.Style.FILL);
        int color = (clampInt((int) (42 + alpha * 68), 35, 120) << 24) | 0xFFFFFF;
        decorPaint.setColor(color);
        canvas.drawCircle(w * 0.18f, h * 0.26f, 3.2f * k, decorPaint);
        canvas.drawCircle(w * 0.36f, h * 0.42f, 2.6f * k, decorPaint);
        canvas.drawCircle(w * 0.66f, h * 0.30f, 3.0f * k, decorPaint);
        canvas.drawCircle(w * 0.82f, h * 0.52f, 2.4f * k, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * k));
        decorPaint.setColor(color);
        // Cross-shaped glints that use the dots' colour with the stroke settings just set.
        drawTinySpark(canvas, w * 0.48f, h * 0.20f, 5f * k);
        drawTinySpark(canvas, w * 0.74f, h * 0.39f, 4f * k);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Two strokes of length 2r crossing at (x, y); decorPaint must already be in STROKE style.
     */
    private void drawTinySpark(Canvas canvas, float x, float y, float r) {
        canvas.drawLine(x - r, y, x + r, y, decorPaint);
        canvas.drawLine(x, y - r, x, y + r, decorPaint);
    }

    private void drawBackWaterWaves(Canvas canvas, int w, int h, float k, float pulse) {
        float sway = (float) Math.sin(slowAngle(pulse, WAVE_SPEED)) * 5f * k;
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeJoin(Paint.Join.ROUND);
        waterPaint.setStrokeWidth(Math.max(1f, 2f * k));
        waterPaint.setColor(0x44FFFFFF);

        // Five lines at 18%, 25.5%, 33%, 40.5% and 48% of the height. Even and odd lines get
        // opposite phase, so neighbouring lines move against each other by up to 5k.
        for (int i = 0; i < 5; i++) {
            float y = h * (0.18f + i * 0.075f);
            float phase = (i % 2 == 0 ? sway : -sway);
            path.reset();
            path.moveTo(w * 0.08f, y + phase);
            // The first control point moves against the end points and the second moves with them,
            // so the curve changes shape rather than just shifting.
            path.quadTo(w * 0.24f, y - 8f * k - phase, w * 0.40f, y + phase);
            path.quadTo(w * 0.58f, y + 8f * k + phase, w * 0.76f, y + phase * 0.4f);
            path.quadTo(w * 0.88f, y - 6f * k, w * 0.96f, y + phase);
            canvas.drawPath(path, waterPaint);
        }
        waterPaint.setStyle(Paint.Style.FILL);
    }

    private void drawAquariumSand(Canvas canvas, int w, int h, float k) {
        float top = h * 0.7f;
        LinearGradient shader = new LinearGradient(0f, top, 0f, h,
                0xFFFFD98A, 0xFFE8A84F, Shader.TileMode.CLAMP);
        waterPaint.setStyle(Paint.Style.FILL);
        // Opaque white restores full paint alpha after the 0x44 colour left by the wave lines;
        // that alpha would otherwise also fade the sand gradient.
        waterPaint.setColor(0xFFFFFFFF);
        waterPaint.setShader(shader);
        path.reset();
        path.moveTo(0f, top);
        // The top edge rises and dips by up to 3.5% of the height around 70% down, and the path
        // then closes along the bottom of the canvas.
        path.cubicTo(w * 0.2f, top - h * 0.035f, w * 0.42f, top + h * 0.03f, w * 0.62f, top - h * 0.006f);
        path.cubicTo(w * 0.78f, top - h * 0.034f, w * 0.91f, top + h * 0.035f, w, top);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // soft light patches on the sand
        waterPaint.setColor(0x33FFFFFF);
        // Both patches extend past the canvas edges, from -10% to 110% across and down to 102%, so
        // only their inner arcs show.
        rect.set(-w * 0.1f, h * 0.76f, w * 0.56f, h * 0.96f);
        canvas.drawOval(rect, waterPaint);
        waterPaint.setColor(0x22A66A1F);
        rect.set(w * 0.4f, h * 0.8f, w * 1.1f, h * 1.02f);
        canvas.drawOval(rect, waterPaint);
    }

    private void drawSeaweed(Canvas canvas, int w, int h, float k, float pulse) {
        float baseY = h * 0.88f;
        // One shared sway of about ±9k with a period of about 2.8 seconds; alternate clumps get
        // the negated value so neighbours lean apart.
        float sway = (float) Math.sin(slowAngle(pulse, SEAWEED_SPEED)) * 9f * k;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        // Stroke width comes from the unscaled k, so the per-clump size factors below change blade
        // length but not thickness.
        decorPaint.setStrokeWidth(Math.max(3f, 6f * k));
        drawOneSeaweed(canvas, w * 0.08f, baseY, k * 0.92f, sway, 0xAA43A047);
        drawOneSeaweed(canvas, w * 0.14f, baseY + h * 0.03f, k * 0.72f, -sway, 0x994CAF50);
        drawOneSeaweed(canvas, w * 0.84f, baseY + h * 0.02f, k * 0.82f, sway, 0xAA2EAD63);
        drawOneSeaweed(canvas, w * 0.92f, baseY, k * 1.02f, -sway, 0x8843A047);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneSeaweed(Canvas canvas, float x, float baseY, float k, float sway, int color) {
        decorPaint.setColor(color);
        for (int i = 0; i < 3; i++) {
            // Three blades per clump, 72k, 90k and 108k tall and starting 10k apart. Taller blades
            // bend more: 0.55, 0.73 and 0.91 of the sway.
            float height = (72f + 18f * i) * k;
            float bend = (0.55f + i * 0.18f) * sway;
            float startX = (i - 1) * 10f * k + x;
            path.reset();
            path.moveTo(startX, baseY);
            // The control point leans with the bend and the tip goes 0.35 of it the other way,
            // giving each blade an S-shaped curve.
            path.quadTo(startX + bend, baseY - height * 0.48f, startX - bend * 0.35f, baseY - height);
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawCorals(Canvas canvas, int w, int h, float k, float pulse) {
        // Corals sway only about ±2.2k, far less than the seaweed, with a period of about 3.1
        // seconds.
        float sway = (float) Math.sin(slowAngle(pulse, 0.32f)) * 2.2f * k;
        drawOneCoral(canvas, w * 0.22f, h * 0.86f, k * 0.88f, sway, 0xFFFF8A80);
        drawOneCoral(canvas, w * 0.74f, h * 0.88f, k * 0.72f, -sway, 0xFFFFB74D);
        drawOneCoral(canvas, w * 0.61f, h * 0.91f, k * 0.58f, sway * 0.5f, 0xFFCE93D8);
    }

    private void drawOneCoral(Canvas canvas, float x, float y, float k, float sway, int color) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(Math.max(3f, 6f * k));
        decorPaint.setColor(color);
        // trunk and three branches
        canvas.drawLine(x, y, x + sway, y - 52f * k, decorPaint);
        // Branches start 24k, 34k and 12k up the trunk, offset by fractions of sway so they follow
        // the leaning trunk; the short lower twig ends at a point that does not sway.
        float midY = y - 24f * k;
        float leftX = x - 22f * k + sway;
        float leftY = y - 42f * k;
        canvas.drawLine(x + sway * 0.5f, midY, leftX, leftY, decorPaint);
        float rightX = x + 24f * k + sway;
        float rightY = y - 58f * k;
        canvas.drawLine(x + sway * 0.6f, y - 34f * k, rightX, rightY, decorPaint);
        canvas.drawLine(x + sway * 0.4f, y - 12f * k, x + 18f * k, midY, decorPaint);

        // glossy tips
        decorPaint.setStyle(Paint.Style.FILL);
        // Switching to FILL here also leaves decorPaint filled when the method returns.
        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(leftX, leftY, 3.2f * k, decorPaint);
        canvas.drawCircle(rightX, rightY, 3.0f * k, decorPaint);
    }

    private void drawPebbles(Canvas canvas, int w, int h, float k) {
        decorPaint.setStyle(Paint.Style.FILL);
        int[] colors = {0x998D6E63, 0x99FFFFFF, 0x99FFCC80, 0x9979D2E6, 0x99BCAAA4};
        for (int i = 0; i < 16; i++) {
            // Positions come from fixed modular arithmetic on the index, so pebbles stay put
            // between frames. For example, i = 6 gives 102 % 88 = 14, so x = 0.20w; 138 % 9 = 3,
            // so y = 0.91h; radii are 9k by 3k and the colour is colors[1].
            float x = w * ((i * 17 % 88) / 100f + 0.06f);
            float y = h * ((i * 23 % 9) / 100f + 0.88f);
            float rx = (5f + (i % 4) * 2f) * k;
            float ry = (3f + (i % 3) * 1.4f) * k;
            decorPaint.setColor(colors[i % 5]);
            rect.set(x - rx, y - ry, x + rx, y + ry);
            canvas.drawOval(rect, decorPaint);
        }
    }

    private void drawBubbles(Canvas canvas, int w, int h, float k) {
        // Bubbles follow wall-clock time since the first call, not the seconds argument, so they
        // rise at the same rate whatever the caller passes.
        float t = sceneSeconds();
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.6f * k));

        for (int i = 0; i < 18; i++) {
            // phase is progress up the view, from 0 at the bottom towards 1 at the top. A full
            // rise takes about 9.1 seconds, and successive indices are 0.071 apart, so the bubbles
            // are staggered.
            float phase = (t * BUBBLE_SPEED + i * 0.071f) % 1f;
            float baseX = w * ((i * 29 % 100) / 100f);
            float x = baseX + (float) Math.sin(t * 0.9f + i * 1.7f) * 12f * k;
            // y moves from 96% down to 10% of the height.
            float y = h * (0.96f - phase * 0.86f);
            float r = (2.6f + (i % 5) * 1.7f) * k;
            // Opacity falls as a bubble rises: at phase 0 the raw 165 is clamped to 150, at 0.5 it
            // is 112, and near the top it approaches 60.
            int a = clampInt((int) (60 + (1f - phase) * 105), 45, 150);
            bubblePaint.setColor((a << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, r, bubblePaint);
            // Every fourth bubble (indexes 0, 4, 8, 12 and 16) gets a filled highlight up and left
            // of its centre, at half the ring's alpha but at least 30. The style then returns to
            // STROKE for the next ring.
            if (i % 4 == 0) {
                bubblePaint.setStyle(Paint.Style.FILL);
                bubblePaint.setColor((Math.max(30, a / 2) << 24) | 0xFFFFFF);
                canvas.drawCircle(x - r * 0.35f, y - r * 0.35f, r * 0.22f, bubblePaint);
                bubblePaint.setStyle(Paint.Style.STROKE);
            }
        }
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageWaterRipples(Canvas canvas, float cx, float cy, float k, float glow) {
        // glow is the seconds value passed on by drawStageBase, so scale runs from 1 to 1.16 in
        // step with the stage breath and widens only the rings.
        float scale = Math.abs((float) Math.sin(glow * Math.PI * 2.0)) * 0.16f + 1f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeJoin(Paint.Join.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.1f * k));

        decorPaint.setColor(0x77FFFFFF);
        rect.set(cx - 115f * k * scale, cy - 17f * k, cx + 115f * k * scale, cy + 17f * k);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x4FFFFFFF);
        rect.set(cx - 165f * k * scale, cy - 27f * k, cx + 165f * k * scale, cy + 27f * k);
        canvas.drawOval(rect, decorPaint);

        float wave = (float) Math.sin(slowAngle(glow, 0.42f)) * 3f * k;
        decorPaint.setColor(0x66FFFFFF);
        for (int i = 0; i < 2; i++) {
            float y = cy - 6f * k + i * 12f * k;
            path.reset();
            path.moveTo(cx - 82f * k, y);
            path.quadTo(cx - 32f * k, y + wave, cx + 8f * k, y);
            path.quadTo(cx + 42f * k, y - wave, cx + 86f * k, y);
            canvas.drawPath(path, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageTinyBubbles(Canvas canvas, float cx, float cy, float k, float glow) {
        // bob swings ±4k once per second. The left bubble moves with it, the front bubble at half
        // amplitude, and the right bubble against it.
        float bob = (float) Math.sin(glow * Math.PI * 2.0) * 4f * k;
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(1f, 1.4f * k));
        bubblePaint.setColor(0x99FFFFFF);
        canvas.drawCircle(cx - 145f * k, cy - 20f * k + bob, 5f * k, bubblePaint);
        canvas.drawCircle(cx + 132f * k, cy - 16f * k - bob, 4.2f * k, bubblePaint);
        canvas.drawCircle(cx + 78f * k, cy + 20f * k + bob * 0.5f, 3.6f * k, bubblePaint);
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Limits v to min..max inclusive, checking min first.
     */
    private static int clampInt(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }

    /**
     * Fractional part of pulse times speed, in [0, 1) even for negative input. For example, pulse
     * 3 and speed 0.18 give 0.54, and a product of -0.3 gives 0.7.
     */
    private static float loopProgress(float pulse, float speed) {
        float v = pulse * speed;
        return v - (float) Math.floor(v);
    }

    private float sceneSeconds() {
        // The start is recorded on the first call, so that call returns 0.
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Turns loop progress into an angle from 0 to 2π. The sine of this angle equals
     * sin(2π·pulse·speed), so motion stays smooth across each wrap and repeats every 1/speed.
     */
    private static float slowAngle(float pulse, float speed) {
        return loopProgress(pulse, speed) * (float) Math.PI * 2f;
    }

    /**
     * Cycles per unit of the seconds value for the light, wave and seaweed sines; BUBBLE_SPEED
     * instead applies to wall-clock seconds in drawBubbles.
     */
    private static final float LIGHT_SPEED = 0.18f;
    private static final float WAVE_SPEED = 0.42f;
    private static final float BUBBLE_SPEED = 0.11f;
    private static final float SEAWEED_SPEED = 0.36f;
}
