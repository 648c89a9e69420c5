/*
 * Three parallel tables that share one index: a color value, its display label and its key;
 * DEFAULT_INDEX picks the entry 0xFF212121 / color_black.
 */
package com.renriren.draw.letter;

final class LetterColors {
    static final int[] COLORS = {
            0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00, 0xFF34C759,
            0xFF32ADE6, 0xFFAF52DE, 0xFFFF5FA2, 0xFF8D6E63,
            0xFF212121, 0xFF9E9E9E
    };
    static final String[] COLOR_LABELS = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "粉色", "棕色", "黑色", "灰色"};
    static final String[] COLOR_KEYS = {
            "color_red", "color_orange", "color_yellow", "color_green", "color_blue",
            "color_purple", "color_pink", "color_brown", "color_black", "color_gray"
    };
    static final int DEFAULT_INDEX = 8;

    private LetterColors() {
    }
}
