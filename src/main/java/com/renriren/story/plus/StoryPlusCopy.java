/*
 * Maps a Line constant, plus an optional stage and name, to a fixed Chinese prompt for a
 * children's story-adventure flow. lineText is the only entry point. It switches on the line: only
 * PAINT, PAINT_DONE and GO read the stage's id, and only RETURN_STORY and COLOR read the name.
 * Every other line ignores both arguments and returns a constant sentence. Unmatched stages, names
 * or lines fall back to a generic phrase or an empty string, and a null line is the one input that
 * throws. The class holds no state besides the colorNames array and cannot be instantiated.
 */
package com.renriren.story.plus;

public final class StoryPlusCopy {

    /**
     * Keys for every prompt. There are 51 constants and lineText has a case for each one, so a
     * constant added here without a matching case makes lineText return "" through its default.
     * Each *_BLOCKED_* constant announces one story card, and each *_DRESS constant invites
     * restyling one animal.
     */
    public enum Line {
        PAINT, PAINT_DONE, GO, WELCOME, SUCCESS, RETURN_STORY, FINISHED_ALL, COLOR,
        FARM_BLOCKED_WINDMILL, FARM_BLOCKED_ORCHARD, FARM_BLOCKED_RAINBOW,
        SHEEP_DRESS, BEACH_BLOCKED_CROW, BEACH_BLOCKED_HORSE, BEACH_BLOCKED_SWORD,
        BEACH_BLOCKED_ELEPHANT, BEACH_BLOCKED_ARROWS, BEACH_BLOCKED_FLOOD, CRAB_DRESS,
        CORAL_DRESS, FLOWER_DRESS, DEEP_DRESS, MOON_DRESS, HORSE_DRESS,
        CORAL_BLOCKED_FROG, CORAL_BLOCKED_DRAGON, CORAL_BLOCKED_OX,
        CORAL_BLOCKED_ELEPHANT, CORAL_BLOCKED_FOX, CORAL_BLOCKED_BIRD,
        FLOWER_BLOCKED_SEEDLING, FLOWER_BLOCKED_SNOW, FLOWER_BLOCKED_SKILL,
        FLOWER_BLOCKED_CARPENTER, FLOWER_BLOCKED_DANCE, FLOWER_BLOCKED_COAL,
        MOON_BLOCKED_MAOSUI, MOON_BLOCKED_SKY, MOON_BLOCKED_BELL,
        MOON_BLOCKED_SNAKE, MOON_BLOCKED_MUSIC, MOON_BLOCKED_ARROW,
        DEEP_BLOCKED_SIMA, DEEP_BLOCKED_PLUM, DEEP_BLOCKED_MOUNTAIN,
        DEEP_BLOCKED_HERBS, DEEP_BLOCKED_WORDS, DEEP_BLOCKED_SUN,
        DEEP_BLOCKED_SKY, HORSE_BLOCKED_CONTRADICTION, HORSE_BLOCKED_FIREFLY
    }

    /**
     * The ten color names accepted by the COLOR case of lineText, which matches exactly these ten
     * strings. A name added here also needs a case there, or COLOR will return "" for it.
     */
    public static final String[] colorNames = {
            "橘黄色", "粉红色", "天空蓝", "薰衣草紫", "青草绿", "奶油黄", "珍珠白", "巧克力色", "珊瑚红", "海洋蓝"
    };

    /**
     * The class only exposes static members, so it has no instances.
     */
    private StoryPlusCopy() {}

