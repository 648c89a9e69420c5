/*
 * Static subtitle text with no state. SiMaStoryEngine's enter() picks one Line per stage, and
 * selectColor() reads COLOR_NAMES by the same index it checks against PALETTE, so both arrays must
 * keep the same length and order.
 */
package com.renriren.story.simaguangzagang;

/**
 * The story's subtitle text and colour names. Line names match the clips
 * copy/sima_voice_&lt;line&gt;; colour i is voiced by audio/sima_color_&lt;i&gt;.
 */
public final class SiMaCopy {
    /** Names of SiMaStoryEngine.PALETTE, in the same order. */
    public static final String[] COLOR_NAMES = {"天空蓝", "湖水青", "草绿色", "阳光黄", "橘子色", "苹果红", "桃花粉", "葡萄紫", "泥土棕", "墨黑色"};

    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static members.
     */
    private SiMaCopy() {
    }

    /**
     * Each constant is spoken by exactly one engine stage, though some names differ: CALL_HELP
     * speaks HELP, LIFT_STONE speaks LIFT, and CRACKING speaks CRACK.
     */
    public enum Line {
        COLOR, AWAKEN, INTRO, PLAY, FALL, HELP, THINK, FIND_STONE, LIFT, AIM, IMPACT, CRACK, WATER,
        RESCUE, TOWEL, CELEBRATE, END
    }

    public static String getLineText(Line line) {
        switch (line) {
            case COLOR: return "给司马光的衣服涂上颜色吧！涂好了就点开始。";
            case AWAKEN: return "司马光换好衣服，跑到后院去玩啦。";
            case INTRO: return "后院里有一口大水缸，缸里装满了水。小伙伴们在旁边玩得正开心。";
            case PLAY: return "按住司马光走一走，再点一点皮球，和小伙伴一起玩吧。";
            case FALL: return "哎呀！一个小伙伴爬上水缸，扑通一声掉进去了！";
            case HELP: return "快点一点大人，喊他们来帮忙！";
            case THINK: return "大人离得太远了，水缸又高又大。司马光想：怎么才能快点救出小伙伴呢？";
            case FIND_STONE: return "地上有一块石头，点一点把它找出来。";
            case LIFT: return "把石头往上拖，举起来！";
            case AIM: return "把石头拖到水缸上，用力砸下去！";
            case IMPACT: return "咚！石头砸在了水缸上。";
            case CRACK: return "水缸裂开了一条缝，裂缝越来越大……";
            case WATER: return "哗啦啦！水缸破了，水从破洞里流了出来。";
            case RESCUE: return "水流光了，小伙伴得救啦！";
            case TOWEL: return "小伙伴全身湿透了，把毛巾拖过去给他擦一擦。";
            case CELEBRATE: return "大家都夸司马光遇事冷静，真聪明！";
            case END: return "这就是司马光砸缸的故事。遇到危险不要慌，冷静想办法，才能帮助别人。";
            // Every current constant has a case, so only a constant added later without text would
            // reach the default and get no subtitle.
            default: return "";
        }
    }
}
