package com.renriren.story.huashetianzu;

/**
 * Narration of the story: one line per stage cue, and the spoken name of each palette colour.
 * The texts are read aloud when a line's clip is missing.
 */
final class HuaSheCopy {
    enum Line {
        COLOR("先给小蛇涂上你喜欢的颜色吧！"),
        INTRO("很久以前，楚国有一户人家祭祀完祖先，要把一壶酒赏给帮忙的人。"),
        WINE("可是人多酒少，一壶酒只够一个人喝。"),
        RULE("大家商量好：谁先在地上画好一条蛇，这壶酒就归谁。"),
        FIRST_DRAW("大家拿起树枝，在沙地上画起蛇来。"),
        FIRST_DONE("有一个人画得最快，一下子就画好了。"),
        ADD_FEET("他看别人还没画完，得意地说：我还能给蛇添上几只脚呢！"),
        DRAW("轮到你啦！用手指沿着沙地上的线，把小蛇画出来吧。"),
        DRAW_CURVE("顺着弯弯的线，继续画下去！"),
        DRAW_DONE("你的小蛇画好了！"),
        POINT_OUT("可是，蛇本来是没有脚的呀！"),
        TAKE_POT("于是，酒壶被你拿了过去。"),
        COMPARE("比一比：添了脚的，还是蛇吗？"),
        ERASE("帮他把多余的脚一只一只擦掉吧。"),
        UNDERSTAND("他明白了：做多余的事，反而把事情弄坏了。"),
        END("这就是画蛇添足的故事。故事讲完啦！");

        final String text;

        Line(String text) {
            this.text = text;
        }
    }

    /** Spoken names of HuaSheStoryEngine.PALETTE, index for index. */
    static final String[] colorNames = {
            "草绿色", "金黄色", "橙色", "红色", "粉红色",
            "天蓝色", "深蓝色", "淡紫色", "棕色", "白色"
    };

    private HuaSheCopy() {
    }

    static String textFor(Line line) {
        return line.text;
    }
}
