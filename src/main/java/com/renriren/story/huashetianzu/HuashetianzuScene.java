/*
 * Paints an illustrated story scene on an Android Canvas from static helpers that share one
 * caller-supplied Paint. The background, a trail, figures, characters, a spirit, a title and a
 * ribbon with a head at its end are drawn separately, so the caller chooses the layering by the
 * order of its calls. Every primitive goes through applyFill or applyStroke, which reset the Paint
 * first, so no style carries over between shapes. The track is built once with TigerPathTracker
 * and drives the ribbon, the figure slots and touch lookup in findNearestZone. A time argument
 * feeds sine for bobbing, shimmer and flicker, so redrawing with a rising time animates the scene.
 */
package com.renriren.story.huashetianzu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * A static-only drawing toolkit: the private constructor stops instantiation, and all state is the
 * one track array built when the class loads.
 */
public final class HuashetianzuScene {
    public static final int colorSilver = 0xFF76553D;
    public static final int colorSlate = 0xFF805B42;
    public static final int colorPearl = 0xFFF3DBA8;

    private static final float offsetX = -30f;
    private static final float offsetY = 22f;
    /**
     * Built once at class load and handed out as-is by getTrackPoints, so drawFigures and
     * slotPosition always read the same unscaled coordinates.
     */
    private static final TigerPathTracker.Point2[] trackPoints = TigerPathTracker.buildPoints(26f, 447f, 308f, 113f);

    private HuashetianzuScene() {}

    /**
     * Rebuilds the track for a given view size. The height keeps the 113:308 ratio of the stored
     * track: at width 400 the track is 328 wide and about 120.3 tall, and it starts at (34, 0.385
     * × height).
     */
    public static TigerPathTracker.Point2[] scaledTrack(float width, float height) {
        float trackWidth = 0.82f * width;
        return TigerPathTracker.buildPoints(width * 0.085f, height * 0.385f, trackWidth, 113f * trackWidth / 308f);
    }

