/*
 * Paints an animated underwater backdrop and a glowing stage base through the two StageRenderer
 * callbacks. drawBackground layers full-screen pieces from back to front: the gradient sea and
 * light rays, then rocks, fish, jellyfish, corals and seaweed, then bubbles, particles and
 * caustics. drawStageBase layers a glow, rings, streaks, two small fish and bubbles around one
 * stage point. Positions, sizes and phases of the scene elements are seeded once in the
 * constructor and only read afterwards, while most motion comes from an internal clock that starts
 * on first use. All methods share the Paint objects, one RectF and one Path, so two draws must not
 * run at the same time.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StageRenderer;

/**
 * The only per-frame state is the clock start; everything else is seeded data, reusable drawing
 * objects and constants.
 */
public class SharkStageDrawer implements StageRenderer {

    /**
     * The loops and the seeded arrays both use these counts, so each array is sized to match the
     * loop that reads it.
     */
    private static final int BUBBLE_COUNT = 26;
    private static final int PARTICLE_COUNT = 38;
    private static final int FISH_COUNT = 15;
    private static final int JELLY_COUNT = 4;

    /**
     * Loop rates in cycles per second. Bubbles multiply this by a per-bubble factor of 0.65 to
     * 1.5, so one rise takes between about 19 s (1 / 0.0525) and 44 s (1 / 0.02275).
     */
    private static final float BUBBLE_SPEED = 0.035f;
    private static final float PARTICLE_SPEED = 0.020f;
    /**
     * Fish multiply this by fishSpeed of 0.66 to 1.46, so one screen crossing takes roughly 34 to
     * 76 seconds.
     */
    private static final float FISH_SPEED = 0.020f;
    /**
     * Jellyfish complete one bob cycle every 1 / 0.045 ≈ 22 s.
     */
    private static final float JELLY_SPEED = 0.045f;
    /**
     * The light-ray sway repeats every 1 / 0.025 = 40 s, and the seaweed sway below every 1 / 0.13
     * ≈ 7.7 s of the caller's clock.
     */
    private static final float LIGHT_RAY_SPEED = 0.025f;
    private static final float SEAWEED_SWAY_SPEED = 0.13f;

    /**
     * There is one paint per layer, reused every frame. Helpers that switch a paint to STROKE set
     * it back to FILL before returning, and helpers that set a shader clear it afterwards.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coralPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seaweedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint particlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint jellyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry shared by all helpers. Each use resets or re-sets it first, so no shape
     * inherits points from the one before.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * These values are in normalized units. bubbleX is a fraction of the width, bubbleY is the
     * starting offset in the 0..1 rise cycle, bubbleSpeed is a rate factor, and bubblePhase is a
     * 0..1 offset for the sideways wobble.
     */
    private final float[] bubbleX = new float[BUBBLE_COUNT];
    private final float[] bubbleY = new float[BUBBLE_COUNT];
    private final float[] bubbleRadius = new float[BUBBLE_COUNT];
    private final float[] bubbleSpeed = new float[BUBBLE_COUNT];
    private final float[] bubblePhase = new float[BUBBLE_COUNT];

    private final float[] particleX = new float[PARTICLE_COUNT];
    private final float[] particleY = new float[PARTICLE_COUNT];
    private final float[] particleRadius = new float[PARTICLE_COUNT];
    private final float[] particlePhase = new float[PARTICLE_COUNT];
    /**
     * Holds a base alpha of 22 to 69, which the twinkle factor scales down each frame.
     */
    private final int[] particleAlpha = new int[PARTICLE_COUNT];

    /**
     * fishY is a fraction of the height and fishPhase is the starting point along the crossing.
     * fishReverse selects right-to-left travel and a mirrored body.
     */
    private final float[] fishY = new float[FISH_COUNT];
    private final float[] fishScale = new float[FISH_COUNT];
    private final float[] fishSpeed = new float[FISH_COUNT];
    private final float[] fishPhase = new float[FISH_COUNT];
    private final boolean[] fishReverse = new boolean[FISH_COUNT];

    /**
     * Fixed anchors as fractions of width and height, plus sizes and phase offsets in cycles, all
     * filled by initJellyfish.
     */
    private final float[] jellyX = new float[JELLY_COUNT];
    private final float[] jellyY = new float[JELLY_COUNT];
    private final float[] jellyScale = new float[JELLY_COUNT];
    private final float[] jellyPhase = new float[JELLY_COUNT];

    /**
     * Six vertical background stops. The stop array must keep the same length as this color array,
     * because LinearGradient rejects mismatched arrays.
     */
    private final static int[] OCEAN_COLORS = {
            0xFF087DA1,
            0xFF075F86,
            0xFF084765,
            0xFF092F4D,
            0xFF071D36,
            0xFF061425
    };

    private final static float[] OCEAN_COLOR_STOPS = {
            0.0f, 0.16f, 0.35f, 0.57f, 0.78f, 1.0f
    };

    /**
     * Wall-clock start of the animation. Zero means not started; sceneSeconds fills it on its
     * first call, so the first frame reads about 0 s.
     */
    private long sceneStartTimeMs;

    /**
     * Seeds every element array once, and the draw methods only read them afterwards. Fixed seeds
     * and fixed jellyfish values make the layout identical for every instance and every run.
     */
    public SharkStageDrawer() {
        initBubbles();
        initParticles();
        initFish();
        initJellyfish();
    }

    private void drawBubbles(Canvas canvas, int width, int height) {
        float sceneSeconds = sceneSeconds();

        float scale = sceneScale(height);

        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(0.7f, 1.0f * scale));

