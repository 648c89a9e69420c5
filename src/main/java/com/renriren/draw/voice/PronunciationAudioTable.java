/*
 * Fills a caller-supplied map with a fixed table of pronunciation audio clips, one entry per local
 * asset path. Each entry is a DrawVoiceAsset holding that same path, a remote m4a URL, an MD5
 * string and a size in bytes. The class keeps no state of its own, and each call runs the same
 * sequence of put operations on whatever map it is given. The map's owner therefore decides its
 * type, lifetime and thread use. Clips sit under one directory per entry after zh/, and a
 * two-digit index in each file name separates several clips in one directory. Several different
 * local paths repeat the same URL, checksum and size.
 */
package com.renriren.draw.voice;

import com.renriren.draw.voicebase.DrawVoiceAsset;
import java.util.Map;

/**
 * Final and package-private, so only code in this package can reach the table and nothing can
 * subclass it. All data lives in the static fill method rather than in fields.
 */
final class PronunciationAudioTable {
    /**
     * The private no-argument constructor stops instantiation, since the class only serves its
     * static method.
     */
    private PronunciationAudioTable() {}

    // Registers each pronunciation clip under its local asset path, with its download URL, MD5 and size in bytes.
    static void fillAudioMap(Map<String, DrawVoiceAsset> map) {
        // Each put in this method uses one string as both the map key and the asset's first
        // constructor argument, so a lookup by path returns an asset whose own path matches. A new
        // entry must keep that pairing. The map must be non-null and must accept put, or this
        // first call throws (NullPointerException, or UnsupportedOperationException for an
        // unmodifiable map) before anything is added.
        map.put("study/character/zh/u5f64/pronunciation_00_t_u00f3ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f64/pronunciation_00_t_u00f3ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/6d2922f25001834818456855697/bnsaAzkgvTsA.m4a", "42936ccefdea2481144d6516323e7a01", 22732L));
        // Sizes are long literals with an L suffix. Across this table they fall into two bands:
        // from 9008 to 11168 bytes, and from 22385 to 22845 bytes.
        map.put("study/character/zh/u5f69/pronunciation_00_c_u01cei.m4a",
            new DrawVoiceAsset("study/character/zh/u5f69/pronunciation_00_c_u01cei.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac014b245001834818457237490/kGCu9ixYD3oA.m4a", "ab160024995aa82e98f0a97343f21b75", 10654L));
        // Entries run in ascending order of the directory segment after zh/. No key repeats, so
        // the order does not change the final map content, though an insertion-ordered map passed
        // in will keep this order.
        map.put("study/character/zh/u5f6c/pronunciation_00_b_u012bn.m4a",
            new DrawVoiceAsset("study/character/zh/u5f6c/pronunciation_00_b_u012bn.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/226f34295001834818455940595/IEwbG3FvylYA.m4a", "efe6ba16a5084ee126843cbbf350de45", 9497L));
        // This directory has two clips, indexed 00 and 01, on this line and the next. The index is
        // the only part of the name that orders clips within one directory, so another clip here
        // would take the next free number, 02.
        map.put("study/character/zh/u5f6d/pronunciation_00_p_u00e9ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f6d/pronunciation_00_p_u00e9ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/22c99cc55001834818455990127/szaXMt5zR6QA.m4a", "1b3f54499e96f04f850e5169f8d5d1ad", 9714L));
        // All URLs share the same host and first path segment and differ in a numeric segment and
        // a short final file name. That final name differs from the local file name, so neither
        // can be rebuilt from the other and both must be stored.
        map.put("study/character/zh/u5f6d/pronunciation_01_b_u0101ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f6d/pronunciation_01_b_u0101ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/14a721e25001834818455371806/64B2U7oyGzUA.m4a", "0ba3d119fcab6db03d1acdacaf5d8c1e", 9607L));
        // Map.put replaces the value for a key that is already present. If the caller's map
        // already holds this path from an earlier fill, the new asset object overwrites it, and
        // entries under other keys are left as they were.
        map.put("study/character/zh/u5f71/pronunciation_00_y_u01d0ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f71/pronunciation_00_y_u01d0ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/65f3f8915001834818456526989/1uhlVSgHOqcA.m4a", "aa7d085029fe3e9c9c8e1a3b3609b4c2", 9956L));
        // The URL, MD5 and size here are identical to the later entry for the u5fc6 directory, so
        // two local paths name one remote file. Keep the three values edited together, and check
        // the other key when changing them.
        map.put("study/character/zh/u5f79/pronunciation_00_y_u00ec.m4a",
            new DrawVoiceAsset("study/character/zh/u5f79/pronunciation_00_y_u00ec.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        // This entry has the same size as the previous one, 22622 bytes, but a different URL and
        // MD5. Size alone therefore cannot tell clips apart.
        map.put("study/character/zh/u5f7b/pronunciation_00_ch_u00e8.m4a",
            new DrawVoiceAsset("study/character/zh/u5f7b/pronunciation_00_ch_u00e8.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac36912f5001834818457265995/NF3b2VXdt9IA.m4a", "28b8a450eae2253ca94954eda8927674", 22622L));
        map.put("study/character/zh/u5f7c/pronunciation_00_b_u01d0.m4a",
            new DrawVoiceAsset("study/character/zh/u5f7c/pronunciation_00_b_u01d0.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/596b92f85001834818510454217/ELm2Mpp5Sg8A.m4a", "a9591558a72c9aba06e20b07268d9761", 22669L));
        map.put("study/character/zh/u5f80/pronunciation_00_w_u01ceng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f80/pronunciation_00_w_u01ceng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09bf81965001834817988673586/8r0ZQYXFoWkA.m4a", "ab647ffc71ec093cd44424e1eb9e12ad", 22558L));
        // The URL, MD5 and size match the index 00 clip of the u6014 directory further down.
        // Repeated values are written out in full, and each new expression builds a separate
        // DrawVoiceAsset object even when its fields equal another entry's.
        map.put("study/character/zh/u5f81/pronunciation_00_zh_u0113ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f81/pronunciation_00_zh_u0113ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a", "8f7f5200d4c2e02df17f042e0d4edfae", 9681L));
        map.put("study/character/zh/u5f84/pronunciation_00_j_u00ecng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f84/pronunciation_00_j_u00ecng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b7ce370e5001834818457755693/c8I73WoaNEMA.m4a", "8dc39300a1b4f4c0b9c23ecac3a2bd4a", 9804L));
        // A second two-clip directory: indexes 00 and 01 have distinct URLs and MD5s, at 10093 and
        // 10135 bytes.
        map.put("study/character/zh/u5f85/pronunciation_00_d_u00e0i.m4a",
            new DrawVoiceAsset("study/character/zh/u5f85/pronunciation_00_d_u00e0i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a743d1065001834818457025686/HV9pMt0gPLIA.m4a", "cb56f7e0046e5d4a38f267ca565e7dca", 10093L));
        map.put("study/character/zh/u5f85/pronunciation_01_d_u0101i.m4a",
            new DrawVoiceAsset("study/character/zh/u5f85/pronunciation_01_d_u0101i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/d52e3eaa5001834818454903688/5TLmBGHOLM4A.m4a", "413d299bf03c500a596791da359777c4", 10135L));
        map.put("study/character/zh/u5f88/pronunciation_00_h_u011bn.m4a",
            new DrawVoiceAsset("study/character/zh/u5f88/pronunciation_00_h_u011bn.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcefc8b5001834817988738303/uASB0TTg8CYA.m4a", "576eff50a9321e2178e6dcf87df37af6", 10151L));
        map.put("study/character/zh/u5f89/pronunciation_00_y_u00e1ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f89/pronunciation_00_y_u00e1ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac46ea855001834818457272357/9rTdvdA8ibwA.m4a", "344dcea7dc7720da44bd72400e0e30c3", 9686L));
        // Shares its URL, MD5 and size (22706 bytes) with the u6000 entry. Both keys also end in
        // the same file-name tail after the index.
        map.put("study/character/zh/u5f8a/pronunciation_00_hu_u00e1i.m4a",
            new DrawVoiceAsset("study/character/zh/u5f8a/pronunciation_00_hu_u00e1i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/14a829c05001834818455373415/dl4840k4vAYA.m4a", "c9a1cdffa199ef76c786ece9735cc2ea", 22706L));
        map.put("study/character/zh/u5f8b/pronunciation_00_l_u01dc.m4a",
            new DrawVoiceAsset("study/character/zh/u5f8b/pronunciation_00_l_u01dc.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac4893a25001834818457275432/eM2sypjYBDoA.m4a", "8dc182683a6e512f420472fa865f130f", 22740L));
        map.put("study/character/zh/u5f90/pronunciation_00_x_u00fa.m4a",
            new DrawVoiceAsset("study/character/zh/u5f90/pronunciation_00_x_u00fa.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/596b9bd75001834818510454441/kCA0MTjhmYgA.m4a", "6afa33333cb6ea09caa59e47556df4a7", 10827L));
        map.put("study/character/zh/u5f92/pronunciation_00_t_u00fa.m4a",
            new DrawVoiceAsset("study/character/zh/u5f92/pronunciation_00_t_u00fa.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/1498e0275001834818455368814/sEarW43BGyYA.m4a", "9ed0b4c52c6ab00ae5203a69a29403e2", 10674L));
        // A three-clip directory, indexed 00, 01 and 02. The 00 clip's URL, MD5 and size appear
        // again under the u5fb7 directory.
        map.put("study/character/zh/u5f97/pronunciation_00_d_u00e9.m4a",
            new DrawVoiceAsset("study/character/zh/u5f97/pronunciation_00_d_u00e9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcd68725001834817988735709/xbIo9mbnvxYA.m4a", "0151fb6f566a62067d1ac75eb9c4fccb", 10114L));
        map.put("study/character/zh/u5f97/pronunciation_01_d_u011bi.m4a",
            new DrawVoiceAsset("study/character/zh/u5f97/pronunciation_01_d_u011bi.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b2c71f9d5001834818457501048/3AvjquuFYZoA.m4a", "92f9800b90557b89f81ae942b9b635d2", 10015L));
        // Unlike every other entry here, the file name after the index has no segment starting
        // with u. Code that splits these names must not assume that segment exists.
        map.put("study/character/zh/u5f97/pronunciation_02_de.m4a",
            new DrawVoiceAsset("study/character/zh/u5f97/pronunciation_02_de.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/573c29155001834818466779487/pun3ykxACrIA.m4a", "ef36575ae331fa950f436b8172f3aec2", 9133L));
        map.put("study/character/zh/u5f98/pronunciation_00_p_u00e1i.m4a",
            new DrawVoiceAsset("study/character/zh/u5f98/pronunciation_00_p_u00e1i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a75565485001834818457034859/MkDfsQdZR2EA.m4a", "e062faaa187133f0edf95956c4210037", 22634L));
        map.put("study/character/zh/u5f9c/pronunciation_00_ch_u00e1ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5f9c/pronunciation_00_ch_u00e1ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/66500eaf5001834818456579709/6vatKc2de2QA.m4a", "6660dec57a3372a60f99c4bfaf6d5a5b", 10120L));
        map.put("study/character/zh/u5fa1/pronunciation_00_y_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u5fa1/pronunciation_00_y_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/2229799d5001834818455905006/gnP31GQIYuoA.m4a", "1c8f2c79315ea75dfa2186682179ce5c", 9695L));
        // Each MD5 string here is 32 lowercase hexadecimal characters, the hex length of an MD5
        // digest. New entries should keep that form.
        map.put("study/character/zh/u5faa/pronunciation_00_x_u00fan.m4a",
            new DrawVoiceAsset("study/character/zh/u5faa/pronunciation_00_x_u00fan.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/65f35ec15001834818456525632/s7YNUDb8IMMA.m4a", "58ce43ee2183704d4c3316511301b09c", 22424L));
        map.put("study/character/zh/u5fae/pronunciation_00_w_u0113i.m4a",
            new DrawVoiceAsset("study/character/zh/u5fae/pronunciation_00_w_u0113i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcef4b45001834817988738159/Jr5yWasGV8IA.m4a", "5d77689d13620a4d5b8640fe545b3f0d", 9829L));
        // Every value except the key is the same as the u5f97 index 00 entry above: the same URL,
        // the same MD5 and 10114 bytes.
        map.put("study/character/zh/u5fb7/pronunciation_00_d_u00e9.m4a",
            new DrawVoiceAsset("study/character/zh/u5fb7/pronunciation_00_d_u00e9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcd68725001834817988735709/xbIo9mbnvxYA.m4a", "0151fb6f566a62067d1ac75eb9c4fccb", 10114L));
        map.put("study/character/zh/u5fbd/pronunciation_00_hu_u012b.m4a",
            new DrawVoiceAsset("study/character/zh/u5fbd/pronunciation_00_hu_u012b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b2c7247f5001834818457501194/ve4scmQna4cA.m4a", "2aa80f8a4cae8f6181bb9520b94bcec4", 22583L));
        map.put("study/character/zh/u5fc3/pronunciation_00_x_u012bn.m4a",
            new DrawVoiceAsset("study/character/zh/u5fc3/pronunciation_00_x_u012bn.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b7de14c65001834818457761436/0yupzda93F4A.m4a", "974ae19a277aad2894196fe0c0324889", 10715L));
        map.put("study/character/zh/u5fc5/pronunciation_00_b_u00ec.m4a",
            new DrawVoiceAsset("study/character/zh/u5fc5/pronunciation_00_b_u00ec.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/63e58c245001834818456463931/KKDzELdESQsA.m4a", "77089d2cf9080454d8b3ea4c37311127", 22734L));
        // A second key for the remote file first listed under the u5f79 directory, with its three
        // values repeated unchanged.
        map.put("study/character/zh/u5fc6/pronunciation_00_y_u00ec.m4a",
            new DrawVoiceAsset("study/character/zh/u5fc6/pronunciation_00_y_u00ec.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac0f83975001834818457240222/XQaAZVgr89kA.m4a", "1d2ce62cb6cf67f80d3d9cfebb143e54", 22622L));
        map.put("study/character/zh/u5fcc/pronunciation_00_j_u00ec.m4a",
            new DrawVoiceAsset("study/character/zh/u5fcc/pronunciation_00_j_u00ec.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/16d8001b5001834818455451215/XF0O4aGU3MUA.m4a", "142481b2f08cf9785cfd04dbb4bace92", 22629L));
        map.put("study/character/zh/u5fcd/pronunciation_00_r_u011bn.m4a",
            new DrawVoiceAsset("study/character/zh/u5fcd/pronunciation_00_r_u011bn.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a6519f9c5001834818511440846/zZzY2wPldKAA.m4a", "a70c7cb5d2bc2c822034a69b214cd766", 9887L));
        map.put("study/character/zh/u5fd7/pronunciation_00_zh_u00ec.m4a",
            new DrawVoiceAsset("study/character/zh/u5fd7/pronunciation_00_zh_u00ec.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/d34476825001834818454861065/6ogc1NP8ZrEA.m4a", "af1a02d5af53221133527f231dc6e943", 10502L));
        map.put("study/character/zh/u5fd8/pronunciation_00_w_u00e0ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5fd8/pronunciation_00_w_u00e0ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b9c9714e5001834818457806678/Y3dEvNVc05cA.m4a", "7f1a0cabc4d79133d867fa9ffaea3866", 22605L));
        // At 9008 bytes, this is the smallest size in the table.
        map.put("study/character/zh/u5fd9/pronunciation_00_m_u00e1ng.m4a",
            new DrawVoiceAsset("study/character/zh/u5fd9/pronunciation_00_m_u00e1ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/f451249b5001834818458037014/Q41u8aBJXDMA.m4a", "23ca97ce2f5f8f63a33434b06be4b9e0", 9008L));
        map.put("study/character/zh/u5fe0/pronunciation_00_zh_u014dng.m4a",
            new DrawVoiceAsset("study/character/zh/u5fe0/pronunciation_00_zh_u014dng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/14a8bf685001834818455374674/nlpvVZBYGvIA.m4a", "f974e7a47d26e7e5134203c8fc51828b", 10104L));
        map.put("study/character/zh/u5fe7/pronunciation_00_y_u014du.m4a",
            new DrawVoiceAsset("study/character/zh/u5fe7/pronunciation_00_y_u014du.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcf81365001834817988739169/65hkA6vhMHIA.m4a", "6660b993c2c07560b1722e2fefd79a19", 10477L));
        // This clip and the next both measure 22751 bytes but have different URLs and MD5s. This
        // is another case where equal sizes do not mean equal files.
        map.put("study/character/zh/u5feb/pronunciation_00_ku_u00e0i.m4a",
            new DrawVoiceAsset("study/character/zh/u5feb/pronunciation_00_ku_u00e0i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09c0886f5001834817988675118/n8uTaA7K7K4A.m4a", "563638de97d63a91ac48f80f05f12564", 22751L));
        map.put("study/character/zh/u5ff5/pronunciation_00_ni_u00e0n.m4a",
            new DrawVoiceAsset("study/character/zh/u5ff5/pronunciation_00_ni_u00e0n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a7532fa35001834818457030768/wdwbhR6YcGUA.m4a", "78c9e30ace78e082f6df628faa6a857a", 22751L));
        map.put("study/character/zh/u5ffd/pronunciation_00_h_u016b.m4a",
            new DrawVoiceAsset("study/character/zh/u5ffd/pronunciation_00_h_u016b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac3702e25001834818457266306/odTX4Rmrr0AA.m4a", "a7d89be4c2cd6cdf0a399bd8c1422d9e", 10700L));
        // The other key for the remote file listed under the u5f8a directory. A change to that
        // file's checksum has to be made in both places.
        map.put("study/character/zh/u6000/pronunciation_00_hu_u00e1i.m4a",
            new DrawVoiceAsset("study/character/zh/u6000/pronunciation_00_hu_u00e1i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/14a829c05001834818455373415/dl4840k4vAYA.m4a", "c9a1cdffa199ef76c786ece9735cc2ea", 22706L));
        map.put("study/character/zh/u6001/pronunciation_00_t_u00e0i.m4a",
            new DrawVoiceAsset("study/character/zh/u6001/pronunciation_00_t_u00e0i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/149964d05001834818455369678/kCGLCQa5LSQA.m4a", "b4875c2caadf1c54e09ad2f1b4ac5e71", 22786L));
        map.put("study/character/zh/u600e/pronunciation_00_z_u011bn.m4a",
            new DrawVoiceAsset("study/character/zh/u600e/pronunciation_00_z_u011bn.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09c091b35001834817988675374/D7MqJZDvFlUA.m4a", "454fad1c9dd8ffcf7540c8d7fa32a7aa", 9821L));
        map.put("study/character/zh/u6012/pronunciation_00_n_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u6012/pronunciation_00_n_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/f95571d15001834818458286399/EnTrtqhW4PgA.m4a", "d8bbf573d842e289938c4bdc227b6a18", 22698L));
        // Index 00 of this directory reuses the u5f81 entry's URL, MD5 and size (9681 bytes),
        // while index 01 on the next line has its own values.
        map.put("study/character/zh/u6014/pronunciation_00_zh_u0113ng.m4a",
            new DrawVoiceAsset("study/character/zh/u6014/pronunciation_00_zh_u0113ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a7456ce05001834818457028425/CoZUmTHAVwUA.m4a", "8f7f5200d4c2e02df17f042e0d4edfae", 9681L));
        map.put("study/character/zh/u6014/pronunciation_01_zh_u00e8ng.m4a",
            new DrawVoiceAsset("study/character/zh/u6014/pronunciation_01_zh_u00e8ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5cb03f995001834818456134412/VirqJ9ZAB8MA.m4a", "c197af3d1cfc830bd40776fde9d94d1f", 10205L));
        map.put("study/character/zh/u6015/pronunciation_00_p_u00e0.m4a",
            new DrawVoiceAsset("study/character/zh/u6015/pronunciation_00_p_u00e0.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a9f5190f5001834818457178668/f8Aeq2HFQWEA.m4a", "f6690c5ac7c74d562a383c96bdd45d06", 22487L));
        map.put("study/character/zh/u6016/pronunciation_00_b_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u6016/pronunciation_00_b_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/1b97358a5001834818455666591/B67hasFGrPEA.m4a", "d45432837466166e7fd602d72f1fea0c", 22613L));
        map.put("study/character/zh/u601c/pronunciation_00_li_u00e1n.m4a",
            new DrawVoiceAsset("study/character/zh/u601c/pronunciation_00_li_u00e1n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5ab505c45001834818456083465/BndRBOIgLmUA.m4a", "de2048d7a39a2932fa5f3c2b61d1047e", 22499L));
        // The two clips in this directory differ greatly in size, 22481 and 10890 bytes. Sizes
        // within one directory need not be close to each other.
        map.put("study/character/zh/u601d/pronunciation_00_s_u012b.m4a",
            new DrawVoiceAsset("study/character/zh/u601d/pronunciation_00_s_u012b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcd60d25001834817988735574/7B1ecIVxyecA.m4a", "8e9517675afaf646eb6fd31870890df5", 22481L));
        map.put("study/character/zh/u601d/pronunciation_01_s_u0101i.m4a",
            new DrawVoiceAsset("study/character/zh/u601d/pronunciation_01_s_u0101i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b34668cc5001834818457572469/fQaQtEf0tkwA.m4a", "9aa0b3a6174387428ab5956a7cbd02b6", 10890L));
        map.put("study/character/zh/u6021/pronunciation_00_y_u00ed.m4a",
            new DrawVoiceAsset("study/character/zh/u6021/pronunciation_00_y_u00ed.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/63d69be65001834818456459136/LvlKJVA89lUA.m4a", "97ceb43e484bf651212fa8de4fe36da7", 22829L));
        map.put("study/character/zh/u6025/pronunciation_00_j_u00ed.m4a",
            new DrawVoiceAsset("study/character/zh/u6025/pronunciation_00_j_u00ed.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bce74925001834817988737419/bXBcNbZzpxkA.m4a", "8a93e18b1f50b0382cdf2531faabee38", 22385L));
        map.put("study/character/zh/u6027/pronunciation_00_x_u00ecng.m4a",
            new DrawVoiceAsset("study/character/zh/u6027/pronunciation_00_x_u00ecng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5ab59e645001834818456084725/gm7Rc17dcZYA.m4a", "2c2a5a5b466ec3e2221c0e0586208caf", 22631L));
        map.put("study/character/zh/u6028/pronunciation_00_yu_u00e0n.m4a",
            new DrawVoiceAsset("study/character/zh/u6028/pronunciation_00_yu_u00e0n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a6521f9a5001834818511441573/PrL6wcMqyiQA.m4a", "4e4891ebfeff3e72df1cd10355f72233", 22720L));
        map.put("study/character/zh/u602a/pronunciation_00_gu_u00e0i.m4a",
            new DrawVoiceAsset("study/character/zh/u602a/pronunciation_00_gu_u00e0i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac01c9be5001834818457238114/z7AhGWQ3CiAA.m4a", "e07468f3d6454ae0f02d50c7c86dabd6", 10361L));
        map.put("study/character/zh/u602f/pronunciation_00_qi_u00e8.m4a",
            new DrawVoiceAsset("study/character/zh/u602f/pronunciation_00_qi_u00e8.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/522671545001834818510119161/tmIQpds8UTQA.m4a", "62e0bb06fb24ca1d80f6f02114baeded", 10804L));
        map.put("study/character/zh/u603b/pronunciation_00_z_u01d2ng.m4a",
            new DrawVoiceAsset("study/character/zh/u603b/pronunciation_00_z_u01d2ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/14a7955e5001834818455372252/FfAm9I1SmA8A.m4a", "18b1209c59a43aa77aac5e852338f477", 9978L));
        map.put("study/character/zh/u6043/pronunciation_00_sh_u00ec.m4a",
            new DrawVoiceAsset("study/character/zh/u6043/pronunciation_00_sh_u00ec.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bce688e5001834817988737172/HH1Pq8MGJzAA.m4a", "ddb3f9cf554148122a4b377700290bce", 22726L));
        map.put("study/character/zh/u604b/pronunciation_00_li_u00e0n.m4a",
            new DrawVoiceAsset("study/character/zh/u604b/pronunciation_00_li_u00e0n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b9d8321b5001834818457810322/6M6mZegI49wA.m4a", "d40b34b3efa170ef67099a688c5fa36e", 22845L));
        map.put("study/character/zh/u604d/pronunciation_00_hu_u01ceng.m4a",
            new DrawVoiceAsset("study/character/zh/u604d/pronunciation_00_hu_u01ceng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09bf85b45001834817988673674/Yl7OCkv0UtkA.m4a", "e2bdbaa914746632cf913922e38aefee", 10359L));
        map.put("study/character/zh/u6050/pronunciation_00_k_u01d2ng.m4a",
            new DrawVoiceAsset("study/character/zh/u6050/pronunciation_00_k_u01d2ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5cae89ba5001834818456131038/3w6WA4QWc1YA.m4a", "25505cbb9b879df501f1541bdaca1406", 10153L));
        map.put("study/character/zh/u6055/pronunciation_00_sh_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u6055/pronunciation_00_sh_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/09bf84cb5001834817988673602/lt21Gvw3fj8A.m4a", "3be5c27e26cff9806102f4d3207387c8", 11133L));
        // Reuses the URL, MD5 and size (22583 bytes) of the u5fbd entry above.
        map.put("study/character/zh/u6062/pronunciation_00_hu_u012b.m4a",
            new DrawVoiceAsset("study/character/zh/u6062/pronunciation_00_hu_u012b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b2c7247f5001834818457501194/ve4scmQna4cA.m4a", "2aa80f8a4cae8f6181bb9520b94bcec4", 22583L));
        map.put("study/character/zh/u6064/pronunciation_00_x_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u6064/pronunciation_00_x_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b34701ab5001834818457573746/Y9hnML71gGYA.m4a", "623b6249a2e687ddad07affe1dbff16e", 22629L));
        map.put("study/character/zh/u6068/pronunciation_00_h_u00e8n.m4a",
            new DrawVoiceAsset("study/character/zh/u6068/pronunciation_00_h_u00e8n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac370c6d5001834818457266587/hSDKuEVLWGEA.m4a", "e82436281a1e2f77934e7f2c386a01b5", 22655L));
        // The file name has a double underscore: the part between the index and the u segment is
        // empty. The same shape appears in the u6076 directory's 00 and 02 clips, so name handling
        // must accept an empty part there.
        map.put("study/character/zh/u6069/pronunciation_00__u0113n.m4a",
            new DrawVoiceAsset("study/character/zh/u6069/pronunciation_00__u0113n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/14a799845001834818455372348/DHat9oW669UA.m4a", "6a7323a7baa4de1298a827e2f904ddbc", 22552L));
        map.put("study/character/zh/u606d/pronunciation_00_g_u014dng.m4a",
            new DrawVoiceAsset("study/character/zh/u606d/pronunciation_00_g_u014dng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/2281dc655001834818455951625/oupGwRfadzoA.m4a", "7715f1df3211959e8ee9dbe0271cd803", 9598L));
        // This URL, MD5 and size appear three times in the table, under the u606f, u6089 and u60dc
        // directories. An edit to one of these values applies to all three entries.
        map.put("study/character/zh/u606f/pronunciation_00_x_u012b.m4a",
            new DrawVoiceAsset("study/character/zh/u606f/pronunciation_00_x_u012b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        map.put("study/character/zh/u6070/pronunciation_00_qi_u00e0.m4a",
            new DrawVoiceAsset("study/character/zh/u6070/pronunciation_00_qi_u00e0.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/d52ca1215001834818454900817/agm2AIl1X1QA.m4a", "19eb2596dbac897ab99014940fe81482", 10412L));
        map.put("study/character/zh/u6073/pronunciation_00_k_u011bn.m4a",
            new DrawVoiceAsset("study/character/zh/u6073/pronunciation_00_k_u011bn.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/22bae3ed5001834818455986634/EHy1YRhF8pIA.m4a", "d23942fb7e45559c871d7582acca3052", 22608L));
        // This directory has four clips, the most of any directory in the table, indexed 00 to 03
        // with no gap. Its 00 clip has the empty part before the u segment.
        map.put("study/character/zh/u6076/pronunciation_00__u00e8.m4a",
            new DrawVoiceAsset("study/character/zh/u6076/pronunciation_00__u00e8.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b072a51d5001834818457402822/fVQ5rJOMs24A.m4a", "0820af4be3f8f16d7094469cf0285540", 22568L));
        // Index 01 shares its remote file (9952 bytes) with the u609f entry further down.
        map.put("study/character/zh/u6076/pronunciation_01_w_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u6076/pronunciation_01_w_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/660578075001834818456535691/PIlOxwomSIEA.m4a", "b7b3b3d1b14a0fd3dee7bd6e603fd606", 9952L));
        // Index 02 again has an empty part between the index and the u segment.
        map.put("study/character/zh/u6076/pronunciation_02__u011b.m4a",
            new DrawVoiceAsset("study/character/zh/u6076/pronunciation_02__u011b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/22c9b6ea5001834818455990771/J37RYgKfwigA.m4a", "be10b939cca3262399522eeb5e0dce23", 22574L));
        // Index 03 is the last clip for this directory, with its own URL and MD5 at 10385 bytes.
        map.put("study/character/zh/u6076/pronunciation_03_w_u016b.m4a",
            new DrawVoiceAsset("study/character/zh/u6076/pronunciation_03_w_u016b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/5c9fbf595001834818456127104/S4akNi4HLcoA.m4a", "7a54ec8556cf88086e6cb2870f779b18", 10385L));
        map.put("study/character/zh/u607c/pronunciation_00_n_u01ceo.m4a",
            new DrawVoiceAsset("study/character/zh/u607c/pronunciation_00_n_u01ceo.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/16d792445001834818455450972/A4A3fMBYd9AA.m4a", "7dc64e0393c1cfe96e925785fa949f69", 9284L));
        // Another two-clip directory: 00 and 01 have distinct remote files of 10523 and 10260
        // bytes.
        map.put("study/character/zh/u6084/pronunciation_00_qi_u01ceo.m4a",
            new DrawVoiceAsset("study/character/zh/u6084/pronunciation_00_qi_u01ceo.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/6d3884e15001834818456860801/agMORV2z94kA.m4a", "25d7f09e3a800829947af609ef83475d", 10523L));
        map.put("study/character/zh/u6084/pronunciation_01_qi_u0101o.m4a",
            new DrawVoiceAsset("study/character/zh/u6084/pronunciation_01_qi_u0101o.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b072a5e75001834818457402886/DpKumfjM1loA.m4a", "3666661eed9813b827a52f32e9690885", 10260L));
        // The second of the three keys for the remote file first listed under the u606f directory.
        map.put("study/character/zh/u6089/pronunciation_00_x_u012b.m4a",
            new DrawVoiceAsset("study/character/zh/u6089/pronunciation_00_x_u012b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        map.put("study/character/zh/u6094/pronunciation_00_hu_u01d0.m4a",
            new DrawVoiceAsset("study/character/zh/u6094/pronunciation_00_hu_u01d0.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/6614ce035001834818456540565/a4zWJ6PGsW4A.m4a", "1abc8056f122b4ebe233876692a5f386", 22572L));
        // Repeats the u6076 index 01 values exactly, so one remote file serves both paths.
        map.put("study/character/zh/u609f/pronunciation_00_w_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u609f/pronunciation_00_w_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/660578075001834818456535691/PIlOxwomSIEA.m4a", "b7b3b3d1b14a0fd3dee7bd6e603fd606", 9952L));
        // Repeats the URL, MD5 and size (10477 bytes) of the u5fe7 entry.
        map.put("study/character/zh/u60a0/pronunciation_00_y_u014du.m4a",
            new DrawVoiceAsset("study/character/zh/u60a0/pronunciation_00_y_u014du.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcf81365001834817988739169/65hkA6vhMHIA.m4a", "6660b993c2c07560b1722e2fefd79a19", 10477L));
        map.put("study/character/zh/u60a3/pronunciation_00_hu_u00e0n.m4a",
            new DrawVoiceAsset("study/character/zh/u60a3/pronunciation_00_hu_u00e0n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/0bcde84a5001834817988736421/qdW4vzTMpKMA.m4a", "66338b3944e3ffd223d4b20d9e4d2ae2", 10677L));
        map.put("study/character/zh/u60a6/pronunciation_00_yu_u00e8.m4a",
            new DrawVoiceAsset("study/character/zh/u60a6/pronunciation_00_yu_u00e8.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/228400e75001834818455955308/Od0SyzPygGgA.m4a", "f953d2b8a0b2afd157d79afd5e693a2e", 10094L));
        map.put("study/character/zh/u60a8/pronunciation_00_n_u00edn.m4a",
            new DrawVoiceAsset("study/character/zh/u60a8/pronunciation_00_n_u00edn.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/f45136045001834818458037446/GTsqI26gDRAA.m4a", "a62c32ec58bce743ceceebaddb38e634", 22636L));
        // At 11168 bytes, this is the largest size in the lower band.
        map.put("study/character/zh/u60ac/pronunciation_00_xu_u00e1n.m4a",
            new DrawVoiceAsset("study/character/zh/u60ac/pronunciation_00_xu_u00e1n.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/63e573635001834818456463390/A2G0Ypyl1yAA.m4a", "09ce37473556e2861c3af31561662191", 11168L));
        map.put("study/character/zh/u60b2/pronunciation_00_b_u0113i.m4a",
            new DrawVoiceAsset("study/character/zh/u60b2/pronunciation_00_b_u0113i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a642cdc55001834818511436796/5gxIU7HFduEA.m4a", "106187487c1affd3254f242c5121f3b5", 22585L));
        map.put("study/character/zh/u60c5/pronunciation_00_q_u00edng.m4a",
            new DrawVoiceAsset("study/character/zh/u60c5/pronunciation_00_q_u00edng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/a22d61755001834818022803812/bZy7dOsTd5kA.m4a", "b941a1ee2044100d15b821e4798e4dfb", 22599L));
        map.put("study/character/zh/u60ca/pronunciation_00_j_u012bng.m4a",
            new DrawVoiceAsset("study/character/zh/u60ca/pronunciation_00_j_u012bng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/d37e1f515001834818454897548/S2tMdyrSNDEA.m4a", "2821e4eb09b3c2d153e706e9e65b24d8", 9494L));
        map.put("study/character/zh/u60d1/pronunciation_00_hu_u00f2.m4a",
            new DrawVoiceAsset("study/character/zh/u60d1/pronunciation_00_hu_u00f2.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/9f0acf305001834818511102506/Lt20Uaaa2PYA.m4a", "b0765b18c7e5346659d1946a7bc302d5", 10652L));
        // Same URL, MD5 and size (10700 bytes) as the u5ffd entry.
        map.put("study/character/zh/u60da/pronunciation_00_h_u016b.m4a",
            new DrawVoiceAsset("study/character/zh/u60da/pronunciation_00_h_u016b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac3702e25001834818457266306/odTX4Rmrr0AA.m4a", "a7d89be4c2cd6cdf0a399bd8c1422d9e", 10700L));
        // The third key for the remote file shared with the u606f and u6089 directories.
        map.put("study/character/zh/u60dc/pronunciation_00_x_u012b.m4a",
            new DrawVoiceAsset("study/character/zh/u60dc/pronunciation_00_x_u012b.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b2c71f9b5001834818457501046/7u2duAIgqXkA.m4a", "b806ceb6b9e2cf087a7611f8fb9c49c0", 22715L));
        map.put("study/character/zh/u60e0/pronunciation_00_hu_u00ec.m4a",
            new DrawVoiceAsset("study/character/zh/u60e0/pronunciation_00_hu_u00ec.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/18d333015001834818455502089/sLUommk0BVMA.m4a", "17f49396a7a520d4b0b56a5d21e3dd92", 10675L));
        map.put("study/character/zh/u60e7/pronunciation_00_j_u00f9.m4a",
            new DrawVoiceAsset("study/character/zh/u60e7/pronunciation_00_j_u00f9.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/ac11476d5001834818457243997/zBA8922RD50A.m4a", "4bb3c51c47e87b580058ee4edf115f07", 10097L));
        map.put("study/character/zh/u60e8/pronunciation_00_c_u01cen.m4a",
            new DrawVoiceAsset("study/character/zh/u60e8/pronunciation_00_c_u01cen.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/b7e03dc25001834818457765230/6F4dVQ7hhTIA.m4a", "08e4f3b828f33b39bc6c0e7e038891ec", 10317L));
        map.put("study/character/zh/u60e9/pronunciation_00_ch_u00e9ng.m4a",
            new DrawVoiceAsset("study/character/zh/u60e9/pronunciation_00_ch_u00e9ng.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/16d8aa405001834818455452912/tdtwmjLcMN8A.m4a", "c8d9a6042eaa3182be01077f8cc056f6", 10154L));
        // The last put. The method returns nothing, so callers read the result from the map they
        // passed in. That map now holds these 100 distinct keys, plus any other keys it held
        // before.
        map.put("study/character/zh/u60eb/pronunciation_00_b_u00e8i.m4a",
            new DrawVoiceAsset("study/character/zh/u60eb/pronunciation_00_b_u00e8i.m4a", "https://vod.example/6d06e887vodcqYOUR_APP_ID/68c73bd35001834818456695867/sqI060X7vxIA.m4a", "7d92c438442f1cd02a4085920ebbdcd8", 10352L));
    }
}
