/*
 * Paints a side-view scene onto an Android Canvas with one caller-owned Paint that every routine
 * reconfigures before drawing. drawScene runs drawBackground and then drawForeground.
 * drawBackground lays its terrain and marks along groundHeight, while its buildings and trees sit
 * on a flat horizon at 77% of the height. Composite pieces translate, and sometimes scale, the
 * canvas inside save/restore, so their shapes use local coordinates where negative y is above the
 * anchor point. Motion comes only from the time, scroll, elapsed, progress and WaitTracker values
 * passed in; no state is kept between calls apart from settings left on the shared Paint.
 */
package com.renriren.story.chengmenlixue;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * Holds static methods only; the public x constants are absolute scene coordinates that the layout
 * methods below reuse.
 */
public final class ChengMenScenePainter {
    /**
     * Anchor x for the piece drawBackground draws with drawSkyline.
     */
    public static final float xStudy = 1245f;
    /**
     * Anchor x for drawBlackboard.
     */
    public static final float xBoard = 1725f;
    /**
     * Anchor x for the large drawClouds figure in drawForeground.
     */
    public static final float xBanner = 1212f;
    /**
     * Anchor x for drawTreeCanopy in drawForeground.
     */
    public static final float xTree = 1516f;
    /**
     * Extra downward shift that drawForeground adds to the horizon, so its pieces stand 52 units
     * lower than the background ones.
     */
    public static final float yOffset = 52f;
    /**
     * Base x for drawTeacher and drawWindowStudent; the window student slides right from here.
     */
    public static final float xCharacter = 1431f;
    public static final float xRailLeft = 1539f;
    public static final float xRailMid = 1545f;
    public static final float xRailRight = 1819f;

    /**
     * Private so the class cannot be instantiated.
     */
    private ChengMenScenePainter() {}

    /**
     * Draws one step per 20 units of distance (truncated, so distance 95 gives steps 0 to 3), each
     * starting at x 305 and resting 12 units below groundHeight at that x.
     */
    public static void drawParticles(Canvas canvas, Paint paint, float height, float distance, float alpha) {
        for (int i = 0; i < (int) (distance / 20f); i++) {
            float offset = i * 20f;
            float baseX = 305f + offset;
            float y = groundHeight(height, baseX) + 12f;
            float row = i % 2;
            // Alpha byte grows for steps closer to distance: with distance 500 and alpha 1, step 0
            // gets 0.5*110 = 55 and step 24 gets 0.98*110 ≈ 107; steps 860 or more behind stay at
            // the 0.14 floor, about 15.
            int a = (int) (Math.max(0.14f, 1f - (distance - offset) / 1000f) * 110f * alpha) << 24;
            // Odd steps sit 11 units lower, so the marks alternate between two rows.
            drawFilledOval(canvas, paint, baseX, y + 11f * row, 7f, 3.2f, a | 0x6e97a7);
            // The second, offset mark appears only from the fourth step on.
            if (i >= 3) {
                float decorX = baseX + 68f;
                float decorY = groundHeight(height, decorX) + 21f + row * 10f;
                drawFilledOval(canvas, paint, decorX, decorY, 6.5f, 3.1f, a | 0x769bab);
            }
        }
    }

