/*
 * Holds one figure's ten zone colors and animation values; setColor recolors a zone and flags it
 * in mask, and advance moves phase and wobble forward by elapsed time.
 */
package com.renriren.story.qirenyoutian;

public final class Appearance {
    public static final int[] PALETTE = {
        0xff8acfc4, 0xffb7dfe0, 0xffa6d8e5,
        0xfffff1d3, 0xff6aa7a2, 0xfff6c37d, 0xff719fce, 0xff719fce,
        0xffa87f64, 0xffffcd73
    };
    /**
     * A per-instance copy, so recoloring never changes the shared PALETTE.
     */
    public final int[] colors = PALETTE.clone();
    public float spin;
    public float sway;
    public float tilt;
    public float wobble;
    public float phase;
    public float mood = 0.18f;
    public boolean excited;
    public int variant;
    public int mask;

    // mask 记录被改过颜色的部位
    public void setColor(int zone, int color) {
        if (zone < 0 || zone >= colors.length) return;
        colors[zone] = color;
        mask |= 1 << zone;
    }

    public void advance(float delta) {
        phase += delta; wobble += delta * (excited ? 10.2f : 1.6f);
    }
}