    /**
     * Paints back to front: sky, sun, two hill bands, a ground strip with ruled lines, a hut, a
     * tree, flowers, a foreground floor and nested oval patches. Later shapes cover earlier ones,
     * so reordering the blocks changes what shows. Most y values are fixed pixels while x values
     * scale with width, so only the horizontal layout follows the view size.
     */
    public static void drawBackground(Canvas canvas, Paint paint, float width, float height, float time) {
        applyFill(paint, 0xFFCAF0EE);
        canvas.drawRect(0, 0, width, height, paint);
        float sunX = width * 0.76f;
        drawDot(canvas, paint, sunX, 126f, 62f, 0x58FFFFFF);
        drawDot(canvas, paint, sunX, 126f, 40f, 0xFFFFEAC0);
        Path far = new Path();
        far.moveTo(0, 340f);
        far.cubicTo(width * 0.12f, 290f, width * 0.24f, 300f, width * 0.35f, 331f);
        far.cubicTo(width * 0.56f, 263f, width * 0.78f, 276f, width, 312f);
        far.lineTo(width, 470f);
        far.lineTo(0, 470f);
        far.close();
        // The far hills are closed down to y 470 so the band has no gap above the ground strip
        // drawn next.
        fillPath(canvas, paint, 0xFFB4DAB7, far);
        Path mid = new Path();
        mid.moveTo(0, 377f);
        mid.cubicTo(width * 0.20f, 359f, width * 0.40f, 317f, width * 0.65f, 360f);
        mid.cubicTo(width * 0.84f, 328f, width * 0.95f, 344f, width, 363f);
        mid.lineTo(width, 460f);
        mid.lineTo(0, 460f);
        mid.close();
        fillPath(canvas, paint, 0xFF90C8AA, mid);
        fillRoundRect(canvas, paint, 0, 295f, width, 531f, 0, 0xFFEDD6B0);
        for (int i = 0; i < 15; i++) {
            float y = 304f + i * 15.8f;
            drawStrokeLine(canvas, paint, 0, y, width, y, 0x17A27D54, 1f);
        }
        fillRoundRect(canvas, paint, width * 0.04f, 274f, width * 0.37f, 401f, 8f, 0xFFB78963);
        Path roof = new Path();
        roof.moveTo(0.01f * width, 281f);
        roof.quadTo(0.19f * width, 230f, width * 0.40f, 277f);
        roof.lineTo(0.365f * width, 295f);
        roof.quadTo(0.20f * width, 273f, 0.06f * width, 296f);
        roof.close();
        fillPath(canvas, paint, 0xFF8A655D, roof);
        for (int i = 0; i < 3; i++) {
            float x = width * (0.095f + i * 0.092f);
            fillRoundRect(canvas, paint, x, 305f, x + 10f, 391f, 4f, 0xFF704B3A);
        }
        drawStrokeLine(canvas, paint, width * 0.88f, 338f, width * 0.87f, 201f, 0xFF896844, 13f);
        // All four canopy dots share one horizontal offset that swings ±3.5 px, while the trunk
        // stays still, so only the leaves sway.
        float bob = sine(time * 0.62f) * 3.5f;
        drawDot(canvas, paint, width * 0.82f + bob, 204f, 47f, 0xFF80BC81);
        drawDot(canvas, paint, width * 0.91f + bob, 179f, 57f, 0xFF77B878);
        drawDot(canvas, paint, width * 0.86f + bob, 148f, 46f, 0xFF9FCF8A);
        drawDot(canvas, paint, width * 0.945f + bob, 229f, 32f, 0xFF8EC57A);
        for (int i = 0; i < 6; i++) {
            // Odd stems move 9 px to the right and the base height cycles every three, so i = 1
            // gives stemX 105 and baseY 436; the pattern repeats without any random numbers.
            float stemX = 23f + i * 73f + (i % 2) * 9f;
            float baseY = 425f + (i % 3) * 11f;
            float topY = baseY - 10f;
            drawStrokeLine(canvas, paint, stemX, baseY, stemX - 3f, topY, 0xFF70B36A, 2.1f);
            drawDot(canvas, paint, stemX - 3f, topY - 2f, 3.7f, 0xFFFFC5A8);
        }
        applyFill(paint, 0xFFF4DDB7);
        canvas.drawRect(0, 500f, width, height, paint);
        for (int i = 0; i < 9; i++) {
            float startX = 27f + i * 68f;
            drawStrokeLine(canvas, paint, startX, 502f, startX - 34f, height, 0x17B7936C, 1.4f);
        }
        for (int i = 0; i < 8; i++) {
            float y = 523f + i * 36f;
            drawStrokeLine(canvas, paint, 0, y, width, y, 0x14A07C55, 1f);
        }
        // Three nested ovals, each a little smaller than the one before, stack into a rimmed
        // patch; the last fill matches colorPearl.
        drawEllipse(canvas, paint, width * 0.015f, height * 0.49f, width * 0.985f, height * 0.935f, 0x35A97A4C);
        drawEllipse(canvas, paint, width * 0.032f, height * 0.495f, width * 0.968f, height * 0.92f, 0xFFEED09B);
        drawEllipse(canvas, paint, width * 0.048f, height * 0.505f, width * 0.952f, height * 0.908f, 0xFFF3DBA8);
        for (int i = 0; i < 48; i++) {
            // Modular steps scatter 48 specks in a fixed pattern so they do not jump between
            // frames: i = 5 gives an x offset of 305, and i = 6 wraps to 366 mod 310 = 56.
            float x = width * 0.095f + ((i * 61) % 310);
            float y = height * 0.555f + ((i * 41) % 220);
            drawDot(canvas, paint, x, y, (i % 3 == 0 ? 1.8f : 1.05f), 0x43BD976C);
        }
    }

    /**
     * Draws the part of the tracker's path that is still ahead of tracker.index, plus a moving
     * spark; it draws nothing once the tracker is finished or opacity is zero or less. Apart from
     * that check, opacity has no effect on the drawing.
     */
    public static void drawTrail(Canvas canvas, Paint paint, TigerPathTracker tracker, float time, float opacity) {
        if (tracker.finished || opacity <= 0f) {
            return;
        }
        canvas.save();
        // The clip keeps the wide soft stroke inside a fixed box; save and restore bound the clip
        // to this method.
        canvas.clipRect(42f, 545f, 382f, 684f);
        // The loop stops before 96, so points up to index 95 are read through getPoint; the wide
        // pale stroke goes down first and the thin bright line is drawn over it.
        for (int i = tracker.index + 1; i < 96; i++) {
            TigerPathTracker.Point2 prev = tracker.getPoint(i - 1);
            TigerPathTracker.Point2 curr = tracker.getPoint(i);
            applyStroke(paint, 0x2EFFEFA6, 14f);
            canvas.drawLine(prev.x, prev.y, curr.x, curr.y, paint);
            applyStroke(paint, 0x9FFFE079, 3f);
            canvas.drawLine(prev.x, prev.y, curr.x, curr.y, paint);
        }
        // The spark walks 20 points per time unit over the points that remain and wraps around. At
        // index 50 and time 1.2, 24 mod 46 = 24 puts it on point 74; the min with 95 keeps the
        // lookup in range.
        int activeIndex = (int) (time * 20.0f % Math.max(1, 96 - tracker.index));
        TigerPathTracker.Point2 wave = tracker.getPoint(Math.min(95, tracker.index + activeIndex));
        drawDot(canvas, paint, wave.x, wave.y, 4.5f, 0xAAFFF9BE);
        canvas.restore();
    }

