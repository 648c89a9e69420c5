/*
 * Paints an animated prehistoric riverside scene and a stone stage for the renderer interface: a
 * sky with a sun, drifting clouds, a smoking volcano, hills, a river strip, ground, plants,
 * ripples, floating spores and grass, plus a glowing stone platform with ferns, ripples and
 * pebbles. drawBackground and drawStageBase each call private helpers in a fixed back-to-front
 * order, so later shapes cover earlier ones. Two clocks drive the motion. The caller's seconds
 * animate the sun, plant sway and stage. A wall clock started on first use (sceneSeconds) animates
 * the clouds, smoke, spores and water ripples. Every helper shares one RectF, one Path and a small
 * set of Paints, and overwrites their geometry, color and style for each shape it draws.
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
 * 腕龙：侏罗纪原始水边世界。
 */
public class BrachiosaurusStageDrawer implements StageRenderer {

    /**
     * Each speed is multiplied by seconds and only the fractional part is kept, so each is in
     * cycles per second. Clouds at 0.014 take about 71 s for one full back-and-forth, plant sway
     * repeats every 6.25 s, smoke every 12.5 s, ripple fading about every 5.6 s and the spore rise
     * every 10 s.
     */
    private static final float CLOUD_SPEED = 0.014f;
    private static final float PLANT_SWAY_SPEED = 0.16f;
    private static final float VOLCANO_SMOKE_SPEED = 0.08f;
    private static final float WATER_RIPPLE_SPEED = 0.18f;
    private static final float SPORE_FLOAT_SPEED = 0.10f;
    /**
     * The counts set how many loop iterations each layer runs. Grass blades and ripples that fall
     * in the central stage zone are skipped, so fewer are drawn than these numbers.
     */
    private static final int GRASS_BLADE_COUNT = 24;
    private static final int WATER_RIPPLE_COUNT = 10;
    private static final int SPORE_DOT_COUNT = 16;

