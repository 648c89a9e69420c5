/*
 * Moves a chain of fifteen points that trails a target. setTarget or an idle sine drift sets the
 * head target, and simulate steers point 0 toward it with a clamped, smoothed velocity. Each later
 * point is then pulled toward SPACING from its predecessor, with a sideways wave added.
 * FlockRenderer reads xs, ys and the velocities: point 0 is used for catching and the last point
 * for the trail.
 */
package com.renriren.story.hualongdianjing;

public final class TailChain {
    public static final int SEGMENTS = 15;
    public static final float SPACING = 15.8f;

    public final float[] xs = new float[SEGMENTS];
    public final float[] ys = new float[SEGMENTS];
    public float angle;
    public float velocityX;
    public float velocityY;
    public float headX;
    public float headY;
    public boolean touched;

    public void setTarget(float x, float y, float viewWidth, float viewHeight) {
        // The target is clamped a few pixels inside the bounds that simulate applies to point 0.
        headX = Math.max(75f, Math.min(viewWidth - 62f, x));
        headY = Math.max(136f, Math.min(viewHeight - 165f, y));
        touched = true;
    }

    public void release() {
        touched = false;
        // Retargeting the current head position stops pursuit, so the head eases to rest.
        headX = xs[0];
        headY = ys[0];
    }

    public void reset(float startX, float startY) {
        headX = startX;
        headY = startY;
        for (int i = 0; i < SEGMENTS; i++) {
            xs[i] = startX - i * SPACING;
            // Points start in a horizontal line SPACING apart, each offset vertically by
            // DragonRenderer.getHeight(i).
            ys[i] = DragonRenderer.getHeight(i) + startY;
        }
        velocityX = velocityY = angle = 0f;
        touched = false;
    }

    public void simulate(float deltaTime, float dragonY, float viewWidth, float viewHeight) {
        // Steps are capped at 0.05 s so a long frame cannot overshoot; zero or negative steps do
        // nothing.
        final float dt = Math.max(0f, Math.min(deltaTime, 0.05f));
        if (dt <= 0f) return;

        if (!touched) {
            // When untouched, the head aims a fraction of a pixel from where it is, giving a
            // slight idle drift.
            headX = xs[0] + (float) Math.sin(0.75 * dragonY) * 0.13f;
            headY = ys[0] + (float) Math.sin(dragonY * 1.65) * 0.17f;
        }

        final float dx = headX - xs[0];
        final float dy = headY - ys[0];
        // Desired speed is five times the distance, capped: dx 100 asks for 500 and gets 230.
        final float desiredVelocityX = Math.max(-230f, Math.min(230f, dx * 5f));
        final float desiredVelocityY = Math.max(-215f, Math.min(215f, dy * 5f));
        // At dt 0.016, the velocity moves 15.2 percent of the way to the desired value.
        final float blend = Math.min(1f, dt * 9.5f);

        velocityX += (desiredVelocityX - velocityX) * blend;
        velocityY += (desiredVelocityY - velocityY) * blend;
        xs[0] += velocityX * dt;
        ys[0] += velocityY * dt;

        xs[0] = Math.max(60f, Math.min(viewWidth - 55f, xs[0]));
        ys[0] = Math.max(132f, Math.min(viewHeight - 160f, ys[0]));

        for (int i = 1; i < SEGMENTS; i++) {
            final float segX = xs[i - 1] - xs[i];
            final float segY = ys[i - 1] - ys[i];
            final float distance = (float) Math.sqrt(segX * segX + segY * segY);
            // Coincident points have no direction and are left in place.
            if (distance < 0.0001f) continue;
            final float gap = distance - SPACING;
            // Correction strength falls along the chain, from 11.77 dt at i = 1 to 8.78 dt at i =
            // 14, so the end lags more.
            final float stretchResist = Math.min(1f, dt * (12f - i * 0.23f));
            ys[i] += segY / distance * gap * stretchResist;
            xs[i] += segX / distance * gap * stretchResist;
            // The perpendicular wave starts at point 3, so the points nearest the head stay
            // straight.
            if (i > 2) {
                final float snake = (float) Math.sin(dragonY * 3.3 - i * 0.68f) * dt * 2.5f;
                xs[i] += -segY / distance * snake;
                ys[i] += segX / distance * snake;
            }
        }

        // Heading from point 1 to the head, in radians.
        angle = (float) Math.atan2(ys[0] - ys[1], xs[0] - xs[1]);
    }
}
