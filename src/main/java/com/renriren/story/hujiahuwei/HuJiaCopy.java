/*
 * Holds the story's fixed display text and palette and maps each story line to its text. Line
 * lists the narrated steps first and ten COLOR_ constants last. colorLineAt and isColorLine rely
 * on the color constants staying last, and textFor finds a color line's COLOR_NAMES entry by the
 * same ordinal offset. COLOR_VALUES and COLOR_NAMES are parallel ten-element arrays indexed like
 * those lines.
 */
package com.renriren.story.hujiahuwei;

public final class HuJiaCopy {
    /**
     * The private constructor stops instantiation; only the static members are used.
     */
    private HuJiaCopy() {}

    public static final String TITLE = "\u72d0\u5047\u864e\u5a01"; //狐假虎威
    public static final String START_LABEL = "\u5f00\u59cb"; //开始
    public static final String REPLAY_LABEL = "\u518d\u73a9\u4e00\u6b21"; //再玩一次
    public static final String STORY_SUMMARY = "\u72d0\u72f8\u88ab\u8001\u864e\u6293\u4f4f\u540e\uff0c\u8c0e\u79f0\u81ea\u5df1\u662f\u5929\u5e1d\u6d3e\u6765\u7684\u767e\u517d\u4e4b\u738b\uff0c\u501f\u8001\u864e\u7684\u5a01\u98ce\u5413\u8dd1\u68ee\u6797\u91cc\u7684\u52a8\u7269\uff0c\u8001\u864e\u4fe1\u4ee5\u4e3a\u771f\uff0c\u6700\u540e\u653e\u8d70\u4e86\u72d0\u72f8";
    public static final String MORAL = "\u4e0d\u8981\u9760\u522b\u4eba\u52bf\u529b\u6b3a\u8d1f\u4eba\uff0c\u4e5f\u8981\u5b66\u4f1a\u770b\u6e05\u771f\u76f8\uff0c\u9760\u771f\u672c\u4e8b\u8d62\u5f97\u5c0a\u91cd"; //不要靠别人势力欺负人，也要学会看清真相，靠真本事赢得尊重
    public static final String TAGLINE = "\u72d0\u5047\u864e\u5a01\uff0c\u753b\u4e00\u53ea\u5a01\u98ce\u5c0f\u864e\uff0c\u63a2\u7d22\u68ee\u6797\u91cc\u7684\u79d8\u5bc6"; //狐假虎威，画一只威风小虎，探索森林里的秘密
    public static final String BOOK_DESCRIPTION = "\u72d0\u5047\u864e\u5a01\u4f1a\u52a8\u6545\u4e8b\u4e66\uff0c\u6d82\u8272\u5c0f\u8001\u864e\uff0c\u8ddf\u968f\u72d0\u72f8\u63a2\u7d22\u68ee\u6797"; //狐假虎威会动故事书，涂色小老虎，跟随狐狸探索森林

    /**
     * Holds ten entries, one for each COLOR_NAMES entry and each COLOR_ Line constant, matched by
     * index.
     */
    public static final int[] COLOR_VALUES = {0xFFFFC96D,0xFFFF927C,0xFFA29BEA,0xFF8ACBF2,0xFF97D8AD,0xFFF1AED6,0xFFB4DA83,0xFFFFAB68,0xFFFCF0DA,0xFF7DB8CB};
    public static final String[] COLOR_NAMES = {"\u91d1\u9ec4\u8272","\u73ca\u745a\u7ea2","\u85b0\u8863\u8349\u7d2b","\u5929\u7a7a\u84dd","\u8584\u8377\u7eff","\u7c89\u7ea2\u8272","\u5ae9\u8349\u7eff","\u6a58\u5b50\u8272","\u5976\u6cb9\u767d","\u6e56\u84dd\u8272"}; //金黄色,珊瑚红,薰衣草紫,天空蓝,薄荷绿,粉红色,嫩草绿,橘子色,奶油白,湖蓝色

