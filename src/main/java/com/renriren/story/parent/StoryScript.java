/*
 * Holds the display text and the four progress rules for one preset story, and builds one such
 * script per known story id. Each factory method creates a fresh StoryScript from literal text and
 * four StoryMoment rules in the order opening, interaction, turning and ending. byId maps an id
 * string to the matching factory. findMatchingMoment then asks each rule, in array order, whether
 * an incoming trigger id, a progress value, a count and an active flag satisfy it. Instances keep
 * no mutable state of their own beyond their public final fields, so a script can be read after
 * construction without any required call order.
 */
package com.renriren.story.parent;

/**
 * 剧本文案与触发规则配置：按剧情 id 提供显示文案和四段剧情的推进条件。
 */
public final class StoryScript {

    public static final float DEFAULT_THRESHOLD = 2.3f;
    // 结尾段的最低进度
    public static final float ENDING_THRESHOLD = 6f;

    public final String storyId;            // 绑定哪个预设剧情，如 "bamiaozhuzhang"
    public final StoryText text;            // 显示文案
    /**
     * Every factory passes exactly four entries, and create rejects any other count, so
     * findMatchingMoment always scans four rules in opening, interaction, turning, ending order.
     */
    public final StoryMoment[] moments;     // 4 段剧情的触发条件

    /**
     * Private, so outside code must go through create or a factory; unlike create, it does not
     * check the number of moments, and each factory here passes four.
     */
    private StoryScript(String storyId,
                        StoryText text,
                        StoryMoment... moments) {
        this.storyId = storyId;
        // Replacing a null text with the default means text is never null after construction, so
        // readers need no null check on it.
        this.text = text == null ? StoryText.createDefault() : text;
        this.moments = moments;
    }

    /**
     * Compares the literal against the argument, so a null storyId matches nothing and returns
     * null instead of throwing. Matching is exact and case-sensitive, and each call builds a new
     * script. For example, "cangjie" returns characterCreationStory(), whose storyId is also
     * "cangjie". For every id tested here, the returned script's storyId equals that id.
     */
    public static StoryScript byId(String storyId) {
        if ("zixiangmaodun".equals(storyId)) {
            return shieldContradictionStory();
        }
        if ("bamiaozhuzhang".equals(storyId)) {
            return seedlingStory();
        }
        if ("nangyingyedu".equals(storyId)) {
            return fireflyStory();
        }
        if ("banmennongfu".equals(storyId)) {
            return woodenBirdStory();
        }
        if ("benniaoxianfei".equals(storyId)) {
            return birdFlightStory();
        }
        if ("cangjie".equals(storyId)) {
            return characterCreationStory();
        }
        if ("caochongchengxiang".equals(storyId)) {
            return elephantWeighingStory();
        }
        if ("caochuanjiejian".equals(storyId)) {
            return strawBoatStory();
        }
        if ("chengmenlixue".equals(storyId)) {
            return snowyStudyStory();
        }
        if ("dayuzhishui".equals(storyId)) {
            return floodControlStory();
        }
        if ("duiniutanqin".equals(storyId)) {
            return cowQinStory();
        }
        if ("houyisheri".equals(storyId)) {
            return archerSunStory();
        }
        if ("hualongdianjing".equals(storyId)) {
            return cloudDragonStory();
        }
        if ("huashetianzu".equals(storyId)) {
            return snakePaintingStory();
        }
        if ("hujiahuwei".equals(storyId)) {
            return tigerForestStory();
        }
        if ("jingdizhiwa".equals(storyId)) {
            return frogWellStory();
        }
        if ("kezhouqiujian".equals(storyId)) {
            return swordBoatStory();
        }
        if ("lanyuchongshu".equals(storyId)) {
            return musicianStory();
        }
        if ("mangrenmoxiang".equals(storyId)) {
            return elephantTouchStory();
        }
        if ("maosuizijian".equals(storyId)) {
            return selfRecommendationStory();
        }
        if ("nuwabutian".equals(storyId)) {
            return nuwaStory();
        }
        if ("qirenyoutian".equals(storyId)) {
            return skyWorryStory();
        }
        if ("shennongchangbaicao".equals(storyId)) {
            return shennongStory();
        }
        if ("shouzhudaitu".equals(storyId)) {
            return rabbitFarmStory();
        }
        if ("shunengshengqiao".equals(storyId)) {
            return archerOilStory();
        }
        if ("simaguangzagang".equals(storyId)) {
            return simaguangStory();
        }
        if ("wangmeizhike".equals(storyId)) {
            return plumThirstStory();
        }
        if ("wangyangbulao".equals(storyId)) {
            return sheepPenStory();
        }
        if ("wenjiqiwu".equals(storyId)) {
            return roosterSwordStory();
        }
        if ("wuyaheshui".equals(storyId)) {
            return crowDrinkingStory();
        }
        if ("xiaomaguohe".equals(storyId)) {
            return smallHorseRiverStory();
        }
        if ("xuezhongsongtan".equals(storyId)) {
            return snowCoalStory();
        }
        if ("yanerdaoling".equals(storyId)) {
            return bellEchoStory();
        }
        if ("yegonghaolong".equals(storyId)) {
            return dragonScrollStory();
        }
        if ("yijianshuangdiao".equals(storyId)) {
            return eagleArcheryStory();
        }
        if ("yugongyishan".equals(storyId)) {
            return mountainMovingStory();
        }
        // Unknown, misspelled or null ids end here, so callers must handle a null script.
        return null;
    }

