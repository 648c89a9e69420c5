/*
 * Registers 100 drawing-voice assets into a map that the caller passes in. Each asset is keyed by
 * a relative path of the form sketch/subject/clip.m4a, and the keys run in sorted order from
 * slipper/step_01 through sports_car/step_01. Each value is a new DrawVoiceAsset built from four
 * arguments: the same path, a remote address, a 32-character hex string and a long. Many entries
 * repeat another entry's last three arguments exactly, so several clip paths, sometimes under
 * different subjects, resolve to one remote file. The class keeps no state, and every effect lands
 * in the caller's map.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 语音资源目录分片。
 */
final class VoiceCatalog9 {
    /**
     * The private constructor, together with the final modifier, keeps this class from being
     * instantiated or subclassed, so its static methods are the only way to use it.
     */
    private VoiceCatalog9() {
    }

    /**
     * Fills the map with one put per asset, all in a fixed order. A null map throws
     * NullPointerException on the first put, before anything is added. A map that rejects put,
     * such as an unmodifiable one, throws on that same first call. Map.put replaces any value
     * already stored under a key. If the caller merges several sources into one map, the source
     * that runs last wins for a shared key. Every key in this method is distinct, so the method
     * never overwrites one of its own entries.
     */
    static void addAssets(Map<String, DrawVoiceAsset> assets) {
        // The key string is written twice on each line, once as the map key and once as the
        // asset's first argument. When a path is renamed, change both copies together, or lookups
        // by key will return an asset that reports a different path.
        assets.put("sketch/slipper/step_01.m4a", new DrawVoiceAsset("sketch/slipper/step_01.m4a", "https://voice-cdn.example/vod/b49bd3065001834817250952957/IAT0P3aNajYA.m4a", "deac51c7d32ea8bc54f7efdc86d27d1f", 14452L));
        assets.put("sketch/slipper/step_02.m4a", new DrawVoiceAsset("sketch/slipper/step_02.m4a", "https://voice-cdn.example/vod/f5eb95935001834817251451106/DRsIAyGo2C0A.m4a", "37522205b486b87ceebe58c7e15080c1", 13531L));
        // step_03 carries the same last three arguments as step_02 directly above it. Two separate
        // but equal DrawVoiceAsset objects are stored, so both steps resolve to one remote file.
        // Editing one line does not update the other.
        assets.put("sketch/slipper/step_03.m4a", new DrawVoiceAsset("sketch/slipper/step_03.m4a", "https://voice-cdn.example/vod/f5eb95935001834817251451106/DRsIAyGo2C0A.m4a", "37522205b486b87ceebe58c7e15080c1", 13531L));
        // The slipper group has five entries, step_01 to step_05. step_04 and step_05 have their
        // own files, and their long values differ by 24.
        assets.put("sketch/slipper/step_04.m4a", new DrawVoiceAsset("sketch/slipper/step_04.m4a", "https://voice-cdn.example/vod/1392e5895001834818961392439/pUuXIjlAHSgA.m4a", "15e15c7830303bf8c80d6cc4476d3648", 22947L));
        assets.put("sketch/slipper/step_05.m4a", new DrawVoiceAsset("sketch/slipper/step_05.m4a", "https://voice-cdn.example/vod/12d148085001834818920235699/UCMVPdsF5QIA.m4a", "6a06cfdcc01b79e997e6a2187e8f31b8", 22971L));
        // Within each subject the clips are put in the order finish, intro, showcase_00, then
        // step_NN counting up. This matches sorted key order. With a HashMap the insertion order
        // is lost anyway; a LinkedHashMap passed in by the caller would keep it.
        assets.put("sketch/snail/finish.m4a", new DrawVoiceAsset("sketch/snail/finish.m4a", "https://voice-cdn.example/vod/49fb593c5001834816211827266/iR6TxsPoqrYA.m4a", "cc4a957ca4928769d55a2b584e200cfb", 25324L));
        assets.put("sketch/snail/intro.m4a", new DrawVoiceAsset("sketch/snail/intro.m4a", "https://voice-cdn.example/vod/4340ed375001834816306192018/pYs09oaGGF8A.m4a", "bda6915cde6737a38056e084063e1552", 25274L));
        assets.put("sketch/snail/showcase_00.m4a", new DrawVoiceAsset("sketch/snail/showcase_00.m4a", "https://voice-cdn.example/vod/870b63b85001834816212182744/BOmSq8aTYaEA.m4a", "fae2a5cd05971a96b13294731955083b", 30511L));
        // snail/step_00 has the same arguments as snake/step_00 further down. A reused clip is not
        // limited to one subject, so replacing a shared file affects every key that points at it.
        assets.put("sketch/snail/step_00.m4a", new DrawVoiceAsset("sketch/snail/step_00.m4a", "https://voice-cdn.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        assets.put("sketch/snail/step_01.m4a", new DrawVoiceAsset("sketch/snail/step_01.m4a", "https://voice-cdn.example/vod/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690L));
        // step_02 repeats step_01 exactly. The snail group also pairs step_03 with step_04 in the
        // same way, and those two share their file with snake/step_01 and snake/step_02.
        assets.put("sketch/snail/step_02.m4a", new DrawVoiceAsset("sketch/snail/step_02.m4a", "https://voice-cdn.example/vod/eee000de5001834816030925567/tvAOsc395N4A.m4a", "c854d681a879eeca9378f2b6036b69b6", 13690L));
        assets.put("sketch/snail/step_03.m4a", new DrawVoiceAsset("sketch/snail/step_03.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/snail/step_04.m4a", new DrawVoiceAsset("sketch/snail/step_04.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/snail/step_05.m4a", new DrawVoiceAsset("sketch/snail/step_05.m4a", "https://voice-cdn.example/vod/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a", "fae6ad6838e1da6590cccfccaac40095", 13063L));
        assets.put("sketch/snail/step_06.m4a", new DrawVoiceAsset("sketch/snail/step_06.m4a", "https://voice-cdn.example/vod/ae136e575001834816029521290/iSuISdF9iakA.m4a", "184b74d70e05f6d028417f57cc7676c1", 13341L));
        assets.put("sketch/snail/step_07.m4a", new DrawVoiceAsset("sketch/snail/step_07.m4a", "https://voice-cdn.example/vod/ffc143dd5001834816210984651/46KgLL3HzsgA.m4a", "bbd08b64d36c784ddf633dcca85009e7", 23011L));
        // snail/step_08 carries the same file as snake/step_05, step_06 and step_07. That makes
        // four keys across two subjects that depend on one remote entry.
        assets.put("sketch/snail/step_08.m4a", new DrawVoiceAsset("sketch/snail/step_08.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // The snake group is the largest in this method at 13 entries, running from step_00 to
        // step_09 after the three fixed clips.
        assets.put("sketch/snake/finish.m4a", new DrawVoiceAsset("sketch/snake/finish.m4a", "https://voice-cdn.example/vod/a89a50ca5001834816416387974/VHL5cn0UEp0A.m4a", "71843c21d91b48295cc1338b9a080a72", 23130L));
        assets.put("sketch/snake/intro.m4a", new DrawVoiceAsset("sketch/snake/intro.m4a", "https://voice-cdn.example/vod/f30a26825001834816417259607/rccxGeUpvUsA.m4a", "e767a763894ca63055c39e17b7a31663", 24203L));
        assets.put("sketch/snake/showcase_00.m4a", new DrawVoiceAsset("sketch/snake/showcase_00.m4a", "https://voice-cdn.example/vod/b1b9250c5001834816416758569/y8iQeJ8IQbUA.m4a", "eba2aaa495be2e7669d2bd1d848a3b01", 29538L));
        assets.put("sketch/snake/step_00.m4a", new DrawVoiceAsset("sketch/snake/step_00.m4a", "https://voice-cdn.example/vod/c128173c5001834816074127491/vdfGtSNw8DkA.m4a", "6db22049d929d20828a5aa2320b92a45", 13396L));
        // step_01 and step_02 here reuse the file already listed for snail/step_03 and
        // snail/step_04. That is four keys, and again each line constructs its own asset object.
        assets.put("sketch/snake/step_01.m4a", new DrawVoiceAsset("sketch/snake/step_01.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/snake/step_02.m4a", new DrawVoiceAsset("sketch/snake/step_02.m4a", "https://voice-cdn.example/vod/56723abf5001834815884505414/XOHuMkDDIokA.m4a", "30318cf8b520fb907eed1c3e0f542386", 13609L));
        assets.put("sketch/snake/step_03.m4a", new DrawVoiceAsset("sketch/snake/step_03.m4a", "https://voice-cdn.example/vod/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a", "9bebe5387442663a2662ebee57110528", 13758L));
        assets.put("sketch/snake/step_04.m4a", new DrawVoiceAsset("sketch/snake/step_04.m4a", "https://voice-cdn.example/vod/aacc5d2c5001834816416469894/VAvxmxrKpToA.m4a", "9e2bc0822804789a8797bb8f4361f97a", 22682L));
        assets.put("sketch/snake/step_05.m4a", new DrawVoiceAsset("sketch/snake/step_05.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        assets.put("sketch/snake/step_06.m4a", new DrawVoiceAsset("sketch/snake/step_06.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        // This is the third of three consecutive snake steps, 05 to 07, built from identical
        // arguments. A maintainer giving one step its own audio changes only that one line.
        assets.put("sketch/snake/step_07.m4a", new DrawVoiceAsset("sketch/snake/step_07.m4a", "https://voice-cdn.example/vod/333c42c75001834815917178554/sDUpBj3k7w0A.m4a", "c01e736086d263a7c3c727cc5916acde", 14179L));
        assets.put("sketch/snake/step_08.m4a", new DrawVoiceAsset("sketch/snake/step_08.m4a", "https://voice-cdn.example/vod/d9dfe4cc5001834816030022309/t1akYsAobocA.m4a", "db97b6fa15d230e00e53fb799024198e", 13197L));
        assets.put("sketch/snake/step_09.m4a", new DrawVoiceAsset("sketch/snake/step_09.m4a", "https://voice-cdn.example/vod/ab3a77ca5001834816481947646/tXmMm4xK1hAA.m4a", "bcadc8013528e780b710c954c9e2a047", 22801L));
        // The sneaker group has eight entries. Its step_00 reuses slipper/step_01's file, and its
        // step_02 reuses the file shared by slipper/step_02 and slipper/step_03.
        assets.put("sketch/sneaker/finish.m4a", new DrawVoiceAsset("sketch/sneaker/finish.m4a", "https://voice-cdn.example/vod/a67819595001834817250331755/j5psJqh1WH4A.m4a", "af06407f9339ef6ac53cfdd578323da2", 27412L));
        assets.put("sketch/sneaker/intro.m4a", new DrawVoiceAsset("sketch/sneaker/intro.m4a", "https://voice-cdn.example/vod/fadf5e3e5001834817251693073/opvOIZgzLq8A.m4a", "15bf9605e030c2dc56e0b9f85b592525", 25093L));
        assets.put("sketch/sneaker/showcase_00.m4a", new DrawVoiceAsset("sketch/sneaker/showcase_00.m4a", "https://voice-cdn.example/vod/afd11ea25001834817250739734/HsEiSjkMZMsA.m4a", "55adb84d06bd2e6f86090b79e2e37244", 33637L));
        assets.put("sketch/sneaker/step_00.m4a", new DrawVoiceAsset("sketch/sneaker/step_00.m4a", "https://voice-cdn.example/vod/b49bd3065001834817250952957/IAT0P3aNajYA.m4a", "deac51c7d32ea8bc54f7efdc86d27d1f", 14452L));
        assets.put("sketch/sneaker/step_01.m4a", new DrawVoiceAsset("sketch/sneaker/step_01.m4a", "https://voice-cdn.example/vod/707cf3aa5001834817303866985/X1nCwJVSUbMA.m4a", "5586055e2162b3dacaf5a044b9620a94", 13606L));
        assets.put("sketch/sneaker/step_02.m4a", new DrawVoiceAsset("sketch/sneaker/step_02.m4a", "https://voice-cdn.example/vod/f5eb95935001834817251451106/DRsIAyGo2C0A.m4a", "37522205b486b87ceebe58c7e15080c1", 13531L));
        assets.put("sketch/sneaker/step_03.m4a", new DrawVoiceAsset("sketch/sneaker/step_03.m4a", "https://voice-cdn.example/vod/bb7955de5001834816620860753/V7DG43oaKvUA.m4a", "7769f96aed1781e43831d3f75d0fd9a6", 13669L));
        // step_04 has its own file, and its long value, 17260, lies between the group's other
        // steps and its three fixed clips.
        assets.put("sketch/sneaker/step_04.m4a", new DrawVoiceAsset("sketch/sneaker/step_04.m4a", "https://voice-cdn.example/vod/7d4cff0e5001834817249977572/shIKvaQpxBAA.m4a", "064ff206a1b7d15679dc6b568f875e03", 17260L));
        // The snow group has ten entries. Five of them, step_01 to step_05, share one file, and
        // step_06 has a separate one.
        assets.put("sketch/snow/finish.m4a", new DrawVoiceAsset("sketch/snow/finish.m4a", "https://voice-cdn.example/vod/89dd59e55001834817674585071/Le6PCaOh39wA.m4a", "f02d77268ec739ac8f31f5d4307b0779", 25070L));
        assets.put("sketch/snow/intro.m4a", new DrawVoiceAsset("sketch/snow/intro.m4a", "https://voice-cdn.example/vod/5f12b4e25001834817568641613/0QsrJ1Cm6KQA.m4a", "fc9d2ef3ec48c26f7cd3253635f2c53d", 22963L));
        assets.put("sketch/snow/showcase_00.m4a", new DrawVoiceAsset("sketch/snow/showcase_00.m4a", "https://voice-cdn.example/vod/d67f6aa85001834817675539713/qW6vSXgXsZkA.m4a", "b4c438f3968aa6c7082888108c7c0e82", 30491L));
        assets.put("sketch/snow/step_00.m4a", new DrawVoiceAsset("sketch/snow/step_00.m4a", "https://voice-cdn.example/vod/cd7205aa5001834817675177492/lFLPH6AW8ZUA.m4a", "7fa87910624fc8fa6b984eaa4d829fa9", 14502L));
        // From here through step_05, five consecutive keys carry identical arguments. Editing the
        // shared file's address or hex string needs the same edit on all five lines to keep them
        // equal.
        assets.put("sketch/snow/step_01.m4a", new DrawVoiceAsset("sketch/snow/step_01.m4a", "https://voice-cdn.example/vod/7fd939b45001834821455442403/48GO9tAWmiEA.m4a", "088e8cf4d6f87d050d3dab892af51797", 24163L));
        assets.put("sketch/snow/step_02.m4a", new DrawVoiceAsset("sketch/snow/step_02.m4a", "https://voice-cdn.example/vod/7fd939b45001834821455442403/48GO9tAWmiEA.m4a", "088e8cf4d6f87d050d3dab892af51797", 24163L));
        assets.put("sketch/snow/step_03.m4a", new DrawVoiceAsset("sketch/snow/step_03.m4a", "https://voice-cdn.example/vod/7fd939b45001834821455442403/48GO9tAWmiEA.m4a", "088e8cf4d6f87d050d3dab892af51797", 24163L));
        assets.put("sketch/snow/step_04.m4a", new DrawVoiceAsset("sketch/snow/step_04.m4a", "https://voice-cdn.example/vod/7fd939b45001834821455442403/48GO9tAWmiEA.m4a", "088e8cf4d6f87d050d3dab892af51797", 24163L));
        assets.put("sketch/snow/step_05.m4a", new DrawVoiceAsset("sketch/snow/step_05.m4a", "https://voice-cdn.example/vod/7fd939b45001834821455442403/48GO9tAWmiEA.m4a", "088e8cf4d6f87d050d3dab892af51797", 24163L));
        // snow/step_06 is the only snow step after step_00 with a file of its own. Its long,
        // 23957, is close to but not equal to the shared step's 24163.
        assets.put("sketch/snow/step_06.m4a", new DrawVoiceAsset("sketch/snow/step_06.m4a", "https://voice-cdn.example/vod/cd1e9b255001834821456487545/ytxNZ1nHhGYA.m4a", "03889999ea08053d99f1f14befcfd8de", 23957L));
        // The snowflake group has nine entries: three fixed clips and six steps, step_00 to
        // step_05.
        assets.put("sketch/snowflake/finish.m4a", new DrawVoiceAsset("sketch/snowflake/finish.m4a", "https://voice-cdn.example/vod/5f05082d5001834817568639833/tlENATCWVNMA.m4a", "4a4f3c47c60c41db279a88c1f2b4668f", 25754L));
        assets.put("sketch/snowflake/intro.m4a", new DrawVoiceAsset("sketch/snowflake/intro.m4a", "https://voice-cdn.example/vod/89edde095001834817674592455/zJATYKHCIYsA.m4a", "15d253098310dd7f4f52461879c159c4", 22629L));
        assets.put("sketch/snowflake/showcase_00.m4a", new DrawVoiceAsset("sketch/snowflake/showcase_00.m4a", "https://voice-cdn.example/vod/8e0884875001834817674714493/DfVzXKzQNhQA.m4a", "2165545d988f29e4391ada3be89570c5", 31390L));
        // All six snowflake steps, step_00 to step_05, carry one identical set of arguments. That
        // is the longest run of repeated entries in this method.
        assets.put("sketch/snowflake/step_00.m4a", new DrawVoiceAsset("sketch/snowflake/step_00.m4a", "https://voice-cdn.example/vod/d19fd7c75001834816074846458/Kn7a5kvl8qwA.m4a", "bb796a8c35d1a695b8a689079eda71ba", 13139L));
        assets.put("sketch/snowflake/step_01.m4a", new DrawVoiceAsset("sketch/snowflake/step_01.m4a", "https://voice-cdn.example/vod/d19fd7c75001834816074846458/Kn7a5kvl8qwA.m4a", "bb796a8c35d1a695b8a689079eda71ba", 13139L));
        assets.put("sketch/snowflake/step_02.m4a", new DrawVoiceAsset("sketch/snowflake/step_02.m4a", "https://voice-cdn.example/vod/d19fd7c75001834816074846458/Kn7a5kvl8qwA.m4a", "bb796a8c35d1a695b8a689079eda71ba", 13139L));
        assets.put("sketch/snowflake/step_03.m4a", new DrawVoiceAsset("sketch/snowflake/step_03.m4a", "https://voice-cdn.example/vod/d19fd7c75001834816074846458/Kn7a5kvl8qwA.m4a", "bb796a8c35d1a695b8a689079eda71ba", 13139L));
        assets.put("sketch/snowflake/step_04.m4a", new DrawVoiceAsset("sketch/snowflake/step_04.m4a", "https://voice-cdn.example/vod/d19fd7c75001834816074846458/Kn7a5kvl8qwA.m4a", "bb796a8c35d1a695b8a689079eda71ba", 13139L));
        assets.put("sketch/snowflake/step_05.m4a", new DrawVoiceAsset("sketch/snowflake/step_05.m4a", "https://voice-cdn.example/vod/d19fd7c75001834816074846458/Kn7a5kvl8qwA.m4a", "bb796a8c35d1a695b8a689079eda71ba", 13139L));
        // The snowplow group has eleven entries, with steps step_00 to step_07.
        assets.put("sketch/snowplow/finish.m4a", new DrawVoiceAsset("sketch/snowplow/finish.m4a", "https://voice-cdn.example/vod/a47e6a395001834817250283137/7vrusBA7K60A.m4a", "9628c96109e98146f87e85b089a83402", 27935L));
        assets.put("sketch/snowplow/intro.m4a", new DrawVoiceAsset("sketch/snowplow/intro.m4a", "https://voice-cdn.example/vod/a219fc7d5001834817250178651/KE6hbAHFKaIA.m4a", "e5cd3b58010f6ab44e6bdbc679b52ba3", 24830L));
        assets.put("sketch/snowplow/showcase_00.m4a", new DrawVoiceAsset("sketch/snowplow/showcase_00.m4a", "https://voice-cdn.example/vod/ec72cacb5001834817251031320/r8HIJkibohsA.m4a", "f4660d35090667fb66dfb0490c020736", 34289L));
        // snowplow/step_00's file is reused by snowplow step_03 and step_05 and by
        // sports_car/step_00, four keys in all.
        assets.put("sketch/snowplow/step_00.m4a", new DrawVoiceAsset("sketch/snowplow/step_00.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        assets.put("sketch/snowplow/step_01.m4a", new DrawVoiceAsset("sketch/snowplow/step_01.m4a", "https://voice-cdn.example/vod/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        // step_02 repeats step_01. step_03, which comes next, then goes back to the file used by
        // step_00, so shared files here are not always adjacent.
        assets.put("sketch/snowplow/step_02.m4a", new DrawVoiceAsset("sketch/snowplow/step_02.m4a", "https://voice-cdn.example/vod/ad341d4d5001834816043041521/Ax8hH1l8qAYA.m4a", "abf84ff1e596eb7f7cd89085345ca898", 13701L));
        assets.put("sketch/snowplow/step_03.m4a", new DrawVoiceAsset("sketch/snowplow/step_03.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // step_04, step_06 and step_07 each have their own file, and their long values all fall
        // between 15000 and 16000.
        assets.put("sketch/snowplow/step_04.m4a", new DrawVoiceAsset("sketch/snowplow/step_04.m4a", "https://voice-cdn.example/vod/f32c5abc5001834819101748209/tM7TYzeCZoEA.m4a", "d502cb3328da0238b55fcc988a30043a", 15031L));
        assets.put("sketch/snowplow/step_05.m4a", new DrawVoiceAsset("sketch/snowplow/step_05.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        assets.put("sketch/snowplow/step_06.m4a", new DrawVoiceAsset("sketch/snowplow/step_06.m4a", "https://voice-cdn.example/vod/169c05be5001834819105026938/gVznvo1FjZQA.m4a", "f41ae251710e66fa4284d6b8c2850f71", 15816L));
        assets.put("sketch/snowplow/step_07.m4a", new DrawVoiceAsset("sketch/snowplow/step_07.m4a", "https://voice-cdn.example/vod/37069ea05001834819102375387/LOH0XIWdlHcA.m4a", "d659df34acde7ebf95ae691caaa46386", 15368L));
        // The soap group is short, with three fixed clips and only step_00 and step_01. Neither
        // step shares a file with another key in this method.
        assets.put("sketch/soap/finish.m4a", new DrawVoiceAsset("sketch/soap/finish.m4a", "https://voice-cdn.example/vod/e48b6d615001834818919614323/adqlapvdpWIA.m4a", "ddcfd57b72d5affa16a69d646145917e", 25798L));
        assets.put("sketch/soap/intro.m4a", new DrawVoiceAsset("sketch/soap/intro.m4a", "https://voice-cdn.example/vod/e0287aa55001834818919452822/HqXSSX2gWC8A.m4a", "acfe429453d7935ab9344751eead9b00", 23319L));
        assets.put("sketch/soap/showcase_00.m4a", new DrawVoiceAsset("sketch/soap/showcase_00.m4a", "https://voice-cdn.example/vod/ddc2d6085001834818919345617/sKmij32wbXAA.m4a", "781bb15ffef6648f7a28ca1667bdfbb5", 31408L));
        assets.put("sketch/soap/step_00.m4a", new DrawVoiceAsset("sketch/soap/step_00.m4a", "https://voice-cdn.example/vod/10a05cc55001834818920155965/SOzR0KyDdC8A.m4a", "b266c11273c899681d040b7c367ac7c3", 15844L));
        assets.put("sketch/soap/step_01.m4a", new DrawVoiceAsset("sketch/soap/step_01.m4a", "https://voice-cdn.example/vod/dc0400475001834816777307375/goVFSMQWaCcA.m4a", "d9f3b6a867f995a1fc29aebcde807a53", 22647L));
        // The soccer group has six entries: three fixed clips and step_00 to step_02. Every soccer
        // entry has its own file.
        assets.put("sketch/soccer/finish.m4a", new DrawVoiceAsset("sketch/soccer/finish.m4a", "https://voice-cdn.example/vod/ad89a8025001834817250641697/gPbddJrefpsA.m4a", "5bf8b9c5b22531b63ee7a4d6e9c639f2", 25406L));
        assets.put("sketch/soccer/intro.m4a", new DrawVoiceAsset("sketch/soccer/intro.m4a", "https://voice-cdn.example/vod/ff5376bd5001834817251863451/aKUIHTRj5ooA.m4a", "ab8e9b81221cb30f0428a9fc370b246c", 22878L));
        assets.put("sketch/soccer/showcase_00.m4a", new DrawVoiceAsset("sketch/soccer/showcase_00.m4a", "https://voice-cdn.example/vod/f152dddb5001834817251260458/NpPgJl1cRioA.m4a", "2a14278489334d321ccd0d3dff515362", 31483L));
        assets.put("sketch/soccer/step_00.m4a", new DrawVoiceAsset("sketch/soccer/step_00.m4a", "https://voice-cdn.example/vod/f5dbc3da5001834817251445605/8eTh7e5y8UQA.m4a", "37df8d8ff586437a523f2baf29921515", 13264L));
        assets.put("sketch/soccer/step_01.m4a", new DrawVoiceAsset("sketch/soccer/step_01.m4a", "https://voice-cdn.example/vod/b28017bd5001834817250888040/JGOK9arTshwA.m4a", "25b3dbb3b49534be2c7c4fe912a580d1", 17764L));
        assets.put("sketch/soccer/step_02.m4a", new DrawVoiceAsset("sketch/soccer/step_02.m4a", "https://voice-cdn.example/vod/ab8f02645001834817250591893/QOG6ZrdQT9EA.m4a", "91a373015fc5aaa888dc6ee37de73b9a", 13809L));
        // The sock group has nine entries. step_03 repeats step_01, and step_05 repeats step_04.
        assets.put("sketch/sock/finish.m4a", new DrawVoiceAsset("sketch/sock/finish.m4a", "https://voice-cdn.example/vod/bb0d39925001834816620801224/NEU6sbafT1gA.m4a", "e301c3145aa638671696f18104de8184", 25422L));
        assets.put("sketch/sock/intro.m4a", new DrawVoiceAsset("sketch/sock/intro.m4a", "https://voice-cdn.example/vod/ab7f1fae5001834817250585999/7r7nCj4Q7dkA.m4a", "c1424ff9c8d35fbad7660df96a25f0db", 22037L));
        assets.put("sketch/sock/showcase_00.m4a", new DrawVoiceAsset("sketch/sock/showcase_00.m4a", "https://voice-cdn.example/vod/4332b0e45001834817252499704/fo7tpgMfEdIA.m4a", "f6391bf95abd9fff3223c75d327178a1", 30298L));
        assets.put("sketch/sock/step_00.m4a", new DrawVoiceAsset("sketch/sock/step_00.m4a", "https://voice-cdn.example/vod/a928341a5001834817250482290/xPhgXBpakJMA.m4a", "0a8d98da8c391fe5fa208bab570ef155", 17643L));
        assets.put("sketch/sock/step_01.m4a", new DrawVoiceAsset("sketch/sock/step_01.m4a", "https://voice-cdn.example/vod/a8f176b85001834817250451814/exN7FemQPD4A.m4a", "1a87fcfe44647aaa63764c0d726a4266", 19045L));
        assets.put("sketch/sock/step_02.m4a", new DrawVoiceAsset("sketch/sock/step_02.m4a", "https://voice-cdn.example/vod/ff5255585001834817251861241/nCpHqdIWa5wA.m4a", "3f1b319ebddf0c28047815a09eb334b4", 18748L));
        // step_03 returns to step_01's file after step_02 uses a different one. Both lines must be
        // kept in step if that shared file changes.
        assets.put("sketch/sock/step_03.m4a", new DrawVoiceAsset("sketch/sock/step_03.m4a", "https://voice-cdn.example/vod/a8f176b85001834817250451814/exN7FemQPD4A.m4a", "1a87fcfe44647aaa63764c0d726a4266", 19045L));
        assets.put("sketch/sock/step_04.m4a", new DrawVoiceAsset("sketch/sock/step_04.m4a", "https://voice-cdn.example/vod/d9f4b2c85001834816030037110/OmmldvaoKmgA.m4a", "0d99a8935a6595ee4078d17b9d121e75", 13237L));
        // step_05 repeats step_04. These two are the shortest sock clips by their long value,
        // 13237, against 17643 to 19045 for step_00 through step_03.
        assets.put("sketch/sock/step_05.m4a", new DrawVoiceAsset("sketch/sock/step_05.m4a", "https://voice-cdn.example/vod/d9f4b2c85001834816030037110/OmmldvaoKmgA.m4a", "0d99a8935a6595ee4078d17b9d121e75", 13237L));
        // The speedboat group has seven entries, step_00 to step_03 after the fixed clips.
        assets.put("sketch/speedboat/finish.m4a", new DrawVoiceAsset("sketch/speedboat/finish.m4a", "https://voice-cdn.example/vod/07d0714f5001834817305720031/U4VFysT41gYA.m4a", "584da2316aa3139dc3cea7318a8968b9", 24926L));
        assets.put("sketch/speedboat/intro.m4a", new DrawVoiceAsset("sketch/speedboat/intro.m4a", "https://voice-cdn.example/vod/a47cd67c5001834817250280566/MdlTgWEEVmcA.m4a", "267187efa04db8ebc7a3eb740b9c6faa", 25057L));
        assets.put("sketch/speedboat/showcase_00.m4a", new DrawVoiceAsset("sketch/speedboat/showcase_00.m4a", "https://voice-cdn.example/vod/b8de807a5001834816620725542/yjwf6VHvw5QA.m4a", "f998b95ad46fcc630bcec7f039d05954", 30396L));
        assets.put("sketch/speedboat/step_00.m4a", new DrawVoiceAsset("sketch/speedboat/step_00.m4a", "https://voice-cdn.example/vod/a46df3195001834817250276072/tsdyAAFKzWUA.m4a", "a77b4ae983aab6af78cfcdb23936a394", 14189L));
        // step_01 repeats step_00's file. step_02 and step_03 each have their own.
        assets.put("sketch/speedboat/step_01.m4a", new DrawVoiceAsset("sketch/speedboat/step_01.m4a", "https://voice-cdn.example/vod/a46df3195001834817250276072/tsdyAAFKzWUA.m4a", "a77b4ae983aab6af78cfcdb23936a394", 14189L));
        assets.put("sketch/speedboat/step_02.m4a", new DrawVoiceAsset("sketch/speedboat/step_02.m4a", "https://voice-cdn.example/vod/f5dbd1825001834817251445973/NeCrA4PULE0A.m4a", "e45638642716c98bf77290e9db4643de", 19802L));
        assets.put("sketch/speedboat/step_03.m4a", new DrawVoiceAsset("sketch/speedboat/step_03.m4a", "https://voice-cdn.example/vod/d7c755c55001834816777169214/t1d9tvKashIA.m4a", "6e6b265026c46fbf68c519375dc0d537", 22593L));
        // sports_car is the last subject added by this method, and it holds five entries: finish,
        // intro, showcase_00, step_00 and step_01.
        assets.put("sketch/sports_car/finish.m4a", new DrawVoiceAsset("sketch/sports_car/finish.m4a", "https://voice-cdn.example/vod/9d75452c5001834816776967207/wi8eFp4xDacA.m4a", "c2713c2d52430638c69d5b03c7160552", 24814L));
        assets.put("sketch/sports_car/intro.m4a", new DrawVoiceAsset("sketch/sports_car/intro.m4a", "https://voice-cdn.example/vod/96a960715001834816776692487/6nwV8u2e5b8A.m4a", "ae5da83ee45b489d7deaa342882f2b5a", 23177L));
        assets.put("sketch/sports_car/showcase_00.m4a", new DrawVoiceAsset("sketch/sports_car/showcase_00.m4a", "https://voice-cdn.example/vod/e10596ec5001834816777551865/mcrwFCM4nk8A.m4a", "9ac39594582c47ba9e70307e5ec3c388", 31180L));
        // sports_car/step_00 points at the same file as snowplow step_00, step_03 and step_05.
        assets.put("sketch/sports_car/step_00.m4a", new DrawVoiceAsset("sketch/sports_car/step_00.m4a", "https://voice-cdn.example/vod/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a", "b530b67722d156a33aa1497bb8d47e61", 13522L));
        // This is the final put. After it returns, the caller's map holds these 100 keys in
        // addition to whatever it held before, apart from any prior values these keys replaced.
        assets.put("sketch/sports_car/step_01.m4a", new DrawVoiceAsset("sketch/sports_car/step_01.m4a", "https://voice-cdn.example/vod/7cafa4235001834816840824439/AEXABZTFlPMA.m4a", "da317b897f1599795a45a158ad2ff9a2", 22619L));
    }

    /**
     * Adds nothing to the map and reads nothing from it. Calling it with any map, even null,
     * returns at once and leaves the values untouched.
     */
    static void fillStrings(Map<String, String> values) {
    }
}
