/*
 * Fills a map supplied by the caller with a fixed table of .m4a audio entries. Each entry is keyed
 * by a relative path and maps to a new DrawVoiceAsset. The class keeps no state of its own.
 * registerVoices only writes into the map it is given, so the map's owner decides its type,
 * lifetime and thread use, and reads it after the call returns. Every key starts with
 * study/character/zh/, then has a folder segment and a file name that carries a two-digit index.
 * Some distinct keys get assets built from identical arguments, so the same remote file can be
 * reached through more than one key.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final and package-private, so only code in com.renriren.draw.voice can call registerVoices and
 * no subclass can exist. It has no fields, so a call leaves no trace except the entries written
 * into the map passed in.
 */
final class VoiceIndex {

    /**
     * The private constructor blocks instantiation from outside, leaving the static method as the
     * only way to use the class.
     */
    private VoiceIndex() {}

    /**
     * Adds 100 entries, one Map.put per call below, and returns nothing. The map must be non-null
     * and writable. A null argument fails with NullPointerException on the first put, and an
     * unmodifiable map such as one from Map.of throws UnsupportedOperationException. Entries
     * already stored under any of these keys are replaced and entries under other keys are left
     * alone. Calling it twice therefore gives the same key set, holding newly built asset objects.
     * Nothing here locks, so a map shared across threads must handle concurrent writes itself. If
     * a put throws partway, the entries added before it stay in the map.
     */
    static void registerVoices(Map<String, DrawVoiceAsset> index) {
        // Every call has the same shape. The map key is repeated as the first DrawVoiceAsset
        // argument, followed by an https URL, a 32-character lowercase hex string and a long
        // literal. Because the path is written out twice per line, changing it means editing both
        // copies. Otherwise a lookup under the key returns an asset whose first argument names a
        // different path.
        index.put("study/character/zh/u6587/pronunciation_00_w_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u6587/pronunciation_00_w_u00e9n.m4a", "https://vod.example/VOD_APP_ID/b118c8125001834818457498756/p3U7vCQna8gA.m4a", "6dad27b14d65fb953a0089eebfff4eb4", 9434L));
        // Keys and paths here use only ASCII letters, digits, underscores, slashes and dots. They
        // can be compared character by character, and callers must build lookup keys in exactly
        // this spelled-out form for get to find them.
        index.put("study/character/zh/u6591/pronunciation_00_b_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u6591/pronunciation_00_b_u0101n.m4a", "https://vod.example/VOD_APP_ID/5f04541d5001834818456232543/IhEbadlJ4dkA.m4a", "2421df1740f80753d1d7e584bcb4899d", 22765L));
        // u6597 is the first folder with two files. This key uses index 00 and the next uses 01,
        // so both sit in the map side by side and neither put overwrites the other. Example:
        // index.get on this key yields the asset built with 9773L, and on the 01 key the one built
        // with 10146L.
        index.put("study/character/zh/u6597/pronunciation_00_d_u01d2u.m4a", new DrawVoiceAsset("study/character/zh/u6597/pronunciation_00_d_u01d2u.m4a", "https://vod.example/VOD_APP_ID/0bce70715001834817988737328/y3CW5MAUEdMA.m4a", "d024f7093fe7f254016ea08b66e81b77", 9773L));
        // Under any one folder in this method, indices start at 00 and go no higher than 01. A 01
        // entry never appears without a 00 entry for the same folder.
        index.put("study/character/zh/u6597/pronunciation_01_d_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u6597/pronunciation_01_d_u00f2u.m4a", "https://vod.example/VOD_APP_ID/0bdcae6e5001834817988740259/UWudTq4y98kA.m4a", "b9b4c9cd7bf4783a6c4c664d5fb5d330", 10146L));
        // Calls run in ascending order of the folder segment, with 00 before 01 inside a folder.
        // That order shows only in maps that keep insertion order, such as LinkedHashMap. It has
        // no effect on lookups in a HashMap.
        index.put("study/character/zh/u6599/pronunciation_00_li_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u6599/pronunciation_00_li_u00e0o.m4a", "https://vod.example/VOD_APP_ID/6a78e57c5001834818456704304/70SfB6Zr4wkA.m4a", "2337ce6b2f5409f25b38f6107aee9d0c", 10024L));
        index.put("study/character/zh/u659c/pronunciation_00_xi_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u659c/pronunciation_00_xi_u00e9.m4a", "https://vod.example/VOD_APP_ID/6605f2e05001834818456536251/ovHENf3yRr8A.m4a", "00376089762f5352d9fe739dd3ef392a", 22438L));
        index.put("study/character/zh/u65a4/pronunciation_00_j_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u65a4/pronunciation_00_j_u012bn.m4a", "https://vod.example/VOD_APP_ID/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a", "a7f8a31a6ca4bbcef242269828d4c4a2", 9792L));
        index.put("study/character/zh/u65a5/pronunciation_00_ch_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u65a5/pronunciation_00_ch_u00ec.m4a", "https://vod.example/VOD_APP_ID/0bcf01545001834817988738447/mDbRK9mV7AUA.m4a", "479baf5eb841d42742128b3dc5dc4670", 22749L));
        index.put("study/character/zh/u65a7/pronunciation_00_f_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u65a7/pronunciation_00_f_u01d4.m4a", "https://vod.example/VOD_APP_ID/0bcd65365001834817988735686/3Z3G557GnA4A.m4a", "ce311a2f5407de9f18fa25d99c8920c6", 10890L));
        index.put("study/character/zh/u65a9/pronunciation_00_zh_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u65a9/pronunciation_00_zh_u01cen.m4a", "https://vod.example/VOD_APP_ID/6f8f57695001834818456963940/m8Zf35XvwiMA.m4a", "aad52e02a1c737dab949d0e13a365a2e", 10055L));
        index.put("study/character/zh/u65ad/pronunciation_00_du_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u65ad/pronunciation_00_du_u00e0n.m4a", "https://vod.example/VOD_APP_ID/665fe5475001834818456585353/v39eNJAg1SwA.m4a", "fa8e3ecaf24cd41d5a9ff8449cfe0a07", 9960L));
        index.put("study/character/zh/u65af/pronunciation_00_s_u012b.m4a", new DrawVoiceAsset("study/character/zh/u65af/pronunciation_00_s_u012b.m4a", "https://vod.example/VOD_APP_ID/0bcd60d25001834817988735574/7B1ecIVxyecA.m4a", "8e9517675afaf646eb6fd31870890df5", 22481L));
        index.put("study/character/zh/u65b0/pronunciation_00_x_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u65b0/pronunciation_00_x_u012bn.m4a", "https://vod.example/VOD_APP_ID/b7de14c65001834818457761436/0yupzda93F4A.m4a", "974ae19a277aad2894196fe0c0324889", 10715L));
        index.put("study/character/zh/u65b9/pronunciation_00_f_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u65b9/pronunciation_00_f_u0101ng.m4a", "https://vod.example/VOD_APP_ID/22cb572f5001834818455993629/YABSS3jy54EA.m4a", "e9d907634314b6743ec81180f3a9ac91", 10352L));
        index.put("study/character/zh/u65bd/pronunciation_00_sh_u012b.m4a", new DrawVoiceAsset("study/character/zh/u65bd/pronunciation_00_sh_u012b.m4a", "https://vod.example/VOD_APP_ID/9f0a2e905001834818511101084/pzZcTj1R8ikA.m4a", "2f30c8bdca23f32e3ec91ba6012118e1", 11049L));
        index.put("study/character/zh/u65c1/pronunciation_00_p_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u65c1/pronunciation_00_p_u00e1ng.m4a", "https://vod.example/VOD_APP_ID/6a76c0fd5001834818456700624/AwcGHuo4PsIA.m4a", "a8542ba746881e0fdc252078712538d5", 9673L));
        // Second index under u65c1. Its URL, hex string and long all differ from the 00 entry
        // above, so here the two indices refer to separate remote files. Some pairs further down
        // instead share arguments across folders.
        index.put("study/character/zh/u65c1/pronunciation_01_b_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u65c1/pronunciation_01_b_u00e0ng.m4a", "https://vod.example/VOD_APP_ID/6f8d90225001834818456960135/i3Bqm6FuTiYA.m4a", "6f34b36056e9fd761f3ca6e6162fad4d", 9775L));
        index.put("study/character/zh/u65c5/pronunciation_00_l_u01da.m4a", new DrawVoiceAsset("study/character/zh/u65c5/pronunciation_00_l_u01da.m4a", "https://vod.example/VOD_APP_ID/b071f6d35001834818457401030/cHAADboNZnwA.m4a", "39219427db0ce33d1d6449548c08ad57", 22897L));
        index.put("study/character/zh/u65cb/pronunciation_00_xu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u65cb/pronunciation_00_xu_u00e1n.m4a", "https://vod.example/VOD_APP_ID/63e573635001834818456463390/A2G0Ypyl1yAA.m4a", "09ce37473556e2861c3af31561662191", 11168L));
        index.put("study/character/zh/u65cb/pronunciation_01_xu_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u65cb/pronunciation_01_xu_u00e0n.m4a", "https://vod.example/VOD_APP_ID/665ed4c85001834818456583536/siK372KVmzEA.m4a", "c484983a57f7ad5cac14ab264844fa4b", 11318L));
        // Its 9124L is the smallest trailing value in this method, and the u65c5 entry's 22897L is
        // the largest. Every trailing value lies in that range, well inside int as well as long.
        index.put("study/character/zh/u65ce/pronunciation_00_n_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u65ce/pronunciation_00_n_u01d0.m4a", "https://vod.example/VOD_APP_ID/6f8ea56b5001834818456962097/as1HLQ64BWoA.m4a", "3445080a475112ceae6ff0d8616dda64", 9124L));
        index.put("study/character/zh/u65cf/pronunciation_00_z_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u65cf/pronunciation_00_z_u00fa.m4a", "https://vod.example/VOD_APP_ID/aa02c9e15001834818457180535/apmhIsmnLsoA.m4a", "d6429b8823629291665a42bfb0942440", 10419L));
        index.put("study/character/zh/u65d6/pronunciation_00_y_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u65d6/pronunciation_00_y_u01d0.m4a", "https://vod.example/VOD_APP_ID/1724df975001834818455499888/jtk3cyELtY4A.m4a", "bdb5d64cde8c007cba52189bb223d280", 22849L));
        index.put("study/character/zh/u65d7/pronunciation_00_q_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u65d7/pronunciation_00_q_u00ed.m4a", "https://vod.example/VOD_APP_ID/5cb0d0c05001834818456135553/7oypq7IzbXMA.m4a", "36de00a970163a8701583c3dd8569730", 10453L));
        index.put("study/character/zh/u65e0/pronunciation_00_w_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u65e0/pronunciation_00_w_u00fa.m4a", "https://vod.example/VOD_APP_ID/5ef604fa5001834818456229201/aGAPuGo5A6gA.m4a", "a1ec10f9538b7f9d9189e276ab0f2d72", 9416L));
        index.put("study/character/zh/u65e2/pronunciation_00_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u65e2/pronunciation_00_j_u00ec.m4a", "https://vod.example/VOD_APP_ID/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        index.put("study/character/zh/u65e5/pronunciation_00_r_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u65e5/pronunciation_00_r_u00ec.m4a", "https://vod.example/VOD_APP_ID/d52e2dc65001834818454903297/PpXjqbHvUAQA.m4a", "95cf282b4f10e08a5c9e57db9906ce18", 10167L));
        index.put("study/character/zh/u65e6/pronunciation_00_d_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u65e6/pronunciation_00_d_u00e0n.m4a", "https://vod.example/VOD_APP_ID/60a2f2f95001834818510787011/sAgXS5XnnlwA.m4a", "e8df934f7e29a0d781b3ef6422ce6d06", 9936L));
        index.put("study/character/zh/u65e7/pronunciation_00_ji_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u65e7/pronunciation_00_ji_u00f9.m4a", "https://vod.example/VOD_APP_ID/aa03d6645001834818457182275/qoFaTjSbtTAA.m4a", "b5736ae5f98a0a13b728f5d13a68d4d5", 22551L));
        index.put("study/character/zh/u65e8/pronunciation_00_zh_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u65e8/pronunciation_00_zh_u01d0.m4a", "https://vod.example/VOD_APP_ID/6605ee845001834818456536147/T7mer1kFvyYA.m4a", "7dc4c71383f809fc308ecf321800b512", 9992L));
        index.put("study/character/zh/u65e9/pronunciation_00_z_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u65e9/pronunciation_00_z_u01ceo.m4a", "https://vod.example/VOD_APP_ID/0bcdf0d45001834817988736629/ButbVY1oWTUA.m4a", "a0545921ae6949c51e989b92890f4acf", 9584L));
        index.put("study/character/zh/u65ed/pronunciation_00_x_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u65ed/pronunciation_00_x_u00f9.m4a", "https://vod.example/VOD_APP_ID/b34701ab5001834818457573746/Y9hnML71gGYA.m4a", "623b6249a2e687ddad07affe1dbff16e", 22629L));
        index.put("study/character/zh/u65f1/pronunciation_00_h_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u65f1/pronunciation_00_h_u00e0n.m4a", "https://vod.example/VOD_APP_ID/0bcded515001834817988736581/TY7uqCwtPmoA.m4a", "82c6df892f9107eb0ef87cd8b68288bb", 10430L));
        index.put("study/character/zh/u65f6/pronunciation_00_sh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u65f6/pronunciation_00_sh_u00ed.m4a", "https://vod.example/VOD_APP_ID/2260f20b5001834818455937573/b15QVYezq9UA.m4a", "edbf23896a94481213e34ba834d3fb22", 22808L));
        index.put("study/character/zh/u65f7/pronunciation_00_ku_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u65f7/pronunciation_00_ku_u00e0ng.m4a", "https://vod.example/VOD_APP_ID/b7cf3e695001834818457757263/PJWaupj1jBYA.m4a", "9ed0169d4263e0e85f4811c6eba38ada", 10536L));
        index.put("study/character/zh/u65fa/pronunciation_00_w_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u65fa/pronunciation_00_w_u00e0ng.m4a", "https://vod.example/VOD_APP_ID/b9c9714e5001834818457806678/Y3dEvNVc05cA.m4a", "7f1a0cabc4d79133d867fa9ffaea3866", 22605L));
        // This file name has two underscores in a row after the index, leaving an empty piece
        // between them. Code that splits these names on underscores must allow that empty piece
        // rather than expect a letter group before the last token.
        index.put("study/character/zh/u6602/pronunciation_00__u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u6602/pronunciation_00__u00e1ng.m4a", "https://vod.example/VOD_APP_ID/d37d92ca5001834818454896533/P8fLrEkq7AMA.m4a", "e38315073b3957623edc879f34b66e18", 9745L));
        index.put("study/character/zh/u6606/pronunciation_00_k_u016bn.m4a", new DrawVoiceAsset("study/character/zh/u6606/pronunciation_00_k_u016bn.m4a", "https://vod.example/VOD_APP_ID/6d3a2a2c5001834818456863818/OX7Jj9KFNuwA.m4a", "1e0c240ce595ed29f918cd59100d8778", 22844L));
        index.put("study/character/zh/u660c/pronunciation_00_ch_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u660c/pronunciation_00_ch_u0101ng.m4a", "https://vod.example/VOD_APP_ID/ac01391b5001834818457237013/bA1CZI8IursA.m4a", "5e6d9ca2bc76cb369b882eb19f64b3d5", 10644L));
        index.put("study/character/zh/u660e/pronunciation_00_m_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u660e/pronunciation_00_m_u00edng.m4a", "https://vod.example/VOD_APP_ID/b58970255001834818457662246/UQTBH9ZeEZ8A.m4a", "fc956ded3cc8257148a44600bcb8766f", 22727L));
        index.put("study/character/zh/u660f/pronunciation_00_h_u016bn.m4a", new DrawVoiceAsset("study/character/zh/u660f/pronunciation_00_h_u016bn.m4a", "https://vod.example/VOD_APP_ID/9d5aac7f5001834818511096338/HykbUsr3P24A.m4a", "8e2c9f6e8e8541ce9f75e95c9ff86e0d", 10430L));
        index.put("study/character/zh/u6613/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6613/pronunciation_00_y_u00ec.m4a", "https://vod.example/VOD_APP_ID/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        // The URL, hex string and long here equal those of the u6670 entry further down. Two keys
        // lead to the same remote file, yet each put stores its own DrawVoiceAsset instance.
        index.put("study/character/zh/u6614/pronunciation_00_x_u012b.m4a", new DrawVoiceAsset("study/character/zh/u6614/pronunciation_00_x_u012b.m4a", "https://vod.example/VOD_APP_ID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        index.put("study/character/zh/u661f/pronunciation_00_x_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u661f/pronunciation_00_x_u012bng.m4a", "https://vod.example/VOD_APP_ID/ac00d2e65001834818457236907/lLo2lEnIcmkA.m4a", "3160b2a6f6bc86cd301767a6637362bf", 10905L));
        index.put("study/character/zh/u6620/pronunciation_00_y_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u6620/pronunciation_00_y_u00ecng.m4a", "https://vod.example/VOD_APP_ID/665dbbe85001834818456581529/LcoidI1zgocA.m4a", "734dfb87ca1e24197e4026087af90797", 9544L));
        index.put("study/character/zh/u6625/pronunciation_00_ch_u016bn.m4a", new DrawVoiceAsset("study/character/zh/u6625/pronunciation_00_ch_u016bn.m4a", "https://vod.example/VOD_APP_ID/f70158e55001834818458188152/hnpbEbPHsgYA.m4a", "27b21ae4396658453db5b84c2ab3bfbf", 22800L));
        index.put("study/character/zh/u6627/pronunciation_00_m_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u6627/pronunciation_00_m_u00e8i.m4a", "https://vod.example/VOD_APP_ID/b118bff35001834818457498586/aAW4AVzmGcoA.m4a", "4ba208bd655c8f8a3a6f3e918b8ae664", 9942L));
        index.put("study/character/zh/u6628/pronunciation_00_zu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u6628/pronunciation_00_zu_u00f3.m4a", "https://vod.example/VOD_APP_ID/b0729d265001834818457402669/domN1FWFSmYA.m4a", "62d8a1273fc67c4e21ef4c21949be7e5", 22784L));
        index.put("study/character/zh/u662f/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u662f/pronunciation_00_sh_u00ec.m4a", "https://vod.example/VOD_APP_ID/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        index.put("study/character/zh/u6635/pronunciation_00_n_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6635/pronunciation_00_n_u00ec.m4a", "https://vod.example/VOD_APP_ID/a9be36215001834818457147343/V9GALaoZ7RsA.m4a", "e79f4a8ab7c07a7000fdebcdf4447de8", 9811L));
        index.put("study/character/zh/u663c/pronunciation_00_zh_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u663c/pronunciation_00_zh_u00f2u.m4a", "https://vod.example/VOD_APP_ID/b9ca860d5001834818457808594/ChlWFq0QjpYA.m4a", "fecbc67625676d79f941b4baf59114d2", 10239L));
        index.put("study/character/zh/u663e/pronunciation_00_xi_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u663e/pronunciation_00_xi_u01cen.m4a", "https://vod.example/VOD_APP_ID/b7718a3d5001834818457701631/A1H0Aiy6w9cA.m4a", "3d47574395ab311b8ccae016d9dc45cd", 11029L));
        index.put("study/character/zh/u6643/pronunciation_00_hu_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u6643/pronunciation_00_hu_u01ceng.m4a", "https://vod.example/VOD_APP_ID/09bf85b45001834817988673674/Yl7OCkv0UtkA.m4a", "e2bdbaa914746632cf913922e38aefee", 10359L));
        index.put("study/character/zh/u6643/pronunciation_01_hu_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u6643/pronunciation_01_hu_u00e0ng.m4a", "https://vod.example/VOD_APP_ID/b11936895001834818457499044/lfWAZ7lWKPIA.m4a", "584287d16cf29ca7a012953088c8a1e7", 10759L));
        index.put("study/character/zh/u664b/pronunciation_00_j_u00ecn.m4a", new DrawVoiceAsset("study/character/zh/u664b/pronunciation_00_j_u00ecn.m4a", "https://vod.example/VOD_APP_ID/683673205001834818456615730/HcGpqidsassA.m4a", "d9b17598c9772855d24f890dac2ead42", 10110L));
        index.put("study/character/zh/u664c/pronunciation_00_sh_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u664c/pronunciation_00_sh_u01ceng.m4a", "https://vod.example/VOD_APP_ID/b2c71f355001834818457501013/1dPQPhRS71UA.m4a", "d181927c96393b58828cc0d445be9f30", 10800L));
        index.put("study/character/zh/u6652/pronunciation_00_sh_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u6652/pronunciation_00_sh_u00e0i.m4a", "https://vod.example/VOD_APP_ID/ffd6e0ea5001834818458517827/ZuBGSa12Yj4A.m4a", "18521a170ebac06c58deb7586302baf9", 11236L));
        index.put("study/character/zh/u6653/pronunciation_00_xi_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u6653/pronunciation_00_xi_u01ceo.m4a", "https://vod.example/VOD_APP_ID/a754bf615001834818457033259/ASJPwMSmDxQA.m4a", "8157da088bfc74f31fe7e0ab84329a0d", 10554L));
        index.put("study/character/zh/u6655/pronunciation_00_y_u00f9n.m4a", new DrawVoiceAsset("study/character/zh/u6655/pronunciation_00_y_u00f9n.m4a", "https://vod.example/VOD_APP_ID/5ca069bf5001834818456128820/0whq9YkwAM0A.m4a", "43db59221bd0ae1d758cfdfc16181ab3", 22572L));
        index.put("study/character/zh/u6655/pronunciation_01_y_u016bn.m4a", new DrawVoiceAsset("study/character/zh/u6655/pronunciation_01_y_u016bn.m4a", "https://vod.example/VOD_APP_ID/071f41145001834818458858658/A73S6weKnscA.m4a", "a074560c3816b4e39132d1ffa4d9145c", 22610L));
        index.put("study/character/zh/u6656/pronunciation_00_hu_u012b.m4a", new DrawVoiceAsset("study/character/zh/u6656/pronunciation_00_hu_u012b.m4a", "https://vod.example/VOD_APP_ID/b2c7247f5001834818457501194/ve4scmQna4cA.m4a", "2aa80f8a4cae8f6181bb9520b94bcec4", 22583L));
        index.put("study/character/zh/u665a/pronunciation_00_w_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u665a/pronunciation_00_w_u01cen.m4a", "https://vod.example/VOD_APP_ID/6d3ab2275001834818456864704/HbAqFn2E01wA.m4a", "0be71481dff5a61ad1bc0826cc83f4c3", 9525L));
        index.put("study/character/zh/u6666/pronunciation_00_hu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6666/pronunciation_00_hu_u00ec.m4a", "https://vod.example/VOD_APP_ID/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        index.put("study/character/zh/u6668/pronunciation_00_ch_u00e9n.m4a", new DrawVoiceAsset("study/character/zh/u6668/pronunciation_00_ch_u00e9n.m4a", "https://vod.example/VOD_APP_ID/9f0bf15a5001834818511104775/kolaFPBDWgQA.m4a", "9a290449ab2fa87ae7823f3a968cd75e", 10446L));
        index.put("study/character/zh/u666e/pronunciation_00_p_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u666e/pronunciation_00_p_u01d4.m4a", "https://vod.example/VOD_APP_ID/b3454be15001834818457570370/6pnOY816DUEA.m4a", "272dff9ddab2042e10537822c7fe86df", 10156L));
        index.put("study/character/zh/u666f/pronunciation_00_j_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u666f/pronunciation_00_j_u01d0ng.m4a", "https://vod.example/VOD_APP_ID/52365bcf5001834818510125204/XYFeSBpXDzwA.m4a", "73b6e7518d1b9d1c688f8de58258e754", 10095L));
        index.put("study/character/zh/u666f/pronunciation_01_y_u01d0ng.m4a", new DrawVoiceAsset("study/character/zh/u666f/pronunciation_01_y_u01d0ng.m4a", "https://vod.example/VOD_APP_ID/65f3f8915001834818456526989/1uhlVSgHOqcA.m4a", "aa7d085029fe3e9c9c8e1a3b3609b4c2", 9956L));
        // Repeats the remote arguments of the u6614 entry above. Replacing or removing one of
        // these two keys leaves the other untouched, because the arguments are written out
        // separately in each call and each stores a distinct object. Anything that groups the
        // map's values by URL will find two keys for this one.
        index.put("study/character/zh/u6670/pronunciation_00_x_u012b.m4a", new DrawVoiceAsset("study/character/zh/u6670/pronunciation_00_x_u012b.m4a", "https://vod.example/VOD_APP_ID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        index.put("study/character/zh/u6674/pronunciation_00_q_u00edng.m4a", new DrawVoiceAsset("study/character/zh/u6674/pronunciation_00_q_u00edng.m4a", "https://vod.example/VOD_APP_ID/a22d61755001834818022803812/bZy7dOsTd5kA.m4a", "b941a1ee2044100d15b821e4798e4dfb", 22599L));
        index.put("study/character/zh/u6676/pronunciation_00_j_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u6676/pronunciation_00_j_u012bng.m4a", "https://vod.example/VOD_APP_ID/d37e1f515001834818454897548/S2tMdyrSNDEA.m4a", "2821e4eb09b3c2d153e706e9e65b24d8", 9494L));
        index.put("study/character/zh/u667a/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u667a/pronunciation_00_zh_u00ec.m4a", "https://vod.example/VOD_APP_ID/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        index.put("study/character/zh/u667e/pronunciation_00_li_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u667e/pronunciation_00_li_u00e0ng.m4a", "https://vod.example/VOD_APP_ID/b2c697365001834818457500123/3LP7CkBkS5YA.m4a", "a068b0c76218a68556294f8b226c8f39", 22508L));
        index.put("study/character/zh/u6687/pronunciation_00_xi_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u6687/pronunciation_00_xi_u00e1.m4a", "https://vod.example/VOD_APP_ID/9d5bb8dd5001834818511098064/8YVqEjPQz7wA.m4a", "61306a1f5346a1f811f559c23ca34476", 22570L));
        index.put("study/character/zh/u6691/pronunciation_00_sh_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u6691/pronunciation_00_sh_u01d4.m4a", "https://vod.example/VOD_APP_ID/f45ffc5d5001834818458041291/mw3hm0y1Ab4A.m4a", "b5253c4a2c30801b3cd0b2cab7cd5df0", 11511L));
        index.put("study/character/zh/u6696/pronunciation_00_nu_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u6696/pronunciation_00_nu_u01cen.m4a", "https://vod.example/VOD_APP_ID/6d3b21695001834818456865057/g7nx5hDvzwAA.m4a", "b46632d3792578253e0c6e4902471391", 9531L));
        // Second key here with an empty piece between the index and the final token, after the
        // u6602 entry. Both must survive any parsing that splits file names on underscores.
        index.put("study/character/zh/u6697/pronunciation_00__u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u6697/pronunciation_00__u00e0n.m4a", "https://vod.example/VOD_APP_ID/5cafa2155001834818456133004/LNKrxOSFan0A.m4a", "1ea23ee25eec68a971f7cbde584762aa", 10119L));
        index.put("study/character/zh/u66ae/pronunciation_00_m_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u66ae/pronunciation_00_m_u00f9.m4a", "https://vod.example/VOD_APP_ID/6a77e6435001834818456702907/8pRAjuFtO7YA.m4a", "4c3a96505356e00fa66d5effaf23e5bf", 9462L));
        // The u66b4 and u66dd folders are crossed. This 00 entry has the same remote arguments as
        // u66dd's 01 entry, and u66b4's 01 matches u66dd's 00. Index 00 under one folder and 00
        // under the other therefore lead to different remote files, so the index alone does not
        // identify the file across folders.
        index.put("study/character/zh/u66b4/pronunciation_00_b_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u66b4/pronunciation_00_b_u00e0o.m4a", "https://vod.example/VOD_APP_ID/b5af4f535001834818457685489/pGFABIYH9a8A.m4a", "b4e54a91fd62063034a0ef1b2a4c3bb9", 9932L));
        // Example: index.get on this key and on the u66dd 00 key both return assets built from the
        // same URL, hex string and 22638L. Meanwhile the two 00 keys return assets built with
        // 9932L and 22638L.
        index.put("study/character/zh/u66b4/pronunciation_01_p_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u66b4/pronunciation_01_p_u00f9.m4a", "https://vod.example/VOD_APP_ID/14a71e405001834818455371750/TK4QIZ8EXcEA.m4a", "2c3d2e75989fe254d98f0bc1d5140c6c", 22638L));
        // Same remote arguments as the u66b4 01 entry just above. Editing one of these two lines
        // does not change the other, since each repeats the URL, hex string and long in full.
        index.put("study/character/zh/u66dd/pronunciation_00_p_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u66dd/pronunciation_00_p_u00f9.m4a", "https://vod.example/VOD_APP_ID/14a71e405001834818455371750/TK4QIZ8EXcEA.m4a", "2c3d2e75989fe254d98f0bc1d5140c6c", 22638L));
        // Matches the u66b4 00 entry, closing the crossed pair. Both keys resolve to the asset
        // arguments ending in 9932L.
        index.put("study/character/zh/u66dd/pronunciation_01_b_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u66dd/pronunciation_01_b_u00e0o.m4a", "https://vod.example/VOD_APP_ID/b5af4f535001834818457685489/pGFABIYH9a8A.m4a", "b4e54a91fd62063034a0ef1b2a4c3bb9", 9932L));
        index.put("study/character/zh/u66f0/pronunciation_00_yu_u0113.m4a", new DrawVoiceAsset("study/character/zh/u66f0/pronunciation_00_yu_u0113.m4a", "https://vod.example/VOD_APP_ID/b33789455001834818457568043/K0iQsqzJ5v0A.m4a", "e4b0a138da1d703fe82a500981eac398", 10179L));
        index.put("study/character/zh/u66f2/pronunciation_00_q_u016b.m4a", new DrawVoiceAsset("study/character/zh/u66f2/pronunciation_00_q_u016b.m4a", "https://vod.example/VOD_APP_ID/b7cfd7b05001834818457758575/dQ9pF2sG8f0A.m4a", "6d78454ceee235a597e62e9d3111a678", 22705L));
        index.put("study/character/zh/u66f2/pronunciation_01_q_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u66f2/pronunciation_01_q_u01d4.m4a", "https://vod.example/VOD_APP_ID/b7d05eeb5001834818457759407/zmQsqVv0oOMA.m4a", "fee177868078f7713ad30e59a195b394", 10254L));
        index.put("study/character/zh/u66f4/pronunciation_00_g_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u66f4/pronunciation_00_g_u0113ng.m4a", "https://vod.example/VOD_APP_ID/b2c8d11a5001834818457504312/dhwo0VzG11UA.m4a", "d445105d2493b699a7f138cf0251bc64", 10244L));
        index.put("study/character/zh/u66f4/pronunciation_01_g_u00e8ng.m4a", new DrawVoiceAsset("study/character/zh/u66f4/pronunciation_01_g_u00e8ng.m4a", "https://vod.example/VOD_APP_ID/fb718a825001834818458351193/AXtivvaU18wA.m4a", "53c638673dbdb75758576d8a4699637a", 9990L));
        index.put("study/character/zh/u66f9/pronunciation_00_c_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u66f9/pronunciation_00_c_u00e1o.m4a", "https://vod.example/VOD_APP_ID/005610ce5001834818458588661/1col9d79tR0A.m4a", "d80e3b0d86cc72670fd25786cd76a62c", 22516L));
        index.put("study/character/zh/u66fc/pronunciation_00_m_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u66fc/pronunciation_00_m_u00e0n.m4a", "https://vod.example/VOD_APP_ID/147158e55001834818455342577/Vl5TzghSNskA.m4a", "98fdd59291149f6786f11812c052afbb", 9832L));
        index.put("study/character/zh/u66fe/pronunciation_00_z_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u66fe/pronunciation_00_z_u0113ng.m4a", "https://vod.example/VOD_APP_ID/a7554f9d5001834818457034326/WDUYyRJxIEcA.m4a", "d620b2265b82727c6ecc76ffc51b934e", 9481L));
        index.put("study/character/zh/u66fe/pronunciation_01_c_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u66fe/pronunciation_01_c_u00e9ng.m4a", "https://vod.example/VOD_APP_ID/0bcde4105001834817988736328/aU5vW9s2VsMA.m4a", "cef83017f9fd81a070b665aac2ede76f", 22599L));
        index.put("study/character/zh/u66ff/pronunciation_00_t_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u66ff/pronunciation_00_t_u00ec.m4a", "https://vod.example/VOD_APP_ID/b3370d855001834818457567413/jiHjL2rfXoQA.m4a", "7ce916f0d2ddaa70f90b4e54d40e89f4", 10923L));
        index.put("study/character/zh/u6700/pronunciation_00_zu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u6700/pronunciation_00_zu_u00ec.m4a", "https://vod.example/VOD_APP_ID/63e4ffe45001834818456462941/pVARDk045c4A.m4a", "5328171d74eca1a099829389ab53b61a", 22656L));
        index.put("study/character/zh/u6708/pronunciation_00_yu_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u6708/pronunciation_00_yu_u00e8.m4a", "https://vod.example/VOD_APP_ID/228400e75001834818455955308/Od0SyzPygGgA.m4a", "f953d2b8a0b2afd157d79afd5e693a2e", 10094L));
        index.put("study/character/zh/u6709/pronunciation_00_y_u01d2u.m4a", new DrawVoiceAsset("study/character/zh/u6709/pronunciation_00_y_u01d2u.m4a", "https://vod.example/VOD_APP_ID/a75338235001834818457030966/kduQ3VmoAXwA.m4a", "5d7fb2cd9e1e623a1be50e0700f3b1c7", 9839L));
        index.put("study/character/zh/u6709/pronunciation_01_y_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u6709/pronunciation_01_y_u00f2u.m4a", "https://vod.example/VOD_APP_ID/2227559f5001834818455901363/8CA1KVETWD4A.m4a", "f33fbbb67fae72336ebef030f760fc6e", 10637L));
        index.put("study/character/zh/u670b/pronunciation_00_p_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u670b/pronunciation_00_p_u00e9ng.m4a", "https://vod.example/VOD_APP_ID/22c99cc55001834818455990127/szaXMt5zR6QA.m4a", "1b3f54499e96f04f850e5169f8d5d1ad", 9714L));
        index.put("study/character/zh/u670d/pronunciation_00_f_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u670d/pronunciation_00_f_u00fa.m4a", "https://vod.example/VOD_APP_ID/a744cffa5001834818457027060/tP6A90qJEpIA.m4a", "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        index.put("study/character/zh/u670d/pronunciation_01_f_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u670d/pronunciation_01_f_u00f9.m4a", "https://vod.example/VOD_APP_ID/d52e46445001834818454903817/9T1SW7k4y7IA.m4a", "c1b48cbe8261801af6a902c75c62e730", 11118L));
        index.put("study/character/zh/u6717/pronunciation_00_l_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u6717/pronunciation_00_l_u01ceng.m4a", "https://vod.example/VOD_APP_ID/6836e6855001834818456616176/T0YCI2ZCi6YA.m4a", "2f09982095db4c7f0b84ff4f96cba283", 9364L));
        // Last put. It shares its remote arguments with the u65fa entry near the top, a third case
        // of two keys sharing one URL. The value returned by Map.put is ignored, so this method
        // gives the caller no way to tell which keys were new and which replaced an earlier entry.
        index.put("study/character/zh/u671b/pronunciation_00_w_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u671b/pronunciation_00_w_u00e0ng.m4a", "https://vod.example/VOD_APP_ID/b9c9714e5001834818457806678/Y3dEvNVc05cA.m4a", "7f1a0cabc4d79133d867fa9ffaea3866", 22605L));
    }
}
