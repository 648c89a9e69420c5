/*
 * Holds the story's fixed interface strings and narration text, and maps a colour index to its
 * narration Line and display name. Both colour lookups clamp the index to 0..9. That clamp ties
 * the order of COLOR_NAMES to the order of the COLOR_* constants.
 */
package com.renriren.story.houyisheri;

public final class HouYiCopy {
    /**
     * Order matters: the lines before COLOR_YELLOW are story narration, and the ten COLOR_* lines
     * follow COLOR_NAMES order. HouYiAudio chooses asset folders by this split.
     */
    public enum Line {COLORING, AWAKEN, ARRIVAL, ARCHERY, RECOVERY, LAST_CHOICE,
        LAST_CHOICE_REMINDER, DARK, RESCUE, END, HIT_FIRST, HIT_THREE, HIT_SIX, MISS,
        COLOR_YELLOW, COLOR_ORANGE, COLOR_RED, COLOR_PINK, COLOR_PURPLE,
        COLOR_BLUE, COLOR_MINT, COLOR_GREEN, COLOR_CREAM, COLOR_COPPER}

    public static final String TITLE = "后羿射日";
    public static final String BOOK_TITLE = "会动的故事书";
    public static final String START = "开始";
    public static final String KEEP_LAST_SUN = "留下最后一个太阳";
    public static final String PLAY_AGAIN = "再玩一次";
    public static final String TEN_SUNS = "十个太阳，射下九个";
    public static final String KEEP_ONE = "留下一个，照亮大地";
    public static final String INTRO = "后羿射日。先给太阳涂色，再射下九个多余的太阳。";
    public static final String PREVIEW_HINT = "后羿射日动态预览，展示孩子自己涂色的太阳";
    public static final String BACK = "返回";
    public static final String REPLAY_NARRATION = "重播刚才的旁白";
    public static final String CLOSE_BOOK = "关闭会动的故事书";
    public static final String PARENT_CENTER = "家长中心";
    public static final String ENTER_STORY = "进入后羿射日互动故事";

    /**
     * Index-aligned with the COLOR_* lines, with ten entries.
     */
    private static final String[] COLOR_NAMES = {"金黄色", "橙色", "红色", "粉红色", "紫色",
            "蓝色", "薄荷绿", "绿色", "奶油色", "橘棕色"};
    private HouYiCopy() {}

    public static Line lineForColor(int colorIndex) {
        // For example, index 2 gives COLOR_RED, 15 clamps to 9 and gives COLOR_COPPER, and -1
        // gives COLOR_YELLOW.
        return Line.values()[Line.COLOR_YELLOW.ordinal() + Math.max(0, Math.min(9, colorIndex))];
    }

    public static String colorName(int colorIndex) {
        // The clamp uses the array length, so 12 reads index 9.
        return COLOR_NAMES[Math.max(0, Math.min(COLOR_NAMES.length - 1, colorIndex))];
    }

    /**
     * Also used as the spoken fallback text when no voice file plays. Colour lines return the same
     * names as COLOR_NAMES.
     */
    public static String lineText(Line line) {
        switch (line) {
            case COLORING:
                return "给太阳选一种漂亮的颜色吧";
            case AWAKEN:
                return "哇！你的太阳高高的挂在天空上了！";
            case ARRIVAL:
                return "哎呀！又出现九个太阳！天气越来越热，小花和小禾苗都枯萎了。";
            case ARCHERY:
                return "神箭手后羿来了！请你帮助他射下天上的九个太阳，按住屏幕，拖动瞄准，松手发射！";
            case HIT_FIRST:
                return "砰！射中了！天气凉快一点啦！";
            case HIT_THREE:
                return "太棒啦！小花和小禾苗抬起头啦！";
            case HIT_SIX:
                return "小花和小禾苗都恢复精神啦！";
            case MISS:
                return "再试试！按住、拖动瞄准，再松手！";
            case RECOVERY:
                return "成功啦！九个太阳都射下啦！";
            case LAST_CHOICE:
                return "只剩最后一个太阳啦！这就是后羿射日的神话故事。小朋友，我们来玩一个游戏吧？把最后一个太阳也射下来，看看会发生什么？";
            case LAST_CHOICE_REMINDER:
                return "点下面的按钮留下太阳，或者射下最后一个太阳。";
            case DARK:
                return "最后一个太阳也不见了！世界黑漆漆的！";
            case RESCUE:
                return "地球需要太阳，我们还是把太阳送回家吧！";
            case END:
                return "太棒了，地球又恢复了光明！";
            case COLOR_YELLOW:
                return COLOR_NAMES[0];
            case COLOR_ORANGE:
                return COLOR_NAMES[1];
            case COLOR_RED:
                return COLOR_NAMES[2];
            case COLOR_PINK:
                return COLOR_NAMES[3];
            case COLOR_PURPLE:
                return COLOR_NAMES[4];
            case COLOR_BLUE:
                return COLOR_NAMES[5];
            case COLOR_MINT:
                return COLOR_NAMES[6];
            case COLOR_GREEN:
                return COLOR_NAMES[7];
            case COLOR_CREAM:
                return COLOR_NAMES[8];
            case COLOR_COPPER:
                return COLOR_NAMES[9];
        }
        return "";
    }
}
