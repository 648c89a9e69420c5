/*
 * Holds the story's subtitle sentences, one per Line, and the names of the ten cow paint colours.
 * getLineText turns a Line into its Chinese sentence for display or speech.
 */
package com.renriren.story.duiniutanqin;

/**
 * The story's subtitle text and colour names. Line names match the clips
 * copy/duiniu_voice_&lt;line&gt;; COW_COLORS follow DuiNiuStoryEngine.PAINT_COLORS and the clips
 * audio/duiniu_color_&lt;n&gt;.
 */
public final class DuiNiuCopy {
    /**
     * Ten names, indexed by paint colour number. Reordering or inserting here breaks the match
     * with the colour list and the numbered clips.
     */
    public static final String[] COW_COLORS = {
            "灰色", "深灰色", "浅棕色", "棕色", "奶白色", "浅粉色", "粉色", "天蓝色", "淡紫色", "薄荷绿"
    };

    private DuiNiuCopy() {
    }

    /**
     * Each constant's name, lowercased, is the clip suffix, so renaming one also needs a matching
     * clip.
     */
    public enum Line {
        COLOR, INTRO, COW_WALK, GRASS, GRASS_MORE, GONGMING_ARRIVE, GONGMING_QIN, QIN_START, QIN_MORE,
        COW_IGNORE, SOUND_EXPLORE, SOUND_QIN, SOUND_BUZZ, SOUND_CALF_HAPPY, DISCOVERY, DISCOVERY_MORE,
        CONCERT, COMPLETE
    }

    /**
     * Every current constant has its own case, so the empty default is reached only by a constant
     * added without one.
     */
    public static String getLineText(Line line) {
        switch (line) {
            case COLOR: return "给小牛涂上你喜欢的颜色吧！涂好后点下面的按钮。";
            case INTRO: return "小牛醒来啦，它伸了个懒腰，想去草地上走一走。";
            case COW_WALK: return "拖着小牛在草地上走，点一点青草，喂小牛吃草吧。";
            case GRASS: return "小牛吃得真香！";
            case GRASS_MORE: return "再找一丛青草吧。";
            case GONGMING_ARRIVE: return "这时，琴师公明仪来到了草地上。";
            case GONGMING_QIN: return "他想为小牛弹一首好听的曲子。";
            case QIN_START: return "点一点琴弦，帮公明仪弹琴吧。";
            case QIN_MORE: return "琴声真好听，可是小牛只顾着低头吃草。";
            case COW_IGNORE: return "小牛一点儿也听不懂，它走开了。";
            case SOUND_EXPLORE: return "换一种声音试试，看看小牛喜欢哪一种？";
            case SOUND_QIN: return "还是琴声，小牛没有抬头。";
            case SOUND_BUZZ: return "嗡嗡嗡，像蚊子的声音，小牛甩了甩尾巴。";
            case SOUND_CALF_HAPPY: return "哞——像小牛犊在叫，小牛高兴地跑过来了！";
            case DISCOVERY: return "原来，小牛听不懂琴曲，却听得懂身边熟悉的声音。";
            case DISCOVERY_MORE: return "说话做事要看对象，对牛弹琴是白费力气。我们来开一场草地音乐会吧！";
            case CONCERT: return "点下面的三种声音，和小牛一起开音乐会吧。";
            case COMPLETE: return "音乐会真热闹！这就是对牛弹琴的故事。";
            default: return "";
        }
    }
}
