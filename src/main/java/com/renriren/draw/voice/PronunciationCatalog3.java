/*
 * Fills a map supplied by the caller with a fixed table of voice asset records. Each record is
 * keyed by a relative path string, and that same string is passed as the first argument of the
 * DrawVoiceAsset built for it. The class keeps no state of its own, and all the work happens in
 * the one static populate method, which makes 100 put calls in a row and returns nothing. The
 * caller creates and owns the map, calls populate, and then reads records back by path. Calling
 * populate again replaces the same 100 keys with newly built objects that carry equal arguments,
 * and leaves any other keys in the map untouched.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated. It is package-private, so only code in com.renriren.draw.voice can reach populate.
 */
final class PronunciationCatalog3 {
    /**
     * The constructor is empty and exists only to block construction, because the class's one
     * method is static.
     */
    private PronunciationCatalog3() {}

    /**
     * Adds 100 entries with distinct keys to the given map through Map.put, so an existing entry
     * under any of these keys is replaced. Any other keys the map already holds are left as they
     * are. A null map fails with a NullPointerException at the first put, before anything changes.
     * A map that rejects put, such as an unmodifiable one, throws UnsupportedOperationException on
     * the first call. If a put throws partway through, the entries added before it stay in the
     * map. The method does no locking, so running it while other threads use the map is only as
     * safe as that map implementation.
     */
    static void populate(Map<String, DrawVoiceAsset> map) {
        // Each put uses one literal twice: once as the map key and once as the first
        // DrawVoiceAsset argument. Looking up an entry by key therefore yields a record whose
        // first argument equals that key, so change both copies together when editing. Every key
        // has the shape study/character/zh/<segment>/pronunciation_<NN>_<suffix>.m4a. The other
        // three arguments are a remote location string, a 32-character lowercase hex string and a
        // long.
        map.put("study/character/zh/u529d/pronunciation_00_qu_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u529d/pronunciation_00_qu_u00e0n.m4a", "https://vod.example/audio/22837d435001834818455954521/RtOKqUFtTCUA.m4a", "aba278cd10ec1156b03fbcfe66585f9e", 10369L));
        // The remote string, hex string and long used here appear unchanged again under segment
        // u534a. Those two keys map to separate DrawVoiceAsset objects built from equal arguments,
        // so editing one entry does not change the other.
        map.put("study/character/zh/u529e/pronunciation_00_b_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u529e/pronunciation_00_b_u00e0n.m4a", "https://vod.example/audio/1b98eb735001834818455669975/a8AyUZ11mVgA.m4a", "fd029abd5e7384247120bf3146ab810e", 22924L));
        map.put("study/character/zh/u529f/pronunciation_00_g_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u529f/pronunciation_00_g_u014dng.m4a", "https://vod.example/audio/2281dc655001834818455951625/oupGwRfadzoA.m4a", "7715f1df3211959e8ee9dbe0271cd803", 9598L));
        // Entries are written in ascending order of the segment after study/character/zh/, and by
        // the two-digit index within a segment. That order only shows up when iterating if the
        // caller's map keeps insertion order. Lookups by key do not depend on it.
        map.put("study/character/zh/u52a0/pronunciation_00_ji_u0101.m4a", new DrawVoiceAsset("study/character/zh/u52a0/pronunciation_00_ji_u0101.m4a", "https://vod.example/audio/52343c395001834818510121677/vq2FrPqwGWQA.m4a", "c3e0358a72c9afdf6a9054708ef120bd", 22923L));
        // Every argument after the key repeats the entry under segment u52ff. A value identical to
        // this one can therefore be reached through two different keys.
        map.put("study/character/zh/u52a1/pronunciation_00_w_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u52a1/pronunciation_00_w_u00f9.m4a", "https://vod.example/audio/660578075001834818456535691/PIlOxwomSIEA.m4a", "b7b3b3d1b14a0fd3dee7bd6e603fd606", 9952L));
        map.put("study/character/zh/u52a3/pronunciation_00_li_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u52a3/pronunciation_00_li_u00e8.m4a", "https://vod.example/audio/a22d48925001834818022803260/AQ9bCNXpdRQA.m4a", "14c6e4fa8b96b24b26af0f54d51b19e4", 10128L));
        map.put("study/character/zh/u52a8/pronunciation_00_d_u00f2ng.m4a", new DrawVoiceAsset("study/character/zh/u52a8/pronunciation_00_d_u00f2ng.m4a", "https://vod.example/audio/22cb534c5001834818455993554/O5uS6zJolsYA.m4a", "dded1a157dd5fe111a3e55d3b5ac678a", 9920L));
        // This is the first of two keys under u52a9. The two-digit index after pronunciation_
        // starts at 00 and counts up within a segment, so the 00 and 01 keys differ and both stay
        // in the map.
        map.put("study/character/zh/u52a9/pronunciation_00_zh_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u52a9/pronunciation_00_zh_u00f9.m4a", "https://vod.example/audio/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a", "c3522259cdb40d4ed83b4ee54ba0efa8", 9908L));
        // The index 01 makes this the second entry for u52a9. Apart from the key, its arguments
        // match the entry under u53a8 exactly. The index therefore says nothing about which remote
        // string or hex value an entry carries.
        map.put("study/character/zh/u52a9/pronunciation_01_ch_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u52a9/pronunciation_01_ch_u00fa.m4a", "https://vod.example/audio/b336066e5001834818457565865/PtQqKcxRhdMA.m4a", "27401a827cd388dde5b7dffcdd6fed27", 11017L));
        map.put("study/character/zh/u52aa/pronunciation_00_n_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u52aa/pronunciation_00_n_u01d4.m4a", "https://vod.example/audio/5234bf4c5001834818510122411/3aSzKANVYDoA.m4a", "fce043105d3ddad0c22d914316d6db77", 9859L));
        map.put("study/character/zh/u52ab/pronunciation_00_ji_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u52ab/pronunciation_00_ji_u00e9.m4a", "https://vod.example/audio/9f0a32b05001834818511101174/dEMhMAaNQbwA.m4a", "f3f48fad89e1d5cf6a44a8dc7e80c2e5", 10156L));
        // This remote string, hex string and long are used three times, here and under segments
        // u5386 and u5389. That is the largest group of repeated values in this method.
        map.put("study/character/zh/u52b1/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u52b1/pronunciation_00_l_u00ec.m4a", "https://vod.example/audio/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        map.put("study/character/zh/u52b2/pronunciation_00_j_u00ecn.m4a", new DrawVoiceAsset("study/character/zh/u52b2/pronunciation_00_j_u00ecn.m4a", "https://vod.example/audio/683673205001834818456615730/HcGpqidsassA.m4a", "d9b17598c9772855d24f890dac2ead42", 10110L));
        // This is the second u52b2 entry. Its suffix differs from the 00 entry's suffix, and its
        // remote string, hex string and long are distinct from every other entry here.
        map.put("study/character/zh/u52b2/pronunciation_01_j_u00ecng.m4a", new DrawVoiceAsset("study/character/zh/u52b2/pronunciation_01_j_u00ecng.m4a", "https://vod.example/audio/b7ce370e5001834818457755693/c8I73WoaNEMA.m4a", "8dc39300a1b4f4c0b9c23ecac3a2bd4a", 9804L));
        map.put("study/character/zh/u52b3/pronunciation_00_l_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u52b3/pronunciation_00_l_u00e1o.m4a", "https://vod.example/audio/f450b1e05001834818458036623/v07PN6AAMhsA.m4a", "9d5feb12fe7d6f6fb6f29c43383f4911", 9784L));
        map.put("study/character/zh/u52bf/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u52bf/pronunciation_00_sh_u00ec.m4a", "https://vod.example/audio/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        // These values repeat under u535a. The 01 entry that follows repeats the u5317 01 entry,
        // so both u52c3 keys share their data with keys in other segments.
        map.put("study/character/zh/u52c3/pronunciation_00_b_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u52c3/pronunciation_00_b_u00f3.m4a", "https://vod.example/audio/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        map.put("study/character/zh/u52c3/pronunciation_01_b_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u52c3/pronunciation_01_b_u00e8i.m4a", "https://vod.example/audio/68c73bd35001834818456695867/sqI060X7vxIA.m4a", "7d92c438442f1cd02a4085920ebbdcd8", 10352L));
        map.put("study/character/zh/u52c7/pronunciation_00_y_u01d2ng.m4a", new DrawVoiceAsset("study/character/zh/u52c7/pronunciation_00_y_u01d2ng.m4a", "https://vod.example/audio/18d2c7be5001834818455501816/UnBsWTDfMIoA.m4a", "8aa334de2260bc3381d9f1ed2631beb3", 22763L));
        map.put("study/character/zh/u52c9/pronunciation_00_mi_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u52c9/pronunciation_00_mi_u01cen.m4a", "https://vod.example/audio/6a77d19f5001834818456702453/Xe6pS1pD92kA.m4a", "6897e8ee618d75bd6a49c6d475a53cc4", 9886L));
        map.put("study/character/zh/u52e4/pronunciation_00_q_u00edn.m4a", new DrawVoiceAsset("study/character/zh/u52e4/pronunciation_00_q_u00edn.m4a", "https://vod.example/audio/664ed92b5001834818456577086/j9OA7aHsAo4A.m4a", "b19822378fbb0782b7c4aee1a2bdb93e", 10321L));
        map.put("study/character/zh/u52fa/pronunciation_00_sh_u00e1o.m4a", new DrawVoiceAsset("study/character/zh/u52fa/pronunciation_00_sh_u00e1o.m4a", "https://vod.example/audio/6d29b2645001834818456856700/dtc8Q23rIukA.m4a", "d54b79c4de03b99e060a8c8c71b30e63", 10965L));
        map.put("study/character/zh/u52fe/pronunciation_00_g_u014du.m4a", new DrawVoiceAsset("study/character/zh/u52fe/pronunciation_00_g_u014du.m4a", "https://vod.example/audio/5f055c1b5001834818456234161/zx8vhJMmqqQA.m4a", "69f822384593bd2c3960fa7e98b990cb", 9761L));
        map.put("study/character/zh/u52fe/pronunciation_01_g_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u52fe/pronunciation_01_g_u00f2u.m4a", "https://vod.example/audio/16d8a6e75001834818455452883/k3dihad0FLwA.m4a", "5125fcdaac65b0d245d2df4aa36eeee3", 10442L));
        // This entry is a copy of the u52a1 entry in every argument except the key. A lookup under
        // either key gives records with equal remote string, hex string and long.
        map.put("study/character/zh/u52ff/pronunciation_00_w_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u52ff/pronunciation_00_w_u00f9.m4a", "https://vod.example/audio/660578075001834818456535691/PIlOxwomSIEA.m4a", "b7b3b3d1b14a0fd3dee7bd6e603fd606", 9952L));
        map.put("study/character/zh/u5300/pronunciation_00_y_u00fan.m4a", new DrawVoiceAsset("study/character/zh/u5300/pronunciation_00_y_u00fan.m4a", "https://vod.example/audio/665ee5c65001834818456583930/5CJo8hB1PZcA.m4a", "e278aa44c2631cbfa57de78427cba28c", 9565L));
        map.put("study/character/zh/u5305/pronunciation_00_b_u0101o.m4a", new DrawVoiceAsset("study/character/zh/u5305/pronunciation_00_b_u0101o.m4a", "https://vod.example/audio/d52f52615001834818454905524/45xtiAHKmcgA.m4a", "d680657656880b11728a4f587410e717", 10094L));
        map.put("study/character/zh/u5306/pronunciation_00_c_u014dng.m4a", new DrawVoiceAsset("study/character/zh/u5306/pronunciation_00_c_u014dng.m4a", "https://vod.example/audio/1fe56edf5001834818455813730/7NFwRTiYUmYA.m4a", "9194d01afbf0c75d47f3a59ce282a5a1", 10071L));
        // Both u5316 entries reappear under u534e, but at indexes 01 and 02 instead of 00 and 01.
        // An index is only meaningful within its own segment, not as an identifier across
        // segments.
        map.put("study/character/zh/u5316/pronunciation_00_hu_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u5316/pronunciation_00_hu_u00e0.m4a", "https://vod.example/audio/6d390d855001834818456861741/w2tT8fepDGIA.m4a", "160698f10fbd8a5bfbdee7e514072e7b", 10380L));
        map.put("study/character/zh/u5316/pronunciation_01_hu_u0101.m4a", new DrawVoiceAsset("study/character/zh/u5316/pronunciation_01_hu_u0101.m4a", "https://vod.example/audio/aa02c1a55001834818457180359/CIrg6ODLNbcA.m4a", "fc9370a8df481ba6bbf275e05ca34293", 10185L));
        map.put("study/character/zh/u5317/pronunciation_00_b_u011bi.m4a", new DrawVoiceAsset("study/character/zh/u5317/pronunciation_00_b_u011bi.m4a", "https://vod.example/audio/ac4662a85001834818457271478/bAeBa8zSFm4A.m4a", "a4433e01443cd4fd7cb9aca035dd4844", 10438L));
        // The remote string, hex string and long here match the u52c3 01 entry, which is another
        // case of two keys holding equal data.
        map.put("study/character/zh/u5317/pronunciation_01_b_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u5317/pronunciation_01_b_u00e8i.m4a", "https://vod.example/audio/68c73bd35001834818456695867/sqI060X7vxIA.m4a", "7d92c438442f1cd02a4085920ebbdcd8", 10352L));
        map.put("study/character/zh/u5319/pronunciation_00_ch_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u5319/pronunciation_00_ch_u00ed.m4a", "https://vod.example/audio/5c9ebbfd5001834818456125614/RBkNkHGRGCYA.m4a", "fa345b44c4e049382d4ba6803d5691b0", 22849L));
        // This suffix is the bare letters shi, with none of the _u-prefixed group that most other
        // suffixes carry. Code that parses keys must accept a suffix made only of plain letters.
        map.put("study/character/zh/u5319/pronunciation_01_shi.m4a", new DrawVoiceAsset("study/character/zh/u5319/pronunciation_01_shi.m4a", "https://vod.example/audio/4fcfa0665001834818466418851/fLEdiA0vttEA.m4a", "47cea0dc3fc13b93aa0ab2a2826b010c", 9773L));
        map.put("study/character/zh/u5320/pronunciation_00_ji_u00e0ng.m4a", new DrawVoiceAsset("study/character/zh/u5320/pronunciation_00_ji_u00e0ng.m4a", "https://vod.example/audio/68c8540f5001834818456697825/xJ9A7v2zFMUA.m4a", "a6feb02ddc9cba7e9e5dfe4c7f36b88c", 9819L));
        map.put("study/character/zh/u5323/pronunciation_00_xi_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u5323/pronunciation_00_xi_u00e1.m4a", "https://vod.example/audio/9d5bb8dd5001834818511098064/8YVqEjPQz7wA.m4a", "61306a1f5346a1f811f559c23ca34476", 22570L));
        map.put("study/character/zh/u532a/pronunciation_00_f_u011bi.m4a", new DrawVoiceAsset("study/character/zh/u532a/pronunciation_00_f_u011bi.m4a", "https://vod.example/audio/a74458be5001834818457026551/qkdJvpsesykA.m4a", "a37316536922cbff2b1e8bef611eb7a2", 10551L));
        map.put("study/character/zh/u5339/pronunciation_00_p_u01d0.m4a", new DrawVoiceAsset("study/character/zh/u5339/pronunciation_00_p_u01d0.m4a", "https://vod.example/audio/6f7ee0525001834818456956884/JHtyWL4o4KUA.m4a", "0fe536f0ba39a4a4a7311df36d8b2e1a", 10885L));
        map.put("study/character/zh/u533a/pronunciation_00_q_u016b.m4a", new DrawVoiceAsset("study/character/zh/u533a/pronunciation_00_q_u016b.m4a", "https://vod.example/audio/b7cfd7b05001834818457758575/dQ9pF2sG8f0A.m4a", "6d78454ceee235a597e62e9d3111a678", 22705L));
        // Here the suffix itself starts with an underscore, which produces a double underscore
        // after the index. Splitting this key on underscores yields an empty token between 01 and
        // the rest of the suffix.
        map.put("study/character/zh/u533a/pronunciation_01__u014du.m4a", new DrawVoiceAsset("study/character/zh/u533a/pronunciation_01__u014du.m4a", "https://vod.example/audio/a753a2765001834818457031160/YfGWg8p4D3oA.m4a", "e8e08051526718e3668ad05992761fda", 22719L));
        map.put("study/character/zh/u533b/pronunciation_00_y_u012b.m4a", new DrawVoiceAsset("study/character/zh/u533b/pronunciation_00_y_u012b.m4a", "https://vod.example/audio/16da29de5001834818455455070/PWsPVIKY4awA.m4a", "fff38635bd4962660a9cc71c6b1d5fb4", 9751L));
        map.put("study/character/zh/u5341/pronunciation_00_sh_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u5341/pronunciation_00_sh_u00ed.m4a", "https://vod.example/audio/2260f20b5001834818455937573/b15QVYezq9UA.m4a", "edbf23896a94481213e34ba834d3fb22", 22808L));
        map.put("study/character/zh/u5343/pronunciation_00_qi_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u5343/pronunciation_00_qi_u0101n.m4a", "https://vod.example/audio/f450b6e75001834818458036783/Yj2O6bkxdvIA.m4a", "b5f202910c44415405718fc503803930", 10312L));
        map.put("study/character/zh/u5347/pronunciation_00_sh_u0113ng.m4a", new DrawVoiceAsset("study/character/zh/u5347/pronunciation_00_sh_u0113ng.m4a", "https://vod.example/audio/1460f2465001834818455335873/jU6YimzHLk0A.m4a", "ec51a50eea126bf5e0ff380893267293", 10688L));
        map.put("study/character/zh/u5348/pronunciation_00_w_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u5348/pronunciation_00_w_u01d4.m4a", "https://vod.example/audio/a75334275001834818457030889/8m706OySj2kA.m4a", "3c23b03961a812e79c7dac133f550136", 9906L));
        map.put("study/character/zh/u5349/pronunciation_00_hu_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u5349/pronunciation_00_hu_u00ec.m4a", "https://vod.example/audio/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        // The remote string, hex string and long are the same as under u529e. The long 22924L here
        // sits near the top of the range used in this method.
        map.put("study/character/zh/u534a/pronunciation_00_b_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u534a/pronunciation_00_b_u00e0n.m4a", "https://vod.example/audio/1b98eb735001834818455669975/a8AyUZ11mVgA.m4a", "fd029abd5e7384247120bf3146ab810e", 22924L));
        // Segment u534e has three entries, 00 through 02. Its 01 and 02 entries copy the u5316
        // values, so only the 00 entry carries data that appears nowhere else in this method.
        map.put("study/character/zh/u534e/pronunciation_00_hu_u00e1.m4a", new DrawVoiceAsset("study/character/zh/u534e/pronunciation_00_hu_u00e1.m4a", "https://vod.example/audio/665d2fe75001834818456580556/5bp3U3S8ZHkA.m4a", "88832954cf98a6fc870336254bf5a5a9", 22665L));
        map.put("study/character/zh/u534e/pronunciation_01_hu_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u534e/pronunciation_01_hu_u00e0.m4a", "https://vod.example/audio/6d390d855001834818456861741/w2tT8fepDGIA.m4a", "160698f10fbd8a5bfbdee7e514072e7b", 10380L));
        map.put("study/character/zh/u534e/pronunciation_02_hu_u0101.m4a", new DrawVoiceAsset("study/character/zh/u534e/pronunciation_02_hu_u0101.m4a", "https://vod.example/audio/aa02c1a55001834818457180359/CIrg6ODLNbcA.m4a", "fc9370a8df481ba6bbf275e05ca34293", 10185L));
        map.put("study/character/zh/u534f/pronunciation_00_xi_u00e9.m4a", new DrawVoiceAsset("study/character/zh/u534f/pronunciation_00_xi_u00e9.m4a", "https://vod.example/audio/6605f2e05001834818456536251/ovHENf3yRr8A.m4a", "00376089762f5352d9fe739dd3ef392a", 22438L));
        map.put("study/character/zh/u5352/pronunciation_00_z_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u5352/pronunciation_00_z_u00fa.m4a", "https://vod.example/audio/aa02c9e15001834818457180535/apmhIsmnLsoA.m4a", "d6429b8823629291665a42bfb0942440", 10419L));
        map.put("study/character/zh/u5352/pronunciation_01_c_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u5352/pronunciation_01_c_u00f9.m4a", "https://vod.example/audio/9d5b2cdf5001834818511097094/QopYXFrh1UYA.m4a", "63b90098cd3cf54c358bd52c42a3b3d8", 22755L));
        // Segment u5355 also has three entries, 00 through 02, and none of their arguments repeat
        // elsewhere. u534e and u5355 are the only segments with three entries.
        map.put("study/character/zh/u5355/pronunciation_00_d_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u5355/pronunciation_00_d_u0101n.m4a", "https://vod.example/audio/6f7fe38a5001834818456958361/AjxBJ7Eg6d4A.m4a", "575e958eedcccb355055ed88297b3b25", 9910L));
        map.put("study/character/zh/u5355/pronunciation_01_sh_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u5355/pronunciation_01_sh_u00e0n.m4a", "https://vod.example/audio/b7cf4eec5001834818457757626/7HUaxatIFFQA.m4a", "262c5c695f3d4313f70a60954b51f293", 11280L));
        map.put("study/character/zh/u5355/pronunciation_02_ch_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u5355/pronunciation_02_ch_u00e1n.m4a", "https://vod.example/audio/aec282ec5001834818457396690/f1mmQzpMuXcA.m4a", "b7ba60b4a262faeab22dd6355e78da0c", 10011L));
        map.put("study/character/zh/u5356/pronunciation_00_m_u00e0i.m4a", new DrawVoiceAsset("study/character/zh/u5356/pronunciation_00_m_u00e0i.m4a", "https://vod.example/audio/665e50e65001834818456582733/PUlZkAPG2qMA.m4a", "deb68976cb38911bbab38f516d774692", 9697L));
        map.put("study/character/zh/u5357/pronunciation_00_n_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u5357/pronunciation_00_n_u00e1n.m4a", "https://vod.example/audio/5c9fc05d5001834818456127180/dtMObA3mDksA.m4a", "d59f343c4e93f3cec37c3aaab9945930", 9500L));
        map.put("study/character/zh/u5357/pronunciation_01_n_u0101.m4a", new DrawVoiceAsset("study/character/zh/u5357/pronunciation_01_n_u0101.m4a", "https://vod.example/audio/09bf6f845001834817988673100/2HON16aFmbcA.m4a", "34dfb25656003c3a2ad752ae2fd879f6", 9589L));
        // This is the same data as the u52c3 00 entry.
        map.put("study/character/zh/u535a/pronunciation_00_b_u00f3.m4a", new DrawVoiceAsset("study/character/zh/u535a/pronunciation_00_b_u00f3.m4a", "https://vod.example/audio/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        map.put("study/character/zh/u535c/pronunciation_00_b_u01d4.m4a", new DrawVoiceAsset("study/character/zh/u535c/pronunciation_00_b_u01d4.m4a", "https://vod.example/audio/14a709825001834818455371293/7SZjlwAuV8IA.m4a", "7ac00baa0988e4cfaee6b0b0d275be4a", 22693L));
        // The long 8640L is the smallest value of that argument in this method. Every other entry
        // uses a value from 9500L up to 22940L.
        map.put("study/character/zh/u535c/pronunciation_01_bo.m4a", new DrawVoiceAsset("study/character/zh/u535c/pronunciation_01_bo.m4a", "https://vod.example/audio/9a86448b5001834818467327928/8cBf3didnhkA.m4a", "efa742509153171eaba02a6c564c6eaf", 8640L));
        map.put("study/character/zh/u5360/pronunciation_00_zh_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u5360/pronunciation_00_zh_u0101n.m4a", "https://vod.example/audio/22cbcea65001834818455994151/xfx5IWvMR4wA.m4a", "b08e2d640c713ee810361683793a935c", 9771L));
        // The long 22940L here is the largest value of that argument in this method.
        map.put("study/character/zh/u5360/pronunciation_01_zh_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u5360/pronunciation_01_zh_u00e0n.m4a", "https://vod.example/audio/b1193a6b5001834818457499118/ODaQdpnnQQwA.m4a", "ae76b26a43068a331d1273d1c2fc3b5e", 22940L));
        map.put("study/character/zh/u5361/pronunciation_00_qi_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u5361/pronunciation_00_qi_u01ce.m4a", "https://vod.example/audio/0bce746b5001834817988737403/UIppmo37MX0A.m4a", "ee06e3a875af4b325cffd59716914ef7", 10277L));
        map.put("study/character/zh/u5361/pronunciation_01_k_u01ce.m4a", new DrawVoiceAsset("study/character/zh/u5361/pronunciation_01_k_u01ce.m4a", "https://vod.example/audio/b5c16bed5001834818457695572/qpEgJcD0Ub0A.m4a", "14b0bed2835782c5859d311cf57d010a", 9993L));
        map.put("study/character/zh/u5367/pronunciation_00_w_u00f2.m4a", new DrawVoiceAsset("study/character/zh/u5367/pronunciation_00_w_u00f2.m4a", "https://vod.example/audio/60b2e3435001834818510793276/RpI1jj295l0A.m4a", "983b59a4100a5e5cbd1c7d6b9d7f4f3d", 9811L));
        map.put("study/character/zh/u536b/pronunciation_00_w_u00e8i.m4a", new DrawVoiceAsset("study/character/zh/u536b/pronunciation_00_w_u00e8i.m4a", "https://vod.example/audio/2282e8455001834818455953317/9O6C2DgQPa0A.m4a", "509490c7427986437b305b2e58d05e52", 10181L));
        map.put("study/character/zh/u5370/pronunciation_00_y_u00ecn.m4a", new DrawVoiceAsset("study/character/zh/u5370/pronunciation_00_y_u00ecn.m4a", "https://vod.example/audio/d346352e5001834818454864668/N0pJIOPsh3EA.m4a", "5bf832b34638e5083bcad7403bc5ef7d", 22723L));
        map.put("study/character/zh/u5371/pronunciation_00_w_u0113i.m4a", new DrawVoiceAsset("study/character/zh/u5371/pronunciation_00_w_u0113i.m4a", "https://vod.example/audio/0bcef4b45001834817988738159/Jr5yWasGV8IA.m4a", "5d77689d13620a4d5b8640fe545b3f0d", 9829L));
        map.put("study/character/zh/u5373/pronunciation_00_j_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u5373/pronunciation_00_j_u00ed.m4a", "https://vod.example/audio/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L));
        map.put("study/character/zh/u5374/pronunciation_00_qu_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u5374/pronunciation_00_qu_u00e8.m4a", "https://vod.example/audio/b2c727b75001834818457501213/cAKF7hDauKoA.m4a", "b52c9e30652875a4ff267211d4cd09a0", 10780L));
        map.put("study/character/zh/u5375/pronunciation_00_lu_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u5375/pronunciation_00_lu_u01cen.m4a", "https://vod.example/audio/22c999295001834818455990077/DaauqzUt4JsA.m4a", "2e7427f4a3689c0206939bb7a17f087d", 9848L));
        map.put("study/character/zh/u5377/pronunciation_00_ju_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u5377/pronunciation_00_ju_u00e0n.m4a", "https://vod.example/audio/ac38b9665001834818457269730/A5m922Q0sOoA.m4a", "092941e633b11f6902ef53b3477d187d", 22728L));
        map.put("study/character/zh/u5377/pronunciation_01_ju_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u5377/pronunciation_01_ju_u01cen.m4a", "https://vod.example/audio/665dc96c5001834818456581884/mDQ2VgAlBrAA.m4a", "91b3b1ee5950db1b2b70e2a1e2545464", 22577L));
        map.put("study/character/zh/u5378/pronunciation_00_xi_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u5378/pronunciation_00_xi_u00e8.m4a", "https://vod.example/audio/14616d1f5001834818455336433/48aluVzxa0QA.m4a", "03f03b13375cb40823aab8510e1c19a7", 10774L));
        map.put("study/character/zh/u537f/pronunciation_00_q_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u537f/pronunciation_00_q_u012bng.m4a", "https://vod.example/audio/d3365b335001834818454858985/aynadRyuwIMA.m4a", "a4cfbf1c1f7cdc4d63c332dbe4fbfd2d", 10083L));
        map.put("study/character/zh/u5382/pronunciation_00_ch_u01ceng.m4a", new DrawVoiceAsset("study/character/zh/u5382/pronunciation_00_ch_u01ceng.m4a", "https://vod.example/audio/60b300a45001834818510793943/wJHXLqaNB44A.m4a", "a6954f027adfed0c06aea4c9908d64a0", 10310L));
        // As with the u533a 01 entry, the suffix begins with an underscore, giving
        // pronunciation_01__ followed by the rest of the suffix.
        map.put("study/character/zh/u5382/pronunciation_01__u0101n.m4a", new DrawVoiceAsset("study/character/zh/u5382/pronunciation_01__u0101n.m4a", "https://vod.example/audio/a9f3f3cb5001834818457176387/17gUAn9ne6sA.m4a", "842532c7c1fc56e4bca6d27a5d38017d", 10358L));
        // The long 14817L is the only value of that argument between 11280L and 22385L among these
        // entries.
        map.put("study/character/zh/u5382/pronunciation_02_y_u0103n.m4a", new DrawVoiceAsset("study/character/zh/u5382/pronunciation_02_y_u0103n.m4a", "https://vod.example/audio/9cc79aa45001834818467414456/JbY2b1Q5WSMA.m4a", "cb44cddeaacd1f2b08371450c6af109d", 14817L));
        // Segment u5382 has four entries, indexes 00 through 03, which is the most of any segment
        // here. Together the 100 keys span 75 segments, and 25 keys come from segments with more
        // than one entry.
        map.put("study/character/zh/u5382/pronunciation_03_h_u01cen.m4a", new DrawVoiceAsset("study/character/zh/u5382/pronunciation_03_h_u01cen.m4a", "https://vod.example/audio/22836cc25001834818455954160/tFRA3JdZqQMA.m4a", "55d07cccfae4be4a7a2e1ba4558e3226", 10327L));
        map.put("study/character/zh/u5385/pronunciation_00_t_u012bng.m4a", new DrawVoiceAsset("study/character/zh/u5385/pronunciation_00_t_u012bng.m4a", "https://vod.example/audio/b59ed72b5001834818457678344/FULKwxnD7xwA.m4a", "d68b112c0e7434444390757833cf90f1", 10045L));
        // This entry and the next both repeat the u52b1 entry in every argument after the key.
        map.put("study/character/zh/u5386/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u5386/pronunciation_00_l_u00ec.m4a", "https://vod.example/audio/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        map.put("study/character/zh/u5389/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset("study/character/zh/u5389/pronunciation_00_l_u00ec.m4a", "https://vod.example/audio/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L));
        map.put("study/character/zh/u538b/pronunciation_00_y_u0101.m4a", new DrawVoiceAsset("study/character/zh/u538b/pronunciation_00_y_u0101.m4a", "https://vod.example/audio/2282e3e15001834818455953205/M854e92bMd4A.m4a", "85fcaa93e5bd93d5ad1c336523e5cb5f", 10345L));
        map.put("study/character/zh/u538b/pronunciation_01_y_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u538b/pronunciation_01_y_u00e0.m4a", "https://vod.example/audio/d52e247a5001834818454903033/cX9SewYtmF0A.m4a", "5bba5b248972330b65004b069771757d", 10524L));
        map.put("study/character/zh/u538c/pronunciation_00_y_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u538c/pronunciation_00_y_u00e0n.m4a", "https://vod.example/audio/d52db6675001834818454902776/nzN1ZDvtnjwA.m4a", "74d75f07721a17de5c324939224bd121", 22708L));
        map.put("study/character/zh/u5395/pronunciation_00_c_u00e8.m4a", new DrawVoiceAsset("study/character/zh/u5395/pronunciation_00_c_u00e8.m4a", "https://vod.example/audio/63d6a0ec5001834818456459295/S8q9MhYWobEA.m4a", "daf13fb3d489ccbf26b93236027f1ba4", 22577L));
        map.put("study/character/zh/u5398/pronunciation_00_l_u00ed.m4a", new DrawVoiceAsset("study/character/zh/u5398/pronunciation_00_l_u00ed.m4a", "https://vod.example/audio/d33634ca5001834818454858076/aJxArTeR40AA.m4a", "62315f840680ad60cbf7c75388c452c2", 22714L));
        map.put("study/character/zh/u539a/pronunciation_00_h_u00f2u.m4a", new DrawVoiceAsset("study/character/zh/u539a/pronunciation_00_h_u00f2u.m4a", "https://vod.example/audio/6606084d5001834818456536768/BgBJAIAhxc8A.m4a", "db0ede4c9e5d515d89fc83a0b75df1e7", 22699L));
        map.put("study/character/zh/u539f/pronunciation_00_yu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u539f/pronunciation_00_yu_u00e1n.m4a", "https://vod.example/audio/226f22845001834818455940149/1Y5a77BbDvgA.m4a", "78b8366036cf52fd96dd2460d3fa7522", 22454L));
        map.put("study/character/zh/u53a2/pronunciation_00_xi_u0101ng.m4a", new DrawVoiceAsset("study/character/zh/u53a2/pronunciation_00_xi_u0101ng.m4a", "https://vod.example/audio/0d7493985001834818455047310/H30MjaU1WkkA.m4a", "9229f2cece372737bc16844d58ef5c69", 22564L));
        map.put("study/character/zh/u53a6/pronunciation_00_sh_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u53a6/pronunciation_00_sh_u00e0.m4a", "https://vod.example/audio/683794885001834818456617943/knjdzgAyuFYA.m4a", "902c9776ee57cc1b5986c7298ee8a57b", 11226L));
        map.put("study/character/zh/u53a6/pronunciation_01_xi_u00e0.m4a", new DrawVoiceAsset("study/character/zh/u53a6/pronunciation_01_xi_u00e0.m4a", "https://vod.example/audio/b1183b0d5001834818457497707/ALFZSaFm8tgA.m4a", "6502a2185faf5b0d3b3776456c3743bd", 22601L));
        // This entry is identical to the u52a9 01 entry except for the key, even though here the
        // index is 00.
        map.put("study/character/zh/u53a8/pronunciation_00_ch_u00fa.m4a", new DrawVoiceAsset("study/character/zh/u53a8/pronunciation_00_ch_u00fa.m4a", "https://vod.example/audio/b336066e5001834818457565865/PtQqKcxRhdMA.m4a", "27401a827cd388dde5b7dffcdd6fed27", 11017L));
        map.put("study/character/zh/u53bb/pronunciation_00_q_u00f9.m4a", new DrawVoiceAsset("study/character/zh/u53bb/pronunciation_00_q_u00f9.m4a", "https://vod.example/audio/b2c696f35001834818457500102/LNmTIASZ1o4A.m4a", "d1bfb67ee7db15e2be84d1ac8f7d3421", 10737L));
        map.put("study/character/zh/u53bf/pronunciation_00_xi_u00e0n.m4a", new DrawVoiceAsset("study/character/zh/u53bf/pronunciation_00_xi_u00e0n.m4a", "https://vod.example/audio/b1179eae5001834818457496385/knaRK0lYBXkA.m4a", "97540d356d7eada86d0f24f482ab9ca6", 10994L));
        // The u53bf segment ends with this 01 entry. Its arguments, like those of the 00 entry
        // above, appear only once in this method.
        map.put("study/character/zh/u53bf/pronunciation_01_xu_u00e1n.m4a", new DrawVoiceAsset("study/character/zh/u53bf/pronunciation_01_xu_u00e1n.m4a", "https://vod.example/audio/63e573635001834818456463390/A2G0Ypyl1yAA.m4a", "09ce37473556e2861c3af31561662191", 11168L));
        map.put("study/character/zh/u53c2/pronunciation_00_c_u0101n.m4a", new DrawVoiceAsset("study/character/zh/u53c2/pronunciation_00_c_u0101n.m4a", "https://vod.example/audio/b7cf3e685001834818457757262/MwQy7rcOLuIA.m4a", "e22c8776778e356757f9cdd97796ff54", 22651L));
        // This is the last put. Once it returns, the map holds at least these 100 keys, each bound
        // to a DrawVoiceAsset built during this call, together with any unrelated keys the caller
        // put in earlier.
        map.put("study/character/zh/u53c2/pronunciation_01_sh_u0113n.m4a", new DrawVoiceAsset("study/character/zh/u53c2/pronunciation_01_sh_u0113n.m4a", "https://vod.example/audio/595c40bf5001834818510449409/lLXsYo9yToYA.m4a", "4bb5fcd6fc473ed88813ebc432b32c4c", 22627L));
    }
}
