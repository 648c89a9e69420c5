package com.miratix.sketches;

/**
 * Base of the effect classes; name is always "Effect".
 */
public abstract class EffectBase {
    public final String name;

    public EffectBase() {
        this.name = "Effect";
    }
}
