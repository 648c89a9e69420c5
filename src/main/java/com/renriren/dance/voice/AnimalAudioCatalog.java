/*
 * Maps animal names to bundled audio asset paths, and maps those paths to remote URLs. All tables
 * are built once in the static initializer and published as read-only views. An animal may have a
 * foreground clip under common/ and a background clip under common/bg/. Name lookups go through
 * normalizeKey, so callers can pass mixed-case or padded names, and every miss returns an empty
 * string rather than null. The usual flow is name or id to path through getAnimalPath or
 * getBackgroundPath, then path to URL through getUrl, which needs an exact path match.
 */
package com.renriren.dance.voice;

import com.renriren.dance.config.AnimalConfigRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bundled animal audio paths, their remote URLs, and lookups of those paths by animal name.
 */
public final class AnimalAudioCatalog {

    /**
     * Foreground and background paths mostly come in pairs named X and BG_X; for example HEDGEHOG
     * is common/hedgehog.m4a and BG_HEDGEHOG is common/bg/hedgehog_bg.m4a. These constants are
     * only labels. getUrl resolves a path only when the identical string is a key in URLS_BY_PATH,
     * so changing a value here without changing its literal key in the static block makes that URL
     * lookup return an empty string.
     */
    public static final String HEDGEHOG = "common/hedgehog.m4a";
    public static final String BG_HEDGEHOG = "common/bg/hedgehog_bg.m4a";
    public static final String YAK = "common/yak.m4a";
    public static final String BG_YAK = "common/bg/yak_bg.m4a";
    public static final String HAMSTER = "common/hamster.m4a";
    public static final String BG_HAMSTER = "common/bg/hamster_bg.m4a";
    /**
     * Constants ending in _BG name background clips with no foreground partner in this class, such
     * as ANT_BG, NEWT_BG and JELLYFISH_BG. They appear only in the background tables, so
     * getAnimalPath("ant") finds no entry and returns an empty string, while
     * getBackgroundPath("ant") returns common/bg/ant_bg.m4a.
     */
    public static final String ANT_BG = "common/bg/ant_bg.m4a";
    public static final String NEWT_BG = "common/bg/newt_bg.m4a";
    public static final String JELLYFISH_BG = "common/bg/jellyfish_bg.m4a";
    /**
     * HENCHICK's background partner BG_HENCHICK is declared further down. The two are registered
     * under the same name, "henchick", in the foreground and background name tables.
     */
    public static final String HENCHICK = "common/henchick.m4a";
    public static final String LADYBUG_BG = "common/bg/ladybug_bg.m4a";
    public static final String PEPPA_BG = "common/bg/peppa_bg.m4a";
    public static final String CATERPILLARS_BG = "common/bg/caterpillars_bg.m4a";
    public static final String SNAIL_BG = "common/bg/snail_bg.m4a";
    public static final String CRAB_BG = "common/bg/crab_bg.m4a";
    public static final String TADPOLE_BG = "common/bg/tadpole_bg.m4a";
    public static final String GOLDFISH_BG = "common/bg/goldfish_bg.m4a";
    public static final String CRICKETS_BG = "common/bg/crickets_bg.m4a";
    public static final String XERUS_BG = "common/bg/xerus_bg.m4a";
    public static final String URCHIN_BG = "common/bg/urchin_bg.m4a";
    /**
     * QUAIL, like the other foreground constants, is used three ways: as the value in the
     * foreground name table, as a literal key in the URL table, and with its BG_ partner in the
     * background tables. All three must stay in step.
     */
    public static final String QUAIL = "common/quail.m4a";
    public static final String BG_QUAIL = "common/bg/quail_bg.m4a";
    public static final String SEALION = "common/sealion.m4a";
    public static final String BG_SEALION = "common/bg/sealion_bg.m4a";
    public static final String PELICAN = "common/pelican.m4a";
    public static final String BG_PELICAN = "common/bg/pelican_bg.m4a";
    public static final String HOOPOE = "common/hoopoe.m4a";
    public static final String BG_HOOPOE = "common/bg/hoopoe_bg.m4a";
    public static final String DOGPUPPY = "common/dogpuppy.m4a";
    public static final String BG_DOGPUPPY = "common/bg/dogpuppy_bg.m4a";
    public static final String SWAN = "common/swan.m4a";
    public static final String BG_SWAN = "common/bg/swan_bg.m4a";
    public static final String SEAGULL = "common/seagull.m4a";
    public static final String BG_SEAGULL = "common/bg/seagull_bg.m4a";
    public static final String DOVE = "common/dove.m4a";
    public static final String BG_DOVE = "common/bg/dove_bg.m4a";
    public static final String TURTLE = "common/turtle.m4a";
    public static final String BG_TURTLE = "common/bg/turtle_bg.m4a";
    public static final String FLAMINGO = "common/flamingo.m4a";
    public static final String BG_FLAMINGO = "common/bg/flamingo_bg.m4a";
    public static final String OWL = "common/owl.m4a";
    public static final String BG_OWL = "common/bg/owl_bg.m4a";
    public static final String BEAR = "common/bear.m4a";
    public static final String BG_BEAR = "common/bg/bear_bg.m4a";
    public static final String KOALA = "common/koala.m4a";
    public static final String BG_KOALA = "common/bg/koala_bg.m4a";
    public static final String GIRAFFE = "common/giraffe.m4a";
    public static final String BG_GIRAFFE = "common/bg/giraffe_bg.m4a";
    public static final String GUINEAPIG = "common/guineapig.m4a";
    public static final String BG_GUINEAPIG = "common/bg/guineapig_bg.m4a";
    public static final String DOLPHIN = "common/dolphin.m4a";
    public static final String BG_DOLPHIN = "common/bg/dolphin_bg.m4a";
    public static final String LAMA = "common/lama.m4a";
    public static final String BG_LAMA = "common/bg/lama_bg.m4a";
    public static final String DUCK = "common/duck.m4a";
    public static final String BG_DUCK = "common/bg/duck_bg.m4a";
    public static final String IGUANA = "common/iguana.m4a";
    public static final String BG_IGUANA = "common/bg/iguana_bg.m4a";
    public static final String PARASAUROLOPHUS = "common/parasaurolophus.m4a";
    public static final String BG_PARASAUROLOPHUS = "common/bg/parasaurolophus_bg.m4a";
    public static final String TYRANNOSAURUS = "common/tyrannosaurus.m4a";
    public static final String BG_TYRANNOSAURUS = "common/bg/tyrannosaurus_bg.m4a";
    public static final String SHEEP = "common/sheep.m4a";
    public static final String BG_SHEEP = "common/bg/sheep_bg.m4a";
    public static final String BRACHIOSAURUS = "common/brachiosaurus.m4a";
    public static final String BG_BRACHIOSAURUS = "common/bg/brachiosaurus_bg.m4a";
    public static final String TIGER = "common/tiger.m4a";
    public static final String BG_TIGER = "common/bg/tiger_bg.m4a";
    public static final String SHARK = "common/shark.m4a";
    public static final String BG_SHARK = "common/bg/shark_bg.m4a";
    public static final String CAT = "common/cat.m4a";
    public static final String BG_CAT = "common/bg/cat_bg.m4a";
    public static final String ZEBRA = "common/zebra.m4a";
    public static final String BG_ZEBRA = "common/bg/zebra_bg.m4a";
    public static final String COW = "common/cow.m4a";
    public static final String BG_COW = "common/bg/cow_bg.m4a";
    public static final String COMPSOGNATHUS = "common/compsognathus.m4a";
    public static final String BG_COMPSOGNATHUS = "common/bg/compsognathus_bg.m4a";
    public static final String SQUIRREL = "common/squirrel.m4a";
    public static final String BG_SQUIRREL = "common/bg/squirrel_bg.m4a";
    public static final String LION = "common/lion.m4a";
    public static final String BG_LION = "common/bg/lion_bg.m4a";
    public static final String DEER = "common/deer.m4a";
    public static final String BG_DEER = "common/bg/deer_bg.m4a";
    public static final String ELEPHANT = "common/elephant.m4a";
    public static final String BG_ELEPHANT = "common/bg/elephant_bg.m4a";
    public static final String WOLF = "common/wolf.m4a";
    public static final String BG_WOLF = "common/bg/wolf_bg.m4a";
    public static final String HIPPO = "common/hippo.m4a";
    public static final String BG_HIPPO = "common/bg/hippo_bg.m4a";
    public static final String FOX = "common/fox.m4a";
    public static final String BG_FOX = "common/bg/fox_bg.m4a";
    public static final String VULTURE = "common/vulture.m4a";
    public static final String BG_VULTURE = "common/bg/vulture_bg.m4a";
    public static final String RABBIT = "common/rabbit.m4a";
    public static final String BG_RABBIT = "common/bg/rabbit_bg.m4a";
    public static final String HORSE = "common/horse.m4a";
    public static final String BG_HORSE = "common/bg/horse_bg.m4a";
    public static final String KANGAROO = "common/kangaroo.m4a";
    public static final String BG_KANGAROO = "common/bg/kangaroo_bg.m4a";
    public static final String MONKEY = "common/monkey.m4a";
    public static final String BG_MONKEY = "common/bg/monkey_bg.m4a";
    public static final String GEESE = "common/geese.m4a";
    public static final String BG_GEESE = "common/bg/geese_bg.m4a";
    public static final String BISON = "common/bison.m4a";
    public static final String BG_BISON = "common/bg/bison_bg.m4a";
    public static final String BLUEJAY = "common/bluejay.m4a";
    public static final String BG_BLUEJAY = "common/bg/bluejay_bg.m4a";
    public static final String BOAR = "common/boar.m4a";
    public static final String BG_BOAR = "common/bg/boar_bg.m4a";
    public static final String BEAVER = "common/beaver.m4a";
    public static final String BG_BEAVER = "common/bg/beaver_bg.m4a";
    /**
     * CHICKEN points at common/hen.m4a, while BG_CHICKEN points at common/bg/chicken_bg.m4a, so
     * the two file names differ for this animal. The static block registers both "chicken" and
     * "hen" against these constants, so either name resolves to the same pair of paths.
     */
    public static final String CHICKEN = "common/hen.m4a";
    public static final String BG_CHICKEN = "common/bg/chicken_bg.m4a";
    public static final String CAMEL = "common/camel.m4a";
    public static final String BG_CAMEL = "common/bg/camel_bg.m4a";
    public static final String BLACKJAGUAR = "common/blackjaguar.m4a";
    public static final String BG_BLACKJAGUAR = "common/bg/blackjaguar_bg.m4a";
    public static final String EAGLE = "common/eagle.m4a";
    public static final String BG_EAGLE = "common/bg/eagle_bg.m4a";
    public static final String FERRET = "common/ferret.m4a";
    public static final String BG_FERRET = "common/bg/ferret_bg.m4a";
    public static final String CROCODILE = "common/crocodile.m4a";
    public static final String BG_CROCODILE = "common/bg/crocodile_bg.m4a";
    public static final String OSTRICH = "common/ostrich.m4a";
    public static final String BG_OSTRICH = "common/bg/ostrich_bg.m4a";
    public static final String GUINEAFOWL = "common/guineafowl.m4a";
    public static final String BG_GUINEAFOWL = "common/bg/guineafowl_bg.m4a";
    public static final String GIANTPANDA = "common/giantpanda.m4a";
    public static final String BG_GIANTPANDA = "common/bg/giantpanda_bg.m4a";
    public static final String DONKEY = "common/donkey.m4a";
    public static final String BG_DONKEY = "common/bg/donkey_bg.m4a";
    public static final String BEES = "common/bees.m4a";
    public static final String BG_BEES = "common/bg/bees_bg.m4a";
    public static final String GORILLA = "common/gorilla.m4a";
    public static final String BG_GORILLA = "common/bg/gorilla_bg.m4a";
    public static final String BLACKBIRD = "common/blackbird.m4a";
    public static final String BG_BLACKBIRD = "common/bg/blackbird_bg.m4a";
    /**
     * BG_HENCHICK completes the henchick pair; its position in this declaration list has no
     * effect, because every constant here is a compile-time constant available to the static
     * block.
     */
    public static final String BG_HENCHICK = "common/bg/henchick_bg.m4a";
    public static final String COWCALF = "common/cowcalf.m4a";
    public static final String BG_COWCALF = "common/bg/cowcalf_bg.m4a";
    /**
     * DOG has no background constant, and "dog" is not a key in the background name table. So
     * getBackgroundPath("dog") returns an empty string, while getAnimalPath("dog") returns
     * common/dog.m4a.
     */
    public static final String DOG = "common/dog.m4a";
    public static final String FROG = "common/frog.m4a";
    public static final String BG_FROG = "common/bg/frog_bg.m4a";
    public static final String GIBBON = "common/gibbon.m4a";
    public static final String BG_GIBBON = "common/bg/gibbon_bg.m4a";
    public static final String GOAT = "common/goat.m4a";
    public static final String BG_GOAT = "common/bg/goat_bg.m4a";
    public static final String OCTOPUS = "common/octopus.m4a";
    public static final String BG_OCTOPUS = "common/bg/octopus_bg.m4a";
    /**
     * The constant, the file name and the lookup key all use the spelling penquin, so a name
     * lookup must pass exactly that spelling, ignoring case, to reach this clip.
     */
    public static final String PENQUIN = "common/penquin.m4a";
    public static final String BG_PENQUIN = "common/bg/penquin_bg.m4a";
    public static final String PIG = "common/pig.m4a";
    public static final String BG_PIG = "common/bg/pig_bg.m4a";
    public static final String ROOSTER = "common/rooster.m4a";
    public static final String BG_ROOSTER = "common/bg/rooster_bg.m4a";
    public static final String EMPTY = "";
    public static final String NONE = "";

