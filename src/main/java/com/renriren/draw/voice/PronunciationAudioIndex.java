/*
 * Loads a fixed table of pronunciation audio assets into a map that the caller passes in. Each key
 * is a relative .m4a path under study/character/zh/. The single static method makes one put per
 * asset. Each DrawVoiceAsset is built from literals: the same path, a remote m4a URL, a
 * 32-character hex string and a long. Nothing is computed, read or cached here; the caller's map
 * is the only state touched, and it keeps the entries after the call returns. Because put replaces
 * the value under an equal key, running the method again writes the same literals back over
 * whatever those paths held.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Has no fields and cannot be instantiated. It is package-private, so only code in
 * com.renriren.draw.voice can call the fill method.
 */
final class PronunciationAudioIndex {
    /**
     * Private and empty so that no instance is ever created; all use goes through the static
     * method.
     */
    private PronunciationAudioIndex() {
    }

    /**
     * Makes 100 Map.put calls in source order and returns nothing, so the result lives only in the
     * caller's map. A null map throws NullPointerException at the first put, before anything is
     * stored. An unmodifiable map throws UnsupportedOperationException at that same first call.
     * Existing values under these keys are replaced without notice, and keys not in this table are
     * left alone, because nothing is removed. No lock is taken, so a map shared between threads
     * needs the caller's own synchronization. An insertion-ordered map keeps the order written
     * here; a plain hash map keeps none.
     */
    static void fillAudioEntries(Map<String, DrawVoiceAsset> assets) {
        // Every entry repeats its key as the first DrawVoiceAsset argument. When editing, change
        // both together, or a lookup by this path returns an asset carrying a different path. This
        // key splits into the fixed prefix study/character/zh/, the directory u5de9, then
        // pronunciation_, the two-digit index 00, and the tail g_u01d2ng before .m4a.
        assets.put(
                "study/character/zh/u5de9/pronunciation_00_g_u01d2ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5de9/pronunciation_00_g_u01d2ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/596a93db5001834818510452825/8IEqCgH2CA4A.m4a",
                        "5eed4cef627b79427636424cbd4b8220",
                        22753L
                )
        );
        // Directory u5deb has only this index 00 file; every directory in the table starts its
        // numbering at 00. Its long, 10385, falls in the lower of the two bands the longs here
        // occupy: 9133 to 11320 and 22499 to 23052, with no value in between.
        assets.put(
                "study/character/zh/u5deb/pronunciation_00_w_u016b.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5deb/pronunciation_00_w_u016b.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5c9fbf595001834818456127104/S4akNi4HLcoA.m4a",
                        "7a54ec8556cf88086e6cb2870f779b18",
                        10385L
                )
        );
        // First of four entries for u5dee, numbered 00 through 03 and put in that order. No other
        // directory here has more than three.
        assets.put(
                "study/character/zh/u5dee/pronunciation_00_ch_u00e0.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5dee/pronunciation_00_ch_u00e0.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/63e4e2a75001834818456462287/ibCvcT5WT9YA.m4a",
                        "333fa500dd0e642952ecfea43ddfc3e1",
                        10622L
                )
        );
        // Index 01 of u5dee. Its long, 10144, equals that of the u5e1d entry further down, but the
        // URLs and hex strings differ, so equal longs alone do not tie two entries together.
        assets.put(
                "study/character/zh/u5dee/pronunciation_01_ch_u0101.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5dee/pronunciation_01_ch_u0101.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f8f3e055001834818456963351/LgKgpdkMU5sA.m4a",
                        "412e41f030893a911e33c0824e9b974a",
                        10144L
                )
        );
        // Index 02 of u5dee. Its tail ch_u0101i extends the index 01 tail ch_u0101 by one letter;
        // the keys still differ, so both are kept. Its long, 22960, is the second largest in the
        // table after 23052.
        assets.put(
                "study/character/zh/u5dee/pronunciation_02_ch_u0101i.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5dee/pronunciation_02_ch_u0101i.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a64458b85001834818511439141/5yHDOFttjX8A.m4a",
                        "506ef215845db39a321f1f19df38f6d9",
                        22960L
                )
        );
        // Last u5dee entry, index 03. The next put moves on to u5df1, keeping the source sorted by
        // directory name and then by index.
        assets.put(
                "study/character/zh/u5dee/pronunciation_03_c_u012b.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5dee/pronunciation_03_c_u012b.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/22bc6f695001834818455989024/bAAmiMGM88YA.m4a",
                        "95be95beb0a380e2df884927b917eba2",
                        22717L
                )
        );
        // Single reading for u5df1. As with every put, a value the caller's map already held under
        // this exact path is replaced, not kept.
        assets.put(
                "study/character/zh/u5df1/pronunciation_00_j_u01d0.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5df1/pronunciation_00_j_u01d0.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f8e25cf5001834818456961399/NiA6DDUAUo8A.m4a",
                        "8b1a6cb689ec41d1cd73a8a38ef84a75",
                        10229L
                )
        );
        // Single entry for u5df2 with long 22849, in the upper band. The literal goes into the
        // asset unchanged; nothing here compares it with other values.
        assets.put(
                "study/character/zh/u5df2/pronunciation_00_y_u01d0.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5df2/pronunciation_00_y_u01d0.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1724df975001834818455499888/jtk3cyELtY4A.m4a",
                        "bdb5d64cde8c007cba52189bb223d280",
                        22849L
                )
        );
        // The table jumps from u5df2 to u5df4. Any directory not listed has no entry after this
        // method runs, so a lookup for it gets nothing from these puts.
        assets.put(
                "study/character/zh/u5df4/pronunciation_00_b_u0101.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5df4/pronunciation_00_b_u0101.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6d2a330c5001834818456857482/CxerNTZuJcwA.m4a",
                        "705d3e9d7fc69bd3a59138893d06f10d",
                        10332L
                )
        );
        // First of two u5df7 readings, tails xi_u00e0ng at 00 and h_u00e0ng at 01. Both stay in
        // the map because their keys differ, and the lower index is put first.
        assets.put(
                "study/character/zh/u5df7/pronunciation_00_xi_u00e0ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5df7/pronunciation_00_xi_u00e0ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5969fada5001834818510451537/RmQAHzzM0FsA.m4a",
                        "0f3b9aee10cadc72ec01fdebb9af6a0c",
                        11019L
                )
        );
        // Index 01 of u5df7. Both readings here are in the lower band (11019 and 10100), unlike
        // u5e72 below, whose two readings are both in the upper band.
        assets.put(
                "study/character/zh/u5df7/pronunciation_01_h_u00e0ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5df7/pronunciation_01_h_u00e0ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bcde48c5001834817988736360/FKYZgTLy8BIA.m4a",
                        "5f6d15cbb4185a9a0b21b892cc90d878",
                        10100L
                )
        );
        // Only u5dfe entry, long 9792. The URL, like every URL in this table, shares one scheme,
        // host and first path segment; only the last two path segments vary from entry to entry.
        assets.put(
                "study/character/zh/u5dfe/pronunciation_00_j_u012bn.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5dfe/pronunciation_00_j_u012bn.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b2c6a0a15001834818457500395/kzmSkQTYRlAA.m4a",
                        "a7f8a31a6ca4bbcef242269828d4c4a2",
                        9792L
                )
        );
        // Single reading for u5e01. Nothing in the method checks that the URL, hex string or long
        // belong to this path, so a value copied from a neighbour would be stored as written.
        assets.put(
                "study/character/zh/u5e01/pronunciation_00_b_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e01/pronunciation_00_b_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/63e58c245001834818456463931/KKDzELdESQsA.m4a",
                        "77089d2cf9080454d8b3ea4c37311127",
                        22734L
                )
        );
        // Its URL, hex string and long 22726 appear again, unchanged, for u5f0f further down. Each
        // key still gets its own DrawVoiceAsset, since each put runs a separate new with equal
        // arguments.
        assets.put(
                "study/character/zh/u5e02/pronunciation_00_sh_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e02/pronunciation_00_sh_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a",
                        "ddb3f9cf554148122a4b377700290bce",
                        22726L
                )
        );
        // Single reading for u5e03, long 22613. Map.put returns the previous value for this key,
        // and the method discards it, as it does for every put.
        assets.put(
                "study/character/zh/u5e03/pronunciation_00_b_u00f9.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e03/pronunciation_00_b_u00f9.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1b97358a5001834818455666591/B67hasFGrPEA.m4a",
                        "d45432837466166e7fd602d72f1fea0c",
                        22613L
                )
        );
        // Single reading for u5e05, tail shu_u00e0i. Its long, 11320, is the highest in the lower
        // band; the next larger value anywhere in the table is 22499.
        assets.put(
                "study/character/zh/u5e05/pronunciation_00_shu_u00e0i.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e05/pronunciation_00_shu_u00e0i.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a644589a5001834818511439134/ZsDX4gkDKgkA.m4a",
                        "48d71900d765283e3149e81a7be0ef4b",
                        11320L
                )
        );
        // Single reading for u5e06, long 10206. Since no key repeats, the order among these puts
        // matters only when the caller supplies an insertion-ordered map.
        assets.put(
                "study/character/zh/u5e06/pronunciation_00_f_u0101n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e06/pronunciation_00_f_u0101n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/63d6256e5001834818456458685/cRzvqphcClMA.m4a",
                        "b3e28dc84d3f1f1f366557f496480496",
                        10206L
                )
        );
        // Single reading for u5e08. Its long, 11049, is the second highest in the lower band, just
        // above the 11019 of u5df7 index 00.
        assets.put(
                "study/character/zh/u5e08/pronunciation_00_sh_u012b.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e08/pronunciation_00_sh_u012b.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/9f0a2e905001834818511101084/pzZcTj1R8ikA.m4a",
                        "2f30c8bdca23f32e3ec91ba6012118e1",
                        11049L
                )
        );
        // Single reading for u5e0c, long 22715, two below the 22717 of u5dee index 03. Their URLs
        // differ entirely, so close longs do not mean related assets.
        assets.put(
                "study/character/zh/u5e0c/pronunciation_00_x_u012b.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e0c/pronunciation_00_x_u012b.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a",
                        "b806ceb6b9e2cf087a7611f8fb9c49c0",
                        22715L
                )
        );
        // Single reading for u5e10, long 9704. It sits just before u5e18, the first entry whose
        // literals are reused under another key.
        assets.put(
                "study/character/zh/u5e10/pronunciation_00_zh_u00e0ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e10/pronunciation_00_zh_u00e0ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1ba698255001834818455671752/ubt63MFQEIQA.m4a",
                        "60c798dabd3177dec72fe9d93cb4b525",
                        9704L
                )
        );
        // The URL, hex string and 22499 here are repeated unchanged for u5ec9 later; 22499 is the
        // smallest value in the upper band. Editing one copy does not touch the other, since
        // nothing links them.
        assets.put(
                "study/character/zh/u5e18/pronunciation_00_li_u00e1n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e18/pronunciation_00_li_u00e1n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5ab505c45001834818456083465/BndRBOIgLmUA.m4a",
                        "de2048d7a39a2932fa5f3c2b61d1047e",
                        22499L
                )
        );
        // Single reading for u5e1a, tail zh_u01d2u, long 10086. It lies in the lower band, like
        // most single-reading entries between u5e0c and u5e2e.
        assets.put(
                "study/character/zh/u5e1a/pronunciation_00_zh_u01d2u.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e1a/pronunciation_00_zh_u01d2u.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b33789425001834818457568040/qv2vii0vXS4A.m4a",
                        "1154055175c68e750946db772139a3ee",
                        10086L
                )
        );
        // The same three literals (URL, hex string, 10144) reappear for u5f1f index 00. So u5e1d
        // and u5f1f/pronunciation_00_d_u00ec resolve to assets built from identical arguments.
        assets.put(
                "study/character/zh/u5e1d/pronunciation_00_d_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e1d/pronunciation_00_d_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/16c8b3055001834818455446572/mGv7P320AxAA.m4a",
                        "ffdaea870cfc14aa63df1a8db6c0f4ed",
                        10144L
                )
        );
        // Single reading for u5e26, long 10093, seven above the 10086 of u5e1a two entries
        // earlier.
        assets.put(
                "study/character/zh/u5e26/pronunciation_00_d_u00e0i.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e26/pronunciation_00_d_u00e0i.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a743d1065001834818457025686/HV9pMt0gPLIA.m4a",
                        "cb56f7e0046e5d4a38f267ca565e7dca",
                        10093L
                )
        );
        // Single reading for u5e2d, long 22614. That is one above the 22613 of u5e03, while the
        // two URLs share nothing after the common prefix.
        assets.put(
                "study/character/zh/u5e2d/pronunciation_00_x_u00ed.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e2d/pronunciation_00_x_u00ed.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a75337ba5001834818457030930/IoR6QCqqQxgA.m4a",
                        "aa4c075cdf5b3079495ddf578f943d25",
                        22614L
                )
        );
        // Single reading for u5e2e, long 9607. That is one above the 9606 of u5e84 index 00,
        // another case of near-equal longs on unrelated URLs.
        assets.put(
                "study/character/zh/u5e2e/pronunciation_00_b_u0101ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e2e/pronunciation_00_b_u0101ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/14a721e25001834818455371806/64B2U7oyGzUA.m4a",
                        "0ba3d119fcab6db03d1acdacaf5d8c1e",
                        9607L
                )
        );
        // Single reading for u5e38, tail ch_u00e1ng. Its directory segment sorts between u5e2e and
        // u5e3d, matching the source order.
        assets.put(
                "study/character/zh/u5e38/pronunciation_00_ch_u00e1ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e38/pronunciation_00_ch_u00e1ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/66500eaf5001834818456579709/6vatKc2de2QA.m4a",
                        "6660dec57a3372a60f99c4bfaf6d5a5b",
                        10120L
                )
        );
        // Single reading for u5e3d, long 9520, among the lower values of the lower band.
        assets.put(
                "study/character/zh/u5e3d/pronunciation_00_m_u00e0o.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e3d/pronunciation_00_m_u00e0o.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ac45eb005001834818457270930/4WNcFWySB3wA.m4a",
                        "0ad47898bdaa0faafb67e85143e23658",
                        9520L
                )
        );
        // The URL, hex string and 10940 here are repeated under u5f17 later. These are two keys
        // with independent DrawVoiceAsset objects built from the same arguments.
        assets.put(
                "study/character/zh/u5e45/pronunciation_00_f_u00fa.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e45/pronunciation_00_f_u00fa.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a744cffa5001834818457027060/tP6A90qJEpIA.m4a",
                        "f232e5e0f170fd1d144b59b2b1d05c62",
                        10940L
                )
        );
        // Single reading for u5e54, long 9832, written in source order right before u5e55.
        assets.put(
                "study/character/zh/u5e54/pronunciation_00_m_u00e0n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e54/pronunciation_00_m_u00e0n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/147158e55001834818455342577/Vl5TzghSNskA.m4a",
                        "98fdd59291149f6786f11812c052afbb",
                        9832L
                )
        );
        // Single reading for u5e55, long 9462. Only u5f25's two readings (9292 and 9228) and u5e95
        // index 01 (9133) are lower.
        assets.put(
                "study/character/zh/u5e55/pronunciation_00_m_u00f9.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e55/pronunciation_00_m_u00f9.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6a77e6435001834818456702907/8pRAjuFtO7YA.m4a",
                        "4c3a96505356e00fa66d5effaf23e5bf",
                        9462L
                )
        );
        // First of two u5e72 readings. Both fall in the upper band, 22590 here and 22619 at index
        // 01.
        assets.put(
                "study/character/zh/u5e72/pronunciation_00_g_u0101n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e72/pronunciation_00_g_u0101n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/22738dea5001834818455948336/SNJDiV1nmbsA.m4a",
                        "505aa568d7d8e0d428dcf858956b0587",
                        22590L
                )
        );
        // Index 01 of u5e72, tail g_u00e0n. It differs from the 00 tail g_u0101n only in the code
        // after the underscore, and that is enough to keep the two keys distinct.
        assets.put(
                "study/character/zh/u5e72/pronunciation_01_g_u00e0n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e72/pronunciation_01_g_u00e0n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a9f3f2c55001834818457176309/gvN1cCq5aOEA.m4a",
                        "dce4cc7137fee9da638b741259c9d826",
                        22619L
                )
        );
        // Single reading for u5e73, tail p_u00edng, long 10408.
        assets.put(
                "study/character/zh/u5e73/pronunciation_00_p_u00edng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e73/pronunciation_00_p_u00edng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/9d5c6be65001834818511099990/zHjrFCuAy7UA.m4a",
                        "d825eb1132f4d57df9df00831bf70466",
                        10408L
                )
        );
        // Single reading for u5e74, long 9674. That is one above the 9673 of u5e9e further on.
        assets.put(
                "study/character/zh/u5e74/pronunciation_00_ni_u00e1n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e74/pronunciation_00_ni_u00e1n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/aec286f35001834818457396778/dxlrfjcEVz4A.m4a",
                        "0216c1b4cd0317c2dd6324781adac03f",
                        9674L
                )
        );
        // Index 00 of u5e76, long 22657. u5eb8 uses the same long with a different URL and hex
        // string.
        assets.put(
                "study/character/zh/u5e76/pronunciation_00_b_u00ecng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e76/pronunciation_00_b_u00ecng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bce6cee5001834817988737280/0GDjNW0JB40A.m4a",
                        "9d2a04fc75899b2a973af42496348ee0",
                        22657L
                )
        );
        // Index 01 of u5e76. Its long, 23052, is the largest in the table, so this directory spans
        // the upper band from 22657 to its top.
        assets.put(
                "study/character/zh/u5e76/pronunciation_01_b_u012bng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e76/pronunciation_01_b_u012bng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a22d50b95001834818022803438/jTXOx1JlbncA.m4a",
                        "517c8595a64dd2ac13fc288568eb274f",
                        23052L
                )
        );
        // Single reading for u5e78, long 22631, one above the 22630 of u5e97.
        assets.put(
                "study/character/zh/u5e78/pronunciation_00_x_u00ecng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e78/pronunciation_00_x_u00ecng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5ab59e645001834818456084725/gm7Rc17dcZYA.m4a",
                        "2c2a5a5b466ec3e2221c0e0586208caf",
                        22631L
                )
        );
        // Single reading for u5e7b, tail hu_u00e0n, long 10677.
        assets.put(
                "study/character/zh/u5e7b/pronunciation_00_hu_u00e0n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e7b/pronunciation_00_hu_u00e0n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bcde84a5001834817988736421/qdW4vzTMpKMA.m4a",
                        "66338b3944e3ffd223d4b20d9e4d2ae2",
                        10677L
                )
        );
        // Single reading for u5e7c, long 10637, forty below u5e7b's 10677 just above.
        assets.put(
                "study/character/zh/u5e7c/pronunciation_00_y_u00f2u.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e7c/pronunciation_00_y_u00f2u.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/2227559f5001834818455901363/8CA1KVETWD4A.m4a",
                        "f33fbbb67fae72336ebef030f760fc6e",
                        10637L
                )
        );
        // Single reading for u5e7d, tail y_u014du, long 10477.
        assets.put(
                "study/character/zh/u5e7d/pronunciation_00_y_u014du.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e7d/pronunciation_00_y_u014du.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bcf81365001834817988739169/65hkA6vhMHIA.m4a",
                        "6660b993c2c07560b1722e2fefd79a19",
                        10477L
                )
        );
        // First of three u5e7f readings. Its long, 10050, equals that of u5ea6 index 01, but the
        // URLs differ.
        assets.put(
                "study/character/zh/u5e7f/pronunciation_00_gu_u01ceng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e7f/pronunciation_00_gu_u01ceng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/65f5116b5001834818456528990/GSE6e7cy2gAA.m4a",
                        "257a81e50f38c06e4b0e47cee76bc818",
                        10050L
                )
        );
        // The tail of this index 01 key starts with an underscore, so two underscores follow 01 in
        // the path. Map lookup compares the whole string, so callers must use this exact form to
        // find it.
        assets.put(
                "study/character/zh/u5e7f/pronunciation_01__u0101n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e7f/pronunciation_01__u0101n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a9f3f3cb5001834818457176387/17gUAn9ne6sA.m4a",
                        "842532c7c1fc56e4bca6d27a5d38017d",
                        10358L
                )
        );
        // Index 02 closes u5e7f with tail y_u01cen and long 22616, the only one of its three
        // readings in the upper band.
        assets.put(
                "study/character/zh/u5e7f/pronunciation_02_y_u01cen.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e7f/pronunciation_02_y_u01cen.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/63d620285001834818456458508/Ayyd1LBNbXcA.m4a",
                        "302415c4045205f2babb093cbf2e2a99",
                        22616L
                )
        );
        // First of two u5e84 readings, tail zhu_u0101ng, long 9606.
        assets.put(
                "study/character/zh/u5e84/pronunciation_00_zhu_u0101ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e84/pronunciation_00_zhu_u0101ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/66167f205001834818456543802/eUaTL2gP0wIA.m4a",
                        "a5ef91c71e1edd1431fe8ee4450112e6",
                        9606L
                )
        );
        // Index 01 of u5e84, tail p_u00e9ng. It shares nothing with the 00 tail; only the
        // directory segment and the index group the two readings.
        assets.put(
                "study/character/zh/u5e84/pronunciation_01_p_u00e9ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e84/pronunciation_01_p_u00e9ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/22c99cc55001834818455990127/szaXMt5zR6QA.m4a",
                        "1b3f54499e96f04f850e5169f8d5d1ad",
                        9714L
                )
        );
        // Single reading for u5e86, long 10318.
        assets.put(
                "study/character/zh/u5e86/pronunciation_00_q_u00ecng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e86/pronunciation_00_q_u00ecng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09c095735001834817988675437/RQqjWg8R5FsA.m4a",
                        "ae35231ab2a47e466980acc65c73473d",
                        10318L
                )
        );
        // Single reading for u5e8a, tail chu_u00e1ng, long 10642.
        assets.put(
                "study/character/zh/u5e8a/pronunciation_00_chu_u00e1ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e8a/pronunciation_00_chu_u00e1ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/684773495001834818456623767/a6nFg009MMMA.m4a",
                        "4c6990b359eaa095a79354f6ee8c48b4",
                        10642L
                )
        );
        // Single reading for u5e8f, long 22629, one below u5e97's 22630 further on.
        assets.put(
                "study/character/zh/u5e8f/pronunciation_00_x_u00f9.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e8f/pronunciation_00_x_u00f9.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b34701ab5001834818457573746/Y9hnML71gGYA.m4a",
                        "623b6249a2e687ddad07affe1dbff16e",
                        22629L
                )
        );
        // Single reading for u5e90, tail l_u00fa, long 9726.
        assets.put(
                "study/character/zh/u5e90/pronunciation_00_l_u00fa.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e90/pronunciation_00_l_u00fa.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1ba72d2c5001834818455672965/PLWyEkWYqSAA.m4a",
                        "d7bf35fb703be69b20e9ae32f8467987",
                        9726L
                )
        );
        // Single reading for u5e93, long 22683.
        assets.put(
                "study/character/zh/u5e93/pronunciation_00_k_u00f9.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e93/pronunciation_00_k_u00f9.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/16ca58475001834818455449580/wj0AhAfVoa4A.m4a",
                        "96d4cafc12e7416f390bf43980d05a73",
                        22683L
                )
        );
        // Index 00 of u5e94, long 22806, in the upper band.
        assets.put(
                "study/character/zh/u5e94/pronunciation_00_y_u012bng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e94/pronunciation_00_y_u012bng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a64344a15001834818511437278/jUFQftaHqrwA.m4a",
                        "f3efb857c6f57c07d2bdec7507303482",
                        22806L
                )
        );
        // Index 01 of u5e94, long 9544, in the lower band. Readings in one directory can therefore
        // sit in different bands.
        assets.put(
                "study/character/zh/u5e94/pronunciation_01_y_u00ecng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e94/pronunciation_01_y_u00ecng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/665dbbe85001834818456581529/LcoidI1zgocA.m4a",
                        "734dfb87ca1e24197e4026087af90797",
                        9544L
                )
        );
        // Index 00 of u5e95, tail d_u01d0, long 9662.
        assets.put(
                "study/character/zh/u5e95/pronunciation_00_d_u01d0.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e95/pronunciation_00_d_u01d0.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b3478e2e5001834818457574757/H0tRjnsH0bAA.m4a",
                        "0af6e5c89d8a9b43d580a9804b92736d",
                        9662L
                )
        );
        // Index 01 of u5e95 has the bare tail de, with no underscore after it. Its long, 9133, is
        // the smallest in the table.
        assets.put(
                "study/character/zh/u5e95/pronunciation_01_de.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e95/pronunciation_01_de.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/505e25845001834818466494503/f7t4oE7xNCIA.m4a",
                        "ef36575ae331fa950f436b8172f3aec2",
                        9133L
                )
        );
        // Single reading for u5e97, long 22630.
        assets.put(
                "study/character/zh/u5e97/pronunciation_00_di_u00e0n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e97/pronunciation_00_di_u00e0n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a642af175001834818511436026/tpxIREhJ0y8A.m4a",
                        "3c8e4077e8b78aa098b47b73afe4aafa",
                        22630L
                )
        );
        // Single reading for u5e99, tail mi_u00e0o, long 22647.
        assets.put(
                "study/character/zh/u5e99/pronunciation_00_mi_u00e0o.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e99/pronunciation_00_mi_u00e0o.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/f954fe075001834818458285921/Paakcjn0mCoA.m4a",
                        "1655475b0d4dcd89c27d34b62157e313",
                        22647L
                )
        );
        // Single reading for u5e9c, long 10890, twenty above u5e9f's 10870 two entries later.
        assets.put(
                "study/character/zh/u5e9c/pronunciation_00_f_u01d4.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e9c/pronunciation_00_f_u01d4.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bcd65365001834817988735686/3Z3G557GnA4A.m4a",
                        "ce311a2f5407de9f18fa25d99c8920c6",
                        10890L
                )
        );
        // Single reading for u5e9e, long 9673, one below u5e74's 9674.
        assets.put(
                "study/character/zh/u5e9e/pronunciation_00_p_u00e1ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e9e/pronunciation_00_p_u00e1ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6a76c0fd5001834818456700624/AwcGHuo4PsIA.m4a",
                        "a8542ba746881e0fdc252078712538d5",
                        9673L
                )
        );
        // Single reading for u5e9f, long 10870.
        assets.put(
                "study/character/zh/u5e9f/pronunciation_00_f_u00e8i.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5e9f/pronunciation_00_f_u00e8i.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/16ca60905001834818455449769/0j676pbOxnUA.m4a",
                        "c4f9c5826bc4146293658c4ba369093d",
                        10870L
                )
        );
        // Index 00 of u5ea6, long 22903, in the upper band.
        assets.put(
                "study/character/zh/u5ea6/pronunciation_00_d_u00f9.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5ea6/pronunciation_00_d_u00f9.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f8da1ae5001834818456960579/zvDdHZWlLAsA.m4a",
                        "30b36e4abb0f9f67096c40d5e36c8a7b",
                        22903L
                )
        );
        // Index 01 of u5ea6, tail du_u00f3. Its long, 10050, matches u5e7f index 00 while the URL
        // does not.
        assets.put(
                "study/character/zh/u5ea6/pronunciation_01_du_u00f3.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5ea6/pronunciation_01_du_u00f3.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/68c8d3b05001834818456698528/KVmgDdaHJZAA.m4a",
                        "5572d75f03cff3a22b09f23398a2b5af",
                        10050L
                )
        );
        // Single reading for u5ea7, tail zu_u00f2, long 10365.
        assets.put(
                "study/character/zh/u5ea7/pronunciation_00_zu_u00f2.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5ea7/pronunciation_00_zu_u00f2.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/2260f1655001834818455937522/ggWueXIrtUkA.m4a",
                        "af43e900c026d59966a27a9904dd3e05",
                        10365L
                )
        );
        // The URL, hex string and 10821 here are repeated unchanged under u5ef7 later. A change to
        // one entry must be made to both if the two paths are meant to keep the same audio.
        assets.put(
                "study/character/zh/u5ead/pronunciation_00_t_u00edng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5ead/pronunciation_00_t_u00edng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f7f56a65001834818456957322/V09NZNP24U0A.m4a",
                        "0d46490c55b60edcafa52e5260e21e2a",
                        10821L
                )
        );
        // Single reading for u5eb7, long 22591, one above u5e72 index 00's 22590.
        assets.put(
                "study/character/zh/u5eb7/pronunciation_00_k_u0101ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5eb7/pronunciation_00_k_u0101ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b34791c85001834818457574805/Uic9EfBsazIA.m4a",
                        "91b49591ed41fe71625ef150743bf90d",
                        22591L
                )
        );
        // Single reading for u5eb8. Its long, 22657, equals u5e76 index 00's on a different URL.
        assets.put(
                "study/character/zh/u5eb8/pronunciation_00_y_u014dng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5eb8/pronunciation_00_y_u014dng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/63d5a1095001834818456457843/zTepz2zwFUsA.m4a",
                        "1b431cb69360fd6a26076d590ac96f63",
                        22657L
                )
        );
        // Second use of the u5e18 literals. The key differs only in its directory segment, so both
        // entries coexist in the map.
        assets.put(
                "study/character/zh/u5ec9/pronunciation_00_li_u00e1n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5ec9/pronunciation_00_li_u00e1n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5ab505c45001834818456083465/BndRBOIgLmUA.m4a",
                        "de2048d7a39a2932fa5f3c2b61d1047e",
                        22499L
                )
        );
        // Single reading for u5eca, long 22501, two above the shared 22499 just before.
        assets.put(
                "study/character/zh/u5eca/pronunciation_00_l_u00e1ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5eca/pronunciation_00_l_u00e1ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f8fd7705001834818456964676/5GscPxA2ZjUA.m4a",
                        "ce69def390efbbcc94f4c1fd1f2e3b9f",
                        22501L
                )
        );
        // Single reading for u5ef6, long 10161.
        assets.put(
                "study/character/zh/u5ef6/pronunciation_00_y_u00e1n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5ef6/pronunciation_00_y_u00e1n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a",
                        "aeef489777022496b487e7af058a0547",
                        10161L
                )
        );
        // Second use of the u5ead literals. Two keys, two DrawVoiceAsset objects, equal arguments.
        assets.put(
                "study/character/zh/u5ef7/pronunciation_00_t_u00edng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5ef7/pronunciation_00_t_u00edng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6f7f56a65001834818456957322/V09NZNP24U0A.m4a",
                        "0d46490c55b60edcafa52e5260e21e2a",
                        10821L
                )
        );
        // Single reading for u5efa, tail ji_u00e0n, long 10177.
        assets.put(
                "study/character/zh/u5efa/pronunciation_00_ji_u00e0n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5efa/pronunciation_00_ji_u00e0n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a",
                        "86faa9651c6a6a3877e902b44e9eba4b",
                        10177L
                )
        );
        // Single reading for u5f00, long 10607.
        assets.put(
                "study/character/zh/u5f00/pronunciation_00_k_u0101i.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f00/pronunciation_00_k_u0101i.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6a79774c5001834818456705499/tGNxeiMU46YA.m4a",
                        "1108f838a1475de7e83d0acc0d684c86",
                        10607L
                )
        );
        // Single reading for u5f02, long 22622, one below u5f15's 22623.
        assets.put(
                "study/character/zh/u5f02/pronunciation_00_y_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f02/pronunciation_00_y_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ac0f83975001834818457240222/XQaAZVgr89kA.m4a",
                        "1d2ce62cb6cf67f80d3d9cfebb143e54",
                        22622L
                )
        );
        // Single reading for u5f03, long 10739.
        assets.put(
                "study/character/zh/u5f03/pronunciation_00_q_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f03/pronunciation_00_q_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ac48184b5001834818457274838/XHQ9aGhYgeQA.m4a",
                        "88301b35427d100290a266cb3b8c330e",
                        10739L
                )
        );
        // Index 00 of u5f04, long 9970; index 01 follows with 22602, so the two readings sit in
        // opposite bands.
        assets.put(
                "study/character/zh/u5f04/pronunciation_00_n_u00f2ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f04/pronunciation_00_n_u00f2ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a9f499085001834818457177932/1WAHMAbw8cYA.m4a",
                        "236fe3346d0fffad8447a9d65cac539f",
                        9970L
                )
        );
        // Index 01 of u5f04, tail l_u00f2ng.
        assets.put(
                "study/character/zh/u5f04/pronunciation_01_l_u00f2ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f04/pronunciation_01_l_u00f2ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/6d292f4b5001834818456855960/0VirTSte2YEA.m4a",
                        "61a8106b76aced22f8e7373b4cc7d649",
                        22602L
                )
        );
        // Second use of the u5e02 literals, long 22726. The tail sh_u00ec matches u5e02's tail
        // too, so only the directory segment tells the two keys apart.
        assets.put(
                "study/character/zh/u5f0f/pronunciation_00_sh_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f0f/pronunciation_00_sh_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a",
                        "ddb3f9cf554148122a4b377700290bce",
                        22726L
                )
        );
        // Single reading for u5f13, long 9598.
        assets.put(
                "study/character/zh/u5f13/pronunciation_00_g_u014dng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f13/pronunciation_00_g_u014dng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/2281dc655001834818455951625/oupGwRfadzoA.m4a",
                        "7715f1df3211959e8ee9dbe0271cd803",
                        9598L
                )
        );
        // Single reading for u5f15, long 22623.
        assets.put(
                "study/character/zh/u5f15/pronunciation_00_y_u01d0n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f15/pronunciation_00_y_u01d0n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/16c9ba405001834818455448133/LVaJcHH6eCwA.m4a",
                        "f3c8e23260e3f0dd558e817d81408313",
                        22623L
                )
        );
        // Second use of the u5e45 literals, long 10940. The tail f_u00fa also matches, so again
        // only the directory segment differs.
        assets.put(
                "study/character/zh/u5f17/pronunciation_00_f_u00fa.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f17/pronunciation_00_f_u00fa.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a744cffa5001834818457027060/tP6A90qJEpIA.m4a",
                        "f232e5e0f170fd1d144b59b2b1d05c62",
                        10940L
                )
        );
        // First of three u5f1f readings. It reuses the u5e1d literals and the same tail d_u00ec.
        assets.put(
                "study/character/zh/u5f1f/pronunciation_00_d_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f1f/pronunciation_00_d_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/16c8b3055001834818455446572/mGv7P320AxAA.m4a",
                        "ffdaea870cfc14aa63df1a8db6c0f4ed",
                        10144L
                )
        );
        // Index 01 of u5f1f, tail t_u00ec, long 10923, with a URL of its own.
        assets.put(
                "study/character/zh/u5f1f/pronunciation_01_t_u00ec.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f1f/pronunciation_01_t_u00ec.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b3370d855001834818457567413/jiHjL2rfXoQA.m4a",
                        "7ce916f0d2ddaa70f90b4e54d40e89f4",
                        10923L
                )
        );
        // Index 02 closes u5f1f with long 22718, the only one of its three readings in the upper
        // band.
        assets.put(
                "study/character/zh/u5f1f/pronunciation_02_tu_u00ed.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f1f/pronunciation_02_tu_u00ed.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a653c9415001834818511444694/AkHAahgTF8gA.m4a",
                        "c3de7297c6e973eca3889a20fcef0bcb",
                        22718L
                )
        );
        // Single reading for u5f20, long 9643.
        assets.put(
                "study/character/zh/u5f20/pronunciation_00_zh_u0101ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f20/pronunciation_00_zh_u0101ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b2c6b1665001834818457500778/eUr2YehlAqgA.m4a",
                        "74d06fab401be290d549bfd127fcb439",
                        9643L
                )
        );
        // Index 00 of u5f25, long 9292.
        assets.put(
                "study/character/zh/u5f25/pronunciation_00_m_u00ed.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f25/pronunciation_00_m_u00ed.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b9cb15ab5001834818457809618/0uL5TAP97MkA.m4a",
                        "dcf4e1e5fc2d47ddbb2d4cd7ec8a07f1",
                        9292L
                )
        );
        // Index 01 of u5f25, long 9228. Both readings of this directory are below 9300.
        assets.put(
                "study/character/zh/u5f25/pronunciation_01_m_u01d0.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f25/pronunciation_01_m_u01d0.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a9bd32845001834818457145834/99UhTqQgd4QA.m4a",
                        "198360d6dfcd903927b02d474b09de3e",
                        9228L
                )
        );
        // Single reading for u5f26, tail xi_u00e1n, long 10913.
        assets.put(
                "study/character/zh/u5f26/pronunciation_00_xi_u00e1n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f26/pronunciation_00_xi_u00e1n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5ca047ff5001834818456128046/kmHwh3gyjukA.m4a",
                        "3908728a495f22eca6ed1d21865dc13c",
                        10913L
                )
        );
        // Single reading for u5f29, long 9859.
        assets.put(
                "study/character/zh/u5f29/pronunciation_00_n_u01d4.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f29/pronunciation_00_n_u01d4.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/5234bf4c5001834818510122411/3aSzKANVYDoA.m4a",
                        "fce043105d3ddad0c22d914316d6db77",
                        9859L
                )
        );
        // Single reading for u5f2f, long 10014.
        assets.put(
                "study/character/zh/u5f2f/pronunciation_00_w_u0101n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f2f/pronunciation_00_w_u0101n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/ac01461d5001834818457237330/evnX7xcDSZgA.m4a",
                        "cc49babef03558795be269169dc2cefc",
                        10014L
                )
        );
        // Single reading for u5f31, tail ru_u00f2, long 10396.
        assets.put(
                "study/character/zh/u5f31/pronunciation_00_ru_u00f2.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f31/pronunciation_00_ru_u00f2.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a653d1015001834818511444838/YLDpuZtT2JoA.m4a",
                        "e408cef0492afb749d41f59c4fa0d913",
                        10396L
                )
        );
        // Index 00 of u5f39, long 9936, lower band.
        assets.put(
                "study/character/zh/u5f39/pronunciation_00_d_u00e0n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f39/pronunciation_00_d_u00e0n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/60a2f2f95001834818510787011/sAgXS5XnnlwA.m4a",
                        "e8df934f7e29a0d781b3ef6422ce6d06",
                        9936L
                )
        );
        // Index 01 of u5f39, long 22812, upper band.
        assets.put(
                "study/character/zh/u5f39/pronunciation_01_t_u00e1n.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f39/pronunciation_01_t_u00e1n.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a6445d825001834818511439286/meapWTcWWr8A.m4a",
                        "e6f9a3667e5fc9446b2a391771001118",
                        22812L
                )
        );
        // First of three u5f3a readings, tail qi_u00e1ng, long 10230.
        assets.put(
                "study/character/zh/u5f3a/pronunciation_00_qi_u00e1ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f3a/pronunciation_00_qi_u00e1ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/1fe3cdc15001834818455810816/naPTT7Ajkx4A.m4a",
                        "02eaa910a7612ded9fd644e3cdd30427",
                        10230L
                )
        );
        // Index 01 of u5f3a, tail qi_u01ceng, long 10473.
        assets.put(
                "study/character/zh/u5f3a/pronunciation_01_qi_u01ceng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f3a/pronunciation_01_qi_u01ceng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0bcde4b35001834817988736376/UsrIlAw2WasA.m4a",
                        "343f40a1bc8e02c03f858370305304b9",
                        10473L
                )
        );
        // Index 02 of u5f3a, tail ji_u00e0ng, long 9819. All three readings here are in the lower
        // band.
        assets.put(
                "study/character/zh/u5f3a/pronunciation_02_ji_u00e0ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f3a/pronunciation_02_ji_u00e0ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/68c8540f5001834818456697825/xJ9A7v2zFMUA.m4a",
                        "a6feb02ddc9cba7e9e5dfe4c7f36b88c",
                        9819L
                )
        );
        // Single reading for u5f52, long 10097.
        assets.put(
                "study/character/zh/u5f52/pronunciation_00_gu_u012b.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f52/pronunciation_00_gu_u012b.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/b9cb16b35001834818457809698/GV0zXpMVSoYA.m4a",
                        "1497e117e99ff217b68f7e53010f7c7b",
                        10097L
                )
        );
        // Index 00 of u5f53, long 22649.
        assets.put(
                "study/character/zh/u5f53/pronunciation_00_d_u0101ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f53/pronunciation_00_d_u0101ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a22d513c5001834818022803477/ihPodpoXbHIA.m4a",
                        "204257b8788d91fa021133dbff05b060",
                        22649L
                )
        );
        // Index 01 of u5f53, long 22755. Both readings here sit in the upper band.
        assets.put(
                "study/character/zh/u5f53/pronunciation_01_d_u00e0ng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f53/pronunciation_01_d_u00e0ng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/a754d4605001834818457033735/Ut2grRB9ZIIA.m4a",
                        "533fa9cffd577c54b3ee327e8dbe11fd",
                        22755L
                )
        );
        // Single reading for u5f55, long 9659.
        assets.put(
                "study/character/zh/u5f55/pronunciation_00_l_u00f9.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f55/pronunciation_00_l_u00f9.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/09c088eb5001834817988675150/lI3vNe9QcqcA.m4a",
                        "5d83cd4ce05b8e61036e8f8f075cb3ed",
                        9659L
                )
        );
        // Last put, for u5f62. After it the method returns, having added or overwritten 100 keys
        // across 80 directories, 15 of which hold more than one reading.
        assets.put(
                "study/character/zh/u5f62/pronunciation_00_x_u00edng.m4a",
                new DrawVoiceAsset(
                        "study/character/zh/u5f62/pronunciation_00_x_u00edng.m4a",
                        "https://YOUR_APP_ID.vod-qcloud.com/6d06e887vodcqYOUR_APP_ID/0d83e23f5001834818455052078/YrvhaEF4IgwA.m4a",
                        "ae585a1947ca43d954faab316fb3d089",
                        10862L
                )
        );
    }
}