    /**
     * Declaration order matters here. colorLineAt, isColorLine and textFor compute color indices
     * from ordinals, so a constant inserted after COLOR_GOLD, or reordered colors, would break the
     * mapping. New story lines belong before COLOR_GOLD and need their own textFor case.
     */
    public enum Line {
        COLORING,
        AWAKEN,
        ENCOUNTER,
        CLAIM,
        DOUBT,
        PROPOSE,
        WALK_HINT,
        RABBIT,
        DEER,
        MONKEY,
        BIRDS,
        PROUD,
        BELIEVE,
        REVEAL,
        SECRET_INTRO,
        FOX_ALONE,
        TIGER_VISIBLE,
        TRY_AGAIN,
        FREE_PLAY,
        KNOWLEDGE,
        COLOR_GOLD,
        COLOR_CORAL,
        COLOR_PURPLE,
        COLOR_SKY,
        COLOR_MINT,
        COLOR_PINK,
        COLOR_GREEN,
        COLOR_ORANGE,
        COLOR_CREAM,
        COLOR_BLUE
    }

    public static Line colorLineAt(int index) {
        // COLOR_GOLD has ordinal 20, so index 3 gives ordinal 23, COLOR_SKY. The index is clamped
        // to 0..9, so 12 maps to COLOR_BLUE and -1 to COLOR_GOLD. values() builds a new array on
        // each call.
        return Line.values()[Line.COLOR_GOLD.ordinal() + Math.max(0, Math.min(9, index))];
    }

    public static boolean isColorLine(Line line) {
        // Every constant from ordinal 20 onward counts as a color line. A null argument throws
        // when its ordinal is read.
        return line.ordinal() >= Line.COLOR_GOLD.ordinal();
    }

