/*
 * Defines the fixed Chinese text for the benniao story: the title, button labels, summary and
 * moral, color names, and one narration line per story step, chosen by textFor. Everything is
 * static, so callers read constants directly.
 */
package com.renriren.story.benniaoxianfei;

/** Story text shown to the player. */
public final class BenNiaoCopy {
    /**
     * Keys for textFor, with one narration line per constant.
     */
    public enum Line {
        COLOR, INTRO, INVITE, FIRST_TRY, PRACTICE, WIND, EVENING, NIGHT, MORNING,
        DEPART, JOURNEY, WATERFALL, CLOUD, RAINBOW, VALLEY, FRIENDS, FREE, END
    }

    public static final String TITLE = "笨鸟先飞";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String STORY_SUMMARY = "小鸟学飞总是落后，但它每天天不亮就起来练习，坚持不懈，最终在飞行比赛中获得较好的成绩";
    public static final String STORY_MORAL = "自身条件不足时,不要气馁,可通过提前行动、付出更多努力来弥补劣势,从而获得成功";

    /**
     * Ten names, indexed from 0 to 9. Any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] COLOR_NAMES = {
            "金黄色", "浅蓝色", "青草绿", "粉红色", "淡紫色", "暖橙色", "米白色", "栗棕色", "珊瑚红", "湖蓝色"
    };

    /**
     * The private constructor prevents instantiation, since only static members are used.
     */
    private BenNiaoCopy() {}

    /**
     * Every constant has its own case, so default is not reached for a non-null line. Switching on
     * a null enum throws NullPointerException.
     */
    public static String textFor(Line line) {
        switch (line) {
            case COLOR: return "给小鸟涂上漂亮的颜色吧！";
            case INTRO: return "春天来了，远方的山谷就要开满鲜花啦。";
            case INVITE: return "大家约好明天去山谷。小鸟也想去，可是它还不太会飞。";
            case FIRST_TRY: return "按住小鸟，向右滑动，提前帮它练习飞翔吧！";
            case PRACTICE: return "继续帮它练习飞翔吧！";
            case WIND: return "咦！来了一阵风，带它在风中练习飞翔吧！";
            case EVENING: return "练了好久，小鸟决定休息，为明天的飞翔做好准备。";
            case NIGHT: return "夜晚到了，小鸟甜甜地睡着了。";
            case MORNING: return "天刚亮，小鸟伸伸翅膀，准备出发！";
            case DEPART: return "按住小鸟，向前飞吧！山谷就在前方。";
            case JOURNEY: return "飞过树梢，穿过森林，一边观察，一边调整方向。";
            case WATERFALL: return "瀑布旁有一阵气流！小鸟展开翅膀，飞得更轻松了。";
            case CLOUD: return "白云软绵绵的，小鸟从云朵边飞过。";
            case RAINBOW: return "看呀！阳光里出现了漂亮的彩虹，山谷越来越近啦！";
            case VALLEY: return "美丽的山谷到了！带小鸟落到树枝上吧！";
            // This text repeats STORY_MORAL word for word, so editing one requires editing the
            // other.
            case FRIENDS: return "小鸟成功飞到了山谷，小伙伴们也陆续到来！这就是笨鸟先飞的故事，它告诉我们自身条件不足时,不要气馁,可通过提前行动、付出更多努力来弥补劣势,从而获得成功";
            case FREE: return "小鸟还想飞翔！按住小鸟向右穿过前方三个漂亮的光圈吧！";
            case END: return "小鸟通过不断的练习，最终学会了飞翔的本领。";
            default: return "";
        }
    }
}
