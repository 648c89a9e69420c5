/*
 * Paints an animated jungle scene behind a dance stage. drawBackground stacks the layers from back
 * to front: sky, sun glow and beams, trees, bamboo, ground, light streaks, sparks, falling leaves
 * and grass. drawStageBase draws a pulsing rock platform with claw marks, paw prints and leaves at
 * the stage centre. Shapes are placed by fractions of the view size times a scale factor, and most
 * motion is a sine of the seconds passed in. Sparks and falling leaves use a private wall clock
 * instead. All helpers share the same Paint, RectF and Path objects, and the layer methods that
 * stroke with decorPaint set it back to fill when they finish.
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
 * The paints, rect and path are changed on every draw call, so two threads drawing with one
 * instance at the same time would disturb each other's shapes.
 */
public class TigerStageDrawer implements StageRenderer {
    private static final int FALLING_LEAF_COUNT = 10;
    private static final float FOREST_SWAY_SPEED = 0.4f;
    private static final int GOLD_SPARK_COUNT = 12;
    private static final float GOLD_SPARK_SPEED = 0.48f;
    private static final float LEAF_SPEED = 0.05f;
    private static final int TIGER_LIGHT_STRIPE_COUNT = 7;

    private final Paint bgPaint = new Paint(1);
    private final Paint treePaint = new Paint(1);
    private final Paint groundPaint = new Paint(1);
    private final Paint decorPaint = new Paint(1);
    private final Paint stagePaint = new Paint(1);
    private final Paint glowPaint = new Paint(1);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the scene clock has not started yet; sceneSeconds sets it on first use.
     */
    private long sceneStartTimeMs = 0;

    /**
     * Returns seconds since the first call, so the leaf and spark animations start at zero no
     * matter what time value the caller passes.
     */
    private float sceneSeconds() {
        if (this.sceneStartTimeMs <= 0) {
            this.sceneStartTimeMs = System.currentTimeMillis();
        }
        return ((float) (System.currentTimeMillis() - this.sceneStartTimeMs)) / 1000.0f;
    }

    /**
     * Keeps only the fractional part of seconds times frequency. For example, 4 s at 0.4 Hz gives
     * 1.6, which becomes 0.6.
     */
    private static float loopProgress(float seconds, float cycleSpeedHz) {
        float value = seconds * cycleSpeedHz;
        return value - ((float) Math.floor(value));
    }

    /**
     * Turns loop progress into radians, so 0.6 becomes about 3.77 rad and the angle repeats every
     * 1/cycleSpeedHz seconds (2.5 s at 0.4 Hz).
     */
    private static float slowAngle(float seconds, float cycleSpeedHz) {
        return loopProgress(seconds, cycleSpeedHz) * 3.1415927f * 2.0f;
    }

