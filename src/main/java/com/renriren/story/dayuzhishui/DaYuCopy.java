/*
 * Holds the story's fixed display text as Unicode-escaped string constants, a ten-colour palette,
 * and a Line enum naming every caption. Callers pick a Line, by constant or through lineAt for the
 * colour choices, and textOf turns it into text. The first ten Line constants map by ordinal onto
 * COLOR_NAMES, which runs parallel to COLOR_VALUES, and every other constant has its own case. The
 * leading order of the enum is therefore a contract shared by lineAt, isColorLine, textOf and both
 * arrays.
 */
package com.renriren.story.dayuzhishui;

/** Shared dialogue, caption, and color labels for 大禹治水. */
public final class DaYuCopy {
    public static final String TITLE = "\u5927\u79b9\u6cbb\u6c34";
    public static final String SUBTITLE = "\u5927\u79b9\u6cbb\u6c34\uff0c\u548c\u5927\u79b9\u4e00\u8d77\u7ed9\u6d2a\u6c34\u627e\u51fa\u8def";
    public static final String INTERACTIVE_TITLE = "\u5927\u79b9\u6cbb\u6c34\u4e92\u52a8\u6545\u4e8b";
    public static final String START_LABEL = "\u5f00\u59cb";
    public static final String REPLAY_LABEL = "\u518d\u73a9\u4e00\u6b21";
    public static final String RETURN_BOOK_LABEL = "\u8fd4\u56de\u6545\u4e8b\u4e66";
    public static final String MY_MAP_LABEL = "\u6211\u7684\u6cbb\u6c34\u5730\u56fe";
    public static final String FOCUS_QUOTE =
        "\u9762\u5bf9\u56f0\u96be\u65f6\uff0c\u8981\u575a\u6301\u4e0d\u61c8\u3001\u5584\u4e8e\u601d\u8003\u3001\u56e2\u7ed3\u534f\u4f5c\uff0c\u7528\u66f4\u5408\u7406\u7684\u65b9\u6cd5\u89e3\u51b3\u95ee\u9898";

    /**
     * Ten ARGB colours with full alpha; entry i pairs with COLOR_NAMES[i] and with Line ordinal i,
     * so reordering any one of the three without the others mismatches swatch and label.
     */
    public static final int[] COLOR_VALUES = {
        0xFFA27757, // 土棕色
        0xFF80563F, // 栗棕色
        0xFFEFE1C4, // 亚麻米白
        0xFF608C98, // 靛青蓝
        0xFF858984, // 岩石灰
        0xFF83AB78, // 草木绿
        0xFF91CAE9, // 晴空蓝
        0xFFE8C678, // 金穗黄
        0xFFEBAAB8, // 桃花粉
        0xFFBCA8EA  // 薰衣草紫
    };
    /**
     * Same length and order as COLOR_VALUES; an eleventh colour would also need a new leading Line
     * constant and new bounds in lineAt and isColorLine.
     */
    public static final String[] COLOR_NAMES = {
        "\u571f\u68d5\u8272", "\u6817\u68d5\u8272", "\u4e9a\u9ebb\u7c73\u767d",
        "\u9752\u9edb\u84dd", "\u5ca9\u77f3\u7070", "\u8349\u6728\u7eff",
        "\u6674\u7a7a\u84dd", "\u91d1\u7a57\u9ec4", "\u6843\u82b1\u7c89", "\u85b0\u8863\u8349\u7d2b"
    };

    /**
     * No instances; every member is static.
     */
    private DaYuCopy() {}

    /**
     * Maps a picker index to its colour Line, clamping into 0..9 so out-of-range input never
     * throws: lineAt(12) gives COLOR_LAVENDER and lineAt(-3) gives COLOR_TAN. No caption line is
     * reachable this way, and values() builds a fresh array on each call.
     */
    public static Line lineAt(int index) {
        return Line.values()[Math.max(0, Math.min(9, index))];
    }

    /**
     * True exactly for the ten leading colour constants; the bound 10 must match the length of
     * COLOR_NAMES.
     */
    public static boolean isColorLine(Line line) { return line.ordinal() < 10; }

