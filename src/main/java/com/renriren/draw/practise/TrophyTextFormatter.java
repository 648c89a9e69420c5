/*
 * Formats the daily trophy count for display: a score label, a status message, a wall title, font
 * sizes that shrink as the label grows longer, and a count capped to the ten wall slots.
 */
package com.renriren.draw.practise;

final class TrophyTextFormatter {
    static final int MAX_WALL_SLOTS = 10;

    private TrophyTextFormatter() {
    }

    /**
     * The label "100 × n" has six characters before the number; each character past ten lowers the
     * size by half a point, so count 1234567 (13 characters) gives 17.5, and the size never drops
     * below 11.
     */
    static float trophyFontSize(long count) {
        String text = formatScoreLabel(count);
        int overflow = Math.max(0, text.length() - 10);
        return Math.max(11f, 19f - overflow * 0.5f);
    }

    static String trophyMessage(long count) {
        if (count <= 0) {
            return "今天还没有奖杯";
        }
        // Counts above 999,999 switch to a fixed message instead of printing the number; from 11
        // up to that limit the wall suffix is added, and 1 to 10 show only the count.
        if (count > 999_999) {
            return "今天获得超多奖杯 · 奖杯墙 10+";
        }
        String base = "今天获得 " + count + " 个奖杯";
        if (isOverTen(count)) {
            base += " · 奖杯墙 10+";
        }
        return base;
    }

    static boolean isOverTen(long count) {
        return count > MAX_WALL_SLOTS;
    }

    /**
     * Counts of 0 or less show as 1, so the label always holds a positive multiplier.
     */
    static String formatScoreLabel(long count) {
        return "100 × " + Math.max(1L, count);
    }

    /**
     * Same rule as trophyFontSize with a larger scale: 0.7 points per extra character from 24,
     * never below 13, so the 13-character label gives 21.9.
     */
    static float trophyFontSizeLarge(long count) {
        String text = formatScoreLabel(count);
        int overflow = Math.max(0, text.length() - 10);
        return Math.max(13f, 24f - overflow * 0.7f);
    }

    static String wallLabel(long count) {
        if (isOverTen(count)) {
            return "超级奖杯墙  10+";
        }
        return "今日满分奖杯";
    }

    /**
     * Clamping in long before the cast keeps huge counts from wrapping; 25 gives 10 and a negative
     * count gives 0.
     */
    static int clampedTrophyCount(long count) {
        if (count <= 0) {
            return 0;
        }
        return (int) Math.min((long) MAX_WALL_SLOTS, count);
    }
}