    /**
     * Gives a repeatable per-index value in hundredths. For seed 3, a 37 and b 11 it is 122 % 100
     * = 22, so 0.22. For the non-negative seeds used here the result stays in 0 to 0.99.
     */
    private static float pseudo01(int seed, int a, int b) {
        return ((seed * a) + b) % 100 / 100.0f;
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

    @Override
    public void drawBackground(Canvas c, int w, int h, float offsetX, float offsetY, float scale, float seconds) {
        // Nothing is drawn for a zero or negative size, which also keeps the gradients from
        // getting an empty height. The call order sets the depth, since each later layer paints
        // over the earlier ones.
        if (w > 0 && h > 0) {
            drawDeepForestSky(c, w, h);
            drawKingSunBeams(c, w, h, scale, seconds);
            drawFarJungle(c, w, h, scale, seconds);
            drawBambooShadows(c, w, h, scale, seconds);
            drawForestGround(c, w, h, scale, seconds);
            drawTigerLightStripes(c, w, h, scale, seconds);
            drawGoldenSparks(c, w, h, scale);
            drawFallingLeaves(c, w, h, scale);
            drawForegroundGrass(c, w, h, scale, seconds);
        }
    }

    private void drawDeepForestSky(Canvas c, int w, int h) {
        // The first gradient fills the whole view. The second translucent one is laid over it to
        // shade the colours toward the bottom.
        this.bgPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) h, new int[]{-14739, -4687569, -12619978, -15254747}, new float[]{0.0f, 0.28f, 0.62f, 1.0f}, Shader.TileMode.CLAMP));
        c.drawRect(0.0f, 0.0f, (float) w, (float) h, this.bgPaint);
        // Clearing the shader before setting the next one keeps the old gradient from sticking to
        // bgPaint.
        this.bgPaint.setShader(null);
        this.bgPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) h, new int[]{16777215, 574301205, 1713378832}, new float[]{0.0f, 0.48f, 1.0f}, Shader.TileMode.CLAMP));
        c.drawRect(0.0f, 0.0f, (float) w, (float) h, this.bgPaint);
        this.bgPaint.setShader(null);
    }

    private void drawKingSunBeams(Canvas c, int w, int h, float s, float time) {
        float sx = ((float) w) * 0.24f;
        float sy = ((float) h) * 0.15f;
        // Scales the glow by a factor between 0.955 and 1.045, with one full cycle per time unit.
        // For example, at time 0.25 and s 1 the radius is 210 × 1.045 = 219.45.
        float pulse = 1.0f + (((float) Math.sin(time * Math.PI * 2.0)) * 0.045f);
        float glowR = pulse * (210.0f * s);
        this.glowPaint.setShader(new RadialGradient(sx, sy, glowR, new int[]{-855641148, 2013247309, 16758605}, new float[]{0.0f, 0.40f, 1.0f}, Shader.TileMode.CLAMP));
        c.drawCircle(sx, sy, glowR, this.glowPaint);
        this.glowPaint.setShader(null);
        // drawOneSunBeam only sets the colour, so the fill style has to be set here first.
        this.decorPaint.setStyle(Paint.Style.FILL);
        // Each beam runs from just below the sun down to a point in the lower part of the view,
        // spreading out like light rays.
        drawOneSunBeam(c, sx, sy, ((float) w) * 0.40f, ((float) h) * 0.64f, s, 872407170);
        drawOneSunBeam(c, sx + (24.0f * s), sy, ((float) w) * 0.62f, ((float) h) * 0.68f, s, 620748930);
        drawOneSunBeam(c, sx - (18.0f * s), sy, ((float) w) * 0.18f, ((float) h) * 0.70f, s, 587199428);
        this.decorPaint.setColor(-570429272);
        c.drawCircle(sx, sy, 25.0f * s, this.decorPaint);
        this.decorPaint.setColor(1157627903);
        c.drawCircle(sx - (8.0f * s), sy - (7.0f * s), 8.0f * s, this.decorPaint);
    }

    private void drawFarJungle(Canvas c, int w, int h, float s, float time) {
        float y = ((float) h) * 0.58f;
        // Neighbouring trees get opposite or scaled signs of this sway, so they lean apart instead
        // of all moving together.
        float sway = ((float) Math.sin(time * Math.PI * 2.0)) * 1.8f * s;
        drawJungleTree(c, ((float) w) * 0.04f, y + (12.0f * s), s * 1.05f, 1714315061, sway);
        drawJungleTree(c, ((float) w) * 0.18f, y + (18.0f * s), s * 0.86f, 1428837938, -sway);
        drawJungleTree(c, ((float) w) * 0.32f, y + (10.0f * s), s * 0.92f, 1429102389, sway * 0.7f);
        drawJungleTree(c, ((float) w) * 0.72f, y + (8.0f * s), s * 0.96f, 1428575022, -sway);
        drawJungleTree(c, ((float) w) * 0.88f, y + (15.0f * s), s * 1.10f, 1714050610, sway * 0.8f);
        drawJungleTree(c, ((float) w) * 0.99f, y + (22.0f * s), s * 0.88f, 1429102389, -sway);
    }

    /**
     * Draws a trunk and a canopy of three circles joined by a wide rounded rectangle, then adds a
     * small highlight circle. The circles move by sway, half of sway and minus 0.3 of sway, so the
     * canopy shifts unevenly.
     */
    private void drawJungleTree(Canvas c, float x, float yBase, float s, int canopyColor, float sway) {
        this.treePaint.setStyle(Paint.Style.FILL);
        this.treePaint.setColor(1719227720);
        RectF rectF = this.rect;
        float trunkHalf = 9.0f * s;
        float trunkBelow = 10.0f * s;
        // The trunk is 18*s wide and reaches from 94*s above the base to 10*s below it, so its top
        // is hidden inside the canopy.
        rectF.set(x - trunkHalf, yBase - (94.0f * s), trunkHalf + x, trunkBelow + yBase);
        c.drawRoundRect(this.rect, 6.0f * s, 6.0f * s, this.treePaint);
        this.treePaint.setColor(canopyColor);
        c.drawCircle((x - (32.0f * s)) + sway, yBase - (92.0f * s), 38.0f * s, this.treePaint);
        // trunkBelow (10*s) is also reused here as the horizontal offset of the middle canopy
        // circle.
        c.drawCircle(x + trunkBelow + (0.5f * sway), yBase - (110.0f * s), 48.0f * s, this.treePaint);
        c.drawCircle((46.0f * s) + x - (0.3f * sway), yBase - (82.0f * s), 36.0f * s, this.treePaint);
        this.rect.set(x - (62.0f * s), yBase - (92.0f * s), (76.0f * s) + x, yBase - (30.0f * s));
        c.drawRoundRect(this.rect, 30.0f * s, 30.0f * s, this.treePaint);
        this.treePaint.setColor(587199428);
        c.drawCircle((x - (18.0f * s)) + sway, yBase - (116.0f * s), 13.0f * s, this.treePaint);
    }

    private void drawBambooShadows(Canvas c, int w, int h, float s, float time) {
        // At 0.4 Hz the bamboo swings with a period of 2.5 s and a reach of 3*s.
        float sway = ((float) Math.sin(slowAngle(time, 0.4f))) * 3.0f * s;
        this.decorPaint.setStyle(Paint.Style.STROKE);
        this.decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The width has a floor of one pixel, so thin strokes do not disappear at small scales.
        this.decorPaint.setStrokeWidth(Math.max(1.0f, 3.0f * s));
        this.decorPaint.setColor(1429231149);
        drawOneBamboo(c, ((float) w) * 0.09f, ((float) h) * 0.64f, 0.92f * s, sway);
        drawOneBamboo(c, ((float) w) * 0.13f, ((float) h) * 0.65f, 0.74f * s, (-sway) * 0.70f);
        drawOneBamboo(c, ((float) w) * 0.84f, ((float) h) * 0.64f, 0.86f * s, -sway);
        drawOneBamboo(c, ((float) w) * 0.91f, ((float) h) * 0.66f, 0.76f * s, sway * 0.80f);
        this.decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only the stalk top moves with sway. The three node ticks stay at the base x, each sloping up
     * by 2*s.
     */
    private void drawOneBamboo(Canvas c, float x, float yBase, float s, float sway) {
        float topX = x + sway;
        c.drawLine(x, yBase, topX, yBase - (148.0f * s), this.decorPaint);
        float nodeHalf = 5.0f * s;
        c.drawLine(x - nodeHalf, yBase - (36.0f * s), x + nodeHalf, yBase - (38.0f * s), this.decorPaint);
        c.drawLine(x - nodeHalf, yBase - (74.0f * s), x + nodeHalf, yBase - (76.0f * s), this.decorPaint);
        c.drawLine(x - nodeHalf, yBase - (112.0f * s), x + nodeHalf, yBase - (114.0f * s), this.decorPaint);
        // The leaves need fill style, so style and colour are switched here and then set back to
        // the stroke values at the end. The caller draws the next bamboo without setting them
        // again.
        this.decorPaint.setStyle(Paint.Style.FILL);
        this.decorPaint.setColor(1430092349);
        drawOneJungleLeaf(c, topX + (12.0f * s), yBase - (105.0f * s), s * 0.52f, 20.0f, 1430092349);
        drawOneJungleLeaf(c, topX - (15.0f * s), yBase - (86.0f * s), s * 0.46f, -28.0f, 1430092349);
        this.decorPaint.setStyle(Paint.Style.STROKE);
        this.decorPaint.setColor(1429231149);
    }

    private void drawForestGround(Canvas c, int w, int h, float s, float time) {
        // The ground starts at 62% of the height. The two curves meet at 54% of the width to form
        // a wavy horizon, and the path then closes along the bottom corners.
        float groundY = ((float) h) * 0.62f;
        this.groundPaint.setShader(new LinearGradient(0.0f, groundY, 0.0f, (float) h, new int[]{-8745161, -10521558, -13481959}, new float[]{0.0f, 0.54f, 1.0f}, Shader.TileMode.CLAMP));
        this.path.reset();
        this.path.moveTo(0.0f, groundY);
        this.path.cubicTo(((float) w) * 0.18f, groundY - (((float) h) * 0.028f), ((float) w) * 0.36f, groundY + (((float) h) * 0.022f), ((float) w) * 0.54f, groundY);
        this.path.cubicTo(((float) w) * 0.72f, groundY - (((float) h) * 0.025f), ((float) w) * 0.88f, groundY + (((float) h) * 0.030f), (float) w, groundY - (((float) h) * 0.004f));
        this.path.lineTo((float) w, (float) h);
        this.path.lineTo(0.0f, (float) h);
        this.path.close();
        c.drawPath(this.path, this.groundPaint);
        this.groundPaint.setShader(null);
        // A second gradient over the top 26% of the ground tints the horizon, fading out further
        // down.
        this.groundPaint.setShader(new LinearGradient(0.0f, groundY, 0.0f, groundY + (((float) h) * 0.26f), 1157616975, 16766287, Shader.TileMode.CLAMP));
        c.drawRect(0.0f, groundY, (float) w, groundY + (((float) h) * 0.26f), this.groundPaint);
        this.groundPaint.setShader(null);
    }

    private void drawTigerLightStripes(Canvas c, int w, int h, float s, float time) {
        // One sway cycle per time unit, up to 7*s to each side.
        float sway = ((float) Math.sin(time * Math.PI * 2.0)) * 7.0f * s;
        this.decorPaint.setStyle(Paint.Style.STROKE);
        this.decorPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 7; i++) {
            // The seven streaks step down from 34% to 64% of the height. For example, i = 4 gives
            // y = 0.54h, x0 = 0.36w (4 % 3 is 1) and x1 = x0 + 0.14w (4 % 2 is 0).
            float y = ((float) h) * (0.34f + (((float) i) * 0.05f));
            float x0 = ((float) w) * (0.24f + (((float) (i % 3)) * 0.12f));
            float x1 = x0 + (((float) w) * (0.14f + (((float) (i % 2)) * 0.05f)));
            this.decorPaint.setStrokeWidth((2.0f + (((float) (i % 3)) * 0.5f)) * s);
            this.decorPaint.setColor(i % 2 == 0 ? 1157616975 : 872412100);
            // The end point moves by only 0.35 of the sway, so each streak tilts as it swings
            // instead of just sliding sideways.
            c.drawLine(x0 + sway, y, x1 + (0.35f * sway), y + (24.0f * s), this.decorPaint);
        }
        this.decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFallingLeaves(Canvas c, int w, int h, float s) {
        float seconds = sceneSeconds();
        for (int i = 0; i < 10; i++) {
            // Example for i = 2: xRate is 85 → 0.85, yRate is 125 % 100 → 0.25, and p is 65 →
            // 0.65.
            float xRate = pseudo01(i, 37, 11);
            float yRate = pseudo01(i, 53, 19);
            float p = pseudo01(i, 29, 7);
            float cycle = LEAF_SPEED * seconds;
            // At LEAF_SPEED 0.05 each leaf falls once every 20 s. The per-index terms spread the
            // leaves so they do not fall in step.
            float phase = cycle + (0.091f * i) + (0.32f * yRate);
            float progress = phase - ((float) Math.floor(phase));
            float x = (((float) w) * xRate) + (17.0f * s * ((float) Math.sin((0.68f * seconds) + (1.2f * i))));
            // Progress 0 to 1 maps y from 8% of the height above the top down to 72% of the
            // height.
            float y = (-h * 0.08f) + (0.80f * h * progress);
            float rotation = (32.0f * seconds) + (i * 39.0f);
            // This value is used as the leaf's scale, between 0.30*s and about 0.60*s.
            float length = s * (0.30f + (0.30f * p));
            int color = i % 3 == 0 ? -1996507315 : i % 3 == 1 ? 2010740528 : 2013254991;
            // Leaves are drawn only while y is between -30*s and 74% of the height, so leaves
            // still above the top edge are skipped.
            if (!(y < (-30.0f * s)) && !(y > h * 0.74f)) {
                drawOneJungleLeaf(c, x, y, length, rotation, color);
            }
        }
    }

    private void drawForegroundGrass(Canvas c, int w, int h, float s, float time) {
        float baseY = ((float) h) * 0.93f;
        float sway = ((float) Math.sin(slowAngle(time, 0.4f))) * 4.2f * s;
        this.decorPaint.setStyle(Paint.Style.STROKE);
        this.decorPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 20; i++) {
            // Twenty blades spread across the width. i = 0 sits at 1.25% of the width and i = 19
            // at 96.25%.
            float x = (((float) w) * (i + 0.25f)) / 20.0f;
            // The height repeats every five blades as 20, 27, 34, 41 and 48, times s.
            float len = (20.0f + ((float) ((i % 5) * 7))) * s;
            float dir = i % 2 == 0 ? 1.0f : -1.0f;
            this.decorPaint.setStrokeWidth(Math.max(1.0f, (1.8f + (((float) (i % 3)) * 0.35f)) * s));
            this.decorPaint.setColor(i % 2 == 0 ? 2001514320 : 1716882223);
            // The blade tip leans by dir × (5*s + 0.45 × sway), so even blades lean right and odd
            // ones lean left, and both move with the breeze.
            c.drawLine(x, baseY, x + (dir * ((5.0f * s) + (0.45f * sway))), baseY - len, this.decorPaint);
        }
        this.decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawTigerPawPrints(Canvas c, float lx, float ly, float s, float time) {
        float p = Math.abs((float) Math.sin(time * Math.PI * 2.0));
        // Alpha goes into the top byte and the fixed colour into the low 24 bits. Alpha runs from
        // 46 to 86, so p = 0.5 gives 66.
        int color = (clampInt((int) ((p * 40.0f) + 46.0f), 40, 90) << 24) | 4854298;
        float ps = 0.65f * s;
        drawOneTigerPaw(c, lx - (150.0f * s), ly + (34.0f * s), ps, -13.0f, color);
        drawOneTigerPaw(c, lx + (152.0f * s), ly + (33.0f * s), ps, 13.0f, color);
        drawOneTigerPaw(c, lx + (68.0f * s), ly + (45.0f * s), 0.48f * s, -7.0f, color);
    }

    private void drawOneTigerPaw(Canvas c, float x, float y, float ps, float rotate, int color) {
        // Rotating around the paw centre between save and restore keeps the tilt from affecting
        // anything drawn later.
        c.save();
        c.rotate(rotate, x, y);
        this.decorPaint.setStyle(Paint.Style.FILL);
        this.decorPaint.setColor(color);
        RectF rectF = this.rect;
        float padHalf = 11.0f * ps;
        // The pad is an oval reaching 20*ps below y, and the four toes sit above it.
        rectF.set(x - padHalf, y, padHalf + x, y + (20.0f * ps));
        c.drawOval(this.rect, this.decorPaint);
        c.drawCircle(x - (16.0f * ps), y - (4.0f * ps), 5.2f * ps, this.decorPaint);
        c.drawCircle(x - (5.5f * ps), y - (13.0f * ps), 5.6f * ps, this.decorPaint);
        c.drawCircle((5.5f * ps) + x, y - (13.0f * ps), 5.6f * ps, this.decorPaint);
        c.drawCircle(x + (16.0f * ps), y - (4.0f * ps), 5.2f * ps, this.decorPaint);
        c.restore();
    }

    private void drawTigerClawMarks(Canvas c, float cx, float cy, float s, float time) {
        float p = Math.abs((float) Math.sin(time * Math.PI * 2.0));
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 3f * s));
        // Alpha ranges from 70 to 115, so p = 1 gives 115.
        int alpha = clampInt((int) (p * 45f + 70f), 60, 120);
        stagePaint.setColor((alpha << 24) | 0x6D4C41);
        // 三条斜线
        c.drawLine(cx - 54 * s, cy - 24 * s, cx - 84 * s, cy + 20 * s, stagePaint);
        c.drawLine(cx - 24 * s, cy - 28 * s, cx - 44 * s, cy + 24 * s, stagePaint);
        c.drawLine(cx + 8 * s, cy - 24 * s, cx - 4 * s, cy + 22 * s, stagePaint);
        // Sets stagePaint back to fill so drawRockThrone's fills are not affected on the next
        // frame.
        stagePaint.setStyle(Paint.Style.FILL);
    }

    private void drawGoldenSparks(Canvas c, int w, int h, float s) {
        float seconds = sceneSeconds();
        this.decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 12; i++) {
            // Base x covers 10% to 89.2% of the width, and base y covers 22% to about 63.6% of the
            // height.
            float x = ((float) w) * (0.10f + (pseudo01(i, 41, 17) * 0.80f));
            float y = ((float) h) * (0.22f + (pseudo01(i, 31, 23) * 0.42f));
            float phase = (GOLD_SPARK_SPEED * seconds) + (0.84f * i);
            // The x wobble uses 1.2 times the phase and the y wobble uses the phase itself, so
            // each spark traces a looping path instead of a straight line.
            float sx = x + (13.0f * s * ((float) Math.sin(phase * 1.20f)));
            float sy = y + (8.0f * s * ((float) Math.cos(phase)));
            // Twinkle runs from 0 to 1 and controls both alpha (55 to 180) and radius (2.3*s to
            // 4.5*s). For example, 0.5 gives alpha 117 and a radius of 3.4*s.
            float twinkle = ((float) Math.sin((2.3f * phase) + i)) * 0.5f + 0.5f;
            int alpha = clampInt((int) (55.0f + (125.0f * twinkle)), 45, 180);
            this.decorPaint.setColor((alpha << 24) | 16766287);
            c.drawCircle(sx, sy, (2.3f + (2.2f * twinkle)) * s, this.decorPaint);
        }
    }

    /**
     * Here s is the leaf's own scale. The outline is two curves from (x - 22s, y) to (x + 25s, y)
     * and back, with a midrib line drawn across it.
     */
    private void drawOneJungleLeaf(Canvas c, float x, float y, float s, float angle, int color) {
        c.save();
        c.rotate(angle, x, y);
        this.decorPaint.setStyle(Paint.Style.FILL);
        this.decorPaint.setColor(color);
        // The shared path is reset first because other helpers leave their last shape in it.
        this.path.reset();
        this.path.moveTo(x - (22.0f * s), y);
        this.path.cubicTo(x - (10.0f * s), y - (17.0f * s), x + (12.0f * s), y - (18.0f * s), x + (25.0f * s), y);
        this.path.cubicTo(x + (12.0f * s), y + (15.0f * s), x - (10.0f * s), y + (15.0f * s), x - (22.0f * s), y);
        this.path.close();
        c.drawPath(this.path, this.decorPaint);
        this.decorPaint.setStyle(Paint.Style.STROKE);
        this.decorPaint.setStrokeCap(Paint.Cap.ROUND);
        this.decorPaint.setStrokeWidth(Math.max(1f, 1.1f * s));
        this.decorPaint.setColor(864897826);
        c.drawLine(x - (15.0f * s), y, x + (18.0f * s), y, this.decorPaint);
        this.decorPaint.setStyle(Paint.Style.FILL);
        c.restore();
    }

    /**
     * Builds a trapezoid 36*s wide just below the sun that widens to 110*s at the end point. It
     * fills with the caller's current decorPaint style.
     */
    private void drawOneSunBeam(Canvas c, float sx, float sy, float endX, float endY, float s, int color) {
        this.decorPaint.setColor(color);
        this.path.reset();
        this.path.moveTo(sx - (18.0f * s), sy + (10.0f * s));
        this.path.lineTo((18.0f * s) + sx, (10.0f * s) + sy);
        this.path.lineTo(endX + (55.0f * s), endY);
        this.path.lineTo(endX - (55.0f * s), endY);
        this.path.close();
        c.drawPath(this.path, this.decorPaint);
    }

    @Override
    public void drawStageBase(Canvas c, StageLayout layout, StagePulse pulse, float centerX, float centerY, float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Draws nothing until both layout and pulse are given.
        if (layout != null && pulse != null) {
            float baseY = layout.stageOffsetY + (centerY + shiftX);
            // The stage scale factor is 1 plus |sin| times the pulse amplitude. For example, an
            // amplitude of 0.1 at 0.25 s gives 1.1.
            float e = 1.0f + (Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude);
            float cx = centerX + offsetX + offsetY;
            // The glow is drawn first so the rock covers its middle. Marks, paws and leaves are
            // drawn last so they sit on top of the rock.
            drawKingRockGlow(c, cx, baseY, scale, e);
            drawRockThrone(c, cx, baseY, scale, seconds, e);
            drawTigerClawMarks(c, cx, baseY, scale, seconds);
            drawTigerPawPrints(c, cx, baseY, scale, seconds);
            drawStageGoldenLeaves(c, cx, baseY, scale, seconds);
        }
    }

    private void drawKingRockGlow(Canvas c, float cx, float baseY, float s, float e) {
        // Full alpha is set here because a lower alpha left on stagePaint would dim the gradient.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(cx, baseY, 330f * s * e,
                new int[]{0xCCFFF3C4, 0x66FFB74D, 0x00324919},
                new float[]{0f, 0.42f, 1f}, Shader.TileMode.CLAMP));
        // Only the width grows with e (±305*s*e). The height stays at ±66*s, so the glow widens as
        // it pulses.
        rect.set(cx - 305f * s * e, baseY - 66f * s, cx + 305f * s * e, baseY + 66f * s);
        c.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    private void drawRockThrone(Canvas c, float cx, float baseY, float s, float time, float e01) {
        // Moves the whole rock up and down by up to 1.2*s.
        float sway = (float) Math.sin(time * Math.PI * 2.0) * 1.2f * s;
        float top = baseY + sway;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x33000000);
        rect.set(cx - 260f * s, top + 30f * s, cx + 260f * s, top + 75f * s);
        c.drawOval(rect, stagePaint);

        path.reset();
        // The top edge is two curves meeting at cx - 20s. The right side drops to the lower rim,
        // and a bottom curve returns to the left side, so the path closes into one rock outline.
        path.moveTo(cx - 245f * s, top + 8f * s);
        path.cubicTo(cx - 205f * s, top - 38f * s,
                cx - 90f * s, top - 48f * s,
                cx - 20f * s, top - 34f * s);
        path.cubicTo(cx + 58f * s, top - 60f * s,
                cx + 185f * s, top - 34f * s,
                cx + 245f * s, top + 8f * s);
        path.lineTo(cx + 220f * s, top + 58f * s);
        path.cubicTo(cx + 120f * s, top + 82f * s,
                cx - 120f * s, top + 78f * s,
                cx - 230f * s, top + 58f * s);
        path.close();

        stagePaint.setColor(0xDD8D6E63);
        c.drawPath(path, stagePaint);

        stagePaint.setColor(0x55FFD180);
        // A highlight band along the top of the rock, drawn with a new outline in the shared path.
        path.reset();
        path.moveTo(cx - 205f * s, top - 2f * s);
        path.cubicTo(cx - 120f * s, top - 30f * s,
                cx + 80f * s, top - 34f * s,
                cx + 205f * s, top - 3f * s);
        path.lineTo(cx + 190f * s, top + 15f * s);
        path.cubicTo(cx + 60f * s, top,
                cx - 80f * s, top + 2f * s,
                cx - 205f * s, top + 15f * s);
        path.close();
        c.drawPath(path, stagePaint);

        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(2.2f * s);
        stagePaint.setColor(0x665D4037);
        // Three cracks; the last two share the point (cx + 102s, top + 22s) so they join as one
        // bent crack.
        c.drawLine(cx - 110f * s, top - 14f * s, cx - 142f * s, top + 24f * s, stagePaint);
        c.drawLine(cx + 72f * s, top - 20f * s, cx + 102f * s, top + 22f * s, stagePaint);
        c.drawLine(cx + 102f * s, top + 22f * s, cx + 138f * s, top + 34f * s, stagePaint);

        // Sets stagePaint back to fill after the crack strokes, for the base oval and the next
        // frame.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x33800000);
        rect.set(cx - 230f * s, top + 36f * s, cx + 230f * s, top + 72f * s);
        c.drawOval(rect, stagePaint);
    }

    private void drawStageGoldenLeaves(Canvas c, float cx, float baseY, float s, float time) {
        float sway = (float) Math.sin(time * Math.PI * 2.0);
        // The two side leaves bob in opposite directions and turn with the sway. The third leaf
        // bobs by sway*s and keeps a fixed -8° angle.
        drawOneJungleLeaf(c, cx - 205f * s, baseY + 8f * s + sway * 2f * s, 0.38f * s, -18f + sway * 7f, 0xAAFFB74D);
        drawOneJungleLeaf(c, cx + 205f * s, baseY + 12f * s - sway * 2f * s, 0.34f * s, 22f - sway * 6f, 0x99D97730);
        drawOneJungleLeaf(c, cx + 96f * s, baseY - 18f * s + sway * s, 0.30f * s, -8f, 0x88FFD54F);
    }
}
