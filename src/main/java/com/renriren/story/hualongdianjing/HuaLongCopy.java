/*
 * Maps each Line to the sentence shown and spoken for it, and holds the ten paint colours with
 * their names in matching order. Colour lines are found by ordinal arithmetic against COLOR_0, so
 * both lookups depend on the colour constants staying last and in order.
 */
package com.renriren.story.hualongdianjing;

/**
 * The story's subtitle text and paint colours. Line names match the clips
 * copy/hualong_voice_&lt;line&gt;; the colour lines COLOR_0..COLOR_9 match audio/hualong_color_&lt;n&gt;.
 */
public final class HuaLongCopy {
    /**
     * Entry i is named by COLOR_NAMES[i] and spoken by COLOR_i. HuaLongStoryEngine copies the
     * selected entry into a palette slot and clamps the selected index to this length.
     */
    public static final int[] PALETTE_COLORS = {
            0xFFE8453C, 0xFFF59A2F, 0xFFF6D13B, 0xFF5DBB63, 0xFF3FA7D6,
            0xFF6C63D9, 0xFFE86FA8, 0xFF38C3B4, 0xFF8D6E4F, 0xFF4A4A55
    };
    private static final String[] COLOR_NAMES = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "粉色", "青色", "棕色", "墨色"};

    private HuaLongCopy() {
    }

    /** The stage lines, then COLOR_0..COLOR_9 (they stay last and in order). */
    public enum Line {
        /**
         * TEMPLE, RAIN_CLOUD and ALL_CLOUDS are lines with no stage of the same name; the engine
         * queues TEMPLE together with MISSING_EYES.
         */
        COLORING, COLOR_TO_WALL, TEMPLE, MISSING_EYES, PEOPLE_TALK, BRUSH_PREPARE, DOT_FIRST, SECOND_DOT,
        DOT_SECOND, AWAKEN, THUNDER, BREAKOUT, TAKEOFF, SKY, FREE_SKY, RAIN_CLOUD, ALL_CLOUDS, SKY_RETURN,
        TEMPLE_END, COMPLETE,
        COLOR_0, COLOR_1, COLOR_2, COLOR_3, COLOR_4, COLOR_5, COLOR_6, COLOR_7, COLOR_8, COLOR_9
    }

    public static Line lineForColor(int index) {
        // The index is clamped to 0..9 and then added to COLOR_0's ordinal. For example, 3 gives
        // COLOR_3, 12 gives COLOR_9 and -1 gives COLOR_0.
        return Line.values()[Line.COLOR_0.ordinal() + Math.max(0, Math.min(9, index))];
    }

    public static boolean isColorLine(Line line) {
        // Any constant from COLOR_0 onward counts as a colour line.
        return line.ordinal() >= Line.COLOR_0.ordinal();
    }

    public static String textOf(Line line) {
        // Subtracting COLOR_0's ordinal gives the 0..9 name index, so COLOR_4 reads
        // COLOR_NAMES[4].
        if (isColorLine(line)) return COLOR_NAMES[line.ordinal() - Line.COLOR_0.ordinal()];
        switch (line) {
            case COLORING: return "画家张僧繇要画一条龙。选一种颜色，给小龙涂上颜色吧！";
            case COLOR_TO_WALL: return "画好啦！张僧繇把小龙画在了寺庙的白墙上。";
            case TEMPLE: return "寺庙的墙上有四条龙，个个都画得活灵活现。";
            case MISSING_EYES: return "可是，这些龙都没有眼睛。点一点小龙，听听大家怎么说。";
            case PEOPLE_TALK: return "大家都问：为什么不画眼睛呢？画家说，画上眼睛，龙就会飞走。";
            case BRUSH_PREPARE: return "大家都不相信。点一点毛笔，蘸上墨吧。";
            case DOT_FIRST: return "把毛笔拖到龙的眼睛上，点上第一只眼睛。";
            case SECOND_DOT: return "一只眼睛亮起来了！";
            case DOT_SECOND: return "再点上另一只眼睛吧。";
            case AWAKEN: return "两只眼睛都点好了，小龙眨了眨眼，醒过来了！";
            case THUNDER: return "突然，天空乌云滚滚，响起了雷声。";
            case BREAKOUT: return "轰隆一声，墙壁裂开了，小龙冲了出来！";
            case TAKEOFF: return "小龙腾云驾雾，飞上了天空。";
            case SKY: return "小龙在天上自由自在地飞。";
            case FREE_SKY: return "拖着小龙飞一飞，去收集天上的云朵吧。";
            case RAIN_CLOUD: return "云朵变成了雨云，下起了小雨。再多收集一些吧！";
            case ALL_CLOUDS: return "云朵都收集好啦，天上出现了彩虹！";
            case SKY_RETURN: return "小龙在彩虹下转了一圈，向大家告别。";
            case TEMPLE_END: return "墙上只剩下没有点眼睛的龙。大家都惊呆了。";
            case COMPLETE: return "这就是画龙点睛。做事在关键的地方用心，就能让它活起来！";
            // Colour lines returned earlier, so this is reached only by a stage line added without
            // a case.
            default: return "";
        }
    }
}
