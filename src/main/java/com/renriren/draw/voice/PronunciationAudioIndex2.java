/*
 * Fills a map supplied by the caller with one table of pronunciation audio assets. Each entry is
 * keyed by a relative m4a path, and its value holds that same path plus a remote URL, a
 * 32-hex-digit checksum and a long size. The single static method writes into the map it is handed
 * and returns nothing, so the caller owns the map and decides when this table is loaded and in
 * what order relative to any others. Keys follow a fixed layout: one directory segment under
 * study/character/zh, then files numbered from 00 within that directory.
 */
package com.renriren.draw.voice;

import java.util.Map;

import com.renriren.draw.voicebase.DrawVoiceAsset;

/**
 * Pronunciation audio assets for a range of characters.
 *
 * <p>Each entry maps a local asset path to its remote URL, checksum and size.
 * Several paths share the same recording.</p>
 */
final class PronunciationAudioIndex2 {

    /**
     * A private constructor means no instance can be created. Together with the final,
     * package-private class, this leaves the static populate method as the only entry point,
     * reachable only from com.renriren.draw.voice.
     */
    private PronunciationAudioIndex2() {}

    /**
     * Adds 100 entries with plain Map.put calls and reads nothing back, so it does not check or
     * merge with what the map already holds. A key that is already present is overwritten, and
     * when several tables fill one map, whichever runs last wins for a shared key. A null map
     * fails with NullPointerException on the first put. An unmodifiable map throws
     * UnsupportedOperationException there, before anything is added. Keys are compared with
     * String.equals, so a lookup must spell each path exactly, including case and the escaped
     * segments.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // In every entry the key repeats the asset's first constructor argument, so an asset found
        // by lookup reports the same path it was stored under. Keep the two strings identical when
        // editing. The URL, checksum and size here are reused unchanged by the u4ebf entry further
        // down.
        map.put("study/character/zh/u4ea6/pronunciation_00_y_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4ea6/pronunciation_00_y_u00ec.m4a", "https://media.example/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        // Entries run in ascending order of the directory segment (u4ea6, u4ea7, u4ea9 and so on)
        // and, within one directory, by the two-digit index. The order has no effect on lookups,
        // but it shows where a new path belongs.
        map.put("study/character/zh/u4ea7/pronunciation_00_ch_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u4ea7/pronunciation_00_ch_u01cen.m4a", "https://media.example/5caf1ede5001834818456132257/8fbk33Ap2ncA.m4a", "1d471d92c3cd63d673eb2dc22b244406", 22749L));
        // The checksum is held as a lowercase hex string and the size as a long literal, both
        // passed as given. Nothing here recomputes or compares them against the file at the URL.
        map.put("study/character/zh/u4ea9/pronunciation_00_m_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u4ea9/pronunciation_00_m_u01d4.m4a", "https://media.example/18d44ffb5001834818455504180/NmAVr8QvtQwA.m4a", "8ea4a254573e36bbb50fcf35199c2fe7", 9337L));
        // Every key in this table is plain ASCII, with the escaped segments written out as text. A
        // lookup therefore matches only if it builds this same escaped spelling rather than a
        // different encoding of the name.
        map.put("study/character/zh/u4eab/pronunciation_00_xi_u01ceng.m4a",
                new DrawVoiceAsset("study/character/zh/u4eab/pronunciation_00_xi_u01ceng.m4a", "https://media.example/6f7f680d5001834818456957752/p3HQvZZum3EA.m4a", "b6c43e623ca8ec3f29537ee3a9ddb9be", 22547L));
        // Both the local key and the remote URL end in .m4a. Only the key is used for lookup, so
        // the remote file name can differ freely from the local one, as it does throughout this
        // table.
        map.put("study/character/zh/u4eac/pronunciation_00_j_u012bng.m4a",
                new DrawVoiceAsset("study/character/zh/u4eac/pronunciation_00_j_u012bng.m4a", "https://media.example/d37e1f515001834818454897548/S2tMdyrSNDEA.m4a", "2821e4eb09b3c2d153e706e9e65b24d8", 9494L));
        // When a recording is replaced, its URL, checksum and size must change together. An entry
        // that pairs a new URL with an old checksum or size would describe a file that does not
        // exist.
        map.put("study/character/zh/u4ead/pronunciation_00_t_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ead/pronunciation_00_t_u00edng.m4a", "https://media.example/6f7f56a65001834818456957322/V09NZNP24U0A.m4a", "0d46490c55b60edcafa52e5260e21e2a", 10821L));
        // This directory has a single file, index 00. A directory gains a higher index only when
        // it has more than one recording, as u4eb2 shows next.
        map.put("study/character/zh/u4eae/pronunciation_00_li_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4eae/pronunciation_00_li_u00e0ng.m4a", "https://media.example/b2c697365001834818457500123/3LP7CkBkS5YA.m4a", "a068b0c76218a68556294f8b226c8f39", 22508L));
        // The first of two files under u4eb2, index 00. The index is the two-digit number right
        // after the pronunciation_ prefix, and it counts from 00 within each directory.
        map.put("study/character/zh/u4eb2/pronunciation_00_q_u012bn.m4a",
                new DrawVoiceAsset("study/character/zh/u4eb2/pronunciation_00_q_u012bn.m4a", "https://media.example/09bf063b5001834817988672988/HL2sDqY8UDwA.m4a", "ffcafd927b880eb41cc0aee53f10d178", 9989L));
        // The second u4eb2 file, index 01, with its own URL, checksum and size. A third file for
        // this directory would take index 02 and a new map key.
        map.put("study/character/zh/u4eb2/pronunciation_01_q_u00ecng.m4a",
                new DrawVoiceAsset("study/character/zh/u4eb2/pronunciation_01_q_u00ecng.m4a", "https://media.example/09c095735001834817988675437/RQqjWg8R5FsA.m4a", "ae35231ab2a47e466980acc65c73473d", 10318L));
        // This recording is reused by the u4efb entry at index 01, with the same URL, checksum
        // 3b05881360500d486cca1801709cc349 and size 9661.
        map.put("study/character/zh/u4eba/pronunciation_00_r_u00e9n.m4a",
                new DrawVoiceAsset("study/character/zh/u4eba/pronunciation_00_r_u00e9n.m4a", "https://media.example/5caf2b7e5001834818456132545/q1pQN5nfsigA.m4a", "3b05881360500d486cca1801709cc349", 9661L));
        // Repeats the u4ea6 entry's URL, checksum and size exactly, under a different key. If that
        // recording is replaced, both entries need the new values or they will point at different
        // files.
        map.put("study/character/zh/u4ebf/pronunciation_00_y_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4ebf/pronunciation_00_y_u00ec.m4a", "https://media.example/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        // u4ec0 holds two separate recordings at indexes 00 and 01. Neither shares a URL with the
        // other, so each one must be updated on its own.
        map.put("study/character/zh/u4ec0/pronunciation_00_sh_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u4ec0/pronunciation_00_sh_u00ed.m4a", "https://media.example/2260f20b5001834818455937573/b15QVYezq9UA.m4a", "edbf23896a94481213e34ba834d3fb22", 22808L));
        map.put("study/character/zh/u4ec0/pronunciation_01_sh_u00e9n.m4a",
                new DrawVoiceAsset("study/character/zh/u4ec0/pronunciation_01_sh_u00e9n.m4a", "https://media.example/d52eca635001834818454904635/keuRbLaKIHwA.m4a", "6ce23955e1a9cf2a97f03e526c416dd3", 22545L));
        map.put("study/character/zh/u4ec5/pronunciation_00_j_u01d0n.m4a",
                new DrawVoiceAsset("study/character/zh/u4ec5/pronunciation_00_j_u01d0n.m4a", "https://media.example/a743dd815001834818457025960/gK67qxaA3vIA.m4a", "fdcf9e05e28f9ec08df8201b4b0ce0e9", 10465L));
        map.put("study/character/zh/u4ec5/pronunciation_01_j_u00ecn.m4a",
                new DrawVoiceAsset("study/character/zh/u4ec5/pronunciation_01_j_u00ecn.m4a", "https://media.example/683673205001834818456615730/HcGpqidsassA.m4a", "d9b17598c9772855d24f890dac2ead42", 10110L));
        // u4ec7's two files, 00 and 01, use different syllable parts in their names. Each path is
        // still a separate key, so removing one leaves the other in place.
        map.put("study/character/zh/u4ec7/pronunciation_00_ch_u00f3u.m4a",
                new DrawVoiceAsset("study/character/zh/u4ec7/pronunciation_00_ch_u00f3u.m4a", "https://media.example/09c012585001834817988674695/vAOChUMqc04A.m4a", "ef471e93a6331408bdc32d6671d8109b", 10229L));
        map.put("study/character/zh/u4ec7/pronunciation_01_qi_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u4ec7/pronunciation_01_qi_u00fa.m4a", "https://media.example/0d83627d5001834818455051365/GPYSCdIqZ4wA.m4a", "9b5f489e45b00f283cb67cb38bc65c99", 10395L));
        map.put("study/character/zh/u4eca/pronunciation_00_j_u012bn.m4a",
                new DrawVoiceAsset("study/character/zh/u4eca/pronunciation_00_j_u012bn.m4a", "https://media.example/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a", "a7f8a31a6ca4bbcef242269828d4c4a2", 9792L));
        // This recording is reused by u4ef7 at index 01, where the key ends in the same syllable
        // part and the checksum 08e7b57e81a1f03df01564c98749708a and size 10077 are copied
        // exactly.
        map.put("study/character/zh/u4ecb/pronunciation_00_ji_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u4ecb/pronunciation_00_ji_u00e8.m4a", "https://media.example/1b98cd2c5001834818455669239/A7DHptGlfDQA.m4a", "08e7b57e81a1f03df01564c98749708a", 10077L));
        map.put("study/character/zh/u4ecd/pronunciation_00_r_u00e9ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ecd/pronunciation_00_r_u00e9ng.m4a", "https://media.example/1b4b8c9b5001834818455620622/7tKOCrmJKuoA.m4a", "1d514e051a34791326e688313a725a14", 9838L));
        // u4ece has two files. The 00 entry's URL is not repeated anywhere in this table, so
        // replacing it affects only this key.
        map.put("study/character/zh/u4ece/pronunciation_00_c_u00f3ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ece/pronunciation_00_c_u00f3ng.m4a", "https://media.example/60a288e35001834818510786832/a8bIuwaYfzcA.m4a", "ae6f49183354f21ac926204e30328b1b", 10246L));
        map.put("study/character/zh/u4ece/pronunciation_01_z_u00f2ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ece/pronunciation_01_z_u00f2ng.m4a", "https://media.example/a22d4cdb5001834818022803368/QUuHyy3sdWAA.m4a", "7ed78d372fd3a53ffadc1c30e4f6d324", 9790L));
        map.put("study/character/zh/u4ed3/pronunciation_00_c_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed3/pronunciation_00_c_u0101ng.m4a", "https://media.example/6d2b534c5001834818456859606/eMlH6zsPo78A.m4a", "0b4ce0fb0770632fba9ffb999b114ec9", 10054L));
        // u4ed4 carries three files, indexes 00 through 02, each with a distinct URL. The count of
        // entries per directory is fixed by the put calls and is not stored separately.
        map.put("study/character/zh/u4ed4/pronunciation_00_z_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed4/pronunciation_00_z_u012b.m4a", "https://media.example/b07298df5001834818457402563/MkOK8fGzGK4A.m4a", "60395913a5d8a92985d02b40ee36fb19", 9971L));
        map.put("study/character/zh/u4ed4/pronunciation_01_z_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed4/pronunciation_01_z_u01d0.m4a", "https://media.example/5f0560405001834818456234256/4U8N5UgAj5MA.m4a", "07286cb5ec1b6daa4523e2b4b004b461", 10284L));
        map.put("study/character/zh/u4ed4/pronunciation_02_z_u01cei.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed4/pronunciation_02_z_u01cei.m4a", "https://media.example/a9f3f7235001834818457176415/JDuqQTUk34gA.m4a", "c1b7be3cbc1c328a4cac1e7efa69f922", 9740L));
        map.put("study/character/zh/u4ed6/pronunciation_00_t_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed6/pronunciation_00_t_u0101.m4a", "https://media.example/d52ed72a5001834818454904939/E1yf1vUTeewA.m4a", "01579b0c3d2ab8f07eb056703a6e4370", 9564L));
        map.put("study/character/zh/u4ed7/pronunciation_00_zh_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed7/pronunciation_00_zh_u00e0ng.m4a", "https://media.example/1ba698255001834818455671752/ubt63MFQEIQA.m4a", "60c798dabd3177dec72fe9d93cb4b525", 9704L));
        map.put("study/character/zh/u4ed8/pronunciation_00_f_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed8/pronunciation_00_f_u00f9.m4a", "https://media.example/d52e46445001834818454903817/9T1SW7k4y7IA.m4a", "c1b48cbe8261801af6a902c75c62e730", 11118L));
        map.put("study/character/zh/u4ed9/pronunciation_00_xi_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u4ed9/pronunciation_00_xi_u0101n.m4a", "https://media.example/16da36cb5001834818455455389/u9NQF6bN918A.m4a", "06af88133a4742268e106e329d68da34", 11039L));
        // This recording is reused by u4efb at index 00. u4efb's index 01 in turn reuses u4eba's
        // recording, so that directory borrows both of its files from two other directories.
        map.put("study/character/zh/u4ede/pronunciation_00_r_u00e8n.m4a",
                new DrawVoiceAsset("study/character/zh/u4ede/pronunciation_00_r_u00e8n.m4a", "https://media.example/0bcfa3195001834817988739955/WXx2PpNUczMA.m4a", "3e18f2af3d71dfda07c77329af7880c1", 22650L));
        map.put("study/character/zh/u4ee3/pronunciation_00_d_u00e0i.m4a",
                new DrawVoiceAsset("study/character/zh/u4ee3/pronunciation_00_d_u00e0i.m4a", "https://media.example/a743d1065001834818457025686/HV9pMt0gPLIA.m4a", "cb56f7e0046e5d4a38f267ca565e7dca", 10093L));
        // First of three u4ee4 files, 00 to 02. This 00 recording is also stored under u4f36, so
        // both keys resolve to the same URL, checksum ded9eb46bb653bc76ab41e7d244517cf and size
        // 9568.
        map.put("study/character/zh/u4ee4/pronunciation_00_l_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ee4/pronunciation_00_l_u00edng.m4a", "https://media.example/5ef471a55001834818456226665/iKgDX1atsMYA.m4a", "ded9eb46bb653bc76ab41e7d244517cf", 9568L));
        map.put("study/character/zh/u4ee4/pronunciation_01_l_u01d0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ee4/pronunciation_01_l_u01d0ng.m4a", "https://media.example/1b4ca9e65001834818455622748/Rydzh4OFZZUA.m4a", "cbdcda828a6cba66d57cad8011e96b26", 9752L));
        // Index 02 closes the u4ee4 group. The three entries are independent puts, so reordering
        // them would not change the map's contents.
        map.put("study/character/zh/u4ee4/pronunciation_02_l_u00ecng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ee4/pronunciation_02_l_u00ecng.m4a", "https://media.example/d52eb1215001834818454904057/5WTCkRBjcr0A.m4a", "1ca011444d826bb0beae50dbe5424874", 9627L));
        map.put("study/character/zh/u4ee5/pronunciation_00_y_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u4ee5/pronunciation_00_y_u01d0.m4a", "https://media.example/1724df975001834818455499888/jtk3cyELtY4A.m4a", "bdb5d64cde8c007cba52189bb223d280", 22849L));
        map.put("study/character/zh/u4eea/pronunciation_00_y_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u4eea/pronunciation_00_y_u00ed.m4a", "https://media.example/63d69be65001834818456459136/LvlKJVA89lUA.m4a", "97ceb43e484bf651212fa8de4fe36da7", 22829L));
        map.put("study/character/zh/u4eec/pronunciation_00_m_u00e9n.m4a",
                new DrawVoiceAsset("study/character/zh/u4eec/pronunciation_00_m_u00e9n.m4a", "https://media.example/60b15b655001834818510790938/UzVFvmulGAEA.m4a", "7e073467f62bca99b36bcb145f208607", 9393L));
        // The syllable part of this file name is men with no escaped segment, unlike most keys
        // here. It is matched exactly as written, so code that builds keys must not assume every
        // name contains an escape.
        map.put("study/character/zh/u4eec/pronunciation_01_men.m4a",
                new DrawVoiceAsset("study/character/zh/u4eec/pronunciation_01_men.m4a", "https://media.example/54d3d3515001834818466667577/EFBJdNqHPLkA.m4a", "7f2978a40d4ed7b040f781c311692b37", 10088L));
        map.put("study/character/zh/u4ef0/pronunciation_00_y_u01ceng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ef0/pronunciation_00_y_u01ceng.m4a", "https://media.example/22c9ae0a5001834818455990546/orT6jXqBYZoA.m4a", "e3b284aded942df8bea6ba1cb972a9fc", 22463L));
        // The double underscore leaves an empty part between the index and the escaped segment. It
        // is part of the key, so a lookup built with a single underscore would miss this entry.
        map.put("study/character/zh/u4ef0/pronunciation_01__u00e1ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ef0/pronunciation_01__u00e1ng.m4a", "https://media.example/d37d92ca5001834818454896533/P8fLrEkq7AMA.m4a", "e38315073b3957623edc879f34b66e18", 9745L));
        // This recording is shared with u4f17 index 00, under the same file name and with checksum
        // 6f5efd208909a3ab4d455817f7556bf8 and size 10119.
        map.put("study/character/zh/u4ef2/pronunciation_00_zh_u00f2ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4ef2/pronunciation_00_zh_u00f2ng.m4a", "https://media.example/1b4b89455001834818455620596/Xi9H7g6wEW8A.m4a", "6f5efd208909a3ab4d455817f7556bf8", 10119L));
        map.put("study/character/zh/u4ef6/pronunciation_00_ji_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u4ef6/pronunciation_00_ji_u00e0n.m4a", "https://media.example/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a", "86faa9651c6a6a3877e902b44e9eba4b", 10177L));
        // u4ef7 has three files. Index 01 reuses u4ecb's recording, while 00 and 02 have their
        // own.
        map.put("study/character/zh/u4ef7/pronunciation_00_ji_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u4ef7/pronunciation_00_ji_u00e0.m4a", "https://media.example/522450fd5001834818510115579/ev4RifgWOrAA.m4a", "64479e07668e81e19949467202d5282f", 10232L));
        map.put("study/character/zh/u4ef7/pronunciation_01_ji_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u4ef7/pronunciation_01_ji_u00e8.m4a", "https://media.example/1b98cd2c5001834818455669239/A7DHptGlfDQA.m4a", "08e7b57e81a1f03df01564c98749708a", 10077L));
        // Like the men entry, this syllable part is plain, jie. It is the third u4ef7 file.
        map.put("study/character/zh/u4ef7/pronunciation_02_jie.m4a",
                new DrawVoiceAsset("study/character/zh/u4ef7/pronunciation_02_jie.m4a", "https://media.example/e0b748e75001834818468057761/ePo7YUAS5eMA.m4a", "eaf02f48961ebee9044732f485594603", 10860L));
        // Both u4efb entries are copies: 00 takes u4ede's URL, checksum and size, and 01 takes
        // u4eba's. Changing either source recording means editing the matching line here as well.
        map.put("study/character/zh/u4efb/pronunciation_00_r_u00e8n.m4a",
                new DrawVoiceAsset("study/character/zh/u4efb/pronunciation_00_r_u00e8n.m4a", "https://media.example/0bcfa3195001834817988739955/WXx2PpNUczMA.m4a", "3e18f2af3d71dfda07c77329af7880c1", 22650L));
        map.put("study/character/zh/u4efb/pronunciation_01_r_u00e9n.m4a",
                new DrawVoiceAsset("study/character/zh/u4efb/pronunciation_01_r_u00e9n.m4a", "https://media.example/5caf2b7e5001834818456132545/q1pQN5nfsigA.m4a", "3b05881360500d486cca1801709cc349", 9661L));
        map.put("study/character/zh/u4efd/pronunciation_00_f_u00e8n.m4a",
                new DrawVoiceAsset("study/character/zh/u4efd/pronunciation_00_f_u00e8n.m4a", "https://media.example/5ca0d45a5001834818456129040/Dj4M3pNlFwwA.m4a", "e9dc242f1521fb62ee91b0eecaffb848", 10522L));
        map.put("study/character/zh/u4efd/pronunciation_01_b_u012bn.m4a",
                new DrawVoiceAsset("study/character/zh/u4efd/pronunciation_01_b_u012bn.m4a", "https://media.example/226f34295001834818455940595/IEwbG3FvylYA.m4a", "efe6ba16a5084ee126843cbbf350de45", 9497L));
        map.put("study/character/zh/u4eff/pronunciation_00_f_u01ceng.m4a",
                new DrawVoiceAsset("study/character/zh/u4eff/pronunciation_00_f_u01ceng.m4a", "https://media.example/14971a045001834818455365094/KGgC88erbaAA.m4a", "82f87031a7da0dfc000d280b2f5781f4", 10008L));
        map.put("study/character/zh/u4f01/pronunciation_00_q_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u4f01/pronunciation_00_q_u01d0.m4a", "https://media.example/22bae7f05001834818455986718/qv5y9BsGYaEA.m4a", "2a1d9f7ffa50b49d99fd9c984985c8e2", 10527L));
        map.put("study/character/zh/u4f0a/pronunciation_00_y_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u4f0a/pronunciation_00_y_u012b.m4a", "https://media.example/16da29de5001834818455455070/PWsPVIKY4awA.m4a", "fff38635bd4962660a9cc71c6b1d5fb4", 9751L));
        map.put("study/character/zh/u4f0d/pronunciation_00_w_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u4f0d/pronunciation_00_w_u01d4.m4a", "https://media.example/a75334275001834818457030889/8m706OySj2kA.m4a", "3c23b03961a812e79c7dac133f550136", 9906L));
        // This recording is reused by u4f5b at index 01, with the same checksum
        // f232e5e0f170fd1d144b59b2b1d05c62 and size 10940.
        map.put("study/character/zh/u4f0f/pronunciation_00_f_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u4f0f/pronunciation_00_f_u00fa.m4a", "https://media.example/a744cffa5001834818457027060/tP6A90qJEpIA.m4a", "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        map.put("study/character/zh/u4f11/pronunciation_00_xi_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u4f11/pronunciation_00_xi_u016b.m4a", "https://media.example/595bbd1e5001834818510448625/rjAMJCA2kpoA.m4a", "272d380f84fd161c5faf7107ba84f08a", 11112L));
        map.put("study/character/zh/u4f11/pronunciation_01_x_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u4f11/pronunciation_01_x_u01d4.m4a", "https://media.example/1ba845ca5001834818455674952/YAirgkjHrrIA.m4a", "9f182cf741a7168049b0c2a6df59593c", 10991L));
        // Copied from the u4ef2 entry. The two keys differ only in their directory segment, so
        // they are distinct map keys that yield equal asset data.
        map.put("study/character/zh/u4f17/pronunciation_00_zh_u00f2ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4f17/pronunciation_00_zh_u00f2ng.m4a", "https://media.example/1b4b89455001834818455620596/Xi9H7g6wEW8A.m4a", "6f5efd208909a3ab4d455817f7556bf8", 10119L));
        map.put("study/character/zh/u4f18/pronunciation_00_y_u014du.m4a",
                new DrawVoiceAsset("study/character/zh/u4f18/pronunciation_00_y_u014du.m4a", "https://media.example/0bcf81365001834817988739169/65hkA6vhMHIA.m4a", "6660b993c2c07560b1722e2fefd79a19", 10477L));
        map.put("study/character/zh/u4f19/pronunciation_00_hu_u01d2.m4a",
                new DrawVoiceAsset("study/character/zh/u4f19/pronunciation_00_hu_u01d2.m4a", "https://media.example/5ab47d3f5001834818456082533/AaKcWz0iMVkA.m4a", "c4f8965bae59e220653495d3ecbb2c0f", 10754L));
        // u4f1a has two files. Their sizes, 10675 and 22751, differ by more than double, and the
        // table holds each size exactly as given, per file.
        map.put("study/character/zh/u4f1a/pronunciation_00_hu_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4f1a/pronunciation_00_hu_u00ec.m4a", "https://media.example/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        map.put("study/character/zh/u4f1a/pronunciation_01_ku_u00e0i.m4a",
                new DrawVoiceAsset("study/character/zh/u4f1a/pronunciation_01_ku_u00e0i.m4a", "https://media.example/09c0886f5001834817988675118/n8uTaA7K7K4A.m4a", "563638de97d63a91ac48f80f05f12564", 22751L));
        map.put("study/character/zh/u4f1e/pronunciation_00_s_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u4f1e/pronunciation_00_s_u01cen.m4a", "https://media.example/172434a15001834818455498120/Gbq88EtABO0A.m4a", "d13359a342f7843b2b59859cf7fc33e7", 22494L));
        map.put("study/character/zh/u4f1f/pronunciation_00_w_u011bi.m4a",
                new DrawVoiceAsset("study/character/zh/u4f1f/pronunciation_00_w_u011bi.m4a", "https://media.example/6847fb425001834818456624651/alMxUqSaAlEA.m4a", "aa26016de018478544767c6880cae649", 9674L));
        map.put("study/character/zh/u4f20/pronunciation_00_chu_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u4f20/pronunciation_00_chu_u00e1n.m4a", "https://media.example/d52d9c595001834818454902132/y8cOnGnQPHoA.m4a", "cf450a422098b11615cb0d687609d2f5", 10432L));
        map.put("study/character/zh/u4f20/pronunciation_01_zhu_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u4f20/pronunciation_01_zhu_u00e0n.m4a", "https://media.example/a744d3985001834818457027112/8JYaPEiEXecA.m4a", "9f770c68c0d481db48de3879d8a3f6e9", 22647L));
        map.put("study/character/zh/u4f24/pronunciation_00_sh_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u4f24/pronunciation_00_sh_u0101ng.m4a", "https://media.example/18d4e9425001834818455505492/N6a0ldoZHfgA.m4a", "74dce912135807ed39e05a2ebd1b58cc", 11000L));
        map.put("study/character/zh/u4f26/pronunciation_00_l_u00fan.m4a",
                new DrawVoiceAsset("study/character/zh/u4f26/pronunciation_00_l_u00fan.m4a", "https://media.example/d52ec2255001834818454904457/rH510kilNZYA.m4a", "591efdc49b7ebb5b0ca38e6901126769", 22596L));
        // This recording is reused by u4f2f's neighbour u4f5b at index 03, with checksum
        // b951e7a6bf255c19ad4731a0a2947fc9 and size 22732.
        map.put("study/character/zh/u4f2f/pronunciation_00_b_u00f3.m4a",
                new DrawVoiceAsset("study/character/zh/u4f2f/pronunciation_00_b_u00f3.m4a", "https://media.example/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        map.put("study/character/zh/u4f2f/pronunciation_01_b_u01cei.m4a",
                new DrawVoiceAsset("study/character/zh/u4f2f/pronunciation_01_b_u01cei.m4a", "https://media.example/63d624a65001834818456458623/lHOxwnD723EA.m4a", "f446e502122c853c4e3e2629352ba339", 10212L));
        // Index 02 ends the three-file u4f2f group. Its recording is not repeated elsewhere in
        // this table.
        map.put("study/character/zh/u4f2f/pronunciation_02_b_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u4f2f/pronunciation_02_b_u00e0.m4a", "https://media.example/665fed845001834818456585530/5Wu3CD5ami4A.m4a", "0ea97746c8a70309a44b1c9d00a5e4c5", 22847L));
        map.put("study/character/zh/u4f30/pronunciation_00_g_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u4f30/pronunciation_00_g_u016b.m4a", "https://media.example/d52ec5bf5001834818454904505/1mcKsTwYyZYA.m4a", "aec6ddfd323a52c5b59c538ac3cb44a0", 10014L));
        map.put("study/character/zh/u4f30/pronunciation_01_g_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u4f30/pronunciation_01_g_u00f9.m4a", "https://media.example/09bf6b855001834817988673020/ZFDaxkcHAiEA.m4a", "a418119c5174736860b5bfd6e19fe66a", 9545L));
        map.put("study/character/zh/u4f34/pronunciation_00_b_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u4f34/pronunciation_00_b_u00e0n.m4a", "https://media.example/1b98eb735001834818455669975/a8AyUZ11mVgA.m4a", "fd029abd5e7384247120bf3146ab810e", 22924L));
        // Takes u4ee4's index-00 recording unchanged. This is the second key in this table that
        // resolves to that URL.
        map.put("study/character/zh/u4f36/pronunciation_00_l_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u4f36/pronunciation_00_l_u00edng.m4a", "https://media.example/5ef471a55001834818456226665/iKgDX1atsMYA.m4a", "ded9eb46bb653bc76ab41e7d244517cf", 9568L));
        map.put("study/character/zh/u4f38/pronunciation_00_sh_u0113n.m4a",
                new DrawVoiceAsset("study/character/zh/u4f38/pronunciation_00_sh_u0113n.m4a", "https://media.example/595c40bf5001834818510449409/lLXsYo9yToYA.m4a", "4bb5fcd6fc473ed88813ebc432b32c4c", 22627L));
        // This recording is also stored as u4f3c index 00, with checksum
        // 7a4cf9a701ecb5b798f46591c48d0e35 and size 22458. Each directory's index-01 file is
        // separate.
        map.put("study/character/zh/u4f3a/pronunciation_00_s_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4f3a/pronunciation_00_s_u00ec.m4a", "https://media.example/6f8fdbf55001834818456964798/l7G60Rty9goA.m4a", "7a4cf9a701ecb5b798f46591c48d0e35", 22458L));
        map.put("study/character/zh/u4f3a/pronunciation_01_c_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4f3a/pronunciation_01_c_u00ec.m4a", "https://media.example/2b022eca5001834818509814569/7PP6n8f3mmYA.m4a", "506ede25037c7d93fbfcde3947c22efb", 10412L));
        // A copy of u4f3a index 00 under a new directory. u4f3c's index-01 file, on the next put,
        // has its own recording.
        map.put("study/character/zh/u4f3c/pronunciation_00_s_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4f3c/pronunciation_00_s_u00ec.m4a", "https://media.example/6f8fdbf55001834818456964798/l7G60Rty9goA.m4a", "7a4cf9a701ecb5b798f46591c48d0e35", 22458L));
        map.put("study/character/zh/u4f3c/pronunciation_01_sh_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4f3c/pronunciation_01_sh_u00ec.m4a", "https://media.example/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        // u4f3d holds three files, 00 to 02, each with its own URL, checksum and size.
        map.put("study/character/zh/u4f3d/pronunciation_00_qi_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u4f3d/pronunciation_00_qi_u00e9.m4a", "https://media.example/0bcfa37e5001834817988739987/sKIvfXNjnqsA.m4a", "569e67cfb8a0cfb43faf46037f922c4e", 10894L));
        map.put("study/character/zh/u4f3d/pronunciation_01_ji_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u4f3d/pronunciation_01_ji_u0101.m4a", "https://media.example/52343c395001834818510121677/vq2FrPqwGWQA.m4a", "c3e0358a72c9afdf6a9054708ef120bd", 22923L));
        map.put("study/character/zh/u4f3d/pronunciation_02_g_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u4f3d/pronunciation_02_g_u0101.m4a", "https://media.example/1ba5f1ff5001834818455670135/4O2jhXAeCtwA.m4a", "5706995ef007666efa96a635c64d1755", 22540L));
        map.put("study/character/zh/u4f46/pronunciation_00_d_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u4f46/pronunciation_00_d_u00e0n.m4a", "https://media.example/60a2f2f95001834818510787011/sAgXS5XnnlwA.m4a", "e8df934f7e29a0d781b3ef6422ce6d06", 9936L));
        map.put("study/character/zh/u4f4d/pronunciation_00_w_u00e8i.m4a",
                new DrawVoiceAsset("study/character/zh/u4f4d/pronunciation_00_w_u00e8i.m4a", "https://media.example/2282e8455001834818455953317/9O6C2DgQPa0A.m4a", "509490c7427986437b305b2e58d05e52", 10181L));
        map.put("study/character/zh/u4f4e/pronunciation_00_d_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u4f4e/pronunciation_00_d_u012b.m4a", "https://media.example/b11790e45001834818457496006/zlpFDwd0EJAA.m4a", "9b79a4cd0a21c0fdfc7723e4357c32f5", 9961L));
        map.put("study/character/zh/u4f4f/pronunciation_00_zh_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u4f4f/pronunciation_00_zh_u00f9.m4a", "https://media.example/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a", "c3522259cdb40d4ed83b4ee54ba0efa8", 9908L));
        map.put("study/character/zh/u4f53/pronunciation_00_t_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u4f53/pronunciation_00_t_u01d0.m4a", "https://media.example/0d75ad625001834818455049390/aEbYNYmVC6gA.m4a", "17e3c7970571cbf0ce144f675bd9d2b4", 10583L));
        map.put("study/character/zh/u4f53/pronunciation_01_t_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u4f53/pronunciation_01_t_u012b.m4a", "https://media.example/5f0348625001834818456230865/yEDh6VmFj6QA.m4a", "3dabb75f7c2756f48c89fb69cbc82589", 11040L));
        // u4f55 holds three files, 00 to 02. None of them share a recording with another entry in
        // this table.
        map.put("study/character/zh/u4f55/pronunciation_00_h_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u4f55/pronunciation_00_h_u00e9.m4a", "https://media.example/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L));
        map.put("study/character/zh/u4f55/pronunciation_01_h_u0113.m4a",
                new DrawVoiceAsset("study/character/zh/u4f55/pronunciation_01_h_u0113.m4a", "https://media.example/22ca31c25001834818455991330/asaKf4vaglwA.m4a", "676538141697143f0e4535eb9f7d03bf", 10207L));
        map.put("study/character/zh/u4f55/pronunciation_02_h_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u4f55/pronunciation_02_h_u00e8.m4a", "https://media.example/22bacb085001834818455986080/PHqtHnyAcs8A.m4a", "4d08e5e8529c7ed8843e637add3dd633", 10476L));
        map.put("study/character/zh/u4f59/pronunciation_00_y_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u4f59/pronunciation_00_y_u00fa.m4a", "https://media.example/c56aeeab5001834818454283877/qGppy7QSfhkA.m4a", "0b2fb7de0d50d2c460a10e8ceebc00c6", 9119L));
        // u4f5b has four files, 00 to 03, the most of any directory in this table. Indexes 01 and
        // 03 copy recordings from u4f0f and u4f2f, while 00 and 02 are its own.
        map.put("study/character/zh/u4f5b/pronunciation_00_f_u00f3.m4a",
                new DrawVoiceAsset("study/character/zh/u4f5b/pronunciation_00_f_u00f3.m4a", "https://media.example/6847ff495001834818456624739/wAkpFsEf4rEA.m4a", "8c9069aaa7133968138f05690e87d8d1", 10707L));
        map.put("study/character/zh/u4f5b/pronunciation_01_f_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u4f5b/pronunciation_01_f_u00fa.m4a", "https://media.example/a744cffa5001834818457027060/tP6A90qJEpIA.m4a", "f232e5e0f170fd1d144b59b2b1d05c62", 10940L));
        map.put("study/character/zh/u4f5b/pronunciation_02_b_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u4f5b/pronunciation_02_b_u00ec.m4a", "https://media.example/63e58c245001834818456463931/KKDzELdESQsA.m4a", "77089d2cf9080454d8b3ea4c37311127", 22734L));
        // The last u4f5b file reuses u4f2f's index-00 recording. Editing that recording means
        // updating this line too.
        map.put("study/character/zh/u4f5b/pronunciation_03_b_u00f3.m4a",
                new DrawVoiceAsset("study/character/zh/u4f5b/pronunciation_03_b_u00f3.m4a", "https://media.example/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        map.put("study/character/zh/u4f5c/pronunciation_00_zu_u00f2.m4a",
                new DrawVoiceAsset("study/character/zh/u4f5c/pronunciation_00_zu_u00f2.m4a", "https://media.example/2260f1655001834818455937522/ggWueXIrtUkA.m4a", "af43e900c026d59966a27a9904dd3e05", 10365L));
        map.put("study/character/zh/u4f60/pronunciation_00_n_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u4f60/pronunciation_00_n_u01d0.m4a", "https://media.example/6f8ea56b5001834818456962097/as1HLQ64BWoA.m4a", "3445080a475112ceae6ff0d8616dda64", 9124L));
        // This is the final put, after which the method returns. A new entry can go anywhere, but
        // placing it by directory segment keeps the ordering used above.
        map.put("study/character/zh/u4f69/pronunciation_00_p_u00e8i.m4a",
                new DrawVoiceAsset("study/character/zh/u4f69/pronunciation_00_p_u00e8i.m4a", "https://media.example/a9ceb1bc5001834818457154520/B8f8Tv1fXkYA.m4a", "738158c156d844740b03aa32653cb779", 10587L));
    }
}
