/*
 * Shared constants for the dance code: state codes, durations in milliseconds, named opaque ARGB
 * colours, several colour palettes and sentinel values, plus two easing helpers. The class only
 * holds static members and cannot be instantiated. clamp01 bounds a value to 0..1, and smoothstep
 * builds on it to give an eased curve that starts and ends flat.
 */
package com.renriren.dance.base;

public final class DanceMath {

    /**
     * Step or session state codes; the values run 0 to 3 in order.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;

    /**
     * Durations in milliseconds; the slow variant is 500 ms longer.
     */
    public static final long DURATION_MS = 3000L;
    public static final long DURATION_SLOW_MS = 3500L;

    /**
     * All colours here are ARGB ints with the alpha byte 0xff, so they draw fully opaque.
     */
    public static final int COLOR_INK = 0xff34c759;
    public static final int COLOR_WHITE = 0xffffffff;
    public static final int COLOR_SLATE = 0xff26c6da;

    public static final int COLOR_SUN = 0xffff3b30;
    public static final int COLOR_TANGERINE = 0xffff9500;
    public static final int COLOR_APRICOT = 0xffffcc00;
    public static final int COLOR_MAUVE = 0xff8d6e63;
    public static final int COLOR_NAVY = 0xff212121;
    public static final int COLOR_TEAL = 0xff32ade6;
    public static final int COLOR_ROSE = 0xffaf52de;
    public static final int COLOR_PEACH = 0xffff5fa2;
    public static final int COLOR_SAGE = 0xff9e9e9e;

    public static final int NO_ID = -100;
    public static final int NO_SLOT = -101;
    public static final int SLOT_LIMIT = 7;

    public static final int PERCENT_MAX = 100;

    /**
     * Main colour list, ordered by hue from reds through oranges, yellows, greens, blues and
     * purples to browns, grey and near-black.
     */
    public static final int[] PALETTE = new int[]{
            0xffff3b30,
            0xffff5252,
            0xffff6f61,
            0xffff5fa2,
            0xffff80ab,
            0xffff4081,
            0xffff9500,
            0xffff7043,
            0xffff8a00,
            0xffffb300,
            0xffffcc00,
            0xffffd54f,
            0xfffff176,
            0xffb8e986,
            0xff34c759,
            0xff66bb6a,
            0xff00c853,
            0xff26c6da,
            0xff00bcd4,
            0xff32ade6,
            0xff42a5f5,
            0xff5e97f6,
            0xff2979ff,
            0xff7e57c2,
            0xffaf52de,
            0xffab47bc,
            0xffe040fb,
            0xff8d6e63,
            0xff5d4037,
            0xff9e9e9e,
            0xff212121
    };

    /**
     * Short list of warm oranges and reds.
     */
    public static final int[] PALETTE_WARM = new int[]{
            0xffff7a1a,
            0xffff9800,
            0xffffb300,
            0xffff6f3c,
            0xffff5252
    };

    /**
     * Light tints, starting with white.
     */
    public static final int[] PALETTE_COOL = new int[]{
            0xffffffff,
            0xfffff176,
            0xffff80ab,
            0xff80deea,
            0xffa5d6a7,
            0xffffcc80,
            0xffd1c4e9
    };

    /**
     * Twelve strong colours, including white, grey and near-black.
     */
    public static final int[] PALETTE_ALT = new int[]{
            0xffff3b30,
            0xffff9500,
            0xffffcc00,
            0xff34c759,
            0xff32ade6,
            0xffaf52de,
            0xffff5fa2,
            0xff8d6e63,
            0xff212121,
            0xffffffff,
            0xff9e9e9e,
            0xff26c6da
    };

    /**
     * Two more than PALETTE_ALT's length: 12 + 2 = 14.
     */
    public static final int PALETTE_ALT_LIMIT = PALETTE_ALT.length + 2;

    private DanceMath() {
    }

    /**
     * Comparisons with NaN are false, so NaN passes through unchanged.
     */
    public static float clamp01(float value) {
        if (value < 0f) {
            return 0f;
        }
        if (value > 1f) {
            return 1f;
        }
        return value;
    }

    /**
     * Input is clamped first, so values outside 0..1 give 0 or 1. Example: 0.25 gives 0.0625 * 2.5
     * = 0.15625, and 0.5 gives 0.25 * 2 = 0.5.
     */
    public static float smoothstep(float value) {
        float x = clamp01(value);
        return x * x * (3f - 2f * x);
    }
}
