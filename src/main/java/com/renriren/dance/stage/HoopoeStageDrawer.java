/*
 * Paints a sunny orchard backdrop and an oval, crown-topped stage onto an Android Canvas through
 * the two StageRenderer entry points. drawBackground runs its layer helpers in a fixed order (sky,
 * sun, clouds, hills, tree, ground, crown grasses, feathers, bugs and seeds, scent swirls, front
 * grass), so each later layer paints over the earlier ones. drawStageBase shifts the stage center
 * and hands off to drawHoopoeCrownStage, which layers a glow, a seat, stripes, a crown fan, curved
 * lines, bugs and sparkles. Most motion turns the seconds argument into sine phases through
 * slowAngle, but feathers and clouds run on sceneSeconds, a wall-clock timer that starts on its
 * first use. Every helper reuses the same paints, one RectF and one Path, so each one resets the
 * path and sets style and color itself before drawing.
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
 * Keeps no scene data beyond paints, scratch geometry and one start timestamp, so both public
 * methods rebuild the whole picture from their arguments on every call.
 */
public class HoopoeStageDrawer implements StageRenderer {

    /**
     * One paint per layer. decorPaint serves many small helpers, and each of them sets its own
     * style, stroke width and color because the previous helper leaves those values changed.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint featherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry reused by almost every helper. A helper must finish drawing with rect or
     * path before it calls another helper that overwrites them.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * Zero means the clock has not started; sceneSeconds stores the wall-clock time here on its
     * first call, so clouds and feathers share one clock.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Speeds are cycles per unit of time fed to loopProgress or slowAngle. For example,
     * CROWN_SPEED 0.300 completes one sine cycle every 1/0.3 ≈ 3.33 seconds, and FEATHER_SPEED
     * 0.040 lets a feather cross its fall range in 25 seconds.
     */
    private static final float FEATHER_SPEED = 0.040f;
    private static final float CLOUD_SPEED = 0.018f;
    private static final float GRASS_SPEED = 0.340f;
    private static final float BUG_SPEED = 0.460f;
    private static final float CROWN_SPEED = 0.300f;
    private static final float SPARKLE_SPEED = 0.480f;
    private static final float SMELL_SPEED = 0.250f;


