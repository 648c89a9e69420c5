/*
 * Paints a dusk wetland backdrop and a crescent mud stage through the two StageRenderer callbacks.
 * drawBackground stacks its layers back to front: sky, sun, mist, hills, herd, birds, lake,
 * ripples, ground, reeds, spores and a vignette. drawStageBase works out a stage centre and a
 * breathing width factor, then layers a glow, the mud crescent, sound rings, reeds, highlights and
 * mud dots around that centre. Every helper reuses the same Paint fields, one RectF and one Path,
 * so two draws must not run at the same time. The seconds argument drives the sun, herd, birds,
 * reeds and stage motion, while mist, ripples and spores run on wall-clock time counted from the
 * first background draw.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageRenderer;
import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;

/**
 * Holds no per-frame data besides the scratch geometry and the lazily latched start time, so one
 * instance can be reused frame after frame.
 */
public class ParasaurolophusStageDrawer implements StageRenderer {

    /**
     * Shared by the sky and the vignette; each sets its own shader and clears it after drawing.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mistPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the side, foreground and stage reeds, which switch it between stroke for stalks
     * and fill for seed heads.
     */
    private final Paint reedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint herdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by birds, spores, stage highlights and mud dots; each user sets its own style and
     * colour first.
     */
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Carries a shader only during the stage glow, which clears it so the crescent's plain colours
     * take effect.
     */
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch bounds, overwritten by almost every helper just before each oval or rounded-rect
     * draw.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch outline; every helper calls reset() before building a new shape on it.
     */
    private final Path path = new Path();
    /**
     * Zero means the wall clock has not been latched yet; sceneSeconds() sets it on first use.
     */
    private long sceneStartTimeMs = 0L;

    /**
     * Number of evenly spaced slots for the short foreground blades, some of which are skipped
     * near the centre.
     */
    private static final int REED_COUNT = 28;
    private static final int FAR_BIRD_COUNT = 5;
    private static final int SPORE_DOT_COUNT = 18;
    private static final int WATER_RIPPLE_COUNT = 16;
    private static final int SOUND_RING_COUNT = 5;
    /**
     * Cycles per unit of the value it multiplies; 0.20 gives one full reed sway every 5 seconds
     * units.
     */
    private static final float REED_SWAY_SPEED = 0.20f;
    private static final float SPORE_FLOAT_SPEED = 0.12f;
    private static final float WATER_RIPPLE_SPEED = 0.18f;
    /**
     * At 0.018 cycles per second, a mist band takes about 55.6 s to cross the screen, and the two
     * lower bands are slower still.
     */
    private static final float MIST_SPEED = 0.018f;
    /**
     * At 0.58 cycles per seconds unit, each sound ring grows from its smallest to its largest size
     * in about 1.72 units.
     */
    private static final float SOUND_RING_SPEED = 0.58f;