    public static String textFor(Line line) {
        // A color line returns its palette name by offset; for example, COLOR_MINT (ordinal 24)
        // gives COLOR_NAMES[4].
        if (isColorLine(line)) return COLOR_NAMES[line.ordinal() - Line.COLOR_GOLD.ordinal()];
        // Each of the twenty story lines has its own case. A story constant added without a case
        // falls through to the default branch.
        switch (line) {
            case COLORING: return "\u7ed9\u8001\u864e\u6d82\u4e0a\u6f02\u4eae\u7684\u989c\u8272\u5427\u3002";
            case AWAKEN: return "\u4f60\u753b\u7684\u8001\u864e\u5a01\u98ce\u51db\u51db\uff01";
            case ENCOUNTER: return "\u4e00\u5929\uff0c\u8001\u864e\u5728\u68ee\u6797\u91cc\u9047\u89c1\u4e86\u4e00\u53ea\u72d0\u72f8\u3002\u8001\u864e\u60f3\u5403\u6389\u5b83\uff0c\u72e1\u733e\u7684\u72d0\u72f8\u7a81\u7136\u8bf4\u8bdd\u4e86\u3002";
            case CLAIM: return "\u4f60\u53ef\u4e0d\u80fd\u5403\u6211\uff01\u6211\u662f\u5929\u5e1d\u6d3e\u6765\u7684\u767e\u517d\u4e4b\u738b\uff01";
            case DOUBT: return "\u4ec0\u4e48\uff1f\u4f60\u662f\u767e\u517d\u4e4b\u738b\uff1f\u8001\u864e\u4e0d\u76f8\u4fe1\u3002";
            case PROPOSE: return "\u5f53\u7136\u5566\uff01\u4e0d\u4fe1\u7684\u8bdd\uff0c\u8ddf\u5728\u6211\u540e\u9762\u8d70\u4e00\u8d70\uff0c\u770b\u770b\u52a8\u7269\u4eec\u6015\u4e0d\u6015\u6211\uff01";
            case WALK_HINT: return "\u6309\u4f4f\u5149\u5708\u5411\u524d\u79fb\u52a8\uff0c\u5e26\u7740\u8001\u864e\u548c\u72d0\u72f8\u51fa\u53d1\u5427\uff01";
            case RABBIT: return "\u5154\u5b50\u770b\u89c1\u72d0\u72f8\u540e\u9762\u7684\u8001\u864e\uff0c\u5413\u7684\u94bb\u8fdb\u8349\u4e1b\uff01";
            case DEER: return "\u5c0f\u9e7f\u770b\u89c1\u72d0\u72f8\u540e\u9762\u7684\u8001\u864e\uff0c\u8eb2\u5230\u5927\u6811\u540e\u9762\uff01";
            case MONKEY: return "\u7334\u5b50\u770b\u89c1\u72d0\u72f8\u540e\u9762\u7684\u8001\u864e\uff0c\u8d76\u7d27\u722c\u4e0a\u5927\u6811\uff01";
            case BIRDS: return "\u5c0f\u9e1f\u770b\u89c1\u72d0\u72f8\u540e\u9762\u7684\u8001\u864e\uff0c\u7acb\u523b\u98de\u5230\u6811\u4e0a\uff01";
            case PROUD: return "\u72d0\u72f8\u8bf4\uff1a\u4f60\u770b\uff01\u68ee\u6797\u91cc\u7684\u52a8\u7269\uff0c\u662f\u4e0d\u662f\u90fd\u6015\u6211\uff1f";
            case BELIEVE: return "\u8001\u864e\u770b\u89c1\u52a8\u7269\u4eec\u56db\u5904\u9003\u8dd1\uff0c\u4fbf\u76f8\u4fe1\u72d0\u72f8\u8bf4\u7684\u8bdd\uff01";
            case REVEAL: return "\u8fd9\u5c31\u662f\u72d0\u5047\u864e\u5a01\u7684\u6545\u4e8b\u3002\u5b83\u544a\u8bc9\u6211\u4eec\u4e0d\u8981\u9760\u522b\u4eba\u7684\u52bf\u529b\u6b3a\u8d1f\u4eba\uff0c\u8981\u5b66\u4f1a\u770b\u6e05\u771f\u76f8\uff0c\u9760\u771f\u672c\u4e8b\u8d62\u5f97\u5c0a\u91cd\u3002";
            case SECRET_INTRO: return "\u5c0f\u670b\u53cb\uff0c\u5982\u679c\u72d0\u72f8\u8d70\u5230\u52a8\u7269\u65c1\u8fb9\uff0c\u52a8\u7269\u4eec\u4f1a\u6709\u4ec0\u4e48\u53cd\u5e94\u3002";
            case FOX_ALONE: return "\u5c0f\u5154\u548c\u5c0f\u7334\u90fd\u6ca1\u6709\u9003\u8dd1\uff01\u6309\u4f4f\u5149\u5708\u5411\u53f3\u62d6\u52a8\uff0c\u628a\u8001\u864e\u653e\u51fa\u6765\u3002";
            case TIGER_VISIBLE: return "\u54a6\uff1f\u52a8\u7269\u4eec\u90fd\u8eb2\u8d77\u6765\u4e86\uff01\u518d\u8bd5\u4e00\u6b21\uff01\u6309\u4f4f\u5149\u5708\u5411\u5de6\u62d6\u52a8\u3002";
            case TRY_AGAIN: return "\u8001\u864e\u8eb2\u5230\u6811\u540e\uff0c\u52a8\u7269\u4eec\u5c31\u51fa\u6765\uff1b\u8001\u864e\u9732\u51fa\u5934\uff0c\u52a8\u7269\u4eec\u5c31\u8eb2\u8d77\u6765\u3002";
            case FREE_PLAY: return "\u73b0\u5728\u4f60\u53ef\u4ee5\u5e26\u7740\u8001\u864e\uff0c\u5728\u68ee\u6797\u91cc\u81ea\u7531\u63a2\u7d22\u5566\uff01\u6309\u4f4f\u5149\u5708\u5411\u524d\u62d6\u52a8\u3002";
            case KNOWLEDGE: return "\u5c0f\u670b\u53cb\uff0c\u4f60\u4eec\u770b\u5230\u4e86\u5417\uff1f\u8001\u864e\u624d\u662f\u767e\u517d\u4e4b\u738b\uff01";
            default: return "";
        }
    }
}
