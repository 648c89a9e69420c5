/*
 * Paints an animated autumn-forest backdrop and a squirrel-themed branch stage onto an Android
 * Canvas through the StageRenderer interface. drawBackground stacks layers back to front (sky,
 * sun, clouds, hills, back forest, main oaks, tree hole, ground, nuts, leaves, light dots, grass),
 * so every later layer covers the earlier ones. drawStageBase only places the stage centre and
 * hands off to drawSquirrelBranchStage, whose width pulses with the beat. All helpers share nine
 * Paint objects plus one RectF and one Path as scratch state, so each helper sets style, colour,
 * shader and geometry itself before drawing. Most motion comes from the caller's seconds value,
 * but clouds and falling leaves use wall-clock time counted from the first frame.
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

public class SquirrelStageDrawer implements StageRenderer {
    /**
     * One Paint per layer group, reused every frame; because they keep their last style, colour
     * and alpha, each helper resets what it needs instead of relying on earlier values.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * decorPaint is shared by the tree hole, branches, acorns, pinecones, light dots, grass, stage
     * branch, paws and sparkles, so every one of them sets style, stroke width and colour first.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry overwritten by almost every helper; a value left here must never be read
     * after calling another draw method.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Each speed is cycles per second of a fractional phase, so the period is 1 / speed; for
     * example 0.018 gives about 55.6 s per cloud round trip and 0.24 gives about 4.2 s per sway.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float TREE_SWAY_SPEED = 0.24f;
    private static final float LEAF_FALL_SPEED = 0.075f;
    private static final float LEAF_SWAY_SPEED = 0.32f;
    private static final float NUT_FLOAT_SPEED = 0.30f;
    private static final float LIGHT_DOT_SPEED = 0.36f;
    private static final float STAGE_SPARKLE_SPEED = 0.46f;

    /**
     * Zero means the wall clock has not been captured yet; sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Draws the full backdrop in a fixed painter's order; moving a call changes which layer is
     * hidden, for example the ground drawn after the oaks covers their lower trunks.
     */
    @Override
    public void drawBackground(Canvas canvas, int w, int h,
                               float offsetX, float offsetY,
                               float scale, float seconds) {
        // A zero or negative size would produce degenerate gradients and ratios, so the frame is
        // skipped entirely.
        if (w <= 0 || h <= 0) return;

        // The sky fills the whole canvas first, which also clears whatever the previous frame left
        // behind.
        drawAutumnSky(canvas, w, h, scale, seconds);
        drawWarmSun(canvas, w, h, scale, seconds);

        drawSoftClouds(canvas, w, h, scale, seconds);
        drawDistantHills(canvas, w, h, scale, seconds);

        drawBackAutumnForest(canvas, w, h, scale, seconds);

        // 两棵主橡树、树洞和横枝，绘制在地面之前。
        drawMainOakTrees(canvas, w, h, scale, seconds);
        drawTreeHoleAndBranches(canvas, w, h, scale, seconds);

        // The ground path fills from roughly 0.64h down to the bottom, overpainting any part of
        // the back and main trees below its wavy top edge.
        drawAutumnGround(canvas, w, h, scale, seconds);

        // 地面上的橡果和松果
        drawAcornsAndPinecones(canvas, w, h, scale, seconds);

        // 飘落的秋叶、光点和前景草丛
        drawFallingAutumnLeaves(canvas, w, h, scale, seconds);
        // The light dots are drawn over the falling leaves, and the grass is drawn last so it sits
        // in front of everything in the backdrop.
        drawFloatingLightDots(canvas, w, h, scale, seconds);
        drawFrontGrassAndLeaves(canvas, w, h, scale, seconds);
    }

    /**
     * Builds the stage centre from the caller's centre, offsets and shift, then draws the stage;
     * the stage is expected to be drawn after drawBackground.
     */
    @Override
    public void drawStageBase(Canvas canvas,
                              StageLayout layout,
                              StagePulse pulse,
                              float centerX,
                              float centerY,
                              float offsetX,
                              float offsetY,
                              float shiftX,
                              float scale,
                              float seconds) {
        // Both objects are dereferenced below (layout.stageOffsetY, pulse.amplitude), so nothing
        // is drawn when either is missing.
        if (layout == null || pulse == null) return;
        // Horizontal centre is centerX + offsetX + shiftX; for example 540 + 0 + 12 places the
        // stage at x = 552.
        float cx = centerX + offsetX + shiftX;

        // 舞台中心按布局偏移量下移。
        drawSquirrelBranchStage(canvas, pulse, cx, centerY + offsetY + layout.stageOffsetY * 1.15f, scale, seconds);
    }

    /**
     * Paints a vertical three-stop gradient over the canvas, then a white radial glow around the
     * sun's area that fades to transparent at 0.62 × min(w, h).
     */
    private void drawAutumnSky(Canvas canvas, int w, int h, float scale, float t) {
        LinearGradient sky = new LinearGradient(
                0, 0, 0, h,
                new int[]{
                        0xFFFFDCA8,
                        0xFFFFF2C8,
                        0xFFFFC36B
                },
                new float[]{0f, 0.56f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, w, h, bgPaint);
        // The shader is cleared right after each use because a Paint with a shader ignores its
        // colour's RGB, and bgPaint is reused for the glow.
        bgPaint.setShader(null);

        // 清晨柔光：集中在太阳方向，不做闪烁。
        RadialGradient light = new RadialGradient(
                w * 0.23f,
                h * 0.16f,
                Math.min(w, h) * 0.62f,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        // The circle's radius equals the gradient radius, so the glow reaches zero alpha exactly
        // at its edge and shows no hard rim.
        bgPaint.setShader(light);
        canvas.drawCircle(w * 0.23f, h * 0.16f, Math.min(w, h) * 0.62f, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Draws three concentric discs (2.05r and 1.45r translucent halos, then the solid core) plus a
     * small highlight offset up and to the left.
     */
    private void drawWarmSun(Canvas canvas, int w, int h, float scale, float t) {
        float wave = (float) Math.sin(t * Math.PI * 2f);
        float cx = w * 0.20f;
        float cy = h * 0.15f;
        // Math.abs makes the radius pulse twice per unit of t, never shrinking below 35 × scale;
        // at t = 0.25, |sin| = 1, so r = 35 × scale × 1.035.
        float r = 35f * scale * (1f + Math.abs(wave) * 0.035f);

        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x33FFB300);
        canvas.drawCircle(cx, cy, r * 2.05f, sunPaint);

        sunPaint.setColor(0x55FFD54F);
        canvas.drawCircle(cx, cy, r * 1.45f, sunPaint);

        sunPaint.setColor(0xFFFFC107);
        canvas.drawCircle(cx, cy, r, sunPaint);

        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(cx - r * 0.28f, cy - r * 0.30f, r * 0.32f, sunPaint);
    }

    /**
     * Two clouds at different heights, sizes, speeds and phases, so they drift independently; both
     * are timed by sceneSeconds rather than t.
     */
    private void drawSoftClouds(Canvas canvas, int w, int h, float scale, float t) {
        float time = sceneSeconds();
        cloudPaint.setStyle(Paint.Style.FILL);
        drawOneMovingCloud(canvas, w, h * 0.18f, scale * 0.78f, time,
                CLOUD_SPEED, 0.16f, 0x99FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.27f, scale * 0.56f, time,
                CLOUD_SPEED * 0.74f, 0.72f, 0x77FFFFFF);
    }

    /**
     * Moves one cloud back and forth between two margins by feeding a growing phase into
     * pingPongProgress, then draws it in the caller's colour.
     */
    private void drawOneMovingCloud(Canvas canvas,
                                    int w,
                                    float y,
                                    float scale,
                                    float sceneSeconds,
                                    float speed,
                                    float phase,
                                    int color) {
        // 使用 sceneSeconds + 往返函数，而不是 t 的取模。
        // 这样云从左慢慢漂到右，再从右慢慢漂回左，不会原地突兀闪现。
        float margin = 150f * scale * 0.55f;
        // With w = 1000 and a cloud scale of 0.78, margin = 64.35, so the cloud centre travels
        // from 64.35 to 935.65.
        float leftX = margin;
        float rightX = w - margin;
        // If the canvas is narrower than two margins, rightX < leftX and max() makes the range
        // zero, so the cloud stays parked at leftX.
        float rangeX = Math.max(leftX, rightX) - leftX;
        // Phase shifts the start point; with speed 0.018 and phase 0.16, at 10 s the input is
        // 0.34, giving a progress of 0.68.
        float progress = pingPongProgress(sceneSeconds * speed + phase);
        float x = leftX + rangeX * progress;
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    /**
     * Triangle wave over [0, 1]: the fractional part rises from 0 to 1 over the first half period
     * and falls back over the second, so motion reverses smoothly without jumps.
     */
    private static float pingPongProgress(float value) {
        // Math.floor keeps the fraction in [0, 1) even for negative input; -0.25 gives 0.75, which
        // maps to 0.5.
        float x = value - (float) Math.floor(value);
        // For example, 0.3 gives 0.6 and 0.8 gives 2 - 1.6 = 0.4.
        return x <= 0.5f ? x * 2f : 2f - x * 2f;
    }

    /**
     * Builds a cloud from four overlapping circles and a rounded base bar in the current
     * cloudPaint colour, then adds a faint highlight.
     */
    private void drawOneCloud(Canvas canvas, float cx, float cy, float scale) {
        // The caller's colour is saved so the highlight colour can be undone and the next cloud
        // still uses its own colour.
        int oldColor = cloudPaint.getColor();
        cloudPaint.setColor(oldColor);
        canvas.drawCircle(cx - 36f * scale, cy + 8f * scale, 18f * scale, cloudPaint);
        canvas.drawCircle(cx - 12f * scale, cy - 5f * scale, 26f * scale, cloudPaint);
        canvas.drawCircle(cx + 20f * scale, cy + 2f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(cx + 45f * scale, cy + 10f * scale, 15f * scale, cloudPaint);
        rect.set(cx - 56f * scale, cy + 5f * scale, cx + 62f * scale, cy + 28f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * scale, cy - 12f * scale, 9f * scale, cloudPaint);
        cloudPaint.setColor(oldColor);
    }

    /**
     * Three overlapping ovals centred on 0.62h; the first two extend past the left and right edges
     * so no hill ends inside the frame, and the third is a pale highlight.
     */
    private void drawDistantHills(Canvas canvas, int w, int h, float scale, float t) {
        float y = h * 0.62f;

        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x557CB342);
        rect.set(-w * 0.16f, y - h * 0.12f, w * 0.56f, y + h * 0.16f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x449E9D24);
        rect.set(w * 0.36f, y - h * 0.11f, w * 1.16f, y + h * 0.18f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.06f, y - h * 0.07f, w * 0.34f, y + h * 0.04f);
        canvas.drawOval(rect, hillPaint);
    }

    private void drawBackAutumnForest(Canvas canvas, int w, int h, float scale, float t) {
        // slowAngle wraps the phase into 0..2π, and sin is periodic, so the sway stays continuous
        // across the wrap; amplitude is 2.2 × scale pixels.
        float sway = (float) Math.sin(slowAngle(t, TREE_SWAY_SPEED)) * 2.2f * scale;
        drawBackTree(canvas, w * 0.06f, h * 0.64f, scale * 0.82f, 0x66C07A29, sway);
        drawBackTree(canvas, w * 0.23f, h * 0.60f, scale * 0.68f, 0x66D7A13A, -sway * 0.7f);
        drawBackTree(canvas, w * 0.70f, h * 0.62f, scale * 0.74f, 0x66A5B84E, sway * 0.8f);
        drawBackTree(canvas, w * 0.92f, h * 0.66f, scale * 0.88f, 0x66BF6D2B, -sway);
    }

    /**
     * Draws a trunk that stays fixed and three leaf blobs that shift by fractions of sway, so the
     * crown moves while the base stays put.
     */
    private void drawBackTree(Canvas canvas, float x, float y, float scale, int leafColor, float sway) {
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(0x88795548);
        rect.set(x - 7f * scale, y - 120f * scale, x + 8f * scale, y + 18f * scale);
        canvas.drawRoundRect(rect, 7f * scale, 7f * scale, treePaint);

        drawLeafBlob(canvas, x + sway, y - 126f * scale, 0.92f * scale, leafColor);
        drawLeafBlob(canvas, x - 28f * scale + sway * 0.6f, y - 98f * scale, 0.66f * scale, leafColor);
        drawLeafBlob(canvas, x + 31f * scale + sway * 0.7f, y - 98f * scale, 0.68f * scale, leafColor);
    }

    /**
     * Both oaks share one sway phase; the right tree gets -0.86 × sway, so the crowns lean in
     * opposite directions at slightly different amounts.
     */
    private void drawMainOakTrees(Canvas canvas, int w, int h, float scale, float t) {
        float sway = (float) Math.sin(slowAngle(t, TREE_SWAY_SPEED)) * 3.0f * scale;
        // 两棵大树，左右各一，大小和高度略有差别。
        drawMainOakTree(canvas, w * 0.13f, h * 0.80f, scale * 1.06f, sway, true);
        // mirror is false here, so this tree's branches extend to the left, toward the centre of
        // the scene.
        drawMainOakTree(canvas, w * 0.86f, h * 0.78f, scale * 0.96f, -sway * 0.86f, false);
    }

    /**
     * Draws the shadow, gradient trunk and highlights, then two branches whose tips move with sway
     * and three leaf blobs placed at the branch tips and above the trunk.
     */
    private void drawMainOakTree(Canvas canvas, float x, float y, float scale, float sway, boolean mirror) {
        treePaint.setStyle(Paint.Style.FILL);

        // 树干投影与主干。
        treePaint.setColor(0x33000000);
        rect.set(x - 20f * scale, y - 170f * scale, x + 23f * scale, y + 22f * scale);
        canvas.drawRoundRect(rect, 19f * scale, 19f * scale, treePaint);

        LinearGradient trunk = new LinearGradient(
                x, y - 178f * scale, x, y + 24f * scale,
                0xFF9A6A45,
                0xFF5D4037,
                Shader.TileMode.CLAMP
        );
        // The previous colour had alpha 0x33, and a Paint's alpha still multiplies shader output,
        // so without this the trunk gradient would be drawn about 20% opaque.
        treePaint.setAlpha(255);
        treePaint.setShader(trunk);
        rect.set(x - 16f * scale, y - 178f * scale, x + 18f * scale, y + 24f * scale);
        canvas.drawRoundRect(rect, 17f * scale, 17f * scale, treePaint);
        treePaint.setShader(null);

        // 树干高光。
        treePaint.setColor(0x44FFFFFF);
        rect.set(x - 10f * scale, y - 150f * scale, x + 2f * scale, y - 100f * scale);
        canvas.drawRoundRect(rect, 8f * scale, 8f * scale, treePaint);
        rect.set(x + 2f * scale, y - 76f * scale, x + 12f * scale, y - 28f * scale);
        canvas.drawRoundRect(rect, 8f * scale, 8f * scale, treePaint);

        // 枝干，mirror 决定朝右还是朝左伸出。
        treePaint.setStyle(Paint.Style.STROKE);
        // Stroke width is floored at 4 px so branches stay visible at small scales; for example
        // scale 0.3 would give 2.4 px without the floor.
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        treePaint.setStrokeWidth(Math.max(4f, 8f * scale));
        treePaint.setColor(0xCC6D4C41);
        // Only the branch tips add sway, so the branches pivot about where they join the trunk.
        if (mirror) {
            canvas.drawLine(x + 3f * scale, y - 118f * scale, x + 78f * scale + sway, y - 158f * scale, treePaint);
            canvas.drawLine(x + 0f * scale, y - 82f * scale, x + 66f * scale + sway, y - 86f * scale, treePaint);
        } else {
            canvas.drawLine(x - 3f * scale, y - 120f * scale, x - 78f * scale + sway, y - 160f * scale, treePaint);
            canvas.drawLine(x - 1f * scale, y - 84f * scale, x - 68f * scale + sway, y - 88f * scale, treePaint);
        }

        // The first two blobs sit at the tips of the two branches, using the same ±78 and ±62
        // offsets, so the foliage follows the branch direction.
        drawLeafBlob(canvas, x + (mirror ? 78f : -78f) * scale + sway, y - 166f * scale,
                0.78f * scale, 0xCCBF6D2B);
        drawLeafBlob(canvas, x + (mirror ? 62f : -62f) * scale + sway * 0.7f, y - 88f * scale,
                0.66f * scale, 0xCCFFB74D);
        drawLeafBlob(canvas, x + sway * 0.45f, y - 206f * scale, 0.90f * scale, 0xCCA5B84E);
    }

    /**
     * Four overlapping circles form a crown plus a faint highlight; the caller's scale sets the
     * whole size, where scale 1 gives a 34 px main circle.
     */
    private void drawLeafBlob(Canvas canvas, float cx, float cy, float scale, int color) {
        // FILL must be set here because drawMainOakTree leaves treePaint in STROKE after drawing
        // its branches.
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(color);
        canvas.drawCircle(cx, cy, 34f * scale, treePaint);
        canvas.drawCircle(cx - 28f * scale, cy + 8f * scale, 24f * scale, treePaint);
        canvas.drawCircle(cx + 30f * scale, cy + 7f * scale, 25f * scale, treePaint);
        canvas.drawCircle(cx - 8f * scale, cy - 22f * scale, 23f * scale, treePaint);
        treePaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 12f * scale, cy - 18f * scale, 9f * scale, treePaint);
    }

    /**
     * Draws an oval hole with a dark radial interior and a highlight on the left of the scene,
     * then a curved horizontal branch across 0.34w to 0.70w with two twigs, each topped by an
     * acorn.
     */
    private void drawTreeHoleAndBranches(Canvas canvas, int w, int h, float scale, float t) {
        // 左侧大橡树中段的树洞。
        float hx = w * 0.16f;
        float hy = h * 0.50f;
        float s = scale * 0.82f;

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA4E342E);
        rect.set(hx - 20f * s, hy - 30f * s, hx + 24f * s, hy + 28f * s);
        canvas.drawOval(rect, decorPaint);

        RadialGradient holeGlow = new RadialGradient(
                hx, hy, 34f * s,
                0xFF3E2723,
                0xAA795548,
                Shader.TileMode.CLAMP
        );
        // The outer oval left decorPaint at alpha 0xAA; resetting it to 255 keeps the radial
        // gradient at its own alpha values.
        decorPaint.setAlpha(255);
        decorPaint.setShader(holeGlow);
        rect.set(hx - 16f * s, hy - 24f * s, hx + 18f * s, hy + 22f * s);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setShader(null);

        decorPaint.setColor(0x66FFFFFF);
        rect.set(hx - 11f * s, hy - 18f * s, hx + 1f * s, hy - 4f * s);
        canvas.drawOval(rect, decorPaint);

        // 画面中部的横枝及两根小枝。
        float by = h * 0.49f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(4f, 7.5f * scale));
        decorPaint.setColor(0x99795548);
        // The path is shared scratch state, so it must be reset before building the branch curve.
        path.reset();
        path.moveTo(w * 0.34f, by);
        path.quadTo(w * 0.50f, by - 26f * scale, w * 0.70f, by - 4f * scale);
        canvas.drawPath(path, decorPaint);

        decorPaint.setStrokeWidth(Math.max(2f, 4f * scale));
        decorPaint.setColor(0x88795548);
        canvas.drawLine(w * 0.48f, by - 12f * scale, w * 0.43f, by - 38f * scale, decorPaint);
        canvas.drawLine(w * 0.61f, by - 9f * scale, w * 0.66f, by - 34f * scale, decorPaint);

        // 横枝上方的两颗橡果。
        drawOneAcorn(canvas, w * 0.45f, by - 45f * scale, scale * 0.55f, -12f);
        drawOneAcorn(canvas, w * 0.67f, by - 37f * scale, scale * 0.48f, 18f);
    }

    /**
     * Builds a filled ground shape whose top edge is two cubic waves meeting at 0.56w, then lays
     * two translucent ovals on it for texture.
     */
    private void drawAutumnGround(Canvas canvas, int w, int h, float scale, float t) {
        float top = h * 0.64f;

        LinearGradient ground = new LinearGradient(
                0, top, 0, h,
                0xFFFFD180,
                0xFF8BC34A,
                Shader.TileMode.CLAMP
        );
        groundPaint.setStyle(Paint.Style.FILL);
        // The colour left from the previous frame's last oval has alpha 0x33; resetting alpha
        // keeps the gradient fill fully opaque.
        groundPaint.setAlpha(255);
        groundPaint.setShader(ground);
        path.reset();
        path.moveTo(0, top);
        // Each cubic's control points sit alternately above and below the top line, giving one
        // rise and one dip per segment.
        path.cubicTo(w * 0.22f, top - h * 0.03f,
                w * 0.38f, top + h * 0.034f,
                w * 0.56f, top);
        path.cubicTo(w * 0.74f, top - h * 0.025f,
                w * 0.88f, top + h * 0.035f,
                w, top - h * 0.006f);
        // Closing along the right edge, bottom and left edge fills everything under the wavy line
        // down to h.
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // 地面上的两块半透明椭圆块面。
        groundPaint.setColor(0x33A1887F);
        rect.set(-w * 0.10f, h * 0.78f, w * 0.48f, h * 0.96f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.46f, h * 0.72f, w * 1.08f, h * 0.88f);
        canvas.drawOval(rect, groundPaint);
    }

    /**
     * Two acorns bob in opposite directions, driven by the same sine, while the two pinecones stay
     * still.
     */
    private void drawAcornsAndPinecones(Canvas canvas, int w, int h, float scale, float t) {
        float sway = (float) Math.sin(slowAngle(t, NUT_FLOAT_SPEED)) * 1.6f * scale;
        drawOneAcorn(canvas, w * 0.12f, h * 0.80f + sway, scale * 0.70f, -12f);
        drawOneAcorn(canvas, w * 0.83f, h * 0.78f - sway, scale * 0.62f, 14f);
        drawOnePinecone(canvas, w * 0.24f, h * 0.88f, scale * 0.68f, 8f);
        drawOnePinecone(canvas, w * 0.74f, h * 0.89f, scale * 0.58f, -10f);
    }

    /**
     * Rotates the canvas about the acorn's centre, then draws the body oval, the cap as a half
     * wedge, two cap lines and a highlight.
     */
    private void drawOneAcorn(Canvas canvas, float cx, float cy, float scale, float degree) {
        // save/restore scopes the rotation to this acorn; without the restore every later draw in
        // the frame would be rotated.
        canvas.save();
        canvas.rotate(degree, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFFD28B38);
        rect.set(cx - 12f * scale, cy - 3f * scale, cx + 12f * scale, cy + 22f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0xFF6D4C41);
        rect.set(cx - 15f * scale, cy - 12f * scale, cx + 15f * scale, cy + 6f * scale);
        // Start 180° with a 180° sweep covers the upper half in Android's clockwise angles, and
        // useCenter true closes it into a filled wedge.
        canvas.drawArc(rect, 180f, 180f, true, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        decorPaint.setColor(0xAA3E2723);
        canvas.drawLine(cx - 7f * scale, cy - 4f * scale, cx + 7f * scale, cy - 4f * scale, decorPaint);
        canvas.drawLine(cx - 5f * scale, cy + 1f * scale, cx + 5f * scale, cy + 1f * scale, decorPaint);

        // Resetting to FILL leaves decorPaint in fill mode for the highlight.
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx - 5f * scale, cy + 4f * scale, 3f * scale, decorPaint);
        // Must match the save() above, since this helper is also called from the stage and
        // tree-hole code in the middle of their own drawing.
        canvas.restore();
    }

    /**
     * Draws a rotated oval cone crossed by five pairs of diagonal strokes and a small highlight,
     * scoped by save/restore like the acorn.
     */
    private void drawOnePinecone(Canvas canvas, float cx, float cy, float scale, float degree) {
        canvas.save();
        canvas.rotate(degree, cx, cy);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFF795548);
        rect.set(cx - 12f * scale, cy - 22f * scale, cx + 12f * scale, cy + 20f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0xCC4E342E);
        // The rows start at cy - 14·scale and step 8·scale (-14, -6, 2, 10, 18); each cross spans
        // 4·scale downward.
        for (int i = 0; i < 5; i++) {
            float y = cy - 14f * scale + i * 8f * scale;
            canvas.drawLine(cx - 8f * scale, y, cx + 8f * scale, y + 4f * scale, decorPaint);
            canvas.drawLine(cx + 8f * scale, y, cx - 8f * scale, y + 4f * scale, decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx - 5f * scale, cy - 10f * scale, 3f * scale, decorPaint);
        canvas.restore();
    }

    /**
     * Animates 28 leaves falling on independent phases with a sideways sine drift, timed by
     * wall-clock scene seconds.
     */
    private void drawFallingAutumnLeaves(Canvas canvas, int w, int h, float scale, float t) {
        // Leaves use sceneSeconds instead of t, so their fall keeps advancing steadily even if the
        // caller's seconds value wraps.
        float time = sceneSeconds();
        int[] colors = {
                0xCCFFB74D,
                0xCCEF6C00,
                0xCCD84315,
                0xCCA5B84E,
                0xCCFDD835
        };

        leafPaint.setStyle(Paint.Style.FILL);
        // Every leaf is derived from its index i, so the pattern repeats identically each cycle
        // without random state.
        for (int i = 0; i < 28; i++) {
            // 37 and 100 share no factor, so the 28 horizontal positions are all distinct; i = 3
            // gives 111 % 100 = 11, so x starts near 0.11w.
            float seed = i * 37f % 100f / 100f;
            // Each leaf is offset 0.071 of a cycle from the previous one; one fall takes 1 / 0.075
            // ≈ 13.3 s, after which the leaf reappears at the top.
            float progress = (time * LEAF_FALL_SPEED + i * 0.071f) % 1f;
            // Maps progress 0..1 to the band 0.06h..0.82h, so leaves never spawn at the very top
            // or fall into the foreground grass.
            float y = h * (progress * 0.76f + 0.06f);
            float x = seed * w + (float) Math.sin(time * LEAF_SWAY_SPEED + i * 0.9f) * 24f * scale;
            // i % 4 steps the size through 0.45, 0.53, 0.61 and 0.69 of scale.
            float size = (0.45f + (i % 4) * 0.08f) * scale;
            float degree = progress * 360f + i * 31f;
            drawOneAutumnLeaf(canvas, x, y, size, degree, colors[i % colors.length]);
        }
    }

    /**
     * Draws 14 white dots whose positions wobble and whose size and alpha brighten and dim
     * together, all driven by the caller's t.
     */
    private void drawFloatingLightDots(Canvas canvas, int w, int h, float scale, float t) {
        float loop = slowAngle(t, LIGHT_DOT_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 14; i++) {
            // i × 17 % 80 spreads the dots across 0.10w..0.89w; for example i = 5 gives 85 % 80 =
            // 5, so x = 0.15w.
            float x = w * (0.10f + (i * 17f % 80f / 100f));
            // i × 23 % 34 spreads them over 0.28h..0.61h; i = 2 gives 46 % 34 = 12, so y = 0.40h.
            float y = h * (0.28f + (i * 23f % 34f / 100f));
            x += (float) Math.sin(loop + i * 1.4f) * 10f * scale;
            y += (float) Math.cos(loop * 0.8f + i) * 7f * scale;
            // brightness ranges from 0.10 to 1.0, so the radius runs from 2.2 × scale to 4 ×
            // scale.
            float brightness = 0.55f + 0.45f * (float) Math.sin(loop * 1.2f + i);
            // 45 + brightness × 75 gives 52..120, so only the upper clamp bound is ever reached by
            // these values.
            int alpha = clampInt((int) (45f + brightness * 75f), 35, 120);
            // Putting the alpha in the top byte over 0xFFFFFF gives white with that opacity; alpha
            // 120 gives 0x78FFFFFF.
            decorPaint.setColor((alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, (2f + brightness * 2f) * scale, decorPaint);
        }
    }

    /**
     * Draws 34 short grass strokes across the bottom edge with varied height, lean and colour,
     * then three large static leaves in the foreground.
     */
    private void drawFrontGrassAndLeaves(Canvas canvas, int w, int h, float scale, float t) {
        // 前景草丛：随 t 轻微摆动的短草线。
        float sway = (float) Math.sin(slowAngle(t, LEAF_SWAY_SPEED)) * 2.0f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 34; i++) {
            // Blades are evenly spaced, with the first one offset by 0.15 of a slot from the left
            // edge.
            float x = w * ((i + 0.15f) / 34f);
            // i × 13 % 10 cycles the base height over 0.88h..0.97h so the blades do not line up.
            float base = h * (0.88f + (i * 13f % 10f) / 100f);
            float tall = (12f + (i % 5) * 4f) * scale;
            // (i % 3) - 1 gives -1, 0 or +1, a fixed lean of ±4·scale, and the shared sway is
            // added on top of it.
            float lean = ((i % 3) - 1) * 4f * scale + sway * 0.45f;
            decorPaint.setStrokeWidth(Math.max(1f, (1.4f + (i % 3) * 0.45f) * scale));
            // Every fifth blade uses the orange tint; the rest are translucent green.
            decorPaint.setColor(i % 5 == 0 ? 0x99FFB74D : 0x775A9E5D);
            canvas.drawLine(x, base, x + lean, base - tall, decorPaint);
        }

        // 近景秋叶。
        drawOneAutumnLeaf(canvas, w * 0.12f, h * 0.84f, scale * 0.82f, -36f, 0xCCFFB74D);
        drawOneAutumnLeaf(canvas, w * 0.86f, h * 0.82f, scale * 0.74f, 28f, 0xCCEF6C00);
        drawOneAutumnLeaf(canvas, w * 0.72f, h * 0.90f, scale * 0.60f, -12f, 0xCCA5B84E);
    }

    /**
     * Draws one rotated teardrop leaf with a white centre vein; rotation is scoped by save/restore
     * about the leaf's centre.
     */
    private void drawOneAutumnLeaf(Canvas canvas, float cx, float cy, float scale, float degree, int color) {
        canvas.save();
        canvas.rotate(degree, cx, cy);

        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);
        // Overwrites the shared path, so callers must finish with their own path before calling
        // this.
        path.reset();
        // The outline runs from 18·scale above the centre to 20·scale below it and back, using
        // mirrored cubics for the two sides.
        path.moveTo(cx, cy - 18f * scale);
        path.cubicTo(cx - 16f * scale, cy - 8f * scale,
                cx - 12f * scale, cy + 10f * scale,
                cx, cy + 20f * scale);
        path.cubicTo(cx + 16f * scale, cy + 10f * scale,
                cx + 12f * scale, cy - 8f * scale,
                cx, cy - 18f * scale);
        path.close();
        canvas.drawPath(path, leafPaint);

        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        leafPaint.setColor(0x77FFFFFF);
        canvas.drawLine(cx, cy - 12f * scale, cx, cy + 13f * scale, leafPaint);
        // Undoes this leaf's rotation so the next leaf or shape is drawn upright.
        canvas.restore();
    }

    /**
     * Draws four nested ovals whose widths grow with the beat, then overlays the branch, nuts,
     * leaves, paw prints and sparkles, which do not scale with the beat.
     */
    private void drawSquirrelBranchStage(Canvas canvas,
                                         StagePulse pulse,
                                         float cx,
                                         float cy,
                                         float scale,
                                         float t) {
        // 舞台：橡树横枝加坚果、落叶、爪印和光点装饰，宽度随节拍轻微放大。
        float beat = Math.abs((float) Math.sin(t * Math.PI * 2.0)) * pulse.amplitude;
        // beat = |sin(2πt)| × amplitude, so only the horizontal radii grow; with amplitude 0.1 at
        // t = 0.25, growth is 1.1 and the outer oval's half-width is 308 × scale.
        float growth = 1f + beat;

        // 舞台外圈柔光底座。
        stagePaint.setStyle(Paint.Style.FILL);
        // Alpha is restored because the previous frame ended with colour 0x77A1887F, which would
        // otherwise dim the gradients.
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx, cy, 310f * scale * growth,
                0xAAFFCC80,
                0x00FFCC80,
                Shader.TileMode.CLAMP
        ));
        // The glow oval (half-width 280) lies inside the gradient radius (310), so its edge is
        // already close to fully transparent.
        rect.set(cx - 280f * scale * growth, cy - 66f * scale,
                cx + 280f * scale * growth, cy + 66f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // 主舞台暖色渐变环。
        stagePaint.setShader(new LinearGradient(
                cx, cy - 48f * scale,
                cx, cy + 50f * scale,
                0xFFFFF3E0,
                0xFFFFB74D,
                Shader.TileMode.CLAMP
        ));
        rect.set(cx - 232f * scale * growth, cy - 42f * scale,
                cx + 232f * scale * growth, cy + 46f * scale);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // After the shader is cleared, plain colours draw the inner white and brown ovals on top
        // of the warm ring.
        stagePaint.setColor(0xCCFFFFFF);
        rect.set(cx - 152f * scale * growth, cy - 25f * scale,
                cx + 152f * scale * growth, cy + 25f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x77A1887F);
        rect.set(cx - 108f * scale * growth, cy - 16f * scale,
                cx + 108f * scale * growth, cy + 16f * scale);
        canvas.drawOval(rect, stagePaint);

        // These are drawn after the ovals so they sit on top of the stage surface.
        drawStageBranch(canvas, cx, cy, scale, t);
        drawStageNuts(canvas, cx, cy, scale, t);
        drawStageLeaves(canvas, cx, cy, scale, t);
        drawStagePawMarks(canvas, cx, cy, scale, t);
        drawStageSparkles(canvas, cx, cy, scale, t);
    }

    /**
     * Draws a quadratic branch curve across the stage, two side twigs and a light grain line, each
     * with a minimum stroke width for small scales.
     */
    private void drawStageBranch(Canvas canvas, float cx, float cy, float scale, float t) {
        float sway = (float) Math.sin(slowAngle(t, TREE_SWAY_SPEED)) * 1.8f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        decorPaint.setStrokeWidth(Math.max(5f, 9f * scale));
        decorPaint.setColor(0xDD795548);
        path.reset();
        path.moveTo(cx - 164f * scale, cy + 3f * scale);
        // Sway moves only the control point, so the branch's ends stay fixed and only its bend
        // flexes.
        path.quadTo(cx - 55f * scale, cy - 24f * scale + sway, cx + 166f * scale, cy + 2f * scale);
        canvas.drawPath(path, decorPaint);

        decorPaint.setStrokeWidth(Math.max(3f, 5f * scale));
        decorPaint.setColor(0xBB8D6E63);
        canvas.drawLine(cx - 72f * scale, cy - 8f * scale, cx - 108f * scale, cy - 34f * scale, decorPaint);
        canvas.drawLine(cx + 74f * scale, cy - 7f * scale, cx + 108f * scale, cy - 31f * scale, decorPaint);

        // 枝干上的浅色纹理线。
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        decorPaint.setColor(0x66FFFFFF);
        canvas.drawLine(cx - 126f * scale, cy - 2f * scale, cx + 122f * scale, cy - 4f * scale, decorPaint);
    }

    /**
     * Places two acorns at the branch ends and two pinecones near the middle, all rotated
     * slightly.
     */
    private void drawStageNuts(Canvas canvas, float cx, float cy, float scale, float t) {
        float leftFloat = (float) Math.sin(slowAngle(t, NUT_FLOAT_SPEED)) * 2.0f * scale;
        // Negating the float makes the two acorns bob in opposite vertical directions by up to
        // 2·scale.
        float rightFloat = -leftFloat;

        // 两侧橡果上下反向浮动，中间两颗松果静止。
        drawOneAcorn(canvas, cx - 134f * scale, cy - 33f * scale + leftFloat, scale * 0.50f, -15f);
        drawOneAcorn(canvas, cx + 132f * scale, cy - 32f * scale + rightFloat, scale * 0.50f, 16f);
        drawOnePinecone(canvas, cx - 24f * scale, cy - 35f * scale, scale * 0.45f, -8f);
        drawOnePinecone(canvas, cx + 30f * scale, cy - 34f * scale, scale * 0.43f, 10f);
    }

    /**
     * Places four leaves on the stage, two on each side, each pair tilted a different way and
     * bobbing vertically with opposite signs.
     */
    private void drawStageLeaves(Canvas canvas, float cx, float cy, float scale, float t) {
        float sway = (float) Math.sin(slowAngle(t, LEAF_SWAY_SPEED)) * 4f * scale;

        // 叶子方向错位、向心倾斜。
        drawOneAutumnLeaf(canvas, cx - 146f * scale, cy - 22f * scale + sway,
                scale * 0.64f, -45f, 0xCCFFB74D);
        drawOneAutumnLeaf(canvas, cx - 104f * scale, cy - 41f * scale - sway * 0.5f,
                scale * 0.54f, 22f, 0xCCEF6C00);
        drawOneAutumnLeaf(canvas, cx + 145f * scale, cy - 22f * scale - sway,
                scale * 0.64f, 45f, 0xCCD84315);
        drawOneAutumnLeaf(canvas, cx + 104f * scale, cy - 39f * scale + sway * 0.5f,
                scale * 0.54f, -20f, 0xCCA5B84E);
    }

    /**
     * Two paw prints sit symmetrically below the branch, mirrored by ±10° rotation.
     */
    private void drawStagePawMarks(Canvas canvas, float cx, float cy, float scale, float t) {
        drawOnePaw(canvas, cx - 70f * scale, cy + 22f * scale, scale * 0.48f, -10f);
        drawOnePaw(canvas, cx + 72f * scale, cy + 21f * scale, scale * 0.48f, 10f);
    }

    /**
     * Draws a pad oval and four toe circles, rotated about the pad centre and scoped by
     * save/restore.
     */
    private void drawOnePaw(Canvas canvas, float cx, float cy, float scale, float degree) {
        canvas.save();
        canvas.rotate(degree, cx, cy);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x666D4C41);
        rect.set(cx - 7f * scale, cy - 3f * scale, cx + 7f * scale, cy + 12f * scale);
        canvas.drawOval(rect, decorPaint);
        canvas.drawCircle(cx - 10f * scale, cy - 6f * scale, 3.6f * scale, decorPaint);
        canvas.drawCircle(cx - 3f * scale, cy - 10f * scale, 3.6f * scale, decorPaint);
        canvas.drawCircle(cx + 4f * scale, cy - 9f * scale, 3.6f * scale, decorPaint);
        canvas.drawCircle(cx + 10f * scale, cy - 5f * scale, 3.6f * scale, decorPaint);
        canvas.restore();
    }

    /**
     * Draws three white and two orange sparkles whose alpha follows a single sine.
     */
    private void drawStageSparkles(Canvas canvas, float cx, float cy, float scale, float t) {
        // twinkle ranges 0.2..1.0, so alpha is 93..185, which stays inside the 60..190 clamp.
        float twinkle = 0.6f + 0.4f * (float) Math.sin(slowAngle(t, STAGE_SPARKLE_SPEED));
        // Alpha above 127 sets the sign bit once shifted to the top byte, and the int is still a
        // valid ARGB colour.
        int alpha = clampInt((int) (70f + twinkle * 115f), 60, 190);
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 108f * scale, cy - 12f * scale, 3.4f * scale, decorPaint);
        canvas.drawCircle(cx + 100f * scale, cy - 10f * scale, 3.0f * scale, decorPaint);
        canvas.drawCircle(cx + 4f * scale, cy - 23f * scale, 2.7f * scale, decorPaint);
        // The orange sparkles are 35 alpha dimmer; at the peak, 185 - 35 = 150, inside 45..155.
        decorPaint.setColor((clampInt(alpha - 35, 45, 155) << 24) | 0xFFB74D);
        canvas.drawCircle(cx - 42f * scale, cy + 10f * scale, 2.5f * scale, decorPaint);
        canvas.drawCircle(cx + 46f * scale, cy + 11f * scale, 2.3f * scale, decorPaint);
    }

    /**
     * Expects min ≤ max; values below min return min, and everything else is capped at max.
     */
    private static int clampInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /**
     * Returns wall-clock seconds since the first call, which is used to time the clouds and leaves
     * independently of the caller's t.
     */
    private float sceneSeconds() {
        // The first call records the start time, so the first frame returns 0.
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Returns the fractional part of value × speed, always in [0, 1); for example 10 × 0.24 = 2.4
     * gives 0.4.
     */
    private static float loopProgress(float value, float speed) {
        float x = value * speed;
        return x - (float) Math.floor(x);
    }

    // 把 value * speed 的小数部分换算成 0..2π 的角度
    private static float slowAngle(float value, float speed) {
        // Continuing the example, 0.4 maps to 0.8π; because sin and cos repeat every 2π, the wrap
        // does not change those values.
        return loopProgress(value, speed) * (float) Math.PI * 2f;
    }
}