    // 大树：胖树干、两根分枝、绿叶团，中下部带一个树洞。
    private void drawBigTreeWithHole(
            Canvas canvas,
            int w,
            int h,
            float unit,
            float animTime
    ) {
        // The tree is anchored at 83% of the width with its base at 72% of the height; every
        // hard-coded offset is multiplied by s, so the whole tree scales with unit. animTime is
        // not read, so the tree does not move.
        float cx = w * 0.830f;
        float topY = h * 0.720f;
        float s = unit * 0.920f;

        treePaint.setStyle(Paint.Style.FILL);

        // 树影
        treePaint.setColor(0x338D6E63);
        // A flat shadow ellipse 184·s wide, placed just below the trunk base.
        rect.set(cx - 92f * s, topY + 16f * s, cx + 92f * s, topY + 48f * s);
        canvas.drawOval(rect, treePaint);

        // 有厚度的树干，不是竖着的长条杆，而是胖乎乎的大树干
        LinearGradient trunkGradient = new LinearGradient(
                cx,
                topY - 190f * s,
                cx,
                topY + 36f * s,
                0xFFB47845,
                0xFF6D3D23,
                Shader.TileMode.CLAMP
        );
        // With a shader set, the paint color is ignored but its alpha still applies, so alpha is
        // reset here. Without it, the trunk would take the shadow's 0x33 alpha.
        treePaint.setAlpha(255);
        treePaint.setShader(trunkGradient);
        treePaint.setStyle(Paint.Style.FILL);
        // Three cubic curves run from the bottom left up to a rounded top near topY − 210·s and
        // back down the right side; close() joins the two bottom corners.
        path.reset();
        path.moveTo(cx - 42f * s, topY + 32f * s);
        path.cubicTo(cx - 52f * s, topY - 40f * s, cx - 44f * s, topY - 126f * s, cx - 28f * s, topY - 190f * s);
        path.cubicTo(cx - 8f * s, topY - 210f * s, cx + 28f * s, topY - 198f * s, cx + 35f * s, topY - 156f * s);
        path.cubicTo(cx + 46f * s, topY - 88f * s, cx + 50f * s, topY - 18f * s, cx + 38f * s, topY + 34f * s);
        path.close();
        canvas.drawPath(path, treePaint);
        // The shader is cleared so that the setColor calls below take effect instead of the trunk
        // gradient.
        treePaint.setShader(null);

        // 左右大分枝，让树更像果树
        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        treePaint.setStrokeWidth(15f * s);
        treePaint.setColor(0xCC7B4B2A);
        canvas.drawLine(cx - 14f * s, topY - 142f * s, cx - 82f * s, topY - 182f * s, treePaint);
        canvas.drawLine(cx + 16f * s, topY - 150f * s, cx + 78f * s, topY - 188f * s, treePaint);

        // 绿叶团
        treePaint.setStyle(Paint.Style.FILL);
        // The leaf circles come after the branches and cover their tips; their translucent colors
        // blend where the circles overlap.
        treePaint.setColor(0xCC66BB6A);
        canvas.drawCircle(cx - 80f * s, topY - 198f * s, 45f * s, treePaint);
        treePaint.setColor(0xDD4CAF50);
        canvas.drawCircle(cx + 74f * s, topY - 202f * s, 48f * s, treePaint);
        treePaint.setColor(0xDD81C784);
        canvas.drawCircle(cx - 10f * s, topY - 222f * s, 56f * s, treePaint);
        treePaint.setColor(0xCC43A047);
        canvas.drawCircle(cx + 10f * s, topY - 178f * s, 50f * s, treePaint);

        // 树洞：中下部的大圆洞
        treePaint.setStyle(Paint.Style.FILL);
        // The hole spans topY − 112·s to topY − 52·s on the trunk; a smaller translucent white
        // oval inside it adds a highlight.
        treePaint.setColor(0xAA3E2723);
        rect.set(cx - 22f * s, topY - 112f * s, cx + 24f * s, topY - 52f * s);
        canvas.drawOval(rect, treePaint);
        treePaint.setColor(0x44FFFFFF);
        rect.set(cx - 14f * s, topY - 104f * s, cx + 6f * s, topY - 78f * s);
        canvas.drawOval(rect, treePaint);

        // 树干上的纹理线
        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        // Math.max keeps hairlines at least one pixel wide at small scales; for example, s = 0.3
        // gives 0.6, which is raised to 1.
        treePaint.setStrokeWidth(Math.max(1f, 2f * s));
        treePaint.setColor(0x55795548);
        canvas.drawLine(cx - 24f * s, topY - 22f * s, cx - 14f * s, topY - 92f * s, treePaint);
        canvas.drawLine(cx + 18f * s, topY - 8f * s, cx + 8f * s, topY - 126f * s, treePaint);
        canvas.drawLine(cx - 6f * s, topY - 146f * s, cx - 14f * s, topY - 180f * s, treePaint);
    }


    private void drawCrownFlowers(Canvas canvas, int w, int h, float unit, float animTime) {
        // sin runs from −1 to 1, so sway runs from 0.8 to 1.0 and both grasses breathe in size
        // together.
        float sway = 0.90f + 0.10f * (float) Math.sin(slowAngle(animTime, CROWN_SPEED));
        drawOneCrownGrass(canvas, w * 0.130f, h * 0.740f, unit * 0.92f * sway);
        drawOneCrownGrass(canvas, w * 0.680f, h * 0.730f, unit * 0.70f * sway);
    }

