/*
 * Fills a map supplied by the caller. Each key is a relative audio path, and each value is a
 * DrawVoiceAsset built from four arguments: that same path, a remote location, a 32-hex-digit
 * string and a long value. There are no reads, branches or loops: only one put after another. The
 * class keeps no state, so the caller owns the map, picks its Map implementation and decides when
 * filling happens. Seven pairs of entries share identical remote data, so the 100 keys point at 93
 * distinct remote locations.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Final, with only static members and a private constructor, so its only job is to hold populate.
 * It is package-private, so only code in com.renriren.draw.voice can reach it.
 */
final class PronunciationAudioTable3 {
    /**
     * Private and empty, so no instance can be made outside this class. None is needed, because
     * populate is static and reads no fields.
     */
    private PronunciationAudioTable3() {
    }

    /**
     * Adds 100 puts, ordered by the directory segment after study/character/zh/ and then by the
     * 00, 01, 02 file suffix. No key repeats here, so an empty map ends with exactly 100 entries.
     * If the map already holds one of these keys, put replaces that earlier asset silently. A null
     * map throws NullPointerException at the first put. A map that refuses put stops partway, and
     * the entries added before the failure stay in place. Nothing is returned; the result shows
     * only through the map.
     */
    static void populate(Map<String, DrawVoiceAsset> assets) {
        // In each entry the key and the first constructor argument are the same string, so an
        // asset found by path reports that same path. Editing one copy without the other lets them
        // disagree.
        assets.put("study/character/zh/u7a3f/pronunciation_00_g_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u7a3f/pronunciation_00_g_u01ceo.m4a", "https://vod.example/APP_ID/ac380edc5001834818457268001/u0CtCpNeOjQA.m4a", "052e040c226e55ba617038e32cf815c5", 9510L));
        assets.put("study/character/zh/u7a57/pronunciation_00_su_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7a57/pronunciation_00_su_u00ec.m4a", "https://vod.example/APP_ID/9d5a30b75001834818511095700/uvxbyDHGfhIA.m4a", "bb784ad8f39a4da8635f011483abdbe7", 22595L));
        // Lookups must match the whole path string exactly, including the u-and-hex runs in the
        // file name. Nothing here splits, normalises or parses a path.
        assets.put("study/character/zh/u7a74/pronunciation_00_xu_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u7a74/pronunciation_00_xu_u00e9.m4a", "https://vod.example/APP_ID/aa04eb255001834818457184193/vukSSWqMhNwA.m4a", "15718eac42d5014c3632386ab94decd3", 22704L));
        assets.put("study/character/zh/u7a76/pronunciation_00_ji_u016b.m4a", new DrawVoiceAsset("study/character/zh/u7a76/pronunciation_00_ji_u016b.m4a", "https://vod.example/APP_ID/ac37a12f5001834818457267777/QmCum5ob8hQA.m4a", "5f01f2f9e54f4b3d4b75d8e41869cf81", 10315L));
        assets.put("study/character/zh/u7a77/pronunciation_00_qi_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u7a77/pronunciation_00_qi_u00f3ng.m4a", "https://vod.example/APP_ID/65f3e23e5001834818456526403/OdQAoJsmfeoA.m4a", "64108bade71d1b3884f546982262d0aa", 10466L));
        // The u7a7a directory holds three files, 00, 01 and 02, each with its own remote data.
        // They are separate keys, so all three sit in the map side by side and none replaces
        // another.
        assets.put("study/character/zh/u7a7a/pronunciation_00_k_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u7a7a/pronunciation_00_k_u014dng.m4a", "https://vod.example/APP_ID/a9cc73785001834818457150223/GalOln4TAsQA.m4a", "68022ef12e8496003a512df26296eace", 22790L));
        assets.put("study/character/zh/u7a7a/pronunciation_01_k_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u7a7a/pronunciation_01_k_u00f2ng.m4a", "https://vod.example/APP_ID/60a38d275001834818510788393/7m10qDAiQBcA.m4a", "de5ae1fcde64d805080416beb90f15e5", 22679L));
        assets.put("study/character/zh/u7a7a/pronunciation_02_k_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u7a7a/pronunciation_02_k_u01d2ng.m4a", "https://vod.example/APP_ID/5cae89ba5001834818456131038/3w6WA4QWc1YA.m4a", "25505cbb9b879df501f1541bdaca1406", 10153L));
        assets.put("study/character/zh/u7a7f/pronunciation_00_chu_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u7a7f/pronunciation_00_chu_u0101n.m4a", "https://vod.example/APP_ID/b2c692b85001834818457500008/vs86BdkFU1oA.m4a", "61c0b0dc81d8a75370202a420c6adaa2", 10682L));
        assets.put("study/character/zh/u7a81/pronunciation_00_t_u016b.m4a", new DrawVoiceAsset("study/character/zh/u7a81/pronunciation_00_t_u016b.m4a", "https://vod.example/APP_ID/f45136075001834818458037449/l8V1xrZkBHwA.m4a", "3e5e43dd5ce655f40e63999b2a926c58", 22666L));
        assets.put("study/character/zh/u7a83/pronunciation_00_qi_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u7a83/pronunciation_00_qi_u00e8.m4a", "https://vod.example/APP_ID/522671545001834818510119161/tmIQpds8UTQA.m4a", "62e0bb06fb24ca1d80f6f02114baeded", 10804L));
        assets.put("study/character/zh/u7a84/pronunciation_00_zh_u01cei.m4a", new DrawVoiceAsset("study/character/zh/u7a84/pronunciation_00_zh_u01cei.m4a", "https://vod.example/APP_ID/b7731ea25001834818457704255/36mFKcbF2YUA.m4a", "c25ac05df0afdd082a754baefb27e46b", 10369L));
        assets.put("study/character/zh/u7a88/pronunciation_00_y_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u7a88/pronunciation_00_y_u01ceo.m4a", "https://vod.example/APP_ID/09bf78f55001834817988673378/rYCodAOLJtcA.m4a", "df4d08a5d6f041f322b48d63054a99bc", 9747L));
        assets.put("study/character/zh/u7a8d/pronunciation_00_qi_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u7a8d/pronunciation_00_qi_u00e0o.m4a", "https://vod.example/APP_ID/5f03bed75001834818456231313/hdbTd4A5q6cA.m4a", "bbee4790b0802446cad0fdc2c903922a", 22658L));
        // This entry and the 01 file under u7a95 below share the same remote location, third
        // argument and long value (22543). Both keys therefore resolve to one remote file, and
        // changing the audio for one path means deciding whether the other must change too.
        assets.put("study/character/zh/u7a91/pronunciation_00_y_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u7a91/pronunciation_00_y_u00e1o.m4a", "https://vod.example/APP_ID/683887a55001834818456619092/m3hnxbC1WSYA.m4a", "513e2cbc22db3cfc8800e932e3f857d4", 22543L));
        assets.put("study/character/zh/u7a95/pronunciation_00_ti_u01ceo.m4a", new DrawVoiceAsset("study/character/zh/u7a95/pronunciation_00_ti_u01ceo.m4a", "https://vod.example/APP_ID/ac4806e15001834818457274405/8xTTkegaAuAA.m4a", "366838e329fa9ccadd3b7757f513f2d5", 22855L));
        // Second file under u7a95. Its remote data matches the u7a91 entry above, not the 00 file
        // in its own directory: the 00 file carries 22855, while this one carries 22543, the same
        // as u7a91.
        assets.put("study/character/zh/u7a95/pronunciation_01_y_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u7a95/pronunciation_01_y_u00e1o.m4a", "https://vod.example/APP_ID/683887a55001834818456619092/m3hnxbC1WSYA.m4a", "513e2cbc22db3cfc8800e932e3f857d4", 22543L));
        assets.put("study/character/zh/u7a97/pronunciation_00_chu_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u7a97/pronunciation_00_chu_u0101ng.m4a", "https://vod.example/APP_ID/09bf78ed5001834817988673370/KAl1OZit0fcA.m4a", "ff4a3e2e5bab1fdfea59ad361fdf7ab1", 10433L));
        assets.put("study/character/zh/u7a98/pronunciation_00_ji_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u7a98/pronunciation_00_ji_u01d2ng.m4a", "https://vod.example/APP_ID/22bc804a5001834818455989412/JFcuwn1kymUA.m4a", "70270c61d761ef07d2f499cf46029939", 9993L));
        assets.put("study/character/zh/u7a9c/pronunciation_00_cu_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u7a9c/pronunciation_00_cu_u00e0n.m4a", "https://vod.example/APP_ID/0bcefcac5001834817988738313/kVn3QXlevAMA.m4a", "ef6b407dc3be3ba904e7fb543dada977", 10336L));
        assets.put("study/character/zh/u7a9d/pronunciation_00_w_u014d.m4a", new DrawVoiceAsset("study/character/zh/u7a9d/pronunciation_00_w_u014d.m4a", "https://vod.example/APP_ID/a744e4c15001834818457027526/a8dNDdB9BS4A.m4a", "84e04e93fcec0745aaf5d10f3e78c02d", 9702L));
        assets.put("study/character/zh/u7a9f/pronunciation_00_k_u016b.m4a", new DrawVoiceAsset("study/character/zh/u7a9f/pronunciation_00_k_u016b.m4a", "https://vod.example/APP_ID/b338270e5001834818457569474/jRZLYUX0DRQA.m4a", "9c96683bd3ecc76bbab9e1e9c6501a8e", 10182L));
        // The long values in this table run from 9228 (u7c73) up to 22984 here. This code passes
        // them straight to the constructor without any check.
        assets.put("study/character/zh/u7aa5/pronunciation_00_ku_u012b.m4a", new DrawVoiceAsset("study/character/zh/u7aa5/pronunciation_00_ku_u012b.m4a", "https://vod.example/APP_ID/18d23c205001834818455500873/tY9NYX1a9MEA.m4a", "929fa3ec773480e00a3156e3003cc2e0", 22984L));
        // All its remote arguments reappear on the 00 file under u7b3c further down, so those two
        // paths point at one remote file.
        assets.put("study/character/zh/u7abf/pronunciation_00_l_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u7abf/pronunciation_00_l_u00f3ng.m4a", "https://vod.example/APP_ID/22ba5fd05001834818455985818/PcfE4V55MmoA.m4a", "19525380ac31b19d9cfbb89e2427bb21", 9491L));
        // Its remote location, third argument and long value (10308) are repeated word for word
        // for u7c92 near the end, giving two paths for one remote file.
        assets.put("study/character/zh/u7acb/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7acb/pronunciation_00_l_u00ec.m4a", "https://vod.example/APP_ID/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        // A key and its remote location share no part this code could derive one from the other.
        // Each pairing must therefore be written out in full, and adding audio means adding
        // another put with all four values.
        assets.put("study/character/zh/u7ad6/pronunciation_00_sh_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u7ad6/pronunciation_00_sh_u00f9.m4a", "https://vod.example/APP_ID/09bf84cb5001834817988673602/lt21Gvw3fj8A.m4a", "3be5c27e26cff9806102f4d3207387c8", 11133L));
        assets.put("study/character/zh/u7ad9/pronunciation_00_zh_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u7ad9/pronunciation_00_zh_u00e0n.m4a", "https://vod.example/APP_ID/b1193a6b5001834818457499118/ODaQdpnnQQwA.m4a", "ae76b26a43068a331d1273d1c2fc3b5e", 22940L));
        // This entry and the next differ only in the directory segment, u7ade versus u7adf. Every
        // other argument is identical, giving two keys for one remote file with long value 9804.
        assets.put("study/character/zh/u7ade/pronunciation_00_j_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u7ade/pronunciation_00_j_u00ecng.m4a", "https://vod.example/APP_ID/b7ce370e5001834818457755693/c8I73WoaNEMA.m4a", "8dc39300a1b4f4c0b9c23ecac3a2bd4a", 9804L));
        assets.put("study/character/zh/u7adf/pronunciation_00_j_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u7adf/pronunciation_00_j_u00ecng.m4a", "https://vod.example/APP_ID/b7ce370e5001834818457755693/c8I73WoaNEMA.m4a", "8dc39300a1b4f4c0b9c23ecac3a2bd4a", 9804L));
        assets.put("study/character/zh/u7ae0/pronunciation_00_zh_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u7ae0/pronunciation_00_zh_u0101ng.m4a", "https://vod.example/APP_ID/b2c6b1665001834818457500778/eUr2YehlAqgA.m4a", "74d06fab401be290d549bfd127fcb439", 9643L));
        assets.put("study/character/zh/u7ae5/pronunciation_00_t_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u7ae5/pronunciation_00_t_u00f3ng.m4a", "https://vod.example/APP_ID/6d2922f25001834818456855697/bnsaAzkgvTsA.m4a", "42936ccefdea2481144d6516323e7a01", 22732L));
        assets.put("study/character/zh/u7aed/pronunciation_00_ji_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u7aed/pronunciation_00_ji_u00e9.m4a", "https://vod.example/APP_ID/9f0a32b05001834818511101174/dEMhMAaNQbwA.m4a", "f3f48fad89e1d5cf6a44a8dc7e80c2e5", 10156L));
        assets.put("study/character/zh/u7aef/pronunciation_00_du_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u7aef/pronunciation_00_du_u0101n.m4a", "https://vod.example/APP_ID/22bc80af5001834818455989444/kOdtADhCO6AA.m4a", "95eabae16026ea11f562c93f2de5d588", 22631L));
        // This remote data reappears as the 01 file under u7b51. Updating this asset's location or
        // values without that entry would leave the two paths pointing at different audio.
        assets.put("study/character/zh/u7af9/pronunciation_00_zh_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u7af9/pronunciation_00_zh_u00fa.m4a", "https://vod.example/APP_ID/b7dfcfd55001834818457764988/v4eYSnMOEGIA.m4a", "79fac5eb14703efe49027865c4119a39", 22594L));
        assets.put("study/character/zh/u7aff/pronunciation_00_g_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u7aff/pronunciation_00_g_u0101n.m4a", "https://vod.example/APP_ID/22738dea5001834818455948336/SNJDiV1nmbsA.m4a", "505aa568d7d8e0d428dcf858956b0587", 22590L));
        assets.put("study/character/zh/u7b06/pronunciation_00_b_u0101.m4a", new DrawVoiceAsset("study/character/zh/u7b06/pronunciation_00_b_u0101.m4a", "https://vod.example/APP_ID/6d2a330c5001834818456857482/CxerNTZuJcwA.m4a", "705d3e9d7fc69bd3a59138893d06f10d", 10332L));
        assets.put("study/character/zh/u7b0b/pronunciation_00_s_u01d4n.m4a", new DrawVoiceAsset("study/character/zh/u7b0b/pronunciation_00_s_u01d4n.m4a", "https://vod.example/APP_ID/5ab60cfd5001834818456085024/dAhH5eQqaV4A.m4a", "6b3e3092580be6409c221b4bae5df500", 22539L));
        // The order of puts changes nothing about lookups, so a new entry placed out of order
        // still resolves. Whether iteration keeps this ascending order depends on the Map
        // implementation the caller passes.
        assets.put("study/character/zh/u7b11/pronunciation_00_xi_u00e0o.m4a", new DrawVoiceAsset("study/character/zh/u7b11/pronunciation_00_xi_u00e0o.m4a", "https://vod.example/APP_ID/b9c96ced5001834818457806569/qPz8HqkYkEEA.m4a", "4db250d513fbfe180e3e7002c37c62d6", 11358L));
        assets.put("study/character/zh/u7b14/pronunciation_00_b_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u7b14/pronunciation_00_b_u01d0.m4a", "https://vod.example/APP_ID/596b92f85001834818510454217/ELm2Mpp5Sg8A.m4a", "a9591558a72c9aba06e20b07268d9761", 22669L));
        assets.put("study/character/zh/u7b1b/pronunciation_00_d_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u7b1b/pronunciation_00_d_u00ed.m4a", "https://vod.example/APP_ID/0bce7d2c5001834817988737620/K3klY9Jva5MA.m4a", "79c263fc0616464d782a744037326c20", 9346L));
        assets.put("study/character/zh/u7b26/pronunciation_00_f_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u7b26/pronunciation_00_f_u00fa.m4a", "https://vod.example/APP_ID/a744cffa5001834818457027060/tP6A90qJEpIA.m4a", "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        assets.put("study/character/zh/u7b28/pronunciation_00_b_u00e8n.m4a", new DrawVoiceAsset("study/character/zh/u7b28/pronunciation_00_b_u00e8n.m4a", "https://vod.example/APP_ID/68465a475001834818456621749/eno5apN8ftAA.m4a", "99c7a0ca6da817b22d904be48b99c33b", 10108L));
        assets.put("study/character/zh/u7b2c/pronunciation_00_d_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7b2c/pronunciation_00_d_u00ec.m4a", "https://vod.example/APP_ID/16c8b3055001834818455446572/mGv7P320AxAA.m4a", "ffdaea870cfc14aa63df1a8db6c0f4ed", 10144L));
        // Index 00 under u7b3c reuses the remote data of u7abf, while index 01 just below has its
        // own. Only the suffix number and file name keep the two keys apart.
        assets.put("study/character/zh/u7b3c/pronunciation_00_l_u00f3ng.m4a", new DrawVoiceAsset("study/character/zh/u7b3c/pronunciation_00_l_u00f3ng.m4a", "https://vod.example/APP_ID/22ba5fd05001834818455985818/PcfE4V55MmoA.m4a", "19525380ac31b19d9cfbb89e2427bb21", 9491L));
        assets.put("study/character/zh/u7b3c/pronunciation_01_l_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u7b3c/pronunciation_01_l_u01d2ng.m4a", "https://vod.example/APP_ID/aec3a7f15001834818457398954/XU37TbTZe5IA.m4a", "c86bb394b3d0577d1e44c8999940c16d", 9916L));
        assets.put("study/character/zh/u7b49/pronunciation_00_d_u011bng.m4a", new DrawVoiceAsset("study/character/zh/u7b49/pronunciation_00_d_u011bng.m4a", "https://vod.example/APP_ID/f450ae005001834818458036551/MRHorFSa4AoA.m4a", "d5cdcf9c51093b9b2101622f8050f0c3", 9517L));
        assets.put("study/character/zh/u7b4b/pronunciation_00_j_u012bn.m4a", new DrawVoiceAsset("study/character/zh/u7b4b/pronunciation_00_j_u012bn.m4a", "https://vod.example/APP_ID/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a", "a7f8a31a6ca4bbcef242269828d4c4a2", 9792L));
        assets.put("study/character/zh/u7b50/pronunciation_00_ku_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u7b50/pronunciation_00_ku_u0101ng.m4a", "https://vod.example/APP_ID/60b400285001834818510795369/t4VSHw9gsrsA.m4a", "a473aaf70d7c9a597bb614e438805d3f", 10180L));
        // u7b51 has two files, and both borrow remote data from elsewhere: 00 matches u7bb8 (9908)
        // and 01 matches u7af9 (22594). Neither file in this directory has audio of its own.
        assets.put("study/character/zh/u7b51/pronunciation_00_zh_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u7b51/pronunciation_00_zh_u00f9.m4a", "https://vod.example/APP_ID/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a", "c3522259cdb40d4ed83b4ee54ba0efa8", 9908L));
        assets.put("study/character/zh/u7b51/pronunciation_01_zh_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u7b51/pronunciation_01_zh_u00fa.m4a", "https://vod.example/APP_ID/b7dfcfd55001834818457764988/v4eYSnMOEGIA.m4a", "79fac5eb14703efe49027865c4119a39", 22594L));
        assets.put("study/character/zh/u7b52/pronunciation_00_t_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u7b52/pronunciation_00_t_u01d2ng.m4a", "https://vod.example/APP_ID/f957307a5001834818458289999/fFcsNl4qm1AA.m4a", "676796ed04bf098d1bcd3ee0ffecffcf", 22667L));
        // u7b54 holds two numbered files with different remote data and long values (9991 and
        // 22686), so both are kept as separate keys.
        assets.put("study/character/zh/u7b54/pronunciation_00_d_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u7b54/pronunciation_00_d_u00e1.m4a", "https://vod.example/APP_ID/0bcde88b5001834817988736440/3dgAn3y8ssMA.m4a", "996424cc41c6a709d84105855f6ddccb", 9991L));
        assets.put("study/character/zh/u7b54/pronunciation_01_d_u0101.m4a", new DrawVoiceAsset("study/character/zh/u7b54/pronunciation_01_d_u0101.m4a", "https://vod.example/APP_ID/63d4842b5001834818456455757/HwEoRD9aOngA.m4a", "0249967a98960b52c9ef0c4b4874aa5a", 22686L));
        assets.put("study/character/zh/u7b56/pronunciation_00_c_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u7b56/pronunciation_00_c_u00e8.m4a", "https://vod.example/APP_ID/63d6a0ec5001834818456459295/S8q9MhYWobEA.m4a", "daf13fb3d489ccbf26b93236027f1ba4", 22577L));
        assets.put("study/character/zh/u7b5b/pronunciation_00_sh_u0101i.m4a", new DrawVoiceAsset("study/character/zh/u7b5b/pronunciation_00_sh_u0101i.m4a", "https://vod.example/APP_ID/fb732ae45001834818458354057/Q1YsGZ01PQEA.m4a", "9e27805f25fc0376a47cad566e523e46", 11288L));
        assets.put("study/character/zh/u7b5d/pronunciation_00_zh_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u7b5d/pronunciation_00_zh_u0113ng.m4a", "https://vod.example/APP_ID/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a", "8f7f5200d4c2e02df17f042e0d4edfae", 9681L));
        assets.put("study/character/zh/u7b77/pronunciation_00_ku_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u7b77/pronunciation_00_ku_u00e0i.m4a", "https://vod.example/APP_ID/09c0886f5001834817988675118/n8uTaA7K7K4A.m4a", "563638de97d63a91ac48f80f05f12564", 22751L));
        // Every remote location in this table uses the same scheme, host and first path segment
        // and ends in .m4a like its key. Only the two trailing segments vary from entry to entry.
        assets.put("study/character/zh/u7b79/pronunciation_00_ch_u00f3u.m4a", new DrawVoiceAsset("study/character/zh/u7b79/pronunciation_00_ch_u00f3u.m4a", "https://vod.example/APP_ID/09c012585001834817988674695/vAOChUMqc04A.m4a", "ef471e93a6331408bdc32d6671d8109b", 10229L));
        assets.put("study/character/zh/u7b7e/pronunciation_00_qi_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u7b7e/pronunciation_00_qi_u0101n.m4a", "https://vod.example/APP_ID/f450b6e75001834818458036783/Yj2O6bkxdvIA.m4a", "b5f202910c44415405718fc503803930", 10312L));
        assets.put("study/character/zh/u7b80/pronunciation_00_ji_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u7b80/pronunciation_00_ji_u01cen.m4a", "https://vod.example/APP_ID/ac0047095001834818457235947/nE1UNR2oEFEA.m4a", "50ea3949509fc159b721224a067dcc08", 22682L));
        assets.put("study/character/zh/u7b95/pronunciation_00_j_u012b.m4a", new DrawVoiceAsset("study/character/zh/u7b95/pronunciation_00_j_u012b.m4a", "https://vod.example/APP_ID/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L));
        assets.put("study/character/zh/u7b97/pronunciation_00_su_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u7b97/pronunciation_00_su_u00e0n.m4a", "https://vod.example/APP_ID/ffe591bf5001834818458521155/5pBbDXVZfZoA.m4a", "de84fe9250793fa3b776c2a304cddc29", 22520L));
        assets.put("study/character/zh/u7ba1/pronunciation_00_gu_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u7ba1/pronunciation_00_gu_u01cen.m4a", "https://vod.example/APP_ID/aa0472e25001834818457183605/c6UI8KQhfnQA.m4a", "ca1ea1530a07fc31f92a00c9efddafe3", 9895L));
        assets.put("study/character/zh/u7ba9/pronunciation_00_lu_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u7ba9/pronunciation_00_lu_u00f3.m4a", "https://vod.example/APP_ID/a9f3eae65001834818457176157/26QOqb9AbP0A.m4a", "fe93c1d696eb4a97329493570eb9f97f", 9665L));
        assets.put("study/character/zh/u7bad/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u7bad/pronunciation_00_ji_u00e0n.m4a", "https://vod.example/APP_ID/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a", "86faa9651c6a6a3877e902b44e9eba4b", 10177L));
        assets.put("study/character/zh/u7bb1/pronunciation_00_xi_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u7bb1/pronunciation_00_xi_u0101ng.m4a", "https://vod.example/APP_ID/0d7493985001834818455047310/H30MjaU1WkkA.m4a", "9229f2cece372737bc16844d58ef5c69", 22564L));
        // Matches the u7b51 00 entry in every argument after the path, including long value 9908.
        assets.put("study/character/zh/u7bb8/pronunciation_00_zh_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u7bb8/pronunciation_00_zh_u00f9.m4a", "https://vod.example/APP_ID/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a", "c3522259cdb40d4ed83b4ee54ba0efa8", 9908L));
        assets.put("study/character/zh/u7bc7/pronunciation_00_pi_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u7bc7/pronunciation_00_pi_u0101n.m4a", "https://vod.example/APP_ID/d37f40725001834818454899736/AJgfuRbpDnAA.m4a", "11614d07d5a0b56d3ef01e4506adca28", 10622L));
        assets.put("study/character/zh/u7bdd/pronunciation_00_g_u014du.m4a", new DrawVoiceAsset("study/character/zh/u7bdd/pronunciation_00_g_u014du.m4a", "https://vod.example/APP_ID/5f055c1b5001834818456234161/zx8vhJMmqqQA.m4a", "69f822384593bd2c3960fa7e98b990cb", 9761L));
        assets.put("study/character/zh/u7bee/pronunciation_00_l_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u7bee/pronunciation_00_l_u00e1n.m4a", "https://vod.example/APP_ID/596a7a175001834818510452209/KawrIUcgNiQA.m4a", "2e01c582b383a8338178b61d1d69f892", 9484L));
        assets.put("study/character/zh/u7bf1/pronunciation_00_l_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u7bf1/pronunciation_00_l_u00ed.m4a", "https://vod.example/APP_ID/d33634ca5001834818454858076/aJxArTeR40AA.m4a", "62315f840680ad60cbf7c75388c452c2", 22714L));
        assets.put("study/character/zh/u7bf7/pronunciation_00_p_u00e9ng.m4a", new DrawVoiceAsset("study/character/zh/u7bf7/pronunciation_00_p_u00e9ng.m4a", "https://vod.example/APP_ID/22c99cc55001834818455990127/szaXMt5zR6QA.m4a", "1b3f54499e96f04f850e5169f8d5d1ad", 9714L));
        assets.put("study/character/zh/u7c07/pronunciation_00_c_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u7c07/pronunciation_00_c_u00f9.m4a", "https://vod.example/APP_ID/9d5b2cdf5001834818511097094/QopYXFrh1UYA.m4a", "63b90098cd3cf54c358bd52c42a3b3d8", 22755L));
        // u7c38 has 00 and 01 files with their own remote data and long values, 10512 and 22727.
        assets.put("study/character/zh/u7c38/pronunciation_00_b_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u7c38/pronunciation_00_b_u00f2.m4a", "https://vod.example/APP_ID/68c858095001834818456697900/atfAPBMi8nsA.m4a", "2669ebffafea6a395d27d61a24e258ee", 10512L));
        assets.put("study/character/zh/u7c38/pronunciation_01_b_u01d2.m4a", new DrawVoiceAsset("study/character/zh/u7c38/pronunciation_01_b_u01d2.m4a", "https://vod.example/APP_ID/f4513e055001834818458037609/EN9UvMfhqwwA.m4a", "cea92c4b4edc3a863c9cdb0ecfa336a6", 22727L));
        assets.put("study/character/zh/u7c4d/pronunciation_00_j_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u7c4d/pronunciation_00_j_u00ed.m4a", "https://vod.example/APP_ID/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L));
        // Holds the smallest long value in this table, 9228. No comparison or limit is applied to
        // it here.
        assets.put("study/character/zh/u7c73/pronunciation_00_m_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u7c73/pronunciation_00_m_u01d0.m4a", "https://vod.example/APP_ID/a9bd32845001834818457145834/99UhTqQgd4QA.m4a", "198360d6dfcd903927b02d474b09de3e", 9228L));
        assets.put("study/character/zh/u7c7b/pronunciation_00_l_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u7c7b/pronunciation_00_l_u00e8i.m4a", "https://vod.example/APP_ID/a9f48c6a5001834818457177646/nUJhxnE5afUA.m4a", "e91d265b2ebe62f6db600e6eef5239bc", 10175L));
        assets.put("study/character/zh/u7c7d/pronunciation_00_z_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u7c7d/pronunciation_00_z_u01d0.m4a", "https://vod.example/APP_ID/5f0560405001834818456234256/4U8N5UgAj5MA.m4a", "07286cb5ec1b6daa4523e2b4b004b461", 10284L));
        assets.put("study/character/zh/u7c89/pronunciation_00_f_u011bn.m4a", new DrawVoiceAsset("study/character/zh/u7c89/pronunciation_00_f_u011bn.m4a", "https://vod.example/APP_ID/6d2b46c85001834818456859323/pF4KvMAMcvEA.m4a", "019ab4ac6bda375aa49948703e0e9722", 10075L));
        // Same remote data as u7acb; both entries carry the long value 10308 and the same third
        // argument.
        assets.put("study/character/zh/u7c92/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7c92/pronunciation_00_l_u00ec.m4a", "https://vod.example/APP_ID/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        assets.put("study/character/zh/u7c97/pronunciation_00_c_u016b.m4a", new DrawVoiceAsset("study/character/zh/u7c97/pronunciation_00_c_u016b.m4a", "https://vod.example/APP_ID/af839c525001834818511823210/PPLNyjvXnEoA.m4a", "65bbf4033345f8dc8d454ae01d72a9da", 22916L));
        assets.put("study/character/zh/u7c98/pronunciation_00_ni_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u7c98/pronunciation_00_ni_u00e1n.m4a", "https://vod.example/APP_ID/aec286f35001834818457396778/dxlrfjcEVz4A.m4a", "0216c1b4cd0317c2dd6324781adac03f", 9674L));
        // Second file under u7c98, following the 00 file just above. The pair have separate keys
        // and separate remote data.
        assets.put("study/character/zh/u7c98/pronunciation_01_zh_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u7c98/pronunciation_01_zh_u0101n.m4a", "https://vod.example/APP_ID/22cbcea65001834818455994151/xfx5IWvMR4wA.m4a", "b08e2d640c713ee810361683793a935c", 9771L));
        assets.put("study/character/zh/u7ca5/pronunciation_00_zh_u014du.m4a", new DrawVoiceAsset("study/character/zh/u7ca5/pronunciation_00_zh_u014du.m4a", "https://vod.example/APP_ID/9f0a3ece5001834818511101424/7utAEObdBskA.m4a", "64efde7b0316174531acdaa21d866821", 10139L));
        assets.put("study/character/zh/u7ca5/pronunciation_01_y_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u7ca5/pronunciation_01_y_u00f9.m4a", "https://vod.example/APP_ID/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        assets.put("study/character/zh/u7caa/pronunciation_00_f_u00e8n.m4a", new DrawVoiceAsset("study/character/zh/u7caa/pronunciation_00_f_u00e8n.m4a", "https://vod.example/APP_ID/5ca0d45a5001834818456129040/Dj4M3pNlFwwA.m4a", "e9dc242f1521fb62ee91b0eecaffb848", 10522L));
        // This entry and the next share every argument except the path, so u7cae and u7cb1 resolve
        // to one remote file, with long value 9587 in both.
        assets.put("study/character/zh/u7cae/pronunciation_00_li_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u7cae/pronunciation_00_li_u00e1ng.m4a", "https://vod.example/APP_ID/149850685001834818455367780/uLfaHuc2aVEA.m4a", "6f10d83b6b07837ed9ac4a68e423bbcf", 9587L));
        assets.put("study/character/zh/u7cb1/pronunciation_00_li_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u7cb1/pronunciation_00_li_u00e1ng.m4a", "https://vod.example/APP_ID/149850685001834818455367780/uLfaHuc2aVEA.m4a", "6f10d83b6b07837ed9ac4a68e423bbcf", 9587L));
        assets.put("study/character/zh/u7cbd/pronunciation_00_z_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u7cbd/pronunciation_00_z_u00f2ng.m4a", "https://vod.example/APP_ID/a22d4cdb5001834818022803368/QUuHyy3sdWAA.m4a", "7ed78d372fd3a53ffadc1c30e4f6d324", 9790L));
        assets.put("study/character/zh/u7cbe/pronunciation_00_j_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u7cbe/pronunciation_00_j_u012bng.m4a", "https://vod.example/APP_ID/d37e1f515001834818454897548/S2tMdyrSNDEA.m4a", "2821e4eb09b3c2d153e706e9e65b24d8", 9494L));
        // u7cca and u7a7a are the only directories here with three numbered files. Each of 00, 01
        // and 02 below points at a different remote file.
        assets.put("study/character/zh/u7cca/pronunciation_00_h_u016b.m4a", new DrawVoiceAsset("study/character/zh/u7cca/pronunciation_00_h_u016b.m4a", "https://vod.example/APP_ID/ac3702e25001834818457266306/odTX4Rmrr0AA.m4a", "a7d89be4c2cd6cdf0a399bd8c1422d9e", 10700L));
        assets.put("study/character/zh/u7cca/pronunciation_01_h_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u7cca/pronunciation_01_h_u00fa.m4a", "https://vod.example/APP_ID/68c7bf935001834818456696659/TVvktB018rYA.m4a", "2644edc2f2a2d671c9f7e287a4d1aaa9", 10983L));
        assets.put("study/character/zh/u7cca/pronunciation_02_h_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u7cca/pronunciation_02_h_u00f9.m4a", "https://vod.example/APP_ID/5f04e5445001834818456233684/jVatUe89AAUA.m4a", "a9fa32f742dad2f6d68d0a01aedf6b2e", 22606L));
        assets.put("study/character/zh/u7cd5/pronunciation_00_g_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u7cd5/pronunciation_00_g_u0101o.m4a", "https://vod.example/APP_ID/09c08cf35001834817988675239/8rXxAye1vmEA.m4a", "4d6ffd62f0c89d764e36162fde1841c0", 9903L));
        assets.put("study/character/zh/u7cd6/pronunciation_00_t_u00e1ng.m4a", new DrawVoiceAsset("study/character/zh/u7cd6/pronunciation_00_t_u00e1ng.m4a", "https://vod.example/APP_ID/b9d964625001834818457812921/ugAwWIjU10IA.m4a", "aa9bab4012e743d1f21bd56e108010e5", 9771L));
        assets.put("study/character/zh/u7cdf/pronunciation_00_z_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u7cdf/pronunciation_00_z_u0101o.m4a", "https://vod.example/APP_ID/665018535001834818456579992/MQzu9YvtDaEA.m4a", "f42a9475f4357215ba4a7b6ff7b2521c", 10109L));
        assets.put("study/character/zh/u7ce0/pronunciation_00_k_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u7ce0/pronunciation_00_k_u0101ng.m4a", "https://vod.example/APP_ID/b34791c85001834818457574805/Uic9EfBsazIA.m4a", "91b49591ed41fe71625ef150743bf90d", 22591L));
        // u7cfb's 00 and 01 files have separate remote data (11165 and 22629), so a caller must
        // choose between them by the full path.
        assets.put("study/character/zh/u7cfb/pronunciation_00_x_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7cfb/pronunciation_00_x_u00ec.m4a", "https://vod.example/APP_ID/b2c8d59e5001834818457504433/XltR93K8qm0A.m4a", "74c4159fd48974e46984056da32ce7e1", 11165L));
        // Last put. Only after it returns does the map hold every entry of this table, and
        // populate offers no return value or flag, so a caller needing the full set must read the
        // map only after the call finishes.
        assets.put("study/character/zh/u7cfb/pronunciation_01_j_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u7cfb/pronunciation_01_j_u00ec.m4a", "https://vod.example/APP_ID/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
    }
}
