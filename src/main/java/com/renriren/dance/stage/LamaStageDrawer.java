/*
 * Paints an animated highland scene and a pulsing woven-blanket stage onto an Android Canvas.
 * drawBackground layers sky, sun, clouds, mountains, hills, ground and small props from back to
 * front, placing each item at fractions of the view width and height and sizing it by the scale.
 * drawStageBase computes a stage centre and draws a stack of ovals with textile, wool and sparkle
 * details on top. Most motion comes from the caller's seconds through sine waves of slowAngle, but
 * clouds and floating wool use sceneSeconds, which is wall-clock time since the first call that
 * asks for it. Every helper shares the eight Paint objects and one RectF and Path, so each helper
 * sets style, colour and shader before drawing, and draw calls must not overlap across threads.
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

public class LamaStageDrawer implements StageRenderer {

    /**
     * Wall-clock start of the scene in milliseconds. Zero means not started yet, and sceneSeconds
     * sets it on first use, so cloud and wool drift start from the first frame that draws them.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Each layer group has its own Paint, but decorPaint and textilePaint are shared by many
     * helpers. For that reason every helper resets style, stroke width, cap and colour before use
     * instead of relying on what the previous helper left behind.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mountainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle and path reused by every shape helper to avoid allocation per frame. Each
     * use calls set or reset first, so no shape inherits another's geometry.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Cycles per second, fed to slowAngle or multiplied into scene time. For example, GRASS_SPEED
     * 0.32 gives one full sway every 1/0.32 ≈ 3.1 s, and CLOUD_SPEED 0.018 gives a cloud round
     * trip of about 55.6 s.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float FLOATING_WOOL_SPEED = 0.075f;
    private static final float GRASS_SPEED = 0.32f;
    private static final float PONPON_SPEED = 0.36f;
    private static final float TEXTILE_LIGHT_SPEED = 0.40f;
    private static final float SPARKLE_SPEED = 0.46f;

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // A zero or negative size returns before any drawing. RadialGradient rejects a
        // non-positive radius, and the glow below uses min(w, h) as its radius.
        if (w <= 0 || h <= 0) return;

        // Order matters because later layers paint over earlier ones. Grass, flowers and
        // footprints come last so they sit in front of the ground props. Positions depend only on
        // w and h, and s and time drive sprite size and sway.
        drawHighlandSky(canvas, w, h, scale, seconds);
        drawWarmSun(canvas, w, h, scale, seconds);
        drawHighClouds(canvas, w, h, scale, seconds);
        drawAndesMountains(canvas, w, h, scale, seconds);
        drawHighlandHills(canvas, w, h, scale, seconds);
        drawHighlandGround(canvas, w, h, scale, seconds);
        drawBackCactusAndRocks(canvas, w, h, scale, seconds);
        drawWovenBlankets(canvas, w, h, scale, seconds);
        drawHayStacks(canvas, w, h, scale, seconds);
        drawWoolBalls(canvas, w, h, scale, seconds);
        drawFloatingWool(canvas, w, h, scale, seconds);
        drawGrassAndFlowers(canvas, w, h, scale, seconds);
        drawTinyLamaFootprints(canvas, w, h, scale, seconds);
    }

    /**
     * 底座：只画羊驼彩带舞台。
     */
    @Override
    public void drawStageBase(Canvas canvas,
                              StageLayout stageLayout,
                              StagePulse stagePulse,
                              float centerX,
                              float centerY,
                              float offsetX,
                              float offsetY,
                              float shiftX,
                              float scale,
                              float seconds) {
        // A null layout or pulse draws nothing, because the stage needs stageOffsetY from the
        // layout and amplitude from the pulse.
        if (stageLayout == null || stagePulse == null) return;

        // The stage centre is centerX shifted by offsetX and shiftX, and centerY shifted by offsetY and the layout's
        // base offset. The scale value is passed on as the stage's scale factor.
        float stageLeft = centerX + offsetX + shiftX;
        float stageTop = centerY + offsetY + stageLayout.stageOffsetY;
        float basinCenterX = stageLeft;
        float basinCenterY = stageTop;

        // The stage animates from the caller's seconds rather than sceneSeconds, so its beat
        // follows the caller's clock.
        drawLamaWovenStage(canvas, stagePulse, basinCenterX, basinCenterY, scale, seconds);
    }

    /* -----------------------  opening background  ----------------------- */

    private void drawHighlandSky(Canvas canvas, int w, int h, float s, float time) {
        // Vertical gradient over the full height: blue at the top, cream at 58% and warm orange at
        // the bottom. It is rebuilt every frame because its end point depends on h.
        LinearGradient sky = new LinearGradient(
                0,
                0,
                0,
                h,
                new int[]{
                        0xFF8FD8FF,
                        0xFFFFE7B2,
                        0xFFFFC978
                },
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, w, h, bgPaint);
        // The shader is cleared before the next use because a Paint with a shader ignores its
        // colour when filling, and bgPaint is reused for the glow.
        bgPaint.setShader(null);

        // Soft white glow in the upper left with a radius of 62% of the shorter side, fading to
        // transparent at its rim. The circle is drawn at exactly that radius, so the clamped outer
        // colour is never visible.
        RadialGradient lowGlow = new RadialGradient(
                w * 0.24f,
                h * 0.14f,
                Math.min(w, h) * 0.62f,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        bgPaint.setShader(lowGlow);
        canvas.drawCircle(w * 0.24f, h * 0.14f, Math.min(w, h) * 0.62f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawWarmSun(Canvas canvas, int w, int h, float s, float time) {
        // Sine with one full turn per unit of time. abs() folds it so the sun swells twice per
        // cycle, by at most 3.5%: with s = 1 the radius is 35 at rest and 36.225 at peak.
        float pulse = (float) Math.sin(time * Math.PI * 2f);
        float x = w * 0.20f;
        float y = h * 0.15f;
        float radius = 35f * s * (1f + Math.abs(pulse) * 0.035f);

        sunPaint.setStyle(Paint.Style.FILL);
        // Four layers drawn at the same centre: a faint halo at 2.1×, a brighter ring at 1.48×,
        // the solid core, and a small highlight shifted up and left.
        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(x, y, radius * 2.10f, sunPaint);

        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(x, y, radius * 1.48f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(x, y, radius, sunPaint);

        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(x - radius * 0.30f, y - radius * 0.30f, radius * 0.32f, sunPaint);
    }

    private void drawHighClouds(Canvas canvas, int w, int h, float s, float time) {
        // Uses wall-clock scene time instead of the time argument, so cloud drift keeps going even
        // if the caller's seconds value restarts.
        float cloudTimeSec = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        // Each cloud gets its own row, size, speed and seed. The seed shifts its starting phase so
        // the three clouds never move in step.
        drawOneMovingCloud(canvas, w, h * 0.18f, s * 0.86f, cloudTimeSec, CLOUD_SPEED, 0.10f, 0xA5FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.28f, s * 0.62f, cloudTimeSec, CLOUD_SPEED * 0.72f, 0.62f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.10f, s * 0.50f, cloudTimeSec, CLOUD_SPEED * 1.12f, 0.86f, 0x66FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int w, float y, float s, float sceneSeconds, float speed, float seed, int color) {
        // Half-width margin of 82.5×s, which exceeds the 58×s left and 64×s right reach of the
        // drawn shape, so the cloud stays inside the view. With s = 0.86 the margin is about 71
        // px.
        float spriteHalfWidth = 150f * s * 0.55f;
        float startX = spriteHalfWidth;
        float endX = w - spriteHalfWidth;
        // pingPongProgress maps ever-growing time to 0→1→0. Input fractions 0.25, 0.5 and 0.75
        // give 0.5, 1 and 0.5, so the cloud sweeps right and then back left.
        float progress = pingPongProgress(sceneSeconds * speed + seed);
        // keep the cloud fully on screen; on very narrow views it stays at startX
        float x = startX + ((endX < startX ? startX : endX) - startX) * progress;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, s);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float s) {
        // Keeps the colour set by drawOneMovingCloud so the translucent highlight can be drawn and
        // the colour put back afterwards.
        int old = cloudPaint.getColor();
        cloudPaint.setStyle(Paint.Style.FILL);
        cloudPaint.setColor(old);
        canvas.drawCircle(x - 38f * s, y + 8f * s, 19f * s, cloudPaint);
        canvas.drawCircle(x - 13f * s, y - 5f * s, 27f * s, cloudPaint);
        canvas.drawCircle(x + 20f * s, y + 2f * s, 22f * s, cloudPaint);
        canvas.drawCircle(x + 46f * s, y + 10f * s, 16f * s, cloudPaint);
        // A rounded bar under the four puffs gives the cloud a flat underside.
        rect.set(x - 58f * s, y + 5f * s, x + 64f * s, y + 28f * s);
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * s, y - 13f * s, 10f * s, cloudPaint);
        cloudPaint.setColor(old);
    }

    private void drawAndesMountains(Canvas canvas, int w, int h, float s, float time) {
        // Every mountain base sits at 64% of the height, the same line where the ground starts, so
        // the ground and hills drawn later cover the mountain bottoms.
        float mountainTop = h * 0.64f;

        mountainPaint.setStyle(Paint.Style.FILL);

        mountainPaint.setColor(0x7788A7D6);
        path.reset();
        // The outer peaks extend past the edges (−10% and 112% of the width) so the range
        // continues off screen.
        path.moveTo(-w * 0.10f, mountainTop);
        path.lineTo(w * 0.15f, h * 0.34f);
        path.lineTo(w * 0.42f, mountainTop);
        path.close();
        canvas.drawPath(path, mountainPaint);

        // Snow cap shares the peak's apex and forms a jagged quad below it. The other two peaks
        // repeat this pattern with their own apex.
        mountainPaint.setColor(0x99FFFFFF);
        path.reset();
        path.moveTo(w * 0.15f, h * 0.34f);
        path.lineTo(w * 0.075f, h * 0.46f);
        path.lineTo(w * 0.19f, h * 0.43f);
        path.lineTo(w * 0.24f, h * 0.50f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        mountainPaint.setColor(0x8895B8D8);
        path.reset();
        path.moveTo(w * 0.28f, mountainTop);
        path.lineTo(w * 0.56f, h * 0.28f);
        path.lineTo(w * 0.88f, mountainTop);
        path.close();
        canvas.drawPath(path, mountainPaint);

        mountainPaint.setColor(0xBBFFFFFF);
        path.reset();
        path.moveTo(w * 0.56f, h * 0.28f);
        path.lineTo(w * 0.47f, h * 0.45f);
        path.lineTo(w * 0.57f, h * 0.42f);
        path.lineTo(w * 0.66f, h * 0.49f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        mountainPaint.setColor(0x6690A4C2);
        path.reset();
        path.moveTo(w * 0.62f, mountainTop);
        path.lineTo(w * 0.86f, h * 0.39f);
        path.lineTo(w * 1.12f, mountainTop);
        path.close();
        canvas.drawPath(path, mountainPaint);

        mountainPaint.setColor(0xAAFFFFFF);
        path.reset();
        path.moveTo(w * 0.86f, h * 0.39f);
        path.lineTo(w * 0.78f, h * 0.50f);
        path.lineTo(w * 0.91f, h * 0.49f);
        path.close();
        canvas.drawPath(path, mountainPaint);

        // Faint white ovals near the mountain bases act as haze between the peaks and the hills.
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.02f, h * 0.52f, w * 0.42f, h * 0.60f);
        canvas.drawOval(rect, decorPaint);
        rect.set(w * 0.46f, h * 0.50f, w * 0.94f, h * 0.59f);
        canvas.drawOval(rect, decorPaint);
    }

    private void drawHighlandHills(Canvas canvas, int w, int h, float s, float time) {
        // Hills centred slightly below the mountain line. Both overlap off-screen edges and are
        // partly covered by the ground drawn next.
        float top = h * 0.66f;

        groundPaint.setStyle(Paint.Style.FILL);

        groundPaint.setColor(0x668BC34A);
        rect.set(-w * 0.12f, top - h * 0.10f, w * 0.52f, top + h * 0.16f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x66B5A642);
        rect.set(w * 0.34f, top - h * 0.09f, w * 1.14f, top + h * 0.18f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.10f, top - h * 0.05f, w * 0.34f, top + h * 0.03f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawHighlandGround(Canvas canvas, int w, int h, float s, float time) {
        float groundTop = h * 0.64f;

        // Gradient runs from sand at the ground line to green at the bottom. Above groundTop it
        // clamps to sand, which covers the bumps that rise slightly above that line.
        LinearGradient ground = new LinearGradient(
                0,
                groundTop,
                0,
                h,
                0xFFE9C56B,
                0xFF8BC34A,
                Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);
        // Alpha is reset because drawHighlandHills left groundPaint at the translucent alpha of
        // 0x33FFFFFF. With a shader set, the paint's alpha still multiplies the gradient, so the
        // ground would otherwise draw faint.
        groundPaint.setAlpha(255);
        groundPaint.setShader(ground);

        path.reset();
        path.moveTo(0, groundTop);
        // Two cubic curves form a rolling top edge that ends at w, 0.6% of h above groundTop. The
        // path then closes down to both bottom corners.
        path.cubicTo(
                w * 0.20f,
                groundTop - h * 0.030f,
                w * 0.38f,
                groundTop + h * 0.034f,
                w * 0.56f,
                groundTop
        );
        path.cubicTo(
                w * 0.74f,
                groundTop - h * 0.024f,
                w * 0.88f,
                groundTop + h * 0.036f,
                w,
                groundTop - h * 0.006f
        );
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();

        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // After the shader is cleared, setColor restores both colour and alpha for the translucent
        // shading ovals.
        groundPaint.setColor(0x33A1887F);
        rect.set(-w * 0.10f, h * 0.79f, w * 0.48f, h * 0.96f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.46f, h * 0.72f, w * 1.08f, h * 0.88f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawBackCactusAndRocks(Canvas canvas, int w, int h, float s, float time) {
        // Time offsets of 0.10 and 0.60 put the two cacti out of phase.
        drawOneCactus(canvas, w * 0.12f, h * 0.70f, s * 0.60f, time + 0.10f);
        drawOneCactus(canvas, w * 0.86f, h * 0.72f, s * 0.52f, time + 0.60f);
        drawOneRock(canvas, w * 0.25f, h * 0.73f, s * 0.70f);
        drawOneRock(canvas, w * 0.76f, h * 0.75f, s * 0.58f);
    }

    private void drawOneCactus(Canvas canvas, float x, float bottom, float s, float time) {
        // One sway every 1/0.30 ≈ 3.3 s, moving the trunk top by up to 1.4×s.
        float sway = (float) Math.sin(slowAngle(time, 0.30f)) * 1.4f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // max keeps strokes visible at small scales. With s = 0.52 the trunk is 4 px wide instead
        // of 3.64.
        decorPaint.setStrokeWidth(Math.max(4f, 7f * s));
        decorPaint.setColor(0xAA558B2F);

        // The trunk runs from 42×s below bottom to 28×s above it, and only its top end moves with
        // the sway. Each arm is an elbow of two segments.
        canvas.drawLine(x, bottom + 42f * s, x + sway, bottom - 28f * s, decorPaint);

        decorPaint.setStrokeWidth(Math.max(3f, 5f * s));
        canvas.drawLine(x - 2f * s, bottom - 2f * s, x - 17f * s, bottom - 10f * s, decorPaint);
        canvas.drawLine(x - 17f * s, bottom - 10f * s, x - 17f * s, bottom - 22f * s, decorPaint);

        canvas.drawLine(x + 2f * s, bottom - 12f * s, x + 18f * s, bottom - 20f * s, decorPaint);
        canvas.drawLine(x + 18f * s, bottom - 20f * s, x + 18f * s, bottom - 31f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        // Pink blossoms sit just above the tips of the two arms.
        decorPaint.setColor(0xFFFF80AB);
        canvas.drawCircle(x - 17f * s, bottom - 24f * s, 3.5f * s, decorPaint);
        canvas.drawCircle(x + 18f * s, bottom - 33f * s, 3.2f * s, decorPaint);
    }

    private void drawOneRock(Canvas canvas, float x, float y, float s) {
        decorPaint.setStyle(Paint.Style.FILL);

        // Three stacked ovals: a wide dark base, a smaller lighter top and a white glint.
        decorPaint.setColor(0x449B7B5E);
        rect.set(x - 24f * s, y - 6f * s, x + 26f * s, y + 15f * s);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x668D6E63);
        rect.set(x - 15f * s, y - 12f * s, x + 13f * s, y + 8f * s);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x33FFFFFF);
        rect.set(x - 9f * s, y - 8f * s, x - 1f * s, y - 1f * s);
        canvas.drawOval(rect, decorPaint);
    }

    private void drawHayStacks(Canvas canvas, int w, int h, float s, float time) {
        drawOneHayStack(canvas, w * 0.25f, h * 0.84f, s * 0.78f, time);
        drawOneHayStack(canvas, w * 0.73f, h * 0.86f, s * 0.62f, time + 0.40f);
    }

    private void drawOneHayStack(Canvas canvas, float centerX, float groundY, float s, float time) {
        // Both stacks sway at GRASS_SPEED. The second one's time offset of 0.40 moves it out of
        // step.
        float sway = (float) Math.sin(slowAngle(time, GRASS_SPEED)) * 1.2f * s;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCF6C453);
        path.reset();
        path.moveTo(centerX - 32f * s, groundY + 18f * s);
        // One quadratic arch forms the dome. Its apex reaches groundY − 10×s, halfway between the
        // base at +18×s and the control point at −38×s.
        path.quadTo(centerX, groundY - 38f * s, centerX + 34f * s, groundY + 18f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.2f * s));
        decorPaint.setColor(0x998D6E2F);

        // Seven straws spaced 7×s apart, from −22×s to +20×s. Their tip heights cycle through 14,
        // 21 and 28 (×s) by i % 3, and only the tips sway.
        for (int i = 0; i < 7; i++) {
            float startX = centerX - 22f * s + i * 7f * s;
            float startY = groundY + 12f * s;
            canvas.drawLine(startX, startY, startX + sway, groundY - (14f + (i % 3) * 7f) * s, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(centerX - 10f * s, groundY - 12f * s, 5f * s, decorPaint);
    }

    private void drawWoolBalls(Canvas canvas, int w, int h, float s, float time) {
        // All three balls share one bob value. The middle ball uses −bob so it moves opposite, and
        // the right ball moves at 60%.
        float bob = (float) Math.sin(slowAngle(time, PONPON_SPEED)) * 2f * s;

        drawOneWoolBall(canvas, w * 0.38f, h * 0.82f + bob, s * 0.74f, 0xFFF8F1E4);
        drawOneWoolBall(canvas, w * 0.61f, h * 0.84f - bob, s * 0.66f, 0xFFECE0D0);
        drawOneWoolBall(canvas, w * 0.91f, h * 0.83f + bob * 0.6f, s * 0.52f, 0xFFFFFFFF);
    }

    private void drawOneWoolBall(Canvas canvas, float x, float y, float s, int color) {
        decorPaint.setStyle(Paint.Style.FILL);

        // An offset dark circle is drawn first as a drop shadow. The overlapping body circles and
        // a highlight then go on top.
        decorPaint.setColor(0x22000000);
        canvas.drawCircle(x + 3f * s, y + 5f * s, 18f * s, decorPaint);

        decorPaint.setColor(color);
        canvas.drawCircle(x, y, 16f * s, decorPaint);
        canvas.drawCircle(x - 12f * s, y + 2f * s, 10f * s, decorPaint);
        canvas.drawCircle(x + 11f * s, y + 3f * s, 10f * s, decorPaint);
        canvas.drawCircle(x - 4f * s, y - 11f * s, 9f * s, decorPaint);

        decorPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(x - 6f * s, y - 7f * s, 4f * s, decorPaint);
    }

    private void drawWovenBlankets(Canvas canvas, int w, int h, float s, float time) {
        float y = h * 0.81f;
        drawOneWovenBlanket(canvas, w * 0.14f, y, s * 0.82f, -7f, time);
        drawOneWovenBlanket(canvas, w * 0.84f, y + h * 0.020f, s * 0.70f, 8f, time + 0.30f);
    }

    private void drawOneWovenBlanket(Canvas canvas, float cx, float cy, float s, float rotateDeg, float time) {
        // The rotation applies only to this blanket. The restore at the end pairs with this save;
        // without it, every later layer would draw rotated.
        canvas.save();
        canvas.rotate(rotateDeg, cx, cy);

        float bw = 92f * s;
        float bh = 38f * s;

        textilePaint.setStyle(Paint.Style.FILL);
        rect.set(cx - bw * 0.5f, cy - bh * 0.5f, cx + bw * 0.5f, cy + bh * 0.5f);

        // Passing null positions spreads the five colours evenly across the width, with red at
        // both ends.
        LinearGradient blanket = new LinearGradient(
                cx - bw * 0.5f,
                cy,
                cx + bw * 0.5f,
                cy,
                new int[]{
                        0xFFE53935,
                        0xFFFFC107,
                        0xFF26A69A,
                        0xFF5C6BC0,
                        0xFFE53935
                },
                null,
                Shader.TileMode.CLAMP
        );

        // Alpha is reset because earlier setColor calls left textilePaint translucent, which would
        // fade the shaded fill.
        textilePaint.setAlpha(255);
        textilePaint.setShader(blanket);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, textilePaint);
        textilePaint.setShader(null);

        textilePaint.setStyle(Paint.Style.STROKE);
        textilePaint.setStrokeCap(Paint.Cap.ROUND);
        textilePaint.setStrokeWidth(Math.max(1f, 2f * s));

        textilePaint.setColor(0x99FFFFFF);
        // Five diagonal light stripes spaced 0.19×bw apart, starting at −0.38×bw and each slanting
        // 0.06×bw to the right.
        for (int i = 0; i < 5; i++) {
            float lx = cx - bw * 0.38f + i * bw * 0.19f;
            canvas.drawLine(lx, cy - bh * 0.42f, lx + bw * 0.06f, cy + bh * 0.42f, textilePaint);
        }

        textilePaint.setColor(0xAA4E342E);
        textilePaint.setStrokeWidth(Math.max(1f, 1.7f * s));
        path.reset();
        path.moveTo(cx - bw * 0.44f, cy);

        // zigzag stripe across the blanket
        float zigTop = cy - bh * 0.24f;
        path.lineTo(cx - bw * 0.34f, zigTop);
        path.lineTo(cx - bw * 0.24f, cy);
        path.lineTo(cx - bw * 0.14f, zigTop);
        path.lineTo(cx - bw * 0.04f, cy);
        path.lineTo(cx + bw * 0.06f, zigTop);
        path.lineTo(cx + bw * 0.16f, cy);
        path.lineTo(cx + bw * 0.26f, zigTop);
        path.lineTo(cx + bw * 0.36f, cy);
        canvas.drawPath(path, textilePaint);

        textilePaint.setStrokeWidth(Math.max(1f, 1.5f * s));
        textilePaint.setColor(0xCCFFFFFF);
        // Fringe of five short lines on each side at 0.17×bh steps, reaching past the edge from
        // 0.53×bw to 0.62×bw and angled in opposite directions.
        for (int i = 0; i < 5; i++) {
            float fy = cy - bh * 0.34f + i * bh * 0.17f;
            canvas.drawLine(cx - bw * 0.53f, fy, cx - bw * 0.62f, fy + 2f * s, textilePaint);
            canvas.drawLine(cx + bw * 0.53f, fy, cx + bw * 0.62f, fy - 2f * s, textilePaint);
        }

        canvas.restore();
    }

    private void drawFloatingWool(Canvas canvas, int w, int h, float s, float time) {
        float cycleSec = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 16; i++) {
            // A phase offset of i × 0.083 staggers the particles. driftPhase climbs from 0 toward
            // 1 over 1/0.075 ≈ 13.3 s, then wraps, so each tuft falls from 30% to 72% of the
            // height and jumps back to the top.
            float driftPhase = (cycleSec * FLOATING_WOOL_SPEED + i * 0.083f) % 1f;
            // The column is (i × 31 % 100)% of the width, which scatters the particles: i = 1, 2,
            // 3, 4 give 31%, 62%, 93% and 24%. A sine wobble of up to 14×s is added.
            float fx = w * (((i * 31) % 100) / 100f) + (float) Math.sin(cycleSec * 0.45f + i) * 14f * s;
            float fy = h * (0.30f + driftPhase * 0.42f);
            float size = 2.2f * s + (i % 4) * 1.2f * s;

            // The tuft fades as it falls: phase 0 gives 120 and phase near 1 gives 50. The clamp
            // keeps alpha within 35..120.
            int alpha = clampInt((int) (50 + (1f - driftPhase) * 70f), 35, 120);
            // Alpha goes into the top byte over white. It stays at 120 or below, so the shift
            // never reaches the sign bit.
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(fx, fy, size, decorPaint);
            canvas.drawCircle(fx - size * 0.55f, fy + size * 0.20f, size * 0.66f, decorPaint);
            canvas.drawCircle(fx + size * 0.58f, fy + size * 0.25f, size * 0.62f, decorPaint);
        }
    }

    private void drawGrassAndFlowers(Canvas canvas, int w, int h, float s, float time) {
        float sway = (float) Math.sin(slowAngle(time, GRASS_SPEED)) * 2f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 34; i++) {
            float x = w * ((i + 0.2f) / 34f);
            // (i × 11) % 10 equals i % 10, because 11 leaves remainder 1 mod 10. Blade bases
            // therefore step from 88% to 97% of the height.
            float y = h * (0.88f + ((i * 11) % 10) / 100f);
            float height = 10f * s + (i % 5) * 4f * s;
            // Adds a fixed per-blade lean of −3.5, 0 or +3.5 (×s), chosen by i % 3, to 45% of the
            // shared sway.
            float leaningSway = sway * 0.45f + (i % 3 - 1) * 3.5f * s;

            decorPaint.setStrokeWidth(Math.max(1f, 1.3f * s + (i % 3) * 0.45f * s));
            // Every sixth blade, starting with i = 0, is drawn yellow.
            if (i % 6 == 0) {
                decorPaint.setColor(0x99FBC02D);
            } else {
                decorPaint.setColor(0x775A9E5D);
            }
            canvas.drawLine(x, y, x + leaningSway, y - height, decorPaint);
        }

        drawOneSmallFlower(canvas, w * 0.18f, h * 0.86f, s * 0.74f, 0xFFFF80AB);
        drawOneSmallFlower(canvas, w * 0.54f, h * 0.89f, s * 0.64f, 0xFF80DEEA);
        drawOneSmallFlower(canvas, w * 0.82f, h * 0.87f, s * 0.68f, 0xFFFFF176);
    }

    private void drawOneSmallFlower(Canvas canvas, float x, float y, float s, int petalColor) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * s));
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x88558B2F);
        canvas.drawLine(x, y + 10f * s, x, y, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(petalColor);
        canvas.drawCircle(x - 4f * s, y, 4f * s, decorPaint);
        canvas.drawCircle(x + 4f * s, y, 4f * s, decorPaint);
        canvas.drawCircle(x, y - 4f * s, 4f * s, decorPaint);
        canvas.drawCircle(x, y + 4f * s, 4f * s, decorPaint);

        decorPaint.setColor(0xFFFFB300);
        canvas.drawCircle(x, y, 2.8f * s, decorPaint);
    }

    private void drawTinyLamaFootprints(Canvas canvas, int w, int h, float s, float time) {
        drawOneFootprint(canvas, w * 0.44f, h * 0.90f, s * 0.58f, -12f);
        drawOneFootprint(canvas, w * 0.50f, h * 0.87f, s * 0.56f, 10f);
        drawOneFootprint(canvas, w * 0.58f, h * 0.91f, s * 0.58f, -8f);
    }

    private void drawOneFootprint(Canvas canvas, float x, float y, float s, float ang) {
        canvas.save();
        // Rotates about the print's own centre so the angle tilts the pair of toe ovals in place.
        canvas.rotate(ang, x, y);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x55795548);
        rect.set(x - 9f * s, y - 5f * s, x - 1f * s, y + 10f * s);
        canvas.drawOval(rect, decorPaint);
        rect.set(x + 1f * s, y - 5f * s, x + 9f * s, y + 10f * s);
        canvas.drawOval(rect, decorPaint);

        canvas.restore();
    }

    /* -----------------------  platform by lama woven  ----------------------- */

    private void drawLamaWovenStage(
            Canvas canvas,
            StagePulse pulse,
            float cx,
            float cy,
            float s,
            float t
    ) {
        // beat is |sin(2πt)| × amplitude and peaks twice per time unit. With amplitude 0.05 the
        // stage grows up to 5% wider. Only horizontal radii use pulseScale, so the stage pulses in
        // width while its height stays fixed.
        float beat = (float) Math.abs(Math.sin(t * Math.PI * 2)) * pulse.amplitude;
        float pulseScale = 1f + beat;

        stagePaint.setStyle(Paint.Style.FILL);

        // The glow radius of 315 is larger than the 286 half-width of the oval it fills (both
        // ×s×pulseScale). The oval's ends therefore keep about 9% of the centre alpha instead of
        // fading fully.
        RadialGradient shadow = new RadialGradient(
                cx,
                cy,
                315f * s * pulseScale,
                0xCCFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        // Alpha is reset because the setColor calls further down leave stagePaint translucent from
        // the previous frame.
        stagePaint.setAlpha(255);
        stagePaint.setShader(shadow);
        rect.set(
                cx - 286f * s * pulseScale,
                cy - 68f * s,
                cx + 286f * s * pulseScale,
                cy + 68f * s
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Gradient ends use 230×s without pulseScale. When the oval widens, CLAMP fills the extra
        // width with the red end colour.
        LinearGradient blanket = new LinearGradient(
                cx - 230f * s,
                cy,
                cx + 230f * s,
                cy,
                new int[]{
                        0xFFE53935,
                        0xFFFFB300,
                        0xFF26A69A,
                        0xFF5C6BC0,
                        0xFFAB47BC,
                        0xFFE53935
                },
                null,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(blanket);
        rect.set(
                cx - 230f * s * pulseScale,
                cy - 42f * s,
                cx + 230f * s * pulseScale,
                cy + 44f * s
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Two plain inner ovals, a white one and a peach one, sit over the blanket as the dancing
        // surface.
        stagePaint.setColor(0xDDFFFFFF);
        rect.set(
                cx - 158f * s * pulseScale,
                cy - 26f * s,
                cx + 158f * s * pulseScale,
                cy + 26f * s
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x88FFE0B2);
        rect.set(
                cx - 104f * s * pulseScale,
                cy - 16f * s,
                cx + 104f * s * pulseScale,
                cy + 16f * s
        );
        canvas.drawOval(rect, stagePaint);

        // The detail layers are placed at fixed offsets from the centre and do not widen with the
        // pulse.
        drawStageTextilePattern(canvas, cx, cy, s, t);
        drawStageWoolPuffs(canvas, cx, cy, s, t);
        drawStageMiniBlanketTassels(canvas, cx, cy, s, t);
        drawStageFootprints(canvas, cx, cy, s, t);
        drawStageSparkles(canvas, cx, cy, s, t);
    }

    private void drawStageTextilePattern(Canvas canvas, float cx, float cy, float s, float t) {
        // flicker ranges from 0.3 to 1.0, so alpha = 85 + flicker × 75 spans about 107..160,
        // inside the 70..165 clamp.
        float flicker = (float) Math.sin(slowAngle(t, TEXTILE_LIGHT_SPEED)) * 0.35f + 0.65f;
        int alpha = clampInt((int) (85 + flicker * 75), 70, 165);

        textilePaint.setStyle(Paint.Style.STROKE);
        textilePaint.setStrokeCap(Paint.Cap.ROUND);
        textilePaint.setStrokeWidth(Math.max(1f, 2.2f * s));
        textilePaint.setColor((alpha << 24) | 0xFFFFFF);

        for (int i = 0; i < 7; i++) {
            // Seven slanted light stripes spaced 42×s apart, centred from −126×s to +126×s.
            float sx = cx - 126f * s + i * 42f * s;
            canvas.drawLine(sx - 12f * s, cy - 31f * s, sx + 12f * s, cy + 31f * s, textilePaint);
        }

        textilePaint.setColor(0xAA4E342E);
        textilePaint.setStrokeWidth(Math.max(1f, 2f * s));
        path.reset();
        path.moveTo(cx - 142f * s, cy);

        for (int i = 0; i < 9; i++) {
            float px = cx - 142f * s + i * 34f * s;
            float py = cy + ((i % 2 == 0) ? -16f * s : 16f * s);
            path.lineTo(px, py);
            path.lineTo(cx - 142f * s + (i + 1) * 34f * s, cy);
        }
        canvas.drawPath(path, textilePaint);
    }

    private void drawStageWoolPuffs(Canvas canvas, float cx, float cy, float s, float t) {
        // Reuses the background wool ball at smaller scales. Pairs mirror each other, and opposite
        // bob signs make them rock against each other.
        float bob = (float) Math.sin(slowAngle(t, PONPON_SPEED)) * 2f * s;

        drawOneWoolBall(canvas, cx - 178f * s, cy - 16f * s + bob, s * 0.44f, 0xFFFFFFFF);
        drawOneWoolBall(canvas, cx + 178f * s, cy - 16f * s - bob, s * 0.44f, 0xFFF8F1E4);
        drawOneWoolBall(canvas, cx - 122f * s, cy + 28f * s - bob * 0.4f, s * 0.34f, 0xFFFFFFFF);
        drawOneWoolBall(canvas, cx + 122f * s, cy + 28f * s + bob * 0.4f, s * 0.34f, 0xFFF8F1E4);
    }

    private void drawStageMiniBlanketTassels(Canvas canvas, float cx, float cy, float s, float t) {
        textilePaint.setStyle(Paint.Style.STROKE);
        textilePaint.setStrokeCap(Paint.Cap.ROUND);
        textilePaint.setStrokeWidth(Math.max(1f, 2f * s));
        textilePaint.setColor(0xCCFFFFFF);

        for (int i = 0; i < 6; i++) {
            // Six tassels per side at 10×s steps from −26×s, zigzagging ±4×s. They start at 226×s,
            // just inside the blanket's unpulsed half-width of 230×s.
            float y0 = cy - 26f * s + i * 10f * s;
            canvas.drawLine(cx - 226f * s, y0, cx - 246f * s, y0 + (i % 2 == 0 ? 4f : -4f) * s, textilePaint);
            canvas.drawLine(cx + 226f * s, y0, cx + 246f * s, y0 + (i % 2 == 0 ? -4f : 4f) * s, textilePaint);
        }
    }

    private void drawStageFootprints(Canvas canvas, float cx, float cy, float s, float t) {
        // Reuses the background footprint, tilted by mirrored angles on either side of the centre.
        drawOneFootprint(canvas, cx - 66f * s, cy + 23f * s, s * 0.48f, -8f);
        drawOneFootprint(canvas, cx + 68f * s, cy + 22f * s, s * 0.48f, 8f);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float s, float t) {
        float flicker = (float) Math.sin(slowAngle(t, SPARKLE_SPEED));
        // alpha = 80 + (0.6 + 0.4 × flicker) × 120, which spans 104..200. The 70..200 clamp
        // therefore never trims it.
        int alpha = clampInt((int) (80 + (0.6f + flicker * 0.4f) * 120), 70, 200);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 95f * s, cy - 14f * s, 3.4f * s, decorPaint);
        canvas.drawCircle(cx + 96f * s, cy - 11f * s, 3f * s, decorPaint);
        canvas.drawCircle(cx + 8f * s, cy - 24f * s, 2.8f * s, decorPaint);

        // Gold sparkles sit 35 alpha below the white ones, clamped to 45..160. For example, 200
        // becomes 160 and 104 becomes 69.
        decorPaint.setColor((clampInt(alpha - 35, 45, 160) << 24) | 0xFFD54F);
        canvas.drawCircle(cx - 38f * s, cy + 12f * s, 2.5f * s, decorPaint);
        canvas.drawCircle(cx + 42f * s, cy + 12f * s, 2.3f * s, decorPaint);
    }

    /* ----------------------- utils ----------------------- */

    /**
     * Fractional part of time * speed, in [0, 1).
     */
    private static float loopProgress(float time, float speed) {
        float value = time * speed;
        // Subtracting the floor keeps negative inputs in range too: −0.25 gives 0.75.
        return value - (float) Math.floor(value);
    }

    private static float pingPongProgress(float value) {
        // Takes the fractional part, then folds it into a triangle wave: 0.2 → 0.4, 0.5 → 1, 0.8 →
        // 0.4.
        float p = value - (float) Math.floor(value);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    private float sceneSeconds() {
        // The first call stores the current time and returns 0. Later calls return elapsed
        // wall-clock seconds.
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float time, float speed) {
        // Maps loop progress to radians in [0, 2π). For example, time 1 at speed 0.32 gives 0.32 ×
        // 2π ≈ 2.01.
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    /**
     * Assumes min ≤ max. Every caller in this class passes constant bounds that satisfy this.
     */
    private static int clampInt(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }
}
