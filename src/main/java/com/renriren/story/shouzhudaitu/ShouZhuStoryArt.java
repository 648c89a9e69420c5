/*
 * Static helpers that paint an animated storybook scene on an Android Canvas: sky and hills,
 * plants, a child, small animals, props and label plates. The helpers share one caller-supplied
 * Paint. They set its state afresh through resetFillPaint or applyStroke right before each of
 * their own draw calls, so no call depends on the style left by an earlier one. Most figures are
 * drawn in local coordinates inside a canvas save with translate and scale, and a matching
 * restore. The caller's x, y and scale place each figure, while the shape numbers stay fixed.
 * Time-like inputs such as time and sway drive sine-based sway, bobbing and blinking. Progress
 * inputs such as sheetOpen, appear and growth blend colours or grow shapes, and the animal bodies
 * and bouncing or floating figures are drawn by AnimalSketch.
 */
package com.renriren.story.shouzhudaitu;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.renriren.story.AnimalSketch;

public final class ShouZhuStoryArt {
    /**
     * Local offsets, in the animal's unscaled units, where drawLeafRing centres each of its four
     * leaves; limbX[i] pairs with limbY[i], so both arrays must keep exactly four entries to match
     * that loop.
     */
    private static final float[] limbX = {-43f, -10f, 25f, 43f};
    private static final float[] limbY = {-3f, -5f, -4f, -7f};
    /**
     * Never instantiated; every member is static.
     */
    private ShouZhuStoryArt() { }

    /**
     * Float wrapper over Math.sin, in radians, so the drawing code needs no casts.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    /**
     * Float wrapper over Math.cos, in radians.
     */
    public static float cosine(float value) { return (float) Math.cos(value); }

    /**
     * The amount first goes through ShouZhuStoryEngine.clamp01; for an amount it leaves unchanged,
     * lerp(10, 30, 0.25) = 10 + 20 × 0.25 = 15.
     */
    public static float lerp(float start, float end, float amount) {
        return start + (end - start) * ShouZhuStoryEngine.clamp01(amount);
    }

