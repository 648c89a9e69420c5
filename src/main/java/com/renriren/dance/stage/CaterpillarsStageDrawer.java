/*
 * Renders an animated garden scene behind the dancers and a leaf-shaped platform under them.
 * drawBackground paints layers from back to front, so each later layer covers the earlier ones.
 * drawStageBase moves the stage center by the caller's offsets and then draws a glow, the leaf,
 * dew and sparkles. Most motion comes from the caller's seconds value turned into a phase by
 * slowAngle. The butterfly and the pollen instead use a per-instance clock that starts on first
 * use. The paints, the RectF and the Path are shared scratch objects, so every helper sets its own
 * style, colour and shader before drawing.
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
 * 花花世界：新绿花园背景 + 可站上去跳的巨型绿叶。
 */
public class CaterpillarsStageDrawer implements StageRenderer {

    /**
     * Each speed is in cycles per second when passed through loopProgress, so 0.300 repeats every
     * 3.33 s. BUTTERFLY_SPEED feeds pingPongProgress instead, where 0.160 gives a 6.25 s round
     * trip. POLLEN_SPEED is applied directly, so one fall takes about 28.6 s.
     */
    private static final float BUTTERFLY_SPEED = 0.160f;
    private static final float FIREFLY_SPEED = 0.250f;
    private static final float POLLEN_SPEED = 0.035f;
    private static final float LEAF_SWAY_SPEED = 0.300f;
    private static final float DEW_TWINKLE_SPEED = 0.550f;
    private static final float STAGE_SPARKLE_SPEED = 0.480f;
    private static final float GRASS_SPEED = 0.380f;


    /**
     * One paint per layer family, reused on every frame. bgPaint is also reused by the bite marks,
     * and decorPaint is shared by the pollen, fireflies, vines and stage details.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mushroomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint butterflyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * These are scratch geometry objects overwritten by many helpers, so each use sets or resets
     * them first and must not keep them across calls.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * A value of zero means the scene clock has not started yet; sceneSeconds fills it in lazily.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY, float scale, float seconds) {
        // With an empty or negative size, nothing is drawn and none of the layers run.
        if (width <= 0 || height <= 0) return;

        // 依次绘制各装饰层
        drawGardenSky(canvas, width, height, scale, seconds);
        // The order matters. The sky is an opaque full-canvas fill and must come first, and the
        // ground must come before the grass-level leaves and flowers that sit on it.
        drawSoftSun(canvas, width, height, scale, seconds);
        drawHugeBackLeaves(canvas, width, height, scale, seconds);
        drawVines(canvas, width, height, scale, seconds);
        drawButterflyShadow(canvas, width, height, scale, seconds);
        drawMicroGardenGround(canvas, width, height, scale, seconds);
        drawForegroundLeaves(canvas, width, height, scale, seconds);
        // This must follow drawForegroundLeaves, because its circles paint the garden colour over
        // the edges of those leaves to fake notches.
        drawLeafBiteMarks(canvas, width, height, scale, seconds);
        drawDewDrops(canvas, width, height, scale, seconds);
        drawFlowers(canvas, width, height, scale, seconds);
        drawMushrooms(canvas, width, height, scale, seconds);
        drawTinyFireflies(canvas, width, height, scale, seconds);
        drawFloatingPollen(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse pulse, float centerX, float centerY,
                              float offsetX, float offsetY, float shiftX, float scale, float seconds) {
        // Without a layout or pulse there is no stage offset or beat amplitude to use, so nothing
        // is drawn.
        if (layout == null || pulse == null) return;

        // 舞台落在另一片超大叶子上（色彩：鲜绿）
        float cx = centerX + offsetX + shiftX;
        // The stage offset from the layout is stretched by 1.25 vertically, while the horizontal
        // center takes the caller's offset plus shiftX unchanged.
        float cy = centerY + offsetY + layout.stageOffsetY * 1.25f;

        // The caller's scale is used as the density factor for every size on the stage.
        drawLeafStage(canvas, pulse, cx, cy, scale, seconds);
    }

    /**
     * This is driven by the scene clock rather than the time argument. k goes 0→1→0, so x sweeps
     * from 0.16w to 0.84w and back. For example, at sceneSec 1.5625, k is 0.5, x is 0.5w and the
     * tilt is 0°. The wingBeat value ranges from 0.5 to 1.0.
     */
    private void drawButterflyShadow(Canvas canvas, int width, int height, float density, float time) {
        float sceneSec = sceneSeconds();
        float k = pingPongProgress(sceneSec * BUTTERFLY_SPEED);
        float x = width * (0.16f + 0.68f * k);
        float y = height * 0.23f + (float) Math.sin(sceneSec * 1.5f) * 18f * density;
        float wingBeat = 0.75f + 0.25f * (float) Math.sin(sceneSec * 8f);
        float wing = density * (0.6f + 0.08f * wingBeat);

        butterflyPaint.setStyle(Paint.Style.FILL);
        butterflyPaint.setColor(0x228E24AA);
        // The tilt of ±9° at the ends of the sweep is applied around the butterfly's own center,
        // and save/restore keeps it from leaking into later layers.
        canvas.save();
        canvas.rotate((k - 0.5f) * 18f, x, y);
        // Only the wing heights are multiplied by wingBeat, so the wings flap while the body oval
        // keeps its size.
        rect.set(x - 22f * wing, y - 12f * wing * wingBeat, x - 2f * wing, y + 12f * wing * wingBeat);
        canvas.drawOval(rect, butterflyPaint);
        rect.set(x + 2f * wing, y - 12f * wing * wingBeat, x + 22f * wing, y + 12f * wing * wingBeat);
        canvas.drawOval(rect, butterflyPaint);

        butterflyPaint.setColor(0x338E24AA);
        rect.set(x - 6f * wing, y - 8f * wing, x + 6f * wing, y + 10f * wing);
        canvas.drawOval(rect, butterflyPaint);
        canvas.restore();
    }

