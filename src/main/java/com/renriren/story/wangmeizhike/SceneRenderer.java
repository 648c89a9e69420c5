/*
 * Draws a hand-built outdoor scene on an Android Canvas out of ellipses, lines and Bezier paths.
 * The parts are a sky backdrop, a horizontally scrolling ground strip with props, a full-screen
 * overlay panel with a swinging bud, and animated figures. Public methods take the canvas, one
 * Paint that every helper fully resets before use, the view size, a scroll offset sx and an
 * animation clock t. Wherever sx appears, world x maps to screen x minus sx. The single Path field
 * is reset at the start of each shape, so one instance builds only one shape at a time. drawSky
 * covers the whole canvas opaquely, so it must run before any layer meant to show on top of it.
 */
package com.renriren.story.wangmeizhike;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Stateless apart from the scratch Path; every visual comes from the arguments, mostly sx and t.
 */
public final class SceneRenderer {
    /**
     * Scratch path shared by every path-drawing method; each method resets it before building its
     * shape, and no drawing call is issued between its reset and its draw.
     */
    private final Path path = new Path();

    /**
     * Float wrapper so animation offsets stay in float arithmetic.
     */
    static float sine(float value) { return (float) Math.sin(value); }
    /**
     * Clamps t to 0..1, then applies the cubic ease 3t²-2t³. For example 0.25 gives 0.15625, 0.5
     * gives 0.5 and anything above 1 gives 1.
     */
    static float smoothstep(float t) { t = Math.max(0f, Math.min(1f, t)); return t * t * (3f - 2f * t); }

    /**
     * Paints back to front: gradient sky, sun with glow and rays, drifting tufts, two leaf rows at
     * different parallax rates, a ground band, then faint streaks. Each layer moves at its own
     * fraction of sx.
     */
    public void drawSky(Canvas c, Paint p, float w, float h, float sx, float t) {
        setFillPaint(p, 0xFFFBE4BD);
        // The gradient ends at 83% of the height, and CLAMP repeats the last colour below that.
        p.setShader(new LinearGradient(0, 0, 0, h * .83f, new int[]{0xFF9ACFE6, 0xFFDBE9D8, 0xFFFFE9B5, 0xFFFFDEAD}, new float[]{0, .42f, .78f, 1}, Shader.TileMode.CLAMP));
        c.drawRect(0, 0, w, h, p); p.setShader(null);
        // The sun's height is capped at 143 px on tall views. The glow radius breathes between 192
        // and 208 as the sine swings ±1.
        float sunX = w * .77f, sunY = Math.min(143f, h * .22f), radius = 200f + sine(t * .45f) * 8f;
        setFillPaint(p, 0x00FFEDBC);
        p.setShader(new RadialGradient(sunX, sunY, radius, new int[]{0xC8FFF9DF, 0x70FFF1B4, 0x15FFE0A0, 0x00FFE3AA}, new float[]{0, .22f, .63f, 1}, Shader.TileMode.CLAMP));
        c.drawCircle(sunX, sunY, radius, p); p.setShader(null);
        for (int i = 0; i < 12; i++) {
            // Spaces the twelve rays 30° apart (π·i/6) and turns the whole set slowly at 0.012 rad
            // per time unit.
            double a = Math.PI * i / 6d + t * .012f;
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            // Each ray runs from radius 59 out to 80±4 px with its own wobble phase i. Even rays
            // are 4 px wide and odd rays 2.4 px.
            drawStrokeLine(c, p, sunX + cos * 59, sunY + sin * 59, sunX + cos * (80 + sine(t * .6f + i) * 4), sunY + sin * (80 + sine(t * .6f + i) * 4), i % 2 == 0 ? 4 : 2.4f, 0x64FFE6A5);
        }
        // Draws three stacked discs: a translucent halo of radius 47, the opaque core of radius
        // 36, and a highlight shifted up and left.
        drawEllipse(c, p, sunX, sunY, 47, 47, 0x3FFFF6C2); drawEllipse(c, p, sunX, sunY, 36, 36, 0xFFFFF0B5); drawEllipse(c, p, sunX - 7, sunY - 9, 25, 25, 0x8FFFFFF4);
        // Java's % keeps the sign of the dividend, so the double modulo folds the position into
        // 0..w+310 before the -60 shift. For example, w=1000 with sx=t=0 puts tuft 0 at -60. Odd
        // tufts sit lower (156 vs 87) and are larger (0.68 vs 0.56).
        for (int i = 0; i < 3; i++) drawTuft(c, p, ((i * 245 - sx * .045f + t * .43f) % (w + 310) + w + 310) % (w + 310) - 60, 87 + (i % 2) * 69, .56f + (i % 2) * .12f);
        // Far row, moving at 0.13 of the scroll. i*i%4 is only ever 0 or 1, so even leaves are 158
        // tall and odd ones 188.
        for (int i = -1; i < 13; i++) drawLeaf(c, p, i * 214 - sx * .13f, h * .67f, 315, 158 + (i * i % 4) * 30, 0xFFADCAA9);
        // Near row, moving at 0.31 of the scroll. i*i%3 is 0 for multiples of 3, so those leaves
        // are 132 tall and the rest 154.
        for (int i = -1; i < 12; i++) drawLeaf(c, p, i * 232 + 120 - sx * .31f, h * .77f, 356, 132 + (i * i % 3) * 22, 0xFF94B38F);
        // Starts at 76% of the height, the same groundY the other scene methods use, and hides the
        // leaf bases.
        setFillPaint(p, 0xFFF0D5A0); c.drawRect(0, h * .76f, w, h, p);
        for (int i = 0; i < 7; i++) {
            // Uses the same sign-safe wrap as the tufts, over a period of w+110.
            float x = ((i * 97 - sx * .065f) % (w + 110) + w + 110) % (w + 110) - 30;
            float y = h * .72f + (i % 3) * 10 + sine(t * .7f + i) * 2.5f;
            path.reset(); path.moveTo(x, y); path.cubicTo(x + 15, y - 3, x + 21, y + 3, x + 37, y - 1); setStrokePaint(p, 0x2CFFFBE5, 1.5f); c.drawPath(path, p);
        }
    }

