/*
 * Draws the illustrated pieces of each story scene onto an Android Canvas using one Paint passed
 * in by the caller. The pieces are sky and land backdrops, clouds, a rainbow, a river, hills,
 * plants and leaves, a basket, a boat, a cauldron, village houses and people, and a larger
 * animated figure. Most routines take an animation time t that feeds sine waves for bobbing,
 * swaying and blinking; several also take 0..1 blend amounts such as darkness, success or cleared.
 * Before drawing, the fill and stroke helpers reset the Paint's shader, style and colour, and the
 * code switches the style back to FILL after stroking, so one Paint can pass through any sequence
 * of calls. Composite figures wrap their drawing in save, translate, scale and restore, so their
 * shape coordinates are local and the canvas matrix comes back unchanged.
 */
package com.renriren.story.nuwabutian;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class NuWaSceneDrawer {
    /**
     * Five palette entries in the order 0, 2, 1, 3, 4. They are shared by the linear gradients of
     * the leaf and the boat aura, and used one per vein in drawLeaf. The array is built once when
     * the class initialises, so NuWaStoryEngine.palette must already hold at least five colours by
     * then.
     */
    private static final int[] gradientColors = new int[]{
            NuWaStoryEngine.palette[0],
            NuWaStoryEngine.palette[2],
            NuWaStoryEngine.palette[1],
            NuWaStoryEngine.palette[3],
            NuWaStoryEngine.palette[4]
    };
    /**
     * Evenly spaced offsets, one for each entry of gradientColors. LinearGradient needs both
     * arrays to have the same length.
     */
    private static final float[] gradientStops = new float[]{0.0f, 0.25f, 0.5f, 0.75f, 1.0f};

    private NuWaSceneDrawer() {
    }

    /**
     * Clears the shader first so that a gradient left on the shared Paint by drawGlow or drawLeaf
     * does not tint this solid fill.
     */
    public static void fillRect(Canvas canvas, Paint paint, int color, float left, float top, float right, float bottom) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    public static void fillCircle(Canvas canvas, Paint paint, int color, float cx, float cy, float radius) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * Takes a centre and two radii instead of bounds. For example, cx=10 and rx=4 give a left edge
     * of 6 and a right edge of 14.
     */
    public static void fillEllipse(Canvas canvas, Paint paint, int color, float cx, float cy, float rx, float ry) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
    }

    static void fillPath(Canvas canvas, Paint paint, int color, Path path) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    /**
     * Uses the same corner radius on both axes.
     */
    static void fillRoundRect(Canvas canvas, Paint paint, int color, float left, float top, float right, float bottom, float radius) {
        paint.setShader(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Strokes a round-capped segment, then switches the Paint back to FILL so the following fill
     * helpers and inline drawPath calls do not stroke. The stroke width is left set.
     */
    public static void drawLine(Canvas canvas, Paint paint, int color, float x1, float y1, float x2, float y2, float width) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws the backdrop without a rainbow by passing 0, which is below the 0.005 threshold that
     * drawSkyAndLand uses.
     */
    public static void drawPlainSkyAndLand(Canvas canvas, Paint paint, float w, float h, float t, float darkness, float stoneFade) {
        drawSkyAndLand(canvas, paint, w, h, t, darkness, stoneFade, 0f);
    }

    /**
     * Paints the full backdrop back to front, so each layer covers the earlier ones: sky gradient,
     * optional rainbow, sun, clouds, far ridge, near land, a foreground mound, the hill, its
     * ripples and nine flowers. darkness and stoneFade are clamped to 0..1. darkness moves the
     * far, near and hill fills toward their second colour, while stoneFade cancels the darkening
     * on the near land only.
     */
    public static void drawSkyAndLand(Canvas canvas, Paint paint, float w, float h, float t, float darkness, float stoneFade, float rainbow) {
        float dark = NuWaStoryEngine.clamp01(darkness);
        float stone = NuWaStoryEngine.clamp01(stoneFade);
        paint.setShader(null);
        // Restores full alpha before the gradient is set, because the Paint's alpha still scales
        // shader output and an earlier call may have left a translucent colour.
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(0, 0, 0, h, 0xFF75C8F8, 0xFFD0ECFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setShader(null);
        // Very small amounts skip the extra layer pass that drawRainbow makes.
        if (rainbow > 0.005f) {
            drawRainbow(canvas, paint, w, h, rainbow, t);
        }
        // The sun sits at a fixed fraction of the view, drawn as a translucent halo of radius 50
        // under a core of radius 26, both in unscaled canvas units.
        float sx = w * 0.77f;
        float sy = h * 0.13f;
        fillCircle(canvas, paint, 0x66FFF2AF, sx, sy, 50f);
        fillCircle(canvas, paint, 0xFFFFE69B, sx, sy, 26f);
        // 5 朵飘动的云朵
        for (int i = 0; i < 5; i++) {
            // Each cloud drifts right at speed i+5 and wraps within a span of w+180 shifted 80 to
            // the left. Java's % keeps the sign of the dividend, so with w=1000 and t=0, cloud 0
            // gives -50 % 1180 - 80 = -130, starting off the left edge, and cloud 1 gives 270 - 80
            // = 190.
            float cx = ((i * 0.32f - 0.05f) * w + t * (i + 5)) % (w + 180f) - 80f;
            // Rows cycle through three heights, 0.16, 0.26 and 0.36 of h, by i % 3, plus a
            // vertical bob of at most 3 units.
            float cy = h * (0.16f + (i % 3) * 0.10f) + sineWave(t * 0.3f + i) * 3f;
            // The i % 3 term gives puff scales of 0.52, 0.65 and 0.78.
            drawCloudPuff(canvas, paint, cx, cy, 0.52f + (i % 3) * 0.13f, 0xDBFFFFFF);
        }
        // The far ridge's ten points alternate between 0.48h on even indices and 0.408h on odd
        // ones. Each point adds a sine of its index only, not of t, so the ridge stays still from
        // frame to frame. The shape is closed down to 0.90h.
        Path far = new Path();
        far.moveTo(0, h * 0.63f);
        for (int i = 0; i <= 9; i++) {
            float x = i * w / 9f;
            float y = h * (0.44f + (i % 2 == 0 ? 0.04f : -0.032f) + sineWave(i * 2.1f) * 0.028f);
            far.lineTo(x, y);
        }
        far.lineTo(w, h * 0.90f);
        far.lineTo(0, h * 0.90f);
        far.close();
        fillPath(canvas, paint, blendColor(0xFF9ABFAA, 0xFF8D9AA9, dark), far);
        Path near = new Path();
        near.moveTo(0, h * 0.68f);
        // A single cubic from 0.68h on the left to 0.66h on the right forms the top of the near
        // land, which is filled down to the bottom edge.
        near.cubicTo(w * 0.29f, h * 0.62f, w * 0.48f, h * 0.71f, w, h * 0.66f);
        near.lineTo(w, h);
        near.lineTo(0, h);
        near.close();
        // The darkening is multiplied by (1 - stone). With dark=1 and stone=1 the blend amount is
        // 0, giving the first colour. With dark=0.5 and stone=0 the red channel becomes 170 +
        // (153-170)*0.5 = 161.5, which truncates to 161.
        fillPath(canvas, paint, blendColor(0xFFAAD694, 0xFF99B2A2, dark * (1f - stone)), near);
        fillEllipse(canvas, paint, 0xFF8FCB86, w * 0.43f, h * 0.99f, w * 0.64f, h * 0.18f);
        // The same hill path is filled and then passed to drawRipples as its clip, so the ripples
        // never paint outside the hill.
        Path hill = buildHillPath(w, h);
        fillPath(canvas, paint, blendColor(0xFF76C5DF, 0xFF9AACC9, dark), hill);
        drawRipples(canvas, paint, w, h, t, hill);
        for (int i = 0; i < 9; i++) {
            // The flowers reuse the stone grid positions, and their radius cycles through 3, 3.55
            // and 4.1. The t + i phase keeps them from swaying in step.
            drawFlower(canvas, paint, stoneX(w, i), stoneY(h, i), 3f + (i % 3) * 0.55f, t + i, 0xFFFFCEE2);
        }
    }

    /**
     * Draws a translucent shadow ellipse first, then four overlapping ellipses in one colour.
     * Every offset and radius is multiplied by scale, so scale 0.52 gives a base ellipse with
     * radii 34.84 by 8.84.
     */
    private static void drawCloudPuff(Canvas canvas, Paint paint, float x, float y, float scale, int color) {
        fillEllipse(canvas, paint, 0x330B7798, x, y + 9f * scale, 57f * scale, 13f * scale);
        fillEllipse(canvas, paint, color, x - 32f * scale, y + 3f * scale, 28f * scale, 17f * scale);
        fillEllipse(canvas, paint, color, x, y - 7f * scale, 34f * scale, 27f * scale);
        fillEllipse(canvas, paint, color, x + 35f * scale, y + 2f * scale, 27f * scale, 19f * scale);
        fillEllipse(canvas, paint, color, x + 2f * scale, y + 10f * scale, 67f * scale, 17f * scale);
    }

    /**
     * Animates 18 short curved strokes moving down the hill. Each stroke's progress p runs from 0
     * to 1, setting both how far across the hill's edges it sits and its height. The canvas clip
     * is pushed with save and popped with restore, so the caller's clip is unchanged.
     */
    static void drawRipples(Canvas canvas, Paint paint, float w, float h, float t, Path clip) {
        canvas.save();
        canvas.clipPath(clip);
        for (int i = 0; i < 18; i++) {
            // p wraps over a 1.06 cycle, and values from 1 to 1.06 are skipped, so each ripple is
            // briefly absent before it restarts at the top. At t=0, i=7 gives 0.959 and is drawn;
            // i=8 gives 1.096 % 1.06 = 0.036.
            float p = (t * 0.085f + i * 0.137f) % 1.06f;
            if (p >= 1f) continue;
            // These give the x of the hill's left and right edges at parameter p. They use the
            // same control x values as the two cubics in buildHillPath, with the right side read
            // from the top down.
            float left = cubicBezierSample(0.63f, 0.42f, 0.91f, 0.77f, p);
            float right = cubicBezierSample(0.80f, 0.65f, 1.07f, 0.99f, p);
            // Each ripple sits 0.27, 0.49 or 0.71 of the way between the edges, by i % 3.
            float x = w * (left + (right - left) * (0.27f + (i % 3) * 0.22f));
            // Height runs linearly from 0.66h at p=0 to h at p=1, matching the top and bottom of
            // the hill path.
            float y = h * (0.66f + p * 0.34f);
            float sway = sineWave(t * 1.4f + i * 1.7f) * 2.1f;
            Path ripple = new Path();
            ripple.moveTo(x - 11f, y - 1.5f);
            ripple.quadTo(x + sway, y - 4.8f, x + 11f, y + 1.6f);
            // The Paint is reset inside the loop on every pass, so the stroke settings hold for
            // each ripple's drawPath.
            paint.setShader(null);
            paint.setColor(0x8BFFFFFF);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(1.9f + (i % 3) * 0.35f);
            canvas.drawPath(ripple, paint);
        }
        // Switches back to FILL before restore removes the clip, so the caller's following fills
        // are not stroked.
        paint.setStyle(Paint.Style.FILL);
        canvas.restore();
    }

    /**
     * Columns repeat every six indices. For example, i=7 gives 7 % 6 = 1 and x = w*0.128.
     */
    static float stoneX(float w, int i) { return w * (0.08f + (i % 6) * 0.048f); }

    /**
     * Rows repeat every four indices. For example, i=7 gives 7 % 4 = 3 and y = h*0.888.
     */
    static float stoneY(float h, int i) { return h * (0.789f + (i % 4) * 0.033f); }

    /**
     * Builds a closed band whose top edge runs from 0.63w to 0.80w at 0.66h and whose bottom edge
     * runs from 0.77w to 0.99w at h, joined by two cubic sides. A new Path is returned on each
     * call, so callers can clip with it or fill it freely.
     */
    static Path buildHillPath(float w, float h) {
        Path p = new Path();
        p.moveTo(w * 0.63f, h * 0.66f);
        p.cubicTo(w * 0.42f, h * 0.76f, w * 0.91f, h * 0.79f, w * 0.77f, h);
        p.lineTo(w * 0.99f, h);
        p.cubicTo(w * 1.07f, h * 0.77f, w * 0.65f, h * 0.76f, w * 0.8f, h * 0.66f);
        p.close();
        return p;
    }

    /**
     * Evaluates one coordinate of a cubic Bézier in Bernstein form. t=0 returns p0, t=1 returns
     * p3, and t=0.5 gives (p0 + 3p1 + 3p2 + p3)/8. drawNuwa uses it to place scales along the tail
     * curves.
     */
    private static float cubicBezier(float p0, float p1, float p2, float p3, float t) {
        float s = 1f - t;
        return s * s * s * p0 + 3f * s * s * t * p1 + 3f * s * t * t * p2 + t * t * t * p3;
    }

    /**
     * Uses the same cubic formula as cubicBezier and is used for placing ripples.
     */
    private static float cubicBezierSample(float p0, float p1, float p2, float p3, float t) {
        float s = 1f - t;
        return s * s * s * p0 + 3f * s * s * t * p1 + 3f * s * t * t * p2 + t * t * t * p3;
    }

    /**
     * filled is a bitmask in which bits 0 to 4 each add one plant. The plants are drawn before the
     * basket body, so the body and rim cover their lower parts. Everything is in local units
     * scaled by scale around (cx, cy).
     */
    public static void drawBasket(Canvas canvas, Paint paint, float cx, float cy, float scale, int filled) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.scale(scale, scale);
        for (int i = 0; i < 5; i++) {
            if ((filled & (1 << i)) != 0) {
                // Slot positions: bits 0 to 2 sit at x = -20, 1 and 22 with y = -21, and bits 3
                // and 4 sit at x = -20 and 1 with y = -39. Time is fixed at 0, so each plant keeps
                // a still tilt and offset from sine(type).
                drawSwayingPlant(canvas, paint, (i % 3) * 21 - 20, -21 - (i / 3) * 18, 10f, i, 0f);
            }
        }
        paint.setColor(0xFFAF754E);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        // An arc starting at 190 degrees and sweeping 160 degrees forms the upper curve above the
        // basket.
        canvas.drawArc(-38, -36, 38, 11, 190, 160, false, paint);
        paint.setStyle(Paint.Style.FILL);
        Path b = new Path();
        b.moveTo(-42, -14);
        b.lineTo(42, -14);
        b.quadTo(38, 28, 0, 30);
        b.quadTo(-39, 28, -42, -14);
        b.close();
        fillPath(canvas, paint, 0xFFD4A26E, b);
        // Four weave lines are drawn at y = -7, 2, 11 and 20, each sloping down 3 units from left
        // to right.
        for (int y = -7; y < 26; y += 9) drawLine(canvas, paint, 0xFFAD7B50, -37, y, 37, y + 3, 3f);
        // The rim is drawn last so it overlaps the top of the body and the plant bases.
        fillRoundRect(canvas, paint, 0xFFE9C58B, -44, -19, 44, -11, 5f);
        canvas.restore();
    }

    /**
     * The stem runs from y+5r up to the flower head at y-2r. The head moves sideways by up to
     * 0.4r, following sine(t).
     */
    public static void drawFlower(Canvas c, Paint p, float x, float y, float r, float t, int color) {
        float sway = sineWave(t) * r * 0.4f;
        drawLine(c, p, 0xFF60AD72, x, y + 5f * r, x + sway, y - 2f * r, 1.4f);
        for (int i = 0; i < 5; i++) {
            // Five petals are spaced 72 degrees apart on a ring of radius 1.5r around the head.
            // Equal radii make each petal a circle.
            float a = (float) (Math.PI * 2 * i / 5);
            fillEllipse(c, p, color, x + cosineWave(a) * r * 1.5f, (y - 2f * r) + sineWave(a) * r * 1.5f, r * 0.95f, r * 0.95f);
        }
        fillCircle(c, p, 0xFFFFC86E, x, y - 2f * r, r * 0.8f);
    }

    /**
     * bend moves the whole twig sideways by 53 local units per 1.0 of bend. Nine leaves run from
     * y=55 up to y=-73 in steps of 16, each swaying by up to 13 units.
     */
    public static void drawTwig(Canvas c, Paint p, float cx, float cy, float t, float bend) {
        c.save();
        c.translate(cx + bend * 53f, cy);
        Path wood = new Path();
        wood.moveTo(0, 70); wood.cubicTo(-22, 12, 42, -26, 6, -90);
        p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setColor(0xFF56885F); p.setStrokeWidth(7f); c.drawPath(wood, p); p.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            float y = 55 - i * 16, x = sineWave(i * 1.8f + t * 0.7f) * 13f;
            // Each leaf is rotated by ±28 degrees about its own centre, alternating by index,
            // inside its own save and restore so the rotation does not build up.
            c.save(); c.rotate((i % 2 == 0 ? 28 : -28), x, y);
            fillEllipse(c, p, i % 2 == 0 ? 0xFF75B978 : 0xFF8ECC87, x, y, 13f, 7f);
            c.restore();
        }
        c.restore();
    }

    /**
     * Passes 0 as the aura amount, so drawBoatWithSway skips the gradient overlay.
     */
    public static void drawBoat(Canvas c, Paint p, float cx, float cy, float scale, float t, float halo) {
        drawBoatWithSway(c, p, cx, cy, scale, t, halo, 0f);
    }

    /**
     * The last parameter is clamped to 0..1 and used only as the opacity of a gradient aura over
     * the sail. The glow behind the hull follows halo, which also enlarges the sail.
     */
    public static void drawBoatWithSway(Canvas c, Paint p, float cx, float cy, float scale, float t, float halo, float sway) {
        float auraBlend = NuWaStoryEngine.clamp01(sway);
        c.save();
        c.translate(cx, cy);
        c.scale(scale, scale);
        drawGlow(c, p, 0, -30, 95, 0xFFFFC36E, halo);
        fillEllipse(c, p, 0x55374A53, 0, 43, 86, 15);
        Path hull = new Path();
        hull.moveTo(-66, -20);
        hull.quadTo(-83, 45, -47, 59);
        hull.lineTo(47, 59);
        hull.quadTo(83, 45, 66, -20);
        hull.close();
        fillPath(c, p, 0xFF8C93A6, hull);
        fillEllipse(c, p, 0xFF6C798C, 0, -22, 71, 27);
        fillEllipse(c, p, 0xFF4A4B66, 0, -26, 55, 14);
        float sail = 38f + halo * 7f;
        float sailHeight = 9f + halo * 3f;
        // The sail colour steps through the five palette entries every 0.5 time units. For
        // example, t=1.3 gives (int)2.6 = 2. For negative t, Java's % returns a negative
        // remainder, and Math.abs keeps the index in 0..4.
        fillEllipse(c, p, NuWaStoryEngine.palette[Math.abs((int)(t * 2) % 5)], 0, -26, sail, sailHeight);
        if (auraBlend > 0.001f) {
            // An offscreen layer just large enough for the sail fades the aura oval and its
            // sparkles together. For example, auraBlend 0.5 gives layer alpha 127.
            c.saveLayerAlpha(-52, -47, 52, -5, (int)(255 * auraBlend), Canvas.ALL_SAVE_FLAG);
            p.setShader(new LinearGradient(-44, -42, 43, -10, gradientColors, gradientStops, Shader.TileMode.CLAMP));
            p.setStyle(Paint.Style.FILL);
            // This oval uses the same bounds as the sail ellipse, so the gradient exactly covers
            // the sail.
            c.drawOval(-sail, -26 - sailHeight, sail, sailHeight - 26, p);
            p.setShader(null);
            for (int i = 0; i < 5; i++) {
                // The radius is floored at 2, so the five sparkles stay visible at low aura
                // amounts.
                fillCircle(c, p, 0x58FFFBE8, -30 + i * 15 + sineWave(t * 1.6f + i) * 2.4f,
                        -26 + sineWave(t * 2f + i) * 3f, Math.max(2f, 4f * auraBlend));
            }
            c.restore();
        }
        // Four small ellipses are spaced 27 units apart and centred on x=0, from -40.5 to 40.5.
        for (int i = 0; i < 4; i++) fillEllipse(c, p, 0xFFD6C9D3, (i - 1.5f) * 27f, 22f, 8f, 5f);
        fillRoundRect(c, p, 0xFFE5D6BC, -56, 43, 56, 55, 5f);
        c.restore();
    }

    /**
     * Draws a leaf with a dark silhouette, a clipped rainbow gradient fill, five veins, a
     * highlight stroke and a dot. When animated is false, the wave and rotation are skipped, so
     * the leaf holds still.
     */
    public static void drawLeaf(Canvas canvas, Paint paint, float cx, float cy, float s, int idx, float t, boolean animated) {
        float wave = animated ? sineWave(t * 1.9f + idx * 0.43f) * 1.55f : 0f;
        canvas.save();
        canvas.translate(cx, cy + wave);
        if (animated) canvas.rotate(sineWave(t * 0.8f + idx) * 1.8f);
        Path leaf = buildLeafPath(s, idx);
        paint.setShader(null); paint.setStyle(Paint.Style.FILL); paint.setColor(0xFF655C74); canvas.drawPath(leaf, paint);
        // Scaling the clip slightly smaller than the silhouette leaves the dark fill showing as a
        // rim. The clip then limits the gradient rectangle to the leaf's inside.
        canvas.save(); canvas.scale(0.955f, 0.945f); canvas.clipPath(leaf);
        paint.setShader(new LinearGradient(-s * 0.94f, -s * 0.88f, s * 0.88f, s * 0.86f, gradientColors, gradientStops, Shader.TileMode.CLAMP));
        // A rectangle of ±1.1s covers the leaf path's full extent for any seed, so the whole
        // clipped area gets the gradient.
        canvas.drawRect(-s * 1.1f, -s * 1.1f, s * 1.1f, s * 1.1f, paint); paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE); paint.setStrokeCap(Paint.Cap.ROUND);
        for (int i = 0; i < 5; i++) {
            // The veins start at x = -0.75s, -0.42s, -0.09s, 0.24s and 0.57s.
            float x = -s * 0.75f + i * s * 0.33f;
            Path v = new Path(); v.moveTo(x, -s); v.cubicTo(x + s * 0.31f, -s * 0.41f, x - s * 0.31f, s * 0.22f, x + s * 0.24f, s * 1.03f);
            // Each vein takes the RGB of its gradientColors entry with alpha replaced by 0x78,
            // then gets a thinner highlight stroke on top. The stroke widths are floored so small
            // leaves still show veins.
            paint.setColor((gradientColors[i] & 0x00FFFFFF) | 0x78000000); paint.setStrokeWidth(Math.max(1f, s * 0.19f)); canvas.drawPath(v, paint);
            paint.setColor(0x57FFF9E7); paint.setStrokeWidth(Math.max(0.8f, s * 0.028f)); canvas.drawPath(v, paint);
        }
        // This restore removes the scale and clip; the outer save still holds the translation for
        // the stem highlight.
        paint.setStyle(Paint.Style.FILL); canvas.restore();
        paint.setShader(null); paint.setStyle(Paint.Style.STROKE); paint.setStrokeCap(Paint.Cap.ROUND); paint.setStrokeWidth(Math.max(1f, s * 0.058f)); paint.setColor(0xA8FFF7DA);
        Path stem = new Path(); stem.moveTo(-s * 0.54f, -s * 0.36f); stem.quadTo(-s * 0.22f, -s * 0.82f, s * 0.22f, -s * 0.68f); canvas.drawPath(stem, paint);
        paint.setStyle(Paint.Style.FILL); fillCircle(canvas, paint, 0xC9FFFFFF, s * 0.22f, -s * 0.37f, Math.max(1.1f, s * 0.07f)); canvas.restore();
    }

    /**
     * Calls drawPlant with swaying turned on.
     */
    public static void drawSwayingPlant(Canvas c, Paint p, float x, float y, float s, int type, float t) {
        drawPlant(c, p, x, y, s, type, t, true);
    }

    /**
     * type is clamped to 0..4 only to pick the palette colour. buildLeafPath receives the raw type
     * for its skew.
     */
    public static void drawPlant(Canvas c, Paint p, float x, float y, float s, int type, float t, boolean swaying) {
        int leaf = NuWaStoryEngine.palette[Math.max(0, Math.min(4, type))];
        c.save();
        c.translate(x, y + (swaying ? sineWave(t * 2f + type) * 2f : 0f));
        if (swaying) c.rotate(sineWave(t + type) * 3.5f);
        Path e = buildLeafPath(s, type);
        p.setColor(0xFF897D9B); p.setStyle(Paint.Style.FILL); p.setShader(null); c.drawPath(e, p);
        // The inner fill is scaled about the local origin to 0.95 by 0.94, leaving the earlier
        // darker fill as a rim.
        c.save(); c.scale(0.95f, 0.94f); p.setColor(leaf); c.drawPath(e, p); c.restore();
        p.setColor(0x88FFFFFF);
        p.setStrokeWidth(Math.max(1.5f, s * 0.085f));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        Path v = new Path(); v.moveTo(-s * 0.53f, -s * 0.35f); v.quadTo(-s * 0.11f, -s * 0.77f, s * 0.27f, -s * 0.63f); c.drawPath(v, p); p.setStyle(Paint.Style.FILL);
        fillCircle(c, p, 0xAAFFFFFF, s * 0.20f, s * 0.17f, s * 0.10f);
        c.restore();
    }

    /**
     * Variant 1 picks the b table, variant 2 the c table, and any other variant the a table. i
     * must be 0 to 4, or the array access throws ArrayIndexOutOfBoundsException. For example,
     * w=400, i=3 and variant 1 give 0.81*400 = 324.
     */
    public static float plantX(float w, int i, int variant) {
        float[] a = {0.30f, 0.70f, 0.42f, 0.80f, 0.55f};
        float[] b = {0.24f, 0.73f, 0.54f, 0.81f, 0.46f};
        float[] c = {0.34f, 0.66f, 0.22f, 0.80f, 0.56f};
        return w * (variant == 1 ? b[i] : variant == 2 ? c[i] : a[i]);
    }

    /**
     * Uses the same variant rule and the same 0 to 4 index range as plantX.
     */
    public static float plantY(float h, int i, int variant) {
        float[] a = {0.19f, 0.27f, 0.37f, 0.42f, 0.31f};
        float[] b = {0.32f, 0.15f, 0.23f, 0.39f, 0.38f};
        float[] c = {0.26f, 0.38f, 0.16f, 0.22f, 0.33f};
        return h * (variant == 1 ? b[i] : variant == 2 ? c[i] : a[i]);
    }

    /**
     * Slot 4 is drawn larger than the other four.
     */
    public static float plantSize(int i) { return i == 4 ? 39f : 32f; }

    /**
     * Draws the first count slots as still, grown leaves with a soft glow. The loop also stops at
     * five, so a larger count is safe for the position tables.
     */
    public static void drawSproutRow(Canvas c, Paint p, float w, float h, int count, int variant, float t) {
        for (int i = 0; i < count && i < 5; i++) {
            float x = plantX(w, i, variant), y = plantY(h, i, variant);
            // Amount 0.47 becomes a centre alpha of (int)75.2 = 75 in drawGlow.
            drawGlow(c, p, x, y, plantSize(i) * 1.32f, 0xFFFFE4A5, 0.47f);
            drawLeaf(c, p, x, y, plantSize(i), i, t, false);
            fillCircle(c, p, 0x8AFFFFFF, x - 8 + sineWave(t + i) * 2, y - 12, 2.5f);
        }
    }

    /**
     * Calls drawPlantRowWithGlow with the pulse highlight turned off.
     */
    public static void drawPlantRow(Canvas c, Paint p, float w, float h, int count, int variant, float t, float pulse) {
        drawPlantRowWithGlow(c, p, w, h, count, variant, t, pulse, false);
    }

    /**
     * Draws slots count to 4 as outlined dark silhouettes, covering the slots that drawSproutRow
     * leaves empty for the same count and variant. A count of 5 or more draws nothing. count must
     * not be negative, because i indexes the position tables.
     */
    public static void drawPlantRowWithGlow(Canvas c, Paint p, float w, float h, int count, int variant, float t, float pulse, boolean goodGlow) {
        for (int i = count; i < 5; i++) {
            float x = plantX(w, i, variant), y = plantY(h, i, variant), s = plantSize(i);
            c.save(); c.translate(x, y); Path e = buildLeafPath(s, i);
            drawGlow(c, p, 0, 0, s * 1.55f, 0xFF7466A1, 0.43f);
            fillPath(c, p, 0xFF666182, e); p.setStyle(Paint.Style.STROKE); p.setColor(0xFFF0DABC); p.setStrokeWidth(2.5f); c.drawPath(e, p); p.setStyle(Paint.Style.FILL); c.restore();
            // The highlight appears only on the first empty slot and only while pulse is below
            // 0.01. It is drawn after that slot's restore, so it uses the absolute x and y.
            if (goodGlow && i == count && pulse < 0.01f) drawPulseGlow(c, p, x, y, t, s * 0.94f);
        }
    }

    /**
     * Rotates two shapes that share the same top curve about (0.55w, 0.65h) by -18*dir degrees.
     */
    public static void drawLeafPair(Canvas c, Paint p, float w, float h, float dir, float t) {
        float cx = w * .55f, cy = h * .65f; c.save(); c.rotate(-18f * dir, cx, cy);
        Path a = new Path(); a.moveTo(cx - 42, cy); a.lineTo(cx - 7, cy - h * .21f); a.quadTo(cx + 2, cy - h * .26f, cx + 14, cy - h * .20f); a.lineTo(cx + 52, cy); a.close(); fillPath(c, p, 0xFF9396A3, a);
        Path b = new Path(); b.moveTo(cx - 22, cy - h * .14f); b.lineTo(cx - 7, cy - h * .21f); b.quadTo(cx + 2, cy - h * .26f, cx + 14, cy - h * .20f); b.lineTo(cx + 28, cy - h * .14f); b.lineTo(cx + 6, cy - h * .16f); b.close(); fillPath(c, p, 0xFFDDE0E1, b); c.restore();
        // The four specks are drawn after restore, so they are not rotated. They shift down by
        // 14*dir and drift sideways with time.
        for (int i = 0; i < 4; i++) fillEllipse(c, p, 0x66877C94, cx + i * 13f + sineWave(t * 1.2f + i * 2f) * 11f, cy - h * .10f + i * 8f + dir * 14f, 4f, 2f);
    }

    /**
     * colors must hold at least nine entries, since indices 0 to 8 are read. The figure is built
     * upward from near the local origin, with the head around y = -250. lift raises it by 40 units
     * per 1.0 before scaling, and t drives the bob, tail sway, arm sway and blink.
     */
    public static void drawNuwa(Canvas c, Paint p, float cx, float cy, float scale, int[] colors, float t, float mood, float lift) {
        c.save();
        float bob = t * 2.2f;
        c.translate(cx, cy + sineWave(bob) * 2f - 40f * lift);
        c.scale(scale, scale);
        float tailSway = sineWave(1.65f * t) * 7f;
        // This ellipse is drawn first so the face and hair drawn later cover it.
        fillEllipse(c, p, 0xFF69474F, 0, -210, 42, 76);
        Path tail = new Path();
        tail.moveTo(0, -101);
        float tailX1 = tailSway + 84f;
        float tailX2 = tailSway + 49f;
        // The tail is made of three cubics. tailSway is added to some x coordinates and subtracted
        // from others, so the curve bends as a whole by up to 7 units.
        tail.cubicTo(72, -74, tailX1, -27, tailX2, 15);
        float tailX3 = tailSway + 12f;
        float tailX4 = -67f - tailSway;
        float tailX5 = -62f - tailSway;
        tail.cubicTo(tailX3, 53, tailX4, 51, tailX5, 19);
        tail.cubicTo(-54f - tailSway, -6, tailSway + -19f, 0, tailSway + 3f, 22);
        p.setShader(null);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(0xFF579A83);
        // The same path is stroked at widths 50, 44 and 19, giving an outline, a body and a centre
        // stripe from colors[6] and colors[7].
        p.setStrokeWidth(50f);
        c.drawPath(tail, p);
        p.setColor(colors[6]);
        p.setStrokeWidth(44f);
        c.drawPath(tail, p);
        p.setColor(colors[7]);
        p.setStrokeWidth(19f);
        c.drawPath(tail, p);
        p.setStyle(Paint.Style.FILL);
        // Scales sampled along both tail curves
        for (int i = 0; i < 15; i++) {
            // Scales 0 to 7 sit on the first tail cubic at u from 0.073 to 0.86. Scales 8 to 14
            // sit on the second at u from 0.073 to 0.747; for example, i=14 gives (6 + 0.65)/8.9.
            // The control points passed in repeat those of the tail path.
            float u = (i % 8 + 0.65f) / 8.9f;
            float sx;
            float sy;
            if (i < 8) {
                sx = cubicBezier(0, 72, tailX1, tailX2, u);
                sy = cubicBezier(-101, -74, -27, 15, u);
            } else {
                sx = cubicBezier(tailX2, tailX3, tailX4, tailX5, u);
                sy = cubicBezier(15, 53, 51, 19, u);
            }
            fillEllipse(c, p, colors[8], sx, sy, 5.7f, 3.5f);
        }
        // The arms use the same phase as the body bob. The left sleeve adds armSway and the right
        // subtracts it, so they move in opposite directions.
        float armSway = sineWave(bob) * 6f;
        Path leftSleeve = new Path();
        leftSleeve.moveTo(-20, -171);
        leftSleeve.quadTo(-45, -180, -59, -143 + armSway);
        leftSleeve.quadTo(-71, -127, -43, armSway + -122);
        leftSleeve.lineTo(-23, -151);
        leftSleeve.close();
        fillPath(c, p, colors[1], leftSleeve);
        fillEllipse(c, p, 0xFFFFD8B9, -48, armSway + -128, 10, 8);
        Path rightSleeve = new Path();
        rightSleeve.moveTo(20, -171);
        rightSleeve.quadTo(51, -176, 61, -140 - armSway);
        rightSleeve.quadTo(68, -122, 43, -121 - armSway);
        rightSleeve.lineTo(22, -149);
        rightSleeve.close();
        fillPath(c, p, colors[2], rightSleeve);
        fillEllipse(c, p, 0xFFFFD8B9, 49, -125 - armSway, 11, 8);
        Path robe = new Path();
        robe.moveTo(-23, -176);
        robe.quadTo(0, -189, 23, -176);
        robe.lineTo(30, -110);
        robe.quadTo(0, -101, -30, -110);
        robe.close();
        // The robe is filled after both sleeves so it covers where the sleeves join.
        fillPath(c, p, colors[0], robe);
        Path collar = new Path();
        collar.moveTo(-22, -177);
        collar.lineTo(4, -149);
        collar.lineTo(18, -170);
        collar.lineTo(9, -176);
        collar.lineTo(0, -163);
        collar.lineTo(-11, -181);
        collar.close();
        fillPath(c, p, colors[3], collar);
        fillRoundRect(c, p, colors[4], -26, -127, 26, -115, 6f);
        // Ears are drawn before the face so the face covers their inner halves.
        fillEllipse(c, p, 0xFFFFD5B9, -37, -204, 7, 12);
        fillEllipse(c, p, 0xFFFFD5B9, 37, -204, 7, 12);
        Path face = new Path();
        face.moveTo(-34, -241);
        face.cubicTo(-45, -234, -43, -207, -36, -190);
        face.cubicTo(-29, -174, -17, -166, -4, -164);
        face.quadTo(0, -163, 4, -164);
        face.cubicTo(17, -166, 29, -174, 36, -190);
        face.cubicTo(43, -207, 45, -234, 34, -241);
        face.quadTo(0, -257, -34, -241);
        face.close();
        fillPath(c, p, 0xFFFFDCC2, face);
        // Expression weights derived from the mood value, plus a periodic blink
        float frown = Math.max(0f, Math.min(1f, -mood));
        float smile = Math.max(0f, Math.min(1f, (mood - 0.15f) / 0.85f));
        float calm = Math.max(0f, 1f - Math.abs(mood - 0.4f) * 2.5f);
        // The blink peaks when (t + 1.41) % 4.6 equals 4.2 and lasts 0.12 either side. For
        // example, t=2.79 gives blink 1, and t=2.85 gives 0.5. Negative t gives a negative
        // remainder, so the blink stays 0.
        float blink = Math.max(0f, 1f - Math.abs((t + 1.41f) % 4.6f - 4.2f) / 0.12f);
        for (int s = -1; s <= 1; s += 2) {
            Path brow = new Path();
            brow.moveTo(s * 10, -231f - 3.8f * frown - 1.4f * calm + (1f - smile) * 2f * (1f - frown));
            brow.quadTo(s * 20, -238f - smile * 2f - calm * 2f, s * 29, 2.3f * frown + -230f - 1.8f * smile);
            p.setShader(null);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeWidth(2.9f);
            p.setColor(0xFF705159);
            c.drawPath(brow, p);
            p.setStyle(Paint.Style.FILL);
            float side = s;
            // At blink 1 the eye height shrinks to 0.09 of 12.2, about 1.1. At blink 0.5 it is
            // about 6.65.
            float eyeH = (1f - 0.91f * blink) * 12.2f;
            float ex = side * 18.3f;
            fillEllipse(c, p, 0xFF8E6573, ex, -214.5f, 10.4f, eyeH + 1.25f);
            fillEllipse(c, p, 0xFFFFFDFC, ex, -214f, 9.7f, eyeH);
            // The iris, pupil and highlights are skipped once the eye is mostly closed.
            if (blink < 0.72f) {
                float px = ex + side * 0.5f - frown * 1.0f;
                float py = -213.1f + 1.6f * frown;
                float irisScale = 1f - blink * 0.65f;
                fillEllipse(c, p, 0xFF7AABC0, px, py, 5.9f, irisScale * 7.9f);
                fillEllipse(c, p, 0xFF34495F, px + 0.6f, py + 1f, 3.7f, irisScale * 5.3f);
                fillCircle(c, p, 0xFFFFFFFF, px - 2.3f, py - 3f, 2.5f);
                fillCircle(c, p, 0xEFFFFFFF, px + 2.2f, py + 1.8f, 1.15f);
            }
            Path lid = new Path();
            lid.moveTo(ex - 9.7f, -217.8f);
            // The lid's control point drops 10 units at full blink, flattening the arc over the
            // closing eye.
            lid.quadTo(ex, -229.5f + 10f * blink, 9.7f + ex, -217.8f);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2.5f);
            p.setColor(0xFF6D5266);
            c.drawPath(lid, p);
            p.setStyle(Paint.Style.FILL);
            // The short outer stroke is hidden during the later part of the blink.
            if (blink < 0.6f) {
                drawLine(c, p, 0xFF73566B, ex + 9.5f * side, -221.5f, ex + 12.6f * side, -225f, 1.7f);
            }
        }
        // Two translucent ellipses on the cheeks and a small mark at the centre.
        fillEllipse(c, p, 0x39F18E9F, -27.5f, -196, 8.5f, 4.9f);
        fillEllipse(c, p, 0x39F18E9F, 27.5f, -196, 8.5f, 4.9f);
        fillEllipse(c, p, 0xFFF5BAA4, 0, -196, 2.8f, 1.9f);
        // Four mouth shapes are picked by mood: below -0.34, below 0.17, below 0.73, and 0.73 or
        // higher. Only the last one is a filled open shape with an arc over it.
        if (mood < -0.34f) {
            Path mouth = new Path();
            mouth.moveTo(-6.5f, -180.5f);
            mouth.quadTo(0, -185.2f, 6.5f, -180.5f);
            p.setColor(0xFFB97582);
            p.setStrokeWidth(2.35f);
            p.setStyle(Paint.Style.STROKE);
            c.drawPath(mouth, p);
            p.setStyle(Paint.Style.FILL);
        } else if (mood < 0.17f) {
            Path mouth = new Path();
            mouth.moveTo(-5f, -184f);
            mouth.quadTo(0, -182.2f, 5.2f, -183f);
            p.setColor(0xFFAA6978);
            p.setStrokeWidth(2.25f);
            p.setStyle(Paint.Style.STROKE);
            c.drawPath(mouth, p);
            p.setStyle(Paint.Style.FILL);
        } else if (mood < 0.73f) {
            Path mouth = new Path();
            mouth.moveTo(-6f, -185f);
            mouth.quadTo(0, -179.2f, 6f, -185f);
            p.setColor(0xFFB7687A);
            p.setStrokeWidth(2.5f);
            p.setStyle(Paint.Style.STROKE);
            c.drawPath(mouth, p);
            p.setStyle(Paint.Style.FILL);
        } else {
            fillEllipse(c, p, 0xFFBE7384, 0, -183.9f, 5.8f, 3.8f);
            fillEllipse(c, p, 0xFFFFB3B2, 0, -181.9f, 3.9f, 1.4f);
            Path mouth = new Path();
            mouth.moveTo(-7.2f, -185.8f);
            mouth.quadTo(0, -179.8f, 7.2f, -185.8f);
            p.setColor(0xFFB26377);
            p.setStrokeWidth(2f);
            p.setStyle(Paint.Style.STROKE);
            c.drawPath(mouth, p);
            p.setStyle(Paint.Style.FILL);
        }
        // These ellipses are drawn after the face, so they overlap its upper corners.
        fillEllipse(c, p, 0xFF6C4A55, -36, -247, 14, 17);
        fillEllipse(c, p, 0xFF6C4A55, 36, -247, 14, 17);
        fillEllipse(c, p, 0xFF805A60, -38, -251, 6, 7);
        fillEllipse(c, p, 0xFF805A60, 34, -251, 5, 6);
        Path hair = new Path();
        hair.moveTo(-39, -226);
        hair.cubicTo(-43, -253, -23, -266, 0, -263);
        hair.cubicTo(19, -265, 38, -253, 39, -226);
        hair.quadTo(26, -240, 10, -242);
        hair.quadTo(-7, -232, -20, -238);
        hair.quadTo(-28, -232, -39, -226);
        hair.close();
        fillPath(c, p, 0xFF694750, hair);
        Path hairShine = new Path();
        hairShine.moveTo(-28, -245);
        hairShine.quadTo(-22, -255, -12, -254);
        p.setColor(0x5CFFDECC);
        p.setStrokeWidth(2.8f);
        p.setStyle(Paint.Style.STROKE);
        c.drawPath(hairShine, p);
        p.setStyle(Paint.Style.FILL);
        // Three ellipses in colors[5] sit along the top, with the middle one raised 7 units, and
        // two small circles are drawn over them.
        for (int i = -1; i <= 1; i++) {
            fillEllipse(c, p, colors[5], i * 13.5f, -264 - (i == 0 ? 7 : 0), 12.4f, 9.2f);
        }
        fillCircle(c, p, 0xFFFFE8A4, 0, -268, 4.8f);
        fillCircle(c, p, 0xFFFFF9E6, -2, -270, 1.5f);
        c.restore();
    }

    /**
     * Three houses sit at x = 0.16w, 0.49w and 0.82w. The middle house sits lower at 0.708h and
     * the outer two at 0.67h. For each house the walls, roof, doorway and beam are drawn in that
     * order.
     */
    public static void drawVillage(Canvas c, Paint p, float w, float h, float t, float concern) {
        for (int i = 0; i < 3; i++) {
            float hx = (i * 0.33f + 0.16f) * w;
            float hy = (i % 2 * 0.038f + 0.67f) * h;
            fillRoundRect(c, p, 0xFFF2D4A5, hx - 27, hy - 44, hx + 28, hy, 5f);
            Path roof = new Path();
            float eave = hy - 45;
            roof.moveTo(hx - 36, eave);
            roof.lineTo(hx, hy - 78);
            roof.lineTo(hx + 36, eave);
            roof.close();
            fillPath(c, p, 0xFFC7805A, roof);
            fillRoundRect(c, p, 0xFF93654B, hx - 7, hy - 30, hx + 11, hy, 4f);
            float beam = hy - 36;
            drawLine(c, p, 0xFFF8E0B5, hx - 22, beam, hx + 22, beam, 2f);
        }
        // The second person is given t + 0.8, so the two animate out of step.
        drawPerson(c, p, w * 0.26f, h * 0.794f, 0.82f, t, concern, 0);
        drawPerson(c, p, w * 0.43f, h * 0.82f, 0.76f, t + 0.8f, concern, 1);
    }

    /**
     * mode 0 selects one set of colours and hair shapes, and any other value selects the second
     * set. concern tilts the upper strokes and changes the mouth curve. Everything is drawn in
     * local units under translate and scale, with a small bob from t.
     */
    public static void drawPerson(Canvas c, Paint p, float cx, float cy, float scale, float t, float concern, int mode) {
        c.save(); c.translate(cx, cy + sineWave(t * 2.1f + mode * 0.8f) * 1.4f); c.scale(scale, scale);
        int hair = mode == 0 ? 0xFFDC988D : 0xFF75A7BB;
        fillEllipse(c, p, 0x44775944, 0, 2, 20, 5);
        // Two leg strokes swing sideways by up to 2.1 units, each ending in a foot ellipse.
        for (int s = -1; s <= 1; s += 2) { float ax = s * 10 + sineWave(t * 5.2f + mode + s) * 2.1f; drawLine(c, p, 0xFF637389, s * 9, -30, ax, -6, 7); fillEllipse(c, p, 0xFF705F72, ax, -3, 9, 4); }
        // The colour held in hair fills the gown here and the arms below.
        Path gown = new Path(); gown.moveTo(-15, -70); gown.quadTo(0, -75, 15, -70); gown.lineTo(21, -24); gown.quadTo(0, -19, -21, -24); gown.close(); fillPath(c, p, hair, gown);
        for (int s = -1; s <= 1; s += 2) { float yy = -42 + sineWave(t * 1.5f + mode) * 2; drawLine(c, p, hair, s * 14, -65, s * 24 + sineWave(t * 1.9f + s + mode) * 2.5f, yy, 9); fillEllipse(c, p, 0xFFFFDAB8, s * 24 + sineWave(t * 1.9f + s + mode) * 2.5f, yy, 5, 5); }
        fillEllipse(c, p, 0xFFFFD9B5, 0, -88, 22.4f, 24.5f);
        int darkHair = mode == 0 ? 0xFF81534C : 0xFF534B64;
        fillEllipse(c, p, darkHair, 0, -106, 23, 12); fillEllipse(c, p, darkHair, mode == 0 ? -17 : 16, -99, mode == 0 ? 9 : 7, 12);
        if (mode == 0) fillEllipse(c, p, darkHair, 20, -103, 7, 10); else fillEllipse(c, p, 0xFF776B77, -10, -112, 12, 4);

        // Eye blinking animation: eyes remain open most of the time and close briefly.
        float blinkPhase = (t + mode * 1.37f) % 4.1f;
        // The eyes close over phases 3.57 to 3.69 and reopen over 3.76 to 3.90. For example, phase
        // 3.63 gives closed 0.5, and phase 3.8 gives 1 * (1 - 0.286) = 0.714.
        float blinkClosed = NuWaStoryEngine.clamp01((blinkPhase - 3.57f) / 0.12f)
                * (1f - NuWaStoryEngine.clamp01((blinkPhase - 3.76f) / 0.14f));
        float eyeOpen = 1f - blinkClosed;
        fillEllipse(c, p, 0x77F5A4A0, -16, -80, 5, 3.6f);
        fillEllipse(c, p, 0x77F5A4A0, 16, -80, 5, 3.6f);
        for (int s = -1; s <= 1; s += 2) {
            float ex = s * 8.8f;
            // The eye whites are drawn only while eyeOpen is above 0.14, and the pupil only above
            // 0.42. At phase 3.8, eyeOpen 0.286 shows the eye without a pupil.
            if (eyeOpen > 0.14f) {
                float eyeH = 6.3f * eyeOpen;
                fillEllipse(c, p, 0xFF805E59, ex, -91, 5.5f, eyeH + 1f);
                fillEllipse(c, p, 0xFFFEFCF7, ex, -91, 4.8f, eyeH);
                if (eyeOpen > 0.42f) {
                    fillEllipse(c, p, 0xFF59616A, ex + s * 0.6f, -90.4f + blinkClosed * 0.6f, 2.75f, 4.0f * eyeOpen);
                    fillCircle(c, p, 0xFFFFFFFF, ex - 1.25f, -93.2f, 1.15f * eyeOpen);
                }
            }
            Path upper = new Path();
            // The upper-lid arc rises as the eye opens and is drawn thicker when the eye is nearly
            // shut.
            float upperY = -91f - (2.9f + eyeOpen * 2.8f);
            upper.moveTo(ex - 5.2f, upperY);
            upper.quadTo(ex, -91f - (1.9f + eyeOpen * 5.1f), ex + 5.2f, upperY);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeWidth(eyeOpen > 0.2f ? 1.65f : 2.15f);
            p.setColor(0xFF73585A);
            c.drawPath(upper, p);
            p.setStyle(Paint.Style.FILL);
            Path lash = new Path();
            // Positive concern lowers the start of this stroke and raises its end, and negative
            // concern lifts its middle by 2.
            lash.moveTo(ex - 4.8f, -102 + concern * 1.4f);
            lash.quadTo(ex, -105 + (concern < 0 ? 2 : 0), ex + 4.6f, -101 - concern * 1.2f);
            p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(2); p.setStrokeCap(Paint.Cap.ROUND); p.setColor(0xFF8E6464); c.drawPath(lash, p); p.setStyle(Paint.Style.FILL);
        }

        fillEllipse(c, p, 0x77E5A28D, 0, -83, 2.1f, 1.5f);
        p.setStyle(Paint.Style.STROKE); p.setColor(0xFFAA6873); p.setStrokeWidth(2.1f); Path mouth = new Path();
        // When concern is below -0.2 the control point at -81 bends the mouth upward. Otherwise it
        // bends downward, deeper when concern is above 0.5.
        mouth.moveTo(-6.2f, -77); if (concern < -0.2f) mouth.quadTo(0, -81, 6.2f, -77); else mouth.quadTo(0, concern > .5f ? -70 : -73, 6.2f, -77); c.drawPath(mouth, p); p.setStyle(Paint.Style.FILL); c.restore();
    }

    /**
     * The whole cauldron bobs by up to 2 units. Three stacked ellipses form its body, and eight
     * outlined ovals sit on the front.
     */
    public static void drawCauldron(Canvas c, Paint p, float cx, float cy, float scale, float t) {
        c.save(); c.translate(cx, cy + sineWave(t * .75f) * 2f); c.scale(scale, scale);
        for (int s = -1; s <= 1; s += 2) fillEllipse(c, p,0xFF78B99A, s * 91, 39, 27, 15);
        fillEllipse(c, p, 0xFF76B59C, 0, 43, 128, 49); fillEllipse(c, p, 0xFF517D78, 0, 2, 128, 73); fillEllipse(c, p, 0xFF6DA78E, 0, -6, 112, 65);
        // Integer division places the ovals in a 4 by 2 grid at x = -73.5, -24.5, 24.5 and 73.5,
        // and y = -23 and 23.
        for (int i = 0; i < 8; i++) { float x = (i % 4 - 1.5f) * 49, y = (i / 4 - .5f) * 46; p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(2); p.setColor(0xFF9ED6A8); c.drawOval(x - 25, y - 17, x + 25, y + 17, p); p.setStyle(Paint.Style.FILL); }
        // A separate ellipse at x=112 bobs with sine(t). Stacked ellipses and a highlight dot sit
        // on it, and an arc is drawn below them.
        fillEllipse(c, p, 0xFF8CC2A3, 112, 9f + sineWave(t) * 3f, 43, 38); fillEllipse(c, p, 0xFFFFFFFF, 125, -3, 11, 13); fillEllipse(c, p, 0xFF3D666F, 128, -2, 6, 8); fillCircle(c, p, 0xFFFFFFFF, 126, -6, 2.5f);
        p.setColor(0xFF568474); p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(2.5f); c.drawArc(120, 6, 146, 24, 10, 150, false, p); p.setStyle(Paint.Style.FILL); c.restore();
    }

    /**
     * An offscreen layer at alpha a*255 fades all six bands as one, so their overlaps do not blend
     * twice.
     */
    public static void drawRainbow(Canvas c, Paint p, float w, float h, float a, float t) {
        c.saveLayerAlpha(0, 0, w, h, (int)(NuWaStoryEngine.clamp01(a) * 255), Canvas.ALL_SAVE_FLAG); int[] colors = {0xFFE9899B, 0xFFF6C48A, 0xFFF6E2A0, 0xFFA6DBAA, 0xFF91C9E8, 0xFFBBACEA};
        // Each band's rectangle shrinks inward by 4 at the sides, 6 at the top and 5 at the
        // bottom. The arc starts at 190 degrees and sweeps 160 degrees across the top. For
        // example, i=5 uses left w*0.06+20 and top h*0.06+30.
        for (int i = 0; i < colors.length; i++) { p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setColor(colors[i]); p.setStrokeWidth(11); c.drawArc(new RectF(w * .06f + i * 4, h * .06f + i * 6, w * .96f - i * 4, h * .79f - i * 5), 190, 160, false, p); }
        p.setStyle(Paint.Style.FILL); c.restore();
    }

    public static void drawRiverScene(Canvas c, Paint p, float cx, float cy, float scale, float t, float success) {
        // success slides the whole scene 370 units right and 45 up in parent coordinates, before
        // scaling. bend waves the bank's left end and one river control point.
        c.save(); c.translate(cx + success * 370f, cy - success * 45f); c.scale(scale, scale); float bend = sineWave(t * 1.35f) * 3.2f;
        Path bank = new Path(); bank.moveTo(-163, 16 + bend); bank.cubicTo(-155, -3 + bend, -139, -8, -123, 6); bank.cubicTo(-101, 24, -104, 45, -91, 36); bank.cubicTo(-86, 31, -83, 22, -80, 13); bank.lineTo(-66, 20); bank.cubicTo(-87, 55, -115, 47, -133, 23); bank.quadTo(-147, 13, -163, 16 + bend); bank.close(); fillPath(c, p, 0xFF31465B, bank);
        // The river path is stroked wide and dark, then narrower and lighter, leaving a dark edge
        // on both sides.
        Path river = new Path(); river.moveTo(-100, 13); river.cubicTo(-65, -44 + bend, -29, -42, 1, -5); river.cubicTo(29, 36, 47, 26, 67, -9); river.cubicTo(87, -40, 108, -27, 126, -13); p.setShader(null); p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeJoin(Paint.Join.ROUND); p.setStrokeWidth(34f); p.setColor(0xFF243549); c.drawPath(river, p); p.setStrokeWidth(24f); p.setColor(0xFF384D60); c.drawPath(river, p);
        Path reflection = new Path(); reflection.moveTo(-94, 19); reflection.cubicTo(-56, -29 + bend, -26, -22, 0, 5); reflection.cubicTo(32, 39, 49, 29, 72, -1); reflection.cubicTo(90, -26, 110, -19, 122, -10); p.setStrokeWidth(8f); p.setColor(0xFF819AA2); c.drawPath(reflection, p); p.setStyle(Paint.Style.FILL);
        // Five leaf shapes are spaced 29 apart, with fixed heights from a sine of their index, and
        // alternate between two fills.
        for (int i = 0; i < 5; i++) { float lx = -51 + i * 29, ly = -25 + sineWave(i * 1.35f) * 12; Path leaf = new Path(); leaf.moveTo(lx - 11, ly + 9); leaf.quadTo(lx - 4, ly - 13, lx + 5, ly - 15); leaf.quadTo(lx + 15, ly - 7, lx + 12, ly + 8); leaf.close(); fillPath(c, p, i % 2 == 0 ? 0xFF54717C : 0xFF617E88, leaf); }
        drawLine(c, p, 0xFF2B4357, 39, 15, 48, 42, 10); fillEllipse(c, p, 0xFF49677A, 49, 44, 13, 8); for (int i = 0; i < 3; i++) drawLine(c, p, 0xFFCED9C6, 41 + i * 8, 46, 40 + i * 8, 51, 2);
        Path isle = new Path(); isle.moveTo(94, -33); isle.cubicTo(107, -50, 140, -50, 154, -31); isle.cubicTo(159, -24, 162, -21, 177, -17); isle.quadTo(192, -10, 184, 3); isle.cubicTo(173, 17, 155, 14, 141, 17); isle.cubicTo(124, 24, 105, 12, 102, 0); isle.quadTo(90, -14, 94, -33); isle.close(); fillPath(c, p, 0xFF2A3C51, isle);
        Path isleShade = new Path(); isleShade.moveTo(138, -5); isleShade.cubicTo(155, -15, 172, -11, 182, -4); isleShade.cubicTo(188, 3, 170, 12, 151, 12); isleShade.quadTo(140, 10, 138, -5); isleShade.close(); fillPath(c, p, 0xFF77939A, isleShade);
        // Both branches are in one path, stroked wide and then thin for a highlight line.
        Path treeA = new Path(); treeA.moveTo(113,-36); treeA.cubicTo(105,-51,109,-67,95,-75); treeA.moveTo(139,-40); treeA.cubicTo(149,-55,142,-72,153,-78); p.setShader(null); p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeWidth(7f); p.setColor(0xFFD6BB91); c.drawPath(treeA,p); p.setStrokeWidth(2.6f); p.setColor(0xFFF6E8C9); c.drawPath(treeA,p);
        Path apple = new Path(); apple.moveTo(164,7); apple.cubicTo(183,19,193 + sineWave(t) * 3,24,201,16); apple.moveTo(142,10); apple.cubicTo(151,30,166 + sineWave(t * 1.3f) * 4,37,174,29); p.setStrokeWidth(2.3f); p.setColor(0xFFD0DBD6); c.drawPath(apple,p); p.setStyle(Paint.Style.FILL); fillEllipse(c, p, 0xFFF9F0DA,132,-21,12,10); fillEllipse(c, p, 0xFF354B5A,136,-20,5.2f,6.8f); fillCircle(c,p,0xFFFFFFFF,134,-23,2.4f);
        Path smile = new Path(); smile.moveTo(118,-32); smile.quadTo(130,-39,143,-32); p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(3.4f); p.setStrokeCap(Paint.Cap.ROUND); p.setColor(0xFF1B3043); c.drawPath(smile,p); p.setStyle(Paint.Style.FILL);
        fillEllipse(c, p, 0xFF3B5565,175,-2,4.5f,3.2f); fillEllipse(c, p, 0x5EEDB3A5,143,0,8,4); Path pick = new Path(); pick.moveTo(149,10); pick.quadTo(161,19,176,10); p.setStyle(Paint.Style.STROKE); p.setColor(0xFF24394E); p.setStrokeWidth(2.3f); c.drawPath(pick,p); p.setStyle(Paint.Style.FILL);
        c.restore();
    }

    public static void drawGrassHill(Canvas c, Paint p, float w, float h, float t, float florescence) {
        // A band from 0.20w to 1.02w is filled first and then reused as the clip for the grass
        // strokes and the overlay.
        Path hill = new Path(); hill.moveTo(w * .20f, h * .668f); hill.cubicTo(w * .39f, h * .654f, w * .66f, h * .657f, w * .86f, h * .674f); hill.cubicTo(w * .95f, h * .682f, w * 1.01f, h * .707f, w * 1.02f, h * .734f); hill.lineTo(w * 1.02f, h * .804f); hill.cubicTo(w * .85f, h * .754f, w * .66f, h * .743f, w * .49f, h * .764f); hill.cubicTo(w * .35f, h * .78f, w * .27f, h * .743f, w * .20f, h * .755f); hill.close(); fillPath(c, p, 0xFF79C9E0, hill);
        // Eleven short strokes are spread 0.076w apart, on three staggered rows, each bobbing by 2
        // units.
        c.save(); c.clipPath(hill); for (int i = 0; i < 11; i++) { float x = w * (.24f + i * .076f), y = h * (.691f + (i % 3) * .014f) + sineWave(t * 1.1f + i) * 2f; drawLine(c, p, 0x81F0FCFF, x, y, x + w * .035f, y - 2f, 2.2f); }
        // Below full florescence, a tint covers the hill with alpha (1 - florescence)*85. For
        // example, 0 gives 85 and 0.5 gives 42. The restore that follows drops the clip before the
        // edge stroke.
        if (florescence < 1f) fillRect(c, p, ((int)((1f - florescence) * 85) << 24) | 0x58799A, w * .19f, h * .645f, w * 1.04f, h * .82f); c.restore();
        // The highlight follows the hill's top curve from a slightly inset start.
        Path edge = new Path(); edge.moveTo(w*.21f,h*.668f); edge.cubicTo(w*.41f,h*.655f,w*.66f,h*.658f,w*.86f,h*.674f); p.setShader(null); p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeWidth(2.6f); p.setColor(0x8CB5E1C3); c.drawPath(edge,p); p.setStyle(Paint.Style.FILL);
    }

    /**
     * Interpolates each ARGB channel linearly and truncates it to an int, after clamping m to
     * 0..1. For example, red 154 toward 141 at m=0.5 gives 147.5, which becomes 147.
     */
    public static int blendColor(int a, int b, float m) {
        m = NuWaStoryEngine.clamp01(m);
        return Color.argb((int)(Color.alpha(a) + (Color.alpha(b)-Color.alpha(a))*m), (int)(Color.red(a) + (Color.red(b)-Color.red(a))*m), (int)(Color.green(a) + (Color.green(b)-Color.green(a))*m), (int)(Color.blue(a) + (Color.blue(b)-Color.blue(a))*m));
    }

    /**
     * cleared moves the two clouds apart: the left one 66 units left and the right one 69 units
     * right at k=1. The mist stroke between them fades with alpha (1-k)*70 and is skipped from
     * k=0.92.
     */
    public static void drawDriftingClouds(Canvas c, Paint p, float cx, float cy, float t, float cleared) {
        float k = NuWaStoryEngine.clamp01(cleared);
        drawCloud(c,p,cx-26-k*66,cy+2+sineWave(t*.72f)*2,1f,0xDAFFFFFF,t);
        drawCloud(c,p,cx+35+k*69,cy-4+sineWave(t*.82f+1)*2,.79f,0xC9F9FCFF,t+1.5f);
        if(k<.92f){ p.setShader(null); p.setColor(((int)((1-k)*70)<<24)|0xFFFFFF); p.setStyle(Paint.Style.STROKE); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeWidth(4f); Path mist=new Path(); mist.moveTo(cx-39+k*17,cy+19); mist.cubicTo(cx-16,cy+11,cx+9,cy+22,cx+40-k*16,cy+12); c.drawPath(mist,p); p.setStyle(Paint.Style.FILL); }
    }

    /**
     * The body path is filled twice: a translucent copy shifted 7 units down as a shadow, then the
     * cloud colour on top. Two highlight strokes follow, one moving with sine(t).
     */
    private static void drawCloud(Canvas c,Paint p,float x,float y,float s,int col,float t){
        c.save(); c.translate(x,y); c.scale(s,s);
        Path body=new Path();
        body.moveTo(-69,13);
        body.cubicTo(-78,3,-68,-14,-51,-14);
        body.cubicTo(-55,-35,-35,-43,-18,-33);
        body.cubicTo(-6,-52,23,-49,32,-27);
        body.cubicTo(55,-33,70,-15,63,-1);
        body.cubicTo(79,10,65,22,45,22);
        body.cubicTo(23,27,-41,26,-60,21);
        body.close();
        c.save();
        c.translate(0,7);
        fillPath(c,p,0x397B9BAF,body);
        c.restore();
        fillPath(c,p,col,body);
        Path upper=new Path();
        upper.moveTo(-47,-7);
        upper.cubicTo(-40,-22,-25,-25,-16,-19);
        upper.cubicTo(-3,-38,23,-35,29,-16);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(0xB5FFFFFF);
        p.setStrokeWidth(3f);
        p.setStrokeCap(Paint.Cap.ROUND);
        c.drawPath(upper,p);
        Path shine=new Path();
        shine.moveTo(-30,6+sineWave(t)*1.5f);
        shine.cubicTo(-9,0,10,13,33,4);
        p.setColor(0x69C4DCE6);
        p.setStrokeWidth(2f);
        c.drawPath(shine,p);
        p.setStyle(Paint.Style.FILL);
        c.restore();
    }

    /**
     * The ring's radius varies by ±10% on sine(4t), about every 1.57 time units. The glow behind
     * it spans 1.6 times radius at amount 0.8, which gives a centre alpha of 128.
     */
    public static void drawPulseGlow(Canvas c, Paint p, float x, float y, float t, float radius) {
        float pulse = 1f + sineWave(t * 4f) * 0.1f;
        drawGlow(c, p, x, y, radius * 1.6f, 0xFFFFF1B4, 0.8f);
        p.setShader(null); p.setColor(0xDFFFFFF0); p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(3f); c.drawCircle(x,y,radius*pulse,p); p.setStyle(Paint.Style.FILL);
    }

    /**
     * The centre alpha is amount*160 clamped to 0..160. For example, 0.43 gives 68, negative
     * amounts give 0, and amounts above 1 stop at 160. The radial gradient fades from that alpha
     * at the centre to fully transparent at radius in the same RGB, and the shader is cleared
     * afterwards.
     */
    public static void drawGlow(Canvas canvas, Paint paint, float cx, float cy, float radius, int color, float amount) {
        int alpha = Math.max(0, Math.min(160, (int) (amount * 160)));
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new RadialGradient(cx, cy, radius,
                new int[]{(alpha << 24) | (color & 0x00FFFFFF), color & 0x00FFFFFF},
                null, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
    }

    /**
     * Takes radians. Float wrappers over Math.sin and Math.cos.
     */
    public static float sineWave(float v) { return (float) Math.sin(v); }
    public static float cosineWave(float v) { return (float) Math.cos(v); }

    /**
     * t is not clamped, so values outside 0..1 extrapolate. For example, lerp(0, 10, 2) gives 20.
     */
    public static float lerp(float from, float to, float t) { return from + (to - from) * t; }

    /**
     * Six quadratic segments form a closed leaf roughly ±s across, starting and ending at the same
     * point. seed % 3 tilts three of the points. Seed 0 gives skew -0.055, seed 1 gives 0 and seed
     * 2 gives 0.055. A negative seed gives a negative remainder in Java, such as -1 % 3 = -1, for
     * a skew of -0.11.
     */
    public static Path buildLeafPath(float s, int seed) {
        float skew = (seed % 3 - 1) * 0.055f;
        Path path = new Path();
        path.moveTo(-s * (0.80f + skew), -s * 0.34f);
        path.quadTo(-s * 0.65f, -s * 0.70f, -s * (0.28f + skew), -s * 0.98f);
        path.quadTo(s * 0.10f, -s * 1.05f, s * (0.45f - skew), -s * 0.84f);
        path.quadTo(s * 0.84f, -s * 0.66f, s * 0.91f, -s * 0.18f);
        path.quadTo(s * 1.03f, s * 0.27f, s * 0.58f, s * 0.77f);
        path.quadTo(s * 0.15f, s * 1.0f, -s * 0.48f, s * 0.93f);
        path.quadTo(-s * 0.94f, s * 0.48f, -s * (0.80f + skew), -s * 0.34f);
        path.close();
        return path;
    }
}
