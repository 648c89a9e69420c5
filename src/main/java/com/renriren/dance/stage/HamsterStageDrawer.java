/*
 * Paints a warm hamster-cage scene and a sunflower-seed-shaped dance platform through the
 * StageRenderer callbacks. drawBackground fills the whole surface with layered scenery, each
 * helper painting over the previous one, so the call order sets the depth. drawStageBase places
 * one breathing, sparkling platform at an origin built from the caller's center, offsets and
 * layout. Every helper reuses the same Paint fields, one RectF and one Path, resetting path,
 * style, color or shader before drawing. Motion comes from the seconds argument, except the
 * floating seeds, which read their own wall clock that starts on first use.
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
 * 仓鼠主题舞台：暖色小屋背景（笼线、彩色管道、跑轮、小屋、食盆、瓜子玉米、木屑）与瓜子形舞台底座。
 */
public class HamsterStageDrawer implements StageRenderer {
    /**
     * Each paint is reused across frames and helpers, so style, color and shader are set right
     * before each draw; a shader left attached would tint the next shape painted with that paint.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tubePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint beddingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foodPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint housePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared scratch bounds and outline: every helper overwrites rect or resets path before use,
     * and none keeps them between draws.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the wall clock has not started yet; sceneSeconds fills it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Wheel speed is turns per second (0.72 turns, about 259 degrees, each second); the other four
     * are cycles per second through slowAngle or loopProgress, for example tube glow at 0.36
     * repeats about every 2.8 seconds.
     */
    private static final float WHEEL_SPEED = 0.72f;
    private static final float TUBE_LIGHT_SPEED = 0.36f;
    private static final float BEDDING_SWAY_SPEED = 0.32f;
    private static final float SEED_FLOAT_SPEED = 0.055f;
    private static final float STAGE_SPARKLE_SPEED = 0.48f;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // An empty surface draws nothing; after the guard, layers go back to front: room, cage
        // bars, tubes, wheel, house, food bowl, loose food, bedding, floating seeds, then front
        // bedding over everything.
        if (width <= 0 || height <= 0) return;
        drawWarmHamsterRoom(canvas, width, height, scale, seconds);
        drawSoftCageLines(canvas, width, height, scale, seconds);
        drawColorfulTubes(canvas, width, height, scale, seconds);
        drawRunningWheel(canvas, width, height, scale, seconds);
        drawHamsterHouse(canvas, width, height, scale, seconds);
        drawFoodStorage(canvas, width, height, scale, seconds);
        drawSeedsAndCorn(canvas, width, height, scale, seconds);
        drawWoodBedding(canvas, width, height, scale, seconds);
        drawFloatingSeeds(canvas, width, height, scale, seconds);
        drawFrontBedding(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY,
                              float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        if (layout == null || pulse == null) return;
        // The horizontal origin adds the caller's shift to the offset; for example center 540,
        // offset 0 and shift 20 place the platform at x 560.
        float originX = centerX + offsetX + shiftX;
        // Only the vertical origin uses layout.stageOffsetY, scaled by 1.4.
        float originY = centerY + offsetY + layout.stageOffsetY * 1.4f;
        drawSunflowerSeedStage(canvas, pulse, originX, originY, scale, seconds);
    }

