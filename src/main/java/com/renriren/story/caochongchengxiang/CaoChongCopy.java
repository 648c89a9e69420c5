/*
 * Holds all the Chinese display text for the story screen: the title, button labels, closing
 * messages, the colour names shown when painting, and one narration line per story step. Step text
 * is looked up through getLineText using the Line enum, so adding a step means adding both a
 * constant and its case.
 */
package com.renriren.story.caochongchengxiang;

public final class CaoChongCopy {
    public static final String TITLE = "曹冲称象";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String RESULT_TEXT = "曹冲用石头，巧妙地称出了大象的重量";
    public static final String TIP_TEXT = "遇到难题，多观察、多动脑筋，换个办法试试";
    public static final String DESCRIPTION = "曹冲称象互动故事，为大象涂色，和曹冲一起用船称象。";

    /**
     * Indexed by palette position, so the order must match the colour array used for painting.
     */
    public static final String[] COLOR_NAMES = {
            "象灰色", "浅灰色", "深灰色", "蓝灰色", "暖灰色",
            "象牙白色", "耳朵粉色", "浅紫灰色", "天空蓝", "金黄色"
    };

    public enum Line {
        COLOR, AWAKEN, INTRO, OFFICIALS, IDEA, BOARD, SINK, MARK, MARK_DONE,
        LEAVE, LEAVE_DONE, STONES, STONE_FIRST, STONE_MORE, STONE_TOO_MUCH,
        MATCH, WEIGH, WEIGH_DONE, REVEAL, CELEBRATE, END
    }

    private CaoChongCopy() {}

    /**
     * Every Line constant has its own case, so the empty-string default is reached by none of
     * them. A null line throws NullPointerException from the enum switch.
     */
    public static String getLineText(Line line) {
        switch (line) {
            case COLOR: return "点击大象，给它涂上颜色吧！";
            case AWAKEN: return "你的大象要去河边参加一场奇妙的冒险。";
            case INTRO: return "从前，孙权送给曹操一头大象。曹操想知道：这头大象到底有多重呢？";
            case OFFICIALS: return "官员们想来想去，有人拿出小秤，有人绕着大象转圈圈，谁也想不出好办法。";
            case IDEA: return "小曹冲举起手：我有办法！我们用船来称大象吧！";
            case BOARD: return "把大象慢慢拖到大船上！";
            case SINK: return "咦！大象一上船，船就往下沉！";
            case MARK: return "在发光的船舷上，轻轻画一条横线，记下水面的位置。";
            case MARK_DONE: return "小朋友，请记住这条小横线的位置。";
            case LEAVE: return "现在请把大象拖回岸边，看看船会怎样变化。";
            case LEAVE_DONE: return "大象下船后，船浮起来了，小横线也离开了水面。";
            case STONES: return "请把岸上的石头拖到船里吧。大石头更重，小石头更轻。放多了，还可以拿回来！";
            case STONE_FIRST: return "咚！放进石头，船往下沉了一点！";
            case STONE_MORE: return "看看小横线，和水面还差一点点呢！";
            case STONE_TOO_MUCH: return "船沉得有点深。试试拿走一块石头吧！";
            case MATCH: return "成功啦！小横线又碰到了水面。现在这些石头和大象一样重！";
            case WEIGH: return "最后把石头用秤称一称。试着移动小秤砣，让秤杆平平的吧！";
            case WEIGH_DONE: return "叮！称出来啦！石头的重量就是大象的重量。";
            case REVEAL: return "大象上船，船沉到横线处；换成石头，船也沉到同一条横线处。曹冲真会动脑筋！";
            case CELEBRATE: return "曹冲和大家高兴地鼓起掌来！";
            case END: return "这就是曹冲称象的故事，它告诉我们：遇到难题，多观察，多动脑筋，换个办法试一试！";
            default: return "";
        }
    }
}
