/*
 * Draws the story's scene with Android Canvas calls: a gradient sky with stars and bushes, layered
 * hills with a slope and flowers, a rayed disc with an animated face, a pulsing blob, arrows, text
 * labels and an archer holding a bow. Every routine shares one Paint supplied by the caller and
 * resets it through setupFill or setStroke before each shape, so no Paint setting survives from
 * one shape to the next. Motion comes from a time or frame value fed into sine waves. Color shifts
 * come from lift and night weights that blendColor clamps to 0..1. Routines that move or scale the
 * canvas wrap their work in save and restore, so the caller's matrix is unchanged afterward.
 */
package com.renriren.story.houyisheri;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Static-only helper with no per-call state; its one table is filled once when the class loads.
 */
final class ScenePainter {
    /**
     * Ray colors for drawSunburst, with one row of twelve for each index modulo nine, matching the
     * twelve wedges drawHalo paints from ray[i].
     */
    private static final int[][] palette = new int[9][12];

    static {
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 12; x++) {
                // The first color lands on every cell where x + y is divisible by 3, so the rows
                // are offset from each other. For example, row 0 gets it at x = 0, 3, 6, 9 and row
                // 1 at x = 2, 5, 8, 11.
                palette[y][x] = ((x + y) % 3 == 0) ? 0xffffce43 : 0xffff8f34;
            }
        }
    }

    /**
     * Prevents instances; every member is static.
     */
    private ScenePainter() {
    }

    /**
     * Standing pose: movePhase 0 makes moveAmount 0, which zeroes both the stride and the bob.
     */
    static void drawCharacter(Canvas canvas, Paint paint, float x, float y, float scale, float frame, boolean aiming, float targetX, float targetY) {
        drawCharacterWithOffset(canvas, paint, x, y, scale, frame, aiming, targetX, targetY, 0f);
    }

    static void drawCharacterWithOffset(Canvas canvas, Paint paint, float x, float y, float scale, float frame, boolean aiming, float targetX, float targetY, float movePhase) {
        // Stance comes only from aiming here (1 when aiming, 0 otherwise), so face stances 2 to 4
        // can only be reached by calling drawCharacterFull directly.
        drawCharacterFull(canvas, paint, x, y, scale, frame, aiming, targetX, targetY, movePhase, aiming ? 1 : 0);
    }

    /**
     * Draws the archer with the feet at (x, y) and local units multiplied by scale. frame drives
     * the walk, the cape and the blink. movePhase, clamped to 0..1, sets how large the stride is.
     * When aiming, the bow turns toward (targetX, targetY). Layers are painted back to front:
     * shadow, legs, cape, torso, arms, face, hair, and finally the bow on top.
     */
    static void drawCharacterFull(Canvas canvas, Paint paint, float x, float y, float scale, float frame, boolean aiming, float targetX, float targetY, float movePhase, int stance) {
        float moveAmount = clamp01(movePhase);
        // step swings between -moveAmount and +moveAmount. bob is its absolute value, so the body
        // rises twice in each stride cycle.
        float step = (float) Math.sin(frame * 12.6f) * moveAmount;
        float bob = Math.abs((float) Math.sin(frame * 12.6f)) * moveAmount;
        // Screen position of the local point (26, -55) where the bow pivots, so the aim angle is
        // measured from the bow itself. The small bob offset is not included.
        float shoulderX = x + 26f * scale;
        float shoulderY = y - 55f * scale;
        // atan2 works with screen y pointing down, so a target straight to the right gives 0
        // degrees and one straight above gives -90. When not aiming, the bow rests at a fixed -63
        // degrees.
        float angle = aiming
                ? (float) Math.toDegrees(Math.atan2(targetY - shoulderY, targetX - shoulderX))
                : -63f;
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // The shadow is drawn before the bob translate, so it stays on the ground while the body
        // lifts.
        fillOval(canvas, paint, -34f, 3f, 37f, 13f, 0x362b5841);
        canvas.translate(0f, -bob * 2.8f);

        // The feet move in opposite directions, and the max with 0 lifts only the foot that is
        // moving forward. With step = 1 the left foot sits at (-9, -4), lifted by 8, and the right
        // foot at (11, 4).
        float leftFootX = -19f + step * 10f;
        float leftFootY = 4f - Math.max(0f, step) * 8f;
        float rightFootX = 21f - step * 10f;
        float rightFootY = 4f - Math.max(0f, -step) * 8f;

        // Thighs are stroked from fixed hip points to each foot; shins and shoe ovals are then
        // painted over them.
        setStroke(paint, 0xff504267, 10f);
        canvas.drawLine(-9f, -37f, leftFootX, leftFootY - 2f, paint);
        canvas.drawLine(10f, -37f, rightFootX, rightFootY - 2f, paint);
        setStroke(paint, 0xff966c52, 7f);
        canvas.drawLine(leftFootX, leftFootY - 11f, leftFootX, leftFootY - 1f, paint);
        canvas.drawLine(rightFootX, rightFootY - 11f, rightFootX, rightFootY - 1f, paint);
        fillOval(canvas, paint, leftFootX - 15f, leftFootY - 5f, leftFootX + 9f, leftFootY + 3f, 0xff4e4257);
        fillOval(canvas, paint, rightFootX - 8f, rightFootY - 5f, rightFootX + 16f, rightFootY + 3f, 0xff4e4257);

        // The cape edge sways on a slower sine than the walk and is pushed out a further 1.5 units
        // while aiming.
        float flutter = (float) Math.sin(frame * 2.1f) * 2f + (aiming ? 1.5f : 0f);
        Path cape = new Path();
        cape.moveTo(-17f, -72f);
        cape.quadTo(-32f, -61f, -32f - flutter, -42f);
        cape.quadTo(-41f - flutter, -22f, -34f - flutter, -13f);
        cape.quadTo(-20f, -20f, -12f, -37f);
        cape.lineTo(6f, -72f);
        cape.close();
        fillPath(canvas, paint, cape, 0xffba685e);
        setStroke(paint, 0xffd49a78, 2f);
        canvas.drawLine(-30f, -35f, -33f - flutter, -18f, paint);

        Path torso = new Path();
        torso.moveTo(-19f, -73f);
        torso.quadTo(0f, -80f, 19f, -73f);
        torso.lineTo(19f, -40f);
        torso.quadTo(0f, -34f, -19f, -40f);
        torso.close();
        fillPath(canvas, paint, torso, 0xff476b80);
        Path chest = new Path();
        chest.moveTo(-14f, -72f);
        chest.quadTo(0f, -77f, 15f, -72f);
        chest.lineTo(13f, -50f);
        chest.quadTo(0f, -44f, -13f, -50f);
        chest.close();
        fillPath(canvas, paint, chest, 0xff79aeb9);
        Path belt = new Path();
        belt.moveTo(-14f, -65f);
        belt.quadTo(0f, -69f, 14f, -65f);
        setStroke(paint, 0xffe4c078, 3f);
        canvas.drawPath(belt, paint);
        fillRoundRect(canvas, paint, -19f, -45f, 18f, -38f, 3f, 0xff7c4b57);
        fillCircle(canvas, paint, 0f, -41.5f, 4.3f, 0xfff5d18a);
        fillCircle(canvas, paint, 0f, -41.5f, 2f, 0xff8e6f55);

        // Shoulder ovals come first, then the right arm runs to (26, -55), the same point where
        // the bow is pivoted later.
        fillOval(canvas, paint, -26f, -74f, -7f, -56f, 0xffb67d5c);
        fillOval(canvas, paint, 8f, -74f, 27f, -56f, 0xffb67d5c);
        setStroke(paint, 0xff476b80, 10f);
        canvas.drawLine(15f, -65f, 26f, -55f, paint);
        // While aiming, the left hand goes to the string at (6, -54). Otherwise it swings with the
        // stride; for example, step = 1 puts it at (-27, -38).
        float bowH = aiming ? 6f : -15f + step * -12f;
        float bowV = aiming ? -54f : -43f + step * 5f;
        canvas.drawLine(-16f, -65f, bowH, bowV, paint);
        fillCircle(canvas, paint, bowH, bowV, 5.2f, 0xffffd9b9);
        fillCircle(canvas, paint, 26f, -55f, 5.3f, 0xffffd9b9);
        // The face is painted before the hair, so the hair and headband cover its top edge.
        drawFace(canvas, paint, frame, stance);

        Path hair = new Path();
        hair.moveTo(-23f, -107f);
        hair.cubicTo(-23f, -127f, -6f, -128f, 0f, -125f);
        hair.cubicTo(13f, -130f, 23f, -118f, 22f, -105f);
        hair.quadTo(13f, -113f, 6f, -115f);
        hair.quadTo(-4f, -111f, -12f, -116f);
        hair.quadTo(-15f, -112f, -23f, -107f);
        hair.close();
        fillPath(canvas, paint, hair, 0xff493d50);
        Path band = new Path();
        band.moveTo(-19f, -113f);
        band.quadTo(0f, -118f, 19f, -113f);
        band.lineTo(18f, -109f);
        band.quadTo(0f, -114f, -18f, -109f);
        band.close();
        fillPath(canvas, paint, band, 0xffd6a15c);
        fillCircle(canvas, paint, 0f, -113f, 3.4f, 0xfff9da89);
        fillCircle(canvas, paint, 0f, -113f, 1.4f, 0xfffff6dc);
        Path flame = new Path();
        flame.moveTo(-2f, -124f);
        flame.quadTo(-10f, -138f, -4f, -141f);
        flame.quadTo(2f, -135f, 4f, -125f);
        flame.close();
        fillPath(canvas, paint, flame, 0xffe8ba70);

        // This inner save isolates the bow's rotation. The two restores at the end undo it first,
        // then undo the character's translate and scale.
        canvas.save();
        canvas.translate(26f, -55f);
        canvas.rotate(angle);
        Path bow = new Path();
        bow.moveTo(0f, -31f);
        bow.quadTo(24f, -21f, 22f, 0f);
        bow.quadTo(24f, 21f, 0f, 31f);
        setStroke(paint, 0xffa66c42, 6.3f);
        canvas.drawPath(bow, paint);
        setStroke(paint, 0xfff5e7c4, 2.2f);
        // The string is pulled back to x = -19 while aiming and left slack at -8 otherwise; both
        // halves meet at that point.
        canvas.drawLine(0f, -31f, aiming ? -19f : -8f, 0f, paint);
        canvas.drawLine(aiming ? -19f : -8f, 0f, 0f, 31f, paint);
        // The nocked arrow lies along the bow's local x axis, which the rotation has already
        // pointed at the target.
        if (aiming) {
            setStroke(paint, 0xff8a5b45, 3.5f);
            canvas.drawLine(-28f, 0f, 33f, 0f, paint);
            Path head = new Path();
            head.moveTo(39f, 0f);
            head.lineTo(28f, -6f);
            head.lineTo(28f, 6f);
            head.close();
            fillPath(canvas, paint, head, 0xfffff8db);
            setStroke(paint, 0xffffbd6e, 2f);
            canvas.drawLine(-27f, 0f, -35f, -6f, paint);
            canvas.drawLine(-27f, 0f, -35f, 6f, paint);
        }
        canvas.restore();
        canvas.restore();
    }

    /**
     * Paints the face in the character's local space. stance selects brow, pupil and mouth
     * variants for the values 1 to 4, and any other value gets the default look. frame drives a
     * blink that repeats on a fixed period.
     */
    private static void drawFace(Canvas canvas, Paint paint, float frame, int stance) {
        // The blink repeats every 4.55 frame units. The lids move only in the 0.25-wide window
        // from 3.99 to 4.24, following a half sine that peaks at 1 in the middle. For example,
        // frame 3.635 gives a phase of 4.115, exactly halfway through the window, so blinkAmount
        // is 1.
        float blink = (frame + 0.48f) % 4.55f;
        float blinkAmount = blink > 3.99f && blink < 4.24f
                ? (float) Math.sin(((blink - 3.99f) / 0.25f) * Math.PI)
                : 0f;
        blinkAmount = clamp01(blinkAmount);

        Path face = new Path();
        face.moveTo(-20f, -107f);
        face.cubicTo(-25f, -100f, -21f, -89f, -17f, -84f);
        face.quadTo(-9f, -74f, 0f, -73f);
        face.quadTo(9f, -74f, 17f, -84f);
        face.cubicTo(21f, -89f, 25f, -101f, 20f, -107f);
        face.close();
        fillPath(canvas, paint, face, 0xffffd9b9);
        fillOval(canvas, paint, -20f, -95f, -14f, -89f, 0x66ef9e88);
        fillOval(canvas, paint, 14f, -95f, 20f, -89f, 0x66ef9e88);
        fillCircle(canvas, paint, 0f, -91f, 1.9f, 0xfff2af9a);

        for (int i = 0; i < 2; i++) {
            float eyeX = i == 0 ? -8.5f : 8.5f;
            // Stances 1 and 3 tilt the brows with opposite signs on the two eyes, so the pair
            // mirrors; the other stances keep both brow ends at the same height.
            float browLift = stance == 1
                    ? (i == 0 ? 1.7f : -1.7f)
                    : (stance == 3 ? (i == 0 ? -2f : 2f) : 0f);
            Path brow = new Path();
            brow.moveTo(eyeX - 5.8f, -108f + browLift);
            // Stance 3 also lowers the brow's control point by 2 units, which flattens its arch.
            float eyeCenterY = stance == 3 ? -111.8f + 2f : -111.8f + 0f;
            brow.quadTo(eyeX - 1f, eyeCenterY, eyeX + 5.8f, -108f - browLift);
            setStroke(paint, 0xff523a3f, 2.45f);
            canvas.drawPath(brow, paint);
            // Above 0.93 the eye is drawn fully shut as a single curve, and the open-eye layers
            // are skipped for that eye.
            if (blinkAmount > 0.93f) {
                setStroke(paint, 0xff694c52, 2.4f);
                Path closed = new Path();
                closed.moveTo(eyeX - 5.8f, -100f);
                closed.quadTo(eyeX, -97f, eyeX + 5.8f, -100f);
                canvas.drawPath(closed, paint);
                continue;
            }
            setupFill(paint, 0xfffffcf5);
            canvas.drawOval(eyeX - 5.8f, -105f, eyeX + 5.8f, -96f, paint);
            // Pupils shift sideways by stance: 1.5 for stance 1, -0.8 for stance 2, 0 for stance 3
            // and 1 for any other value.
            float pupilOffset = stance == 1 ? 1.5f : (stance == 2 ? -0.8f : (stance == 3 ? 0f : 1f));
            float pupilX = eyeX + pupilOffset;
            fillCircle(canvas, paint, pupilX, -100.5f, 3.65f, 0xff536b7e);
            fillCircle(canvas, paint, pupilX + 0.6f, -100.8f, 2.45f, 0xff292f47);
            fillCircle(canvas, paint, pupilX - 0.9f, -102.1f, 1.3f, 0xffffffff);
            fillCircle(canvas, paint, pupilX + 1.2f, -98.8f, 0.67f, 0xccffffff);
            // During a partial blink, a skin-colored lid covers the eye from the top down to 6.3 *
            // blinkAmount (3.15 units at 0.5), with a lash line along its lower edge.
            if (blinkAmount > 0.01f) {
                setupFill(paint, 0xffffd9b9);
                float coverHeight = 6.3f * blinkAmount;
                canvas.drawRect(eyeX - 6f, -105f, eyeX + 6f, -105f + coverHeight, paint);
                setStroke(paint, 0xff6d5353, 1.7f);
                canvas.drawLine(eyeX - 5.6f, -105f + coverHeight, eyeX + 5.6f, -105f + coverHeight, paint);
            }
            setStroke(paint, 0xff5a414b, 2.1f);
            // The upper lid arc is drawn last so it sits over the lid cover.
            canvas.drawArc(eyeX - 6f, -105f, eyeX + 6f, -95f, 186f, 165f, false, paint);
        }
        Path mouth = new Path();
        // Stance 3 draws a short line bowed upward, and stance 4 draws two stacked ovals. Every
        // other stance draws a curve bowed downward, which is shallower for stance 1.
        if (stance == 3) {
            mouth.moveTo(-4.7f, -82.3f);
            mouth.quadTo(0f, -84.5f, 4.7f, -82.3f);
            setStroke(paint, 0xff965966, 2.1f);
            canvas.drawPath(mouth, paint);
        } else if (stance == 4) {
            setupFill(paint, 0xff985463);
            canvas.drawOval(-6f, -86f, 6f, -79f, paint);
            setupFill(paint, 0xffffabaa);
            canvas.drawOval(-3f, -81.6f, 3f, -79.2f, paint);
        } else {
            mouth.moveTo(-6f, -85f);
            mouth.quadTo(0f, stance == 1 ? -82.5f : -79f, 6f, -85f);
            setStroke(paint, 0xff965966, 2.1f);
            canvas.drawPath(mouth, paint);
        }
        fillCircle(canvas, paint, -15f, -90f, 2.7f, 0x55ff8292);
        fillCircle(canvas, paint, 15f, -90f, 2.7f, 0x55ff8292);
    }

    /**
     * Leaf shape anchored at (0, y) on the stem and reaching out to about 1.15 * width. side is -1
     * or 1 to mirror it left or right.
     */
    private static void drawPetal(Canvas canvas, Paint paint, float y, float side, float width, int color) {
        Path petal = new Path();
        petal.moveTo(0f, y);
        petal.cubicTo(side * 4f, y - 5f, side * width * 0.7f, y - 10f, side * width * 1.15f, y - 7f);
        petal.cubicTo(side * width * 0.95f, y + 2f, side * 6f, y + 6f, 0f, y);
        petal.close();
        fillPath(canvas, paint, petal, color);
    }

    static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * Draws a cluster of circles over an oval base, centered at (x, y) and scaled by scale. Its
     * fill starts from a fixed color, moves toward a second color by 0.42 of lift, then toward a
     * third by night.
     */
    static void drawBush(Canvas canvas, Paint paint, float x, float y, float scale, float lift, float night) {
        int green = blendColor(0xefffffff, 0xedead6c6, lift * 0.42f);
        green = blendColor(green, 0xb75b6d94, night);
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        fillOval(canvas, paint, -62f, -13f, 61f, 24f, green);
        fillCircle(canvas, paint, -32f, -14f, 29f, green);
        fillCircle(canvas, paint, 0f, -28f, 36f, green);
        fillCircle(canvas, paint, 34f, -10f, 25f, green);
        canvas.restore();
    }

    /**
     * Scatters 36 small rotating rounded rectangles over a w by h area. Start positions come from
     * i times fixed constants modulo 97 and 89, giving the same spread every frame without
     * randomness; for example, i = 2 starts at 49/97 of w and 86/89 of h. Each moves down at one
     * of five speeds from 17 to 53 units per time unit, and % h wraps it back to the top.
     */
    static void drawSparkles(Canvas canvas, Paint paint, float w, float h, float time) {
        int[] colors = {0xffff93a7, 0xffffdb77, 0xff9be7c0, 0xff97cafc, 0xffd2aeff};
        for (int i = 0; i < 36; i++) {
            float x = (float) ((i * 73) % 97) / 97f * w;
            float y = (float) ((i * 43) % 89) / 89f * h;
            float speed = 17f + i % 5 * 9f;
            y = (y + time * speed) % h;
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(40f * time + i * 33f);
            fillRoundRect(canvas, paint, -4f, -3f, 4f, 3f, 2f, colors[i % colors.length]);
            canvas.restore();
        }
    }

    /**
     * The fill helpers reset the shared Paint first, so any earlier shader, stroke width or text
     * setting is cleared.
     */
    static void fillCircle(Canvas canvas, Paint paint, float cx, float cy, float radius, int color) {
        setupFill(paint, color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    static void fillOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setupFill(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    /**
     * Draws a face around the current origin, with every size given as a fraction of radius so it
     * scales with the disc drawHalo paints. The eyes blink every 4.9 time units. calm above 0.5
     * selects a still mouth; otherwise a sine-driven mouth opens and closes.
     */
    static void drawWaves(Canvas canvas, Paint paint, float radius, float time, float calm) {
        float blinkCycle = time % 4.9f;
        // blinkOpen is 1 outside the window from 4.46 to 4.74. Inside the window it falls linearly
        // to its 0.07 floor at 4.6; for example, a cycle value of 4.53 gives 0.5.
        float blinkOpen = blinkCycle > 4.46f && blinkCycle < 4.74f
                ? Math.max(0.07f, Math.abs(blinkCycle - 4.6f) / 0.14f)
                : 1f;
        // The eye line sits slightly above center and drifts up and down by 1.2% of radius.
        // headTilt moves the pupils sideways by up to 3.4% of radius.
        float deltaY = -radius * 0.09f + (float) Math.sin(time * 1.3f) * radius * 0.012f;
        float headTilt = (float) Math.sin(time * 0.62f + 0.8f) * radius * 0.034f;
        float eyeRadiusY = radius * 0.145f * blinkOpen;

        for (int side = -1; side <= 1; side += 2) {
            float eyeX = side * radius * 0.335f;
            // Stroke widths scale with radius but never fall below a floor. For example, radius 40
            // gives 1.12, which is raised to 1.4.
            setStroke(paint, 0xff7f4a55, Math.max(1.4f, radius * 0.028f));
            canvas.drawArc(eyeX - radius * 0.125f, deltaY - radius * 0.3f,
                    eyeX + radius * 0.125f, deltaY - radius * 0.15f,
                    192f, 155f, false, paint);
            // Below 0.18 the eye counts as closed and is drawn as a flat line instead of the white
            // and the pupil.
            if (blinkOpen < 0.18f) {
                setStroke(paint, 0xff63434a, Math.max(2.2f, radius * 0.055f));
                canvas.drawLine(eyeX - radius * 0.12f, deltaY,
                        eyeX + radius * 0.12f, deltaY, paint);
                continue;
            }
            fillOval(canvas, paint, eyeX - radius * 0.155f, deltaY - eyeRadiusY,
                    eyeX + radius * 0.155f, deltaY + eyeRadiusY, 0xfffffdfb);
            float pupilX = eyeX + headTilt;
            fillCircle(canvas, paint, pupilX, deltaY + radius * 0.012f,
                    radius * 0.08f, 0xff443047);
            fillCircle(canvas, paint, pupilX - radius * 0.029f, deltaY - radius * 0.03f,
                    radius * 0.03f, 0xffffffff);
            fillCircle(canvas, paint, pupilX + radius * 0.024f, deltaY + radius * 0.045f,
                    radius * 0.016f, 0xb9ffffff);
            setStroke(paint, 0xff8d6060, Math.max(1f, radius * 0.019f));
            canvas.drawArc(eyeX - radius * 0.15f, deltaY - radius * 0.18f,
                    eyeX + radius * 0.15f, deltaY + radius * 0.07f,
                    195f, 155f, false, paint);
        }
        fillOval(canvas, paint, -radius * 0.66f, radius * 0.1f,
                -radius * 0.43f, radius * 0.32f, 0x70ff8399);
        fillOval(canvas, paint, radius * 0.43f, radius * 0.1f,
                radius * 0.66f, radius * 0.32f, 0x70ff8399);
        // When calm is above 0.5, a fixed two-oval mouth is drawn and the method returns early,
        // skipping the animated mouth.
        if (calm > 0.5f) {
            fillOval(canvas, paint, -radius * 0.14f, radius * 0.17f,
                    radius * 0.14f, radius * 0.51f, 0xff783a56);
            fillOval(canvas, paint, -radius * 0.085f, radius * 0.35f,
                    radius * 0.085f, radius * 0.45f, 0xffff9da4);
            return;
        }

        // chompWave maps the sine into 0..1 and exceeds 0.51 for slightly under half of each
        // cycle. The opening then grows with it; for example, chompWave 1 gives chomp 0.30, which
        // puts the lower edge at 0.56 * radius.
        float chompWave = (float) Math.sin(time * 5.4f) * 0.5f + 0.5f;
        if (chompWave > 0.51f) {
            float chomp = 0.13f + chompWave * 0.17f;
            fillOval(canvas, paint, -radius * 0.22f, radius * 0.19f,
                    radius * 0.22f, radius * (0.26f + chomp), 0xff884353);
            fillOval(canvas, paint, -radius * 0.12f, radius * (0.27f + chomp * 0.37f),
                    radius * 0.12f, radius * (0.26f + chomp), 0xffff8f9b);
            fillOval(canvas, paint, -radius * 0.15f, radius * 0.19f,
                    radius * 0.15f, radius * 0.265f, 0xfffffae9);
            return;
        }

        // Otherwise the mouth is a closed curve with a small dot at each corner.
        setStroke(paint, 0xff984b63, Math.max(2f, radius * 0.055f));
        canvas.drawArc(-radius * 0.25f, radius * 0.1f, radius * 0.25f, radius * 0.51f,
                10f, 160f, false, paint);
        float mouthY = radius * 0.32f;
        fillCircle(canvas, paint, -radius * 0.24f, mouthY, radius * 0.019f, 0xff984b63);
        fillCircle(canvas, paint, radius * 0.24f, mouthY, radius * 0.019f, 0xff984b63);
    }

    /**
     * Every helper goes through this method. reset clears the shader, text size, typeface and
     * stroke settings left by earlier calls, so each shape starts from the same fill state with
     * antialiasing and dithering on.
     */
    static void setupFill(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * Draws 34 tufts across the lower band and seven stalked flowers. lift shortens and tilts the
     * stems, shrinks the leaves and shifts the colors; night darkens them.
     */
    static void drawFlowers(Canvas canvas, Paint paint, float w, float h,
                            float lift, float night, float time) {
        for (int i = 0; i < 34; i++) {
            // Tuft x steps by 23% modulo 100 and y falls between 0.765 and 0.965 of h; for
            // example, i = 1 gives x = 36% and y = 0.835h. Tufts between 60% and 82% of the width
            // are skipped, which keeps them off the slope drawHills paints from about 0.65 of the
            // width.
            float x = ((i * 23 + 13) % 100) * w / 100f;
            float y = h * (0.765f + (i * 7 % 21) / 100f);
            if (x > w * 0.6f && x < w * 0.82f) {
                continue;
            }
            // lerp does not clamp, so the stem length follows lift directly.
            float stem = lerp(14f, 5f, lift);
            setStroke(paint, blendColor(0xff49a75c, 0xffaa8a55, lift), 2.1f);
            canvas.drawLine(x, y, x - 4f, y - stem, paint);
            canvas.drawLine(x, y, x + 4f, y - stem * 0.85f, paint);
        }

        float[] stemX = {0.09f, 0.26f, 0.39f, 0.77f, 0.91f, 0.15f, 0.84f};
        float[] stemY = {0.83f, 0.79f, 0.89f, 0.82f, 0.89f, 0.94f, 0.95f};
        int[] centers = {0xffff83a1, 0xffffcf61, 0xffab9af7, 0xffff7da7,
                0xffffee9e, 0xffe5a1ea, 0xffffffff};
        // At lift 1, droop is 0.22, so the longest stem (46, for i = 2) shrinks to about 10.
        float droop = 1f - lift * 0.78f;
        for (int i = 0; i < stemX.length; i++) {
            float x = stemX[i] * w;
            float groundY = stemY[i] * h;
            float stemLength = 28f + i % 3 * 9f;
            stemLength *= droop;
            float sway = (float) Math.sin(time * 1.4d + i * 1.8d);
            // The head moves right by 10 and down by 8 as lift goes to 1, while the sway fades
            // out.
            float headX = x + sway * (1f - lift) * 4f + lift * 10f;
            float headY = groundY - stemLength + lift * 8f;
            int stemColor = blendColor(blendColor(0xff448f4c, 0xffa18150, lift), 0xff45556b, night);
            // atan2(dx, dy) measures the tilt from vertical, so the rotate turns the local -y axis
            // toward the head, and hypot gives the stem length. For example, dx = 0 gives 0
            // degrees and a straight stem.
            float angle = (float) Math.toDegrees(Math.atan2(headX - x, groundY - headY));
            float length = (float) Math.hypot(headX - x, headY - groundY);
            canvas.save();
            canvas.translate(x, groundY);
            canvas.rotate(angle);
            setStroke(paint, stemColor, 4f);
            canvas.drawLine(0f, 0f, 0f, -length, paint);
            float petalSize = 10f + 7f * (1f - lift);
            // The leaves sit at 35% and 60% up the stem, on opposite sides.
            drawPetal(canvas, paint, -length * 0.35f, -1f, petalSize, stemColor);
            drawPetal(canvas, paint, -length * 0.6f, 1f, petalSize, stemColor);
            canvas.restore();

            int petalColor = blendColor(blendColor(centers[i], 0xffb9a272, lift * 0.65f), 0xff657089, night);
            // Six petal circles are placed at 60-degree steps, 9 units from the head; the center
            // disc and its two dots are painted over them.
            for (int p = 0; p < 6; p++) {
                double angler = p * Math.PI / 3.0;
                fillCircle(canvas, paint,
                        headX + (float) Math.cos(angler) * 9f,
                        headY + (float) Math.sin(angler) * 9f,
                        7.8f, petalColor);
            }
            fillCircle(canvas, paint, headX, headY, 7.5f, blendColor(0xffffd951, 0xffa6a09b, night));
            fillCircle(canvas, paint, headX - 2.1f, headY - 1f, 1.2f, 0xff795429);
            fillCircle(canvas, paint, headX + 2.1f, headY - 1f, 1.2f, 0xff795429);
            // The small arc under the dots appears only when lift is below 0.55 and night is below
            // 0.5.
            if (lift < 0.55f && night < 0.5f) {
                setStroke(paint, 0xff8f673b, 1.3f);
                canvas.drawArc(headX - 3f, headY, headX + 3f, headY + 4f,
                        8f, 164f, false, paint);
            }
        }
    }

    /**
     * Paints two hill silhouettes, a winding slope with short streaks on it, optional moving arcs,
     * and then the flowers, all anchored to a horizon at 67.5% of h. Each layer's color blends
     * from a base toward a lift color, then toward a night color.
     */
    static void drawHills(Canvas canvas, Paint paint, float w, float h,
                          float lift, float night, float time) {
        float horizon = h * 0.675f;
        int farHill = blendColor(0xffa4dfbb, 0xffd5a66c, lift);
        farHill = blendColor(farHill, 0xff3643bf, night);
        Path back = new Path();
        back.moveTo(0f, horizon + 30f);
        back.cubicTo(w * 0.19f, horizon - 112f, w * 0.35f, horizon + 33f, w * 0.58f, horizon - 71f);
        back.cubicTo(w * 0.78f, horizon - 139f, w * 0.95f, horizon + 1f, w, horizon - 44f);
        back.lineTo(w, h);
        back.lineTo(0f, h);
        back.close();
        fillPath(canvas, paint, back, farHill);

        int midHill = blendColor(0xff80d785, 0xffbe9763, lift);
        midHill = blendColor(midHill, 0xff28374d, night);
        Path middle = new Path();
        middle.moveTo(0f, horizon + 28f);
        middle.cubicTo(w * 0.25f, horizon - 16f, w * 0.47f, horizon + 51f, w * 0.66f, horizon + 23f);
        middle.cubicTo(w * 0.82f, horizon - 10f, w * 0.96f, horizon + 28f, w, horizon + 7f);
        middle.lineTo(w, h);
        middle.lineTo(0f, h);
        middle.close();
        fillPath(canvas, paint, middle, midHill);

        // The slope narrows from 62 to 23 as lift rises. Its path runs down the left edge, across
        // the bottom by slopeWidth, then back up and closes at the top, where it is 0.52 *
        // slopeWidth wide.
        float slopeWidth = lerp(62f, 23f, lift);
        int slope = blendColor(0xff76cdef, 0xffbeb5a0, lift);
        slope = blendColor(slope, 0xff355575, night);
        Path slopePath = new Path();
        slopePath.moveTo(w * 0.65f, horizon + 35f);
        slopePath.cubicTo(w * 0.45f, horizon + 82f, w * 0.86f, h * 0.88f, w * 0.67f, h + 12f);
        slopePath.lineTo(w * 0.67f + slopeWidth, h + 12f);
        slopePath.cubicTo(w * 0.93f, h * 0.87f, w * 0.59f, horizon + 92f,
                w * 0.65f + slopeWidth * 0.52f, horizon + 35f);
        slopePath.close();
        fillPath(canvas, paint, slopePath, slope);

        for (int i = 0; i < 5; i++) {
            // Five streaks start 58 below the horizon, are spaced evenly down to the bottom, and
            // are offset sideways by a sine of the index.
            float y = horizon + 58f + i * (h - horizon) / 5f;
            float x = w * 0.65f + (float) Math.sin(i * 2.3d) * 14f;
            setStroke(paint, blendColor(0xb9e8ffff, 0x9095a1a5, lift), 2.5f);
            canvas.drawLine(x, y, x + 22f, y, paint);
        }
        // Above lift 0.2, eight arcs bob above the horizon with alpha 75 * lift; for example, lift
        // 0.5 gives 37 after truncation.
        if (lift > 0.2f) {
            for (int i = 0; i < 8; i++) {
                float x = (i + 0.45f) / 8f * w;
                float y = horizon - 35f + (float) Math.sin(time * 2.0d + i) * 7f;
                setStroke(paint, Color.argb((int) (75f * lift), 255, 251, 215), 2f);
                canvas.drawArc(x - 6f, y - 8f, x + 6f, y + 12f, 50f, 110f, false, paint);
            }
        }
        // Flowers are drawn last so they sit over every hill layer.
        drawFlowers(canvas, paint, w, h, lift, night, time);
    }

    /**
     * Linear interpolation without clamping: mix 0 gives a and mix 1 gives b. For example,
     * lerp(14, 5, 0.5) = 9.5.
     */
    static float lerp(float a, float b, float mix) {
        return a + (b - a) * mix;
    }

    /**
     * Blends each ARGB channel separately after clamping mix, then truncates to int. For example,
     * channel values 255 and 0 at mix 0.5 give 127.
     */
    static int blendColor(int a, int b, float mix) {
        mix = clamp01(mix);
        return Color.argb(
                (int) lerp(Color.alpha(a), Color.alpha(b), mix),
                (int) lerp(Color.red(a), Color.red(b), mix),
                (int) lerp(Color.green(a), Color.green(b), mix),
                (int) lerp(Color.blue(a), Color.blue(b), mix));
    }

    /**
     * The disc and its faint glow both swell by up to 8% on a sine. The eye dots and mouth arc
     * keep a fixed size and follow only the unpulsed radius.
     */
    static void drawBlob(Canvas canvas, Paint paint, float cx, float cy, float radius, float time) {
        float pulse = 1f + (float) Math.sin(time * 4f) * 0.08f;
        fillCircle(canvas, paint, cx, cy, radius * 1.65f * pulse, 0x4ffff4a1);
        fillCircle(canvas, paint, cx, cy, radius * pulse, 0xffffdc65);
        fillCircle(canvas, paint, cx - radius * 0.22f, cy - radius * 0.1f, 2.9f, 0xff815b38);
        fillCircle(canvas, paint, cx + radius * 0.22f, cy - radius * 0.1f, 2.9f, 0xff815b38);
        setStroke(paint, 0xff815b38, 2f);
        canvas.drawArc(cx - radius * 0.22f, cy, cx + radius * 0.22f, cy + radius * 0.3f,
                10f, 160f, false, paint);
    }

    /**
     * Chooses the disc color by index modulo 3 and the ray row by index modulo 9, and offsets time
     * by 0.7 per index so several discs animate out of step. mood is always 0, which drawWaves
     * treats as not calm. index must not be negative, because Java's % keeps the sign and would
     * give a negative row.
     */
    static void drawSunburst(Canvas canvas, Paint paint, float cx, float cy, float radius,
                             float time, int index, float alpha) {
        int disc = index % 3 == 0 ? 0xffffc74a : 0xffffb63f;
        drawHalo(canvas, paint, cx, cy, radius, disc,
                palette[index % palette.length], true, time + index * 0.7f, alpha, 0f);
    }

    static void fillPath(Canvas canvas, Paint paint, Path path, int color) {
        setupFill(paint, color);
        canvas.drawPath(path, paint);
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float ll, float tt, float rr, float bb, float rx, int color) {
        setupFill(paint, color);
        canvas.drawRoundRect(ll, tt, rr, bb, rx, rx, paint);
    }

    /**
     * Fills the w by h area with a vertical gradient, adds stars once night passes 0.08, then
     * draws three slowly drifting bushes near the top. Each gradient end is blended by lift first
     * and by night second.
     */
    static void drawBackground(Canvas canvas, Paint paint, float w, float h,
                               float lift, float night, float time) {
        int topDay = blendColor(0xff72cef9, 0xffff9c5d, lift);
        int bottomDay = blendColor(0xffe6f9ff, 0xffffe7a5, lift);
        int topNight = blendColor(topDay, 0xff101e55, night);
        int bottomNight = blendColor(bottomDay, 0xff34476e, night);
        // The shader replaces the plain color for this rect and is cleared right after, so later
        // fills in the shared Paint are not tinted by it.
        setupFill(paint, 0xffffffff);
        paint.setShader(new LinearGradient(0f, 0f, 0f, h, topNight, bottomNight,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, w, h, paint);
        paint.setShader(null);

        if (night > 0.08f) {
            for (int i = 0; i < 32; i++) {
                // Star x is a value modulo 417 taken as a share of w. Star y divides a value
                // modulo 251 by 370, which keeps every star in roughly the top 68% of the height.
                float x = ((i * 73 + 41) % 417) / 417f * w;
                float y = ((i * 47 + 19) % 251) / 370f * h;
                float star = i % 3 == 0 ? 2.7f : 1.5f;
                // Alpha twinkles between 0.5 and 1.0 of 190 * night, so at night 1 it ranges from
                // 95 to 190; the star radius also scales with night.
                int alpha = (int) (190f * night * (0.75f + (float) Math.sin(time * 1.6 + i * 4) * 0.25f));
                fillCircle(canvas, paint, x, y, star * night, Color.argb(alpha, 255, 244, 190));
            }
        }
        drawBush(canvas, paint, w * 0.14f + (float) Math.sin(time * 0.12f) * 10f,
                h * 0.17f, 1.05f, lift, night);
        drawBush(canvas, paint, w * 0.83f + (float) Math.sin(time * 0.09f + 1f) * 12f,
                h * 0.23f, 0.76f, lift, night);
        drawBush(canvas, paint, w * 0.67f + (float) Math.sin(time * 0.07f + 2f) * 8f,
                h * 0.075f, 0.55f, lift, night);
    }

    /**
     * Builds on setupFill's reset, then switches to stroke with round caps and joins, so every
     * stroked line in this class has rounded ends.
     */
    static void setStroke(Paint paint, int color, float width) {
        setupFill(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Draws a disc at (cx, cy) in this order: three faint glow rings, twelve wedge rays colored
     * from ray[0] to ray[11], a rim, the disc, a highlight, and the drawWaves face when waves is
     * true. ray must hold at least twelve colors.
     */
    static void drawHalo(Canvas canvas, Paint paint, float cx, float cy,
                         float radius, int disc, int[] ray, boolean waves,
                         float time, float alpha, float mood) {
        // Below full alpha, everything goes into an offscreen layer spanning 1.8 * radius around
        // the center, so overlapping shapes fade together rather than showing through each other.
        // Full alpha uses a plain save instead, so the two restores at the end balance in both
        // cases.
        if (alpha < 0.999f) {
            float bounds = radius * 1.8f;
            canvas.saveLayerAlpha(cx - bounds, cy - bounds,
                    cx + bounds, cy + bounds,
                    (int) (clamp01(alpha) * 255f), Canvas.ALL_SAVE_FLAG);
        } else {
            canvas.save();
        }
        canvas.save();
        canvas.translate(cx, cy);
        fillCircle(canvas, paint, 0f, 0f, radius * 1.52f, 0x10ffe35e);
        fillCircle(canvas, paint, 0f, 0f, radius * 1.34f, 0x1bffe35e);
        fillCircle(canvas, paint, 0f, 0f, radius * 1.15f, 0x2affd65e);
        // The whole ray set rocks by up to 4 degrees, each ray's angle shifts by a small sine, and
        // each tip's distance breathes by 2.5% of radius.
        float slowRotate = (float) Math.sin(time * 1.7f) * 0.025f;
        canvas.rotate((float) Math.sin(time * 0.5f) * 4f);
        for (int i = 0; i < 12; i++) {
            float angle = (float) (i * Math.PI / 6.0 + slowRotate);
            float inner = radius * 0.78f;
            float outer = radius * (1.25f + (float) Math.sin(time * 2f + i) * 0.025f);
            Path wedge = new Path();
            // Each wedge starts at the inner radius, 0.22439948 radians before the ray's angle,
            // curves out through the tip at the outer radius, and ends the same offset after it;
            // close joins the ends along the inner chord.
            wedge.moveTo((float) Math.cos(angle - 0.22439948f) * inner,
                    (float) Math.sin(angle - 0.22439948f) * inner);
            wedge.quadTo((float) Math.cos(angle) * outer,
                    (float) Math.sin(angle) * outer,
                    (float) Math.cos(angle + 0.22439948f) * inner,
                    (float) Math.sin(angle + 0.22439948f) * inner);
            wedge.close();
            fillPath(canvas, paint, wedge, ray[i]);
        }
        fillCircle(canvas, paint, 0f, 0f, radius + 3f, 0xe5ffedb2);
        fillCircle(canvas, paint, 0f, 0f, radius, disc);
        fillOval(canvas, paint, -radius * 0.58f, -radius * 0.72f,
                radius * 0.12f, -radius * 0.28f, 0x50ffffff);
        if (waves) {
            drawWaves(canvas, paint, radius, time, mood);
        }
        canvas.restore();
        canvas.restore();
    }

    /**
     * Centers the text horizontally on cx with cy as the baseline. sp goes straight to
     * setTextSize, which takes pixels. A new typeface is requested on every call.
     */
    static void drawLabel(Canvas canvas, Paint paint, String text, float cx,
                          float cy, float sp, int color) {
        setupFill(paint, color);
        paint.setTextSize(sp);
        paint.setTypeface(Typeface.create("sans-serif-rounded",
                Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx, cy, paint);
    }

    /**
     * Draws an arrow centered on (cx, cy) and rotated by degrees, where 0 points right, scaled by
     * seed. It has a shaft, a triangular head at the +x end, and two fletching lines at the -x
     * end.
     */
    static void drawArrow(Canvas canvas, Paint paint, float cx, float cy,
                          float degrees, float seed) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(degrees);
        canvas.scale(seed, seed);
        setStroke(paint, 0xff8c633f, 4f);
        canvas.drawLine(-23f, 0f, 22f, 0f, paint);
        Path head = new Path();
        head.moveTo(29f, 0f);
        head.lineTo(16f, -7f);
        head.lineTo(16f, 7f);
        head.close();
        fillPath(canvas, paint, head, 0xffe9f2e0);
        setStroke(paint, 0xffffb062, 3f);
        canvas.drawLine(-20f, 0f, -27f, -6f, paint);
        canvas.drawLine(-20f, 0f, -27f, 6f, paint);
        canvas.restore();
    }
}
