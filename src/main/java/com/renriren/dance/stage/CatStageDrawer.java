/*
 * Draws an animated cat-themed backdrop and a pulsing grass stage onto an Android Canvas through
 * the StageRenderer callbacks. drawBackground paints full-screen layers back to front, so each
 * later helper covers earlier ones, and drawStageBase draws the stage at a point derived from the
 * layout and offsets. Every animation is a sine of seconds with period one unit, so all elements
 * move in step and repeat each unit of seconds. The helpers share a few Paint objects, one RectF
 * and one Path, so each helper sets the style, colour or shader it needs before drawing and none
 * of them may be called in parallel.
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
 * Holds no scene state between frames beyond reused drawing objects; everything drawn is
 * recomputed from the arguments of each call.
 */
public class CatStageDrawer implements StageRenderer {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by most decoration helpers; those that switch it to STROKE set it back to FILL before
     * returning, so the next helper starts from a filled style.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry reused by the helpers to avoid allocating per frame; each use calls set or
     * reset before adding new coordinates.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // Sky first because it fills the whole canvas; the house is drawn after the ground so it
        // sits on top of the grass line, and the sparkles come last so they overlay everything.
        drawSoftSky(canvas, width, height);
        drawSun(canvas, width, height, scale, seconds);
        drawClouds(canvas, width, height, scale, seconds);
        drawGrassGround(canvas, width, height, scale, seconds);
        drawCatHouse(canvas, width, height, scale, seconds);
        drawFence(canvas, width, height, scale);
        drawYarnBalls(canvas, width, height, scale, seconds);
        drawFishBones(canvas, width, height, scale, seconds);
        drawSmallFlowers(canvas, width, height, scale, seconds);
        drawFloatingSparkles(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (layout == null) return;
        // Horizontal stage centre combines the caller's centre, the shared offset and a per-call
        // shift.
        float px = centerX + offsetX + shiftX;
        // The stage sits below the layout's own height plus the offsets. For example,
        // layout.stageOffsetY 400 with centerY 20 and offsetY 0 gives py = 520.
        float py = layout.stageOffsetY * 1.25f + (centerY + offsetY);

        // abs(sin) stays in 0..1 and peaks twice per unit of seconds, so the scale swings between 1
        // and 1 + pulse.amplitude. For example, amount 0.1 at seconds 0.25 gives 1.1. pulse is
        // dereferenced without a null check.
        float stePulseScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;

        // Glow first, then paw prints, then blades, so blades stay visible over the stage ellipse.
        drawSoftGrassStage(canvas, px, py, scale, stePulseScale);
        drawPawPrints(canvas, px, py, scale, seconds);
        drawStageGrassBlades(canvas, px, py, scale, seconds);
    }

    private void drawSoftSky(Canvas canvas, int width, int height) {
        // A new gradient spanning the full height is built each call so it tracks the current
        // canvas size.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{0xFFFFF7D8, 0xFFFFF2C2, 0xFFDDF8FF, 0xFFE8F8E8},
                new float[]{0f, 0.32f, 0.62f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Cleared so later draws with this paint would not pick up the stale gradient.
        bgPaint.setShader(null);
    }

    private void drawSun(Canvas canvas, int width, int height, float dp, float tCat) {
        float x = width * 0.78f;
        float y = height * 0.17f;
        // Sine times 0.04 keeps the factor within 0.96..1.04; with dp 1 the glow radius swings
        // between 139.2 and 150.8.
        float pulse = 1f + (float) Math.sin(tCat * Math.PI * 2f) * 0.04f;
        float radius = 145f * dp * pulse;

        // Full paint alpha so the gradient's own alpha stops decide how transparent the glow is.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(
                x, y, radius,
                new int[]{0xAAFFFFFF, 0x88FFE082, 0x00FFE082},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(x, y, radius, sunPaint);
        sunPaint.setShader(null);

        // The solid core radius 34*dp stays inside the glow, leaving a gap before the rays that
        // start at 45*dp.
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xDDFFF59D);
        canvas.drawCircle(x, y, 34f * dp, sunPaint);

        sunPaint.setStyle(Paint.Style.STROKE);
        sunPaint.setStrokeCap(Paint.Cap.ROUND);
        sunPaint.setStrokeWidth(2.2f * dp);
        sunPaint.setColor(0x66FFFFFF);
        // Eight rays at 45-degree steps, each a short segment from radius 45*dp to 61*dp around
        // the sun centre.
        for (int i = 0; i < 8; i++) {
            double angle = (float) (Math.PI * 2f * i / 8f);
            float r1 = 45f * dp;
            float r2 = 61f * dp;
            float x1 = x + (float) Math.cos(angle) * r1;
            float y1 = y + (float) Math.sin(angle) * r1;
            float x2 = x + (float) Math.cos(angle) * r2;
            float y2 = y + (float) Math.sin(angle) * r2;
            canvas.drawLine(x1, y1, x2, y2, sunPaint);
        }

        // Restores FILL so the next frame's glow circle, which sets no style, is drawn filled
        // rather than as an outline.
        sunPaint.setStyle(Paint.Style.FILL);
    }