    /**
     * Builds a puff from three white ellipses scaled by s, with the middle one raised 8·s.
     */
    private void drawTuft(Canvas c, Paint p, float x, float y, float s) {
        drawEllipse(c, p, x - 28 * s, y, 33 * s, 12 * s, 0x9AFFFFFF); drawEllipse(c, p, x, y - 8 * s, 38 * s, 16 * s, 0xB8FFFFFF); drawEllipse(c, p, x + 30 * s, y, 31 * s, 11 * s, 0xA7FFFFFF);
    }

    /**
     * Builds a closed hump whose base is w wide, centred on x at height y, with its apex h above
     * y. Two cubic curves meet at the apex.
     */
    private void drawLeaf(Canvas c, Paint p, float x, float y, float w, float h, int color) {
        path.reset(); path.moveTo(x - w / 2, y); path.cubicTo(x - w * .32f, y - h * .32f, x - w * .2f, y - h * .91f, x, y - h); path.cubicTo(x + w * .18f, y - h * .85f, x + w * .33f, y - h * .34f, x + w * .5f, y); path.close(); setFillPaint(p, color); c.drawPath(path, p);
    }

    /**
     * Everything here is in world coordinates: the translate by -sx turns world x into screen x,
     * and restore at the end undoes it. Props lie at fixed world positions and are culled against
     * the visible span sx..sx+w plus a margin. Only the drifting motes are placed relative to sx.
     */
    public void drawParallaxScene(Canvas c, Paint p, float w, float h, float sx, float t, float visibleStart, float visibleWidth) {
        float groundY = h * .76f;
        c.save();
        c.translate(-sx, 0);
        // World span sx..sx+w is exactly the screen width after the translate.
        setFillPaint(p, 0xFFECD2A0); c.drawRect(sx, groundY, sx + w, h, p);
        drawGround(c, p, sx, w, groundY);
        // 48 ground marks every 58 px from world x 125 to 2851, cycling through four depths below
        // groundY. Marks more than 60 px outside the view are skipped.
        for (int i = 0; i < 48; i++) {
            float x = 125 + i * 58, y = groundY + 18 + (i % 4) * 28;
            if (x >= sx - 60 && x <= sx + w + 60) {
                drawEllipse(c, p, x, y, 11 + (i % 3) * 3, 2 + (i % 2), 0x35B08C6F);
            }
        }
        // Slots are spaced 136 px from world x 23 to 2743 and culled with a 160 px margin.
        for (int i = 0; i < 21; i++) {
            float x = 23 + i * 136;
            if (x < sx - 160 || x > sx + w + 160) continue;
            // Slots 1–20 each fall in one of the morning, evening or noon ranges, so only slot 0
            // draws its tall figure here. drawTreeRow handles the evening slots.
            if (!isNoonSlot(i) && !isEveningSlot(i) && !isMorningSlot(i)) {
                drawCloud(c, p, x, groundY - 14, .67f + (i % 3) * .14f, t, i);
            }
            // Skips bushes whose slot x lies between 1120 and 1570, the same stretch the first
            // hill path crosses.
            if (x < 1120 || x > 1570) drawBush(c, p, x + 67, groundY + 1, .72f, i, t);
            if (i % 2 == 0) drawFlower(c, p, x + 96, groundY - 7, .8f, i, t);
        }
        // Gates on the right edge of the view reaching the hill region, which starts at world x
        // 920.
        if (sx + w > 900) drawHills(c, p, groundY, h, t);
        // The blob group occupies world x 2090–2395. Its four flowers sit 66 px apart from 2125.
        if (sx + w > 2030) {
            drawCloudLayer(c, p, groundY, t);
            for (int i = 0; i < 4; i++) drawFlower(c, p, 2125 + i * 66, groundY - 3, .72f, 5 + i, t);
        }
        for (int i = 0; i < 7; i++) {
            // Motes advance 11 px per time unit and wrap over w+75. Adding sx below cancels the
            // translate, so they stay fixed to the screen rather than the world.
            float x = (11 * t + i * 137) % (w + 75);
            drawEllipse(c, p, sx + x, groundY + 17 + (i % 4) * 30, 1.2f, 1, 0x40F9EDCC);
        }
        c.restore();
    }

    /**
     * Samples the curve from ScrollTrack.positionAt on a 32 px grid, shifted 8 px down. It then
     * strokes the same polyline four times from widest to narrowest, so each narrower band sits on
     * the previous one.
     */
    private void drawGround(Canvas c, Paint p, float sx, float w, float groundY) {
        path.reset();
        // Snaps the first sample down to a multiple of 32 and never below 0. With sx=500 this
        // gives floor(325/32)·32 = 320, so the grid stays aligned while scrolling.
        final float start = Math.max(0f, (float) Math.floor((sx - 175) / 32) * 32);
        final float end = sx + w + 175;
        float x = start;
        // Sample the track every 32 px across the visible range plus a margin on each side.
        path.moveTo(x, ScrollTrack.positionAt(x, groundY) + 8);
        while ((x += 32) <= end) {
            path.lineTo(x, ScrollTrack.positionAt(x, groundY) + 8);
        }
        // The 150 px outer stroke shows as a darker rim 5 px wide on each side of the 140 px band,
        // and the 121 px band lightens its middle.
        setStrokePaint(p, 0x4A957C62, 150); c.drawPath(path, p);
        setStrokePaint(p, 0xFFDCC29B, 140); c.drawPath(path, p);
        setStrokePaint(p, 0xFFEAD0A6, 121); c.drawPath(path, p);
        setStrokePaint(p, 0x24FFF4C6, 2.2f); c.drawPath(path, p);
    }

    /**
     * Both ridges meet at world point (2051, groundY+119). The first climbs from below the screen
     * at x 920 to a plateau at (1230, groundY+68). The second descends from x 2395 back down below
     * the screen. hillHeight follows the first ridge's plateau for the wind streaks.
     */
    private void drawHills(Canvas c, Paint p, float groundY, float h, float t) {
        path.reset(); path.moveTo(920, h + 160); path.cubicTo(965, h + 40, 1005, groundY + 143, 1120, groundY + 78); path.cubicTo(1170, groundY + 65, 1200, groundY + 66, 1230, groundY + 68); path.cubicTo(1430, groundY + 72, 1582, groundY + 104, 1750, groundY + 90); path.cubicTo(1900, groundY + 86, 1962, groundY + 131, 2051, groundY + 119);
        drawLayeredStroke(c, p, path, 61, 38);
        path.reset(); path.moveTo(2395, groundY + 49); path.cubicTo(2340, groundY + 47, 2288, groundY + 76, 2235, groundY + 83); path.cubicTo(2182, groundY + 91, 2113, groundY + 115, 2051, groundY + 119); path.cubicTo(1920, groundY + 160, 1880, groundY + 238, 1770, h + 190);
        drawLayeredStroke(c, p, path, 112, 77);
        drawWindStreaks(c, p, groundY, t);
    }

