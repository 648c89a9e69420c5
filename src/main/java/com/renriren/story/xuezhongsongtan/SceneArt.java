/*
 * Draws the layers of a scrolling snowy scene onto an Android Canvas with static helpers, driven
 * by a XueZhongStoryEngine's camera value, clock, stage and progress fields. drawScene is the
 * entry point and paints back to front: sky, far mountains with a slowed camera, ground bands,
 * footprints, road dashes, scenery, the boat, the station, three house units, the peak, the train,
 * and snow last. World x values become screen x through parallaxX, so the engine's targetY acts as
 * a horizontal scroll position. One Paint is shared by every call, and resetPaint wipes it before
 * each shape, so no style carries over from one shape to the next.
 */
package com.renriren.story.xuezhongsongtan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * Low-level scene rendering for the snowy story animation.
 */
final class SceneArt {
    /**
     * Shared screen-space y anchors: LOW_ROAD_Y places the cart and the fading peak, BOAT_BODY_Y
     * places the bucket, and MID_ROAD_Y is the top of the train's hanging lamp.
     */
    static final float MID_ROAD_Y = 457f;
    static final float LOW_ROAD_Y = 643f;
    static final float RIVER_Y = 624f;
    static final float BOAT_BODY_Y = 690f;
    static final float GROUND_BASELINE_Y = 1100f;
    static final float WORLD_GAP = 54f;

    /**
     * These paths are built once when the class loads and reused for every rice bowl, in a local
     * space centred on the origin; drawRiceBowl moves and scales the canvas rather than the paths,
     * so changing a path here would change every later bowl.
     */
    private static final Path HAT_BACK_PATH = new Path();
    private static final Path HEAD_PATH = new Path();
    private static final Path BRAID_PATH = new Path();
    private static final Path ARM_PATH = new Path();
    static {
        HAT_BACK_PATH.moveTo(-15f, -23f);
        HAT_BACK_PATH.cubicTo(-19f, -28f, -18f, -34f, -12f, -35f);
        HAT_BACK_PATH.quadTo(0f, -39f, 13f, -35f);
        HAT_BACK_PATH.cubicTo(19f, -32f, 19f, -27f, 15f, -23f);
        HAT_BACK_PATH.close();

        HEAD_PATH.moveTo(-16f, -25f);
        HEAD_PATH.cubicTo(-22f, -18f, -27f, -1f, -25f, 13f);
        HEAD_PATH.cubicTo(-24f, 23f, -14f, 26f, 0f, 25f);
        HEAD_PATH.cubicTo(15f, 27f, 25f, 23f, 25f, 13f);
        HEAD_PATH.cubicTo(27f, -2f, 22f, -20f, 16f, -25f);
        HEAD_PATH.quadTo(0f, -30f, -16f, -25f);
        HEAD_PATH.close();

        BRAID_PATH.moveTo(14f, -23f);
        BRAID_PATH.cubicTo(24f, -10f, 25f, 9f, 21f, 19f);
        BRAID_PATH.quadTo(14f, 25f, 7f, 24f);
        BRAID_PATH.quadTo(18f, 6f, 14f, -23f);
        BRAID_PATH.close();

        // The arm is left open (no close) because it is stroked, not filled.
        ARM_PATH.moveTo(-15f, -14f);
        ARM_PATH.cubicTo(-20f, -3f, -20f, 13f, -14f, 19f);
    }

    private SceneArt() {
    }

    /**
     * Adds a fixed 58 to localX and does not read width; drawTrain uses the result as the lamp's x
     * and derives the post position from it.
     */
    static float shiftRight(float localX, float width) {
        return localX + 58f;
    }