    /**
     * Everything is drawn relative to (xPos, groundY); the scroll argument is not read here.
     */
    private static void drawSkyline(Canvas canvas, Paint paint, float xPos, float groundY, float scroll, WaitTracker wait, float time) {
        canvas.save();
        canvas.translate(xPos, groundY);
        drawFilledRoundRect(canvas, paint, -67f, -232f, 326f, 8f, 7f, 0xffd9c6b0);
        // Six posts at x -55, 12, 79, 146, 213 and 280 under the top beam.
        for (int i = 0; i < 6; i++) {
            float yellowX = (float) (-55 + i * 67);
            drawStrokedLine(canvas, paint, yellowX, -230f, yellowX, 6f, 0xffb68f89, 4f);
        }
        // Filled outline made of two cubic humps, closed along y -215.
        Path grass = new Path();
        grass.moveTo(-112f, -227f);
        grass.cubicTo(-66f, -271f, 32f, -292f, 143f, -257f);
        grass.cubicTo(230f, -284f, 319f, -270f, 372f, -225f);
        grass.lineTo(371f, -215f);
        grass.lineTo(-110f, -215f);
        grass.close();
        setFillPaint(paint, 0xff657f8e);
        canvas.drawPath(grass, paint);
        Path grassEdge = new Path();
        grassEdge.moveTo(-102f, -234f);
        grassEdge.cubicTo(-55f, -261f, 35f, -276f, 142f, -246f);
        grassEdge.cubicTo(236f, -265f, 312f, -252f, 362f, -231f);
        setStrokePaint(paint, 0xff8ca5ae, 3f);
        canvas.drawPath(grassEdge, paint);
        // Three thin translucent strokes 5 units apart, at y -229, -224 and -219.
        for (int i = 0; i < 3; i++) {
            Path band = new Path();
            float bandY = -229f + i * 5f;
            band.moveTo(-105f, bandY);
            band.cubicTo(25f, bandY - 16f, 194f, bandY - 12f, 365f, bandY + 2f);
            setStrokePaint(paint, 0x52607983, 1.9f);
            canvas.drawPath(band, paint);
        }
        drawStrokedLine(canvas, paint, -113f, -215f, 374f, -215f, 0xff506a78, 6f);
        // The white overlay takes alpha 226*progress (progress 0.5 gives 113); near-zero progress
        // skips it entirely.
        if (wait.progress > 0.001f) {
            Path star = new Path();
            star.moveTo(-106f, -233f);
            star.cubicTo(-62f, -270f, 36f, -289f, 143f, -254f);
            star.cubicTo(230f, -281f, 315f, -265f, 365f, -229f);
            star.cubicTo(250f, -247f, 174f, -247f, 142f, -244f);
            star.cubicTo(38f, -271f, -57f, -250f, -106f, -224f);
            star.close();
            setFillPaint(paint, (int) (226f * wait.progress) << 24 | 0xf8ffff);
            canvas.drawPath(star, paint);
        }
        // Frame with a lighter inset, divided by the cross bars at x 196 and y -124.
        drawFilledRoundRect(canvas, paint, 125f, -184f, 267f, -63f, 7f, 0xff866b62);
        drawFilledRoundRect(canvas, paint, 131f, -179f, 261f, -69f, 5f, 0xfff4dcac);
        drawStrokedLine(canvas, paint, 196f, -181f, 196f, -69f, 0xffa17964, 6f);
        drawStrokedLine(canvas, paint, 131f, -124f, 261f, -124f, 0xffa17964, 5f);
        // Four nested rounded rects, each inset a few units from the one before.
        drawFilledRoundRect(canvas, paint, 293f, -180f, 353f, 5f, 4f, 0xff8a7166);
        drawFilledRoundRect(canvas, paint, 298f, -176f, 349f, -1f, 3f, 0xff6e5852);
        drawFilledRoundRect(canvas, paint, 304f, -171f, 344f, -6f, 2f, 0xffb58e71);
        drawFilledRoundRect(canvas, paint, 310f, -166f, 337f, -10f, 2f, 0xffcaaa84);
        // Unclamped: the panel moves 53 units right per unit of time, e.g. 26.5 at time 0.5, so
        // the caller bounds the range through time.
        float beltShift = time * 53f;
        drawFilledRoundRect(canvas, paint, 300f + beltShift, -176f, 349f + beltShift, 0f, 3f, 0xff8b6554);
        drawStrokedLine(canvas, paint, 307f + beltShift, -172f, 307f + beltShift, -6f, 0xffad8771, 2f);
        drawFilledOval(canvas, paint, 337f + beltShift, -87f, 3f, 3f, 0xffffe2a0);
        drawFilledRoundRect(canvas, paint, 288f, 3f, 368f, 19f, 9f, 0xffbccfd0);
        // Banner spans x 277 to 377 at y 7; drawBanner draws nothing when getFade() is 0 or below.
        drawBanner(canvas, paint, 277f, 377f, 7f, 21f, wait.getFade());
        // Undoes the translate so later pieces use scene coordinates again.
        canvas.restore();
    }

    /**
     * Translates to the anchor, then scales uniformly, so every shape here shrinks with scale;
     * wave becomes the banner's progress above the roof.
     */
    private static void drawPavilion(Canvas canvas, Paint paint, float xCenter, float groundY, float scale, float wave) {
        canvas.save();
        canvas.translate(xCenter, groundY);
        canvas.scale(scale, scale);
        drawFilledRoundRect(canvas, paint, -58f, -98f, 59f, 0f, 5f, 0xffb3a19a);
        drawFilledRoundRect(canvas, paint, -37f, -67f, 0f, 0f, 3f, 0xff85716f);
        drawFilledRoundRect(canvas, paint, 14f, -70f, 41f, -43f, 3f, 0xffd6e8e7);
        Path gable = new Path();
        gable.moveTo(-84f, -95f);
        // Quadratic curve from x -84 to 84 with its control point 64 units above the ends.
        gable.quadTo(0f, -159f, 84f, -95f);
        gable.lineTo(84f, -88f);
        gable.lineTo(-84f, -88f);
        gable.close();
        setFillPaint(paint, 0xff657e8b);
        canvas.drawPath(gable, paint);
        Path ridge = new Path();
        ridge.moveTo(-75f, -99f);
        ridge.quadTo(0f, -147f, 75f, -99f);
        setStrokePaint(paint, 0xff8fa5ad, 3.3f);
        canvas.drawPath(ridge, paint);
        drawStrokedLine(canvas, paint, -84f, -89f, 84f, -89f, 0xff516b78, 5f);
        drawBanner(canvas, paint, -79f, 79f, -116f, 25f, wave);
        canvas.restore();
    }

