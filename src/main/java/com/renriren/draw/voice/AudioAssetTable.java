/*
 * Fills a map supplied by the caller with 100 fixed DrawVoiceAsset records. Each record is keyed
 * by a relative .m4a path that is also passed as the record's first constructor argument. The one
 * static method keeps no state of its own and writes only into the map it is handed, so the caller
 * chooses the map type, owns it afterwards and decides when lookups begin. Each call builds fresh
 * DrawVoiceAsset objects and overwrites whatever already sits under the same paths, so a repeat
 * call leaves the same keys mapped to new but equal-looking records. Several distinct paths carry
 * an identical URL, hex string and long, yet keep separate keys and separate objects.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and package-private and holds only a static method, so classes in
 * com.renriren.draw.voice reach it through AudioAssetTable.registerAudioAssets. It has no fields,
 * and the assets live only in the map the caller passes in.
 */
final class AudioAssetTable {
    /**
     * The private, empty constructor stops other classes from creating instances; none is needed,
     * since the method is static and uses nothing but its parameter.
     */
    private AudioAssetTable() {
    }

    // Registers pronunciation audio assets keyed by their local asset path.
    static void registerAudioAssets(Map<String, DrawVoiceAsset> assetsByPath) {
        // Each put passes one string twice, as the key and as the first DrawVoiceAsset argument,
        // so looking up a path yields a record built with that same path; editing one copy without
        // the other breaks that pairing. If the map argument is null, this first put throws
        // NullPointerException before anything is stored, and an unmodifiable map throws
        // UnsupportedOperationException at the same point.
        assetsByPath.put("study/character/zh/u8346/pronunciation_00_j_u012bng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8346/pronunciation_00_j_u012bng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d37e1f515001834818454897548/S2tMdyrSNDEA.m4a",
                "2821e4eb09b3c2d153e706e9e65b24d8",
                9494L
        ));
        // Map.put replaces any value already stored under this key and returns the old one. The
        // result is discarded here, so an entry the caller placed under one of these paths
        // beforehand is overwritten without notice rather than kept.
        assetsByPath.put("study/character/zh/u8349/pronunciation_00_c_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u8349/pronunciation_00_c_u01ceo.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/048ff4885001834818458721594/bdQzaugtitYA.m4a",
                "79f89d3bfe3f31e1aabb7a5cf24a6b8b",
                22403L
        ));
        // Puts run in ascending order of the directory segment after study/character/zh/. A
        // HashMap ignores that order, while a LinkedHashMap passed by the caller would iterate the
        // entries in exactly this listed sequence.
        assetsByPath.put("study/character/zh/u8350/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8350/pronunciation_00_ji_u00e0n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a",
                "86faa9651c6a6a3877e902b44e9eba4b",
                10177L
        ));
        // Every second argument is an https URL with the same host and first path segment as all
        // other entries. Only the last two segments vary, and the last one ends in .m4a just as
        // the key does.
        assetsByPath.put("study/character/zh/u8352/pronunciation_00_hu_u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8352/pronunciation_00_hu_u0101ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a9f59c245001834818457179404/OkJo6pw4x3EA.m4a",
                "132437c76acedb84ab7d563171937b6d",
                10211L
        ));
        // The URL, hex string and long 10308 given here appear again unchanged under the u8389 key
        // further down. Since the keys differ, both paths resolve, each to its own object made by
        // its own new expression.
        assetsByPath.put("study/character/zh/u8354/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8354/pronunciation_00_l_u00ec.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a",
                "7799d9a0458100c55d50572be7a930db",
                10308L
        ));
        // The fourth argument is a long literal, typed long at compile time by its L suffix.
        // Across the table the values run from 9265 for u85d5 up to 23243 for u8463, so none is
        // zero or negative.
        assetsByPath.put("study/character/zh/u8361/pronunciation_00_d_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8361/pronunciation_00_d_u00e0ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a754d4605001834818457033735/Ut2grRB9ZIIA.m4a",
                "533fa9cffd577c54b3ee327e8dbe11fd",
                22755L
        ));
        // Shares its URL, hex string and long 9495 with the u84c9 entry. A change to this audio
        // has to be repeated in both put calls, because nothing in the code ties them together.
        assetsByPath.put("study/character/zh/u8363/pronunciation_00_r_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8363/pronunciation_00_r_u00f3ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/aec381885001834818457398045/g1FJaFmdgAsA.m4a",
                "e8d339f1c730acfcb6b1637631d871d4",
                9495L
        ));
        // Each third argument is a 32-character lowercase hex string that this method passes along
        // without any check, so a mistyped character still compiles and is registered as written.
        assetsByPath.put("study/character/zh/u8364/pronunciation_00_h_u016bn.m4a", new DrawVoiceAsset(
                "study/character/zh/u8364/pronunciation_00_h_u016bn.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9d5aac7f5001834818511096338/HykbUsr3P24A.m4a",
                "8e2c9f6e8e8541ce9f75e95c9ff86e0d",
                10430L
        ));
        // First of four keys, u8367, u83b9, u8424 and u8425, that hold the identical URL, hex
        // string and long 9718. Replacing that recording means editing all four puts, and missing
        // one leaves the keys disagreeing.
        assetsByPath.put("study/character/zh/u8367/pronunciation_00_y_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8367/pronunciation_00_y_u00edng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a6446da15001834818511439618/fD5haKL6L7QA.m4a",
                "3a9589c84a94388a2904f836fb324e6b",
                9718L
        ));
        // The u836b directory holds two files, index 00 here and 01 in the next put. The index
        // makes the keys differ, so both survive in the map, mapped to different URLs and to longs
        // of 9724 and 22723.
        assetsByPath.put("study/character/zh/u836b/pronunciation_00_y_u012bn.m4a", new DrawVoiceAsset(
                "study/character/zh/u836b/pronunciation_00_y_u012bn.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/665f69ce5001834818456584748/4MmzO3CamjcA.m4a",
                "fc4e5ac9499ea36549daa8a30ef26394",
                9724L
        ));
        // Index 01 sits in the same directory as the previous put. The keys differ only in the
        // index and the part after it, which is enough for the map to treat them as separate
        // entries.
        assetsByPath.put("study/character/zh/u836b/pronunciation_01_y_u00ecn.m4a", new DrawVoiceAsset(
                "study/character/zh/u836b/pronunciation_01_y_u00ecn.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d346352e5001834818454864668/N0pJIOPsh3EA.m4a",
                "5bf832b34638e5083bcad7403bc5ef7d",
                22723L
        ));
        // Only index 00 exists under u836f, so a lookup with any other index in this directory
        // returns null from get.
        assetsByPath.put("study/character/zh/u836f/pronunciation_00_y_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u836f/pronunciation_00_y_u00e0o.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0d7421c55001834818455046990/9kEptpo0RUwA.m4a",
                "c0ea39f7cbd050571b0a92b143b833fb",
                10456L
        ));
        assetsByPath.put("study/character/zh/u8377/pronunciation_00_h_u00e9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8377/pronunciation_00_h_u00e9.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a",
                "618588a700c8942ec6809d10fa2a2eb6",
                22818L
        ));
        // Second use of the record first given for u8354. The keys differ, so this put adds a new
        // mapping instead of replacing that one, leaving the map with two distinct objects built
        // from equal arguments.
        assetsByPath.put("study/character/zh/u8389/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8389/pronunciation_00_l_u00ec.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a",
                "7799d9a0458100c55d50572be7a930db",
                10308L
        ));
        assetsByPath.put("study/character/zh/u8393/pronunciation_00_m_u00e9i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8393/pronunciation_00_m_u00e9i.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/14a819855001834818455373078/L3SBq7oiR6gA.m4a",
                "1295c6acfb2e2ce1ef12c48faacdb3ec",
                9341L
        ));
        // u83ab has indexes 00 and 01, each with its own URL. A lookup needs the full file name
        // including the index, because the map matches whole strings and offers no lookup by
        // directory alone.
        assetsByPath.put("study/character/zh/u83ab/pronunciation_00_m_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u83ab/pronunciation_00_m_u00f2.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/60a425635001834818510789622/lTwCYyLLdBgA.m4a",
                "fd7d9596fc64dc23464afcdd36155d56",
                22724L
        ));
        assetsByPath.put("study/character/zh/u83ab/pronunciation_01_m_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u83ab/pronunciation_01_m_u00f9.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6a77e6435001834818456702907/8pRAjuFtO7YA.m4a",
                "4c3a96505356e00fa66d5effaf23e5bf",
                9462L
        ));
        // The constructor calls run each time this method runs, not when the class loads, so no
        // DrawVoiceAsset from this table exists until a caller invokes registerAudioAssets.
        assetsByPath.put("study/character/zh/u83b1/pronunciation_00_l_u00e1i.m4a", new DrawVoiceAsset(
                "study/character/zh/u83b1/pronunciation_00_l_u00e1i.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f8fb03655001834818458236644/iZchcDYznk0A.m4a",
                "612d4e3b88c674e81f6d0e534f66e722",
                22370L
        ));
        assetsByPath.put("study/character/zh/u83b2/pronunciation_00_li_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u83b2/pronunciation_00_li_u00e1n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5ab505c45001834818456083465/BndRBOIgLmUA.m4a",
                "de2048d7a39a2932fa5f3c2b61d1047e",
                22499L
        ));
        assetsByPath.put("study/character/zh/u83b7/pronunciation_00_hu_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u83b7/pronunciation_00_hu_u00f2.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9f0acf305001834818511102506/Lt20Uaaa2PYA.m4a",
                "b0765b18c7e5346659d1946a7bc302d5",
                10652L
        ));
        // Second of the four keys sharing the 9718 record. Its file name is the same as the u8367
        // one, and only the directory segment keeps the two keys apart.
        assetsByPath.put("study/character/zh/u83b9/pronunciation_00_y_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u83b9/pronunciation_00_y_u00edng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a6446da15001834818511439618/fD5haKL6L7QA.m4a",
                "3a9589c84a94388a2904f836fb324e6b",
                9718L
        ));
        // This file name differs from the u83b9 one only in the part after y_, and its URL, hex
        // string and long 22806 are all different, so it is not part of the shared 9718 group.
        assetsByPath.put("study/character/zh/u83ba/pronunciation_00_y_u012bng.m4a", new DrawVoiceAsset(
                "study/character/zh/u83ba/pronunciation_00_y_u012bng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a64344a15001834818511437278/jUFQftaHqrwA.m4a",
                "f3efb857c6f57c07d2bdec7507303482",
                22806L
        ));
        assetsByPath.put("study/character/zh/u83bd/pronunciation_00_m_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u83bd/pronunciation_00_m_u01ceng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a9bdc2c05001834818457146901/ZLtmIbdEyKIA.m4a",
                "6a76094bb22d24483c616d115e9aa0a3",
                22908L
        ));
        assetsByPath.put("study/character/zh/u83c7/pronunciation_00_g_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u83c7/pronunciation_00_g_u016b.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/d52ec5bf5001834818454904505/1mcKsTwYyZYA.m4a",
                "aec6ddfd323a52c5b59c538ac3cb44a0",
                10014L
        ));
        assetsByPath.put("study/character/zh/u83ca/pronunciation_00_j_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u83ca/pronunciation_00_j_u00fa.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6615f7055001834818456542907/3OTBjJHasp4A.m4a",
                "8d41ed5c8568042a37e1ec471dc7c53e",
                22540L
        ));
        // u83cc registers indexes 00 and 01 with separate URLs whose longs, 22564 and 22592, are
        // close but not equal. Nothing here relates the two beyond the shared directory.
        assetsByPath.put("study/character/zh/u83cc/pronunciation_00_j_u016bn.m4a", new DrawVoiceAsset(
                "study/character/zh/u83cc/pronunciation_00_j_u016bn.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6f8e29055001834818456961416/OuXukAYSCREA.m4a",
                "cae5220fa22501b3212c3bc0431569d4",
                22564L
        ));
        assetsByPath.put("study/character/zh/u83cc/pronunciation_01_j_u00f9n.m4a", new DrawVoiceAsset(
                "study/character/zh/u83cc/pronunciation_01_j_u00f9n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a9f3eb215001834818457176170/Rsy12CuS1zQA.m4a",
                "9da1ceea005ffd3e6287a772615c4d2b",
                22592L
        ));
        // Its URL, hex string and long 10755 recur under the u8521 key. Both paths resolve
        // independently, and changing one of the puts leaves the other still holding the old
        // values.
        assetsByPath.put("study/character/zh/u83dc/pronunciation_00_c_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u83dc/pronunciation_00_c_u00e0i.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/665ebf1d5001834818456583003/58Kt2ELI9fcA.m4a",
                "db753b39183735133b5031e431b79b63",
                10755L
        ));
        assetsByPath.put("study/character/zh/u83e0/pronunciation_00_b_u014d.m4a", new DrawVoiceAsset(
                "study/character/zh/u83e0/pronunciation_00_b_u014d.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/22837d055001834818455954505/aIWTDtFVOooA.m4a",
                "ad1cfe48231a59e3b08b20d7e29bbd4f",
                10349L
        ));
        // Keys use forward slashes as plain string content. A path assembled with a backslash
        // separator is a different string and would not match any key here.
        assetsByPath.put("study/character/zh/u8404/pronunciation_00_t_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8404/pronunciation_00_t_u00e1o.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/af74c67e5001834818511819082/7riQaCwRPdAA.m4a",
                "81020f1a4743f572a7eac30531661c79",
                22803L
        ));
        // Carries the same URL, hex string and long 9299 as the u8499 index 01 entry, so one
        // remote file serves keys in two different directories.
        assetsByPath.put("study/character/zh/u840c/pronunciation_00_m_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u840c/pronunciation_00_m_u00e9ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/63e4dde25001834818456462147/TnvrMAVnangA.m4a",
                "db2446ab6eb7f12dc3a22b090f680889",
                9299L
        ));
        assetsByPath.put("study/character/zh/u840d/pronunciation_00_p_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u840d/pronunciation_00_p_u00edng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9d5c6be65001834818511099990/zHjrFCuAy7UA.m4a",
                "d825eb1132f4d57df9df00831bf70466",
                10408L
        ));
        assetsByPath.put("study/character/zh/u840e/pronunciation_00_w_u011bi.m4a", new DrawVoiceAsset(
                "study/character/zh/u840e/pronunciation_00_w_u011bi.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6847fb425001834818456624651/alMxUqSaAlEA.m4a",
                "aa26016de018478544767c6880cae649",
                9674L
        ));
        assetsByPath.put("study/character/zh/u841d/pronunciation_00_lu_u00f3.m4a", new DrawVoiceAsset(
                "study/character/zh/u841d/pronunciation_00_lu_u00f3.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a9f3eae65001834818457176157/26QOqb9AbP0A.m4a",
                "fe93c1d696eb4a97329493570eb9f97f",
                9665L
        ));
        // Third key of the 9718 group. Put adds it as a new key, since no earlier entry in this
        // method uses this path.
        assetsByPath.put("study/character/zh/u8424/pronunciation_00_y_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8424/pronunciation_00_y_u00edng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a6446da15001834818511439618/fD5haKL6L7QA.m4a",
                "3a9589c84a94388a2904f836fb324e6b",
                9718L
        ));
        // Fourth and last key of the 9718 group. It directly follows u8424 with the same file name
        // and record, differing only in the directory segment.
        assetsByPath.put("study/character/zh/u8425/pronunciation_00_y_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8425/pronunciation_00_y_u00edng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a6446da15001834818511439618/fD5haKL6L7QA.m4a",
                "3a9589c84a94388a2904f836fb324e6b",
                9718L
        ));
        assetsByPath.put("study/character/zh/u8428/pronunciation_00_s_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8428/pronunciation_00_s_u00e0.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b9d960895001834818457812856/BiW5bqzmLksA.m4a",
                "e20334bb82d13cb7ab7a6bb26103a8af",
                10808L
        ));
        // u843d is one of the directories with three files, indexes 00, 01 and 02 in consecutive
        // puts. Each has its own URL, with longs of 10367, 9958 and 10315.
        assetsByPath.put("study/character/zh/u843d/pronunciation_00_l_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u843d/pronunciation_00_l_u00e0.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b9d94b865001834818457812376/3ns8lhkgFYgA.m4a",
                "ea2ae4e373d0a8f06b120ad6aa7c3de3",
                10367L
        ));
        assetsByPath.put("study/character/zh/u843d/pronunciation_01_lu_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u843d/pronunciation_01_lu_u00f2.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0bcf052c5001834817988738511/51T3z73cr54A.m4a",
                "1b48967798e7e1e5c830cbcc9bd2c7f0",
                9958L
        ));
        assetsByPath.put("study/character/zh/u843d/pronunciation_02_l_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u843d/pronunciation_02_l_u00e0o.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/68c94bae5001834818456699093/vYNdUfMwMI0A.m4a",
                "ad6c7a3a69c446a1c3af1d255cc03f3a",
                10315L
        ));
        // u8457 also has three indexes, 00 through 02, registered in order. The map keeps all
        // three because the index sits inside each key string.
        assetsByPath.put("study/character/zh/u8457/pronunciation_00_zh_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8457/pronunciation_00_zh_u00f9.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a",
                "c3522259cdb40d4ed83b4ee54ba0efa8",
                9908L
        ));
        assetsByPath.put("study/character/zh/u8457/pronunciation_01_zhu_u00f3.m4a", new DrawVoiceAsset(
                "study/character/zh/u8457/pronunciation_01_zhu_u00f3.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ac48823b5001834818457275002/wLuAuMrACvMA.m4a",
                "45b2c713acecbbf9847643fe3dc9c370",
                10488L
        ));
        // This file name has no _u segment after the index, unlike every other key in the table.
        // Lookups compare exact strings, so a caller must spell the path exactly this way to find
        // the entry.
        assetsByPath.put("study/character/zh/u8457/pronunciation_02_zhe.m4a", new DrawVoiceAsset(
                "study/character/zh/u8457/pronunciation_02_zhe.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/48bd67ff5001834818466107246/Lmb44ioUG74A.m4a",
                "eb03cb4d017ee6a1760354638ca9dfbc",
                15288L
        ));
        // u845b registers indexes 00 and 01 with different URLs and longs of 9965 and 22851.
        assetsByPath.put("study/character/zh/u845b/pronunciation_00_g_u00e9.m4a", new DrawVoiceAsset(
                "study/character/zh/u845b/pronunciation_00_g_u00e9.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b2c845a25001834818457503384/qUVPX0dfWaAA.m4a",
                "18b6932f41318bfc92e1a26304551514",
                9965L
        ));
        assetsByPath.put("study/character/zh/u845b/pronunciation_01_g_u011b.m4a", new DrawVoiceAsset(
                "study/character/zh/u845b/pronunciation_01_g_u011b.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/226175aa5001834818455938355/A5BPgTeuuqcA.m4a",
                "65042b36183871941b1b3642a984fdda",
                22851L
        ));
        // Shares URL, hex string and long 10577 with the u84b2 entry below. The two stay separate
        // keys, so removing one from the map leaves the other resolvable.
        assetsByPath.put("study/character/zh/u8461/pronunciation_00_p_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u8461/pronunciation_00_p_u00fa.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fb62c0475001834818458347274/SZtcmXjbJiAA.m4a",
                "8f9a1f6187aad8056784e95293a90676",
                10577L
        ));
        // u8463 holds the largest long in the table, 23243, just above the 23114 of u85e4.
        assetsByPath.put("study/character/zh/u8463/pronunciation_00_d_u01d2ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8463/pronunciation_00_d_u01d2ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/63e3cd175001834818456460300/hSPmwTT4r7oA.m4a",
                "1993a9660e4cb39f0dc90a78b0087547",
                23243L
        ));
        assetsByPath.put("study/character/zh/u846b/pronunciation_00_h_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u846b/pronunciation_00_h_u00fa.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/68c7bf935001834818456696659/TVvktB018rYA.m4a",
                "2644edc2f2a2d671c9f7e287a4d1aaa9",
                10983L
        ));
        // The same URL, hex string and long 9581 are used again for u85cf index 01. That is one of
        // two shared records stored under a non-zero index; the other is u8499 index 01.
        assetsByPath.put("study/character/zh/u846c/pronunciation_00_z_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u846c/pronunciation_00_z_u00e0ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f46099a65001834818458042686/sbaA6kY46VkA.m4a",
                "3c95119274e5515ed95cea7827e44cab",
                9581L
        ));
        assetsByPath.put("study/character/zh/u8471/pronunciation_00_c_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8471/pronunciation_00_c_u014dng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1fe56edf5001834818455813730/7NFwRTiYUmYA.m4a",
                "9194d01afbf0c75d47f3a59ce282a5a1",
                10071L
        ));
        assetsByPath.put("study/character/zh/u8475/pronunciation_00_ku_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u8475/pronunciation_00_ku_u00ed.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b9cb15ec5001834818457809637/xqTemQI2n5wA.m4a",
                "dcd21b3d433106caacca22e9368f3dbf",
                22627L
        ));
        // u8499 holds three indexes. Index 00 has its own record, index 01 reuses the record from
        // u840c, and index 02 has another, so one directory mixes unshared and shared audio.
        assetsByPath.put("study/character/zh/u8499/pronunciation_00_m_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8499/pronunciation_00_m_u0113ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6a77c45b5001834818456702116/ZGBREa8AJKIA.m4a",
                "da2fab7e0cb7e14ca2053a34989ed118",
                22691L
        ));
        // Repeats the u840c record with long 9299. The keys differ in both directory and index, so
        // neither put replaces the other.
        assetsByPath.put("study/character/zh/u8499/pronunciation_01_m_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8499/pronunciation_01_m_u00e9ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/63e4dde25001834818456462147/TnvrMAVnangA.m4a",
                "db2446ab6eb7f12dc3a22b090f680889",
                9299L
        ));
        // Index 02 of u8499 has a URL and hex string used by no other entry, so unlike index 01 it
        // can be changed without touching any other put.
        assetsByPath.put("study/character/zh/u8499/pronunciation_02_m_u011bng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8499/pronunciation_02_m_u011bng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f67e5f3f5001834818458110629/wdg0JoAzNAMA.m4a",
                "8b706b70580a7b40e0002f5c56d48516",
                22792L
        ));
        assetsByPath.put("study/character/zh/u849c/pronunciation_00_su_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u849c/pronunciation_00_su_u00e0n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ffe591bf5001834818458521155/5pBbDXVZfZoA.m4a",
                "de84fe9250793fa3b776c2a304cddc29",
                22520L
        ));
        // Repeats the u8461 record with long 10577. As with the other shared records, each put
        // builds its own DrawVoiceAsset, so comparing the two values with == yields false.
        assetsByPath.put("study/character/zh/u84b2/pronunciation_00_p_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u84b2/pronunciation_00_p_u00fa.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/fb62c0475001834818458347274/SZtcmXjbJiAA.m4a",
                "8f9a1f6187aad8056784e95293a90676",
                10577L
        ));
        assetsByPath.put("study/character/zh/u84b8/pronunciation_00_zh_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u84b8/pronunciation_00_zh_u0113ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a",
                "8f7f5200d4c2e02df17f042e0d4edfae",
                9681L
        ));
        assetsByPath.put("study/character/zh/u84c4/pronunciation_00_x_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u84c4/pronunciation_00_x_u00f9.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b34701ab5001834818457573746/Y9hnML71gGYA.m4a",
                "623b6249a2e687ddad07affe1dbff16e",
                22629L
        ));
        // Second key carrying the u8363 record with long 9495. The file name also matches that
        // entry, and only the directory segment keeps the keys distinct.
        assetsByPath.put("study/character/zh/u84c9/pronunciation_00_r_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u84c9/pronunciation_00_r_u00f3ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/aec381885001834818457398045/g1FJaFmdgAsA.m4a",
                "e8d339f1c730acfcb6b1637631d871d4",
                9495L
        ));
        assetsByPath.put("study/character/zh/u84dd/pronunciation_00_l_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u84dd/pronunciation_00_l_u00e1n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/596a7a175001834818510452209/KawrIUcgNiQA.m4a",
                "2e01c582b383a8338178b61d1d69f892",
                9484L
        ));
        // Its long 22629 equals the one on the u84c4 entry just above, yet the URL and hex string
        // differ. An equal long alone therefore does not mean two entries share a remote file.
        assetsByPath.put("study/character/zh/u84df/pronunciation_00_j_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u84df/pronunciation_00_j_u00ec.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a",
                "142481b2f08cf9785cfd04dbb4bace92",
                22629L
        ));
        assetsByPath.put("study/character/zh/u84ec/pronunciation_00_p_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u84ec/pronunciation_00_p_u00e9ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/22c99cc55001834818455990127/szaXMt5zR6QA.m4a",
                "1b3f54499e96f04f850e5169f8d5d1ad",
                9714L
        ));
        // u8513 has indexes 00 and 01 with unrelated URLs and longs of 9832 and 22577.
        assetsByPath.put("study/character/zh/u8513/pronunciation_00_m_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8513/pronunciation_00_m_u00e0n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/147158e55001834818455342577/Vl5TzghSNskA.m4a",
                "98fdd59291149f6786f11812c052afbb",
                9832L
        ));
        assetsByPath.put("study/character/zh/u8513/pronunciation_01_w_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8513/pronunciation_01_w_u00e0n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1b3e68045001834818455619740/VBGuDGj4CQcA.m4a",
                "198e0b906787dcd8d1b675b9d985eea8",
                22577L
        ));
        assetsByPath.put("study/character/zh/u8517/pronunciation_00_zh_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u8517/pronunciation_00_zh_u00e8.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/16d9c3635001834818455454940/85Bi8VNrSs0A.m4a",
                "6c20cf12879113ca049dc25bbb34dcc3",
                10277L
        ));
        assetsByPath.put("study/character/zh/u851a/pronunciation_00_w_u00e8i.m4a", new DrawVoiceAsset(
                "study/character/zh/u851a/pronunciation_00_w_u00e8i.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/2282e8455001834818455953317/9O6C2DgQPa0A.m4a",
                "509490c7427986437b305b2e58d05e52",
                10181L
        ));
        // Second key for the u83dc record with long 10755, again under an index 00 file name
        // identical to that entry's.
        assetsByPath.put("study/character/zh/u8521/pronunciation_00_c_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8521/pronunciation_00_c_u00e0i.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/665ebf1d5001834818456583003/58Kt2ELI9fcA.m4a",
                "db753b39183735133b5031e431b79b63",
                10755L
        ));
        assetsByPath.put("study/character/zh/u852c/pronunciation_00_sh_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u852c/pronunciation_00_sh_u016b.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0bce6cb45001834817988737268/jSbDOJ9j6fwA.m4a",
                "61976c8fde1383b82112e65807fde598",
                11269L
        ));
        assetsByPath.put("study/character/zh/u8537/pronunciation_00_qi_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8537/pronunciation_00_qi_u00e1ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1fe3cdc15001834818455810816/naPTT7Ajkx4A.m4a",
                "02eaa910a7612ded9fd644e3cdd30427",
                10230L
        ));
        // The file name has two underscores after the index. Map matches whole strings, so a path
        // built with a single underscore there misses this entry and get returns null instead.
        assetsByPath.put("study/character/zh/u853c/pronunciation_00__u01cei.m4a", new DrawVoiceAsset(
                "study/character/zh/u853c/pronunciation_00__u01cei.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/09bf8d6c5001834817988673810/arUtIfJ1J18A.m4a",
                "369f6609306c39027530754b0b170c26",
                10477L
        ));
        assetsByPath.put("study/character/zh/u853d/pronunciation_00_b_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u853d/pronunciation_00_b_u00ec.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/63e58c245001834818456463931/KKDzELdESQsA.m4a",
                "77089d2cf9080454d8b3ea4c37311127",
                22734L
        ));
        // Every key begins with study/character/zh/, then a directory name, then a file name
        // starting with pronunciation_ and a two-digit index. A caller must reproduce that pattern
        // exactly to find an entry.
        assetsByPath.put("study/character/zh/u8549/pronunciation_00_ji_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8549/pronunciation_00_ji_u0101o.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0bce68d35001834817988737195/Ym9rY67nzAAA.m4a",
                "885f0746042dd585e03d195161e4eab1",
                22689L
        ));
        assetsByPath.put("study/character/zh/u854a/pronunciation_00_ru_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u854a/pronunciation_00_ru_u01d0.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6846c8d95001834818456622041/WzEcNJIqcBgA.m4a",
                "00d5625c9996cf0bd83d777c67359338",
                10044L
        ));
        assetsByPath.put("study/character/zh/u8574/pronunciation_00_y_u00f9n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8574/pronunciation_00_y_u00f9n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5ca069bf5001834818456128820/0whq9YkwAM0A.m4a",
                "43db59221bd0ae1d758cfdfc16181ab3",
                22572L
        ));
        assetsByPath.put("study/character/zh/u857e/pronunciation_00_l_u011bi.m4a", new DrawVoiceAsset(
                "study/character/zh/u857e/pronunciation_00_l_u011bi.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/9f09c76f5001834818511100903/pnmaOIgumtAA.m4a",
                "931c049fec4abddf89dc686ab9bc321b",
                9646L
        ));
        // u8584 registers three indexes, 00 to 02, each with a different URL. Their longs, 9673,
        // 22732 and 10512, show that values within one directory do not rise with the index.
        assetsByPath.put("study/character/zh/u8584/pronunciation_00_b_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8584/pronunciation_00_b_u00e1o.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/22bb79105001834818455987852/ZPlrONHa1IgA.m4a",
                "a9d31d14b0600be3f6df3013b4982f7b",
                9673L
        ));
        assetsByPath.put("study/character/zh/u8584/pronunciation_01_b_u00f3.m4a", new DrawVoiceAsset(
                "study/character/zh/u8584/pronunciation_01_b_u00f3.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0bcd64935001834817988735638/OqL615YdShcA.m4a",
                "b951e7a6bf255c19ad4731a0a2947fc9",
                22732L
        ));
        assetsByPath.put("study/character/zh/u8584/pronunciation_02_b_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u8584/pronunciation_02_b_u00f2.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/68c858095001834818456697900/atfAPBMi8nsA.m4a",
                "2669ebffafea6a395d27d61a24e258ee",
                10512L
        ));
        assetsByPath.put("study/character/zh/u8587/pronunciation_00_w_u0113i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8587/pronunciation_00_w_u0113i.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0bcef4b45001834817988738159/Jr5yWasGV8IA.m4a",
                "5d77689d13620a4d5b8640fe545b3f0d",
                9829L
        ));
        assetsByPath.put("study/character/zh/u85af/pronunciation_00_sh_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u85af/pronunciation_00_sh_u01d4.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f45ffc5d5001834818458041291/mw3hm0y1Ab4A.m4a",
                "b5253c4a2c30801b3cd0b2cab7cd5df0",
                11511L
        ));
        // u85c9 carries indexes 00 and 01 with separate URLs and longs of 10077 and 22385.
        assetsByPath.put("study/character/zh/u85c9/pronunciation_00_ji_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u85c9/pronunciation_00_ji_u00e8.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1b98cd2c5001834818455669239/A7DHptGlfDQA.m4a",
                "08e7b57e81a1f03df01564c98749708a",
                10077L
        ));
        assetsByPath.put("study/character/zh/u85c9/pronunciation_01_j_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u85c9/pronunciation_01_j_u00ed.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0bce74925001834817988737419/bXBcNbZzpxkA.m4a",
                "8a93e18b1f50b0382cdf2531faabee38",
                22385L
        ));
        // u85cf mixes a record of its own at index 00 with the shared u846c record at index 01 in
        // the next put.
        assetsByPath.put("study/character/zh/u85cf/pronunciation_00_c_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u85cf/pronunciation_00_c_u00e1ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a9be2a035001834818457147093/LiMZm5T8EToA.m4a",
                "f4afe02b2ec19f74246c8d8165523348",
                9862L
        ));
        assetsByPath.put("study/character/zh/u85cf/pronunciation_01_z_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u85cf/pronunciation_01_z_u00e0ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f46099a65001834818458042686/sbaA6kY46VkA.m4a",
                "3c95119274e5515ed95cea7827e44cab",
                9581L
        ));
        assetsByPath.put("study/character/zh/u85d3/pronunciation_00_xi_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u85d3/pronunciation_00_xi_u01cen.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b7718a3d5001834818457701631/A1H0Aiy6w9cA.m4a",
                "3d47574395ab311b8ccae016d9dc45cd",
                11029L
        ));
        // Another file name with a double underscore after the index; this entry also holds the
        // smallest long in the table, 9265.
        assetsByPath.put("study/character/zh/u85d5/pronunciation_00__u01d2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u85d5/pronunciation_00__u01d2u.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0d847ada5001834818455053333/zrywzaIQK7IA.m4a",
                "48fb556576e47ce31edfa5f95f4c1ed4",
                9265L
        ));
        assetsByPath.put("study/character/zh/u85e4/pronunciation_00_t_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u85e4/pronunciation_00_t_u00e9ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/65f3f4685001834818456526890/3ulx2GXkRzMA.m4a",
                "6588782787ed18a6571439e8a04fe7a7",
                23114L
        ));
        assetsByPath.put("study/character/zh/u8611/pronunciation_00_m_u00f3.m4a", new DrawVoiceAsset(
                "study/character/zh/u8611/pronunciation_00_m_u00f3.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/22605cea5001834818455936357/07qa9of4AvYA.m4a",
                "620d26b7f98c1c3d0627a8a0a1ae20f6",
                22549L
        ));
        assetsByPath.put("study/character/zh/u8638/pronunciation_00_zh_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8638/pronunciation_00_zh_u00e0n.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b1193a6b5001834818457499118/ODaQdpnnQQwA.m4a",
                "ae76b26a43068a331d1273d1c2fc3b5e",
                22940L
        ));
        // The path and URL both end in .m4a, as in every entry. Nothing checks the extension, so
        // it is carried through only as part of the strings.
        assetsByPath.put("study/character/zh/u864e/pronunciation_00_h_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u864e/pronunciation_00_h_u01d4.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/a744439d5001834818457026064/HKOhB2860xAA.m4a",
                "e13455280cae6ad3b6a032bc7b46845b",
                11061L
        ));
        assetsByPath.put("study/character/zh/u864f/pronunciation_00_l_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u864f/pronunciation_00_l_u01d4.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/b34785a55001834818457574550/tNz8gqPKXYsA.m4a",
                "7b9d5602166dbaf0acd40582a3b059c8",
                9532L
        ));
        assetsByPath.put("study/character/zh/u8651/pronunciation_00_l_u01dc.m4a", new DrawVoiceAsset(
                "study/character/zh/u8651/pronunciation_00_l_u01dc.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/ac4893a25001834818457275432/eM2sypjYBDoA.m4a",
                "8dc182683a6e512f420472fa865f130f",
                22740L
        ));
        assetsByPath.put("study/character/zh/u865a/pronunciation_00_x_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u865a/pronunciation_00_x_u016b.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1fe669fd5001834818455815042/I6Zi4NMRG9cA.m4a",
                "6531ef86d417a2fa30c185c0a510fa2d",
                22702L
        ));
        assetsByPath.put("study/character/zh/u866b/pronunciation_00_ch_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u866b/pronunciation_00_ch_u00f3ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/6a76a7fb5001834818456700064/aVye9aGXFI4A.m4a",
                "a219464f1094f57644925683c2f34854",
                10556L
        ));
        assetsByPath.put("study/character/zh/u866c/pronunciation_00_qi_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u866c/pronunciation_00_qi_u00fa.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0d83627d5001834818455051365/GPYSCdIqZ4wA.m4a",
                "9b5f489e45b00f283cb67cb38bc65c99",
                10395L
        ));
        assetsByPath.put("study/character/zh/u8679/pronunciation_00_h_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8679/pronunciation_00_h_u00f3ng.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/5aa599615001834818456078008/hohm37aSDKwA.m4a",
                "301a0e05fd26e959f36143a59f9cc247",
                22559L
        ));
        assetsByPath.put("study/character/zh/u867d/pronunciation_00_su_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u867d/pronunciation_00_su_u012b.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/aec2694e5001834818457396089/icjaOvLXI60A.m4a",
                "e3e1d3875fe0d8d0b820c3e198b4d24e",
                11102L
        ));
        // u867e registers indexes 00 and 01 with different URLs and longs of 22472 and 9705.
        assetsByPath.put("study/character/zh/u867e/pronunciation_00_xi_u0101.m4a", new DrawVoiceAsset(
                "study/character/zh/u867e/pronunciation_00_xi_u0101.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/f70f9a625001834818458191128/BFk9HehjhA4A.m4a",
                "803c20c6362987bd07e67d868e793822",
                22472L
        ));
        assetsByPath.put("study/character/zh/u867e/pronunciation_01_h_u0101.m4a", new DrawVoiceAsset(
                "study/character/zh/u867e/pronunciation_01_h_u0101.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/0bcf89725001834817988739345/ZSVenFKpSyAA.m4a",
                "a0447e4b97aaab80acf60a5fa962cf98",
                9705L
        ));
        // Last of the 100 puts. Nothing here rolls back, so if a put throws partway, keys stored
        // before it stay in the map, and another thread reading the map during the call may see
        // only some of the entries.
        assetsByPath.put("study/character/zh/u8681/pronunciation_00_y_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8681/pronunciation_00_y_u01d0.m4a",
                "https://APP_ID.vod-qcloud.com/6d06e887vodcqAPP_ID/1724df975001834818455499888/jtk3cyELtY4A.m4a",
                "bdb5d64cde8c007cba52189bb223d280",
                22849L
        ));
    }
}
