package com.renriren.story.wangmeizhike;

/** The water bag's colouring and water state: eight paintable cells, the chosen swatch and the water level. */
public final class PaintState {
    public static final int CELL_COUNT = 8;
    /** Cell colours before painting (bag, rim, bottom, sides, cord, plum, cap, knot). */
    public final int[] colors = {0xFFF3E3C4, 0xFFE9D3AE, 0xFFE2C79C, 0xFFEAD8B8, 0xFFEAD8B8, 0xFFC7D9A8, 0xFFD9C2A0, 0xFFF6EBD3};
    /** Index into WangMeiCopy.COLOR_VALUES. */
    public int colorIndex;
    /** Bit i set once cell i is painted. */
    public int painted;
    /** Share of cells painted, 0..1. */
    public float fill = 0.12f;
    /** 1 = full bag, 0 = empty. */
    public float waterLevel = 1f;
    public float intensity = 1f;

    public void fillCell(int cell, int color) {
        if (cell < 0 || cell >= CELL_COUNT) return;
        colors[cell] = color;
        painted |= 1 << cell;
        fill = Math.max(fill, Integer.bitCount(painted) / (float) CELL_COUNT);
    }

    /** A replay fills the bag again; the painted colours stay, as when a finished story reopens. */
    public void reset() {
        waterLevel = 1f;
    }
}
