/*
 * Supplies the Chinese subtitle sentence for each story line and a name for each of the ten
 * palette colours. The engine queues Line values through its say method and hands them to its
 * callbacks, while lineText turns a Line into its sentence with a switch.
 */
package com.renriren.story.nangyingyedu;

/**
 * The story's subtitle text and colour names. Line names match the clips
 * copy/nangying_voice_&lt;line&gt;; COLOR_NAMES follow NangYingStoryEngine.COLOR_PALETTE and the clips
 * audio/nangying_color_&lt;n&gt;.
 */
final class NangYingCopy {
    /**
     * Index i names COLOR_PALETTE[i], so both arrays must keep the same order and at least the
     * palette's length; selectColor checks its index only against the palette.
     */
    static final String[] COLOR_NAMES = {"黄色", "橙色", "红色", "粉色", "紫色", "蓝色", "青色", "绿色", "棕色", "白色"};

    private NangYingCopy() {
    }

    /**
     * Each Stage's entry says one of these lines, and DISCOVER_ONE, DISCOVER_MORE, GATHER_DONE,
     * READING_FIRST, READING_DONE and RELEASE_DONE are said after player actions.
     */
    enum Line {
        COLOR, INTRO, DAY_STUDY, NIGHT_FALL, FIRST_FIREFLY, EXPLORE, DISCOVER_ONE, DISCOVER_MORE, BAG_PREPARE,
        GATHER, GATHER_DONE, READING, READING_FIRST, READING_DONE, TIME_PASSING, RELEASE, RELEASE_DONE, END
    }

    static String lineText(Line line) {
        switch (line) {
            case COLOR: return "给小萤火虫涂上颜色吧！涂好后点开始。";
            case INTRO: return "很久以前，有个爱读书的孩子叫车胤。";
            case DAY_STUDY: return "白天，他帮家里干活，一有空就捧起书来读。";
            case NIGHT_FALL: return "天黑了，家里穷，买不起灯油，车胤没法看书了。";
            case FIRST_FIREFLY: return "咦，一只萤火虫飞来了！点一点它吧。";
            case EXPLORE: return "拖着小萤火虫去草丛里找一找，还有更多萤火虫。";
            case DISCOVER_ONE: return "找到一只萤火虫，亮晶晶的！";
            case DISCOVER_MORE: return "萤火虫越来越多啦，再找一找！";
            case BAG_PREPARE: return "车胤拿来一个白色的薄布袋。";
            case GATHER: return "把萤火虫一只一只放进布袋里吧。";
            case GATHER_DONE: return "布袋亮起来了！把布袋拖到书桌上。";
            case READING: return "拖着光亮照一照书页，帮车胤读书吧。";
            case READING_FIRST: return "书上的字看得清清楚楚！";
            case READING_DONE: return "三页书都读完啦！";
            case TIME_PASSING: return "就这样，车胤每天晚上借着萤火虫的光读书。";
            case RELEASE: return "天快亮了，点一点布袋，把萤火虫放回草丛吧。";
            case RELEASE_DONE: return "萤火虫们飞回了草丛，谢谢你们！";
            case END: return "这就是囊萤夜读。车胤刻苦读书，后来成了很有学问的人。";
            // Every Line constant has its own case above, so this branch is reached only by a
            // constant added without text.
            default: return "";
        }
    }
}
