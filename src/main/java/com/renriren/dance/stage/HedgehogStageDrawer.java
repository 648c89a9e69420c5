/*
 * Paints an animated woodland backdrop and a glowing oval stage base onto an Android Canvas
 * through the two StageRenderer callbacks. drawBackground stacks sky, tree silhouettes, bushes,
 * ground, mushrooms, leaves and drifting light dots in that order, so each later layer paints over
 * the earlier ones. drawStageBase stacks three ovals around a center point, then adds leaves and
 * grass blades. Positions are fractions of width and height, or pixel offsets multiplied by scale.
 * Most motion comes from the seconds argument, but the bottom leaves and floating lights follow a
 * wall-clock timer started on first use.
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
 * 刺猬舞台绘制器。
 *
 * 背景：林地天空、远处树影、灌木、草地、小蘑菇、落叶与漂浮光点。
 * 前景舞台底座：椭圆分层 + RadialGradient 光晕，再点缀叶子和小草。
 */
public class HedgehogStageDrawer implements StageRenderer {

    /**
     * The paints, rect and path are reused scratch objects shared by all drawing methods, so each
     * user sets style, color and shader before drawing instead of relying on what the previous
     * caller left.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mushroomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Overwritten by nearly every shape; each method finishes with it before the next call, so no
     * two shapes may be built in it at once.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * Zero means the wall-clock timer has not started; sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // Empty or null surfaces draw nothing, which also keeps the gradients and the min(width,
        // height) radius from being built on a zero size.
        if (canvas == null || width <= 0 || height <= 0) return;
        // Every helper receives seconds as its breath phase, but only the sky, bushes and
        // mushrooms read it; the leaf and light layers use sceneSeconds instead.
        drawSoftWoodlandSky(canvas, width, height, scale, seconds);
        drawFarTreeShadows(canvas, width, height, scale, seconds);
        drawSoftBushes(canvas, width, height, scale, seconds);
        drawLeafyGround(canvas, width, height, scale, seconds);
        drawTinyMushrooms(canvas, width, height, scale, seconds);
        drawBottomLeaves(canvas, width, height, scale, seconds);
        drawFloatingLeafLights(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY,
                              float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Missing layout or pulse data skips the whole base, including its leaves and grass.
        if (canvas == null || layout == null || pulse == null) return;
        // The horizontal offsetX and shiftX add up. Vertically the base follows the layout's stage
        // line plus offsetY.
        float cx = centerX + offsetX + shiftX;
        float cy = layout.stageOffsetY + (centerY + offsetY);
        // This only ever widens the base, from 1 up to 1 + breathAmount, peaking twice per seconds
        // cycle. Heights below are not scaled, so the ovals grow wider but not taller.
        float breathScale = 1f + pulse.amplitude * Math.abs((float) Math.sin(seconds * Math.PI * 2f));

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        // A radial glow fading from translucent white at the center to fully transparent at its
        // radius; the oval only shows its central band because the oval is far shorter than the
        // gradient radius.
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                275f * scale * breathScale,
                0xCCFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 255f * scale * breathScale, cy - 45f * scale, cx + 255f * scale * breathScale, cy + 45f * scale);
        canvas.drawOval(rect, stagePaint);
        // The shader must be cleared, otherwise it would override the solid colors of the next two
        // ovals.
        stagePaint.setShader(null);

        // setColor also replaces the alpha, so the 255 set above does not apply to these ovals;
        // the inner oval at half-width 150 sits on top of the 215 one.
        stagePaint.setColor(0x55B7D99A);
        rect.set(cx - 215f * scale * breathScale, cy - 30f * scale, cx + 215f * scale * breathScale, cy + 30f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x44D7A56D);
        rect.set(cx - 150f * scale * breathScale, cy - 19f * scale, cx + 150f * scale * breathScale, cy + 19f * scale);
        canvas.drawOval(rect, stagePaint);

        drawStageSoftLeaves(canvas, cx, cy, scale, seconds);
        drawStageTinyGrass(canvas, cx, cy, scale, seconds);
    }

    /**
     * Fills the whole canvas with a four-stop vertical gradient, then lays a large soft glow and a
     * two-ring sun at 20% across and 16% down.
     */
    private void drawSoftWoodlandSky(Canvas canvas, int width, int height, float s, float breath) {
        int[] colors = new int[]{0xFFEAF8F0, 0xFFFFF8E6, 0xFFF7E8C8, 0xFFE7E8C6};
        float[] stops = new float[]{0f, 0.38f, 0.68f, 1f};
        LinearGradient g = new LinearGradient(0, 0, 0, height, colors, stops, Shader.TileMode.CLAMP);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(255);
        bgPaint.setShader(g);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        float sunX = width * 0.20f;
        float sunY = height * 0.16f;
        bgPaint.setShader(new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.58f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.58f, bgPaint);
        bgPaint.setShader(null);

        // With speed 0.08 the angle loops every 12.5 seconds; taking abs below makes the sun swell
        // twice per loop by at most 2.5%.
        float s2 = (float) Math.sin(slowAngle(breath, 0.08f));
        // The sun radius follows height only, through the clamped animalSkyScale: a 1440 px tall
        // canvas gives 26 × 1.35 = 35.1 px before the pulse.
        float sunR = 26f * animalSkyScale(height) * (1f + Math.abs(s2) * 0.025f);
        bgPaint.setColor(0x66FFE2A8);
        canvas.drawCircle(sunX, sunY, sunR * 1.45f, bgPaint);
        bgPaint.setColor(0x99FFF4C7);
        canvas.drawCircle(sunX, sunY, sunR, bgPaint);
    }

