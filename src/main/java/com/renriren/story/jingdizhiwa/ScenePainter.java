/*
 * Static drawing routines paint every scene of the story onto an Android Canvas in a fixed 420 by
 * 780 coordinate space. Scene methods paint back to front and take an animation clock t, and every
 * moving part is either a sine of t or a position that advances linearly with t. Character methods
 * save the canvas, translate and scale it, draw in a local frame whose feet sit near y 0 with the
 * body reaching up to negative y, and restore before returning. All methods share one
 * caller-supplied Paint, and each drawing step first resets it through setupFillPaint or
 * setupStrokePaint, so no colour or style carries from one shape to the next. Saves are paired
 * with restores inside every method that transforms, clips or opens a layer, except
 * clipToHillOval, which leaves its clip on the caller's canvas.
 */
package com.renriren.story.jingdizhiwa;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class ScenePainter {

    /**
     * Each row is {x, y, scale} for one leaf cluster drawn by drawLeaves, and scale multiplies
     * every offset and the vein width; for the first row, scale .75 makes the base oval run from
     * 17 - 9.75 to 17 + 8.25.
     */
    private static final float[][] leafSpecs = {
            {17, 294, .75f}, {274, 345, .58f}, {397, 353, .85f}, {185, 390, .52f},
            {351, 442, .77f}, {216, 480, .54f}, {26, 552, .77f}, {375, 578, .86f}
    };

    private ScenePainter() {
    }

    /**
     * Paints the full wall scene. The order of calls is the stacking order, so moving a block
     * changes what covers what.
     */
    static void drawSkyBackground(Canvas c, Paint p, float t) {
        setupFillPaint(p, 0xFFD7C1A6);
        // The gradient runs vertically from y 90 to 740, and CLAMP holds the end colours above and
        // below that band.
        p.setShader(new LinearGradient(0, 90, 0, 740, 0xFFAD9585, 0xFFE0C5A3, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, 420, 780, p);
        p.setShader(null);
        // 墙面砖缝：横缝随行轻微起伏，竖缝逐行错开。
        for (int i = 0; i < 12; i++) {
            // Rows are 49 px apart starting at 118, so the last of the 12 rows sits at 657. The
            // left end is raised or lowered by sine(i) * 5 and the right end is 3 px higher, which
            // tilts each seam a little.
            float rowY = i * 49 + 118;
            drawStrokeLine(c, p, 0, rowY + sine(i) * 5, 420, rowY - 3, 0x4A7D6B66, 2.5f);
            for (int j = 0; j < 5; j++) {
                // Odd rows shift their seams 55 px (row 1 has seams at 55, 161, 267, ...), giving
                // the staggered brick pattern. Each seam drops 48 px, stopping 1 px above the next
                // row.
                float seamX = j * 106 + i % 2 * 55;
                drawStrokeLine(c, p, seamX, rowY, seamX + sine(i + j) * 8, rowY + 48, 0x387A696A, 2.2f);
            }
        }
        setupFillPaint(p, 0xFFECE0C9);
        // Null positions spread the three colours evenly over the 250 px radius around (210, 160),
        // so the centre stays clear and the edges darken. Beyond the radius CLAMP keeps the
        // darkest colour over the rest of the surface.
        p.setShader(new RadialGradient(210, 160, 250, new int[]{0x00FFFFFF, 0x186C635E, 0x7049434D}, null,
                Shader.TileMode.CLAMP));
        c.drawRect(0, 0, 420, 780, p);
        p.setShader(null);
        // save comes before clipPath so that restore removes the oval clip again before the frame
        // and later shapes are drawn.
        Path lakeClip = new Path();
        lakeClip.addOval(44, -70, 376, 282, Path.Direction.CW);
        c.save();
        c.clipPath(lakeClip);
        setupFillPaint(p, 0xFF98DDF2);
        // The rectangle is slightly larger than the oval, so the clip alone forms the curved edge.
        c.drawRect(32, -80, 388, 290, p);
        // Both cloud ovals use the same sine(t * .2f) * 32 offset, so they drift together by up to
        // 32 px either way.
        fillOval(c, p, 115 + sine(t * .2f) * 32, 67, 240 + sine(t * .2f) * 32, 109, 0xDBFFFFFF);
        fillOval(c, p, 160 + sine(t * .2f) * 32, 51, 225 + sine(t * .2f) * 32, 112, 0xECFFFFFF);
        c.restore();
        // The 21 px stroke is centred on the same oval as the clip, so it covers the clipped edge
        // of the fill.
        setupStrokePaint(p, 0xFF78675E, 21);
        c.drawOval(44, -70, 376, 282, p);
        setupStrokePaint(p, 0xFFC5B0A1, 9);
        // Android arc angles run clockwise from the 3 o'clock direction, so a start of 8 with a
        // sweep of 166 traces the lower half as a highlight.
        c.drawArc(45, -69, 375, 282, 8, 166, false, p);
        // A faint trapezoid that widens from 194 px at y 222 to 382 px at y 730, cast below the
        // oval opening.
        setupFillPaint(p, 0x1AFFFBE0);
        Path dock = new Path();
        dock.moveTo(113, 222);
        dock.lineTo(307, 222);
        dock.lineTo(405, 730);
        dock.lineTo(23, 730);
        dock.close();
        c.drawPath(dock, p);
        drawLeaves(c, p);

        // Three ovals shrink inward to form a rim and a dark interior, and the arc from 178
        // sweeping 188 lights the upper edge. clipToHillOval and drawHillEdge use nearly the same
        // bounds.
        fillOval(c, p, 11, 313, 171, 458, 0xFF836F68);
        fillOval(c, p, 23, 325, 158, 446, 0xFF363E42);
        fillOval(c, p, 29, 329, 152, 441, 0xFF47504D);
        setupStrokePaint(p, 0xFFBDA28B, 7);
        c.drawArc(13, 316, 169, 455, 178, 188, false, p);

        // The water band starts at y 625; the wave path drawn next paints a lighter surface over
        // its top.
        setupFillPaint(p, 0xFF77C1CD);
        c.drawRect(0, 625, 420, 780, p);
        setupFillPaint(p, 0xFF9ADBE0);
        Path wave = new Path();
        wave.moveTo(0, 624);
        // Points every 8 px from 0 to 420 inclusive give 53 samples of a wave ±4 px around y 625.
        // The phase grows with t * 1.8, so the crests travel along the surface.
        for (int x = 0; x <= 420; x += 8)
            wave.lineTo(x, 625 + sine(t * 1.8f + x * .045f) * 4);
        wave.lineTo(420, 780);
        wave.lineTo(0, 780);
        wave.close();
        c.drawPath(wave, p);
        for (int i = 0; i < 10; i++) {
            // Glints move right 7 px per unit of t and wrap every 460 px, shifted by -10 so they
            // re-enter just off the left edge; for i 3 and t 10, (192 + 70) % 460 - 10 = 252.
            float x = ((i * 64 + t * 7) % 460) - 10;
            // i % 4 puts the ten glints in four rows 32 px apart.
            float y = 648 + (i % 4) * 32;
            drawStrokeLine(c, p, x, y, x + 29, y + sine(t + i) * 2, 0x62F6FFFF, 2.2f);
        }

        // Each stone is a darker shadow oval with a lighter top oval drawn a little higher.
        fillOval(c, p, 67, 530, 198, 568, 0xFF7C9D94);
        fillOval(c, p, 64, 513, 201, 552, 0xFFBFC1AB);
        fillOval(c, p, 258, 527, 340, 566, 0xFF799C99);
        fillOval(c, p, 255, 515, 344, 553, 0xFFC9BFAA);
        fillOval(c, p, 161, 599, 271, 625, 0xFF729DA0);
        fillOval(c, p, 162, 588, 271, 619, 0xFFABD2B0);

        // Plants sit 52 px apart from x 26, their bases staggered by 0, 7 or 14 px. Height is 54 +
        // (i * 17) % 54, which ranges over 54..107; i 4 gives 54 + 14 = 68.
        for (int i = 0; i < 8; i++)
            drawPlant(c, p, 26 + i * 52, 754 + i % 3 * 7, 54 + i * 17 % 54, t, i);

        for (int i = 0; i < 3; i++) {
            // Each bird has its own speed (43, 49.5 and 56 per unit t) and a 173 offset, and the
            // distance wraps over a 1060 loop.
            float travel = (43 + i * 6.5f) * t + i * 173;
            travel = travel % 1060;
            // Java's % keeps the sign of the dividend, so a negative t would leave travel negative
            // without this shift into [0, 1060).
            if (travel < 0) travel += 1060;
            // The first 530 units fly right from x -55 to 475, and the second 530 fly back
            // mirrored; travel 600 gives x = 475 - 70 = 405, facing left.
            float facing = travel < 530 ? 1 : -1;
            float x = travel < 530 ? travel - 55 : 475 - (travel - 530);
            float y = 673 + (i % 2) * 42;
            // Birds alternate between lanes at 673 and 715. Each bob and wing phase is offset per
            // bird so they don't flap in step.
            drawBird(c, p, x, y + sine(t * 1.1f + i * 1.9f) * 2.5f, facing, t * 6 + i * 2.3f);
        }

        // Draws a faint tint over the water band behind the floating figure drawn next.
        setupFillPaint(p, 0x147DE0E6);
        c.drawRect(14, 651, 408, 750, p);
        // The floating figure drifts ±12 px sideways and bobs ±2.2 px. The different rates keep
        // the two motions out of step.
        float sx = 331 + sine(t * .8f) * 12, sy = 635 + sine(t * .75f + .4f) * 2.2f;
        setupStrokePaint(p, 0x80DCF8F3, 1.8f);
        // Draws a ripple ring just below the figure's centre.
        c.drawOval(sx - 19, sy + 11, sx + 19, sy + 17, p);
        fillOval(c, p, sx - 13, sy, sx + 13, sy + 15, 0xFFE79E83);
        drawStrokeLine(c, p, sx - 12, sy + 4, sx - 24, sy - 4, 0xFFE79E83, 3);
        drawStrokeLine(c, p, sx + 12, sy + 4, sx + 24, sy - 3, 0xFFE79E83, 3);
        fillOval(c, p, sx - 6, sy + 2, sx - 3, sy + 5, 0xFF443D50);
        fillOval(c, p, sx + 3, sy + 2, sx + 6, sy + 5, 0xFF443D50);

        // A floating pad that drifts ±9 px. Its dark underside oval is drawn before the lighter
        // top.
        float ox = 236 + sine(t * .5f) * 9;
        fillOval(c, p, ox, 654, ox + 109, 683, 0xFF4D9772);
        fillOval(c, p, ox + 3, 653, ox + 105, 678, 0xFF73B887);
        drawStrokeLine(c, p, ox + 54, 669, ox + 83, 656, 0x977EE4A7, 1.5f);
    }

    /**
     * Front lip of the basin: arcs from 6 and 9 degrees that sweep the lower half, the complement
     * of the upper rim drawn in drawBasinScene. Drawn after the basin contents, it covers their
     * bottom edge.
     */
    static void drawBasinRim(Canvas c, Paint p) {
        setupStrokePaint(p, 0xFF8D7C72, 11);
        c.drawArc(47, 362, 257, 437, 6, 168, false, p);
        setupStrokePaint(p, 0xFFE1CBAF, 4);
        c.drawArc(48, 361, 257, 435, 9, 165, false, p);
    }

    /**
     * The corner radius of 31 on a 63 px tall rectangle makes a pill shape. The label is centred
     * at x 210, half the 420 px width.
     */
    static void drawButton(Canvas c, Paint p, String label, boolean enabled) {
        setupFillPaint(p, enabled ? 0xFFF8C56A : 0xFFCFCCC9);
        c.drawRoundRect(65, 691, 355, 754, 31, 31, p);
        drawCenteredText(c, p, label, 210, 731, enabled ? 0xFF76536A : 0xFF777777, 22);
    }

    /**
     * Only narrows the current clip and does not save, so the caller needs its own save and
     * restore around it to undo the clip.
     */
    static void clipToHillOval(Canvas c) {
        Path m = new Path();
        m.addOval(24, 326, 157, 445, Path.Direction.CW);
        c.clipPath(m);
    }

    /**
     * The gradient rectangle extends past the 420 by 780 surface on every side. Four clouds sit
     * 128 px apart at alternating heights of 95 and 132, each drifting ±6 px.
     */
    static void drawHillBackdrop(Canvas c, Paint p, float t) {
        setupFillPaint(p, 0xFFC8EFF8);
        p.setShader(new LinearGradient(0, 0, 0, 430, 0xFF9DD9F3, 0xFFF5FCF6, Shader.TileMode.CLAMP));
        c.drawRect(-80, -20, 500, 800, p);
        p.setShader(null);
        fillOval(c, p, -90, 315, 250, 550, 0xFF91C8A6);
        fillOval(c, p, 165, 320, 550, 563, 0xFF89C3A2);
        for (int i = 0; i < 4; i++) {
            float x = 30 + i * 128 + sine(t * .17f + i) * 6;
            int y = 95 + (i % 2) * 37;
            fillOval(c, p, x - 23, y, x + 67, y + 26, 0xB6FFFFFF);
            fillOval(c, p, x + 3, y - 12, x + 43, y + 30, 0xE9FFFFFF);
        }
    }

    /**
     * Tests are checked in order and the first match wins, which settles overlaps; (0, -50) lies
     * in the boxes for both 2 and 1, and returns 2. The boxes match shapes drawHead draws in its
     * unscaled local frame: 0 the head, 7 and 8 the small ovals at ±33..45, 5 and 6 the legs, 3
     * and 4 the arms, 2 the belly oval and 1 the body. The x limits for 5 and 6 are inclusive, and
     * a point outside every box returns -1.
     */
    static int hitTestRegion(float x, float y) {
        if (y < -96 && y > -174 && Math.abs(x) < 84) return 0;
        if (y > -87 && y < -74 && x < -30 && x > -48) return 7;
        if (y > -87 && y < -74 && x > 30 && x < 48) return 8;
        if (y > -82 && y < 15 && x <= -67 && x >= -118) return 5;
        if (y > -82 && y < 15 && x >= 67 && x <= 118) return 6;
        if (y > -77 && y < 11 && x < -37 && x > -70) return 3;
        if (y > -77 && y < 11 && x > 37 && x < 70) return 4;
        if (y > -82 && y < -12 && Math.abs(x) < 33) return 2;
        if (y > -97 && y < -8 && Math.abs(x) < 60) return 1;
        return -1;
    }

    /**
     * Lower-edge arcs of nearly the same oval as the dark hole in drawSkyBackground: a thick dark
     * stroke under a thin light one.
     */
    static void drawHillEdge(Canvas c, Paint p) {
        setupStrokePaint(p, 0xFF806F63, 9);
        c.drawArc(14, 316, 168, 455, 12, 155, false, p);
        setupStrokePaint(p, 0xFFDBC3A4, 3.2f);
        c.drawArc(17, 320, 166, 453, 14, 150, false, p);
    }

    /**
     * Near-zero alpha skips all work. saveLayerAlpha composites the whole group at one opacity, so
     * overlapping translucent parts fade together instead of showing through each other. Alpha is
     * clamped to 1 and scaled to 0..255 (0.5 gives 127), and restore blends the layer down.
     */
    static void drawFadingFigure(Canvas c, Paint p, SwimAnimator anim, float t, float alpha) {
        if (alpha <= .008f) return;
        c.saveLayerAlpha(0, 0, 420, 780, (int) (Math.min(1, alpha) * 255), Canvas.ALL_SAVE_FLAG);
        fillOval(c, p, 162, 338, 181, 357, 0xCFFFFFF4);
        fillOval(c, p, 181, 311, 207, 338, 0xE8FFFFFF);
        // A pale disc and a white ring, both centred near (239, 233) with a radius of about 90,
        // enclose the figure drawn below.
        fillOval(c, p, 149, 142, 329, 324, 0xF6E7FAFC);
        setupStrokePaint(p, 0xE6FFFFFF, 5);
        c.drawCircle(239, 233, 90, p);
        setupStrokePaint(p, 0x7C65C6CE, 3.2f);
        Path wave = new Path();
        wave.moveTo(174, 298);
        wave.quadTo(208, 287, 243, 298);
        wave.quadTo(270, 307, 301, 295);
        c.drawPath(wave, p);
        // The head is drawn at .37 scale in floating mode, so its tilt and bob come from
        // anim.phase and t.
        drawHead(c, p, 239, 298, .37f, anim, t, true, false);
        c.restore();
    }

    /**
     * The upper rim arc here, drawBasinRim's lower arc and drawCreatureInBasin's clip all use
     * nearly the same oval. Drawing this, then the creature, then the rim puts the creature inside
     * the basin.
     */
    static void drawBasinScene(Canvas c, Paint p, float t, float toHill, float toPlane, float takeoff) {
        drawHillBackdrop(c, p, t);
        setupFillPaint(p, 0xFF9BC78A);
        c.drawRect(0, 490, 420, 780, p);
        fillOval(c, p, -80, 480, 500, 590, 0xFFB9DBA3);
        for (int i = 0; i < 14; i++) {
            // Fourteen blades sit 39 px apart from x -10 in three rows 34 px apart. Only the tips
            // sway, by ±5 px.
            float bladeX = i * 39 - 10;
            float bladeY = i % 3 * 34 + 550;
            drawStrokeLine(c, p, bladeX, bladeY + 19, bladeX + sine(t + i) * 5, bladeY - 9, 0xFF72AA77, 2.5f);
        }
        setupFillPaint(p, 0xFFB9A79D);
        c.drawRoundRect(39, 378, 263, 487, 26, 26, p);
        for (int i = 0; i < 4; i++) {
            float plankY = i * 25 + 402;
            drawStrokeLine(c, p, 48, plankY, 255, plankY, 0x52776864, 2);
        }
        setupFillPaint(p, 0xFF52615C);
        // The water oval darkens toward its top edge.
        p.setShader(new LinearGradient(0, 372, 0, 426, 0xFF45524C, 0xFF809486, Shader.TileMode.CLAMP));
        c.drawOval(52, 372, 250, 426, p);
        p.setShader(null);
        setupStrokePaint(p, 0xFFD3C0AA, 8);
        c.drawArc(48, 365, 255, 433, 184, 172, false, p);
    }

    /**
     * The clip spans y 373..425. At scale .5 the head's local y -164..-61 maps to 373..424.5, so
     * the head shows while the body below 425 is cut off.
     */
    static void drawCreatureInBasin(Canvas c, Paint p, SwimAnimator anim, float t, boolean mouthOpen) {
        Path basin = new Path();
        basin.addOval(54, 373, 249, 425, Path.Direction.CW);
        c.save();
        c.clipPath(basin);
        drawHead(c, p, 150, 455, .5f, anim, t, false, mouthOpen);
        c.restore();
    }

    /**
     * Always faces left and never rows.
     */
    static void drawCharacterFacing(Canvas c, Paint p, float x, float y, float s, float t, float progress) {
        drawCharacterPose(c, p, x, y, s, t, progress, -1, false);
    }

    /**
     * The rowing flag is also passed as smile, so a rowing pose always uses the fast full-swing
     * oar motion in drawCharacter.
     */
    static void drawCharacterPose(Canvas c, Paint p, float x, float y, float s, float t, float progress,
                                  float facing, boolean rowing) {
        drawCharacter(c, p, x, y, s, t, progress, facing, rowing, rowing);
    }

    /**
     * All three inputs are clamped to [0, 1]. With none of them started, x is 386 + 167 = 553,
     * past the right edge, and takeoff 1 brings it to 386. toHill moves the figure 108 left and
     * 146 up, and toPlane reverses that; takeoff 1 with toHill .5 gives (332, 495).
     */
    static void drawWalkingFigure(Canvas c, Paint p, float t, float toHill, float toPlane, float takeoff) {
        float h = Math.max(0, Math.min(1, toHill)), pl = Math.max(0, Math.min(1, toPlane)),
                lift = Math.max(0, Math.min(1, takeoff));
        // plane is 0, stopping the 1.9 px bob, only when takeoff is at least .995 and neither
        // transition is part-way through. share is the arm-reach progress passed on, never below
        // 0.
        float share = Math.max(0, h - pl), plane = !(lift < .995f) && !(h > .02f && h < .985f) && !(pl > .02f && pl < .98f) ? 0 : 1;
        drawCharacterPose(c, p, 386 + (1 - lift) * 167 - 108 * h + 108 * pl, 568 - 146 * h + 146 * pl + 1.9f * plane * sine(10 * t), .75f, t, share, -1, false);
    }

    /**
     * Layers scroll at different fractions of the camera: far mounds at .23, floor plants, fans,
     * items and the finish line at full speed, and drifting motes at .06.
     */
    static void drawParallaxBackground(Canvas c, Paint p, float t, BoatGameModel game) {
        float camera = game.scrollX;
        drawHillBackdrop(c, p, t);
        setupFillPaint(p, 0xFF71C8D6);
        p.setShader(new LinearGradient(0, 178, 0, 780, new int[]{0xFF8BDCE6, 0xFF65C4D1, 0xFF2C91B1}, null, Shader.TileMode.CLAMP));
        c.drawRect(0, 177, 420, 780, p);
        p.setShader(null);
        for (int i = 0; i < 4; i++) {
            setupStrokePaint(p, 0x44FFFFFF, i == 0 ? 3.5f : 2.2f);
            float y = 186 + i * 48;
            Path w = new Path();
            w.moveTo(0, y);
            for (int x = 0; x <= 420; x += 8)
                w.lineTo(x, y + sine(t * .85f + x * .025f + i) * 5);
            c.drawPath(w, p);
        }
        for (int i = -1; i < 13; i++) {
            // % binds like *, so this is (camera * .23f) % 220. The mounds slide up to 220 px and
            // then snap back by one spacing, which looks continuous. Camera 1000 gives 230 % 220 =
            // 10, placing mounds at -230, -10, 210 and so on.
            float x = i * 220 - camera * .23f % 220;
            fillOval(c, p, x - 85, 665 + i % 3 * 24, x + 135, 823, 0x4261B4A4);
        }
        for (int i = -2; i < 19; i++) {
            // Stems stand at world x 1630 + 43i for i -2..18 (1544..2404). Ones outside -90..500
            // on screen are skipped.
            float floorX = 1630 + i * 43 - camera;
            if (floorX < -90 || floorX > 500) continue;
            // The boat's world x is compared with the stem's world x. Within 180 units the stem
            // tips bend up to 24 px, falling linearly; a distance of 90 gives 12.
            float deviation = Math.abs(game.boatX - (1630 + i * 43));
            float curve = Math.max(0, 1 - deviation / 180) * 24;
            float base = 690 + i % 3 * 18;
            setupStrokePaint(p, 0xFF358E85, 5.5f);
            Path stem = new Path();
            stem.moveTo(floorX, base + 90);
            stem.cubicTo(floorX - 20 + sine(t * 1.4f + i) * 5, base + 38, floorX + sine(t * 1.7f + i) * 14 + curve, base + 11, floorX + sine(t * 1.1f + i) * 20 + curve, base - 50 - i % 3 * 6);
            c.drawPath(stem, p);
            setupStrokePaint(p, 0xFF68C6A8, 3.2f);
            Path frond = new Path();
            frond.moveTo(floorX, base + 83);
            frond.quadTo(floorX + 27 + curve * .3f, base + 5, floorX + 18 + sine(t + i) * 11 + curve, base - 12);
            c.drawPath(frond, p);
        }
        for (int i = 0; i < 25; i++) {
            // Fans sit 151 apart from world x 275, plus a (i * 37) % 53 jitter of 0..52; i 2 gives
            // 275 + 302 + 21 = 598 before the camera shift.
            float x = 275 + i * 151 + i * 37 % 53 - camera;
            if (x < -38 || x > 458) continue;
            float y = 718 + i % 3 * 18;
            fillOval(c, p, x - 18, y + 16, x + 25, y + 27, 0x447BD2B4);
            float drift = sine(1.2f * t + i) * 9;
            setupStrokePaint(p, 0x9544B4A2, 2.8f);
            Path fan = new Path();
            fan.moveTo(x, y + 15);
            fan.quadTo(x - 12 + sine(t + i) * 5, y - 16, x + drift, y - 43);
            c.drawPath(fan, p);
        }
        // Item positions, direction and scale come from the game model. Colour cycles through four
        // choices by i % 4, and each item bobs ±4 px at its own phase.
        for (int i = 0; i < 23; i++) {
            float x = game.getItemX(i) - camera;
            if (x < -48 || x > 468) continue;
            float y = game.getItemY(i) + sine(t * 1.7f + i * 2.7f) * 4;
            int color = i % 4 == 0 ? 0xFFFFD89B : i % 4 == 1 ? 0xFFF8AFC2 : i % 4 == 2 ? 0xFFA3EFCF : 0xFFF2DF9C;
            drawSparkle(c, p, x, y, color, t + i, game.getItemDirection(i), game.getItemScale(i));
        }
        // The finish marker sits at world x 3120 and is drawn only while its screen x is between
        // -100 and 520. It is two cubics with five dots 19 px apart bobbing ±5.
        float finishX = 3120 - camera;
        if (finishX > -100 && finishX < 520) {
            setupStrokePaint(p, 0x6AFBFFFF, 5);
            Path finish = new Path();
            finish.moveTo(finishX - 125, 263);
            finish.cubicTo(finishX - 58, 232 + 10 * sine(t * 2), finishX - 31, 222, finishX, 237);
            finish.cubicTo(finishX + 50, 260, finishX + 76, 258, finishX + 134, 241);
            c.drawPath(finish, p);
            for (int i = 0; i < 5; i++)
                fillOval(c, p, finishX - 42 + i * 19, 238 + 5 * sine(t * 2 + i), finishX - 36 + i * 19, 245 + 5 * sine(t * 2 + i), 0x9AFFFFFF);
        }
        for (int i = 0; i < 23; i++) {
            // The (int) cast moves motes in whole-pixel steps, and the sum wraps at 435. y is 260
            // + (i * 43) % 355, plus a ±13 bob; odd motes are drawn larger, 4 by 7 instead of 2 by
            // 5.
            float x = (i * 83 + (int) (camera * .06f)) % 435;
            float y = 260 + i * 43 % 355 + sine(t * 1.5f + i) * 13;
            fillOval(c, p, x, y, x + 2 + (i % 2 * 2), y + 5 + (i % 2 * 2), 0x66F9FFFF);
        }
    }

    /**
     * Mirrors horizontally when facing is negative, and a facing of 0 counts as right. Rowing
     * rocks the whole figure by -5 ±3 degrees around (0, -65), and the ground shadow appears only
     * when not rowing.
     */
    static void drawCharacter(Canvas c, Paint p, float x, float y, float s, float t, float progress, float facing,
                              boolean rowing, boolean smile) {
        c.save();
        c.translate(x, y + 1.2f * sine(t * (rowing ? 2.3f : 1.8f)));
        c.scale((facing >= 0 ? 1 : -1) * s, s);
        if (rowing) c.rotate(-5 + 3 * sine(t * 2), 0, -65);
        if (!rowing) fillOval(c, p, -99, -4, 134, 8, 0x2B536F60);
        // Progress strictly inside .02..985 marks a transition and raises the limb swing from .18
        // to .78.
        float reach = progress > .02f && progress < .985f ? .78f : .18f;
        // el drives every limb leaf: sine(4.1t) at full range when rowing with smile, .075 of a
        // slow sine when rowing without it, and otherwise reach times sine(5t).
        float el = rowing ? (smile ? sine(t * 4.1f) : .075f * sine(t * 1.2f)) : reach * sine(t * 5);
        // These two limbs are drawn before the body so they appear behind it. The second pair,
        // drawn after the shell band, appears in front.
        drawLeaf(c, p, -75, -66, -109, -28, rowing ? 13 * el : -el * 6, .87f, true);
        drawLeaf(c, p, 69, -66, 104, -26, rowing ? -el * 14 : 6 * el, .87f, true);

        fillOval(c, p, -70, -77, 87, -19, 0xFFF1D8A0);
        setupStrokePaint(p, 0xFFBAA16A, 2.2f);
        c.drawOval(-70, -77, 87, -19, p);
        // Five ridge lines for i -2..2 fan slightly across the lower plate.
        for (int i = -2; i <= 2; i++)
            drawStrokeLine(c, p, i * 23, -31, i * 20, -51, 0x3E997D59, 1.7f);
        Path shell = new Path();
        shell.moveTo(-90, -51);
        shell.cubicTo(-94, -105, -63, -141, -2, -142);
        shell.cubicTo(48, -147, 87, -111, 91, -59);
        shell.cubicTo(69, -47, 37, -38, -9, -39);
        shell.cubicTo(-48, -38, -78, -43, -90, -51);
        shell.close();
        setupFillPaint(p, 0xFF3B7850);
        c.drawPath(shell, p);
        setupStrokePaint(p, 0xFF244D37, 4.5f);
        c.drawPath(shell, p);
        // Clipping to the shell trims the polygon plates, whose corners poke past the outline.
        // restore removes the clip before the band is drawn.
        c.save();
        c.clipPath(shell);
        drawPolygonShape(c, p, -84, -94, -60, -123, -26, -131, -13, -105, -40, -87, 0xFF4B9963);
        drawPolygonShape(c, p, -14, -106, 6, -139, 43, -125, 50, -94, 18, -83, 0xFF4B9460);
        drawPolygonShape(c, p, 49, -96, 65, -116, 94, -92, 93, -61, 66, -58, 0xFF357D52);
        drawPolygonShape(c, p, -82, -88, -49, -85, -43, -51, -78, -45, -98, -62, 0xFF43885A);
        drawPolygonShape(c, p, -42, -80, 9, -88, 34, -58, 0, -41, -49, -51, 0xFF4E9B65);
        drawPolygonShape(c, p, 35, -88, 70, -80, 92, -61, 64, -43, 31, -49, 0xFF468B5B);
        c.restore();
        // Drawing the band path twice, thick dark then thin light, gives it an inlaid edge.
        setupStrokePaint(p, 0xFF23573D, 7);
        Path band = new Path();
        band.moveTo(-85, -51);
        band.cubicTo(-40, -28, 46, -31, 87, -54);
        c.drawPath(band, p);
        setupStrokePaint(p, 0xFF72B579, 2);
        c.drawPath(band, p);
        drawLeaf(c, p, -63, -57, -86, 6, rowing ? -15 * el : 7 * el, 1, false);
        drawLeaf(c, p, 56, -57, 91, 4, rowing ? 15 * el : -7 * el, 1, false);

        Path snout = new Path();
        snout.moveTo(36, -84);
        snout.cubicTo(61, -107, 92, -108, 112, -90);
        snout.cubicTo(133, -72, 124, -38, 90, -34);
        snout.cubicTo(69, -34, 57, -56, 38, -52);
        snout.close();
        setupFillPaint(p, 0xFFB4DA6C);
        c.drawPath(snout, p);
        setupStrokePaint(p, 0xFF568A4B, 2.6f);
        c.drawPath(snout, p);
        // The face is drawn after the snout path so it overlaps the snout's upper end.
        Path face = new Path();
        face.moveTo(86, -146);
        face.cubicTo(109, -160, 151, -151, 162, -124);
        face.cubicTo(179, -91, 166, -59, 136, -54);
        face.cubicTo(117, -52, 91, -63, 82, -80);
        face.cubicTo(70, -102, 67, -133, 86, -146);
        face.close();
        setupFillPaint(p, 0xFFB6E16F);
        c.drawPath(face, p);
        setupStrokePaint(p, 0xFF5F8A4D, 3);
        c.drawPath(face, p);
        // Each eye is four stacked ovals, white, iris, pupil and highlight; the right-hand one is
        // smaller than the left.
        fillOval(c, p, 136, -139, 158, -107, 0xFFF4FDEB);
        fillOval(c, p, 142, -135, 156, -111, 0xFF906040);
        fillOval(c, p, 145, -133, 156, -115, 0xFF202931);
        fillOval(c, p, 145, -129, 151, -121, 0xFFFFFFFF);
        fillOval(c, p, 92, -143, 130, -97, 0xFFF6FFED);
        fillOval(c, p, 100, -139, 124, -105, 0xFF906040);
        fillOval(c, p, 106, -136, 122, -109, 0xFF1F2932);
        fillOval(c, p, 107, -132, 116, -122, 0xFFFFFFFF);
        fillOval(c, p, 118, -118, 122, -114, 0xAFFFFFFF);
        setupStrokePaint(p, 0xFF628949, 2.5f);
        Path brow = new Path();
        brow.moveTo(94, -151);
        brow.quadTo(112, -158, 129, -146);
        c.drawPath(brow, p);

        // A dark closed crescent with a pink oval inside it, followed by two translucent green
        // dots.
        Path paw = new Path();
        paw.moveTo(112, -79);
        paw.quadTo(139, -61, 162, -83);
        paw.quadTo(142, -58, 122, -72);
        paw.close();
        setupFillPaint(p, 0xFF70494B);
        c.drawPath(paw, p);
        fillOval(c, p, 134, -68, 150, -64, 0xFFE88D91);
        fillOval(c, p, 83, -102, 89, -97, 0x776EAC4B);
        fillOval(c, p, 79, -91, 85, -86, 0x776EAC4B);
        // Matches the save at the top. The inner clip save was restored earlier, so the caller's
        // canvas state comes back unchanged.
        c.restore();
    }

    /**
     * Draws a single translucent stroke in a frame translated to (x, y) and scaled by s. Unlike
     * drawHead, it never mirrors.
     */
    static void drawBrow(Canvas c, Paint p, float x, float y, float s) {
        c.save();
        c.translate(x, y);
        c.scale(s, s);
        Path brow = new Path();
        brow.moveTo(-36, -127);
        brow.cubicTo(-19, -124, 8, -123, 24, -129);
        setupStrokePaint(p, 0xB3438B60, 2.1f);
        c.drawPath(brow, p);
        c.restore();
    }

    static void drawHead(Canvas c, Paint p, float x, float y, float s, SwimAnimator anim, float t,
                         boolean floating, boolean mouthOpen) {
        c.save();
        c.translate(x, y);
        // anim.direction picks the mirror, with 0 counting as facing right.
        c.scale((anim.direction >= 0 ? 1 : -1) * s, s);
        float bob = floating ? sine(anim.phase) : 0;
        float action = anim.progress;
        // swing is sin(progress * pi), rising from 0 to 1 at progress .5 and back toward 0.
        // Progress is capped at 1, and a negative progress gives 0.
        float swing = action >= 0 ? sine(Math.min(1, action) * 3.1415927f) : 0;
        // During the first 22% of an action the figure sits .24 px lower (.08 * 3).
        float settle = action >= 0 && action < .22f ? .08f : 0;
        if (floating) {
            // Floating tilts the figure between -12 and -6 degrees around (0, -79) and adds a
            // separate ±3 px bob.
            c.rotate(bob * 3 - 9, 0, -79);
            c.translate(0, sine(t * 3) * 3);
        } else {
            c.translate(0, settle * 3);
        }
        if (!floating && anim.progress < 0) fillOval(c, p, -69, 1, 69, 11, 0x24746859);
        // Floating lift is ±12 from the bob. Grounded, progress .5 with no splash gives 20, and a
        // splashAlpha of 1 adds another 9.
        float lift = floating ? bob * 12 : swing * 20 + anim.splashAlpha * 9;
        // Legs go before the body and arms after it, so the body hides the leg tops and the arms
        // overlap the body. anim.colors needs at least nine entries (indexes 0 to 8).
        drawLeg(c, p, -1, anim.colors[5], lift, floating);
        drawLeg(c, p, 1, anim.colors[6], lift, floating);
        Path body = new Path();
        body.moveTo(-46, -89);
        body.cubicTo(-60, -84, -62, -56, -53, -35);
        body.cubicTo(-53, -12, -22, -7, 0, -7);
        body.cubicTo(29, -7, 53, -18, 54, -41);
        body.cubicTo(58, -67, 47, -89, 31, -96);
        body.close();
        setupFillPaint(p, anim.colors[1]);
        c.drawPath(body, p);
        setupStrokePaint(p, 0x463A7751, 2.8f);
        c.drawPath(body, p);
        fillOval(c, p, -34, -83, 34, -13, anim.colors[2]);
        fillOval(c, p, -27, -78, 27, -24, 0x17FFFFFF);
        drawArm(c, p, -1, anim.colors[3], lift, floating);
        drawArm(c, p, 1, anim.colors[4], lift, floating);
        Path head = new Path();
        head.moveTo(-64, -139);
        head.cubicTo(-76, -130, -83, -113, -81, -99);
        head.cubicTo(-79, -75, -58, -66, -34, -65);
        head.cubicTo(-7, -61, 12, -61, 37, -65);
        head.cubicTo(62, -66, 80, -81, 81, -101);
        head.cubicTo(83, -122, 71, -144, 51, -151);
        head.cubicTo(21, -164, -26, -160, -49, -153);
        head.cubicTo(-55, -151, -61, -145, -64, -139);
        head.close();
        setupFillPaint(p, anim.colors[0]);
        c.drawPath(head, p);
        setupStrokePaint(p, 0x55446D42, 2.7f);
        c.drawPath(head, p);
        fillOval(c, p, -73, -106, -43, -82, 0x88FF9274);
        fillOval(c, p, 43, -106, 73, -82, 0x88FF9274);
        fillOval(c, p, -69, -124, -60, -115, anim.colors[7]);
        fillOval(c, p, 61, -125, 72, -114, anim.colors[7]);
        fillOval(c, p, -45, -80, -33, -75, anim.colors[8]);
        fillOval(c, p, 33, -80, 45, -75, anim.colors[8]);
        drawEye(c, p, -43, -140, anim, t, floating);
        drawEye(c, p, 43, -140, anim, t, floating);
        fillOval(c, p, -12, -109, -8, -105, 0xFF496F4B);
        fillOval(c, p, 8, -109, 12, -105, 0xFF496F4B);
        // An open mouth is a dark oval with a pink oval inside. Otherwise a closed grin shape with
        // a curved line along its top.
        if (mouthOpen) {
            fillOval(c, p, -11, -100, 11, -79, 0xFF6E3844);
            fillOval(c, p, -6, -88, 6, -82, 0xFFF18E9A);
        } else {
            Path grin = new Path();
            grin.moveTo(-33, -99);
            grin.cubicTo(-18, -81, 15, -76, 34, -99);
            grin.cubicTo(19, -87, -15, -89, -33, -99);
            grin.close();
            setupFillPaint(p, 0xFF693E43);
            c.drawPath(grin, p);
            setupStrokePaint(p, 0xFF744B4B, 2);
            Path teeth = new Path();
            teeth.moveTo(-32, -99);
            teeth.quadTo(0, -81, 33, -99);
            c.drawPath(teeth, p);
            fillOval(c, p, -14, -91, 13, -88, 0x99F7A0A2);
        }
        c.restore();
    }

    private static void drawEye(Canvas c, Paint p, float x, float y, SwimAnimator anim, float t, boolean floating) {
        // The disc uses the head colour, so the eye looks set into the head, and ripple reuses
        // that colour to cover the eye.
        fillOval(c, p, x - 34, y - 33, x + 34, y + 30, anim.colors[0]);
        setupStrokePaint(p, 0xFF638A55, 2.2f);
        c.drawOval(x - 32, y - 32, x + 32, y + 29, p);
        fillOval(c, p, x - 28, y - 26, x + 28, y + 25, 0xFFF8FEF1);
        // Floating fixes the gaze 3 px to the side; otherwise it wanders ±1.6 px slowly with t.
        float look = floating ? 3 : sine(.42f * t) * 1.6f;
        fillOval(c, p, x - 18 + look, y - 20, 22 + x + look, y + 21, 0xFF916445);
        fillOval(c, p, x - 14 + look, y - 18, x + 19 + look, y + 19, 0xFF1F2630);
        fillOval(c, p, x - 9 + look, y - 15, x + 3 + look, y - 3, 0xFFFFFFFF);
        // lidY sets both the bottom of the small highlight and the control point of the closed-lid
        // curve.
        float lidY = y + 8;
        fillOval(c, p, x + 8 + look, y + 3, 13 + x + look, lidY, 0xC4FFFFFF);
        // 眨眼时用皮肤色盖住眼睛并画出闭合的眼线。
        if (anim.ripple > 0) {
            fillOval(c, p, x - 29, y - 27, x + 29, y + 27, anim.colors[0]);
            setupStrokePaint(p, 0xFF477A48, 2.5f);
            Path lid = new Path();
            lid.moveTo(x - 20, y);
            lid.quadTo(x, lidY, x + 20, y);
            c.drawPath(lid, p);
        }
    }

    /**
     * side is -1 or 1, and scaling x by it reuses one right-hand path for both arms. A larger lift
     * raises the foot, because footY = base - drop moves toward negative y.
     */
    private static void drawArm(Canvas c, Paint p, int side, int color, float lift, boolean floating) {
        c.save();
        c.scale(side, 1);
        float drop;
        float base;
        // Floating hangs the foot from -10 and moves it by half the lift (lift 12 gives -16).
        // Grounded starts at -1 with .17 of the lift (lift 20 gives -4.4).
        if (floating) {
            drop = .5f * lift;
            base = -10;
        } else {
            drop = .17f * lift;
            base = -1;
        }
        float footY = base - drop;
        Path arm = new Path();
        arm.moveTo(40, -77);
        arm.cubicTo(54, -73, 57, -57, 59, -43);
        arm.cubicTo(57, -27, 51, -19, 55, footY - 5);
        float footBottom = 5 + footY;
        arm.cubicTo(67, footY + 3, 63, footY + 8, 48, footBottom);
        arm.cubicTo(37, footY + 4, 39, -17, 36, -32);
        arm.cubicTo(31, -52, 29, -69, 40, -77);
        arm.close();
        setupFillPaint(p, color);
        c.drawPath(arm, p);
        setupStrokePaint(p, 0x4E467E55, 2.4f);
        c.drawPath(arm, p);
        // Three toes sit 9 px apart from x 42 and span footY - 3 to footBottom.
        for (int i = 0; i < 3; i++) {
            int toeX = i * 9;
            fillOval(c, p, toeX + 42, footY - 3, toeX + 51, footBottom, 0xFFFFB96E);
        }
        c.restore();
    }

    private static void drawLeg(Canvas c, Paint p, int side, int color, float lift, boolean floating) {
        c.save();
        c.scale(side, 1);
        // Floating raises the knee as lift grows, while grounded lowers it. Grounded lift 20 gives
        // knee -41.8 and foot -11.
        float kneeY = floating ? -31 - .28f * lift : -45 + .16f * lift;
        float drop;
        float base;
        if (floating) {
            drop = .75f * lift;
            base = -7;
        } else {
            drop = .55f * lift;
            base = 0;
        }
        float footY = base - drop;
        Path leg = new Path();
        leg.moveTo(39, -72);
        leg.cubicTo(64, -83, 88, -76, 99, kneeY - 9);
        float kneeBottom = kneeY + 8;
        leg.cubicTo(108, kneeBottom, 93, footY - 28, 97, footY - 12);
        leg.cubicTo(113, footY + 1, 96, footY + 9, 80, footY + 5);
        leg.cubicTo(59, footY + 2, 72, kneeY + 6, 58, kneeBottom);
        leg.cubicTo(38, kneeY + 5, 33, -49, 39, -72);
        leg.close();
        setupFillPaint(p, color);
        c.drawPath(leg, p);
        setupStrokePaint(p, 0x55406E52, 2.6f);
        c.drawPath(leg, p);
        setupStrokePaint(p, 0x5579D797, 2.3f);
        Path crease = new Path();
        crease.moveTo(82, kneeY - 5);
        crease.quadTo(98, 1 + kneeY, 86, kneeY + 12);
        c.drawPath(crease, p);
        // Three toes sit 12 px apart from x 75, with the middle one 2 px lower.
        for (int i = 0; i < 3; i++) {
            float toeX = i * 12 + 75;
            float toeOffset = i % 2 * 2;
            fillOval(c, p, toeX - 7, footY - 2 + toeOffset, toeX + 3, footY + 8 + toeOffset, 0xFFFFB86E);
        }
        c.restore();
    }

    /**
     * A triangular tail behind an oval body, with a dark dot and a light highlight. Direction
     * mirrors it and scale sizes it.
     */
    private static void drawSparkle(Canvas c, Paint p, float x, float y, int color, float phase, int direction,
                                    float scale) {
        c.save();
        c.translate(x, y);
        c.scale((direction >= 0 ? 1 : -1f) * scale, scale);
        Path tail = new Path();
        tail.moveTo(-10, 0);
        // The two tail tips wobble ±2.6 px in opposite directions at 6.5 times the phase.
        float flick = 6.5f * phase;
        tail.lineTo(-22, sine(flick) * 2.6f - 10);
        tail.lineTo(-22, 10 - sine(flick) * 2.6f);
        tail.close();
        setupFillPaint(p, color);
        c.drawPath(tail, p);
        fillOval(c, p, -12, -7, 12, 7, color);
        fillOval(c, p, 5, -3, 8, 0, 0xFF475E68);
        fillOval(c, p, -3, -5, 5, -3, 0x7AFFFFFF);
        c.restore();
    }

    static float sine(float value) {
        return (float) Math.sin(value);
    }

    /**
     * reset clears any earlier shader, stroke width, text size, alignment and the like, so every
     * shape starts from defaults. A shader must therefore be set after this call, as the gradient
     * steps do.
     */
    static void setupFillPaint(Paint p, int color) {
        p.reset();
        p.setAntiAlias(true);
        p.setDither(true);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds on the fill setup, then switches to stroke with round caps and joins, so line ends
     * and path corners are rounded.
     */
    static void setupStrokePaint(Paint p, int color, float width) {
        setupFillPaint(p, color);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(width);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
    }

    static void fillOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setupFillPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    static void drawStrokeLine(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY,
                               int color, float width) {
        setupStrokePaint(paint, color, width);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * CENTER alignment makes x the text's midpoint, while y is the baseline. Fake bold is turned
     * off afterwards, but the alignment and size stay until the next paint reset.
     */
    static void drawCenteredText(Canvas canvas, Paint paint, String text, float x, float y,
                                 int color, float size) {
        setupFillPaint(paint, color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size);
        paint.setFakeBoldText(true);
        canvas.drawText(text, x, y, paint);
        paint.setFakeBoldText(false);
    }

    static void drawPulseRing(Canvas canvas, Paint paint, float x, float y, float radius, float time) {
        // wave runs 0..1. The inner ring grows by up to 9 px and thickens from 2.2 to 4.2, while
        // the outer ring sits 14..20 px out; wave .5 puts the inner ring at radius + 4.5.
        float wave = .5f + .5f * sine(time * 3);
        setupStrokePaint(paint, 0x66FFDF80, 2.2f + wave * 2);
        canvas.drawCircle(x, y, radius + 9 * wave, paint);
        setupStrokePaint(paint, 0x33FFFFFF, 1.5f);
        canvas.drawCircle(x, y, radius + 14 + 6 * wave, paint);
    }

    private static void drawPlant(Canvas canvas, Paint paint, float x, float baseY, float height,
                                  float time, int index) {
        // index % 3 picks one of three shapes. The phase rate and offset vary by index, so
        // neighbouring plants sway out of step, and the sway grows with height (80 px gives 4.5 +
        // 4.4 = 8.9).
        int species = index % 3;
        float phase = time * (.78f + index * .035f) + index * 1.37f;
        float sway = sine(phase) * (4.5f + height * .055f);
        if (species == 0) {
            // 宽叶丛：三片叶子，中间一片带叶脉。
            for (int side = -1; side <= 1; side++) {
                // Side leaves are 84% as tall as the centre one. Each tip leans 8 px outward, and
                // sway is scaled by 1 + .13 * side, so the right leaf moves slightly more than the
                // left.
                float width = (1 - Math.abs(side) * .16f) * height;
                float stemX = x + side * 5;
                Path leaf = new Path();
                float tipX = stemX + side * 8 + (.13f * side + 1) * sway;
                leaf.moveTo(stemX - 3, baseY);
                leaf.cubicTo(stemX + side * 9 - 9, baseY - width * .4f,
                        tipX - 9, baseY - width * .72f, tipX, baseY - width);
                leaf.cubicTo(tipX + 6, baseY - width * .68f, stemX + 6,
                        baseY - width * .25f, stemX + 3, baseY);
                leaf.close();
                setupFillPaint(paint, side == 0 ? 0xFF438F78 : 0xFF71B78D);
                canvas.drawPath(leaf, paint);
                if (side == 0) {
                    setupStrokePaint(paint, 0x509DE5B8, 1.1f);
                    canvas.drawLine(stemX, baseY - 5, tipX, baseY - width + 7, paint);
                }
            }
        } else if (species == 1) {
            // 细茎：五片叶子左右交替。
            Path stem = new Path();
            stem.moveTo(x, baseY);
            stem.cubicTo(x - 11, baseY - height * .32f, x + sway - 6, baseY - height * .75f,
                    x + sway, baseY - height);
            setupStrokePaint(paint, 0xFF4A967C, 3);
            canvas.drawPath(stem, paint);
            for (int i = 0; i < 5; i++) {
                // Leaves sit at .22, .37, .52, .67 and .82 of the height and alternate sides
                // starting on the right. Each point follows the sway in proportion to its height,
                // plus a fixed bend.
                float fraction = .22f + i * .15f;
                float px = x + sway * fraction - sine(fraction * 2.6f) * 6;
                float py = baseY - height * fraction;
                int side = i % 2 == 0 ? 1 : -1;
                float leafX = px + side * (10 + i % 3 * 3);
                float leafY = py - 7;
                drawStrokeLine(canvas, paint, px, py, leafX, leafY, 0xFF65AC83, 2);
                canvas.save();
                // Rotating around the leaf centre tilts the oval 32 ±10 degrees, mirrored by side.
                canvas.rotate(side * (32 + 10 * sine(phase + i)), leafX, leafY);
                fillOval(canvas, paint, leafX - 8, leafY - 4, leafX + 8, leafY + 4,
                        side > 0 ? 0xFF7EC39A : 0xFF55A888);
                canvas.restore();
            }
        } else {
            // 草丛：五根草叶，顶端各有一粒露珠。
            for (int i = 0; i < 5; i++) {
                // Blades fan from spread -12 to 12. The tips spread 1.6 times wider than the
                // bases, and heights cycle through .62, .70 and .78 of the plant height.
                float spread = (i - 2) * 6;
                float bladeHeight = height * (.62f + .08f * (i % 3));
                float topX = x + spread * 1.6f + sway * (.65f + .08f * i);
                Path blade = new Path();
                blade.moveTo(x + spread * .18f, baseY);
                blade.cubicTo(x + spread * .36f, baseY - bladeHeight * .39f,
                        topX - 5, baseY - bladeHeight * .73f, topX, baseY - bladeHeight);
                setupStrokePaint(paint, i % 2 == 0 ? 0xFF5DA982 : 0xFF8CCB9C,
                        2.1f + .5f * (i % 2));
                canvas.drawPath(blade, paint);
                fillOval(canvas, paint, topX - 2.4f, baseY - bladeHeight - 4,
                        topX + 2.4f, baseY - bladeHeight + 3, 0xB47EBF93);
            }
        }
    }

    /**
     * Fills a closed five-point polygon, outlines it dark, then draws a light line just off the
     * edge from the second point to the third.
     */
    private static void drawPolygonShape(Canvas canvas, Paint paint, float x1, float y1,
                                         float x2, float y2, float x3, float y3, float x4,
                                         float y4, float x5, float y5, int color) {
        Path hex = new Path();
        hex.moveTo(x1, y1);
        hex.lineTo(x2, y2);
        hex.lineTo(x3, y3);
        hex.lineTo(x4, y4);
        hex.lineTo(x5, y5);
        hex.close();
        setupFillPaint(paint, color);
        canvas.drawPath(hex, paint);
        setupStrokePaint(paint, 0xFF27553E, 3.8f);
        canvas.drawPath(hex, paint);
        setupStrokePaint(paint, 0x427EE5A0, 1.8f);
        canvas.drawLine(x2 + 3, y2 + 5, x3 - 2, y3 + 6, paint);
    }

    private static void drawBird(Canvas c, Paint p, float x, float y, float dir, float phase) {
        c.save();
        c.translate(x, y);
        c.scale(dir, 1);
        // Only the wing points move, by 4.3 * sine(phase); the body and eye stay fixed. dir scales
        // x, so -1 mirrors the bird.
        float wing = 4.3f * sine(phase);
        Path leftWing = new Path();
        leftWing.moveTo(-6, -1.8f);
        leftWing.cubicTo(-12, -4, -19, -6 + wing, -26, -2 + wing);
        leftWing.quadTo(-18, 2 + wing, -22, 7 + wing);
        leftWing.cubicTo(-16, 5 + wing, -10, 3, -5, 2.3f);
        leftWing.close();
        setupFillPaint(p, 0xFF678C91);
        c.drawPath(leftWing, p);
        fillOval(c, p, -9, -6.5f, 10, 6.5f, 0xFF567780);
        fillOval(c, p, 3, -4.6f, 6, -1.6f, 0xFFE5F3E9);
        fillOval(c, p, 4, -3.5f, 5.5f, -2, 0xFF354D54);
        c.restore();
    }

    private static void drawLeaf(Canvas c, Paint p, float x1, float y1, float x2, float y2,
                                 float sway, float width, boolean carried) {
        c.save();
        c.translate(x1, y1);
        c.scale(width, width);
        // The canvas is scaled by width, so dividing the offsets by width lands the far end at
        // (x2, y2) in the caller's units; width .87 with x2 - x1 = -34 gives len -39.08, which
        // scales back to -34. width must not be 0.
        float len = (x2 - x1) / width, tilt = (y2 - y1) / width, wave = sway / width;
        Path m = new Path();
        m.moveTo(-22, 0);
        m.cubicTo(-28, 14, -35 + len + wave, -31 + tilt, -28 + len + wave, -5 + tilt);
        m.cubicTo(-24 + len + wave, 14 + tilt, 22 + len + wave, 13 + tilt, 30 + len + wave, -5 + tilt);
        m.cubicTo(25 + len + wave, -21 + tilt, 20, -19, -22, 0);
        m.close();
        // carried selects the darker fill and outline colours.
        setupFillPaint(p, carried ? 0xFF8DBD62 : 0xFFACDA74);
        c.drawPath(m, p);
        setupStrokePaint(p, carried ? 0xFF54764A : 0xFF4C8552, 2.4f);
        c.drawPath(m, p);
        for (int i = 0; i < 3; i++) {
            // Three light oval tips sit 18 px apart along the far end and follow the same wave
            // offset as the outline.
            float toeX = len - 22 + wave + i * 18;
            fillOval(c, p, toeX, tilt - 4, toeX + 12, tilt + 9, 0xFFF7E8C6);
        }
        c.restore();
    }

    /**
     * Each cluster is four overlapping translucent ovals and two vein lines, all sized by the
     * row's scale, stroke width included.
     */
    private static void drawLeaves(Canvas c, Paint p) {
        for (int i = 0; i < leafSpecs.length; i++) {
            float x = leafSpecs[i][0], y = leafSpecs[i][1], s = leafSpecs[i][2];
            fillOval(c, p, x - 13 * s, y - 2.5f * s, x + 11 * s, y + 5.2f * s, 0x83507655);
            fillOval(c, p, x - 8 * s, y - 8 * s, x + 2 * s, y + 2 * s, 0xAE4F966B);
            fillOval(c, p, x - s, y - 5 * s, x + 12 * s, y + 3 * s, 0xAA69AB79);
            fillOval(c, p, x - 14 * s, y - s, x - 6 * s, y + 4 * s, 0xA24B8A62);
            setupStrokePaint(p, 0xA776B88A, 1.4f * s);
            c.drawLine(x - 4 * s, y - 3 * s, x - 7 * s, y - 8 * s, p);
            c.drawLine(x + 5 * s, y - s, x + 9 * s, y - 5 * s, p);
        }
    }
}
