/*
 * Static helpers paint a fixed backdrop and animated figures onto an Android Canvas through one
 * caller-supplied Paint. Every primitive helper starts from resetPaint, so styles never carry over
 * between calls and callers may mix helpers in any order. Composite drawers move the Canvas matrix
 * only between save and restore, leaving it as they found it. The backdrop uses a fixed coordinate
 * space about 1260 wide and 784 tall, drawn back to front so later shapes cover earlier ones.
 * Motion comes from a caller-advanced anim value, turned into bobbing, swaying and blinking with
 * sine and modulo.
 */
package com.renriren.story.lanyuchongshu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * Only static members and a private constructor, so it is used without instances.
 */
public final class ScenePainter {

    private ScenePainter() {
    }

    /**
     * Passing zero extras paints the area from y=-3 down to y=784.
     */
    static void drawScene(Canvas canvas, Paint paint, float anim) {
        drawFullScene(canvas, paint, anim, 0, 0);
    }

    // topExtra lifts the sky above y=0, bottomExtra stretches the ground below y=784
    static void drawFullScene(Canvas canvas, Paint paint, float anim,
                              float topExtra, float bottomExtra) {
        resetPaint(paint, -1254470);
        // The colour fill covers the whole clip first, so regions outside the laid-out shapes,
        // such as x beyond 1260, are not left unpainted.
        canvas.drawColor(-1254470);

        // The 3-pixel overlap keeps an edge above the top from showing; with topExtra 40 the first
        // band starts at y=-43 and still ends at 255.
        float skyTop = -topExtra - 3f;
        drawRoundedRect(canvas, paint, 0, skyTop, 1260, 255f, 0, -923950);
        // Eight uprights every 170 px from x=75 to 1265; each bottom follows curveY, so at x=925
        // it reaches about 485 instead of 435.
        for (int i = 0; i < 8; i++) {
            float x = 75 + i * 170;
            drawRoundedRect(canvas, paint, x - 8, 164f, x + 8, curveY(x) + 2, 5,
                    -4879259);
            drawRoundedRect(canvas, paint, x - 14, 159f, x + 14, 177f, 4, -8168883);
        }
        drawRoundedRect(canvas, paint, 0, 188f, 1260, 205f, 0, -5345447);
        drawRoundedRect(canvas, paint, 0, 210f, 1260, 221f, 0, -4353937);

        // The filled outline runs flat at y=433 to x=760, bends down to 500 by x=1005, stays flat
        // to 1260, then drops to roadBottom and closes.
        Path road = new Path();
        road.moveTo(0, 433f);
        road.lineTo(760, 433f);
        road.cubicTo(841.7f, 433f, 923.3f, 500f, 1005f, 500f);
        road.lineTo(1260, 500f);
        // With bottomExtra 0 the fill reaches 784, matching the height drawScene covers.
        float roadBottom = bottomExtra + 780f + 4f;
        road.lineTo(1260, roadBottom);
        road.lineTo(0, roadBottom);
        road.close();
        resetPaint(paint, -2245232);
        canvas.drawPath(road, paint);
        // The edge repeats only the top outline so the stroke does not trace the sides and bottom;
        // its points must stay equal to the fill's top edge.
        Path roadEdge = new Path();
        roadEdge.moveTo(0, 433f);
        roadEdge.lineTo(760, 433f);
        roadEdge.cubicTo(841.7f, 433f, 923.3f, 500f, 1005f, 500f);
        roadEdge.lineTo(1260, 500f);
        setStrokePaint(paint, -4352661, 3f);
        canvas.drawPath(roadEdge, paint);

        // Two rows of nine segments at y=548 and 656, each 147 wide on a 149 step, leaving 2-px
        // gaps; i=10 gives x=149, y=656.
        for (int i = 0; i < 18; i++) {
            float x = (i % 9) * 149;
            float y = 548 + (i / 9) * 108;
            drawLine(canvas, paint, x, y, x + 147, y, 1157623244, 1.5f);
        }

        // Spacing gives x=92, 332, 572, 812 and would give 1052 for i=4, which is moved to 1192.
        for (int i = 0; i < 5; i++) {
            float x = 92 + i * 240;
            if (i == 4) {
                x = 1192;
            }
            // Each group rests on the sloped edge: x=1192 clamps to y=500, x=92 stays at 433.
            float y = curveY(x);
            drawOvalFilled(canvas, paint, x - 30, y - 2f, x + 31, y + 10f,
                    911949874);
            drawRoundedRect(canvas, paint, x - 18, 242f, x + 18, y - 7f, 10,
                    -4813200);
            drawRoundedRect(canvas, paint, x - 25, y - 13f, x + 25, y + 2f, 4,
                    -6854062);
            drawOvalFilled(canvas, paint, x - 29, 221f, x + 29, 260f, -1711285628);
            drawOvalFilled(canvas, paint, x - 11, 236f, x + 11, 254f, -10099);
        }
        // Drawn after the earlier shapes, this rectangle from skyTop to y=500 overlays the right
        // part of the scene from x=852.
        drawRoundedRect(canvas, paint, 852, skyTop, 1260, 500, 0, 878209946);
        drawOvalFilled(canvas, paint, 1085, 78f, 1148, 142f, -637536553);
        // Nine small ovals on a 38-px step; i%4 cycles y through 97, 119, 141, 163 and back.
        for (int i = 0; i < 9; i++) {
            float x = 878 + i * 38;
            float y = 97 + (i % 4) * 22;
            drawOvalFilled(canvas, paint, x, y, x + 3, y + 4, -1459618341);
        }
        drawOvalFilled(canvas, paint, 964, 492f, 1160, 512f, 995114297);
        drawRoundedRect(canvas, paint, 965, 298f, 1157, 498f, 8, -6918817);
        drawRoundedRect(canvas, paint, 986, 320f, 1135, 498f, 7, -10924189);
        drawRoundedRect(canvas, paint, 996, 331f, 1125, 494f, 7, -9149831);
        drawRoundedRect(canvas, paint, 971, 492f, 1152, 503f, 3, -4878994);
        drawRoundedRect(canvas, paint, 308, 250f, 430, 433f, 14, -6392997);
        drawRoundedRect(canvas, paint, 328, 266f, 414, 433f, 10, -10990267);
        drawRoundedRect(canvas, paint, 306, 430f, 432, 438f, 3, -5141913);
        drawOvalFilled(canvas, paint, 558, 427f, 711, 445f, 945767729);
        drawRoundedRect(canvas, paint, 565, 294f, 701, 353f, 15, -1519703);
        drawRoundedRect(canvas, paint, 578, 330f, 690, 417f, 8, -6199219);
        drawRoundedRect(canvas, paint, 569, 401f, 699, 433f, 7, -998277);

        // Eleven verticals 110 apart sway up to 2 px; adding i to the phase keeps neighbours out
        // of step, and the 0.6 factor sets the speed.
        for (int i = 0; i < 11; i++) {
            float x = 28 + i * 110;
            float wave = (float) Math.sin(anim * 0.6f + i) * 2f;
            drawLine(canvas, paint, x + wave, 197f, x + wave, 229f,
                    -2002688166, 2f);
            drawOvalFilled(canvas, paint, x - 5 + wave, 220f, x + 5 + wave,
                    240f, -1712472725);
        }
    }

