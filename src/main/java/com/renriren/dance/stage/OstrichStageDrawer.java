/*
 * Paints an animated dry-savanna scene through the StageRenderer callbacks: drawBackground fills
 * the whole canvas, and drawStageBase paints the stage and its props around a point built from the
 * layout and the caller's centre, offsets and shift. Both entry points call private helpers back
 * to front, so each later helper paints over the earlier ones. Helpers share the Paint objects,
 * one scratch RectF and one Path, and set the style, color, stroke and shader they need before
 * drawing. Gradients are cached per canvas size, and idle motion follows a private clock started
 * on the first draw call.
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
 * 主题：鸵鸟与干旱草原。
 *
 * 分工：
 * 1. drawBackground 负责干旱草原天空、太阳、云、远山、热浪、飞鸟、金合欢树、白蚁土堆、沙尘旋风、风滚草、草地和甲虫。
 * 2. drawStageBase 负责舞台本体：地面光晕、沙地舞台、裂纹、脚印、奔跑沙尘、草簇、鸵鸟蛋巢和掉落羽毛。
 * 3. 舞台位置使用 StageLayout 的 groundOffset 与 originY，舞台宽度随 pulse.amplitude 和节拍伸缩。
 */
public class OstrichStageDrawer implements StageRenderer {

    /**
     * One full turn in radians as a float, so sin(TWO_PI · seconds) completes one cycle per unit
     * of seconds; the nest also uses it to space its straw strokes around an ellipse.
     */
    private static final float TWO_PI = (float) (Math.PI * 2.0);
    /**
     * The horizon sits at 46% of the canvas height, so a 2000 px tall canvas puts it at y = 920.
     * ensureShaders and drawBackground both compute it from this ratio, so the gradients stay
     * aligned with the sky, haze and mountain layers.
     */
    private static final float HORIZON_RATIO = 0.46f;

    /**
     * Paints are long-lived and reconfigured per shape rather than dedicated to one layer.
     * linePaint, decorPaint and dustPaint are used by both background and stage helpers, so a
     * helper cannot assume any color, alpha, stroke width or shader left by another.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dustPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint objectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by every helper so no RectF or Path is allocated per frame. A helper
     * finishes with rect or path before calling another helper that refills them, as
     * drawOstrichNest does before each drawEgg call.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final Path secondPath = new Path();

    /**
     * Zero means the private clock has not started; sceneSeconds stores the first System.nanoTime
     * reading here.
     */
    private long sceneStartTimeNs;
    /**
     * -1 can never match a real positive size, so the first ensureShaders call always builds the
     * gradients.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;

    /**
     * Gradients use absolute pixel coordinates for the cached size, which is why ensureShaders
     * rebuilds them whenever the canvas size changes.
     */
    private Shader skyShader;
    private Shader groundShader;
    private Shader foregroundGroundShader;
    private Shader sunGlowShader;
    private Shader heatHazeShader;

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
        // A missing canvas or an empty size draws nothing and leaves the shader cache and the
        // clock untouched.
        if (canvas == null || width <= 0 || height <= 0) return;

        // Must run before any helper that installs one of the cached shaders, since those helpers
        // pass the fields straight to setShader.
        ensureShaders(width, height);
        // Background motion uses the elapsed time of the private clock, not the seconds argument,
        // so every animated layer in this pass reads the same t.
        float t = sceneSeconds();
        float horizonY = height * HORIZON_RATIO;

        // Covers the whole canvas first; every later call is drawn over it in call order, so
        // moving a call changes what overlaps what.
        drawSkyAndGround(canvas, width, height, horizonY);

        drawSun(canvas, width, height, horizonY, scale, t);
        drawMovingClouds(canvas, width, height, scale, t);
        drawDistantMountains(canvas, width, height, horizonY, scale);
        drawHeatHaze(canvas, width, height, horizonY, scale, t);
        drawDistantBirdFlock(canvas, width, height, scale, t);
        drawAcaciaTrees(canvas, width, height, horizonY, scale, t);
        drawTermiteMounds(canvas, width, height, horizonY, scale);
        drawBackGrassWaves(canvas, width, height, scale, t);

        // 中景移动物：每个装饰都有独立速度/相位。
        drawMovingDustDevil(canvas, width, height, scale, t);
        drawRollingTumbleweed(canvas, width, height, scale, t);
        drawForegroundGrass(canvas, width, height, scale, t);
        drawGroundSparkles(canvas, width, height, scale, t);

        // 前景小装饰：爬行的甲虫。
        drawCrawlingBeetle(canvas, width, height, scale, t);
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
        if (canvas == null || layout == null || pulse == null) return;

        // Horizontal anchor of the stage: the caller's centre plus its camera offset and an extra
        // shift, with every stage helper positioning its shapes relative to this x.
        float stageX = centerX + offsetX + shiftX;
        // Vertical anchor: the layout's stage offset added to the shifted centre, so the stage
        // follows offsetY and the layout together.
        float groundY = layout.stageOffsetY + (centerY + offsetY);
        // The stage uses two clocks: t from the private timer for idle sway and fades, and seconds
        // for the beat-driven width and dust pulse.
        float t = sceneSeconds();
        // Widens the stage with the beat. |sin(2π·seconds)| peaks twice per unit of seconds, at 0.25 and
        // at 0.75. With intensity 0.5 the peak is 1 + 0.5 × 0.45 = 1.225; with intensity 0 the
        // factor stays 1. Only horizontal extents use this factor, and heights use scale alone.
        float pulseScale = 1f + Math.abs((float) Math.sin(TWO_PI * seconds)) * pulse.amplitude * 0.45f;

