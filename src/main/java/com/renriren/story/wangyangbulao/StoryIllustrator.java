/*
 * Paints a picture-book scene and its reusable parts straight onto an Android Canvas, using static
 * helpers that all share one Paint passed in by the caller. Each fill helper, and also applyStroke
 * and drawLabel, starts with resetPaint, so settings left on the Paint by an earlier shape never
 * carry into the next one. Animated parts take a seconds value that drives sine-based sway. Most
 * also take a transition amount that blendColor uses to move each colour from the first to the
 * second colour of a pair. drawBackdrop builds the whole background layer by layer, and drawPanel
 * adds shelves and a stack in front of it. drawFigure and drawFigureAnimated draw a character in
 * its own translated and scaled space, then restore the canvas.
 */
package com.renriren.story.wangyangbulao;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Canvas-only catalogue of story-book scenes and reusable illustration parts.
 * It contains no data storage, persistence, or orchestration.
 */
public final class StoryIllustrator {
    static final float baseRatio = 0.080f;

    /**
     * The constructor is private so the class cannot be instantiated; all of its members are
     * static.
     */
    private StoryIllustrator() {}

    /**
     * Narrows Math.sin to float. The argument is in radians, so a call such as sine(0.6f *
     * seconds) repeats about every 10.5 seconds (2π / 0.6).
     */
    static float sine(float value) {
        return (float) Math.sin(value);
    }

