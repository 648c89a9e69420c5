/*
 * Holds every string the Cang Jie story shows, plus a ten-entry palette, and maps each narration
 * step to its text. Line names the steps, and its last ten constants stand for the ten colour
 * choices. colorLine, isColorLine and textFor find those ten by their ordinal offset from COLOR_0
 * and take their names from COLOR_NAMES.
 */
package com.renriren.story.cangjie;

public final class CangJieCopy {
    public static final String TITLE = "仓颉造字";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String SUBTITLE = "给四眼小仓颉涂色，观察自然，创造符号，帮助大家传递消息";
    public static final String ORIGIN_TEXT = "仓颉从鸟兽足迹和自然万物中得到启发，创造了最早的文字";
    public static final String CLOSING_TEXT = "面对问题和挑战时，要有勇于创新的精神";
    /**
     * Ten entries, the same count as COLOR_NAMES and as the COLOR_0..COLOR_9 constants.
     */
    public static final int[] PALETTE = {
            -9127512, -1000073, -744031, -5720593,
            -1716866, -5006119, -1336462, -7288429, -466006, -4355213
    };
    public static final String[] COLOR_NAMES = {"湖水青", "麦芽黄", "桃花粉", "天空蓝", "阳光金",
            "浅紫色", "橘子色", "嫩草绿", "奶油黄", "暖棕色"};

    /**
     * Static holder only, so it has no instances.
     */
    private CangJieCopy() {}

    /**
     * COLOR_0..COLOR_9 must stay the last ten constants, in order. isColorLine treats every
     * ordinal from COLOR_0 upward as a colour, and colorLine and textFor index by offset from it,
     * so a constant appended after COLOR_9 would be read as a colour.
     */
    public enum Line {
        COLORING,
        AWAKEN,
        ROPE_INTRO, ROPE_PULL, ROPE_THOUGHT,
        TRACK_REVEAL, TRACK_FOLLOW, TRACK_INSIGHT,
        NATURE_SUN, NATURE_MOUNTAIN, NATURE_RIVER, NATURE_MOON, NATURE_DONE,
        CREATE_SHAN, CREATE_RI, CREATE_YUE, CREATE_MU, CREATE_DONE,
        MAIL_WATER, MAIL_TREE, MAIL_MOUNTAIN, MAIL_DONE,
        MIXUP_INTRO, MIXUP_TREE, MIXUP_MOUNTAIN, MIXUP_DONE,
        TEACH_RI, TEACH_MU, TEACH_SHAN, TEACH_YUE, TEACH_DONE,
        GRAIN_RAIN, GRAIN_DONE, FINALE, END,
        COLOR_0, COLOR_1, COLOR_2, COLOR_3, COLOR_4,
        COLOR_5, COLOR_6, COLOR_7, COLOR_8, COLOR_9
    }

    public static Line colorLine(int colorIndex) {
        // Out-of-range indexes clamp to the ends, so 12 yields COLOR_9 and -3 yields COLOR_0.
        int safeIndex = Math.max(0, Math.min(9, colorIndex));
        return Line.values()[Line.COLOR_0.ordinal() + safeIndex];
    }

    public static boolean isColorLine(Line line) {
        return line.ordinal() >= Line.COLOR_0.ordinal();
    }

    /**
     * Colour lines are handled before the switch, which has no cases for them.
     */
    public static String textFor(Line line) {
        if (isColorLine(line)) {
            // COLOR_4 sits at offset 4, so it reads COLOR_NAMES[4].
            return COLOR_NAMES[line.ordinal() - Line.COLOR_0.ordinal()];
        }
        // Every non-colour constant has a case here; default returns an empty string for any
        // constant that lacks one.
        switch (line) {
            case COLORING:
                return "给仓颉涂上漂亮的颜色吧！";
            case AWAKEN:
                return "仓颉很聪明，他有四只眼睛，能发现常人看不到的规律！";
            case ROPE_INTRO:
                return "很久很久以前，还没有纸笔和文字。仓颉用结绳记事，可是绳子越来越多，都缠在一起啦。";
            case ROPE_PULL:
                return "按住发光的绳头，向右拉一拉。";
            case ROPE_THOUGHT:
                return "解开了，可仓颉发现结绳记事的办法，还是不能解决问题。他想，一定有更好的记事办法！";
            case TRACK_REVEAL:
                return "仓颉来到河边，看见神鸟留下的脚印。点击树叶，看看下面藏着什么。";
            case TRACK_FOLLOW:
                return "原来鸟儿和小动物的脚印都不一样！";
            case TRACK_INSIGHT:
                return "万物都有不同的形态。能不能把这些特点画下来呢？";
            case NATURE_SUN:
                return "太阳圆圆的！沿着发光的太阳轮廓，轻轻画一段弧线。";
            case NATURE_MOUNTAIN:
                return "雪山和群山连在一起！顺着发光的山峰轮廓描一描。";
            case NATURE_RIVER:
                return "小河从雪山脚下流出来！沿着发光的水流轻轻画。";
            case NATURE_MOON:
                return "夜晚来临，月亮出来了！沿着月亮的光线描一描。";
            case NATURE_DONE:
                return "原来太阳、月亮、大山和树木都有自己的形状！仓颉有了一个好主意。";
            case CREATE_SHAN:
                return "用手指当小木枝，在沙地上沿着山峰的形状画一画。山，高高的大山！";
            case CREATE_RI:
                return "沿着沙地上发光的圆弧画一画。看，太阳的形状变成了日！";
            case CREATE_YUE:
                return "像小木枝一样，在沙地上描出弯弯的月亮。月，月亮的月！";
            case CREATE_MU:
                return "顺着树干和树枝的形状，在沙地上画一画。木，树木的木！";
            case CREATE_DONE:
                return "太神奇啦！图形可以变成文字！";
            case MAIL_WATER:
                return "把水字拖到发光的小河上！";
            case MAIL_TREE:
                return "把木字拖到发光的大树上！";
            case MAIL_MOUNTAIN:
                return "把山字拖到发光的大山上！";
            case MAIL_DONE:
                return "大家看懂了仓颉创作的这些字，能进行沟通交流了！";
            case MIXUP_INTRO:
                return "哎呀！有人不小心把文字放错了。";
            case MIXUP_TREE:
                return "请把木字，放回大树旁边吧。";
            case MIXUP_MOUNTAIN:
                return "再把山字，拖到大山上。";
            case MIXUP_DONE:
                return "小朋友，你真棒！";
            case TEACH_RI:
                return "把日字拖到太阳的光圈里！";
            case TEACH_MU:
                return "把木字拖到树上！";
            case TEACH_SHAN:
                return "把山字送到山顶的光圈里！";
            case TEACH_YUE:
                return "太阳落下，月亮升起了！把月字送到月亮身边吧！";
            case TEACH_DONE:
                return "村民们学会了用文字交流！";
            case GRAIN_RAIN:
                return "传说仓颉造字后，天空竟然下起了神奇的谷子雨！左右移动小篮子，接住金色谷粒吧！";
            case GRAIN_DONE:
                return "哇，装满啦！仓颉和大家开心地庆祝。";
            case FINALE:
                return "这就是仓颉造字的故事。";
            case END:
                return "它告诉我们，面对问题和挑战时，要有勇于创新的精神，不必墨守成规，敢于尝试新的方法和思路。";
            default:
                return "";
        }
    }
}
