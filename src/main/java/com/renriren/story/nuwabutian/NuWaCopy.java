/*
 * Holds the subtitle text for every line of the story and the ten swatch colours with their names.
 * Line lists the stage lines first and the ten colour lines last. colorLine, isColorLine and
 * lineText convert between swatch indices, Line constants and text purely by ordinal arithmetic.
 * So the colour constants must stay the final ten and in order, and COLOR_NAMES must match
 * stoneColors index for index.
 */
package com.renriren.story.nuwabutian;

/**
 * The story's subtitle text and stone colours. Line names match the clips
 * copy/nuwabutian_voice_&lt;line&gt; and, for the colours, audio/nuwabutian_color_&lt;n&gt;.
 */
public final class NuWaCopy {
    /** The five-colour stones and the colouring swatches, in swatch order. */
    public static final int[] stoneColors = {
            0xFFE85A5A, 0xFFF3A33C, 0xFFF5D547, 0xFF6CC56A, 0xFF4FA8E0,
            0xFF8C6BD6, 0xFFF28DB8, 0xFF5ED1C8, 0xFFF4EEDC, 0xFFB07A4F
    };
    /**
     * Read by lineText through a colour line's offset from COLOR_0, so entry n names
     * stoneColors[n]. It needs all ten entries.
     */
    public static final String[] COLOR_NAMES = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "粉色", "青色", "米白色", "棕色"};

    private NuWaCopy() {
    }

    /** The stage lines in story order, then COLOR_0..COLOR_9 (they must stay last and in order). */
    public enum Line {
        /**
         * Order matters: isColorLine treats every constant from COLOR_0 onward as a colour. A
         * stage line added after COLOR_0 would be read as a colour and index COLOR_NAMES.
         */
        COLORING, INTRO, SKY_BREAK, HELP_BRIDGE, BRIDGE_CROSS, VALLEY_VINE, VALLEY_YELLOW, RIVER_CLEAR,
        RIVER_LIFT, RIVER_BLUE, SUMMIT_MIST, STONES_COMPLETE, FURNACE_DRAG, REFINE, DECORATE, DECORATE_DONE,
        SKY_REPAIR, SKY_HEALED, TURTLE, PILLAR_LIFT, PILLARS_DONE, DRAGON_STORM, FLOOD_BARRIER, WATER_RECEDES,
        RESTORE_WORLD, CELEBRATE, KNOWLEDGE, END,
        COLOR_0, COLOR_1, COLOR_2, COLOR_3, COLOR_4, COLOR_5, COLOR_6, COLOR_7, COLOR_8, COLOR_9
    }

    public static Line colorLine(int index) {
        // The index is clamped to 0..9 before it is added to COLOR_0's ordinal. So -3 gives
        // COLOR_0, 4 gives COLOR_4 and 12 gives COLOR_9; out-of-range input never throws.
        return Line.values()[Line.COLOR_0.ordinal() + Math.max(0, Math.min(9, index))];
    }

    public static boolean isColorLine(Line line) {
        // Only correct while the colour constants are the last ones in the enum.
        return line.ordinal() >= Line.COLOR_0.ordinal();
    }

    public static String lineText(Line line) {
        // The offset from COLOR_0 selects the name, e.g. COLOR_8 gives COLOR_NAMES[8]. Colour
        // lines return here, before the switch.
        if (isColorLine(line)) return COLOR_NAMES[line.ordinal() - Line.COLOR_0.ordinal()];
        switch (line) {
            case COLORING: return "给女娲涂上你喜欢的颜色吧！";
            case INTRO: return "很久很久以前，女娲住在美丽的大地上，守护着大家。";
            case SKY_BREAK: return "轰隆隆！天空破了一个大洞，大雨从天上倒了下来。";
            case HELP_BRIDGE: return "河水挡住了路，帮女娲搭一座小桥吧。";
            case BRIDGE_CROSS: return "桥搭好啦！女娲走过小桥，去寻找补天的石头。";
            case VALLEY_VINE: return "山谷里长满了藤蔓，拨开它们找一找。";
            case VALLEY_YELLOW: return "找到了一块黄色的石头！";
            case RIVER_CLEAR: return "河水好浑呀，帮女娲把河水变清吧。";
            case RIVER_LIFT: return "河底有一块石头，把它捞上来。";
            case RIVER_BLUE: return "是一块蓝色的石头！";
            case SUMMIT_MIST: return "山顶雾蒙蒙的，吹散云雾，找找最后的石头。";
            case STONES_COMPLETE: return "五彩石都找齐啦！";
            case FURNACE_DRAG: return "把五彩石放进炉子里。";
            case REFINE: return "炉火熊熊，五彩石慢慢熔化了。";
            case DECORATE: return "用五彩的石浆把天空的破洞补起来吧。";
            case DECORATE_DONE: return "五彩石浆准备好了！";
            case SKY_REPAIR: return "女娲飞上天空，一点一点补好了破洞。";
            case SKY_HEALED: return "天空补好啦，大雨停了。";
            case TURTLE: return "大海龟来帮忙了，用它的四条腿撑起天空。";
            case PILLAR_LIFT: return "把四根天柱一根一根立起来。";
            case PILLARS_DONE: return "天柱立好了，天空再也不会塌下来。";
            case DRAGON_STORM: return "黑龙兴风作浪，洪水又涌过来了！";
            case FLOOD_BARRIER: return "堆起芦灰，挡住洪水。";
            case WATER_RECEDES: return "洪水慢慢退去了。";
            case RESTORE_WORLD: return "大地又变得生机勃勃，花儿开了，鸟儿唱歌。";
            case CELEBRATE: return "大家欢呼起来，谢谢女娲！";
            case KNOWLEDGE: return "女娲补天是中国古老的神话故事。";
            case END: return "这就是女娲补天的故事。遇到困难不放弃，勇敢地想办法，就能把事情做好。";
            // Every current stage line has a case, so this is reached only by a constant added
            // without one; such a line gets empty text.
            default: return "";
        }
    }
}
