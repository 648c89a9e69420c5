/*
 * Draws an animated particle background in up to five layers, chosen once by a bitmask. onUpdate
 * stores the view size and scale and re-randomises every particle in normalised 0..1 coordinates;
 * render maps them to pixels, using progress as time and wrapping positions with % 1f so particles
 * loop. render draws nothing until onUpdate has given a positive size. Layers draw in a fixed
 * order (glows, specks, fills, streaks, rings), so later ones appear on top. One Paint is shared,
 * so each draw method sets its own style, width and colour first.
 */
package com.renriren.dance.base;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class ParticleRenderer implements Renderer {

    private int width;
    private int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Unseeded, so each onUpdate produces a different layout.
     */
    private final Random random = new Random();
    private final int layers;
    /**
     * Multiplies every pixel size; onUpdate replaces a non-positive scale with 1.
     */
    private float scale = 1f;

    /**
     * Fixed particle counts per layer; allocate fills every slot once, so the populate and draw
     * loops never meet null.
     */
    private final Dot[] glows = new Dot[24];
    private final Dot[] specks = new Dot[42];
    private final Dot[] fills = new Dot[30];
    private final Dot[] rings = new Dot[18];
    private final Streak[] streaks = new Streak[3];

    /**
     * Bit flags to OR together, e.g. LAYER_GLOWS | LAYER_RINGS = 17 enables only those two layers.
     */
    public static final int LAYER_NONE = 0;
    public static final int LAYER_GLOWS = 1;
    public static final int LAYER_SPECKS = 1 << 1;
    public static final int LAYER_FILLS = 1 << 2;
    public static final int LAYER_STREAKS = 1 << 3;
    public static final int LAYER_RINGS = 1 << 4;

    /**
     * Particles exist after construction but stay zeroed until onUpdate populates them.
     */
    public ParticleRenderer(int layers) {
        this.layers = layers;
        allocate();
    }

    /**
     * Rings start in the lower part of the view (y 0.45..0.93) with radius 5..16 before scaling.
     */
    private void populateRings() {
        for (Dot ring : rings) {
            ring.x = random.nextFloat();
            ring.y = 0.45f + random.nextFloat() * 0.48f;
            ring.radius = scaled(5f + random.nextInt(12));
            ring.speed = 0.06f + random.nextFloat() * 0.14f;
            ring.phase = random.nextFloat();
        }
    }

    private void populateStreaks() {
        for (Streak streak : streaks) {
            // x runs from -0.25 to 0.95, so some streaks begin left of the screen; angle is about
            // -0.55..-0.37 radians.
            streak.x = -0.25f + random.nextFloat() * 1.2f;
            streak.y = 0.04f + random.nextFloat() * 0.35f;
            // Length is 70..139 before scaling.
            streak.length = scaled(70f + random.nextInt(70));
            streak.speed = 0.16f + random.nextFloat() * 0.14f;
            streak.phase = random.nextFloat();
            streak.angle = -0.55f + random.nextFloat() * 0.18f;
        }
    }

    private void populateSpecks() {
        for (Dot speck : specks) {
            speck.x = random.nextFloat();
            speck.y = random.nextFloat();
            // Radius 8..16 before scaling; drawSpecks uses it as the line's length.
            speck.radius = scaled(8f + random.nextInt(9));
            speck.speed = 0.45f + random.nextFloat() * 0.65f;
            speck.phase = random.nextFloat();
        }
    }

    private void populateFills() {
        for (Dot fill : fills) {
            fill.x = random.nextFloat();
            fill.y = random.nextFloat();
            // Small dots, radius 2..5 before scaling.
            fill.radius = scaled(2f + random.nextInt(4));
            fill.speed = 0.08f + random.nextFloat() * 0.16f;
            fill.phase = random.nextFloat();
        }
    }

    private void populateGlows() {
        for (Dot glow : glows) {
            glow.x = random.nextFloat();
            glow.y = 0.12f + random.nextFloat() * 0.62f;
            glow.radius = scaled(2f + random.nextInt(4));
            glow.speed = 0.5f + random.nextFloat() * 0.8f;
            glow.phase = random.nextFloat();
        }
    }

    private float scaled(float value) {
        return value * scale;
    }

    private void drawRings(Canvas canvas, float t) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(scaled(1.4f));
        paint.setColor(0x66ffffff);
        for (Dot ring : rings) {
            // Rings rise as t grows. The +1f keeps the value positive for small t, since Java's %
            // keeps the sign. Example: y 0.5, speed 0.1, phase 0.2, t 1 gives 1.6 % 1 = 0.6, i.e.
            // 60% of height.
            float y = (ring.y - ring.speed * t + 1f + ring.phase) % 1f * height;
            // Sideways drift of up to 10 scaled pixels, one full swing per unit of t.
            float sway = (float) Math.sin(Math.PI * 2d * (ring.phase + t)) * scaled(10f);
            canvas.drawCircle(ring.x * width + sway, y, ring.radius, paint);
        }
    }

    private void drawStreaks(Canvas canvas, float t) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(scaled(2f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Streak streak : streaks) {
            float cycle = (streak.phase + t * streak.speed) % 1f;
            // Each streak shows only in the first 32% of its cycle and is skipped for the rest.
            float visible = 0.32f;
            if (cycle > visible) {
                continue;
            }
            float local = cycle / visible;
            // Fades from alpha 180 to 0 across the visible part; e.g. local 0.5 gives 90.
            int alpha = (int) (180f * (1f - local));
            if (alpha <= 0) {
                continue;
            }
            // Puts alpha into the top byte over white RGB.
            paint.setColor((alpha << 24) | 0xffffff);
            // Over its visible time a streak moves 1.25 widths right and 0.22 heights down.
            float x = streak.x * width + local * width * 1.25f;
            float y = streak.y * height + local * height * 0.22f;
            // The line trails back from the head along the streak's angle.
            canvas.drawLine(x, y,
                    x - (float) Math.cos(streak.angle) * streak.length,
                    y - (float) Math.sin(streak.angle) * streak.length,
                    paint);
        }
    }

    private void drawSpecks(Canvas canvas, float t) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(scaled(1.3f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0x55ffffff);
        for (Dot speck : specks) {
            // Specks fall as t grows and wrap from bottom to top; each draws as a short slanted
            // line.
            float y = (speck.y + t * speck.speed + speck.phase) % 1f * height;
            float x = speck.x * width;
            canvas.drawLine(x, y, x - speck.radius * 0.35f, y + speck.radius, paint);
        }
    }

    private void drawFills(Canvas canvas, float t) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xaaffffff);
        for (Dot fill : fills) {
            float y = (fill.y + t * fill.speed + fill.phase) % 1f * height;
            // Fills drift down with a sideways sway of up to 12 scaled pixels.
            float x = fill.x * width + (float) Math.sin(Math.PI * 2d * (fill.phase + t)) * scaled(12f);
            canvas.drawCircle(x, y, fill.radius, paint);
        }
    }

    private void drawGlows(Canvas canvas, float t) {
        for (Dot glow : glows) {
            // pulse spans -0.1..1.0, so alpha spans 58..190 and the radius factor spans about
            // 0.715..1.1.
            float pulse = 0.45f + 0.55f * (float) Math.sin(Math.PI * 2d * (glow.phase + t * glow.speed));
            int alpha = (int) (70f + 120f * pulse);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor((alpha << 24) | 0xffffff);
            canvas.drawCircle(glow.x * width, glow.y * height, glow.radius * (0.75f + pulse * 0.35f), paint);
        }
    }

    /**
     * Runs once from the constructor; onUpdate only rewrites fields and never reallocates.
     */
    private void allocate() {
        for (int i = 0; i < glows.length; i++) {
            glows[i] = new Dot();
        }
        for (int i = 0; i < specks.length; i++) {
            specks[i] = new Dot();
        }
        for (int i = 0; i < fills.length; i++) {
            fills[i] = new Dot();
        }
        for (int i = 0; i < rings.length; i++) {
            rings[i] = new Dot();
        }
        for (int i = 0; i < streaks.length; i++) {
            streaks[i] = new Streak();
        }
    }

    private static class Streak {
        float x;
        float y;
        float length;
        float speed;
        float angle;
        float phase;
    }

    /**
     * Re-randomises all layers, including disabled ones. Call it on each size change, before
     * rendering.
     */
    @Override
    public void onUpdate(int width, int height, float scale) {
        this.width = width;
        this.height = height;
        this.scale = scale <= 0 ? 1f : scale;
        populateGlows();
        populateSpecks();
        populateFills();
        populateRings();
        populateStreaks();
    }

    private static class Dot {
        float x;
        float y;
        float radius;
        float speed;
        float phase;
    }

    @Override
    public void render(Canvas canvas, float progress) {
        // Guards against drawing before onUpdate or at zero size.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Each layer is drawn only if its bit is set in the constructor's mask.
        if ((layers & LAYER_GLOWS) != 0) {
            drawGlows(canvas, progress);
        }
        if ((layers & LAYER_SPECKS) != 0) {
            drawSpecks(canvas, progress);
        }
        if ((layers & LAYER_FILLS) != 0) {
            drawFills(canvas, progress);
        }
        if ((layers & LAYER_STREAKS) != 0) {
            drawStreaks(canvas, progress);
        }
        if ((layers & LAYER_RINGS) != 0) {
            drawRings(canvas, progress);
        }
    }
}