    /**
     * Strokes one path eight times, widest first, so later passes cover the middle of earlier
     * ones. The a value sets four translucent outer bands at a+66, a+43, a+19 and a; for a=61
     * these are 127, 104, 80 and 61. The b value sets the opaque core at b+22, b+8 and b, plus a
     * highlight at 0.48·b.
     */
    private void drawLayeredStroke(Canvas c, Paint p, Path source, float a, float b) {
        setStrokePaint(p, 0x13C4B79E, a + 66); c.drawPath(source, p);
        setStrokePaint(p, 0x28C2BAA1, a + 43); c.drawPath(source, p);
        setStrokePaint(p, 0x52C9C3A7, a + 19); c.drawPath(source, p);
        setStrokePaint(p, 0x7FBACBB9, a); c.drawPath(source, p);
        setStrokePaint(p, 0xAD9BCBBF, b + 22); c.drawPath(source, p);
        setStrokePaint(p, 0xE28CC5C9, b + 8); c.drawPath(source, p);
        setStrokePaint(p, 0xFF83C4D0, b); c.drawPath(source, p);
        setStrokePaint(p, 0x55C7EBE6, b * .48f); c.drawPath(source, p);
    }

    /**
     * Draws three nested closed shapes in order from the faint outer outline to the opaque core,
     * each one tucked inside the previous. Thirteen small glints bob on top.
     */
    private void drawCloudLayer(Canvas c, Paint p, float groundY, float t) {
        path.reset(); path.moveTo(2090, groundY + 124); path.cubicTo(2086, groundY + 65, 2150, groundY + 38, 2193, groundY + 34); path.cubicTo(2247, groundY + 17, 2321, groundY + 37, 2355, groundY + 71); path.cubicTo(2393, groundY + 105, 2317, groundY + 151, 2233, groundY + 147); path.cubicTo(2170, groundY + 137, 2145, groundY + 174, 2090, groundY + 124); path.close();
        setFillPaint(p, 0x24C4BDA2); c.drawPath(path, p);
        path.reset(); path.moveTo(2099, groundY + 122); path.cubicTo(2103, groundY + 76, 2161, groundY + 51, 2192, groundY + 49); path.cubicTo(2240, groundY + 33, 2299, groundY + 49, 2340, groundY + 71); path.cubicTo(2375, groundY + 99, 2303, groundY + 132, 2237, groundY + 129); path.cubicTo(2184, groundY + 125, 2144, groundY + 153, 2099, groundY + 122); path.close();
        setFillPaint(p, 0x8BA7D3CB); c.drawPath(path, p);
        path.reset(); path.moveTo(2112, groundY + 122); path.cubicTo(2168, groundY + 78, 2199, groundY + 67, 2235, groundY + 68); path.cubicTo(2290, groundY + 61, 2335, groundY + 85, 2328, groundY + 94); path.cubicTo(2289, groundY + 123, 2218, groundY + 104, 2160, groundY + 136); path.close();
        setFillPaint(p, 0xE680C5D1); c.drawPath(path, p);
        for (int i = 0; i < 13; i++) drawEllipse(c, p, 2145 + i * 13 + sine(t * .8f + i) * 2, groundY + 80 + (i % 4) * 8, 6, 1.15f, 0x7BEBFFFF);
    }

    private void drawWindStreaks(Canvas c, Paint p, float groundY, float t) {
        for (int i = 0; i < 15; i++) {
            // Each streak's phase is offset by 0.071 and cycles through 0..1 at 0.016 per time
            // unit. That maps to world x 1240..2040 along the first ridge.
            float x = ((t * .016f + i * .071f) % 1f) * 800 + 1240;
            // Adds -6, 0 or +6 to the ridge height by i%3, so the streaks travel in three lanes.
            float y = hillHeight(x, groundY) + (i % 3 - 1) * 6;
            path.reset(); path.moveTo(x - 6, y + 2); path.quadTo(x, y - 1, x + 8, y - 3); setStrokePaint(p, 0xA4E8FFF2, 1.55f); c.drawPath(path, p);
        }
        for (int i = 0; i < 8; i++) {
            // These streaks cross world x 2180..2393 and rise 39 px with an eased curve as u goes
            // from 0 to 1.
            float u = (t * .009f + i * .137f) % 1f, x = 2180 + 213 * u, y = groundY + 91 - smoothstep(u) * 39;
            drawStrokeLine(c, p, x - 3, y + 2, x + 8, y - 1, 1.5f, 0xA8F84FF8);
        }
    }

    /**
     * Approximates the first ridge's top edge between world x 1230 and 2055, clamping outside that
     * span. At x=1230, u=0 and the result is groundY+68, matching the path point. It then eases
     * toward groundY+119 with a ripple of ±4.5 px.
     */
    private float hillHeight(float x, float groundY) {
        float u = Math.max(0, Math.min(1, (x - 1230) / 825));
        return groundY + 68 + smoothstep(u) * 51 + sine(u * 5.4f) * 4.5f;
    }

    /**
     * Works in local units with the origin at the base: a trunk up to -119, two branches, then
     * three leaf masses. Seed desynchronises the ±1.4 px sway of the two lower masses between
     * slots. Scale shrinks all of it around the base.
     */
    private void drawCloud(Canvas c, Paint p, float x, float y, float scale, float t, int seed) {
        c.save(); c.translate(x, y); c.scale(scale, scale);
        drawStrokeLine(c, p, 0, 0, 0, -119, 18, 0xFF99775D);
        drawStrokeLine(c, p, 0, -64, -37, -97, 6, 0xFF99775D);
        drawStrokeLine(c, p, 0, -72, 34, -110, 6, 0xFF99775D);
        drawEllipse(c, p, -29 + sine(t * .7f + seed) * 1.4f, -129, 48, 40, 0xFF6CA888);
        drawEllipse(c, p, 25 + sine(t * .85f + seed) * 1.4f, -142, 52, 41, 0xFF81B98C);
        drawEllipse(c, p, -4, -171, 45, 39, 0xFF95C999);
        for (int i = 0; i < 5; i++) drawEllipse(c, p, -43 + i * 19, -146 + (i % 2) * 19, 5, 2, 0x70D1E5AB);
        c.restore();
    }

