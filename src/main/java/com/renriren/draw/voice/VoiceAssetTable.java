/*
 * Fills maps supplied by the caller with voice-clip entries. putSketchAssets writes one
 * DrawVoiceAsset for each path-like key under sketch/, and populateStrings receives a
 * String-to-String map. Each entry is built only from literals, and the key is also passed as the
 * first constructor argument, so a lookup by key returns an asset built with that same key string.
 * Nothing is cached or shared between calls, and all state lives in the map passed in, which the
 * caller creates and owns. The two fillers share no fields, so they can be called in either order
 * or independently.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only static fillers over a map the caller supplies and keeps no state of its own. Calling
 * a filler twice on the same map therefore leaves the same keys and field values. The class and
 * its methods are package-private, so only code in com.renriren.draw.voice can call them.
 */
final class VoiceAssetTable {
    /**
     * The private constructor blocks instantiation. Every member is static and the class has no
     * instance state, so an object of this class would have nothing to hold.
     */
    private VoiceAssetTable() {}

    /**
     * Makes 100 put calls with 100 distinct keys. Map.put replaces any value already stored under
     * a key and leaves other keys alone. On an empty HashMap the size ends at 100, and on a map
     * that already holds sketch/sheep/intro.m4a the size grows by 99. A null map throws
     * NullPointerException at the first put. A map whose put is unsupported, such as one from
     * Map.of, throws UnsupportedOperationException before any entry lands. The method keeps no
     * reference to the map after it returns.
     */
    static void putSketchAssets(Map<String, DrawVoiceAsset> map) {
        // Keys follow the shape sketch/<subject>/<clip>.m4a, and the lines run in ascending key
        // order, so sharpener comes first because it sorts before sheep. Constructor arguments
        // are, in order: the key, a URL, a 32-character hex string and a long. Nothing here checks
        // that the first argument equals the key, so any new line must keep those two strings
        // identical by hand.
        map.put("sketch/sharpener/step_03.m4a", new DrawVoiceAsset("sketch/sharpener/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5551d6a95001834819395387037/TFYoq2k9iiEA.m4a", "3fae8edaf1b9cead3849fe05fe25f839", 22962L));
        // The sheep block has 15 entries: finish, intro and showcase_00, then step_00 through
        // step_11. The two-digit, zero-padded step numbers make string order match step order, so
        // step_02 sorts before step_10 (with step_2 it would sort after step_10).
        map.put("sketch/sheep/finish.m4a", new DrawVoiceAsset("sketch/sheep/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/40fd6f595001834816211470728/gFWqNkEwJkAA.m4a", "926251e56317db1cc53f44f3f81c7e74", 25340L));
        map.put("sketch/sheep/intro.m4a", new DrawVoiceAsset("sketch/sheep/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/8fe40c3b5001834816212517475/flE5EIe7BX4A.m4a", "b92494665c60beaebae26a07e7895f8e", 23286L));
        map.put("sketch/sheep/showcase_00.m4a", new DrawVoiceAsset("sketch/sheep/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/96e281b75001834816212815902/23nIYilsyfcA.m4a", "2b75bd4db8e084e97ae9ea64637e57e6", 30748L));
        // The URL, hex string and long here are the same ones passed for sister step_00, so
        // editing that remote clip means editing both lines.
        map.put("sketch/sheep/step_00.m4a", new DrawVoiceAsset("sketch/sheep/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        map.put("sketch/sheep/step_01.m4a", new DrawVoiceAsset("sketch/sheep/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6b5e3c765001834816215045903/7xIa1UBKio4A.m4a", "007910fa99dc548bb81f7b4af05e8028", 22842L));
        // step_02 and step_03 pass identical URL, hex and long arguments, yet each line calls new,
        // so they are two separate DrawVoiceAsset objects. The same three values appear again in
        // sister step_08 and step_09, which makes four lines to change together.
        map.put("sketch/sheep/step_02.m4a", new DrawVoiceAsset("sketch/sheep/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/sheep/step_03.m4a", new DrawVoiceAsset("sketch/sheep/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // step_04 and step_05 share one set of values, and sister step_04 and step_05 use it too,
        // which makes four lines to keep in step.
        map.put("sketch/sheep/step_04.m4a", new DrawVoiceAsset("sketch/sheep/step_04.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/sheep/step_05.m4a", new DrawVoiceAsset("sketch/sheep/step_05.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/sheep/step_06.m4a", new DrawVoiceAsset("sketch/sheep/step_06.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3e400ada5001834816211318494/R3ljua6qqv0A.m4a", "6848090b9059ce609a2e6ffd64d0e48e", 22992L));
        // The values here match sister step_10.
        map.put("sketch/sheep/step_07.m4a", new DrawVoiceAsset("sketch/sheep/step_07.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // step_08, step_09, step_10 and step_11 are all built from one URL, hex string and long. A
        // lookup of any of these four keys returns a different object whose only differing
        // argument is the key.
        map.put("sketch/sheep/step_08.m4a", new DrawVoiceAsset("sketch/sheep/step_08.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/sheep/step_09.m4a", new DrawVoiceAsset("sketch/sheep/step_09.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/sheep/step_10.m4a", new DrawVoiceAsset("sketch/sheep/step_10.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        map.put("sketch/sheep/step_11.m4a", new DrawVoiceAsset("sketch/sheep/step_11.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/def9a1015001834816030287947/nUV6qevQ4mkA.m4a", "e94430bbf0bf221b3bd2855dd631caee", 11760L));
        // The shirt block has 9 entries: the three fixed clips plus step_00 to step_05. It sorts
        // after sheep because 'i' follows 'e' at the third letter.
        map.put("sketch/shirt/finish.m4a", new DrawVoiceAsset("sketch/shirt/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f16735255001834817251274796/QrlSmFXAapoA.m4a", "892c912aa011e5714a23a1252142bc3f", 26538L));
        map.put("sketch/shirt/intro.m4a", new DrawVoiceAsset("sketch/shirt/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fadeda215001834817251692257/W9ACXiSfCOsA.m4a", "6f0b3d43ae0403c120145f4779b3e90b", 23848L));
        map.put("sketch/shirt/showcase_00.m4a", new DrawVoiceAsset("sketch/shirt/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f83064da5001834817251544740/alJM9ZAXG7gA.m4a", "133974b0bc5de7c16d320acadc559314", 31443L));
        map.put("sketch/shirt/step_00.m4a", new DrawVoiceAsset("sketch/shirt/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f1548ba15001834817251263668/7ND3jui5W7EA.m4a", "dea7b87797707b5e279acf13f372a7c2", 13309L));
        map.put("sketch/shirt/step_01.m4a", new DrawVoiceAsset("sketch/shirt/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/156413d75001834819611028171/KFaHpPnywOgA.m4a", "febacf0fec64b209651c738f9ed10bc6", 13367L));
        // shirt step_02 and step_03 pass one shared set of values. The other shirt steps each have
        // their own.
        map.put("sketch/shirt/step_02.m4a", new DrawVoiceAsset("sketch/shirt/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c4add7ce5001834818899091582/ulWEMNodUrAA.m4a", "0eac7d0d6e24fe4de1cdbe43578f667a", 13456L));
        map.put("sketch/shirt/step_03.m4a", new DrawVoiceAsset("sketch/shirt/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c4add7ce5001834818899091582/ulWEMNodUrAA.m4a", "0eac7d0d6e24fe4de1cdbe43578f667a", 13456L));
        map.put("sketch/shirt/step_04.m4a", new DrawVoiceAsset("sketch/shirt/step_04.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bb0cc2fe5001834816620800768/6LWfiwAEagkA.m4a", "b9d8a2267c90037272a95df2277228f5", 23097L));
        map.put("sketch/shirt/step_05.m4a", new DrawVoiceAsset("sketch/shirt/step_05.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bb7955de5001834816620860753/V7DG43oaKvUA.m4a", "7769f96aed1781e43831d3f75d0fd9a6", 13669L));
        // The shoe block has 8 entries: the three fixed clips plus step_00 to step_04. Each step
        // has values that no other line in this method repeats.
        map.put("sketch/shoe/finish.m4a", new DrawVoiceAsset("sketch/shoe/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ff4424ab5001834817251858659/tmvGNhPxD8oA.m4a", "ac2242fc76bc925d54de6bf965c69f0e", 25560L));
        map.put("sketch/shoe/intro.m4a", new DrawVoiceAsset("sketch/shoe/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a679c2dc5001834817250334863/hsKsHtxT84QA.m4a", "44a8458c94b56459fb547e5add3b2b03", 22500L));
        map.put("sketch/shoe/showcase_00.m4a", new DrawVoiceAsset("sketch/shoe/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6c76f1195001834817249201670/9tRqX3jkbHUA.m4a", "ba279bc10bba7aa5bb9868e957867428", 30129L));
        map.put("sketch/shoe/step_00.m4a", new DrawVoiceAsset("sketch/shoe/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b28020a35001834817250888271/TK3aQwzmuagA.m4a", "d09f2975c9d184780800814faa1de228", 17354L));
        map.put("sketch/shoe/step_01.m4a", new DrawVoiceAsset("sketch/shoe/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fe91db775001834817305337710/S8WjtkjPAKoA.m4a", "160c0c49e07a69cc1e2bdf304cea7dea", 19502L));
        map.put("sketch/shoe/step_02.m4a", new DrawVoiceAsset("sketch/shoe/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f5eb95935001834817251451106/DRsIAyGo2C0A.m4a", "37522205b486b87ceebe58c7e15080c1", 13531L));
        map.put("sketch/shoe/step_03.m4a", new DrawVoiceAsset("sketch/shoe/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/707cd9c35001834817303866357/bgBvNcWtAg8A.m4a", "816037ff304c282285e71349d7ab5375", 20892L));
        map.put("sketch/shoe/step_04.m4a", new DrawVoiceAsset("sketch/shoe/step_04.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b49c4ec65001834817250953587/VHHQrvXaAV8A.m4a", "1752c94e8e879683ace3eb069ae6df21", 20287L));
        // The shorts block has 7 entries: the three fixed clips plus step_00 to step_03. It sorts
        // after shoe because 'r' follows 'e' at the fourth letter.
        map.put("sketch/shorts/finish.m4a", new DrawVoiceAsset("sketch/shorts/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/7d6f86f05001834817249994494/bXCgM7s6rGwA.m4a", "e0698e7c1a92db6025d39e6eab7d334e", 25385L));
        map.put("sketch/shorts/intro.m4a", new DrawVoiceAsset("sketch/shorts/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b28024a25001834817250888351/JP3rQTWWqVUA.m4a", "0cb61daa51c906cad483d3fa4d7161f3", 22816L));
        map.put("sketch/shorts/showcase_00.m4a", new DrawVoiceAsset("sketch/shorts/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/39b70a335001834817252074203/be6far8wqdQA.m4a", "4a35e27a233d7fdca1c397fb33b3b890", 31258L));
        map.put("sketch/shorts/step_00.m4a", new DrawVoiceAsset("sketch/shorts/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/3bd5fefd5001834817252144737/QMNxwSKS5r0A.m4a", "d83e2640876fcbae0844128d04073bef", 22818L));
        // shorts step_01 and step_02 share one URL, hex string and long.
        map.put("sketch/shorts/step_01.m4a", new DrawVoiceAsset("sketch/shorts/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/633fcaca5001834819395979040/6MUJAHRTwP8A.m4a", "0c9a7779614a17691e5186faacdff7b8", 13791L));
        map.put("sketch/shorts/step_02.m4a", new DrawVoiceAsset("sketch/shorts/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/633fcaca5001834819395979040/6MUJAHRTwP8A.m4a", "0c9a7779614a17691e5186faacdff7b8", 13791L));
        map.put("sketch/shorts/step_03.m4a", new DrawVoiceAsset("sketch/shorts/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fadeef895001834817251692769/watAmMvdldcA.m4a", "faf4a2b6b0ea7ede3f87072a5b7b1c6c", 20872L));
        // The simple_house block has 8 entries: the three fixed clips plus step_00 to step_04. It
        // comes after shorts because 'i' follows 'h' at the second letter, and the underscore
        // inside the subject name is part of the key string.
        map.put("sketch/simple_house/finish.m4a", new DrawVoiceAsset("sketch/simple_house/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5aa92a625001834819544631816/ZFJMw72QjzAA.m4a", "fc9189b1e7873b4cc0c32c34122f2603", 27675L));
        map.put("sketch/simple_house/intro.m4a", new DrawVoiceAsset("sketch/simple_house/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a3f3a2a15001834819491992003/0BmcaAgCVtQA.m4a", "b83963964dd02305feba2a1b812644e7", 26224L));
        map.put("sketch/simple_house/showcase_00.m4a", new DrawVoiceAsset("sketch/simple_house/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/eb143f9e5001834819546204148/JrYkS4qT650A.m4a", "032c59126eb6f7b2c73f52659e191030", 34691L));
        map.put("sketch/simple_house/step_00.m4a", new DrawVoiceAsset("sketch/simple_house/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9eba37435001834819491715147/AllUdQ8PNwgA.m4a", "0003c9af747081cbe5e39f63a1a47e77", 18757L));
        map.put("sketch/simple_house/step_01.m4a", new DrawVoiceAsset("sketch/simple_house/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/db5fe9255001834819492014858/UYYsY0z05L0A.m4a", "1da208c221e2b72476078ae8b7d38599", 23470L));
        map.put("sketch/simple_house/step_02.m4a", new DrawVoiceAsset("sketch/simple_house/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/eba1e81d5001834819492704700/scePyAbnDy0A.m4a", "188e44fcf1edc81f45550e13268e922d", 22941L));
        map.put("sketch/simple_house/step_03.m4a", new DrawVoiceAsset("sketch/simple_house/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e4db69005001834819492439410/Y1WGoHrXHVUA.m4a", "9ede2b5ca973d1b9481b49dc43b2e2e5", 18126L));
        map.put("sketch/simple_house/step_04.m4a", new DrawVoiceAsset("sketch/simple_house/step_04.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9a5847bd5001834819491555121/tlUN3cVJYogA.m4a", "14487d2b969b4516adbfd44690f9ebf9", 17272L));
        // The sister block has 15 entries in the same shape as sheep: three fixed clips plus
        // step_00 to step_11. Six of its step lines (00, 04, 05, 08, 09, 10) repeat values first
        // used in sheep lines, so edits to those sheep values must be mirrored here.
        map.put("sketch/sister/finish.m4a", new DrawVoiceAsset("sketch/sister/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e01545675001834818919440746/LRT2IZIyuFIA.m4a", "fbf2748f7bded3e11261a9da328f26d2", 25222L));
        map.put("sketch/sister/intro.m4a", new DrawVoiceAsset("sketch/sister/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6488f2b85001834818877849954/118jMaHtdpcA.m4a", "584961e4a7289a404c6b4036f56b006c", 23056L));
        map.put("sketch/sister/showcase_00.m4a", new DrawVoiceAsset("sketch/sister/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1392dd265001834818961392247/aWKzTkN3gFAA.m4a", "75f56a73046a72a1fcd32ffae0145a60", 31458L));
        // These values are identical to sheep step_00.
        map.put("sketch/sister/step_00.m4a", new DrawVoiceAsset("sketch/sister/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        map.put("sketch/sister/step_01.m4a", new DrawVoiceAsset("sketch/sister/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b33f20455001834816029796074/ruDxu6MbjUUA.m4a", "b7bdcdf9f33329db134f4f19c8a13b0b", 13701L));
        map.put("sketch/sister/step_02.m4a", new DrawVoiceAsset("sketch/sister/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e9a580a15001834819492651280/T9hgZNe6HtsA.m4a", "d68608e92f0672bcef24fe8364256ff7", 23287L));
        map.put("sketch/sister/step_03.m4a", new DrawVoiceAsset("sketch/sister/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        // sister step_04 and step_05 reuse the pair of values shared by sheep step_04 and step_05.
        map.put("sketch/sister/step_04.m4a", new DrawVoiceAsset("sketch/sister/step_04.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/sister/step_05.m4a", new DrawVoiceAsset("sketch/sister/step_05.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        map.put("sketch/sister/step_06.m4a", new DrawVoiceAsset("sketch/sister/step_06.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        map.put("sketch/sister/step_07.m4a", new DrawVoiceAsset("sketch/sister/step_07.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        // sister step_08 and step_09 reuse the values of sheep step_02 and step_03.
        map.put("sketch/sister/step_08.m4a", new DrawVoiceAsset("sketch/sister/step_08.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        map.put("sketch/sister/step_09.m4a", new DrawVoiceAsset("sketch/sister/step_09.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b0b557c35001834816029669190/Gpt4AOD4QawA.m4a", "cfa52a3a2302a094c9dec11e88ebf468", 12474L));
        // These values match sheep step_07.
        map.put("sketch/sister/step_10.m4a", new DrawVoiceAsset("sketch/sister/step_10.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        map.put("sketch/sister/step_11.m4a", new DrawVoiceAsset("sketch/sister/step_11.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a39935455001834819491942336/nwY6ddO04EsA.m4a", "82ba18cb195a61ee1547f57db853c9ec", 22876L));
        // The six block has 4 entries: the three fixed clips and a single step_00. It follows
        // sister because 'x' comes after 's' at the third letter.
        map.put("sketch/six/finish.m4a", new DrawVoiceAsset("sketch/six/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/739045665001834816619149726/mIa8Tt4kbNYA.m4a", "a1e298b3ed1d5af7a2c8763201f346d0", 27099L));
        map.put("sketch/six/intro.m4a", new DrawVoiceAsset("sketch/six/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d949a4c65001834816872752464/Ohw5kFrLoFUA.m4a", "a109b3a8ecc7ba670c6968b07b37e1bf", 23755L));
        map.put("sketch/six/showcase_00.m4a", new DrawVoiceAsset("sketch/six/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d9013ddb5001834816872712313/Rcm1otRQDvwA.m4a", "9ffb90b06bc911651e0b2f1254d26668", 29081L));
        map.put("sketch/six/step_00.m4a", new DrawVoiceAsset("sketch/six/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9ea954e35001834819491707812/8oUL5vb7xmQA.m4a", "27564b7f19696e0ac3442e7d9c5231fe", 23194L));
        // The skateboard block has 8 entries: the three fixed clips plus step_00 to step_04.
        map.put("sketch/skateboard/finish.m4a", new DrawVoiceAsset("sketch/skateboard/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/da0a7fa95001834816777259830/vrFNsAeceowA.m4a", "a9c39cba1b3a671a559494dc03091f1d", 25829L));
        map.put("sketch/skateboard/intro.m4a", new DrawVoiceAsset("sketch/skateboard/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/88aaec275001834816776093176/VsCunWo45F0A.m4a", "5b9b07ef2c80477e67ead938e760c82d", 23400L));
        map.put("sketch/skateboard/showcase_00.m4a", new DrawVoiceAsset("sketch/skateboard/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/985e5dcd5001834816776707198/fjnSYMOAG4gA.m4a", "b39a4c0e369b2797e0dbc78b95cb08b4", 31184L));
        map.put("sketch/skateboard/step_00.m4a", new DrawVoiceAsset("sketch/skateboard/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e0cea2fb5001834816777520141/Pfp6we2tMA4A.m4a", "10221d3dcf6dc439c26f8dbbf49054c6", 22861L));
        map.put("sketch/skateboard/step_01.m4a", new DrawVoiceAsset("sketch/skateboard/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/75fb4e235001834816840569514/7Vr4LrAAKHMA.m4a", "1f7f1fa48d243449078e616b00c2bb3b", 22857L));
        // skateboard step_02 and step_03 share one set of values.
        map.put("sketch/skateboard/step_02.m4a", new DrawVoiceAsset("sketch/skateboard/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/skateboard/step_03.m4a", new DrawVoiceAsset("sketch/skateboard/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        map.put("sketch/skateboard/step_04.m4a", new DrawVoiceAsset("sketch/skateboard/step_04.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b76e3b615001834816841086175/9XWDFJHkxEMA.m4a", "c9bf8231a2b0864b4920efa09bc633aa", 22742L));
        // The skating block has 6 entries: the three fixed clips plus step_00 to step_02. It sorts
        // after skateboard because 'i' follows 'a' at the fourth letter.
        map.put("sketch/skating/finish.m4a", new DrawVoiceAsset("sketch/skating/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/40a61a625001834817252367492/48jWQb93aNkA.m4a", "657956b4914922245727a335438e11bf", 25805L));
        map.put("sketch/skating/intro.m4a", new DrawVoiceAsset("sketch/skating/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f153fb205001834817251262578/O0qc9BP9jucA.m4a", "920be66ebb6746c593e674f0dca29b6b", 23194L));
        map.put("sketch/skating/showcase_00.m4a", new DrawVoiceAsset("sketch/skating/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fade4dde5001834817251691264/NFbmoGrzwAAA.m4a", "1d0cf9d9da0530bc42ee5076f363c57a", 30508L));
        // The values for skating step_00 are reused by skiing step_00 and step_01, which makes
        // three keys across two subjects that must change together.
        map.put("sketch/skating/step_00.m4a", new DrawVoiceAsset("sketch/skating/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938L));
        // skating step_01 and step_02 share one URL, hex string and long.
        map.put("sketch/skating/step_01.m4a", new DrawVoiceAsset("sketch/skating/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/39a68ef55001834817252067050/c7HWLwzERtwA.m4a", "9cc587071015f559294c77f36787bb6e", 14182L));
        map.put("sketch/skating/step_02.m4a", new DrawVoiceAsset("sketch/skating/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/39a68ef55001834817252067050/c7HWLwzERtwA.m4a", "9cc587071015f559294c77f36787bb6e", 14182L));
        // The skiing block has 8 entries: the three fixed clips plus step_00 to step_04. It sorts
        // after skating because 'i' follows 'a' at the third letter.
        map.put("sketch/skiing/finish.m4a", new DrawVoiceAsset("sketch/skiing/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f33eb04f5001834817251306103/GatZ2VoPPXsA.m4a", "94185c85133add8bcc603ad65458da54", 25027L));
        map.put("sketch/skiing/intro.m4a", new DrawVoiceAsset("sketch/skiing/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ad778e5a5001834817250631609/i5GRjrm9hzcA.m4a", "13629f4bce8753d456d616e3fdfcd8ba", 22726L));
        map.put("sketch/skiing/showcase_00.m4a", new DrawVoiceAsset("sketch/skiing/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ab90017e5001834817250593282/sQpBGQsWAi0A.m4a", "771ef1a80a2dec31179c132120cc8b85", 30809L));
        // skiing step_00 and step_01 repeat the skating step_00 values.
        map.put("sketch/skiing/step_00.m4a", new DrawVoiceAsset("sketch/skiing/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938L));
        map.put("sketch/skiing/step_01.m4a", new DrawVoiceAsset("sketch/skiing/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ad7801b35001834817250632043/5Spxu1N1KqsA.m4a", "a4cef33f6e5f9eab675ca9d79e422904", 12938L));
        // skiing step_02 and step_03 share one set of values, while step_04 has its own.
        map.put("sketch/skiing/step_02.m4a", new DrawVoiceAsset("sketch/skiing/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fad00fa15001834817251688315/9MtGSi4xEhgA.m4a", "ba74405ff2c6567ae4a2cf63c0f226f3", 13521L));
        map.put("sketch/skiing/step_03.m4a", new DrawVoiceAsset("sketch/skiing/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fad00fa15001834817251688315/9MtGSi4xEhgA.m4a", "ba74405ff2c6567ae4a2cf63c0f226f3", 13521L));
        map.put("sketch/skiing/step_04.m4a", new DrawVoiceAsset("sketch/skiing/step_04.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b290254a5001834817250894965/g9kot3hE6c4A.m4a", "f7ec5a518c000ed856566c3f1dc486f5", 15305L));
        // The skirt block has 7 entries: the three fixed clips plus step_00 to step_03. It comes
        // after skiing because 'r' follows 'i' at the fourth letter.
        map.put("sketch/skirt/finish.m4a", new DrawVoiceAsset("sketch/skirt/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/4561ea5b5001834817252576141/obLhZzIdJQEA.m4a", "9e38875f2cc993dcbd5d9adead66e006", 24785L));
        map.put("sketch/skirt/intro.m4a", new DrawVoiceAsset("sketch/skirt/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/7d5c61ab5001834817249982735/w8fFY4j6tQUA.m4a", "4001fcfca0b34e7800023a4c7b313258", 24717L));
        map.put("sketch/skirt/showcase_00.m4a", new DrawVoiceAsset("sketch/skirt/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f1551ca55001834817251264797/8QXwaKROTxAA.m4a", "cda961efd74c2b90332c9fc45a1dcb2f", 30789L));
        map.put("sketch/skirt/step_00.m4a", new DrawVoiceAsset("sketch/skirt/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/faddc6235001834817251690396/C67DTAfVrrwA.m4a", "5d06bd8321466355920640bcbc55abed", 13530L));
        // skirt step_01 and step_02 share one set of values.
        map.put("sketch/skirt/step_01.m4a", new DrawVoiceAsset("sketch/skirt/step_01.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/2e5a8a835001834816031396785/mxTYcxaxmAkA.m4a", "f605e660db80fb0fe7d4e67afa48cc91", 22707L));
        map.put("sketch/skirt/step_02.m4a", new DrawVoiceAsset("sketch/skirt/step_02.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/2e5a8a835001834816031396785/mxTYcxaxmAkA.m4a", "f605e660db80fb0fe7d4e67afa48cc91", 22707L));
        map.put("sketch/skirt/step_03.m4a", new DrawVoiceAsset("sketch/skirt/step_03.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/bb0de4435001834816620802969/91kBkJ8Nqx0A.m4a", "ae1a40218ca72d0242b39e846e57414b", 18353L));
        // The slipper block has 4 entries: the three fixed clips and a single step_00, and it
        // closes the ascending key order.
        map.put("sketch/slipper/finish.m4a", new DrawVoiceAsset("sketch/slipper/finish.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/648854b35001834818877848509/OX38okFukHkA.m4a", "393a4359ac59a5f3a56c97b6317113ec", 25249L));
        map.put("sketch/slipper/intro.m4a", new DrawVoiceAsset("sketch/slipper/intro.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/e2c7aef55001834818919595947/xfWHKNwdfGoA.m4a", "eff136145d8da84c94f4093f40211453", 22074L));
        map.put("sketch/slipper/showcase_00.m4a", new DrawVoiceAsset("sketch/slipper/showcase_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9c5050295001834818918829153/BLLTlbDDUCAA.m4a", "9fa3b88c3482a3fe4f4526b3c0babddc", 31035L));
        // This is the last put. After it, the map holds all 100 keys above, each mapped to the
        // object built on its own line. Any value that was stored under one of these keys before
        // the call has been replaced, and keys outside this set are kept as they were.
        map.put("sketch/slipper/step_00.m4a", new DrawVoiceAsset("sketch/slipper/step_00.m4a", "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b49bd3065001834817250952957/IAT0P3aNajYA.m4a", "deac51c7d32ea8bc54f7efdc86d27d1f", 14452L));
    }

    /**
     * The body runs no statements, so the map keeps exactly the entries it had. Because nothing is
     * called on the argument, a null or unmodifiable map causes no exception here.
     */
    static void populateStrings(Map<String, String> map) {
    }
}