    private void drawFarTreeShadows(Canvas canvas, int width, int height, float s, float breath) {
        decorPaint.setStyle(Paint.Style.FILL);
        float baseY = height * 0.18f;
        float baseBottom = height * 0.63f;
        int[] treeColors = new int[]{0x1886B66D, 0x1477A35F, 0x128B6F45};
        // Seven trees step 0.155 of the width apart, from 5% to 98%. The i % 3 pattern repeats
        // three heights (0.23, 0.265 and 0.30 of height) and three widths (0.8, 0.94 and 1.08
        // times 36·s).
        for (int i = 0; i < 7; i++) {
            float x = width * (0.05f + i * 0.155f);
            float h = height * (0.23f + (i % 3) * 0.035f);
            float w = 36f * s * (0.8f + (i % 3) * 0.14f);
            decorPaint.setColor(treeColors[i % treeColors.length]);
            path.reset();
            // Two mirrored cubic curves run from the tip near baseY down to baseY + h and back,
            // closing into a symmetric teardrop.
            path.moveTo(x, baseY + h * 0.02f);
            path.cubicTo(x - w * 1.15f, baseY + h * 0.28f, x - w * 0.95f, baseY + h * 0.78f, x, baseY + h);
            path.cubicTo(x + w * 0.95f, baseY + h * 0.78f, x + w * 1.15f, baseY + h * 0.28f, x, baseY + h * 0.02f);
            path.close();
            canvas.drawPath(path, decorPaint);

            decorPaint.setColor(0x0F8A6A42);
            // Each trunk runs from 62% of the tree's height down to baseBottom, so it is short or
            // hidden wherever the crown extends past that line.
            rect.set(x - w * 0.13f, baseY + h * 0.62f, x + w * 0.13f, baseBottom);
            canvas.drawRoundRect(rect, w * 0.12f, w * 0.12f, decorPaint);
        }
    }