    /**
     * The Paint is reset before the stroke settings are applied, so a fill style, shader or
     * typeface left from an earlier shape cannot carry over. Round caps and joins soften line ends
     * and path corners.
     */
    static void applyStroke(Paint paint, int color, float width) {
        resetPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Because of CENTER alignment, x is the horizontal middle of the text. y is the baseline, not
     * the top. size is a pixel text size. The typeface is looked up again on every call.
     */
    static void drawLabel(Canvas canvas, Paint paint, String text, float x, float y,
                          int color, int size) {
        resetPaint(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Moves 26 px right of the shelf-level anchor, but never past 86.5% of the width. For width
     * 1000, mode 0 gives min(765 + 26, 865) = 791, while mode 2 gives min(845 + 26, 865) = 865.
     */
    static float computeSlotX(float width, int mode) {
        return Math.min(computeOffsetX(width, mode) + 26f, width * 0.865f);
    }

    /**
     * Scales its argument by 0.870. drawDotRow uses the result as the vertical position of the paw
     * row.
     */
    static float shrinkWidth(float height) {
        return height * 0.870f;
    }

    /**
     * Draws a rounded column that rises 126·size above (x, y), with five overlapping circles on
     * top of it. Both the column and the circles take their colours from transition.
     */
    static void drawBubbles(Canvas canvas, Paint paint, float x, float y,
                            float size, float seconds, float transition) {
        fillRoundRect(canvas, paint, x - 12 * size, y - 126 * size,
                x + 12 * size, y, 8 * size,
                blendColor(0xFF9E7656, 0xFF776975, transition));
        for (int index = 0; index < 5; index++) {
            // index − 2 runs from −2 to 2, so the circles sit 19·size apart and are centred on x.
            // Their sway of ±2.2 px is not scaled by size. Odd indices sit 22·size higher, and the
            // radii cycle through 37, 32 and 27 times size.
            float bubbleX = x + (index - 2) * 19 * size
                    + sine(0.45f * seconds + index) * 2.2f;
            float bubbleY = y - (130 + (index % 2) * 22) * size;
            fillCircle(canvas, paint, bubbleX, bubbleY, (37 - (index % 3) * 5) * size,
                    blendColor(index % 2 == 0 ? 0xFF6BBE86 : 0xFF82C68A,
                            0xFF577F80, transition));
        }
    }

    /**
     * Returns 87.8% of the given height.
     */
    static float scaleHeight(float height) {
        return height * 0.878f;
    }

    /**
     * Lays out up to five paws from computeSlotX(width, mode), 25 px apart, at the height returned
     * by shrinkWidth. Their colour follows selection. Alternate paws drop by −5 or +6 px and tilt
     * by −11° or +11°. Their scale cycles through 0.96, 1.01 and 1.06.
     */
    static void drawDotRow(Canvas canvas, Paint paint, float width, float height,
                           int mode, float selection, float seconds) {
        float offsetX = computeSlotX(width, mode);
        float offsetY = shrinkWidth(height);
        int progressColor = blendColor(0xFF80604A, 0xFF58616A, selection);
        for (int index = 0; index < 5; index++) {
            float pawX = offsetX + index * 25f;
            // Stops once a paw would start more than 12 px past the right edge. For width 400 and
            // mode 2 the row starts at min(338 + 26, 346) = 346, so paws fall at 346, 371 and 396;
            // the fourth, at 421, is beyond 412 and ends the loop.
            if (pawX > width + 12f) break;
            float sink = (index % 2 == 0 ? -5f : 6f);
            float scale = 0.96f + (index % 3) * 0.05f;
            drawPaw(canvas, paint, pawX, offsetY + sink, scale, progressColor,
                    index % 2 == 0 ? -11f : 11f);
        }
    }

    /**
     * The layers are painted back to front: the sky gradient, then the glowing disc, stars,
     * clouds, three hill bands, the trail, grass tufts, sparkles, the bubble column, and finally
     * drawMoon at the cottage point. Each later layer therefore covers the earlier ones.
     */
    static void drawBackdrop(Canvas canvas, Paint paint, float width, float height,
                             float seconds, float transition) {
        int topSky = blendColor(0xFF93D9F5, 0xFF263968, transition);
        int bottomSky = blendColor(0xFFFFE7AF, 0xFF7584A4, transition);
        resetPaint(paint, topSky);
        // The gradient runs only down to 66% of the height, and CLAMP keeps the bottom colour
        // below that. The same value is reused later as the control point of the near hills.
        float gradientEnd = height * 0.660f;
        paint.setShader(new LinearGradient(0, 0, 0, gradientEnd, topSky,
                bottomSky, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(null);

        // The halo radius pulses between 32 and 36 px around a fixed 23 px core.
        float celestialPulse = 34f + sine(0.6f * seconds) * 2f;
        int celestialHalo = blendColor(0x55FFF4B6, 0x44FAF1CC, transition);
        float celestialX = width * 0.80f;
        float celestialY = height * 0.14f;
        fillCircle(canvas, paint, celestialX, celestialY, celestialPulse, celestialHalo);
        fillCircle(canvas, paint, celestialX, celestialY, 23f,
                blendColor(0xFFFFDD6A, 0xFFECE6D8, transition));

        for (int index = 0; index < 10; index++) {
            // The modular formulas scatter ten stars in fixed places without any randomness. Index
            // 0 sits at 19/99 of the width, index 1 at 66/99 and index 2 at 14/99. The y fractions
            // are 0.05, 0.16, 0.27 and 0.11 for the first four stars.
            float starX = ((index * 47 + 19) % 99) * width / 99f;
            float starY = height * (0.05f + ((index * 11 % 27) * 0.01f));
            // The radius is transition times (index % 3 + 1.2). It is not passed through ease, so
            // at transition 0 the stars have zero radius.
            fillCircle(canvas, paint, starX, starY, transition * (index % 3 + 1.2f),
                    0xCCFFF6DE);
        }

        for (int index = 0; index < 4; index++) {
            // The clouds sit at 12%, 39%, 66% and 93% of the width and drift by ±9 px. Their rows
            // alternate between 20% and 28.5% of the height.
            float cloudX = width * (0.12f + index * 0.27f)
                    + sine(0.1f * seconds + index) * 9f;
            float cloudY = height * (0.20f + (index % 2) * 0.085f);
            drawCloud(canvas, paint, cloudX, cloudY, 0.77f, transition);
        }

        Path farHills = new Path();
        farHills.moveTo(0, height * 0.50f);
        // farDip is shared with the end point of the middle hills, so the two bands meet at the
        // same height at 68% of the width.
        float farDip = height * 0.53f;
        farHills.cubicTo(width * 0.22f, height * 0.40f, width * 0.34f, farDip,
                width * 0.52f, height * 0.46f);
        farHills.cubicTo(width * 0.74f, height * 0.38f, width * 0.87f, height * 0.47f,
                width, height * 0.43f);
        farHills.lineTo(width, height);
        farHills.lineTo(0, height);
        farHills.close();
        resetPaint(paint, blendColor(0xFF92C5A0, 0xFF526F88, transition));
        canvas.drawPath(farHills, paint);

        Path middleHills = new Path();
        middleHills.moveTo(0, height * 0.59f);
        float middleCrest = height * 0.51f;
        middleHills.cubicTo(width * 0.25f, middleCrest, width * 0.49f, height * 0.60f,
                width * 0.68f, farDip);
        middleHills.quadTo(width * 0.89f, middleCrest, width, height * 0.57f);
        middleHills.lineTo(width, height);
        middleHills.lineTo(0, height);
        middleHills.close();
        resetPaint(paint, blendColor(0xFF7EB78C, 0xFF3B6981, transition));
        canvas.drawPath(middleHills, paint);

        Path nearHills = new Path();
        nearHills.moveTo(0, height * 0.73f);
        nearHills.cubicTo(width * 0.32f, gradientEnd, width * 0.65f, height * 0.71f,
                width, height * 0.68f);
        nearHills.lineTo(width, height);
        nearHills.lineTo(0, height);
        nearHills.close();
        resetPaint(paint, blendColor(0xFF87C37A, 0xFF45677D, transition));
        canvas.drawPath(nearHills, paint);

        float cottageX = width * 0.30f;
        float cottageY = height * 0.63f;
        Path trail = new Path();
        // The trail starts as a narrow gap at the cottage point, from −16 to +17 px across. It
        // widens to meet the bottom edge between 10.5% and 44.5% of the width.
        float trailTop = cottageY + 2f;
        trail.moveTo(cottageX - 16f, trailTop);
        trail.cubicTo(width * 0.265f, height * 0.745f, width * 0.175f, height * 0.87f,
                width * 0.105f, height);
        trail.lineTo(width * 0.445f, height);
        trail.cubicTo(width * 0.402f, height * 0.872f, width * 0.358f, height * 0.746f,
                cottageX + 17f, trailTop);
        trail.close();
        resetPaint(paint, blendColor(0xFFDEC39A, 0xFF7A8490, transition));
        canvas.drawPath(trail, paint);

        for (int index = 0; index < 16; index++) {
            float tuftX = ((index * 29 + 7) % 99) * width / 99f;
            float tuftY = height * (0.73f + ((index * 17 % 24) * 0.01f));
            // Tufts whose x lies between 49% and 92% of the width and whose y is above 83% of the
            // height are skipped, so that box stays clear of grass.
            if (!(tuftX > width * 0.49f && tuftX < width * 0.92f && tuftY < height * 0.83f)) {
                drawSpikes(canvas, paint, tuftX, tuftY, 0.7f + (index % 3) * 0.18f,
                        seconds + index, transition);
            }
        }

        for (int index = 0; index < 6; index++) {
            float sparkX = ((index * 19 + 11) % 99) * width / 99f;
            float sparkY = height * (0.78f + (index % 3) * 0.064f);
            // Sparkle 4 is lifted to 16 px below the midpoint of two edges: the second support
            // row's lower edge in drawShelves (scaleMid + 114 + 8) and the top of the band in
            // drawBookStack (scaleTop − 6). For height 800 the sum is (472 + 122 + 654) = 1248, so
            // 1248 / 2 + 16 = 640.
            if (index == 4) sparkY =
                    (scaleMid(height) + 114f + 8f + (scaleTop(height) - 6f)) * 0.5f + 16f;
            drawSparkle(canvas, paint, sparkX, sparkY, seconds + index, transition);
        }

        drawBubbles(canvas, paint, width * 0.17f, height * 0.62f, 0.95f,
                seconds, transition);
        // drawMoon is drawn last so its shapes sit over the trail start and the grass.
        drawMoon(canvas, paint, cottageX, cottageY, seconds, transition);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top,
                              float right, float bottom, float radius, int color) {
        resetPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Draws a pill about 57 px tall and width wide, centred on (centerX, centerY). A warm badge
     * bobs by ±2.3 px and uses a different face colour. The shadow is drawn first, 4 px lower, so
     * the face covers all of it except the bottom edge.
     */
    static void drawBadge(Canvas canvas, Paint paint, float centerX, float centerY,
                          float width, String text, float seconds, boolean warm) {
        float lift = warm ? sine(3.2f * seconds) * 2.3f : 0f;
        float left = centerX - width * 0.5f;
        float top = centerY - 28f + lift;
        float right = centerX + width * 0.5f;
        float bottom = centerY + 29f + lift;
        fillRoundRect(canvas, paint, left, top + 4f, right, bottom + 4f,
                29f, 0x44685B4B);
        fillRoundRect(canvas, paint, left, top, right, centerY + 27f + lift,
                28f, warm ? 0xFFFFCC68 : 0xFFCFD0CA);
        // The outline is inset by 2 px on each side with radius 26, so it sits just inside the 28
        // px face corners.
        applyStroke(paint, 0xD9FFF5C8, 2.1f);
        canvas.drawRoundRect(left + 2f, centerY - 26f + lift, right - 2f, centerY + 25f + lift,
                26f, 26f, paint);
        drawLabel(canvas, paint, text, centerX, centerY + 8f + lift,
                0xFF7C4D4C, 21);
    }

    /**
     * Every blend weight and lerp amount passes through here, which means
     * WangYangStoryEngine.clamp01 decides how out-of-range amounts are treated.
     */
    static float ease(float value) {
        return WangYangStoryEngine.clamp01(value);
    }

    private static void drawCloud(Canvas canvas, Paint paint, float centerX,
                                  float centerY, float size, float transition) {
        // All four parts share one colour, so the oval and the three circles merge into a single
        // silhouette about 88 size-units wide.
        int cloudColor = blendColor(0xD8FFFFFF, 0x8BB9BAC9, transition);
        fillOval(canvas, paint, centerX - 48 * size, centerY - 11 * size,
                centerX + 40 * size, centerY + 19 * size, cloudColor);
        fillCircle(canvas, paint, centerX - 24 * size, centerY - 14 * size,
                24 * size, cloudColor);
        fillCircle(canvas, paint, centerX + 7 * size, centerY - 22 * size,
                31 * size, cloudColor);
        fillCircle(canvas, paint, centerX + 26 * size, centerY - 8 * size,
                18 * size, cloudColor);
    }

    static void fillCircle(Canvas canvas, Paint paint, float centerX, float centerY,
                           float radius, int color) {
        resetPaint(paint, color);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * Passes a voiceStrength of 0, so mouthOpenness stays 0 and the figure gets no voice-driven
     * lift or limb swing.
     */
    static void drawFigure(Canvas canvas, Paint paint, float centerX, float centerY,
                           float sizeMultiplier, float seconds, int type, boolean typeOnly) {
        drawFigureAnimated(canvas, paint, centerX, centerY, sizeMultiplier,
                seconds, type, typeOnly, 0f);
    }

    /**
     * Draws in a local space with the origin at the figure's feet, translated to (centerX,
     * centerY) and scaled uniformly by sizeMultiplier. The shapes reach up to about y = −242. Each
     * limb rotation has its own save/restore pair so angles never add up, and the final restore
     * undoes the outer translate and scale.
     */
    static void drawFigureAnimated(Canvas canvas, Paint paint, float centerX,
                                   float centerY, float sizeMultiplier,
                                   float seconds, int type, boolean typeOnly,
                                   float voiceStrength) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.scale(sizeMultiplier, sizeMultiplier);

        float sway = sine(8.3f * seconds);
        // Negative voiceStrength is clamped to 0, and sway makes the value swing between
        // −voiceStrength and +voiceStrength. For voiceStrength 1 and sway 0.5 the whole figure
        // lifts 1.35 px, the legs rotate ±6° about (∓16, −37), and the arms add ±5.5°.
        float mouthOpenness = Math.max(0f, voiceStrength) * sway;
        canvas.translate(0f, -Math.abs(mouthOpenness) * 2.7f);
        // The translucent ground shadow is drawn after the lift, so it rises with the body.
        fillOval(canvas, paint, -40f, -5f, 42f, 7f, 0x33504840);

        int bodyColor = typeOnly ? 0xFF58647D : 0xFF654E3F;
        canvas.save();
        canvas.rotate(mouthOpenness * 12f, -16f, -37f);
        fillRoundRect(canvas, paint, -27f, -48f, -9f, -2f, 8f,
                typeOnly ? 0xFF777E90 : 0xFF756A54);
        fillOval(canvas, paint, -30f, -12f, -5f, 4f, bodyColor);
        canvas.restore();

        canvas.save();
        canvas.rotate(-mouthOpenness * 12f, 16f, -37f);
        fillRoundRect(canvas, paint, 9f, -48f, 27f, -2f, 8f,
                typeOnly ? 0xFF777E90 : 0xFF756A54);
        fillOval(canvas, paint, 6f, -12f, 33f, 4f, bodyColor);
        canvas.restore();

        int furColor = typeOnly ? 0xFF6586A4 : 0xFF78AD79;
        float gestureLeft = 7f;
        float gestureRight = -7f;
        // Only one arm angle changes per type. Without typeOnly, types 1, 3, 5 and 6 raise the
        // right arm to −26°, −18°, −22° or −53°, and type 2 sets the left arm to 16°. With
        // typeOnly, only type 5 changes, with the right arm at −43°.
        if (!typeOnly) {
            if (type == 1) gestureRight = -26f;
            else if (type == 2) gestureLeft = 16f;
            else if (type == 3) gestureRight = -18f;
            else if (type == 5) gestureRight = -22f;
            else if (type == 6) gestureRight = -53f;
        } else if (type == 5) {
            gestureRight = -43f;
        }
        // A ±6° oscillation is added to the right arm only when typeOnly is set and the type is 5.
        // A ±1.2° wobble moves the two arms in opposite directions.
        float hopArc = typeOnly && type == 5 ? sine(3.5f * seconds) * 6f : 0f;
        float wobble = sine(2.5f * seconds) * 1.2f;
        canvas.save();
        canvas.rotate(gestureLeft + mouthOpenness * 11f + wobble, -29f, -104f);
        fillRoundRect(canvas, paint, -44f, -106f, -27f, -43f, 9f, furColor);
        fillCircle(canvas, paint, -36f, -43f, 8f, 0xFFFFD6B5);
        canvas.restore();

        canvas.save();
        canvas.rotate(gestureRight - mouthOpenness * 11f - wobble + hopArc,
                29f, -104f);
        fillRoundRect(canvas, paint, 27f, -106f, 44f, -43f, 9f, furColor);
        fillCircle(canvas, paint, 36f, -43f, 8f, 0xFFFFD6B5);
        canvas.restore();

        // The arms are drawn before either torso variant, so the torso covers the arm tops and
        // only the lower arms and hand circles show.
        if (typeOnly) {
            Path dress = new Path();
            dress.moveTo(-28f, -123f);
            dress.quadTo(0f, -133f, 29f, -123f);
            dress.lineTo(39f, -40f);
            dress.quadTo(0f, -25f, -39f, -40f);
            dress.close();
            resetPaint(paint, furColor);
            canvas.drawPath(dress, paint);
            fillPolygon(canvas, paint, 0xFFE8E5D4, -13f, -122f, 12f, -121f,
                    0f, -72f);
            applyStroke(paint, 0xFF4F6B87, 3f);
            canvas.drawLine(-28f, -61f, 29f, -61f, paint);
        } else {
            fillRoundRect(canvas, paint, -34f, -125f, 35f, -39f, 15f, furColor);
            fillPolygon(canvas, paint, 0xFFF2E4B4, -13f, -122f, 10f, -122f, 0f, -84f);
            fillRoundRect(canvas, paint, -34f, -60f, 35f, -47f, 5f, 0xFFAE8057);
            fillCircle(canvas, paint, 2f, -54f, 5f, 0xFFFFD58A);
        }

        // The neck, ear circles and head oval come after the torso so they cover its upper edge.
        fillRoundRect(canvas, paint, -11f, -133f, 11f, -118f, 6f, 0xFFF2BF99);
        fillCircle(canvas, paint, -39f, -160f, 10f, 0xFFF1BE9A);
        fillCircle(canvas, paint, 39f, -160f, 10f, 0xFFF1BE9A);
        fillOval(canvas, paint, -43f, -204f, 44f, -118f,
                typeOnly ? 0xFFF1C9A9 : 0xFFF8CDA7);
        if (typeOnly) {
            fillOval(canvas, paint, -43f, -211f, 43f, -184f, 0xFFE3E4DA);
            Path braid = new Path();
            braid.moveTo(-39f, -185f);
            braid.quadTo(-16f, -200f, 3f, -190f);
            braid.quadTo(23f, -198f, 40f, -185f);
            braid.lineTo(36f, -206f);
            braid.lineTo(-36f, -209f);
            braid.close();
            resetPaint(paint, 0xFFE7E7DE);
            canvas.drawPath(braid, paint);
            Path beak = new Path();
            beak.moveTo(-27f, -143f);
            beak.quadTo(-25f, -96f, 0f, -91f);
            beak.quadTo(27f, -96f, 28f, -143f);
            beak.quadTo(0f, -125f, -27f, -143f);
            beak.close();
            resetPaint(paint, 0xFFF0EEE7);
            canvas.drawPath(beak, paint);
            applyStroke(paint, 0xFFC0C7C6, 1.8f);
            canvas.drawLine(-11f, -113f, 0f, -100f, paint);
            canvas.drawLine(9f, -113f, 0f, -100f, paint);
        } else {
            fillOval(canvas, paint, -15f, -145f, -1f, -138f, 0xFF836353);
            fillOval(canvas, paint, 1f, -145f, 15f, -138f, 0xFF836353);
        }
        fillOval(canvas, paint, -32f, -156f, -18f, -144f, 0x55EC978B);
        fillOval(canvas, paint, 18f, -156f, 32f, -144f, 0x55EC978B);

        drawEye(canvas, paint, -18f, -171f, type, seconds, typeOnly);
        drawEye(canvas, paint, 18f, -171f, type, seconds, typeOnly);
        applyStroke(paint, typeOnly ? 0xFF889297 : 0xFF755348, 3.4f);
        Path eyebrows = new Path();
        // Types 1, 2, 3, 5 and 6 each get their own pair of brow curves. Any other value,
        // including 0 and 4, falls through to the default pair.
        if (type == 1) {
            eyebrows.moveTo(-28f, -188f); eyebrows.quadTo(-18f, -183f, -9f, -181f);
            eyebrows.moveTo(9f, -181f);   eyebrows.quadTo(18f, -183f, 28f, -188f);
        } else if (type == 2) {
            eyebrows.moveTo(-28f, -181f); eyebrows.quadTo(-18f, -190f, -9f, -190f);
            eyebrows.moveTo(9f, -190f);   eyebrows.quadTo(18f, -190f, 28f, -181f);
        } else if (type == 3) {
            eyebrows.moveTo(-28f, -193f); eyebrows.quadTo(-18f, -198f, -9f, -192f);
            eyebrows.moveTo(9f, -192f);   eyebrows.quadTo(18f, -198f, 28f, -193f);
        } else if (type == 6) {
            eyebrows.moveTo(-28f, -189f); eyebrows.quadTo(-18f, -197f, -8f, -189f);
            eyebrows.moveTo(8f, -189f);   eyebrows.quadTo(18f, -197f, 28f, -189f);
        } else if (type == 5) {
            eyebrows.moveTo(-28f, -190f); eyebrows.quadTo(-17f, -197f, -9f, -187f);
            eyebrows.moveTo(9f, -186f);   eyebrows.quadTo(18f, -194f, 28f, -185f);
        } else {
            eyebrows.moveTo(-28f, -186f); eyebrows.quadTo(-18f, -191f, -9f, -185f);
            eyebrows.moveTo(9f, -185f);   eyebrows.quadTo(18f, -191f, 28f, -186f);
        }
        canvas.drawPath(eyebrows, paint);

        // These ovals, the leaf-shaped path and the band are drawn after the eyes and brows so
        // they sit on top of the head's upper part.
        if (!typeOnly) {
            fillOval(canvas, paint, -39f, -210f, 39f, -186f, 0xFF694A3D);
            fillOval(canvas, paint, -61f, -202f, 62f, -188f, 0xFFE4BC79);
            Path leaf = new Path();
            leaf.moveTo(-40f, -198f);
            leaf.quadTo(-32f, -242f, 0f, -236f);
            leaf.quadTo(34f, -240f, 42f, -198f);
            leaf.close();
            resetPaint(paint, 0xFFEAC98E);
            canvas.drawPath(leaf, paint);
            fillRoundRect(canvas, paint, -39f, -207f, 40f, -199f, 4f, 0xFFB98759);
        }

        fillCircle(canvas, paint, 0f, -151f, 3.4f, 0xFFE6A885);
        // Type 3 draws an oval with an inner oval, and type 6 draws two filled paths. Type 5 draws
        // an oval whose width is scaled by tongueFlex, which wavers between 0.92 and 1.08 with
        // typeOnly and is fixed at 0.55 without it. Every other type draws a stroked curve.
        if (type == 3) {
            fillOval(canvas, paint, -8f, -140f, 8f, -128f, 0xFFB76B66);
            fillOval(canvas, paint, -5f, -135f, 5f, -130f, 0xFFE8A4A1);
        } else if (type == 6) {
            Path beak = new Path();
            beak.moveTo(-14f, -139f); beak.quadTo(0f, -112f, 14f, -139f);
            beak.quadTo(0f, -132f, -14f, -139f); beak.close();
            resetPaint(paint, 0xFF92524A); canvas.drawPath(beak, paint);
            Path tongue = new Path();
            tongue.moveTo(-6f, -127f); tongue.quadTo(0f, -124f, 6f, -127f);
            tongue.quadTo(0f, -119f, -6f, -127f); tongue.close();
            resetPaint(paint, 0xFFECA69A); canvas.drawPath(tongue, paint);
        } else if (type == 5) {
            float tongueFlex = typeOnly ? 1f + sine(5f * seconds) * 0.08f : 0.55f;
            fillOval(canvas, paint, -6f, -137f, -6f + 12f * tongueFlex, -126f, 0xFF9A655C);
            fillCircle(canvas, paint, -4f + 5f * tongueFlex, -132f, 1.6f, 0xFFDEA69A);
        } else {
            Path mouth = new Path();
            // The end points sit at y = −136. A control point above them (−139 for type 1, −145
            // for type 2) bends the curve upward, while −125 for type 4 bends it downward. The
            // default is −130.
            float curve = type == 1 ? -139f : type == 2 ? -145f :
                    type == 4 ? -125f : -130f;
            mouth.moveTo(-12f, -136f);
            mouth.quadTo(0f, curve, 12f, -136f);
            applyStroke(paint, 0xFF945E55, 2.9f);
            canvas.drawPath(mouth, paint);
        }

        // These two ovals are drawn after the mouth, so they cover anything beneath them.
        if (typeOnly) {
            fillOval(canvas, paint, -16f, -146f, -2f, -140f, 0xFFF2EEE5);
            fillOval(canvas, paint, 2f, -146f, 16f, -140f, 0xFFF2EEE5);
        }
        canvas.restore();
    }

    /**
     * The shelves are drawn first so the book stack appears in front of them.
     */
    static void drawPanel(Canvas canvas, Paint paint, float width, float height,
                          float sizeMultiplier, float seconds, int mode,
                          float selection, boolean mirror, int shelfLevel) {
        drawShelves(canvas, paint, width, height, seconds, shelfLevel);
        drawBookStack(canvas, paint, width, height, sizeMultiplier, seconds,
                mode, selection, mirror, shelfLevel);
    }

    /**
     * mode is both the number of stacked markers and the switch for the backing, the route and the
     * centre band, all of which need at least 2. Both fill colours use seconds as their blend
     * amount.
     */
    static void drawBookStack(Canvas canvas, Paint paint, float width, float height,
                              float sizeMultiplier, float seconds, int mode,
                              float selection, boolean mirror, int shelfLevel) {
        float limitLeft = width * 0.51f;
        float limitRight = width * 0.97f;
        float shelfY = scaleTop(height);
        float centerX = computeOffsetX(width, shelfLevel);
        float centerY = computeOffsetY(height);
        int spineColor = blendColor(0xFFC99167, 0xFF9E8B92, seconds);

        if (mode >= 2) {
            fillRoundRect(canvas, paint, centerX - 31, centerY - 53,
                    centerX + 32, centerY + 35, 4f,
                    blendColor(0xFFB98861, 0xFF9C8A94, seconds));
        }
        for (int index = 0; index < mode; index++) {
            // Markers start 33 px above centerY and step down by 40 px each. With mode 3 they are
            // centred at −33, +7 and +47.
            float markerY = centerY - 33 + index * 40;
            fillRoundRect(canvas, paint, centerX - 32, markerY - 20,
                    centerX + 33, markerY + 20, 5f, spineColor);
            fillRoundRect(canvas, paint, centerX - 27, markerY - 17,
                    centerX + 29, markerY - 14, 3f, 0x55FFF0C2);
            fillCircle(canvas, paint, centerX - 23, markerY, 2.7f, 0xFF725C4A);
            fillCircle(canvas, paint, centerX + 24, markerY, 2.7f, 0xFF725C4A);
        }

        // A stroke along a fixed curve is revealed in proportion to selection. PathMeasure cuts
        // the first progress fraction of its length into visible. Nothing is drawn at 5% or below,
        // and an end ring appears only above 90%.
        if (mode >= 2 && selection > 0) {
            float progress = ease(selection);
            applyStroke(paint, 0xFFEDCF91, 5f);
            Path route = new Path();
            route.moveTo(centerX - 29, centerY - 18);
            route.cubicTo(centerX - 4, centerY - 44, centerX + 31,
                    centerY - 21, centerX + 33, centerY - 1);
            if (progress > .05f) {
                Path visible = new Path();
                PathMeasure measure = new PathMeasure(route, false);
                measure.getSegment(0, measure.getLength() * progress, visible, true);
                canvas.drawPath(visible, paint);
            }
            if (progress > .9f) {
                applyStroke(paint, 0xFFDBBA79, 4.4f);
                canvas.drawOval(centerX + 25, centerY - 8, centerX + 42,
                        centerY + 8, paint);
            }
        }

        if (mirror && mode >= 2) {
            fillRoundRect(canvas, paint, centerX + 30, centerY - 36,
                    centerX + 39, centerY + 41, 4f, spineColor);
            for (int index = 0; index < 2; index++) {
                fillCircle(canvas, paint, centerX + 34, centerY - 22 + index * 40,
                        3.4f, 0xFF715747);
            }
        }

        // The shelf band is split around a 70 px gap at centerX, and each side is drawn only if
        // room remains. For width 1000 and shelf level 0 (centerX 765), the left piece spans 499
        // to 730 and the right piece spans 800 to 979.
        if (centerX - 35 > limitLeft) {
            fillRoundRect(canvas, paint, limitLeft - 11, shelfY - 6,
                    centerX - 35, shelfY + 5, 4f, 0xFF9D765B);
        }
        if (centerX + 35 < limitRight) {
            fillRoundRect(canvas, paint, centerX + 35, shelfY - 6,
                    limitRight + 9, shelfY + 5, 4f, 0xFF9D765B);
        }
        // With two or more markers the gap is filled as well, which makes the band continuous.
        if (mode >= 2) {
            fillRoundRect(canvas, paint, centerX - 35, shelfY - 6,
                    centerX + 35, shelfY + 5, 4f, 0xFF9D765B);
        }
    }

    /**
     * Paints two support rows split around centerX in the same way as drawBookStack's band, plus
     * four vertical planks. The colours use seconds as their blend amount.
     */
    static void drawShelves(Canvas canvas, Paint paint, float width, float height,
                            float seconds, int shelfLevel) {
        float limitLeft = width * 0.51f;
        float limitRight = width * 0.97f;
        float middleY = scaleMid(height);
        float topY = scaleTop(height);
        float centerX = computeOffsetX(width, shelfLevel);
        int plankColor = blendColor(0xFF986A4D, 0xFF897682, seconds);
        int supportColor = blendColor(0xFFC99167, 0xFF9E8B92, seconds);

        for (int level = 0; level < 2; level++) {
            // The rows sit 56 and 114 px below scaleMid(height).
            float y = 56 + middleY + level * 58;
            if (centerX - 35 > limitLeft) {
                fillRoundRect(canvas, paint, limitLeft - 11, y - 8,
                        centerX - 35, y + 8, 6f, supportColor);
            }
            if (centerX + 35 < limitRight) {
                fillRoundRect(canvas, paint, centerX + 35, y - 8,
                        limitRight + 5, y + 8, 6f, supportColor);
            }
        }

        for (int index = 0; index < 4; index++) {
            // The planks are evenly spaced from limitLeft to limitRight. Any plank within 32 px of
            // centerX is skipped. For width 1000 they fall at 510, 663.3, 816.7 and 970. Shelf
            // level 1 (centerX 674) drops the second plank, shelf level 2 (centerX 845) drops the
            // third, and shelf level 0 (centerX 765) keeps all four.
            float spineX = limitLeft + (limitRight - limitLeft) * index / 3f;
            if (Math.abs(spineX - centerX) < 32f) continue;
            fillRoundRect(canvas, paint, spineX - 11, middleY - 13,
                    spineX + 11, topY + 7, 6f, plankColor);
            fillRoundRect(canvas, paint, spineX - 8, middleY - 11,
                    spineX + 7, middleY - 6, 4f, 0x66FBE0A2);
        }
    }

    /**
     * Paint.reset clears shader, stroke, typeface and alignment, so each shape starts from the
     * same anti-aliased, dithered fill state with only the colour set.
     */
    static void resetPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    static void drawSparkle(Canvas canvas, Paint paint, float centerX,
                            float centerY, float seconds, float transition) {
        applyStroke(paint, blendColor(0xFF559764, 0xFF547D75, transition), 2.8f);
        // The stem bends toward a swaying top point, and the petals and centre are placed around
        // that moving point.
        float topX = centerX + sine(seconds * 1.2f) * 3f;
        float topY = centerY - 16f;
        canvas.drawLine(centerX, centerY, topX, topY, paint);
        int petalColor = blendColor(0xFFFDF6D0, 0xFFC2B7CB, transition);
        for (int index = 0; index < 5; index++) {
            // 6.283 / 5 puts the five petals about 72° apart on a 7 px ring. Sine gives the x
            // offset and cosine the y offset, so petal 0 sits straight below the top.
            float angle = index * 6.283f / 5f;
            fillCircle(canvas, paint, topX + sine(angle) * 7,
                    topY + (float) Math.cos(angle) * 7, 5.2f, petalColor);
        }
        fillCircle(canvas, paint, topX, topY, 4.4f,
                blendColor(0xFFFFC958, 0xFFB8A6A5, transition));
    }

    static void drawSpikes(Canvas canvas, Paint paint, float centerX, float baseY,
                           float size, float seconds, float transition) {
        applyStroke(paint, blendColor(0xFF4F9C63, 0xFF517D79, transition), 2.6f * size);
        // Draws three blades for side −1, 0 and +1. The middle blade is 13·size tall and the outer
        // two are 20·size. Each blade has its own sway phase.
        for (int side = -1; side <= 1; side++) {
            float tipX = centerX + side * 9 * size + sine(seconds * 1.5f + side) * 5f * size;
            float tipY = baseY - (13 + Math.abs(side) * 7) * size;
            canvas.drawLine(centerX, baseY, tipX, tipY, paint);
        }
    }

    static void drawRing(Canvas canvas, Paint paint, float centerX, float centerY,
                         float radius, float seconds) {
        // The radius pulses by ±4 px. The faint disc 12 px beyond it is filled first, then two
        // rings are stroked at the radius and 7 px outside it.
        float livingRadius = radius + sine(seconds * 3) * 4;
        fillCircle(canvas, paint, centerX, centerY, livingRadius + 12,
                0x14FFF8CA);
        applyStroke(paint, 0x88FFFBE4, 2.3f);
        canvas.drawCircle(centerX, centerY, livingRadius, paint);
        applyStroke(paint, 0x45FFF5AA, 2f);
        canvas.drawCircle(centerX, centerY, livingRadius + 7, paint);
    }

    static float computeOffsetX(float width, int shelfLevel) {
        // Level 0 maps to 76.5% of the width and level 1 to 67.4%. Every other value, including
        // negative ones, maps to 84.5%.
        return width * (shelfLevel == 0 ? 0.765f : shelfLevel == 1 ? 0.674f : 0.845f);
    }

    static float computeOffsetY(float height) {
        return height * 0.737f;
    }

    /**
     * Rising puffs are drawn first, and the column, cap, 104 px wide block, triangle, rounded
     * opening, small dot and framed pane follow in that order, so the puffs sit behind the cap.
     */
    static void drawMoon(Canvas canvas, Paint paint, float centerX, float horizonY,
                         float seconds, float transition) {
        float launchX = centerX + 34;
        // Puffs rise on a repeating cycle and fade in and out along the way.
        for (int index = 0; index < 5; index++) {
            // The double modulo keeps cycle in [0, 1) even when seconds is negative, where Java's
            // % would return a negative result. The 0.21 index offset staggers the five puffs
            // along the rise.
            float cycle = ((seconds * .22f + index * .21f) % 1f + 1f) % 1f;
            float rise = 89 * cycle;
            float drift = sine(seconds * .8f + index * 1.7f) * 8 + cycle * 13;
            // Alpha follows sin(π·cycle), so each puff is invisible at the start and end of its 89
            // px rise and strongest halfway. This is scaled by up to 27% less as transition grows.
            // For cycle 0.5 and transition 0 the alpha is 76; for cycle 0.25 it is 53. The result
            // is shifted into the top byte of the colour.
            int alpha = (int) (76 * Math.max(0f, sine(3.141593f * cycle)) * (1f - transition * .27f));
            fillCircle(canvas, paint, launchX + drift, horizonY - 163f - rise,
                    6f + 11f * cycle, alpha << 24 | 0x00ECF0EE);
        }
        fillRoundRect(canvas, paint, centerX + 23, horizonY - 170, centerX + 46,
                horizonY - 100, 4f, blendColor(0xFFAC745C, 0xFF857684, transition));
        fillRoundRect(canvas, paint, centerX + 19, horizonY - 174, centerX + 50,
                horizonY - 165, 3f, blendColor(0xFFC89371, 0xFFA38F98, transition));
        fillRoundRect(canvas, paint, centerX - 52, horizonY - 92, centerX + 52,
                horizonY, 6f, blendColor(0xFFFFE0A6, 0xFFAEADAD, transition));
        fillPolygon(canvas, paint, blendColor(0xFFB87B58, 0xFF817185, transition),
                centerX - 69f, horizonY - 91f, centerX, horizonY - 145f,
                centerX + 69f, horizonY - 91f);
        fillRoundRect(canvas, paint, centerX - 18, horizonY - 51, centerX + 19,
                horizonY, 17f, blendColor(0xFF86644F, 0xFF6D6176, transition));
        fillCircle(canvas, paint, centerX + 11, horizonY - 23, 2.4f, 0xFFFFDD91);
        fillRoundRect(canvas, paint, centerX - 43, horizonY - 75, centerX - 24,
                horizonY - 56, 4f, blendColor(0xFFADDDE5, 0xFF7C8EA8, transition));
        applyStroke(paint, 0xFF98795F, 2f);
        canvas.drawRect(centerX - 43, horizonY - 75, centerX - 24, horizonY - 56, paint);
        canvas.drawLine(centerX - 34, horizonY - 75, centerX - 34, horizonY - 56, paint);
    }

    /**
     * A blink happens when the time within each period lies between 0.10 and 0.22 s. The period is
     * 4.7 s with typeOnly and 5.3 s without. During a blink the eye half-height shrinks to 18%,
     * for example from 9.5 to 1.71 px. Negative seconds give a negative remainder, so no blink
     * occurs then.
     */
    private static void drawEye(Canvas canvas, Paint paint, float centerX, float centerY,
                                int type, float seconds, boolean typeOnly) {
        float blinkCycle = seconds % (typeOnly ? 4.7f : 5.3f);
        boolean blinking = blinkCycle > 0.1f && blinkCycle < 0.22f;
        float halfHeight = (typeOnly ? 9.5f : 11.5f) * (blinking ? 0.18f : 1f);
        fillOval(canvas, paint, centerX - 9, centerY - halfHeight,
                centerX + 9, centerY + halfHeight, 0xFFFEFCF4);

        // The gaze offset is chosen by type. Type 5 looks −2 or 3.5 px depending on typeOnly, type
        // 1 looks 4, type 2 looks −1.5, and any other type looks 1.8. Only type 2 (down 3 px) and
        // type 3 (up 1.2 px) change the vertical offset from the default 0.5.
        float lookX = type == 5 ? (typeOnly ? -2.0f : 3.5f) :
                type == 1 ? 4 : type == 2 ? -1.5f : 1.8f;
        float lookY = type == 2 ? 3 : type == 3 ? -1.2f : 0.5f;
        float pupilRadius = typeOnly ? 5.2f : 6.3f;
        fillCircle(canvas, paint, centerX + lookX, centerY + lookY,
                pupilRadius, typeOnly ? 0xFF547A83 : 0xFF5F8065);
        fillCircle(canvas, paint, centerX + lookX + 0.2f, centerY + lookY + 0.1f,
                typeOnly ? 3.5f : 4.3f, 0xFF273C43);
        fillCircle(canvas, paint, centerX + lookX - 2f, centerY + lookY - 3.2f,
                2.7f, 0xFFFFFFFF);
        // The outline uses the same, possibly blinking, bounds as the white oval and is drawn last
        // so it frames the pupils.
        applyStroke(paint, 0xFF77665B, 1.5f);
        canvas.drawOval(centerX - 9, centerY - halfHeight, centerX + 9, centerY + halfHeight, paint);
    }

    static float lerp(float start, float end, float amount) {
        // With an eased amount of 0.25, lerp(10, 30, 0.25) gives 10 + 20 × 0.25 = 15.
        return start + (end - start) * ease(amount);
    }

    /**
     * Each ARGB channel is blended separately and truncated to an int. The shifts use >>> so a set
     * alpha top bit does not sign-extend. At a weight of 0.5, blending 0xFF000000 with 0xFF0000C8
     * gives blue (0 + 200) / 2 = 100, which is 0xFF000064.
     */
    static int blendColor(int first, int second, float amount) {
        float weightB = ease(amount);
        float weightA = 1f - weightB;
        int blue = (int) ((first & 255) * weightA + (second & 255) * weightB);
        int green = (int) (((first >>> 8) & 255) * weightA + ((second >>> 8) & 255) * weightB);
        int red = (int) (((first >>> 16) & 255) * weightA + ((second >>> 16) & 255) * weightB);
        int alpha = (int) (((first >>> 24) & 255) * weightA + ((second >>> 24) & 255) * weightB);
        // Shifting alpha into the top byte can produce a negative int; that is still a valid ARGB
        // colour for Android.
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    static void fillOval(Canvas canvas, Paint paint, float left, float top,
                         float right, float bottom, int color) {
        resetPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    /**
     * points holds x, y pairs, and the first pair starts the outline. An empty array, or an odd
     * count, throws ArrayIndexOutOfBoundsException. The outline is closed back to the first point
     * before filling.
     */
    static void fillPolygon(Canvas canvas, Paint paint, int color, float... points) {
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int index = 2; index < points.length; index += 2) {
            path.lineTo(points[index], points[index + 1]);
        }
        path.close();
        resetPaint(paint, color);
        canvas.drawPath(path, paint);
    }

    private static void drawPaw(Canvas canvas, Paint paint, float centerX,
                                float centerY, float size, int color, float angle) {
        canvas.save();
        canvas.translate(centerX, centerY);
        // The rotation in degrees is applied before the scale, so angle turns the paw about its
        // own centre and size scales it in the rotated frame. The shadow oval is drawn first, the
        // toe circles sit to the left of the pad, and the translucent highlight is drawn last.
        canvas.rotate(angle);
        canvas.scale(size, size);
        fillOval(canvas, paint, -1.5f, -8f, 12.2f, 9.6f, 0x22544435);
        fillOval(canvas, paint, -3.3f, -9.6f, 10.5f, 8.3f, color);
        fillCircle(canvas, paint, -8.2f, -9.3f, 3.6f, color);
        fillCircle(canvas, paint, -11.8f, -3.5f, 3.65f, color);
        fillCircle(canvas, paint, -11.6f, 4.1f, 3.6f, color);
        fillCircle(canvas, paint, -7.6f, 10.2f, 3.3f, color);
        fillOval(canvas, paint, .8f, -5.8f, 4.2f, 2.8f, 0x33FFF0D4);
        canvas.restore();
    }

    static float scaleTop(float height) {
        // The shelf band in drawBookStack and the lower plank ends in drawShelves use this height.
        return height * 0.825f;
    }

    static float scaleMid(float height) {
        return height * 0.590f;
    }

    /**
     * A 74 by 40 px board is drawn in a frame turned by angle degrees around (centerX, centerY).
     * The save/restore pair keeps that rotation from affecting later drawing. The color parameter
     * is not read; the board uses fixed colours.
     */
    static void drawSignboard(Canvas canvas, Paint paint, float centerX,
                              float centerY, int color, float angle) {
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(angle);
        fillRoundRect(canvas, paint, -37, -20, 37, 20, 6f, 0xFFB17C53);
        fillRoundRect(canvas, paint, -32, -17, 32, -14, 3f, 0x88FBE1AC);
        applyStroke(paint, 0xFF92684B, 2f);
        canvas.drawLine(-27, 12, 24, 12, paint);
        fillCircle(canvas, paint, -29, 0, 2.4f, 0xFF80604C);
        fillCircle(canvas, paint, 28, 0, 2.4f, 0xFF80604C);
        canvas.restore();
    }
}
