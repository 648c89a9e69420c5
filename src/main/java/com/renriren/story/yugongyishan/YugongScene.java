/*
 * Static helpers paint a layered storybook scene onto an Android Canvas: sky, ground scenery,
 * water bands, weather particles and several kinds of figures. Every public draw method is built
 * from the small primitives at the end of the class (resetPaint, fillOval, fillPolygon,
 * drawStroke). Each primitive resets the one shared Paint before its shape, so no shader, stroke
 * style or alpha carries over to the next shape. CycleColorMath turns cycle time and weather into
 * colours, weights and positions, which are blended against fixed base colours. drawSkyBackground
 * fills the whole w × h rectangle, so it must be drawn before the other layers or it hides them.
 * Figure methods wrap their work in save/translate/scale/restore and draw in local units.
 */
package com.renriren.story.yugongyishan;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * 神话场景图形层。颜色和天气过渡由 {@link CycleColorMath} 提供；
 * 本类负责绘制天空、山、树、水面、桥、房屋和人物。
 */
public final class YugongScene {
    /**
     * Float value of 2π, used for the petal ring angles, the smoke sway and the star ring.
     */
    static final float TWO_PI = 6.2831855f;
    /**
     * WATER_TOP and WATER_BOTTOM are passed to fillWaveBand as the left and right x bounds of the
     * water bands in drawWaterBands, not as y values.
     */
    private static final float WATER_TOP = 290f;
    private static final float WATER_BOTTOM = 1405f;

    /**
     * Private constructor; every member is static, so the class is never instantiated.
     */
    private YugongScene() {}

