/*
 * Holds the rooster story's fixed Chinese text: a switch that maps each Line constant to its
 * subtitle, and a table of ten colour names indexed like the engine's swatch colours. It keeps no
 * state; the engine picks a Line and its host shows the text.
 */
package com.renriren.story.rooster;

/**
 * The story's subtitle text and colour names. Line names match the clips
 * copy/wenji_voice_&lt;line&gt;; COLOR_NAMES follow WenJiStoryEngine.SWATCH_COLORS and the clips
 * audio/wenji_color_&lt;n&gt;.
 */
final class WenJiCopy {
    /**
     * Entry i names swatch i, so its length and order must stay in step with
     * WenJiStoryEngine.SWATCH_COLORS; selectColor indexes this array with a value it checked only
     * against that one.
     */
    static final String[] COLOR_NAMES = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "粉色", "棕色", "银色"};

    private WenJiCopy() {
    }

    enum Line {
        COLOR, INTRO, NIGHT, ROOSTER, WAKE, PREPARE, COURTYARD, FIRST, FRIEND_JOIN, DUET, SEASONS, MORNING,
        FREE_DANCE, GROWN, COMPLETE
    }

    /**
     * All fifteen Line constants have a case, so the empty default is reached only by a constant
     * added without one; a null line throws before the switch.
     */
    static String lineText(Line line) {
        switch (line) {
            case COLOR: return "给年轻的祖逖涂上颜色吧！涂好后点开始。";
            case INTRO: return "很久以前，有个少年叫祖逖，他和好朋友刘琨都想为国家出力。";
            case NIGHT: return "夜深了，两个好朋友睡在同一间屋子里。";
            case ROOSTER: return "喔喔喔！半夜里，窗外的公鸡叫了。点一点公鸡吧。";
            case WAKE: return "祖逖叫醒刘琨：听，鸡叫了，我们起来练剑吧！";
            case PREPARE: return "他们穿好衣服，拿起宝剑，走到院子里。";
            case COURTYARD: return "月光下的庭院静悄悄的。";
            case FIRST: return "用手指画出剑的光，帮祖逖舞剑吧！";
            case FRIEND_JOIN: return "刘琨也来了，和祖逖一起练。";
            case DUET: return "两个人一起舞剑，再画一画剑光吧。";
            case SEASONS: return "春天、夏天、秋天、冬天，他们每天听到鸡叫就起来练剑。";
            case MORNING: return "太阳升起来了，他们的剑法越来越好。";
            case FREE_DANCE: return "自由地舞剑吧！舞好了就点一点公鸡。";
            case GROWN: return "后来，祖逖和刘琨都成了了不起的人。";
            case COMPLETE: return "这就是闻鸡起舞：坚持每天努力，就能把本领练好。";
            default: return "";
        }
    }
}
