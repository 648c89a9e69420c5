/*
 * Holds the story's subtitle text for each stage and ten colouring swatches with their names. The
 * Line enum lists the 25 story stages first and then 10 colour lines. A colour line's offset from
 * COLOR_CORAL is its index into both COLORS and COLOR_NAMES, so the colour lines, the swatches and
 * the names must keep the same count and order. colorLine turns a swatch index into its Line,
 * isColor tells the two kinds apart, and describe returns the text to show.
 */
package com.renriren.story.yugongyishan;

/**
 * The story's subtitle text and colouring swatches. Line names match the clips
 * copy/yugong_voice_&lt;line&gt;; the colour lines match audio/yugong_color_&lt;name&gt;.
 */
public final class YuGongCopy {
    /** The colouring swatches, in the order of the COLOR_* lines. */
    public static final int[] COLORS = {
            0xFFF27B6B, 0xFFF5A03C, 0xFFF2C744, 0xFFF6EBC8, 0xFF6CBF5F,
            0xFF8FDCC0, 0xFF8CCFF2, 0xFF4C86D6, 0xFF9C74D0, 0xFFF29CC0
    };

    private YuGongCopy() {
    }

    /** The stage lines in story order, then the colour names (they must stay last and in order). */
    public enum Line {
        COLORING, AWAKEN, INTRO, DETOUR, DETOUR_DONE, MEETING, START_WORK, DIG, BIG_STONE, DIG_DONE,
        LOAD, LOAD_DONE, TRAVEL, UNLOAD, RETURN, MOUNTAIN_CHANGE, WISE, REPLY, SEASONS, RELAY,
        RELAY_DONE, GODS, MOVE, CELEBRATE, END,
        COLOR_CORAL, COLOR_ORANGE, COLOR_GOLD, COLOR_CREAM, COLOR_GREEN, COLOR_MINT, COLOR_SKY,
        COLOR_BLUE, COLOR_PURPLE, COLOR_PINK
    }

    /**
     * One name per swatch, in the same order as COLORS and the COLOR_* lines, so describe can
     * index it by ordinal offset.
     */
    private static final String[] COLOR_NAMES = {"珊瑚红", "橘子橙", "金黄色", "奶油白", "草绿色", "薄荷绿", "天空蓝", "宝石蓝", "葡萄紫", "桃花粉"};

    public static Line colorLine(int index) {
        // The index is clamped to 0..9 before the offset is added: index -3 gives COLOR_CORAL
        // (ordinal 25), and index 12 gives COLOR_PINK (25 + 9 = 34).
        return Line.values()[Line.COLOR_CORAL.ordinal() + Math.max(0, Math.min(COLORS.length - 1, index))];
    }

    public static boolean isColor(Line line) {
        // This holds only while the colour lines are the last constants; a stage added after them
        // would count as a colour.
        return line.ordinal() >= Line.COLOR_CORAL.ordinal();
    }

    public static String describe(Line line) {
        // A colour is looked up by its offset: COLOR_SKY has ordinal 31, and 31 - 25 = 6 picks the
        // seventh name.
        if (isColor(line)) return COLOR_NAMES[line.ordinal() - Line.COLOR_CORAL.ordinal()];
        switch (line) {
            case COLORING: return "给愚公的衣服和背篓涂上颜色吧！";
            case AWAKEN: return "愚公醒来啦，伸伸懒腰，准备出门。";
            case INTRO: return "愚公家门前有两座大山，一座叫太行山，一座叫王屋山。";
            case DETOUR: return "每次出门都要绕着大山走好远的路。按住屏幕，带愚公绕过山去。";
            case DETOUR_DONE: return "终于绕过来了，真是太远啦！";
            case MEETING: return "愚公把家里人叫到一起：我们一起把大山搬走，好不好？";
            case START_WORK: return "大家扛起锄头，挑起箩筐，开始干活了。";
            case DIG: return "点一点山上的石头，把它们挖下来。";
            case BIG_STONE: return "这块石头好大呀！等一等，用力再挖一次。";
            case DIG_DONE: return "三块石头都挖下来了！";
            case LOAD: return "把石头一块一块装进背篓里。";
            case LOAD_DONE: return "背篓装满啦！";
            case TRAVEL: return "石头要运到很远很远的海边去。拖着愚公往前走吧。";
            case UNLOAD: return "到海边了，点一点背篓，把石头倒进大海。";
            case RETURN: return "石头倒完了，愚公又走回家去。来回一趟，要走好久好久。";
            case MOUNTAIN_CHANGE: return "大山被挖掉了一小块。";
            case WISE: return "有个叫智叟的老人笑话愚公：你这么老了，怎么搬得动大山呢？";
            case REPLY: return "愚公说：我死了还有儿子，儿子死了还有孙子，子子孙孙没有穷尽，山却不会再长高，怎么会搬不完呢？";
            case SEASONS: return "春天过去，夏天来了；秋天过去，冬天又来了。愚公一家天天挖山，从不停歇。";
            case RELAY: return "孩子们也来帮忙了！等他走近，把背篓交给他吧。";
            case RELAY_DONE: return "一代接着一代，大家一起接着干！";
            case GODS: return "天帝被愚公感动了，派了两位大力神下来帮忙。";
            case MOVE: return "大力神背起两座大山，把它们搬走了。";
            case CELEBRATE: return "大山搬走啦！门前的路又平又宽，大家高兴地欢呼起来。";
            case END: return "这就是愚公移山的故事。只要有决心，一直坚持下去，再难的事情也能做成。";
            // Each stage has its own case and colours return earlier, so this is reached only by a
            // stage added without a case.
            default: return "";
        }
    }
}