    /**
     * Draws two leafy blobs and three blades whose tips bob ±2 units, each with its own phase from
     * seed and i.
     */
    private void drawBush(Canvas c, Paint p, float x, float y, float s, int seed, float t) {
        c.save(); c.translate(x, y); c.scale(s, s);
        drawEllipse(c, p, -14, -14, 26, 20, 0xFF73A882); drawEllipse(c, p, 17, -17, 29, 25, 0xFF8ABC8B);
        for (int i = 0; i < 3; i++) drawStrokeLine(c, p, -27 + i * 17, -4, -32 + i * 18, -18 - sine(t + seed + i) * 2, 2, 0xFF548F78);
        c.restore();
    }

    /**
     * Stem tips sway ±2 px. Five petals sit 72° apart on a ring of radius 6·s around a centre 18·s
     * above y. Even seeds get a peach colour and odd seeds a lilac one.
     */
    private void drawFlower(Canvas c, Paint p, float x, float y, float s, int seed, float t) {
        drawStrokeLine(c, p, x, y, x + sine(t + seed) * 2, y - 17 * s, 2, 0xFF669B73);
        float cy = y - 18 * s; int color = seed % 2 == 0 ? 0xFFFFD4BE : 0xFFEEE2F5;
        for (int i = 0; i < 5; i++) { float a = i * 6.283185f / 5; drawEllipse(c, p, x + sine(a) * 6 * s, cy + (float) Math.cos(a) * 6 * s, 4 * s, 4 * s, color); }
        drawEllipse(c, p, x, cy, 3.2f * s, 3.2f * s, 0xFFFFD36C);
    }

    /**
     * Draws a full-screen panel rather than a sun: a tinted backdrop, eight small plants, a centre
     * bud on a string offset by the swing state, and the two stage-1 stations. Everything goes
     * into an offscreen layer whose opacity is 249·alpha, so the panel fades as a whole. Below an
     * alpha of 0.015 nothing is drawn at all. timeOfDay is passed straight through as the ARGB
     * fill of every bud body.
     */
    public void drawSun(Canvas c, Paint p, float w, float h, float t, int timeOfDay, SwingState swing, float alpha, int stageIndex) {
        if (alpha < .015f) return;
        // The matching restore at the end of the method composites the layer, so the method must
        // not return early after this point.
        c.saveLayerAlpha(0, 0, w, h, Math.min(255, (int) (249 * alpha)), Canvas.ALL_SAVE_FLAG);
        setFillPaint(p, 0xFFE5F5DF); c.drawRect(0, 0, w, h, p);
        drawEllipse(c, p, w * .51f, h * .45f, w * .6f, h * .39f, 0xFFDAF1D4);
        for (int i = 0; i < 8; i++) {
            // Lays out two rows of four: columns every 0.29·w and rows at 41% and 66% of the
            // height.
            float x = (i % 4) * w * .29f + 7, y = h * .41f + (i / 4) * h * .25f;
            drawStrokeLine(c, p, x, y + 77, x + 8, y - 32, 12, 0xFF977C62); drawEllipse(c, p, x + 7, y - 29, 57, 38, 0xFF8AB789);
            drawEllipse(c, p, x - 29, y - 33, 30, 24, 0xFF9ACB90);
            for (int j = 0; j < 5; j++) drawBud(c, p, x - 39 + j * 18, y - 38 + (j % 2) * 14, .3f + (i % 2) * .04f, timeOfDay, t, i * .25f + j);
        }
        // The bud hangs from the centre, displaced by the swing angles used directly as pixel
        // offsets.
        float x = w * .5f + swing.angleX, y = h * .5f + swing.angleY, lift = smoothstep(Math.min(1, (float) Math.hypot(swing.angleX, swing.angleY) / 195));
        drawStrokeLine(c, p, w * .5f, h * .18f, x, y - 30, 4.5f, 0xFF6A9674); drawBud(c, p, x, y, 1.65f, timeOfDay, t, swing.phase);
        // Glow alpha grows with the impulse and is packed into the top byte.
        if (swing.impulse > .01f) drawEllipse(c, p, x, y, 60 + swing.impulse * 15, 52 + 15 * swing.impulse, ((int) (swing.impulse * 67) << 24) | 0xFFF9D4);
        // Only stage 1 draws these two stations, at 20% and 81% of the width. Bits 1 and 2 of
        // swallowMask select each station's state. A set bit shows a bud inside a pale green disc
        // with the figure in gesture 2. A clear bit shows a pulsing ring inside a white disc with
        // gesture 0.
        if (stageIndex == 1) for (int wave = 1; wave <= 2; wave++) {
            float cx = wave == 1 ? w * .2f : w * .81f, cy = h * .73f;
            int len = (swing.swallowMask & (1 << wave)) != 0 ? 0xDFF3FFE7 : 0xA9FFFFFF;
            drawEllipse(c, p, cx, cy - 85, 47, 43, len);
            if ((swing.swallowMask & (1 << wave)) != 0) drawBud(c, p, cx, cy - 83, .64f, timeOfDay, t, wave); else drawPulse(c, p, cx, cy - 84, 45, t);
            drawFigure(c, p, cx, cy + 73, .63f, wave, (swing.swallowMask & (1 << wave)) != 0 ? 2 : 0, t, 0);
        }
        c.restore();
    }

    /**
     * Rotates the bud ±5° at 1.8 rad per time unit offset by phase, then scales it, so the stem,
     * leaf, body and marks all tilt together.
     */
    public void drawBud(Canvas c, Paint p, float x, float y, float s, int timeOfDay, float t, float phase) {
        c.save(); c.translate(x, y); c.rotate(sine(t * 1.8f + phase) * 5); c.scale(s, s);
        drawStrokeLine(c, p, 0, -27, 1, -39, 4, 0xFF688C64); drawEllipse(c, p, 8, -34, 13, 6, 0xFF81B77A); drawEllipse(c, p, 0, 0, 27, 26, timeOfDay);
        drawEllipse(c, p, -9, -8, 7, 5, 0x64FFFFFF); drawEllipse(c, p, 7, 11, 12, 5, 0x29964A5C); c.restore();
    }

