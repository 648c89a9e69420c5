package com.renriren.story.yanerdaoling;

/**
 * The three garden animals. A bell ring sends each one running out of the visible garden; once
 * the ring's duration has passed they come back to their home spots. Positions are world x
 * coordinates; homeY is the offset from the ground line.
 */
final class YanErGardenAnimalRuntime {
    enum Kind { DOVE, PUPPY, FROG }

    enum State { HOME, LEAVING, AWAY, RETURNING }

    private static final float TURN_SECONDS = 0.35f;
    private static final float RETURN_SECONDS = 1.6f;

    static final class GardenAnimal {
        final Kind kind;
        final float homeX;
        final float homeY;
        private final boolean homeMirrored;
        private final float escapeSide;
        State state = State.HOME;
        float x;
        float lift;
        /** Seconds spent in the current move. */
        float elapsed;
        float duration = 1f;
        float startX;
        float targetX;
        /** Engine time at which the ring that sent the animal away has died out. */
        float maxReach;
        /** Activity 0..1: 1 while the animal moves, 0 at rest. */
        float alpha;
        /** Turning progress 0..1; 1 means facing fully in the mirrored direction. */
        float flip = 1f;
        boolean mirrored;

        GardenAnimal(Kind kind, float homeX, float homeY, boolean homeMirrored, float escapeSide) {
            this.kind = kind;
            this.homeX = homeX;
            this.homeY = homeY;
            this.homeMirrored = homeMirrored;
            this.escapeSide = escapeSide;
            reset();
        }

        float getAlpha() {
            return alpha;
        }

        void reset() {
            state = State.HOME;
            x = homeX;
            startX = homeX;
            targetX = homeX;
            lift = 0f;
            elapsed = 0f;
            duration = 1f;
            maxReach = 0f;
            alpha = 0f;
            flip = 1f;
            mirrored = homeMirrored;
        }

        void startLeaving(float now, float ringDuration, float left, float right) {
            if (state == State.HOME || state == State.RETURNING) {
                mirrored = !homeMirrored;
                flip = 0f;
            }
            state = State.LEAVING;
            startX = x;
            targetX = escapeSide > 0f ? right + 160f : left - 160f;
            elapsed = 0f;
            duration = ringDuration;
            // A later ring keeps the animal away until that ring has died out too.
            maxReach = Math.max(maxReach, now + ringDuration);
            alpha = 1f;
        }

        void update(float seconds, float now) {
            if (state == State.HOME) return;
            elapsed += seconds;
            flip = Math.min(1f, flip + seconds / TURN_SECONDS);
            if (state == State.LEAVING) {
                // The run takes the first 45% of the ring's duration.
                float p = YanErStoryEngine.clamp(elapsed / (duration * 0.45f), 0f, 1f);
                x = startX + (targetX - startX) * YanErStoryEngine.smoothstep(p);
                lift = liftAt(p, 1f);
                if (p >= 1f) { state = State.AWAY; alpha = 0f; }
            } else if (state == State.AWAY) {
                if (now >= maxReach) {
                    state = State.RETURNING;
                    startX = x;
                    elapsed = 0f;
                    mirrored = homeMirrored;
                    flip = 0f;
                    alpha = 1f;
                }
            } else if (state == State.RETURNING) {
                float p = YanErStoryEngine.clamp(elapsed / RETURN_SECONDS, 0f, 1f);
                x = startX + (homeX - startX) * YanErStoryEngine.smoothstep(p);
                lift = liftAt(p, 1f - p);
                if (p >= 1f) reset();
            }
        }

        private float liftAt(float progress, float height) {
            switch (kind) {
                case DOVE: return 140f * height;
                case FROG: return Math.abs((float) Math.sin(progress * Math.PI * 3f)) * 40f;
                default: return 0f;
            }
        }
    }

    final GardenAnimal dove = new GardenAnimal(Kind.DOVE, 180f, 0f, true, 1f);
    final GardenAnimal puppy = new GardenAnimal(Kind.PUPPY, 630f, 0f, false, 1f);
    final GardenAnimal frog = new GardenAnimal(Kind.FROG, 240f, 12f, false, -1f);
    private float left = 0f;
    private float right = 1120f;

    /** Visible world range; runaways leave past its edges. */
    void setBounds(float left, float right) {
        this.left = Math.min(left, right);
        this.right = Math.max(left, right);
    }

    void resetAll() {
        dove.reset();
        puppy.reset();
        frog.reset();
    }

    void startLeavingAll(float now, float ringDuration) {
        dove.startLeaving(now, ringDuration, left, right);
        puppy.startLeaving(now, ringDuration, left, right);
        frog.startLeaving(now, ringDuration, left, right);
    }

    void updateAll(float seconds, float now) {
        dove.update(seconds, now);
        puppy.update(seconds, now);
        frog.update(seconds, now);
    }

    boolean allHome() {
        return dove.state == State.HOME && puppy.state == State.HOME && frog.state == State.HOME;
    }
}
