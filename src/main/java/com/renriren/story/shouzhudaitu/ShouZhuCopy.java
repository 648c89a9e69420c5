/*
 * Holds the fixed data for the rabbit story: a ten-colour palette, the Line constants, the Chinese
 * subtitle for each, and two helpers that map between swatch indexes and colour lines. Colour
 * lines are found by ordinal arithmetic, so the order of the enum carries meaning.
 */
package com.renriren.story.shouzhudaitu;

/**
 * The story's subtitle text and the colouring palette. Story lines match the clips
 * copy/shouzhu_voice_&lt;line&gt;; colour lines match audio/shouzhu_&lt;line&gt;.
 */
public final class ShouZhuCopy {
    /** The ten swatches, in the order of the COLOR_ lines. */
    public static final int[] PALETTE_ARGB = {
            0xFFD9B48F, 0xFFF5DE8A, 0xFFFFF8EC, 0xFFFAFAFA, 0xFFC9CDD2,
            0xFFF7B9A0, 0xFFF6C1CF, 0xFFC9B6E4, 0xFFA9D4F0, 0xFFB4E2C8
    };

    private ShouZhuCopy() {
    }

    /** The story lines, then the ten colour lines (they must stay last, in palette order). */
    public enum Line {
        /**
         * isColorLine and lineAt depend on these ordinals: moving a story line after
         * COLOR_MILK_TEA, or reordering the COLOR_ constants, would change which text and clip
         * each swatch gets.
         */
        COLORING, AWAKEN, FIELD, RABBIT_PLAY, ACCIDENT, LUCK, WAIT_ONE, SUNSET_ONE, WAIT_TWO,
        SUNSET_TWO, WAIT_THREE, ABANDONED, FIND_HOE, HOE_FOUND, ACORN, FROG, TURTLE, WEEDS,
        WEEDS_DONE, TILL, TILL_DONE, WATER, WATER_DONE, RECOVER, RABBIT_RETURN, END,
        COLOR_MILK_TEA, COLOR_BUTTER, COLOR_CREAM_WHITE, COLOR_SNOW_WHITE, COLOR_LIGHT_GRAY,
        COLOR_PEACH, COLOR_SAKURA, COLOR_LAVENDER, COLOR_SKY, COLOR_MINT
    }

    public static boolean isColorLine(Line line) {
        // True for COLOR_MILK_TEA and every constant after it, which are the last ten.
        return line.ordinal() >= Line.COLOR_MILK_TEA.ordinal();
    }

    /** The colour line of swatch index (0..9). */
    public static Line lineAt(int index) {
        // Indexes are clamped rather than rejected: -3 gives COLOR_MILK_TEA (ordinal 26), 12 gives
        // COLOR_MINT, and 4 gives ordinal 26 + 4 = 30, COLOR_LIGHT_GRAY.
        return Line.values()[Line.COLOR_MILK_TEA.ordinal() + Math.max(0, Math.min(9, index))];
    }

    /**
     * All 36 constants have a case, so the empty default is reached only by a constant added
     * without one; a null line throws before the switch.
     */
    public static String textFor(Line line) {
        switch (line) {
            case COLORING: return "给小兔子涂上你喜欢的颜色吧！";
            case AWAKEN: return "小兔子醒来啦，蹦蹦跳跳去田边玩。";
            case FIELD: return "从前，有个农夫每天在田里辛勤劳动。";
            case RABBIT_PLAY: return "小兔子在田边跑来跑去，玩得真开心。";
            case ACCIDENT: return "哎呀！小兔子跑得太快，一头撞在了树桩上。";
            case LUCK: return "农夫捡到了小兔子，心想：要是每天都能捡到兔子就好了！";
            case WAIT_ONE: return "第一天，农夫放下锄头，坐在树桩旁等兔子。";
            case SUNSET_ONE: return "太阳下山了，一只兔子也没有来。";
            case WAIT_TWO: return "第二天，农夫又来树桩旁等着。";
            case SUNSET_TWO: return "天又黑了，还是没有兔子。";
            case WAIT_THREE: return "第三天，农夫还在等，田里的草越长越高。";
            case ABANDONED: return "庄稼没人照顾，田地都荒了。";
            case FIND_HOE: return "帮农夫找回他的锄头吧。";
            case HOE_FOUND: return "找到锄头啦！";
            case ACORN: return "咦，这里有一颗橡果。";
            case FROG: return "一只小青蛙跳了出来。";
            case TURTLE: return "小乌龟慢慢地爬过去了。";
            case WEEDS: return "把田里的杂草拔掉吧。";
            case WEEDS_DONE: return "杂草拔干净了！";
            case TILL: return "用锄头松一松土。";
            case TILL_DONE: return "土松好了！";
            case WATER: return "给庄稼浇浇水吧。";
            case WATER_DONE: return "庄稼喝饱了水。";
            case RECOVER: return "田地又变得绿油油的，农夫笑了。";
            case RABBIT_RETURN: return "小兔子也回来了，在田边开心地玩耍。";
            case END: return "这就是守株待兔的故事。不能靠碰运气，要靠自己的努力才会有收获。";
            // The colour texts from here on follow the order of PALETTE_ARGB.
            case COLOR_MILK_TEA: return "奶茶色";
            case COLOR_BUTTER: return "奶油黄";
            case COLOR_CREAM_WHITE: return "米白色";
            case COLOR_SNOW_WHITE: return "雪白色";
            case COLOR_LIGHT_GRAY: return "浅灰色";
            case COLOR_PEACH: return "蜜桃色";
            case COLOR_SAKURA: return "樱花粉";
            case COLOR_LAVENDER: return "薰衣草紫";
            case COLOR_SKY: return "天空蓝";
            case COLOR_MINT: return "薄荷绿";
            default: return "";
        }
    }
}
