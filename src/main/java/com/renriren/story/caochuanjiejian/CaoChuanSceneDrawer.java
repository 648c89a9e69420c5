/*
 * Renders the story's illustrated scenes onto an Android Canvas through one caller-owned Paint.
 * Every drawing helper resets that Paint before it draws, so no style carries over from one shape
 * to the next. Scene routines such as drawScene, drawSkyWithFade, drawMountains, drawClouds and
 * drawBoat compose figure routines like characters, soldiers, ships, arrows, the drum and tassels,
 * and these end in drawOval, drawRoundRect, drawLine and drawCenteredText. Figures are built in
 * local coordinates inside balanced save/transform/restore blocks, so each call leaves the canvas
 * matrix unchanged. Motion comes from sine terms of time, and scrolling layers use offset with
 * wrap so repeated items re-enter from the opposite edge.
 */
package com.renriren.story.caochuanjiejian;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * Holds only static drawing routines; the private constructor keeps it from being instantiated.
 */
public final class CaoChuanSceneDrawer {
    private CaoChuanSceneDrawer() {
    }

    /**
     * Clears every earlier setting on the shared paint, such as stroke width, text alignment and
     * typeface, before setting a filled, antialiased colour. Every shape helper calls this or
     * applyStroke first, which is why one Paint can be passed to any routine in any order.
     */
    static void resetPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds on resetPaint, so a stroke never inherits state from an earlier draw. Round caps and
     * joins make short lines read as rounded dashes and soften the corners of paths.
     */
    static void applyStroke(Paint paint, int color, float width) {
        resetPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Divides the view height times 0.245 by 190 and the width times 0.31 by 179, keeps the
     * smaller ratio and clamps it to 0.50..1.08. For 1080×1920 the ratios are 2.48 and 1.87, so
     * the result caps at 1.08. For 360×640 they are 0.825 and 0.623, giving 0.623.
     */
    static float computeScale(float width, float height) {
        float smallHeight = height * 0.245f / 190f;
        float smallWidth = width * 0.31f / 179f;
        return Math.max(0.50f, Math.min(1.08f, Math.min(smallHeight, smallWidth)));
    }

    /**
     * Maps local point (75, -150) of drawScene's middle figure to screen x; that figure sits at
     * half the width with scale computeScale × 1.06. With width 1080 and scale 1.08 this gives 540
     * + 85.86 = 625.86. The figure's vertical bob is not included, so the point does not follow
     * it.
     */
    static float fanX(float width, float height) {
        float scale = computeScale(width, height);
        return width * 0.50f + scale * 1.06f * 75f;
    }

    /**
     * Screen y of the same local point: the figure's baseline at 0.762 of the height minus 150
     * scaled units. For a height of 1920 at scale 1.08 that is 1463.04 - 171.72 = 1291.32.
     */
    static float fanY(float width, float height) {
        float scale = computeScale(width, height);
        return height * 0.762f - scale * 1.06f * 150f;
    }

    /**
     * Composes the gathering scene back to front: backdrop, three figures, benches over their
     * lower edge, labels on the benches, then the board with its tied panel and the optional
     * caption and glow. Positions are fractions of w and h, while figure size comes from
     * computeScale, so the layout stretches with the view but figures keep a clamped size.
     */
    static void drawScene(
            Canvas canvas,
            Paint paint,
            float w,
            float h,
            float time,
            boolean bundlesVisible,
            boolean skyVisible
    ) {
        drawBackdrop(canvas, paint, w, h, time);
        float scale = computeScale(w, h);
        float left = w * 0.19f;
        float center = w * 0.50f;
        float right = w * 0.81f;
        float personY = h * 0.762f;
        // Each figure gets its own kind for palette and face, its own scale multiplier and a robe
        // colour. The middle one uses 1.06, the same factor that fanX and fanY assume.
        drawCharacter(canvas, paint, left, personY, scale * 0.99f, 0xFFC97971, time, 2);
        drawCharacter(canvas, paint, center, personY, scale * 1.06f, 0xFFB8D6C3, time, 0);
        drawCharacter(canvas, paint, right, personY, scale * 1.01f, 0xFF7CAAB1, time, 1);
        // Benches start at 0.775 of the height, just below the figures' baseline at 0.762, and are
        // drawn after the figures so they cover the feet. Each bench is centred under its figure,
        // at 0.19, 0.50 and 0.81 of the width.
        float benchLeft = w * 0.085f;
        float benchRight = w * 0.295f;
        float benchTop = h * 0.775f;
        float benchBottom = h * 0.827f;
        drawRoundRect(canvas, paint, benchLeft, benchTop, benchRight, benchBottom, 11f, 0xE9FFF5DB);
        drawRoundRect(canvas, paint, w * 0.375f, benchTop, w * 0.625f, benchBottom, 11f, 0xE9FFF5DB);
        drawRoundRect(canvas, paint, w * 0.70f, benchTop, w * 0.92f, benchBottom, 11f, 0xE9FFF5DB);
        // The text baseline falls inside the bench band (0.775 to 0.827 of the height), so the
        // labels sit on the benches.
        float nameY = h * 0.808f;
        drawCenteredText(canvas, paint, "周瑜", left, nameY, 18f, 0xFF765B4A);
        drawCenteredText(canvas, paint, "诸葛亮", center, nameY, 18f, 0xFF597363);
        drawCenteredText(canvas, paint, "鲁肃", right, nameY, 18f, 0xFF597363);
        float boardLeft = w * 0.16f;
        float boardRight = w * 0.84f;
        float boardTop = h * 0.335f;
        float boardBottom = h * 0.460f;
        drawRoundRect(canvas, paint, boardLeft, boardTop, boardRight, boardBottom, 12f, 0xFFB88956);
        // The tied panel widens by a fixed pixel inset that does not follow the view size: 65 px
        // on each side when bundles are visible, else 14.3 px. At width 1080 its edges land at 313
        // and 767, or at 363.7 and 716.3.
        float wideBoard = bundlesVisible ? 1f : 0.22f;
        float tiedInset = 65f * wideBoard;
        float tied1 = w * 0.35f - tiedInset;
        float tied2 = w * 0.65f + tiedInset;
        float tiedTop = h * 0.350f;
        float tiedBottom = h * 0.445f;
        drawRoundRect(canvas, paint, tied1, tiedTop, tied2, tiedBottom, 11f, 0xFFF4DC9A);
        drawLine(canvas, paint, tied1, tiedTop, tied1, tiedBottom, 0xFF93744F, 6f);
        drawLine(canvas, paint, tied2, tiedTop, tied2, tiedBottom, 0xFF93744F, 6f);
        // The caption baseline at 0.412 of the height lies inside the panel band (0.350 to 0.445),
        // centred on the middle figure.
        if (bundlesVisible) {
            drawCenteredText(canvas, paint, "十万支箭", center, h * 0.412f, 27f, 0xFF88594B);
        }
        // The glow radius of 33 is not multiplied by scale, unlike the figure it is placed
        // against.
        if (skyVisible) {
            drawGlow(canvas, paint, fanX(w, h), fanY(w, h), 33f, time);
        }
    }

    /**
     * Paints a static backdrop: a full-view fill, a pale disc, a row of hedge ovals, the ground
     * from 0.43 of the height down, faint slanted floor lines and a banner band near the top.
     */
    static void drawBackdrop(Canvas canvas, Paint paint, float w, float h, float time) {
        resetPaint(paint, 0xFFE2E5CF);
        canvas.drawRect(0f, 0f, w, h, paint);
        drawOval(canvas, paint, w * 0.78f, 112f, 43f, 43f, 0xB5FFF1CE);
        // Five ovals 0.28 of the width apart start 49 px left of the edge. Odd ones drop 19 px, so
        // the row looks uneven.
        for (int i = 0; i < 5; i++) {
            drawOval(canvas, paint, i * w * 0.28f - 49f, h * 0.350f + i % 2 * 19f, 115f, 49f, 0xFFB4C9AB);
        }
        resetPaint(paint, 0xFFD8BE91);
        canvas.drawRect(0f, h * 0.430f, w, h, paint);
        // Nine lines at i*w/8 run from x=0 to x=w inclusive. Each leans 23 px right between 0.72
        // of the height and the bottom.
        for (int i = 0; i < 9; i++) {
            float lx = i * w / 8f;
            drawLine(canvas, paint, lx, h * 0.720f, lx + 23f, h, 0x30AE8864, 2f);
        }
        // The darker outer rect is drawn first, so the lighter inner one reads as its face inside
        // a border.
        drawRoundRect(canvas, paint, w * 0.03f, h * 0.160f, w * 0.97f, h * 0.260f, 12f, 0xFFBA865B);
        drawRoundRect(canvas, paint, w * 0.06f, h * 0.180f, w * 0.94f, h * 0.220f, 10f, 0xFFF1D9A6);
    }

    /**
     * Draws a boat centred on (cx, cy), with the hull spanning about ±150 local units in x. It
     * reads colours from state.colors entries 0 to 6, so that array needs at least seven entries.
     * Heading rotates the hull, while the soldiers and the small upright item counter-rotate to
     * stay level on screen. Straw rows and their arrows are drawn last, so they sit on top.
     */
    public static void drawBoat(
            Canvas canvas,
            Paint paint,
            VoyageState state,
            float cx,
            float cy,
            float scale,
            float time,
            boolean arrowsVisible
    ) {
        canvas.save();
        // The bob of up to 2.8 px is added before scaling, so it stays the same size in screen
        // pixels at any scale.
        canvas.translate(cx, cy + (float) Math.sin(state.drift * 1.5f) * 2.8f);
        canvas.scale(scale, scale);
        // Rotation comes after scaling and is in degrees, as Canvas.rotate expects. Everything up
        // to the matching restore turns with the hull.
        canvas.rotate(state.heading);
        drawOval(canvas, paint, 2f, 13f, 150f, 74f, 0x3C2D6472);
        Path hull = new Path();
        hull.moveTo(-132f, -55f);
        hull.quadTo(7f, -88f, 121f, -58f);
        hull.quadTo(164f, -5f, 126f, 57f);
        hull.quadTo(0f, 89f, -138f, 60f);
        hull.quadTo(-163f, -1f, -132f, -55f);
        hull.close();
        // Fill and then outline reuse the same Path. Drawing the outline first would let the fill
        // cover its inner half.
        resetPaint(paint, state.colors[0]);
        canvas.drawPath(hull, paint);
        applyStroke(paint, 0xFF745646, 4f);
        canvas.drawPath(hull, paint);
        // A crescent on the right end of the hull, filled with colors[1], shades that side.
        Path under = new Path();
        under.moveTo(103f, -54f);
        under.quadTo(176f, 0f, 108f, 57f);
        under.quadTo(143f, 4f, 103f, -54f);
        under.close();
        resetPaint(paint, state.colors[1]);
        canvas.drawPath(under, paint);
        // Four plank lines at y -39, -12, 15 and 42.
        for (int i = -1; i <= 2; i++) {
            float y = i * 27f - 12f;
            drawLine(canvas, paint, -122f, y, 113f, y, 0x5581574A, 2.2f);
        }
        drawLine(canvas, paint, -118f, -54f, 108f, -54f, state.colors[2], 7f);
        drawLine(canvas, paint, -118f, 54f, 108f, 54f, state.colors[2], 7f);
        // The colors[4] outer rect and colors[3] inner rect form a deck with a rim, crossed by six
        // slanted slats.
        drawRoundRect(canvas, paint, -71f, -38f, 63f, 38f, 19f, state.colors[4]);
        drawRoundRect(canvas, paint, -64f, -34f, 56f, 31f, 18f, state.colors[3]);
        for (int i = 0; i < 6; i++) {
            drawLine(canvas, paint, -54f + i * 20f, -29f, -58f + i * 20f, 27f, 0x37738D8B, 2f);
        }
        // rotate(-heading) cancels the hull rotation, so both soldiers sit at fixed offsets from
        // the boat centre and stay upright at any heading. The inner save/restore brings the hull
        // rotation back for the ropes.
        if (arrowsVisible) {
            canvas.save();
            canvas.rotate(-state.heading);
            drawSoldier(canvas, paint, -25f, 20f, 0.31f, time, 0);
            drawSoldier(canvas, paint, 25f, 20f, 0.29f, time, 1);
            canvas.restore();
        }
        // Ropes sway only while state.rudder exceeds 0.02. The angle swings ±3.5 degrees, driven
        // by drift at seven times the bob rate.
        float ropeAngle = state.rudder > 0.02f ? (float) Math.sin(state.drift * 7f) * 3.5f : 0f;
        // side takes only -1 and 1, mirroring each rope across the hull's long axis. Each rope
        // rotates about its own anchor (-108, ±35), so the attached end stays put.
        for (int side = -1; side <= 1; side += 2) {
            canvas.save();
            canvas.rotate(side * ropeAngle, -108f, side * 35f);
            drawLine(canvas, paint, -108f, side * 35f, -126f, side * 69f, state.colors[5], 5.8f);
            drawOval(canvas, paint, -129f, side * 75f, 7.5f, 10.5f, state.colors[5]);
            canvas.restore();
        }
        // The item moves from y=29 toward -11 by 40 times the value CaoChuanStoryEngine.clamp01
        // returns for heading/180; a returned 0.5 places it at 9. Like the soldiers, it is
        // counter-rotated to stay upright.
        float huluY = 29f - CaoChuanStoryEngine.clamp01(state.heading / 180f) * 40f;
        canvas.save();
        canvas.translate(88f, huluY);
        canvas.rotate(-state.heading);
        drawRoundRect(canvas, paint, -16f, -17f, 16f, 16f, 9f, state.colors[6]);
        drawOval(canvas, paint, 0f, -18f, 19f, 13f, 0xFFEED6A1);
        canvas.restore();
        // Each flag adds the row on its own side, so both rows, one or neither can show.
        if (state.leftStraw) {
            drawStrawRow(canvas, paint, state, 0, time);
        }
        if (state.rightStraw) {
            drawStrawRow(canvas, paint, state, 1, time);
        }
        // Matches the save at the top, undoing the translate, scale and rotate together.
        canvas.restore();
    }

    /**
     * Draws a small emblem at (cx, cy) that rocks ±4 degrees about that point. It is not scaled,
     * so its size is fixed in pixels.
     */
    static void drawRayedEmblem(Canvas canvas, Paint paint, float cx, float cy, float time) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate((float) Math.sin(time * 2f) * 4f);
        drawOval(canvas, paint, 0f, -24f, 18f, 17f, 0xFFE9CC8C);
        drawRoundRect(canvas, paint, -17f, -10f, 17f, 39f, 11f, 0xFFD4AD70);
        drawLine(canvas, paint, -28f, -4f, 28f, -4f, 0xFFAF8C56, 7f);
        for (int i = 0; i < 5; i++) {
            drawLine(canvas, paint, -13f + i * 7f, 3f, -18f + i * 7f, 33f, 0xFFB8975A, 2f);
        }
        canvas.restore();
    }

