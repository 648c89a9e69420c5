/*
 * Paints a side-scrolling forest scene onto an Android Canvas from a world scroll position wX, a
 * view width or screen size, a ground y or height, an animation time t and, for the sky and haze,
 * a story progress value. drawSky paints in screen coordinates: a gradient, two orbs, stars,
 * drifting bushes and three parallax ridges. drawScenery, drawMidground, drawFarObjects and
 * drawGround place items at world x positions and skip any that fall outside the view plus a
 * margin. All helpers share one Paint and one Path, so setPaintColor resets the Paint before most
 * fills and each shape resets the Path before building it, while motion comes from sine sway
 * driven by t and per-item seeds.
 */
package com.renriren.story.hujiahuwei;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

final class ForestScene {
    static final float panelOffset = 94;

    private static final float PI = (float) Math.PI;
    /**
     * Shared by every helper; setPaintColor wipes it back to an anti-aliased, dithered fill, so
     * any stroke, shader or width set on it lasts only until the next setPaintColor call.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path reused by every shape; each drawing resets it before building, so a shape must
     * be drawn before another helper rebuilds it.
     */
    private final Path path = new Path();

    void drawBackdrop(Canvas canvas, float wX, float width, float y, float t) {
        drawScenery(canvas, wX, width, y, t, false);
    }
    /**
     * Passing -1 makes bump return 0 and zeroes the sunset and orb motion terms, giving the plain
     * daytime sky with the right-hand orb fixed at 17% of the screen height.
     */
    void drawDefaultSky(Canvas canvas, float screenW, float screenH, float t, float wX) {
        drawSky(canvas, screenW, screenH, t, wX, -1);
    }