    /**
     * There is one Paint per layer. Colors, alpha and style set on a Paint stay on it into the
     * next frame, so gradient-filled layers reset alpha before drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint volcanoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint plantPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trunkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch geometry is shared by every helper. Each shape calls path.reset() or rect.set()
     * before use, so nothing carries over between shapes.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the wall clock has not started yet. The first sceneSeconds call stores the
     * current time here.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY,
                               float scale, float seconds) {
        // A missing canvas or an empty size draws nothing, which also avoids zero-height
        // gradients.
        if (canvas == null || width <= 0 || height <= 0) return;

        drawPrehistoricSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale);
        drawFarVolcano(canvas, width, height, scale, seconds);
        drawFarPrehistoricHills(canvas, width, height, scale);
        // The river band spans 0.60h to 0.82h. The ground, drawn next from about 0.66h down,
        // covers its lower part, so only a wavy strip of water shows between the hills and the
        // ground.
        drawLightRiverValley(canvas, width, height, scale);
        drawPrehistoricGround(canvas, width, height, scale);
        drawGiantPlants(canvas, width, height, scale, seconds);
        // Ripples and spores are drawn after the ground and plants, so they sit on top of them.
        drawWaterRipples(canvas, width, height, scale);
        drawFloatingSpores(canvas, width, height, scale);
        drawForegroundFerns(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY, float shiftX,
                              float scale, float seconds) {
        // Without layout or pulse the stage height and glow amplitude cannot be computed, so
        // nothing is drawn.
        if (canvas == null || layout == null || pulse == null) return;

        // The layout's vertical offset is amplified by 1.25 before being added to the screen
        // center plus the caller's offset.
        float stageY = layout.stageOffsetY * 1.25f + (centerY + offsetY);
        // |sin| peaks twice per unit of seconds, so glow runs from 1 to 1 + amplitude, e.g. 1.0 to
        // 1.1 at amplitude 0.1. Only horizontal radii are multiplied by glow, so the stone widens
        // without growing taller.
        float glow = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2f)) * pulse.amplitude;
        float stageX = centerX + offsetX + shiftX;

        // The glow goes underneath and the platform over it. Ferns, ripples and pebbles follow, so
        // they sit on the stone's top face.
        drawPrehistoricStoneGlow(canvas, stageX, stageY, scale, glow);
        drawStonePlatform(canvas, stageX, stageY, scale, seconds, glow);
        drawStageFerns(canvas, stageX, stageY, scale, seconds);
        drawStageTinyRipples(canvas, stageX, stageY, scale, seconds);
        drawStagePebbles(canvas, stageX, stageY, scale, seconds);
    }

    private void drawPrehistoricSky(Canvas canvas, int width, int height, float s, float time) {
        // Gradient sky fades from pale blue at the top through warm yellow to a soft green at the
        // bottom. The gradient is built from the current height on every call.
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(0, 0, 0, height,
                new int[]{0xFFDFF7FF, 0xFFFFF1C8, 0xFFEAF0C0, 0xFFDCE9BF},
                new float[]{0f, 0.38f, 0.68f, 1f},
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, bgPaint);
        // Clearing the shader lets later fills on bgPaint use the solid color again.
        bgPaint.setShader(null);

        float sunX = width * 0.22f;
        float sunY = height * 0.15f;
        // This soft white halo around the sun reaches 60 percent of the shorter screen side and
        // fades to transparent at its rim.
        bgPaint.setShader(new RadialGradient(sunX, sunY, Math.min(width, height) * 0.60f,
                0x88FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(sunX, sunY, Math.min(width, height) * 0.60f, bgPaint);
        bgPaint.setShader(null);

        float pulse = (float) Math.sin(time * Math.PI * 2f);
        // The base radius is 32 px times the height factor. At height 720 the factor is 1, so the
        // radius runs from 32 to about 32.6 as |sin| pulses twice a second. At height 1440 the
        // factor is clamped to 1.35, giving about 43.
        float sunR = 32f * animalSkyScale(height) * (1f + Math.abs(pulse) * 0.018f);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0x66FFE0A3);
        // The outer disc at 1.55x radius forms a translucent corona behind the core.
        canvas.drawCircle(sunX, sunY, sunR * 1.55f, sunPaint);
        sunPaint.setColor(0xAAFFDFA0);
        canvas.drawCircle(sunX, sunY, sunR, sunPaint);
        sunPaint.setColor(0x55FFFFFF);
        // A small highlight is offset up-left by 30 percent of the radius.
        canvas.drawCircle(sunX - sunR * 0.30f, sunY - sunR * 0.30f, sunR * 0.32f, sunPaint);
    }

    private void drawSoftClouds(Canvas canvas, int width, int height, float s) {
        cloudPaint.setStyle(Paint.Style.FILL);
        // Clouds follow the wall clock rather than the caller's seconds. They keep drifting even
        // if the caller's time stops.
        float seconds = sceneSeconds();
        // The nearer cloud is higher, larger and more opaque. The farther one is smaller, fainter
        // and slower, and its 0.48 phase keeps the two apart.
        drawOneMovingCloud(canvas, width, height * 0.16f, s * 0.90f, seconds, CLOUD_SPEED, 0.08f, 0x88FFFFFF);
        drawOneMovingCloud(canvas, width, height * 0.27f, s * 0.66f, seconds, CLOUD_SPEED * 0.8f, 0.48f, 0x66FFFFFF);
    }

    private void drawOneMovingCloud(Canvas canvas, int width, float y, float s, float time,
                                    float speed, float offset, int color) {
        // The margin of 79*s keeps the cloud's puffs, which reach about 58*s left and 64*s right
        // of center, on screen at the ends of the sweep.
        float margin = 79f * s;
        float left = margin;
        float right = width - margin;
        // When the screen is narrower than two margins, the range collapses and the cloud stays
        // still at the left margin.
        if (right < left) right = left;
        // Example: progress 0.75 has fraction 0.75, which ping-pongs to 0.5, so the cloud is
        // halfway back across the range.
        float cx = left + (right - left) * pingPongProgress(time * speed + offset);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, cx, y, s);
    }

    private void drawOneCloud(Canvas canvas, float cx, float y, float s) {
        // Saving the caller's color lets the highlight puff use its own white and then restore the
        // cloud color afterwards.
        int c = cloudPaint.getColor();
        cloudPaint.setColor(c);
        canvas.drawCircle(cx - 38f * s, y + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(cx - 14f * s, y - 4f * s, 28f * s, cloudPaint);
        canvas.drawCircle(cx + 20f * s, y + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(cx + 46f * s, y + 10f * s, 16f * s, cloudPaint);
        // A rounded rectangle under the four circles gives the cloud a flat base.
        rect.set(cx - 58f * s, y + 5f * s, cx + 64f * s, y + 28f * s);
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 22f * s, y - 12f * s, 10f * s, cloudPaint);
        cloudPaint.setColor(c);
    }

    private void drawFarVolcano(Canvas canvas, int width, int height, float s, float time) {
        // The volcano base spans 0 to 2*cx, which is 0 to 0.36w. The crater top runs from 0.76*cx
        // at peakY to 1.2*cx, slightly lower, which makes a flattened summit.
        float baseY = height * 0.62f;
        float cx = width * 0.18f;
        float peakY = height * 0.34f;

        volcanoPaint.setStyle(Paint.Style.FILL);
        path.reset();
        float left = cx - cx;
        path.moveTo(left, baseY);
        float peakLeftX = cx - cx * 0.24f;
        path.lineTo(peakLeftX, peakY);
        float peakRightY = peakY + height * 0.02f;
        path.lineTo(cx + cx * 0.2f, peakRightY);
        path.lineTo(cx + cx, baseY);
        path.close();
        volcanoPaint.setColor(0x44A98C6A);
        canvas.drawPath(path, volcanoPaint);

        // The second path is a translucent white facet on the left flank. It shares the left
        // summit corner and goes down to a point at 0.64*cx on the base, acting as a lit side.
        path.reset();
        path.moveTo(peakLeftX, peakY);
        path.lineTo(cx - cx * 0.02f, peakRightY);
        path.lineTo(cx - cx * 0.36f, baseY);
        path.lineTo(left, baseY);
        path.close();
        volcanoPaint.setColor(0x22FFFFFF);
        canvas.drawPath(path, volcanoPaint);

        // An orange oval at the summit suggests a glowing crater. Its size uses s, not the screen
        // size.
        volcanoPaint.setColor(0x55FFB060);
        rect.set(cx - 28f * s, peakY - 6f * s, cx + 30f * s, peakY + 12f * s);
        canvas.drawOval(rect, volcanoPaint);

        drawVolcanoSmoke(canvas, cx, peakY, s, time);
    }

    private void drawVolcanoSmoke(Canvas canvas, float cx, float peakY, float s, float time) {
        // Smoke follows the wall clock.
        float seconds = sceneSeconds();
        volcanoPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 5; i++) {
            // Five puffs are staggered 0.15 apart in progress, so they rise at different heights
            // at once.
            float p = (seconds * VOLCANO_SMOKE_SPEED + i * 0.15f) % 1f;
            // Puffs alternate left and right of the crater, each further out by 3*s, plus a slow
            // sine wobble of up to 3*s.
            float x = cx + (i % 2 == 0 ? -1f : 1f) * (8f + i * 3f) * s
                    + (float) Math.sin(seconds * 0.28f + i) * 3f * s;
            float y = peakY - 14f * s - p * 28f * s;
            // Puffs fade as they rise. At p 0.5 the alpha is 24. At p 0.9 it would be 4 but is
            // clamped to 10, so puffs never vanish fully before wrapping back down.
            int alpha = clampInt((int) ((1f - p) * 48f), 10, 48);
            volcanoPaint.setColor((alpha << 24) | 0x00FFFFFF);
            // The radius grows from 0.8x to 1.3x of the puff's base size over its rise.
            canvas.drawCircle(x, y, (8f + i * 1.8f) * s * (0.8f + p * 0.5f), volcanoPaint);
        }
    }

    private void drawFarPrehistoricHills(Canvas canvas, int width, int height, float s) {
        float baseY = height * 0.64f;

        // Three translucent ovals make the hills. The first two stretch past the left and right
        // edges so no hill edge shows, and the third is a pale highlight on the left hill.
        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x3EB4C27D);
        rect.set(-width * 0.22f, baseY - height * 0.14f, width * 0.62f, baseY + height * 0.16f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x36A5BE7A);
        rect.set(width * 0.34f, baseY - height * 0.12f, width * 1.18f, baseY + height * 0.17f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x26FFFFFF);
        rect.set(width * 0.08f, baseY - height * 0.08f, width * 0.46f, baseY + height * 0.02f);
        canvas.drawOval(rect, hillPaint);
    }

    private void drawLightRiverValley(Canvas canvas, int width, int height, float s) {
        float y = height * 0.60f;
        waterPaint.setStyle(Paint.Style.FILL);
        // A shader's output is scaled by the paint alpha. Ripple colors set earlier leave
        // waterPaint with a low alpha, so it is reset before the gradient fill.
        waterPaint.setAlpha(255);
        waterPaint.setShader(new LinearGradient(0, y, 0, height * 0.82f,
                new int[]{0x22FFFFFF, 0x66BDEFEA, 0x55A9DED4, 0x11FFFFFF},
                new float[]{0f, 0.35f, 0.72f, 1f},
                Shader.TileMode.CLAMP));

        path.reset();
        path.moveTo(0, y + height * 0.02f);
        // Two cubic curves give the river's top edge a gentle wave across the full width, meeting
        // at 0.54w.
        path.cubicTo(width * 0.18f, y - height * 0.03f, width * 0.36f, y + height * 0.04f, width * 0.54f, y + height * 0.006f);
        path.cubicTo(width * 0.74f, y - height * 0.022f, width * 0.88f, y + height * 0.034f, width, y);
        path.lineTo(width, height * 0.82f);
        path.lineTo(0, height * 0.82f);
        path.close();
        canvas.drawPath(path, waterPaint);
        // Removing the shader lets the ripple strokes later use plain colors.
        waterPaint.setShader(null);
    }

    private void drawGiantPlants(Canvas canvas, int width, int height, float s, float time) {
        // All four plants share one sway angle. Opposite signs on either side make the left and
        // right plants lean in mirror.
        float sway = (float) Math.sin(slowAngle(time, PLANT_SWAY_SPEED)) * 2.8f * s;
        drawCycadPalm(canvas, width * 0.09f, height * 0.71f, s * 1.00f, sway, true);
        drawCycadPalm(canvas, width * 0.91f, height * 0.72f, s * 0.94f, -sway, false);
        drawTallFern(canvas, width * 0.18f, height * 0.82f, s * 0.88f, -sway * 0.7f);
        drawTallFern(canvas, width * 0.82f, height * 0.83f, s * 0.84f, sway * 0.7f);
    }

    private void drawCycadPalm(Canvas canvas, float x, float y, float s, float sway, boolean faceRight) {
        trunkPaint.setStyle(Paint.Style.STROKE);
        trunkPaint.setStrokeCap(Paint.Cap.ROUND);
        trunkPaint.setStrokeWidth(Math.max(2f, 5f * s));
        trunkPaint.setColor(0x55A57B4C);
        float topY = y - 104f * s;
        path.reset();
        path.moveTo(x, y);
        // The trunk curve's control point moves only 30 percent as far as the top, so the trunk
        // bends more near the crown than at the base.
        path.quadTo(x + sway * 0.3f, y - 52f * s, x + sway, topY);
        canvas.drawPath(path, trunkPaint);

        for (int i = 0; i < 7; i++) {
            // Leaf angles run from -78 to 78 degrees in steps of 26, seven fronds fanning from
            // up-right to down-right. For a palm facing left, 180 minus the angle mirrors them to
            // the left side.
            float angle = -78f + i * 26f;
            if (!faceRight) angle = 180f - angle;
            // Odd-numbered leaves are 0.80 instead of 0.72 of the scale and use the darker green,
            // so the fan alternates.
            float leafScale = s * (0.72f + (i % 2) * 0.08f);
            drawLongPalmLeaf(canvas, x + sway, topY, leafScale, angle, i % 2 == 0 ? 0x668AC878 : 0x557BB66C);
        }
    }

    private void drawLongPalmLeaf(Canvas canvas, float cx, float cy, float s, float angle, int color) {
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);
        // Translate and rotate move the leaf's origin to the crown so it can be built along the +x
        // axis. Restore at the end keeps that transform off later shapes.
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);
        path.reset();
        path.moveTo(0, 0);
        // Two mirrored cubics form a lens-shaped leaf 88*s long, about 10*s wide each way.
        path.cubicTo(s * 28f, -s * 10f, s * 62f, -s * 8f, s * 88f, 0);
        path.cubicTo(s * 62f, s * 11f, s * 28f, s * 10f, 0, 0);
        path.close();
        canvas.drawPath(path, leafPaint);
        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.2f * s));
        leafPaint.setColor(0x44FFFFFF);
        // A faint white midrib runs along the leaf axis from 6*s to 76*s, short of both tips.
        canvas.drawLine(s * 6f, 0, s * 76f, 0, leafPaint);
        // FILL is restored because the next leaf's call and other users of leafPaint expect fill
        // style.
        leafPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    private void drawTallFern(Canvas canvas, float x, float y, float s, float sway) {
        plantPaint.setStyle(Paint.Style.STROKE);
        plantPaint.setStrokeCap(Paint.Cap.ROUND);
        plantPaint.setStrokeWidth(Math.max(1f, 2.2f * s));
        plantPaint.setColor(0x6684B96F);
        path.reset();
        path.moveTo(x, y);
        // The stem's tip sits at half the sway, so the curve bows more in the middle than at the
        // top.
        path.quadTo(x + sway, y - 46f * s, x + sway * 0.5f, y - 92f * s);
        canvas.drawPath(path, plantPaint);

        // Seven pairs of fronds start 18*s up and step 10*s apart. They grow from 20*s to 35*s
        // long and tilt up 8*s. All start at the tip's x, not on the curved stem.
        for (int i = 0; i < 7; i++) {
            float yy = y - (18f + i * 10f) * s;
            float forward = (20f + i * 2.5f) * s;
            canvas.drawLine(x + sway * 0.5f, yy, x + sway * 0.5f - forward, yy - 8f * s, plantPaint);
            canvas.drawLine(x + sway * 0.5f, yy, x + sway * 0.5f + forward, yy - 8f * s, plantPaint);
        }
        plantPaint.setStyle(Paint.Style.FILL);
        plantPaint.setColor(0x6684B96F);
        // A small dot caps the stem tip.
        canvas.drawCircle(x + sway * 0.5f, y - 92f * s, 4f * s, plantPaint);
    }

    private void drawPrehistoricGround(Canvas canvas, int width, int height, float s) {
        float groundY = height * 0.66f;
        groundPaint.setStyle(Paint.Style.FILL);
        // The alpha is reset for the same reason as the water: the last translucent oval leaves
        // groundPaint with a low alpha that would dim the gradient.
        groundPaint.setAlpha(255);
        groundPaint.setShader(new LinearGradient(0, groundY, 0, height,
                new int[]{0xFFE7E3B7, 0xFFD5CD8F, 0xFFC0C987, 0xFF91B76C},
                new float[]{0f, 0.34f, 0.7f, 1f},
                Shader.TileMode.CLAMP));

        path.reset();
        path.moveTo(0, groundY);
        // The ground's top edge undulates about 3 percent of the height around 0.66h and is closed
        // down to the bottom of the screen.
        path.cubicTo(width * 0.2f, groundY - height * 0.026f, width * 0.36f, groundY + height * 0.028f, width * 0.54f, groundY);
        path.cubicTo(width * 0.72f, groundY - height * 0.024f, width * 0.88f, groundY + height * 0.034f, width, groundY - height * 0.004f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // Three soft ovals tint the ground with a light patch, a watery patch and a green patch.
        // Parts of them extend below or beside the screen.
        groundPaint.setColor(0x2CFFFFFF);
        rect.set(-width * 0.16f, groundY + height * 0.12f, width * 0.56f, groundY + height * 0.34f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x20BDEFEA);
        rect.set(width * 0.34f, groundY + height * 0.08f, width * 1.1f, groundY + height * 0.28f);
        canvas.drawOval(rect, groundPaint);

        groundPaint.setColor(0x1A5CAF54);
        rect.set(width * 0.05f, groundY + height * 0.26f, width * 0.92f, groundY + height * 0.5f);
        canvas.drawOval(rect, groundPaint);
    }

    private void drawForegroundFerns(Canvas canvas, int width, int height, float s, float time) {
        float baseY = height * 0.94f;
        // This uses the same 6.25 s sway cycle as the giant plants but a smaller amplitude of 2*s.
        float sway = (float) Math.sin(slowAngle(time, PLANT_SWAY_SPEED)) * 2.0f * s;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.5f * s));
        decorPaint.setColor(0x55719B4F);

        for (int i = 0; i < GRASS_BLADE_COUNT; i++) {
            // Blades are spaced evenly, each 0.38 of a slot from its slot's left edge. For width
            // 1000, blades 9 to 15 fall between 350 and 650 and are skipped, leaving 17 blades and
            // a clear middle for the stage.
            float x = (i + 0.38f) * width / GRASS_BLADE_COUNT;
            if (x > width * 0.35f && x < width * 0.65f) continue;
            // Heights cycle through 15, 19, 23, 27 and 31 times s. The lean cycles through -4, 0
            // and +4 times s. Sway moves only the tip, and only by 42 percent.
            float h = (15f + (i % 5) * 4f) * s;
            float curve = (i % 3 - 1) * 4f * s;
            canvas.drawLine(x, baseY, x + curve + sway * 0.42f, baseY - h, decorPaint);
        }
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawFloatingSpores(Canvas canvas, int width, int height, float s) {
        // Spores follow the wall clock.
        float seconds = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < SPORE_DOT_COUNT; i++) {
            // Phases are staggered by 0.083, about one twelfth, so the spores are at different
            // points of their rise.
            float p = (seconds * SPORE_FLOAT_SPEED + i * 0.083f) % 1f;
            // The integer expression i*23%84 scatters spores across 0.08w to 0.91w. For i=5 it is
            // 115%84=31, giving 0.39w. A sine drift of up to 7*s is added.
            float x = width * (0.08f + (i * 23 % 84) / 100f)
                    + (float) Math.sin(seconds * 0.38f + i) * 7f * s;
            // Each spore rises 12*s per cycle from a base height between 0.36h and 0.77h, then
            // jumps back down when p wraps.
            float y = height * (0.36f + (i * 17 % 42) / 100f) - p * 12f * s;
            int alpha = clampInt((int) ((1f - p) * 68f), 16, 68);
            // Spores inside the central stage area below 0.42h are capped at alpha 38, so they
            // stay faint in front of the performer zone.
            if (x > width * 0.34f && x < width * 0.66f && y > height * 0.42f) {
                alpha = Math.min(alpha, 38);
            }
            decorPaint.setColor((alpha << 24) | 0x00FFF1B8);
            canvas.drawCircle(x, y, (1.8f + (i % 3) * 0.65f) * s, decorPaint);
        }
    }

    private void drawWaterRipples(Canvas canvas, int width, int height, float s) {
        // Ripples follow the wall clock. Their positions are fixed, and the progress only drives
        // the fading.
        float seconds = sceneSeconds();
        waterPaint.setStyle(Paint.Style.STROKE);
        waterPaint.setStrokeCap(Paint.Cap.ROUND);
        waterPaint.setStrokeWidth(Math.max(1f, 1.5f * s));
        for (int i = 0; i < WATER_RIPPLE_COUNT; i++) {
            float p = (seconds * WATER_RIPPLE_SPEED + i * 0.091f) % 1f;
            // The x position is 0.10w to 0.89w from i*29%80, and y is 0.61h to 0.77h from i*13%17.
            // For i=0 the ripple is at (0.10w, 0.61h) and is drawn. For i=1 it is at (0.39w,
            // 0.74h), falls in the center zone and is skipped.
            float cx = width * (0.10f + (i * 29 % 80) / 100f);
            float y = height * (0.61f + (i * 13 % 17) / 100f);
            if (cx > width * 0.34f && cx < width * 0.66f && y > height * 0.62f) continue;
            // The alpha fades from 78 to 18 over each cycle, then snaps back to full when p wraps.
            int alpha = clampInt((int) ((1f - p) * 78f), 18, 78);
            waterPaint.setColor((alpha << 24) | 0x00FFFFFF);
            // Half-lengths cycle through 14, 18, 22 and 26 times s.
            float len = (14f + (i % 4) * 4f) * s;
            canvas.drawLine(cx - len, y, cx + len, y, waterPaint);
        }
        // Resetting to FILL means the next frame's river fill does not draw as an outline.
        waterPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The screen height is scaled against 720 and clamped to 0.72–1.35. Height 360 gives 0.5,
     * raised to 0.72. Height 1080 gives 1.5, lowered to 1.35.
     */
    private float animalSkyScale(int height) {
        float s = height / 720f;
        if (s < 0.72f) s = 0.72f;
        if (s > 1.35f) s = 1.35f;
        return s;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Keeps only the fraction of time times speed. Subtracting the floor keeps the result in 0 to
     * 1 even for negative input, for example -0.25 becomes 0.75.
     */
    private static float loopProgress(float time, float speed) {
        float value = time * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Maps the fraction to a triangle wave: 0 to 0.5 rises from 0 to 1, and 0.5 to 1 falls back.
     * Example: 0.25 gives 0.5 and 0.9 gives 0.2.
     */
    private static float pingPongProgress(float value) {
        float frac = value - (float) Math.floor(value);
        if (frac <= 0.5f) return frac * 2f;
        return 2f - frac * 2f;
    }

    private float sceneSeconds() {
        // The first call starts the clock, so all wall-clock layers start at zero the first time
        // any of them is drawn. Each call reads the time again, so layers in one frame may differ
        // by a few milliseconds.
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float time, float speed) {
        // Wrapping the progress before turning it into radians keeps the sine argument small when
        // time grows large, with the same result as an unwrapped angle.
        return loopProgress(time, speed) * (float) Math.PI * 2f;
    }

    private void drawPrehistoricStoneGlow(Canvas canvas, float cx, float y, float s, float glow) {
        stagePaint.setStyle(Paint.Style.FILL);
        // The alpha is reset so the gradient is not dimmed by the translucent pebble-free colors
        // left on stagePaint by the previous frame's platform drawing.
        stagePaint.setAlpha(255);
        // The radial gradient has radius 310*s*glow, but the oval is only 288*s*glow wide and 58*s
        // tall. Horizontally the fade nearly reaches transparent at the edge, while the top and
        // bottom are cut off near the bright center.
        stagePaint.setShader(new RadialGradient(cx, y, 310f * s * glow,
                new int[]{0xDDFFFFFF, 0x77C9D8B0, 0x00C9D8B0},
                new float[]{0f, 0.42f, 1f},
                Shader.TileMode.CLAMP));
        float rx = 288f * s * glow;
        float ry = s * 58f;
        rect.set(cx - rx, y - ry, cx + rx, y + ry);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    private void drawStonePlatform(Canvas canvas, float cx, float y, float s, float time, float glow) {
        // The stone bobs up and down 0.8*s once per second, so the shadow and every face below
        // follow this shifted y.
        float bob = (float) Math.sin(time * Math.PI * 2f) * 0.8f * s;
        y += bob;
        // The shadow spans y+34*s to y+72*s and is wider than the stone's widest point of 246*s.
        // This makes it peek out on both sides and below.
        float shadowRx = 260f * s * glow;
        float shadowTop = 34f * s;
        float shadowBottom = y + 72f * s;

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x22000000);
        rect.set(cx - shadowRx, y + shadowTop, cx + shadowRx, shadowBottom);
        canvas.drawOval(rect, stagePaint);

        // Stone body
        float edgeRx = 246f * s * glow;
        float edgeY = y + 4f * s;
        float innerRx = 190f * s * glow;
        float notch = 8f * s;
        float ridgeY = y - 30f * s;
        float rightCtrl = 76f * s;
        float sideBottom = y + 50f * s;
        float bottomCtrl = 74f * s;
        path.reset();
        path.moveTo(cx - edgeRx, edgeY);
        // The top outline rises from the left edge to a ridge 30*s above center just left of
        // center. It then curves down to the right edge, with the control points widened by glow
        // so the slab stretches as it pulses.
        path.cubicTo(cx - innerRx, y - shadowTop, cx - 70f * s * glow, y - 44f * s, cx - notch, ridgeY);
        path.cubicTo(cx + rightCtrl * glow, y - 48f * s, cx + 192f * s * glow, ridgeY, cx + edgeRx, edgeY);
        // The right side drops to 50*s below center. The bottom curve sags toward the shadow's
        // lower edge before closing at the left side.
        path.lineTo(cx + 220f * s * glow, sideBottom);
        path.cubicTo(cx + 110f * s * glow, y + bottomCtrl, cx - 116f * s * glow, shadowBottom, cx - 224f * s * glow, sideBottom);
        path.close();
        stagePaint.setColor(0xDDC5C6A8);
        canvas.drawPath(path, stagePaint);

        // Light top face
        float topRx = 205f * s * glow;
        // The top face sits a little above center, ends 16*s below it, and is narrower than the
        // body, leaving a darker rim of stone around it.
        float topLeft = cx - topRx;
        float topLift = 2f * s;
        float topY = y - topLift;
        float topBottom = y + 16f * s;
        path.reset();
        path.moveTo(topLeft, topY);
        path.cubicTo(cx - 126f * s * glow, y - 24f * s, cx + bottomCtrl * glow, ridgeY, cx + topRx, topY);
        path.lineTo(cx + innerRx, topBottom);
        path.cubicTo(cx + 60f * s * glow, y + topLift, cx - 82f * s * glow, y + 3f * s, topLeft, topBottom);
        path.close();
        stagePaint.setColor(0x66FFFFFF);
        canvas.drawPath(path, stagePaint);

        // A translucent green oval marks the central standing area on the top face.
        stagePaint.setColor(0x44A9C985);
        float centerRx = 150f * s * glow;
        float centerBottom = y + 18f * s;
        rect.set(cx - centerRx, y - 15f * s, cx + centerRx, centerBottom);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 1.8f * s));
        stagePaint.setColor(0x558F8A6A);
        // The crack lines use offsets not multiplied by glow, so they stay fixed while the stone
        // widens and narrows under them.
        canvas.drawLine(cx - 112f * s, y - notch, cx - 140f * s, y + 22f * s, stagePaint);
        float crackX = cx + 104f * s;
        canvas.drawLine(cx + rightCtrl, y - 12f * s, crackX, centerBottom, stagePaint);
        canvas.drawLine(crackX, centerBottom, cx + 136f * s, y + 27f * s, stagePaint);
        stagePaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageFerns(Canvas canvas, float cx, float y, float s, float time) {
        // The stage ferns share the 6.25 s plant cycle with a smaller 1.8*s amplitude. Alternating
        // signs make neighboring blades lean opposite ways.
        float sway = (float) Math.sin(slowAngle(time, PLANT_SWAY_SPEED)) * 1.8f * s;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.8f * s));
        decorPaint.setColor(0x66719B4F);

