/*
 * Holds the fixed display text for the story as static escaped string constants, with one
 * narration string per Line value. QiRenStoryEngine passes Line values to its host and indexes
 * COLOR_NAMES with the same index it checks against its ten-entry PALETTE. lineText turns a Line
 * into its narration string. Nothing here holds state, so callers can read any member at any time.
 */
package com.renriren.story.qirenyoutian;

/**
 * Chinese display copy for the story: title, button labels, color names and
 * the narration line of each stage.
 */
public final class QiRenCopy {

    public static final String TITLE = "\u675e\u4eba\u5fe7\u5929";
    public static final String LABEL_START = "\u5f00\u59cb";
    public static final String LABEL_REPLAY = "\u518d\u73a9\u4e00\u6b21";
    public static final String DESCRIPTION =
            "\u5c0f\u675e\u4ece\u6ca1\u6839\u636e\u7684\u62c5\u5fc3\u4e2d\u8d70\u51fa\u6765\uff0c"
            + "\u91cd\u65b0\u4eab\u53d7\u773c\u524d\u7684\u751f\u6d3b";
    public static final String MORAL =
            "\u5bf9\u5f85\u4e8b\u7269\uff0c\u5e94\u8be5\u591a\u6301\u4e50\u89c2\u79ef\u6781\u7684\u6001\u5ea6\uff0c"
            + "\u5f80\u597d\u7684\u5730\u65b9\u60f3\uff0c\u65e0\u9700\u8fc7\u5ea6\u62c5\u5fe7\uff0c\u81ea\u5bfb\u70e6\u607c";

    /**
     * The private constructor blocks instantiation, because the class is only a holder for static
     * constants and a static lookup.
     */
    private QiRenCopy() {
    }

    /**
     * There are ten entries, matching QiRenStoryEngine.PALETTE one for one. pickColor checks idx
     * against PALETTE.length and then reads COLOR_NAMES[idx], so the two arrays must keep the same
     * length and order.
     */
    public static final String[] COLOR_NAMES = {
            "\u6d45\u9752\u8272", "\u8349\u7eff\u8272", "\u5929\u7a7a\u84dd", "\u6696\u9ec4\u8272", "\u6a59\u7ea2\u8272",
            "\u7c89\u7ea2\u8272", "\u6de1\u7d2b\u8272", "\u6e56\u84dd\u8272", "\u6d45\u68d5\u8272", "\u6df1\u84dd\u8272"
    };

    /**
     * Each constant is a narration slot that QiRenStoryEngine hands to its host. Some engine
     * stages have no constant here; on entering those stages the engine clears its current line
     * instead.
     */
    public enum Line {
        COLOR, INTRO, WORRY_SKY, FRIEND_ENTER, SKY_PLAY, SKY_FOUND,
        WORRY_STARS, STAR_PLAY, STARS_FOUND, WORRY_GROUND, GROUND_PLAY,
        GROUND_FOUND, RELIEF, KNOWLEDGE
    }