    /**
     * Reset clears stroke width, caps, typeface, alignment and text size left by earlier helpers
     * before the colour and FILL style are applied.
     */
    static void resetPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    // Smoothstep height of the road slope between x=760 and x=1005
    private static float curveY(float x) {
        // The Bézier in drawFullScene has evenly spaced x controls and flat end tangents, so its y
        // is exactly 433 + 67·(3t²−2t³); this gives points that sit on the drawn edge.
        float t = (x - 760f) / 245f;
        // Clamping holds y at 433 left of 760 and at 500 right of 1005.
        t = Math.max(0f, Math.min(1f, t));
        return 433f + 67f * t * t * (3f - 2f * t);
    }

    /**
     * pulse runs from 0 to 1 with a period of about 1.96 anim units; the filled disc swells by up
     * to 8 px and the ring by up to 3 px.
     */
    static void drawPulse(Canvas canvas, Paint paint, float cx, float cy, float
            anim, float radius) {
        float pulse = 0.5f + 0.5f * (float) Math.sin(anim * 3.2f);
        resetPaint(paint, 803982722);
        canvas.drawCircle(cx, cy, radius + 8f * pulse, paint);
        setStrokePaint(paint, -922754911, 2.8f);
        canvas.drawCircle(cx, cy, radius + 3f * pulse, paint);
    }

