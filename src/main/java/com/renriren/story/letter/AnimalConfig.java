package com.renriren.story.letter;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public final class AnimalConfig {
    private AnimalConfig() {}

    public static final String storyDir = "story/letter/";
    /**
     * Prefix for the paint JSON assets opened in openAssetStream; it must end with "/" because the
     * file name is appended directly.
     */
    public static final String animalDir = "melrevex/coloring/animals/";
    /**
     * Must equal animals.length, because getAnimal clamps to animalCount - 1 and a larger value
     * would index past the array.
     */
    public static final int animalCount = 26;


    /**
     * One letter's data. Every field except animalType and animalKey is final and fixed by the
     * table below.
     */
    public static final class AnimalInfo {
        public final int index;
        /**
         * A negative value means not yet resolved; loadConfig treats any value >= 0 as already
         * loaded and skips the asset read.
         */
        public volatile int animalType;
        public final char letter;
        /**
         * Starts equal to assetKey and may be replaced by a JSON "animalKey". assetKey never
         * changes and alone decides which asset file is opened.
         */
        public volatile String animalKey;
        public final String assetKey;
        public final String englishName;
        public final String chineseName;
        public final String sceneName;

        AnimalInfo(int sort, int code, char letter, String assetKey, String english, String chinese, String env) {
            this.index = sort;
            this.animalType = code;
            this.letter = letter;
            this.animalKey = assetKey;
            this.assetKey = assetKey;
            this.englishName = english;
            this.chineseName = chinese;
            this.sceneName = env;
        }
    }

    /**
     * Array position equals the index argument and follows letter order, so entry 1 is 'B'. Keys
     * such as "penquin" stand as written; getAssetKey maps some of them to other names.
     */
    public static final AnimalInfo[] animals = new AnimalInfo[] {
        new AnimalInfo(0,  52,  'A', "ant",       "Ant",             "蚂蚁",   "糖果草坡"),
        new AnimalInfo(1,  95,  'B', "bees",      "Bee",          "蜜蜂",   "百花花园"),
        new AnimalInfo(2,  94,  'C', "cat",       "Cat",      "小猫",     "阳光木屋"),
        new AnimalInfo(3,  12,  'D', "dog",       "Dog",          "小狗",   "风车牧场"),
        new AnimalInfo(4,  42,  'E', "elephant",  "Elephant",     "大象",    "森林水潭"),
        new AnimalInfo(5,  25,  'F', "frog",      "Frog",         "青蛙",    "荷叶池塘"),
        new AnimalInfo(6,  16,   'G', "giraffe",  "Giraffe",     "长颈鹿",   "高树果园"),
        new AnimalInfo(7,  24,  'H', "horse",     "Horse",       "小马",    "彩虹原野"),
        new AnimalInfo(8,  -1,  'I', "iguana",    "Iguana",       "鬣蜥",   "热带雨林"),
        new AnimalInfo(9,  -1,  'J', "jellyfish", "Jellyfish",    "水母",   "梦幻水母湾"),
        new AnimalInfo(10,  -1,  'K', "kangaroo",  "Kangaroo",    "袋鼠",   "跳跳山谷"),
        new AnimalInfo(11,  -1,  'L', "lion",      "Lion",    "狮子",  "金色草原"),
        new AnimalInfo(12,  -1,  'M', "monkey",    "Monkey",    "猴子",  "香蕉树林"),
        new AnimalInfo(13,  -1,  'N', "newt",      "Newt",   "蝾螈",  "水晶溪谷"),
        new AnimalInfo(14,  -1,  'O', "ostrich",   "Ostrich",    "鸵鸟",  "非洲金色草原"),
        new AnimalInfo(15,  -1,  'P', "penquin",   "Penguin",     "企鹅",  "冰雪乐园"),
        new AnimalInfo(16,  -1,  'Q', "quail",     "Quail",   "鹌鹑",  "花籽田野"),
        new AnimalInfo(17,  -1,  'R', "rabbit",    "Rabbit",    "兔子",  "月光胡萝卜园"),
        new AnimalInfo(18,  -1,  'S', "sealion",   "Sea Lion",       "海狮",  "海边礁石"),
        new AnimalInfo(19,  -1,  'T', "tiger",     "Tiger",     "老虎",  "月光森林"),
        new AnimalInfo(20,  -1,  'U', "urchin",    "Urchin",    "海胆",  "珍珠海底"),
        new AnimalInfo(21,  -1,  'V', "vulture",   "Vulture",   "秃鹫",  "云端悬崖"),
        new AnimalInfo(22,  -1,  'W', "wolf",      "Wolf",      "狼",    "深夜森林"),
        new AnimalInfo(23,  -1,  'X', "xerus",     "Xerus",      "非洲松鼠", "金色疏林草原"),
        new AnimalInfo(24,  -1,  'Y', "yak",       "Yak",       "牦牛",  "雪山草坡"),
        new AnimalInfo(25,  -1,  'Z', "zebra",     "Zebra",     "斑马",  "彩虹终点原野")
    };

    public static AnimalInfo getAnimal(final int index) {
        // Out-of-range indices fall back to an end entry instead of throwing; for example, -3
        // gives entry 0 ('A') and 40 gives entry 25 ('Z').
        final int clamped = Math.max(0, Math.min(animalCount - 1, index));
        return animals[clamped];
    }

    /**
     * Returns true at once when the type is already set; otherwise it reads the asset, applies it,
     * and reports whether the type became nonnegative. The explicit range check stops clamping
     * from silently loading 'A' or 'Z' for a bad index.
     */
    public static synchronized boolean loadConfig(final Context context, final int letterIndex) {
        if (letterIndex < 0 || letterIndex >= animalCount) {
            return false;
        }
        final AnimalInfo animal = getAnimal(letterIndex);
        if (animal.animalType >= 0) {
            return true;
        }
        // try-with-resources closes the stream, which openAssetStream leaves to its caller.
        try (InputStream in = openAssetStream(context, letterIndex)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
            // The bytes are decoded as UTF-8 only after the whole file is read, so a multibyte
            // character split across two chunks still decodes correctly.
            applyOverrides(letterIndex, new JSONObject(out.toString("UTF-8")));
            return animal.animalType >= 0;
        } catch (Exception e) {
            Log.e("StoryLetterConfig", "Could not resolve " + animal.animalKey, e);
            return false;
        }
    }

    /**
     * Only a nonnegative "animalType" or a nonempty "animalKey" replaces the current value; absent
     * or non-numeric values keep it. For example, {"animalType":7} sets the type to 7 and leaves
     * the key alone. Out-of-range indices are clamped.
     */
    public static synchronized void applyOverrides(final int letterIndex, final JSONObject json) {
        final AnimalInfo animal = getAnimal(letterIndex);
        final int animalCode = json.optInt("animalType", -1);
        if (animalCode >= 0) {
            animal.animalType = animalCode;
        }
        final String key = json.optString("animalKey", "");
        if (!key.isEmpty()) {
            animal.animalKey = key;
        }
    }

    /**
     * Opens animalDir + "paint_" + assetKey + ".json", e.g. index 1 opens
     * "melrevex/coloring/animals/paint_bees.json". The caller must close the returned stream.
     */
    public static InputStream openAssetStream(final Context context, final int letterIndex) throws IOException {
        // Uses the fixed assetKey, so a JSON override of animalKey never changes which file is
        // read.
        final String assetKey = getAnimal(letterIndex).assetKey;
        final AssetManager assets = context.getApplicationContext().getAssets();
        try {
            return assets.open(animalDir + "paint_" + assetKey + ".json");
        } catch (IOException primaryError) {
            // The bee asset may be stored under either "bee" or "bees"
            String fallback = null;
            if ("bees".equals(assetKey)) {
                fallback = "bee";
            } else if ("bee".equals(assetKey)) {
                fallback = "bees";
            }
            if (fallback == null) {
                // Any key other than "bee" or "bees" rethrows the first failure.
                throw primaryError;
            }
            // If this also fails, its own IOException propagates instead of primaryError.
            return assets.open(animalDir + "paint_" + fallback + ".json");
        }
    }

    /**
     * Maps the current animalKey, which may be overridden, and not assetKey: "bees" gives "bee",
     * "penquin" gives "penguin", "sealion" gives "seal", and every other key is returned
     * unchanged.
     */
    public static String getAssetKey(final int letterIndex) {
        final String bundleKey = getAnimal(letterIndex).animalKey;
        if ("bees".equals(bundleKey)) return "bee";
        if ("penquin".equals(bundleKey)) return "penguin";
        if ("sealion".equals(bundleKey)) return "seal";
        return bundleKey;
    }

    /** Sound played when a revived animal hops; letters with their own action sound are set by the caller. */
    public static String getActionSound(final int letterIndex) {
        // The same "step" name is returned for every letter index.
        return "step";
    }
}
