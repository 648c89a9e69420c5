/*
 * Paints an illustrated story scene onto an Android Canvas using static routines that share one
 * caller-owned Paint. The pieces are a camera-scrolled outdoor backdrop with world-space scenery,
 * a fixed indoor house scene, animated props, a feathered figure, a walking character, and labels
 * and badges. Every shape goes through configureFillPaint, which resets the Paint first, so no
 * setting carries from one shape to the next. Any extra setting, such as a shader or typeface, has
 * to be applied after that reset. Each method that moves the canvas wraps the move in save and
 * restore. Time and phase arguments drive the animation through sine, and a few layouts use cos.
 */
package com.renriren.story.banmennongfu;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Stateless: every method is static and draws straight into the Canvas passed in, and the private
 * constructor prevents instances.
 */
public final class StoryScenePainter {
    private StoryScenePainter() {
    }

    /**
     * Draws back to front, so later layers cover earlier ones: a full-canvas gradient, then
     * clouds, a row of parallax ovals and a ground band from 72% of the height. After that comes
     * world-space scenery that moves one-for-one with camera. The camera argument is the world x
     * that lands at the horizontal centre of the screen, and time drives the sway of clouds,
     * petals, trees and grass.
     */
    public static void drawBackdrop(Canvas canvas, Paint paint, float width, float height, float camera, float time) {
        configureFillPaint(paint, -4659721);
        // The shader is set after configureFillPaint because that call resets the paint and would
        // otherwise drop the gradient, which runs from the top edge down to height.
        paint.setShader(new LinearGradient(0f, 0f, 0f, height, -7153163, -265523, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);
        // Clouds move 4 units per time unit plus 0.23 of the camera, so they trail the foreground,
        // which follows the camera at full speed, and give a parallax effect.
        drawScrollingTiles(canvas, paint, width, time * 4f, 0.23f * camera);
        for (int index = -1; index < 17; index++) {
            // Java evaluates this as (0.38 * camera) % 260, so the row repeats every 260 units.
            // For example, camera 1000 gives 380 % 260 = 120, which puts index 0 at x = -120. A
            // negative camera gives a negative remainder and shifts the row right, and starting at
            // -1 keeps the left edge covered.
            float x = index * 260 - 0.38f * camera % 260f;
            // Java's % keeps the sign, so index -1 gives a top of 369, even indices give 386 and
            // odd positive indices give 403.
            fillOval(canvas, paint, x - 150f, index % 2 * 17 + 386, x + 240f, 607f, -4464969);
        }
        // A radius of 0 makes fillRoundRect draw a plain rectangle, here the ground band below 72%
        // of the height.
        fillRoundRect(canvas, paint, 0f, height * 0.72f, width, height, 0f, -5318495);
        canvas.save();
        // From here until the restore, x values are world positions: a world x equal to camera
        // maps to width / 2, and y is unchanged.
        canvas.translate(-camera + width * 0.5f, 0f);
        for (int index = 0; index < 18; index++) {
            float x = 250f + index * 54f;
            // Stems sit 54 apart from x = 250, and index % 3 cycles their height through 605, 624
            // and 643.
            float y = 605f + (index % 3) * 19f;
            strokeLine(canvas, paint, x, y + 18f, x, y - 13f, -10121378, 3f);
            for (int petal = 0; petal < 5; petal++) {
                // Five petals sit 72 degrees apart and turn together by 0.07 rad per time unit,
                // placed on a radius-10 circle around the flower head 14 above y.
                float angle = (float) (petal * 2 * Math.PI / 5.0 + time * 0.07);
                // index % 3 also picks each flower's petal colour, so neighbouring flowers differ.
                fillDot(canvas, paint, x + sine(angle) * 10f, y - 14f + (float) Math.cos(angle) * 10f, 6f,
                        index % 3 == 0 ? -15969 : index % 3 == 1 ? -536098 : -7526);
            }
            // The centre dot is drawn after the petals so it covers their inner ends.
            fillDot(canvas, paint, x, y - 14f, 5.5f, -1525660);
        }
        for (int index = 0; index < 10; index++) {
            float x = 1190f + index * 102f;
            float y = 535f + (index % 3) * 30f;
            strokeLine(canvas, paint, x, y + 100f, x, y - 86f, -6721460, 17f);
            // Each tree gets five crown blobs whose sway phases are 1.6 rad apart with a 42-unit
            // amplitude, and blob % 2 stacks them on two rows 24 apart.
            for (int blob = 0; blob < 5; blob++) {
                fillDot(canvas, paint, x + sine(blob * 1.6f + time * 0.21f) * 42f, y - 75f + (blob % 2) * 24f,
                        36f, -8537204);
            }
        }
        // A closed band between two cubic curves is filled first, and its edge curve is then
        // stroked over it. The right-hand band at 2835 to 3585 repeats the same pattern.
        Path houseRoof = new Path();
        houseRoof.moveTo(1705f, 711f);
        houseRoof.cubicTo(1915f, 656f, 2148f, 625f, 2309f, 571f);
        houseRoof.lineTo(2318f, 593f);
        houseRoof.cubicTo(2173f, 651f, 1920f, 691f, 1705f, 761f);
        houseRoof.close();
        fillPath(canvas, paint, -2047077, houseRoof);
        Path roofEdgeLeft = new Path();
        roofEdgeLeft.moveTo(1730f, 706f);
        roofEdgeLeft.cubicTo(1956f, 652f, 2145f, 619f, 2310f, 577f);
        // configureStrokePaint resets the paint, so the outline replaces the fill settings and
        // does not inherit them.
        configureStrokePaint(paint, 1895821781, 3f);
        canvas.drawPath(roofEdgeLeft, paint);
        Path houseRoofRight = new Path();
        houseRoofRight.moveTo(2835f, 571f);
        houseRoofRight.cubicTo(3060f, 606f, 3290f, 635f, 3585f, 706f);
        houseRoofRight.lineTo(3585f, 761f);
        houseRoofRight.cubicTo(3270f, 684f, 3058f, 656f, 2835f, 592f);
        houseRoofRight.close();
        fillPath(canvas, paint, -2047077, houseRoofRight);
        Path roofEdgeRight = new Path();
        roofEdgeRight.moveTo(2838f, 578f);
        roofEdgeRight.cubicTo(3070f, 616f, 3310f, 655f, 3570f, 715f);
        configureStrokePaint(paint, 1895821781, 3f);
        canvas.drawPath(roofEdgeRight, paint);
        // Three nested closed shapes, each narrower at the top than the one before, are drawn back
        // to front so the closer ones overlay the farther ones.
        Path distantHills = new Path();
        distantHills.moveTo(2490f, 606f);
        distantHills.cubicTo(2542f, 598f, 2651f, 598f, 2712f, 608f);
        distantHills.cubicTo(2814f, 640f, 3055f, 733f, 3440f, 812f);
        distantHills.lineTo(1818f, 812f);
        distantHills.cubicTo(2252f, 732f, 2431f, 645f, 2490f, 606f);
        distantHills.close();
        fillPath(canvas, paint, -3624822, distantHills);
        Path hillShadow = new Path();
        hillShadow.moveTo(2501f, 620f);
        hillShadow.cubicTo(2552f, 613f, 2650f, 613f, 2701f, 623f);
        hillShadow.cubicTo(2805f, 661f, 3014f, 737f, 3312f, 812f);
        hillShadow.lineTo(1950f, 812f);
        hillShadow.cubicTo(2260f, 740f, 2454f, 660f, 2501f, 620f);
        hillShadow.close();
        fillPath(canvas, paint, -5256018, hillShadow);
        Path closeHill = new Path();
        closeHill.moveTo(2517f, 637f);
        closeHill.cubicTo(2556f, 631f, 2650f, 629f, 2688f, 638f);
        closeHill.cubicTo(2771f, 673f, 2940f, 747f, 3146f, 812f);
        closeHill.lineTo(2101f, 812f);
        closeHill.cubicTo(2331f, 745f, 2476f, 665f, 2517f, 637f);
        closeHill.close();
        configureFillPaint(paint, -8929328);
        // The gradient uses world y values 624 to 810, because the canvas was translated only in
        // x. CLAMP carries the end colours past those bounds.
        paint.setShader(new LinearGradient(0f, 624f, 0f, 810f, -6826792, -9982006, Shader.TileMode.CLAMP));
        canvas.drawPath(closeHill, paint);
        paint.setShader(null);
        // This curve retraces closeHill's left side in reverse with the same control points. It is
        // stroked 10 wide and then 2.2 wide on top, giving a two-tone edge.
        Path grassEdge = new Path();
        grassEdge.moveTo(2517f, 637f);
        grassEdge.cubicTo(2476f, 665f, 2331f, 745f, 2101f, 812f);
        configureStrokePaint(paint, -1982534957, 10f);
        canvas.drawPath(grassEdge, paint);
        configureStrokePaint(paint, -1644892721, 2.2f);
        canvas.drawPath(grassEdge, paint);
        // This curve uses closeHill's right-side points in their original order, so the edge lines
        // up with the fill.
        Path rightGrassEdge = new Path();
        rightGrassEdge.moveTo(2688f, 638f);
        rightGrassEdge.cubicTo(2771f, 673f, 2940f, 747f, 3146f, 812f);
        configureStrokePaint(paint, -1982534957, 10f);
        canvas.drawPath(rightGrassEdge, paint);
        configureStrokePaint(paint, -1644892721, 2.2f);
        canvas.drawPath(rightGrassEdge, paint);
        // Blade rows step 8.7 down from y = 649, and span widens by 2 per unit of y. Index 0 gives
        // y 649 and span 82, so (0 - 2) * 82 * 0.19 ≈ -31.2 places x near 2571.8 before an 8-unit
        // sway.
        for (int index = 0; index < 18; index++) {
            float y = 649f + index * 8.7f;
            float span = (y - 635f) * 2.0f + 54f;
            float x = 2603f + ((index % 5) - 2) * span * 0.19f + sine(time * 0.7f + index * 1.36f) * 8f;
            strokeLine(canvas, paint, x - 12f, y, x + 20f + (index % 3) * 6f, y + 1.3f, 1995176172, 1.8f);
        }
        // Tufts follow two parabolas that track the hill slopes, pushed 14 outward. At amount 0.5,
        // y is 714.5, leftX is 2497 - 100.25 = 2396.75 and rightX is 2709 + 115.5 = 2824.5.
        for (int index = 1; index < 10; index++) {
            float amount = index / 10f;
            float y = 639f + amount * 151f;
            float leftX = 2497f - 401f * amount * amount;
            float rightX = 2709f + 462f * amount * amount;
            for (int side = 0; side < 2; side++) {
                float x = side == 0 ? leftX - 14f : rightX + 14f;
                strokeLine(canvas, paint, x, y + 3f, x - 4f, y - 6f, -7489153, 2f);
                strokeLine(canvas, paint, x, y + 3f, x + 4f, y - 8f, -7818121, 1.8f);
            }
        }
        // Eight small ovals sit 42 apart from x = 2190, and index % 3 raises them by 0, 4 or 8.
        for (int index = 0; index < 8; index++) {
            float x = 2190f + index * 42f;
            float y = 621f - (index % 3) * 4f;
            fillOval(canvas, paint, x, y, x + 18f, y + 8f, -4606563);
        }
        // The ridge band is filled first, and roofRidgeTop is drawn after it to overlap its upper
        // edge before being outlined.
        Path roofRidge = new Path();
        roofRidge.moveTo(2315f, 588f);
        roofRidge.cubicTo(2460f, 575f, 2678f, 576f, 2834f, 588f);
        roofRidge.lineTo(2834f, 606f);
        roofRidge.cubicTo(2678f, 595f, 2457f, 596f, 2315f, 606f);
        roofRidge.close();
        fillPath(canvas, paint, -7380154, roofRidge);
        Path roofRidgeTop = new Path();
        roofRidgeTop.moveTo(2307f, 574f);
        roofRidgeTop.cubicTo(2460f, 561f, 2686f, 561f, 2840f, 574f);
        roofRidgeTop.lineTo(2840f, 589f);
        roofRidgeTop.cubicTo(2690f, 578f, 2460f, 578f, 2307f, 589f);
        roofRidgeTop.close();
        fillPath(canvas, paint, -3565980, roofRidgeTop);
        configureStrokePaint(paint, -6788274, 3.2f);
        canvas.drawPath(roofRidgeTop, paint);
        // index / 14 * π runs from 0 to π, so sine lifts the middle of the fringe. Index 7 sits at
        // y 567, while both ends stay near 574.
        for (int index = 0; index < 15; index++) {
            float x = 2318f + index * 36f;
            float y = 574f - sine(index / 14f * 3.141593f) * 7f;
            strokeLine(canvas, paint, x, y + 3f, x + 2f, y + 17f, -1535224004, 1.5f);
        }
        // The same arch with 7 steps places eight posts 72 apart from 2322 to 2826, each 44 tall
        // and capped with a dot.
        for (int index = 0; index < 8; index++) {
            float x = 2322f + index * 72f;
            float y = 575f - sine(index / 7f * 3.141593f) * 7f;
            strokeLine(canvas, paint, x, y, x, y - 44f, -6460344, 6f);
            fillDot(canvas, paint, x, y - 44f, 4.3f, -2643085);
        }
        // This open curve is stroked twice, thick and then thin, so the thin line shows as a
        // highlight inside the thick one.
        Path roof = new Path();
        roof.moveTo(2312f, 530f);
        roof.cubicTo(2465f, 516f, 2685f, 515f, 2841f, 530f);
        configureStrokePaint(paint, -5604782, 7f);
        canvas.drawPath(roof, paint);
        configureStrokePaint(paint, -1476401222, 1.5f);
        canvas.drawPath(roof, paint);
        strokeLine(canvas, paint, 2321f, 597f, 2321f, 634f, -7114670, 11f);
        strokeLine(canvas, paint, 2828f, 598f, 2828f, 641f, -7114670, 11f);
        // Undoes the camera translation from the matching save.
        canvas.restore();
    }

    /**
     * Draws a closed shape anchored at (x, y) that is wiped in from the anchor as reveal grows.
     * mirror flips it horizontally about the anchor.
     */
    public static void drawSwoosh(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            float scale,
            int color,
            float reveal,
            boolean mirror
    ) {
        canvas.save();
        canvas.translate(x, y);
        // The translate comes first, so the negative x scale mirrors about the anchor rather than
        // the canvas origin.
        canvas.scale(mirror ? -scale : scale, scale);
        // The clip's right edge is 155 times the eased reveal, in local units. The path's control
        // points stay within x 0 to 152, so a factor of 1 shows everything and 0 shows nothing.
        // When mirrored, the wipe runs leftward on screen.
        canvas.clipRect(0f, -90f, 155f * easeProgress(reveal), 95f);
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.cubicTo(36f, -52f, 105f, -62f, 152f, -22f);
        path.cubicTo(139f, -5f, 118f, 0f, 117f, 10f);
        path.cubicTo(120f, 32f, 85f, 35f, 71f, 25f);
        path.cubicTo(55f, 43f, 23f, 31f, 0f, 0f);
        path.close();
        // The fill, outline and both highlight lines are all drawn inside the reveal clip.
        fillPath(canvas, paint, color, path);
        configureStrokePaint(paint, -7048615, 2.6f);
        canvas.drawPath(path, paint);
        // One stroke setup serves both lines below, because drawLine does not reset the paint.
        configureStrokePaint(paint, 1904830806, 2f);
        canvas.drawLine(14f, 6f, 128f, -23f, paint);
        canvas.drawLine(67f, 16f, 106f, 3f, paint);
        canvas.restore();
    }

    /**
     * The banner is centred on (cx, cy). An outer rim is drawn, then a face inset by 6 with the
     * corner radius cut from 15 to 12 so the corners stay roughly concentric.
     */
    public static void drawBanner(Canvas canvas, Paint paint, float cx, float cy, float width, float height) {
        float left = cx - width / 2f;
        float top = cy - height / 2f;
        float right = cx + width / 2f;
        float bottom = cy + height / 2f;
        fillRoundRect(canvas, paint, left, top, right, bottom, 15f, -4158632);
        fillRoundRect(canvas, paint, left + 6f, top + 6f, right - 6f, bottom - 6f, 12f, -1522795);
        // Each of the five arcs moves its box top down 10 and its bottom down 11 per index, so
        // each box is one unit taller. Angles run clockwise from +x with y pointing down, so the
        // sweep from 185 to 323 degrees traces the upper part of the box.
        for (int index = 0; index < 5; index++) {
            configureStrokePaint(paint, 1165710904, 1.8f);
            canvas.drawArc(
                    cx - width * 0.45f,
                    cy - height * 0.40f + index * 10f,
                    cx + width * 0.45f,
                    cy + height * 0.20f + index * 11f,
                    185f + 0f,
                    138f,
                    false,
                    paint
            );
        }
    }

    /**
     * rotation is in radians, and 57.3 approximates 180/π, so 1 rad turns about 57.3 degrees.
     */
    public static void drawWheel(Canvas canvas, Paint paint, float cx, float cy, float radius, float rotation) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(rotation * 57.3f);
        // Ten spokes at 36-degree steps fill the circle. Each spoke's own save and restore stops
        // the rotations from adding up, since spoke * 36 is already the full angle.
        for (int spoke = 0; spoke < 10; spoke++) {
            canvas.save();
            canvas.rotate(spoke * 36f);
            // Each spoke runs from 0.69r to 1.18r from the centre. The 0.85r disc drawn next hides
            // the inner part, so only 0.33r shows beyond it.
            fillRoundRect(canvas, paint, -radius * 0.13f, -radius * 1.18f,
                    radius * 0.13f, -radius * 0.69f, 4f, -4027300);
            canvas.restore();
        }
        fillDot(canvas, paint, 0f, 0f, radius * 0.85f, -2181760);
        fillDot(canvas, paint, 0f, 0f, radius * 0.53f, -994401);
        configureStrokePaint(paint, -6919345, 2.2f);
        canvas.drawCircle(0f, 0f, radius * 0.53f, paint);
        fillDot(canvas, paint, 0f, 0f, radius * 0.18f, -7181745);
        canvas.restore();
    }