        for (int i = 0; i < BUBBLE_COUNT; i++) {
            // Wraps the start offset plus the elapsed travel into 0..1. Example: bubbleY 0.9 at
            // factor 1.0 after 4 s gives 0.9 + 4 × 0.035 = 1.04, so progress is 0.04 and the
            // bubble has just re-entered at the bottom.
            float progress = loopProgress(
                    bubbleY[i] + sceneSeconds * BUBBLE_SPEED * bubbleSpeed[i],
                    1f
            );

            float drawX = bubbleX[i] * width;

            // Sideways wobble of 4, 6 or 8 scaled pixels, chosen by i % 3. Each bubble is offset
            // by bubblePhase so neighbours do not move in step.
            float wave = (float) Math.sin(
                    sceneSeconds * 0.36f
                            + bubblePhase[i] * (float) Math.PI * 2f
            ) * (4f + (i % 3) * 2f) * scale;

            drawX += wave;

            // Progress 0 puts the bubble 18 scaled pixels below the bottom edge, and progress 1
            // puts it 22 above the top (height + 18s − height − 40s). The wrap therefore happens
            // off screen at both ends.
            float y = height + 18f * scale - progress * (height + 40f * scale);

            // Bubbles fade as they rise
            int alpha = clampInt(
                    (int) (42 + (1f - progress) * 76),
                    32,
                    112
            );

            // The alpha above runs from 112 (118 before clamping) at progress 0 down to 42 at
            // progress 1. withAlpha keeps the color's RGB and swaps in that alpha.
            bubblePaint.setColor(withAlpha(0xFFD8FAFF, alpha));

            // Bubbles grow from 85% to 110% of their base radius as they rise.
            float radius = bubbleRadius[i] * scale * (0.85f + progress * 0.25f);

            canvas.drawCircle(drawX, y, radius, bubblePaint);

            // Only rings wider than 2.1 scaled pixels get a filled highlight dot up and to the
            // left. Middle-band bubbles (base radius 0.8 to 2.1) reach that size only near the top
            // of their rise, if at all.
            if (radius > 2.1f * scale) {
                // The style switch is undone right after the dot, so the next bubble's ring is
                // stroked again.
                bubblePaint.setStyle(Paint.Style.FILL);
                bubblePaint.setColor(withAlpha(0xFFFFFFFF, clampInt(alpha + 28, 45, 145)));
                canvas.drawCircle(
                        drawX - radius * 0.30f,
                        y - radius * 0.34f,
                        Math.max(0.55f, radius * 0.18f),
                        bubblePaint
                );
                bubblePaint.setStyle(Paint.Style.STROKE);
            }
        }

        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Traces one trunk and four side branches in local coordinates, with y negative upward from a
     * base at the origin. The trunk tip sits 74 scaled pixels up and the highest branch tip 81 up.
     * Every segment is drawn with the caller's current width and color, so one call draws one
     * layer of the whole coral.
     */
    private void drawCoralBranches(Canvas canvas, float scale) {
        path.reset();
        path.moveTo(0f, 0f);
        path.cubicTo(
                -2f * scale,
                -22f * scale,
                4f * scale,
                -48f * scale,
                1f * scale,
                -74f * scale
        );
        canvas.drawPath(path, coralPaint);

        path.reset();
        path.moveTo(1f * scale, -25f * scale);
        path.quadTo(
                19f * scale,
                -39f * scale,
                22f * scale,
                -58f * scale
        );
        canvas.drawPath(path, coralPaint);

        path.reset();
        path.moveTo(2f * scale, -42f * scale);
        path.quadTo(
                -17f * scale,
                -54f * scale,
                -19f * scale,
                -71f * scale
        );
        canvas.drawPath(path, coralPaint);

        path.reset();
        path.moveTo(21f * scale, -47f * scale);
        path.quadTo(
                33f * scale,
                -56f * scale,
                34f * scale,
                -70f * scale
        );
        canvas.drawPath(path, coralPaint);

        path.reset();
        path.moveTo(-17f * scale, -62f * scale);
        path.quadTo(
                -29f * scale,
                -68f * scale,
                -30f * scale,
                -81f * scale
        );
        canvas.drawPath(path, coralPaint);
    }

    /**
     * Draws the same branch set three times with shrinking strokes, so each earlier, wider layer
     * shows only as a border around the next. save and translate put the base at (cx, baseY), and
     * the optional horizontal flip mirrors the cluster around that point. restore undoes both, so
     * later drawing is unaffected.
     */
    private void drawCoralCluster(Canvas canvas, float cx, float baseY, float scale, boolean mirror) {
        canvas.save();
        canvas.translate(cx, baseY);

        if (mirror) {
            canvas.scale(-1f, 1f);
        }

        coralPaint.setStyle(Paint.Style.STROKE);
        coralPaint.setStrokeCap(Paint.Cap.ROUND);
        coralPaint.setStrokeJoin(Paint.Join.ROUND);

        coralPaint.setStrokeWidth(Math.max(4.0f, 8.5f * scale));
        coralPaint.setColor(0xAA405D72);
        drawCoralBranches(canvas, scale);

        coralPaint.setStrokeWidth(Math.max(2.5f, 5.8f * scale));
        coralPaint.setColor(0xCC6189A0);
        drawCoralBranches(canvas, scale);

        coralPaint.setStrokeWidth(Math.max(1.0f, 1.4f * scale));
        coralPaint.setColor(0x447ED6D9);
        drawCoralBranches(canvas, scale);

        coralPaint.setStyle(Paint.Style.FILL);

        canvas.restore();
    }

