/*
 * Effect subclass carrying only a radius field, default 1, set by callers.
 */
package com.miratix.sketches;

public final class NeighborhoodParams extends EffectBase {
    int radius = 1;

    public NeighborhoodParams() {
    }
}