        // Glow goes down first so the platform outline painted next covers its middle, leaving
        // only the soft edges visible.
        drawStageGroundGlow(canvas, stageX, groundY, scale, pulseScale);
        drawDryGroundPlatform(canvas, stageX, groundY, scale, pulseScale);
        drawStageGroundCracks(canvas, stageX, groundY, scale);
        drawOstrichFootprints(canvas, stageX, groundY, scale, t);
        // Receives both clocks: the seconds argument drives the dust pulse strength, t drives
        // particle travel.
        drawRunningDustTrail(canvas, stageX, groundY, scale, seconds, t);
        drawStageGrassTufts(canvas, stageX, groundY, scale, t);
        drawOstrichNest(canvas, stageX, groundY, scale, t);
        drawStageFeather(canvas, stageX, groundY, scale, t);
    }

    /**
     * Rebuilds the five gradients only when the size changes or the sky or ground shader is still
     * null. All five are assigned together below, so checking those two covers the set.
     */
    private void ensureShaders(int width, int height) {
        if (cachedWidth == width && cachedHeight == height && skyShader != null && groundShader != null) return;
        cachedWidth = width;
        cachedHeight = height;

        // Same formula as drawBackground, so the gradient end points land exactly on the drawn
        // horizon.
        float horizonY = height * HORIZON_RATIO;
        // Sky gradient runs from the top edge down to the horizon, with its middle stop at 70% of
        // that span.
        skyShader = new LinearGradient(
                0f,
                0f,
                0f,
                horizonY,
                new int[]{0xFF72C9F2, 0xFFF1D7A2, 0xFFFFE7B1},
                new float[]{0f, 0.70f, 1f},
                Shader.TileMode.CLAMP
        );

        groundShader = new LinearGradient(
                0f,
                horizonY,
                0f,
                height,
                new int[]{0xFFD9B667, 0xFFC69145, 0xFFA96333},
                new float[]{0f, 0.54f, 1f},
                Shader.TileMode.CLAMP
        );

        // Starts at 70% of the height, but drawSkyAndGround fills from 68%. CLAMP holds the first,
        // fully transparent color over that extra 2%, so the darkening begins smoothly at 70% and
        // is strongest at the bottom edge.
        foregroundGroundShader = new LinearGradient(
                0f,
                height * 0.70f,
                0f,
                height,
                new int[]{0x00A75E2D, 0x44A75E2D, 0x886E371E},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        );

        // The sun position must match drawSun, which repeats 0.76 and 0.16; changing one without
        // the other moves the glow off the disc.
        float sunX = width * 0.76f;
        float sunY = height * 0.16f;
        // The radius equals the glow circle drawn in drawSun, and the last stop is transparent, so
        // the circle's edge never shows.
        sunGlowShader = new RadialGradient(
                sunX,
                sunY,
                Math.min(width, height) * 0.32f,
                new int[]{0xAAFFF4B0, 0x44FFEAB0, 0x00FFFFFF},
                new float[]{0f, 0.48f, 1f},
                Shader.TileMode.CLAMP
        );

        // The haze band spans from 0.04·height above the horizon to 0.16·height below it, the same
        // rectangle drawHeatHaze fills. Its brightest point is the midpoint, horizon +
        // 0.06·height.
        heatHazeShader = new LinearGradient(
                0f,
                horizonY - height * 0.04f,
                0f,
                horizonY + height * 0.16f,
                new int[]{0x00FFFFFF, 0x44FFF0C2, 0x00FFFFFF},
                new float[]{0f, 0.50f, 1f},
                Shader.TileMode.CLAMP
        );
    }

    private void drawSkyAndGround(Canvas canvas, int width, int height, float horizonY) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(skyShader);
        // The sky extends 2 px past the horizon; the ground rectangle drawn next starts at the
        // horizon and covers that overlap, so no background gap shows between the two fills.
        canvas.drawRect(0f, 0f, width, horizonY + 2f, bgPaint);
        bgPaint.setShader(null);

        groundPaint.setStyle(Paint.Style.FILL);
        // A paint's alpha scales the shader it draws. From the second frame on, groundPaint still
        // carries the 0x22 alpha set for the band below, so without this reset the ground would be
        // drawn almost transparent.
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundShader);
        canvas.drawRect(0f, horizonY, width, height, groundPaint);
        groundPaint.setShader(null);

        // A translucent white band covering the first 10% of the height below the horizon lightens
        // the far ground; setColor replaces the alpha as well.
        groundPaint.setColor(0x22FFFFFF);
        canvas.drawRect(0f, horizonY, width, horizonY + height * 0.10f, groundPaint);

        // Undoes the 0x22 alpha from the band so the foreground gradient keeps its own alpha
        // values.
        groundPaint.setAlpha(255);
        groundPaint.setShader(foregroundGroundShader);
        canvas.drawRect(0f, height * 0.68f, width, height, groundPaint);
        groundPaint.setShader(null);
    }

    private void drawSun(Canvas canvas, int width, int height, float horizonY, float scale, float t) {
        float sunX = width * 0.76f;
        float sunY = height * 0.16f;
        // Breathing factor between 0.92 and 1.00. With min(width, height) = 1000 the disc radius
        // swings between about 68 and 74 px.
        float pulse = 0.96f + (float) Math.sin(t * 0.58f) * 0.04f;
        float r = Math.min(width, height) * 0.074f * pulse;

        lightPaint.setStyle(Paint.Style.FILL);
        // Needed because lightPaint's color from the previous frame ends on the faintest ray
        // color, alpha 0x16, which would otherwise dim the glow shader.
        lightPaint.setAlpha(255);
        lightPaint.setShader(sunGlowShader);
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.32f, lightPaint);
        lightPaint.setShader(null);

        // setColor also restores full alpha, so the disc is opaque even though the glow pass just
        // used the paint with a shader.
        lightPaint.setColor(0xFFFFE99A);
        canvas.drawCircle(sunX, sunY, r, lightPaint);
        lightPaint.setColor(0x99FFFFFF);
        canvas.drawCircle(sunX - r * 0.27f, sunY - r * 0.30f, r * 0.24f, lightPaint);

        // Six thin ovals centred under the sun's x below the horizon. For i = 0 the oval sits
        // 14·scale below the horizon with half-length 12·scale; for i = 5 it is 114·scale below
        // with half-length 57·scale. Each drifts sideways by up to 5·scale.
        for (int i = 0; i < 6; i++) {
            float wobble = (float) Math.sin(t * 0.72f + i * 0.68f);
            float angle = i * 20f + 14f;
            float y = horizonY + angle * scale;
            float length = (12f + i * 9f) * scale;
            float drift = wobble * 5f * scale;
            // Subtracting multiples of 0x04000000 lowers only the alpha byte, from 0x2A at i = 0
            // to 0x16 at i = 5. No borrow reaches the color bytes because the largest subtraction,
            // 0x14000000, is below 0x2A000000.
            lightPaint.setColor(0x2AFFF0B0 - (i * 0x04000000));
            rect.set(sunX - length + drift, y - 1.5f * scale, sunX + length + drift, y + 1.5f * scale);
            canvas.drawOval(rect, lightPaint);
        }
    }

    private void drawMovingClouds(Canvas canvas, int width, int height, float scale, float t) {
        // Each cloud moves right at its own fraction of the width per second and bobs with its own
        // sine. Wrapping over a margin of 130·scale, larger than a cloud's half-width of at most
        // about 39·scale, lets it leave the screen fully before reappearing on the left.
        drawCloud(canvas, wrap(width * 0.06f + t * width * 0.008f, -130f * scale, width + 130f * scale), height * 0.14f + (float) Math.sin(t * 0.34f) * 3.5f * scale, 0.75f * scale, 0xA8FFFFFF);
        drawCloud(canvas, wrap(width * 0.47f + t * width * 0.0055f, -130f * scale, width + 130f * scale), height * 0.25f + (float) Math.sin(t * 0.29f + 1.8f) * 2.8f * scale, 0.50f * scale, 0x88FFFFFF);
        drawCloud(canvas, wrap(width * 0.84f + t * width * 0.0068f, -130f * scale, width + 130f * scale), height * 0.09f + (float) Math.sin(t * 0.31f + 3.2f) * 2.2f * scale, 0.42f * scale, 0x70FFFFFF);
    }

    /**
     * A cloud is built from a grey offset oval as its shadow, then a rounded body with three
     * circles on top and a small highlight. The scale argument sizes all of it, so callers pass a
     * fraction of the scene scale.
     */
    private void drawCloud(Canvas canvas, float x, float y, float scale, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x196B8C91);
        rect.set(x - 45f * scale, y + 5f * scale, x + 49f * scale, y + 20f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(color);
        rect.set(x - 47f * scale, y - 7f * scale, x + 52f * scale, y + 18f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, decorPaint);
        canvas.drawCircle(x - 24f * scale, y - 7f * scale, 19f * scale, decorPaint);
        canvas.drawCircle(x, y - 17f * scale, 25f * scale, decorPaint);
        canvas.drawCircle(x + 29f * scale, y - 6f * scale, 18f * scale, decorPaint);

        decorPaint.setColor(0x35FFFFFF);
        canvas.drawCircle(x - 8f * scale, y - 22f * scale, 6f * scale, decorPaint);
    }

    /**
     * Two translucent polygons along the horizon overlap between 36% and 48% of the width, where
     * the overlap shows darker. The final oval softens where the peaks meet the ground.
     */
    private void drawDistantMountains(Canvas canvas, int width, int height, float horizonY, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0f, horizonY + 8f * scale);
        path.lineTo(width * 0.08f, horizonY - 22f * scale);
        path.lineTo(width * 0.17f, horizonY - 8f * scale);
        path.lineTo(width * 0.27f, horizonY - 39f * scale);
        path.lineTo(width * 0.39f, horizonY - 11f * scale);
        path.lineTo(width * 0.48f, horizonY + 6f * scale);
        path.close();
        decorPaint.setColor(0x887A735E);
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(width * 0.36f, horizonY + 7f * scale);
        path.lineTo(width * 0.53f, horizonY - 20f * scale);
        path.lineTo(width * 0.65f, horizonY - 5f * scale);
        path.lineTo(width * 0.76f, horizonY - 31f * scale);
        path.lineTo(width * 0.89f, horizonY - 10f * scale);
        path.lineTo(width, horizonY - 19f * scale);
        path.lineTo(width, horizonY + 8f * scale);
        path.close();
        decorPaint.setColor(0x66786F5B);
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0x335C563F);
        rect.set(-width * 0.05f, horizonY - 2f * scale, width * 1.05f, horizonY + 18f * scale);
        canvas.drawOval(rect, decorPaint);
    }

    private void drawHeatHaze(Canvas canvas, int width, int height, float horizonY, float scale, float t) {
        lightPaint.setStyle(Paint.Style.FILL);
        lightPaint.setAlpha(255);
        lightPaint.setShader(heatHazeShader);
        canvas.drawRect(0f, horizonY - height * 0.04f, width, horizonY + height * 0.16f, lightPaint);
        lightPaint.setShader(null);

        // Three shimmer lines between 8% and 82% of the width, 15, 28 and 41 scaled units below
        // the horizon. The first curve bends by -amp and the second by +amp, so each line forms an
        // S whose direction flips as the sine changes sign.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.3f * scale));
        linePaint.setColor(0x25FFFFFF);
        for (int i = 0; i < 3; i++) {
            float y = horizonY + (15f + i * 13f) * scale;
            float amp = 5f * scale * (float) Math.sin(t * 0.7f + i * 1.2f);
            path.reset();
            path.moveTo(width * 0.08f, y);
            path.quadTo(width * 0.26f, y - amp, width * 0.44f, y);
            path.quadTo(width * 0.62f, y + amp, width * 0.82f, y);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawDistantBirdFlock(Canvas canvas, int width, int height, float scale, float t) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.35f * scale));
        linePaint.setColor(0x88594E42);

        // Six birds start 16% of the width apart and drift at slightly different speeds, so their
        // spacing changes over time. i % 3 picks one of three heights and i % 2 one of two sizes.
        for (int i = 0; i < 6; i++) {
            float speed = 0.010f + i * 0.0007f;
            float x = wrap(width * (0.03f + i * 0.16f) + t * width * speed, -35f * scale, width + 35f * scale);
            float y = height * (0.19f + (i % 3) * 0.042f) + (float) Math.sin(t * 0.68f + i * 1.31f) * 4f * scale;
            // Flap is in [-1, 1] and runs faster than the position bob; drawBird lifts each wing's
            // control point by up to 4 units of size.
            float flap = (float) Math.sin(t * (3.8f + i * 0.18f) + i * 0.7f);
            drawBird(canvas, x, y, (0.28f + (i % 2) * 0.06f) * scale, flap);
        }
    }

    /**
     * Uses linePaint exactly as the caller configured it. The second moveTo starts a separate
     * subpath, so both wings begin at the body point without a line joining their tips.
     */
    private void drawBird(Canvas canvas, float x, float y, float size, float flap) {
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x - 8f * size, y - 7f * size - flap * 4f * size, x - 17f * size, y - 2f * size);
        path.moveTo(x, y);
        path.quadTo(x + 8f * size, y - 7f * size - flap * 4f * size, x + 17f * size, y - 2f * size);
        canvas.drawPath(path, linePaint);
    }

    private void drawAcaciaTrees(Canvas canvas, int width, int height, float horizonY, float scale, float t) {
        float sway = (float) Math.sin(t * 0.72f) * 3f * scale;
        // The trees sway with different phases and speeds; the far tree is smaller and uses colors
        // with 0xCC alpha so it reads as more distant.
        drawAcaciaTree(canvas, width * 0.15f, horizonY + height * 0.15f, scale * 0.82f, sway, 0xFF5A4B2B, 0xFF61723A);
        drawAcaciaTree(canvas, width * 0.84f, horizonY + height * 0.11f, scale * 0.62f, (float) Math.sin(t * 0.65f + 1.8f) * 2.5f * scale, 0xCC5A4B2B, 0xCC687842);
    }

    private void drawAcaciaTree(Canvas canvas, float x, float y, float scale, float sway, int trunkColor, int leafColor) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(2f, 7f * scale));
        linePaint.setColor(trunkColor);

        path.reset();
        path.moveTo(x, y);
        // The trunk's top takes the full sway, its upper control point 40% and the base none, so
        // the tree bends instead of sliding.
        path.cubicTo(x - 2f * scale, y - 39f * scale, x + 8f * scale + sway * 0.4f, y - 73f * scale, x + sway, y - 106f * scale);
        canvas.drawPath(path, linePaint);

        linePaint.setStrokeWidth(Math.max(1f, 4f * scale));
        // Each branch's inner end follows a growing share of the sway, 45% to 70%, and its tip the
        // full sway, keeping branches attached to the bending trunk.
        canvas.drawLine(x + sway * 0.45f, y - 66f * scale, x - 39f * scale + sway, y - 91f * scale, linePaint);
        canvas.drawLine(x + sway * 0.62f, y - 78f * scale, x + 43f * scale + sway, y - 102f * scale, linePaint);
        canvas.drawLine(x - 10f * scale + sway * 0.70f, y - 85f * scale, x - 61f * scale + sway, y - 105f * scale, linePaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(leafColor);
        // The canopy ovals use the full sway so they move with the branch tips; a dark lower oval
        // and a light upper oval then add shading.
        rect.set(x - 78f * scale + sway, y - 128f * scale, x + 76f * scale + sway, y - 87f * scale);
        canvas.drawOval(rect, decorPaint);
        rect.set(x - 57f * scale + sway, y - 141f * scale, x + 43f * scale + sway, y - 96f * scale);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x22563C24);
        rect.set(x - 69f * scale + sway, y - 111f * scale, x + 68f * scale + sway, y - 89f * scale);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x337F994C);
        rect.set(x - 53f * scale + sway, y - 135f * scale, x + 22f * scale + sway, y - 115f * scale);
        canvas.drawOval(rect, decorPaint);
    }

    private void drawTermiteMounds(Canvas canvas, int width, int height, float horizonY, float scale) {
        drawOneTermiteMound(canvas, width * 0.34f, horizonY + height * 0.11f, 0.48f * scale);
        drawOneTermiteMound(canvas, width * 0.69f, horizonY + height * 0.15f, 0.35f * scale);
    }

    /**
     * A closed outline rises from a base 43 units wide to a peak 80 units up, and a darker oval
     * shades its foot. The mounds are static, so this function takes no time value.
     */
    private void drawOneTermiteMound(Canvas canvas, float x, float y, float scale) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA9F6035);

        path.reset();
        path.moveTo(x - 20f * scale, y);
        path.quadTo(x - 11f * scale, y - 34f * scale, x - 4f * scale, y - 67f * scale);
        path.quadTo(x, y - 80f * scale, x + 5f * scale, y - 61f * scale);
        path.quadTo(x + 11f * scale, y - 31f * scale, x + 23f * scale, y);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0x33905730);
        rect.set(x - 17f * scale, y - 14f * scale, x + 20f * scale, y);
        canvas.drawOval(rect, decorPaint);
    }

    private void drawBackGrassWaves(Canvas canvas, int width, int height, float scale, float t) {
        // Three rows of blades at 58%, 65.5% and 73% of the height; lower rows get a larger layer
        // scale, a darker color and a slightly faster sway.
        for (int layer = 0; layer < 3; layer++) {
            float baseY = height * (0.58f + layer * 0.075f);
            float layerScale = scale * (0.45f + layer * 0.12f);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setStrokeWidth(Math.max(1f, 1.5f * layerScale));
            linePaint.setColor(layer == 0 ? 0x667F873B : (layer == 1 ? 0x777A7733 : 0x886B622C));

            for (int i = 0; i < 22; i++) {
                // The integer remainder keeps x between 1% and 98% of the width. For i = 3 and
                // layer = 1: (141 + 13) % 98 = 56, so x = 0.57·width.
                float x = width * ((i * 47 + layer * 13) % 98 / 100f + 0.01f);
                float blade = (18f + (i * 17 + layer * 11) % 17) * layerScale;
                float sway = (float) Math.sin(t * (1.05f + layer * 0.08f) + i * 0.53f + layer) * 6f * layerScale;
                path.reset();
                path.moveTo(x, baseY);
                path.quadTo(x + sway * 0.42f, baseY - blade * 0.55f, x + sway, baseY - blade);
                canvas.drawPath(path, linePaint);
            }
        }
    }

    private void drawMovingDustDevil(Canvas canvas, int width, int height, float scale, float t) {
        // The whirl moves right at 1.2% of the width per second and wraps with an 80·scale margin;
        // s sets the overall size at 0.65 of scale.
        float x = wrap(width * 0.23f + t * width * 0.012f, -80f * scale, width + 80f * scale);
        float y = height * 0.68f + (float) Math.sin(t * 0.54f) * 4f * scale;
        float s = 0.65f * scale;

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.6f * s));
        for (int i = 0; i < 4; i++) {
            // Ring half-widths grow from 10·s to 37·s while the rings rise 13·s apart, so the
            // funnel is narrow at the ground and wide at the top.
            float w = 10f * s + i * 9f * s;
            float yy = y - i * 13f * s;
            float drift = (float) Math.sin(t * 1.7f + i * 1.2f) * 7f * s;
            // Subtraction binds tighter than the shift, so the alphas are 72, 62, 52 and 42 from
            // the bottom ring upward.
            linePaint.setColor((72 - i * 10 << 24) | 0x00E2C184);
            rect.set(x - w + drift, yy - 4f * s, x + w + drift, yy + 4f * s);
            // An open 235° arc whose start angle turns 40° per second, which makes each ring look
            // like it spins.
            canvas.drawArc(rect, 15f + t * 40f, 235f, false, linePaint);
        }

        dustPaint.setStyle(Paint.Style.FILL);
        dustPaint.setColor(0x33DAB77A);
        rect.set(x - 38f * s, y - 5f * s, x + 38f * s, y + 9f * s);
        canvas.drawOval(rect, dustPaint);
    }

    private void drawRollingTumbleweed(Canvas canvas, int width, int height, float scale, float t) {
        float radius = 22f * scale * 0.55f;
        // Moves left at 1.6% of the width per second; wrap brings the negative remainder back into
        // range, so it reappears on the right.
        float x = wrap(width * 0.74f - t * width * 0.016f, -radius * 2f, width + radius * 2f);
        float y = height * 0.76f - Math.abs((float) Math.sin(t * 1.75f)) * 5f * scale * 0.55f;

        int save = canvas.save();
        // Rotates the canvas around the tumbleweed's centre at 68° per second, counter-clockwise
        // to match leftward rolling.
        canvas.rotate(-t * 68f, x, y);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.5f * scale * 0.55f));
        linePaint.setColor(0xAA73552D);

        canvas.drawCircle(x, y, radius, linePaint);
        canvas.drawLine(x - radius * 0.82f, y - radius * 0.34f, x + radius * 0.75f, y + radius * 0.51f, linePaint);
        canvas.drawLine(x - radius * 0.68f, y + radius * 0.54f, x + radius * 0.62f, y - radius * 0.64f, linePaint);
        canvas.drawLine(x, y - radius, x + radius * 0.22f, y + radius, linePaint);

        path.reset();
        path.moveTo(x - radius, y);
        path.quadTo(x, y - radius * 0.55f, x + radius, y);
        path.quadTo(x, y + radius * 0.65f, x - radius, y);
        canvas.drawPath(path, linePaint);
        // The canvas is restored before the shadow so the dust oval stays level under the rotating
        // shape.
        canvas.restoreToCount(save);

        dustPaint.setStyle(Paint.Style.FILL);
        dustPaint.setColor(0x32D1A965);
        rect.set(x - radius * 1.5f, y + radius * 0.68f, x + radius * 1.5f, y + radius * 1.10f);
        canvas.drawOval(rect, dustPaint);
    }

    private void drawForegroundGrass(Canvas canvas, int width, int height, float scale, float t) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        for (int i = 0; i < 20; i++) {
            // For i = 5: 185 % 98 = 87, so x = 0.88·width; baseY uses 55 % 8 = 7, placing the
            // blade base at 0.98·height.
            float x = width * (0.01f + (i * 37 % 98) / 100f);
            float baseY = height * (0.91f + (i * 11 % 8) / 100f);
            // The factor 0.72 + (i % 4)·0.10 repeats in the blade length, sway, stroke width and
            // seed head, so every part of one blade shares one size between 0.72 and 1.02.
            float blade = (34f + (i % 5) * 8f) * scale * (0.72f + (i % 4) * 0.10f);
            float sway = (float) Math.sin(t * 1.18f + i * 0.62f) * 9f * scale * (0.72f + (i % 4) * 0.10f);

            linePaint.setStrokeWidth(Math.max(1f, 2.2f * scale * (0.72f + (i % 4) * 0.10f)));
            if (i % 3 == 0) {
                linePaint.setColor(0xAA625527);
            } else if (i % 3 == 1) {
                linePaint.setColor(0x99766B2F);
            } else {
                linePaint.setColor(0xAA824738);
            }

            path.reset();
            path.moveTo(x, baseY);
            path.quadTo(x + sway * 0.4f, baseY - blade * 0.55f, x + sway, baseY - blade);
            canvas.drawPath(path, linePaint);

            // Every fourth blade, i = 0, 4, 8 and so on, gets a seed head at its tip. For those i
            // the size factor is always 0.72.
            if (i % 4 == 0) {
                decorPaint.setStyle(Paint.Style.FILL);
                decorPaint.setColor(0x997D6632);
                rect.set(x + sway - 3f * scale * (0.72f + (i % 4) * 0.10f), baseY - blade - 7f * scale * (0.72f + (i % 4) * 0.10f), x + sway + 3f * scale * (0.72f + (i % 4) * 0.10f), baseY - blade + 7f * scale * (0.72f + (i % 4) * 0.10f));
                canvas.drawOval(rect, decorPaint);
            }
        }
    }

    private void drawGroundSparkles(Canvas canvas, int width, int height, float scale, float t) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.2f * scale));

        for (int i = 0; i < 7; i++) {
            // Twinkle runs from 0 to 1, giving alphas from 20 to 70 before the clamp.
            float twinkle = 0.5f + 0.5f * (float) Math.sin(t * 1.08f + i * 1.3f);
            int alpha = clampInt((int) (20 + twinkle * 50), 18, 72);
            linePaint.setColor((alpha << 24) | 0x00FFF4C0);
            // Fixed positions from integer remainders. For i = 3: 57 % 77 = 57, so x = 0.69·width,
            // and 39 % 29 = 10, so y = 0.70·height.
            float x = width * ((i * 19 % 77) / 100f + 0.12f);
            float y = height * ((i * 13 % 29) / 100f + 0.60f);
            float len = (3f + i % 3) * scale;
            canvas.drawLine(x - len, y, x + len, y, linePaint);
        }
    }

    /**
     * Three nested translucent ovals, largest and darkest first. Only their half-widths scale with
     * the beat factor, and their heights stay fixed.
     */
    private void drawStageGroundGlow(Canvas canvas, float cx, float groundY, float scale, float pulse) {
        stagePaint.setStyle(Paint.Style.FILL);

        stagePaint.setColor(0x227B3F20);
        rect.set(cx - 265f * scale * pulse, groundY - 34f * scale, cx + 265f * scale * pulse, groundY + 67f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x33E0B165);
        rect.set(cx - 225f * scale * pulse, groundY - 27f * scale, cx + 225f * scale * pulse, groundY + 51f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x36F3CF87);
        rect.set(cx - 166f * scale * pulse, groundY - 18f * scale, cx + 166f * scale * pulse, groundY + 35f * scale);
        canvas.drawOval(rect, stagePaint);
    }

    private void drawDryGroundPlatform(Canvas canvas, float cx, float groundY, float scale, float pulse) {
        // The outline's left and right ends scale with the beat factor, but its middle control
        // points use fixed offsets from cx. As the stage widens, only the rounded ends move
        // outward.
        float leftX = cx - 188f * scale * pulse;
        float rightX = cx + 188f * scale * pulse;
        float topY = groundY - 33f * scale;
        float bottomY = groundY + 49f * scale;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x554A2818);
        // A dark oval, drawn first, shows only where it extends below the platform's bottom edge,
        // acting as a shadow.
        rect.set(cx - 181f * scale * pulse, groundY + 18f * scale, cx + 181f * scale * pulse, groundY + 59f * scale);
        canvas.drawOval(rect, stagePaint);

        path.reset();
        path.moveTo(leftX + 18f * scale, groundY + 8f * scale);
        path.cubicTo(leftX + 1f * scale, groundY - 7f * scale, leftX + 28f * scale, topY + 7f * scale, leftX + 65f * scale, topY + 4f * scale);
        path.cubicTo(cx - 86f * scale, topY - 8f * scale, cx - 34f * scale, topY + 4f * scale, cx, topY - 3f * scale);
        path.cubicTo(cx + 55f * scale, topY - 10f * scale, cx + 110f * scale, topY + 3f * scale, rightX - 49f * scale, topY + 7f * scale);
        path.cubicTo(rightX - 13f * scale, topY + 9f * scale, rightX + 3f * scale, groundY + 3f * scale, rightX - 12f * scale, groundY + 22f * scale);
        path.cubicTo(rightX - 35f * scale, bottomY - 2f * scale, cx + 72f * scale, bottomY + 4f * scale, cx + 31f * scale, bottomY);
        path.cubicTo(cx - 18f * scale, bottomY + 7f * scale, leftX + 38f * scale, bottomY, leftX + 18f * scale, groundY + 8f * scale);
        path.close();
        stagePaint.setColor(0xFFC78445);
        canvas.drawPath(path, stagePaint);

        // A light oval across the upper half brightens the top face. The two shaped patches after
        // it are a dark patch on the right and a pale one on the left, and neither scales with the
        // beat.
        stagePaint.setColor(0x44F1CB80);
        rect.set(cx - 148f * scale * pulse, groundY - 25f * scale, cx + 148f * scale * pulse, groundY + 8f * scale);
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x336B381F);
        path.reset();
        path.moveTo(cx + 103f * scale, groundY - 13f * scale);
        path.quadTo(cx + 177f * scale, groundY, cx + 159f * scale, groundY + 27f * scale);
        path.quadTo(cx + 111f * scale, groundY + 39f * scale, cx + 82f * scale, groundY + 27f * scale);
        path.close();
        canvas.drawPath(path, stagePaint);

        stagePaint.setColor(0x22FFFFFF);
        path.reset();
        path.moveTo(cx - 152f * scale, groundY - 2f * scale);
        path.quadTo(cx - 108f * scale, groundY - 25f * scale, cx - 58f * scale, groundY - 21f * scale);
        path.quadTo(cx - 91f * scale, groundY, cx - 145f * scale, groundY + 11f * scale);
        path.close();
        canvas.drawPath(path, stagePaint);
    }

    private void drawStageGroundCracks(Canvas canvas, float cx, float groundY, float scale) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        linePaint.setColor(0x55723C23);

        path.reset();
        path.moveTo(cx - 106f * scale, groundY + 5f * scale);
        path.lineTo(cx - 82f * scale, groundY + 12f * scale);
        path.lineTo(cx - 94f * scale, groundY + 25f * scale);
        path.lineTo(cx - 76f * scale, groundY + 32f * scale);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(cx + 43f * scale, groundY + 3f * scale);
        path.lineTo(cx + 29f * scale, groundY + 16f * scale);
        path.lineTo(cx + 45f * scale, groundY + 28f * scale);
        canvas.drawPath(path, linePaint);

        path.reset();
        path.moveTo(cx + 116f * scale, groundY + 2f * scale);
        path.lineTo(cx + 98f * scale, groundY + 15f * scale);
        path.lineTo(cx + 111f * scale, groundY + 23f * scale);
        canvas.drawPath(path, linePaint);

        stagePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            // The int remainder is computed before adding -135f, so offsets range from -135 to 134
            // units. For i = 7: 301 % 270 = 31, so x = cx - 104·scale; y uses 133 % 28 = 21, so it
            // is 24·scale below the ground line.
            float x = cx + (-135f + i * 43 % 270) * scale;
            float y = groundY + (3f + i * 19 % 28) * scale;
            float rx = (2.5f + i % 3) * scale;
            float ry = (1.5f + i % 2) * scale;
            stagePaint.setColor(i % 2 == 0 ? 0x336B3A23 : 0x337E4B2D);
            rect.set(x - rx, y - ry, x + rx, y + ry);
            canvas.drawOval(rect, stagePaint);
        }
    }

    private void drawOstrichFootprints(Canvas canvas, float cx, float groundY, float scale, float t) {
        // Fade swings between 0.30 and 1.00, so the alpha moves between 68 and 100 and the prints
        // slowly darken and lighten together.
        float fade = 0.65f + 0.35f * (float) Math.sin(t * 0.62f);
        int alpha = clampInt((int) (55 + fade * 45), 45, 100);
        // The alpha is ORed into the top byte of a color whose own top byte is zero, so the
        // footprint color carries the alpha computed just above.
        int color = (alpha << 24) | 0x482818;

        drawOneFootprint(canvas, cx - 129f * scale, groundY + 22f * scale, 0.75f * scale, -13f, color);
        drawOneFootprint(canvas, cx - 75f * scale, groundY + 31f * scale, 0.70f * scale, 8f, color);
        drawOneFootprint(canvas, cx + 72f * scale, groundY + 27f * scale, 0.72f * scale, -6f, color);
        drawOneFootprint(canvas, cx + 126f * scale, groundY + 18f * scale, 0.67f * scale, 12f, color);
    }

    private void drawOneFootprint(Canvas canvas, float x, float y, float scale, float angle, int color) {
        // Each print rotates around its own anchor point, so the four prints point different ways,
        // and the canvas is restored at the end.
        int save = canvas.save();
        canvas.rotate(angle, x, y);

        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(color);

        rect.set(x - 4f * scale, y - 12f * scale, x + 3f * scale, y + 5f * scale);
        canvas.drawOval(rect, objectPaint);

        path.reset();
        path.moveTo(x, y - 7f * scale);
        path.lineTo(x - 11f * scale, y - 17f * scale);
        path.lineTo(x - 5f * scale, y + 1f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);

        path.reset();
        path.moveTo(x + 1f * scale, y - 7f * scale);
        path.lineTo(x + 8f * scale, y - 15f * scale);
        path.lineTo(x + 5f * scale, y + 1f * scale);
        path.close();
        canvas.drawPath(path, objectPaint);

        canvas.restoreToCount(save);
    }

    private void drawOstrichNest(Canvas canvas, float cx, float groundY, float scale, float t) {
        float nestX = cx - 171f * scale;
        float nestY = groundY - 3f * scale;
        float s = 0.72f * scale;

        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0x55502D1D);
        rect.set(nestX - 35f * s, nestY + 10f * s, nestX + 36f * s, nestY + 25f * s);
        canvas.drawOval(rect, objectPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2.2f * s));
        // Eleven short strokes run from an inner ellipse of 20 by 7 units to an outer one of 35 by
        // 11. The outer ellipse sits 2 units lower, so the straw leans outward and down.
        // Alternating colors add texture.
        for (int i = 0; i < 11; i++) {
            float angle = TWO_PI * i / 11f;
            float x1 = nestX + (float) Math.cos(angle) * 20f * s;
            float y1 = nestY + 15f * s + (float) Math.sin(angle) * 7f * s;
            float x2 = nestX + (float) Math.cos(angle) * 35f * s;
            float y2 = nestY + 17f * s + (float) Math.sin(angle) * 11f * s;
            linePaint.setColor(i % 2 == 0 ? 0xCC765331 : 0xCC8A6639);
            canvas.drawLine(x1, y1, x2, y2, linePaint);
        }

        drawEgg(canvas, nestX - 13f * s, nestY + 2f * s, s, -8f);
        // The middle egg rocks by up to ±1.5° with t, while the two outer eggs keep fixed tilts of
        // -8° and 9°.
        drawEgg(canvas, nestX + 1f * s, nestY - 3f * s, 1.05f * s, (float) Math.sin(t * 0.75f) * 1.5f);
        drawEgg(canvas, nestX + 15f * s, nestY + 3f * s, 0.96f * s, 9f);
    }

    private void drawEgg(Canvas canvas, float x, float y, float scale, float angle) {
        int save = canvas.save();
        canvas.rotate(angle, x, y);

        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0xFFFFF4D8);
        rect.set(x - 10f * scale, y - 17f * scale, x + 10f * scale, y + 17f * scale);
        canvas.drawOval(rect, objectPaint);

        objectPaint.setColor(0x55FFFFFF);
        rect.set(x - 6f * scale, y - 13f * scale, x - 1f * scale, y - 3f * scale);
        canvas.drawOval(rect, objectPaint);

        // A second pass over the same oval, with the stroke style, draws a faint outline around
        // the filled shell.
        objectPaint.setStyle(Paint.Style.STROKE);
        objectPaint.setStrokeWidth(Math.max(1f, 1.1f * scale));
        objectPaint.setColor(0x447A6547);
        rect.set(x - 10f * scale, y - 17f * scale, x + 10f * scale, y + 17f * scale);
        canvas.drawOval(rect, objectPaint);

        // Puts objectPaint back to FILL so any helper that only sets a color still fills instead
        // of outlining.
        objectPaint.setStyle(Paint.Style.FILL);
        canvas.restoreToCount(save);
    }

    private void drawStageFeather(Canvas canvas, float cx, float groundY, float scale, float t) {
        float x = cx + 171f * scale;
        float y = groundY - 8f * scale;
        float s = 0.65f * scale;
        // The feather leans between 13° and 23° around its midpoint, slowly rocking with t.
        float sway = 18f + (float) Math.sin(t * 0.88f) * 5f;

        int save = canvas.save();
        canvas.rotate(sway, x, y);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.8f * s));
        linePaint.setColor(0xCC4A3D35);

        path.reset();
        path.moveTo(x, y + 24f * s);
        path.quadTo(x + 2f * s, y, x - 5f * s, y - 31f * s);
        canvas.drawPath(path, linePaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xDD5B5049);
        path.reset();
        path.moveTo(x - 2f * s, y + 15f * s);
        path.quadTo(x - 19f * s, y + 2f * s, x - 5f * s, y - 31f * s);
        path.quadTo(x + 15f * s, y - 6f * s, x - 2f * s, y + 15f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        decorPaint.setColor(0x55FFFFFF);
        path.reset();
        path.moveTo(x - 3f * s, y + 6f * s);
        path.quadTo(x - 10f * s, y - 7f * s, x - 5f * s, y - 23f * s);
        path.quadTo(x + 2f * s, y - 7f * s, x - 3f * s, y + 6f * s);
        path.close();
        canvas.drawPath(path, decorPaint);

        canvas.restoreToCount(save);
    }

    private void drawRunningDustTrail(Canvas canvas, float cx, float groundY, float scale, float beat, float t) {
        // Beat strength from the seconds argument, in 0 to 1: it enlarges the particles and raises
        // their alpha on each half-cycle peak.
        float pulse = Math.abs((float) Math.sin(TWO_PI * beat));
        dustPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 9; i++) {
            // Each particle loops through progress 0 to 1 at its own rate. Particle 0 repeats
            // about every 3.3 s (1 / 0.30), and the 0.127·i offset keeps the particles out of
            // step.
            float progress = fract((0.30f + i * 0.013f) * t + i * 0.127f);
            // Even particles drift left and odd ones right, moving 72 units outward and 55 units
            // up over one loop, then jumping back to the start.
            float side = i % 2 == 0 ? -1f : 1f;
            float x = cx + side * (145f + progress * 72f) * scale + (float) Math.sin(t * 1.8f + i * 1.1f) * 12f * scale;
            float y = groundY + (18f - progress * 55f) * scale;
            float radius = (4f + i % 4 * 2f) * scale * (0.65f + 0.35f * pulse);
            // The alpha fades with progress. At full pulse, progress 0 gives 100, clamped to 95,
            // and progress 0.95 gives 5, clamped to 8, so a particle stays faintly visible until
            // it respawns.
            int alpha = clampInt((int) ((62 + pulse * 38) * (1f - progress)), 8, 95);
            dustPaint.setColor((alpha << 24) | 0x00E0B16B);
            canvas.drawCircle(x, y, radius, dustPaint);
        }

        // The ground dust oval brightens with the beat, from alpha 30 to 60 inside the 25..65
        // clamp, and does not scale with the stage width.
        dustPaint.setColor((clampInt((int) (30 + pulse * 30), 25, 65) << 24) | 0x00D4A25E);
        rect.set(cx - 205f * scale, groundY + 20f * scale, cx + 205f * scale, groundY + 56f * scale);
        canvas.drawOval(rect, dustPaint);
    }

    private void drawStageGrassTufts(Canvas canvas, float cx, float groundY, float scale, float t) {
        drawStageGrassTuft(canvas, cx - 172f * scale, groundY + 12f * scale, 0.72f * scale, t, 0f);
        // The phase of 1.7 keeps the right tuft's sway out of step with the left one.
        drawStageGrassTuft(canvas, cx + 174f * scale, groundY + 15f * scale, 0.65f * scale, t, 1.7f);
    }

    private void drawStageGrassTuft(Canvas canvas, float x, float y, float scale, float t, float phase) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 2f * scale));
        linePaint.setColor(0xAA726229);
        for (int i = 0; i < 5; i++) {
            float h = (26f + i * 4f) * scale;
            float sway = (float) Math.sin(t * 1.20f + phase + i * 0.47f) * 6f * scale;
            // Five blades centred on x, at offsets -8, -4, 0, 4 and 8 scaled units, grow from 26
            // to 42 units high, left to right.
            float dx = x + (i - 2) * 4f * scale;
            path.reset();
            path.moveTo(dx, y);
            path.quadTo(dx + sway * 0.4f, y - h * 0.55f, dx + sway, y - h);
            canvas.drawPath(path, linePaint);
        }
    }

    private void drawCrawlingBeetle(Canvas canvas, int width, int height, float scale, float t) {
        float s = 0.5f * scale;
        // The beetle crawls right at 0.9% of the width per second and wraps with a margin of 20·s
        // so it fully leaves the screen before reappearing.
        float x = wrap(width * 0.16f + t * width * 0.009f, -20f * s, width + 20f * s);
        float y = height * 0.84f + (float) Math.sin(t * 1.3f) * 2f * s;
        float legMove = (float) Math.sin(t * 7f);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(Math.max(1f, 1.4f * s));
        linePaint.setColor(0xCC392A1C);

        for (int i = 0; i < 3; i++) {
            float yy = y + (-4f + i * 4f) * s;
            // The middle leg pair moves opposite to the front and back pairs, and each left leg
            // moves opposite to its right partner, giving an alternating gait.
            float step = legMove * (i % 2 == 0 ? 1f : -1f) * 2f * s;
            canvas.drawLine(x - 5f * s, yy, x - 11f * s, yy + 5f * s + step, linePaint);
            canvas.drawLine(x + 5f * s, yy, x + 11f * s, yy + 5f * s - step, linePaint);
        }

        objectPaint.setStyle(Paint.Style.FILL);
        objectPaint.setColor(0xFF423022);
        rect.set(x - 7f * s, y - 8f * s, x + 7f * s, y + 8f * s);
        canvas.drawOval(rect, objectPaint);

        objectPaint.setColor(0xFF5E4530);
        canvas.drawCircle(x, y - 8f * s, 4f * s, objectPaint);

        linePaint.setColor(0x886B543D);
        linePaint.setStrokeWidth(Math.max(1f, 0.9f * s));
        canvas.drawLine(x, y - 5f * s, x, y + 6f * s, linePaint);
    }

    /**
     * Keeps the fractional part in [0, 1) for negative input as well, because it subtracts the
     * floor: -0.25 gives 0.75.
     */
    private float fract(float value) {
        return value - (float) Math.floor(value);
    }

    private float sceneSeconds() {
        // The first call starts the clock and returns 0; later calls return the seconds elapsed
        // since then.
        if (sceneStartTimeNs == 0L) {
            sceneStartTimeNs = System.nanoTime();
            return 0f;
        }
        return (System.nanoTime() - sceneStartTimeNs) / 1_000_000_000f;
    }

    /**
     * Maps value into [min, max). With scale 1 and width 1000, the cloud range is -130..1130
     * (range 1260): 1200 maps to -60 and -200 maps to 1060. Java's % keeps the sign of the
     * dividend, hence the added range for negative remainders. An empty or inverted range returns
     * min.
     */
    private float wrap(float value, float min, float max) {
        float range = max - min;
        if (range <= 0f) return min;
        float result = (value - min) % range;
        if (result < 0f) result += range;
        return min + result;
    }

    /**
     * Limits value to [min, max]; if min exceeds max, the result is min.
     */
    private int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
