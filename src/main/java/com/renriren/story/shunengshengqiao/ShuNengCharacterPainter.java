/*
 * Static Android Canvas routines that paint a story scene. The pieces are two standing characters,
 * a seated figure holding a curved paddle, a bearded person with an optional bench, small props,
 * and a backdrop whose colors shift with a shore factor. Each public routine moves the canvas into
 * a local frame where the feet or base sit at y = 0 and the body extends to negative y. It draws
 * there with the caller's Paint and then restores the canvas. Simpler public overloads pass
 * default arguments on to one Frame method. All motion comes from sine functions of the time
 * argument, and the class keeps no fields, so each frame is computed from its arguments alone.
 */
package com.renriren.story.shunengshengqiao;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShuNengCharacterPainter {
    /**
     * The private constructor blocks instances; every member is static.
     */
    private ShuNengCharacterPainter() { }

    /** Draws the two story characters side by side near the bottom of the view. */
    public static void drawCharacter(Canvas canvas, Paint paint, float w, float h,
                                     float time, float alpha) {
        // Passing dramatic as true gives the stronger idle bob and the clapping hands.
        drawCharacterMode(canvas, paint, w, h, time, alpha, true);
    }

    /**
     * Uses no horizontal offset and no walking, and sends both figures through
     * drawCharacterScaled.
     */
    public static void drawCharacterMode(Canvas canvas, Paint paint, float w, float h,
                                         float time, float alpha, boolean dramatic) {
        drawCharacterScaled(canvas, paint, w, h, time, alpha, dramatic, 0f, false);
    }

    /**
     * The offsets are added to the x position in the outer canvas units, before the per-figure
     * scale, so they shift a figure rather than scale it. Each walking flag chooses stride motion
     * instead of idle motion for its own figure.
     */
    public static void drawCharacterFrame(Canvas canvas, Paint paint, float w, float h,
                                          float time, float alpha, boolean dramatic,
                                          float leftOffsetScale, float rightOffsetScale,
                                          boolean leftWalking, boolean rightWalking) {
        // Alpha at or below 0.002 returns at once, so no layer is created and nothing is drawn.
        if (alpha <= 0.002f) return;
        // Near-full alpha takes a cheap save. Lower alpha draws both figures into an offscreen
        // layer, so overlapping shapes fade as one image instead of each showing through. For
        // example, alpha 0.5 gives (int) 127.5 = 127, clamped to 0..255. The returned count lets
        // restoreToCount pop this layer or save.
        int pairSave = alpha >= 0.998f
            ? canvas.save()
            : canvas.saveLayerAlpha(0f, 0f, w, h, Math.max(0, Math.min(255, (int) (255f * alpha))), Canvas.ALL_SAVE_FLAG);
        // Pair 0 is the left figure, called tante here. Pair 1 is the right figure, which differs
        // in color, hair, position and scale.
        for (int pair = 0; pair < 2; pair++) {
            boolean tante = pair == 0;
            boolean walking = tante ? leftWalking : rightWalking;
            // For w = 1000 with no offset, the left figure is centered at x = 390 and the right
            // one at x = 540.
            float cx = w * (tante ? 0.390f : 0.540f) + (tante ? leftOffsetScale : rightOffsetScale);
            // The right figure's feet sit at 0.902h, above the left figure's 0.947h, and with its
            // smaller scale this places it further back.
            float base = h * (tante ? 0.947f : 0.902f);
            float character = tante ? 0.82f : 0.78f;
            // This save is matched by the restore at the end of each loop pass, so the translate,
            // scale and bob never carry over to the second figure.
            canvas.save();
            canvas.translate(cx, base);
            canvas.scale(character, character);
            // The 1.8 radian offset per pair keeps the two figures from bobbing and clapping in
            // step.
            float idlePhase = time * 6.30f + pair * 1.80f;
            // walk stays in -1..1 and drives the legs, the hands and the walking bob together.
            float walk = walking ? (float) Math.sin(time * 8.30f + pair * 1.45f) : 0f;
            // Walking bobs by |walk| * 1.3, which peaks twice per sine cycle, once per step.
            // Dramatic idle bobs within ±1.25, and calm idle within ±0.45 at a slower rate.
            float bob = walking ? Math.abs(walk) * 1.3f
                : dramatic ? 1.25f * (float) Math.sin(idlePhase)
                : 0.45f * (float) Math.sin(time * 1.40f + pair);
            // Negative y is up, so subtracting bob lifts the whole figure, including the shadow
            // drawn next.
            canvas.translate(0f, -bob);
            oval(canvas, paint, 0x3B56473A, -31, -6, 32, 3);
            // The feet move by ±9 units in opposite directions: the left foot by +legShift and the
            // right by -legShift.
            float legShift = walk * 9.0f;
            stroke(paint, 0xFF665B51, 12);
            canvas.drawLine(-12, -52, -14 + legShift, -2, paint);
            canvas.drawLine(12, -52, 15 - legShift, -2, paint);
            oval(canvas, paint, 0xFF584E48, -23 + legShift, -6, -7 + legShift, 3);
            oval(canvas, paint, 0xFF584E48, 7 - legShift, -6, 24 - legShift, 3);
            // The robe path is built again on every call, narrower at the shoulders (±29) than at
            // the hem (±34).
            Path robe = new Path();
            robe.moveTo(-29, -119);
            robe.quadTo(0, -127, 29, -119);
            robe.lineTo(34, -48);
            robe.quadTo(0, -39, -34, -48);
            robe.close();
            fill(paint, tante ? 0xFFDAAA70 : 0xFF82B5A6);
            canvas.drawPath(robe, paint);
            stroke(paint, tante ? 0xFFAA794A : 0xFF518D7D, 7);
            canvas.drawLine(-26, -71, 26, -71, paint);
            oval(canvas, paint, tante ? 0xFFEBC18A : 0xFFA2D5C7, -29, -120, -10, -82);
            oval(canvas, paint, tante ? 0xFFEBC18A : 0xFFA2D5C7, 10, -120, 29, -82);
            stroke(paint, 0xFFF7E2CB, 3);
            canvas.drawArc(-12, -124, 12, -111, 10, 160, false, paint);
            // clap runs from 0 to 1 on the same phase as the dramatic bob, so the hands are
            // closest when the body is highest.
            float clap = dramatic ? 0.5f * (float) Math.sin(idlePhase) + 0.5f : 0f;
            // When walking, the hands swing ±11 units vertically in opposite directions while the
            // gap stays fixed.
            float hands = walking ? 11 * walk : 0f;
            float leftHand = -88 + hands;
            float rightHand = -88 - hands;
            // Idle hands close from a gap of 15 to a gap of 7 as clap goes from 0 to 1. Walking
            // holds them 26 apart.
            float gap = walking ? 26f : 15 - 8 * clap;
            stroke(paint, 0xFFF2C7A6, 9);
            canvas.drawLine(-26, -101, -gap, leftHand, paint);
            canvas.drawLine(26, -101, gap, rightHand, paint);
            oval(canvas, paint, 0xFFFFD9B9, -gap - 6, leftHand - 6, -gap + 6, leftHand + 6);
            oval(canvas, paint, 0xFFFFD9B9, gap - 6, rightHand - 6, gap + 6, rightHand + 6);
            // clap > 0.86 means sin(idlePhase) > 0.72, so the short spark line between the hands
            // only flashes near the top of each clap.
            if (dramatic && clap > 0.86f) {
                stroke(paint, 0xB7FDEBAA, 2);
                canvas.drawLine(0, -113, 0, -103, paint);
            }
            oval(canvas, paint, 0xFFFFD8B7, -27, -171, 27, -118);
            // The two figures differ only in their hair shapes and in the band or headband drawn
            // over them. The face is drawn the same way for both.
            if (pair == 0) {
                oval(canvas, paint, 0xFF54413C, -29, -174, 28, -154);
                oval(canvas, paint, 0xFF51413B, -12, -189, 12, -165);
                oval(canvas, paint, 0xFFFFD8B7, -23, -163, 19, -145);
                stroke(paint, 0xFF8E6445, 3);
                canvas.drawLine(-11, -185, 10, -185, paint);
            } else {
                oval(canvas, paint, 0xFF473A40, -29, -175, 28, -154);
                oval(canvas, paint, 0xFF473A40, -16, -184, 16, -166);
                oval(canvas, paint, 0xFFFFD8B7, -22, -164, 22, -145);
                oval(canvas, paint, 0xFF926EAA, -21, -178, 20, -171);
            }
            stroke(paint, 0xFF73503B, 2.5f);
            canvas.drawArc(-19, -147, -3, -137, 195, 135, false, paint);
            canvas.drawArc(4, -147, 20, -137, 207, 130, false, paint);
            // Each figure closes its eyes for 0.16 time units out of every 4.7. The 0.83 offset
            // per pair keeps the two figures from blinking together.
            boolean blink = ((time + pair * 0.83f) % 4.7f) < 0.16f;
            if (blink) {
                stroke(paint, 0xFF5B4236, 2.8f);
                canvas.drawLine(-17, -135, -6, -135, paint);
                canvas.drawLine(6, -135, 17, -135, paint);
            } else {
                oval(canvas, paint, 0xFFFFFFFF, -18, -140, -5, -128);
                oval(canvas, paint, 0xFFFFFFFF, 5, -140, 18, -128);
                oval(canvas, paint, 0xFF725242, -15, -139, -7, -129);
                oval(canvas, paint, 0xFF725242, 8, -139, 16, -129);
                oval(canvas, paint, 0xFF352E2C, -13, -138, -8, -132);
                oval(canvas, paint, 0xFF352E2C, 10, -138, 15, -132);
                dot(canvas, paint, 0xFFFFFFFF, -13, -136, 1.9f);
                dot(canvas, paint, 0xFFFFFFFF, 10, -136, 1.9f);
            }
            // The nose, the two translucent cheeks and the mouth arc are drawn after the eyes, so
            // they sit on top of them.
            oval(canvas, paint, 0xFFDCAD90, -3.4f, -131, 3.8f, -125);
            oval(canvas, paint, 0x60F3A1A0, -23, -125, -11, -117);
            oval(canvas, paint, 0x60F3A1A0, 11, -125, 23, -117);
            stroke(paint, 0xFF995D53, 2.4f);
            canvas.drawArc(-9, -128, 9, -119, 18, 146, false, paint);
            canvas.restore();
        }
        // Pops both the per-figure saves and the optional alpha layer back to the depth from
        // before this call.
        canvas.restoreToCount(pairSave);
    }

    public static void drawCharacterScaled(Canvas canvas, Paint paint, float w, float h,
                                           float time, float alpha, boolean dramatic,
                                           float xOffsetScale, boolean walking) {
        // The same offset and walking flag go to both figures, so they move as a pair.
        drawCharacterFrame(canvas, paint, w, h, time, alpha, dramatic,
            xOffsetScale, xOffsetScale, walking, walking);
    }

    public static void drawSeatedFigure(Canvas canvas, Paint paint, float cx, float cy,
                                        float s, float time, int pose, float paddle) {
        drawSeatedFigureOffset(canvas, paint, cx, cy, s, time, pose, paddle, 0f);
    }

    public static void drawSeatedFigureOffset(Canvas canvas, Paint paint, float cx, float cy,
                                              float s, float time, int pose, float paddle,
                                              float paddleOffsetDegrees) {
        // A walking flag of false keeps the figure still and the paddle at its shoulder angle.
        drawSeatedFigureFrame(canvas, paint, cx, cy, s, time, pose, paddle,
            paddleOffsetDegrees, false);
    }

    /**
     * Draws at (cx, cy) scaled by s. A paddle value of 0 or more raises the arms, draws the held
     * pose and adds the pointed shaft. A negative paddle lowers both arms and omits the shaft.
     * pose is passed to eyes to pick the brow and mouth shapes.
     */
    public static void drawSeatedFigureFrame(Canvas canvas, Paint paint, float cx, float cy,
                                             float s, float time, int pose, float paddle,
                                             float paddleOffsetDegrees, boolean walking) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(s, s);
        // The walking stride uses the same 8.30 rate as the standing figures. Its absolute value
        // lifts the body by up to 1.4 units.
        float step = walking ? (float) Math.sin(time * 8.30f) : 0f;
        canvas.translate(0f, -(walking ? Math.abs(step) * 1.4f : 0f));
        // breathe moves only the head, the hair and the eyes, within ±1.8 units, and leaves the
        // body still.
        float breathe = 1.8f * (float) Math.sin(time * 1.8f);
        oval(canvas, paint, 0x484C4037, -32, -7, 38, 3);
        stroke(paint, 0xFF3A5369, 13);
        // The feet swing ±11 units in opposite directions, in the same way as the standing
        // figures.
        float legSwing = step * 11.0f;
        canvas.drawLine(-13, -52, -18 + legSwing, -2, paint);
        canvas.drawLine(13, -52, 20 - legSwing, -2, paint);
        oval(canvas, paint, 0xFF3D5167, -26 + legSwing, -9, -9 + legSwing, 2);
        oval(canvas, paint, 0xFF3D5167, 12 - legSwing, -9, 29 - legSwing, 2);

        Path robe = new Path();
        robe.moveTo(-28, -122);
        robe.lineTo(27, -122);
        robe.lineTo(34, -46);
        robe.lineTo(-35, -46);
        robe.close();
        fill(paint, 0xFF4F8AA2);
        canvas.drawPath(robe, paint);
        stroke(paint, 0xFF304C68, 10);
        canvas.drawLine(-25, -89, 21, -86, paint);
        oval(canvas, paint, 0xFF669CB0, -42, -117, -21, -76);
        oval(canvas, paint, 0xFF669CB0, 20, -120, 44, -75);

        stroke(paint, 0xFFF0C2A0, 11);
        // In the held pose, the far arm reaches to x = 26 - 28 * paddle. For paddle 1 that is -2,
        // which pulls the hand back toward the body.
        if (paddle >= 0) {
            canvas.drawLine(29, -108, 44, -101, paint);
            canvas.drawLine(-29, -109, 26 - paddle * 28, -101, paint);
        } else {
            canvas.drawLine(-29, -109, -47, -75, paint);
            canvas.drawLine(29, -108, 43, -81, paint);
        }
        oval(canvas, paint, 0xFFF6D1B0, -28, -177 + breathe, 29, -119 + breathe);
        oval(canvas, paint, 0xFF332F34, -29, -178 + breathe, 30, -158 + breathe);
        oval(canvas, paint, 0xFF332F34, -12, -192 + breathe, 13, -173 + breathe);
        rect(canvas, paint, 0xFFE8BA6C, -15, -186 + breathe, 15, -181 + breathe);
        // The face frame is placed at y = -142 + breathe, so the eyes follow the breathing head.
        // The matching restore keeps that translate away from the paddle.
        canvas.save();
        canvas.translate(0f, -142 + breathe);
        eyes(canvas, paint, time, pose, false);
        canvas.restore();

        canvas.save();
        // Walking carries the paddle lower, at (39, -74), tilted a fixed 64 degrees. Otherwise it
        // sits at the shoulder (44, -101), rotated by paddleOffsetDegrees.
        canvas.translate(walking ? 39f : 44f, walking ? -74f : -101f);
        canvas.rotate(walking ? 64f : paddleOffsetDegrees);
        Path paddleHandle = new Path();
        paddleHandle.moveTo(2, -63);
        // The handle is a quadratic curve that bows out to the right between its tips at y = ±63.
        paddleHandle.quadTo(43, 0, 2, 63);
        stroke(paint, 0xFF8A5B35, 7);
        canvas.drawPath(paddleHandle, paint);
        // blade is where the two thin lines from the tips meet. A paddle value of 0 or less gives
        // 2, a straight line between the tips. A paddle value of 1 gives 2 - 31 = -29, pulled
        // back.
        float blade = 2 - 31 * Math.max(0f, paddle);
        stroke(paint, 0xFFF5DFC4, 2);
        canvas.drawLine(2, -63, blade, 0, paint);
        canvas.drawLine(blade, 0, 2, 63, paint);
        // The shaft starts 12 units behind blade so it rests on the pulled lines, and it ends in a
        // triangle at x = 54. The two short lines near blade are its tail.
        if (paddle >= 0) {
            stroke(paint, 0xFF73533B, 3);
            canvas.drawLine(blade - 12, 0, 47, 0, paint);
            Path head = new Path();
            head.moveTo(54, 0);
            head.lineTo(42, -6);
            head.lineTo(42, 6);
            head.close();
            fill(paint, 0xFFE0C1A5);
            canvas.drawPath(head, paint);
            stroke(paint, 0xFFB3D6CE, 2.4f);
            canvas.drawLine(blade - 12, -5, blade - 5, 0, paint);
            canvas.drawLine(blade - 12, 5, blade - 5, 0, paint);
        }
        canvas.restore();
        canvas.restore();
    }

    public static void drawArrowAt(Canvas canvas, Paint paint, float x, float y, float s) {
        // The arrow is drawn unrotated, pointing along +x.
        drawArrow(canvas, paint, x, y, 0f, s);
    }

    /**
     * Draws a 48-unit arrow centered on (x, y), with its head at +24 and its tail at -24. The
     * rotation is applied before scaling, so degrees turn the arrow in screen space, clockwise
     * when positive on the y-down canvas.
     */
    public static void drawArrow(Canvas canvas, Paint paint, float x, float y,
                                 float degrees, float s) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(degrees);
        canvas.scale(s, s);
        stroke(paint, 0xFF68462F, 3.3f);
        canvas.drawLine(-24, 0, 20, 0, paint);
        Path head = new Path();
        head.moveTo(24, 0); head.lineTo(11, -7); head.lineTo(11, 7); head.close();
        fill(paint, 0xFFE5C4A1);
        canvas.drawPath(head, paint);
        stroke(paint, 0xFFB9D4CE, 3);
        canvas.drawLine(-24, -5, -14, 0, paint);
        canvas.drawLine(-24, 5, -14, 0, paint);
        canvas.restore();
    }

    /**
     * (x, y) is the bottom center. The trapezoid is 84 units wide at the top and 64 at the bottom,
     * 45 units tall, and a handle arc is drawn over it.
     */
    public static void drawBasket(Canvas canvas, Paint paint, float x, float y, float s) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(s, s);
        Path basket = new Path();
        basket.moveTo(-42, -45); basket.lineTo(42, -45); basket.lineTo(32, 0);
        basket.lineTo(-32, 0); basket.close();
        fill(paint, 0xFFBD8F54);
        canvas.drawPath(basket, paint);
        stroke(paint, 0xFF8E653A, 3);
        // The five weave lines fall at y = -39, -31, -23, -15 and -7, all inside the 45-unit body.
        for (int i = 0; i < 5; i++) {
            float yy = -39 + i * 8;
            canvas.drawLine(-35, yy, 35, yy, paint);
        }
        canvas.drawArc(-33, -70, 33, -16, 184, 170, false, paint);
        canvas.restore();
    }

    /**
     * The shadow is sized by s directly before the vertical squash, so it keeps its full 54 * s
     * width and a 7 * s height.
     */
    public static void drawCoin(Canvas canvas, Paint paint, float x, float y, float s, float time) {
        canvas.save();
        canvas.translate(x, y);
        oval(canvas, paint, 0x66764B27, s * -27, s * 2, s * 27, s * 9);
        // Squashing y to 0.45 of x makes the round coin look like it is lying flat when seen from
        // an angle.
        canvas.scale(s, 0.45f * s);
        // Even-odd filling leaves the square hole in the middle of the coin open.
        Path coin = new Path();
        Path.FillType type = Path.FillType.EVEN_ODD;
        coin.setFillType(type);
        Path.Direction direction = Path.Direction.CW;
        // The darker disc sits 2 units lower than the lighter face drawn next, so it shows as a
        // rim under the face.
        coin.addCircle(0, 2, 28, direction);
        coin.addRect(-8, -8, 8, 8, direction);
        fill(paint, 0xFF98663A);
        canvas.drawPath(coin, paint);
        coin.reset();
        coin.setFillType(type);
        coin.addCircle(0, 0, 26, direction);
        coin.addRect(-8, -8, 8, 8, direction);
        fill(paint, 0xFFE5B65D);
        canvas.drawPath(coin, paint);
        stroke(paint, 0xFFFFE3A0, 1.8f);
        // The highlight ring, the hole outline and the short glint line are strokes drawn over the
        // filled face.
        canvas.drawCircle(0, 0, 22, paint);
        stroke(paint, 0xFF946A40, 2.2f);
        canvas.drawRect(-8, -8, 8, 8, paint);
        stroke(paint, 0xFFFFE0A0, 1.4f);
        canvas.drawLine(-17, -13, -8, -19, paint);
        canvas.restore();
    }

    /**
     * (x, y) is the bottom of the jar. The four ovals, from the outer body to the mouth, reach up
     * to y = -85 at scale 1.
     */
    public static void drawJar(Canvas canvas, Paint paint, float x, float y, float s) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(s, s);
        oval(canvas, paint, 0xFF745749, -34, -79, 34, 0);
        oval(canvas, paint, 0xFFAA765A, -31, -75, 31, -4);
        oval(canvas, paint, 0xFF705548, -23, -84, 23, -73);
        oval(canvas, paint, 0xFFCB9A70, -18, -85, 18, -78);
        canvas.restore();
    }

    /**
     * (x, y) is the center of the head. swing tilts the whole mallet by -5 - 9 * swing degrees: -5
     * at swing 0 and -14 at swing 1. The handle runs from the head to (80, -20).
     */
    public static void drawMallet(Canvas canvas, Paint paint, float x, float y, float s, float swing) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(s, s);
        canvas.rotate(-5f - 9f * swing);
        stroke(paint, 0xFF8A603D, 10);
        canvas.drawLine(0, 0, 80, -20, paint);
        oval(canvas, paint, 0xFF865B34, -28, -13, 25, 16);
        oval(canvas, paint, 0xFFDFB16A, -23, -13, 22, 11);
        oval(canvas, paint, 0xFFC78A3F, -18, -9, 15, 6);
        oval(canvas, paint, 0xFFFFE6A7, -15, -8, 10, -4);
        canvas.restore();
    }

    /**
     * xOffset is added before scaling, so it moves the target in outer canvas units. The post runs
     * from just under the center to 112 units below it.
     */
    public static void drawTarget(Canvas canvas, Paint paint, float x, float y, float s, float xOffset) {
        canvas.save();
        canvas.translate(x + xOffset, y);
        canvas.scale(s, s);
        stroke(paint, 0xFF71553E, 8);
        canvas.drawLine(0, 3, 0, 112, paint);
        // The rings are filled from the largest to the smallest, with radii 44, 36, 26, 16 and 8,
        // so each smaller disc covers the middle of the one before it.
        dot(canvas, paint, 0xFFB37C46, 0, 0, 44);
        dot(canvas, paint, 0xFFFFEAC4, 0, 0, 36);
        dot(canvas, paint, 0xFFD98B72, 0, 0, 26);
        dot(canvas, paint, 0xFFFFEAC4, 0, 0, 16);
        dot(canvas, paint, 0xFF8E5C45, 0, 0, 8);
        canvas.restore();
    }

    /**
     * The face is drawn around a local origin on the eye line, with one eye at x = -12 and one at
     * x = 12. big chooses the larger, paler-browed style with its own blink phase. pose 1 and pose
     * 3 change the brows or the mouth.
     */
    private static void eyes(Canvas canvas, Paint paint, float time, int pose, boolean big) {
        // Blinking happens only in the middle of the pulse. sin(x * π) > 0.82 holds for x in about
        // 0.31..0.69 of the 0.22 window, so the eyes close for about 0.085 time units in each
        // 4.15.
        boolean blink = pulseWave(time, 4.15f, big ? 2.7f : 0.8f) > 0.82f;
        for (int side = -1; side <= 1; side += 2) {
            float ex = side * 12;
            stroke(paint, big ? 0xFFDAD8CE : 0xFF6B493C, big ? 3.3f : 2.5f);
            // pose 1 starts the brow arc at 170 degrees instead of 195, which changes the brow's
            // slant.
            canvas.drawArc(ex - 11, -24, ex + 11, -15,
                pose == 1 ? 170 : 195, big ? 105 : 130, false, paint);
            if (blink) {
                stroke(paint, 0xFF6B493C, 3);
                canvas.drawArc(ex - 10, -14, ex + 10, -4, 5, 172, false, paint);
            } else {
                oval(canvas, paint, 0xFFFDFCF5, ex - 9, -16, ex + 9, 2);
                oval(canvas, paint, 0xFF69483D, ex - 5, -13, ex + 6, 0);
                oval(canvas, paint, 0xFF2C2927, ex - 2.5f, -12, ex + 5, -1);
                dot(canvas, paint, 0xFFFFFFFF, ex - 1.5f, -10, 2.4f);
                dot(canvas, paint, 0xBBFFFFFF, ex + 4, -5, 1.2f);
            }
        }
        fill(paint, 0xFFCB957B);
        canvas.drawOval(-3, -3, 4, 6, paint);
        // pose 3 gives an open oval mouth. pose 1 draws the upper half of an oval, from 196
        // degrees onward. Any other pose draws the lower half, from about 14 degrees.
        if (big) {
            if (pose == 3) oval(canvas, paint, 0xFF8D5547, -6, 9, 6, 21);
            else if (pose == 1) {
                stroke(paint, 0xFF9A604E, 2.8f);
                canvas.drawArc(-10, 10, 10, 23, 196, 130, false, paint);
            } else {
                stroke(paint, 0xFF925C4B, 3);
                canvas.drawArc(-12, 7, 12, 23, 14, 145, false, paint);
            }
        } else if (pose == 3) {
            oval(canvas, paint, 0xFF935744, -5.5f, 8, 5.5f, 15);
            stroke(paint, 0xFFCE8876, 1.4f);
            canvas.drawArc(-6, 8, 6, 15, 8, 155, false, paint);
        } else if (pose == 1) {
            stroke(paint, 0xFF995F50, 2.6f);
            canvas.drawArc(-9, 7, 9, 16, 197, 145, false, paint);
        } else {
            stroke(paint, 0xFF945A49, 2.8f);
            canvas.drawArc(-10, 6.8f, 10, 16, 17, 149, false, paint);
        }
    }

    public static void drawBackdrop(Canvas canvas, Paint paint, float w, float h,
                                    float time, float shore) {
        // p mixes every backdrop color from its first palette entry toward its second. Sparkles
        // appear only once p is above 0.35.
        float p = ShuNengStoryEngine.clamp01(shore);
        // The base fill covers the whole view, and the sky, hills, water and ground are painted
        // over it in order, back to front.
        rect(canvas, paint, 0xFF8DC9E2, 0, 0, w, h);
        int skyTop = blendColor(0xFFABE0ED, 0xFF243F61, p);
        rect(canvas, paint, skyTop, 0, 0, w, h * 0.62f);
        // The disc radius is a fixed 32 pixels and does not scale with the view size.
        dot(canvas, paint, blendColor(0xFFFFEDB7, 0xFFF5F0D8, p), w * 0.79f, h * 0.16f, 32);
        for (int i = 0; i < 4; i++) {
            // The four clouds sit at 0.10, 0.34, 0.58 and 0.82 of the width. They drift ±5 pixels,
            // and every other one sits 0.035h lower.
            float x = w * (0.10f + i * 0.24f) + 5f * (float) Math.sin(time * 0.1f + i);
            float y = h * (0.16f + (i % 2) * 0.035f);
            oval(canvas, paint, blendColor(0xDFFFFFFF, 0x767E92BD, p), x - 32, y - 12, x + 32, y + 11);
            oval(canvas, paint, blendColor(0xDFFFFFFF, 0x767E92BD, p), x - 17, y - 24, x + 16, y + 6);
        }
        if (p > 0.35f) {
            for (int i = 0; i < 16; i++) {
                // The modular products spread the 16 dots without randomness, so they stay put
                // from frame to frame. For i = 1, x = 0.48w and y = 0.305h. For i = 3, 141 % 97 =
                // 44 gives x = 0.45w.
                float bx = w * (0.01f + (i * 47 % 97) / 100f);
                float by = h * (0.075f + (i * 23 % 51) / 100f);
                // Each dot's radius pulses between 0.8 and 1.8 with its own phase i.
                float radius = 1.3f + 0.5f * (float) Math.sin(time * 2.0f + i);
                dot(canvas, paint, 0xAAFFF5CC, bx, by, radius);
            }
        }
        Path farHills = new Path();
        farHills.moveTo(0, h * 0.52f);
        farHills.cubicTo(w * 0.12f, h * 0.34f, w * 0.20f, h * 0.40f, w * 0.35f, h * 0.49f);
        farHills.cubicTo(w * 0.53f, h * 0.30f, w * 0.63f, h * 0.38f, w * 0.77f, h * 0.47f);
        farHills.cubicTo(w * 0.92f, h * 0.38f, w, h * 0.44f, w, h * 0.45f);
        // The hills are closed down to 0.75h, so the water and bands drawn next cover their lower
        // part.
        farHills.lineTo(w, h * 0.75f); farHills.lineTo(0, h * 0.75f); farHills.close();
        fill(paint, blendColor(0xFF6CA889, 0xFF446C7D, p));
        canvas.drawPath(farHills, paint);
        Path water = new Path();
        water.moveTo(0, h * 0.62f); water.quadTo(w * 0.5f, h * 0.57f, w, h * 0.62f);
        water.lineTo(w, h); water.lineTo(0, h); water.close();
        fill(paint, blendColor(0xFFB4CE8D, 0xFF668A80, p));
        canvas.drawPath(water, paint);
        // Two horizontal bands, 0.535–0.685h and a thin top edge at 0.527–0.546h, form a wall
        // across the view.
        rect(canvas, paint, blendColor(0xFFD7C4A3, 0xFF727E8D, p), 0, h * 0.535f, w, h * 0.685f);
        rect(canvas, paint, blendColor(0xFFE8D7B6, 0xFF9395A1, p), 0, h * 0.527f, w, h * 0.546f);
        stroke(paint, blendColor(0x668D7258, 0x66707A89, p), 1.4f);
        // Eight posts are spaced w/7 apart, so the first one lands at x = 0 and the last at x = w.
        for (int i = 0; i < 8; i++) {
            float px = i * w / 7f;
            canvas.drawLine(px, h * 0.549f, px, h * 0.646f, paint);
        }
        // The foreground surface is closed down to the bottom. It rises to about 0.619h near x =
        // 0.56w, under the temple's center.
        Path ark = new Path();
        ark.moveTo(0, h * 0.671f);
        ark.cubicTo(w * 0.22f, h * 0.668f, w * 0.37f, h * 0.624f, w * 0.56f, h * 0.619f);
        ark.cubicTo(w * 0.73f, h * 0.617f, w * 0.86f, h * 0.658f, w, h * 0.674f);
        ark.lineTo(w, h); ark.lineTo(0, h); ark.close();
        fill(paint, blendColor(0xFFD7C49C, 0xFF8C9095, p));
        canvas.drawPath(ark, paint);
        // arkEdge repeats the surface's top curve point for point so the stroked rim lines up with
        // the filled shape. The two curves have to change together.
        Path arkEdge = new Path();
        arkEdge.moveTo(0, h * 0.671f);
        arkEdge.cubicTo(w * 0.22f, h * 0.668f, w * 0.37f, h * 0.624f, w * 0.56f, h * 0.619f);
        arkEdge.cubicTo(w * 0.73f, h * 0.617f, w * 0.86f, h * 0.658f, w, h * 0.674f);
        stroke(paint, blendColor(0xA9F2E0B9, 0x93767F8F, p), 2.4f);
        canvas.drawPath(arkEdge, paint);
        stroke(paint, blendColor(0x528E7758, 0x52657687, p), 1.65f);
        for (int i = 0; i < 7; i++) {
            // Seven lines run from 0.679h down to 0.997h, each tilted slightly by the 0.027h and
            // 0.029h end offsets.
            float y = h * (0.652f + i * 0.053f);
            canvas.drawLine(0, y + h * 0.027f, w, y + h * 0.029f, paint);
        }
        for (int i = 0; i < 8; i++) {
            float wx = i * w / 7f;
            // Each line starts pulled toward x = 0.56w to 22% of its spread and ends shifted 0.06w
            // at the bottom, so they fan out from the temple. For i = 0 the line runs from 0.4368w
            // to 0.06w.
            canvas.drawLine(w * 0.56f + (wx - w * 0.56f) * 0.22f, h * 0.636f,
                wx + w * 0.06f, h, paint);
        }
        // The lighter trapezoid widens from 0.50–0.62w at 0.622h to 0.40–0.72w at 0.745h, in front
        // of the door.
        Path path = new Path();
        path.moveTo(w * 0.50f, h * 0.622f); path.lineTo(w * 0.62f, h * 0.622f);
        path.lineTo(w * 0.72f, h * 0.745f); path.lineTo(w * 0.40f, h * 0.745f); path.close();
        fill(paint, blendColor(0x66F6DFB2, 0x556D7987, p));
        canvas.drawPath(path, paint);
        // The temple is centered on the curve's peak at 0.56w, with its ground at 0.620h, its
        // width 0.52w and its height 0.26h.
        drawTemplePanel(canvas, paint, w * 0.56f, h * 0.620f, w * 0.52f, h * 0.26f, p);
        drawBush(canvas, paint, w * 0.15f, h * 0.66f, 0.92f, time, p);
        drawBush(canvas, paint, w * 0.88f, h * 0.67f, 0.87f, time + 1.8f, p);
        for (int i = 0; i < 9; i++) {
            float lx = w * (0.07f + i * 0.11f);
            float ly = h * (0.79f + (i % 3) * 0.015f);
            // The radius cycles 3, 4, 5 with i % 3, in step with the three vertical offsets.
            dot(canvas, paint, 0x6076A36E, lx, ly, 3 + i % 3);
        }
    }

    /**
     * Every measurement is a fraction of width or height, taken from cx and ground. Height values
     * are subtracted to go up, and each color mixes by shore.
     */
    private static void drawTemplePanel(Canvas c, Paint p, float cx, float ground,
                                        float width, float height, float shore) {
        // The walls span 0.96 of the given width, and the eave line is 0.8 height above the
        // ground.
        float left = cx - width * 0.48f;
        float right = cx + width * 0.48f;
        float eaveY = ground - height * 0.80f;
        int shadow = blendColor(0x55674F3B, 0x55445062, shore);
        oval(c, p, shadow, left - width * 0.025f, ground - height * 0.035f,
            right + width * 0.055f, ground + height * 0.085f);
        rect(c, p, blendColor(0xFF9B7755, 0xFF5A5967, shore),
            left + width * 0.025f, eaveY + height * 0.22f, right + width * 0.055f,
            ground + height * 0.012f);
        rect(c, p, blendColor(0xFFFCEDD1, 0xFFB0ADB0, shore), left, eaveY, right, ground);
        int beamColor = blendColor(0xFF9A6B48, 0xFF666273, shore);
        rect(c, p, beamColor, left, eaveY + height * 0.23f, left + width * 0.038f, ground);
        // The right beam mixes the same two colors as beamColor.
        rect(c, p, blendColor(0xFF9A6B48, 0xFF666273, shore),
            right - width * 0.038f, eaveY + height * 0.23f, right, ground);
        rect(c, p, blendColor(0xFFE2C8A1, 0xFF878891, shore), left - width * 0.005f,
            ground - height * 0.025f, right + width * 0.006f, ground + height * 0.020f);
        float doorLeft = cx - width * 0.118f;
        float doorRight = cx + width * 0.118f;
        // roofY is the top of the door opening, 0.56 height above the ground.
        float roofY = ground - height * 0.56f;
        rect(c, p, blendColor(0xFF634B3D, 0xFF47434D, shore),
            doorLeft - width * 0.018f, roofY - height * 0.027f,
            doorRight + width * 0.018f, ground + height * 0.015f);
        rect(c, p, blendColor(0xFFC18C59, 0xFF7B7072, shore), doorLeft, roofY, doorRight, ground);
        int framePaint = blendColor(0xFFD0A271, 0xFF968685, shore);
        rect(c, p, framePaint, doorLeft + width * 0.016f, roofY + height * 0.040f,
            cx - width * 0.010f, ground - height * 0.040f);
        rect(c, p, blendColor(0xFFB98455, 0xFF6A626B, shore), cx + width * 0.010f,
            roofY + height * 0.040f, doorRight - width * 0.016f, ground - height * 0.040f);
        stroke(p, blendColor(0xFF78533C, 0xFF444353, shore), 2);
        c.drawLine(cx, roofY + height * 0.030f, cx, ground, p);
        dot(c, p, 0xFFE8CF84, cx - width * 0.021f, ground - height * 0.24f, 2.6f);
        dot(c, p, 0xFFE8CF84, cx + width * 0.021f, ground - height * 0.24f, 2.6f);
        // The two windows sit 0.275 width either side of center. Each gets a frame, a dark pane
        // and a cross of mullions.
        for (int side = -1; side <= 1; side += 2) {
            float px = cx + side * width * 0.275f;
            rect(c, p, blendColor(0xFF8E6147, 0xFF5C5662, shore), px - width * 0.071f,
                ground - height * 0.58f, px + width * 0.071f, ground - height * 0.235f);
            rect(c, p, blendColor(0xFF6B4D3E, 0xFF3F465B, shore), px - width * 0.051f,
                ground - height * 0.53f, px + width * 0.051f, ground - height * 0.27f);
            stroke(p, blendColor(0xFFD7AE78, 0xFFAEA4A0, shore), 2);
            c.drawLine(px, ground - height * 0.53f, px, ground - height * 0.27f, p);
            c.drawLine(px - width * 0.051f, ground - height * 0.40f,
                px + width * 0.051f, ground - height * 0.40f, p);
        }
        Path roof = new Path();
        roof.moveTo(cx - width * 0.575f, ground - height * 0.665f);
        // The outer roof edge is a quadratic curve whose middle sits at (0.665 + 2 * 1.2 + 0.665)
        // / 4 = 0.9325 height, not at the 1.2 control point. The inner edge closes the band.
        roof.quadTo(cx, ground - height * 1.20f, cx + width * 0.575f, ground - height * 0.665f);
        roof.lineTo(cx + width * 0.510f, ground - height * 0.520f);
        roof.quadTo(cx, ground - height * 0.940f, cx - width * 0.510f, ground - height * 0.520f);
        roof.close();
        fill(p, blendColor(0xFF775645, 0xFF454656, shore));
        c.drawPath(roof, p);
        Path ridge = new Path();
        ridge.moveTo(cx - width * 0.565f, ground - height * 0.677f);
        ridge.quadTo(cx, ground - height * 1.20f, cx + width * 0.565f, ground - height * 0.677f);
        stroke(p, blendColor(0xFFD4A376, 0xFF8A8593, shore), 3.1f);
        c.drawPath(ridge, p);
        Path trim = new Path();
        trim.moveTo(cx - width * 0.515f, ground - height * 0.530f);
        trim.quadTo(cx, ground - height * 0.940f, cx + width * 0.515f, ground - height * 0.530f);
        stroke(p, blendColor(0xFFC09268, 0xFF707081, shore), 2.6f);
        c.drawPath(trim, p);
        // The two stacked steps extend below the ground line, the lower one wider than the upper.
        rect(c, p, blendColor(0xFFEED5A7, 0xFF98939A, shore),
            doorLeft - width * 0.030f, ground,
            doorRight + width * 0.030f, ground + height * 0.034f);
        rect(c, p, blendColor(0xFFD0AE7B, 0xFF74747E, shore),
            doorLeft - width * 0.055f, ground + height * 0.034f,
            doorRight + width * 0.055f, ground + height * 0.063f);
        // The small red dot has a fixed 5.5-pixel radius and does not scale with the panel.
        dot(c, p, 0xFFD65950, cx + width * 0.35f, ground - height * 0.63f, 5.5f);
    }

    /**
     * (x, y) is the foot of the trunk. All three leaf ovals share one sway of ±3, so the crown
     * moves as a whole while the trunk stays still.
     */
    private static void drawBush(Canvas canvas, Paint paint, float x, float y,
                                 float s, float time, float shore) {
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(s, s);
        stroke(paint, 0xFF7C5A40, 19);
        canvas.drawLine(0, 1, 2, -111, paint);
        float sway = 3 * (float) Math.sin(time * 0.86f);
        oval(canvas, paint, blendColor(0xFF67A670, 0xFF4C737B, shore), -62 + sway, -165, 50 + sway, -76);
        oval(canvas, paint, blendColor(0xFF80B983, 0xFF60828B, shore), -37 + sway, -184, 61 + sway, -93);
        oval(canvas, paint, blendColor(0xFF90C58B, 0xFF5F8C94, shore), -60 + sway, -140, 17 + sway, -72);
        canvas.restore();
    }

    /**
     * Mixes each ARGB channel in a straight line from a to b. For example, 0xFF000000 and
     * 0xFFFFFFFF at t = 0.5 give 127.5 truncated to 127 per channel, which is 0xFF7F7F7F.
     */
    private static int blendColor(int a, int b, float t) {
        float k = ShuNengStoryEngine.clamp01(t);
        int r = (int) lerp((a >> 16) & 0xff, (b >> 16) & 0xff, k);
        int g = (int) lerp((a >> 8) & 0xff, (b >> 8) & 0xff, k);
        return (int) lerp(a & 0xff, b & 0xff, k)
            | ((int) lerp(a >>> 24, b >>> 24, k) << 24 | r << 16 | g << 8);
    }

    /**
     * Returns a half-sine bump from 0 to 1 to 0 while the phase-shifted time is between 0.15 and
     * 0.37 into each period, and 0 otherwise. For example, a remainder of 0.26 maps to sin(0.5π) =
     * 1. A negative sum gives a negative remainder and so 0.
     */
    private static float pulseWave(float time, float period, float phase) {
        float p = ((time + phase) % period);
        return p > 0.15f && p < 0.37f ? (float) Math.sin(((p - 0.15f) / 0.22f) * Math.PI) : 0f;
    }

    // Small drawing helpers that reuse the caller's Paint.
    private static void fill(Paint p, int color) {
        // Stroke width is set back to 1 on every fill, but the cap and join set by stroke stay on
        // the Paint.
        p.setStyle(Paint.Style.FILL); p.setColor(color); p.setStrokeWidth(1f);
    }
    private static void stroke(Paint p, int color, float width) {
        // The color is set through fill and then the style is switched, so every stroke call fully
        // replaces the Paint's color, style and width.
        fill(p, color); p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(width);
        p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeJoin(Paint.Join.ROUND);
    }
    private static void rect(Canvas c, Paint p, int color, float l, float t, float r, float b) {
        fill(p, color); c.drawRect(l, t, r, b, p);
    }
    private static void oval(Canvas c, Paint p, int color, float l, float t, float r, float b) {
        fill(p, color); c.drawOval(l, t, r, b, p);
    }
    /**
     * The radius is in the current canvas units, so any outer translate and scale apply to it.
     */
    private static void dot(Canvas c, Paint p, int color, float x, float y, float r) {
        fill(p, color); c.drawCircle(x, y, r, p);
    }

    public static float lerp(float a, float b, float t) {
        // t goes through ShuNengStoryEngine.clamp01 before the linear mix. For t in 0..1 the
        // result runs from a to b.
        return a + (b - a) * ShuNengStoryEngine.clamp01(t);
    }

    public static void drawPerson(Canvas canvas, Paint paint, float cx, float base,
                                  float s, float time, int pose, boolean action) {
        // A boardingProgress of -1 leaves out the bench and the extra hands.
        drawPersonFrame(canvas, paint, cx, base, s, time, pose, action, -1f);
    }

    /**
     * A negative boardingProgress draws the person alone. Zero or more also draws the bench, and
     * the idle rise is reduced by ShuNengStoryEngine.smoothstep of the progress.
     */
    public static void drawPersonFrame(Canvas canvas, Paint paint, float cx, float base,
                                       float s, float time, int pose, boolean action,
                                       float boardingProgress) {
        canvas.save(); canvas.translate(cx, base); canvas.scale(s, s);
        // action gives a quick bob within ±1.25 at rate 5. Otherwise the body rises within ±0.6 at
        // rate 1.3.
        float rise = action ? 1.25f * (float) Math.sin(time * 5.0f) : 0.6f * (float) Math.sin(time * 1.3f);
        if (!(boardingProgress < 0f)) rise *= 1f - ShuNengStoryEngine.smoothstep(boardingProgress);
        canvas.translate(0, -rise);
        oval(canvas, paint, 0x384B4033, -28, -6, 31, 3);
        stroke(paint, 0xFF6F6153, 11);
        canvas.drawLine(-13, -50, -14, -2, paint); canvas.drawLine(11, -50, 14, -2, paint);
        oval(canvas, paint, 0xFF655444, -22, -7, -7, 3);
        oval(canvas, paint, 0xFF655444, 6, -7, 22, 3);
        Path robe = new Path();
        robe.moveTo(-29, -118); robe.lineTo(30, -118); robe.lineTo(38, -46); robe.lineTo(-37, -46); robe.close();
        fill(paint, 0xFFAA9075); canvas.drawPath(robe, paint);
        stroke(paint, 0xFF81694D, 9); canvas.drawLine(-24, -74, 23, -74, paint);
        oval(canvas, paint, 0xFFBDA48D, -41, -118, -23, -76);
        oval(canvas, paint, 0xFFBDA48D, 22, -118, 42, -81);
        // 1 while the progress is in 0..0.98. In that range the hands on the bench are drawn after
        // the bench.
        int boardingPerson = (boardingProgress >= 0f && boardingProgress < 0.98f) ? 1 : 0;
        stroke(paint, 0xFFF4D1B1, 9);
        canvas.drawLine(-30, -101, -42, -78, paint); canvas.drawLine(30, -102, 42, -78, paint);
        oval(canvas, paint, 0xFFF4D1B1, -28, -177, 28, -118);
        oval(canvas, paint, 0xFFEDE8D8, -26, -182, 27, -168);
        Path hair = new Path();
        hair.moveTo(-31, -178); hair.quadTo(2, -197, 34, -178); hair.lineTo(27, -162); hair.quadTo(0, -172, -27, -160); hair.close();
        fill(paint, 0xFF778F95); canvas.drawPath(hair, paint);
        oval(canvas, paint, 0xFFE8E6DC, -33, -166, -24, -130);
        oval(canvas, paint, 0xFFE8E6DC, 24, -166, 33, -130);
        Path beard = new Path(); beard.moveTo(-23, -133); beard.cubicTo(-29, -119, -22, -104, -10, -97); beard.quadTo(-5, -85, 0, -84); beard.quadTo(7, -87, 12, -98); beard.cubicTo(26, -108, 31, -127, 23, -133); beard.quadTo(0, -117, -23, -133); beard.close(); fill(paint, 0xFFEFEDE4); canvas.drawPath(beard, paint);
        stroke(paint, 0xFFCAC7BB, 1.9f); canvas.drawLine(-10, -105, -5, -94, paint); canvas.drawLine(11, -104, 7, -94, paint);
        // The big-style face is drawn at y = -143, under the mustache, so the mustache covers its
        // upper mouth area.
        canvas.save(); canvas.translate(0, -143); eyes(canvas, paint, time, pose, true); canvas.restore();
        Path mustache = new Path();
        mustache.moveTo(-3, -131); mustache.cubicTo(-11, -137, -18, -137, -22, -130); mustache.quadTo(-17, -121, -6, -128); mustache.quadTo(-3, -127, -3, -131); mustache.close();
        fill(paint, 0xFFF9F7EE); canvas.drawPath(mustache, paint);
        mustache.reset();
        // The second half mirrors the first by negating x. Its drawPath uses the fill color still
        // left on the Paint from the first half, so nothing may change the Paint between the two
        // halves.
        mustache.moveTo(3, -131); mustache.cubicTo(11, -137, 18, -137, 22, -130); mustache.quadTo(17, -121, 6, -128); mustache.quadTo(3, -127, 3, -131); mustache.close();
        canvas.drawPath(mustache, paint);
        if (boardingProgress >= 0f) {
            // The bench is drawn after the body, so it appears in front of the figure.
            drawBench(canvas, paint, ShuNengStoryEngine.smoothstep(boardingProgress));
            if (boardingPerson == 1) {
                oval(canvas, paint, 0xFFF4D1B1, -49, -85, -35, -72);
                oval(canvas, paint, 0xFFF4D1B1, 35, -85, 49, -72);
                stroke(paint, 0xFFBF8E6E, 1.6f);
                canvas.drawLine(-44, -81, -44, -74, paint);
                canvas.drawLine(43, -81, 43, -74, paint);
            }
        }
        canvas.restore();
    }

    /**
     * seated moves the deck from y = -78 to -10 and the jar and basket base from -10 to 0. For
     * seated 0.5, the deck is at -44 and the base at -5.
     */
    private static void drawBench(Canvas c, Paint p, float seated) {
        float deckY = lerp(-78, -10, seated);
        float legTop = lerp(-10, 0, seated);
        oval(c, p, 0x36524034, -111, -3, 111, 4);
        drawJar(c, p, -83, legTop, 0.55f);
        drawBasket(c, p, 82, legTop, 0.57f);
        // The four legs fade as seated goes from 0.54 to 0.86, because (0.86 - 0.54) / 0.32 = 1.
        // At 0.86 and above they are skipped. The alpha byte is ORed onto a fixed RGB value.
        if (seated < 0.86f) {
            int armrest = (int) ((1f - ShuNengStoryEngine.smoothstep((seated - 0.54f) / 0.32f)) * 255);
            stroke(p, (armrest << 24) | 0x8A6B48, 2.8f);
            c.drawLine(-84, deckY, -94, legTop - 45, p);
            c.drawLine(-73, deckY, -73, legTop - 45, p);
            c.drawLine(72, deckY, 67, legTop - 45, p);
            c.drawLine(92, deckY, 97, legTop - 45, p);
        }
        stroke(p, 0xFF61432D, 7.6f);
        // The dark board and the lighter top strip are each tilted by 2 units from end to end,
        // with round end caps at x = ±110.
        c.drawLine(-110, deckY - 1, 110, deckY + 1, p);
        stroke(p, 0xFFB18855, 3.8f);
        c.drawLine(-108, deckY - 3, 108, deckY - 1, p);
        oval(c, p, 0xFFB68B54, -113, deckY - 5, -106, deckY + 4);
        oval(c, p, 0xFFB68B54, 106, deckY - 4, 113, deckY + 5);
    }

    /**
     * length acts as a uniform scale on a fully seated bench. Since that deck is drawn at local y
     * = -10, it lands 10 * length above deckY on screen.
     */
    public static void drawBenchScaled(Canvas canvas, Paint paint,
                                       float cx, float deckY, float length) {
        canvas.save();
        canvas.translate(cx, deckY);
        canvas.scale(length, length);
        drawBench(canvas, paint, 1f);
        canvas.restore();
    }
}
