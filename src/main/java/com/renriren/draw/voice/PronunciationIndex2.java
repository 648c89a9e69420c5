/*
 * Fills a map supplied by the caller with a fixed table of pronunciation recordings, one put per
 * recording. Each key is a relative path under study/character/zh/, and each value is a new
 * DrawVoiceAsset built from that same path and three more literals: a second string, a
 * 32-character hex string and a long. Entries are grouped by a per-character folder segment. A
 * two-digit index in the file name numbers that folder's readings from 00 upward. Nothing is
 * returned or kept here, so the caller's map is the only place the results appear.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Holds only static data setup. The private constructor prevents instances, and package-private
 * access limits callers to com.renriren.draw.voice.
 */
final class PronunciationIndex2 {
    /**
     * The class declares no fields, so no state carries over between calls. All data lives as
     * literals inside addPronunciations, and its output exists only in whatever map the caller
     * passes in.
     */
    private PronunciationIndex2() {
    }

    /**
     * Adds every entry below to the given map through plain Map.put and returns nothing. If the
     * map is null, the first put throws NullPointerException and nothing is added. If the map is
     * unmodifiable, put throws UnsupportedOperationException. When a put fails partway, the
     * entries already stored stay in the map. A key that already exists is replaced by the new
     * DrawVoiceAsset. Calling this twice therefore leaves the same key set, with fresh value
     * objects from the second call. Iteration order and thread safety come from the map
     * implementation. No locking is done here, so a map shared across threads needs the caller's
     * own guarding or a concurrent map.
     */
    static void addPronunciations(Map<String, DrawVoiceAsset> map) {

        // 朝
        map.put("study/character/zh/u671d/pronunciation_00_zh_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u671d/pronunciation_00_zh_u0101o.m4a", "https://audio.example/vod/b7cf46ac5001834818457757446/195iSnJnDbUA.m4a", "7a68e6ac518ef6233d1bc63bc784d8de", 9997L));
        // This is the second reading in the first folder group. Its key differs from the one above
        // only in the index (01 versus 00) and the trailing segment, so both keys stay in the map
        // and this group adds two entries. If two puts in this method used the same key string,
        // the later one would silently overwrite the earlier one and the map would end up one
        // entry short. Keep the index unique within a folder when adding readings.
        map.put("study/character/zh/u671d/pronunciation_01_ch_u00e1o.m4a",
                new DrawVoiceAsset("study/character/zh/u671d/pronunciation_01_ch_u00e1o.m4a", "https://audio.example/vod/a9f59d0c5001834818457179475/xSsAio456j4A.m4a", "173eddd5a02c96aca9a8522900c4f148", 10429L));

