package com.renriren.story.kezhouqiujian;

/**
 * The little fish of the river: each swims to and fro across the water left of the bank, turning at
 * each end, and stays hidden while its lane would take it onto the bank.
 */
final class KiteMotion {
    static final class State {
        final float x;
        final boolean facingRight;
        final boolean visible;

        State(float x, boolean facingRight, boolean visible) {
            this.x = x;
            this.facingRight = facingRight;
            this.visible = visible;
        }
    }

    private KiteMotion() {
    }

    /** Fish `index` at `time` seconds in a scene `width` wide whose bank starts at screen x `bankX`. */
    static State stateAt(int index, float time, float width, float bankX) {
        float right = Math.min(width + 30f, bankX - 20f);
        float left = -30f;
        float span = right - left;
        if (span <= 40f) return new State(left, true, false);
        // Each fish has its own speed and start; one lap is there and back.
        float speed = 22f + index * 5f;
        float travel = (time * speed + index * 131f) % (2f * span);
        boolean outward = travel < span;
        float x = outward ? left + travel : right - (travel - span);
        return new State(x, outward, true);
    }
}
