/*
 * Holds the fixed Chinese text for the story screens: the title and button labels, a named palette
 * for painting the boat, and one narration line per story step. Callers choose a step from Line
 * and get its text from messageFor.
 */
package com.renriren.story.caochuanjiejian;

/**
 * UI labels, boat color palette and narration lines of the story.
 */
public final class CaoChuanCopy {
    public static final String TITLE = "草船借箭";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String SUBTITLE = "草船借箭，会动的故事书";
    public static final String INTERACTIVE_TITLE = "草船借箭互动故事";
    /**
     * MORAL_TEXT also appears word for word at the end of the COMPLETE line, and editing one does
     * not change the other.
     */
    public static final String HISTORY_QUOTE = "《三国演义》中诸葛亮利用草船，借着大雾，巧借十万支箭";
    public static final String MORAL_TEXT = "善于借力和利用条件，以智取胜";

    // Color names, index-aligned with COLOR_VALUES.
    public static final String[] COLOR_NAMES = {"暖木棕", "栗棕色", "浅木棕", "深檀棕", "稻草金", "帆布米白", "青黛蓝", "江水蓝", "薄荷绿", "珊瑚粉"};
    /**
     * These are ARGB ints with full alpha (the 0xFF top byte). Entry i pairs with COLOR_NAMES[i],
     * so both arrays must keep the same length and order.
     */
    public static final int[] COLOR_VALUES = {0xFFA77955, 0xFF87583F, 0xFFD8B184, 0xFF58483F, 0xFFDDBB72, 0xFFF2E5C9, 0xFF658B93, 0xFF81C9DE, 0xFFA2D6BB, 0xFFF2A9A1};

    /**
     * The class has only static members and is never instantiated.
     */
    private CaoChuanCopy() {}

    /**
     * The constants are declared in the order their messages tell the story, from painting the
     * boat to the closing moral.
     */
    public enum Line {
        COLORING, INTRO, CHALLENGE, CHALLENGE_MORE, IDEA, PREPARE, STRAW, STRAW_COMPLETE,
        CONNECT, CONNECT_COMPLETE, FOG, SAIL, ARRIVE, DRUM, DRUM_GUIDE, CAO_ORDER,
        ARROW_FIRST, ARROW_MORE, TURN_GUIDE, TURN, TURN_COMPLETE, ARROW_SECOND, RETURN,
        RETURN_MORE, COLLECT, TEN_THOUSAND, ZHOU_SURPRISE, COMPLETE
    }

    /**
     * The switch maps every constant to a fixed string. The empty default is reached only by a
     * constant added without a case, and a null argument throws NullPointerException from the enum
     * switch.
     */
    public static String messageFor(Line line) {
        switch (line) {
            case COLORING: return "给你的船涂上漂亮的颜色吧！";
            case INTRO: return "一艘漂亮的船准备好啦！请点击光圈，故事要开始了。";
            case CHALLENGE: return "周瑜让诸葛亮，在十天内准备大量的箭。点击光圈看看要多少支箭。";
            case CHALLENGE_MORE: return "十万支箭！这么多箭，可怎么办呢？点击光圈看看诸葛亮如何应对？";
            case IDEA: return "诸葛亮想到了一个好办法，在三天内就能准备十万支箭。";
            case PREPARE: return "诸葛亮向鲁肃借来了二十条船。";
            case STRAW: return "按住下方的稻草人拖到船上吧！";
            case STRAW_COMPLETE: return "船上的稻草人都准备好啦！";
            case CONNECT: return "点一点小船，让它们加入草船队吧！";
            case CONNECT_COMPLETE: return "草船队准备出发啦！";
            case FOG: return "第三天夜里四更时分，江面上起了大雾。";
            case SAIL: return "按住草船，带着整支船队向前穿过大雾吧！";
            case ARRIVE: return "草船靠近了曹军的水寨。";
            case DRUM: return "诸葛亮让军士们擂鼓呐喊。";
            case DRUM_GUIDE: return "点击光圈，敲响大鼓吧！";
            case CAO_ORDER: return "曹操看不清江面，便命军士放箭。";
            case ARROW_FIRST: return "快看！箭插到稻草人上啦！继续敲鼓吧！";
            case ARROW_MORE: return "稻草人上的箭越来越多啦！";
            case TURN_GUIDE: return "这一边接满了箭，另一边还空着呢！";
            case TURN: return "按住船划一个弧线，让船掉个头吧！";
            case TURN_COMPLETE: return "让另一边的稻草人也接箭！";
            case ARROW_SECOND: return "太好了，这边也接满了！";
            case RETURN: return "天快亮了，带着整支船队回去吧！";
            case RETURN_MORE: return "船队顺风顺水，满载着箭回去了。";
            case COLLECT: return "点击光圈，把船上的箭整理好吧！";
            case TEN_THOUSAND: return "二十条船，竟然带回了十万多支箭！";
            case ZHOU_SURPRISE: return "周瑜看到这么多箭，也佩服诸葛亮的聪明才智。";
            case COMPLETE: return "这就是草船借箭的故事。它告诉我们在生活中，要用智慧解决问题，善于借力和利用条件，以智取胜";
            default: return "";
        }
    }
}