    /**
     * Builds a closed path from flat x,y pairs. The first pair starts the path, each later pair
     * adds a straight edge, and close() joins back to the start. For example, {0,0, 10,0, 5,8}
     * gives a triangle. The i + 1 < length check ignores a trailing unpaired value. Fewer than two
     * values throws ArrayIndexOutOfBoundsException.
     */
    static Path polygonPath(float... points) {
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i + 1 < points.length; i += 2) path.lineTo(points[i], points[i + 1]);
        path.close();
        return path;
    }

    /**
     * resetPaint first clears any shader, stroke style or alpha left on the shared Paint by an
     * earlier draw.
     */
    static void fillPolygon(Canvas cv, Paint p, int color, float... points) {
        resetPaint(p, color);
        cv.drawPath(polygonPath(points), p);
    }

    /**
     * One radius is used for both corner axes; drawSkyBackground passes 0 to get a plain
     * rectangle.
     */
    static void fillRoundRect(Canvas cv, Paint p, float l, float t, float r, float b, float rad, int color) {
        resetPaint(p, color);
        cv.drawRoundRect(l, t, r, b, rad, rad, p);
    }

    /**
     * Text is centred on x, and y is the baseline, as with Canvas.drawText.
     */
    static void drawLabel(Canvas cv, Paint p, String text, float x, float y, float size, int color) {
        resetPaint(p, color);
        p.setTypeface(Typeface.create("sans-serif-rounded", Typeface.BOLD));
        p.setTextSize(size);
        p.setTextAlign(Paint.Align.CENTER);
        cv.drawText(text, x, y, p);
    }

    /**
     * Lines always get round caps and joins through setStrokePaint, so short strokes read as
     * rounded blades and limbs.
     */
    static void drawStroke(Canvas cv, Paint p, float x1, float y1, float x2, float y2, int color, float width) {
        setStrokePaint(p, color, width);
        cv.drawLine(x1, y1, x2, y2, p);
    }

    static void drawDot(Canvas cv, Paint p, float x, float y, float radius, int color) {
        resetPaint(p, color);
        cv.drawCircle(x, y, radius, p);
    }

    /* ================= 地面景物总览 ================= */
    public static void drawLandscape(Canvas cv, Paint p, float h, float t, float time, DigProgress state,
                                     boolean showMound) {
        // Fixed look: cycle time 0, weather 0 and fully opaque waves.
        drawLandscapeFull(cv, p, h, t, time, state, showMound, 0f, 0f, 1f);
    }

    public static void drawLandscapeAt(Canvas cv, Paint p, float h, float t, float time, DigProgress state,
                                       boolean showMound, float cycleTime, float weather) {
        // Same as drawLandscapeFull, with the waves fully opaque.
        drawLandscapeFull(cv, p, h, t, time, state, showMound, cycleTime, weather, 1f);
    }

    public static void drawLandscapeFull(Canvas cv, Paint p, float h, float t, float time, DigProgress state,
                                         boolean showMound, float cycleTime, float weather, float waveAlpha) {
        // Draw order sets the layering, and each layer covers the ones before it. The order is:
        // tree row, ground patch, house, blossoms, pond, river, optional mound, the two ranges,
        // dirt piles, water bands and waves, the arched structure, and grass tufts last.
        drawTreeRow(cv, p, h, t, cycleTime, weather);
        // 0.755 h is the ground line shared by drawSkyBackground's ground fill, mountainY and the
        // flat part of hillProfile, so all the layers meet at one horizon.
        float groundY = h * 0.755f;
        fillPolygon(cv, p, 0xFFE1C79E, 54f, groundY, 133f, groundY, 260f, 0.91f * h, 174f, 0.93f * h);
        float houseY = h * 0.77f;
        // drawMountainPeak paints the house at x = 84 on houseY, with t as its smoke clock.
        drawMountainPeak(cv, p, 84f, houseY, t);
        // Eight trees stand 122 apart from x = 1030. Their scale cycles 0.6, 0.72, 0.84 with i %
        // 3; for example, i = 4 gives 0.72.
        for (int i = 0; i < 8; i++) {
            drawBlossomAt(cv, p, i * 122f + 1030f, h * 0.75f, i % 3 * 0.12f + 0.6f, t, time, cycleTime, weather);
        }
        drawPond(cv, p, 1720f, 0.765f * h, t);
        // With cx = 2250, the river area spans x from 1940 to 3440, just right of the pond's right
        // edge at 1928.
        drawRiver(cv, p, 2250f, h, t, cycleTime, weather);
        // The mound is a rounded block topped by a triangle of the same colour, which peaks at
        // 0.64 h.
        if (showMound) {
            fillRoundRect(cv, p, 360f, h * 0.7f, 970f, h * 0.88f, 24f, 0xFFDBC99F);
            float moundY = 0.71f * h;
            fillPolygon(cv, p, 0xFFDBC99F, 550f, moundY, 620f, 0.64f * h, 700f, moundY);
        }
        /* 两座大山，随 progress 被移出画面 */
        if (state.moveProgress < 0.999f) {
            // drawRange slides each range up by 280 × moveProgress and sideways by −390 or +480 ×
            // moveProgress. Both ranges are skipped once moveProgress reaches 0.999. The second
            // range has a lower base (0.78 h) and is smaller.
            drawRange(cv, p, 550f, houseY, 275f, 430f, 0xFF91B19E, t, state.computeSpeed(), state.moveProgress, 0);
            drawRange(cv, p, 846f, h * 0.78f, 250f, 375f, 0xFF839FA0, t, state.computeSpeed() * 0.5f, state.moveProgress, 1);
        }
        /* 按位掩码显示的土堆 */
        if (state.mask != 0 && state.moveProgress < 0.7f) {
            // The low three bits of mask choose which of three dirt piles show, at x = 539, 600
            // and 661; the middle pile is raised by 16. For mask = 5 (binary 101), piles 0 and 2
            // are drawn. Piles disappear once moveProgress reaches 0.7, before the ranges do.
            for (int i = 0; i < 3; i++) {
                // 1 << i binds tighter than &, so this tests bit i.
                if ((state.mask & 1 << i) != 0) {
                    float px = i * 61 + 539;
                    float py = groundY - (i == 1 ? 16 : 0);
                    fillOval(cv, p, px, py + 10f, 27f, 10f, 0xFFB08C69);
                    fillOval(cv, p, px, py + 13f, 19f, 5f, 0xFF876B5D);
                    // Three short strokes per pile; j % 2 alternates their tip height by 5.
                    for (int j = 0; j < 3; j++) {
                        float sx = px - 18f + j * 17;
                        drawStroke(cv, p, sx, py + 1f, sx - 3f, py - 10f + j % 2 * 5, 0xFFBAA18D, 2f);
                    }
                }
            }
        }
        // The water bands and land-side waves are drawn over the ranges and piles. waveAlpha
        // becomes fillWaveBand's weight, and a value of 0.001 or less skips them.
        drawWaterBands(cv, p, h, waveAlpha);
        drawWaterWaves(cv, p, h, waveAlpha);
        // Drawn near the end, so the tree row, pond and water do not cover it.
        drawDistantRange(cv, p, 1720f, 0.741f * h, t);
        // Seven tufts stand 116 apart from x = 370. The seed i shifts each tuft's sway phase and
        // gives every even tuft a dot.
        for (int i = 0; i < 7; i++) {
            drawGrassTuft(cv, p, i * 116f + 370f, 0.745f * h, t, i);
        }
    }

    /* ================= 天气粒子：雨、花瓣、雪 ================= */
    public static void drawWeatherParticles(Canvas cv, Paint p, float w, float h, float t,
                                            float cycleTime, float weather) {
        // Below 0.002 nothing is drawn. Each particle kind scales sweep by
        // CycleColorMath.segmentWeight for segment 0, 2 or 3, so which kinds show depends on
        // cycleTime.
        float sweep = CycleColorMath.clamp01(weather);
        if (sweep < 0.002f) return;
        float rain = CycleColorMath.segmentWeight(cycleTime, 0) * sweep;
        float petals = sweep * CycleColorMath.segmentWeight(cycleTime, 2);
        float snow = sweep * CycleColorMath.segmentWeight(cycleTime, 3);
        if (rain > 0.002f) {
            // The stroke paint is set once and reused for all 26 drops. Alpha is rain × 110; for
            // example, rain 0.5 gives 55.
            setStrokePaint(p, 0xFF93BFD2, 2f);
            setColorWithAlpha(p, 0xFF93BFD2, (int) (rain * 110f));
            for (int i = 0; i < 26; i++) {
                // Positions wrap with %. x cycles over w + 55 and is shifted by −25, so drops
                // enter just left of the view and leave past the right edge. y cycles over the top
                // 0.8 h. For i = 1, t = 0 and w = 1000: x = 120 % 1055 − 25 = 95, and y = 63.
                float x = (i * 97 + 23 + 16f * t) % (w + 55f) - 25f;
                float y = (i * 63 + 74f * t) % (0.8f * h);
                cv.drawLine(x, y, x - 4f, y + 11f, p);
            }
        }
        if (petals > 0.002f) {
            for (int i = 0; i < 19; i++) {
                float x = (i * 107 + 49 + 12f * t + sinWave(t + i) * 18f) % (w + 80f) - 25f;
                float y = (i * 75 + 24f * t) % (0.78f * h);
                // Each petal needs a full resetPaint because setColorWithAlpha only changes colour
                // and alpha, not style.
                int color = i % 2 == 0 ? 0xFFD88C48 : 0xFFE8BA70;
                resetPaint(p, color);
                setColorWithAlpha(p, color, (int) (petals * 235f));
                // save/restore limits the rotation to this petal, which swings ±35° about its own
                // position.
                cv.save();
                cv.rotate(sinWave(1.5f * t + i) * 35f, x, y);
                cv.drawOval(x - 4f, y - 2f, 5f + x, y + 2f, p);
                cv.restore();
            }
        }
        if (snow > 0.002f) {
            for (int i = 0; i < 35; i++) {
                // Flakes come in three sizes by i % 3 (radius 2, 2.65 or 3.3). Fall speed is size
                // × 4 + 17 per unit of t, so the bigger flakes fall faster.
                float x = (i * 89 + 31 + sinWave(t * 0.65f + i) * 15f) % (w + 25f);
                int size = i % 3;
                resetPaint(p, 0xFFF9FDFF);
                setColorWithAlpha(p, 0xFFF9FDFF, (int) (snow * 235f));
                cv.drawCircle(x, (i * 79 + (size * 4 + 17) * t) % (0.85f * h), size * 0.65f + 2f, p);
            }
        }
    }

    /* ================= 天空 ================= */
    public static void drawSky(Canvas gfx, Paint p, float w, float h, float t, float time) {
        // Fixed sky: cycle time 0 and weather 0.
        drawSkyBackground(gfx, p, w, h, t, time, 0f, 0f);
    }

    public static void drawSkyBackground(Canvas gfx, Paint p, float w, float h, float t, float time,
                                         float cycleTime, float weather) {
        /* 竖直渐变的天空底色 */
        float sweep = CycleColorMath.clamp01(weather);
        // The top and bottom colours blend the fixed colours toward CycleColorMath samples E and D
        // by sweep. The gradient spans y = 0 to 0.92 h, and CLAMP holds the bottom colour below
        // that.
        int skyTop = CycleColorMath.blendColor(0xFFBCEAFD, CycleColorMath.sampleColorE(cycleTime), sweep);
        int skyBottom = CycleColorMath.blendColor(0xFFBDE4B5, CycleColorMath.sampleColorD(cycleTime), sweep);
        resetPaint(p, skyTop);
        p.setShader(new LinearGradient(0, 0, 0, h * 0.92f, skyTop, skyBottom, Shader.TileMode.CLAMP));
        gfx.drawRect(0, 0, w, h, p);
        // Cleared right after use so the gradient does not stay on the shared Paint.
        p.setShader(null);

        /* 云朵 */
        int cloudColor = CycleColorMath.blendColor(0xFFEFFFFF, 0xFFEDF6FE, sweep);
        // Five clouds drift right at 3 or 4 units per t and wrap over w + 330 with a −120 offset.
        // Each cloud leaves fully on the right before it reappears off the left. sweep adds a
        // phase-based x offset of up to 12 and a ±3 bob in y.
        for (int i = 0; i < 5; i++) {
            float x = ((i * 260 + 53 + (i % 2 + 3) * t + CycleColorMath.normalizedPhase(cycleTime) * sweep * 12f)
                    % (w + 330f)) - 120f;
            float y = 130 + (i % 3) * 64 + YugongScene.sinWave(cycleTime * 0.7f + i) * sweep * 3f;
            YugongScene.fillOval(gfx, p, x, y, 65, 19, cloudColor);
            YugongScene.fillOval(gfx, p, x + 34, y - 9, 40, 21, cloudColor);
        }
        // This disc at 0.79 w fades as sweep rises, with alpha 255 × (1 − sweep); for example,
        // sweep 0.25 gives 191. It is skipped once 1 − sweep is 0.001 or less.
        float restSweep = 1f - sweep;
        if (restSweep > 0.001f) {
            resetPaint(p, 0xFFFFEDB7);
            setColorWithAlpha(p, 0xFFFFEDB7, (int) (255f * restSweep));
            gfx.drawCircle(w * 0.79f, 155f, 43f, p);
            resetPaint(p, 0xFFFFFFFF);
            setColorWithAlpha(p, 0xFFFFFFFF, (int) (95f * restSweep));
            gfx.drawCircle(w * 0.79f - 8f, 149f, 28f, p);
        }

        /* 随周期移动的太阳 */
        float sunGlow = sweep * CycleColorMath.glowEnvelope(cycleTime);
        // The glow is sweep × CycleColorMath.glowEnvelope, so the sun needs a nonzero sweep. Its x
        // comes from pulseScale(w, …) and its y from dimmedAmount(h, …). Three discs are drawn: a
        // wide halo at 88 × glow, the body at 255 × glow, and an offset highlight at 100 × glow.
        if (sunGlow > 0.001f) {
            float sunX = CycleColorMath.pulseScale(w, cycleTime);
            float sunY = CycleColorMath.dimmedAmount(h, cycleTime);
            resetPaint(p, 0xFFFFE3A0);
            setColorWithAlpha(p, 0xFFFFE3A0, (int) (88f * sunGlow));
            gfx.drawCircle(sunX, sunY, 58, p);
            resetPaint(p, 0xFFFFE5A4);
            setColorWithAlpha(p, 0xFFFFE5A4, (int) (255f * sunGlow));
            gfx.drawCircle(sunX, sunY, 31, p);
            resetPaint(p, 0xFFFFFFFF);
            setColorWithAlpha(p, 0xFFFFFFFF, (int) (100f * sunGlow));
            gfx.drawCircle(sunX - 7, sunY - 8, 17, p);
        }

        /* 远山 */
        int mountainColor = CycleColorMath.blendColor(0xFFAFD4AD, CycleColorMath.sampleColorB(cycleTime), sweep);
        // Five triangles 181 apart from cx = 70, each spanning cx − 200 to cx + 254 on a base at
        // 0.69 h, with apex at 0.47 h. They overlap into one ridge.
        for (int i = 0; i < 5; i++) {
            float cx = 70 + i * 181;
            float baseY = h * 0.69f;
            fillPolygon(gfx, p, mountainColor, cx - 200, baseY, cx + 50, h * 0.47f, cx + 254, baseY);
        }
        /* 地面 */
        fillRoundRect(gfx, p, 0, h * 0.755f, w, h + 10f, 0f,
                CycleColorMath.blendColor(0xFFB2C98B, CycleColorMath.sampleColorA(cycleTime), sweep));
    }

    /* ================= 山 ================= */
    private static float smoothstep(float t) {
        // Clamps t to [0, 1], then applies 3t² − 2t³ for an ease-in-out. For example, 0.5 maps to
        // 0.5 and 0.25 to 0.15625.
        t = Math.max(0, Math.min(1, t));
        return t * t * (3 - 2 * t);
    }

    /**
     * Draws a range with base centre (cx, topY), half-width hw and height h, shifted by progress:
     * up by 280 × progress and sideways by −390 × progress for side 0, else +480 × progress. At
     * progress 0.5 with side 1 the offset is (240, −140). The body, a translucent right face, a
     * jagged summit cap and the ridge strokes all sit inside one save/restore, so the translation
     * never leaks.
     */
    private static void drawRange(Canvas cv, Paint p, float cx, float topY, float hw, float h,
                                  int color, float t, float speed, float progress, int side) {
        float shift = -progress * 280f;
        float dx = progress * (side == 0 ? -390 : 480);
        cv.save();
        cv.translate(dx, shift);
        fillPolygon(cv, p, color, cx - hw, topY, cx - 60, topY - h * 0.67f,
                cx - 9, topY - h, cx + 52, topY - h * 0.82f, cx + hw, topY);
        fillPolygon(cv, p, 0x5573A39C, cx - 9, topY - h, cx + 52, topY - h * 0.82f,
                cx + hw, topY, cx + 10, topY - h * 0.31f);
        fillPolygon(cv, p, 0xFFE4F0E2, cx - 9, topY - h, cx - 49, topY - h * 0.715f,
                cx - 36, topY - h * 0.757f, cx - 23, topY - h * 0.735f,
                cx - 9, topY - h * 0.777f, cx + 7, topY - h * 0.744f,
                cx + 24, topY - h * 0.787f, cx + 48, topY - h * 0.825f);
        // Each ridge stroke steps right by 0.29 hw and up by 0.07 h.
        for (int i = 0; i < 4; i++) {
            float ridgeX = cx - hw * 0.6f + i * hw * 0.29f;
            drawStroke(cv, p, ridgeX, topY - h * (0.23f + i * 0.07f),
                    ridgeX + 26, topY - h * (0.11f + i * 0.05f), 0x55768F86, 3);
        }
        cv.restore();
    }

    /* ================= 景物：草丛与小花，另有积雪 ================= */
    private static void drawTreeRow(Canvas cv, Paint p, float h, float t, float time, float weather) {
        // Leaves and accents blend toward CycleColorMath.sampleColorC by sweep. Flowers blend
        // toward a fixed colour by segment 3's weight, the segment drawWeatherParticles uses for
        // snow.
        float sweep = CycleColorMath.clamp01(weather);
        int leafColor = CycleColorMath.blendColor(0xFF699A65, CycleColorMath.sampleColorC(time), sweep);
        int leafAccent = CycleColorMath.blendColor(0xFF78AC70, CycleColorMath.sampleColorC(time), sweep);
        int flowerColor = CycleColorMath.blendColor(0xFFF4AF95, 0xFFF3E8CD,
                CycleColorMath.segmentWeight(time, 3) * sweep);
        int i = 0;
        // 41 tufts 81 apart run from x = −65 to 3175. i % 5 staggers them over five rows 26 apart,
        // and every fourth tuft carries a two-dot flower.
        for (i=0; i<41; i++) {
            float tx  = i*81f - 65f;
            float bot = h*0.795f + i%5*26;
            // Only the tips sway, by ±3, so the bases stay planted.
            float jit = tx + YugongScene.sinWave(t*1.6f + i) * 3f;
            drawStroke(cv, p, tx, bot, jit - 4, bot - 9, leafColor, 2.1f);
            drawStroke(cv, p, tx, bot, jit + 4, bot - 12, leafAccent, 2.1f);
            if (i % 4 == 0) {
                drawDot(cv, p, tx, bot - 13, 4f, flowerColor);
                drawDot(cv, p, tx + 4, bot - 14, 3f, 0xFFFFDC9F);
            }
        }
        // Ground snow uses the same segment 3 weight: 62 flat ovals on five rows below the ground
        // line. Alpha is min(255, 190 × snowfall) in the top byte; for example, snowfall 0.5 gives
        // 95.
        float snowfall = sweep * CycleColorMath.segmentWeight(time, 3);
        if (snowfall > 0.002f) {
            for (i = 0; i < 62; i++) {
                float x = i * 54f - 50f;
                float y = h * 0.755f + 14f + i % 5 * 33f;
                fillOval(cv, p, x, y, 9f, 3f,
                        (Math.min(255, (int) (190f * snowfall)) << 24) | 0xF8FCFF);
            }
        }
    }

    /**
     * Ground height for the seaward slope: 0.755 h up to x = 1950, eased to 0.832 h by x = 2250
     * (larger y is lower on screen). At x = 2100 the ease is 0.5, which gives 0.7935 h. drawRiver
     * and hillProfile both use this curve, so the bank meets the land.
     */
    static float mountainY(float h, float x) {
        float p = smoothstep((x - 1950f) / 300f);
        return h * (0.755f + 0.077f * p);
    }

    /**
     * Land-side profile for the wave bands, piecewise by x. It eases from 0.765 h (x ≤ 810) to
     * 0.796 h at 1210, then to 0.755 h by 1530, stays flat to 1910, and then follows mountainY
     * plus up to 0.008 h. Each piece starts at the previous piece's end value, so the curve has no
     * jumps.
     */
    static float hillProfile(float h, float x) {
        if (x < 1210f) return lerp(h * 0.765f, h * 0.796f, smoothstep((x - 810f) / 400f));
        if (x < 1530f) return lerp(h * 0.796f, h * 0.755f, smoothstep((x - 1210f) / 320f));
        if (x < 1910f) return h * 0.755f;
        return mountainY(h, x) + h * 0.008f * smoothstep((x - 1950f) / 145f);
    }

    /**
     * Water-side profile. An envelope rises over x 365–535 and falls over 1085–1305, both eased,
     * moving the level between 0.782 h outside and 0.923 h inside. A sine ripple with a period of
     * about 483 rides on it, amplitude 1.9 at the ends and 5.5 in the middle. For example, x = 700
     * gives envelope 1 and level 0.923 h.
     */
    static float waterProfile(float h, float x) {
        float in = CycleColorMath.clamp01((x - 365f) / 170f);
        float out = CycleColorMath.clamp01((1305f - x) / 220f);
        in = in * in * (3f - 2f * in);
        out = out * out * (3f - 2f * out);
        float envelope = in * out;
        float level = 0.782f + 0.141f * envelope;
        return h * level + sinWave((x - 365f) * 0.013f) * 5.5f * (0.35f + 0.65f * envelope);
    }

    /**
     * Fills a band around a profile line. The top edge is 49 samples of profile − edge from left
     * to right; the bottom edge returns as profile + edge, and the path is closed. The
     * half-thickness grows from 0 at each end to amplitude after start units from the left and end
     * units from the right. land picks hillProfile; otherwise waterProfile is used.
     */
    private static void fillWaveBand(Canvas cv, Paint p, float height, float left, float right,
                                     float amplitude, float start, float end, int[] colors, float weight,
                                     boolean land) {
        // A weight of 0.001 or less skips all work; otherwise the weight becomes the Paint alpha,
        // e.g. 0.5 gives round(127.5) = 128.
        if (weight <= 0.001f) return;
        int steps = 48;
        Path path = new Path();
        for (int i = 0; i <= steps; i++) {
            float x = lerp(left, right, i / (float) steps);
            // Example with left = 782 and start = 65: at x = 782 the thickness is 0, and from x =
            // 847 it equals amplitude, unless the right end is closer.
            float edge = smoothstep(Math.min((x - left) / start, (right - x) / end)) * amplitude;
            float y = (land ? hillProfile(height, x) : waterProfile(height, x)) - edge;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        for (int i = steps; i >= 0; i--) {
            float x = lerp(left, right, i / (float) steps);
            float edge = smoothstep(Math.min((x - left) / start, (right - x) / end)) * amplitude;
            path.lineTo(x, (land ? hillProfile(height, x) : waterProfile(height, x)) + edge);
        }
        path.close();
        resetPaint(p, 0xFFEAD6AC);
        // Horizontal gradient with stops at 0, 0.07, 0.94 and 1. Callers pass transparent end
        // colours, so the band also fades at both ends. colors must hold exactly four entries to
        // match the stops, or LinearGradient throws.
        p.setShader(new LinearGradient(left, 0, right, 0, colors,
                new float[]{0f, 0.07f, 0.94f, 1f}, Shader.TileMode.CLAMP));
        // The Paint alpha scales the shaded output. It is put back to 255 once the shader is
        // cleared.
        p.setAlpha(Math.max(0, Math.min(255, Math.round(255f * weight))));
        cv.drawPath(path, p);
        p.setShader(null);
        p.setAlpha(255);
    }

    /**
     * Each land stretch gets two bands, a wider darker one and a thinner lighter one on top. The
     * stretches are x 782–1574, tapering over 31 on the right, and x 1866–2184, tapering over 96
     * on the right.
     */
    private static void drawWaterWaves(Canvas cv, Paint p, float h, float weight) {
        if (weight <= 0.001f) return;
        int[] primary = {0x00A58C63, 0x8FA58C63, 0x8FA58C63, 0x00A58C63};
        int[] secondary = {0x00EAD2A5, 0xF0EAD2A5, 0xF0EAD2A5, 0x00EAD2A5};
        // Amplitude is min(24, 0.043 h): h = 500 gives 21.5, and h = 1000 gives 24.
        fillWaveBand(cv, p, h, 782f, 1574f, Math.min(24f, h * 0.043f), 65f, 31f, primary, weight, true);
        fillWaveBand(cv, p, h, 782f, 1574f, Math.min(16f, h * 0.029f), 65f, 31f, secondary, weight, true);
        fillWaveBand(cv, p, h, 1866f, 2184f, Math.min(24f, h * 0.043f), 31f, 96f, primary, weight, true);
        fillWaveBand(cv, p, h, 1866f, 2184f, Math.min(16f, h * 0.029f), 31f, 96f, secondary, weight, true);
    }

    /**
     * Two bands from x 290 to 1405 follow waterProfile: the wider, fainter one first, then the
     * narrower, more opaque one over it.
     */
    private static void drawWaterBands(Canvas cv, Paint p, float h, float alpha) {
        int coolA = 0x00B99A73;
        int mistA = 0x7AB99A73;
        int warmA = 0x00EAD6AC;
        int sheenA = 0xE6EAD6AC;
        fillWaveBand(cv, p, h, WATER_TOP, WATER_BOTTOM, Math.min(28f, h * 0.047f), 112f, 130f,
                new int[]{coolA, mistA, mistA, coolA}, alpha, false);
        fillWaveBand(cv, p, h, WATER_TOP, WATER_BOTTOM, Math.min(19f, h * 0.033f), 112f, 130f,
                new int[]{warmA, sheenA, sheenA, warmA}, alpha, false);
    }

    /**
     * Five blades stand 8 apart, with heights 10, 17 and 24 by i % 3. seed shifts the sway phase
     * so neighbouring tufts move out of step, and an even seed adds a dot above the middle blade.
     */
    public static void drawGrassTuft(Canvas cv, Paint p, float x, float y, float t, int seed) {
        for (int i = 0; i < 5; i++) {
            float bx = x + (i - 2) * 8f;
            float tip = bx + sinWave(1.1f * t + seed + i) * 3f;
            drawStroke(cv, p, bx, y, tip, y - 10f - (i % 3) * 7f, 0xFF5F9E70, 2.4f);
        }
        if (seed % 2 == 0) drawDot(cv, p, x, y - 17f, 3f, 0xFFF4C98E);
    }

    /* ================= 池塘 ================= */
    private static void drawPond(Canvas cv, Paint p, float cx, float y, float t) {
        // A trapezoid pool 116 tall, narrower at the top, with eight ripple lines on three rows
        // that slide ±5 with t. The rim tufts use seeds 25 to 29, so only 26 and 28 get dots.
        float bottom = y + 116f;
        fillPolygon(cv, p, 0xFF80C9D6, cx - 160f, y, cx + 155f, y, cx + 208f, bottom, cx - 202f, bottom);
        for (int i = 0; i < 8; i++) {
            float x = cx - 130f + i * 40 + sinWave(0.8f * t + i) * 5f;
            float ry = y + 29f + i % 3 * 19;
            drawStroke(cv, p, x, ry, x + 19f, ry, 0xADFFFFFF, 2.6f);
        }
        for (int i = 0; i < 5; i++) {
            drawGrassTuft(cv, p, cx - 150f + i * 74, y - 2f, t, i + 25);
        }
    }

    /**
     * Builds each band from two quadratic curves joined by short vertical edges. The bar above is
     * a single stroked curve.
     */
    private static void drawDistantRange(Canvas cv, Paint p, float cx, float y, float t) {
        /* 下层弧带 */
        Path haze = new Path();
        haze.moveTo(cx - 164f, y + 15f);
        haze.quadTo(cx, y + 32f, cx + 162f, y + 15f);
        haze.lineTo(cx + 162f, y + 30f);
        haze.quadTo(cx, y + 47f, cx - 164f, y + 30f);
        haze.close();
        resetPaint(p, 0xFF825B4A);
        cv.drawPath(haze, p);

        /* 上层弧带与竖纹 */
        Path peak = new Path();
        peak.moveTo(cx - 164f, y + 2f);
        peak.quadTo(cx, y - 24f, cx + 162f, y + 2f);
        peak.lineTo(cx + 162f, y + 21f);
        peak.quadTo(cx, y - 5f, cx - 164f, y + 21f);
        peak.close();
        resetPaint(p, 0xFFD5A36D);
        cv.drawPath(peak, p);
        for (int i = 0; i < 12; i++) {
            float x = cx - 145f + i * 26f;
            // Streak tops follow a parabola in (x − cx) / 162 to track the band's curve. They sit
            // at y − 9 at cx and about y + 4.6 at x − cx = −145, beside the upper curve, whose
            // midpoint is at y − 11.
            float ridge = y - 9f + 17f * (float) Math.pow((x - cx) / 162f, 2);
            drawStroke(cv, p, x, ridge, x + 3f, ridge + 20f, 0x9E8C603F, 2f);
        }

        /* 弧形横杆与立柱 */
        Path peaks = new Path();
        peaks.moveTo(cx - 151f, y - 39f);
        peaks.quadTo(cx, y - 67f, cx + 150f, y - 39f);
        setStrokePaint(p, 0xFF9D6848, 7f);
        cv.drawPath(peaks, p);
        for (int i = 0; i < 7; i++) {
            float x = cx - 145f + i * 48f;
            // The same technique is used for the posts. y − 59 + 19((x − cx) / 150)² approximates
            // the bar, whose midpoint is at y − 53, so each post top and dot sits on it; at x − cx
            // = −145 this gives about y − 41.
            float pk = y - 59f + 19f * (float) Math.pow((x - cx) / 150f, 2);
            drawStroke(cv, p, x, pk + 2f, x, pk + 54f, 0xFFAB774E, 6f);
            drawDot(cv, p, x, pk + 1f, 5f, 0xFFFFDB98);
        }

        /* 中央圆饰 */
        drawDot(cv, p, cx, y - 51f, 10f, 0xFFEFCF82);
        drawDot(cv, p, cx, y - 51f, 4f, 0xFFFFFFFF);
    }

    /**
     * time drives only the smoke; everything else is fixed geometry relative to cx and the ground
     * y.
     */
    private static void drawMountainPeak(Canvas cv, Paint p, float cx, float y, float time) {
        /* 屋舍：烟囱与炊烟、屋身、屋顶、门和窗 */
        fillRoundRect(cv, p, cx + 26, y - 179, cx + 52, y - 99, 3, 0xFFC2826D);
        for (int i = 0; i < 4; i++) drawStroke(cv, p, cx + 29, y - 161 + i * 13, cx + 49, y - 161 + i * 13, 0x77F9D3B2, 1.6f);
        fillRoundRect(cv, p, cx + 22, y - 183, cx + 56, y - 172, 3, 0xFFAD715D);
        fillOval(cv, p, cx + 39, y - 183, 11, 3.7f, 0xFF725451);
        for (int i = 0; i < 5; i++) {
            // Five puffs share one cycle, offset by 0.2 so they are evenly spaced. Over life 0 to
            // 1, a puff rises 114 and grows. Alpha is 74 × (1 − life)²; for example, life 0.5
            // gives 18. Past life ≈ 0.8 alpha drops below 3 and the puff is skipped.
            float life = (time * 0.2f + i * 0.2f) % 1f;
            // The drift mixes a slow ±7 wobble over time with a ±14 sway over the puff's life.
            float smokeX = cx + 39 + (sinWave(time * 0.75f + i * 0.85f) * 7f + sinWave(TWO_PI * life * 0.48f) * 14f);
            float smokeY = y - 188f - life * 114f;
            float fade = (1f - life) * (1f - life);
            int a = (int) (74f * fade);
            if (a < 3) continue;
            // The computed alpha goes into the top byte of a fixed RGB.
            int smoke = (a << 24) | 0xF8F7F1;
            fillOval(cv, p, smokeX, smokeY, 8f + life * 10f, 6f + life * 7f, smoke);
            fillOval(cv, p, smokeX + 7f + life * 3f, smokeY - 3f, 6f + life * 7f, 5f + life * 5f, smoke);
        }
        fillRoundRect(cv, p, cx - 64, y - 89, cx + 67, y, 7, 0xFFE2C9A2);
        fillPolygon(cv, p, 0xFFB97B64, cx - 80, y - 83, cx, y - 145, cx + 81, y - 83);
        drawStroke(cv, p, cx - 60, y - 91, cx, y - 140, 0x6FF7DAB5, 3f);
        fillRoundRect(cv, p, cx - 13, y - 54, cx + 19, y, 4, 0xFF79533E);
        fillRoundRect(cv, p, cx - 51, y - 63, cx - 25, y - 35, 4, 0xFFA5DDE4);
        setStrokePaint(p, 0xFFD2BA8E, 4f);
        cv.drawRect(cx - 51, y - 63, cx - 25, y - 35, p);
    }

    /* ================= 河流与入海口 ================= */
    private static void drawRiver(Canvas cv, Paint p, float cx, float h, float t,
                                  float time, float weather) {
        // Paints from x = cx − 310 to a fixed 3440: a water gradient, a darker gradient below the
        // cliff line at 0.833 h, the bank, a shallow strip, a two-pass seam, ripples, small
        // strokes and ovals, then the label. The fills reach bottom = h + 10 so no gap shows at
        // the lower edge.
        float sweep = CycleColorMath.clamp01(weather);
        // Reuses the sky's base colours, samples and 0–0.92 h gradient span, so at equal cycle
        // time and weather each row matches the sky's colour at that height.
        int pink = CycleColorMath.blendColor(0xFFBCEAFD, CycleColorMath.sampleColorE(time), sweep);
        int blue = CycleColorMath.blendColor(0xFFBDE4B5, CycleColorMath.sampleColorD(time), sweep);
        float left = cx - 310f;
        float right = 3440f;
        float cliff = h * 0.833f;
        float bottom = h + 10f;

        /* 水面渐变 */
        resetPaint(p, blue);
        p.setShader(new LinearGradient(0f, 0f, 0f, h * 0.92f, pink, blue, Shader.TileMode.CLAMP));
        cv.drawRect(left, h * 0.755f, right, bottom, p);
        p.setShader(null);
        resetPaint(p, 0xFF81C9D7);
        p.setShader(new LinearGradient(0f, cliff, 0f, bottom,
                new int[]{0xFFA4DAE0, 0xFF79C2D6, 0xFF5399B5},
                new float[]{0f, 0.48f, 1f}, Shader.TileMode.CLAMP));
        cv.drawRect(left, cliff, right, bottom, p);
        p.setShader(null);

        /* 岸坡 */
        drawStroke(cv, p, cx + 20f, cliff + 2f, right, cliff + 2f, 0x88EAF9ED, 2.5f);
        // The bank's top edge samples mountainY at 39 points from left to cx + 28. It then curves
        // down to the bottom and back to left, so the bank follows the same ground curve as
        // hillProfile.
        Path avalanche = new Path();
        for (int i = 0; i <= 38; i++) {
            float x = lerp(left, cx + 28f, i / 38f);
            float y = mountainY(h, x);
            if (i == 0) avalanche.moveTo(x, y);
            else avalanche.lineTo(x, y);
        }
        avalanche.quadTo(cx + 16f, h * 0.916f, cx - 43f, bottom);
        avalanche.lineTo(left, bottom);
        avalanche.close();
        // The bank gradient starts at the ground colour from drawSkyBackground's ground fill, so
        // its left side blends into the land.
        int swirlColor = CycleColorMath.blendColor(0xFFB2C98B, CycleColorMath.sampleColorA(time), sweep);
        resetPaint(p, swirlColor);
        p.setShader(new LinearGradient(left, 0, cx + 10, 0,
                new int[]{swirlColor, 0xFFD6BE91, 0xFFF0D8AA},
                new float[]{0f, 0.57f, 1f}, Shader.TileMode.CLAMP));
        cv.drawPath(avalanche, p);
        p.setShader(null);

        /* 岸边浅水与水线 */
        Path fall = new Path();
        // 21 points along mountainY lifted by 2.5, then a curve out to (cx − 101, 0.834 h) and a
        // straight closing edge.
        for (int i = 0; i <= 20; i++) {
            float x = lerp(cx - 154f, cx + 28f, i / 20f);
            float y = mountainY(h, x) + 2.5f;
            if (i == 0) fall.moveTo(x, y);
            else fall.lineTo(x, y);
        }
        fall.quadTo(cx + 1f, h * 0.882f, cx - 101f, h * 0.834f);
        fall.close();
        resetPaint(p, 0x73F5E8C5);
        cv.drawPath(fall, p);
        Path seam = new Path();
        seam.moveTo(cx + 29f, h * 0.838f);
        seam.quadTo(cx + 18f, h * 0.918f, cx - 41f, h + 7f);
        // Stroked twice, wide then narrow, to give an edge and a brighter core.
        setStrokePaint(p, 0xB9FFF9E5, 5f);
        cv.drawPath(seam, p);
        setStrokePaint(p, 0x66FFFFFF, 2.3f);
        cv.drawPath(seam, p);

        /* 波纹 */
        Path big = new Path(), small = new Path();
        // 25 ripple arcs 52 apart sit on five rows below the cliff line. Every fourth arc (i = 0,
        // 4, …, 24; seven in all) goes into big and the other 18 into small, so each Path is
        // stroked once.
        for (int i = 0; i < 25; i++) {
            float x = cx + 71f + i * 52f, y = cliff + 17f + i % 5 * 21f;
            float sx = sinWave(t * 0.9f + i * 0.85f) * 4f;
            Path stroke = (i % 4 == 0) ? big : small;
            stroke.moveTo(x - 14f + sx, y);
            stroke.quadTo(x + sx, y - 3.5f, x + 15f + sx, y);
        }
        setStrokePaint(p, 0x8BFFFFFF, 2.7f);
        cv.drawPath(big, p);
        setStrokePaint(p, 0x5EF4FFFF, 1.8f);
        cv.drawPath(small, p);
        for (int i = 0; i < 5; i++) {
            float x = cx + 78f + i * 83f + sinWave(t * 0.7f + i) * 3f;
            fillOval(cv, p, x, cliff + 16f + (i % 2) * 17f, 13f, 2.7f, 0x66FFFFFF);
        }
        for (int i = 0; i < 4; i++) {
            // Placed at mountainY + 7 so these strokes stand on the bank's slope.
            float x = cx - 270f + i * 38f, y = mountainY(h, x) + 7f;
            drawStroke(cv, p, x, y, x - 3f, y - 11f + sinWave(t + i) * 1.8f, 0xFF83A376, 2f);
            drawStroke(cv, p, x, y, x + 4f, y - 8f + sinWave(t + i) * 1.3f, 0xFF9BB987, 2f);
        }
        fillOval(cv, p, cx - 37f, h * 0.904f, 9f, 3.1f, 0x67B79773);
        fillOval(cv, p, cx - 63f, h * 0.95f, 6f, 2.4f, 0x7CA78E76);
        drawLabel(cv, p, "渤海", cx + 200f, h * 0.68f, 24f, 0xFF568895);
    }

    /* ================= 景物：树 ================= */
    public static void drawBlossom(Canvas cv, Paint p, float cx, float base, float s, float t, float time) {
        // Fixed tree: motion 0 and weather 0.
        drawBlossomAt(cv, p, cx, base, s, t, time, 0f, 0f);
    }

    /**
     * Draws in local units at (cx, base) with uniform scale s: a 96-tall trunk, a branch, and
     * seven petal ovals around (0, −122). Petal colour switches while time is strictly between
     * 0.55 and 0.8, then blends toward sampleColorC(motion) by sweep. bloom = 1 − sweep × (1 −
     * segmentLevel(motion)) shrinks the ring; for example, sweep 1 with level 0.4 gives 0.4, and
     * sweep 0 gives 1.
     */
    public static void drawBlossomAt(Canvas cv, Paint p, float cx, float base, float s, float t,
                                     float time, float motion, float weather) {
        float sweep = CycleColorMath.clamp01(weather);
        cv.save();
        cv.translate(cx, base);
        cv.scale(s, s);
        drawStroke(cv, p, 0, 0, 0, -96, 0xFF936947, 12f);
        drawStroke(cv, p, 0, -77, 33, -119, 0xFF936947, 5f);
        int petal = time > 0.55f && time < 0.8f ? 0xFFC9A166 : 0xFF7FB986;
        petal = CycleColorMath.blendColor(petal, CycleColorMath.sampleColorC(motion), sweep);
        float bloom = 1f - sweep * (1f - CycleColorMath.segmentLevel(motion));
        for (int i = 0; i < 7; i++) {
            float angle = TWO_PI * i / 7f;
            // sin sets x (radius 37) and cos sets y (radius 20), so the ring is wider than tall; i
            // = 0 sits near (0, −102).
            float ox = sinWave(angle) * 37f * bloom + sinWave(t * 0.7f + i) * 2f;
            float oy = (float) Math.cos(angle) * 20f * bloom + -122;
            fillOval(cv, p, ox, oy, 27f * bloom, 23f * bloom, petal);
        }
        cv.restore();
    }

    /* ================= 石块与篮筐 ================= */
    public static void drawFlag(Canvas cv, Paint p, float x, float y, float size, int index, float t) {
        // Draws one rock in local units, rotated −10° for an even index or 13° for an odd one,
        // coloured by index % 3. The outline scales with size; for size 10 the first vertices are
        // (−10, −4.5), (−4, −9.4) and (6, −7.8). A translucent facet over the top-left and a crack
        // line go on top.
        cv.save();
        cv.translate(x, y);
        cv.rotate(index % 2 == 0 ? -10f : 13f, 0f, 0f);
        int color = (new int[]{0xFF899A9A, 0xFF9AA2A5, 0xFF8C8A83})[index % 3];
        float left = -size;
        float midY = left * 0.45f;
        float topX = left * 0.4f;
        float topY = 0.94f * left;
        float rightX = 0.6f * size;
        float rightY = 0.78f * left;
        fillPolygon(cv, p, color, left, midY, topX, topY, rightX, rightY, size, 0.4f * size,
                0f, 0.88f * size, 0.85f * left, 0.45f * size);
        fillPolygon(cv, p, 0x55FFFFFF, left, midY, topX, topY, rightX, rightY, 0f, 0f);
        float crack = left * 0.43f;
        drawStroke(cv, p, crack, left * 0.28f, size * 0.31f, crack, 0x77FFFFFF, 2f);
        cv.restore();
    }

    /**
     * If visible is false, the method returns before save, so canvas state is never touched. It
     * reads cloth[5] and cloth[6], so cloth needs at least seven entries. The rocks stones sit at
     * x = (i − 1) × 12, alternating y −24 and −31; for example, rocks = 3 gives x = −12, 0 and 12.
     */
    public static void drawBasket(Canvas cv, Paint p, float x, float y, float s, int[] cloth, int rocks,
                                  float t, boolean visible) {
        if (!visible) return;
        cv.save();
        cv.translate(x, y);
        cv.scale(s, s);
        resetPaint(p, cloth[5]);
        // polygonPath only builds the path, so it is drawn here directly after resetPaint.
        cv.drawPath(polygonPath(-21f, -26f, 22f, -26f, 17f, 22f, -18f, 22f), p);
        for (int i = 0; i < rocks; i++) {
            drawFlag(cv, p, (i - 1) * 12, -24 - i % 2 * 7, 10f, i, t);
        }
        for (int i = 0; i < 4; i++) {
            float weaveY = i * 12 - 21;
            drawStroke(cv, p, -19f, weaveY, 19f, weaveY, 0xAA885F43, 2f);
        }
        drawStroke(cv, p, -20f, -23f, -25f, -39f, 0xFF8C6D50, 4f);
        drawStroke(cv, p, 22f, -23f, 25f, -39f, 0xFF8C6D50, 4f);
        drawDot(cv, p, 0f, 11f, 4f, cloth[6]);
        cv.restore();
    }

    /** 人物（不倾斜，显示篮筐）。 */
    public static void drawCharacterAt(Canvas cv, Paint p, float cx, float gY, float s, int[] cloth,
                                       float limb, float tuck, int flags, boolean bodyStrain) {
        // Basket upright: swDeg is 0.
        drawCharacterSwaying(cv, p, cx, gY, s, cloth, limb, tuck, flags, bodyStrain, 0f);
    }

    /** 背后篮筐按 swDeg 倾斜的人物。 */
    public static void drawCharacterSwaying(Canvas cv, Paint p, float cx, float gY, float s, int[] cloth,
                                            float limb, float tuck, int flags, boolean bodyStrain, float swDeg) {
        // The basket is always shown.
        drawCharacter(cv, p, cx, gY, s, cloth, limb, tuck, flags, bodyStrain, swDeg, true);
    }

    /** 人物：阴影、腿、身体、手臂、头部与背后的篮筐。 */
    public static void drawCharacter(Canvas cv, Paint p, float cx, float gY, float s, int[] cloth,
                                     float limb, float tuck, int flags, boolean bodyStrain, float swDeg,
                                     boolean showBasket) {
        // Local units: (cx, gY) is the ground point between the feet, s scales everything, and
        // negative y is up. tuck drives the legs and arms, while limb drives the straining arm,
        // the blink and the tool swing. cloth indices 0 to 6 are read.
        cv.save();
        cv.translate(cx, gY);
        cv.scale(s, s);

        // The legs splay in opposite directions by ±3, so the feet swap as tuck advances.
        float sway = sinWave(tuck)*3f;
        fillOval(cv, p, 0, 0, 40, 6, 0x36705644);

        /* 腿与鞋 */
        drawStroke(cv, p, -12, -43, -16 + sway, 0.0f, 0xFF836447, 12f);
        drawStroke(cv, p, 12, -43, 16 - sway, 0.0f, 0xFF836447, 12f);
        fillOval(cv, p, -17 + sway, 1, 13, 7, cloth[4]);
        fillOval(cv, p, 17 - sway, bodyStrain ? 1f : 1f, 13, 7, cloth[4]);

        /* 身体 */
        fillRoundRect(cv, p, -28, -90, 28, -40, 13, cloth[1]);
        /* 手臂：用力时右臂摆动更大 */
        drawStroke(cv, p, -25, -81, -43, sinWave(tuck+1)*6+-54, cloth[2], 13f);
        // With bodyStrain the right hand swings ±13 at nine times the limb rate; otherwise it
        // moves ±6 with tuck. The hand dot and drawCharacterWithHeadFull's lift repeat this exact
        // expression and must stay in step with it.
        drawStroke(cv, p, 25, -81, 45, (bodyStrain ? sinWave(limb*9)*13 : sinWave(tuck)*6)+-52, cloth[2], 13f);
        drawDot(cv, p, -43, sinWave(tuck+1)*6+-54, 8, 0xFFFFDFC1);
        drawDot(cv, p, 45, (bodyStrain ? sinWave(limb*9)*13 : sinWave(tuck)*6)+-52, 8, 0xFFFFDFC1);
        fillRoundRect(cv, p, -24, -47, 24, -31, 8, cloth[3]);

        /* 头与帽 */
        drawDot(cv, p, 0, -118, 33f, 0xFFFFDCC2);
        fillOval(cv, p, -29, -117, 8, 11, 0xFFFFDCC2);
        fillOval(cv, p, 29, -117, 8, 11, 0xFFFFDCC2);
        fillOval(cv, p, 0, -143, 51, 10, cloth[0]);
        fillRoundRect(cv, p, -33, -175, 33, -145, 17, cloth[0]);
        drawStroke(cv, p, -28, -157, 28, -157, cloth[6], 6f);

        /* 眼、鼻、脸颊与嘴 */
        float blink = ((limb%4.1f)>3.91f ? 0.08f: 1f)*5;
        // The eyes drop to 0.08 of their 5-unit height while limb % 4.1 exceeds 3.91, which is
        // about 4.6% of each cycle.
        fillOval(cv, p, -12, -119, 3.8f, blink, 0xFF4C4F56);
        fillOval(cv, p, 12, -119, 3.8f, blink, 0xFF4C4F56);
        drawDot(cv, p, -13, -120, 1.5f, 0xFFFFFFFF);
        drawDot(cv, p, 11, -120, 1.5f, 0xFFFFFFFF);
        drawDot(cv, p, 0, -109, 2.5f, 0xFFD39A8E);
        fillOval(cv, p, -23, -108, 7, 3, 0x80FBA1AA);
        fillOval(cv, p, 23, -108, 7, 3, 0x80FBA1AA);
        setStrokePaint(p, 0xFF8E5C52, 2f);
        cv.drawArc(-10, -115, 10, -99, 10, 160, false, p);

        /* 背后的篮筐 */
        cv.save();
        // Moves the basket to the figure's back, then rotates it by swDeg around (0, −20) in that
        // frame. flags is passed as the rock count, and this inner save/restore pairs with the
        // outer one.
        cv.translate(-47, -53);
        cv.rotate(swDeg, 0, -20);
        drawBasket(cv, p, 0, 0, 1f, cloth, flags, limb, showBasket);
        cv.restore();
        cv.restore();
    }

    /* ================= 人物手持工具 ================= */
    public static void drawCharacterWithHead(Canvas cv, Paint p, float cx, float gY, float s,
                                             int[] cloth, float limb, float tuck, int flags,
                                             boolean bodyStrain, boolean armStrain) {
        drawCharacterWithHeadFull(cv, p, cx, gY, s, cloth, limb, tuck, flags, bodyStrain, armStrain, true);
    }

    /** 同上；{@code showBasket} 控制篮筐，{@code armStrain} 为 true 时在右手画工具。 */
    public static void drawCharacterWithHeadFull(Canvas cv, Paint p, float cx, float gY, float s,
                                                 int[] cloth, float limb, float tuck, int flags,
                                                 boolean bodyStrain, boolean armStrain, boolean showBasket) {
        // drawCharacter has already restored the canvas, so the same translate and scale are
        // applied again before the tool is drawn.
        drawCharacter(cv, p, cx, gY, s, cloth, limb, tuck, flags, bodyStrain, 0f, showBasket);
        if (!armStrain) return;
        cv.save();
        cv.translate(cx, gY); cv.scale(s, s);
        // lift is the right hand's y from drawCharacter, so the tool's grip lands in the hand. The
        // hand dot is redrawn afterward so it sits over the handle.
        float lift = bodyStrain ? -52+sinWave(limb*9)*13 : -52+sinWave(tuck)*6;
        drawHead(cv, p, 45, lift, limb, 1, true);
        drawDot(cv, p, 45, lift, 8, 0xFFFFDFC1);
        cv.restore();
    }

    /** 工具：木柄加两种形状的头。 */
    private static void drawHead(Canvas cv, Paint p, float x, float y, float t, int variant, boolean swing) {
        // Draws a tool pivoting at (x, y): the handle to (13, −58) is drawn twice as an outline,
        // then a curved blade for an even variant or a four-point head for an odd one. With swing,
        // the tool rocks ±10° with t, and variant shifts the phase.
        cv.save();
        cv.translate(x, y);
        cv.rotate(swing ? sinWave(3.5f * t + variant * 0.85f) * 10f : 0f, 0f, 0f);
        drawStroke(cv, p, 0f, 2f, 13f, -58f, 0xFF936B49, 7f);
        drawStroke(cv, p, 0f, 2f, 13f, -58f, 0xFFE4B888, 2f);
        if (variant % 2 == 0) {
            Path blade = new Path();
            blade.moveTo(-15f, -58f);
            blade.quadTo(12f, -70f, 40f, -56f);
            blade.quadTo(21f, -58f, 13f, -57f);
            blade.quadTo(-1f, -57f, -15f, -58f);
            blade.close();
            resetPaint(p, 0xFF7F9699);
            cv.drawPath(blade, p);
            drawStroke(cv, p, 8f, -63f, 28f, -60f, 0xFFCFDDDC, 1.6f);
        } else {
            fillPolygon(cv, p, 0xFF7F979B, 6f, -64f, 35f, -58f, 29f, -37f, 16f, -48f);
            drawStroke(cv, p, 11f, -59f, 29f, -54f, 0xFFE2E7DE, 1.8f);
        }
        cv.restore();
    }

    /* ================= 高大人物 ================= */
    public static void drawTallFigure(Canvas cv, Paint p, float x, float y, float s, float t,
                                      boolean bouncing, int variant) {
        // The whole body hops by |sin(1.8 t + variant)| × 7 when bouncing, or × 2 otherwise, so it
        // never dips below gY. variant 0 picks one colour set and face; any other value picks the
        // second.
        cv.save();
        cv.translate(x, y);
        cv.scale(s, s);
        cv.translate(0f, -(Math.abs(sinWave(1.8f * t + variant)) * (bouncing ? 7 : 2)));
        drawStroke(cv, p, -31f, -70f, -39f, 0f, 0xFFC69B79, 26f);
        drawStroke(cv, p, 31f, -70f, 39f, 0f, 0xFFC69B79, 26f);
        fillOval(cv, p, -42f, 0f, 22f, 12f, 0xFF6B818B);
        fillOval(cv, p, 42f, 0f, 22f, 12f, 0xFF6B818B);
        fillPolygon(cv, p, variant == 0 ? 0xFF829ED0 : 0xFFB1A3CD, -48f, -149f, 48f, -149f, 57f, -65f, -53f, -65f);
        drawStroke(cv, p, -51f, -134f, -79f, -88f, 0xFFC69B79, 21f);
        drawStroke(cv, p, 51f, -134f, 79f, -90f, 0xFFC69B79, 21f);
        drawDot(cv, p, 0f, -177f, 48f, 0xFFDBB78E);
        fillOval(cv, p, -39f, -184f, 11f, 12f, 0xFFE2C3A0);
        fillOval(cv, p, 37f, -184f, 11f, 12f, 0xFFE2C3A0);
        fillOval(cv, p, -17f, -183f, 5f, 6f, 0xFF51515C);
        fillOval(cv, p, 17f, -183f, 5f, 6f, 0xFF51515C);
        if (variant == 0) {
            drawStroke(cv, p, -26f, -197f, -10f, -199f, 0xFF664D52, 3f);
            drawStroke(cv, p, 9f, -199f, 26f, -197f, 0xFF664D52, 3f);
            setStrokePaint(p, 0xFF865A4D, 3f);
            cv.drawArc(-21f, -181f, 21f, -154f, 15f, 145f, false, p);
            fillPolygon(cv, p, 0xFF576C98, -44f, -207f, -17f, -228f, 15f, -226f, 49f, -207f);
        } else {
            drawStroke(cv, p, -25f, -197f, -13f, -205f, 0xFF664D52, 3f);
            drawStroke(cv, p, 12f, -205f, 25f, -197f, 0xFF664D52, 3f);
            setStrokePaint(p, 0xFF994A59, 3.6f);
            cv.drawArc(-23f, -179f, 23f, -150f, 4f, 175f, false, p);
            fillOval(cv, p, -27f, -169f, 11f, 4f, 0x55FC929E);
            fillOval(cv, p, 27f, -169f, 11f, 4f, 0x55FC929E);
            fillPolygon(cv, p, 0xFF88678D, -46f, -208f, -13f, -230f, 14f, -221f, 48f, -206f);
            fillOval(cv, p, 26f, -224f, 9f, 6f, 0xFFFFD692);
        }
        cv.restore();
    }

    /**
     * hued picks the look: 2 gives another body colour and brows, 0 gives a beard and, without
     * armStrain, a line from the hand to the ground. hued is also the tool variant, so its parity
     * picks the tool head. push makes the body hop by up to 7 instead of bobbing ±2, and widens
     * the mouth arc.
     */
    public static void drawOx(Canvas cv, Paint p, float cx, float baY, float s,
                              float limb, int hued, boolean push, boolean armStrain, float armTuck) {
        cv.save();
        cv.translate(cx, baY);
        cv.scale(s, s);

        float step = push ? Math.abs(sinWave(limb*3.6f))*7 : sinWave(limb*1.3f)*2f;
        // Drawn before the hop translate, so the shadow stays on the ground.
        fillOval(cv, p, 0, 0, 38, 6, 0x406C7D59);
        cv.translate(0, -step);

        // armTuck 0 keeps the legs straight; otherwise they splay by ±11.
        float e = armTuck==0 ? 0 : sinWave(armTuck)*11f;
        drawStroke(cv, p, -14, -42, -18 + e, 0, 0xFF776C5C, 11f);
        drawStroke(cv, p, 14, -42, 18 - e, 0, 0xFF776C5C, 11f);
        fillRoundRect(cv, p, -31, -113, 33, -38, 20, hued==2 ? 0xFFB69B88 : 0xFF8FB0A9);

        drawStroke(cv, p, -30, -91, -48, sinWave(limb*2)*4f-53, 0xFFD2AC91, 11f);
        drawStroke(cv, p, 29, -91, 46, -62, 0xFFD2AC91, 11f);

        if (armStrain) {
            drawHead(cv, p, 46, -62, limb, hued, true);
            drawDot(cv, p, 46, -62, 8, 0xFFF6D6B7);
        }
        drawDot(cv, p, 0, -137, 32, 0xFFF6D6B7);
        fillOval(cv, p, -28, -137, 9, 11, 0xFFEFC9AB);
        fillOval(cv, p, 29, -137, 9, 11, 0xFFEFC9AB);
        fillOval(cv, p, 0, -164, 34, 11, 0xFFEDE7D8);
        fillRoundRect(cv, p, -29, -174, 29, -163, 7, 0xFFEEE4D9);

        // The eyes drop to 0.1 of full height while limb % 4.6 exceeds 4.39, about 4.6% of the
        // cycle.
        float blink = ((limb%4.6f)>4.39f ? 0.1f:1f)*4.5f;
        fillOval(cv, p, -10, -139, 3.4f, blink, 0xFF4C484B);
        fillOval(cv, p, 11, -139, 3.4f, blink, 0xFF4C484B);
        setStrokePaint(p, 0xFF9D756B, 2f);
        cv.drawArc(-12, -132, 13, -113, push ? 0 : -5, push ? 180 : 155, false, p);

        if (hued==0) {
            fillOval(cv, p, -18, -113, 10, 4, 0xFFF5EFE7);
            fillOval(cv, p, 17, -113, 10, 4, 0xFFF6F0E8);

            /* 胡须 */
            for (int i=0;i<19;i++) {
                // 19 strands stand 2.5 apart from x −22 to 23. Length peaks near the centre
                // through (1 − |tx| / 25) × 10, plus 19 and an extra 0–8 from i × 7 % 9. For i =
                // 9: tx = 0.5, top −108.925, and length about 28.8. The ends pull inward to 0.56
                // of tx and sway ±1.9.
                float tx = -22f + i*2.5f;
                float spread = Math.abs(tx);
                float top = -109f + spread*0.15f;
                float len = (1f-spread/25f)*10f + 19f + (i*7%9);
                float realX = tx*0.56f + sinWave(limb*1.15f + i*0.53f)*1.9f;
                drawStroke(cv, p, tx, top, realX, top+len, i%3==0 ? 0xFFE0DCD7 : i%3==1 ? 0xFFF8F4EE : 0xFFECEAE5, 1.35f+(i%3)*0.32f);
            }
            if (!armStrain) drawStroke(cv, p, 48, -61, 53, 1, 0xFF7C5D45, 5f);
        } else if (hued==2) {
            drawStroke(cv, p, -21, -150, -7, -154, 0xFF725F59, 3f);
            drawStroke(cv, p, 8, -154, 22, -150, 0xFF725F59, 3f);
        }
        cv.restore();
    }

    /**
     * Thirteen dots sit on a ring at radius 65, 84 or 103 by i % 3, and the ring turns 0.03 rad
     * per unit of t. alpha is clamped to [0, 1] and scaled to 160 in the top byte; for example,
     * 0.5 gives 80.
     */
    public static void drawStars(Canvas cv, Paint p, float cx, float cy, float t, float alpha) {
        for (int i=0;i<13;i++) {
            float r = 65f + (i%3)*19;
            double ang = i*TWO_PI/13f + t*0.03f;
            drawDot(cv, p, cx+(float)Math.cos(ang)*r, cy+(float)Math.sin(ang)*r, 3.7f, ((int)(160f*Math.max(0,Math.min(1,alpha)))<<24)|0xFFF3BF);
        }
    }

    /* ================= 通用图形工具 ================= */
    static void resetPaint(Paint p, int color) { p.reset(); p.setAntiAlias(true); p.setDither(true); p.setColor(color); p.setStyle(Paint.Style.FILL); }
    /**
     * Keeps the RGB and puts the alpha, clamped to 0–255, in the top byte; << binds tighter than &
     * and |, so 300 becomes 255. It changes only the colour; resetPaint above clears every
     * setting, shader included, before each shape.
     */
    static void setColorWithAlpha(Paint p, int color, int alpha) { p.setColor(color & 0xFFFFFF | Math.max(0, Math.min(255, alpha)) << 24); }
    /**
     * rx and ry are radii around (cx, cy), not a bounding box.
     */
    static void fillOval(Canvas cv, Paint p, float cx, float cy, float rx, float ry, int color) { resetPaint(p, color); cv.drawOval(cx-rx, cy-ry, cx+rx, cy+ry, p); }
    /**
     * Starts from resetPaint, so no fill style or shader carries over.
     */
    static void setStrokePaint(Paint p, int color, float width) { resetPaint(p, color); p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(width); p.setStrokeCap(Paint.Cap.ROUND); p.setStrokeJoin(Paint.Join.ROUND); }
    /**
     * No clamping: a t outside [0, 1] extrapolates.
     */
    static float lerp(float a, float b, float t) { return a + (b-a)*t; }
    /**
     * Takes radians and returns a float.
     */
    static float sinWave(float x) { return (float)Math.sin(x); }

    /**
     * No tool and straight legs: armStrain is false and armTuck is 0.
     */
    public static void drawOxSimple(Canvas cv, Paint p, float cx, float baY, float s,
                                    float limb, int hued, boolean push) {
        drawOx(cv, p, cx, baY, s, limb, hued, push, false, 0f);
    }
}