    /**
     * Slot ranges: 1–10 morning, 15–17 noon, and 11–14 plus 18–20 evening. Slot 0 is in none of
     * them.
     */
    private static boolean isNoonSlot(int slot) { return slot >= 15 && slot <= 17; }
    private static boolean isMorningSlot(int slot) { return slot >= 1 && slot <= 10; }
    private static boolean isEveningSlot(int slot) { return (slot >= 11 && slot <= 14) || (slot >= 18 && slot <= 20); }

    /**
     * Redraws the evening slots at the same world positions as drawParallaxScene, with the same
     * culling. Slots 11–14 are smaller (0.42–0.454) and set lower at groundY+60. Slots 18–20 use
     * the larger 0.67–0.95 scale at groundY+48.
     */
    public void drawTreeRow(Canvas c, Paint p, float w, float h, float sx, float t) {
        c.save(); c.translate(-sx, 0); float groundY = h * .76f;
        for (int i = 11; i <= 20; i++) {
            float x = 23 + i * 136;
            if (!isEveningSlot(i) || x < sx - 160 || x > sx + w + 160) continue;
            if (i <= 14) drawCloud(c, p, x, groundY + 60, .42f + (i % 3) * .017f, t, i); else drawCloud(c, p, x, groundY + 48, .67f + (i % 3) * .14f, t, i);
        }
        c.restore();
    }

    /**
     * Type 0 is handed to drawHead. Other types get a bobbing body, legs and arms that shake
     * harder as danger rises (capped at 1), a periodic blink and a mouth shaped by gesture. The
     * body colour comes from the type.
     */
    public void drawFigure(Canvas c, Paint p, float x, float y, float scale, int type, int gesture, float t, float danger) {
        if (type == 0) { drawHead(c, p, x, y, scale, gesture, t, danger); return; }
        c.save(); c.translate(x, y + sine(t * 2f + type) * 1.3f); c.scale(scale, scale);
        int skin = type == 0 ? 0xFF567F9D : type == 1 ? 0xFFB78567 : type == 2 ? 0xFF849C77 : 0xFF9A7491;
        int accent = type == 0 ? 0xFFF1D9A3 : 0xFFE4D1AB;
        // At danger 0 there is no sway; at danger 1 or more the feet swing ±11 units at 8 rad per
        // time unit.
        float sway = sine(t * 8 + .5f * type) * Math.min(1, danger) * 11;
        drawEllipse(c, p, 0, 1, 37, 7, 0x436E614D); drawStrokeLine(c, p, -13, -32, -15 - sway, -3, 11, 0xFF625A53); drawStrokeLine(c, p, 13, -32, 17 + sway, -3, 11, 0xFF625A53); drawEllipse(c, p, -15 - sway, -2, 12, 5, 0xFF50474E); drawEllipse(c, p, 17 + sway, -2, 12, 5, 0xFF50474E);
        path.reset(); path.moveTo(-24, -95); path.cubicTo(-32, -90, -38, -73, -35, -58); path.lineTo(-42, -24); path.quadTo(0, -13, 41, -23); path.lineTo(34, -60); path.cubicTo(41, -79, 34, -98, 22, -98); path.close(); setFillPaint(p, skin); c.drawPath(path, p); setStrokePaint(p, 0x90605154, 2); c.drawPath(path, p);
        path.reset(); path.moveTo(-15, -96); path.lineTo(0, -71); path.lineTo(16, -96); setStrokePaint(p, accent, 5); c.drawPath(path, p);
        drawRoundedRect(c, p, -30, -52, 30, -43, 5, 0xFF8E6B5B); drawEllipse(c, p, 0, -47, 5.5f, 6, accent);
        float hair = sine(t * 8 + type) * Math.min(1, danger) * 8;
        drawStrokeLine(c, p, -29, -85, -43 + hair, -54, 16, skin); drawStrokeLine(c, p, 29, -85, 44 - hair, -54, 16, skin); drawEllipse(c, p, -43 + hair, -54, 7.5f, 8, 0xFFF2C8A5); drawEllipse(c, p, 44 - hair, -54, 7.5f, 8, 0xFFF2C8A5);
        drawRoundedRect(c, p, -9, -115, 9, -93, 4, 0xFFF2C8A5);
        drawEllipse(c, p, 0, -134, 28, 31, 0xFF3C4148); drawEllipse(c, p, 0, -128, 26, 29, 0xFFF2C8A5); drawEllipse(c, p, -24, -125, 5, 8, 0xFFF2C8A5); drawEllipse(c, p, 24, -125, 5, 8, 0xFFF2C8A5);
        drawEllipse(c, p, -18, -117, 6.5f, 3.7f, 0x33E5897A); drawEllipse(c, p, 18, -117, 6.5f, 3.7f, 0x33E5897A);
        // Closed eyes show while (t + 1.3·type) mod 4.8 exceeds 4.6, about 0.2 time units of each
        // 4.8 cycle. Each type blinks at a different moment.
        if ((t + type * 1.3f) % 4.8f > 4.6f) { drawStrokeLine(c, p, -17, -132, -5, -132, 2.5f, 0xFF3C4148); drawStrokeLine(c, p, 5, -132, 17, -132, 2.5f, 0xFF3C4148); }
        else { drawEllipse(c, p, -11, -132, 6, 7, 0xFFFFFAF3); drawEllipse(c, p, 11, -132, 6, 7, 0xFFFFFAF3); drawEllipse(c, p, -10, -131, 3.4f, 4.4f, 0xFF3C4148); drawEllipse(c, p, 11.5f, -131, 3.4f, 4.4f, 0xFF3C4148); drawEllipse(c, p, -12, -134, 1.5f, 1.7f, Color.WHITE); drawEllipse(c, p, 10, -134, 1.5f, 1.7f, Color.WHITE); }
        drawStrokeLine(c, p, -18, -144, -4, -144, 2.5f, 0xFF3C4148); drawStrokeLine(c, p, 4, -144, 18, -144, 2.5f, 0xFF3C4148);
        // Canvas y grows downward. Gesture 0 puts the control point at -103, below the mouth ends
        // at -113, which makes a clear smile. Other gestures use -111, which is nearly flat.
        drawEllipse(c, p, 0, -121, 3, 3, 0xFFE1AA8B); path.reset(); path.moveTo(-8, -113); path.quadTo(0, (gesture == 0 ? 5 : -3) - 108, 8, -113); setStrokePaint(p, 0xFFAA746F, 2.2f); c.drawPath(path, p);
        if (type == 0) { drawStrokeLine(c, p, -8, -116, -1, -116, 1.6f, 0xFF3C4148); drawStrokeLine(c, p, 1, -116, 8, -116, 1.6f, 0xFF3C4148); }
        path.reset(); path.moveTo(-26, -149); path.quadTo(-25, -163, -15, -161); path.quadTo(0, -174, 16, -161); path.quadTo(29, -162, 27, -146); path.quadTo(0, -152, -26, -149); path.close(); setFillPaint(p, type == 0 ? 0xFF304D65 : 0xFF69665B); c.drawPath(path, p);
        drawStrokeLine(c, p, -20, -153, 20, -153, type == 0 ? 3.3f : 2, type == 0 ? 0xFFF7D795 : 0xFFCDBA92);
        if (type == 0) drawEllipse(c, p, 0, -161, 4, 5, 0xFFFFD58A);
        c.restore();
    }

