/*
 * Fills a map supplied by the caller with one hundred fixed audio entries. Each key is a relative
 * path under study/character/zh, and each value is a DrawVoiceAsset built from four literals in a
 * fixed order: the key path again, an https URL ending in .m4a, a 32-character lowercase
 * hexadecimal string, and a long. The class keeps no state, so every effect lands in the map
 * argument, and the caller's map decides ordering, thread safety and lifetime. Entries are sorted
 * by directory segment and then by the two-digit index in the file name. Six pairs of different
 * keys carry identical URL, hex string and long values.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;

import java.util.Map;

/**
 * Static holder for one block of pronunciation audio entries. It is final and has only a private
 * constructor, so it is never instantiated or subclassed, and all use goes through registerAudio.
 * It is package-private, so only code in com.renriren.draw.voice can call it.
 */
final class PronunciationAudioRegistry {

    /**
     * If no constructor were written, Java would add an implicit package-private no-argument
     * constructor. Declaring this empty private one removes that default, so no code outside this
     * class can create an instance, even in the same package. The class has no fields, so the body
     * has nothing to set.
     */
    private PronunciationAudioRegistry() {
    }

    /**
     * Each entry is written with its own Map.put call, and nothing is returned. A null map throws
     * NullPointerException at the first put, before anything is written. A map that rejects
     * writes, such as one from Map.of or Collections.unmodifiableMap, throws
     * UnsupportedOperationException at that same first put. If put throws partway through, the
     * entries already written stay in the map, since nothing is rolled back. A key already present
     * has its value replaced, and the old value returned by put is dropped. No locking is done, so
     * a map read by other threads needs its own thread safety, or this call must finish before
     * those reads.
     */
    static void registerAudio(Map<String, DrawVoiceAsset> registry) {
        // The map key and the first DrawVoiceAsset argument are the same literal, written twice.
        // When a path is renamed, both copies need the change, or the key used for lookup and the
        // path stored in the asset will disagree.
        registry.put("study/character/zh/u7f55/pronunciation_00_h_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f55/pronunciation_00_h_u01cen.m4a",
                "https://voice-media.example/voice-assets/22836cc25001834818455954160/tFRA3JdZqQMA.m4a",
                "55d07cccfae4be4a7a2e1ba4558e3226",
                10327L));
        // The file name puts a two-digit index straight after "pronunciation_". A directory with
        // only one entry, like this one, uses just 00, and the index has no link to the URL or the
        // other values.
        registry.put("study/character/zh/u7f57/pronunciation_00_lu_u00f3.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f57/pronunciation_00_lu_u00f3.m4a",
                "https://voice-media.example/voice-assets/a9f3eae65001834818457176157/26QOqb9AbP0A.m4a",
                "fe93c1d696eb4a97329493570eb9f97f",
                9665L));
        // The key does not depend on the URL. Changing only the URL, hex string or long leaves the
        // map's key set as it was, and only the value stored under this key changes.
        registry.put("study/character/zh/u7f5a/pronunciation_00_f_u00e1.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f5a/pronunciation_00_f_u00e1.m4a",
                "https://voice-media.example/voice-assets/1723206a5001834818455496248/qSGoEO5pN70A.m4a",
                "3b5ab78a9d2c29cd5202566a9b0a89e3",
                22627L));
        // This directory has three entries, indexed 00, 01 and 02. Each index is a separate key
        // with its own URL, hex string and long. None of the three puts overwrites another, so all
        // three stay in the map.
        registry.put("study/character/zh/u7f62/pronunciation_00_b_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f62/pronunciation_00_b_u00e0.m4a",
                "https://voice-media.example/voice-assets/665fed845001834818456585530/5Wu3CD5ami4A.m4a",
                "0ea97746c8a70309a44b1c9d00a5e4c5",
                22847L));
        // At 9088 this entry has the smallest long in the block; the largest is 22957 for the
        // u8001 entry. Unlike most names here, its suffix after the index has no "_u" escape
        // segment. Keys are matched as exact strings, so this spelling is the one that finds the
        // entry.
        registry.put("study/character/zh/u7f62/pronunciation_01_ba.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f62/pronunciation_01_ba.m4a",
                "https://voice-media.example/voice-assets/728683c45001834818524147783/p5ZJi5VkwdEA.m4a",
                "fe2face697d70fcf3b3f829db04d6d4c",
                9088L));
        // Index 02 is the last for this directory. A fourth reading for the same directory would
        // follow the pattern as index 03, placed after this entry to keep the sorted order.
        registry.put("study/character/zh/u7f62/pronunciation_02_p_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f62/pronunciation_02_p_u00ed.m4a",
                "https://voice-media.example/voice-assets/f670b70d5001834818458108969/CW09IDKPnfoA.m4a",
                "6f92c37193ef918ea018a83500ffddfa",
                10959L));
        // The index goes back to 00 with each new directory segment, as here straight after the
        // three u7f62 entries. Indices count within one directory only, not across the block.
        registry.put("study/character/zh/u7f69/pronunciation_00_zh_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f69/pronunciation_00_zh_u00e0o.m4a",
                "https://voice-media.example/voice-assets/22838f2d5001834818455954990/QeHtA4YdEbMA.m4a",
                "a805edc7b882e2e829913370085c3a89",
                22689L));
        registry.put("study/character/zh/u7f6a/pronunciation_00_zu_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f6a/pronunciation_00_zu_u00ec.m4a",
                "https://voice-media.example/voice-assets/63e4ffe45001834818456462941/pVARDk045c4A.m4a",
                "5328171d74eca1a099829389ab53b61a",
                22656L));
        registry.put("study/character/zh/u7f6e/pronunciation_00_zh_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f6e/pronunciation_00_zh_u00ec.m4a",
                "https://voice-media.example/voice-assets/d34476825001834818454861065/6ogc1NP8ZrEA.m4a",
                "af1a02d5af53221133527f231dc6e943",
                10502L));
        // Index 00 for this directory has values of its own. The index-01 entry below shares all
        // three of its values with a different directory.
        registry.put("study/character/zh/u7f8a/pronunciation_00_y_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f8a/pronunciation_00_y_u00e1ng.m4a",
                "https://voice-media.example/voice-assets/ac46ea855001834818457272357/9rTdvdA8ibwA.m4a",
                "344dcea7dc7720da44bd72400e0e30c3",
                9686L));
        // The URL, hex string and long match the u7fd4 index-00 entry exactly, so both keys point
        // at the same remote file. Changing that asset means editing both entries, or the two keys
        // will start to differ.
        registry.put("study/character/zh/u7f8a/pronunciation_01_xi_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f8a/pronunciation_01_xi_u00e1ng.m4a",
                "https://voice-media.example/voice-assets/09bf8e7c5001834817988673898/oeDajHZATHsA.m4a",
                "ae246744bb2934ca43a2938606be3a4d",
                10488L));
        registry.put("study/character/zh/u7f8e/pronunciation_00_m_u011bi.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f8e/pronunciation_00_m_u011bi.m4a",
                "https://voice-media.example/voice-assets/63e565c05001834818456463027/DiC7AxyoQw4A.m4a",
                "bdfb0ef213f54bd3d0530f8e5b40c725",
                9455L));
        // This entry has the same URL, hex string and long as the u7fce entry further down, and
        // the same file-name suffix after the index. The two keys stay separate map entries whose
        // values are equal field for field but are distinct objects.
        registry.put("study/character/zh/u7f9a/pronunciation_00_l_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f9a/pronunciation_00_l_u00edng.m4a",
                "https://voice-media.example/voice-assets/5ef471a55001834818456226665/iKgDX1atsMYA.m4a",
                "ded9eb46bb653bc76ab41e7d244517cf",
                9568L));
        registry.put("study/character/zh/u7f9e/pronunciation_00_xi_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u7f9e/pronunciation_00_xi_u016b.m4a",
                "https://voice-media.example/voice-assets/595bbd1e5001834818510448625/rjAMJCA2kpoA.m4a",
                "272d380f84fd161c5faf7107ba84f08a",
                11112L));
        registry.put("study/character/zh/u7fa1/pronunciation_00_xi_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fa1/pronunciation_00_xi_u00e0n.m4a",
                "https://voice-media.example/voice-assets/b1179eae5001834818457496385/knaRK0lYBXkA.m4a",
                "97540d356d7eada86d0f24f482ab9ca6",
                10994L));
        registry.put("study/character/zh/u7fa4/pronunciation_00_q_u00fan.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fa4/pronunciation_00_q_u00fan.m4a",
                "https://voice-media.example/voice-assets/0bcf05b85001834817988738559/7SptQU4pq7sA.m4a",
                "1835e9d6cac2423b96551f811ba6d72f",
                10397L));
        registry.put("study/character/zh/u7fbd/pronunciation_00_y_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fbd/pronunciation_00_y_u01d4.m4a",
                "https://voice-media.example/voice-assets/227054435001834818455942704/kkEBY6ka7TMA.m4a",
                "cea61b2d0ae90a7cdd6ab13371ba160b",
                22636L));
        registry.put("study/character/zh/u7fc1/pronunciation_00_w_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fc1/pronunciation_00_w_u0113ng.m4a",
                "https://voice-media.example/voice-assets/9d5c5a025001834818511099527/tjv4uoyA588A.m4a",
                "ed796a2be3b060708afcd518b489b317",
                9494L));
        // Keys and URLs have no shared naming scheme. The URL has a voice-assets directory and a
        // short file name unrelated to the key path, so a URL cannot be worked out from a key or
        // the reverse.
        registry.put("study/character/zh/u7fc5/pronunciation_00_ch_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fc5/pronunciation_00_ch_u00ec.m4a",
                "https://voice-media.example/voice-assets/0bcf01545001834817988738447/mDbRK9mV7AUA.m4a",
                "479baf5eb841d42742128b3dc5dc4670",
                22749L));
        // This repeats the values of the u7f9a entry above under a different directory segment.
        // Each put builds its own DrawVoiceAsset, so the two map values are separate instances
        // with equal arguments.
        registry.put("study/character/zh/u7fce/pronunciation_00_l_u00edng.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fce/pronunciation_00_l_u00edng.m4a",
                "https://voice-media.example/voice-assets/5ef471a55001834818456226665/iKgDX1atsMYA.m4a",
                "ded9eb46bb653bc76ab41e7d244517cf",
                9568L));
        // This matches the u7f8a entry in URL, hex string and long, and its file name ends in the
        // same suffix. Only the index differs: 00 here, 01 there.
        registry.put("study/character/zh/u7fd4/pronunciation_00_xi_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fd4/pronunciation_00_xi_u00e1ng.m4a",
                "https://voice-media.example/voice-assets/09bf8e7c5001834817988673898/oeDajHZATHsA.m4a",
                "ae246744bb2934ca43a2938606be3a4d",
                10488L));
        // This directory has two entries, 00 and 01, and unlike the shared pairs elsewhere, their
        // URLs, hex strings and longs all differ.
        registry.put("study/character/zh/u7fd8/pronunciation_00_qi_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fd8/pronunciation_00_qi_u00e1o.m4a",
                "https://voice-media.example/voice-assets/1724c1ad5001834818455499176/aQr3SuxpyhwA.m4a",
                "d45c9120f016f7eb2b8294eea202e177",
                22623L));
        registry.put("study/character/zh/u7fd8/pronunciation_01_qi_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fd8/pronunciation_01_qi_u00e0o.m4a",
                "https://voice-media.example/voice-assets/5f03bed75001834818456231313/hdbTd4A5q6cA.m4a",
                "bbee4790b0802446cad0fdc2c903922a",
                22658L));
        // This has the same three values as the u8106 entry near the end of the method. Both are
        // index 00 with the same suffix, so one remote file serves two keys.
        registry.put("study/character/zh/u7fe0/pronunciation_00_cu_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fe0/pronunciation_00_cu_u00ec.m4a",
                "https://voice-media.example/voice-assets/fb6244205001834818458346610/0G6bwkyhd5gA.m4a",
                "6075a6f494684928ae68959bda312924",
                10521L));
        registry.put("study/character/zh/u7fe9/pronunciation_00_pi_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u7fe9/pronunciation_00_pi_u0101n.m4a",
                "https://voice-media.example/voice-assets/d37f40725001834818454899736/AJgfuRbpDnAA.m4a",
                "11614d07d5a0b56d3ef01e4506adca28",
                10622L));
        registry.put("study/character/zh/u7ffb/pronunciation_00_f_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u7ffb/pronunciation_00_f_u0101n.m4a",
                "https://voice-media.example/voice-assets/63d6256e5001834818456458685/cRzvqphcClMA.m4a",
                "b3e28dc84d3f1f1f366557f496480496",
                10206L));
        registry.put("study/character/zh/u7ffc/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u7ffc/pronunciation_00_y_u00ec.m4a",
                "https://voice-media.example/voice-assets/ac0f83975001834818457240222/XQaAZVgr89kA.m4a",
                "1d2ce62cb6cf67f80d3d9cfebb143e54",
                22622L));
        // The sorted directory order runs on from u7ffc into u8000. No put depends on an earlier
        // one, because every key is distinct, so reordering would change only the iteration order
        // of an insertion-ordered map such as LinkedHashMap.
        registry.put("study/character/zh/u8000/pronunciation_00_y_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u8000/pronunciation_00_y_u00e0o.m4a",
                "https://voice-media.example/voice-assets/0d7421c55001834818455046990/9kEptpo0RUwA.m4a",
                "c0ea39f7cbd050571b0a92b143b833fb",
                10456L));
        // At 22957 this has the largest long in the block. Across all hundred entries the longs
        // fall into two bands, one from 9088 to 11112 and one from 22458 to 22957.
        registry.put("study/character/zh/u8001/pronunciation_00_l_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u8001/pronunciation_00_l_u01ceo.m4a",
                "https://voice-media.example/voice-assets/09bf81775001834817988673578/Kic5wk2KpQ0A.m4a",
                "c98e096951ce9c8b3fba4cfeb52ce62b",
                22957L));
        registry.put("study/character/zh/u8003/pronunciation_00_k_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u8003/pronunciation_00_k_u01ceo.m4a",
                "https://voice-media.example/voice-assets/f450a4fc5001834818458036313/dbVPfh3dFacA.m4a",
                "50f82af0c311071b7ae1888813de5fa9",
                9937L));
        registry.put("study/character/zh/u8005/pronunciation_00_zh_u011b.m4a", new DrawVoiceAsset(
                "study/character/zh/u8005/pronunciation_00_zh_u011b.m4a",
                "https://voice-media.example/voice-assets/226f37c75001834818455940647/H9TNIk1iBZ4A.m4a",
                "e93afd035685356eb0673914f92cb1b3",
                9877L));
        // The suffix starts directly with an escape, so the name has two underscores in a row
        // after the index. Trimming either underscore gives a different key that this map does not
        // contain.
        registry.put("study/character/zh/u800c/pronunciation_00__u00e9r.m4a", new DrawVoiceAsset(
                "study/character/zh/u800c/pronunciation_00__u00e9r.m4a",
                "https://voice-media.example/voice-assets/665d1a425001834818456580029/u8MaEMtuuREA.m4a",
                "03c3081f9c5a55030db54afb816f5112",
                9699L));
        registry.put("study/character/zh/u800d/pronunciation_00_shu_u01ce.m4a", new DrawVoiceAsset(
                "study/character/zh/u800d/pronunciation_00_shu_u01ce.m4a",
                "https://voice-media.example/voice-assets/6d2b54325001834818456859675/awWvXbQtgZwA.m4a",
                "c405e412b55739bfcec1b43e5fed3332",
                10985L));
        // The URL, hex string and long match the u80fd index-01 entry. Here the entry is index 00
        // and there it is index 01, so a shared remote file does not imply a shared index.
        registry.put("study/character/zh/u8010/pronunciation_00_n_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8010/pronunciation_00_n_u00e0i.m4a",
                "https://voice-media.example/voice-assets/a753aa5c5001834818457031319/eGy8gpYNAHoA.m4a",
                "c9749ab4c0338c7e4a7cc70e58118e5e",
                10029L));
        registry.put("study/character/zh/u8015/pronunciation_00_g_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8015/pronunciation_00_g_u0113ng.m4a",
                "https://voice-media.example/voice-assets/b2c8d11a5001834818457504312/dhwo0VzG11UA.m4a",
                "d445105d2493b699a7f138cf0251bc64",
                10244L));
        registry.put("study/character/zh/u8018/pronunciation_00_y_u00fan.m4a", new DrawVoiceAsset(
                "study/character/zh/u8018/pronunciation_00_y_u00fan.m4a",
                "https://voice-media.example/voice-assets/665ee5c65001834818456583930/5CJo8hB1PZcA.m4a",
                "e278aa44c2631cbfa57de78427cba28c",
                9565L));
        // This is another name with a doubled underscore after the index, like the u800c entry
        // above. It has a long of 22861, which is in the upper band.
        registry.put("study/character/zh/u8033/pronunciation_00__u011br.m4a", new DrawVoiceAsset(
                "study/character/zh/u8033/pronunciation_00__u011br.m4a",
                "https://voice-media.example/voice-assets/b3370e905001834818457567496/12T5IaATOdQA.m4a",
                "42b654cbc0dc4c0f735a9276559aeeea",
                22861L));
        registry.put("study/character/zh/u8036/pronunciation_00_y_u00e9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8036/pronunciation_00_y_u00e9.m4a",
                "https://voice-media.example/voice-assets/ac4672c05001834818457271803/FrU8y5SzsI8A.m4a",
                "1f4780500825b8e7593c91e4642f8078",
                9666L));
        // This is the second of two entries for the u8036 directory. Its values differ from index
        // 00's: 10181 against 9666 for the long, and a separate URL and hex string.
        registry.put("study/character/zh/u8036/pronunciation_01_y_u0113.m4a", new DrawVoiceAsset(
                "study/character/zh/u8036/pronunciation_01_y_u0113.m4a",
                "https://voice-media.example/voice-assets/0bcf01b95001834817988738479/81YFaA6ImrgA.m4a",
                "6d7fa018a92b7fbea3b04e9274a06dd6",
                10181L));
        registry.put("study/character/zh/u8037/pronunciation_00_d_u0101.m4a", new DrawVoiceAsset(
                "study/character/zh/u8037/pronunciation_00_d_u0101.m4a",
                "https://voice-media.example/voice-assets/63d4842b5001834818456455757/HwEoRD9aOngA.m4a",
                "0249967a98960b52c9ef0c4b4874aa5a",
                22686L));
        registry.put("study/character/zh/u8038/pronunciation_00_s_u01d2ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u8038/pronunciation_00_s_u01d2ng.m4a",
                "https://voice-media.example/voice-assets/aa035aa55001834818457181646/XCAqrQ6GpYUA.m4a",
                "d8d527f18a2cbd492b90305c28bcb2cc",
                10907L));
        registry.put("study/character/zh/u803b/pronunciation_00_ch_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u803b/pronunciation_00_ch_u01d0.m4a",
                "https://voice-media.example/voice-assets/5ab4fc7c5001834818456083205/uTdVBe5CoRgA.m4a",
                "d3a9323a037f4eae36a9375ec110db74",
                10850L));
        registry.put("study/character/zh/u803d/pronunciation_00_d_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u803d/pronunciation_00_d_u0101n.m4a",
                "https://voice-media.example/voice-assets/6f7fe38a5001834818456958361/AjxBJ7Eg6d4A.m4a",
                "575e958eedcccb355055ed88297b3b25",
                9910L));
        registry.put("study/character/zh/u804a/pronunciation_00_li_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u804a/pronunciation_00_li_u00e1o.m4a",
                "https://voice-media.example/voice-assets/aec40da65001834818457399024/pNdS79FxE6MA.m4a",
                "5c0dfb57966aca71ab427cc8761b27cf",
                9631L));
        // This entry has the same URL, hex string and long as the u80e7 entry. If that remote file
        // is replaced, both keys need the new values, since nothing here links the two entries
        // apart from the repeated literals.
        registry.put("study/character/zh/u804b/pronunciation_00_l_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u804b/pronunciation_00_l_u00f3ng.m4a",
                "https://voice-media.example/voice-assets/22ba5fd05001834818455985818/PcfE4V55MmoA.m4a",
                "19525380ac31b19d9cfbb89e2427bb21",
                9491L));
        registry.put("study/character/zh/u804c/pronunciation_00_zh_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u804c/pronunciation_00_zh_u00ed.m4a",
                "https://voice-media.example/voice-assets/60a27bbe5001834818510786503/FbDgnvXxHMkA.m4a",
                "ac29230a2155215394152b22da3dc338",
                10021L));
        registry.put("study/character/zh/u8052/pronunciation_00_gu_u014d.m4a", new DrawVoiceAsset(
                "study/character/zh/u8052/pronunciation_00_gu_u014d.m4a",
                "https://voice-media.example/voice-assets/fb6248845001834818458346722/T6MFAcpsVxwA.m4a",
                "60e00d81602b81395421f65cdbcbb428",
                10202L));
        registry.put("study/character/zh/u8054/pronunciation_00_li_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u8054/pronunciation_00_li_u00e1n.m4a",
                "https://voice-media.example/voice-assets/5ab505c45001834818456083465/BndRBOIgLmUA.m4a",
                "de2048d7a39a2932fa5f3c2b61d1047e",
                22499L));
        registry.put("study/character/zh/u805a/pronunciation_00_j_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u805a/pronunciation_00_j_u00f9.m4a",
                "https://voice-media.example/voice-assets/ac11476d5001834818457243997/zBA8922RD50A.m4a",
                "4bb3c51c47e87b580058ee4edf115f07",
                10097L));
        registry.put("study/character/zh/u806a/pronunciation_00_c_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u806a/pronunciation_00_c_u014dng.m4a",
                "https://voice-media.example/voice-assets/1fe56edf5001834818455813730/7NFwRTiYUmYA.m4a",
                "9194d01afbf0c75d47f3a59ce282a5a1",
                10071L));
        registry.put("study/character/zh/u8083/pronunciation_00_s_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u8083/pronunciation_00_s_u00f9.m4a",
                "https://voice-media.example/voice-assets/5caf2f785001834818456132620/yEJygjz2aPUA.m4a",
                "e75d8589a05e230ed6798ecda2661d33",
                22603L));
        registry.put("study/character/zh/u8086/pronunciation_00_s_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8086/pronunciation_00_s_u00ec.m4a",
                "https://voice-media.example/voice-assets/6f8fdbf55001834818456964798/l7G60Rty9goA.m4a",
                "7a4cf9a701ecb5b798f46591c48d0e35",
                22458L));
        registry.put("study/character/zh/u8089/pronunciation_00_r_u00f2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u8089/pronunciation_00_r_u00f2u.m4a",
                "https://voice-media.example/voice-assets/22bacaab5001834818455986056/Mv2iitxA7OgA.m4a",
                "ed8abccceb4c6606321e2e0aa1cb2ace",
                22618L));
        registry.put("study/character/zh/u808b/pronunciation_00_l_u00e8i.m4a", new DrawVoiceAsset(
                "study/character/zh/u808b/pronunciation_00_l_u00e8i.m4a",
                "https://voice-media.example/voice-assets/a9f48c6a5001834818457177646/nUJhxnE5afUA.m4a",
                "e91d265b2ebe62f6db600e6eef5239bc",
                10175L));
        // The u808b directory has two entries, 00 and 01, with longs of 10175 and 9881. Both fall
        // in the lower band, unlike some other two-entry directories whose members are split
        // across bands.
        registry.put("study/character/zh/u808b/pronunciation_01_l_u0113.m4a", new DrawVoiceAsset(
                "study/character/zh/u808b/pronunciation_01_l_u0113.m4a",
                "https://voice-media.example/voice-assets/6605f7ab5001834818456536397/DbLnbsLB4FcA.m4a",
                "8ed77d67904a7edcfaaf324f7f67072d",
                9881L));
        registry.put("study/character/zh/u808c/pronunciation_00_j_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u808c/pronunciation_00_j_u012b.m4a",
                "https://voice-media.example/voice-assets/226f33c65001834818455940565/iUXn9MUWzC0A.m4a",
                "26177585a584953d35aff121e1389c12",
                10051L));
        registry.put("study/character/zh/u8098/pronunciation_00_zh_u01d2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u8098/pronunciation_00_zh_u01d2u.m4a",
                "https://voice-media.example/voice-assets/b33789425001834818457568040/qv2vii0vXS4A.m4a",
                "1154055175c68e750946db772139a3ee",
                10086L));
        registry.put("study/character/zh/u809a/pronunciation_00_d_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u809a/pronunciation_00_d_u00f9.m4a",
                "https://voice-media.example/voice-assets/6f8da1ae5001834818456960579/zvDdHZWlLAsA.m4a",
                "30b36e4abb0f9f67096c40d5e36c8a7b",
                22903L));
        // Index 01 of u809a has a long of 10275, while index 00 above has 22903. Entries in one
        // directory are not required to share a band.
        registry.put("study/character/zh/u809a/pronunciation_01_d_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u809a/pronunciation_01_d_u01d4.m4a",
                "https://voice-media.example/voice-assets/09bf7d705001834817988673490/DsWizrdK3IYA.m4a",
                "65bd612f8822bc97c3b20b1bc1bea986",
                10275L));
        registry.put("study/character/zh/u809d/pronunciation_00_g_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u809d/pronunciation_00_g_u0101n.m4a",
                "https://voice-media.example/voice-assets/22738dea5001834818455948336/SNJDiV1nmbsA.m4a",
                "505aa568d7d8e0d428dcf858956b0587",
                22590L));
        registry.put("study/character/zh/u80a0/pronunciation_00_ch_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80a0/pronunciation_00_ch_u00e1ng.m4a",
                "https://voice-media.example/voice-assets/66500eaf5001834818456579709/6vatKc2de2QA.m4a",
                "6660dec57a3372a60f99c4bfaf6d5a5b",
                10120L));
        registry.put("study/character/zh/u80a1/pronunciation_00_g_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u80a1/pronunciation_00_g_u01d4.m4a",
                "https://voice-media.example/voice-assets/a75437be5001834818457032392/VK0ZwJQNBnEA.m4a",
                "5a13c509c98685acb128525b157360ba",
                10297L));
        // This has the same URL, hex string and long as the u8102 entry further down, and both
        // names use the same suffix after index 00.
        registry.put("study/character/zh/u80a2/pronunciation_00_zh_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u80a2/pronunciation_00_zh_u012b.m4a",
                "https://voice-media.example/voice-assets/22bb63275001834818455987303/21juNBeXzfoA.m4a",
                "5624640f2fdf56587e1e557394f43347",
                22791L));
        registry.put("study/character/zh/u80a4/pronunciation_00_f_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u80a4/pronunciation_00_f_u016b.m4a",
                "https://voice-media.example/voice-assets/65f3f7c85001834818456526926/JVeBA5OzbRIA.m4a",
                "2074ecfa94af3108a249326fa3093ad1",
                11044L));
        registry.put("study/character/zh/u80a5/pronunciation_00_f_u00e9i.m4a", new DrawVoiceAsset(
                "study/character/zh/u80a5/pronunciation_00_f_u00e9i.m4a",
                "https://voice-media.example/voice-assets/65f477e75001834818456527663/cCntN9PWV7IA.m4a",
                "d9f4c535789570bd3ed7c1a1bd85b630",
                10331L));
        registry.put("study/character/zh/u80a9/pronunciation_00_ji_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u80a9/pronunciation_00_ji_u0101n.m4a",
                "https://voice-media.example/voice-assets/6d38816a5001834818456860765/Oprdkab88jgA.m4a",
                "4fe42d3496cfb55cec0e38134e1c3304",
                10180L));
        registry.put("study/character/zh/u80aa/pronunciation_00_f_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80aa/pronunciation_00_f_u00e1ng.m4a",
                "https://voice-media.example/voice-assets/5cae12795001834818456130524/QU05OnxfknUA.m4a",
                "7f74b0ab468930e1983156debf1d6f40",
                22623L));
        // A third doubled-underscore name. Of the three, this and the u8033 entry have longs in
        // the upper band, while u800c has 9699.
        registry.put("study/character/zh/u80ae/pronunciation_00__u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80ae/pronunciation_00__u0101ng.m4a",
                "https://voice-media.example/voice-assets/a9f5256e5001834818457178937/BlgxHKomZCIA.m4a",
                "b95595a07e71db45416c012e8449f495",
                22652L));
        registry.put("study/character/zh/u80af/pronunciation_00_k_u011bn.m4a", new DrawVoiceAsset(
                "study/character/zh/u80af/pronunciation_00_k_u011bn.m4a",
                "https://voice-media.example/voice-assets/22bae3ed5001834818455986634/EHy1YRhF8pIA.m4a",
                "d23942fb7e45559c871d7582acca3052",
                22608L));
        registry.put("study/character/zh/u80b2/pronunciation_00_y_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u80b2/pronunciation_00_y_u00f9.m4a",
                "https://voice-media.example/voice-assets/2229799d5001834818455905006/gnP31GQIYuoA.m4a",
                "1c8f2c79315ea75dfa2186682179ce5c",
                9695L));
        registry.put("study/character/zh/u80bf/pronunciation_00_zh_u01d2ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80bf/pronunciation_00_zh_u01d2ng.m4a",
                "https://voice-media.example/voice-assets/a9bf5b415001834818457149611/t1Wh7ILZJ2MA.m4a",
                "7ac1ea1a5001e6f24734b2d71d5025e6",
                10273L));
        registry.put("study/character/zh/u80c0/pronunciation_00_zh_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80c0/pronunciation_00_zh_u00e0ng.m4a",
                "https://voice-media.example/voice-assets/1ba698255001834818455671752/ubt63MFQEIQA.m4a",
                "60c798dabd3177dec72fe9d93cb4b525",
                9704L));
        registry.put("study/character/zh/u80c3/pronunciation_00_w_u00e8i.m4a", new DrawVoiceAsset(
                "study/character/zh/u80c3/pronunciation_00_w_u00e8i.m4a",
                "https://voice-media.example/voice-assets/2282e8455001834818455953317/9O6C2DgQPa0A.m4a",
                "509490c7427986437b305b2e58d05e52",
                10181L));
        registry.put("study/character/zh/u80c6/pronunciation_00_d_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u80c6/pronunciation_00_d_u01cen.m4a",
                "https://voice-media.example/voice-assets/5f0461685001834818456232887/yw6VEirPvRwA.m4a",
                "a553c9088438b07a429f83a84914c514",
                22732L));
        registry.put("study/character/zh/u80cc/pronunciation_00_b_u00e8i.m4a", new DrawVoiceAsset(
                "study/character/zh/u80cc/pronunciation_00_b_u00e8i.m4a",
                "https://voice-media.example/voice-assets/68c73bd35001834818456695867/sqI060X7vxIA.m4a",
                "7d92c438442f1cd02a4085920ebbdcd8",
                10352L));
        // This is index 01 of u80cc, with a long of 22585 against 10352 for index 00. As with
        // other multi-entry directories, each index keeps its own URL and hex string.
        registry.put("study/character/zh/u80cc/pronunciation_01_b_u0113i.m4a", new DrawVoiceAsset(
                "study/character/zh/u80cc/pronunciation_01_b_u0113i.m4a",
                "https://voice-media.example/voice-assets/a642cdc55001834818511436796/5gxIU7HFduEA.m4a",
                "106187487c1affd3254f242c5121f3b5",
                22585L));
        registry.put("study/character/zh/u80ce/pronunciation_00_t_u0101i.m4a", new DrawVoiceAsset(
                "study/character/zh/u80ce/pronunciation_00_t_u0101i.m4a",
                "https://voice-media.example/voice-assets/f45143295001834818458037775/aXQ51bYr3j8A.m4a",
                "3c7867cff7b98a8c5b462f5c4eefbf8c",
                10495L));
        // The u80d6 directory has three entries, 00 to 02. Each has a different URL, and the longs
        // are 10300, 9744 and 10102.
        registry.put("study/character/zh/u80d6/pronunciation_00_p_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80d6/pronunciation_00_p_u00e0ng.m4a",
                "https://voice-media.example/voice-assets/f45263865001834818458039905/XUDiBUD2qaMA.m4a",
                "c089dc5bdd188a1e53deb082e83afb4c",
                10300L));
        registry.put("study/character/zh/u80d6/pronunciation_01_p_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u80d6/pronunciation_01_p_u00e1n.m4a",
                "https://voice-media.example/voice-assets/09bf8a375001834817988673794/QZTYYcR3afcA.m4a",
                "c54cc330745645973e5d2d51542fd7da",
                9744L));
        // Index 02 closes the u80d6 group. The next put moves on to a new directory segment, and
        // the index starts again at 00.
        registry.put("study/character/zh/u80d6/pronunciation_02_p_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u80d6/pronunciation_02_p_u00e0n.m4a",
                "https://voice-media.example/voice-assets/1ba7294e5001834818455672895/yfB9bw7qc98A.m4a",
                "0d04d9f4710140591efb1d8f25987436",
                10102L));
        registry.put("study/character/zh/u80da/pronunciation_00_p_u0113i.m4a", new DrawVoiceAsset(
                "study/character/zh/u80da/pronunciation_00_p_u0113i.m4a",
                "https://voice-media.example/voice-assets/af8310595001834818511822245/gUOjaJAeIxcA.m4a",
                "37785ae952268ce1105ad76fde31549a",
                10414L));
        registry.put("study/character/zh/u80dc/pronunciation_00_sh_u00e8ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80dc/pronunciation_00_sh_u00e8ng.m4a",
                "https://voice-media.example/voice-assets/ac46de255001834818457272087/8NrMzktVojkA.m4a",
                "0998cce16bd3f314a62ce07621b6fde2",
                22691L));
        registry.put("study/character/zh/u80de/pronunciation_00_b_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u80de/pronunciation_00_b_u0101o.m4a",
                "https://voice-media.example/voice-assets/d52f52615001834818454905524/45xtiAHKmcgA.m4a",
                "d680657656880b11728a4f587410e717",
                10094L));
        registry.put("study/character/zh/u80e1/pronunciation_00_h_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u80e1/pronunciation_00_h_u00fa.m4a",
                "https://voice-media.example/voice-assets/68c7bf935001834818456696659/TVvktB018rYA.m4a",
                "2644edc2f2a2d671c9f7e287a4d1aaa9",
                10983L));
        // These values repeat the u804b entry exactly, under a different directory segment.
        // Neither put overwrites the other because the keys differ.
        registry.put("study/character/zh/u80e7/pronunciation_00_l_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80e7/pronunciation_00_l_u00f3ng.m4a",
                "https://voice-media.example/voice-assets/22ba5fd05001834818455985818/PcfE4V55MmoA.m4a",
                "19525380ac31b19d9cfbb89e2427bb21",
                9491L));
        registry.put("study/character/zh/u80ef/pronunciation_00_ku_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u80ef/pronunciation_00_ku_u00e0.m4a",
                "https://voice-media.example/voice-assets/aa0477625001834818457183722/XEdX5fqnR1wA.m4a",
                "d0fddc68e2adbc1747ae73d3a1d50a2c",
                10168L));
        // This starts the second three-entry directory in the block, u80f3. Index 00 has 22540,
        // the only long in this group that is in the upper band.
        registry.put("study/character/zh/u80f3/pronunciation_00_g_u0101.m4a", new DrawVoiceAsset(
                "study/character/zh/u80f3/pronunciation_00_g_u0101.m4a",
                "https://voice-media.example/voice-assets/1ba5f1ff5001834818455670135/4O2jhXAeCtwA.m4a",
                "5706995ef007666efa96a635c64d1755",
                22540L));
        registry.put("study/character/zh/u80f3/pronunciation_01_g_u0113.m4a", new DrawVoiceAsset(
                "study/character/zh/u80f3/pronunciation_01_g_u0113.m4a",
                "https://voice-media.example/voice-assets/6f8f3a0b5001834818456963276/IatjNRalOOcA.m4a",
                "af7e7a08198ae5608d55052269d68734",
                10051L));
        // Index 02 of u80f3 has a long of 9965. After it there are no further u80f3 indices.
        registry.put("study/character/zh/u80f3/pronunciation_02_g_u00e9.m4a", new DrawVoiceAsset(
                "study/character/zh/u80f3/pronunciation_02_g_u00e9.m4a",
                "https://voice-media.example/voice-assets/b2c845a25001834818457503384/qUVPX0dfWaAA.m4a",
                "18b6932f41318bfc92e1a26304551514",
                9965L));
        registry.put("study/character/zh/u80f6/pronunciation_00_ji_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u80f6/pronunciation_00_ji_u0101o.m4a",
                "https://voice-media.example/voice-assets/0bce68d35001834817988737195/Ym9rY67nzAAA.m4a",
                "885f0746042dd585e03d195161e4eab1",
                22689L));
        registry.put("study/character/zh/u80f8/pronunciation_00_xi_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80f8/pronunciation_00_xi_u014dng.m4a",
                "https://voice-media.example/voice-assets/5caf1ae15001834818456132179/mYiIiykVKrQA.m4a",
                "38be28351e0e09d3efd57c321dab70a2",
                10886L));
        registry.put("study/character/zh/u80fd/pronunciation_00_n_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u80fd/pronunciation_00_n_u00e9ng.m4a",
                "https://voice-media.example/voice-assets/f95682105001834818458288198/YF3zNMzfCrwA.m4a",
                "a2e6bec279fb5c828eaa0ade9e56e3c0",
                9210L));
        // This is index 01 here but shares its URL, hex string and long with the u8010 index-00
        // entry above.
        registry.put("study/character/zh/u80fd/pronunciation_01_n_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u80fd/pronunciation_01_n_u00e0i.m4a",
                "https://voice-media.example/voice-assets/a753aa5c5001834818457031319/eGy8gpYNAHoA.m4a",
                "c9749ab4c0338c7e4a7cc70e58118e5e",
                10029L));
        // The URL, hex string and long repeat the u80a2 entry. It is the fifth of the six
        // shared-value pairs in the block.
        registry.put("study/character/zh/u8102/pronunciation_00_zh_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u8102/pronunciation_00_zh_u012b.m4a",
                "https://voice-media.example/voice-assets/22bb63275001834818455987303/21juNBeXzfoA.m4a",
                "5624640f2fdf56587e1e557394f43347",
                22791L));
        // This copies all three values of the u7fe0 entry, completing the sixth shared-value pair.
        // Across the block, twelve keys map onto six remote files.
        registry.put("study/character/zh/u8106/pronunciation_00_cu_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u8106/pronunciation_00_cu_u00ec.m4a",
                "https://voice-media.example/voice-assets/fb6244205001834818458346610/0G6bwkyhd5gA.m4a",
                "6075a6f494684928ae68959bda312924",
                10521L));
        registry.put("study/character/zh/u8109/pronunciation_00_m_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u8109/pronunciation_00_m_u00e0i.m4a",
                "https://voice-media.example/voice-assets/665e50e65001834818456582733/PUlZkAPG2qMA.m4a",
                "deb68976cb38911bbab38f516d774692",
                9697L));
        // This is index 01 for u8109, with a long of 22724 against 9697 for index 00. Both have
        // their own URL and hex string.
        registry.put("study/character/zh/u8109/pronunciation_01_m_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u8109/pronunciation_01_m_u00f2.m4a",
                "https://voice-media.example/voice-assets/60a425635001834818510789622/lTwCYyLLdBgA.m4a",
                "fd7d9596fc64dc23464afcdd36155d56",
                22724L));
        registry.put("study/character/zh/u810a/pronunciation_00_j_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u810a/pronunciation_00_j_u01d0.m4a",
                "https://voice-media.example/voice-assets/6f8e25cf5001834818456961399/NiA6DDUAUo8A.m4a",
                "8b1a6cb689ec41d1cd73a8a38ef84a75",
                10229L));
        registry.put("study/character/zh/u810f/pronunciation_00_z_u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u810f/pronunciation_00_z_u0101ng.m4a",
                "https://voice-media.example/voice-assets/0bcefd4f5001834817988738361/FeisfaNLsHYA.m4a",
                "0ea1689ad988eb940fb030d251e4d371",
                9686L));
        // This is the last put. The method then returns with no value. Starting from an empty map,
        // the map ends with exactly 100 entries. If some of these keys were already present, size
        // grows by fewer than 100, and those values are replaced.
        registry.put("study/character/zh/u810f/pronunciation_01_z_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u810f/pronunciation_01_z_u00e0ng.m4a",
                "https://voice-media.example/voice-assets/f46099a65001834818458042686/sbaA6kY46VkA.m4a",
                "3c95119274e5515ed95cea7827e44cab",
                9581L));
    }
}