    /**
     * Two concentric rings pulse together by ±2.3 px, and the inner one always stays 5 px smaller
     * than the outer.
     */
    public static void drawPulse(Canvas canvas, Paint paint, float x, float y, float radius, float time) {
        float shimmer = sine(time * 3.1f) * 2.3f;
        applyStroke(paint, 0x77FFE6A1, 4f);
        canvas.drawCircle(x, y, radius + shimmer, paint);
        applyStroke(paint, 0xBAFFFFFF, 2f);
        canvas.drawCircle(x, y, radius - 5f + shimmer, paint);
    }

    /**
     * age sets how much of the stored track is revealed: endIndex is curve.length × age clamped to
     * the array. Each figure appears only once the revealed part passes its slot start. The
     * partial ribbon is drawn last, over the figures.
     */
    public static void drawFigures(Canvas canvas, Paint paint, float time, float age, float leftTransit, float rightTransit) {
        TigerPathTracker.Point2[] curve = getTrackPoints();
        int endIndex = Math.max(0, Math.min(curve.length, (int) (curve.length * age)));
        if (endIndex == 0) {
            return;
        }
        TigerPathTracker.Point2[] visible = new TigerPathTracker.Point2[endIndex];
        // The revealed part is copied into a shorter array so the ribbon ends, and its head sits,
        // at the last revealed point.
        System.arraycopy(curve, 0, visible, 0, endIndex);

        // These start indices must match the ones in slotPosition, or figures appear before or
        // after the track reaches them.
        int[] starts = {22, 37, 51, 67};
        int[] colors = {0xFFA67951, 0xFFBB8960, 0xFFBF9975, 0xFFC0926B, 0xFFA87654, 0xFFECC999, 0xFFD19C71, 0xFFB88768};

        for (int i = 0; i < 4; i++) {
            if (endIndex > starts[i]) {
                // Figure i fades in as leftTransit goes from i to i + 1 and fades out as
                // rightTransit goes from i to i + 1. With i = 2, leftTransit 2.4 and rightTransit
                // 1.0, shown is 0.4 and enter clamps to 1, so the layer alpha is 102.
                float shown = Math.max(0f, Math.min(1f, leftTransit - i));
                float enter = Math.max(0f, Math.min(1f, i + 1 - rightTransit));
                float alpha = shown * enter;
                // A near-zero alpha skips the layer altogether; otherwise Math.max keeps the layer
                // alpha at least 1.
                if (alpha <= 0.003f) {
                    continue;
                }
                // The offscreen layer fades the whole figure at once, so overlapping strokes do
                // not show darker joins; the restore at the end of the block both closes the layer
                // and draws it.
                canvas.saveLayerAlpha(0, 0, 900, 900, Math.max(1, (int) (alpha * 255f)), Canvas.ALL_SAVE_FLAG);
                float[] p = slotPosition(i);
                float tx = p[0];
                float ty = p[1] - 20f;
                // Even slots lean their curve to the left and odd slots to the right; the three
                // short strokes drawn from the foot spread out with k = -1, 0 and 1.
                float footX = tx + (i % 2 == 0 ? -10f : 12f);
                float footY = ty + 29f;
                Path body = new Path();
                body.moveTo(tx, ty);
                body.cubicTo(tx + (i % 2 == 0 ? -4f : 6f), ty + 10f, footX - 7f, footY - 9f, footX, footY);
                applyStroke(paint, 0xFF76533C, 7.4f);
                canvas.drawPath(body, paint);
                applyStroke(paint, 0xFFC49A73, 4.3f);
                canvas.drawPath(body, paint);
                for (int k = -1; k <= 1; k++) {
                    Path leg = new Path();
                    leg.moveTo(footX, footY);
                    leg.quadTo(footX + k * 3.8f, footY + 4f, footX + k * 5f + 2f, footY + 6.5f);
                    applyStroke(paint, 0xFF76533C, 2.2f);
                    canvas.drawPath(leg, paint);
                }
                canvas.restore();
            }
        }
        drawRibbonDefault(canvas, paint, visible, colors, time, 1f);
    }

    /**
     * Bobs the whole full-size ribbon by ±3 px and draws it 1.4 times wider, with age 1 so no fade
     * layer is made; save and restore keep the shift from leaking to later drawing.
     */
    public static void drawRibbon(Canvas canvas, Paint paint, float width, float height, int[] colors, float time) {
        canvas.save();
        float animate = sine(time * 1.3f) * 3f;
        canvas.translate(0, animate);
        drawRibbonBody(canvas, paint, scaledTrack(width, height), colors, time, 1f, 1.4f);
        canvas.restore();
    }

