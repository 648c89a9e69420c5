/*
 * Simulates and draws six cloud-like creatures that a tail catches, plus falling streaks, ground
 * rings, a fading bubble trail and a completion glow. update advances a shared clock and decays
 * each creature's boost, spin and drift. While caughtAll is true, it marks any uncaught creature
 * whose centre lies within its catch radius of the tail's first point, and it samples the tail's
 * last point into a ring buffer. getX and getY derive every position from fixed fractions of the
 * view plus drift and sine wobble, so drawing, hit tests and findNearest all agree. drawAll draws
 * the even-index creatures with ripples and glow, and drawAlternate draws the odd ones.
 */
package com.renriren.story.hualongdianjing;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class FlockRenderer {
    public static final int SPRITE_COUNT = 6;

    /**
     * Positions are fractions of the view width and height. Indices 0 to 5 line up across every
     * per-creature array, so each array must keep SPRITE_COUNT entries.
     */
    private final float[] baseX = new float[] { 0.19f, 0.73f, 0.42f, 0.22f, 0.79f, 0.47f };
    private final float[] baseY = new float[] { 0.30f, 0.54f, 0.58f, 0.69f, 0.66f, 0.21f };
    private final float[] scale = new float[] { 0.92f, 1.10f, 1.12f, 0.75f, 0.89f, 0.76f };
    /**
     * boost is set to 0.65 on a catch and decays; it stretches the body ends and scales the
     * rotation, while spin sets the rotation's sign and size.
     */
    private final float[] boost = new float[SPRITE_COUNT];
    private final float[] spin = new float[SPRITE_COUNT];
    private final float[] driftX = new float[SPRITE_COUNT];
    private final float[] driftY = new float[SPRITE_COUNT];
    private final float[] fade = new float[SPRITE_COUNT];
    /**
     * anchorY and caughtTime freeze a caught creature's y and the clock value at capture, for use
     * by getY.
     */
    private final float[] anchorY = new float[SPRITE_COUNT];
    private final float[] caughtTime = new float[SPRITE_COUNT];
    private final boolean[] caught = new boolean[SPRITE_COUNT];

    // Ring buffer of recent tail-end positions, drawn as fading bubbles.
    private final float[] trailX = new float[240];
    private final float[] trailY = new float[240];
    private final float[] trailTimes = new float[240];
    private int trailHead;
    private int trailCount;
    /**
     * Starts far in the past so the first sample after a reset is taken at once.
     */
    private float lastTrailTime = -100f;

    private int caughtCount;
    /**
     * totalCaught and catchEvents count up with every catch and are cleared only by reset.
     */
    public int totalCaught;
    public int catchEvents;
    private float time;
    /**
     * halo rises toward 1 once all six are caught and drives the rainbow arcs and getGlow.
     */
    private float halo;

    private void drawCreature(Canvas canvas, Paint paint, float viewWidth, float viewHeight,
            float dragonY, int index, float alphaScale) {
        final float cx = getX(index, viewWidth, dragonY);
        final float cy = getY(index, viewHeight, dragonY);
        // A 2.7 percent breathing pulse, offset per index so the creatures do not pulse together.
        final float wave = (float) Math.sin(dragonY * 1.35f + index * 0.90f) * 0.027f + 1f;
        final float size = scale[index] * wave;
        canvas.save();
        canvas.translate(cx, cy);
        // spin times boost is in radians, and 57.29578 converts it to degrees for Canvas.rotate;
        // the tilt fades as boost decays.
        canvas.rotate(spin[index] * boost[index] * 57.29578f);
        canvas.scale(size, size);

        final int bodyColor = caught[index] ? 0xFFEAF2F9 : 0xFFFFFFFF;
        // Keeps the RGB and replaces the alpha byte, so alphaScale 0.91 gives (int) 232.05 = 232.
        setFillPaint(paint, (bodyColor & 0x00FFFFFF) | ((int) (255f * alphaScale) << 24));
        // Lengthens the two outer lobes by up to 2.6 px each while boost is high.
        final float tail = boost[index] * 4f;
        canvas.drawOval(-67f - tail, -18f, -6f, 30f, paint);
        canvas.drawOval(-41f, -39f, 15f, 28f, paint);
        canvas.drawOval(-12f, -43f, 49f, 29f, paint);
        canvas.drawOval(13f, -20f, tail + 70f, 30f, paint);
        canvas.drawOval(-59f, -1f, 59f, 31f, paint);

        setFillPaint(paint, ((int) (75f * alphaScale) << 24) | 0xC5E5ED);
        canvas.drawOval(-50f, 21f, 52f, 30f, paint);
        // Caught creatures get eyes, a smile and pink cheeks; uncaught ones show two closed-eye
        // arcs.
        if (caught[index]) {
            setFillPaint(paint, ((int) (205f * alphaScale) << 24) | 0x52778D);
            canvas.drawCircle(-11f, -1f, 2.8f, paint);
            canvas.drawCircle(11f, -1f, 2.8f, paint);
            setStrokePaint(paint, ((int) (195f * alphaScale) << 24) | 0x789AB1, 2f);
            canvas.drawArc(-8f, 3f, 8f, 14f, 10f, 160f, false, paint);
            setFillPaint(paint, ((int) (105f * alphaScale) << 24) | 0xF4A1AF);
            canvas.drawCircle(-24f, 9f, 5f, paint);
            canvas.drawCircle(24f, 9f, 5f, paint);
        } else {
            setStrokePaint(paint, ((int) (125f * alphaScale) << 24) | 0x8EB6C6, 1.7f);
            canvas.drawArc(-16f, -1f, -7f, 6f, 180f, 165f, false, paint);
            canvas.drawArc(7f, -1f, 16f, 6f, 180f, 165f, false, paint);
        }
        canvas.restore();
    }

    private void drawRipples(Canvas canvas, Paint paint, float viewWidth, float viewHeight,
            float dragonY, int index, float alphaScale) {
        final float x = getX(index, viewWidth, dragonY);
        final float y = getY(index, viewHeight, dragonY);
        // Streak depth is the room down to 88 percent of the height, capped at 34 percent and
        // floored at 60. For example, height 1000 and y 500 give min(356, 340) = 340.
        final float depth = Math.max(60f, Math.min(0.88f * viewHeight - y - 24f, 0.34f * viewHeight));
        // Falling streaks below the creature, wrapped within the available depth.
        for (int k = 0; k < 18; k++) {
            final float xx = x + ((k * 7 % 17) - 8f) * (scale[index] * 4.5f);
            // The modulo wraps each streak back to the top of the depth as dragonY grows. Per-k
            // speeds run from 57 to 85 and per-index offsets spread the streaks apart.
            final float yy = 29f + y + (((k % 5) * 7f + 57f) * dragonY + k * 29f + index * 61f) % depth;
            // Alpha cycles through three levels by k % 3: 0.78, 0.89 and 1.0 of 130 times
            // alphaScale.
            final int alpha = (int) (130f * alphaScale * ((k % 3) * 0.22f / 2f + 0.78f));
            setStrokePaint(paint, (alpha << 24) | 0x6BAAC7, 1.55f);
            canvas.drawLine(xx, yy, xx - 2.5f, yy + 8.5f, paint);
        }
        // Ground rings are skipped for creatures low in the view, where there is no room below.
        if (y < viewHeight * 0.82f) {
            final float centerY = Math.min(0.895f * viewHeight, y + depth + 31f);
            for (int k = 0; k < 2; k++) {
                // Radius grows with dragonY and wraps at 37, so the rings expand and restart.
                // Dividing by 45 keeps alpha above zero; for example, radius 36 gives 70 * 0.2 =
                // 14 before alphaScale.
                final float radius = (15f * dragonY + k * 23f + index * 12f) % 37f;
                final int alpha = (int) (70f * alphaScale * (1f - radius / 45f));
                setStrokePaint(paint, (alpha << 24) | 0xBFEFFA, 1.1f);
                // A flat ellipse, 0.19 as tall as it is wide, reads as a ring on the ground.
                final float halfHeight = 0.19f * radius;
                canvas.drawOval(x - radius, centerY - halfHeight, x + radius,
                        centerY + halfHeight, paint);
            }
        }
    }

    private static void setFillPaint(Paint paint, int color) {
        // Clears every property a previous draw may have set, since one Paint is passed through
        // all drawing calls.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
    }

    private static void setStrokePaint(Paint paint, int color, float width) {
        // Starts from the fill reset so the shader and anti-alias settings are consistent, then
        // switches to a round-capped stroke.
        setFillPaint(paint, color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getCatchRadius(int index) {
        // Bigger creatures are easier to catch: scale 1.10 gives 20 + 51.7 = 71.7 px.
        return 20f + 47f * scale[index];
    }

    public float getX(int index, float viewWidth, float dragonY) {
        // Base position plus drift from catches plus a 7 px sway, with the index shifting the
        // phase.
        return baseX[index] * viewWidth + driftX[index] + (float) Math.sin(dragonY * 0.42f + index) * 7f;
    }

    public float getY(int index, float viewHeight, float dragonY) {
        // Once caught, y no longer follows the view height or wobble. It stays at the captured y
        // and sinks by 3 px times HuaLongStoryEngine.smoothstep of the time since capture over 1.2
        // s.
        if (caught[index]) {
            final float ease = HuaLongStoryEngine.smoothstep((time - caughtTime[index]) / 1.2f);
            return anchorY[index] + 3f * ease;
        }
        final float wobble = (float) Math.sin(dragonY * 0.56f + index * 2) * 6f;
        return baseY[index] * viewHeight + driftY[index] + wobble;
    }

    public void drawAll(Canvas canvas, Paint paint, float viewWidth, float viewHeight, float dragonY) {
        // Only even indices are drawn here; drawAlternate draws the odd ones, so the six are split
        // between two calls.
        for (int i = 0; i < SPRITE_COUNT; i++) {
            if (i % 2 == 0) {
                drawCreature(canvas, paint, viewWidth, viewHeight, dragonY, i, 0.91f);
            }
        }
        for (int i = 0; i < SPRITE_COUNT; i++) {
            // Ripples appear only for creatures whose fade has risen past 0.01, which happens only
            // after a catch.
            if (fade[i] > 0.01f) {
                drawRipples(canvas, paint, viewWidth, viewHeight, dragonY, i, fade[i]);
            }
        }
        if (halo > 0.001f) {
            SceneDrawer.drawRainbowArcs(canvas, paint, viewWidth * 0.53f, viewHeight * 0.62f,
                    Math.min(124f, viewWidth * 0.30f), halo);
        }
    }

    public void drawAlternate(Canvas canvas, Paint paint, float viewWidth, float viewHeight, float dragonY) {
        for (int i = 0; i < SPRITE_COUNT; i++) {
            if (i % 2 == 1) {
                drawCreature(canvas, paint, viewWidth, viewHeight, dragonY, i, 0.91f);
            }
        }
    }

    public void drawBubbles(Canvas canvas, Paint paint, float viewHeight) {
        final float maxAge = 5f;
        for (int i = 0; i < trailCount; i++) {
            // Walks backward from the newest entry, just before trailHead, adding the length so
            // the index never goes negative.
            final int idx = (trailHead - 1 - i + trailX.length) % trailX.length;
            final float age = time - trailTimes[idx];
            // Entries are stored in time order, so the first one older than five seconds ends the
            // loop. Alpha falls from 110 to 0 and the radius grows 0.65 px per second.
            if (age > maxAge) break;
            final float alpha = 1f - age / maxAge;
            setFillPaint(paint, ((int) (alpha * 110f) << 24) | 0xFFFFFF);
            canvas.drawCircle(trailX[idx], trailY[idx], age * 0.65f + 2.7f, paint);
        }
    }

    public boolean isCaught(int index) {
        // Out-of-range indices, including the -1 from findNearest, return false instead of
        // throwing.
        return index >= 0 && index < SPRITE_COUNT && caught[index];
    }

    public int findNearest(float x, float y, float viewWidth, float viewHeight, float dragonY) {
        float best = Float.MAX_VALUE;
        int index = -1;
        for (int i = 0; i < SPRITE_COUNT; i++) {
            // Caught creatures are skipped, so -1 is returned once all six are caught; squared
            // distance is enough for the comparison.
            if (caught[i]) continue;
            final float dx = getX(i, viewWidth, dragonY) - x;
            final float dy = getY(i, viewHeight, dragonY) - y;
            final float dist = dx * dx + dy * dy;
            if (dist < best) {
                best = dist;
                index = i;
            }
        }
        return index;
    }

    public int update(float deltaTime, float viewWidth, float viewHeight, float dragonY,
            TailChain tail, boolean caughtAll) {
        time += deltaTime;
        int caughtThisFrame = 0;
        for (int i = 0; i < SPRITE_COUNT; i++) {
            // Each decay factor is floored at 0 so a long frame cannot flip a sign; at small
            // steps, drift loses about 28 percent per second.
            boost[i] = Math.max(0f, boost[i] - deltaTime * 0.65f);
            spin[i] *= Math.max(0f, 1f - 1.2f * deltaTime);
            driftX[i] *= Math.max(0f, 1f - 0.28f * deltaTime);
            driftY[i] *= Math.max(0f, 1f - 0.28f * deltaTime);
            // fade rises to 1 over 0.4 s after a catch and never falls until reset.
            if (caught[i]) {
                fade[i] = Math.min(1f, fade[i] + 2.5f * deltaTime);
            }
            // Catching happens only while caughtAll is true, testing the tail's first point
            // against each creature's catch radius.
            if (caughtAll && !caught[i]) {
                final float x = getX(i, viewWidth, dragonY);
                final float y = getY(i, viewHeight, dragonY);
                final float dx = tail.xs[0] - x;
                final float dy = tail.ys[0] - y;
                final float radius = getCatchRadius(i);
                if (dx * dx + dy * dy < radius * radius) {
                    caught[i] = true;
                    anchorY[i] = y;
                    caughtTime[i] = time;
                    caughtCount++;
                    caughtThisFrame++;
                    boost[i] = 0.65f;
                    // Spin direction follows the tail's vertical motion. The sideways push is 3.5
                    // percent of horizontal velocity, capped at 9 px; for example, velocityX 400
                    // gives 14, which is clamped to 9.
                    spin[i] = tail.velocityY > 0f ? 0.07f : -0.07f;
                    driftX[i] += Math.max(-9f, Math.min(9f, tail.velocityX * 0.035f));
                    totalCaught++;
                    catchEvents++;
                }
            }
        }
        if (isComplete()) halo = Math.min(1f, halo + deltaTime * 0.28f);
        // While caughtAll is true, the tail's last point is sampled at most every 0.08 s,
        // overwriting the oldest entry once all 240 slots are full.
        if (caughtAll && time - lastTrailTime > 0.08f) {
            trailX[trailHead]      = tail.xs[tail.xs.length - 1];
            trailY[trailHead]      = tail.ys[tail.ys.length - 1];
            trailTimes[trailHead]  = time;
            trailHead              = (trailHead + 1) % trailX.length;
            trailCount             = Math.min(trailCount + 1, trailX.length);
            lastTrailTime          = time;
        }
        return caughtThisFrame;
    }

    public int getCaughtCount() {
        return caughtCount;
    }

    public void reset() {
        for (int i = 0; i < SPRITE_COUNT; i++) {
            // Zeroing the drift arrays returns every creature to its base layout.
            boost[i] = spin[i] = driftX[i] = driftY[i] = fade[i] = anchorY[i] = caughtTime[i] = 0f;
            caught[i] = false;
        }
        caughtCount = 0;
        trailHead = trailCount = 0;
        catchEvents = totalCaught = 0;
        time = halo = 0f;
        lastTrailTime = -100f;
    }

    public float getAverageFade() {
        float sum = 0f;
        for (int i = 0; i < SPRITE_COUNT; i++) {
            sum += fade[i];
        }
        // Divides by all six, so uncaught creatures count as zero fade.
        return sum / SPRITE_COUNT;
    }

    public boolean isComplete() {
        return caughtCount == SPRITE_COUNT;
    }

    public float getGlow() {
        return halo;
    }
}