    /**
     * 《望梅止渴》剧本。
     */
    public static StoryScript plumThirstStory() {
        // The first three rules share a 0.55 progress bar and need no count, so "PLUM_PLAY" at
        // 0.55 matches while 0.54 does not. This script ends on trigger "COMPLETE" rather than
        // "END".
        return new StoryScript("wangmeizhike",
                new StoryText(
                        "我涂的小水袋，",
                        "走进有趣的故事啦！",
                        "",
                        "我创作的水袋跟随队伍出发",
                        "穿越山谷，想象酸甜的梅子，寻找清泉",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "CHECK_WATER", "发现水袋没水了", 0.55f, 0),
                new StoryMoment("interaction", "PLUM_PLAY", "寻找想象中的梅林", 0.55f, 0),
                new StoryMoment("turning", "SOLDIERS_RECOVER", "大家重新振作", 0.55f, 0),
                new StoryMoment("ending", "COMPLETE", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《亡羊补牢》剧本。
     */
    public static StoryScript sheepPenStory() {
        // The interaction trigger "PLANKS_DONE" has the lowest bar here, 0.40, against 0.50 for
        // the opening and turning rules; no rule needs a count.
        return new StoryScript("wangyangbulao",
                new StoryText(
                        "我涂的小绵羊，",
                        "真的走进羊圈啦！",
                        "",
                        "我创作的小绵羊住进大草原",
                        "发现破洞、修补羊圈，学会及时改正",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "FIND_HOLE", "发现羊圈的破洞", 0.50f, 0),
                new StoryMoment("interaction", "PLANKS_DONE", "动手修补木栏", 0.40f, 0),
                new StoryMoment("turning", "TEST_DONE", "修好结实的羊圈", 0.50f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《闻鸡起舞》剧本。
     */
    public static StoryScript roosterSwordStory() {
        // The turning trigger "SEASONS" needs progress 1.10, about double the 0.60 and 0.50 of the
        // earlier rules; all counts are 0.
        return new StoryScript("wenjiqiwu",
                new StoryText(
                        "我涂的祖逖，",
                        "真的开始练剑啦！",
                        "",
                        "我创作的主角听到清晨的鸡鸣",
                        "和伙伴一起舞剑，四季坚持不懈",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "ROOSTER_CROW", "窗外公鸡啼鸣", 0.60f, 0),
                new StoryMoment("interaction", "FIRST_DANCE", "祖逖开始练剑", 0.50f, 0),
                new StoryMoment("turning", "SEASONS", "四季坚持练习", 1.10f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《小马过河》剧本。
     */
    public static StoryScript smallHorseRiverStory() {
        // Uses a uniform 0.55 bar with zero counts, the same shape as plumThirstStory, but the
        // ending trigger is "END".
        return new StoryScript("xiaomaguohe",
                new StoryText(
                        "我涂的小马，",
                        "真的跨过小河啦！",
                        "",
                        "我创作的小马踏上了送麦之旅",
                        "听听大家的意见，亲自试试水的深浅",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "LOAD_WHEAT", "背上麦袋出发", 0.55f, 0),
                new StoryMoment("interaction", "TEST_WATER", "河边尝试水深", 0.55f, 0),
                new StoryMoment("turning", "CROSS_SUCCESS", "勇敢过河成功", 0.55f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《雪中送炭》剧本。
     */
    public static StoryScript snowCoalStory() {
        // The opening and turning rules need 0.70 and the interaction rule only 0.50, so progress
        // 0.60 can satisfy "READY" but not "SNOW" or "COAL_WARM".
        return new StoryScript("xuezhongsongtan",
                new StoryText(
                        "我涂的小毛驴，",
                        "真的去送温暖啦！",
                        "",
                        "我创作的小毛驴拉着小车走进雪天",
                        "亲手装上物资，帮助需要温暖的人",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "SNOW", "雪天收到任务", 0.70f, 0),
                new StoryMoment("interaction", "READY", "装上温暖物资", 0.50f, 0),
                new StoryMoment("turning", "COAL_WARM", "为居民送去木炭", 0.70f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《掩耳盗铃》剧本。
     */
    public static StoryScript bellEchoStory() {
        // Uses a uniform 0.55 bar and no counts for the first three rules; the ending listens for
        // "END".
        return new StoryScript("yanerdaoling",
                new StoryText(
                        "我涂的大铜钟，",
                        "真的响起来啦！",
                        "",
                        "我创作的铜钟来到古老的庭院",
                        "敲钟、捂耳朵，探索听觉和真实的声音",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "PLAY_BELL", "敲响大铜钟", 0.55f, 0),
                new StoryMoment("interaction", "EXPERIMENT", "亲手探索声音", 0.55f, 0),
                new StoryMoment("turning", "STORY_REVEAL", "大家都听见了", 0.55f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《叶公好龙》剧本。
     */
    public static StoryScript dragonScrollStory() {
        // The turning trigger "FREE_SKY" also appears in cloudDragonStory, with a different bar
        // there. Matching only looks at one script's own moments, so the shared name does not mix
        // the two stories.
        return new StoryScript("yegonghaolong",
                new StoryText(
                        "我涂的小神龙，",
                        "真的飞上天空啦！",
                        "",
                        "我创作的小神龙飞入叶公的庭院",
                        "认识画中的龙，再和真正的神龙一起飞翔",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "SCROLL", "寻找画卷上的龙", 0.55f, 0),
                new StoryMoment("interaction", "DRAGON_ARRIVE", "真正的神龙来了", 0.55f, 0),
                new StoryMoment("turning", "FREE_SKY", "和真龙在云端飞翔", 0.55f, 0),
                new StoryMoment("ending", "COMPLETE", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《一箭双雕》剧本。
     */
    public static StoryScript eagleArcheryStory() {
        // The turning trigger "SUCCESS" is also the turning trigger of crowDrinkingStory, with the
        // same 0.55 bar; the ending here is "COMPLETE".
        return new StoryScript("yijianshuangdiao",
                new StoryText(
                        "我涂的小骏马，",
                        "真的跑进草原啦！",
                        "",
                        "我创作的小骏马带着主角驰骋",
                        "发现飞翔的大雕，亲手挑战精准射箭",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "RIDING", "骑马来到草原", 0.55f, 0),
                new StoryMoment("interaction", "EAGLES", "发现天空中的大雕", 0.55f, 0),
                new StoryMoment("turning", "SUCCESS", "练习精准射箭", 0.55f, 0),
                new StoryMoment("ending", "COMPLETE", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《愚公移山》剧本。
     */
    public static StoryScript mountainMovingStory() {
        // Every non-ending rule needs 0.55 and no count, so any of "MEETING", "DIG" or "GODS" at
        // progress 0.55 with zero bullets and active=true matches.
        return new StoryScript("yugongyishan",
                new StoryText(
                        "我涂的小帮手，",
                        "真的开始移山啦！",
                        "",
                        "我创作的小伙伴走进连绵大山",
                        "和愚公一起挖山运石，学习坚持不懈",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "MEETING", "和愚公见面", 0.55f, 0),
                new StoryMoment("interaction", "DIG", "一起挖土搬石", 0.55f, 0),
                new StoryMoment("turning", "GODS", "山神前来相助", 0.55f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《自相矛盾》剧本。
     */
    public static StoryScript shieldContradictionStory() {
        // The interaction and turning rules both need at least 2 bullets, at progress 0.80 and
        // 0.65. For example, "SHIELD_PLAY" at 0.90 with 1 bullet fails, and with 2 bullets it
        // matches. The opening rule needs a full 1.0.
        return new StoryScript("zixiangmaodun",
                new StoryText(
                        "我涂的小盾牌，",
                        "真的走进故事啦！",
                        "",
                        "我创作的小盾牌，来到热闹的楚国集市",
                        "亲手挡住布球，探索矛和盾的奇妙问题",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "MARKET", "我的彩纹小盾牌", 1.0f, 0),
                new StoryMoment("interaction", "SHIELD_PLAY", "小盾牌守护赛", 0.80f, 2),
                new StoryMoment("turning", "WHAT_IF", "发现自相矛盾", 0.65f, 2),
                new StoryMoment("ending", "END", "点亮自相矛盾", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * Six display strings kept as given; only a wholly null StoryText is replaced by the default,
     * so individual fields may still be null if a caller passes null.
     */
    public static final class StoryText {

        public final String opening;
        public final String tagline;
        public final String note;
        public final String goal;
        public final String challenge;
        public final String closing;

        /**
         * Arguments are stored in parameter order with no checks; every factory passes them in the
         * same order, with the third slot (note) given as an empty literal.
         */
        public StoryText(String opening,
                         String tagline,
                         String note,
                         String goal,
                         String challenge,
                         String closing) {
            this.opening = opening;
            this.tagline = tagline;
            this.note = note;
            this.goal = goal;
            this.challenge = challenge;
            this.closing = closing;
        }

        /**
         * Returns a new instance on each call; StoryScript's constructor uses it as the fallback
         * when no text is supplied.
         */
        public static StoryText createDefault() {
            return new StoryText(
                    "我涂的故事主角，",
                    "真的动起来啦！",
                    "",
                    "我的颜色，变成了故事里独一无二的主角",
                    "不只是看故事，我还亲自参与了冒险",
                    "我的故事，由我亲手完成"
            );
        }
    }

    /**
     * 一段剧情的触发规则：触发事件、提示文案、最低进度与最低次数。
     */
    public static final class StoryMoment {

        /**
         * Segment label such as "opening" or "ending"; matches does not look at it, so two moments
         * with the same label are still told apart only by trigger.
         */
        public final String momentId;
        /**
         * The value that matches compares to its first argument; it must be non-null, which every
         * factory here ensures with a literal.
         */
        public final String trigger;
        public final String hint;
        /**
         * Inclusive lower bound on progress: a progress equal to this value passes.
         */
        public final float minProgress;
        /**
         * Inclusive lower bound on the bullet count; with 0, any non-negative count passes.
         */
        public final int minCount;

        public StoryMoment(String momentId, String trigger, String hint, float minProgress, int minCount) {
            this.momentId = momentId;
            this.trigger = trigger;
            this.hint = hint;
            this.minProgress = minProgress;
            this.minCount = minCount;
        }

        /**
         * The first parameter is compared to trigger, not to this moment's momentId field. The &&
         * chain stops at the first false test, so an inactive call returns false before any string
         * comparison. For the seedling interaction rule ("PULL", 0.50, 4), matches("PULL", 0.5f,
         * 4, true) is true and matches("PULL", 0.5f, 3, true) is false.
         */
        public boolean matches(String momentId, float progress, int bulletCount, boolean isActive) {
            return isActive
                    && trigger.equals(momentId)
                    && progress >= minProgress
                    && bulletCount >= minCount;
        }
    }

    /**
     * Public way to build a custom script. It enforces the four-moment rule that the private
     * constructor does not check; storyId is not checked, and a null text still becomes the
     * default.
     */
    public static StoryScript create(String storyId,
                                     StoryText text,
                                     StoryMoment... moments) {
        // A null array and any length other than four are both rejected; the individual elements
        // are not inspected.
        if (moments == null || moments.length != 4) {
            throw new IllegalArgumentException("four story moments required");
        }
        return new StoryScript(storyId, text, moments);
    }

    /**
     * 《拔苗助长》剧本。
     */
    public static StoryScript seedlingStory() {
        // The opening "FARMER" needs progress 3.0 and the turning "WILTED" 4.6, while "PULL" needs
        // only 0.50 but at least 4 bullets. So "WILTED" at 4.0 finds no moment, and at 4.6 it
        // returns the turning rule.
        return new StoryScript("bamiaozhuzhang",
                new StoryText(
                        "我涂的小禾苗，",
                        "真的走进故事啦！",
                        "",
                        "我的涂色作品，真的出现在故事世界里",
                        "我不只是看故事，还亲手参与了冒险",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "FARMER", "走进农田", 3.0f, 0),
                new StoryMoment("interaction", "PULL", "一起帮助禾苗", 0.50f, 4),
                new StoryMoment("turning", "WILTED", "发现禾苗枯萎", 4.6f, 0),
                new StoryMoment("ending", "END", "收获成长", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《班门弄斧》剧本。
     */
    public static StoryScript woodenBirdStory() {
        // Bars of 1.65, 0.60 and 1.40 for the first three rules; the ending trigger is "COMPLETE".
        return new StoryScript("banmennongfu",
                new StoryText(
                        "我涂的小木鸟，",
                        "真的飞起来啦！",
                        "",
                        "我创作的小木鸟，来到鲁班的木工坊",
                        "亲手装好翅膀，陪小木鸟飞向天空",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "YOUNG", "走进木工坊", 1.65f, 0),
                new StoryMoment("interaction", "ADJUST", "为木鸟装上翅膀", 0.60f, 0),
                new StoryMoment("turning", "FLY", "小木鸟飞起来了", 1.40f, 0),
                new StoryMoment("ending", "COMPLETE", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《笨鸟先飞》剧本。
     */
    public static StoryScript birdFlightStory() {
        // The turning trigger "FRIENDS" needs 7.3, the only non-ending bar above ENDING_THRESHOLD
        // (6). So progress 6.5 satisfies "END" but not "FRIENDS".
        return new StoryScript("benniaoxianfei",
                new StoryText(
                        "我涂的小鸟，",
                        "真的飞起来啦！",
                        "",
                        "我亲手涂色的小鸟，走进了森林",
                        "从练习飞翔，到和伙伴一起探索山谷",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "FIRST_TRY", "第一次练飞翔", 1.0f, 0),
                new StoryMoment("interaction", "WIND_PRACTICE", "迎着风练习", 1.0f, 0),
                new StoryMoment("turning", "FRIENDS", "遇见新伙伴", 7.3f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《仓颉造字》剧本。
     */
    public static StoryScript characterCreationStory() {
        // The interaction and turning rules need only 0.20, the lowest bars in any script here;
        // the opening "ROPE_PULL" needs 0.50.
        return new StoryScript("cangjie",
                new StoryText(
                        "我涂的仓颉，",
                        "走进造字冒险啦！",
                        "",
                        "我创作的仓颉，开始探索文字的秘密",
                        "发现自然的形状，亲手创造汉字",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "ROPE_PULL", "走进古老村落", 0.50f, 0),
                new StoryMoment("interaction", "CREATE_DONE", "创造象形文字", 0.20f, 0),
                new StoryMoment("turning", "TEACH_DONE", "让文字传递知识", 0.20f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《曹冲称象》剧本。
     */
    public static StoryScript elephantWeighingStory() {
        // Bars of 0.60, 0.45 and 0.60 with no counts; the interaction "MARK" is the easiest of the
        // three to reach.
        return new StoryScript("caochongchengxiang",
                new StoryText(
                        "我涂的大象，",
                        "走进称象故事啦！",
                        "",
                        "我创作的大象，来到热闹的河边",
                        "开动脑筋，和曹冲一起寻找称象的方法",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "OFFICIALS", "来到称象现场", 0.60f, 0),
                new StoryMoment("interaction", "MARK", "观察船上的水线", 0.45f, 0),
                new StoryMoment("turning", "WEIGH", "一起寻找重量", 0.60f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《草船借箭》剧本。
     */
    public static StoryScript strawBoatStory() {
        // The opening and interaction rules need a full 1.0, while the turning "DRUM_SECOND" needs
        // only 0.50; the ending is "COMPLETE".
        return new StoryScript("caochuanjiejian",
                new StoryText(
                        "我涂的草船，",
                        "真的驶进故事啦！",
                        "",
                        "我的草船驶上江面，开启奇妙冒险",
                        "亲手准备草船，擂鼓迎箭，满载而归",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "PREPARE_STRAW", "准备草船", 1.0f, 0),
                new StoryMoment("interaction", "FOG_JOURNEY", "驶进江上的浓雾", 1.0f, 0),
                new StoryMoment("turning", "DRUM_SECOND", "擂鼓迎接箭雨", 0.50f, 0),
                new StoryMoment("ending", "COMPLETE", "满载而归", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《程门立雪》剧本。
     */
    public static StoryScript snowyStudyStory() {
        // The opening needs 0.60, and both later rules need 0.45.
        return new StoryScript("chengmenlixue",
                new StoryText(
                        "我涂的杨时，",
                        "走进雪中故事啦！",
                        "",
                        "我创作的杨时，和朋友一起出发求学",
                        "在风雪里耐心等待，走进书房学习",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "INTRO", "和朋友踏上求学路", 0.60f, 0),
                new StoryMoment("interaction", "QUIET_WAIT", "雪中静静等候", 0.45f, 0),
                new StoryMoment("turning", "LEARNING", "走进书房求学", 0.45f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《乌鸦喝水》剧本。
     */
    public static StoryScript crowDrinkingStory() {
        // The interaction "PEBBLES" needs 0.40 progress and at least 3 bullets, so 0.40 with 2
        // bullets fails and 0.40 with 3 matches.
        return new StoryScript("wuyaheshui",
                new StoryText(
                        "我涂的小乌鸦，",
                        "真的学会喝水啦！",
                        "",
                        "我创作的小乌鸦来到瓶子旁",
                        "亲手把石子投入瓶中，观察水位上升",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "FOUND", "发现口渴的乌鸦", 0.55f, 0),
                new StoryMoment("interaction", "PEBBLES", "投进小石子", 0.40f, 3),
                new StoryMoment("turning", "SUCCESS", "终于喝到水啦", 0.55f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《大禹治水》剧本。
     */
    public static StoryScript floodControlStory() {
        // The turning "REUNION" needs 2.10, well above the opening's 1.0 and the interaction's
        // 0.70; the ending is "COMPLETE".
        return new StoryScript("dayuzhishui",
                new StoryText(
                        "我涂的大禹，",
                        "真的开始治水啦！",
                        "",
                        "我创作的大禹，走进洪水中的村庄",
                        "亲手疏通河道，守护家园，迎来新的希望",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "FLOOD_EXPLORE", "走进洪水世界", 1.0f, 0),
                new StoryMoment("interaction", "FIRST_FLOW", "亲手引导河水", 0.70f, 0),
                new StoryMoment("turning", "REUNION", "与家人重新团聚", 2.10f, 0),
                new StoryMoment("ending", "COMPLETE", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《对牛弹琴》剧本。
     */
    public static StoryScript cowQinStory() {
        // The interaction and turning rules both need 1.0, and the opening 0.80; no counts.
        return new StoryScript("duiniutanqin",
                new StoryText(
                        "我涂的小牛，",
                        "真的走进故事啦！",
                        "",
                        "我创作的小牛，走在开满小花的草地上",
                        "和小牛一起吃草、听古琴、探索不同的声音",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "GRAZING", "和小牛一起吃草", 0.80f, 0),
                new StoryMoment("interaction", "QIN_PLAY", "亲手弹奏古琴", 1.0f, 0),
                new StoryMoment("turning", "CONCERT", "探索声音的魔法", 1.0f, 0),
                new StoryMoment("ending", "COMPLETE", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《后羿射日》剧本。
     */
    public static StoryScript archerSunStory() {
        // The opening "ARRIVAL" needs 3.30. The interaction "ARCHERY" needs only 0.40 but at least
        // 3 bullets, so 0.5 with 3 bullets matches.
        return new StoryScript("houyisheri",
                new StoryText(
                        "我涂的小太阳，",
                        "真的照亮故事啦！",
                        "",
                        "我创作的小太阳，升到天空里",
                        "亲手帮助后羿射日，守护天空的温暖",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "ARRIVAL", "太阳出现在天空", 3.30f, 0),
                new StoryMoment("interaction", "ARCHERY", "陪后羿练习射箭", 0.40f, 3),
                new StoryMoment("turning", "RESCUE", "拯救最后的光芒", 0.50f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《狐假虎威》剧本。
     */
    public static StoryScript tigerForestStory() {
        // The ending trigger here is "KNOWLEDGE", the only ending among these scripts that is
        // neither "END" nor "COMPLETE". A caller that sends "END" gets null from this script.
        return new StoryScript("hujiahuwei",
                new StoryText(
                        "我涂的小老虎，",
                        "真的走进森林啦！",
                        "",
                        "我创作的小老虎，来到热闹的森林",
                        "和狐狸一起散步，发现森林里的故事",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "CLAIM", "遇见森林里的狐狸", 0.60f, 0),
                new StoryMoment("interaction", "WALK", "陪老虎走进森林", 0.80f, 0),
                new StoryMoment("turning", "FREE", "自由探索森林", 0.85f, 0),
                new StoryMoment("ending", "KNOWLEDGE", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《画龙点睛》剧本。
     */
    public static StoryScript cloudDragonStory() {
        // Bars of 1.10, 1.50 and 1.20, so the interaction "AWAKEN" is the hardest of the first
        // three; the ending is "COMPLETE".
        return new StoryScript("hualongdianjing",
                new StoryText(
                        "我涂的小云龙，",
                        "真的飞上天空啦！",
                        "",
                        "我创作的小龙，住进古老的壁画",
                        "亲手为小龙点睛，带着它飞过云海",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "PEOPLE_TALK", "走进古老壁画", 1.10f, 0),
                new StoryMoment("interaction", "AWAKEN", "亲手为小龙点睛", 1.50f, 0),
                new StoryMoment("turning", "FREE_SKY", "飞进云海探险", 1.20f, 0),
                new StoryMoment("ending", "COMPLETE", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《画蛇添足》剧本。
     */
    public static StoryScript snakePaintingStory() {
        // The opening and interaction need 0.40 and the turning 0.50; no counts.
        return new StoryScript("huashetianzu",
                new StoryText(
                        "我涂的小蛇，",
                        "真的走进故事啦！",
                        "",
                        "我创作的小蛇，沿着沙地慢慢出现",
                        "自己画蛇、发现多余的脚，体会故事里的道理",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "FIRST_DONE", "进入画蛇故事", 0.40f, 0),
                new StoryMoment("interaction", "DRAW_DONE", "发现画蛇添足", 0.40f, 0),
                new StoryMoment("turning", "ERASE_FEET", "擦掉多余的脚", 0.50f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《井底之蛙》剧本。
     */
    public static StoryScript frogWellStory() {
        // The interaction "TURTLE_ENTER" needs 1.10, more than the turning's 0.90 and the
        // opening's 0.45.
        return new StoryScript("jingdizhiwa",
                new StoryText(
                        "我涂的小青蛙，",
                        "真的跳出井底啦！",
                        "",
                        "我创作的小青蛙，住在深深的井里",
                        "和海龟一起看世界，探索想象的大海",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "WELL_JUMP", "在井底练习跳跃", 0.45f, 0),
                new StoryMoment("interaction", "TURTLE_ENTER", "遇见海龟朋友", 1.10f, 0),
                new StoryMoment("turning", "OCEAN_EXPLORE", "探索神奇的大海", 0.90f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《刻舟求剑》剧本。
     */
    public static StoryScript swordBoatStory() {
        // The opening needs 1.0, while the interaction "CONTINUE" (0.45) and turning "RECAP"
        // (0.70) are lower.
        return new StoryScript("kezhouqiujian",
                new StoryText(
                        "我涂的小宝剑，",
                        "真的走进故事啦！",
                        "",
                        "我创作的小宝剑，陪主人坐船游江",
                        "亲手刻下记号，寻找沉到水里的宝剑",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "SAIL", "乘船来到江上", 1.0f, 0),
                new StoryMoment("interaction", "CONTINUE", "在船边刻下记号", 0.45f, 0),
                new StoryMoment("turning", "RECAP", "成功找回宝剑", 0.70f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《滥竽充数》剧本。
     */
    public static StoryScript musicianStory() {
        // Bars of 0.70, 0.70 and 0.60 with no counts; the ending is "COMPLETE".
        return new StoryScript("lanyuchongshu",
                new StoryText(
                        "我涂的小乐师，",
                        "真的走进宫廷啦！",
                        "",
                        "我创作的小乐师，走上热闹的宫廷舞台",
                        "亲手吹奏乐器，参与齐奏和独奏，发现真本领",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "PALACE_ENTER", "走进宫廷", 0.70f, 0),
                new StoryMoment("interaction", "ENSEMBLE", "一起演奏乐曲", 0.70f, 0),
                new StoryMoment("turning", "SOLO_STAGE", "听见独奏的声音", 0.60f, 0),
                new StoryMoment("ending", "COMPLETE", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《盲人摸象》剧本。
     */
    public static StoryScript elephantTouchStory() {
        // The opening "EAR" needs 1.10, above the interaction's 0.70 and the turning's 0.75.
        return new StoryScript("mangrenmoxiang",
                new StoryText(
                        "我涂的大象，",
                        "真的走进故事啦！",
                        "",
                        "我创作的大象，来到古老的皇宫",
                        "和盲人朋友一起触摸大象，寻找故事里的真相",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "EAR", "认识大象", 1.10f, 0),
                new StoryMoment("interaction", "TRUNK", "发现长长的象鼻", 0.70f, 0),
                new StoryMoment("turning", "DISCOVERY", "把发现拼成整只大象", 0.75f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《毛遂自荐》剧本。
     */
    public static StoryScript selfRecommendationStory() {
        // Bars of 0.65, 0.70 and 0.60 with no counts.
        return new StoryScript("maosuizijian",
                new StoryText(
                        "我涂的毛遂，",
                        "真的开始冒险啦！",
                        "",
                        "我创作的毛遂，走上求贤之路",
                        "勇敢出发，完成外交任务，帮助朋友解决难题",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "SELF_WALK", "勇敢走向舞台", 0.65f, 0),
                new StoryMoment("interaction", "MAP_ALLIANCE", "探索国与国的地图", 0.70f, 0),
                new StoryMoment("turning", "GARDEN_FINISH", "完成重要使命", 0.60f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * 《囊萤夜读》剧本。
     */
    public static StoryScript fireflyStory() {
        // The only script in which every non-ending rule needs a count: 1, 4 and 2 bullets at
        // progress 1.40, 1.60 and 0.65. For example, "GATHER" at 1.60 with 3 bullets fails and
        // with 4 matches.
        return new StoryScript("nangyingyedu",
                new StoryText(
                        "我画的小萤萤，",
                        "真的点亮夏夜啦！",
                        "",
                        "我亲手涂色的小萤萤，飞进美丽的夏夜",
                        "发现萤光伙伴，制作萤火灯，照亮车胤的书页",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "EXPLORE", "我的小萤萤飞进夏夜", 1.40f, 1),
                new StoryMoment("interaction", "GATHER", "微光汇成萤火灯", 1.60f, 4),
                new StoryMoment("turning", "READING", "我帮助车胤照亮书页", 0.65f, 2),
                new StoryMoment("ending", "END", "点亮囊萤夜读", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * Bars of 0.50, 0.55 and 1.20 for the opening, interaction and turning rules; the ending is
     * "END".
     */
    public static StoryScript nuwaStory() {
        return new StoryScript("nuwabutian",
                new StoryText(
                        "我涂的女娲，",
                        "真的走进神话啦！",
                        "",
                        "我创作的女娲，来到美丽的神话世界",
                        "收集五彩石，修补天空，帮助大地恢复生机",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "HELP_BRIDGE", "来到神话世界", 0.50f, 0),
                new StoryMoment("interaction", "SKY_HEALED", "修补破碎的天空", 0.55f, 0),
                new StoryMoment("turning", "RESTORE_WORLD", "让大地恢复美丽", 1.20f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * Bars rise from 0.65 to 0.75 to 1.00 across the first three rules, with no counts.
     */
    public static StoryScript skyWorryStory() {
        return new StoryScript("qirenyoutian",
                new StoryText(
                        "我涂的小杞，",
                        "真的走进故事啦！",
                        "",
                        "我创作的小杞，来到夜空下的小村庄",
                        "看看云朵和星星，与朋友一起发现天空的美好",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "WORRY_SKY", "走进小杞的村庄", 0.65f, 0),
                new StoryMoment("interaction", "STAR_PLAY", "探索满天的星星", 0.75f, 0),
                new StoryMoment("turning", "RELIEF", "和朋友一起放下担忧", 1.00f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * The interaction "SOW_DONE" needs 0.45, below the opening's 0.65 and the turning's 0.60.
     */
    public static StoryScript shennongStory() {
        return new StoryScript("shennongchangbaicao",
                new StoryText(
                        "我涂的神农，",
                        "真的开始探索啦！",
                        "",
                        "我创作的神农，走进山谷和田野",
                        "找种子，照顾禾苗，认识大自然里的草木",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "VILLAGE", "走进古老村庄", 0.65f, 0),
                new StoryMoment("interaction", "SOW_DONE", "亲手种下种子", 0.45f, 0),
                new StoryMoment("turning", "HARVEST", "体验收获的快乐", 0.60f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * The interaction "RABBIT_PLAY" (1.45) and turning "RECOVER" (1.25) need far more progress
     * than the opening's 0.55.
     */
    public static StoryScript rabbitFarmStory() {
        return new StoryScript("shouzhudaitu",
                new StoryText(
                        "我涂的小兔子，",
                        "真的跑进故事啦！",
                        "",
                        "我创作的小兔子，在农田里自由奔跑",
                        "陪农夫经历意外，一起劳作，迎来新的希望",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "FIELD_INTRO", "来到阳光农田", 0.55f, 0),
                new StoryMoment("interaction", "RABBIT_PLAY", "陪小兔子玩耍", 1.45f, 0),
                new StoryMoment("turning", "RECOVER", "让禾苗重新长大", 1.25f, 0),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * The opening "ARCHERY_SHOW" needs 2.70. The turning "OIL_PLAY" needs 0.55 and at least 2
     * bullets, so 0.6 with 1 bullet fails.
     */
    public static StoryScript archerOilStory() {
        return new StoryScript("shunengshengqiao",
                new StoryText(
                        "我涂的小葫芦，",
                        "真的走进故事啦！",
                        "",
                        "我创作的小葫芦，来到热闹的集市",
                        "练习射箭，看卖油翁倒油，体会熟能生巧",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "ARCHERY_SHOW", "走进射箭场", 2.70f, 0),
                new StoryMoment("interaction", "ARCHERY_DONE", "练成射箭本领", 0.40f, 0),
                new StoryMoment("turning", "OIL_PLAY", "和卖油翁一起倒油", 0.55f, 2),
                new StoryMoment("ending", "END", "点亮故事", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * The interaction "LIFT_STONE" needs only 0.35, below the opening's 0.80 and the turning's
     * 0.50.
     */
    public static StoryScript simaguangStory() {
        return new StoryScript("simaguangzagang",
                new StoryText(
                        "我涂的司马光，",
                        "勇敢救出伙伴啦！",
                        "",
                        "我创作的司马光走进院子",
                        "一起寻找石头，砸缸救人，学习临危不乱",
                        "我亲手点亮的故事"
                ),
                new StoryMoment("opening", "PLAY", "院中玩耍", 0.80f, 0),
                new StoryMoment("interaction", "LIFT_STONE", "一起举起石头", 0.35f, 0),
                new StoryMoment("turning", "IMPACT", "砸缸救出伙伴", 0.50f, 0),
                new StoryMoment("ending", "END", "故事点亮", ENDING_THRESHOLD, 0)
        );
    }

    /**
     * Despite its name, progressLimit is passed as the progress value that each rule checks
     * against its own minimum. Because the moments are checked in array order, the first match
     * wins if a custom script built with create repeats a trigger. For example,
     * seedlingStory().findMatchingMoment("END", 6f, 0, true) returns the ending rule, while 5.9f
     * returns null.
     */
    public StoryMoment findMatchingMoment(String momentId,
                                          float progressLimit,
                                          int bulletCount,
                                          boolean active) {
        // moments is never null here, since factories always pass four rules and create rejects a
        // null array.
        for (StoryMoment moment : moments) {
            if (moment.matches(momentId, progressLimit, bulletCount, active)) {
                return moment;
            }
        }
        // Reached when no rule fits, including every call with active=false, so callers must
        // expect null.
        return null;
    }
}