    // 淡淡的香气螺旋线，透明度随时间起伏。
    private void drawCuteSmellSwirls(Canvas canvas, int w, int h, float unit, float animTime) {
        float pulse = slowAngle(animTime, SMELL_SPEED);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * unit));
        // 55 + 35·sin spans 20 to 90 before the (int) truncation, so the clamp lifts the lower
        // part of the swing to 40.
        int alpha = clampInt((int) (55.0 + 35.0 * Math.sin(pulse)), 40, 95);
        // Shifts alpha into the top byte of an ARGB int and ORs in the green RGB.
        decorPaint.setColor((alpha << 24) | 0x8BC34A);
        drawOneSmellSwirl(canvas, w * 0.760f, h * 0.560f, unit * 0.72f, pulse);
        // The 1.6 rad phase offset keeps the second swirl from turning in step with the first.
        drawOneSmellSwirl(canvas, w * 0.180f, h * 0.620f, unit * 0.56f, pulse + 1.6f);
    }

    private void drawFarHills(Canvas canvas, int w, int h, float unit, float animTime) {
        // The hills sit on the same 62% line that drawOpenGrassGround later uses as the top of the
        // ground, so the ground hides their lower halves.
        float base = h * 0.620f;

        hillPaint.setStyle(Paint.Style.FILL);
        hillPaint.setColor(0x668BC34A);
        // The left hill starts at −18% of the width, so the canvas edge cuts it off and it reads
        // as continuing off-screen.
        rect.set(-w * 0.180f, base - h * 0.140f, w * 0.580f, base + h * 0.180f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x557CB342);
        rect.set(w * 0.340f, base - h * 0.120f, w * 1.150f, base + h * 0.180f);
        canvas.drawOval(rect, hillPaint);

        hillPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.080f, base - h * 0.080f, w * 0.360f, base + h * 0.040f);
        canvas.drawOval(rect, hillPaint);
    }

    private void drawFrontGrass(Canvas canvas, int w, int h, float unit, float animTime) {
        float wind = (float) Math.sin(slowAngle(animTime, GRASS_SPEED)) * 2.4f * unit;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);

        // 38 evenly spaced blades; the +0.25 offset keeps the first blade off x = 0. (i·11 %
        // 8)/100 adds 0 to 0.07 of the height, for example i = 3 gives 33 % 8 = 1 and y = 0.91·h.
        // Length runs from 14 to 30 units by i % 5, and each blade leans −4, 0 or +4 units plus
        // the shared wind.
        for (int i = 0; i < 38; i++) {
            float x = w * (i + 0.25f) / 38f;
            float y = h * (0.900f + (i * 11 % 8) / 100f);
            float len = (14f + (i % 5) * 4f) * unit;
            float lean = (float) ((i % 3) - 1) * 4f * unit + wind;
            decorPaint.setStrokeWidth(Math.max(1f, (1.5f + (i % 3) * 0.4f) * unit));
            // Every fifth blade (i = 0, 5, 10 …) is orange; the rest are green.
            if (i % 5 == 0) {
                decorPaint.setColor(0x99FFB74D);
            } else {
                decorPaint.setColor(0x8858A845);
            }
            canvas.drawLine(x, y, x + lean, y - len, decorPaint);
        }
    }

    private void drawHoopoeCrownStage(
            Canvas canvas,
            StagePulse pulse,
            float cx,
            float cy,
            float unit,
            float animTime
    ) {
        float pop = pulse.amplitude;
        // |sin| repeats every half second, so rr pulses twice per second between 1 and 1 +
        // amplitude. For example, amplitude 0.1 at t = 0.25 gives rr = 1.1. Only the horizontal
        // extents below are multiplied by rr.
        float rr = 1.0f + Math.abs((float) Math.sin(animTime * Math.PI * 2.0)) * pop;

        stagePaint.setStyle(Paint.Style.FILL);
        // The circular gradient's radius, 305·unit·rr, exceeds the oval's 285·unit·rr half-width.
        // Because the oval is only 72 units tall, its vertical edges stay close to the center
        // color.
        RadialGradient ring = new RadialGradient(
                cx,
                cy,
                unit * 305f * rr,
                0xAAFFB74D,
                0x00FFB74D,
                Shader.TileMode.CLAMP
        );
        // stagePaint keeps the 0xAA alpha set by the stripe helper on the previous frame;
        // resetting it keeps the glow at full shader alpha.
        stagePaint.setAlpha(255);
        stagePaint.setShader(ring);
        rect.set(
                cx - unit * 285f * rr,
                cy - unit * 72f,
                cx + unit * 285f * rr,
                cy + unit * 72f
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // A vertical gradient from pale to deep orange; the seat oval is 450·unit·rr wide and
        // slightly taller below cy than above it.
        LinearGradient seat = new LinearGradient(
                cx,
                cy - unit * 46f,
                cx,
                cy + unit * 50f,
                0xFFFFCC80,
                0xFFFF8A3D,
                Shader.TileMode.CLAMP
        );
        stagePaint.setShader(seat);
        rect.set(
                cx - unit * 225f * rr,
                cy - unit * 42f,
                cx + unit * 225f * rr,
                cy + unit * 48f
        );
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        // Each following helper paints over the seat, so the stripes lie under the crown fan,
        // lines, bugs and sparkles.
        drawStageBlackWhiteStripes(canvas, cx, cy, unit, rr);
        drawStageCrownFan(canvas, cx, cy, unit, animTime);
        drawStageBeakLines(canvas, cx, cy, unit, animTime);
        drawStageBugsAndSeeds(canvas, cx, cy, unit, animTime);
        drawStageSparkles(canvas, cx, cy, unit, animTime);
    }

    /**
     * The body is three overlapping circles in the caller's color, and the legs are three strokes
     * in a fixed brown. decorPaint is left in STROKE style when this returns.
     */
    private void drawOneBug(Canvas canvas, float x, float y, float unit, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        canvas.drawCircle(x - 5f * unit, y, 4f * unit, decorPaint);
        canvas.drawCircle(x + 1f * unit, y, 5f * unit, decorPaint);
        canvas.drawCircle(x + 8f * unit, y - 1f * unit, 3.5f * unit, decorPaint);

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.3f * unit));
        decorPaint.setColor(0xAA3E2723);
        canvas.drawLine(x - 4f * unit, y + 3f * unit, x - 9f * unit, y + 8f * unit, decorPaint);
        canvas.drawLine(x + 2f * unit, y + 4f * unit, x + 0f * unit, y + 10f * unit, decorPaint);
        canvas.drawLine(x + 7f * unit, y + 2f * unit, x + 12f * unit, y + 7f * unit, decorPaint);
    }

    private void drawOneCloud(Canvas canvas, float x, float y, float scale) {
        int color = cloudPaint.getColor();
        cloudPaint.setColor(color);
        canvas.drawCircle(x - 36f * scale, y + 8f * scale, 18f * scale, cloudPaint);
        canvas.drawCircle(x - 12f * scale, y - 5f * scale, 26f * scale, cloudPaint);
        canvas.drawCircle(x + 20f * scale, y + 2f * scale, 21f * scale, cloudPaint);
        canvas.drawCircle(x + 45f * scale, y + 10f * scale, 15f * scale, cloudPaint);
        // A rounded rectangle under the circles joins their lower edges into a flat cloud base.
        rect.set(x - 56f * scale, y + 5f * scale, x + 62f * scale, y + 28f * scale);
        canvas.drawRoundRect(rect, 18f * scale, 18f * scale, cloudPaint);

        // 云朵左上的小高光，画完后恢复原颜色。
        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * scale, y - 12f * scale, 9f * scale, cloudPaint);
        cloudPaint.setColor(color);
    }

    /**
     * Five spokes fan out from −48° to +48° in 24° steps, measured from vertical: sin gives x, and
     * cos is subtracted from y so the spokes point upward. The middle spoke (i = 2, 0°) is 56
     * units long and the others are 42. The style switches to FILL for each tip dot and back to
     * STROKE for the next line.
     */
    private void drawOneCrownGrass(Canvas canvas, float baseX, float baseY, float unit) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 3f * unit));
        int[] colors = new int[]{0xD6FFB74D, 0xD6FFCC80, 0xD66D4C41, 0xD6FFFFFF, 0xD66D4C41};
        for (int i = 0; i < 5; i++) {
            float angle = (float) Math.toRadians(-48 + i * 24);
            float len = (42f + (i == 2 ? 14f : 0f)) * unit;
            float ex = baseX + (float) Math.sin(angle) * len;
            float ey = baseY - (float) Math.cos(angle) * len;
            decorPaint.setColor(colors[i]);
            canvas.drawLine(baseX, baseY, ex, ey, decorPaint);
            decorPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(ex, ey, 4f * unit, decorPaint);
            decorPaint.setStyle(Paint.Style.STROKE);
        }
    }

    private void drawOneMovingCloud(
            Canvas canvas,
            int w,
            float topY,
            float scale,
            float animTime,
            float speed,
            float phase,
            int color
    ) {
        // The margin keeps the cloud body inside the view; for example, scale 0.8 gives leftX =
        // 66, and on w = 1080 rightX = 1014. When w < 2·leftX the ternary collapses the range to
        // zero and the cloud stays at leftX.
        float leftX = 150f * scale * 0.55f;
        float rightX = w - leftX;
        // pingPongProgress maps the growing time to 0→1→0, so the cloud drifts right, then back
        // left.
        float x = leftX + ((rightX < leftX ? leftX : rightX) - leftX) * pingPongProgress(animTime * speed + phase);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, topY, scale);
    }

    private void drawOneSmellSwirl(Canvas canvas, float cx, float cy, float unit, float phase) {
        path.reset();
        // 25 points spiral out from the center: the radius grows linearly to 18·unit while the
        // angle sweeps 2.2π (1.1 turns), and y is squashed by 0.65. The stroke uses whatever
        // decorPaint settings the caller left.
        for (int i = 0; i <= 24; i++) {
            float t = i / 24f;
            float r = 18f * unit * t;
            float a = phase + t * 3.1415927f * 2.2f;
            float x = cx + (float) Math.cos(a) * r;
            float y = cy + (float) Math.sin(a) * r * 0.65f;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        canvas.drawPath(path, decorPaint);
    }

    private void drawOneStripedFeather(
            Canvas canvas,
            float x,
            float y,
            float s,
            float angle,
            int alpha
    ) {
        // The rotation is about the feather center; restore() must pair with this save() or the
        // rotation would leak into every later drawing.
        canvas.save();
        canvas.rotate(angle, x, y);
        featherPaint.setStyle(Paint.Style.FILL);
        // The caller's alpha goes in the top byte over white RGB, giving a pale feather body.
        featherPaint.setColor((alpha << 24) | 0xFFFFFF);
        path.reset();
        path.moveTo(x, y - 24f * s);
        path.cubicTo(x - 14f * s, y - 12f * s, x - 13f * s, y + 14f * s, x, y + 25f * s);
        path.cubicTo(x + 14f * s, y + 14f * s, x + 13f * s, y - 12f * s, x, y - 24f * s);
        path.close();
        canvas.drawPath(path, featherPaint);

        featherPaint.setStyle(Paint.Style.STROKE);
        featherPaint.setStrokeCap(Paint.Cap.ROUND);
        featherPaint.setStrokeWidth(Math.max(1f, 2.2f * s));
        // The two dark cross stripes use black with alpha + 40, clamped to 60–170; for example,
        // alpha 46 gives 86.
        featherPaint.setColor((clampInt(alpha + 40, 60, 170) << 24));
        canvas.drawLine(x - 8f * s, y - 6f * s, x + 8f * s, y - 2f * s, featherPaint);
        canvas.drawLine(x - 8f * s, y + 8f * s, x + 8f * s, y + 12f * s, featherPaint);
        // The orange center shaft uses alpha + 60, clamped to 80–190, so it stays the strongest
        // stroke.
        featherPaint.setColor((clampInt(alpha + 60, 80, 190) << 24) | 0xFFB74D);
        canvas.drawLine(x, y - 18f * s, x, y + 20f * s, featherPaint);
        canvas.restore();
    }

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
        // Zero or negative sizes return before any drawing; the calls below run in paint order,
        // back to front, with scale passed as the size unit.
        if (w <= 0 || h <= 0) return;

        drawWarmOrchardSky(canvas, w, h, scale, seconds);
        drawSun(canvas, w, h, scale, seconds);
        drawSoftClouds(canvas, w, h, scale, seconds);
        drawFarHills(canvas, w, h, scale, seconds);
        drawBigTreeWithHole(canvas, w, h, scale, seconds);
        drawOpenGrassGround(canvas, w, h, scale, seconds);
        drawCrownFlowers(canvas, w, h, scale, seconds);
        drawStripedFeathers(canvas, w, h, scale, seconds);
        drawTinyBugsAndSeeds(canvas, w, h, scale, seconds);
        drawCuteSmellSwirls(canvas, w, h, scale, seconds);
        drawFrontGrass(canvas, w, h, scale, seconds);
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
        // Nothing is drawn unless both layout and pulse are present, since both are read below.
        if (layout == null || pulse == null) return;

        // scale is passed below as the size unit of the whole stage, not the unit used by the
        // background.
        float cx = centerX + offsetX + shiftX;
        // shiftX moves the stage only horizontally and layout.stageOffsetY only vertically, on top
        // of the shared offsets.
        float cy = centerY + offsetY + layout.stageOffsetY;

        drawHoopoeCrownStage(canvas, pulse, cx, cy, scale, seconds);
    }

    /**
     * Expects min ≤ max; the result is the value limited to that range.
     */
    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Returns the fractional part of time·speed in [0, 1). Math.floor also wraps negative values,
     * for example −0.25 becomes 0.75.
     */
    private static float loopProgress(float time, float speed) {
        float value = time * speed;
        return value - (float) Math.floor(value);
    }

    /**
     * Triangle wave over each unit interval: 0.25 → 0.5, 0.5 → 1, 0.75 → 0.5, and 1.0 wraps to 0.
     */
    private static float pingPongProgress(float value) {
        float local = value - (float) Math.floor(value);
        if (local <= 0.5f) return local * 2f;
        return 2f - local * 2f;
    }

    /**
     * Measures seconds since the first call using the wall clock, independent of the seconds
     * argument the renderer receives; 0 acts as the not-started marker.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) {
            sceneStartTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * Converts a looping 0–1 progress into radians in [0, 2π), ready for Math.sin.
     */
    private static float slowAngle(float animTime, float speed) {
        return loopProgress(animTime, speed) * (float) Math.PI * 2f;
    }

    // 飘落的条纹羽毛，边下落边旋转、左右摆动。
    private void drawStripedFeathers(
            Canvas canvas,
            int w,
            int h,
            float unit,
            float animTime
    ) {
        // Twelve feathers fall on the wall-clock timer. A 0.097 phase step staggers them, and % 1f
        // restarts each one at the top. y runs from 17% to 62% of the height. The column is (i·31
        // % 100)/100, for example i = 4 gives 124 % 100 = 24, and the feather wobbles ±16 units
        // around it. Each fall rotates 260° plus 17° per index. alpha cycles 46, 70, 94, 118, all
        // within the clamp.
        float age = sceneSeconds();
        for (int i = 0; i < 12; i++) {
            float flight = (age * FEATHER_SPEED + i * 0.097f) % 1f;
            float x = w * ((i * 31 % 100) / 100f)
                    + (float) Math.sin(age * 0.70f + i) * 16f * unit;
            float y = h * (0.170f + flight * 0.450f);
            float s = unit * (0.26f + (i % 3) * 0.06f);
            float angle = flight * 260f + i * 17f;
            int alpha = clampInt(46 + (i % 4) * 24, 42, 120);

            drawOneStripedFeather(canvas, x, y, s, angle, alpha);
        }
    }

    private void drawSun(Canvas canvas, int w, int h, float unit, float animTime) {
        // |pulse| repeats every half second, so the sun radius swells by up to 3.5% twice per
        // second.
        float pulse = (float) Math.sin(animTime * Math.PI * 2.0);
        float cx = w * 0.200f;
        float cy = h * 0.150f;
        float r = 34f * unit * (1f + Math.abs(pulse) * 0.035f);

        // 暖阳：两层光晕、日轮和左上高光。
        sunPaint.setStyle(Paint.Style.FILL);
        // Drawn from the largest circle to the smallest: a faint 2r halo, a 1.45r halo, the disc,
        // then a highlight offset up and to the left.
        sunPaint.setColor(0x33FFD54F);
        canvas.drawCircle(cx, cy, r * 2.0f, sunPaint);
        sunPaint.setColor(0x55FFE082);
        canvas.drawCircle(cx, cy, r * 1.45f, sunPaint);
        sunPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx, cy, r, sunPaint);
        sunPaint.setColor(0x77FFFFFF);
        canvas.drawCircle(cx - r * 0.26f, cy - r * 0.28f, r * 0.33f, sunPaint);
    }

    private void drawTinyBugsAndSeeds(Canvas canvas, int w, int h, float unit, float animTime) {
        // The wing offset swings ±3 units, and the three bugs use factors +1, −0.7 and +0.5 so
        // they jitter by different amounts and directions.
        float wing = (float) Math.sin(slowAngle(animTime, BUG_SPEED)) * 3.0f * unit;

        decorPaint.setStyle(Paint.Style.FILL);
        drawOneBug(canvas, w * 0.230f + wing, h * 0.800f, unit * 0.68f, 0xFF5D4037);
        drawOneBug(canvas, w * 0.430f - wing * 0.7f, h * 0.760f, unit * 0.55f, 0xFF6D4C41);
        drawOneBug(canvas, w * 0.570f + wing * 0.5f, h * 0.830f, unit * 0.48f, 0xFF4E342E);

        int[] seedColors = new int[]{0xFFFFD54F, 0xFFFFF176, 0xFFFFB74D, 0xFFE0A02E};
        // 24 seeds: x = (i·37 % 100)/100 of the width and y = 0.70 + (i·19 % 22)/100, giving 0.70
        // to 0.91 of the height; colors cycle by i % 4 and the radius grows by i % 3.
        for (int i = 0; i < 24; i++) {
            float x = w * ((i * 37 % 100) / 100f);
            float y = h * (0.700f + (i * 19 % 22) / 100f);
            float r = unit * (1.8f + (i % 3) * 0.7f);
            decorPaint.setColor(seedColors[i % seedColors.length]);
            canvas.drawCircle(x, y, r, decorPaint);
        }
    }

    private void drawWarmOrchardSky(Canvas canvas, int w, int h, float unit, float animTime) {
        // A three-stop vertical gradient over the full height, with the middle color at 55%.
        LinearGradient skyGradient = new LinearGradient(
                0f,
                0f,
                0f,
                h,
                new int[]{0xFFB8ECFF, 0xFFFFF2C1, 0xFFFFD59A},
                new float[]{0f, 0.55f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(skyGradient);
        canvas.drawRect(0f, 0f, w, h, bgPaint);
        bgPaint.setShader(null);

        // A white glow just off the sun's center. Its radius uses the shorter side, so it keeps
        // the same proportion on portrait and landscape canvases.
        RadialGradient glow = new RadialGradient(
                w * 0.220f,
                h * 0.160f,
                Math.min(w, h) * 0.58f,
                0xAAFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        );
        bgPaint.setShader(glow);
        canvas.drawCircle(w * 0.220f, h * 0.160f, Math.min(w, h) * 0.58f, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawOpenGrassGround(Canvas canvas, int w, int h, float unit, float animTime) {
        // groundTop matches the hills' base. Two cubic curves make a gently wavy upper edge, and
        // the path then closes down to the bottom corners.
        float groundTop = h * 0.620f;
        LinearGradient groundGradient = new LinearGradient(
                0f,
                groundTop,
                0f,
                h,
                0xFFC8E977,
                0xFF66B84A,
                Shader.TileMode.CLAMP
        );
        groundPaint.setStyle(Paint.Style.FILL);
        // Resets the alpha left by the previous frame's 0x33FFFFFF highlight; otherwise the ground
        // gradient would be drawn nearly transparent.
        groundPaint.setAlpha(255);
        groundPaint.setShader(groundGradient);
        path.reset();
        path.moveTo(0f, groundTop);
        path.cubicTo(w * 0.220f, groundTop - h * 0.035f, w * 0.380f, groundTop + h * 0.030f, w * 0.560f, groundTop);
        path.cubicTo(w * 0.720f, groundTop - h * 0.025f, w * 0.880f, groundTop + h * 0.035f, w, groundTop - h * 0.005f);
        path.lineTo(w, h);
        path.lineTo(0f, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        // The shader is cleared so the path ovals and highlight below use their flat colors.
        groundPaint.setShader(null);

        // 泥土小路
        groundPaint.setColor(0x559D6B3D);
        rect.set(w * 0.120f, h * 0.720f, w * 0.560f, h * 0.910f);
        canvas.drawOval(rect, groundPaint);
        groundPaint.setColor(0x33FFFFFF);
        rect.set(w * 0.200f, h * 0.700f, w * 0.420f, h * 0.780f);
        canvas.drawOval(rect, groundPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x554E342E);
        canvas.drawCircle(w * 0.280f, h * 0.780f, 5f * unit, decorPaint);
        canvas.drawCircle(w * 0.380f, h * 0.820f, 4f * unit, decorPaint);
        canvas.drawCircle(w * 0.480f, h * 0.760f, 3.5f * unit, decorPaint);
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float unit, float animTime) {
        // Clouds drift on the wall-clock timer instead of animTime, so they keep moving at a fixed
        // real-time rate.
        float age = sceneSeconds();

        cloudPaint.setStyle(Paint.Style.FILL);
        // The two clouds differ in height, size, speed and phase (0.06 vs 0.62), so they travel
        // out of step.
        drawOneMovingCloud(canvas, w, h * 0.180f, unit * 0.80f, age, CLOUD_SPEED, 0.06f, 0xAAFFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.270f, unit * 0.58f, age, CLOUD_SPEED * 0.78f, 0.62f, 0x88FFFFFF);
    }

    private void drawStageBlackWhiteStripes(
            Canvas canvas,
            float cx,
            float cy,
            float unit,
            float rr
    ) {
        // save() comes before clipPath so that restore() later removes the clip. The oval is
        // 290·unit·rr wide and 48 units tall.
        canvas.save();
        path.reset();
        rect.set(
                cx - unit * 145f * rr,
                cy - unit * 24f,
                cx + unit * 145f * rr,
                cy + unit * 24f
        );
        path.addOval(rect, Path.Direction.CW);
        canvas.clipPath(path);

        // 底色用半透明白色，再在椭圆内画斜向的深色条纹。
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0xCCFFFFFF);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0xAA212121);
        // Nine slanted quads start 5·rr units left of the oval and step 36 units apart; each one
        // reaches 30 units above and below cy, past the oval's 24-unit half-height, so the clip
        // shapes their ends.
        float startX = cx - unit * 150f * rr;
        for (int i = 0; i < 9; i++) {
            float sx = startX + i * unit * 36f;
            path.reset();
            path.moveTo(sx, cy - unit * 30f);
            path.lineTo(sx + unit * 18f, cy - unit * 30f);
            path.lineTo(sx + unit * 34f, cy + unit * 30f);
            path.lineTo(sx + unit * 12f, cy + unit * 30f);
            path.close();
            canvas.drawPath(path, stagePaint);
        }
        canvas.restore();
    }

    private void drawStageCrownFan(Canvas canvas, float cx, float cy, float unit, float animTime) {
        // spread runs from 0.84 to 1.0, so the whole fan opens and closes slightly.
        float spread = 0.92f + 0.08f * (float) Math.sin(slowAngle(animTime, CROWN_SPEED));
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 4f * unit));
        int[] colors = new int[]{0xDD6D4C41, 0xDDFFB74D, 0xDDFFCC80, 0xDDFFFFFF, 0xDDFFCC80, 0xDDFFB74D, 0xDD6D4C41};
        for (int i = 0; i < 7; i++) {
            // Seven spokes from −66° to +66° in 22° steps. The middle one (i = 3) is 56 units long
            // and the others 44, all times spread. Lines start at cy − 18·unit, while the end
            // points are measured from cy − 22·unit. The colors are mirrored around the center.
            float angle = (float) Math.toRadians(-66 + i * 22);
            float len = (38f + (i == 3 ? 18f : 6f)) * unit * spread;
            float x1 = cx;
            float y1 = cy - 18f * unit;
            float x2 = cx + (float) Math.sin(angle) * len;
            float y2 = cy - 22f * unit - (float) Math.cos(angle) * len;
            decorPaint.setColor(colors[i]);
            canvas.drawLine(x1, y1, x2, y2, decorPaint);
            decorPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x2, y2, 4f * unit, decorPaint);
            decorPaint.setStyle(Paint.Style.STROKE);
        }
    }

    private void drawStageBeakLines(Canvas canvas, float cx, float cy, float unit, float animTime) {
        // Shares BUG_SPEED with the stage bugs, so the curves sway in step with the wings; the two
        // control points move in opposite directions.
        float sway = (float) Math.sin(slowAngle(animTime, BUG_SPEED)) * 3f * unit;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * unit));
        decorPaint.setColor(0x66795548);
        path.reset();
        path.moveTo(cx - 78f * unit, cy + 3f * unit);
        path.quadTo(cx - 42f * unit, cy + 18f * unit + sway, cx - 8f * unit, cy + 4f * unit);
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(cx + 78f * unit, cy + 3f * unit);
        path.quadTo(cx + 42f * unit, cy + 18f * unit - sway, cx + 8f * unit, cy + 4f * unit);
        canvas.drawPath(path, decorPaint);
    }

    private void drawStageBugsAndSeeds(Canvas canvas, float cx, float cy, float unit, float animTime) {
        // The two bugs sit mirrored at ±112 units and shift ±2 units in opposite directions.
        float wing = (float) Math.sin(slowAngle(animTime, BUG_SPEED)) * 2f * unit;

        drawOneBug(canvas, cx - 112f * unit + wing, cy + 18f * unit, unit * 0.38f, 0xFF5D4037);
        drawOneBug(canvas, cx + 112f * unit - wing, cy + 18f * unit, unit * 0.34f, 0xFF4E342E);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xFFFFD54F);
        canvas.drawCircle(cx - 48f * unit, cy + 24f * unit, 2.8f * unit, decorPaint);
        canvas.drawCircle(cx + 52f * unit, cy + 23f * unit, 2.5f * unit, decorPaint);
        decorPaint.setColor(0xFFFFF176);
        canvas.drawCircle(cx - 6f * unit, cy + 28f * unit, 2.4f * unit, decorPaint);
        canvas.drawCircle(cx + 22f * unit, cy + 27f * unit, 2.2f * unit, decorPaint);
    }

    private void drawStageSparkles(Canvas canvas, float cx, float cy, float unit, float animTime) {
        // twinkle runs from 0.2 to 1.0, so alpha = 80 + 120·twinkle spans 104 to 200; for example,
        // twinkle 0.6 gives 152.
        float twinkle = 0.60f + 0.40f * (float) Math.sin(slowAngle(animTime, SPARKLE_SPEED));
        int alpha = clampInt((int) (80 + 120f * twinkle), 70, 200);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor((alpha << 24) | 0xFFFFFF);
        canvas.drawCircle(cx - 100f * unit, cy - 17f * unit, 3.4f * unit, decorPaint);
        canvas.drawCircle(cx + 96f * unit, cy - 15f * unit, 3f * unit, decorPaint);
        canvas.drawCircle(cx + 4f * unit, cy - 30f * unit, 2.8f * unit, decorPaint);
        // The orange dots use alpha − 35, which spans 69 to 165 and is then capped at 155, so they
        // stay dimmer than the white sparkles.
        decorPaint.setColor((clampInt(alpha - 35, 45, 155) << 24) | 0xFFB74D);
        canvas.drawCircle(cx - 56f * unit, cy + 8f * unit, 2.4f * unit, decorPaint);
        canvas.drawCircle(cx + 58f * unit, cy + 9f * unit, 2.2f * unit, decorPaint);
    }
}
