/*
 * Holds the fixed Chinese text for the Mao Sui story: button labels, a summary line, an advice
 * line, color names and the narration for each story step. Each step is a Line constant, and
 * getDialogue turns a step into its narration through one switch.
 */
package com.renriren.story.maosuizijian;

public final class MaoSuiCopy {
    public static final String selfRecommend = "毛遂自荐";
    public static final String start = "开始";
    public static final String playAgain = "再玩一次";
    public static final String volunteerSummary = "毛遂主动争取机会，凭本领帮助赵、楚两国结盟。";
    public static final String lifeAdvice = "在生活中要自信勇敢，主动推荐自己。";
    /**
     * Ten color labels, read by index from 0 to 9.
     */
    public static final String[] colorNames = {
            "青蓝色",
            "米白色",
            "浅蓝色",
            "暖黄色",
            "草绿色",
            "橙金色",
            "浅紫色",
            "棕色",
            "粉红色",
            "深青色"
    };

    /**
     * Steps are declared in the order the narration reads, from coloring Mao Sui to the closing
     * message, and each constant has its own case in getDialogue.
     */
    public enum Line {
        COLOR, AWAKEN, COURT, SELECT, INVITE, POUCH, ANSWER, ACCEPT, JOURNEY,
        JOURNEY_MORE, ARRIVE, DISCUSS, APPROACH, SPEAK, MAP_OPEN, MAP_ZHAO,
        MAP_CHU, MAP_ALLIANCE, ALLIANCE_DONE, AGREEMENT, RECOGNITION, GARDEN,
        BOOKS, FLAG, DELIVERY, TASK_COMPLETE, END
    }

    /**
     * The private constructor stops instances from being made, since every member is static.
     */
    private MaoSuiCopy() {
    }

    /**
     * Returns the fixed string for the given step, so getDialogue(Line.FLAG) gives the prompt to
     * pull the flag up. A null argument throws NullPointerException when the switch reads it.
     */
    public static String getDialogue(Line line) {
        switch (line) {
            case COLOR: return "给毛遂涂上漂亮的颜色吧！";
            case AWAKEN: return "你画的毛遂自信满满！";
            case COURT: return "很久以前，赵国遇到了困难，平原君准备去楚国请求帮助。";
            case SELECT: return "平原君想带二十个人出发，可是选来选去，只找到十九个。还缺一个呢！";
            case INVITE: return "毛遂觉得自己能帮上忙。按住他，拖到光圈处，勇敢地走到平原君面前！";
            case POUCH: return "平原君说，有本领的人，就像布袋里的锥子，很快会露出尖尖的头。按住光圈向下拉开小布袋吧！";
            case ANSWER: return "毛遂回答：如果您能够早一天把我放在口袋里，整个锥子早就扎出来了，岂止是露出一点儿锋芒呢？";
            case ACCEPT: return "平原君听了，同意让毛遂加入。第二十个使者终于找到啦！";
            case JOURNEY: return "二十个使者准备出发，前往楚国。按住毛遂向右拖动！";
            case JOURNEY_MORE: return "跨过小桥，穿过山谷，前面就是楚国的城门啦！";
            case ARRIVE: return "使者们到了楚国，走进了庄严的宫殿。";
            case DISCUSS: return "平原君和楚王谈了很久，可楚王还在犹豫。";
            case APPROACH: return "毛遂决定再一次站出来。按住他，沿着台阶走到光圈处吧！";
            case SPEAK: return "毛遂拿出地图，向楚王劝说！";
            case MAP_OPEN: return "点击光圈，打开这幅地图！";
            case MAP_ZHAO: return "赵国正受到秦国攻击。点击光圈看看赵国吧！";
            case MAP_CHU: return "楚国过去也曾受到秦国攻击。点击光圈看看楚国吧！";
            case MAP_ALLIANCE: return "如果赵国和楚国能联合起来，就能和秦国对抗。按住光圈拖动，让两面旗帜连接起来！";
            case ALLIANCE_DONE: return "这样赵国和楚国都不会受到秦国的攻击。";
            case AGREEMENT: return "楚王认真思考后，终于同意结盟。";
            case RECOGNITION: return "这就是毛遂自荐的故事。它告诉我们在生活中要自信勇敢，主动推荐自己。";
            case GARDEN: return "小朋友，我们和毛遂一起玩游戏吧！";
            case BOOKS: return "按住光圈的书卷，把它们放到竹篮吧！";
            case FLAG: return "按住光圈向上拉，把旗帜升起来吧！";
            case DELIVERY: return "把地图交给使者吧，按住毛遂手上的地图拖到光圈处。";
            case TASK_COMPLETE: return "真棒！任务完成了。";
            case END: return "小朋友，我们在学习生活中，要善于把握机会，勇敢的展示自己！";
            // Only a constant added to Line without its own case lands here, and it gets an empty
            // string.
            default: return "";
        }
    }
}
