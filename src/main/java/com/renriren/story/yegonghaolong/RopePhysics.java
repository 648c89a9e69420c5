/*
 * Simulates a chain of fifteen points that trails a steerable head. placeAt lays the chain out in
 * a horizontal line offset by FishPainter.getWaveHeight, clampAnchor gives the head a bounded
 * target, and simulate advances one frame. Each frame the head eases its velocity toward the
 * target, then each later point is pulled to sit one segment length behind the point before it.
 * The initialized flag chooses between a caller-set anchor and a small idle drift, and snapToHead
 * clears that flag so the head settles where it is.
 */
package com.renriren.story.yegonghaolong;

public final class RopePhysics {
    public static final int SEGMENT_COUNT = 15;
    public static final float SEGMENT_LENGTH = 15.8f;

    public final float[] xs = new float[SEGMENT_COUNT];
    public final float[] ys = new float[SEGMENT_COUNT];
    /**
     * Heading in radians from point 1 to point 0, recomputed at the end of every simulate call.
     */
    public float angle;
    public float anchorX;
    public float anchorY;
    public float velocityX;
    public float velocityY;
    public boolean initialized;

    public void placeAt(float x, float y) {
        anchorX = x;
        anchorY = y;
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            xs[i] = x - i * SEGMENT_LENGTH;
            ys[i] = y + FishPainter.getWaveHeight(i);
        }
        angle = 0f;
        velocityX = 0f;
        velocityY = 0f;
        initialized = false;
    }

    public void clampAnchor(float x, float y, float width, float height) {
        anchorX = Math.max(75f, Math.min(width - 62f, x));
        anchorY = Math.max(136f, Math.min(height - 165f, y));
        initialized = true;
    }

    public void snapToHead() {
        initialized = false;
        anchorX = xs[0];
        anchorY = ys[0];
    }

    public void simulate(float dt, float time, float width, float height) {
        // Clamps the step to 0..0.05 s so a long frame gap cannot fling the head; zero or negative
        // steps change nothing.
        dt = Math.max(0f, Math.min(dt, 0.05f));
        if (dt <= 0f) return;
        // Without an explicit anchor the head drifts gently around its current spot.
        if (!initialized) {
            anchorX = xs[0] + (float) Math.sin(time * 0.75) * 0.13f;
            anchorY = ys[0] + (float) Math.sin(time * 1.65) * 0.17f;
        }
        // Desired speed is five times the offset, capped: an anchor 100 px to the right gives 500,
        // clipped to 230.
        float targetVX = Math.max(-230f, Math.min(230f, (anchorX - xs[0]) * 5f));
        float targetVY = Math.max(-215f, Math.min(215f, (anchorY - ys[0]) * 5f));
        // At dt = 0.016 the blend is 0.152, so velocity closes about 15% of the gap to the target
        // each frame.
        float blend = Math.min(1f, dt * 9.5f);
        velocityX += (targetVX - velocityX) * blend;
        velocityY += (targetVY - velocityY) * blend;
        xs[0] += velocityX * dt;
        ys[0] += velocityY * dt;
        xs[0] = Math.max(60f, Math.min(width - 55f, xs[0]));
        ys[0] = Math.max(132f, Math.min(height - 160f, ys[0]));

        // Pull each segment toward its predecessor and add a sideways wave further down the body.
        for (int i = 1; i < SEGMENT_COUNT; i++) {
            float dx = xs[i - 1] - xs[i];
            float dy = ys[i - 1] - ys[i];
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            if (distance < 0.0001f) continue;
            float error = distance - SEGMENT_LENGTH;
            // Stiffness falls along the body: at dt = 0.016 point 1 corrects about 19% of its
            // length error and point 14 about 14%.
            float strength = Math.min(1f, dt * (12f - i * 0.23f));
            xs[i] += dx / distance * error * strength;
            ys[i] += dy / distance * error * strength;
            if (i > 2) {
                float swirl = (float) Math.sin(time * 3.3 - i * 0.68f) * dt * 2.5f;
                // (-dy, dx) / distance is the unit normal to the link, so the swirl pushes points
                // sideways rather than along the chain.
                xs[i] += -dy / distance * swirl;
                ys[i] += dx / distance * swirl;
            }
        }
        angle = (float) Math.atan2(ys[0] - ys[1], xs[0] - xs[1]);
    }
}