    /**
     * density scales every size; breathe only widens the glow, outline, highlight and stripe
     * spacing, so the two small seeds and the sparkles keep fixed positions.
     */
    private void drawSunflowerSeedStage(Canvas canvas, StagePulse pulse, float x, float y, float density, float timeSeconds) {
        // breathe runs from 1 to 1 + pulse.amplitude and, because of the absolute value, peaks
        // twice a second; with strength 0.1 the widths swell by up to 10 percent. Only horizontal
        // extents use it, so the base widens without growing taller.
        float breathe = 1f + Math.abs((float) Math.sin(timeSeconds * Math.PI * 2.0)) * pulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);
        // Opaque white before attaching a shader keeps the paint's alpha at full, so the
        // gradient's own alpha alone decides transparency.
        stagePaint.setColor(0xffffffff);
        // The glow oval is 305 wide but the gradient radius is 310, so it fades almost to nothing
        // at the oval's left and right tips.
        stagePaint.setShader(new RadialGradient(x, y, 310f * density * breathe,
                0xaa_fff59d, 0x00_fff59d, Shader.TileMode.CLAMP));
        rect.set(x - 305f * density * breathe, y - 72f * density, x + 305f * density * breathe, y + 72f * density);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // The seed outline spans from y minus 46 at its top point to y plus 48 at its bottom,
        // slightly taller below the origin.
        float w = 210f * density * breathe;
        float h = 46f * density;
        stagePaint.setShader(new LinearGradient(x, y - 44f * density, x, y + h,
                new int[]{0xffffe082, 0xffffb74d, 0xff8d5a2b},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(x, y - h);
        // The two cubics are mirror images through x, so the outline is symmetric and closes back
        // at the top point.
        path.cubicTo(x - w, y - 34f * density, x - 220f * density * breathe, y + 36f * density, x, y + 48f * density);
        path.cubicTo(x + 220f * density * breathe, y + 36f * density, x + w, y - 34f * density, x, y - h);
        path.close();
        canvas.drawPath(path, stagePaint);
        stagePaint.setShader(null);

        // No shader is attached here, so this translucent white oval takes its color straight from
        // the paint.
        stagePaint.setColor(0x66ffffff);
        rect.set(x - 132f * density * breathe, y - 22f * density, x + 132f * density * breathe, y + 20f * density);
        canvas.drawOval(rect, stagePaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.2f * density));
        decorPaint.setColor(0x66_8d5a2b);
        // Seven stripes for i from -3 to 3, spaced 42 times density times breathe; at density 1
        // and breathe 1 the outermost sit 126 from the center.
        for (int i = -3; i <= 3; i++) {
            float stripeX = x + i * 42f * density * breathe;
            path.reset();
            path.moveTo(stripeX - 12f * density, y - 27f * density);
            // The control point is the midpoint of the two ends, so each stripe is a straight
            // slanted stroke 24 wide and 54 tall.
            path.quadTo(stripeX, y, stripeX + 12f * density, y + 27f * density);
            canvas.drawPath(path, decorPaint);
        }

        // These two seeds use scales 0.42 and 0.36 of density and are not multiplied by breathe,
        // so they stay put while the platform swells.
        drawTinyStageSeed(canvas, x - 126f * density, y - 4f * density, 0.42f * density, -25f);
        drawTinyStageSeed(canvas, x + 128f * density, y + 6f * density, 0.36f * density, 20f);
        drawStageSparkles(canvas, x, y, density, timeSeconds);
    }