    private void drawLeafyGround(Canvas canvas, int width, int height, float s, float breath) {
        // The ground starts at 62% of the height and, being drawn after the bushes, covers their
        // parts below that line.
        float groundTop = height * 0.62f;
        int[] ground = new int[]{0xFFF7EBCB, 0xFFE8D5A8, 0xFFD6C18F, 0xFFBFD19A};
        float[] stops = new float[]{0f, 0.28f, 0.70f, 1f};
        LinearGradient g = new LinearGradient(0, groundTop, 0, height, ground, stops, Shader.TileMode.CLAMP);
        fieldPaint.setStyle(Paint.Style.FILL);
        fieldPaint.setAlpha(255);
        fieldPaint.setShader(g);
        canvas.drawRect(0, groundTop, width, height, fieldPaint);
        fieldPaint.setShader(null);

        fieldPaint.setColor(0x33FFFFFF);
        // These tint ovals extend past the canvas edges on purpose, so only their curved inner
        // edges show.
        rect.set(-width * 0.12f, height * 0.66f, width * 0.58f, height * 0.92f);
        canvas.drawOval(rect, fieldPaint);
        fieldPaint.setColor(0x22C49A6C);
        rect.set(width * 0.38f, height * 0.69f, width * 1.12f, height * 0.96f);
        canvas.drawOval(rect, fieldPaint);
        fieldPaint.setColor(0x2286B66D);
        rect.set(width * 0.06f, height * 0.80f, width * 0.92f, height * 1.05f);
        canvas.drawOval(rect, fieldPaint);
    }

    private void drawSoftBushes(Canvas canvas, int width, int height, float s, float breath) {
        // Swing peaks at 2.2·s px and loops every 1 / 0.22 ≈ 4.5 s; mirrored groups get opposite
        // signs so they lean toward or away from each other.
        float swing = (float) Math.sin(slowAngle(breath, GRASS_SWAY_SPEED)) * 2.2f * s;
        bushPaint.setStyle(Paint.Style.FILL);
        drawOneBushGroup(canvas, width * 0.08f, height * 0.60f, 0.95f * s, swing, 0x448CCB78);
        drawOneBushGroup(canvas, width * 0.92f, height * 0.61f, 0.90f * s, -swing, 0x3E9BCD82);
        drawOneBushGroup(canvas, width * 0.20f, height * 0.66f, 0.62f * s, -swing * 0.6f, 0x2E8CCB78);
        drawOneBushGroup(canvas, width * 0.80f, height * 0.67f, 0.60f * s, swing * 0.6f, 0x2E9BCD82);
    }

