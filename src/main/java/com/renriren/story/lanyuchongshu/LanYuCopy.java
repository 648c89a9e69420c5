/*
 * Holds the fixed Chinese text for the lanyuchongshu story: the title, button labels, the intro
 * and moral lines, and ten named piece colors. getText turns a Line constant into one narration
 * sentence. Each of the nineteen Line constants has its own case, and the text is chosen by
 * constant, not by position. Every member is static, so callers read the text directly from the
 * class.
 */
package com.renriren.story.lanyuchongshu;

public final class LanYuCopy {
    public static final String title = "滥竽充数";
    public static final String startLabel = "开始";
    public static final String continueLabel = "继续故事";
    public static final String replayLabel = "再玩一次";
    public static final String introText = "战国时期南郭先生不会吹竽，却混在乐队里骗吃骗喝，最后被迫逃跑的故事";
    public static final String moralText = "弄虚作假难以长久，最终会暴露的；拥有真才实学，才能在任何时候都站得住脚。";

    /**
     * The private constructor stops instantiation, since the class only holds static text.
     */
    private LanYuCopy() {}

    /**
     * Passing a null line makes the switch throw NullPointerException. A constant added later
     * without a case gets the empty string from default.
     */
    public static String getText(Line line) {
        switch (line) {
            case INTRO:
                return "从前，齐国有一支乐队。齐宣王喜欢听乐队大合奏。小越师也想加入乐队一起吹竽。";
            case NANGUO_ENTER:
                return "这时候，来了一个叫南郭先生的人。";
            case NANGUO_SECRET:
                return "他其实不会吹竽，却混进了乐队。继续点点指挥棒演奏吧。";
            case NANGUO_PRETEND:
                return "南郭先生跟着大家假装吹奏，可他没有发出自己的竽声。";
            case KING_CHANGE:
                return "后来，齐宣王去世，齐敏王成为新的国君。";
            case SOLO_RULE:
                return "齐敏王喜欢乐师一个个单独吹给他听。点击光圈，下一个是南郭先生了？";
            case NANGUO_WORRY:
                return "南郭先生听说要独奏，心里慌了。点击光圈，看看南郭先生要干嘛？";
            case NANGUO_LEAVE:
                return "他害怕被发现，就连夜收拾行李逃跑了。这就是滥竽充数的故事，它告诉我们，弄虚作假难以长久，最终会暴露的。";
            case SOLO_START:
                return "现在让我们来欣赏乐师们的独奏，依次点击下面的乐师！";
            case CHILD_SOLO:
                return "轮到你的小越师啦！点击下面的按钮开始演奏吧！";
            case COMPARE:
                return "听一听：一群人合奏，和一个人独奏，有什么不同？";
            case DISCOVERY:
                return "在大合奏中，南郭先生靠假装混了过去。可一个人吹竽时，就暴露了！";
            case FREE_PLAY:
                return "小朋友，点击下面的按钮和指挥棒，开始音乐会吧！想结束的时候，点击光圈！";
            case COMPLETE:
                return "音乐会结束了，小朋友，你玩的开心吗？";
            case COLOR:
                return "给小越师涂上喜欢的颜色吧！";
            case WALK:
                return "按住小越师向前拖动，走进宫殿吧！";
            case YU_INTRO:
                return "这件古代乐器，叫作竽。点击竽上的光圈，让竽唱歌吧！接着再点击小越师身上的光圈。";
            case ENSEMBLE_START:
                return "点点指挥棒，让乐师们一起加入演奏吧！";
            case ENSEMBLE_FULL:
                return "三百人的大合奏，真热闹呀！";
            default:
                return "";
        }
    }

    /**
     * Declaration order sets ordinal() and values(), but getText matches by constant, so
     * reordering these constants does not change any text.
     */
    public enum Line {
        COLOR, INTRO, WALK, YU_INTRO, ENSEMBLE_START, ENSEMBLE_FULL, NANGUO_ENTER,
        NANGUO_SECRET, NANGUO_PRETEND, KING_CHANGE, SOLO_RULE, NANGUO_WORRY,
        NANGUO_LEAVE, SOLO_START, CHILD_SOLO, COMPARE, DISCOVERY, FREE_PLAY, COMPLETE
    }

    /**
     * Ten entries, indexed 0 to 9.
     */
    public static final String[] pieceColors = {
            "青黛蓝", "松绿色", "亚麻米白", "暖茶棕", "深檀棕", "竹叶青", "杏花黄", "樱花粉", "天空蓝", "薰衣草紫"
    };
}
