/*
 * Holds the fixed story text for the sheep-pen story, including the title, summary, moral and one
 * narration line per story step. Each enum constant maps to its text through getLineText. The ten
 * COLOR_ lines sit at the end of the enum and map by position into the parallel color-name table.
 * A color index converts to one of those lines by the same ordinal offset, clamped to 0–9.
 */
package com.renriren.story.wangyangbulao;

/** Story texts, color palette and narration lines. */
public final class WangYangCopy {
    public static final String TITLE = "亡羊补牢";
    public static final String START = "开始";
    public static final String PLAY_AGAIN = "再玩一次";
    public static final String STORY_SUMMARY = "养羊人丢了羊后，及时修补羊圈，之后羊不再丢失";
    public static final String MORAL = "出了问题及时补救，可以防止继续受损失";
    public static final String SHORT_DESCRIPTION = "亡羊补牢，涂色小羊，陪小羊寻找破洞、修补羊圈";
    public static final String DESCRIPTION = "亡羊补牢互动故事。涂色小羊，带羊回家，寻找破洞，修复并检查羊圈";

    /**
     * The COLOR_0–COLOR_9 constants must stay last and in order, because getLineText,
     * lineForColorIndex and isColorLine compute with their ordinals.
     */
    public enum Line {
        COLORING,
        INTRO, HERD, SLEEP_ONE, MORNING_ONE, FIND_HOLE, HOLE_FOUND, ADVICE, REFUSE,
        SECOND_NIGHT, MORNING_TWO, DECIDE, PLACE_PLANK, PLANKS_DONE, TIE_ROPE,
        ROPE_DONE, TEST_ONE, LOOSE, REINFORCE, TEST_TWO, TEST_DONE,
        HERD_SAFE, SAFE_NIGHT, SAFE_MORNING, CELEBRATE, END,
        COLOR_0, COLOR_1, COLOR_2, COLOR_3, COLOR_4,
        COLOR_5, COLOR_6, COLOR_7, COLOR_8, COLOR_9
    }

    /**
     * Entry i is the name for COLOR_VALUES[i] and the text for COLOR_i, so both arrays need
     * exactly ten entries.
     */
    public static final String[] COLOR_NAMES = {
        "奶油白", "奶茶色", "奶油黄", "樱花粉", "蜜桃粉",
        "天空蓝", "薰衣草紫", "薄荷绿", "湖水蓝", "浅咖啡"
    };

    public static final int[] COLOR_VALUES = {
        -1813, -468541, -402537, -672301, -1267791,
        -3810305, -3555596, -4659757, -5646086, -3167861
    };

    /**
     * Holds only static members and is never instantiated.
     */
    private WangYangCopy() {}

    /**
     * A null line throws at ordinal(). Color lines return a name by offset, so COLOR_3 gives
     * COLOR_NAMES[3]. Any line without a case returns an empty string.
     */
    public static String getLineText(Line line) {
        int color = Line.COLOR_0.ordinal();
        if (line.ordinal() >= color) {
            return COLOR_NAMES[line.ordinal() - color];
        }
        switch (line) {
            case COLORING:
                return "给可爱的小羊涂上喜欢的颜色吧！";
            case INTRO:
                return "小羊找到了小伙伴！从前，有一个养羊人，养着一群可爱的小羊。";
            case HERD:
                return "天快黑了！按住小羊，拖回羊圈！";
            case SLEEP_ONE:
                return "小羊们都睡着了。夜里，一只狼发现了羊圈上的破洞。";
            case MORNING_ONE:
                return "第二天早晨，养羊人发现少了一只羊。原来，狼从破洞钻进来，叼走了一只羊。";
            case FIND_HOLE:
                return "小羊发现了奇怪的脚印！到围栏旁找找看，哪里破了？点击光圈。";
            case HOLE_FOUND:
                return "找到啦！原来羊圈出现了一个大洞！";
            case ADVICE:
                return "邻居好心提醒：羊圈破了，赶快修好吧！";
            case REFUSE:
                return "可养羊人说：羊都丢了，还修羊圈干什么？";
            case SECOND_NIGHT:
                return "天又黑了，羊圈的破洞仍然没有修好。";
            case MORNING_TWO:
                return "没想到，第二天又少了一只羊！养羊人十分后悔。";
            case DECIDE:
                return "他想起邻居的劝告：现在就修，还来得及！";
            case PLACE_PLANK:
                return "我们来帮忙吧！把木板拖到羊圈的破洞上！";
            case PLANKS_DONE:
                return "咔哒！木板放好了。咦？好像还有点松呢！";
            case TIE_ROPE:
                return "用绳子加固一下。按住光圈向右滑动。";
            case ROPE_DONE:
                return "绳子绑好了！再让小羊看看，羊圈结不结实。";
            case TEST_ONE:
                return "按住小羊，轻轻推一推围栏吧！";
            case LOOSE:
                return "咯吱！还有一块木板松松的！";
            case REINFORCE:
                return "点击光圈再加固一下！";
            case TEST_TWO:
                return "按住小羊，轻轻推一推围栏吧！";
            case TEST_DONE:
                return "太好了！这下羊圈真的结实啦！";
            case HERD_SAFE:
                return "傍晚啦！按住小羊，拖回羊圈！";
            case SAFE_NIGHT:
                return "夜里，狼又来到羊圈旁。它发现破洞已经修好了，只好转身离开。";
            case SAFE_MORNING:
                return "天亮了！剩下的小羊都平平安安，养羊人开心地笑了。";
            case CELEBRATE:
                return "小羊们开心地跳起来！这就是亡羊补牢的故事。";
            case END:
                return "这个故事告诉我们，出了问题及时补救，可以防止继续受损失。";
            default:
                return "";
        }
    }

    /**
     * Out-of-range indexes are clamped, so -2 gives COLOR_0 and 14 gives COLOR_9.
     */
    public static Line lineForColorIndex(int index) {
        int first = Line.COLOR_0.ordinal();
        return Line.values()[first + Math.max(0, Math.min(9, index))];
    }

    public static boolean isColorLine(Line line) {
        return line.ordinal() >= Line.COLOR_0.ordinal();
    }
}
