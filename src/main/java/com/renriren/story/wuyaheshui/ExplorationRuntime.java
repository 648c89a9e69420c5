package com.renriren.story.wuyaheshui;

/**
 * The objects tried in the jar before the pebbles: the leaf that floats on the water, and the
 * animation of the current try (the big stone flying back to the ground, or the leaf dropping in).
 */
public final class ExplorationRuntime {
    public enum Animation {
        NONE,
        BIG_RETURN,
        LEAF_DROP
    }

    /** Seconds of each animation, as the scene eases them. */
    private static final float BIG_RETURN_SECONDS = 0.78f;
    private static final float LEAF_DROP_SECONDS = 1.05f;

    public boolean leafDropped;
    public Animation animation = Animation.NONE;
    public float animTime;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public boolean isAnimating() {
        return animation != Animation.NONE;
    }

    /** The big stone does not fit the mouth: it flies from (x, y) back to where it was picked up. */
    void returnBigStone(float x, float y, float homeX, float homeY) {
        start(Animation.BIG_RETURN, x, y, homeX, homeY);
    }

    /** The leaf drops from (x, y) into the jar and floats there from then on. */
    void dropLeaf(float x, float y) {
        leafDropped = true;
        start(Animation.LEAF_DROP, x, y, x, y);
    }

    private void start(Animation next, float fromX, float fromY, float toX, float toY) {
        animation = next;
        animTime = 0f;
        startX = fromX;
        startY = fromY;
        endX = toX;
        endY = toY;
    }

    void advance(float dt) {
        if (animation == Animation.NONE) return;
        animTime += dt;
        float length = animation == Animation.BIG_RETURN ? BIG_RETURN_SECONDS : LEAF_DROP_SECONDS;
        if (animTime >= length) {
            animation = Animation.NONE;
            animTime = 0f;
        }
    }

    public void reset() {
        leafDropped = false;
        animation = Animation.NONE;
        animTime = 0f;
    }
}
