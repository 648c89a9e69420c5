/*
 * Draws an animated storybook scene onto an Android Canvas using static helpers only. There is a
 * scrolling backdrop of sky, hills, water, ground, a bank with trees, rocks and kites. A tray
 * scene can hold a waving figure, a small held figure, a glow and a cross mark, and there are
 * separate drawings for a head, a glowing shell-like object, creatures, bubbles, signs and bushes.
 * Every shape is painted with one caller-supplied Paint that preparePaint resets first, so no
 * colour, stroke or shader carries over from the previous shape. Motion comes from the time
 * argument fed through sine and cosine, so passing the same time gives the same frame. The figure
 * and creature routines move the canvas origin inside save/restore pairs and describe their shapes
 * in local units around that origin.
 */
package com.renriren.story.kezhouqiujian;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

public final class KeZhouSceneRenderer {

    /**
     * Scale passed to drawFigure for the figure held in drawSceneLayers; it is applied inside the
     * brightness scale, so the held figure shrinks with the waving figure.
     */
    public static final float FIGURE_SCALE = 0.52f;

    /**
     * The private constructor keeps the class from being instantiated; callers use the static
     * methods directly.
     */
    private KeZhouSceneRenderer() {
        // static drawing helpers
    }

    public static float sine(float value) {
        return (float) Math.sin(value);
    }

    public static float cosine(float value) {
        return (float) Math.cos(value);
    }

    /**
     * Adds a fixed 15 units, so 100 becomes 115.
     */
    public static float addMargin(float value) {
        return value + 15f;
    }

    /**
     * Wraps KeZhouStoryEngine.ease; drawGlowingHead uses the result as its opening progress.
     */
    public static float progressOf(float value) {
        return KeZhouStoryEngine.ease(value);
    }