    /**
     * Draws the type-0 figure: a robed body, a sash and medallion, arms that shake with danger
     * (capped at 1, ±5 units), a blink, and a crown-like hat. It bobs ±0.9 units at 1.7 rad per
     * time unit.
     */
    private void drawHead(Canvas c, Paint p, float x, float y, float scale, int gesture, float t, float danger) {
        c.save(); c.translate(x, y + sine(t * 1.7f) * .9f); c.scale(scale, scale);
        float brow = sine(t * 7) * Math.min(1, danger) * 7;
        drawEllipse(c, p, 0, 2, 44, 7, 0x3D695B4C); drawStrokeLine(c, p, -14, -38, -17 - brow, -4, 13, 0xFF4E4D55); drawStrokeLine(c, p, 14, -38, 19 + brow, -4, 13, 0xFF4E4D55); drawEllipse(c, p, -20 - brow, -3, 13, 5, 0xFF383E48); drawEllipse(c, p, 20 + brow, -3, 13, 5, 0xFF383E48);
        path.reset(); path.moveTo(-28, -106); path.cubicTo(-60, -89, -54, -35, -57, -16); path.quadTo(0, -7, 57, -16); path.cubicTo(48, -49, 55, -92, 27, -106); path.close(); setFillPaint(p, 0xFF485F79); c.drawPath(path, p);
        path.reset(); path.moveTo(-41, -62); path.quadTo(-51, -29, -49, -22); path.quadTo(-42, -23, -33, -26); path.close(); setFillPaint(p, 0xFFC67D6A); c.drawPath(path, p);
        path.reset(); path.moveTo(41, -62); path.quadTo(52, -29, 49, -22); path.quadTo(43, -23, 33, -26); path.close(); setFillPaint(p, 0xFFC67D6A); c.drawPath(path, p);
        path.reset(); path.moveTo(-26, -98); path.cubicTo(-35, -78, -28, -44, -35, -28); path.quadTo(0, -19, 36, -28); path.cubicTo(27, -57, 35, -76, 27, -98); path.close(); setFillPaint(p, 0xFF356C74); c.drawPath(path, p);
        setStrokePaint(p, 0xFFDBB879, 2.5f); c.drawPath(path, p);
        path.reset(); path.moveTo(-20, -99); path.lineTo(17, -56); path.lineTo(5, -50); setStrokePaint(p, 0xFFE9CF97, 7); c.drawPath(path, p);
        drawStrokeLine(c, p, -8, -93, 19, -59, 1.8f, 0xFFAA7C58);
        drawRoundedRect(c, p, -30, -51, 30, -41, 5, 0xFF624B55); drawEllipse(c, p, 0, -46, 9, 7, 0xFFE7C17C); drawEllipse(c, p, 0, -46, 4, 4, 0xFF7C9DA2);
        float browY = sine(t * 7) * Math.min(1, danger) * 5; drawEllipse(c, p, -29, -92, 15, 13, 0xFF476E80); drawEllipse(c, p, 29, -92, 15, 13, 0xFF476E80); drawStrokeLine(c, p, -33, -84, -50 + browY, -51, 21, 0xFF426579); drawStrokeLine(c, p, 33, -84, 47 - browY, -51, 21, 0xFF426579); drawStrokeLine(c, p, -50 + browY, -59, -52 + browY, -48, 6, 0xFFE7C98F); drawStrokeLine(c, p, 47 - browY, -59, 49 - browY, -48, 6, 0xFFE7C98F); drawEllipse(c, p, -52 + browY, -48, 8, 8, 0xFFF2C9A7); drawEllipse(c, p, 49 - browY, -48, 8, 8, 0xFFF2C9A7);
        drawRoundedRect(c, p, -9, -116, 9, -95, 4, 0xFFF2C9A7); drawEllipse(c, p, 0, -137, 29, 30, 0xFF38434F);
        path.reset(); path.moveTo(-27, -145); path.cubicTo(-26, -159, 27, -159, 27, -145); path.lineTo(24, -120); path.quadTo(0, -104, -24, -120); path.close(); setFillPaint(p, 0xFFF2C9A7); c.drawPath(path, p);
        drawEllipse(c, p, -23, -129, 4.5f, 7, 0xFFF2C9A7); drawEllipse(c, p, 23, -129, 4.5f, 7, 0xFFF2C9A7); path.reset(); path.moveTo(-20, -143); path.quadTo(-13, -149, -4, -144); path.moveTo(4, -144); path.quadTo(13, -149, 20, -143); setStrokePaint(p, 0xFF38434F, 2.7f); c.drawPath(path, p);
        // The eyes close while t mod 5.3 exceeds 5.12, about 0.18 of each 5.3 cycle.
        if (t % 5.3f > 5.12f) { drawStrokeLine(c, p, -18, -135, -5, -135, 2.2f, 0xFF38434F); drawStrokeLine(c, p, 5, -135, 18, -135, 2.2f, 0xFF38434F); }
        else { drawEllipse(c, p, -11, -135, 6.5f, 6, 0xFFFFFCF2); drawEllipse(c, p, 11, -135, 6.5f, 6, 0xFFFFFCF2); drawEllipse(c, p, -10, -134, 3.7f, 4.1f, 0xFF3A4D56); drawEllipse(c, p, 12, -134, 3.7f, 4.1f, 0xFF3A4D56); drawEllipse(c, p, -12, -136, 1.5f, 1.6f, Color.WHITE); drawEllipse(c, p, 10, -136, 1.5f, 1.6f, Color.WHITE); }
        // The mouth curve uses -110 for gesture 0, a shallow curve 4 units below the ends, and
        // -104 otherwise, a deeper one.
        drawEllipse(c, p, 0, -125, 3.5f, 4, 0xFFE5B08F); path.reset(); path.moveTo(-13, -120); path.quadTo(-6, -124, 0, -120); path.quadTo(6, -124, 13, -120); setStrokePaint(p, 0xFF41434B, 2.2f); c.drawPath(path, p); drawEllipse(c, p, 0, -108, 4.8f, 5.5f, 0xFF42464B); path.reset(); path.moveTo(-8, -114); path.quadTo(0, gesture == 0 ? -110 : -104, 8, -114); setStrokePaint(p, 0xFFAD7472, 1.9f); c.drawPath(path, p);
        path.reset(); path.moveTo(-29, -155); path.lineTo(-24, -164); path.lineTo(-15, -169); path.lineTo(-13, -181); path.quadTo(0, -185, 13, -181); path.lineTo(15, -169); path.lineTo(24, -164); path.lineTo(29, -155); path.quadTo(0, -151, -29, -155); path.close(); setFillPaint(p, 0xFF34465C); c.drawPath(path, p);
        drawRoundedRect(c, p, -15, -181, 15, -173, 2, 0xFF415971); drawStrokeLine(c, p, -28, -157, 28, -157, 4.2f, 0xFFF3CD85); drawEllipse(c, p, 0, -175, 4.5f, 5.5f, 0xFFFFD28C); drawStrokeLine(c, p, -26, -153, -32, -143, 3, 0xFFBD826B); drawStrokeLine(c, p, 26, -153, 32, -143, 3, 0xFFBD826B);
        c.restore();
    }

