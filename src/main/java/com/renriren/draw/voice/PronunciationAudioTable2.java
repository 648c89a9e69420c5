/*
 * Fills a caller-supplied map with a fixed table of 100 audio entries, each keyed by a relative
 * path under study/character/zh. Each value is a new DrawVoiceAsset built from four arguments:
 * that same path, an https URL ending in .m4a, a 32-character hex string and a long literal. The
 * class holds no state of its own, because the one static method writes straight into the map it
 * is handed. The keys are distinct within the table, but several different keys get identical URL,
 * hex string and number, so one remote file backs more than one path.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Package-private and final, and its only constructor is private. The table can therefore be
 * reached only from com.renriren.draw.voice and only through its static method, and no instance or
 * subclass can exist.
 */
final class PronunciationAudioTable2 {

    /**
     * Private and empty, because the class has no fields and its sole method is static, so an
     * instance would have nothing to carry.
     */
    private PronunciationAudioTable2() {
    }

    /**
     * Adds each entry with Map.put, so a key the map already holds has its value replaced and
     * every other key is left alone. The map must be non-null and must accept put, otherwise the
     * first call throws NullPointerException or, for an unmodifiable map,
     * UnsupportedOperationException. Nothing is returned and nothing is cleared first, so a second
     * call on the same map rewrites the same 100 keys with freshly built assets from the same
     * arguments. If a constructor call throws partway through, the entries already added stay in
     * the map.
     */
    static void populatePronunciations(Map<String, DrawVoiceAsset> assets) {
        // The key string is passed again as the first constructor argument, and nothing in this
        // method checks that the two copies agree, so an edit to one must be made to the other as
        // well. In this method the u6d52 directory has only this entry, at index 01, with no
        // index-00 entry beside it.
        assets.put("study/character/zh/u6d52/pronunciation_01_x_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d52/pronunciation_01_x_u01d4.m4a",
                "https://vod.example/1ba845ca5001834818455674952/YAirgkjHrrIA.m4a",
                "9f182cf741a7168049b0c2a6df59593c",
                10991L
        ));
        // Every key follows the layout shown here: study/character/zh, then a directory segment
        // such as u6d53, then pronunciation_ with a two-digit index (00), an underscore, the
        // remaining name part and the .m4a suffix. Map lookups compare the whole string, so a
        // change to any part, including letter case, yields a different key.
        assets.put("study/character/zh/u6d53/pronunciation_00_n_u00f3ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d53/pronunciation_00_n_u00f3ng.m4a",
                "https://vod.example/596a04215001834818510451796/jp2T3raJljkA.m4a",
                "91dba5e0a400320ebfe5e1c66f7afdd2",
                9410L
        ));
        // Every second argument uses the same https host followed by two path segments, and only
        // those segments vary per entry. A change of host would therefore have to touch every
        // block in this table.
        assets.put("study/character/zh/u6d59/pronunciation_00_zh_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d59/pronunciation_00_zh_u00e8.m4a",
                "https://vod.example/16d9c3635001834818455454940/85Bi8VNrSs0A.m4a",
                "6c20cf12879113ca049dc25bbb34dcc3",
                10277L
        ));
        // Entries are written in ascending order of directory segment and then index, from u6d52
        // at the top to u6f9c at the bottom. The code does not rely on that order. It only shows
        // up if the caller's map keeps insertion order, in which case iteration follows this
        // sequence. Keeping the order also makes a repeated key easy to spot when adding entries.
        assets.put("study/character/zh/u6d66/pronunciation_00_p_u01d4.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d66/pronunciation_00_p_u01d4.m4a",
                "https://vod.example/b3454be15001834818457570370/6pnOY816DUEA.m4a",
                "272dff9ddab2042e10537822c7fe86df",
                10156L
        ));
        // The long values are literals passed unchanged. This entry's 10000L goes straight to the
        // constructor with no arithmetic, and nothing in this method validates it.
        assets.put("study/character/zh/u6d69/pronunciation_00_h_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d69/pronunciation_00_h_u00e0o.m4a",
                "https://vod.example/0bce75555001834817988737476/NsCUarr3EaAA.m4a",
                "912e5ae635c21aaf9039e2026daedbeb",
                10000L
        ));
        // The third argument is a 32-character lowercase hex literal. It differs in each entry
        // except where a whole asset is repeated under another key, and it is passed through
        // untouched.
        assets.put("study/character/zh/u6d6a/pronunciation_00_l_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d6a/pronunciation_00_l_u00e0ng.m4a",
                "https://vod.example/b9da5fbf5001834818457814250/5MdflvoTQHgA.m4a",
                "f4b714c3822a996c4e8f9f6f35c48a0e",
                9782L
        ));
        // All 100 keys in this method are distinct, so no put here replaces a value added earlier
        // in the same call. Only keys the map held before the call can be overwritten.
        assets.put("study/character/zh/u6d6e/pronunciation_00_f_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d6e/pronunciation_00_f_u00fa.m4a",
                "https://vod.example/a744cffa5001834818457027060/tP6A90qJEpIA.m4a",
                "f232e5e0f170fd1d144b59b2b1d05c62",
                10940L
        ));
        // Each put builds a fresh DrawVoiceAsset, so even where the arguments match another entry,
        // the map never holds one asset object under two keys.
        assets.put("study/character/zh/u6d74/pronunciation_00_y_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d74/pronunciation_00_y_u00f9.m4a",
                "https://vod.example/2229799d5001834818455905006/gnP31GQIYuoA.m4a",
                "1c8f2c79315ea75dfa2186682179ce5c",
                9695L
        ));
        // To add a reading, insert a block of this shape with a new key, repeat the key as the
        // first argument and place the block by directory and index to keep the sorted layout. A
        // key equal to an existing one would silently replace that entry's value, since put
        // overwrites.
        assets.put("study/character/zh/u6d77/pronunciation_00_h_u01cei.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d77/pronunciation_00_h_u01cei.m4a",
                "https://vod.example/af7441b95001834818511818213/TRRpWIJ7LwgA.m4a",
                "0b223e7b09ad7a6d5b99047824ad4dd2",
                9988L
        ));
        // Deleting a block here only stops this method from adding that key. A value already in
        // the map under that key stays there, because this method never removes anything.
        assets.put("study/character/zh/u6d78/pronunciation_00_j_u00ecn.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d78/pronunciation_00_j_u00ecn.m4a",
                "https://vod.example/683673205001834818456615730/HcGpqidsassA.m4a",
                "d9b17598c9772855d24f890dac2ead42",
                10110L
        ));
        // Single entry for directory u6d82; its URL, hex string and 10674L appear nowhere else in
        // this table.
        assets.put("study/character/zh/u6d82/pronunciation_00_t_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d82/pronunciation_00_t_u00fa.m4a",
                "https://vod.example/1498e0275001834818455368814/sEarW43BGyYA.m4a",
                "9ed0b4c52c6ab00ae5203a69a29403e2",
                10674L
        ));
        // Same URL, hex string and 11008L as the u6f47 entry near the end. The two keys differ
        // only in the directory segment, so a change to this remote file has to be repeated there.
        assets.put("study/character/zh/u6d88/pronunciation_00_xi_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d88/pronunciation_00_xi_u0101o.m4a",
                "https://vod.example/60b1e8055001834818510791955/bixDqfEX9PMA.m4a",
                "086484f524c30a2442f1aa840a733c12",
                11008L
        ));
        // Across the table the long argument lies between 9111L (u6e29) and 22990L (u6f5c). This
        // entry's 22656L is one of the values above 22000L, and the method treats both groups the
        // same way.
        assets.put("study/character/zh/u6d89/pronunciation_00_sh_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d89/pronunciation_00_sh_u00e8.m4a",
                "https://vod.example/0bce790d5001834817988737531/AAunfxAT7oQA.m4a",
                "385c3fcf1de0ff47171edce064c456ef",
                22656L
        ));
        // u6d8c is the first directory with two entries. The index after pronunciation_ (00 here,
        // 01 next) is what keeps their keys distinct, so both puts survive instead of the second
        // replacing the first.
        assets.put("study/character/zh/u6d8c/pronunciation_00_y_u01d2ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d8c/pronunciation_00_y_u01d2ng.m4a",
                "https://vod.example/18d2c7be5001834818455501816/UnBsWTDfMIoA.m4a",
                "8aa334de2260bc3381d9f1ed2631beb3",
                22763L
        ));
        // Index 01 of u6d8c has its own URL, hex string and number. Nothing links it to index 00
        // beyond the directory segment the two keys share.
        assets.put("study/character/zh/u6d8c/pronunciation_01_ch_u014dng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d8c/pronunciation_01_ch_u014dng.m4a",
                "https://vod.example/9d5bc5ff5001834818511098390/jRQFTNAI7ugA.m4a",
                "66396f1c4c4bd4612b547d66913ea9ec",
                10552L
        ));
        // After the two u6d8c keys the directory segment moves on to u6d95. No code depends on how
        // many indices a directory has, so a directory may hold one entry or several.
        assets.put("study/character/zh/u6d95/pronunciation_00_t_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d95/pronunciation_00_t_u00ec.m4a",
                "https://vod.example/b3370d855001834818457567413/jiHjL2rfXoQA.m4a",
                "7ce916f0d2ddaa70f90b4e54d40e89f4",
                10923L
        ));
        // Its second to fourth arguments are repeated exactly in the u6ed4 index-00 entry. The two
        // keys and their asset objects stay separate; only the argument values coincide.
        assets.put("study/character/zh/u6d9b/pronunciation_00_t_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d9b/pronunciation_00_t_u0101o.m4a",
                "https://vod.example/665e3be25001834818456582252/85GaohrPLvkA.m4a",
                "4a620652407ba3914abbd674baf803a3",
                10267L
        ));
        // Plain single entry whose 22499L falls in the upper group of long values.
        assets.put("study/character/zh/u6d9f/pronunciation_00_li_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6d9f/pronunciation_00_li_u00e1n.m4a",
                "https://vod.example/5ab505c45001834818456083465/BndRBOIgLmUA.m4a",
                "de2048d7a39a2932fa5f3c2b61d1047e",
                22499L
        ));
        assets.put("study/character/zh/u6da3/pronunciation_00_hu_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6da3/pronunciation_00_hu_u00e0n.m4a",
                "https://vod.example/0bcde84a5001834817988736421/qdW4vzTMpKMA.m4a",
                "66338b3944e3ffd223d4b20d9e4d2ae2",
                10677L
        ));
        assets.put("study/character/zh/u6da6/pronunciation_00_r_u00f9n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6da6/pronunciation_00_r_u00f9n.m4a",
                "https://vod.example/f6702a665001834818458107945/tb1eEQAabMwA.m4a",
                "dfb87bca8b094996734ccd8fd7310eff",
                10167L
        ));
        // First of three keys with identical URL, hex string and 10177L: this one, u6e10 index 00
        // and u6e85 index 00. Each key gets its own DrawVoiceAsset, so updating that remote file
        // or its hex string means editing all three blocks, or they drift apart.
        assets.put("study/character/zh/u6da7/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6da7/pronunciation_00_ji_u00e0n.m4a",
                "https://vod.example/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a",
                "86faa9651c6a6a3877e902b44e9eba4b",
                10177L
        ));
        // u6da8 has two entries, 00 and 01, each with its own remote file. Their long values,
        // 9717L and 9704L, differ by only 13 but are unrelated in this code.
        assets.put("study/character/zh/u6da8/pronunciation_00_zh_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6da8/pronunciation_00_zh_u01ceng.m4a",
                "https://vod.example/1ba712dd5001834818455672302/ONrbgh1BzskA.m4a",
                "5175e0cfcab4545c82e7f0dd815a570f",
                9717L
        ));
        assets.put("study/character/zh/u6da8/pronunciation_01_zh_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6da8/pronunciation_01_zh_u00e0ng.m4a",
                "https://vod.example/1ba698255001834818455671752/ubt63MFQEIQA.m4a",
                "60c798dabd3177dec72fe9d93cb4b525",
                9704L
        ));
        assets.put("study/character/zh/u6daf/pronunciation_00_y_u00e1.m4a", new DrawVoiceAsset(
                "study/character/zh/u6daf/pronunciation_00_y_u00e1.m4a",
                "https://vod.example/660610265001834818456536914/s4VdcgcLG9YA.m4a",
                "c333bfa9ca02d4e12a182e87c8dcd2b0",
                9907L
        ));
        assets.put("study/character/zh/u6db2/pronunciation_00_y_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u6db2/pronunciation_00_y_u00e8.m4a",
                "https://vod.example/d335b9275001834818454857452/rtzTu5TAugMA.m4a",
                "f735c3028a8e07d2ac76ce2b08deb20c",
                22493L
        ));
        // Between u6db2 and u6dc7 the directory segment skips several values. The table holds only
        // the directories listed, and this method simply does not add any other key.
        assets.put("study/character/zh/u6dc7/pronunciation_00_q_u00ed.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dc7/pronunciation_00_q_u00ed.m4a",
                "https://vod.example/5cb0d0c05001834818456135553/7oypq7IzbXMA.m4a",
                "36de00a970163a8701583c3dd8569730",
                10453L
        ));
        // u6dcb indices 00 and 01 have name parts that differ only in the escaped segment, u00ed
        // against u00ec, so the keys differ by those characters alone and both are kept.
        assets.put("study/character/zh/u6dcb/pronunciation_00_l_u00edn.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dcb/pronunciation_00_l_u00edn.m4a",
                "https://vod.example/6a7976a45001834818456705446/JfFQnA4pdrwA.m4a",
                "f9e5c4ca002dbe33556f691d05560624",
                9955L
        ));
        assets.put("study/character/zh/u6dcb/pronunciation_01_l_u00ecn.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dcb/pronunciation_01_l_u00ecn.m4a",
                "https://vod.example/b07215455001834818457401786/tZddrrb5RacA.m4a",
                "927a3d1010d89d043c28fb159682cf87",
                10043L
        ));
        assets.put("study/character/zh/u6dcc/pronunciation_00_t_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dcc/pronunciation_00_t_u01ceng.m4a",
                "https://vod.example/2270cc245001834818455943263/KDOCnRk0yAEA.m4a",
                "936d398ee91c45f93dc931f22985af2f",
                9884L
        ));
        assets.put("study/character/zh/u6dcc/pronunciation_01_ch_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dcc/pronunciation_01_ch_u01ceng.m4a",
                "https://vod.example/60b300a45001834818510793943/wJHXLqaNB44A.m4a",
                "a6954f027adfed0c06aea4c9908d64a0",
                10310L
        ));
        assets.put("study/character/zh/u6dd8/pronunciation_00_t_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dd8/pronunciation_00_t_u00e1o.m4a",
                "https://vod.example/af74c67e5001834818511819082/7riQaCwRPdAA.m4a",
                "81020f1a4743f572a7eac30531661c79",
                22803L
        ));
        // The u6de1 through u6dfb blocks are all single entries except u6df7. Each block is
        // independent, so moving one changes nothing but iteration order in an insertion-ordered
        // map.
        assets.put("study/character/zh/u6de1/pronunciation_00_d_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6de1/pronunciation_00_d_u00e0n.m4a",
                "https://vod.example/60a2f2f95001834818510787011/sAgXS5XnnlwA.m4a",
                "e8df934f7e29a0d781b3ef6422ce6d06",
                9936L
        ));
        assets.put("study/character/zh/u6de4/pronunciation_00_y_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6de4/pronunciation_00_y_u016b.m4a",
                "https://vod.example/09bf89f95001834817988673778/OE8HkprUkXMA.m4a",
                "33b4a74f26ce6334735e7fd4c5371432",
                9475L
        ));
        assets.put("study/character/zh/u6dee/pronunciation_00_hu_u00e1i.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dee/pronunciation_00_hu_u00e1i.m4a",
                "https://vod.example/14a829c05001834818455373415/dl4840k4vAYA.m4a",
                "c9a1cdffa199ef76c786ece9735cc2ea",
                22706L
        ));
        assets.put("study/character/zh/u6df1/pronunciation_00_sh_u0113n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6df1/pronunciation_00_sh_u0113n.m4a",
                "https://vod.example/595c40bf5001834818510449409/lLXsYo9yToYA.m4a",
                "4bb5fcd6fc473ed88813ebc432b32c4c",
                22627L
        ));
        // 22803L here equals the number in the u6dd8 entry above, yet the URL and hex string
        // differ. Equal long values alone do not mean a shared remote file.
        assets.put("study/character/zh/u6df7/pronunciation_00_h_u00f9n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6df7/pronunciation_00_h_u00f9n.m4a",
                "https://vod.example/a653b3da5001834818511444183/GdQhoU1gDPYA.m4a",
                "a3598fe19a44c129c9ea53ece2c29e00",
                22803L
        ));
        assets.put("study/character/zh/u6df7/pronunciation_01_h_u00fan.m4a", new DrawVoiceAsset(
                "study/character/zh/u6df7/pronunciation_01_h_u00fan.m4a",
                "https://vod.example/f4502dfe5001834818458035820/ylUruD2aHkcA.m4a",
                "4a57f67b9bbf6e15986d784e9e1ae2b2",
                10252L
        ));
        assets.put("study/character/zh/u6df9/pronunciation_00_y_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6df9/pronunciation_00_y_u0101n.m4a",
                "https://vod.example/aa035b445001834818457181690/CwmrGAeQ37gA.m4a",
                "a466669eb72ef3af7bcac9d38d1217bb",
                10340L
        ));
        assets.put("study/character/zh/u6dfb/pronunciation_00_ti_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6dfb/pronunciation_00_ti_u0101n.m4a",
                "https://vod.example/60a277c55001834818510786429/psUVYe7Hv0UA.m4a",
                "bf30b1a930e75000f72202ffeec669eb",
                10563L
        ));
        // u6e05 starts the run of u6e directory segments. The change of prefix means nothing to
        // the code, which treats the segment as plain text inside the key.
        assets.put("study/character/zh/u6e05/pronunciation_00_q_u012bng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e05/pronunciation_00_q_u012bng.m4a",
                "https://vod.example/d3365b335001834818454858985/aynadRyuwIMA.m4a",
                "a4cfbf1c1f7cdc4d63c332dbe4fbfd2d",
                10083L
        ));
        assets.put("study/character/zh/u6e0a/pronunciation_00_yu_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e0a/pronunciation_00_yu_u0101n.m4a",
                "https://vod.example/b7cfe0155001834818457758769/VxwkjNHmf1cA.m4a",
                "252fbb14fcf9f793ee4f5188af592893",
                10305L
        ));
        // Repeats the u6da7 entry's URL, hex string and 10177L under a new directory. Because the
        // key is different, it is stored alongside that entry rather than replacing it.
        assets.put("study/character/zh/u6e10/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e10/pronunciation_00_ji_u00e0n.m4a",
                "https://vod.example/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a",
                "86faa9651c6a6a3877e902b44e9eba4b",
                10177L
        ));
        // Index 01 here and u6e85 index 01 below carry the same URL, hex string and 10180L. This
        // pairs with the index-00 sharing just above.
        assets.put("study/character/zh/u6e10/pronunciation_01_ji_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e10/pronunciation_01_ji_u0101n.m4a",
                "https://vod.example/6d38816a5001834818456860765/Oprdkab88jgA.m4a",
                "4fe42d3496cfb55cec0e38134e1c3304",
                10180L
        ));
        assets.put("study/character/zh/u6e14/pronunciation_00_y_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e14/pronunciation_00_y_u00fa.m4a",
                "https://vod.example/c56aeeab5001834818454283877/qGppy7QSfhkA.m4a",
                "0b2fb7de0d50d2c460a10e8ceebc00c6",
                9119L
        ));
        assets.put("study/character/zh/u6e17/pronunciation_00_sh_u00e8n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e17/pronunciation_00_sh_u00e8n.m4a",
                "https://vod.example/b772b06e5001834818457703988/7I1COmdOkYgA.m4a",
                "83bde6e0d0f6aaddf680525a45b33118",
                11171L
        ));
        // u6e20 has two entries whose name parts begin differently, q_ at 00 and j_ at 01. The
        // part after the index is not fixed per directory, so each key must be copied exactly as
        // written.
        assets.put("study/character/zh/u6e20/pronunciation_00_q_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e20/pronunciation_00_q_u00fa.m4a",
                "https://vod.example/22c9b64d5001834818455990729/EL5L9bh4f8IA.m4a",
                "0b6d02ed83285ed2192eae14d026a950",
                10619L
        ));
        assets.put("study/character/zh/u6e20/pronunciation_01_j_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e20/pronunciation_01_j_u00f9.m4a",
                "https://vod.example/ac11476d5001834818457243997/zBA8922RD50A.m4a",
                "4bb3c51c47e87b580058ee4edf115f07",
                10097L
        ));
        assets.put("study/character/zh/u6e21/pronunciation_00_d_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e21/pronunciation_00_d_u00f9.m4a",
                "https://vod.example/6f8da1ae5001834818456960579/zvDdHZWlLAsA.m4a",
                "30b36e4abb0f9f67096c40d5e36c8a7b",
                22903L
        ));
        assets.put("study/character/zh/u6e23/pronunciation_00_zh_u0101.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e23/pronunciation_00_zh_u0101.m4a",
                "https://vod.example/9d5bd1e25001834818511098627/kOKSszMHnyUA.m4a",
                "49209429d5c0d09be382abc9210d0c04",
                10106L
        ));
        assets.put("study/character/zh/u6e29/pronunciation_00_w_u0113n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e29/pronunciation_00_w_u0113n.m4a",
                "https://vod.example/f67125e25001834818458109282/1IExXT3qzfAA.m4a",
                "3267dcd9d379975ee60c539385566f37",
                9111L
        ));
        // The two u6e2f indices differ in their long value, 9420L against 22616L. The u6f14 entry
        // also carries 22616L with a different URL, another case of equal numbers without a shared
        // file.
        assets.put("study/character/zh/u6e2f/pronunciation_00_g_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e2f/pronunciation_00_g_u01ceng.m4a",
                "https://vod.example/16d8847b5001834818455452052/wPYFz7tJuAoA.m4a",
                "88eb059854e0f803cd88e7726658fa5a",
                9420L
        ));
        assets.put("study/character/zh/u6e2f/pronunciation_01_ji_u01ceng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e2f/pronunciation_01_ji_u01ceng.m4a",
                "https://vod.example/60b2e2fd5001834818510793252/hmUiLVQ4UlsA.m4a",
                "59823acdfdf2717e3d06757987c37d49",
                22616L
        ));
        assets.put("study/character/zh/u6e34/pronunciation_00_k_u011b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e34/pronunciation_00_k_u011b.m4a",
                "https://vod.example/6d3863e45001834818456860084/WGP7Vtdx96MA.m4a",
                "c4a996d2477ff2f5936055f35b81da8e",
                22752L
        ));
        assets.put("study/character/zh/u6e38/pronunciation_00_y_u00f3u.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e38/pronunciation_00_y_u00f3u.m4a",
                "https://vod.example/14a689c85001834818455370588/shOFF3UhAjAA.m4a",
                "0f0ffa7967cfa7f25870b4a121ec3c0a",
                9513L
        ));
        assets.put("study/character/zh/u6e3a/pronunciation_00_mi_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e3a/pronunciation_00_mi_u01ceo.m4a",
                "https://vod.example/af8314de5001834818511822367/dQcO6Zk41CUA.m4a",
                "73d01211455615de6b098f55ba83b1b3",
                9668L
        ));
        assets.put("study/character/zh/u6e43/pronunciation_00_p_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e43/pronunciation_00_p_u00e0i.m4a",
                "https://vod.example/b7dd8ca95001834818457760539/lCScnAqzLcEA.m4a",
                "b81e7d6100a41973fd46bd53f34964f7",
                10597L
        ));
        assets.put("study/character/zh/u6e56/pronunciation_00_h_u00fa.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e56/pronunciation_00_h_u00fa.m4a",
                "https://vod.example/68c7bf935001834818456696659/TVvktB018rYA.m4a",
                "2644edc2f2a2d671c9f7e287a4d1aaa9",
                10983L
        ));
        assets.put("study/character/zh/u6e5b/pronunciation_00_zh_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e5b/pronunciation_00_zh_u00e0n.m4a",
                "https://vod.example/b1193a6b5001834818457499118/ODaQdpnnQQwA.m4a",
                "ae76b26a43068a331d1273d1c2fc3b5e",
                22940L
        ));
        assets.put("study/character/zh/u6e7e/pronunciation_00_w_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e7e/pronunciation_00_w_u0101n.m4a",
                "https://vod.example/ac01461d5001834818457237330/evnX7xcDSZgA.m4a",
                "cc49babef03558795be269169dc2cefc",
                10014L
        ));
        assets.put("study/character/zh/u6e7f/pronunciation_00_sh_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e7f/pronunciation_00_sh_u012b.m4a",
                "https://vod.example/9f0a2e905001834818511101084/pzZcTj1R8ikA.m4a",
                "2f30c8bdca23f32e3ec91ba6012118e1",
                11049L
        ));
        // u6e83's two indices use different name parts, ku_ here and hu_ next, each with its own
        // URL and hex string.
        assets.put("study/character/zh/u6e83/pronunciation_00_ku_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e83/pronunciation_00_ku_u00ec.m4a",
                "https://vod.example/5f043f7f5001834818456232095/jWF2AcWBSUQA.m4a",
                "ddd2023bd72c6e0e0a7b6fc58187bbd1",
                10936L
        ));
        assets.put("study/character/zh/u6e83/pronunciation_01_hu_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e83/pronunciation_01_hu_u00ec.m4a",
                "https://vod.example/18d333015001834818455502089/sLUommk0BVMA.m4a",
                "17f49396a7a520d4b0b56a5d21e3dd92",
                10675L
        ));
        // u6e85 index 00 is the third key reusing the u6da7 URL, hex string and 10177L. Together
        // with the next block it mirrors the u6e10 pair argument for argument, with only the
        // directory segment changed.
        assets.put("study/character/zh/u6e85/pronunciation_00_ji_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e85/pronunciation_00_ji_u00e0n.m4a",
                "https://vod.example/1b4c03755001834818455621102/xA6oZDwyHIoA.m4a",
                "86faa9651c6a6a3877e902b44e9eba4b",
                10177L
        ));
        // Shares everything but the key with u6e10 index 01. Editing one of these two blocks
        // without the other leaves the two keys pointing at different files.
        assets.put("study/character/zh/u6e85/pronunciation_01_ji_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e85/pronunciation_01_ji_u0101n.m4a",
                "https://vod.example/6d38816a5001834818456860765/Oprdkab88jgA.m4a",
                "4fe42d3496cfb55cec0e38134e1c3304",
                10180L
        ));
        assets.put("study/character/zh/u6e89/pronunciation_00_g_u00e0i.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e89/pronunciation_00_g_u00e0i.m4a",
                "https://vod.example/665ee66e5001834818456583983/DpMEdZykpPIA.m4a",
                "feb6aabb52e83bbe1e4f50ea2b2e911d",
                10532L
        ));
        assets.put("study/character/zh/u6e90/pronunciation_00_yu_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e90/pronunciation_00_yu_u00e1n.m4a",
                "https://vod.example/226f22845001834818455940149/1Y5a77BbDvgA.m4a",
                "78b8366036cf52fd96dd2460d3fa7522",
                22454L
        ));
        // u6e9c's two entries both fall in the upper group of long values, 22631L and 22676L, and
        // have separate URLs and hex strings.
        assets.put("study/character/zh/u6e9c/pronunciation_00_li_u016b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e9c/pronunciation_00_li_u016b.m4a",
                "https://vod.example/6d3901455001834818456861480/Kw2BDOQjhb0A.m4a",
                "9352dc822660b7f10a92734bdbcfb5e9",
                22631L
        ));
        assets.put("study/character/zh/u6e9c/pronunciation_01_li_u00f9.m4a", new DrawVoiceAsset(
                "study/character/zh/u6e9c/pronunciation_01_li_u00f9.m4a",
                "https://vod.example/68c836025001834818456697101/knZf68Axf6AA.m4a",
                "0aca9cb47d25fe307ac6cc6c9f1bc971",
                22676L
        ));
        assets.put("study/character/zh/u6ea2/pronunciation_00_y_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ea2/pronunciation_00_y_u00ec.m4a",
                "https://vod.example/ac0f83975001834818457240222/XQaAZVgr89kA.m4a",
                "1d2ce62cb6cf67f80d3d9cfebb143e54",
                22622L
        ));
        assets.put("study/character/zh/u6eaa/pronunciation_00_x_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6eaa/pronunciation_00_x_u012b.m4a",
                "https://vod.example/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a",
                "b806ceb6b9e2cf087a7611f8fb9c49c0",
                22715L
        ));
        // u6eba indices 00 and 01 differ in name part, URL, hex string and long value (9811L
        // against 22863L), so nothing is shared between them.
        assets.put("study/character/zh/u6eba/pronunciation_00_n_u00ec.m4a", new DrawVoiceAsset(
                "study/character/zh/u6eba/pronunciation_00_n_u00ec.m4a",
                "https://vod.example/a9be36215001834818457147343/V9GALaoZ7RsA.m4a",
                "e79f4a8ab7c07a7000fdebcdf4447de8",
                9811L
        ));
        assets.put("study/character/zh/u6eba/pronunciation_01_ni_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6eba/pronunciation_01_ni_u00e0o.m4a",
                "https://vod.example/09bf7cb05001834817988673436/A25YRIbVjcgA.m4a",
                "deda033e967780541aafeabbc5951585",
                22863L
        ));
        assets.put("study/character/zh/u6ecb/pronunciation_00_z_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ecb/pronunciation_00_z_u012b.m4a",
                "https://vod.example/b07298df5001834818457402563/MkOK8fGzGK4A.m4a",
                "60395913a5d8a92985d02b40ee36fb19",
                9971L
        ));
        assets.put("study/character/zh/u6ed1/pronunciation_00_hu_u00e1.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ed1/pronunciation_00_hu_u00e1.m4a",
                "https://vod.example/665d2fe75001834818456580556/5bp3U3S8ZHkA.m4a",
                "88832954cf98a6fc870336254bf5a5a9",
                22665L
        ));
        // Same arguments as u6d9b index 00. Because each put constructs its own object, the map
        // ends up with two assets built from equal arguments under two keys, not one shared
        // instance.
        assets.put("study/character/zh/u6ed4/pronunciation_00_t_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ed4/pronunciation_00_t_u0101o.m4a",
                "https://vod.example/665e3be25001834818456582252/85GaohrPLvkA.m4a",
                "4a620652407ba3914abbd674baf803a3",
                10267L
        ));
        assets.put("study/character/zh/u6eda/pronunciation_00_g_u01d4n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6eda/pronunciation_00_g_u01d4n.m4a",
                "https://vod.example/6d3a0d2a5001834818456863177/sylnx4lCIkIA.m4a",
                "c0b1db066b9e0089aba9d438af4e455f",
                10072L
        ));
        assets.put("study/character/zh/u6ee1/pronunciation_00_m_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ee1/pronunciation_00_m_u01cen.m4a",
                "https://vod.example/660345e55001834818456531648/B0s0XH9YT5UA.m4a",
                "fd7d27519fa97347ac12b4982af2e69a",
                9364L
        ));
        assets.put("study/character/zh/u6ee5/pronunciation_00_l_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ee5/pronunciation_00_l_u00e0n.m4a",
                "https://vod.example/68c94b8e5001834818456699084/qLykrVgeCVoA.m4a",
                "b7ff992c3489ab72b947488751ecbb02",
                22501L
        ));
        assets.put("study/character/zh/u6ee8/pronunciation_00_b_u012bn.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ee8/pronunciation_00_b_u012bn.m4a",
                "https://vod.example/226f34295001834818455940595/IEwbG3FvylYA.m4a",
                "efe6ba16a5084ee126843cbbf350de45",
                9497L
        ));
        assets.put("study/character/zh/u6ee9/pronunciation_00_t_u0101n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ee9/pronunciation_00_t_u0101n.m4a",
                "https://vod.example/16d7f7be5001834818455451029/AmTsYLzk70AA.m4a",
                "a46c1e32cbcbabfd2e2247ab7ef8d8a3",
                9935L
        ));
        assets.put("study/character/zh/u6ef4/pronunciation_00_d_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6ef4/pronunciation_00_d_u012b.m4a",
                "https://vod.example/b11790e45001834818457496006/zlpFDwd0EJAA.m4a",
                "9b79a4cd0a21c0fdfc7723e4357c32f5",
                9961L
        ));
        // u6f02 is the only directory in this table with three entries, indices 00, 01 and 02. The
        // two-digit zero-padded index keeps keys such as 02 sorting before 10 when compared as
        // strings.
        assets.put("study/character/zh/u6f02/pronunciation_00_pi_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f02/pronunciation_00_pi_u0101o.m4a",
                "https://vod.example/09c089705001834817988675191/vZUBCmAN1NYA.m4a",
                "483d5cd4c64c0e51d435a7e961d2311e",
                10641L
        ));
        // Second u6f02 entry. Its 22909L sits in the upper group, while its neighbours at 00 and
        // 02 hold 10641L and 10702L.
        assets.put("study/character/zh/u6f02/pronunciation_01_pi_u01ceo.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f02/pronunciation_01_pi_u01ceo.m4a",
                "https://vod.example/68c960725001834818456699556/PKJAULnmnIsA.m4a",
                "234337e2e1b3843014f763309590a58a",
                22909L
        ));
        // Index 02 completes the u6f02 group. The key must keep its 02 so that it cannot equal the
        // 00 or 01 keys above and overwrite their values.
        assets.put("study/character/zh/u6f02/pronunciation_02_pi_u00e0o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f02/pronunciation_02_pi_u00e0o.m4a",
                "https://vod.example/b33822f15001834818457569387/w7AzKctvCZEA.m4a",
                "582dbd29523051f7412a6b3e111d43df",
                10702L
        ));
        assets.put("study/character/zh/u6f06/pronunciation_00_q_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f06/pronunciation_00_q_u012b.m4a",
                "https://vod.example/5aa64c255001834818456079911/9GQD3asTCMQA.m4a",
                "6b407d0dbb4855e589faf9ea1a14287c",
                22748L
        ));
        assets.put("study/character/zh/u6f0f/pronunciation_00_l_u00f2u.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f0f/pronunciation_00_l_u00f2u.m4a",
                "https://vod.example/6603bd5f5001834818456532173/TtEuyddsoFQA.m4a",
                "61a3d7f5a5b2e427fa107846fe3ec104",
                10507L
        ));
        assets.put("study/character/zh/u6f14/pronunciation_00_y_u01cen.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f14/pronunciation_00_y_u01cen.m4a",
                "https://vod.example/63d620285001834818456458508/Ayyd1LBNbXcA.m4a",
                "302415c4045205f2babb093cbf2e2a99",
                22616L
        ));
        assets.put("study/character/zh/u6f20/pronunciation_00_m_u00f2.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f20/pronunciation_00_m_u00f2.m4a",
                "https://vod.example/60a425635001834818510789622/lTwCYyLLdBgA.m4a",
                "fd7d9596fc64dc23464afcdd36155d56",
                22724L
        ));
        assets.put("study/character/zh/u6f2a/pronunciation_00_y_u012b.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f2a/pronunciation_00_y_u012b.m4a",
                "https://vod.example/16da29de5001834818455455070/PWsPVIKY4awA.m4a",
                "fff38635bd4962660a9cc71c6b1d5fb4",
                9751L
        ));
        assets.put("study/character/zh/u6f2b/pronunciation_00_m_u00e0n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f2b/pronunciation_00_m_u00e0n.m4a",
                "https://vod.example/147158e55001834818455342577/Vl5TzghSNskA.m4a",
                "98fdd59291149f6786f11812c052afbb",
                9832L
        ));
        assets.put("study/character/zh/u6f3e/pronunciation_00_y_u00e0ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f3e/pronunciation_00_y_u00e0ng.m4a",
                "https://vod.example/f957166b5001834818458289354/4pkWMNFoZJ8A.m4a",
                "8b54ad2f23320d3e7e303eaa3ddde4e3",
                22688L
        ));
        // Reuses the u6d88 entry's URL, hex string and 11008L. The two blocks sit far apart in the
        // table, so searching for the URL is the way to find both when one changes.
        assets.put("study/character/zh/u6f47/pronunciation_00_xi_u0101o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f47/pronunciation_00_xi_u0101o.m4a",
                "https://vod.example/60b1e8055001834818510791955/bixDqfEX9PMA.m4a",
                "086484f524c30a2442f1aa840a733c12",
                11008L
        ));
        assets.put("study/character/zh/u6f5c/pronunciation_00_qi_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f5c/pronunciation_00_qi_u00e1n.m4a",
                "https://vod.example/1497334b5001834818455365677/V3pLBUaJRR8A.m4a",
                "b0e527717b2442b432b05349cfaa96ee",
                22990L
        ));
        assets.put("study/character/zh/u6f6d/pronunciation_00_t_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f6d/pronunciation_00_t_u00e1n.m4a",
                "https://vod.example/a6445d825001834818511439286/meapWTcWWr8A.m4a",
                "e6f9a3667e5fc9446b2a391771001118",
                22812L
        ));
        assets.put("study/character/zh/u6f6e/pronunciation_00_ch_u00e1o.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f6e/pronunciation_00_ch_u00e1o.m4a",
                "https://vod.example/a9f59d0c5001834818457179475/xSsAio456j4A.m4a",
                "173eddd5a02c96aca9a8522900c4f148",
                10429L
        ));
        // u6f84 is the last directory with two entries, and indices 00 and 01 each point at their
        // own file.
        assets.put("study/character/zh/u6f84/pronunciation_00_ch_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f84/pronunciation_00_ch_u00e9ng.m4a",
                "https://vod.example/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a",
                "c8d9a6042eaa3182be01077f8cc056f6",
                10154L
        ));
        assets.put("study/character/zh/u6f84/pronunciation_01_d_u00e8ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f84/pronunciation_01_d_u00e8ng.m4a",
                "https://vod.example/207978b35001834818455899619/Mi78ALPK8XEA.m4a",
                "5bffdda6e487b6d870bf8ccbd28cd7e0",
                9787L
        ));
        assets.put("study/character/zh/u6f88/pronunciation_00_ch_u00e8.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f88/pronunciation_00_ch_u00e8.m4a",
                "https://vod.example/ac36912f5001834818457265995/NF3b2VXdt9IA.m4a",
                "28b8a450eae2253ca94954eda8927674",
                22622L
        ));
        assets.put("study/character/zh/u6f8e/pronunciation_00_p_u00e9ng.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f8e/pronunciation_00_p_u00e9ng.m4a",
                "https://vod.example/22c99cc55001834818455990127/szaXMt5zR6QA.m4a",
                "1b3f54499e96f04f850e5169f8d5d1ad",
                9714L
        ));
        // Final put, after which the method returns with no further work. Because the 100 keys are
        // distinct, a map that held none of them gains exactly 100 entries. A map that already
        // held some grows by fewer, and those existing values are replaced.
        assets.put("study/character/zh/u6f9c/pronunciation_00_l_u00e1n.m4a", new DrawVoiceAsset(
                "study/character/zh/u6f9c/pronunciation_00_l_u00e1n.m4a",
                "https://vod.example/596a7a175001834818510452209/KawrIUcgNiQA.m4a",
                "2e01c582b383a8338178b61d1d69f892",
                9484L
        ));
    }
}