    /**
     * Path-to-URL table, keyed by the exact relative path strings that the constants above hold.
     * It is filled once in the static block and wrapped read-only. getUrl, containsUrl and
     * getUrlCount read it, and getUrls hands out the same view.
     */
    private static final Map<String, String> URLS_BY_PATH;
    /**
     * All background paths in a fixed order: the alphabetical order in which they are written in
     * the static block. Nothing modifies the list after initialization, so callers of
     * getBackgroundPaths see the same order on every call.
     */
    private static final List<String> BACKGROUND_PATHS;

    /**
     * Animal name to background path. Keys must already be in the form normalizeKey produces,
     * trimmed and lower-case, because getBackgroundPath looks them up only after normalizing. A
     * key added here with an upper-case letter or a surrounding space could never be found.
     */
    private static final Map<String, String> BACKGROUND_PATHS_BY_NAME;

    /**
     * Animal name to foreground path, with the same key-form rule as BACKGROUND_PATHS_BY_NAME.
     * Names that only have a background clip, such as "crab", have no entry here.
     */
    private static final Map<String, String> ANIMAL_PATHS_BY_NAME;

    static {
        // Each table is filled in a local mutable collection and then published once through an
        // unmodifiable wrapper. The mutable collection never leaves this block, so the published
        // views cannot change afterwards. HashMap keeps no order, so iterating getUrls or the name
        // tables yields entries in no particular order, unlike BACKGROUND_PATHS.
        Map<String, String> values = new HashMap<>();
        // Keys are written as literals rather than through the constants, so each must stay equal,
        // character for character, to the matching constant's value. Putting the same key twice
        // would keep only the later URL, because HashMap.put overwrites.
        values.put("common/bear.m4a", "https://media.example/vod/e35270215001834809266336237/TGr00TIit0kA.m4a");
        values.put("common/beaver.m4a", "https://media.example/vod/0db670335001834809450163500/A9Dzc1mr8ZQA.m4a");
        values.put("common/bees.m4a", "https://media.example/vod/3f4e71c95001834809274785760/9bYuBTSavH8A.m4a");
        // Background paths are keyed the same way as foreground ones. The only thing that
        // separates the two groups is the common/bg/ prefix of the path string.
        values.put("common/bg/ant_bg.m4a", "https://media.example/vod/2ad47deb5001834809773193918/ImAV3mSrz3IA.m4a");
        values.put("common/bg/bear_bg.m4a", "https://media.example/vod/eaad98825001834809249029481/kshGfN1xjs0A.m4a");
        values.put("common/bg/beaver_bg.m4a", "https://media.example/vod/4d66e2ca5001834806437589716/lVpaqiUdv3UA.m4a");
        values.put("common/bg/bees_bg.m4a", "https://media.example/vod/046dd7255001834809287175165/BtYfPRnnA1cA.m4a");
        values.put("common/bg/bison_bg.m4a", "https://media.example/vod/b2f137d55001834809683899546/3QhxkpAS1JUA.m4a");
        values.put("common/bg/blackbird_bg.m4a", "https://media.example/vod/2c2d0c7f5001834809688500045/tuJaMyoTVRwA.m4a");
        values.put("common/bg/blackjaguar_bg.m4a", "https://media.example/vod/ce06e0f75001834806425860402/ACRdcWsyImwA.m4a");
        values.put("common/bg/bluejay_bg.m4a", "https://media.example/vod/a85d52fc5001834809601217808/CGruAzHuxR4A.m4a");
        values.put("common/bg/boar_bg.m4a", "https://media.example/vod/a44b7ff75001834809683202151/knJyOOFDJAsA.m4a");
        values.put("common/bg/brachiosaurus_bg.m4a", "https://media.example/vod/8620300f5001834809679237558/wk3HMlbP9esA.m4a");
        values.put("common/bg/camel_bg.m4a", "https://media.example/vod/de6364535001834809028101462/maUT2WPZpxYA.m4a");
        values.put("common/bg/cat_bg.m4a", "https://media.example/vod/ae5c1c8e5001834809129779637/LTEzBKiXQZcA.m4a");
        values.put("common/bg/caterpillars_bg.m4a", "https://media.example/vod/972f25045001834809686747210/jOqZIg4rYesA.m4a");
        values.put("common/bg/chicken_bg.m4a", "https://media.example/vod/46eaf4cf5001834809026226101/EWnN81J21IoA.m4a");
        values.put("common/bg/compsognathus_bg.m4a", "https://media.example/vod/e8d341135001834809687946880/LZgxCSQdf0sA.m4a");
        values.put("common/bg/cow_bg.m4a", "https://media.example/vod/605d6ef85001834806006183581/2JMHQ971aSgA.m4a");
        values.put("common/bg/cowcalf_bg.m4a", "https://media.example/vod/c482b76b5001834809680526579/DaAdBGwadQMA.m4a");
        values.put("common/bg/crab_bg.m4a", "https://media.example/vod/3c3f977e5001834810891052693/nipMuJ1qHuoA.m4a");
        values.put("common/bg/crickets_bg.m4a", "https://media.example/vod/c18c971d5145403727402570565/yhajXDxKMpQA.m4a");
        values.put("common/bg/crocodile_bg.m4a", "https://media.example/vod/fe9a551d5001834809297761110/CAZlVh9zToAA.m4a");
        values.put("common/bg/deer_bg.m4a", "https://media.example/vod/3fa5cd2a5001834809298227845/kt7NqaRk6X8A.m4a");
        values.put("common/bg/dogpuppy_bg.m4a", "https://media.example/vod/e6036ae15001834809310086956/aAaoZ4W7aKwA.m4a");
        values.put("common/bg/dolphin_bg.m4a", "https://media.example/vod/2dfc603d5001834809606426811/OOV2ueqRVEYA.m4a");
        values.put("common/bg/donkey_bg.m4a", "https://media.example/vod/59252e8a5001834809675528617/pVdgdTwJ1fUA.m4a");
        values.put("common/bg/dove_bg.m4a", "https://media.example/vod/d97f94a55001834809694091247/B9Qhta3XDZgA.m4a");
        values.put("common/bg/duck_bg.m4a", "https://media.example/vod/7a9623f25001834809804310223/u7zqi4z913YA.m4a");
        values.put("common/bg/eagle_bg.m4a", "https://media.example/vod/4d6641c45001834806437588261/mQTViCr60AsA.m4a");
        values.put("common/bg/elephant_bg.m4a", "https://media.example/vod/3fbfa1515001834809304800205/nUbcAyZKMMoA.m4a");
        values.put("common/bg/ferret_bg.m4a", "https://media.example/vod/e1f880795001834809687667796/AIrK9Wh8xk0A.m4a");
        values.put("common/bg/flamingo_bg.m4a", "https://media.example/vod/187e13735001834809681829598/g3hcWqPIirEA.m4a");
        values.put("common/bg/fox_bg.m4a", "https://media.example/vod/faf761195001834806073693230/rmRtza1rMy0A.m4a");
        values.put("common/bg/frog_bg.m4a", "https://media.example/vod/9dd125bb5001834809129048512/McUuYgGj7oEA.m4a");
        values.put("common/bg/geese_bg.m4a", "https://media.example/vod/ce07f25f5001834806425862291/RNzCm2BZas8A.m4a");
        values.put("common/bg/giantpanda_bg.m4a", "https://media.example/vod/883e93295001834809679306906/1DETMrgLroEA.m4a");
        values.put("common/bg/gibbon_bg.m4a", "https://media.example/vod/e51747845001834809694581260/U3kZJPyiNj4A.m4a");
        values.put("common/bg/giraffe_bg.m4a", "https://media.example/vod/1e99d7855001834809022716987/mpYWyiszf3cA.m4a");
        values.put("common/bg/goat_bg.m4a", "https://media.example/vod/c63d87995001834809181301781/zSH0Iaquz4gA.m4a");
        values.put("common/bg/goldfish_bg.m4a", "https://media.example/vod/dffbcf275001834809195085862/COGTzuDo3nIA.m4a");
        values.put("common/bg/gorilla_bg.m4a", "https://media.example/vod/ff28ad545001834809270201382/RJGPD2gXTtMA.m4a");
        values.put("common/bg/guineafowl_bg.m4a", "https://media.example/vod/980ed9705001834809693578627/OROBBqTE4PcA.m4a");
        values.put("common/bg/guineapig_bg.m4a", "https://media.example/vod/82b728d45001834809689939139/w1BecENUDLEA.m4a");
        values.put("common/bg/hamster_bg.m4a", "https://media.example/vod/c02a47635001834809697059121/dysqpXCmg58A.m4a");
        values.put("common/bg/hedgehog_bg.m4a", "https://media.example/vod/f4ee58ae5001834809789845172/OZnWIE8q8m8A.m4a");
        values.put("common/bg/henchick_bg.m4a", "https://media.example/vod/d27672705001834809697804874/KA4sHp2omJoA.m4a");
        values.put("common/bg/hippo_bg.m4a", "https://media.example/vod/fe8cbf995001834809144412923/w43fSBwA2RIA.m4a");
        values.put("common/bg/hoopoe_bg.m4a", "https://media.example/vod/83da79055001834809781456254/ImcA3sA27xgA.m4a");
        values.put("common/bg/horse_bg.m4a", "https://media.example/vod/e54e30165001834809130700583/Uuut8LA10P0A.m4a");
        values.put("common/bg/iguana_bg.m4a", "https://media.example/vod/99441cdc5001834825635114807/01UyzY06OQsA.m4a");
        values.put("common/bg/jellyfish_bg.m4a", "https://media.example/vod/35e0d0ac5001834825559318983/RcqxHAB4Kk8A.m4a");
        values.put("common/bg/kangaroo_bg.m4a", "https://media.example/vod/db66bb655001834809218148882/X1In7WeKdYUA.m4a");
        values.put("common/bg/koala_bg.m4a", "https://media.example/vod/ebd1ba0a5001834809694847612/xxxKqHTwF8MA.m4a");
        values.put("common/bg/ladybug_bg.m4a", "https://media.example/vod/be4cb01a5001834811359605901/MOLO8fkbxhsA.m4a");
        values.put("common/bg/lama_bg.m4a", "https://media.example/vod/ce710d305001834809697698071/yuUJ7bl3rCwA.m4a");
        values.put("common/bg/lion_bg.m4a", "https://media.example/vod/5042f50c5001834809794188453/wCvB64J49o4A.m4a");
        values.put("common/bg/monkey_bg.m4a", "https://media.example/vod/d2341f8c5001834809181849927/DRzPTXsq7cMA.m4a");
        values.put("common/bg/newt_bg.m4a", "https://media.example/vod/6fa7d4bb5001834825560411980/TiBApfOwLocA.m4a");
        values.put("common/bg/octopus_bg.m4a", "https://media.example/vod/43cd922b5001834825559908365/Q5z50A9LjhIA.m4a");
        values.put("common/bg/ostrich_bg.m4a", "https://media.example/vod/d250f31c5001834811349641373/aNOHSanrTxgA.m4a");
        values.put("common/bg/owl_bg.m4a", "https://media.example/vod/c00026e55001834814566945335/ylOwdRY4m90A.m4a");
        values.put("common/bg/parasaurolophus_bg.m4a", "https://media.example/vod/3fd68d4a5001834810996686074/CkejozwubggA.m4a");
        values.put("common/bg/pelican_bg.m4a", "https://media.example/vod/cdf9b0865001834806425859292/9xBvN9krl8kA.m4a");
        values.put("common/bg/penquin_bg.m4a", "https://media.example/vod/aeb7d62f5001834809690466939/0oE5097LM5sA.m4a");
        values.put("common/bg/peppa_bg.m4a", "https://media.example/vod/76277fbb5001834813786600172/0bYtbzXucjIA.m4a");
        values.put("common/bg/pig_bg.m4a", "https://media.example/vod/6718d8d85001834809159221027/igk5oQ8YZWEA.m4a");
        values.put("common/bg/quail_bg.m4a", "https://media.example/vod/babc1b3e5001834825561376225/0LA4AZ6RblEA.m4a");
        values.put("common/bg/rabbit_bg.m4a", "https://media.example/vod/29834d605001834809307972432/qYX3aUaI85cA.m4a");
        values.put("common/bg/rooster_bg.m4a", "https://media.example/vod/76e707c55001834809689415423/jDbycqZkvUIA.m4a");
        values.put("common/bg/seagull_bg.m4a", "https://media.example/vod/18f7565f5001834811357146863/aIxRM0mUjmUA.m4a");
        values.put("common/bg/sealion_bg.m4a", "https://media.example/vod/b5c9cd555001834811485023830/ITu1GZkeazQA.m4a");
        values.put("common/bg/shark_bg.m4a", "https://media.example/vod/1afa56055001834814571238956/GwioeJiupm8A.m4a");
        values.put("common/bg/sheep_bg.m4a", "https://media.example/vod/60df35e65001834809190109896/BUhkwpSwtawA.m4a");
        values.put("common/bg/snail_bg.m4a", "https://media.example/vod/c40eb8bd5001834809021179077/sw2vNVfy6KcA.m4a");
        values.put("common/bg/squirrel_bg.m4a", "https://media.example/vod/520f99e05001834809692870014/J4RDRLeXQn8A.m4a");
        values.put("common/bg/swan_bg.m4a", "https://media.example/vod/c606a8d05001834809021224064/MzYx11eCxYsA.m4a");
        values.put("common/bg/tadpole_bg.m4a", "https://media.example/vod/9cb78a955001834809693775786/mYOJE3ljaZcA.m4a");
        values.put("common/bg/tiger_bg.m4a", "https://media.example/vod/ecbace1c5001834809208033296/EhwHtYMshS8A.m4a");
        values.put("common/bg/turtle_bg.m4a", "https://media.example/vod/dca03ffe5001834809130397525/8HcRHUqXnBQA.m4a");
        values.put("common/bg/tyrannosaurus_bg.m4a", "https://media.example/vod/f927b4e25001834809691338801/2c1saQahoZAA.m4a");
        values.put("common/bg/urchin_bg.m4a", "https://media.example/vod/506f97bd5001834825247296330/do7CauGQRa0A.m4a");
        values.put("common/bg/vulture_bg.m4a", "https://media.example/vod/43de0dcc5001834825559915548/N7eTpp3iETAA.m4a");
        values.put("common/bg/wolf_bg.m4a", "https://media.example/vod/e6036ae15001834809310086956/aAaoZ4W7aKwA.m4a");
        values.put("common/bg/xerus_bg.m4a", "https://media.example/vod/c61b6c425001834825561832817/vo2RtUsW4t8A.m4a");
        values.put("common/bg/yak_bg.m4a", "https://media.example/vod/c61be8425001834825561833465/4WcaiZvFFJwA.m4a");
        values.put("common/bg/zebra_bg.m4a", "https://media.example/vod/42cd8c885001834810884584079/wZueuXQbIscA.m4a");
        values.put("common/bison.m4a", "https://media.example/vod/f88afc9e5001834809524491451/CTJmJvYAfx0A.m4a");
        values.put("common/blackbird.m4a", "https://media.example/vod/ef09a23c5001834809446123454/2qWaaRHb3vgA.m4a");
        values.put("common/blackjaguar.m4a", "https://media.example/vod/0018b4e35001834809453633808/33EKjwSbejEA.m4a");
        values.put("common/bluejay.m4a", "https://media.example/vod/5ad8f73c5001834806315096750/7OomxeLwNKcA.m4a");
        values.put("common/boar.m4a", "https://media.example/vod/4f1cf2245001834806301918787/OQ48K2djgjIA.m4a");
        values.put("common/brachiosaurus.m4a", "https://media.example/vod/5ab013d75001834809451162207/paZriOXBmk8A.m4a");
        values.put("common/camel.m4a", "https://media.example/vod/3d54397b5001834808393841104/c6jWxWVOYjcA.m4a");
        values.put("common/cat.m4a", "https://media.example/vod/53a1bb9d5001834808366319034/tDrJiwT0m6EA.m4a");
        values.put("common/compsognathus.m4a", "https://media.example/vod/49361ebe5001834809461254535/msJZcwcIXrMA.m4a");
        values.put("common/cow.m4a", "https://media.example/vod/058b36735001834808300714037/ewSAsUON0acA.m4a");
        values.put("common/cowcalf.m4a", "https://media.example/vod/47e020c05001834809488703034/ATAujnKqMpIA.m4a");
        values.put("common/crocodile.m4a", "https://media.example/vod/80b18c495001834809275296843/WKCdCtxSgsQA.m4a");
        values.put("common/deer.m4a", "https://media.example/vod/e6726a7e5001834809273252383/95Q7DLrEtvkA.m4a");
        values.put("common/dog.m4a", "https://media.example/vod/61e795b75001834808410554244/NvFqTIeztAoA.m4a");
        values.put("common/dogpuppy.m4a", "https://media.example/vod/557df2065001834809485233288/VlHAacFNafsA.m4a");
        values.put("common/dolphin.m4a", "https://media.example/vod/5f67c1c85001834809492420969/oRKIcII5NfcA.m4a");
        values.put("common/donkey.m4a", "https://media.example/vod/a264f4bd5001834809486221065/kUFmnwU3ME8A.m4a");
        values.put("common/dove.m4a", "https://media.example/vod/a6aa94665001834806326883844/zFRvXoK6bcgA.m4a");
        values.put("common/duck.m4a", "https://media.example/vod/00b188805001834808531776261/xbAbKvueu54A.m4a");
        values.put("common/eagle.m4a", "https://media.example/vod/641660855001834809492628443/ro7Ih7znmj4A.m4a");
        values.put("common/elephant.m4a", "https://media.example/vod/28be97035001834809284619442/1Uw3I3eDGW8A.m4a");
        values.put("common/ferret.m4a", "https://media.example/vod/4d1d75145001834809488987391/jn5Ynpy6spsA.m4a");
        values.put("common/flamingo.m4a", "https://media.example/vod/a217f38d5001834809581787554/5XJUlqcMX4EA.m4a");
        values.put("common/fox.m4a", "https://media.example/vod/fb17b0a45001834808524739318/oXD6POBZqSEA.m4a");
        values.put("common/frog.m4a", "https://media.example/vod/0383b8215001834805681606960/1sblWq1Ftp0A.m4a");
        values.put("common/geese.m4a", "https://media.example/vod/cca90ba55001834809490750962/eH53rewpEkwA.m4a");
        values.put("common/giantpanda.m4a", "https://media.example/vod/5f69ef295001834809492424876/3Kzmp2wX1YsA.m4a");
        values.put("common/gibbon.m4a", "https://media.example/vod/898a89475001834809489252257/SeShAT7mNycA.m4a");
        values.put("common/giraffe.m4a", "https://media.example/vod/fab4906d5001834808969596223/3aSq0GAVPY8A.m4a");
        values.put("common/goat.m4a", "https://media.example/vod/2237e1e75001834809165389228/VTNBt6fkdakA.m4a");
        values.put("common/gorilla.m4a", "https://media.example/vod/e4be052a5001834805691195659/i6mpOO9BhhAA.m4a");
        values.put("common/guineafowl.m4a", "https://media.example/vod/0d402baa5001834809484443578/oG1lJn1aQYUA.m4a");
        values.put("common/guineapig.m4a", "https://media.example/vod/92f8e8c65001834809652263298/E36bvt7SbuAA.m4a");
        values.put("common/hamster.m4a", "https://media.example/vod/92834bf95001834809730142175/Ywx4FYMPTCoA.m4a");
        values.put("common/hedgehog.m4a", "https://media.example/vod/1d3c0f895001834808949352591/byYDytp5a1kA.m4a");
        // The URL for CHICKEN is stored under common/hen.m4a, which matches that constant's value
        // rather than its name.
        values.put("common/hen.m4a", "https://media.example/vod/39876bbd5001834808304726436/3rkk1M4wGYMA.m4a");
        values.put("common/henchick.m4a", "https://media.example/vod/c39af63f5145403727402633279/HSAVvYAYrw0A.m4a");
        values.put("common/hippo.m4a", "https://media.example/vod/dff80c2b5001834808527676718/6WOJzWzKLCwA.m4a");
        values.put("common/hoopoe.m4a", "https://media.example/vod/8e71c4e25001834809652081782/xW4yIalVBlEA.m4a");
        values.put("common/horse.m4a", "https://media.example/vod/6c8a3b625001834808400189774/klYwBKPtU1kA.m4a");
        values.put("common/iguana.m4a", "https://media.example/vod/b33568e35001834825595348521/uaP2tPGjvYcA.m4a");
        values.put("common/kangaroo.m4a", "https://media.example/vod/f0697c5a5001834809161451652/bToAhEJ1w1cA.m4a");
        values.put("common/koala.m4a", "https://media.example/vod/cdf928455001834806425858382/9rO3Dvg28qUA.m4a");
        values.put("common/lama.m4a", "https://media.example/vod/8f258cc85001834809662909175/taNlvSaMAQoA.m4a");
        values.put("common/lion.m4a", "https://media.example/vod/e66e9ef75001834805691202327/l3cGTnq0tWkA.m4a");
        values.put("common/monkey.m4a", "https://media.example/vod/02ea84c95001834808548546816/tgMfTAv4Rh4A.m4a");
        values.put("common/octopus.m4a", "https://media.example/vod/0ef207dc5001834825664047170/q651EGnXKBgA.m4a");
        values.put("common/ostrich.m4a", "https://media.example/vod/6806e4d85001834811341523909/istEhNFZ5tEA.m4a");
        values.put("common/owl.m4a", "https://media.example/vod/a29f1c775001834814569795896/5rTZN7aQnosA.m4a");
        values.put("common/parasaurolophus.m4a", "https://media.example/vod/a1b34bbc5001834810882260564/RGKaAsT8dFYA.m4a");
        values.put("common/pelican.m4a", "https://media.example/vod/2960c87a5001834809606230356/mxyM0XmgxAcA.m4a");
        values.put("common/penquin.m4a", "https://media.example/vod/c39c24005145403727402635755/aiBo88npRzgA.m4a");
        values.put("common/pig.m4a", "https://media.example/vod/25b9d03d5001834808528341921/T9xcIHC6JYEA.m4a");
        values.put("common/quail.m4a", "https://media.example/vod/71be958f5001834825594824589/yMMVYhp4AF0A.m4a");
        values.put("common/rabbit.m4a", "https://media.example/vod/6f46e0025001834809285393711/7ODdlEqsihAA.m4a");
        values.put("common/rooster.m4a", "https://media.example/vod/a05507255001834809747404448/qMAObN4L9JgA.m4a");
        values.put("common/seagull.m4a", "https://media.example/vod/8ae254725001834811338016009/5i4ND5568hcA.m4a");
        values.put("common/sealion.m4a", "https://media.example/vod/fa651b7d5001834811336433496/9ywfmexO8RkA.m4a");
        values.put("common/shark.m4a", "https://media.example/vod/a2303e025001834814569731264/aVljyhRL70cA.m4a");
        values.put("common/sheep.m4a", "https://media.example/vod/963e7d805001834809163982062/KvyTQfTKDqQA.m4a");
        values.put("common/squirrel.m4a", "https://media.example/vod/301143875001834809661186781/xrza4KXJZaIA.m4a");
        values.put("common/swan.m4a", "https://media.example/vod/6d43c24c5001834808998314943/AJ7bcyUsE3oA.m4a");
        values.put("common/tiger.m4a", "https://media.example/vod/006670de5001834808531731448/aJhgijMUlSIA.m4a");
        values.put("common/turtle.m4a", "https://media.example/vod/4858d6a95001834808508117979/3BOa6TFf0D0A.m4a");
        values.put("common/tyrannosaurus.m4a", "https://media.example/vod/661c0c0a5001834809485976008/covldCmwVr4A.m4a");
        values.put("common/vulture.m4a", "https://media.example/vod/543c09715001834825597659708/MVac6atWk4oA.m4a");
        values.put("common/wolf.m4a", "https://media.example/vod/54d0701d5001834809264804604/jBHjuq0TBdsA.m4a");
        values.put("common/yak.m4a", "https://media.example/vod/0ef194c45001834825664046755/kYSIAYQE3rMA.m4a");
        values.put("common/zebra.m4a", "https://media.example/vod/7e6eddc25001834810878031785/WedGLAGr3AoA.m4a");
        // From here on URLS_BY_PATH is read-only: calling put or remove on the object returned by
        // getUrls throws UnsupportedOperationException.
        URLS_BY_PATH = Collections.unmodifiableMap(values);

        // ArrayList keeps insertion order, so each path's position in getBackgroundPaths is the
        // order written below. Adding a background clip means adding it here, in backdropByName
        // and in the URL table, or the three lookups disagree.
        List<String> backgrounds = new ArrayList<>();
        // Entries here need no foreground partner; ant, for instance, has only a background clip.
        backgrounds.add("common/bg/ant_bg.m4a");
        backgrounds.add("common/bg/bear_bg.m4a");
        backgrounds.add("common/bg/beaver_bg.m4a");
        backgrounds.add("common/bg/bees_bg.m4a");
        backgrounds.add("common/bg/bison_bg.m4a");
        backgrounds.add("common/bg/blackbird_bg.m4a");
        backgrounds.add("common/bg/blackjaguar_bg.m4a");
        backgrounds.add("common/bg/bluejay_bg.m4a");
        backgrounds.add("common/bg/boar_bg.m4a");
        backgrounds.add("common/bg/brachiosaurus_bg.m4a");
        backgrounds.add("common/bg/camel_bg.m4a");
        backgrounds.add("common/bg/cat_bg.m4a");
        backgrounds.add("common/bg/caterpillars_bg.m4a");
        backgrounds.add("common/bg/chicken_bg.m4a");
        backgrounds.add("common/bg/compsognathus_bg.m4a");
        backgrounds.add("common/bg/cow_bg.m4a");
        backgrounds.add("common/bg/cowcalf_bg.m4a");
        backgrounds.add("common/bg/crab_bg.m4a");
        backgrounds.add("common/bg/crickets_bg.m4a");
        backgrounds.add("common/bg/crocodile_bg.m4a");
        backgrounds.add("common/bg/deer_bg.m4a");
        backgrounds.add("common/bg/dogpuppy_bg.m4a");
        backgrounds.add("common/bg/dolphin_bg.m4a");
        backgrounds.add("common/bg/donkey_bg.m4a");
        backgrounds.add("common/bg/dove_bg.m4a");
        backgrounds.add("common/bg/duck_bg.m4a");
        backgrounds.add("common/bg/eagle_bg.m4a");
        backgrounds.add("common/bg/elephant_bg.m4a");
        backgrounds.add("common/bg/ferret_bg.m4a");
        backgrounds.add("common/bg/flamingo_bg.m4a");
        backgrounds.add("common/bg/fox_bg.m4a");
        backgrounds.add("common/bg/frog_bg.m4a");
        backgrounds.add("common/bg/geese_bg.m4a");
        backgrounds.add("common/bg/giantpanda_bg.m4a");
        backgrounds.add("common/bg/gibbon_bg.m4a");
        backgrounds.add("common/bg/giraffe_bg.m4a");
        backgrounds.add("common/bg/goat_bg.m4a");
        backgrounds.add("common/bg/goldfish_bg.m4a");
        backgrounds.add("common/bg/gorilla_bg.m4a");
        backgrounds.add("common/bg/guineafowl_bg.m4a");
        backgrounds.add("common/bg/guineapig_bg.m4a");
        backgrounds.add("common/bg/hamster_bg.m4a");
        backgrounds.add("common/bg/hedgehog_bg.m4a");
        backgrounds.add("common/bg/henchick_bg.m4a");
        backgrounds.add("common/bg/hippo_bg.m4a");
        backgrounds.add("common/bg/hoopoe_bg.m4a");
        backgrounds.add("common/bg/horse_bg.m4a");
        backgrounds.add("common/bg/iguana_bg.m4a");
        backgrounds.add("common/bg/jellyfish_bg.m4a");
        backgrounds.add("common/bg/kangaroo_bg.m4a");
        backgrounds.add("common/bg/koala_bg.m4a");
        backgrounds.add("common/bg/ladybug_bg.m4a");
        backgrounds.add("common/bg/lama_bg.m4a");
        backgrounds.add("common/bg/lion_bg.m4a");
        backgrounds.add("common/bg/monkey_bg.m4a");
        backgrounds.add("common/bg/newt_bg.m4a");
        backgrounds.add("common/bg/octopus_bg.m4a");
        backgrounds.add("common/bg/ostrich_bg.m4a");
        backgrounds.add("common/bg/owl_bg.m4a");
        backgrounds.add("common/bg/parasaurolophus_bg.m4a");
        backgrounds.add("common/bg/pelican_bg.m4a");
        backgrounds.add("common/bg/penquin_bg.m4a");
        backgrounds.add("common/bg/peppa_bg.m4a");
        backgrounds.add("common/bg/pig_bg.m4a");
        backgrounds.add("common/bg/quail_bg.m4a");
        backgrounds.add("common/bg/rabbit_bg.m4a");
        backgrounds.add("common/bg/rooster_bg.m4a");
        backgrounds.add("common/bg/seagull_bg.m4a");
        backgrounds.add("common/bg/sealion_bg.m4a");
        backgrounds.add("common/bg/shark_bg.m4a");
        backgrounds.add("common/bg/sheep_bg.m4a");
        backgrounds.add("common/bg/snail_bg.m4a");
        backgrounds.add("common/bg/squirrel_bg.m4a");
        backgrounds.add("common/bg/swan_bg.m4a");
        backgrounds.add("common/bg/tadpole_bg.m4a");
        backgrounds.add("common/bg/tiger_bg.m4a");
        backgrounds.add("common/bg/turtle_bg.m4a");
        backgrounds.add("common/bg/tyrannosaurus_bg.m4a");
        backgrounds.add("common/bg/urchin_bg.m4a");
        backgrounds.add("common/bg/vulture_bg.m4a");
        backgrounds.add("common/bg/wolf_bg.m4a");
        backgrounds.add("common/bg/xerus_bg.m4a");
        backgrounds.add("common/bg/yak_bg.m4a");
        backgrounds.add("common/bg/zebra_bg.m4a");
        // As an unmodifiable list, the result of getBackgroundPaths throws
        // UnsupportedOperationException on set, add or remove, but allows indexed reads.
        BACKGROUND_PATHS = Collections.unmodifiableList(backgrounds);

        // Keys are the lower-case form that normalizeKey produces. Values reuse the constants, so
        // each path string is spelled in only one place for this table.
        Map<String, String> backdropByName = new HashMap<>();
        backdropByName.put("ant", ANT_BG);
        backdropByName.put("bear", BG_BEAR);
        backdropByName.put("beaver", BG_BEAVER);
        backdropByName.put("bees", BG_BEES);
        backdropByName.put("bison", BG_BISON);
        backdropByName.put("blackbird", BG_BLACKBIRD);
        backdropByName.put("blackjaguar", BG_BLACKJAGUAR);
        backdropByName.put("bluejay", BG_BLUEJAY);
        backdropByName.put("boar", BG_BOAR);
        backdropByName.put("brachiosaurus", BG_BRACHIOSAURUS);
        backdropByName.put("camel", BG_CAMEL);
        backdropByName.put("cat", BG_CAT);
        backdropByName.put("caterpillars", CATERPILLARS_BG);
        backdropByName.put("chicken", BG_CHICKEN);
        backdropByName.put("compsognathus", BG_COMPSOGNATHUS);
        backdropByName.put("cow", BG_COW);
        backdropByName.put("cowcalf", BG_COWCALF);
        backdropByName.put("crab", CRAB_BG);
        backdropByName.put("crickets", CRICKETS_BG);
        backdropByName.put("crocodile", BG_CROCODILE);
        backdropByName.put("deer", BG_DEER);
        backdropByName.put("dogpuppy", BG_DOGPUPPY);
        backdropByName.put("dolphin", BG_DOLPHIN);
        backdropByName.put("donkey", BG_DONKEY);
        backdropByName.put("dove", BG_DOVE);
        backdropByName.put("duck", BG_DUCK);
        backdropByName.put("eagle", BG_EAGLE);
        backdropByName.put("elephant", BG_ELEPHANT);
        backdropByName.put("ferret", BG_FERRET);
        backdropByName.put("flamingo", BG_FLAMINGO);
        backdropByName.put("fox", BG_FOX);
        backdropByName.put("frog", BG_FROG);
        backdropByName.put("geese", BG_GEESE);
        backdropByName.put("giantpanda", BG_GIANTPANDA);
        backdropByName.put("gibbon", BG_GIBBON);
        backdropByName.put("giraffe", BG_GIRAFFE);
        backdropByName.put("goat", BG_GOAT);
        backdropByName.put("goldfish", GOLDFISH_BG);
        backdropByName.put("gorilla", BG_GORILLA);
        backdropByName.put("guineafowl", BG_GUINEAFOWL);
        backdropByName.put("guineapig", BG_GUINEAPIG);
        backdropByName.put("hamster", BG_HAMSTER);
        backdropByName.put("hedgehog", BG_HEDGEHOG);
        // "hen" is a second key for the same BG_CHICKEN path as "chicken", so two names share one
        // background. This mirrors the "hen" entry in the foreground table.
        backdropByName.put("hen", BG_CHICKEN);
        backdropByName.put("henchick", BG_HENCHICK);
        backdropByName.put("hippo", BG_HIPPO);
        backdropByName.put("hoopoe", BG_HOOPOE);
        backdropByName.put("horse", BG_HORSE);
        backdropByName.put("iguana", BG_IGUANA);
        backdropByName.put("jellyfish", JELLYFISH_BG);
        backdropByName.put("kangaroo", BG_KANGAROO);
        backdropByName.put("koala", BG_KOALA);
        backdropByName.put("ladybug", LADYBUG_BG);
        backdropByName.put("lama", BG_LAMA);
        backdropByName.put("lion", BG_LION);
        backdropByName.put("monkey", BG_MONKEY);
        backdropByName.put("newt", NEWT_BG);
        backdropByName.put("octopus", BG_OCTOPUS);
        backdropByName.put("ostrich", BG_OSTRICH);
        backdropByName.put("owl", BG_OWL);
        backdropByName.put("parasaurolophus", BG_PARASAUROLOPHUS);
        backdropByName.put("pelican", BG_PELICAN);
        backdropByName.put("penquin", BG_PENQUIN);
        backdropByName.put("peppa", PEPPA_BG);
        backdropByName.put("pig", BG_PIG);
        backdropByName.put("quail", BG_QUAIL);
        backdropByName.put("rabbit", BG_RABBIT);
        backdropByName.put("rooster", BG_ROOSTER);
        backdropByName.put("seagull", BG_SEAGULL);
        backdropByName.put("sealion", BG_SEALION);
        backdropByName.put("shark", BG_SHARK);
        backdropByName.put("sheep", BG_SHEEP);
        backdropByName.put("snail", SNAIL_BG);
        backdropByName.put("squirrel", BG_SQUIRREL);
        backdropByName.put("swan", BG_SWAN);
        backdropByName.put("tadpole", TADPOLE_BG);
        backdropByName.put("tiger", BG_TIGER);
        backdropByName.put("turtle", BG_TURTLE);
        backdropByName.put("tyrannosaurus", BG_TYRANNOSAURUS);
        backdropByName.put("urchin", URCHIN_BG);
        backdropByName.put("vulture", BG_VULTURE);
        backdropByName.put("wolf", BG_WOLF);
        backdropByName.put("xerus", XERUS_BG);
        backdropByName.put("yak", BG_YAK);
        backdropByName.put("zebra", BG_ZEBRA);
        // Once wrapped, this table is the only background name lookup that getBackgroundPath and
        // getBackgroundPathsByName use.
        BACKGROUND_PATHS_BY_NAME = Collections.unmodifiableMap(backdropByName);

        // Foreground counterpart of backdropByName, with the same key form. Background-only names
        // such as "ant" or "tadpole" are left out, while "dog" appears here although it has no
        // background entry.
        Map<String, String> animalByName = new HashMap<>();
        animalByName.put("bear", BEAR);
        animalByName.put("beaver", BEAVER);
        animalByName.put("bees", BEES);
        animalByName.put("bison", BISON);
        animalByName.put("blackbird", BLACKBIRD);
        animalByName.put("blackjaguar", BLACKJAGUAR);
        animalByName.put("bluejay", BLUEJAY);
        animalByName.put("boar", BOAR);
        animalByName.put("brachiosaurus", BRACHIOSAURUS);
        animalByName.put("camel", CAMEL);
        animalByName.put("cat", CAT);
        animalByName.put("chicken", CHICKEN);
        animalByName.put("compsognathus", COMPSOGNATHUS);
        animalByName.put("cow", COW);
        animalByName.put("cowcalf", COWCALF);
        animalByName.put("crocodile", CROCODILE);
        animalByName.put("deer", DEER);
        animalByName.put("dog", DOG);
        animalByName.put("dogpuppy", DOGPUPPY);
        animalByName.put("dolphin", DOLPHIN);
        animalByName.put("donkey", DONKEY);
        animalByName.put("dove", DOVE);
        animalByName.put("duck", DUCK);
        animalByName.put("eagle", EAGLE);
        animalByName.put("elephant", ELEPHANT);
        animalByName.put("ferret", FERRET);
        animalByName.put("flamingo", FLAMINGO);
        animalByName.put("fox", FOX);
        animalByName.put("frog", FROG);
        animalByName.put("geese", GEESE);
        animalByName.put("giantpanda", GIANTPANDA);
        animalByName.put("gibbon", GIBBON);
        animalByName.put("giraffe", GIRAFFE);
        animalByName.put("goat", GOAT);
        animalByName.put("gorilla", GORILLA);
        animalByName.put("guineafowl", GUINEAFOWL);
        animalByName.put("guineapig", GUINEAPIG);
        animalByName.put("hamster", HAMSTER);
        animalByName.put("hedgehog", HEDGEHOG);
        // As in the background table, "hen" and "chicken" both resolve to CHICKEN, that is
        // common/hen.m4a.
        animalByName.put("hen", CHICKEN);
        animalByName.put("henchick", HENCHICK);
        animalByName.put("hippo", HIPPO);
        animalByName.put("hoopoe", HOOPOE);
        animalByName.put("horse", HORSE);
        animalByName.put("iguana", IGUANA);
        animalByName.put("kangaroo", KANGAROO);
        animalByName.put("koala", KOALA);
        animalByName.put("lama", LAMA);
        animalByName.put("lion", LION);
        animalByName.put("monkey", MONKEY);
        animalByName.put("octopus", OCTOPUS);
        animalByName.put("ostrich", OSTRICH);
        animalByName.put("owl", OWL);
        animalByName.put("parasaurolophus", PARASAUROLOPHUS);
        animalByName.put("pelican", PELICAN);
        animalByName.put("penquin", PENQUIN);
        animalByName.put("pig", PIG);
        animalByName.put("quail", QUAIL);
        animalByName.put("rabbit", RABBIT);
        animalByName.put("rooster", ROOSTER);
        animalByName.put("seagull", SEAGULL);
        animalByName.put("sealion", SEALION);
        animalByName.put("shark", SHARK);
        animalByName.put("sheep", SHEEP);
        animalByName.put("squirrel", SQUIRREL);
        animalByName.put("swan", SWAN);
        animalByName.put("tiger", TIGER);
        animalByName.put("turtle", TURTLE);
        animalByName.put("tyrannosaurus", TYRANNOSAURUS);
        animalByName.put("vulture", VULTURE);
        animalByName.put("wolf", WOLF);
        animalByName.put("yak", YAK);
        animalByName.put("zebra", ZEBRA);

        // With this last wrap, class initialization has set all four static tables; every public
        // method below only reads them.
        ANIMAL_PATHS_BY_NAME = Collections.unmodifiableMap(animalByName);
    }