    /**
     * Draws a tiny filled oval seed with a light center stroke, rotated around its own center.
     */
    private void drawTinyStageSeed(Canvas canvas, float x, float y, float scale, float rotation) {
        canvas.save();
        // The rotation is undone by restore, so later draws on this canvas are not tilted.
        canvas.rotate(rotation, x, y);
        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xff_5d4037);
        rect.set(x - 10f * scale, y - 22f * scale, x + 10f * scale, y + 22f * scale);
        canvas.drawOval(rect, foodPaint);
        foodPaint.setStyle(Paint.Style.STROKE);
        foodPaint.setStrokeCap(Paint.Cap.ROUND);
        foodPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        foodPaint.setColor(0x88_fff8e1);
        canvas.drawLine(x - 2f * scale, y - 12f * scale, x - 2f * scale, y + 12f * scale, foodPaint);
        canvas.restore();
    }

    /**
     * Five dots pulse together: three white and two yellow, the yellow ones fainter.
     */
    private void drawStageSparkles(Canvas canvas, float cx, float cy, float density, float timeSeconds) {
        // twinkle ranges from 0.2 to 1.0 over about 2.1 seconds, since sparkle speed 0.48 gives
        // one cycle in 1/0.48 seconds.
        float twinkle = 0.6f + 0.4f * (float) Math.sin(slowAngle(timeSeconds, STAGE_SPARKLE_SPEED));
        decorPaint.setStyle(Paint.Style.FILL);
        // sparkle spans 94 to 190, so the clamp only guarantees the range; at twinkle 1 it is 190
        // (about 75 percent alpha).
        int sparkle = clampInt((int) (70f + twinkle * 120f), 60, 190);
        decorPaint.setColor((sparkle << 24) | 0xffffff);
        canvas.drawCircle(cx - 100f * density, cy - 18f * density, 3.4f * density, decorPaint);
        canvas.drawCircle(cx + 92f * density, cy - 12f * density, 3f * density, decorPaint);
        canvas.drawCircle(cx + 18f * density, cy + 22f * density, 2.8f * density, decorPaint);
        // The yellow alpha trails by 35 and is capped at 150; for sparkle 190 that gives 155,
        // clamped to 150.
        decorPaint.setColor((clampInt(sparkle - 35, 45, 150) << 24) | 0xfff176);
        canvas.drawCircle(cx - 42f * density, cy + 8f * density, 2.5f * density, decorPaint);
        canvas.drawCircle(cx + 56f * density, cy + 9f * density, 2.4f * density, decorPaint);
    }

    /**
     * Builds the room in four passes: a vertical sky gradient, a soft sun glow, a wavy floor from
     * 62 percent height down, and two faint floor ovals.
     */
    private void drawWarmHamsterRoom(Canvas canvas, int width, int height, float density, float timeSeconds) {
        LinearGradient sky = new LinearGradient(0f, 0f, 0f, height,
                new int[]{0xfffff4d8, 0xffffd79a, 0xffe6a65b},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(0xffffffff);
        bgPaint.setShader(sky);
        canvas.drawRect(0f, 0f, width, height, bgPaint);
        bgPaint.setShader(null);

        // The sun sits at 26 percent of width and 18 percent of height with a radius of 62 percent
        // of the shorter side, so it scales with the screen in either orientation.
        RadialGradient sun = new RadialGradient(width * 0.26f, height * 0.18f, Math.min(width, height) * 0.62f,
                0xaaffffff, 0x00ffffff, Shader.TileMode.CLAMP);
        bgPaint.setShader(sun);
        canvas.drawCircle(width * 0.26f, height * 0.18f, Math.min(width, height) * 0.62f, bgPaint);
        bgPaint.setShader(null);

        float floorTop = height * 0.62f;
        LinearGradient floor = new LinearGradient(0f, floorTop, 0f, height,
                0xffffdf9c, 0xffd18b45,
                Shader.TileMode.CLAMP);
        bgPaint.setShader(floor);
        path.reset();
        path.moveTo(0f, floorTop);
        // The floor edge is two joined cubics meeting at 56 percent width; control points dip up
        // to 3 percent of height above or below floorTop to make it wavy.
        path.cubicTo(width * 0.18f, floorTop - 0.025f * height, width * 0.38f, floorTop + 0.02f * height,
                width * 0.56f, floorTop - 0.005f * height);
        path.cubicTo(width * 0.74f, floorTop - 0.03f * height, width * 0.88f, floorTop + 0.03f * height,
                width, floorTop);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        canvas.drawPath(path, bgPaint);
        bgPaint.setShader(null);

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(0x22ffffff);
        // Both ovals reach past the surface edges, at -12 and 112 percent of width, so only part
        // of each shows.
        rect.set(-width * 0.12f, height * 0.76f, width * 0.42f, height * 0.94f);
        canvas.drawOval(rect, bgPaint);
        bgPaint.setColor(0x228d6e63);
        rect.set(width * 0.55f, height * 0.70f, width * 1.12f, height * 0.91f);
        canvas.drawOval(rect, bgPaint);
    }

    /**
     * Nine vertical bars at 6 to 94 percent of width, 11 percent apart, and four rails at 16, 28,
     * 40 and 52 percent of height; the stroke stays at least one pixel wide.
     */
    private void drawSoftCageLines(Canvas canvas, int width, int height, float density, float timeSeconds) {
        cagePaint.setStyle(Paint.Style.STROKE);
        cagePaint.setStrokeCap(Paint.Cap.ROUND);
        cagePaint.setStrokeWidth(Math.max(1f, 1.2f * density));
        cagePaint.setColor(0x30ffffff);
        float top = height * 0.08f;
        float bottom = height * 0.65f;
        for (int i = 0; i < 9; i++) {
            float x = width * (0.06f + i * 0.11f);
            canvas.drawLine(x, top, x, bottom, cagePaint);
        }
        cagePaint.setColor(0x24ffffff);
        for (int i = 0; i < 4; i++) {
            float y = height * (0.16f + i * 0.12f);
            canvas.drawLine(width * 0.04f, y, width * 0.96f, y, cagePaint);
        }
    }

    /**
     * Draws a long blue tube with a thinner white highlight following just inside it, then a pink
     * side tube with its own highlight line.
     */
    private void drawColorfulTubes(Canvas canvas, int width, int height, float density, float timeSeconds) {
        // glow ranges from 0.3 to 1.0, so the blue tube's alpha stays between 77 and 109, inside
        // the clamp.
        float glow = 0.65f + 0.35f * (float) Math.sin(slowAngle(timeSeconds, TUBE_LIGHT_SPEED));
        tubePaint.setStyle(Paint.Style.STROKE);
        tubePaint.setStrokeCap(Paint.Cap.ROUND);
        tubePaint.setStrokeJoin(Paint.Join.ROUND);

        // Each tube width has a pixel floor, so on low-density screens the tube stays at least 12
        // pixels thick.
        tubePaint.setStrokeWidth(Math.max(18f * density, 12f));
        tubePaint.setColor((clampInt((int) (64f + glow * 45f), 60, 120) << 24) | 0x4fc3f7);
        path.reset();
        path.moveTo(width * 0.02f, height * 0.36f);
        path.cubicTo(width * 0.18f, height * 0.24f, width * 0.34f, height * 0.42f, width * 0.50f, height * 0.30f);
        path.cubicTo(width * 0.66f, height * 0.18f, width * 0.80f, height * 0.32f, width * 0.98f, height * 0.24f);
        canvas.drawPath(path, tubePaint);

        tubePaint.setStrokeWidth(Math.max(5f * density, 3f));
        tubePaint.setColor(0x66ffffff);
        path.reset();
        path.moveTo(width * 0.04f, height * 0.35f);
        path.cubicTo(width * 0.20f, height * 0.27f, width * 0.34f, height * 0.42f, width * 0.50f, height * 0.31f);
        path.cubicTo(width * 0.66f, height * 0.22f, width * 0.80f, height * 0.34f, width * 0.96f, height * 0.25f);
        canvas.drawPath(path, tubePaint);

        // The pink tube runs down the right side from 20 to 60 percent of height, behind the wheel
        // painted next.
        tubePaint.setStrokeWidth(Math.max(16f * density, 10f));
        tubePaint.setColor(0x55ff80ab);
        path.reset();
        path.moveTo(width * 0.88f, height * 0.20f);
        path.cubicTo(width * 0.94f, height * 0.34f, width * 0.80f, height * 0.45f, width * 0.88f, height * 0.60f);
        canvas.drawPath(path, tubePaint);

        tubePaint.setStrokeWidth(Math.max(4f * density, 2.5f));
        tubePaint.setColor(0x55ffffff);
        canvas.drawLine(width * 0.89f, height * 0.23f, width * 0.88f, height * 0.55f, tubePaint);
    }

    /**
     * The wheel sits at 76 percent width and 55 percent height; s shrinks density by 5 percent,
     * and r and spokeLength derive from it.
     */
    private void drawRunningWheel(Canvas canvas, int width, int height, float density, float timeSeconds) {
        float cx = width * 0.76f;
        float cy = height * 0.55f;
        float s = density * 0.95f;
        float r = 82f * s;
        float spokeLength = 58f * s;
        // spin grows without wrapping; at 10 seconds it is 2592 degrees, which rotate treats as
        // 7.2 full turns.
        float spin = 360f * timeSeconds * WHEEL_SPEED;

        wheelPaint.setStyle(Paint.Style.FILL);
        wheelPaint.setColor(0xffffffff);
        // A soft shadow ellipse under the wheel, centered below the hub, widened to 1.35 times the
        // radius.
        wheelPaint.setShader(new RadialGradient(cx, cy + r * 0.72f, r * 1.35f,
                0x33_8d6e63, 0x00_8d6e63, Shader.TileMode.CLAMP));
        rect.set(cx - r * 1.35f, cy + r * 0.22f, cx + r * 1.35f, cy + r * 1.05f);
        canvas.drawOval(rect, wheelPaint);
        wheelPaint.setShader(null);

        wheelPaint.setStyle(Paint.Style.STROKE);
        wheelPaint.setStrokeCap(Paint.Cap.ROUND);
        wheelPaint.setStrokeWidth(Math.max(9f * s, 6f));
        wheelPaint.setShader(new LinearGradient(cx - r, cy - r, cx + r, cy + r,
                0xfffff176, 0xffff8a65, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, wheelPaint);
        wheelPaint.setShader(null);

        wheelPaint.setStrokeWidth(Math.max(4f * s, 2.5f));
        wheelPaint.setColor(0x88ffffff);
        canvas.drawCircle(cx, cy, spokeLength, wheelPaint);

        // Only spokes and hub go inside this save and restore, so they spin while the rim and
        // stand stay still.
        canvas.save();
        canvas.rotate(spin, cx, cy);
        wheelPaint.setStrokeWidth(Math.max(3f * s, 2f));
        wheelPaint.setColor(0xaaffffff);
        // Eight 45-degree steps add up to 360, so the spokes sit at every eighth of a turn on top
        // of the spin.
        for (int i = 0; i < 8; i++) {
            canvas.rotate(45f, cx, cy);
            canvas.drawLine(cx, cy, cx + spokeLength, cy, wheelPaint);
        }
        wheelPaint.setStyle(Paint.Style.FILL);
        wheelPaint.setColor(0xfffff3e0);
        canvas.drawCircle(cx, cy, 10f * s, wheelPaint);
        canvas.restore();

        // The stand is drawn after restore, unrotated: two legs from the rim bottom and a foot bar
        // as wide as twice spokeLength.
        wheelPaint.setStyle(Paint.Style.STROKE);
        wheelPaint.setStrokeCap(Paint.Cap.ROUND);
        wheelPaint.setStrokeWidth(Math.max(6f * s, 4f));
        wheelPaint.setColor(0x99_6d4c41);
        canvas.drawLine(cx, cy + r, cx - 38f * s, cy + r + 60f * s, wheelPaint);
        canvas.drawLine(cx, cy + r, cx + 38f * s, cy + r + 60f * s, wheelPaint);
        canvas.drawLine(cx - spokeLength, cy + r + 60f * s,
                cx + spokeLength, cy + r + 60f * s, wheelPaint);
    }

    /**
     * The hut sits at 18 percent width and 66 percent height with s at 88 percent of density: a
     * shadow, an arched body, a roof highlight, a dark door, a warm glow and a sign.
     */
    private void drawHamsterHouse(Canvas canvas, int width, int height, float density, float timeSeconds) {
        float cx = width * 0.18f;
        float cy = height * 0.66f;
        float s = density * 0.88f;
        housePaint.setStyle(Paint.Style.FILL);
        housePaint.setColor(0xffffffff);
        housePaint.setShader(new RadialGradient(cx, cy + 10f * s, 94f * s,
                0x448d6e63, 0x008d6e63, Shader.TileMode.CLAMP));
        rect.set(cx - 96f * s, cy - 12f * s, cx + 96f * s, cy + 36f * s);
        canvas.drawOval(rect, housePaint);
        housePaint.setShader(null);

        housePaint.setShader(new LinearGradient(cx, cy - 105f * s, cx, cy + 20f * s,
                0xffffcc80, 0xffe89b42, Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(cx - 76f * s, cy + 14f * s);
        path.lineTo(cx - 76f * s, cy - 48f * s);
        // One quadratic from wall top to wall top forms the rounded roof; its control point 118 up
        // gives the arch its height.
        path.quadTo(cx, cy - 118f * s, cx + 76f * s, cy - 48f * s);
        path.lineTo(cx + 76f * s, cy + 14f * s);
        path.close();
        canvas.drawPath(path, housePaint);
        housePaint.setShader(null);

        housePaint.setColor(0x55ffffff);
        path.reset();
        path.moveTo(cx - 50f * s, cy - 50f * s);
        path.quadTo(cx, cy - 92f * s, cx + 50f * s, cy - 50f * s);
        path.quadTo(cx, cy - 72f * s, cx - 50f * s, cy - 50f * s);
        path.close();
        canvas.drawPath(path, housePaint);

        // The door is a top half ellipse plus a rectangle below it; the two overlap slightly,
        // giving an arched doorway.
        housePaint.setColor(0xaa5d4037);
        rect.set(cx - 30f * s, cy - 34f * s, cx + 30f * s, cy + 17f * s);
        // Start 180 with sweep 180 runs through 270 degrees, the top of the oval in screen
        // coordinates, and useCenter fills it as a wedge.
        canvas.drawArc(rect, 180f, 180f, true, housePaint);
        rect.set(cx - 30f * s, cy - 9f * s, cx + 30f * s, cy + 17f * s);
        canvas.drawRect(rect, housePaint);

        housePaint.setColor(0x33fff59d);
        canvas.drawCircle(cx, cy - 5f * s, 22f * s, housePaint);

        // The sign is drawn last so it covers the roof's right side.
        drawCheeseSign(canvas, cx + 55f * s, cy - 45f * s, s);
    }

    /**
     * A yellow wedge with two small holes, built in the shared path, which the house has already
     * finished using.
     */
    private void drawCheeseSign(Canvas canvas, float cx, float cy, float s) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xfffff176);
        path.reset();
        path.moveTo(cx - 18f * s, cy + 12f * s);
        path.lineTo(cx + 18f * s, cy - 6f * s);
        path.lineTo(cx + 18f * s, cy + 14f * s);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setColor(0x88f9a825);
        canvas.drawCircle(cx + 8f * s, cy + 5f * s, 3.2f * s, decorPaint);
        canvas.drawCircle(cx + 14f * s, cy + 10f * s, 2.4f * s, decorPaint);
    }

    /**
     * A shadow, a rounded bowl with a vertical gradient, a rim highlight, and a grid of seeds on
     * top, all scaled by 78 percent of density.
     */
    private void drawFoodStorage(Canvas canvas, int width, int height, float density, float timeSeconds) {
        float cx = width * 0.47f;
        float cy = height * 0.63f;
        float s = density * 0.78f;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x338d6e63);
        rect.set(cx - 56f * s, cy + 36f * s, cx + 56f * s, cy + 60f * s);
        canvas.drawOval(rect, decorPaint);

        LinearGradient bowlGrad = new LinearGradient(cx, cy - 46f * s, cx, cy + 48f * s,
                0xffffe0b2, 0xffbc7a3a, Shader.TileMode.CLAMP);
        decorPaint.setColor(0xffffffff);
        decorPaint.setShader(bowlGrad);
        rect.set(cx - 48f * s, cy - 42f * s, cx + 48f * s, cy + 48f * s);
        canvas.drawRoundRect(rect, 13f * s, 13f * s, decorPaint);
        decorPaint.setShader(null);

        decorPaint.setColor(0x66ffffff);
        rect.set(cx - 42f * s, cy - 42f * s, cx + 42f * s, cy - 18f * s);
        canvas.drawOval(rect, decorPaint);

        foodPaint.setStyle(Paint.Style.FILL);
        int[] seedColors = {0xff8d6e63, 0xffffd54f, 0xffffa726, 0xffa1887f};
        // Fourteen seeds form two rows of seven; for example i = 9 lands in column 2, row 1, with
        // the second color and radius 4 times s.
        for (int i = 0; i < 14; i++) {
            float sx = cx - 32f * s + (i % 7) * 10f * s;
            float sy = cy - 30f * s + (i / 7) * 9f * s;
            foodPaint.setColor(seedColors[i % seedColors.length]);
            canvas.drawCircle(sx, sy, (3f + (i % 2)) * s, foodPaint);
        }
    }

    /**
     * Places three seeds and two corn cobs near the floor, each with its own size and tilt.
     */
    private void drawSeedsAndCorn(Canvas canvas, int width, int height, float density, float timeSeconds) {
        float seedRowY = height * 0.78f;
        drawSunflowerSeed(canvas, width * 0.32f, seedRowY, density * 0.62f, -22f);
        drawSunflowerSeed(canvas, width * 0.58f, seedRowY, density * 0.52f, 18f);
        drawSunflowerSeed(canvas, width * 0.88f, height * 0.79f, density * 0.44f, -12f);
        drawCorn(canvas, width * 0.38f, height * 0.83f, density * 0.48f, 15f);
        drawCorn(canvas, width * 0.64f, height * 0.84f, density * 0.42f, -18f);
    }

    /**
     * Draws a large sunflower seed with a dark gradient and a light stripe, rotated around its
     * center; the outline is two mirrored cubics from top to bottom.
     */
    private void drawSunflowerSeed(Canvas canvas, float x, float y, float scale, float rotation) {
        canvas.save();
        canvas.rotate(rotation, x, y);
        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xffffffff);
        foodPaint.setShader(new LinearGradient(x, y - 28f * scale, x, y + 28f * scale,
                0xff5d4037, 0xff2e1b12, Shader.TileMode.CLAMP));
        path.reset();
        path.moveTo(x, y - 34f * scale);
        path.cubicTo(x - 22f * scale, y - 15f * scale, x - 18f * scale, y + 24f * scale, x, y + 38f * scale);
        path.cubicTo(x + 18f * scale, y + 24f * scale, x + 22f * scale, y - 15f * scale, x, y - 34f * scale);
        path.close();
        canvas.drawPath(path, foodPaint);
        foodPaint.setShader(null);

        foodPaint.setStyle(Paint.Style.STROKE);
        foodPaint.setStrokeCap(Paint.Cap.ROUND);
        foodPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        foodPaint.setColor(0x88fff8e1);
        canvas.drawLine(x - 4f * scale, y - 18f * scale, x - 3f * scale, y + 18f * scale, foodPaint);
        canvas.restore();
    }

    /**
     * Draws a corn cob of kernels with two mirrored green husk leaves at its base, rotated around
     * the given point.
     */
    private void drawCorn(Canvas canvas, float x, float y, float scale, float rotation) {
        canvas.save();
        canvas.rotate(rotation, x, y);
        foodPaint.setStyle(Paint.Style.FILL);
        foodPaint.setColor(0xffffd54f);
        // 3x3 grid of kernels
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(x + (i % 3 - 1) * 7f * scale, y - 20f * scale + (i / 3) * 12f * scale,
                    5f * scale, foodPaint);
        }

        // The leaves mirror each other around x, each closed from two quadratics that meet at the
        // leaf tip.
        foodPaint.setColor(0xff66bb6a);
        path.reset();
        path.moveTo(x - 16f * scale, y + 10f * scale);
        path.quadTo(x - 30f * scale, y, x - 12f * scale, y + 32f * scale);
        path.quadTo(x - 2f * scale, y + 18f * scale, x - 16f * scale, y + 10f * scale);
        path.close();
        canvas.drawPath(path, foodPaint);

        path.reset();
        path.moveTo(x + 16f * scale, y + 10f * scale);
        path.quadTo(x + 30f * scale, y, x + 12f * scale, y + 32f * scale);
        path.quadTo(x + 2f * scale, y + 18f * scale, x + 16f * scale, y + 10f * scale);
        path.close();
        canvas.drawPath(path, foodPaint);
        canvas.restore();
    }

    /**
     * Scatters 42 short chips over the floor; positions come from fixed modular arithmetic on the
     * index, so the layout is the same every frame and only the tilt moves.
     */
    private void drawWoodBedding(Canvas canvas, int width, int height, float density, float timeSeconds) {
        float sway = (float) Math.sin(slowAngle(timeSeconds, BEDDING_SWAY_SPEED)) * 1.6f * density;
        beddingPaint.setStyle(Paint.Style.STROKE);
        beddingPaint.setStrokeCap(Paint.Cap.ROUND);
        beddingPaint.setStrokeWidth(Math.max(1f, 1.7f * density));
        for (int i = 0; i < 42; i++) {
            // The modulo runs before the divide by 100; i = 5 gives 155 % 100 = 55, so x is 55
            // percent of width.
            float x = width * (i * 31 % 100 / 100f);
            // i * 17 % 31 is 0 to 30, so y falls between 65 and 95 percent of height; i = 5 gives
            // 23, so 88 percent.
            float y = height * (i * 17 % 31 / 100f + 0.65f);
            float halfLength = (i % 5 * 3f + 6f) * density;
            // Angles run from -40 to 39 degrees; i = 5 gives 145 % 80 - 40 = 25.
            float angle = i * 29 % 80 - 40f;
            beddingPaint.setColor(i % 3 == 0 ? 0x77fbc02d : 0x66a1887f);
            canvas.save();
            canvas.rotate(angle, x, y);
            // tilt moves the two ends in opposite directions by at most 0.32 times density, a
            // faint rocking.
            float tilt = 0.2f * sway;
            canvas.drawLine(x - halfLength, y + tilt, x + halfLength, y - tilt, beddingPaint);
            canvas.restore();
        }
    }

    /**
     * Sixteen small seed ovals fall from 18 to 60 percent of height, drifting sideways and
     * spinning as they go.
     */
    private void drawFloatingSeeds(Canvas canvas, int width, int height, float density, float timeSeconds) {
        // This clock is separate from timeSeconds and starts at zero on the first frame this
        // method draws.
        float seconds = sceneSeconds();
        foodPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 16; i++) {
            float index = i;
            // Each seed is offset in phase by 0.097, and one pass takes about 18 seconds at speed
            // 0.055; at 10 seconds seed 2 has progress 0.744.
            float progress = (SEED_FLOAT_SPEED * seconds + 0.097f * index) % 1f;
            // The base column comes from i * 37 % 100; the sine adds up to 10 density units of
            // sway, with each seed's phase shifted by its index.
            float x = width * (i * 37 % 100 / 100f) + (float) Math.sin(0.9f * seconds + index) * 10f * density;
            float y = height * (0.42f * progress + 0.18f);
            float size = (i % 3 * 0.05f + 0.18f) * density;
            // Alpha cycles through 40, 58, 76 and 94 by i % 4, all within the clamp.
            int alpha = clampInt(i % 4 * 18 + 40, 38, 105);
            foodPaint.setColor((alpha << 24) | 0x5d4037);
            canvas.save();
            canvas.rotate(progress * 280f + index * 17f, x, y);
            rect.set(x - 7f * size, y - 14f * size, x + 7f * size, y + 14f * size);
            canvas.drawOval(rect, foodPaint);
            canvas.restore();
        }
    }

    /**
     * Thirty-four blades spread evenly across the bottom edge, drawn last so they sit in front of
     * all scenery.
     */
    private void drawFrontBedding(Canvas canvas, int width, int height, float density, float timeSeconds) {
        float sway = (float) Math.sin(slowAngle(timeSeconds, BEDDING_SWAY_SPEED)) * 2.6f * density;
        beddingPaint.setStyle(Paint.Style.STROKE);
        beddingPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 34; i++) {
            // The extra quarter step keeps the first blade off the left edge; i = 0 gives x at
            // about 0.7 percent of width.
            float x = width * (i + 0.25f) / 34f;
            // i * 13 % 8 gives 0 to 7, so the blades' bases sit between 91 and 98 percent of
            // height.
            float y = height * (i * 13 % 8 / 100f + 0.91f);
            float length = (i % 5 * 5f + 13f) * density;
            int variant = i % 3;
            // variant leans blades left, straight or right by 4 density units, and the shared sway
            // moves all blades by up to 2.6 more.
            float lean = (variant - 1) * 4f * density + sway;
            beddingPaint.setStrokeWidth(Math.max(1f, (variant * 0.45f + 1.5f) * density));
            beddingPaint.setColor(i % 4 == 0 ? 0x99fdd835 : 0x88b9824b);
            canvas.drawLine(x, y, x + lean, y - length, beddingPaint);
        }
    }

    /**
     * Returns the fractional part of time times speed, in [0, 1) even for negative values; time
     * 3.5 at speed 0.48 gives 1.68, so 0.68.
     */
    private static float loopProgress(float time, float speed) {
        float value = time * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Lazily starts a millisecond clock and returns seconds since that start; the first call
     * returns 0.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Maps the looped progress to radians from 0 up to, but not reaching, 2π, so a sine of it
     * completes one cycle each 1/speed seconds.
     */
    private static float slowAngle(float time, float speed) {
        return loopProgress(time, speed) * 3.1415927f * 2f;
    }

    /**
     * Bounds value to [min, max]; the lower bound is checked first.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