    /**
     * Each call paints over the ones before it, so this order is the depth order; moving a line
     * moves that layer in front of or behind its neighbours.
     */
    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX,
                               float offsetY, float scale, float seconds) {
        // Returns silently on a missing canvas or a zero-sized surface, since every layer divides
        // the surface by fractions of w and h.
        if (canvas == null || w <= 0 || h <= 0) return;

        drawAncientDuskSky(canvas, w, h, scale, seconds);
        drawDistantSunGlow(canvas, w, h, scale, seconds);
        drawDeepLakeMist(canvas, w, h, scale);
        drawGrandFarMountains(canvas, w, h, scale);
        drawFarHerdSilhouette(canvas, w, h, scale, seconds);
        drawFarFlyingShadows(canvas, w, h, scale, seconds);
        drawDarkShallowLake(canvas, w, h, scale);
        drawWaterRipples(canvas, w, h, scale);
        drawWetlandGround(canvas, w, h, scale);
        drawSideReeds(canvas, w, h, scale, seconds);
        // Drawn after the side reeds but before the foreground blades, so the spores float in
        // front of the clusters and behind the low blades.
        drawFloatingSpores(canvas, w, h, scale);
        drawForegroundReeds(canvas, w, h, scale, seconds);
        // Painted last so the darkened corners cover every layer, reeds included.
        drawVignette(canvas, w, h);
    }

    /**
     * Draws nothing when the canvas, layout or pulse is missing.
     */
    @Override
    public void drawStageBase(Canvas canvas, StageLayout layout, StagePulse stagePulse,
                              float anchorX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (canvas == null || layout == null || stagePulse == null) return;

        // The stage sits a bit below the character's base height and widens with the pulse.
        float baseY = layout.stageOffsetY * 1.18f + (centerY + offsetY);
        // Ranges from 1 to 1 + breatheAmount and peaks twice per seconds unit because of the
        // absolute value. With breatheAmount 0.1, seconds 0.25 gives 1.1 and seconds 0.5 gives 1.
        float breathe = 1f + stagePulse.amplitude * (float) Math.abs(Math.sin(seconds * Math.PI * 2.0));
        // shiftX is added as a plain horizontal shift of the stage centre.
        float centerX = anchorX + offsetX + shiftX;

        // The glow goes first so the opaque mud crescent covers its bright centre; the rings come
        // after the crescent so they show over it, and only the glow and crescent receive breathe,
        // so only they widen.
        drawWetlandStageGlow(canvas, centerX, baseY, scale, breathe);
        drawCrescentMudStage(canvas, centerX, baseY, scale, seconds, breathe);
        drawSoundWaveRings(canvas, centerX, baseY, scale, seconds);
        drawStageReeds(canvas, centerX, baseY, scale, seconds);
        drawStageWaterHighlights(canvas, centerX, baseY, scale, seconds);
        drawStageMudDots(canvas, centerX, baseY, scale, seconds);
    }

    /**
     * Paints an opaque five-stop vertical gradient over the whole surface, then a soft white
     * radial highlight centred at half width and a third of the height.
     */
    private void drawAncientDuskSky(Canvas c, int w, int h, float scale, float pulse) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, h,
                new int[]{0xFF102A38, 0xFF244A45, 0xFF6A5A36, 0xFF32452D, 0xFF1E3328},
                new float[]{0f, 0.28f, 0.52f, 0.76f, 1f},
                Shader.TileMode.CLAMP
        ));
        c.drawRect(0, 0, w, h, bgPaint);
        // Cleared so the next draw with this paint is not still tied to this gradient; a Paint
        // with a shader ignores its plain colour.
        bgPaint.setShader(null);

        bgPaint.setShader(new RadialGradient(
                w * 0.50f,
                h * 0.32f,
                Math.min(w, h) * 0.72f,
                0x26FFFFFF,
                0x00FFFFFF,
                Shader.TileMode.CLAMP
        ));
        c.drawCircle(w * 0.50f, h * 0.32f, Math.min(w, h) * 0.72f, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * Draws a large radial haze around a point near the upper right, then three solid discs for
     * the halo, core and a small highlight.
     */
    private void drawDistantSunGlow(Canvas c, int w, int h, float scale, float pulse) {
        float x = w * 0.76f;
        float y = h * 0.18f;
        float breathe = (float) Math.sin(pulse * Math.PI * 2.0);
        // With h = 720, animalSkyScale gives 1, so r is 38 when the sine is zero and 38.95 at its
        // peak; the absolute value makes the sun swell twice per seconds unit.
        float r = animalSkyScale(h) * 38f * (1f + Math.abs(breathe) * 0.025f);

        sunPaint.setStyle(Paint.Style.FILL);
        // Paint alpha multiplies shader output, so it is forced to full before the gradient draw;
        // the later setColor calls set their own alpha.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(
                x,
                y,
                Math.min(w, h) * 0.58f,
                new int[]{0x66FFBC64, 0x33FF8A3D, 0x11102A38, 0x00102A38},
                new float[]{0f, 0.32f, 0.72f, 1f},
                Shader.TileMode.CLAMP
        ));
        c.drawCircle(x, y, Math.min(w, h) * 0.58f, sunPaint);
        sunPaint.setShader(null);

        // The halo is 1.5 r wide and sits under the core, and the faint highlight sits 0.3 r up
        // and left of the centre.
        sunPaint.setColor(0x77FFC46B);
        c.drawCircle(x, y, r * 1.5f, sunPaint);
        sunPaint.setColor(0xAAFFB45F);
        c.drawCircle(x, y, r, sunPaint);
        sunPaint.setColor(0x33FFFFFF);
        c.drawCircle(x - r * 0.30f, y - r * 0.30f, r * 0.34f, sunPaint);
    }

    /**
     * Reads wall-clock time rather than the seconds argument, so the mist keeps drifting on its
     * own clock. Each band gets its own height, size, speed and phase so the three never line up.
     */
    private void drawDeepLakeMist(Canvas c, int w, int h, float scale) {
        float t = sceneSeconds();
        mistPaint.setStyle(Paint.Style.FILL);

        drawOneMistBand(c, w, h * 0.35f, scale * 1.02f, t, MIST_SPEED, 0.08f, 0x2FFFFFFF);
        drawOneMistBand(c, w, h * 0.48f, scale * 0.86f, t, MIST_SPEED * 0.74f, 0.46f, 0x26BFEFE0);
        drawOneMistBand(c, w, h * 0.58f, scale * 0.72f, t, MIST_SPEED * 0.62f, 0.70f, 0x22FFFFFF);
    }

    /**
     * A band is two overlapping rounded rectangles; the second is shifted right and rises higher,
     * giving an uneven top.
     */
    private void drawOneMistBand(Canvas c, int w, float y, float scale,
                                 float t, float speed, float phase, int color) {
        float mistW = 220f * scale;
        // Drifts from fully off-screen left to fully off-screen right.
        float x = -mistW + (w + mistW * 2f) * loopProgress(t * speed + phase, 1f);
        mistPaint.setColor(color);

        rect.set(x - mistW * 0.54f, y - 10f * scale, x + mistW * 0.54f, y + 10f * scale);
        c.drawRoundRect(rect, 14f * scale, 14f * scale, mistPaint);

        rect.set(x - mistW * 0.22f, y - 20f * scale, x + mistW * 0.46f, y + 6f * scale);
        c.drawRoundRect(rect, 16f * scale, 16f * scale, mistPaint);
    }

    /**
     * The horizon sits at 0.60h. A jagged polygon peaking 0.16h above it at 0.36w forms the far
     * range, and two overlapping ovals that run past both edges form the nearer hills.
     */
    private void drawGrandFarMountains(Canvas c, int w, int h, float scale) {
        float horizonY = h * 0.60f;
        hillPaint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0, horizonY);
        path.lineTo(w * 0.10f, horizonY - h * 0.10f);
        path.lineTo(w * 0.22f, horizonY - h * 0.05f);
        path.lineTo(w * 0.36f, horizonY - h * 0.16f);
        path.lineTo(w * 0.52f, horizonY - h * 0.06f);
        path.lineTo(w * 0.68f, horizonY - h * 0.14f);
        path.lineTo(w * 0.86f, horizonY - h * 0.04f);
        path.lineTo(w, horizonY - h * 0.12f);
        path.lineTo(w, horizonY + h * 0.10f);
        path.lineTo(0, horizonY + h * 0.10f);
        path.close();
        hillPaint.setColor(0x66203432);
        c.drawPath(path, hillPaint);

        hillPaint.setColor(0x55536D43);
        rect.set(-w * 0.18f, horizonY - h * 0.09f, w * 0.52f, horizonY + h * 0.14f);
        c.drawOval(rect, hillPaint);

        hillPaint.setColor(0x4C435E3E);
        rect.set(w * 0.34f, horizonY - h * 0.075f, w * 1.18f, horizonY + h * 0.15f);
        c.drawOval(rect, hillPaint);

        // A faint white oval across the middle softens where the hills meet the lake.
        hillPaint.setColor(0x22FFFFFF);
        rect.set(w * 0.16f, horizonY - h * 0.035f, w * 0.78f, horizonY + h * 0.035f);
        c.drawOval(rect, hillPaint);
    }

    /**
     * Four small silhouettes stand near 0.58h; the left pair keep the default pose and the right
     * pair are mirrored. Neighbours bob in opposite directions by up to 1.6 × scale because the
     * sway sign alternates.
     */
    private void drawFarHerdSilhouette(Canvas c, int w, int h, float scale, float pulse) {
        herdPaint.setStyle(Paint.Style.FILL);
        float baseY = h * 0.58f;
        float sway = (float) Math.sin(pulse * Math.PI * 2.0) * 1.6f * scale;

        drawTinyParasaurolophus(c, w * 0.17f, baseY + sway, scale * 0.54f, 0x5532452E, false);
        drawTinyParasaurolophus(c, w * 0.30f, baseY + 8f * scale - sway, scale * 0.42f, 0x4432452E, false);
        drawTinyParasaurolophus(c, w * 0.80f, baseY + 4f * scale + sway, scale * 0.48f, 0x4A32452E, true);
        drawTinyParasaurolophus(c, w * 0.90f, baseY + 12f * scale - sway, scale * 0.36f, 0x3832452E, true);
    }

    /**
     * Shapes are laid out in units of s around the origin (cx, footY); the neck and crest lie
     * toward positive x and the tail toward negative x, and the legs reach 30 s below the origin.
     */
    private void drawTinyParasaurolophus(Canvas c, float cx, float footY, float s, int color, boolean facingRight) {
        herdPaint.setColor(color);
        // save/restore confine the translate and the mirror to this figure, so the next figure
        // starts from the caller's transform.
        c.save();
        c.translate(cx, footY);
        // Mirroring after the translate flips the figure about cx, so a flagged figure's head
        // points toward negative x.
        if (facingRight) c.scale(-1f, 1f);

        rect.set(-32f * s, -18f * s, 26f * s, 13f * s);
        c.drawOval(rect, herdPaint);

        // Neck and head, from the top of the body toward x = 52 s.
        path.reset();
        path.moveTo(20f * s, -12f * s);
        path.quadTo(36f * s, -28f * s, 52f * s, -20f * s);
        path.quadTo(40f * s, -10f * s, 22f * s, -5f * s);
        path.close();
        c.drawPath(path, herdPaint);

        // Head crest
        path.reset();
        path.moveTo(42f * s, -25f * s);
        path.quadTo(20f * s, -48f * s, 0f * s, -36f * s);
        path.quadTo(18f * s, -34f * s, 46f * s, -20f * s);
        path.close();
        c.drawPath(path, herdPaint);

        // Tail
        path.reset();
        path.moveTo(-28f * s, -9f * s);
        path.quadTo(-58f * s, -22f * s, -74f * s, -6f * s);
        path.quadTo(-50f * s, -2f * s, -26f * s, 5f * s);
        path.close();
        c.drawPath(path, herdPaint);

        // Two rounded legs, one behind and one ahead of the body's middle.
        rect.set(-18f * s, 6f * s, -11f * s, 30f * s);
        c.drawRoundRect(rect, 3f * s, 3f * s, herdPaint);
        rect.set(8f * s, 6f * s, 15f * s, 30f * s);
        c.drawRoundRect(rect, 3f * s, 3f * s, herdPaint);
        c.restore();
    }

    /**
     * Five shallow double-arch strokes spaced 0.16w apart from 0.16w to 0.80w. Even indices drift
     * with the sine offset and odd ones against it, y cycles through 0.20h, 0.245h and 0.29h, and
     * odd birds are drawn larger (0.70 against 0.52 times scale).
     */
    private void drawFarFlyingShadows(Canvas c, int w, int h, float scale, float pulse) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.4f * scale));
        decorPaint.setColor(0x5532452E);

        float offset = (float) Math.sin(pulse * Math.PI * 2.0) * 8f * scale;
        for (int i = 0; i < FAR_BIRD_COUNT; i++) {
            float x = w * (0.16f + i * 0.16f) + (i % 2 == 0 ? offset : -offset);
            float y = h * (0.20f + (i % 3) * 0.045f);
            float s = (0.52f + (i % 2) * 0.18f) * scale;

            path.reset();
            path.moveTo(x - 12f * s, y);
            path.quadTo(x - 5f * s, y - 5f * s, x, y);
            path.quadTo(x + 5f * s, y - 5f * s, x + 12f * s, y);
            c.drawPath(path, decorPaint);
        }
        // Returns the shared paint to fill style.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The lake fills from a wavy edge near 0.55h down to a bottom that slopes from 0.80h on the
     * right to 0.82h on the left. A warm radial reflection and a faint white oval are then laid on
     * top.
     */
    private void drawDarkShallowLake(Canvas c, int w, int h, float scale) {
        float top = h * 0.55f;
        waterPaint.setStyle(Paint.Style.FILL);

        // Forced to full alpha because the gradient is modulated by paint alpha, and the last
        // colour set on this paint may have been translucent.
        waterPaint.setAlpha(255);
        waterPaint.setShader(new LinearGradient(
                0, top, 0, h * 0.82f,
                new int[]{0x113AE0D0, 0x553FAEAA, 0x66497466, 0x2220322C},
                new float[]{0f, 0.34f, 0.70f, 1f},
                Shader.TileMode.CLAMP
        ));
        path.reset();
        path.moveTo(0, top + h * 0.015f);
        path.cubicTo(w * 0.18f, top - h * 0.025f, w * 0.36f, top + h * 0.035f, w * 0.55f, top + h * 0.004f);
        path.cubicTo(w * 0.74f, top - h * 0.02f, w * 0.88f, top + h * 0.03f, w, top);
        path.lineTo(w, h * 0.80f);
        path.lineTo(0, h * 0.82f);
        path.close();
        c.drawPath(path, waterPaint);
        waterPaint.setShader(null);

        // The gradient radius of 0.42w fades to transparent, so the reflection oval shows soft
        // edges instead of a hard outline.
        waterPaint.setShader(new RadialGradient(
                w * 0.58f,
                top + h * 0.08f,
                w * 0.42f,
                0x44FFC46B,
                0x00FFC46B,
                Shader.TileMode.CLAMP
        ));
        c.drawOval(new RectF(w * 0.16f, top + h * 0.02f, w * 0.96f, top + h * 0.20f), waterPaint);
        waterPaint.setShader(null);

        waterPaint.setColor(0x22FFFFFF);
        rect.set(w * 0.25f, top + h * 0.05f, w * 0.78f, top + h * 0.16f);
        c.drawOval(rect, waterPaint);
    }

    /**
     * Ripples stay at fixed spots and only fade as their wall-clock progress runs from 0 to 1,
     * then snap back to full strength.
     */
    private void drawWaterRipples(Canvas c, int w, int h, float scale) {
        float t = sceneSeconds();
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setStrokeCap(Paint.Cap.ROUND);
        ripplePaint.setStrokeWidth(Math.max(1f, 1.4f * scale));

        for (int i = 0; i < WATER_RIPPLE_COUNT; i++) {
            // The 0.071 step per index staggers the ripples so they do not fade in step.
            float p = loopProgress(t * WATER_RIPPLE_SPEED + i * 0.071f, 1f);
            // Index arithmetic scatters the positions: for i = 3, 93 % 86 = 7 gives x = 0.15w and
            // 57 % 18 = 3 gives y = 0.60h. Overall x stays in 0.08w to 0.93w and y in 0.57h to
            // 0.74h.
            float x = w * (0.08f + (i * 31 % 86) / 100f);
            float y = h * (0.57f + (i * 19 % 18) / 100f);

            // Keep the area in front of the stage clear.
            if (x > w * 0.34f && x < w * 0.66f && y > h * 0.61f) continue;

            // Alpha falls from 92 at p = 0 to the floor of 20; at p = 0.5 it is 46.
            int alpha = clampInt((int) (92f * (1f - p)), 20, 92);
            ripplePaint.setColor((alpha << 24) | 0x00DFFEF7);
            // len is the half-length, cycling through 12, 17, 22 and 27 times scale, so each line
            // spans twice that.
            float len = (12f + (i % 4) * 5f) * scale;
            c.drawLine(x - len, y, x + len, y, ripplePaint);
        }
        ripplePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Four clusters stand near 0.78h, two on each side. The pair on the left lean one way, the
     * pair on the right are flipped, and alternate clusters take opposite sway signs.
     */
    private void drawSideReeds(Canvas c, int w, int h, float scale, float pulse) {
        float base = h * 0.78f;
        // At pulse 1.25, loopProgress(1.25 × 0.20) is 0.25, the angle is π/2 and the sway reaches
        // its full 3.4 × scale.
        float sway = (float) Math.sin(slowAngle(pulse, REED_SWAY_SPEED)) * 3.4f * scale;
        drawReedCluster(c, w * 0.07f, base, scale * 1.05f, sway, true);
        drawReedCluster(c, w * 0.18f, base + 18f * scale, scale * 0.82f, -sway, true);
        drawReedCluster(c, w * 0.91f, base + 4f * scale, scale * 1.00f, -sway, false);
        drawReedCluster(c, w * 0.78f, base + 20f * scale, scale * 0.78f, sway, false);
    }

    /**
     * Eight stalks sit 7.5 × scale apart, centred on baseX (±26.25 at scale 1). Heights cycle
     * through 64, 78 and 92, and lean grows from 0.55 to 0.865 of sway along the row; leaning
     * false mirrors the lean.
     */
    private void drawReedCluster(Canvas c, float baseX, float baseY, float scale,
                                 float sway, boolean leaning) {
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 2.2f * scale));
        reedPaint.setColor(0x885E7947);
        for (int i = 0; i < 8; i++) {
            float ox = (i - 3.5f) * 7.5f * scale;
            float height = (64f + (i % 3) * 14f) * scale;
            float lean = (0.55f + i * 0.045f) * sway;
            if (!leaning) lean = -lean;

            float topX = baseX + ox + lean;
            float topY = baseY - height;
            path.reset();
            path.moveTo(baseX + ox, baseY);
            // The control point takes 0.42 of the lean at 0.55 of the height, so the stalk bends
            // gradually toward its tip.
            path.quadTo(baseX + ox + lean * 0.42f, baseY - height * 0.55f, topX, topY);
            c.drawPath(path, reedPaint);

            // One paint serves both stalk and seed head, so the head is drawn in fill and the
            // stroke style and stalk colour are restored before the next stalk; without that the
            // next path would be filled.
            reedPaint.setStyle(Paint.Style.FILL);
            reedPaint.setColor(0xAA7A5B2E);
            // The seed head is 6.4 × scale wide and reaches 13 × scale above the stalk tip and 9
            // below it.
            rect.set(topX - 3.2f * scale, topY - 13f * scale, topX + 3.2f * scale, topY + 9f * scale);
            c.drawOval(rect, reedPaint);
            reedPaint.setStyle(Paint.Style.STROKE);
            reedPaint.setColor(0x885E7947);
        }
        reedPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Short straight blades along 0.96h. Each blade's own lean of -3, 0 or +3 times scale (from i
     * % 3) is added to 0.38 of a gentle shared sway.
     */
    private void drawForegroundReeds(Canvas c, int w, int h, float scale, float pulse) {
        float base = h * 0.96f;
        float sway = (float) Math.sin(slowAngle(pulse, REED_SWAY_SPEED)) * 2.2f * scale;
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 1.5f * scale));
        reedPaint.setColor(0x774A653E);

        for (int i = 0; i < REED_COUNT; i++) {
            // x = w(i + 0.4) / 28; the gap test drops i = 10 to 17 (10.4 / 28 ≈ 0.371 up to 17.4 /
            // 28 ≈ 0.621), so 20 of the 28 blades are drawn and the area in front of the stage
            // stays open.
            float x = w * (i + 0.4f) / (float) REED_COUNT;
            if (x > w * 0.36f && x < w * 0.64f) continue;

            // Heights cycle from 18 to 42 times scale in steps of 6.
            float height = (18f + (i % 5) * 6f) * scale;
            float lean = ((i % 3) - 1) * 3f * scale + sway * 0.38f;
            c.drawLine(x, base, x + lean, base - height, reedPaint);
        }
        reedPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The ground gradient is opaque. It covers the lake and ripples wherever they lie below its
     * top edge near 0.68h.
     */
    private void drawWetlandGround(Canvas c, int w, int h, float scale) {
        // Drawn after the ripples, so its wavy top edge decides how much of the lake remains
        // visible.
        float top = h * 0.68f;
        groundPaint.setStyle(Paint.Style.FILL);
        groundPaint.setAlpha(255);
        groundPaint.setShader(new LinearGradient(
                0, top, 0, h,
                new int[]{0xFF6B663F, 0xFF5D6B3E, 0xFF455D35, 0xFF263F2C},
                new float[]{0f, 0.32f, 0.68f, 1f},
                Shader.TileMode.CLAMP
        ));
        path.reset();
        path.moveTo(0, top);
        path.cubicTo(w * 0.22f, top - h * 0.018f, w * 0.38f, top + h * 0.025f, w * 0.56f, top + h * 0.003f);
        path.cubicTo(w * 0.72f, top - h * 0.020f, w * 0.88f, top + h * 0.026f, w, top - h * 0.005f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        c.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // Three translucent patches; the first two run past the side edges and the third reaches
        // top + 0.50h, below the bottom of the surface.
        groundPaint.setColor(0x1FFFFFFF);
        rect.set(-w * 0.12f, top + h * 0.12f, w * 0.42f, top + h * 0.30f);
        c.drawOval(rect, groundPaint);
        groundPaint.setColor(0x263AAEA5);
        rect.set(w * 0.46f, top + h * 0.10f, w * 1.10f, top + h * 0.30f);
        c.drawOval(rect, groundPaint);
        groundPaint.setColor(0x24324B2E);
        rect.set(w * 0.12f, top + h * 0.28f, w * 0.92f, top + h * 0.50f);
        c.drawOval(rect, groundPaint);
    }

    /**
     * Eighteen dots rise slowly on wall-clock time, sway sideways by up to 8 × scale, and brighten
     * toward the middle of each cycle.
     */
    private void drawFloatingSpores(Canvas c, int w, int h, float scale) {
        float t = sceneSeconds();
        decorPaint.setStyle(Paint.Style.FILL);

        for (int i = 0; i < SPORE_DOT_COUNT; i++) {
            float lift = loopProgress(t * SPORE_FLOAT_SPEED + i * 0.087f, 1f);
            // The base x spreads over 0.08w to 0.91w and the base y over 0.34h to 0.77h before the
            // wobble and lift are applied.
            float x = w * (0.08f + (i * 27 % 84) / 100f)
                    + (float) Math.sin(t * 0.42f + i) * 8f * scale;
            // Each dot rises 12 × scale over a cycle, then jumps back to its base height.
            float y = h * (0.34f + (i * 19 % 44) / 100f) - lift * 12f * scale;
            // At lift 0, 110 × 0.35 gives alpha 38; at lift 0.5 the sine is 1 and alpha reaches
            // 110.
            int alpha = clampInt((int) (110f * (0.35f + 0.65f * Math.sin(lift * Math.PI))), 20, 110);
            // Dim spores that drift in front of the stage.
            if (x > w * 0.34f && x < w * 0.66f && y > h * 0.45f) alpha = Math.min(alpha, 54);

            decorPaint.setColor((alpha << 24) | 0x00FFEAA0);
            float r = (1.7f + (i % 3) * 0.75f) * scale;
            c.drawCircle(x, y, r, decorPaint);
            // Only bright dots get a wider halo at 1.9 times the radius, with its alpha capped at
            // 60.
            if (alpha > 70) {
                decorPaint.setColor((Math.min(60, alpha) << 24) | 0x00FFFFFF);
                c.drawCircle(x, y, r * 1.9f, decorPaint);
            }
        }
    }

    /**
     * Three horizontal glints at fixed offsets from the stage centre, all sharing one alpha.
     */
    private void drawStageWaterHighlights(Canvas c, float x, float y, float scale, float pulse) {
        float breathe = (float) Math.sin(pulse * Math.PI * 2.0);
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(Math.max(1f, 1.6f * scale));
        // The full sine is used, so alpha swings once per seconds unit: 58 at sin = -1, 79 at 0
        // and 100 at 1.
        int alpha = clampInt((int) (58 + 42f * (breathe * 0.5f + 0.5f)), 46, 100);
        decorPaint.setColor((alpha << 24) | 0x00F4FFF6);

        c.drawLine(x - 112f * scale, y - 12f * scale, x - 62f * scale, y - 12f * scale, decorPaint);
        c.drawLine(x + 62f * scale, y - 6f * scale, x + 116f * scale, y - 6f * scale, decorPaint);
        c.drawLine(x - 28f * scale, y + 18f * scale, x + 36f * scale, y + 18f * scale, decorPaint);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Four small reeds, two on each side of the stage at ±166 and ±190 times scale; the inner pair
     * are smaller, and the sway sign alternates.
     */
    private void drawStageReeds(Canvas c, float x, float y, float scale, float pulse) {
        float sway = (float) Math.sin(slowAngle(pulse, REED_SWAY_SPEED)) * 1.8f * scale;
        // Sets the stroke state that drawSmallStageReed expects on entry.
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setStrokeCap(Paint.Cap.ROUND);
        reedPaint.setStrokeWidth(Math.max(1f, 1.8f * scale));
        reedPaint.setColor(0x88627D45);

        drawSmallStageReed(c, x - 190f * scale, y + 30f * scale, scale * 0.82f, sway);
        drawSmallStageReed(c, x - 166f * scale, y + 31f * scale, scale * 0.62f, -sway);
        drawSmallStageReed(c, x + 166f * scale, y + 31f * scale, scale * 0.62f, sway);
        drawSmallStageReed(c, x + 190f * scale, y + 30f * scale, scale * 0.82f, -sway);
        reedPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws a 34 × scale stalk curving toward the sway, then a seed head spanning 44 to 27 × scale
     * above the base. It restores stroke style and the stalk colour at the end, and that colour
     * must match the one set in drawStageReeds.
     */
    private void drawSmallStageReed(Canvas c, float x, float y, float scale, float sway) {
        path.reset();
        path.moveTo(x, y);
        path.quadTo(x + sway, y - 16f * scale, x + sway * 0.65f, y - 34f * scale);
        c.drawPath(path, reedPaint);
        reedPaint.setStyle(Paint.Style.FILL);
        reedPaint.setColor(0xAA7A5B2E);
        rect.set(x + sway * 0.65f - 2.7f * scale, y - 44f * scale,
                x + sway * 0.65f + 2.7f * scale, y - 27f * scale);
        c.drawOval(rect, reedPaint);
        reedPaint.setStyle(Paint.Style.STROKE);
        reedPaint.setColor(0x88627D45);
    }

    /**
     * Three dim mud ovals below the stage line and two small white specks above it.
     */
    private void drawStageMudDots(Canvas c, float x, float y, float scale, float pulse) {
        decorPaint.setStyle(Paint.Style.FILL);
        // The absolute sine gives two peaks per seconds unit; at seconds 0.25 alpha is 84, and at
        // whole seconds it is 52.
        int alpha = clampInt((int) (52 + 32f * Math.abs((float) Math.sin(pulse * Math.PI * 2.0))), 44, 84);
        decorPaint.setColor((alpha << 24) | 0x00654F2F);
        rect.set(x - 146f * scale, y + 18f * scale, x - 126f * scale, y + 28f * scale);
        c.drawOval(rect, decorPaint);
        rect.set(x + 128f * scale, y + 17f * scale, x + 152f * scale, y + 28f * scale);
        c.drawOval(rect, decorPaint);
        rect.set(x - 34f * scale, y + 28f * scale, x - 14f * scale, y + 37f * scale);
        c.drawOval(rect, decorPaint);

        decorPaint.setColor(0x55FFFFFF);
        c.drawCircle(x - 84f * scale, y - 8f * scale, 3.1f * scale, decorPaint);
        c.drawCircle(x + 76f * scale, y - 4f * scale, 2.9f * scale, decorPaint);
    }

    /**
     * Five flat ellipses grow outward from just below the stage centre and fade as they grow; the
     * 0.18 phase step keeps them spaced apart.
     */
    private void drawSoundWaveRings(Canvas c, float x, float y, float scale, float pulse) {
        ripplePaint.setStyle(Paint.Style.STROKE);
        ripplePaint.setStrokeCap(Paint.Cap.ROUND);
        float centerY = y + 4f * scale;
        for (int i = 0; i < SOUND_RING_COUNT; i++) {
            // At seconds 1 for ring 0, p is 0.58, so rx = (52 + 103.24) × scale, ry = (11 + 22.04)
            // × scale and alpha = 112 × 0.42, truncated to 47.
            float p = loopProgress(pulse * SOUND_RING_SPEED + i * 0.18f, 1f);
            float rx = (52f + 178f * p) * scale;
            float ry = (11f + 38f * p) * scale;
            int alpha = clampInt((int) (112f * (1f - p)), 14, 112);
            // Outer-index rings get slightly thicker strokes, from 1.5 up to 2.1 times scale.
            ripplePaint.setStrokeWidth(Math.max(1f, (1.5f + i * 0.15f) * scale));
            ripplePaint.setColor((alpha << 24) | 0x00DFFEF7);
            rect.set(x - rx, centerY - ry, x + rx, centerY + ry);
            c.drawOval(rect, ripplePaint);
        }
        ripplePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Layers a shadow, the crescent body, a lighter rim, a moss oval and crack lines, all bobbing
     * vertically by up to 0.7 × scale. Only horizontal extents are multiplied by breathe, so the
     * pulse widens the stage without thickening it.
     */
    private void drawCrescentMudStage(Canvas c, float x, float y, float scale, float pulse, float breathe) {
        float sway = (float) Math.sin(pulse * Math.PI * 2.0) * 0.7f * scale;
        float baseY = y + sway;
        stagePaint.setStyle(Paint.Style.FILL);
        // A dark oval sits 36 to 78 × scale below the surface line as a ground shadow.
        stagePaint.setColor(0x30000000);
        rect.set(x - 250f * scale * breathe, baseY + 36f * scale,
                x + 250f * scale * breathe, baseY + 78f * scale);
        c.drawOval(rect, stagePaint);

        path.reset();
        path.moveTo(x - 236f * scale * breathe, baseY + 4f * scale);
        // The top edge dips to a shallow notch at x + 6 × scale; that point is not multiplied by
        // breathe, so the notch stays put as the stage widens.
        path.cubicTo(x - 174f * scale * breathe, baseY - 34f * scale,
                x - 62f * scale * breathe, baseY - 44f * scale,
                x + 6f * scale, baseY - 27f * scale);
        path.cubicTo(x + 84f * scale * breathe, baseY - 44f * scale,
                x + 186f * scale * breathe, baseY - 30f * scale,
                x + 236f * scale * breathe, baseY + 4f * scale);
        // The bottom edge bulges about 58 to 60 × scale below baseY before closing back at the
        // left tip.
        path.cubicTo(x + 184f * scale * breathe, baseY + 58f * scale,
                x - 184f * scale * breathe, baseY + 60f * scale,
                x - 236f * scale * breathe, baseY + 4f * scale);
        path.close();
        stagePaint.setColor(0xE0B99D5E);
        c.drawPath(path, stagePaint);

        // A lighter band along the upper face, narrower than the body (±188 against ±236).
        path.reset();
        path.moveTo(x - 188f * scale * breathe, baseY - 1f * scale);
        path.cubicTo(x - 114f * scale * breathe, baseY - 25f * scale,
                x + 76f * scale * breathe, baseY - 28f * scale,
                x + 188f * scale * breathe, baseY - 1f * scale);
        path.lineTo(x + 168f * scale * breathe, baseY + 18f * scale);
        path.cubicTo(x + 58f * scale * breathe, baseY + 5f * scale,
                x - 74f * scale * breathe, baseY + 5f * scale,
                x - 168f * scale * breathe, baseY + 18f * scale);
        path.close();
        stagePaint.setColor(0x66FFE8B0);
        c.drawPath(path, stagePaint);

        stagePaint.setColor(0x4A79B58A);
        rect.set(x - 132f * scale * breathe, baseY - 13f * scale,
                x + 132f * scale * breathe, baseY + 20f * scale);
        c.drawOval(rect, stagePaint);

        // Crack lines use no breathe factor, so they keep their place while the body widens.
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 1.9f * scale));
        stagePaint.setColor(0x775F4A2B);
        c.drawLine(x - 118f * scale, baseY - 5f * scale, x - 152f * scale, baseY + 19f * scale, stagePaint);
        c.drawLine(x + 84f * scale, baseY - 9f * scale, x + 124f * scale, baseY + 15f * scale, stagePaint);
        c.drawLine(x + 124f * scale, baseY + 15f * scale, x + 158f * scale, baseY + 22f * scale, stagePaint);
        stagePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A circular radial gradient with radius 300 × scale × breathe is clipped by an oval 560 wide
     * and 120 tall. The glow therefore fades out toward the sides but is cut off at the top and
     * bottom.
     */
    private void drawWetlandStageGlow(Canvas c, float x, float y, float scale, float breathe) {
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setAlpha(255);
        stagePaint.setShader(new RadialGradient(
                x,
                y,
                300f * scale * breathe,
                new int[]{0xDFFFFFFF, 0x88BFE9D0, 0x334E7056, 0x004E7056},
                new float[]{0f, 0.32f, 0.64f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(x - 280f * scale * breathe, y - 58f * scale, x + 280f * scale * breathe, y + 62f * scale);
        c.drawOval(rect, stagePaint);
        stagePaint.setShader(null);
    }

    /**
     * Clear out to 52% of the radius, then darkening to alpha 0x66 at 0.72 times the longer side.
     * On a 1080 × 1920 surface the top-left corner lies about 0.725 of the radius from the centre,
     * so it is only partly darkened.
     */
    private void drawVignette(Canvas c, int w, int h) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setShader(new RadialGradient(
                w * 0.50f,
                h * 0.44f,
                Math.max(w, h) * 0.72f,
                new int[]{0x00000000, 0x00000000, 0x33000000, 0x66000000},
                new float[]{0f, 0.52f, 0.80f, 1f},
                Shader.TileMode.CLAMP
        ));
        c.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);
    }

    /**
     * The first call latches the start time; later calls return the elapsed seconds. Each
     * background draw calls it three times, and each call reads the clock afresh.
     */
    private float sceneSeconds() {
        if (sceneStartTimeMs <= 0L) sceneStartTimeMs = System.currentTimeMillis();
        return (System.currentTimeMillis() - sceneStartTimeMs) / 1000f;
    }

    /**
     * h / 720 clamped to 0.72 to 1.35; h = 480 gives 0.72 and h = 1920 gives 1.35.
     */
    private float animalSkyScale(int h) {
        float scale = h / 720f;
        if (scale < 0.72f) scale = 0.72f;
        if (scale > 1.35f) scale = 1.35f;
        return scale;
    }

    /**
     * Returns the fractional part of value × speed, always in [0, 1), even for negative input:
     * -0.25 gives 0.75.
     */
    private static float loopProgress(float value, float speed) {
        float x = value * speed;
        return x - (float) Math.floor(x);
    }

    /**
     * Maps the looped progress onto an angle in [0, 2π) for use with sin.
     */
    private static float slowAngle(float pulse, float speed) {
        return loopProgress(pulse, speed) * (float) Math.PI * 2f;
    }

    /**
     * Expects min ≤ max; out-of-range values are pinned to the nearer bound.
     */
    private static int clampInt(int v, int min, int max) {
        if (v < min) return min;
        if (v > max) return max;
        return v;
    }
}
