/*
 * Paints a koala-and-eucalyptus scene entirely with Canvas primitives, through two StageRenderer
 * entry points: drawBackground fills the whole canvas with the backdrop, and drawStageBase draws
 * the oval stage around a given center. Each entry point calls its layer methods in a fixed order,
 * and later layers paint over earlier ones, so reordering the calls changes what stays visible.
 * All layers share a few Paint objects plus one RectF and one Path, which the helpers overwrite;
 * drawing code sets the paint properties it relies on just before use, and two draws on one
 * instance must not overlap. Motion comes from periodic functions of the seconds argument, except
 * the clouds, which follow wall-clock seconds counted from their first draw.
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

/**
 * 考拉舞台绘制：不导入图片，全部用 Canvas 通过代码绘制。
 */
public class KoalaStageDrawer implements StageRenderer {

    /**
     * Speeds are cycles per unit of the time value, because slowAngle turns time × speed into an
     * angle; 0.28 gives one full tree sway every 1/0.28 ≈ 3.57 units.
     */
    private static final float TREE_SWAY_SPEED = 0.28f;
    /**
     * Multiplied by wall-clock seconds from sceneSeconds(). pingPongProgress spends one unit going
     * out and back, so the first cloud's left-right-left trip takes about 55.6 seconds and the
     * second's (speed × 0.78) about 71.2.
     */
    private static final float CLOUD_SPEED = 0.018f;
    private static final float STAGE_LEAF_SPEED = 0.44f;
    /**
     * Fraction of a fall completed per wall-clock second in drawFallingEucalyptusLeaves: each leaf
     * crosses its path in about 18.2 seconds, then jumps back to the top.
     */
    private static final float LEAF_FALL_SPEED = 0.055f;
    /**
     * Light dots cycle every 1/0.36 ≈ 2.78 time units through slowAngle; the sparkles' 0.42 gives
     * about 2.38.
     */
    private static final float LIGHT_DOT_SPEED = 0.36f;
    private static final float SPARKLE_SPEED = 0.42f;

