/*
 * Holds the seven paintable cell colours, the selected palette index, a bit mask of painted cells
 * and fading animation timers.
 */
package com.renriren.story.yugongyishan;

public final class PaintState {
    public static final int COLOR_COUNT = 7;

    public final int[] colors = {
            0xFFFFD17C, 0xFF81C5E8, 0xFFB9D6F5, 0xFF6B97D5,
            0xFFE5B37D, 0xFFD4A776, 0xFFF9E39E
    };

    public int selected;
    public int filledMask;
    public float shine;
    public float flash;
    public float fade;
    public boolean finished;

    /**
     * Bounds use colors.length, which is 7. Index 3 sets bit 0b1000 and restarts the 0.36 s flash.
     */
    public void paintCell(int index, int color) {
        if (index < 0 || index >= colors.length) return;
        colors[index] = color;
        filledMask |= 1 << index;
        flash = 0.36f;
    }

    public void reset() {
        int[] next = {
                0xFFFFD17C, 0xFF81C5E8, 0xFFB9D6F5, 0xFF6B97D5,
                0xFFE5B37D, 0xFFD4A776, 0xFFF9E39E
        };
        // The starting palette is copied into the existing final array, so anyone holding a
        // reference to colors sees the reset.
        System.arraycopy(next, 0, colors, 0, colors.length);
        selected = 0;
        filledMask = 0;
        flash = 0f;
        fade = 0f;
        shine = 0f;
        finished = false;
    }
}