    public static void resetFillPaint(Paint paint, int color) {
        // Paint.reset clears every earlier setting, including shader, text size, typeface and
        // stroke width, which is what lets the helpers share a single Paint safely in any order.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static void applyStroke(Paint paint, int color, float width) {
        // Starts from resetFillPaint so no shader or text settings from an earlier draw carry
        // over. Round caps and joins give open paths and lines rounded ends.
        resetFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public static void drawDot(Canvas canvas, Paint paint, float x, float y, float radius, int color) {
        // The radius is in current canvas units, so inside a scaled helper it is scaled too.
        resetFillPaint(paint, color);
        canvas.drawCircle(x, y, radius, paint);
    }

    private static void fillOval(Canvas canvas, Paint paint, float left, float top,
                                 float right, float bottom, int color) {
        // Bounds are given as left, top, right and bottom edges, not as a centre and radii.
        resetFillPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    public static void fillRoundRect(Canvas canvas, Paint paint, float left, float top,
                                     float right, float bottom, float radius, int color) {
        // Uses the same corner radius on both axes; a radius of half the height, as
        // drawPlateWithFlags passes, gives fully rounded ends.
        resetFillPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * 按通道线性混合两个 ARGB 颜色。
     */
    public static int blendColor(int first, int second, float amount) {
        // Each channel is read with an unsigned shift so the alpha byte of a negative ARGB int
        // comes out as 0 to 255. The int cast truncates, so amount 0.5 between 0xFF000000 and
        // 0xFFFFFFFF gives 127 per colour channel and 0xFF7F7F7F.
        float mix = ShouZhuStoryEngine.clamp01(amount);
        int alpha = (int) ((1.0f - mix) * ((first >>> 24) & 255) + mix * ((second >>> 24) & 255));
        int red = (int) ((1.0f - mix) * ((first >>> 16) & 255) + mix * ((second >>> 16) & 255));
        int green = (int) ((1.0f - mix) * ((first >>> 8) & 255) + mix * ((second >>> 8) & 255));
        int blue = (int) ((1.0f - mix) * (first & 255) + mix * (second & 255));
        // Alpha values of 128 and above set the sign bit of the packed int, which is the normal
        // form of an opaque ARGB colour.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public static void drawCenteredText(Canvas canvas, Paint paint, String value, float x,
                                        float y, float size, int color) {
        resetFillPaint(paint, color);
        // With CENTER alignment, x is the horizontal middle of the text; y stays the baseline, not
        // the vertical centre.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        canvas.drawText(value, x, y, paint);
    }

    /**
     * 画随风摇曳的小树枝丛。
     */
    public static void drawBranchTree(Canvas canvas, Paint paint, float x, float y,
                                      float scale, float time) {
        canvas.save();
        // Translate comes before scale, so (x, y) is the base point in parent units while every
        // shape number below is multiplied by scale.
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // The ground shadow is drawn first so the roots and branches paint over it.
        fillOval(canvas, paint, -26f, -7f, 28f, 10f, 0x668C6748);
        // Each moveTo restarts at (0, -6), so one Path holds three separate root strokes fanning
        // down from the trunk base.
        Path root = new Path();
        root.moveTo(0f, -6f);
        root.lineTo(-8f, 9f);
        root.moveTo(0f, -6f);
        root.lineTo(4f, 12f);
        root.moveTo(0f, -6f);
        root.lineTo(13f, 7f);
        applyStroke(paint, 0xFFAD835A, 2.8f);
        canvas.drawPath(root, paint);
        for (int i = 0; i < 5; i++) {
            // Branches rest at (i - 2) × 15, that is -30, -15, 0, 15, 30. Each adds a ±4.5 sine
            // offset whose phase steps 0.9 per branch, so they never sway in unison.
            float branchX = (i - 2f) * 15f + sin(time * 1.25f + i * 0.9f) * 4.5f;
            // Even branches end at -62 and odd ones at -74, giving an alternating skyline.
            float tip = -62f - (i % 2) * 12f;
            // The stroke is set again every pass because the leaf fill at the end of the previous
            // pass reset the Paint to a fill.
            applyStroke(paint, 0xFF387864, 4f);
            Path branch = new Path();
            branch.moveTo(0f, -4f);
            branch.quadTo(branchX * 0.55f, -35f, branchX, tip);
            canvas.drawPath(branch, paint);
            Path leaf = new Path();
            leaf.moveTo(branchX, tip + 8f);
            leaf.quadTo(branchX - 14f, tip - 3f, branchX - 10f, tip - 22f);
            leaf.lineTo(branchX - 4f, tip - 14f);
            leaf.lineTo(branchX, tip - 29f);
            leaf.lineTo(branchX + 5f, tip - 13f);
            leaf.lineTo(branchX + 12f, tip - 18f);
            leaf.quadTo(branchX + 15f, tip + 1f, branchX, tip + 8f);
            leaf.close();
            resetFillPaint(paint, (i % 2 == 0) ? 0xFF348975 : 0xFF459B7C);
            canvas.drawPath(leaf, paint);
            applyStroke(paint, 0xAA9ED8B4, 1.3f);
            // The midrib is stroked last so it lies on top of the filled leaf.
            canvas.drawLine(branchX, tip + 6f, branchX, tip - 23f, paint);
        }
        canvas.restore();
    }

    /**
     * 画暖漫画草地背景画图。
     */
    public static void drawSkyScene(Canvas canvas, Paint paint, float width, float height,
                                    float sway, float sheetOpen, float bush0, float bush1) {
        // sheetOpen drives every blendColor in this scene, moving each colour from its first value
        // toward its second.
        int skyTop = blendColor(0xFF9CE1F6, 0xFF2A427F, sheetOpen);
        int skyBottom = blendColor(0xFFFFEBC8, 0xFFDB92AC, sheetOpen);
        resetFillPaint(paint, 0xFFADDDF4);
        // The gradient runs from the top down to 72 % of the height. CLAMP repeats skyBottom below
        // that point, and the hills later cover that area.
        paint.setShader(new LinearGradient(
                0f, 0f, 0f, height * 0.72f, skyTop, skyBottom, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);
        for (int i = 0; i < 8; i++) {
            // A fixed scatter. (i × 23 + 11) mod 97 maps to a fraction of the width; for i = 1 it
            // is 34 / 97 of width.
            float cloudX = (i * 23 + 11) % 97 * width / 97f;
            // For i = 3, (3 × 7) mod 23 = 21, so the dot sits at (0.12 + 21 × 0.012) = 0.372 of
            // the height.
            float cloudY = height * (0.12f + (i * 7 % 23) * 0.012f);
            // pulse swings between 0.2 and 1.0. The radius also multiplies by sheetOpen, so at
            // sheetOpen 0 these dots have radius 0.
            float pulse = 0.6f + sin(sway * 0.8f + i * 1.7f) * 0.4f;
            drawDot(canvas, paint, cloudX, cloudY, (i % 2 == 0 ? 1.5f : 2.2f) * sheetOpen * pulse,
                    0xCCFFF9E8);
        }
        // The halo radius breathes between 39 and 45. The 29-radius disc is drawn after it at the
        // same centre, so a ring of halo shows around it.
        float sun = 42f + sin(sway * 1.7f) * 3f;
        int sunHalo = blendColor(0x66FFF6A4, 0x22F5DAE6, sheetOpen);
        // The centre moves with bush1, from (0.21 w, 0.19 h) at bush1 0 to (0.70 w, 0.55 h) at
        // bush1 1.
        drawDot(canvas, paint, width * (0.21f + 0.49f * bush1), height * (0.19f + 0.36f * bush1),
                sun, sunHalo);
        drawDot(canvas, paint, width * (0.21f + 0.49f * bush1), height * (0.19f + 0.36f * bush1),
                29f, blendColor(0xFFFFDF70, 0xFFF6BCA0, sheetOpen));
        // Skipped until sheetOpen passes 0.08. Its colours start from fully transparent values, so
        // the group fades in as sheetOpen rises.
        if (sheetOpen > 0.08f) {
            float centerX = width * 0.78f;
            float centerY = height * 0.20f;
            drawDot(canvas, paint, centerX, centerY, 25f, blendColor(0x00FFF1CC, 0x55FFF3D2, sheetOpen));
            drawDot(canvas, paint, centerX, centerY, 15f, blendColor(0x00FFF1CC, 0xEEFFF6D7, sheetOpen));
            drawDot(canvas, paint, centerX + 6f, centerY - 4f, 12f, blendColor(0, 0x993A5285, sheetOpen));
        }
        // The loop starts at 1, so only two puff groups are drawn, centred near 0.50 w and 0.85 w
        // and drifting ±13 on a slow sine.
        for (int i = 1; i < 3; i++) {
            float bx = width * (0.15f + i * 0.35f) + sin(sway * 0.09f + i) * 13f;
            float by = height * (0.18f + (i % 2) * 0.07f);
            // The two side puffs share this colour; the larger middle puff gets its own blend.
            int kindColor = blendColor(0xC4FFFFFF, 0x667E89B8, sheetOpen);
            drawDot(canvas, paint, bx - 16f, by + 2f, 17f, kindColor);
            drawDot(canvas, paint, bx + 3f, by - 6f, 24f, blendColor(0xD2FFFFFF, 0x667E89B8, sheetOpen));
            drawDot(canvas, paint, bx + 24f, by + 3f, 14f, kindColor);
        }
        // Hills are painted back to front, far, middle, then near slope. Each is closed down to
        // the bottom edge, so every later layer covers the lower part of the one before.
        Path farHill = new Path();
        farHill.moveTo(0f, height * 0.56f);
        farHill.cubicTo(width * 0.25f, height * 0.43f, width * 0.42f, height * 0.57f, width * 0.66f, height * 0.50f);
        farHill.quadTo(width * 0.87f, height * 0.44f, width, height * 0.49f);
        farHill.lineTo(width, height);
        farHill.lineTo(0f, height);
        farHill.close();
        resetFillPaint(paint, blendColor(0xFF9BD99A, 0xFF667B83, sheetOpen));
        canvas.drawPath(farHill, paint);
        Path middleHill = new Path();
        middleHill.moveTo(0f, height * 0.62f);
        middleHill.cubicTo(width * 0.40f, height * 0.53f, width * 0.73f, height * 0.60f, width, height * 0.53f);
        middleHill.lineTo(width, height);
        middleHill.lineTo(0f, height);
        middleHill.close();
        resetFillPaint(paint, blendColor(0xFF78C98A, 0xFF627784, sheetOpen));
        canvas.drawPath(middleHill, paint);
        Path nearSlope = new Path();
        nearSlope.moveTo(0f, height * 0.74f);
        nearSlope.cubicTo(width * 0.30f, height * 0.70f, width * 0.68f, height * 0.75f, width, height * 0.70f);
        nearSlope.lineTo(width, height);
        nearSlope.lineTo(0f, height);
        nearSlope.close();
        resetFillPaint(paint, blendColor(0xFFD6A878, 0xFF93807E, sheetOpen));
        canvas.drawPath(nearSlope, paint);
        for (int i = 0; i < 6; i++) {
            // Six rows from 0.79 h to 0.99 h in steps of 0.04 h. Each line slopes 5 down to the
            // right and its right end moves 5 further out per row.
            float y = height * (0.79f + i * 0.04f);
            applyStroke(paint, blendColor(0x70A86D4F, 0x688C7066, sheetOpen), 2.4f);
            canvas.drawLine(width * 0.03f, y, width * 0.75f + i * 5f, y + 5f, paint);
        }
        for (int i = 0; i < 14; i++) {
            // Fourteen tufts scattered with (i × 29 + 13) mod 101. The sizes cycle 0.45, 0.57,
            // 0.69, 0.81, and sway + i gives each tuft its own phase.
            float x = (i * 29 + 13) % 101 * width / 101f;
            float y = height * (0.67f + (i * 17 % 26) * 0.011f);
            drawGrassTufts(canvas, paint, x, y, 0.45f + (i % 4) * 0.12f, sway + i,
                    blendColor(0xFF6EA76B, 0xFF637D73, sheetOpen));
        }
        for (int i = 0; i < 6; i++) {
            // Six flowers spaced 0.163 w apart, from 0.07 w to 0.885 w, alternating between two
            // heights.
            float x = width * (0.07f + i * 0.163f);
            float y = height * (0.72f + (i % 2) * 0.025f);
            drawSpiralSprig(canvas, paint, x, y, 0.58f, sway + i);
        }
    }

    /**
     * 画草地小枝。
     */
    public static void drawGrassTufts(Canvas canvas, Paint paint, float x, float y,
                                      float size, float sway, int color) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(size, size);
        // One stroke setup serves all five blades because nothing in the loop changes the Paint.
        applyStroke(paint, color, 3.2f);
        for (int i = -2; i <= 2; i++) {
            // Blades i = -2 to 2 share a root. The rest bend is i × 6 plus a ±3 sine, so for i = 2
            // at rest the tip x is 12 + 14 = 26.
            float bend = i * 6 + sin(sway * 1.6f + i * 0.9f) * 3f;
            Path tuft = new Path();
            tuft.moveTo(0f, 1f);
            // Math.abs is needed because Java's i % 2 is -1 for negative odd i. With it, odd
            // blades reach -38 and even ones -31.
            tuft.quadTo(i * 9f, -17f, bend + i * 7f, -31f - Math.abs(i % 2) * 7f);
            canvas.drawPath(tuft, paint);
        }
        canvas.restore();
    }

    public static void drawStripedShape(Canvas canvas, Paint paint, float cx, float cy, float size,
                                        int[] colors, float sway, float vibrate, float appear) {
        // Passes 1 as the mirror factor, so the animal is drawn unflipped.
        drawScaledShape(canvas, paint, cx, cy, size, colors, sway, vibrate, appear, 1f);
    }

    public static void drawScaledShape(Canvas canvas, Paint paint, float cx, float cy, float size,
                                       int[] colors, float sway, float vibrate, float appear,
                                       float hitlessFlip) {
        // Passes dizzy 0, so no leaf ring is drawn.
        drawCompositeAnimal(canvas, paint, cx, cy, size, colors, sway, vibrate, appear,
                hitlessFlip, 0f);
    }

    /**
     * 画带影子的小动物；appear 达到 0.85 后改为躺倒静止的姿态。
     */
    public static void drawCompositeAnimal(Canvas canvas, Paint paint, float cx, float cy,
                                           float size, int[] colors, float sway, float vibrate,
                                           float appear, float xMirror, float dizzy) {
        // Once appear reaches 0.85, curl, floatY and jump are all 0, so the lying pose is fully
        // still.
        boolean done = appear >= 0.85f;
        // dizzy is clamped to 0..1 and becomes the leaf-ring strength.
        float curl = done ? 0f : Math.max(0f, Math.min(1f, dizzy));
        canvas.save();
        canvas.translate(cx, cy);
        // Only a positive vibrate lifts the body, by up to vibrate × 23 in parent units.
        float floatY = done ? 0f : Math.max(0f, vibrate) * 23f * Math.abs(sin(sway * 11f));
        // A ±1.6 idle bob plus the vibrate lift plus a fast wobble of up to 1.9 × curl.
        float jump = done ? 0f : sin(sway * 2.1f) * 1.6f + floatY
                + curl * 1.9f * Math.abs(sin(sway * 14.5f));
        // The shadow is drawn in its own scaled layer before the jump translate, so it stays on
        // the ground while the body rises.
        canvas.save();
        canvas.scale(size, size);
        fillOval(canvas, paint, -61f, 2f, 62f, 14f, 0x285A784D);
        canvas.restore();
        // The jump is applied before the size scale, so its height does not grow with size.
        canvas.translate(0f, -jump);
        canvas.scale(size, size);
        if (done) {
            // The lying pose shifts down 11 and rotates -30° about (0, -45) in scaled units.
            canvas.translate(0f, 11f);
            canvas.rotate(-30f, 0f, -45f);
        }
        canvas.save();
        // Values under 0.999 are clamped to [-1, 1] and scale x: -1 mirrors, values between 0 and
        // 1 narrow the figure, and 1 leaves it unchanged.
        if (xMirror < 0.999f) canvas.scale(Math.max(-1f, Math.min(1f, xMirror)), 1f);
        // Body, eyes and leaf ring share the mirror layer, so they flip together.
        AnimalSketch.drawAnimalBody(canvas, paint, colors, sway, done);
        drawEyes(canvas, paint, colors, sway, done);
        if (curl > 0.001f) drawLeafRing(canvas, paint, colors, sway, curl);
        canvas.restore();
        canvas.restore();
    }

    /**
     * 画会眨眼的眼睛；闭眼或躺倒时画成一条弧线。
     */
    private static void drawEyes(Canvas canvas, Paint paint, int[] colors, float sway,
                                 boolean done) {
        // The eye stays open for the first 4.8 of each 5.1-long cycle and blinks in the last 0.3.
        float blinkCycle = (sway * 0.92f + 1.1f) % 5.1f;
        float closed = 1f;
        if (blinkCycle > 4.8f) {
            // closed traces a V. At 4.8 fraction is 0 and closed is 1. At 4.95 fraction is 0.5, so
            // |0| × 0.93 + 0.07 = 0.07. It returns to 1 at 5.1.
            float fraction = (blinkCycle - 4.8f) / 0.3f;
            closed = Math.abs(fraction * 2f - 1f);
            closed = Math.min(1f, closed) * 0.93f + 0.07f;
        }
        // Below 0.22 the squashed oval would be a sliver, so the same closed arc used for the
        // lying pose is drawn instead.
        if (done || closed < 0.22f) {
            applyStroke(paint, 0xFFAA9089, 2.2f);
            Path dozing = new Path();
            dozing.moveTo(32.3f, -98.2f);
            dozing.quadTo(40f, -94.399994f, 47.7f, -98.2f);
            canvas.drawPath(dozing, paint);
            return;
        }
        canvas.save();
        // Scales vertically about the eye centre (40, -98.2), so the eye closes toward its middle
        // line.
        canvas.scale(1f, closed, 40f, -98.2f);
        fillOval(canvas, paint, 30.35f, -107.2f, 49.65f, -89.2f, 0xFFAA968F);
        fillOval(canvas, paint, 31.65f, -105.9f, 48.35f, -90.5f, 0xFFFFFCF6);
        // The pupil drifts ±0.55 side to side, and both highlights follow it.
        float pupilShift = sin(sway * 0.62f) * 0.55f;
        float eyeX = 40f + pupilShift;
        fillOval(canvas, paint, eyeX - 4.55f, -103.45f, eyeX + 4.55f, -92.95f, 0xFF465662);
        drawDot(canvas, paint, eyeX - 1.55f, -100.75f, 1.95f, 0xFFFFFFFF);
        drawDot(canvas, paint, eyeX + 2.1f, -96.35f, 0.92f, 0xFFEAF8FC);
        canvas.restore();
    }

    private static void drawLeafRing(Canvas canvas, Paint paint, int[] colors, float sway,
                                     float curl) {
        // A fast spin drives all four leaves around their limb points.
        float spin = sway * 15.3f;
        Path leaf = new Path();
        for (int i = 0; i < 4; i++) {
            // Leaves 0 and 3 use the spin phase, and 1 and 2 are offset by π, so the two pairs
            // move opposite to each other.
            float phase = ((i == 0 || i == 3) ? 0f : (float) Math.PI) + spin;
            float shell = sin(phase);
            float orbitX = 3.1f * curl * cosine(phase);
            // Only the positive half of the sine lifts a leaf, so leaves rise above their limb
            // point but never drop below it.
            float lift = 3.6f * curl * Math.max(0f, shell);
            float tilt = 8f * curl * cosine(phase - 0.2f);
            canvas.save();
            canvas.translate(limbX[i] + orbitX, limbY[i] - lift);
            canvas.rotate(tilt);
            // Opacity runs from 140 at curl 0 to 225 at curl 1.
            int alpha = (int) (85f * curl + 140f);
            // Keeps the palette's RGB and replaces its alpha, with the shift binding before |.
            // Leaves 0 and 1 use colors[4] and leaves 2 and 3 use colors[3], so colors needs at
            // least five entries.
            resetFillPaint(paint, (colors[i < 2 ? 4 : 3] & 0xFFFFFF) | alpha << 24);
            // One Path is reused; reset clears the previous leaf before it is rebuilt.
            leaf.reset();
            leaf.moveTo(-7f, 0f);
            leaf.quadTo(-7.2f, -3.6f, -1.6f, -3.8f);
            leaf.quadTo(5.2f, -4.2f, 7.2f, -0.5f);
            leaf.quadTo(7.1f, 2.8f, -0.5f, 2.4f);
            leaf.quadTo(-5.2f, 2.3f, -7f, 0f);
            leaf.close();
            canvas.drawPath(leaf, paint);
            applyStroke(paint, 0x559C8C86, 0.85f);
            canvas.drawLine(2.5f, -0.8f, 4.4f, 1f, paint);
            canvas.restore();
        }
    }

    public static void drawFloatingPart(Canvas canvas, Paint paint, float x, float bottom, float sway) {
        canvas.save();
        // The figure drifts ±4 horizontally about x; bottom is its vertical origin.
        canvas.translate(x + sin(sway * 0.7f) * 4f, bottom);
        AnimalSketch.drawFloatingFigure(canvas, paint, sway);
        canvas.restore();
    }

    /**
     * 按出现进度缩放绘制；进度过小时不画。
     */
    public static void drawBushImage(Canvas canvas, Paint paint, float x, float bottom,
                                     float width, float appear, float wiggle) {
        // smoothstep shapes the progress; below 0.01 nothing is drawn and no save is taken.
        float grown = ShouZhuStoryEngine.smoothstep(appear);
        if (grown < 0.01f) {
            return;
        }
        canvas.save();
        canvas.translate(x, bottom);
        // Scaling about the bottom point makes the bush grow out of the ground. At grown 0.5 it is
        // 0.75 wide and 0.875 tall; at 1 it is full size.
        canvas.scale(grown * 0.5f + 0.5f, grown * 0.25f + 0.75f);
        Path body = new Path();
        // left is the negated width, so left × 0.47 and width × 0.47 mirror each other around the
        // origin.
        float left = -width;
        body.moveTo(left * 0.47f, -8f);
        body.cubicTo(left * 0.28f, -21f, width * 0.21f, -19f, width * 0.47f, -7f);
        body.quadTo(0.54f * width, 14f, 0.31f * width, 19f);
        body.quadTo(0.2f * left, 26f, 0.49f * left, 15f);
        body.close();
        resetFillPaint(paint, 0xFFB77F56);
        canvas.drawPath(body, paint);
        applyStroke(paint, 0xFF8C5C40, 3.4f);
        for (int i = 0; i < 4; i++) {
            // Streaks start at -0.32, -0.11, 0.10 and 0.31 of the width, and odd rows sit 4 lower.
            float streakX = 0.32f * left + i * width * 0.21f;
            Path streak = new Path();
            int row = i % 2;
            streak.moveTo(streakX - 9f, row * 4 - 5);
            streak.quadTo(1f + streakX, -11 - row * 2, streakX + 15f, 2f);
            canvas.drawPath(streak, paint);
        }
        for (int i = 0; i < 9; i++) {
            // The modulo runs on ints before dividing by 97f. For i = 5, 115 mod 97 = 18, so dotX
            // is about 18 / 97 w - 0.5 w, or -0.31 w.
            float dotX = i * 23 % 97 / 97f * width - width * 0.5f;
            // Rows cycle at 4, 9 and 14. Even dots get radius 1.9 and the lighter colour, odd ones
            // 2.9 and the darker.
            float dotY = i % 3 * 5f + 4f;
            int shade = i % 2;
            drawDot(canvas, paint, dotX, dotY, shade + 1.9f, shade == 0 ? 0xFFDFAD7A : 0xFF966647);
        }
        canvas.restore();
    }

    public static void drawTitledPlate(Canvas canvas, Paint paint, float cx, float cy,
                                       float width, float height, String label, float fontSize) {
        // Always active and never shrunk.
        drawPlateWithFlags(canvas, paint, cx, cy, width, height, label, fontSize, true, false);
    }

    /**
     * 画圆角标签牌；按下时略微缩小。
     */
    public static void drawPlateWithFlags(Canvas canvas, Paint paint, float cx, float cy,
                                          float width, float height, String label,
                                          float fontSize, boolean active, boolean deactivate) {
        canvas.save();
        canvas.translate(cx, cy);
        // Shrinks to 0.95 only when both flags are true; any other combination draws full size.
        float scale = (deactivate && active) ? 0.95f : 1f;
        canvas.scale(scale, scale);
        int outer = active ? 0xFFFFD57D : 0xBBDDDDD4;
        int text = active ? 0xFF795365 : 0xFF969B9A;
        // A shadow copy 3 units lower is drawn first, so the plate appears raised. Half-height
        // corners make both ends round.
        fillRoundRect(canvas, paint, -width * 0.5f, -height * 0.5f + 3f,
                width * 0.5f, height * 0.5f + 3f, height * 0.5f, active ? 0x287C614D : 0x0E595A5B);
        fillRoundRect(canvas, paint, -width * 0.5f, -height * 0.5f, width * 0.5f,
                height * 0.5f, height * 0.5f, outer);
        // The inner outline is inset 3 on every side.
        applyStroke(paint, active ? 0x99FFFFFF : 0x44FFFFFF, 2f);
        canvas.drawRoundRect(-width * 0.5f + 3f, -height * 0.5f + 3f, width * 0.5f - 3f,
                height * 0.5f - 3f, height * 0.5f, height * 0.5f, paint);
        if (active) drawDot(canvas, paint, -width * 0.5f + 22f, -height * 0.26f, 2.5f, 0x70FFFFFF);
        // Text size comes from fontSize. y = 8 is the baseline, which lowers the text to sit
        // roughly centred on the plate.
        drawCenteredText(canvas, paint, label, 0f, 8f, fontSize, text);
        canvas.restore();
    }

    public static void drawHintIcon(Canvas canvas, Paint paint, float cx, float cy, float size,
                                    float sway) {
        canvas.save();
        canvas.translate(cx, cy);
        // Shape numbers are local; size scales the whole icon about (cx, cy).
        canvas.scale(size, size);
        fillRoundRect(canvas, paint, -23f, -24f, 25f, 15f, 8f, 0xFF85C7D0);
        applyStroke(paint, 0xFF5E9DB7, 6f);
        // useCenter is false, so only the 235° stroke from -120° is drawn, with no wedge.
        canvas.drawArc(7f, -31f, 42f, 4f, -120f, 235f, false, paint);
        applyStroke(paint, 0xFF608F99, 8f);
        canvas.drawLine(-22f, -15f, -45f, -34f, paint);
        fillRoundRect(canvas, paint, -54f, -38f, -38f, -30f, 4f, 0xFF70AFC4);
        drawDot(canvas, paint, -7f, -9f, 5f, 0xCFFFFFFF);
        canvas.restore();
    }

    /**
     * 画长柄工具；angle 以弧度给出。
     */
    public static void drawPole(Canvas canvas, Paint paint, float x, float y,
                                float scale, float angle) {
        canvas.save();
        canvas.translate(x, y);
        // 57.2958 is 180 / π, converting radians to the degrees canvas.rotate takes. Rotating
        // before scaling keeps the pivot at (x, y).
        canvas.rotate(57.2958f * angle);
        canvas.scale(scale, scale);
        applyStroke(paint, 0xFF956B4D, 9f);
        // The shaft runs from -82 to 41 in local units, and the two plates near its lower end form
        // the head.
        canvas.drawLine(0f, -82f, 0f, 41f, paint);
        fillRoundRect(canvas, paint, -31f, 29f, 18f, 45f, 5f, 0xFF718D9A);
        fillRoundRect(canvas, paint, -31f, 27f, 15f, 31f, 3f, 0xFFA6C2C1);
        canvas.restore();
    }

    public static void drawSpearSwing(Canvas canvas, Paint paint, float cx, float cy, float slowTick,
                                      float slowTick_abs) {
        canvas.save();
        canvas.translate(cx, cy);
        // Any positive progress switches from idle sway to a one-shot swing.
        float promise = ShouZhuStoryEngine.clamp01(slowTick_abs);
        // The swing follows half a sine. At progress 0.5 it reaches 0.72 - 0.25 = 0.47 radians and
        // at 1 it returns to -0.25. Idle sway stays within ±0.025 of -0.12.
        float swing = promise > 0f ? sin(promise * 3.1415925f) * 0.72f - 0.25f
                : sin(slowTick * 1.3f) * 0.025f - 0.12f;
        // The pole rises by up to 18 at mid-swing and sits back at its rest height at either end.
        float orbit = promise > 0f ? -18f * sin(promise * 3.1415925f) : 0f;
        drawPole(canvas, paint, 0f, -18f + orbit, 0.7f, swing);
        canvas.restore();
    }

    public static void drawHoodCreature(Canvas canvas, Paint paint, float toyX, float baseline,
                                        float touch, float swing) {
        canvas.save();
        // The absolute sine keeps the figure at or above the baseline, hopping up to 17.
        canvas.translate(toyX, baseline - Math.abs(sin(swing * 5f)) * 17f);
        AnimalSketch.drawBouncingFigure(canvas, paint, touch);
        canvas.restore();
    }

    public static void drawJar(Canvas canvas, Paint paint, float x, float y, float scale, float time) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // The shadow is drawn first, under the jar body.
        fillOval(canvas, paint, -56f, 2f, 55f, 21f, 0x40615438);
        Path body = new Path();
        body.moveTo(-39f, -57f);
        body.quadTo(-48f, -36f, -42f, -2f);
        body.quadTo(0f, 12f, 42f, -3f);
        body.quadTo(45f, -37f, 36f, -55f);
        body.close();
        resetFillPaint(paint, 0xFFA87450);
        canvas.drawPath(body, paint);
        for (int i = 0; i < 5; i++) {
            applyStroke(paint, 0x66905A3A, 2.2f);
            // Computed in ints and then widened, giving stripe tops at -27, -13, 1, 15 and 29.
            float stripeX = i * 14 - 27;
            canvas.drawLine(stripeX, -45f, stripeX + 4f, -7f, paint);
        }
        // The darker oval sits slightly lower than the lighter rim drawn over it, so it shows as
        // the rim's edge.
        fillOval(canvas, paint, -48f, -70f, 46f, -44f, 0xFF835D44);
        fillOval(canvas, paint, -44f, -72f, 42f, -49f, 0xFFCEAA7E);
        applyStroke(paint, 0xFFAF8157, 2.3f);
        canvas.drawOval(-31f, -67f, 30f, -54f, paint);
        canvas.drawOval(-19f, -64f, 19f, -56f, paint);
        drawDot(canvas, paint, 0f, -61f, 3.7f, 0xFF977451);
        canvas.restore();
    }

    /**
     * 画扇形排开的叶片；startled 大于 0 时抖得更快更猛。
     */
    public static void drawLeafFan(Canvas canvas, Paint paint, float x, float y, float time,
                                   float startled) {
        canvas.save();
        canvas.translate(x, y);
        // Startled doubles as both switches: amplitude 4.5 instead of 1.2 and frequency 10 instead
        // of 2.
        float sway = (startled > 0f ? 4.5f : 1.2f) * sin(time * (startled > 0f ? 10f : 2f));
        for (int i = -3; i <= 3; i++) {
            // Outer blades move more. The sway multiplier is 1 + 0.12 × |i|, so 1.36 for i = ±3.
            float tipX = i * 11f + (Math.abs(i) * 0.12f + 1f) * sway;
            // The middle blade reaches -53 and the outermost -32; the drawn tip lies 21 higher
            // still.
            float tipY = Math.abs(i) * 7f - 53f;
            Path blade = new Path();
            // baseX is an int. The blade spans baseX to baseX + 5 at its base, and base is the
            // float copy used for moveTo and the vein.
            int baseX = i * 4;
            float base = baseX;
            blade.moveTo(base, 0f);
            blade.quadTo(tipX - 8f, 20f + tipY, tipX, tipY - 21f);
            blade.quadTo(tipX + 12f, tipY - 1f, baseX + 5, 0f);
            blade.close();
            resetFillPaint(paint, i % 2 == 0 ? 0xFF589F62 : 0xFF7CB86E);
            canvas.drawPath(blade, paint);
            applyStroke(paint, 0x5577D080, 1.2f);
            canvas.drawLine(base, 0f, tipX, tipY - 12f, paint);
        }
        canvas.restore();
    }

    public static void drawTiltedHead(Canvas canvas, Paint paint, float x, float y, float time) {
        canvas.save();
        canvas.translate(x, y);
        // The head rocks ±14° about (x, y).
        canvas.rotate(sin(3.4f * time) * 14f);
        fillOval(canvas, paint, -15f, -6f, 15f, 23f, 0xFFB98250);
        fillRoundRect(canvas, paint, -18f, -11f, 18f, 2f, 8f, 0xFF895D45);
        applyStroke(paint, 0xFF77543D, 3f);
        canvas.drawLine(0f, -13f, 4f, -22f, paint);
        drawDot(canvas, paint, -7f, 1f, 3.2f, 0x66FFFFFF);
        canvas.restore();
    }

    /**
     * 画一只沿曲线飞舞并扇动翅膀的蝴蝶。
     */
    public static void drawWingPair(Canvas canvas, Paint paint, float x, float y, float time) {
        canvas.save();
        // Unequal frequencies on x and y, 0.95 and 2.1, make the body trace a looping path up to
        // ±21 by ±12.
        canvas.translate(x + sin(0.95f * time) * 21f, y + sin(2.1f * time) * 12f);
        canvas.rotate(sin(1.65f * time) * 10f);
        // flap stays between 0.48 and 1, so the wings narrow on each beat without collapsing.
        float flap = Math.abs(sin(11.5f * time)) * 0.52f + 0.48f;
        for (int side = -1; side <= 1; side += 2) {
            canvas.save();
            // side -1 mirrors the same wing geometry onto the left, and flap narrows both sides
            // together.
            canvas.scale(side * flap, 1f);
            Path upperWing = new Path();
            upperWing.moveTo(0f, -3f);
            upperWing.cubicTo(13f, -35f, 38f, -32f, 34f, -14f);
            upperWing.cubicTo(32f, 1f, 15f, 6f, 0f, 3f);
            upperWing.close();
            resetFillPaint(paint, 0xFFFF9CCB);
            canvas.drawPath(upperWing, paint);
            Path lowerWing = new Path();
            lowerWing.moveTo(0f, 2f);
            lowerWing.cubicTo(28f, -3f, 31f, 22f, 17f, 23f);
            lowerWing.cubicTo(7f, 24f, 3f, 10f, 0f, 3f);
            lowerWing.close();
            resetFillPaint(paint, 0xFFFFD586);
            canvas.drawPath(lowerWing, paint);
            drawDot(canvas, paint, 20f, -12f, 4f, 0xB4FFF9DD);
            drawDot(canvas, paint, 17f, 12f, 2.8f, 0xDFFFFFFF);
            canvas.restore();
        }
        // Body and antennae are drawn after the wing loop so they sit on top of both wings.
        fillOval(canvas, paint, -3f, -15f, 3f, 17f, 0xFF78576B);
        drawDot(canvas, paint, 0f, -16f, 4f, 0xFF5D5364);
        applyStroke(paint, 0xFF765C69, 1.6f);
        canvas.drawLine(-1f, -16f, -8f, -25f, paint);
        canvas.drawLine(1f, -16f, 8f, -25f, paint);
        canvas.restore();
    }

    /**
     * 画随生长进度变高、变色的双层叶芽。
     */
    public static void drawSproutLeaves(Canvas canvas, Paint paint, float x, float y, float growth,
                                        float time, float scale) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // Height factor runs from 0.38 at growth 0 to 1.0 at growth 1, scaling every y below.
        float height = ShouZhuStoryEngine.clamp01(growth) * 0.62f + 0.38f;
        // Using x in the phase makes sprouts at different positions sway out of step.
        float lean = sin(time * 1.3f + x * 0.07f) * 2f;
        int lowerLeafColor = blendColor(0xFFC8A66C, 0xFF64B86F, growth);
        applyStroke(paint, 0xFF709C5C, 3.6f);
        canvas.drawLine(0f, 0f, lean, height * -51f, paint);
        // side is -1 then 1, mirroring each leaf pair about the stem.
        for (int side = -1; side <= 1; side += 2) {
            Path lowerLeaf = new Path();
            float lowerBase = -12f * height;
            lowerLeaf.moveTo(0f, lowerBase);
            lowerLeaf.quadTo(side * 19, -43f * height, side * 30, -36f * height);
            lowerLeaf.quadTo(side * 14, lowerBase, 0f, lowerBase);
            resetFillPaint(paint, lowerLeafColor);
            canvas.drawPath(lowerLeaf, paint);
            Path upperLeaf = new Path();
            float upperBase = -29f * height;
            upperLeaf.moveTo(0f, upperBase);
            upperLeaf.quadTo(side * 12, -59f * height, side * 21, -52f * height);
            upperLeaf.quadTo(side * 15, -30f * height, 0f, upperBase);
            resetFillPaint(paint, blendColor(0xFFD8B981, 0xFF83D080, growth));
            canvas.drawPath(upperLeaf, paint);
        }
        canvas.restore();
    }

    public static void drawChild(Canvas canvas, Paint paint, float x, float y, float scale,
                                 float time, int expression, boolean waving, float waveProgress) {
        // Standing pose.
        drawChildPosed(canvas, paint, x, y, scale, time, expression, waving, waveProgress, false);
    }

    public static void drawChildPosed(Canvas canvas, Paint paint, float x, float y, float scale,
                                      float time, int expression, boolean waving, float waveProgress,
                                      boolean crouching) {
        // holdingTool follows waving, so the tool appears whenever the child waves.
        drawChildWithTool(canvas, paint, x, y, scale, time, expression, waving, waveProgress,
                crouching, waving);
    }

    /**
     * 画戴帽子的小孩；expression 取 0 到 4 选择表情，crouching 时压低身形并画出膝盖。
     */
    public static void drawChildWithTool(Canvas canvas, Paint paint, float x, float y, float scale,
                                         float time, int expression, boolean waving,
                                         float waveProgress, boolean crouching, boolean holdingTool) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // Applied after the main scale, so the crouch squashes the figure to 79 % of its height
        // about the feet.
        if (crouching) {
            canvas.scale(1f, 0.79f);
        }
        // The idle bob is ±0.65 for expression 3 and ±1.25 otherwise. A standing expression 1 adds
        // a bounce of up to 1.7 upward.
        canvas.translate(0f,
                -(expression == 3 ? 0.65f : 1.25f) * sin(2.05f * time)
                        - (expression == 1 && !crouching ? Math.abs(sin(time * 3f)) * 1.7f : 0f));
        float wave;
        if (waveProgress > 0.01f) {
            // waveProgress 0.36 gives wave 0.5; at 0.72 wave reaches 1.
            wave = waveProgress / 0.72f;
        } else {
            wave = 0f;
        }
        // At wave 0.5 the added lift is 23 × 0.5 × sin(3.5), about -4.0. At wave 1 the sine term
        // is 0, so the arm settles back to the ±2 idle motion.
        float armLift = waving ? sin(time * 1.9f) * 2f + 23f * wave * sin((1f - wave) * 7f)
                : sin(time * 1.9f) * 2f;
        // Shadow, legs and shoes come first so the body covers their tops.
        fillOval(canvas, paint, -43f, 0f, 43f, 13f, 0x436A6749);
        fillRoundRect(canvas, paint, -30f, -46f, -6f, 3f, 8f, 0xFF5C84A4);
        fillRoundRect(canvas, paint, 10f, -46f, 32f, 3f, 8f, 0xFF5C84A4);
        fillOval(canvas, paint, -35f, -5f, -5f, 7f, 0xFF6E5B62);
        fillOval(canvas, paint, 8f, -5f, 39f, 7f, 0xFF6E5B62);
        // Knee ovals are drawn only in the crouch.
        if (crouching) {
            fillOval(canvas, paint, -38f, -42f, 10f, -14f, 0xFF5C84A4);
            fillOval(canvas, paint, 2f, -42f, 47f, -14f, 0xFF5C84A4);
        }
        fillRoundRect(canvas, paint, -47f, -122f, 48f, -42f, 24f, 0xFF93C29F);
        Path apron = new Path();
        apron.moveTo(-18f, -108f);
        apron.quadTo(0f, -112f, 19f, -108f);
        apron.cubicTo(25f, -102f, 16f, -95f, 19f, -83f);
        apron.cubicTo(22f, -70f, 29f, -62f, 18f, -53f);
        apron.cubicTo(8f, -47f, -8f, -48f, -20f, -54f);
        apron.cubicTo(-27f, -61f, -19f, -73f, -18f, -84f);
        apron.cubicTo(-17f, -94f, -24f, -103f, -18f, -108f);
        apron.close();
        resetFillPaint(paint, 0xFFFFE7B8);
        canvas.drawPath(apron, paint);
        applyStroke(paint, 0x35A47F61, 1.9f);
        Path hem = new Path();
        hem.moveTo(-13f, -56f);
        hem.quadTo(0f, -51f, 12f, -56f);
        canvas.drawPath(hem, paint);
        applyStroke(paint, 0xFF9B7458, 15f);
        canvas.drawLine(-36f, -105f, -49f, sin(time) * 2f - 60f, paint);
        applyStroke(paint, 0xFFEAC19C, 13f);
        canvas.drawLine(-49f, -63f, -52f, -55f, paint);
        applyStroke(paint, 0xFF9B7458, 15f);
        // Canvas y grows downward, so a negative armLift raises the hand.
        float handY = armLift - 77f;
        canvas.drawLine(38f, -105f, 57f, handY, paint);
        applyStroke(paint, 0xFFEAC19C, 13f);
        canvas.drawLine(57f, handY, 64f, armLift - 67f, paint);
        // Head, face and the held tool share this layer, so headBob moves them together.
        canvas.save();
        float headBob;
        // Crouching picks a slower, stronger bob per expression; standing uses a ±1 bob.
        if (crouching) {
            if (expression == 2) {
                headBob = sin(0.75f * time) * 2.8f;
            } else if (expression != 3) {
                headBob = 1.4f * sin(time * 1.2f);
            } else {
                headBob = sin(0.55f * time) * 2.2f;
            }
        } else {
            headBob = sin(1.4f * time) * 1f;
        }
        canvas.translate(0f, headBob);
        fillOval(canvas, paint, -37f, -173f, 39f, -104f, 0xFFFFD4A6);
        fillRoundRect(canvas, paint, -36f, -174f, 38f, -155f, 13f, 0xFF5B5C5B);
        // Expression 2 adds a fixed 9° tilt on top of a ±2° sway, rotated about the brim line at y
        // -174.
        float hatTilt = (expression == 2 ? 9 : 0) + sin(time * 1.2f) * 2f;
        canvas.save();
        canvas.rotate(hatTilt, 0f, -174f);
        fillOval(canvas, paint, -54f, -184f, 57f, -166f, 0xFFBF945C);
        fillRoundRect(canvas, paint, -32f, -214f, 34f, -173f, 12f, 0xFFD8AD72);
        fillRoundRect(canvas, paint, -32f, -180f, 34f, -171f, 3f, 0xFFA9765B);
        canvas.restore();
        // 周期性眨眼：处于窗口末段时画成闭眼的横线
        if ((0.91f * time + expression * 0.33f) % 4.6f > 4.37f) {
            // Eyes are closed for the last 0.23 of each 4.6-long cycle, about 0.25 time units. The
            // expression × 0.33 term shifts the blink phase per expression.
            applyStroke(paint, 0xFF5D4B4B, 3f);
            canvas.drawLine(-24f, -141f, -11f, -141f, paint);
            canvas.drawLine(10f, -141f, 23f, -141f, paint);
        } else {
            fillOval(canvas, paint, -22f, -146f, -12f, -135f, 0xFF4A4549);
            fillOval(canvas, paint, 12f, -146f, 22f, -135f, 0xFF4A4549);
            drawDot(canvas, paint, -17f, -143f, 2.1f, 0xFFF9F3E9);
            drawDot(canvas, paint, 17f, -143f, 2.1f, 0xFFF9F3E9);
        }
        applyStroke(paint, 0xFFB47E67, 2.1f);
        Path nose = new Path();
        nose.moveTo(2f, -136f);
        nose.cubicTo(4f, -134f, 5f, -131f, 3.5f, -130f);
        nose.quadTo(2f, -128.5f, 0.5f, -129f);
        canvas.drawPath(nose, paint);
        applyStroke(paint, 0xFF925D61, 2.7f);
        // Expressions 1 to 4 each get their own brows and mouth. Any other value, 0 included,
        // falls to the last branch.
        if (expression == 1) {
            canvas.drawArc(-26f, -158f, -10f, -150f, 178f, 173f, false, paint);
            canvas.drawArc(10f, -158f, 26f, -150f, 190f, 173f, false, paint);
            fillOval(canvas, paint, -4.5f, -122f, 6f, -111f, 0xFF855B61);
            drawDot(canvas, paint, 0f, -118f, 1.5f, 0x66FFFFFF);
        } else if (expression == 2) {
            canvas.drawLine(-27f, -151f, -11f, -154f, paint);
            canvas.drawLine(10f, -154f, 26f, -151f, paint);
            Path mouth = new Path();
            mouth.moveTo(-11f, -116f);
            mouth.cubicTo(-3f, -119f, 4f, -115f, 11f, -118f);
            canvas.drawPath(mouth, paint);
            drawDot(canvas, paint, 32f, sin(0.9f * time) * 2f - 123f, 2.2f, 0x558EACD1);
        } else if (expression == 3) {
            canvas.drawLine(-27f, -153f, -11f, -158f, paint);
            canvas.drawLine(10f, -158f, 26f, -153f, paint);
            Path mouth = new Path();
            mouth.moveTo(-11f, -113f);
            mouth.quadTo(0f, -122f, 11f, -113f);
            canvas.drawPath(mouth, paint);
            drawDot(canvas, paint, 33f, sin(0.8f * time) * 2f - 126f, 2.7f, 0x6684D5EF);
        } else if (expression == 4) {
            canvas.drawArc(-27f, -155f, -10f, -149f, 188f, 149f, false, paint);
            canvas.drawArc(10f, -155f, 27f, -149f, 203f, 149f, false, paint);
            applyStroke(paint, 0xFF976567, 3.1f);
            Path mouth = new Path();
            mouth.moveTo(-14f, -120f);
            mouth.quadTo(0f, -109f, 14f, -120f);
            canvas.drawPath(mouth, paint);
            drawDot(canvas, paint, -31f, -124f, 6f, 0x33FF8192);
            drawDot(canvas, paint, 31f, -124f, 6f, 0x33FF8192);
        } else {
            canvas.drawArc(-26f, -157f, -9f, -150f, 190f, 151f, false, paint);
            canvas.drawArc(9f, -157f, 26f, -150f, 198f, 151f, false, paint);
            applyStroke(paint, 0xFF925E65, 2.9f);
            Path mouth = new Path();
            mouth.moveTo(-11f, -120f);
            mouth.quadTo(0f, -111f, 11f, -120f);
            canvas.drawPath(mouth, paint);
        }
        // The two small dots appear only while waving with expression 0.
        if (waving && expression == 0) {
            drawDot(canvas, paint, 39f, -153f, 3.3f, 0x888EDFF8);
            drawDot(canvas, paint, 43f, -145f, 2.1f, 0x8890DEFB);
        }
        if (holdingTool) {
            // The tool is drawn inside the head layer, so it shares headBob. Its height follows
            // armLift, and its angle swings about 0.23 radians.
            drawPole(canvas, paint, 58f, armLift - 38f, 0.48f, sin(8f * time) * 0.22f + 0.23f);
        }
        // Restores the head layer, then the whole figure.
        canvas.restore();
        canvas.restore();
    }