    private void drawOneBushGroup(Canvas canvas, float x, float y, float size, float swayPx, int color) {
        bushPaint.setColor(color);
        // Only the left and middle-right lobes move, in opposite directions, so a group looks like
        // it ruffles instead of sliding sideways.
        canvas.drawCircle(x - 34f * size + swayPx, y + 12f * size, 24f * size, bushPaint);
        canvas.drawCircle(x - 12f * size, y - 2f * size, 31f * size, bushPaint);
        canvas.drawCircle(x + 20f * size - swayPx, y + 8f * size, 25f * size, bushPaint);
        canvas.drawCircle(x + 46f * size, y + 18f * size, 18f * size, bushPaint);
        rect.set(x - 58f * size, y + 11f * size, x + 66f * size, y + 36f * size);
        canvas.drawRoundRect(rect, 22f * size, 22f * size, bushPaint);
        bushPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 18f * size, y - 12f * size, 10f * size, bushPaint);
    }

    private void drawTinyMushrooms(Canvas canvas, int width, int height, float s, float breath) {
        // The same 0.22 speed as the bushes, but with a smaller 1.2·s px amplitude.
        float swing = (float) Math.sin(slowAngle(breath, 0.22f)) * 1.2f * s;
        drawOneMushroom(canvas, width * 0.13f, height * 0.78f, 0.72f * s, swing, 0xFFE7A06A);
        drawOneMushroom(canvas, width * 0.86f, height * 0.79f, 0.66f * s, -swing, 0xFFD98A5C);
        drawOneMushroom(canvas, width * 0.22f, height * 0.88f, 0.48f * s, -swing, 0xFFE8B06F);
        drawOneMushroom(canvas, width * 0.76f, height * 0.88f, 0.50f * s, swing, 0xFFDFA064);
    }

    private void drawOneMushroom(Canvas canvas, float x, float y, float size, float swayPx, int capColor) {
        mushroomPaint.setStyle(Paint.Style.FILL);
        mushroomPaint.setColor(0xCCFFF5DC);
        // The stem moves by only a fifth of the sway while the cap moves by all of it, so the cap
        // appears to tilt on its stem.
        rect.set(x - 6f * size + swayPx * 0.2f, y - 2f * size, x + 6f * size + swayPx * 0.2f, y + 22f * size);
        canvas.drawRoundRect(rect, 5f * size, 5f * size, mushroomPaint);
        mushroomPaint.setColor(0x33B8875A);
        rect.set(x - 5f * size + swayPx * 0.2f, y + 11f * size, x + 5f * size + swayPx * 0.2f, y + 22f * size);
        canvas.drawRoundRect(rect, 4f * size, 4f * size, mushroomPaint);

        mushroomPaint.setColor(capColor);
        rect.set(x - 24f * size + swayPx, y - 18f * size, x + 24f * size + swayPx, y + 10f * size);
        canvas.drawOval(rect, mushroomPaint);
        mushroomPaint.setColor(0x44FFFFFF);
        rect.set(x - 20f * size + swayPx, y - 3f * size, x + 20f * size + swayPx, y + 10f * size);
        canvas.drawOval(rect, mushroomPaint);
        mushroomPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(x - 10f * size + swayPx, y - 6f * size, 3f * size, mushroomPaint);
        canvas.drawCircle(x + 5f * size + swayPx, y - 10f * size, 2.6f * size, mushroomPaint);
        canvas.drawCircle(x + 13f * size + swayPx, y - 1f * size, 2.3f * size, mushroomPaint);
    }

    private void drawBottomLeaves(Canvas canvas, int width, int height, float s, float breath) {
        int[] leafColors = new int[]{0x88D79B5B, 0x88E6B66A, 0x7798B86B, 0x77C58C55, 0x77E8C37B};
        float sway = (float) Math.sin(sceneSeconds() * 0.8f) * 2.0f * s;

        for (int i = 0; i < 24; i++) {
            // The integer remainders scatter the 24 leaves without randomness; for example, i = 3
            // gives x = (0.035 + 17/100)·width = 0.205·width and y = (0.70 + 9/100)·height =
            // 0.79·height, and x always stays between 3.5% and 96.5%.
            float x = width * (0.035f + (i * 37) % 94 / 100f);
            float y = height * (0.70f + (i * 29) % 26 / 100f);
            // 舞台底座区域留空，不在中间放叶子。
            if (x > width * 0.36f && x < width * 0.64f && y < height * 0.83f) continue;
            float size = (0.52f + (i % 4) * 0.08f) * s;
            // The base angle spans −35 to +34 degrees (i = 2 gives 62 − 35 = 27), and even and odd
            // leaves sway in opposite directions.
            float rot = ((i * 31) % 70) - 35f + (i % 2 == 0 ? sway : -sway);
            drawOneLeaf(canvas, x, y, size, rot, leafColors[i % leafColors.length]);
        }
    }

    private void drawFloatingLeafLights(Canvas canvas, int width, int height, float s, float breath) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 10; i++) {
            // p loops from 0 to 1 every 1 / 0.13 ≈ 7.7 s, and each dot is offset by 0.093 so the
            // dots do not pulse together.
            float p = (t * LEAF_FLOAT_SPEED + i * 0.093f) % 1f;
            float x = width * (0.10f + (i * 19) % 80 / 100f) + (float) Math.sin(t * 0.42f + i) * 8f * s;
            // As p rises, a dot drifts up by up to 18·s px, then jumps back when p wraps to 0.
            float y = height * (0.32f + (i * 23) % 38 / 100f) - p * 18f * s;
            // Alpha fades from 70 toward 0 as p grows, but is held at 18 or more; p = 0.9 gives 7,
            // which is raised to 18.
            int a = clampInt((int) (70 * (1f - p)), 18, 70);
            // The alpha is shifted into the top byte and ORed with a 24-bit RGB value.
            decorPaint.setColor((a << 24) | (i % 2 == 0 ? 0xE8B66A : 0xB8D98A));
            canvas.drawCircle(x, y, ((i % 3) * 0.65f + 2f) * s, decorPaint);
        }
    }

    private void drawStageSoftLeaves(Canvas canvas, float cx, float cy, float s, float breath) {
        // Uses the raw phase, so these leaves rock ±4 degrees once per second, faster than the
        // slowAngle-based motion elsewhere.
        float sway = (float) Math.sin(breath * Math.PI * 2f) * 4f;
        drawOneLeaf(canvas, cx - 148f * s, cy + 9f * s, 0.72f * s, -18f + sway, 0x99D79B5B);
        drawOneLeaf(canvas, cx + 145f * s, cy + 10f * s, 0.68f * s, 20f - sway, 0x9998B86B);
        drawOneLeaf(canvas, cx - 92f * s, cy + 23f * s, 0.46f * s, 34f, 0x77E8C37B);
        drawOneLeaf(canvas, cx + 88f * s, cy + 24f * s, 0.44f * s, -30f, 0x77C58C55);
    }

    private void drawStageTinyGrass(Canvas canvas, float cx, float cy, float s, float breath) {
        float sway = (float) Math.sin(slowAngle(breath, 0.22f)) * 2f * s;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width never drops below 1 px, even when scale is small.
        decorPaint.setStrokeWidth(Math.max(1f, 2f * s));
        decorPaint.setColor(0x7779A95C);
        drawGrassBlade(canvas, cx - 188f * s, cy + 24f * s, s, sway);
        drawGrassBlade(canvas, cx - 170f * s, cy + 25f * s, 0.85f * s, -sway);
        drawGrassBlade(canvas, cx + 170f * s, cy + 25f * s, 0.90f * s, sway);
        drawGrassBlade(canvas, cx + 190f * s, cy + 24f * s, 0.78f * s, -sway);
        // decorPaint is shared, so it is returned to FILL after the stroked blades.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawGrassBlade(Canvas canvas, float x, float y, float s, float sway) {
        path.reset();
        path.moveTo(x, y);
        // The control point gets the full sway and the tip only 0.6 of it, so each blade bends
        // instead of shifting rigidly.
        path.quadTo(x + sway, y - 14f * s, x + sway * 0.6f, y - 25f * s);
        canvas.drawPath(path, decorPaint);
    }

    private void drawOneLeaf(Canvas canvas, float x, float y, float size, float rotDeg, int color) {
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);
        // Translate and rotate let the leaf be built around (0, 0); restore keeps the rotation
        // from leaking into later draws.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotDeg);
        path.reset();
        // In local coordinates the tip is at −13·size and the base at +15·size, and the two
        // mirrored curves bulge out to ±16·size.
        path.moveTo(0, -13f * size);
        path.cubicTo(-16f * size, -8f * size, -16f * size, 10f * size, 0, 15f * size);
        path.cubicTo(16f * size, 10f * size, 16f * size, -8f * size, 0, -13f * size);
        path.close();
        canvas.drawPath(path, leafPaint);
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeWidth(Math.max(1f, 1.2f * size));
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setColor(0x44FFFFFF);
        canvas.drawLine(0, -9f * size, 0, 10f * size, leafPaint);
        leafPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    // -------------------- helpers --------------------
    private float sceneSeconds() {
        // The start is taken lazily, so the timer starts on the first frame that draws the bottom
        // leaves.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private float animalSkyScale(int height) {
        // Height 720 maps to 1; results are held between 0.72 and 1.35.
        float scale = height / 720f;
        if (scale < 0.72f) return 0.72f;
        if (scale > 1.35f) return 1.35f;
        return scale;
    }

    private static float slowAngle(float breath, float speed) {
        // Wraps the phase into one loop before converting it to radians; for example, breath 10 at
        // speed 0.22 gives 2.2, which wraps to 0.2 and becomes 0.4π.
        return loopProgress(breath, speed) * (float) Math.PI * 2f;
    }

    private static float loopProgress(float phase, float speed) {
        float p = phase * speed;
        // Subtracting the floor instead of using % keeps the result in [0, 1) for negative phases
        // too: −0.3 gives 0.7.
        return p - (float) Math.floor(p);
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private static final float GRASS_SWAY_SPEED = 0.220f;
    private static final float LEAF_FLOAT_SPEED = 0.130f;
    private static final float LIGHT_FLOAT_SPEED = 0.080f;
}
