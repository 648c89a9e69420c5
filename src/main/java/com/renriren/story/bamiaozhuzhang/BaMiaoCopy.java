/*
 * Holds the subtitle text for the seedling story, with one enum constant per narration beat and a
 * switch that maps each constant to its Chinese sentence, plus the display names of the colours.
 */
package com.renriren.story.bamiaozhuzhang;

/**
 * The story's subtitle text and colour names. Line names match the clips
 * copy/bamiao_voice_&lt;line&gt;; colour i is voiced by audio/bamiao_color_&lt;i&gt;.
 */
public final class BaMiaoCopy {
    /** Names of BaMiaoStoryEngine.COLORS, in the same order. */
    public static final String[] colorNames = {"嫩绿色", "草绿色", "天空蓝", "阳光黄", "橘子色", "桃花粉", "薰衣草紫", "奶油白", "泥土棕", "湖水青"};

    /**
     * Only static members, so no instances are made.
     */
    private BaMiaoCopy() {
    }

    /**
     * Each constant has its own case in lineText. A new constant added without a case gets the
     * empty string from the default branch.
     */
    public enum Line {
        COLOR, AWAKEN, FARMER, PULL_START, PULL_FIRST, PULL_SECOND, PULL_ALMOST, PULL_CHILD, EVENING,
        WILTED, REWIND, WEEDS, WEED_SUCCESS, WATER, WATER_FIRST, WATER_NEEDS_ROOT, WATER_HERO,
        WATER_SUCCESS, DAYS, GROW_ONE, GROW_TWO, GROW_THREE, END
    }

    /**
     * The switch covers all 23 constants. A null line throws a NullPointerException when the
     * switch on the enum runs, rather than reaching the default branch.
     */
    public static String lineText(Line line) {
        switch (line) {
            case COLOR: return "给小禾苗的叶子涂上颜色吧！";
            case AWAKEN: return "小禾苗醒来啦，在田里伸了个懒腰。";
            case FARMER: return "有个农夫嫌禾苗长得太慢，心里着急得不得了。";
            case PULL_START: return "农夫想了个办法：把禾苗往上拔一拔！";
            case PULL_FIRST: return "拔高了一棵！";
            case PULL_SECOND: return "又拔高了一棵！";
            case PULL_ALMOST: return "快拔完了，禾苗看起来高多了。";
            case PULL_CHILD: return "农夫的孩子跑来看：禾苗真的长高了吗？";
            case EVENING: return "天黑了，农夫累得腰酸背痛，心里却很得意。";
            case WILTED: return "第二天一早，禾苗全都枯萎了。";
            case REWIND: return "我们让时间倒回去，用正确的办法照顾禾苗吧。";
            case WEEDS: return "先把田里的杂草拔掉。";
            case WEED_SUCCESS: return "杂草拔干净了！";
            case WATER: return "给禾苗浇浇水吧。";
            case WATER_FIRST: return "禾苗喝到水啦。";
            case WATER_NEEDS_ROOT: return "水要浇在禾苗的根上哦。";
            case WATER_HERO: return "你真是照顾禾苗的小能手！";
            case WATER_SUCCESS: return "每棵禾苗都喝饱了水。";
            case DAYS: return "一天又一天，禾苗慢慢地长大。";
            case GROW_ONE: return "第一天，禾苗长高了一点点。";
            case GROW_TWO: return "第二天，禾苗又长高了。";
            case GROW_THREE: return "第三天，禾苗长得又高又壮！";
            case END: return "这就是揠苗助长的故事。做事不能急于求成，要按规律一步一步来。";
            // No current constant can reach this branch, so an empty subtitle means a constant has
            // no case.
            default: return "";
        }
    }
}