        // 期
        map.put("study/character/zh/u671f/pronunciation_00_q_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u671f/pronunciation_00_q_u012b.m4a", "https://audio.example/vod/5aa64c255001834818456079911/9GQD3asTCMQA.m4a", "6b407d0dbb4855e589faf9ea1a14287c", 22748L));
        // The second string, hex string and long here repeat exactly the literals of the single
        // entry under the u673a folder further down. This is only value reuse: the keys are
        // different paths, so both entries coexist. Each put also constructs its own
        // DrawVoiceAsset instance, so the map holds separate objects with matching arguments
        // rather than one shared object.
        map.put("study/character/zh/u671f/pronunciation_01_j_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u671f/pronunciation_01_j_u012b.m4a", "https://audio.example/vod/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L));

        // 朦
        map.put("study/character/zh/u6726/pronunciation_00_m_u00e9ng.m4a",
                new DrawVoiceAsset("study/character/zh/u6726/pronunciation_00_m_u00e9ng.m4a", "https://audio.example/vod/63e4dde25001834818456462147/TnvrMAVnangA.m4a", "db2446ab6eb7f12dc3a22b090f680889", 9299L));

        // 木
        map.put("study/character/zh/u6728/pronunciation_00_m_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u6728/pronunciation_00_m_u00f9.m4a", "https://audio.example/vod/6a77e6435001834818456702907/8pRAjuFtO7YA.m4a", "4c3a96505356e00fa66d5effaf23e5bf", 9462L));

        // 未
        map.put("study/character/zh/u672a/pronunciation_00_w_u00e8i.m4a",
                new DrawVoiceAsset("study/character/zh/u672a/pronunciation_00_w_u00e8i.m4a", "https://audio.example/vod/2282e8455001834818455953317/9O6C2DgQPa0A.m4a", "509490c7427986437b305b2e58d05e52", 10181L));

        // 末
        map.put("study/character/zh/u672b/pronunciation_00_m_u00f2.m4a",
                new DrawVoiceAsset("study/character/zh/u672b/pronunciation_00_m_u00f2.m4a", "https://audio.example/vod/60a425635001834818510789622/lTwCYyLLdBgA.m4a", "fd7d9596fc64dc23464afcdd36155d56", 22724L));

        // 本
        map.put("study/character/zh/u672c/pronunciation_00_b_u011bn.m4a",
                new DrawVoiceAsset("study/character/zh/u672c/pronunciation_00_b_u011bn.m4a", "https://audio.example/vod/b9d9d7a35001834818457813354/HGvqWyPqafAA.m4a", "544aa834e0a3af0dcfa6424419d6765d", 9612L));

        // 术
        map.put("study/character/zh/u672f/pronunciation_00_sh_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u672f/pronunciation_00_sh_u00f9.m4a", "https://audio.example/vod/09bf84cb5001834817988673602/lt21Gvw3fj8A.m4a", "3be5c27e26cff9806102f4d3207387c8", 11133L));
        // This is the middle entry of a three-entry group (indexes 00, 01, 02) under u672f. Its
        // three value literals are repeated verbatim at the 01 entry of the u6731 group below. The
        // 00 entry of this group shares its literals with the single entries under u675f and
        // u6811. Editing one copy does not change the others, because each set is written out
        // separately.
        map.put("study/character/zh/u672f/pronunciation_01_sh_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u672f/pronunciation_01_sh_u00fa.m4a", "https://audio.example/vod/f70166115001834818458188488/uBGrrCAPpfIA.m4a", "148dbe29e88f263aaa7cd8042f9424a3", 22559L));
        // This 02 entry closes the u672f group. A lookup for index 03 in this folder finds no key,
        // because nothing here registers one. Adding a fourth reading means adding a new put with
        // the next index. The existing keys stay as they are, so earlier paths keep resolving.
        map.put("study/character/zh/u672f/pronunciation_02_zh_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u672f/pronunciation_02_zh_u00fa.m4a", "https://audio.example/vod/b7dfcfd55001834818457764988/v4eYSnMOEGIA.m4a", "79fac5eb14703efe49027865c4119a39", 22594L));

        // 朱
        map.put("study/character/zh/u6731/pronunciation_00_zh_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u6731/pronunciation_00_zh_u016b.m4a", "https://audio.example/vod/0bce81f55001834817988737764/XQim15baWAYA.m4a", "5d66edc5ef9eb7a39e3ecc668d1c056f", 22596L));
        // This is the second reading under u6731, and it reuses the literals of the 01 entry under
        // u672f above. The 00 entry of this group in turn has the same literals as the single
        // entry under u682a further down. Because the keys differ, all these entries count
        // separately in the map's size, even though their values carry identical arguments.
        map.put("study/character/zh/u6731/pronunciation_01_sh_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u6731/pronunciation_01_sh_u00fa.m4a", "https://audio.example/vod/f70166115001834818458188488/uBGrrCAPpfIA.m4a", "148dbe29e88f263aaa7cd8042f9424a3", 22559L));

        // 朴
        map.put("study/character/zh/u6734/pronunciation_00_p_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u6734/pronunciation_00_p_u01d4.m4a", "https://audio.example/vod/b3454be15001834818457570370/6pnOY816DUEA.m4a", "272dff9ddab2042e10537822c7fe86df", 10156L));
        // This is the second of four entries under u6734, the largest group in this method. The
        // indexes run 00, 01, 02, 03 with no gap. The puts for this folder appear in ascending
        // index order, but a hash-based map does not keep that order. Callers that need readings
        // in index order must sort or parse the keys themselves rather than rely on iteration.
        map.put("study/character/zh/u6734/pronunciation_01_p_u00f2.m4a",
                new DrawVoiceAsset("study/character/zh/u6734/pronunciation_01_p_u00f2.m4a", "https://audio.example/vod/6d3980835001834818456862153/6ofEPtvSsq4A.m4a", "f30f637cf8eeaee7257f39f94b70ae5b", 10506L));
        // This 02 entry has its own literals, not shared with any other put here. Like every entry
        // in this method, it passes its key string again as the first constructor argument. A
        // changed path therefore has to be edited in both places, or the map key and the asset's
        // own path would disagree.
        map.put("study/character/zh/u6734/pronunciation_02_p_u014d.m4a",
                new DrawVoiceAsset("study/character/zh/u6734/pronunciation_02_p_u014d.m4a", "https://audio.example/vod/f45f741e5001834818458040383/ftqDtPUSIfEA.m4a", "f8dd22fba78d3475243db2f33778932a", 10386L));
        // This 03 entry ends the four-entry u6734 group, so this folder contributes four keys to
        // the map. The folder segment in the key is written out literally rather than built from a
        // shared prefix. A typo in one entry would only place that one recording under a different
        // folder key, and nothing here would report it.
        map.put("study/character/zh/u6734/pronunciation_03_pi_u00e1o.m4a",
                new DrawVoiceAsset("study/character/zh/u6734/pronunciation_03_pi_u00e1o.m4a", "https://audio.example/vod/f450ae485001834818458036577/Pmz8bV31JaAA.m4a", "b1e28615f0d25f5dab2859e254ab2546", 10767L));

        // 朵
        map.put("study/character/zh/u6735/pronunciation_00_du_u01d2.m4a",
                new DrawVoiceAsset("study/character/zh/u6735/pronunciation_00_du_u01d2.m4a", "https://audio.example/vod/664ee9ad5001834818456577448/og4xGN3MKxUA.m4a", "250d6d531af2cf7b9eb15ea7e68f750b", 22756L));

        // 机
        map.put("study/character/zh/u673a/pronunciation_00_j_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u673a/pronunciation_00_j_u012b.m4a", "https://audio.example/vod/226f33c65001834818455940565/iUXn9MUWzC0A.m4a", "26177585a584953d35aff121e1389c12", 10051L));

        // 杀
        map.put("study/character/zh/u6740/pronunciation_00_sh_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u6740/pronunciation_00_sh_u0101.m4a", "https://audio.example/vod/a9f51ce55001834818457178730/AWPJHTLTSJIA.m4a", "757c745c4b665d6f3354a0fc65dd7eb4", 11146L));

        // 杂
        map.put("study/character/zh/u6742/pronunciation_00_z_u00e1.m4a",
                new DrawVoiceAsset("study/character/zh/u6742/pronunciation_00_z_u00e1.m4a", "https://audio.example/vod/b7cfe3ac5001834818457758814/Q6dydf8VORYA.m4a", "9969b02bd1d5c59f477c2b1429ab7cfb", 9821L));

        // 权
        map.put("study/character/zh/u6743/pronunciation_00_qu_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u6743/pronunciation_00_qu_u00e1n.m4a", "https://audio.example/vod/16d808795001834818455451402/VV6YqbpsfBMA.m4a", "3995d4c2f21d92c40d74426aa86c9742", 10491L));

        // 杆
        map.put("study/character/zh/u6746/pronunciation_00_g_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u6746/pronunciation_00_g_u0101n.m4a", "https://audio.example/vod/22738dea5001834818455948336/SNJDiV1nmbsA.m4a", "505aa568d7d8e0d428dcf858956b0587", 22590L));
        // This is the second reading under u6746, with two entries in total for this folder. Its
        // literals are distinct from the 00 entry above. Both are plain puts, so their relative
        // order does not matter unless the keys collide, which they do not here.
        map.put("study/character/zh/u6746/pronunciation_01_g_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u6746/pronunciation_01_g_u01cen.m4a", "https://audio.example/vod/9d5c6baa5001834818511099976/G053ZAw9N70A.m4a", "86e3b56d291b85d47dee8bc1d6932137", 9751L));

        // 杈
        map.put("study/character/zh/u6748/pronunciation_00_ch_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u6748/pronunciation_00_ch_u0101.m4a", "https://audio.example/vod/6f8f3e055001834818456963351/LgKgpdkMU5sA.m4a", "412e41f030893a911e33c0824e9b974a", 10144L));
        // This is the 01 entry of the two-entry u6748 group. Its second string looks close to the
        // one used under u6726, but the two differ. This entry's hex string and long also differ
        // from that one, so the two values are unrelated despite the similar text.
        map.put("study/character/zh/u6748/pronunciation_01_ch_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u6748/pronunciation_01_ch_u00e0.m4a", "https://audio.example/vod/63e4e2a75001834818456462287/ibCvcT5WT9YA.m4a", "333fa500dd0e642952ecfea43ddfc3e1", 10622L));

        // 杉
        map.put("study/character/zh/u6749/pronunciation_00_sh_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u6749/pronunciation_00_sh_u0101n.m4a", "https://audio.example/vod/b5adae275001834818457682561/iPteVok1xggA.m4a", "c2a0b69dcad5ba511a0d3d170d95463f", 22603L));
        // This is the second reading under u6749. Its three value literals equal those of the
        // single entry under u6740 above, so two different keys map to assets built from identical
        // arguments. If one of those shared literals ever needs correcting, both puts must be
        // changed, because nothing links them in code.
        map.put("study/character/zh/u6749/pronunciation_01_sh_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u6749/pronunciation_01_sh_u0101.m4a", "https://audio.example/vod/a9f51ce55001834818457178730/AWPJHTLTSJIA.m4a", "757c745c4b665d6f3354a0fc65dd7eb4", 11146L));

        // 李
        map.put("study/character/zh/u674e/pronunciation_00_l_u01d0.m4a",
                new DrawVoiceAsset("study/character/zh/u674e/pronunciation_00_l_u01d0.m4a", "https://audio.example/vod/b2c852205001834818457503661/H5rgP8HiqnwA.m4a", "520df97c8faa6819204d6e8b462ad920", 9777L));

        // 杏
        map.put("study/character/zh/u674f/pronunciation_00_x_u00ecng.m4a",
                new DrawVoiceAsset("study/character/zh/u674f/pronunciation_00_x_u00ecng.m4a", "https://audio.example/vod/5ab59e645001834818456084725/gm7Rc17dcZYA.m4a", "2c2a5a5b466ec3e2221c0e0586208caf", 22631L));

        // 材
        map.put("study/character/zh/u6750/pronunciation_00_c_u00e1i.m4a",
                new DrawVoiceAsset("study/character/zh/u6750/pronunciation_00_c_u00e1i.m4a", "https://audio.example/vod/09bf7c4b5001834817988673404/YdbHvwjAivsA.m4a", "2785527ed047246d9c161f1fc53c6042", 10018L));

        // 村
        map.put("study/character/zh/u6751/pronunciation_00_c_u016bn.m4a",
                new DrawVoiceAsset("study/character/zh/u6751/pronunciation_00_c_u016bn.m4a", "https://audio.example/vod/b77197425001834818457701951/vOSvYwO6mqYA.m4a", "9e01bbf0a126879431f5c8a5bf2793b6", 22623L));

        // 杖
        map.put("study/character/zh/u6756/pronunciation_00_zh_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u6756/pronunciation_00_zh_u00e0ng.m4a", "https://audio.example/vod/1ba698255001834818455671752/ubt63MFQEIQA.m4a", "60c798dabd3177dec72fe9d93cb4b525", 9704L));

        // 杜
        map.put("study/character/zh/u675c/pronunciation_00_d_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u675c/pronunciation_00_d_u00f9.m4a", "https://audio.example/vod/6f8da1ae5001834818456960579/zvDdHZWlLAsA.m4a", "30b36e4abb0f9f67096c40d5e36c8a7b", 22903L));

        // 束
        map.put("study/character/zh/u675f/pronunciation_00_sh_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u675f/pronunciation_00_sh_u00f9.m4a", "https://audio.example/vod/09bf84cb5001834817988673602/lt21Gvw3fj8A.m4a", "3be5c27e26cff9806102f4d3207387c8", 11133L));

        // 杠
        map.put("study/character/zh/u6760/pronunciation_00_g_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u6760/pronunciation_00_g_u00e0ng.m4a", "https://audio.example/vod/f964d92e5001834818458291697/dlzMYYiOakcA.m4a", "796b0b38a52e2f1f080914554fbf7b8d", 9891L));
        // This is the second entry under u6760. The long here (9911) and the one in the 00 entry
        // (9891) are close but not equal. The entries come from separate literal sets rather than
        // shared ones, unlike the reused groups elsewhere in this method.
        map.put("study/character/zh/u6760/pronunciation_01_g_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u6760/pronunciation_01_g_u0101ng.m4a", "https://audio.example/vod/6f8e3f525001834818456961996/cC915ihUr8EA.m4a", "1991c94f3cee80896517356bd711b51f", 9911L));

        // 条
        map.put("study/character/zh/u6761/pronunciation_00_ti_u00e1o.m4a",
                new DrawVoiceAsset("study/character/zh/u6761/pronunciation_00_ti_u00e1o.m4a", "https://audio.example/vod/b7dfc2655001834818457764630/6I5hkanemYYA.m4a", "685d39eac53debc8970517f67ca96677", 22722L));
        // This closes the two-entry u6761 group, which follows the same 00/01 numbering as the
        // other multi-reading folders. A caller that counts a folder's readings by prefix matching
        // on the keys would find two here.
        map.put("study/character/zh/u6761/pronunciation_01_ti_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u6761/pronunciation_01_ti_u0101o.m4a", "https://audio.example/vod/b770f5815001834818457700447/i7x0nVu0aHIA.m4a", "d230fa8d9a13825fd32511907ecbbaef", 10540L));

        // 来
        map.put("study/character/zh/u6765/pronunciation_00_l_u00e1i.m4a",
                new DrawVoiceAsset("study/character/zh/u6765/pronunciation_00_l_u00e1i.m4a", "https://audio.example/vod/f8fb03655001834818458236644/iZchcDYznk0A.m4a", "612d4e3b88c674e81f6d0e534f66e722", 22370L));

        // 杨
        map.put("study/character/zh/u6768/pronunciation_00_y_u00e1ng.m4a",
                new DrawVoiceAsset("study/character/zh/u6768/pronunciation_00_y_u00e1ng.m4a", "https://audio.example/vod/ac46ea855001834818457272357/9rTdvdA8ibwA.m4a", "344dcea7dc7720da44bd72400e0e30c3", 9686L));

        // 杭
        map.put("study/character/zh/u676d/pronunciation_00_h_u00e1ng.m4a",
                new DrawVoiceAsset("study/character/zh/u676d/pronunciation_00_h_u00e1ng.m4a", "https://audio.example/vod/6f8fd3105001834818456964568/GjNQOPIavKwA.m4a", "a3c4c8de6b01f562804fa72091ab40d7", 22886L));

        // 杯
        map.put("study/character/zh/u676f/pronunciation_00_b_u0113i.m4a",
                new DrawVoiceAsset("study/character/zh/u676f/pronunciation_00_b_u0113i.m4a", "https://audio.example/vod/a642cdc55001834818511436796/5gxIU7HFduEA.m4a", "106187487c1affd3254f242c5121f3b5", 22585L));

        // 杰
        map.put("study/character/zh/u6770/pronunciation_00_ji_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u6770/pronunciation_00_ji_u00e9.m4a", "https://audio.example/vod/9f0a32b05001834818511101174/dEMhMAaNQbwA.m4a", "f3f48fad89e1d5cf6a44a8dc7e80c2e5", 10156L));

        // 松
        map.put("study/character/zh/u677e/pronunciation_00_s_u014dng.m4a",
                new DrawVoiceAsset("study/character/zh/u677e/pronunciation_00_s_u014dng.m4a", "https://audio.example/vod/61a2f7875001834818456374546/oY5oHbsZygYA.m4a", "6090594a291be4f611661e1265b57ee5", 10785L));

        // 板
        map.put("study/character/zh/u677f/pronunciation_00_b_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u677f/pronunciation_00_b_u01cen.m4a", "https://audio.example/vod/68c96c915001834818456699807/wepDRyYNXvgA.m4a", "233c457528081ebd192f635854ea6001", 22636L));

        // 极
        map.put("study/character/zh/u6781/pronunciation_00_j_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u6781/pronunciation_00_j_u00ed.m4a", "https://audio.example/vod/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L));

        // 构
        map.put("study/character/zh/u6784/pronunciation_00_g_u00f2u.m4a",
                new DrawVoiceAsset("study/character/zh/u6784/pronunciation_00_g_u00f2u.m4a", "https://audio.example/vod/16d8a6e75001834818455452883/k3dihad0FLwA.m4a", "5125fcdaac65b0d245d2df4aa36eeee3", 10442L));

        // 枉
        map.put("study/character/zh/u6789/pronunciation_00_w_u01ceng.m4a",
                new DrawVoiceAsset("study/character/zh/u6789/pronunciation_00_w_u01ceng.m4a", "https://audio.example/vod/09bf81965001834817988673586/8r0ZQYXFoWkA.m4a", "ab647ffc71ec093cd44424e1eb9e12ad", 22558L));

        // 枕
        map.put("study/character/zh/u6795/pronunciation_00_zh_u011bn.m4a",
                new DrawVoiceAsset("study/character/zh/u6795/pronunciation_00_zh_u011bn.m4a", "https://audio.example/vod/af8208fa5001834818511820671/qty80as1XPUA.m4a", "33257c12c0518cd1c8eaa21e0546b995", 22756L));

        // 林
        map.put("study/character/zh/u6797/pronunciation_00_l_u00edn.m4a",
                new DrawVoiceAsset("study/character/zh/u6797/pronunciation_00_l_u00edn.m4a", "https://audio.example/vod/6a7976a45001834818456705446/JfFQnA4pdrwA.m4a", "f9e5c4ca002dbe33556f691d05560624", 9955L));

        // 枚
        map.put("study/character/zh/u679a/pronunciation_00_m_u00e9i.m4a",
                new DrawVoiceAsset("study/character/zh/u679a/pronunciation_00_m_u00e9i.m4a", "https://audio.example/vod/14a819855001834818455373078/L3SBq7oiR6gA.m4a", "1295c6acfb2e2ce1ef12c48faacdb3ec", 9341L));

        // 果
        map.put("study/character/zh/u679c/pronunciation_00_gu_u01d2.m4a",
                new DrawVoiceAsset("study/character/zh/u679c/pronunciation_00_gu_u01d2.m4a", "https://audio.example/vod/af820d205001834818511820767/6nI2zpHpo9UA.m4a", "feac22592e9ad7116bcdcf64989d3dbc", 10242L));

        // 枝
        map.put("study/character/zh/u679d/pronunciation_00_zh_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u679d/pronunciation_00_zh_u012b.m4a", "https://audio.example/vod/22bb63275001834818455987303/21juNBeXzfoA.m4a", "5624640f2fdf56587e1e557394f43347", 22791L));
        // This is the second reading under u679d. Its literals belong to this entry alone.
        // Removing this put would leave the u679d folder with only its 00 key. Map.put provides no
        // check that a folder's indexes are contiguous, so a gap would go unnoticed here.
        map.put("study/character/zh/u679d/pronunciation_01_q_u00ed.m4a",
                new DrawVoiceAsset("study/character/zh/u679d/pronunciation_01_q_u00ed.m4a", "https://audio.example/vod/5cb0d0c05001834818456135553/7oypq7IzbXMA.m4a", "36de00a970163a8701583c3dd8569730", 10453L));

        // 枣
        map.put("study/character/zh/u67a3/pronunciation_00_z_u01ceo.m4a",
                new DrawVoiceAsset("study/character/zh/u67a3/pronunciation_00_z_u01ceo.m4a", "https://audio.example/vod/0bcdf0d45001834817988736629/ButbVY1oWTUA.m4a", "a0545921ae6949c51e989b92890f4acf", 9584L));

        // 枪
        map.put("study/character/zh/u67aa/pronunciation_00_qi_u0101ng.m4a",
                new DrawVoiceAsset("study/character/zh/u67aa/pronunciation_00_qi_u0101ng.m4a", "https://audio.example/vod/6f8070535001834818456959396/AqegLclzZ5cA.m4a", "00e183225a6b0df9d6b7efe06faede47", 22432L));

        // 枫
        map.put("study/character/zh/u67ab/pronunciation_00_f_u0113ng.m4a",
                new DrawVoiceAsset("study/character/zh/u67ab/pronunciation_00_f_u0113ng.m4a", "https://audio.example/vod/0bcf9f585001834817988739891/aBqmmg0zJk4A.m4a", "a594a19e075dcf87a2834c16a5a80b5f", 22514L));

        // 枯
        map.put("study/character/zh/u67af/pronunciation_00_k_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u67af/pronunciation_00_k_u016b.m4a", "https://audio.example/vod/b338270e5001834818457569474/jRZLYUX0DRQA.m4a", "9c96683bd3ecc76bbab9e1e9c6501a8e", 10182L));

        // 架
        map.put("study/character/zh/u67b6/pronunciation_00_ji_u00e0.m4a",
                new DrawVoiceAsset("study/character/zh/u67b6/pronunciation_00_ji_u00e0.m4a", "https://audio.example/vod/522450fd5001834818510115579/ev4RifgWOrAA.m4a", "64479e07668e81e19949467202d5282f", 10232L));

        // 柄
        map.put("study/character/zh/u67c4/pronunciation_00_b_u01d0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u67c4/pronunciation_00_b_u01d0ng.m4a", "https://audio.example/vod/b7deb6ed5001834818457762973/WaJ0mxiyMJEA.m4a", "f7372085f7eb8db154a1a819b8be78c7", 22937L));

        // 柏
        map.put("study/character/zh/u67cf/pronunciation_00_b_u01cei.m4a",
                new DrawVoiceAsset("study/character/zh/u67cf/pronunciation_00_b_u01cei.m4a", "https://audio.example/vod/63d624a65001834818456458623/lHOxwnD723EA.m4a", "f446e502122c853c4e3e2629352ba339", 10212L));
        // This is the 01 entry of the three-entry u67cf group. Each of the three readings in this
        // folder carries distinct literals, so none of its values is shared with another key in
        // this method.
        map.put("study/character/zh/u67cf/pronunciation_01_b_u00f3.m4a",
                new DrawVoiceAsset("study/character/zh/u67cf/pronunciation_01_b_u00f3.m4a", "https://audio.example/vod/0bcd64935001834817988735638/OqL615YdShcA.m4a", "b951e7a6bf255c19ad4731a0a2947fc9", 22732L));
        // This 02 entry completes the u67cf group, giving that folder three keys with indexes 00
        // to 02. It is the last group in this method with more than two entries. Every group after
        // it has one or two.
        map.put("study/character/zh/u67cf/pronunciation_02_b_u00f2.m4a",
                new DrawVoiceAsset("study/character/zh/u67cf/pronunciation_02_b_u00f2.m4a", "https://audio.example/vod/68c858095001834818456697900/atfAPBMi8nsA.m4a", "2669ebffafea6a395d27d61a24e258ee", 10512L));

        // 某
        map.put("study/character/zh/u67d0/pronunciation_00_m_u01d2u.m4a",
                new DrawVoiceAsset("study/character/zh/u67d0/pronunciation_00_m_u01d2u.m4a", "https://audio.example/vod/226f26825001834818455940228/KlA3uJibBdEA.m4a", "eef6b3576f1ab7513199a0f40c78c002", 22689L));

        // 染
        map.put("study/character/zh/u67d3/pronunciation_00_r_u01cen.m4a",
                new DrawVoiceAsset("study/character/zh/u67d3/pronunciation_00_r_u01cen.m4a", "https://audio.example/vod/f95715c85001834818458289306/F1LJ3W1g76cA.m4a", "7bdc0167632de0c69d3b303e292153ef", 22674L));

        // 柔
        map.put("study/character/zh/u67d4/pronunciation_00_r_u00f3u.m4a",
                new DrawVoiceAsset("study/character/zh/u67d4/pronunciation_00_r_u00f3u.m4a", "https://audio.example/vod/f955fd865001834818458287342/bJhpMBRbXUUA.m4a", "6c9f2e89d59d6b28dc16e12f26454a8c", 22553L));

        // 柜
        map.put("study/character/zh/u67dc/pronunciation_00_gu_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u67dc/pronunciation_00_gu_u00ec.m4a", "https://audio.example/vod/09c088cd5001834817988675143/nMqWP4kXBaIA.m4a", "c01eb898c13dd3bceb155cb3f94a5cb7", 10313L));
        // This is the second reading under u67dc. The 00 entry of this group has the same literals
        // as the single entry under u6842 further down. This 01 entry has its own values, which
        // are not repeated anywhere else in this method.
        map.put("study/character/zh/u67dc/pronunciation_01_j_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u67dc/pronunciation_01_j_u01d4.m4a", "https://audio.example/vod/5236655e5001834818510125489/TanzfK1PBYsA.m4a", "f845cf336c7fd48dffa0115cb9cbfdff", 9797L));

        // 柠
        map.put("study/character/zh/u67e0/pronunciation_00_n_u00edng.m4a",
                new DrawVoiceAsset("study/character/zh/u67e0/pronunciation_00_n_u00edng.m4a", "https://audio.example/vod/d3458ee25001834818454863036/whATWb73afAA.m4a", "3a240ae03d5a0e0562ff01898d81aed4", 9269L));

        // 查
        map.put("study/character/zh/u67e5/pronunciation_00_ch_u00e1.m4a",
                new DrawVoiceAsset("study/character/zh/u67e5/pronunciation_00_ch_u00e1.m4a", "https://audio.example/vod/22c9a5cc5001834818455990368/uB8ba7o6GwUA.m4a", "8dec43a1650d44936d03dc6edfbf03f2", 10241L));
        // This is the second entry under u67e5. Its key differs from the one above both in index
        // and in the segment after it, and both segments must match the stored asset path exactly.
        // Map lookup compares the whole string, so a lookup with a differently cased or trimmed
        // key would miss.
        map.put("study/character/zh/u67e5/pronunciation_01_zh_u0101.m4a",
                new DrawVoiceAsset("study/character/zh/u67e5/pronunciation_01_zh_u0101.m4a", "https://audio.example/vod/9d5bd1e25001834818511098627/kOKSszMHnyUA.m4a", "49209429d5c0d09be382abc9210d0c04", 10106L));

        // 柱
        map.put("study/character/zh/u67f1/pronunciation_00_zh_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u67f1/pronunciation_00_zh_u00f9.m4a", "https://audio.example/vod/a9f3786d5001834818457175786/ExU65hhDgBYA.m4a", "c3522259cdb40d4ed83b4ee54ba0efa8", 9908L));

        // 柳
        map.put("study/character/zh/u67f3/pronunciation_00_li_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u67f3/pronunciation_00_li_u01d4.m4a", "https://audio.example/vod/22c9b6665001834818455990731/8LHQUGjq7dYA.m4a", "5023e4161b513e6c00d36b7a98c115d3", 9741L));

        // 柴
        map.put("study/character/zh/u67f4/pronunciation_00_ch_u00e1i.m4a",
                new DrawVoiceAsset("study/character/zh/u67f4/pronunciation_00_ch_u00e1i.m4a", "https://audio.example/vod/b770f5175001834818457700410/c7AaJx8I3DUA.m4a", "efd750145cb522781de22234e872e932", 10590L));

        // 柿
        map.put("study/character/zh/u67ff/pronunciation_00_sh_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u67ff/pronunciation_00_sh_u00ec.m4a", "https://audio.example/vod/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));

        // 标
        map.put("study/character/zh/u6807/pronunciation_00_bi_u0101o.m4a",
                new DrawVoiceAsset("study/character/zh/u6807/pronunciation_00_bi_u0101o.m4a", "https://audio.example/vod/f957162d5001834818458289338/7BFEkPaE6PcA.m4a", "5c8fb43b5027e531f14bcfc2c029d8f6", 22804L));

        // 栈
        map.put("study/character/zh/u6808/pronunciation_00_zh_u00e0n.m4a",
                new DrawVoiceAsset("study/character/zh/u6808/pronunciation_00_zh_u00e0n.m4a", "https://audio.example/vod/b1193a6b5001834818457499118/ODaQdpnnQQwA.m4a", "ae76b26a43068a331d1273d1c2fc3b5e", 22940L));

        // 栉
        map.put("study/character/zh/u6809/pronunciation_00_zh_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u6809/pronunciation_00_zh_u00ec.m4a", "https://audio.example/vod/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));

        // 栋
        map.put("study/character/zh/u680b/pronunciation_00_d_u00f2ng.m4a",
                new DrawVoiceAsset("study/character/zh/u680b/pronunciation_00_d_u00f2ng.m4a", "https://audio.example/vod/22cb534c5001834818455993554/O5uS6zJolsYA.m4a", "dded1a157dd5fe111a3e55d3b5ac678a", 9920L));

        // 栏
        map.put("study/character/zh/u680f/pronunciation_00_l_u00e1n.m4a",
                new DrawVoiceAsset("study/character/zh/u680f/pronunciation_00_l_u00e1n.m4a", "https://audio.example/vod/596a7a175001834818510452209/KawrIUcgNiQA.m4a", "2e01c582b383a8338178b61d1d69f892", 9484L));

        // 树
        map.put("study/character/zh/u6811/pronunciation_00_sh_u00f9.m4a",
                new DrawVoiceAsset("study/character/zh/u6811/pronunciation_00_sh_u00f9.m4a", "https://audio.example/vod/09bf84cb5001834817988673602/lt21Gvw3fj8A.m4a", "3be5c27e26cff9806102f4d3207387c8", 11133L));

        // 栓
        map.put("study/character/zh/u6813/pronunciation_00_shu_u0101n.m4a",
                new DrawVoiceAsset("study/character/zh/u6813/pronunciation_00_shu_u0101n.m4a", "https://audio.example/vod/14a947245001834818455375543/RLgLdWxseZAA.m4a", "567eeacf457b03f048c1bd3e61aa0407", 11206L));

        // 栖
        map.put("study/character/zh/u6816/pronunciation_00_q_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u6816/pronunciation_00_q_u012b.m4a", "https://audio.example/vod/5aa64c255001834818456079911/9GQD3asTCMQA.m4a", "6b407d0dbb4855e589faf9ea1a14287c", 22748L));
        // This is the second reading under u6816. The 00 entry just above reuses the literals of
        // the 00 entry under u671f, while this 01 entry has values of its own. Both keys are still
        // independent map entries with separately constructed assets.
        map.put("study/character/zh/u6816/pronunciation_01_x_u012b.m4a",
                new DrawVoiceAsset("study/character/zh/u6816/pronunciation_01_x_u012b.m4a", "https://audio.example/vod/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));

        // 校
        map.put("study/character/zh/u6821/pronunciation_00_xi_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u6821/pronunciation_00_xi_u00e0o.m4a", "https://audio.example/vod/b9c96ced5001834818457806569/qPz8HqkYkEEA.m4a", "4db250d513fbfe180e3e7002c37c62d6", 11358L));
        // This is the 01 entry of the two-entry u6821 group. Its literals appear nowhere else in
        // this method. As with all other entries, it is added unconditionally, with no check for
        // an existing mapping, so any value the caller had stored under this key is replaced.
        map.put("study/character/zh/u6821/pronunciation_01_ji_u00e0o.m4a",
                new DrawVoiceAsset("study/character/zh/u6821/pronunciation_01_ji_u00e0o.m4a", "https://audio.example/vod/6d3885285001834818456860826/BPe00anlEhQA.m4a", "1e275ae9d8e7147ac596e5e8b09afab6", 10339L));

        // 栩
        map.put("study/character/zh/u6829/pronunciation_00_x_u01d4.m4a",
                new DrawVoiceAsset("study/character/zh/u6829/pronunciation_00_x_u01d4.m4a", "https://audio.example/vod/1ba845ca5001834818455674952/YAirgkjHrrIA.m4a", "9f182cf741a7168049b0c2a6df59593c", 10991L));

        // 株
        map.put("study/character/zh/u682a/pronunciation_00_zh_u016b.m4a",
                new DrawVoiceAsset("study/character/zh/u682a/pronunciation_00_zh_u016b.m4a", "https://audio.example/vod/0bce81f55001834817988737764/XQim15baWAYA.m4a", "5d66edc5ef9eb7a39e3ecc668d1c056f", 22596L));

        // 样
        map.put("study/character/zh/u6837/pronunciation_00_y_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u6837/pronunciation_00_y_u00e0ng.m4a", "https://audio.example/vod/f957166b5001834818458289354/4pkWMNFoZJ8A.m4a", "8b54ad2f23320d3e7e303eaa3ddde4e3", 22688L));

        // 核
        map.put("study/character/zh/u6838/pronunciation_00_h_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u6838/pronunciation_00_h_u00e9.m4a", "https://audio.example/vod/b57a1e0b5001834818457657446/K20LgBImdHUA.m4a", "618588a700c8942ec6809d10fa2a2eb6", 22818L));
        // This is the second and final reading under u6838. It is the last multi-entry group in
        // the method. The single-entry puts that follow run to the end with no further grouping
        // logic. After the last put returns, the caller's map holds every key written in this
        // method, unless an exception stopped it earlier.
        map.put("study/character/zh/u6838/pronunciation_01_h_u00fa.m4a",
                new DrawVoiceAsset("study/character/zh/u6838/pronunciation_01_h_u00fa.m4a", "https://audio.example/vod/68c7bf935001834818456696659/TVvktB018rYA.m4a", "2644edc2f2a2d671c9f7e287a4d1aaa9", 10983L));

        // 根
        map.put("study/character/zh/u6839/pronunciation_00_g_u0113n.m4a",
                new DrawVoiceAsset("study/character/zh/u6839/pronunciation_00_g_u0113n.m4a", "https://audio.example/vod/f9569b0a5001834818458288750/Mpoy1U5KfZUA.m4a", "ad63886de968ec3d29a6b84c99783e15", 22558L));

        // 格
        map.put("study/character/zh/u683c/pronunciation_00_g_u00e9.m4a",
                new DrawVoiceAsset("study/character/zh/u683c/pronunciation_00_g_u00e9.m4a", "https://audio.example/vod/b2c845a25001834818457503384/qUVPX0dfWaAA.m4a", "18b6932f41318bfc92e1a26304551514", 9965L));

        // 栽
        map.put("study/character/zh/u683d/pronunciation_00_z_u0101i.m4a",
                new DrawVoiceAsset("study/character/zh/u683d/pronunciation_00_z_u0101i.m4a", "https://audio.example/vod/14a7159d5001834818455371540/8vSmbhwtIJgA.m4a", "917bc355e410ea216a97a0130d8a96a5", 22662L));

        // 桂
        map.put("study/character/zh/u6842/pronunciation_00_gu_u00ec.m4a",
                new DrawVoiceAsset("study/character/zh/u6842/pronunciation_00_gu_u00ec.m4a", "https://audio.example/vod/09c088cd5001834817988675143/nMqWP4kXBaIA.m4a", "c01eb898c13dd3bceb155cb3f94a5cb7", 10313L));

        // 桃
        map.put("study/character/zh/u6843/pronunciation_00_t_u00e1o.m4a",
                new DrawVoiceAsset("study/character/zh/u6843/pronunciation_00_t_u00e1o.m4a", "https://audio.example/vod/af74c67e5001834818511819082/7riQaCwRPdAA.m4a", "81020f1a4743f572a7eac30531661c79", 22803L));

        // 桅
        map.put("study/character/zh/u6845/pronunciation_00_w_u00e9i.m4a",
                new DrawVoiceAsset("study/character/zh/u6845/pronunciation_00_w_u00e9i.m4a", "https://audio.example/vod/d0cf88ce5001834818454749297/VJIsoL2GBhAA.m4a", "30ac7190c4c0e5037cca253c08b0955c", 9692L));

        // 框
        map.put("study/character/zh/u6846/pronunciation_00_ku_u00e0ng.m4a",
                new DrawVoiceAsset("study/character/zh/u6846/pronunciation_00_ku_u00e0ng.m4a", "https://audio.example/vod/b7cf3e695001834818457757263/PJWaupj1jBYA.m4a", "9ed0169d4263e0e85f4811c6eba38ada", 10536L));
    }
}