    /**
     * Draws eight horizontal strokes at y -20 to 15 in steps of 5, each with a short grey stroke
     * slanting up-left from its left end, and a bar crossing them. The whole group is scaled about
     * (cx, cy).
     */
    static void drawWaveLines(Canvas canvas, Paint paint, float cx, float cy, float scale) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        for (int i = 0; i < 8; i++) {
            float y = (i - 4) * 5;
            drawLine(canvas, paint, -32f, y, 35f, y, 0xFF886749, 2.2f);
            drawLine(canvas, paint, -32f, y, -40f, y - 4f, 0xFF9CA7AE, 3f);
        }
        drawRoundRect(canvas, paint, -8f, -24f, 2f, 23f, 4f, 0xFFD8BB77);
        canvas.restore();
    }

    /**
     * strike shrinks the drum by up to 6.5% at strike 1 and adds a ring that closes in as strike
     * grows. For strike 0.5 the scale factor is 0.9675, the ring alpha is 65 and its radius is 69
     * + 11.5 = 80.5.
     */
    static void drawDrum(Canvas canvas, Paint paint, float cx, float cy, float scale, float strike, float time) {
        canvas.save();
        canvas.translate(cx, cy);
        float shrink = 1f - strike * 0.065f;
        canvas.scale(shrink * scale, shrink * scale);
        drawOval(canvas, paint, 0f, 12f, 68f, 50f, 0x47725D52);
        drawRoundRect(canvas, paint, -60f, -15f, 60f, 59f, 20f, 0xFFAA7655);
        drawOval(canvas, paint, 0f, -11f, 61f, 39f, 0xFFF6DCA3);
        applyStroke(paint, 0xFFB78357, 4f);
        // This outline box (-61,-50)-(61,28) is the same ellipse as the face fill centred at
        // (0,-11), so the stroke traces the face edge.
        canvas.drawOval(-61f, -50f, 61f, 28f, paint);
        // Ten studs sit at 36-degree steps on a 50 by 31 ellipse around the face centre, just
        // inside its 61 by 39 edge.
        for (int i = 0; i < 10; i++) {
            double angle = (float) (i * Math.PI * 2d / 10d);
            drawOval(canvas, paint, (float) Math.cos(angle) * 50f, -11f + (float) Math.sin(angle) * 31f, 3.6f, 3.6f, 0xFFC49361);
        }
        // Below 0.03 the ring is skipped. Above it, strike*130 goes into the top byte as the alpha
        // over a warm colour.
        if (strike > 0.03f) {
            int alpha = (int) (strike * 130f);
            applyStroke(paint, (alpha << 24) | 0xFFF1BD, 5f);
            canvas.drawCircle(0f, -10f, 69f + (1f - strike) * 23f, paint);
        }
        canvas.restore();
    }

    /**
     * Draws six drifting clouds in three rows, from 0.4 to about 0.64 of the height. An alpha
     * below 0.16 skips the whole layer. Each row drifts at its own speed, and all of them move
     * left at 0.19 of offset.
     */
    static void drawClouds(Canvas canvas, Paint paint, float w, float h, float time, float offset, float alpha) {
        if (alpha < 0.16f) {
            return;
        }
        for (int i = 0; i < 6; i++) {
            int row = i % 3;
            // wrap keeps x in [0, w+440) before the 190 shift, so clouds cycle through [-190,
            // w+250) and re-enter from the left. The 197 px spacing staggers them.
            float x = wrap(197f * i + (6f + 1.3f * row) * time - 0.19f * offset, w + 440f) - 190f;
            float y = h * 0.4f + row * h * 0.118f + (float) Math.sin(time * 0.36f + i * 1.7f) * 6f;
            // Widths alternate between 125 and 187, and heights are 20, 28 or 36 by row. The last
            // argument, 20 + (i*9)%28, gives 20, 29, 38, 47, 28 and 37 for i from 0 to 5.
            drawCloud(canvas, paint, x, y, 125 + i % 2 * 62, 20 + row * 8, alpha, 20 + i * 9 % 28);
        }
    }

    // The last argument scales with alpha to give the peak opacity of the cloud puffs.
    private static void drawCloud(Canvas canvas, Paint paint, float cx, float cy, float rx, float ry, float alpha, int phase) {
        // Returns at alpha 0.01 or less, so a faded cloud draws nothing. Each oval takes a share
        // of phase*alpha in its top byte. Phase 40 at alpha 1 gives 19 for the highlight, 25 for
        // the body and 13 for both shade ovals.
        if (alpha <= 0.01f) {
            return;
        }
        float peak = phase * alpha;
        int a1 = Math.round(peak * 0.48f);
        int a2 = Math.round(peak * 0.62f);
        int shadow = Math.round(peak * 0.32f);
        // The outer oval is wider and taller than the three puffs, giving them a soft halo.
        drawOval(canvas, paint, cx, cy, rx * 1.28f, ry * 1.48f, (shadow << 24) | 0xE4E9F0);
        drawOval(canvas, paint, cx - rx * 0.19f, cy + ry * 0.08f, rx * 0.93f, ry * 0.91f, (a2 << 24) | 0xF4F6FA);
        drawOval(canvas, paint, cx + rx * 0.32f, cy - ry * 0.12f, rx * 0.70f, ry * 0.72f, (a1 << 24) | 0xF9FAFD);
        drawOval(canvas, paint, cx - rx * 0.54f, cy + ry * 0.14f, rx * 0.43f, ry * 0.54f, (shadow << 24) | 0xD8E0EB);
    }

    /**
     * Draws two concentric outline rings whose radius pulses ±5.5% with time, the outer one 5 px
     * beyond the inner. Width and radius are in pixels and do not follow computeScale.
     */
    static void drawGlow(Canvas canvas, Paint paint, float cx, float cy, float radius, float time) {
        float pulse = radius * (1f + 0.055f * (float) Math.sin(time * 3.4f));
        applyStroke(paint, 0x91FFFFFF, 5f);
        canvas.drawCircle(cx, cy, pulse, paint);
        applyStroke(paint, 0xB8FFE5A0, 2.5f);
        canvas.drawCircle(cx, cy, pulse + 5f, paint);
    }

    /**
     * Draws the far bank in fixed x coordinates that run out to about 2640; only the vertical
     * placement follows h. The order is a house at the left, a row of bushes, then a walled camp
     * with a tower and optional mist over it.
     */
    static void drawMountains(Canvas canvas, Paint paint, float h, float time, float mist) {
        // The house uses h capped at 870, so on tall views it stops moving down while the hills
        // still follow the full height.
        float limited = Math.min(h, 870f);
        drawRoundRect(canvas, paint, -120f, Math.min(h * 0.32f, 260f), 235f, Math.min(h * 0.395f, 300f), 19f, 0xFFA5B98E);
        drawRoundRect(canvas, paint, 54f, limited * 0.24f, 199f, limited * 0.34f, 8f, 0xFFB68B66);
        Path roof = new Path();
        float eaveY = limited * 0.25f;
        roof.moveTo(38f, eaveY);
        roof.lineTo(122f, limited * 0.19f);
        roof.lineTo(212f, eaveY);
        roof.close();
        resetPaint(paint, 0xFF665A52);
        canvas.drawPath(roof, paint);
        for (int i = 0; i < 3; i++) {
            drawRoundRect(canvas, paint, 70f + i * 38, limited * 0.278f, 88f + i * 38, limited * 0.31f, 2f, 0xFFFFE1A0);
        }
        // Nineteen bushes sit 114 px apart from x=306 to 2358, each with three twigs 19 px apart.
        // i%3 sets their size and lifts the smallest to 0.27 of the height, while the others sit
        // at 0.31.
        for (int i = 0; i < 19; i++) {
            float x = 306f + i * 114f;
            int size = i % 3;
            float y = h * (size == 0 ? 0.27f : 0.31f);
            drawOval(canvas, paint, x, y, 43 + size * 11, 14 + size * 5, 0xFF8FAB91);
            for (int j = 0; j < 3; j++) {
                float offset = j * 19;
                drawLine(canvas, paint, x - 20f + offset, y, x - 27f + offset, y - 11f, 0xFF93A775, 1.8f);
            }
        }
        // Walled camp further along the bank
        drawRoundRect(canvas, paint, 2180f, h * 0.25f, 2640f, h * 0.34f, 13f, 0xFF758F83);
        // Thirteen posts 33 px apart from x=2193 rise above the wall top to 0.226 of the height,
        // forming a palisade.
        for (int i = 0; i < 13; i++) {
            float x = 2193 + i * 33;
            drawRoundRect(canvas, paint, x, h * 0.226f, x + 14f, h * 0.335f, 3f, 0xFF686F66);
        }
        float towerTop = h * 0.15f;
        float towerBottom = h * 0.28f;
        // The tower's body, roof, eave, pillars, door, lit spot and two lanterns are layered in
        // this order, so later pieces sit on the body.
        drawRoundRect(canvas, paint, 2313f, towerTop, 2440f, towerBottom, 3f, 0xFF8A7968);
        Path towerRoof = new Path();
        towerRoof.moveTo(2303f, towerTop);
        towerRoof.lineTo(2375f, h * 0.075f);
        towerRoof.lineTo(2451f, towerTop);
        towerRoof.close();
        resetPaint(paint, 0xFF34383B);
        canvas.drawPath(towerRoof, paint);
        float eave = h * 0.151f;
        drawLine(canvas, paint, 2303f, eave, 2451f, eave, 0xFF292D31, 3.2f);
        float pillarTop = h * 0.16f;
        drawLine(canvas, paint, 2319f, pillarTop, 2319f, towerBottom, 0xFF675B53, 3f);
        drawLine(canvas, paint, 2435f, pillarTop, 2435f, towerBottom, 0xFF675B53, 3f);
        drawRoundRect(canvas, paint, 2362f, h * 0.212f, 2390f, towerBottom, 2f, 0xFF564F4B);
        drawOval(canvas, paint, 2384f, h * 0.254f, 1.8f, 1.8f, 0xFFFFDA91);
        float lanternY = h * 0.203f;
        drawOval(canvas, paint, 2338f, lanternY, 7f, 9f, 0xFFEAC98F);
        drawOval(canvas, paint, 2414f, lanternY, 7f, 9f, 0xFFEAC98F);
        // Mist appears only above 0.12. Five puffs over the camp sway ±21 px, with phase values
        // 21, 28, 35, 22 and 29.
        if (mist > 0.12f) {
            for (int i = 0; i < 5; i++) {
                int row = i % 3;
                float x = 2160f + i * 112f + (float) Math.sin(time * 0.22f + i) * 21f;
                drawCloud(canvas, paint, x, h * (0.22f + row * 0.045f), 95 + row * 23, 16 + i % 2 * 8, mist, 21 + i * 7 % 20);
            }
        }
    }

    /**
     * Daytime form of drawSkyWithFade with night fixed at 0, so neither the dark wash nor the
     * stars are drawn.
     */
    static void drawSky(Canvas canvas, Paint paint, float w, float h, float time, float offset, float alpha) {
        drawSkyWithFade(canvas, paint, w, h, time, offset, alpha, 0f);
    }

    /**
     * Paints sky, far clouds, water, ripples, an optional night wash with stars, and then near
     * clouds, so the night tint does not darken them. For parallax, each layer shifts by its own
     * share of offset: far clouds 0.105, ripples 0.58, stars 0.015, near clouds 0.13. wrap
     * recycles items across the width.
     */
    static void drawSkyWithFade(
            Canvas canvas,
            Paint paint,
            float w,
            float h,
            float time,
            float offset,
            float alpha,
            float night
    ) {
        resetPaint(paint, 0xFFB4DCEC);
        canvas.drawRect(0f, 0f, w, h, paint);
        drawOval(canvas, paint, w * 0.78f, 121f, 34f, 34f, 0xB5FFF1C9);
        for (int i = 0; i < 7; i++) {
            float x = wrap(i * 171f - offset * 0.105f + time * (1.4f + i % 3), w + 380f) - 130f;
            // Far clouds keep at least 0.48 opacity at alpha 0 and reach 0.88 at alpha 1. Their
            // phase values are 28 + (i*13)%31.
            drawCloud(canvas, paint, x, h * 0.285f + i % 3 * 19f, 134f, 48f, 0.48f + alpha * 0.4f, i * 13 % 31 + 28);
        }
        resetPaint(paint, 0xFF6CBAC9);
        canvas.drawRect(0f, h * 0.300f, w, h, paint);
        // A 13 by 7 grid of short ripple strokes, with rows 0.051 of the height apart starting at
        // 0.335. Speed and length vary by row, so neighbouring rows do not move in step.
        for (int row = 0; row < 13; row++) {
            for (int col = 0; col < 7; col++) {
                float x = wrap(col * 128f + time * (16f + row % 4 * 4f) - offset * 0.58f, w + 140f) - 70f;
                float y = h * 0.335f + row * (h * 0.051f) + (float) Math.sin(time * 1.2f + col) * 2.2f;
                drawLine(canvas, paint, x, y, x + 24f + row % 3 * 9f, y - 1f, 0x68DDF6EC, 1.5f + row % 3 * 0.35f);
            }
        }
        if (night > 0.001f) {
            // The wash is capped at 0.82 opacity. Night 1 gives 0.69*255, truncated to 175, and
            // any night above about 1.19 gives the cap of 209.
            int nightAlpha = (int) (Math.min(0.82f, night * 0.69f) * 255f);
            resetPaint(paint, (nightAlpha << 24) | 0x101F3D);
            canvas.drawRect(0f, 0f, w, h, paint);
            // Nine stars take night*112 as their alpha. They barely move with offset, so they look
            // far away.
            for (int i = 0; i < 9; i++) {
                float x = wrap(i * 123.3f - offset * 0.015f, w + 100f) - 30f;
                drawOval(canvas, paint, x, 48f + i % 4 * 31f, 1.2f, 1.2f, (((int) (night * 112f)) << 24) | 0xFFF3C9);
            }
        }
        // Near clouds use alpha directly, so at alpha 0.01 or less drawCloud draws nothing for
        // them.
        for (int i = 0; i < 7; i++) {
            float x = wrap(i * 179f + time * (4.6f + i % 3 * 1.2f) - offset * 0.13f, w + 390f) - 145f;
            drawCloud(canvas, paint, x, h * 0.330f + i % 3 * 26f + (float) Math.sin(time * 0.39f + i) * 5f, 135f + i % 3 * 43f, 31f + i % 2 * 9f, alpha, i * 11 % 35 + 22);
        }
    }

    /**
     * Draws one arrow with its tip at (cx, cy) and its tail toward (fromX, fromY). The canvas
     * turns so local +x faces the from point; the shaft runs 43 units that way, and the head at
     * the origin points back along -x.
     */
    static void drawArrow(Canvas canvas, Paint paint, float fromX, float fromY, float cx, float cy, float scale) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate((float) Math.toDegrees(Math.atan2(fromY - cy, fromX - cx)));
        canvas.scale(scale, scale);
        drawLine(canvas, paint, 0f, 0f, 43f, 0f, 0xFF815B40, 2.6f);
        Path head = new Path();
        head.moveTo(-6f, 0f);
        head.lineTo(5f, -4f);
        head.lineTo(5f, 4f);
        head.close();
        resetPaint(paint, 0xFF8399A0);
        canvas.drawPath(head, paint);
        // The fletching at 40 to 49 units marks the tail end, away from the tip.
        drawLine(canvas, paint, 40f, 0f, 49f, -6f, 0xFFF2E3BF, 2f);
        drawLine(canvas, paint, 40f, 0f, 49f, 6f, 0xFFF2E3BF, 2f);
        canvas.restore();
    }

    /**
     * Draws four swaying straw bundles along one side of the boat, at y=-62 for side 0 and y=62
     * otherwise, then the arrows stuck in them. Everything is in the boat's local frame.
     */
    static void drawStrawRow(Canvas canvas, Paint paint, VoyageState state, int side, float time) {
        float laneY = side == 0 ? -62f : 62f;
        for (int i = 0; i < 4; i++) {
            float x = -95f + i * 61f;
            float sway = (float) Math.sin(time * 1.6f + i) * 1.3f;
            drawOval(canvas, paint, x, laneY + sway, 21f, 13f, 0xFFDCBB78);
            for (int j = 0; j < 6; j++) {
                drawLine(canvas, paint, x - 18f + j * 7f, laneY - 7f + sway, x - 20f + j * 7f, laneY + 10f + sway, 0xFFB99458, 1.7f);
            }
        }
        // The count scales state.arrowsAt(side) by the uncollected share out of 3, rounds it and
        // floors it at 0. For example, 9 with collected 1 gives 6, and collected 3 gives 0.
        // LayoutMath supplies the spot for each index from 1 up.
        int count = Math.max(0, Math.round(state.arrowsAt(side) * (3 - state.collected) / 3f));
        for (int i = 1; i <= count; i++) {
            float x = LayoutMath.arrowPosition(i);
            float y = LayoutMath.lanePosition(side, i);
            // Side 0 arrows point down-left and the others up-right. Each tip is offset 12 px
            // sideways and 8 px vertically from the computed spot.
            if (side == 0) {
                drawArrow(canvas, paint, x + 18f, y - 9f, x - 12f, y + 8f, 1f);
            } else {
                drawArrow(canvas, paint, x - 18f, y + 9f, x + 12f, y - 8f, 1f);
            }
        }
    }

    /**
     * Draws one seated figure on baseline (cx, cy), bobbing up to 1.5 px with a per-kind phase,
     * then scaled. kind chooses the palette, face details and headwear, and robe sets the main
     * body colour. Parts are layered back to front, with drawHead near the end and, for kind 0
     * only, the tassels last.
     */
    static void drawCharacter(Canvas canvas, Paint paint, float cx, float cy, float scale, int robe, float time, int kind) {
        canvas.save();
        canvas.translate(cx, cy + (float) Math.sin(time * 1.2f + kind * 0.7f) * 1.5f);
        canvas.scale(scale, scale);
        int outline = kind == 0 ? 0xFF66877B : kind == 1 ? 0xFF4E7580 : 0xFF94545A;
        int robeDark = kind == 0 ? 0xFF8BB5A5 : kind == 1 ? 0xFF5D9099 : 0xFFAC6262;
        int hat = kind == 0 ? 0xFFF8D7B6 : kind == 1 ? 0xFFF4D1B0 : 0xFFF5C99F;
        int hatLine = kind == 2 ? 0xFFFFDEC2 : kind == 1 ? 0xFFE4F3E7 : 0xFFFFF4D9;
        // skin is the dark tone used for hair, brows and closed eyes, and drawHead receives it as
        // its hair colour.
        int skin = kind == 2 ? 0xFF3B343D : 0xFF353E45;
        int belt = kind == 2 ? 0xFFF1CA78 : 0xFFF0DDAA;
        drawOval(canvas, paint, 0f, 2f, 45f, 8f, 0x3B64584C);
        drawOval(canvas, paint, -18f, -1f, 14f, 6f, 0xFF53484D);
        drawOval(canvas, paint, 18f, -1f, 14f, 6f, 0xFF53484D);
        // Pieces drawn before the robe sit behind it. Kind 0 gets dark straps, kind 2 a hair mass
        // with a trailing lock, and the rest a plain hair oval.
        if (kind == 0) {
            drawLine(canvas, paint, -19f, -157f, -30f, -113f, 0xFF39474A, 7f);
            drawLine(canvas, paint, 20f, -157f, 29f, -115f, 0xFF39474A, 7f);
            drawLine(canvas, paint, -16f, -168f, -31f, -121f, 0xFF566D70, 5f);
        } else if (kind == 2) {
            drawOval(canvas, paint, 0f, -148f, 29f, 33f, skin);
            drawLine(canvas, paint, 22f, -143f, 25f, -113f, skin, 7f);
        } else {
            drawOval(canvas, paint, 0f, -139f, 28f, 32f, skin);
        }
        Path robePath = new Path();
        robePath.moveTo(-22f, -107f);
        robePath.cubicTo(-38f, -105f, -43f, -96f, -46f, -82f);
        robePath.lineTo(-52f, -65f);
        robePath.quadTo(-54f, -52f, -43f, -49f);
        robePath.quadTo(-36f, -48f, -30f, -59f);
        robePath.lineTo(-29f, -43f);
        robePath.quadTo(-33f, -21f, -39f, 0f);
        robePath.quadTo(0f, 10f, 39f, 0f);
        robePath.quadTo(34f, -23f, 29f, -43f);
        robePath.lineTo(31f, -59f);
        robePath.quadTo(38f, -48f, 45f, -50f);
        robePath.quadTo(56f, -54f, 52f, -65f);
        robePath.lineTo(45f, -84f);
        robePath.cubicTo(41f, -98f, 34f, -105f, 22f, -107f);
        robePath.close();
        resetPaint(paint, robe);
        canvas.drawPath(robePath, paint);
        applyStroke(paint, outline, 2.6f);
        canvas.drawPath(robePath, paint);
        Path cloth = new Path();
        cloth.moveTo(-12f, -101f);
        cloth.lineTo(0f, -77f);
        cloth.lineTo(11f, -101f);
        cloth.lineTo(20f, -97f);
        cloth.quadTo(14f, -60f, 18f, -4f);
        cloth.quadTo(1f, 0f, -17f, -4f);
        cloth.quadTo(-10f, -59f, -19f, -97f);
        cloth.close();
        resetPaint(paint, hatLine);
        canvas.drawPath(cloth, paint);
        // The V strip is stroked twice, thick in the belt colour and then thin in the outline
        // colour, so it shows as a band with a dark centre line.
        Path vBelt = new Path();
        vBelt.moveTo(-18f, -105f);
        vBelt.lineTo(0f, -79f);
        vBelt.lineTo(18f, -105f);
        applyStroke(paint, belt, 7f);
        canvas.drawPath(vBelt, paint);
        applyStroke(paint, outline, 2f);
        canvas.drawPath(vBelt, paint);
        drawLine(canvas, paint, -16f, -16f, 16f, -16f, outline, 2f);
        drawRoundRect(canvas, paint, -27f, -49f, 27f, -39f, 5f, robeDark);
        drawRoundRect(canvas, paint, -10f, -51f, 10f, -37f, 5f, belt);
        drawOval(canvas, paint, 0f, -43f, 4.2f, 5.5f, kind == 2 ? 0xFFDA8A4D : 0xFF77A9A2);
        drawLine(canvas, paint, 0f, -38f, 0f, -28f, belt, 2.3f);
        drawLine(canvas, paint, -28f, -7f, -33f, 0f, belt, 2f);
        drawLine(canvas, paint, 28f, -7f, 33f, 0f, belt, 2f);
        drawLine(canvas, paint, -49f, -56f, -35f, -58f, hatLine, 9f);
        drawLine(canvas, paint, 36f, -58f, 49f, -56f, hatLine, 9f);
        drawOval(canvas, paint, -42f, -58f, 8f, 8f, hat);
        // Kind 0 gets no right hand here. drawTassels draws it at (31, -83) in the gold tone, so
        // it moves with that rotation.
        if (kind != 0) {
            drawOval(canvas, paint, 43f, -58f, 8f, 8f, hat);
        }
        drawRoundRect(canvas, paint, -10f, -115f, 10f, -100f, 6f, hat);
        drawOval(canvas, paint, 0f, -135f, 29f, 31f, hat);
        drawOval(canvas, paint, -28f, -132f, 5.5f, 8f, hat);
        drawOval(canvas, paint, 28f, -132f, 5.5f, 8f, hat);
        drawOval(canvas, paint, -20f, -123f, 7f, 4f, 0x46ED8F84);
        drawOval(canvas, paint, 20f, -123f, 7f, 4f, 0x46ED8F84);
        // A figure blinks during the last 0.18 of every 4.9 time units, and the 1.43 offset per
        // kind keeps figures from blinking together. For negative time the remainder is never
        // positive, so no blink occurs.
        boolean blink = ((time + kind * 1.43f) % 4.9f) > 4.72f;
        if (blink) {
            drawLine(canvas, paint, -17f, -137f, -5f, -137f, skin, 2.7f);
            drawLine(canvas, paint, 5f, -137f, 17f, -137f, skin, 2.7f);
        } else {
            drawOval(canvas, paint, -11f, -137f, 6.6f, 7.6f, 0xFFFFFDF9);
            drawOval(canvas, paint, 11f, -137f, 6.6f, 7.6f, 0xFFFFFDF9);
            drawOval(canvas, paint, -10.5f, -136.5f, 3.5f, 5.3f, 0xFF333E46);
            drawOval(canvas, paint, 11.5f, -136.5f, 3.5f, 5.3f, 0xFF333E46);
            drawOval(canvas, paint, -12f, -139.4f, 1.9f, 2.1f, 0xFFFFFFFF);
            drawOval(canvas, paint, 10f, -139.4f, 1.9f, 2.1f, 0xFFFFFFFF);
        }
        // Kind 2 gets straight brows that slant down toward the centre; the other kinds share
        // curved brows.
        if (kind == 2) {
            drawLine(canvas, paint, -17f, -147f, -5f, -145f, skin, 3f);
            drawLine(canvas, paint, 5f, -145f, 17f, -147f, skin, 3f);
        } else {
            Path brow = new Path();
            brow.moveTo(-18f, -147f);
            brow.quadTo(-11f, -150f, -4f, -147f);
            brow.moveTo(4f, -147f);
            brow.quadTo(11f, -150f, 18f, -147f);
            applyStroke(paint, skin, 2.7f);
            canvas.drawPath(brow, paint);
        }
        drawOval(canvas, paint, 0f, -125f, 3.1f, 3.7f, 0xFFDFAF91);
        // The mouth differs by kind: kind 0 gets a wavy line, a lower curve and a small pointed
        // beard; kind 1 a smile with two short lines; the rest a slightly crooked smile.
        if (kind == 0) {
            Path mouth = new Path();
            mouth.moveTo(-11f, -117f);
            mouth.quadTo(-5f, -120f, 0f, -117f);
            mouth.quadTo(5f, -120f, 11f, -117f);
            applyStroke(paint, 0xFF6E6560, 1.5f);
            canvas.drawPath(mouth, paint);
            Path stripe = new Path();
            stripe.moveTo(-6f, -113f);
            stripe.quadTo(0f, -108f, 6f, -113f);
            applyStroke(paint, 0xFFAD756B, 1.6f);
            canvas.drawPath(stripe, paint);
            Path beard = new Path();
            beard.moveTo(-5f, -106f);
            beard.quadTo(-4f, -99f, 0f, -94f);
            beard.quadTo(4f, -99f, 5f, -106f);
            beard.quadTo(0f, -103f, -5f, -106f);
            beard.close();
            resetPaint(paint, 0xFF687171);
            canvas.drawPath(beard, paint);
        } else if (kind == 1) {
            Path mouth = new Path();
            mouth.moveTo(-8f, -115f);
            mouth.quadTo(0f, -106f, 8f, -115f);
            applyStroke(paint, 0xFFAD7165, 2f);
            canvas.drawPath(mouth, paint);
            drawLine(canvas, paint, -8f, -119f, -2f, -118f, 0xFF72645D, 1.5f);
            drawLine(canvas, paint, 2f, -118f, 8f, -119f, 0xFF72645D, 1.5f);
        } else {
            Path mouth = new Path();
            mouth.moveTo(-9f, -116f);
            mouth.quadTo(0f, -107f, 10f, -117f);
            applyStroke(paint, 0xFFB16C61, 2.2f);
            canvas.drawPath(mouth, paint);
        }
        // Headwear comes after the face so its lower edge covers the top of the head oval.
        drawHead(canvas, paint, kind, skin, belt);
        if (kind == 0) {
            drawTassels(canvas, paint, time, hat);
        }
        canvas.restore();
    }

    /**
     * Draws the top of the head by kind. Kind 0 gets a dark cap with two trailing side strokes,
     * kind 1 a cap with two side lobes, and the others a bun on top with a banded crown. hair is
     * the figure's dark tone and accent is its belt colour.
     */
    private static void drawHead(Canvas canvas, Paint paint, int kind, int hair, int accent) {
        if (kind == 0) {
            Path hat = new Path();
            hat.moveTo(-23f, -158f);
            hat.quadTo(-19f, -175f, -11f, -174f);
            hat.quadTo(-6f, -194f, 2f, -188f);
            hat.quadTo(11f, -193f, 13f, -174f);
            hat.quadTo(25f, -174f, 24f, -156f);
            hat.quadTo(0f, -150f, -23f, -158f);
            hat.close();
            resetPaint(paint, 0xFF424F56);
            canvas.drawPath(hat, paint);
            applyStroke(paint, 0xFF65747A, 2f);
            canvas.drawPath(hat, paint);
            Path wings = new Path();
            wings.moveTo(-20f, -159f);
            wings.quadTo(-26f, -141f, -33f, -123f);
            wings.moveTo(20f, -159f);
            wings.quadTo(27f, -147f, 30f, -127f);
            applyStroke(paint, 0xFF627980, 4.5f);
            canvas.drawPath(wings, paint);
            drawLine(canvas, paint, -18f, -157f, 18f, -156f, 0xFFD3C18B, 3.3f);
            drawOval(canvas, paint, 0f, -167f, 3.4f, 3.5f, accent);
        } else if (kind == 1) {
            Path hat = new Path();
            hat.moveTo(-26f, -153f);
            hat.quadTo(-25f, -172f, -8f, -171f);
            hat.quadTo(8f, -179f, 23f, -168f);
            hat.lineTo(28f, -153f);
            hat.quadTo(0f, -149f, -26f, -153f);
            hat.close();
            resetPaint(paint, 0xFF526E76);
            canvas.drawPath(hat, paint);
            Path ears = new Path();
            ears.moveTo(-22f, -161f);
            ears.quadTo(-41f, -170f, -44f, -163f);
            ears.quadTo(-38f, -155f, -24f, -155f);
            ears.close();
            ears.moveTo(22f, -161f);
            ears.quadTo(41f, -170f, 44f, -163f);
            ears.quadTo(38f, -155f, 24f, -155f);
            ears.close();
            resetPaint(paint, 0xFF425E65);
            canvas.drawPath(ears, paint);
            drawLine(canvas, paint, -22f, -156f, 22f, -156f, accent, 3f);
            drawOval(canvas, paint, 0f, -164f, 3.5f, 3.5f, 0xFFC4E4D3);
        } else {
            drawOval(canvas, paint, 0f, -168f, 15f, 13f, hair);
            drawRoundRect(canvas, paint, -8f, -187f, 8f, -166f, 6f, hair);
            drawOval(canvas, paint, 0f, -183f, 8f, 7f, 0xFFAA695A);
            Path top = new Path();
            top.moveTo(-26f, -153f);
            top.quadTo(-18f, -171f, -3f, -160f);
            top.quadTo(12f, -175f, 26f, -153f);
            top.quadTo(0f, -159f, -26f, -153f);
            top.close();
            resetPaint(paint, hair);
            canvas.drawPath(top, paint);
            drawLine(canvas, paint, -24f, -156f, 24f, -156f, 0xFFE5BB73, 5f);
            drawOval(canvas, paint, 0f, -157f, 5f, 4f, 0xFFFFE7A5);
        }
    }

    /**
     * Draws a held item of seven cloth strands fanning out from a handle, plus the hand holding
     * it. The whole group rocks ±2.2 degrees about (33, -83), beside the hand. Colours are fixed
     * except the hand, which uses gold.
     */
    private static void drawTassels(Canvas canvas, Paint paint, float time, int gold) {
        canvas.save();
        canvas.rotate((float) Math.sin(time * 1.4f) * 2.2f, 33f, -83f);
        float[] x = {37f, 49f, 63f, 77f, 92f, 102f, 109f};
        float[] y = {-169f, -186f, -193f, -190f, -180f, -164f, -145f};
        for (int i = 0; i < x.length; i++) {
            // Bases shift by 0.30 and 0.35 units per strand, so the roots do not stack on one
            // point.
            float sx = 40f + i * 0.30f;
            float sy = -116f + i * 0.35f;
            float tx = x[i];
            float ty = y[i];
            float vx = tx - sx;
            float vy = ty - sy;
            float length = (float) Math.sqrt(vx * vx + vy * vy);
            // (nx, ny) is the unit normal of the strand axis. ny equals the axis' x direction and
            // vy/length its y direction, which the tip and midrib steps below use.
            float nx = -vy / length;
            float ny = vx / length;
            float clothWidth = i == 0 || i == x.length - 1 ? 10.3f : 12.2f;
            Path cloth = new Path();
            cloth.moveTo(sx, sy);
            // Each strand is a leaf shape whose sides bulge by clothWidth at 62% of the way out.
            // The sides meet the tip 0.38 of that width off the axis, and the tip curve bows 3
            // units past the end point.
            cloth.quadTo(sx + vx * 0.62f + nx * clothWidth, sy + vy * 0.62f + ny * clothWidth, tx + nx * clothWidth * 0.38f, ty + ny * clothWidth * 0.38f);
            cloth.quadTo(tx + ny * 3f, ty + vy / length * 3f, tx - nx * clothWidth * 0.38f, ty - ny * clothWidth * 0.38f);
            cloth.quadTo(sx + vx * 0.62f - nx * clothWidth, sy + vy * 0.62f - ny * clothWidth, sx, sy);
            cloth.close();
            int tone = i % 3 == 0 ? 0xFFFFF9E9 : i % 3 == 1 ? 0xFFF5F6F0 : 0xFFE8F0ED;
            resetPaint(paint, tone);
            canvas.drawPath(cloth, paint);
            applyStroke(paint, 0xFFBFCBC7, 1.3f);
            canvas.drawPath(cloth, paint);
            // The midrib runs from 22% along the axis to 8 units short of the tip, and strands
            // alternate between two faint tones.
            drawLine(canvas, paint, sx + vx * 0.22f, sy + vy * 0.22f, tx - ny * 8f, ty - vy / length * 8f, i % 2 == 0 ? 0x95A7B9B4 : 0x90B5C4BE, 1.05f);
            // Two veins at 53% and 69% along the axis reach to one side by 58% of clothWidth,
            // tilted slightly outward.
            for (int j = 0; j < 2; j++) {
                float t = 0.53f + j * 0.16f;
                float ax = sx + vx * t;
                float ay = sy + vy * t;
                drawLine(canvas, paint, ax, ay, ax + nx * clothWidth * 0.58f + vx * 0.035f, ay + ny * clothWidth * 0.58f + vy * 0.035f, 0x82B4C4BB, 0.7f);
            }
        }
        drawLine(canvas, paint, 30f, -76f, 42f, -118f, 0xFF8D765D, 5.2f);
        drawLine(canvas, paint, 32f, -80f, 43f, -117f, 0xFFDDC493, 1.7f);
        drawOval(canvas, paint, 42f, -118f, 5.5f, 5.5f, 0xFFC7A777);
        drawOval(canvas, paint, 42f, -118f, 2.8f, 2.8f, 0xFFFFE4A6);
        drawOval(canvas, paint, 31f, -83f, 8f, 8f, gold);
        drawLine(canvas, paint, 29f, -82f, 33f, -78f, 0xFFE1AD8E, 1.3f);
        canvas.restore();
    }

    /**
     * Shortcut for an unrotated ship with variant 0.
     */
    static void drawWarship(Canvas canvas, Paint paint, float cx, float cy, float scale, float time) {
        drawShipHull(canvas, paint, cx, cy, scale, time, 0f, 0);
    }

    /**
     * Draws a ship at (cx, cy), rotated by angle degrees before scaling, so it turns about its own
     * centre. The hull spans roughly -90 to 96 local units along its length, with a bow triangle
     * at +x.
     */
    static void drawShipHull(Canvas canvas, Paint paint, float cx, float cy, float scale, float time, float angle, int variant) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);
        canvas.scale(scale, scale);
        drawOval(canvas, paint, 0f, 10f, 86f, 30f, 0x3C295A70);
        Path hull = new Path();
        hull.moveTo(-85f, -28f);
        hull.quadTo(8f, -38f, 77f, -25f);
        hull.quadTo(99f, 0f, 75f, 28f);
        hull.quadTo(-2f, 41f, -85f, 28f);
        hull.quadTo(-94f, 0f, -85f, -28f);
        hull.close();
        resetPaint(paint, 0xFF956F56);
        canvas.drawPath(hull, paint);
        applyStroke(paint, 0xFF6C574C, 3f);
        canvas.drawPath(hull, paint);
        drawRoundRect(canvas, paint, -45f, -21f, 40f, 22f, 10f, 0xFF7D9C99);
        // Three rowing spots per side at x = -43, -3 and 37, on y = ±27 along the hull's edges.
        for (int side = -1; side <= 1; side += 2) {
            for (int j = 0; j < 3; j++) {
                drawOval(canvas, paint, j * 40 - 43, side * 27, 12f, 9f, 0xFFDDC18D);
            }
        }
        Path bow = new Path();
        bow.moveTo(66f, -27f);
        bow.lineTo(96f, 0f);
        bow.lineTo(65f, 27f);
        bow.close();
        resetPaint(paint, 0xFFB68B65);
        canvas.drawPath(bow, paint);
        canvas.restore();
    }

    /**
     * Draws a small soldier standing on (cx, cy). side picks one of two armour palettes and shifts
     * the bob phase, and the 0.9 px bob is applied before scaling.
     */
    static void drawSoldier(Canvas canvas, Paint paint, float cx, float cy, float scale, float time, int side) {
        canvas.save();
        canvas.translate(cx, cy + (float) Math.sin(time * 1.5f + side * 0.5f) * 0.9f);
        canvas.scale(scale, scale);
        Path armor = new Path();
        armor.moveTo(-17f, -62f);
        armor.lineTo(-27f, -40f);
        armor.lineTo(-20f, -15f);
        armor.lineTo(-23f, 0f);
        armor.lineTo(23f, 0f);
        armor.lineTo(20f, -15f);
        armor.lineTo(27f, -40f);
        armor.lineTo(17f, -62f);
        armor.close();
        resetPaint(paint, side == 0 ? 0xFF879D9D : 0xFF9F897B);
        canvas.drawPath(armor, paint);
        drawRoundRect(canvas, paint, -18f, -59f, 18f, -37f, 5f, side == 0 ? 0xFF617A7D : 0xFF7C7772);
        drawOval(canvas, paint, 0f, -78f, 23f, 25f, 0xFFECCDAA);
        drawOval(canvas, paint, -8f, -81f, 2.5f, 3.1f, 0xFF3D4347);
        drawOval(canvas, paint, 9f, -81f, 2.5f, 3.1f, 0xFF3D4347);
        applyStroke(paint, 0xFF866A54, 1.8f);
        // A 135-degree arc starting at 20 degrees, just below the eyes, forms the mouth.
        canvas.drawArc(-7f, -80f, 8f, -68f, 20f, 135f, false, paint);
        drawRoundRect(canvas, paint, -25f, -109f, 25f, -94f, 7f, 0xFF586E77);
        drawRoundRect(canvas, paint, -13f, -117f, 13f, -98f, 3f, 0xFF718993);
        canvas.restore();
    }

    /**
     * Converts a centre and two radii into the bounding box that Canvas.drawOval expects; equal
     * radii give a circle.
     */
    static void drawOval(Canvas canvas, Paint paint, float cx, float cy, float rx, float ry, int color) {
        resetPaint(paint, color);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    /**
     * The same radius is used for both corner axes.
     */
    static void drawRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        resetPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Round caps make each line extend past its end points by half its width.
     */
    static void drawLine(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY, int color, float width) {
        applyStroke(paint, color, width);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * Centres the text on cx with y as its baseline, and requests a bold rounded sans-serif family
     * on every call.
     */
    static void drawCenteredText(Canvas canvas, Paint paint, String text, float cx, float y, float size, int color) {
        resetPaint(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size);
        canvas.drawText(text, cx, y, paint);
    }

    /**
     * Returns a value in [0, modulo) even for negative input, which plain % does not. For
     * wrap(-50, 300): -50 % 300 is -50, adding 300 gives 250, and 250 % 300 stays 250. Items
     * pushed past the left edge therefore reappear on the right.
     */
    private static float wrap(float value, float modulo) {
        return ((value % modulo) + modulo) % modulo;
    }
}