    /**
     * A pole 110 units tall topped by stacked rounded boxes and a banner at y -156; wave is the
     * banner progress, and scroll is not read.
     */
    public static void drawTreeCanopy(Canvas canvas, Paint paint, float xPos, float groundY, float scroll, float wave) {
        canvas.save();
        canvas.translate(xPos, groundY);
        drawStrokedLine(canvas, paint, 0f, 0f, 0f, -110f, 0xff9fa5a4, 12f);
        drawFilledRoundRect(canvas, paint, -27f, -115f, 27f, -103f, 4f, 0xffabb8b8);
        drawFilledRoundRect(canvas, paint, -20f, -152f, 20f, -117f, 3f, 0xff8f9fa1);
        drawFilledRoundRect(canvas, paint, -16f, -147f, 16f, -122f, 3f, 0xffffe6b2);
        drawFilledRoundRect(canvas, paint, -33f, -162f, 33f, -152f, 3f, 0xff83949b);
        drawBanner(canvas, paint, -36f, 36f, -156f, 27f, wave);
        canvas.restore();
    }

    /**
     * Uses absolute x values with no translate: two posts from 181 above groundY to 5 below,
     * joined by a bar at the top.
     */
    private static void drawPosts(Canvas canvas, Paint paint, float groundY) {
        float top = groundY - 181f;
        float bottom = groundY + 5f;
        drawStrokedLine(canvas, paint, 1538f, top, 1538f, bottom, 0xff947468, 5f);
        drawStrokedLine(canvas, paint, 1598f, top, 1598f, bottom, 0xff947468, 5f);
        drawStrokedLine(canvas, paint, 1536f, top, 1601f, top, 0xff86675f, 7f);
    }

    /**
     * Drawn relative to (xPos, groundY); neither scroll nor fade is read.
     */
    private static void drawBlackboard(Canvas canvas, Paint paint, float xPos, float groundY, float scroll, float fade) {
        canvas.save();
        canvas.translate(xPos, groundY);
        drawFilledRoundRect(canvas, paint, -147f, -235f, 267f, 7f, 10f, 0xfff8e4c6);
        drawFilledRoundRect(canvas, paint, -134f, -222f, 255f, -23f, 9f, 0xffefe0bf);
        drawFilledRoundRect(canvas, paint, 129f, -201f, 223f, -34f, 5f, 0xffa47f66);
        for (int i = 0; i < 4; i++) {
            // Integer arithmetic gives shelf lines at y -162, -126, -90 and -54.
            float lineY = i * 36 - 162;
            drawStrokedLine(canvas, paint, 139f, lineY, 213f, lineY, 0xff7c625c, 5f);
            for (int col = 0; col < 4; col++) {
                // Four rows of four small blocks 34 units apart vertically; (col + i) % 2
                // alternates the two colors in a checkerboard.
                drawFilledRoundRect(
                    canvas,
                    paint,
                    143 + col * 16f,
                    -196 + i * 34f,
                    155 + col * 16f,
                    -164 + i * 34f,
                    2f,
                    (col + i) % 2 == 0 ? 0xffdaac73 : 0xff85a3ab
                );
            }
        }
        drawFilledRoundRect(canvas, paint, -103f, -211f, 56f, -110f, 5f, 0xff9b8271);
        drawFilledRoundRect(canvas, paint, -97f, -204f, 48f, -116f, 3f, 0xffc7e6ec);
        // Nine translucent lines, 12 units apart, from y -197 down to -101.
        for (int i = 0; i < 9; i++) {
            float sliceY = -197f + i * 12f;
            drawStrokedLine(canvas, paint, -95f, sliceY, 46f, sliceY, 0x55ffffff, 1f);
        }
        drawStrokedLine(canvas, paint, -25f, -210f, -25f, -113f, 0xff987460, 5f);
        drawFilledOval(canvas, paint, -10f, -24f, 162f, 17f, 0xaa806a5e);
        drawFilledRoundRect(canvas, paint, -81f, -83f, 171f, -32f, 9f, 0xffb18a6c);
        drawStrokedLine(canvas, paint, -45f, -35f, -45f, -2f, 0xff9e765d, 14f);
        drawStrokedLine(canvas, paint, 132f, -35f, 132f, -2f, 0xff9e765d, 14f);
        drawFilledOval(canvas, paint, -42f, -94f, 18f, 8f, 0xffcb9d76);
        drawFilledOval(canvas, paint, -42f, -104f, 15f, 14f, 0xffdbb18b);
        drawStrokedLine(canvas, paint, -42f, -119f, -42f, -138f, 0x55ffffff, 2f);
        drawFilledOval(canvas, paint, 70f, -88f, 11f, 10f, 0xffffd98a);
        drawStrokedLine(canvas, paint, 70f, -77f, 70f, -35f, 0xff8c6a5a, 4f);
        canvas.restore();
    }