    /**
     * Paints are shared across layers and keep whatever style, color, shader, alpha and stroke
     * settings their last user left, so drawing code must set the ones it depends on first.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by every helper; calls such as drawOneCloud or drawOneEucalyptusLeaf
     * overwrite rect or path, so a caller must rebuild them after such calls.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the scene clock has not started; sceneSeconds() sets it on first use, after which
     * clouds and falling leaves both measure time from that same moment for the life of the
     * instance.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * width and height are the canvas size in pixels; positions below are fractions of them, while
     * scale multiplies fixed sizes and sway amplitudes.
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
        // Empty or negative sizes draw nothing, since every position below is a fraction of width
        // and height.
        if (width <= 0 || height <= 0) return;

        // Painter's order, sky first and front grass last. The opaque ground, drawn after the
        // trees and tree house, hides whatever of them lies below its wavy top edge; light dots
        // and grass stay on top.
        drawEucalyptusSky(canvas, width, height, scale);
        // Every animated layer here takes seconds as its time input, so the offsetX and offsetY
        // arguments do not move anything.
        drawWarmSun(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawDistantBlueHills(canvas, width, height, scale, seconds);
        drawBackEucalyptusForest(canvas, width, height, scale, seconds);
        drawMainEucalyptusTrees(canvas, width, height, scale, seconds);
        drawTreeHouseAndBranches(canvas, width, height, scale, seconds);
        drawSoftGround(canvas, width, height, scale, seconds);
        drawFloatingLightDots(canvas, width, height, scale, seconds);
        drawFrontLeavesAndGrass(canvas, width, height, scale, seconds);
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
        // Without a layout or a pulse nothing is drawn; there is no fallback.
        if (layout == null || pulse == null) return;

        // Horizontal position adds the canvas offset and the caller's shift; vertical adds the
        // offset and 1.3 × stageOffsetY. Example: centerY 900, offsetY 0 and stageOffsetY 40 give
        // 900 + 52 = 952.
        float stageCenterX = centerX + offsetX + shiftX;
        float stageCenterY = centerY + offsetY + layout.stageOffsetY * 1.30f;

        drawKoalaEucalyptusStage(canvas, pulse, stageCenterX, stageCenterY, scale, seconds);
    }

    // ================================================================
    // 背景：蓝天、尤加利树林、树屋、草地
    // ================================================================

    private void drawEucalyptusSky(Canvas canvas, int width, int height, float scale) {
        // Three-stop vertical gradient from light blue at the top, through pale green at 58% of
        // the height, to cream at the bottom; CLAMP holds the end colors.
        LinearGradient sky = new LinearGradient(
                0f, 0f, 0f, height,
                new int[]{0xFFBDEBFF, 0xFFDDF7EF, 0xFFFFF3D0},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        );

        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        // A Paint with a shader ignores its color, so the shader is cleared after each use;
        // bgPaint is reused for the glow next.
        bgPaint.setShader(null);

        // Soft white glow centered at (0.24w, 0.16h), fading from about 60% opacity (0x99) to
        // transparent at 0.62 × the shorter side; the circle has exactly that radius, so the fade
        // reaches zero at its edge.
        RadialGradient sunGlow = new RadialGradient(
                width * 0.24f,
                height * 0.16f,
                Math.min(width, height) * 0.62f,
                0x99FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        bgPaint.setShader(sunGlow);
        canvas.drawCircle(
                width * 0.24f,
                height * 0.16f,
                Math.min(width, height) * 0.62f,
                bgPaint
        );
        bgPaint.setShader(null);
    }

    private void drawWarmSun(Canvas canvas, int width, int height, float scale, float time) {
        // Sine with a period of one time unit; the absolute value below makes the radius swell
        // twice per unit.
        float pulse = (float) Math.sin(time * Math.PI * 2.0);
        float centerX = width * 0.20f;
        float centerY = height * 0.15f;
        // At scale 1 the core radius ranges from 34 to 34 × 1.035 ≈ 35.2.
        float r = 34f * scale * (1f + Math.abs(pulse) * 0.035f);

        sunPaint.setStyle(Paint.Style.FILL);

        // Three concentric discs at 2r, 1.45r and r, each more opaque than the last, build the
        // halo; the core goes last so it stays fully opaque on top.
        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(centerX, centerY, r * 2.0f, sunPaint);

        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(centerX, centerY, r * 1.45f, sunPaint);

        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(centerX, centerY, r, sunPaint);

        sunPaint.setColor(0x66FFFFFF);
        // Small highlight shifted up-left by 0.28r on each axis.
        canvas.drawCircle(centerX - r * 0.28f, centerY - r * 0.28f, r * 0.32f, sunPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height, float scale, float time) {
        // Clouds ignore the time argument and move with wall-clock seconds since the first call.
        float sceneTime = sceneSeconds();

        cloudPaint.setStyle(Paint.Style.FILL);

        // The two clouds differ in height (18% and 27% of the canvas), size, speed and starting
        // phase: offsets 0.20 and 0.74 start them at 40% and 52% of their travel span (pingPong of
        // 0.74 is 2 − 1.48).
        drawOneMovingCloud(canvas, width, height * 0.18f, scale * 0.82f, sceneTime, CLOUD_SPEED, 0.20f, 0x99FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.27f, scale * 0.58f, sceneTime, CLOUD_SPEED * 0.78f, 0.74f, 0x77FFFFFF);
    }

    private void drawDistantBlueHills(Canvas canvas, int width, int height, float scale, float time) {
        // Hills center around 62% of the height, the first two ovals reaching past the left and
        // right edges; the ground drawn later covers their lower parts, and the translucent white
        // third oval lightens part of the left hill.
        float hillY = height * 0.62f;

        hillPaint.setStyle(Paint.Style.FILL);

        hillPaint.setColor(0x55698DF1);
        rect.set(-width * 0.16f, hillY - height * 0.13f, width * 0.56f, hillY + height * 0.16f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x44607D8B);
        rect.set(width * 0.35f, hillY - height * 0.12f, width * 1.16f, hillY + height * 0.18f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x33FFFFFF);
        rect.set(width * 0.07f, hillY - height * 0.075f, width * 0.36f, hillY + height * 0.05f);
        canvas.drawOval(rect, hillPaint);
    }

    private void drawBackEucalyptusForest(Canvas canvas, int width, int height, float scale, float time) {
        // All four back trees share one sway value; the alternating signs and factors (1, −0.7,
        // 0.8, −1) make neighbors lean in opposite directions.
        float phase = slowAngle(time, TREE_SWAY_SPEED);
        float sway = (float) Math.sin(phase) * 2.4f * scale;

        drawBackEucalyptus(canvas, width * 0.08f, height * 0.64f, scale * 0.75f, 0x6690A982, sway);
        drawBackEucalyptus(canvas, width * 0.22f, height * 0.60f, scale * 0.65f, 0x557B9B82, -sway * 0.70f);
        drawBackEucalyptus(canvas, width * 0.72f, height * 0.62f, scale * 0.70f, 0x6680A989, sway * 0.80f);
        drawBackEucalyptus(canvas, width * 0.92f, height * 0.66f, scale * 0.80f, 0x557A967A, -sway);
    }

    private void drawBackEucalyptus(
            Canvas canvas,
            float trunkCenterX,
            float trunkBottomY,
            float scale,
            int leafColor,
            float sway
    ) {
        // The trunk is a rounded bar 15 units wide (−7 to +8) reaching 135 above and 18 below the
        // base point; the top cluster sits 145 above, so the crown overlaps the trunk top.
        treePaint.setStyle(Paint.Style.FILL);
        treePaint.setColor(0x888D6E63);

        rect.set(
                trunkCenterX - 7f * scale,
                trunkBottomY - 135f * scale,
                trunkCenterX + 8f * scale,
                trunkBottomY + 18f * scale
        );
        canvas.drawRoundRect(rect, 7f * scale, 7f * scale, treePaint);

        treePaint.setColor(leafColor);
        // Only the clusters shift with sway while the trunk stays fixed, so the crown appears to
        // bend; the side clusters move less (0.6 and 0.7) than the top one.
        drawLeafCluster(canvas, trunkCenterX + sway, trunkBottomY - 145f * scale, 0.90f * scale, leafColor);
        drawLeafCluster(canvas, trunkCenterX - 28f * scale + sway * 0.60f, trunkBottomY - 112f * scale, 0.65f * scale, leafColor);
        drawLeafCluster(canvas, trunkCenterX + 30f * scale + sway * 0.70f, trunkBottomY - 112f * scale, 0.66f * scale, leafColor);
    }

    private void drawMainEucalyptusTrees(Canvas canvas, int width, int height, float scale, float time) {
        // Same TREE_SWAY_SPEED as the back forest, so foreground and background trees stay in
        // phase, with a larger 3.0 amplitude.
        float phase = slowAngle(time, TREE_SWAY_SPEED);
        float sway = (float) Math.sin(phase) * 3.0f * scale;

        // The left tree leans right and the right tree left, so both branch toward the middle; the
        // right one gets a negated sway scaled by 0.85.
        drawMainEucalyptus(canvas, width * 0.13f, height * 0.80f, scale * 1.05f, sway, true);
        drawMainEucalyptus(canvas, width * 0.86f, height * 0.78f, scale * 0.95f, -sway * 0.85f, false);
    }

    private void drawMainEucalyptus(
            Canvas canvas,
            float trunkBottomX,
            float trunkBottomY,
            float scale,
            float sway,
            boolean leaningRight
    ) {
        treePaint.setStyle(Paint.Style.FILL);

        // A translucent dark bar slightly wider than the trunk serves as its shadow; this leaves
        // treePaint's alpha at 0x33.
        treePaint.setColor(0x33000000);
        rect.set(
                trunkBottomX - 18f * scale,
                trunkBottomY - 170f * scale,
                trunkBottomX + 22f * scale,
                trunkBottomY + 22f * scale
        );
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, treePaint);

        LinearGradient trunkGradient = new LinearGradient(
                trunkBottomX,
                trunkBottomY - 178f * scale,
                trunkBottomX,
                trunkBottomY + 24f * scale,
                0xFFBCAAA4,
                0xFF6D5F58,
                Shader.TileMode.CLAMP
        );
        // A shader is still multiplied by the paint's alpha, so without this reset the 0x33 left
        // by the shadow would draw the trunk at about 20% opacity.
        treePaint.setAlpha(255);
        treePaint.setShader(trunkGradient);
        rect.set(
                trunkBottomX - 15f * scale,
                trunkBottomY - 178f * scale,
                trunkBottomX + 17f * scale,
                trunkBottomY + 24f * scale
        );
        canvas.drawRoundRect(rect, 17f * scale, 17f * scale, treePaint);
        treePaint.setShader(null);

        // Two short semi-transparent white streaks on the trunk, drawn after the shader is cleared
        // so the solid color applies.
        treePaint.setColor(0x55FFFFFF);
        rect.set(
                trunkBottomX - 9f * scale,
                trunkBottomY - 148f * scale,
                trunkBottomX + 3f * scale,
                trunkBottomY - 102f * scale
        );
        canvas.drawRoundRect(rect, 8f * scale, 8f * scale, treePaint);

        rect.set(
                trunkBottomX + 1f * scale,
                trunkBottomY - 80f * scale,
                trunkBottomX + 11f * scale,
                trunkBottomY - 32f * scale
        );
        canvas.drawRoundRect(rect, 8f * scale, 8f * scale, treePaint);

        // Branches are strokes at least 4 pixels wide; the upper branch tip shares its x, sway
        // included, with the leaf cluster drawn there below, so branch and leaves move together.
        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        treePaint.setStrokeWidth(Math.max(4f, 8f * scale));
        treePaint.setColor(0xAA6D5F58);

        // Mirrored branch sets: the leaning-right tree reaches toward +x, the other toward −x.
        // Sway is added rather than mirrored, because the caller already passes a negated sway for
        // the right tree.
        if (leaningRight) {
            canvas.drawLine(
                    trunkBottomX + 3f * scale,
                    trunkBottomY - 115f * scale,
                    trunkBottomX + 78f * scale + sway,
                    trunkBottomY - 160f * scale,
                    treePaint
            );
            canvas.drawLine(
                    trunkBottomX + 0f * scale,
                    trunkBottomY - 80f * scale,
                    trunkBottomX + 64f * scale + sway,
                    trunkBottomY - 86f * scale,
                    treePaint
            );
        } else {
            canvas.drawLine(
                    trunkBottomX - 3f * scale,
                    trunkBottomY - 118f * scale,
                    trunkBottomX - 78f * scale + sway,
                    trunkBottomY - 162f * scale,
                    treePaint
            );
            canvas.drawLine(
                    trunkBottomX - 1f * scale,
                    trunkBottomY - 82f * scale,
                    trunkBottomX - 66f * scale + sway,
                    trunkBottomY - 88f * scale,
                    treePaint
            );
        }

        // drawLeafCluster draws with treePaint without setting a style, so FILL must be restored
        // here or the clusters would come out as outlines.
        treePaint.setStyle(Paint.Style.FILL);

        float centerLeafSize = 0.72f * scale;
        float sideLeafSize = 0.62f * scale;

        if (leaningRight) {
            drawLeafCluster(
                    canvas,
                    trunkBottomX + 78f * scale + sway,
                    trunkBottomY - 166f * scale,
                    centerLeafSize,
                    0xCC6FAF8B
            );

            drawLeafCluster(
                    canvas,
                    trunkBottomX + 62f * scale + sway * 0.70f,
                    trunkBottomY - 88f * scale,
                    sideLeafSize,
                    0xBB8BCB9A
            );
        } else {
            drawLeafCluster(
                    canvas,
                    trunkBottomX - 78f * scale + sway,
                    trunkBottomY - 166f * scale,
                    centerLeafSize,
                    0xCC6FAF8B
            );

            drawLeafCluster(
                    canvas,
                    trunkBottomX - 62f * scale + sway * 0.70f,
                    trunkBottomY - 88f * scale,
                    sideLeafSize,
                    0xBB8BCB9A
            );
        }

        // Crown cluster above the trunk, drawn last so it overlaps both branch clusters; it moves
        // with under half the sway.
        drawLeafCluster(
                canvas,
                trunkBottomX + sway * 0.45f,
                trunkBottomY - 205f * scale,
                0.86f * scale,
                0xBB77B58D
        );
    }

    private void drawTreeHouseAndBranches(Canvas canvas, int width, int height, float scale, float time) {
        // Centered at half width and 47% of the height, above the 64% ground line, so the later
        // ground layer does not cover it; s shrinks every dimension to 74% of scale.
        float centerX = width * 0.50f;
        float baseY = height * 0.47f;
        float s = scale * 0.74f;

        treePaint.setStyle(Paint.Style.FILL);

        // 淡淡木屋底座
        treePaint.setColor(0x558D6E63);
        // Curved base: an upper arc from left to right, a short drop, then a lower arc back,
        // forming a thin crescent under the door.
        path.reset();
        path.moveTo(centerX - 72f * s, baseY + 10f * s);
        path.quadTo(centerX, baseY - 18f * s, centerX + 78f * s, baseY + 6f * s);
        path.lineTo(centerX + 72f * s, baseY + 20f * s);
        path.quadTo(centerX, baseY - 3f * s, centerX - 72f * s, baseY + 24f * s);
        path.close();
        canvas.drawPath(path, treePaint);

        // 门
        treePaint.setColor(0xAA8D6E63);
        rect.set(
                centerX - 42f * s,
                baseY - 8f * s,
                centerX + 42f * s,
                baseY + 32f * s
        );
        canvas.drawRoundRect(rect, 12f * s, 12f * s, treePaint);

        treePaint.setColor(0xCCFFE0B2);
        rect.set(
                centerX - 28f * s,
                baseY + 1f * s,
                centerX + 28f * s,
                baseY + 24f * s
        );
        canvas.drawRoundRect(rect, 8f * s, 8f * s, treePaint);

        // 两条竖线
        treePaint.setColor(0xAA6D4C41);
        // Leaves treePaint in STROKE; the tree methods set FILL again before their next fill.
        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeWidth(Math.max(1f, 2.2f * s));

        canvas.drawLine(centerX - 18f * s, baseY + 2f * s, centerX - 18f * s, baseY + 23f * s, treePaint);
        canvas.drawLine(centerX + 2f * s, baseY + 2f * s, centerX + 2f * s, baseY + 23f * s, treePaint);
    }

    private void drawSoftGround(Canvas canvas, int width, int height, float scale, float time) {
        // The gradient runs from the ground top at 64% of the height to the bottom edge; the
        // path's control points sit up to 3.5% of the height above or below that line, so the edge
        // waves gently.
        float groundTop = height * 0.64f;

        LinearGradient groundGradient = new LinearGradient(
                0f, groundTop,
                0f, height,
                0xFFB8E986,
                0xFF4FAE63,
                Shader.TileMode.CLAMP
        );

        groundPaint.setStyle(Paint.Style.FILL);
        // The final oval below leaves groundPaint at alpha 0x33 and a shader takes the paint's
        // alpha, so the next frame's ground needs this reset.
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundGradient);

        path.reset();
        path.moveTo(0f, groundTop);
        // Two cubic segments meet at 56% of the width; the path then closes through the bottom
        // corners so the fill covers everything below the edge.
        path.cubicTo(width * 0.22f, groundTop - height * 0.030f, width * 0.38f, groundTop + height * 0.034f, width * 0.56f, groundTop);
        path.cubicTo(width * 0.74f, groundTop - height * 0.025f, width * 0.88f, groundTop + height * 0.035f, width, groundTop - height * 0.006f);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        groundPaint.setColor(0x337CB342);
        rect.set(-width * 0.10f, height * 0.78f, width * 0.48f, height * 0.96f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x33FFFFFF);
        rect.set(width * 0.46f, height * 0.72f, width * 1.08f, height * 0.88f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawFrontLeavesAndGrass(Canvas canvas, int width, int height, float scale, float time) {
        // Grass shares the tree sway phase; only the blade tips move, by 0.45 of the sway.
        float phase = slowAngle(time, TREE_SWAY_SPEED);
        float sway = (float) Math.sin(phase) * 2.2f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 34; i++) {
            // 34 blades evenly spaced across the width; i*13 % 10 scatters their bases over 88–97%
            // of the height. Example i = 7: 91 % 10 = 1 gives y = 0.89h, height (12 + 2×4) = 20
            // and bend (1 − 1)×4 = 0.
            float x = width * (i + 0.15f) / 34f;
            float y = height * (0.88f + (i * 13 % 10) / 100f);
            float h = (12f + (i % 5) * 4f) * scale;
            float bend = ((i % 3) - 1f) * 4f * scale;

            decorPaint.setStrokeWidth(Math.max(1f, (1.4f + (i % 3) * 0.45f) * scale));
            // Every fifth blade (i = 0, 5, 10, …) gets the lighter color; stroke width grows with
            // i % 3.
            decorPaint.setColor(i % 5 == 0 ? 0x998BCB9B : 0x775A9E5D);

            canvas.drawLine(x, y, x + bend + sway * 0.45f, y - h, decorPaint);
        }

        // Three loose foreground leaves with fixed angles and positions, so they do not sway.
        drawOneEucalyptusLeaf(canvas, width * 0.12f, height * 0.84f, 0.80f * scale, -36f, 0xAA6FAF8B);
        drawOneEucalyptusLeaf(canvas, width * 0.86f, height * 0.82f, 0.72f * scale, 28f, 0xAA8CCB9B);
        drawOneEucalyptusLeaf(canvas, width * 0.72f, height * 0.90f, 0.58f * scale, -12f, 0x8879B98D);
    }

    private void drawFloatingLightDots(Canvas canvas, int width, int height, float scale, float time) {
        // One shared phase; each dot adds its own index offset, so dots drift and twinkle out of
        // step.
        float p = slowAngle(time, LIGHT_DOT_SPEED);

        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 14; i++) {
            // Fixed scattered base positions: x in 10–89% of the width, y in 28–61% of the height.
            // Example i = 3: 51 % 80 = 51 gives x = 0.61w, and 69 % 34 = 1 gives y = 0.29h.
            float baseX = width * (0.10f + (i * 17 % 80) / 100f);
            float baseY = height * (0.28f + (i * 23 % 34) / 100f);

            float x = baseX + (float) Math.sin(p + i * 1.4f) * 10f * scale;
            float y = baseY + (float) Math.cos(p * 0.8f + i) * 7f * scale;

            // alpha runs 0.10–1.00, so 45 + alpha × 70 gives 52–115 and the radius ranges from 2.2
            // to 4 × scale.
            float alpha = 0.55f + (float) Math.sin(p * 1.2f + i) * 0.45f;
            int a = clampInt((int) (45 + alpha * 70), 35, 115);

            // Packs the computed opacity into the top byte over pure white.
            decorPaint.setColor((a << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, (2f + alpha * 2f) * scale, decorPaint);
        }
    }

    // ================================================================
    // 舞台：考拉呼吸回声舞台 + 尤加利叶
    // ================================================================

    private void drawKoalaEucalyptusStage(
            Canvas canvas,
            StagePulse pulse,
            float centerX,
            float centerY,
            float scale,
            float time
    ) {
        // The stage swells twice per unit of stageTime, by up to pulse.amplitude. Only the
        // horizontal radii are multiplied, so the ovals widen without getting taller.
        float breath = 1f + Math.abs((float) Math.sin(time * Math.PI * 2.0)) * pulse.amplitude;

        stagePaint.setStyle(Paint.Style.FILL);

        // The gradient radius is 300 × breath, but the oval is 275 × breath wide and only 64 tall;
        // vertically it ends at about a fifth of the radius, where the glow is still strong, so
        // the glow reads as a flat ellipse.
        RadialGradient outerGlow = new RadialGradient(
                centerX,
                centerY,
                300f * scale * breath,
                0xAAB0BEC5,
                0x00B0BEC5,
                Shader.TileMode.CLAMP
        );
        // Resets the alpha left by the previous call's final 0x66 fill, since the shader is
        // multiplied by the paint's alpha.
        stagePaint.setAlpha(255);
        stagePaint.setShader(outerGlow);
        rect.set(
                centerX - 275f * scale * breath,
                centerY - 64f * scale,
                centerX + 275f * scale * breath,
                centerY + 64f * scale
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Main platform: a vertical gradient from pale to mid green, 460 × breath wide, slightly
        // deeper below center (46) than above (42).
        LinearGradient rippleGradient = new LinearGradient(
                centerX,
                centerY - 48f * scale,
                centerX,
                centerY + 50f * scale,
                0xFFDDF6DF,
                0xFF7BCB8E,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(rippleGradient);
        rect.set(
                centerX - 230f * scale * breath,
                centerY - 42f * scale,
                centerX + 230f * scale * breath,
                centerY + 46f * scale
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Two flat inner ovals, white then muted green, narrow toward the center to form rings;
        // all four ovals share the center and the breath factor.
        stagePaint.setColor(0xCCFFFFFF);
        rect.set(
                centerX - 152f * scale * breath,
                centerY - 25f * scale,
                centerX + 152f * scale * breath,
                centerY + 25f * scale
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x6690A982);
        rect.set(
                centerX - 108f * scale * breath,
                centerY - 16f * scale,
                centerX + 108f * scale * breath,
                centerY + 16f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // Decorations follow in this order, each drawing over the previous, with sparkles last.
        drawStageTreeBranch(canvas, centerX, centerY, scale, time);
        drawStageEucalyptusLeaves(canvas, centerX, centerY, scale, time);
        drawStageKoalaPawMarks(canvas, centerX, centerY, scale, time);
        drawStageSparkles(canvas, centerX, centerY, scale, time);
    }

    private void drawStageTreeBranch(Canvas canvas, float centerX, float centerY, float scale, float time) {
        // Only the control point's y moves with sway, so the branch ends stay pinned while its
        // middle bows by up to 1.8 × scale.
        float phase = slowAngle(time, TREE_SWAY_SPEED);
        float sway = (float) Math.sin(phase) * 1.8f * scale;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        // Stroke widths have pixel minimums (5, 3 and 1) so the branch stays visible at small
        // scales.
        decorPaint.setStrokeWidth(Math.max(5f, 9f * scale));
        decorPaint.setColor(0xCC795548);

        path.reset();
        path.moveTo(centerX - 158f * scale, centerY + 3f * scale);
        path.quadTo(centerX - 55f * scale, centerY - 24f * scale + sway, centerX + 160f * scale, centerY + 2f * scale);
        canvas.drawPath(path, decorPaint);

        decorPaint.setStrokeWidth(Math.max(3f, 5f * scale));
        decorPaint.setColor(0xAA8D6E63);
        // Two short twigs rise outward from the branch and do not move.
        canvas.drawLine(centerX - 68f * scale, centerY - 8f * scale, centerX - 100f * scale, centerY - 33f * scale, decorPaint);
        canvas.drawLine(centerX + 70f * scale, centerY - 7f * scale, centerX + 102f * scale, centerY - 30f * scale, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * scale));
        decorPaint.setColor(0x66FFFFFF);
        // A thin translucent straight highlight along the branch; it does not follow the sway.
        canvas.drawLine(centerX - 120f * scale, centerY - 2f * scale, centerX + 115f * scale, centerY - 4f * scale, decorPaint);
    }

    private void drawStageEucalyptusLeaves(Canvas canvas, float centerX, float centerY, float scale, float time) {
        // Stage leaves use their own faster phase. The four outer leaves bob vertically with pairs
        // moving opposite ways; the two center leaves tilt instead.
        float phase = slowAngle(time, STAGE_LEAF_SPEED);
        float sway = (float) Math.sin(phase) * 4f * scale;

        drawOneEucalyptusLeaf(canvas, centerX - 140f * scale, centerY - 24f * scale + sway, 0.70f * scale, -45f, 0xCC6FAF8B);
        drawOneEucalyptusLeaf(canvas, centerX - 106f * scale, centerY - 40f * scale - sway * 0.5f, 0.58f * scale, 20f, 0xCC8CCB9B);
        drawOneEucalyptusLeaf(canvas, centerX + 137f * scale, centerY - 23f * scale - sway, 0.70f * scale, 45f, 0xCC79B98D);
        drawOneEucalyptusLeaf(canvas, centerX + 103f * scale, centerY - 39f * scale + sway * 0.5f, 0.58f * scale, -20f, 0xCC8CCB9B);

        // Here sway is added to the angle in degrees, so at scale 1 these leaves rock by up to ±4
        // degrees.
        drawOneEucalyptusLeaf(canvas, centerX - 26f * scale, centerY - 34f * scale, 0.55f * scale, -12f + sway, 0xAA6FAF8B);
        drawOneEucalyptusLeaf(canvas, centerX + 30f * scale, centerY - 33f * scale, 0.55f * scale, 14f - sway, 0xAA8CCB9B);
    }

    private void drawStageKoalaPawMarks(Canvas canvas, float centerX, float centerY, float scale, float time) {
        // Two static paw prints below center, tilted −10 and +10 degrees; time is not used.
        drawOnePaw(canvas, centerX - 70f * scale, centerY + 22f * scale, 0.48f * scale, -10f);
        drawOnePaw(canvas, centerX + 72f * scale, centerY + 21f * scale, 0.48f * scale, 10f);
    }

    private void drawStageSparkles(Canvas canvas, float centerX, float centerY, float scale, float time) {
        float p = slowAngle(time, SPARKLE_SPEED);
        // a runs 0.2–1.0, so the white alpha 70 + a × 115 spans 93–185. Example: when sin(p) = 0,
        // a = 0.6 and alpha = 139.
        float a = 0.60f + (float) Math.sin(p) * 0.40f;
        int alpha = clampInt((int) (70 + a * 115), 60, 190);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);

        canvas.drawCircle(centerX - 105f * scale, centerY - 12f * scale, 3.4f * scale, decorPaint);
        canvas.drawCircle(centerX + 96f * scale, centerY - 10f * scale, 3.0f * scale, decorPaint);
        canvas.drawCircle(centerX + 4f * scale, centerY - 23f * scale, 2.7f * scale, decorPaint);

        // Green sparkles fade with the white ones but 35 steps dimmer, clamped to 45–155; at alpha
        // 139 they get 104.
        decorPaint.setColor((clampInt(alpha - 35, 45, 155) << 24) | 0x79B98D);
        canvas.drawCircle(centerX - 42f * scale, centerY + 10f * scale, 2.5f * scale, decorPaint);
        canvas.drawCircle(centerX + 46f * scale, centerY + 11f * scale, 2.3f * scale, decorPaint);
    }

    // ================================================================
    // 通用小物件
    // ================================================================

    private void drawLeafCluster(Canvas canvas, float x, float y, float scale, int color) {
        // Four overlapping discs make the cluster, the largest (34 × scale) at (x, y); style is
        // not set here, so callers must leave treePaint in FILL.
        treePaint.setColor(color);
        canvas.drawCircle(x, y, 34f * scale, treePaint);
        canvas.drawCircle(x - 28f * scale, y + 8f * scale, 24f * scale, treePaint);
        canvas.drawCircle(x + 30f * scale, y + 7f * scale, 25f * scale, treePaint);
        canvas.drawCircle(x - 8f * scale, y - 22f * scale, 23f * scale, treePaint);

        // Faint highlight disc; it leaves treePaint's color at 0x22FFFFFF, so any later drawing
        // must set its own color.
        treePaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 12f * scale, y - 18f * scale, 9f * scale, treePaint);
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int width,
            float y,
            float scale,
            float sceneTime,
            float speed,
            float offset,
            int color
    ) {
        // 云在左右边距之间来回飘动
        float margin = 150f * scale * 0.55f;
        // margin is 82.5 × scale. When the canvas is narrower than two margins, right is replaced
        // by margin, the travel span becomes zero and the cloud rests at the margin. Example:
        // width 1080, scale 1 and progress 0.4 give x = 82.5 + 915 × 0.4 = 448.5.
        float right = width - margin;
        float x = margin + ((right < margin ? margin : right) - margin) * pingPongProgress(sceneTime * speed + offset);

        // Sets the color that drawOneCloud reads and later restores.
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, scale);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        // Keeps the caller's color so it can be put back after the highlight changes it.
        int oldColor = cloudPaint.getColor();

        cloudPaint.setColor(oldColor);
        canvas.drawCircle(x - 36f * scale, y + 8f * scale, 18f * scale, cloudPaint);
        canvas.drawCircle(x - 12f * scale, y - 5f * scale, 26f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 2f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(x + 45f * scale, y + 10f * scale, 15f * scale, cloudPaint);

        // A wide rounded bar under the four discs flattens the cloud's bottom.
        rect.set(x - 56f * scale, y + 5f * scale, x + 62f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 9f * scale, cloudPaint);

        // Restores the caller's color, so cloudPaint keeps it after the call.
        cloudPaint.setColor(oldColor);
    }

    private void drawFallingEucalyptusLeaves(Canvas canvas, int width, int height, float scale, float time) {
        // Uses wall-clock seconds like the clouds, not the time argument.
        float sceneTime = sceneSeconds();

        int[] leafColors = new int[]{
                0xAA79B98D,
                0xAA8CCB9B,
                0xAA5E9F79,
                0x8890A982
        };

        leafPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 24; i++) {
            // Each leaf's fall progress p lies in [0, 1); the 0.073 offset per index spreads the
            // 24 leaves over the cycle, and sceneTime is never negative, so the float remainder
            // stays non-negative.
            float p = (LEAF_FALL_SPEED * sceneTime + 0.073f * i) % 1f;

            // i*37 % 100 spreads start columns: i = 3 gives 111 % 100 = 11, so x = 0.11w. The sine
            // adds up to 22 × scale of side drift, each leaf in its own phase.
            float startX = width * ((i * 37) % 100 / 100f);
            float sway = (float) Math.sin(sceneTime * 0.65f + i * 0.9f) * 22f * scale;

            float baseX = startX + sway;
            // Leaves fall from 8% to 80% of the height, turning one full revolution per fall (p ×
            // 360) plus a fixed tilt of 31 degrees per index.
            float baseY = height * (0.08f + p * 0.72f);
            float angle = p * 360f + i * 31f;
            // Size cycles through four steps from 0.45 to 0.69 of scale; color cycles through the
            // four entries by i % 4.
            float size = (0.45f + (i % 4) * 0.08f) * scale;

            drawOneEucalyptusLeaf(canvas, baseX, baseY, size, angle, leafColors[i % leafColors.length]);
        }
    }

    private void drawOneEucalyptusLeaf(Canvas canvas, float x, float y, float scale, float angle, int color) {
        // Rotation pivots on (x, y) with angle in degrees; save and restore confine it to this
        // leaf, so later drawing is unrotated.
        canvas.save();
        canvas.rotate(angle, x, y);

        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);

        // Pointed leaf 38 × scale tall (−18 to +20), built from two mirrored cubic halves; this
        // overwrites the shared path.
        path.reset();
        path.moveTo(x, y - 18f * scale);
        path.cubicTo(x - 13f * scale, y - 8f * scale, x - 10f * scale, y + 12f * scale, x, y + 20f * scale);
        path.cubicTo(x + 13f * scale, y + 12f * scale, x + 10f * scale, y - 8f * scale, x, y - 18f * scale);
        path.close();
        canvas.drawPath(path, leafPaint);

        // Switches to STROKE for the pale midrib; the FILL set at the top of the next call undoes
        // this.
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.1f * scale));
        leafPaint.setColor(0x66FFFFFF);
        canvas.drawLine(x, y - 12f * scale, x, y + 13f * scale, leafPaint);

        canvas.restore();
    }

    private void drawOnePaw(Canvas canvas, float x, float y, float scale, float angle) {
        // Same save, rotate and restore pattern as the leaf, pivoting on the pad center.
        canvas.save();
        canvas.rotate(angle, x, y);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x6678909C);
        // A pad oval 14 × 15 units with four toe discs in an arc above it, all in one translucent
        // grey.
        rect.set(x - 7f * scale, y - 3f * scale, x + 7f * scale, y + 12f * scale);
        canvas.drawOval(rect, decorPaint);

        canvas.drawCircle(x - 11f * scale, y - 6f * scale, 4f * scale, decorPaint);
        canvas.drawCircle(x - 4f * scale, y - 10f * scale, 4f * scale, decorPaint);
        canvas.drawCircle(x + 4f * scale, y - 10f * scale, 4f * scale, decorPaint);
        canvas.drawCircle(x + 11f * scale, y - 6f * scale, 4f * scale, decorPaint);

        canvas.restore();
    }

    /**
     * Limits value to [min, max] with two comparisons; the callers here pass min below max.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    private float sceneSeconds() {
        // A zero or negative start triggers initialization, so the first call returns 0 and later
        // calls return seconds elapsed by System.currentTimeMillis().
        if (sceneStartTimeMs <= 0) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float loopProgress(float time, float speed) {
        // Fractional part of time × speed, with negative input wrapping too because floor rounds
        // down: 5 × 0.28 = 1.4 gives 0.4, and −0.3 gives 0.7.
        float p = time * speed;
        return p - (float) Math.floor(p);
    }

    private static float slowAngle(float time, float speed) {
        // Maps that fraction to radians between 0 and 2π; 0.4 becomes about 2.51.
        return loopProgress(time, speed) * (float) (Math.PI * 2.0);
    }

    private static float pingPongProgress(float t) {
        // Triangle wave rising from 0 to 1 over the first half of each unit and falling back over
        // the second: t = 0.25 and t = 0.75 both give 0.5, and t = 0.5 gives 1.
        float p = t - (float) Math.floor(t);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }
}