    /**
     * Draws a figure in local units whose origin is the point between the feet, so centerX and
     * centerY place its feet. When blink is false the x scale is negated, which mirrors the
     * figure. Because y grows downward, a larger lift moves the body down toward the feet.
     */
    public static void drawCharacter(Canvas canvas, Paint paint, float centerX, float centerY, float scale, int color, float phase, float lift, float squash, float tilt, boolean blink) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.scale(blink ? scale : -scale, scale);
        float breathe = sine(phase * 1.5f) * 0.9f;
        // frown is positive only for negative tilt and also lowers the body by 3.5 px per unit.
        // The face strokes switch shape only below -0.12, so a tilt between -0.12 and 0 shifts the
        // body a little but keeps the normal expression.
        float frown = Math.max(0f, -tilt);
        float baseY = -114f + lift * 13f + breathe + frown * 3.5f;
        // The shadow and the feet use fixed coordinates, not baseY, so they stay on the ground
        // while the upper body breathes and lifts.
        drawEllipse(canvas, paint, -28f, -6f, 31f, 5f, 0x28725139);
        float hipY = baseY + 58f;
        drawStrokeLine(canvas, paint, -11f, hipY, -22f, -28f, 0xFF73533D, 14f);
        drawStrokeLine(canvas, paint, -22f, -28f, -17f, -7f, 0xFF765E4B, 12f);
        drawStrokeLine(canvas, paint, 12f, hipY, 19f, -29f, 0xFF695449, 14f);
        drawStrokeLine(canvas, paint, 19f, -29f, 19f, -6f, 0xFF6D5C51, 12f);
        drawEllipse(canvas, paint, -29f, -12f, -8f, 0f, 0xFF554945);
        drawEllipse(canvas, paint, 10f, -11f, 36f, 0f, 0xFF554945);
        float armY = baseY + 25f;
        float wristY = baseY + 66f;
        drawStrokeLine(canvas, paint, -18f, armY, -37f, wristY, color, 15f);
        drawDot(canvas, paint, -37f, wristY, 6f, 0xFFF5C79D);
        fillRoundRect(canvas, paint, -10f, baseY - 12f, 10f, baseY + 33f, 8f, 0xFFF4C89E);
        Path fabric = new Path();
        fabric.moveTo(-22f, baseY + 12f);
        fabric.quadTo(0f, baseY + 2f, 24f, baseY + 12f);
        fabric.quadTo(31f, baseY + 46f, 25f, baseY + 66f);
        fabric.quadTo(0f, baseY + 74f, -26f, baseY + 66f);
        fabric.quadTo(-31f, baseY + 45f, -22f, baseY + 12f);
        fabric.close();
        fillPath(canvas, paint, color, fabric);
        Path neckline = new Path();
        neckline.moveTo(-9f, baseY + 13f);
        neckline.quadTo(0f, baseY + 25f, 10f, baseY + 13f);
        applyStroke(paint, 0xFFFFE7BD, 4f);
        canvas.drawPath(neckline, paint);
        drawStrokeLine(canvas, paint, -23f, baseY + 46f, 25f, baseY + 46f, 0xFFF9DBB1, 4f);
        drawDot(canvas, paint, 0f, baseY + 46f, 4f, 0xFF9E6944);

        // squash moves the near hand out and down: at squash 1 it sits at x 40, 74 px below baseY
        // instead of 57.
        float hand = 34f + squash * 6f;
        float handY = baseY + 57f + squash * 17f;
        drawStrokeLine(canvas, paint, 21f, baseY + 24f, hand, handY, color, 14f);
        drawDot(canvas, paint, hand, handY, 6.3f, 0xFFF5CCA4);
        drawEllipse(canvas, paint, -22f, baseY - 50f, 22f, baseY + 17f, 0xFFF4C89D);

        Path hair = new Path();
        hair.moveTo(-22f, baseY - 17f);
        hair.cubicTo(-28f, baseY - 58f, -8f, baseY - 60f, 3f, baseY - 57f);
        hair.cubicTo(27f, baseY - 60f, 26f, baseY - 38f, 21f, baseY - 23f);
        hair.quadTo(3f, baseY - 40f, -22f, baseY - 17f);
        hair.close();
        fillPath(canvas, paint, 0xFF4B3D39, hair);
        fillRoundRect(canvas, paint, -7f, baseY - 66f, 9f, baseY - 48f, 5f, 0xFF4B3D39);

