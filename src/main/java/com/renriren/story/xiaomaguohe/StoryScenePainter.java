/*
 * Static helpers that paint a riverside story scene onto an Android Canvas through one shared
 * Paint. Each helper configures the Paint through setFillPaint or applyStroke, which reset it
 * first, so a caller can pass the same Paint to every call without leftover styles. drawSky and
 * drawScenery build the full scene from the smaller private painters. The river between x 1190 and
 * 1625 is rebuilt from StoryCurves.heightAt on each use, and that path serves both as a fill and
 * as a clip. A phase value drives sine-based motion such as bobbing, swaying, blinking, drifting
 * smoke and moving clouds, while figures and actors are handed to AnimalPaths, FigureRenderer and
 * ActorRenderer.
 */
package com.renriren.story.xiaomaguohe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

public final class StoryScenePainter {
    /**
     * Only drawEye uses these three colors: the first for the brow stroke, the second for the
     * pupil or closed-eye line, the third for the highlight.
     */
    private static final int INK_COLOR = 0xFF826E7C;
    private static final int WOOD_COLOR = 0xFF5D545D;
    private static final int LANTERN_COLOR = 0xFFFFFCF4;

    private StoryScenePainter() {
    }

    /**
     * Goes through setFillPaint, so the Paint is reset and anti-aliased before it switches to a
     * round-capped, round-joined stroke; any typeface, size or alignment set earlier is lost.
     */
    public static void applyStroke(Paint paint, int color, float width) {
        setFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * The text is centered on x, and y is its baseline as Canvas.drawText defines it, which is why
     * drawButton passes y + 8 to sit the label near the middle.
     */
    public static void drawLabel(Canvas canvas, Paint paint, String text, float x, float y, int color, float size) {
        setFillPaint(paint, color);
        paint.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Returns before touching the canvas unless x lies strictly inside (1190, 1625). The rectangle
     * runs from the water line at 578 down to y + 4 and is clipped to the water path, so only its
     * part over the water shows.
     */
    public static void drawGroundShadow(Canvas canvas, Paint paint, float x, float y, float scale) {
        if (x <= 1190f || x >= 1625f) {
            return;
        }
        // The early return above comes before save, which keeps save and restore paired and keeps
        // the clip from reaching later drawing.
        canvas.save();
        canvas.clipPath(buildWavePath());
        Path shadow = new Path();
        shadow.moveTo(x - 78f, 578f);
        shadow.lineTo(x + 83f, 578f);
        shadow.lineTo(x + 83f, y + 4f);
        shadow.lineTo(x - 78f, y + 4f);
        shadow.close();
        setFillPaint(paint, 0x3C70C5D9);
        canvas.drawPath(shadow, paint);
        canvas.restore();
    }

    /**
     * Translates to (x, y) with a vertical bob of up to 1.3 units at rate 3·phase, then scales, so
     * every coordinate below is in local units around the origin until restore.
     */
    public static void drawBoat(Canvas canvas, Paint paint, float x, float y, float scale, float phase) {
        canvas.save();
        canvas.translate(x, y + 1.3f * sine(3f * phase));
        canvas.scale(scale, scale);
        Path hull = new Path();
        hull.moveTo(-18f, -4f);
        hull.cubicTo(-25f, 10f, -21f, 35f, -3f, 35f);
        hull.cubicTo(20f, 35f, 25f, 12f, 17f, -3f);
        hull.quadTo(3f, -15f, -18f, -4f);
        hull.close();
        fillAndStroke(canvas, paint, hull, 0xFFF0C884, 0xFFB78E5E, 2.8f);
        fillRoundRect(canvas, paint, -11f, -8f, 12f, -1f, 4f, 0xFFC49D62);
        applyStroke(paint, 0xFFAD8055, 2.5f);
        canvas.drawLine(-10f, -1f, 12f, -1f, paint);
        // Three wake strokes spaced 5 units apart, starting at local x -5, 0 and 5.
        for (int index = 0; index < 3; index++) {
            Path wake = new Path();
            wake.moveTo(-5 + index * 5f, 9f);
            wake.quadTo(-10 + index * 5f, 16f, -4 + index * 5f, 19f);
            applyStroke(paint, 0xFFB9915E, 1.5f);
            canvas.drawPath(wake, paint);
        }
        canvas.restore();
    }

    private static void drawSpot(Canvas canvas, Paint paint, float x, float y) {
        drawOval(canvas, paint, x - 7f, y - 4f, x + 7f, y + 4f, 0x77F9A2A0);
    }

    /**
     * Pill 60 units tall centered on y with corner radius 27, plus a translucent white outline
     * inset by 3; active picks both the fill and the label color.
     */
    public static void drawButton(Canvas canvas, Paint paint, float x, float y, float width, String text, boolean active, float scale) {
        float left = x - width * 0.5f;
        float right = x + width * 0.5f;
        fillRoundRect(canvas, paint, left, y - 30f, right, y + 30f, 27f, active ? 0xFFF6C36F : 0xFFBEC5BE);
        applyStroke(paint, 0x99FFFFFF, 2.3f);
        canvas.drawRoundRect(left + 3f, y - 27f, right - 3f, y + 27f, 24f, 24f, paint);
        drawLabel(canvas, paint, text, x, y + 8f, active ? 0xFF6C5551 : 0xFF7F8584, 23f);
    }

    /**
     * y is the ground line. The body is drawn first and the roof, apex 216 above y, paints over
     * its top edge before the door, window and knob go on.
     */
    private static void drawCottage(Canvas canvas, Paint paint, float x, float y) {
        fillRoundRect(canvas, paint, x - 80f, y - 145f, x + 82f, y, 8f, 0xFFF3E0C7);
        Path roof = new Path();
        roof.moveTo(x - 101f, y - 143f);
        roof.lineTo(x, y - 216f);
        roof.lineTo(x + 101f, y - 143f);
        roof.close();
        fillAndStroke(canvas, paint, roof, 0xFFCA927E, 0xFFBA8275, 3f);
        fillRoundRect(canvas, paint, x - 29f, y - 84f, x + 29f, y, 8f, 0xFFB58B78);
        fillRoundRect(canvas, paint, x + 41f, y - 119f, x + 65f, y - 94f, 6f, 0xFFB1DBE4);
        drawOval(canvas, paint, x + 12f, y - 43f, x + 17f, y - 38f, 0xFFFFE5A7);
    }

    private static void drawChimneyHouse(Canvas canvas, Paint paint, float x, float y, float phase) {
        // Smoke goes first so the chimney and house cover the lowest puffs.
        drawSmoke(canvas, paint, x, y, phase);
        fillRoundRect(canvas, paint, x + 26f, y - 264f, x + 57f, y - 153f, 4f, 0xFFC39479);
        // Five stripes at 16-unit steps, from y - 247 down to y - 183, inside the chimney.
        for (int index = 0; index < 5; index++) {
            float rayY = y - 247f + index * 16f;
            applyStroke(paint, 0x79F4D1B0, 1.7f);
            canvas.drawLine(x + 30f, rayY, x + 53f, rayY, paint);
        }
        fillRoundRect(canvas, paint, x + 22f, y - 269f, x + 61f, y - 257f, 4f, 0xFFA77D69);
        drawOval(canvas, paint, x + 27f, y - 269f, x + 56f, y - 263f, 0xFF705E5D);
        fillRoundRect(canvas, paint, x - 96f, y - 164f, x + 72f, y, 9f, 0xFFEBD8B9);
        Path roof = new Path();
        roof.moveTo(x - 116f, y - 158f);
        roof.lineTo(x - 15f, y - 220f);
        roof.lineTo(x + 94f, y - 158f);
        roof.close();
        fillAndStroke(canvas, paint, roof, 0xFFB18D84, 0xFF826E7C, 3f);
        fillRoundRect(canvas, paint, x - 37f, y - 92f, x + 17f, y, 8f, 0xFFAE826E);
        drawOval(canvas, paint, x - 25f, y - 72f, x - 11f, y - 59f, 0xFFDDB992);
        fillRoundRect(canvas, paint, x + 26f, y - 129f, x + 53f, y - 95f, 10f, 0xFFACD7D8);
        applyStroke(paint, 0xFFE8F0D8, 2f);
        canvas.drawLine(x + 39f, y - 128f, x + 39f, y - 95f, paint);
    }

    /**
     * Seven puffs each cycle through an age from 0 to 1, offset by 1/7 so they stay evenly
     * staggered, and age advances by 0.215 per unit of phase. At index 3 and phase 0, age is about
     * 0.429, fade is about 0.975, radius is about 13.4, and the puff sits about 51.9 above the
     * chimney top.
     */
    private static void drawSmoke(Canvas canvas, Paint paint, float x, float y, float phase) {
        float chimneyX = x + 41.5f;
        float chimneyY = y - 273f;
        for (int index = 0; index < 7; index++) {
            float cycle = index / 7f + 0.215f * phase;
            float age = cycle - (float) Math.floor(cycle);
            float fade = sine((float) Math.PI * age);
            // At age 0 the fade is 0, so a freshly wrapped puff is skipped instead of popping in.
            if (fade <= 0.008f) {
                continue;
            }
            // The puff drifts left faster as it rises (-28 at age 1), and a wobble of up to 7
            // units grows with age.
            float puffX = -15f * age - 13f * age * age
                    + 7f * sine(0.72f * phase + 1.27f * index) * age + chimneyX;
            float puffY = chimneyY - 121f * age;
            float radius = 7f + 15f * age;
            // fade never exceeds 1, so the alphas stay at or below 102 and 112; each is shifted
            // into the top byte and combined with a fixed RGB.
            int outerAlpha = Math.min(255, (int) (fade * 102f));
            int innerAlpha = Math.min(255, (int) (fade * 112f));
            drawOval(canvas, paint, puffX - 1.08f * radius, puffY - 0.68f * radius, puffX + 1.10f * radius,
                    puffY + 0.78f * radius, (outerAlpha << 24) | 0xA5B9BE);
            int body = (innerAlpha << 24) | 0xF1F5F0;
            drawOval(canvas, paint, puffX - 1.03f * radius, puffY - 0.93f * radius, puffX + 0.43f * radius,
                    puffY + 0.34f * radius, body);
            drawOval(canvas, paint, puffX - 0.24f * radius, puffY - 1.13f * radius, puffX + 0.91f * radius,
                    puffY + 0.32f * radius, body);
            drawOval(canvas, paint, puffX - 0.45f * radius, puffY - 0.18f * radius, puffX + 0.97f * radius,
                    puffY + 0.73f * radius, body);
        }
    }

    /**
     * Fills the water, then draws a darker band and reed clumps while clipped to it, restores, and
     * strokes the heightAt curve on top without a clip.
     */
    public static void drawRiver(Canvas canvas, Paint paint, float phase) {
        Path wave = buildWavePath();
        setFillPaint(paint, 0xFF96D9E2);
        canvas.drawPath(wave, paint);
        canvas.save();
        canvas.clipPath(wave);
        drawOval(canvas, paint, 1228f, 587f, 1587f, 628f, 0x1C3B9EA9);
        for (int index = 0; index < 9; index++) {
            // Nine clumps 45.625 apart, from x 1225 to 1590, each rooted on the curve.
            float reedX = 1225f + 365f * index / 8f;
            float reedY = StoryCurves.heightAt(reedX);
            float lean = 2f * sine(0.9f * phase + index);
            for (int blade = -1; blade <= 1; blade++) {
                // The middle blade is darker and more opaque; the side blades fan out 9 units at
                // the tip and stand 3 units shorter.
                int color = blade == 0 ? 0xB74E9C7D : 0x9564AA89;
                float tipX = blade * 9 + reedX + lean;
                float tipY = reedY - 17f - Math.abs(blade) * 3f;
                applyStroke(paint, color, 2f);
                canvas.drawLine(reedX + blade * 4f, reedY - 2f, tipX, tipY, paint);
            }
        }
        canvas.restore();
        // Samples the same 29 x positions as buildWavePath (step about 15.54), left to right, so
        // the stroke follows the curved edge of the water.
        Path surface = startPath(1190f, StoryCurves.heightAt(1190f));
        for (int index = 1; index <= 28; index++) {
            float surfaceX = 435f * index / 28f + 1190f;
            surface.lineTo(surfaceX, StoryCurves.heightAt(surfaceX));
        }
        applyStroke(paint, 0x797BAFA7, 2.5f);
        canvas.drawPath(surface, paint);
    }

    public static void drawFish(Canvas canvas, Paint paint, float phase) {
        canvas.save();
        canvas.clipPath(buildWavePath());
        for (int index = 0; index < 3; index++) {
            // Three shapes near x 1305, 1396 and 1487 and y 597, 602 and 607, swaying up to 9
            // units sideways and 1.5 vertically; the clip hides anything outside the water.
            float barrelX = 91f * index + 1305f + 9f * sine(0.65f * phase + index);
            float barrelY = 5f * index + 597f + 1.5f * sine(1.2f * phase + index);
            drawOval(canvas, paint, barrelX - 7f, barrelY - 3f, barrelX + 7f, barrelY + 4f,
                    index % 2 == 0 ? 0xAA579DA4 : 0xAADD9C78);
            Path bung = new Path();
            bung.moveTo(barrelX - 6f, barrelY);
            bung.lineTo(barrelX - 12f, barrelY - 5f);
            bung.lineTo(barrelX - 12f, barrelY + 5f);
            bung.close();
            setFillPaint(paint, 0x997DAEAD);
            canvas.drawPath(bung, paint);
        }
        canvas.restore();
    }

    /**
     * The position is a fraction of the view size. With width 1000 and height 800, the center is
     * (810, 108) and the base radius is min(68, 61.6) = 61.6, which then pulses by up to 4.5%.
     */
    private static void drawSun(Canvas canvas, Paint paint, float width, float height, float phase) {
        float sunX = width * 0.810f;
        float sunY = height * 0.135f;
        float radius = Math.min(width * 0.068f, height * 0.077f) * (1f + 0.045f * sine(1.35f * phase));
        // Halos run from ring 4 (radius × 2.16) down to ring 1 (× 1.29) so the smaller ones layer
        // on top; rings 3 and 4 use the fainter color.
        for (int ring = 4; ring >= 1; ring--) {
            setFillPaint(paint, ring >= 3 ? 0x0EFFD368 : 0x21FFE4A7);
            canvas.drawCircle(sunX, sunY, radius * (1f + 0.29f * ring), paint);
        }
        // Twelve rays at 30° steps; the whole set rocks by up to 0.06 rad, and each ray's outer
        // end pulses on its own offset.
        for (int ray = 0; ray < 12; ray++) {
            float angle = (float) (ray * Math.PI / 6.0) + 0.06f * sine(0.33f * phase);
            float innerRadius = 1.23f * radius;
            float outerRadius = radius * (1.45f + 0.065f * sine(1.7f * phase + ray));
            drawLine(canvas, paint, sunX + innerRadius * (float) Math.cos(angle),
                    sunY + innerRadius * (float) Math.sin(angle),
                    sunX + outerRadius * (float) Math.cos(angle),
                    sunY + outerRadius * (float) Math.sin(angle), 0x82FFD278, 2.6f);
        }
        setFillPaint(paint, 0xFFFFEAC1);
        canvas.drawCircle(sunX, sunY, 3.1f + radius, paint);
        setFillPaint(paint, 0xFFFFD16C);
        canvas.drawCircle(sunX, sunY, radius, paint);
        setFillPaint(paint, 0xFFFFE6A4);
        canvas.drawCircle(sunX - 0.18f * radius, sunY - 0.25f * radius, radius * 0.65f, paint);
    }

    private static void drawTree(Canvas canvas, Paint paint, float x, float y, float phase) {
        drawLine(canvas, paint, x, y, x - 5f, y - 204f, 0xFFAA846B, 19f);
        drawLine(canvas, paint, x - 6f, y - 180f, x + 45f, y - 232f, 0xFFAA846B, 9f);
        // Blobs sit in rows of four (columns 46 apart, rows 37 apart), so the nine give rows of 4,
        // 4 and 1, each swaying up to 3 units.
        for (int index = 0; index < 9; index++) {
            float blossomX = x - 72f + (index % 4) * 46 + 3f * sine(1.3f * phase + index);
            float blossomY = y - 248f + (index / 4) * 37;
            drawOval(canvas, paint, blossomX - 30f, blossomY - 30f, blossomX + 39f, blossomY + 25f,
                    index % 3 == 0 ? 0xFF8ACB9A : 0xFF76B98E);
        }
    }

    // Closed eyes are drawn as a short line while the blink wave peaks.
    private static void drawEye(Canvas canvas, Paint paint, float x, float y, float phase, float depth) {
        // Adding 0.11·x gives eyes at different x different blink timing; the 0.994 threshold
        // keeps each blink to a short part of the cycle.
        if (sine(1.7f * phase + 0.11f * x) > 0.994f) {
            drawLine(canvas, paint, x - 4f, y, x + 4f, y, WOOD_COLOR, 2.8f);
            return;
        }
        drawOval(canvas, paint, x - 4.7f, y - 6f, x + 4.7f, y + 5f, WOOD_COLOR);
        drawOval(canvas, paint, x - 1.9f, y - 4.7f, x + 1.5f, y - 1f, LANTERN_COLOR);
        // A depth below -0.5 adds a slanted brow stroke above the open eye.
        if (depth < -0.5f) {
            applyStroke(paint, INK_COLOR, 2.2f);
            canvas.drawLine(x - 7f, y - 10f, x + 4f, y - 12f, paint);
        }
    }

    /**
     * reset clears stroke width, typeface, text size and alignment, so every helper starts from
     * the same base state whatever ran before.
     */
    public static void setFillPaint(Paint paint, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Uses the neutral pose: eye scale 1 and no vertical look offset.
     */
    public static void drawFigure(Canvas canvas, Paint paint, float x, float y, float bodyRadius, int[] palette, float tailX, float tailY, float scale, boolean angry) {
        drawFigurePosed(canvas, paint, x, y, bodyRadius, palette, tailX, tailY, scale, angry, 1f, 0f);
    }

    public static void drawFigurePosed(Canvas canvas, Paint paint, float x, float y, float bodyRadius, int[] palette, float tailX, float tailY, float scale, boolean angry, float eyeScale, float lookY) {
        AnimalPaths.drawDial(canvas, paint, x, y, bodyRadius, palette, tailX, tailY, scale, angry, eyeScale, lookY);
    }

    /**
     * Paints back to front: ground, the two road sections on either side of the river gap, grass
     * tufts, buildings and tree, then the river and the shapes clipped to it, which cover anything
     * lying over the gap.
     */
    public static void drawScenery(Canvas canvas, Paint paint, float phase) {
        setFillPaint(paint, 0xFFB5D49E);
        // Covers everything from y 557 downward across x from -10000 to 10000.
        canvas.drawRect(-10000f, 557f, 10000f, 10000f, paint);
        Path backRoad = new Path();
        backRoad.moveTo(-100f, 580f);
        backRoad.cubicTo(300f, 553f, 475f, 580f, 1190f, 567f);
        backRoad.lineTo(1190f, 648f);
        backRoad.cubicTo(540f, 625f, 80f, 642f, -100f, 645f);
        backRoad.close();
        setFillPaint(paint, 0xFFE9D1A8);
        canvas.drawPath(backRoad, paint);
        Path foreRoad = new Path();
        foreRoad.moveTo(1625f, 565f);
        foreRoad.cubicTo(1800f, 580f, 2100f, 557f, 2580f, 580f);
        foreRoad.lineTo(2580f, 654f);
        foreRoad.cubicTo(2200f, 620f, 1800f, 641f, 1625f, 644f);
        foreRoad.close();
        setFillPaint(paint, 0xFFE9D1A8);
        canvas.drawPath(foreRoad, paint);
        // Tufts every 38 units from x 20 to 2718, with sine-based height jitter of up to 13. Those
        // inside (1165, 1646) are skipped so none fall on the river, and each index with remainder
        // 1 mod 4 also gets two flower dots.
        for (int index = 0; index < 72; index++) {
            float stoneX = 20f + index * 38f;
            float stoneY = 550f + 13f * sine(11.2f * index);
            if (stoneX > 1165f && stoneX < 1646f) {
                continue;
            }
            int dark = 0xFF77AA7D;
            int light = 0xFF8AB981;
            drawLine(canvas, paint, stoneX, stoneY, stoneX - 4f, stoneY - 8f, dark, 2f);
            drawLine(canvas, paint, stoneX, stoneY, stoneX + 4f, stoneY - 10f, light, 2f);
            if (index % 4 == 1) {
                drawOval(canvas, paint, stoneX - 4f, stoneY - 17f, stoneX + 3f, stoneY - 10f, 0xFFEAB3CC);
                drawOval(canvas, paint, stoneX, stoneY - 14f, stoneX + 7f, stoneY - 7f, 0xFFFAE1AF);
            }
        }
        drawCottage(canvas, paint, 170f, 559f);
        drawChimneyHouse(canvas, paint, 2010f, 559f, phase);
        drawTree(canvas, paint, 1082f, 558f, phase);
        drawRiver(canvas, paint, phase);
        drawFish(canvas, paint, phase);
    }

    public static void drawLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2, int color, float width) {
        applyStroke(paint, color, width);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Clamps amount to [0, 1], then linearly mixes each 8-bit lane and truncates; each lane goes
     * back to the position it came from. For 0xFF000000 to 0xFF0000FF at 0.5 the low byte is
     * 127.5, truncated to 127, giving 0xFF00007F.
     */
    public static int blendColor(int start, int end, float amount) {
        float progress = Math.max(0f, Math.min(1f, amount));
        float remaining = 1f - progress;
        int red = (int) ((start & 0xFF) * remaining + (end & 0xFF) * progress);
        int green = (int) (((start >> 8) & 0xFF) * remaining + ((end >> 8) & 0xFF) * progress);
        int blue = (int) (((start >> 16) & 0xFF) * remaining + ((end >> 16) & 0xFF) * progress);
        int alpha = (int) (((start >> 24) & 0xFF) * remaining + ((end >> 24) & 0xFF) * progress);
        return (alpha << 24) | (blue << 16) | (green << 8) | red;
    }

    public static void drawBlushingFigure(Canvas canvas, Paint paint, float x, float y, float scale) {
        int[] palette = {
                0xFFE6C18F, 0xFFE5C18E, 0xFFB68A68, 0xFFB68A68,
                0xFFE3B68D, 0xFFE6BC94, 0xFF89767C
        };
        // Body radius 1.03 and figure scale 0.8 are fixed; the caller's scale becomes the tail
        // offset (scale, scale/4). The pink oval is placed at a fixed offset from (x, y) and is
        // not scaled.
        drawFigure(canvas, paint, x, y, 1.03f, palette, scale, scale * 0.25f, 0.8f, false);
        drawOval(canvas, paint, x + 104f, y - 174f, x + 116f, y - 168f, 0xFFF5A8BA);
    }

    public static void drawOval(Canvas canvas, Paint paint, float left, float top, float right, float bottom, int color) {
        setFillPaint(paint, color);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    public static void drawSimpleFigure(Canvas canvas, Paint paint, float x, float y, float phase) {
        FigureRenderer.renderSimple(canvas, paint, x, y, phase);
    }

    private static Path startPath(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        return path;
    }

    // Water area between the two banks, bounded below by the riverbed curve.
    private static Path buildWavePath() {
        // The top edge runs straight along y 578 from 1190 to 1625, then returns right to left
        // through 29 heightAt samples so the outline closes without crossing itself. A new Path is
        // built on every call.
        Path road = startPath(1190f, 578f);
        road.lineTo(1625f, 578f);
        for (int index = 28; index >= 0; index--) {
            float roadX = 435f * index / 28f + 1190f;
            road.lineTo(roadX, StoryCurves.heightAt(roadX));
        }
        road.close();
        return road;
    }

    public static void fillRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float radius, int color) {
        setFillPaint(paint, color);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * drawColor floods the whole canvas, so this must run before any other scene layer.
     */
    public static void drawSky(Canvas canvas, Paint paint, float width, float height, float scroll, float phase) {
        canvas.drawColor(0xFFE1F5F6);
        fillRoundRect(canvas, paint, 0f, height * 0.690f, width, height, 1f, 0xFFC1DFAD);
        drawSun(canvas, paint, width, height, phase);
        for (int index = 0; index < 7; index++) {
            float lane = index * 241f;
            // Even clouds move right at 4 units per phase unit and odd clouds left at 3; scroll
            // adds a parallax shift of 0.065.
            float speed = index % 2 == 0 ? 4f : -3f;
            // The period lets a 78-wide cloud leave the view completely before it wraps; x ranges
            // from -110 to width + 180. Java's % keeps the sign of the dividend, hence the added
            // period before the second %. With width 1000, index 1 and phase and scroll at 0: (241
            // + 1290) % 1290 = 241, so x = 131.
            float period = width + 290f;
            // Wrap the cloud position into [0, period) before shifting it left.
            float cloudX = ((lane + speed * phase - 0.065f * scroll) % period + width + 290f) % period - 110f;
            float cloudY = 110f + 50f * (index % 3);
            drawOval(canvas, paint, cloudX, cloudY, cloudX + 78f, cloudY + 23f, 0xE8FFFFFF);
            drawOval(canvas, paint, cloudX + 18f, cloudY - 16f, cloudX + 58f, cloudY + 23f, 0xEAFFFFFF);
        }
        // Twelve humps 190 wide, ending near x 2090, shifted left by 0.07·scroll. Controls
        // alternate between 345 and 380, except index -1: Java gives -1 % 2 = -1, so that control
        // sits at 310.
        Path ridge = startPath(-200f, 480f);
        for (int index = -1; index <= 10; index++) {
            float drift = 0.07f * scroll;
            ridge.quadTo(-drift + index * 190f, 345f + 35f * (index % 2),
                    -drift + (index + 1) * 190f, 477f);
        }
        ridge.lineTo(width + 300f, height);
        ridge.lineTo(-200f, height);
        ridge.close();
        setFillPaint(paint, 0xFFB9DAC3);
        canvas.drawPath(ridge, paint);
    }

    /**
     * Fill first, then outline, so the stroke stays visible along the edge; the Paint is left in
     * stroke mode afterward.
     */
    private static void fillAndStroke(Canvas canvas, Paint paint, Path path, int fill, int stroke, float width) {
        setFillPaint(paint, fill);
        canvas.drawPath(path, paint);
        applyStroke(paint, stroke, width);
        canvas.drawPath(path, paint);
    }

    private static float sine(float angle) {
        return (float) Math.sin(angle);
    }

    public static void drawActor(Canvas canvas, Paint paint, float x, float y, float phase, boolean usePrimitive) {
        canvas.save();
        // Primitive mode bobs faster (rate 14·phase, amplitude 1.1), otherwise rate 2·phase,
        // amplitude 0.5; ActorRenderer draws under this translation, and restore removes it.
        float bob = usePrimitive ? sine(14f * phase) * 1.1f : sine(2f * phase) * 0.5f;
        canvas.translate(x, y + bob);
        ActorRenderer.draw(canvas, paint, phase, usePrimitive);
        canvas.restore();
    }
}
