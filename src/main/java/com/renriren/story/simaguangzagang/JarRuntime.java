package com.renriren.story.simaguangzagang;

/**
 * The water jar: intact, cracked by the stone (the crack grows until it opens), then broken, when
 * the water runs out of the hole into a puddle.
 */
public final class JarRuntime {
    public enum Damage {
        INTACT,
        CRACKED,
        OPENING,
        BROKEN
    }

    /** Seconds for the crack to run across the jar. */
    private static final float CRACK_SECONDS = 1.6f;
    /** The water left in a drained jar. */
    private static final float EMPTY = 0.08f;

    public Damage damage = Damage.INTACT;
    /** 0..1 while the crack runs; a broken jar keeps it at 1 or past it. */
    public float crackProgress;
    /** Water left in the jar, 1 = full. */
    public float integrity = 1f;
    /** How far the puddle has spread, 0..1. */
    public float splashLevel;
    /** Water leaving the jar per second right now. */
    public float spillRate;

    public float getCrackRatio() {
        return damage == Damage.INTACT ? 0f : Math.max(0f, Math.min(1f, crackProgress));
    }

    /** The stone hits the jar: a crack starts. */
    void strike() {
        if (damage == Damage.INTACT) {
            damage = Damage.CRACKED;
            crackProgress = 0.12f;
        }
    }

    /** The jar breaks open and the water starts running out. */
    void shatter() {
        damage = Damage.BROKEN;
        crackProgress = Math.max(crackProgress, 1f);
    }

    void update(float dt) {
        if (damage == Damage.CRACKED) {
            crackProgress = Math.min(1f, crackProgress + dt / CRACK_SECONDS);
            if (crackProgress >= 1f) damage = Damage.OPENING;
        } else if (damage == Damage.BROKEN) {
            // The fuller the jar, the faster it runs out.
            spillRate = integrity > EMPTY ? 0.45f * integrity : 0f;
            integrity = Math.max(EMPTY, integrity - spillRate * dt);
            splashLevel = Math.min(0.95f, splashLevel + spillRate * dt * 1.4f);
        }
    }

    void reset() {
        damage = Damage.INTACT;
        crackProgress = 0f;
        integrity = 1f;
        splashLevel = 0f;
        spillRate = 0f;
    }
}
