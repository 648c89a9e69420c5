/*
 * Paints a warm pet-pen backdrop and a pulsing hay-nest platform onto an Android Canvas through
 * the two StageRenderer callbacks. drawBackground stacks the room, fence, house, water bottle, hay
 * rack, bowl, food, shavings, dust, flags and foreground hay from back to front, so later layers
 * cover earlier ones. drawStageBase moves the given center by its offsets and the layout's stage
 * offset, then draws the nest, its hay ring, tiny food and sparkles. All helpers share one RectF,
 * one Path and a few Paints, resetting or overwriting them before each shape, so draws must run
 * one after another on one thread. Animation comes from the seconds value through slowAngle,
 * except the dust, which reads its own wall-clock time.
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

public class GuineapigStageDrawer implements StageRenderer {
    /**
     * Each Paint serves one group of shapes, but helpers often share one (decorPaint, foodPaint,
     * hayPaint), so every helper sets style and color before drawing rather than relying on what
     * the previous helper left.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint floorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint woodPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foodPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint housePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle and path reused by every helper to avoid allocating per frame; each shape
     * calls set or reset first, so a helper must finish with them before calling another helper
     * that uses them.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Speeds are cycles per second for slowAngle, except DUST_SPEED, which is the share of the
     * dust band crossed per second: 1 / 0.030 means about 33.3 s for a mote to fall from 0.18h to
     * 0.62h.
     */
    private static final float DUST_SPEED = 0.030f;
    private static final float LIGHT_SPEED = 0.42f;
    private static final float HAY_SWAY_SPEED = 0.34f;
    private static final float FLAG_SWAY_SPEED = 0.28f;
    private static final float STAGE_SPARKLE_SPEED = 0.46f;
    /**
     * Zero means no frame has asked for scene time yet; sceneSeconds fills it in on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Fence band runs from 36% to 62% of the height. slatWidth = width / 7.2 with the first slat
     * shifted left by a quarter slat, so for width 720 the eight slat centers sit at -25, 75, ...
     * 675 and the last slat ends at 705.
     */
    private void drawBackFence(Canvas canvas, int width, int height, float motion, float local) {
        float fenceTop = height * 0.36f;
        float fenceBottom = height * 0.62f;
        woodPaint.setStyle(Paint.Style.FILL);

        float slatWidth = width / 7.2f;
        for (int i = 0; i < 8; i++) {
            float slatX = i * slatWidth - slatWidth * 0.25f;
            // Fixed top offset that repeats every three slats (-8, 0, +8 times motion); it does
            // not change over time.
            float swayY = ((i % 3) - 1) * 8f * motion;

            Shader shader = new LinearGradient(slatX, fenceTop, slatX, fenceBottom,
                    0x66c98246, 0x446d4c41, Shader.TileMode.CLAMP);
            // setColor on the grain line below leaves the paint at alpha 0x22, and Paint alpha
            // multiplies shader output, so it is raised back to opaque before each gradient slat.
            woodPaint.setAlpha(255);
            woodPaint.setShader(shader);

            rect.set(slatX - slatWidth * 0.30f, fenceTop + swayY, slatX + slatWidth * 0.30f, fenceBottom);
            canvas.drawRoundRect(rect, 9f * motion, 9f * motion, woodPaint);
            // The shader must be removed or the grain line would be painted with the gradient
            // instead of its own color.
            woodPaint.setShader(null);

            woodPaint.setColor(0x22795530);
            // drawLine ignores the FILL style, and woodPaint's stroke width is never set, so this
            // grain is a hairline.
            canvas.drawLine(slatX - slatWidth * 0.10f, fenceTop + 12f * motion + swayY,
                    slatX - slatWidth * 0.12f, fenceBottom - 14f * motion, woodPaint);
        }

        // 横栏。
        woodPaint.setStyle(Paint.Style.FILL);
        woodPaint.setColor(0x77795530);
        // Rails extend 4% past both edges so their rounded ends stay off screen; the two bars sit
        // at 43–47% and 55–59% of the height.
        rect.set(-width * 0.04f, height * 0.43f, width * 1.04f, height * 0.47f);
        canvas.drawRoundRect(rect, 10f * motion, 10f * motion, woodPaint);
        rect.set(-width * 0.04f, height * 0.55f, width * 1.04f, height * 0.59f);
        canvas.drawRoundRect(rect, 10f * motion, 10f * motion, woodPaint);
    }

    /**
     * Draws a carrot centered on (cx, cy), rotated by rotation degrees about that point; save and
     * restore keep the rotation from reaching later shapes. The leaves reach up to cy - 60·size
     * and the root spans cy - 28·size to cy + 36·size.
     */
    private void drawCarrot(Canvas canvas, float cx, float cy, float size, float rotation) {
        canvas.save();
        canvas.rotate(rotation, cx, cy);

        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xff43a047);
        path.reset();
        path.moveTo(cx, cy - 30f * size);
        path.cubicTo(cx - 12f * size, cy - 52f * size, cx - 5f * size, cy - 60f * size, cx + 2f * size, cy - 34f * size);
        path.cubicTo(cx + 10f * size, cy - 58f * size, cx + 24f * size, cy - 50f * size, cx + 8f * size, cy - 30f * size);
        path.close();
        canvas.drawPath(path, foodPaint);

        // The gradient runs from the top of the root to just below its tip, so the whole body
        // shades from light to deep orange.
        Shader shader = new LinearGradient(cx, cy - 28f * size, cx, cy + 34f * size, 0xffffb74d,
                0xffe65100, Shader.TileMode.CLAMP);
        foodPaint.setShader(shader);
        path.reset();
        path.moveTo(cx - 18f * size, cy - 28f * size);
        path.lineTo(cx + 18f * size, cy - 28f * size);
        path.lineTo(cx + 4f * size, cy + 36f * size);
        path.lineTo(cx - 4f * size, cy + 36f * size);
        path.close();
        canvas.drawPath(path, foodPaint);
        foodPaint.setShader(null);

        // These highlight strokes use whatever stroke width foodPaint last had; drawLettuceLeaf is
        // the only method that sets it.
        foodPaint.setColor(0x55ffffff);
        canvas.drawLine(cx - 8f * size, cy - 8f * size, cx + 8f * size, cy - 12f * size, foodPaint);
        canvas.drawLine(cx - 5f * size, cy + 10f * size, cx + 5f * size, cy + 7f * size, foodPaint);
        canvas.restore();
    }

    private void drawCarrotsAndLeaves(Canvas canvas, int width, int height, float motion, float local) {
        // Size passed to drawCarrot and drawLettuceLeaf is motion times a per-item factor, and the
        // last argument is a rotation in degrees.
        drawCarrot(canvas, width * 0.34f, height * 0.76f, motion * 0.62f, -18f);
        drawCarrot(canvas, width * 0.73f, height * 0.78f, motion * 0.52f, 18f);
        drawLettuceLeaf(canvas, width * 0.41f, height * 0.82f, motion * 0.62f, -16f);
        drawLettuceLeaf(canvas, width * 0.78f, height * 0.70f, motion * 0.50f, 22f);
    }

    private void drawFloatingDust(Canvas canvas, int width, int height, float motion, float local) {
        float sceneTime = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 24; i++) {
            // i * 29 % 100 scatters motes across the width (i = 0, 1, 2, 3, 4 gives 0, 29, 58, 87,
            // 16 percent), and the sine adds up to ±10·motion of horizontal drift.
            float x = (i * 29 % 100) / 100f * width + (float) Math.sin(sceneTime * 0.8f + i) * 10f * motion;
            // The fractional part wraps each mote back to the top of its band; the i * 0.071 phase
            // spreads the 24 motes down the band, and y grows downward on the canvas, so dust
            // falls.
            float y = height * (0.18f + (((sceneTime * DUST_SPEED + i * 0.071f) % 1f)) * 0.44f);
            float r = (1.3f + (i % 3) * 0.6f) * motion;
            // The raw alpha is only 28, 40, 52 or 64, all inside 24..78, so the clamp leaves it
            // unchanged; for i = 3 the color becomes 0x40ffffff.
            int alpha = clampInt(28 + (i % 4) * 12, 24, 78);
            decorPaint.setColor((alpha << 24) | 0xffffff);
            canvas.drawCircle(x, y, r, decorPaint);
        }
    }

    private void drawFloorSoftPatches(Canvas canvas, int width, int height, float motion, float local) {
        floorPaint.setStyle(Paint.Style.FILL);
        floorPaint.setColor(0x33ffffff);
        // Both ovals run past the canvas edges (-14% and 114% of the width), so only soft curved
        // parts show.
        rect.set(-width * 0.14f, height * 0.74f, width * 0.42f, height * 0.94f);
        canvas.drawOval(rect, floorPaint);

        floorPaint.setColor(0x22a86a35);
        rect.set(width * 0.54f, height * 0.68f, width * 1.14f, height * 0.90f);
        canvas.drawOval(rect, floorPaint);
    }

    private void drawFoodBowl(Canvas canvas, int width, int height, float motion, float local) {
        float cx = width * 0.50f;
        float cy = height * 0.72f;
        // Bowl geometry is defined for a unit scale and multiplied by s, so the bowl is 104·s wide
        // centered at half the width and 72% of the height.
        float s = motion * 0.78f;

        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0x339e6d3a);
        rect.set(cx - 62f * s, cy + 12f * s, cx + 62f * s, cy + 34f * s);
        canvas.drawOval(rect, foodPaint);

        Shader bowl = new LinearGradient(0, cy - 20f * s, 0, cy + 30f * s,
                0xffffab91, 0xffe64a19, Shader.TileMode.CLAMP);
        // The preceding shadow setColor left alpha at 0x33; without this reset the bowl gradient
        // would be drawn almost transparent.
        foodPaint.setAlpha(255);
        foodPaint.setShader(bowl);
        rect.set(cx - 52f * s, cy - 18f * s, cx + 52f * s, cy + 28f * s);
        canvas.drawOval(rect, foodPaint);
        foodPaint.setShader(null);

        foodPaint.setColor(0xffffccbc);
        rect.set(cx - 46f * s, cy - 20f * s, cx + 46f * s, cy + 8f * s);
        canvas.drawOval(rect, foodPaint);

        foodPaint.setColor(0xff8d6e63);
        for (int i = 0; i < 9; i++) {
            // Nine pellets in two rows: i % 5 picks the column 14·s apart and i / 5 the row, so
            // row one has five pellets from -28·s to +28·s and row two four pellets from -28·s to
            // +14·s, 10·s lower.
            float px = cx - 28f * s + (i % 5) * 14f * s;
            float py = cy - 10f * s + (i / 5) * 10f * s;
            canvas.drawCircle(px, py, (3.5f + (i % 2)) * s, foodPaint);
        }
    }

    private void drawForegroundHay(Canvas canvas, int width, int height, float motion, float local) {
        // One shared sway for all blades, ±3.2·motion, so the whole strip moves together over
        // about 2.9 s per cycle.
        float swayShift = (float) Math.sin(slowAngle(local, HAY_SWAY_SPEED)) * 3.2f * motion;
        hayPaint.setStyle(Paint.Style.STROKE);
        hayPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 42; i++) {
            // Blades are spaced evenly at a quarter step from each slot's left edge; y is 90% of
            // the height plus 0–7% from i * 11 % 8, so i = 1 gives 93%.
            float x = width * (i + 0.25f) / 42f;
            float y = height * (0.90f + (i * 11 % 8) / 100f);
            float len = (15f + (i % 5) * 6f) * motion;
            float lean = (i % 3 - 1) * 4f * motion + swayShift;

            // Widths are kept at least 1 px so blades remain visible at small scales.
            hayPaint.setStrokeWidth(Math.max(1f, (1.5f + (i % 3) * 0.45f) * motion));
            hayPaint.setColor(i % 4 == 0 ? 0x99fdd835 : 0x88c0a13b);
            canvas.drawLine(x, y, x + lean, y - len, hayPaint);
        }
    }


    /**
     * Draws the house at 18% of the width and 65% of the height with s = 0.9·motion: a soft
     * shadow, an arched wall, a highlight crescent, an arched doorway with a glow, and the heart
     * sign on its right shoulder.
     */
    private void drawGuineaPigHouse(Canvas canvas, int width, int height, float motion, float local) {
        float cx = width * 0.18f;
        float cy = height * 0.65f;
        float s = motion * 0.90f;

        housePaint.setStyle(Paint.Style.FILL);
        RadialGradient shadow = new RadialGradient(cx, cy + 12f * s, 100f * s,
                0x448d6e63, 0x008d6e63, Shader.TileMode.CLAMP);
        // housePaint ended the previous frame with a translucent color, whose alpha would scale
        // the shadow gradient, so it is reset to opaque first.
        housePaint.setAlpha(255);
        housePaint.setShader(shadow);
        rect.set(cx - 100f * s, cy - 18f * s, cx + 100f * s, cy + 34f * s);
        canvas.drawOval(rect, housePaint);
        housePaint.setShader(null);

        Shader wall = new LinearGradient(cx, cy - 118f * s, cx, cy + 16f * s,
                0xffffc66d, 0xffe08944, Shader.TileMode.CLAMP);
        housePaint.setShader(wall);
        path.reset();
        path.moveTo(cx - 86f * s, cy + 12f * s);
        path.lineTo(cx - 86f * s, cy - 54f * s);
        // A quad curve peaks halfway between its endpoints and its control point, so with ends at
        // cy - 54·s and control at cy - 132·s the roof top sits at cy - 93·s.
        path.quadTo(cx, cy - 132f * s, cx + 86f * s, cy - 54f * s);
        path.lineTo(cx + 86f * s, cy + 12f * s);
        path.close();
        canvas.drawPath(path, housePaint);
        housePaint.setShader(null);

        housePaint.setColor(0x55ffffff);
        path.reset();
        // Two curves share both endpoints but bend to different heights (peaks at about cy - 79·s
        // and cy - 66·s), filling the thin crescent between them.
        path.moveTo(cx - 64f * s, cy - 52f * s);
        path.quadTo(cx, cy - 106f * s, cx + 64f * s, cy - 52f * s);
        path.quadTo(cx, cy - 80f * s, cx - 64f * s, cy - 52f * s);
        path.close();
        canvas.drawPath(path, housePaint);

        housePaint.setColor(0xaa5d4037);
        rect.set(cx - 34f * s, cy - 38f * s, cx + 34f * s, cy + 16f * s);
        // The arc starts at 180° and sweeps 180° clockwise, the top half of the oval; its center
        // is cy - 11·s, where the rectangle below starts, so the two join into one arched door.
        canvas.drawArc(rect, 180f, 180f, true, housePaint);
        rect.set(cx - 34f * s, cy - 11f * s, cx + 34f * s, cy + 16f * s);
        canvas.drawRect(rect, housePaint);

        housePaint.setColor(0x44fff59d);
        canvas.drawCircle(cx, cy - 7f * s, 22f * s, housePaint);

        // Called last because it overwrites the shared rect and path.
        drawTinyHeartSign(canvas, cx + 66f * s, cy - 52f * s, s);
    }

    /**
     * Returns the fractional part of timeSec·speedHz, always in [0, 1) even for negative input
     * because of floor; 5 s at 0.34 Hz gives 1.7, returning 0.7.
     */
    private static float loopProgress(float timeSec, float speedHz) {
        float raw = timeSec * speedHz;
        return raw - (float) Math.floor(raw);
    }

    private static float pingPongProgress(float loopProgress) {
        float p = loopProgress - (float) Math.floor(loopProgress);
        if (p <= 0.5f) return p * 2f;
        return 2f - p * 2f;
    }

    private float sceneSeconds() {
        // The start time is taken on the first call, so the first frame reads about 0 s.
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float timeSec, float cyclesPerSecond) {
        // Turns loop progress into radians in [0, 2π); whole cycles are dropped, which leaves sin
        // and cos unchanged. At 10 s and 0.42 Hz: 4.2 becomes 0.2, giving 0.4π ≈ 1.26.
        return loopProgress(timeSec, cyclesPerSecond) * (float) Math.PI * 2f;
    }

    private void drawHayNestStage(Canvas canvas, StagePulse cfg, float centerX, float centerY, float motion, float local) {
        // |sin| repeats every half second, so the nest swells twice per second; with amplitude
        // 0.1, local = 0.25 gives pulse 1.1 and outerRx = 330 at motion 1. Only the horizontal
        // radii use pulse, so the nest widens without getting taller.
        float pulse = 1f + Math.abs((float) Math.sin(local * Math.PI * 2.0)) * cfg.amplitude;

        float outerRx = 300f * motion * pulse;
        float outerRy = 78f * motion;
        float middleRx = 230f * motion * pulse;
        float middleRy = 46f * motion;

        stagePaint.setStyle(Paint.Style.FILL);
        // The aura and the house shadow build RadialGradients from radii scaled by motion, so
        // motion must stay above zero or the gradient constructor throws; pulse is at least 1
        // while cfg.amplitude is not negative.
        RadialGradient aura = new RadialGradient(centerX, centerY, outerRx,
                0xaafff59d, 0x00fff59d, Shader.TileMode.CLAMP);
        // Restores opaque alpha because the sparkles leave stagePaint's alpha below 255 through
        // setColor on the previous frame.
        stagePaint.setAlpha(255);
        stagePaint.setShader(aura);
        rect.set(centerX - outerRx, centerY - outerRy, centerX + outerRx, centerY + outerRy);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        Shader nest = new LinearGradient(0, centerY - middleRy, 0, centerY + middleRy,
                new int[]{0xfffff176, 0xfff9c74f, 0xffd99a30}, new float[]{0f, 0.48f, 1f}, Shader.TileMode.CLAMP);
        stagePaint.setShader(nest);
        rect.set(centerX - middleRx, centerY - middleRy, centerX + middleRx, centerY + middleRy);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setColor(0x66ffffff);
        rect.set(centerX - 135f * motion * pulse, centerY - 24f * motion,
                centerX + 135f * motion * pulse, centerY + 20f * motion);
        canvas.drawOval(rect, stagePaint);

        // The hay ring, food and sparkles are drawn after the ovals so they sit on top of the
        // nest.
        drawNestHayLines(canvas, centerX, centerY, motion, pulse, local);
        drawTinyStageCarrot(canvas, centerX - 128f * motion, centerY - 8f * motion, motion * 0.34f, -18f);
        drawTinyStageLeaf(canvas, centerX + 128f * motion, centerY + 4f * motion, motion * 0.38f, 22f);
        drawStageSparkles(canvas, centerX, centerY, motion, local);
    }

    private void drawNestHayLines(Canvas canvas, float cx, float cy, float motion, float pulse, float local) {
        // Weaker sway than the foreground hay (±2·motion) and further scaled by 0.2 below, so nest
        // straws only tilt slightly.
        float swayShift = (float) Math.sin(slowAngle(local, HAY_SWAY_SPEED)) * 2.0f * motion;
        hayPaint.setStyle(Paint.Style.STROKE);
        hayPaint.setStrokeCap(Paint.Cap.ROUND);
        int count = 34;
        for (int i = 0; i < count; i++) {
            // 34 straws are placed evenly around an ellipse whose radii vary by index; i = 0 sits
            // at angle 0, x = cx + 178·motion·pulse, y = cy.
            float angle = (float) (i * Math.PI * 2.0 / count);
            float rx = 178f + (i % 4) * 10f;
            float ry = 28f + (i % 3) * 4f;
            float x = cx + (float) Math.cos(angle) * (rx * motion * pulse);
            float y = cy + (float) Math.sin(angle) * (ry * motion);
            float len = (12f + (i % 4) * 4f) * motion;
            hayPaint.setStrokeWidth(Math.max(1f, (1.7f + (i % 2) * 0.7f) * motion));
            hayPaint.setColor(i % 3 == 0 ? 0xccfdd835 : 0xaad6a62c);
            canvas.save();
            // Each straw is rotated about its own point by its position angle plus 8°, giving the
            // ring a swirled look; save and restore keep the rotation local.
            canvas.rotate((float) Math.toDegrees(angle) + 8f, x, y);
            canvas.drawLine(x - len, y + swayShift * 0.2f, x + len, y - swayShift * 0.2f, hayPaint);
            canvas.restore();
        }
    }


    private void drawHayRack(Canvas canvas, int width, int height, float motion, float local) {
        float cx = width * 0.67f;
        float cy = height * 0.55f;
        float s = motion * 0.82f;
        // Same 0.34 Hz sway as the other hay, ±3·s, so rack and floor hay move in step.
        float swayShift = (float) Math.sin(slowAngle(local, HAY_SWAY_SPEED)) * 3.0f * s;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x77795548);
        rect.set(cx - 62f * s, cy - 42f * s, cx + 62f * s, cy + 38f * s);
        canvas.drawRoundRect(rect, 12f * s, 12f * s, decorPaint);

        decorPaint.setColor(0x33ffffff);
        rect.set(cx - 52f * s, cy - 32f * s, cx + 52f * s, cy + 28f * s);
        canvas.drawRoundRect(rect, 10f * s, 10f * s, decorPaint);

        hayPaint.setStyle(Paint.Style.STROKE);
        hayPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 20; i++) {
            // Twenty stalks 5·s apart from cx - 48·s to cx + 47·s, all rooted at cy + 24·s and
            // 40–72·s tall.
            float x = cx - 48f * s + i * 5f * s;
            float baseY = cy + 24f * s;
            float len = (40f + (i % 5) * 8f) * s;
            // i % 4 - 1.5 gives a fixed lean of -7.5, -2.5, 2.5 or 7.5 times s, with the shared
            // sway added on top.
            float lean = (i % 4 - 1.5f) * 5f * s + swayShift;
            hayPaint.setStrokeWidth(Math.max(1f, (2f + (i % 2)) * s));
            hayPaint.setColor(i % 3 == 0 ? 0xccfbc02d : 0xccd6a62c);
            canvas.drawLine(x, baseY, x + lean, baseY - len, hayPaint);
        }

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 3f * s));
        decorPaint.setColor(0x996d4c41);
        // Bars are drawn after the hay so they appear in front of it: five uprights at -44, -22,
        // 0, 22 and 44 times s, then two cross bars.
        for (int i = -2; i <= 2; i++) {
            canvas.drawLine(cx + i * 22f * s, cy - 34f * s, cx + i * 22f * s, cy + 34f * s, decorPaint);
        }
        canvas.drawLine(cx - 56f * s, cy - 10f * s, cx + 56f * s, cy - 10f * s, decorPaint);
        canvas.drawLine(cx - 56f * s, cy + 18f * s, cx + 56f * s, cy + 18f * s, decorPaint);
    }

    /**
     * Leaf 68·s wide and 64·s tall, rotated about its center; it leaves foodPaint in STROKE style
     * and with a set stroke width, so later users of foodPaint first set their own style.
     */
    private void drawLettuceLeaf(Canvas canvas, float cx, float cy, float s, float rot) {
        canvas.save();
        canvas.rotate(rot, cx, cy);
        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xcc81c784);
        path.reset();
        path.moveTo(cx, cy - 32f * s);
        path.cubicTo(cx - 32f * s, cy - 20f * s, cx - 34f * s, cy + 20f * s, cx, cy + 32f * s);
        path.cubicTo(cx + 34f * s, cy + 18f * s, cx + 30f * s, cy - 22f * s, cx, cy - 32f * s);
        path.close();
        canvas.drawPath(path, foodPaint);

        foodPaint.setStyle(Paint.Style.STROKE);
        foodPaint.setStrokeCap(Paint.Cap.ROUND);
        foodPaint.setStrokeWidth(Math.max(1f, 1.5f * s));
        foodPaint.setColor(0x774caf50);
        canvas.drawLine(cx, cy - 22f * s, cx, cy + 22f * s, foodPaint);
        canvas.restore();
    }

    private void drawSoftDecorFlags(Canvas canvas, int width, int height, float motion, float local) {
        // 顶部小彩旗，只随微风轻轻摆动。
        float baseY = height * 0.24f;
        // One shared vertical offset for all pennants, ±3·motion at 0.28 Hz.
        float swayY = (float) Math.sin(slowAngle(local, FLAG_SWAY_SPEED)) * 3f * motion;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * motion));
        decorPaint.setColor(0x66ffffff);
        path.reset();
        path.moveTo(width * 0.08f, baseY);
        // Two cubic segments form a sagging string from 8% to 98% of the width.
        path.cubicTo(width * 0.28f, baseY + 24f * motion, width * 0.52f, baseY - 16f * motion, width * 0.74f, baseY + 10f * motion);
        path.cubicTo(width * 0.84f, baseY + 20f * motion, width * 0.92f, baseY + 2f * motion, width * 0.98f, baseY + 12f * motion);
        canvas.drawPath(path, decorPaint);

        int[] colors = new int[]{0xffff80ab, 0xfffff176, 0xff80deea, 0xffa5d6a7, 0xffffcc80};
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 8; i++) {
            float x = width * (0.12f + i * 0.11f);
            // sin(i * 0.9) gives each pennant a fixed height along the string, and swayY moves
            // them all together.
            float y = baseY + (float) Math.sin(i * 0.9f) * 13f * motion + swayY;
            // The mask keeps each color's RGB and forces alpha to 0xaa; i = 6 picks colors[1] and
            // yields 0xaafff176.
            decorPaint.setColor((colors[i % colors.length] & 0x00ffffff) | 0xaa000000);
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x + 14f * motion, y + 4f * motion);
            path.lineTo(x + 4f * motion, y + 22f * motion);
            path.close();
            canvas.drawPath(path, decorPaint);
        }
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float motion, float local) {
        // Phase swings between 0.2 and 1.0, so the white alpha 70 + phase·115 runs from 93 to 185;
        // at phase 0.6 it is 139.
        float sparklePhase = (float) Math.sin(slowAngle(local, STAGE_SPARKLE_SPEED)) * 0.4f + 0.6f;
        decorPaint.setStyle(Paint.Style.FILL);
        int alpha = clampInt((int) (70 + sparklePhase * 115), 60, 185);
        decorPaint.setColor((alpha << 24) | 0xffffff);
        canvas.drawCircle(cx - 96f * motion, cy - 18f * motion, 3.4f * motion, decorPaint);
        canvas.drawCircle(cx + 86f * motion, cy - 12f * motion, 3.0f * motion, decorPaint);
        canvas.drawCircle(cx + 18f * motion, cy + 20f * motion, 2.8f * motion, decorPaint);
        // Yellow sparkles are dimmer: alpha minus 35, clamped to 45..150, so 139 becomes 104
        // (0x68fff176).
        decorPaint.setColor((clampInt(alpha - 35, 45, 150) << 24) | 0xfff176);
        canvas.drawCircle(cx - 38f * motion, cy + 10f * motion, 2.5f * motion, decorPaint);
        canvas.drawCircle(cx + 54f * motion, cy + 8f * motion, 2.4f * motion, decorPaint);
    }

    private void drawTinyHeartSign(Canvas canvas, float cx, float cy, float s) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xfffff3e0);
        // A 38·s by 26·s plaque; the heart on it is two circles over a downward triangle.
        rect.set(cx - 19f * s, cy - 13f * s, cx + 19f * s, cy + 13f * s);
        canvas.drawRoundRect(rect, 8f * s, 8f * s, decorPaint);

        decorPaint.setColor(0xffff80ab);
        canvas.drawCircle(cx - 5f * s, cy - 2f * s, 5f * s, decorPaint);
        canvas.drawCircle(cx + 5f * s, cy - 2f * s, 5f * s, decorPaint);
        path.reset();
        path.moveTo(cx - 11f * s, cy + 1f * s);
        path.lineTo(cx, cy + 12f * s);
        path.lineTo(cx + 11f * s, cy + 1f * s);
        path.close();
        canvas.drawPath(path, decorPaint);
    }

    /**
     * A simpler carrot than drawCarrot, one flat color with round leaves, rotated about its
     * center.
     */
    private void drawTinyStageCarrot(Canvas canvas, float cx, float cy, float s, float rotation) {
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xff43a047);
        canvas.drawCircle(cx - 3f * s, cy - 16f * s, 6f * s, foodPaint);
        canvas.drawCircle(cx + 5f * s, cy - 17f * s, 6f * s, foodPaint);
        foodPaint.setColor(0xffff8a00);
        path.reset();
        path.moveTo(cx - 10f * s, cy - 10f * s);
        path.lineTo(cx + 10f * s, cy - 10f * s);
        path.lineTo(cx + 2f * s, cy + 22f * s);
        path.lineTo(cx - 2f * s, cy + 22f * s);
        path.close();
        canvas.drawPath(path, foodPaint);
        canvas.restore();
    }

    /**
     * Symmetric leaf 44·s tall, rotated about its center.
     */
    private void drawTinyStageLeaf(Canvas canvas, float cx, float cy, float s, float rotation) {
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xcc81c784);
        path.reset();
        path.moveTo(cx, cy - 22f * s);
        path.cubicTo(cx - 22f * s, cy - 10f * s, cx - 22f * s, cy + 14f * s, cx, cy + 22f * s);
        path.cubicTo(cx + 22f * s, cy + 14f * s, cx + 22f * s, cy - 12f * s, cx, cy - 22f * s);
        path.close();
        canvas.drawPath(path, foodPaint);
        canvas.restore();
    }

    private void drawWarmRoom(Canvas canvas, int width, int height, float motion, float local) {
        // The gradient spans the full height with the middle stop at 58%.
        Shader bg = new LinearGradient(0, 0, 0, height,
                new int[]{0xfffff2cf, 0xffffdca8, 0xffffc982}, new float[]{0f, 0.58f, 1f}, Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(bg);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // 左上角暖光，亮度随时间缓慢起伏。
        float lightPhase = (float) Math.sin(slowAngle(local, LIGHT_SPEED)) * 0.28f + 0.72f;
        RadialGradient light = new RadialGradient(width * 0.25f, height * 0.18f, Math.min(width, height) * 0.62f,
                (clampInt((int) (75 + lightPhase * 55), 70, 130) << 24) | 0xffffff, 0x00ffffff, Shader.TileMode.CLAMP);
        bgPaint.setShader(light);
        canvas.drawCircle(width * 0.25f, height * 0.18f, Math.min(width, height) * 0.62f, bgPaint);
        bgPaint.setShader(null);

        Shader floor = new LinearGradient(0, height * 0.60f, 0, height,
                0xffffdfa7, 0xffd99a59, Shader.TileMode.CLAMP);
        floorPaint.setStyle(Paint.Style.FILL);
        floorPaint.setAlpha(255);
        floorPaint.setShader(floor);
        path.reset();
        path.moveTo(0, height * 0.60f);
        // The floor's top edge waves around 60% of the height with bumps of about ±2.5%, ending at
        // 59.4% on the right.
        path.cubicTo(width * 0.18f, height * 0.60f - 0.018f * height, width * 0.36f, height * 0.60f + 0.025f * height,
                width * 0.56f, height * 0.60f);
        path.cubicTo(width * 0.74f, height * 0.60f - 0.025f * height, width * 0.90f, height * 0.60f + 0.02f * height,
                width, height * 0.60f - 0.006f * height);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, floorPaint);
        floorPaint.setShader(null);

        // Soft patches are painted right after the floor so every later layer covers them.
        drawFloorSoftPatches(canvas, width, height, motion, local);
    }


    private void drawWaterBottle(Canvas canvas, int width, int height, float motion, float local) {
        // Bottle sits at 86% of the width with its top at 33% of the height; s = 0.82·motion
        // scales it.
        float cx = width * 0.86f;
        float top = height * 0.33f;
        float s = motion * 0.82f;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x66ffffff);
        rect.set(cx - 24f * s, top, cx + 24f * s, top + 92f * s);
        canvas.drawRoundRect(rect, 16f * s, 16f * s, decorPaint);

        // The water fills only the lower part, from top + 38·s to top + 88·s, inside the 92·s
        // bottle.
        Shader water = new LinearGradient(cx, top + 40f * s, cx, top + 92f * s,
                0xaa80deea, 0x774fc3f7, Shader.TileMode.CLAMP);
        decorPaint.setAlpha(255);
        decorPaint.setShader(water);
        rect.set(cx - 20f * s, top + 38f * s, cx + 20f * s, top + 88f * s);
        canvas.drawRoundRect(rect, 13f * s, 13f * s, decorPaint);
        decorPaint.setShader(null);

        decorPaint.setColor(0x88b0bec5);
        rect.set(cx - 17f * s, top - 8f * s, cx + 17f * s, top + 8f * s);
        canvas.drawRoundRect(rect, 5f * s, 5f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 4f * s));
        decorPaint.setColor(0x99b0bec5);
        // The spout runs down and left from the bottle's base and ends in a droplet at (cx - 31·s,
        // top + 128·s).
        canvas.drawLine(cx, top + 92f * s, cx - 30f * s, top + 126f * s, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xddffffff);
        canvas.drawCircle(cx - 31f * s, top + 128f * s, 4f * s, decorPaint);
    }

    private void drawWoodShavings(Canvas canvas, int width, int height, float motion, float local) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * motion));
        for (int i = 0; i < 36; i++) {
            // Fixed scatter: x from i * 37 % 100, y between 66% and 95% of the height from i * 19
            // % 30, angle between -35° and 34° from i * 23 % 70. For i = 2: x = 74% of the width,
            // y = 74% of the height, angle 11°.
            float x = width * (((i * 37) % 100) / 100f);
            float y = height * (0.66f + ((i * 19) % 30) / 100f);
            float len = (6f + (i % 4) * 4f) * motion;
            float angle = ((i * 23) % 70) - 35f;
            decorPaint.setColor(i % 3 == 0 ? 0x66a1887f : 0x66fbc02d);
            canvas.save();
            canvas.rotate(angle, x, y);
            canvas.drawLine(x - len, y, x + len, y, decorPaint);
            canvas.restore();
        }
    }

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // Skips drawing for an empty view; it also keeps the glow radius and other size-based
        // values above zero.
        if (width <= 0 || height <= 0) return;
        // scale drives every helper's motion parameter and seconds their local time; changing this
        // call order changes which shapes cover which.
        drawWarmRoom(canvas, width, height, scale, seconds);
        drawBackFence(canvas, width, height, scale, seconds);
        drawGuineaPigHouse(canvas, width, height, scale, seconds);
        drawWaterBottle(canvas, width, height, scale, seconds);
        drawHayRack(canvas, width, height, scale, seconds);
        drawFoodBowl(canvas, width, height, scale, seconds);
        drawCarrotsAndLeaves(canvas, width, height, scale, seconds);
        drawWoodShavings(canvas, width, height, scale, seconds);
        drawFloatingDust(canvas, width, height, scale, seconds);
        drawSoftDecorFlags(canvas, width, height, scale, seconds);
        drawForegroundHay(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Without a layout or pulse the stage is skipped.
        if (layout == null || pulse == null) return;
        // Only 90% of the layout's stage offset is applied vertically, so an offset of 100 moves
        // the nest down 90, while horizontal offsets apply in full.
        drawHayNestStage(canvas, pulse, centerX + offsetX + shiftX, centerY + offsetY + layout.stageOffsetY * 0.90f, scale, seconds);
    }

    /**
     * Checks the lower bound before the upper one; values inside [min, max] are returned
     * unchanged.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
