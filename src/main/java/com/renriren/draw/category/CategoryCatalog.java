/*
 * Builds a fixed list of drawing categories once, in the constructor of a single eagerly created
 * instance. Each category has a key, icon, display name, description, two colour ints and an
 * ordered set of unique asset names. Every lookup first normalises its input by trimming and
 * lower-casing, so " SKY " finds the sky category. Lookups by key go through a map, and an asset's
 * position inside its category serves as a sort index. filterCategories returns every category
 * that holds any of the given names, in catalog order. The same asset name can appear in several
 * categories, such as "stegosaurus" in both animals and dinosaurs.
 */
package com.renriren.draw.category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CategoryCatalog {
    /**
     * These keys are already trimmed and lower-case, so normalizeKey leaves them unchanged and
     * they are the exact keys stored in the map.
     */
    public static final String SKY = "sky";
    public static final String ANIMALS = "animals";
    public static final String TRANSPORT = "transport";
    public static final String FOOD = "food";
    public static final String DINOSAURS = "dinosaurs";
    public static final String NATURE = "nature";
    public static final String LIFE_GOODS = "lifegoods";
    public static final String SPORTS = "sports";
    public static final String WARDROBE = "wardrobe";
    public static final String MAKEUP = "makeup";
    public static final String MUSIC = "music";
    public static final String STATIONERY = "stationery";
    public static final String WEATHER = "weather";
    public static final String FRUITS = "fruits";
    public static final String VEGETABLES = "vegetables";
    public static final String HOME = "home";
    public static final String BODY = "body";
    public static final String PEOPLE = "people";
    public static final String LOWERCASE = "lowercase";
    public static final String UPPERCASE = "uppercase";
    public static final String NUMBERS = "numbers";

    /**
     * Created when the class is initialised, so the whole catalog is built once before getInstance
     * can return.
     */
    private static final CategoryCatalog INSTANCE = new CategoryCatalog();

    /**
     * Kept in the order of the add calls below; that order is what getCategories and
     * filterCategories expose.
     */
    private final List<Category> categories;
    /**
     * Keyed by each category's normalised key, which is why findCategory must normalise its
     * argument the same way.
     */
    private final Map<String, Category> categoriesByKey;

    private CategoryCatalog() {
        final List<Category> buildingCategories = new ArrayList<>();
        // The arguments are key, icon, display name, description, colour, light colour, then the
        // items. The item order sets getItemIndex, so "moon" is 0 and "cloud_mountain" is 1 within
        // this category.
        buildingCategories.add(new Category(SKY, "🌈", "世界", "", -10901032, -1115649,
                "moon",
                "cloud_mountain",
                "stone",
                "rainbow",
                "river",
                "tree",
                "robot",
                "water",
                "fire",
                "lake_boat",
                "sand_sea",
                "dimond",
                "leaf",
                "love_heart",
                "star",
                "yellow_duck",
                "national_flag",
                "flower",
                "sun",
                "rain",
                "snow",
                "stars"));
        // Items only pass through trimming and lower-casing, so near-identical names such as
        // "caterpillar" and "caterpillars", or "hippo" and "hippopotamus", stay separate entries.
        // An exact repeat within one category would keep only its first position.
        buildingCategories.add(new Category(ANIMALS, "🐾", "动物", "", -9918370, -919058,
                "shark",
                "goldfish",
                "ant",
                "butterfly",
                "jellyfish",
                "crab",
                "snail",
                "tropicalfish",
                "bees",
                "hen_chick",
                "sheep",
                "pig",
                "cat",
                "dog",
                "cow",
                "starfish",
                "dove",
                "duck",
                "frog",
                "rabbit",
                "deer",
                "penguin",
                "seashell",
                "lobster",
                "bear",
                "brachiosaurus",
                "camel",
                "elephant",
                "flamingo",
                "fox",
                "giraffe",
                "gorilla",
                "hedgehog",
                "horse",
                "ladybug",
                "lion",
                "monkey",
                "ostrich",
                "parasaurolophus",
                "pelican",
                "swan",
                "rooster",
                "sealion",
                "bear_m0",
                "caterpillar",
                "chameleon",
                "elephant_m0",
                "owl",
                "peacock",
                "turtle",
                "snake",
                "stegosaurus",
                "stingray",
                "tiger",
                "triceratops",
                "tyrannosaurus",
                "whale",
                "wolf",
                "zebra",
                "hippopotamus",
                "panda",
                "ankylosaurus",
                "kangroo",
                "leopard",
                "parrot",
                "plesiosaur",
                "polarbear",
                "pterodactyl",
                "redcrownedcrane",
                "rhinoceros",
                "seahorse",
                "seasnail",
                "seaturtle",
                "henchick",
                "hippo",
                "hoopoe",
                "bison",
                "blackbird",
                "blackjaguar",
                "bluejay",
                "boar",
                "beaver",
                "caterpillars",
                "chicken",
                "compsognathus",
                "cowcalf",
                "geese",
                "giantpanda",
                "gibbon",
                "crickets",
                "crocodile",
                "dogpuppy",
                "dolphin",
                "donkey",
                "eagle",
                "ferret",
                "goat",
                "guineafowl",
                "guineapig",
                "hamster",
                "penquin",
                "seagull",
                "squirrel"));
        buildingCategories.add(new Category(TRANSPORT, "🚗", "交通", "", -11691052, -1116162,
                "rocket",
                "train",
                "hot_air_balloon",
                "tractor",
                "passenger_plane",
                "sailboat",
                "policecar",
                "helicopter",
                "drone",
                "submarine",
                "airplane",
                "tow_truck",
                "boat",
                "car",
                "excavator",
                "bulldozer",
                "car_carrier",
                "snowplow",
                "crane",
                "speedboat",
                "cement_mixer",
                "double_decker_bus",
                "dump_truck",
                "forklift",
                "bicycle",
                "jeep",
                "loader",
                "lorry",
                "mail_truck",
                "minivan",
                "road_roller",
                "school_bus",
                "electric_motorcycle",
                "scooter",
                "sedan",
                "segway",
                "semi_truck",
                "skateboard",
                "sports_car",
                "suv",
                "tanker_truck",
                "taxi",
                "tractor_trailer",
                "tricycle",
                "trolleybus",
                "truck",
                "ambulance",
                "blimp",
                "bullet_train",
                "container_ship",
                "fire_engine",
                "garbage_truck",
                "hovercraft",
                "motorboat",
                "street_sweeper",
                "water_truck",
                "plane",
                "fire_truck",
                "motorcycle",
                "mountain_bike",
                "pickup",
                "refrigerated_truck",
                "city_bus",
                "box_truck",
                "coach",
                "convertible",
                "flatbed_truck",
                "limousine",
                "bus"));
        buildingCategories.add(new Category(FOOD, "🍔", "美食", "", -1537725, -3096,
                "cookie",
                "sausage",
                "cake",
                "donut",
                "candy",
                "ice_cream",
                "pizza",
                "hamburger",
                "bread",
                "chocolate",
                "cupcake",
                "dumpling",
                "egg",
                "french_fries",
                "fried_chicken",
                "hot_dog",
                "lollipop",
                "macaron",
                "milkshake",
                "noodles",
                "pancake",
                "popcorn",
                "rice",
                "sandwich",
                "steamed_bun",
                "sushi",
                "toast",
                "waffle",
                "popsicle",
                "juice"));
        // Every dinosaur here also appears under ANIMALS, with its own index there. A name like
        // "stegosaurus" is index 0 here, and filterCategories returns both categories for it.
        buildingCategories.add(new Category(DINOSAURS, "🦖", "恐龙时代", "", -2518699, -2580,
                "stegosaurus",
                "triceratops",
                "tyrannosaurus",
                "ankylosaurus",
                "brachiosaurus",
                "parasaurolophus",
                "plesiosaur",
                "pterodactyl"));
        // NATURE has no items: containsItem is always false and getItemIndex always returns
        // Integer.MAX_VALUE for it. filterCategories never returns it, though getCategories and
        // findCategory still do.
        buildingCategories.add(new Category(NATURE, "🌳", "自然", "", -10114707, -1115664));
        buildingCategories.add(new Category(LIFE_GOODS, "🧸", "日常用品", "", -7179052, -658945,
                "fan",
                "kettle",
                "comb_m",
                "toothbrush",
                "light_bulb",
                "magnifier",
                "box",
                "camera",
                "ceiling_fan",
                "chair",
                "desk",
                "flashlight",
                "key",
                "lock",
                "phone",
                "soap",
                "telephone",
                "telescope",
                "toilet_paper",
                "toothpaste",
                "tv",
                "water_cup",
                "desk_lamp",
                "landline"));
        buildingCategories.add(new Category(SPORTS, "🏃", "运动健身", "", -2133625, -3852,
                "jump_rope",
                "skateboard",
                "swimming",
                "table_tennis",
                "badminton",
                "running",
                "golf",
                "archery",
                "baseball",
                "basketball",
                "bowling",
                "boxing",
                "cycling",
                "ball",
                "gymnastics",
                "skating",
                "skiing",
                "soccer",
                "surfing",
                "tennis",
                "volleyball",
                "weightlifting",
                "yoga"));
        buildingCategories.add(new Category(WARDROBE, "👗", "衣橱", "", -8548397, -920579,
                "skirt",
                "hat",
                "glove",
                "swimsuit",
                "handbag",
                "slipper",
                "sweater",
                "bow_tie",
                "backpack",
                "boot",
                "cap",
                "dress",
                "glasses",
                "hanger",
                "jacket",
                "pants",
                "scarf",
                "shirt",
                "shorts",
                "sneaker",
                "sock",
                "t_shirt",
                "watch",
                "shoe",
                "tie",
                "wardrobe",
                "hoodie"));
        // MAKEUP has no items either, so it behaves like NATURE for item lookups and filtering.
        buildingCategories.add(new Category(MAKEUP, "💄", "化妆", "", -8017584, -722709));
        buildingCategories.add(new Category(MUSIC, "🎵", "音乐艺术", "", -7179052, -658945,
                "drum",
                "guitar",
                "headphone",
                "microphone",
                "piano",
                "trumpet",
                "violin",
                "xylophone"));
        buildingCategories.add(new Category(STATIONERY, "✏️", "文具", "", -11691052, -1116162,
                "pencil",
                "scissors",
                "stapler",
                "palette",
                "crayon",
                "blackboard",
                "book",
                "chalk",
                "notebook",
                "compass",
                "pencil_case",
                "compasses",
                "eraser",
                "glue",
                "glue_stick",
                "marker",
                "paintbrush",
                "paper",
                "paper_clip",
                "pen",
                "protractor",
                "ruler",
                "schoolbag",
                "sharpener",
                "calculator"));
        // "rainbow", "snow" and "rain" also appear under SKY, so filtering on any of them returns
        // both categories, SKY first.
        buildingCategories.add(new Category(WEATHER, "☁️", "天气", "", -7179052, -658945,
                "rainy",
                "snow",
                "cloudy",
                "tornado",
                "storm",
                "rainbow",
                "rain",
                "lightning",
                "raindrop",
                "snowflake",
                "sunny",
                "thermometer",
                "umbrella",
                "weather_vane",
                "wind",
                "raincoat",
                "cloud"));
        buildingCategories.add(new Category(FRUITS, "🍎", "水果", "", -11033160, -1181446,
                "banana",
                "apple",
                "strawberry",
                "pear",
                "cherry",
                "peach",
                "pineapple",
                "coconut",
                "lemon",
                "orange",
                "avocado",
                "blueberry",
                "watermelon",
                "dragon_fruit",
                "durian",
                "fig",
                "grape",
                "kiwi",
                "lychee",
                "mango",
                "papaya",
                "plum",
                "pomegranate",
                "mangosteen",
                "sugar_cane",
                "fruit_basket"));
        buildingCategories.add(new Category(VEGETABLES, "🥕", "蔬菜", "", -8017584, -722709,
                "mushroom",
                "tomato",
                "potato",
                "pumpkin",
                "garlic",
                "cucumber",
                "eggplant",
                "bell_pepper",
                "carrot",
                "corn",
                "broccoli",
                "cabbage",
                "cauliflower",
                "chili_pepper",
                "lotus_root",
                "onion",
                "pea",
                "radish",
                "sweet_potato",
                "asparagus",
                "bok_choy",
                "celery",
                "green_bean",
                "lettuce"));
        buildingCategories.add(new Category(HOME, "🏠", "建筑", "", -2055610, -2071,
                "simple_house",
                "house",
                "house_m",
                "castle",
                "building",
                "great_wall",
                "temple_of_heaven",
                "tiananmen"));
        buildingCategories.add(new Category(BODY, "🖐️", "身体认知", "", -1932182, -3346,
                "ear",
                "eye",
                "foot",
                "hand",
                "mouth",
                "nose"));
        buildingCategories.add(new Category(PEOPLE, "👧", "人物", "", -1733985, -3595,
                "boy",
                "girl",
                "baby",
                "mother",
                "father",
                "family",
                "doctor",
                "teacher",
                "astronaut",
                "princess",
                "brother",
                "firefight",
                "grandma",
                "grandpa",
                "nurse",
                "police",
                "sister"));
        // Letter assets are ordered a to z, so getItemIndex(LOWERCASE, "c_s") returns 2.
        buildingCategories.add(new Category(LOWERCASE, "🔤", "小写字母", "", -1932182, -3346,
                "a_s",
                "b_s",
                "c_s",
                "d_s",
                "e_s",
                "f_s",
                "g_s",
                "h_s",
                "i_s",
                "j_s",
                "k_s",
                "l_s",
                "m_s",
                "n_s",
                "o_s",
                "p_s",
                "q_s",
                "r_s",
                "s_s",
                "t_s",
                "u_s",
                "v_s",
                "w_s",
                "x_s",
                "y_s",
                "z_s"));
        buildingCategories.add(new Category(UPPERCASE, "🔠", "大写字母", "", -3966005, -331525,
                "a_b",
                "b_b",
                "c_b",
                "d_b",
                "e_b",
                "f_b",
                "g_b",
                "h_b",
                "i_b",
                "j_b",
                "k_b",
                "l_b",
                "m_b",
                "n_b",
                "o_b",
                "p_b",
                "q_b",
                "r_b",
                "s_b",
                "t_b",
                "u_b",
                "v_b",
                "w_b",
                "x_b",
                "y_b",
                "z_b"));
        buildingCategories.add(new Category(NUMBERS, "🔢", "数字启蒙", "", -10701659, -1181193,
                "zero",
                "one",
                "two",
                "three",
                "four",
                "five",
                "six",
                "seven",
                "eight",
                "nine",
                "ten",
                "hundred",
                "thousand",
                "ten_thousand",
                "one_million",
                "hundred_million",
                "billion",
                "trillion"));
        // Wrapped so callers of getCategories cannot add, remove or reorder categories.
        categories = Collections.unmodifiableList(buildingCategories);
        // LinkedHashMap keeps insertion order. If two categories shared a key, put would let the
        // later one win in the map, while both would remain in the list.
        final Map<String, Category> keyedCategories = new LinkedHashMap<>();
        for (final Category category : categories) {
            keyedCategories.put(category.getKey(), category);
        }
        categoriesByKey = Collections.unmodifiableMap(keyedCategories);
    }

    public static CategoryCatalog getInstance() {
        return INSTANCE;
    }

    /**
     * Returns "" for null, so a null key behaves like a blank one. Locale.US gives the same
     * lower-casing on every device locale, for example " Sky " becomes "sky".
     */
    private static String normalizeKey(final String key) {
        if (null == key) {
            return "";
        }
        return key.trim().toLowerCase(Locale.US);
    }

    private static String trimOrEmpty(final String value) {
        return value == null ? "" : value.trim();
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Returns null for an unknown, null or blank key, because "" is never a category key.
     */
    public Category findCategory(final String key) {
        return categoriesByKey.get(normalizeKey(key));
    }

    /**
     * Returns Integer.MAX_VALUE both for an unknown category and for an unknown asset, so callers
     * cannot tell the two apart. In an ascending sort, either case lands after every real index.
     */
    public int getItemIndex(final String categoryKey, final String assetName) {
        final Category category = findCategory(categoryKey);
        if (category == null) {
            return Integer.MAX_VALUE;
        }
        return category.getItemIndex(assetName);
    }

    /**
     * The null check comes first, so an unknown category simply gives false.
     */
    public boolean containsItem(final String categoryKey, final String assetName) {
        final Category category = findCategory(categoryKey);
        return category != null && category.containsItem(assetName);
    }

    /**
     * Null or empty input returns the shared immutable empty list.
     */
    public List<Category> filterCategories(final List<String> assetNames) {
        if (assetNames == null || assetNames.isEmpty()) {
            return Collections.emptyList();
        }

        // Normalising and de-duplicating the names once means each item check below is a single
        // set lookup. Blank and null names are dropped, so ["", null] matches nothing.
        final Set<String> normalizedAssetNames = new LinkedHashSet<>();
        for (final String assetName : assetNames) {
            final String normalizedAssetName = normalizeKey(assetName);
            if (!normalizedAssetName.isEmpty()) {
                normalizedAssetNames.add(normalizedAssetName);
            }
        }

        final List<Category> matchedCategories = new ArrayList<>();
        // Outer loop follows catalog order, so results are ordered by category, not by the input
        // names. For ["Rainbow"] the result is SKY then WEATHER.
        for (final Category category : categories) {
            for (final String item : category.getItems()) {
                if (normalizedAssetNames.contains(item)) {
                    matchedCategories.add(category);
                    // Stops at the first matching item, so each category is added at most once
                    // even when several names hit it.
                    break;
                }
            }
        }
        // Callers get a read-only view of a new list built per call.
        return Collections.unmodifiableList(matchedCategories);
    }

    /**
     * Stores one category. items and itemIndexes are built together and hold the same names, and
     * each index equals that name's position in the items iteration order.
     */
    public static final class Category {
        private final String key;
        private final String icon;
        private final String displayName;
        private final String description;
        private final int color;
        private final int lightColor;
        private final Set<String> items;
        private final Map<String, Integer> itemIndexes;

        private Category(
                final String key,
                final String icon,
                final String displayName,
                final String description,
                final int color,
                final int lightColor,
                final String... items
        ) {
            // Normalised with the same rule that findCategory applies to its argument, so map
            // lookups match.
            this.key = normalizeKey(key);
            this.icon = trimOrEmpty(icon);
            this.displayName = trimOrEmpty(displayName);
            this.description = trimOrEmpty(description);
            this.color = color;
            this.lightColor = lightColor;
            final Set<String> orderedItems = new LinkedHashSet<>();
            final Map<String, Integer> orderedItemIndexes = new LinkedHashMap<>();
            // items is null only when null is passed explicitly as the varargs array. Passing no
            // items gives an empty array, which produces an empty category.
            if (items != null) {
                for (final String item : items) {
                    final String normalizedItem = normalizeKey(item);
                    // add returns false for a repeat, so duplicates and blanks get no index. The
                    // index is the map size before the put, which keeps indexes gap-free: items
                    // "a", " A", "", "b" give a at 0 and b at 1.
                    if (!normalizedItem.isEmpty() && orderedItems.add(normalizedItem)) {
                        orderedItemIndexes.put(normalizedItem, orderedItemIndexes.size());
                    }
                }
            }
            // Both collections are wrapped as unmodifiable, so the getters can return them
            // directly without copying.
            this.items = Collections.unmodifiableSet(orderedItems);
            this.itemIndexes = Collections.unmodifiableMap(orderedItemIndexes);
        }

        /**
         * Normalises the argument first, so "Moon " matches the stored "moon".
         */
        public boolean containsItem(final String assetName) {
            return items.contains(normalizeKey(assetName));
        }

        public int getColor() {
            return color;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Iterates in the order the items were first given, skipping duplicates and blanks.
         */
        public Set<String> getItems() {
            return items;
        }

        /**
         * Unknown, null or blank names give Integer.MAX_VALUE instead of null, so the result can
         * be used directly as a sort key.
         */
        public int getItemIndex(final String assetName) {
            final Integer index = itemIndexes.get(normalizeKey(assetName));
            return index == null ? Integer.MAX_VALUE : index;
        }

        public String getIcon() {
            return icon;
        }

        public String getKey() {
            return key;
        }

        public int getLightColor() {
            return lightColor;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