    /**
     * Returns the text for line. Since stage matters only for PAINT, PAINT_DONE and GO, and name
     * only for RETURN_STORY and COLOR, callers may pass null for whichever argument the line does
     * not use. Every path returns a string literal, so the result is never null.
     */
    public static String lineText(Line line, StoryPlusConfig.Stage stage, String name) {
        // A null line makes this enum switch throw NullPointerException before any case runs.
        switch (line) {
            case WELCOME:
                return "小朋友，我们继续探险吧！";
            case PAINT:
                // This check must come before stage.id is read. A null stage and an unknown id
                // both yield the same generic "let's explore together" phrase.
                if (stage == null) {
                    return "一起探险吧！";
                }
                // Seven ids are recognized, each tied to one animal: coral_03 goldfish, farm_01
                // sheep, beach_02 crab, flowers_04 cow, palace_06 sea lion, moon_05 puppy and
                // horse_07 pony. Matching uses exact string equality, so "Farm_01" falls to
                // default, and a stage whose id is null throws NullPointerException in this string
                // switch.
                switch (stage.id) {
                    case "coral_03":
                        return "给金鱼涂上漂亮的颜色吧！";
                    case "farm_01":
                        return "给绵羊涂上漂亮的颜色吧！";
                    case "beach_02":
                        return "给螃蟹涂上漂亮的颜色吧！";
                    case "flowers_04":
                        return "给奶牛涂上漂亮的颜色吧！";
                    case "palace_06":
                        return "给海狮涂上漂亮的颜色吧！";
                    case "moon_05":
                        return "给小狗涂上漂亮的颜色吧！";
                    case "horse_07":
                        return "给小马涂上漂亮的颜色吧！";
                    default:
                        return "一起探险吧！";
                }
            // This text matches GO for five ids and differs only for two. For coral_03 it tells
            // the child to swim forward. For farm_01 it adds a welcome to the moving storybook
            // before the walking instruction.
            case PAINT_DONE:
                if (stage == null) {
                    return "一起探险吧！";
                }
                switch (stage.id) {
                    case "coral_03":
                        return "按住金鱼，向前游动！";
                    case "farm_01":
                        return "小朋友，欢迎来到会动的故事书。按住绵羊，沿着路走，开始探险啦！";
                    case "beach_02":
                        return "按住螃蟹，沿着路走！";
                    case "flowers_04":
                        return "按住奶牛，沿着路走！";
                    case "palace_06":
                        return "按住海狮，沿着路走！";
                    case "moon_05":
                        return "按住小狗，沿着路走！";
                    case "horse_07":
                        return "按住小马，沿着草原小路走！";
                    default:
                        return "一起探险吧！";
                }
            // Uses the same seven ids and the same fallback as PAINT_DONE. Each entry asks the
            // child to hold the animal and follow the path.
            case GO:
                if (stage == null) {
                    return "一起探险吧！";
                }
                switch (stage.id) {
                    case "coral_03":
                        return "按住金鱼，沿着路走！";
                    case "farm_01":
                        return "按住绵羊，沿着路走！";
                    case "beach_02":
                        return "按住螃蟹，沿着路走！";
                    case "flowers_04":
                        return "按住奶牛，沿着路走！";
                    case "palace_06":
                        return "按住海狮，沿着路走！";
                    case "moon_05":
                        return "按住小狗，沿着路走！";
                    case "horse_07":
                        return "按住小马，沿着草原小路走！";
                    default:
                        return "一起探险吧！";
                }
            case RETURN_STORY:
                // The string switch below would throw on null, so this check must come first. Null
                // and unlisted names both get the "play again" line.
                if (name == null) {
                    return "再玩一次吧！";
                }
                // A recognized title comes back with a full stop appended; for example, "守株待兔"
                // returns "守株待兔。". The 36 titles here include each title announced by the
                // *_BLOCKED_* cases further down.
                switch (name) {
                    case "守株待兔":
                        return "守株待兔。";
                    case "刻舟求剑":
                        return "刻舟求剑。";
                    case "井底之蛙":
                        return "井底之蛙。";
                    case "乌鸦喝水":
                        return "乌鸦喝水。";
                    case "神农尝百草":
                        return "神农尝百草。";
                    case "画龙点睛":
                        return "画龙点睛。";
                    case "草船借箭":
                        return "草船借箭。";
                    case "大禹治水":
                        return "大禹治水。";
                    case "司马光砸缸":
                        return "司马光砸缸。";
                    case "狐假虎威":
                        return "狐假虎威。";
                    case "对牛弹琴":
                        return "对牛弹琴。";
                    case "掩耳盗铃":
                        return "掩耳盗铃。";
                    case "小马过河":
                        return "小马过河。";
                    case "叶公好龙":
                        return "叶公好龙。";
                    case "女娲补天":
                        return "女娲补天。";
                    case "曹冲称象":
                        return "曹冲称象。";
                    case "后羿射日":
                        return "后羿射日。";
                    case "自相矛盾":
                        return "自相矛盾。";
                    case "雪中送炭":
                        return "雪中送炭。";
                    case "画蛇添足":
                        return "画蛇添足。";
                    case "揠苗助长":
                        return "揠苗助长。";
                    case "愚公移山":
                        return "愚公移山。";
                    case "一箭双雕":
                        return "一箭双雕。";
                    case "亡羊补牢":
                        return "亡羊补牢。";
                    case "仓颉造字":
                        return "仓颉造字。";
                    case "囊萤夜读":
                        return "囊萤夜读。";
                    case "杞人忧天":
                        return "杞人忧天。";
                    case "望梅止渴":
                        return "望梅止渴。";
                    case "毛遂自荐":
                        return "毛遂自荐。";
                    case "滥竽充数":
                        return "滥竽充数。";
                    case "熟能生巧":
                        return "熟能生巧。";
                    case "班门弄斧":
                        return "班门弄斧。";
                    case "盲人摸象":
                        return "盲人摸象。";
                    case "程门立雪":
                        return "程门立雪。";
                    case "笨鸟先飞":
                        return "笨鸟先飞。";
                    case "闻鸡起舞":
                        return "闻鸡起舞。";
                    default:
                        return "再玩一次吧！";
                }
            case COLOR:
                // Returns "" rather than reaching the string switch, which would throw on null.
                if (name == null) {
                    return "";
                }
                // This case acts as a membership filter. A name from colorNames comes back
                // unchanged, so "海洋蓝" returns "海洋蓝", while any other string returns "".
                switch (name) {
                    case "橘黄色":
                        return "橘黄色";
                    case "青草绿":
                        return "青草绿";
                    case "奶油黄":
                        return "奶油黄";
                    case "天空蓝":
                        return "天空蓝";
                    case "薰衣草紫":
                        return "薰衣草紫";
                    case "珍珠白":
                        return "珍珠白";
                    case "巧克力色":
                        return "巧克力色";
                    case "珊瑚红":
                        return "珊瑚红";
                    case "海洋蓝":
                        return "海洋蓝";
                    case "粉红色":
                        return "粉红色";
                    default:
                        return "";
                }
            // The dress prompts ignore stage and name, and each invites the child to give one
            // fixed animal a new look.
            case CORAL_DRESS:
                return "给金鱼换个造型吧！";
            case FLOWER_DRESS:
                return "给奶牛换个造型吧！";
            case DEEP_DRESS:
                return "给海狮换个造型吧！";
            case MOON_DRESS:
                return "给小狗换个造型吧";
            case HORSE_DRESS:
                return "给小马换个造型吧！";
            case SHEEP_DRESS:
                return "给绵羊换个造型吧";
            case CRAB_DRESS:
                return "给螃蟹换个造型吧！";
            // Fixed text: the first praises the child and urges them on, and the second says the
            // stories are being updated.
            case SUCCESS:
                return "真棒！继续前进！";
            case FINISHED_ALL:
                return "故事更新中，敬请期待！";
            // Each blocked case returns fixed text asking the child to tap a card and enter one
            // named story. The prefixes group them by area: 3 farm, 6 beach, 6 coral, 6 flower, 6
            // moon, 7 deep and 2 horse, 36 in all.
            case FARM_BLOCKED_WINDMILL:
                return "点击卡片，进入《守株待兔》，一起去探险吧！";
            case FARM_BLOCKED_ORCHARD:
                return "点击卡片，进入《亡羊补牢》，一起去探险吧！";
            case FARM_BLOCKED_RAINBOW:
                return "点击卡片，进入《画龙点睛》，一起去探险吧！";
            case BEACH_BLOCKED_CROW:
                return "点击卡片，进入《乌鸦喝水》，一起去探险吧！";
            case BEACH_BLOCKED_HORSE:
                return "点击卡片，进入《小马过河》，一起去探险吧！";
            case BEACH_BLOCKED_SWORD:
                return "点击卡片，进入《刻舟求剑》，一起去探险吧！";
            case BEACH_BLOCKED_ELEPHANT:
                return "点击卡片，进入《曹冲称象》，一起去探险吧！";
            case BEACH_BLOCKED_ARROWS:
                return "点击卡片，进入《草船借箭》，一起去探险吧！";
            case BEACH_BLOCKED_FLOOD:
                return "点击卡片，进入《大禹治水》，一起去探险吧！";
            case CORAL_BLOCKED_FROG:
                return "点击卡片，进入《井底之蛙》，一起去探险吧！";
            case CORAL_BLOCKED_DRAGON:
                return "点击卡片，进入《叶公好龙》，一起去探险吧！";
            case CORAL_BLOCKED_OX:
                return "点击卡片，进入《对牛弹琴》，一起去探险吧！";
            case CORAL_BLOCKED_ELEPHANT:
                return "点击卡片，进入《盲人摸象》，一起去探险吧！";
            case CORAL_BLOCKED_FOX:
                return "点击卡片，进入《狐假虎威》，一起去探险吧！";
            case CORAL_BLOCKED_BIRD:
                return "点击卡片，进入《笨鸟先飞》，一起去探险吧！";
            case FLOWER_BLOCKED_SEEDLING:
                return "点击卡片，进入《揠苗助长》，一起去探险吧！";
            case FLOWER_BLOCKED_SNOW:
                return "点击卡片，进入《程门立雪》，一起去探险吧！";
            case FLOWER_BLOCKED_SKILL:
                return "点击卡片，进入《熟能生巧》，一起去探险吧！";
            case FLOWER_BLOCKED_CARPENTER:
                return "点击卡片，进入《班门弄斧》，一起去探险吧！";
            case FLOWER_BLOCKED_DANCE:
                return "点击卡片，进入《闻鸡起舞》，一起去探险吧！";
            case FLOWER_BLOCKED_COAL:
                return "点击卡片，进入《雪中送炭》，一起去探险吧！";
            case MOON_BLOCKED_MAOSUI:
                return "点击卡片，进入《毛遂自荐》，一起去探险吧！";
            case MOON_BLOCKED_SKY:
                return "点击卡片，进入《杞人忧天》，一起去探险吧！";
            case MOON_BLOCKED_BELL:
                return "点击卡片，进入《掩耳盗铃》，一起去探险吧！";
            case MOON_BLOCKED_SNAKE:
                return "点击卡片，进入《画蛇添足》，一起去探险吧！";
            case MOON_BLOCKED_MUSIC:
                return "点击卡片，进入《滥竽充数》，一起去探险吧！";
            case MOON_BLOCKED_ARROW:
                return "点击卡片，进入《一箭双雕》，一起去探险吧！";
            case DEEP_BLOCKED_SIMA:
                return "点击卡片，进入《司马光砸缸》，一起去探险吧！";
            case DEEP_BLOCKED_PLUM:
                return "点击卡片，进入《望梅止渴》，一起去探险吧！";
            case DEEP_BLOCKED_MOUNTAIN:
                return "点击卡片，进入《愚公移山》，一起去探险吧！";
            case DEEP_BLOCKED_HERBS:
                return "点击卡片，进入《神农尝百草》，一起去探险吧！";
            case DEEP_BLOCKED_WORDS:
                return "点击卡片，进入《仓颉造字》，一起去探险吧！";
            case DEEP_BLOCKED_SUN:
                return "点击卡片，进入《后羿射日》，一起去探险吧！";
            case DEEP_BLOCKED_SKY:
                return "点击卡片，进入《女娲补天》，一起去探险吧！";
            case HORSE_BLOCKED_CONTRADICTION:
                return "点击卡片，进入《自相矛盾》，一起去探险吧！";
            case HORSE_BLOCKED_FIREFLY:
                return "点击卡片，进入《囊萤夜读》，一起去探险吧！";
            // No current constant reaches this default, since each one has a case. It also gives
            // the method a return on every path, which the switch statement needs to compile.
            default:
                return "";
        }
    }
}
