/*
 * Holds a fixed table of four-int palettes (fill, outline, glow, shadow) and builds one immutable
 * ColorPalette per row when the class loads. It also offers static helpers on packed ARGB ints:
 * forIndex clamps a lookup into the table, withAlpha replaces a color's alpha byte, and blend
 * mixes two colors.
 */
package com.renriren.story.letter;

public final class ColorPalette {
    /**
     * Each row lists the constructor arguments in the order fill, outline, glow, shadow. A row
     * with fewer than four values makes the static block throw while the class loads.
     */
    private static final int[][] rawColors = {
            {-2847643, -7908558, -3879, -6370159},
            {-3046229, -8565648, -5647, -7353397},
            {-2844823, -7906754, -5416, -4859742},
            {-8344137, -12488830, -1574662, -6302020},
            {-9195882, -13144485, -1903129, -8533576},
            {-10046294, -13275536, -2033426, -7615048},
            {-5722778, -9472969, -3112, -7095161},
            {-7430448, -11310436, -1379841, -1065851},
            {-10769785, -13603497, -2230810, -8861789},
            {-8998436, -12750950, -1772033, -5057041},
            {-2908837, -7775432, -3887, -4859767},
            {-4158638, -8366798, -4657, -1391231},
            {-7293078, -11373258, -1181479, -5056126},
            {-10045759, -13273469, -1902084, -7808556},
            {-3038884, -8365265, -3632, -1653896},
            {-8800816, -12227187, -1377793, -3807504},
            {-4939415, -8886475, -2598, -3680627},
            {-8996725, -12683172, -1050147, -6563400},
            {-8995898, -13079172, -1705220, -5774129},
            {-7760444, -12100206, -1511425, -6441253},
            {-10963778, -14127227, -2098951, -7677732},
            {-7165499, -11310197, -1444609, -3090194},
            {-7232307, -11837297, -1183489, -4931606},
            {-3961767, -7973325, -4651, -2049155},
            {-6965561, -11505790, -1180929, -4269336},
            {-5926956, -9938278, -922113, -12412}
    };
    /**
     * Sizing from rawColors works because static initializers run in textual order, so rawColors
     * is already assigned here.
     */
    private static final ColorPalette[] palettes = new ColorPalette[rawColors.length];
    public final int fill;
    public final int outline;
    public final int glow;
    public final int shadow;

    static {
        for (int i = 0; i < rawColors.length; i++) {
            palettes[i] = new ColorPalette(
                    rawColors[i][0],
                    rawColors[i][1],
                    rawColors[i][2],
                    rawColors[i][3]);
        }
    }

    private ColorPalette(int fill, int outline, int glow, int shadow) {
        this.fill = fill;
        this.outline = outline;
        this.glow = glow;
        this.shadow = shadow;
    }

    /**
     * Alpha is clamped to 0..255 before it is shifted into the top byte, so 300 gives 255 and -5
     * gives 0. The low 24 bits of color are kept as they are.
     */
    public static int withAlpha(int color, int alpha) {
        return Math.max(0, Math.min(255, alpha)) << 24 | (color & 0xffffff);
    }

    /**
     * Any int is accepted: -3 returns the first palette, and an index past the end returns the
     * last one.
     */
    public static ColorPalette forIndex(int index) {
        return palettes[Math.max(0, Math.min(palettes.length - 1, index))];
    }

    /**
     * Each channel is mixed linearly after progress is clamped to 0..1. For example, red 0 to 200
     * at progress 0.25 gives 0*0.75 + 200*0.25 = 50. Results stay within 0..255.
     */
    public static int blend(int start, int end, float progress) {
        float value = Math.max(0f, Math.min(1f, progress));
        float inverse = 1f - value;
        // The alpha of both inputs is ignored, so the result is always opaque.
        int alpha = 255;
        int red = Math.round(((start >> 16) & 0xff) * inverse + ((end >> 16) & 0xff) * value);
        int green = Math.round(((start >> 8) & 0xff) * inverse + ((end >> 8) & 0xff) * value);
        int blue = Math.round((start & 0xff) * inverse + (end & 0xff) * value);
        return alpha << 24 | red << 16 | green << 8 | blue;
    }
}
