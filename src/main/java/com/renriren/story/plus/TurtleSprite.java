/*
 * Draws one of six small animated pictures onto a Canvas, choosing between two sets of pictures
 * with the isWater flag. drawFrame moves the origin to the requested center, scales a 52-unit
 * design space to the requested size, adds a vertical bob, and hands the frame number to the
 * drawing code for the chosen set. Every shape helper resets the one shared Paint, and most shapes
 * are built in the one shared Path, so each shape is fully set up just before it is drawn. Water
 * frame 2 is assembled from parts read once from a JSON asset. Those parts are cached in static
 * fields for every instance, and if loading fails, a hand-drawn shape is used instead.
 */
package com.renriren.story.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TurtleSprite {
    /**
     * Parsed parts shared by all instances. The field is volatile so that loadParts can read it
     * without the lock, and it is set only after a complete, successful parse.
     */
    private static volatile TurtleParts cachedParts;
    /**
     * Only read or written under the TurtleSprite.class lock. Once it is true, a failed load is
     * never retried.
     */
    private static boolean loadAttempted;

    /**
     * Used only to open the parts asset in loadParts.
     */
    private final Context appContext;
    /**
     * Every helper calls setFillPaint first, so no style, width or cap carries over from one shape
     * to the next.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path that is reset and rebuilt for each custom shape and for drawStar.
     */
    private final Path path = new Path();
    /**
     * Used only for frame 3 when isWater is false.
     */
    private final LadybugDrawer waterDrawer;

    /**
     * Indexed by SHELL part id minus one, clamped in partColor, so ids 1 to 7 each get their own
     * shade.
     */
    private static final int[] shellColors = new int[] {
            0xFF669E70, 0xFF8DBF80, 0xFFB3D993, 0xFF9ECE88, 0xFF91C681, 0xFFC1DFA3, 0xFFADD494
    };
    // Part ids in the order they are painted.
    private static final int[] drawOrder = new int[] { 13, 14, 15, 16, 17, 8, 9, 10, 1, 2, 3, 4, 5, 6, 7, 11, 12 };

    TurtleSprite(Context context) {
        appContext = context.getApplicationContext();
        waterDrawer = new LadybugDrawer(context);
    }

    /**
     * frame must be 0 to 5, and size is the on-screen size of the 52-unit design box. For example,
     * size 104 gives scale 2. Each frame adds 0.36 to the phase so that neighbouring frames bob
     * out of step; with phase 0 and frame 2, animationPhase is 0.72, sin(1.512) is about 0.998,
     * and the picture moves about 2.2 design units down.
     */
    void drawFrame(Canvas canvas, boolean isWater, int frame, float centerX, float centerY, float size, float phase) {
        // Out-of-range frames return before save, so the canvas is left untouched.
        if (frame < 0 || frame >= 6) {
            return;
        }
        // The matching restore undoes the translate, scale and bob, so the caller's canvas state
        // is unchanged after the call.
        canvas.save();
        canvas.translate(centerX, centerY);
        float scale = size / 52f;
        canvas.scale(scale, scale);
        float animationPhase = phase + frame * 0.36f;
        // The bob is applied before dispatch, so it moves the whole picture, including any
        // rotations the frame code adds.
        canvas.translate(0f, (float) Math.sin(animationPhase * 2.1) * 2.2f);
        if (isWater) {
            drawAltFrame(canvas, frame, animationPhase);
        } else {
            drawDefaultFrame(canvas, frame, animationPhase);
        }
        canvas.restore();
    }

    /**
     * t is the per-frame animationPhase from drawFrame. Frames 0 to 4 have their own cases, and
     * frame 5 falls to default.
     */
    private void drawDefaultFrame(Canvas canvas, int frame, float t) {
        switch (frame) {
            case 1 -> {
                // turn stays within plus or minus 0.12, so xScale ranges from 0.76 to 1.00. Only
                // the shapes before restore are squeezed; the centre oval and the two lines after
                // it keep full width.
                float turn = (float) Math.sin(t * 6f) * 0.12f;
                float xScale = 0.88f + turn;
                canvas.save();
                canvas.scale(xScale, 1f);
                fillOval(canvas, 0xFFD7A5F7, -22, -14, 20, 22);
                fillOval(canvas, 0xFFEDA9D8, 23, -14, 21, 22);
                fillOval(canvas, 0xFFFFCF82, -19, 15, 17, 15);
                fillOval(canvas, 0xFFFFBF7B, 20, 15, 17, 15);
                fillCircle(canvas, 0xFFFFFFFF, -21, -21, 4);
                fillCircle(canvas, 0xFFFFFFFF, 21, -21, 4);
                canvas.restore();
                fillOval(canvas, 0xFF6A578B, 0, 0, 4, 29);
                drawLine(canvas, 0xFF6A578B, 2f, 0, -21, -11, -35);
                drawLine(canvas, 0xFF6A578B, 2f, 0, -21, 11, -35);
            }
            case 2 -> {
                canvas.save();
                // Swings the four upper ovals up to 9 degrees either way about (0, -14). The
                // shapes drawn after restore do not move.
                canvas.rotate((float) Math.sin(t * 11f) * 9f, 0, -14);
                fillOval(canvas, 0xFFB8D7E6, -9, -22, 17, 19);
                fillOval(canvas, 0xFFA3CAD9, 15, -22, 17, 19);
                fillOval(canvas, 0xFFDAF3FA, -10, -24, 14, 15);
                fillOval(canvas, 0xFFD2EFF5, 15, -24, 14, 15);
                canvas.restore();
                fillOval(canvas, 0xFFFFD76C, 0, 9, 33, 25);
                // col runs from -1 to 1, which places the three vertical strokes at x = -9, 3 and
                // 15.
                for (int col = -1; col <= 1; col++) {
                    drawLine(canvas, 0xFF785B3D, 5f, col * 12 + 3, -9, col * 12 + 3, 27);
                }
                fillCircle(canvas, 0xFF382F39, 17, 0, 3);
                fillCircle(canvas, 0xFF382F39, -17, 0, 3);
            }
            case 3 -> waterDrawer.drawLadybug(canvas, t);
            case 4 -> {
                fillRoundRect(canvas, 0xFFFBE9CF, -13, -5, 13, 36, 8);
                // The shared path may still hold a previous shape, so it must be reset before
                // building a new one.
                path.reset();
                path.moveTo(-40, -5);
                path.quadTo(-36, -51, 0, -48);
                path.quadTo(39, -51, 40, -5);
                path.close();
                setFillPaint(0xFFE87076);
                canvas.drawPath(path, paint);
                // x steps from -25 to 25 by 10, and y cycles through -11, -20 and -29. For
                // example, dot 0 lands at (-25, -11) and dot 3 at (5, -11).
                for (int dot = 0; dot < 6; dot++) {
                    fillCircle(canvas, 0xFFFFF1E0, -25 + dot * 10, -11 - (dot % 3) * 9, 4.5f);
                }
                fillOval(canvas, 0xFFE4BDA0, 0, 34, 20, 5);
            }
            case 0 -> {
                drawLine(canvas, 0xFF579E64, 7f, 0, 35, 3, -15);
                fillOval(canvas, 0xFF74C17B, -11, 17, 20, 8);
                canvas.save();
                canvas.rotate((float) Math.sin(t * 1.1) * 5f, 4, -13);
                fillOval(canvas, 0xFFFF8FB4, 5, -27, 20, 24);
                fillOval(canvas, 0xFFFFB4C8, -6, -31, 10, 18);
                fillOval(canvas, 0xFFF873A6, 17, -28, 10, 18);
                canvas.restore();
            }
            // drawFrame filters out other values, so only frame 5 arrives here.
            default -> {
                drawLine(canvas, 0xFF489767, 7f, 0, 48, 0, 4);
                canvas.save();
                canvas.rotate(-27f, 0, 27);
                fillOval(canvas, 0xFF65BB79, -11, 27, 17, 7);
                canvas.restore();
                canvas.save();
                canvas.rotate(22f, 0, 31);
                fillOval(canvas, 0xFF78C78A, 12, 33, 16, 7);
                canvas.restore();
                int[] petalColors = {
                        0xFFFFA6BE, 0xFFFFD489, 0xFFFFFFB3, 0xFFB4E6B0, 0xFFA7DDE9, 0xFFCCBDF6, 0xFFFFC0D9, 0xFFFFE1AF
                };
                // Eight petals sit 45 degrees apart, and the whole ring turns slowly as t grows.
                // Math.toDegrees is needed because Canvas.rotate takes degrees.
                for (int petal = 0; petal < 8; petal++) {
                    canvas.save();
                    canvas.rotate((float) Math.toDegrees(petal * 3.1415927f / 4f + t * 0.12f));
                    fillOval(canvas, petalColors[petal], 0, -27, 13, 22);
                    canvas.restore();
                }
                fillCircle(canvas, 0xFFF2BC5F, 0, 0, 14);
                fillCircle(canvas, 0xFFFFE59B, -4, -5, 5);
            }
        }
    }

    /**
     * The default branch is written first, but the switch still matches by value, so default is
     * reached only by frame 5.
     */
    private void drawAltFrame(Canvas canvas, int frame, float t) {
        switch (frame) {
            default -> {
                fillOval(canvas, 0x665A7E74, 0, 34, 42, 9);
                fillRoundRect(canvas, 0xFF996C60, -38, -2, 38, 33, 8);
                fillRoundRect(canvas, 0xFFDFAF68, -31, 3, 31, 26, 6);
                fillRoundRect(canvas, 0xFFFDE9AC, -33, -19, 33, 3, 9);
                fillRoundRect(canvas, 0xFF94675B, -37, -18, 37, -3, 10);
                fillRoundRect(canvas, 0xFFEEC773, -6, 4, 7, 21, 4);
                // Five beads sit at x = -24 to 24, and each rises and falls by up to 3 units with
                // its own phase offset.
                for (int bead = -2; bead <= 2; bead++) {
                    float wave = (float) Math.sin(bead + t) * 3f;
                    fillCircle(canvas, 0xFFFFD75F, bead * 12, -10 + wave, 6);
                }
                drawStar(canvas, 0, -27, 0xFFFFFFC7, 10, 5);
            }
            case 4 -> {
                fillOval(canvas, 0xAAE2D5B9, 0, 35, 38, 9);
                path.reset();
                path.moveTo(-31, 13);
                path.lineTo(-11, -27);
                path.lineTo(7, -48);
                path.lineTo(30, -22);
                path.lineTo(24, 21);
                path.lineTo(0, 35);
                path.close();
                setFillPaint(0xFF7CDBD8);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(-11, -27);
                path.lineTo(7, -48);
                path.lineTo(7, 27);
                path.lineTo(-31, 13);
                path.close();
                setFillPaint(0xFFBBF5EB);
                canvas.drawPath(path, paint);
                drawLine(canvas, 0xDAFFFFFF, 3f, 7, -42, 13, -22);
                drawStar(canvas, 26, -38, 0xFFFBE7AE, 8, 4);
            }
            // Built from the parts asset, with a hand-drawn fallback.
            case 2 -> drawPartsFrame(canvas, t);
            case 3 -> {
                // Seven strands are spaced 10.2 apart, from x = -30.6 to 30.6. Java's % keeps the
                // sign, so feather = -1 gives (feather % 3) * 3 = -3 and a control y of 36.
                // Strands -3, 0 and 3 get the 2.5 width because -3 % 3 is 0.
                for (int feather = -3; feather <= 3; feather++) {
                    float x = feather * 10.2f;
                    float bend = (float) Math.sin(t * 1.35f + feather * 0.75f) * 5f;
                    path.reset();
                    path.moveTo(x, -5);
                    path.cubicTo(x - 10 + bend, 8, x + 14 - bend, 13, x + 5 + bend, 28);
                    path.cubicTo(x - 4 - bend, 37, x + 8 + bend, 39 + (feather % 3) * 3, x + 4 + bend,
                            48 - (Math.abs(feather) % 3) * 5);
                    strokePath(canvas, path, feather % 2 == 0 ? 0xFFFF72B4 : 0xFFFB99CC,
                            feather % 3 == 0 ? 2.5f : 2.2f);
                }
                fillOval(canvas, 0x50FFD1E8, 0, -20, 39, 32);
                // Called only to reset the paint. The colour and style are overwritten on the next
                // lines before the oval outline is drawn.
                setFillPaint(0x00FFFFFF);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.8f);
                paint.setColor(0xFFFF59A6);
                canvas.drawOval(-39, -51, 39, 12, paint);
                path.reset();
                path.moveTo(-30, -17);
                path.cubicTo(-34, -31, -20, -41, -11, -42);
                path.cubicTo(-3, -49, 8, -47, 15, -43);
                path.cubicTo(26, -45, 33, -34, 32, -23);
                path.cubicTo(41, -15, 38, -10, 31, -8);
                path.cubicTo(32, 0, 24, 3, 19, 3);
                path.cubicTo(13, 12, 5, 8, 1, 9);
                path.cubicTo(-7, 16, -14, 5, -18, 5);
                path.cubicTo(-29, 8, -36, -2, -32, -10);
                path.cubicTo(-38, -13, -35, -15, -30, -17);
                path.close();
                setFillPaint(0xFFFFF0F8);
                canvas.drawPath(path, paint);
                strokePath(canvas, path, 0xFFFF5CAA, 2.7f);
                drawBubble(canvas, -12, -15, 4.9f, t, 0.8f, 0xFFBC4F99);
                drawBubble(canvas, 11, -16, 4.9f, t, 0.8f, 0xFFBC4F99);
                path.reset();
                path.moveTo(-3, -6);
                path.quadTo(2, 1, 8, -7);
                strokePath(canvas, path, 0xFFFF55A4, 2.8f);
                fillCircle(canvas, 0x44FF88B7, -23, -7, 3.2f);
                fillCircle(canvas, 0x44FF88B7, 22, -7, 3.2f);
            }
            case 1 -> {
                // The rotation of up to 7 degrees about (22, 2) affects only the first shape and
                // its comb lines; it is restored before the remaining shapes.
                canvas.save();
                canvas.rotate((float) Math.sin(t * 3f) * 7f, 22, 2);
                path.reset();
                path.moveTo(16, -8);
                path.cubicTo(40, -22, 47, -2, 31, 11);
                path.cubicTo(26, 17, 22, 16, 14, 13);
                path.close();
                setFillPaint(0xFFFFE59B);
                canvas.drawPath(path, paint);
                strokePath(canvas, path, 0xFFC7A778, 2.6f);
                for (int comb = 0; comb < 3; comb++) {
                    drawLine(canvas, 0xFFE0C18E, 1.8f, 18, -2 + comb * 5, 32, 2 + comb * 4);
                }
                canvas.restore();
                path.reset();
                path.moveTo(2, -23);
                path.cubicTo(24, -22, 29, -2, 20, 14);
                path.cubicTo(18, 27, 9, 35, -4, 38);
                path.cubicTo(-17, 41, -21, 31, -15, 25);
                path.cubicTo(-10, 19, 0, 23, -3, 29);
                path.cubicTo(-9, 34, -14, 28, -8, 26);
                path.cubicTo(-2, 24, -2, 18, -10, 12);
                path.cubicTo(-19, 5, -17, -12, -10, -21);
                path.close();
                setFillPaint(0xFFFFE9A0);
                canvas.drawPath(path, paint);
                strokePath(canvas, path, 0xFFC19C75, 2.8f);
                // Four short curves step 7 units down, and each one ends 2 units further left than
                // the one above.
                for (int wave = 0; wave < 4; wave++) {
                    path.reset();
                    path.moveTo(-6, -1 + wave * 7);
                    path.quadTo(4, 4 + wave * 7, 13 - wave * 2, 2 + wave * 7);
                    strokePath(canvas, path, 0xFFD9B785, 1.6f);
                }
                path.reset();
                path.moveTo(6, -37);
                path.lineTo(8, -48);
                path.lineTo(15, -44);
                path.lineTo(22, -47);
                path.lineTo(27, -38);
                path.lineTo(32, -33);
                path.lineTo(25, -26);
                path.lineTo(12, -20);
                path.close();
                setFillPaint(0xFFFFD877);
                canvas.drawPath(path, paint);
                strokePath(canvas, path, 0xFFC19C75, 2.8f);
                for (int spot = 0; spot < 3; spot++) {
                    drawLine(canvas, 0xFFD8B583, 1.6f, 14 + spot * 5, -42, 17 + spot * 4, -32);
                }
                path.reset();
                path.moveTo(-18, -32);
                path.cubicTo(-32, -30, -35, -23, -35, -19);
                path.lineTo(-47, -20);
                path.quadTo(-50, -20, -50, -16);
                path.quadTo(-50, -12, -46, -12);
                path.lineTo(-30, -11);
                path.cubicTo(-18, 1, 3, -2, 10, -16);
                path.cubicTo(16, -27, 10, -43, -4, -43);
                path.cubicTo(-13, -43, -17, -38, -18, -32);
                path.close();
                setFillPaint(0xFFFFEFAC);
                canvas.drawPath(path, paint);
                strokePath(canvas, path, 0xFFC19B73, 2.9f);
                fillOval(canvas, 0xFFE0BF91, -47, -16, 2.1f, 2.3f);
                drawBubble(canvas, -6, -26, 5.3f, t, 0.6f, 0xFF876044);
                fillCircle(canvas, 0xFFFFCF9A, -18, -16, 3.5f);
            }
            case 0 -> {
                fillOval(canvas, 0x55507D8B, 0, 34, 43, 10);
                fillOval(canvas, 0xFFCA83AD, 0, 10, 42, 21);
                fillOval(canvas, 0xFFF8BFD5, 0, 12, 35, 15);
                for (int tuft = -3; tuft <= 3; tuft++) {
                    drawLine(canvas, 0x99FFFFFF, 1.8f, 0, 28, tuft * 10, 4);
                }
                // The same offset of up to 3 units moves both ovals below, so they rise and fall
                // together.
                float hiddenHead = (float) Math.sin(t * 1.9) * 3f;
                fillOval(canvas, 0xFFE5E2FE, 0, -3 + hiddenHead, 17, 17);
                fillOval(canvas, 0xFFFFFFFF, -5, -9 + hiddenHead, 5, 5);
                // The top shape and its stripes tilt between -13 and -3 degrees about (0, 6).
                canvas.save();
                canvas.rotate(-8f + (float) Math.sin(t * 1.3) * 5f, 0, 6);
                path.reset();
                path.moveTo(-37, 7);
                path.quadTo(-42, -47, 0, -49);
                path.quadTo(42, -47, 37, 7);
                path.quadTo(0, -5, -37, 7);
                path.close();
                setFillPaint(0xFFF4A8C7);
                canvas.drawPath(path, paint);
                for (int stripe = -3; stripe <= 3; stripe++) {
                    drawLine(canvas, 0xFFFCE4DC, 1.8f, 0, 1, stripe * 10, -36);
                }
                canvas.restore();
            }
        }
    }

    /**
     * Parts come in asset coordinates, and the 0.145 scale maps them into the design space; for
     * example, the bubble at (206, -83) lands near (29.9, -12.0). Parts are painted id by id in
     * drawOrder, scanning the full list for each id. Legs and the tail swing about the centres of
     * their bounds.
     */
    private void drawPartsFrame(Canvas canvas, float t) {
        TurtleParts parts = loadParts();
        // A null result means loading failed, either now or on an earlier call, so the hand-drawn
        // version is used.
        if (parts == null) {
            drawFallbackFrame(canvas, t);
            return;
        }
        canvas.save();
        canvas.translate(0, -1f);
        canvas.scale(0.145f, 0.145f);
        for (int id : drawOrder) {
            for (TurtlePart part : parts.parts) {
                if (part.id != id) {
                    continue;
                }
                canvas.save();
                // A type counts as a leg if it contains LEG anywhere, but TAIL must match exactly.
                // Legs swing up to 7 degrees and the tail up to 5, each offset by id * 0.7 so they
                // move out of step.
                if (part.partType.contains("LEG") || part.partType.equals("TAIL")) {
                    canvas.rotate((float) Math.sin(t * 2.7f + part.id * 0.7f) * (part.partType.equals("TAIL") ? 5 : 7),
                            part.centerX, part.centerY);
                }
                setFillPaint(partColor(part));
                canvas.drawPath(part.fillPath, paint);
                // EYE and MOUTH parts are filled only. SHELL parts get the darker outline, and
                // part id 1 gets the thicker 8-unit stroke.
                if (!part.partType.equals("EYE") && !part.partType.equals("MOUTH")) {
                    strokePath(canvas, part.fillPath, part.partType.equals("SHELL") ? 0xFF52775D : 0xFF6C9475,
                            part.id == 1 ? 8f : 6f);
                }
                canvas.restore();
            }
        }
        // Drawn while the 0.145 scale is still active, so radius 18.5 comes out at about 2.7
        // design units.
        drawBubble(canvas, 206, -83, 18.5f, t, 1.4f, 0xFF4F9378);
        canvas.restore();
    }

    /**
     * index runs from 0 to 3 and covers (-25, -18), (25, -18), (-25, 20) and (25, 20). Each oval
     * wobbles up to 10 degrees about its own centre.
     */
    private void drawFallbackFrame(Canvas canvas, float t) {
        for (int index = 0; index < 4; index++) {
            float x = index % 2 == 0 ? -25f : 25f;
            float y = index < 2 ? -18f : 20f;
            canvas.save();
            canvas.rotate((float) Math.sin(t * 2.6 + index) * 10f, x, y);
            fillOval(canvas, 0xFF81CCA4, x, y, 14, 10);
            canvas.restore();
        }
        fillOval(canvas, 0xFF75B887, 0, 0, 35, 28);
        fillOval(canvas, 0xFF557C59, 0, -1, 29, 23);
        // Six spots are placed 60 degrees apart on an ellipse with radii 17 by 14.
        for (int spot = 0; spot < 6; spot++) {
            double angle = spot * 3.1415927f / 3f;
            fillOval(canvas, 0xFFB6DB98, (float) Math.cos(angle) * 17, (float) Math.sin(angle) * 14, 10, 8);
        }
        fillCircle(canvas, 0xFF9ADDB5, 33, -7, 15);
        drawBubble(canvas, 38, -12, 5f, t, 0.4f, 0xFF5B8D79);
    }

    /**
     * Draws an outlined white oval with a moving inner disc, and briefly squashes it flat once per
     * cycle. phase shifts where each call sits in that cycle, and color tints the inner disc.
     */
    private void drawBubble(Canvas canvas, float x, float y, float radius, float t,
            float phase, int color) {
        float cycle = 5.4f;
        // For non-negative inputs, local stays in [0, 5.4). Because Java's % keeps the sign, a
        // negative t * 1.13 + phase gives a negative local, which never enters the squash window.
        float local = (t * 1.13f + phase) % cycle;
        // Inside the 0.19-wide window the squash follows a half sine from 0 up to 1 and back to 0.
        // For example, local = 5.055 is the window's midpoint and gives pop = 1.
        float pop = local > 4.96f && local < 5.15f
                ? (float) Math.sin(((local - 4.96f) / 0.19f) * Math.PI)
                : 0f;
        // The 0.7 floor keeps a thin sliver visible. With radius 5 and pop 1, the product is 0.3,
        // so 0.7 is used.
        float squashY = Math.max(0.7f, radius * (1f - 0.94f * pop));
        fillOval(canvas, 0xFF574C57, x, y, radius + 1.7f, squashY + 1.7f);
        fillOval(canvas, 0xFFFFFBF7, x, y, radius, squashY);
        // Near the peak of the squash, a flat line replaces the inner discs.
        if (pop > 0.88f) {
            float streak = radius * 0.72f;
            drawLine(canvas, 0xFF594A57, 1.7f, x - streak, y, x + streak, y);
            return;
        }
        // The disc drifts sideways by up to 0.17 radius around a point 0.12 radius right of
        // centre.
        float shiny = (float) Math.sin(t * 0.75f + phase) * radius * 0.17f + x + radius * 0.12f;
        float shinyY = squashY * 0.08f + y;
        fillCircle(canvas, color, shiny, shinyY, radius * 0.66f);
        fillCircle(canvas, 0xFF222C40, shiny + radius * 0.07f, shinyY, radius * 0.45f);
        fillCircle(canvas, 0xFFFFFFFF, shiny - radius * 0.24f, shinyY - radius * 0.30f,
                Math.max(1.35f, radius * 0.23f));
        fillCircle(canvas, 0xFFECF8FF, shiny + radius * 0.30f, shinyY + radius * 0.24f,
                Math.max(0.55f, radius * 0.09f));
    }

    private void fillCircle(Canvas canvas, int color, float x, float y, float radius) {
        setFillPaint(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    private void fillOval(Canvas canvas, int color, float centerX, float centerY, float halfWidth, float halfHeight) {
        setFillPaint(color);
        canvas.drawOval(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth,
                centerY + halfHeight, paint);
    }

    private void fillRoundRect(Canvas canvas, int color, float left, float top, float right, float bottom, float radius) {
        setFillPaint(color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Builds 2 * points vertices that alternate between radius and 0.54 radius. It starts straight
     * up and steps by pi / points; for 5 points, that is 36 degrees per vertex.
     */
    private void drawStar(Canvas canvas, float centerX, float centerY, int color, float radius, int points) {
        path.reset();
        for (int index = 0; index < points * 2; index++) {
            double angle = -Math.PI / 2 + index * Math.PI / points;
            float length = index % 2 == 0 ? radius : radius * 0.54f;
            float x = centerX + (float) Math.cos(angle) * length;
            float y = centerY + (float) Math.sin(angle) * length;
            if (index == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        setFillPaint(color);
        canvas.drawPath(path, paint);
    }

    /**
     * Paint.reset clears any stroke width, cap or join left by drawLine or strokePath, which then
     * switch the style back to stroke themselves.
     */
    private void setFillPaint(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawLine(Canvas canvas, int color, float width, float startX, float startY, float endX, float endY) {
        setFillPaint(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    private void strokePath(Canvas canvas, Path strokePath, int color, float width) {
        setFillPaint(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        canvas.drawPath(strokePath, paint);
    }

    /**
     * Uses double-checked locking: a volatile read returns the cache without locking, and the
     * check is repeated under the class lock. Any exception, such as a missing asset, malformed
     * JSON or a missing key, is logged once and returns null, and every later call returns null
     * without reading again.
     */
    private TurtleParts loadParts() {
        if (cachedParts != null) {
            return cachedParts;
        }
        synchronized (TurtleSprite.class) {
            if (cachedParts != null) {
                return cachedParts;
            }
            if (loadAttempted) {
                return null;
            }
            // Set before the try, so a failed attempt is still recorded and is not repeated.
            loadAttempted = true;
            try (InputStream input = appContext.getAssets().open("story/plus/treasures/story_turtle.json")) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Reads the whole asset into memory before it is parsed.
                for (int read; (read = input.read(buffer)) != -1;) {
                    output.write(buffer, 0, read);
                }
                JSONObject root = new JSONObject(output.toString("UTF-8"));
                JSONArray partsArray = root.getJSONArray("parts");
                TurtleParts result = new TurtleParts();
                for (int index = 0; index < partsArray.length(); index++) {
                    JSONObject part = partsArray.getJSONObject(index);
                    JSONArray bounds = part.getJSONArray("bounds");
                    // The bounds array is read as left, top, right and bottom. For example, [10,
                    // 20, 30, 60] gives a centre of (20, 40), which drawPartsFrame uses as the
                    // rotation pivot.
                    float centerX = ((float) bounds.getDouble(0) + (float) bounds.getDouble(2)) * 0.5f;
                    float centerY = ((float) bounds.getDouble(1) + (float) bounds.getDouble(3)) * 0.5f;
                    result.parts.add(new TurtlePart(parsePath(part.getJSONArray("fillPath")),
                            part.getInt("id"), part.getString("partType"), centerX, centerY));
                }
                // The cache is published only after every part has parsed, so a partial list is
                // never stored.
                cachedParts = result;
                return result;
            } catch (Exception error) {
                Log.w("StoryPlusTreasure", "Cannot load turtle trajectory; use fallback", error);
                return null;
            }
        }
    }

    /**
     * Each command is an array with a tag first and coordinates after it. Unknown tags are
     * skipped, while a missing coordinate throws and so makes loadParts fail as a whole.
     */
    private static Path parsePath(JSONArray commands) throws Exception {
        Path result = new Path();
        for (int index = 0; index < commands.length(); index++) {
            JSONArray command = commands.getJSONArray(index);
            String tag = command.getString(0);
            if ("M".equals(tag)) {
                result.moveTo((float) command.getDouble(1), (float) command.getDouble(2));
            } else if ("L".equals(tag)) {
                result.lineTo((float) command.getDouble(1), (float) command.getDouble(2));
            } else if ("C".equals(tag)) {
                result.cubicTo((float) command.getDouble(1), (float) command.getDouble(2),
                        (float) command.getDouble(3), (float) command.getDouble(4),
                        (float) command.getDouble(5), (float) command.getDouble(6));
            } else if ("Q".equals(tag)) {
                result.quadTo((float) command.getDouble(1), (float) command.getDouble(2),
                        (float) command.getDouble(3), (float) command.getDouble(4));
            } else if ("Z".equals(tag)) {
                result.close();
            }
        }
        return result;
    }

    /**
     * Types are checked in a fixed order. Legs alternate shade by id parity, body id 8 gets a
     * lighter shade, and any unrecognised type gets the final default colour.
     */
    private int partColor(TurtlePart part) {
        String type = part.partType;
        if (type.equals("EYE")) {
            return 0xFF242C39;
        }
        if (type.equals("MOUTH")) {
            return 0xFF9E716B;
        }
        if (type.equals("HEAD")) {
            return 0xFF9ADDB5;
        }
        if (type.contains("LEG")) {
            return part.id % 2 == 0 ? 0xFF79C8A0 : 0xFF8ED6B1;
        }
        if (type.equals("TAIL")) {
            return 0xFF83D3AB;
        }
        if (type.equals("BODY")) {
            return part.id == 8 ? 0xFF95DAB1 : 0xFF75C49A;
        }
        if (type.equals("SHELL")) {
            // The index is clamped into range, so id 0 or below uses the first shade and id 9 or
            // above uses the last.
            return shellColors[Math.max(0, Math.min(shellColors.length - 1, part.id - 1))];
        }
        return 0xFFA4D7A2;
    }

    private static final class TurtleParts {
        final List<TurtlePart> parts = new ArrayList<>();
    }

    /**
     * centerX and centerY are the midpoint of the part's bounds and serve only as its swing pivot.
     */
    private static final class TurtlePart {
        final Path fillPath;
        final int id;
        final String partType;
        final float centerX;
        final float centerY;

        TurtlePart(Path fillPath, int id, String partType, float centerX, float centerY) {
            this.fillPath = fillPath;
            this.id = id;
            this.partType = partType;
            this.centerX = centerX;
            this.centerY = centerY;
        }
    }
}
