/*
 * Holds the Chinese display text for the snow-delivery story: the title, button labels, intro and
 * tip, ten colour names, and one narration line for each Line step, returned by lineText.
 */
package com.renriren.story.xuezhongsongtan;

public final class XueZhongCopy {
    /**
     * Each constant has its own case in lineText.
     */
    public enum Line { COLOR, AWAKEN, SNOW, PALACE, ORDER, LOAD, READY, ROAD, SNOW_CLEAR, HOUSE_ONE, COAT, COAT_WARM, ROAD_TWO, HOUSE_TWO, RICE, RICE_POUR, RICE_WARM, ROAD_THREE, HOUSE_THREE, COAL, COAL_WARM, TOWN, END }

    public static final String TITLE="雪中送炭";
    public static final String START_LABEL="开始";
    public static final String REPLAY_LABEL="再玩一次";
    public static final String INTRO_TEXT="大雪天，小毛驴和使者送去了冬衣、粮食与木炭。";
    public static final String TIP_TEXT="在别人需要帮助的时候，及时的给予帮助。";
    /**
     * Ten entries, so valid colour indexes run from 0 to 9.
     */
    public static final String[] COLOR_NAMES={"暖棕色","浅棕色","米黄色","巧克力色","橘黄色","红色","粉红色","浅蓝色","草绿色","紫色"};

    /**
     * Private constructor, so the class is used only through its static members.
     */
    private XueZhongCopy() {}

    /**
     * Passing null throws a NullPointerException when the switch evaluates it.
     */
    public static String lineText(Line line) {
        switch(line) {
            case COLOR: return "给小毛驴涂上漂亮的颜色吧！";
            case AWAKEN: return "小毛驴拉着小车准备出发了！";
            case SNOW: return "很久以前，宋朝的京城下起了大雪，屋顶和街道上都积满了雪。";
            case PALACE: return "皇帝宋太宗在宫殿里穿着厚衣服，烤着炭火，仍觉得寒冷。他想，缺衣少食的老百姓该怎么办啊？";
            case ORDER: return "于是宋太宗派人准备粮食、衣服和木炭，送给有需要的人家。";
            case LOAD: return "小毛驴准备好啦！请把粮食、衣服和木炭拖进小车吧。";
            case READY: return "东西都装好了！";
            case ROAD: return "按住小毛驴，沿着小路前进吧！";
            case SNOW_CLEAR: return "前面有一堆积雪，按住光圈向右滑动，清理积雪，再继续前进。";
            case HOUSE_ONE: return "这里有人需要帮助，点击门上的光圈，看看他们需要什么！";
            case COAT: return "老奶奶需要衣服，我们把衣服拖到她的手上吧！";
            case COAT_WARM: return "老奶奶穿上衣服，觉得很暖和。她开心地笑了！";
            case ROAD_TWO: return "按住小毛驴，继续往前走吧。";
            case HOUSE_TWO: return "这里有人需要帮助，点击门上的光圈，看看他们需要什么？";
            case RICE: return "他们需要粮食，我们把粮食拖到他的手上吧！";
            case RICE_POUR: return "按住光圈左右滑动，把粮食倒进米缸里！";
            case RICE_WARM: return "米缸装满了，他们可以吃饱饭了！";
            case ROAD_THREE: return "按住小毛驴，继续往前走吧！";
            case HOUSE_THREE: return "这里有人需要帮助，点击门上的光圈，看看他们需要什么。";
            case COAL: return "他们需要木炭。把木炭拖到筐子里吧！";
            case COAL_WARM: return "有了木炭，他们可以生火取暖了。";
            case TOWN: return "点击光圈，让路边的灯笼亮起来吧！";
            case END: return "这就是雪中送炭的故事，它告诉我们，在别人需要帮助的时候，及时的给予帮助。";
            // Every current constant has a case, but javac still needs a return on this path for
            // the method to compile.
            default: return "";
        }
    }
}