    /**
     * Paint.reset restores the default stroke width, shader, typeface, text size and alignment.
     * That is why every helper starts here: a fill drawn after drawLabel or a gradient would
     * otherwise inherit those settings.
     */
    public static void preparePaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Order matters here: preparePaint resets the paint and sets FILL, so the stroke style, width,
     * cap and join must be set after it or they would be wiped.
     */
    public static void setupStroke(Paint paint, int color, float stroke) {
        preparePaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right,
                                     float bottom, float radius, int color) {
        preparePaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    public static void drawDot(Canvas canvas, Paint paint, float cx, float cy, float radius, int color) {
        preparePaint(paint, color);
        // The radius is clamped to at least 0.1, so zero or negative radii from scaled or pulsing
        // sizes still give a tiny positive circle.
        canvas.drawCircle(cx, cy, Math.max(0.1f, radius), paint);
    }

    public static void drawLabel(Canvas canvas, Paint paint, String text, float x, float y, float textSize,
                                 int color) {
        preparePaint(paint, color);
        // A bold rounded sans-serif typeface is built on each call. With CENTER alignment, x is
        // the text's horizontal middle and y is its baseline.
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Combines the travel value with the same sine(2t)·2.8 bob that drawSceneLayers applies, a
     * faster hop term scaled by 0.9, and fixed offsets of −40 and −20.8. The −20.8 matches the
     * offset used for the held figure. At time 0 both sines are 0, so the result is travel − 60.8.
     * Over time it stays between travel − 69.0 and travel − 52.6.
     */
    public static float computeSway(float travel, float time) {
        float jump = sine(time * 7f) * 6f;
        return travel + sine(time * 2f) * 2.8f - 40f - (jump * 0.9f) - 20.8f;
    }

    /**
     * Uses face mood 0, which gives the gentle arm wave and the closed smiling mouth.
     */
    public static void drawScene(Canvas canvas, Paint paint, float cx, float baseY, float time,
                                 boolean beating, float beatEase, float brightness, int[] skin,
                                 boolean windowOpen, float sunEase) {
        drawSceneIndexed(canvas, paint, cx, baseY, time, beating, beatEase, brightness, skin,
                windowOpen, sunEase, 0);
    }

    /**
     * Always draws with no held figure.
     */
    public static void drawSceneIndexed(Canvas canvas, Paint paint, float cx, float baseY, float time,
                                        boolean beating, float beatEase, float brightness, int[] skin,
                                        boolean windowOpen, float sunEase, int faceMood) {
        drawSceneLayers(canvas, paint, cx, baseY, time, beating, beatEase, brightness, skin,
                windowOpen, sunEase, faceMood, false);
    }

    /**
     * Paints back to front: shadow, tray and rim, slats and studs, then the scaled figure when
     * brightness is positive, the window figure, then either the pulsing glow or the cross mark.
     * Later layers overdraw earlier ones. All coordinates are local to (cx, baseY), which bobs
     * vertically by ±2.8.
     */
    public static void drawSceneLayers(Canvas canvas, Paint paint, float cx, float baseY, float time,
                                       boolean beating, float beatEase, float brightness, int[] skin,
                                       boolean windowOpen, float sunEase, int faceMood, boolean hasChild) {
        // Pairs with the restore at the end, so the bobbing translate never leaks to the caller's
        // later drawing.
        canvas.save();
        canvas.translate(cx, baseY + sine(time * 2f) * 2.8f);

        // 地上阴影
        preparePaint(paint, 0x4471D2DD);
        canvas.drawOval(-106, 26, 111, 44, paint);

        Path tray = new Path();
        tray.moveTo(-95, -4);
        tray.quadTo(-91, 43, -46, 52);
        tray.lineTo(63, 52);
        tray.quadTo(99, 35, 101, -6);
        tray.close();
        preparePaint(paint, 0xFF925F47);
        canvas.drawPath(tray, paint);

        Path trayRim = new Path();
        trayRim.moveTo(-98, -8);
        trayRim.lineTo(102, -8);
        setupStroke(paint, 0xFFF1C38A, 11f);
        canvas.drawPath(trayRim, paint);

        setupStroke(paint, 0xFFB57C5C, 3.5f);
        // Draws three slats 12 units apart, each 8 units shorter on the right. The first runs from
        // x −80 to 82 at y 5, and the last from −80 to 66 at y 29.
        for (int i = 0; i < 3; i++) {
            canvas.drawLine(-80f, 5f + i * 12f, 82f - i * 8f, 5f + i * 12f, paint);
        }
        // Draws six studs 30 units apart along y 17, at x −76, −46, …, 74.
        for (int i = 0; i < 6; i++) {
            drawDot(canvas, paint, -76f + i * 30f, 17f, 3f, 0xFFFFD59A);
        }

        // Brightness works as a uniform scale about the tray's local origin, not as an alpha. At
        // 0.5 the figure is drawn half size and pulled toward (cx, baseY). At zero or below the
        // figure is skipped entirely.
        if (brightness > 0f) {
            canvas.save();
            canvas.scale(brightness, brightness);

            float sweep = sine(time * 2.1f) * 1.8f;
            float waveAmp;
            // Mood 1 waves the arms fastest and widest (±10 at rate 10.4), and mood 2 gives ±6 at
            // rate 7. Any other mood, including negative values, gives a slight ±1.4 sway.
            if (faceMood == 1) {
                waveAmp = sine(time * 10.4f) * 10f;
            } else if (faceMood == 2) {
                waveAmp = sine(time * 7.0f) * 6f;
            } else {
                waveAmp = sine(time * 1.7f) * 1.4f;
            }

            // 腿
            setupStroke(paint, 0xFF5D5970, 6f);
            // The two legs take the sweep with opposite signs, so one foot rises while the other
            // drops.
            canvas.drawLine(-31, -18, -39, -2 + sweep, paint);
            canvas.drawLine(-17, -18, -10, -3 - sweep, paint);

            // 身体
            fillRoundRect(canvas, paint, -44, -74, -7, -17, 12f, 0xFF73B4AD);
            fillRoundRect(canvas, paint, -42, -72, -11, -63, 5f, 0x665FE1CE);

            // 左臂
            setupStroke(paint, 0xFF57958F, 10f);
            // The elbow moves by 0.45 of the wave and the hand by the full wave. With a wave of
            // 10, the elbow sits at y −50.5 and the hand at −47.
            float lhy = -46 - waveAmp * 0.45f;
            canvas.drawLine(-39, -64, -54, lhy, paint);
            setupStroke(paint, 0xFFF6CBAA, 7.5f);
            float lhx = -67; float lhyEnd = -37 - waveAmp;
            canvas.drawLine(-54, lhy, lhx, lhyEnd, paint);
            drawDot(canvas, paint, lhx, lhyEnd, 5.3f, 0xFFF6CBAA);

            // 右臂
            setupStroke(paint, 0xFF57958F, 10f);
            // The right arm moves less: the elbow takes 0.25 of the wave and the hand 0.9. With a
            // wave of 10, the elbow is at −53.5 and the hand at −49.
            float rhy = -51 - waveAmp * 0.25f;
            canvas.drawLine(-11, -64, 0, rhy, paint);
            setupStroke(paint, 0xFFF6CBAA, 7.5f);
            float rhx = 15; float rhyEnd = -40 - waveAmp * 0.9f;
            canvas.drawLine(0, rhy, rhx, rhyEnd, paint);

            // The held figure is drawn after the forearm and before the hand dot, so the dot
            // paints over the joint. Its base sits 20.8 above the hand, and it inherits the
            // brightness scale.
            if (hasChild) {
                drawFigure(canvas, paint, 15, rhyEnd - 20.8f, KeZhouSceneRenderer.FIGURE_SCALE,
                        skin, time, true, 1f);
            }
            drawDot(canvas, paint, rhx, rhyEnd, 5.2f, 0xFFF6CBAA);

            // 头
            drawFace(canvas, paint, -25, -91, time, faceMood,
                    faceMood == 1 ? Math.abs(sine(time * 9f)) * 5f : 0f);
            // Undoes the brightness scale, so the window figure, glow and cross keep their full
            // size.
            canvas.restore();
        }

        // Smile 0.9 falls into drawFigure's plain curved-mouth branch.
        if (windowOpen) {
            drawFigure(canvas, paint, 31f, -57f, 0.48f,
                    skin, time, true, 0.9f);
        }

        // 闪动的光晕
        if (!beating && sunEase > 0f) {
            // The pulse factor runs from 0.68·sunEase to 1.0·sunEase. Each alpha below is this
            // factor times a base value, shifted into the top byte, so the product has to stay
            // within 0–255. With sunEase at most 1, the largest product (221·flutter) is at most
            // 221.
            float flutter = sunEase * (0.84f + sine(time * 3.6f) * 0.16f);
            // Rings are painted largest first (i = 3: 51 × 34 radii) down to smallest (i = 1: 31 ×
            // 20). The smaller, more opaque rings stack on top. With flutter 0.84, the alphas are
            // 43, 64 and 88.
            for (int i = 3; i >= 1; i--) {
                int alpha = (int) (flutter * (i == 3 ? 52 : i == 2 ? 77 : 105));
                preparePaint(paint, (alpha << 24) | 0x00FFD95F);
                float rx = 21 + i * 10;
                float ry = 13 + i * 7;
                canvas.drawOval(46 - rx, 9 - ry, 46 + rx, 9 + ry, paint);
            }
            preparePaint(paint, ((int) (115 * flutter) << 24) | 0x00FFF5BC);
            canvas.drawOval(23, 0, 69, 18, paint);
            setupStroke(paint, ((int) (205 * flutter) << 24) | 0x00FFF9CF, 3.4f);
            canvas.drawArc(17, -8, 75, 26, 198, 145, false, paint);
            // Three sparkles sit 2.094 rad (about a third of a turn) apart and orbit the glow
            // centre (46, 9) on a 33 × 20 ellipse. Their radii alternate between 1.9 and 2.9.
            for (int i = 0; i < 3; i++) {
                float angle = time * 1.15f + i * 2.094f;
                drawDot(canvas, paint, 46 + cosine(angle) * 33, 9 + sine(angle) * 20,
                        1.9f + (i % 2), ((int) (221 * flutter) << 24) | 0x00FFFFFF);
            }
        }

        // 按进度逐笔画出叉形记号
        if (beating) {
            // The clamped progress draws the two strokes in turn. The first stroke grows over
            // 0–0.5 and the second over 0.5–1. At 0.25 only the first is half drawn, ending at
            // (45.5, 9.5). At 0.75 the first is complete and the second reaches (45.5, 9.5).
            float beat = Math.max(0f, Math.min(1f, beatEase));
            float forward = Math.min(1f, beat * 2f);
            float back = Math.max(0f, Math.min(1f, (beat - 0.5f) * 2f));
            setupStroke(paint, 0xFF5F3F38, 4.4f);
            // The guards skip strokes of zero length before their half of the progress begins.
            if (forward > 0f) canvas.drawLine(35, 0, 35 + forward * 21, forward * 19, paint);
            if (back > 0f) canvas.drawLine(56, 0, 56 - back * 21, back * 19, paint);
        }
        canvas.restore();
    }

    /**
     * Draws a round head centred at (x, y). The hop value raises the hair crown. A negative mood
     * lowers the brows, shifts the pupils left and turns the mouth down. Moods 1 and 2 open the
     * mouth and add blush, and all other moods get a smile.
     */
    private static void drawFace(Canvas canvas, Paint paint, float x, float y, float time,
                                 int faceMood, float hop) {
        canvas.save();
        canvas.translate(x, y);
        drawDot(canvas, paint, 0, 0, 19, 0xFFF6CBAA);

        // 头发
        Path hair = new Path();
        hair.moveTo(-20, -6);
        // Hop is subtracted only from the crown control and end points, so the top lifts while the
        // sides stay anchored at y −6.
        hair.cubicTo(-21, -17, -13, -25 - hop, 0, -25 - hop);
        hair.cubicTo(13, -25 - hop, 21, -17, 20, -6);
        hair.close();
        preparePaint(paint, 0xFF625677);
        canvas.drawPath(hair, paint);
        setupStroke(paint, 0xFF625677, 3.3f);
        canvas.drawLine(-20, -7, 20, -7, paint);

        // 眨眼：大多数时候睁开，周期性快速闭合。
        float blinkPhase = (time + 0.39f) % 4.75f;
        float blink = 0f;
        if (blinkPhase > 4.1f && blinkPhase < 4.36f) {
            float p = (blinkPhase - 4.1f) / 0.26f;
            blink = (float) Math.sin(p * Math.PI);
        }
        for (int side = 0; side < 2; side++) {
            float sign = side == 0 ? -1f : 1f;
            float ox = sign * 7f;
            // Canvas y grows downward, so the positive lift lowers both brow ends while the middle
            // control point stays at −10.4.
            float browLift = faceMood < 0 ? 1.8f : 0f;
            Path eyebrow = new Path();
            eyebrow.moveTo(ox - 4.4f, -8f + browLift);
            eyebrow.quadTo(ox, -10.4f, ox + 4.4f, -8f + browLift);
            setupStroke(paint, 0xFF6B566B, 1.9f);
            canvas.drawPath(eyebrow, paint);
            // Near full closure, only the lid curve is drawn, and continue skips the eye-white,
            // pupils and lash arc for that side.
            if (blink > 0.94f) {
                Path lid = new Path();
                lid.moveTo(ox - 4.8f, 0f);
                lid.quadTo(ox, 2.6f, ox + 4.8f, 0f);
                setupStroke(paint, 0xFF755B66, 1.95f);
                canvas.drawPath(lid, paint);
                continue;
            }
            preparePaint(paint, 0xFFFFFDFA);
            canvas.drawOval(ox - 5, -4.7f, ox + 5, 4.5f, paint);
            float lookShift = faceMood < 0 ? -0.5f : 1.1f;
            drawDot(canvas, paint, ox + lookShift, 0, 3f, 0xFF75667B);
            drawDot(canvas, paint, ox + lookShift + 0.3f, 0, 1.9f, 0xFF383C56);
            drawDot(canvas, paint, ox + lookShift - 0.8f, -1.4f, 1.0f, 0xFFFFFFFF);
            // During a partial blink, a skin-coloured band covers the top of the 9.2-unit-tall
            // eye. Its height is blink × 7, so a blink of 0.5 hides 3.5 units.
            if (blink > 0.01f) {
                preparePaint(paint, 0xFFF6CBAA);
                canvas.drawRect(ox - 5, -4.7f, ox + 5, -4.7f + blink * 7f, paint);
            }
            setupStroke(paint, 0xFF69556A, 1.8f);
            // The lash arc is drawn after the skin band so the upper outline stays visible over
            // it.
            canvas.drawArc(ox - 5, -4.7f, ox + 5, 4.5f, 186, 155, false, paint);
        }

        // 鼻子和嘴巴
        drawDot(canvas, paint, 0, 7, 1.4f, 0xFFE7AA98);
        if (faceMood < 0) {
            setupStroke(paint, 0xFF965E6B, 2.2f);
            Path sadMouth = new Path();
            sadMouth.moveTo(-5, 13); sadMouth.quadTo(0, 10.7f, 5, 13);
            canvas.drawPath(sadMouth, paint);
        } else if (faceMood == 1 || faceMood == 2) {
            preparePaint(paint, 0xFF8D5261);
            canvas.drawOval(-6.4f, 10.5f, 6.4f, 16.5f, paint);
            preparePaint(paint, 0xFFEFA3A0);
            canvas.drawOval(-3.5f, 13.3f, 3.5f, 16.3f, paint);
            drawDot(canvas, paint, -17.5f, 8f, 3f, 0x55FF979C);
            drawDot(canvas, paint, 17.5f, 8f, 3f, 0x55FF979C);
        } else {
            setupStroke(paint, 0xFF965E6B, 2.2f);
            Path mouth = new Path();
            mouth.moveTo(-6, 12); mouth.quadTo(0, 18.5f, 6, 12);
            canvas.drawPath(mouth, paint);
        }
        canvas.restore();
    }

    /**
     * Draws a walking figure whose legs and arms follow step = 4 × time. Each arm moves in the
     * opposite phase to the other, and the body bobs ±2 at rate 2.3.
     */
    public static void drawStickFigure(Canvas canvas, Paint paint, float cx, float baseY, float time) {
        canvas.save();
        canvas.translate(cx, baseY + sine(time * 2.3f) * 2f);

        setupStroke(paint, 0xFF5D5970, 7f);
        float step = time * 4f;
        canvas.drawLine(-8, 14, -13 + sine(step) * 5, 42, paint);
        canvas.drawLine(9, 14, 18 + sine(step + 2) * 5, 42, paint);

        fillRoundRect(canvas, paint, -23, -20, 23, 19, 11f, 0xFF73B4AD);

        setupStroke(paint, 0xFF57958F, 9f);
        canvas.drawLine(-17, -12, -25, -6 + sine(step) * 3, paint);
        canvas.drawLine(17, -12, 25, -5 - sine(step) * 3, paint);
        setupStroke(paint, 0xFFF6CBAA, 7f);
        // Each forearm starts at the same expression that ended its upper arm, so the joints stay
        // connected as step changes. The hand dots reuse the forearm end points.
        canvas.drawLine(-25, -6 + sine(step) * 3, -34, -2 + sine(step) * 4, paint);
        canvas.drawLine(25, -5 - sine(step) * 3, 34, 1 - sine(step) * 4, paint);
        drawDot(canvas, paint, -34, -2 + sine(step) * 4, 4.7f, 0xFFF6CBAA);
        drawDot(canvas, paint, 34, 1 - sine(step) * 4, 4.7f, 0xFFF6CBAA);

        // The face is drawn last with mood −1, so this figure always shows the lowered brows and
        // down-turned mouth.
        drawFace(canvas, paint, 0, -39, time, -1, 0f);
        canvas.restore();
    }

    /**
     * One progress value, clear, drives both the inner glow and the lid rotation. The local
     * transform places the object, scales it by size and adds a ±1.3 bob.
     */
    public static void drawGlowingHead(Canvas canvas, Paint paint, float x, float y, float size,
                                       float time, float liveness) {
        float clear = progressOf(liveness);
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(size, size);
        canvas.translate(0, sine(time * 1.9f) * 1.3f);

        preparePaint(paint, 0x55476F79);
        canvas.drawOval(-37, 15, 38, 23, paint);

        Path body = new Path();
        body.moveTo(-33, -1);
        body.cubicTo(-32, 5, -25, 17, -16, 18);
        body.quadTo(-5, 22, 0, 19);
        body.quadTo(12, 23, 18, 17);
        body.quadTo(31, 12, 33, -1);
        body.close();
        preparePaint(paint, 0xFFB17F9F);
        canvas.drawPath(body, paint);
        Path throat = new Path();
        throat.moveTo(-26, 0); throat.quadTo(0, 4, 27, 0);
        throat.quadTo(21, 17, 1, 15); throat.quadTo(-20, 18, -26, 0);
        throat.close();
        preparePaint(paint, 0xFFFFE5D0);
        canvas.drawPath(throat, paint);

        // The glow ramps from 0 at clear 0.13 to 1 at clear 0.83. For example, a clear of 0.48
        // gives a glow of 0.5.
        if (clear > 0.13f) {
            float glow = Math.min(1f, (clear - 0.13f) / 0.70f);
            // The outer halo's alpha pulses between 34 and 54 at full glow. It is clamped to be
            // non-negative and masked to 8 bits before being shifted into the top byte.
            drawDot(canvas, paint, 0, -3, 24,
                    ((Math.max(0, (int) ((44 + sine(time * 3.3f) * 10f) * glow)) & 0xFF) << 24)
                            | 0x00FFF4C5);
            drawDot(canvas, paint, 0, -3, 17, ((int) (85 * glow) << 24) | 0x00FFF0CD);
            drawDot(canvas, paint, 0, -3, 10, 0xFFE9EDF9);
            drawDot(canvas, paint, -3.5f, -6, 4f, 0xFFFFFFFF);
            drawDot(canvas, paint, 3.5f, -1, 2.1f, 0xFFD7D5F3);
            // Four sparkles sit a quarter turn apart and circle slowly on a 20 × 16 ellipse.
            for (int i = 0; i < 4; i++) {
                float angle = time * 0.42f + i * 1.5708f;
                drawDot(canvas, paint, cosine(angle) * 20, -4 + sine(angle) * 16,
                        1.4f + (i % 2) * 0.8f, ((int) (210 * glow) << 24) | 0x00FFF5C6);
            }
        }

        // 上盖绕 (-29, 2) 按进度转开
        canvas.save();
        // Translating, rotating, then translating back turns the lid about the hinge at (−29, 2).
        // Android rotates clockwise for positive angles, so −52 × clear swings the lid up and
        // back; clear 1 gives −52°. The nested save ends at the matching restore.
        canvas.translate(-29, 2);
        canvas.rotate(-52f * clear);
        canvas.translate(29, -2);
        Path lid = new Path();
        lid.moveTo(-32, 3); lid.cubicTo(-40, -11, -26, -28, -13, -31);
        lid.quadTo(-2, -38, 9, -30); lid.cubicTo(22, -28, 38, -12, 33, 3);
        lid.quadTo(0, 9, -32, 3);
        lid.close();
        preparePaint(paint, 0xFFB889AD);
        canvas.drawPath(lid, paint);
        Path scleraPath = new Path();
        scleraPath.moveTo(-27, -5); scleraPath.cubicTo(-22, -24, -7, -29, 7, -26);
        scleraPath.quadTo(23, -20, 26, -7); scleraPath.quadTo(1, -18, -27, -5);
        scleraPath.close();
        preparePaint(paint, 0xFFF0BDD0);
        canvas.drawPath(scleraPath, paint);
        setupStroke(paint, 0x77FFFFFF, 1.7f);
        // Five faint rays fan out from (0, −1) to x −20…20. The outer rays end 4 units lower than
        // the centre ray.
        for (int i = -2; i <= 2; i++) {
            canvas.drawLine(0f, -1f, i * 10f, -17f + Math.abs(i) * 2f, paint);
        }
        canvas.restore();

        // The hinge dot is drawn after the lid's restore, so it stays fixed at the pivot and does
        // not rotate.
        drawDot(canvas, paint, -29, 2, 3.2f, 0xFFF7DAC7);
        canvas.restore();
    }

    /**
     * Draws a shadow, furry body, lighter face patch, a short mark and an eye, all in local units
     * scaled by size about (cx, baseY).
     */
    public static void drawSmallCreature(Canvas canvas, Paint paint, float cx, float baseY, float size,
                                         float time) {
        canvas.save();
        canvas.translate(cx, baseY);
        canvas.scale(size, size);
        preparePaint(paint, 0x55436978);
        canvas.drawOval(-27, 12, 29, 20, paint);
        Path fur = new Path();
        fur.moveTo(-25, 9); fur.cubicTo(-29, -2, -18, -16, -5, -17);
        fur.cubicTo(11, -23, 25, -10, 26, 5); fur.quadTo(22, 15, 5, 16);
        fur.quadTo(-16, 17, -25, 9); fur.close();
        preparePaint(paint, 0xFF81959C);
        canvas.drawPath(fur, paint);
        Path face = new Path();
        face.moveTo(-18, 2); face.quadTo(-14, -10, -3, -11);
        face.quadTo(8, -14, 12, -6); face.quadTo(-2, -4, -12, 8); face.close();
        preparePaint(paint, 0xFFADC3BD);
        canvas.drawPath(face, paint);
        setupStroke(paint, 0xAA617F89, 2f);
        canvas.drawLine(5, 4, 12, 7, paint);
        drawDot(canvas, paint, -11, -2, 2.2f, 0xAAE7E8D9);
        canvas.restore();
    }

    public static void drawBubbles(Canvas canvas, Paint paint, float cx, float baseY, float time,
                                   int count, float spread) {
        // Each bubble's rise fraction loops from 0 to 1 at 0.24 per time unit, and each index is
        // offset by 0.23 so the bubbles are staggered. A bubble climbs from baseY to baseY − 110
        // and then restarts at baseY. At time 0, bubble 2 sits at baseY − 50.6. Radii cycle
        // through 2.4, 3.8 and 5.2, and a count of zero or less draws nothing.
        for (int i = 0; i < count; i++) {
            float rise = (time * 0.24f + i * 0.23f) % 1f;
            float wave = sine(time * 0.7f + i * 18.1f) * spread * 0.65f;
            setupStroke(paint, 0x99D6F7FF, 2f);
            canvas.drawCircle(cx + wave, baseY - rise * 110, 2.4f + (i % 3) * 1.4f, paint);
        }
    }

    /**
     * Phase 0 makes the tail sway term 0, so the kite is drawn at rest.
     */
    public static void drawKite(Canvas canvas, Paint paint, float cx, float cy, float size, boolean dart) {
        drawKiteSway(canvas, paint, cx, cy, size, dart, 0f);
    }

    public static void drawKiteSway(Canvas canvas, Paint paint, float cx, float cy, float size,
                                    boolean dart, float phase) {
        canvas.save();
        canvas.translate(cx, cy);
        // A false dart flips the x scale negative, mirroring the kite so it faces the opposite
        // way.
        canvas.scale(dart ? size : -size, size);
        float sway = sine(phase * 6f) * 5f;
        Path tail = new Path();
        tail.moveTo(-15, 0); tail.lineTo(-29, -11 + sway);
        tail.lineTo(-29, 11 + sway); tail.close();
        preparePaint(paint, 0xAAFFCF8D);
        canvas.drawPath(tail, paint);
        Path tailRibbon = new Path();
        tailRibbon.moveTo(-7, -7); tailRibbon.lineTo(-4, -17); tailRibbon.lineTo(8, -8);
        tailRibbon.close();
        preparePaint(paint, 0x99FFCF8D);
        canvas.drawPath(tailRibbon, paint);
        preparePaint(paint, 0xD0FFDDA4);
        canvas.drawOval(-20, -10, 19, 10, paint);
        drawDot(canvas, paint, 10, -3, 2.1f, 0xFF7D6C80);
        drawDot(canvas, paint, 11, -3.8f, 0.7f, 0xFFFFFFFF);
        canvas.restore();
    }

    public static void drawLeafCluster(Canvas canvas, Paint paint, float cx, float cy, float size,
                                       float phase) {
        drawLeafClusterAlpha(canvas, paint, cx, cy, size, phase, 255);
    }

    /**
     * The alpha is clamped to 0–255 and placed in the top byte. Five leaves fan out for i = −2…2.
     * The centre leaf is tallest, with its tip at y −46, and the outer ones reach −32.
     */
    public static void drawLeafClusterAlpha(Canvas canvas, Paint paint, float cx, float cy, float size,
                                            float phase, int alpha) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(size, size);
        int alphaBits = Math.max(0, Math.min(255, alpha)) << 24;
        for (int i = -2; i <= 2; i++) {
            float sway = sine(phase * 1.3f + i) * (2.2f);
            Path leaf = new Path();
            leaf.moveTo(0, 0);
            leaf.quadTo(i * 8 + sway, -24 - (2 - Math.abs(i)) * 8,
                    i * 9 + sway, -32 - (2 - Math.abs(i)) * 7);
            leaf.quadTo(i * 2 - 6, -20, 0, 0);
            leaf.close();
            // Java's % keeps the sign, so −1 % 2 is −1 and not 0. Leaves −2, 0 and 2 get the first
            // green, and leaves −1 and 1 get the second.
            preparePaint(paint, alphaBits | (i % 2 == 0 ? 0x47B590 : 0x63CBA2));
            canvas.drawPath(leaf, paint);
        }
        canvas.restore();
    }

    // ==================================================================
    // 背景
    // ==================================================================

    private static void drawCloud(Canvas canvas, Paint paint, float x, float y, float size) {
        // Builds a cloud from three overlapping circles with the largest in the middle; all
        // offsets and radii scale with size.
        drawDot(canvas, paint, x, y, 21 * size, 0xBDFFFFFF);
        drawDot(canvas, paint, x + 24 * size, y - 6 * size, 28 * size, 0xD8FFFFFF);
        drawDot(canvas, paint, x + 48 * size, y + size, 21 * size, 0xD1FFFFFF);
    }

    public static void drawGlow(Canvas canvas, Paint paint, float cx, float cy, float time,
                                float strength) {
        // Draws three concentric dots with radii 44, 34 and 24, each pulsing ±7%, largest first.
        // They share one alpha, 15 × strength + 14 clamped to 0–255, so the overlap brightens
        // toward the centre. A strength of 2 gives alpha 44.
        for (int i = 3; i >= 1; i--) {
            drawDot(canvas, paint, cx, cy, (i * 10 + 14) * (sine(3f * time) * 0.07f + 1f),
                    (int) Math.max(0f, Math.min(255f, 15f * strength + 14f)) << 24 | 0xFFE5A9);
        }
    }

    /**
     * Paints layers back to front, so their order sets what overlaps what. Scroll moves the layers
     * at different rates: clouds and far hills by 0.12, near hills by 0.26, ripples by 0.09, and
     * ground, pebbles, bank, rocks and kites' reference bank by the full amount.
     */
    public static void drawBackdrop(Canvas canvas, Paint paint, float width, float height,
                                      float scroll, float time, float dusk) {
        // 天空
        preparePaint(paint, 0xFFFFFFFF);
        float skyBottom = height * 0.35f;
        // The gradient ends at 0.35h while the rectangle reaches 0.36h. CLAMP extends the bottom
        // colour over the extra strip.
        paint.setShader(new LinearGradient(0f, 0f, 0f, skyBottom, 0xFFB8E7FF, 0xFFFFEFCC,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height * 0.36f, paint);
        // The shader is cleared so the sun dots, which follow, are plain fills.
        paint.setShader(null);

        float sunX = width * 0.81f;
        float sunY = height * 0.115f;
        drawDot(canvas, paint, sunX, sunY, 35f, 0x66FFFFFF);
        drawDot(canvas, paint, sunX, sunY, 24f, 0xFFFFD97F);

        for (int i = -2; i < 7; i++) {
            // % binds tighter than −, so the offset (0.12 × scroll) mod 115 slides the clouds left
            // by up to one 115-unit spacing and then jumps back by one spacing. With scroll 1000
            // the offset is 5, so cloud 0 sits at x 15. Negative i gives negative % results: i =
            // −2 lands at 0.005h, and i = −1 gets size 0.66.
            drawCloud(canvas, paint, i * 115f - 0.12f * scroll % 115f + 20f,
                    (i % 3 * 0.04f + 0.085f) * height, i % 2 * 0.14f + 0.8f);
        }

        // 远山
        Path farHills = new Path();
        float farBase = 0.3f * height;
        farHills.moveTo(0f, farBase);
        // Builds 12 arches, each 90 wide, starting one arch left of x 0. Their peak heights vary
        // by sine(index × 1.3) × 18 around 0.175h.
        for (int i = -1; i < 11; i++) {
            float index = i;
            float startX = index * 90f - scroll * 0.12f % 90f;
            farHills.quadTo(startX + 40f, 0.175f * height + sine(index * 1.3f) * 18f,
                    startX + 90f, farBase);
        }
        // Closes the hill shape down to the sky's bottom edge so the band between the hills and
        // the water is filled.
        farHills.lineTo(width, skyBottom);
        farHills.lineTo(0f, skyBottom);
        farHills.close();
        preparePaint(paint, 0xFFB6DAB1);
        canvas.drawPath(farHills, paint);

        // 近山
        Path nearHills = new Path();
        float nearBase = height * 0.31f;
        nearHills.moveTo(0f, nearBase);
        // Near hills use a 105-unit spacing and a uniform peak at 0.235h, and they scroll more
        // than twice as fast as the far range.
        for (int i = -2; i < 10; i++) {
            float startX = i * 105f - 0.26f * scroll % 105f;
            nearHills.quadTo(45f + startX, 0.235f * height, startX + 105f, nearBase);
        }
        float nearBottom = 0.365f * height;
        nearHills.lineTo(width, nearBottom);
        nearHills.lineTo(0f, nearBottom);
        nearHills.close();
        preparePaint(paint, 0xFF8CCEA7);
        canvas.drawPath(nearHills, paint);

        // 水面
        preparePaint(paint, 0xFFFFFFFF);
        // The gradient starts at 0.28h, a little above the rectangle's top at 0.295h, so the first
        // visible rows already sit partway into the blend.
        paint.setShader(new LinearGradient(0f, height * 0.28f, 0f, height, 0xFF6ACBDF, 0xFF246D9B,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0f, height * 0.295f, width, height, paint);
        paint.setShader(null);

        // 波纹：奇偶行朝相反方向漂移，超出右侧后回绕
        for (int i = 0; i < 31; i++) {
            float index = i;
            float rowY = height * (0.015f * index + 0.33f);
            float baseX = index * 73f;
            float drift = 19f * time;
            int direction = i % 2 == 0 ? 1 : -1;
            float wrap = width + 125f;
            // Java's % can return a negative value. Adding wrap (width + 125) and taking % again
            // keeps x in [0, wrap), and the −52 lets lines enter from off-screen left. With width
            // 1000, time 10 and row 1, the raw value −117 becomes 1008, which places the line at
            // 956.
            float startX = ((baseX + drift * direction - 0.09f * scroll) % wrap + width + 125f) % wrap - 52f;
            // Line widths cycle 1.2, 2.2 and 3.2, and lengths cycle 25, 30, 35 and 40.
            setupStroke(paint, 0x448DF4ED, i % 3 + 1.2f);
            canvas.drawLine(startX, rowY, 25f + startX + i % 4 * 5, rowY, paint);
        }

        // 前景地面
        Path ground = new Path();
        ground.moveTo(0f, height * 0.8f);
        // Adds 23 points at steps of width/21, so the last point lies beyond the right edge. The
        // surface rises and falls ±0.009h around 0.805h and moves with scroll.
        for (int i = 0; i <= 22; i++) {
            float x = i * width / 21f;
            ground.lineTo(x, (sine((x + scroll) * 0.023f) * 0.009f + 0.805f) * height);
        }
        ground.lineTo(width, height);
        ground.lineTo(0f, height);
        ground.close();
        preparePaint(paint, 0xFFCEB99B);
        canvas.drawPath(ground, paint);

        for (int i = 0; i < 35; i++) {
            // Pebble x positions are fixed world positions from 19 to 1599 minus scroll, with no
            // wrap, so each pebble passes once. Only those between 0 and width are drawn.
            float x = (i * 71 + 19) % 1600f - scroll;
            if (!(x < 0f) && !(x > width)) {
                // i × 11 % 5 takes values 0–4, which places pebbles between 0.836h and 0.8504h.
                drawDot(canvas, paint, x, height * (i * 11 % 5 * 0.018f / 5f + 0.836f),
                        i % 3 * 1.8f + 2.3f, i % 2 == 0 ? 0xAAB4A992 : 0x88F3E2B4);
            }
        }

        // 岸与树
        float bankX = 1137f - scroll;
        float rightLimit = width + 80f;
        // The bank sits at world x 1137 and is drawn only while its left edge lies between −150
        // and width + 80. The same right limit is reused for the rocks.
        if (bankX < rightLimit && bankX > -150f) {
            Path bank = new Path();
            bank.moveTo(bankX, 0.305f * height);
            float crestY = height * 0.27f;
            float topY = 0.29f * height;
            bank.cubicTo(bankX + 50f, crestY, bankX + 87f, crestY, bankX + 140f, topY);
            float farRight = 200f + width;
            bank.lineTo(farRight, topY);
            float bankBottom = 0.83f * height;
            bank.lineTo(farRight, bankBottom);
            bank.lineTo(2f + bankX, bankBottom);
            bank.close();
            preparePaint(paint, 0xFF9CC67F);
            canvas.drawPath(bank, paint);
            fillRoundRect(canvas, paint, bankX - 10f, height * 0.308f, bankX + 34f, height * 0.327f,
                    4f, 0xFF885E47);
            for (int i = 0; i < 3; i++) {
                float treeX = bankX + 65f + i * 75;
                setupStroke(paint, 0xFF805B44, 12f);
                // Trunks run from the near-hill baseline up to 0.2h, and each canopy is two
                // overlapping dots.
                canvas.drawLine(treeX, nearBase, treeX, height * 0.2f, paint);
                drawDot(canvas, paint, treeX, height * 0.195f, 31f, 0xFF65B582);
                drawDot(canvas, paint, treeX + 14f, height * 0.17f, 18f, 0xFF80C98C);
            }
        }

        for (int i = 0; i < 15; i++) {
            // Rocks sit at world x 120 + 106i and use four staggered heights.
            float x = i * 106 + 120 - scroll;
            float y = height * (0.795f - i % 4 * 0.024f);
            if (!(x < -80f) && !(x > rightLimit)) {
                // Radii range from 12 to 27; for example, i = 3 gives 21 % 16 + 12 = 17. The
                // ellipse is 0.55 as tall as it is wide.
                float radius = i * 7 % 16 + 12;
                int shade = i % 2;
                preparePaint(paint, shade == 0 ? 0xFF77929A : 0xFF96AEB0);
                float halfHeight = 0.55f * radius;
                canvas.drawOval(x - radius, y - halfHeight, x + radius, y + halfHeight, paint);
                drawDot(canvas, paint, x - 6f, y - 6f, radius * 0.28f, 0x449BDEE0);
                // Only even-indexed rocks get a leaf cluster, swaying with time.
                if (shade == 0) {
                    drawLeafCluster(canvas, paint, x + radius * 0.8f, y + 3f, i % 3 * 0.15f + 0.8f, time);
                }
            }
        }

        for (int i = 0; i < 6; i++) {
            KiteMotion.State state = KiteMotion.stateAt(i, time, width, bankX);
            // Kites are spread over five lanes by i % 5, so kite 5 shares kite 0's lane. The index
            // added to the sine phase keeps their bobbing apart.
            float laneY = (i % 5 * 0.04f + 0.46f) * height;
            float index = i;
            float y = laneY + sine(time * 1.3f + index) * 3f;
            if (state.visible) {
                float x = state.x;
                if (x > -45f && x < 32f + width) {
                    // facingRight is passed as dart, so true draws the kite unmirrored. The sway
                    // phase is offset by index.
                    drawKiteSway(canvas, paint, x, y, 0.5f + i % 2 * 0.16f, state.facingRight,
                            time + index);
                }
            }
        }

        // 暮色叠层
        if (dusk > 0f) {
            // Dusk is capped at 0.24, so the warm overlay's alpha is at most 61. The shift binds
            // tighter than |, so the alpha lands in the top byte before the RGB is added.
            preparePaint(paint, (int) (Math.min(0.24f, dusk) * 255f) << 24 | 0xEDB274);
            canvas.drawRect(0f, 0f, width, height, paint);
        }
    }

    public static void drawWindowFrame(Canvas canvas, Paint paint, float cx, float talkY, float startY,
                                       float dragY, boolean home) {
        // The hanging line starts at startY but never lower than 13 above talkY, so it is always
        // at least 4 long. With talkY 200, a startY of 50 draws from 50 to 191, and a startY of
        // 300 draws from 187 to 191.
        float lift = Math.min(talkY - 13f, startY);
        setupStroke(paint, 0xFFEEDDB9, 3.8f);
        canvas.drawLine(cx, lift, cx, talkY - 9f, paint);
        preparePaint(paint, 0x77E7F9FF);
        canvas.drawOval(cx - 33, talkY - 8f, cx + 33, talkY + 38f, paint);
        setupStroke(paint, 0xFFE8E9D1, 3f);
        canvas.drawOval(cx - 34, talkY - 13f, cx + 34, talkY + 11f, paint);
        setupStroke(paint, 0xA9E5F2F0, 1.5f);
        // Draws five slanted and five horizontal grid strokes inside the translucent oval, each
        // spaced evenly around cx and talkY.
        for (int i = -2; i <= 2; i++) {
            canvas.drawLine(cx + i * 11, talkY + 10f, cx + i * 6, talkY + 34f, paint);
            canvas.drawLine(cx - 29, talkY + 13f + i * 5, cx + 29, talkY + 13f + i * 5, paint);
        }
        if (home) {
            drawDot(canvas, paint, cx + 23, talkY + 7f, 4f, 0xFFFFE7A1);
        }
    }

    public static void drawSign(Canvas canvas, Paint paint, float cx, float cy, float width, float height,
                                String text, int color, float time) {
        // One ±2 hang offset is added to every layer, so the shadow, body, highlight and text move
        // together.
        float hang = sine(time * 2.2f) * 2f;
        float sx = cx - width * 0.5f; float sy = cy - height * 0.5f;
        float ex = cx + width * 0.5f; float ey = cy + height * 0.5f;
        float radius = height * 0.42f;
        fillRoundRect(canvas, paint, sx + 2, sy + 7 + hang, ex + 2, ey + 7 + hang, radius, 0x4378878B);
        fillRoundRect(canvas, paint, sx, sy + hang, ex, ey + hang, radius, color);
        // The highlight bar spans 90% of the width, from cy − radius to cy − 0.23h. For a height
        // of 40, that is cy − 16.8 to cy − 9.2.
        fillRoundRect(canvas, paint, cx - width * 0.45f, cy - radius + hang,
                cx + width * 0.45f, cy - height * 0.23f + hang, height * 0.15f, 0x80FFFFFF);
        drawLabel(canvas, paint, text, cx, cy + 9 + hang, 24, 0xFF76516A);
    }

    public static void drawBushes(Canvas canvas, Paint paint, float cx, float landY,
                                  float scrollOffset, boolean startScene, int year) {
        // The year value is passed as the leaf alpha and clamped to 0–255 downstream. The start
        // scene draws only two clusters and returns.
        if (startScene) {
            float y = landY + 35f;
            drawLeafClusterAlpha(canvas, paint, cx - 29f, y, 1.13f, scrollOffset + 0.8f, year);
            drawLeafClusterAlpha(canvas, paint, cx + 28f, y, 1.08f, scrollOffset + 1.8f, year);
            return;
        }
        // Ten clusters flank the centre, leaving a gap between −34 and 34. Their scales cycle
        // through 0.83, 1.0 and 1.17, and each gets its own sine jitter and sway phase.
        float[] offsets = {-96, -80, -65, -48, -34, 34, 49, 65, 81, 97};
        for (int i = 0; i < offsets.length; i++) {
            float yJitter = sine(i * 1.4f) * 3f;
            drawLeafClusterAlpha(canvas, paint, cx + offsets[i],
                    landY + 26 + yJitter, 0.83f + (i % 3) * 0.17f,
                    scrollOffset + i * 0.61f, year);
        }
    }

    public static void drawFigure(Canvas canvas, Paint paint, float cx, float baseY, float size,
                                  int[] skin, float time, boolean hair, float smile) {
        canvas.save();
        canvas.translate(cx, baseY);
        // The rotation comes before the scale, so the figure tilts ±2.5° about its base point in
        // screen units. The phase depends on cx, so figures at different x sway out of step.
        canvas.rotate(sine(time * 2f + cx * 0.07f) * 2.5f);
        canvas.scale(size, size);

        Path head = new Path();
        head.moveTo(0, -104); head.lineTo(17, -79); head.lineTo(17, -19);
        head.lineTo(9, -10); head.lineTo(-9, -10); head.lineTo(-17, -19);
        head.lineTo(-17, -79); head.close();
        preparePaint(paint, 0xFF54798C); canvas.drawPath(head, paint);
        // The skin fill is the same outline shrunk to 0.89 × 0.95 about (0, −53), which leaves a
        // dark rim showing around it. The skin array needs at least four colours, since indices
        // 0–3 are read.
        canvas.save(); canvas.scale(0.89f, 0.95f, 0, -53);
        preparePaint(paint, skin[0]); canvas.drawPath(head, paint); canvas.restore();

        Path bang = new Path();
        bang.moveTo(0, -92); bang.lineTo(5, -77); bang.lineTo(3, -25);
        bang.lineTo(0, -17); bang.close();
        preparePaint(paint, 0x66FFFFFF); canvas.drawPath(bang, paint);

        fillRoundRect(canvas, paint, -9, -5, 9, 40, 5, 0xFF89648A);
        fillRoundRect(canvas, paint, -6, -4, 6, 36, 4, skin[1]);
        fillRoundRect(canvas, paint, -38, -13, 38, -1, 7, 0xFF816D93);
        fillRoundRect(canvas, paint, -35, -15, 35, -4, 8, skin[2]);
        drawDot(canvas, paint, 0, -9, 12, 0xFFFFECB1);
        drawDot(canvas, paint, 0, -9, 8, skin[3]);
        drawDot(canvas, paint, -2, -12, 2.2f, 0xBFFFFFFF);

        if (hair) {
            float eyeY = -45;
            // This blink runs on a 4.35 period offset by 0.85, with a closing window from 3.81 to
            // 4.05. That makes it drift out of step with drawFace's 4.75 cycle.
            float blinkCycle = (time + 0.85f) % 4.35f;
            float blink;
            if (blinkCycle > 3.81f && blinkCycle < 4.05f) {
                float blinkAmp = (blinkCycle - 3.81f) / 0.24f;
                blink = (float) Math.sin(blinkAmp * Math.PI);
            } else {
                blink = 0f;
            }
            for (int side = 0; side < 2; side++) {
                float ox = side == 0 ? -7f : 7f;
                if (blink > 0.94f) {
                    setupStroke(paint, 0xFF44556F, 2f);
                    Path curve = new Path();
                    curve.moveTo(ox - 4.4f, eyeY);
                    curve.quadTo(ox, -42.2f, ox + 4.4f, eyeY);
                    canvas.drawPath(curve, paint);
                } else {
                    drawDot(canvas, paint, ox, eyeY, 5.2f, 0xFFF9FDFF);
                    drawDot(canvas, paint, ox + 0.6f, -44.7f, 3f, 0xFF536D87);
                    drawDot(canvas, paint, ox + 0.7f, -44.7f, 1.8f, 0xFF343A56);
                    drawDot(canvas, paint, ox - 0.65f, -46.3f, 1.25f, 0xFFFFFFFF);
                    if (blink > 0.01f) {
                        preparePaint(paint, skin[0]);
                        // A partial blink covers the eye from y −50 down by 8 × blink, using
                        // skin[0] so the lid matches the face fill.
                        canvas.drawRect(ox - 5.2f, -50f, ox + 5.2f, -50f + 8f * blink, paint);
                    }
                    setupStroke(paint, 0xFF536078, 1.7f);
                    canvas.drawArc(ox - 5, -50, ox + 5, -40, 192, 150, false, paint);
                }
            }
            setupStroke(paint, 0xFF536078, 2.3f);
            // A negative smile draws a frown plus slanted brows, a smile above 1 draws an open
            // mouth, and values from 0 to 1 draw a plain upward curve.
            if (smile < 0) {
                canvas.drawArc(-6, -40, 7, -34, 200, 145, false, paint);
                canvas.drawArc(-13, -55, -4, -51, 174, 113, false, paint);
                canvas.drawArc(4, -55, 13, -51, 248, 112, false, paint);
            } else if (smile > 1f) {
                preparePaint(paint, 0xFF7B546B);
                canvas.drawOval(-5.3f, -40f, 5.3f, -33f, paint);
                preparePaint(paint, 0xFFFFB3B6);
                canvas.drawOval(-2.8f, -36.8f, 2.8f, -33.3f, paint);
            } else {
                canvas.drawArc(-6, -41, 7, -31, 5, 170, false, paint);
            }
        }

        fillRoundRect(canvas, paint, -16, 34, 16, 43, 5, 0xFF9771A4);
        drawDot(canvas, paint, 0, 39, 5, 0xFFF8D181);
        canvas.restore();
    }

}
