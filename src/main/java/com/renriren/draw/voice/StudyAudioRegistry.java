/*
 * Fills a map supplied by the caller with voice asset records for study labels, one Chinese and
 * one English clip for each word. Each key is a relative path of the form
 * study/<word>/label/<language>.m4a. Each value is a DrawVoiceAsset built from that same path, a
 * remote URL, a 32-character hex string and a long, so the key and the asset's first argument
 * match. The class holds no state of its own: registerEntries writes straight into the map it is
 * given, and that map's own put rules decide replacement, ordering and whether writes are allowed.
 * Nothing here reads the map back, so lookups happen wherever the caller uses it afterwards.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only a static method. Being final with a private constructor, it can be neither subclassed
 * nor instantiated. Without a public modifier it is visible only inside com.renriren.draw.voice,
 * so registerEntries can be called only from classes in that package.
 */
final class StudyAudioRegistry {

    /**
     * Private and empty, so no instance can be created; the class has no fields, so an instance
     * would have nothing to hold anyway.
     */
    private StudyAudioRegistry() {
    }

    /**
     * Makes exactly 100 put calls on target, two for each of 50 words, all with distinct keys, and
     * returns nothing; the caller sees the result only through the map. target must be non-null
     * and must accept writes: a null map fails with NullPointerException at the first put, and a
     * map that does not support put, such as an unmodifiable view, throws
     * UnsupportedOperationException there before anything is stored. Keys already in the map from
     * elsewhere are kept unless they match one of these paths, in which case the value is
     * replaced. A second call therefore leaves the size unchanged and swaps in fresh asset
     * objects.
     */
    static void registerEntries(Map<String, DrawVoiceAsset> target) {
        // Every entry repeats its key as the first DrawVoiceAsset argument. When editing a path,
        // both literals must change together, or the key used to find the asset will differ from
        // the path stored inside it. The second argument is a remote file under
        // media.example/voice-assets, the third a 32-character lowercase hex string and the fourth
        // a long literal. None of them is checked here.
        target.put("study/toothpick/label/chinese.m4a",
            new DrawVoiceAsset("study/toothpick/label/chinese.m4a", "https://media.example/voice-assets/0c6843765001834818431505252/saJnyGfxcb0A.m4a", "f063afc465d1d32e5998ce2a56d34fee", 11640L));
        // Each word gets its Chinese entry first and its English entry second, both under the same
        // study/<word>/label/ folder. Only the file name, chinese.m4a or english.m4a, tells the
        // two apart. A lookup for a language with no entry gets whatever the caller's map returns
        // for an absent key.
        target.put("study/toothpick/label/english.m4a",
            new DrawVoiceAsset("study/toothpick/label/english.m4a", "https://media.example/voice-assets/18f083d05001834818489867515/D2EDINx5w2gA.m4a", "00e8fc7542e4b8857617418151b2c6fd", 16999L));
        // There is no locking around these puts. If other threads read or write target while this
        // runs, the map itself has to be safe for concurrent use, which a plain HashMap is not.
        target.put("study/top/label/chinese.m4a",
            new DrawVoiceAsset("study/top/label/chinese.m4a", "https://media.example/voice-assets/578a66395001834818432472431/XZRCLfyAko0A.m4a", "f7aab4054ef535a5d90cc844006c5ebc", 11012L));
        target.put("study/top/label/english.m4a",
            new DrawVoiceAsset("study/top/label/english.m4a", "https://media.example/voice-assets/52ad961f5001834818432249192/5r043EWGNiMA.m4a", "62685617012f66e8ab55683580782eb1", 11304L));
        target.put("study/torch/label/chinese.m4a",
            new DrawVoiceAsset("study/torch/label/chinese.m4a", "https://media.example/voice-assets/6301438d5001834818432948866/ku8ASiR5FXsA.m4a", "b389567a3ba25f59bd8c17e344ec2c4b", 11577L));
        target.put("study/torch/label/english.m4a",
            new DrawVoiceAsset("study/torch/label/english.m4a", "https://media.example/voice-assets/f36ad1095001834818434518867/J4Cprk5IOwIA.m4a", "9cde9fdeb89e76abf3f71234b175cfa0", 14763L));
        // The puts do not depend on one another, so reordering or removing a pair changes no other
        // entry. Only the set of keys and values matters for lookups in an ordinary map; the order
        // shows up only if the caller's map keeps insertion order.
        target.put("study/tornado/label/chinese.m4a",
            new DrawVoiceAsset("study/tornado/label/chinese.m4a", "https://media.example/voice-assets/1825e7a65001834817676081466/41v7ITFlfIYA.m4a", "9b1a7da09dec4ce3883b4f6eda5b4f99", 13537L));
        target.put("study/tornado/label/english.m4a",
            new DrawVoiceAsset("study/tornado/label/english.m4a", "https://media.example/voice-assets/dd8d15a65001834817675842336/9QXn5rdXCZcA.m4a", "3ec805aa26a920cd3987472555deba59", 18652L));
        target.put("study/tortoise/label/chinese.m4a",
            new DrawVoiceAsset("study/tortoise/label/chinese.m4a", "https://media.example/voice-assets/e81bea9f5001834818434069055/3XjQaeGJXHkA.m4a", "8f8ebd02e0d457cfe0e346e741d23ef6", 10813L));
        target.put("study/tortoise/label/english.m4a",
            new DrawVoiceAsset("study/tortoise/label/english.m4a", "https://media.example/voice-assets/e81beb045001834818434069087/I2LnK5Uce0IA.m4a", "455ce8b4ae3e1e37d52fae2c32ff6072", 18814L));
        target.put("study/touch/label/chinese.m4a",
            new DrawVoiceAsset("study/touch/label/chinese.m4a", "https://media.example/voice-assets/3ba9279d5001834818435309640/Z3PBI7LDfrYA.m4a", "50c3b5a17d0fc7d3e72324815cd80700", 11004L));
        target.put("study/touch/label/english.m4a",
            new DrawVoiceAsset("study/touch/label/english.m4a", "https://media.example/voice-assets/e82a52805001834818434072935/jLrCayTeTZQA.m4a", "fbc9cc7e1d938adfb2aeab55e6135aab", 13712L));
        // The URL, hex string and long here are identical to those of the travel and trip Chinese
        // entries further down, so three keys lead to the same remote file. Replacing the clip for
        // one word means editing only its own line, while changing it for all three means editing
        // all three lines.
        target.put("study/tour/label/chinese.m4a",
            new DrawVoiceAsset("study/tour/label/chinese.m4a", "https://media.example/voice-assets/b45478005001834818430084396/1a8FXCrXugwA.m4a", "fd30737ae330840c6795180bde990c41", 10749L));
        target.put("study/tour/label/english.m4a",
            new DrawVoiceAsset("study/tour/label/english.m4a", "https://media.example/voice-assets/a92e6c865001834818433671568/qtHaNhKyAXUA.m4a", "98a357f018b166b4451ad9a511c772b0", 11481L));
        // Labels of several words use underscores inside the word segment, as in tour_guide. Map
        // lookups compare the whole key string exactly, so a path spelled tourguide, or with a
        // space, finds no match.
        target.put("study/tour_guide/label/chinese.m4a",
            new DrawVoiceAsset("study/tour_guide/label/chinese.m4a", "https://media.example/voice-assets/09b0bad45001834817988669705/YrtG5CF3PNwA.m4a", "57783c7dc35d74be501922f778bb4ad0", 10592L));
        target.put("study/tour_guide/label/english.m4a",
            new DrawVoiceAsset("study/tour_guide/label/english.m4a", "https://media.example/voice-assets/3bddc7a05001834818435336535/Vp3B2x2h1fsA.m4a", "458b1af9b5c8b900904d21426106ca0e", 17553L));
        // Entries run in ascending character order of the word segment, and '_' sorts before
        // lower-case letters, which is why tow_truck comes before towel. A shorter word that is a
        // prefix of a longer one comes first, as town does before town_centre. Following this
        // order keeps new entries easy to find, though the map does not require it.
        target.put("study/tow_truck/label/chinese.m4a",
            new DrawVoiceAsset("study/tow_truck/label/chinese.m4a", "https://media.example/voice-assets/da192c635001834816777263073/DhJZSJNy71QA.m4a", "fb2b586ca018995a71d104c3fba5cba2", 23108L));
        target.put("study/tow_truck/label/english.m4a",
            new DrawVoiceAsset("study/tow_truck/label/english.m4a", "https://media.example/voice-assets/986d44605001834816776711703/0yX4stMDlXcA.m4a", "f2018f01d3935b9f2873e51d6b165f87", 17339L));
        target.put("study/towel/label/chinese.m4a",
            new DrawVoiceAsset("study/towel/label/chinese.m4a", "https://media.example/voice-assets/450d25675001834818435714695/d8asAzq0HaMA.m4a", "2bc34ba9ab5200d9b0752a88452ea09a", 10534L));
        target.put("study/towel/label/english.m4a",
            new DrawVoiceAsset("study/towel/label/english.m4a", "https://media.example/voice-assets/0952f1e65001834817988613612/jFv0iVp0LAEA.m4a", "c7c37e9a9ba66d33ab7501c27fdb18be", 13939L));
        target.put("study/towering/label/chinese.m4a",
            new DrawVoiceAsset("study/towering/label/chinese.m4a", "https://media.example/voice-assets/9fa7db695001834818433249399/z00TQTpU4a0A.m4a", "c2d28ac2d877969e188ba6bbe0fe6812", 10719L));
        target.put("study/towering/label/english.m4a",
            new DrawVoiceAsset("study/towering/label/english.m4a", "https://media.example/voice-assets/9fa7de9e5001834818433249415/YgaDplmO2p0A.m4a", "0e98ea0deaed164c12d36ebdabe70112", 16949L));
        target.put("study/town/label/chinese.m4a",
            new DrawVoiceAsset("study/town/label/chinese.m4a", "https://media.example/voice-assets/3bee36985001834818435343421/TXqSnAc8NVoA.m4a", "6407c825227d1142d5e9da1773aecf06", 11439L));
        target.put("study/town/label/english.m4a",
            new DrawVoiceAsset("study/town/label/english.m4a", "https://media.example/voice-assets/3fec43c05001834818490144546/QNlSh4kIVZAA.m4a", "949423a757bc152a296c84177e1145a2", 13718L));
        // town_centre keeps this spelling in its key. The key is matched character for character,
        // so a lookup with another spelling finds nothing.
        target.put("study/town_centre/label/chinese.m4a",
            new DrawVoiceAsset("study/town_centre/label/chinese.m4a", "https://media.example/voice-assets/3fdce9aa5001834818490139588/ioIa13UNB0EA.m4a", "72e8f17a5652b390b61f5bd7e7cacbb5", 13653L));
        target.put("study/town_centre/label/english.m4a",
            new DrawVoiceAsset("study/town_centre/label/english.m4a", "https://media.example/voice-assets/3bb758b65001834818435312261/Eb8aVkqKA2oA.m4a", "73f8551ad272ad4226855a595e180686", 21472L));
        target.put("study/toy/label/chinese.m4a",
            new DrawVoiceAsset("study/toy/label/chinese.m4a", "https://media.example/voice-assets/f18194de5001834818434477213/lXl0mHL9AwsA.m4a", "ce22b8ad945652859213719e2a60432b", 11021L));
        target.put("study/toy/label/english.m4a",
            new DrawVoiceAsset("study/toy/label/english.m4a", "https://media.example/voice-assets/46b342b85001834818490410551/iu6HNQrAWSkA.m4a", "e9608812d46091358fdd2f7ff96f0bec", 12188L));
        target.put("study/trace/label/chinese.m4a",
            new DrawVoiceAsset("study/trace/label/chinese.m4a", "https://media.example/voice-assets/f3798e205001834818434522458/BylThBScp58A.m4a", "e09cdc14b8f64c674620f84a5baaee91", 11336L));
        target.put("study/trace/label/english.m4a",
            new DrawVoiceAsset("study/trace/label/english.m4a", "https://media.example/voice-assets/a22cb8385001834818022802186/BKEZTXlyp4wA.m4a", "dcff7742517dc3b3234f7daa59e7aa59", 15298L));
        target.put("study/tractor/label/chinese.m4a",
            new DrawVoiceAsset("study/tractor/label/chinese.m4a", "https://media.example/voice-assets/39b67e745001834817252073250/y7ArtXKPPLAA.m4a", "9e4f68f477903db3a6c8abe270506d77", 23229L));
        target.put("study/tractor/label/english.m4a",
            new DrawVoiceAsset("study/tractor/label/english.m4a", "https://media.example/voice-assets/ef2398835001834817251183786/LoI8dfw64fgA.m4a", "e09fa1aeba915f263eb6daecccfba873", 16021L));
        // tractor and tractor_trailer are separate keys. A lookup for one never returns the other,
        // because map keys are compared whole rather than by prefix.
        target.put("study/tractor_trailer/label/chinese.m4a",
            new DrawVoiceAsset("study/tractor_trailer/label/chinese.m4a", "https://media.example/voice-assets/e0cfb75b5001834816777522031/AS0WyPjgarUA.m4a", "9361c4b05161ec569b526e031271359f", 23370L));
        target.put("study/tractor_trailer/label/english.m4a",
            new DrawVoiceAsset("study/tractor_trailer/label/english.m4a", "https://media.example/voice-assets/986cb3c15001834816776710606/Z7BDf5NDEg4A.m4a", "0f58271f959639780a3768d12b0359ad", 22489L));
        target.put("study/trade/label/chinese.m4a",
            new DrawVoiceAsset("study/trade/label/chinese.m4a", "https://media.example/voice-assets/f1921e885001834818434484792/gAEDc5y87H0A.m4a", "58bbb345080a3cf672d9b2ddcca1e6e2", 10519L));
        target.put("study/trade/label/english.m4a",
            new DrawVoiceAsset("study/trade/label/english.m4a", "https://media.example/voice-assets/f3798e5e5001834818434522474/Zac8j5aKlGwA.m4a", "5cb7847f20cc9d971a8a63b69e59dd36", 15833L));
        target.put("study/traffic/label/chinese.m4a",
            new DrawVoiceAsset("study/traffic/label/chinese.m4a", "https://media.example/voice-assets/52bb64fb5001834818432251780/MkdBU5edX7AA.m4a", "6ae255fdebc52feeaed4e7fcdf39defc", 22721L));
        target.put("study/traffic/label/english.m4a",
            new DrawVoiceAsset("study/traffic/label/english.m4a", "https://media.example/voice-assets/577a831c5001834818432466503/GSIMJnu26qAA.m4a", "a49cc1aefccc396433b9b96dc46113fd", 16844L));
        target.put("study/traffic_lights/label/chinese.m4a",
            new DrawVoiceAsset("study/traffic_lights/label/chinese.m4a", "https://media.example/voice-assets/4bcb3f455001834818490672518/ONauCwVXPuMA.m4a", "3f54a7f1cd45afed04508615bc0be75d", 12652L));
        target.put("study/traffic_lights/label/english.m4a",
            new DrawVoiceAsset("study/traffic_lights/label/english.m4a", "https://media.example/voice-assets/46b331975001834818490410145/Erg52AFrLM8A.m4a", "4471aa40b5fd0f1c023b15166a874432", 20926L));
        // train and train_m below are two separate words with their own keys. Their Chinese clips
        // differ, but their English ones do not.
        target.put("study/train/label/chinese.m4a",
            new DrawVoiceAsset("study/train/label/chinese.m4a", "https://media.example/voice-assets/f34d7f0d5001834817251310142/jyXeCcIsSUAA.m4a", "952b853f519677a98c400866c8bdda17", 11641L));
        // These English values are repeated word for word for train_m, so a change to this clip
        // that should apply to both words has to be made on both lines.
        target.put("study/train/label/english.m4a",
            new DrawVoiceAsset("study/train/label/english.m4a", "https://media.example/voice-assets/ff8b762a5001834817251896836/4BQtS2tc96sA.m4a", "998a2821471ddede25c00d6f305d682f", 14757L));
        // The _m suffix makes a distinct word segment. study/train_m/... and study/train/... are
        // therefore separate keys with separate asset objects, even where their arguments match.
        target.put("study/train_m/label/chinese.m4a",
            new DrawVoiceAsset("study/train_m/label/chinese.m4a", "https://media.example/voice-assets/901db2be5001834818436672610/qD85HjSDNpIA.m4a", "3fbc15bd1c39359010d2565663e8939f", 11604L));
        // Same URL, hex string and long as the train English entry above. The two puts still
        // create two distinct DrawVoiceAsset objects, one for each key.
        target.put("study/train_m/label/english.m4a",
            new DrawVoiceAsset("study/train_m/label/english.m4a", "https://media.example/voice-assets/ff8b762a5001834817251896836/4BQtS2tc96sA.m4a", "998a2821471ddede25c00d6f305d682f", 14757L));
        target.put("study/trainers/label/chinese.m4a",
            new DrawVoiceAsset("study/trainers/label/chinese.m4a", "https://media.example/voice-assets/49e70c085001834817252754795/D0HmCjZGknoA.m4a", "956c99f46a10ba3c5dcc035434a64167", 13924L));
        target.put("study/trainers/label/english.m4a",
            new DrawVoiceAsset("study/trainers/label/english.m4a", "https://media.example/voice-assets/9fb6a4fd5001834818433253266/freOXF6DsYYA.m4a", "02fa84d7b95c1f40533cf427e5e7b9fb", 16729L));
        target.put("study/translate/label/chinese.m4a",
            new DrawVoiceAsset("study/translate/label/chinese.m4a", "https://media.example/voice-assets/88b19dda5001834818436312453/aLRjIDAYzaEA.m4a", "bfd0a85124a6b3fae96a4aaa8b524fdd", 11260L));
        target.put("study/translate/label/english.m4a",
            new DrawVoiceAsset("study/translate/label/english.m4a", "https://media.example/voice-assets/42a8aa465001834818435609862/v2y4tTAf2mwA.m4a", "8d9d758e76c9579fbb7970abb998d902", 19502L));
        target.put("study/transparent/label/chinese.m4a",
            new DrawVoiceAsset("study/transparent/label/chinese.m4a", "https://media.example/voice-assets/03912ed75001834818431173108/KahJ7ZC8rnIA.m4a", "4be4c5335d5c7d1d9f510e3191a99773", 11381L));
        target.put("study/transparent/label/english.m4a",
            new DrawVoiceAsset("study/transparent/label/english.m4a", "https://media.example/voice-assets/86f004285001834818436297770/XVr9lFzAJPkA.m4a", "3d19d8ca8d68d5debcfa218dda409670", 19903L));
        // Same remote file and values as the tour and trip Chinese entries, so all three keys map
        // to assets built from identical arguments.
        target.put("study/travel/label/chinese.m4a",
            new DrawVoiceAsset("study/travel/label/chinese.m4a", "https://media.example/voice-assets/b45478005001834818430084396/1a8FXCrXugwA.m4a", "fd30737ae330840c6795180bde990c41", 10749L));
        target.put("study/travel/label/english.m4a",
            new DrawVoiceAsset("study/travel/label/english.m4a", "https://media.example/voice-assets/3bdf79845001834818435339833/rEgpL7HqacYA.m4a", "b17099b6d1bce5a8bcba0f49b74db337", 13502L));
        // travel_m has its own Chinese clip; only its English entry below copies travel's values,
        // in the same pattern as train_m and trip_m.
        target.put("study/travel_m/label/chinese.m4a",
            new DrawVoiceAsset("study/travel_m/label/chinese.m4a", "https://media.example/voice-assets/09b037555001834817988668932/DeKSVx1HzmoA.m4a", "0b9e45b8cadcdd9ef696fdf347cbe1cb", 12119L));
        target.put("study/travel_m/label/english.m4a",
            new DrawVoiceAsset("study/travel_m/label/english.m4a", "https://media.example/voice-assets/3bdf79845001834818435339833/rEgpL7HqacYA.m4a", "b17099b6d1bce5a8bcba0f49b74db337", 13502L));
        target.put("study/treasure/label/chinese.m4a",
            new DrawVoiceAsset("study/treasure/label/chinese.m4a", "https://media.example/voice-assets/3bec9a7e5001834818435340664/T4LyGeBjKO0A.m4a", "cdbfb239cf43553a993765635e1ff062", 10691L));
        target.put("study/treasure/label/english.m4a",
            new DrawVoiceAsset("study/treasure/label/english.m4a", "https://media.example/voice-assets/e82bd2245001834818434075099/bUXcdtCW1YAA.m4a", "f90ca917ba222b9890acbecde6252160", 15261L));
        target.put("study/treat/label/chinese.m4a",
            new DrawVoiceAsset("study/treat/label/chinese.m4a", "https://media.example/voice-assets/0c67b2705001834818431504121/1He6uffaAT8A.m4a", "0cafe7ef8b9b77e098e8f1de55ce5123", 11014L));
        target.put("study/treat/label/english.m4a",
            new DrawVoiceAsset("study/treat/label/english.m4a", "https://media.example/voice-assets/a43d5e7d5001834818433434571/ypb3fvWPqGcA.m4a", "49044701158f6ca18fc4049240182d17", 14148L));
        target.put("study/tree/label/chinese.m4a",
            new DrawVoiceAsset("study/tree/label/chinese.m4a", "https://media.example/voice-assets/a43bb55b5001834818433431491/xq6T2vsYSa4A.m4a", "f7e63f1eeced275ac5d812b7b2bffb14", 11281L));
        target.put("study/tree/label/english.m4a",
            new DrawVoiceAsset("study/tree/label/english.m4a", "https://media.example/voice-assets/f64d76e25001834818434692902/4reJxh7S2rIA.m4a", "7da0f33d6fbe3f99e0b0a70487d531ce", 13120L));
        // tree_branch uses an underscore while treetop is one word, and both stay distinct from
        // tree. Because '_' sorts before 't', tree_branch is listed ahead of treetop.
        target.put("study/tree_branch/label/chinese.m4a",
            new DrawVoiceAsset("study/tree_branch/label/chinese.m4a", "https://media.example/voice-assets/42b5b9395001834818435610218/PlGviQW1uLMA.m4a", "848246eeb57884aa3489d697a30dddf1", 12155L));
        target.put("study/tree_branch/label/english.m4a",
            new DrawVoiceAsset("study/tree_branch/label/english.m4a", "https://media.example/voice-assets/a92f7c7f5001834818433673343/VVJecpYuf8YA.m4a", "e5ef5c248e4f2433c5e77379ae2f6274", 18168L));
        target.put("study/treetop/label/chinese.m4a",
            new DrawVoiceAsset("study/treetop/label/chinese.m4a", "https://media.example/voice-assets/f379925a5001834818434522551/DwjgBASOfxwA.m4a", "e68fef9b5c4235a6dfacc3c956fced77", 11842L));
        target.put("study/treetop/label/english.m4a",
            new DrawVoiceAsset("study/treetop/label/english.m4a", "https://media.example/voice-assets/0952f20d5001834817988613628/Nj7IDhfCOVMA.m4a", "e510cd5a8a3cd3257c5bf2644c9bfb30", 16888L));
        target.put("study/tremble/label/chinese.m4a",
            new DrawVoiceAsset("study/tremble/label/chinese.m4a", "https://media.example/voice-assets/09b021d25001834817988668416/xueeqvM0G0kA.m4a", "f9e9a63fd28701f8d9282d578627a31d", 11300L));
        target.put("study/tremble/label/english.m4a",
            new DrawVoiceAsset("study/tremble/label/english.m4a", "https://media.example/voice-assets/6087c7bc5001834818432828051/2ACfWUpxAJ4A.m4a", "d48c69b8bf7bb67591a3d5bc1ea67ad4", 15265L));
        target.put("study/triangle/label/chinese.m4a",
            new DrawVoiceAsset("study/triangle/label/chinese.m4a", "https://media.example/voice-assets/dff5d6375001834819492200208/9MylBqnMpVkA.m4a", "f522e3f931a6d4e18b5876c6a3ff4c23", 14069L));
        target.put("study/triangle/label/english.m4a",
            new DrawVoiceAsset("study/triangle/label/english.m4a", "https://media.example/voice-assets/f07282ea5001834819492928147/NG89CL3OWV8A.m4a", "f5b4aaa0c163d364cc9562709129f0da", 18749L));
        target.put("study/triceratops/label/chinese.m4a",
            new DrawVoiceAsset("study/triceratops/label/chinese.m4a", "https://media.example/voice-assets/52ef520b5001834816480494948/4xeo5q5IrN8A.m4a", "61e380f02fa39e63089356474771aa89", 22704L));
        target.put("study/triceratops/label/english.m4a",
            new DrawVoiceAsset("study/triceratops/label/english.m4a", "https://media.example/voice-assets/b1fec5245001834816416793481/yCks1eHsYqAA.m4a", "3c8056fbeced893509054486795189c8", 22519L));
        target.put("study/trick/label/chinese.m4a",
            new DrawVoiceAsset("study/trick/label/chinese.m4a", "https://media.example/voice-assets/09b0a27b5001834817988669199/ay3Udg8367wA.m4a", "5665d76894fc4c63040afbc4e68146ed", 11395L));
        target.put("study/trick/label/english.m4a",
            new DrawVoiceAsset("study/trick/label/english.m4a", "https://media.example/voice-assets/3bdf7e8b5001834818435339993/4vfL6fKcOI4A.m4a", "8db8eb258ee83c63db017a1875ba167b", 13355L));
        target.put("study/tricycle/label/chinese.m4a",
            new DrawVoiceAsset("study/tricycle/label/chinese.m4a", "https://media.example/voice-assets/7cafaca15001834816840824635/F93gF9Ei3MAA.m4a", "815f48e707e92fb02114396497f94e16", 23046L));
        target.put("study/tricycle/label/english.m4a",
            new DrawVoiceAsset("study/tricycle/label/english.m4a", "https://media.example/voice-assets/34cab0e85001834816618778514/oCeO6cRC5ccA.m4a", "e436e1a3a0cebefdc6a475fbeeeb905b", 18162L));
        target.put("study/trillion/label/chinese.m4a",
            new DrawVoiceAsset("study/trillion/label/chinese.m4a", "https://media.example/voice-assets/180fc5c55001834816873124685/bvS96qFEdYYA.m4a", "53471a277b78a7c1089cdf4dad72b9c6", 22599L));
        target.put("study/trillion/label/english.m4a",
            new DrawVoiceAsset("study/trillion/label/english.m4a", "https://media.example/voice-assets/c89b22765001834816872002910/IFHOv6yGqpEA.m4a", "9a50e8d9baf191105bf358769f4f8554", 15379L));
        // The third key sharing the tour Chinese values, so a search for that URL finds tour,
        // travel and trip.
        target.put("study/trip/label/chinese.m4a",
            new DrawVoiceAsset("study/trip/label/chinese.m4a", "https://media.example/voice-assets/b45478005001834818430084396/1a8FXCrXugwA.m4a", "fd30737ae330840c6795180bde990c41", 10749L));
        target.put("study/trip/label/english.m4a",
            new DrawVoiceAsset("study/trip/label/english.m4a", "https://media.example/voice-assets/4579b7ed5001834818435774659/dwNAvcMkcBUA.m4a", "e7e6841e917bae7b39f9840a828b7faa", 12838L));
        // trip_m follows the train_m and travel_m pattern: its Chinese clip is its own, while the
        // English entry below reuses trip's English values.
        target.put("study/trip_m/label/chinese.m4a",
            new DrawVoiceAsset("study/trip_m/label/chinese.m4a", "https://media.example/voice-assets/90316d0b5001834818436685583/nSE1850o1jkA.m4a", "00a80fa6463cbe1b734c75fdaf4524b9", 11179L));
        target.put("study/trip_m/label/english.m4a",
            new DrawVoiceAsset("study/trip_m/label/english.m4a", "https://media.example/voice-assets/4579b7ed5001834818435774659/dwNAvcMkcBUA.m4a", "e7e6841e917bae7b39f9840a828b7faa", 12838L));
        target.put("study/trolleybus/label/chinese.m4a",
            new DrawVoiceAsset("study/trolleybus/label/chinese.m4a", "https://media.example/voice-assets/d55ddb1e5001834816777055051/EIapZPYFsgUA.m4a", "43cd04df80c74933046150bd63c4b9a1", 23031L));
        target.put("study/trolleybus/label/english.m4a",
            new DrawVoiceAsset("study/trolleybus/label/english.m4a", "https://media.example/voice-assets/34da98085001834816618784526/cCJaw5VsPqoA.m4a", "0d3ea2b0eed3e9016f87c57805b53f27", 17239L));
        // tropicalfish is written as one run of letters with no underscore, unlike tug_of_war
        // further on. Callers must use exactly this form in the key.
        target.put("study/tropicalfish/label/chinese.m4a",
            new DrawVoiceAsset("study/tropicalfish/label/chinese.m4a", "https://media.example/voice-assets/6977f1fc5001834816415962026/9EOH3MFJXMMA.m4a", "47b822408e0f38adab0dc2cff96ccf78", 22935L));
        target.put("study/tropicalfish/label/english.m4a",
            new DrawVoiceAsset("study/tropicalfish/label/english.m4a", "https://media.example/voice-assets/afaab4815001834816416695423/4JnItfy5EjIA.m4a", "674a719f632c2e6e0765ec033e0ba6b3", 21624L));
        target.put("study/trousers/label/chinese.m4a",
            new DrawVoiceAsset("study/trousers/label/chinese.m4a", "https://media.example/voice-assets/a920b6465001834818433669507/XhISdXAAgHUA.m4a", "3fc6394bc728d18f5110e35e03959344", 23066L));
        target.put("study/trousers/label/english.m4a",
            new DrawVoiceAsset("study/trousers/label/english.m4a", "https://media.example/voice-assets/f37996ff5001834818434522682/MDSjk79z2SIA.m4a", "17160e55e090d446ad16664e527dce1a", 16952L));
        target.put("study/truck/label/chinese.m4a",
            new DrawVoiceAsset("study/truck/label/chinese.m4a", "https://media.example/voice-assets/da1818285001834816777261197/dqBMXhQNZDkA.m4a", "88a6ecaabfe6dbf0e36e8f97140118b6", 23059L));
        target.put("study/truck/label/english.m4a",
            new DrawVoiceAsset("study/truck/label/english.m4a", "https://media.example/voice-assets/34cb290c5001834816618779094/5U31a1pKaDwA.m4a", "355b4210392db63164ab0b6470307b9e", 12854L));
        target.put("study/trumpet/label/chinese.m4a",
            new DrawVoiceAsset("study/trumpet/label/chinese.m4a", "https://media.example/voice-assets/a58c89c15001834818878301434/N2jZVuGdtgEA.m4a", "ddc2872b14ee886252879033c891f527", 11336L));
        target.put("study/trumpet/label/english.m4a",
            new DrawVoiceAsset("study/trumpet/label/english.m4a", "https://media.example/voice-assets/f5a1f8255001834819101861879/YaSCGVsqXGcA.m4a", "6c22e0867351eb7f13af598f389f08ad", 16737L));
        target.put("study/try/label/chinese.m4a",
            new DrawVoiceAsset("study/try/label/chinese.m4a", "https://media.example/voice-assets/f37997265001834818434522698/oZ8NrQ0gdYsA.m4a", "656fd5d48c87beac12fb1541ec457da1", 11520L));
        target.put("study/try/label/english.m4a",
            new DrawVoiceAsset("study/try/label/english.m4a", "https://media.example/voice-assets/e81a63655001834818434066766/Bpbr34aIkLoA.m4a", "201845598125e42e0f30034b0ede9eba", 13685L));
        // try_on and tug_of_war show that the word segment may hold one or more underscores. The
        // whole segment between study/ and the next slash is the word.
        target.put("study/try_on/label/chinese.m4a",
            new DrawVoiceAsset("study/try_on/label/chinese.m4a", "https://media.example/voice-assets/5777b0595001834818432461037/jChaicZwcNsA.m4a", "66b05b1c55fed6ca265aaa781169f434", 12295L));
        target.put("study/try_on/label/english.m4a",
            new DrawVoiceAsset("study/try_on/label/english.m4a", "https://media.example/voice-assets/44fcb1c25001834818435707670/pSz6pA2ERBEA.m4a", "183a9080329049ddcbf04f288a5a1578", 15521L));
        // Every key is lower case, including tuesday. String keys in a map are case-sensitive, so
        // Tuesday in a caller's path would not match.
        target.put("study/tuesday/label/chinese.m4a",
            new DrawVoiceAsset("study/tuesday/label/chinese.m4a", "https://media.example/voice-assets/52ada7235001834818432249592/maURaxkMFeUA.m4a", "3a0a285892ffc26bfd8fafa2f3fbcb6b", 12793L));
        target.put("study/tuesday/label/english.m4a",
            new DrawVoiceAsset("study/tuesday/label/english.m4a", "https://media.example/voice-assets/46b3d33c5001834818490411644/zWnJVbjGTZcA.m4a", "71ed6016436de79fae03dcfe0d800ad6", 16965L));
        target.put("study/tug_of_war/label/chinese.m4a",
            new DrawVoiceAsset("study/tug_of_war/label/chinese.m4a", "https://media.example/voice-assets/4bcbbfa15001834818490673270/PoFLtZrWtu4A.m4a", "569d800f0c049cf8008d2773b51cab83", 11335L));
        target.put("study/tug_of_war/label/english.m4a",
            new DrawVoiceAsset("study/tug_of_war/label/english.m4a", "https://media.example/voice-assets/a254265c5001834818433393008/UANwWaPdapsA.m4a", "a94f8a7ec8ca5c3bafac56d1cf583b9c", 18287L));
        // This is the last word in the sequence, so a word sorting after tulip would go after the
        // English entry below. If a later put in this method reused an existing key, it would
        // silently replace the earlier value, since put overwrites rather than rejecting
        // duplicates.
        target.put("study/tulip/label/chinese.m4a",
            new DrawVoiceAsset("study/tulip/label/chinese.m4a", "https://media.example/voice-assets/03827ae85001834818431169768/rtSuQ4WAj3oA.m4a", "b2c72c291b3fc978951ddef6dff6d04e", 13282L));
        // After this final put the method ends. No count or success flag is returned, so callers
        // that need to confirm registration must inspect target.
        target.put("study/tulip/label/english.m4a",
            new DrawVoiceAsset("study/tulip/label/english.m4a", "https://media.example/voice-assets/3bdedc035001834818435338428/3A84UXJFQboA.m4a", "bfb467b5e6cbe06ba17469139b2cc472", 14566L));
    }
}