    /**
     * Private constructor: the class only holds static tables and lookups, and nothing here
     * creates an instance.
     */
    private AnimalAudioCatalog() {
    }

    /**
     * Returns the shared read-only path-to-URL view itself, and the same object on every call.
     * Modifying it throws UnsupportedOperationException.
     */
    public static Map<String, String> getUrls() {
        return URLS_BY_PATH;
    }

    /**
     * Turns a numeric id into an animal name through AnimalConfigRepository.getNameById, then
     * resolves it exactly as getBackgroundPath does. The id is not a position in BACKGROUND_PATHS.
     */
    public static String getBackgroundPathByIndex(int index) {
        // Whatever name comes back goes through normalizeKey, so a null, blank or unlisted name
        // gives an empty string here.
        return getBackgroundPath(AnimalConfigRepository.getNameById(index));
    }

    /**
     * Resolves a name to its background path in three steps: normalize, reject an empty key, then
     * look up. For example, "  Bear " becomes "bear" and returns common/bg/bear_bg.m4a, while
     * "dog", "   " and null all return an empty string. The result is never null, so callers
     * should test for emptiness rather than null.
     */
    public static String getBackgroundPath(String animalName) {
        // Normalizing first lets callers pass names in any case or with surrounding whitespace,
        // matching the lower-case keys stored in the table.
        String key = normalizeKey(animalName);
        // A null, empty or all-whitespace name normalizes to an empty key. Returning here gives
        // that input the same empty result as an unknown name, without a map lookup.
        if (key.length() <= 0) {
            return "";
        }
        // HashMap.get returns null for a name with no entry, for example "ant" is present but
        // "dog" is not.
        String path = BACKGROUND_PATHS_BY_NAME.get(key);
        // A missing entry gives null, which becomes an empty string. A present path is trimmed,
        // and a path that trims to nothing also becomes an empty string. The stored constants have
        // no surrounding blanks, so for current entries the trim returns the path unchanged.
        return path == null || path.trim().length() <= 0 ? "" : path.trim();
    }