    /**
     * The head drawers use coordinates around the origin, so the translate places them; the
     * vertical bob is ±1.6 px, faster for the smiling head.
     */
    static void drawCharacter(Canvas canvas, Paint paint, float cx, float cy, boolean
            smile, float anim) {
        canvas.save();
        canvas.translate(cx, cy + (float) Math.sin(anim * (smile ? 1.65f : 1.25f))
                * 1.6f);
        if (smile) {
            drawHeadSmile(canvas, paint, anim);
        } else {
            drawHeadSerious(canvas, paint, anim);
        }
        canvas.restore();
    }

    /**
     * Negative phase never blinks, since Java's % keeps the sign and the remainder cannot exceed
     * 4.63; the 1.05 shift offsets the smiling blink, so at phase 4.7 the serious eyes blink and
     * the smiling ones do not.
     */
    private static void drawEyes(Canvas canvas, Paint paint, float phase, boolean smile) {
        // Eyes close briefly near the end of each 4.8-unit cycle
        boolean blink = ((phase + (smile ? 1.05f : 0f)) % 4.8f) > 4.63f;
        // Pupils and highlights drift together by up to 1.3 px sideways.
        float offset = (float) Math.sin(phase * (smile ? 0.85f : 0.6f)) * 1.3f;
        // side takes only -1 and 1, mirroring each eye across x=0.
        for (int side = -1; side <= 1; side += 2) {
            float x = side * (smile ? 10f : 11f);
            if (blink) {
                drawLine(canvas, paint, x - 6, -29f, x + 6, -29f, -10269108, 2.1f);
            } else {
                drawOvalFilled(canvas, paint, x - 7, smile ? -35f : -37f, x + 7, smile ?
                        -24f : -23f, -1808);
                drawOvalFilled(canvas, paint, x - 3 + offset, -34f, x + 4 + offset, -24f
                        , -13220009);
                drawOvalFilled(canvas, paint, x - 1 + offset, -33f, x + 2 + offset, -30f
                        , -1);
                if (!smile) {
                    drawOvalFilled(canvas, paint, x + 2 + offset, -29f, x + 3 + offset,
                            -28f, -1);
                }
                if (smile) {
                    drawLine(canvas, paint, x - 7, -35f, x + 7, -35f, -10923165, 1.1f);
                }
            }
        }
    }

