/*
 * Holds the story's fixed Chinese text: labels, summary and moral lines, ten colour names, and a
 * narration string for each story line. textFor maps a Line value to its narration through a
 * single switch. The engine refers to narration only by Line value when it calls its host.
 */
package com.renriren.story.zixiangmaodun;

public final class ZiXiangCopy {
    public enum Line { COLOR, MARKET, SHIELD_BOAST, SHIELD_PLAY, SHIELD_DONE, SPEAR_BOAST,
        SPEAR_PLAY, SPEAR_DONE, QUESTION, WHAT_IF_START, PIERCE, BLOCK, REVEAL, SPEECHLESS,
        FAREWELL, END }
    public static final String title = "自相矛盾";
    public static final String startLabel = "开始";
    public static final String boastPair = "两句夸口";
    public static final String contradiction = "不能同时是真的";
    public static final String contradictionNote = "说出的两句话，竟然不能同时成立";
    public static final String moralLine = "说话做事要实事求是，前后一致，不要夸大其词";
    public static final String pierceResult = "矛刺穿盾";
    public static final String blockResult = "矛未刺穿盾";
    public static final String synopsis = "自相矛盾互动故事，给盾牌涂色，走进楚国集市。";
    public static final String enterPrompt = "进入自相矛盾互动故事";
    public static final String previewText = "自相矛盾故事预览，展示孩子涂色的盾牌";
    /**
     * Ten names, the same count as the engine's ten-entry PALETTE.
     */
    public static final String[] colorNames = { "天空蓝", "嫩绿色", "橙色", "金黄色", "粉红色",
        "淡紫色", "青绿色", "朱红色", "薄荷绿", "暖棕色" };

    /**
     * The class holds only static members, so no instance is ever made.
     */
    private ZiXiangCopy() {
    }

    /**
     * Every Line value has a case, so the empty default is never reached for a non-null argument.
     * A null argument throws NullPointerException at the switch.
     */
    public static String textFor(Line line) {
        switch (line) {
            case COLOR: return "给盾牌涂上漂亮的颜色吧！"; case MARKET: return "很久以前，楚国有一个卖兵器的人，到市场去卖矛和盾。";
            case SHIELD_BOAST: return "快来看呀！我的盾是世界上最坚固的！无论什么锋利的东西，都刺不穿它！";
            case SHIELD_PLAY: return "来试试盾牌！拖动盾牌，挡住飞来的铁球吧！";
            case SHIELD_DONE: return "咚咚咚！盾牌挡住了铁球。商人可得意啦！";
            case SPEAR_BOAST: return "再来看看我的矛！这是世界上最锋利的矛！无论多么坚固的东西，它都能刺穿！";
            case SPEAR_PLAY: return "按住长矛向右滑动，让它飞向靶子吧！";
            case SPEAR_DONE: return "嗖！长矛扎进了靶子。大家都围过来看。";
            case QUESTION: return "一个路人问：如果用你的矛去刺你的盾，会怎么样呢？按住光圈，把矛拖到盾旁边！";
            case WHAT_IF_START: return "小朋友，开动脑筋想一想，依次点击两个光圈！";
            case PIERCE: return "如果长矛刺穿了盾牌，那么盾牌就不是世界上最坚固的盾啦！";
            case BLOCK: return "如果长矛没有刺穿盾牌，那么长矛就不是世界上最锋利的矛啦！";
            case REVEAL: return "世界上不可能同时存在最锋利的矛和最坚固的盾。";
            case SPEECHLESS: return "这……这……商人左看看，右看看，竟然一句话也答不上来。围观的人都笑了起来。";
            case FAREWELL: return "商人不好意思地收起矛和盾，灰溜溜的走出了集市。";
            case END: return "这就是自相矛盾的故事。它告诉我们说话做事要实事求是，前后一致，不要夸大其词。";
            default: return "";
        }
    }
}