        drawEllipse(canvas, paint, -15f, baseY - 20f, -3f, baseY - 4f, 0xFFFFFAF2);
        drawEllipse(canvas, paint, 5f, baseY - 20f, 17f, baseY - 4f, 0xFFFFFAF2);
        drawDot(canvas, paint, -8f, baseY - 10f, 3.8f, 0xFF4D382D);
        drawDot(canvas, paint, 11f, baseY - 10f, 3.8f, 0xFF4D382D);
        drawDot(canvas, paint, -9.1f, baseY - 12.3f, 1.5f, 0xFFFFFFFF);
        drawDot(canvas, paint, 9.8f, baseY - 12.3f, 1.5f, 0xFFFFFFFF);

        Path mouth = new Path();
        // The strokes above the eyes, held in mouth, become two pairs of arcs whose shape follows
        // frown. The extra pair is drawn at once in its own color, while mouth is stroked after
        // the branch in either case.
        if (tilt < -0.12f) {
            mouth.moveTo(-16f, baseY - 25f - frown * 3f);
            mouth.quadTo(-9f, baseY - 27f + frown * 3f, -2f, baseY - 25f + frown * 2f);
            mouth.moveTo(4f, baseY - 25f + frown * 2f);
            mouth.quadTo(12f, baseY - 27f + frown * 3f, 19f, baseY - 25f - frown * 3f);
            Path small = new Path();
            small.moveTo(-15f, baseY - 18f + frown * 4f);
            small.quadTo(-9f, baseY - 22f + frown * 3f, -3f, baseY - 18f + frown * 4f);
            small.moveTo(5f, baseY - 18f + frown * 4f);
            small.quadTo(11f, baseY - 22f + frown * 3f, 17f, baseY - 18f + frown * 4f);
            applyStroke(paint, 0xFF866145, 2.3f);
            canvas.drawPath(small, paint);
        } else {
            mouth.moveTo(-15f, baseY - 27f);
            mouth.quadTo(-8f, baseY - 30f - tilt * 4f, -2f, baseY - 26f);
            mouth.moveTo(5f, baseY - 26f);
            mouth.quadTo(11f, baseY - 31f - tilt * 4f, 18f, baseY - 27f);
        }
        applyStroke(paint, 0xFF594436, 2.3f);
        canvas.drawPath(mouth, paint);
        drawEllipse(canvas, paint, -18f, baseY - 1f, -12f, baseY + 3f, 0x70EB9D8C);
        drawEllipse(canvas, paint, 12f, baseY - 1f, 18f, baseY + 3f, 0x70EB9D8C);
        drawDot(canvas, paint, 2f, baseY - 2f, 1.5f, 0xFFC8906A);

        // The laugh path sits lower and bows upward in the frown branch; in the other branch tilt
        // deepens its curve.
        Path laugh = new Path();
        if (tilt < -0.12f) {
            laugh.moveTo(-9f, baseY + 12f);
            laugh.quadTo(1f, baseY + 3f + frown * 1.5f, 11f, baseY + 12f);
        } else {
            laugh.moveTo(-8f, baseY + 5f);
            laugh.quadTo(1f, baseY + 13f + tilt * 5f, 11f, baseY + 5f);
        }
        applyStroke(paint, 0xFF8B5147, 2.2f);
        canvas.drawPath(laugh, paint);