    private void drawDewDrops(Canvas canvas, int width, int height, float density, float time) {
        // All drops share one phase, and the added offsets put them out of step so they do not
        // twinkle together.
        float t = slowAngle(time, DEW_TWINKLE_SPEED);

        drawOneDew(canvas, width * 0.18f, height * 0.70f, density * 0.78f, t);
        drawOneDew(canvas, width * 0.34f, height * 0.58f, density * 0.52f, t + 1.7f);
        drawOneDew(canvas, width * 0.70f, height * 0.66f, density * 0.68f, t + 2.4f);
        drawOneDew(canvas, width * 0.84f, height * 0.82f, density * 0.46f, t + 0.8f);
    }

    private void drawFloatingPollen(Canvas canvas, int width, int height, float density, float time) {
        float sceneSec = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);
        // Every particle's position, size and alpha is derived from its index, so the pattern is
        // stable from frame to frame without stored state.
        int count = 24;
        for (int i = 0; i < count; i++) {
            // Since 31 and 100 share no factor, indices 0 to 23 give 24 distinct columns. For
            // example, i=3 gives 93, which is x at 0.93w before drift.
            float baseX = width * (((i * 31) % 100) / 100f);
            float drift = (float) Math.sin(sceneSec * 0.7f + i) * 13f * density;
            float x = baseX + drift;
            float speed = POLLEN_SPEED;
            // The fractional part of the elapsed fall, plus a per-index stagger, maps into the
            // band from 0.18h to 0.76h. Each particle therefore moves downward and jumps back to
            // the top when the fraction wraps.
            float y = height * (0.18f + ((speed * sceneSec + i * 0.073f) % 1f) * 0.58f);
            float r = (1.4f + (i % 3) * 0.7f) * density;
            // (i % 5) * 16 gives alphas of 42, 58, 74, 90 or 106.
            int alpha = clampInt(42 + (i % 5) * 16, 36, 110);
            // Alpha is shifted into the top byte and ORed with an RGB value whose own alpha byte
            // is zero. This needs the alpha to stay within 0–255.
            decorPaint.setColor((alpha << 24) | 0x00FFF176);
            canvas.drawCircle(x, y, r, decorPaint);
        }
    }

    private void drawFlowers(Canvas canvas, int width, int height, float density, float time) {
        // Only the first flower uses pulse, so it scales between 0.8 and 1.0 while the other two
        // keep a fixed size.
        float pulse = 0.9f + 0.1f * (float) Math.sin(slowAngle(time, 0.420f));

        drawOneFlower(canvas, width * 0.08f, height * 0.77f, density * 0.84f * pulse, 0xFFFF80AB);
        drawOneFlower(canvas, width * 0.92f, height * 0.72f, density * 0.72f, 0xFFFFF176);
        drawOneFlower(canvas, width * 0.63f, height * 0.80f, density * 0.56f, 0xFFCE93D8);
    }

    private void drawMushrooms(Canvas canvas, int width, int height, float density, float time) {
        // Both mushrooms share one glow value from 0.44 to 1.0, so their halos brighten together.
        float pulse = 0.72f + 0.28f * (float) Math.sin(slowAngle(time, 0.360f));

        drawOneMushroom(canvas, width * 0.12f, height * 0.88f, density * 0.74f, 0xFFFF7043, pulse);
        drawOneMushroom(canvas, width * 0.88f, height * 0.90f, density * 0.56f, 0xFFAB47BC, pulse);
    }

    private void drawOneFlower(Canvas canvas, float cx, float cy, float density, int color) {
        flowerPaint.setStyle(Paint.Style.STROKE);
        flowerPaint.setStrokeCap(Paint.Cap.ROUND);
        flowerPaint.setStrokeWidth(Math.max(1f, 2.4f * density));
        flowerPaint.setColor(0x884CAF50);
        // The stem is drawn first, from 18 units below the center up to it, so the petals and
        // center cover its top end.
        canvas.drawLine(cx, cy + 18f * density, cx, cy, flowerPaint);

        flowerPaint.setStyle(Paint.Style.FILL);
        flowerPaint.setColor(color);
        float r = 5.2f * density;
        // The four petals are offset by exactly their radius, so each touches the center point and
        // they overlap into a cross-shaped bloom.
        canvas.drawCircle(cx - r, cy, r, flowerPaint);
        canvas.drawCircle(cx + r, cy, r, flowerPaint);
        canvas.drawCircle(cx, cy - r, r, flowerPaint);
        canvas.drawCircle(cx, cy + r, r, flowerPaint);

        flowerPaint.setColor(0xFFFFB300);
        canvas.drawCircle(cx, cy, 3.3f * density, flowerPaint);
    }

    private void drawOneMushroom(Canvas canvas, float cx, float cy, float size, int color, float glow) {
        // 蘑菇周围的柔光，透明度随 glow 变化
        mushroomPaint.setStyle(Paint.Style.FILL);
        // The halo alpha is 26 + 44·glow, clamped to 25–70. At glow 1 it is 70; at glow 0.44 it is
        // 45. The hue comes from the cap colour with its own alpha byte masked off.
        mushroomPaint.setColor((clampInt((int) (26 + 44 * glow), 25, 70) << 24) | (color & 0x00FFFFFF));
        float capY = cy - 20f * size;
        float capR = 28f * size;
        canvas.drawCircle(cx, capY, capR, mushroomPaint);

        mushroomPaint.setColor(0xFFFFF3E0);
        // The stem runs from the cap's center height down to 18 units below the base and is drawn
        // before the cap, so the cap hides its top.
        rect.set(cx - 8f * size, capY, cx + 8f * size, cy + 18f * size);
        canvas.drawRoundRect(rect, 7f * size, 7f * size, mushroomPaint);

        mushroomPaint.setColor(color);
        rect.set(cx - capR, cy - 44f * size, cx + capR, cy - 10f * size);
        // Starting at 180° with a 180° sweep and useCenter set fills the upper half of the oval.
        // The oval's center is at cy−27·size, so the cap spans from cy−44 to cy−27.
        canvas.drawArc(rect, 180f, 180f, true, mushroomPaint);

        mushroomPaint.setColor(0xAAFFFFFF);
        canvas.drawCircle(cx - 11f * size, cy - 29f * size, 3.5f * size, mushroomPaint);
        canvas.drawCircle(cx + 9f * size, cy - 34f * size, 3f * size, mushroomPaint);
    }

    private void drawOneDew(Canvas canvas, float x, float y, float density, float time) {
        float twinkle = 0.6f + 0.4f * (float) Math.sin(time);

        // The gradient starts up and to the left of the drop, which makes the highlight
        // off-center. Its farthest pixel is about 18.8 units away, so with a 22-unit radius the
        // drop never reaches the pure end colour.
        RadialGradient dewFill = new RadialGradient(
                x - 5f * density, y - 6f * density, 22f * density,
                0xDDFFFFFF, 0x4480DEEA, Shader.TileMode.CLAMP
        );
        dewPaint.setStyle(Paint.Style.FILL);
        // The alpha is reset because the highlight at the end of this method leaves the paint with
        // a partial alpha, and a shader fill is still scaled by the paint's alpha.
        dewPaint.setAlpha(255);
        dewPaint.setShader(dewFill);
        canvas.drawCircle(x, y, 11f * density, dewPaint);
        // The shader is cleared so that the solid-colour highlight below, and any later user of
        // dewPaint, is not drawn with the gradient.
        dewPaint.setShader(null);

        // twinkle ranges from 0.2 to 1.0, so the highlight alpha moves between 148 and 220.
        dewPaint.setColor((clampInt((int) (130 + 90 * twinkle), 120, 220) << 24) | 0x00FFFFFF);
        canvas.drawCircle(x - 4f * density, y - 5f * density, 3f * density, dewPaint);
    }

    private void drawLeafBiteMarks(Canvas canvas, int width, int height, float density, float time) {
        // 模拟叶子边缘被咬掉/缺口。用背景色盖住少量位置即可。
        bgPaint.setStyle(Paint.Style.FILL);
        // This is the same colour as the sky gradient's middle stop and the stage notches, so the
        // circles read as gaps cut into the leaves.
        bgPaint.setColor(0xFFE6FFD1);
        canvas.drawCircle(width * 0.145f, height * 0.755f, 7f * density, bgPaint);
        canvas.drawCircle(width * 0.165f, height * 0.747f, 5.5f * density, bgPaint);
        canvas.drawCircle(width * 0.860f, height * 0.735f, 6f * density, bgPaint);
        canvas.drawCircle(width * 0.880f, height * 0.748f, 4.5f * density, bgPaint);
    }

    private void drawHugeBackLeaves(Canvas canvas, int width, int height, float density, float time) {
        // The sway is used as degrees and is multiplied by density, so at density 2 the leaves
        // swing ±9°. The second leaf swings the opposite way, and the middle one moves at 45% of
        // the amplitude.
        float sway = (float) Math.sin(slowAngle(time, LEAF_SWAY_SPEED)) * 4.5f * density;

        drawHugeLeaf(canvas, width * 0.12f, height * 0.55f, density * 1.16f, -24f + sway, 0x884CAF50, 0x55388E3C);
        drawHugeLeaf(canvas, width * 0.78f, height * 0.50f, density * 1.02f, 22f - sway, 0x887ED957, 0x554CAF50);
        drawHugeLeaf(canvas, width * 0.48f, height * 0.43f, density * 0.88f, 4f + sway * 0.45f, 0x6679D66B, 0x443FBA53);
    }

    private void drawForegroundLeaves(Canvas canvas, int width, int height, float density, float time) {
        // The foreground leaves use the same phase as the back leaves but with a smaller
        // amplitude, so both layers move in step.
        float sway = (float) Math.sin(slowAngle(time, LEAF_SWAY_SPEED)) * 2.8f * density;

        drawGroundLeaf(canvas, width * 0.20f, height * 0.78f, density * 0.82f, -18f + sway, 0xDD7ED957);
        drawGroundLeaf(canvas, width * 0.82f, height * 0.76f, density * 0.66f, 20f - sway, 0xCC66BB6A);
        drawGroundLeaf(canvas, width * 0.54f, height * 0.88f, density * 0.58f, 4f + sway, 0xAA9CCC65);
    }

    private void drawHugeLeaf(Canvas canvas, float cx, float cy, float size, float rotateDeg, int topColor, int bottomColor) {
        canvas.save();
        // Rotating around the leaf's own center lets the gradient, outline and veins all be built
        // in upright coordinates.
        canvas.rotate(rotateDeg, cx, cy);

        // The gradient is vertical and a little shorter than the leaf, which runs from −128 to
        // +126, so the extreme tips take the clamped end colours.
        LinearGradient leafFill = new LinearGradient(
                cx, cy - 120f * size, cx, cy + 110f * size,
                topColor, bottomColor, Shader.TileMode.CLAMP
        );
        leafPaint.setStyle(Paint.Style.FILL);
        // The alpha is reset so the shader fill is not dimmed by the alpha left over from the
        // previous colour, which could be partially transparent.
        leafPaint.setAlpha(255);
        leafPaint.setShader(leafFill);
        path.reset();
        path.moveTo(cx, cy - 128f * size);
        path.cubicTo(cx - 118f * size, cy - 78f * size, cx - 144f * size, cy + 62f * size, cx, cy + 126f * size);
        path.cubicTo(cx + 146f * size, cy + 54f * size, cx + 112f * size, cy - 82f * size, cx, cy - 128f * size);
        path.close();
        canvas.drawPath(path, leafPaint);
        leafPaint.setShader(null);

        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 2.4f * size));
        leafPaint.setColor(0x4481C784);
        canvas.drawLine(cx, cy - 100f * size, cx, cy + 100f * size, leafPaint);

        leafPaint.setStrokeWidth(Math.max(1f, 1.4f * size));
        // Vein rows sit at ±25, ±50 and ±75 units from the center. Each row draws a mirrored pair
        // of strokes rising 22 units, and row 0 is skipped because it would lie on the midrib.
        for (int i = -3; i <= 3; i++) {
            if (i == 0) continue;
            float y = cy + i * 25f * size;
            canvas.drawLine(cx, y, cx + i * 18f * size, y - 22f * size, leafPaint);
            canvas.drawLine(cx, y, cx - i * 18f * size, y - 22f * size, leafPaint);
        }
        canvas.restore();
    }

    private void drawGroundLeaf(Canvas canvas, float cx, float cy, float size, float rotateDeg, int color) {
        canvas.save();
        canvas.rotate(rotateDeg, cx, cy);
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);
        path.reset();
        // The leaf lies horizontally from −74 to +82 units. Its two curves bow up and down to form
        // the blade, and the midrib is drawn slightly inside both tips.
        path.moveTo(cx - 74f * size, cy);
        path.cubicTo(cx - 36f * size, cy - 36f * size, cx + 32f * size, cy - 38f * size, cx + 82f * size, cy);
        path.cubicTo(cx + 30f * size, cy + 40f * size, cx - 36f * size, cy + 38f * size, cx - 74f * size, cy);
        path.close();
        canvas.drawPath(path, leafPaint);

        leafPaint.setStyle(Paint.Style.STROKE);
        leafPaint.setStrokeCap(Paint.Cap.ROUND);
        leafPaint.setStrokeWidth(Math.max(1f, 1.6f * size));
        leafPaint.setColor(0x66558B2F);
        canvas.drawLine(cx - 58f * size, cy, cx + 60f * size, cy, leafPaint);
        canvas.restore();
    }

    private void drawLeafStage(Canvas canvas, StagePulse pulse, float cx, float cy, float density, float time) {
        // Because |sin(2πt)| repeats every 0.5 s, the leaf pulses twice per second. For example,
        // with amplitude 0.1 at t=0.25 the beat is 1.1, so the half-width becomes about
        // 269.5·density. Only the width follows the beat.
        float beat = 1f + pulse.amplitude * Math.abs((float) Math.sin(time * Math.PI * 2.0));
        // The sway is ±1.6° and is not scaled by density.
        float sway = (float) Math.sin(slowAngle(time, LEAF_SWAY_SPEED)) * 1.6f;
        float w = 245f * density * beat;
        float h = 56f * density;

        // 叶子落下的小光圈
        stagePaint.setStyle(Paint.Style.FILL);
        // The glow gradient's radius matches the oval's half-width, but the oval is only
        // 82·density tall. Its top and bottom edges are therefore about a quarter of the way along
        // the fade and stay bright.
        RadialGradient shadow = new RadialGradient(
                cx, cy, 310f * density * beat, 0xAAFFF59D, 0x0058D668, Shader.TileMode.CLAMP
        );
        stagePaint.setShader(shadow);
        rect.set(cx - 310f * density * beat, cy - 82f * density, cx + 310f * density * beat, cy + 82f * density);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Only the leaf, its veins and its notches rotate. The glow is drawn before the rotation
        // and the dew and sparkles after it, so those stay level.
        canvas.save();
        canvas.rotate(sway, cx, cy);

        // Using x = 0 for both points makes the gradient vary only vertically across the leaf's
        // height from cy−h to cy+h.
        LinearGradient stageFill = new LinearGradient(
                0, cy - h, 0, cy + h,
                new int[]{0xFFB7F36D, 0xFF6BD65A, 0xFF2E9F45},
                new float[]{0f, 0.46f, 1f},
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(stageFill);
        path.reset();
        path.moveTo(cx - w, cy);
        // With both control points at −1.10h, the top edge peaks at 0.825h above center at its
        // midpoint, since (3·1.10 + 3·1.10)/8 = 0.825. The lower curve reaches about 0.80h below.
        path.cubicTo(cx - w * 0.62f, cy - h * 1.10f, cx + w * 0.34f, cy - h * 1.10f, cx + w, cy);
        path.cubicTo(cx + w * 0.30f, cy + h * 1.08f, cx - w * 0.60f, cy + h * 1.05f, cx - w, cy);
        path.close();
        canvas.drawPath(path, stagePaint);
        stagePaint.setShader(null);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2.4f * density));
        decorPaint.setColor(0x77558B2F);
        canvas.drawLine(cx - w * 0.78f, cy, cx + w * 0.76f, cy, decorPaint);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * density));
        // The six veins sit at ±42, ±84 and ±126 density from the center, independent of the beat.
        // Each one angles away from the center, with a longer upper stroke and a shorter lower
        // one.
        for (int i = -3; i <= 3; i++) {
            if (i == 0) continue;
            float x = cx + i * 42f * density;
            canvas.drawLine(x, cy, x + (i < 0 ? -22f : 22f) * density, cy - 18f * density, decorPaint);
            canvas.drawLine(x, cy, x + (i < 0 ? -22f : 22f) * density, cy + 16f * density, decorPaint);
        }

        stagePaint.setStyle(Paint.Style.FILL);
        // The notches use the background's middle colour. Their positions scale with the beating
        // width, but their sizes do not.
        stagePaint.setColor(0xFFE6FFD1);
        canvas.drawCircle(cx - w * 0.78f, cy - 7f * density, 9f * density, stagePaint);
        canvas.drawCircle(cx - w * 0.70f, cy - 12f * density, 6f * density, stagePaint);
        canvas.drawCircle(cx + w * 0.84f, cy + 5f * density, 7f * density, stagePaint);
        canvas.restore();

        drawStageDew(canvas, cx, cy, density, time);
        drawStageSparkles(canvas, cx, cy, density, time);
    }

    private void drawStageDew(Canvas canvas, float cx, float cy, float density, float time) {
        // The drops reuse the dew phase, and the offsets put them out of step. They are placed
        // outside the rotation and so do not follow the leaf's sway.
        float t = slowAngle(time, DEW_TWINKLE_SPEED);

        drawOneDew(canvas, cx - 92f * density, cy - 20f * density, density * 0.42f, t);
        drawOneDew(canvas, cx + 86f * density, cy + 12f * density, density * 0.36f, t + 1.6f);
        drawOneDew(canvas, cx + 8f * density, cy - 23f * density, density * 0.30f, t + 2.4f);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float density, float time) {
        float twinkle = 0.6f + 0.4f * (float) Math.sin(slowAngle(time, STAGE_SPARKLE_SPEED));
        decorPaint.setStyle(Paint.Style.FILL);
        // twinkle ranges from 0.2 to 1.0, so the white alpha runs from 92 to 180. The yellow dots
        // use 34 less, clamped to 45–145, which gives 58 to 145.
        int alpha = clampInt((int) (70 + 110 * twinkle), 60, 180);
        decorPaint.setColor((alpha << 24) | 0x00FFFFFF);
        canvas.drawCircle(cx - 128f * density, cy - 18f * density, 3.2f * density, decorPaint);
        canvas.drawCircle(cx + 112f * density, cy - 10f * density, 3.0f * density, decorPaint);
        canvas.drawCircle(cx + 20f * density, cy + 20f * density, 2.8f * density, decorPaint);
        decorPaint.setColor(((clampInt(alpha - 34, 45, 145)) << 24) | 0x00FFF59D);
        canvas.drawCircle(cx - 38f * density, cy + 12f * density, 2.6f * density, decorPaint);
        canvas.drawCircle(cx + 58f * density, cy - 20f * density, 2.4f * density, decorPaint);
    }

    private void drawGardenSky(Canvas canvas, int width, int height, float density, float time) {
        // The three stops run from mint at the top, through pale green at 56% of the height, to
        // cream at the bottom.
        LinearGradient sky = new LinearGradient(
                0, 0, 0, height,
                new int[]{0xFFBFFFE2, 0xFFE6FFD1, 0xFFFFF8C6},
                new float[]{0f, 0.56f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, width, height, bgPaint);
        bgPaint.setShader(null);

        // The highlight circle uses the same center and radius as its gradient, so it fades to
        // full transparency exactly at its edge. On a 1080×1920 canvas that radius is 669.6.
        RadialGradient soft = new RadialGradient(
                width * 0.18f, height * 0.20f, Math.min(width, height) * 0.62f,
                0x77FFFFFF, 0x00000000, Shader.TileMode.CLAMP
        );
        bgPaint.setShader(soft);
        canvas.drawCircle(width * 0.18f, height * 0.20f, Math.min(width, height) * 0.62f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawSoftSun(Canvas canvas, int width, int height, float density, float time) {
        // This uses the raw time with a 1-second period rather than slowAngle, and it grows the
        // radius by at most 3.5%.
        float pulse = 0.5f + 0.5f * (float) Math.sin(time * Math.PI * 2.0);
        float x = width * 0.82f;
        float y = height * 0.14f;
        float r = 34f * density * (1f + pulse * 0.035f);
        sunPaint.setStyle(Paint.Style.FILL);
        // Two translucent halos at 2.2× and 1.55× the radius sit under the opaque disc, and a
        // small white spot up and to the left adds shine.
        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(x, y, r * 2.2f, sunPaint);
        sunPaint.setColor(0x55FFF176);
        canvas.drawCircle(x, y, r * 1.55f, sunPaint);
        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(x, y, r, sunPaint);
        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(x - r * 0.28f, y - r * 0.28f, r * 0.32f, sunPaint);
    }

    private void drawMicroGardenGround(Canvas canvas, int width, int height, float density, float time) {
        // The ground's top edge starts at 62% of the height and waves by up to ±4% through two
        // cubic segments. It ends 1% higher at the right before closing along the bottom corners.
        float groundTop = height * 0.62f;
        LinearGradient ground = new LinearGradient(
                0, groundTop, 0, height,
                new int[]{0xFF9BE76A, 0xFF57C84D, 0xFF2E7D32},
                new float[]{0f, 0.50f, 1f},
                Shader.TileMode.CLAMP
        );
        grassPaint.setStyle(Paint.Style.FILL);
        // The alpha is reset because the grass strokes drawn later leave grassPaint with a partial
        // alpha from the previous frame.
        grassPaint.setAlpha(255);
        grassPaint.setShader(ground);

        path.reset();
        path.moveTo(0, groundTop);
        path.cubicTo(width * 0.18f, groundTop - height * 0.04f,
                width * 0.38f, groundTop + height * 0.04f,
                width * 0.58f, groundTop);
        path.cubicTo(width * 0.74f, groundTop - height * 0.035f,
                width * 0.90f, groundTop + height * 0.035f,
                width, groundTop - height * 0.01f);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, grassPaint);
        grassPaint.setShader(null);

        // The grass is drawn after the shader is cleared, because drawTallGrass relies on plain
        // stroke colours on the same paint.
        drawTallGrass(canvas, width, height, density, time);
    }

    private void drawTallGrass(Canvas canvas, int width, int height, float density, float time) {
        float sway = (float) Math.sin(slowAngle(time, GRASS_SPEED)) * 3.2f * density;

        grassPaint.setStyle(Paint.Style.STROKE);
        grassPaint.setStrokeCap(Paint.Cap.ROUND);
        grassPaint.setStrokeWidth(Math.max(1f, 2.2f * density));

        int count = 38;
        for (int i = 0; i < count; i++) {
            // The blades are spread evenly with a quarter-step inset. Their bases fall between
            // 0.70h and 0.97h; for example, i=2 gives (34 % 28) = 6, which puts the base at 0.76h.
            float x = width * (i + 0.25f) / count;
            float y = height * (0.70f + ((i * 17) % 28) / 100f);
            // The alpha ranges from 70 to 142 and the stem length from 18 to 46 density, both
            // cycling every five blades.
            int shade = 70 + (i % 5) * 18;
            grassPaint.setColor((shade << 24) | 0x002E7D32);
            float stem = (18f + (i % 5) * 7f) * density;
            // (i % 3 − 1) leans each blade by −5, 0 or +5 density, and the shared sway is added on
            // top so all the blades move together.
            canvas.drawLine(x, y, x + (i % 3 - 1) * 5f * density + sway, y - stem, grassPaint);
        }
    }

    private void drawTinyFireflies(Canvas canvas, int width, int height, float density, float time) {
        float anim = slowAngle(time, FIREFLY_SPEED);
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < 11; i++) {
            // The base positions are spread across 0.10–0.89 of the width and 0.35–0.62 of the
            // height. Each firefly then circles loosely around its base, with phases offset by its
            // index.
            float baseX = width * (0.10f + ((i * 17) % 80) / 100f);
            float baseY = height * (0.35f + ((i * 23) % 28) / 100f);
            float x = baseX + (float) Math.sin(i * 1.6f + anim) * 14f * density;
            float y = baseY + (float) Math.cos(anim * 0.8f + i) * 9f * density;
            // flare ranges from 0 to 1, so the alpha goes from 45 to 150 and the radius from 2.5
            // to 4.5 density in step.
            float flare = 0.5f + 0.5f * (float) Math.sin(anim * 1.8f + i);
            int alpha = clampInt((int) (45 + flare * 105), 40, 150);
            decorPaint.setColor((alpha << 24) | 0x00FFF59D);
            canvas.drawCircle(x, y, (2.5f + flare * 2.0f) * density, decorPaint);
        }
    }

    private void drawVines(Canvas canvas, int width, int height, float density, float time) {
        // The vines sway at 80% of the leaf speed, giving a 4.17 s period. Two control points move
        // in opposite directions, so the curve wiggles instead of shifting.
        float sway = (float) Math.sin(slowAngle(time, LEAF_SWAY_SPEED * 0.8f)) * 8f * density;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke never gets thinner than 2 px, even at small densities.
        decorPaint.setStrokeWidth(Math.max(2f, 4f * density));
        decorPaint.setColor(0x664CAF50);

        for (int i = 0; i < 4; i++) {
            // The four vines sit at 0.10, 0.35, 0.60 and 0.85 of the width. They start 3% above
            // the top edge so the rounded cap stays hidden, and they end alternately at 0.30h and
            // 0.39h.
            float x = width * (0.10f + i * 0.25f);
            float startY = -height * 0.03f;
            float endY = height * (0.30f + i % 2 * 0.09f);
            path.reset();
            path.moveTo(x, startY);
            path.cubicTo(x + 26f * density + sway, height * 0.10f,
                    x - 24f * density - sway, height * 0.20f,
                    x + 10f * density, endY);
            canvas.drawPath(path, decorPaint);
            // A leaf hangs at each vine's end point, tilted alternately +24° and −24°.
            drawSmallHangingLeaf(canvas, x + 10f * density, endY, density * 0.55f, i % 2 == 0 ? 24f : -24f);
        }
    }

    private void drawSmallHangingLeaf(Canvas canvas, float cx, float cy, float size, float rotateDeg) {
        canvas.save();
        canvas.rotate(rotateDeg, cx, cy);
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(0xAA66BB6A);
        path.reset();
        path.moveTo(cx, cy - 18f * size);
        path.cubicTo(cx - 20f * size, cy - 8f * size, cx - 18f * size, cy + 14f * size, cx, cy + 20f * size);
        path.cubicTo(cx + 20f * size, cy + 12f * size, cx + 18f * size, cy - 8f * size, cx, cy - 18f * size);
        path.close();
        canvas.drawPath(path, leafPaint);
        canvas.restore();
    }

    /**
     * This returns the fractional part of time·speed, in [0, 1), using floor so the result stays
     * in range for negative input too. For example, 7 s at 0.3 gives 2.1, which returns 0.1.
     */
    private static float loopProgress(float time, float speed) {
        float t = time * speed;
        return t - (float) Math.floor(t);
    }

    /**
     * This maps the fractional part to a triangle wave: 0 gives 0, 0.25 gives 0.5, 0.5 gives 1,
     * and 0.75 gives 0.5.
     */
    private static float pingPongProgress(float time) {
        float t = time - (float) Math.floor(time);
        return t <= 0.5f ? t * 2f : 2f - t * 2f;
    }

    /**
     * The first call records the start time and returns 0. Later calls return the seconds elapsed
     * since then, per instance and independent of the caller's time.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static float slowAngle(float time, float speed) {
        // This turns the loop fraction into radians, 0 to 2π, for sin and cos, so a speed of s
        // completes one full swing every 1/s seconds.
        return loopProgress(time, speed) * (float) (Math.PI * 2.0);
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
