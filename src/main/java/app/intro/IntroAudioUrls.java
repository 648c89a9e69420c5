/*
 * Maps each animal's intro audio asset path, written as a folder name followed by "/intro.m4a", to
 * a remote URL, and fixes the whole table once when the class loads. The static initializer fills
 * a local HashMap and stores only an unmodifiable view of it in a static final field. Nothing
 * changes the table afterwards, and class initialization publishes the field, so any thread can
 * read it without locking. Callers use static methods that hand out the whole table, test whether
 * a path is present, count the entries or resolve a single path. A path with no entry resolves to
 * an empty string rather than null.
 */
package app.intro;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, and the table it serves stays fixed for as long as the class stays
 * loaded.
 */
public final class IntroAudioUrls {

    // Intro audio asset path -> remote audio URL
    private static final Map<String, String> URLS;

    static {
        // The map is filled through a local reference that never escapes this block, and only the
        // read-only wrapper made below is kept in the field.
        Map<String, String> m = new HashMap<>();
        // Keys are relative asset paths, and lookups compare them as exact, case-sensitive
        // strings, so a caller must pass exactly this form; for example "Cat/intro.m4a" or
        // "cat/intro.mp3" would find nothing.
        m.put("ant/intro.m4a", "https://media.example/intro/ant.m4a");
        m.put("bear/intro.m4a", "https://media.example/intro/bear.m4a");
        m.put("beaver/intro.m4a", "https://media.example/intro/beaver.m4a");
        m.put("bees/intro.m4a", "https://media.example/intro/bees.m4a");
        m.put("bison/intro.m4a", "https://media.example/intro/bison.m4a");
        m.put("blackbird/intro.m4a", "https://media.example/intro/blackbird.m4a");
        m.put("blackjaguar/intro.m4a", "https://media.example/intro/blackjaguar.m4a");
        m.put("bluejay/intro.m4a", "https://media.example/intro/bluejay.m4a");
        m.put("boar/intro.m4a", "https://media.example/intro/boar.m4a");
        m.put("brachiosaurus/intro.m4a", "https://media.example/intro/brachiosaurus.m4a");
        m.put("camel/intro.m4a", "https://media.example/intro/camel.m4a");
        m.put("cat/intro.m4a", "https://media.example/intro/cat.m4a");
        m.put("caterpillars/intro.m4a", "https://media.example/intro/caterpillars.m4a");
        m.put("chicken/intro.m4a", "https://media.example/intro/chicken.m4a");
        m.put("compsognathus/intro.m4a", "https://media.example/intro/compsognathus.m4a");
        m.put("cow/intro.m4a", "https://media.example/intro/cow.m4a");
        m.put("cowcalf/intro.m4a", "https://media.example/intro/cowcalf.m4a");
        m.put("crab/intro.m4a", "https://media.example/intro/crab.m4a");
        m.put("crickets/intro.m4a", "https://media.example/intro/crickets.m4a");
        m.put("crocodile/intro.m4a", "https://media.example/intro/crocodile.m4a");
        m.put("deer/intro.m4a", "https://media.example/intro/deer.m4a");
        m.put("dog/intro.m4a", "https://media.example/intro/dog.m4a");
        m.put("dogpuppy/intro.m4a", "https://media.example/intro/dogpuppy.m4a");
        m.put("dolphin/intro.m4a", "https://media.example/intro/dolphin.m4a");
        m.put("donkey/intro.m4a", "https://media.example/intro/donkey.m4a");
        m.put("dove/intro.m4a", "https://media.example/intro/dove.m4a");
        m.put("duck/intro.m4a", "https://media.example/intro/duck.m4a");
        m.put("eagle/intro.m4a", "https://media.example/intro/eagle.m4a");
        m.put("elephant/intro.m4a", "https://media.example/intro/elephant.m4a");
        m.put("ferret/intro.m4a", "https://media.example/intro/ferret.m4a");
        m.put("flamingo/intro.m4a", "https://media.example/intro/flamingo.m4a");
        m.put("fox/intro.m4a", "https://media.example/intro/fox.m4a");
        m.put("frog/intro.m4a", "https://media.example/intro/frog.m4a");
        m.put("geese/intro.m4a", "https://media.example/intro/geese.m4a");
        m.put("giantpanda/intro.m4a", "https://media.example/intro/giantpanda.m4a");
        m.put("gibbon/intro.m4a", "https://media.example/intro/gibbon.m4a");
        m.put("giraffe/intro.m4a", "https://media.example/intro/giraffe.m4a");
        m.put("goat/intro.m4a", "https://media.example/intro/goat.m4a");
        m.put("goldfish/intro.m4a", "https://media.example/intro/goldfish.m4a");
        m.put("gorilla/intro.m4a", "https://media.example/intro/gorilla.m4a");
        m.put("guineafowl/intro.m4a", "https://media.example/intro/guineafowl.m4a");
        m.put("guineapig/intro.m4a", "https://media.example/intro/guineapig.m4a");
        m.put("hamster/intro.m4a", "https://media.example/intro/hamster.m4a");
        m.put("hedgehog/intro.m4a", "https://media.example/intro/hedgehog.m4a");
        m.put("henchick/intro.m4a", "https://media.example/intro/henchick.m4a");
        m.put("hippo/intro.m4a", "https://media.example/intro/hippo.m4a");
        m.put("hoopoe/intro.m4a", "https://media.example/intro/hoopoe.m4a");
        m.put("horse/intro.m4a", "https://media.example/intro/horse.m4a");
        m.put("iguana/intro.m4a", "https://media.example/intro/iguana.m4a");
        m.put("jellyfish/intro.m4a", "https://media.example/intro/jellyfish.m4a");
        m.put("kangaroo/intro.m4a", "https://media.example/intro/kangaroo.m4a");
        m.put("koala/intro.m4a", "https://media.example/intro/koala.m4a");
        m.put("ladybug/intro.m4a", "https://media.example/intro/ladybug.m4a");
        m.put("lama/intro.m4a", "https://media.example/intro/lama.m4a");
        m.put("lion/intro.m4a", "https://media.example/intro/lion.m4a");
        m.put("monkey/intro.m4a", "https://media.example/intro/monkey.m4a");
        m.put("newt/intro.m4a", "https://media.example/intro/newt.m4a");
        m.put("octopus/intro.m4a", "https://media.example/intro/octopus.m4a");
        m.put("ostrich/intro.m4a", "https://media.example/intro/ostrich.m4a");
        m.put("parasaurolophus/intro.m4a", "https://media.example/intro/parasaurolophus.m4a");
        m.put("pelican/intro.m4a", "https://media.example/intro/pelican.m4a");
        m.put("penquin/intro.m4a", "https://media.example/intro/penquin.m4a");
        m.put("pig/intro.m4a", "https://media.example/intro/pig.m4a");
        m.put("quail/intro.m4a", "https://media.example/intro/quail.m4a");
        m.put("rabbit/intro.m4a", "https://media.example/intro/rabbit.m4a");
        m.put("rooster/intro.m4a", "https://media.example/intro/rooster.m4a");
        m.put("seagull/intro.m4a", "https://media.example/intro/seagull.m4a");
        m.put("sealion/intro.m4a", "https://media.example/intro/sealion.m4a");
        m.put("sheep/intro.m4a", "https://media.example/intro/sheep.m4a");
        m.put("snail/intro.m4a", "https://media.example/intro/snail.m4a");
        m.put("squirrel/intro.m4a", "https://media.example/intro/squirrel.m4a");
        m.put("swan/intro.m4a", "https://media.example/intro/swan.m4a");
        m.put("tadpole/intro.m4a", "https://media.example/intro/tadpole.m4a");
        m.put("tiger/intro.m4a", "https://media.example/intro/tiger.m4a");
        m.put("turtle/intro.m4a", "https://media.example/intro/turtle.m4a");
        m.put("tyrannosaurus/intro.m4a", "https://media.example/intro/tyrannosaurus.m4a");
        m.put("urchin/intro.m4a", "https://media.example/intro/urchin.m4a");
        m.put("vulture/intro.m4a", "https://media.example/intro/vulture.m4a");
        m.put("wolf/intro.m4a", "https://media.example/intro/wolf.m4a");
        m.put("xerus/intro.m4a", "https://media.example/intro/xerus.m4a");
        m.put("yak/intro.m4a", "https://media.example/intro/yak.m4a");
        m.put("zebra/intro.m4a", "https://media.example/intro/zebra.m4a");
        // The wrapper is a view over m rather than a copy, but m goes out of scope here, so no
        // code can reach the backing map to change it. Any put, remove or clear through the
        // wrapper throws UnsupportedOperationException.
        URLS = Collections.unmodifiableMap(m);
    }

    /**
     * The constructor is private, so the class can't be instantiated from outside, and final stops
     * subclassing, which keeps it a pure static holder.
     */
    private IntroAudioUrls() {
    }

    /**
     * Returns the shared read-only view itself, not a copy, so every caller sees the same table,
     * and a caller that tries to modify it gets UnsupportedOperationException.
     */
    public static Map<String, String> getIntroUrls() {
        return URLS;
    }

    /**
     * This is an exact key test, and a null path gives false, because the backing HashMap accepts
     * null lookups and holds no null key.
     */
    public static boolean hasIntro(String path) {
        return URLS.containsKey(path);
    }

    /**
     * The size is fixed once the class has loaded, and with the entries above it is 82, because
     * every key is distinct.
     */
    public static int getIntroCount() {
        return URLS.size();
    }

    // Returns an empty string when no URL is known for the path
    public static String getIntroUrl(String audioPath) {
        // Every stored URL is non-empty, so an empty result happens exactly when hasIntro returns
        // false for the same path. For example, "cat/intro.m4a" yields its URL, while
        // "cat/outro.m4a" or null yields "".
        String url = URLS.get(audioPath);
        return url == null ? "" : url;
    }
}
