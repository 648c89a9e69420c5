/*
 * Lists the shelf color themes, each bundling a lookup key, a title text color, and asset file
 * names for the nav bar, the footer and three rows of center, left and right shelf images. fromKey
 * maps a stored key back to its theme, and any unknown or null key falls back to GOLD.
 */
package com.renriren.book.shelf;

public enum ShelfSkin {

    /**
     * Arguments follow the constructor order: key, ARGB title color, nav, footer, then the center,
     * left and right files for rows 1, 2 and 3.
     */
    GOLD("gold", 0xFF4E342E, "gold-nav.webp", "gold-footer.webp", "gold-1.webp", "gold-1-left.webp", "gold-1-right.webp", "gold-2.jpg", "gold-2-left.webp", "gold-2-right.webp", "gold-3.jpg", "gold-3-left.webp", "gold-3-right.webp"),
    GREEN("green", 0xFF1B5E20, "green-nav.webp", "green-footer.webp", "green-1.webp", "green-1-left.webp", "green-1-right.webp", "green-2.jpg", "green-2-left.webp", "green-2-right.webp", "green-3.jpg", "green-3-left.webp", "green-3-right.webp"),
    RED("red", 0xFFB71C1C, "red-nav.webp", "red-footer.webp", "red-1.webp", "red-1-left.webp", "red-1-right.webp", "red-2.jpg", "red-2-left.webp", "red-2-right.webp", "red-3.jpg", "red-3-left.webp", "red-3-right.webp"),
    SILVER("silver", 0xFF263238, "silver-nav.webp", "silver-footer.webp", "silver-1.webp", "silver-1-left.webp", "silver-1-right.webp", "silver-2.jpg", "silver-2-left.webp", "silver-2-right.webp", "silver-3.jpg", "silver-3-left.webp", "silver-3-right.webp"),
    YELLOW("yellow", 0xFF6D4C41, "yellow-nav.webp", "yellow-footer.webp", "yellow-1.webp", "yellow-1-left.webp", "yellow-1-right.webp", "yellow-2.jpg", "yellow-2-left.webp", "yellow-2-right.webp", "yellow-3.jpg", "yellow-3-left.webp", "yellow-3-right.webp");

    public final String key;
    /**
     * Packed ARGB color; the 0xFF prefix makes it fully opaque.
     */
    public final int titleTextColor;

    // ⭐ 资源文件名
    public final String navFile;       // 顶部导航背景
    public final String footerFile;    // 底部 Tab 背景

    // ⭐ 三排背景：中间 + 两边，其中第一排是nav下面的第一格
    public final String row1CenterFile;
    public final String row1LeftFile;
    public final String row1RightFile;

    public final String row2CenterFile;
    public final String row2LeftFile;
    public final String row2RightFile;

    public final String row3CenterFile;
    public final String row3LeftFile;
    public final String row3RightFile;

    ShelfSkin(
            String key,
            int titleTextColor,
            String navFile,
            String footerFile,
            String row1CenterFile,
            String row1LeftFile,
            String row1RightFile,
            String row2CenterFile,
            String row2LeftFile,
            String row2RightFile,
            String row3CenterFile,
            String row3LeftFile,
            String row3RightFile
    ) {
        this.key = key;
        this.titleTextColor = titleTextColor;
        this.navFile = navFile;
        this.footerFile = footerFile;
        this.row1CenterFile = row1CenterFile;
        this.row1LeftFile = row1LeftFile;
        this.row1RightFile = row1RightFile;
        this.row2CenterFile = row2CenterFile;
        this.row2LeftFile = row2LeftFile;
        this.row2RightFile = row2RightFile;
        this.row3CenterFile = row3CenterFile;
        this.row3LeftFile = row3LeftFile;
        this.row3RightFile = row3RightFile;
    }

    /**
     * Matching is exact and case-sensitive, so "green" gives GREEN, while "Green" or null falls
     * through to GOLD.
     */
    public static ShelfSkin fromKey(String key) {
        for (ShelfSkin item : values()) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        return GOLD;
    }
}