    /**
     * 画一朵六瓣小花，花茎随时间轻摆。
     */
    public static void drawSpiralSprig(Canvas canvas, Paint paint, float x, float y, float scale,
                                       float time) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // Using x in the phase lets neighbouring flowers sway out of step.
        float lean = sin(time * 1.4f + x * 0.13f) * 2f;
        applyStroke(paint, 0xFF56A16B, 2.6f);
        canvas.drawLine(0f, 0f, lean, -22f, paint);
        for (int i = 0; i < 6; i++) {
            // Six petals, π / 3 apart, on a radius of 8 around the flower centre at (lean, -24).
            float angle = i * 3.1415927f / 3f;
            drawDot(canvas, paint, lean + cosine(angle) * 8f, sin(angle) * 8f - 24f, 5.5f, 0xFFFFFAF2);
        }
        // The centre is drawn last so it covers the inner ends of the petals.
        drawDot(canvas, paint, lean, -24f, 6f, 0xFFFFC65F);
        canvas.restore();
    }

    public static void drawLeafSprig(Canvas canvas, Paint paint, float x, float y, float scale,
                                     float angle, float time, int index) {
        canvas.save();
        canvas.translate(x, y);
        // angle is in degrees. A ±13° sway is added, and index × 0.68 offsets each sprig's phase.
        canvas.rotate(angle + sin(time * 1.65f + index * 0.68f) * 13f);
        canvas.scale(scale, scale);
        Path leaf = new Path();
        leaf.moveTo(0f, 0f);
        leaf.cubicTo(-12f, -12f, -9f, -28f, 0f, -38f);
        leaf.cubicTo(10f, -27f, 13f, -13f, 0f, 0f);
        leaf.close();
        // Indexes divisible by 3 take the first leaf colour; all others take the second.
        resetFillPaint(paint, index % 3 == 0 ? 0xFF79BE6C : 0xFF63A969);
        canvas.drawPath(leaf, paint);
        applyStroke(paint, 0x9993D08D, 1.35f);
        canvas.drawLine(0f, 0f, 0f, -33f, paint);
        canvas.drawLine(0f, -11f, -5f, -18f, paint);
        canvas.drawLine(0f, -20f, 5f, -26f, paint);
        canvas.restore();
    }
}
