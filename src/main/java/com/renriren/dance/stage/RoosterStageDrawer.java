/*
 * Draws an animated morning farm scene and a stage platform that pulses with the beat onto an
 * Android Canvas for the StageRenderer interface. drawBackground paints eleven layers back to
 * front across the whole view. Each layer helper uses the scale argument as a size factor and
 * animates from either the seconds argument or a private wall clock that starts on first use.
 * drawStageBase sums the centre and offsets into one anchor and draws stacked ovals, widened by
 * the beat amplitude, with details on top. All drawing shares a few Paint objects, one RectF and
 * one Path, so each helper sets the paint state it needs before drawing, and the scratch shapes
 * are overwritten on every use.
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

// Rooster theme: morning farm backdrop and a rooster-crown stage base.
public class RoosterStageDrawer implements StageRenderer {

    /**
     * Ping-pong rate per second of wall-clock time: a cloud makes one left-right-left trip every
     * 1/0.018 ≈ 55.6 s, and the second cloud runs at three quarters of this.
     */
    private static final float CLOUD_SPEED = 0.018f;

    /**
     * Cycles per unit of the seconds argument for the background crow arcs: one full swell every
     * 1/0.32 = 3.125 units.
     */
    private static final float CROW_WAVE_SPEED = 0.32f;

    /**
     * Fall rate of the background feathers: each one crosses from 0.18 to 0.60 of the height in
     * 1/0.045 ≈ 22.2 s of wall-clock time, then restarts at the top.
     */
    private static final float FEATHER_SPEED = 0.045f;

    /**
     * Vertical bob rate of the grain dots, one sine cycle per 1/0.44 ≈ 2.27 units of seconds.
     */
    private static final float GRAIN_SPEED = 0.44f;

    /**
     * Sway rate of the front grass, one cycle per 1/0.36 ≈ 2.78 units of seconds.
     */
    private static final float GRASS_SPEED = 0.36f;

    private static final float SPARKLE_SPEED = 0.48f;

    /**
     * Sun ray spin rate: the twelve rays turn one full circle every 1/0.2 = 5 units of seconds.
     */
    private static final float SUN_RAY_SPEED = 0.2f;

    /**
     * Only the sky gradient and the sun glow use this paint, and its shader is cleared after each
     * use.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint farmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Carries the shaders for the stage ovals. Its alpha is reset to 255 before each shader fill
     * because the previous frame leaves a translucent colour on it.
     */
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared by the crow arcs, grains, footprints, grass and all the stage details, so every user
     * sets style, width and colour itself. drawOneFootprint in particular leaves it in STROKE
     * style.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint featherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle overwritten by each oval, arc and rounded rectangle; a value in it holds
     * only until the next set call.
     */
    private final RectF rect = new RectF();

    /**
     * Scratch path, reset before each shape is built and then drawn at once, so no shape outlives
     * the next reset.
     */
    private final Path path = new Path();

    /**
     * Zero means the wall clock has not started. sceneSeconds sets it on its first call, so cloud
     * and background feather motion counts from the first frame drawn.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // An empty view draws nothing, so no shaders are built for it.
        if (width <= 0 || height <= 0) return;

        // Painter's order, back to front: sky, sun, clouds, hills, ground, coop, fence, then the
        // floating and front details. Moving a call changes what covers what. The offsetX and
        // offsetY arguments are not read; the periodic parts are phased by seconds or by
        // sceneSeconds().
        drawMorningFarmSky(canvas, width, height, scale, seconds);
        drawBigMorningSun(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        // Hills are ovals centred on the ground line, and the ground drawn next hides their lower
        // halves.
        drawFarHills(canvas, width, height, scale, seconds);
        drawGoldenGround(canvas, width, height, scale, seconds);
        drawChickenCoop(canvas, width, height, scale, seconds);
        drawFarmFence(canvas, width, height, scale, seconds);
        drawRoosterTailFeathers(canvas, width, height, scale, seconds);
        drawCrowSoundWaves(canvas, width, height, scale, seconds);
        drawGrainsAndFootprints(canvas, width, height, scale, seconds);
        drawFrontStrawAndGrass(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse beat, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Without a layout or a beat there is no stage offset or amplitude to use, so nothing is
        // drawn.
        if (layout == null || beat == null) return;

        // The three x terms and two y terms are summed into one anchor. The stage is then pushed
        // down by 1.45 times layout.stageOffsetY.
        float finalCx = centerX + offsetX + shiftX;
        float finalCy = centerY + offsetY;

        // scale is passed on as the stage's scale, so every stage offset and radius below is
        // multiplied by it.
        drawRoosterCrownStage(canvas, beat, finalCx, finalCy + layout.stageOffsetY * 1.45f, scale, seconds);
    }

    /**
     * Fills the whole view with a three-stop vertical gradient: sky blue at the top, pale gold at
     * 55 % of the height and orange at the bottom. It then overlays a white radial glow around the
     * sun position. Neither draw depends on the last two parameters.
     */
    private void drawMorningFarmSky(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        Shader sky = new LinearGradient(
                0f, 0f, 0f, height,
                new int[]{0xFF8EDCFF, 0xFFFFE6A5, 0xFFFFB46B},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0f, 0f, width, height, bgPaint);
        bgPaint.setShader(null);

        float sunX = width * 0.18f;
        float sunY = height * 0.17f;

        // The glow fades from about 72 % opaque white at its centre to transparent at its edge.
        // For a 1080 by 1920 view the radius is 0.66 × 1080 ≈ 713 px.
        Shader glow = new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.66f,
                0xB8FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );

        bgPaint.setShader(glow);
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.66f, bgPaint);

        bgPaint.setShader(null);
    }

    /**
     * The sun sits at a fixed spot taken from the view size. Its size and rays animate from
     * speedLevel, which drawBackground fills with its seconds argument, while safeBottom carries
     * the scale.
     */
    private void drawBigMorningSun(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float sunX = width * 0.18f;

        float sunY = height * 0.16f;

        // One pulse cycle per unit of speedLevel. Taking the absolute value below makes the radius
        // swell twice per cycle; with scale 1 the radius ranges from 42 to 42 × 1.035 ≈ 43.5.
        float pulse = (float) Math.sin(speedLevel * Math.PI * 2f);
        float rayRotate = slowAngle(speedLevel, SUN_RAY_SPEED);

        float radius = 42f * safeBottom * (1f + Math.abs(pulse) * 0.035f);

        sunPaint.setStyle(Paint.Style.STROKE);

        sunPaint.setStrokeCap(Paint.Cap.ROUND);

        sunPaint.setStrokeWidth(Math.max(1f, 3f * safeBottom));

        sunPaint.setColor(0x88FFE082);

        // Twelve rays 30 degrees apart, each a segment from 1.32 to 1.78 times the radius, all
        // shifted by the same rotating angle.
        for (int i = 0; i < 12; i++) {
            double angle = rayRotate + (float) Math.PI * 2f * i / 12f;

            float startR = radius * 1.32f;

            float endR = radius * 1.78f;

            float sx = sunX + (float) Math.cos(angle) * startR;
            float sy = sunY + (float) Math.sin(angle) * startR;
            float ex = sunX + (float) Math.cos(angle) * endR;
            float ey = sunY + (float) Math.sin(angle) * endR;

            canvas.drawLine(sx, sy, ex, ey, sunPaint);
        }

        // Discs are drawn from the widest and faintest inwards, so the solid core and the small
        // highlight up-left of centre stay on top.
        sunPaint.setStyle(Paint.Style.FILL);

        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(sunX, sunY, radius * 2.1f, sunPaint);

        sunPaint.setColor(0x66FFE082);
        canvas.drawCircle(sunX, sunY, radius * 1.5f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);

        canvas.drawCircle(sunX, sunY, radius, sunPaint);

        sunPaint.setColor(0x77FFFFFF);

        canvas.drawCircle(
                sunX - radius * 0.25f,
                sunY - radius * 0.27f,
                radius * 0.34f,
                sunPaint
        );
    }

    /**
     * Both clouds are timed by sceneSeconds rather than speedLevel, so they keep moving in
     * wall-clock time even when the seconds argument stops.
     */
    private void drawSoftClouds(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float drift = sceneSeconds();

        cloudPaint.setStyle(Paint.Style.FILL);

        // The first cloud is 76 % of the scale at 18 % of the height and starts 0.16 of a cycle
        // in. The second is smaller, lower at 27 %, slower and starts 0.72 in, so the two begin at
        // different points of their trips.
        drawOneMovingCloud(canvas, width, height * 0.18f, safeBottom * 0.76f, drift, CLOUD_SPEED, 0.16f, 0xAAFFFFFF);

        drawOneMovingCloud(canvas, width, height * 0.27f, safeBottom * 0.58f, drift, CLOUD_SPEED * 0.75f, 0.72f, 0x88FFFFFF);
    }

    /**
     * Moves a cloud between x = travel and x = width - travel along a triangle wave. Example with
     * s = 0.76: travel = 150 × 0.76 × 0.55 = 62.7, so on a 1080 px view x runs between 62.7 and
     * 1017.3, and progress 0.5 puts it at 540.
     */
    private void drawOneMovingCloud(Canvas canvas, int width, float y, float s, float time, float speed, float offset, int color) {
        float travel = 150f * s * 0.55f;
        float farX = width - travel;
        float progress = pingPongProgress(time * speed + offset);
        // Narrow screens keep the cloud at its start position.
        float x = travel + ((farX < travel ? travel : farX) - travel) * progress;

        cloudPaint.setColor(color);

        drawOneCloud(canvas, x, y, s);
    }

    /**
     * Draws four overlapping discs and a rounded base in the paint colour set by the caller, then
     * a faint highlight. It puts the caller's colour back before returning.
     */
    private void drawOneCloud(Canvas canvas, float x, float y, float s) {
        int oldColor = cloudPaint.getColor();

        cloudPaint.setColor(oldColor);

        canvas.drawCircle(x - 36f * s, y + 8f * s, 18f * s, cloudPaint);
        canvas.drawCircle(x - 12f * s, y - 5f * s, 26f * s, cloudPaint);
        canvas.drawCircle(x + 20f * s, y + 2f * s, 21f * s, cloudPaint);
        canvas.drawCircle(x + 45f * s, y + 10f * s, 15f * s, cloudPaint);

        rect.set(x - 56f * s, y + 5f * s, x + 62f * s, y + 28f * s);

        canvas.drawRoundRect(rect, 18f * s, 18f * s, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);

        canvas.drawCircle(x - 22f * s, y - 12f * s, 9f * s, cloudPaint);

        cloudPaint.setColor(oldColor);
    }

    /**
     * Three ovals around the ground line: a green hill on the left and one on the right, both
     * overhanging the view edges, and a pale patch on the left hill.
     */
    private void drawFarHills(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float groundY = height * 0.62f;

        hillPaint.setStyle(Paint.Style.FILL);

        hillPaint.setColor(0x668BC34A);

        rect.set(-width * 0.18f, groundY - height * 0.12f, width * 0.55f, groundY + height * 0.17f);

        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x557CB342);

        rect.set(width * 0.36f, groundY - height * 0.11f, width * 1.16f, groundY + height * 0.17f);

        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x33FFFFFF);

        rect.set(width * 0.08f, groundY - height * 0.07f, width * 0.35f, groundY + height * 0.04f);

        canvas.drawOval(rect, hillPaint);
    }

    /**
     * Draws the coop at 80 % of the width and 66 % of the height, sized by 0.9 times the scale. It
     * goes from shadow to body, roof, door, windows and two board lines.
     */
    private void drawChickenCoop(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float coopX = width * 0.80f;

        float coopY = height * 0.66f;

        float s = safeBottom * 0.90f;

        farmPaint.setStyle(Paint.Style.FILL);

        farmPaint.setColor(0x338D6E63);

        rect.set(coopX - 96f * s, coopY + 58f * s, coopX + 96f * s, coopY + 88f * s);

        canvas.drawOval(rect, farmPaint);

        Shader roofShader = new LinearGradient(
                coopX,
                coopY - 58f * s,
                coopX,
                coopY + 70f * s,
                0xFFFFCC80,
                0xFFD88942,
                Shader.TileMode.CLAMP
        );

        // The shadow colour left alpha 0x33 on the paint, and paint alpha applies to shader fills
        // too, so it is reset here to keep the body opaque.
        farmPaint.setAlpha(255);

        farmPaint.setShader(roofShader);

        rect.set(coopX - 72f * s, coopY - 50f * s, coopX + 72f * s, coopY + 70f * s);

        canvas.drawRoundRect(rect, 16f * s, 16f * s, farmPaint);

        farmPaint.setShader(null);

        farmPaint.setColor(0xFFE53935);

        // Roof triangle with its apex 116 units above coopY, overlapping the top of the body at
        // coopY - 50. A smaller white triangle inside it gives a highlight.
        path.reset();

        path.moveTo(coopX - 90f * s, coopY - 44f * s);
        path.lineTo(coopX, coopY - 116f * s);
        path.lineTo(coopX + 90f * s, coopY - 44f * s);
        path.close();

        canvas.drawPath(path, farmPaint);

        farmPaint.setColor(0x66FFFFFF);

        path.reset();

        path.moveTo(coopX - 52f * s, coopY - 52f * s);
        path.lineTo(coopX, coopY - 94f * s);
        path.lineTo(coopX + 52f * s, coopY - 52f * s);
        path.close();

        canvas.drawPath(path, farmPaint);

        farmPaint.setColor(0xAA5D4037);

        rect.set(coopX - 26f * s, coopY + 2f * s, coopX + 26f * s, coopY + 70f * s);

        canvas.drawRoundRect(rect, 12f * s, 12f * s, farmPaint);

        farmPaint.setColor(0xFFFFD54F);

        canvas.drawCircle(coopX + 15f * s, coopY + 38f * s, 3.2f * s, farmPaint);

        farmPaint.setColor(0xBBFFFDE7);

        rect.set(coopX - 56f * s, coopY - 22f * s, coopX - 30f * s, coopY + 4f * s);

        canvas.drawRoundRect(rect, 6f * s, 6f * s, farmPaint);

        rect.set(coopX + 30f * s, coopY - 22f * s, coopX + 56f * s, coopY + 4f * s);

        canvas.drawRoundRect(rect, 6f * s, 6f * s, farmPaint);

        // These strokes leave farmPaint in STROKE style with a round cap, so drawFarmFence has to
        // set FILL before its first shape.
        farmPaint.setStyle(Paint.Style.STROKE);

        farmPaint.setStrokeCap(Paint.Cap.ROUND);

        farmPaint.setStrokeWidth(Math.max(1f, 2f * s));

        farmPaint.setColor(0x558D6E63);

        canvas.drawLine(coopX - 68f * s, coopY - 8f * s, coopX + 68f * s, coopY - 8f * s, farmPaint);

        canvas.drawLine(coopX - 68f * s, coopY + 30f * s, coopX + 68f * s, coopY + 30f * s, farmPaint);
    }

    /**
     * Draws two full-width rails and eight pointed pickets. The rails come first so the pickets
     * cover them.
     */
    private void drawFarmFence(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float fenceY = height * 0.64f;

        farmPaint.setStyle(Paint.Style.FILL);

        farmPaint.setColor(0xCC8D6E63);

        rect.set(0f, fenceY - 6f * safeBottom, width, fenceY + 5f * safeBottom);

        canvas.drawRoundRect(rect, 5f * safeBottom, 5f * safeBottom, farmPaint);

        rect.set(0f, fenceY + 28f * safeBottom, width, fenceY + 39f * safeBottom);

        canvas.drawRoundRect(rect, 5f * safeBottom, 5f * safeBottom, farmPaint);

        // Posts sit at x = width × (i + 0.2) / 7.5, so on a 1080 px view the first is at about 29
        // px and the last at about 1037 px. Odd posts stand 8 units taller than even ones.
        int postCount = 8;

        for (int i = 0; i < postCount; i++) {
            float x = width * (i + 0.2f) / (postCount - 0.5f);
            float postTop = fenceY - (38f + (i % 2) * 8f) * safeBottom;

            float postBottom = fenceY + 55f * safeBottom;

            path.reset();

            // Picket outline: a point 13 units above postTop, shoulders 2 units below it, and
            // straight sides 22 units apart down to postBottom.
            path.moveTo(x, postTop - 13f * safeBottom);
            path.lineTo(x - 11f * safeBottom, postTop + 2f * safeBottom);
            path.lineTo(x - 11f * safeBottom, postBottom);
            path.lineTo(x + 11f * safeBottom, postBottom);
            path.lineTo(x + 11f * safeBottom, postTop + 2f * safeBottom);
            path.close();

            canvas.drawPath(path, farmPaint);

            // A faint highlight line, then the rail colour comes back so the next picket and the
            // next frame's rails start with it.
            farmPaint.setColor(0x33FFFFFF);

            canvas.drawLine(x - 5f * safeBottom, postTop + 8f * safeBottom, x - 5f * safeBottom, postBottom - 10f * safeBottom, farmPaint);

            farmPaint.setColor(0xCC8D6E63);
        }
    }

    /**
     * Fills from a wavy top edge near 62 % of the height down to the bottom with a gold-to-green
     * gradient. It then lays two translucent ovals on it as sunlit patches.
     */
    private void drawGoldenGround(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float groundY = height * 0.62f;

        Shader shader = new LinearGradient(
                0f,
                groundY,
                0f,
                height,
                0xFFFFD86F,
                0xFF82C84E,
                Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);

        // The previous frame leaves this paint at alpha 0x33 from its last oval, which would
        // otherwise dim the gradient fill.
        groundPaint.setAlpha(255);

        groundPaint.setShader(shader);

        path.reset();

        path.moveTo(0f, groundY);

        // Two cubic curves form the top edge: down and up to the middle at 56 % of the width, then
        // again to the right edge, ending 0.6 % of the height above groundY.
        path.cubicTo(width * 0.22f, groundY - height * 0.03f, width * 0.38f, groundY + height * 0.034f, width * 0.56f, groundY);

        path.cubicTo(width * 0.74f, groundY - height * 0.025f, width * 0.88f, groundY + height * 0.035f, width, groundY - height * 0.006f);

        path.lineTo(width, height);

        path.lineTo(0f, height);

        path.close();

        canvas.drawPath(path, groundPaint);

        groundPaint.setShader(null);

        groundPaint.setColor(0x44FFB300);

        rect.set(width * 0.15f, height * 0.72f, width * 0.58f, height * 0.91f);

        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x33FFFFFF);

        rect.set(width * 0.22f, height * 0.70f, width * 0.44f, height * 0.78f);

        canvas.drawOval(rect, groundPaint);
    }

    /**
     * Scatters fourteen coloured feathers that fall, sway and spin over the sky in wall-clock time
     * from sceneSeconds; speedLevel is not read here.
     */
    private void drawRoosterTailFeathers(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float drift = sceneSeconds();

        int count = 14;

        for (int i = 0; i < count; i++) {
            // Each feather's phase is offset by 0.091, so the feathers are spread through the
            // fall. The modulo wraps a finished feather back to 18 % of the height.
            float p = (drift * FEATHER_SPEED + i * 0.091f) % 1f;

            // i × 29 mod 100 spreads the start columns: i = 1 gives 29 %, i = 4 gives 16 % (116
            // mod 100), and i = 7 gives 3 %.
            float startX = width * ((i * 29 % 100) / 100f);

            // Side-to-side swing of up to 14 units, one cycle per 2π / 0.7 ≈ 9 s, phased by the
            // index.
            float swing = (float) Math.sin(drift * 0.70f + i) * 14f * safeBottom;

            float x = startX + swing;

            float y = height * (0.18f + p * 0.42f);

            // Rotation in degrees for canvas.rotate: 260 degrees over one fall, plus a fixed 23
            // degrees per index.
            float angle = p * 260f + i * 23f;

            // Sizes step through 0.34, 0.40, 0.46 and 0.52 times the scale with i mod 4, the same
            // cycle that picks the colour.
            float size = safeBottom * (0.34f + (i % 4) * 0.06f);

            int color;

            switch (i % 4) {
                case 0:
                    color = 0xB8E53935;
                    break;
                case 1:
                    color = 0xB8FFB300;
                    break;
                case 2:
                    color = 0xB843A047;
                    break;
                default:
                    color = 0xB81E88E5;
                    break;
            }

            drawOneTailFeather(canvas, x, y, size, angle, color);
        }
    }

    /**
     * Builds a pointed leaf 68 units tall around (cx, cy) in unrotated coordinates and rotates the
     * canvas about that point, so the feather spins in place. restore undoes the rotation before
     * any later shape.
     */
    private void drawOneTailFeather(Canvas canvas, float cx, float cy, float s, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, cx, cy);

        featherPaint.setStyle(Paint.Style.FILL);

        featherPaint.setColor(color);

        path.reset();

        path.moveTo(cx, cy - 34f * s);

        path.cubicTo(cx - 24f * s, cy - 18f * s, cx - 22f * s, cy + 18f * s, cx, cy + 34f * s);

        path.cubicTo(cx + 24f * s, cy + 18f * s, cx + 22f * s, cy - 18f * s, cx, cy - 34f * s);

        path.close();

        canvas.drawPath(path, featherPaint);

        featherPaint.setStyle(Paint.Style.STROKE);

        featherPaint.setStrokeCap(Paint.Cap.ROUND);

        featherPaint.setStrokeWidth(Math.max(1f, 2f * s));

        featherPaint.setColor(0x88FFFFFF);

        canvas.drawLine(cx, cy - 25f * s, cx, cy + 24f * s, featherPaint);

        canvas.restore();
    }

    /**
     * Draws two groups of three right-facing arcs whose size and opacity swell together, one cycle
     * per 1/0.32 units of speedLevel.
     */
    private void drawCrowSoundWaves(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float rotate = slowAngle(speedLevel, CROW_WAVE_SPEED);

        // pulse runs between 0.3 and 1.0, so the alpha 65 + 70 × pulse stays between 86 and 135.
        float pulse = 0.65f + 0.35f * (float) Math.sin(rotate);

        decorPaint.setStyle(Paint.Style.STROKE);

        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        decorPaint.setStrokeWidth(Math.max(1f, 2.2f * safeBottom));

        int alpha = clampInt((int) (65 + 70 * pulse), 55, 140);

        // Shifting the alpha into the top byte and OR-ing in the red RGB builds the ARGB colour;
        // for example, alpha 100 gives 0x64E53935.
        decorPaint.setColor((alpha << 24) | 0x00E53935);

        drawOneCrowWave(canvas, width * 0.31f, height * 0.22f, safeBottom * 0.86f, pulse);
        drawOneCrowWave(canvas, width * 0.69f, height * 0.34f, safeBottom * 0.66f, pulse * 0.9f);
    }

    /**
     * Relies on the caller having set decorPaint for stroking. Radii are 20, 33 and 46 units times
     * 0.86 + 0.12 × pulse. Each ellipse is 0.7 as tall as it is wide, and the arc spans -38 to +38
     * degrees, centred on the rightward axis.
     */
    private void drawOneCrowWave(Canvas canvas, float cx, float cy, float s, float pulse) {
        for (int i = 0; i < 3; i++) {
            float radius = (20f + i * 13f) * s * (0.86f + 0.12f * pulse);

            rect.set(cx - radius, cy - radius * 0.7f, cx + radius, cy + radius * 0.7f);

            canvas.drawArc(rect, -38f, 76f, false, decorPaint);
        }
    }

    /**
     * Scatters 28 grain dots over the lower ground that bob up and down together, then adds three
     * fixed footprints.
     */
    private void drawGrainsAndFootprints(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float rotate = slowAngle(speedLevel, GRAIN_SPEED);

        float sway = (float) Math.sin(rotate) * 1.4f * safeBottom;

        decorPaint.setStyle(Paint.Style.FILL);

        int[] colors = new int[]{0xFFFFD54F, 0xFFFFF176, 0xFFFFB300, 0xFFE0A02E};

        for (int i = 0; i < 28; i++) {
            // Columns use i × 37 mod 100 and rows use 0.70 + (i × 19 mod 24) / 100 of the height,
            // so dots land between 70 % and 93 % down. For example, i = 2 sits 74 % across and 84
            // % down.
            float x = width * ((i * 37 % 100) / 100f);

            float y = height * (0.70f + (i * 19 % 24) / 100f) + sway;

            float r = (1.8f + (i % 3) * 0.7f) * safeBottom;

            decorPaint.setColor(colors[i % colors.length]);

            canvas.drawCircle(x, y, r, decorPaint);
        }

        // drawOneFootprint switches decorPaint to STROKE, which is why the dot loop finishes
        // first; the next frame's dots set FILL again.
        drawOneFootprint(canvas, width * 0.25f, height * 0.83f, safeBottom * 0.72f, -12f);

        drawOneFootprint(canvas, width * 0.38f, height * 0.80f, safeBottom * 0.64f, 8f);

        drawOneFootprint(canvas, width * 0.60f, height * 0.84f, safeBottom * 0.68f, -6f);
    }

    /**
     * Draws a three-toed print as four strokes from (x, y), rotated by angle degrees about that
     * point. It sets decorPaint's style, cap, width and colour and leaves them that way.
     */
    private void drawOneFootprint(Canvas canvas, float x, float y, float s, float angle) {
        canvas.save();
        canvas.rotate(angle, x, y);

        decorPaint.setStyle(Paint.Style.STROKE);

        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        decorPaint.setStrokeWidth(Math.max(1f, 2.2f * s));

        decorPaint.setColor(0x665D4037);

        canvas.drawLine(x, y, x, y - 13f * s, decorPaint);

        canvas.drawLine(x, y, x - 10f * s, y - 8f * s, decorPaint);

        canvas.drawLine(x, y, x + 10f * s, y - 8f * s, decorPaint);

        canvas.drawLine(x, y, x - 4f * s, y + 8f * s, decorPaint);

        canvas.restore();
    }

    /**
     * Draws 42 grass and straw strokes along the bottom edge, all swaying together by up to 2.4
     * units.
     */
    private void drawFrontStrawAndGrass(Canvas canvas, int width, int height, float safeBottom, float speedLevel) {
        float rotate = slowAngle(speedLevel, GRASS_SPEED);

        float sway = (float) Math.sin(rotate) * 2.4f * safeBottom;

        decorPaint.setStyle(Paint.Style.STROKE);

        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        int count = 42;

        for (int i = 0; i < count; i++) {
            float x = width * (i + 0.2f) / count;

            // Base heights step with (i × 13) mod 8, placing the foot of each blade between 90 %
            // and 97 % of the height.
            float baseY = height * (0.90f + ((i * 13) % 8) / 100f);

            float h = (15f + (i % 5) * 4f) * safeBottom;

            // Each blade leans -4, 0 or +4 units by i mod 3, plus the shared sway.
            float lean = ((i % 3) - 1) * 4f * safeBottom + sway;

            int color;

            // Every fourth blade is amber. Of the rest, multiples of 5 are orange, so 20 and 40
            // stay amber, and all others are green.
            if (i % 4 == 0) {
                color = 0xAAFFB300;
            } else if (i % 5 == 0) {
                color = 0x99FF7043;
            } else {
                color = 0x8858A845;
            }

            decorPaint.setStrokeWidth(Math.max(1f, (1.4f + (i % 3) * 0.45f) * safeBottom));

            decorPaint.setColor(color);

            canvas.drawLine(x, baseY, x + lean, baseY - h, decorPaint);
        }
    }

    /**
     * Stacks the stage from a red glow, a yellow-to-orange ring, a white top and a red centre. It
     * then adds comb, feathers, footprints, crow arcs and sparkles in that order, so later details
     * cover earlier ones.
     */
    private void drawRoosterCrownStage(Canvas canvas, StagePulse beat, float cx, float cy, float s, float breath) {
        float bob = (float) Math.sin(breath * Math.PI * 2f);

        // Only horizontal extents are multiplied by p, so the stage widens on the beat but keeps
        // its height. With amplitude 0.2 and bob at ±1, p = 1.2 and the glow oval spans 285 × 1.2
        // = 342 units each side.
        float p = 1f + Math.abs(bob) * beat.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);

        Shader glow = new RadialGradient(
                cx,
                cy,
                310f * s * p,
                0xA8E53935,
                0x00E53935,
                Shader.TileMode.CLAMP
        );

        // The red centre oval from the previous frame leaves alpha 0x55 on this paint; resetting
        // it to 255 keeps the glow gradient at its own opacity.
        stagePaint.setAlpha(255);

        stagePaint.setShader(glow);

        rect.set(cx - 285f * s * p, cy - 72f * s, cx + 285f * s * p, cy + 72f * s);

        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);

        Shader ring = new LinearGradient(
                cx,
                cy - 48f * s,
                cx,
                cy + 50f * s,
                0xFFFFF176,
                0xFFFF9800,
                Shader.TileMode.CLAMP
        );

        stagePaint.setShader(ring);

        rect.set(cx - 228f * s * p, cy - 42f * s, cx + 228f * s * p, cy + 48f * s);

        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);

        stagePaint.setColor(0xB8FFFFFF);

        rect.set(cx - 150f * s * p, cy - 25f * s, cx + 150f * s * p, cy + 25f * s);

        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x55E53935);

        rect.set(cx - 112f * s * p, cy - 18f * s, cx + 112f * s * p, cy + 18f * s);

        canvas.drawOval(rect, stagePaint);

        drawStageCombFan(canvas, cx, cy, s, breath);

        drawStageTailFeathers(canvas, cx, cy, s, breath);

        drawStageFootprintsAndGrains(canvas, cx, cy, s, breath);

        drawStageCrowWaves(canvas, cx, cy, s, breath);

        drawStageSparkles(canvas, cx, cy, s, breath);
    }

    /**
     * Places two mirrored feathers on each side of the stage, leaning outwards. flutter is in
     * degrees scaled by s; it is added on the left and subtracted on the right, one cycle per
     * 1/0.18 ≈ 5.6 units of breath.
     */
    private void drawStageTailFeathers(Canvas canvas, float cx, float cy, float s, float breath) {
        float flutter = (float) Math.sin(slowAngle(breath, 0.18f)) * 3f * s;

        drawStageOneTailFeather(canvas, cx - 145f * s, cy - 8f * s, s * 0.72f, -48f + flutter, 0xCC43A047);

        drawStageOneTailFeather(canvas, cx - 124f * s, cy - 18f * s, s * 0.68f, -28f + flutter, 0xCC1E88E5);

        drawStageOneTailFeather(canvas, cx + 145f * s, cy - 8f * s, s * 0.72f, 48f - flutter, 0xCCE53935);

        drawStageOneTailFeather(canvas, cx + 124f * s, cy - 18f * s, s * 0.68f, 28f - flutter, 0xCCFFB300);

    }

    /**
     * Same method as drawOneTailFeather but narrower, using decorPaint instead of featherPaint. It
     * leaves decorPaint in STROKE style.
     */
    private void drawStageOneTailFeather(Canvas canvas, float cx, float cy, float s, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);

        decorPaint.setColor(color);

        path.reset();

        path.moveTo(cx, cy - 34f * s);

        path.cubicTo(cx - 18f * s, cy - 16f * s, cx - 16f * s, cy + 16f * s, cx, cy + 32f * s);

        path.cubicTo(cx + 18f * s, cy + 16f * s, cx + 16f * s, cy - 16f * s, cx, cy - 34f * s);

        path.close();

        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);

        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * s));

        decorPaint.setColor(0x88FFFFFF);

        canvas.drawLine(cx, cy - 24f * s, cx, cy + 24f * s, decorPaint);

        canvas.restore();
    }

    /**
     * Three red comb lobes above the stage centre breathe between 84 % and 100 % of their radius,
     * one cycle per 3.125 units of breath, over a rounded band.
     */
    private void drawStageCombFan(Canvas canvas, float cx, float cy, float s, float breath) {
        float waveRate = slowAngle(breath, 0.32f);

        float wave = 0.92f + 0.08f * (float) Math.sin(waveRate);

        decorPaint.setStyle(Paint.Style.FILL);

        decorPaint.setColor(0xDDE53935);

        canvas.drawCircle(cx - 34f * s, cy - 42f * s, 18f * s * wave, decorPaint);

        canvas.drawCircle(cx, cy - 50f * s, 22f * s * wave, decorPaint);

        canvas.drawCircle(cx + 34f * s, cy - 42f * s, 18f * s * wave, decorPaint);

        decorPaint.setColor(0x66FFFFFF);

        canvas.drawCircle(cx - 8f * s, cy - 60f * s, 7f * s, decorPaint);

        decorPaint.setColor(0xCCE53935);

        rect.set(cx - 54f * s, cy - 43f * s, cx + 54f * s, cy - 23f * s);

        canvas.drawRoundRect(rect, 12f * s, 12f * s, decorPaint);
    }

    /**
     * Two small prints flank the centre. FILL is set again after them because drawOneFootprint
     * leaves the paint stroking.
     */
    private void drawStageFootprintsAndGrains(Canvas canvas, float cx, float cy, float s, float breath) {
        drawOneFootprint(canvas, cx - 74f * s, cy + 22f * s, s * 0.45f, -10f);
        drawOneFootprint(canvas, cx + 76f * s, cy + 22f * s, s * 0.45f, 10f);

        decorPaint.setStyle(Paint.Style.FILL);

        decorPaint.setColor(0xFFFFF176);

        canvas.drawCircle(cx - 44f * s, cy + 27f * s, 2.8f * s, decorPaint);

        canvas.drawCircle(cx + 45f * s, cy + 27f * s, 2.6f * s, decorPaint);

        decorPaint.setColor(0xFFFFD54F);

        canvas.drawCircle(cx - 10f * s, cy + 30f * s, 2.5f * s, decorPaint);

        canvas.drawCircle(cx + 18f * s, cy + 29f * s, 2.3f * s, decorPaint);
    }

    /**
     * Two arcs to the upper right of the stage. wave runs from 0.3 to 1.0, so the radius factor
     * varies only between 0.95 and 1.02 of 22 and 36 units.
     */
    private void drawStageCrowWaves(Canvas canvas, float cx, float cy, float s, float breath) {
        float waveRate = slowAngle(breath, 0.32f);

        float wave = 0.65f + 0.35f * (float) Math.sin(waveRate);

        decorPaint.setStyle(Paint.Style.STROKE);

        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        decorPaint.setStrokeWidth(Math.max(1f, 2f * s));

        decorPaint.setColor(0x88E53935);

        for (int i = 0; i < 2; i++) {
            float radius = (22f + i * 14f) * s * (0.92f + 0.1f * wave);

            rect.set(cx + 118f * s - radius, cy - 34f * s - radius * 0.7f, cx + 118f * s + radius, cy - 34f * s + radius * 0.7f);

            canvas.drawArc(rect, -36f, 72f, false, decorPaint);
        }
    }

    /**
     * White and then amber dots whose opacity twinkles one cycle per 1/0.48 ≈ 2.08 units of
     * breath.
     */
    private void drawStageSparkles(Canvas canvas, float cx, float cy, float s, float breath) {
        float twinkleRate = slowAngle(breath, 0.48f);

        float twinkle = 0.6f + 0.4f * (float) Math.sin(twinkleRate);

        // twinkle runs from 0.2 to 1.0, giving alpha 104 to 200. The amber dots use 30 less, so 74
        // to 170.
        int alpha = clampInt((int) (80 + twinkle * 120), 70, 205);

        decorPaint.setStyle(Paint.Style.FILL);

        decorPaint.setColor((alpha << 24) | 0x00FFFFFF);

        canvas.drawCircle(cx - 102f * s, cy - 17f * s, 3.4f * s, decorPaint);

        canvas.drawCircle(cx + 96f * s, cy - 15f * s, 3f * s, decorPaint);

        canvas.drawCircle(cx + 4f * s, cy - 30f * s, 2.8f * s, decorPaint);

        decorPaint.setColor((clampInt(alpha - 30, 50, 175) << 24) | 0x00FFB300);

        canvas.drawCircle(cx - 58f * s, cy + 7f * s, 2.4f * s, decorPaint);

        canvas.drawCircle(cx + 58f * s, cy + 8f * s, 2.2f * s, decorPaint);
    }

    /**
     * Seconds of wall-clock time since the first call. The first call starts the clock and returns
     * 0.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Maps a time to an angle in radians, one full turn per 1/speed units. Example: time 7 and
     * speed 0.2 give raw 1.4, fraction 0.4 and angle 0.8π ≈ 2.51.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    /**
     * Fractional part of time × speed, in [0, 1). Using floor rather than a cast keeps negative
     * input in range: raw -0.3 gives -0.3 - (-1) = 0.7.
     */
    private static float loopProgress(float time, float speed) {
        float raw = time * speed;

        return raw - (float) Math.floor(raw);
    }

    /**
     * Triangle wave over each unit of raw: it rises from 0 to 1 at 0.5 and falls back to 0. For
     * example, raw 1.3 gives 0.6 and raw 1.8 gives 0.4.
     */
    private static float pingPongProgress(float raw) {
        float p = raw - (float) Math.floor(raw);

        if (p <= 0.5f) {
            return p * 2f;
        }

        return 2f - p * 2f;
    }

    /**
     * Limits value to [min, max], assuming min ≤ max; the lower bound is checked first.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;

        if (value > max) return max;

        return value;
    }
}