    /**
     * Returns the shared ordered read-only list, the same object on every call. Index positions
     * follow the order in the static block, starting with common/bg/ant_bg.m4a at index 0.
     */
    public static List<String> getBackgroundPaths() {
        return BACKGROUND_PATHS;
    }

    /**
     * Exposes the name-to-background table directly. Its keys are already normalized, so a caller
     * doing its own get must trim and lower-case the name first, or use getBackgroundPath instead.
     */
    public static Map<String, String> getBackgroundPathsByName() {
        return BACKGROUND_PATHS_BY_NAME;
    }

    /**
     * Produces the key form that both name tables use: leading and trailing whitespace removed,
     * then lower-cased. Locale.US fixes the case rules so the result does not depend on the
     * device's default locale. Under a Turkish default locale, for example, "TIGER" would
     * lower-case to a dotless i and miss the key "tiger".
     */
    private static String normalizeKey(String animalName) {
        // Null maps to the empty key, which both lookup methods treat as no match, so callers may
        // pass null names without a check.
        if (animalName == null) {
            return "";
        }
        // Trimming happens before lower-casing; for example, a tab-padded "Owl" becomes "owl" and
        // then finds common/owl.m4a or common/bg/owl_bg.m4a.
        return animalName.trim().toLowerCase(Locale.US);
    }