    public static void drawPulseRing(Canvas canvas, Paint paint, float cx, float cy, float phase, float radius) {
        // pulse stays between 0 and 1. At phase 0, pulse is 0.5, giving an outer ring of radius +
        // 2 and an inner ring of radius - 6.5.
        float pulse = 0.5f + 0.5f * sine(phase * 3.4f);
        configureStrokePaint(paint, -1476865667, 2.5f);
        // The outer ring grows from radius to radius + 4 while the inner ring shrinks from radius
        // - 5 to radius - 8, so the two move in opposite directions.
        canvas.drawCircle(cx, cy, radius + pulse * 4f, paint);
        configureStrokePaint(paint, 1577058303, 7f);
        canvas.drawCircle(cx, cy, radius - 5f - 3f * pulse, paint);
    }

    /**
     * Unlike drawWheel, rotation here goes straight to canvas.rotate and so is in degrees. The
     * pole rises from the anchor to about y = -52, where the flag sits.
     */
    public static void drawEmblem(Canvas canvas, Paint paint, float x, float y, float rotation) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation);
        strokeLine(canvas, paint, 0f, 0f, -5f, -52f, -6654894, 8f);
        strokeLine(canvas, paint, -2f, -5f, -7f, -50f, -2970502, 2.2f);
        Path flag = new Path();
        flag.moveTo(-14f, -54f);
        flag.quadTo(6f, -70f, 14f, -57f);
        flag.lineTo(13f, -43f);
        flag.quadTo(3f, -46f, -14f, -40f);
        flag.close();
        fillPath(canvas, paint, -5786180, flag);
        configureStrokePaint(paint, -9139820, 2f);
        canvas.drawPath(flag, paint);
        canvas.restore();
    }

    /**
     * The sign of slash chooses facing: zero or more draws normally, and a negative value mirrors
     * horizontally. wings.colors is read at indices 0 to 8, so it needs at least nine entries.
     * leftBoy and rightBoy each gate one side's leaf and its large dot.
     */
    public static void drawFigure(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            float scale,
            WingColorState wings,
            float wingTime,
            float breath,
            boolean leftBoy,
            boolean rightBoy,
            float slash
    ) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale((slash >= 0f ? 1 : -1) * scale, scale);
        // The translucent shadow under the feet is drawn first so everything else covers it.
        fillOval(canvas, paint, -52f, 94f, 52f, 106f, 710504534);
        for (int feather = -1; feather <= 1; feather++) {
            canvas.save();
            // Three rounded rects are fanned at -14, 0 and 14 degrees around the pivot (-35, 29),
            // each outlined inside its own save and restore.
            canvas.rotate(feather * 14f, -35f, 29f);
            fillRoundRect(canvas, paint, -76f, 22f, -23f, 40f, 14f, wings.colors[6]);
            configureStrokePaint(paint, -1484823731, 1.4f);
            canvas.drawRoundRect(-76f, 22f, -23f, 40f, 14f, 14f, paint);
            canvas.restore();
        }
        if (leftBoy) {
            // The leaf angle combines the shared breath with wings.swayX. The right leaf uses
            // wings.swayY in the same way.
            drawLeaf(canvas, paint, -44f, -16f, wings.colors[4], wings.colors[8], wingTime, breath + wings.swayX, true);
        }
        if (rightBoy) {
            drawLeaf(canvas, paint, 44f, -16f, wings.colors[5], wings.colors[8], wingTime, breath + wings.swayY, false);
        }
        // side takes only -1 and 1, mirroring each leg and its two toe strokes about x = 0.
        for (int side = -1; side <= 1; side += 2) {
            strokeLine(canvas, paint, side * 19f, 60f, side * 21f, 89f, -6854067, 4.5f);
            strokeLine(canvas, paint, side * 21f, 89f, side * 35f, 96f, -6854067, 3.5f);
            strokeLine(canvas, paint, side * 21f, 89f, side * 10f, 98f, -6854067, 3.5f);
        }
        Path body = new Path();
        body.moveTo(-36f, -49f);
        body.cubicTo(-58f, -23f, -61f, 27f, -34f, 53f);
        body.cubicTo(-15f, 77f, 26f, 79f, 43f, 49f);
        body.cubicTo(61f, 10f, 46f, -32f, 29f, -52f);
        body.cubicTo(11f, -76f, -16f, -77f, -36f, -49f);
        body.close();
        fillPath(canvas, paint, wings.colors[2], body);
        configureStrokePaint(paint, -7114925, 2.2f);
        canvas.drawPath(body, paint);
        fillOval(canvas, paint, -29f, -6f, 29f, 55f, wings.colors[3]);
        Path helmet = new Path();
        helmet.moveTo(-22f, -110f);
        helmet.cubicTo(-34f, -130f, -20f, -140f, -10f, -125f);
        helmet.cubicTo(-9f, -145f, 9f, -147f, 12f, -125f);
        helmet.cubicTo(24f, -140f, 38f, -127f, 25f, -107f);
        helmet.close();
        // The helmet is drawn before the head so the head covers their overlap.
        fillPath(canvas, paint, wings.colors[0], helmet);
        configureStrokePaint(paint, -7180975, 2.1f);
        canvas.drawPath(helmet, paint);
        Path crest = new Path();
        crest.moveTo(-5f, -119f);
        crest.quadTo(1f, -135f, 7f, -119f);
        configureStrokePaint(paint, wings.colors[8], 3f);
        canvas.drawPath(crest, paint);
        Path head = new Path();
        head.moveTo(-33f, -43f);
        head.cubicTo(-55f, -61f, -53f, -96f, -35f, -111f);
        head.cubicTo(-18f, -126f, 18f, -126f, 35f, -111f);
        head.cubicTo(53f, -96f, 55f, -61f, 33f, -43f);
        head.cubicTo(16f, -31f, -16f, -31f, -33f, -43f);
        head.close();
        fillPath(canvas, paint, wings.colors[0], head);
        configureStrokePaint(paint, -7180975, 2.2f);
        canvas.drawPath(head, paint);
        fillOval(canvas, paint, -29f, -64f, 34f, -38f, wings.colors[1]);
        Path beak = new Path();
        beak.moveTo(1f, -111f);
        beak.quadTo(10f, -119f, 13f, -108f);
        beak.quadTo(9f, -103f, 1f, -104f);
        beak.quadTo(-7f, -104f, -10f, -109f);
        beak.quadTo(-5f, -118f, 1f, -111f);
        beak.close();
        fillPath(canvas, paint, wings.colors[8], beak);
        configureStrokePaint(paint, 1318283592, 1.4f);
        canvas.drawArc(-22f, -83f, 26f, -54f, 210f, 120f, false, paint);
        canvas.drawArc(-27f, 10f, 25f, 44f, 198f, 120f, false, paint);
        for (int eye = 0; eye < 2; eye++) {
            float eyeX = eye == 0 ? -17f : 20f;
            fillOval(canvas, paint, eyeX - 12f, -96f, eyeX + 12f, -70f, -132628);
            fillOval(canvas, paint, eyeX - 5f, -89f, eyeX + 9f, -72f, -6984630);
            fillOval(canvas, paint, eyeX - 4f, -88f, eyeX + 6f, -75f, -14209734);
            fillDot(canvas, paint, eyeX - 1f, -87f, 3.3f, 0xffffffff);
            fillDot(canvas, paint, eyeX + 6f, -79f, 1.7f, -671088641);
            // The comparison is strict: flap 0.6 draws a lid in colors[0] over the upper eye plus
            // a lash line, while 0.58 leaves the eye open.
            if (wings.flap > 0.58f) {
                fillRoundRect(canvas, paint, eyeX - 13f, -98f, eyeX + 13f, -75f, 6f, wings.colors[0]);
                strokeLine(canvas, paint, eyeX - 11f, -78f, eyeX + 11f, -78f, -6984109, 2.2f);
            }
        }
        Path mouth = new Path();
        mouth.moveTo(-13f, -60f);
        mouth.quadTo(1f, -67f, 14f, -60f);
        mouth.quadTo(8f, -51f, 1f, -46f);
        mouth.quadTo(-7f, -51f, -13f, -60f);
        mouth.close();
        fillPath(canvas, paint, wings.colors[7], mouth);
        configureStrokePaint(paint, -6786995, 1.5f);
        canvas.drawPath(mouth, paint);
        Path toothCurve = new Path();
        toothCurve.moveTo(-8f, -57f);
        toothCurve.quadTo(1f, -53f, 10f, -57f);
        configureStrokePaint(paint, -1432789438, 1.6f);
        canvas.drawPath(toothCurve, paint);
        fillDot(canvas, paint, -20f, -54f, 4f, 1022074773);
        fillDot(canvas, paint, 23f, -54f, 4f, 1022074773);
        // Large dots at (±44, -15) appear only on a side whose leaf is shown.
        if (leftBoy) {
            fillDot(canvas, paint, -44f, -15f, 8.5f, -1259888);
        }
        if (rightBoy) {
            fillDot(canvas, paint, 44f, -15f, 8.5f, -1259888);
        }
        // Small dots are drawn on both sides whatever leftBoy and rightBoy are.
        for (int boy = -1; boy <= 1; boy += 2) {
            fillDot(canvas, paint, boy * 44f, -15f, 3.2f, -6327220);
        }
        canvas.restore();
    }

    /**
     * y is the text baseline and, with CENTER alignment, cx is the horizontal middle. Typeface,
     * alignment and size are set after configureFillPaint because its reset would clear them.
     */
    public static void drawLabel(
            Canvas canvas,
            Paint paint,
            String text,
            float cx,
            float y,
            int size,
            int color
    ) {
        configureFillPaint(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size);
        canvas.drawText(text, cx, y, paint);
    }

    /**
     * The badge is a fixed 58 units tall whatever its width. A shadow is drawn first, 4 units
     * lower than the face, then the face, an outline inset by 3 and a size-22 label with its
     * baseline at cy + 6. gold selects the face and text colours.
     */
    public static void drawBadge(
            Canvas canvas,
            Paint paint,
            float cx,
            float cy,
            float width,
            String label,
            boolean gold,
            float appear
    ) {
        int color = gold ? -10627 : -2041140;
        float left = cx - width / 2f;
        float right = cx + width / 2f;
        fillRoundRect(canvas, paint, left, cy - 29f, right, cy + 31f, 30f, 897142077);
        fillRoundRect(canvas, paint, left, cy - 33f, right, cy + 25f, 29f, color);
        configureStrokePaint(paint, 2013265919, 2f);
        canvas.drawRoundRect(left + 3f, cy - 30f, right - 3f, cy + 22f, 28f, 28f, paint);
        drawLabel(canvas, paint, label, cx, cy + 6f, 22, gold ? -9875393 : -6317165);
    }

    private static void drawLeaf(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            int membrane,
            int vein,
            float time,
            float breath,
            boolean leftWing
    ) {
        canvas.save();
        canvas.translate(x, y);
        // Mirroring before rotating makes the left copy a reflection, so the same breath turns it
        // the opposite way on screen.
        canvas.scale(leftWing ? -1f : 1f, 1f);
        // breath is treated as radians and scaled by 0.43. For example, 0.5 rad becomes 28.65
        // degrees, times 0.43, which is about 12.3 degrees around the leaf's anchor.
        canvas.rotate((float) Math.toDegrees(breath) * 0.43f, 0f, 0f);
        Path path = new Path();
        path.moveTo(-3f, -14f);
        path.cubicTo(16f, -28f, 38f, -44f, 62f, -48f);
        path.cubicTo(75f, -45f, 65f, -24f, 52f, -17f);
        path.cubicTo(68f, -15f, 62f, -1f, 43f, 2f);
        path.cubicTo(46f, 14f, 25f, 20f, 5f, 9f);
        path.close();
        fillPath(canvas, paint, membrane, path);
        configureStrokePaint(paint, -6917035, 2.2f);
        canvas.drawPath(path, paint);
        configureStrokePaint(paint, -1870881648, 2f);
        canvas.drawLine(3f, 0f, 55f, -35f, paint);
        canvas.drawLine(22f, -8f, 52f, -6f, paint);
        fillOval(canvas, paint, 30f, -25f, 42f, -16f, vein);
        // This dot marks the anchor end of the leaf and is drawn last, on top.
        fillDot(canvas, paint, 7f, -1f, 5f, -399950);
        canvas.restore();
    }

    public static void drawCharacter(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            float scale,
            boolean happy,
            float mood,
            float time
    ) {
        // Passing walk = 0 takes the standing branch of drawWalkingCharacter.
        drawWalkingCharacter(canvas, paint, x, y, scale, happy, mood, time, 0f);
    }

    public static void drawWalkingCharacter(
            Canvas canvas,
            Paint paint,
            float x,
            float y,
            float scale,
            boolean happy,
            float mood,
            float time,
            float walk
    ) {
        // The local origin is the ground point between the feet, and the figure extends upward to
        // y = -270. happy switches the colour set and expression.
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        float clampedMood = Math.max(0f, Math.min(1f, mood));
        // The bob has an amplitude of 1 unit, and an unhappy character is phase-shifted by 1.3
        // rad.
        float bob = sine(1.55f * time + (happy ? 0f : 1.3f)) * 1.0f;
        fillOval(canvas, paint, -36f, -5f, 40f, 8f, 1081168957);
        // legSwing is in degrees: 15 times the clamped walk, oscillating at 10.5 rad per time
        // unit. For example, walk 0.5 at a sine peak gives 7.5 degrees.
        float legSwing = sine(10.5f * time + (happy ? 0f : 1.2f)) * 15f * BanMenStoryEngine.clamp(walk, 0f, 1f);
        // Above the 0.001 threshold the legs rotate in opposite directions around their hip
        // points. Each foot is drawn inside its leg's rotation so it moves with the leg.
        if (walk > 0.001f) {
            // Legs swing around their hips while walking.
            canvas.save();
            canvas.rotate(-legSwing, -15f, -73f);
            fillRoundRect(canvas, paint, -25f, -73f, -5f, 0f, 7f, happy ? -11377554 : -9217451);
            fillOval(canvas, paint, -34f, -15f, -1f, 7f, -11186346);
            canvas.restore();
            canvas.save();
            canvas.rotate(legSwing, 18f, -72f);
            fillRoundRect(canvas, paint, 8f, -72f, 29f, 0f, 7f, happy ? -11180947 : -9021103);
            fillOval(canvas, paint, 7f, -15f, 42f, 7f, -11448490);
            canvas.restore();
        } else {
            // The standing branch draws the same legs and feet unrotated.
            fillRoundRect(canvas, paint, -25f, -73f, -5f, 0f, 7f, happy ? -11377554 : -9217451);
            fillRoundRect(canvas, paint, 8f, -72f, 29f, 0f, 7f, happy ? -11180947 : -9021103);
            fillOval(canvas, paint, -34f, -15f, -1f, 7f, -11186346);
            fillOval(canvas, paint, 7f, -15f, 42f, 7f, -11448490);
        }
        Path coat = new Path();
        // Only the shoulder points and the neck control point follow the bob, so the neckline
        // rises and falls while the hem stays fixed.
        float shoulderY = -188f + bob;
        coat.moveTo(-18f, shoulderY);
        coat.cubicTo(-41f, -186f, -53f, -159f, -47f, -123f);
        coat.lineTo(-39f, -68f);
        coat.quadTo(-32f, -52f, -17f, -49f);
        coat.quadTo(1f, -45f, 20f, -49f);
        coat.quadTo(37f, -52f, 40f, -68f);
        coat.lineTo(48f, -123f);
        coat.cubicTo(52f, -160f, 36f, -186f, 18f, shoulderY);
        coat.quadTo(0f, bob + -194f, -18f, shoulderY);
        coat.close();
        fillPath(canvas, paint, happy ? -9396577 : -2846624, coat);
        configureStrokePaint(paint, -8361897, 2f);
        canvas.drawPath(coat, paint);
        // Arms are thick stroked lines. Cuffs and hands are drawn after them at the lower ends.
        strokeLine(canvas, paint, -33f, -150f, -60f, -111f, happy ? -10054500 : -3899051, 17f);
        strokeLine(canvas, paint, 36f, -150f, 59f, -113f, happy ? -10054500 : -3899051, 17f);
        fillRoundRect(canvas, paint, -67f, -123f, -52f, -107f, 6f, happy ? -7423817 : -1922441);
        fillRoundRect(canvas, paint, 51f, -126f, 66f, -110f, 6f, happy ? -7423817 : -1922441);
        fillOval(canvas, paint, -68f, -116f, -50f, -95f, -1458280);
        fillOval(canvas, paint, 50f, -119f, 68f, -99f, -1458280);
        Path collar = new Path();
        collar.moveTo(-27f, -184f);
        collar.lineTo(0f, -166f);
        collar.lineTo(27f, -184f);
        collar.quadTo(0f, -202f, -27f, -184f);
        collar.close();
        fillPath(canvas, paint, happy ? -1515321 : -662588, collar);
        fillRoundRect(canvas, paint, -14f, -203f, 14f, -166f, 12f, -1524848);
        fillOval(canvas, paint, -32f, -251f, 33f, -171f, -996961);
        fillOval(canvas, paint, -36f, -215f, -27f, -192f, -1656945);
        fillOval(canvas, paint, 27f, -215f, 36f, -192f, -1656945);
        Path hair = new Path();
        hair.moveTo(-30f, -223f);
        hair.cubicTo(-39f, -257f, -9f, -264f, 12f, -255f);
        hair.cubicTo(32f, -252f, 37f, -234f, 30f, -220f);
        hair.cubicTo(17f, -232f, 8f, -238f, -2f, -236f);
        hair.cubicTo(-10f, -233f, -17f, -225f, -30f, -223f);
        hair.close();
        fillPath(canvas, paint, happy ? -9932680 : -10991296, hair);
        fillRoundRect(canvas, paint, -11f, -270f, 12f, -254f, 6f, happy ? -9866114 : -9021110);
        configureStrokePaint(paint, happy ? -9142912 : -8822190, 2f);
        canvas.drawArc(-16f, -255f, 17f, -232f, 206f, 118f, false, paint);
        float frown;
        if (happy) {
            frown = 0f;
        } else {
            // The smoothstep argument mood * 2 reaches 1 at mood 0.5.
            frown = 1f - BanMenStoryEngine.smoothstep(clampedMood * 2f);
        }
        // This argument is 0 at mood 0.49 and 1 at about 0.907.
        float browLift = happy ? 0f : BanMenStoryEngine.smoothstep((clampedMood - 0.49f) * 2.4f);
        for (int side = -1; side <= 1; side += 2) {
            float eyeX = side * 12;
            float eyeLeft = eyeX - 8f;
            float eyeRight = eyeX + 8f;
            fillOval(canvas, paint, eyeLeft, -217f, eyeRight, -203f, -1813);
            fillOval(canvas, paint, eyeX - 3.6f, -214f, eyeX + 5f, -204f, -9678006);
            fillDot(canvas, paint, eyeX + 1f, -209f, 2.8f, -14078928);
            fillDot(canvas, paint, eyeX, -212.5f, 1.9f, 0xffffffff);
            Path brow = new Path();
            // Because y grows downward, frown lowers both brow ends by up to 1.2 and drops the
            // middle by 3, while browLift raises the middle by up to 3.5.
            float browDrop = frown * 1.2f;
            brow.moveTo(eyeLeft, -222f - browDrop);
            brow.quadTo(eyeX, -226f - 3.5f * browLift + 3f * frown, eyeRight, -221f - browDrop);
            configureStrokePaint(paint, -7970225, 2.5f);
            canvas.drawPath(brow, paint);
            if (happy) {
                configureStrokePaint(paint, -6392230, 1.8f);
                canvas.drawArc(eyeX - 10f, -213f, eyeX + 10f, -202f, 7f, 150f, false, paint);
            }
        }
        fillOval(canvas, paint, -4f, -205f, 4f, -197f, -2317697);
        fillDot(canvas, paint, -23f, -196f, 5f, 802128757);
        fillDot(canvas, paint, 23f, -196f, 5f, 802128757);
        Path mouth = new Path();
        mouth.moveTo(-10f, -187f);
        // The control y is -181 when happy, which dips into a smile. Below mood 0.35 it is -192,
        // which arches upward. Otherwise it is -185 + 6 * mood, so mood 0.5 gives -182 and exactly
        // 0.35 gives -182.9.
        mouth.quadTo(0f, (happy ? 6f : clampedMood < 0.35f ? -5f : 2f + clampedMood * 6f) + -187f, 10f, -187f);
        configureStrokePaint(paint, -7644341, 2.2f);
        canvas.drawPath(mouth, paint);
        if (happy) {
            Path smile = new Path();
            smile.moveTo(-11f, -179f);
            smile.quadTo(0f, -169f, 11f, -179f);
            configureStrokePaint(paint, -7764352, 2.4f);
            canvas.drawPath(smile, paint);
        }
        Path scarf = new Path();
        scarf.moveTo(-26f, -182f);
        scarf.quadTo(-13f, -169f, 0f, -164f);
        scarf.quadTo(13f, -169f, 26f, -182f);
        configureStrokePaint(paint, happy ? -3482659 : -8269, 5.2f);
        canvas.drawPath(scarf, paint);
        // A translucent centre line runs down the coat and is crossed by the belt and its buckle
        // dot.
        strokeLine(canvas, paint, 0f, -160f, 0f, -91f, happy ? 1434957753 : 1442837207, 2f);
        fillRoundRect(canvas, paint, -31f, -111f, 32f, -99f, 6f, -5802670);
        fillDot(canvas, paint, 0f, -106f, 2.4f, -732004);
        canvas.restore();
    }

    /**
     * Returns Math.sin as a float; the argument is in radians.
     */
    public static float sine(float value) {
        return (float) Math.sin(value);
    }

    // Maps a point in figure space to a body-part index, or -1 when it lies below the figure.
    public static int regionAt(float x, float y) {
        // Bands are tested from the top down and the first match wins. For example, (0, 0) returns
        // 3, (-50, 50) returns 6, (10, 50) returns 8, and (0, 50) returns 2 because x > 0 fails.
        if (y < -64f) {
            // In the top band, x at 30 or more returns 0, the same as x below -20.
            return x < -20f ? 0 : x < 30f ? 1 : 0;
        }
        if (y < -23f) {
            return x < -52f ? 4 : x > 52f ? 5 : 0;
        }
        if (y < 33f) {
            if (x < -48f) {
                return 4;
            }
            if (x > 48f) {
                return 5;
            }
            return Math.abs(x) < 24f ? 3 : 2;
        }
        if (y < 71f) {
            return x < -43f ? 6 : x > 43f ? 7 : x > 0f ? 8 : 2;
        }
        return -1;
    }

    public static void configureFillPaint(Paint paint, int color) {
        // reset clears the shader, typeface, text settings and stroke settings, so every helper
        // starts from defaults whatever the previous call left.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * This applies the fill setup first, including the reset, then switches to stroke style with
     * round caps and joins.
     */
    public static void configureStrokePaint(Paint paint, int color, float width) {
        configureFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public static void fillRoundRect(
            Canvas canvas,
            Paint paint,
            float left,
            float top,
            float right,
            float bottom,
            float radius,
            int color
    ) {
        configureFillPaint(paint, color);
        // The same radius is used on both axes, and 0 gives square corners.
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    public static void fillOval(
            Canvas canvas,
            Paint paint,
            float left,
            float top,
            float right,
            float bottom,
            int color
    ) {
        configureFillPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    public static void fillDot(Canvas canvas, Paint paint, float x, float y, float radius, int color) {
        configureFillPaint(paint, color);
        canvas.drawCircle(x, y, radius, paint);
    }

    private static void fillPath(Canvas canvas, Paint paint, int color, Path path) {
        configureFillPaint(paint, color);
        canvas.drawPath(path, paint);
    }

    public static void strokeLine(
            Canvas canvas,
            Paint paint,
            float x1,
            float y1,
            float x2,
            float y2,
            int color,
            float width
    ) {
        configureStrokePaint(paint, color, width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private static float easeProgress(float value) {
        // Only drawSwoosh uses this; it delegates to BanMenStoryEngine.smoothstep.
        return BanMenStoryEngine.smoothstep(value);
    }

    // Draws a repeating row of translucent white clouds shifted by drift + scroll.
    public static void drawScrollingTiles(Canvas canvas, Paint paint, float width, float drift, float scroll) {
        float offset = drift + scroll;
        // Tiles repeat every 190 units. For example, offset 500 and width 1080 give left =
        // floor(2.63) - 1 = 1 and right = 1 + 6 + 3 = 10, and index 10 sits at x 1400, past the
        // right edge.
        int left = (int) Math.floor(offset / 190f) - 1;
        int right = left + (int) Math.ceil(width / 190f) + 3;
        for (int index = left; index <= right; index++) {
            float x = index * 190f - offset;
            // floorMod keeps the three-step height pattern tied to the tile index even for
            // negative indices; index -1 gives 2, so y is 137.
            float y = 111f + Math.floorMod(index, 3) * 13f;
            fillOval(canvas, paint, x - 38f, y - 5f, x + 86f, y + 28f, -1207959553);
            fillOval(canvas, paint, x - 13f, y - 16f, x + 59f, y + 21f, -956301313);
        }
    }

    /**
     * Draws in screen space with no camera, mixing width fractions and fixed units. Layers go sky
     * gradient, clouds, hills, ground, wall and roof, then interior pieces, and sway only the
     * petals with time.
     */
    public static void drawHouseScene(Canvas canvas, Paint paint, float width, float height, float time, float focus) {
        configureFillPaint(paint, -664135);
        paint.setShader(new LinearGradient(0f, 0f, 0f, height, -4725260, -3378, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);
        // Clouds drift with time only, because the scroll argument is 0.
        drawScrollingTiles(canvas, paint, width, 4f * time, 0f);
        fillOval(canvas, paint, -130f, 330f, width * 0.75f, 570f, -4727119);
        fillOval(canvas, paint, width * 0.30f, 365f, width + 160f, 592f, -7221846);
        fillRoundRect(canvas, paint, 0f, height * 0.62f, width, height, 0f, -2309475);
        fillRoundRect(canvas, paint, 15f, 174f, width - 18f, 535f, 16f, -1124432);
        fillRoundRect(canvas, paint, 22f, 180f, 42f, 575f, 7f, -5540007);
        fillRoundRect(canvas, paint, width - 47f, 180f, width - 26f, 575f, 7f, -5540007);
        // The closed band runs from beyond the left edge up to a peak at 0.48 of the width and
        // down past the right edge. It is 24 thick at the ends and 34 at the peak.
        Path roofLeft = new Path();
        roofLeft.moveTo(-21f, 192f);
        roofLeft.lineTo(width * 0.48f, 112f);
        roofLeft.lineTo(width + 35f, 192f);
        roofLeft.lineTo(width + 35f, 216f);
        roofLeft.lineTo(width * 0.48f, 146f);
        roofLeft.lineTo(-21f, 215f);
        roofLeft.close();
        fillPath(canvas, paint, -7047585, roofLeft);
        configureStrokePaint(paint, -9086385, 3.4f);
        canvas.drawPath(roofLeft, paint);
        for (int tile = 0; tile < 9; tile++) {
            float x = 23f + tile * 49f;
            // Each tick rises 5 units per step away from tile 4, so the middle tick is lowest and
            // ticks 0 and 8 sit 20 higher.
            strokeLine(canvas, paint, x, 184f - Math.abs(4 - tile) * 5f, x, 196f - Math.abs(4 - tile) * 5f, -1914846812, 2f);
        }
        fillRoundRect(canvas, paint, width * 0.40f, 212f, width * 0.72f, 388f, 13f, -6589097);
        fillRoundRect(canvas, paint, width * 0.42f, 220f, width * 0.70f, 380f, 5f, -4396836);
        for (int blossom = 0; blossom < 5; blossom++) {
            // blossom % 2 alternates two columns 23 apart while each dot steps 13 down.
            fillDot(canvas, paint, width * 0.49f + (blossom % 2) * 23f, 296f + blossom * 13f, 30f, -8207725);
        }
        strokeLine(canvas, paint, width * 0.55f, 220f, width * 0.55f, 384f, -6589097, 6f);
        strokeLine(canvas, paint, 54f, 238f, 76f, 335f, -6785444, 7f);
        fillRoundRect(canvas, paint, 49f, 227f, 82f, 248f, 7f, -6575183);
        strokeLine(canvas, paint, 91f, 240f, 98f, 326f, -7310759, 7f);
        fillRoundRect(canvas, paint, 52f, 365f, 154f, 379f, 5f, -4549784);
        for (int window = 0; window < 3; window++) {
            fillDot(canvas, paint, 75f + window * 32f, 371f, 13f, -2376823);
        }
        // The translucent oval is drawn before the band above it so it shows only as a fringe
        // beneath.
        fillOval(canvas, paint, 37f, 545f, width - 25f, 589f, 949119824);
        fillRoundRect(canvas, paint, 46f, 491f, width - 32f, 551f, 17f, -5473969);
        fillRoundRect(canvas, paint, 48f, 488f, width - 34f, 531f, 12f, -2053525);
        for (int stroke = 0; stroke < 5; stroke++) {
            strokeLine(canvas, paint, 65f, 500f + stroke * 6f, width - 50f, 500f + stroke * 6f, 732195912, 1.5f);
        }
        fillRoundRect(canvas, paint, 71f, 533f, 92f, 656f, 7f, -6327981);
        fillRoundRect(canvas, paint, width - 83f, 533f, width - 62f, 656f, 7f, -6327981);
        for (int petal = 0; petal < 10; petal++) {
            // Each petal sways ±70 around 0.4 of the width, with phases 2 rad apart, so the stack
            // 13 apart never moves in step.
            float sway = sine(time * 0.8f + petal * 2f) * 70f;
            fillDot(canvas, paint, width * 0.4f + sway, 198f + petal * 13f, 1.7f, 1124066731);
        }
    }
}
