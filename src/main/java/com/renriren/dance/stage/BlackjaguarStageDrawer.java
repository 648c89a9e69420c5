/*
 * Paints an animated moonlit jungle backdrop and a moonstone dance platform onto an Android Canvas
 * through the StageRenderer callbacks. drawBackground stacks its layers back to front: sky and
 * moon, light beams, clouds, distant trees, waterfall, vines, ground, grass and stones, then
 * fireflies, so each later layer covers the earlier ones. drawStageBase draws a glow, the slab,
 * ripple lines, small leaves and dots around an anchor point taken from the StageLayout. All
 * helpers share the Paint objects, one scratch RectF and one scratch Path, so each helper sets the
 * style, colour and shader it needs before drawing. Sway and glow timing come from the passed
 * seconds, while clouds, water streaks and fireflies use sceneSeconds, a wall-clock timer that
 * starts on its first call.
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
 * Holds no per-frame input between calls other than the scene start time, so one instance can be
 * asked to draw every frame.
 */
public class BlackjaguarStageDrawer implements StageRenderer {

    /**
     * One Paint per visual role. Shaders set on these are cleared right after use so a later
     * plain-colour fill on the same Paint is not tinted by a stale gradient.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint vinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mistPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fireflyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle that is overwritten before every oval or rounded-rect draw, so no helper
     * may expect it to keep a value across calls.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch path shared by every shape helper. Each helper calls reset() first, and a path must
     * be drawn before the next helper that reuses it is called, as drawVineGroup does before
     * drawJungleLeaf.
     */
    private final Path path = new Path();

    /**
     * Speeds are fractions of a full cycle per second when passed through loopProgress or
     * slowAngle. For example, 0.08 gives a 12.5 second moon-glow period and 0.16 gives a 6.25
     * second sway. FIREFLY_SPEED and CLOUD_SPEED are instead multiplied into their own phase
     * formulas.
     */
    private static final float FIREFLY_SPEED = 0.18f;
    private static final float WATER_SPEED = 0.22f;
    private static final float VINE_SWAY_SPEED = 0.16f;
    private static final float MOON_GLOW_SPEED = 0.08f;
    private static final float CLOUD_SPEED = 0.012f;
    private static final float LIGHT_BEAM_SPEED = 0.06f;

    private static final int FIREFLY_COUNT = 18;
    private static final int LOW_GRASS_COUNT = 26;
    private static final int SOFT_STONE_COUNT = 12;