    /**
     * The checks run in a fixed order, so earlier bands win. y<-31 returns 6 before y<-17 can
     * return 1. A point below 17 within 16 of centre returns 7 even past 37. Examples: (0,40)
     * gives 7, (30,40) gives 2, (-30,0) gives 3, (0,-20) gives 1, (10,10) gives 0.
     */
    public int classifyPosition(float x, float y) { if (y < -31) return 6; if (y > 17 && Math.abs(x) < 16) return 7; if (y < -17) return 1; if (y > 37) return 2; if (x < -23) return 3; if (x > 23) return 4; return 0; }

    /**
     * Places seven dots on a flattened ring. The ring widens as alpha falls, from radius 15 at
     * alpha 1 to 37 at alpha 0, while the top byte 140·min(1,alpha) fades them. The vertical
     * spread is 35% of the horizontal.
     */
    public void drawSparkleRing(Canvas c, Paint p, float x, float y, float radius, float alpha) { for (int i = 0; i < 7; i++) { float a = i * 6.28318f / 7, d = 15 + (1 - alpha) * 22; drawEllipse(c, p, x + sine(a) * d, y + (float) Math.cos(a) * d * .35f, 2 + i % 2, 2, (((int) (140 * Math.min(1, alpha))) << 24) | 0xE7F9FF); } }
    /**
     * The two rings pulse together by ±3.5% of their radii. The outer ring sits 6 px beyond r.
     */
    static void drawPulse(Canvas c, Paint p, float x, float y, float r, float t) { float s = 1 + sine(t * 3.8f) * .035f; setStrokePaint(p, 0xA9FFFFFF, 4.8f); c.drawCircle(x, y, r * s, p); setStrokePaint(p, 0x99FFD37B, 2.7f); c.drawCircle(x, y, (r + 6) * s, p); }
    static void drawStrokeLine(Canvas c, Paint p, float x1, float y1, float x2, float y2, float width, int color) { setStrokePaint(p, color, width); c.drawLine(x1, y1, x2, y2, p); }
    static void drawRoundedRect(Canvas c, Paint p, float l, float t, float r, float b, float radius, int color) { setFillPaint(p, color); c.drawRoundRect(l, t, r, b, radius, radius, p); }
    static void drawEllipse(Canvas c, Paint p, float cx, float cy, float rx, float ry, int color) { setFillPaint(p, color); c.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, p); }
    /**
     * Resets the whole paint first, so a shader, typeface or text setting left from an earlier
     * call never carries into the next shape.
     */
    static void setFillPaint(Paint p, int color) { p.reset(); p.setAntiAlias(true); p.setDither(true); p.setStyle(Paint.Style.FILL); p.setColor(color); }
    /**
     * Builds on the fill setup, so it also clears all earlier paint state. Round caps and joins
     * give the strokes their soft ends.
     */
    static void setStrokePaint(Paint p, int color, float width) { setFillPaint(p, color); p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeJoin(Paint.Join.ROUND); p.setStrokeWidth(width); }
    /**
     * Centres the text horizontally on x, with y as the baseline. The typeface is created on every
     * call.
     */
    static void drawRoundedText(Canvas c, Paint p, String text, float x, float y, float size, int color) { setFillPaint(p, color); p.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD)); p.setTextAlign(Paint.Align.CENTER); p.setTextSize(size); c.drawText(text, x, y, p); }



    /**
     * Draws a paint-holding character whose look depends on PaintState. The fill level, clamped to
     * 0..1 and eased, widens the body, lowers its bottom, raises a tint inside the body and raises
     * the water in the side tube. Indices 0–7 of paint.colors are read, so the array needs at
     * least eight entries.
     */
    public void drawCharacter(Canvas c, Paint p, PaintState paint, float x, float y, float s, float t, boolean look) {
        c.save(); c.translate(x, y + sine(t * 1.5f) * 1.1f); c.scale(s, s);
        // wet grows from 0.81 at an empty fill to 1 at a full one, and bly moves the bottom from
        // 49 to 59 units. At fill 0.5 the ease gives 0.5, so wet is 0.905.
        float fill = Math.max(0, Math.min(1, paint.fill)), paintFactor = smoothstep(fill), wet = .81f + paintFactor * .19f, bly = 49 + paintFactor * 10;
        drawEllipse(c, p, 0, bly + 6, 44 * wet, 5.8f, 0x426B6A63);
        path.reset(); path.moveTo(-25 * wet, -29); path.cubicTo(-50, -59, 52, -62, 28 * wet, -29); setStrokePaint(p, paint.colors[5], 8.6f); c.drawPath(path, p); setStrokePaint(p, 0x57926673, 1.4f); c.drawPath(path, p);
        path.reset(); path.moveTo(-21 * wet, -37); path.cubicTo(-49 * wet, -25, -49 * wet, 22, -34 * wet, 42); path.quadTo(0, bly + 12, 34 * wet, 42); path.cubicTo(49 * wet, 20, 49 * wet, -25, 21 * wet, -37); path.quadTo(0, -49, -21 * wet, -37); path.close(); setFillPaint(p, paint.colors[0]); c.drawPath(path, p); setStrokePaint(p, 0xFF927860, 2.2f); c.drawPath(path, p);
        // Clipping to the body outline keeps the four edge ellipses and the tint inside the
        // silhouette. The first restore below removes the clip.
        c.save(); c.clipPath(path); drawEllipse(c, p, 0, -36, 43 * wet, 17, paint.colors[1]); drawEllipse(c, p, 0, 54, 47 * wet, 20, paint.colors[2]); drawEllipse(c, p, -43 * wet, 5, 17, 43, paint.colors[3]); drawEllipse(c, p, 43 * wet, 5, 17, 43, paint.colors[4]);
        // The tint rises as top = 43 - 54·fill but never above -11. For example, fill 0.5 puts it
        // at 16 and a full fill is clamped to -11.
        if (fill > .001f) { float top = 43 - fill * 54; setFillPaint(p, 0x1674CEE6); c.drawRect(-42, Math.max(-11, top), 42, 65, p); path.reset(); path.moveTo(-34, top + 3); path.quadTo(0, top - 3 + sine(t * 2.2f) * 1.8f, 34, top + 2); setStrokePaint(p, 0x277EE5EF, 2); c.drawPath(path, p); }
        c.restore(); drawStrokeLine(c, p, -28 * wet, -19, -28 * wet, 31, 1.2f, 0x7AFFF1D7); drawStrokeLine(c, p, 28 * wet, -19, 28 * wet, 31, 1.2f, 0x7AFFF1D7); drawRoundedRect(c, p, 27 * wet - 9, -20, 27 * wet + 9, 41, 7.7f, 0xB7F7FAE9); drawRoundedRect(c, p, 27 * wet - 6.3f, -17.6f, 27 * wet + 6.3f, 38.5f, 5.7f, 0xE1E3EFE5);
        // The water line in the side tube runs from 37 at empty to -16 at full, so a full tube is
        // filled past its -17.6 top edge.
        float waterTop = 37 - fill * 53;
        // Clips to the tube's rounded outline so the water and bubbles stay inside it. Bubbles
        // wrap over the water height but appear only when the column is taller than 6 units.
        // Math.max(5, ...) keeps the modulo divisor from getting near zero at low fill.
        if (fill > .003f) { c.save(); path.reset(); path.addRoundRect(27 * wet - 6.3f, -17.6f, 27 * wet + 6.3f, 38.5f, 5.7f, 5.7f, Path.Direction.CW); c.clipPath(path); setFillPaint(p, 0xFF68CDE5); c.drawRect(27 * wet - 6.3f, waterTop, 27 * wet + 6.3f, 39, p); drawEllipse(c, p, 27 * wet, waterTop + 1.4f, 6.3f, 1.6f, 0xFFCAFAF7); for (int i = 0; i < 3; i++) { float yb = (t * (7 + i * 2) + i * 13) % Math.max(5, 37 - waterTop); if (37 - waterTop > 6) drawEllipse(c, p, 27 * wet - 2.8f + (i % 3) * 2.5f, 37 - yb, 1.1f, 1.7f, 0xCFFFFFFF); } c.restore(); }
        drawStrokeLine(c, p, 27 * wet - 4, -14, 27 * wet - 4, 34, 1.1f, 0x8EFFFFFF); drawEllipse(c, p, 0, 29, 14, 12, 0xAAFFF3D0); drawEllipse(c, p, 0, 28, 11, 10, paint.colors[7]); drawStrokeLine(c, p, 1, 20, 4, 16, 2.5f, 0xFF607F50); drawEllipse(c, p, 8, 17, 6, 3, 0xFF84AF70);
        // The eyes close while t mod 4.3 exceeds 4.12, about 0.18 of each 4.3 cycle.
        if (t % 4.3f > 4.12f) { drawStrokeLine(c, p, -18, -7, -5, -7, 2.4f, 0xFF66565C); drawStrokeLine(c, p, 5, -7, 18, -7, 2.4f, 0xFF66565C); } else { drawEllipse(c, p, -12, -7, 6.8f, 8, 0xFFFFFAF5); drawEllipse(c, p, 12, -7, 6.8f, 8, 0xFFFFFAF5); drawEllipse(c, p, -11, -6, 4.3f, 5.2f, 0xFF465160); drawEllipse(c, p, 12, -6, 4.3f, 5.2f, 0xFF465160); drawEllipse(c, p, -13, -9, 1.7f, 2, Color.WHITE); drawEllipse(c, p, 10, -9, 1.7f, 2, Color.WHITE); }
        // With look set, the mouth's control point drops 1 unit below its ends for a flat line.
        // Otherwise it drops 9 units for a wide smile.
        drawEllipse(c, p, -21, 7, 7, 4, 0x49EF929B); drawEllipse(c, p, 21, 7, 7, 4, 0x49EF929B); path.reset(); path.moveTo(-8, 8); path.quadTo(0, look ? 7 : 17, 8, 8); setStrokePaint(p, 0xFFA56A70, 2.4f); c.drawPath(path, p);
        drawRoundedRect(c, p, -15, -47, 15, -34, 5, paint.colors[6]); drawStrokeLine(c, p, -13, -45, 13, -45, 2.4f, 0xFFFBE6C0); c.restore();
    }


}
