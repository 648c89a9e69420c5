/*
 * Paints an animated bamboo-forest scene behind a dance stage, and a pulsing oval stage on top of
 * it, through the two StageRenderer callbacks. drawBackground paints its layers back to front, so
 * each later call covers the earlier ones: sky, sun, clouds, hills, mist, back bamboo, ground,
 * front bamboo, shoots, stones, falling leaves, light dots and grass. drawStageBase places the
 * stage from the layout and pulse and draws its rings, leaves, sticks and sparkles. Motion comes
 * from two clocks: the seconds argument drives the sun, bamboo sway, grass, light dots and stage,
 * while clouds, mist and falling leaves use wall-clock time since the first sceneSeconds call.
 * Every helper reuses one RectF, one Path and a few Paint fields, so each drawer sets style, color
 * and shader before drawing, and two draws must not run at once.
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

public class GiantpandaStageDrawer implements StageRenderer {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bambooPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used by leaves, stones, shoots, grass, light dots and the stage sticks and sparkles. Each
     * user sets style and color first, because drawOneLeaf leaves it in STROKE style with its
     * midrib color.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mistPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry that almost every helper overwrites; a value set here is only good until
     * the next helper call.
     */
    private final RectF rect = new RectF();
    private final android.graphics.Path path = new android.graphics.Path();
    /**
     * Zero means the scene clock has not started; sceneSeconds sets it on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Each speed is in cycles per second of its time source. For example, CLOUD_SPEED 0.018 gives
     * one full left-right-left cloud trip every 1 / 0.018 ≈ 55.6 s, and BAMBOO_SWAY_SPEED 0.32
     * gives one sway every 3.125 s.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float MIST_SPEED = 0.020f;
    private static final float LEAF_FALL_SPEED = 0.060f;
    private static final float BAMBOO_SWAY_SPEED = 0.320f;
    private static final float GRASS_SPEED = 0.360f;
    private static final float LIGHT_DOT_SPEED = 0.340f;
    private static final float STAGE_SPARKLE_SPEED = 0.480f;

    @Override
    public void drawBackground(
            Canvas canvas,
            int w,
            int h,
            float offsetX,
            float offsetY,
            float scale,
            float seconds
    ) {
        // With no area there is nothing to paint, and the gradients would span zero height.
        if (w <= 0 || h <= 0) return;

        // The sky fills the whole canvas first, so it needs no clear; everything after is painted
        // over it.
        drawBambooSky(canvas, w, h);
        drawSun(canvas, w, h, scale, seconds);
        drawClouds(canvas, w, h, scale, seconds);
        drawMountains(canvas, w, h, scale, seconds);
        drawSoftMist(canvas, w, h, scale, seconds);

        // The faint back forest goes before the ground, so the ground's wavy top hides the stalk
        // bases; the front bamboo comes after and stands on it.
        drawBackBambooForest(canvas, w, h, scale, seconds);
        drawGround(canvas, w, h, scale, seconds);
        drawFrontBamboo(canvas, w, h, scale, seconds);

        drawBambooShoots(canvas, w, h, scale, seconds);
        drawRoundStones(canvas, w, h, scale, seconds);

        // Leaves, light dots and grass go last so they float over the bamboo and shoots.
        drawFallingBambooLeaves(canvas, w, h, scale, seconds);
        drawFloatingLightDots(canvas, w, h, scale, seconds);
        drawGrass(canvas, w, h, scale, seconds);
    }

    @Override
    public void drawStageBase(
            Canvas canvas,
            StageLayout layout,
            StagePulse pulse,
            float centerX,
            float centerY,
            float offsetX,
            float offsetY,
            float shiftX,
            float scale,
            float seconds
    ) {
        // Both are dereferenced below, so a missing layout or pulse skips the stage entirely.
        if (layout == null || pulse == null) return;

        // The stage center is the given center, moved by the offset and shift, and lowered or
        // raised by the layout's stageOffsetY.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + layout.stageOffsetY;

        drawPandaBambooStage(canvas, pulse, cx, cy, scale, seconds);
    }

    private void drawBambooSky(Canvas canvas, int w, int h) {
        // The vertical four-stop gradient runs from a pale top to a deeper green at the bottom
        // edge; CLAMP keeps the end colors past either end.
        LinearGradient skyGradient = new LinearGradient(
                0,
                0,
                0,
                h,
                new int[]{
                        0xFFD8FFF0,
                        0xFFB9F3D4,
                        0xFF8EDC8E,
                        0xFF4FAE63
                },
                new float[]{
                        0f,
                        0.38f,
                        0.72f,
                        1f
                },
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(skyGradient);
        canvas.drawRect(0, 0, w, h, bgPaint);
        // The shader is cleared so a later setColor on bgPaint would not be masked by the
        // gradient.
        bgPaint.setShader(null);

        // A white-to-transparent glow centered near the top-left; its radius is 0.68 of the
        // shorter side, so it keeps its proportions on tall and wide screens.
        RadialGradient lightGradient = new RadialGradient(
                w * 0.24f,
                h * 0.14f,
                Math.min(w, h) * 0.68f,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );

        bgPaint.setShader(lightGradient);
        canvas.drawCircle(w * 0.24f, h * 0.14f, Math.min(w, h) * 0.68f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawSun(Canvas canvas, int w, int h, float motion, float repeat) {
        // Maps the seconds argument to 0..1 with a one-second period: at 0.25 s, sin(π/2) gives
        // pulse 1.
        float pulse = (float) Math.sin(repeat * Math.PI * 2.0) * 0.5f + 0.5f;

        float x = w * 0.18f;
        float y = h * 0.14f;
        // The radius grows by at most 3.5%: at scale 1 it moves between 31 and 32.085 pixels.
        float r = 31f * motion * (1f + pulse * 0.035f);

        sunPaint.setStyle(Paint.Style.FILL);

        sunPaint.setColor(0x33FFF176);
        canvas.drawCircle(x, y, r * 2.00f, sunPaint);

        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(x, y, r * 1.45f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(x, y, r, sunPaint);

        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(x - r * 0.28f, y - r * 0.28f, r * 0.34f, sunPaint);
    }

    private void drawClouds(Canvas canvas, int w, int h, float motion, float repeat) {
        // The clouds drift on wall-clock scene time, not on the seconds argument; this is the
        // first sceneSeconds call in a frame, so it can start the clock.
        float time = sceneSeconds();

        cloudPaint.setStyle(Paint.Style.FILL);

        // Phases 0.05 and 0.52 put the two clouds about half a trip apart, and the second moves at
        // 78% of the first's speed, so they drift out of step.
        drawOneMovingCloud(canvas, w, h * 0.180f, motion * 0.92f, time, CLOUD_SPEED, 0.05f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.270f, motion * 0.64f, time, CLOUD_SPEED * 0.78f, 0.52f, 0x77FFFFFF);
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int w,
            float baseY,
            float scale,
            float time,
            float speed,
            float phase,
            int color
    ) {
        // The cloud spans about 158 units at scale 1. Its center keeps 0.56 of that from each
        // edge, so the puffs stay mostly on screen.
        float cloudWidth = 158f * scale;

        float leftX = cloudWidth * 0.56f;
        float rightX = w - cloudWidth * 0.56f;

        // On a screen narrower than about 1.12 cloud widths, the range collapses and the cloud
        // stays still at leftX.
        if (rightX < leftX) {
            rightX = leftX;
        }

        // Example: at scale 0.92 on a 1080-wide canvas, leftX is about 81.4 and rightX about
        // 998.6; progress 0.5 puts the cloud at about 540.
        float progress = pingPongProgress(time * speed + phase);
        float cloudX = leftX + (rightX - leftX) * progress;

        cloudPaint.setColor(color);
        drawOneCloud(canvas, cloudX, baseY, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float s) {
        // The caller's color is kept so the faint highlight at the end can be drawn and the color
        // then put back for the next cloud.
        int oldColor = cloudPaint.getColor();

        cloudPaint.setColor(oldColor);

        canvas.drawCircle(x - 38f * s, y + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(x - 12f * s, y - 5f * s, 29f * s, cloudPaint);
        canvas.drawCircle(x + 22f * s, y + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(x + 49f * s, y + 10f * s, 16f * s, cloudPaint);

        rect.set(x - 60f * s, y + 5f * s, x + 64f * s, y + 28f * s);
        canvas.drawRoundRect(rect, 22f * s, 22f * s, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * s, y - 13f * s, 10f * s, cloudPaint);

        cloudPaint.setColor(oldColor);
    }

    private void drawMountains(Canvas canvas, int w, int h, float motion, float repeat) {
        // Both hills share the baseline at 64% of the height; their peaks at 34% and 30% poke
        // above the mist and the back bamboo.
        float baseY = h * 0.64f;

        hillPaint.setStyle(Paint.Style.FILL);

        hillPaint.setColor(0x6658A65C);
        path.reset();
        path.moveTo(-w * 0.08f, baseY);
        path.lineTo(w * 0.22f, h * 0.34f);
        path.lineTo(w * 0.52f, baseY);
        path.close();
        canvas.drawPath(path, hillPaint);

        hillPaint.setColor(0x5570B86E);
        path.reset();
        path.moveTo(w * 0.24f, baseY);
        path.lineTo(w * 0.62f, h * 0.30f);
        path.lineTo(w * 1.05f, baseY);
        path.close();
        canvas.drawPath(path, hillPaint);

        // A translucent white triangle hung from the second hill's peak gives it a light cap.
        hillPaint.setColor(0x44FFFFFF);
        path.reset();
        path.moveTo(w * 0.62f, h * 0.30f);
        path.lineTo(w * 0.52f, h * 0.45f);
        path.lineTo(w * 0.71f, h * 0.44f);
        path.close();
        canvas.drawPath(path, hillPaint);

        // Wide, faint ovals soften the hill bases where they meet the ground.
        hillPaint.setColor(0x3358A65C);
        rect.set(-w * 0.20f, h * 0.48f, w * 0.60f, h * 0.76f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x2F4E9B4C);
        rect.set(w * 0.38f, h * 0.50f, w * 1.18f, h * 0.78f);
        canvas.drawOval(rect, hillPaint);
    }

    private void drawSoftMist(Canvas canvas, int w, int h, float motion, float repeat) {
        // The mist also drifts on scene time. Each band ping-pongs from 15% beyond the left edge
        // to 15% beyond the right, so at the turning points it is partly off screen.
        float time = sceneSeconds();

        mistPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 4; i++) {
            // Each band is offset by 0.22 of a cycle and sits 7.5% of the height lower. It is also
            // 0.16 scale larger, so lower bands look nearer.
            float phase = i * 0.220f;
            float progress = pingPongProgress(time * MIST_SPEED + phase);

            float startX = -w * 0.15f;
            float endX = w * 1.15f;

            float x = startX + (endX - startX) * progress;
            float y = h * (0.360f + i * 0.075f);
            float s = motion * (0.72f + i * 0.16f);

            mistPaint.setColor(i % 2 == 0 ? 0x33FFFFFF : 0x22FFFFFF);

            rect.set(x - 130f * s, y - 18f * s, x + 130f * s, y + 18f * s);
            canvas.drawOval(rect, mistPaint);

            rect.set(x - 62f * s, y - 28f * s, x + 86f * s, y + 12f * s);
            canvas.drawOval(rect, mistPaint);
        }
    }

    private void drawBackBambooForest(Canvas canvas, int w, int h, float motion, float repeat) {
        // The sway is a horizontal pixel offset of the stalk tips, up to ±4 × scale. Neighboring
        // clusters get opposite signs, so they lean against each other.
        float swayAngle = (float) Math.sin(slowAngle(repeat, BAMBOO_SWAY_SPEED)) * 4f * motion;

        drawBambooCluster(canvas, w * 0.10f, h * 0.690f, motion * 0.76f, 0x8856A85A, swayAngle * 0.55f, true);
        drawBambooCluster(canvas, w * 0.30f, h * 0.680f, motion * 0.66f, 0x7768B96D, -swayAngle * 0.42f, true);
        drawBambooCluster(canvas, w * 0.70f, h * 0.680f, motion * 0.70f, 0x7756A85A, swayAngle * 0.40f, true);
        drawBambooCluster(canvas, w * 0.90f, h * 0.700f, motion * 0.82f, 0x8860AD62, -swayAngle * 0.50f, true);
    }

    private void drawFrontBamboo(Canvas canvas, int w, int h, float motion, float repeat) {
        // The front bamboo sways more (±6 × scale) than the back forest, which adds depth.
        float swayAngle = (float) Math.sin(slowAngle(repeat, BAMBOO_SWAY_SPEED)) * 6f * motion;

        drawBambooCluster(canvas, w * 0.05f, h * 0.880f, motion * 1.04f, 0xDD2E7D32, swayAngle, false);
        drawBambooCluster(canvas, w * 0.18f, h * 0.890f, motion * 0.84f, 0xCC388E3C, -swayAngle * 0.65f, false);
        drawBambooCluster(canvas, w * 0.80f, h * 0.900f, motion * 0.92f, 0xCC2E7D32, swayAngle * 0.78f, false);
        drawBambooCluster(canvas, w * 0.94f, h * 0.880f, motion * 1.10f, 0xDD1B5E20, -swayAngle, false);
    }

    private void drawBambooCluster(
            Canvas canvas,
            float x,
            float baseY,
            float scale,
            int color,
            float swayAngle,
            boolean blur
    ) {
        // Three stalks sit 18 × scale apart. Heights rise left to right as 145, 171 and 197 ×
        // scale. The outer stalks bend 0.87 of the sway and the middle one 0.65.
        for (int i = -1; i <= 1; i++) {
            float offsetX = i * 18f * scale;
            float height = ((i + 1) * 26f + 145f) * scale;
            float angle = swayAngle * (0.65f + Math.abs(i) * 0.22f);

            drawOneBamboo(canvas, x + offsetX, baseY, height, scale, color, angle, blur);
        }
    }

    private void drawOneBamboo(
            Canvas canvas,
            float x,
            float baseY,
            float height,
            float scale,
            int color,
            float angle,
            boolean blur
    ) {
        bambooPaint.setStyle(Paint.Style.STROKE);
        bambooPaint.setStrokeCap(Paint.Cap.ROUND);

        // The back forest (blur true) uses thinner stalks. The 3 px floor keeps stalks visible at
        // very small scales.
        float width = blur ? 7f * scale : 9f * scale;
        bambooPaint.setStrokeWidth(Math.max(3.0f, width));
        bambooPaint.setColor(color);

        path.reset();
        path.moveTo(x, baseY);
        // The quadratic curve bends the stalk: its tip is shifted by the full sway offset and its
        // control point by 0.45 of it at mid-height, so the base stays planted.
        path.quadTo(
                x + angle * 0.45f,
                baseY - height * 0.52f,
                x + angle,
                baseY - height
        );

        canvas.drawPath(path, bambooPaint);

        bambooPaint.setStrokeWidth(Math.max(1.2f, 2.1f * scale));
        bambooPaint.setColor(blur ? 0x668BC34A : 0xAA8BC34A);

        // Five joint marks are placed at 1/6..5/6 of the height. Their x follows a straight line
        // from base to tip, which is close to the curve for small sway.
        for (int i = 1; i <= 5; i++) {
            float t = i / 6f;
            float y = baseY - height * t;
            float nodeX = x + angle * t;

            canvas.drawLine(
                    nodeX - 8f * scale,
                    y,
                    nodeX + 8f * scale,
                    y - 1f * scale,
                    bambooPaint
            );
        }

        int leafColor = blur ? 0x7755A85A : 0xCC66BB6A;

        // Leaf tufts go at 72% and 42% of the stalk height. The lower one is smaller and swings
        // the other way (−0.6 of the offset).
        drawBambooLeaves(canvas, x + angle, baseY - height * 0.72f, scale, leafColor, angle);
        drawBambooLeaves(canvas, x + angle * 0.80f, baseY - height * 0.42f, scale * 0.86f, leafColor, -angle * 0.60f);
    }

    private void drawBambooLeaves(
            Canvas canvas,
            float x,
            float y,
            float scale,
            int color,
            float swayAngle
    ) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        // Six leaves fan out. Pre-rotation angles are −70..70 in steps of 28, and the direction
        // alternates, so the rotations come out 70, −42, 14, 14, −42, 70 degrees.
        for (int i = 0; i < 6; i++) {
            float angle = -70f + i * 28f;
            float direction = i % 2 == 0 ? -1f : 1f;

            float leafX = x + direction * (10f + i * 2.5f) * scale + swayAngle * 0.18f;
            // Leaves are stacked vertically around y, from −11.25 to +11.25 × scale. Sizes cycle
            // through 0.78, 0.88 and 0.98 of the scale.
            float leafY = y + (i - 2.5f) * 4.5f * scale;

            float leafScale = scale * (0.78f + (i % 3) * 0.10f);

            drawOneLeaf(
                    canvas,
                    leafX,
                    leafY,
                    leafScale,
                    angle * direction,
                    color
            );
        }
    }

    private void drawOneLeaf(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float angle,
            int color
    ) {
        // The canvas is rotated about the leaf center so the oval and midrib tilt together. The
        // restore below keeps the rotation from affecting later drawing.
        canvas.save();
        canvas.rotate(angle, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        rect.set(
                cx - 5f * scale,
                cy - 18f * scale,
                cx + 5f * scale,
                cy + 18f * scale
        );
        canvas.drawOval(rect, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        decorPaint.setColor(0x554E7D2D);

        canvas.drawLine(
                cx,
                cy - 13f * scale,
                cx,
                cy + 14f * scale,
                decorPaint
        );

        canvas.restore();
    }

    private void drawGround(Canvas canvas, int w, int h, float motion, float repeat) {
        // The ground starts at 66% of the height; its wavy top comes from two cubic curves and
        // stays within about ±4% of the height around that line.
        float topY = h * 0.660f;

        LinearGradient groundGradient = new LinearGradient(
                0,
                topY,
                0,
                h,
                new int[]{
                        0xFF8EDC75,
                        0xFF56B85B,
                        0xFF2E7D32
                },
                new float[]{
                        0f,
                        0.48f,
                        1f
                },
                Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);
        // Paint alpha scales shader output, so it is reset to full. Otherwise the low alpha left
        // by the last oval color of the previous frame would dim the gradient.
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundGradient);

        path.reset();
        path.moveTo(0, topY);
        path.cubicTo(w * 0.18f, topY - h * 0.040f, w * 0.36f, topY + h * 0.032f, w * 0.54f, topY + h * 0.002f);
        path.cubicTo(w * 0.72f, topY - h * 0.026f, w * 0.88f, topY + h * 0.040f, w, topY - h * 0.006f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();

        canvas.drawPath(path, groundPaint);
        // Without clearing the shader, the two flat-colored ovals below would be drawn with the
        // gradient instead.
        groundPaint.setShader(null);

        groundPaint.setStyle(Paint.Style.FILL);

        groundPaint.setColor(0x3355D66B);
        rect.set(w * 0.16f, h * 0.730f, w * 0.84f, h * 0.970f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x22FFFFFF);
        rect.set(w * 0.28f, h * 0.680f, w * 0.72f, h * 0.860f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawRoundStones(Canvas canvas, int w, int h, float motion, float repeat) {
        drawOneStone(canvas, w * 0.19f, h * 0.920f, motion * 0.78f, 0x887D8F7A);
        drawOneStone(canvas, w * 0.39f, h * 0.940f, motion * 0.55f, 0x667D8F7A);
        drawOneStone(canvas, w * 0.64f, h * 0.930f, motion * 0.62f, 0x777D8F7A);
        drawOneStone(canvas, w * 0.82f, h * 0.920f, motion * 0.76f, 0x887D8F7A);
    }

    private void drawOneStone(Canvas canvas, float x, float y, float scale, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        // The stone body is an oval 68 × 29 × scale, with a faint highlight offset up and left.
        rect.set(x - 34f * scale, y - 14f * scale, x + 34f * scale, y + 15f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x22FFFFFF);
        canvas.drawOval(
                new RectF(
                        x - 22f * scale,
                        y - 11f * scale,
                        x + 10f * scale,
                        y + 1f * scale
                ),
                decorPaint
        );
    }

    private void drawBambooShoots(Canvas canvas, int w, int h, float motion, float repeat) {
        drawOneShoot(canvas, w * 0.12f, h * 0.840f, motion * 0.92f, -8f);
        drawOneShoot(canvas, w * 0.30f, h * 0.890f, motion * 0.70f, 7f);
        drawOneShoot(canvas, w * 0.72f, h * 0.880f, motion * 0.76f, -5f);
        drawOneShoot(canvas, w * 0.88f, h * 0.840f, motion * 0.96f, 9f);
    }

    private void drawOneShoot(Canvas canvas, float x, float baseY, float scale, float angle) {
        canvas.save();
        // The whole shoot is tilted by angle degrees around its base, so it leans without its foot
        // moving.
        canvas.rotate(angle, x, baseY);

        decorPaint.setStyle(Paint.Style.FILL);

        path.reset();
        // The teardrop tip is 54 × scale above the base, and two cubic sides meet an 11 × scale
        // wide foot.
        path.moveTo(x, baseY - 54f * scale);
        path.cubicTo(x - 20f * scale, baseY - 34f * scale, x - 17f * scale, baseY - 10f * scale, x - 5f * scale, baseY);
        path.lineTo(x + 6f * scale, baseY);
        path.cubicTo(x + 18f * scale, baseY - 12f * scale, x + 20f * scale, baseY - 34f * scale, x, baseY - 54f * scale);
        path.close();

        decorPaint.setColor(0xFF8BC34A);
        canvas.drawPath(path, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        decorPaint.setColor(0xAA4E7D2D);

        canvas.drawLine(
                x - 10f * scale,
                baseY - 18f * scale,
                x + 9f * scale,
                baseY - 25f * scale,
                decorPaint
        );

        canvas.drawLine(
                x - 9f * scale,
                baseY - 32f * scale,
                x + 7f * scale,
                baseY - 38f * scale,
                decorPaint
        );

        canvas.restore();
    }

    private void drawGrass(Canvas canvas, int w, int h, float motion, float repeat) {
        float baseY = h * 0.720f;
        // Grass sway is a horizontal tip offset of ±2.2 × scale pixels, and 0.42 of that is
        // applied per blade.
        float swayAngle = (float) Math.sin(slowAngle(repeat, GRASS_SPEED)) * 2.2f * motion;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.5f * motion));
        decorPaint.setColor(0x7743883C);

        for (int i = 0; i < 36; i++) {
            // 36 blades are spread evenly across the width, each 0.35 of a slot from its left
            // edge.
            float x = w * (i + 0.35f) / 36f;
            // Rows repeat every six blades, from 0.76h down to 0.97h. For example, blade 7 has i %
            // 6 = 1, so y = 0.72h + 0.042h + 0.04h = 0.802h.
            float y = baseY + (i % 6) * h * 0.042f + h * 0.04f;

            // Heights cycle through 12, 16, 20 and 24 × scale, and a fixed lean of −3, 0 or +3 ×
            // scale is added, so the blades differ.
            float height = (12f + (i % 4) * 4f) * motion;

            canvas.drawLine(
                    x,
                    y,
                    x + swayAngle * 0.42f + (i % 3 - 1) * 3f * motion,
                    y - height,
                    decorPaint
            );
        }
    }

    private void drawFloatingLightDots(Canvas canvas, int w, int h, float motion, float repeat) {
        // Here time is a phase in radians in 0..2π that repeats every 1 / 0.34 ≈ 2.9 s of the
        // seconds argument.
        float time = slowAngle(repeat, LIGHT_DOT_SPEED);

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 16; i++) {
            // The modular steps scatter the dots without randomness. For i = 5, (85 % 84) = 1
            // gives x = 0.09w, and (115 % 30) = 25 gives y = 0.59h.
            float baseX = w * (0.08f + ((i * 17) % 84) / 100f);
            float baseY = h * (0.34f + ((i * 23) % 30) / 100f);

            float x = baseX + (float) Math.sin(i * 1.3f + time) * 13f * motion;
            float y = baseY + (float) Math.cos(time * 0.82f + i * 1.1f) * 8f * motion;

            float light = (float) Math.sin(time * 1.5f + i) * 0.5f + 0.5f;
            // light runs 0..1, so the alpha runs 45..135 and the radius 2.4..4.6 × scale. The
            // alpha goes into the top byte over a pale yellow RGB.
            int alpha = clampInt((int) (45 + light * 90), 42, 135);

            decorPaint.setColor((alpha << 24) | 0xFFF59D);

            canvas.drawCircle(
                    x,
                    y,
                    (2.4f + light * 2.2f) * motion,
                    decorPaint
            );
        }
    }

    private void drawFallingBambooLeaves(Canvas canvas, int w, int h, float motion, float repeat) {
        float time = sceneSeconds();

        for (int i = 0; i < 26; i++) {
            // Each leaf's fall position is the fractional part of scene time × 0.06, so one fall
            // takes about 16.7 s. The 0.063 step staggers the 26 leaves.
            float progress = ((time * LEAF_FALL_SPEED) + i * 0.063f) % 1f;

            // Columns come from (i × 37) % 100. For example, i = 3 gives 11 % of the width. A sine
            // drift of ±26 × scale makes the leaf flutter.
            float x = w * ((i * 37 % 100) / 100f)
                    + (float) Math.sin(progress * Math.PI * 2.0 + i) * 26f * motion;

            // Leaves fall from 8% to 80% of the height, turning 240 degrees on the way, and then
            // jump back to the top.
            float y = h * (0.08f + progress * 0.72f);
            float angle = progress * 240f + i * 19f;

            float size = motion * (0.42f + (i % 4) * 0.08f);

            // The alpha fades from 110 to about 79 over a fall; the clamp bounds are wider than
            // that range. The shift binds before the OR, so the alpha lands in the top byte.
            int alpha = clampInt((int) (110 * (1f - progress * 0.28f)), 45, 120);

            drawOneLeaf(
                    canvas,
                    x,
                    y,
                    size,
                    angle,
                    alpha << 24 | 0x66BB6A
            );
        }
    }

    private void drawPandaBambooStage(
            Canvas canvas,
            StagePulse pulse,
            float cx,
            float cy,
            float scale,
            float repeat
    ) {
        // The absolute sine peaks twice per second of repeat. For example, at repeat 0.25 with
        // amplitude 0.1, pandaPulse is 1.1, so every width grows 10% while heights stay fixed.
        float pandaPulse = 1f + Math.abs((float) Math.sin(repeat * Math.PI * 2.0)) * pulse.amplitude;

        // These are half-widths and half-heights of the three stacked ovals; the ovals below use
        // only 0.72 or 0.78 of each height.
        float outerW = 250f * scale * pandaPulse;
        float outerH = 52f * scale;

        float midW = 205f * scale * pandaPulse;
        float midH = 34f * scale;

        float innerW = 138f * scale * pandaPulse;
        float innerH = 22f * scale;

        stagePaint.setStyle(Paint.Style.FILL);

        // A soft white glow, 600 × 156 × scale at rest, is drawn first so the rings sit on it.
        RadialGradient glow = new RadialGradient(
                cx,
                cy,
                310f * scale * pandaPulse,
                0xBBFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );

        // The alpha is set back to full so the glow is not dimmed by the translucent dark color
        // set for the middle ring on the previous frame.
        stagePaint.setAlpha(255);
        stagePaint.setShader(glow);
        rect.set(
                cx - 300f * scale * pandaPulse,
                cy - 78f * scale,
                cx + 300f * scale * pandaPulse,
                cy + 78f * scale
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        LinearGradient greenPlank = new LinearGradient(
                0,
                cy - outerH,
                0,
                cy + outerH,
                0xAAE8F5E9,
                0x774CAF50,
                Shader.TileMode.CLAMP
        );

        stagePaint.setShader(greenPlank);
        rect.set(cx - outerW, cy - outerH * 0.72f, cx + outerW, cy + outerH * 0.72f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // setColor also sets alpha 0x55, which is why the alpha is reset to 255 again before the
        // inner gradient.
        stagePaint.setColor(0x55212121);
        rect.set(cx - midW, cy - midH * 0.72f, cx + midW, cy + midH * 0.72f);
        canvas.drawOval(rect, stagePaint);

        LinearGradient innerGreen = new LinearGradient(
                0,
                cy - innerH,
                0,
                cy + innerH,
                0xEEFFFFFF,
                0xAADFF5DF,
                Shader.TileMode.CLAMP
        );

        stagePaint.setAlpha(255);
        stagePaint.setShader(innerGreen);
        rect.set(cx - innerW, cy - innerH * 0.78f, cx + innerW, cy + innerH * 0.78f);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // The leaves, sticks and sparkles are drawn after the rings so they overlap them.
        drawStageBambooLeaves(canvas, cx, cy, scale, repeat);

        drawStageBambooSticks(
                canvas,
                cx,
                cy,
                scale,
                repeat
        );

        drawStageSparkles(canvas, cx, cy, scale, repeat);
    }

    private void drawStageBambooSticks(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float time
    ) {
        // The stick tops sway ±2 × scale pixels in opposite directions, so the pair opens and
        // closes.
        float sway = (float) Math.sin(slowAngle(time, BAMBOO_SWAY_SPEED)) * 2f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(2f, 4f * scale));
        decorPaint.setColor(0xAA4CAF50);

        // Each stick leans inward from the stage's lower outer edge to above the rim; the right
        // one mirrors the left.
        canvas.drawLine(
                cx - 174f * scale,
                cy + 20f * scale,
                cx - 138f * scale + sway,
                cy - 20f * scale,
                decorPaint
        );

        canvas.drawLine(
                cx + 174f * scale,
                cy + 20f * scale,
                cx + 138f * scale - sway,
                cy - 20f * scale,
                decorPaint
        );

        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        decorPaint.setColor(0xAA8BC34A);

        canvas.drawLine(
                cx - 160f * scale,
                cy + 4f * scale,
                cx - 148f * scale,
                cy + 1f * scale,
                decorPaint
        );

        canvas.drawLine(
                cx + 160f * scale,
                cy + 4f * scale,
                cx + 148f * scale,
                cy + 1f * scale,
                decorPaint
        );
    }

    private void drawStageBambooLeaves(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float time
    ) {
        // The rotation grows without bound at 18 degrees per second of time (10 s gives 180°). The
        // two upper leaves spin in opposite directions; the lower pair stays fixed.
        float sway = 360f * time * 0.05f;

        drawOneLeaf(canvas, cx - 155f * scale, cy - 10f * scale, scale * 0.50f, -38f + sway, 0xCC66BB6A);
        drawOneLeaf(canvas, cx + 155f * scale, cy - 8f * scale, scale * 0.48f, 36f - sway, 0xCC8BC34A);

        drawOneLeaf(canvas, cx - 45f * scale, cy + 18f * scale, scale * 0.38f, 70f, 0xAA66BB6A);
        drawOneLeaf(canvas, cx + 44f * scale, cy + 17f * scale, scale * 0.38f, -68f, 0xAA8BC34A);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float time) {
        // twinkle runs 0.16..1 with a period of about 2.08 s, so the alpha below stays between 111
        // and 212, inside the clamp.
        float twinkle = (float) Math.sin(slowAngle(time, STAGE_SPARKLE_SPEED)) * 0.42f + 0.58f;

        decorPaint.setStyle(Paint.Style.FILL);

        int alpha = clampInt((int) (92 + twinkle * 120), 80, 220);

        decorPaint.setColor((alpha << 24) | 0xFFFFFF);

        canvas.drawCircle(cx - 96f * scale, cy - 20f * scale, 3.8f * scale, decorPaint);
        canvas.drawCircle(cx + 96f * scale, cy - 16f * scale, 3.5f * scale, decorPaint);
        canvas.drawCircle(cx + 8f * scale, cy + 18f * scale, 3.0f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        decorPaint.setColor(0xAAFFF176);

        drawSmallStar(canvas, cx - 58f * scale, cy - 26f * scale, 5.2f * scale);
        drawSmallStar(canvas, cx + 58f * scale, cy - 24f * scale, 4.8f * scale);

        // decorPaint is left in FILL, matching the style that most of its other users set.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws two dark ovals on either side of center, which widen with pulseScale, and a faint
     * white dot just above the center.
     */
    private void drawPandaStageBlackPatches(
            Canvas canvas,
            float cx,
            float cy,
            float scale,
            float pulseScale
    ) {
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x66212121);

        rect.set(
                cx - 120f * scale * pulseScale,
                cy - 18f * scale,
                cx - 72f * scale * pulseScale,
                cy + 17f * scale
        );
        canvas.drawOval(rect, stagePaint);

        rect.set(
                cx + 72f * scale * pulseScale,
                cy - 18f * scale,
                cx + 120f * scale * pulseScale,
                cy + 17f * scale
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx, cy - 7f * scale, 4f * scale, stagePaint);
    }

    /**
     * Draws a plus sign with whatever stroke decorPaint already has, so the caller must set STROKE
     * style and width first.
     */
    private void drawSmallStar(Canvas canvas, float cx, float cy, float size) {
        canvas.drawLine(cx - size, cy, cx + size, cy, decorPaint);
        canvas.drawLine(cx, cy - size, cx, cy + size, decorPaint);
    }

    /**
     * The first call starts the clock and returns 0; later calls return the elapsed wall-clock
     * seconds as a float.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }

        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Returns the fractional part of repeat × speed in [0, 1). floor keeps this true for negative
     * values too: −0.25 gives 0.75.
     */
    private static float loopProgress(float repeat, float speed) {
        float value = repeat * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Turns a value into a triangle wave. A fraction of 0..0.5 maps to 0..1 and 0.5..1 maps back
     * to 1..0. For example, 2.3 gives 0.6 and 2.8 gives 0.4.
     */
    private static float pingPongProgress(float value) {
        float progress = value - (float) Math.floor(value);

        if (progress <= 0.5f) {
            return progress * 2f;
        }

        return 2f - progress * 2f;
    }

    /**
     * Gives a phase in radians in [0, 2π). For example, at seconds 5 and speed 0.32, the product
     * 1.6 leaves 0.6, which is about 3.77 rad. A sine of it is continuous across the wrap.
     */
    private static float slowAngle(float repeat, float speed) {
        return loopProgress(repeat, speed) * (float) Math.PI * 2f;
    }

    /**
     * Both bounds are inclusive, and min is checked first, so the result is only meaningful when
     * min ≤ max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
