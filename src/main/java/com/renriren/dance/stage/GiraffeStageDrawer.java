/*
 * Paints an animated savanna scene and a glowing stage base onto an Android Canvas, one frame per
 * call. drawBackground stacks full-canvas layers back to front: sky, sun, hills, ground, trees,
 * leaves, grass, birds and light motes. drawStageBase then draws a glow, rings and dust around one
 * stage point. Most motion comes from sin(2π·seconds), a one-second cycle, while the birds move
 * linearly with seconds. Every helper draws through six reused Paint objects and one shared RectF
 * and Path, setting the state it needs before each draw.
 */
package com.renriren.dance.stage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.renriren.dance.base.StageLayout;
import com.renriren.dance.base.StagePulse;
import com.renriren.dance.base.StageRenderer;

/**
 * Draws a warm savanna background and a glowing stage base.
 */
public class GiraffeStageDrawer implements StageRenderer {

    /**
     * Each Paint keeps its style, colour, stroke width and shader between calls and between
     * frames, so every helper sets what it needs before drawing; decorPaint is shared by many
     * helpers and is switched between FILL and STROKE the most.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Scratch geometry shared by every helper; each use calls rect.set or path.reset first, so no
     * helper depends on what an earlier one left behind.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /**
     * scale is passed to every helper as the scale factor sc, so all sizes, offsets and stroke
     * widths grow with it. It must be above zero, because the sun's RadialGradient radius is 165 *
     * sc and Android rejects a gradient radius of zero or less.
     */
    @Override
    public void drawBackground(Canvas canvas, int width, int height,
                               float offsetX, float offsetY,
                               float scale, float seconds) {
        // Each layer paints over the ones before it, so this call order is the depth order: the
        // fully opaque sky must come first because it covers the whole canvas, and the motes come
        // last so they float above everything.
        drawSunsetSky(canvas, width, height);
        drawBigSun(canvas, width, height, scale, seconds);
        drawFarHills(canvas, width, height, scale);
        drawSavannaGround(canvas, width, height, scale, seconds);
        drawAcaciaTrees(canvas, width, height, scale, seconds);
        drawHighLeaves(canvas, width, height, scale, seconds);
        drawGrassAndFlowers(canvas, width, height, scale, seconds);
        drawBirds(canvas, width, height, scale, seconds);
        drawWarmLightParticles(canvas, width, height, scale, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout l, StagePulse p,
                              float centerX, float centerY, float offsetX,
                              float offsetY, float shiftX, float scale,
                              float seconds) {
        // With no layout nothing is drawn; p is read without a check, so it must be non-null
        // whenever l is.
        if (l == null) return;

        // Example: with baseOffset 40, centerY 600 and offsetY -6, the base is centred at 50 + 594
        // = 644.
        float y = l.stageOffsetY * 1.25f + (centerY + offsetY);
        // e runs from 1 to 1 + ringPulse, peaking twice per unit of seconds. With seconds 0.25 and ringPulse
        // 0.2, e is 1.2. It widens only the horizontal radii of the glow and the two outer rings.
        float e = Math.abs((float) Math.sin(seconds * Math.PI * 2.0)) * p.amplitude + 1f;
        // The stage point is moved horizontally by both offsetX and shiftX, while y above takes
        // only offsetY and the layout's offset.
        float x = centerX + offsetX + shiftX;

        // The glow is drawn first so that the rings and dust stay visible on top of its fill.
        drawGoldenStageGlow(canvas, x, y, scale, e);
        drawGrassStageRing(canvas, x, y, scale, seconds, e);
        drawFootDust(canvas, x, y, scale, seconds);
    }

    private void drawSunsetSky(Canvas canvas, int w, int h) {
        // The gradient runs from y = 0 to y = h, so each stop is a fraction of the height; with h
        // = 1000 the palest stop sits at y = 480. All five colours are opaque, so this fill hides
        // whatever the previous frame left.
        bgPaint.setShader(new LinearGradient(
                0, 0, 0, h,
                new int[]{
                        0xFFFFC46B,
                        0xFFFFE29A,
                        0xFFFFF3C4,
                        0xFFFFD98A,
                        0xFFFFB45F
                },
                new float[]{0f, .22f, .48f, .72f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawRect(0, 0, w, h, bgPaint);
        bgPaint.setShader(null);
    }

    private void drawBigSun(Canvas canvas, int w, int h, float sc, float t) {
        float cx = w * .73f;
        float cy = h * .23f;
        // The halo pulses by ±3.5% once per second; at sc = 1 its radius swings between about
        // 159.2 and 170.8.
        float radius = ((float) Math.sin(t * Math.PI * 2.0) * .035f + 1f) * (165f * sc);

        // On Android a shader is drawn with the paint's alpha as well, and the core colour below
        // leaves alpha 0xDD on sunPaint, so without this reset every later frame's halo would be
        // dimmed.
        sunPaint.setAlpha(255);
        sunPaint.setShader(new RadialGradient(
                cx, cy, radius,
                new int[]{
                        0xEEFFFFFF,
                        0xAAFFE082,
                        0x44FFB74D,
                        0x00FFB74D
                },
                new float[]{0f, .30f, .62f, 1f},
                Shader.TileMode.CLAMP
        ));
        canvas.drawCircle(cx, cy, radius, sunPaint);
        // The shader must be cleared before the core disc, or that disc would be filled with the
        // halo gradient instead of the solid colour.
        sunPaint.setShader(null);
        sunPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xDDFFF8D8);
        // The core stays at 42·sc and does not pulse with the halo.
        canvas.drawCircle(cx, cy, 42f * sc, sunPaint);
    }

    private void drawWarmLightParticles(Canvas canvas, int w, int h, float sc, float t) {
        float drift = (float) Math.sin(t * Math.PI * 2.0) * 5f * sc;
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(w * .22f, h * .38f + drift, 3.2f * sc, decorPaint);
        canvas.drawCircle(w * .47f, h * .30f - drift * .6f, 2.6f * sc, decorPaint);
        canvas.drawCircle(w * .82f, h * .42f + drift * .5f, 3.0f * sc, decorPaint);

        decorPaint.setColor(0x55FFE082);
        canvas.drawCircle(w * .34f, h * .46f - drift * .3f, 2.4f * sc, decorPaint);
        canvas.drawCircle(w * .70f, h * .36f + drift * .4f, 2.8f * sc, decorPaint);
    }

    private void drawFarHills(Canvas canvas, int w, int h, float sc) {
        // With h = 1000 the first band's flat bottom is at y = 635 and the second band spans down
        // to y = 680. The opaque ground drawn next starts near y = 560, so only the parts of these
        // bands above its curved edge stay visible.
        float horizon = h * .58f;

        decorPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, horizon);
        path.cubicTo(w * .12f, horizon - h * .065f, w * .26f, horizon - h * .11f, w * .42f, horizon - h * .04f);
        path.cubicTo(w * .58f, horizon - h * .095f, w * .76f, horizon - h * .075f, w, horizon - h * .03f);
        path.lineTo(w, horizon + h * .055f);
        path.lineTo(0, horizon + h * .055f);
        path.close();
        decorPaint.setColor(0x338B6B3B);
        canvas.drawPath(path, decorPaint);

        path.reset();
        path.moveTo(0, horizon + h * .045f);
        path.cubicTo(w * .16f, horizon - h * .010f, w * .36f, horizon - h * .035f, w * .56f, horizon + h * .020f);
        path.cubicTo(w * .74f, horizon - h * .025f, w * .88f, horizon + h * .005f, w, horizon + h * .025f);
        path.lineTo(w, horizon + h * .10f);
        path.lineTo(0, horizon + h * .10f);
        path.close();
        decorPaint.setColor(0x28806035);
        canvas.drawPath(path, decorPaint);
    }

    private void drawSavannaGround(Canvas canvas, int w, int h, float sc, float t) {
        float horizon = h * .56f;
        // The three stops run from the ground's horizon line to the bottom edge, darkening toward
        // the viewer.
        groundPaint.setShader(new LinearGradient(
                0, horizon, 0, h,
                new int[]{0xFFFFD976, 0xFFE9B84E, 0xFFC98A32},
                new float[]{0f, .48f, 1f},
                Shader.TileMode.CLAMP
        ));

        path.reset();
        path.moveTo(0, horizon);
        path.cubicTo(w * .20f, horizon - h * .025f, w * .38f, horizon + h * .020f, w * .58f, horizon);
        path.cubicTo(w * .76f, horizon - h * .020f, w * .90f, horizon + h * .030f, w, horizon + h * .004f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, groundPaint);
        groundPaint.setShader(null);

        // A white sheen fades from alpha 0x66 at the horizon to clear 0.18·h below it; the rect
        // begins 4·sc higher, and CLAMP paints that strip with the full 0x66 white.
        groundPaint.setShader(new LinearGradient(0, horizon, 0, horizon + h * .18f,
                0x66FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, horizon - 4f * sc, w, horizon + h * .18f, groundPaint);
        groundPaint.setShader(null);
    }

    private void drawAcaciaTrees(Canvas canvas, int w, int h, float sc, float t) {
        // The two trees take opposite signs of the sway, and dir mirrors their shapes, so they
        // lean in opposite directions.
        float swing = (float) Math.sin(t * Math.PI * 2.0) * 3f * sc;
        drawOneAcaciaTree(canvas, w * .10f, h * .62f, sc * .86f, -1f, swing);
        drawOneAcaciaTree(canvas, w * .87f, h * .60f, sc * .78f, 1f, -swing);
    }

    private void drawOneAcaciaTree(Canvas canvas, float x, float y, float sc, float dir, float wind) {
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(8f * sc);
        decorPaint.setColor(0x996D4C2B);
        // The trunk top moves by the full wind offset while the branch bases below move by only
        // 0.4 of it, so the tree bends instead of sliding sideways.
        canvas.drawLine(x, y, x + dir * 18f * sc + wind, y - 118f * sc, decorPaint);

        decorPaint.setStrokeWidth(5f * sc);
        canvas.drawLine(x + dir * 12f * sc + wind * .4f, y - 72f * sc,
                x + dir * 60f * sc + wind, y - 128f * sc, decorPaint);
        canvas.drawLine(x + dir * 12f * sc + wind * .4f, y - 92f * sc,
                x - dir * 38f * sc + wind, y - 132f * sc, decorPaint);

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xAA5D8A3A);
        rect.set(x - 85f * sc + wind, y - 168f * sc, x + 92f * sc + wind, y - 112f * sc);
        canvas.drawOval(rect, decorPaint);
        decorPaint.setColor(0x884E7D34);
        rect.set(x - 60f * sc + wind, y - 186f * sc, x + 62f * sc + wind, y - 130f * sc);
        canvas.drawOval(rect, decorPaint);

        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(0xCC6FAF45);
        // drawLeaf fills with leafPaint's current colour, so the colour has to be set before these
        // calls.
        drawLeaf(canvas, x + dir * 28f * sc + wind, y - 155f * sc, sc * .80f, 18f);
        drawLeaf(canvas, x - dir * 18f * sc + wind, y - 146f * sc, sc * .70f, -12f);
        drawLeaf(canvas, x + dir * 58f * sc + wind, y - 136f * sc, sc * .62f, 25f);
    }

    private void drawHighLeaves(Canvas canvas, int w, int h, float sc, float t) {
        // Each leaf takes a different fraction and sign of the wind offset, so the leaves sway out
        // of step with each other.
        float wind = (float) Math.sin(t * Math.PI * 2.0) * 4f * sc;
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(0xCC6FBF49);
        drawLeaf(canvas, w * .30f + wind, h * .24f, sc * .90f, -18f);
        drawLeaf(canvas, w * .36f - wind * .5f, h * .20f, sc * .72f, 12f);
        drawLeaf(canvas, w * .42f + wind * .3f, h * .27f, sc * .62f, 28f);

        leafPaint.setColor(0xAA8BC34A);
        drawLeaf(canvas, w * .18f - wind * .4f, h * .32f, sc * .66f, -8f);
        drawLeaf(canvas, w * .79f + wind * .5f, h * .30f, sc * .76f, 16f);
    }

    private void drawLeaf(Canvas canvas, float cx, float cy, float sc, float angle) {
        // The rotation turns the whole canvas about the leaf centre; save and restore keep it from
        // tilting everything drawn later. Each leaf is an oval 30·sc wide and 14·sc tall.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        rect.set(cx - 15f * sc, cy - 7f * sc, cx + 15f * sc, cy + 7f * sc);
        canvas.drawOval(rect, leafPaint);
        canvas.restore();
    }

    private void drawGrassAndFlowers(Canvas canvas, int w, int h, float sc, float t) {
        float y = h * .90f;
        float wind = (float) Math.sin(t * Math.PI * 2.0) * 3f * sc;

        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.2f * sc);
        decorPaint.setColor(0x77776B2F);
        for (int i = 0; i < 18; i++) {
            // Eighteen blades cover x from 0.04·w to 0.975·w. For i = 7: x = 0.425·w, height (18 +
            // 2·5)·sc = 28·sc, base 9·sc below y, leaning left because i is odd.
            float gx = w * (.04f + i * .055f);
            float gh = (18f + (i % 5) * 5f) * sc;
            float dir = i % 2 == 0 ? 1f : -1f;
            canvas.drawLine(gx, y + (i % 3) * 9f * sc,
                    gx + dir * wind, y - gh,
                    decorPaint);
        }

        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0xCCFFF176);
        canvas.drawCircle(w * .18f, h * .84f, 3.5f * sc, decorPaint);
        canvas.drawCircle(w * .72f, h * .86f, 3.0f * sc, decorPaint);
        canvas.drawCircle(w * .86f, h * .80f, 3.2f * sc, decorPaint);
        decorPaint.setColor(0xCCFFB74D);
        canvas.drawCircle(w * .28f, h * .88f, 2.8f * sc, decorPaint);
        canvas.drawCircle(w * .58f, h * .82f, 2.6f * sc, decorPaint);
    }

