/*
 * Holds the display text for the Cheng Men Li Xue story: fixed labels, a ten-entry palette stored
 * as parallel name and color arrays, and one narration sentence per story step. Line names the
 * steps, and textFor maps each step to its sentence, so screens choose text by step.
 */
package com.renriren.story.chengmenlixue;

public final class ChengMenCopy {
    public static final String XUE = "学";
    public static final String TITLE = "程门立雪";
    public static final String SUBTITLE = "程门立雪，会动的故事书";
    public static final String INTERACTIVE_TITLE = "程门立雪互动故事";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String WAIT_HINT = "杨时和游酢冒雪站在门外，等老师程颐醒来后再请教";
    public static final String MOTTO = "尊敬师长、虚心向学";
    public static final String START_LABEL = "开始";

    /**
     * Names pair by index with COLOR_VALUES, so both arrays must keep the same length and order.
     */
    public static final String[] COLOR_NAMES = {
            "暖橙", "天空蓝", "嫩草绿", "樱花粉", "薰衣草紫",
            "阳光黄", "湖水青", "甜莓红", "奶油白", "墨蓝"
    };

    /**
     * Entry i is the color that COLOR_NAMES[i] names.
     */
    public static final int[] COLOR_VALUES = {
            -16001, -8010518, -6760539, -809028, -3887128,
            -9865, -9385527, -1472116, -530481, -9860177
    };

    /**
     * The trailing comments repeat what textFor returns, so the two must be edited together.
     */
    public enum Line {
        COLORING,       // 给杨时穿上漂亮的衣服吧！
        AWAKEN,         // 杨时来到了游作身旁。
        INTRO,          // 从前，有一个人叫杨时。
        INTRO_MORE,     // 他已经四十岁了，还是喜欢向老师请教学问。
        JOURNEY,        // 这一天，他和游作一起去拜见程老师。
        SNOW_WALK,      // 天空飘起了大雪。按住杨时，向前出发吧！
        SNOW_MORE,      // 雪越下越大啦！
        ARRIVE,         // 他们冒着大雪，终于来到了程老师家。点击光圈...
        TEACHER_REST,   // 程老师正在闭目养神。点击光圈...
        WAIT,           // 杨时和游作不想打扰老师，就在门外安静等候。点击光圈...
        SNOW_LANTERN,   // 高脚灯笼上积满了雪！再点击光圈。
        SNOW_TREE,      // 树枝上也积满了雪。再点击光圈。
        SNOW_STEPS,     // 他们等啊等啊，台阶上的雪越来越厚。
        SNOW_DEEP,      // 哇！雪已经积得很深啦！点击光圈...
        TEACHER_WAKE,   // 程老师终于睁开了眼睛。
        TEACHER_SURPRISE, // 他发现门外的雪已有一尺多深。
        ENTER,          // 程老师说：快进屋暖和暖和吧！按住杨时，向右拖动。
        LEARN,          // 他们认真地向程老师请教学问。点击光圈打开书本吧。
        LEARN_MORE,     // 老师耐心讲解，杨时和游作认真地听讲。想结束时，点击光圈。
        CHARACTER_XUE,  // 这就是程门立雪的故事。
        COMPLETE        // 这个故事告诉我们要尊敬师长、虚心向学。
    }

    /**
     * Every constant has a case, so the empty default is reached only by a constant added without
     * one; a null line throws NullPointerException from the switch.
     */
    public static String textFor(Line line) {
        switch (line) {
            case COLORING:
                return "给杨时穿上漂亮的衣服吧！";
            case AWAKEN:
                return "杨时来到了游作身旁。";
            case INTRO:
                return "从前，有一个人叫杨时。";
            case INTRO_MORE:
                return "他已经四十岁了，还是喜欢向老师请教学问。";
            case JOURNEY:
                return "这一天，他和游作一起去拜见程老师。";
            case SNOW_WALK:
                return "天空飘起了大雪。按住杨时，向前出发吧！";
            case SNOW_MORE:
                return "雪越下越大啦！";
            case ARRIVE:
                return "他们冒着大雪，终于来到了程老师家。点击光圈，看看程老师在干什么？";
            case TEACHER_REST:
                return "程老师正在闭目养神。点击光圈，看看杨时和游作接下来怎么做？";
            case WAIT:
                return "杨时和游作不想打扰老师，就在门外安静等候。点击光圈，让我们看看雪下的有多厚。";
            case SNOW_LANTERN:
                return "高脚灯笼上积满了雪！再点击光圈。";
            case SNOW_TREE:
                return "树枝上也积满了雪。再点击光圈。";
            case SNOW_STEPS:
                return "他们等啊等啊，台阶上的雪越来越厚。";
            case SNOW_DEEP:
                return "哇！雪已经积得很深啦！点击光圈，看看程老师醒了没有。";
            case TEACHER_WAKE:
                return "程老师终于睁开了眼睛。";
            case TEACHER_SURPRISE:
                return "他发现门外的雪已有一尺多深。";
            case ENTER:
                return "程老师说：快进屋暖和暖和吧！按住杨时，向右拖动。";
            case LEARN:
                return "他们认真地向程老师请教学问。点击光圈打开书本吧。";
            case LEARN_MORE:
                return "老师耐心讲解，杨时和游作认真地听讲。想结束时，点击光圈。";
            case CHARACTER_XUE:
                return "这就是程门立雪的故事。";
            case COMPLETE:
                return "这个故事告诉我们要尊敬师长、虚心向学。";
            default:
                return "";
        }
    }

    /**
     * Private so that the class, which only holds constants and textFor, is never instantiated.
     */
    private ChengMenCopy() {}
}