    /**
     * Drawn in local coordinates about the origin and meant for drawCharacter's translated canvas;
     * shapes go back to front, so drawing the eyes, nose and mouth last keeps them above the face
     * ovals.
     */
    private static void drawHeadSmile(Canvas canvas, Paint paint, float anim) {
        drawOvalFilled(canvas, paint, -40f, 49f, 40f, 59f, 1312245338);
        drawOvalFilled(canvas, paint, -45f, 4f, -25f, 38f, -12096892);
        drawOvalFilled(canvas, paint, 25f, 4f, 45f, 38f, -12096892);
        drawRoundedRect(canvas, paint, -33f, -17f, 33f, 49f, 14f, -10253920);
        Path neck = new Path();
        neck.moveTo(-22f, -12f);
        neck.lineTo(0f, 15f);
        neck.lineTo(22f, -12f);
        setStrokePaint(paint, -1518170, 4.6f);
        canvas.drawPath(neck, paint);
        drawRoundedRect(canvas, paint, -31f, 31f, 31f, 43f, 5f, -12623241);
        drawOvalFilled(canvas, paint, -8f, 33f, 8f, 42f, -469873);
        drawOvalFilled(canvas, paint, -26f, -43f, -19f, -24f, -1986679);
        drawOvalFilled(canvas, paint, 19f, -43f, 26f, -24f, -1986679);
        drawOvalFilled(canvas, paint, -22f, -54f, 22f, -4f, -734812);
        // Closed polygon, top edge at y=-58 and a notched lower edge, filled after resetPaint
        // clears the earlier stroke style.
        Path hair = new Path();
        hair.moveTo(-23f, -45f);
        hair.lineTo(-23f, -58f);
        hair.lineTo(21f, -58f);
        hair.lineTo(21f, -45f);
        hair.lineTo(9f, -51f);
        hair.lineTo(-4f, -47f);
        hair.close();
        resetPaint(paint, -13157047);
        canvas.drawPath(hair, paint);
        drawRoundedRect(canvas, paint, -21f, -87f, 21f, -58f, 5f, -13349019);
        drawRoundedRect(canvas, paint, -26f, -64f, 26f, -56f, 3f, -8412246);
        drawRoundedRect(canvas, paint, -4f, -91f, 4f, -75f, 3f, -928369);
        drawOvalFilled(canvas, paint, -6f, -78f, 6f, -66f, -4792374);
        drawLine(canvas, paint, -25f, -59f, -30f, -44f, -2573959, 2f);
        drawLine(canvas, paint, 25f, -59f, 30f, -44f, -2573959, 2f);
        drawLine(canvas, paint, -19f, -41f, -6f, -43f, -12103589, 2.6f);
        drawLine(canvas, paint, 6f, -43f, 19f, -41f, -12103589, 2.6f);
        drawEyes(canvas, paint, anim, true);
        drawOvalFilled(canvas, paint, -2f, -20f, 3f, -13f, -2251134);
        drawOvalFilled(canvas, paint, -19f, -17f, -10f, -14f, 1475257252);
        drawOvalFilled(canvas, paint, 10f, -17f, 19f, -14f, 1475257252);
        Path smile = new Path();
        smile.moveTo(-7f, -8f);
        smile.quadTo(1f, -4f, 8f, -9f);
        setStrokePaint(paint, -6396311, 1.9f);
        canvas.drawPath(smile, paint);
    }

    /**
     * Same layering scheme as drawHeadSmile, with different shapes; drawEyes runs in its non-smile
     * mode.
     */
    private static void drawHeadSerious(Canvas canvas, Paint paint, float anim) {
        drawOvalFilled(canvas, paint, -40f, 49f, 40f, 59f, 1314341692);
        drawOvalFilled(canvas, paint, -47f, 5f, -24f, 38f, -4817325);
        drawOvalFilled(canvas, paint, 24f, 5f, 47f, 38f, -4817325);
        drawRoundedRect(canvas, paint, -36f, -15f, 36f, 49f, 16f, -4752557);
        drawRoundedRect(canvas, paint, -19f, -13f, 19f, 37f, 8f, -2642312);
        Path neck = new Path();
        neck.moveTo(-21f, -17f);
        neck.lineTo(0f, 10f);
        neck.lineTo(21f, -17f);
        setStrokePaint(paint, -8551, 5f);
        canvas.drawPath(neck, paint);
        drawRoundedRect(canvas, paint, -35f, 34f, 35f, 44f, 6f, -7250875);
        drawOvalFilled(canvas, paint, -12f, 36f, 12f, 43f, -733818);
        drawOvalFilled(canvas, paint, -28f, -41f, -18f, -17f, -1724024);
        drawOvalFilled(canvas, paint, 18f, -41f, 28f, -17f, -1724024);
        drawOvalFilled(canvas, paint, -26f, -55f, 26f, -4f, -735590);
        drawOvalFilled(canvas, paint, -22f, -54f, 22f, -43f, -11651018);
        drawRoundedRect(canvas, paint, -33f, -70f, 33f, -56f, 5f, -10336966);
        drawRoundedRect(canvas, paint, -28f, -84f, 28f, -68f, 4f, -8826563);
        drawRoundedRect(canvas, paint, -35f, -70f, 35f, -63f, 3f, -1985944);
        drawOvalFilled(canvas, paint, -5f, -79f, 5f, -69f, -6236);
        // Mirrored pair built from side, so both sides stay symmetric when one offset changes.
        for (int side = -1; side <= 1; side += 2) {
            drawLine(canvas, paint, side * 27f, -63f, side * 30f, -47f, -2708381, 2.3f);
            drawOvalFilled(canvas, paint, side * 33f - 3f, -52f, side * 33f + 3f, -45f,
                    -9598);
        }
        // A new path per side; setStrokePaint is called inside the loop, although each side uses
        // the same style.
        for (int side = -1; side <= 1; side += 2) {
            Path eyebrow = new Path();
            eyebrow.moveTo(side * 11f - 7f, -40f);
            eyebrow.quadTo(side * 11f, -44f, side * 11f + 7f, -39f);
            setStrokePaint(paint, -10008259, 1.7f);
            canvas.drawPath(eyebrow, paint);
        }
        drawEyes(canvas, paint, anim, false);
        drawOvalFilled(canvas, paint, -3f, -20f, 3f, -14f, -1989767);
        drawOvalFilled(canvas, paint, -22f, -19f, -12f, -15f, 1726783386);
        drawOvalFilled(canvas, paint, 12f, -19f, 22f, -15f, 1726783386);
        // Two quadratic arcs make a wavy line through (-12,-11), (0,-11) and (12,-11); the second
        // path is stroked under it with a different width.
        Path mouth = new Path();
        mouth.moveTo(-12f, -11f);
        mouth.quadTo(-6f, -15f, 0f, -11f);
        mouth.quadTo(6f, -15f, 12f, -11f);
        setStrokePaint(paint, -8760505, 1.7f);
        canvas.drawPath(mouth, paint);
        Path frown = new Path();
        frown.moveTo(-8f, -9f);
        frown.quadTo(0f, -1f, 8f, -9f);
        setStrokePaint(paint, -6005420, 2.1f);
        canvas.drawPath(frown, paint);
    }

