/*
 * Fixed text for the crow story. COLOR_NAMES is read with the same index as
 * CrowStoryEngine.PALETTE, so both arrays must keep ten entries in the same order. messageFor maps
 * each Line the engine speaks to its subtitle.
 */
package com.renriren.story.wuyaheshui;

/**
 * The story's subtitle text and colour names. Line names match the clips
 * copy/crow_voice_&lt;line&gt;; colour i is voiced by audio/crow_color_&lt;i&gt;.
 */
public final class CrowCopy {
    /** Names of CrowStoryEngine.PALETTE, in the same order. */
    public static final String[] COLOR_NAMES = {"乌黑色", "深灰色", "天蓝色", "湖水青", "草绿色", "阳光黄", "橘子色", "苹果红", "桃花粉", "葡萄紫"};

    /**
     * The class has only static members, and the private constructor stops anyone from creating an
     * instance.
     */
    private CrowCopy() {
    }

    public enum Line {
        COLOR, AWAKEN, FLY, FLY_MORE, NEAR, FOUND, TRY, FAIL_ONE, FAIL_TWO, IDEA, BIG_STONE, LEAF,
        FIRST_PEBBLE, PEBBLES, WATER_RISE, READY, DRINK, SUCCESS, END
    }

    /**
     * Each Line constant has its own case. A constant added later without a case falls to default
     * and gets an empty subtitle, and a null line throws NullPointerException at the switch.
     */
    public static String messageFor(Line line) {
        switch (line) {
            case COLOR: return "给小乌鸦涂上颜色吧！涂好了就点开始。";
            case AWAKEN: return "天气好热呀，小乌鸦口渴了，它要飞出去找水喝。";
            case FLY: return "按住小乌鸦，带它往前飞，上下拖一拖还能飞高飞低。";
            case FLY_MORE: return "还没找到水呢，继续往前飞吧。";
            case NEAR: return "快看，前面好像有一个瓶子！";
            case FOUND: return "小乌鸦找到了一个瓶子，瓶子里有水！";
            case TRY: return "点一点瓶口，让小乌鸦喝水吧。";
            case FAIL_ONE: return "瓶子太高，瓶口太小，小乌鸦的嘴够不着水。";
            case FAIL_TWO: return "再试一次，还是喝不着。怎么办呢？";
            case IDEA: return "小乌鸦想了想：往瓶子里放点东西，水会不会升高呢？把东西拖进瓶口试一试。";
            case BIG_STONE: return "这块石头太大了，放不进瓶口。";
            case LEAF: return "树叶漂在水面上，水没有升高。";
            case FIRST_PEBBLE: return "小石子沉下去了，水升高了一点点！";
            case PEBBLES: return "把地上的小石子一颗一颗放进瓶子里吧。";
            case WATER_RISE: return "水越来越高了！";
            case READY: return "水升到瓶口啦！点一点瓶口喝水吧。";
            case DRINK: return "咕嘟咕嘟，小乌鸦喝到水了。";
            case SUCCESS: return "小乌鸦喝饱了，开心地飞起来！";
            case END: return "这就是乌鸦喝水的故事。遇到困难不要着急，动动脑筋，就能想出好办法。";
            default: return "";
        }
    }
}
