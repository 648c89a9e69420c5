package com.renriren.story.yanerdaoling;

/**
 * Narration of the story: one line per stage cue, and the spoken name of each palette colour.
 * The texts are read aloud when a line's clip is missing.
 */
final class YanErCopy {
    enum Line {
        COLOR("先给大铜钟涂上你喜欢的颜色吧！"),
        ARRIVE("你涂的大铜钟来到了一座古老的庭院。"),
        PLAY("拿起小木槌，敲一敲大铜钟吧！"),
        THIEF("夜里，一个小偷悄悄溜进了院子，他看上了这口大钟。"),
        HEAVY("大钟太重了，小偷怎么也搬不动。"),
        HAMMER("小偷想：把钟敲碎，一块一块背走吧！"),
        LOUD("铛——钟声好响啊！"),
        COVER("小偷赶紧捂住自己的耳朵：我听不见，别人也就听不见了。"),
        OUTSIDE("可是钟声传出了院墙，外面的人都听见了。"),
        PEOPLE("大家循着钟声赶来了。"),
        REVEAL("小偷被抓住了。捂住自己的耳朵，别人还是听得见呀！"),
        EXPERIMENT("我们来做个小实验：先敲一下钟，听听声音。"),
        EXPERIMENT_COVER("捂住耳朵再敲，声音变小了，可钟还在响。"),
        EXPERIMENT_DISCOVER("放开耳朵再敲一次，原来声音一直都在！"),
        GARDEN("钟声飞进了花园，小动物们也听见了。"),
        FINISH("掩耳盗铃，骗得了自己，骗不了别人。故事讲完啦！");

        final String text;

        Line(String text) {
            this.text = text;
        }
    }

    /** Spoken names of YanErStoryEngine.PALETTE, index for index. */
    static final String[] colors = {
            "青绿色", "天蓝色", "金黄色", "粉红色", "淡紫色",
            "草绿色", "橙色", "湖蓝色", "米白色", "棕色"
    };

    private YanErCopy() {
    }

    static String textFor(Line line) {
        return line.text;
    }
}
