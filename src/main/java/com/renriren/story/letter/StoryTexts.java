/*
 * Builds one insertion-ordered map of display strings at class load, keyed by short string ids. It
 * holds four general prompts, ten color names "color_0" to "color_9", and five entries for each
 * letter a to z: a discover prompt, a revive message, the uppercase letter, the Chinese word and
 * the English word. The per-letter keys share a lowercase-letter-plus-underscore prefix, so
 * callers can build a key from a letter, as in "c_word_en". getText returns one string, or "" when
 * the key has no entry. getTexts exposes the whole map as a read-only view.
 */
package com.renriren.story.letter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StoryTexts {
    private StoryTexts() {}

    /**
     * A LinkedHashMap keeps the order of the putText calls below, so iterating getTexts yields the
     * general prompts first, then the colors, then the letters a to z. It is filled only by the
     * static block, because putText is private and called nowhere else.
     */
    private static final LinkedHashMap<String, String> texts = new LinkedHashMap<>();
    static {
        // General prompts used outside any single letter.
        putText("intro_create", "画一只你喜欢的小怪兽吧！");
        putText("intro_live",   "欢迎来到字母冒险岛！按住小怪兽，沿着路走，开始探险啦！");
        putText("monster_redraw", "给小怪兽换个造型吧！");
        putText("coming_soon",   "动物更新中，敬请期待！");
        // Color names exist only for indices 0 to 9, so a key such as "color_10" makes getText
        // return "".
        putText("color_0", "黄色");
        putText("color_1", "粉色");
        putText("color_2", "天蓝色");
        putText("color_3", "浅绿色");
        putText("color_4", "紫色");
        putText("color_5", "橙色");
        putText("color_6", "淡黄色");
        putText("color_7", "青绿色");
        putText("color_8", "淡紫色");
        putText("color_9", "蓝色");
        // Each letter group has five keys in the same order. The "_word_zh" and "_word_en" values
        // match chineseName and englishName in AnimalConfig for the same letter, so "a_word_en" is
        // "Ant" as in entry 0.
        putText("a_discover", "点击光圈，完成三个挑战，唤醒蚂蚁吧！");
        putText("a_revive",   "太棒啦！小蚂蚁醒过来啦！");
        putText("a_letter_en", "A");
        putText("a_word_zh",   "蚂蚁");
        putText("a_word_en",   "Ant");
        putText("b_discover", "点击光圈，完成三个挑战，唤醒蜜蜂吧！");
        putText("b_revive",   "太棒啦！小蜜蜂醒过来啦！");
        putText("b_letter_en", "B");
        putText("b_word_zh",   "蜜蜂");
        putText("b_word_en",   "Bee");
        putText("c_discover", "点击光圈，完成三个挑战，唤醒小猫吧！");
        putText("c_revive",   "太棒啦！小猫醒过来啦！");
        putText("c_letter_en", "C");
        putText("c_word_zh",   "小猫");
        putText("c_word_en",   "Cat");
        putText("d_discover", "点击光圈，完成三个挑战，唤醒小狗吧！");
        putText("d_revive",   "太棒啦！小狗醒过来啦！");
        putText("d_letter_en", "D");
        putText("d_word_zh",   "小狗");
        putText("d_word_en",   "Dog");
        putText("e_discover", "点击光圈，完成三个挑战，唤醒大象吧！");
        putText("e_revive",   "太棒啦！大象醒过来啦！");
        putText("e_letter_en", "E");
        putText("e_word_zh",   "大象");
        putText("e_word_en",   "Elephant");
        putText("f_discover", "点击光圈，完成三个挑战，唤醒青蛙吧！");
        putText("f_revive",   "太棒啦！青蛙醒过来啦！");
        putText("f_letter_en", "F");
        putText("f_word_zh",   "青蛙");
        putText("f_word_en",   "Frog");
        putText("g_discover", "点击光圈，完成三个挑战，唤醒长颈鹿吧！");
        putText("g_revive",   "太棒啦！长颈鹿醒过来啦！");
        putText("g_letter_en", "G");
        putText("g_word_zh",   "长颈鹿");
        putText("g_word_en",   "Giraffe");
        putText("h_discover", "点击光圈，完成三个挑战，唤醒小马吧！");
        putText("h_revive",   "太棒啦！小马醒过来啦！");
        putText("h_letter_en", "H");
        putText("h_word_zh",   "小马");
        putText("h_word_en",   "Horse");
        putText("i_discover", "点击光圈，完成三个挑战，唤醒鬣蜥吧！");
        putText("i_revive",   "太棒啦！鬣蜥醒过来啦！");
        putText("i_letter_en", "I");
        putText("i_word_zh",   "鬣蜥");
        putText("i_word_en",   "Iguana");
        putText("j_discover", "点击光圈，完成三个挑战，唤醒水母吧！");
        putText("j_revive",   "太棒啦！水母醒过来啦！");
        putText("j_letter_en", "J");
        putText("j_word_zh",   "水母");
        putText("j_word_en",   "Jellyfish");
        putText("k_discover", "点击光圈，完成三个挑战，唤醒袋鼠吧！");
        putText("k_revive",   "太棒啦！袋鼠醒过来啦！");
        putText("k_letter_en", "K");
        putText("k_word_zh",   "袋鼠");
        putText("k_word_en",   "Kangaroo");
        putText("l_discover", "点击光圈，完成三个挑战，唤醒狮子吧！");
        putText("l_revive",   "太棒啦！狮子醒过来啦！");
        putText("l_letter_en", "L");
        putText("l_word_zh",   "狮子");
        putText("l_word_en",   "Lion");
        putText("m_discover", "点击光圈，完成三个挑战，唤醒猴子吧！");
        putText("m_revive",   "太棒啦！猴子醒过来啦！");
        putText("m_letter_en", "M");
        putText("m_word_zh",   "猴子");
        putText("m_word_en",   "Monkey");
        putText("n_discover", "点击光圈，完成三个挑战，唤醒蝾螈吧！");
        putText("n_revive",   "太棒啦！蝾螈醒过来啦！");
        putText("n_letter_en", "N");
        putText("n_word_zh",   "蝾螈");
        putText("n_word_en",   "Newt");
        putText("o_discover", "点击光圈，完成三个挑战，唤醒鸵鸟吧！");
        putText("o_revive",   "太棒啦！鸵鸟醒过来啦！");
        putText("o_letter_en", "O");
        putText("o_word_zh",   "鸵鸟");
        putText("o_word_en",   "Ostrich");
        putText("p_discover", "点击光圈，完成三个挑战，唤醒企鹅吧！");
        putText("p_revive",   "太棒啦！企鹅醒过来啦！");
        putText("p_letter_en", "P");
        putText("p_word_zh",   "企鹅");
        putText("p_word_en",   "Penguin");
        putText("q_discover", "点击光圈，完成三个挑战，唤醒鹌鹑吧！");
        putText("q_revive",   "太棒啦！鹌鹑醒过来啦！");
        putText("q_letter_en", "Q");
        putText("q_word_zh",   "鹌鹑");
        putText("q_word_en",   "Quail");
        putText("r_discover", "点击光圈，完成三个挑战，唤醒兔子吧！");
        putText("r_revive",   "太棒啦！兔子醒过来啦！");
        putText("r_letter_en", "R");
        putText("r_word_zh",   "兔子");
        putText("r_word_en",   "Rabbit");
        // The English word here is "Sea Lion", with a space, while the AnimalConfig keys for this
        // letter are "sealion" and "seal".
        putText("s_discover", "点击光圈，完成三个挑战，唤醒海狮吧！");
        putText("s_revive",   "太棒啦！海狮醒过来啦！");
        putText("s_letter_en", "S");
        putText("s_word_zh",   "海狮");
        putText("s_word_en",   "Sea Lion");
        putText("t_discover", "点击光圈，完成三个挑战，唤醒老虎吧！");
        putText("t_revive",   "太棒啦！老虎醒过来啦！");
        putText("t_letter_en", "T");
        putText("t_word_zh",   "老虎");
        putText("t_word_en",   "Tiger");
        putText("u_discover", "点击光圈，完成三个挑战，唤醒海胆吧！");
        putText("u_revive",   "太棒啦！海胆醒过来啦！");
        putText("u_letter_en", "U");
        putText("u_word_zh",   "海胆");
        putText("u_word_en",   "Urchin");
        putText("v_discover", "点击光圈，完成三个挑战，唤醒秃鹫吧！");
        putText("v_revive",   "太棒啦！秃鹫醒过来啦！");
        putText("v_letter_en", "V");
        putText("v_word_zh",   "秃鹫");
        putText("v_word_en",   "Vulture");
        putText("w_discover", "点击光圈，完成三个挑战，唤醒狼吧！");
        putText("w_revive",   "太棒啦！狼醒过来啦！");
        putText("w_letter_en", "W");
        putText("w_word_zh",   "狼");
        putText("w_word_en",   "Wolf");
        putText("x_discover", "点击光圈，完成三个挑战，唤醒非洲松鼠吧！");
        putText("x_revive",   "太棒啦！非洲松鼠醒过来啦！");
        putText("x_letter_en", "X");
        putText("x_word_zh",   "非洲松鼠");
        putText("x_word_en",   "Xerus");
        putText("y_discover", "点击光圈，完成三个挑战，唤醒牦牛吧！");
        putText("y_revive",   "太棒啦！牦牛醒过来啦！");
        putText("y_letter_en", "Y");
        putText("y_word_zh",   "牦牛");
        putText("y_word_en",   "Yak");
        // The z group is the last one inserted, so its five keys come last when iterating
        // getTexts.
        putText("z_discover", "点击光圈，完成三个挑战，唤醒斑马吧！");
        putText("z_revive",   "太棒啦！斑马醒过来啦！");
        putText("z_letter_en", "Z");
        putText("z_word_zh",   "斑马");
        putText("z_word_en",   "Zebra");
    }

    /**
     * Map.put replaces the value for a key that already exists. A repeated key would keep its
     * first position in iteration order but end with the later value.
     */
    private static void putText(String key, String value) {
        texts.put(key, value);
    }

    /**
     * Returns a live read-only view rather than a copy; any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static Map<String, String> getTexts() {
        return Collections.unmodifiableMap(texts);
    }

    /**
     * A missing key gives "" rather than null, so callers can concatenate the result directly. No
     * stored value is empty, so "" always means a miss; for example, "a_word_en" gives "Ant" and
     * "unknown" gives "". A null key also gives "", because LinkedHashMap accepts null in get.
     */
    public static String getText(final String key) {
        final String text = texts.get(key);
        return text != null ? text : "";
    }
}