    /**
     * Zero means the scene clock has not started. sceneSeconds sets it on first use and then
     * measures elapsed time from it.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Returns without drawing when the canvas is null or either size is not positive. Otherwise it
     * paints the full backdrop in a fixed order that sets which layer overlaps which.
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
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }

        // The order matters because each layer paints over the ones before it. For example, the
        // floor is drawn after the waterfall, so the ground covers any streaks that run below the
        // waterfall base.
        drawMoonlitJungleSky(canvas, width, height, scale, seconds);
        drawMoonLightBeams(canvas, width, height, scale, seconds);
        drawSoftNightClouds(canvas, width, height, scale);
        drawFarJungleLayers(canvas, width, height, scale, seconds);
        drawPaleWaterfall(canvas, width, height, scale, seconds);
        drawSideVinesAndLeaves(canvas, width, height, scale, seconds);
        drawJungleFloor(canvas, width, height, scale);
        drawBottomJungleDetails(canvas, width, height, scale, seconds);
        drawFireflies(canvas, width, height, scale);
    }

    /**
     * Fills the whole canvas with a four-stop vertical gradient, draws the moon, then adds a soft
     * white bloom and a faint dark tint at the bottom. Both of these overlays also lie on top of
     * the moon.
     */
    private void drawMoonlitJungleSky(Canvas canvas, int w, int h, float s, float time) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(
                0f, 0f, 0f, h,
                new int[]{
                        0xFFE4ECFF,
                        0xFFD8EAF9,
                        0xFFE3F3EF,
                        0xFFEAF3DA
                },
                new float[]{0f, 0.36f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        drawMoon(canvas, w, h, s, time);

        // The bloom is centred at (0.52w, 0.38h) with a radius of 0.66 times the shorter side,
        // fading from a translucent white to fully transparent at its edge.
        bgPaint.setShader(new RadialGradient(
                w * 0.52f,
                h * 0.38f,
                Math.min(w, h) * 0.66f,
                0x55FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(w * 0.52f, h * 0.38f, Math.min(w, h) * 0.66f, bgPaint);
        bgPaint.setShader(null);

        // The first two stops are fully transparent, so only the lower 42 percent of the height,
        // from the 0.58 stop downward, picks up the faint dark-blue tint.
        bgPaint.setShader(new LinearGradient(
                0f, 0f, 0f, h,
                new int[]{0x00FFFFFF, 0x00000000, 0x120B2440},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * pulse swings between 0.44 and 1.0 over about 16.7 seconds (LIGHT_BEAM_SPEED 0.06). The first
     * beam's alpha, 36 + pulse × 18, therefore runs from 43 to 54, and all three beams brighten
     * and fade together.
     */
    private void drawMoonLightBeams(Canvas canvas, int w, int h, float s, float time) {
        float pulse = 0.72f + (float) Math.sin(slowAngle(time, LIGHT_BEAM_SPEED)) * 0.28f;

        decorPaint.setStyle(Paint.Style.FILL);

        drawOneMoonBeam(
                canvas,
                w * 0.78f,
                h * 0.18f,
                w * 0.48f,
                h * 0.66f,
                s,
                withAlpha(0xFFFFFF, (int) (36 + pulse * 18))
        );

        drawOneMoonBeam(
                canvas,
                w * 0.82f,
                h * 0.20f,
                w * 0.66f,
                h * 0.70f,
                s,
                withAlpha(0xBDEFFF, (int) (28 + pulse * 14))
        );
        drawOneMoonBeam(
                canvas,
                w * 0.72f,
                h * 0.18f,
                w * 0.30f,
                h * 0.68f,
                s,
                withAlpha(0xFFFFFF, (int) (22 + pulse * 12))
        );
    }

    /**
     * Draws a trapezoid that is 28·s wide at its start and 152·s wide at its end, so the beam
     * widens as it falls from near the moon toward the stage area.
     */
    private void drawOneMoonBeam(
            Canvas canvas,
            float startX,
            float startY,
            float endX,
            float endY,
            float s,
            int color
    ) {
        decorPaint.setColor(color);
        path.reset();
        path.moveTo(startX - 14f * s, startY);
        path.lineTo(startX + 14f * s, startY);
        path.lineTo(endX + 76f * s, endY);
        path.lineTo(endX - 76f * s, endY);
        path.close();
        canvas.drawPath(path, decorPaint);
    }

    /**
     * The moon is centred at (0.78w, 0.15h) with a radius of 34 times animalSkyScale(h). For h =
     * 1080 the scale clamps to 1.35, giving a radius of 45.9. The halo radius is 3.6 × radius ×
     * pulse, where pulse varies from 0.72 to 1.0.
     */
    private void drawMoon(Canvas canvas, int w, int h, float s, float time) {
        float cx = w * 0.78f;
        float cy = h * 0.15f;
        float radius = 34f * animalSkyScale(h);
        float pulse = 0.86f + (float) Math.sin(slowAngle(time, MOON_GLOW_SPEED)) * 0.14f;

        moonPaint.setStyle(Paint.Style.FILL);
        moonPaint.setAlpha(255);
        moonPaint.setShader(new RadialGradient(
                cx,
                cy,
                radius * 3.6f * pulse,
                0x77FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(cx, cy, radius * 3.6f * pulse, moonPaint);
        moonPaint.setShader(null);

        // An opaque disc is drawn first, then a second disc in the sky's top gradient colour is
        // offset 0.38r right and 0.10r up with radius 0.86r. This covers all but a crescent on the
        // left, between cx − r and cx − 0.48r.
        moonPaint.setColor(0xF2FFFDF0);
        canvas.drawCircle(cx, cy, radius, moonPaint);

        moonPaint.setColor(0xFFE4ECFF);
        canvas.drawCircle(cx + radius * 0.38f, cy - radius * 0.10f, radius * 0.86f, moonPaint);

        // A small translucent white spot drawn last, so it lies over both discs.
        moonPaint.setColor(0x55FFFFFF);
        canvas.drawCircle(cx - radius * 0.22f, cy - radius * 0.22f, radius * 0.22f, moonPaint);
    }

    /**
     * Both clouds read one sceneSeconds value. Their different speeds and start offsets keep them
     * out of step: one full back-and-forth cycle takes about 83 seconds for the first and about
     * 102 seconds for the second.
     */
    private void drawSoftNightClouds(Canvas canvas, int w, int h, float s) {
        cloudPaint.setStyle(Paint.Style.FILL);

        float t = sceneSeconds();

        drawOneMovingCloud(
                canvas,
                w,
                h * 0.18f,
                0.76f * s,
                t,
                CLOUD_SPEED,
                0.10f,
                0x55FFFFFF
        );

        drawOneMovingCloud(
                canvas,
                w,
                h * 0.27f,
                0.58f * s,
                t,
                0.00984f,
                0.52f,
                0x44FFFFFF
        );
    }

    /**
     * Moves a cloud back and forth between bounds inset by half its drawn width from each edge.
     * With s = 1 and scale 0.76, the width is 114, so for w = 1080 the centre x ranges from 54.72
     * to 1025.28.
     */
    private void drawOneMovingCloud(
            Canvas canvas,
            int w,
            float y,
            float scale,
            float time,
            float speed,
            float offset,
            int color
    ) {
        float cloudWidth = 150f * scale;
        float leftBound = cloudWidth * 0.48f;
        float rightBound = w - cloudWidth * 0.48f;

        // On a canvas narrower than 0.96 × cloudWidth the range collapses, and the cloud sits
        // still at leftBound instead of moving backwards.
        if (rightBound < leftBound) {
            rightBound = leftBound;
        }

        // For the first cloud at t = 0, the phase is 0.10, which gives progress 0.2, so x = 54.72
        // + 970.56 × 0.2 ≈ 248.8.
        float progress = pingPongProgress(time * speed + offset);
        float x = leftBound + (rightBound - leftBound) * progress;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    /**
     * Builds the cloud from four overlapping circles plus a rounded base bar, all in the colour
     * the caller set, and then adds a small brighter puff.
     */
    private void drawOneCloud(Canvas canvas, float x, float y, float s) {
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);

        canvas.drawCircle(x - 38f * s, y + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(x - 14f * s, y - 4f * s, 28f * s, cloudPaint);
        canvas.drawCircle(x + 20f * s, y + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(x + 46f * s, y + 10f * s, 16f * s, cloudPaint);

        rect.set(x - 58f * s, y + 5f * s, x + 64f * s, y + 28f * s);
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);

        // The highlight switches to a fixed colour, so the colour captured on entry is put back
        // afterwards.
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * s, y - 12f * s, 10f * s, cloudPaint);
        cloudPaint.setColor(color);
    }

    /**
     * The two tree rows sway in opposite directions: the back row by up to 1.7·s and the front row
     * by 70 percent of that, reversed. A translucent white mist band from 0.45h to 0.72h is then
     * drawn over both rows.
     */
    private void drawFarJungleLayers(Canvas canvas, int w, int h, float s, float time) {
        float sway = (float) Math.sin(slowAngle(time, VINE_SWAY_SPEED)) * 1.7f * s;

        treePaint.setStyle(Paint.Style.FILL);

        drawJungleTreeLayer(
                canvas,
                w,
                h,
                h * 0.22f,
                h * 0.64f,
                s,
                sway,
                0x1884A979,
                8
        );

        drawJungleTreeLayer(
                canvas,
                w,
                h,
                h * 0.31f,
                h * 0.68f,
                s * 0.86f,
                -sway * 0.70f,
                0x14807B99,
                7
        );

        mistPaint.setStyle(Paint.Style.FILL);
        mistPaint.setAlpha(255);
        mistPaint.setShader(new LinearGradient(
                0f,
                h * 0.45f,
                0f,
                h * 0.72f,
                0x00FFFFFF,
                0x3AFFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, h * 0.45f, w, h * 0.72f, mistPaint);
        mistPaint.setShader(null);
    }

    /**
     * Spaces count crowns evenly from 0.04w to 0.96w and gives each one a trunk reaching down to
     * bottom. Sizes cycle with the index, so neighbouring trees differ without needing random
     * numbers.
     */
    private void drawJungleTreeLayer(
            Canvas canvas,
            int w,
            int h,
            float top,
            float bottom,
            float s,
            float sway,
            int color,
            int count
    ) {
        treePaint.setColor(color);

        for (int i = 0; i < count; i++) {
            // Math.max guards the step against count 1, which would otherwise divide by zero, and
            // places a single tree at 0.04w. For count 8 the step is 0.92 / 7 ≈ 0.131w.
            float cx = w * (0.04f + i * (0.92f / Math.max(1, count - 1)));
            // The crown height repeats every four trees, from 0.20h up to 0.296h. The width factor
            // repeats every three trees, at 0.82, 0.98 and 1.14 of 34·s.
            float crownHeight = h * (0.20f + (i % 4) * 0.032f);
            float crownWidth = 34f * s * (0.82f + (i % 3) * 0.16f);

            // The two mirrored cubic curves run from a tip shifted by 22 percent of the sway down
            // to the crown's lowest point at cx. Only the tip moves, so the crown appears to bend.
            path.reset();
            path.moveTo(cx + sway * 0.22f, top + crownHeight * 0.02f);
            path.cubicTo(
                    cx - crownWidth * 1.1f,
                    top + crownHeight * 0.30f,
                    cx - crownWidth * 0.96f,
                    top + crownHeight * 0.78f,
                    cx,
                    top + crownHeight
            );
            path.cubicTo(
                    cx + crownWidth * 0.96f,
                    top + crownHeight * 0.78f,
                    cx + crownWidth * 1.1f,
                    top + crownHeight * 0.30f,
                    cx + sway * 0.22f,
                    top + crownHeight * 0.02f
            );
            path.close();
            canvas.drawPath(path, treePaint);

            // The trunk starts at 60 percent of the crown height and uses a fixed translucent
            // colour. The layer colour is restored afterwards because the next loop pass draws a
            // crown with it.
            treePaint.setColor(0x105F6A67);
            rect.set(cx - crownWidth * 0.12f, top + crownHeight * 0.60f, cx + crownWidth * 0.12f, bottom);
            canvas.drawRoundRect(rect, crownWidth * 0.12f, crownWidth * 0.12f, treePaint);
            treePaint.setColor(color);
        }
    }

    /**
     * The sway here has an amplitude of 3·s, larger than the tree rows, and the right-hand groups
     * get the negated value so the two sides move as mirror images.
     */
    private void drawSideVinesAndLeaves(Canvas canvas, int w, int h, float s, float time) {
        float sway = (float) Math.sin(slowAngle(time, VINE_SWAY_SPEED)) * 3.00f * s;

        drawVineGroup(canvas, w * 0.05f, h * 0.20f, s * 0.90f, sway, true);
        drawVineGroup(canvas, w * 0.95f, h * 0.22f, s * 0.86f, -sway, false);

        drawLowLeafGroup(canvas, w * 0.10f, h * 0.70f, s * 0.88f, sway);
        drawLowLeafGroup(canvas, w * 0.90f, h * 0.72f, s * 0.84f, -sway);
    }

    /**
     * Draws four hanging vines that step 14·s apart, moving inward from the screen edge: rightward
     * when leftSide is true, leftward otherwise. Their lengths are 120, 142, 164 and 186 times s,
     * and each vine carries two leaves with mirrored angles.
     */
    private void drawVineGroup(Canvas canvas, float x, float y, float s, float sway, boolean leftSide) {
        vinePaint.setStyle(Paint.Style.STROKE);
        vinePaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width never drops below one pixel, so vines stay visible at very small
        // scales.
        vinePaint.setStrokeWidth(Math.max(1.0f, 2.4f * s));
        vinePaint.setColor(0x5880A86A);

        for (int i = 0; i < 4; i++) {
            // The vine base is fixed at y, and only the control points and the end move with sway,
            // so each vine swings from its top.
            float startX = x + i * (leftSide ? 14f : -14f) * s;
            float length = (120f + i * 22f) * s;

            path.reset();
            path.moveTo(startX, y);
            path.cubicTo(
                    startX + sway * 0.40f + (leftSide ? 26f : -26f) * s,
                    y + length * 0.32f,
                    startX - sway * 0.30f + (leftSide ? -12f : 12f) * s,
                    y + length * 0.62f,
                    startX + sway * 0.50f,
                    y + length
            );
            canvas.drawPath(path, vinePaint);

            drawJungleLeaf(
                    canvas,
                    startX + sway * 0.45f,
                    y + length * 0.52f,
                    0.62f * s,
                    leftSide ? -28f : 28f,
                    0x6877B984
            );
            drawJungleLeaf(
                    canvas,
                    startX + sway * 0.30f,
                    y + length * 0.78f,
                    0.52f * s,
                    leftSide ? 24f : -24f,
                    0x587FCB90
            );
        }
    }

    /**
     * Four leaves at fixed offsets. Only the first and third move, and they are shifted by sway in
     * opposite directions.
     */
    private void drawLowLeafGroup(Canvas canvas, float x, float y, float s, float sway) {
        drawJungleLeaf(canvas, x - 22f * s + sway, y + 10f * s, 0.92f * s, -35f, 0x668FCF8D);
        drawJungleLeaf(canvas, x + 8f * s, y - 8f * s, 1.05f * s, 18f, 0x5876B77E);
        drawJungleLeaf(canvas, x + 36f * s - sway, y + 14f * s, 0.82f * s, 36f, 0x6682C990);
        drawJungleLeaf(canvas, x - 44f * s, y + 30f * s, 0.66f * s, -12f, 0x487FCB90);
    }

    /**
     * Draws a leaf pointing up in local space, about 40·s tall, with a white centre vein, after
     * translating to (cx, cy) and rotating by angle in degrees. save and restore keep the
     * transform from leaking to later draws.
     */
    private void drawJungleLeaf(Canvas canvas, float cx, float cy, float s, float angle, int color) {
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);

        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);

        path.reset();
        path.moveTo(0f, -18f * s);
        path.cubicTo(-18f * s, -10f * s, -20f * s, 12f * s, 0f, 22f * s);
        path.cubicTo(20f * s, 12f * s, 18f * s, -10f * s, 0f, -18f * s);
        path.close();
        canvas.drawPath(path, leafPaint);

        // The vein reuses leafPaint in stroke mode, and the style is set back to FILL afterwards
        // so the next leaf body is filled rather than outlined.
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1.0f, 1.2f * s));
        leafPaint.setColor(0x44FFFFFF);
        canvas.drawLine(0f, -12f * s, 0f, 15f * s, leafPaint);

        leafPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * The waterfall sits at 0.18w and spans 0.37h to 0.74h, with a base width of 62·s. Its body is
     * filled with a vertical gradient, and streaks and a mist oval at the foot are drawn on top.
     */
    private void drawPaleWaterfall(Canvas canvas, int w, int h, float s, float time) {
        float cx = w * 0.18f;
        float topY = h * 0.37f;
        float bottomY = h * 0.74f;
        float topWidth = 62f * s;

        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setAlpha(255);
        waterPaint.setShader(new LinearGradient(
                cx,
                topY,
                cx,
                bottomY,
                new int[]{0x22FFFFFF, 0x5AD8F7FF, 0x70BDEFFF, 0x24FFFFFF},
                new float[]{0f, 0.28f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));

        // The left edge curves down to its foot, a straight line crosses the bottom, and the right
        // edge curves back up. Slightly different control points on each side keep the outline
        // from looking mirrored.
        path.reset();
        path.moveTo(cx - topWidth * 0.45f, topY);
        path.cubicTo(
                cx - topWidth * 0.70f,
                topY + (bottomY - topY) * 0.25f,
                cx - topWidth * 0.25f,
                topY + (bottomY - topY) * 0.54f,
                cx - topWidth * 0.48f,
                bottomY
        );
        path.lineTo(cx + topWidth * 0.45f, bottomY);
        path.cubicTo(
                cx + topWidth * 0.24f,
                topY + (bottomY - topY) * 0.58f,
                cx + topWidth * 0.70f,
                topY + (bottomY - topY) * 0.22f,
                cx + topWidth * 0.42f,
                topY
        );
        path.close();
        canvas.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        drawWaterfallFlowLines(canvas, cx, topY, bottomY, topWidth, s);

        // mistPaint had its shader cleared in drawFarJungleLayers, so this plain colour fill draws
        // a flat oval 2.44 times the waterfall width across its base.
        mistPaint.setStyle(Paint.Style.FILL);
        mistPaint.setColor(0x44FFFFFF);
        rect.set(
                cx - topWidth * 1.22f,
                bottomY - 16f * s,
                cx + topWidth * 1.22f,
                bottomY + 20f * s
        );
        canvas.drawOval(rect, mistPaint);
    }

    /**
     * Moves five short streaks down the waterfall on a loop of about 4.5 seconds (WATER_SPEED
     * 0.22). Each streak starts 0.19 of a cycle after the previous one.
     */
    private void drawWaterfallFlowLines(
            Canvas canvas,
            float cx,
            float topY,
            float bottomY,
            float topWidth,
            float s
    ) {
        float progress = loopProgress(sceneSeconds(), WATER_SPEED);
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(Math.max(1.0f, 1.5f * s));

        for (int i = 0; i < 5; i++) {
            // The streaks are evenly spaced across the centre of the waterfall, at −0.30, −0.15,
            // 0, 0.15 and 0.30 times topWidth from cx.
            float x = cx - topWidth * 0.30f + i * topWidth * 0.15f;
            // Wraps each streak's phase back into [0, 1). For example, progress 0.9 with i = 1
            // gives 1.09, which becomes 0.09, so that streak starts again at the top.
            float p = loopProgress(progress + i * 0.19f, 1f);
            float y = topY + (bottomY - topY) * p;

            waterPaint.setColor(0x5CFFFFFF);
            // Each streak is 40·s long and tilts 4·s right or left on alternate indexes. Near the
            // ends of its cycle it can reach up to 18·s above the top edge or 22·s below the
            // bottom edge.
            canvas.drawLine(x, y - 18f * s, x + (i % 2 == 0 ? 4f : -4f) * s, y + 22f * s, waterPaint);
        }

        waterPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Fills from a gently wavy line at 0.62h down to the bottom edge with a green gradient, then
     * lays three soft ovals over it. These ovals reach past the canvas edges and are clipped
     * there.
     */
    private void drawJungleFloor(Canvas canvas, int w, int h, float s) {
        float groundTop = h * 0.62f;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setAlpha(255);
        decorPaint.setShader(new LinearGradient(
                0f,
                groundTop,
                0f,
                h,
                new int[]{0xFFEAF1D2, 0xFFD8E8BA, 0xFFB6D39A, 0xFF93BE84},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));

        // The edge passes through y = groundTop at the left and at the middle (0.54w), bulges
        // about 2.6 percent of h above and below between them, and ends 0.4 percent of h higher on
        // the right side.
        path.reset();
        path.moveTo(0, groundTop);
        path.cubicTo(w * 0.20f, groundTop - h * 0.026f, w * 0.36f, groundTop + h * 0.026f, w * 0.54f, groundTop);
        path.cubicTo(w * 0.72f, groundTop - h * 0.024f, w * 0.88f, groundTop + h * 0.032f, w, groundTop - h * 0.004f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setShader(null);

        decorPaint.setColor(0x28FFFFFF);
        rect.set(-w * 0.16f, groundTop + h * 0.12f, w * 0.56f, groundTop + h * 0.34f);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x22BDEFFF);
        rect.set(w * 0.34f, groundTop + h * 0.10f, w * 1.10f, groundTop + h * 0.31f);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x1A5CAF54);
        rect.set(w * 0.05f, groundTop + h * 0.28f, w * 0.92f, groundTop + h * 0.52f);
        canvas.drawOval(rect, decorPaint);
    }

    /**
     * Grass is drawn before stones, so a stone overlapping a blade covers it.
     */
    private void drawBottomJungleDetails(Canvas canvas, int w, int h, float s, float time) {
        drawSideGrassBlades(canvas, w, h, s, time);
        drawSoftStones(canvas, w, h, s);
    }

    /**
     * Places 26 short blades in a staggered six-row pattern from 0.72h to 0.95h. Blades are left
     * out of the central band in the upper rows, leaving that area open.
     */
    private void drawSideGrassBlades(Canvas canvas, int w, int h, float s, float time) {
        float baseY = h * 0.68f;
        float sway = (float) Math.sin(slowAngle(time, VINE_SWAY_SPEED)) * 2f * s;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * s));
        decorPaint.setColor(0x5575A86A);

        for (int i = 0; i < LOW_GRASS_COUNT; i++) {
            // Columns are spaced w/26 apart, offset by 0.36 of a column, so for example i = 12
            // lands at about 0.475w.
            float x = (i + 0.36f) * w / LOW_GRASS_COUNT;
            // The row repeats every six blades: (i % 6) × 0.046h added to 0.72h, giving rows from
            // 0.72h to 0.95h.
            float y = (i % 6) * h * 0.046f + baseY + 0.04f * h;

            // A blade is skipped when its x is inside the open central band and its row is above
            // 0.84h. With the spacing above, only i = 12, 13 and 14 (rows 0.72h, 0.766h and
            // 0.812h) are skipped, while i = 9–11 and 15–16 fall in lower rows and are kept.
            if (x > w * 0.34f && x < w * 0.66f && y < h * 0.84f) {
                continue;
            }

            // Heights cycle through 11 to 24.6 times s. The lean is −3·s, 0 or +3·s by index, plus
            // 42 percent of the current sway.
            float height = (11f + (i % 5) * 3.4f) * s;
            float lean = ((i % 3) - 1) * 3f * s + sway * 0.42f;
            canvas.drawLine(x, y, x + lean, y - height, decorPaint);
        }

        // The style is set back to FILL because the stones, drawn next, expect decorPaint to be in
        // fill mode.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Scatters twelve small ovals at fixed spots derived from the index. Their colour alternates
     * between grey and white, and their sizes repeat every three stones.
     */
    private void drawSoftStones(Canvas canvas, int w, int h, float s) {
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < SOFT_STONE_COUNT; i++) {
            // (i × 31) % 90 and (i × 17) % 18 give fixed pseudo-scattered positions. For example,
            // i = 3 gives 93 % 90 = 3, so x = 0.08w, and 51 % 18 = 15, so y = 0.93h.
            float x = w * (0.05f + ((i * 31) % 90) / 100f);
            float y = h * (0.78f + ((i * 17) % 18) / 100f);

            // For example, i = 10 falls at (0.45w, 0.86h), inside the open centre above 0.88h, so
            // that stone is skipped.
            if (x > w * 0.36f && x < w * 0.64f && y < h * 0.88f) {
                continue;
            }

            float stoneScale = (0.60f + (i % 3) * 0.12f) * s;
            decorPaint.setColor(i % 2 == 0 ? 0x33A8B8B8 : 0x2EFFFFFF);

            rect.set(
                    x - 6f * stoneScale,
                    y - 3f * stoneScale,
                    x + 6f * stoneScale,
                    y + 3f * stoneScale
            );
            canvas.drawOval(rect, decorPaint);
        }
    }

    /**
     * Each firefly drifts around a fixed home point with sine and cosine jitter, rises slightly
     * over its 5.6-second cycle and is brightest mid-cycle. Fireflies in the lower centre are
     * capped to a dimmer alpha.
     */
    private void drawFireflies(Canvas canvas, int w, int h, float s) {
        float t = sceneSeconds();

        fireflyPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < FIREFLY_COUNT; i++) {
            // Offsets of 0.071 per index spread the eighteen phases out so the fireflies do not
            // blink in unison. t is never negative, so the float % stays in [0, 1).
            float p = (t * FIREFLY_SPEED + i * 0.071f) % 1f;
            float x = w * (0.08f + ((i * 29) % 86) / 100f)
                    + (float) Math.sin(t * 0.58f + i) * 9f * s;
            float y = h * (0.28f + ((i * 19) % 50) / 100f)
                    + (float) Math.cos(t * 0.44f + i * 0.7f) * 7f * s
                    - p * 8f * s;

            // The alpha peaks at 98 when p = 0.5. At p = 0 or 1 the formula gives (1 − 0.8) × 98 ≈
            // 19, which the clamp raises to 20.
            int alpha = (int) ((1f - Math.abs(p - 0.5f) * 1.6f) * 98f);
            alpha = clampInt(alpha, 20, 98);

            // Fireflies in the middle band below 0.42h are capped at alpha 48.
            if (x > w * 0.35f && x < w * 0.65f && y > h * 0.42f) {
                alpha = Math.min(alpha, 48);
            }

            float radius = (5.0f + (i % 3) * 1.2f) * s;

            // The alpha is reset to 255 so the gradient colours alone decide the glow's
            // translucency. After the shader is cleared, the bright core is drawn as a plain fill,
            // with an alpha of alpha + 50 capped at 180; for example 98 gives 148.
            fireflyPaint.setAlpha(255);
            fireflyPaint.setShader(new RadialGradient(
                    x,
                    y,
                    radius,
                    (alpha << 24) | 0xFFF6A3,
                    0x00FFF6A3,
                    Shader.TileMode.CLAMP
            ));
            canvas.drawCircle(x, y, radius, fireflyPaint);
            fireflyPaint.setShader(null);

            fireflyPaint.setColor((Math.min(180, alpha + 50) << 24) | 0xFFF6A3);
            canvas.drawCircle(x, y, (1.4f + (i % 2) * 0.4f) * s, fireflyPaint);
        }
    }

    /**
     * Returns without drawing when the canvas, layout or pulse is null. The helpers receive shiftX
     * as their size multiplier s and scale as their phase input, which is turned into a sine.
     */
    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout stageLayout,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        if (canvas == null || stageLayout == null || pulse == null) {
            return;
        }

        // Stage anchor: cy is the bottom of the stage ellipse shifted by the layout baseY, and cx
        // is the ellipse's horizontal centre shifted by offsetX.
        float cy = stageLayout.stageOffsetY + (centerY + offsetY);
        // The absolute value makes scaleBreath run from 1 to 1 + breathAmount twice per unit of
        // scale. scale 0.25 and 0.75 both give the maximum.
        float scaleBreath = 1f + Math.abs((float) Math.sin(scale * Math.PI * 2)) * pulse.amplitude;
        float cx = centerX + offsetX;

        // The glow is drawn first so the slab, ripples, leaves and dots all appear on top of it.
        drawMoonStoneGlow(canvas, cx, cy, shiftX, scaleBreath);
        drawMoonStonePlatform(canvas, cx, cy, shiftX, scale, scaleBreath);
        drawStageMoonRipples(canvas, cx, cy, shiftX, scale);
        drawStageTinyJungleLeaves(canvas, cx, cy, shiftX, scale);
        drawStageFireflyDots(canvas, cx, cy, shiftX, scale);
    }

    /**
     * Builds a slab outline, an inner highlight and a blue oval, all bobbing vertically by ±1·s
     * with the sine of beatPulse. Only the horizontal extents are multiplied by scaleBreath, so a
     * stronger pulse widens the slab without making it taller.
     */
    private void drawMoonStonePlatform(
            Canvas canvas,
            float cx,
            float cy,
            float s,
            float beatPulse,
            float scaleBreath
    ) {
        float breathe = (float) Math.sin(beatPulse * Math.PI * 2) * 1.0f * s;
        float platformCx = cx;
        float platformCy = cy + breathe;

        stagePaint.setStyle(Paint.Style.FILL);

        // A dark translucent shadow oval is drawn first, below and behind the slab, so the slab
        // covers its upper part.
        stagePaint.setColor(0x22000000);
        rect.set(
                platformCx - 250f * s * scaleBreath,
                platformCy + 32f * s,
                platformCx + 250f * s * scaleBreath,
                platformCy + 70f * s
        );
        canvas.drawOval(rect, stagePaint);

        // The top edge is built from two cubic curves that meet just left of centre, at −8·s and
        // 30·s above the anchor. Short straight sides then join a curved lower edge, giving a
        // rounded stone shape.
        path.reset();
        path.moveTo(platformCx - 238f * s * scaleBreath, platformCy + 5f * s);
        path.cubicTo(
                platformCx - 185f * s * scaleBreath,
                platformCy - 36f * s,
                platformCx - 70f * s * scaleBreath,
                platformCy - 43f * s,
                platformCx - 8f * s,
                platformCy - 30f * s
        );
        path.cubicTo(
                platformCx + 78f * s * scaleBreath,
                platformCy - 48f * s,
                platformCx + 190f * s * scaleBreath,
                platformCy - 30f * s,
                platformCx + 238f * s * scaleBreath,
                platformCy + 5f * s
        );
        path.lineTo(platformCx + 215f * s * scaleBreath, platformCy + 48f * s);
        path.cubicTo(
                platformCx + 112f * s * scaleBreath,
                platformCy + 72f * s,
                platformCx - 118f * s * scaleBreath,
                platformCy + 70f * s,
                platformCx - 220f * s * scaleBreath,
                platformCy + 48f * s
        );
        path.close();
        stagePaint.setColor(0xDDE1E7E5);
        canvas.drawPath(path, stagePaint);

        path.reset();
        path.moveTo(platformCx - 205f * s * scaleBreath, platformCy - 2f * s);
        path.cubicTo(
                platformCx - 128f * s * scaleBreath,
                platformCy - 26f * s,
                platformCx + 70f * s * scaleBreath,
                platformCy - 30f * s,
                platformCx + 205f * s * scaleBreath,
                platformCy - 2f * s
        );
        path.lineTo(platformCx + 190f * s * scaleBreath, platformCy + 17f * s);
        path.cubicTo(
                platformCx + 58f * s * scaleBreath,
                platformCy + 2f * s,
                platformCx - 82f * s * scaleBreath,
                platformCy + 3f * s,
                platformCx - 205f * s * scaleBreath,
                platformCy + 17f * s
        );
        path.close();
        stagePaint.setColor(0x66FFFFFF);
        canvas.drawPath(path, stagePaint);

        stagePaint.setColor(0x44BDEFFF);
        rect.set(
                platformCx - 150f * s * scaleBreath,
                platformCy - 15f * s,
                platformCx + 150f * s * scaleBreath,
                platformCy + 18f * s
        );
        canvas.drawOval(rect, stagePaint);

        // The crack strokes use unscaled x offsets, so they stay put while the slab widens. The
        // second and third cracks share an endpoint, which forms one bent crack.
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1.0f, 1.8f * s));
        stagePaint.setColor(0x44889494);

        canvas.drawLine(platformCx - 104f * s, platformCy - 8f * s, platformCx - 132f * s, platformCy + 21f * s, stagePaint);
        canvas.drawLine(platformCx + 70f * s, platformCy - 13f * s, platformCx + 100f * s, platformCy + 18f * s, stagePaint);
        canvas.drawLine(platformCx + 100f * s, platformCy + 18f * s, platformCx + 132f * s, platformCy + 27f * s, stagePaint);

        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The radial gradient is circular with radius 315·s·scaleBreath, but it is drawn inside a flat
     * oval 584·s·scaleBreath wide and 116·s tall, so only a thin horizontal band of the glow
     * shows.
     */
    private void drawMoonStoneGlow(Canvas canvas, float cx, float cy, float s, float scaleBreath) {
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                315f * s * scaleBreath,
                new int[]{0xDDFFFFFF, 0x77BDEFFF, 0x00BDEFFF},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 292f * s * scaleBreath, cy - 58f * s, cx + 292f * s * scaleBreath, cy + 58f * s);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    /**
     * All three ripple lines share one alpha, 58 + (wave × 0.5 + 0.5) × 42, which runs from 58 to
     * 100 with the phase and stays within the clamp range.
     */
    private void drawStageMoonRipples(Canvas canvas, float cx, float cy, float s, float beatPulse) {
        float wave = (float) Math.sin(beatPulse * Math.PI * 2);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1.0f, 1.7f * s));

        int alpha = (int) (58 + (wave * 0.5f + 0.5f) * 42f);
        alpha = clampInt(alpha, 42, 100);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);

