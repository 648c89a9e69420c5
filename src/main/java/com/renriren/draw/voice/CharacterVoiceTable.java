/*
 * Fills a map supplied by the caller with pronunciation clip records. Each record is a new
 * DrawVoiceAsset built from four values: the same relative path that serves as its key, a remote
 * .m4a location, a 32-character hex string and a long value. The class keeps no state of its own,
 * so every effect lands in the map passed in, and the caller owns that map, picks its
 * implementation and decides when to fill it. Keys group clips by a directory segment, and a
 * two-digit index in the file name counts the clips in each directory upward from 00. Several keys
 * point at the same remote clip with identical arguments, and each of those puts still builds a
 * separate DrawVoiceAsset.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, so only code in com.renriren.draw.voice can call the static method,
 * and no subclass can add entries or change the method.
 */
final class CharacterVoiceTable {
    /**
     * The private, empty constructor stops instances from being created, so the static method is
     * the only way to use the class.
     */
    private CharacterVoiceTable() {
    }

    // Registers remote pronunciation clips keyed by their local asset path.
    static void addPronunciationEntries(Map<String, DrawVoiceAsset> assets) {
        // The key and the first constructor argument are the same literal, so the map key and the
        // record's own path stay in step only if both are edited together. Map.put replaces any
        // value already stored under the key and the old value it returns is dropped, so a record
        // already in the map with this path is overwritten by a new object rather than kept. A
        // null map throws NullPointerException at this first put, before any entry is added.
        assets.put("study/character/zh/u4e00/pronunciation_00_y_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e00/pronunciation_00_y_u012b.m4a",
                "https://media.example/vod/16da29de5001834818455455070/PWsPVIKY4awA.m4a",
                "fff38635bd4962660a9cc71c6b1d5fb4",
                9751L));
        // When a directory holds more than one clip, its entries sit next to each other with
        // indices 00, 01 and so on, as u4e01 does here. A new clip for a directory needs the next
        // unused index so its key stays distinct, because a repeated key would replace the earlier
        // record instead of adding one.
        assets.put("study/character/zh/u4e01/pronunciation_00_d_u012bng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e01/pronunciation_00_d_u012bng.m4a",
                "https://media.example/vod/1724bce55001834818455499033/IJXcqwsQSP8A.m4a",
                "41c47287ca911eb0c7fe287ef9eeb7ff",
                22877L));
        // This entry's remote location, hex string and long value are identical to those of the
        // u4e89 entry with index 00, and the part of the file name after the index matches too.
        // The two keys differ in the directory segment and the index, so both survive in the map,
        // but pointing one of them at a different clip leaves the other unchanged.
        assets.put("study/character/zh/u4e01/pronunciation_01_zh_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e01/pronunciation_01_zh_u0113ng.m4a",
                "https://media.example/vod/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a",
                "8f7f5200d4c2e02df17f042e0d4edfae",
                9681L));
        // Entries are listed in ascending order of the directory segment, from u4e00 to u4ea5, and
        // some values in that span have no entry. A map that keeps insertion order, such as
        // LinkedHashMap, will iterate the records in this order. A HashMap keeps no order, so
        // iteration order depends on the map type the caller passes in.
        assets.put("study/character/zh/u4e03/pronunciation_00_q_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e03/pronunciation_00_q_u012b.m4a",
                "https://media.example/vod/5aa64c255001834818456079911/9GQD3asTCMQA.m4a",
                "6b407d0dbb4855e589faf9ea1a14287c",
                22748L));
        // The L suffix makes the fourth argument a long literal. Across all entries the values run
        // from 9119 to 22998. Equal values do not mean the same clip: the u4e00 entry and the
        // u4e86 entry with index 00 both carry 9751 but have different remote locations and hex
        // strings.
        assets.put("study/character/zh/u4e07/pronunciation_00_w_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e07/pronunciation_00_w_u00e0n.m4a",
                "https://media.example/vod/1b3e68045001834818455619740/VBGuDGj4CQcA.m4a",
                "198e0b906787dcd8d1b675b9d985eea8",
                22577L));
        // The literals are passed on as they stand. This method does not check that a location can
        // be reached, that a hex string has a particular length or that a long value is in any
        // range, so any such check happens outside this method.
        assets.put("study/character/zh/u4e07/pronunciation_01_m_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e07/pronunciation_01_m_u00f2.m4a",
                "https://media.example/vod/60a425635001834818510789622/lTwCYyLLdBgA.m4a",
                "fd7d9596fc64dc23464afcdd36155d56",
                22724L));
        assets.put("study/character/zh/u4e08/pronunciation_00_zh_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e08/pronunciation_00_zh_u00e0ng.m4a",
                "https://media.example/vod/1ba698255001834818455671752/ubt63MFQEIQA.m4a",
                "60c798dabd3177dec72fe9d93cb4b525",
                9704L));
        // No put here passes a null key or value, because every key is a literal and every value
        // comes from new. The fill therefore also works with maps that reject nulls, such as
        // ConcurrentHashMap.
        assets.put("study/character/zh/u4e09/pronunciation_00_s_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e09/pronunciation_00_s_u0101n.m4a",
                "https://media.example/vod/ac1124dd5001834818457243153/4D187wk3sckA.m4a",
                "8069d9db555ac040ab0b19e3328ba115",
                22541L));
        // The puts are plain calls with no locking. If other threads use the same map during the
        // fill, the caller needs a concurrent map or its own synchronization, because a HashMap
        // changed by several threads at once can be left inconsistent.
        assets.put("study/character/zh/u4e0a/pronunciation_00_sh_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0a/pronunciation_00_sh_u00e0ng.m4a",
                "https://media.example/vod/6a76bd445001834818456700568/3ZvRFRaXDMcA.m4a",
                "79892516439288ec1c39de55ac44d890",
                11103L));
        assets.put("study/character/zh/u4e0a/pronunciation_01_sh_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0a/pronunciation_01_sh_u01ceng.m4a",
                "https://media.example/vod/b2c71f355001834818457501013/1dPQPhRS71UA.m4a",
                "d181927c96393b58828cc0d445be9f30",
                10800L));
        // If any put or constructor call throws partway through, the entries added before it stay
        // in the map and nothing is undone. A caller that needs all or nothing can fill a separate
        // map first and copy it across only after this method returns normally.
        assets.put("study/character/zh/u4e0b/pronunciation_00_xi_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0b/pronunciation_00_xi_u00e0.m4a",
                "https://media.example/vod/b1183b0d5001834818457497707/ALFZSaFm8tgA.m4a",
                "6502a2185faf5b0d3b3776456c3743bd",
                22601L));
        assets.put("study/character/zh/u4e0d/pronunciation_00_b_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0d/pronunciation_00_b_u00f9.m4a",
                "https://media.example/vod/1b97358a5001834818455666591/B67hasFGrPEA.m4a",
                "d45432837466166e7fd602d72f1fea0c",
                22613L));
        assets.put("study/character/zh/u4e0d/pronunciation_01_f_u01d2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0d/pronunciation_01_f_u01d2u.m4a",
                "https://media.example/vod/6192fbed5001834818456368099/92tIEUd0uNwA.m4a",
                "1cb3d70650be97eaddbebff17e43f1dc",
                10193L));
        // u4e0e holds three clips, indices 00 to 02. Its 00 clip is repeated under u4e88 with
        // index 01. Its 02 clip is repeated under u4e88 with index 00 and under u4e8e with index
        // 00. The same remote clip can therefore sit at different indices in different
        // directories.
        assets.put("study/character/zh/u4e0e/pronunciation_00_y_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0e/pronunciation_00_y_u01d4.m4a",
                "https://media.example/vod/227054435001834818455942704/kkEBY6ka7TMA.m4a",
                "cea61b2d0ae90a7cdd6ab13371ba160b",
                22636L));
        assets.put("study/character/zh/u4e0e/pronunciation_01_y_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0e/pronunciation_01_y_u00f9.m4a",
                "https://media.example/vod/2229799d5001834818455905006/gnP31GQIYuoA.m4a",
                "1c8f2c79315ea75dfa2186682179ce5c",
                9695L));
        // This remote location, hex string and long value appear under three keys: this one, u4e88
        // with index 00 and u4e8e with index 00. Each key gets its own DrawVoiceAsset with equal
        // arguments, so replacing the clip means editing all three entries.
        assets.put("study/character/zh/u4e0e/pronunciation_02_y_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e0e/pronunciation_02_y_u00fa.m4a",
                "https://media.example/vod/c56aeeab5001834818454283877/qGppy7QSfhkA.m4a",
                "0b2fb7de0d50d2c460a10e8ceebc00c6",
                9119L));
        assets.put("study/character/zh/u4e10/pronunciation_00_g_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e10/pronunciation_00_g_u00e0i.m4a",
                "https://media.example/vod/665ee66e5001834818456583983/DpMEdZykpPIA.m4a",
                "feb6aabb52e83bbe1e4f50ea2b2e911d",
                10532L));
        assets.put("study/character/zh/u4e11/pronunciation_00_ch_u01d2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e11/pronunciation_00_ch_u01d2u.m4a",
                "https://media.example/vod/0bce68505001834817988737156/u9mxFNrbd7oA.m4a",
                "ac80a9264e07fbe4f75165b063bfa286",
                10516L));
        // The method makes 100 puts with distinct keys. A map that held none of these paths grows
        // by exactly 100 entries. A map that already held some grows by fewer, because matching
        // keys are replaced rather than added. Calling the method twice leaves the key set
        // unchanged and swaps in fresh record objects.
        assets.put("study/character/zh/u4e13/pronunciation_00_zhu_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e13/pronunciation_00_zhu_u0101n.m4a",
                "https://media.example/vod/5f03d5085001834818456231888/GAraD5qNihcA.m4a",
                "8a0a6a648ac24b74d1945453db2de04a",
                22863L));
        assets.put("study/character/zh/u4e14/pronunciation_00_qi_u011b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e14/pronunciation_00_qi_u011b.m4a",
                "https://media.example/vod/ac0263285001834818457239438/NC9f7QRZB2EA.m4a",
                "916d977aa58f341ae0424bc268f9c511",
                10515L));
        assets.put("study/character/zh/u4e14/pronunciation_01_j_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e14/pronunciation_01_j_u016b.m4a",
                "https://media.example/vod/0bce63e85001834817988737040/fSegCqdFmyYA.m4a",
                "4de0a2ffc247a9b67330ac27aa569529",
                9935L));
        // Same remote clip, hex string and long value as the u4e8b entry with index 00, and both
        // keys end in the same file-name part after the index.
        assets.put("study/character/zh/u4e16/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e16/pronunciation_00_sh_u00ec.m4a",
                "https://media.example/vod/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a",
                "ddb3f9cf554148122a4b377700290bce",
                22726L));
        assets.put("study/character/zh/u4e18/pronunciation_00_qi_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e18/pronunciation_00_qi_u016b.m4a",
                "https://media.example/vod/d335b8e95001834818454857436/e8OhjcPorVwA.m4a",
                "42fda8b21af0c177c851e5d61d705b14",
                22795L));
        assets.put("study/character/zh/u4e1a/pronunciation_00_y_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e1a/pronunciation_00_y_u00e8.m4a",
                "https://media.example/vod/d335b9275001834818454857452/rtzTu5TAugMA.m4a",
                "f735c3028a8e07d2ac76ce2b08deb20c",
                22493L));
        assets.put("study/character/zh/u4e1b/pronunciation_00_c_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e1b/pronunciation_00_c_u00f3ng.m4a",
                "https://media.example/vod/60a288e35001834818510786832/a8bIuwaYfzcA.m4a",
                "ae6f49183354f21ac926204e30328b1b",
                10246L));
        assets.put("study/character/zh/u4e1c/pronunciation_00_d_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e1c/pronunciation_00_d_u014dng.m4a",
                "https://media.example/vod/a9f5212c5001834818457178836/sBJUMqp4szUA.m4a",
                "d723ab3762b66df7290e88b7cb2fb80f",
                9587L));
        assets.put("study/character/zh/u4e1d/pronunciation_00_s_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e1d/pronunciation_00_s_u012b.m4a",
                "https://media.example/vod/0bcd60d25001834817988735574/7B1ecIVxyecA.m4a",
                "8e9517675afaf646eb6fd31870890df5",
                22481L));
        // Shares its remote location, hex string and long value with the u4e58 entry with index
        // 00. The two keys differ only in the directory segment.
        assets.put("study/character/zh/u4e1e/pronunciation_00_ch_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e1e/pronunciation_00_ch_u00e9ng.m4a",
                "https://media.example/vod/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a",
                "c8d9a6042eaa3182be01077f8cc056f6",
                10154L));
        assets.put("study/character/zh/u4e22/pronunciation_00_di_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e22/pronunciation_00_di_u016b.m4a",
                "https://media.example/vod/d0cf83c75001834818454749137/aDxMcMYatxIA.m4a",
                "dcece409761654f90ee5a801ff109b3a",
                9844L));
        assets.put("study/character/zh/u4e24/pronunciation_00_li_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e24/pronunciation_00_li_u01ceng.m4a",
                "https://media.example/vod/665dcd705001834818456581969/158sHRXJscIA.m4a",
                "38a82a670f5bbecd8bb69d3b10d839c6",
                9648L));
        assets.put("study/character/zh/u4e25/pronunciation_00_y_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e25/pronunciation_00_y_u00e1n.m4a",
                "https://media.example/vod/09c0840b5001834817988675006/V0Ts0Q7xo34A.m4a",
                "aeef489777022496b487e7af058a0547",
                10161L));
        // u4e27 is another two-clip directory whose entries sit side by side. Map behavior does
        // not depend on this grouping, but keeping a directory's clips together with rising
        // indices makes a missing or repeated index easy to spot.
        assets.put("study/character/zh/u4e27/pronunciation_00_s_u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e27/pronunciation_00_s_u0101ng.m4a",
                "https://media.example/vod/1ba8458d5001834818455674937/HEaibW8ejakA.m4a",
                "dcb2542507625d1f2d264a8a033f60ec",
                10638L));
        assets.put("study/character/zh/u4e27/pronunciation_01_s_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e27/pronunciation_01_s_u00e0ng.m4a",
                "https://media.example/vod/0d74073f5001834818455046318/sX0DALGtbYcA.m4a",
                "474e720a7884002c3602ac5d693af918",
                10980L));
        assets.put("study/character/zh/u4e2a/pronunciation_00_g_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e2a/pronunciation_00_g_u00e8.m4a",
                "https://media.example/vod/a974371e5001834818457104518/zNwy9RSWLQoA.m4a",
                "92e4875bd292df17b7cc31b26ffe8f85",
                10262L));
        assets.put("study/character/zh/u4e2a/pronunciation_01_g_u011b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e2a/pronunciation_01_g_u011b.m4a",
                "https://media.example/vod/226175aa5001834818455938355/A5BPgTeuuqcA.m4a",
                "65042b36183871941b1b3642a984fdda",
                22851L));
        assets.put("study/character/zh/u4e2b/pronunciation_00_y_u0101.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e2b/pronunciation_00_y_u0101.m4a",
                "https://media.example/vod/2282e3e15001834818455953205/M854e92bMd4A.m4a",
                "85fcaa93e5bd93d5ad1c336523e5cb5f",
                10345L));
        assets.put("study/character/zh/u4e2d/pronunciation_00_zh_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e2d/pronunciation_00_zh_u014dng.m4a",
                "https://media.example/vod/14a8bf685001834818455374674/nlpvVZBYGvIA.m4a",
                "f974e7a47d26e7e5134203c8fc51828b",
                10104L));
        assets.put("study/character/zh/u4e2d/pronunciation_01_zh_u00f2ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e2d/pronunciation_01_zh_u00f2ng.m4a",
                "https://media.example/vod/1b4b89455001834818455620596/Xi9H7g6wEW8A.m4a",
                "6f5efd208909a3ab4d455817f7556bf8",
                10119L));
        assets.put("study/character/zh/u4e30/pronunciation_00_f_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e30/pronunciation_00_f_u0113ng.m4a",
                "https://media.example/vod/0bcf9f585001834817988739891/aBqmmg0zJk4A.m4a",
                "a594a19e075dcf87a2834c16a5a80b5f",
                22514L));
        assets.put("study/character/zh/u4e32/pronunciation_00_chu_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e32/pronunciation_00_chu_u00e0n.m4a",
                "https://media.example/vod/61938b645001834818456369107/jS7vMJFnXTcA.m4a",
                "e6e440cc434647f8ae9f98f36a0cf22d",
                10850L));
        assets.put("study/character/zh/u4e34/pronunciation_00_l_u00edn.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e34/pronunciation_00_l_u00edn.m4a",
                "https://media.example/vod/6a7976a45001834818456705446/JfFQnA4pdrwA.m4a",
                "f9e5c4ca002dbe33556f691d05560624",
                9955L));
        assets.put("study/character/zh/u4e39/pronunciation_00_d_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e39/pronunciation_00_d_u0101n.m4a",
                "https://media.example/vod/6f7fe38a5001834818456958361/AjxBJ7Eg6d4A.m4a",
                "575e958eedcccb355055ed88297b3b25",
                9910L));
        assets.put("study/character/zh/u4e3a/pronunciation_00_w_u00e9i.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e3a/pronunciation_00_w_u00e9i.m4a",
                "https://media.example/vod/d0cf88ce5001834818454749297/VJIsoL2GBhAA.m4a",
                "30ac7190c4c0e5037cca253c08b0955c",
                9692L));
        assets.put("study/character/zh/u4e3a/pronunciation_01_w_u00e8i.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e3a/pronunciation_01_w_u00e8i.m4a",
                "https://media.example/vod/2282e8455001834818455953317/9O6C2DgQPa0A.m4a",
                "509490c7427986437b305b2e58d05e52",
                10181L));
        assets.put("study/character/zh/u4e3b/pronunciation_00_zh_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e3b/pronunciation_00_zh_u01d4.m4a",
                "https://media.example/vod/5caf1ad95001834818456132171/apYS67yQJXMA.m4a",
                "f9749d9639b339626a83122010f6f4f8",
                22467L));
        assets.put("study/character/zh/u4e3d/pronunciation_00_l_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e3d/pronunciation_00_l_u00ec.m4a",
                "https://media.example/vod/5ef574a25001834818456228129/e5AwJ4ZlnK0A.m4a",
                "7799d9a0458100c55d50572be7a930db",
                10308L));
        assets.put("study/character/zh/u4e3d/pronunciation_01_l_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e3d/pronunciation_01_l_u00ed.m4a",
                "https://media.example/vod/d33634ca5001834818454858076/aJxArTeR40AA.m4a",
                "62315f840680ad60cbf7c75388c452c2",
                22714L));
        assets.put("study/character/zh/u4e3e/pronunciation_00_j_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e3e/pronunciation_00_j_u01d4.m4a",
                "https://media.example/vod/5236655e5001834818510125489/TanzfK1PBYsA.m4a",
                "f845cf336c7fd48dffa0115cb9cbfdff",
                9797L));
        assets.put("study/character/zh/u4e43/pronunciation_00_n_u01cei.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e43/pronunciation_00_n_u01cei.m4a",
                "https://media.example/vod/63d4f2e15001834818456456062/1yHsKe7Aa3QA.m4a",
                "ac8a8ce08db1d29e6783d4747a0e36c6",
                22474L));
        assets.put("study/character/zh/u4e45/pronunciation_00_ji_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e45/pronunciation_00_ji_u01d4.m4a",
                "https://media.example/vod/63e5f6805001834818456464134/Iiyysb20qoEA.m4a",
                "126abf0b5e9d4559ac1bc3e30b03c5a6",
                22608L));
        // u4e48 holds four clips, indices 00 to 03. Only u4e50 also holds four; every other
        // directory has at most three.
        assets.put("study/character/zh/u4e48/pronunciation_00_m_u00f3.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e48/pronunciation_00_m_u00f3.m4a",
                "https://media.example/vod/22605cea5001834818455936357/07qa9of4AvYA.m4a",
                "620d26b7f98c1c3d0627a8a0a1ae20f6",
                22549L));
        // This file name and the next one have no _u segment after the index, unlike most keys.
        // The part after the index therefore does not always contain that segment, and any code
        // that splits these names has to handle both forms.
        assets.put("study/character/zh/u4e48/pronunciation_01_ma.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e48/pronunciation_01_ma.m4a",
                "https://media.example/vod/575c03f55001834818466791799/dHUvckBQAOMA.m4a",
                "d0131b38f96f124356e04e437093f3a2",
                9772L));
        assets.put("study/character/zh/u4e48/pronunciation_02_me.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e48/pronunciation_02_me.m4a",
                "https://media.example/vod/575dac4f5001834818466794817/WuEXrVhY96IA.m4a",
                "9f45d99ea387d0e9e57b0a4d82d186ea",
                10248L));
        assets.put("study/character/zh/u4e48/pronunciation_03_y_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e48/pronunciation_03_y_u0101o.m4a",
                "https://media.example/vod/60a388c45001834818510788282/7x3mT0lwBeYA.m4a",
                "2d6d210d5464f3da2dcfee2ab3095e3b",
                10134L));
        assets.put("study/character/zh/u4e49/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e49/pronunciation_00_y_u00ec.m4a",
                "https://media.example/vod/ac0f83975001834818457240222/XQaAZVgr89kA.m4a",
                "1d2ce62cb6cf67f80d3d9cfebb143e54",
                22622L));
        assets.put("study/character/zh/u4e4b/pronunciation_00_zh_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e4b/pronunciation_00_zh_u012b.m4a",
                "https://media.example/vod/22bb63275001834818455987303/21juNBeXzfoA.m4a",
                "5624640f2fdf56587e1e557394f43347",
                22791L));
        assets.put("study/character/zh/u4e4c/pronunciation_00_w_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e4c/pronunciation_00_w_u016b.m4a",
                "https://media.example/vod/5c9fbf595001834818456127104/S4akNi4HLcoA.m4a",
                "7a54ec8556cf88086e6cb2870f779b18",
                10385L));
        assets.put("study/character/zh/u4e4e/pronunciation_00_h_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e4e/pronunciation_00_h_u016b.m4a",
                "https://media.example/vod/ac3702e25001834818457266306/odTX4Rmrr0AA.m4a",
                "a7d89be4c2cd6cdf0a399bd8c1422d9e",
                10700L));
        assets.put("study/character/zh/u4e4f/pronunciation_00_f_u00e1.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e4f/pronunciation_00_f_u00e1.m4a",
                "https://media.example/vod/1723206a5001834818455496248/qSGoEO5pN70A.m4a",
                "3b5ab78a9d2c29cd5202566a9b0a89e3",
                22627L));
        // u4e50 holds four clips. Besides the shared directory segment in their keys, the map
        // keeps no link between them; the index in the file name is the only record of their
        // order.
        assets.put("study/character/zh/u4e50/pronunciation_00_l_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e50/pronunciation_00_l_u00e8.m4a",
                "https://media.example/vod/b07203be5001834818457401347/990P9uN6AuoA.m4a",
                "b13107faa9d366b656cb093264e9a887",
                10159L));
        assets.put("study/character/zh/u4e50/pronunciation_01_yu_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e50/pronunciation_01_yu_u00e8.m4a",
                "https://media.example/vod/228400e75001834818455955308/Od0SyzPygGgA.m4a",
                "f953d2b8a0b2afd157d79afd5e693a2e",
                10094L));
        assets.put("study/character/zh/u4e50/pronunciation_02_y_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e50/pronunciation_02_y_u00e0o.m4a",
                "https://media.example/vod/0d7421c55001834818455046990/9kEptpo0RUwA.m4a",
                "c0ea39f7cbd050571b0a92b143b833fb",
                10456L));
        assets.put("study/character/zh/u4e50/pronunciation_03_l_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e50/pronunciation_03_l_u00e0o.m4a",
                "https://media.example/vod/68c94bae5001834818456699093/vYNdUfMwMI0A.m4a",
                "ad6c7a3a69c446a1c3af1d255cc03f3a",
                10315L));
        assets.put("study/character/zh/u4e52/pronunciation_00_p_u012bng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e52/pronunciation_00_p_u012bng.m4a",
                "https://media.example/vod/0bcf806c5001834817988739105/ht7gpjJttVYA.m4a",
                "383da09b16b94134b00664e1c641e38c",
                10469L));
        assets.put("study/character/zh/u4e53/pronunciation_00_p_u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e53/pronunciation_00_p_u0101ng.m4a",
                "https://media.example/vod/1ba8bd0a5001834818455675465/SnJVc8qhQO8A.m4a",
                "0dd4b4243725ddd4818993fe8c7f4a7a",
                9610L));
        assets.put("study/character/zh/u4e56/pronunciation_00_gu_u0101i.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e56/pronunciation_00_gu_u0101i.m4a",
                "https://media.example/vod/22606dc75001834818455936741/uIKduVFjncsA.m4a",
                "b1dcaa9c065f3926e9697cc789de26a8",
                10562L));
        // Identical arguments to the u4e1e entry with index 00, listed under a different directory
        // segment.
        assets.put("study/character/zh/u4e58/pronunciation_00_ch_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e58/pronunciation_00_ch_u00e9ng.m4a",
                "https://media.example/vod/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a",
                "c8d9a6042eaa3182be01077f8cc056f6",
                10154L));
        assets.put("study/character/zh/u4e58/pronunciation_01_sh_u00e8ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e58/pronunciation_01_sh_u00e8ng.m4a",
                "https://media.example/vod/ac46de255001834818457272087/8NrMzktVojkA.m4a",
                "0998cce16bd3f314a62ce07621b6fde2",
                22691L));
        assets.put("study/character/zh/u4e59/pronunciation_00_y_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e59/pronunciation_00_y_u01d0.m4a",
                "https://media.example/vod/1724df975001834818455499888/jtk3cyELtY4A.m4a",
                "bdb5d64cde8c007cba52189bb223d280",
                22849L));
        // Identical arguments to the u4e45 entry with index 00, and both keys end in the same
        // file-name part after the index.
        assets.put("study/character/zh/u4e5d/pronunciation_00_ji_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e5d/pronunciation_00_ji_u01d4.m4a",
                "https://media.example/vod/63e5f6805001834818456464134/Iiyysb20qoEA.m4a",
                "126abf0b5e9d4559ac1bc3e30b03c5a6",
                22608L));
        assets.put("study/character/zh/u4e5e/pronunciation_00_q_u01d0.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e5e/pronunciation_00_q_u01d0.m4a",
                "https://media.example/vod/22bae7f05001834818455986718/qv5y9BsGYaEA.m4a",
                "2a1d9f7ffa50b49d99fd9c984985c8e2",
                10527L));
        assets.put("study/character/zh/u4e5f/pronunciation_00_y_u011b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e5f/pronunciation_00_y_u011b.m4a",
                "https://media.example/vod/60a391065001834818510788464/ukMY7JX8urUA.m4a",
                "c93e8e66354559560d96481fe01e5105",
                22998L));
        assets.put("study/character/zh/u4e60/pronunciation_00_x_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e60/pronunciation_00_x_u00ed.m4a",
                "https://media.example/vod/a75337ba5001834818457030930/IoR6QCqqQxgA.m4a",
                "aa4c075cdf5b3079495ddf578f943d25",
                22614L));
        assets.put("study/character/zh/u4e61/pronunciation_00_xi_u0101ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e61/pronunciation_00_xi_u0101ng.m4a",
                "https://media.example/vod/0d7493985001834818455047310/H30MjaU1WkkA.m4a",
                "9229f2cece372737bc16844d58ef5c69",
                22564L));
        assets.put("study/character/zh/u4e66/pronunciation_00_sh_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e66/pronunciation_00_sh_u016b.m4a",
                "https://media.example/vod/0bce6cb45001834817988737268/jSbDOJ9j6fwA.m4a",
                "61976c8fde1383b82112e65807fde598",
                11269L));
        assets.put("study/character/zh/u4e70/pronunciation_00_m_u01cei.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e70/pronunciation_00_m_u01cei.m4a",
                "https://media.example/vod/ac46e6c65001834818457272295/e0Iqo11OS9kA.m4a",
                "6e21c149b8b5a976367a1bd8fafaa859",
                22776L));
        assets.put("study/character/zh/u4e71/pronunciation_00_lu_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e71/pronunciation_00_lu_u00e0n.m4a",
                "https://media.example/vod/6f8ec7325001834818456962878/TC5h4njnqXIA.m4a",
                "ab3ec1ef8e25cab78ab4184b2dd6c05a",
                22759L));
        assets.put("study/character/zh/u4e73/pronunciation_00_r_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e73/pronunciation_00_r_u01d4.m4a",
                "https://media.example/vod/18d21e9a5001834818455500192/vLBiIC20w1oA.m4a",
                "37e554196dd45a15eb6a1427bd49e74c",
                22572L));
        assets.put("study/character/zh/u4e7e/pronunciation_00_qi_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e7e/pronunciation_00_qi_u00e1n.m4a",
                "https://media.example/vod/1497334b5001834818455365677/V3pLBUaJRR8A.m4a",
                "b0e527717b2442b432b05349cfaa96ee",
                22990L));
        assets.put("study/character/zh/u4e7e/pronunciation_01_g_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e7e/pronunciation_01_g_u0101n.m4a",
                "https://media.example/vod/22738dea5001834818455948336/SNJDiV1nmbsA.m4a",
                "505aa568d7d8e0d428dcf858956b0587",
                22590L));
        // Like the u4e48 entries with index 01 and 02, this name has no _u segment after the
        // index, so it is another key in the shorter form.
        assets.put("study/character/zh/u4e86/pronunciation_00_le.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e86/pronunciation_00_le.m4a",
                "https://media.example/vod/5bcfedc35001834818466961080/4A28dUG3ebkA.m4a",
                "26672672f1a8f0958dc1c8671e6c79a4",
                9751L));
        // The long value 9565 also appears on the u4e91 entry, which has a different remote
        // location and hex string. The long value therefore cannot identify repeated clips; among
        // the repeated entries here, the remote location and hex string match together.
        assets.put("study/character/zh/u4e86/pronunciation_01_li_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e86/pronunciation_01_li_u01ceo.m4a",
                "https://media.example/vod/a75429d55001834818457032005/gASdMj9IPTsA.m4a",
                "80917d10641a3b292f3c12be6a92de91",
                9565L));
        // Reuses the u4e0e clip with index 02. The next entry reuses the u4e0e clip with index 00,
        // so the same two clips appear in the opposite index order under this directory.
        assets.put("study/character/zh/u4e88/pronunciation_00_y_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e88/pronunciation_00_y_u00fa.m4a",
                "https://media.example/vod/c56aeeab5001834818454283877/qGppy7QSfhkA.m4a",
                "0b2fb7de0d50d2c460a10e8ceebc00c6",
                9119L));
        // Same arguments as the u4e0e entry with index 00. The part of the file name after the
        // index also matches.
        assets.put("study/character/zh/u4e88/pronunciation_01_y_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e88/pronunciation_01_y_u01d4.m4a",
                "https://media.example/vod/227054435001834818455942704/kkEBY6ka7TMA.m4a",
                "cea61b2d0ae90a7cdd6ab13371ba160b",
                22636L));
        // Same arguments as the u4e01 entry with index 01. Here the clip carries index 00 because
        // it is the only clip in this directory.
        assets.put("study/character/zh/u4e89/pronunciation_00_zh_u0113ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e89/pronunciation_00_zh_u0113ng.m4a",
                "https://media.example/vod/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a",
                "8f7f5200d4c2e02df17f042e0d4edfae",
                9681L));
        // Same arguments as the u4e16 entry with index 00. Changing one of the two entries does
        // not update the other.
        assets.put("study/character/zh/u4e8b/pronunciation_00_sh_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e8b/pronunciation_00_sh_u00ec.m4a",
                "https://media.example/vod/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a",
                "ddb3f9cf554148122a4b377700290bce",
                22726L));
        // This file name has two underscores in a row after the index, so splitting it on
        // underscores yields an empty field there. The key is still distinct and is stored like
        // any other.
        assets.put("study/character/zh/u4e8c/pronunciation_00__u00e8r.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e8c/pronunciation_00__u00e8r.m4a",
                "https://media.example/vod/596a907d5001834818510452791/JPLDgZajrfQA.m4a",
                "526dcdd96372ef23f058c8b801b12fe9",
                10735L));
        // Third key for the u4e0e clip with index 02, alongside u4e88 with index 00. All three
        // records are separate objects built from equal arguments.
        assets.put("study/character/zh/u4e8e/pronunciation_00_y_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e8e/pronunciation_00_y_u00fa.m4a",
                "https://media.example/vod/c56aeeab5001834818454283877/qGppy7QSfhkA.m4a",
                "0b2fb7de0d50d2c460a10e8ceebc00c6",
                9119L));
        assets.put("study/character/zh/u4e8f/pronunciation_00_ku_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e8f/pronunciation_00_ku_u012b.m4a",
                "https://media.example/vod/18d23c205001834818455500873/tY9NYX1a9MEA.m4a",
                "929fa3ec773480e00a3156e3003cc2e0",
                22984L));
        assets.put("study/character/zh/u4e91/pronunciation_00_y_u00fan.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e91/pronunciation_00_y_u00fan.m4a",
                "https://media.example/vod/665ee5c65001834818456583930/5CJo8hB1PZcA.m4a",
                "e278aa44c2631cbfa57de78427cba28c",
                9565L));
        assets.put("study/character/zh/u4e92/pronunciation_00_h_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e92/pronunciation_00_h_u00f9.m4a",
                "https://media.example/vod/5f04e5445001834818456233684/jVatUe89AAUA.m4a",
                "a9fa32f742dad2f6d68d0a01aedf6b2e",
                22606L));
        assets.put("study/character/zh/u4e94/pronunciation_00_w_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e94/pronunciation_00_w_u01d4.m4a",
                "https://media.example/vod/a75334275001834818457030889/8m706OySj2kA.m4a",
                "3c23b03961a812e79c7dac133f550136",
                9906L));
        assets.put("study/character/zh/u4e95/pronunciation_00_j_u01d0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e95/pronunciation_00_j_u01d0ng.m4a",
                "https://media.example/vod/52365bcf5001834818510125204/XYFeSBpXDzwA.m4a",
                "73b6e7518d1b9d1c688f8de58258e754",
                10095L));
        assets.put("study/character/zh/u4e9a/pronunciation_00_y_u00e0.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e9a/pronunciation_00_y_u00e0.m4a",
                "https://media.example/vod/d52e247a5001834818454903033/cX9SewYtmF0A.m4a",
                "5bba5b248972330b65004b069771757d",
                10524L));
        // u4e9b holds two clips whose file-name parts after the index share no leading letters.
        // Within one directory, only the prefix and the index follow a fixed form.
        assets.put("study/character/zh/u4e9b/pronunciation_00_xi_u0113.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e9b/pronunciation_00_xi_u0113.m4a",
                "https://media.example/vod/d336cd875001834818454859342/SmGwv6ysqagA.m4a",
                "7704f3a6f0f390f10cfcabb63c4072d9",
                22532L));
        assets.put("study/character/zh/u4e9b/pronunciation_01_su_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u4e9b/pronunciation_01_su_u00f2.m4a",
                "https://media.example/vod/09bf706b5001834817988673170/vc2p5nBiRdAA.m4a",
                "db45f6e53c1a02b1ecbf03215a0ec694",
                11046L));
        assets.put("study/character/zh/u4ea1/pronunciation_00_w_u00e1ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u4ea1/pronunciation_00_w_u00e1ng.m4a",
                "https://media.example/vod/1b98d64d5001834818455669483/oBv2yumkFjQA.m4a",
                "bcad1a04c4b876daf16363605a8da7d2",
                9180L));
        assets.put("study/character/zh/u4ea1/pronunciation_01_w_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u4ea1/pronunciation_01_w_u00fa.m4a",
                "https://media.example/vod/5ef604fa5001834818456229201/aGAPuGo5A6gA.m4a",
                "a1ec10f9538b7f9d9189e276ab0f2d72",
                9416L));
        assets.put("study/character/zh/u4ea4/pronunciation_00_ji_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u4ea4/pronunciation_00_ji_u0101o.m4a",
                "https://media.example/vod/0bce68d35001834817988737195/Ym9rY67nzAAA.m4a",
                "885f0746042dd585e03d195161e4eab1",
                22689L));
        // Last put in the table. A clip for a directory after u4ea5 would go here to keep the
        // ascending order. The method returns nothing, so the caller sees the result only through
        // the map it passed in.
        assets.put("study/character/zh/u4ea5/pronunciation_00_h_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u4ea5/pronunciation_00_h_u00e0i.m4a",
                "https://media.example/vod/6d2a3b0d5001834818456857645/IXpV5XBDxscA.m4a",
                "ac44130264fb7969753e41be26ad5d7c",
                10455L));
    }
}