    private void drawGrassStageRing(Canvas canvas, float x, float y,
                                    float sc, float t, float e) {
        // breathe runs from 1 to 1.12 twice a second; at sc = 1 the inner ring's half-width moves
        // between 140 and 156.8, independent of the pulse factor e.
        float breathe = 1f + .12f * Math.abs((float) Math.sin(t * Math.PI * 2.0));
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.4f * sc);
        decorPaint.setColor(0x88FFFFFF);
        rect.set(x - 140f * sc * breathe, y - 20f * sc, x + 140f * sc * breathe, y + 20f * sc);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x66FFE082);
        decorPaint.setStrokeWidth(2.2f * sc);
        // Only the horizontal radii of the two outer rings are multiplied by e, so the pulse
        // widens them but does not raise them.
        rect.set(x - 205f * sc * e, y - 32f * sc, x + 205f * sc * e, y + 32f * sc);
        canvas.drawOval(rect, decorPaint);

        decorPaint.setColor(0x448D6E32);
        decorPaint.setStrokeWidth(2.0f * sc);
        rect.set(x - 260f * sc * e, y - 45f * sc, x + 260f * sc * e, y + 45f * sc);
        canvas.drawOval(rect, decorPaint);
        // Restores FILL because decorPaint is shared and the next helper may not set a style.
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawGoldenStageGlow(Canvas canvas, float x, float y,
                                     float sc, float e) {
        // The fill oval below leaves alpha 0x55 on stagePaint, which would otherwise dim this
        // gradient on the next frame.
        stagePaint.setAlpha(255);
        // The gradient is circular while the oval is flat: at sc = e = 1 the oval's half-height of
        // 58 is about 0.18 of the 330 radius, so vertically only the bright inner part of the
        // gradient shows.
        stagePaint.setShader(new RadialGradient(
                x, y, 330f * sc * e,
                new int[]{0xDDFFFFFF, 0x88FFE082,
                        0x33FFB300, 0x00FFB300},
                new float[]{0f, .36f, .68f, 1f},
                Shader.TileMode.CLAMP
        ));
        rect.set(x - 300f * sc * e, y - 58f * sc, x + 300f * sc * e, y + 58f * sc);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setShader(null);

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0x55FFCA28);
        rect.set(x - 236f * sc * e, y - 35f * sc, x + 236f * sc * e, y + 35f * sc);
        canvas.drawOval(rect, stagePaint);
    }

    private void drawFootDust(Canvas canvas, float x, float y,
                              float sc, float t) {
        // jump runs from 0 to 1; at its peak the left mote sits at (x − 120·sc, y + 15·sc) with
        // radius 6·sc.
        float jump = Math.abs((float) Math.sin(t * Math.PI * 2.0));
        decorPaint.setStyle(Paint.Style.FILL);
        decorPaint.setColor(0x44FFFFFF);
        canvas.drawCircle(x - 120f * sc, y + 20f * sc - jump * 5f * sc,
                (4f + jump * 2f) * sc, decorPaint);
        canvas.drawCircle(x + 118f * sc, y + 18f * sc - jump * 4f * sc,
                (3.5f + jump * 2f) * sc, decorPaint);

        decorPaint.setColor(0x33FFE082);
        canvas.drawCircle(x - 70f * sc, y + 28f * sc - jump * 3f * sc,
                (3f + jump * 1.5f) * sc, decorPaint);
        canvas.drawCircle(x + 72f * sc, y + 27f * sc - jump * 3f * sc,
                (3f + jump * 1.5f) * sc, decorPaint);
    }

    private void drawBirds(Canvas canvas, int w, int h, float sc, float t) {
        // fly grows linearly with t and is not wrapped; with t = 10 and w = 1000 the first bird is
        // 800 px right of its start, and the second drifts left at 0.4 of that rate.
        float fly = t * w * .08f;
        decorPaint.setStyle(Paint.Style.STROKE);
        decorPaint.setStrokeCap(Paint.Cap.ROUND);
        decorPaint.setStrokeWidth(2.0f * sc);
        decorPaint.setColor(0x665A3A1B);
        drawOneBird(canvas, w * .16f + fly, h * .18f, .72f * sc);
        drawOneBird(canvas, w * .52f - fly * .4f, h * .15f, .58f * sc);
        drawOneBird(canvas, w * .65f + fly * .25f, h * .25f, .48f * sc);
        decorPaint.setStyle(Paint.Style.FILL);
    }

    private void drawOneBird(Canvas canvas, float x, float y, float sc) {
        path.reset();
        // The two quadratic arcs form a wing shape 24·sc wide; the path is left open and drawn
        // with the caller's STROKE style, so only the wing lines appear.
        path.moveTo(x - 12f * sc, y);
        path.quadTo(x - 5f * sc, y - 8f * sc, x, y);
        path.quadTo(x + 5f * sc, y - 8f * sc, x + 12f * sc, y);
        canvas.drawPath(path, decorPaint);
    }
}
