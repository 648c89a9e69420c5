/*
 * Holds the story's fixed player-facing text and colour tables. It has a title, button labels,
 * intro and legend text, and ten colour names paired by position with ten int colour values.
 * `Line` lists one constant per story step followed by ten colour constants. `textFor` turns any
 * `Line` into its display text, taking colour names from `COLOR_NAMES` by ordinal offset.
 */
package com.renriren.story.shennongchangbaicao;

/** Canonical player-facing copy for the Shen Nong Chang Bai Cao story. */
public final class ShenNongCopy {
    public static final String TITLE = "神农尝百草";
    public static final String START_LABEL = "开始";
    public static final String REPLAY_LABEL = "再玩一次";
    public static final String INTRO_TEXT = "给神农涂色，寻找种子、种植五谷、观察草木，收获丰收";
    public static final String LEGEND_TEXT = "神农为帮百姓辨别草药和粮食，亲自尝遍百草，最终因误食断肠草而逝世";
    public static final String MOTTO = "心怀百姓、勇于探索和无私奉献";

    /**
     * Entry i names the colour `PALETTE[i]`. Both arrays hold ten entries, which the clamp to 9 in
     * `lineForColor` relies on.
     */
    public static final String[] COLOR_NAMES = {
            "麦芽黄", "天空蓝", "嫩草绿", "樱桃粉", "阳光金",
            "淡紫色", "暖橙色", "青绿色", "奶油黄", "砖红色"
    };

    public static final int[] PALETTE = {
            -1595550, -7946295, -6041476, -2846825, -800409,
            -5334823, -1139097, -6766672, -597589, -3505549
    };

    /**
     * The first 21 constants share their names with the engine's `Stage`, because `lineOf` maps
     * between them with `valueOf`. `COLOR_0` to `COLOR_9` must stay last and in order, since the
     * colour helpers work by ordinal arithmetic.
     */
    public enum Line {
        COLORING,
        AWAKEN,
        VILLAGE,
        SEED_HUNT,
        SEED_DONE,
        TILL,
        TILL_DONE,
        SOW,
        SOW_DONE,
        WATER,
        WATER_DONE,
        GROW,
        PROTECT,
        PROTECT_DONE,
        HERB_FOREST,
        HERB_DONE,
        HERB_BOOK,
        HARVEST,
        HARVEST_DONE,
        FEAST,
        END,
        COLOR_0,
        COLOR_1,
        COLOR_2,
        COLOR_3,
        COLOR_4,
        COLOR_5,
        COLOR_6,
        COLOR_7,
        COLOR_8,
        COLOR_9
    }

    private ShenNongCopy() {
    }

    public static Line lineForColor(int index) {
        // Out-of-range indexes are clamped rather than rejected. For example, 12 becomes 9 and
        // gives `COLOR_9`, while -3 becomes 0 and gives `COLOR_0`.
        int safeIndex = Math.max(0, Math.min(9, index));
        return Line.values()[Line.COLOR_0.ordinal() + safeIndex];
    }

    public static boolean isColorLine(Line line) {
        // Any constant declared after `COLOR_0` counts as a colour line, so new story lines must
        // be added before it.
        return line.ordinal() >= Line.COLOR_0.ordinal();
    }

    public static String textFor(Line line) {
        if (isColorLine(line)) {
            // For example, `COLOR_3` sits three ordinals past `COLOR_0`, so it returns
            // `COLOR_NAMES[3]`.
            return COLOR_NAMES[line.ordinal() - Line.COLOR_0.ordinal()];
        }
        switch (line) {
            case COLORING:
                return "给神农涂上漂亮的颜色吧！";
            case AWAKEN:
                return "神农来到了村庄！";
            case VILLAGE:
                return "很久很久以前，人们还不知道怎样种庄稼。神农想：要是能种出粮食，大家就不用四处寻找食物啦！";
            case SEED_HUNT:
                return "森林里藏着五种小种子！找到发光的小种子，按住它们，拖进神农旁边的小篮子里吧！";
            case SEED_DONE:
                return "找到了！水稻、黄米、小米、小麦、大豆，五颗小种子都收好了！";
            case TILL:
                return "神农找到一块松软的土地。按住光圈沿着线条向右滑动！";
            case TILL_DONE:
                return "土翻好了，我们来播种吧。";
            case SOW:
                return "把五颗小种子，一个一个送进泥土里吧。";
            case SOW_DONE:
                return "五颗种子都种下啦！";
            case WATER:
                return "按住小水壶，在田地上轻轻滑动，给它们浇水吧！";
            case WATER_DONE:
                return "喝饱了水，种子要长大啦！";
            case GROW:
                return "太阳暖暖地照着，云朵带来了细雨。白天过去，星星亮起来了；又一个清晨，小芽慢慢长高，长出了绿叶和饱满的谷穗！";
            case PROTECT:
                return "一阵风吹来了，小叶子晃呀晃。轻点叶子旁边的小蝴蝶，邀请它一起玩吧！";
            case PROTECT_DONE:
                return "我们耐心等待庄稼成熟吧！";
            case HERB_FOREST:
                return "为了给百姓治病，神农还走进山林，不顾个人安危，亲口尝遍各种树木、花草和泉水。点击发光的小植物，帮他记录到观察册吧。";
            case HERB_DONE:
                return "圆圆的叶、尖尖的叶、像小手掌的叶，还有细细的蕨叶，品种真多！";
            case HERB_BOOK:
                return "神农一边品尝，一边记录。";
            case HARVEST:
                return "神农种的庄稼成熟啦！点击光圈，把粮食装进篮子里吧！";
            case HARVEST_DONE:
                return "丰收啦！篮子里装满了粮食！";
            case FEAST:
                return "神农教人们播种、照料庄稼。村民们终于收获了粮食！";
            case END:
                return "神农最后因尝到了剧毒的断肠草而逝世，这就是神农尝百草的传说。它告诉我们要心怀百姓、勇于探索和无私奉献。";
            // Colour lines have already returned above and every story constant has a case, so
            // this empty result is reached only by constants added without one.
            default:
                return "";
        }
    }
}