    /**
     * Colour lines return through COLOR_NAMES by ordinal before the switch, so the switch only has
     * to cover the caption constants. A null line throws NullPointerException at ordinal().
     */
    public static String textOf(Line line) {
        if (isColorLine(line)) return COLOR_NAMES[line.ordinal()];
        // Each of the 29 caption constants has its own case; the order of the cases need not
        // follow the enum.
        switch (line) {
            case COLORING: return "\u7ed9\u5927\u79b9\u6d82\u4e0a\u4f60\u559c\u6b22\u7684\u989c\u8272\u5427\uff01";
            case INTRO: return "\u5f88\u4e45\u5f88\u4e45\u4ee5\u524d\uff0c\u6709\u4e00\u4e2a\u4eba\uff0c\u540d\u53eb\u79b9\u3002";
            case FLOOD: return "\u79b9\u7684\u6751\u5e84\uff0c\u6d2a\u6c34\u6cdb\u6ee5\uff0c\u6df9\u6ca1\u4e86\u5927\u7247\u519c\u7530\u3002";
            case VILLAGE: return "\u6751\u5e84\u65c1\u8fb9\u4e5f\u79ef\u6ee1\u4e86\u6c34\u3002\u5927\u79b9\u51b3\u5b9a\u60f3\u529e\u6cd5\u6cbb\u7406\u6d2a\u6c34\u3002\u6309\u4f4f\u5927\u79b9\u5411\u524d\u8d70\u3002";
            case GUN_METHOD: return "\u4ee5\u524d\uff0c\u5927\u79b9\u7684\u7236\u4eb2\u9ca7\uff0c\u66fe\u7528\u7b51\u571f\u5824\u7684\u529e\u6cd5\u6321\u6c34\u3002";
            case BLOCK_START: return "\u6211\u4eec\u5148\u8bd5\u8bd5\u7b51\u571f\u5824\u7684\u529e\u6cd5\uff01\u8bf7\u628a\u77f3\u5934\u62d6\u5230\u6cb3\u91cc\u3002";
            case BLOCK_HIGH: return "\u6c34\u88ab\u6321\u4f4f\u4e86\uff0c\u5374\u8d8a\u79ef\u8d8a\u9ad8\uff0c\u6700\u7ec8\u51b2\u7834\u5824\u575d\uff0c\u6df9\u6ca1\u519c\u7530\u3002\u8fd9\u4e2a\u529e\u6cd5\u884c\u4e0d\u901a\u3002";
            case IDEA: return "\u5927\u79b9\u60f3\u5230\u4e86\u65b0\u529e\u6cd5\uff1a\u5bf9\u6d2a\u6c34\u8fdb\u884c\u758f\u5bfc\uff01";
            case GUIDE_WATER: return "\u6cbf\u7740\u4f4e\u4f4e\u7684\u6cb3\u5e8a\uff0c\u6162\u6162\u6316\u5f00\u6ce5\u571f\u5427\uff01\u6309\u4f4f\u5149\u5708\u5411\u524d\u6ed1\u52a8\u3002";
            case CHANNEL_OPEN: return "\u6210\u529f\u5566\uff01\u6cb3\u6c34\u987a\u7740\u65b0\u6cb3\u9053\u6d41\u51fa\u6765\u4e86\uff01";
            case HOME_FIRST: return "\u6cbb\u6c34\u7684\u8def\u4e0a\uff0c\u5927\u79b9\u7b2c\u4e00\u6b21\u7ecf\u8fc7\u81ea\u5df1\u7684\u5bb6\u3002\u8bf7\u70b9\u51fb\u5149\u5708\u3002";
            case HOME_MISSING: return "\u5927\u79b9\u7ad9\u5728\u95e8\u53e3\u671b\u4e86\u671b\uff0c\u63a5\u7740\u8d76\u8def\u3002\u6309\u4f4f\u5927\u79b9\u5411\u524d\u51fa\u53d1\u3002";
            case ROCK_GUIDE: return "\u5927\u77f3\u5934\u6321\u4f4f\u4e86\u6cb3\u9053\uff0c\u628a\u77f3\u5934\u62d6\u5230\u5cb8\u8fb9\u5427\uff01";
            case HOME_SECOND: return "\u7b2c\u4e8c\u6b21\u5927\u79b9\u53c8\u7ecf\u8fc7\u4e86\u81ea\u5df1\u7684\u5bb6\u3002\u8bf7\u70b9\u51fb\u5149\u5708\u3002";
            case MOUNTAIN: return "\u524d\u9762\u7684\u5c71\u8c37\uff0c\u8fd8\u9700\u8981\u758f\u901a\u6c34\u8def\u3002\u6309\u4f4f\u5149\u5708\u5411\u524d\u6ed1\u52a8\u3002";
            case CHANNEL_CONNECT: return "\u628a\u4e24\u6bb5\u6cb3\u9053\u8fde\u63a5\u8d77\u6765\u5427\uff01\u6309\u4f4f\u5149\u5708\u5411\u524d\u6ed1\u52a8\u3002";
            case HOME_THIRD: return "\u7b2c\u4e09\u6b21\u5927\u79b9\u7ecf\u8fc7\u81ea\u5df1\u7684\u5bb6\uff0c\u8fd8\u662f\u6ca1\u6709\u8fdb\u5bb6\u95e8\u3002";
            case YEARS_PASS: return "\u4e00\u5e74\u53c8\u4e00\u5e74\uff0c\u5927\u79b9\u548c\u5927\u5bb6\u4e0d\u65ad\u758f\u901a\u6cb3\u9053\u3002\u8bf7\u70b9\u51fb\u5149\u5708\u3002";
            case HOME_KEEP_GOING: return "\u4ed6\u60f3\u65e9\u4e00\u70b9\u6cbb\u7406\u6d2a\u6c34\u3002\u6309\u4f4f\u5927\u79b9\u5411\u524d\u51fa\u53d1\u3002";
            case FINAL_GUIDE: return "\u53ea\u5dee\u6700\u540e\u4e00\u6bb5\uff0c\u6cb3\u6c34\u5c31\u80fd\u758f\u5bfc\u51fa\u53bb\u5566\uff01\u6309\u4f4f\u5149\u5708\u5411\u524d\u6ed1\u52a8\u3002";
            case WATER_TO_SEA: return "\u592a\u597d\u4e86\uff01\u6d2a\u6c34\u7ec8\u4e8e\u987a\u7740\u6cb3\u9053\u758f\u5bfc\u51fa\u53bb\u4e86\uff01";
            case FLOOD_RECEDES: return "\u6751\u5e84\u65c1\u8fb9\u7684\u6c34\u9000\u4e0b\u53bb\u4e86\uff01";
            case RECOVERY: return "\u8ba9\u6211\u4eec\u6765\u64ad\u79cd\u5427\uff01\u628a\u5c0f\u79cd\u5b50\u62d6\u5230\u7530\u91cc\u3002";
            case SEED_PLANTED: return "\u5c0f\u79cd\u5b50\u5df2\u7ecf\u79cd\u4e0b\u5566\uff01";
            case WATER_SEED: return "\u70b9\u51fb\u5149\u5708\uff0c\u518d\u6d47\u70b9\u6c34\uff01";
            case SUCCESS: return "\u7ecf\u8fc7\u591a\u5e74\u7684\u52aa\u529b\uff0c\u5927\u79b9\u5e26\u9886\u5927\u5bb6\uff0c\u7ec8\u4e8e\u6cbb\u7406\u4e86\u6d2a\u6c34\u3002\u70b9\u51fb\u5149\u5708\u3002";
            case FAMILY: return "\u5927\u79b9\u7ec8\u4e8e\u548c\u5bb6\u4eba\u56e2\u805a\u3002";
            case COMPLETE: return "\u8fd9\u5c31\u662f\u5927\u79b9\u6cbb\u6c34\u7684\u6545\u4e8b\u3002\u4ed6\u544a\u8bc9\u6211\u4eec\u9762\u5bf9\u56f0\u96be\u65f6\uff0c\u8981\u575a\u6301\u4e0d\u61c8\u3001\u5584\u4e8e\u601d\u8003\u3001\u56e2\u7ed3\u534f\u4f5c\uff0c\u7528\u66f4\u5408\u7406\u7684\u65b9\u6cd5\u89e3\u51b3\u95ee\u9898\u3002";
            case MAP_PREVIEW: return "\u8fd9\u5c31\u662f\u4f60\u548c\u5927\u79b9\u4e00\u8d77\u5b8c\u6210\u7684\u6cbb\u6c34\u5730\u56fe\uff01";
            default: return "";
        }
    }

    /**
     * The ten COLOR_ constants must stay first and in palette order, because their ordinals index
     * both arrays; the caption constants may follow in any order, since textOf switches on them by
     * name.
     */
    public enum Line {
        COLOR_TAN, COLOR_CHESTNUT, COLOR_LINEN, COLOR_INDIGO, COLOR_STONE,
        COLOR_GRASS, COLOR_SKY, COLOR_GOLD, COLOR_PINK, COLOR_LAVENDER,
        COLORING, INTRO, FLOOD, VILLAGE, GUN_METHOD, BLOCK_START, BLOCK_HIGH, IDEA,
        GUIDE_WATER, CHANNEL_OPEN, ROCK_GUIDE, MOUNTAIN, CHANNEL_CONNECT, HOME_FIRST,
        HOME_SECOND, HOME_THIRD, HOME_MISSING, HOME_KEEP_GOING, YEARS_PASS,
        FINAL_GUIDE, WATER_TO_SEA, FLOOD_RECEDES, RECOVERY, SEED_PLANTED, WATER_SEED,
        SUCCESS, FAMILY, COMPLETE, MAP_PREVIEW
    }
}
