/*
 * Holds the Chinese subtitle for each narration line of the frog-in-the-well story, plus the names
 * of the colouring swatches. JingDiStoryEngine hands Line values to its listener, and getLineText
 * turns a Line into the text to display.
 */
package com.renriren.story.jingdizhiwa;

/**
 * The story's subtitle text and colour names. Line names match the clips
 * copy/jingdi_voice_&lt;line&gt;; colour i is voiced by audio/jingdi_color_&lt;i&gt;.
 */
public final class JingDiCopy {
    /** Names of JingDiStoryEngine.PAINT_COLORS, in the same order. */
    public static final String[] COLOR_NAMES = {"嫩绿色", "草绿色", "湖水青", "天空蓝", "阳光黄", "橘子色", "苹果红", "桃花粉", "葡萄紫", "泥土棕"};

    private JingDiCopy() {
    }

    /**
     * Lines follow the Stage order, with four extras. FISH, SEAWEED, WAVE and GOAL have no stage
     * of their own; the engine speaks them inside OCEAN_EXPLORE as each checkpoint is passed.
     */
    public enum Line {
        COLOR, AWAKEN, WELL_JUMP, WELL_SPLASH, WELL_SWIM, WELL_HOLE, PROUD, TURTLE_ENTER, INVITE,
        TURTLE_BUMP, TURTLE_TRY, LOOK_SKY, DREAM_START, OCEAN_EXPLORE, FISH, SEAWEED, WAVE, GOAL,
        DREAM_END, REALIZE, END
    }

    public static String getLineText(Line line) {
        // All 21 constants have their own case, so the empty-string default returns nothing for
        // any current Line.
        switch (line) {
            case COLOR: return "给小青蛙涂上颜色吧！涂好了就点开始。";
            case AWAKEN: return "一口老井里，住着一只小青蛙。";
            case WELL_JUMP: return "点一点，让小青蛙在井边跳来跳去。";
            case WELL_SPLASH: return "点一点水面，扑通一声跳进水里！";
            case WELL_SWIM: return "按住拖一拖，带小青蛙在井水里游一游。";
            case WELL_HOLE: return "点一点井口，跳到井沿上去看一看。";
            case PROUD: return "小青蛙得意地说：我的井真大呀，天底下没有比这更好的地方了！";
            case TURTLE_ENTER: return "这时，一只大海龟从东海慢慢地爬了过来。";
            case INVITE: return "小青蛙说：海龟大哥，快到我的井里来玩吧！";
            case TURTLE_BUMP: return "海龟想进去，可是井口太小，它的壳卡住了。";
            // The wording asks for a leftward drag because pullTurtle only counts progress as x
            // falls below PULL_START_X.
            case TURTLE_TRY: return "往左拖一拖，帮海龟把脚收回来。";
            // The upward drag matches dragSky, which ignores any dy that is not negative.
            case LOOK_SKY: return "海龟说：你往上看看，井口的天空只有那么一点点。往上拖一拖看看天空吧。";
            case DREAM_START: return "海龟给小青蛙讲起了大海。小青蛙闭上眼睛，想象着大海的样子。";
            case OCEAN_EXPLORE: return "大海好大好大！拖着小船往前划，去找一找海里的朋友。";
            case FISH: return "看，一群小鱼游过来了！";
            case SEAWEED: return "海底的海草摇呀摇。";
            case WAVE: return "大浪来了，小船上下起伏。";
            case GOAL: return "划到终点啦！";
            case DREAM_END: return "小青蛙睁开眼睛，原来刚才是在想象呀。";
            case REALIZE: return "小青蛙明白了：井外面的世界比井里大得多！";
            case END: return "这就是井底之蛙的故事。我们不要只看到眼前的一点点，要多去看看外面的世界。";
            default: return "";
        }
    }
}
