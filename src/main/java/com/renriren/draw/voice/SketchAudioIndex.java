/*
 * Builds an index of audio assets in a map the caller supplies. Each key under sketch/ maps to a
 * DrawVoiceAsset that holds the key, a remote m4a URL, a hex MD5 string and a byte count.
 * addEntries does all the work in 100 put calls in a row. initStrings takes the same kind of
 * out-parameter but adds nothing. The class keeps no state, so the result depends only on what the
 * caller's map already holds. Many keys point to one shared remote file, and every repeat of a URL
 * carries the same MD5 and size.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * 简笔画分类语音资源索引：资源路径 → 远程地址、MD5 与字节大小。
 */
final class SketchAudioIndex {

    /**
     * With this constructor private and the class final, no instance or subclass can exist. Both
     * methods are static, and because the class is package-private, only code in
     * com.renriren.draw.voice can call them.
     */
    private SketchAudioIndex() {
        // 工具类
    }

    /**
     * The body is empty, so a call leaves out exactly as it was. Since nothing dereferences out,
     * even a null argument passes through without an exception.
     */
    static void initStrings(Map<String, String> out) {
    }

    /**
     * Changes out in place and returns nothing. It never clears the map, so entries placed by
     * other code survive unless they use one of the 100 keys below; put then replaces them. A null
     * out throws NullPointerException on the first put. An unmodifiable map, such as one from
     * Map.of, throws UnsupportedOperationException at the same point, so in both cases no entry is
     * added.
     */
    static void addEntries(Map<String, DrawVoiceAsset> out) {
        // Every entry repeats its map key as the first constructor argument, so keep the two
        // strings identical when renaming a key. Here 22619L is the byte count. The same URL, MD5
        // and 22619 recur unchanged for car_carrier step_07 and step_08 and for cement_mixer
        // step_00 and step_01, five keys on one remote file.
        out.put("sketch/car_carrier/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                        "da317b897f1599795a45a158ad2ff9a2",
                        22619L));
        // This is the 13522-byte file also named by car_carrier step_09 and by cement_mixer
        // step_02 and step_04. It is one of the smaller sizes in an index whose byte counts run
        // from 12956 to 38359.
        out.put("sketch/car_carrier/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                        "b530b67722d156a33aa1497bb8d47e61",
                        13522L));
        // Shares its URL, MD5 and 22851-byte size with exactly one other key, cement_mixer
        // step_05, further down in this method.
        out.put("sketch/car_carrier/step_03.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_03.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                        "50a63b098e05d9135901b3db0e649de3",
                        22851L));
        // step_04 is one of three car_carrier steps, with step_11 and step_12, whose remote file,
        // here 23302 bytes, appears under no other key in this method.
        out.put("sketch/car_carrier/step_04.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_04.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e0f637d15001834816777546749/8UiMiGHGVrkA.m4a",
                        "004a5fe1fa9561a11f0620d35c457b1a",
                        23302L));
        // This 22767-byte file backs five keys: car_carrier step_05, step_06 and step_10, and
        // cement_mixer step_03 and step_06. Changing one of them alone would leave entries that
        // give the same URL different MD5 or size values.
        out.put("sketch/car_carrier/step_05.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_05.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                        "c7864668a07e852e0c698e7760a9b258",
                        22767L));
        // Identical to step_05 in all three values. Two keys naming one file still give two
        // separate map entries, each with its own DrawVoiceAsset object.
        out.put("sketch/car_carrier/step_06.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_06.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                        "c7864668a07e852e0c698e7760a9b258",
                        22767L));
        // step_07 and step_08 point back to step_01's file. The twelve car_carrier keys therefore
        // resolve to seven distinct remote files: three keys on the 22619-byte file, three on the
        // 22767-byte one, two on the 13522-byte one, and one each for steps 03, 04, 11 and 12.
        out.put("sketch/car_carrier/step_07.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_07.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                        "da317b897f1599795a45a158ad2ff9a2",
                        22619L));
        // Second repeat of step_01's file. The step numbers are zero-padded to two digits, so as
        // strings step_08 sorts before step_09 and step_10, matching numeric order up to step_99.
        out.put("sketch/car_carrier/step_08.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_08.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                        "da317b897f1599795a45a158ad2ff9a2",
                        22619L));
        // Same file as step_02. If its URL changes, the MD5 and size here must change too, and so
        // must the three other keys that share it.
        out.put("sketch/car_carrier/step_09.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_09.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                        "b530b67722d156a33aa1497bb8d47e61",
                        13522L));
        // Third key on the 22767-byte file. The car_carrier entries in this method run from
        // step_01 to step_12 and include no intro, finish, showcase or step_00 keys.
        out.put("sketch/car_carrier/step_10.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_10.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                        "c7864668a07e852e0c698e7760a9b258",
                        22767L));
        // step_11 and step_12 use files of 23139 and 22843 bytes that no other key in this method
        // shares.
        out.put("sketch/car_carrier/step_11.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_11.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/96a9f9105001834816776693746/OO1qtWvmCPwA.m4a",
                        "7a738cab9d3964016229810db03486d7",
                        23139L));
        out.put("sketch/car_carrier/step_12.m4a",
                new DrawVoiceAsset(
                        "sketch/car_carrier/step_12.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/88a9e3e15001834816776091532/CCgP4VDfn4cA.m4a",
                        "d388a07b7a5e63a5c44d53dc94ade5b0",
                        22843L));
        // Within each category the keys come as finish, intro, showcase and then steps. The
        // categories themselves are also in ascending string order, for example car_carrier before
        // carrot because '_' sorts below 'r'. So every put in this method uses a key greater than
        // the one before it.
        out.put("sketch/carrot/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/carrot/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/1073e2ca5001834819543797434/r3LTX1A4OEwA.m4a",
                        "ffcee63904b8011a0d2b16f23be54b00",
                        26655L));
        // The intro entry is 26137 bytes, placed after finish because "intro" sorts after
        // "finish".
        out.put("sketch/carrot/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/carrot/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/5f04fbf45001834817568639579/JGPd7DAGHUwA.m4a",
                        "49798ccc1c40c3d2e16c047d6aa263cb",
                        26137L));
        // At 32884 bytes, this showcase_00 is larger than any carrot step. Across this method,
        // every showcase_00 is above 28000 bytes and every step stays below 27000.
        out.put("sketch/carrot/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/carrot/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/3eb99ea05001834817673615181/k94hBQqhlpwA.m4a",
                        "2e92452e08b1a2ba6fed3ff7ebee1368",
                        32884L));
        // carrot numbers its steps from step_00, so three step keys cover step_00 to step_02. A
        // lookup for carrot step_03 finds no entry from this method.
        out.put("sketch/carrot/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/carrot/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e99735645001834819492648016/NAYF8rQY3hUA.m4a",
                        "e0b1e4ccdb85189170d218ab03118a08",
                        22957L));
        // step_01 has its own 23133-byte file, which no other key shares.
        out.put("sketch/carrot/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/carrot/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e9a585065001834819492651393/dA3WKKVbq4wA.m4a",
                        "eca8d5a81762729ea444e9aed04eea01",
                        23133L));
        // step_02 reuses the 22672-byte file that also backs cauliflower step_01 and step_02 and
        // celery step_02 to step_04, six keys across three categories.
        out.put("sketch/carrot/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/carrot/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                        "bb314903d2fcf6aa3fe3d6cdb0bc5baf",
                        22672L));
        // castle contributes nine keys: finish, intro, showcase_00 and step_00 through step_05.
        out.put("sketch/castle/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/d92cc6ad5001834818919159448/ko16TzAaBiEA.m4a",
                        "de376342b20686996110e510c3efdae0",
                        25332L));
        out.put("sketch/castle/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e7274b4d5001834818919751198/T3TVbA3QRI8A.m4a",
                        "7cef16c7610488d5200b426d472ff385",
                        25886L));
        // The castle showcase entry is 31496 bytes, its largest.
        out.put("sketch/castle/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e72764b05001834818919751786/XioIfapoYuwA.m4a",
                        "5eb6be4e66ac25757bd9cb419313e0c2",
                        31496L));
        // step_00 and step_01 each have their own file, of 23754 and 23037 bytes.
        out.put("sketch/castle/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ec1dea1d5001834818919998669/S4akL5aRRcYA.m4a",
                        "f2bcf090b785a0414927e16a29a9cf99",
                        23754L));
        out.put("sketch/castle/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a167a8845001834819491861119/T0HqGZ2Qyg0A.m4a",
                        "bb2ce45af74f9ae7c6d624eb11c19226",
                        23037L));
        // step_02 and step_03 share one 22797-byte file, so castle's six step keys resolve to five
        // distinct remote files.
        out.put("sketch/castle/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e060616f5001834818919485673/GxwO699Lqi8A.m4a",
                        "802a33e1540cef625834d616e8427317",
                        22797L));
        // An exact repeat of step_02's URL, MD5 and 22797 bytes; only the key and the first
        // argument differ.
        out.put("sketch/castle/step_03.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/step_03.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e060616f5001834818919485673/GxwO699Lqi8A.m4a",
                        "802a33e1540cef625834d616e8427317",
                        22797L));
        // step_04 and step_05 each use a file found under no other key, of 23470 and 24534 bytes.
        out.put("sketch/castle/step_04.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/step_04.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/d6e4bf005001834818919060273/zMVsIxaxrTEA.m4a",
                        "5cf7b03585be40c7dd4c7caf8321e250",
                        23470L));
        out.put("sketch/castle/step_05.m4a",
                new DrawVoiceAsset(
                        "sketch/castle/step_05.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e2c8c3ba5001834818919597869/bTZ5tzicvakA.m4a",
                        "3e130c48ddefb2e3648db18ce0e6b7a6",
                        24534L));
        // cat is the largest category here, with 20 keys: finish, intro, two showcases and sixteen
        // steps from step_00 to step_15.
        out.put("sketch/cat/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/b7a238c35001834816029958432/K6mUUZxxQvcA.m4a",
                        "6c1ffa3c45a5539e59151fd401032597",
                        25001L));
        out.put("sketch/cat/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/56719d785001834815884504021/664X9Ostav0A.m4a",
                        "89fb0e04a25b739b8b29e88a774469f9",
                        23081L));
        // showcase_00 for cat is 28353 bytes, the smallest showcase_00 in this method.
        out.put("sketch/cat/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/58c9054e5001834815884608398/tQvrH7e8Sf8A.m4a",
                        "52df0bc321ac3636d8e812510bc54b0e",
                        28353L));
        // showcase_01 is the only showcase key numbered 01 in this method. A lookup for any other
        // category's showcase_01 finds nothing put here.
        out.put("sketch/cat/showcase_01.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/showcase_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/56719d575001834815884504011/aDXTwP1H4ikA.m4a",
                        "e4f463576f941be19780299b1042a5c8",
                        22962L));
        // Steps in one category vary widely in size, for example step_00 at 15562 bytes against
        // step_01 at 22702.
        out.put("sketch/cat/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ae4e2f035001834816029559705/q6EDuPTByMoA.m4a",
                        "de47dc41ee031dc8d02e6e971cd7c58c",
                        15562L));
        out.put("sketch/cat/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ae5e09835001834816029565429/IlhDsj0DJeEA.m4a",
                        "2543468b7640a41b9c939372e33ab582",
                        22702L));
        out.put("sketch/cat/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/dc5adb8d5001834816030145142/mwzxZQ4DgnYA.m4a",
                        "a634d4b80776377fb1f7885802c7381a",
                        22789L));
        out.put("sketch/cat/step_03.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_03.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ae12ff9f5001834816029520983/smUknzRUsXgA.m4a",
                        "6588ed0cfb6c6840a47a1731f81cda3e",
                        22665L));
        out.put("sketch/cat/step_04.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_04.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/da0538385001834816030044596/Z2Y9riCHsxUA.m4a",
                        "e15d4983ba880e9fff2d9088159ec7a1",
                        22714L));
        // step_05 at 13705 bytes begins a run of steps under 14200 bytes, except step_09 and
        // step_10 at 22651 and 22754.
        out.put("sketch/cat/step_05.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_05.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e7e101f25001834816030626134/f6L2NVNqbnIA.m4a",
                        "cccbda4cf59a949900540df62c5fb869",
                        13705L));
        // step_06 reuses the 13341-byte file that caterpillar step_05 also points to, one of two
        // files shared across categories outside the car_carrier and cement_mixer pair.
        out.put("sketch/cat/step_06.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_06.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                        "184b74d70e05f6d028417f57cc7676c1",
                        13341L));
        out.put("sketch/cat/step_07.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_07.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ab9ab5345001834816029402703/t86xnblQSBwA.m4a",
                        "4b3330f3cee5399edf29b6f897e63504",
                        13238L));
        // step_08 repeats step_07's 13238-byte file exactly.
        out.put("sketch/cat/step_08.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_08.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ab9ab5345001834816029402703/t86xnblQSBwA.m4a",
                        "4b3330f3cee5399edf29b6f897e63504",
                        13238L));
        out.put("sketch/cat/step_09.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_09.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/defaacfe5001834816030289645/MoGyIlshO9cA.m4a",
                        "dad1d171fac4ae166a029f7f8eaa34f4",
                        22651L));
        out.put("sketch/cat/step_10.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_10.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/b7b06e7d5001834816029961180/aJCl8pymoEIA.m4a",
                        "7b07f7945ada6419d3c6553f882da215",
                        22754L));
        // step_11 has a file of its own, 14179 bytes.
        out.put("sketch/cat/step_11.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_11.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/333c42c75001834815917178554/sDUpBj3k7w0A.m4a",
                        "c01e736086d263a7c3c727cc5916acde",
                        14179L));
        // step_12, step_13 and step_14 all name the same 13306-byte file. The sixteen cat step
        // keys therefore resolve to 13 distinct files: 16, minus one repeat for step_08, minus two
        // for step_13 and step_14.
        out.put("sketch/cat/step_12.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_12.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a51b6eb75001834816029175042/ptvYPtuVaVEA.m4a",
                        "c2954cbb87ac31c6de167e9c53714b3b",
                        13306L));
        out.put("sketch/cat/step_13.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_13.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a51b6eb75001834816029175042/ptvYPtuVaVEA.m4a",
                        "c2954cbb87ac31c6de167e9c53714b3b",
                        13306L));
        // Third and last key on the 13306-byte file. step_15 below uses a separate 22715-byte
        // file.
        out.put("sketch/cat/step_14.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_14.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a51b6eb75001834816029175042/ptvYPtuVaVEA.m4a",
                        "c2954cbb87ac31c6de167e9c53714b3b",
                        13306L));
        out.put("sketch/cat/step_15.m4a",
                new DrawVoiceAsset(
                        "sketch/cat/step_15.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/6ac867825001834816028971842/mayfWBC4ajwA.m4a",
                        "92b47ec6b5846c8974c5f1348f8670dd",
                        22715L));
        // caterpillar contributes 17 keys: finish, intro, showcase_00 and fourteen steps from
        // step_00 to step_13.
        out.put("sketch/caterpillar/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/981d304c5001834815885055687/8qbaS6D5wAEA.m4a",
                        "25961028099ddec15ae53017eafda737",
                        27468L));
        out.put("sketch/caterpillar/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/870bdef95001834816212183339/2BHCBEej7g0A.m4a",
                        "72fd4fc16600e1a4370f8a8d8c9f1b82",
                        26749L));
        // The caterpillar showcase entry is 32880 bytes, four bytes less than carrot's.
        out.put("sketch/caterpillar/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/981f58405001834815885059401/KMiaUSwFYXQA.m4a",
                        "978c005513de6c3de3b4a243e9aa909d",
                        32880L));
        // step_00 at 13396 bytes has its own file.
        out.put("sketch/caterpillar/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/c128173c5001834816074127491/vdfGtSNw8DkA.m4a",
                        "6db22049d929d20828a5aa2320b92a45",
                        13396L));
        // step_01 and step_02 share a 13609-byte file.
        out.put("sketch/caterpillar/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                        "30318cf8b520fb907eed1c3e0f542386",
                        13609L));
        out.put("sketch/caterpillar/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/56723abf5001834815884505414/XOHuMkDDIokA.m4a",
                        "30318cf8b520fb907eed1c3e0f542386",
                        13609L));
        out.put("sketch/caterpillar/step_03.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_03.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/b7a1b8c25001834816029957702/Y88vHqDWcr4A.m4a",
                        "fae6ad6838e1da6590cccfccaac40095",
                        13063L));
        // step_03 and step_04 each have a file of their own, of 13063 and 13758 bytes.
        out.put("sketch/caterpillar/step_04.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_04.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/7e840e3d5001834816080374059/bil3O6SSUWgA.m4a",
                        "9bebe5387442663a2662ebee57110528",
                        13758L));
        // step_05 points to the same 13341-byte file as cat step_06, so editing either entry means
        // editing both.
        out.put("sketch/caterpillar/step_05.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_05.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/ae136e575001834816029521290/iSuISdF9iakA.m4a",
                        "184b74d70e05f6d028417f57cc7676c1",
                        13341L));
        // step_06 and step_07 share a 13690-byte file.
        out.put("sketch/caterpillar/step_06.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_06.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/eee000de5001834816030925567/tvAOsc395N4A.m4a",
                        "c854d681a879eeca9378f2b6036b69b6",
                        13690L));
        out.put("sketch/caterpillar/step_07.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_07.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/eee000de5001834816030925567/tvAOsc395N4A.m4a",
                        "c854d681a879eeca9378f2b6036b69b6",
                        13690L));
        // step_08 and step_09 share a 23353-byte file.
        out.put("sketch/caterpillar/step_08.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_08.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/430ab9f45001834816211531536/xOnrMyLH1JEA.m4a",
                        "ee3e36cdd6c6a394ec9a93dcebe0159c",
                        23353L));
        out.put("sketch/caterpillar/step_09.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_09.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/430ab9f45001834816211531536/xOnrMyLH1JEA.m4a",
                        "ee3e36cdd6c6a394ec9a93dcebe0159c",
                        23353L));
        // step_10 has its own 23035-byte file.
        out.put("sketch/caterpillar/step_10.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_10.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/4a7b15035001834816211899066/pBX3SdhdiywA.m4a",
                        "29c93045928b8cca0a02a073a9def7ee",
                        23035L));
        // step_11, step_12 and step_13 share one 22950-byte file. The fourteen caterpillar steps
        // reduce to 9 distinct files: 14, minus one each for step_02, step_07 and step_09, minus
        // two for step_12 and step_13.
        out.put("sketch/caterpillar/step_11.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_11.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/4101c1595001834816211478324/HIhkDUVLOUQA.m4a",
                        "6361820e88d4eaa2752744462192a75f",
                        22950L));
        out.put("sketch/caterpillar/step_12.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_12.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/4101c1595001834816211478324/HIhkDUVLOUQA.m4a",
                        "6361820e88d4eaa2752744462192a75f",
                        22950L));
        out.put("sketch/caterpillar/step_13.m4a",
                new DrawVoiceAsset(
                        "sketch/caterpillar/step_13.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/4101c1595001834816211478324/HIhkDUVLOUQA.m4a",
                        "6361820e88d4eaa2752744462192a75f",
                        22950L));
        // cauliflower contributes nine keys, the same pattern as castle and celery: finish, intro,
        // showcase_00 and step_00 to step_05.
        out.put("sketch/cauliflower/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/8e065ee05001834817674710724/Mh5qPzh4JeIA.m4a",
                        "85591b764c7b2826eba7ef6a9e279c29",
                        28156L));
        out.put("sketch/cauliflower/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/d0dc75225001834817705384733/tbCacOPrGzcA.m4a",
                        "c47499b634216f5450d26cf4c77e993e",
                        24680L));
        // At 33419 bytes, this showcase is the second largest size in the method after
        // cement_mixer's showcase.
        out.put("sketch/cauliflower/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/3ea670f85001834817673603230/Lk7ve6WQl6AA.m4a",
                        "5ca977f2dda5166f2673147c3f3351dc",
                        33419L));
        // step_00 is 18575 bytes and has its own file.
        out.put("sketch/cauliflower/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/16c369bb5001834817706071363/XpEb2y2ASyAA.m4a",
                        "d04280f9d8f93b2431c265797a4333a0",
                        18575L));
        // step_01 and step_02 reuse the shared 22672-byte file first seen under carrot step_02.
        out.put("sketch/cauliflower/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                        "bb314903d2fcf6aa3fe3d6cdb0bc5baf",
                        22672L));
        out.put("sketch/cauliflower/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                        "bb314903d2fcf6aa3fe3d6cdb0bc5baf",
                        22672L));
        // step_03 and step_04 share a 13785-byte file. Together with the two keys above, that
        // leaves cauliflower's six steps with 4 distinct files.
        out.put("sketch/cauliflower/step_03.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/step_03.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/95e66d065001834819491389008/4aV0szl6sbYA.m4a",
                        "14c0adf81b3d812c7502894a122c4854",
                        13785L));
        out.put("sketch/cauliflower/step_04.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/step_04.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/95e66d065001834819491389008/4aV0szl6sbYA.m4a",
                        "14c0adf81b3d812c7502894a122c4854",
                        13785L));
        // At 26221 bytes, step_05 is the largest step entry in this method.
        out.put("sketch/cauliflower/step_05.m4a",
                new DrawVoiceAsset(
                        "sketch/cauliflower/step_05.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/521ca70a5001834819490769182/4AO5B5tAJZ8A.m4a",
                        "0ddda277267cdded29d05edf70d730f6",
                        26221L));
        // ceiling_fan has only five keys, with steps step_00 and step_01.
        out.put("sketch/ceiling_fan/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/ceiling_fan/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e2c9ceec5001834818919599502/bWvnq02REqIA.m4a",
                        "3f0b1469962f97c824b8b87cdfb6101e",
                        25096L));
        out.put("sketch/ceiling_fan/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/ceiling_fan/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/d6c2d4685001834818919044747/gs9c1Qau1A8A.m4a",
                        "fcffbad4aaa63016b5ab6fc1a83e71cb",
                        23254L));
        out.put("sketch/ceiling_fan/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/ceiling_fan/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/0e8d809d5001834818961141138/AaGaepTea4wA.m4a",
                        "326568fa90ccaba95d4921e9695c7cd0",
                        31257L));
        // At 12956 bytes, step_00 is the smallest size anywhere in this index.
        out.put("sketch/ceiling_fan/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/ceiling_fan/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/5c17d6095001834819395651619/aMrmwFocYTAA.m4a",
                        "f7e8b84934bc0f68fab333052dbf42ec",
                        12956L));
        out.put("sketch/ceiling_fan/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/ceiling_fan/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/9c5e01615001834818918831053/pDkcKYxNIawA.m4a",
                        "35c9d9faf1d5b2c5e8dbfb988f7b0e1d",
                        23142L));
        // celery contributes nine keys.
        out.put("sketch/celery/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/5f0480745001834817568638967/qsD0Wn8Ey2wA.m4a",
                        "5f6e8ccdc59f554d1b0b0d54d732455d",
                        25268L));
        out.put("sketch/celery/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/8e18ef695001834817674721299/fksfaaum5hgA.m4a",
                        "141733c756132e680d2a26456486240d",
                        23105L));
        out.put("sketch/celery/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/39fba51f5001834817673402690/ZFw0U3PrXfIA.m4a",
                        "c79cba044d4724dba83bb2797a34981c",
                        31031L));
        // step_00 (16435 bytes) and step_01 (23269 bytes) each have their own file.
        out.put("sketch/celery/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/eba13e1e5001834819492703018/tbZVhIOsgT8A.m4a",
                        "94175080a5690bf87454fe995ff76768",
                        16435L));
        out.put("sketch/celery/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/9a0d393c5001834819491510552/jhVzMZNufKMA.m4a",
                        "9f8e1a0e5124d143365c89c328f5d88b",
                        23269L));
        // step_02, step_03 and step_04 all reuse the 22672-byte file, the largest group on that
        // file within one category. celery's six steps therefore resolve to 4 distinct files.
        out.put("sketch/celery/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                        "bb314903d2fcf6aa3fe3d6cdb0bc5baf",
                        22672L));
        out.put("sketch/celery/step_03.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/step_03.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                        "bb314903d2fcf6aa3fe3d6cdb0bc5baf",
                        22672L));
        out.put("sketch/celery/step_04.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/step_04.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/a87585c15001834816416366608/WNVUSSa7BL8A.m4a",
                        "bb314903d2fcf6aa3fe3d6cdb0bc5baf",
                        22672L));
        // step_05 at 19538 bytes is celery's last step.
        out.put("sketch/celery/step_05.m4a",
                new DrawVoiceAsset(
                        "sketch/celery/step_05.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/8bc7ad835001834817674628620/43k2pi0MHmsA.m4a",
                        "79db79c8f56b8ca3b8f69612bcc02f79",
                        19538L));
        // cement_mixer contributes eleven keys: finish, intro, showcase_00 and eight steps. Its
        // finish and intro, at 31220 and 31640 bytes, are the largest finish and intro sizes here.
        out.put("sketch/cement_mixer/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/93d734e05001834816776525520/0d6Cuis3OAgA.m4a",
                        "40f425e0aadb8a39be12eb4e9ad09cb3",
                        31220L));
        out.put("sketch/cement_mixer/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/70e1a43e5001834816840304378/9n6uPaeXKvUA.m4a",
                        "28aa490255ec92c5c9abb8518b857b5a",
                        31640L));
        // At 38359 bytes, this showcase is the largest size in the whole index.
        out.put("sketch/cement_mixer/showcase_00.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/showcase_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/88508a625001834816776043716/62ASxDnTZKYA.m4a",
                        "acbf8bb40263da336878c8d7111ec129",
                        38359L));
        // Seven of cement_mixer's eight steps reuse files already listed under car_carrier, so its
        // steps resolve to five distinct files, four of them shared.
        out.put("sketch/cement_mixer/step_00.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_00.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                        "da317b897f1599795a45a158ad2ff9a2",
                        22619L));
        out.put("sketch/cement_mixer/step_01.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_01.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/7cafa4235001834816840824439/AEXABZTFlPMA.m4a",
                        "da317b897f1599795a45a158ad2ff9a2",
                        22619L));
        // step_02 and step_04 both take the 13522-byte file, in the same three-value form as
        // car_carrier step_02.
        out.put("sketch/cement_mixer/step_02.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_02.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                        "b530b67722d156a33aa1497bb8d47e61",
                        13522L));
        out.put("sketch/cement_mixer/step_03.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_03.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                        "c7864668a07e852e0c698e7760a9b258",
                        22767L));
        out.put("sketch/cement_mixer/step_04.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_04.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/b423bcd75001834816043335813/QEYCQZ5UI9cA.m4a",
                        "b530b67722d156a33aa1497bb8d47e61",
                        13522L));
        // step_05 repeats car_carrier step_03's 22851-byte entry.
        out.put("sketch/cement_mixer/step_05.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_05.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/2259d1c65001834816778058514/le8zbftAqR0A.m4a",
                        "50a63b098e05d9135901b3db0e649de3",
                        22851L));
        out.put("sketch/cement_mixer/step_06.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_06.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/67982fe05001834816042399354/VAKPeRpt8NcA.m4a",
                        "c7864668a07e852e0c698e7760a9b258",
                        22767L));
        // step_07 is the only cement_mixer step with a file of its own, 22770 bytes.
        out.put("sketch/cement_mixer/step_07.m4a",
                new DrawVoiceAsset(
                        "sketch/cement_mixer/step_07.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/34da97c35001834816618784503/taQ2nK7weAYA.m4a",
                        "13151fb866d7053f5b1c73b6a4e4b683",
                        22770L));
        // chair has two keys, finish and intro, and is the last category in sort order.
        out.put("sketch/chair/finish.m4a",
                new DrawVoiceAsset(
                        "sketch/chair/finish.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/e027dd865001834818919451446/CesZY2SajtIA.m4a",
                        "e2f4284c89376407e8bee561fa80ee52",
                        24720L));
        // This is the final put. Once addEntries returns, out holds all 100 keys put here, next to
        // any other keys the caller already had.
        out.put("sketch/chair/intro.m4a",
                new DrawVoiceAsset(
                        "sketch/chair/intro.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/YOUR_VOD_PATH/648844935001834818877848176/VInqT5SKst8A.m4a",
                        "68cd7bc0ea7246729ed6b0a9b79ab942",
                        24125L));
    }
}
