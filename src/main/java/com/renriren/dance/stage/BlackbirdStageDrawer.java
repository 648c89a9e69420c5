/*
 * Paints an animated morning-garden backdrop and a glowing oval stage floor onto an Android
 * Canvas, as a StageRenderer. drawBackground stacks its layers back to front: sky, clouds, tree
 * silhouettes, bushes, side branches, ground, small details and drifting light motes. Later layers
 * cover earlier ones. drawStageBase draws three nested ovals around a shifted center, then adds
 * grass and berry accents on top. Every helper shares one Paint per layer plus a single scratch
 * RectF and Path, so each helper sets or resets them before use. Clouds and motes follow a wall
 * clock that starts lazily, while all other motion follows the seconds argument.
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

public class BlackbirdStageDrawer implements StageRenderer {

    /**
     * Cycles per second for the light motes: at 0.10 each mote rises and fades over 10 s.
     */
    private static final float LIGHT_DUST_SPEED = 0.10f;
    /**
     * Ping-pong cycles per second for the front cloud: at 0.015 one round trip takes about 66.7 s.
     */
    private static final float CLOUD_SPEED = 0.015f;
    /**
     * Cycles per second for leaf, bush, branch and grass sway through slowAngle, giving a period
     * of about 5.6 s.
     */
    private static final float LEAF_SWAY_SPEED = 0.18f;
    private static final float BERRY_TWINKLE_SPEED = 0.16f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cloudPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint branchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint berryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch rectangle shared by every oval and rounded-rect call, so its contents only matter
     * right after each set().
     */
    private final RectF rect = new RectF();
    /**
     * Scratch path shared by trees, branches, leaves, blades and ground; each user calls reset()
     * before building a new shape.
     */
    private final Path path = new Path();
    /**
     * Zero means the scene clock has not started yet; sceneSeconds sets it on its first call.
     */
    private long sceneStartTimeMs = 0L;

    @Override
    public void drawBackground(Canvas canvas, int width, int height, float offsetX, float offsetY,
                               float scale, float seconds) {
        // A null canvas or empty size skips the whole frame; every layer below divides the area by
        // fractions of w and h.
        if (canvas == null || width <= 0 || height <= 0) return;

        drawLayeredMorningSky(canvas, width, height, scale, seconds);
        drawSoftClouds(canvas, width, height, scale);
        drawFarTreeSilhouettes(canvas, width, height, scale, seconds);
        drawGardenBushLayer(canvas, width, height, scale, seconds);
        drawSideBranchesAndBerries(canvas, width, height, scale, seconds);
        drawSoftGrassGround(canvas, width, height, scale);
        drawGardenDetails(canvas, width, height, scale, seconds);
        drawFloatingMorningLights(canvas, width, height, scale);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout stage, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (canvas == null || stage == null || pulse == null) return;

        // The stage center combines the layout center, the camera offset and an extra horizontal
        // shift; stageOffsetY is weighted by 1.10 before it is added.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + stage.stageOffsetY * 1.10f;
        // breathK runs from 1 to 1 + breathAmplitude and peaks twice per unit of seconds because
        // of abs. Only the horizontal radii use it, so the ovals widen without growing taller.
        float breathK = 1f + Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * pulse.amplitude;

        // Full alpha is set before the shader, so the gradient's own alpha (0xCC fading to 0x00)
        // decides how see-through the glow is.
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                cx,
                cy,
                285f * scale * breathK,
                0xCCFFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        // The glow oval is 524 by 94 units at scale 1, and breathing widens only its x radius.
        rect.set(
                cx - 262f * scale * breathK,
                cy - 47f * scale,
                cx + 262f * scale * breathK,
                cy + 47f * scale
        );
        canvas.drawOval(rect, stagePaint);
        // The shader has to be cleared here, or it would keep painting over the plain colors set
        // for the two inner ovals.
        stagePaint.setShader(null);

        // The inner ovals (green, then cream) shrink from 436 to 290 units wide, giving a layered
        // rim on top of the glow.
        stagePaint.setColor(0x55A9D995);
        rect.set(
                cx - 218f * scale * breathK,
                cy - 31f * scale,
                cx + 218f * scale * breathK,
                cy + 31f * scale
        );
        canvas.drawOval(rect, stagePaint);

        stagePaint.setColor(0x44FFF1C7);
        rect.set(
                cx - 145f * scale * breathK,
                cy - 19f * scale,
                cx + 145f * scale * breathK,
                cy + 19f * scale
        );
        canvas.drawOval(rect, stagePaint);

        // The decor goes last, so its blades and berries sit above all three ovals.
        drawStageGardenDecor(canvas, cx, cy, scale, seconds);
    }

    private void drawLayeredMorningSky(Canvas canvas, int w, int h, float s, float t) {
        // A four-stop vertical gradient runs from pale blue at the top through cream to a light
        // green at the bottom edge.
        LinearGradient sky = new LinearGradient(
                0, 0, 0, h,
                new int[]{
                        0xFFE0F5FF,
                        0xFFF7F8E8,
                        0xFFFFF1D7,
                        0xFFE5EFD1
                },
                new float[]{0f, 0.36f, 0.64f, 1f},
                Shader.TileMode.CLAMP
        );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAlpha(255);
        bgPaint.setShader(sky);
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);

        // A soft white glow is centered on the same point as the sun, with radius 0.58 of the
        // shorter side, to light the upper left.
        bgPaint.setShader(new RadialGradient(
                w * 0.20f,
                h * 0.15f,
                Math.min(w, h) * 0.58f,
                0x88FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(w * 0.20f, h * 0.15f, Math.min(w, h) * 0.58f, bgPaint);
        bgPaint.setShader(null);

        // The sun radius comes from the clamped height scale and a 1.8% pulse. For example, h =
        // 1440 gives 2.0, clamped to 1.35, so the radius is 27 × 1.35 = 36.45, up to about 37.1 at
        // the pulse peak. The halo is 1.48 times the radius.
        float sunPulse = (float) Math.sin(t * Math.PI * 2.0);
        float sunR = 27f * animalSkyScale(h) * (1f + Math.abs(sunPulse) * 0.018f);
        bgPaint.setColor(0x66FFE0A3);
        canvas.drawCircle(w * 0.20f, h * 0.15f, sunR * 1.48f, bgPaint);
        bgPaint.setColor(0x99FFEABD);
        canvas.drawCircle(w * 0.20f, h * 0.15f, sunR, bgPaint);
    }

    private void drawSoftClouds(Canvas canvas, int w, int h, float s) {
        cloudPaint.setStyle(Paint.Style.FILL);

        // Clouds use the wall-clock scene time, not t, so their drift keeps going even if the
        // caller's seconds stop or jump.
        float bgTime = sceneSeconds();
        drawOneMovingCloud(canvas, w, h * 0.14f, s * 0.82f, bgTime, CLOUD_SPEED, 0.04f, 0x77FFFFFF);
        drawOneMovingCloud(canvas, w, h * 0.25f, s * 0.60f, bgTime, 0.0117f, 0.48f, 0x55FFFFFF);
    }

    /**
     * Sweeps the cloud center between margin and w - margin. For example, w = 1080 and s = 0.82
     * give margin 59.04 and span 961.92, so x runs from 59.04 to 1020.96. When w < 2 × margin, the
     * max() makes span zero, and the cloud stays at x = margin.
     */
    private void drawOneMovingCloud(Canvas canvas, int w, float y, float s, float bgTime,
                                    float speed, float offset, int color) {
        float cloudHalfW = 150f * s * 0.48f;
        float margin = cloudHalfW;
        float span = Math.max(margin, w - margin) - margin;
        float x = margin + span * pingPongProgress(bgTime * speed + offset);
        cloudPaint.setColor(color);
        drawOneCloud(canvas, x, y, s);
    }

    /**
     * Draws four overlapping puffs and a rounded base in the caller's color, then a faint
     * highlight. It restores the caller's color at the end, so cloudPaint keeps it.
     */
    private void drawOneCloud(Canvas canvas, float x, float y, float s) {
        int c = cloudPaint.getColor();
        cloudPaint.setColor(c);
        canvas.drawCircle(x - 38f * s, y + 8f * s, 20f * s, cloudPaint);
        canvas.drawCircle(x - 14f * s, y - 4f * s, 28f * s, cloudPaint);
        canvas.drawCircle(x + 20f * s, y + 4f * s, 22f * s, cloudPaint);
        canvas.drawCircle(x + 46f * s, y + 10f * s, 16f * s, cloudPaint);
        rect.set(x - 58f * s, y + 5f * s, x + 64f * s, y + 28f * s);
        canvas.drawRoundRect(rect, 20f * s, 20f * s, cloudPaint);

        cloudPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(x - 22f * s, y - 12f * s, 10f * s, cloudPaint);
        cloudPaint.setColor(c);
    }

    private void drawFarTreeSilhouettes(Canvas canvas, int w, int h, float s, float t) {
        treePaint.setStyle(Paint.Style.FILL);
        // Trunks reach down to 0.62h, where the ground layer starts, so the ground hides their
        // lower ends.
        float base = h * 0.62f;
        float top = h * 0.18f;
        // The tree sway shifts only the tip point, by a quarter of this amount, so tops lean while
        // bases stay put.
        float sway = (float) Math.sin(slowAngle(t, LEAF_SWAY_SPEED)) * 1.8f * s;

        int[] colors = new int[]{0x1680A86A, 0x14719B62, 0x128A7A56};
        // Eight trees are spaced 0.135w apart from 0.04w to 0.985w. Height (0.23h, 0.265h, 0.30h),
        // width factor and color all cycle with i % 3, so every third tree looks alike.
        for (int i = 0; i < 8; i++) {
            float x = w * (0.04f + i * 0.135f);
            float treeH = h * (0.23f + (i % 3) * 0.035f);
            float treeW = 36f * s * (0.82f + (i % 3) * 0.16f);
            treePaint.setColor(colors[i % colors.length]);

            path.reset();
            // Two mirrored cubics run from the tip down to top + treeH and back, forming a closed
            // teardrop crown.
            path.moveTo(x + sway * 0.25f, top + treeH * 0.02f);
            path.cubicTo(x - treeW * 1.08f, top + treeH * 0.28f,
                    x - treeW * 0.96f, top + treeH * 0.78f,
                    x, top + treeH);
            path.cubicTo(x + treeW * 0.96f, top + treeH * 0.78f,
                    x + treeW * 1.08f, top + treeH * 0.28f,
                    x + sway * 0.25f, top + treeH * 0.02f);
            path.close();
            canvas.drawPath(path, treePaint);

            treePaint.setColor(0x0E8A6A42);
            rect.set(x - treeW * 0.12f, top + treeH * 0.62f, x + treeW * 0.12f, base);
            canvas.drawRoundRect(rect, treeW * 0.12f, treeW * 0.12f, treePaint);
        }
    }

    private void drawGardenBushLayer(Canvas canvas, int w, int h, float s, float t) {
        float sway = (float) Math.sin(slowAngle(t, LEAF_SWAY_SPEED)) * 2.0f * s;
        // The rear bushes are larger and sway fully. The front bushes are about 0.57 times the
        // base scale and sway half as much. Left and right sides move in opposite directions.
        drawOneBushGroup(canvas, w * 0.08f, h * 0.60f, s * 0.90f, sway, 0x3E8BC47B);
        drawOneBushGroup(canvas, w * 0.92f, h * 0.61f, s * 0.88f, -sway, 0x3A93CA84);
        drawOneBushGroup(canvas, w * 0.22f, h * 0.66f, s * 0.58f, -sway * 0.5f, 0x2A8BC47B);
        drawOneBushGroup(canvas, w * 0.78f, h * 0.67f, s * 0.56f, sway * 0.5f, 0x2A93CA84);
    }

    /**
     * Only the outer-left puff and the third puff move with sway, in opposite directions, so the
     * outline ripples while the middle stays fixed. The final highlight leaves bushPaint white, so
     * each call sets the group color again first.
     */
    private void drawOneBushGroup(Canvas canvas, float cx, float cy, float s, float sway, int color) {
        bushPaint.setStyle(Paint.Style.FILL);
        bushPaint.setColor(color);
        canvas.drawCircle(cx - 34f * s + sway, cy + 12f * s, 24f * s, bushPaint);
        canvas.drawCircle(cx - 12f * s, cy - 2f * s, 31f * s, bushPaint);
        canvas.drawCircle(cx + 20f * s - sway, cy + 8f * s, 25f * s, bushPaint);
        canvas.drawCircle(cx + 46f * s, cy + 18f * s, 18f * s, bushPaint);
        rect.set(cx - 58f * s, cy + 11f * s, cx + 66f * s, cy + 36f * s);
        canvas.drawRoundRect(rect, 22f * s, 22f * s, bushPaint);

        bushPaint.setColor(0x22FFFFFF);
        canvas.drawCircle(cx - 18f * s, cy - 12f * s, 10f * s, bushPaint);
    }

    private void drawSideBranchesAndBerries(Canvas canvas, int w, int h, float s, float t) {
        float sway = (float) Math.sin(slowAngle(t, LEAF_SWAY_SPEED)) * 2.0f * s;
        // The two groups mirror each other with angles of +18 and -18 degrees and opposite sway.
        // The left flag flips the x coordinates of the main stroke and the twigs.
        drawBranchGroup(canvas, w * 0.10f, h * 0.42f, s * 0.78f, 18f, sway, true, t);
        drawBranchGroup(canvas, w * 0.90f, h * 0.44f, s * 0.74f, -18f, -sway, false, t);
    }

    private void drawBranchGroup(Canvas canvas, float x, float y, float s, float baseAngle,
                                 float sway, boolean left, float t) {
        // All geometry below is in local coordinates around (x, y) after the rotation. The
        // matching restore() at the end is required, or the translate and rotate would carry into
        // every later layer.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(baseAngle);

        branchPaint.setStyle(Paint.Style.STROKE);
        branchPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width never drops below one pixel, so the branch stays visible at small
        // scales.
        branchPaint.setStrokeWidth(Math.max(1f, 3.2f * s));
        branchPaint.setColor(0x66A67C52);

        path.reset();
        if (left) {
            path.moveTo(-58f * s, 48f * s);
            path.quadTo(-20f * s, 16f * s + sway, 54f * s, -6f * s);
        } else {
            path.moveTo(58f * s, 48f * s);
            path.quadTo(20f * s, 16f * s + sway, -54f * s, -6f * s);
        }
        canvas.drawPath(path, branchPaint);

        branchPaint.setStrokeWidth(Math.max(1f, 2f * s));
        branchPaint.setColor(0x55A67C52);
        if (left) {
            canvas.drawLine(-12f * s, 18f * s, -2f * s, -10f * s, branchPaint);
            canvas.drawLine(18f * s, 8f * s, 36f * s, -18f * s, branchPaint);
        } else {
            canvas.drawLine(12f * s, 18f * s, 2f * s, -10f * s, branchPaint);
            canvas.drawLine(-18f * s, 8f * s, -36f * s, -18f * s, branchPaint);
        }

        // Leaves and berries use the same local coordinates for both groups; only the rotation and
        // the position passed in differ.
        drawSmallLeaf(canvas, -20f * s, 12f * s, 0.80f * s, -26f, 0x7790C978);
        drawSmallLeaf(canvas, 8f * s, 4f * s, 0.72f * s, 22f, 0x7784B96F);
        drawSmallLeaf(canvas, 34f * s, -10f * s, 0.68f * s, -18f, 0x7798CF82);

        // berryPulse runs from 0.5 to 1.0, so the alpha runs from 117 to 142, inside the 80 to 142
        // clamp. For example, a pulse of 1.0 gives 50 + 92 = 142.
        float berryPulse = 0.75f + (float) Math.sin(slowAngle(t, BERRY_TWINKLE_SPEED)) * 0.25f;
        int berryAlpha = clampInt((int) (berryPulse * 50f + 92), 80, 142);
        berryPaint.setStyle(Paint.Style.FILL);
        // The alpha byte is shifted into the top eight bits and ORed with an opaque-free RGB
        // value.
        berryPaint.setColor((berryAlpha << 24) | 0x8E5A6A);
        canvas.drawCircle(22f * s, -2f * s, 3.6f * s, berryPaint);
        canvas.drawCircle(30f * s, -12f * s, 3.0f * s, berryPaint);
        canvas.drawCircle(-4f * s, 2f * s, 3.2f * s, berryPaint);
        berryPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(20.8f * s, -3.2f * s, 1.1f * s, berryPaint);

        canvas.restore();
    }

    private void drawGardenDetails(Canvas canvas, int w, int h, float s, float t) {
        drawGrassBlades(canvas, w, h, s, t);
        drawTinyGardenFlowers(canvas, w, h, s, t);
        drawBottomBerries(canvas, w, h, s, t);
    }

    private void drawGrassBlades(Canvas canvas, int w, int h, float s, float t) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.45f * s));
        decorPaint.setColor(0x55719B4F);
        float startY = h * 0.66f;
        float sway = (float) Math.sin(slowAngle(t, LEAF_SWAY_SPEED)) * 1.6f * s;

        int count = 26;
        for (int i = 0; i < count; i++) {
            // The 26 blades are spread evenly, with a 0.38 offset inside each slot. Rows cycle
            // with i % 6 from 0.70h to 0.94h.
            float x = (i + 0.38f) * w / count;
            float y = startY + (i % 6) * h * 0.048f + h * 0.04f;
            // Blades inside the central stage area are skipped. For example, i = 12 gives x ≈
            // 0.476w and y = 0.70h, so it is skipped; i = 10 lands at y = 0.892h, below 0.82h, so
            // it is drawn.
            boolean nearStage = x > w * 0.35f && x < w * 0.65f && y < h * 0.82f;
            if (nearStage) continue;
            float len = (10f + (i % 5) * 3.2f) * s;
            // The bend cycles through -3, 0 and +3 units with i % 3, plus a shared sway.
            float bend = (i % 3 - 1) * 3f * s + sway * 0.42f;
            canvas.drawLine(x, y, x + bend, y - len, decorPaint);
        }
        // decorPaint is shared with the flowers, leaves and motes, so the style goes back to FILL
        // for the later users.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawTinyGardenFlowers(Canvas canvas, int w, int h, float s, float t) {
        float baseY = h * 0.80f;
        // Only the first flower pulses, between 0.8 and 1.0 of its size, once per second of t.
        float flowerPulse = 0.9f + (float) Math.sin(t * Math.PI * 2.0) * 0.10f;
        drawOneTinyFlower(canvas, w * 0.14f, baseY, s * 0.64f * flowerPulse, 0xFFFFE3A3);
        drawOneTinyFlower(canvas, w * 0.84f, baseY + h * 0.03f, s * 0.58f, 0xFFFFC6D9);
        drawOneTinyFlower(canvas, w * 0.24f, baseY + h * 0.12f, s * 0.48f, 0xFFCDEBFF);
        drawOneTinyFlower(canvas, w * 0.74f, baseY + h * 0.13f, s * 0.48f, 0xFFDCEFA9);
    }

    /**
     * The stem is drawn first, so the four petals and the center cover its top end.
     */
    private void drawOneTinyFlower(Canvas canvas, float x, float y, float s, int color) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeWidth(1.9f * s);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setColor(0x667A9B4A);
        canvas.drawLine(x, y + 11f * s, x, y, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        canvas.drawCircle(x - 3.8f * s, y, 3.8f * s, decorPaint);
        canvas.drawCircle(x + 3.8f * s, y, 3.8f * s, decorPaint);
        canvas.drawCircle(x, y - 3.8f * s, 3.8f * s, decorPaint);
        canvas.drawCircle(x, y + 3.8f * s, 3.8f * s, decorPaint);
        decorPaint.setColor(0xCCB5843E);
        canvas.drawCircle(x, y, 2.3f * s, decorPaint);
    }

    private void drawStageGardenDecor(Canvas canvas, float cx, float cy, float s, float t) {
        // This sway uses the raw t with a one-second period, not LEAF_SWAY_SPEED, so stage blades
        // move faster than the background foliage.
        float sway = (float) Math.sin(t * Math.PI * 2.0) * 1.8f * s;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 2f * s));
        decorPaint.setColor(0x66719B4F);

        drawStageGrassBlade(canvas, cx - 184f * s, cy + 22f * s, 0.86f * s, sway);
        drawStageGrassBlade(canvas, cx - 166f * s, cy + 23f * s, 0.72f * s, -sway);
        drawStageGrassBlade(canvas, cx + 166f * s, cy + 23f * s, 0.74f * s, sway);
        drawStageGrassBlade(canvas, cx + 186f * s, cy + 22f * s, 0.86f * s, -sway);

        decorPaint.setStyle(Paint.Style.FILL);
        // sin × 0.5 + 0.5 maps to 0..1, so the alpha runs from 54 to 96. The 44 to 96 clamp never
        // cuts it off. Both berry colors share this alpha.
        int berryAlpha = clampInt((int) (((float) Math.sin(t * Math.PI * 2.0) * 0.5f + 0.5f) * 42f + 54f), 44, 96);
        decorPaint.setColor((berryAlpha << 24) | 0x8E5A6A);
        canvas.drawCircle(cx - 132f * s, cy + 6f * s, 3.6f * s, decorPaint);
        canvas.drawCircle(cx + 132f * s, cy + 8f * s, 3.2f * s, decorPaint);

        decorPaint.setColor((berryAlpha << 24) | 0xFFE8B8);
        canvas.drawCircle(cx - 76f * s, cy - 10f * s, 3.8f * s, decorPaint);
        canvas.drawCircle(cx + 58f * s, cy - 6f * s, 3.3f * s, decorPaint);
        canvas.drawCircle(cx + 12f * s, cy + 15f * s, 2.8f * s, decorPaint);
    }

    /**
     * Relies on the caller having set decorPaint to STROKE, since it only builds and draws the
     * path. The tip bends by 0.65 of the midpoint bend.
     */
    private void drawStageGrassBlade(Canvas canvas, float x, float y, float s, float bend) {
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + bend, y - 13f * s, x + bend * 0.65f, y - 25f * s);
        canvas.drawPath(path, decorPaint);
    }

    private void drawSoftGrassGround(Canvas canvas, int w, int h, float s) {
        float top = h * 0.62f;
        grassPaint.setStyle(Paint.Style.FILL);
        grassPaint.setAlpha(255);
        // The gradient spans only from the ground top to the bottom edge. Outside that band, CLAMP
        // repeats the end colors.
        grassPaint.setShader(new LinearGradient(
                0, top, 0, h,
                new int[]{0xFFE9F2BD, 0xFFD3E89E, 0xFFACD181, 0xFF80B96D},
                new float[]{0f, 0.34f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));
        path.reset();
        path.moveTo(0, top);
        // Two cubics give a gentle wave across the width that ends 0.004h above top at the right
        // edge, before the path closes along the bottom.
        path.cubicTo(w * 0.20f, top - h * 0.026f, w * 0.36f, top + h * 0.028f, w * 0.54f, top);
        path.cubicTo(w * 0.72f, top - h * 0.024f, w * 0.88f, top + h * 0.034f, w, top - h * 0.004f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, grassPaint);
        grassPaint.setShader(null);

        grassPaint.setColor(0x26FFFFFF);
        // The first light patch starts at -0.16w, past the left edge, so its rounded end is
        // clipped off.
        rect.set(-w * 0.16f, top + h * 0.12f, w * 0.56f, top + h * 0.34f);
        canvas.drawOval(rect, grassPaint);

        grassPaint.setColor(0x1FFFEDC0);
        rect.set(w * 0.36f, top + h * 0.10f, w * 1.10f, top + h * 0.31f);
        canvas.drawOval(rect, grassPaint);

        grassPaint.setColor(0x1A5CAF54);
        rect.set(w * 0.05f, top + h * 0.28f, w * 0.92f, top + h * 0.52f);
        canvas.drawOval(rect, grassPaint);
    }

    private void drawFloatingMorningLights(Canvas canvas, int w, int h, float s) {
        float time = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);

        int count = 10;
        for (int i = 0; i < count; i++) {
            // Each mote's phase is the fractional part of time × 0.10, shifted by i × 0.097, so
            // the motes cycle out of step. The time is never negative, so % keeps phase in [0, 1).
            float phase = (time * LIGHT_DUST_SPEED + i * 0.097f) % 1f;
            // The integer modulo scatters the motes. For example, i = 3 gives 69 % 82 = 69, so x =
            // 0.78w; and 51 % 42 = 9, so y = 0.43h.
            float x = w * (0.09f + (i * 23 % 82) / 100f);
            x += (float) Math.sin(time * 0.38f + i) * 7f * s;
            float y = h * (0.34f + (i * 17 % 42) / 100f);
            y -= phase * 12f * s;
            // The alpha fades from 62 toward 16 as the mote rises 12 units. It jumps back to full
            // when the phase wraps to 0.
            int alpha = clampInt((int) ((1f - phase) * 62), 16, 62);
            decorPaint.setColor((alpha << 24) | 0xFFE8B8);
            float r = (1.8f + (i % 3) * 0.65f) * s;
            canvas.drawCircle(x, y, r, decorPaint);
        }
    }

    private void drawBottomBerries(Canvas canvas, int w, int h, float s, float t) {
        // The sine term spans 0.56 to 1.0, so the alpha runs from about 96 to 118, within the 62
        // to 118 clamp.
        int berryAlpha = clampInt((int) (((float) Math.sin(slowAngle(t, BERRY_TWINKLE_SPEED)) * 0.22f + 0.78f) * 48f + 70f), 62, 118);
        berryPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 10; i++) {
            // Berry positions are fixed. For example, i = 2 gives 62 % 88 = 62, so x = 0.68w; and
            // 38 % 20 = 18, so y = 0.94h.
            float x = w * (0.06f + (i * 31 % 88) / 100f);
            float y = h * (0.76f + (i * 19 % 20) / 100f);
            boolean nearStage = x > w * 0.36f && x < w * 0.64f && y < h * 0.86f;
            if (nearStage) continue;
            // The berry color is set again on every pass because the highlight below leaves
            // berryPaint white.
            berryPaint.setColor((berryAlpha << 24) | 0x8E5A6A);
            float r = (2.4f + (i % 3) * 0.6f) * s;
            canvas.drawCircle(x, y, r, berryPaint);
            berryPaint.setColor(0x33FFFFFF);
            float highlight = r * 0.35f;
            canvas.drawCircle(x - highlight, y - highlight, highlight, berryPaint);
        }
    }

    /**
     * Works inside the caller's transform, so the nested save/restore adds this leaf's own offset
     * and rotation. It ends with decorPaint set back to FILL.
     */
    private void drawSmallLeaf(Canvas canvas, float x, float y, float s, float rotate, int color) {
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(color);
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotate);
        path.reset();
        path.moveTo(0, -10f * s);
        path.cubicTo(-11f * s, -6f * s, -11f * s, 8f * s, 0, 12f * s);
        path.cubicTo(11f * s, 8f * s, 11f * s, -6f * s, 0, -10f * s);
        path.close();
        canvas.drawPath(path, decorPaint);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.1f * s));
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawLine(0, -6f * s, 0, 8f * s, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * Returns the fractional part of t × speed in [0, 1). floor keeps negative inputs in range
     * too: for example, -0.25 gives 0.75.
     */
    private static float loopProgress(float t, float speed) {
        float p = t * speed;
        return p - (float) Math.floor(p);
    }

    /**
     * Turns the looping progress into radians. Since sin(2π·frac(x)) equals sin(2πx), the motion
     * has no jump when the progress wraps.
     */
    private static float slowAngle(float t, float speed) {
        return loopProgress(t, speed) * (float) Math.PI * 2f;
    }

    /**
     * A triangle wave from 0 up to 1 at the half-way point and back to 0. For example, t = 0.75
     * gives 2 - 1.5 = 0.5.
     */
    private static float pingPongProgress(float t) {
        float p = t - (float) Math.floor(t);
        return p <= 0.5f ? p * 2f : 2f - p * 2f;
    }

    /**
     * The first call starts the clock and returns 0. Later calls return the elapsed wall-clock
     * seconds.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    private static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Scales the sun with the view height against a 720-unit reference, clamped to 0.72–1.35. For
     * example, h = 400 gives 0.556, which is raised to 0.72.
     */
    private float animalSkyScale(int height) {
        float scale = height / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }
}
