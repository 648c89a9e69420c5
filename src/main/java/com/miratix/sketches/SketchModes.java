/*
 * Defines three mode codes, 0 to 2, as non-final statics.
 */
package com.miratix.sketches;

public class SketchModes extends EffectBase {
    public static int MODE_NONE = 0;
    public static int MODE_PENCIL = 1;
    public static int MODE_SHADE = 2;

    public SketchModes() {
    }
}
