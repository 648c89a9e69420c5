/*
 * Registers a fixed set of study-label audio entries in a map that the caller supplies. Each key
 * has the form study/<word>/label/<language>.m4a. The single static method makes one put per entry
 * with no branching, so the outcome depends only on the map passed in: an empty map ends up with
 * exactly 100 entries, a chinese and an english clip for each of 50 words. Several keys repeat
 * another key's URL, hex string and long value, so one recording serves more than one word. The
 * class holds no state, and the method may be called any number of times.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final, with a private constructor and a single static method, so it works only as a holder for
 * catalog data. Being package-private, it can be reached only from code in
 * com.renriren.draw.voice.
 */
final class StudyAudioCatalog4 {
    /**
     * Private and empty so that no instance can be created from outside. Nothing in the class
     * reads instance state, so an object would have no use.
     */
    private StudyAudioCatalog4() {
    }

    /**
     * Adds every entry with Map.put, so the argument must be non-null and must accept puts. A null
     * map fails with NullPointerException at the first put, and a map that rejects changes throws
     * at the first put, typically UnsupportedOperationException. Keys already present are
     * overwritten and their old values dropped, because put's return value is ignored. For
     * example, a map with 3 unrelated keys grows to 103. One that already holds
     * study/moth/label/english.m4a grows by 99, and that key now maps to the asset built here.
     */
    static void fillCatalog(Map<String, DrawVoiceAsset> assetsByKey) {
        // Every entry has the same layout: the key, then a DrawVoiceAsset built from the same key
        // string, a URL under vod.example, a 32-character hexadecimal string and a long literal.
        // Keep the first constructor argument identical to the map key when editing. Otherwise an
        // asset's own key string differs from the key it is stored under.
        assetsByKey.put("study/moscow/label/chinese.m4a", new DrawVoiceAsset("study/moscow/label/chinese.m4a", "https://vod.example/f139cbe05001834818434438506/06GahNr21HgA.m4a", "7c52c3e1bdbc52ee905899bc4095fffc", 12879L));
        // Each word has a chinese and an english entry that differ only in the last path segment.
        // A lookup built from a word plus a language name succeeds only if both halves were added,
        // so deleting one line here leaves that word with a single language.
        assetsByKey.put("study/moscow/label/english.m4a", new DrawVoiceAsset("study/moscow/label/english.m4a", "https://vod.example/c20a015e5001834818430642745/5iek91MXy78A.m4a", "4696af5976a0dac80d2d3b92d38c7963", 15422L));
        assetsByKey.put("study/mosquito/label/chinese.m4a", new DrawVoiceAsset("study/mosquito/label/chinese.m4a", "https://vod.example/e82bd5585001834818434075114/PbfqcmRMmBUA.m4a", "facbe9cce2bd0b15678f487c8ee08e21", 10648L));
        assetsByKey.put("study/mosquito/label/english.m4a", new DrawVoiceAsset("study/mosquito/label/english.m4a", "https://vod.example/15e08a5f5001834818431924238/Va4UGIwZalUA.m4a", "d648f1d6a627569893f5c28852dcc406", 18611L));
        // Multi-word terms use underscores inside one path segment, as in mosquito_net. Code that
        // builds keys must produce the same underscore spelling; a space or hyphen would miss the
        // entry.
        assetsByKey.put("study/mosquito_net/label/chinese.m4a", new DrawVoiceAsset("study/mosquito_net/label/chinese.m4a", "https://vod.example/039140a15001834818431173568/FS6XXoG9bx8A.m4a", "475442a4c825f9d4bf1b2c577a08bb1c", 10904L));
        assetsByKey.put("study/mosquito_net/label/english.m4a", new DrawVoiceAsset("study/mosquito_net/label/english.m4a", "https://vod.example/ea834e305001834818434179889/1djxDMTY60sA.m4a", "ab3c9fd35aa2f5a6208f66aa89ba616b", 21750L));
        assetsByKey.put("study/moss/label/chinese.m4a", new DrawVoiceAsset("study/moss/label/chinese.m4a", "https://vod.example/a70146e65001834818433598434/a3CJh3qcprIA.m4a", "c71906fead67f09c66ccf43635f1e25e", 11560L));
        assetsByKey.put("study/moss/label/english.m4a", new DrawVoiceAsset("study/moss/label/english.m4a", "https://vod.example/f13932bc5001834818434437206/OPRv0tSYkuwA.m4a", "6384488b3247b469dee3d8dcb914dbe6", 13245L));
        // The moss_m chinese entry has its own URL, hex string and value, which differ from moss
        // chinese. Its english entry, by contrast, reuses moss english. Every _m, _mm and _mmm key
        // in this method follows that split: its own chinese recording, the base word's english
        // one.
        assetsByKey.put("study/moss_m/label/chinese.m4a", new DrawVoiceAsset("study/moss_m/label/chinese.m4a", "https://vod.example/52f2ad7c5001834818432283164/moX5k6mXtkEA.m4a", "6d919092d4d1e856d6b2facd63cb6a4e", 11879L));
        // Repeats the URL, hex string and value 13245 of moss english exactly; only the key and
        // first argument differ. Each put still builds a separate DrawVoiceAsset, so the two keys
        // hold distinct objects carrying the same field values.
        assetsByKey.put("study/moss_m/label/english.m4a", new DrawVoiceAsset("study/moss_m/label/english.m4a", "https://vod.example/f13932bc5001834818434437206/OPRv0tSYkuwA.m4a", "6384488b3247b469dee3d8dcb914dbe6", 13245L));
        assetsByKey.put("study/most/label/chinese.m4a", new DrawVoiceAsset("study/most/label/chinese.m4a", "https://vod.example/014c8f7c5001834818431080656/UvcYVuF41A0A.m4a", "0e6c6af29dce675aae57a321c41bcf90", 13786L));
        assetsByKey.put("study/most/label/english.m4a", new DrawVoiceAsset("study/most/label/english.m4a", "https://vod.example/42a6e3835001834818435606097/9bGdZFSHFVsA.m4a", "7ecabae414f9b4b49ead1adde69d56e0", 14021L));
        assetsByKey.put("study/moth/label/chinese.m4a", new DrawVoiceAsset("study/moth/label/chinese.m4a", "https://vod.example/a2539e7d5001834818433392127/vFi9rkeiD44A.m4a", "4841b42c2104ac1e33274baa8b7c8c7c", 10982L));
        assetsByKey.put("study/moth/label/english.m4a", new DrawVoiceAsset("study/moth/label/english.m4a", "https://vod.example/60873b605001834818432827056/pVpq2xkaPJAA.m4a", "d37c1416fa7e714fdca44e2283a8b36d", 11027L));
        assetsByKey.put("study/mother/label/chinese.m4a", new DrawVoiceAsset("study/mother/label/chinese.m4a", "https://vod.example/52f2ade15001834818432283196/ZSRplafuVZUA.m4a", "1de112bb4a52b8de8181d545a0d45afb", 10672L));
        assetsByKey.put("study/mother/label/english.m4a", new DrawVoiceAsset("study/mother/label/english.m4a", "https://vod.example/0ab7a0435001834818431498317/2wMG5GwnHSQA.m4a", "4b02f85adc89800245a069973c01faa7", 13337L));
        // Shares all three values with the mum chinese entry further down, while mother_m english
        // matches mother english. This one variant therefore draws on recordings listed under two
        // other words. A changed recording for one of these keys must be edited in every entry
        // that repeats it to keep them in step.
        assetsByKey.put("study/mother_m/label/chinese.m4a", new DrawVoiceAsset("study/mother_m/label/chinese.m4a", "https://vod.example/09526f0f5001834817988612892/awn0SHAMaQcA.m4a", "f50d5418a926bcc100637a27d5550fae", 10494L));
        assetsByKey.put("study/mother_m/label/english.m4a", new DrawVoiceAsset("study/mother_m/label/english.m4a", "https://vod.example/0ab7a0435001834818431498317/2wMG5GwnHSQA.m4a", "4b02f85adc89800245a069973c01faa7", 13337L));
        // Carries the same URL, hex string and value 23110 as motorcycle chinese below, yet the
        // two english entries differ, with values 17227 and 19854. Words can share one language's
        // clip without sharing the other.
        assetsByKey.put("study/motorbike/label/chinese.m4a", new DrawVoiceAsset("study/motorbike/label/chinese.m4a", "https://vod.example/e0cf377b5001834816777521311/Z8PfuiVGfxoA.m4a", "ce59b46968f5634fb1ea613ed7d46c1e", 23110L));
        assetsByKey.put("study/motorbike/label/english.m4a", new DrawVoiceAsset("study/motorbike/label/english.m4a", "https://vod.example/577728955001834818432460160/IRQvgW1IazsA.m4a", "b052f04e5f7d99a00f014e13ecfc5686", 17227L));
        assetsByKey.put("study/motorboat/label/chinese.m4a", new DrawVoiceAsset("study/motorboat/label/chinese.m4a", "https://vod.example/eccd38d15001834817251081042/LmAV561qqNkA.m4a", "26a208cf02065c2241372aeee796d7b3", 13667L));
        assetsByKey.put("study/motorboat/label/english.m4a", new DrawVoiceAsset("study/motorboat/label/english.m4a", "https://vod.example/54e0199c5001834817306736252/LVS9SGOc9HQA.m4a", "0c2f8a2e83c29d9987661579e2297a4f", 16954L));
        assetsByKey.put("study/motorcycle/label/chinese.m4a", new DrawVoiceAsset("study/motorcycle/label/chinese.m4a", "https://vod.example/e0cf377b5001834816777521311/Z8PfuiVGfxoA.m4a", "ce59b46968f5634fb1ea613ed7d46c1e", 23110L));
        assetsByKey.put("study/motorcycle/label/english.m4a", new DrawVoiceAsset("study/motorcycle/label/english.m4a", "https://vod.example/9d83a0c95001834816776970822/0Rcx3khZuPMA.m4a", "f048f9dd385c5a823cb33618a71c99eb", 19854L));
        // Entries appear in ascending String.compareTo order of their keys. This is why motorway
        // comes before mount_lu, and why mount_lu and mount_tai come before mountain: the
        // underscore sorts below lowercase letters, and the slash sorts below the underscore. A
        // HashMap ignores this order, while an insertion-ordered map such as LinkedHashMap keeps
        // it. Adding new keys in sorted position preserves the convention.
        assetsByKey.put("study/motorway/label/chinese.m4a", new DrawVoiceAsset("study/motorway/label/chinese.m4a", "https://vod.example/577728795001834818432460155/aAXggsKdb7UA.m4a", "8a35345ea46c466822736338481ee351", 14728L));
        assetsByKey.put("study/motorway/label/english.m4a", new DrawVoiceAsset("study/motorway/label/english.m4a", "https://vod.example/b90f3b715001834818430291300/yvP1iYYnDdsA.m4a", "52b5145211e11759c8be861cca7e61cb", 16187L));
        // The long literals in this method run from 8639 (mouth_mm chinese) to 24704
        // (mountains_and_rivers english). Each is written with an L suffix, so the constructor
        // receives it as a long without any int widening.
        assetsByKey.put("study/mount_lu/label/chinese.m4a", new DrawVoiceAsset("study/mount_lu/label/chinese.m4a", "https://vod.example/e81af3835001834818434067826/tpsDwPynpF8A.m4a", "a872259ee2d4b6d3d836c68c957e9840", 22779L));
        assetsByKey.put("study/mount_lu/label/english.m4a", new DrawVoiceAsset("study/mount_lu/label/english.m4a", "https://vod.example/57784a405001834818432462394/02qUXVpwJ1IA.m4a", "6024a2e2bdb94356ba029b9cc571bb9c", 17632L));
        assetsByKey.put("study/mount_tai/label/chinese.m4a", new DrawVoiceAsset("study/mount_tai/label/chinese.m4a", "https://vod.example/3bdd4ccb5001834818435335979/mxrlDN7X21YA.m4a", "380871c7a948d642d9ca6d6be8989b57", 22684L));
        assetsByKey.put("study/mount_tai/label/english.m4a", new DrawVoiceAsset("study/mount_tai/label/english.m4a", "https://vod.example/07f20a9d5001834818431331289/q6ZNjORlfagA.m4a", "4e48fafbc34e827f9e755cda8a31849c", 18343L));
        assetsByKey.put("study/mountain/label/chinese.m4a", new DrawVoiceAsset("study/mountain/label/chinese.m4a", "https://vod.example/038148365001834818431167131/Zbue7OcYmakA.m4a", "964e9dbd0ce4f1bb2b0518b45f8af58d", 11647L));
        assetsByKey.put("study/mountain/label/english.m4a", new DrawVoiceAsset("study/mountain/label/english.m4a", "https://vod.example/f846f71d5001834818434740417/QhLacfAVEyoA.m4a", "db20ce67f56b322e8fee04b93cc50f78", 16303L));
        // Compound keys keep their whole phrase in one segment, so mountain_bike and mountain are
        // separate words with unrelated recordings in both languages. Neither falls back to the
        // other's entry.
        assetsByKey.put("study/mountain_bike/label/chinese.m4a", new DrawVoiceAsset("study/mountain_bike/label/chinese.m4a", "https://vod.example/e7f5b1ab5001834816777846740/4NVEL1IAO7cA.m4a", "7791243ee5b6d87ab5406db446fa0a23", 23274L));
        assetsByKey.put("study/mountain_bike/label/english.m4a", new DrawVoiceAsset("study/mountain_bike/label/english.m4a", "https://vod.example/962b40415001834816776623405/NuACzaAhUgoA.m4a", "fd801d61ef984e2f6cc036ddca47e70a", 20417L));
        assetsByKey.put("study/mountain_peak/label/chinese.m4a", new DrawVoiceAsset("study/mountain_peak/label/chinese.m4a", "https://vod.example/578a73605001834818432472762/IMnxRoip3EYA.m4a", "98dce043b275230ba1e299faa84b85c3", 11316L));
        assetsByKey.put("study/mountain_peak/label/english.m4a", new DrawVoiceAsset("study/mountain_peak/label/english.m4a", "https://vod.example/60959b045001834818432830759/AJYMDKvlgygA.m4a", "94bfa4c175c5856558c3bf45e577d37f", 19909L));
        assetsByKey.put("study/mountain_ridge/label/chinese.m4a", new DrawVoiceAsset("study/mountain_ridge/label/chinese.m4a", "https://vod.example/082a0e675001834818431364779/bs1jKxbKYfcA.m4a", "381e44f567685c1bb22173571618d8d1", 11776L));
        assetsByKey.put("study/mountain_ridge/label/english.m4a", new DrawVoiceAsset("study/mountain_ridge/label/english.m4a", "https://vod.example/b900fec55001834818430288476/nCZloJSZAIEA.m4a", "a39a4d48f1ec5ce0792d86e016dc98ae", 21743L));
        assetsByKey.put("study/mountain_stream/label/chinese.m4a", new DrawVoiceAsset("study/mountain_stream/label/chinese.m4a", "https://vod.example/502ff6fb5001834818432121874/ph59Fh8QKwIA.m4a", "df583a7d79956b8d7223edb009931dba", 12185L));
        assetsByKey.put("study/mountain_stream/label/english.m4a", new DrawVoiceAsset("study/mountain_stream/label/english.m4a", "https://vod.example/082a0ea55001834818431364795/OCacyHO3EJsA.m4a", "ecd2461612c751f6efd61fbe871c7435", 22774L));
        assetsByKey.put("study/mountain_village/label/chinese.m4a", new DrawVoiceAsset("study/mountain_village/label/chinese.m4a", "https://vod.example/07e3383b5001834818431327192/ndG9vWtF4PoA.m4a", "3bb16dacc4a437774b195cad3fe36daa", 11665L));
        assetsByKey.put("study/mountain_village/label/english.m4a", new DrawVoiceAsset("study/mountain_village/label/english.m4a", "https://vod.example/630015c95001834818432946387/s1gAb754u2YA.m4a", "bc49281ae5e8306123f13bf546c06776", 22188L));
        // Keys containing "and", such as mountains_and_rivers and muscles_and_bones later on, are
        // ordinary strings like any other. Nothing in the method splits or parses a key, so
        // lookups must match it character for character.
        assetsByKey.put("study/mountains_and_rivers/label/chinese.m4a", new DrawVoiceAsset("study/mountains_and_rivers/label/chinese.m4a", "https://vod.example/bfeee3835001834818430579237/WoAmj7s7J0AA.m4a", "f9880e4e394511a3dd873ffd8f6ead8b", 12150L));
        assetsByKey.put("study/mountains_and_rivers/label/english.m4a", new DrawVoiceAsset("study/mountains_and_rivers/label/english.m4a", "https://vod.example/a2528ee05001834818433390375/DlCAG8l4sFMA.m4a", "c3ff94f2f26a3881a37a3f029ca96052", 24704L));
        assetsByKey.put("study/mountaintop/label/chinese.m4a", new DrawVoiceAsset("study/mountaintop/label/chinese.m4a", "https://vod.example/09b01dee5001834817988668340/9tWu33Q4a9UA.m4a", "8117209f9e61b0b5f120c3245eaa1d4b", 12215L));
        assetsByKey.put("study/mountaintop/label/english.m4a", new DrawVoiceAsset("study/mountaintop/label/english.m4a", "https://vod.example/a701e86d5001834818433599926/6IARLtHf3awA.m4a", "dceee12b81e6159ebc2582a7960707e5", 19535L));
        assetsByKey.put("study/mouse/label/chinese.m4a", new DrawVoiceAsset("study/mouse/label/chinese.m4a", "https://vod.example/0cd7579f5001834818489302181/9BE9mRoPUCsA.m4a", "74101f57c3a0513ff72ca794020caeec", 11386L));
        assetsByKey.put("study/mouse/label/english.m4a", new DrawVoiceAsset("study/mouse/label/english.m4a", "https://vod.example/60874bfe5001834818432827423/Nw4tJbNgFkwA.m4a", "25faf80ed30cfaaa99eccd501f8f8727", 14826L));
        assetsByKey.put("study/moustache/label/chinese.m4a", new DrawVoiceAsset("study/moustache/label/chinese.m4a", "https://vod.example/c1fa89625001834818430637079/ngKHW4JOpS0A.m4a", "d80fa04e85f95e7fafe9d6c1721bdc3f", 13491L));
        assetsByKey.put("study/moustache/label/english.m4a", new DrawVoiceAsset("study/moustache/label/english.m4a", "https://vod.example/bfeee3e15001834818430579262/uMbrdHi916MA.m4a", "81a714a1c44aa7ded6010ddad6e701fd", 18070L));
        // The mouth english URL, hex string and value 12329 also appear under mouth_m and
        // mouth_mm. Replacing this recording therefore means editing three entries, or the
        // variants keep pointing at the old clip.
        assetsByKey.put("study/mouth/label/chinese.m4a", new DrawVoiceAsset("study/mouth/label/chinese.m4a", "https://vod.example/706ad8bc5001834816042723287/Wntgmk32qywA.m4a", "3405558832f7400a24c6ff70e2dafc15", 22740L));
        assetsByKey.put("study/mouth/label/english.m4a", new DrawVoiceAsset("study/mouth/label/english.m4a", "https://vod.example/286dfcc85001834816058658357/NozWRGohUbIA.m4a", "770d110851506c25aa1dece072b587b6", 12329L));
        assetsByKey.put("study/mouth_m/label/chinese.m4a", new DrawVoiceAsset("study/mouth_m/label/chinese.m4a", "https://vod.example/082a123f5001834818431364843/Zjy85MKVfKsA.m4a", "0f7a6268c937505b81f9f00bddb32859", 11567L));
        assetsByKey.put("study/mouth_m/label/english.m4a", new DrawVoiceAsset("study/mouth_m/label/english.m4a", "https://vod.example/286dfcc85001834816058658357/NozWRGohUbIA.m4a", "770d110851506c25aa1dece072b587b6", 12329L));
        // Holds the smallest value in this method, 8639. Its english entry is the third to reuse
        // the mouth english values.
        assetsByKey.put("study/mouth_mm/label/chinese.m4a", new DrawVoiceAsset("study/mouth_mm/label/chinese.m4a", "https://vod.example/f0d403515001834818879290937/0aS2yw6m0T8A.m4a", "cb9ff734a2e7262d5f095ba4cd5dc4c5", 8639L));
        assetsByKey.put("study/mouth_mm/label/english.m4a", new DrawVoiceAsset("study/mouth_mm/label/english.m4a", "https://vod.example/286dfcc85001834816058658357/NozWRGohUbIA.m4a", "770d110851506c25aa1dece072b587b6", 12329L));
        // The move english values are repeated four times, under move, move_m, move_mm and
        // move_mmm. Each of those keys has a distinct chinese entry, so only the english half is
        // shared.
        assetsByKey.put("study/move/label/chinese.m4a", new DrawVoiceAsset("study/move/label/chinese.m4a", "https://vod.example/5778563d5001834818432462634/lB5cCFMXrXIA.m4a", "eed01a049d918389c9a73d42d3a7e687", 11415L));
        assetsByKey.put("study/move/label/english.m4a", new DrawVoiceAsset("study/move/label/english.m4a", "https://vod.example/a252a8235001834818433390954/xViMevD41F4A.m4a", "25474813db7d0c88d2e2eaeb602ea63e", 13145L));
        assetsByKey.put("study/move_m/label/chinese.m4a", new DrawVoiceAsset("study/move_m/label/chinese.m4a", "https://vod.example/0828d7d55001834818431362070/sCPKKn75nxoA.m4a", "d35cbe1f59f6c3fb3cc8d77c67146240", 10621L));
        assetsByKey.put("study/move_m/label/english.m4a", new DrawVoiceAsset("study/move_m/label/english.m4a", "https://vod.example/a252a8235001834818433390954/xViMevD41F4A.m4a", "25474813db7d0c88d2e2eaeb602ea63e", 13145L));
        assetsByKey.put("study/move_mm/label/chinese.m4a", new DrawVoiceAsset("study/move_mm/label/chinese.m4a", "https://vod.example/a252a8615001834818433390970/5ugFrzoWeCgA.m4a", "e7448eff2b467428c846e0b246e8fa93", 10788L));
        assetsByKey.put("study/move_mm/label/english.m4a", new DrawVoiceAsset("study/move_mm/label/english.m4a", "https://vod.example/a252a8235001834818433390954/xViMevD41F4A.m4a", "25474813db7d0c88d2e2eaeb602ea63e", 13145L));
        // Triple-m suffix: like the single and double forms, it gets its own chinese recording and
        // reuses move english unchanged.
        assetsByKey.put("study/move_mmm/label/chinese.m4a", new DrawVoiceAsset("study/move_mmm/label/chinese.m4a", "https://vod.example/ea9058bb5001834818434180129/RRhl39ohfMAA.m4a", "02e151e29238443ac37b8408bbb3d2f2", 11741L));
        assetsByKey.put("study/move_mmm/label/english.m4a", new DrawVoiceAsset("study/move_mmm/label/english.m4a", "https://vod.example/a252a8235001834818433390954/xViMevD41F4A.m4a", "25474813db7d0c88d2e2eaeb602ea63e", 13145L));
        assetsByKey.put("study/movie/label/chinese.m4a", new DrawVoiceAsset("study/movie/label/chinese.m4a", "https://vod.example/52f129e25001834818432280929/Eh7ubX8YuaEA.m4a", "1af3d4da00bbb5cdefd7fdcd2fc2c4fa", 11305L));
        assetsByKey.put("study/movie/label/english.m4a", new DrawVoiceAsset("study/movie/label/english.m4a", "https://vod.example/60874ca15001834818432827471/BmlWRX4AH9sA.m4a", "3603005fbc89d3115d68d6db0dde0828", 13906L));
        // Short words such as mr, mrs and ms are literal path segments and are handled exactly
        // like longer ones. Each still has its own recording in both languages.
        assetsByKey.put("study/mr/label/chinese.m4a", new DrawVoiceAsset("study/mr/label/chinese.m4a", "https://vod.example/b8fff6e95001834818430286869/ilBVTahKR2AA.m4a", "5666c733ae8ad32763e24770e9f743cc", 22713L));
        assetsByKey.put("study/mr/label/english.m4a", new DrawVoiceAsset("study/mr/label/english.m4a", "https://vod.example/0a48dcc35001834818431434399/SsV8kkr4dtAA.m4a", "da659dce5ea335c581de47c5ff786f7e", 11115L));
        assetsByKey.put("study/mrs/label/chinese.m4a", new DrawVoiceAsset("study/mrs/label/chinese.m4a", "https://vod.example/3bdf57fe5001834818435339071/nEXp1vvKbMcA.m4a", "0735243c17c1e636ac50ab60f80ad6f8", 10594L));
        assetsByKey.put("study/mrs/label/english.m4a", new DrawVoiceAsset("study/mrs/label/english.m4a", "https://vod.example/0828db585001834818431362118/TABEAn0lrdQA.m4a", "dfa792915d445b6e2592c8798d586cd6", 13839L));
        assetsByKey.put("study/ms/label/chinese.m4a", new DrawVoiceAsset("study/ms/label/chinese.m4a", "https://vod.example/54ca4b575001834818432315325/zVARj6RdoAUA.m4a", "ca5fbffce97a8003b64b842919eb439b", 11476L));
        assetsByKey.put("study/ms/label/english.m4a", new DrawVoiceAsset("study/ms/label/english.m4a", "https://vod.example/15cf8a575001834818431916211/jSawlVlQRjwA.m4a", "cce5ae64ae49afe4e370e958050962f2", 14166L));
        assetsByKey.put("study/much/label/chinese.m4a", new DrawVoiceAsset("study/much/label/chinese.m4a", "https://vod.example/09afa2565001834817988667727/UXmwgbaWAYIA.m4a", "c71e73a22c0f0d748d122b07817b759a", 11701L));
        assetsByKey.put("study/much/label/english.m4a", new DrawVoiceAsset("study/much/label/english.m4a", "https://vod.example/5789e25b5001834818432471632/Svg79HCVWH4A.m4a", "6a2c00fadb7fcd9efbb29f39d4e47683", 13388L));
        // The mud english values also appear under mud_m. mud_m sorts before muddy because the
        // underscore precedes the letter d.
        assetsByKey.put("study/mud/label/chinese.m4a", new DrawVoiceAsset("study/mud/label/chinese.m4a", "https://vod.example/0a3982245001834818431429396/6ZOIynV8iTwA.m4a", "2565566c1d0ec93d726822874817d201", 21296L));
        assetsByKey.put("study/mud/label/english.m4a", new DrawVoiceAsset("study/mud/label/english.m4a", "https://vod.example/09af16965001834817988666773/V4G3sfzaHm8A.m4a", "c9a2dfdeddd86daf66d8d421c3749e86", 11825L));
        assetsByKey.put("study/mud_m/label/chinese.m4a", new DrawVoiceAsset("study/mud_m/label/chinese.m4a", "https://vod.example/3bdf5b5a5001834818435339103/TmAyy066mGkA.m4a", "c22d4356615f4432238905792e275a59", 10876L));
        assetsByKey.put("study/mud_m/label/english.m4a", new DrawVoiceAsset("study/mud_m/label/english.m4a", "https://vod.example/09af16965001834817988666773/V4G3sfzaHm8A.m4a", "c9a2dfdeddd86daf66d8d421c3749e86", 11825L));
        assetsByKey.put("study/muddy/label/chinese.m4a", new DrawVoiceAsset("study/muddy/label/chinese.m4a", "https://vod.example/63112e295001834818432954919/V0mX8g5FeakA.m4a", "11f6de7f8e91d2f875d05b2b235b6708", 10520L));
        assetsByKey.put("study/muddy/label/english.m4a", new DrawVoiceAsset("study/muddy/label/english.m4a", "https://vod.example/0380d1825001834818431166666/R9mGZ5APgQEA.m4a", "5bd5bea93f7f37c8a05d7fccb59c45e8", 13728L));
        // Follows the _m split again: a distinct chinese recording with value 22967, plus the
        // english values of muddy repeated from the entry above.
        assetsByKey.put("study/muddy_m/label/chinese.m4a", new DrawVoiceAsset("study/muddy_m/label/chinese.m4a", "https://vod.example/c96806215001834818488732123/aSo7tX4AK4cA.m4a", "36b8cf2307e4577890254cb04d188684", 22967L));
        assetsByKey.put("study/muddy_m/label/english.m4a", new DrawVoiceAsset("study/muddy_m/label/english.m4a", "https://vod.example/0380d1825001834818431166666/R9mGZ5APgQEA.m4a", "5bd5bea93f7f37c8a05d7fccb59c45e8", 13728L));
        assetsByKey.put("study/mugwort/label/chinese.m4a", new DrawVoiceAsset("study/mugwort/label/chinese.m4a", "https://vod.example/ea916d355001834818434182022/ZYSYKzfTA3QA.m4a", "d7ca73bed44c11c3a75d31f82e8c818e", 11128L));
        assetsByKey.put("study/mugwort/label/english.m4a", new DrawVoiceAsset("study/mugwort/label/english.m4a", "https://vod.example/576862c25001834818432456357/7RCV6urpt3sA.m4a", "c2d4045eccdd80b101cb875ccc18ca40", 16980L));
        // Another underscore compound. Its english value, 20458, is among the larger ones, but
        // nothing in this method checks or limits these numbers.
        assetsByKey.put("study/mulberry_tree/label/chinese.m4a", new DrawVoiceAsset("study/mulberry_tree/label/chinese.m4a", "https://vod.example/60983ba15001834818432835094/0oYa6qIFH8IA.m4a", "b77ffbf5502ac69621eb7f92f4bec7ce", 11710L));
        assetsByKey.put("study/mulberry_tree/label/english.m4a", new DrawVoiceAsset("study/mulberry_tree/label/english.m4a", "https://vod.example/e829351a5001834818434070805/PA60VA45nJgA.m4a", "df4482624c55c1bb21343baf98d9115e", 20458L));
        assetsByKey.put("study/mule/label/chinese.m4a", new DrawVoiceAsset("study/mule/label/chinese.m4a", "https://vod.example/0381505b5001834818431167307/GEPaA27diZ4A.m4a", "d9833bd84cef1d6be88731dcdcdb8f88", 11072L));
        assetsByKey.put("study/mule/label/english.m4a", new DrawVoiceAsset("study/mule/label/english.m4a", "https://vod.example/578a7c285001834818432472986/MdVfQPDVVyAA.m4a", "076d23c8e3c305ab1a13ca7ce7f4601e", 14558L));
        // The chinese values here are the same as those of mother_m chinese. Because each put
        // builds a new DrawVoiceAsset, the two keys still hold separate objects.
        assetsByKey.put("study/mum/label/chinese.m4a", new DrawVoiceAsset("study/mum/label/chinese.m4a", "https://vod.example/09526f0f5001834817988612892/awn0SHAMaQcA.m4a", "f50d5418a926bcc100637a27d5550fae", 10494L));
        assetsByKey.put("study/mum/label/english.m4a", new DrawVoiceAsset("study/mum/label/english.m4a", "https://vod.example/0954066d5001834817988615518/DOuapklvs28A.m4a", "ef2650cc39cf96f284e89b02b4085e27", 12126L));
        assetsByKey.put("study/munich/label/chinese.m4a", new DrawVoiceAsset("study/munich/label/chinese.m4a", "https://vod.example/c9680ac35001834818488732251/LS3TLKR2gGUA.m4a", "5d5cf633c6cf926349f769ce9530fc64", 22703L));
        assetsByKey.put("study/munich/label/english.m4a", new DrawVoiceAsset("study/munich/label/english.m4a", "https://vod.example/0828e09d5001834818431362294/0afwsfJjQvwA.m4a", "537ca921b3f6e695098364ab5db3a57f", 14912L));
        assetsByKey.put("study/muscle/label/chinese.m4a", new DrawVoiceAsset("study/muscle/label/chinese.m4a", "https://vod.example/081a2f895001834818431358949/4AhagJOvqG0A.m4a", "6b63bec7fe024671fffcb7b779d1f776", 10734L));
        assetsByKey.put("study/muscle/label/english.m4a", new DrawVoiceAsset("study/muscle/label/english.m4a", "https://vod.example/0390c1615001834818431172893/O6lCmoHIykQA.m4a", "bb65aa5b0732403cc74a55291e716f0d", 14487L));
        // Sorts after muscle because muscle is a prefix of muscles, and before museum because c
        // precedes e at the fourth character.
        assetsByKey.put("study/muscles_and_bones/label/chinese.m4a", new DrawVoiceAsset("study/muscles_and_bones/label/chinese.m4a", "https://vod.example/0c9bdfb65001834818431530623/qPIyx5iaJpQA.m4a", "418258030e86187fd246deba48cc50fc", 11458L));
        assetsByKey.put("study/muscles_and_bones/label/english.m4a", new DrawVoiceAsset("study/muscles_and_bones/label/english.m4a", "https://vod.example/a244e5855001834818433388625/fpiiYrsQo3oA.m4a", "60f88b68610fefa8ad372828b9f43513", 23909L));
        assetsByKey.put("study/museum/label/chinese.m4a", new DrawVoiceAsset("study/museum/label/chinese.m4a", "https://vod.example/a22e61d95001834818433370451/d80P61dCZEIA.m4a", "831ce0ac139915feb3db37c3c411c165", 12762L));
        assetsByKey.put("study/museum/label/english.m4a", new DrawVoiceAsset("study/museum/label/english.m4a", "https://vod.example/0381d0565001834818431168031/wfjXHKxSA9AA.m4a", "a90ea84047f35f2ba8c0859c41fed3a8", 17577L));
        // Last put. The method then returns without a result, and callers read the registered
        // assets back out of the map they passed in.
        assetsByKey.put("study/mushroom/label/chinese.m4a", new DrawVoiceAsset("study/mushroom/label/chinese.m4a", "https://vod.example/cf7f4b605001834817675238151/TCH2BzbZhZQA.m4a", "61beaa05e7e6a4419fddd38f81064302", 10341L));
        assetsByKey.put("study/mushroom/label/english.m4a", new DrawVoiceAsset("study/mushroom/label/english.m4a", "https://vod.example/dd7edbec5001834817675839507/aPMALIb86GUA.m4a", "2287bd3860117f5734699a4768fde4dd", 16129L));
    }
}
