/*
 * Holds all the fixed Chinese copy for the river-crossing story. This covers the title, the start
 * and replay labels, and the intro, moral and description strings. It also holds ten palette names
 * for the coloring step and the narration for each story step. Callers pass a Line step to
 * getLineText to get that step's sentence. The class keeps no state and cannot be instantiated.
 */
package com.renriren.story.xiaomaguohe;

public final class XiaoMaCopy {
    public static final String TITLE = "小马过河";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String INTRO_TEXT = "小马自己尝试过河，终于把麦子送到了磨坊";
    public static final String MORAL_TEXT = "遇事不能光听别人说，要自己动脑筋想一想，并亲自去尝试";
    public static final String DESCRIPTION = "小马过河互动故事，给小马涂色，陪它观察河水，安全地完成送麦子的任务。";
    /**
     * Ten color names for the coloring step, kept in the order listed.
     */
    public static final String[] COLORS = {
        "奶茶棕",
        "栗棕色",
        "奶油白",
        "浅灰色",
        "巧克力棕",
        "麦芽金",
        "蜜桃粉",
        "薰衣草紫",
        "天空蓝",
        "薄荷绿"
    };

    /**
     * The constructor is private, so the class is only used through its static members.
     */
    private XiaoMaCopy() {
    }

    /**
     * Maps a story step to its narration, with one case per Line constant. All 22 constants have a
     * case, so a constant only falls through to the empty-string default if it has no case of its
     * own. A null argument throws NullPointerException, as any switch on a null enum does. For
     * example, RIVER_ARRIVE returns the sentence that announces the river.
     */
    public static String getLineText(Line line) {
        switch (line) {
            case COLOR:
                return "给可爱的小马涂上你喜欢的颜色吧！";
            case AWAKEN:
                return "你的小马来到了妈妈身边！今天，它要帮妈妈送麦子。";
            case HOME:
                return "小马和妈妈住在温暖的小村庄里。";
            case LOAD_WHEAT:
                return "孩子，帮妈妈把这袋麦子送到河对岸的磨坊吧。请把麦袋拖到小马背上。";
            case JOURNEY:
                return "小马背好麦子，出发喽！按住小马向前拖动！";
            case RIVER_ARRIVE:
                return "咦，前面是一条河！河水深不深呢？";
            case ASK_OX:
                return "小马问牛伯伯：牛伯伯，这条河能过去吗？牛伯伯说：水很浅，刚漫过小腿，能蹚过去。";
            case SQUIRREL_WARN:
                return "小松鼠飞快跳下来：小马，别过去！河水深得很！昨天我的伙伴掉进河里淹死了！";
            case HESITATE:
                return "牛伯伯说水浅，松鼠说水深。小马不知道听谁的好。";
            case RETURN_HOME:
                return "小马决定先回家问问妈妈。";
            case MOTHER_ADVICE:
                return "妈妈温柔地说：宝贝，你今天没有冲动下水，而是先观察并请教牛伯伯，这种懂得保护自己的安全意识很强！妈妈看见，和你一样高的小马们都安全过了河。";
            case RIVER_RETURN:
                return "小马明白啦！它又回到河边，决定先试试。";
            case TEST_WATER:
                return "我们先帮小马轻轻伸出一只脚，看看水有多深。";
            case TEST_DONE:
                return "扑通，小脚碰到水啦！水花轻轻荡开，小马站得稳稳的。";
            case CROSS_START:
                return "这是妈妈知道的安全浅水路。按住小马慢慢向前走，随时可以停下观察。";
            case CROSS_MID:
                return "到河中央啦！水刚好漫过腿。停一停，看一看，再继续走吧！";
            case CROSS_SUCCESS:
                return "哇！小马终于走到对岸啦！";
            case REVEAL:
                return "同一条河，对牛伯伯来说很浅，对小松鼠却很危险。小马尝试后，才知道河水刚好漫过它的腿。";
            case DELIVER_WHEAT:
                return "磨坊就在前面！快把麦袋从小马背上拖到磨坊门口吧。";
            case DELIVER_DONE:
                return "太棒啦！麦子送到磨坊了！";
            case CELEBRATION:
                return "小马完成了妈妈交代的任务，也学会了遇到困难要认真观察、独立思考。";
            case END:
                return "这就是小马过河的故事。这个故事告诉我们，遇事不能光听别人说，要自己动脑筋想一想，并亲自去尝试。小朋友，在生活中不要独自下水游玩哦！";
            default:
                return "";
        }
    }

    /**
     * Story steps, listed in the same order as the narration cases above. They run from coloring
     * the pony, through crossing the river, to the closing moral.
     */
    public enum Line {
        COLOR,
        AWAKEN,
        HOME,
        LOAD_WHEAT,
        JOURNEY,
        RIVER_ARRIVE,
        ASK_OX,
        SQUIRREL_WARN,
        HESITATE,
        RETURN_HOME,
        MOTHER_ADVICE,
        RIVER_RETURN,
        TEST_WATER,
        TEST_DONE,
        CROSS_START,
        CROSS_MID,
        CROSS_SUCCESS,
        REVEAL,
        DELIVER_WHEAT,
        DELIVER_DONE,
        CELEBRATION,
        END
    }
}
