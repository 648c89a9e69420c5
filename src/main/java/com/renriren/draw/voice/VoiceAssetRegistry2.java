/*
 * Fills a map supplied by the caller with fixed voice-clip records. There is one English and one
 * Chinese label clip for each of fifty study entries, running in ASCII order from "shine" to
 * "sing". The single static method makes one hundred put calls in a row and keeps no state of its
 * own, so the map it is handed is the only thing it changes. Each key has the form
 * study/<word>/label/<language>.m4a and is also passed as the first DrawVoiceAsset argument, so a
 * lookup by path yields a record naming that same path. Several variant entries reuse another
 * entry's clip by repeating its other three arguments exactly.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final with no fields, so only code in com.renriren.draw.voice can call
 * registerAssets, and no subclass can add to or alter the set of entries.
 */
final class VoiceAssetRegistry2 {
    /**
     * With the only constructor private, no instance can be made outside the class, and all use
     * goes through the static method.
     */
    private VoiceAssetRegistry2() {}

    // Adds the remote voice clips, keyed by their local asset path.
    static void registerAssets(Map<String, DrawVoiceAsset> map) {
        // The map is used as given, and nothing is rolled back. A null argument fails here with a
        // NullPointerException before any entry is added. A map that rejects put, such as one from
        // Map.of or Collections.unmodifiableMap, throws an UnsupportedOperationException on this
        // first call. If a later put throws, the entries already added stay in the map.
        map.put("study/shine/label/chinese.m4a", new DrawVoiceAsset("study/shine/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3bee25bc5001834818435343038/FkPnnoStt4YA.m4a", "1037c2fb19601543e7b1d6c66787890a", 11947));
        // Each entry adds its Chinese line first and its English line second. Only the word
        // segment and the language file name change between keys; the study/ prefix, the label/
        // segment and the .m4a suffix stay fixed.
        map.put("study/shine/label/english.m4a", new DrawVoiceAsset("study/shine/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/42b6dae15001834818435612449/VIOdFBkl5HMA.m4a", "b7dba7649b1a89cac9ccc722ba82d457", 15410));
        // Lines follow ASCII order of the word segment, and an underscore variant comes right
        // after its base word because '_' sorts before lowercase letters. This order is layout
        // only: each put stands alone, a HashMap ignores it, and only an insertion-ordered map
        // such as LinkedHashMap would keep this sequence.
        map.put("study/shining/label/chinese.m4a", new DrawVoiceAsset("study/shining/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/50317e775001834818432124183/ySzncYAYsrgA.m4a", "c13721f60b98b79be3a9d1448f4c5eda", 15332));
        map.put("study/shining/label/english.m4a", new DrawVoiceAsset("study/shining/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/578b033a5001834818432473800/WqFaNbcjmPYA.m4a", "c5fb7c88f78efe0705738768bc18d4ef", 16077));
        map.put("study/ship/label/chinese.m4a", new DrawVoiceAsset("study/ship/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a2457f2c5001834818433389964/M7Ajcah1aSQA.m4a", "159564ef402071bea81fc0db40c36efb", 8904));
        // This English record is stored twice. The ship_m English line below repeats its URL and
        // both trailing arguments exactly, so replacing this clip means editing both lines to keep
        // them in step.
        map.put("study/ship/label/english.m4a", new DrawVoiceAsset("study/ship/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b9104c9b5001834818430293173/W56A6CUw9UEA.m4a", "fab6b63323ad083649c231ece719d744", 12658));
        // In this method, every variant with an _m suffix has its own Chinese clip, different from
        // the base word's. Its English line repeats the base word's English record instead.
        map.put("study/ship_m/label/chinese.m4a", new DrawVoiceAsset("study/ship_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e82b5f405001834818434074690/A5Ak6Yt85KEA.m4a", "683ad7ec64c85afb42a2861b4defb6cd", 12267));
        // A new DrawVoiceAsset is built here even though its arguments equal those on the ship
        // English line, so the map holds two separate objects with the same contents. Nothing in
        // this method compares them, so it does not depend on how DrawVoiceAsset defines equality.
        map.put("study/ship_m/label/english.m4a", new DrawVoiceAsset("study/ship_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b9104c9b5001834818430293173/W56A6CUw9UEA.m4a", "fab6b63323ad083649c231ece719d744", 12658));
        map.put("study/shirt/label/chinese.m4a", new DrawVoiceAsset("study/shirt/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ef2302d65001834817251182522/oLMG0m7ECBoA.m4a", "b2d3d50543ff9ffd6b85f9f8452c5cbb", 22813));
        map.put("study/shirt/label/english.m4a", new DrawVoiceAsset("study/shirt/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b280c2065001834817250889750/pgOA3ena9h4A.m4a", "a78ba9f7bd4a300b7f5384f97ff7ee28", 14905));
        // Every URL in the method shares the same scheme, host and first path segment, and only
        // the last two segments differ. Serving the clips from elsewhere therefore means rewriting
        // that prefix on all one hundred lines.
        map.put("study/shiver/label/chinese.m4a", new DrawVoiceAsset("study/shiver/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952e5085001834817988613308/5KqaBNqq4PgA.m4a", "c574e944c1d7fb8049ca30e7f5587804", 23015));
        map.put("study/shiver/label/english.m4a", new DrawVoiceAsset("study/shiver/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c9c57795001834818431531175/xwoauIC7amEA.m4a", "ac6d6d68b54367425f856992b3d72bc0", 13734));
        // The key and the first constructor argument are kept identical by hand, and neither is
        // derived from the other. A typo in just one of them files a record under a key that
        // differs from the path the record itself holds.
        map.put("study/shock/label/chinese.m4a", new DrawVoiceAsset("study/shock/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a8b0d4b75001834818433603405/VwdbXcKgM7MA.m4a", "07f15b5e180e48a74615953cd7e12b29", 11594));
        map.put("study/shock/label/english.m4a", new DrawVoiceAsset("study/shock/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a91f896a5001834818433667099/KnZKLBEaR1cA.m4a", "c6ae50b6364b7e4f9a24ae6ecd78d488", 12368));
        // To add an entry, append a Chinese and an English line in this same shape. A key that
        // repeats an existing one silently replaces the earlier value, because the previous value
        // that Map.put returns is discarded here.
        map.put("study/shoe/label/chinese.m4a", new DrawVoiceAsset("study/shoe/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/05be13995001834816122472239/DKgDGl41qn4A.m4a", "70b5ee7a54376ddb3993a1159e0e8bb1", 11505));
        map.put("study/shoe/label/english.m4a", new DrawVoiceAsset("study/shoe/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a118afff5001834816117736085/pr16qzCBVBQA.m4a", "39bc5c8abc5948d32e2036a8f41d268b", 12565));
        // This Chinese record is reused verbatim by the shopping Chinese line below. Unlike the _m
        // variants, that sharing is on the Chinese side rather than the English side.
        map.put("study/shop/label/chinese.m4a", new DrawVoiceAsset("study/shop/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0cd6e7ff5001834818489301803/DMdsEj5DB3EA.m4a", "acaba5eb2dd9fadc3deedbbd5655b9d0", 11013));
        map.put("study/shop/label/english.m4a", new DrawVoiceAsset("study/shop/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/609740a35001834818432833791/F4X0e8f2dLYA.m4a", "979586febd0a12408c65f54c2047a7d5", 12280));
        // The Chinese clip for shop_m has a URL of its own, distinct from the shop Chinese line
        // two entries above. This follows the _m pattern.
        map.put("study/shop_m/label/chinese.m4a", new DrawVoiceAsset("study/shop_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/609616605001834818432831358/YLqoycQuWhMA.m4a", "6dcbdeae788a806fb3878d7f41eef18a", 11187));
        // This repeats the shop English record exactly, which is the second case of an _m variant
        // borrowing its base word's English clip.
        map.put("study/shop_m/label/english.m4a", new DrawVoiceAsset("study/shop_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/609740a35001834818432833791/F4X0e8f2dLYA.m4a", "979586febd0a12408c65f54c2047a7d5", 12280));
        // These are the same four arguments as the shop Chinese line apart from the path. So the
        // key study/shopping/label/chinese.m4a and its shop counterpart resolve to records with
        // equal URLs.
        map.put("study/shopping/label/chinese.m4a", new DrawVoiceAsset("study/shopping/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0cd6e7ff5001834818489301803/DMdsEj5DB3EA.m4a", "acaba5eb2dd9fadc3deedbbd5655b9d0", 11013));
        map.put("study/shopping/label/english.m4a", new DrawVoiceAsset("study/shopping/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f18fcf225001834818434480088/FUL5WVusWZ0A.m4a", "c751320a0eff1def45dc59c066e39a81", 14292));
        // Labels of more than one word use an underscore in the path segment, as do show_off,
        // sigh_with_emotion and silk_ribbon. Each of these four has both clips of its own and
        // shares none with its first word.
        map.put("study/shopping_centre/label/chinese.m4a", new DrawVoiceAsset("study/shopping_centre/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a244cffe5001834818433388105/EjOzUOSBa4MA.m4a", "0e9ab701d7127e8a263e084743acfe90", 14681));
        map.put("study/shopping_centre/label/english.m4a", new DrawVoiceAsset("study/shopping_centre/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f18fd2955001834818434480120/6AbB4XYSYUUA.m4a", "1bcec12de5dd1ddc0a9f07c06d399014", 21562));
        // short, shorter and shorts are separate keys with separate clips. Map lookup matches
        // whole strings, so a path under study/short/ never resolves to the records of the longer
        // words.
        map.put("study/short/label/chinese.m4a", new DrawVoiceAsset("study/short/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/54ba64fc5001834818432309372/MAauIZFtAWQA.m4a", "5b236016afc7826f28324e07157b238b", 12400));
        map.put("study/short/label/english.m4a", new DrawVoiceAsset("study/short/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f36ac3c25001834818434518527/7U3H2ltWzTwA.m4a", "70ff41084ae6dca931624a2d7163e4c7", 13963));
        map.put("study/shorter/label/chinese.m4a", new DrawVoiceAsset("study/shorter/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3ba917265001834818435309289/pKSE3B7wlbMA.m4a", "4a7d542e2b34aef0e6f3c6935c3c3677", 12591));
        map.put("study/shorter/label/english.m4a", new DrawVoiceAsset("study/shorter/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/502f54d35001834818432120336/SeHFdsLozZUA.m4a", "0a5b46d7574910b17755d6c4264ee68e", 15884));
        map.put("study/shorts/label/chinese.m4a", new DrawVoiceAsset("study/shorts/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bb1fd6d65001834816620812091/trfpAzEgrzgA.m4a", "e5e48eea7f443809cfec9562e2e226ae", 11166));
        map.put("study/shorts/label/english.m4a", new DrawVoiceAsset("study/shorts/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/39b5ea1d5001834817252072098/qKo6EtQ2y4sA.m4a", "b4b09d50c73c32de17ecaf48650424e9", 16262));
        map.put("study/should/label/chinese.m4a", new DrawVoiceAsset("study/should/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a2457f6a5001834818433389980/PcJHgFKi39EA.m4a", "a6f6a8163a355035720f8d7a105a57e6", 11110));
        map.put("study/should/label/english.m4a", new DrawVoiceAsset("study/should/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52abfcd65001834818432246420/pQw2zL6QERMA.m4a", "963f619a0af060bf7e3db1485e21570c", 12373));
        map.put("study/shoulder/label/chinese.m4a", new DrawVoiceAsset("study/shoulder/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f14a3b5e5001834818434445434/EMVXDbHT9TQA.m4a", "91f42fee7e9580657f0caaaceaec06ce", 11071));
        map.put("study/shoulder/label/english.m4a", new DrawVoiceAsset("study/shoulder/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/88a1a6215001834818436306079/PyoS3jYwOTsA.m4a", "e587501276aa295ea8deafd32ebcc378", 15825));
        // This English record is the most shared one in the method. shout_m, shout_mm and
        // shout_mmm each repeat it, so four keys map to records with the same URL and the same
        // trailing arguments.
        map.put("study/shout/label/chinese.m4a", new DrawVoiceAsset("study/shout/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea90f6c15001834818434181575/PgGKkygVLAYA.m4a", "918b53b1c256e5e762e0fc791ca6f201", 11462));
        map.put("study/shout/label/english.m4a", new DrawVoiceAsset("study/shout/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952ff945001834817988613986/zFJObAeoGAsA.m4a", "5144073bfa852e84e974fd914fa83eb9", 14395));
        // shout_m keeps the _m pattern: its Chinese URL is new, and its English line on the next
        // line is the shout record again.
        map.put("study/shout_m/label/chinese.m4a", new DrawVoiceAsset("study/shout_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3fdac8a45001834818490135946/bLE3yqcbCa4A.m4a", "a6f66cb056fc01b068278f5816149b9b", 10849));
        map.put("study/shout_m/label/english.m4a", new DrawVoiceAsset("study/shout_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952ff945001834817988613986/zFJObAeoGAsA.m4a", "5144073bfa852e84e974fd914fa83eb9", 14395));
        // The shout_mm and shout_mmm pairs follow the same pattern. Each has a Chinese clip of its
        // own, and each English line repeats the shout English record, so editing that clip means
        // changing four lines.
        map.put("study/shout_mm/label/chinese.m4a", new DrawVoiceAsset("study/shout_mm/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15df7e595001834818431922531/jAQWLiFzgtwA.m4a", "6dd3f2745462fead453fb46796ed6b1b", 11161));
        map.put("study/shout_mm/label/english.m4a", new DrawVoiceAsset("study/shout_mm/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952ff945001834817988613986/zFJObAeoGAsA.m4a", "5144073bfa852e84e974fd914fa83eb9", 14395));
        map.put("study/shout_mmm/label/chinese.m4a", new DrawVoiceAsset("study/shout_mmm/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09af8d0e5001834817988667224/hXBI5x6vI7YA.m4a", "09166857e43c1240c0cd9e1ad649dde5", 10799));
        map.put("study/shout_mmm/label/english.m4a", new DrawVoiceAsset("study/shout_mmm/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0952ff945001834817988613986/zFJObAeoGAsA.m4a", "5144073bfa852e84e974fd914fa83eb9", 14395));
        map.put("study/shovel/label/chinese.m4a", new DrawVoiceAsset("study/shovel/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/190103ee5001834818489874812/3lAeAKW8OMgA.m4a", "11ed1ceec0930e2a248a20ccffe8b673", 10900));
        map.put("study/shovel/label/english.m4a", new DrawVoiceAsset("study/shovel/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6097443e5001834818432833840/GWx3TwrRwFwA.m4a", "0fa77a86ee87234aeccf991869e7fb3b", 14012));
        map.put("study/show/label/chinese.m4a", new DrawVoiceAsset("study/show/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0b2866705001834818489298553/8tvrC8v7TAAA.m4a", "01359f1e1674962eb695e9173def0422", 11411));
        // The show English record is reused by show_m two lines below. show_off, in contrast, has
        // an English record of its own.
        map.put("study/show/label/english.m4a", new DrawVoiceAsset("study/show/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0ab846865001834818431499940/RnqtCXdL79MA.m4a", "5f54d06367122d0fd427f603259572bc", 13587));
        map.put("study/show_m/label/chinese.m4a", new DrawVoiceAsset("study/show_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52e2c23e5001834818432277064/K8hta7kS1QYA.m4a", "87b83b3e8143dfd8d69c44dac2e0ffc8", 11678));
        // This repeats the show English line. It is the fifth word whose _m variant borrows the
        // base English clip, after ship, shop and shout, and the last is simple_m further down.
        map.put("study/show_m/label/english.m4a", new DrawVoiceAsset("study/show_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0ab846865001834818431499940/RnqtCXdL79MA.m4a", "5f54d06367122d0fd427f603259572bc", 13587));
        // show_off sorts before shower because '_' precedes 'e' in ASCII. The sort order of keys
        // has no effect on lookup; it only keeps this list ordered.
        map.put("study/show_off/label/chinese.m4a", new DrawVoiceAsset("study/show_off/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3fdb47c05001834818490136608/Shp0jF1dI6oA.m4a", "3713f67997d4bc388aaa6d318a649a5c", 11903));
        map.put("study/show_off/label/english.m4a", new DrawVoiceAsset("study/show_off/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a7013ec35001834818433598260/quJLHe1yQlYA.m4a", "884a797310df06861077a791ae1d53ba", 15970));
        map.put("study/shower/label/chinese.m4a", new DrawVoiceAsset("study/shower/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f63d90af5001834818434686966/7bB5SdLtzIYA.m4a", "23de101f7e1b399b1e52850e6b3b9bd2", 10818));
        map.put("study/shower/label/english.m4a", new DrawVoiceAsset("study/shower/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09ae8dcf5001834817988665821/gOa4u2shAcAA.m4a", "26644fbe2d0cf09b0a9fbdb4f524ba40", 15227));
        map.put("study/shrink/label/chinese.m4a", new DrawVoiceAsset("study/shrink/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52bacaf65001834818432250416/BXmY1Nqj57oA.m4a", "6c07a6ade6d18a41c25dacf12e90c3a3", 12046));
        map.put("study/shrink/label/english.m4a", new DrawVoiceAsset("study/shrink/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f36a2a9a5001834818434517223/lWLWUV4bA64A.m4a", "3dc6a2adced7791ca0ba6af8e44f697b", 14600));
        map.put("study/shrug/label/chinese.m4a", new DrawVoiceAsset("study/shrug/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/44fc0b7a5001834818435706042/IUCyRcxkK5kA.m4a", "2786f7f0cfc0ba348dce084f635a23bb", 11422));
        map.put("study/shrug/label/english.m4a", new DrawVoiceAsset("study/shrug/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/07f3b3135001834818431334312/C6WwS41mw0cA.m4a", "cdf3ec02bd6c06764fad4260d806d69a", 13832));
        // shuttle and shuttlecock are unrelated keys for the map, even though one word is the
        // start of the other. Each has a Chinese and an English record of its own.
        map.put("study/shuttle/label/chinese.m4a", new DrawVoiceAsset("study/shuttle/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6097ae395001834818432834015/1RH0DaoylScA.m4a", "88bf446bc8ecbdcf42194491ce4a4b56", 11531));
        map.put("study/shuttle/label/english.m4a", new DrawVoiceAsset("study/shuttle/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9fa75bc25001834818433248690/7fnZrf9aTKUA.m4a", "e6549b72d9f21947a6dc3626e06dbd2d", 14813));
        map.put("study/shuttlecock/label/chinese.m4a", new DrawVoiceAsset("study/shuttlecock/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c658d725001834818431500406/zFFtX0ieHoEA.m4a", "050fc4e6b8d15fddd3e9342e0694144a", 22667));
        map.put("study/shuttlecock/label/english.m4a", new DrawVoiceAsset("study/shuttlecock/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/577b9be25001834818432468507/uA3rpd7a9DkA.m4a", "5880cbccbf9b369893b5df8ee70f23c7", 18577));
        map.put("study/shy/label/chinese.m4a", new DrawVoiceAsset("study/shy/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/502f59105001834818432120432/9Y9N2838C8MA.m4a", "055b4faa6497922313302ad98ef1a710", 13331));
        map.put("study/shy/label/english.m4a", new DrawVoiceAsset("study/shy/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a701544e5001834818433598784/wYAF1iNaOqgA.m4a", "74109dfaa1aedc7d659c7dfe91b84f31", 13574));
        map.put("study/sick/label/chinese.m4a", new DrawVoiceAsset("study/sick/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/40aaa1075001834818435553478/VDq0fORNkJwA.m4a", "e9ab73648148928e0d9f017e121c914c", 22960));
        map.put("study/sick/label/english.m4a", new DrawVoiceAsset("study/sick/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea8212785001834818434177012/qV9Mkzj13F8A.m4a", "4d8afcc88a761018aaec99388ce525f8", 13133));
        map.put("study/side/label/chinese.m4a", new DrawVoiceAsset("study/side/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f36a2ec05001834818434517319/Aa2oKNStrfUA.m4a", "3df437ac960e57e267164d1016e9ca44", 11322));
        map.put("study/side/label/english.m4a", new DrawVoiceAsset("study/side/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15df82e45001834818431922659/7vAjVJ1n5yEA.m4a", "a3653caffe90bcccf4be613139085428", 14908));
        map.put("study/sieve/label/chinese.m4a", new DrawVoiceAsset("study/sieve/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/578b6ea35001834818432474088/MiFXnbAMCR8A.m4a", "56d3c1fba9cc52e7a537ca23775b905f", 11798));
        map.put("study/sieve/label/english.m4a", new DrawVoiceAsset("study/sieve/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a7013a025001834818433598124/1e7m9FmM31AA.m4a", "416893661f052016530fe105e1a0c3b6", 13797));
        map.put("study/sigh/label/chinese.m4a", new DrawVoiceAsset("study/sigh/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/88a1aa9c5001834818436306191/FY77BWf9X58A.m4a", "e9a7175f185b29dfa7aeac1794f30c47", 12072));
        map.put("study/sigh/label/english.m4a", new DrawVoiceAsset("study/sigh/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a9202ec95001834818433668655/eNDANFblabkA.m4a", "2082b3566322919e212d4315cd9499b8", 14663));
        // The longest word segment in the method, sigh_with_emotion, needs no escaping, because
        // the key is a plain string and only the caller gives it meaning as a path.
        map.put("study/sigh_with_emotion/label/chinese.m4a", new DrawVoiceAsset("study/sigh_with_emotion/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0cd76ce65001834818489302683/kOKXM2quzIQA.m4a", "5add04e3332db083bde5b5a0c3687885", 11655));
        map.put("study/sigh_with_emotion/label/english.m4a", new DrawVoiceAsset("study/sigh_with_emotion/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3fdbbf1b5001834818490137125/VDaOkyd7524A.m4a", "9bf1f9c523ef4448f017c7cbce05b629", 24310));
        map.put("study/sign/label/chinese.m4a", new DrawVoiceAsset("study/sign/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/42f062625001834818435648180/sX9GC0sd0QUA.m4a", "86d37aa7129f75b48533ad4f460b965c", 11168));
        map.put("study/sign/label/english.m4a", new DrawVoiceAsset("study/sign/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0ab828e75001834818431499257/orqSTwUlGY0A.m4a", "e5533d4f269cac5c91d6ac9d307bceda", 14055));
        map.put("study/signboard/label/chinese.m4a", new DrawVoiceAsset("study/signboard/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a42d88465001834818433428955/S7yfjFExtdIA.m4a", "7f22ec5185e973665ee8457dd9845ab5", 11601));
        map.put("study/signboard/label/english.m4a", new DrawVoiceAsset("study/signboard/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0ab829255001834818431499273/9BeltXTx4EoA.m4a", "eb06ac16bfb2e921559f9b7b09c42b83", 17604));
        map.put("study/silent/label/chinese.m4a", new DrawVoiceAsset("study/silent/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/42b5be5c5001834818435610383/SxuDroxQpTYA.m4a", "8c68ab103c87fe9cec4c58aba9df4cf9", 11519));
        map.put("study/silent/label/english.m4a", new DrawVoiceAsset("study/silent/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea9292c15001834818434184329/aMayoCmfjtAA.m4a", "7bb4216578c8c83f36e180d2a8ffb21f", 16304));
        map.put("study/silk/label/chinese.m4a", new DrawVoiceAsset("study/silk/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0c6591d65001834818431500518/MPLckQnOJIsA.m4a", "50b6600525199fdc2c213dc09fe0d992", 22722));
        map.put("study/silk/label/english.m4a", new DrawVoiceAsset("study/silk/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/161658e65001834818431953666/jU1MkLasCZkA.m4a", "501e333b49340dde8d527e25deee6907", 13666));
        // silk_ribbon sits between silk and silkworm because '_' sorts before 'w'. All three have
        // unshared records.
        map.put("study/silk_ribbon/label/chinese.m4a", new DrawVoiceAsset("study/silk_ribbon/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a70146c15001834818433598420/WCTPs3RT7OgA.m4a", "b37388ec6c234bbeed22407915a0704a", 11780));
        map.put("study/silk_ribbon/label/english.m4a", new DrawVoiceAsset("study/silk_ribbon/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09bdd3b25001834817988670369/cFAasC0Svp8A.m4a", "67ee447cec4d27578f989319ff2557f0", 19275));
        map.put("study/silkworm/label/chinese.m4a", new DrawVoiceAsset("study/silkworm/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/15e017835001834818431923837/ZKfSyl3f9RgA.m4a", "112294d1d0868b4b816c1080d8611720", 12826));
        map.put("study/silkworm/label/english.m4a", new DrawVoiceAsset("study/silkworm/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52bacfd65001834818432250560/A3Q7WeawZqMA.m4a", "483bdd95403f0c2b8b26676447f960f8", 18901));
        // Every trailing integer argument in the method is a positive literal that is passed
        // through to DrawVoiceAsset unchanged, and no bound or consistency check is made on it
        // here.
        map.put("study/silly/label/chinese.m4a", new DrawVoiceAsset("study/silly/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/577b03a75001834818432467279/RuFnOoHp3b8A.m4a", "2bbc79f87dc959c186b029b426357432", 15100));
        map.put("study/silly/label/english.m4a", new DrawVoiceAsset("study/silly/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b910d8b95001834818430294152/3jSl7SrUQ3AA.m4a", "405a2d377cf47e5b36268ca79448582a", 13265));
        map.put("study/silver/label/chinese.m4a", new DrawVoiceAsset("study/silver/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a7015c8a5001834818433598960/RValp6bU7JYA.m4a", "3e324fe141174a4a832b65073531a43e", 11610));
        map.put("study/silver/label/english.m4a", new DrawVoiceAsset("study/silver/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3bdd435d5001834818435335704/ugaEU1y0A3UA.m4a", "a2eaff83b1ee0901c1de570fcc24796f", 15460));
        map.put("study/simple/label/chinese.m4a", new DrawVoiceAsset("study/simple/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ea9103885001834818434181879/PkBuoaHBnMEA.m4a", "b57fc3764484c4707fc71dac4e5c0700", 22544));
        map.put("study/simple/label/english.m4a", new DrawVoiceAsset("study/simple/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f14933635001834818434443819/qfGvADbH2YQA.m4a", "ab87f74d767a8145a1b14e02ab0de21e", 14634));
        // simple_m is the last _m variant: a Chinese clip of its own and, on the next line, the
        // simple English record repeated.
        map.put("study/simple_m/label/chinese.m4a", new DrawVoiceAsset("study/simple_m/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/900e61095001834818436667842/hPEUEMOzHZgA.m4a", "65810eb5e465f166f2a8e1e1a2e29c11", 11007));
        // With this line the shared records come to eight repeats across the method: ship_m,
        // shop_m, show_m and simple_m English, shopping Chinese, and the three shout variant
        // English lines. That leaves 92 distinct URLs behind 100 keys.
        map.put("study/simple_m/label/english.m4a", new DrawVoiceAsset("study/simple_m/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f14933635001834818434443819/qfGvADbH2YQA.m4a", "ab87f74d767a8145a1b14e02ab0de21e", 14634));
        map.put("study/since/label/chinese.m4a", new DrawVoiceAsset("study/since/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a254b7e65001834818433394179/tkCGs3ZZiBwA.m4a", "8e96411e4be2e4ff4390b30e51016feb", 22627));
        map.put("study/since/label/english.m4a", new DrawVoiceAsset("study/since/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6097af1b5001834818432834080/hM0ylWxZbiAA.m4a", "e79b2d00f437c857e29aec8776736092", 13979));
        map.put("study/sincere/label/chinese.m4a", new DrawVoiceAsset("study/sincere/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a244ee685001834818433388853/Zb9XdaUlJ28A.m4a", "7d1f45948d13730e8ff0451eb4d7bc32", 12029));
        map.put("study/sincere/label/english.m4a", new DrawVoiceAsset("study/sincere/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0b28fbb85001834818489299785/O8apkUHpElQA.m4a", "7ac4b6c4bd3e043252f4be74ea38f135", 16812));
        // sincere and sincerely follow the same rule as short and shorter: whole-string keys, so
        // each resolves only to its own pair of records.
        map.put("study/sincerely/label/chinese.m4a", new DrawVoiceAsset("study/sincerely/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/63108d645001834818432953483/J1tieaKZaJQA.m4a", "5e61f2fc3b2095e2dc55a97b829e90ac", 11073));
        map.put("study/sincerely/label/english.m4a", new DrawVoiceAsset("study/sincerely/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/52bd8cfe5001834818432255509/w44iA3tpGxoA.m4a", "3a38010627189bf52a957342b801add1", 16935));
        map.put("study/sing/label/chinese.m4a", new DrawVoiceAsset("study/sing/label/chinese.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a8b0e1bc5001834818433603725/fNhY6CqMV8YA.m4a", "95c51b9a639d40ee19afbcaa1f1c8c3d", 11396));
        // This is the last of the hundred puts. An empty map passed in holds 100 entries on
        // return. Calling the method again on the same map still leaves 100, since every key is
        // replaced rather than added a second time.
        map.put("study/sing/label/english.m4a", new DrawVoiceAsset("study/sing/label/english.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e82b631e5001834818434074760/Aj5Dy84qyEEA.m4a", "6f8947f995ab7950c8cf4837f395df88", 12702));
    }
}