    /**
     * Every Line constant has its own case, so the default branch is reached by no non-null value.
     * Passing null throws NullPointerException, because the switch on an enum dereferences its
     * argument.
     */
    public static String lineText(Line line) {
        switch (line) {
            case COLOR:
                return "\u7ed9\u675e\u56fd\u4eba\u6d82\u4e0a\u4f60\u559c\u6b22\u7684\u989c\u8272\u5427\u3002";
            case INTRO:
                return "\u5f88\u4e45\u4ee5\u524d\uff0c\u675e\u56fd\u6709\u4e2a\u4eba\u3002\u4ed6\u6574\u5929\u62c5\u5fc3\u5929\u4f1a\u584c\u4e0b\u6765\uff0c\u5730\u4f1a\u9677\u4e0b\u53bb\uff01";
            case WORRY_SKY:
                return "\u675e\u56fd\u4eba\u4ef0\u671b\u5929\u7a7a\uff0c\u8d8a\u60f3\u8d8a\u5bb3\u6015\u3002\u4ed6\u4eff\u4f5b\u770b\u89c1\u5929\u4e0a\u7684\u4e91\u5c42\u6162\u6162\u538b\u4e0b\u6765\u3002\u5929\u771f\u7684\u4f1a\u584c\u4e0b\u6765\u5417\uff1f";
            case FRIEND_ENTER:
                return "\u4ed6\u7684\u670b\u53cb\u8d70\u8fc7\u6765\uff0c\u8010\u5fc3\u5730\u5bf9\u4ed6\u8bf4\uff1a\u5929\u4e0d\u4f1a\u584c\u4e0b\u6765\u7684\u3002";
            case SKY_PLAY:
                return "\u5c0f\u670b\u53cb\uff0c\u6309\u4f4f\u5149\u5708\u5de6\u53f3\u6ed1\u52a8\uff0c\u8ba9\u4e91\u6735\u98d8\u8d77\u6765\u5427\uff01\u67093\u6b21\u673a\u4f1a\u54e6\u3002";
            case SKY_FOUND:
                return "\u4e91\u6735\u968f\u98ce\u8f7b\u8f7b\u98d8\u52a8\uff0c\u9732\u51fa\u4e86\u660e\u4eae\u7684\u5929\u7a7a\u3002";
            case WORRY_STARS:
                return "\u675e\u56fd\u4eba\u63a5\u7740\u53c8\u62c5\u5fc3\uff0c\u65e5\u6708\u661f\u8fb0\u4f1a\u4e0d\u4f1a\u4ece\u5929\u4e0a\u843d\u4e0b\u6765\uff1f\u597d\u7f8e\u7684\u591c\u7a7a\u554a\uff0c\u6211\u4eec\u8fd8\u662f\u6b23\u8d4f\u4e00\u4e0b\u5427\u3002";
            case STAR_PLAY:
                return "\u591c\u7a7a\u4e2d\u6709\u8bb8\u591a\u661f\u661f\u3002\u6309\u4f4f\u4e00\u9897\u661f\u661f\uff0c\u8fde\u5230\u53e6\u4e00\u9897\uff0c\u753b\u51fa\u661f\u5149\u56fe\u6848\u5427\uff01";
            case STARS_FOUND:
                return "\u770b\u5440\uff01\u4e00\u9897\u9897\u661f\u661f\u8fde\u6210\u4e86\u7f8e\u4e3d\u7684\u661f\u5149\u56fe\u6848\u3002";
            case WORRY_GROUND:
                return "\u675e\u56fd\u4eba\u53c8\u4f4e\u5934\u62c5\u5fc3\uff1a\u4e07\u4e00\u5927\u5730\u9677\u4e0b\u53bb\u600e\u4e48\u529e\uff1f\u4ed6\u4eff\u4f5b\u770b\u89c1\u5730\u9762\u50cf\u6ce2\u6d6a\u4e00\u6837\u8d77\u4f0f\u3002";
            case GROUND_PLAY:
                return "\u4ed6\u7684\u670b\u53cb\u8bf4\uff1a\u4eba\u4eec\u6574\u5929\u5728\u5730\u4e0a\u6d3b\u52a8\uff0c\u4e3a\u4ec0\u4e48\u8fd8\u8981\u62c5\u5fe7\u5b83\u4f1a\u9677\u843d\u4e0b\u53bb\u5462\uff1f\u6309\u4f4f\u5149\u5708\u5411\u53f3\u6ed1\u52a8\uff0c\u5e26\u7740\u4ed6\u8d70\u5411\u524d\u65b9\u7684\u5149\u5708\u5427\u3002";
            case GROUND_FOUND:
                return "\u4e00\u8def\u4e0a\uff0c\u4e24\u4e2a\u597d\u670b\u53cb\u8d70\u8fc7\u77f3\u677f\u8def\u3001\u9752\u8349\u5730\u548c\u843d\u53f6\u5c0f\u5f84\uff0c\u6765\u5230\u5c0f\u8def\u5c3d\u5934\u3002";
            case RELIEF:
                return "\u670b\u53cb\u8010\u5fc3\u5730\u5f00\u5bfc\u4ed6\u3002\u675e\u56fd\u4eba\u542c\u4e86\uff0c\u53d1\u73b0\u81ea\u5df1\u4e0d\u5fc5\u8fc7\u5ea6\u62c5\u5fe7\u3002\u4e24\u4e2a\u4eba\u90fd\u5f00\u5fc3\u5730\u7b11\u4e86\u3002";
            case KNOWLEDGE:
                // This narration is built from three concatenated literals. The result is one
                // continuous string, with no separator added between the parts.
                return "\u8fd9\u5c31\u662f\u675e\u4eba\u5fe7\u5929\u7684\u6545\u4e8b\uff0c\u5b83\u544a\u8bc9\u6211\u4eec\u5bf9\u5f85\u4e8b\u7269\uff0c"
                        + "\u5e94\u8be5\u591a\u6301\u4e50\u89c2\u79ef\u6781\u7684\u6001\u5ea6\uff0c\u5f80\u597d\u7684\u5730\u65b9\u60f3\uff0c"
                        + "\u65e0\u9700\u8fc7\u5ea6\u62c5\u5fe7\uff0c\u81ea\u5bfb\u70e6\u607c\u3002";
            default:
                return "";
        }
    }
}
