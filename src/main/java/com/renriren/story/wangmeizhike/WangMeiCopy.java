/*
 * Holds the fixed Chinese on-screen text and palette for the plum story. It provides the title and
 * button labels, ten color names paired by index with ten int color values, and a lookup from each
 * Line constant to its narration or hint sentence.
 */
package com.renriren.story.wangmeizhike;

public final class WangMeiCopy {
    public static final String TITLE = "望梅止渴";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String SUBTITLE = "望梅止渴，会动的故事书";
    public static final String INTERACTIVE_TITLE = "望梅止渴互动故事";
    public static final String PLUM_HINT = "想到酸梅，能暂时缓解口干；继续寻找，才能喝到真正的清泉。";
    public static final String ENCOURAGEMENT = "面对困难时,需要保持积极乐观心态，去寻找解决问题的办法。";

    /**
     * COLOR_NAMES[i] labels COLOR_VALUES[i]; both arrays hold ten entries and must keep the same
     * length and order.
     */
    public static final String[] COLOR_NAMES = {"暖黄色", "天空蓝", "草绿色", "珊瑚粉", "浅橙色", "梅子绿", "莓果紫", "米白色", "樱花红", "柔和棕"};
    public static final int[] COLOR_VALUES = {-10870, -6367763, -6433372, -17999, -18823,
            -8537484, -5404984, -660523, -1535581, -4748691};

    /**
     * The private constructor leaves the class as a holder for its constants and the static
     * lookup.
     */
    private WangMeiCopy() {}

    /**
     * Every Line constant has a case, so the empty-string default is reached only if a constant is
     * added without text; a null argument throws NullPointerException at the switch.
     */
    public static String lineText(Line line) {
        switch (line) {
            case COLORING: return "给小水囊涂上漂亮的颜色吧！";
            case INTRO: return "很久以前，曹操带着士兵们赶路。";
            case HOT_DAY: return "夏天的太阳火辣辣的，大家走得又热又累。";
            case THIRSTY: return "走了很久，大家都口渴了，可是怎么也找不到水。";
            case CHECK_WATER: return "点击小水囊，让士兵们喝水吧。";
            case WATER_EMPTY: return "水都喝完啦！";
            case CAO_THINK: return "曹操想到了一个好办法。";
            case PLUM_FOREST: return "他告诉大家：前面不远处，有一大片梅林，树上结满了酸酸甜甜的梅子，可以解渴！";
            case IMAGINE_PLUM: return "想一想，酸酸的梅子是什么味道呢？";
            case PLUM_SWING: return "按住小梅子，拖到光圈里！";
            case MOUTH_WATER: return "一想到酸梅，嘴巴里就忍不住分泌出口水！";
            case SHARE_PLUM: return "士兵们想到了酸酸的梅子！";
            case FEEL_BETTER: return "士兵们暂时觉得没那么口渴了，重新振作起来！";
            case MOVE_FORWARD: return "按住光圈向右拖动，大家继续赶路！";
            case HEAR_WATER: return "好像有流水的声音！";
            case REVEAL_STREAM: return "听，前面有流水声！继续往前走，看看水从哪里流来！";
            case FOLLOW_STREAM: return "顺着流水声继续向前走，去找找水源吧！";
            case FIND_SPRING: return "终于找到水源啦！";
            case FILL_WATER: return "按住小水囊拖到河的光圈处，保持不动，给小水囊装满水吧！";
            case WATER_FULL: return "小水囊装满水了！";
            case SHARE_WATER: return "大家都渴了，把小水囊拖到光圈处，让士兵们喝水吧！";
            case SHARE_DONE: return "大家都喝到水了！";
            case LESSON: return "这就是望梅止渴的故事";
            case ENDING: return "它告诉我们面对困难时,需要保持积极乐观心态，去寻找解决问题的办法。";
            default: return "";
        }
    }

    /**
     * Keys for lineText, listed in the same order as its cases; each constant selects one
     * sentence.
     */
    public enum Line {
        COLORING, INTRO, HOT_DAY, THIRSTY, CHECK_WATER, WATER_EMPTY, CAO_THINK, PLUM_FOREST, IMAGINE_PLUM,
        PLUM_SWING, MOUTH_WATER, SHARE_PLUM, FEEL_BETTER, MOVE_FORWARD, HEAR_WATER, REVEAL_STREAM,
        FOLLOW_STREAM, FIND_SPRING, FILL_WATER, WATER_FULL, SHARE_WATER, SHARE_DONE, LESSON, ENDING
    }
}
