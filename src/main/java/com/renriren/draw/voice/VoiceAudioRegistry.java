/*
 * Fills a map that the caller supplies with study audio descriptors, so the caller owns the table
 * and this class keeps no state of its own. Each of the seventy puts uses a key of the form
 * study/<topic>/label/chinese.m4a or study/<topic>/label/english.m4a, covering thirty-five topics
 * in two languages. Each put passes that same key as the asset's first constructor argument,
 * followed by an https URL to an .m4a file, a 32-character hex string and a long value. Some keys
 * carry identical asset values, so the table holds more keys than distinct files.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Static holder for the study audio table. It is package-private, so only code in
 * com.renriren.draw.voice can call it.
 */
final class VoiceAudioRegistry {

    /**
     * The private constructor and the final class together mean no instance can be made and no
     * subclass declared. Callers reach the table only through the static method, which needs no
     * setup before it is called.
     */
    private VoiceAudioRegistry() {
    }

    /**
     * Adds entries with Map.put, so v must be non-null and must accept puts. A null argument fails
     * with NullPointerException, and an unmodifiable map throws UnsupportedOperationException, on
     * the first put. Entries already in v under the same keys are replaced, and the old values
     * that put returns are dropped. All seventy keys here differ, so no put in this method
     * overwrites another. An empty map ends with 70 entries. A map that already held
     * study/zoo/label/english.m4a grows by only 69.
     */
    static void addStudyAudioEntries(Map<String, DrawVoiceAsset> v) {
        // In every put the key and the asset's first argument are written out separately and match
        // character for character. Nothing derives one from the other, so renaming an entry means
        // editing both strings.
        v.put("study/wrong_m/label/chinese.m4a", new DrawVoiceAsset("study/wrong_m/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a21f87425001834818433366185/jE8AoaaOfKAA.m4a", "013a2d62b8ebd52e9f27ffa7e3a13d55", 10423L) );
        v.put("study/wrong_m/label/english.m4a", new DrawVoiceAsset("study/wrong_m/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f36ac39a5001834818434518510/hJaSobkuaG8A.m4a", "596cad00068502edaefe7c003cf7c6c5", 12437L) );
        // The wrong_mm pair repeats the wrong_m pair's URL, hex string and long value exactly
        // (10423 for chinese, 12437 for english), so both keys give assets with equal data. Each
        // put still builds its own DrawVoiceAsset, so the entries are separate objects with equal
        // values, not one shared instance. Changing the file for one key leaves the other key
        // unchanged.
        v.put("study/wrong_mm/label/chinese.m4a", new DrawVoiceAsset("study/wrong_mm/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a21f87425001834818433366185/jE8AoaaOfKAA.m4a", "013a2d62b8ebd52e9f27ffa7e3a13d55", 10423L) );
        v.put("study/wrong_mm/label/english.m4a", new DrawVoiceAsset("study/wrong_mm/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f36ac39a5001834818434518510/hJaSobkuaG8A.m4a", "596cad00068502edaefe7c003cf7c6c5", 12437L) );
        // From here on most topics give chinese and english different URLs, hex strings and long
        // values. For example, wronged uses 11415 for chinese and 15170 for english.
        v.put("study/wronged/label/chinese.m4a", new DrawVoiceAsset("study/wronged/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/03901ab85001834818431171237/NwjOCgDAADMA.m4a", "b9e532f7f1ce0decd00114e9f3af53ae", 11415L) );
        v.put("study/wronged/label/english.m4a", new DrawVoiceAsset("study/wronged/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09aefd115001834817988666174/w0A16FWGrJ4A.m4a", "f5c2059997265a3d0155f37475491343", 15170L) );
        // The x_b chinese entry has the same URL, hex string and 22688 value as the chinese
        // entries of x_s, y_b, y_s, z_b and z_s. Six keys therefore point at one file. Among those
        // six topics, x_b, x_s, y_b and y_s each have an english entry of their own.
        v.put("study/x_b/label/chinese.m4a", new DrawVoiceAsset("study/x_b/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L) );
        v.put("study/x_b/label/english.m4a", new DrawVoiceAsset("study/x_b/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b8dbcefb5001834816620720818/WrjbJWa42ekA.m4a", "8bf5d0d5b7c19c1fb15c04c084267d99", 14116L) );
        v.put("study/x_ray/label/chinese.m4a", new DrawVoiceAsset("study/x_ray/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f369af5e5001834818434516633/qvdLzRBvF08A.m4a", "52497255349ce3d3c2cfad70364812c9", 13070L) );
        v.put("study/x_ray/label/english.m4a", new DrawVoiceAsset("study/x_ray/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f63d72665001834818434686228/45QzDwaFoAsA.m4a", "abbd62f847c5a065cbe35456656f6a92", 16711L) );
        // x_s chinese again repeats the 22688 file, while its english entry (14049) differs from
        // x_b's english entry (14116). Two topics can share one language and still differ in the
        // other.
        v.put("study/x_s/label/chinese.m4a", new DrawVoiceAsset("study/x_s/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L) );
        v.put("study/x_s/label/english.m4a", new DrawVoiceAsset("study/x_s/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ee0188f65001834816417002753/6HbuNx2ls1QA.m4a", "24f6cb227ac4ffddcea54f4214f8bf41", 14049L) );
        // Keys go in plain character order, where an underscore sorts before lowercase letters:
        // x_b, x_ray, x_s, then xiangyang. The order has no effect on a HashMap. It becomes
        // iteration order in a LinkedHashMap, and a TreeMap re-sorts by key anyway.
        v.put("study/xiangyang/label/chinese.m4a", new DrawVoiceAsset("study/xiangyang/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f3799a5e5001834818434522717/XAaELm2La3YA.m4a", "fd31248b4fc7689f11f1536a18adb130", 12233L) );
        v.put("study/xiangyang/label/english.m4a", new DrawVoiceAsset("study/xiangyang/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0390b37a5001834818431172508/O9gIn6IE5M0A.m4a", "cf3a8d2882cbc48ba98b8498f83db1a1", 19399L) );
        // Topics made of several words, such as xinhai_revolution and yangtze_river, join the
        // words with underscores inside one path segment. The english value here, 28148, is the
        // largest long in the method, and each long literal carries the L suffix.
        v.put("study/xinhai_revolution/label/chinese.m4a", new DrawVoiceAsset("study/xinhai_revolution/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f64ddda55001834818434693058/lvV5MSmOPOgA.m4a", "85e5313fe4c6bdb8015e93111013b4c6", 16347L) );
        v.put("study/xinhai_revolution/label/english.m4a", new DrawVoiceAsset("study/xinhai_revolution/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b90fd4dc5001834818430292625/Oz7uCa5NmHwA.m4a", "0198fa7d48edc8a1d8040486e3938a46", 28148L) );
        v.put("study/xinjiang/label/chinese.m4a", new DrawVoiceAsset("study/xinjiang/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8b1e1805001834818433605169/CAJJyqzD32MA.m4a", "7f50b7d2f720810cf484b6ac3e54bce7", 11284L) );
        v.put("study/xinjiang/label/english.m4a", new DrawVoiceAsset("study/xinjiang/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/88a1b2a15001834818436306358/eVBEFoFzkGsA.m4a", "d8239b5c2c9933d1f7ea60773d500dca", 18152L) );
        v.put("study/xylophone/label/chinese.m4a", new DrawVoiceAsset("study/xylophone/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/36f63fe05001834819102368835/cZNjJkHndaUA.m4a", "4195984b56777949061675b1e2c1e94f", 11160L) );
        v.put("study/xylophone/label/english.m4a", new DrawVoiceAsset("study/xylophone/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/8382d0985001834819103306816/JzA8ntnCEBAA.m4a", "360bfe7d07756b1451f57bc32069eaed", 20028L) );
        // y_b's english entry (12962) is its own file even though its chinese entry is the shared
        // 22688 one.
        v.put("study/y_b/label/chinese.m4a", new DrawVoiceAsset("study/y_b/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L) );
        v.put("study/y_b/label/english.m4a", new DrawVoiceAsset("study/y_b/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/fc92e47b5001834817251705823/aMAHD11NG80A.m4a", "a91ec1cd9ff9ed3a9197c9cc2564164f", 12962L) );
        // y_s follows the same pattern: the shared 22688 chinese file, and its own english file
        // with value 13036.
        v.put("study/y_s/label/chinese.m4a", new DrawVoiceAsset("study/y_s/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L) );
        v.put("study/y_s/label/english.m4a", new DrawVoiceAsset("study/y_s/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a15cfbc75001834815885440639/ixJAc8HputkA.m4a", "47e8aa48d94b7cdc6b443bfdeaaf525a", 13036L) );
        v.put("study/yangtze_river/label/chinese.m4a", new DrawVoiceAsset("study/yangtze_river/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/42b7635d5001834818435613372/hlf88sCq8xQA.m4a", "dab56fc09bfeb973e22e71287674d5fa", 11091L) );
        v.put("study/yangtze_river/label/english.m4a", new DrawVoiceAsset("study/yangtze_river/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6096ab7f5001834818432832572/VawheQGGnfkA.m4a", "c21d06ca2831427a414ea91822e55959", 21105L) );
        // year chinese has 8312, the second-smallest long value here, after 7909 for you chinese.
        v.put("study/year/label/chinese.m4a", new DrawVoiceAsset("study/year/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/923f4b815001834818436747511/PNrsFoAD5O8A.m4a", "0cc60e33b08a8b4c6946545bbd5f4acc", 8312L) );
        v.put("study/year/label/english.m4a", new DrawVoiceAsset("study/year/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/889e5bd65001834818436300074/Avh81UkoMfwA.m4a", "2263c3cf3355f9d42413fcf277062fa2", 12685L) );
        v.put("study/yellow/label/chinese.m4a", new DrawVoiceAsset("study/yellow/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/e81bf7005001834818434069326/lYvDLK7BUagA.m4a", "fa4634892a38062c62aca6dcf050b263", 11355L) );
        v.put("study/yellow/label/english.m4a", new DrawVoiceAsset("study/yellow/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f18fdfdd5001834818434480461/LQO0G5imoOAA.m4a", "3aee315bad969fa554c78cada26add8a", 13137L) );
        // The yes pair has chinese 23075 and english 12185, so the chinese value can be the larger
        // of the two. The order between the languages differs from topic to topic.
        v.put("study/yes/label/chinese.m4a", new DrawVoiceAsset("study/yes/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09b0aa525001834817988669343/4vzoBXiUxjYA.m4a", "cb0a88e5055d4482198a3a59eca3b2c1", 23075L) );
        v.put("study/yes/label/english.m4a", new DrawVoiceAsset("study/yes/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/52dbbd245001834818490980614/9Svl2BF5AeMA.m4a", "855535a44f7d244018e46e8d585cf8fe", 12185L) );
        v.put("study/yesterday/label/chinese.m4a", new DrawVoiceAsset("study/yesterday/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ea9316d95001834818434185140/y933K8XvfEUA.m4a", "f0ac61aeb6e6a2f0c77697767fe23e50", 11460L) );
        v.put("study/yesterday/label/english.m4a", new DrawVoiceAsset("study/yesterday/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f63e0c0e5001834818434687568/4IKtQHz8ovwA.m4a", "87939a09b74d702be778f8f04081528b", 17122L) );
        v.put("study/yet/label/chinese.m4a", new DrawVoiceAsset("study/yet/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f13a4c605001834818434439271/72feP5Qq548A.m4a", "317cd34323dd534202b56baeb7eaf613", 8455L) );
        v.put("study/yet/label/english.m4a", new DrawVoiceAsset("study/yet/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/4bbcf1aa5001834818490669292/4MHzpDdvefIA.m4a", "d58bfb08200c2d0dfea360710a37aa76", 11318L) );
        // yoga and yoga_mat are separate topics with unrelated URLs. Map lookup compares whole key
        // strings with equals, so a shared prefix never makes one key match the other.
        v.put("study/yoga/label/chinese.m4a", new DrawVoiceAsset("study/yoga/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a47e6e795001834817250283236/ebptrgtYlnUA.m4a", "198f87feada37575e832a1b3b30d4d4d", 10738L) );
        v.put("study/yoga/label/english.m4a", new DrawVoiceAsset("study/yoga/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/4e3650f75001834817252903602/UxS0pBkEYtkA.m4a", "0cc7ded74fd8a8e081a15796bcdf52fa", 16225L) );
        v.put("study/yoga_mat/label/chinese.m4a", new DrawVoiceAsset("study/yoga_mat/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b8de011e5001834816620724862/EHdb1DAuvSEA.m4a", "f12b6a04e6f2631ed3de26269a018dd4", 13128L) );
        v.put("study/yoga_mat/label/english.m4a", new DrawVoiceAsset("study/yoga_mat/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/433100265001834817252496493/6P71a3A8utIA.m4a", "6f5174f26d98e6cddd0c27a3f47523fe", 18048L) );
        // yoghurt sorts after yoga_mat because 'h' follows 'a' at the fourth character. The two
        // entries are independent of each other.
        v.put("study/yoghurt/label/chinese.m4a", new DrawVoiceAsset("study/yoghurt/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f63d776d5001834818434686388/xrfzzAPJH4oA.m4a", "5576191395c1515676fe05c35f2e330d", 11539L) );
        v.put("study/yoghurt/label/english.m4a", new DrawVoiceAsset("study/yoghurt/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3beeba3d5001834818435344209/0wYBbrav3ugA.m4a", "338a7e177c39cc942b2c97b283ae26b9", 17159L) );
        // you chinese holds the smallest long value in the method, 7909. The prefix-related topics
        // you, young, young_child and younger are four distinct keys per language.
        v.put("study/you/label/chinese.m4a", new DrawVoiceAsset("study/you/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a21f8f405001834818433366345/wXWJlBAUElUA.m4a", "e9e5e173167954de5c09396de179d570", 7909L) );
        v.put("study/you/label/english.m4a", new DrawVoiceAsset("study/you/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09b0bfdb5001834817988669865/BnFJCsmgUC8A.m4a", "4c4033b8b4b6d25d76d49f5547e174e4", 11718L) );
        v.put("study/young/label/chinese.m4a", new DrawVoiceAsset("study/young/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3bed10d05001834818435341100/TXBxBJDsljsA.m4a", "1109365b2928af21f284588283d073fe", 13412L) );
        v.put("study/young/label/english.m4a", new DrawVoiceAsset("study/young/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f64c5ea35001834818434690941/omQGOXa6GGwA.m4a", "4cc00ab0ef90dee0dfca5c2ec8df754e", 13082L) );
        v.put("study/young_child/label/chinese.m4a", new DrawVoiceAsset("study/young_child/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0c9e0cb55001834818431534501/3ubEdd1COkIA.m4a", "eb52a75c1a5d2e7d2d2bbb63b78f5589", 10045L) );
        v.put("study/young_child/label/english.m4a", new DrawVoiceAsset("study/young_child/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/4bcb2aa65001834818490672069/yC75HtW1pjUA.m4a", "4061c77c72b1ca084932eedddda1eced", 19444L) );
        // younger follows young_child because the underscore sorts before 'e'. Each of these keys
        // maps to its own file.
        v.put("study/younger/label/chinese.m4a", new DrawVoiceAsset("study/younger/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/57687c065001834818432456937/h2wYQWDwxE0A.m4a", "d17e11d2843786509aa77c1355c5a499", 15828L) );
        v.put("study/younger/label/english.m4a", new DrawVoiceAsset("study/younger/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f37b32fa5001834818434525431/QmLMAYnQ6PwA.m4a", "1c7c69f88da3130fcd3b1f1afac3d221", 14377L) );
        v.put("study/your/label/chinese.m4a", new DrawVoiceAsset("study/your/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/577c24215001834818432469415/u2y9d33b7iEA.m4a", "4f96db8183378b757e6f617f8310e775", 10789L) );
        v.put("study/your/label/english.m4a", new DrawVoiceAsset("study/your/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f64de9e05001834818434693314/pVTW9LEd1WUA.m4a", "c6dce8a6d36526a5e37e1034d2de4c21", 11599L) );
        // your and yours are separate keys, and yours chinese carries 22837, one of the larger
        // values in the table.
        v.put("study/yours/label/chinese.m4a", new DrawVoiceAsset("study/yours/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3bedbba35001834818435342856/nhnHAbkUZnEA.m4a", "8e6eba2f86a915dc78b6fafda8045288", 22837L) );
        v.put("study/yours/label/english.m4a", new DrawVoiceAsset("study/yours/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/9040c7c85001834818436690593/sJ2nOkUMrh8A.m4a", "1376b545ccc001938e6aa774fcc4d88d", 13094L) );
        // yu_the_great sorts before yum because the underscore precedes 'm'. Its two languages use
        // distinct files (11112 and 16463).
        v.put("study/yu_the_great/label/chinese.m4a", new DrawVoiceAsset("study/yu_the_great/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8af40da5001834818433600825/jIZ8gwXDYxcA.m4a", "3e64f0d4729290ad9de7fda1118a06a5", 11112L) );
        v.put("study/yu_the_great/label/english.m4a", new DrawVoiceAsset("study/yu_the_great/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/4568390b5001834818435765990/acrysYAWPmAA.m4a", "035dda9245f7fdb9acc05c7647b0e043", 16463L) );
        v.put("study/yum/label/chinese.m4a", new DrawVoiceAsset("study/yum/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a92dec1f5001834818433670805/fwrCmAXZG88A.m4a", "9a62236d5a7a85cb343bc4e69d2ac4f3", 13114L) );
        v.put("study/yum/label/english.m4a", new DrawVoiceAsset("study/yum/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3ba81be35001834818435307963/FmhVJd0apjIA.m4a", "5dc80ae710575bb7aeaa73bdb4a52fdd", 13201L) );
        // z_b and z_s repeat each other in both languages: the shared 22688 chinese file, and a
        // common english file with value 13163. wrong_m and wrong_mm are the only other such pair.
        v.put("study/z_b/label/chinese.m4a", new DrawVoiceAsset("study/z_b/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L) );
        v.put("study/z_b/label/english.m4a", new DrawVoiceAsset("study/z_b/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a15d72e35001834815885441139/scSRQXQuZoYA.m4a", "121a7989ada2fa5aae2a75e19f5b8c33", 13163L) );
        // The english put below repeats z_b's english URL, hex string and 13163 exactly. Changing
        // z_b's english file does not change this entry.
        v.put("study/z_s/label/chinese.m4a", new DrawVoiceAsset("study/z_s/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ddcf4d265001834816872931906/1uJ0D4viMtkA.m4a", "fce19e486f158932440a1be704f8f6d2", 22688L) );
        v.put("study/z_s/label/english.m4a", new DrawVoiceAsset("study/z_s/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a15d72e35001834815885441139/scSRQXQuZoYA.m4a", "121a7989ada2fa5aae2a75e19f5b8c33", 13163L) );
        // zebra uses 23164 for chinese, the second-largest value in the method after 28148 for
        // xinhai_revolution english.
        v.put("study/zebra/label/chinese.m4a", new DrawVoiceAsset("study/zebra/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b1edcdac5001834816416785668/0zwtAUpGfbAA.m4a", "61d7bb8246541086c06989f0cbf96d5e", 23164L) );
        v.put("study/zebra/label/english.m4a", new DrawVoiceAsset("study/zebra/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/62324c405001834816415626159/YKghjuO7vvUA.m4a", "041787ee9aa359cea9fec0d4d4d738ce", 15755L) );
        v.put("study/zero/label/chinese.m4a", new DrawVoiceAsset("study/zero/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/d6ac08fd5001834816872612055/uKcghjvvmt4A.m4a", "f36d9bcd6f093e792f4f6579492f598a", 21858L) );
        v.put("study/zero/label/english.m4a", new DrawVoiceAsset("study/zero/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/23ee30675001834816873651538/BxlitstdhvIA.m4a", "9759d9353c6951998d4892013e695fb0", 15325L) );
        // zhejiang's two entries, like those of most topics, point at distinct files with
        // different hex strings.
        v.put("study/zhejiang/label/chinese.m4a", new DrawVoiceAsset("study/zhejiang/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/3beebe7a5001834818435344305/mTGCblgoFAsA.m4a", "36265d1f2a50f41ee985c9d6291d72e2", 11186L) );
        v.put("study/zhejiang/label/english.m4a", new DrawVoiceAsset("study/zhejiang/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/924d857e5001834818436750361/648JYmLtXYoA.m4a", "2552f9cc4ee2bd7554f131994699b0e2", 18751L) );
        // zoo is the last topic. After its two puts, v holds every one of the seventy keys listed
        // above.
        v.put("study/zoo/label/chinese.m4a", new DrawVoiceAsset("study/zoo/label/chinese.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a8b1edf95001834818433605441/ewlIGVuhYI0A.m4a", "dc07b495dee09228c202bf1a13a2955b", 11699L) );
        // The puts do not form one atomic step. If the map throws partway, for example on a
        // capacity limit, the entries added before the failure stay in v and the later ones are
        // missing. Nothing is returned; the only effect of the call is the change to v.
        v.put("study/zoo/label/english.m4a", new DrawVoiceAsset("study/zoo/label/english.m4a", "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1617603d5001834818431955232/JFS4Ju0XTwoA.m4a", "d85b3862c21970b146f8c5e884b7bc7d", 13147L) );
    }
}
