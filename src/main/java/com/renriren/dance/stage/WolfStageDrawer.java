/*
 * Paints a moonlit-forest backdrop and a glowing oval stage base on an Android Canvas for the
 * StageRenderer interface. drawBackground stacks sky, moon, stars, clouds, two mountain ridges,
 * ground, pines, ground mist and grass from back to front, so each later layer covers the earlier
 * ones. drawStageBase draws three nested ovals whose horizontal radii breathe with the pulse
 * amplitude, then sparkles and two grass blades around the stage point. Stars, moon shimmer, grass
 * sway and sparkles follow the seconds argument, while clouds and ground mist follow wall-clock
 * time counted from the first sceneSeconds call. All shapes share one RectF and one Path, so each
 * draw step must finish with them before the next one refills them.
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
 * wolf 舞台：月夜森林。
 * 以月亮为视觉核心，云雾缓慢流动，星空静谧，松林剪影，夜色草地。
 */
public class WolfStageDrawer implements StageRenderer {

    /* ===== 动效倍率（乘区）===== */
    private static final float MIST_SPEED  = 0.032f;  // 云雾漂移
    /**
     * STAR_SPEED and GRASS_SPEED scale the caller's seconds through slowAngle, in cycles per
     * second: 0.42 gives one star breath about every 2.38 s.
     */
    private static final float STAR_SPEED  = 0.42f;   // 星空呼吸（整体生命感）
    private static final float GRASS_SPEED = 0.30f;   // 草地轻风
    /**
     * MIST_SPEED and CLOUD_SPEED scale sceneSeconds instead, and pingPongProgress turns each unit
     * into one full trip and back, so a cloud at 0.018 needs about 55.6 s per round trip.
     */
    private static final float CLOUD_SPEED = 0.018f;  // 云飘速度

    /**
     * decorPaint is shared by stars, mist, grass, sparkles and stage grass. Each user sets style
     * and color itself and switches back to FILL after stroking.
     */
    private final Paint bgPaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint forestPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint moonPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These are scratch objects reset before every shape, so a shape must be drawn before rect or
     * path is set again.
     */
    private final RectF rect          = new RectF();
    private final Path  path          = new Path();

    /**
     * Zero means the clock has not started. The first sceneSeconds call stores the current
     * wall-clock time here.
     */
    private long sceneStartTimeMs = 0;