    private void drawClouds(Canvas canvas, int width, int height, float dp, float tCat) {
        // Drift spans -8*dp..8*dp; the second cloud moves the opposite way at half that distance,
        // so the two clouds never slide together.
        float drift = (float) Math.sin(tCat * Math.PI * 2f) * 8f * dp;
        drawOneCloud(canvas, width * 0.18f + drift, height * 0.20f, 0.88f * dp, 0x99FFFFFF);
        drawOneCloud(canvas, width * 0.52f - drift * 0.5f, height * 0.14f, 0.66f * dp, 0x77FFFFFF);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        // Three overlapping circles form the puffy top, and the rounded rectangle below, 116*scale
        // wide, flattens the base.
        canvas.drawCircle(x - 36f * scale, y + 8f * scale, 24f * scale, decorPaint);
        canvas.drawCircle(x - 10f * scale, y - 4f * scale, 32f * scale, decorPaint);
        canvas.drawCircle(x + 24f * scale, y + 7f * scale, 26f * scale, decorPaint);

        rect.set(x - 58f * scale, y + 2f * scale, x + 58f * scale, y + 30f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, decorPaint);
    }

    private void drawCatHouse(Canvas canvas, int width, int height, float dp, float tCat) {
        float cx = width * 0.17f;
        float baseY = height * 0.58f;
        float bob = (float) Math.sin(tCat * Math.PI * 2f) * 1.2f * dp;

        // The translate applies the bob to every part of the house, including the fish sign;
        // restore at the end keeps it from shifting later layers.
        canvas.save();
        canvas.translate(0, bob);

        decorPaint.setStyle(Paint.Style.FILL);

        // Translucent black oval under the house acts as its ground shadow.
        decorPaint.setColor(0x22000000);
        rect.set(cx - 70f * dp, baseY + 58f * dp, cx + 118f * dp, baseY + 82f * dp);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0xCCFFF8E1);
        rect.set(cx - 66f * dp, baseY - 36f * dp, cx + 92f * dp, baseY + 68f * dp);
        canvas.drawRoundRect(rect, 22f * dp, 22f * dp, decorPaint);

        // Roof triangle overhangs the body on both sides, spanning from cx-86*dp to cx+112*dp with
        // its peak 105*dp above baseY.
        path.reset();
        path.moveTo(cx - 86f * dp, baseY - 28f * dp);
        path.lineTo(cx + 12f * dp, baseY - 105f * dp);
        path.lineTo(cx + 112f * dp, baseY - 28f * dp);
        path.close();