    /**
     * size sets the pill width, not the text size; the pill spans cy-27 to cy+24 and the 19-px
     * text uses cy+7 as its baseline, while active swaps both colours.
     */
    static void drawLabel(Canvas canvas, Paint paint, String text, float cx, float cy,
                          float size, boolean active) {
        drawRoundedRect(canvas, paint, cx - size / 2f, cy - 27f, cx + size / 2f, cy +
                24f, 22f, active ? -7253 : -537004312);
        drawText(canvas, paint, text, cx, cy + 7f, 19f, active ? -8826566 :
                -9148577);
    }

    static void drawLine(Canvas canvas, Paint paint, float x1, float y1, float x2,
                         float y2, int color, float stroke) {
        // Stroke settings are applied per call, so lines never take fill style from a previous
        // shape.
        setStrokePaint(paint, color, stroke);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    static void drawPalettedFigure(Canvas canvas, Paint paint, float cx, float cy, float
            scale,
                                   int[] palette, float anim, boolean arms, boolean
                                           profile) {
        // Shortcut for a figure that stands still: run is false, so legs keep their rest
        // positions.
        drawPalettedFigureAnimated(canvas, paint, cx, cy, scale, palette, anim,
                arms, profile, false);
    }

    /**
     * Local origin is at the figure's base and the shapes reach up to about y=-206 before scaling;
     * palette indices 0 to 6 are read, so the array needs at least seven entries.
     */
    static void drawPalettedFigureAnimated(Canvas canvas, Paint paint, float cx, float
            cy,
                                           float scale, int[] palette, float anim,
                                           boolean arms, boolean profile,
                                           boolean run) {
        canvas.save();
        // The bob of ±2 px is applied before scaling, so it stays the same size at any scale.
        canvas.translate(cx, cy + (float) Math.sin(anim * 2f) * 2f);
        canvas.scale(scale, scale);
        if (profile) {
            // Tilts 12 degrees around a point in the scaled local space, after the translate and
            // scale.
            canvas.rotate(12f, -3f, -120f);
        }
        drawOvalFilled(canvas, paint, -47f, -13f, 46f, 1f, 1346190129);
        // step swings ±6 and moves the two legs in opposite directions; only its positive half
        // lifts the left leg, so step 4 gives leftLift 2 and rightLift 0.
        float step = run ? (float) Math.sin(anim * 8.2f) * 6f : 0f;
        float leftLift = run ? Math.max(0f, step) * 0.5f : 0f;
        float rightLift = run ? Math.max(0f, -step) * 0.5f : 0f;
        drawRoundedRect(canvas, paint, -33f + step, -53f - leftLift, -6f + step, -4f -
                leftLift, 8f, palette[6]);
        drawRoundedRect(canvas, paint, 5f - step, -53f - rightLift, 33f - step, -4f -
                rightLift, 8f, palette[6]);
        drawRoundedRect(canvas, paint, -39f, -117f, 40f, -41f, 21f, palette[0]);
        Path collar = new Path();
        collar.moveTo(-35f, -88f);
        collar.lineTo(32f, -88f);
        collar.lineTo(51f, -45f);
        collar.lineTo(-51f, -45f);
        collar.close();
        resetPaint(paint, palette[0]);
        canvas.drawPath(collar, paint);
        drawRoundedRect(canvas, paint, -21f, -109f, 22f, -47f, 11f, palette[1]);
        Path skirt = new Path();
        skirt.moveTo(-23f, -115f);
        skirt.lineTo(0f, -84f);
        skirt.lineTo(24f, -115f);
        skirt.lineTo(20f, -126f);
        skirt.lineTo(-20f, -126f);
        skirt.close();
        resetPaint(paint, palette[2]);
        canvas.drawPath(skirt, paint);
        // Arms move ±3 in opposite directions, at rate 7 when arms is true and 1.9 otherwise.
        float armWave = (float) Math.sin(anim * (arms ? 7.0 : 1.9)) * 3f;
        drawOvalFilled(canvas, paint, -54f, -117f + armWave, -26f, -64f + armWave, palette[3]);
        drawOvalFilled(canvas, paint, 26f, -118f - armWave, 55f, -66f - armWave, palette[3]);
        drawRoundedRect(canvas, paint, -35f, -72f, 36f, -59f, 6f, palette[4]);
        drawOvalFilled(canvas, paint, -29f, -177f, 29f, -116f, -669282);
        drawOvalFilled(canvas, paint, -36f, -165f, -24f, -142f, -1657972);
        drawOvalFilled(canvas, paint, 24f, -165f, 36f, -142f, -1657972);
        drawRoundedRect(canvas, paint, -29f, -186f, 29f, -168f, 9f, -12501700);
        Path bangs = new Path();
        bangs.moveTo(-20f, -181f);
        bangs.quadTo(0f, -206f, 19f, -181f);
        bangs.close();
        resetPaint(paint, -12567494);
        canvas.drawPath(bangs, paint);
        drawRoundedRect(canvas, paint, -20f, -198f, 20f, -181f, 6f, palette[5]);
        drawOvalFilled(canvas, paint, -12f, -158f, -2f, -146f, -1);
        drawOvalFilled(canvas, paint, 6f, -158f, 16f, -146f, -1);
        // The blink shows for the last 0.16 of each 4.3-unit cycle; negative anim never reaches
        // it.
        if ((anim % 4.3f) > 4.14f) {
            drawLine(canvas, paint, -11f, -151f, -3f, -151f, -11252921, 1.8f);
            drawLine(canvas, paint, 7f, -151f, 15f, -151f, -11252921, 1.8f);
        } else {
            drawOvalFilled(canvas, paint, -9f, -156f, -5f, -147f, -12828343);
            drawOvalFilled(canvas, paint, 9f, -156f, 13f, -147f, -12828343);
            drawOvalFilled(canvas, paint, -8f, -155f, -6f, -153f, -1);
            drawOvalFilled(canvas, paint, 10f, -155f, 12f, -153f, -1);
        }
        drawOvalFilled(canvas, paint, -16f, -138f, -6f, -135f, -1997036640);
        drawOvalFilled(canvas, paint, 8f, -138f, 18f, -135f, -1997036640);
        drawOvalFilled(canvas, paint, -3f, -133f, 6f, -129f, arms ? -4492436 : -5410451);
        // Nested inside this figure's transform, so the row's 0.72 scale multiplies the figure's
        // scale; its own save and restore leave this matrix intact.
        drawBushRow(canvas, paint, 1f, -112f, 0.72f, anim);
        drawOvalFilled(canvas, paint, -22f, -100f, -9f, -85f, -932964);
        drawOvalFilled(canvas, paint, 10f, -99f, 23f, -84f, -932964);
        canvas.restore();
    }

    static void drawFigureWithSwing(Canvas canvas, Paint paint, float cx, float cy, float
            scale,
                                    float anim, boolean swing, boolean run, float
                                            runDistance) {
        // Fixed seven-colour palette, filling indices 0 to 6 as drawPalettedFigureAnimated
        // requires.
        int[] palette = {-4356502, -6715, -1389660, -4356502, -7970223,
                -8097960, -10202549};
        canvas.save();
        // Translate, rotate, then translate back makes the sway of ±2 degrees pivot on (cx,cy)
        // while the figure drawer applies its own translate to cx,cy.
        canvas.translate(cx, cy);
        if (swing) {
            canvas.rotate((float) Math.sin(anim * 10f) * 2f);
        }
        if (run) {
            // Negative runDistance clamps to 0 and each unit moves 148 px up to a 370 px cap,
            // reached at 2.5; runDistance 1 gives 148.
            canvas.translate(Math.min(370f, Math.max(0f, runDistance) * 148f), 0);
        }
        canvas.translate(-cx, -cy);
        // Passing !swing means a swinging figure uses the slow arm rate.
        drawPalettedFigureAnimated(canvas, paint, cx, cy, scale, palette, anim,
                !swing, false, run);
        if (swing) {
            // These shapes lie outside the figure's scale transform, so offsets are multiplied by
            // scale by hand, yet they still follow the sway and run offset.
            drawOvalFilled(canvas, paint, cx + 16f * scale, cy - 158f * scale, cx + 25f *
                            scale, cy - 140f * scale,
                    -1485253139);
            if (run) {
                drawRoundedRect(canvas, paint, cx - 42f * scale, cy - 104f * scale, cx
                                - 13f * scale, cy - 75f * scale, 7f,
                        -4613522);
            }
        }
        canvas.restore();
    }

    static void drawOvalFilled(Canvas canvas, Paint paint, float left, float top, float
            right,
                               float bottom, int color) {
        // The bounds go straight to drawOval, which needs API level 21.
        resetPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    static void drawRoundedRect(Canvas canvas, Paint paint, float left, float top, float
            right,
                                float bottom, float radius, int color) {
        resetPaint(paint, color);
        // One radius serves both corners' axes, so corners are circular; a radius of 0 gives
        // square corners.
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Round caps extend each line by half the stroke width at both ends, so a 6-px stroke adds 3
     * px at each end.
     */
    static void setStrokePaint(Paint paint, int color, float stroke) {
        resetPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Centre alignment makes x the text's horizontal middle and y its baseline; the typeface is
     * created again on each call.
     */
    static void drawText(Canvas canvas, Paint paint, String value, float x, float y, float
            size,
                         int color) {
        resetPaint(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size);
        canvas.drawText(value, x, y, paint);
    }

    /**
     * Drawn upward from (left, top) after translate and scale: nine bars on a 6.2 step from x=-24;
     * height is 67 + |i−4|·5 + (i%3)·6, so bar 0 is 87 tall and bar 4 is 73.
     */
    static void drawBushRow(Canvas canvas, Paint paint, float left, float top, float
            scale,
                            float anim) {
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        for (int i = 0; i < 9; i++) {
            float x = -24f + i * 6.2f;
            float height = 67f + Math.abs(i - 4) * 5f + (i % 3) * 6f;
            drawRoundedRect(canvas, paint, x - 2.2f, -height, x + 2.2f, 0, 2f,
                    -2575235);
            drawLine(canvas, paint, x - 1f, -height + 5f, x - 1f, -8f, -1429759135, 0.8f);
            drawOvalFilled(canvas, paint, x - 2.4f, -height - 2f, x + 2.4f, -height + 2f,
                    -7308718);
        }
        // Base shapes are drawn after the bars, so they cover the bar bottoms near y=0.
        drawRoundedRect(canvas, paint, -30f, -17f, 30f, 12f, 12f, -4946080);
        drawOvalFilled(canvas, paint, -31f, -9f, 31f, 12f, -7510197);
        drawLine(canvas, paint, -2f, -5f, -2f, -31f, -1652851, 6f);
        drawOvalFilled(canvas, paint, -6f, -34f, 3f, -29f, -8890820);
        canvas.restore();
    }
}
