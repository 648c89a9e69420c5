/*
 * Simulates the bird's flight along a horizontal course. press and drag set a clamped target, and
 * update steers velocity toward it, moves the bird, and checks four waypoints. update returns the
 * index of a waypoint newly reached, or -1. smoothX is a lagged copy of flyX. Reaching the fourth
 * waypoint sets finished, which blocks input, and later updates only damp the motion.
 */
package com.renriren.story.banmennongfu;

public final class FlightModel {
    public float flyX = 180f, flyY = 365f, velocityX = 0f, velocityY = 0f;
    public float targetX, targetY;
    public boolean steering, held, finished, armed;
    public float facing = 1f;
    public float smoothX = 180f;
    public int reachedMask = 0;
    /**
     * Bit i of reachedMask marks waypoint i as reached.
     */
    public static final float[] WAYPOINT_X = {810f, 1710f, 2560f, 3280f};
    public static final float[] WAYPOINT_Y = {298f, 405f, 332f, 358f};
    public static final float LIMIT_X = 3280f;

    /**
     * held keeps steering on even next to the target, and armed enables the final waypoint. x can
     * target up to 3308, past the last waypoint.
     */
    public void press(float x, float y) {
        if (finished) return;
        targetX = SwipeTracker.clamp(x, 140f, 3308f);
        targetY = SwipeTracker.clamp(y, 204f, 548f);
        steering = true;
        held = true;
        armed = true;
    }

    public void release() {
        held = false;
        if (!finished) steering = false;
    }

    public void reset() {
        smoothX = 180f;
        flyX = 180f;
        flyY = 365f;
        velocityX = velocityY = 0f;
        facing = 1f;
        reachedMask = 0;
        armed = finished = steering = held = false;
        targetX = 180f;
        targetY = 365f;
    }

    /**
     * Drags at x of 3150 or more are ignored, so only a press can aim beyond that. held is cleared
     * so steering ends on arrival.
     */
    public void drag(float x, float y) {
        if (finished || x >= 3150f) return;
        targetX = SwipeTracker.clamp(x, 140f, 3150f);
        targetY = SwipeTracker.clamp(y, 204f, 548f);
        steering = true;
        held = false;
    }

    public int update(float rawDt) {
        // dt is limited to 0 to 0.05 s, so a long frame gap moves at most 0.05 s worth and a
        // negative value moves nothing.
        float dt = Math.min(0.05f, Math.max(0f, rawDt));
        if (finished) {
            velocityX *= Math.max(0f, 1f - dt * 6f);
            velocityY *= Math.max(0f, 1f - dt * 6f);
            steering = held = false;
            smoothX += (flyX - smoothX) * Math.min(1f, dt * 3.7f);
            return -1;
        }
        if (steering) {
            float dx = targetX - flyX, dy = targetY - flyY, dist = (float) Math.hypot(dx, dy);
            // The desired speed is 3.4 times the distance, held between 30 and 175. At 20 units
            // away that is 68, and at 100 away it is 340, capped to 175.
            float speed = Math.min(175f, Math.max(30f, dist * 3.4f));
            // At dt 0.05 the response is 0.25, so velocity closes a quarter of the gap to the
            // desired value each frame.
            float response = Math.min(1f, dt * 5f);
            velocityX += ((dist > 1f ? dx / dist * speed : 0f) - velocityX) * response;
            velocityY += ((dist > 1f ? dy / dist * speed : 0f) - velocityY) * response;
            if (dist < 17f && !held) {
                steering = false;
                velocityX *= 0.65f;
                velocityY *= 0.65f;
            }
        } else {
            // Without steering, velocity decays. At dt 0.05 it keeps 77.5% per frame.
            velocityX *= Math.max(0f, 1f - dt * 4.5f);
            velocityY *= Math.max(0f, 1f - dt * 4.5f);
        }
        flyX = SwipeTracker.clamp(flyX + velocityX * dt, 120f, 3318f);
        flyY = SwipeTracker.clamp(flyY + velocityY * dt, 204f, 548f);
        // Facing changes only above a speed of 8, so tiny drifts near zero don't flip the sprite.
        if (Math.abs(velocityX) > 8f) facing = velocityX > 0f ? 1f : -1f;
        smoothX += (flyX - smoothX) * Math.min(1f, dt * 3.7f);

        // A waypoint counts when within 105 units or when x passes to within 9 of it. Returning on
        // the first hit reports at most one waypoint per call.
        for (int i = 0; i < 3; i++) {
            int bit = 1 << i;
            if ((reachedMask & bit) == 0 && (Math.hypot(flyX - WAYPOINT_X[i], flyY - WAYPOINT_Y[i]) < 105f || flyX >= WAYPOINT_X[i] - 9f)) {
                reachedMask |= bit;
                return i;
            }
        }
        // The final waypoint counts only after the player has pressed at least once.
        if (armed && Math.hypot(flyX - WAYPOINT_X[3], flyY - WAYPOINT_Y[3]) <= 65f) {
            reachedMask |= 8;
            finished = true;
            steering = false;
            held = false;
            velocityX = velocityY = 0f;
            return 3;
        }
        return -1;
    }
}
