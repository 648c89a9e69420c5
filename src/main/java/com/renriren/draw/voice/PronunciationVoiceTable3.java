/*
 * Fills a map supplied by the caller with a fixed set of voice-clip records, each keyed by a
 * relative ".m4a" path under "study/character/zh/". Each record is a DrawVoiceAsset built from
 * four literals: the same path as its key, a remote ".m4a" address, a 32-digit hex string and a
 * long. The class keeps no state of its own, and all of its work happens in one static call that
 * writes straight into the map it receives. Some different paths point at records built from the
 * same remote address, hex string and long, so one remote clip can serve more than one path.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final and package-private with only static members, so code outside com.renriren.draw.voice
 * cannot reach it and no subclass can exist.
 */
final class PronunciationVoiceTable3 {

    /**
     * Private and empty so the class is never instantiated; registerEntries needs no instance.
     */
    private PronunciationVoiceTable3() {
    }

    /**
     * Adds one entry per put call and does no reads, no checks and returns nothing, so the caller
     * sees the result only through the map it passed in. Map.put replaces any value already stored
     * under a key, so calling this on a map that already holds one of these paths overwrites that
     * value, and a second call leaves the map as the first call did. A null map throws
     * NullPointerException at the first put, and a map that refuses puts throws from Map.put;
     * nothing here removes the entries that were added before the throw.
     */
    static void registerEntries(Map<String, DrawVoiceAsset> map) {
        // Every key has the same shape: "study/character/zh/", a segment beginning with u,
        // "/pronunciation_", a two-digit index, an underscore, a name part, then ".m4a". The key
        // is repeated word for word as the constructor's first argument, so renaming a clip means
        // editing both strings, or the asset and its map key will disagree. The two u53c2 entries
        // use indexes 02 and 03.
        map.put(
                "study/character/zh/u53c2/pronunciation_02_c_u0113n.m4a",
                new DrawVoiceAsset("study/character/zh/u53c2/pronunciation_02_c_u0113n.m4a", "https://media.example/5cb048005001834818456134608/sBgrLcRGcAsA.m4a", "6454d2e77727940ddc471563e1d2e121", 9931L)
        );
        // Within a segment the indexes rise by one, here 02 then 03. The method never parses or
        // checks them, so that order is a naming rule kept by hand and not something the code
        // enforces.
        map.put(
                "study/character/zh/u53c2/pronunciation_03_s_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u53c2/pronunciation_03_s_u0101n.m4a", "https://media.example/ac1124dd5001834818457243153/4D187wk3sckA.m4a", "8069d9db555ac040ab0b19e3328ba115", 22541L)
        );
        // Built from the same remote address, hex string and long (10637) as the u53f3 entry at
        // index 00 further down, and the name part "y_u00f2u" is also the same. Each path still
        // gets its own DrawVoiceAsset object, so editing the values of one record does not update
        // the other.
        map.put(
                "study/character/zh/u53c8/pronunciation_00_y_u00f2u.m4a",
                new DrawVoiceAsset("study/character/zh/u53c8/pronunciation_00_y_u00f2u.m4a", "https://media.example/2227559f5001834818455901363/8CA1KVETWD4A.m4a", "f33fbbb67fae72336ebef030f760fc6e", 10637L)
        );
        // First of three u53c9 entries, at indexes 00, 01 and 02. Each has its own remote address,
        // so lookups by the three keys reach three different clips.
        map.put(
                "study/character/zh/u53c9/pronunciation_00_ch_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u53c9/pronunciation_00_ch_u0101.m4a", "https://media.example/6f8f3e055001834818456963351/LgKgpdkMU5sA.m4a", "412e41f030893a911e33c0824e9b974a", 10144L)
        );
        // Middle u53c9 entry. Its long, 10241, lies close to its neighbours 10144 and 10224, all
        // in the lower of the two ranges that the longs in this method fall into.
        map.put(
                "study/character/zh/u53c9/pronunciation_01_ch_u00e1.m4a",
                new DrawVoiceAsset("study/character/zh/u53c9/pronunciation_01_ch_u00e1.m4a", "https://media.example/22c9a5cc5001834818455990368/uB8ba7o6GwUA.m4a", "8dec43a1650d44936d03dc6edfbf03f2", 10241L)
        );
        // Closes the u53c9 group at index 02. Keys are case-sensitive Strings, so a lookup must
        // match this exact spelling, including the lowercase letters in the segment and name part.
        map.put(
                "study/character/zh/u53c9/pronunciation_02_ch_u01ce.m4a",
                new DrawVoiceAsset("study/character/zh/u53c9/pronunciation_02_ch_u01ce.m4a", "https://media.example/2228697b5001834818455903213/KaDptM3Gmq0A.m4a", "fc3c98d7f7741e4227ca17b8025ff9cf", 10224L)
        );
        // Shares its remote address, hex string and long 22385 with the u5409 entry at index 00,
        // and both use the name part "j_u00ed". 22385 is also the smallest value in the upper
        // range of longs here.
        map.put(
                "study/character/zh/u53ca/pronunciation_00_j_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u53ca/pronunciation_00_j_u00ed.m4a", "https://media.example/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L)
        );
        map.put(
                "study/character/zh/u53cb/pronunciation_00_y_u01d2u.m4a",
                new DrawVoiceAsset("study/character/zh/u53cb/pronunciation_00_y_u01d2u.m4a", "https://media.example/a75338235001834818457030966/kduQ3VmoAXwA.m4a", "5d7fb2cd9e1e623a1be50e0700f3b1c7", 9839L)
        );
        // The name part "shu_u0101ng" has more letters before "_u" than most. The method treats
        // the whole key as an opaque string, so the length or shape of the name never changes how
        // the entry is stored.
        map.put(
                "study/character/zh/u53cc/pronunciation_00_shu_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u53cc/pronunciation_00_shu_u0101ng.m4a", "https://media.example/0bcf85b15001834817988739281/OSg8OqbQA38A.m4a", "1b7e462ecc66cf1a527ec2ee7715739b", 11137L)
        );
        map.put(
                "study/character/zh/u53cd/pronunciation_00_f_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u53cd/pronunciation_00_f_u01cen.m4a", "https://media.example/d52d32475001834818454901957/DCMztwXqq4MA.m4a", "89465bcb4e326a9be946d0b7fbc02003", 9943L)
        );
        // u53d1 has two entries whose longs are far apart, 10275 and 22898. Every long in this
        // method lies either between 8565 and 11376 or between 22385 and 22991, and no value falls
        // in the gap between the two ranges.
        map.put(
                "study/character/zh/u53d1/pronunciation_00_f_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u53d1/pronunciation_00_f_u0101.m4a", "https://media.example/aec309e95001834818457397506/Z0X7bIF4sXYA.m4a", "78cc0db0f4e1dea409d7430ab07b1dc1", 10275L)
        );
        map.put(
                "study/character/zh/u53d1/pronunciation_01_f_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u53d1/pronunciation_01_f_u00e0.m4a", "https://media.example/5ca0e9455001834818456129519/2VfHbNWiVCMA.m4a", "7acb62e12680a68f711e7514554f9c68", 22898L)
        );
        // The long 11269 is near the top of the lower range; only a few values here exceed it,
        // 11376 being the largest.
        map.put(
                "study/character/zh/u53d4/pronunciation_00_sh_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u53d4/pronunciation_00_sh_u016b.m4a", "https://media.example/0bce6cb45001834817988737268/jSbDOJ9j6fwA.m4a", "61976c8fde1383b82112e65807fde598", 11269L)
        );
        map.put(
                "study/character/zh/u53d6/pronunciation_00_q_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u53d6/pronunciation_00_q_u01d4.m4a", "https://media.example/b7d05eeb5001834818457759407/zmQsqVv0oOMA.m4a", "fee177868078f7713ad30e59a195b394", 10254L)
        );
        // Has the same long as the u53e0 entry, 22579, but a different remote address and hex
        // string. Equal longs alone do not mean two records share a clip, so compare all three
        // values before treating two entries as copies.
        map.put(
                "study/character/zh/u53d7/pronunciation_00_sh_u00f2u.m4a",
                new DrawVoiceAsset("study/character/zh/u53d7/pronunciation_00_sh_u00f2u.m4a", "https://media.example/1265ae655001834818455284608/EsqDDgaFISoA.m4a", "32c6cbdccc65675ab86933d9d9f8f428", 22579L)
        );
        map.put(
                "study/character/zh/u53d8/pronunciation_00_bi_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u53d8/pronunciation_00_bi_u00e0n.m4a", "https://media.example/a9ceb6ea5001834818457154696/tU10656zXCIA.m4a", "b2a0876ecd4cd329ecc1038e993f6204", 9918L)
        );
        // The other entry with long 22579. Its remote address and hex string differ from the u53d7
        // entry, so the two are separate clips.
        map.put(
                "study/character/zh/u53e0/pronunciation_00_di_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u53e0/pronunciation_00_di_u00e9.m4a", "https://media.example/a9f4046a5001834818457176755/HoJMStJ6ZiwA.m4a", "69d8fd33b29639a1011b74df82abbc3b", 22579L)
        );
        map.put(
                "study/character/zh/u53e3/pronunciation_00_k_u01d2u.m4a",
                new DrawVoiceAsset("study/character/zh/u53e3/pronunciation_00_k_u01d2u.m4a", "https://media.example/68378c885001834818456617781/QVhKapoocQsA.m4a", "edbe3fb9f7725c41f8e3a21e59c759c9", 10540L)
        );
        map.put(
                "study/character/zh/u53e4/pronunciation_00_g_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u53e4/pronunciation_00_g_u01d4.m4a", "https://media.example/a75437be5001834818457032392/VK0ZwJQNBnEA.m4a", "5a13c509c98685acb128525b157360ba", 10297L)
        );
        // The u53e5 entries at indexes 00 and 01 have unrelated name parts ("j_u00f9" and
        // "g_u014du"). Only the shared segment ties them together in the key; the map itself
        // stores each one independently.
        map.put(
                "study/character/zh/u53e5/pronunciation_00_j_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u53e5/pronunciation_00_j_u00f9.m4a", "https://media.example/ac11476d5001834818457243997/zBA8922RD50A.m4a", "4bb3c51c47e87b580058ee4edf115f07", 10097L)
        );
        map.put(
                "study/character/zh/u53e5/pronunciation_01_g_u014du.m4a",
                new DrawVoiceAsset("study/character/zh/u53e5/pronunciation_01_g_u014du.m4a", "https://media.example/5f055c1b5001834818456234161/zx8vhJMmqqQA.m4a", "69f822384593bd2c3960fa7e98b990cb", 9761L)
        );
        map.put(
                "study/character/zh/u53e6/pronunciation_00_l_u00ecng.m4a",
                new DrawVoiceAsset("study/character/zh/u53e6/pronunciation_00_l_u00ecng.m4a", "https://media.example/d52eb1215001834818454904057/5WTCkRBjcr0A.m4a", "1ca011444d826bb0beae50dbe5424874", 9627L)
        );
        // u53e8 has indexes 00 and 01 with name parts that differ only in their first letter. Both
        // keys are kept as separate entries with separate remote clips.
        map.put(
                "study/character/zh/u53e8/pronunciation_00_t_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u53e8/pronunciation_00_t_u0101o.m4a", "https://media.example/665e3be25001834818456582252/85GaohrPLvkA.m4a", "4a620652407ba3914abbd674baf803a3", 10267L)
        );
        map.put(
                "study/character/zh/u53e8/pronunciation_01_d_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u53e8/pronunciation_01_d_u0101o.m4a", "https://media.example/d0def0295001834818454754593/DmhtkAw84TkA.m4a", "fc5e9a02cc157fbe00613c6c074bc1a9", 10324L)
        );
        // Shares its remote address, hex string and long 22791 with the u5431 entry at index 00,
        // and the name part "zh_u012b" is identical. The two keys differ only in the segment.
        map.put(
                "study/character/zh/u53ea/pronunciation_00_zh_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u53ea/pronunciation_00_zh_u012b.m4a", "https://media.example/22bb63275001834818455987303/21juNBeXzfoA.m4a", "5624640f2fdf56587e1e557394f43347", 22791L)
        );
        // Second u53ea entry, with its own clip; only index 00 of this segment shares a record
        // with another segment.
        map.put(
                "study/character/zh/u53ea/pronunciation_01_zh_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u53ea/pronunciation_01_zh_u01d0.m4a", "https://media.example/6605ee845001834818456536147/T7mer1kFvyYA.m4a", "7dc4c71383f809fc308ecf321800b512", 9992L)
        );
        map.put(
                "study/character/zh/u53eb/pronunciation_00_ji_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u53eb/pronunciation_00_ji_u00e0o.m4a", "https://media.example/6d3885285001834818456860826/BPe00anlEhQA.m4a", "1e275ae9d8e7147ac596e5e8b09afab6", 10339L)
        );
        // u53ec has two entries, both with longs in the upper range (22689 and 22490).
        map.put(
                "study/character/zh/u53ec/pronunciation_00_zh_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u53ec/pronunciation_00_zh_u00e0o.m4a", "https://media.example/22838f2d5001834818455954990/QeHtA4YdEbMA.m4a", "a805edc7b882e2e829913370085c3a89", 22689L)
        );
        map.put(
                "study/character/zh/u53ec/pronunciation_01_sh_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u53ec/pronunciation_01_sh_u00e0o.m4a", "https://media.example/b11958f05001834818457499870/oro79xDinG0A.m4a", "83df83e513776a055446d17f64d7f88a", 22490L)
        );
        // Shares its remote address, hex string and long 10332 with the u5427 entry at index 00,
        // and both use the name part "b_u0101".
        map.put(
                "study/character/zh/u53ed/pronunciation_00_b_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u53ed/pronunciation_00_b_u0101.m4a", "https://media.example/6d2a330c5001834818456857482/CxerNTZuJcwA.m4a", "705d3e9d7fc69bd3a59138893d06f10d", 10332L)
        );
        map.put(
                "study/character/zh/u53ee/pronunciation_00_d_u012bng.m4a",
                new DrawVoiceAsset("study/character/zh/u53ee/pronunciation_00_d_u012bng.m4a", "https://media.example/1724bce55001834818455499033/IJXcqwsQSP8A.m4a", "41c47287ca911eb0c7fe287ef9eeb7ff", 22877L)
        );
        // u53ef pairs an upper-range long (22752) at index 00 with a lower-range one (10491) at
        // index 01. Entries in the same segment need not fall in the same range.
        map.put(
                "study/character/zh/u53ef/pronunciation_00_k_u011b.m4a",
                new DrawVoiceAsset("study/character/zh/u53ef/pronunciation_00_k_u011b.m4a", "https://media.example/6d3863e45001834818456860084/WGP7Vtdx96MA.m4a", "c4a996d2477ff2f5936055f35b81da8e", 22752L)
        );
        map.put(
                "study/character/zh/u53ef/pronunciation_01_k_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u53ef/pronunciation_01_k_u00e8.m4a", "https://media.example/6d39162f5001834818456861958/0e1ahAIzzxsA.m4a", "954a364765a16640e93c6d9a4332df36", 10491L)
        );
        // u53f0 has indexes 00 and 01, each with its own remote address and hex string.
        map.put(
                "study/character/zh/u53f0/pronunciation_00_t_u00e1i.m4a",
                new DrawVoiceAsset("study/character/zh/u53f0/pronunciation_00_t_u00e1i.m4a", "https://media.example/664e54cb5001834818456576249/yfJzJchgKfkA.m4a", "95c0ba08d34586da6d29f19d4d56d010", 10079L)
        );
        map.put(
                "study/character/zh/u53f0/pronunciation_01_t_u0101i.m4a",
                new DrawVoiceAsset("study/character/zh/u53f0/pronunciation_01_t_u0101i.m4a", "https://media.example/f45143295001834818458037775/aXQ51bYr3j8A.m4a", "3c7867cff7b98a8c5b462f5c4eefbf8c", 10495L)
        );
        map.put(
                "study/character/zh/u53f2/pronunciation_00_sh_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u53f2/pronunciation_00_sh_u01d0.m4a", "https://media.example/5cae89d65001834818456131043/aMxwbdn2h6EA.m4a", "1bfa427e5cdddd1e9501301f4c4385ad", 11197L)
        );
        // Repeats the u53c8 record under another segment. Keeping both keys lets a lookup by
        // either path succeed, with no caller needing to map one path to the other.
        map.put(
                "study/character/zh/u53f3/pronunciation_00_y_u00f2u.m4a",
                new DrawVoiceAsset("study/character/zh/u53f3/pronunciation_00_y_u00f2u.m4a", "https://media.example/2227559f5001834818455901363/8CA1KVETWD4A.m4a", "f33fbbb67fae72336ebef030f760fc6e", 10637L)
        );
        // u53f6 has two entries with different name parts, both with upper-range longs (22493 and
        // 22438).
        map.put(
                "study/character/zh/u53f6/pronunciation_00_y_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u53f6/pronunciation_00_y_u00e8.m4a", "https://media.example/d335b9275001834818454857452/rtzTu5TAugMA.m4a", "f735c3028a8e07d2ac76ce2b08deb20c", 22493L)
        );
        // The hex string here begins with two zeros. It is stored as a String, so those leading
        // zeros stay as written; they would be lost if the value were turned into a number.
        map.put(
                "study/character/zh/u53f6/pronunciation_01_xi_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u53f6/pronunciation_01_xi_u00e9.m4a", "https://media.example/6605f2e05001834818456536251/ovHENf3yRr8A.m4a", "00376089762f5352d9fe739dd3ef392a", 22438L)
        );
        // Its long is written 10000L. The L suffix makes each fourth argument a long literal, even
        // though every value in this method would also fit in an int.
        map.put(
                "study/character/zh/u53f7/pronunciation_00_h_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u53f7/pronunciation_00_h_u00e0o.m4a", "https://media.example/0bce75555001834817988737476/NsCUarr3EaAA.m4a", "912e5ae635c21aaf9039e2026daedbeb", 10000L)
        );
        map.put(
                "study/character/zh/u53f7/pronunciation_01_h_u00e1o.m4a",
                new DrawVoiceAsset("study/character/zh/u53f7/pronunciation_01_h_u00e1o.m4a", "https://media.example/5ca047985001834818456128012/GKpnnwj37hMA.m4a", "9053514682b79696710fa9e9841ebfbf", 9858L)
        );
        // Single u53f8 entry, with long 22481 in the upper range.
        map.put(
                "study/character/zh/u53f8/pronunciation_00_s_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u53f8/pronunciation_00_s_u012b.m4a", "https://media.example/0bcd60d25001834817988735574/7B1ecIVxyecA.m4a", "8e9517675afaf646eb6fd31870890df5", 22481L)
        );
        map.put(
                "study/character/zh/u53f9/pronunciation_00_t_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u53f9/pronunciation_00_t_u00e0n.m4a", "https://media.example/9f09c87a5001834818511100986/4BwLQRTjFhoA.m4a", "4f874c8b574d9960507934743f1d5b0b", 22746L)
        );
        // u53fc and u53fd each have one entry; the hexadecimal segments here keep increasing from
        // entry to entry.
        map.put(
                "study/character/zh/u53fc/pronunciation_00_di_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u53fc/pronunciation_00_di_u0101o.m4a", "https://media.example/5ca0f24b5001834818456129759/HHPkauFBJ4IA.m4a", "8646f93fff03d721bd43f2bc89222810", 10003L)
        );
        map.put(
                "study/character/zh/u53fd/pronunciation_00_j_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u53fd/pronunciation_00_j_u012b.m4a", "https://media.example/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L)
        );
        // u5401 at index 00 has its own clip, while its entry at index 01 shares one with u543e at
        // index 01.
        map.put(
                "study/character/zh/u5401/pronunciation_00_x_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u5401/pronunciation_00_x_u016b.m4a", "https://media.example/1fe669fd5001834818455815042/I6Zi4NMRG9cA.m4a", "6531ef86d417a2fa30c185c0a510fa2d", 22702L)
        );
        // Shares its remote address, hex string and long 9695 with the u543e entry at index 01.
        // Both use the name part "y_u00f9" at the same index.
        map.put(
                "study/character/zh/u5401/pronunciation_01_y_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u5401/pronunciation_01_y_u00f9.m4a", "https://media.example/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L)
        );
        map.put(
                "study/character/zh/u5403/pronunciation_00_ch_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u5403/pronunciation_00_ch_u012b.m4a", "https://media.example/0d8506d75001834818455054302/j2MGqbwRl00A.m4a", "2b0cd307a610daf772cea8946b976ef8", 22889L)
        );
        map.put(
                "study/character/zh/u5406/pronunciation_00_y_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u5406/pronunciation_00_y_u0101o.m4a", "https://media.example/60a388c45001834818510788282/7x3mT0lwBeYA.m4a", "2d6d210d5464f3da2dcfee2ab3095e3b", 10134L)
        );
        // u5408 has two entries, both in the upper range (22818 and 22851).
        map.put(
                "study/character/zh/u5408/pronunciation_00_h_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u5408/pronunciation_00_h_u00e9.m4a", "https://media.example/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L)
        );
        map.put(
                "study/character/zh/u5408/pronunciation_01_g_u011b.m4a",
                new DrawVoiceAsset("study/character/zh/u5408/pronunciation_01_g_u011b.m4a", "https://media.example/226175aa5001834818455938355/A5BPgTeuuqcA.m4a", "65042b36183871941b1b3642a984fdda", 22851L)
        );
        // Reuses the values of the u53ca entry under the u5409 segment. Only the segment in the
        // key differs, so the two records stay interchangeable unless someone edits just one of
        // them.
        map.put(
                "study/character/zh/u5409/pronunciation_00_j_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u5409/pronunciation_00_j_u00ed.m4a", "https://media.example/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L)
        );
        map.put(
                "study/character/zh/u540a/pronunciation_00_di_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u540a/pronunciation_00_di_u00e0o.m4a", "https://media.example/5ab35ca55001834818456080388/l19HMKSabQEA.m4a", "2565d8acb8e4e1a4fabc573a7c8b8f12", 10355L)
        );
        // u540c has two entries whose name parts differ only by the marked vowel ("t_u00f3ng" and
        // "t_u00f2ng"). Each is a separate key with its own clip.
        map.put(
                "study/character/zh/u540c/pronunciation_00_t_u00f3ng.m4a",
                new DrawVoiceAsset("study/character/zh/u540c/pronunciation_00_t_u00f3ng.m4a", "https://media.example/6d2922f25001834818456855697/bnsaAzkgvTsA.m4a", "42936ccefdea2481144d6516323e7a01", 22732L)
        );
        map.put(
                "study/character/zh/u540c/pronunciation_01_t_u00f2ng.m4a",
                new DrawVoiceAsset("study/character/zh/u540c/pronunciation_01_t_u00f2ng.m4a", "https://media.example/a753aefd5001834818457031446/i0FLZ4a7aaAA.m4a", "94fad6588737bec987f36726dfb39f75", 10655L)
        );
        map.put(
                "study/character/zh/u540d/pronunciation_00_m_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u540d/pronunciation_00_m_u00edng.m4a", "https://media.example/b58970255001834818457662246/UQTBH9ZeEZ8A.m4a", "fc956ded3cc8257148a44600bcb8766f", 22727L)
        );
        map.put(
                "study/character/zh/u540e/pronunciation_00_h_u00f2u.m4a",
                new DrawVoiceAsset("study/character/zh/u540e/pronunciation_00_h_u00f2u.m4a", "https://media.example/6606084d5001834818456536768/BgBJAIAhxc8A.m4a", "db0ede4c9e5d515d89fc83a0b75df1e7", 22699L)
        );
        map.put(
                "study/character/zh/u540f/pronunciation_00_l_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u540f/pronunciation_00_l_u00ec.m4a", "https://media.example/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a", "7799d9a0458100c55d50572be7a930db", 10308L)
        );
        // u5410 has indexes 00 and 01, both with lower-range longs (10415 and 10842).
        map.put(
                "study/character/zh/u5410/pronunciation_00_t_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u5410/pronunciation_00_t_u01d4.m4a", "https://media.example/6607a54d5001834818456539594/u8GywDLXoPYA.m4a", "950272da3ae19aaba4abd050d95381d7", 10415L)
        );
        map.put(
                "study/character/zh/u5410/pronunciation_01_t_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u5410/pronunciation_01_t_u00f9.m4a", "https://media.example/60a418825001834818510789315/6NTtGZzkAm4A.m4a", "58202b7c08bbd9f4816f8efbf717a04c", 10842L)
        );
        map.put(
                "study/character/zh/u5411/pronunciation_00_xi_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u5411/pronunciation_00_xi_u00e0ng.m4a", "https://media.example/5969fada5001834818510451537/RmQAHzzM0FsA.m4a", "0f3b9aee10cadc72ec01fdebb9af6a0c", 11019L)
        );
        // u5413 has two entries with unrelated name parts, one in each range of longs (22601 and
        // 10476).
        map.put(
                "study/character/zh/u5413/pronunciation_00_xi_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u5413/pronunciation_00_xi_u00e0.m4a", "https://media.example/b1183b0d5001834818457497707/ALFZSaFm8tgA.m4a", "6502a2185faf5b0d3b3776456c3743bd", 22601L)
        );
        map.put(
                "study/character/zh/u5413/pronunciation_01_h_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u5413/pronunciation_01_h_u00e8.m4a", "https://media.example/22bacb085001834818455986080/PHqtHnyAcs8A.m4a", "4d08e5e8529c7ed8843e637add3dd633", 10476L)
        );
        // u5417 is one of two segments here with three entries; the other is u53c9. Its indexes
        // run 00, 01, 02.
        map.put(
                "study/character/zh/u5417/pronunciation_00_m_u00e1.m4a",
                new DrawVoiceAsset("study/character/zh/u5417/pronunciation_00_m_u00e1.m4a", "https://media.example/a744eda15001834818457027751/lD27oAGa1UEA.m4a", "8e41141d9791387b3dd643d82a124225", 9518L)
        );
        map.put(
                "study/character/zh/u5417/pronunciation_01_m_u01ce.m4a",
                new DrawVoiceAsset("study/character/zh/u5417/pronunciation_01_m_u01ce.m4a", "https://media.example/5234d57c5001834818510122985/aiflnvnXb6gA.m4a", "193286849b4f53ecc0f207370a4e5f11", 22703L)
        );
        // The name part "ma" has no "_u" piece, unlike most keys; u5427 at index 01 ("ba") and
        // u5440 at index 01 ("ya") are the same. Any parsing of these keys has to allow for that,
        // although this method itself never splits a key.
        map.put(
                "study/character/zh/u5417/pronunciation_02_ma.m4a",
                new DrawVoiceAsset("study/character/zh/u5417/pronunciation_02_ma.m4a", "https://media.example/9a862ae55001834818467327319/ynn6ybhRuPoA.m4a", "d0131b38f96f124356e04e437093f3a2", 9772L)
        );
        map.put(
                "study/character/zh/u541b/pronunciation_00_j_u016bn.m4a",
                new DrawVoiceAsset("study/character/zh/u541b/pronunciation_00_j_u016bn.m4a", "https://media.example/6f8e29055001834818456961416/OuXukAYSCREA.m4a", "cae5220fa22501b3212c3bc0431569d4", 22564L)
        );
        map.put(
                "study/character/zh/u541e/pronunciation_00_t_u016bn.m4a",
                new DrawVoiceAsset("study/character/zh/u541e/pronunciation_00_t_u016bn.m4a", "https://media.example/b7cfcf4b5001834818457758381/lBOQsamatV0A.m4a", "cf58c605d0581c00ab88f27b532cdc71", 22797L)
        );
        map.put(
                "study/character/zh/u541f/pronunciation_00_y_u00edn.m4a",
                new DrawVoiceAsset("study/character/zh/u541f/pronunciation_00_y_u00edn.m4a", "https://media.example/5ca0fb515001834818456129999/imA1VPMHxtEA.m4a", "2eb8699d02fcb548c10b2ba99ebc30a0", 10179L)
        );
        // Single u5420 entry, with long 10870 in the lower range.
        map.put(
                "study/character/zh/u5420/pronunciation_00_f_u00e8i.m4a",
                new DrawVoiceAsset("study/character/zh/u5420/pronunciation_00_f_u00e8i.m4a", "https://media.example/16ca60905001834818455449769/0j676pbOxnUA.m4a", "c4f9c5826bc4146293658c4ba369093d", 10870L)
        );
        // u5426 has two entries with unrelated name parts, each with its own remote clip.
        map.put(
                "study/character/zh/u5426/pronunciation_00_f_u01d2u.m4a",
                new DrawVoiceAsset("study/character/zh/u5426/pronunciation_00_f_u01d2u.m4a", "https://media.example/6192fbed5001834818456368099/92tIEUd0uNwA.m4a", "1cb3d70650be97eaddbebff17e43f1dc", 10193L)
        );
        map.put(
                "study/character/zh/u5426/pronunciation_01_p_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u5426/pronunciation_01_p_u01d0.m4a", "https://media.example/6f7ee0525001834818456956884/JHtyWL4o4KUA.m4a", "0fe536f0ba39a4a4a7311df36d8b2e1a", 10885L)
        );
        // Reuses the values of the u53ed entry (long 10332) under u5427 at index 00.
        map.put(
                "study/character/zh/u5427/pronunciation_00_b_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u5427/pronunciation_00_b_u0101.m4a", "https://media.example/6d2a330c5001834818456857482/CxerNTZuJcwA.m4a", "705d3e9d7fc69bd3a59138893d06f10d", 10332L)
        );
        // A name part with no "_u" piece. Its long, 9088, is the second smallest in this method.
        map.put(
                "study/character/zh/u5427/pronunciation_01_ba.m4a",
                new DrawVoiceAsset("study/character/zh/u5427/pronunciation_01_ba.m4a", "https://media.example/fa0ec7a95001834818465093883/u2my3krKqM0A.m4a", "fe2face697d70fcf3b3f829db04d6d4c", 9088L)
        );
        map.put(
                "study/character/zh/u5428/pronunciation_00_d_u016bn.m4a",
                new DrawVoiceAsset("study/character/zh/u5428/pronunciation_00_d_u016bn.m4a", "https://media.example/16d78d3c5001834818455450811/lSAbOINsJO8A.m4a", "326743bf836c0e78a7fc40c363463dae", 9438L)
        );
        // Single u5429 entry, with long 22466 in the upper range.
        map.put(
                "study/character/zh/u5429/pronunciation_00_f_u0113n.m4a",
                new DrawVoiceAsset("study/character/zh/u5429/pronunciation_00_f_u0113n.m4a", "https://media.example/68c7beee5001834818456696609/FmPPMgWVpAgA.m4a", "6d38383ed11e95c43a9435aca82a5fa3", 22466L)
        );
        map.put(
                "study/character/zh/u542b/pronunciation_00_h_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u542b/pronunciation_00_h_u00e1n.m4a", "https://media.example/ac38b9aa5001834818457269752/dQ15qKX8iusA.m4a", "d01308c1156da12180c6b75789195b6c", 10121L)
        );
        map.put(
                "study/character/zh/u542c/pronunciation_00_t_u012bng.m4a",
                new DrawVoiceAsset("study/character/zh/u542c/pronunciation_00_t_u012bng.m4a", "https://media.example/b59ed72b5001834818457678344/FULKwxnD7xwA.m4a", "d68b112c0e7434444390757833cf90f1", 10045L)
        );
        // u542d has two entries, both in the upper range (22886 and 22623).
        map.put(
                "study/character/zh/u542d/pronunciation_00_h_u00e1ng.m4a",
                new DrawVoiceAsset("study/character/zh/u542d/pronunciation_00_h_u00e1ng.m4a", "https://media.example/6f8fd3105001834818456964568/GjNQOPIavKwA.m4a", "a3c4c8de6b01f562804fa72091ab40d7", 22886L)
        );
        map.put(
                "study/character/zh/u542d/pronunciation_01_k_u0113ng.m4a",
                new DrawVoiceAsset("study/character/zh/u542d/pronunciation_01_k_u0113ng.m4a", "https://media.example/60b403bc5001834818510795411/IvuAJRCyYQYA.m4a", "9fe11a16ddaa69d0126cd33825905847", 22623L)
        );
        map.put(
                "study/character/zh/u542f/pronunciation_00_q_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u542f/pronunciation_00_q_u01d0.m4a", "https://media.example/22bae7f05001834818455986718/qv5y9BsGYaEA.m4a", "2a1d9f7ffa50b49d99fd9c984985c8e2", 10527L)
        );
        // Reuses the values of the u53ea entry at index 00 (long 22791). In each of the six pairs
        // here that share a remote clip, the index and name part also match, and only the segment
        // differs.
        map.put(
                "study/character/zh/u5431/pronunciation_00_zh_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u5431/pronunciation_00_zh_u012b.m4a", "https://media.example/22bb63275001834818455987303/21juNBeXzfoA.m4a", "5624640f2fdf56587e1e557394f43347", 22791L)
        );
        // Second u5431 entry. Unlike index 00, it has its own clip.
        map.put(
                "study/character/zh/u5431/pronunciation_01_z_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u5431/pronunciation_01_z_u012b.m4a", "https://media.example/b07298df5001834818457402563/MkOK8fGzGK4A.m4a", "60395913a5d8a92985d02b40ee36fb19", 9971L)
        );
        // Shares its remote address, hex string and long 9416 with the u543e entry at index 00,
        // and both use the name part "w_u00fa".
        map.put(
                "study/character/zh/u5434/pronunciation_00_w_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u5434/pronunciation_00_w_u00fa.m4a", "https://media.example/5ef604fa5001834818456229201/aGAPuGo5A6gA.m4a", "a1ec10f9538b7f9d9189e276ab0f2d72", 9416L)
        );
        // Its long, 22991, is the largest in this method and the top of the upper range.
        map.put(
                "study/character/zh/u5435/pronunciation_00_ch_u01ceo.m4a",
                new DrawVoiceAsset("study/character/zh/u5435/pronunciation_00_ch_u01ceo.m4a", "https://media.example/6606992c5001834818456537883/EdIjzDDC7g4A.m4a", "81a126333907de2242f1b5cb20fb148b", 22991L)
        );
        // Second u5435 entry, with a lower-range long (10770) where index 00 uses an upper-range
        // one.
        map.put(
                "study/character/zh/u5435/pronunciation_01_ch_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u5435/pronunciation_01_ch_u0101o.m4a", "https://media.example/5aa516445001834818456077264/blPxJj0atW0A.m4a", "cfe9ac53baea4e3aef6a2af79568ab05", 10770L)
        );
        map.put(
                "study/character/zh/u5438/pronunciation_00_x_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u5438/pronunciation_00_x_u012b.m4a", "https://media.example/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L)
        );
        // The name part "chu_u012b" has three letters before "_u"; as with every key, it is stored
        // unchanged.
        map.put(
                "study/character/zh/u5439/pronunciation_00_chu_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u5439/pronunciation_00_chu_u012b.m4a", "https://media.example/2270e60d5001834818455943893/MGE0oNDsa7gA.m4a", "fc3cd00bc7760b89a3d5db8a22aedccd", 10762L)
        );
        map.put(
                "study/character/zh/u543b/pronunciation_00_w_u011bn.m4a",
                new DrawVoiceAsset("study/character/zh/u543b/pronunciation_00_w_u011bn.m4a", "https://media.example/9f0a322e5001834818511101136/qfWcIrEiGjwA.m4a", "2f511e349f57efd8132bd6b5562d3add", 9521L)
        );
        map.put(
                "study/character/zh/u543c/pronunciation_00_h_u01d2u.m4a",
                new DrawVoiceAsset("study/character/zh/u543c/pronunciation_00_h_u01d2u.m4a", "https://media.example/665ebfc15001834818456583052/RR4dC82PaRkA.m4a", "71007733ff08bdd92146a6abd99aa48d", 9669L)
        );
        // Reuses the values of the u5434 entry (long 9416) at the same index and with the same
        // name part.
        map.put(
                "study/character/zh/u543e/pronunciation_00_w_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u543e/pronunciation_00_w_u00fa.m4a", "https://media.example/5ef604fa5001834818456229201/aGAPuGo5A6gA.m4a", "a1ec10f9538b7f9d9189e276ab0f2d72", 9416L)
        );
        // Reuses the values of the u5401 entry at index 01 (long 9695). With this entry, u543e is
        // the only segment here whose every entry shares its clip with another segment.
        map.put(
                "study/character/zh/u543e/pronunciation_01_y_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u543e/pronunciation_01_y_u00f9.m4a", "https://media.example/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L)
        );
        // u5440 has two entries; the one at index 01 uses the bare name part "ya".
        map.put(
                "study/character/zh/u5440/pronunciation_00_y_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u5440/pronunciation_00_y_u0101.m4a", "https://media.example/2282e3e15001834818455953205/M854e92bMd4A.m4a", "85fcaa93e5bd93d5ad1c336523e5cb5f", 10345L)
        );
        // Its long, 8565, is the smallest in this method and the bottom of the lower range.
        map.put(
                "study/character/zh/u5440/pronunciation_01_ya.m4a",
                new DrawVoiceAsset("study/character/zh/u5440/pronunciation_01_ya.m4a", "https://media.example/4b4593995001834818466231305/3e3qGZ1NUKUA.m4a", "f769c9d521d001121ee4fa8dddd36814", 8565L)
        );
        // u5446 has indexes 00 and 01. The long at index 01, 11376, is the largest value in the
        // lower range.
        map.put(
                "study/character/zh/u5446/pronunciation_00_d_u0101i.m4a",
                new DrawVoiceAsset("study/character/zh/u5446/pronunciation_00_d_u0101i.m4a", "https://media.example/d52e3eaa5001834818454903688/5TLmBGHOLM4A.m4a", "413d299bf03c500a596791da359777c4", 10135L)
        );
        map.put(
                "study/character/zh/u5446/pronunciation_01_b_u0103o.m4a",
                new DrawVoiceAsset("study/character/zh/u5446/pronunciation_01_b_u0103o.m4a", "https://media.example/9a8527675001834818467325818/W8uXqolQu3sA.m4a", "1fd6444147e78b8ccd7759f57aa4a30d", 11376L)
        );
        // Single u5448 entry, with long 10154.
        map.put(
                "study/character/zh/u5448/pronunciation_00_ch_u00e9ng.m4a",
                new DrawVoiceAsset("study/character/zh/u5448/pronunciation_00_ch_u00e9ng.m4a", "https://media.example/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a", "c8d9a6042eaa3182be01077f8cc056f6", 10154L)
        );
        map.put(
                "study/character/zh/u544a/pronunciation_00_g_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u544a/pronunciation_00_g_u00e0o.m4a", "https://media.example/b7dd88c55001834818457760463/kWWbGvR6wUEA.m4a", "47ae4e5d25bbf6dfe2a346a1d484bb85", 10277L)
        );
        // u5450 has two entries, both with lower-range longs (10134 and 10358). Its segment is the
        // highest of the segments here.
        map.put(
                "study/character/zh/u5450/pronunciation_00_n_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u5450/pronunciation_00_n_u00e0.m4a", "https://media.example/d345a3e05001834818454863511/hHDhObMVxvoA.m4a", "2f237a25a7405d78d8cb2694d9a42745", 10134L)
        );
        // Last put. After it the method returns without touching the map again, so the map's final
        // state is just the entries added here on top of whatever it already held.
        map.put(
                "study/character/zh/u5450/pronunciation_01_n_u00e8.m4a",
                new DrawVoiceAsset("study/character/zh/u5450/pronunciation_01_n_u00e8.m4a", "https://media.example/0bcde4d75001834817988736389/foT67mK1AugA.m4a", "cf8cc3a415f75ef0651209393d007bf5", 10358L)
        );
    }
}