    /**
     * Draws a trunk, two branches and two twigs, then six ovals; fade drives the banner placed on
     * each oval.
     */
    public static void drawClouds(Canvas canvas, Paint paint, float xCenter, float groundY, float scale, float scroll, float fade) {
        canvas.save();
        canvas.translate(xCenter, groundY);
        canvas.scale(scale, scale);
        drawStrokedLine(canvas, paint, 0f, 0f, 0f, -158f, 0xff947b77, 13f);
        drawStrokedLine(canvas, paint, 0f, -100f, -52f, -142f, 0xff947b77, 7f);
        drawStrokedLine(canvas, paint, 0f, -113f, 57f, -156f, 0xff947b77, 7f);
        drawStrokedLine(canvas, paint, -45f, -139f, -72f, -174f, 0xff947b77, 4f);
        drawStrokedLine(canvas, paint, 51f, -151f, 71f, -183f, 0xff947b77, 4f);
        for (int i = 0; i < 6; i++) {
            float cloudX = -70f + i * 27f;
            // x runs from -70 to 65 in steps of 27; i % 3 * -19 stacks the rows at -162, -181 and
            // -200, and each oval bobs ±1.4 with its own phase i.
            float cloudY = -162f + i % 3 * -19f + (float) Math.sin(scroll * 0.8 + i) * 1.4f;
            drawFilledOval(canvas, paint, cloudX, cloudY, 28f, 12f, 0xff8dafb0);
            // The banner height is fade*25 and its progress is min(1, fade), so fade 0.4 rises
            // 10*0.4 = 4 above the oval, while fade 2 rises 50; fade 0 or below draws none.
            drawBanner(canvas, paint, cloudX - 27f, cloudX + 27f, cloudY, fade * 25f, Math.min(1f, fade));
        }
        canvas.restore();
    }

    /**
     * The scale is not uniform (0.52 across, 0.72 down), so the shape is drawn narrower than its
     * path coordinates.
     */
    public static void drawStudyIcon(Canvas canvas, Paint paint, float xCenter, float groundY, float progress, float scroll) {
        canvas.save();
        canvas.translate(xCenter, groundY);
        canvas.scale(0.52f, 0.72f);
        // reveal pushes each wing's outer edge out to 7 + 70*reveal units: 7 when closed, 77 when
        // fully open.
        float reveal = ChengMenStoryEngine.smoothstep(progress);
        drawFilledRoundRect(canvas, paint, -56f, -16f, 56f, 17f, 9f, 0xffa47c62);
        Path leftWing = new Path();
        leftWing.moveTo(0f, -14f);
        leftWing.quadTo(-22f, -20f, -7f - reveal * 70f, -7f);
        leftWing.lineTo(-7f - reveal * 70f, 14f);
        leftWing.quadTo(-28f, 7f, 0f, 15f);
        leftWing.close();
        setFillPaint(paint, 0xfffff4d7);
        canvas.drawPath(leftWing, paint);
        Path rightWing = new Path();
        rightWing.moveTo(0f, -14f);
        rightWing.quadTo(22f, -20f, 7f + reveal * 70f, -7f);
        rightWing.lineTo(7f + reveal * 70f, 14f);
        rightWing.quadTo(28f, 7f, 0f, 15f);
        rightWing.close();
        setFillPaint(paint, 0xfffff4d7);
        canvas.drawPath(rightWing, paint);
        setStrokePaint(paint, 0xffd3b99d, 1.6f);
        canvas.drawPath(leftWing, paint);
        canvas.drawPath(rightWing, paint);
        paint.setStyle(Paint.Style.FILL);
        // Text alignment and size set here stay on the shared Paint after return, since
        // setFillPaint resets only shader, style, color and stroke width.
        if (reveal > 0.8f) {
            setFillPaint(paint, 0xff94795e);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(23f);
            canvas.drawText("学", 0f, 6f, paint);
        }
        canvas.restore();
    }

