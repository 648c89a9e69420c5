/*
 * Paints an animated jungle backdrop and a mossy, pulsing stage platform onto an Android Canvas as
 * a StageRenderer. drawBackground lays scenery down back to front (gradient sky and sun glow,
 * sunbeams, distant trees, trunks, canopy, vines, floor, leaves, ferns, moss and fireflies), so
 * each later helper paints over the earlier ones. Its motion comes from elapsedSeconds, a clock
 * that starts on the first call, rather than from the time argument. drawStageBase draws a stack
 * of ovals, ferns and pebbles around a computed centre, widened by the pulse amplitude. All
 * helpers share the same Paint objects, one Path and one RectF as scratch state, so each helper
 * resets the path before use and mostly sets its paint back to FILL when done.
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

public class IguanaStageDrawer implements StageRenderer {

    /**
     * One faint colour per sunbeam, indexed by the beam loop counter 0 to 2, so this array needs
     * at least three entries.
     */
    private static final int[] BEAM_COLORS = new int[] {0x15FFF8C6, 0x0DFFFFE7, 0x12FFF6BC};
    private static final float TWO_PI = (float) (Math.PI * 2.0);
    /**
     * Parallel to VINE_LENGTHS: entry i gives vine i's x as a fraction of width, and the loop runs
     * over this array's length, so VINE_LENGTHS must be at least as long.
     */
    private static final float[] VINE_XS = new float[] {0.075f, 0.200f, 0.790f, 0.930f};
    private static final float[] VINE_LENGTHS = new float[] {0.450f, 0.350f, 0.370f, 0.490f};

    private final Paint skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint treePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint vinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint floorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path and rect reused by every draw helper; their contents are only valid until the
     * next helper call.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    /**
     * -1 never matches a real size, so the first ensureGradients call always builds the shaders.
     */
    private int gradientWidth = -1;
    private int gradientHeight = -1;
    /**
     * Zero means the clock has not started yet; elapsedSeconds sets it on first use.
     */
    private long startTimeMs;
    private LinearGradient cachedSky;
    private RadialGradient cachedSunlight;
    private LinearGradient cachedGround;
    
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float lerp(float start, float end, float t) {
        return start + (end - start) * t;
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Returns the fractional part in [0, 1) even for negative input, e.g. -0.25 gives -0.25 - (-1)
     * = 0.75, which keeps firefly cycles moving forward without a sign jump.
     */
    private static float positiveFract(float value) {
        float wrapped = value - (float) Math.floor(value);
        return wrapped;
    }

    /**
     * Two mirrored leaf pairs at the left and right edges; sway in [-1, 1] is doubled into a
     * rotation of up to ±2 degrees, with opposite signs on each pair so the leaves of one side
     * counter-rotate.
     */
    private void drawBroadSideLeaves(Canvas canvas, int w, int h, float sway) {
        float s = sway * 2.0f;
        drawTropicalLeaf(canvas, w * 0.070f, h * 0.530f, w * 0.100f,
                h * 0.170f, -58f + s, 0xE23E9C71, true);
        drawTropicalLeaf(canvas, w * 0.125f, h * 0.710f, w * 0.085f,
                h * 0.140f, -19f - s, 0xE666B47A, true);

        drawTropicalLeaf(canvas, w * 0.928f, h * 0.530f, w * 0.100f,
                h * 0.170f, 52f - s, 0xE449A579, true);
        drawTropicalLeaf(canvas, w * 0.876f, h * 0.720f, w * 0.084f,
                h * 0.140f, 18f + s, 0xE664B585, true);
    }

    /**
     * Ten faint trunks spaced 0.10 of the width apart from 0.04w to 0.94w; tops step through four
     * heights with i % 4, and crowns drift sideways with the mist wave. Example i = 5: x = 0.54w,
     * top = 0.327h, crown factor 0.86 + 0.13 * 2 = 1.12.
     */
    private void drawDistantForest(Canvas canvas, int w, int h, float sway) {
        treePaint.setStyle(Paint.Style.FILL);
        // Row of distant trunks with crowns across the full width.
        for (int i = 0; i < 10; i++) {
            float x = w * (0.04f + 0.10f * i);
            float top = h * (0.30f + 0.027f * (i % 4));
            // The 2 px floor keeps trunks visible on narrow canvases.
            float tw = Math.max(2f, w * (0.006f + 0.001f * (i % 3)));
            treePaint.setColor(i % 2 == 0 ? 0x33618764 : 0x2860805D);
            rect.set(x - tw, top, x + tw, h * 0.70f);
            canvas.drawRoundRect(rect, tw, tw, treePaint);
            float crown = Math.min(w * 0.085f, h * 0.095f) * (0.86f + 0.13f * (i % 3));
            treePaint.setColor(i % 2 == 0 ? 0x35568F70 : 0x3F6A9D73);
            canvas.drawOval(x - crown + sway * 1.5f, top - crown * 0.95f,
                    x + crown + sway * 1.5f, top + crown * 1.10f, treePaint);
        }
        // A pale oval reaching past both edges hides the trunk bases at 0.70h under a band of
        // haze.
        treePaint.setColor(0x34F1F2CE);
        rect.set(-w * 0.08f, h * 0.52f, w * 1.08f, h * 0.71f);
        canvas.drawOval(rect, treePaint);
    }

    /**
     * Draws a curved stem from (x, bottomY) up to a tip leaning by side (-1 leans left, 1 leans
     * right) plus sway, then five mirrored leaflet pairs along it.
     */
    private void drawFern(Canvas canvas, float x, float bottomY, float size,
                          float side, float sway, int color) {
        float tipX = x + side * size * 0.43f + sway;
        float tipY = bottomY - size;
        vinePaint.setStyle(Paint.Style.STROKE);
        vinePaint.setStrokeWidth(Math.max(1f, size * 0.025f));
        vinePaint.setStrokeCap(Paint.Cap.ROUND);
        vinePaint.setColor(0xA7609365);
        path.reset();
        path.moveTo(x, bottomY);
        path.quadTo(x + side * size * 0.16f, bottomY - size * 0.66f, tipX, tipY);
        canvas.drawPath(path, vinePaint);
        // Puts vinePaint back to FILL so the next user of that paint is not left stroking.
        vinePaint.setStyle(Paint.Style.FILL);

        leafPaint.setColor(color);
        leafPaint.setStyle(Paint.Style.FILL);
        for (int j = 1; j <= 5; j++) {
            float t = j / 6f;
            // Leaflets sit on the straight line from base to tip, pushed against the lean by a
            // sine bulge that peaks at t = 0.5 to follow the curved stem.
            float px = lerp(x, tipX, t) - side * size * 0.08f * (float) Math.sin(t * Math.PI);
            float py = lerp(bottomY, tipY, t);
            // Leaflets shrink toward the tip: at t = 1/6 the size is 0.163 * size, at t = 5/6 it
            // is 0.097 * size.
            float leaf = size * (0.18f - t * 0.10f);
            // dir takes only -1 and 1, giving one leaflet on each side of the stem.
            for (int dir = -1; dir <= 1; dir += 2) {
                path.reset();
                path.moveTo(px, py);
                path.quadTo(px + dir * leaf * 0.72f, py - leaf * 0.04f,
                        px + dir * leaf, py - leaf * 0.37f);
                path.quadTo(px + dir * leaf * 0.42f, py - leaf * 0.52f, px, py - leaf * 0.12f);
                path.close();
                canvas.drawPath(path, leafPaint);
            }
        }
    }

    /**
     * Thirteen fireflies each run their own 0..1 cycle whose speed depends on i % 4 and whose
     * phase is offset by i * 0.127; over a cycle a firefly rises by 4.5% of the height while
     * brightening and dimming.
     */
    private void drawFloatingFireflies(Canvas canvas, int w, int h, float seconds) {
        detailPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 13; i++) {
            float cycle = positiveFract((0.021f + 0.004f * (i % 4)) * seconds + i * 0.127f);
            // (1 - cos) / 2 is 0 at both ends of the cycle and 1 in the middle, so a firefly is at
            // its dimmest when its cycle wraps and y jumps back down.
            float fade = 0.5f - (float) Math.cos(cycle * TWO_PI) * 0.5f;
            // (i * 23) % 81 scatters the fireflies over 0.10w..0.90w in a fixed order, so the
            // layout is the same every frame; the sine adds a small side wobble.
            float x = w * (0.10f + ((i * 23) % 81) / 100f)
                    + (float) Math.sin(seconds * 0.37f + i * 1.43f) * w * 0.007f;
            float y = h * (0.38f + ((i * 17) % 38) / 100f) - h * cycle * 0.045f;
            // 0x16 + 0x25 * fade ranges from 0x16 to 0x3B, inside the clamp bounds of 0x12..0x3D.
            int alpha = clampInt((int) (0x16 + 0x25 * fade), 0x12, 0x3D);
            int rgb = 0x00FFF4C2;
            // Alpha goes into the top byte and is ORed with the warm RGB value to form an ARGB
            // colour.
            detailPaint.setColor((alpha << 24) | rgb);
            canvas.drawCircle(x, y, Math.min(w, h) * (0.0023f + 0.0007f * (i % 3)), detailPaint);
        }
    }

    /**
     * Strokes one S-shaped root twice on the same path, a thick dark pass and then a thin green
     * highlight; w is the canvas width and only scales stroke widths and bends.
     */
    private void drawFloorRoot(Canvas canvas, float x1, float y1, float x2, float y2, float w) {
        floorPaint.setStyle(Paint.Style.STROKE);
        floorPaint.setStrokeCap(Paint.Cap.ROUND);
        floorPaint.setStrokeWidth(Math.max(3f, w * 0.018f));
        floorPaint.setColor(0x805A593D);
        path.reset();
        path.moveTo(x1, y1);
        path.cubicTo(lerp(x1, x2, 0.23f), y1 - w * 0.025f,
                lerp(x1, x2, 0.70f), y2 + w * 0.016f, x2, y2);
        canvas.drawPath(path, floorPaint);
        floorPaint.setStrokeWidth(Math.max(1f, w * 0.006f));
        floorPaint.setColor(0x688ABD67);
        canvas.drawPath(path, floorPaint);
        floorPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Relies on ensureGradients having run for this size, since it paints with the cached shaders.
     */
    private void drawForestAir(Canvas canvas, int w, int h) {
        skyPaint.setStyle(Paint.Style.FILL);
        skyPaint.setAlpha(255);
        skyPaint.setShader(cachedSky);
        canvas.drawRect(0, 0, w, h, skyPaint);
        skyPaint.setShader(cachedSunlight);
        // The circle uses the same centre and radius as the cached radial gradient, so the glow
        // fades to fully transparent at the circle's edge.
        canvas.drawCircle(w * 0.63f, h * 0.18f, Math.min(w, h) * 0.69f, skyPaint);
        // The shader must be cleared, or it would override the solid colour set next for the sun
        // disc.
        skyPaint.setShader(null);
        skyPaint.setColor(0x5CFFF8D3);
        canvas.drawCircle(w * 0.63f, h * 0.14f, Math.max(7f, h * 0.027f), skyPaint);
    }

    /**
     * Two mirrored rows of six ferns: left ferns go from 0.045w to 0.27w and lean left, right
     * ferns from 0.955w to 0.73w and lean right; the sway argument acts as a phase, and each fern
     * gets its own offset.
     */
    private void drawForestFerns(Canvas canvas, int w, int h, float sway) {
        for (int i = 0; i < 6; i++) {
            // Sizes cycle through three steps by i % 3, and so do base heights, giving a staggered
            // row.
            float size = Math.min(w, h) * (0.12f + 0.020f * (i % 3));
            float sx = w * (0.045f + i * 0.045f);
            float sy = h * (0.890f + 0.036f * (i % 3));
            drawFern(canvas, sx, sy, size, -1f, (float) Math.sin(sway * 0.65f + i * 0.61f) * size * 0.038f,
                    i % 2 == 0 ? 0xBB4B9768 : 0xC269AD78);
        }
        for (int i = 0; i < 6; i++) {
            float size = Math.min(w, h) * (0.12f + 0.020f * (i % 3));
            float sx = w * (0.955f - i * 0.045f);
            float sy = h * (0.890f + 0.036f * (i % 3));
            drawFern(canvas, sx, sy, size, 1f, (float) Math.sin(sway * 0.67f + i * 0.56f) * size * 0.038f,
                    i % 2 == 0 ? 0xBD4F9C6E : 0xC36CAD79);
        }
    }

    /**
     * Fills an uneven ground shape whose top edge wanders between roughly 0.64h and 0.69h down to
     * the bottom, shaded by the cached ground gradient that starts at 0.67h.
     */
    private void drawForestFloor(Canvas canvas, int w, int h) {
        floorPaint.setStyle(Paint.Style.FILL);
        floorPaint.setAlpha(255);
        floorPaint.setShader(cachedGround);
        path.reset();
        path.moveTo(0, h * 0.68f);
        path.cubicTo(w * 0.18f, h * 0.64f, w * 0.29f, h * 0.69f, w * 0.49f, h * 0.67f);
        path.cubicTo(w * 0.73f, h * 0.65f, w * 0.87f, h * 0.69f, w, h * 0.66f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, floorPaint);
        // Clears the gradient so the following ovals use flat translucent colours.
        floorPaint.setShader(null);
        floorPaint.setColor(0x238DC58A);
        rect.set(w * 0.23f, h * 0.69f, w * 0.77f, h * 0.96f);
        canvas.drawOval(rect, floorPaint);
        floorPaint.setColor(0x1EFFE9B3);
        rect.set(w * 0.05f, h * 0.75f, w * 0.50f, h * 0.97f);
        canvas.drawOval(rect, floorPaint);
        drawFloorRoot(canvas, 0, h * 0.92f, w * 0.28f, h * 0.84f, w);
        drawFloorRoot(canvas, w, h * 0.91f, w * 0.74f, h * 0.84f, w);
    }

    /**
     * Hangs each vine as a cubic curve from just above the top edge down to its length, with the
     * lower end swaying by up to 1.2% of the width; the first two curl one way and the rest mirror
     * them.
     */
    private void drawHangingVines(Canvas canvas, int w, int h, float seconds) {
        for (int i = 0; i < VINE_XS.length; i++) {
            float x = w * VINE_XS[i];
            float length = h * VINE_LENGTHS[i];
            float sway = (float) Math.sin(seconds * (0.42f + i * 0.04f) + i * 1.20f) * w * 0.012f;
            float side = i < 2 ? 1f : -1f;
            vinePaint.setStyle(Paint.Style.STROKE);
            vinePaint.setStrokeCap(Paint.Cap.ROUND);
            vinePaint.setStrokeWidth(Math.max(1.7f, Math.min(w, h) * 0.006f));
            vinePaint.setColor(0x96638C55);
            path.reset();
            // Starting slightly above the canvas keeps the rounded cap of the stroke out of view.
            path.moveTo(x, -h * 0.015f);
            path.cubicTo(x + side * w * 0.024f, length * 0.24f,
                    x - side * w * 0.039f + sway, length * 0.68f, x + sway, length);
            canvas.drawPath(path, vinePaint);
            vinePaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < 4; j++) {
                // Four leaves at t = 0.28, 0.45, 0.62 and 0.79 of the vine length, alternating
                // between pointing left and right.
                float t = 0.28f + j * 0.17f;
                float lx = x + (float) Math.sin(t * Math.PI * 2.4f) * w * 0.013f + sway * t;
                float ly = length * t;
                int leafColor = j % 2 == 0 ? 0xB153A375 : 0xB467B786;
                drawTropicalLeaf(canvas, lx, ly, Math.min(w, h) * 0.020f,
                        Math.min(w, h) * 0.042f,
                        (j % 2 == 0 ? -48f : 49f) + sway * 0.4f, leafColor, false);
            }
        }
    }

    /**
     * Scatters 12 rocks and 15 litter leaves at fixed spots; the modulo arithmetic on i spreads
     * them without randomness, so they do not move between frames.
     */
    private void drawMossRocksAndLeafLitter(Canvas canvas, int w, int h) {
        for (int i = 0; i < 12; i++) {
            float x = w * (0.035f + ((i * 37) % 94) / 100f);
            float y = h * (0.785f + ((i * 23) % 20) / 100f);
            float r = Math.min(w, h) * (0.010f + 0.005f * (i % 3));
            floorPaint.setColor(i % 2 == 0 ? 0x557B8964 : 0x526E755C);
            rect.set(x - r * 1.5f, y - r * 0.55f, x + r * 1.5f, y + r * 0.70f);
            canvas.drawOval(rect, floorPaint);
            // A lighter oval over the upper-left part of each rock reads as moss.
            floorPaint.setColor(0x6B95C486);
            rect.set(x - r * 1.1f, y - r * 0.53f, x + r * 0.45f, y - r * 0.02f);
            canvas.drawOval(rect, floorPaint);
        }
        for (int i = 0; i < 15; i++) {
            float x = w * (0.025f + ((i * 29) % 96) / 100f);
            float y = h * (0.730f + ((i * 19) % 25) / 100f);
            float size = Math.min(w, h) * 0.010f;
            detailPaint.setColor(i % 3 == 0 ? 0x997EB570 : 0x8DAD9C62);
            path.reset();
            path.moveTo(x - size, y);
            path.quadTo(x, y - size * 1.1f, x + size, y - size * 0.25f);
            path.quadTo(x + size * 0.20f, y + size * 0.38f, x - size, y);
            path.close();
            canvas.drawPath(path, detailPaint);
        }
    }

    /**
     * Two thick trunks at the edges and two thin ones further in; bend sets both stroke width and
     * curve offset, and the last argument mirrors the curve.
     */
    private void drawSideTrunks(Canvas canvas, int w, int h) {
        drawTrunk(canvas, w * 0.018f, h * 0.66f, w * 0.095f, h, true);
        drawTrunk(canvas, w * 0.982f, h * 0.630f, w * 0.086f, h, false);
        drawTrunk(canvas, w * 0.170f, h * 0.600f, w * 0.025f, h * 0.59f, true);
        drawTrunk(canvas, w * 0.830f, h * 0.610f, w * 0.023f, h * 0.56f, false);
    }

    private void drawStagePebble(Canvas canvas, float cx, float cy, float rx, float ry) {
        stagePaint.setColor(0x8E6F8060);
        rect.set(cx - rx, cy - ry, cx + rx, cy + ry);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x7FA6BC89);
        rect.set(cx - rx * 0.70f, cy - ry * 0.76f, cx + rx * 0.25f, cy - ry * 0.10f);
        canvas.drawOval(rect, stagePaint);
    }

    /**
     * Three trapezoids that widen toward 0.73h and all drift together by up to 1% of the width.
     */
    private void drawSunbeams(Canvas canvas, int w, int h, float seconds) {
        float drift = (float) Math.sin(seconds * 0.20f) * w * 0.010f;
        for (int i = 0; i < 3; i++) {
            float startX = w * (0.40f + i * 0.12f) + drift;
            path.reset();
            path.moveTo(startX, h * 0.025f);
            path.lineTo(startX + w * 0.042f, h * 0.025f);
            path.lineTo(startX + w * (0.09f + i * 0.020f), h * 0.73f);
            path.lineTo(startX - w * 0.034f, h * 0.73f);
            path.close();
            detailPaint.setColor(BEAM_COLORS[i]);
            detailPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, detailPaint);
        }
    }

    /**
     * Size is a small unit (about 0.78 * scale); the stem runs from 15 units below y to 14 units
     * above, with three leaf-oval pairs that narrow going up.
     */
    private void drawTinyStageFern(Canvas canvas, float x, float y, float size, float sway) {
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, size * 1.9f));
        stagePaint.setColor(0xB459945A);
        path.reset();
        path.moveTo(x, y + size * 15f);
        path.quadTo(x + sway, y, x + sway * 0.8f, y - size * 14f);
        canvas.drawPath(path, stagePaint);
        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setColor(0xCC83B773);
        for (int i = 0; i < 3; i++) {
            float cy = y + size * 6f - i * size * 7f;
            float rx = size * (9f - i * 1.6f);
            rect.set(x - rx, cy - size * 3.4f, x + size * 0.8f, cy + size * 3.1f);
            canvas.drawOval(rect, stagePaint);
            rect.set(x - size * 0.8f, cy - size * 3.4f, x + rx, cy + size * 3.1f);
            canvas.drawOval(rect, stagePaint);
        }
    }

    /**
     * Moves the origin to (cx, cy) and rotates by angle in degrees, so the leaf is drawn upright
     * around the origin with its tip at -length and its base at 0.62 * length.
     */
    private void drawTropicalLeaf(Canvas canvas, float cx, float cy, float radiusX,
                                  float length, float angle, int color, boolean vein) {
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(angle);
        leafPaint.setStyle(Paint.Style.FILL);
        leafPaint.setColor(color);
        path.reset();
        path.moveTo(0, length * 0.62f);
        path.cubicTo(-radiusX * 1.10f, length * 0.30f, -radiusX * 1.10f, -length * 0.40f,
                0, -length);
        path.cubicTo(radiusX * 1.15f, -length * 0.42f, radiusX * 1.03f, length * 0.29f,
                0, length * 0.62f);
        path.close();
        canvas.drawPath(path, leafPaint);
        // Veined leaves add a midrib and three pairs of side veins, then set the paint back to
        // FILL.
        if (vein) {
            leafPaint.setStyle(Paint.Style.STROKE);
            leafPaint.setStrokeCap(Paint.Cap.ROUND);
            leafPaint.setStrokeWidth(Math.max(1f, radiusX * 0.04f));
            leafPaint.setColor(0x68D2EABA);
            canvas.drawLine(0, length * 0.54f, 0, -length * 0.82f, leafPaint);
            for (int i = 0; i < 3; i++) {
                float vy = -length * (0.10f + i * 0.23f);
                float vr = radiusX * (0.60f - i * 0.08f);
                canvas.drawLine(0, vy + length * 0.12f, -vr, vy - length * 0.13f, leafPaint);
                canvas.drawLine(0, vy + length * 0.12f, vr, vy - length * 0.13f, leafPaint);
            }
            leafPaint.setStyle(Paint.Style.FILL);
        }
        // Pairs with the save above; without it the translate and rotate would leak into every
        // later drawing.
        canvas.restore();
    }

    /**
     * Here h is the trunk's height reference, not always the canvas height; the inner trunks pass
     * a fraction of it.
     */
    private void drawTrunk(Canvas canvas, float x, float baseY, float bend,
                           float h, boolean left) {
        float side = left ? 1f : -1f;
        // Trunks whose bend exceeds 2% of h get the darker, more opaque colour, which in practice
        // picks out the thick edge trunks.
        treePaint.setColor(bend > h * 0.020f ? 0xAD3B6350 : 0x88557857);
        treePaint.setStyle(Paint.Style.STROKE);
        treePaint.setStrokeCap(Paint.Cap.ROUND);
        treePaint.setStrokeWidth(Math.max(2f, bend));
        path.reset();
        // Starting 8% above the top keeps the stroke's end cap off screen.
        path.moveTo(x, -h * 0.080f);
        path.cubicTo(x + side * bend * 0.50f, h * 0.190f, x - side * bend * 0.42f,
                h * 0.390f, x, baseY);
        canvas.drawPath(path, treePaint);
        treePaint.setStrokeWidth(Math.max(1f, bend * 0.15f));
        treePaint.setColor(0x528FB17E);
        canvas.drawPath(path, treePaint);
        treePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Two rows of eleven ovals spanning 0.005w to 1.005w; toward the edges they sit higher and
     * grow taller. Example i = 0: |x/w - 0.5| = 0.495, so ry = h * (0.081 + 0.0545) ≈ 0.136h.
     */
    private void drawUpperCanopy(Canvas canvas, int w, int h, float sway) {
        for (int row = 0; row < 2; row++) {
            for (int i = 0; i < 11; i++) {
                float x = (i + 0.05f) * w / 10f;
                float y = h * (-0.034f + row * 0.045f) - h * 0.030f * (Math.abs(x / w - 0.5f));
                float rx = w * (0.087f + 0.010f * (i % 3));
                float ry = h * (0.081f + 0.018f * (i % 2) + 0.110f * Math.abs(x / w - 0.5f));
                // The back row is opaque and darker; the front row alternates translucent greens.
                treePaint.setColor(row == 0 ? 0xFF2B755C : i % 2 == 0 ? 0xD63E936A : 0xD446976E);
                // The front row sways twice as far as the back row, which gives a depth effect.
                canvas.drawOval(x - rx + sway * (row + 1), y - ry,
                        x + rx + sway * (row + 1), y + ry, treePaint);
            }
        }
        drawTropicalLeaf(canvas, w * 0.065f, h * 0.180f, w * 0.085f,
                h * 0.145f, -42f + sway * 2f, 0xCC4B9C69, true);
        drawTropicalLeaf(canvas, w * 0.935f, h * 0.190f, w * 0.080f,
                h * 0.145f, 41f - sway * 2f, 0xCB59A974, true);
    }

    @Override
    public void drawBackground(Canvas canvas, int w, int h, float offsetX, float offsetY,
                               float scale, float time) {
        // Zero or negative sizes would give empty or inverted shapes, so nothing is drawn.
        if (canvas == null || w <= 0 || h <= 0) {
            return;
        }
        ensureGradients(w, h);
        float seconds = elapsedSeconds();
        // sway stays in [-1, 1] with a period of about 11.9 seconds (2π / 0.53).
        float sway = (float) Math.sin(seconds * 0.53f);
        float mistWave = (float) Math.sin(seconds * 0.29f + 1.1f);
        drawForestAir(canvas, w, h);
        drawSunbeams(canvas, w, h, seconds);
        drawDistantForest(canvas, w, h, mistWave);
        drawSideTrunks(canvas, w, h);
        drawUpperCanopy(canvas, w, h, sway);
        drawHangingVines(canvas, w, h, seconds);
        drawForestFloor(canvas, w, h);
        drawBroadSideLeaves(canvas, w, h, sway);
        // Passes seconds, not sway, so the ferns use time as the phase of their own sines.
        drawForestFerns(canvas, w, h, seconds);
        drawMossRocksAndLeafLitter(canvas, w, h);
        drawFloatingFireflies(canvas, w, h, seconds);
    }

    @Override
    public void drawStageBase(Canvas canvas, StageLayout stage, StagePulse pulse,
                              float centerX, float centerY, float offsetX, float offsetY,
                              float shiftX, float scale, float seconds) {
        if (canvas == null || stage == null || pulse == null) {
            return;
        }
        // The stage is centred on the given point plus offsets, with only 55% of the stage's
        // vertical offset applied.
        float cx = centerX + offsetX + shiftX;
        float cy = centerY + offsetY + stage.stageOffsetY * 0.55f;
        // A floor of 0.1 keeps the stage from collapsing to nothing or flipping when scale is zero
        // or negative.
        float sc = Math.max(0.1f, scale);
        // Unlike the background, this uses the caller's seconds; sin(seconds * 2π) completes one
        // cycle per second.
        float sway = (float) Math.sin(seconds * TWO_PI);
        // Example: amplitude 0.2 with |sway| 0.5 gives 1.1, clamped to 1.09; a negative amplitude
        // can narrow the stage down to 0.94.
        float pulseScale = clamp(1f + pulse.amplitude * Math.abs(sway), 0.94f, 1.09f);

        stagePaint.setStyle(Paint.Style.FILL);
        stagePaint.setShader(null);
        stagePaint.setColor(0x23502F21);
        // Ovals go from a wide shadow to a narrower lit top; the four outer ones stretch with
        // pulseScale, while heights only follow sc.
        rect.set(cx - 247f * sc * pulseScale, cy - 27f * sc,
                cx + 247f * sc * pulseScale, cy + 43f * sc);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x99805A37);
        rect.set(cx - 224f * sc * pulseScale, cy - 32f * sc,
                cx + 224f * sc * pulseScale, cy + 33f * sc);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0xDD6B9660);
        rect.set(cx - 222f * sc * pulseScale, cy - 37f * sc,
                cx + 222f * sc * pulseScale, cy + 19f * sc);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x888FC38C);
        rect.set(cx - 179f * sc * pulseScale, cy - 31f * sc,
                cx + 179f * sc * pulseScale, cy + 8f * sc);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setColor(0x558FCE9A);
        // The innermost highlight ignores pulseScale, so it stays fixed while the rim breathes
        // around it.
        rect.set(cx - 130f * sc, cy - 25f * sc,
                cx + 130f * sc, cy + 2f * sc);
        canvas.drawOval(rect, stagePaint);
        stagePaint.setStyle(Paint.Style.STROKE);
        stagePaint.setStrokeCap(Paint.Cap.ROUND);
        stagePaint.setStrokeWidth(Math.max(1f, 2f * sc));
        stagePaint.setColor(0x53714832);
        path.reset();
        // A thin dark arc along the front lip of the platform.
        path.moveTo(cx - 173f * sc, cy + 18f * sc);
        path.cubicTo(cx - 92f * sc, cy + 29f * sc,
                cx + 85f * sc, cy + 23f * sc,
                cx + 173f * sc, cy + 15f * sc);
        canvas.drawPath(path, stagePaint);
        stagePaint.setStyle(Paint.Style.FILL);
        // The two ferns sway in opposite directions by up to 2 units of scale.
        drawTinyStageFern(canvas, cx - 196f * sc, cy - 14f * sc, 0.78f * sc, 2f * sc * sway);
        drawTinyStageFern(canvas, cx + 199f * sc, cy - 12f * sc, 0.75f * sc, -2f * sc * sway);
        drawStagePebble(canvas, cx - 158f * sc, cy + 15f * sc, 12f * sc, 4f * sc);
        drawStagePebble(canvas, cx + 166f * sc, cy + 18f * sc, 9f * sc, 3f * sc);
    }

    /**
     * Rebuilds the sky, ground and sun shaders only when the canvas size changes; the shaders are
     * in absolute pixels, so they are wrong for any other size.
     */
    private void ensureGradients(int w, int h) {
        if (w == gradientWidth && h == gradientHeight) {
            return;
        }
        gradientWidth = w;
        gradientHeight = h;
        cachedSky = new LinearGradient(0, 0, 0, h, new int[] {
                0xFF387F80, 0xFF83BDA1, 0xFFB9DDAC, 0xFFE7E5B1
        }, new float[] {0f, 0.34f, 0.69f, 1f}, Shader.TileMode.CLAMP);
        cachedGround = new LinearGradient(0, h * 0.67f, 0, h, new int[] {
                0xFF7BA766, 0xFF527D4C, 0xFF345C40, 0xFF294C39
        }, new float[] {0f, 0.36f, 0.75f, 1f}, Shader.TileMode.CLAMP);
        // The radius is floored at 1 because RadialGradient rejects a radius that is not positive,
        // which small canvases could otherwise produce.
        cachedSunlight = new RadialGradient(w * 0.63f, h * 0.18f,
                Math.max(1f, Math.min(w, h) * 0.69f),
                new int[] {0x80FFF9D1, 0x3CFCF8C5, 0x00FFFFFF},
                new float[] {0f, 0.42f, 1f}, Shader.TileMode.CLAMP);
    }

    /**
     * Returns wall-clock seconds since the first call, so the first frame always sees 0 and
     * animation continues even across resizes.
     */
    private float elapsedSeconds() {
        if (startTimeMs == 0L) {
            startTimeMs = System.currentTimeMillis();
        }
        return (System.currentTimeMillis() - startTimeMs) / 1000f;
    }
}
