/*
 * Holds the story's fixed Chinese text: button labels, hints, ten palette colours with matching
 * names, and a Line enum naming each narration step. describeLine maps a Line to what is shown or
 * spoken for it. The colour constants sit at the end of Line in the same order as COLOR_VALUES and
 * COLOR_NAMES, so index arithmetic from COLOR_GOLD links all three.
 */
package com.renriren.story.kezhouqiujian;

public final class KeZhouCopy {
    public static final String TITLE = "刻舟求剑";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String COLOR_HINT = "刻舟求剑。给宝剑涂色，帮忙刻记号、寻找并救回宝剑。";
    public static final String ENTER_STORY_LABEL = "进入刻舟求剑互动故事";
    public static final String INTRO_TEXT = "刻舟求剑，展示你亲手涂色的宝剑在小船旁眨眼睛";
    public static final String MARK_HINT = "剑落水时在船帮上刻上记号，船停后，从刻记号的地方下水去找";
    public static final String PHILOSOPHY_TEXT = "事物是不断发展变化的，做事不能死守老办法，要根据实际情况灵活变通。";

    /**
     * Ten packed colour ints; index k here matches COLOR_NAMES[k] and the k-th COLOR_* constant
     * after COLOR_GOLD.
     */
    public static final int[] COLOR_VALUES = new int[]{
            0xFFFFCF58, 0xFFFE8D86, 0xFFB48BEA, 0xFF81C7FF, 0xFF63D1B0,
            0xFFEEA6CF, 0xFF80BC71, 0xFFFFA86C, 0xFFCAD9EA, 0xFF65AAE5
    };

    public static final String[] COLOR_NAMES = new String[]{
            "金黄色", "珊瑚红", "紫罗兰色", "天空蓝", "薄荷绿",
            "粉红色", "草绿色", "橙色", "银白色", "湖蓝色"
    };

    /**
     * The story steps come first and the colours last; isColorLine and colorLineAt depend on that
     * order, so a new step must be added before COLOR_GOLD.
     */
    public enum Line {
        COLORING,
        AWAKEN,
        SAIL,
        FALL,
        MARK,
        MARK_DONE,
        CONTINUE,
        SHORE,
        WRONG_SEARCH,
        WRONG_ONE,
        WRONG_TWO,
        REVEAL_TRUTH,
        SEARCH,
        FOUND,
        NET,
        CAUGHT,
        RETURN,
        RECAP,
        END,
        COLOR_GOLD,
        COLOR_CORAL,
        COLOR_PURPLE,
        COLOR_SKY,
        COLOR_MINT,
        COLOR_PINK,
        COLOR_GREEN,
        COLOR_ORANGE,
        COLOR_SILVER,
        COLOR_BLUE
    }

    /**
     * An out-of-range index is clamped to the palette, so -3 gives COLOR_GOLD and 15 gives
     * COLOR_BLUE (index 9).
     */
    public static Line colorLineAt(int index) {
        int clamped = Math.max(0, Math.min(COLOR_VALUES.length - 1, index));
        return Line.values()[Line.COLOR_GOLD.ordinal() + clamped];
    }

    public static boolean isColorLine(Line line) {
        return line.ordinal() >= Line.COLOR_GOLD.ordinal();
    }

    /**
     * A colour line returns its colour name; every story step has its own case, so the empty
     * default is reached by no current constant.
     */
    public static String describeLine(Line line) {
        if (isColorLine(line)) {
            return COLOR_NAMES[line.ordinal() - Line.COLOR_GOLD.ordinal()];
        }

        switch (line) {
            case COLORING:
                return "点击宝剑，给它涂上颜色吧！";
            case AWAKEN:
                return "你画的宝剑很炫酷哦！";
            case SAIL:
                return "从前，有个楚国人，带着心爱的宝剑，坐船过江。小船慢慢向前划。";
            case FALL:
                return "突然，船晃了一下，宝剑扑通掉进河里啦！";
            case MARK:
                return "他赶忙在船舷上刻一个记号。小朋友，请在发光的木板上点一下吧！";
            case MARK_DONE:
                return "楚国人说：我记住啦！宝剑就是从这里掉下去的！";
            case CONTINUE:
                return "可是，小船带着记号继续向前划了。宝剑还留在刚才的河底。";
            case SHORE:
                return "小船终于靠岸啦！楚国人指着船上的记号，跳入水中去找宝剑。";
            case WRONG_SEARCH:
                return "咦？记号下面真的有宝剑吗？小朋友，用手指在圈圈里点一点，看看能找到什么？";
            case WRONG_ONE:
                return "找到一块圆圆的小石头！不是宝剑呀。再找找旁边，还有什么呢？";
            case WRONG_TWO:
                return "咦，找到一个小蚌壳！也不是宝剑。楚国人捞了半天，始终不见宝剑的影子。这就是刻舟求剑的故事，它告诉我们面对变化的环境应学会灵活变通、打破固有思维。小朋友，宝剑在哪里呢？？";
            case REVEAL_TRUTH:
                return "原来，船已经走远啦，可宝剑没有跟着船走啊。我们需要回到刚才的地方找找看！";
            case SEARCH:
                return "用手指按住光圈，然后拖动光圈，找找宝剑在哪里？";
            case FOUND:
                return "太棒了，原来宝剑在这里！";
            case NET:
                return "宝剑被水草围住啦！我们用渔网把它捞上来吧！";
            case CAUGHT:
                return "现在请慢慢往上拉。";
            case RETURN:
                return "成功啦！你的宝剑救回来了！";
            case RECAP:
                return "看看刚才：船向前走了，可宝剑还留在原来的地方。楚国人用记号找宝剑是错误的。";
            case END:
                return "小朋友，我们在生活中要开动脑筋，寻找合适的解决方法！";
            default:
                return "";
        }
    }

    /**
     * A private constructor, so the class only serves its static members.
     */
    private KeZhouCopy() {
    }
}