    /**
     * Exact, case-sensitive check of a path against the URL table's keys, with no trimming or
     * normalizing. So " common/bear.m4a" and "COMMON/BEAR.M4A" report false, while
     * "common/bear.m4a" reports true. A null path reports false, because HashMap allows
     * containsKey(null) and no null key is stored.
     */
    public static boolean containsUrl(String audioPath) {
        return URLS_BY_PATH.containsKey(audioPath);
    }

    /**
     * Foreground counterpart of getBackgroundPathByIndex. It maps the id to a name through
     * AnimalConfigRepository.getNameById, then applies getAnimalPath's normalization and lookup,
     * so a null or unlisted name yields an empty string.
     */
    public static String getAnimalPathByIndex(int index) {
        return getAnimalPath(AnimalConfigRepository.getNameById(index));
    }

    /**
     * Resolves a name to its foreground clip path using the same normalize, reject-empty and
     * look-up steps as getBackgroundPath. For example, "Cat" returns common/cat.m4a, "hen" returns
     * common/hen.m4a, and "ant" returns an empty string because that name has only a background
     * clip.
     */
    public static String getAnimalPath(String animalName) {
        String key = normalizeKey(animalName);
        if (key.length() <= 0) {
            return "";
        }
        // The key is already trimmed and lower-case here, so it matches table keys written in that
        // form.
        String path = ANIMAL_PATHS_BY_NAME.get(key);
        // Here only a missing entry is checked before trimming. A stored path made only of blanks
        // would still come out as an empty string from trim, so the outcome matches
        // getBackgroundPath.
        return path == null ? "" : path.trim();
    }

    /**
     * Same kind of direct read-only view as getBackgroundPathsByName, with keys already in
     * normalized form. It returns the same object on every call.
     */
    public static Map<String, String> getAnimalPathsByName() {
        return ANIMAL_PATHS_BY_NAME;
    }

    /**
     * Counts the path keys in the URL table, foreground and background together. The value is
     * fixed once the class is initialized.
     */
    public static int getUrlCount() {
        return URLS_BY_PATH.size();
    }

    /**
     * Resolves a relative path to its remote URL by exact key match, usually with a path from
     * getAnimalPath or getBackgroundPath. For example, getUrl(HEDGEHOG) returns the URL stored
     * under common/hedgehog.m4a. An unknown path, a path with extra spaces, or null returns an
     * empty string, so passing an empty lookup result straight in also gives an empty string.
     */
    public static String getUrl(String audioPath) {
        // No normalization is applied, unlike the name lookups, because the keys are the exact
        // paths stored in the constants.
        String url = URLS_BY_PATH.get(audioPath);
        return url == null ? "" : url;
    }
}
