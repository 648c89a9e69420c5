/*
 * Files animal keys under category keys in a table filled once at class load, and lists the ten
 * picker tabs in display order. It also filters an animal list by tab key and finds an animal's
 * position by id. A tab key the table never uses lists nothing. An animal whose key is missing
 * from the table appears only under "hot", "all" or an empty key.
 */
package com.renriren.dance;

import com.renriren.dance.config.AnimalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker's category tabs and which animals each one lists. "hot" and "all" list every
 * animal; the others list the animals whose key the table below files under them.
 */
public final class DanceCategoryUtils {

    /**
     * A reverse index from animal key to category, filled only by put in the static block and read
     * only by filterByCategory.
     */
    private static final Map<String, String> CATEGORY_BY_KEY = new HashMap<>();

    static {
        put("pet", "cat", "dog", "dogpuppy", "rabbit", "hamster", "guineapig", "goldfish");
        put("farm", "cow", "cowcalf", "pig", "peppa", "sheep", "goat", "horse", "donkey", "duck",
                "geese", "henchick", "rooster", "guineafowl", "lama", "yak");
        put("forest", "bear", "fox", "deer", "wolf", "squirrel", "owl", "hedgehog", "boar",
                "monkey", "gibbon", "gorilla", "koala", "giantpanda", "beaver", "frog", "xerus");
        put("grassland", "lion", "tiger", "zebra", "giraffe", "elephant", "hippo", "kangaroo",
                "bison", "ostrich", "blackjaguar", "crocodile", "iguana");
        put("bird", "eagle", "dove", "swan", "flamingo", "pelican", "seagull", "hoopoe", "bluejay",
                "blackbird", "vulture", "penquin");
        put("ocean", "dolphin", "shark", "octopus", "jellyfish", "crab", "turtle", "sealion", "urchin");
        put("insect", "ant", "bees", "ladybug", "crickets", "caterpillars", "snail");
        put("dinosaur", "tyrannosaurus", "brachiosaurus", "parasaurolophus");
    }

    private DanceCategoryUtils() {
    }

    /**
     * Files each key under the category; a key given twice keeps the category of the later call,
     * not both.
     */
    private static void put(String category, String... keys) {
        for (String key : keys) {
            CATEGORY_BY_KEY.put(key, category);
        }
    }

    public static List<DanceCategory> getCategories() {
        // A new mutable list on each call, in tab order, so a caller may change it without
        // affecting later calls.
        return new ArrayList<>(Arrays.asList(
                new DanceCategory("hot", "热门"),
                new DanceCategory("pet", "宠物"),
                new DanceCategory("farm", "农场"),
                new DanceCategory("forest", "森林"),
                new DanceCategory("grassland", "草原"),
                new DanceCategory("bird", "鸟类"),
                new DanceCategory("ocean", "海洋"),
                new DanceCategory("insect", "昆虫"),
                new DanceCategory("dinosaur", "恐龙"),
                new DanceCategory("all", "全部")));
    }

    /**
     * Keeps the list order. A null list gives an empty list; null items are dropped.
     */
    public static List<AnimalConfig> filterByCategory(List<AnimalConfig> items, String category) {
        List<AnimalConfig> out = new ArrayList<>();
        if (items == null) {
            return out;
        }
        // Trimmed and lower-cased, so " Farm " matches "farm"; null becomes empty, which lists
        // every animal.
        String key = category == null ? "" : category.trim().toLowerCase();
        boolean everything = key.length() == 0 || "hot".equals(key) || "all".equals(key);
        for (AnimalConfig item : items) {
            if (item == null) {
                continue;
            }
            // Animal keys are matched exactly, without trimming or case folding; a key absent from
            // the table gives null, which never equals the tab key.
            if (everything || key.equals(CATEGORY_BY_KEY.get(item.animalKey))) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * Position of the item in the list, matched by animal id; -1 when absent.
     */
    public static int indexOfItem(List<AnimalConfig> items, AnimalConfig item) {
        if (items == null || item == null) {
            return -1;
        }
        // The first match wins: two entries with the same animalId return the earlier index, and
        // null entries are skipped.
        for (int i = 0; i < items.size(); i++) {
            AnimalConfig candidate = items.get(i);
            if (candidate != null && candidate.animalId == item.animalId) {
                return i;
            }
        }
        return -1;
    }
}