    /* =========== 背景总入口 =========== */

    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY,
                               float scale, float seconds) {
        // With a null canvas or an empty size nothing is drawn.
        if (canvas == null || width <= 0 || height <= 0) return;
        // The order matters: the opaque sky must come first and the grass last, because later
        // layers paint over earlier ones.
        drawNightSky(canvas, width, height);
        drawMoon(canvas, width, height, scale, seconds);
        drawStars(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale, seconds);
        drawFarMountains(canvas, width, height, scale);
        drawForestGround(canvas, width, height, scale);
        drawPineForest(canvas, width, height, scale, seconds);
        drawGroundMist(canvas, width, height, scale);
        drawGrassSilhouette(canvas, width, height, scale, seconds);
    }

    /* =========== 场景底座（银色月光光圈） =========== */

    @Override
    public void drawStageBase(Canvas canvas,
                              StageLayout stage,
                              StagePulse pulse,
                              float centerX, float centerY,
                              float offsetX, float offsetY,
                              float shiftX,
                              float scale,
                              float seconds) {
        if (stage == null || pulse == null) return;
        float x = centerX + offsetX + shiftX;
        // The stage's own vertical offset is stretched by 10 percent, so the base sits a little
        // lower than the raw stageOffsetY puts it.
        float y = centerY + offsetY + stage.stageOffsetY * 1.10f;
        // abs(sin) pulses twice per unit of seconds, giving a range of 1 to 1 + scaleAmount. Only the
        // horizontal radii use it, so the ellipse breathes sideways while its height stays fixed.
        float pulseScale = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude;

        // 外月光晕（冷银色，向外渐隐）
        stagePaint.setStyle(Paint.Style.FILL);
        // With a shader set, the paint alpha scales the gradient, so it goes back to fully opaque
        // before the shader is installed.
        stagePaint.setAlpha(255);
        // The gradient radius is 285 but the oval reaches only 260 sideways and 48 up and down.
        // The ellipse is therefore cut from the bright middle of the glow, and its left and right
        // tips are already faded.
        stagePaint.setShader(new RadialGradient(
                x, y,
                285f * scale * pulseScale,
                0x99DDEBFF, 0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        rect.set(
                x - 260f * scale * pulseScale, y - 48f * scale,
                x + 260f * scale * pulseScale, y + 48f * scale
        );
        canvas.drawOval(rect, stagePaint);
        // The shader is cleared so that the solid setColor fills of the two inner rings take
        // effect.
        stagePaint.setShader(null);

        // 月光内圈
        stagePaint.setColor(0x553F5F8F);
        rect.set(
                x - 215f * scale * pulseScale, y - 31f * scale,
                x + 215f * scale * pulseScale, y + 31f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // 核心月晕
        stagePaint.setColor(0x446EA8FF);
        rect.set(
                x - 142f * scale * pulseScale, y - 19f * scale,
                x + 142f * scale * pulseScale, y + 19f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // These run after the ovals so the sparkles and grass blades sit on top of the glow.
        drawStageMoonSparkles(canvas, x, y, scale, seconds);
        drawStageGrassLines(canvas, x, y, scale, seconds);
    }

    /* =========== 天空（wolf 深蓝夜空渐变） =========== */

    private void drawNightSky(Canvas canvas, int width, int height) {
        // The gradient is built for the current height on every frame and runs dark navy at the
        // top, a mid blue at 58 percent down and a lighter blue at the bottom.
        LinearGradient sky = new LinearGradient(
                0f, 0f, 0f, height,
                new int[]{0xFF07122E, 0xFF132A4A, 0xFF263B54},
                new float[]{0f, 0.58f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0f, 0f, width, height, bgPaint);
        bgPaint.setShader(null);
    }

    /* =========== 月亮（光晕 + 月面纹理）=========== */

    private void drawMoon(Canvas canvas, int width, int height, float animalBgScale, float t) {
        // The moon sits in the upper right: on a 1080 by 1920 surface its centre is near (842,
        // 307).
        float moonX = width * 0.78f;
        float moonY = height * 0.16f;
        float shimmer = (float) Math.sin(t * Math.PI * 2.0);
        // The radius follows screen height through animalSkyScale rather than the scale argument,
        // and the shimmer adds at most 1.8 percent. At height 720 it ranges from 38 to about 38.68
        // px.
        float moonR = 38f * animalSkyScale(height) * (1f + Math.abs(shimmer) * 0.018f);

        moonPaint.setStyle(Paint.Style.FILL);
        // 白色月晕，向外渐隐
        moonPaint.setAlpha(255);
        // The halo has 3.6 times the moon radius and fades from translucent white at the centre to
        // clear at its rim, and the moon disc is painted over its bright core.
        moonPaint.setShader(new RadialGradient(
                moonX, moonY,
                moonR * 3.6f,
                0x77FFFFFF, 0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(moonX, moonY, moonR * 3.6f, moonPaint);
        moonPaint.setShader(null);

        // 月面本体
        moonPaint.setColor(0xFFFFF6D0);
        canvas.drawCircle(moonX, moonY, moonR, moonPaint);

        // 月面陨坑纹理
        moonPaint.setColor(0x22B0A070);
        // The two faint craters are sized and placed as fractions of moonR, so they keep their
        // place on the disc as the moon shimmers or the screen height changes.
        float craterR1 = moonR * 0.16f;
        float craterR2 = moonR * 0.12f;
        canvas.drawCircle(moonX - moonR * 0.28f, moonY - moonR * 0.10f, craterR1, moonPaint);
        canvas.drawCircle(moonX + moonR * 0.22f, moonY + moonR * 0.18f, craterR2, moonPaint);
        // The translucent white spot at the upper left works as a highlight over the moon face.
        moonPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(moonX - moonR * 0.32f, moonY - moonR * 0.32f, moonR * 0.24f, moonPaint);
    }

    /* =========== 星空（呼吸闪烁 + 少量十字亮星）=========== */

    private void drawStars(Canvas canvas, int width, int height, float scale, float t) {
        // For example t = 3 s gives 3 times 0.42 = 1.26, fraction 0.26, angle about 1.63 rad.
        float angle = slowAngle(t, STAR_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 38; i++) {
            // The modular steps spread the 38 stars without randomness, so they keep their places
            // from frame to frame. For i = 3: 111 % 100 = 11, so x = 0.11 of the width.
            float px = width  * ((i * 37 % 100) / 100f);
            // i * 53 % 50 runs from 0 to 49, so stars fall between 5 and 54 percent of the height.
            // For i = 3: 159 % 50 = 9, so y = 0.14 of the height.
            float py = height * ((i * 53 % 50)  / 100f + 0.05f);
            float twinkle = 0.52f + 0.48f * (float) Math.sin(angle + i * 0.72f);
            // twinkle spans 0.04 to 1.0, so the alpha runs from about 61 to 205. The phase step of
            // 0.72 per star keeps neighbours out of step with each other.
            int alpha = clampInt((int)(55 + twinkle * 150), 45, 205);
            // The alpha goes into the top byte over pure white. An alpha above 127 makes the int
            // negative, which is still a valid ARGB color.
            decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
            // The radius cycles through 1.1, 1.65 and 2.2 times scale.
            canvas.drawCircle(px, py, (1.1f + (i % 3) * 0.55f) * scale, decorPaint);
        }

        // 十字亮星（白色）
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke never drops below 1 px, so the crosses stay visible when scale is small.
        decorPaint.setStrokeWidth(Math.max(1f, 1.2f * scale));
        decorPaint.setColor(0xAAFFFFFF);
        drawTinyStarCross(canvas, width * 0.18f, height * 0.18f, 5f * scale);
        drawTinyStarCross(canvas, width * 0.58f, height * 0.12f, 4f * scale);
        // The style goes back to FILL because the next decorPaint users draw filled shapes.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawTinyStarCross(Canvas canvas, float cx, float cy, float r) {
        canvas.drawLine(cx - r, cy, cx + r, cy, decorPaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, decorPaint);
    }

    /* =========== 云雾（纯白轻薄雾）=========== */

    private void drawSoftClouds(Canvas canvas, int width, int height, float scale, float t) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // The clouds ignore t and move on wall-clock time, so their motion does not follow the
        // caller's seconds.
        float seconds = sceneSeconds();
        // The last argument before the color sets each cloud's phase, and the three phases plus
        // slightly different speeds keep the clouds from moving together.
        drawOneMovingCloud(canvas, width, height * 0.22f, 0.92f * scale, seconds, CLOUD_SPEED,         0.08f, 0x44FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.30f, 0.70f * scale, seconds, CLOUD_SPEED * 0.78f, 0.44f, 0x33FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.13f, 0.55f * scale, seconds, CLOUD_SPEED * 1.08f, 0.76f, 0x38FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float size, float seconds,
                                    float speed, float phase, int color) {
        // The margin keeps the cloud's body inside the screen edges. With size 0.92 the margin is
        // 160 times 0.92 times 0.55, about 81 px, so on a 1080 px width x travels from 81 to 999.
        float margin = 160f * size * 0.55f;
        float minX = margin;
        float maxX = width - margin;
        // On a surface narrower than twice the margin the range collapses and the cloud stays
        // still at minX.
        if (maxX < minX) maxX = minX;
        float x = minX + (maxX - minX) * pingPongProgress(seconds * speed + phase);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, size);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float size) {
        // The caller's color is saved so it can be restored after the fainter inner layer.
        int c = cloudPaint.getColor();
        // 实体云朵（白）
        cloudPaint.setColor(c);
        canvas.drawCircle(x - 38f * size, y + 8f * size,  20f * size, cloudPaint);
        canvas.drawCircle(x - 14f * size, y - 4f * size,  28f * size, cloudPaint);
        canvas.drawCircle(x + 20f * size, y + 4f * size,  22f * size, cloudPaint);
        canvas.drawCircle(x + 46f * size, y + 10f * size, 16f * size, cloudPaint);
        rect.set(x - 58f * size, y + 5f * size, x + 64f * size, y + 28f * size);
        canvas.drawRoundRect(rect, 20f * size, 20f * size, cloudPaint);
        // 云朵内侧薄雾层（更淡的白）
        cloudPaint.setColor(0x18FFFFFF);
        canvas.drawCircle(x - 22f * size, y - 12f * size, 10f * size, cloudPaint);
        // The color is restored so cloudPaint ends with the same color it had on entry.
        cloudPaint.setColor(c);
    }

    /* =========== 远景青灰岩雾山 =========== */

    private void drawFarMountains(Canvas canvas, int width, int height, float scale) {
        // 主层：深青灰
        hillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, height * 0.58f);
        // The back ridge peaks near the middle at 40 percent of the height and is closed at 72
        // percent, which the front ridge, ending at 82 percent, then partly covers.
        path.cubicTo(width * 0.16f, height * 0.44f, width * 0.34f, height * 0.54f, width * 0.50f, height * 0.40f);
        path.cubicTo(width * 0.68f, height * 0.26f, width * 0.86f, height * 0.55f, width, height * 0.42f);
        path.lineTo(width, height * 0.72f);
        path.lineTo(0, height * 0.72f);
        path.close();
        hillPaint.setColor(0x88485A75);
        canvas.drawPath(path, hillPaint);

        // 山顶亮面（淡蓝）
        hillPaint.setColor(0x334FA7FF);
        path.reset();
        path.moveTo(width * 0.46f, height * 0.42f);
        path.lineTo(width * 0.58f, height * 0.35f);
        path.lineTo(width * 0.52f, height * 0.46f);
        path.close();
        canvas.drawPath(path, hillPaint);

        path.reset();
        path.moveTo(width * 0.60f, height * 0.34f);
        path.lineTo(width * 0.72f, height * 0.46f);
        path.lineTo(width * 0.64f, height * 0.44f);
        path.close();
        canvas.drawPath(path, hillPaint);

        // 近景主山：青灰墨
        hillPaint.setColor(0x99324848);
        // The front ridge is drawn after the highlights, so it covers any part of them that falls
        // below its edge.
        path.reset();
        path.moveTo(0, height * 0.66f);
        path.cubicTo(width * 0.20f, height * 0.55f, width * 0.36f, height * 0.67f, width * 0.54f, height * 0.55f);
        path.cubicTo(width * 0.72f, height * 0.44f, width * 0.86f, height * 0.66f, width, height * 0.55f);
        path.lineTo(width, height * 0.82f);
        path.lineTo(0, height * 0.82f);
        path.close();
        canvas.drawPath(path, hillPaint);
    }

    /* =========== 松林剪影（深青绿）=========== */

    private void drawPineForest(Canvas canvas, int width, int height, float scale, float t) {
        forestPaint.setStyle(Paint.Style.FILL);
        // 远景松林（暗淡背景剪影）
        for (int i = 0; i < 7; i++) {
            // The seven background trees are spaced 0.16 of the width apart from 0.03 to 0.99, and
            // their bases alternate between 67 and 70.5 percent of the height.
            float x  = width  * (0.03f + i * 0.16f);
            float y  = height * (0.67f + (i % 2) * 0.035f);
            // The size factor cycles through 0.78, 0.88 and 0.98 times scale, a different period
            // from the two-step height pattern, so neighbouring trees differ.
            float ts = scale  * (0.78f + (i % 3) * 0.10f);
            drawOnePineTree(canvas, x, y, ts, 0x664B675B);
        }

        // 近景松树（更深更实的剪影）
        drawOnePineTree(canvas, width * 0.08f, height * 0.74f, scale * 1.15f, 0xAA132B28);
        drawOnePineTree(canvas, width * 0.20f, height * 0.76f, scale * 0.88f, 0x991B3632);
        drawOnePineTree(canvas, width * 0.82f, height * 0.75f, scale * 0.95f, 0xAA132B28);
        drawOnePineTree(canvas, width * 0.94f, height * 0.78f, scale * 1.22f, 0xAA0F2524);
    }

    /**
     * Every part is drawn with the same translucent color, so where the trunk and the three tiers
     * overlap the alpha builds up and those areas look denser.
     */
    private void drawOnePineTree(Canvas canvas, float x, float baseY, float s, int color) {
        forestPaint.setColor(color);
        // 树干
        rect.set(x - 5f * s, baseY - 42f * s, x + 5f * s, baseY + 14f * s);
        // The trunk runs from 42 units above the base to 14 below it, so its top is hidden by the
        // middle and lower tiers.
        canvas.drawRoundRect(rect, 4f * s, 4f * s, forestPaint);

        // 三层树冠
        path.reset();
        // Tips sit at 118, 92 and 62 units above the base, and the bases widen from 84 through 100
        // to 110 units across.
        path.moveTo(x, baseY - 118f * s);
        path.lineTo(x - 42f * s, baseY - 52f * s);
        path.lineTo(x + 42f * s, baseY - 52f * s);
        path.close();
        canvas.drawPath(path, forestPaint);

        path.reset();
        path.moveTo(x, baseY - 92f * s);
        path.lineTo(x - 50f * s, baseY - 22f * s);
        path.lineTo(x + 50f * s, baseY - 22f * s);
        path.close();
        canvas.drawPath(path, forestPaint);

        path.reset();
        // The bottom tier ends 18 units below baseY and reaches past the trunk's foot, so no trunk
        // shows under it.
        path.moveTo(x, baseY - 62f * s);
        path.lineTo(x - 55f * s, baseY + 18f * s);
        path.lineTo(x + 55f * s, baseY + 18f * s);
        path.close();
        canvas.drawPath(path, forestPaint);
    }

    /* =========== 地面（夜色草地 + 纵深地平线）=========== */

    private void drawForestGround(Canvas canvas, int width, int height, float scale) {
        // The gradient starts at the ground line, 64 percent down. CLAMP makes the small bumps
        // above that line use the top color.
        LinearGradient ground = new LinearGradient(
                0f, height * 0.64f,
                0f, height,
                0xFF2F4A40, // 草甸暗绿，上部
                0xFF10251F, // 更深的墨绿，下部
                Shader.TileMode.CLAMP
        );
        groundPaint.setStyle(Paint.Style.FILL);
        // The alpha is reset to 255 because the last setColor below leaves a low alpha on this
        // paint from the previous frame.
        groundPaint.setAlpha(255);
        groundPaint.setShader(ground);

        float top = height * 0.64f;
        path.reset();
        path.moveTo(0, top);
        // The control points lift and drop the ground line by about 3 percent of the height,
        // giving a rolling edge that returns to the 64 percent mark at both screen edges.
        path.cubicTo(width * 0.20f, top - height * 0.034f, width * 0.42f, top + height * 0.03f, width * 0.62f, top - height * 0.006f);
        path.cubicTo(width * 0.78f, top - height * 0.03f, width * 0.91f, height * 0.036f + top, width, top);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // 近景月光草地区
        groundPaint.setColor(0x223F95FF); // 淡蓝月光
        // The translucent blue oval over the middle foreground works as the moonlit patch.
        rect.set(width * 0.20f, height * 0.70f, width * 0.92f, height * 0.94f);
        canvas.drawOval(rect, groundPaint);

        // 树荫阴影
        groundPaint.setColor(0x44000000);
        // The shadow oval starts left of the screen and ends below it, so only its upper-right arc
        // shows in the lower-left corner.
        rect.set(-width * 0.15f, height * 0.82f, width * 0.48f, height * 1.04f);
        canvas.drawOval(rect, groundPaint);
    }

    /* =========== 草地雾流（白雾，贴地层）=========== */

    private void drawGroundMist(Canvas canvas, int width, int height, float scale) {
        // Like the clouds, the mist moves on wall-clock time and not on the caller's seconds.
        float seconds = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x22FFFFFF); // 淡白雾
        for (int i = 0; i < 4; i++) {
            // Each bank is offset in phase by 0.23, so the four banks do not turn around at the
            // same moment.
            float localSeconds = seconds * MIST_SPEED + i * 0.23f;
            float drift = pingPongProgress(localSeconds);
            // drift adds up to 0.36 of the width to a base that steps 0.22 per bank. Bank 0 moves
            // between -0.10 and 0.26 of the width, and bank 3 between 0.56 and 0.92.
            float x = width * (-0.10f + drift * 0.36f + i * 0.22f);
            float y = height * (0.72f + (i % 2) * 0.045f);
            rect.set(x - 105f * scale, y - 16f * scale, x + 105f * scale, y + 16f * scale);
            canvas.drawOval(rect, decorPaint);
        }
    }

    /* =========== 草地轻风 =========== */

    private void drawGrassSilhouette(Canvas canvas, int width, int height, float scale, float t) {
        // One sway value is shared by every blade, with an amplitude of 2.2 times scale pixels at
        // the tip.
        float sway = (float) Math.sin(slowAngle(t, GRASS_SPEED)) * 2.2f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        decorPaint.setColor(0x88314332);

        for (int i = 0; i < 22; i++) {
            // (i * 17) % 96 scatters the 22 blades across the width without randomness. For i = 6:
            // 102 % 96 = 6, so x = 0.08 of the width.
            float x = width  * (0.02f + ((i * 17) % 96) / 100f);
            // Bases fall between 73 and 96 percent of the height. For i = 6: 78 % 24 = 6, so y =
            // 0.79 of the height.
            float y = height * (0.73f + ((i * 13) % 24) / 100f);
            float h = (12f + (i % 4) * 5f) * scale;
            // Even and odd blades lean in opposite directions, so neighbouring blades splay apart
            // and close together as the wind cycles.
            float lean = (i % 2 == 0 ? 1f : -1f) * sway;
            canvas.drawLine(x, y, x + lean, y - h, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /* =========== 舞台月夜粒子 =========== */

    private void drawStageMoonSparkles(Canvas canvas, float x, float y, float scale, float t) {
        // At 0.46 the sparkles breathe about every 2.17 s of the seconds argument.
        float angle = slowAngle(t, 0.46f);
        float breath = 0.55f + 0.45f * (float) Math.sin(angle);
        decorPaint.setStyle(Paint.Style.FILL);
        // breath spans 0.10 to 1.0, so the alpha spans 80 to 170, and the clamp holds it in 70 to
        // 170.
        int alpha = clampInt((int)(70 + breath * 100), 70, 170);
        decorPaint.setColor((alpha << 24) | 0x00DDEBFF); // 冷银小星
        canvas.drawCircle(x - 92f * scale, y - 8f  * scale, 3.6f * scale, decorPaint);
        canvas.drawCircle(x + 86f * scale, y - 4f  * scale, 3.2f * scale, decorPaint);
        canvas.drawCircle(x + 16f * scale, y + 13f * scale, 2.8f * scale, decorPaint);

        // 冷银十字闪点
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * scale));
        decorPaint.setColor(0x66DDEBFF);
        // These crosses sit just outside the core oval's 142-unit half width and inside the
        // 215-unit inner ring, near the stage's left and right ends.
        drawTinyStarCross(canvas, x - 132f * scale, y + 14f * scale, 5f   * scale);
        drawTinyStarCross(canvas, x + 126f * scale, y + 12f * scale, 4.5f * scale);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /* =========== 草地细节（舞台两侧）=========== */

    private void drawStageGrassLines(Canvas canvas, float x, float y, float scale, float t) {
        // This uses the same speed as the background grass, so the stage blades sway in time with
        // it.
        float sway = (float) Math.sin(slowAngle(t, GRASS_SPEED)) * 2.0f * scale;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.7f * scale));
        decorPaint.setColor(0x884A6A50);
        // Each blade leans outward from a base at about 166 units from the centre. The sway is
        // added on the left and subtracted on the right, so the pair moves as mirror images.
        canvas.drawLine(x - 168f * scale, y + 18f * scale, x - 158f * scale + sway, y + 1f * scale, decorPaint);
        canvas.drawLine(x + 164f * scale, y + 18f * scale, x + 174f * scale - sway, y + 4f * scale, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /* =========== 时间工具 =========== */

    private static float loopProgress(float t, float speedMultiplier) {
        // The fractional part keeps the result in [0, 1), also for negative input, because floor
        // rounds down.
        float value = t * speedMultiplier;
        return value - (float) Math.floor(value);
    }

    private static float pingPongProgress(float value) {
        // The fraction turns into a triangle wave: 0.25 gives 0.5, 0.5 gives 1, 0.75 gives 0.5,
        // and -0.25 gives 0.5 through floor.
        float progress = value - (float) Math.floor(value);
        if (progress <= 0.5f) return progress * 2f;
        return 2f - progress * 2f;
    }

    private float sceneSeconds() {
        // The start time is taken lazily on the first call from either the clouds or the mist, and
        // both then share it.
        if (sceneStartTimeMs <= 0) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        // The value is elapsed wall-clock seconds as a float, so its fine resolution falls off
        // only after very long sessions.
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float t, float speedMultiplier) {
        // One loop of the progress becomes a full turn of 2 pi radians, ready for Math.sin.
        return loopProgress(t, speedMultiplier) * (float) Math.PI * 2f;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * The height is measured against 720 and clamped: 720 gives 1, 400 gives 0.72 instead of 0.56,
     * and 1200 gives 1.35 instead of 1.67.
     */
    private float animalSkyScale(int height) {
        float base = height / 720f;
        if (base < 0.72f) base = 0.72f;
        if (base > 1.35f) base = 1.35f;
        return base;
    }
}