    void drawSky(Canvas c, float screenW, float screenH, float t, float wX, float storyProgress) {
        // evening rises from 0 near progress .13 to 1 by .43 and falls back to 0 between .68 and
        // .93.
        float evening = bump(storyProgress);
        // sunset is the larger of two windows: one rising over .10–.32 and fading over .33–.50,
        // the other rising over .72–.87 and fading over .88–1.0; at progress .2 the first gives
        // smoothstep(.4545) ≈ .43 times 1.
        float sunset = Math.max(smoothstep((storyProgress - .10f) / .22f) * (1 - smoothstep((storyProgress - .33f) / .17f)),
                smoothstep((storyProgress - .72f) / .15f) * (1 - smoothstep((storyProgress - .88f) / .12f)));
        int topColor = blendColor(blendColor(0xffbde9e4, 0xfff3bba4, sunset * .85f), 0xff18365d, evening);
        int bottomColor = blendColor(blendColor(0xffeaf7de, 0xffffdba8, sunset), 0xff7777a0, evening);
        // The gradient set next overrides this colour; the call is there to reset the Paint so no
        // stroke or earlier shader leaks into the sky rect.
        setPaintColor(topColor);
        paint.setShader(new LinearGradient(0, 0, 0, screenH * .82f, topColor, bottomColor, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, screenW, screenH, paint);
        // Cleared right after the sky rect so the Paint holds no gradient once drawSky moves on.
        paint.setShader(null);

        float nightFade = 1 - evening;
        float orbRise = smoothstep((storyProgress - .09f) / .36f);
        float orbFall = smoothstep((storyProgress - .66f) / .32f);
        // The right-hand orb moves down the screen as progress passes .09–.45 and back up over
        // .66–.98, each move spanning 53% of the height; at progress .5 orbRise is 1 and orbFall
        // 0, so orbY = .70·screenH.
        float orbY = screenH * (.17f + orbRise * .53f - orbFall * .53f);
        // Both ellipses fade with nightFade, and once nightFade is at most .01 the orb is skipped
        // entirely.
        if (nightFade > .01f) {
            int moon = blendColor(0x00ffefb1, 0x8afff1ad, nightFade);
            drawEllipse(c, screenW * .76f, orbY, 50, 50, moon);
            drawEllipse(c, screenW * .76f, orbY, 26, 26, blendColor(0x00fff4c9, 0xffffe7a3, nightFade));
        }
        if (evening > .02f) {
            // The left orb starts at 45% height, rises by 30% of the height over progress .32–.52
            // and sinks by 37% over .69–.94.
            float eveningOrbY = screenH * (.45f - smoothstep((storyProgress - .32f) / .2f) * .3f
                    + smoothstep((storyProgress - .69f) / .25f) * .37f);
            drawEllipse(c, screenW * .23f, eveningOrbY, 26, 26, blendColor(0x00fff8d8, 0xedfff8d8, evening));
            // Drawn after the first ellipse and offset 10 right and 10 up, so it hides part of it.
            drawEllipse(c, screenW * .23f + 10, eveningOrbY - 10, 23, 23,
                    blendColor(0x000d294e, 0xff28476e, evening));
            for (int i = 0; i < 28; i++) {
                // Star positions are fixed patterns from the index: i = 3 gives sx = 422 mod
                // screenW and sy = (.07 + 15·.011)·screenH = .235·screenH; Math.max(1, …) keeps
                // the modulus nonzero for a zero-width screen.
                float sx = (i * 127 + 41) % (int) Math.max(1, screenW);
                float sy = screenH * (.07f + (i * 17 % 36) * .011f);
                // twinkle swings between .2 and 1, each star at its own rate, and scales the
                // star's alpha together with evening.
                float twinkle = (float) Math.sin(t * (.7f + .05f * i) + i) * .4f + .6f;
                drawDot(c, sx, sy, 1.3f + (i % 3) * .5f, blendColor(0x00ffffff, 0xd5fff9de, twinkle * evening));
            }
        }
        for (int i = 0; i < 4; i++) {
            // Bushes drift at 11% of the world scroll plus a slow ±10 wobble.
            float x = i * 250 - wX * .11f + (float) Math.sin(t * .18f) * 10;
            float cycle = 350 + screenW;
            // Java's % keeps the sign, so positions left of -80 are pushed up by one cycle; with
            // screenW 1000 and wX 2000, bush 0 starts near -220 and wraps to about 1130.
            x %= cycle;
            if (x < -80) x += cycle;
            drawBush(c, x, screenH * (.13f + (i % 3) * .055f), .74f + (i % 3) * .15f);
        }
        // Ridges are drawn back to front: each later layer sits 7% of the height lower and scrolls
        // faster, at 15%, 26% and 37% of wX.
        for (int layer = 0; layer < 3; layer++) {
            setPaintColor(layer == 0 ? 0xffb5d9cb : layer == 1 ? 0xffa3d4bf : 0xff87c7a7);
            path.reset();
            // The outline starts at 72% height on the left edge, follows 37 sampled points of two
            // summed sines (±22 and ±10), then closes down along the bottom corners.
            path.moveTo(0, screenH * .72f);
            for (int step = 0; step <= 36; step++) {
                float sx = screenW * step / 36;
                // Each ridge layer scrolls at its own parallax speed.
                float worldX = wX * (.15f + layer * .11f) + sx;
                float ridge = screenH * (.58f + layer * .07f)
                        + (float) Math.sin(worldX * .004f + layer) * 22
                        + (float) Math.sin(worldX * .012f + layer) * 10;
                path.lineTo(sx, ridge);
            }
            path.lineTo(screenW, screenH);
            path.lineTo(0, screenH);
            path.close();
            c.drawPath(path, paint);
        }
    }

    void drawDot(Canvas c, float x, float y, float radius, int color) {
        setPaintColor(color);
        c.drawCircle(x, y, radius, paint);
    }
    /**
     * Takes a centre and radii rather than a bounding box, and resets the Paint through
     * setPaintColor first.
     */
    void drawEllipse(Canvas c, float cx, float cy, float rx, float ry, int color) {
        setPaintColor(color);
        c.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }
    void drawLayer(Canvas c, float wX, float width, float y, float t) {
        drawMidground(c, wX, width, y, t, false);
    }
    /**
     * Each item is drawn only when its x falls inside the view widened by fixed margins. When
     * overture is true the figure at 2620 is drawn in full here, while drawScenery leaves that
     * figure out in overture; otherwise both figures here are trunk only.
     */
    void drawMidground(Canvas c, float wX, float width, float y, float t, boolean overture) {
        if (1450 > wX - 180 && 1450 < wX + width + 180) drawFigure(c, 1450, y * .77f, 1.2f, t, 14, true);
        if (2620 > wX - 180 && 2620 < wX + width + 180) drawFigure(c, 2620, y * .78f, 1.56f, t, 26, !overture);
        if (850 > wX - 250 && 850 < wX + width + 240) drawHill(c, 850, 66, y, t);
        if (2806 > wX - 210 && 2806 < wX + width + 240) drawCloud(c, 2806, y, t);
    }
    /**
     * Draws three sets of trees, four landmark trees and the low plant clumps, all at world x
     * positions checked against wX..wX+width.
     */
    void drawScenery(Canvas c, float wX, float width, float y, float t, boolean overture) {
        float right = wX + width;
        // The loop runs from two columns left of the view to three right of it, so crowns that
        // overhang an edge are still drawn; for negative i Java's i % 3 is negative, giving scales
        // below .78.
        for (int i = (int) (wX / 235) - 2; i < right / 235 + 3; i++) {
            float x = i * 235 + 42f;
            // Generic trees leave room for the landmark trees and the clearing.
            boolean nearLandmark = Math.abs(x - 1450) < 110 || Math.abs(x - 1935) < 115 || Math.abs(x - 2620) < 115;
            boolean inClearing = x > 2670 && x < 3190;
            // Generic trees stop at x 3490 and the second loop starts at 3280, so both loops may
            // draw between those two positions.
            if (x <= 3490 && !nearLandmark && !inClearing) {
                drawFigure(c, x, y * .728f, i % 3 * .11f + .78f, t, i, false);
            }
        }
        for (int i = (int) (wX / 275) - 2; i < right / 275 + 3; i++) {
            float x = i * 275 + 63f;
            if (x >= 3280) drawFigure(c, x, y * .72f, i % 3 * .13f + 1.1f, t, i + 61, false);
        }
        for (float x : new float[]{4025, 4360, 4739, 5160, 5655, 6087, 6520, 7028}) {
            if (x > wX - 200 && x < 200 + right) {
                // Scale comes from x % 3 on the float position: 4025 % 3 = 2 gives 1.4, and the
                // truncated x doubles as the sway seed.
                drawFigure(c, x, y * .74f, x % 3 * .12f + 1.16f, t, (int) x, false);
            }
        }
        float half = width * .5f;
        float center = wX + half;
        // A landmark counts as visible when it lies within 180 of either view edge; width 1000 and
        // wX 300 give center 800 and reach 680, so the tree at 1450 (650 away) is drawn.
        float reach = half + 180;
        if (Math.abs(1450 - center) < reach) drawFigure(c, 1450, y * .77f, 1.2f, t, 14, false);
        if (Math.abs(1935 - center) < reach) drawFigure(c, 1935, y * .75f, 1.36f, t, 19, false);
        if (!overture && Math.abs(2620 - center) < reach) drawFigure(c, 2620, y * .78f, 1.56f, t, 26, false);
        if (Math.abs(3040 - center) < reach) drawFigure(c, 3040, y * .75f, 1.1f, t, 29, false);
        if (850 > wX - 250 && 850 < right + 240) drawGrassRow(c, 850, 66, y, t);
        if (2806 > wX - 210 && 2806 < right + 240) drawShrubRow(c, 2806, y, t);
        for (float x : new float[]{3895, 5570}) {
            if (x > wX - 250 && x < right + 240) drawGrassRow(c, x, 66, y, t);
        }
    }
    /**
     * Draws trunk-only figures and drawHill clumps at the x positions where drawScenery places
     * full trees (4360, 6087) and grass rows (3895, 5570).
     */
    void drawFarObjects(Canvas c, float wX, float width, float y, float t) {
        for (float x : new float[]{4360, 6087}) {
            if (x >= wX - 170 && x <= wX + width + 170) {
                drawFigure(c, x, y * .74f, 1.2f, t, (int) x, true);
            }
        }
        for (float x : new float[]{3895, 5570}) {
            if (x > wX - 250 && x < wX + width + 240) drawHill(c, x, 66, y, t);
        }
    }
    /**
     * Draws twelve blades spaced 11 apart from -65 to 56 in local units, each a closed two-curve
     * shape whose tip sways ±3 with t. Every third blade is darker, and save/restore keeps the
     * translate and scale from reaching later drawing.
     */
    void drawReeds(Canvas c, float x, float y, float scale, float t) {
        c.save();
        c.translate(x, y);
        c.scale(scale, scale);
        for (int i = 0; i < 12; i++) {
            float bx = -65 + i * 11;
            float sway = (float) Math.sin(t * 1.2f + i * .68f) * 3;
            setPaintColor(i % 3 == 0 ? 0xff629f64 : 0xff77b96d);
            path.reset();
            path.moveTo(bx, 7);
            path.quadTo(bx - 11 + sway, -27 - (i % 4) * 5, bx - 19 + sway, -38 - (i % 4) * 7);
            path.quadTo(bx - 7 + sway, -9, bx + 6, 7);
            path.close();
            c.drawPath(path, paint);
        }
        c.restore();
    }

    /**
     * Draws a trunk and, unless distant, a ground shadow plus seven crown ellipses on an arc of
     * angles from -1.92 to 1.92 radians around (0, -132). The middle one (i = 3) sits near (0,
     * -180) and the outer ones near (±53, -116), in local units after translate and scale. The
     * seed sets both the sway phase and, by its parity, the crown colour.
     */
    private void drawFigure(Canvas c, float x, float y, float scale, float t, int seed, boolean distant) {
        c.save();
        c.translate(x, y);
        c.scale(scale, scale);
        if (!distant) {
            drawEllipse(c, 0, 6, 48, 12, 0x5572a071);
            drawMast(c);
            for (int i = 0; i < 7; i++) {
                float sway = (float) Math.sin(t * .65f + seed + i) * 2;
                float a = (i - 3) * .64f;
                float cx = sway + (float) Math.sin(a) * 56;
                float cy = -132 + (float) Math.cos(a) * -48;
                drawEllipse(c, cx, cy, 54 - i % 3 * 3, 45, seed % 2 == 0 ? 0xff6aae7d : 0xff7abc88);
                // Each crown gets a translucent highlight offset up and left.
                drawEllipse(c, cx - 13, cy - 10, 24, 17, 0x359ef0b4);
            }
        } else {
            drawMast(c);
        }
        c.restore();
    }

    /**
     * Trunk outline from a base near y 0 up to a two-pronged top reaching about -175, then two
     * translucent streaks over it, all in the caller's local coordinates.
     */
    private void drawMast(Canvas c) {
        setPaintColor(0xff886c52);
        path.reset();
        path.moveTo(-25, 3);
        path.cubicTo(-24, -33, -29, -73, -21, -142);
        path.lineTo(-42, -159);
        path.lineTo(-39, -169);
        path.lineTo(-12, -153);
        path.lineTo(6, -175);
        path.lineTo(14, -174);
        path.lineTo(8, -145);
        path.cubicTo(27, -89, 22, -37, 26, 4);
        path.close();
        c.drawPath(path, paint);
        drawLine(c, -6, -135, -5, 0, 0x59764d3c, 6);
        drawLine(c, 9, -109, 13, -37, 0x667a5036, 3);
    }

    /**
     * Three translucent white ellipses scaled together; drawSky places these in screen
     * coordinates.
     */
    private void drawBush(Canvas c, float x, float y, float scale) {
        drawEllipse(c, x, y, 45 * scale, 15 * scale, 0x83ffffff);
        drawEllipse(c, x - 20 * scale, y - 10 * scale, 24 * scale, 17 * scale, 0xa2ffffff);
        drawEllipse(c, x + 10 * scale, y - 14 * scale, 30 * scale, 20 * scale, 0xa2ffffff);
    }
    /**
     * Paints the ground in world coordinates, widened 80 past the right edge, then a road band
     * that follows WaveMath.waveSample, then pebbles, stems, lamps and flowers.
     */
    void drawGround(Canvas c, float wX, float width, float height, float t) {
        setPaintColor(0xff7fbe86);
        c.drawRect(wX, height * .715f, wX + width + 80, height, paint);
        setPaintColor(0xff8bca8e);
        path.reset();
        path.moveTo(wX, height * .76f);
        for (int i = 0; i < 45; i++) {
            // 45 points spaced (width + 80)/44 apart end exactly at the widened right edge.
            float x = wX + i * (width + 80) / 44;
            float y = height * .745f + (float) Math.sin(x * .016f) * 9;
            path.lineTo(x, y);
        }
        path.lineTo(wX + width + 80, height);
        path.lineTo(wX, height);
        path.close();
        c.drawPath(path, paint);
        // The road is limited to world x 0 through 7780 and is built 90 past each view edge.
        float roadStart = Math.max(0, wX - 90);
        float roadEnd = Math.min(7780, wX + width + 90);
        path.reset();
        // The top edge runs forward about 27 above the sampled curve and the bottom edge comes
        // back about 29 below it, so the closed path is a band roughly 56 thick with slightly
        // uneven edges.
        path.moveTo(roadStart, WaveMath.waveSample(roadStart, height) - 28);
        for (float x = roadStart + 8; x < roadEnd; x += 9)
            path.lineTo(x, WaveMath.waveSample(x, height) - 27 - (float) Math.sin(x * .016f) * 3);
        path.lineTo(roadEnd, WaveMath.waveSample(roadEnd, height) - 28);
        for (float x = roadEnd; x >= roadStart; x -= 9)
            path.lineTo(x, WaveMath.waveSample(x, height) + 29 + (float) Math.sin(x * .012f) * 3);
        path.close();
        setPaintColor(0xffe7d4a4);
        c.drawPath(path, paint);
        setPaintColor(0x66f6e4be);
        // The same path is stroked with a translucent 9-wide line over its edges, then the style
        // returns to FILL for the loops below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(9);
        c.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // Every third column gets a pebble and every fourth a pair of stems above the road, so
        // columns divisible by 12 get both.
        for (int i = (int) (wX / 76) - 2; i < (wX + width) / 76 + 3; i++) {
            float x = i * 76 + 28;
            float road = WaveMath.waveSample(x, height);
            if (i % 3 == 0) drawEllipse(c, x, road + 9, 7, 2.5f, 0x669d8666);
            if (i % 4 == 0) drawStem(c, x + 19, road - 43, i, t);
        }
        for (int i = (int) (wX / 132) - 1; i < (wX + width) / 132 + 2; i++) {
            float x = i * 132 + 61;
            float fr = .82f * height + (float) Math.sin(i * 1.7f) * 22;
            // Lamps start at world x 3350 and appear only on even columns, their height varying
            // with sin(i·1.7).
            if (x >= 3350 && i % 2 == 0) drawLamp(c, x, fr, 1 + i % 3 * .15f, t);
        }
        for (int i = (int) (wX / 97) - 1; i < (wX + width) / 97 + 2; i++) {
            float x = i * 97 + 43;
            float y = .84f * height + (float) Math.sin(x * .019f) * 26;
            // Flowers skip every third column.
            if (i % 3 != 0) drawFlower(c, x, y, t, i);
        }
    }
    void drawSun(Canvas c, float x, float y, float t, float radius) {
        // pulse swings ±4, so the halo and the ring grow and shrink together.
        float pulse = (float) Math.sin(t * 3.8f) * 4;
        setPaintColor(0x44ffe9ad);
        c.drawCircle(x, y, radius + pulse, paint);
        setPaintColor(0x88fff7d4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.6f);
        c.drawCircle(x, y, radius - 2 + pulse, paint);
        paint.setStyle(Paint.Style.FILL);
    }
    /**
     * Restores FILL afterwards but leaves the round cap and width, which the next setPaintColor
     * clears.
     */
    void drawLine(Canvas c, float sx, float sy, float ex, float ey, int color, float width) {
        setPaintColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        c.drawLine(sx, sy, ex, ey, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawStem(Canvas c, float x, float y, int seed, float t) {
        float sway = (float) Math.sin(t * .7f + seed) * 3;
        drawLine(c, x, y, x - 9 + sway, y - 18, 0x9970af78, 2);
        drawLine(c, x, y, x + 8 + sway, y - 21, 0x9983c588, 2);
    }

    /**
     * Overlays a translucent tint whose alpha is round(68·evening), 68 at full evening and 34 at
     * half, then pulsing dots every 70 world units. Nothing is drawn while evening stays below
     * .005, which covers negative progress and the ends of the story range.
     */
    void drawHaze(Canvas c, float wX, float width, float height, float storyProgress, float t) {
        float evening = bump(storyProgress);
        if (evening < .005f) return;
        setPaintColor(Math.round(68 * evening) << 24 | 0x142a4b);
        c.drawRect(wX, height * .34f, wX + width + 90, height, paint);
        for (int i = (int) (wX / 70) - 1; i < (wX + width) / 70 + 3; i++) {
            float x = 24 + i * 70;
            // Dot heights step through 13 bands between 58% and 76% of the height by (i·17) % 13;
            // i = 2 gives .58 + 8/13·.18 ≈ .69.
            float y = height * (.58f + (i * 17 % 13) / 13f * .18f);
            float pulse = (float) Math.sin(t * 2.2f + i * 1.6f) * .5f + .5f;
            drawDot(c, x, y, 2.3f + pulse * 1.3f, blendColor(0x00ffed99, 0xabffed99, evening * (.5f + pulse * .5f)));
        }
    }

    /**
     * Here wX is the clump's world x and width only moves the mound's centre to wX + width. A fan
     * of 13 leaves runs right from wX - 122, then a two-tone mound rests on WaveMath.waveHeight at
     * that centre, and 46 leaves plus 8 ellipses cover its base.
     */
    private void drawHill(Canvas c, float wX, float width, float y, float t) {
        float cx = wX + width;
        float base = WaveMath.waveHeight(cx, y) + 12;
        for (int i = 0; i < 13; i++) {
            float x = wX - 122 + 14.2f * i + (i % 3 - 1) * 3f;
            float top = WaveMath.waveHeight(x, y) + 11;
            // Leaf heights fall in three bands: 13–21 for i < 5, 25–37 for i 5–8 and 38–54 from i
            // 9, where a second leaf is added; i = 10 gives 10 % 3 · 8 + 38 = 46.
            float h = i < 5 ? i * 2 + 13 : i < 9 ? i % 3 * 6 + 25 : i % 3 * 8 + 38;
            drawLeaf(c, x, top, h, 6 + i * .22f, i % 2 == 0 ? -10 : 8, t, i + 170,
                    i % 4 == 0 ? 0xff579d68 : 0xff6bb071, 0xff79be79);
            if (i >= 9) {
                drawLeaf(c, x + 6, top - 1, h * .78f, 7.5f, 9, t, i + 210, 0xff619f61, 0xff89bd72);
            }
        }
        setPaintColor(0xff548f58);
        path.reset();
        path.moveTo(cx - 45, base + 13);
        path.cubicTo(cx - 57, base - 6, cx - 51, base - 35, cx - 33, base - 49);
        path.cubicTo(cx - 43, base - 78, cx - 23, base - 85, cx - 10, base - 72);
        path.cubicTo(cx - 8, base - 103, cx + 16, base - 108, cx + 29, base - 85);
        path.cubicTo(cx + 48, base - 108, cx + 67, base - 91, cx + 66, base - 69);
        path.cubicTo(cx + 92, base - 75, cx + 102, base - 43, cx + 98, base - 17);
        path.cubicTo(cx + 115, base + 11, cx + 90, base + 18, cx + 54, base + 17);
        path.lineTo(cx - 42, base + 18);
        path.close();
        c.drawPath(path, paint);
        setPaintColor(0xff639f60);
        path.reset();
        path.moveTo(cx - 39, base + 12);
        path.cubicTo(cx - 51, base - 29, cx - 19, base - 72, cx + 5, base - 71);
        path.cubicTo(cx + 20, base - 97, cx + 40, base - 92, cx + 46, base - 69);
        path.cubicTo(cx + 83, base - 88, cx + 102, base - 48, cx + 93, base - 4);
        path.lineTo(cx + 93, base + 15);
        path.close();
        c.drawPath(path, paint);
        for (int i = 0; i < 46; i++) {
            float x = (i % 4 - 1.5f) * 2 + (cx - 44 + 3.19f * i);
            float ty = base + (float) Math.sin(i * .83f) * 2.5f;
            // Height 39 + (i·37) % 54 spans 39–92 and every seventh leaf adds 17; only leaves over
            // 62 whose seed is a multiple of 5 get a vein in drawLeaf.
            float h = 39 + i * 37 % 54;
            if (i % 7 == 0) h += 17;
            drawLeaf(c, x, ty, h, 8.2f + (i % 4) * 1.7f, (i % 7 - 3) * 7.2f, t, i + 310,
                    i % 5 == 0 ? 0xff4c8a55 : i % 3 == 0 ? 0xff579c5c : 0xff6baa60,
                    i % 4 == 0 ? 0xff84bf76 : 0xff78b46c);
        }
        for (int i = 0; i < 8; i++) {
            float row = i % 3;
            drawEllipse(c, cx - 42 + i * 18, base + 9 + row * 1.3f, 15 + row * 5, 6.5f,
                    i % 2 == 0 ? 0xff5e9b58 : 0xff75b06a);
        }
    }

    /**
     * Left clumps at i 2 and 5 are skipped, and blades per clump are 2 + i/4: 2 for i < 4, 3 for
     * 4–7 and 4 at i = 8. The denser right cluster of 28 leaves is rooted around wX + width.
     */
    private void drawGrassRow(Canvas c, float wX, float width, float y, float t) {
        float rx = wX + width;
        float rightTop = WaveMath.waveHeight(rx, y) + 10;
        for (int i = 0; i < 9; i++) {
            if (i == 2 || i == 5) continue;
            float x = wX - 159 + i * 19.8f + (i % 3 - 1) * 4;
            float top = WaveMath.waveHeight(x, y) + 9;
            for (int b = 0; b < 2 + i / 4; b++) {
                drawLeaf(c, x + (b - 1) * 6.2f, top, 13 + (i * 7 + b * 13) % 17, 4.3f + b * .7f,
                        -6 + b * 5, t, i * 7 + b, 0xff83b578, 0xff77a86f);
            }
        }
        for (int i = 0; i < 28; i++) {
            float x = rx - 57 + i * 6.2f + (i % 4 - 1) * 2.2f;
            float ty = rightTop + (float) Math.sin(x * .06f) * 2;
            float h = 34 + (i * 19) % 34;
            float angle = (i % 5 - 2) * 7;
            drawLeaf(c, x, ty, h, 9 + (i % 3) * 2.2f, angle, t, i + 73,
                    i % 4 == 0 ? 0xff699d60 : 0xff81b776,
                    i % 3 == 0 ? 0xff77aa6d : 0xff8bc184);
        }
    }

    /**
     * Two small groups of leaves on WaveMath.waveHeight: seven short ones from wX - 46 and five
     * taller ones around wX + 94, with no mound body.
     */
    private void drawShrubRow(Canvas c, float wX, float y, float t) {
        float rx = wX + 94;
        for (int i = 0; i < 7; i++) {
            float x = wX - 46 + i * 24;
            drawLeaf(c, x, WaveMath.waveHeight(x, y) + 10, 10 + i * 7 % 12, 4.5f,
                    (i % 3 - 1) * 5, t, i + 421, 0xff79ab70, 0xff8fc286);
        }
        for (int i = 0; i < 5; i++) {
            float x = rx - 24 + i * 16;
            drawLeaf(c, x, WaveMath.waveHeight(x, y) + 11, 21 + (i % 3) * 6, 6,
                    (i - 2) * 4.5f, t, i + 451, 0xff659d66, 0xff8aba73);
        }
    }

    /**
     * Draws one dark mound around wX + 94 resting on WaveMath.waveHeight, then 11 leaves and four
     * base ellipses over it.
     */
    private void drawCloud(Canvas c, float wX, float y, float t) {
        float cx = wX + 94;
        float top = WaveMath.waveHeight(cx, y) + 12;
        setPaintColor(0xff5c9b61);
        path.reset();
        path.moveTo(cx - 31, top + 8);
        path.cubicTo(cx - 39, top - 12, cx - 32, top - 44, cx - 16, top - 44);
        path.cubicTo(cx - 13, top - 59, cx + 8, top - 62, cx + 19, top - 49);
        path.cubicTo(cx + 39, top - 60, cx + 53, top - 33, cx + 51, top - 11);
        path.quadTo(cx + 62, top + 9, cx + 31, top + 11);
        path.close();
        c.drawPath(path, paint);
        for (int i = 0; i < 11; i++) {
            float x = cx - 26 + i * 7.1f;
            drawLeaf(c, x, WaveMath.waveHeight(x, y) + 12, 29 + i * 11 % 29, 6.1f + (i % 3) * 1.2f,
                    (i % 5 - 2) * 5, t, i + 500, i % 2 == 0 ? 0xff568f57 : 0xff6aa66a, 0xff85b879);
        }
        for (int i = 0; i < 4; i++) {
            drawEllipse(c, cx - 21 + i * 19, top + 5, 12 + i % 2 * 3, 5.3f, 0xff6ca76c);
        }
    }

    /**
     * Five petal dots at 72° steps, radius 5, around a head 20 above the base, then a centre dot;
     * stem and head sway together by up to ±2.8, and seed parity picks the petal colour.
     */
    private void drawFlower(Canvas c, float x, float y, float t, int seed) {
        float sway = (float) Math.sin(t * .95f + seed) * 2.8f;
        drawLine(c, x, y, x + sway, y - 16, 0xff639f64, 2.3f);
        for (int j = 0; j < 5; j++) {
            float a = j * 2 * PI / 5;
            drawDot(c, x + sway + (float) Math.cos(a) * 5, y - 20 + (float) Math.sin(a) * 5, 4.2f,
                    seed % 2 == 0 ? 0xffffd4bc : 0xffffeba6);
        }
        drawDot(c, x + sway, y - 20, 3.3f, 0xfff0ac68);
    }

    /**
     * A small rounded stem and a domed cap with two light dots, in local units under translate and
     * scale; save/restore keeps those from leaking.
     */
    private void drawLamp(Canvas c, float x, float y, float scale, float t) {
        c.save();
        c.translate(x, y);
        c.scale(scale, scale);
        setPaintColor(0xffeee6c5);
        c.drawRoundRect(-5, -13, 5, 4, 4, 4, paint);
        setPaintColor(0xffbc97cf);
        path.reset();
        path.moveTo(-17, -11);
        path.quadTo(0, -34, 17, -11);
        path.quadTo(0, -7, -17, -11);
        path.close();
        c.drawPath(path, paint);
        drawDot(c, -4, -19, 2.6f, 0xd7fff7e1);
        drawDot(c, 6, -15, 2, 0xd7fff7e1);
        c.restore();
    }

    /**
     * angle is a sideways tip offset in canvas units, not radians, and the tip also sways ±1.7.
     * The outline is two cubics from a base about 1.3·maxWidth wide up to the tip.
     */
    private void drawLeaf(Canvas c, float cx, float baseY, float height, float maxWidth,
                          float angle, float t, int seed, int colorA, int colorB) {
        float tipX = cx + angle + (float) Math.sin(t * .85f + seed * 1.67f) * 1.7f;
        float tipY = baseY - height;
        setPaintColor((seed % 3 == 0) ? colorB : colorA);
        path.reset();
        path.moveTo(cx - maxWidth * .62f, baseY);
        path.cubicTo(cx - maxWidth * .88f, baseY - height * .30f,
                tipX - maxWidth * .72f, baseY - height * .80f, tipX, tipY);
        path.cubicTo(tipX + maxWidth * .43f, baseY - height * .72f,
                cx + maxWidth * .65f, baseY - height * .29f, cx + maxWidth * .68f, baseY + 1.5f);
        path.close();
        c.drawPath(path, paint);
        // The vein uses paint.setColor directly, keeping the anti-alias and dither from the
        // setPaintColor call above; its width and cap stay set until the next setPaintColor.
        if (height > 62 && seed % 5 == 0) {
            paint.setColor(0x3ac7e3a3);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.15f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            path.reset();
            path.moveTo(cx, baseY - 5);
            path.quadTo((cx + tipX) * .5f, baseY - height * .62f, tipX, tipY + 7);
            c.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Clamped cubic ease 3x² - 2x³: .25 gives .15625, and inputs outside 0..1 give 0 or 1.
     */
    private static float smoothstep(float value) {
        float x = clamp01(value);
        return x * x * (3 - 2 * x);
    }

    // Night amount for the given story progress; zero for negative progress.
    static float bump(float storyProgress) {
        if (storyProgress < 0) return 0;
        // At progress .28 the rise term is smoothstep(.5) = .5 and the fall term 1, so evening is
        // .5.
        return smoothstep((storyProgress - .13f) / .30f) * (1 - smoothstep((storyProgress - .68f) / .25f));
    }

    private static float clamp01(float value) {
        return Math.max(0, Math.min(1, value));
    }

    /**
     * Fully resets the Paint, dropping any shader, stroke style, width or cap, so each shape
     * starts from an anti-aliased, dithered fill.
     */
    private void setPaintColor(int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    // Interpolates each ARGB channel separately.
    private static int blendColor(int first, int second, float progress) {
        // Progress is clamped, so values past 1 return second; blending 0x00ffefb1 toward
        // 0x8afff1ad at .5 gives alpha round(138·.5) = 69.
        float p = clamp01(progress);
        int alpha = Math.round(((first >>> 24) & 255) + (((second >>> 24) & 255) - ((first >>> 24) & 255)) * p);
        int red = Math.round(((first >>> 16) & 255) + (((second >>> 16) & 255) - ((first >>> 16) & 255)) * p);
        int green = Math.round(((first >>> 8) & 255) + (((second >>> 8) & 255) - ((first >>> 8) & 255)) * p);
        int blue = Math.round((first & 255) + ((second & 255) - (first & 255)) * p);
        // With p clamped, each channel stays within 0..255, so the shifts never spill into
        // neighbouring channels.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