        // The held stroke is drawn only above a small squash threshold, so a near-zero squash from
        // easing leaves no stub.
        if (squash > 0.02f) {
            drawStrokeLine(canvas, paint, hand, handY, hand + 9f, handY + 24f, 0xFF765039, 3.1f);
        }
        canvas.restore();
    }

    /**
     * Draws the spirit in its own frame with the origin at its base. It bobs by ±1.5 px and is
     * scaled uniformly, so unlike drawCharacter it is never mirrored.
     */
    public static void drawSpirit(Canvas canvas, Paint paint, float centerX, float centerY, float scale, float time) {
        canvas.save();
        canvas.translate(centerX, centerY + sine(time * 1.35f) * 1.5f);
        canvas.scale(scale, scale);
        drawEllipse(canvas, paint, -30f, -2f, 31f, 5f, 0x30725237);
        Path robe = new Path();
        robe.moveTo(-16f, -49f);
        robe.cubicTo(-20f, -37f, -35f, -31f, -34f, -17f);
        robe.cubicTo(-32f, -3f, -15f, 3f, 0f, 4f);
        robe.cubicTo(19f, 4f, 35f, -5f, 35f, -19f);
        robe.cubicTo(35f, -35f, 20f, -42f, 17f, -49f);
        robe.close();
        fillPath(canvas, paint, 0xFFB7734D, robe);
        Path arm = new Path();
        arm.moveTo(-22f, -35f);
        arm.quadTo(-32f, -14f, -20f, -7f);
        applyStroke(paint, 0x88F8D6AA, 5f);
        canvas.drawPath(arm, paint);
        fillRoundRect(canvas, paint, -17f, -57f, 17f, -44f, 4f, 0xFFD39769);
        drawEllipse(canvas, paint, -17f, -60f, 17f, -51f, 0xFFEBC399);
        drawEllipse(canvas, paint, -11f, -59f, 11f, -53f, 0xFF634432);
        Path petal = new Path();
        petal.moveTo(14f, -49f);
        petal.quadTo(27f, -56f, 32f, -50f);
        petal.lineTo(24f, -44f);
        petal.close();
        fillPath(canvas, paint, 0xFFD79C6F, petal);
        applyStroke(paint, 0xFF935B43, 4f);
        // The arc starts at -100° and sweeps 252° clockwise, leaving an open curve beside the
        // robe.
        canvas.drawArc(new RectF(21f, -43f, 54f, -9f), -100f, 252f, false, paint);
        drawStrokeLine(canvas, paint, -23f, -23f, 27f, -23f, 0xFFDAA67D, 2.3f);
        Path spiritMouth = new Path();
        spiritMouth.moveTo(-13f, -17f);
        spiritMouth.quadTo(0f, -6f, 12f, -17f);
        applyStroke(paint, 0xFFE7BD85, 2.1f);
        canvas.drawPath(spiritMouth, paint);
        canvas.restore();
    }

    /**
     * applyFill resets the Paint first, so the typeface, size and centered alignment set here are
     * lost at the next helper call; x is the horizontal center of the text and y its baseline.
     */
    static void drawTitle(Canvas canvas, Paint paint, String text, float x, float y, float size, int color) {
        applyFill(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    static void drawDot(Canvas canvas, Paint paint, float cx, float cy, float radius, int fill) {
        applyFill(paint, fill);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    static void drawEllipse(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int fill) {
        applyFill(paint, fill);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    /**
     * Returns where figure slot 0–3 stands, just below its start point on the stored track. The
     * slot is clamped for the lookup but not for the offset, so slot -1 gets the odd-slot +4
     * because -1 % 2 is -1. The lookup reads index 67, so the stored track must have at least 68
     * points.
     */
    public static float[] slotPosition(int slot) {
        TigerPathTracker.Point2[] trackPoints = getTrackPoints();
        int[] starts = {22, 37, 51, 67};
        int clampedSlot = Math.max(0, Math.min(3, slot));
        TigerPathTracker.Point2 origin = trackPoints[starts[clampedSlot]];
        return new float[]{origin.x + (slot % 2 == 0 ? -3f : 4f), origin.y + 20f};
    }

    public static TigerPathTracker.Point2[] getTrackPoints() {
        // Returns the shared array itself, not a copy; changing an element would move the ribbon
        // and the figure slots for every later caller.
        return trackPoints;
    }

    // Returns -1 when the touch is farther than 36 px from the track, otherwise a zone code
    // chosen by the position along the track and the offset above or below it.
    public static int findNearestZone(float x, float y, float width, float height) {
        // The track is scaled to the view here, so x and y must be in the same view coordinates
        // that drawRibbon uses.
        TigerPathTracker.Point2[] points = scaledTrack(width, height);
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        // A linear scan on squared distances avoids a square root; the strict < keeps the lower
        // index on a tie.
        for (int i = 0; i < points.length; i++) {
            float dx = x - points[i].x;
            float dy = y - points[i].y;
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        // A touch 30 px away gives 900, which is within the 1296 limit, while one 40 px away gives
        // 1600 and returns -1.
        if (bestDistance > 1296f) {
            return -1;
        }
        // Index 95 is treated as the end of the track. Best index 40 gives phase 0.421, and if the
        // touch is within 16 px below or 17 px above the line, bucketIndex returns 3.
        float phase = best / 95f;
        if (phase > 0.93f) {
            return 0;
        }
        if (phase < 0.12f) {
            return 7;
        }
        float guide = points[best].y;
        if (y - guide > 16f) {
            return 5;
        }
        if (y - guide < -17f) {
            return 6;
        }
        return bucketIndex(phase);
    }

    /**
     * Splits the track into contiguous phase bands whose codes count down toward the head: below
     * 0.12 gives 7, then 4, 3 and 2, and 0.67 or more gives 1. drawRibbonBody reuses these codes
     * as indices into its colors array.
     */
    private static int bucketIndex(float phase) {
        if (phase < 0.12f) {
            return 7;
        }
        if (phase < 0.31f) {
            return 4;
        }
        if (phase < 0.50f) {
            return 3;
        }
        if (phase < 0.67f) {
            return 2;
        }
        return 1;
    }

    public static TigerPathTracker.Point2[] getHeaderPoints() {
        return TigerPathTracker.buildPoints(28f, 48f, 338f, 124f);
    }

    static void drawStrokeLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, int color, float width) {
        applyStroke(paint, color, width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int fill) {
        applyFill(paint, fill);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    static void fillPath(Canvas canvas, Paint paint, int fill, Path path) {
        applyFill(paint, fill);
        canvas.drawPath(path, paint);
    }

    static void applyFill(Paint paint, int fill) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(fill);
        paint.setStyle(Paint.Style.FILL);
    }

    static void applyStroke(Paint paint, int stroke, float width) {
        applyFill(paint, stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    static float sine(float value) {
        return (float) Math.sin(value);
    }

    static float cosine(float value) {
        return (float) Math.cos(value);
    }

    // Half-width of the ribbon: eased in over the first quarter, slightly tapered near the end.
    private static float tapeWidth(float phase) {
        // The ease is a smoothstep of intro. Phase 0.12 gives intro 0.5 and ease 0.5, so the
        // half-width is 5.05. At phase 1 it is 9.45 × 0.87, about 8.22.
        float intro = Math.min(1f, phase / 0.24f);
        float ease = intro * intro * (3f - 2f * intro);
        float taper = Math.max(0f, (phase - 0.76f) / 0.24f);
        float width = 0.65f + ease * 8.8f;
        return width * (1f - taper * 0.13f);
    }

    /**
     * Estimates the direction of travel from the points two steps behind and two ahead, clamped at
     * both ends, and turns it 90°. dx 4 and dy 3 give (-0.6, 0.8). The 0.01 floor stops a division
     * by zero when those points coincide.
     */
    private static float[] normalAt(TigerPathTracker.Point2[] points, int index) {
        TigerPathTracker.Point2 behind = points[Math.max(0, index - 2)];
        TigerPathTracker.Point2 ahead = points[Math.min(points.length - 1, index + 2)];
        float dx = ahead.x - behind.x;
        float dy = ahead.y - behind.y;
        float length = Math.max(0.01f, (float) Math.hypot(dx, dy));
        return new float[]{-dy / length, dx / length};
    }

    /**
     * Draws the ribbon at its normal width; here age is a fade, not the reveal fraction used by
     * drawFigures.
     */
    public static void drawRibbonDefault(Canvas canvas, Paint paint, TigerPathTracker.Point2[] points, int[] colors, float time, float age) {
        drawRibbonBody(canvas, paint, points, colors, time, age, 1f);
    }

    /**
     * Draws a tape along points, then a head at the last point. Width and color use i / 95, not
     * the array length, so a shortened prefix keeps the same widths and colors as the full ribbon.
     * colors needs at least 7 entries because indices 0, 1, 2, 5 and 6 are read.
     */
    public static void drawRibbonBody(Canvas canvas, Paint paint, TigerPathTracker.Point2[] points, int[] colors, float time, float age, float scale) {
        if (points == null || points.length == 0 || age <= 0.002f) {
            return;
        }
        canvas.save();
        // A fade layer is made only below 0.995, and the matching restore near the end must check
        // the same condition or the save stack gets out of step.
        if (age < 0.995f) {
            canvas.saveLayerAlpha(0, 0, 1200, 1400, Math.max(1, (int) (age * 255f)), Canvas.ALL_SAVE_FLAG);
        }
        Path outline = new Path();
        // The outline runs out along one side (+normal × half-width) and back along the other,
        // giving one closed polygon around the whole tape.
        for (int i = 0; i < points.length; i++) {
            float w = tapeWidth(i / 95f) * scale;
            float[] n = normalAt(points, i);
            if (i == 0) {
                outline.moveTo(points[i].x + n[0] * w, points[i].y + n[1] * w);
            } else {
                outline.lineTo(points[i].x + n[0] * w, points[i].y + n[1] * w);
            }
        }
        for (int i = points.length - 1; i >= 0; i--) {
            float w = tapeWidth(i / 95f) * scale;
            float[] n = normalAt(points, i);
            outline.lineTo(points[i].x - n[0] * w, points[i].y - n[1] * w);
        }
        outline.close();
        fillPath(canvas, paint, colors[2], outline);
        // Each segment is stroked at twice the half-width in its band's color, covering the base
        // fill with color bands; the clamp keeps the index inside a shorter colors array.
        for (int i = 1; i < points.length; i++) {
            float u = i / 95f;
            int bucket = bucketIndex(u);
            applyStroke(paint, colors[Math.max(0, Math.min(colors.length - 1, bucket))], tapeWidth(u) * 2f * scale);
            canvas.drawLine(points[i - 1].x, points[i - 1].y, points[i].x, points[i].y, paint);
        }
        // The dark outline goes on after the bands so its edge is not painted over.
        applyStroke(paint, 0xFF554A38, 2.1f * scale);
        canvas.drawPath(outline, paint);
        // Highlights sit every 7 points from index 10 on the + side, and dots every 14 points from
        // 17 on the − side; the loop limits keep both away from the head.
        for (int i = 10; i < points.length - 5; i += 7) {
            float u = i / 95f;
            float w = tapeWidth(u) * scale;
            float[] n = normalAt(points, i);
            float glowX = points[i].x + n[0] * w * 0.59f;
            float glowY = points[i].y + n[1] * w * 0.59f;
            drawEllipse(canvas, paint, glowX - w * 0.45f, glowY - w * 0.23f, glowX + w * 0.45f, glowY + w * 0.23f, colors[5]);
        }
        for (int i = 17; i < points.length - 10; i += 14) {
            float u = i / 95f;
            float w = tapeWidth(u) * scale;
            float[] n = normalAt(points, i);
            drawDot(canvas, paint, points[i].x - n[0] * w * 0.48f, points[i].y - n[1] * w * 0.48f, w * 0.36f, colors[6]);
        }
        TigerPathTracker.Point2 head = points[points.length - 1];
        // The head faces along the last five steps, and the angle is clamped to ±1.05 rad so a
        // steep end does not turn it too far.
        TigerPathTracker.Point2 previous = points[Math.max(0, points.length - 6)];
        float angle = (float) Math.atan2(head.y - previous.y, head.x - previous.x);
        angle = Math.max(-1.05f, Math.min(1.05f, angle));
        canvas.save();
        canvas.translate(head.x, head.y);
        canvas.rotate((float) Math.toDegrees(angle));
        canvas.scale(scale, scale);
        Path tail = new Path();
        tail.moveTo(-21f, -8f);
        tail.cubicTo(-26f, 2f, -13f, 13f, -3f, 13f);
        tail.quadTo(5f, 12f, 10f, 6f);
        tail.lineTo(5f, -9f);
        tail.close();
        fillPath(canvas, paint, colors[1], tail);
        drawEllipse(canvas, paint, -18f, -20f, 19f, 20f, 0xFF554A38);
        drawEllipse(canvas, paint, -16.5f, -18.5f, 18f, 18.4f, colors[0]);
        drawEllipse(canvas, paint, 3.5f, -6.5f, 20.5f, 13.3f, colors[0]);
        drawEllipse(canvas, paint, -9f, -23f, 4f, -2f, 0xFF544A3B);
        drawEllipse(canvas, paint, -8f, -21.5f, 2.7f, -3.2f, 0xFFFFFBF0);
        drawEllipse(canvas, paint, 3f, -20f, 16.5f, -1f, 0xFF544A3B);
        drawEllipse(canvas, paint, 4.2f, -18.5f, 15f, -2.2f, 0xFFFFFBF0);
        drawEllipse(canvas, paint, -3f, -12f, 2f, -4f, 0xFF4B352D);
        drawEllipse(canvas, paint, 9f, -11f, 14f, -3f, 0xFF4B352D);
        drawDot(canvas, paint, -1.5f, -11.1f, 1.6f, 0xFFFFFFFF);
        drawDot(canvas, paint, 10.6f, -10f, 1.6f, 0xFFFFFFFF);
        Path whisker = new Path();
        whisker.moveTo(-6f, 6f);
        whisker.quadTo(5f, 19f, 19f, 9f);
        applyStroke(paint, 0xFF774238, 2.1f);
        canvas.drawPath(whisker, paint);
        // flame runs from 0.1 to 1.0, so the tongue stretches between 7.3 and 10 px beyond x 12,
        // and its forked tip moves with it.
        float flame = 0.55f + sine(time * 2.6f) * 0.45f;
        float glow = 7f + flame * 3f;
        drawStrokeLine(canvas, paint, 12f, 12f, 12f + glow, 14f, 0xFFD96B80, 2.4f);
        drawStrokeLine(canvas, paint, 12f + glow, 14f, glow + 15f, 11.5f, 0xFFD96B80, 1.5f);
        drawStrokeLine(canvas, paint, 12f + glow, 14f, glow + 15f, 16.5f, 0xFFD96B80, 1.5f);
        // This restore closes the head's own save; the optional layer and then the outer save are
        // restored after it, in reverse order of saving.
        canvas.restore();
        if (age < 0.995f) {
            canvas.restore();
        }
        canvas.restore();
    }
}
