/*
 * Loads a fixed table of 100 pronunciation audio entries into a map the caller supplies, keyed by
 * a relative .m4a path. Each value is a new DrawVoiceAsset built from four arguments: the key
 * itself, a remote URL, a 32-character hex string and a long literal. The class keeps no state of
 * its own, so the caller owns the map's thread-safety, its iteration order and any entries it held
 * before the call. A few entries under different keys carry an identical URL, hex string and long
 * value, so separate keys can lead to the same remote file.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Declared final with a private constructor, so the class serves only as a holder for the static
 * fill method. It is package-private, so only code in com.renriren.draw.voice can call it.
 */
final class PronunciationTable {

    /**
     * Prevents instances from being created. Because the class is final, a subclass cannot reach
     * this constructor either, so it never runs.
     */
    private PronunciationTable() {
    }

    /**
     * Writes through Map.put, so a key already in assetMap is overwritten and any other keys it
     * holds stay as they are. A second call maps the same 100 keys to new DrawVoiceAsset instances
     * built from the same arguments. A null map throws NullPointerException at the first put. A
     * map that rejects put, such as an unmodifiable view, throws before anything is stored. A
     * failure part way through leaves the earlier entries in place. The puts run in ascending
     * folder order, which shows up only if the caller's map keeps insertion order or sorts its
     * keys.
     */
    static void fill(Map<String, DrawVoiceAsset> assetMap) {
        // Every key follows one layout: study/character/zh/, then a folder segment, then
        // pronunciation_ with a two-digit index and a trailing name segment, ending in .m4a. The
        // first constructor argument repeats the key character for character. A new entry should
        // keep those two strings identical, so the map key and the asset's own path cannot drift
        // apart.
        assetMap.put("study/character/zh/u8d24/pronunciation_00_xi_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d24/pronunciation_00_xi_u00e1n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/5ca047ff5001834818456128046/kmHwh3gyjukA.m4a",
                "3908728a495f22eca6ed1d21865dc13c",
                10913L
        ));
        // The fourth argument is a long literal. Across the table these values fall into two
        // bands, about 9,400 to 11,400 and about 22,300 to 22,900. This entry's 22846 sits in the
        // upper band, while the entries just before and after it sit in the lower one.
        assetMap.put("study/character/zh/u8d25/pronunciation_00_b_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d25/pronunciation_00_b_u00e0i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a9bed7675001834818457148816/Ywf0HWkmn2sA.m4a",
                "0f6326e5d4b4893694d8cf7207870174",
                22846L
        ));
        // All URLs share one host and the same first path segment; only the second path segment
        // and the file name change. Each URL ends in .m4a like its key, but the two file names
        // differ. The local key therefore cannot be derived from the URL, or the URL from the key,
        // so both must be written out in every entry.
        assetMap.put("study/character/zh/u8d26/pronunciation_00_zh_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d26/pronunciation_00_zh_u00e0ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/1ba698255001834818455671752/ubt63MFQEIQA.m4a",
                "60c798dabd3177dec72fe9d93cb4b525",
                9704L
        ));
        // The third argument is a 32-character lowercase hex string. Wherever two entries point at
        // the same URL, they also carry the same hex string and the same long value. A change to
        // one of those three arguments in a shared pair should be matched in its partner.
        assetMap.put("study/character/zh/u8d27/pronunciation_00_hu_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d27/pronunciation_00_hu_u00f2.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/9f0acf305001834818511102506/Lt20Uaaa2PYA.m4a",
                "b0765b18c7e5346659d1946a7bc302d5",
                10652L
        ));
        // Each folder segment in the table has an index 00 entry. Higher indices such as 01 or 02
        // appear only in folders that already have 00, and they appear in ascending order right
        // after it.
        assetMap.put("study/character/zh/u8d28/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d28/pronunciation_00_zh_u00ec.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/d34476825001834818454861065/6ogc1NP8ZrEA.m4a",
                "af1a02d5af53221133527f231dc6e943",
                10502L
        ));
        assetMap.put("study/character/zh/u8d29/pronunciation_00_f_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d29/pronunciation_00_f_u00e0n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b7dd782a5001834818457760099/bkzeq1kapNYA.m4a",
                "debd24787f7b835d192fbcba5f3b0d7d",
                10377L
        ));
        // The trailing name segment keeps the key in plain ASCII by writing some characters as an
        // underscore plus u and four hex digits. A caller building a key for lookup must use
        // exactly this spelling, or the map will not match it.
        assetMap.put("study/character/zh/u8d2a/pronunciation_00_t_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d2a/pronunciation_00_t_u0101n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/16d7f7be5001834818455451029/AmTsYLzk70AA.m4a",
                "a46c1e32cbcbabfd2e2247ab7ef8d8a3",
                9935L
        ));
        assetMap.put("study/character/zh/u8d2b/pronunciation_00_p_u00edn.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d2b/pronunciation_00_p_u00edn.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/af84acb75001834818511825024/owLIhbih3ygA.m4a",
                "f512a8ed83f49aa2cf2bff4442ae76e3",
                10742L
        ));
        // The folder sequence jumps from u8d2b to u8d2d with nothing in between, and later folders
        // skip values in the same way. A lookup for a folder not listed here finds no entry from
        // this table.
        assetMap.put("study/character/zh/u8d2d/pronunciation_00_g_u00f2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d2d/pronunciation_00_g_u00f2u.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/16d8a6e75001834818455452883/k3dihad0FLwA.m4a",
                "5125fcdaac65b0d245d2df4aa36eeee3",
                10442L
        ));
        assetMap.put("study/character/zh/u8d2f/pronunciation_00_gu_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d2f/pronunciation_00_gu_u00e0n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/63e6192c5001834818456464983/pQJFYGWzOXMA.m4a",
                "4b6464b088131e5da17d03798467a092",
                22500L
        ));
        assetMap.put("study/character/zh/u8d34/pronunciation_00_ti_u0113.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d34/pronunciation_00_ti_u0113.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/af83a5a15001834818511823477/7SwxqMiBRo8A.m4a",
                "189c04c8f1bfd0970b137326a41d64ec",
                10978L
        ));
        // This entry has the same URL, hex string and long value (10313) as the u8dea entry
        // further down. Both keys end in the name segment gu_u00ec, so two distinct keys fetch one
        // remote file.
        assetMap.put("study/character/zh/u8d35/pronunciation_00_gu_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d35/pronunciation_00_gu_u00ec.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09c088cd5001834817988675143/nMqWP4kXBaIA.m4a",
                "c01eb898c13dd3bceb155cb3f94a5cb7",
                10313L
        ));
        assetMap.put("study/character/zh/u8d37/pronunciation_00_d_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d37/pronunciation_00_d_u00e0i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a743d1065001834818457025686/HV9pMt0gPLIA.m4a",
                "cb56f7e0046e5d4a38f267ca565e7dca",
                10093L
        ));
        assetMap.put("study/character/zh/u8d38/pronunciation_00_m_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d38/pronunciation_00_m_u00e0o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/ac45eb005001834818457270930/4WNcFWySB3wA.m4a",
                "0ad47898bdaa0faafb67e85143e23658",
                9520L
        ));
        assetMap.put("study/character/zh/u8d39/pronunciation_00_f_u00e8i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d39/pronunciation_00_f_u00e8i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/16ca60905001834818455449769/0j676pbOxnUA.m4a",
                "c4f9c5826bc4146293658c4ba369093d",
                10870L
        ));
        assetMap.put("study/character/zh/u8d3a/pronunciation_00_h_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d3a/pronunciation_00_h_u00e8.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/22bacb085001834818455986080/PHqtHnyAcs8A.m4a",
                "4d08e5e8529c7ed8843e637add3dd633",
                10476L
        ));
        assetMap.put("study/character/zh/u8d3c/pronunciation_00_z_u00e9i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d3c/pronunciation_00_z_u00e9i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a22dddb75001834818022804480/udfkmAKlLoQA.m4a",
                "7f0aae6334e28b1d739797fff3e4cfe3",
                22389L
        ));
        // This is the first of two entries in folder u8d3e. The index is part of the key, so 00
        // and 01 are separate map slots and both must be put.
        assetMap.put("study/character/zh/u8d3e/pronunciation_00_g_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d3e/pronunciation_00_g_u01d4.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a75437be5001834818457032392/VK0ZwJQNBnEA.m4a",
                "5a13c509c98685acb128525b157360ba",
                10297L
        ));
        // Index 01 under u8d3e has its own URL, hex string and long value (10147, against 10297
        // for index 00). The second entry in a folder is a separate file, not an alias of the
        // first.
        assetMap.put("study/character/zh/u8d3e/pronunciation_01_ji_u01ce.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d3e/pronunciation_01_ji_u01ce.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/523558575001834818510123709/flNQrSG4eY8A.m4a",
                "834b1886d42fc146bb0df643af7b98e7",
                10147L
        ));
        assetMap.put("study/character/zh/u8d44/pronunciation_00_z_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d44/pronunciation_00_z_u012b.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b07298df5001834818457402563/MkOK8fGzGK4A.m4a",
                "60395913a5d8a92985d02b40ee36fb19",
                9971L
        ));
        // This entry shares its URL, hex string and long value (11118) with the u8d74 entry below.
        // Both keys end in f_u00f9, so the same remote file is reached from two folders.
        assetMap.put("study/character/zh/u8d4b/pronunciation_00_f_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d4b/pronunciation_00_f_u00f9.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/d52e46445001834818454903817/9T1SW7k4y7IA.m4a",
                "c1b48cbe8261801af6a902c75c62e730",
                11118L
        ));
        assetMap.put("study/character/zh/u8d4c/pronunciation_00_d_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d4c/pronunciation_00_d_u01d4.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09bf7d705001834817988673490/DsWizrdK3IYA.m4a",
                "65bd612f8822bc97c3b20b1bc1bea986",
                10275L
        ));
        assetMap.put("study/character/zh/u8d4f/pronunciation_00_sh_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d4f/pronunciation_00_sh_u01ceng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b2c71f355001834818457501013/1dPQPhRS71UA.m4a",
                "d181927c96393b58828cc0d445be9f30",
                10800L
        ));
        assetMap.put("study/character/zh/u8d54/pronunciation_00_p_u00e9i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d54/pronunciation_00_p_u00e9i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/6f8073ec5001834818456959443/7JowqSEb4xMA.m4a",
                "f04c6f472260e7a1c7ffee5295a7697c",
                10029L
        ));
        assetMap.put("study/character/zh/u8d56/pronunciation_00_l_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d56/pronunciation_00_l_u00e0i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/0bcdf5db5001834817988736789/X0Bj3Gnyo8AA.m4a",
                "11fc388420b4f4774ea6facc5be0c553",
                10074L
        ));
        // The URL, hex string and long value (22647) here reappear in the u8f6c index 01 entry.
        // The sharing therefore crosses index positions: this is index 00 in its folder, and the
        // partner is index 01 in its folder.
        assetMap.put("study/character/zh/u8d5a/pronunciation_00_zhu_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d5a/pronunciation_00_zhu_u00e0n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a744d3985001834818457027112/8JYaPEiEXecA.m4a",
                "9f770c68c0d481db48de3879d8a3f6e9",
                22647L
        ));
        assetMap.put("study/character/zh/u8d5b/pronunciation_00_s_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d5b/pronunciation_00_s_u00e0i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/f46019a65001834818458041957/XnxZ9ghvkUoA.m4a",
                "9fde4924788945e466d7453c0c4dc537",
                11394L
        ));
        assetMap.put("study/character/zh/u8d5e/pronunciation_00_z_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d5e/pronunciation_00_z_u00e0n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b33819645001834818457569104/K853asA9mowA.m4a",
                "916954338977061ae364a8827ee4d190",
                9826L
        ));
        assetMap.put("study/character/zh/u8d60/pronunciation_00_z_u00e8ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d60/pronunciation_00_z_u00e8ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/22bc8df25001834818455989780/JkbQ7vItsEMA.m4a",
                "044c5b95317120a0d076d41ff20da54a",
                22556L
        ));
        assetMap.put("study/character/zh/u8d62/pronunciation_00_y_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d62/pronunciation_00_y_u00edng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a6446da15001834818511439618/fD5haKL6L7QA.m4a",
                "3a9589c84a94388a2904f836fb324e6b",
                9718L
        ));
        assetMap.put("study/character/zh/u8d64/pronunciation_00_ch_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d64/pronunciation_00_ch_u00ec.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/0bcf01545001834817988738447/mDbRK9mV7AUA.m4a",
                "479baf5eb841d42742128b3dc5dc4670",
                22749L
        ));
        assetMap.put("study/character/zh/u8d70/pronunciation_00_z_u01d2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d70/pronunciation_00_z_u01d2u.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b2c856c95001834818457503796/1fEmAEBP3goA.m4a",
                "3f78ee6c8eddbb6df0446d018499dfd3",
                22817L
        ));
        // This is the second key that resolves to the u8d4b entry's remote file. Its three later
        // arguments repeat that entry's exactly, so editing one without the other would make the
        // two keys disagree about the same file.
        assetMap.put("study/character/zh/u8d74/pronunciation_00_f_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d74/pronunciation_00_f_u00f9.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/d52e46445001834818454903817/9T1SW7k4y7IA.m4a",
                "c1b48cbe8261801af6a902c75c62e730",
                11118L
        ));
        assetMap.put("study/character/zh/u8d75/pronunciation_00_zh_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d75/pronunciation_00_zh_u00e0o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/22838f2d5001834818455954990/QeHtA4YdEbMA.m4a",
                "a805edc7b882e2e829913370085c3a89",
                22689L
        ));
        assetMap.put("study/character/zh/u8d76/pronunciation_00_g_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d76/pronunciation_00_g_u01cen.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/9d5c6baa5001834818511099976/G053ZAw9N70A.m4a",
                "86e3b56d291b85d47dee8bc1d6932137",
                9751L
        ));
        assetMap.put("study/character/zh/u8d77/pronunciation_00_q_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d77/pronunciation_00_q_u01d0.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/22bae7f05001834818455986718/qv5y9BsGYaEA.m4a",
                "2a1d9f7ffa50b49d99fd9c984985c8e2",
                10527L
        ));
        assetMap.put("study/character/zh/u8d81/pronunciation_00_ch_u00e8n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d81/pronunciation_00_ch_u00e8n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/6a76b4805001834818456700348/WQ6WPiuh9nQA.m4a",
                "e94e1a3363c1f36c93961505746a9bf0",
                10487L
        ));
        assetMap.put("study/character/zh/u8d85/pronunciation_00_ch_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d85/pronunciation_00_ch_u0101o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/5aa516445001834818456077264/blPxJj0atW0A.m4a",
                "cfe9ac53baea4e3aef6a2af79568ab05",
                10770L
        ));
        // This entry shares its URL, hex string and long value (10094) with the u8dc3 entry below.
        // Both keys end in yu_u00e8.
        assetMap.put("study/character/zh/u8d8a/pronunciation_00_yu_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d8a/pronunciation_00_yu_u00e8.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/228400e75001834818455955308/Od0SyzPygGgA.m4a",
                "f953d2b8a0b2afd157d79afd5e693a2e",
                10094L
        ));
        // Folder u8d9f holds two entries, index 00 and index 01. The keys differ only in the index
        // and the name segment.
        assetMap.put("study/character/zh/u8d9f/pronunciation_00_t_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d9f/pronunciation_00_t_u00e0ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b5c3088d5001834818457698371/yAGdK8AbE04A.m4a",
                "ee5bb40a0294cc05bbbbf9d0d7f95e59",
                10153L
        ));
        // The long value for index 01 is 9671, against 10153 for index 00. Each indexed entry
        // carries its own value rather than one value per folder.
        assetMap.put("study/character/zh/u8d9f/pronunciation_01_t_u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8d9f/pronunciation_01_t_u0101ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/0bdcb2ab5001834817988740355/0IueHx06cskA.m4a",
                "1ed77adeac6d347845ade017b5694cb0",
                9671L
        ));
        // Folder u8da3 holds index 00 and index 01. Here the two entries also use different
        // prefixes in their trailing name segments.
        assetMap.put("study/character/zh/u8da3/pronunciation_00_q_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8da3/pronunciation_00_q_u00f9.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b2c696f35001834818457500102/LNmTIASZ1o4A.m4a",
                "d1bfb67ee7db15e2be84d1ac8f7d3421",
                10737L
        ));
        // This index 01 entry's long value of 22755 is in the upper band, while index 00's 10737
        // is in the lower one. Entries in the same folder are not kept within one band.
        assetMap.put("study/character/zh/u8da3/pronunciation_01_c_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8da3/pronunciation_01_c_u00f9.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/9d5b2cdf5001834818511097094/QopYXFrh1UYA.m4a",
                "63b90098cd3cf54c358bd52c42a3b3d8",
                22755L
        ));
        assetMap.put("study/character/zh/u8db3/pronunciation_00_z_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u8db3/pronunciation_00_z_u00fa.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/aa02c9e15001834818457180535/apmhIsmnLsoA.m4a",
                "d6429b8823629291665a42bfb0942440",
                10419L
        ));
        assetMap.put("study/character/zh/u8db4/pronunciation_00_p_u0101.m4a", new DrawVoiceAsset(
                "study/character/zh/u8db4/pronunciation_00_p_u0101.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/ac465a205001834818457271272/OlVuEThafZwA.m4a",
                "6cac24e0567a7dea8c819bfea9cf2d3a",
                9577L
        ));
        assetMap.put("study/character/zh/u8dbe/pronunciation_00_zh_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dbe/pronunciation_00_zh_u01d0.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/6605ee845001834818456536147/T7mer1kFvyYA.m4a",
                "7dc4c71383f809fc308ecf321800b512",
                9992L
        ));
        // This is the partner of the u8d8a entry: same URL, hex string and long value of 10094,
        // under a different folder segment.
        assetMap.put("study/character/zh/u8dc3/pronunciation_00_yu_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dc3/pronunciation_00_yu_u00e8.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/228400e75001834818455955308/Od0SyzPygGgA.m4a",
                "f953d2b8a0b2afd157d79afd5e693a2e",
                10094L
        ));
        // In folder u8dc4, index 00 carries 22432 in the upper band, and index 01 below carries
        // 10822 in the lower band.
        assetMap.put("study/character/zh/u8dc4/pronunciation_00_qi_u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dc4/pronunciation_00_qi_u0101ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/6f8070535001834818456959396/AqegLclzZ5cA.m4a",
                "00e183225a6b0df9d6b7efe06faede47",
                22432L
        ));
        // The index 01 entry under u8dc4 points to a separate URL. Its key differs from index 00
        // only in the index and one hex group of the name segment.
        assetMap.put("study/character/zh/u8dc4/pronunciation_01_qi_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dc4/pronunciation_01_qi_u00e0ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b7d064145001834818457759578/LxQVf091FJsA.m4a",
                "35abe039d7eba0e333f39af9b53729a4",
                10822L
        ));
        assetMap.put("study/character/zh/u8dcc/pronunciation_00_di_u0113.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dcc/pronunciation_00_di_u0113.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/63e5f29e5001834818456464060/wPhJRA4dxtEA.m4a",
                "1dc6b3dee5aa0277af3d20ad33171970",
                9994L
        ));
        // Folder u8dd1 has two entries whose name segments differ in a single u-prefixed group.
        // The key strings must be matched exactly for a lookup to succeed.
        assetMap.put("study/character/zh/u8dd1/pronunciation_00_p_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dd1/pronunciation_00_p_u01ceo.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/aa03efc65001834818457182862/xaop4Sxur1sA.m4a",
                "0378f205327faf9fe9886d2c1c7cc207",
                9631L
        ));
        // Index 01 under u8dd1 has long value 9997, close to index 00's 9631. Its URL and hex
        // string are still distinct from that entry's.
        assetMap.put("study/character/zh/u8dd1/pronunciation_01_p_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dd1/pronunciation_01_p_u00e1o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/660714ac5001834818456538495/xsUKjdB3vfAA.m4a",
                "34568e696b1a390ca40061038098e806",
                9997L
        ));
        assetMap.put("study/character/zh/u8ddd/pronunciation_00_j_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8ddd/pronunciation_00_j_u00f9.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/ac11476d5001834818457243997/zBA8922RD50A.m4a",
                "4bb3c51c47e87b580058ee4edf115f07",
                10097L
        ));
        assetMap.put("study/character/zh/u8ddf/pronunciation_00_g_u0113n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8ddf/pronunciation_00_g_u0113n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/f9569b0a5001834818458288750/Mpoy1U5KfZUA.m4a",
                "ad63886de968ec3d29a6b84c99783e15",
                22558L
        ));
        assetMap.put("study/character/zh/u8de4/pronunciation_00_ji_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8de4/pronunciation_00_ji_u0101o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/0bce68d35001834817988737195/Ym9rY67nzAAA.m4a",
                "885f0746042dd585e03d195161e4eab1",
                22689L
        ));
        assetMap.put("study/character/zh/u8de8/pronunciation_00_ku_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8de8/pronunciation_00_ku_u00e0.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/aa0477625001834818457183722/XEdX5fqnR1wA.m4a",
                "d0fddc68e2adbc1747ae73d3a1d50a2c",
                10168L
        ));
        // This entry repeats the u8d35 entry's URL, hex string and long value of 10313 exactly, so
        // the two keys lead to one file.
        assetMap.put("study/character/zh/u8dea/pronunciation_00_gu_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dea/pronunciation_00_gu_u00ec.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09c088cd5001834817988675143/nMqWP4kXBaIA.m4a",
                "c01eb898c13dd3bceb155cb3f94a5cb7",
                10313L
        ));
        assetMap.put("study/character/zh/u8def/pronunciation_00_l_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8def/pronunciation_00_l_u00f9.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09c088eb5001834817988675150/lI3vNe9QcqcA.m4a",
                "5d83cd4ce05b8e61036e8f8f075cb3ed",
                9659L
        ));
        // Folder u8df3 holds two entries whose name segments begin with different prefixes. Each
        // is stored as its own key.
        assetMap.put("study/character/zh/u8df3/pronunciation_00_ti_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8df3/pronunciation_00_ti_u00e0o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09c095b25001834817988675454/R57JfmUzT8QA.m4a",
                "9dd511b05b460199220c22162bb63ec3",
                10441L
        ));
        // Index 01 under u8df3 falls in the upper band (22803), while index 00 is at 10441.
        assetMap.put("study/character/zh/u8df3/pronunciation_01_t_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8df3/pronunciation_01_t_u00e1o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/af74c67e5001834818511819082/7riQaCwRPdAA.m4a",
                "81020f1a4743f572a7eac30531661c79",
                22803L
        ));
        assetMap.put("study/character/zh/u8df5/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8df5/pronunciation_00_ji_u00e0n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a",
                "86faa9651c6a6a3877e902b44e9eba4b",
                10177L
        ));
        assetMap.put("study/character/zh/u8df7/pronunciation_00_qi_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8df7/pronunciation_00_qi_u0101o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b072a5e75001834818457402886/DpKumfjM1loA.m4a",
                "3666661eed9813b827a52f32e9690885",
                10260L
        ));
        assetMap.put("study/character/zh/u8dfa/pronunciation_00_du_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u8dfa/pronunciation_00_du_u00f2.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/fb6355295001834818458348473/9fF0xKcbmyMA.m4a",
                "c3a3f533ae6065fab2090cac667cc540",
                10297L
        ));
        // Folder u8e09 holds two entries with the same name prefix, distinguished by index and by
        // the hex group in the name segment.
        assetMap.put("study/character/zh/u8e09/pronunciation_00_li_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e09/pronunciation_00_li_u00e1ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/149850685001834818455367780/uLfaHuc2aVEA.m4a",
                "6f10d83b6b07837ed9ac4a68e423bbcf",
                9587L
        ));
        // For index 01 under u8e09, the long value of 22508 is in the upper band, while index 00
        // above is at 9587.
        assetMap.put("study/character/zh/u8e09/pronunciation_01_li_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e09/pronunciation_01_li_u00e0ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b2c697365001834818457500123/3LP7CkBkS5YA.m4a",
                "a068b0c76218a68556294f8b226c8f39",
                22508L
        ));
        assetMap.put("study/character/zh/u8e0c/pronunciation_00_ch_u00f3u.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e0c/pronunciation_00_ch_u00f3u.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09c012585001834817988674695/vAOChUMqc04A.m4a",
                "ef471e93a6331408bdc32d6671d8109b",
                10229L
        ));
        assetMap.put("study/character/zh/u8e0f/pronunciation_00_t_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e0f/pronunciation_00_t_u00e0.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/16d809805001834818455451481/eaQAuoANmPIA.m4a",
                "f86bd55b2a8df6e171859d6911997a77",
                10259L
        ));
        assetMap.put("study/character/zh/u8e22/pronunciation_00_t_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e22/pronunciation_00_t_u012b.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/5f0348625001834818456230865/yEDh6VmFj6QA.m4a",
                "3dabb75f7c2756f48c89fb69cbc82589",
                11040L
        ));
        assetMap.put("study/character/zh/u8e29/pronunciation_00_c_u01cei.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e29/pronunciation_00_c_u01cei.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/ac014b245001834818457237490/kGCu9ixYD3oA.m4a",
                "ab160024995aa82e98f0a97343f21b75",
                10654L
        ));
        assetMap.put("study/character/zh/u8e2a/pronunciation_00_z_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e2a/pronunciation_00_z_u014dng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b07298de5001834818457402562/3QHfALf5CusA.m4a",
                "16194ff597d7751c60412cffc8bd0b0e",
                9670L
        ));
        assetMap.put("study/character/zh/u8e44/pronunciation_00_t_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e44/pronunciation_00_t_u00ed.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/f6713a615001834818458109722/i1DrxQKRua4A.m4a",
                "72e518a1468639bf790f473f10344ec5",
                22686L
        ));
        assetMap.put("study/character/zh/u8e48/pronunciation_00_d_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e48/pronunciation_00_d_u01ceo.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/60b2df465001834818510793198/Xx5ob2MuBr4A.m4a",
                "f008dd6c8c36ccffe457524152042669",
                9673L
        ));
        assetMap.put("study/character/zh/u8e66/pronunciation_00_b_u00e8ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e66/pronunciation_00_b_u00e8ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/aa0508865001834818457184860/o1ugZyvNEJsA.m4a",
                "ae8f8e1bdef1f2ca17a814a8fa05f2b1",
                22877L
        ));
        assetMap.put("study/character/zh/u8e6c/pronunciation_00_d_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e6c/pronunciation_00_d_u0113ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/f70f11f85001834818458190200/0t8xnwNRC18A.m4a",
                "617bf0b4691866a6ecbc0552d16658a0",
                9866L
        ));
        assetMap.put("study/character/zh/u8e6d/pronunciation_00_c_u00e8ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e6d/pronunciation_00_c_u00e8ng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/9f0bfa015001834818511104989/6ypW3NeVF18A.m4a",
                "73a90c77c66d8a1237562a20a9598dc9",
                22511L
        ));
        assetMap.put("study/character/zh/u8e72/pronunciation_00_d_u016bn.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e72/pronunciation_00_d_u016bn.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/16d78d3c5001834818455450811/lSAbOINsJO8A.m4a",
                "326743bf836c0e78a7fc40c363463dae",
                9438L
        ));
        assetMap.put("study/character/zh/u8e81/pronunciation_00_z_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e81/pronunciation_00_z_u00e0o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/6f8e18625001834818456961044/4FNEILJmIjAA.m4a",
                "f5f252feecbcf4e927a91c6a28b8d15b",
                10119L
        ));
        assetMap.put("study/character/zh/u8e87/pronunciation_00_ch_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u8e87/pronunciation_00_ch_u00fa.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b336066e5001834818457565865/PtQqKcxRhdMA.m4a",
                "27401a827cd388dde5b7dffcdd6fed27",
                11017L
        ));
        // Upper-band values are spread through the table without any pattern by folder. This
        // entry's 22627 sits between lower-band neighbours on either side.
        assetMap.put("study/character/zh/u8eab/pronunciation_00_sh_u0113n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8eab/pronunciation_00_sh_u0113n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/595c40bf5001834818510449409/lLXsYo9yToYA.m4a",
                "4bb5fcd6fc473ed88813ebc432b32c4c",
                22627L
        ));
        assetMap.put("study/character/zh/u8eaf/pronunciation_00_q_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u8eaf/pronunciation_00_q_u016b.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b7cfd7b05001834818457758575/dQ9pF2sG8f0A.m4a",
                "6d78454ceee235a597e62e9d3111a678",
                22705L
        ));
        assetMap.put("study/character/zh/u8eb2/pronunciation_00_du_u01d2.m4a", new DrawVoiceAsset(
                "study/character/zh/u8eb2/pronunciation_00_du_u01d2.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/664ee9ad5001834818456577448/og4xGN3MKxUA.m4a",
                "250d6d531af2cf7b9eb15ea7e68f750b",
                22756L
        ));
        assetMap.put("study/character/zh/u8eba/pronunciation_00_t_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8eba/pronunciation_00_t_u01ceng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/2270cc245001834818455943263/KDOCnRk0yAEA.m4a",
                "936d398ee91c45f93dc931f22985af2f",
                9884L
        ));
        // Folder u8f66 has two entries whose name segments start with different prefixes. Index 00
        // is in the upper band (22733).
        assetMap.put("study/character/zh/u8f66/pronunciation_00_ch_u0113.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f66/pronunciation_00_ch_u0113.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/aa057ba85001834818457185285/oPK54XlBjAwA.m4a",
                "bb954e73f52a55dbff727ac0c0727877",
                22733L
        ));
        // Index 01 under u8f66 is at 9935 in the lower band, with its own URL and hex string.
        assetMap.put("study/character/zh/u8f66/pronunciation_01_j_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f66/pronunciation_01_j_u016b.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/0bce63e85001834817988737040/fSegCqdFmyYA.m4a",
                "4de0a2ffc247a9b67330ac27aa569529",
                9935L
        ));
        // Folder u8f67 is one of two folders in the table with three entries, indexed 00, 01 and
        // 02. Each must be a separate put.
        assetMap.put("study/character/zh/u8f67/pronunciation_00_g_u00e1.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f67/pronunciation_00_g_u00e1.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09bf80eb5001834817988673530/7zf9e6aXarYA.m4a",
                "cfdc674e01ece05a501b28f0a25b4ce1",
                9916L
        ));
        // Index 01 under u8f67 uses a name segment whose prefix differs from index 00's. Its long
        // value is 10524.
        assetMap.put("study/character/zh/u8f67/pronunciation_01_y_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f67/pronunciation_01_y_u00e0.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/d52e247a5001834818454903033/cX9SewYtmF0A.m4a",
                "5bba5b248972330b65004b069771757d",
                10524L
        ));
        // Index 02 closes folder u8f67. It has its own URL, hex string and long value of 10124.
        assetMap.put("study/character/zh/u8f67/pronunciation_02_zh_u00e1.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f67/pronunciation_02_zh_u00e1.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/0bcded785001834817988736597/3SNpbJKRUEMA.m4a",
                "6ca97018ad7fbff09c8ad735a8a0c560",
                10124L
        ));
        assetMap.put("study/character/zh/u8f68/pronunciation_00_gu_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f68/pronunciation_00_gu_u01d0.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b073bea75001834818457404884/B0x5NjVamPwA.m4a",
                "524fb60db386d195362d982a531cdb7c",
                9752L
        ));
        // Folder u8f6c is the other three-entry folder. Index 00 is in the upper band at 22641.
        assetMap.put("study/character/zh/u8f6c/pronunciation_00_zhu_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f6c/pronunciation_00_zhu_u01cen.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/09bf81145001834817988673548/LfmpgvugBi0A.m4a",
                "852ff0c6b57cb3200f7f6fe4c8de3dd2",
                22641L
        ));
        // This index 01 entry reuses the u8d5a index 00 entry's URL, hex string and long value of
        // 22647. The two keys end in the same name segment zhu_u00e0n.
        assetMap.put("study/character/zh/u8f6c/pronunciation_01_zhu_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f6c/pronunciation_01_zhu_u00e0n.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a744d3985001834818457027112/8JYaPEiEXecA.m4a",
                "9f770c68c0d481db48de3879d8a3f6e9",
                22647L
        ));
        // Index 02 under u8f6c has a name segment with an extra trailing letter compared with
        // index 00. It points to its own URL, with long value 10322.
        assetMap.put("study/character/zh/u8f6c/pronunciation_02_zhu_u01cei.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f6c/pronunciation_02_zhu_u01cei.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/072e8b305001834818458863298/E510kssg15YA.m4a",
                "6e338c5c6f3eae3d39721446c09b7d2d",
                10322L
        ));
        assetMap.put("study/character/zh/u8f6e/pronunciation_00_l_u00fan.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f6e/pronunciation_00_l_u00fan.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/d52ec2255001834818454904457/rH510kilNZYA.m4a",
                "591efdc49b7ebb5b0ca38e6901126769",
                22596L
        ));
        assetMap.put("study/character/zh/u8f6f/pronunciation_00_ru_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f6f/pronunciation_00_ru_u01cen.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/f964e54e5001834818458291949/nnafLkThaiwA.m4a",
                "76ce1029b3c17aa181e5868c6e1510fa",
                9887L
        ));
        assetMap.put("study/character/zh/u8f70/pronunciation_00_h_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f70/pronunciation_00_h_u014dng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b7df1cc75001834818457763057/0lQFsaT5i90A.m4a",
                "eb84cb0ab832cec5e11524ed6d194670",
                10177L
        ));
        // Folder u8f74 holds two entries that differ only in the index and in the hex group of the
        // name segment.
        assetMap.put("study/character/zh/u8f74/pronunciation_00_zh_u00f3u.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f74/pronunciation_00_zh_u00f3u.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/ec62c8da5001834818512158351/jFI7OyBQbmcA.m4a",
                "9cb77bc7653fa2bb7f1f930b65a80c27",
                9975L
        ));
        // Index 01 under u8f74 is at 10239, next to index 00's 9975, with its own URL and hex
        // string.
        assetMap.put("study/character/zh/u8f74/pronunciation_01_zh_u00f2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f74/pronunciation_01_zh_u00f2u.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/b9ca860d5001834818457808594/ChlWFq0QjpYA.m4a",
                "fecbc67625676d79f941b4baf59114d2",
                10239L
        ));
        assetMap.put("study/character/zh/u8f7b/pronunciation_00_q_u012bng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f7b/pronunciation_00_q_u012bng.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/d3365b335001834818454858985/aynadRyuwIMA.m4a",
                "a4cfbf1c1f7cdc4d63c332dbe4fbfd2d",
                10083L
        ));
        // Folder u8f7d holds index 00 at 9740 and index 01 below at 9893, both in the lower band.
        assetMap.put("study/character/zh/u8f7d/pronunciation_00_z_u01cei.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f7d/pronunciation_00_z_u01cei.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/a9f3f7235001834818457176415/JDuqQTUk34gA.m4a",
                "c1b7be3cbc1c328a4cac1e7efa69f922",
                9740L
        ));
        // Index 01 under u8f7d keeps the same name prefix as index 00 and changes only the hex
        // group of the name segment.
        assetMap.put("study/character/zh/u8f7d/pronunciation_01_z_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f7d/pronunciation_01_z_u00e0i.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/60b13de15001834818510790259/MFLxpRXynVYA.m4a",
                "72fb274d4ae72cd2c653ca0f32be8e14",
                9893L
        ));
        // This is the last put. Once fill returns, the map holds these 100 keys plus whatever the
        // caller had put in before. A new entry should use the same four-argument form with a key
        // not already in this table, because a repeated key would silently replace the earlier
        // value.
        assetMap.put("study/character/zh/u8f7f/pronunciation_00_ji_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8f7f/pronunciation_00_ji_u00e0o.m4a",
                "https://VOD_APP_ID.vod-qcloud.com/6d06e887vodcqVOD_APP_ID/6d3885285001834818456860826/BPe00anlEhQA.m4a",
                "1e275ae9d8e7147ac596e5e8b09afab6",
                10339L
        ));
    }
}