    /**
     * Draws in the path space above: the canvas is moved to (cx, y) and scaled by seatWidth / 50,
     * so a seat width of 50 draws at 1:1 and the sledge's 48 draws at 0.96; save/restore keeps the
     * transform from leaking to the caller.
     */
    private static void drawRiceBowl(Canvas canvas, Paint paint, float cx, float y, float seatWidth) {
        canvas.save();
        canvas.translate(cx, y);
        float s = seatWidth / 50f;
        canvas.scale(s, s);

        // Layer order matters here: the hat back first, then the head over it, then the braid and
        // arm on top.
        resetPaint(paint, -3169170);
        canvas.drawPath(HAT_BACK_PATH, paint);

        resetPaint(paint, -2114683);
        canvas.drawPath(HEAD_PATH, paint);

        resetPaint(paint, 1436841037);
        canvas.drawPath(BRAID_PATH, paint);

        applyStroke(paint, 2013262281, 3.2f);
        canvas.drawPath(ARM_PATH, paint);

        fillOval(canvas, paint, -15f, -33f, 15f, -24f, -6523826);
        fillOval(canvas, paint, -12f, -33f, 12f, -28f, -661827);

        // Seven grains step 3.3 units right from x = -10 to 9.8, and i % 2 lifts every other one
        // by 1.5 so the row is uneven (y alternates -32 and -30.5).
        for (int i = 0; i < 7; i++) {
            float px = -10f + i * 3.3f;
            float py = -32f + (i % 2) * 1.5f;
            fillOval(canvas, paint, px - 1.5f, py - 2f, px + 1.5f, py + 1.2f, -1831);
        }

        applyStroke(paint, -4747427, 2.5f);
        // Start angle 8 and sweep 168 degrees in Android's clockwise-from-3-o'clock convention
        // trace the lower half of the oval, giving a curved rim under the grains.
        canvas.drawArc(-16, -36, 16, -22, 8, 168, false, paint);

        drawStrokeLine(canvas, paint, -14, -24, -19, -19, -5143467, 2.5f);
        drawStrokeLine(canvas, paint, 14, -24, 19, -19, -5143467, 2.5f);

        // “米” character (rice)
        resetPaint(paint, -6590129);
        // Text settings must come after resetPaint, because reset clears typeface, size and
        // alignment along with colour.
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(20f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("米", 0f, 11f, paint);

        applyStroke(paint, 1722515542, 1.6f);
        canvas.drawArc(-18, 12, 18, 24, 10, 160, false, paint);

        canvas.restore();
    }

    /**
     * Entry point for one frame. targetY is the camera's world x, and t the total elapsed time
     * that drives every looping motion. Each object is placed with parallaxX and skipped when its
     * screen x falls outside a margin around 0..w; the layer order below is the depth order, so
     * moving a call changes what covers what.
     */
    static void drawScene(Canvas canvas, Paint paint, float w, float h, XueZhongStoryEngine engine) {
        float targetY = engine.targetY;
        float t = engine.totalTime;

        fillRect(canvas, paint, 0, 0, w, h, -4662805);

        // Thirty far mountains (rows -4 to 25) spaced 205 apart. They use 0.15 of the camera, so
        // they scroll at about a seventh of the road's speed. Java's % keeps the sign, so row -4
        // gives row % 3 = -1 and a peak base y of 382, while row 0 gives 405.
        for (int row = -4; row < 26; row++) {
            float base = row * 205 - 180;
            float x = parallaxX(base, targetY * 0.15f, w);
            float y = 405 + (row % 3) * 23f;
            Path mountain = new Path();
            mountain.moveTo(x - 210f, 490f);
            mountain.lineTo(x, y - 107f);
            mountain.lineTo(x + 190f, 490f);
            mountain.close();
            resetPaint(paint, -5912878);
            canvas.drawPath(mountain, paint);

            // The snow cap shares the mountain's apex (x, y - 107) and is drawn after the mountain
            // so it sits over the summit.
            Path cap = new Path();
            cap.moveTo(x - 56f, y - 5f);
            cap.lineTo(x, y - 107f);
            cap.lineTo(x + 59f, y - 11f);
            cap.lineTo(x + 21f, y - 36f);
            cap.lineTo(x - 13f, y - 23f);
            cap.close();
            resetPaint(paint, -656130);
            canvas.drawPath(cap, paint);
        }

        // Two ground bands, the second starting lower so the first shows as a strip between y 484
        // and 532, then the wavy hill over both.
        fillRect(canvas, paint, 0, 484, w, h, -2037273);
        fillRect(canvas, paint, 0, 532, w, h, -1447456);
        Path hill = new Path();
        hill.moveTo(0, 526);
        // Thirteen points span the full width, so i = 12 lands exactly on x = w. Each y is 518
        // plus up to ±7 from a sine whose phase moves with targetY * 0.005, so the ridge ripples
        // as the camera scrolls.
        for (int i = 0; i <= 12; i++) {
            float px = i * w / 12f;
            float py = 518 + (float) Math.sin(i * 1.7 + targetY * 0.005) * 7f;
            hill.lineTo(px, py);
        }
        hill.lineTo(w, h);
        hill.lineTo(0, h);
        hill.close();
        resetPaint(paint, -525576);
        canvas.drawPath(hill, paint);

        // Footprint groups every 200 world units; each group is four ovals stepping 30 right and
        // 28 down, and a group is skipped once its start is more than 80 px off either edge.
        for (int row = -2; row < 18; row++) {
            float baseX = row * 200 + 83;
            float screenX = parallaxX(baseX, targetY, w);
            if (screenX < -80 || screenX > w + 80) continue;
            for (int i = 0; i < 4; i++) {
                float x = screenX + i * 30;
                float y = 625 + i * 28;
                fillRoundRect(canvas, paint, x - 18, y - 8, x + 16, y + 5, 8, 664970657);
            }
        }

        drawRoadDashes(canvas, paint, w, targetY, engine);

        // housePos holds the three house-unit world positions; the filter below repeats the same
        // three numbers, so they must change together.
        float[] housePos = new float[]{1250, 1880, 2520};
        for (int i = 0; i < 19; i++) {
            float baseX = 360 + i * 168;
            // Every fourth slot is skipped, as is any slot within 180 of a house unit. For example
            // i = 5 gives baseX 1200, 50 from 1250, so it is skipped, while i = 1 gives 528 and is
            // drawn.
            if (i % 4 == 0 || Math.abs(baseX - 1250) < 180 || Math.abs(baseX - 1880) < 180 || Math.abs(baseX - 2520) < 180) continue;
            float x = parallaxX(baseX, targetY, w);
            if (x <= -105 || x >= w + 105) continue;
            // Odd slots sit 13 px lower, staggering the row.
            float y = 543 + (i % 2) * 13f;
            drawHouse(canvas, paint, x, y, t, i);
        }

        drawBoat(canvas, paint, parallaxX(220, targetY, w), t);

        drawStation(canvas, paint, parallaxX(670, targetY, w), h, engine);

        for (int i = 0; i < 3; i++) {
            drawHouseUnit(canvas, paint, parallaxX(housePos[i], targetY, w), i, engine);
        }

        // drawFadingPeak gets dissolve 1, so its visible term is 0 and only its low mound and
        // hatch lines are drawn.
        if (engine.snowReady) {
            float x = parallaxX(1100, targetY, w);
            if (x > -125 && x < w + 125) drawFadingPeak(canvas, paint, x, 1f);
        }

        float trainBase = 2520;
        float trainX = parallaxX(trainBase, targetY, w);
        // The train appears only from the TRAVEL_THREE stage onward. Its screen window is uneven,
        // -110 on the left and only 15 past w on the right, and townCurve is passed in as the
        // lamp's warmth.
        if (engine.stage.ordinal() >= XueZhongStoryEngine.Stage.TRAVEL_THREE.ordinal() && trainX > -110 && trainX < w + 15) {
            drawTrain(canvas, paint, trainX, w, t, engine.townCurve);
        }

        drawSnow(canvas, paint, w, h, t, targetY);
    }

    /**
     * Seventy flakes, positioned purely from t and i with no stored state, so the same time always
     * gives the same picture. Fall speed cycles through seven values (12 to 30 px/s) and drift
     * through four (4 to 16 px/s).
     */
    static void drawSnow(Canvas canvas, Paint paint, float w, float h, float t, float targetY) {
        // Snow is drawn last so it passes over everything else in the scene.
        for (int i = 0; i < 70; i++) {
            float fall = t * (12 + (i % 7) * 3);
            float drift = t * (4 + (i % 4) * 4);
            // ((a % m) + m) % m keeps the result in 0..m even when a is negative, since Java's %
            // keeps the dividend's sign. With w = 400 (m = 448), i = 0, no drift and targetY =
            // 10000, a = -320 becomes 128, then 104 after the -24 shift, so flakes wrap 24 px past
            // each edge.
            float x = ((i * 91.7f + drift - targetY * 0.032f) % (w + 48f) + (w + 48f)) % (w + 48f) - 24f;
            float y = ((i * 107.9f + fall) % (h + 25f) + (h + 25f)) % (h + 25f) - 12f;
            // Every fourth flake is more opaque, and every fifth is drawn with a larger radius.
            int alpha = (i % 4 == 0) ? 0xF0 : 0xA4;
            // Alpha shifted into the top byte and ORed with white gives a translucent white.
            resetPaint(paint, (alpha << 24) | 0xFFFFFF);
            canvas.drawCircle(x, y, i % 5 == 0 ? 2.6f : 1.5f, paint);
        }
    }

    /**
     * Centred on (x, y) at the base. seed and t are not read, so every instance looks the same;
     * the parallax caller supplies the row stagger.
     */
    private static void drawHouse(Canvas canvas, Paint paint, float x, float y, float t, int seed) {
        fillOval(canvas, paint, x - 46, y - 5, x + 49, y + 13, 898148785);
        drawStrokeLine(canvas, paint, x, y, x + 4, y - 105, -7571865, 12f);
        drawStrokeLine(canvas, paint, x + 3, y - 66, x - 33, y - 94, -7571865, 5f);
        drawStrokeLine(canvas, paint, x, y - 54, x + 26, y - 83, -7571865, 5f);
        // Four clumps alternate 13 px in height across a 75 px span, each a wider oval with a
        // flatter one on top.
        for (int i = 0; i < 4; i++) {
            float sx = x - 38 + i * 25;
            float sy = y - 119 - (i % 2) * 13;
            fillOval(canvas, paint, sx - 20, sy - 17, sx + 24, sy + 17, -2562334);
            fillOval(canvas, paint, sx - 18, sy - 21, sx + 18, sy - 10, -525318);
        }
        fillOval(canvas, paint, x - 49, y - 13, x + 51, y + 10, -2627345);
        fillOval(canvas, paint, x - 43, y - 16, x + 45, y + 5, -393990);
        fillOval(canvas, paint, x - 14, y - 17, x + 20, y - 10, 0xFFFFFFFF);
    }

    /**
     * fillOval, fillRect and fillRoundRect all reset the paint and then draw one filled shape, so
     * any style set before calling them is discarded.
     */
    static void fillOval(Canvas canvas, Paint paint, float left, float top,
                                  float right, float bottom, int color) {
        resetPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    static void fillRect(Canvas canvas, Paint paint, float left, float top,
                                 float right, float bottom, int color) {
        resetPaint(paint, color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Draws with top as the bucket's base line, reaching about 72 px above it. fill is expected in
     * 0..1 and places the water surface: fill 1 gives waterY = top - 60 near the rim and fill 0.5
     * gives top - 35. At 0 or below no water is drawn.
     */
    static void drawBucket(Canvas canvas, Paint paint, float cx, float top, float fill) {
        Path bucket = new Path();
        bucket.moveTo(cx - 27, top - 68);
        bucket.cubicTo(cx - 39, top - 10, cx - 29, top + 4, cx, top + 4);
        bucket.cubicTo(cx + 29, top + 4, cx + 39, top - 10, cx + 27, top - 68);
        bucket.close();
        resetPaint(paint, -6325915);
        canvas.drawPath(bucket, paint);
        fillOval(canvas, paint, cx - 27, top - 72, cx + 27, top - 61, -9545396);
        if (fill > 0f) {
            float waterY = top - 60 + (1f - fill) * 50f;
            fillOval(canvas, paint, cx - 20, waterY, cx + 20, waterY + 9, -660273);
        }
    }

    static void fillRoundRect(Canvas canvas, Paint paint, float left, float top,
                                      float right, float bottom,
                                      float radius, int color) {
        resetPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Called before nearly every shape. reset clears shader, typeface, text size, stroke settings
     * and any other state, then anti-aliasing and dither are turned back on with a fill style, so
     * callers must set any extra options after this call.
     */
    static void resetPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds on resetPaint, so a stroke colour and width never inherit anything; round caps and
     * joins soften line ends and path corners.
     */
    static void applyStroke(Paint paint, int color, float width) {
        resetPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    static void drawStrokeLine(Canvas canvas, Paint paint, float x1, float y1, float x2,
                                          float y2, int color, float width) {
        applyStroke(paint, color, width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Example: worldX 1250, cameraX 1000 and width 400 give 450, so an object at the camera value
     * lands at the view's centre.
     */
    static float parallaxX(float worldX, float cameraX, float viewportWidth) {
        // World x to screen x, with the camera position at the centre of the view.
        return worldX - cameraX + viewportWidth * 0.5f;
    }

    /**
     * Creates the rounded bold typeface on each call; the font falls back to the system default if
     * that family is absent.
     */
    static void drawCenteredLabel(Canvas canvas, Paint paint, String text, float x, float y,
                                  int color, float size) {
        resetPaint(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Draws marks behind engine.currentY, with nothing until it reaches 610. Mark world x runs
     * from 580 in steps of 25, and the scan begins at whichever is later, 593 or 620 behind
     * currentY. Example: currentY 1400 gives (780 - 580) / 25 = 8, so marks 8 to 32 are drawn,
     * because 580 + 25 * 33 = 1405 passes 1400 - 17 = 1383 and the loop breaks.
     */
    private static void drawRoadDashes(Canvas canvas, Paint paint, float w, float targetY,
                                       XueZhongStoryEngine engine) {
        if (engine.currentY < 610f) return;
        float roadStart = 593f;
        float minPencilY = 580f;
        float dashSpacing = 25f;
        float visibleRange = 620f;
        int firstDash = (int) Math.floor((Math.max(roadStart, engine.currentY - visibleRange) - minPencilY) / dashSpacing);
        // The loop allows at most 32 marks per frame, and max(0, ...) stops negative indices,
        // though firstDash cannot be negative here.
        for (int i = Math.max(0, firstDash); i < firstDash + 32; i++) {
            float pencilY = minPencilY + i * dashSpacing;
            if (pencilY > engine.currentY - 17) break;
            // pencilY is fed to parallaxX as a world x, so the marks follow the horizontal camera
            // even though the name says y.
            float x = parallaxX(pencilY, targetY, w);
            if (x < -30 || x > w + 30) continue;
            // Even marks are raised 6 px and odd ones lowered 7, giving alternating left and right
            // prints.
            float staggerY = (i % 2 == 0 ? -6 : 7);
            float yTop = 630f + staggerY;
            fillOval(canvas, paint, x - 6, yTop - 3, x + 5, yTop + 3, 1620617127);
            float dotY = staggerY + 628f;
            fillOval(canvas, paint, x - 3, dotY - 2, x + 3, dotY + 1, 1828454394);

            // A second, smaller print is drawn 82 px to the right of each mark, using a slightly
            // different stagger of -4 and +5.
            if (pencilY + 90f < engine.currentY + 98f) {
                fillOval(canvas, paint, x + 82, 626 + (i % 2 == 0 ? -4 : 5),
                        x + 88, 634 + (i % 2 == 0 ? -4 : 5), 1368039074);
            }
        }
    }

    /**
     * appearance is clamped to 0..1 and eased with smoothstep (3a² - 2a³). At ease 0.999 or more,
     * which is appearance 1, the method returns and draws nothing. At 0.5, ease is 0.5: the shape
     * slides 36.5 px right, shrinks to 0.815 wide and 0.88 tall about (0, 634), and its alpha
     * multiplier falls to 0.5.
     */
    static void drawTrainEntrance(Canvas canvas, Paint paint, float trainX, float appearance, float t) {
        float a = Math.max(0f, Math.min(1f, appearance));
        float ease = a * a * (3f - 2f * a);
        if (ease >= 0.999f) return;
        float invisible = 1f - ease;
        float slide = 73f * ease;
        canvas.save();
        canvas.translate(trainX + slide, 0f);
        // The scale pivot is at the base line y 634 in translated space, so the shape shrinks down
        // toward the ground rather than toward the top of the view.
        canvas.scale(1f - 0.37f * ease, 1f - 0.24f * ease, 0f, 634f);
        fillOval(canvas, paint, -100f, 618f, 102f, 645f,
                withAlpha(-7689801, 0.55f * invisible));
        Path roof = new Path();
        roof.moveTo(-96f, 631f);
        roof.cubicTo(-96f, 603f, -77f, 580f, -54f, 579f);
        roof.cubicTo(-43f, 556f, -25f, 539f, -4f, 543f);
        roof.cubicTo(19f, 531f, 44f, 553f, 51f, 572f);
        roof.cubicTo(75f, 570f, 95f, 593f, 96f, 630f);
        roof.close();
        // Every layer's alpha is multiplied by invisible, so the whole shape fades together as
        // ease rises.
        resetPaint(paint, withAlpha(-4335903, invisible));
        canvas.drawPath(roof, paint);
        Path body = new Path();
        body.moveTo(-91f, 624f);
        body.cubicTo(-88f, 602f, -72f, 584f, -53f, 587f);
        body.cubicTo(-31f, 546f, -10f, 541f, 4f, 550f);
        body.cubicTo(27f, 542f, 43f, 566f, 50f, 579f);
        body.cubicTo(72f, 579f, 86f, 599f, 89f, 620f);
        body.cubicTo(56f, 615f, 45f, 610f, 26f, 614f);
        body.cubicTo(-3f, 622f, -38f, 620f, -59f, 617f);
        body.close();
        resetPaint(paint, withAlpha(-393729, invisible));
        canvas.drawPath(body, paint);
        Path side = new Path();
        side.moveTo(-83f, 613f);
        side.cubicTo(-65f, 602f, -50f, 606f, -39f, 612f);
        side.cubicTo(-27f, 617f, -6f, 604f, 9f, 609f);
        side.cubicTo(37f, 614f, 47f, 600f, 65f, 609f);
        applyStroke(paint, withAlpha(-5714466, 0.79f * invisible), 2.2f);
        canvas.drawPath(side, paint);
        Path window = new Path();
        window.moveTo(-38f, 577f);
        window.cubicTo(-25f, 566f, -7f, 562f, 7f, 570f);
        window.cubicTo(15f, 575f, 24f, 569f, 31f, 573f);
        applyStroke(paint, withAlpha(0xFFFFFFFF, 0.93f * invisible), 3.8f);
        canvas.drawPath(window, paint);
        for (int i = 0; i < 9; i++) {
            // (i * 31) % 145 spreads nine speckles across about -68 to 70 without random numbers,
            // and i % 3 picks three rows 11 px apart.
            float dx = ((i * 31) % 145) - 68f;
            float dy = 586f + (i % 3) * 11f;
            fillOval(canvas, paint, dx - 3.2f, dy - 1.9f, dx + 3.8f, dy + 2.2f,
                    withAlpha((i % 3 == 0) ? -4924953 : 0xFFFFFFFF, 0.78f * invisible));
        }
        canvas.restore();

        // The particles are drawn outside the save/restore, so they do not slide or shrink with
        // the shape. Their strength is sin(a·π), which is 0 at both ends and peaks at a = 0.5, and
        // they drift 106 px right and 24 px up as a goes from 0 to 1.
        if (a > 0.005f) {
            float emergence = (float) Math.sin(a * Math.PI);
            for (int i = 0; i < 14; i++) {
                int lane = i % 7;
                float x = trainX - 75f + 106f * a + lane * 14f;
                float y = 588f + (i % 4) * 13f - 17f * (float) Math.sin(a * 3.3f + i * 1.7f) - 24f * a;
                resetPaint(paint, withAlpha((i % 3 == 0) ? -3610382 : 0xFFFFFFFF,
                        (0.44f + (i % 3) * 0.13f) * emergence));
                canvas.drawCircle(x, y, 2f + (i % 3), paint);
            }
        }
    }

    /**
     * type 0, 1 or 2 selects the wall colour, the stages that reveal and warm the house, the
     * figure's seed, and whether a cart or bucket sits beside it. It is culled by fixed screen
     * limits -280 and 750, not by the view width.
     */
    private static void drawHouseUnit(Canvas canvas, Paint paint, float x, int type,
                                      XueZhongStoryEngine engine) {
    if (x < -280f || x > 750f) return;
    int warmWall = type == 0 ? -1389127 : type == 1 ? -2110288 : -3031894;
    fillRoundRect(canvas, paint, x - 113, 420f, x + 112, 609f, 8f, warmWall);
    for (int i = 0; i < 6; i++) {
        float lineY = 443 + i * 24;
        drawStrokeLine(canvas, paint, x - 106, lineY, x + 107, lineY, 427119940, 2f);
    }
    Path roof = new Path();
    roof.moveTo(x - 145, 425f);
    roof.lineTo(x - 109, 374f);
    roof.lineTo(x + 109, 374f);
    roof.lineTo(x + 145, 425f);
    roof.close();
    resetPaint(paint, -8423557);
    canvas.drawPath(roof, paint);
    Path roofTop = new Path();
    roofTop.moveTo(x - 145, 414f);
    roofTop.lineTo(x - 110, 367f);
    roofTop.lineTo(x + 110, 367f);
    roofTop.lineTo(x + 145, 414f);
    roofTop.lineTo(x + 113, 400f);
    roofTop.lineTo(x - 114, 400f);
    roofTop.close();
    resetPaint(paint, -459782);
    canvas.drawPath(roofTop, paint);
    fillRoundRect(canvas, paint, x - 82, 459f, x - 19, 536f, 4, -7702162);
    fillRoundRect(canvas, paint, x - 77, 464f, x - 24, 531f, 3, type == 2 ? -8030 : -1846082);
    drawStrokeLine(canvas, paint, x - 51, 466f, x - 51, 530f, -6783125, 3f);
    drawStrokeLine(canvas, paint, x - 77, 494f, x - 24, 494f, -6783125, 3f);
    fillRoundRect(canvas, paint, x + 11, 478f, x + 83, 610f, 3, -7837344);
    drawStrokeLine(canvas, paint, x + 46, 486f, x + 46, 601f, -5141896, 3f);
    // Snow ledge along the foot of the house, drawn over the lower wall.
    fillOval(canvas, paint, x - 122, 599f, x + 125, 632f, -394247);

    XueZhongStoryEngine.Stage reveal = type == 0 ? XueZhongStoryEngine.Stage.HOUSE1_REVEAL
            : type == 1 ? XueZhongStoryEngine.Stage.HOUSE2_REVEAL
            : XueZhongStoryEngine.Stage.HOUSE3_REVEAL;
    XueZhongStoryEngine.Stage warm = type == 0 ? XueZhongStoryEngine.Stage.COAT
            : type == 1 ? XueZhongStoryEngine.Stage.RICE
            : XueZhongStoryEngine.Stage.COAL;
    // The extra panel and small oval over the door area are drawn only while the stage equals this
    // house's reveal stage, not before or after it.
    if (engine.stage == reveal) {
        fillRoundRect(canvas, paint, x + 18, 487f, x + 77, 604f, 3, 1442118650);
        fillOval(canvas, paint, x + 64, 547f, x + 70, 553f, -1386062);
    }
    // The figure appears from this house's warm stage onward. During that stage it eases in over
    // 0.92 s: stageTime 0.46 gives 0.5, then smoothstep 0.5, so figureX = x + 38.5 and it sits 5.5
    // px lower. In later stages enter is 1.
    if (engine.stage.ordinal() >= warm.ordinal()) {
        float enter = engine.stage == warm ? Math.max(0f, Math.min(1f, engine.stageTime / 0.92f)) : 1f;
        enter = enter * enter * (3f - 2f * enter);
        float figureX = x + 29 + 19 * enter;
        float figureY = 11 * enter + (type == 0 ? 607f : type == 1 ? 605f : 621f);
        // changeAge is the time spent in this house's own *_WARM stage and 0 in any other stage.
        // Combined with the test below, warmCompleted is passed as true only after 1.5 s of that
        // stage, and only when the house's warmMask bit is set.
        float changeAge = (type == 0 && engine.stage == XueZhongStoryEngine.Stage.COAT_WARM) ? engine.stageTime : 0f;
        if (type == 1 && engine.stage == XueZhongStoryEngine.Stage.RICE_WARM) changeAge = engine.stageTime;
        if (type == 2 && engine.stage == XueZhongStoryEngine.Stage.COAL_WARM) changeAge = engine.stageTime;
            int plainClothes = type == 0 ? -5137750 : -5467010;
            int displayClothes = plainClothes;
        // warmMask bit 0 blends the first figure's clothes toward a second colour. During
        // COAT_WARM the blend starts after 0.35 s and finishes at 2.45 s (stageTime 1.4 gives
        // 0.5); in any other stage with the bit set the blend is complete.
        if (type == 0 && (engine.warmMask & 1) != 0) {
            float coatProgress = engine.stage == XueZhongStoryEngine.Stage.COAT_WARM
                    ? Math.max(0f, Math.min(1f, (engine.stageTime - 0.35f) / 2.10f)) : 1f;
            displayClothes = blendColor(plainClothes, -4430217, coatProgress);
        }
        // Seeds 0, 2 and 3 map to house types 0, 1 and 2; in drawFigure seed 0 adds the helmet
        // pieces and seed 3 adds the cap pieces.
        drawFigure(canvas, paint, figureX, figureY, 0.72f,
                type == 0 ? displayClothes : type == 1 ? -9197664 : -6519447,
                (engine.warmMask & (1 << type)) != 0 && changeAge > 1.50f,
                engine.totalTime, type == 0 ? 0 : type == 1 ? 2 : 3, 0f);
    }
    // warmMask bit 2 (value 4) fills the cart beside house 2, and engine.riceProgress sets the
    // bucket level beside house 1. A width of 0 makes drawCart use its default.
    if (type == 2) drawCart(canvas, paint, x + 55, LOW_ROAD_Y, 0f, (engine.warmMask & 4) != 0);
    if (type == 1) drawBucket(canvas, paint, x + 54, BOAT_BODY_Y,
            engine.riceProgress);
    }

    static void drawCart(Canvas canvas, Paint paint, float cx, float y, float width, boolean filled) {
        // !(width > 0) catches zero, negative and NaN widths alike and replaces them with 72,
        // which makes half 43.2.
        if (!(width > 0f)) {
            width = 72f;
        }
        float half = 0.6f * width;
        float left = cx - half;
        float rimTop = y - 19f;
        float right = cx + half;
        fillOval(canvas, paint, left, rimTop, right, y - 5f, -6851501);
        Path basket = new Path();
        float rimY = y - 12f;
        basket.moveTo(left, rimY);
        float bulge = width * 0.35f;
        float bottomY = y + 30f;
        basket.cubicTo(cx - 0.5f * width, y + 18f, cx - bulge, bottomY, cx, y + 29f);
        basket.cubicTo(cx + bulge, bottomY, cx + 0.54f * width, y + 17f, right, rimY);
        basket.close();
        resetPaint(paint, -3629464);
        canvas.drawPath(basket, paint);
        // Six ribs run from the rim to the base, each bottom end pulled in by the factor 0.62 so
        // the basket tapers.
        for (int i = 0; i < 6; i++) {
            float rib = -width * 0.44f + i * width * 0.18f;
            drawStrokeLine(canvas, paint, cx + rib, y - 7f, cx + rib * 0.62f, y + 22f, -6588594, 2f);
        }
        for (int i = 0; i < 3; i++) {
            float halfBand = 0.42f * width;
            float bandY = y + i * 8;
            drawStrokeLine(canvas, paint, cx - halfBand, bandY, cx + halfBand, bandY, -5340071, 2f);
        }
        // The four lumps use fixed offsets (-27 to +29 from cx) rather than scaling with width, so
        // they fit the default 72 width.
        if (filled) {
            for (int i = 0; i < 4; i++) {
                float lump = i * 12;
                fillRoundRect(canvas, paint, cx - 27f + lump, rimTop, cx - 17f + lump, y - 10f, 3f, -11250342);
            }
        }
        // The lip is filled and then outlined after the ribs and lumps so it covers their top
        // ends.
        float lipTop = y - 24f;
        float lipBottom = y - 11f;
        fillOval(canvas, paint, left, lipTop, right, lipBottom, -2707334);
        applyStroke(paint, -6851501, 4f);
        canvas.drawOval(left, lipTop, right, lipBottom, paint);
    }

    /**
     * dissolve runs from 0 to 1: at 0 the full peak is drawn, and as it rises the main shape and
     * crest narrow about x (horizontal offsets times visible) while a low mound widens by dissolve
     * * 60. Between 0.02 and 0.995 both parts show at once.
     */
    private static void drawFadingPeak(Canvas canvas, Paint paint, float x, float dissolve) {
        float visible = Math.max(0f, 1f - dissolve);
        // The two side hills do not scale with visible; they stay full-size until visible drops to
        // 0.005.
        if (visible > 0.005f) {
            Path left = new Path();
            left.moveTo(x - 142, LOW_ROAD_Y - 11);
            left.cubicTo(x - 138, LOW_ROAD_Y - 51, x - 124, LOW_ROAD_Y - 85,
                    x - 94, LOW_ROAD_Y - 80);
            left.cubicTo(x - 82, LOW_ROAD_Y - 68, x - 75, LOW_ROAD_Y - 58,
                    x - 62, LOW_ROAD_Y - 57);
            left.lineTo(x - 46, LOW_ROAD_Y - 10);
            left.close();
            resetPaint(paint, -2035726);
            canvas.drawPath(left, paint);
            Path right = new Path();
            right.moveTo(x + 46, LOW_ROAD_Y - 11);
            right.cubicTo(x + 69, LOW_ROAD_Y - 76, x + 81, LOW_ROAD_Y - 89,
                    x + 106, LOW_ROAD_Y - 85);
            right.cubicTo(x + 133, LOW_ROAD_Y - 79, x + 140, LOW_ROAD_Y - 43,
                    x + 148, LOW_ROAD_Y - 11);
            right.close();
            resetPaint(paint, -2035981);
            canvas.drawPath(right, paint);

            Path main = new Path();
            main.moveTo(x - 104 * visible, LOW_ROAD_Y - 13);
            main.cubicTo(x - 93 * visible, LOW_ROAD_Y - 51 - 24 * visible,
                    x - 49 * visible, LOW_ROAD_Y - 73 - 37 * visible,
                    x - 19 * visible, LOW_ROAD_Y - 78 - 42 * visible);
            main.cubicTo(x + 11 * visible, LOW_ROAD_Y - 101 - 43 * visible,
                    x + 39 * visible, LOW_ROAD_Y - 75 - 24 * visible,
                    x + 72 * visible, LOW_ROAD_Y - 67 - 22 * visible);
            main.cubicTo(x + 98 * visible, LOW_ROAD_Y - 59 - 13 * visible,
                    x + 105 * visible, LOW_ROAD_Y - 41,
                    x + 108 * visible, LOW_ROAD_Y - 11);
            main.close();
            resetPaint(paint, -2824980);
            canvas.drawPath(main, paint);

            Path crest = new Path();
            crest.moveTo(x - 97 * visible, LOW_ROAD_Y - 21);
            crest.cubicTo(x - 80 * visible, LOW_ROAD_Y - 84 - 26 * visible,
                    x - 38 * visible, LOW_ROAD_Y - 69 - 38 * visible,
                    x - 12 * visible, LOW_ROAD_Y - 84 - 38 * visible);
            crest.cubicTo(x + 41 * visible, LOW_ROAD_Y - 104 - 18 * visible,
                    x + 66 * visible, LOW_ROAD_Y - 74 - 12 * visible,
                    x + 99 * visible, LOW_ROAD_Y - 22);
            crest.close();
            resetPaint(paint, -131073);
            canvas.drawPath(crest, paint);

            for (int i = 0; i < 10; i++) {
                float startX = x + ((i * 23) % 176 - 86) * visible;
                float sparkleY = LOW_ROAD_Y - 58 + (i % 3) * 12 - (i % 4) * 9 * visible;
                fillOval(canvas, paint, startX - 4, sparkleY - 3, startX + 5, sparkleY + 2,
                        -1192232712);
            }
        }
        // Example: dissolve 1 gives a mound 120 px wide, and hatch offsets 0, ±19 and ±38 are all
        // under 56 (width - 4), so all five are drawn.
        if (dissolve > 0.02f) {
            float width = dissolve * 60f;
            fillRoundRect(canvas, paint, x - width, LOW_ROAD_Y - 29,
                    x + width, LOW_ROAD_Y - 12, 8, -4667191);
            for (int i = -2; i <= 2; i++) {
                float hx = x + i * 19;
                if (Math.abs(hx - x) < width - 4) drawStrokeLine(canvas, paint,
                        hx, LOW_ROAD_Y - 28, hx + 4, LOW_ROAD_Y - 15,
                        1922344618, 1.3f);
            }
        }
    }

    /**
     * Culled by fixed screen limits -360 and 720. h is passed to slotBaseY as the view's bottom
     * edge.
     */
    private static void drawStation(Canvas canvas, Paint paint, float x, float h,
                                    XueZhongStoryEngine engine) {
        if (x < -360 || x > 720) return;
        fillRect(canvas, paint, x - 105, 416f, x + 105, 568f, -3034476);
        for (int i = 0; i < 6; i++) {
            float tx = x - 102 + i * 40;
            drawStrokeLine(canvas, paint, tx, 441f, tx, 564f, 1719294530, 2f);
        }
        Path roof = new Path();
        roof.moveTo(x - 135, 410f);
        roof.lineTo(x, 365f);
        roof.lineTo(x + 135, 410f);
        roof.close();
        resetPaint(paint, -7178646);
        canvas.drawPath(roof, paint);
        fillOval(canvas, paint, x - 130, 398f, x + 130, 415f, -591628);
        fillRoundRect(canvas, paint, x - 68, 481f, x + 65, 563f, 9, -7244963);

        // The three seats wait at the station in any stage before LOAD, and during LOAD until
        // engine.isLoaded() turns true, but never during COLORING.
        if (engine.stage != XueZhongStoryEngine.Stage.COLORING
                && (engine.stage.ordinal() < XueZhongStoryEngine.Stage.LOAD.ordinal()
                || (engine.stage == XueZhongStoryEngine.Stage.LOAD && !engine.isLoaded()))) {
            for (int i = 0; i < 3; i++) {
                float cx = slotBaseX(x, i);
                float cy = slotBaseY(i, h);
                // A shadow under each seat, drawn first so the seat covers it; slotHeight, not
                // slotWidth, is passed as the seat size here.
                fillOval(canvas, paint, cx - 24f, cy + 13f, cx + 24f,
                        cy + 22f, 1149262663);
                drawSeat(canvas, paint, i, cx, cy, slotHeight(i));
            }
        }
    }

    /**
     * warmth is clamped to 0..1 and controls the glow and core colour. The hanging string always
     * starts at y 403, and the lamp sways ±1.6 px with t.
     */
    static void drawSunLamp(Canvas canvas, Paint paint, float cx, float topY,
                                    float t, float warmth) {
        float sway = (float) Math.sin(t * 1.1f) * 1.6f;
        float light = Math.max(0f, Math.min(1f, warmth));
        float hookX = cx + sway;
        drawStrokeLine(canvas, paint, cx, 403f, hookX, topY - 34, -8036021, 2.4f);
        fillOval(canvas, paint, hookX - 6, topY - 38, hookX + 6, topY - 31,
                -2838664);

        if (light > 0.001f) {
            // Rings are drawn from largest to smallest so the brighter inner ones land on top. At
            // light 1 the alphas are 15, 22, 29 and 84 for rings 3 down to 0, and ring 3's radius
            // is 34 + 45 + 12 = 91.
            for (int ring = 3; ring >= 0; ring--) {
                float radius = 34 + ring * 15 + light * 12f;
                int alpha = (int) ((ring == 0 ? 84 : 36 - ring * 7) * light);
                fillOval(canvas, paint, hookX - radius, topY - radius,
                        hookX + radius, topY + radius, (Math.max(0, alpha) << 24) | 0xFFE29B);
            }
        }
        fillOval(canvas, paint, hookX - 27, topY - 32, hookX + 27, topY + 22,
                -7914175);
        fillOval(canvas, paint, hookX - 21, topY - 28, hookX + 21, topY + 18,
                blendColor(-5353392, -1676476, light));
        if (light > 0.001f) {
            fillOval(canvas, paint, hookX - 12, topY - 25, hookX + 12, topY + 13,
                    (int) (170 * light) << 24 | 0xFFDB93);
            fillOval(canvas, paint, hookX - 7, topY - 19, hookX + 7, topY + 9,
                    (int) (125 * light) << 24 | 0xFFF0BA);
            // Five specks 72° apart circle the lamp, turning at 0.34 rad/s on an ellipse squashed
            // to 0.8 vertically. They centre on cx, not hookX, so they do not sway.
            for (int ray = 0; ray < 5; ray++) {
                double rayAngle = t * 0.34 + ray * Math.PI * 2.0 / 5.0;
                float radius = 42 + light * 7;
                float px = cx + (float) Math.cos(rayAngle) * radius;
                float py = topY + (float) Math.sin(rayAngle) * radius * 0.8f;
                fillOval(canvas, paint, px - 2, py - 2, px + 2, py + 2,
                        (int) (106 * light) << 24 | 0xFFEDC0);
            }
        }
        drawStrokeLine(canvas, paint, hookX - 12, topY - 23, hookX - 12, topY + 14,
                -1075134312, 1.8f);
        drawStrokeLine(canvas, paint, hookX + 12, topY - 23, hookX + 12, topY + 14,
                -1075134312, 1.8f);
        fillRoundRect(canvas, paint, hookX - 23, topY - 35, hookX + 23, topY - 27,
                3, -3431821);
        fillRoundRect(canvas, paint, hookX - 23, topY + 16, hookX + 23, topY + 24,
                3, -3431821);
        drawStrokeLine(canvas, paint, hookX, topY + 23, hookX, topY + 33,
                -1986193, 2.5f);
        for (int lace = -1; lace <= 1; lace++) {
            drawStrokeLine(canvas, paint, hookX + lace * 5, topY + 31,
                    hookX + lace * 6, topY + 39, -1720709, 1.7f);
        }
    }

    /**
     * Linear blend per RGB channel with t clamped to 0..1; alpha from both inputs is ignored and
     * the result is always opaque. Example: black to white at 0.5 gives 127 per channel, because
     * 127.5 is truncated.
     */
    static int blendColor(int from, int to, float t) {
        float k = Math.max(0f, Math.min(1f, t));
        int r = (int) (((from >> 16) & 0xFF) * (1f - k) + ((to >> 16) & 0xFF) * k);
        int g = (int) (((from >> 8) & 0xFF) * (1f - k) + ((to >> 8) & 0xFF) * k);
        int b = (int) ((from & 0xFF) * (1f - k) + (to & 0xFF) * k);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Scales the colour's own alpha instead of replacing it: an opaque colour at amount 0.5 gets
     * 255 * 0.5 = 127.5, truncated to 127, while a colour already at alpha 128 would get 64. >>>
     * keeps the extracted byte in 0..255 for negative ints.
     */
    private static int withAlpha(int color, float amount) {
        int alpha = (int) (((color >>> 24) & 0xFF)
                * Math.max(0f, Math.min(1f, amount)));
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Slot sizes and positions for the three seats: the Base variants place them at the station,
     * and slotX and slotY place them on the sledge.
     */
    static float slotWidth(int slot) { return slot == 0 ? 46f : slot == 1 ? 48f : 44f; }
    static float slotHeight(int slot) { return slot == 0 ? 48f : slot == 1 ? 50f : 46f; }
    static float slotBaseX(float lawnX, int slot) {
        return lawnX - 157f + slot * 73f;
    }
    /**
     * footY is 699 for the middle slot and 694 for the others, capped 45 px above boardTop. With
     * boardTop 720 the cap is 675, so every slot sits at 675.
     */
    static float slotBaseY(int slot, float boardTop) {
        float footY = slot == 1 ? 699f : 694f;
        // Keeps the slot above the bottom edge of the view.
        return Math.min(footY, boardTop - 45f);
    }
    static float slotX(float lawnX, int slot) {
        return lawnX + (slot == 0 ? -37f : slot == 1 ? 3f : 41f);
    }
    static float slotY(float lawnTop, int slot) {
        return lawnTop - (slot == 1 ? 128f : 119f);
    }

    /**
     * slot 0 draws a rounded block with a stripe, slot 1 a rice bowl, and any other value three
     * bars with a base line. All sizes scale with width, which both callers take from the slot
     * size tables.
     */
    static void drawSeat(Canvas canvas, Paint paint, int slot, float cx, float y, float width) {
        if (slot == 0) {
            fillRoundRect(canvas, paint, cx - width * 0.55f, y - width * 0.25f,
                    cx + width * 0.55f, y + width * 0.28f, 8f, -2388609);
            drawStrokeLine(canvas, paint, cx - width * 0.4f, y - width * 0.1f,
                    cx + width * 0.4f, y - width * 0.1f, -11579, 3f);
        } else if (slot == 1) {
            drawRiceBowl(canvas, paint, cx, y, width);
        } else {
            for (int i = 0; i < 3; i++) {
                // Each bar is 0.3 * width wide and steps 0.29 * width, so neighbouring bars
                // overlap slightly.
                float offset = i * width * 0.29f;
                fillRoundRect(canvas, paint,
                        cx - 0.47f * width + offset, y - 0.3f * width,
                        cx - 0.17f * width + offset, y + 0.18f * width,
                        3f, -10460823);
            }
            drawStrokeLine(canvas, paint, cx - width * 0.52f, y + width * 0.24f,
                    cx + width * 0.52f, y + width * 0.24f, -6520211, 3f);
        }
    }

    /**
     * rearX is the sledge's right-hand reference and the body centre is 113 px to its left. pose
     * is a bit mask: bit n draws slot n's seat, so pose 5 (binary 101) shows slots 0 and 2.
     * wheelPhase spins the four spokes, scaled by 0.85.
     */
    static void drawSledge(Canvas canvas, Paint paint, float rearX, float riderY,
                          int pose, float wheelPhase) {
        float x = rearX - 113f;
        drawStrokeLine(canvas, paint, x + 45f, riderY - 56f, rearX - 48f,
                riderY - 78f, -7969971, 8f);
        fillRoundRect(canvas, paint, x - 64f, riderY - 100f,
                x + 59f, riderY - 54f, 9f, -4946339);
        fillRoundRect(canvas, paint, x - 66f, riderY - 59f,
                x + 60f, riderY - 48f, 4f, -8102589);
        for (int i = 0; i < 2; i++) {
            float bx = x - 41f + i * 78f;
            fillOval(canvas, paint, bx - 20f, riderY - 62f, bx + 20f, riderY - 22f, -10530487);
            fillOval(canvas, paint, bx - 15f, riderY - 57f, bx + 15f, riderY - 27f, -3365766);
            // Four spokes 90° apart, each 15 px from the hub, rotate together as wheelPhase grows.
            for (int s = 0; s < 4; s++) {
                double a = wheelPhase * 0.85 + s * Math.PI * 0.5;
                drawStrokeLine(canvas, paint, bx, riderY - 42f,
                        bx + (float) Math.cos(a) * 15f,
                        riderY - 42f + (float) Math.sin(a) * 15f, -7968945, 2f);
            }
        }
        for (int slot = 0; slot < 3; slot++) {
            if ((pose & (1 << slot)) != 0) {
                float cx = slotX(x, slot), cy = slotY(riderY, slot);
                fillOval(canvas, paint, cx - 26f, cy - 18f, cx + 26f,
                        cy + 22f, 1728051690);
                drawSeat(canvas, paint, slot, cx, cy, slotWidth(slot));
            }
        }
        // The posts and top rail come after the seats so they frame them from in front.
        drawStrokeLine(canvas, paint, x - 63f, riderY - 91f,
                x - 63f, riderY - 52f, -7903412, 7f);
        drawStrokeLine(canvas, paint, x + 58f, riderY - 91f,
                x + 58f, riderY - 52f, -7903412, 7f);
        drawStrokeLine(canvas, paint, x - 67f, riderY - 91f,
                x + 60f, riderY - 91f, -5603753, 6f);
    }

    /**
     * Draws only for progress strictly between 0 and 1. The 17 particles move 127 px right and 34
     * px up over the run, bob ±7 px with t, and fade as 0.8 * (1 - progress).
     */
    static void drawSnowBurst(Canvas canvas, Paint paint, float x, float progress, float t) {
        if (progress <= 0f || progress >= 1f) return;
        float fade = 1f - progress;
        for (int i = 0; i < 17; i++) {
            float px = x - 85f + 127f * progress + i % 6 * 19f;
            float py = i % 5 * 12f + 579f - 34f * progress
                    - (float) Math.sin(i * 2.1f + 2f * t) * 7f;
            int tone = i % 3;
            resetPaint(paint, withAlpha(tone == 0 ? -3349007 : 0xFFFFFFFF, 0.8f * fade));
            canvas.drawCircle(px, py, tone + 2.6f, paint);
        }
    }

    /**
     * Fixed vertical span 400 to 616 at column x; used only as the boat's four posts.
     */
    private static void drawPine(Canvas canvas, Paint paint, float x) {
        fillRoundRect(canvas, paint, x - 16, 400f, x + 16, 419f, 4, -2577036);
        fillRoundRect(canvas, paint, x - 12, 415f, x + 12, 604f, 4, -6466231);
        fillRect(canvas, paint, x - 9, 421f, x - 4, 601f, -3242383);
        fillRect(canvas, paint, x + 7, 422f, x + 10, 600f, -9093313);
        fillRoundRect(canvas, paint, x - 17, 590f, x + 17, 603f, 3, -3764631);
        fillRoundRect(canvas, paint, x - 22, 600f, x + 22, 611f, 3, -7369849);
        fillRoundRect(canvas, paint, x - 25, 607f, x + 25, 616f, 3, -3286824);
        drawStrokeLine(canvas, paint, x - 20, 612f, x + 20, 612f, -657164, 1.6f);
    }

    private static void drawBarrel(Canvas canvas, Paint paint, float x) {
        fillRoundRect(canvas, paint, x - 35, 450f, x + 35, 541f, 4, -8824493);
        fillRoundRect(canvas, paint, x - 29, 456f, x + 29, 535f, 2, -926278);
        fillRect(canvas, paint, x - 2, 457f, x + 2, 535f, -5406625);
        for (int i = 0; i < 3; i++) {
            float barY = 475 + i * 20;
            fillRect(canvas, paint, x - 28, barY, x + 28, barY + 3, -5339800);
        }
        fillRoundRect(canvas, paint, x - 38, 539f, x + 38, 546f, 2, -3498127);
    }

    /**
     * Everything is drawn in coordinates relative to x through translate, and save/restore keeps
     * that shift from leaking. The boat is culled when x leaves -530..940, which is wider than the
     * view because the hull is over 500 px wide. Later layers cover earlier ones, so the order of
     * the blocks below sets what shows in front.
     */
    private static void drawBoat(Canvas canvas, Paint paint, float x, float t) {
        if (x < -530 || x > 940) return;
        canvas.save();
        canvas.translate(x, 0);
        fillOval(canvas, paint, -276, 599, 276, 635, 1283166880);
        fillRoundRect(canvas, paint, -258, 594, 258, 622, 7, -6443339);

        fillRoundRect(canvas, paint, -253, 591, 253, 607, 5, -2299929);
        fillRect(canvas, paint, -260, 609, 260, 617, -4601398);
        drawStrokeLine(canvas, paint, -251, 607, 251, 607, -1050635, 3f);
        fillRoundRect(canvas, paint, -118, 608, 118, 622, 3, -5260096);
        fillRoundRect(canvas, paint, -142, 618, 142, 631, 3, -3879216);

        fillRoundRect(canvas, paint, -170, 628, 170, 640, 3, -2103580);
        drawStrokeLine(canvas, paint, -115, 620, 115, 620, -460042, 2.5f);
        drawStrokeLine(canvas, paint, -137, 629, 137, 629, -460041, 2.5f);
        drawStrokeLine(canvas, paint, -165, 637, 165, 637, -328454, 2.2f);
        fillRoundRect(canvas, paint, -235, 420, -184, 593, 4, -2178650);
        fillRoundRect(canvas, paint, 184, 420, 235, 593, 4, -2178650);
        // side takes only -1 and 1, mirroring each panel to x = ±208.
        for (int side = -1; side <= 1; side += 2) {
            float sx = side * 208f;
            fillRoundRect(canvas, paint, sx - 15, 452, sx + 15, 530, 3, -8364200);
            fillRoundRect(canvas, paint, sx - 11, 455, sx + 11, 526, 2, -1517127);
            drawStrokeLine(canvas, paint, sx, 457, sx, 524, -4615060, 2f);
            drawStrokeLine(canvas, paint, sx - 10, 488, sx + 10, 488, -4615060, 2f);
        }

        fillRoundRect(canvas, paint, -207, 397, 207, 603, 5, -7577256);
        fillRect(canvas, paint, -199, 407, 199, 602, -796489);
        fillRect(canvas, paint, -199, 409, 199, 429, -3700379);
        fillRect(canvas, paint, -199, 433, 199, 445, -1919356);
        for (int i = -2; i <= 2; i++) {
            float bx = i * 76f;
            fillRect(canvas, paint, bx - 3, 445, bx + 3, 591, 1437629286);
        }

        fillRoundRect(canvas, paint, -75, 445, 75, 605, 5, -9680052);
        fillRoundRect(canvas, paint, -67, 453, 67, 601, 3, -5414571);
        fillRect(canvas, paint, -3, 455, 3, 601, -9090745);
        for (int side = -1; side <= 1; side += 2) {
            float cx = side * 35f;
            fillRoundRect(canvas, paint, cx - 24, 465, cx + 24, 498, 3, -6794162);
            fillRoundRect(canvas, paint, cx - 24, 509, cx + 24, 586, 3, -6794162);
            drawStrokeLine(canvas, paint, cx - 20, 471, cx + 20, 471, -2248846, 2f);
            drawStrokeLine(canvas, paint, cx - 19, 581, cx + 19, 581, -2248846, 2f);
            int knobX = side * 11;
            fillOval(canvas, paint, knobX - 5, 526, knobX + 5, 536, -731235);
            fillOval(canvas, paint, knobX - 2, 528, knobX + 2, 532, -4949424);
        }

        fillRoundRect(canvas, paint, -81, 596, 81, 609, 2, -4612215);
        fillRect(canvas, paint, -75, 602, 75, 606, -1715527);
        drawBarrel(canvas, paint, -145);
        drawBarrel(canvas, paint, 145);
        fillRect(canvas, paint, -215, 386, 215, 408, -7185584);
        fillRect(canvas, paint, -219, 389, 219, 394, -2773898);
        fillRect(canvas, paint, -210, 406, 210, 412, -9680057);
        for (int i = -5; i <= 5; i++) {
            float cx = i * 37f;
            fillRoundRect(canvas, paint, cx - 8, 398, cx + 8, 415, 2, -3632029);
            fillRect(canvas, paint, cx - 4, 400, cx + 4, 409, -1587570);
        }

        fillRoundRect(canvas, paint, -55, 408, 55, 438, 6, -6922412);
        fillRoundRect(canvas, paint, -50, 412, 50, 433, 5, -2576780);
        fillOval(canvas, paint, -9, 415, 9, 431, -531786);
        fillOval(canvas, paint, -5, 419, 5, 427, -4096432);
        float[] pines = new float[]{-193, -96, 96, 193};
        for (float p : pines) drawPine(canvas, paint, p);

        Path hullDeck = new Path();
        hullDeck.moveTo(-261, 390);
        hullDeck.cubicTo(-239, 372, -229, 337, -176, 311);
        hullDeck.quadTo(-166, 305, -148, 305);
        hullDeck.lineTo(148, 305);
        hullDeck.quadTo(166, 305, 176, 311);
        hullDeck.cubicTo(229, 337, 239, 372, 261, 390);
        hullDeck.quadTo(231, 388, 211, 376);
        hullDeck.quadTo(0, 365, -211, 376);
        hullDeck.quadTo(-231, 388, -261, 390);
        hullDeck.close();
        resetPaint(paint, -11311508);
        canvas.drawPath(hullDeck, paint);
        Path seatCover = new Path();
        seatCover.moveTo(-219, 365);
        seatCover.quadTo(-187, 329, -158, 318);
        seatCover.lineTo(158, 318);
        seatCover.quadTo(187, 329, 219, 365);
        seatCover.quadTo(0, 359, -219, 365);
        seatCover.close();
        resetPaint(paint, -8219751);
        canvas.drawPath(seatCover, paint);
        // Rails fan from the top edge at x = px down to 1.22 * px at y 365, and a rail is skipped
        // once the lower end passes ±214. Example: i = 8 gives 214.72 and is skipped, while i = 7
        // gives px 154 and a top y of 318 + 11 * 0.35 = 321.85.
        for (int i = -8; i <= 8; i++) {
            float px = i * 22f;
            float spread = px * 1.22f;
            if (Math.abs(spread) > 214f) continue;
            float rail = 318f + Math.max(0f, Math.abs(px) - 143f) * 0.35f;
            drawStrokeLine(canvas, paint, px, rail, spread, 365f, -2107542405, 1.5f);
        }
        Path whiteHem = new Path();
        whiteHem.moveTo(-257, 386);
        whiteHem.cubicTo(-229, 387, -222, 369, -207, 371);
        whiteHem.quadTo(0, 357, 207, 371);
        whiteHem.cubicTo(222, 369, 229, 387, 257, 386);
        applyStroke(paint, -5140894, 5.6f);
        canvas.drawPath(whiteHem, paint);
        for (int i = -10; i <= 10; i++) {
            float px = i * 19f;
            // Dots sag toward the centre: px 0 gives y 362, while px ±190 gives 368.65.
            float dotY = 369f - (1f - Math.abs(px) / 200f) * 7f;
            fillOval(canvas, paint, px - 2, dotY - 1f, px + 2, dotY + 3f, -2050696);
        }
        Path window = new Path();
        window.moveTo(-239, 370);
        window.cubicTo(-216, 340, -195, 316, -167, 301);
        window.quadTo(-156f, 297f, -143f, 299f);
        window.quadTo(-100f, 296f, -69f, 299f);
        window.quadTo(-31f, 295f, 3f, 299f);
        window.quadTo(74f, 294f, 146f, 299f);
        window.quadTo(159f, 297f, 169f, 303f);
        window.cubicTo(195, 316, 218, 344, 239, 370);
        window.cubicTo(215f, 357f, 201f, 345f, 189f, 339f);
        window.cubicTo(154f, 325f, 142f, 320f, 124f, 319f);
        window.quadTo(0, 320f, -124f, 319f);
        window.cubicTo(-142f, 320f, -154f, 325f, -189f, 339f);
        window.cubicTo(-201f, 345f, -215f, 357f, -239f, 370f);
        window.close();
        resetPaint(paint, -525319);
        canvas.drawPath(window, paint);
        fillRoundRect(canvas, paint, -155, 294, 155, 305, 4, -6589602);
        fillRoundRect(canvas, paint, -147, 291, 147, 298, 3, -2376569);
        fillOval(canvas, paint, -17, 285, 17, 303, -3695261);
        fillOval(canvas, paint, -10, 288, 10, 299, -663891);
        drawStrokeLine(canvas, paint, -247, 384, -236, 370, -1852284, 3f);
        drawStrokeLine(canvas, paint, 247, 384, 236, 370, -1852284, 3f);
        fillOval(canvas, paint, -258, 610, -221, 622, -459784);
        fillOval(canvas, paint, 221, 610, 258, 622, -459784);
        canvas.restore();
    }

    /**
     * Draws a figure standing on (cx, footY), scaled by scale, in a space where negative y is up.
     * seed picks the variant: 10 adds the tall headwear and parcel, 0 the helmet pieces, 3 the
     * cap, and 1 enables walking, with delivery (clamped to 0..1) as the stride amount.
     * warmCompleted changes only the curve of the lower mouth line.
     */
    static void drawFigure(Canvas canvas, Paint paint, float cx, float footY, float scale,
                           int coat, boolean warmCompleted, float t, int seed, float delivery) {
        canvas.save();
        canvas.translate(cx, footY);
        canvas.scale(scale, scale);
        boolean tall = seed == 10;
        boolean helmet = seed == 0;
        boolean cap = seed == 3;
        float lean = seed == 1 ? Math.max(0f, Math.min(1f, delivery)) : 0f;
        // walk is 0 unless seed is 1, so the other variants stand still; bob moves the head parts
        // by up to ±1.4 px for every seed.
        float walk = (float) Math.sin(t * 8.10f) * lean;
        float bob = (float) Math.sin(t * 1.70f) * 1.4f;
        fillOval(canvas, paint, -39f, -4f, 39f, 5f, 881950070);

        int opening = -10137270;
        // Each leg and sleeve rotates inside its own save/restore about its own pivot, so no
        // rotation leaks into the next part.
        canvas.save();
        canvas.rotate(-walk * 13f, -11f, -27f);
        fillRoundRect(canvas, paint, -27f, -38f, -8f, 0f, 5f, opening);
        canvas.restore();
        canvas.save();
        canvas.rotate(walk * 13f, 11f, -27f);
        fillRoundRect(canvas, paint, 8f, -38f, 27f, 0f, 5f, opening);
        canvas.restore();

        canvas.save();
        canvas.rotate(walk * 5f, -24f, -102f);
        Path sleeve = new Path();
        sleeve.moveTo(-22f, -108f);
        sleeve.cubicTo(-49f, -109f, -50f, -61f, -43f, -48f);
        sleeve.lineTo(-24f, -51f);
        sleeve.close();
        resetPaint(paint, coat);
        canvas.drawPath(sleeve, paint);
        canvas.restore();
        canvas.save();
        canvas.rotate(-walk * 5f, 25f, -102f);
        // The same Path object is reset and rebuilt for the second sleeve, so it must be drawn
        // before reuse.
        sleeve.reset();
        sleeve.moveTo(22f, -108f);
        sleeve.cubicTo(50f, -111f, 51f, -62f, 44f, -47f);
        sleeve.lineTo(22f, -52f);
        sleeve.close();
        resetPaint(paint, coat);
        canvas.drawPath(sleeve, paint);
        canvas.restore();

        Path gown = new Path();
        gown.moveTo(-22f, -111f);
        gown.quadTo(0f, -125f, 22f, -111f);
        gown.cubicTo(29f, -80f, 35f, -29f, 42f, -10f);
        gown.quadTo(0f, 5f, -42f, -10f);
        gown.cubicTo(-36f, -44f, -32f, -81f, -22f, -111f);
        gown.close();
        resetPaint(paint, coat);
        canvas.drawPath(gown, paint);

        if (helmet) {
            Path skullKnit = new Path();
            skullKnit.moveTo(-16f, -72f);
            skullKnit.quadTo(0f, -79f, 16f, -72f);
            skullKnit.quadTo(19f, -37f, 29f, -12f);
            skullKnit.quadTo(0f, -4f, -29f, -12f);
            skullKnit.quadTo(-19f, -37f, -16f, -72f);
            skullKnit.close();
            resetPaint(paint, -2307630);
            canvas.drawPath(skullKnit, paint);
            drawStrokeLine(canvas, paint, -22f, -14f, 22f, -14f,
                    -5736042, 2.1f);
            for (int pom = -1; pom <= 1; pom++) {
                fillOval(canvas, paint, pom * 10 - 2, -25f, pom * 10 + 2,
                        -21f, -4879190);
            }

            Path knitCap = new Path();
            knitCap.moveTo(-24f, -110f);
            knitCap.quadTo(0f, -122f, 24f, -110f);
            knitCap.quadTo(17f, -92f, 8f, -88f);
            knitCap.lineTo(0f, -98f);
            knitCap.lineTo(-8f, -88f);
            knitCap.quadTo(-19f, -95f, -24f, -110f);
            knitCap.close();
            resetPaint(paint, -1587272);
            canvas.drawPath(knitCap, paint);
            drawStrokeLine(canvas, paint, -22f, -107f, 0f, -99f,
                    -4878959, 2.2f);
            drawStrokeLine(canvas, paint, 22f, -107f, 0f, -99f,
                    -4878959, 2.2f);
        }
        Path collar = new Path();
        collar.moveTo(-9f, -110f);
        collar.lineTo(6f, -101f);
        collar.lineTo(-10f, -83f);
        collar.close();
        resetPaint(paint, -1386317);
        canvas.drawPath(collar, paint);
        drawStrokeLine(canvas, paint, 7f, -102f, -6f, -80f,
                -4217205, 2.6f);
        fillRoundRect(canvas, paint, -31f, -57f, 32f, -49f, 4f,
                tall ? -2049700 : -4417158);
        fillRoundRect(canvas, paint, -10f, -116f, 10f, -100f, 6f,
                -932445);
        if (helmet) {
            fillOval(canvas, paint, 14f, -170f + bob, 40f, -145f + bob,
                    -4868171);
            fillOval(canvas, paint, 19f, -166f + bob, 37f, -150f + bob,
                    -1842212);
            fillOval(canvas, paint, -32f, -163f + bob, -17f,
                    -138f + bob, -3091503);
        }

        fillOval(canvas, paint, -25f, -170f + bob, 25f, -117f + bob,
                -932702);
            // Hair colour is chosen by variant: helmet first, then cap, otherwise the default.
            int hair = helmet ? -2170663 : cap ? -8359316 : -12108999;
        Path bangs = new Path();
        bangs.moveTo(-24f, -152f + bob);
        bangs.cubicTo(-24f, -182f, -1f, -182f, 14f,
                -172f + bob);
        bangs.quadTo(28f, -166f + bob, 24f, -150f + bob);
        bangs.quadTo(8f, -159f + bob, -1f, -155f + bob);
        bangs.quadTo(-17f, -160f + bob, -24f, -152f + bob);
        bangs.close();
        resetPaint(paint, hair);
        canvas.drawPath(bangs, paint);
        if (cap) {
            fillOval(canvas, paint, -29f, -162f + bob, -19f,
                    -133f + bob, -8359316);
            fillOval(canvas, paint, 19f, -163f + bob, 29f, -133f + bob,
                    -8359316);
            Path crown = new Path();
            crown.moveTo(-24f, -158f + bob);
            crown.quadTo(-10f, -175f + bob, 4f, -168f + bob);
            crown.quadTo(15f, -172f + bob, 25f, -158f + bob);
            crown.quadTo(5f, -164f + bob, -24f, -158f + bob);
            crown.close();
            resetPaint(paint, -5858673);
            canvas.drawPath(crown, paint);
            drawStrokeLine(canvas, paint, -22f, -151f + bob, -20f,
                    -143f + bob, -4739163, 2f);
            drawStrokeLine(canvas, paint, 22f, -151f + bob, 20f,
                    -143f + bob, -4739163, 2f);
        }
        if (helmet) {
            fillOval(canvas, paint, -26f, -160f + bob, -13f, -143f + bob,
                    -2301734);
            fillOval(canvas, paint, 13f, -163f + bob, 27f, -144f + bob,
                    -1907747);
            Path fringe = new Path();
            fringe.moveTo(-24f, -159f + bob);
            fringe.quadTo(-17f, -176f + bob, -5f, -172f + bob);
            fringe.quadTo(6f, -165f + bob, 18f, -174f + bob);
            fringe.quadTo(17f, -164f + bob, 10f, -159f + bob);
            fringe.quadTo(-4f, -164f + bob, -24f, -159f + bob);
            fringe.close();
            resetPaint(paint, -1447195);
            canvas.drawPath(fringe, paint);
            drawStrokeLine(canvas, paint, 20f, -166f + bob, 34f,
                    -159f + bob, -6389857, 3f);
            fillOval(canvas, paint, 27f, -164f + bob, 35f, -157f + bob,
                    -1589555);
        }
        if (tall) {
            fillRoundRect(canvas, paint, -28f, -179f + bob, 28f,
                    -171f + bob, 5f, -12765380);
            fillRoundRect(canvas, paint, -17f, -201f + bob, 17f,
                    -177f + bob, 3f, -12437181);
            fillRoundRect(canvas, paint, -22f, -197f + bob, 22f,
                    -191f + bob, 3f, -2574750);
            for (int gem = -1; gem <= 1; gem++) {
                fillOval(canvas, paint, gem * 10 - 2, -189f + bob,
                        gem * 10 + 3, -184f + bob, -1719942);
            }
            drawStrokeLine(canvas, paint, -35f, -171f + bob, 35f,
                    -171f + bob, -2643624, 3f);
        } else if (seed == 1) {
            fillRoundRect(canvas, paint, -20f, -177f + bob, 20f,
                    -164f + bob, 4f, -13349289);
            fillRoundRect(canvas, paint, -12f, -190f + bob, 12f,
                    -170f + bob, 3f, -11244432);
        }

        // A blink happens only while the sine is above 0.993, a brief moment in each cycle of
        // about 5.6 s, and seed shifts the phase so figures blink at different times.
        boolean blink = Math.sin(t * 1.12 + seed * 1.6) > 0.993;
        if (blink) {
            drawStrokeLine(canvas, paint, -16f, -143f + bob, -5f,
                    -143f + bob, -11056060, 2.8f);
            drawStrokeLine(canvas, paint, 5f, -143f + bob, 16f,
                    -143f + bob, -11056060, 2.8f);
        } else {
            fillOval(canvas, paint, -17f, -149f + bob, -3f,
                    -137f + bob, -1552);
            fillOval(canvas, paint, 3f, -149f + bob, 17f, -137f + bob,
                    -1552);
            fillOval(canvas, paint, -14f, -147f + bob, -6f,
                    -138f + bob, -11189699);
            fillOval(canvas, paint, 6f, -147f + bob, 14f,
                    -138f + bob, -11189699);
            resetPaint(paint, 0xFFFFFFFF);
            canvas.drawCircle(-12f, -144f + bob, 2f, paint);
            canvas.drawCircle(8f, -144f + bob, 2f, paint);
        }
        if (helmet && !blink) {
            drawStrokeLine(canvas, paint, -17f, -145f + bob, -20f,
                    -150f + bob, -9084059, 1.6f);
            drawStrokeLine(canvas, paint, 17f, -145f + bob, 20f,
                    -150f + bob, -9084059, 1.6f);
        }
        applyStroke(paint, -10005939, 2.2f);
        Path mouth = new Path();
        mouth.moveTo(-17f, -153f + bob);
        mouth.quadTo(-10f, -157f + bob, -3f, -153f + bob);
        mouth.moveTo(3f, -153f + bob);
        mouth.quadTo(10f, -157f + bob, 17f, -153f + bob);
        canvas.drawPath(mouth, paint);
        fillOval(canvas, paint, -3f, -139f + bob, 3f, -130f + bob,
                -2515321);
        applyStroke(paint, -7051944, 2.3f);
        Path collarMouth = new Path();
        collarMouth.moveTo(-9f, -125f + bob);
        // Only the control point moves: -115 instead of -121 when warmCompleted is true, with bob
        // added in both cases.
        collarMouth.quadTo(0f, (warmCompleted ? -115 : -121) + bob, 9f, -125f + bob);
        canvas.drawPath(collarMouth, paint);
        if (helmet) {
            drawStrokeLine(canvas, paint, -24f, -132f + bob, -20f,
                    -129f + bob, -3961726, 1.5f);
            drawStrokeLine(canvas, paint, 20f, -129f + bob, 24f,
                    -132f + bob, -3961726, 1.5f);
            fillOval(canvas, paint, -20f, -133f + bob, -11f,
                    -128f + bob, 868906093);
            fillOval(canvas, paint, 11f, -133f + bob, 20f,
                    -128f + bob, 868906093);
        }

        if (tall) {
            drawStrokeLine(canvas, paint, -34f, -112f, -37f, -57f,
                    -1522580, 4f);
            drawStrokeLine(canvas, paint, 34f, -112f, 37f, -57f,
                    -1522580, 4f);
            Path parcel = new Path();
            parcel.moveTo(-12f, -78f);
            parcel.quadTo(0f, -98f, 11f, -79f);
            parcel.quadTo(0f, -66f, -12f, -78f);
            parcel.close();
            resetPaint(paint, -2244245);
            canvas.drawPath(parcel, paint);
        }

        // The hands swing in opposite directions by up to 3 px, tied to the same 8.1 rad/s clock
        // as the legs, and stay still when lean is 0.
        float arm = (float) Math.sin(t * 8.10f) * lean * 3f;
        fillOval(canvas, paint, -49f, -58f + arm, -34f, -45f + arm,
                -932445);
        fillOval(canvas, paint, 34f, -58f - arm, 49f, -45f - arm,
                -932445);
        canvas.restore();
    }

    /**
     * worldX is already a screen x (drawScene passes a parallaxX result). s = worldX + 58 is where
     * the lamp hangs, and the post stands at s - 69, which is worldX - 11. lampWarmth feeds
     * drawSunLamp and a matching ground glow.
     */
    static void drawTrain(Canvas canvas, Paint paint, float worldX, float w, float t,
                          float lampWarmth) {
    float s = shiftRight(worldX, w);
    float frontX = s - 69f;
    fillOval(canvas, paint, frontX - 21f, 620f,
            frontX + 22f, 635f, 1200060524);
    fillRoundRect(canvas, paint, frontX - 11f, 396f,
                    frontX + 11f, 628f, 3f, -8365500);
    fillRoundRect(canvas, paint, frontX - 6f, 401f,
                    frontX + 4f, 623f, 3f, -5997735);
    drawStrokeLine(canvas, paint, frontX - 7f, 403f,
            frontX - 7f, 624f, -9614016, 2.3f);
    drawStrokeLine(canvas, paint, frontX + 5f, 447f,
            frontX + 37f, 404f, -8364725, 8f);
    drawStrokeLine(canvas, paint, frontX, 403f,
            s + 10f, 403f, -9416122, 9f);
    drawStrokeLine(canvas, paint, frontX + 1f, 399f,
            s + 12f, 399f, -4878486, 3f);
    Path smoke = new Path();
    smoke.moveTo(frontX - 14f, 397f);
    smoke.quadTo(frontX + 35f, 390f, s + 14f, 395f);
    smoke.lineTo(s + 14f, 399f);
    smoke.lineTo(frontX - 14f, 401f);
    smoke.close();
    resetPaint(paint, -459526);
    canvas.drawPath(smoke, paint);
    fillRoundRect(canvas, paint, frontX - 15f, 618f,
                    frontX + 15f, 630f, 3f, -8100526);
    // The lamp hangs from y 403 down to MID_ROAD_Y; its string start matches the top of the beam
    // drawn above.
    drawSunLamp(canvas, paint, s, MID_ROAD_Y, t, lampWarmth);

    // The ground glow's alpha is 36 * lampWarmth, so it disappears as warmth falls toward 0.
    if (lampWarmth > 0.005f) {
        fillOval(canvas, paint, s - 56f, 614f,
                s + 58f, 632f, (int) (36f * lampWarmth) << 24 | 0xFFD49B);
    }
}

}