        // The outer blades at ±192*s are larger at 0.8 of s. The inner blades at ±170*s are 0.62
        // and 0.64 of s, all rooted 25*s below the stage center.
        float outer = s * 192f;
        float outerSize = s * 0.8f;
        float baseY = y + 25f * s;
        drawStageFernBlade(canvas, cx - outer, baseY, outerSize, sway);
        float inner = s * 170f;
        drawStageFernBlade(canvas, cx - inner, baseY, s * 0.62f, -sway);
        drawStageFernBlade(canvas, cx + inner, baseY, s * 0.64f, sway);
        drawStageFernBlade(canvas, cx + outer, baseY, outerSize, -sway);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawStageFernBlade(Canvas canvas, float ox, float oy, float size, float sway) {
        path.reset();
        path.moveTo(ox, oy);
        // Each blade is a curved stroke 28 times its size tall. Its tip sways 65 percent as far as
        // its midpoint.
        path.quadTo(ox + sway, oy - 14f * size, ox + sway * 0.65f, oy - size * 28f);
        canvas.drawPath(path, decorPaint);
    }

    private void drawStagePebbles(Canvas canvas, float cx, float y, float s, float time) {
        decorPaint.setStyle(Paint.Style.FILL);
        // The alpha is 46 plus up to 26 as |sin| pulses twice a second, giving 46 to 72. The clamp
        // to 40–72 never cuts it.
        int alpha = clampInt((int) (46f + Math.abs((float) Math.sin(time * Math.PI * 2f)) * 26f), 40, 72);
        decorPaint.setColor((alpha << 24) | 0x008F8A6A);
        float innerEdge = 126f * s;
        float bottom = y + 25f * s;
        // Two small pebble ovals sit near the platform's front edge on each side. Two faint white
        // dots mark highlights on the top face.
        rect.set(cx - 145f * s, y + 16f * s, cx - innerEdge, bottom);
        canvas.drawOval(rect, decorPaint);
        rect.set(cx + innerEdge, y + 15f * s, cx + 148f * s, bottom);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(cx - 78f * s, y - 9f * s, 3.2f * s, decorPaint);
        canvas.drawCircle(cx + 70f * s, y - 5f * s, 2.8f * s, decorPaint);
    }

    private void drawStageTinyRipples(Canvas canvas, float cx, float y, float s, float time) {
        float p = (float) Math.sin(time * Math.PI * 2f);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * s));
        // The sine is mapped to 0–1, so the alpha swings from 52 to 88 once per second, inside the
        // 42–88 clamp.
        int alpha = clampInt((int) (52f + (p * 0.5f + 0.5f) * 36f), 42, 88);
        decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
        // Three short strokes are drawn: one on the left and one on the right of the top face at
        // slightly different heights, and one at the front just below center.
        float leftY = y - 10f * s;
        float gap = 58f * s;
        canvas.drawLine(cx - 102f * s, leftY, cx - gap, leftY, decorPaint);
        float rightY = y - 5f * s;
        canvas.drawLine(cx + gap, rightY, cx + 108f * s, rightY, decorPaint);
        float frontY = y + 17f * s;
        canvas.drawLine(cx - 24f * s, frontY, cx + 30f * s, frontY, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }
}