    /**
     * Draws a closed arch whose base runs from left to right at y and whose peak is at the
     * midpoint.
     */
    public static void drawBanner(Canvas canvas, Paint paint, float left, float right, float y, float height, float progress) {
        // Returns early for progress 0 or less, so callers can pass a zero fade or wave to hide
        // the banner.
        if (progress <= 0f) {
            return;
        }
        Path path = new Path();
        // Not clamped: with y -156, height 27 and progress 0.5 the peak is at -169.5, and progress
        // above 1 rises higher than height.
        float top = y - height * progress;
        path.moveTo(left, y);
        path.cubicTo(left + 12f, top - 3f, left + 17f, top + 2f, (left + right) * 0.5f, top);
        path.cubicTo(right - 16f, top - 2f, right - 10f, top + 3f, right, y);
        path.close();
        setFillPaint(paint, 0xfff9ffff);
        canvas.drawPath(path, paint);
        setStrokePaint(paint, 0x99b99de6, 1.4f);
        canvas.drawPath(path, paint);
        // Fill and outline use the same path; style is reset to FILL for later callers.
        paint.setStyle(Paint.Style.FILL);
    }

    public static void drawScene(Canvas canvas, Paint paint, float height, float scroll, WaitTracker wait, float time) {
        // Background first so the foreground pieces paint over it.
        drawBackground(canvas, paint, height, scroll, wait, time);
        drawForeground(canvas, paint, height, scroll, wait);
    }

    public static void drawBackground(Canvas canvas, Paint paint, float height, float scroll, WaitTracker wait, float time) {
        // Flat horizon used by the buildings and trees; the terrain paths follow groundHeight
        // instead.
        float horizon = height * 0.77f;
        setFillPaint(paint, 0xffd6e5e2);
        canvas.drawRect(-120f, horizon, 2390f, height + 20f, paint);
        Path topTerrain = new Path();
        topTerrain.moveTo(-120f, groundHeight(height, -120f) - 24f);
        // i from 0 to 84 gives 85 points every 30 units, from x -120 to 2400.
        for (int i = 0; i <= 84; i++) {
            float x = -120f + i * 30f;
            topTerrain.lineTo(x, groundHeight(height, x) - 23f + (float) Math.sin(x * 0.011f) * 2.5f);
        }
        // Closing down to 20 past the bottom lets the fill cover the whole area under the ridge
        // line.
        topTerrain.lineTo(2400f, height + 20f);
        topTerrain.lineTo(-120f, height + 20f);
        topTerrain.close();
        setFillPaint(paint, 0xffc5dad8);
        canvas.drawPath(topTerrain, paint);
        Path frontTerrain = new Path();
        // Same line shape as the top terrain, only 10 above the ground instead of 23, so it paints
        // a lighter band over most of it.
        frontTerrain.moveTo(-120f, groundHeight(height, -120f) - 10f);
        for (int i = 0; i <= 84; i++) {
            float x = -120f + i * 30f;
            frontTerrain.lineTo(x, groundHeight(height, x) - 10f + (float) Math.sin(x * 0.011f) * 2.5f);
        }
        frontTerrain.lineTo(2400f, height + 20f);
        frontTerrain.lineTo(-120f, height + 20f);
        frontTerrain.close();
        setFillPaint(paint, 0xffeff7f5);
        canvas.drawPath(frontTerrain, paint);
        // 26 ovals from x 24 to 2249; the x radius alternates 16 and 20, and sin(i) jitters each y
        // by up to 6.
        for (int i = 0; i < 26; i++) {
            float are = 24f + i * 89f;
            float y = groundHeight(height, are) + 18f + (float) Math.sin(i) * 6f;
            drawFilledOval(canvas, paint, are, y, 16 + i % 2 * 4, 3.1f, 0x8bb6cfd2);
        }
        for (int i = 0; i < 3; i++) {
            // Pavilions at x 395, 685 and 975 with scales 0.7, 0.8 and 0.7.
            drawPavilion(canvas, paint, 395f + i * 290f, horizon - 17f, 0.7f + i % 2 * 0.1f, wait.progress * 0.26f);
        }
        // Candidates run x = 145 + 136i; after the right-edge and pavilion checks only 145, 281,
        // 553 and 825 are drawn.
        for (int i = 0; i < 8; i++) {
            float x = 145f + i * 136f;
            boolean nearRight = x > 1065f;
            boolean nearMid = false;
            // Skip trees that would overlap one of the pavilions
            for (int g = 0; g < 3; g++) {
                if (Math.abs(x - (395f + g * 290f)) < 102f) {
                    nearMid = true;
                }
            }
            if (!nearRight && !nearMid) {
                // Scale cycles 0.75, 0.86, 0.97 with i, and scroll + i gives each tree its own bob
                // phase.
                drawClouds(canvas, paint, x, horizon - 12f, 0.75f + i % 3 * 0.11f, scroll + i, wait.getShade() * 0.42f);
            }
        }
        drawSkyline(canvas, paint, xStudy, horizon, scroll, wait, time);
        drawBlackboard(canvas, paint, xBoard, horizon, scroll, wait.progress);
        drawPosts(canvas, paint, horizon);
    }