    /**
     * Fills the whole canvas with the vertical ocean gradient, then lays a faint radial haze
     * centred just above mid-height. New shaders are built on every frame because their geometry
     * depends on the size.
     */
    private void drawDeepOcean(Canvas canvas, int width, int height) {
        bgPaint.setStyle(Paint.Style.FILL);

        bgPaint.setShader(new LinearGradient(
                0f,
                0f,
                0f,
                height,
                OCEAN_COLORS,
                OCEAN_COLOR_STOPS,
                Shader.TileMode.CLAMP
        ));

        canvas.drawRect(0f, 0f, width, height, bgPaint);

        bgPaint.setShader(null);

        float centerY = height * 0.49f;
        // The haze radius follows the larger side, e.g. 0.54 × 1920 ≈ 1037 px on a 1080 × 1920
        // canvas. The last stop is fully transparent, so the circle's edge does not show.
        float radius = Math.max(width, height) * 0.54f;

        bgPaint.setShader(new RadialGradient(
                width * 0.5f,
                centerY,
                radius,
                new int[]{
                        0x384A91A8,
                        0x22407891,
                        0x10355E76,
                        0x00152C45
                },
                new float[]{
                        0f, 0.32f, 0.67f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawCircle(
                width * 0.5f,
                centerY,
                radius,
                bgPaint
        );

        bgPaint.setShader(null);
    }

    /**
     * Draws a low jagged ridge across the bottom, then a gradient cliff along each side, then one
     * faint crack line on each cliff.
     */
    private void drawDistantCanyon(Canvas canvas, int width, int height) {
        float scale = sceneScale(height);

        float groundY = height * 0.86f;

        rockPaint.setStyle(Paint.Style.FILL);
        rockPaint.setColor(0x55304A5C);

        // The ridge starts and ends at 86% of the height on the edges and zigzags between 69% and
        // 81%. It closes through the bottom corners into a filled band.
        path.reset();
        path.moveTo(0f, groundY);
        path.lineTo(width * 0.08f, height * 0.72f);
        path.lineTo(width * 0.17f, height * 0.78f);
        path.lineTo(width * 0.27f, height * 0.69f);
        path.lineTo(width * 0.38f, height * 0.80f);
        path.lineTo(width * 0.49f, height * 0.75f);
        path.lineTo(width * 0.60f, height * 0.81f);
        path.lineTo(width * 0.72f, height * 0.70f);
        path.lineTo(width * 0.82f, height * 0.78f);
        path.lineTo(width * 0.92f, height * 0.71f);
        path.lineTo(width, groundY);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();

        canvas.drawPath(path, rockPaint);

        // With a shader set, the paint's own alpha still multiplies the gradient. The 0x55 alpha
        // left by the ridge color is therefore reset to opaque first.
        rockPaint.setAlpha(255);
        // Positions are null, so the three colors are spread evenly along the diagonal from the
        // upper left toward 30% across the bottom.
        rockPaint.setShader(new LinearGradient(
                0f,
                height * 0.38f,
                width * 0.30f,
                height,
                new int[]{
                        0xD51B3446,
                        0xE7162B3B,
                        0xF0102130
                },
                null,
                Shader.TileMode.CLAMP
        ));

        // The left cliff starts at 33% of the height on the left edge, bulges out to about 11% of
        // the width around mid-height, and meets the bottom at 30% of the width.
        path.reset();
        path.moveTo(0f, height * 0.33f);
        path.cubicTo(
                width * 0.06f,
                height * 0.38f,
                width * 0.10f,
                height * 0.49f,
                width * 0.11f,
                height * 0.58f
        );
        path.cubicTo(
                width * 0.12f,
                height * 0.70f,
                width * 0.22f,
                height * 0.78f,
                width * 0.30f,
                height
        );
        path.lineTo(0f, height);
        path.close();

        canvas.drawPath(path, rockPaint);

        rockPaint.setShader(null);

        rockPaint.setAlpha(255);
        // The right cliff mirrors the left one: the gradient runs from the right edge toward 69%
        // of the width, and the outline sits slightly lower, ending at 70% of the width along the
        // bottom.
        rockPaint.setShader(new LinearGradient(
                width,
                height * 0.36f,
                width * 0.69f,
                height,
                new int[]{
                        0xD51B3446,
                        0xE7162B3B,
                        0xF0102130
                },
                null,
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(width, height * 0.35f);
        path.cubicTo(
                width * 0.94f,
                height * 0.40f,
                width * 0.90f,
                height * 0.51f,
                width * 0.89f,
                height * 0.61f
        );
        path.cubicTo(
                width * 0.88f,
                height * 0.72f,
                width * 0.78f,
                height * 0.82f,
                width * 0.70f,
                height
        );
        path.lineTo(width, height);
        path.close();

        canvas.drawPath(path, rockPaint);

        rockPaint.setShader(null);

        // Switches to thin translucent strokes for the two crack lines, then back to FILL at the
        // end.
        rockPaint.setStyle(Paint.Style.STROKE);
        rockPaint.setStrokeCap(Paint.Cap.ROUND);
        rockPaint.setStrokeWidth(Math.max(1.0f, 1.7f * scale));
        rockPaint.setColor(0x274F7A89);

        path.reset();
        path.moveTo(width * 0.035f, height * 0.50f);
        path.quadTo(
                width * 0.08f,
                height * 0.61f,
                width * 0.14f,
                height * 0.70f
        );
        canvas.drawPath(path, rockPaint);

        path.reset();
        path.moveTo(width * 0.965f, height * 0.52f);
        path.quadTo(
                width * 0.92f,
                height * 0.63f,
                width * 0.86f,
                height * 0.72f
        );
        canvas.drawPath(path, rockPaint);

        rockPaint.setStyle(Paint.Style.FILL);
    }

    private void drawDistantFishSchool(Canvas canvas, int width, int height) {
        float sceneSeconds = sceneSeconds();

        float scale = sceneScale(height);

        for (int i = 0; i < FISH_COUNT; i++) {
            float progress = loopProgress(
                    fishPhase[i] + sceneSeconds * FISH_SPEED * fishSpeed[i],
                    1f
            );

            float x;
            boolean reverse = fishReverse[i];

            // Reversed fish start 42 scaled pixels past the right edge and end 42 past the left.
            // The travel of width + 84 keeps the wrap off screen; e.g. width 1080 at scale 1 spans
            // x from 1122 down to −42.
            if (reverse) {
                x = width + 42f * scale - progress * (width + 84f * scale);
            } else {
                x = -42f * scale + progress * (width + 84f * scale);
            }

            // Vertical bob of ±6 scaled pixels, with each fish 0.83 radians out of step with the
            // previous one.
            float wave = (float) Math.sin(sceneSeconds * 0.34f + i * 0.83f)
                    * 6f * scale;

            float y = fishY[i] * height + wave;

            // Alpha cycles through 38, 50, 62 and 74 by i % 4. Every fifth fish (i % 5 == 0) takes
            // the other color.
            int alpha = 38 + (i % 4) * 12;

            int fishColor = (i % 5 == 0)
                    ? withAlpha(0x96D7DB, alpha)
                    : withAlpha(0x78AAB8, alpha);

            // fishReverse also mirrors the body inside drawOneFish, so the head leads in both
            // travel directions.
            drawOneFish(
                    canvas,
                    x,
                    y,
                    fishScale[i] * scale,
                    reverse,
                    fishColor
            );
        }
    }

    private void drawJellyfish(Canvas canvas, int width, int height) {
        float sceneSeconds = sceneSeconds();

        float scale = sceneScale(height);

        for (int i = 0; i < JELLY_COUNT; i++) {
            // Phase is in cycles and angle is in radians. jellyPhase staggers the four jellyfish
            // so they bob out of step.
            float phase = sceneSeconds * JELLY_SPEED + jellyPhase[i];
            float angle = phase * (float) Math.PI * 2f;

            // x drifts ±9 and y ±12 scaled pixels at different frequencies (0.72 and 0.54 of the
            // angle), so the drift does not follow a straight line.
            float x = jellyX[i] * width
                    + (float) Math.sin(angle * 0.72f) * 9f * scale;

            float y = jellyY[i] * height
                    + (float) Math.cos(angle * 0.54f) * 12f * scale;

            // The pulse ranges from 0.94 to 1.02 of the base size once per cycle of angle.
            float pulse = 0.94f + ((float) Math.sin(angle) * 0.5f + 0.5f) * 0.08f;

            drawOneJellyfish(
                    canvas,
                    x,
                    y,
                    jellyScale[i] * scale * pulse,
                    angle,
                    i
            );
        }
    }

    private void drawMarineParticles(Canvas canvas, int width, int height) {
        float sceneSeconds = sceneSeconds();

        float scale = sceneScale(height);

        particlePaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < PARTICLE_COUNT; i++) {
            // The speed factor 0.65 + (i % 5) × 0.11 gives five rates, from 0.65 to 1.09 times
            // PARTICLE_SPEED.
            float progress = loopProgress(
                    particleY[i] + sceneSeconds * PARTICLE_SPEED * (0.65f + (i % 5) * 0.11f),
                    1f
            );

            float x = particleX[i] * width
                    + (float) Math.sin(sceneSeconds * 0.19f + particlePhase[i] * 6.28f)
                    * 5f * scale;

            // Progress 0 is the bottom edge and 1 is the top.
            float y = height - progress * height;

            // twinkle runs from 0.54 to 1.0. For example, a base alpha of 69 gives 37 to 69, which
            // the clamp below limits to 68.
            float twinkle = 0.54f
                    + ((float) Math.sin(sceneSeconds * 0.66f + i) * 0.5f + 0.5f) * 0.46f;

            int alpha = clampInt(
                    (int) (particleAlpha[i] * twinkle),
                    10,
                    68
            );

            particlePaint.setColor(
                    withAlpha(0xD2EDF3, alpha)
            );

            canvas.drawCircle(
                    x,
                    y,
                    particleRadius[i] * scale,
                    particlePaint
            );
        }
    }

    private void drawMovingLightRays(Canvas canvas, int width, int height) {
        float sceneSeconds = sceneSeconds();

        float scale = sceneScale(height);

        // The shift swings by ±3.5% of the width with a 40 s period. The middle ray moves against
        // the two outer rays at 0.45 of the shift.
        float shift = (float) Math.sin(
                sceneSeconds * LIGHT_RAY_SPEED * Math.PI * 2f
        ) * width * 0.035f;

        drawOneLightRay(
                canvas,
                width * 0.18f + shift,
                width * 0.31f + shift,
                height * 0.70f,
                0x25BCEFFF
        );

        drawOneLightRay(
                canvas,
                width * 0.42f - shift * 0.45f,
                width * 0.59f - shift * 0.45f,
                height * 0.76f,
                0x2AD6F7FF
        );

        drawOneLightRay(
                canvas,
                width * 0.70f + shift * 0.6f,
                width * 0.84f + shift * 0.6f,
                height * 0.65f,
                0x1DB4E8FF
        );

        lightPaint.setStyle(Paint.Style.STROKE);
        lightPaint.setStrokeCap(Paint.Cap.ROUND);
        lightPaint.setStrokeWidth(Math.max(1.0f, 1.4f * scale));

        // Ten short sparkle lines near the top edge. x cycles through 4%, 27%, 50% and 73% of the
        // width because (i × 23) % 92 repeats every four indices, and y spans 5.5% to about 13.6%
        // of the height.
        for (int i = 0; i < 10; i++) {
            float progress = loopProgress(
                    sceneSeconds * 0.023f + i * 0.093f,
                    1f
            );

            float x = width * (0.04f + (i * 23 % 92) / 100f);
            float y = height * (0.055f + (i % 4) * 0.027f);

            // The half-length is 13, 20 or 27 scaled pixels, stretched by up to 25% as progress
            // grows.
            float len = (13f + (i % 3) * 7f) * scale
                    * (0.82f + progress * 0.25f);

            // The alpha follows one sine period per loop, rising from 45 to 100 and back.
            int alpha = clampInt(
                    (int) (45 + (Math.sin(progress * Math.PI * 2.0) * 0.5 + 0.5) * 55),
                    28,
                    100
            );

            lightPaint.setColor(withAlpha(0xD9FAFF, alpha));

            canvas.drawLine(
                    x - len,
                    y,
                    x + len,
                    y,
                    lightPaint
            );
        }

        lightPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a fish in local coordinates centred on (cx, cy): an oval body from −17 to 15, a tail
     * triangle reaching −27, and a fin on top, all scaled. The flip for reverse comes after
     * translate, so it mirrors around the fish's own centre, and restore undoes both.
     */
    private void drawOneFish(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            boolean reverse,
            int color
    ) {
        canvas.save();
        canvas.translate(cx, cy);

        if (reverse) {
            canvas.scale(-1f, 1f);
        }

        fishPaint.setStyle(Paint.Style.FILL);
        fishPaint.setColor(color);

        rect.set(
                -17f * scale,
                -7f * scale,
                15f * scale,
                7f * scale
        );

        canvas.drawOval(rect, fishPaint);

        path.reset();
        path.moveTo(-15f * scale, 0f);
        path.lineTo(-27f * scale, -9f * scale);
        path.lineTo(-25f * scale, 0f);
        path.lineTo(-27f * scale, 9f * scale);
        path.close();

        canvas.drawPath(path, fishPaint);

        path.reset();
        path.moveTo(-2f * scale, -6f * scale);
        path.lineTo(3f * scale, -13f * scale);
        path.lineTo(8f * scale, -5f * scale);
        path.close();

        canvas.drawPath(path, fishPaint);

        canvas.restore();
    }

    /**
     * Draws a soft radial glow, a domed bell, a faint highlight and four wavy tentacles. Even and
     * odd indices use two different color sets.
     */
    private void drawOneJellyfish(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float angle,
            int index
    ) {
        int glow;
        int body;
        int line;

        if (index % 2 == 0) {
            glow = 0x2296DFFF;
            body = 0x7098E5FF;
            line = 0x669FDFFF;
        } else {
            glow = 0x24B893FF;
            body = 0x70C6A6FF;
            line = 0x66C6AAFF;
        }

        jellyPaint.setStyle(Paint.Style.FILL);

        // The alpha reset matters because the previous call left the paint holding a tentacle
        // color with alpha 0x66, which would otherwise dim the glow shader.
        jellyPaint.setAlpha(255);
        // The last stop keeps only the glow's RGB, so the halo fades to fully transparent at 38
        // scaled pixels.
        jellyPaint.setShader(new RadialGradient(
                cx,
                cy,
                38f * scale,
                new int[]{
                        glow,
                        glow & 0x3FFFFFFF,
                        glow & 0x00FFFFFF
                },
                new float[]{
                        0f, 0.48f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawCircle(cx, cy, 38f * scale, jellyPaint);

        jellyPaint.setShader(null);

        // The bell is a cubic arch 36 scaled pixels wide and about 16.5 tall. A shallow curve
        // dipping to 5 below the centre line closes it.
        path.reset();
        path.moveTo(cx - 18f * scale, cy);
        path.cubicTo(
                cx - 16f * scale,
                cy - 22f * scale,
                cx + 16f * scale,
                cy - 22f * scale,
                cx + 18f * scale,
                cy
        );
        path.quadTo(
                cx,
                cy + 10f * scale,
                cx - 18f * scale,
                cy
        );
        path.close();

        jellyPaint.setColor(body);
        canvas.drawPath(path, jellyPaint);

        jellyPaint.setColor(0x24FFFFFF);

        rect.set(
                cx - 10f * scale,
                cy - 14f * scale,
                cx + 2f * scale,
                cy - 3f * scale
        );

        canvas.drawOval(rect, jellyPaint);

        jellyPaint.setStyle(Paint.Style.STROKE);
        jellyPaint.setStrokeCap(Paint.Cap.ROUND);
        jellyPaint.setStrokeWidth(Math.max(0.8f, 1.35f * scale));
        jellyPaint.setColor(line);

        for (int i = 0; i < 4; i++) {
            // Tentacles start at x offsets of −12, −4, 4 and 12 scaled pixels and hang 35 below
            // their start. Each gets its own wave phase, 0.92 rad apart.
            float offsetX = (i - 1.5f) * 8f * scale;

            float wave = (float) Math.sin(
                    angle * 1.35f + i * 0.92f
            ) * 6f * scale;

            path.reset();
            path.moveTo(cx + offsetX, cy + 3f * scale);
            path.cubicTo(
                    cx + offsetX + wave,
                    cy + 13f * scale,
                    cx + offsetX - wave * 0.45f,
                    cy + 25f * scale,
                    cx + offsetX + wave * 0.35f,
                    cy + 38f * scale
            );

            canvas.drawPath(path, jellyPaint);
        }

        jellyPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a trapezoid from the top edge down to bottomY, centred under its top. The bottom is
     * 2.7 times as wide as the top (half-width 1.35 × top width). The final gradient stop drops
     * the alpha byte, so the ray vanishes at bottomY.
     */
    private void drawOneLightRay(
            Canvas canvas,
            float topLeft,
            float topRight,
            float bottomY,
            int color
    ) {
        float centerX = (topLeft + topRight) * 0.5f;
        float halfBottom = Math.abs(topRight - topLeft) * 1.35f;

        path.reset();
        path.moveTo(topLeft, 0f);
        path.lineTo(topRight, 0f);
        path.lineTo(centerX + halfBottom, bottomY);
        path.lineTo(centerX - halfBottom, bottomY);
        path.close();

        lightPaint.setStyle(Paint.Style.FILL);
        // Opaque alpha is restored because the sparkle lines also draw with this paint and leave
        // their own alpha on it, and paint alpha scales shader output.
        lightPaint.setAlpha(255);
        lightPaint.setShader(new LinearGradient(
                centerX,
                0f,
                centerX,
                bottomY,
                new int[]{
                        color,
                        color & 0x7FFFFFFF,
                        color & 0x2FFFFFFF,
                        color & 0x00FFFFFF
                },
                new float[]{
                        0f, 0.28f, 0.67f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawPath(path, lightPaint);

        lightPaint.setShader(null);
    }

    /**
     * Draws six strands 11 scaled pixels apart, centred on baseX (offsets −27.5 to 27.5) and
     * growing up from baseY. Heights cycle through 48, 63, 78, 93, 48 and 63 scaled pixels. Each
     * later strand takes a larger share of the sway (0.5 up to 0.9), so higher indices bend more.
     */
    private void drawSeaweedGroup(
            Canvas canvas,
            float baseX,
            float baseY,
            float scale,
            float sway,
            int color
    ) {
        seaweedPaint.setStyle(Paint.Style.STROKE);
        seaweedPaint.setStrokeCap(Paint.Cap.ROUND);
        seaweedPaint.setStrokeJoin(Paint.Join.ROUND);
        seaweedPaint.setStrokeWidth(Math.max(2.0f, 4.2f * scale));
        seaweedPaint.setColor(color);

        for (int i = 0; i < 6; i++) {
            float h = (48f + (i % 4) * 15f) * scale;

            float localSway = sway * (0.5f + i * 0.08f);

            path.reset();
            path.moveTo(baseX + (i - 2.5f) * 11f * scale, baseY);
            // The first control point leans against the sway while the second control point and
            // the tip lean with it, giving an S-shaped bend.
            path.cubicTo(
                    baseX + (i - 2.5f) * 11f * scale - localSway * 0.42f,
                    baseY - h * 0.33f,
                    baseX + (i - 2.5f) * 11f * scale + localSway,
                    baseY - h * 0.68f,
                    baseX + (i - 2.5f) * 11f * scale + localSway * 0.75f,
                    baseY - h
            );

            canvas.drawPath(path, seaweedPaint);
        }

        seaweedPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Places a mirrored coral cluster near each bottom corner and a sponge inward of each.
     * Positions are fractions of the canvas, and sizes follow the scene scale.
     */
    private void drawSideCorals(Canvas canvas, int width, int height) {
        float scale = sceneScale(height);

        drawCoralCluster(canvas, width * 0.075f, height * 0.93f, scale * 0.90f, false);
        drawCoralCluster(canvas, width * 0.925f, height * 0.94f, scale * 0.86f, true);

        drawSmallSponge(canvas, width * 0.18f, height * 0.965f, scale * 0.78f, 0xAA5E99A1);
        drawSmallSponge(canvas, width * 0.82f, height * 0.97f, scale * 0.70f, 0xAA776DA3);
    }

    /**
     * Uses the phase passed in rather than sceneSeconds, so the seaweed follows the caller's clock
     * while the other background layers follow the internal one. The sway completes one cycle
     * every 1 / 0.13 ≈ 7.7 s of that clock, with an amplitude of 5 scaled pixels. Neighbouring
     * groups on each side swing in opposite directions.
     */
    private void drawSideSeaweed(Canvas canvas, int width, int height, float phase) {
        float scale = sceneScale(height);

        float sway = (float) Math.sin(
                slowAngle(phase, SEAWEED_SWAY_SPEED)
        ) * 5f * scale;

        drawSeaweedGroup(canvas, width * 0.04f, height, scale * 0.95f, sway, 0x88609874);
        drawSeaweedGroup(canvas, width * 0.15f, height, scale * 0.70f, -sway * 0.72f, 0x7761A28A);
        drawSeaweedGroup(canvas, width * 0.85f, height, scale * 0.72f, sway * 0.74f, 0x7761A28A);
        drawSeaweedGroup(canvas, width * 0.96f, height, scale * 0.96f, -sway, 0x88609874);
    }

    /**
     * Draws two rounded columns side by side, 31 and 22 scaled pixels tall, each capped by a
     * translucent oval near its top. The coral paint is left in FILL.
     */
    private void drawSmallSponge(Canvas canvas, float x, float y, float scale, int color) {
        coralPaint.setStyle(Paint.Style.FILL);
        coralPaint.setColor(color);

        rect.set(
                x - 10f * scale,
                y - 31f * scale,
                x + 4f * scale,
                y
        );
        canvas.drawRoundRect(rect, 7f * scale, 7f * scale, coralPaint);

        rect.set(
                x + 2f * scale,
                y - 22f * scale,
                x + 15f * scale,
                y
        );
        canvas.drawRoundRect(rect, 6f * scale, 6f * scale, coralPaint);

        coralPaint.setColor(0x550E3448);
        rect.set(
                x - 7f * scale,
                y - 32f * scale,
                x + 1f * scale,
                y - 26f * scale
        );
        canvas.drawOval(rect, coralPaint);

        rect.set(
                x + 5f * scale,
                y - 23f * scale,
                x + 12f * scale,
                y - 18f * scale
        );
        canvas.drawOval(rect, coralPaint);
    }

    /**
     * Draws eleven short shimmering lines across the lower band, from 78% to about 94% of the
     * height. x steps by 31% of the width modulo 92% (4%, 35%, 66%, 5%, ...), so the lines
     * interleave across the width.
     */
    private void drawSoftCaustics(Canvas canvas, int width, int height) {
        float sceneSeconds = sceneSeconds();

        float scale = sceneScale(height);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1.0f, 1.4f * scale));

        for (int i = 0; i < 11; i++) {
            float progress = loopProgress(
                    sceneSeconds * 0.027f + i * 0.087f,
                    1f
            );

            float x = width * (0.04f + (i * 31 % 92) / 100f);
            float y = height * (0.78f + (i % 4) * 0.052f);

            float len = (10f + (i % 4) * 6f) * scale
                    * (0.82f + progress * 0.35f);

            // The alpha rises from 20 to 58 and back over each loop.
            int alpha = clampInt(
                    (int) (20 + (Math.sin(progress * Math.PI * 2.0) * 0.5 + 0.5) * 38),
                    18,
                    58
            );

            decorPaint.setColor(
                    withAlpha(0x99E5E6, alpha)
            );

            canvas.drawLine(
                    x - len,
                    y,
                    x + len,
                    y,
                    decorPaint
            );
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws three concentric flat ellipses around the stage point. Each has its own drift speed
     * and offset, so the rings expand by up to 18 scaled pixels out of step. Radii start at 145,
     * 197 and 249 scaled pixels and half-heights are 19, 27 and 35. Outer rings are thinner and
     * fainter.
     */
    private void drawStageCurrentRings(Canvas canvas, float cx, float cy, float scale, float phase) {
        // breathing goes from 0 to 1 and back once per unit of phase, which drawStageBase passes
        // as seconds.
        float breathing = (float) Math.sin(phase * (float) Math.PI * 2f) * 0.5f + 0.5f;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 3; i++) {
            float outerWave = loopProgress(phase * (0.26f + i * 0.04f) + i * 0.27f, 1f);

            float r = (145f + i * 52f + outerWave * 18f) * scale;
            float h = (19f + i * 8f) * scale;

            // Ring 0 gets 68 to 93, clamped to 92; ring 2 gets 42 to 67.
            int alpha = clampInt(
                    (int) (68 - i * 13 + breathing * 25),
                    24,
                    92
            );

            decorPaint.setColor(withAlpha(0xB8F4F5, alpha));
            decorPaint.setStrokeWidth(Math.max(1.0f, (1.8f - i * 0.22f) * scale));

            rect.set(
                    cx - r,
                    cy - h,
                    cx + r,
                    cy + h
            );

            canvas.drawOval(rect, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws four horizontal streaks around the stage. The two upper streaks sit far out to the
     * sides and bob 3 scaled pixels in opposite directions. The two lower streaks sit closer in
     * and stay fixed.
     */
    private void drawStageLightStreaks(Canvas canvas, float cx, float cy, float scale, float phase) {
        float wave = (float) Math.sin(phase * (float) Math.PI * 2f);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1.0f, 1.7f * scale));

        decorPaint.setColor(0x72D7FAFF);
        canvas.drawLine(
                cx - 195f * scale,
                cy - 30f * scale + wave * 3f * scale,
                cx - 126f * scale,
                cy - 30f * scale + wave * 3f * scale,
                decorPaint
        );

        canvas.drawLine(
                cx + 125f * scale,
                cy - 19f * scale - wave * 3f * scale,
                cx + 204f * scale,
                cy - 19f * scale - wave * 3f * scale,
                decorPaint
        );

        decorPaint.setColor(0x52A5E7ED);
        canvas.drawLine(
                cx - 92f * scale,
                cy + 30f * scale,
                cx - 38f * scale,
                cy + 30f * scale,
                decorPaint
        );

        canvas.drawLine(
                cx + 40f * scale,
                cy + 25f * scale,
                cx + 101f * scale,
                cy + 25f * scale,
                decorPaint
        );

        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * pulse widens the glow horizontally only: the gradient radius and the widths of the two outer
     * ovals scale with it, while all heights and the innermost oval stay fixed. The gradient is
     * circular with radius 305, so the flat 282 × 65 oval shows a horizontal slice that fades
     * toward its ends.
     */
    private void drawStageOceanGlow(Canvas canvas, float cx, float cy, float scale, float pulse) {
        stagePaint.setStyle(Paint.Style.FILL);

        // The previous call ended by leaving a translucent white color on this paint, and that
        // alpha would otherwise dim the shader.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                305f * scale * pulse,
                new int[]{
                        0xA5D9FAFF,
                        0x6472D7E7,
                        0x2F2A90B0,
                        0x101A607F,
                        0x001A607F
                },
                new float[]{
                        0f, 0.22f, 0.46f, 0.72f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        rect.set(
                cx - 282f * scale * pulse,
                cy - 65f * scale,
                cx + 282f * scale * pulse,
                cy + 68f * scale
        );

        canvas.drawOval(rect, stagePaint);

        stagePaint.setShader(null);

        stagePaint.setColor(0x304ED1E2);

        rect.set(
                cx - 214f * scale * pulse,
                cy - 39f * scale,
                cx + 214f * scale * pulse,
                cy + 41f * scale
        );

        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x20FFFFFF);

        rect.set(
                cx - 132f * scale,
                cy - 22f * scale,
                cx + 132f * scale,
                cy + 22f * scale
        );

        canvas.drawOval(rect, stagePaint);
    }

    /**
     * Draws ten bubbles that alternate sides of the stage by index parity, 176, 192 or 208 scaled
     * pixels from cx. Each rises 92 scaled pixels, from 42 below cy to 50 above it.
     */
    private void drawStageTinyBubbles(Canvas canvas, float cx, float cy, float scale, float phase) {
        bubblePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setStrokeWidth(Math.max(0.8f, 1.1f * scale));

        for (int i = 0; i < 10; i++) {
            float progress = loopProgress(
                    phase * (0.44f + i * 0.018f) + i * 0.103f,
                    1f
            );

            float side = i % 2 == 0 ? -1f : 1f;

            float x = cx
                    + side * (176f + (i % 3) * 16f) * scale
                    + (float) Math.sin(progress * Math.PI * 2.0 + i) * 7f * scale;

            float y = cy - 92f * scale * progress + 42f * scale;

            // The alpha falls from 88 at the start of the rise. Past about 73% of the rise, 88 ×
            // (1 − p) drops below 24 and the clamp holds it at 24.
            int alpha = clampInt(
                    (int) (88 * (1f - progress)),
                    24,
                    88
            );

            bubblePaint.setColor(withAlpha(0xD7FAFF, alpha));

            canvas.drawCircle(
                    x,
                    y,
                    (1.8f + (i % 3) * 0.75f) * scale,
                    bubblePaint
            );
        }

        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws two small fish that circle gently on either side of the stage. angle advances 0.18
     * cycles per unit of phase, so with phase = seconds one loop takes about 5.6 s. The right fish
     * is mirrored and runs 12% faster, so the pair stay out of step.
     */
    private void drawStageTinyFish(Canvas canvas, float cx, float cy, float scale, float phase) {
        float angle = phase * (float) Math.PI * 2f * 0.18f;

        drawOneFish(
                canvas,
                cx - 222f * scale + (float) Math.sin(angle) * 10f * scale,
                cy - 47f * scale + (float) Math.cos(angle) * 6f * scale,
                0.42f * scale,
                false,
                0x779AD8DE
        );

        drawOneFish(
                canvas,
                cx + 222f * scale - (float) Math.sin(angle * 1.12f) * 10f * scale,
                cy + 41f * scale + (float) Math.cos(angle * 1.12f) * 5f * scale,
                0.38f * scale,
                true,
                0x667DC0CF
        );
    }

    /**
     * Draws a large radial glow centred just above the top edge, then a band at the top that fades
     * downward. The band's gradient ends at 21% of the height while the rect reaches 24%, and
     * CLAMP fills the last strip with the transparent end color.
     */
    private void drawUpperWaterGlow(Canvas canvas, int width, int height) {
        float cx = width * 0.48f;
        float cy = -height * 0.04f;
        float r = Math.max(width, height) * 0.68f;

        lightPaint.setStyle(Paint.Style.FILL);
        // Resets alpha because the sparkle lines leave a translucent color on this shared paint,
        // and paint alpha scales the shader.
        lightPaint.setAlpha(255);
        lightPaint.setShader(new RadialGradient(
                cx,
                cy,
                r,
                new int[]{
                        0xB8B9F5FF,
                        0x6685E0F5,
                        0x2648A6C9,
                        0x0048A6C9
                },
                new float[]{
                        0f, 0.22f, 0.58f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawCircle(cx, cy, r, lightPaint);

        lightPaint.setShader(null);

        lightPaint.setShader(new LinearGradient(
                0f,
                0f,
                0f,
                height * 0.21f,
                new int[]{
                        0x66D6FAFF,
                        0x227DD9EB,
                        0x007DD9EB
                },
                new float[]{
                        0f, 0.52f, 1f
                },
                Shader.TileMode.CLAMP
        ));

        canvas.drawRect(
                0f,
                0f,
                width,
                height * 0.24f,
                lightPaint
        );

        lightPaint.setShader(null);
    }

    /**
     * Normalises sizes to a 720-pixel-tall design: height 720 gives 1.0, 1920 gives 2.67 clamped
     * to 1.38, and 400 gives 0.56 raised to 0.70. Width is not read, so screens of the same height
     * get the same scale.
     */
    private float sceneScale(int height) {
        return clampFloat(
                height / 720f,
                0.70f,
                1.38f
        );
    }

    // Seconds elapsed since the first frame that asked for the time.
    private float sceneSeconds() {
        // Zero doubles as the not-started marker, so the first call returns 0 and later calls
        // measure from that moment. Every layer that reads this method shares the one start.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    // Fractional part of value * multiplier, used as a repeating 0..1 animation progress.
    private static float loopProgress(float value, float multiplier) {
        float result = value * multiplier;
        // Subtracting the floor also keeps negative inputs in range: −0.3 gives −0.3 − (−1) = 0.7,
        // and 2.3 gives 0.3.
        return result - (float) Math.floor(result);
    }

    /**
     * Turns the wrapped cycle fraction into radians in [0, 2π). For example, time 10 at speed 0.13
     * gives 1.3, then 0.3, then about 1.88 rad.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }


    /**
     * The call order is the painting order: each layer covers the ones before, so the opaque ocean
     * comes first and the bubbles, particles and caustics come last. Nothing is drawn for a null
     * canvas or a non-positive size. Only the seaweed reads the seconds argument; the other
     * animated layers take their time from sceneSeconds.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        if (canvas == null || width <= 0 || height <= 0) {
            return;
        }

        drawDeepOcean(canvas, width, height);
        drawUpperWaterGlow(canvas, width, height);
        drawMovingLightRays(canvas, width, height);
        drawDistantCanyon(canvas, width, height);
        drawDistantFishSchool(canvas, width, height);
        drawJellyfish(canvas, width, height);
        drawSideCorals(canvas, width, height);
        drawSideSeaweed(canvas, width, height, seconds);
        drawBubbles(canvas, width, height);
        drawMarineParticles(canvas, width, height);
        drawSoftCaustics(canvas, width, height);
    }

    /**
     * Draws nothing if any of canvas, layout or pulse is null.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || pulse == null) {
            return;
        }

        // The stage anchor is the given centre moved by the offsets, the horizontal shift and 90%
        // of the layout's stage offset. Every stage layer is drawn around this one point.
        float baseY = centerY + offsetY + layout.stageOffsetY * 0.90f;
        float baseX = centerX + offsetX + shiftX;

        // The absolute value of the sine gives two peaks per unit of seconds, ranging from 1 up to 1
        // + pulse.amplitude. At seconds 0.25 the factor is exactly 1 + strength.
        float glowScale = 1.00f + Math.abs((float) Math.sin(seconds * (float) Math.PI * 2f)) * pulse.amplitude;

        // Only drawStageOceanGlow uses glowScale. The rings, streaks, fish and bubbles animate
        // from seconds directly and are drawn over the glow in this order.
        drawStageOceanGlow(canvas, baseX, baseY, scale, glowScale);
        drawStageCurrentRings(canvas, baseX, baseY, scale, seconds);
        drawStageLightStreaks(canvas, baseX, baseY, scale, seconds);
        drawStageTinyFish(canvas, baseX, baseY, scale, seconds);
        drawStageTinyBubbles(canvas, baseX, baseY, scale, seconds);
    }

    // Replaces the alpha byte of a color with the given alpha.
    private static int withAlpha(int rgb, int alpha) {
        // For example, withAlpha(0x78AAB8, 50) yields 0x3278AAB8. Alphas outside 0..255 are
        // clamped first, so 300 becomes 255 instead of spilling into other bits.
        return ((clampInt(alpha, 0, 255) & 0xFF) << 24) | (rgb & 0x00FFFFFF);
    }

    /**
     * Returns min below the range and max above it. A NaN value fails the first comparison and
     * comes back as NaN from Math.min.
     */
    private static float clampFloat(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    private static int clampInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Splits the bubbles into three columns by index. Every fifth index (0, 5, 10, ...) goes to
     * the middle band, 33% to 67% of the width, with radii 0.8 to 2.1. Remaining even indices go
     * to the left band (2.5% to 27.5%) and odd ones to the right band (72.5% to 97.5%), both with
     * radii 1.2 to 3.7.
     */
    private void initBubbles() {
        java.util.Random random = new java.util.Random(202608061L);

        for (int i = 0; i < BUBBLE_COUNT; i++) {
            if (i % 5 == 0) {
                bubbleX[i] = 0.33f + random.nextFloat() * 0.34f;
                bubbleRadius[i] = 0.8f + random.nextFloat() * 1.3f;
            } else if (i % 2 == 0) {
                bubbleX[i] = 0.025f + random.nextFloat() * 0.25f;
                bubbleRadius[i] = 1.2f + random.nextFloat() * 2.5f;
            } else {
                bubbleX[i] = 0.725f + random.nextFloat() * 0.25f;
                bubbleRadius[i] = 1.2f + random.nextFloat() * 2.5f;
            }

            // Each iteration draws five values in a fixed order, so reordering these calls
            // reshuffles every bubble that follows.
            bubbleY[i] = random.nextFloat();
            bubbleSpeed[i] = 0.65f + random.nextFloat() * 0.85f;
            bubblePhase[i] = random.nextFloat();
        }
    }

    private void initParticles() {
        java.util.Random random = new java.util.Random(202608062L);

        for (int i = 0; i < PARTICLE_COUNT; i++) {
            particleX[i] = random.nextFloat();
            particleY[i] = random.nextFloat();
            particleRadius[i] = 0.45f + random.nextFloat() * 1.15f;
            particlePhase[i] = random.nextFloat();
            // nextInt(48) returns 0 to 47, so base alphas run from 22 to 69.
            particleAlpha[i] = 22 + random.nextInt(48);
        }
    }

    private void initFish() {
        java.util.Random random = new java.util.Random(202608063L);

        for (int i = 0; i < FISH_COUNT; i++) {
            // Vertical positions span 18% to 67% of the height.
            fishY[i] = 0.18f + random.nextFloat() * 0.49f;
            fishScale[i] = 0.28f + random.nextFloat() * 0.34f;
            fishSpeed[i] = 0.66f + random.nextFloat() * 0.80f;
            fishPhase[i] = random.nextFloat();
            // Every third fish (indices 0, 3, 6, 9 and 12, five in all) swims right to left.
            fishReverse[i] = i % 3 == 0;
        }
    }

    /**
     * The values are set by hand: two jellyfish sit near the left edge (12% and 20%) and two near
     * the right (87% and 79%). The upper pair are larger than the lower pair, and the phases are
     * spread across the cycle.
     */
    private void initJellyfish() {
        jellyX[0] = 0.12f;
        jellyY[0] = 0.28f;
        jellyScale[0] = 0.70f;
        jellyPhase[0] = 0.08f;

        jellyX[1] = 0.87f;
        jellyY[1] = 0.38f;
        jellyScale[1] = 0.58f;
        jellyPhase[1] = 0.42f;

        jellyX[2] = 0.20f;
        jellyY[2] = 0.60f;
        jellyScale[2] = 0.43f;
        jellyPhase[2] = 0.67f;

        jellyX[3] = 0.79f;
        jellyY[3] = 0.67f;
        jellyScale[3] = 0.48f;
        jellyPhase[3] = 0.88f;
    }
}
