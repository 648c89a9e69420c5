/*
 * Holds the fixed text and colour data for one story: the title, button labels, intro texts, a
 * ten-entry palette with matching colour names, and a narration line for each story step. The Line
 * enum has one constant for each engine stage, with the same name, so a stage can be turned into
 * its line by name. Ten colour lines follow, and they index the palette. lineForColor, isColorLine
 * and textFor all depend on COLOR_0..COLOR_9 being the last constants, in order, so any new
 * constant must go before COLOR_0.
 */
package com.renriren.story.shunengshengqiao;

public final class ShuNengCopy {
    private ShuNengCopy() {
    }

    public static final String TITLE = "熟能生巧";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String POUR_AGAIN_LABEL = "再倒一次";
    public static final String INTRO_TEXT = "射箭高手陈尧咨自恃箭术精湛，却被卖油翁一句“无他，但手熟尔”点破";
    public static final String PRINCIPLE_TEXT = "勤学苦练，反复实践，就能找出其中的窍门";
    public static final String BLURB_TEXT = "给神奇小葫芦涂色，和卖油翁一起体验神奇的倒油游戏";
    /**
     * Colour ints where entry i pairs with COLOR_NAMES[i], so both arrays must keep the same
     * length and order.
     */
    public static final int[] PALETTE_COLORS = {-1333915, -8340025, -6829960, -1598805,
            -864921, -5530147, -1602461, -9258842, -465746, -3378318};
    public static final String[] COLOR_NAMES = {"蜜糖橙", "天空蓝", "嫩芽绿", "桃花粉", "阳光金",
            "淡紫色", "暖杏色", "湖水绿", "奶油黄", "珊瑚红"};

    /**
     * Order matters here: the first eighteen names mirror the engine's Stage names, and the colour
     * lines must stay last.
     */
    public enum Line {
        COLORING,
        AWAKEN,
        ARCHERY_SHOW,
        ARCHERY_PLAY,
        ARCHERY_DONE,
        OLD_MAN_ENTER,
        TALK,
        GOURD_PREPARE,
        COIN_PLACE,
        OIL_DEMO,
        OIL_PLAY,
        OIL_DONE,
        PRACTICE_MEMORY,
        UNDERSTAND,
        FAREWELL,
        CELEBRATE,
        END,
        WORKSHOP,
        COLOR_0,
        COLOR_1,
        COLOR_2,
        COLOR_3,
        COLOR_4,
        COLOR_5,
        COLOR_6,
        COLOR_7,
        COLOR_8,
        COLOR_9
    }

    public static Line lineForColor(int index) {
        // Clamps an out-of-range index to the nearest palette entry before offsetting from
        // COLOR_0: -3 gives COLOR_0, 4 gives COLOR_4 and 12 gives COLOR_9.
        return Line.values()[Line.COLOR_0.ordinal() + Math.max(0, Math.min(PALETTE_COLORS.length - 1, index))];
    }

    public static boolean isColorLine(Line line) {
        // True for any constant at or after COLOR_0, which holds only because the colour lines
        // come last.
        return line.ordinal() >= Line.COLOR_0.ordinal();
    }

    public static String textFor(Line line) {
        // A colour line reads its name by its offset from COLOR_0, so COLOR_2 yields
        // COLOR_NAMES[2].
        if (isColorLine(line)) return COLOR_NAMES[line.ordinal() - Line.COLOR_0.ordinal()];
        switch (line) {
            case COLORING:
                return "给小葫芦涂上漂亮的颜色吧！";
            case AWAKEN:
                return "哇！你的小葫芦回到了卖油的爷爷身边。";
            case ARCHERY_SHOW:
                return "很久以前，陈尧咨的箭法非常厉害，十支箭常常能射中八九支，大家都为他喝彩。";
            case ARCHERY_PLAY:
                return "你也来试试吧！瞄准箭靶，松开手指发射！";
            case ARCHERY_DONE:
                return "射中了！小朋友，你真棒！";
            case OLD_MAN_ENTER:
                return "一位卖油的爷爷路过，看了看箭靶，只是微微点了点头。";
            case TALK:
                return "陈尧咨有点不服气：老头儿，你也懂射箭吗？老爷爷微笑着说：我不懂，不过，这只不过是些平常的技术而已。";
            case GOURD_PREPARE:
                return "老爷爷放下担子。小葫芦出来了！";
            case COIN_PLACE:
                return "老爷爷拿出一枚中间有孔的铜钱。把铜钱拖到小葫芦口上吧。";
            case OIL_DEMO:
                return "看！老爷爷举起木勺，一条细细的油线穿过铜钱中间的孔，流进了小葫芦里。铜钱上一点油也没有沾到！";
            case OIL_PLAY:
                return "真神奇！你也来试试吧。按住木勺，慢慢移动，让油流进小葫芦里。";
            case OIL_DONE:
                return "成功啦！";
            case PRACTICE_MEMORY:
                return "老爷爷说：我也练习了很久。起初会有些晃，后来越来越稳，慢慢就熟练啦。";
            case UNDERSTAND:
                return "陈尧咨听完，感到非常惭愧。";
            case FAREWELL:
                return "从此他更加努力的练习射箭，再也不自夸剑术。";
            case CELEBRATE:
                return "这就是熟能生巧的故事。它告诉我们，勤学苦练，反复实践，就能找出其中的窍门。";
            case END:
                return "你创造的小葫芦，陪大家完成了一次神奇的冒险！";
            case WORKSHOP:
                return "再和小葫芦玩一次吧！按住木勺，看看这次能不能让油流进小葫芦里。";
            // Every current non-colour constant has a case, so this branch is reached only by a
            // constant added without one.
            default:
                return "";
        }
    }
}