        canvas.drawLine(cx - 112f * s, cy - 11f * s, cx - 58f * s, cy - 11f * s, decorPaint);
        canvas.drawLine(cx + 56f * s, cy - 5f * s, cx + 118f * s, cy - 5f * s, decorPaint);
        canvas.drawLine(cx - 34f * s, cy + 16f * s, cx + 32f * s, cy + 16f * s, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only the two upper leaves rock, by up to ±4 degrees in mirrored directions. The lower pair
     * keeps fixed angles.
     */
    private void drawStageTinyJungleLeaves(Canvas canvas, float cx, float cy, float s, float beatPulse) {
        float sway = (float) Math.sin(beatPulse * Math.PI * 2) * 4f;

        drawJungleLeaf(canvas, cx - 162f * s, cy + 10f * s, 0.36f * s, -28f + sway, 0x778FCF8D);
        drawJungleLeaf(canvas, cx + 160f * s, cy + 11f * s, 0.34f * s, 28f - sway, 0x7776B77E);
        drawJungleLeaf(canvas, cx - 110f * s, cy + 25f * s, 0.26f * s, 35f, 0x5582C990);
        drawJungleLeaf(canvas, cx + 108f * s, cy + 25f * s, 0.26f * s, -35f, 0x557FCB90);
    }

    /**
     * pulse runs from 0.10 to 1.0, so the yellow dots' alpha, 60 + pulse × 70, ranges from 67 to
     * 130. The white pair uses half that alpha, 33 to 65.
     */
    private void drawStageFireflyDots(Canvas canvas, float cx, float cy, float s, float beatPulse) {
        float pulse = 0.55f + 0.45f * (float) Math.sin(beatPulse * Math.PI * 2);

        fireflyPaint.setStyle(Paint.Style.FILL);

        int alpha = (int) (60 + pulse * 70);
        alpha = clampInt(alpha, 60, 130);
        fireflyPaint.setColor((alpha << 24) | 0xFFF6A3);
        canvas.drawCircle(cx - 130f * s, cy - 8f * s, 3.4f * s, fireflyPaint);
        canvas.drawCircle(cx + 132f * s, cy - 5f * s, 3.2f * s, fireflyPaint);

        fireflyPaint.setColor(((alpha / 2) << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 74f * s, cy + 15f * s, 2.8f * s, fireflyPaint);
        canvas.drawCircle(cx + 64f * s, cy + 14f * s, 2.6f * s, fireflyPaint);
    }


    /**
     * The first call records the current time and returns 0. Later calls return seconds since then
     * as measured by the wall clock, so a change to the system clock makes the clouds, streaks and
     * fireflies jump.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Returns the fractional part of time × speed, which is always in [0, 1). For example, time 10
     * with speed 0.22 gives 2.2, which becomes 0.2. Math.floor also handles negative products, so
     * −0.3 becomes 0.7.
     */
    private static float loopProgress(float time, float speed) {
        float value = time * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Folds the fractional part into a triangle wave from 0 up to 1 and back down. For example,
     * 0.25 gives 0.5, 0.5 gives 1, and 0.75 gives 0.5 again.
     */
    private static float pingPongProgress(float time) {
        float value = time - (float) Math.floor(time);
        if (value <= 0.5f) {
            return value * 2f;
        }
        return 2f - value * 2f;
    }

    /**
     * Turns the looping progress into radians from 0 to just under 2π, ready to pass to Math.sin
     * or Math.cos.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    /**
     * Clamps alpha to 0–255 and replaces the top byte of rgb. For example, rgb 0xFFFFFF with alpha
     * 300 becomes 0xFFFFFFFF.
     */
    private static int withAlpha(int rgb, int alpha) {
        return (clampInt(alpha, 0, 255) << 24) | (rgb & 0x00FFFFFF);
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Sizes the moon relative to a 720-pixel-tall canvas, clamped to [0.72, 1.35]. For example, h
     * = 400 gives 0.556, which is raised to 0.72, and h = 1080 gives 1.5, which is lowered to
     * 1.35.
     */
    private float animalSkyScale(int height) {
        float s = height / 720f;
        if (s < 0.72f) {
            return 0.72f;
        }
        if (s > 1.35f) {
            return 1.35f;
        }
        return s;
    }
}
