package util;

/**
 * The exhibition screens' colours: chip text and the festive palette.
 */
public final class ThemeColors {
    public static final int normalTextColor = 0xFF43354A;
    public static final int selectedTextColor = 0xFF6A3FB5;
    public static final int primary = 0xFFFF6FA8;
    public static final int secondary = 0xFFFFC93C;
    public static final int tertiary = 0xFF4FC3F7;
    public static final int accent = 0xFF7ED957;
    public static final int highlight = 0xFFFF9A3C;

    private ThemeColors() {
    }
}
