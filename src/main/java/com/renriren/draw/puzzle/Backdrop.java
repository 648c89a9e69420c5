/*
 * Gives each grid cell a fixed style from its row-major index, row × columns + column, with
 * negative inputs treated as 0 and columns as at least 1. The shape cycles through 0–3, the motif
 * count through 1–3, and the color comes from a 25-entry palette.
 */
package com.renriren.draw.puzzle;

final class Backdrop {
    private static final int[] COLORS = new int[] {
            0xFFFFE3EA,
            0xFFFFE9D5,
            0xFFFFF3C9,
            0xFFEAF6D5,
            0xFFD9F4E4,
            0xFFD8F3F2,
            0xFFD9EEFF,
            0xFFE1E5FF,
            0xFFEDDEFF,
            0xFFF9DFF2,
            0xFFFFDFD3,
            0xFFFFEAC2,
            0xFFF5F3C4,
            0xFFE1F3CF,
            0xFFD2F1E8,
            0xFFD2EBF6,
            0xFFD9E2F7,
            0xFFE6DCF5,
            0xFFF4D9E8,
            0xFFFFDDD9,
            0xFFFFE5BB,
            0xFFEEF0C1,
            0xFFD9EFD0,
            0xFFCFEDEA,
            0xFFD3E5FA
    };

    private Backdrop() {
    }

    static int shapeAt(int row, int column, int columns) {
        return (Math.max(0, row) * Math.max(1, columns) + Math.max(0, column)) % 4;
    }

    static int countAt(int row, int column, int columns) {
        return 1 + ((Math.max(0, row) * Math.max(1, columns) + Math.max(0, column)) % 3);
    }

    static int colorAt(int row, int column, int columns) {
        // Because 7 and 25 share no factor, any 25 consecutive cells get 25 different colors; for
        // example, index 4 maps to 28 % 25 = 3.
        int index = (Math.max(0, row) * Math.max(1, columns) + Math.max(0, column)) * 7;
        return COLORS[index % COLORS.length];
    }
}