        decorPaint.setColor(0xDDF5A25D);
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0x55FFFFFF);
        path.reset();
        path.moveTo(cx - 48f * dp, baseY - 35f * dp);
        path.lineTo(cx + 12f * dp, baseY - 82f * dp);
        path.lineTo(cx + 72f * dp, baseY - 35f * dp);
        path.close();
        canvas.drawPath(path, decorPaint);

        // Two small triangles above the roof line form the ears, reusing the roof colour.
        decorPaint.setColor(0xDDF5A25D);
        path.reset();
        path.moveTo(cx - 48f * dp, baseY - 70f * dp);
        path.lineTo(cx - 30f * dp, baseY - 120f * dp);
        path.lineTo(cx - 4f * dp, baseY - 82f * dp);
        path.close();
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(cx + 32f * dp, baseY - 82f * dp);
        path.lineTo(cx + 62f * dp, baseY - 120f * dp);
        path.lineTo(cx + 78f * dp, baseY - 70f * dp);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0xAA8D6E63);
        rect.set(cx - 10f * dp, baseY + 0f * dp, cx + 42f * dp, baseY + 68f * dp);
        canvas.drawRoundRect(rect, 22f * dp, 22f * dp, decorPaint);

        decorPaint.setColor(0xAA81D4FA);
        rect.set(cx - 48f * dp, baseY - 5f * dp, cx - 18f * dp, baseY + 25f * dp);
        canvas.drawRoundRect(rect, 8f * dp, 8f * dp, decorPaint);
        decorPaint.setColor(0x66FFFFFF);
        // These two lines split the window into four panes, crossing at its centre point
        // (cx-33*dp, baseY+10*dp).
        canvas.drawLine(cx - 33f * dp, baseY - 5f * dp, cx - 33f * dp, baseY + 25f * dp, decorPaint);
        canvas.drawLine(cx - 48f * dp, baseY + 10f * dp, cx - 18f * dp, baseY + 10f * dp, decorPaint);

        drawSmallFishSign(canvas, cx + 64f * dp, baseY - 4f * dp, 0.75f * dp);

        canvas.restore();
    }

    private void drawSmallFishSign(Canvas canvas, float x, float y, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCFFECB3);

        // Oval body ends at x+18*scale, exactly where the tail triangle's tip starts, so body and
        // tail join.
        rect.set(x - 22f * scale, y - 12f * scale, x + 18f * scale, y + 12f * scale);
        canvas.drawOval(rect, decorPaint);

        path.reset();
        path.moveTo(x + 18f * scale, y);
        path.lineTo(x + 34f * scale, y - 12f * scale);
        path.lineTo(x + 34f * scale, y + 12f * scale);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0xAA8D6E63);
        canvas.drawCircle(x - 10f * scale, y - 2f * scale, 2f * scale, decorPaint);
    }

    private void drawGrassGround(Canvas canvas, int width, int height, float dp, float tCat) {
        // Same 0.58 height fraction as the house base, so the house stands on the hill line.
        float top = height * 0.58f;

        groundPaint.setShader(new LinearGradient(
                0, top, 0, height,
                new int[]{0xFFB9F6CA, 0xFF81C784, 0xFF4CAF50},
                new float[]{0f, 0.54f, 1f},
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0, top);
        // Two cubic curves cross the full width, rising and dipping by a few percent of the height
        // to make a rolling hill edge; the path then closes along the bottom corners.
        path.cubicTo(width * 0.18f, top - height * 0.026f, width * 0.38f, top + height * 0.020f, width * 0.58f, top - height * 0.002f);
        path.cubicTo(width * 0.76f, top - height * 0.020f, width * 0.92f, top + height * 0.030f, width, top + height * 0.006f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // Second pass lays a white-to-clear fade over the top fifth of the height to lighten the
        // grass near the horizon.
        groundPaint.setShader(new LinearGradient(
                0, top, 0, top + height * 0.20f,
                0x55FFFFFF, 0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, top, width, top + height * 0.20f, groundPaint);
        groundPaint.setShader(null);
    }

    private void drawFence(Canvas canvas, int width, int height, float dp) {
        float y = height * 0.60f;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(4f * dp);
        decorPaint.setColor(0x66A1887F);

        // Both rails rise to the right, by 8*dp on the top rail and 10*dp on the bottom one.
        canvas.drawLine(width * 0.36f, y, width * 0.94f, y - 8f * dp, decorPaint);
        canvas.drawLine(width * 0.36f, y + 28f * dp, width * 0.94f, y + 18f * dp, decorPaint);

        decorPaint.setStrokeWidth(6f * dp);
        // Six posts at width fractions 0.40, 0.495, ... up to 0.875, each from 22*dp above the top
        // rail line to 48*dp below it.
        for (int i = 0; i < 6; i++) {
            float x = width * (0.40f + i * 0.095f);
            canvas.drawLine(x, y - 22f * dp, x, y + 48f * dp, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFishBones(Canvas canvas, int width, int height, float dp, float tCat) {
        float x = width * 0.32f;
        float y = height * 0.82f + (float) Math.sin(tCat * Math.PI * 2f) * 1.5f * dp;

        // Tilted by -12 degrees around its own centre; the vertical bob is ±1.5*dp.
        drawOneFishBone(canvas, x, y, 0.72f * dp, -12f);
    }

    private void drawOneFishBone(Canvas canvas, float x, float y, float scale, float angle) {
        canvas.save();
        // Rotation is about the bone's centre, so the bone tilts in place; restore undoes it for
        // later layers.
        canvas.rotate(angle, x, y);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.4f * scale);
        decorPaint.setColor(0x88FFFFFF);

        canvas.drawLine(x - 32f * scale, y, x + 32f * scale, y, decorPaint);

        // Five rib pairs at i = -2..2, spaced 11*scale along the 64*scale spine, each pair forming
        // a V that opens backward.
        for (int i = -2; i <= 2; i++) {
            float bx = x + i * 11f * scale;
            canvas.drawLine(bx, y, bx - 8f * scale, y - 9f * scale, decorPaint);
            canvas.drawLine(bx, y, bx - 8f * scale, y + 9f * scale, decorPaint);
        }

        // Tail triangle attaches at the spine's left end, x-32*scale, and flares 16*scale further
        // left.
        path.reset();
        path.moveTo(x - 32f * scale, y);
        path.lineTo(x - 48f * scale, y - 11f * scale);
        path.lineTo(x - 48f * scale, y + 11f * scale);
        path.close();

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x77FFFFFF);
        canvas.drawPath(path, decorPaint);

        canvas.restore();
    }

    private void drawYarnBalls(Canvas canvas, int width, int height, float dp, float tCat) {
        // One full turn per unit of seconds; the second ball spins the other way at 0.6 of that
        // speed, and the two balls bob in opposite directions.
        float angle = tCat * 360f;

        float floatY = (float) Math.sin(tCat * Math.PI * 2f) * 2.5f * dp;

        drawOneYarnBall(canvas, width * 0.80f, height * 0.76f + floatY, 0.82f * dp, 0xFFFF80AB, angle);
        drawOneYarnBall(canvas, width * 0.62f, height * 0.86f - floatY, 0.58f * dp, 0xFF81D4FA, -angle * 0.6f);
    }

    private void drawOneYarnBall(Canvas canvas, float x, float y, float scale, int color, float angle) {
        canvas.save();
        // The shadow is drawn inside the rotation, so its (3,5)*scale offset circles around the
        // ball as it spins.
        canvas.rotate(angle, x, y);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x22000000);
        canvas.drawCircle(x + 3f * scale, y + 5f * scale, 27f * scale, decorPaint);

        decorPaint.setColor(color);
        canvas.drawCircle(x, y, 25f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * scale);
        decorPaint.setColor(0x99FFFFFF);

        // A wide oval, a tall oval and a diagonal line give the wound-yarn look; rotation makes
        // them appear to roll.
        rect.set(x - 20f * scale, y - 11f * scale, x + 20f * scale, y + 11f * scale);
        canvas.drawOval(rect, decorPaint);

        rect.set(x - 11f * scale, y - 20f * scale, x + 11f * scale, y + 20f * scale);
        canvas.drawOval(rect, decorPaint);

        canvas.drawLine(x - 18f * scale, y + 13f * scale, x + 18f * scale, y - 13f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawSmallFlowers(Canvas canvas, int width, int height, float dp, float tCat) {
        // The first and third flowers sway together (the third at half amplitude) while the middle
        // one moves opposite.
        float sway = (float) Math.sin(tCat * Math.PI * 2f) * 2f * dp;
        drawOneFlower(canvas, width * 0.14f, height * 0.82f + sway, dp * 0.62f, 0xFFFFF176);
        drawOneFlower(canvas, width * 0.48f, height * 0.78f - sway, dp * 0.52f, 0xFFFFCC80);
        drawOneFlower(canvas, width * 0.90f, height * 0.84f + sway * 0.5f, dp * 0.58f, 0xFFFFAB91);
    }

    private void drawOneFlower(Canvas canvas, float x, float y, float scale, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x884CAF50);
        // Stem runs 22*scale downward from the flower centre, and the petals are drawn afterwards
        // so they cover its top.
        canvas.drawRect(x - 1f * scale, y, x + 1f * scale, y + 22f * scale, decorPaint);

        decorPaint.setColor(color);
        // Four petals sit 6*scale from the centre on each axis; the pale circle drawn last covers
        // where they meet.
        canvas.drawCircle(x - 6f * scale, y, 4f * scale, decorPaint);
        canvas.drawCircle(x + 6f * scale, y, 4f * scale, decorPaint);
        canvas.drawCircle(x, y - 6f * scale, 4f * scale, decorPaint);
        canvas.drawCircle(x, y + 6f * scale, 4f * scale, decorPaint);

        decorPaint.setColor(0xFFFFF8E1);
        canvas.drawCircle(x, y, 3f * scale, decorPaint);
    }

    private void drawStageGrassBlades(Canvas canvas, float cx, float cy, float dp, float tCat) {
        float sway = (float) Math.sin(tCat * Math.PI * 2f) * 3f * dp;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * dp);
        decorPaint.setColor(0x774CAF50);

        // Eleven blades spaced 42*dp, from cx-210*dp to cx+210*dp, rooted 38*dp below the stage
        // centre.
        for (int i = 0; i < 11; i++) {
            float x = cx - 210f * dp + i * 42f * dp;
            // i % 3 cycles heights 18, 23, 28 dp, and the alternating dir makes neighbouring
            // blades lean opposite ways.
            float h = (18f + (i % 3) * 5f) * dp;
            float dir = i % 2 == 0 ? 1f : -1f;
            canvas.drawLine(x, cy + 38f * dp, x + dir * sway, cy + 38f * dp - h, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawPawPrints(Canvas canvas, float cx, float cy, float dp, float tCat) {
        // alpha runs 0.45..0.80; times 80 gives an alpha byte of 36..64. For example, at seconds
        // 0.25 alpha is 0.8, giving 64 (0x40) shifted into the top byte.
        float alpha = 0.45f + Math.abs((float) Math.sin(tCat * Math.PI * 2f)) * 0.35f;
        // The shift binds tighter than the OR, so the alpha byte lands in bits 24..31 and the low
        // 24 bits carry the RGB.
        int c = (int) (alpha * 80) << 24 | 0x6D4C41;

        // Two larger outer paws and two smaller inner ones, placed and tilted as mirror pairs
        // around the stage centre.
        drawOnePaw(canvas, cx - 135f * dp, cy + 25f * dp, 0.72f * dp, -12f, c);
        drawOnePaw(canvas, cx + 132f * dp, cy + 23f * dp, 0.72f * dp, 12f, c);
        drawOnePaw(canvas, cx - 55f * dp, cy + 38f * dp, 0.55f * dp, 8f, c);
        drawOnePaw(canvas, cx + 58f * dp, cy + 38f * dp, 0.55f * dp, -8f, c);
    }

    private void drawOnePaw(Canvas canvas, float x, float y, float scale, float angle, int color) {
        canvas.save();
        canvas.rotate(angle, x, y);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);

        // One large pad and three toes above it; the rotation tilts the whole print about the pad
        // point.
        canvas.drawCircle(x, y + 6f * scale, 8f * scale, decorPaint);
        canvas.drawCircle(x - 10f * scale, y - 4f * scale, 4.2f * scale, decorPaint);
        canvas.drawCircle(x - 0f * scale, y - 9f * scale, 4.5f * scale, decorPaint);
        canvas.drawCircle(x + 10f * scale, y - 4f * scale, 4.2f * scale, decorPaint);

        canvas.restore();
    }

    private void drawFloatingSparkles(Canvas canvas, int width, int height, float dp, float tCat) {
        // Both values stay in 0..1; the 1.4-radian phase shift keeps the second sparkle out of
        // step with the first.
        float a1 = 0.5f + 0.5f * (float) Math.sin(tCat * Math.PI * 2f);
        float a2 = 0.5f + 0.5f * (float) Math.sin(tCat * Math.PI * 2f + 1.4f);

        drawSparkle(canvas, width * 0.28f, height * 0.34f, dp, a1);
        drawSparkle(canvas, width * 0.63f, height * 0.30f, dp, a2);
        drawSparkle(canvas, width * 0.82f, height * 0.44f, dp, a1 * 0.8f);
    }

    private void drawSparkle(Canvas canvas, float x, float y, float dp, float alpha) {
        decorPaint.setStyle(Paint.Style.FILL);
        // alpha 0..1 maps to an alpha byte of 55..155, so sparkles never vanish fully; white RGB
        // fills the low bits.
        decorPaint.setColor(((int) (55 + alpha * 100)) << 24 | 0xFFFFFF);

        // Radius grows with brightness, from 0.8 to 1.2 times 3.2*dp, that is 2.56..3.84 px at dp
        // 1.
        float s = 3.2f * dp * (0.8f + alpha * 0.4f);
        canvas.drawCircle(x, y, s, decorPaint);
    }

    private void drawSoftGrassStage(Canvas canvas, float cx, float cy, float dp, float pulse) {
        stagePaint.setAlpha(255);
        // The gradient radius, 310*dp*pulse, exceeds the oval's half-width of 285*dp*pulse, so the
        // oval's edge is cut before the colour fully fades.
        stagePaint.setShader(new RadialGradient(
                cx, cy, 310f * dp * pulse,
                new int[]{0xCCFFFFFF, 0x6681C784, 0x004CAF50},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        ));
        // Only the horizontal extent uses pulse; the half-height stays at 56*dp, so the stage
        // breathes sideways.
        rect.set(cx - 285f * dp * pulse, cy - 56f * dp, cx + 285f * dp * pulse, cy + 56f * dp);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setStyle(Paint.Style.FILL);
        // A smaller solid inner oval drawn over the glow gives the stage a firmer core; it too
        // widens with pulse only horizontally.
        stagePaint.setColor(0x6681C784);
        rect.set(cx - 230f * dp * pulse, cy - 34f * dp, cx + 230f * dp * pulse, cy + 34f * dp);
        canvas.drawOval(rect, stagePaint);

    }
}