    public static void drawForeground(Canvas canvas, Paint paint, float height, float scroll, WaitTracker wait) {
        // Shares the background's horizon formula, moved down by yOffset.
        float horizon = height * 0.77f + yOffset;
        drawClouds(canvas, paint, xBanner, horizon, 1.18f, scroll, wait.getShade());
        // Sits 2 units above the shifted horizon, with getGlow() as its banner progress.
        drawTreeCanopy(canvas, paint, xTree, horizon - 2f, scroll, wait.getGlow());
    }

    /**
     * Clamps t to [0, 1] and applies 3t² - 2t³; 0.25 gives 0.15625 and 0.5 gives 0.5.
     */
    private static float clampedSmoothstep(float t) {
        float clamped = Math.max(0f, Math.min(1f, t));
        return clamped * clamped * (3f - clamped * 2f);
    }

    /**
     * Leaves cap, join and text settings untouched, so they carry over from earlier calls.
     */
    public static void setFillPaint(Paint paint, int color) {
        // Clears any shader left by drawBackdrop so a gradient never leaks into later solid fills.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(1f);
    }

    /**
     * Starts from setFillPaint, so any shader is cleared before stroking too; the style stays
     * STROKE until a caller resets it.
     */
    public static void setStrokePaint(Paint paint, int color, float width) {
        setFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public static void drawPulseRing(Canvas canvas, Paint paint, float x, float y, float radius, float time) {
        // pulse swings between 0.93 and 1.07, so radius 40 gives an inner ring of 37.2 to 42.8 and
        // an outer ring 5 larger.
        float pulse = (float) Math.sin(time * 4f) * 0.07f + 1f;
        setStrokePaint(paint, 0x75fff4c1, 5f);
        float ringRadius = radius * pulse;
        canvas.drawCircle(x, y, ringRadius, paint);
        setStrokePaint(paint, 0xc5ffffff, 1.8f);
        canvas.drawCircle(x, y, ringRadius + 5f, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * t is not clamped: lerp(10, 20, 0.25) = 12.5, and t outside [0, 1] extrapolates.
     */
    public static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    public static void drawStrokedLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, int color, float width) {
        setStrokePaint(paint, color, width);
        canvas.drawLine(x1, y1, x2, y2, paint);
        // Style goes back to FILL, but the stroke width, cap and join set for the line stay on the
        // Paint.
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * rx and ry are radii, so the bounds are 2rx by 2ry around the center.
     */
    public static void drawFilledOval(Canvas canvas, Paint paint, float cx, float cy, float rx, float ry, int color) {
        setFillPaint(paint, color);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    // Ground line: the horizon plus a smooth rise between x 455 and 1275 that falls off again after 1360
    public static float groundHeight(float height, float x) {
        // Adds up to 56 to y, which on a Canvas is lower on screen. With height 1000 the base is
        // 770; at x 865 the first factor is smoothstep(0.5) = 0.5, giving 798; at x 1527.5 the
        // second factor halves the full 56 to 28, and from x 1695 on the result is the base again.
        return height * 0.77f + clampedSmoothstep((x - 455f) / 820f) * 56f * (1f - clampedSmoothstep((x - 1360f) / 335f));
    }

    /**
     * Uses the same corner radius on both axes.
     */
    public static void drawFilledRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        setFillPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    // palette: 0 robe, 1 robe front, 3 belt, 4 legs, 5 shoes, 6 hair
    public static void drawCharacter(Canvas canvas, Paint paint, float x, float y, float scale, int[] palette, float time,
            float walkPhase, float expression, boolean flag, boolean withCollar) {
        // Translates and scales so every part is drawn in local units with the feet at y 0 and the
        // head near -160.
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        // Idle bob of ±1.1 units, applied after the scale so it shrinks with the figure.
        float bob = (float) Math.sin(1.6f * time) * 1.1f;
        float stride;
        if (walkPhase == 0f) {
            stride = 0f;
        } else {
            // The legs move in opposite directions by up to 11 units.
            stride = (float) Math.sin(walkPhase) * 11f;
        }
        canvas.translate(0f, bob);
        // With walkPhase π/2, stride is 11, so the left foot sits at -4 and the right at 4.
        float leftFootX = stride + -15f;
        drawStrokedLine(canvas, paint, -14f, -34f, leftFootX, 0f, palette[4], 13f);
        drawStrokedLine(canvas, paint, 13f, -34f, 14f - stride, 0f, palette[4], 13f);
        drawFilledOval(canvas, paint, leftFootX, 0f, 15f, 7f, palette[5]);
        drawFilledOval(canvas, paint, 15f - stride, 0f, 15f, 7f, palette[5]);
        Path robe = new Path();
        robe.moveTo(-23f, -90f);
        robe.cubicTo(-40f, -83f, -41f, -48f, -44f, -22f);
        robe.quadTo(-8f, -15f, 0f, -19f);
        robe.quadTo(26f, -14f, 43f, -23f);
        robe.cubicTo(40f, -53f, 33f, -83f, 23f, -90f);
        robe.close();
        setFillPaint(paint, palette[0]);
        canvas.drawPath(robe, paint);
        // Outlines the same robe path after filling it.
        setStrokePaint(paint, 0xff8a9698, 2.2f);
        canvas.drawPath(robe, paint);
        paint.setStyle(Paint.Style.FILL);
        Path robeFront = new Path();
        robeFront.moveTo(-14f, -88f);
        robeFront.quadTo(0f, -67f, 12f, -88f);
        robeFront.lineTo(21f, -32f);
        robeFront.quadTo(0f, -27f, -17f, -32f);
        robeFront.close();
        setFillPaint(paint, palette[1]);
        canvas.drawPath(robeFront, paint);
        drawFilledRoundRect(canvas, paint, -33f, -45f, 33f, -34f, 8f, palette[3]);
        drawFilledOval(canvas, paint, 0f, -40f, 4f, 4f, 0xffeacd93);
        // Neck, then head oval, then two ear ovals at x ±29.
        drawFilledRoundRect(canvas, paint, -9f, -100f, 9f, -82f, 5f, 0xffebc4a3);
        drawFilledOval(canvas, paint, 0f, -117f, 31f, 35f, 0xfff4d6b8);
        drawFilledOval(canvas, paint, -29f, -110f, 5f, 9f, 0xffe8b999);
        drawFilledOval(canvas, paint, 29f, -110f, 5f, 9f, 0xffe8b999);
        Path hair = new Path();
        hair.moveTo(-30f, -125f);
        hair.cubicTo(-34f, -153f, -9f, -151f, 0f, -149f);
        hair.cubicTo(25f, -156f, 35f, -137f, 30f, -123f);
        hair.lineTo(23f, -137f);
        hair.quadTo(0f, -128f, -23f, -137f);
        hair.close();
        setFillPaint(paint, palette[6]);
        canvas.drawPath(hair, paint);
        drawFilledOval(canvas, paint, 0f, -155f, 13f, 10f, palette[6]);
        // withCollar picks this band's color as well as the neck strokes further down.
        drawFilledRoundRect(canvas, paint, -12f, -162f, 12f, -158f, 3f, withCollar ? 0xffc3a576 : 0xff9dafb3);
        // The phase offset depends on withCollar, so figures with and without it blink at
        // different moments.
        float blinkWave = (float) Math.sin(1.3f * time + (withCollar ? 1.8f : 0.2f));
        // Eyes are shut for a low expression value and briefly at the peak of the blink wave
        boolean eyesClosed = expression < -0.5f || blinkWave > 0.992f;
        // side takes only -1 and 1, giving eyes at x -12 and 12.
        for (int side = -1; side <= 1; side += 2) {
            float eyeX = side * 12f;
            drawStrokedLine(canvas, paint, eyeX - 6f, -121f, eyeX + 6f, -122f, 0xff726368, 1.8f);
            if (eyesClosed) {
                drawStrokedLine(canvas, paint, eyeX - 4f, -113f, eyeX + 4f, -113f, 0xff6e5b62, 1.8f);
            } else {
                drawFilledOval(canvas, paint, eyeX, -114f, 5f, 6f, 0xfffffdf9);
                // The pupil sways ±1.1 units slowly with time.
                drawFilledOval(canvas, paint, eyeX + (float) Math.sin(time * 0.7) * 1.1f, -113f, 2.8f, 4.1f, 0xff4a5966);
                drawFilledOval(canvas, paint, eyeX - 1.2f, -116f, 1.5f, 1.9f, 0xffffffff);
            }
        }
        drawStrokedLine(canvas, paint, 1f, -108f, 0f, -102f, 0xffc88c78, 1.6f);
        // drawTeacher and drawWindowStudent pass 0.8 when awake (smile, open eyes) and -1
        // otherwise (flat mouth, closed eyes).
        if (expression > 0.5f) {
            Path smile = new Path();
            smile.moveTo(-6f, -94f);
            smile.quadTo(0f, -88f, 7f, -94f);
            setStrokePaint(paint, 0xffa56d69, 1.7f);
            canvas.drawPath(smile, paint);
        } else {
            drawStrokedLine(canvas, paint, -4f, -94f, 5f, -94f, 0xffa87972, 1.6f);
        }
        // Two short strokes forming a V at the neck.
        if (withCollar) {
            drawStrokedLine(canvas, paint, -6f, -87f, 0f, -81f, 0xffc5c4be, 3.2f);
            drawStrokedLine(canvas, paint, 0f, -81f, 5f, -87f, 0xffc5c4be, 3.2f);
        }
        canvas.restore();
    }

    public static void drawBackdrop(Canvas canvas, Paint paint, float width, float height, float scroll, float elapsed) {
        // The fill call comes first because it clears the shader; the gradient is set after it and
        // cleared again once the rect is drawn.
        setFillPaint(paint, 0xffb8dbed);
        paint.setShader(new LinearGradient(0f, 0f, 0f, height, 0xffb9dbec, 0xffe9f3f4, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, height, paint);
        paint.setShader(null);
        drawFilledOval(canvas, paint, width * 0.78f, 155f, 46f, 46f, 0x75fff8dd);
        for (int i = 0; i < 4; i++) {
            // Example: width 1000 makes wrap 1350; cloud 0 at elapsed 2000 and scroll 0 gives -260
            // % 1350 = -260, +1350 then % 1350 = 1090, minus 130 = 960. The double modulo keeps
            // negative values in range.
            float wrap = 350f + width;
            // Clouds drift and wrap around the screen width
            float cloudX = ((i * 232f - 0.13f * elapsed + 1.7f * scroll) % wrap + wrap) % wrap - 130f;
            // Integer arithmetic alternates cloud rows at y 115 and 177.
            float cloudY = i % 2 * 62 + 115;
            drawFilledOval(canvas, paint, cloudX, cloudY, 65f, 14f, 0xb5ffffff);
            drawFilledOval(canvas, paint, cloudX + 30f, cloudY - 10f, 33f, 17f, 0xa8ffffff);
        }
        Path farHills = new Path();
        farHills.moveTo(0f, 0.59f * height);
        // Seven points from x 0 to width in sixths, each swaying ±37 as elapsed advances; the fill
        // closes down to 0.72 of the height.
        for (int i = 0; i < 7; i++) {
            farHills.lineTo(i * width / 6f, 0.46f * height + (float) Math.sin(i * 1.7 + 0.0004f * elapsed) * 37f);
        }
        float farBase = 0.72f * height;
        farHills.lineTo(width, farBase);
        farHills.lineTo(0f, farBase);
        farHills.close();
        setFillPaint(paint, 0xffc1d8dd);
        canvas.drawPath(farHills, paint);
        Path nearHills = new Path();
        nearHills.moveTo(0f, 0.64f * height);
        // Eight points at sevenths of the width, swaying ±23 with a different frequency and phase
        // from the far hills.
        for (int i = 0; i <= 7; i++) {
            nearHills.lineTo(i * width / 7f, 0.56f * height + (float) Math.cos(i * 1.9 + 0.0003f * elapsed) * 23f);
        }
        float nearBase = 0.7f * height;
        nearHills.lineTo(width, nearBase);
        nearHills.lineTo(0f, nearBase);
        nearHills.close();
        setFillPaint(paint, 0xffd5e4df);
        canvas.drawPath(nearHills, paint);
    }

    /**
     * Fixed at xCharacter and y 600 with an inline seven-color palette; walkPhase 0 keeps the legs
     * still.
     */
    public static void drawTeacher(Canvas canvas, Paint paint, float time, boolean awake) {
        drawCharacter(canvas, paint, xCharacter, 600f, 0.58f,
                new int[]{0xff9da6a7, 0xfffff0d5, 0xffb8a6a0, 0xff88746e, 0xff6b717c, 0xff806d69, 0xffb9bdc0}, time, 0f,
                awake ? 0.8f : -1f, false, true);
    }

    /**
     * Draws the student with no slide.
     */
    public static void drawWindowStudent(Canvas canvas, Paint paint, float groundY, float time, int[] palette, boolean awake) {
        drawWindowStudent(canvas, paint, groundY, time, palette, awake, 0f);
    }

    /**
     * Draws the figure inside a clip so only the part inside the window shows, then draws the
     * window bars on top.
     */
    public static void drawWindowStudent(Canvas canvas, Paint paint, float groundY, float time, int[] palette, boolean awake,
            float slide) {
        canvas.save();
        canvas.clipRect(1379f, groundY - 176f, 1503f, groundY - 72f);
        // offset 1 moves the figure 122 to x 1553; its widest parts reach only about 25 units left
        // of that, beyond the clip's right edge at 1503.
        float offset = ChengMenStoryEngine.smoothstep(slide);
        // Legs animate only while offset is above 0.
        drawCharacter(canvas, paint, 122f * offset + xCharacter, groundY - 45f, 0.56f, palette, time,
                offset > 0f ? 2.1f * time : 0f, awake ? 0.8f : -1f, false, true);
        // Removes the clip before the frame is stroked.
        canvas.restore();
        // Window frame drawn over the clipped figure
        drawStrokedLine(canvas, paint, 1441f, groundY - 181f, 1441f, groundY - 69f, 0xffa17964, 6f);
        float crossY = groundY - 124f;
        drawStrokedLine(canvas, paint, 1376f, crossY, 1506f, crossY, 0xffa17964, 5f);
    }
}
